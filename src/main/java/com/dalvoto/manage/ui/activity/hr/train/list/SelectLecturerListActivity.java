/*
 * Shows a paged, searchable list of lecturers fetched from the server and returns the chosen ones
 * to the caller. initView binds the views and builds the adapter, and because isRefreshEveryTime
 * is false it also loads the first page. Refresh and search go through onRefreshData with request
 * id 1, and reaching the end of the list asks for the next page with id 2; onResponse, onAfter and
 * onError branch on that id. Taps set select flags on items in dataBeans, and the confirm button
 * gathers the flagged items into a result Intent. mPage is shared state: a refresh resets it to 1,
 * and it moves forward only after a page arrives with rows.
 */
package com.dalvoto.manage.ui.activity.hr.train.list;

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
import com.dalvoto.manage.ui.activity.hr.train.adapter.SelectLecturerListAdapter;
import com.dalvoto.manage.ui.activity.hr.train.bean.LectuerListBean;
import com.dalvoto.manage.ui.activity.hr.train.bean.LecturerBean;
import com.dalvoto.manage.ui.activity.hr.train.details.TrainLecturerDetail;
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

public class SelectLecturerListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Page number sent with the next request; it starts at 1 and onRefreshData resets it there.
     */
    private int mPage = 1;
    /**
     * True means the next tap on layoutAll selects every item; false means the next tap clears
     * them all.
     */
    private boolean isAll =true;
    /**
     * Read once when the activity is created and sent with every list request.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Trimmed search text sent as searchText; an empty string means no filter is sent.
     */
    private String keyName ="";
    private String text = "";
    private String value = "";
    /**
     * Caller's position extra, which is echoed back in the result only when the caller supplied
     * it.
     */
    private int position =-1;
    private String yearMonth;
    private String departID;
    /**
     * Current list whose select flags drive the selection; each first-page response replaces it.
     */
    private List<LecturerBean> dataBeans = new ArrayList<>();
    /**
     * Items gathered by selectedTarget and sent back to the caller as the selectData extra.
     */
    private ArrayList<LecturerBean> selectDataBeans = new ArrayList<>();
    private LecturerBean dataBean;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_select_budget_depart_month_record_list;
    }

    @Override

    protected void initView() {
        // Must run before the lines below, because they use the view fields it fills.
        ButterKnife.bind(this);
        title_tv.setText("选择讲师");
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        layoutAll.setVisibility(View.GONE);
        bar_right_tv.setText("确定");
        left_bar_ll.setOnClickListener(this);
        layoutAll.setOnClickListener(this);
        common_double_bottom_key_et.setHint("输入姓名...");
        common_double_bottom_search_tv.setOnClickListener(this);
        if (getIntent().hasExtra("position")){
            position =getIntent().getIntExtra("position",0);
        }

        mAdapter = new SelectLecturerListAdapter();
        // Reassigns the field through the helper, using the same id that ButterKnife already
        // bound.
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Makes this activity receive onLoadMoreRequested when the list scrolls to its end.
        mAdapter.setOnLoadMoreListener(SelectLecturerListActivity.this, mRecyclerView);

        //数据为空时显示
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);//添加默认空布局
        mAdapter.setLoadMoreView(new CustomLoadMoreView());//设置加载更多布局
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter,view,position);

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only the detail_tv child opens the detail screen, which receives the tapped item
                // as detailBean.
                if (view.getId() == R.id.detail_tv) {
                    LecturerBean item = (LecturerBean) adapter.getItem(position);
                    Intent intent =new Intent(SelectLecturerListActivity.this, TrainLecturerDetail.class);
                    intent.putExtra("detailBean",item);
                    startActivity(intent);
                }
            }


        });
        // With isRefreshEveryTime false, the first page is loaded here, once per view setup.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Clears the flag on every selected item whose value differs from the tapped one, then flips
     * the tapped item. So with A selected, a tap on B leaves only B selected, and a second tap on
     * B leaves nothing selected.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        dataBean = (LecturerBean) adapter.getData().get(position);
        for (int i=0;i<dataBeans.size();i++){
            if (dataBeans.get(i).isSelect()){
                if (!dataBeans.get(i).getValue().equals(dataBean.getValue())){
                    dataBeans.get(i).setSelect(false);
                }
            }
        }
        if (dataBean.isSelect()){
            dataBeans.get(position).setSelect(false);
            dataBean.setSelect(false);
        }else{
            dataBeans.get(position).setSelect(true);
            dataBean.setSelect(true);
        }
        // Redraws every row, since flags may have changed on several of them.
        mAdapter.notifyDataSetChanged();
        getSelecterCount();
    }

        private void getSelecterCount() {
        for (int i =0;i<dataBeans.size();i++){
            if (dataBeans.get(i).isSelect()){

            }
        }
    }

    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;


    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                //返回
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                //搜索
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();

                break;
            case R.id.right_bar_ll:
                //确定
                selectedTarget();
                break;
            case R.id.layoutAll:
                //全选
                if (isAll){
                    item_share_select_iv.setImageResource(R.mipmap.select_checked);
                    isAll = false;
                    selectedAll();
                }else{
                    item_share_select_iv.setImageResource(R.mipmap.select_pre_icon);
                    isAll = true;
                    emptyAll();
                }

                break;
        }
    }

    /**
     * 全选
     */
    private void selectedAll() {
        for (int i= 0;i<dataBeans.size();i++){
            dataBeans.get(i).setSelect(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 取消全选
     */
    private void emptyAll() {
        for (int i= 0;i<dataBeans.size();i++){
            dataBeans.get(i).setSelect(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 选择目标后返回
     */
    private void selectedTarget() {
        // Collects every non-null item whose flag is set, in list order.
        for (int i=0;i<dataBeans.size();i++){
            if (dataBeans.get(i)!=null&&dataBeans.get(i).isSelect()){
                selectDataBeans.add(dataBeans.get(i));
            }
        }

        // Returns to the caller only when something is selected; otherwise a prompt is shown and
        // the list stays open.
        if(selectDataBeans.size()>0){
            Intent inte = new Intent();
            inte.putExtra("selectData",selectDataBeans);
            if (getIntent().hasExtra("position")){
                inte.putExtra("position",position);
            }
            setResult(RESULT_OK, inte);
            finish();
        }else{
            UIUtils.showToast("请选择讲师");
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Id 1 is a first-page load from refresh or search: the list is replaced, and mPage
            // becomes 2 so the next load-more asks for page 2.
            case 1:
                if (response.getCode() == 200) {
                    response.getData();

                    List<?> newData = parseList(response.getData());
                    dataBeans = (List<LecturerBean>) newData;
                    if (newData != null && newData.size() > 0) {
                        mPage = 2;
                        mAdapter.setNewData(newData);
                    } else {
                        // A null or empty page gives the adapter a fresh empty list, so the empty
                        // view set in initView is shown.
                        dataBeans = new ArrayList<>();
                        mAdapter.setNewData(dataBeans);

                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity through ActivityCollector, opens the login
                    // screen and finishes this one.
                    if (response.getCode() == 103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // Id 2 appends the next page, and mPage advances only when rows arrive. So page 2 is
            // followed by a request for page 3, while an empty page ends load-more and leaves
            // mPage as it is.
            case 2:
                //加载更多
                if (response.getCode() == 200) {
                    List rows = parseList(response.getData());
                    if (rows != null && rows.size() > 0) {
                        mAdapter.addData(rows);
                        mAdapter.loadMoreComplete();

                        mPage++;

                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the pending load-more as failed before the code 103 check runs.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(SelectLecturerListActivity.this,LoginActivity.class));
                        finish();
                    }

                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more needs its footer marked; a failed first-page request is left as
        // it is here.
        if (id == 2) {
            mAdapter.loadMoreFail();

        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a refresh spinner left running when no request could be sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what each request disabled: id 1 stops the spinner and re-enables load-more, and
        // id 2 re-enables pull-to-refresh, so a refresh and a load-more do not run together.
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onRefreshData() {
        // The reset matters because getList sends mPage as the page parameter.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);//防止下拉刷新的时候还可以上拉加载
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * Deserializes the response body as a LectuerListBean and returns its data list to onResponse.
     */
    protected List<?> parseList(String data) {
        LectuerListBean gsonBean = GsonTools.changeGsonToBean(data, LectuerListBean.class);
        return gsonBean.getData();
    }


    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays disabled until onAfter handles id 2 and turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }
    /**
     * idGet is used as the request id, so its value picks the branch taken in onResponse, onError
     * and onAfter.
     */
    private void getList(int idGet) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("searchText", keyName);
        params.put("page", String.valueOf(mPage));
        netHelper.getRequest(idGet, HttpManager.selectTrainLecturerList, params, null);
    }



    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * These fields are filled by the ViewBinder and set to null again on unbind.
     */
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView bar_right_tv;
    TextView title_tv;

    EditText common_double_bottom_key_et;
    LinearLayout layoutAll;
    ImageView item_share_select_iv;
    TextView common_double_bottom_search_tv;

}
