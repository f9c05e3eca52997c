/*
 * Shows a searchable, pull-to-refresh list of users from the user-list endpoint and lets the
 * person mark one of them as the reviewer. On confirm, it posts that choice over EventBus and
 * closes. initView wires the title bar, search box and RecyclerView adapter, then calls
 * onRefreshData, which resets the page and sends request id 1. The base class reports back through
 * onResponse, onError and onAfter, each keyed by that request id. Row clicks in the adapter keep
 * LectureID and LectureName in step with the selected User, and selectedDept reads those two
 * fields when the confirm button is tapped.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.TrainLectureBean;
import com.dalvoto.manage.model.bean.hr.User;
import com.dalvoto.manage.model.bean.hr.UserBean;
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

import org.greenrobot.eventbus.EventBus;

/**
 * The list source goes through protected hooks (getUrl, getParameter, parseList, getTotalPage,
 * isRefreshEveryTime, onItemClickListener), so it can be changed without touching the request and
 * paging flow.
 */
public class SelectMuiltUserList extends BaseActivity implements View.OnClickListener{

    private LinearLayout left_bar_ll,right_bar_ll,title_bg;

    private TextView right_tv,search_tv;

    private Button submit_btn;

    private EditText key_et;

    private TrainLectureBean Bean;

    /**
     * LectureID and LectureName hold the selected user's value and text, and both go back to empty
     * when the selection is cleared. selectedDept treats an empty name as nothing chosen. NUMBER
     * comes from the launching intent and is echoed back unchanged in the event.
     */
    private String LectureID = "",NUMBER;
    private String LectureName = "";

    private List<TrainLectureBean> LectureList = new ArrayList<>();

    private LinearLayout dept_navigation_ll,select_all_ll,select_empls_ll;

    private ImageView select_all_iv;

    private BaseQuickAdapter deptListAdapter,emplListAdapter,navigatListAdapter;

    private TextView selected_tv;

    /**
     * 空布局
     */
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * mPage starts at 1, is reset to 1 on every refresh and is advanced only after a non-empty
     * page arrives.
     */
    protected int mPage = 1;
    /**
     * Written only in the id 2 response branch.
     */
    private int totalPage;
    private String keyName = "";

