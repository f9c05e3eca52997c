/*
 * Shows a searchable, paged list of people to choose the one whose shift is taken over, then sends
 * the chosen entry back through EventBus. A refresh (request id 1) resets mPage to 1 and replaces
 * the adapter data, while a load-more request (id 2) appends the next page; onResponse, onError
 * and onAfter branch on those same ids. getUrl builds every request URL from the search keyword in
 * title, the page in mPage and the emplId taken from the launching intent. Tapping a row makes it
 * the selection and stores its text and value, which the right bar button posts before the screen
 * finishes.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingRoomListBean;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckBean;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 选择被替换人列表
 */
public class SelectShiftedPersonActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.common_double_top_ll)
    LinearLayout common_double_top_ll;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    /**
     * Search box whose trimmed text becomes title when the search button is tapped.
     */
    @BindView(R.id.common_double_bottom_key_et)
    EditText keyName_et;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;

    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Set only in initView, where it is given a TargetListAdapter.
     */
    protected BaseQuickAdapter mAdapter;

    /**
     * Read once when the activity object is created, so every request URL carries the token stored
     * at that moment.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Recomputed by getTotalPage from each successful response; while it is 0, onLoadMoreRequested
     * ends paging without a request.
     */
    private int totalPage;
    /**
     * Next page to request: it starts at 1, onRefreshData resets it, and it advances only after a
     * response that has at least one item.
     */
    protected int mPage = 1;

    private MeetingRoomListBean.ListBean meetingRoomList;
    /**
     * title is the search keyword; text and value hold the selected person and are both empty when
     * nothing is selected.
     */
    private String title = "", text = "", value = "";
    /**
     * The list from the latest refresh response, which the adapter also shows; onItemClickListener
     * scans it to clear other selections.
     */
    private List<MeetingRoomListBean.ListBean> meetingroom = new ArrayList<>();
    /**
     * Sent as the emplId query parameter and read in initView from the launch intent's extras,
     * which must not be null.
     */
    private String emplId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_shifted_person;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("选择被换班人");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("确定");
        emplId = getIntent().getExtras().getString("emplId");
        left_bar_ll.setOnClickListener(this);
        common_double_top_ll.setVisibility(View.GONE);
        keyName_et.setHint("请输入姓名...");

        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new SelectShiftedPersonActivity.TargetListAdapter();
        // Replaces the bound field with the view viewHelper returns for the same id, before any
        // listener is attached to it.
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        //设置无数据时显示的view
        View inflate = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        emptyView = inflate;
        tvEmpty = (TextView) UIUtils.getView(inflate, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(inflate, R.id.ivEmpty);
        mAdapter.setEmptyView(inflate);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh takes the same path as a search, so the list reloads from page 1 with
        // the current title.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true, so this branch is skipped and the first load comes from
        // onResume, which runs after creation and again on each return to the screen.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Makes the tapped entry the only selection among the entries in meetingroom: any other
     * selected entry there whose value differs is cleared, then the tapped entry is toggled.
     * Example: with A selected, tapping B leaves only B selected and stores B's text and value;
     * tapping B again clears the flag and sets both strings to empty. Entries added by load-more
     * are not in meetingroom, so the loop scans only the refreshed page.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        TextView view1 = view.findViewById(R.id.item_top_title_tv_data);
        meetingRoomList = (MeetingRoomListBean.ListBean) adapter.getData()
                .get(position);
        for (int i = 0; i < meetingroom.size(); i++) {
            if(meetingroom.get(i).isSelect()){
                if(!meetingroom.get(i).getValue().equals(meetingRoomList.getValue())){
                    meetingroom.get(i).setSelect(false);
                }
            }
        }
        if (meetingRoomList.isSelect()) {
            text = "";
            value = "";
            meetingRoomList.setSelect(false);
        } else {
            text = meetingRoomList.getText();
            value = meetingRoomList.getValue();
            meetingRoomList.setSelect(true);
        }
        // Redraws every row so the check icons drawn in convert follow the new flags.
        mAdapter.notifyDataSetChanged();
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                selectedTarget();
                break;
            case R.id.common_double_bottom_search_tv:
                // An empty or blank box clears the filter; in both cases the list reloads from
                // page 1 with the new title.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    title = keyName_et.getText().toString().trim();
                } else {
                    title = "";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }

    /**
     * Only text and value are copied into a new ListBean, so the EventBus subscriber does not
     * receive the selection flag. An empty value means nothing is selected, so a toast is shown
     * and the screen stays open.
     */
    private void selectedTarget() {
        if (!value.equals("")) {
            MeetingRoomListBean.ListBean child = new MeetingRoomListBean.ListBean();
            child.setText(text);
            child.setValue(value);
            EventBus.getDefault().post(child);
            finish();
        } else {
            UIUtils.showToast("请选择被换班人");
        }
    }



    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Request id 1 is a refresh and id 2 is a load-more page, matching the ids passed to
        // getOrPostRequest.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> datas = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // Keeping the parsed list lets later taps clear earlier selections; a null or
                    // empty list gives the adapter a new empty list, which shows the empty view.
                    meetingroom = (List<MeetingRoomListBean.ListBean>) datas;
                    if (datas != null && datas.size() > 0) {
                        // Moves past the page just shown, so after a refresh the next load-more
                        // asks for page 2.
                        mPage++;
                        mAdapter.setNewData(datas);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity tracked by ActivityCollector and opens the
                    // login screen.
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
                    List<?> mData = parseList(response.getData());
                    // totalPage is set by both refresh and load-more responses.
                    totalPage = getTotalPage(response.getData());
                    if (mData != null && mData.size() > 0) {
                        // Appends the page and reports completion so the adapter can request more;
                        // an empty page ends paging instead.
                        mAdapter.addData(mData);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Any reply other than 200 marks the load-more as failed on the adapter.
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
        if (id == 2) {
            // A failed load-more request is marked as failed so the adapter's footer leaves its
            // loading state.
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the lock set before each request: a refresh disables load-more and a load-more
        // disables pull-to-refresh, which keeps the two apart while a request is pending.
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);//设置没有刷新效果
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }


    @Override
    public void onRefreshData() {
        // mPage has to be reset before getUrl runs, because the URL carries the page number.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Example: title Li with mPage 2 ends the URL in &searchText=Li&page=2; the values are
        // joined exactly as they stand.
        return HttpManager.getFormEmplShiftUserList + "?token=" + token + "&emplId=" + emplId + "&searchText=" + title + "&page=" + mPage;
    }


    protected String getParameter() {
        return null;
    }


    protected List<?> parseList(String response) {
        // Deserializes the data string into MeetingRoomListBean and returns its list, which the
        // adapter treats as ListBean items.
        MeetingRoomListBean listBean = GsonTools.changeGsonToBean(response, MeetingRoomListBean.class);
        return listBean.getList();
    }


    protected boolean isRefreshEveryTime() {
        return true;
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Requests a page only while mPage is within totalPage: with a total of 10, totalPage is
        // 5, so pages 2 to 5 load and paging ends at mPage 6.
        if (totalPage != 0 && mPage <= totalPage) {
            // Pull-to-refresh stays disabled until onAfter re-enables it for id 2.
            mSwipeRefreshLayout.setEnabled(false);
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    protected int getTotalPage(String response) {
        TargetCheckBean dataBean = GsonTools.changeGsonToBean(response, TargetCheckBean.class);
        // Integer division, so a total of 7 gives 3.
        return dataBean.getTotal() / 2;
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

    public class TargetListAdapter extends BaseQuickAdapter<MeetingRoomListBean.ListBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, MeetingRoomListBean.ListBean datas) {
            ImageView iv = (ImageView) helper.getView(R.id.item_share_select_iv);
            helper.setText(R.id.item_share_name_tv, datas.getText()).setGone(R.id.item_share_phone_tv, false).
                    setGone(R.id.item_share_right_iv, false);
            if (datas.isSelect()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
                iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
                iv.setColorFilter(getResources().getColor(R.color.transparent));
            }
        }
    }

}
