/*
 * Shows a paged list of courseware viewing records for one employee and one file, whose IDs arrive
 * as intent extras. Each request goes through netHelper with id 1 for a pull-to-refresh (page
 * reset to 1, list replaced) or id 2 for load-more (list appended), and onResponse, onError and
 * onAfter switch on that id. The shared mPage counter is read by getUrl, so it has to be set
 * before each request, and it moves forward only after a non-empty page arrives. While a refresh
 * runs, load-more is disabled; while a load-more runs, swipe refresh is disabled; onAfter turns
 * each one back on.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.train.TrainCheckFileRecord;
import com.dalvoto.manage.model.bean.hr.train.TrainCheckFileRecordBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 培训课件查看记录列表
 */
public class getFileStatisticsCheckRecordList extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    //列表
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;

    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView title_tv;//标题
    private TextView right_tv;

    /**
     * Next page to request: 1 after a reset, 2 after the first non-empty refresh, then one more
     * for each non-empty load-more page.
     */
    protected int mPage = 1;  //页码
    /**
     * Overwritten from getTotalPage on each successful load-more response.
     */
    private int totalPage;//总页数

    private LinearLayout bottom_bar_ll;//底部区域
    private LinearLayout check_bottom_ll;//日历和搜索
    private LinearLayout common_double_bottom_ll;//日历和搜索

    private LinearLayout common_double_top_ll;//日历和搜索

    private LinearLayout check_top_left_ll, check_top_right_ll;
    private TextView check_top_left_tv, check_top_right_tv;//日历
    private EditText keyName_et;
    private TextView search_keyname_tv;//搜索
    /**
     * Copied from the two date text views each time getUrl builds a request.
     */
    private String starttime = "", endtime = "";
    private String keyName = "";
    /**
     * Both come from the launching intent and are sent as the emplID and fileID query parameters
     * of every page request.
     */
    private String EmplID = "", fileID = "";

    @Override
    protected void initView() {

        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Precondition: the intent carries extras with both keys, as
        // getFileStatisticsInforDetail.onItemClickListener supplies; getExtras() is dereferenced
        // directly.
        EmplID = intent.getExtras().getString("EmplID");//员工
        fileID = intent.getExtras().getString("fileID");//课件

        //标题
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("培训查看记录详情");

        //标题左右
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        //右边字体
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        //监听
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        common_double_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        // Both the top date row and the bottom search row are set to GONE, so the date and search
        // controls wired below are not shown on this screen.
        common_double_bottom_ll.setVisibility(View.GONE);
        common_double_top_ll = viewHelper.getView(R.id.common_double_top_ll);
        common_double_top_ll.setVisibility(View.GONE);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        //日历和搜索
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.GONE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("课程名称");
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);


        mAdapter.openLoadAnimation();
        // Binding to mRecyclerView lets the adapter call onLoadMoreRequested as the list is
        // scrolled toward its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the swipe layout for layout params but not attached, because the
        // adapter takes ownership of the view and shows it whenever the data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        // Sets the adapter's auto-load-more threshold to one item.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture always restarts from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // isRefreshEveryTime decides where the first load happens: here in initView when it is
        // false, or in onResume on every return when it is true.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void setRecyclerViewManager() {

        UIUtils.setRecyclerViewManager(this, (RecyclerView) mRecyclerView);

    }

    @Override
    public boolean isSupportSwipeBack() {

        return false;
    }


    public class TargetListAdapter extends BaseQuickAdapter<TrainCheckFileRecord, AutoBaseViewHolder> {

        public TargetListAdapter() {

            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainCheckFileRecord item) {
            // setGone with true makes the row visible; the subordinate image is hidden.
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.subordinate_image, false);

            helper.setText(R.id.item_top_title_tv_data, "培训主题: " + item.getTrainActivityName());

            helper.setText(R.id.item_top_title_tv_right, "课件文件:" + item.getFileName());
            helper.setText(R.id.item_center_title_tv, "查看时长: ");
            // The view time is shown with a minutes suffix.
            helper.setText(R.id.item_center_title_tv_data, item.getTimeLen() + "分钟");
            helper.setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ");
            helper.setText(R.id.item_bottom_right_tv, item.getCreateTime());
            helper.setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom));
            helper.setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.common_double_bottom_search_tv: {//搜索
                // A blank or whitespace-only entry clears keyName to "", otherwise the trimmed
                // text is kept; either way the list reloads from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            }
            case R.id.common_double_top_left_ll: {//开始时间
                // The picker writes the chosen date into the text view, and getUrl later reads it
                // from there.
                UIUtils.showDateSelect(this, check_top_left_tv);
                break;
            }
            case R.id.common_double_top_right_ll: {//结束时间
                UIUtils.showDateSelect(this, check_top_right_tv);
                break;
            }
            // The right bar is registered with this listener too, but its click falls through to
            // the default branch.
            case R.id.left_bar_ll:
                finish();
                break;
            default:
                break;

        }
    }


    //获取选择状态
    private List<DiaLogBean> getDiaLog() {
        // Builds six key/value pairs: i = 1 gives key "" with "全部", and i = 2..6 give keys
        // "2".."6"; slot 0 of the title array is never read because the loop starts at 1.
        List<DiaLogBean> bean = new ArrayList<>();
        String[] tab_title_List = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};

        for (int i = 1; i < 7; i++) {
            DiaLogBean bean2 = new DiaLogBean();
            if (i == 1) {
                bean2.setKey("");
            } else {
                bean2.setKey("" + i);
            }
            bean2.setValue(tab_title_List[i]);
            bean.add(bean2);
        }
        return bean;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {

        switch (id) {
            case 1: //下拉刷新

                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // After a non-empty page 1, mPage becomes 2, so the next load-more asks
                        // for page 2.
                        mPage += 1;
                        mAdapter.setNewData(list);
                    } else {
                        // An empty result still replaces the old rows, so the adapter falls back
                        // to the empty view.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity in ActivityCollector, opens the login screen
                    // and finishes this one; other non-200 codes only get the shared handling
                    // above.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2://加载更多
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // Parses the same response data a second time, this time for its total.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage += 1;
                    } else {
                        // An empty page ends paging and leaves mPage unchanged.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed, so the user can retry the same page.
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

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            // A network error during load-more resets the footer instead of leaving it spinning;
            // the page number is unchanged, so a retry asks for the same page.
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that a refresh may have started.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1: //下拉刷新
                // Ends the refresh and re-enables load-more, which onRefreshData disabled.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2: //加载更多
                // Re-enables the swipe gesture that onLoadMoreRequested disabled.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void onRefreshData() {
        // getUrl reads mPage when it builds the query string, so the reset must come before the
        // URL is checked or requested.
        mPage = 1;//必须先置为1

        // If the URL check fails, nothing is changed and no request is sent.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // The query string carries the stored token, the current page and the two IDs; the dates
        // read just above are only stored in fields.
        return HttpManager.getFileStatisticsCheckRecordList + "?token=" + token + "&page=" + mPage + "&emplID=" + EmplID + "&fileID=" + fileID;

    }

    protected String getParameter() {
        return null;
    }

    protected List<?> parseList(String data) {
        TrainCheckFileRecordBean recordBean = GsonTools.changeGsonToBean(data, TrainCheckFileRecordBean.class);
        // Gson maps the response data onto the record bean, and the page's rows come from its
        // list.
        return recordBean.getList();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the footer as failed rather than leaving it waiting.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks pull-to-refresh until onAfter(2), so a refresh cannot reset mPage while a page
        // request is in flight.
        mSwipeRefreshLayout.setEnabled(false);

        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        TrainCheckFileRecordBean recordBean = GsonTools.changeGsonToBean(data, TrainCheckFileRecordBean.class);
        // Integer division by two: a total of 7 gives 3, and 1 gives 0.
        return recordBean.getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        String token = SPUtils.getString("token", "");
        // Reloads only when a non-empty token is stored and isRefreshEveryTime returns true; with
        // the false returned here, onResume never reloads.
        if (!TextUtils.isEmpty(token)) {
            if (isRefreshEveryTime()) {
                onRefreshData();
            }
        }
    }

    /**
     * Returning true would move the first load from initView to every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * 返回布局资源
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }


}
