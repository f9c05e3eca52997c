/*
 * Shows a paged list of interview score records for one candidate, whose id arrives in the
 * launching intent under "candidateID", and opens a score detail screen when a record is tapped. A
 * pull-to-refresh or each onResume calls onRefreshData, which resets mPage to 1 and sends request
 * id 1. Scrolling to the end calls onLoadMoreRequested, which sends request id 2 for the current
 * mPage. Replies come back through onResponse, onError and onAfter keyed by that id: id 1 replaces
 * the list and id 2 appends to it. mPage is shared state that getUrl reads, and it advances only
 * after a successful reply brings a non-empty page. The activity stays registered on EventBus from
 * initView until onDestroy to receive department choices.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterViewBaen;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.Recruitment.score.InterviewOtherScoreDetail;
import com.dalvoto.manage.ui.activity.hr.Recruitment.score.InterviewScoreDetail;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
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
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InterviewMangeRecordList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page number to request. onRefreshData sets it back to 1 and each successful non-empty
     * reply adds one, so after the first page loads it is 2 and the next load-more asks for
     * page=2.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout dept_ll, state_ll;
    protected TextView dept_tv, state_tv, search_tv;
    //查询条件部分开始
    private EditText keyName_et, key_et;
    private String starttime = "", endtime = "";
    /**
     * Read once when the activity object is created, so getUrl keeps using this value for the life
     * of the instance.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private String Invitestate = "";
    private String keyName = "";
    /**
     * Candidate id from the intent extra "candidateID"; if the extra is absent it stays null and
     * string concatenation in getUrl appends the text "null".
     */
    private String Id = "";
    //查询条件部分结束
    private TextView bar_right_tv;//右边菜单按钮
    private LinearLayout bg_bar_ll;//最外层布局容器
    private LinearLayout check_top_left_ll, check_top_center_ll, check_top_right_ll;
    private TextView check_top_left_tv, check_top_center_tv, check_top_right_tv;
    private TextView search_keyname_tv;//关键人
    private LinearLayout check_bottom_ll;//关键人操作
    /**
     * Overwritten by getTotalPage on every successful query or load-more reply.
     */
    private int totalPage;

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        //注册EventBus
        EventBus.getDefault().register(this);
        TextView title = (TextView) viewHelper.getView(R.id.title_tv);
        title.setText("面试记录列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);//最外层布局容器
        bar_right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);//右边菜单按钮
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);

        Id = getIntent().getStringExtra("candidateID");
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        //下拉刷新没数据时展示的View
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // The adapter shows this view whenever its data list is empty, such as after a query reply
        // with no rows.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        //下拉刷新颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pulling down restarts from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        //设置不同type的RecyclerView显示方法  默认线性
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter1, View view, int position) {
                InterviewMangeRecordList.this.onItemClickListener(adapter1, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so this first load is skipped and onResume, which
        // runs after creation, performs it instead; a subclass returning false would load once
        // here and not on each resume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Chooses the detail screen by the record's IsFinallyStage: "0" sends the record's own ID to
     * InterviewOtherScoreDetail, and any other value sends its RetestEvalScoreID to
     * InterviewScoreDetail. Both use request code 1001, and the list reloads on return through
     * onResume.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        InterView data = ((InterView) adapter.getData().get(position));
        //0非总终面，1总终面
        if (data.getIsFinallyStage().equals("0")) {
            bundle.putString("ID", data.getID());
            // start Activity
            startActivityForResult(InterviewOtherScoreDetail.class, 1001, bundle);
        } else {
            bundle.putString("ID", data.getRetestEvalScoreID());
            // start Activity
            startActivityForResult(InterviewScoreDetail.class, 1001, bundle);
        }

    }

    /**
     * Hook for subclasses; true makes onResume reload page 1 each time the screen comes back to
     * the foreground.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * 不重写布局为线性
     */
    //设置不同type的RecyclerView显示方法  默认线性
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interview_manage_record_list;
    }

    /**
     * Dispatches clicks by view id. In initView only the back area and the right text button get
     * this listener, and the right button's id has no case, so a tap on it falls through to
     * default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            //时间选框
            case R.id.common_double_top_left_ll:
                UIUtils.showDateSelect(InterviewMangeRecordList.this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showDateSelect(InterviewMangeRecordList.this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(InterviewMangeRecordList.this, getDiaLog(), check_top_right_tv,"1");
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry resets keyName to an empty string rather than
                // keeping the old value, then the list reloads from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.empl_list_dept_ll:
                // Opens the department picker with role "all"; the chosen department comes back as
                // a DeptEvb event to getEventBus.
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 选择的List
     */
    private List<DiaLogBean> getDiaLog() {
        // Builds the three result choices, with keys "1", "2" and "3" matching the InterviewResult
        // codes the adapter decodes.
        List<DiaLogBean> list = new ArrayList<>();
        DiaLogBean bean = new DiaLogBean();
        bean.setKey("1");
        bean.setValue("面试通过");
        list.add(bean);
        DiaLogBean bean1 = new DiaLogBean();
        bean1.setKey("2");
        bean1.setValue("面试不通过");
        list.add(bean1);
        DiaLogBean bean2 = new DiaLogBean();
        bean2.setKey("3");
        bean2.setValue("终止面试");
        list.add(bean2);
        return list;
    }

    /**
     * 条件入查询
     */
    private void searchList() {
        // Restarts from page 1, the same as a pull-to-refresh.
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Handles replies by request id: 1 is the refresh started in onRefreshData, 2 is the
        // load-more from onLoadMoreRequested.
        switch (id) {
            case 1://查询
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // A non-empty first page replaces the list and moves mPage from 1 to 2; an
                    // empty reply sets an empty list so the empty view appears and mPage stays at
                    // 1.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the login has lapsed: every tracked activity is closed and
                    // the login screen is started.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2://加载更多
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // A non-empty page is appended and advances mPage. An empty page calls
                    // loadMoreEnd, which stops further load-more until onAfter re-enables it after
                    // the next refresh.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Any non-200 code puts the footer into its failed state; code 103 also sends
                    // the user back to login.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2://加载更多，失败调用
                mAdapter.loadMoreFail();
                break;
            default:
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a refresh spinner that is still showing when the base class reports no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1://查询后
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2://加载后
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Resetting before getUrl runs makes the refresh ask for page=1, however far load-more had
        // gone.
        mPage = 1;
        // If the helper rejects the URL, no request goes out and the spinner and load-more states
        // are left unchanged.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 地址路径
     */
    protected String getUrl() {
        // Everything is sent in the query string; for example, when mPage is 3 the URL carries
        // page=3 together with the token and candidate id.
        return HttpManager.getInterviewMangeRecordByCandidateID + "?token=" + token + "&page=" + mPage + "&candidateID=" + Id;
    }

    /**
     * 参数拼接
     */
    protected String getParameter() {
        // Returns null, so getOrPostRequest receives no parameter string and the rows are selected
        // only by the query built in getUrl.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // Without a usable URL, the footer is marked failed at once instead of waiting on a
            // request that never starts.
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    /**
     * 不重写转list为解析方法
     */
    protected List<?> parseList(String data) {
        // Parses the whole reply JSON into InterViewBaen and returns its data list, which
        // onResponse uses for both replacing and appending.
        return GsonTools.changeGsonToBean(data, InterViewBaen.class).getData();
    }

    protected int getTotalPage(String data) {
        // Integer division of the reply total by two, so a total of 7 gives 3 and a total of 1
        // gives 0.
        return GsonTools.changeGsonToBean(data, InterViewBaen.class).getTotal() / 2;
    }

    @Override
    protected void onResume() {
        // Reloads page 1 each time the activity comes to the front, including the first time after
        // initView and on return from a score detail screen.
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus返回选择得部门==类
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Takes only type "1" events, and only once the filter text view exists; the department
        // name becomes its text and the department id is kept in its hint.
        if (deptEvb.getType().equals("1") && check_top_right_tv != null) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /**
     * Binds each InterView record to the shared item_comment_list layout, pairing fixed labels
     * with the record's candidate, score, position, stage, result, scoring time and scorer.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<InterView, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            // Kept only to read the black text color for the stage row.
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, InterView item) {
            // Hides the left image area and shows the extra rows; setGone with true makes a view
            // visible and false removes it from the layout.
            helper.setGone(R.id.item_left_img_ll, false);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.one_ll, true);
            helper.setGone(R.id.two_ll, true);
            helper.setGone(R.id.three_ll, true);
            helper.setText(R.id.item_top_title_tv, "应聘者: ");
            helper.setText(R.id.item_top_title_tv_right, "得分: ");
            helper.setText(R.id.item_center_title_tv, "应聘岗位: ");
            helper.setText(R.id.item_bottom_left_tv, "面试阶段: ");
            helper.setText(R.id.item_one_bottom_left_tv, "面试状态: ");
            helper.setText(R.id.item_two_bottom_left_tv, "评分时间: " + item.getCreateTime());
            helper.setText(R.id.item_three_bottom_left_tv, "评分人: ");
            helper.setText(R.id.item_three_bottom_right_tv, item.getEmployeeName());
            helper.setText(R.id.item_top_title_tv_data, item.getFullName());
            //面试得分
            helper.setText(R.id.item_top_title_tv_right_data, item.getInterviewScore());
            helper.setText(R.id.item_center_title_tv_data, item.getPositionName());
            helper.setText(R.id.item_bottom_right_tv, item.getStageName());
            //面试状态（1面试通过 2面试不通过3终止面试）
            helper.setText(R.id.item_one_bottom_right_tv, item.getInterviewResult().equals("1") ? "面试通过" :
                    item.getInterviewResult().equals("2") ? "面试不通过" : "终止面试");
            //颜色设置
            int color;
            // Colors follow the same mapping: green for "1", orange for "2", and red for every
            // other value.
            if (item.getInterviewResult().equals("1")) {
                color = getResources().getColor(R.color.list_cell_keyword_green_color);
            } else if (item.getInterviewResult().equals("2")) {
                color = getResources().getColor(R.color.list_cell_keyword_orange_color);
            } else {
                color = getResources().getColor(R.color.list_cell_keyword_red_color);
            }
            helper.setTextColor(R.id.item_one_bottom_right_tv, color);
            helper.setTextColor(R.id.item_bottom_left_tv, mContext.getResources().getColor(R.color.black_main_color));//面试阶段
            helper.setTextColor(R.id.item_bottom_right_tv, mContext.getResources().getColor(R.color.black_main_color));
        }
    }
}
