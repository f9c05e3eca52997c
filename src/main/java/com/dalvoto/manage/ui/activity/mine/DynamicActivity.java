/*
 * Shows a paged list of posts whose source, title and publish button depend on the "pageState"
 * extra, and lets the user collect, like, forward, delete and comment on posts. Every server call
 * goes through netHelper with a request code: 1 loads the first page, 2 loads the next page, 3
 * toggles collect or like, 4 forwards and 5 deletes. onResponse, onError and onAfter dispatch on
 * the same codes. mPage, mPosition and resultType carry state between a request and its response.
 * Any response with code 103 ends the session: it calls ActivityCollector.onDestroyAll, opens
 * LoginActivity and finishes.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.mine.DynamicListBean;
import com.dalvoto.manage.model.bean.mine.NineGridTestModel;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.mine.CirclesdetailsimgAdapter;
import com.dalvoto.manage.ui.adapter.mine.ImageAdapter;
import com.dalvoto.manage.ui.adapter.mine.NineGridTestAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LogUtil;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 动态
 */
public class DynamicActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, RefreshDataCallBack {

    /**
     * Read once when the activity object is created and appended as a query parameter by every URL
     * builder below.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Package-visible and without modifiers so that the generated ViewBinder can assign these six
     * view fields directly during ButterKnife.bind.
     */
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout right_bar_ll;
    TextView bar_right_tv;
    private Dialog mLoadingDialog;
    /**
     * Declared as the raw BaseQuickAdapter type; initView assigns it a DynamicListAdapter.
     */
    private BaseQuickAdapter mAdapter, attachListAdapter;


    /**
     * Replaced by each first-page response. refreshData, removeData and the code 3 branch index it
     * with adapter positions.
     */
    private List<DynamicListBean.DataBean> dynamicListBean;
    private List<NineGridTestModel> mList = new ArrayList<>();
    private NineGridTestAdapter nineGridTestAdapter;
    private TextView tvEmpty;
    private ImageView ivEmpty;


    /**
     * Created with new only so that initView can pass this activity to setRefreshDataCallBack; the
     * callbacks arrive in refreshData.
     */
    private DynamicTextActivity dynamicTextActivity;
    private UsualDialogger dialog2 = null;

    private ListView mListView;
    /**
     * Next page number to request, read by getUrl. onRefreshData resets it to 1, and each
     * non-empty page adds one: a refresh that returns items leaves 2, and a successful load-more
     * then leaves 3.
     */
    private int mPage = 1;
    private DynamicallyAddActivity dynamicallyAddActivity;
    /**
     * Row of the last child click. Code 3 and code 5 responses act on whatever row this holds when
     * they arrive.
     */
    private int mPosition = 0;
    /**
     * 0 for collect and 1 for like; it selects the branch a code 3 response takes. It stays -1
     * until the first toggle.
     */
    private int resultType = -1;

    private View mView;
    private ImageAdapter mImageAdapter;

    /**
     * A string from "0" to "7" that selects the title, whether "发布" (publish) is shown, and the
     * list endpoint in getUrl.
     */
    private String pageState;
    /**
     * One expand flag shared by every row's "全文"/"收起" toggle: 0 means the next tap expands, 1
     * means it collapses.
     */
    private int STATE = 0;
    /**
     * Posts longer than this many lines are clipped and get the expand toggle.
     */
    private final int MAX_LINE_COUNT = 3;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The starting intent must carry extras with a non-null "pageState" string, because equals
        // is called on it directly here and below.
        pageState = getIntent().getExtras().getString("pageState");
        // "0" and "4" both give the general feed title. "1" to "3" and "5" to "7" name the user's
        // collections, posts, likes, @-mentions, forwards and comments. Any other value leaves the
        // title empty.
        title_tv.setText(pageState.equals("0") ? "动态" : pageState.equals("1") ? "我的收藏"
                : pageState.equals("2") ? "我的动态" : pageState.equals("3") ? "我的点赞" :
                        pageState.equals("4") ? "动态" : pageState.equals("5") ? "@我的动态" : pageState.equals("6") ?
                                "我的转发" : pageState.equals("7") ? "我的评论" : "");

