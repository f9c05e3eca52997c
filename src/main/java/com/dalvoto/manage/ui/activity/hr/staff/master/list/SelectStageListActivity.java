/*
 * Shows a paged, searchable list of assessment stages, lets the user mark one, and returns the
 * marked stages to the caller as an activity result. initView wires the views filled by the
 * binder, reads the optional position and tlaID extras, and starts the first refresh. Refresh and
 * load-more both go through getList with request id 1 or 2, and onResponse, onError and onAfter
 * branch on that id. mPage is shared state: it is reset to 1 on refresh and advanced after each
 * non-empty page, while the select flag lives on each EvaluationStageInfo item.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.list;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.staff.master.adapter.SelectStageListAdapter;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.EvaluationStageInfo;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.StageItemListBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.details.EvaluationStageDetail;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/*
 *选择考核阶段
 */
public class SelectStageListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener{

    /**
     * Filled by SelectStageListActivity$$ViewBinder when ButterKnife.bind runs in initView, so
     * these are null before that call.
     */
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView bar_right_tv;
    TextView title_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Page number for the next request: 1 after a refresh, and raised only when a page comes back
     * non-empty. For example, refresh returns items → 2, load-more returns items → 3, and an empty
     * page leaves it unchanged.
     */
    private int mPage = 1;
    /**
     * Read once when the activity object is built, so this instance keeps sending the token it saw
     * at creation.
     */
    private  String token = SPUtils.getString("token","");
    private String yearMonth;
    private String departID;
    private String keyName="";
    private String text="";
    private String value="";
    private EvaluationStageInfo dataBean;
    private List<EvaluationStageInfo> dataBeans= new ArrayList<>();
    private ArrayList<EvaluationStageInfo> selectDataBeans=new ArrayList<>();
    /**
     * Stays -1 when the caller sent no position; it is put into the result only if the caller's
     * intent had one.
     */
    private int position=-1;
    private String tlaID="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_budget_depart_month_record_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("选择考核阶段");
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("确定");
        left_bar_ll.setOnClickListener(this);
        common_double_bottom_key_et.setHint("请输入阶段...");
        common_double_bottom_search_tv.setOnClickListener(this);
        // Both extras are optional; without them position stays -1 and tlaID stays empty, and
        // tlaID is sent with every list request.
        if (getIntent().hasExtra("position")) {
            position = getIntent().getIntExtra("position", 0);
        }
        if (getIntent().hasExtra("tlaID")) {
            tlaID = getIntent().getStringExtra("tlaID");
        }
        mAdapter = new SelectStageListAdapter();
        // Looks up, through the base class's viewHelper, the same id the binder already filled.
        mSwipeRefreshLayout=(AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        // Inflated with the refresh layout as parent only for its layout parameters, without
        // attaching; the adapter shows it when the list is empty.
        emptyView=getLayoutInflater().inflate(R.layout.view_empty,mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh and the search button both end in onRefreshData, which restarts from
        // page 1.
        mSwipeRefreshLayout.setOnRefreshListener(()->onRefreshData());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mAdapter);
        // A plain item click toggles selection, while a click on the detail_tv child opens
        // EvaluationStageDetail with that item's id.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view,
                                          int position) {
                onItemClickListener(adapter, view, position);

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                EvaluationStageInfo item = (EvaluationStageInfo) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.detail_tv:
                        Intent intent = new Intent(SelectStageListActivity.this,EvaluationStageDetail.class);
                        intent.putExtra("id",item.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    /**
     * 单选：选中点击项，取消其他已选项；再次点击取消选中
     * @param adapter
     * @param view
     * @param position
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view,
                                       int position) {
        // The clicked item comes from the adapter's data, while the loop clears the other selected
        // items in dataBeans, matched by id. Example: A is selected and the user clicks B → A is
        // cleared and B is selected; clicking B again → B is cleared and nothing is selected.
        // notifyDataSetChanged then redraws every row with its flag.
        dataBean = (EvaluationStageInfo) adapter.getData().get(position);
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isSelect()){
                if(!dataBeans.get(i).getId().equals(dataBean.getId())) {
                    dataBeans.get(i).setSelect(false);
                }
            }
        }
        if (dataBean.isSelect()){
            dataBean.setSelect(false);
        }else {
            dataBean.setSelect(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // Trimmed text becomes the search key; blank or spaces-only input gives an empty
                // key, so the refresh lists without a filter. For example, "  abc " is sent as
                // "abc".
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else {
                    keyName="";
                }
                onRefreshData();
                break;
            case R.id.right_bar_ll:
                selectedTarget();
                break;
        }

    }
    /**
     * Adds each non-null flagged item from dataBeans to selectDataBeans. With none, a toast is
     * shown and the screen stays open; otherwise the list goes back under selectData with
     * RESULT_OK.
     */
    private void selectedTarget(){
        for (int i = 0 ; i<dataBeans.size();i++) {
            if (dataBeans.get(i)!=null) {
                if (dataBeans.get(i).isSelect()) {
                    selectDataBeans.add(dataBeans.get(i));
                }
            }
        }
        if (selectDataBeans.size()>0){
            Intent intent=new Intent();
            intent.putExtra("selectData",selectDataBeans);
            if(getIntent().hasExtra("position")){
                intent.putExtra("position",position);
            }
            setResult(RESULT_OK,intent);
            finish();
        }else {
            UIUtils.showToast("请选择培训课程");
        }

    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id){
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    List<?> list= parseList(data);
                    // A null parse result becomes an empty list, so the selection loops over
                    // dataBeans still have a list to walk.
                    dataBeans=list!=null?(List<EvaluationStageInfo>)list:new ArrayList<EvaluationStageInfo>();
                    // mPage advances only for a non-empty first page; an empty one shows the empty
                    // view and leaves mPage at 1.
                    if(list!=null&&list.size()>0){
                        mPage++;
                        mAdapter.setNewData(list);
                    }else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if(response.getCode()==200){
                    List<?> list= parseList(response.getData());
                    // An empty page ends load-more until the next refresh turns it back on in
                    // onAfter.
                    if(list!=null&&list.size()>0){
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    }else {
                        mAdapter.loadMoreEnd();
                    }
                }else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(SelectStageListActivity.this,LoginActivity.class));
                        finish();
                    }
                }
                break;
        }

    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id){
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id){
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage=1;
        mAdapter.setEnableLoadMore(false);
       mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * Unwraps the data list from a StageItemListBean parsed out of the response's data string.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, StageItemListBean.class).getData();
    }
    /**
     * @return 为 false 时在 initView 中加载一次数据
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    protected String getParameter() {
        return null;
    }

    private void getList(int id){
        // Sends the token, search key, current page, a fixed type of "0" and tlaID; the request id
        // chooses the onResponse branch that handles the reply.
        HashMap<String, String> map = new HashMap<>();
        map.put("token",token);
        map.put("searchText",keyName);
        map.put("page",String.valueOf(mPage));
        map.put("type","0");
        map.put("tlaID",tlaID);
        netHelper.getRequest(id, HttpManager.getTeacherLeadApprenticeMonthCheckList,map,null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