    @Override
    protected void initView() {

        // The caller must supply this extra under the key "NUMBER"; selectedDept passes it through
        // to the event.
        NUMBER = getIntent().getExtras().getString("NUMBER");

        TextView textView = viewHelper.getView(R.id.title_tv);
        textView.setText("选择评审人");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        // The left bar is hidden, and onClick has no case for its id.
        left_bar_ll.setVisibility(View.INVISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        right_tv.setText("确认");

        key_et = viewHelper.getView(R.id.main_key_et);
        search_tv = viewHelper.getView(R.id.main_search_tv);
        search_tv.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Inflated with the refresh layout as parent only for layout params and not attached,
        // because setEmptyView hands it to the adapter, which attaches it itself.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pulling down takes the same path as the first load and as a search.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        /* 设置每条布局的点击事件 */
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // Fills the list as soon as the screen opens.
        onRefreshData();
    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * adapter click listener
     * subclass override
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.main_search_tv:
                // Whitespace-only input becomes an empty keyName, so searching with a blank box
                // drops the filter and lists all users again.
                if (!key_et.getText().toString().trim().equals("")) {
                    keyName = key_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.right_bar_ll:
                selectedDept();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the selected id and name together with NUMBER, then finishes. If nothing is chosen, it
     * shows a toast and the screen stays open. A user whose text is empty also counts as not
     * chosen.
     */
    private void selectedDept() {
        if (!LectureName.equals("")){
            ShareUserEvb shareUserEvb = new ShareUserEvb();
            shareUserEvb.setUserId(LectureID);
            shareUserEvb.setUserName(LectureName);
            shareUserEvb.setNumber(NUMBER);
            EventBus.getDefault().post(shareUserEvb);
            this.finish();
        }else {
            UIUtils.showToast("请您选择一名评审人");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a full refresh that replaces the rows; id 2 appends a further page.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> items = parseList(response.getData());
                    if (items != null && items.size() > 0) {
                        // Advanced only when data arrived, so after a first non-empty refresh
                        // mPage is 2.
                        mPage++;
                        mAdapter.setNewData(items);
                    } else {
                        // An empty or null list replaces the rows with an empty list, so the empty
                        // view shows instead of stale entries.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 clears every activity through ActivityCollector and opens
                    // LoginActivity. The toast in the id 2 branch shows that this code marks an
                    // expired login.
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
                    List<?> items = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // An empty page ends load-more so no further page is asked for, and returning
                    // here skips the mPage increment.
                    if (items == null || items.size() <= 0) {
                        mAdapter.loadMoreEnd();
                        return;
                    }
                    mAdapter.addData(items);
                    mAdapter.loadMoreComplete();
                    mPage++;
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(SelectMuiltUserList.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }

                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more needs its footer reset; refresh state is reset in onAfter.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData turned on.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Runs after request id 1 ends. It stops the spinner and re-enables load-more,
                // which onRefreshData disabled so that a page append can't overlap a refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;

            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }

    }

    /**
     * refresh data
     */
    @Override
    public void onRefreshData() {

        mPage = 1;
        // Returning here happens before the spinner is turned on, so a rejected URL leaves no
        // spinner running.
        if (!netHelper.checkUrl(getUrl())) return;

        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    /**
     * build the user list request url
     */
    protected String getUrl() {

        String token = SPUtils.getString("token","");

        // The token comes from shared preferences, deptId is left empty and keyName is appended
        // after userName; for example, keyName "li" ends the URL with "&deptId=&userName=li".
        return HttpManager.UserList_URL+"?token="+token+"&deptId="+"&userName="+keyName;
    }

    /**
     * subClass override
     *
     * @return parameter
     */
    protected String getParameter(){
        return null;
    }

    /**
     * parse list from json
     *
     * @param result json
     * @return data list
     */
    protected List<?> parseList(String result) {
        // Reads the response data as a UserBean and returns its user list as the rows.
        return GsonTools.changeGsonToBean(result, UserBean.class).getUserlist();
    }

    /**
     * parse TotalPage from json
     *
     * @param result json
     * @return page count
     */
    protected int getTotalPage(String result) {
        UserBean userBeenList = GsonTools.changeGsonToBean(result, UserBean.class);
        int total = userBeenList.getTotal();
        // Integer division, so a total of 7 gives 3 and a total of 1 gives 0.
        int PageCount = total/2;
        return PageCount;
    }

    /**
     * if need refresh every time
     *
     * @return whether need refresh data everytime when activity show
     */
    protected boolean isRefreshEveryTime() {

        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is false here, so the list loads only in initView, on pull and on search; returning
        // to the screen keeps the old rows and selection.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Binds User rows and owns the single-choice logic that sets the activity's LectureID and
     * LectureName.
     */
    public class TargetListAdapter extends BaseQuickAdapter<User, AutoBaseViewHolder>{

        public TargetListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final User item) {

            helper
                    .setText(R.id.item_share_name_tv,item.getText())
                    .setText(R.id.item_share_phone_tv,item.getPhone());

            // The icon is rebuilt from isSelected on every bind, which is why notifyDataSetChanged
            // is enough to redraw after a tap.
            if (item.isSelected()){
                helper.setImageResource(R.id.item_share_select_iv,R.mipmap.select_checked);
            }else {
                helper.setImageResource(R.id.item_share_select_iv,R.mipmap.select_pre_icon);
            }
            helper.setOnClickListener(R.id.item_share_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected row clears it along with both fields. Tapping another
                    // row first clears every flag in the current data, so at most one loaded row
                    // stays selected. Example: with A selected, tapping B sets A false and B true,
                    // and LectureID becomes B's value.
                    if (item.isSelected()) {
                        item.setSelected(false);
                        LectureID = "";
                        LectureName = "";
                    }else {
                        for (User other : getData()) {
                            other.setSelected(false);
                        }
                        item.setSelected(true);
                        LectureID = item.getValue();
                        LectureName = item.getText();
                    }
                    // A full refresh is needed because the row deselected in the loop can sit
                    // anywhere in the list.
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every view id that initView looks up.
        return R.layout.activity_lectureselect_list;
    }
}
