/*
 * Shows a paged, searchable list of meeting rooms in one of two modes chosen by the shared flag
 * BaseApplication.isMeetingRoomViewPage: picking one room to hand back, or browsing rooms to open
 * a room's meetings. initView binds the views, builds the adapter and starts a first load.
 * onRefreshData and onLoadMoreRequested send requests tagged 1 and 2 to the URL from getUrl, and
 * onResponse, onAfter and onError branch on that tag. In pick mode a tap keeps a single selection
 * in text and value, and the confirm button posts it on EventBus; the left bar, the back key and a
 * confirmed pick each reset the flag to false.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingRoomListBean;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own load-more listener for the adapter and its own click listener for the
 * bar buttons and the search button.
 */
public class SelectMeetingRoomActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {
   @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;  @BindView(R.id.common_double_top_ll)
    LinearLayout common_double_top_ll;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText keyName_et;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;/*搜索结果的RecyclerView*/
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;/*搜索结果的SwipeRefreshLayout 刷新加载控件*/
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;

    /**
     * Holds a TargetListAdapter; a refresh (tag 1) replaces its rows and a load-more (tag 2)
     * appends to them.
     */
    protected BaseQuickAdapter mAdapter;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    protected View emptyView;


    /**
     * Page number sent by getUrl. onRefreshData resets it to 1, and each non-empty page increments
     * it, so after page 1 returns rows the next load-more asks for page 2.
     */
    protected int mPage = 1;/*当前页码*/
    private int totalPage;
    /**
     * Read once when the activity object is created, defaulting to an empty string.
     */
    private String token = SPUtils.getString("token","");
    /**
     * Search term sent as the title query parameter; the search button sets it, and it stays empty
     * when the box is blank or holds only spaces.
     */
    private String title="";
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_meeting_room;
    }

    /**
     * Returns null, so requests carry only the query string that getUrl builds.
     */
    protected String getParameter() {
        return null;
    }
    /**
     * Row most recently tapped or opened for details.
     */
    private  MeetingRoomListBean.ListBean meetingRoomList;
    /**
     * text and value hold the current pick; both are empty when nothing is selected, which
     * selectedTarget checks.
     */
    private  String text = "";
    private  String value = "";
    /**
     * Rows from the last refresh; the click handler walks this list to clear other selections.
     */
    private List<MeetingRoomListBean.ListBean> meetingroom = new ArrayList<>();
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The flag is read here once for the title and the confirm button; the adapter constructor
        // and convert read it again.
        if(BaseApplication.isMeetingRoomViewPage){
            title_tv.setText("选择会议室");
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            bar_right_tv.setVisibility(View.VISIBLE);
            bar_right_tv.setText("确定");
        }else{
            title_tv.setText("会议室查看");
       }
        getIntent();
        left_bar_ll.setOnClickListener(this);
        common_double_top_ll.setVisibility(View.GONE);
        keyName_et.setHint("请输入会议室...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new TargetListAdapter();
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated with the refresh layout as parent only for layout params, not attached; the
        // adapter shows it whenever its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Row taps go to onItemClickListener. Taps on the detail text, registered in convert, open
        // MeetingRoomDetailActivity with the row's value as meetingRoomID.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.item_share_phone_tv) {
                    meetingRoomList = (MeetingRoomListBean.ListBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("meetingRoomID", meetingRoomList.getValue());
                    startActivity(MeetingRoomDetailActivity.class, bundle);
                }
            }
        });
        // Loads once at creation when this is false; when it is true, onResume does the loading
        // instead, so the first open does not load twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    /**
     * In pick mode, first clears the selection on every other row in meetingroom, then toggles the
     * tapped row. Example: A is selected and B is tapped, so A is cleared, B is selected and
     * text/value take B's; tapping B again empties both. In browse mode, sets isMyMeetingPage and
     * opens MyMeetingActivity with the room's text as title and value as meetingRoomID.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        TextView view1 = view.findViewById(R.id.item_top_title_tv_data);
         meetingRoomList = (MeetingRoomListBean.ListBean) adapter.getData().get(position);
        if(BaseApplication.isMeetingRoomViewPage){//选择会议室
            for (int i = 0; i < meetingroom.size(); i++) {
                if(meetingroom.get(i).isSelect()){
                    if(!meetingroom.get(i).getValue().equals(meetingRoomList.getValue())){
                        meetingroom.get(i).setSelect(false);
                    }
                }
            }
            if(meetingRoomList.isSelect()){
                text = "";
                value = "";
                meetingRoomList.setSelect(false);
            }else{
                text = meetingRoomList.getText();
                value = meetingRoomList.getValue();
                meetingRoomList.setSelect(true);
            }
            // Redraws every row so each check icon drawn in convert matches the new selection
            // state.
            mAdapter.notifyDataSetChanged();
        }else{
            BaseApplication.isMyMeetingPage = true;
            Bundle bundle = new Bundle();
            bundle.putString("title", meetingRoomList.getText());
            bundle.putString("meetingRoomID", meetingRoomList.getValue());
            startActivity(MyMeetingActivity.class, bundle);
        }
    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(SelectMeetingRoomActivity.this, mRecyclerView);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // Uses the trimmed text, or an empty title when the box is blank, then refreshes
                // from page 1 with the new term.
                if(!keyName_et.getText().toString().trim().equals("")){
                    title = keyName_et.getText().toString().trim();
                }else{
                    title = "";
                }
                onRefreshData();
                break;
            case R.id.left_bar_ll:
                // Clears the mode flag before closing, so the next opening of this screen starts
                // in browse mode unless the flag is set again first.
                BaseApplication.isMeetingRoomViewPage=false;
                finish();
                break;
            case R.id.right_bar_ll:
                selectedTarget();
                break;
        }
    }

    private void selectedTarget(){
        // An empty value means no row is picked: show a toast and stay. Otherwise post a new
        // ListBean with the pick on the default EventBus, clear the flag and close.
        if(!value.equals("")){
            MeetingRoomListBean.ListBean listBean = new MeetingRoomListBean.ListBean();
            listBean.setText(text);
            listBean.setValue(value);
            //发送选中的会议室
            EventBus.getDefault().post(listBean);
            BaseApplication.isMeetingRoomViewPage = false;
            finish();
        }else{
            UIUtils.showToast("请选择会议室");
        }
    }
    @SuppressLint("ResourceAsColor")
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> data = parseList(response.getData());
                    meetingroom = (List<MeetingRoomListBean.ListBean>) data;
                    if (data != null && data.size() > 0) {
                        // mPage advances only when rows arrived; an empty result leaves it at 1
                        // and the empty list shows emptyView.
                        mPage++;
                        mAdapter.setNewData((List<MeetingRoomListBean.ListBean>) data);
                    } else {
                        mAdapter.setNewData(new ArrayList<MeetingRoomListBean.ListBean>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 shows the server's message, closes every activity through
                    // ActivityCollector and opens the login screen; the load-more branch does the
                    // same with a fixed message.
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
                    List<?> data = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends load-more, so the footer stops asking for more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marking the load as failed lets the user retry from the footer.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(SelectMeetingRoomActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }
    public class TargetListAdapter extends BaseQuickAdapter<MeetingRoomListBean.ListBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            // The row layout is fixed when the adapter is built, so the flag must already be set
            // when initView runs; convert reads the flag again for every row.
            super(BaseApplication.isMeetingRoomViewPage?R.layout.item_share_list:R.layout.meeting_room_list);
        }
        @SuppressLint("ResourceAsColor")
        @Override
        protected void convert(AutoBaseViewHolder helper, final MeetingRoomListBean.ListBean item) {
            if(BaseApplication.isMeetingRoomViewPage){//选择会议室
                helper.setText(R.id.item_share_name_tv, item.getText()).setText(R.id.item_share_phone_tv, "详情").setTextColor(R.id.item_share_phone_tv,getResources().getColor(R.color.blue_main_color));
                helper.setGone(R.id.item_share_right_iv,false);
                // Routes taps on the detail text to onItemChildClick in initView rather than to
                // the row click.
                helper.addOnClickListener(R.id.item_share_phone_tv);
                if(item.isSelect()){
                    helper.setImageResource(R.id.item_share_select_iv,R.mipmap.select_checked);
                }else{
                    helper.setImageResource(R.id.item_share_select_iv,R.mipmap.select_pre_icon);
                }
            }else{
                // Browse rows show the room name and its count.
                helper.setText(R.id.meeting_room_title_tv, item.getText()).setText(R.id.meeting_count_tv,item.getCount());
            }
        }
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a running refresh spinner when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // After a refresh, stop the spinner and re-enable load-more, which onRefreshData turned
        // off. After a load-more, re-enable pull-to-refresh, which onLoadMoreRequested turned off.
        // Together these keep a refresh and a load-more from overlapping.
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
    public void onLoadMoreRequested() {
        // If the URL fails the check, the footer is marked failed so it can be retried instead of
        // spinning.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);

    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefreshData() {
        // Reset before building the URL so a refresh always requests page 1, even if the URL check
        // then stops it.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1,getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // 搜索词需编码，避免特殊字符破坏请求参数
        String encodedTitle;
        try {
            // Java guarantees UTF-8 support, so the fallback to the raw title is not expected to
            // run.
            encodedTitle = URLEncoder.encode(title, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedTitle = title;
        }
        // Example: title "A&B" on page 2 gives "...?token=…&title=A%26B&page=2"; a space in the
        // title is encoded as "+".
        return HttpManager.getMeetingConditionList +
                "?token=" + token +
                "&title=" + encodedTitle +
                "&page=" + mPage;
    }
    protected List<?> parseList(String response) {
        // Parses the response's data string into a MeetingRoomListBean and returns its room list.
        return GsonTools.changeGsonToBean(response, MeetingRoomListBean.class).getList();
    }

    protected int getTotalPage(String response) {
        return GsonTools.changeGsonToBean(response, MeetingRoomListBean.class).getTotalNum() / 2;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听返回动作事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.isMeetingRoomViewPage=false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more needs extra handling on error: its footer is set to failed so it can be
        // retried.
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
            default:
                break;
        }
    }



    /**
     * Hook for reloading on every resume; false here, so the list loads only from initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // With the hook false, returning from the detail or meetings screen does not reload the
        // list.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

}
