/*
 * Shows a paged list of employees taken from the absentee endpoint, and opens an employee's detail
 * screen when a row is tapped. Creating the screen starts a page-1 request (tag 1); if the intent
 * carries a cached "workMessage", its entries are shown at once, until the tag-1 response replaces
 * them. Tag 1 refreshes and tag 2 loads more; each path turns off the other's gesture until
 * onAfter turns it back on. mPage is the page number put into getUrl, and it advances after each
 * non-empty tag-1 response.
 */
package com.dalvoto.manage.ui.activity.nocheck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.hr.message.WorkMessage;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
import com.dalvoto.manage.ui.activity.nocheck.bean.NoCheckInfo;
import com.dalvoto.manage.ui.activity.nocheck.bean.NoCheckList;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.GlideUtils;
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

@SuppressWarnings("ALL")
public class NoCheckIndList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private TextView title_tv, right_tv;
    private WorkMessage workMessage;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    private PopMenuMoreUtil popupMenuWindow;
    protected ImageView button_menu, ivEmpty;
    private TextView search_keyname_tv;
    private EditText keyName_et;
    /**
     * Starts at 1 and is set back to 1 by each refresh; after a non-empty refresh it is 2, so the
     * next request asks for page 2.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    private String starttime = "", endtime = "", keyName = "";

    private LinearLayout bottom_bar_ll, left_bar_ll, check_top_left_ll, right_bar_ll,
            check_top_right_ll, check_bottom_ll;
    /**
     * Request code checked in onActivityResult; a RESULT_OK result carrying it reloads the list.
     */
    private static final int requestCode = 1001;
    private TextView check_top_left_tv, check_top_right_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nocheck_in_list;
    }

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("3日未打卡人员");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // The empty view is inflated against the refresh layout without being attached, so the
        // adapter can show it when the data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = ((TextView) UIUtils.getView(emptyView, R.id.tvEmpty));
        ivEmpty = ((ImageView) UIUtils.getView(emptyView, R.id.ivEmpty));
        mAdapter.setEmptyView(emptyView);
        // Asks for the next page once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoCheckIndList.this.onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns false here, so the first page is always requested while the
        // view is set up.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

        //直接读取缓存的统计消息
        if (getIntent().hasExtra("workMessage")) {
            // Shown right after the refresh request is sent; the tag-1 response later replaces
            // this data through setNewData.
            workMessage = (WorkMessage) getIntent().getSerializableExtra("workMessage");
            mAdapter.setNewData(objToList(workMessage.getMes()));
        }


    }

    /**
     * Turns any object into a JSON string with fastjson, then parses that string as a list of
     * NoCheckInfo, so the object must serialise to a JSON array.
     */
    public List<NoCheckInfo> objToList(Object data) {
        return JSON.parseArray(JSON.toJSON(data).toString(), NoCheckInfo.class);
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        // The detail screen gets the row's employee ID plus the fixed extras report "1" and
        // nocheck "0".
        NoCheckInfo item = (NoCheckInfo) adapter.getItem(position);

        Bundle bundle = new Bundle();
        bundle.putString("ID", item.getEmployeeID());
        bundle.putString("report", "1");
        bundle.putString("nocheck", "0");
        startActivity(EmplDetial.class, bundle);

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int tag) {
        switch (tag) {
            case 1:

                // Any other code goes to isNotTwohundred; code 103 also shows the server message,
                // closes every activity in ActivityCollector and opens the login screen.
                if (baseResponse.getCode() == 200) {
                    List<?> bean = parseList(baseResponse.getData());
                    // mPage moves on only when rows came back; an empty or null list clears the
                    // adapter and leaves the page unchanged.
                    if (bean != null && bean.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(bean);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }

                } else {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }


    protected int getTotalPage(String response) {
        // Integer division: a total of 7 gives 3 pages.
        return GsonTools.changeGsonToBean(response, VoteBean.class).getTotal() / 2;
    }

    /**
     * 当网络请求出错时调用
     *
     * @param tag
     */
    @Override
    protected void onError(Call call, Exception e, int tag) {
        super.onError(call, e, tag);
        switch (tag) {
            case 2:
                // Stops the load-more footer after a failed tag-2 request, so another load can be
                // triggered.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner, which would otherwise keep turning when no request could be
        // sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 当网络请求之后调用,适合清空一些网络请求时进行的UI状态，比如弹出的进度条
     *
     * @param tag
     */
    @Override
    protected void onAfter(int tag) {
        super.onAfter(tag);
        switch (tag) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                // Load-more was turned off in onRefreshData so it could not overlap the refresh.
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Pull-to-refresh was turned off in onLoadMoreRequested for the same reason.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter hides the static field of the same name, so the field is named through the
        // class.
        if (NoCheckIndList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // The page must be reset before getUrl runs, because the URL carries mPage.
        mPage = 1;
        // If the URL fails the check, nothing is sent, and load-more and the spinner keep their
        // state.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // A missing token gives an empty value. With page 1 the URL ends in
        // "?token=<token>&page=1".
        String token = SPUtils.getString("token", "");
        StringBuilder sb = new StringBuilder();
        sb.append(HttpManager.getAbsenteeismEmplInfo).append("?token=").append(token)
                .append("&page=").append(mPage);
        return sb.toString();
    }

    protected List<?> parseList(String response) {
        // The response is parsed as NoCheckList with Gson, and its list becomes the adapter's
        // rows.
        return GsonTools.changeGsonToBean(response, NoCheckList.class).getList();

    }

    @Override
    public void onLoadMoreRequested() {
        // When the URL fails the check, the footer is marked failed so the user can retry.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    private class TargetListAdapter extends BaseQuickAdapter<NoCheckInfo, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_nocheck_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, NoCheckInfo item) {

            // BaseQuickAdapter's setGone shows the view when passed true and hides it (GONE) when
            // passed false.
            helper.setGone(R.id.score_ll, true);
            helper.setGone(R.id.item_bottom_ll, false);

            helper.setGone(R.id.item_right_insert_iv, true);
            ImageView leftImg = (ImageView) helper.getView(R.id.item_left_img_iv);

            TextView scoreTv = (TextView) helper.getView(R.id.score_tv);
            scoreTv.setTextSize(15);
            scoreTv.setTextColor(mContext.getResources().getColor(R.color.detail_tv_color));
            // The description text goes in the score field, in the detail text colour at 15sp.
            scoreTv.setText(item.getDes());

            // The photo is drawn as a circle, and the default head icon is used both while it
            // loads and if it fails.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath()
                    , leftImg, R.mipmap.head_img_icon, R.mipmap.head_img_icon);

            // The label views are cleared, so only the name and department values show.
            helper
                    .setText(R.id.item_top_title_tv, "")
                    .setText(R.id.item_top_title_tv_data, item.getName())
                    .setText(R.id.item_center_title_tv, "")
                    .setText(R.id.item_center_title_tv_data, item.getDepartName());

        }
    }

    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            // Scrolls until the target item lines up with the top of the list.
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

}
