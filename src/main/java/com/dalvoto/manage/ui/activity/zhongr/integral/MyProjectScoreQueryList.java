/*
 * Shows the signed-in user's project score records as a paged, pull-to-refresh list that can be
 * filtered by points type, project type and a name keyword. initView wires the title bar, filter
 * row, adapter and refresh layout, then loads page 1 through onRefreshData. Every network call
 * carries an integer id (1 refresh, 2 load more, 6 points types, 7 project types), and onResponse,
 * onError and onAfter branch on that id. The filter fields and mPage are shared state: the pickers
 * and search button write them, and getUrl reads them for each list request. A project type can
 * only be requested after a points type is chosen, because that request sends pointsTypeID.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own click listener for the title bar and filter row, and as the adapter's load-more
 * listener.
 */
public class MyProjectScoreQueryList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected ImageView button_menu;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    //跳转编辑页面的标识
    private static final int requestCode = 1001;
    /**
     * Page number sent by getUrl. onRefreshData resets it to 1, and each non-empty page bumps it,
     * so after a successful refresh the first load-more asks for page 2.
     */
    protected int mPage = 1;
    /**
     * Written from every successful load-more response by getTotalPage.
     */
    private int totalPage = 0;
    /**
     * Key of the chosen points type, sent as an empty string until one is picked; it also filters
     * the project-type request.
     */
    private String pointsTypeID = "";
    /**
     * Key of the chosen project type; setOption clears it whenever a different points type is
     * picked.
     */
    private String projectTypeID = "";
    /**
     * Keyword sent as searchText; it changes only when the search button is tapped, not while
     * typing.
     */
    private String keyName="";

    private TextView title_tv;
    private PopMenuMoreUtil popupMenuWindow;
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView right_tv;
    private LinearLayout bottom_bar_ll;


    private LinearLayout check_bottom_ll;
    private LinearLayout check_top_left_ll, check_top_right_ll,check_top_center_ll;
    private TextView check_top_left_tv,check_top_center_tv, check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private LinearLayout common_double_top_ll;



    @Override
    protected void initView() {
         title_tv= viewHelper.getView(R.id.title_tv);
        title_tv.setText("我的项目成绩查询");
        left_bar_ll= viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll= viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv= viewHelper.getView(R.id.bar_right_tv);
        // The right title action stays hidden, so its click handler only runs if the view is shown
        // elsewhere.
        right_tv.setVisibility(View.GONE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        //查询部分
        bottom_bar_ll=viewHelper.getView(R.id.title_radio_bg_ll);
        //上一行的三个按钮
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_center_ll=viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll =viewHelper.getView(R.id.common_double_bottom_ll);
        // Shows the second filter row, which holds the keyword box and search button.
        check_bottom_ll.setVisibility(View.VISIBLE);
        //按钮上面显示的查询条件
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv= viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);

        // These hints act as placeholders only until a pick is made; setOption then reuses the
        // hint of the picked TextView to hold the selected key.
        check_top_left_tv.setHint("年份");
        check_top_right_tv.setHint("项目类型");
        check_top_center_tv.setHint("积分类型");

        keyName_et= viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入项目名称...");

        search_keyname_tv= viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        // 设置adapter
        mAdapter = new TargetListAdapter();

        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more threshold of one item, so the next page is requested as the list nears its
        // end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh reloads from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        // This layout manager is replaced in onResponse after each non-empty first page.
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first page is always requested when the
        // view is built.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * Opens the detail screen with the record's EvaluateID under "checkId"; a RESULT_OK return
     * triggers a reload in onActivityResult.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        Bundle bundle = new Bundle();
        bundle.putString("checkId", ((ProjectScoreBean) adapter.getData().get(position)).getEvaluateID());
        startActivityForResult(ProjectScoreDetailActivity.class, requestCode, bundle);

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, ProjectScoreListBean.class).getData();
    }

    /**
     * No request body: every filter travels in the query string built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Integer division of the response total by two, e.g. a total of 7 gives 3.
     */
    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }


    @Override
    public void onClick(View v) {
        SPUtils.getString("token", "");
        switch (v.getId()){
            case R.id.right_bar_ll:
                startActivityForResult(new Intent(this, ZhijiPromotionAddEdit.class), requestCode);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The year picker writes only into the left TextView.
                UIUtils.showYearSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                // Id 6 routes the response to the points-type picker branch of onResponse.
                getPointsTypeList(6);
                break;
            case R.id.common_double_top_right_ll:
                // Project types are filtered by pointsTypeID, so the picker opens only once a
                // points type is shown.
                if (!check_top_center_tv.getText().toString().equals("")) {
                    getProjectTypeList(7);
                } else {
                    UIUtils.showToast("请选择积分类型");
                }
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only keyword clears the filter; either way the list
                // reloads from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName= keyName_et.getText().toString().trim();
                } else {
                    keyName= "";
                }
                onRefreshData();
                break;
        }
    }

    /**
     * Sends token, companyId and the current pointsTypeID; the caller passes 7, so the result
     * lands in the project-type branch.
     */
    private void getProjectTypeList(int id) {

        HashMap<String, String> addressPowerMap = new HashMap<>();
        addressPowerMap.put("token", SPUtils.getString("token", ""));
        addressPowerMap.put("companyId", SPUtils.getString("companyId", ""));
        addressPowerMap.put("pointsTypeID", pointsTypeID);
        netHelper.getRequest(id, HttpManager. getProjectTypeList, addressPowerMap, null);
    }

    /**
     * Only the token is sent; the caller passes 6, so the result opens the points-type picker.
     */
    private void getPointsTypeList(int id){
        HashMap<String, String> addressPowerMap = new HashMap<>();
        addressPowerMap.put("token", SPUtils.getString("token", ""));
        netHelper.getRequest(id, HttpManager. getPointsTypeList, addressPowerMap, null);
    }

    /**
     * Maps each entry's value to the key and its text to the display value, leaving the count
     * empty.
     */
    private List<DiaLogBean> getPoliticalTypeDiaLog(List<PoliticalTypeBean.ListData> listData) {
        List<DiaLogBean> diaLogBeanList = new ArrayList<>();
        for (int j = 0; j < listData.size(); j++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(listData.get(j).getValue());
            diaLogBean.setValue(listData.get(j).getText());
            diaLogBean.setCount("");
            diaLogBeanList.add(diaLogBean);
        }
        return diaLogBeanList;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // A non-empty first page replaces the list, moves mPage to 2, and scrolls back
                    // to the top with a scroller that aligns item 0 with the list's top edge.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        // The super call starts the default scroller; startSmoothScroll then
                        // replaces it with the top-snapping one aimed at the same position.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };

                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        // An empty result clears old rows so the empty view is shown.
                        mAdapter.setNewData(new ArrayList<>());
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
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // totalPage is refreshed on every successful page, even an empty one.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage += 1;
                    } else {
                        // An empty page marks the end, so the adapter stops asking for more.
                        mAdapter.loadMoreEnd();
                    }

                } else {
                    isNotTwohundred(response);
                    // Failure leaves mPage unchanged, so a retry asks for the same page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    List<PoliticalTypeListBean.ListData> bean = parsePoliticalTypeList(response.getData());

                    // An empty list shows a toast instead of an empty picker.
                    if (bean.size() > 0) {
                        this.setOption(bean, check_top_center_tv, 1);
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
                    List<PoliticalTypeListBean.ListData> bean = parsePoliticalTypeList(response.getData());

                    if (bean.size() > 0) {
                        // Type 2 tells setOption to store the pick in projectTypeID.
                        this.setOption(bean, check_top_right_tv, 2);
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
        }
    }

    /**
     * SNAP_TO_START makes a smooth scroll stop with the target item flush against the top of the
     * list instead of just inside the visible area.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * A new picker is built on every setOption call.
     */
    private OptionsPickerView pickerView;

    /**
     * type=1积分类型
     * type=2项目类型
     */
    public void setOption(List<PoliticalTypeListBean.ListData> policicalTypes, TextView textView, int type) {
        // Hides the keyboard, which could otherwise stay open over the picker after typing a
        // keyword.
        KeyboardUtils.hideKeyboard(this);
        final List<DiaLogBean> dialogs = new ArrayList<>();
        for (int j = 0; j < policicalTypes.size(); j++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(policicalTypes.get(j).getValue());
            diaLogBean.setValue(policicalTypes.get(j).getText());
            diaLogBean.setCount(policicalTypes.get(j).getSortNo());
            dialogs.add(diaLogBean);
        }
        pickerView = new OptionsPickerView.Builder(this,
                (options1, option2, options3, v) -> {
                    if (type == 1) {
                        if (!textView.getText().toString().equals(dialogs.get(options1).getValue())) {
                            projectTypeID = "";
                            check_top_right_tv.setText("");
                            check_top_right_tv.setHint("请选择");
                        }
                        pointsTypeID = dialogs.get(options1).getKey();
                        textView.setHint(dialogs.get(options1).getKey());
                        textView.setText(dialogs.get(options1).getValue());
                    } else if (type == 2) {
                        projectTypeID = dialogs.get(options1).getKey();
                        textView.setHint(dialogs.get(options1).getKey());
                        textView.setText(dialogs.get(options1).getValue());
                    }

                }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();
        List<String> list = new ArrayList<>();
        for (int j = 0; j < dialogs.size(); j++) {
            list.add(dialogs.get(j).getValue());
        }
        pickerView.setPicker(list);
        if (!pickerView.isShowing()) {
            pickerView.show();
        }
    }

    /**
     * The points-type and project-type lists both use this same response shape.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeList(String data) {
        return GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class).getData();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a running refresh spinner when no network is available.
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
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1001 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    /**
     * Binds one score record into a shared item layout. In this adapter library the second
     * argument of setGone is the visible flag, so true shows a section and false hides it.
     */
    private class TargetListAdapter extends BaseQuickAdapter<ProjectScoreBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ProjectScoreBean item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));


            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);

            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_three_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);


            helper.setText(R.id.item_top_title_tv_data, "积分类型：" + item.getPointsTypeName())
                    .setText(R.id.publish_tv, "项目类型：" + item.getProjectTypeName())
                    .setText(R.id.type_tv, "项目名称：" + item.getProjectName())
                    .setText(R.id.item_top_title_tv_right, "项目总应得分：" + item.getTotalYdScore())
                    .setText(R.id.item_top_title_tv_right_data, "项目总基础分：" + item.getTotalBaseScore())
                    .setText(R.id.item_top_one_title_tv_right, "节点名称：" + item.getProjectStageName())

                    .setText(R.id.item_top_two_title_tv_right, "基础分：" + item.getBaseScore())
                    .setText(R.id.item_top_two_title_tv_right_data, "项目系数：" + item.getProjectStageValue())

                    .setText(R.id.item_top_three_title_tv_right, "应得分：" + item.getMeasurementScore())
                    .setText(R.id.item_top_three_title_tv_right_data, "个人占比系数(%)：" + item.getRatio())

                    .setText(R.id.item_top_fore_title_tv_right, "自评得分：" + item.getSelfEvalScore())
                    .setText(R.id.item_top_fore_title_tv_right_data, "领导评价得分：" + item.getLeaderEvalScore())

                    .setText(R.id.item_center_title_tv, "计划完成时间：")
                    .setText(R.id.item_center_title_tv_data, item.getCheckYearMonth())
                    .setText(R.id.item_bottom_left_tv, "项目计划评价状态：")
                    .setText(R.id.item_bottom_right_tv, item.getEvaluateStateText())

                    .setTextColor(R.id.item_bottom_left_tv, mContext.getResources().getColor(R.color.list_center_color))
                    .setTextColor(R.id.item_bottom_right_tv, item.getEvaluateState().equals("0") ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.blue_main_color))
            ;
        }
    }

    /**
     * Builds the GET URL from the stored token, both type IDs, the fixed type=1, the current page
     * and the keyword. With no filters on page 1 it ends in
     * "&pointsTypeID=&projectTypeID=&type=1&page=1&searchText=".
     */
    protected String getUrl() {

        String token = SPUtils.getString("token", "");

        return HttpManager.getProjectPlanScoreList + "?token=" + token + "&pointsTypeID="
                + pointsTypeID + "&projectTypeID=" + projectTypeID
                + "&type=1&page=" + mPage + "&searchText=" + keyName;

    }

    @Override
    public void onLoadMoreRequested() {
        if (netHelper.checkUrl(getUrl())) {
            mSwipeRefreshLayout.setEnabled(false);
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


}
