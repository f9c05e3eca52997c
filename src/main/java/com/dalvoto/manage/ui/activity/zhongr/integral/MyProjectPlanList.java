/*
 * Shows the signed-in user's project plan entries in a paged list that can be refreshed, with
 * filters for points type, project type and a name search. initView wires the views and adapter
 * and starts the first refresh. Every list request goes through getUrl, which reads the shared
 * fields pointsTypeID, projectTypeID, mPage and keyName. Responses come back through onResponse by
 * request code: 1 replaces the list, 2 appends a page, and 6 and 7 fill the filter pickers built
 * in setOption. onAfter then re-enables whichever gesture was locked while its request ran.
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
import com.dalvoto.manage.ui.activity.zhongr.integral.bean.PlanTableBean;
import com.dalvoto.manage.ui.activity.zhongr.integral.bean.PlanTableListBean;
import com.dalvoto.manage.ui.activity.zhongr.integral.details.ProjectPlanDetail;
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
 * List screen that is its own click listener and the adapter's load-more listener, so onClick and
 * onLoadMoreRequested both receive callbacks from views wired in initView.
 */
public class MyProjectPlanList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Shared by the detail screen and the add screen, so a RESULT_OK from either refreshes the
     * list in onActivityResult.
     */
    private static final int requestCode = 1001;

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    protected ImageView button_menu;

    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView title_tv, right_tv;
    private PopMenuMoreUtil popupMenuWindow;
    //顶部切换控件
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_top_center_ll;
    private TextView check_top_left_tv, check_top_right_tv, check_top_center_tv;
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;

    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout common_double_top_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Page number that the next list request asks for. onRefreshData resets it to 1, and it goes
     * up by one after each non-empty page arrives, so it always points one page past what is
     * shown.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    /**
     * Filter IDs taken from the pickers in setOption, and the trimmed search text. An empty string
     * leaves that query parameter blank in getUrl.
     */
    private String pointsTypeID = "";
    private String projectTypeID = "";
    private String keyName = "";

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("我的项目计划表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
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
        check_top_left_tv.setHint("年份");
        check_top_right_tv.setHint("项目类型");
        check_top_center_tv.setHint("积分类型");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入项目名称...");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        // The adapter has to be configured and attached here before any request can answer,
        // because onResponse writes into mAdapter.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();//添加打开条目的动画
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);//加载更多的监听，如果不加载更多，这个就不要设。
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);//这三个是空界面的布局
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);//设置自定义空界面
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list nears its last item instead of waiting for the
        // footer to scroll fully into view.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        //adapter点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With the default false, the first load happens once, here. A subclass that returns true
        // takes over when to load.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Opens the detail screen for the tapped row and passes its project plan ID under "id". The
     * requestCode lets a successful return trigger a refresh.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", ((PlanTableBean) adapter.getData().get(position)).getProjectPlanID());
        startActivityForResult(ProjectPlanDetail.class, requestCode, bundle);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        // Routes each tap by view ID. The filter views only open pickers or dialogs; the list is
        // reloaded only by the search button, pull-to-refresh or a successful return from another
        // screen.
        SPUtils.getString("token", "");
        switch (v.getId()) {
            case R.id.common_double_top_left_ll:
                UIUtils.showYearSelect(MyProjectPlanList.this, check_top_left_tv);//时间切换
                break;
            case R.id.common_double_top_center_ll:
                getPointsTypeList(6);
                break;
            // Project types are fetched for the chosen pointsTypeID, so a points type has to be
            // picked first. An empty center label means none has been chosen yet.
            case R.id.common_double_top_right_ll:
                if (!check_top_center_tv.getText().toString().equals("")) {
                    getProjectTypeList(7);
                } else {
                    UIUtils.showToast("请选择积分类型");
                }
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the search, so the refresh then returns
                // every name.
                if (!keyName_et.getText().toString().trim().equals(""))
                    keyName = keyName_et.getText().toString().trim();
                else
                    keyName = "";
                onRefreshData();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                startActivityForResult(new Intent(this, ZhijiPromotionAddEdit.class), requestCode);
                break;
        }
    }

    /**
     * Request code 7 routes the reply to the project-type branch of onResponse. The list is scoped
     * to the company ID and the current pointsTypeID.
     */
    private void getProjectTypeList(int code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("companyId", SPUtils.getString("companyId", ""));
        params.put("pointsTypeID", pointsTypeID);
        netHelper.getRequest(code, HttpManager.getProjectTypeList, params, null);
    }

    /**
     * Request code 6 routes the reply to the points-type branch of onResponse.
     */
    private void getPointsTypeList(int code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        netHelper.getRequest(code, HttpManager.getPointsTypeList, params, null);
    }

    /**
     * Turns value/text pairs into dialog entries with an empty count, unlike setOption, which
     * copies each item's sort number into the count.
     */
    private List<DiaLogBean> getPoliticalTypeDiaLog(List<PoliticalTypeBean.ListData> ljson) {
        List<DiaLogBean> listBean = new ArrayList<>();
        for (int i = 0; i < ljson.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(ljson.get(i).getValue());
            bean.setValue(ljson.get(i).getText());
            bean.setCount("");
            listBean.add(bean);
        }
        return listBean;
    }

    //1刷新列表 2加载更多 6积分类型 7项目类型
    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        switch (requestCode) {
            case 1: {
                if (response.getCode() == 200) {
                    // parseList returns List<?>, so the cast relies on the PlanTableListBean
                    // parsing done there.
                    List<PlanTableBean> eDatas = (List<PlanTableBean>) parseList(response.getData());
                    if (eDatas != null && eDatas.size() > 0) {
                        // After a refresh that returns rows, mPage goes from 1 to 2, so the first
                        // load-more asks for page 2.
                        mPage++;
                        mAdapter.setNewData(eDatas);
                        // A new layout manager is installed on each successful refresh. Its
                        // smoothScrollToPosition also runs a TopLinearSmoothScroller, so scrolling
                        // to 0 brings the first row flush with the top of the list.
                        final LinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView,
                                                               RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        // An empty result clears the old rows, so the adapter's empty view is
                        // shown instead of stale data.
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
            }
            break;
            case 2:
                if (response.getCode() == 200) {
                    List<PlanTableBean> eDatas = (List<PlanTableBean>) parseList(response.getData());
                    // Stores the value derived by getTotalPage from this page's total field.
                    totalPage = getTotalPage(response.getData());
                    // A non-empty page is appended and the footer reset before mPage advances. An
                    // empty page calls loadMoreEnd, and the footer then stops asking for more.
                    if (eDatas != null && eDatas.size() > 0) {
                        mAdapter.addData(eDatas);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry the same page. mPage has
                    // not changed, so the retry asks for the same page number.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(MyProjectPlanList.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    List<PoliticalTypeListBean.ListData> ljson = parsePoliticalTypeList(response.getData());
                    // An empty list opens no picker and asks the user to get an administrator to
                    // configure the types. The same holds for project types below.
                    if (ljson.size() > 0) {
                        setOption(ljson, check_top_center_tv, 1);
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
                    List<PoliticalTypeListBean.ListData> ljson = parsePoliticalTypeList(response.getData());
                    if (ljson.size() > 0) {
                        setOption(ljson, check_top_right_tv, 2);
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

    private OptionsPickerView pickerView;

    /**
     * Builds a single-column picker whose labels are the item texts, and keeps the parallel
     * DiaLogBean list so the chosen index maps back to its key. t selects the target: 1 writes
     * pointsTypeID into the center label, 2 writes projectTypeID into the right label.
     */
    public void setOption(List<PoliticalTypeListBean.ListData> ljson2, TextView tv, int t) {
        // Hides the soft keyboard so it does not cover the picker when it opens from the search
        // field.
        KeyboardUtils.hideKeyboard(this);
        final List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < ljson2.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(ljson2.get(i).getValue());
            bean.setValue(ljson2.get(i).getText());
            bean.setCount(ljson2.get(i).getSortNo());
            list.add(bean);
        }
        //条件选择器
        pickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            if (t == 1) {
                // Choosing a different points type clears the project type, because project types
                // are listed per points type. For example, going from one points type to another
                // empties projectTypeID and the right label. Re-choosing the same one keeps them.
                if (!tv.getText().toString().equals(list.get(options1).getValue())) {
                    projectTypeID = "";
                    check_top_right_tv.setText("");
                    check_top_right_tv.setHint("请选择");
                }
                pointsTypeID = list.get(options1).getKey();
                // The hint is set to the chosen key while the visible text shows its label. Once
                // text is present the hint is not displayed.
                tv.setHint(list.get(options1).getKey());
                tv.setText(list.get(options1).getValue());
            } else if (t == 2) {
                projectTypeID = list.get(options1).getKey();
                tv.setHint(list.get(options1).getKey());
                tv.setText(list.get(options1).getValue());
            }
        }).setCancelText("取消")
                .setSubmitText("确定")//确认和取消按钮文字
                .setTitleText("")//标题
                .build();
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list1.add(list.get(i).getValue());
        }
        pickerView.setPicker(list1);
        // pickerView is replaced on every call, so this check only looks at the picker just built.
        if (!pickerView.isShowing()) {
            pickerView.show();
        }
    }

    /**
     * Both the points-type and project-type replies are read with the same PoliticalTypeListBean
     * shape.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeList(String data) {
        return GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class).getData();
    }

    @Override
    protected void onError(Call call, Exception e, int requestCode) {
        super.onError(call, e, requestCode);
        // A failed load-more only resets the footer here. onAfter for code 2 restores
        // pull-to-refresh.
        if (requestCode == 2) {
            mAdapter.loadMoreComplete();
        }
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
        }
    }

    private class TargetListAdapter extends BaseQuickAdapter<PlanTableBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PlanTableBean items) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));

            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_three_bottom_ll, true);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            //积分类型
            helper.setText(R.id.item_top_title_tv_data, "积分类型：" + items.getPointsTypeName())
                    .setText(R.id.publish_tv, "项目类型：" + items.getProjectTypeName())
                    .setText(R.id.type_tv, "项目名称：" + items.getProjectName())
                    .setText(R.id.item_top_title_tv_right, "项目总应得分：" + items.getTotalYdScore())
                    .setText(R.id.item_top_title_tv_right_data, "项目总基础分：" + items.getTotalBaseScore())
                    //节点信息
                    .setText(R.id.item_top_one_title_tv_right, "节点名称：" + items.getProjectStageName())
                    .setText(R.id.item_top_two_title_tv_right, "基础分：" + items.getBaseScore())
                    .setText(R.id.item_top_two_title_tv_right_data, "项目系数：" + items.getFactor())
                    .setText(R.id.item_top_three_title_tv_right, "应得分：" + items.getMeasurementScore())
                    .setText(R.id.item_center_title_tv, "计划完成时间：")
                    .setText(R.id.item_center_title_tv_data, items.getPlanYearMonth())
                    .setText(R.id.item_bottom_left_tv, "人员占比：")
                    .setText(R.id.item_bottom_right_tv, items.getEmlpRatioDesc())
                    .setTextColor(R.id.item_bottom_left_tv, mContext.getResources().getColor(R.color.list_center_color))
                    .setTextColor(R.id.item_bottom_right_tv, mContext.getResources().getColor(R.color.list_center_color));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The class constant is named in full because the requestCode parameter hides it.
        // Cancelled or failed returns leave the list unchanged.
        if (MyProjectPlanList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // Resets to page 1 before the URL is built, because getUrl reads mPage. If checkUrl
        // rejects the URL, nothing is sent and the spinner and load-more state stay as they were.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is turned off until onAfter(1), so the footer cannot ask for page 2 while page
        // 1 is still loading.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // All filters travel in the query string. For example, with pointsTypeID "3",
        // projectTypeID "", mPage 1 and keyName "" the suffix is
        // "?token=<token>&pointsTypeID=3&projectTypeID=&type=0&page=1&searchText=".
        String token = SPUtils.getString("token", "");
        return HttpManager.getProjectPlanReportList + "?" + "token=" + token + "&pointsTypeID=" + pointsTypeID + "&projectTypeID=" + projectTypeID + "&type=0&page=" + mPage + "&searchText=" + keyName;
    }

    /**
     * No separate parameters are sent, because everything the request needs is already in getUrl.
     * Subclasses can override this.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Subclasses can override this hook to parse a different row type. The cast in onResponse
     * depends on it returning PlanTableBean items.
     */
    protected List<?> parseList(String data) {
        List<PlanTableBean> eDatas = GsonTools.changeGsonToBean(data, PlanTableListBean.class).getData();
        return eDatas;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    // 用于判断数据是否完全加载完成的
    protected int getTotalPage(String data) {
        // Reads the total field of the reply through VoteBean and halves it with integer division.
        // For example, a total of 7 gives 3.
        int result = GsonTools.changeGsonToBean(data, VoteBean.class).getTotal();
        result = result / 2;
        return result;
    }

    /**
     * Smooth scroller that stops once the target row lines up with the top of the list, not once
     * it is merely visible.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override//直接返回头
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
}
