/*
 * Shows a paged feed of colleague posts in a RecyclerView with pull-to-refresh and load-more, and
 * turns taps on each row's buttons into collect, like, forward, delete, comment and visibility
 * actions. Every network call goes through netHelper.getOrPostRequest with an integer id (1
 * refresh, 2 next page, 3 collect or like toggle, 4 forward, 5 delete), and onResponse, onError
 * and onAfter branch on that same id. The fields mPage, mPosition, resultType and dynamicListBean
 * are shared between a tap and its later reply. pageState picks the list endpoint in getUrl; the
 * code shown never changes it from "0". Other screens report changes back through refreshData,
 * which patches single rows.
 */
package com.dalvoto.manage.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.mine.DynamicListBean;
import com.dalvoto.manage.model.bean.mine.NineGridTestModel;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.mine.DynamicPublicRangeListActivity;
import com.dalvoto.manage.ui.activity.mine.DynamicTextActivity;
import com.dalvoto.manage.ui.activity.mine.DynamicallyAddActivity;
import com.dalvoto.manage.ui.activity.mine.RefreshDataCallBack;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.mine.CirclesdetailsimgAdapter;
import com.dalvoto.manage.ui.adapter.mine.ImageAdapter;
import com.dalvoto.manage.ui.adapter.mine.NineGridTestAdapter;
import com.dalvoto.manage.ui.base.BaseFragment;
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
 * 基础fragment，采用list+Refresh+Recycler
 */
public class ColleagueCircleFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, RefreshDataCallBack {
    private RecyclerView mRecyclerView;
    private AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Built only once, inside the null check in initView; every reply handler assumes it exists.
     */
    protected BaseQuickAdapter mAdapter;
    protected ImageAdapter mImageAdapter;
    private List<NineGridTestModel> mList = new ArrayList<>();
    private View mView;
    private NineGridTestAdapter nineGridTestAdapter;
    protected TextView tvEmpty;
    protected View emptyView;
    protected ImageView ivEmpty;
    /**
     * Holds the most recently built forward-confirmation dialog.
     */
    private UsualDialogger dialog2 = null;
    /**
     * Next page to request, appended by getUrl. onRefreshData resets it to 1 and each non-empty
     * reply adds one, so after a first page arrives the next load-more asks for page=2.
     */
    protected int mPage = 1;
    /**
     * Adapter position of the row whose button was tapped last; the id 3 and id 5 replies act on
     * this row, so a later tap before a reply arrives changes which row they touch.
     */
    protected int mPosition = 0;
    /**
     * Constructed directly and used only to register this fragment as the refresh callback.
     */
    private DynamicTextActivity dynamicTextActivity;
    private DynamicallyAddActivity dynamicallyAddActivity;
    private LinearLayout right_bar_ll;//发表动态新增按钮
    /**
     * Tells the id 3 reply which flag to redraw: 0 collect, 1 like; the initial -1 matches neither
     * branch.
     */
    private int resultType = -1;

    private ListView mListView;
    private Dialog mLoadingDialog;
    private int totalPage;
    /**
     * List from the last successful refresh reply; null until then, and refreshData, removeData
     * and the id 3 reply all index into it by position.
     */
    private List<DynamicListBean.DataBean> dynamicListBean;
    protected BaseQuickAdapter attachListAdapter;
    /**
     * Compared as a string in getUrl and in the id 3 reply; "4" uses the same endpoint as "0".
     */
    private String pageState ="0";//页面状态。0动态列表 1我的收藏 2我的动态 3我的赞 4单位动态 5@我的 6我的转发 7我的评论

    /**
     * Expand state of the "full text" toggle, one value for the whole fragment: 0 means the next
     * tap expands, 1 means it collapses.
     */
    private int STATE = 0;
    /**
     * Posts longer than this many lines are clamped and get the expand label.
     */
    private final int MAX_LINE_COUNT = 3;


