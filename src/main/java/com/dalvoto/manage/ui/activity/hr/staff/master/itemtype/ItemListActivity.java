/*
 * Shows a paged, searchable list of monthly check stages for the record passed in the "detailBean"
 * extra, and opens screens to view one stage, add a stage or reorder stages. onRefreshData resets
 * mPage to 1 and sends request 1, which replaces the list; onLoadMoreRequested sends request 2,
 * which appends to it. onResponse handles each reply by its request id, and onAfter then restores
 * the refresh and load-more controls. getUrl reads mPage and the search box at call time, so both
 * must be set before a request is sent. Any child screen opened with request code 1001 that
 * returns RESULT_OK triggers a reload from page 1.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.itemtype;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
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
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.EvaluationStageInfo;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.StageItemListBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.details.EvaluationStageDetail;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.StageItemEdit;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.StageSortNoEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ItemListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener{

    protected ImageView ivEmpty;
    private LinearLayout left_bar_ll,right_bar_ll;
    private ImageView button_menu;
    private RecyclerView list_recycler;
    private TextView search_tv,right_tv;  //搜索
    private EditText name_et;
    private BaseQuickAdapter certificateListAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the list from the last page-1 reply; pages appended by load-more go only into the
     * adapter.
     */
    private List<EvaluationStageInfo> certificateExpBeans;
    /**
     * Next page number to request: reset to 1 on refresh and raised by one after each non-empty
     * reply.
     */
    protected int mPage = 1;
    protected TextView tvEmpty;
    protected View emptyView;
    /**
     * Record id sent as tlaID; it is read from detailBean in initView.
     */
    private String id="";
    /**
     * Sent as the type query value; no shown code assigns it again.
     */
    private String type="0";
    private String isFile = "";
    /**
     * Passed unchanged to the add and reorder screens so they work on the same record.
     */
    private MasterDtBean detailBean;
    private PopMenuMoreUtil popupMenuWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The screen needs the "detailBean" extra: without it, detailBean is null and getId throws
        // here.
        detailBean= (MasterDtBean) getIntent().getSerializableExtra("detailBean");
        id=detailBean.getId();
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("师带徒月度考核查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        button_menu.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        name_et = (EditText) viewHelper.getView(R.id.share_name_et);
        search_tv = (TextView) viewHelper.getView(R.id.share_search_tv);
        search_tv.setClickable(true);
        search_tv.setOnClickListener(this);

        list_recycler = (RecyclerView) viewHelper.getView(R.id.work_share_list_recycler);

        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        certificateListAdapter = new CertificateListAdapter();
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        certificateListAdapter.openLoadAnimation();
        // Load-more requests from the adapter arrive in onLoadMoreRequested.
        certificateListAdapter.setOnLoadMoreListener(this, list_recycler);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty= UIUtils.getView(emptyView,R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView,R.id.ivEmpty);
        // The empty view appears whenever the adapter data is empty, including after an empty
        // page-1 reply.
        certificateListAdapter.setEmptyView(emptyView);
        certificateListAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a preload size of 1, the next page is requested when the last row is bound, not
        // earlier.
        certificateListAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh and the search button both go through onRefreshData, so each starts
        // again from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        initMenu();
        // The adapter is attached only after the load-more listener, empty view and layout are set
        // up.
        list_recycler.setAdapter(certificateListAdapter);
        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false, so the first page is fetched once when the view is
        // built.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 列表子项点击事件
     */
    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The stage at the tapped position is taken from the adapter's current data, which
        // includes rows added by load-more.
        EvaluationStageInfo bean= (EvaluationStageInfo) adapter.getData().get(position);
        Intent intent = new Intent(this, EvaluationStageDetail.class);
        intent.putExtra("id", bean.getId() );
        // The detail screen is opened with editType "1" and request code 1001, so a RESULT_OK
        // return reloads this list.
        intent.putExtra("editType", "1" );
        startActivityForResult(intent, 1001);
    }

    private void initMenu() {
        // The menu entries are matched by their label text in the click handler below, so a label
        // changed here must also be changed there.
        List<String> MenuStrings=new ArrayList<>();
        MenuStrings.add("新增");
        MenuStrings.add("阶段排序");
        popupMenuWindow = new PopMenuMoreUtil(this, MenuStrings);
        //设置 listView 点击监听事件
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the next screen starts, whichever entry was picked.
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                if (parent.getItemAtPosition(position).equals("新增")) {
                    intent.setClass(ItemListActivity.this, StageItemEdit.class);
                    intent.putExtra("detailBean", detailBean);
                    startActivityForResult(intent, 1001);
                } else if (parent.getItemAtPosition(position).equals("阶段排序")) {
                    intent.setClass(ItemListActivity.this, StageSortNoEdit.class);
                    intent.putExtra("detailBean", detailBean);
                    startActivityForResult(intent, 1001);
                }
            }
        });
    }

    /**
     * Sends the same page request as a refresh, under request id 1, but leaves mPage as it is and
     * does not touch the refresh spinner or load-more.
     */
    public void  getData(){
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, list_recycler);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                popupMenuWindow.show(v, 300);
                break;
            // The keyword is read by getUrl, so the refresh sends the text that is in the box at
            // that moment.
            case R.id.share_search_tv:
            // An empty keyword only shows a toast. Otherwise the list is reloaded for the keyword.
            if(name_et.getText().toString().equals("")){
                UIUtils.showToast("请输入关键字");
            }else{
                onRefreshData();
            }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Each screen opened from here uses code 1001, so all of them share this reload path.
            case 1001:  //子界面返回
                if(resultCode == RESULT_OK){ //正常接收请求结果
                    onRefreshData();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 2、上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // If the URL fails the check, the adapter is told the load failed so that its footer does
        // not keep spinning.
        if (!netHelper.checkUrl(getUrl())) {
            certificateListAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled while a page is appending, so a refresh cannot reset mPage
        // mid-load; onAfter for request 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            //请求数据
            case 1:
                //request success
                if (response.getCode() == 200) {
                    // A page-1 reply replaces the whole list. A non-empty reply raises mPage, so
                    // the next load-more asks for page 2.
                    List<EvaluationStageInfo> ls = (List<EvaluationStageInfo>) parseList(response.getData());
                    if (ls != null && ls.size() > 0) {
                        mPage++;
                        certificateExpBeans = ls;
                        certificateListAdapter.setNewData(ls);
                    } else {
                        // An empty reply installs an empty list, so the empty view shows rather
                        // than stale rows.
                        certificateExpBeans = new ArrayList<>();
                        certificateListAdapter.setNewData(certificateExpBeans);
                    }
                }
                //request failure
                else {
                    //token 异常unTwo
                    isNotTwohundred(response);
                    //103 身份过期
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            //加载更多
            case 2:
                if (response.getCode() == 200) {
                    List<EvaluationStageInfo> ls = (List<EvaluationStageInfo>) parseList(response.getData());
                    // Each non-empty page is appended and raises mPage by one, e.g. pages 1 and 2
                    // loaded leave mPage at 3. An empty page ends load-more, and the footer stops
                    // asking.
                    if (ls != null&& ls.size() > 0) {
                        certificateListAdapter.addData(ls);
                        certificateListAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        certificateListAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failed page is reported to the adapter, which lets the user retry the same
                    // page because mPage was not raised.
                    certificateListAdapter.loadMoreFail();
                    //103 身份过期
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this,LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * The query is built by plain concatenation: tlaID is the record id, type is always "0",
     * searchText is the typed keyword. With mPage 3 it ends in "&page=3".
     */
    protected String getUrl(){
        // The token is read from shared preferences on every call; when none is stored, an empty
        // token is sent.
        String tokenKey= SPUtils.getString("token","");
        return HttpManager.getTeacherLeadApprenticeMonthCheckList +
                "?token=" + tokenKey +
                "&tlaID="+ id +
                "&type="+ type +
                "&searchText="+ Uri.encode(name_et.getText().toString()) +
                "&page=" + mPage;
    }

    /**
     * The request carries no body; every value travels in the URL from getUrl.
     */
    protected String getParameter(){
        return null;
    }

    protected List<?> parseList(String data){
        // The reply text is parsed into StageItemListBean and only its data list is returned,
        // which onResponse casts to EvaluationStageInfo rows.
        return GsonTools.changeGsonToBean(data, StageItemListBean.class).getData();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without network no reply comes, so onAfter may not clear the spinner; it is stopped
        // here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends a page-1 request: the spinner stops and load-more, disabled in
                // onRefreshData, is allowed again.
                mSwipeRefreshLayout.setRefreshing(false);
                certificateListAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;

            default:
                break;
        }
    }


    /**
     * 1、下拉刷新
     */
    @Override
    public void onRefreshData() {
        // mPage must be reset before getUrl is built, because the URL carries the page number.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more is held off while page 1 loads, so a page-2 reply cannot arrive before the
        // list is replaced.
        certificateListAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    public class CertificateListAdapter extends BaseQuickAdapter <EvaluationStageInfo,AutoBaseViewHolder>{

        public CertificateListAdapter(){
            // Each stage is bound into the item_comment_list row layout.
            super(R.layout.item_comment_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final EvaluationStageInfo item) {
            // In this library setGone(id, true) makes a view visible and false hides it.
            helper.setGone(R.id.number_ll, true);
            // An isFeedback of "0" hides the completion rows and "1" shows them; any other value
            // leaves both rows as the reused row last had them.
            if(item.getIsFeedback().equals("0")){
                helper.setGone(R.id.item_bottom_ll, false);
                helper.setGone(R.id.one_ll, false);
            }else if(item.getIsFeedback().equals("1")){
                helper.setGone(R.id.item_bottom_ll, true);
                helper.setGone(R.id.one_ll, true);
            }
            helper.setGone(R.id.item_right_insert_iv, true);
            helper.setGone(R.id.item_left_img_ll, false);
            TextView score_tv = (TextView) helper.getView(R.id.score_tv);
            score_tv.setTextSize(18);
            int rate = 0;
            // An empty or missing completion rate is shown as 0%.
            if (item.getCompleteRate()==null||item.getCompleteRate().equals("")) {
                rate = 0;
            } else {
                // The rate text is parsed as a double and cut down to a whole number, so "87.6"
                // shows as "87%".
                rate = Double.valueOf(item.getCompleteRate()).intValue();
            }

            // Each row shows the sort number, the stage, the target, the actual completion and the
            // whole-number rate with a percent sign.
            helper.setText(R.id.item_top_title_tv,"阶段:")
                    .setText(R.id.number_tv, item.getSortNo())
                    .setText(R.id.item_top_title_tv_data, item.getStage())
                    .setText(R.id.item_center_title_tv,"目标:")
                    .setText(R.id.item_center_title_tv_data, item.getTarget())
                    .setText(R.id.item_bottom_left_tv,"实际完成:")
                    .setTextColor(R.id.item_bottom_left_tv, mContext.getResources().getColor(R.color.black_main_color))
                    .setTextColor(R.id.item_bottom_right_tv, mContext.getResources().getColor(R.color.black_main_color))
                    .setText(R.id.item_bottom_right_tv, item.getCompleteSituation())
                    .setText(R.id.item_one_bottom_left_tv, "完成率:")
                    .setTextColor(R.id.item_one_bottom_left_tv, mContext.getResources().getColor(R.color.black_main_color))
                    .setTextColor(R.id.item_one_bottom_right_tv, mContext.getResources().getColor(R.color.black_main_color))
                    .setText(R.id.item_one_bottom_right_tv, rate + "%");
        }
    }

}
