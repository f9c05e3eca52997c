/*
 * Shows a paged, searchable list of meeting attendees, lets the user tick rows singly or all at
 * once, and sends a sign-in request for one row or for every ticked row. Every request goes
 * through netHelper with an id that routes the reply: 1 loads the first page, 2 appends a further
 * page and 3 is a sign-in. onResponse and onAfter switch on that id. getUrl reads mPage and title,
 * so onRefreshData resets mPage to 1 before building it. Selection is kept as a flag on the beans
 * in meetingAllograph, and btnOperateList joins the ticked values into the emplIds argument of
 * meetingSignIn.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingAllographUserListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 会议代签：列出参会人员，可单个或批量代为签到
 */
public class MeetingAllographUserListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * View fields are filled by the ViewBinder during ButterKnife.bind and stay null until then.
     */
    LinearLayout left_bar_ll, right_bar_ll, common_double_top_ll;
    TextView bar_right_tv, title_tv,common_double_bottom_search_tv;
    EditText keyName_et;
    RecyclerView mRecyclerView;  //展示列表
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    private int totalPage;
    protected BaseQuickAdapter mAdapter;
    /**
     * One-based page number placed in the URL by getUrl; reset to 1 by onRefreshData and
     * incremented only after a page reply that contains rows.
     */
    protected int mPage = 1;
    /**
     * token and emplId are read from SPUtils once, when the activity instance is created, so a
     * value saved later is not seen by this instance.
     */
    private String token = SPUtils.getString("token", "");
    private String emplId = SPUtils.getString("emplId", "");
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * Trimmed search text sent as userName; it is the empty string when the search box is blank.
     */
    private String title = "";
    private String meetingID = "";
    private String text = "", value = "";

    LinearLayout select_all_ll;
    ImageView item_select_all_iv;
    /**
     * Tracks whether every row in meetingAllograph is ticked; it picks the select-all icon and
     * decides which way the next select-all tap flips all rows.
     */
    private boolean isSelectAll = false;
    /**
     * Rows from the last first-page load; starts empty, so btnOperateList returns "" before
     * anything is loaded.
     */
    private List<MeetingAllographUserListBean.ListBean> meetingAllograph = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_allograph_user_list;
    }

    @Override
    protected void initView() {
        // Must run before any bound view field is touched below.
        ButterKnife.bind(this);
        title_tv.setText("会议代签");
        // getExtras() must be non-null, so starting this screen without extras throws here.
        meetingID = getIntent().getExtras().getString("meetingID");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("批量签到");
        left_bar_ll.setOnClickListener(this);
        common_double_top_ll.setVisibility(View.GONE);
        keyName_et.setHint("姓名");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new TargetListAdapter();
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Inflated with the swipe layout as parent only for layout params, not attached; the
        // adapter shows it when its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh always restarts from page 1 with the current title filter.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // A row tap toggles that row's selection. A tap on the row's sign-in label, registered for
        // child clicks in convert, signs in just that row.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.item_share_phone_tv:
                        meetingAllographList = (MeetingAllographUserListBean.ListBean) adapter.getData().get(position);
                        // Request id 3 sends the reply to the sign-in branch of onResponse, using
                        // the single row's value as emplIds.
                        netHelper.getOrPostRequest(3, meetingSignIn(meetingAllographList.getValue()), getParameter(), null);
                        break;
                }

            }
        });
        // isRefreshEveryTime returns true here, so this load is skipped and onResume performs it,
        // including on first start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * Flips the tapped row's select flag, then recomputes isSelectAll by checking whether any row
     * in meetingAllograph is still unticked.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        TextView view1 = view.findViewById(R.id.item_top_title_tv_data);
        meetingAllographList = (MeetingAllographUserListBean.ListBean) adapter.getData().get(position);
        if (meetingAllographList.isSelect()) {
            text = "";
            value = "";
            meetingAllographList.setSelect(false);
        } else {
            text = meetingAllographList.getText();
            value = meetingAllographList.getValue();
            meetingAllographList.setSelect(true);
        }

        // With meetingAllograph empty the list holds no false, so the icon switches to checked and
        // isSelectAll becomes true.
        List<Boolean> list = new ArrayList<>();
        for (int i = 0; i < meetingAllograph.size(); i++) {
            list.add(meetingAllograph.get(i).isSelect());
        }
        if (list.contains(false)) {
            item_select_all_iv.setImageResource(R.mipmap.select_pre_icon);
            isSelectAll = false;
        } else {
            item_select_all_iv.setImageResource(R.mipmap.select_checked);
            isSelectAll = true;
        }
        // A full redraw makes convert repaint each row's check icon from its flag.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Row most recently tapped or signed in from a row, shared by the row-tap and child-click
     * handlers.
     */
    private MeetingAllographUserListBean.ListBean meetingAllographList;  // 选择后缓存

    /**
     * Builds a leading comma before each ticked value, then drops the first character. For
     * example, ticked values 7 and 9 build ",7,9" and return "7,9". No ticked rows, or no rows at
     * all, return "".
     */
    public String btnOperateList() {
        List<String> list = new ArrayList<>();
        if(meetingAllograph.size()>0) {
            String value = "";
            for (int i = 0; i < meetingAllograph.size(); i++) {
                if (meetingAllograph.get(i).isSelect()) {
                    list.add(meetingAllograph.get(i).getValue());
                    value += "," + meetingAllograph.get(i).getValue();
                }
            }
            if (value.equals(",") || value.equals("")) {
                value = "";
            } else {
                value = value.substring(1, value.length());
            }
            return value;
        }else {
            return  "";
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This listener is attached only in the success branch of a first-page load, so taps
            // before that do nothing.
            case R.id.select_all_ll:
                if (!isSelectAll) {
                    for (int i = 0; i < meetingAllograph.size(); i++) {
                        meetingAllograph.get(i).setSelect(true);
                    }
                    item_select_all_iv.setImageResource(R.mipmap.select_checked);
                    isSelectAll = true;
                } else {
                    for (int i = 0; i < meetingAllograph.size(); i++) {
                        meetingAllograph.get(i).setSelect(false);
                    }
                    item_select_all_iv.setImageResource(R.mipmap.select_pre_icon);
                    isSelectAll = false;
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank box clears the filter. Either way the reload restarts at page 1, because
                // onRefreshData resets mPage.
                if(!keyName_et.getText().toString().trim().equals("")){
                    title = keyName_et.getText().toString().trim();
                }else {
                    title = "";
                }
                onRefreshData();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                selectedTarget();
                break;
        }
    }

    private void selectedTarget() {
        // Each btnOperateList call rebuilds the string from the current flags, so the check and
        // the request see the same ticked rows.
        if (btnOperateList().equals("") || btnOperateList().equals(",")) {
            UIUtils.showToast("请选择人员再在执行代签操作");
        } else {
            netHelper.getOrPostRequest(3, meetingSignIn(btnOperateList()), getParameter(), null);
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id identifies the request that produced this reply: 1 is the first page, 2 is a further
        // page, 3 is a sign-in.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    select_all_ll.setOnClickListener(this);
                    List<MeetingAllographUserListBean.ListBean> list = (List<MeetingAllographUserListBean.ListBean>) parseList(response.getData());
                    meetingAllograph = list != null ? list : new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        // mPage becomes 2 only when the first page has rows, so the next load-more
                        // asks for page 2.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                    // All flags are cleared after each first-page load, so earlier selections
                    // never carry over, and the select-all state resets to unticked.
                    for (int i = 0; i < meetingAllograph.size(); i++) {
                        meetingAllograph.get(i).setSelect(false);
                    }
                    item_select_all_iv.setImageResource(R.mipmap.select_pre_icon);
                    isSelectAll = false;
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity held by ActivityCollector and opens the login
                    // screen; cases 2 and 3 handle 103 the same way.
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
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty further page ends load-more, so no more pages are requested
                        // until the next refresh.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Puts the load-more footer into its failed state after a non-200 reply.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    // On success RESULT_OK is set for the caller and the list reloads, which also
                    // clears every selection through case 1.
                    UIUtils.showToast(response.getDes());
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    onRefreshData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a further-page request has a load-more footer that must be marked failed.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started, since no reply will arrive to stop it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what each request start changed: id 1 stops the spinner and re-enables load-more,
        // both set in onRefreshData, and id 2 re-enables pull-to-refresh, disabled in
        // onLoadMoreRequested. Keeping these pairs matched stops a refresh and a load-more from
        // running together.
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
    public void onRefreshData() {
        mPage = 1;
        // When checkUrl rejects the URL, this returns before load-more is disabled or the spinner
        // is shown, so nothing needs undoing.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Only title is URL-encoded; token, meetingID and mPage are appended as they are. With
        // title "" and mPage 1, the URL ends in "&userName=&meetingID=" followed by the meeting id
        // and "&page=1".
        return HttpManager.getMeetingAllographUserList + "?token=" + token + "&userName="
                + Uri.encode(title) + "&meetingID=" + meetingID + "&page=" + mPage;
    }

    protected String meetingSignIn(String emplIds) {
        // emplIds is either the comma list from btnOperateList or one row's value. signInEmplID is
        // the logged-in user's emplId, and type is fixed at 1.
        return HttpManager.meetingallographByUserIds + "?token=" + token
                + "&emplIds=" + emplIds + "&signInEmplID=" + emplId + "&meetingID=" + meetingID + "&type=" + 1;
    }

    /**
     * Returning true moves loading into onResume, so the list reloads from page 1 whenever the
     * screen comes back to the foreground.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    protected List<?> parseList(String result) {
        // Shared by the first-page and further-page branches; both parse the reply data as
        // MeetingAllographUserListBean.
        return GsonTools.changeGsonToBean(result, MeetingAllographUserListBean.class).getList();
    }

    protected String getParameter() {
        // Every parameter is carried in the URLs built above, so null is passed as the parameter
        // argument of each request.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page number is the current mPage; if the URL is rejected, the footer is failed
        // at once.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays disabled while a further page loads; onAfter case 2 enables it
        // again.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String result) {
        // Integer division of getTotalNum by 2, so a total of 9 gives 4.
        return GsonTools.changeGsonToBean(result, MeetingAllographUserListBean.class).getTotalNum() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off for this screen.
        return false;
    }

    /**
     * Draws each attendee row from its bean; the select flag alone decides which check icon is
     * shown.
     */
    public class TargetListAdapter extends BaseQuickAdapter<MeetingAllographUserListBean.ListBean, AutoBaseViewHolder> {


        public TargetListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, MeetingAllographUserListBean.ListBean item) {
            // Each row shows the bean's text and a fixed 签到 label in the main blue color.
            helper.setText(R.id.item_share_name_tv, item.getText())
                    .setText(R.id.item_share_phone_tv, "签到").setTextColor(R.id.item_share_phone_tv, getResources().getColor(R.color.blue_main_color));
            helper.setGone(R.id.item_share_right_iv, false);
            // Registering the label for child clicks is what routes its taps to onItemChildClick
            // instead of onSimpleItemClick.
            helper.addOnClickListener(R.id.item_share_phone_tv);
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
            }
        }

    }
}
