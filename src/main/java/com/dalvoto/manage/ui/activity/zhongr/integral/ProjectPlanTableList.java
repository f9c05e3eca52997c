/*
 * Shows a paged, filterable list of project plan entries and opens a detail screen when a row is
 * tapped. The chosen points type, project type and project-name keyword are kept in fields, and
 * getUrl joins them with mPage into the list query. onRefreshData resets mPage to 1 and sends
 * request id 1, and scrolling near the end sends request id 2 for the next page; ids 6 and 7 fetch
 * the option lists for the two type pickers. Replies come back through onResponse, onError and
 * onAfter, keyed by those ids. Refresh and load-more lock each other out: each one disables the
 * other's control until onAfter turns it back on.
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

public class ProjectPlanTableList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener {
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * Next page number to request. onRefreshData sets it to 1, and each non-empty page, from a
     * refresh or a load-more, increments it, so after the first page arrives the next load-more
     * asks for page 2.
     */
    protected int mPage = 1;
    protected ImageView button_menu;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * One request code serves both the detail screen and the add/edit screen, so onActivityResult
     * reloads the list when either of them returns RESULT_OK.
     */
    private static final int requestCode = 1001;
    private int totalPage = 0;
    private LinearLayout bottom_bar_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private TextView title_tv;
    private LinearLayout check_bottom_ll;
    private LinearLayout check_top_center_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout common_double_top_ll;
    private TextView check_top_left_tv;
    private TextView check_top_center_tv;
    private TextView check_top_right_tv;

    private EditText keyName_et;

    private TextView search_keyname_tv;

    /**
     * IDs from the two pickers and the trimmed search text. All start empty and getUrl appends
     * them to the query exactly as they are.
     */
    private String pointsTypeID = "";
    private String projectTypeID = "";
    private String keyName = "";

    @Override
    protected void initView() {
        // 顶部标题
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("项目计划表查询");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        // 底部模糊查询
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);

        check_top_left_tv.setHint("年份");
        check_top_right_tv.setHint("项目类型");
        check_top_center_tv.setHint("积分类型");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入项目名称...");

        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Makes onRequestLoadMore of this activity, onLoadMoreRequested, the adapter's callback
        // when the user scrolls to the end of mRecyclerView.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        //下面三个方法根据具体需求是否添加不添加
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is requested once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        // Installs the first layout manager. A successful refresh later replaces it with one that
        // scrolls to the top with a top-aligned snap.
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first page is requested as soon as the
        // views are set up.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, final int position) {
        Bundle bundle = new Bundle();
        // Casts the tapped row to PlanTableBean, the adapter's item type, and passes its
        // getProjectPlanID to the detail screen under the key "id".
        bundle.putString("id", ((PlanTableBean) adapter.getData().get(position)).getProjectPlanID());
        startActivityForResult(ProjectPlanDetail.class, requestCode, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View v) {
        SPUtils.getString("token", "");
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                Intent intent = new Intent(ProjectPlanTableList.this, ZhijiPromotionAddEdit.class);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showYearSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                getPointsTypeList(6);
                break;
            case R.id.common_double_top_right_ll:
                // Project types are fetched for the chosen pointsTypeID, so this picker only opens
                // after a points type has put text into the centre label.
                if (!check_top_center_tv.getText().toString().equals("")) {
                    getProjectTypeList(7);
                } else {
                    UIUtils.showToast("请选择积分类型");
                }
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only keyword clears keyName, so the refresh sends an empty
                // searchText. Any other input is sent trimmed, and the list reloads from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    /**
     * Requests the project types for the current pointsTypeID together with the stored token and
     * companyId. The reply reaches onResponse under the id passed in, 7 from onClick.
     */
    private void getProjectTypeList(int i) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("companyId", SPUtils.getString("companyId", ""));
        map.put("pointsTypeID", pointsTypeID);
        netHelper.getRequest(i, HttpManager.getProjectTypeList, map, null);
    }

    /**
     * Requests the points types using only the token. The reply reaches onResponse under id 6.
     */
    private void getPointsTypeList(int i) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        netHelper.getRequest(i, HttpManager.getPointsTypeList, map, null);
    }

    /**
     * 从政治面貌列表获取转为DiaLog可用的数据
     */
    private List<DiaLogBean> getPoliticalTypeDiaLog(List<PoliticalTypeBean.ListData> data) {
        List<DiaLogBean> beans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(data.get(i).getValue());
            bean.setValue(data.get(i).getText());
            bean.setCount("");
            beans.add(bean);
        }
        return beans;
    }

    @Override
    protected void onResponse(BaseResponse commonRes, int id) {
        switch (id) {
            case 1:
                if (commonRes.getCode() == 200) {
                    // Request 1 is always the first page, so its rows replace whatever the adapter
                    // held before.
                    List<?> data = parseList(commonRes.getData());
                    if (data != null && data.size() > 0) {
                        // mPage goes from 1 to 2 here, so the next load-more asks for the second
                        // page.
                        mPage++;
                        mAdapter.setNewData(data);

                        // On every successful refresh a new layout manager is installed. Its
                        // smoothScrollToPosition calls super and then starts the top-snapping
                        // scroller, which takes over from the one super started, so scrolling to 0
                        // leaves the first row flush with the top.
                        final LinearSmoothScroller linearSmoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager manager = new LinearLayoutManager(BaseActivity.getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                linearSmoothScroller.setTargetPosition(position);
                                startSmoothScroll(linearSmoothScroller);
                            }
                        };

                        mRecyclerView.setLayoutManager(manager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        // An empty first page clears the old rows so the empty view shows, and
                        // mPage stays at 1.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(commonRes);
                    // Code 103 shows the server message, calls ActivityCollector.onDestroyAll,
                    // opens LoginActivity and finishes this screen. Requests 6, 7 and 2 handle it
                    // the same way.
                    if (commonRes.getCode() == 103) {
                        UIUtils.showToast(commonRes.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 6:
                if (commonRes.getCode() == 200) {
                    List<PoliticalTypeListBean.ListData> pntTree = parsePoliticalTypeList(commonRes.getData());//积分类型列表
                    // An empty points-type list opens no picker and asks for an administrator to
                    // configure one instead.
                    if (pntTree.size() > 0) {
                        setOption(pntTree, check_top_center_tv, 1);
                    } else {
                        UIUtils.showToast("请管理员配置积分类型");
                    }
                } else if (commonRes.getCode() == 103) {
                    UIUtils.showToast(commonRes.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(commonRes.getDes());
                }
                break;
            case 7:
                if (commonRes.getCode() == 200) {
                    List<PoliticalTypeListBean.ListData> pntTree = parsePoliticalTypeList(commonRes.getData());//项目类型列表
                    // The project-type picker is wired with type 2, so its choice goes into
                    // projectTypeID and leaves pointsTypeID unchanged.
                    if (pntTree.size() > 0) {
                        setOption(pntTree, check_top_right_tv, 2);
                    } else {
                        UIUtils.showToast("请管理员配置项目类型");
                    }
                } else if (commonRes.getCode() == 103) {
                    UIUtils.showToast(commonRes.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(commonRes.getDes());
                }
                break;
            case 2:
                if (commonRes.getCode() == 200) {
                    List<?> data = parseList(commonRes.getData());
                    totalPage = getTotalPage(commonRes.getData());
                    // An empty page marks the end of the data on the adapter and leaves mPage
                    // where it was.
                    if (data == null || data.size() <= 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        // New rows are appended after the existing ones, and mPage moves on only
                        // after a page has actually arrived.
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    }
                } else {
                    isNotTwohundred(commonRes);
                    if (commonRes.getCode() == 103) {
                        // Unlike request 1, this path shows a fixed expired-login message instead
                        // of the server's description.
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    private OptionsPickerView pickerView;

    /**
     * Turns the fetched list into picker rows, each keeping the entry's value as its key, its text
     * as the label and getSortNo as its count, and then opens a single-column picker. type 1 sets
     * the points type and type 2 sets the project type.
     */
    public void setOption(List<PoliticalTypeListBean.ListData> pntTree, TextView view, int type) {
        KeyboardUtils.hideKeyboard(this);
        List<DiaLogBean> people = new ArrayList<>();
        for (int i = 0; i < pntTree.size(); i++) {
            DiaLogBean dia = new DiaLogBean();
            dia.setKey(pntTree.get(i).getValue());
            dia.setValue(pntTree.get(i).getText());
            dia.setCount(pntTree.get(i).getSortNo());
            people.add(dia);
        }
        pickerView = new OptionsPickerView.Builder(this, (int options1, int options2, int options3, View v) -> {
            if (type == 1) {

                // Picking a different points type clears the project type, because project types
                // depend on the points type. Example: the label shows A and B is picked, so
                // projectTypeID becomes empty and the right label goes back to its hint. Picking A
                // again keeps the current project type.
                if (!view.getText().toString().equals(people.get(options1).getValue())) {
                    projectTypeID = "";
                    check_top_right_tv.setText("");
                    check_top_right_tv.setHint("请选择");
                }
                pointsTypeID = people.get(options1).getKey();
                // The label's hint is set to the picked ID while its text shows the picked name.
                view.setHint(people.get(options1).getKey());
                view.setText(people.get(options1).getValue());

            } else if (type == 2) {
                projectTypeID = people.get(options1).getKey();
                view.setHint(people.get(options1).getKey());
                view.setText(people.get(options1).getValue());
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();

        List<String> listq = new ArrayList<>();
        for (int k = 0; k < people.size(); k++) {
            listq.add(people.get(k).getValue());
        }
        // The picker rows are the label strings in list order, so options1 in the callback indexes
        // straight into people.
        pickerView.setPicker(listq);
        if (!pickerView.isShowing()) {
            pickerView.show();
        }
    }

    /**
     * 政治面貌列表解析
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeList(String json) {
        // Parses the JSON into PoliticalTypeListBean and returns its data list. Both type pickers
        // use this parser.
        return GsonTools.changeGsonToBean(json, PoliticalTypeListBean.class).getData();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 1:
                break;
            case 2:
                // A failed page resets the load-more footer. Since mPage was not advanced, a later
                // scroll asks for the same page again.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network, because no reply for request 1 will
        // come back to stop it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // After request 1 ends, this stops the spinner and turns back on the load-more
                // that onRefreshData switched off.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // After request 2 ends, this turns pull-to-refresh back on, which
                // onLoadMoreRequested switched off.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode parameter hides the constant of the same name, so the class name is
        // needed to compare against 1001.
        if (ProjectPlanTableList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // mPage must be reset before getUrl runs, because getUrl reads mPage into the query.
        this.mPage = 1;
        // If checkUrl rejects the URL, nothing is sent and neither the spinner nor the load-more
        // state is changed.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 请求是否强制刷新
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * 返回数据链接
     */
    protected String getUrl() {
        String key = SPUtils.getString("token", "");
        // Example: with no filters chosen on a refresh, the query ends with
        // pointsTypeID=&projectTypeID=&type=0&page=1&searchText=. Each load-more call rebuilds it
        // with the current mPage.
        String url = HttpManager.getProjectPlanReportList
                + "?token=" + key
                + "&pointsTypeID=" + pointsTypeID
                + "&projectTypeID=" + projectTypeID
                + "&type=0"
                + "&page=" + mPage
                + "&searchText=" + keyName;
        return url;
    }

    /**
     * 请求参数
     */
    protected String getParameter() {
        // Returns null, so all request data travels in the query string that getUrl builds.
        return null;
    }

    /**
     * 解析数据集合
     */
    protected List<?> parseList(String json) {
        // Parses the JSON into PlanTableListBean and returns its data list, which refresh and
        // load-more both feed to the adapter.
        return GsonTools.changeGsonToBean(json, PlanTableListBean.class).getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the load-more as failed and sends no request.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays disabled while a page is loading, so a refresh cannot reset mPage
        // in the middle of a load-more.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String json) {
        // Reads total from the response parsed as a VoteBean and halves it with integer division,
        // so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(json, VoteBean.class).getTotal() / 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

      /*判断是否滑动到顶部，屏幕滑动到顶部的item有小部分留白的就是因为没有设置item的顶部对齐，
                具体方法如下：自定义一个SmoothScroller*/

    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        /**
         * Used by the layout manager that each successful refresh installs, so that
         * smoothScrollToPosition aligns the target row's top with the list's top.
         */
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }


    /**
     * 适配器
     */
    private class TargetListAdapter extends BaseQuickAdapter<PlanTableBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            // Every row is inflated from item_comment_list_luo and bound to one PlanTableBean.
            super(R.layout.item_comment_list_luo);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, PlanTableBean item) {
            // Each bind sets the colour, visibility and text of every view it touches, so a
            // recycled row never keeps values from the item it showed before.
            helper.setTextColor(R.id.item_top_title_tv_data,getResources().getColor( R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_three_bottom_ll, true);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            // Each label is a fixed caption followed by the bean value. Only the plan month and
            // the staff ratio are set without a caption, beside their own label views.
            helper.setText(R.id.item_top_title_tv_data, "积分类型：" + item.getPointsTypeName())
                    .setText(R.id.publish_tv, "项目类型：" + item.getProjectTypeName())
                    .setText(R.id.type_tv, "项目名称：" + item.getProjectName())
                    .setText(R.id.item_top_title_tv_right, "项目总应得分：" + item.getTotalYdScore())
                    .setText(R.id.item_top_title_tv_right_data, "项目总基础分：" + item.getTotalBaseScore())
                    .setText(R.id.item_top_one_title_tv_right, "节点名称：" + item.getProjectStageName())
                    .setText(R.id.item_top_two_title_tv_right, "基础分：" + item.getBaseScore())
                    .setText(R.id.item_top_two_title_tv_right_data, "项目系数：" + item.getFactor())
                    .setText(R.id.item_top_three_title_tv_right, "应得分：" + item.getMeasurementScore())
                    .setText(R.id.item_center_title_tv, "计划完成时间：")
                    .setText(R.id.item_center_title_tv_data,item.getPlanYearMonth())
                    .setText(R.id.item_bottom_left_tv, "人员占比：")
                    .setText(R.id.item_bottom_right_tv, item.getEmlpRatioDesc())
                    .setTextColor(R.id.item_bottom_left_tv,mContext.getResources().getColor( R.color.list_center_color))
                    .setTextColor(R.id.item_bottom_right_tv,mContext.getResources().getColor( R.color.list_center_color));
        }
    }
}