        left_bar_ll.setOnClickListener(this);

        // Only the feed states "0" and "4" and "my posts" ("2") get the publish action. Other
        // states leave right_bar_ll as the layout defines it.
        if (pageState.equals("0") || pageState.equals("2") || pageState.equals("4")) {
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            bar_right_tv.setVisibility(View.VISIBLE);
            bar_right_tv.setText("发布");
        }
        dynamicTextActivity = new DynamicTextActivity();
        dynamicTextActivity.setRefreshDataCallBack(this);
        dynamicallyAddActivity = new DynamicallyAddActivity();
        dynamicallyAddActivity.setRefreshDataCallBack(this);
        mAdapter = new DynamicListAdapter(this);
        mAdapter.openLoadAnimation();
        // Ties load-more to onLoadMoreRequested on this RecyclerView.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Passing the refresh layout with attach=false gives the empty view its layout params
        // without adding it. The adapter shows it whenever its data is empty.
        emptyView = this.getLayoutInflater()
                .inflate(R.layout.view_empty, mSwipeRefreshLayout, false);

        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets how near the end of the list a row bind must be before onLoadMoreRequested fires.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh always restarts from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // onItemChildClick only receives views that convert registered with addOnClickListener.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                DynamicActivity.this.onItemClickListener(adapter, view, position);

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The bean is taken from the adapter's data at the clicked position, and each case
                // below works on it.
                DynamicListBean.DataBean bean = (DynamicListBean.DataBean) adapter.getData().get(position);
                // Recorded before any request, so that the code 3 or 5 response can find the row
                // again.
                mPosition = position;
                switch (view.getId()) {
                    case R.id.delete_tv:
                        // The row is removed only when the code 5 response reports 200.
                        netHelper.getOrPostRequest(5, deleteCCChat(bean.getMessageID(), bean.getMsgType()), getParameter(), null);
                        break;
                    case R.id.collect_ll://收藏
                        resultType = 0;
                        // The flag is flipped before the request is sent. The code 3 response then
                        // redraws the row from the new value: "1" becomes 0 (the delete endpoint)
                        // and anything else becomes 1 (the save endpoint).
                        if (bean.getIsCollect().equals("1")) {
                            bean.setIsCollect("0");
                            netHelper.getOrPostRequest(3, saveAndDeleteEnshrineCCChat(bean.getMessageID(), 0, bean.getPublishEmplID()), getParameter(), null);
                        } else {
                            bean.setIsCollect("1");
                            netHelper.getOrPostRequest(3, saveAndDeleteEnshrineCCChat(bean.getMessageID(), 1, bean.getPublishEmplID()), getParameter(), null);
                        }
                        break;
                    case R.id.like_ll://点赞
                        resultType = 1;
                        if (bean.getIsPraise().equals("1")) {//取消
                            bean.setIsPraise("0");
                            // The message id is passed as both messageID and fkID, with likeType
                            // "0".
                            netHelper.getOrPostRequest(3, saveAndDeleteClickPraise(bean.getMessageID(), bean.getMessageID(), 0, "0"), getParameter(), null);
                        } else {//点赞
                            bean.setIsPraise("1");
                            netHelper.getOrPostRequest(3, saveAndDeleteClickPraise(bean.getMessageID(), bean.getMessageID(), 1, "0"), getParameter(), null);
                        }
                        break;
                    case R.id.forward_ll://转发
                        // Forwarding is refused for a msgType "1" post that is a source message,
                        // and for a deleted post the user does not own.
                        if ((bean.getMsgType().equals("1") && bean.getIsSourceMessage().equals("1")) ||
                                (bean.getIsOwn().equals("0") && bean.getIsDelete().equals("1"))) {//已删划动态
                            UIUtils.showToast("已删除动态不能转发");
                            return;
                        }else {
                            dialog2 = UsualDialogger.Builder(DynamicActivity.this)
                                    .setTitle("提示")
                                    .setMessage("你确定要转发此条动态吗?")
                                    .setOnConfirmClickListener("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The forward request (code 4) is sent only from the
                                            // confirm button; the cancel listener does nothing
                                            // itself.
                                            netHelper.getOrPostRequest(4, saveRetransmissionCCChat
                                                    (bean.getMessageID()), getParameter(), null);
                                        }
                                    })
                                    .setOnCancelClickListener("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    })
                                    .build();
                            dialog2.shown();
                        }
                        break;
                    case R.id.comment_ll://评论
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getMessageID());
                        bundle.putInt("position", position);
                        // isDelete is 1 when the post is a source message or is marked deleted,
                        // and 0 otherwise. The row position travels with the id.
                        if (bean.getIsSourceMessage().equals("1") || bean.getIsDelete().equals("1")) {//已删划动态
                            bundle.putInt("isDelete", 1);
                        }else {
                            bundle.putInt("isDelete", 0);
                        }
                        startActivity(DynamicTextActivity.class, bundle);
                        break;
                    case R.id.state_tv:
                        // The visibility list opens only for publish types other than "0" and "1".
                        // convert registers this click under the same condition.
                        if (!bean.getPublishType().equals("0") && !bean.getPublishType().equals("1")) {
                            bundle = new Bundle();
                            bundle.putString("messageID", bean.getMessageID());
                            bundle.putString("publishType", bean.getPublishType());
                            startActivity(DynamicPublicRangeListActivity.class, bundle);
                        }
                        break;
                }
            }
        });
        // Unless a subclass refreshes on every resume, the first page loads once here. Otherwise
        // onResume loads it.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.right_bar_ll://发布
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                startActivity(DynamicallyAddActivity.class, bundle);
                break;
        }
    }

    /**
     * Entry point of RefreshDataCallBack. Type 0 removes the row, 1 and 2 store isLike as the new
     * collect or like flag and redraw the row with that value as payload, and 3 reloads from page
     * 1. position indexes dynamicListBean.
     */
    @Override
    public void refreshData(int type, int position, String isLike) {
        switch (type) {
            case 0://删除
                removeData(position);
                break;
            case 1://收藏
                dynamicListBean.get(position).setIsCollect(isLike);
                mAdapter.notifyItemChanged(position, dynamicListBean.get(position).getIsCollect());
                break;
            case 2://点赞
                dynamicListBean.get(position).setIsPraise(isLike);
                mAdapter.notifyItemChanged(position, dynamicListBean.get(position).getIsPraise());
                break;
            case 3://发布新增数据
                onRefreshData();
                // Scrolls to the top so that the newly loaded first page is in view.
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse mBaseResponse, int requestCode) {
        switch (requestCode) {
            case 1:
                if (mBaseResponse.getCode() == 200) {
                    String data = mBaseResponse.getData();
                    // dynamicListBean is replaced even when the page is empty or null, so later
                    // index lookups see only this page.
                    List list = parseList(mBaseResponse.getData());
                    dynamicListBean = list;
                    if (list != null && list.size() > 0) {
                        // The page counter advances only when the page has items. An empty first
                        // page leaves mPage at 1 and shows the empty view through a fresh empty
                        // list.
                        mPage += 1;
                        mAdapter.setNewData(dynamicListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<DynamicListBean.DataBean>());
                    }
                } else {
                    // Non-200 responses go through isNotTwohundred first. Code 103 then also sends
                    // the user back to login.
                    isNotTwohundred(mBaseResponse);
                    if (mBaseResponse.getCode() == 103) {//token过期
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (mBaseResponse.getCode() == 200) {
                    List<?> list = parseList(mBaseResponse.getData());
                    if (list != null && list.size() > 0) {
                        // Appends the page and lets the adapter ask again. An empty page calls
                        // loadMoreEnd, which stops further load-more, and mPage stays where it
                        // was: if page 3 comes back empty, mPage remains 3.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage += 1;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(mBaseResponse);
                    // Marks the load-more as failed so that the footer leaves the loading state.
                    mAdapter.loadMoreFail();
                    if (mBaseResponse.getCode() == 103) {//token过期
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3://收藏、点赞
                if (mBaseResponse.getCode() == 200) {
                    switch (resultType) {
                        case 0://收藏
                            // In the collections view ("1"), a row whose isDelete is "1" is
                            // dropped once the toggle succeeds. Every other row is redrawn with
                            // its collect flag as payload.
                            if (pageState.equals("1") && dynamicListBean.get(mPosition).getIsDelete().equals("1")) {
                                dynamicListBean.remove(mPosition);
                                mRecyclerView.requestLayout();

                                // Removal is announced first and then followed by a full data-set
                                // refresh, so that the rows after it rebind with their new
                                // positions.
                                mAdapter.notifyItemRemoved(mPosition);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.notifyItemChanged(mPosition, dynamicListBean.get(mPosition).getIsCollect());
                            }
                            break;
                        case 1://点赞
                            // The like flag was already flipped in onItemChildClick, so this only
                            // redraws the row.
                            mAdapter.notifyItemChanged(mPosition, dynamicListBean.get(mPosition).getIsPraise());
                            break;
                    }
                } else {
                    if (mBaseResponse.getCode() == 103) {//token过期
                        UIUtils.showToast(mBaseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(mBaseResponse.getDes());
                    }
                }
                break;
            case 4://转发
                if (mBaseResponse.getCode() == 200) {
                    UIUtils.showToast(mBaseResponse.getDes());
                    // A successful forward reloads the list from page 1 and scrolls to the top.
                    onRefreshData();
                    mRecyclerView.smoothScrollToPosition(0);
                } else {
                    if (mBaseResponse.getCode() == 103) {//token过期
                        UIUtils.showToast(mBaseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(mBaseResponse.getDes());
                    }
                }
                break;
            case 5://删除动态
                if (mBaseResponse.getCode() == 200) {
                    // Removes the row recorded in mPosition when the click happened.
                    removeData(mPosition);
                } else {
                    if (mBaseResponse.getCode() == 103) {//token过期
                        UIUtils.showToast(mBaseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(mBaseResponse.getDes());
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int requestCode) {
        super.onError(call, e, requestCode);
        switch (requestCode) {
            case 2://上拉加载更多
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int requestCode) {
        super.onAfter(requestCode);
        switch (requestCode) {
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
     * Hook for subclasses. Returning true moves the first load from initView to every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }


    @Override
    public void onRefreshData() {
        // Reset before getUrl so that the URL asks for page 1.
        mPage = 1;
        // When netHelper.checkUrl rejects the URL, nothing is sent and neither the spinner nor
        // load-more is touched.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Builds the list URL from pageState and mPage. With pageState "2" and mPage 1, it gives
     * getMyCCChat followed by "?token=" + token + "&page=1". An unknown pageState leaves only the
     * query string.
     */
    protected String getUrl() {
        String url = "";
        switch (pageState) {
            case "0":
                url = HttpManager.getCCChat;
                break;
            case "1":
                url = HttpManager.getMyEnshrineCCChat;
                break;
            case "2":
                url = HttpManager.getMyCCChat;
                break;
            case "3":
                url = HttpManager.getMyClickPraise;
                break;
            case "4":
                url = HttpManager.getCCChat;
                break;
            case "5":
                url = HttpManager.getAtICCChat;
                break;
            case "6":
                url = HttpManager.getMyRetransmissionCCChat;
                break;
            case "7":
                url = HttpManager.getMyComments;
                break;
        }
        return url + "?token=" + token + "&page=" + mPage + "";
    }

    /**
     * No body parameters are sent with any request here; everything is carried in the query
     * string.
     */
    protected String getParameter() {
        return null;
    }

    //收藏接口  0取消收藏  1收藏
    protected String saveAndDeleteEnshrineCCChat(String messageID, int state, String bCollectEmplID) {
        switch (state) {
            case 0:
                return HttpManager.deleteEnshrineCCChat + "?token=" + token + "&messageID=" + messageID +
                        "&bCollectEmplID=" + bCollectEmplID + "";
            case 1:
                return HttpManager.saveEnshrineCCChat + "?token=" + token + "&messageID=" + messageID +
                        "&bCollectEmplID=" + bCollectEmplID + "";
            default:
                return "";
        }
    }

    //点赞接口  0取消点赞  1点赞
    protected String saveAndDeleteClickPraise(String messageID, String fkID, int state, String likeType) {
        // Unlike the save form, the delete form sends fkID and likeType but no messageID. Any
        // other state returns an empty string.
        switch (state) {
            case 0:
                return HttpManager.deleteClickPraise + "?token=" + token + "&fkID=" + fkID + "&likeType=" + likeType + "";
            case 1:
                return HttpManager.saveClickPraise + "?token=" + token + "&messageID=" + messageID + "&fkID=" + fkID + "&likeType=" + likeType + "";
            default:
                return "";
        }
    }

    //转发接口
    protected String saveRetransmissionCCChat(String id) {
        return HttpManager.saveRetransmissionCCChat + "?token=" + token + "&id=" + id + "";
    }

    //删除接口
    protected String deleteCCChat(String id, String msgType) {
        return HttpManager.deleteCCChat + "?token=" + token + "&id=" + id + "&msgType=" + msgType + "";
    }


    /**
     * position must be a valid index into dynamicListBean. Callers pass mPosition or a position
     * received in refreshData.
     */
    public void removeData(int position) {
        dynamicListBean.remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreRequested() {
        // When the URL is rejected, loadMoreFail is called so that the footer does not stay in the
        // loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter handles code 2, so a refresh cannot reset mPage
        // in the middle of a page load.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Parses the response data with Gson into DynamicListBean and returns its data list. Both the
     * first-page and the load-more responses use it.
     */
    protected List<?> parseList(String statusList) {
        DynamicListBean bean = GsonTools.changeGsonToBean(statusList, DynamicListBean.class);
        return bean.getData();
    }

    /**
     * Empty hook for taps on a whole row; subclasses may override it.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only subclasses that return true from isRefreshEveryTime reload here.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //动态列表Adapter
    public class DynamicListAdapter extends BaseQuickAdapter<DynamicListBean.DataBean, AutoBaseViewHolder> {
        /**
         * Context used for the avatar load through GlideUtils.
         */
        private Context mContext;

        public DynamicListAdapter(Context context) {
            super(R.layout.item_dynamic_list);
            this.mContext = context;
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, DynamicListBean.DataBean item) {
            LayoutInflater inflater = getLayoutInflater();//调用Activity的getLayoutInflater()
            mView = inflater.inflate(R.layout.item_dynamic_list, null);

            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), (ImageView) helper.getView(R.id.head_iv), R.mipmap.head_img_icon, R.mipmap.head_img_icon);

            final TextView tvContent = (TextView) helper.getView(R.id.mgeContent_tv);
            final TextView tvStatus = (TextView) helper.getView(R.id.tv_content_status);
            // A source message or a deleted post shows "原动态已被删除!" (the original post was deleted)
            // instead of its content.
            if (item.getIsSourceMessage().equals("1") || item.getIsDelete().equals("1")) {//已删划动态
                tvContent.setText("原动态已被删除!");
            }else {
                tvContent.setText("");
                tvContent.append(UIUtils.setTextView(DynamicActivity.this, item.getMessageContent(), tvContent));
            }

            // The line count is only known after layout, so a one-shot pre-draw listener removes
            // itself and then checks it. Five lines get clipped to three and show "全文" (full
            // text); two lines hide the status view.
            tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    tvContent.getViewTreeObserver().removeOnPreDrawListener(this);

                    int lineCount = tvContent.getLineCount();
                    if (tvContent.getLineCount() > MAX_LINE_COUNT) {
                        tvContent.setMaxLines(MAX_LINE_COUNT);

                        helper.setGone(R.id.tv_content_status, true).setText(R.id.tv_content_status, "全文");
                    } else {
                        helper.setGone(R.id.tv_content_status, false);
                    }
                    return true;
                }
            });

            // Publish type "1" is labelled only-me, "2" partial, "3" department only and "4"
            // company only. "0" and any unknown value are labelled public.
            helper.setText(R.id.name_tv, item.getPublishEmplName())
                    .setText(R.id.date_tv, item.getPublishTime())
                    .setGone(R.id.delete_tv, item.getIsOwn().equals("0"))
                    .setText(R.id.state_tv, item.getPublishType().equals("0") ? "公开" : item.getPublishType().equals("1") ?
                            "仅个人" : item.getPublishType().equals("2") ? "仅部分" : item.getPublishType().equals("3") ?
                                    "仅部门" : item.getPublishType().equals("4") ? "仅公司" : "公开");
            if (item.getIsCollect().equals("1")) {
                helper.setImageResource(R.id.img_collect, R.mipmap.iscollection);
            } else {
                helper.setImageResource(R.id.img_collect, R.mipmap.collection);
            }
            if (item.getIsPraise().equals("1")) {
                helper.setImageResource(R.id.img_like, R.mipmap.islike);
            } else {
                helper.setImageResource(R.id.img_like, R.mipmap.like);
            }
            final RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.item_list_recycler);
            // Attachments are shown in a three-column grid, and each bind creates a new
            // CirclesdetailsimgAdapter. Without attachments the grid is hidden.
            if (item.getAttachment().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setNestedScrollingEnabled(false);//设置滑动流畅度   及RecyclerView嵌套问题
                recyclerView.setFocusableInTouchMode(false);
                // Each row's grid gets a view cache as large as the row's layout position; row 5
                // keeps 5.
                recyclerView.setItemViewCacheSize(helper.getLayoutPosition());
                if (item.getAttachment().size() != 0) {
                    recyclerView.setLayoutManager(new GridLayoutManager(DynamicActivity.this, 3));
                    CirclesdetailsimgAdapter adapter = new CirclesdetailsimgAdapter(DynamicActivity.this, item.getAttachment());
                    recyclerView.setAdapter(adapter);
                }
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            // Same condition that onItemChildClick checks before opening the visibility list.
            if (!item.getPublishType().equals("0") && !item.getPublishType().equals("1")) {
                helper.addOnClickListener(R.id.state_tv);
            }
            helper.addOnClickListener(R.id.delete_tv)
                    .addOnClickListener(R.id.collect_ll)
                    .addOnClickListener(R.id.forward_ll)
                    .addOnClickListener(R.id.comment_ll)
                    .addOnClickListener(R.id.like_ll);

            tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch follows the activity-wide STATE, not this row. From 0, a tap
                    // removes the line limit and shows "收起" (collapse). From 1, it restores three
                    // lines and rebinds the row.
                    if (STATE == 0) {

                        STATE = 1;

                        LogUtil.d("0000", "0");

                        tvStatus.setText("收起");
                        tvContent.setMaxLines(Integer.MAX_VALUE);
                    } else if (STATE == 1) {

                        STATE =0;

                        LogUtil.d("0000", "1");
                        tvStatus.setText("全文");
                        tvContent.setMaxLines(MAX_LINE_COUNT);
                        // The rebind reruns convert, including the pre-draw line check.
                        mAdapter.notifyItemChanged(helper.getLayoutPosition());
                    }
                }
            });

        }
    }

    public class AttachListAdapter extends BaseQuickAdapter<DynamicListBean.DataBean, AutoBaseViewHolder> {


        private List<String> mData;

        public AttachListAdapter() {
            super(R.layout.item_attach_pic);

        }

        @Override
        protected void convert(AutoBaseViewHolder helper, DynamicListBean.DataBean item) {

            if (item.getAttachment().size() > 0) {
                for (int i = 0; i < item.getAttachment().size(); i++) {
                    // Loads each attachment path with Glide into the row's item_attach_iv, using
                    // the image picker's error icon as both the placeholder and the error image.
                    Glide.with(DynamicActivity.this)
                            .load((String) item.getAttachment().get(i))
                            .placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                            .error(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                            .into((ImageView) helper.getView(R.id.item_attach_iv));
                }
            }

        }
    }

}
