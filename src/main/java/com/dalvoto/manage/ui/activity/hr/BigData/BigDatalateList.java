/*
 * Shows a paged list of late-arrival or early-leave sign records for one employee over a time
 * range; the launch extras supply the employee, the range and the type. A refresh (request id 1)
 * resets mPage to 1 and replaces the adapter data, while load-more (request id 2) appends the next
 * page; both build their URL from the shared mPage, which goes up only after a non-empty page.
 * While a refresh runs, load-more is disabled, and while load-more runs, pull-to-refresh is
 * disabled; onAfter turns each back on. The EventBus subscription is registered in initView and
 * removed in onDestroy.
 */
package com.dalvoto.manage.ui.activity.hr.BigData;

import android.content.Intent;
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
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.sign.SignOut;
import com.dalvoto.manage.model.bean.hr.sign.SignOutBean;
import com.dalvoto.manage.ui.activity.ImageBrowseActivity;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BigDatalateList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected BaseQuickAdapter attachListAdapter;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout title_radio_bg_ll;
    private TextView startTime_tv, endTime_tv, dept_tv;
    private EditText key_et;
    private TextView search_tv;
    private LinearLayout startTime_ll, endTime_ll, dept_ll;

    /**
     * EmplID, startTime and endTime are filled from the intent extras in initView and sent in
     * every request URL.
     */
    private String EmplID = "", startTime = "", endTime = "", title = "";
    /**
     * Holds the department id from the last DeptEvb event whose type is "2".
     */
    private String deptId = "";
    /**
     * Read once, when the activity instance is created, so every page request of this instance
     * carries the same token.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Reassigned from getTotalPage on each successful response.
     */
    private int totalPage;
    /**
     * "2" switches the title to early leave; in rows, "1" is labelled late and any other value
     * early leave. It is also sent as the type query parameter.
     */
    private String type = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bigdata_leave_list;
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; it lets getEventBus receive DeptEvb events.
        EventBus.getDefault().register(this);
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("迟到列表");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        title_radio_bg_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        Intent intent = getIntent();
        // getExtras() must be non-null, and "type" must be present because it is dereferenced just
        // below.
        EmplID = intent.getExtras().getString("EmplID");
        startTime = intent.getExtras().getString("startTime");
        endTime = intent.getExtras().getString("endTime");
        type = intent.getExtras().getString("type");
        // The title set above is the late-list default and is replaced only for type "2".
        if (type.equals("2")) {
            title_tv.setText("早退列表");
        }

        mAdapter = new WorkListAdapter();
        mRecyclerView = viewHelper.getView(R.id.work_plan_count_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.work_plan_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // The empty view shows whenever the adapter holds no rows, for example after an empty
        // first page.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        // With the default false, the first load happens here; a subclass returning true loads in
        // onResume instead, which also runs on first start, so the data is not requested twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    private void searchList() {
        onRefreshData();
    }

    /**
     * The next page to request, 1-based; getUrl reads it at call time.
     */
    protected int mPage = 1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The id is the one passed to getOrPostRequest: 1 for refresh, 2 for load-more.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && !list.isEmpty() && list.size() > 0) {
                        // After a non-empty first page mPage goes from 1 to 2, so the next
                        // load-more asks for page 2.
                        mPage++;
                        mAdapter.setNewData(list);//刷新完成数据
                    } else {
                        // An empty result clears the old rows so the empty view appears; mPage
                        // stays at 1.
                        mAdapter.setNewData(new ArrayList());
                        return;
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is treated as an expired session: the login screen opens and this
                    // screen closes.
                    if (response.getCode() == 103) {
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;

            case 2:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && !list.isEmpty() && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page marks the end, so the adapter stops asking for more.
                        mAdapter.loadMoreEnd();
                        return;
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry the same page, since mPage
                    // was not advanced.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        // Unlike the refresh path, every activity is closed before the login
                        // screen opens.
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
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
            case 2:
                // Only load-more needs its footer reset here; the refresh state is reset in
                // onAfter.
                mAdapter.loadMoreFail();
                break;

        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner when no network is available.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Undoes onRefreshData's changes: the spinner stops and load-more is enabled
                // again.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables the pull-to-refresh that onLoadMoreRequested disabled.
                mSwipeRefreshLayout.setEnabled(true);
                break;

        }
    }

    @Override
    public void onRefreshData() {
        // Reset first so that getUrl below asks for page 1.
        mPage = 1;
        // If the URL check fails, the method returns before the spinner starts or load-more is
        // disabled.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获取URL
     */
    protected String getUrl() {
        // Example: with mPage 3 and type "2" the URL ends
        // "&page=3&startTime=...&endTime=...&emplId=...&type=2"; all parameters travel in the
        // query string.
        String url = HttpManager.getBigDataWorkExpressCDList + "?token=" + token + "&page=" + mPage +
                "&startTime=" + startTime + "&endTime=" +
                endTime + "&emplId=" + EmplID+ "&type=" + type;
        return url;
    }


    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // A failed URL check shows the retry footer instead of a stuck loading state.
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks a refresh while this page is in flight, since a refresh would reset mPage under
        // it.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * 解析数据
     */
    protected List parseList(String json) {
        // The response data is parsed as a SignOutBean and its list is returned as the page rows.
        SignOutBean data = GsonTools.changeGsonToBean(json, SignOutBean.class);
        List list = data.getList();
        return list;
    }

    protected int getTotalPage(String response) {
        // Integer division: a total of 7 gives 3 and a total of 1 gives 0.
        return GsonTools.changeGsonToBean(response, SignOutBean.class).getTotal() / 2;
    }

    /**
     * 下面两个方法可以直接重写或覆盖
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    ;

    protected String getParameter() {
        // Null means getOrPostRequest receives no body parameters; everything is in the URL.
        return null;
    }

    ;

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only department events of type "2" are handled: the label is updated if it is bound, the
        // id is stored and the list reloads from page 1.
        if (deptEvb.getType().equals("2")) {
            if (dept_tv != null) {
                dept_tv.setText(deptEvb.getDeptName());
            }
            deptId = deptEvb.getDeptId();
            onRefreshData();
        }
    }

    /**
     * Binds each SignOut record to a row showing its name, time, avatar, status label, sign-in
     * place, remark and attachments.
     */
    public class WorkListAdapter extends BaseQuickAdapter<SignOut, AutoBaseViewHolder> {

        public WorkListAdapter() {
            super(R.layout.item_bigdata_late);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final SignOut item) {
            ImageView head_iv = helper.getView(R.id.head_iv);
            helper.setText(R.id.naem_tv, item.getEmplName());
            helper.setText(R.id.time_tv, item.getCreateTime());

            // Loads the avatar as a circle, with head_img_icon as both placeholder and error
            // image.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext,item.getPicturePath(),head_iv,R.mipmap.head_img_icon,R.mipmap.head_img_icon);
            // The label and colour come from the activity's type, not from the record.
            if (type.equals("1")) {
                helper.setText(R.id.state_tv, "迟到");
                helper.setTextColor(R.id.state_tv, getResources().getColor(R.color.list_cell_keyword_green_color));
            } else {
                helper.setText(R.id.state_tv, "早退");
                helper.setTextColor(R.id.state_tv, getResources().getColor(R.color.list_cell_keyword_orange_color));
            }
            // An isWifi of "1" shows the Wi-Fi icon and name; any other value shows the location
            // icon and sign-in address.
            if (item.getIsWifi().equals("1")) {
                helper.setImageResource(R.id.wifioradress_iv, R.mipmap.wifi);
                helper.setText(R.id.wifioradress_tv, item.getWifiName());
            } else {
                helper.setImageResource(R.id.wifioradress_iv, R.mipmap.dingwei);
                helper.setText(R.id.wifioradress_tv, item.getSignInAddr());
            }

            // The remark row is hidden when the instruction is empty.
            if (item.getInstruction().equals("")) {
                helper.setGone(R.id.remark_ll, false);
            } else {
                helper.setGone(R.id.remark_ll, true);
                helper.setText(R.id.remark_tv, item.getInstruction());
            }
            RecyclerView item_list_recycler = helper.getView(R.id.item_list_recycler);

            // Attachments are shown in a 3-column grid; a new AttachListAdapter is made on each
            // bind and stored in attachListAdapter, replacing the previous one.
            if (item.getFileList().size() != 0) {
                GridLayoutManager gridLayoutManager;
                gridLayoutManager = new GridLayoutManager(BigDatalateList.this, 3);
                item_list_recycler.setLayoutManager(gridLayoutManager);

                attachListAdapter = new AttachListAdapter();
                attachListAdapter.setNewData(item.getFileList());
                item_list_recycler.setAdapter(attachListAdapter);
                //点击附件图片打开图片浏览
                attachListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        Intent intent = new Intent(BigDatalateList.this, ImageBrowseActivity.class);
                        intent.putExtra("position", i);
                        // Passes the whole file list as JSON plus the tapped index, so the browser
                        // opens at that image.
                        intent.putExtra("imgs", GsonTools.createGsonString(item.getFileList()));
                        startActivity(intent);
                    }
                });
            } else {
                // Clearing the adapter keeps a recycled row from showing the attachments of the
                // record it showed before.
                item_list_recycler.setAdapter(null);
            }
        }
    }

    /**
     * Shows one attachment thumbnail per FileMsg in the grid.
     */
    public class AttachListAdapter extends BaseQuickAdapter<FileMsg, AutoBaseViewHolder> {

        public AttachListAdapter() {
            super(R.layout.item_attach_pic);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final FileMsg fileMsg) {
            ImageView photo = helper.getView(R.id.item_attach_iv);
            // Glide loads the file path, showing the error icon while loading and when the load
            // fails.
            Glide.with(BigDatalateList.this)
                    .load(fileMsg.getFilePath())
                    .placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                    .error(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                    .into(photo);
        }
    }

}
