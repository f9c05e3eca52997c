/*
 * Shows a paged list of the people who praised one item, chosen by the id extra. initView wires
 * the adapter and listeners. onRefreshData and onLoadMoreRequested then build a URL from token, id
 * and mPage and send it through netHelper with request id 1 or 2. The base class reports back
 * through onResponse, onError and onAfter with that same id, which decides whether rows are
 * replaced or appended. mPage is the shared page cursor: refresh resets it to 1, and it moves
 * forward only when a page comes back non-empty.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.mine.DynamicClickPraiseListBean;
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

/**
 * @Description 点赞人列表
 */
public class DynamicClickPraiseListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener
        , View.OnClickListener {

    LinearLayout left_bar_ll;
    TextView title_tv;
    TextView bar_right_tv;


    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to request. getUrl reads it at the moment each request is built.
     */
    protected int mPage = 1;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    private List<DynamicClickPraiseListBean.DataBean> dynamicClickPraiseListBean;
    protected BaseQuickAdapter mAdapter;

    private int totalPage;

    /**
     * token is read from SPUtils once, when the activity object is created. id stays empty until
     * initView copies it from the intent.
     */
    private String id = "", token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_click_praise_list;
    }

    @Override
    protected void initView() {
        // This must run before any view field is touched, because those fields are null until
        // binding fills them.
        ButterKnife.bind(this);
        title_tv.setText("点赞人查询");
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // The launching intent must carry extras with an id string. Without extras, getExtras()
        // returns null and this line throws.
        id = intent.getExtras().getString("id");

        mAdapter = new DynamicClickPraiseListAdapter(this);
        mAdapter.openLoadAnimation();
        // Passing mRecyclerView lets the adapter follow scrolling and call onLoadMoreRequested
        // near the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The view is inflated against the refresh layout with attachToRoot false. Its layout
        // params come from that parent, but the adapter shows it only when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so the first load actually comes from onResume,
        // which runs after initView. A subclass that returns false loads once here and not on
        // every resume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    public class DynamicClickPraiseListAdapter extends BaseQuickAdapter<DynamicClickPraiseListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public DynamicClickPraiseListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, DynamicClickPraiseListBean.DataBean item) {
            ImageView item_left_img_iv = helper.getView(R.id.item_left_img_iv);
            // Draws the avatar as a circle. head_img_icon serves as both the placeholder and the
            // error image.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), item_left_img_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            // Each row shows name, department and company with their labels, plus the like time in
            // the list_bottom color.
            helper.setText(R.id.item_top_title_tv, "姓名:" + item.getEmployeeName())
                    .setGone(R.id.item_top_bottom_ll, true)
                    .setText(R.id.item_top_title_tv_right, "部门:" + item.getDepartName())
                    .setGone(R.id.item_center_title_tv, false)
                    .setText(R.id.item_center_title_tv_data, "公司:" + item.getCompanyName())
                    .setText(R.id.item_bottom_right_tv, item.getLikeTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))
                    .setGone(R.id.item_right_insert_iv, false);

        }
    }

    /**
     * Empty hook that runs for each row tap; a subclass overrides it to react.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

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
    protected void onResponse(BaseResponse response, int id) {
        // id is the request id that was passed to getOrPostRequest: 1 for refresh, 2 for load
        // more.
        switch (id) {
            case 1://初始化
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> serverDataList = parseList(response.getData());
                    this.dynamicClickPraiseListBean = (List<DynamicClickPraiseListBean.DataBean>) serverDataList;
                    // A non-empty first page replaces the rows and moves mPage from 1 to 2. A null
                    // or empty list installs a new empty list instead, so the empty view appears.
                    if (serverDataList != null && serverDataList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(this.dynamicClickPraiseListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session. Every activity is closed through
                    // ActivityCollector, the login screen is started, and this screen finishes.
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
                    List<?> serverDataList = parseList(response.getData());
                    // Example: after a refresh mPage is 2, so this reply holds page 2. If it has
                    // rows, they are appended and mPage becomes 3. An empty page calls
                    // loadMoreEnd, and loading is switched back on only by the next refresh in
                    // onAfter(1).
                    if (serverDataList != null && serverDataList.size() > 0) {
                        mAdapter.addData(serverDataList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer is set to its failed state, so it does not keep spinning after a
                    // rejected page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(DynamicClickPraiseListActivity.this, LoginActivity.class));
                        finish();
                    }

                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more needs its footer reset here.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a pull-to-refresh spinner that is still running when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the lock set when each request started: a refresh turns load-more off, and a
        // load-more turns pull-to-refresh off. This keeps the two request kinds from changing
        // mPage at the same time.
        switch (id) {
            case 1://初始化
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2://加载更多
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefreshData() {
        // mPage is reset before checkUrl, so getUrl asks for page 1. If checkUrl rejects the URL,
        // nothing is sent, no spinner starts and load-more is left as it was.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Values are joined into the query string as they are. For example, id 7 and mPage 2 give
        // "?token=<token>&id=7&page=2" after the base address.
        return HttpManager.getClickPraiseList + "?token=" + token + "&id=" + id + "&page=" + mPage;
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // A rejected URL shows the failed footer at once, with no request sent.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * 解析数据
     */
    protected List<?> parseList(String response) {
        // Deserializes the data string into DynamicClickPraiseListBean and returns its data list.
        // onResponse casts that list to DataBean rows.
        return GsonTools.changeGsonToBean(response, DynamicClickPraiseListBean.class).getData();
    }

    protected String getParameter() {
        // No body parameters are sent; every input travels in the query string built by getUrl.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because isRefreshEveryTime returns true, every return to this screen reloads from page 1
        // and replaces the rows.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the default EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
