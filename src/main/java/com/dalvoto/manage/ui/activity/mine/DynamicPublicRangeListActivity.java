/*
 * Shows a paged list of where a message was published, chosen by the messageID and publishType
 * extras, and lays out each row by publishType. initView wires the adapter and listeners.
 * onRefreshData and onLoadMoreRequested build a URL from token, messageID, publishType and mPage
 * and send it through netHelper as request 1 or 2. The base class answers through onResponse,
 * onError and onAfter with the same id, which decides between replacing and appending rows. mPage
 * is the shared cursor: refresh resets it to 1, and a non-empty page advances it.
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
 * @Description 公开范围
 */
public class DynamicPublicRangeListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener
        , View.OnClickListener {

    LinearLayout left_bar_ll;
    TextView title_tv;
    TextView bar_right_tv;


    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to ask for. getUrl reads it when each request is built.
     */
    protected int mPage = 1;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    private List<DynamicClickPraiseListBean.DataBean> dynamicClickPraiseListBean;
    protected BaseQuickAdapter mAdapter;

    private int totalPage;

    /**
     * token comes from SPUtils once, when the object is created. messageID and publishType are set
     * from the intent in initView.
     */
    private String messageID = "", publishType = "", token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_public_range_list;
    }

    @Override
    protected void initView() {
        // Must run before any view field is used, since those fields stay null until binding fills
        // them.
        ButterKnife.bind(this);
        title_tv.setText("公开范围查询");
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // The intent must carry extras; otherwise getExtras() returns null and this throws.
        // publishType also drives the row switch in convert.
        messageID = intent.getExtras().getString("messageID");
        publishType = intent.getExtras().getString("publishType");

        mAdapter = new DynamicClickPraiseListAdapter(this);
        mAdapter.openLoadAnimation();
        // Giving the adapter mRecyclerView lets it follow scrolling and call onLoadMoreRequested
        // near the end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated with the refresh layout as parent but not attached to it, so its layout params
        // fit that parent while the adapter decides when it shows.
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
        // isRefreshEveryTime returns true, so the first load happens in onResume, which follows
        // initView. A subclass returning false loads once here instead.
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
            // publishType is fixed for the whole activity, so every row takes the same branch. A
            // value other than "2", "3" or "4" sets nothing, and rows keep the layout's defaults.
            // A null publishType throws here, because a switch on a null String throws
            // NullPointerException.
            switch (publishType) {
                case "4":
                    // Type "4" rows hide the avatar, center and bottom blocks and show only the
                    // company name, without a label.
                    helper.setGone(R.id.item_left_img_ll, false)
                            .setText(R.id.item_top_title_tv, item.getCompanyName())
                            .setGone(R.id.item_center_ll, false)
                            .setGone(R.id.item_bottom_ll, false)
                            .setGone(R.id.item_right_insert_iv, false);
                    break;
                case "3":
                    // Type "3" rows hide the avatar and the top row, showing department and
                    // company.
                    helper.setGone(R.id.item_left_img_ll, false)
                            .setGone(R.id.item_top_ll, false)
                            .setText(R.id.item_center_title_tv, "部门:" + item.getDepartName())
                            .setText(R.id.item_bottom_right_tv, "公司:" + item.getCompanyName())
                            .setGone(R.id.item_right_insert_iv, false);
                    break;
                case "2":
                    // Type "2" rows load a circular avatar, with head_img_icon as placeholder and
                    // error image, then show name, department and company.
                    GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), item_left_img_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
                    helper.setText(R.id.item_top_title_tv, "姓名:" + item.getEmployeeName())
                            .setText(R.id.item_center_title_tv, "部门:" + item.getDepartName())
                            .setText(R.id.item_bottom_right_tv, "公司:" + item.getCompanyName())
                            .setGone(R.id.item_right_insert_iv, false);
                    break;
            }


        }
    }

    /**
     * Empty hook that runs for each row tap, for a subclass to override.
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
        // id matches the request id given to getOrPostRequest: 1 is refresh, 2 is load more.
        switch (id) {
            case 1://初始化
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> serverDataList = parseList(response.getData());
                    this.dynamicClickPraiseListBean = (List<DynamicClickPraiseListBean.DataBean>) serverDataList;
                    // A non-empty first page replaces the rows and moves mPage from 1 to 2. A null
                    // or empty list installs an empty list, so the empty view shows.
                    if (serverDataList != null && serverDataList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(this.dynamicClickPraiseListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity through ActivityCollector, starts the login
                    // screen and finishes this one.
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
                    // Example: with mPage 2 after a refresh, this reply is page 2. Rows are
                    // appended and mPage becomes 3. An empty page calls loadMoreEnd, and only the
                    // next refresh turns loading back on, through onAfter(1).
                    if (serverDataList != null && serverDataList.size() > 0) {
                        mAdapter.addData(serverDataList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Puts the footer into its failed state rather than leaving it spinning.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(DynamicPublicRangeListActivity.this, LoginActivity.class));
                        finish();
                    }

                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more has a footer to reset.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a refresh spinner left running when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Releases the lock taken when each request began: refresh disables load-more, and
        // load-more disables pull-to-refresh. Keeping them apart stops both from moving mPage at
        // once.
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
        // mPage is reset first so getUrl requests page 1. If checkUrl rejects it, nothing is sent
        // and the spinner never starts.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Values are joined unchanged. For example, messageID 5, publishType "3" and mPage 1 give
        // "?token=<token>&messageID=5&publishType=3&page=1" after the base address.
        return HttpManager.getCCChatPublishRange + "?token=" + token + "&messageID=" + messageID + "&publishType=" + publishType + "&page=" + mPage;
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the footer failed immediately, with no request sent.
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
        // Turns the data string into DynamicClickPraiseListBean and returns its data list, which
        // onResponse casts to DataBean rows.
        return GsonTools.changeGsonToBean(response, DynamicClickPraiseListBean.class).getData();
    }

    protected String getParameter() {
        // No body parameters; all inputs go in the query string from getUrl.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Since isRefreshEveryTime returns true, each return to the screen reloads page 1 and
        // replaces the rows.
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
        // Removes this activity from the default EventBus on destruction.
        EventBus.getDefault().unregister(this);
    }

}
