/*
 * Shows a paged list of sign-in and sign-out records from the server, filtered by a start date, an
 * end date and an employee name keyword. initView wires the views and the adapter and starts the
 * first load. onRefreshData sends request id 1, which replaces the list from page 1, and
 * onLoadMoreRequested sends request id 2, which appends the next page. Both replies come back
 * through onResponse, onError and onAfter, which branch on that id. mPage is shared state: refresh
 * resets it to 1, each non-empty page advances it, and getUrl reads it together with the date
 * labels and keyName on every request.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.hr.sign.SignOut;
import com.dalvoto.manage.model.bean.hr.sign.SignOutBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.sign.SignListDetailActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.mine.CirclesdetailsimgAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 签到、签退
 */
public class SignOutListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private TextView title_tv;//标题
    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private LinearLayout bottom_bar_ll;
    private TextView check_top_left_tv, check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv, right_tv;


    protected BaseQuickAdapter mAdapter;
    protected BaseQuickAdapter attachListAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Set from each load-more response by getTotalPage.
     */
    private int totalPage;   //列表返回数据总页数
    /**
     * Page number the next request asks for. It is reset to 1 on refresh and increased after each
     * non-empty page, so after a refresh that returns data, the first load-more asks for page 2.
     */
    protected int mPage = 1;//当前页
    private RecyclerView.OnItemTouchListener Linesr;
    /**
     * Sent as emplName. It changes only when the search button is tapped, so typing in the box
     * alone does not change the query.
     */
    private String keyName = "";
    private String startDate = "";
    private String endDate = "";
    protected View common_double_top_view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_list;
    }

    @Override
    protected void initView() {
        // Binds the title bar, the two date pickers and the keyword box, then sets up the adapter,
        // load-more, empty view and pull-to-refresh before attaching the adapter.
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("足迹列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setVisibility(View.VISIBLE);
        check_top_right_ll.setOnClickListener(this);
        common_double_top_view = (View) viewHelper.getView(R.id.common_double_top_view);
        common_double_top_view.setVisibility(View.VISIBLE);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始日期");
        check_top_right_tv.setHint("结束日期");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("签到事项");
        mAdapter = new SignInListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Makes this activity the load-more listener, so the adapter calls onLoadMoreRequested
        // when the user scrolls to the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // The adapter shows this view whenever its data list is empty, for example after a refresh
        // that returns no records.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Row taps are caught by a touch listener on the RecyclerView and passed on to
        // onItemClickListener.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With the default isRefreshEveryTime of false, the list loads once here. When it returns
        // true, onResume loads it instead, also on first display, so the list is not fetched
        // twice.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast relies on the adapter holding SignOut items, as SignInListAdapter does. The
        // whole record goes to the detail screen as a Serializable under the key signOut.
        SignOut in = (SignOut) adapter.getData().get(position);
        bundle.putSerializable("signOut", in);
        startActivity(SignListDetailActivity.class, bundle);
    }

    /**
     * 设置布局管理方式
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Turns off the swipe-back gesture on this screen.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_top_left_ll:
                // The picker writes the chosen value into the label, and getUrl reads that label
                // on the next request, so picking a date does not by itself reload the list.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // If the field is blank, keyName is cleared so the list is no longer filtered.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // The right title-bar button has no action here.
            case R.id.right_bar_ll:
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        switch (id) {
            case 1:
                if (baseResponse.getCode() == 200) {
                    List<?> signIn = parseList(baseResponse.getData());
                    if (signIn != null && signIn.size() > 0) {
                        // mPage advances only when records came back, so the next load-more asks
                        // for the page after the one just shown.
                        mPage++;
                        mAdapter.setNewData(signIn);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                    mRecyclerView.setAdapter(mAdapter);
                    setRecyclerViewManager();
                } else {
                    isNotTwohundred(baseResponse);
                    // Code 103 ends the session: all tracked activities are destroyed, and the
                    // login screen opens in their place.
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(baseResponse.getDes());
                    }
                }
                break;
            case 2:
                if (baseResponse.getCode() == 200) {
                    List<?> signIn = parseList(baseResponse.getData());
                    totalPage = getTotalPage(baseResponse.getData());

                    if (signIn != null && signIn.size() > 0) {
                        mAdapter.addData(signIn);
                        // loadMoreComplete lets the adapter ask for another page at the next
                        // scroll end. loadMoreEnd on an empty page stops further requests until a
                        // refresh re-enables load-more.
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // Any non-200 code first puts the footer in its failed state, so it does not
                    // keep spinning while the message is shown.
                    mAdapter.loadMoreFail();
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(SignOutListActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        UIUtils.showToast(baseResponse.getDes());
                    }
                }
                break;

        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

        // Only a failed load-more needs handling beyond the base class here, so the footer leaves
        // its loading state.
        if (id == 2)
            mAdapter.loadMoreFail();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without a network, the refresh spinner would otherwise keep turning, so it is stopped
        // here.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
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

    /**
     * 下拉刷新
     */
    @Override
    public void onRefreshData() {
        // Reset before checkUrl because getUrl builds the page parameter from mPage.
        mPage = 1;
        // If the URL fails checkUrl, nothing is sent, and the spinner and load-more stay as they
        // were.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // Id 1 routes the reply to the refresh branches of onResponse and onAfter. getParameter
        // returns null, so all query data travels in the URL.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The saved token is read from shared preferences on each call, with an empty string as
        // the fallback.
        String tokenStr = SPUtils.getString("token", "");

        String start = check_top_left_tv.getText().toString();
        String end = check_top_right_tv.getText().toString();
        // The query is built by joining strings. Empty date labels send empty startDate and
        // endDate, and keyName goes out as emplName, while instruction and deptId are empty and
        // type is fixed at 0. For example, page 2 with no filters ends in
        // &startDate=&endDate=&page=2&emplName=&instruction=&deptId=&type=0.
        return HttpManager.GETSIGNINLIST_URL + "?token=" + tokenStr + "&startDate=" + start+
                "&endDate=" + end + "&page=" + mPage + "&emplName=" + keyName
                + "&instruction=&deptId=&type=0";
    }

    protected List<?> parseList(String data) {
        // Parses the data JSON into a SignOutBean and returns its list. Callers treat a null
        // result the same as an empty one.
        SignOutBean signOutBean = (SignOutBean) GsonTools.changeGsonToBean(data, SignOutBean.class);
        return signOutBean.getList();
    }

    protected String getParameter() {
        // Returns null because all parameters are already in the URL.
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())){
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);

    }

    protected int getTotalPage(String data) {
        SignOutBean signInBean = (SignOutBean) GsonTools.changeGsonToBean(data, SignOutBean.class);
        // Integer division: a total of 7 gives 3, and a total of 1 gives 0.
        return signInBean.getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only when isRefreshEveryTime is overridden to return true does the list reload on every
        // return to this screen.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Binds one SignOut record into an item_bigdata_late row: name, state label, avatar, time,
     * wifi or address, an optional remark and a grid of attached images.
     */
    public class SignInListAdapter extends BaseQuickAdapter<SignOut, AutoBaseViewHolder> {

        public SignInListAdapter() {
            super(R.layout.item_bigdata_late);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SignOut item) {
            ImageView headimg = (ImageView) helper.getView(R.id.head_iv);
            helper.setText(R.id.naem_tv, item.getEmplName());
            // State "0" is shown as sign-in in blue; any other value is shown as sign-out in
            // orange.
            if (item.getAttSignState().equals("0")) {
                helper.setText(R.id.state_tv, "签到");
                helper.setTextColor(R.id.state_tv, getResources().getColor(R.color.blue_main_color));
            } else {
                helper.setText(R.id.state_tv, "签退");
                helper.setTextColor(R.id.state_tv, getResources().getColor(R.color.orange_text));

            }
            GlideUtils.getInstance()
                    .LoadContextCircleBitmap(mContext, item.getPicturePath(), headimg, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            helper.setText(R.id.time_tv, item.getSignInTime());
            // isWifi "1" shows the wifi icon with the network name; any other value shows the
            // location icon with the sign-in address.
            if (item.getIsWifi().equals("1")) {
                helper.setImageResource(R.id.wifioradress_iv, R.mipmap.wifi);
                helper.setText(R.id.wifioradress_tv, item.getWifiName());
            } else {
                helper.setImageResource(R.id.wifioradress_iv, R.mipmap.zj_dingwei);
                helper.setText(R.id.wifioradress_tv, item.getSignInAddr());
            }
            if (item.getInstruction().equals("")) {
                // An empty instruction hides the remark area completely.
                helper.setGone(R.id.remark_ll, false);
            } else {
                // recycled rows may have hidden the remark area
                helper.setGone(R.id.remark_ll, true);
                helper.setText(R.id.remark_tv, item.getInstruction());
            }
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.item_list_recycler);
            // Attachments appear in a nested five-column grid that does not scroll on its own.
            // Only each file's path is passed to the image adapter.
            if (item.getFileList().size() != 0) {
                recyclerView.setLayoutManager(new GridLayoutManager(SignOutListActivity.this, 5));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setFocusableInTouchMode(false);
                recyclerView.setItemViewCacheSize(helper.getLayoutPosition());
                List<String> stringList = new ArrayList<>();
                for (FileMsg msg : item.getFileList()) {
                    stringList.add(msg.getFilePath());
                }
                recyclerView.setAdapter(new CirclesdetailsimgAdapter(SignOutListActivity.this, stringList));
            } else {
                // Clearing the adapter keeps a recycled row from showing the images of an earlier
                // record.
                recyclerView.setAdapter(null);
            }
        }
    }

    /**
     * Shows one attachment image by its path with Glide, using the image picker's error icon both
     * while loading and on failure.
     */
    public class AttachListAdapter extends BaseQuickAdapter<FileMsg, AutoBaseViewHolder> {
        public AttachListAdapter() {
            super(R.layout.item_attach_pic);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, FileMsg item) {
            Glide.with(SignOutListActivity.this).load(item.getFilePath())
                    .placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon).error(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                    .into((ImageView) helper.getView(R.id.item_attach_iv));
        }

    }
}
