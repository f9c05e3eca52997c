/*
 * Shows a paged, filterable list of interview records, with start-date, end-date, state and
 * keyword filters above a pull-to-refresh RecyclerView. getUrl reads the filter views each time it
 * builds the request URL, so a refresh (request id 1, page reset to 1) and a load-more (request id
 * 2, current mPage) both use the filter values on screen at that moment. Results come back through
 * onResponse and onAfter keyed by that id: id 1 replaces the adapter data and id 2 appends to it.
 * Tapping a record opens a detail screen chosen by its interview state, and a RESULT_OK from that
 * screen triggers a fresh load.
 */
package com.dalvoto.manage.ui.activity.hr.performance.interview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewInfo;
import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewInfoListBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.MasterApplyEdit;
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

import okhttp3.Call;

/**
 * 面谈记录管理
 */
public class InterviewRecordManageList extends BaseActivity implements BaseQuickAdapter
        .RequestLoadMoreListener, View.OnClickListener {

    private int totalPage = 0;
    /**
     * Page number that getUrl puts in the next request: onRefreshData resets it to 1, and every
     * non-empty response of either request adds one. A refresh that returns rows therefore makes
     * the next load-more ask for page 2.
     */
    protected int mPage = 1;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected ImageView button_menu, ivEmpty;
    /**
     * 空数据布局
     */
    protected View emptyView;
    private TextView title_tv;
    protected TextView tvEmpty;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bottom_bar_ll;
    private TextView right_tv;


    /**
     * Holds the list from the last successful refresh; it is the same list object that is handed
     * to the adapter.
     */
    private List<InterviewInfo> masterDtBeanList;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Request code for every screen this activity starts for a result. onActivityResult names it
     * through the class because its own parameter has the same name.
     */
    private static final int requestCode = 1001;
    private String applyState = "";
    /**
     * Interview-state value sent as interviewState, where an empty string means no state filter;
     * getUrl maps the selected label to this code.
     */
    private String tlaState = "";
    /**
     * Search text. It changes only when the search button is tapped, so text typed without tapping
     * search does not reach the query.
     */
    private String keyName = "";
    /**
     * Start and end dates, copied from the two top text views in getUrl and sent as given.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Package-private so the generated binder can assign these fields directly; they stay null
     * until ButterKnife.bind runs.
     */
    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_center_ll)
    LinearLayout common_double_top_center_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_center_tv)
    TextView common_double_top_center_tv;
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound above and looked up in initView, or binding and
        // getView fail.
        return R.layout.activity_empl_welfare_list;
    }

    /**
     * true 时初始化不自动加载数据
     *
     * @return
     */
    protected boolean isRefreshEveryTime() {
        // Subclasses can return true to skip the automatic first load. Here it returns false, so
        // initView ends with a refresh.
        return false;
    }

    @Override
    protected void initView() {
        // Must run before the listener setup below, because the bound view fields are null until
        // then.
        ButterKnife.bind(this);
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("面谈记录");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint(R.string.start_time);
        common_double_top_center_tv.setHint(R.string.end_time);
        common_double_top_right_tv.setHint("考评状态");
        common_double_bottom_key_et.setHint("标题/被考核员工姓名/被考核员工等级...");
        common_double_bottom_search_tv.setOnClickListener(this);


        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        //加载动画效果
        mAdapter.openLoadAnimation();
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested as the list nears its
        // end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a value of 1, the next page is requested when the list is scrolled to within one
        // item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh goes through onRefreshData, which starts again from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        //默认加载数据
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Opens a detail screen for the tapped record, passing its id and a type of "1". State "2"
     * opens the feedback details and state "1" opens the info detail; any other state opens
     * nothing. Both screens are started with requestCode, so a RESULT_OK from either refreshes the
     * list.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        InterviewInfo temp = (InterviewInfo) adapter.getData().get(position);
        bundle.putString("id", temp.getId());
        bundle.putString("type", "1");
        if(temp.getInterviewState().equals("2")){
           startActivityForResult(InterviewFeedBackDetails.class,requestCode,bundle);
        }else if(temp.getInterviewState().equals("1")){
            startActivityForResult(InterviewInfoDetail.class,requestCode,bundle);
        }
    }

    /**
     * Hook for subclasses to choose the layout manager. A search tap or a refresh that returns
     * rows later replaces it with a LinearLayoutManager.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Fills the shared item layout from one InterviewInfo, setting each row's visibility and label
     * and colouring the state text.
     */
    private class TargetListAdapter extends BaseQuickAdapter<InterviewInfo, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, InterviewInfo item) {


            // Visibility is set for every row on every bind, because a recycled holder keeps
            // whatever visibility the previous item left.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_three_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, false);
            helper.setGone(R.id.item_center_ll, true);
            helper.setGone(R.id.item_bottom_ll, true);

            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_three_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            // Blue is the default colour. States 3, 4, 5 and 2 each get their own colour, while 6,
            // 0 and any other state stay blue.
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String applyStateText = item.getInterviewStateText();
            if (item.getInterviewState().equals("3")) {
                color = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getInterviewState().equals("4")) {
                color = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getInterviewState().equals("5")) {
                color = ContextCompat.getColor(mContext, R.color.read_ff);
            } else if (item.getInterviewState().equals("2")) {
                color = ContextCompat.getColor(mContext, R.color.yellow_text);
            } else if (item.getInterviewState().equals("6")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }else if (item.getInterviewState().equals("0")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }
            // The colour span covers the whole state text, and the builder carrying it is set on
            // the bottom-right text view below.
            SpannableString spannableString = new SpannableString(applyStateText);
            spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(spannableString);
            helper.setText(R.id.item_top_title_tv_data, "面谈类型："+(item.getInterviewTypeText()


            ))
                    .setText(R.id.publish_tv, "标题："+item.getTitle())
                    .setText(R.id.type_tv, "被考核员工姓名："+item.getBevaluationEmplName())
                    .setText(R.id.item_top_title_tv_right, "被考核员工岗位："+(item.getBevaluationPositionName()))
                    .setText(R.id.item_top_one_title_tv_right, "被考核人成绩："+ item.getB_Score())
                    .setText(R.id.item_top_two_title_tv_right, "被考核人等级："+  item.getB_CheckLevelText())
                    .setText(R.id.item_top_three_title_tv_right, "考评员工姓名："+(item.getEvaluationEmplName()))
                    .setText(R.id.item_top_fore_title_tv_right, "考评员工岗位：" + item.getEvaluationPositionName())

                    .setText(R.id.item_top_five_title_tv_right, "考评周期："+(item.getEvaluationCycleText()))
                    .setText(R.id.item_apply_title_tv, "考评部门："  )
                    .setText(R.id.item_apply_title_tv_data, (item.getEvaluationDepartName()))
                    .setText(R.id.item_center_title_tv, "面谈时间: ")
                    .setText(R.id.item_center_title_tv_data, item.getInterviewTime())
                    .setText(R.id.item_bottom_left_tv, "考评状态：")
                    .setText(R.id.item_bottom_right_tv, builder);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_bar_ll:
                startActivityForResult(new Intent(this, MasterApplyEdit.class), requestCode);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:

                // The input is trimmed, so blank or whitespace-only text clears the keyword and
                // the search becomes unfiltered.
                if(!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName= common_double_bottom_key_et.getText().toString().trim();
                }else{
                    keyName = "";
                }
                // Starts a refresh from page 1 using the keyword just stored and the current date
                // and state filters.
                onRefreshData();
                // Builds a layout manager whose smoothScrollToPosition then starts the
                // top-snapping scroller. Starting it stops the default scroller that super
                // started, so scrolling to 0 brings the first item flush to the top.
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                        (getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.common_double_top_left_ll:
                // The pickers only write into these text views. getUrl reads them on the next
                // refresh or search, so choosing a date alone does not reload the list.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);

                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Writes the chosen label into the state text view, and getUrl turns it into a
                // state code. As with the dates, nothing reloads until the next refresh or search.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"全部", "完成面谈", "反馈完成"
                }), common_double_top_right_tv);
                break;
            default:
                break;
        }
    }

    /**
     * The id is the one passed to getOrPostRequest: 1 for a refresh and 2 for a load-more.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // The parsed list is cast to InterviewInfo because parseList returns List<?>.
                    List<InterviewInfo> dataList = (List<InterviewInfo>) parseList(response.getData());
                    masterDtBeanList = dataList;

                    if (dataList != null && dataList.size() > 0) {
                        // Moves mPage past the page just loaded, so a refresh that returns rows
                        // leaves it at 2.
                        mPage++;
                        mAdapter.setNewData(masterDtBeanList);
                        // Attaches a fresh top-snapping layout manager and scrolls to the first
                        // item, so new results start at the top.
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                                (getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };

                        mRecyclerView.setLayoutManager(linearLayoutManager);

                        mRecyclerView.smoothScrollToPosition(0);

                    } else {
                        // An empty or null result replaces the data with an empty list, which lets
                        // the adapter show emptyView.
                        mAdapter.setNewData(new ArrayList<InterviewInfo>());
                    }
                } else {
                    // Non-200 codes go to the base handler first. Code 103 also closes all
                    // collected activities and opens the login screen.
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
                    List<?> dataList = parseList(response.getData());
                    // Recomputed from each successful load-more response.
                    totalPage = getTotalPage(response.getData());
                    if (dataList != null && dataList.size() > 0) {
                        mAdapter.addData(dataList);
                        // On a non-empty page, loadMoreComplete keeps load-more active for the
                        // next page. An empty page calls loadMoreEnd instead, which stops further
                        // load-more requests.
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Puts the load-more footer into its failure state for any non-200 code.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only a failed load-more gets extra handling here: loadMoreComplete stops the footer from
     * loading. A failed refresh is left to the base class and onAfter.
     */
    @Override
    protected void onError(Call call, Exception ex, int id) {
        super.onError(call, ex, id);
        switch (id) {
            case 2:
                mAdapter.loadMoreComplete();
                break;
            default:
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner if a refresh was in progress when the network was found
        // missing.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The two cases undo what each request start changed. After a load-more, pull-to-refresh is
     * enabled again after onLoadMoreRequested disabled it. After a refresh, the spinner stops and
     * load-more is enabled again after onRefreshData disabled it.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refresh happens only when one of this activity's detail screens returns RESULT_OK.
        if (InterviewRecordManageList.requestCode == requestCode && resultCode == Activity.RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset before the check because getUrl writes mPage into the URL. If checkUrl
        // rejects the URL, the reset page is the only change.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off while a refresh is running, and onAfter(1) turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // getUrl is called a second time here, so the request reads the filter views again.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Null parameters: every filter travels in the URL query string.
        return null;
    }

    /**
     * Builds the list URL from the saved token and the current filters. For example, with no
     * dates, the state picker on "完成面谈", no keyword and mPage 1, it ends
     * "&startTime=&endTime=&page=1&interviewState=1&searchText=".
     */
    protected String getUrl() {
        String mToken = SPUtils.getString("token", "");
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // An empty label or "全部" clears the filter, and three other labels map to 0, 1 and 2. Any
        // other text leaves tlaState as the last call set it.
        if (common_double_top_right_tv.getText().toString().trim().equals("") || common_double_top_right_tv.getText().toString().trim().equals("全部")) {
            tlaState = "";
        } else if (common_double_top_right_tv.getText().toString().trim().equals("发起面谈")) {
            tlaState = "0";
        } else if (common_double_top_right_tv.getText().toString().trim().equals("完成面谈")) {
            tlaState = "1";
        } else if (common_double_top_right_tv.getText().toString().trim().equals("反馈完成")) {
            tlaState = "2";
        }
        return HttpManager.getAssessInterviewRecordList + "?token=" + mToken + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage + "&interviewState=" + tlaState + "&searchText=" + keyName;
    }

    protected List<?> parseList(String json) {

        // Parses the whole response JSON as InterviewInfoListBean and returns its data list.
        return GsonTools.changeGsonToBean(json, InterviewInfoListBean.class).getData();

    }

    @Override
    public void onLoadMoreRequested() {
        // If checkUrl rejects the URL, the footer is put into its failure state instead of
        // spinning with no request behind it.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }

        // Pull-to-refresh is turned off while the load-more runs, and onAfter(2) turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String json) {
        VoteBean voteBean = GsonTools.changeGsonToBean(json, VoteBean.class);
        // Uses integer division, so a total of 7 gives 3.
        int total = voteBean.getTotal() / 2;
        return total;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Turns off swipe-back for this screen.
        return false;
    }

    /**
     * Smooth scroller that stops with the target item's top aligned to the list's top, rather than
     * scrolling only until the item is visible.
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
}
