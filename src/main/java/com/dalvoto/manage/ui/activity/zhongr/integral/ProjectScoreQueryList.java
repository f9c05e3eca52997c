/*
 * Shows a paged, filterable list of project score records and lets the user open a record's detail
 * screen. The filter state (points type, project type, search text) and the page counter feed
 * getUrl. Its URL is sent with request id 1 for a fresh first page and id 2 for each further page,
 * and onResponse and onAfter dispatch on those ids to fill the adapter and restore the refresh and
 * load-more controls. Ids 6 and 7 fetch the points-type and project-type option lists, which
 * setOption turns into a picker whose choice writes the matching ID field. A project type can only
 * be picked after a points type, and for each handled request a response code 103 closes the
 * tracked activities and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeBean;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhijiPromotionAddEdit;
import com.dalvoto.manage.ui.activity.zhongr.integral.bean.ProjectScoreBean;
import com.dalvoto.manage.ui.activity.zhongr.integral.bean.ProjectScoreListBean;
import com.dalvoto.manage.ui.activity.zhongr.integral.details.ProjectScoreDetailActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Description:<项目成绩查询列表> <br>
 */
public class ProjectScoreQueryList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private TextView title_tv;
    private TextView right_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Number of the page the next request asks for. A refresh resets it to 1, and each non-empty
     * page received moves it on by one, so once the first page arrives a load-more asks for page
     * 2.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private PopMenuMoreUtil popupMenuWindow;
    protected ImageView button_menu;


    private LinearLayout common_double_top_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_top_center_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private TextView check_top_center_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;


    private LinearLayout bottom_bar_ll;


    /**
     * Shared by the detail launch and the add screen launch; onActivityResult reloads the list
     * when either one returns RESULT_OK under this code.
     */
    private static final int requestCode = 1001;

    /**
     * Filled from each load-more response by getTotalPage.
     */
    private int totalPage = 0;

    /**
     * Filter IDs and search text appended to the list URL; an empty string leaves that query
     * parameter present but blank. pointsTypeID is also sent when project types are requested.
     */
    private String pointsTypeID = "";
    private String projectTypeID = "";
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }


    /**
     * Binds the title bar, the three filter selectors, the search box and the list with its
     * adapter, empty view, load-more footer and pull-to-refresh. It ends by loading the first
     * page, because isRefreshEveryTime returns false.
     */
    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("项目成绩查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        // The right bar label is hidden and blank, but the bar itself still gets the click
        // listener that opens the add screen.
        right_tv.setVisibility(View.GONE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);


        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);

        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);

        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);

        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);

        // These hints are placeholders only; the center selector's text, not its hint, is what
        // onClick checks before allowing a project type choice.
        check_top_left_tv.setHint("年份");
        check_top_right_tv.setHint("项目类型");
        check_top_center_tv.setHint("积分类型");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入项目名称...");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);


        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout without attaching, then handed to the adapter, which
        // shows it whenever its data list is empty, such as after a refresh that returns no rows.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);//加载完可见的一条数，就默认加载
        // 设置刷新动画颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // 当下拉刷新的时候，回调这个方法。
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Item taps are caught by a touch listener on the RecyclerView and forwarded with the
        // tapped adapter position.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 明细
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The record's evaluateID goes under the key checkId; launching with requestCode means a
        // RESULT_OK return refreshes this list.
        Bundle bundle = new Bundle();
        bundle.putString("checkId", ((ProjectScoreBean) adapter.getData().get(position)).getEvaluateID());
        startActivityForResult(ProjectScoreDetailActivity.class, requestCode, bundle);
    }

    /**
     * Returning false makes initView load the first page once, at creation.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * A successful refresh later replaces this manager with a LinearLayoutManager that scrolls
     * rows to the top.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        String token = SPUtils.getString("token", "");
        switch (v.getId()) {
            case R.id.left_bar_ll://返回按钮
                finish();
                break;
            case R.id.right_bar_ll:
                Intent addIntent = new Intent(this, ZhijiPromotionAddEdit.class);
                startActivityForResult(addIntent, requestCode);
                break;
            case R.id.common_double_bottom_search_tv:
                // The trimmed box text becomes the search filter, or the filter is cleared when
                // the box is blank; either way the list reloads from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                // Writes the chosen year into the left selector's text.
                UIUtils.showYearSelect(this, check_top_left_tv);
                break;

            case R.id.common_double_top_center_ll:
                // The option list comes back in onResponse under id 6.
                getPointsTypeList(6);
                break;

            case R.id.common_double_top_right_ll:
                // Project types are requested with pointsTypeID, so the request is only sent once
                // the center selector shows a points type; the answer arrives under id 7.
                if (!check_top_center_tv.getText().toString().equals("")) {
                    getProjectTypeList(7);
                } else {
                    UIUtils.showToast("请选择积分类型");
                }
                break;

        }
    }


    //项目类型
    private void getProjectTypeList(int resultId) {
        // Sends token, companyId and the current pointsTypeID so the server returns the project
        // types for that points type.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("companyId", SPUtils.getString("companyId", ""));
        params.put("pointsTypeID", pointsTypeID);
        netHelper.getRequest(resultId, HttpManager.getProjectTypeList, params, null);
    }

    //积点类型
    private void getPointsTypeList(int resultId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        netHelper.getRequest(resultId, HttpManager.getPointsTypeList, params, null);
    }

    /**
     * Maps each entry's value to the key and its text to the display value, with a blank count;
     * setOption builds the same kind of list but fills count from sortNo.
     */
    private List<DiaLogBean> getPoliticalTypeDiaLog(List<PoliticalTypeBean.ListData> temlistData) {
        List<DiaLogBean> voteLogBeans = new ArrayList<DiaLogBean>();
        for (int i = 0; i < temlistData.size(); i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(temlistData.get(i).getValue());
            diaLogBean.setValue(temlistData.get(i).getText());
            diaLogBean.setCount("");
            voteLogBeans.add(diaLogBean);
        }
        return voteLogBeans;
    }

    @Override
    protected void onResponse(BaseResponse response, int resultCode) {
        // resultCode is the id given when the request was sent: 1 for refresh, 2 for load more, 6
        // for points types and 7 for project types.
        switch (resultCode) {
            case 6:
                if (response.getCode() == 200) {
                    List<PoliticalTypeListBean.ListData> temlistData;
                    temlistData = parsePoliticalTypeList(response.getData());
                    // An empty option list gets a toast instead of an empty picker.
                    if (temlistData.size() > 0) {
                        setOption(temlistData, check_top_center_tv, 1);
                    } else {
                        UIUtils.showToast("请管理员配置积分类型");
                    }

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;


            case 7:
                if (response.getCode() == 200) {

                    List<PoliticalTypeListBean.ListData> temlistData;
                    temlistData = parsePoliticalTypeList(response.getData());
                    if (temlistData.size() > 0) {
                        setOption(temlistData, check_top_right_tv, 2);
                    } else {
                        UIUtils.showToast("请管理员配置项目类型");
                    }

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

            case 2://加载页 加载更多
                if (response.getCode() == 200) {
                    // The same response body is parsed twice, once for rows and once as a VoteBean
                    // for the total.
                    List<?> temlistData = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // An empty or missing page tells the adapter there is no more data, which
                    // stops further load-more calls; otherwise rows are appended and mPage moves
                    // on.
                    if (temlistData == null || temlistData.size() <= 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(temlistData);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    }
                } else {
                    // isNotTwohundred handles the general failure first; code 103 then also forces
                    // a fresh login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 1:

                if (response.getCode() == 200) {
                    List<?> temlistData = parseList(response.getData());

                    // No rows replaces the data with an empty list so the empty view shows, and
                    // mPage stays at 1.
                    if (temlistData == null || temlistData.size() <= 0) {
                        mAdapter.setNewData(new ArrayList<>());

                    } else {
                        // Page 1 is now held, so mPage moves to 2 for the next load-more.
                        mPage++;
                        mAdapter.setNewData(temlistData);
                        // A new LinearLayoutManager replaces the current one, and its
                        // smoothScrollToPosition also starts the TopLinearSmoothScroller.
                        // Scrolling to position 0 therefore brings the first row flush with the
                        // top after each refresh.
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                //设置滚动条到屏幕头
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;

            default:
                break;

        }
    }

    /**
     * A smooth scroller whose SNAP_TO_START preference lines the target item up with the list's
     * top edge, instead of stopping as soon as the item becomes visible.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

    /**
     * Picker for the current option list, rebuilt on every setOption call.
     */
    private OptionsPickerView pickerView;

    //积点类型  项目类型解析器
    public void setOption(List<PoliticalTypeListBean.ListData> temlistData, TextView givetime_tv, int flag) {
        KeyboardUtils.hideKeyboard(this);


        final List<DiaLogBean> options = new ArrayList<DiaLogBean>();


        // The key is the option's value, the display value is its text and count is its sortNo.
        // The picker shows only the display texts, in this same order, so the picked index maps
        // straight back into options.
        for (int i = 0; i < temlistData.size(); i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(temlistData.get(i).getValue());
            diaLogBean.setValue(temlistData.get(i).getText());
            diaLogBean.setCount(temlistData.get(i).getSortNo());
            options.add(diaLogBean);
        }
        pickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (flag == 1) {
                // Picking a points type other than the one shown clears the project type chosen
                // under the old one. For example, shown text A and picked text B empties
                // projectTypeID and resets the right selector to the hint 请选择; picking A again
                // keeps it.
                if (!givetime_tv.getText().toString().equals(options.get(options1).getValue())) {
                    projectTypeID = "";
                    check_top_right_tv.setText("");
                    check_top_right_tv.setHint("请选择");
                }
                pointsTypeID = options.get(options1).getKey();
                // The selected ID is also kept as the selector's hint, while its text shows the
                // name.
                givetime_tv.setHint(options.get(options1).getKey());
                givetime_tv.setText(options.get(options1).getValue());

            } else if (flag == 2) {
                projectTypeID = options.get(options1).getKey();
                givetime_tv.setHint(options.get(options1).getKey());
                givetime_tv.setText(options.get(options1).getValue());
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();


        List<String> titleTexts = new ArrayList<String>();
        for (int i = 0; i < options.size(); i++) {
            titleTexts.add(options.get(i).getValue());
        }
        pickerView.setPicker(titleTexts);
        // Shown only if not already visible.
        if (!pickerView.isShowing()) {
            pickerView.show();
        }
    }

    /**
     * Parses the JSON body into PoliticalTypeListBean and returns its data list; callers check its
     * size before building a picker.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeList(String response) {

        PoliticalTypeListBean listBean = GsonTools.changeGsonToBean(response, PoliticalTypeListBean.class);
        List<PoliticalTypeListBean.ListData> temlistData;
        temlistData = listBean.getData();
        return temlistData;
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) mAdapter.loadMoreComplete();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying this screen's request code and RESULT_OK reload the list.
        if (ProjectScoreQueryList.requestCode == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                onRefreshData();
            }
        }
    }

    @Override
    public void onRefreshData() {//下拉刷新
        // Reset before getUrl is built, so a refresh always asks for the first page with the
        // current filters.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);//加载完毕后再打开
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Builds the list URL from the token, both filter IDs, a fixed type of 0, the current page and
     * the search text. For example, with no filters on page 3 it ends in
     * &pointsTypeID=&projectTypeID=&type=0&page=3&searchText=.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.getProjectPlanScoreList
                + "?token=" + token

                + "&pointsTypeID=" + pointsTypeID
                + "&projectTypeID=" + projectTypeID
                + "&type=0"
                + "&page=" + mPage
                + "&searchText=" + keyName;
        return url;
    }

    /**
     * Parses the body as ProjectScoreListBean and returns its row list, which may be null; both
     * callers treat null like an empty page.
     */
    protected List<?> parseList(String response) {
        ProjectScoreListBean listBean = GsonTools.changeGsonToBean(response, ProjectScoreListBean.class);
        List<?> temlistData;
        temlistData = listBean.getData();
        return temlistData;
    }


    @Override
    public void onLoadMoreRequested() {//加载更多

        // If the URL is rejected, the footer switches to its failed state instead of staying in
        // loading.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is turned off while a page loads, so a refresh cannot reset mPage
        // mid-request; onAfter with id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * No separate parameters: every filter already travels in the URL from getUrl.
     */
    protected String getParameter() {//请求的参数
        return null;
    }

    /**
     * Reads total from the response as a VoteBean and halves it with integer division, so a total
     * of 7 gives 3.
     */
    protected int getTotalPage(String response) {
        VoteBean data;
        int result = 0;
        data = GsonTools.changeGsonToBean(response, VoteBean.class);
        result = data.getTotal() / 2;
        return result;
    }

    /**
     * Binds each ProjectScoreBean into the shared list item layout.
     */
    private class TargetListAdapter extends BaseQuickAdapter<ProjectScoreBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);

        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ProjectScoreBean item) {

            // In this adapter library, setGone with true makes a view visible and false removes
            // it. So these rows are shown, and the right-hand data field of the stage row is
            // hidden.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_three_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);

            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            // Each line is a label prefix followed by the bean's value as returned, covering type
            // names, project scores, stage, ratio, self and leader scores, plan month and
            // evaluation state.
            BaseViewHolder holder = helper.setText(R.id.item_top_title_tv_data, "积分类型：" + item.getPointsTypeName())//积分类型：
                    .setText(R.id.publish_tv, "项目类型：" + item.getProjectTypeName())//项目类型：
                    .setText(R.id.type_tv, "项目名称：" + item.getProjectName())//项目名称：
                    .setText(R.id.item_top_title_tv_right, "项目总应得分：" + item.getTotalYdScore())//项目总应得分
                    .setText(R.id.item_top_title_tv_right_data, "项目总基础分：" + item.getTotalBaseScore())//项目总基础分


                    .setText(R.id.item_top_one_title_tv_right, "节点名称：" + item.getProjectStageName())//节点名称：

                    .setText(R.id.item_top_two_title_tv_right, "基础分：" + item.getBaseScore())//基础分：

                    .setText(R.id.item_top_two_title_tv_right_data, "项目系数：" + item.getProjectStageValue())//项目系数：

                    .setText(R.id.item_top_three_title_tv_right, "应得分：" + item.getMeasurementScore())//应得分：
                    .setText(R.id.item_top_three_title_tv_right_data, "个人占比系数(%)：" + item.getRatio())//个人占比系数(%)：

                    .setText(R.id.item_top_fore_title_tv_right, "自评得分：" + item.getSelfEvalScore())//自评得分：
                    .setText(R.id.item_top_fore_title_tv_right_data, "领导评价得分：" + item.getLeaderEvalScore())//领导评价得分：

                    .setText(R.id.item_center_title_tv, "计划完成时间：")
                    .setText(R.id.item_center_title_tv_data, item.getCheckYearMonth())
                    .setText(R.id.item_bottom_left_tv, "项目计划评价状态：")//项目计划评价状态：
                    .setText(R.id.item_bottom_right_tv, item.getEvaluateStateText())
                    .setTextColor(R.id.item_bottom_left_tv, mContext.getResources().getColor(R.color.list_center_color))//文本颜色
            ;

            // Evaluation state "0" colours the state text orange, and any other state blue.
            holder.setTextColor(R.id.item_bottom_right_tv, (item.getEvaluateState().equals("0")) ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.blue_main_color));
        }
    }
}