    /**
     * Finds the views, registers this fragment as refresh callback, and on first call builds the
     * adapter with empty view, load-more footer, refresh colours and row click routing, then
     * triggers the first load.
     */
    protected void initView() {
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        right_bar_ll =viewHelper.getView(R.id.right_bar_ll);
        right_bar_ll.setOnClickListener(this);
        dynamicTextActivity = new DynamicTextActivity();
        dynamicTextActivity.setRefreshDataCallBack(this);
        dynamicallyAddActivity = new DynamicallyAddActivity();
        dynamicallyAddActivity.setRefreshDataCallBack(this);
        // Setup runs once; a repeated initView call skips it and at most requests the first page
        // again.
        if (mAdapter == null) {
            mAdapter = new DynamicListAdapter(getContext());
            mAdapter.openLoadAnimation();//打开加载动画
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
            // Inflated against the refresh layout only for layout params (attach false); the
            // adapter shows it while the list is empty.
            emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
            tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
            ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
            mAdapter.setEmptyView(emptyView);
            //自定义加载footView
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            //设置触发加载更多的阈值，0表示最后一个item可见，那么就开始加载，数字表示当剩余item可见数时，触发加载
            mAdapter.setAutoLoadMoreSize(1);
            //设置下拉刷新主题颜色
            mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
            // A pull gesture goes through the same path as a programmatic refresh, so it resets
            // mPage to 1.
            mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
            // The layout manager is set before the adapter is attached.
            setRecyclerViewManager();
            mRecyclerView.setAdapter(mAdapter);
            // One touch listener receives both whole-row clicks and clicks on child views
            // registered in convert with addOnClickListener.
            mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Whole-row clicks go to an overridable hook that does nothing here.
                    ColleagueCircleFragment.this.onItemClickListener(adapter, view, position);
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    // The row model is read from the adapter's own data at the tapped position.
                    DynamicListBean.DataBean model = (DynamicListBean.DataBean) adapter.getData().get(position);
                    // Saved so the asynchronous reply can find the row again.
                    mPosition = position;
                    switch (view.getId()) {
                        //删除按钮
                        case R.id.delete_tv:
                            //调接口
                            netHelper.getOrPostRequest(5, deleteCCChat(model.getMessageID(), model.getMsgType()), getParameter(), null);
                            break;
                        //收藏按钮
                        case R.id.collect_ll:
                            // Set before the request so the id 3 reply redraws the collect icon
                            // rather than the like icon.
                            resultType = 0;
                            //判断是否已经收藏
                            if (model.getIsCollect().equals("1")) {
                                //更新收藏状态
                                model.setIsCollect("0");
                                //调取消收藏接口
                                netHelper.getOrPostRequest(3, saveAndDeleteEnshrineCCChat(model.getMessageID(), 0, model.getPublishEmplID()), getParameter(), null);
                            } else {
                                //更新收藏状态
                                model.setIsCollect("1");
                                //调收藏接口，更新界面
                                netHelper.getOrPostRequest(3, saveAndDeleteEnshrineCCChat(model.getMessageID(),1, model.getPublishEmplID()), getParameter(), null);
                            }
                            break;
                        //转发按钮
                        case R.id.forward_ll:
                            // && binds tighter than ||, so forwarding is refused when msgType and
                            // isSourceMessage are both "1", or when isOwn is "0" and isDelete is
                            // "1"; for example msgType "2", isOwn "0", isDelete "1" is refused.
                            if (model.getMsgType().equals("1") && model.getIsSourceMessage().equals("1")
                                    ||model.getIsOwn().equals("0") && model.getIsDelete().equals("1")) {
                                UIUtils.showToast("已删除动态不能转发");
                            } else {
                                // Request id 4 is sent only from the confirm button; cancel just
                                // closes the dialog.
                                dialog2 = UsualDialogger.Builder(getContext())
                                        .setTitle("提示")
                                        .setMessage("你确定要转发此条动态吗?")
                                        .setOnConfirmClickListener("确定", v -> {
                                            //调转发接口
                                            netHelper.getOrPostRequest(4, saveRetransmissionCCChat(model.getMessageID()), getParameter(), null);
                                        })
                                        .setOnCancelClickListener("取消", v -> {
                                        })
                                        .build().shown();
                            }
                            break;
                        //评论按钮
                        case R.id.comment_ll:
                            // The detail screen gets the message id, the row position and an
                            // isDelete of 1 when the post is a source message or flagged deleted,
                            // otherwise 0.
                            Bundle bundle = new Bundle();
                            bundle.putString("id", model.getMessageID());
                            bundle.putInt("position", position);
                            if (model.getIsSourceMessage().equals("1") || model.getIsDelete().equals("1")) {
                                bundle.putInt("isDelete", 1);
                            } else {
                                bundle.putInt("isDelete", 0);
                            }
                            startActivity(DynamicTextActivity.class,bundle);
                            break;
                        //赞按钮
                        case R.id.like_ll:
                            // Set to 1 so the id 3 reply redraws the like icon.
                            resultType = 1;
                            //判断是否已被赞
                            if (model.getIsPraise().equals("1")) {
                                //更新赞的状态
                                model.setIsPraise("0");
                                //调取消赞接口
                                netHelper.getOrPostRequest(3, saveAndDeleteClickPraise(model.getMessageID(), model.getMessageID(), 0, "0"), getParameter(), null);
                            } else {
                                //更新赞的状态
                                model.setIsPraise("1");
                                //调赞接口
                                netHelper.getOrPostRequest(3, saveAndDeleteClickPraise(model.getMessageID(), model.getMessageID(), 1, "0"), getParameter(), null);
                            }
                            break;
                        //公开按钮
                        case R.id.state_tv:
                            // Types "0" and "1" do not open the range screen; convert also
                            // registers this click only for other types.
                            if(model.getPublishType().equals("0") ||model.getPublishType().equals("1")){
                                return;
                            }
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("messageID",model.getMessageID());
                            bundle1.putString("publishType",model.getPublishType());
                            //跳转至可见范围页面
                            startActivity(DynamicPublicRangeListActivity.class,bundle1);
                            break;
                    }
                }
            });
        }
        // With the default false, the first page loads here; when it returns true the load happens
        // in onResume instead.
        if (!isRefreshEveryTime()) {
            //如果不是每次刷新界面，则第一次加载数据。
            onRefreshData();
        }
    }


    /**
     * Hook for the layout manager; the default builds a vertical list through UIUtils.
     */
    protected void setRecyclerViewManager() {
        //默认垂直列表，需要水平或者瀑布流，请子类或者外部重写
        UIUtils.setRecyclerViewManager(getContext(), mRecyclerView);
    }

    /**
     * Whole-row click hook, empty by default.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_colleague_circle;
    }

    public void initData() {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //跳转至动态发表页面
            case R.id.right_bar_ll:
                Bundle bundle = new Bundle();
                bundle.putString("type","0");
                startActivity(DynamicallyAddActivity.class,bundle);
                break;
            default:

                break;
        }
    }

    /**
     * Callback from other screens; the resultType parameter shadows the field, and position
     * indexes dynamicListBean, so it needs a completed refresh and a position still in range.
     */
    @Override
    public void refreshData(int resultType,int position,String value) {
          //判断跳转至哪个页面回调回来
        switch (resultType){
            //动态详情页 刷新集合数据并局部刷新对应item
            case 0:
                //移除对应条目
                removeData(position);
                break;
            //我的收藏页面 局部刷新对应item
            case 1:
                // The value string is stored as the new collect flag, and the row is marked
                // changed so convert redraws its icon.
                dynamicListBean.get(position).setIsCollect(value);
                mAdapter.notifyItemChanged(position,dynamicListBean.get(position).getIsCollect());
                break;
            //我的点赞页面 局部刷新对应item
            case 2:
                dynamicListBean.get(position).setIsPraise(value);
                mAdapter.notifyItemChanged(position,dynamicListBean.get(position).getIsPraise());
                break;
            //发表动态成功刷新数据
            case 3:
               // Reloads page 1, then scrolls to the top where the new post shows.
               onRefreshData();
               mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * Branches on the request id given to getOrPostRequest; code 200 is success and code 103
     * closes every activity and opens the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    List<?> list = parseList(response.getData());
                     // The parsed list is kept in dynamicListBean, which removeData and the
                     // row-update code index into later.
                     dynamicListBean = (List<DynamicListBean.DataBean>)list;
                      // A non-empty first page moves mPage from 1 to 2; an empty or null reply
                      // installs an empty list, which brings up the empty view.
                      if (list != null && list.size() > 0) {
                          mPage++;
                          mAdapter.setNewData(dynamicListBean);
                      } else {
                          mAdapter.setNewData(new ArrayList<>());
                      }
                } else {
                    isNotTwohundred(response);
                    // An expired session clears the activity stack before opening login with a
                    // toast.
                    if (response.getCode() == 103){
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());

                    // A non-empty page is appended and the footer reset; an empty page calls
                    // loadMoreEnd so no further pages are requested.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks load-more failed so the footer leaves its loading state after an error
                    // code.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    // The local flag was flipped at tap time, so on success only the row needs
                    // redrawing.
                    switch (resultType){
                    //收藏
                    case 0:

                        //判断是否是我的收藏页面
                        if(pageState.equals("1")){
                            //并且判断是否取消收藏
                            if(dynamicListBean.get(mPosition).getIsDelete().equals("1")){
                                //移除数据
                                dynamicListBean.remove(mPosition);
                                //通知更新
                                mRecyclerView.requestLayout();
                                // The item removal is followed by a full data change so every
                                // remaining row is rebound.
                                mAdapter.notifyItemRemoved(mPosition);
                                mAdapter.notifyDataSetChanged();
                            }else {
                                mAdapter.notifyItemChanged(mPosition,dynamicListBean.get(mPosition).getIsCollect());
                            }
                        }else {
                            //其他页面只更新收藏状态
                            mAdapter.notifyItemChanged(mPosition,dynamicListBean.get(mPosition).getIsCollect());
                        }
                        break;
                    //点赞
                    case 1:
                        mAdapter.notifyItemChanged(mPosition,dynamicListBean.get(mPosition).getIsPraise());
                        break;
                    }
                } else {
                    // Any failure shows the server's description; 103 also sends the user to
                    // login.
                    if (response.getCode() == 103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                    }else {
                        UIUtils.showToast(response.getDes());
                    }
                }
                break;
            //转发接口
            case 4:
                // A successful forward reloads page 1 and scrolls to the top.
                if(response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    //转发成功后，刷新列表
                    onRefreshData();
                    mRecyclerView.smoothScrollToPosition(0);
                }else {
                    if (response.getCode() == 103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                    }else {
                        UIUtils.showToast(response.getDes());
                    }
                }
                break;
            //删除动态接口
            case 5:
                if(response.getCode() == 200){
                    // Removes the row saved at tap time in mPosition.
                    removeData(mPosition);
                }else {
                    if (response.getCode() == 103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                    }else {
                        UIUtils.showToast(response.getDes());
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only the load-more request reacts here, by failing the footer; the other ids rely on the
        // superclass.
        switch (id) {
            case 1:
                //根据业务自行处理
                break;
            case 2:
                mAdapter.loadMoreFail();
                break;
            case 3:
                break;
            case 4:
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when no network is available.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the locks set at request time: id 1 stops the spinner and re-enables load-more
        // turned off in onRefreshData; id 2 re-enables the pull gesture turned off in
        // onLoadMoreRequested.
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                //加载更多结束，恢复下拉刷新
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefreshData() {
        // Reset before getUrl is built so the request asks for page=1.
        mPage = 1;
        // When checkUrl rejects the URL the method returns before any spinner or load-more state
        // changes.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is turned off while page 1 loads so the two page requests do not run together.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * 根据第几页获取数据
     *
     * @return 请求的url
     */
    protected String getUrl() {
        // Builds the list URL from pageState, the stored token and mPage; for example pageState
        // "0" with mPage 2 gives the getCCChat endpoint followed by "?token=" plus token and
        // "&page=2". An unmatched pageState leaves the base empty.
        String url = "";
        String token = SPUtils.getString("token", "");
        switch (pageState){
            //0 动态列表
            case "0":
                url = HttpManager.getCCChat;
                break;
            //1 收藏
            case "1":
                url = HttpManager.getMyEnshrineCCChat;
                break;
            //2 我的动态
            case "2":
                url = HttpManager.getMyCCChat;
                break;
            //3 我的点赞
            case "3":
                url = HttpManager.getMyClickPraise;
                break;
            //4 单位动态
            case "4":
                url = HttpManager.getCCChat;
                break;
            //5 @我的
            case "5":
                url = HttpManager.getAtICCChat;
                break;
            //6 我的转发
            case "6":
                url = HttpManager.getMyRetransmissionCCChat;
                break;
            //7 我的评论
            case "7":
                url = HttpManager.getMyComments;
                break;
        }
        // The token defaults to an empty string when none is stored.
        return url + "?token=" + token + "&page=" + mPage;
    }

    /**
     * 收藏、取消收藏
     *
     * @return 请求的url
     */
    protected String saveAndDeleteEnshrineCCChat(String messageID,int num,String bCollectEmplID) {
        String url = "";
        String token = SPUtils.getString("token", "");
        // num 0 builds the remove-collect URL, num 1 the save-collect URL, both with token,
        // messageID and bCollectEmplID; any other num returns an empty string.
        switch (num){
            case 0:
               url = HttpManager.deleteEnshrineCCChat;
               url = url  + "?token=" + token + "&messageID=" + messageID + "&bCollectEmplID=" + bCollectEmplID;
                return url;
            case 1:
                url = HttpManager.saveEnshrineCCChat;
                url = url + "?token=" + token + "&messageID=" + messageID + "&bCollectEmplID=" + bCollectEmplID;
                return url;
        }
        return url;
    }

    /**
     * 点赞、取消点赞
     *
     * @return 请求的url
     */
    protected String saveAndDeleteClickPraise(String messageID, String fkID, int num, String likeType) {
        String url = "";
        String token = SPUtils.getString("token", "");
        // num 0 builds the cancel-like URL with only fkID and likeType; num 1 the save URL also
        // adds messageID; any other num returns an empty string.
        switch (num) {
            //取消点赞
            case 0:
                url = HttpManager.deleteClickPraise;
                 return url + "?token=" + token + "&fkID=" + fkID + "&likeType=" + likeType;
            //点赞
            case 1:
                url = HttpManager.saveClickPraise;
                return url + "?token=" + token + "&messageID=" + messageID + "&fkID=" + fkID + "&likeType=" + likeType;
        }
        return url;
    }

    /**
     * 转发
     *
     * @return 请求的url
     */
    protected String saveRetransmissionCCChat(String id) {
        String url = HttpManager.saveRetransmissionCCChat;
        String token = SPUtils.getString("token", "");
        // Forward URL with the token and the post id as "id".
        return url + "?token=" + token + "&id=" + id;
    }

    /**
     * 删除动态
     *
     * @return 请求的url
     */
    protected String deleteCCChat(String id, String msgType) {
        String url = HttpManager.deleteCCChat;
        String token = SPUtils.getString("token", "");
        // Delete URL carries the post id and its msgType.
        return url + "?token=" + token + "&id=" + id + "&msgType=" + msgType;
    }

    /**
     * 删除条目
     *
     * @param position
     */
    public void removeData(int position) {
            // Used by the delete reply and refreshData case 0; the position must be inside
            // dynamicListBean, and the adapter is told of the removal and then of a full data
            // change.
            dynamicListBean.remove(position);
            //通知更新
            mAdapter.notifyItemRemoved(position);
            mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL fails the footer at once so it does not keep spinning.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        //加载更多的用户体验优化，禁止在加载过程中触发下拉刷新
        mSwipeRefreshLayout.setEnabled(false);
        // Uses the current mPage, so the first load-more after a non-empty refresh asks for page
        // 2.
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    /**
     * 请求结果解析为某object，继承该方法后，可不用在onSuccess解析json
     *
     * @param data respons的Data
     * @return list
     */

    protected List<?> parseList(String data) {
        //自定义解析
        DynamicListBean dynamicListBean = GsonTools.changeGsonToBean(data, DynamicListBean.class) ;

        // Parses the reply JSON as DynamicListBean and returns its data list; overriding this
        // changes how pages are read without touching onResponse.
        return dynamicListBean.getData();
    }

    /**
     *
     * @return 获取请求参数
     */

    protected String getParameter() {
         // Requests get no extra parameters; everything they need is in the URL query built above.
         return null;
    }

    /**
     * 是否每次显示界面都请求网络,默认不更新，选择更新,可在下拉刷新处自行修改判断条件
     * @return
     */
    protected boolean isRefreshEveryTime() {
        // Default false makes initView load once; returning true moves loading to every onResume
        // while a token is stored.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        //每次进入页面刷新数据
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime()) {
            //每次显示还是需要刷新界面，耗流量的自己选择性取消
            onRefreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Binds one DataBean to item_dynamic_list; as an inner class it reads the fragment's STATE,
     * MAX_LINE_COUNT and mAdapter.
     */
    public class DynamicListAdapter extends BaseQuickAdapter<DynamicListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;
        public DynamicListAdapter(Context mContext) {
            super(R.layout.item_dynamic_list);
            this.mContext = mContext;
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, DynamicListBean.DataBean item) {
            LayoutInflater inflater = getLayoutInflater();
            mView = inflater.inflate(R.layout.item_dynamic_list, null);

            //动态头像
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), (ImageView) helper.getView(R.id.head_iv), R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            //动态发表单位
            TextView tv_num_data = helper.getView(R.id.item_top_title_tv_data);
            TextView mgeContent_tv = helper.getView(R.id.mgeContent_tv);
            TextView content_status_tv = helper.getView(R.id.tv_content_status);
            tv_num_data.setText(item.getPublishDepartName());
            //判断是否是源动态或已被删除
              if(item.getIsSourceMessage().equals("1")|| item.getIsDelete().equals("1")){
                  mgeContent_tv.setText("原动态已被删除!");
              }else {
                  // The text is cleared before append, so a recycled view does not keep the
                  // previous row's content.
                  mgeContent_tv.setText("");
                  mgeContent_tv.append(UIUtils.setTextView(getActivity(),item.getMessageContent(),mgeContent_tv));
              }
            //视图树
            ViewTreeObserver vto = mgeContent_tv.getViewTreeObserver();
            // Line count is known only after layout, so it is read in a pre-draw listener that
            // removes itself first and runs once per bind; for example 5 lines are clamped to 3
            // with the expand label shown, while 2 lines hide the label.
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {

                    mgeContent_tv.getViewTreeObserver().removeOnPreDrawListener(this);
                    int lineCount = mgeContent_tv.getLineCount();
                    if (mgeContent_tv.getLineCount() > MAX_LINE_COUNT) {
                        mgeContent_tv.setMaxLines(MAX_LINE_COUNT);
                        helper.setGone(R.id.tv_content_status,true).setText(R.id.tv_content_status, "全文");
                    } else {
                        helper.setGone(R.id.tv_content_status,false);
                    }
                    // Returning true lets this frame draw.
                    return true;
                }
            });
            //动态发表人姓名和时间
            helper.setText(R.id.name_tv, item.getPublishEmplName())
                    .setText(R.id.date_tv, item.getPublishTime())
                    .setGone(R.id.delete_tv, item.getIsOwn().equals("0"));
                    // Maps publishType "0" to "4" to a visibility label; any other value shows the
                    // same label as "0".
                    switch (item.getPublishType()){
                        case "0":
                            helper.setText(R.id.state_tv, "公开");
                            break;
                        case "1":
                            helper.setText(R.id.state_tv, "仅个人");
                            break;
                        case "2":
                            helper.setText(R.id.state_tv, "仅部分");
                            break;
                        case "3":
                            helper.setText(R.id.state_tv, "仅部门");
                            break;
                        case "4":
                            helper.setText(R.id.state_tv, "仅公司");
                            break;
                        default:
                            helper.setText(R.id.state_tv, "公开");
                            break;
                    }
                    //判断是否已收藏
                     if(item.getIsCollect().equals("1")){
                         helper.setImageResource(R.id.img_collect,R.mipmap.iscollection);
                     }else {
                         helper.setImageResource(R.id.img_collect,R.mipmap.collection);
                     }
                     //判断是否已被点赞
                     if(item.getIsPraise().equals("1")){
                         helper.setImageResource(R.id.img_like,R.mipmap.islike);
                     }else {
                         helper.setImageResource(R.id.img_like,R.mipmap.like);
                     }

            RecyclerView squareGrid = helper.getView(R.id.item_list_recycler);
            //包含附件时显示
            if(item.getAttachment().size()>0) {
                squareGrid.setVisibility(View.VISIBLE);
                squareGrid.setNestedScrollingEnabled(false);//禁止滑动
                squareGrid.setFocusableInTouchMode(false);
                squareGrid.setItemViewCacheSize(helper.getLayoutPosition());
                if(item.getAttachment().size() != 0){
                    squareGrid.setLayoutManager(new GridLayoutManager(getActivity(),3));

                    //设置适配器
                    CirclesdetailsimgAdapter myAdapter = new CirclesdetailsimgAdapter(getActivity(),item.getAttachment());
                    squareGrid.setAdapter(myAdapter);
                }

            }else {
                //没有附件就不显示
                squareGrid.setVisibility(View.GONE);
            }

          // state_tv is clickable only for types other than "0" and "1", the same rule the click
          // handler checks.
          if(!(item.getPublishType().equals("0")||item.getPublishType().equals("1"))){
              helper.addOnClickListener(R.id.state_tv);
          }
            // These child views send their clicks to onItemChildClick in initView.
            helper.addOnClickListener(R.id.delete_tv)
                    .addOnClickListener(R.id.collect_ll)
                    .addOnClickListener(R.id.forward_ll)
                    .addOnClickListener(R.id.comment_ll)
                    .addOnClickListener(R.id.like_ll);
            content_status_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // STATE is one fragment-wide flag, so a tap on any row reads and flips the
                    // same value.
                    switch (STATE) {
                        case 0:
                            STATE = 1;
                            LogUtil.d("0000", "0");
                            content_status_tv.setText("收起");
                            mgeContent_tv.setMaxLines(Integer.MAX_VALUE);
                            break;
                        case 1:
                            STATE = 0;
                            LogUtil.d("0000", "1");
                            content_status_tv.setText("全文");
                            mgeContent_tv.setMaxLines(MAX_LINE_COUNT);
                            // Collapsing rebinds the row, so convert runs again and the pre-draw
                            // check decides the label anew.
                            mAdapter.notifyItemChanged(helper.getLayoutPosition());
                            break;
                    }
                }
            });
        }
    }
}
