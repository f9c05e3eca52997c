/*
 * Shows one feed post with its attachments, likes and a paged two-level list of comments and
 * replies, and lets the user like, collect, forward, delete and comment. initView reads the post
 * id from the intent, wires the views and calls onRefreshData with urlNum 0, which fetches the
 * post. The reply to that request goes to initData, which fills the header, sets urlNum to 1 and
 * fetches the first comment page. Every request carries an integer id that onResponse switches on:
 * 1 refresh, 2 load more, 3 actions on the post, 4 actions on comments. Within ids 3 and 4, the
 * fields resultType, state, isComment and deleteState pick the branch, so each action assigns them
 * before it sends its request.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.dalvoto.manage.listeners.OnMultiClickListener;
import com.dalvoto.manage.listeners.SoftKeyBoardListener;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.mine.DynamicCommentBean;
import com.dalvoto.manage.model.bean.mine.DynamicTextBean;
import com.dalvoto.manage.model.bean.mine.NineGridTestModel;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.mine.CirclesdetailsimgAdapter;
import com.dalvoto.manage.ui.adapter.mine.NineGridTestAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.scrollView.FocusedScrollView;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.LogUtil;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Serves as the load-more listener for the comment list and as the single click handler for the
 * header and bottom-bar views.
 */
public class DynamicTextActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    /**
     * Grid of the post's attachments; initData gives it a layout manager and an adapter only when
     * there is at least one attachment.
     */
    @BindView(R.id.item_list_recycler)  //图片控件
    RecyclerView imgRecyclerView;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.dynamic_text_layout)
    LinearLayout dynamic_text_layout;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.messageContent_tv)
    TextView messageContent_tv;
    @BindView(R.id.tv_content_status)
    TextView tv_content_status;
    @BindView(R.id.delete_tv)
    TextView delete_tv;
    @BindView(R.id.state_tv)
    TextView state_tv;
    /**
     * Top-level comment list, fed by mAdapter and paged through mPage.
     */
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.sv_head)
    FocusedScrollView sv_head;
    @BindView(R.id.like_person)
    TextView like_person;
    @BindView(R.id.likes_layout)
    LinearLayout likes_layout;      //点赞人
    /**
     * comment_layout is the bar shown while the keyboard is hidden. comment_item_layout holds
     * comment_et and comment_send and is shown while the keyboard is up; the keyboard listener in
     * initView swaps the two.
     */
    @BindView(R.id.comment_layout)
    LinearLayout comment_layout;        //回复开关
    @BindView(R.id.comment_item_layout)
    LinearLayout comment_item_layout;         //回复开关
    @BindView(R.id.comment_et)
    EditText comment_et;
    @BindView(R.id.comment_send)
    TextView comment_send;
    @BindView(R.id.item_top_title_tv_data)
    TextView dept_txt;
    @BindView(R.id.comment_ll)
    LinearLayout comment_ll;
    @BindView(R.id.collect_ll)
    LinearLayout collect_ll;
    @BindView(R.id.img_collect)
    ImageView img_collect;
    @BindView(R.id.like_ll)
    LinearLayout like_ll;
    @BindView(R.id.img_like)
    ImageView img_like;
    @BindView(R.id.share_ll)
    LinearLayout share_ll;
    @BindView(R.id.img_share)
    ImageView img_share;

    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Static and weak: a single listener for all instances, held without keeping it alive.
     * refreshDataCallBack(String) reports finished post actions to it.
     */
    public static WeakReference<RefreshDataCallBack> refreshDataCallBack;
    private View mView = null;
    private RecyclerView mRecyclerView1;
    private ListView mListView;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * mAdapter lists the comments. mAdapter1 is replaced each time DynamicCommentAdapter.convert
     * binds a row, so it refers to the reply adapter of the comment row bound last.
     */
    protected BaseQuickAdapter mAdapter;
    protected BaseQuickAdapter mAdapter1;
    private List<NineGridTestModel> mList = new ArrayList<>();
    private NineGridTestAdapter nineGridTestAdapter;
    private UsualDialogger dialog2 = null;

    /**
     * Next comment page to request. onRefreshData resets it to 1, and it is advanced after each
     * non-empty page.
     */
    protected int mPage = 1;
    /**
     * mPosition and fatherPosition hold the index of the tapped comment, and mPosition1 the index
     * of the tapped reply inside it. comment_send and onResponse id 4 read them later.
     */
    protected int mPosition = 0;
    protected int fatherPosition = 0;
    protected int mPosition1 = 0;
    /**
     * Chooses the URL that getUrl builds for refresh and load more: 0 is the post details, 1 a
     * comment page. At the initial -1, onRefreshData and onLoadMoreRequested send nothing.
     */
    protected int urlNum = -1;
    /**
     * When true, initData fetches the comments after the post loads. removeData sets it false, so
     * reloading the post after a comment delete leaves the edited list alone.
     */
    private boolean isRequestCommentInterface = true;
    /**
     * Target of the next send: 0 comments on the post, 1 replies to a comment, 2 replies to a
     * reply. At the initial -1, comment_send posts nothing.
     */
    private int isComment = -1;
    private int childState = -1;
    /**
     * Which post action a request id 3 reply belongs to: 0 delete, 1 collect, 2 like, 3 forward.
     * It is also passed on to refreshDataCallBack.
     */
    private int resultType = -1;
    /**
     * 0 after deleting a comment, 1 after deleting a reply; picks the branch in removeData.
     */
    private int deleteState = -1;
    /**
     * Which comment action a request id 4 reply belongs to: 0 delete, 1 send, 2 like.
     */
    private int state = -1;
    /**
     * Number of lines the post text shows while collapsed.
     */
    private final int MAX_LINE_COUNT = 3;
    /**
     * Expand state of the post text, toggled by tv_content_status: 0 collapsed (the default), 1
     * expanded.
     */
    private int STATE;
    /**
     * Post id from the intent, used in every URL that concerns the post.
     */
    private String id = "";
    /**
     * Index of the post in the caller's list, sent back through refreshDataCallBack.
     */
    private int position = 0;
    /**
     * Read once when the activity is constructed, so every URL built here carries that token.
     * saveComments and saveReplyComment read the token again from preferences.
     */
    private String token = SPUtils.getString("token", "");
    private DynamicTextBean dynamicTextBean;
    private int totalPage;
    private List<DynamicCommentBean.DataBean.CommentReplysBean> commentReplysBeans;
    private List<DynamicCommentBean.ReplyResultBean> replyResultBeans;
    /**
     * Top-level comments from the last refresh. The click handlers and removeData index it by
     * adapter position.
     */
    private List<DynamicCommentBean.DataBean> dataBean;
    /**
     * A value of 1 from the intent hides the whole post layout.
     */
    private int isDelete = 0;
    private Dialog dialog;
    /**
     * Progress dialog opened by each request builder below and dismissed when the reply or error
     * arrives. Each new request replaces the reference.
     */
    private Dialog mLoadingDialog;
    private View window;
    private RecyclerView.OnItemTouchListener Linesr;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_text;
    }

    @Override
    protected void initView() {
        // Views are bound first because every later line uses them.
        ButterKnife.bind(this);
        title_tv.setText("动态正文");
        Intent intent = getIntent();
        // getExtras() must be non-null, so callers have to pass these extras. A missing int extra
        // reads as 0, which leaves the post visible.
        id = intent.getExtras().getString("id");
        position = intent.getExtras().getInt("position");
        isDelete = intent.getExtras().getInt("isDelete");
        if (isDelete == 1) {
            dynamic_text_layout.setVisibility(View.GONE);
        }
        left_bar_ll.setOnClickListener(this);
        likes_layout.setOnClickListener(this);
        tv_content_status.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
        // The action views stay disabled until initData has a post to act on. like_ll is not
        // disabled here; it only gets its listener in initData.
        delete_tv.setEnabled(false);
        state_tv.setOnClickListener(this);
        state_tv.setEnabled(false);
        comment_ll.setOnClickListener(this);
        comment_ll.setEnabled(false);
        collect_ll.setOnClickListener(this);
        collect_ll.setEnabled(false);
        share_ll.setOnClickListener(this);
        share_ll.setEnabled(false);
        comment_send.setOnClickListener(this);
        // Load more fires when one item remains unseen (setAutoLoadMoreSize(1)) and is routed to
        // onLoadMoreRequested.
        mAdapter = new DynamicCommentAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated with attachToRoot false, so the adapter can place it as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView()); //自定义loadmoreview
        mAdapter.setAutoLoadMoreSize(1); //预加载的个数
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts the whole chain: the post first (urlNum 0), then the
                // comments from initData, because isRequestCommentInterface is true.
                isRequestCommentInterface = true;
                urlNum = 0;
                if (dataBean != null && dataBean.size() > 0) {
                    dataBean.clear();
                }
                onRefreshData();
            }
        });
        // Freezing layout, fixing the size and disabling nested scrolling leave scrolling to the
        // outer sv_head, which holds the header and this list together.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setLayoutFrozen(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusableInTouchMode(false);
        // Touching the scroll area closes an open keyboard. Returning false lets the scroll view
        // still handle the touch.
        sv_head.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (UIUtils.isSoftShowing(DynamicTextActivity.this)) {
                    UIUtils.hideSoftInput(DynamicTextActivity.this, comment_et);
                }
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter); //设置加载的适配器
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter position, so the row's data is read from the same index
                // it was drawn from.
                DynamicCommentBean.DataBean dataBean = (DynamicCommentBean.DataBean) adapter.getData().get(position);
                fatherPosition = position;
                mPosition = position;
                switch (view.getId()) {
                    case R.id.reply_ll:         //回复
                        isComment = 1;
                        // isComment 1 makes the next send a reply to this comment, and
                        // showInputComment scrolls the row to just above the input bar.
                        showInputComment(view.findViewById(R.id.reply_ll));
                        comment_et.setHint("回复@" + dataBean.getCommentEmplName() + ":");
                        break;
                    case R.id.delete_ll:        //删除
                        // The delete reply arrives as id 4 with state 0 and deleteState 0, which
                        // hands it to removeData.
                        state = 0;
                        deleteState = 0;
                        netHelper.getOrPostRequest(4, deleteComments(dataBean.getId()), getParameter(), null);
                        break;
                    case R.id.great_ll:         //点赞
                        state = 2;
                        childState = 0;
                        // The like flag flips locally before the request, so the redraw in
                        // onResponse id 4 state 2 shows the new icon. Comment likes send type "1",
                        // against "0" for the post and "2" for replies.
                        if (dataBean.getIsPraise().equals("1")) {
                            dataBean.setIsPraise("0");
                            netHelper.getOrPostRequest(4, saveAndDeleteClickPraise(dataBean.getMessageID(), dataBean.getId(), 0, "1"), getParameter(), null);
                        } else {
                            dataBean.setIsPraise("1");
                            netHelper.getOrPostRequest(4, saveAndDeleteClickPraise(dataBean.getMessageID(), dataBean.getId(), 1, "1"), getParameter(), null);
                        }
                        break;
                }
            }
        });
        // Keyboard visibility swaps the two bars: the input bar appears and takes focus when the
        // keyboard shows, and the plain bar returns when it hides.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int i) {
                comment_layout.setVisibility(View.GONE);
                comment_item_layout.setVisibility(View.VISIBLE);
                comment_et.setFocusable(true);
                comment_et.setFocusableInTouchMode(true);
                comment_et.requestFocus();
            }

            @Override
            public void keyBoardHide(int i) {
                comment_layout.setVisibility(View.VISIBLE);
                comment_item_layout.setVisibility(View.GONE);
                comment_et.clearFocus();
            }
        });
        // urlNum 0 makes the first refresh fetch the post, and initData then moves on to the
        // comments. If isRefreshEveryTime returns true, onResume does the loading instead.
        urlNum = 0;
        isRequestCommentInterface = true;
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * Writes the static field, so the latest call replaces the listener for every instance.
     */
    public void setRefreshDataCallBack(RefreshDataCallBack refreshDataCallBack) {
        this.refreshDataCallBack = new WeakReference<>(refreshDataCallBack);
    }

    /**
     * Opens the keyboard if it is hidden. After 300 ms, once the input bar has appeared, it
     * scrolls sv_head to rvInputShowY - (InputViewY - rvInputShowHeight). For example, a row top
     * at 1500 with height 100 and a bar top at 1200 scrolls to 1500 - (1200 - 100) = 400.
     */
    public void showInputComment(View rvInputShow) {
        // The tapped row's position and height are read before the keyboard changes the window;
        // the bar's position is read only after the delay.
        final int rvInputShowY = getY(rvInputShow);
        final int rvInputShowHeight = rvInputShow.getHeight();
        if (!UIUtils.isSoftShowing(DynamicTextActivity.this)) {
            UIUtils.showSoftInput(this, comment_et);
            comment_et.requestFocus();
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int InputViewY = getY(comment_item_layout);
                int moveY = rvInputShowY - (InputViewY - rvInputShowHeight);
                int finalY = 0;
                if (moveY < 0) {
                    finalY = -moveY;
                }
                sv_head.smoothScrollTo(0, rvInputShowY - (InputViewY - rvInputShowHeight));
                LogUtil.d("00000000000", "rvInputShowY " + rvInputShowY);
                LogUtil.d("00000000000", "InputViewY " + InputViewY);
                LogUtil.d("00000000000", "rvInputShowHeight " + rvInputShowHeight);
                LogUtil.d("00000000000", "rvInputShowHeight " + finalY);
                LogUtil.d("00000000000", "rvInputShowY - (InputViewY - rvInputShowHeight)=" + (rvInputShowY - (InputViewY - rvInputShowHeight)));
            }
        }, 300);
    }


    /**
     * Screen y of the view's top edge, so both positions in showInputComment use the same
     * coordinates.
     */
    public int getY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    // 隐藏键盘
    private void hideKeyboard(IBinder token) {
        // Does nothing without a window token.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏和显示输入法
     *
     * @param context
     */
    public static void inputHiddenOrShow(Context context) {
        // toggleSoftInput hides the keyboard if it is showing and shows it otherwise. The comment
        // button uses this to open it.
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Fills the header from dynamicTextBean and enables the actions. When
     * isRequestCommentInterface is set, it also moves urlNum to 1 and fetches the comments. Does
     * nothing until a post has been parsed.
     */
    private void initData() {
        if (dynamicTextBean != null) {
            delete_tv.setEnabled(true);
            comment_ll.setEnabled(true);
            state_tv.setEnabled(true);
            // The avatar loads only for a non-empty path; otherwise the layout's image stays.
            if (dynamicTextBean.getData().getPicturePath() != null && !dynamicTextBean.getData().getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, dynamicTextBean.getData().getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            name_tv.setText(dynamicTextBean.getData().getPublishEmplName());
            date_tv.setText(dynamicTextBean.getData().getPublishTime());
            dept_txt.setText(dynamicTextBean.getData().getPublishDepartName());

            // Either flag at "1" replaces the body with a fixed deleted notice.
            if (dynamicTextBean.getData().getIsSourceMessage().equals("1") || dynamicTextBean.getData().getIsDelete().equals("1")) {  //已删除
                messageContent_tv.setText("原动态已被删除!");
            } else {
                messageContent_tv.setText("");
                // setText("") first, so what UIUtils.setTextView returns becomes the only content.
                messageContent_tv.append(UIUtils.setTextView(this, dynamicTextBean.getData().getMessageContent(), messageContent_tv));
            }
            // The line count is known only after layout, so the check waits for the next pre-draw
            // pass and removes its listener to run once. More than 3 lines collapses the text to 3
            // and shows the 全文 toggle; 3 or fewer hides the toggle.
            messageContent_tv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    messageContent_tv.getViewTreeObserver().removeOnPreDrawListener(this);
                    int lineCount = messageContent_tv.getLineCount();
                    if (messageContent_tv.getLineCount() > MAX_LINE_COUNT) {
                        messageContent_tv.setMaxLines(MAX_LINE_COUNT);
                        tv_content_status.setVisibility(View.VISIBLE);
                        tv_content_status.setText("全文");
                    } else {
                        tv_content_status.setVisibility(View.GONE);
                    }
                    return true;
                }
            });
            // The delete action shows only when getIsOwn is "0". INVISIBLE keeps its space in the
            // row.
            delete_tv.setVisibility(dynamicTextBean.getData().getIsOwn().equals("0") ? View.VISIBLE : View.INVISIBLE);
            // publishType "0" to "4" map to the five range labels; any other value leaves the
            // label empty.
            state_tv.setText(dynamicTextBean.getData().getPublishType().equals("0") ? "公开" :
                    dynamicTextBean.getData().getPublishType().equals("1") ? "仅个人" :
                            dynamicTextBean.getData().getPublishType().equals("2") ? "仅部分" :
                                    dynamicTextBean.getData().getPublishType().equals("3") ? "仅部门" :
                                            dynamicTextBean.getData().getPublishType().equals("4") ? "仅公司" : "");
            collect(); //收藏
            praise(); //点赞
            String likeStr = "";
            // The likers' names are joined with commas and the trailing comma is cut off: A and B
            // build "A,B," and show as "A,B". An empty list hides the likes row, so substring
            // never runs on an empty string.
            comment.setText("评论 " + dynamicTextBean.getData().getCommentNum());
            if (dynamicTextBean.getData().getClickPraiseList().size() > 0) {
                likes_layout.setVisibility(View.VISIBLE);
                for (int i = 0; i < dynamicTextBean.getData().getClickPraiseList().size(); i++) {
                    likeStr += dynamicTextBean.getData().getClickPraiseList().get(i).getEmployeeName() + ",";
                }
                like_person.setText(likeStr.substring(0, likeStr.length() - 1));
            } else {
                likes_layout.setVisibility(View.GONE);
            }
            // Post like: the flag flips first, then onResponse id 3 with resultType 2 redraws the
            // icon and reloads the post and comments. Both ids passed are the post id, and the
            // type is "0".
            like_ll.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    resultType = 2;
                    if (dynamicTextBean.getData().getIsPraise().equals("1")) {
                        dynamicTextBean.getData().setIsPraise("0");
                        netHelper.getOrPostRequest(3, saveAndDeleteClickPraise(dynamicTextBean.getData().getId(), dynamicTextBean.getData().getId(), 0, "0"), getParameter(), null);
                    } else {
                        dynamicTextBean.getData().setIsPraise("1");
                        netHelper.getOrPostRequest(3, saveAndDeleteClickPraise(dynamicTextBean.getData().getId(), dynamicTextBean.getData().getId(), 1, "0"), getParameter(), null);
                    }
                }
            });

            imgRecyclerView.setNestedScrollingEnabled(false);
            imgRecyclerView.setFocusableInTouchMode(false);
            // The cache is sized to the number of attachments, so each attachment view can stay
            // cached off screen.
            imgRecyclerView.setItemViewCacheSize(dynamicTextBean.getData().getAttachment().size());
            // With no attachments, no layout manager or adapter is set and the grid stays empty.
            if (dynamicTextBean.getData().getAttachment().size() != 0) {
                imgRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));   //图片控件
                imgRecyclerView.setAdapter(new CirclesdetailsimgAdapter(this, dynamicTextBean.getData().getAttachment()));
            }
            // From here on, refresh and load more target the comment pages.
            urlNum = 1;
            // False only when removeData reloads the post, so the comment list it just edited is
            // not fetched again.
            if (isRequestCommentInterface) {
                onRefreshData();
            }
            collect_ll.setEnabled(true);
            share_ll.setEnabled(true);
        }

    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        // Each network action here sets resultType, state or isComment before sending, so
        // onResponse can route the reply.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.share_ll:     //转发
                // Forwarding is refused when msgType is "1" with getIsSourceMessage "1", or when
                // getIsOwn is "0" and getIsDelete is "1". Otherwise a confirm dialog sends the
                // request.
                if((dynamicTextBean.getData().getMsgType().equals("1")&&dynamicTextBean.getData().getIsSourceMessage().equals("1"))||
                        (dynamicTextBean.getData().getIsOwn().equals("0") && dynamicTextBean.getData().getIsDelete().equals("1"))){  //已删除动态不能转发
                    UIUtils.showToast("已删除动态不能转发");
                }else{
                    dialog2 = UsualDialogger.Builder(this)
                            .setTitle("提示")
                            .setMessage("你确定要转发此条动态吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                // Set inside the confirm handler, so cancelling the dialog leaves
                                // resultType untouched.
                                resultType = 3;
                                netHelper.getOrPostRequest(3, saveRetransmissionCCChat(dynamicTextBean.getData().getId()), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v -> {
                            })
                            .build()
                            .shown();
                }
                break;
            case R.id.collect_ll:   //收藏
                resultType = 1;
                // Collect toggles optimistically: the flag flips before the request, and collect()
                // redraws the icon on success. The publisher's id goes along as bCollectEmplID.
                if (dynamicTextBean.getData().getIsCollect().equals("1")) { //取消收藏
                    dynamicTextBean.getData().setIsCollect("0");
                    netHelper.getOrPostRequest(3, saveAndDeleteEnshrineCCChat(dynamicTextBean.getData().getId(), 0, dynamicTextBean.getData().getPublishEmplID()), getParameter(), null);
                } else {    //收藏
                    dynamicTextBean.getData().setIsCollect("1");
                    netHelper.getOrPostRequest(3, saveAndDeleteEnshrineCCChat(dynamicTextBean.getData().getId(), 1, dynamicTextBean.getData().getPublishEmplID()), getParameter(), null);
                }
                break;
            case R.id.comment_ll:
                // isComment 0 makes comment_send call saveComments. The keyboard is toggled, not
                // forced open.
                isComment = 0;
                inputHiddenOrShow(this);
                comment_et.setHint("请输入评论...");
                break;
            case R.id.delete_tv:    //删除
                resultType = 0;
                // On success (id 3, resultType 0) the listener gets an empty result and the screen
                // closes.
                netHelper.getOrPostRequest(3, deleteCCChat(dynamicTextBean.getData().getId(), dynamicTextBean.getData().getMsgType()), getParameter(), null);
                break;
            case R.id.comment_send:
                // state 1 routes the reply to the send branch of onResponse id 4, which then
                // switches on isComment.
                state = 1;
                switch (isComment) {
                    case 0:         //一级回复
                        saveComments(dynamicTextBean.getData().getId(), comment_et.getText().toString());
                        break;
                    case 1:         //二级回复
                        // Reply to a comment: mPosition picks the comment, and its author becomes
                        // breplyEmplID.
                        saveReplyComment(dataBean.get(mPosition).getMessageID(), dataBean.get(mPosition).getId(), comment_et.getText().toString(), dataBean.get(mPosition).getCommentEmplID());
                        break;
                    case 2:         //三级回复
                        // Reply to a reply: fatherPosition picks the comment and mPosition1 the
                        // reply within it. The reply's author is the one answered, and commentID
                        // comes from that reply.
                        saveReplyComment(dataBean.get(fatherPosition).getCommentReplys().get(mPosition1).getMessageID(), dataBean.get(fatherPosition).getCommentReplys().get(mPosition1).getCommentID(), comment_et.getText().toString(), dataBean.get(fatherPosition).getCommentReplys().get(mPosition1).getReplyEmplID());
                        break;
                }
                break;
            case R.id.tv_content_status:    //展开全文
                // Switches between unlimited lines and 3 lines; the label names what the next tap
                // will do.
                switch (STATE) {
                    case 0:             //收缩
                        tv_content_status.setText("收起");
                        messageContent_tv.setMaxLines(Integer.MAX_VALUE);
                        STATE = 1;
                        break;
                    case 1:             //展开
                        tv_content_status.setText("全文");
                        messageContent_tv.setMaxLines(MAX_LINE_COUNT);
                        STATE = 0;
                        break;
                }
                break;
            case R.id.likes_layout:
                Bundle bundle = new Bundle();
                bundle.putString("id", dynamicTextBean.getData().getId());
                startActivity(DynamicClickPraiseListActivity.class, bundle);
                break;
            case R.id.state_tv:
                // Types "0" and "1" open nothing. Any other type passes the post id and type to
                // DynamicPublicRangeListActivity.
                if(!dynamicTextBean.getData().getPublishType().equals("0") && !dynamicTextBean.getData().getPublishType().equals("1")){
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("messageID", dynamicTextBean.getData().getId());
                    bundle2.putString("publishType", dynamicTextBean.getData().getPublishType());
                    startActivity(DynamicPublicRangeListActivity.class, bundle2);
                }
                break;
        }
    }

    /**
     * Status bar height in pixels, or -1 when the platform has no such dimension.
     */
    private int getBarHeight() {
        int result = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 返回数据
     *
     * @param response
     * @param id
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Dispatches on the request id. Ids 5 and 6 only show the message, dismiss the dialog and,
        // for 5, refresh. In every branch, code 103 closes all tracked activities, opens login and
        // finishes this screen.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {    //正常请求返回数据
                    // urlNum tells whether this refresh was for the post (0) or for a comment page
                    // (1).
                    switch (urlNum) {
                        case 0:
                            response.getData();     //请求正常返回的数据
                            // Parsing the post and calling initData leads on to the comment
                            // refresh.
                            dynamicTextBean = response.getDataBean(DynamicTextBean.class);
                            initData();
                            break;
                        case 1:
                            response.getData();     //请求正常返回的数据
                            // A non-empty first page moves mPage to 2 for load more. An empty one
                            // clears the list so the empty view shows.
                            dataBean = (List<DynamicCommentBean.DataBean>) parseList(response.getData());
                            if (dataBean != null && dataBean.size() > 0) {
                                mPage += 1;
                                mAdapter.setNewData(dataBean);
                            } else {
                                mAdapter.setNewData(new ArrayList<>());
                            }
                            break;
                    }
                } else if (response.getCode() == 109) { //动态已经删除
                    // Code 109 hides the post layout and shows a toast but leaves the screen open.
                    dynamic_text_layout.setVisibility(View.GONE);
                    UIUtils.showToast("此动态已被删除");
                } else if (response.getCode() == 103) {
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    UIUtils.showToast("身份过期，请重新登录");
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {    //正常请求返回数据
                    // With urlNum 0, load more fetches the post again rather than a comment page.
                    switch (urlNum) {
                        case 0:
                            dynamicTextBean = response.getDataBean(DynamicTextBean.class);
                            initData();
                            break;
                        case 1:
                            response.getData();     //请求正常返回的数据
                            List<?> data = parseList(response.getData());
                            // An empty page ends load more; otherwise the rows are appended and
                            // the page counter advances.
                            if (data != null && data.size() > 0) {
                                mAdapter.addData(data);
                                mAdapter.loadMoreComplete();
                                mPage++;
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            break;
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Any other code marks the load-more footer as failed.
                    mAdapter.loadMoreFail();
                }
                break;
            case 3:
                if (response.getCode() == 200) {    //正常请求返回数据
                    // resultType was set by the action that sent this request.
                    switch (resultType) {
                        case 0:
                            refreshDataCallBack("");
                            finish();
                            break;
                        case 1:
                            // The flag was flipped before sending, so only the icon is redrawn and
                            // the new value reported.
                            collect();
                            refreshDataCallBack(dynamicTextBean.getData().getIsCollect());
                            break;
                        case 2:
                            praise();
                            // A post like reloads the post and comments from the top and scrolls
                            // back up, so the likes row and counts reflect the change.
                            isRequestCommentInterface = true;
                            urlNum = 0;
                            if (dataBean != null && dataBean.size() > 0) {
                                dataBean.clear();
                            }
                            onRefreshData();
                            sv_head.scrollTo(0, 0);
                            refreshDataCallBack(dynamicTextBean.getData().getIsPraise());
                            break;
                        case 3:
                            UIUtils.showToast(response.getDes());
                            refreshDataCallBack("");
                            break;
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                }
                break;
            case 4:
                if (response.getCode() == 200) {    //正常请求返回数据
                    switch (state) {
                        case 0:
                            // A delete reply carries the remaining replies under "data".
                            // removeData uses their count to decide whether the parent comment
                            // stays.
                            commentReplysBeans = JSONObject.parseArray(JSONObject.parseObject(response.getData()).getString("data"), DynamicCommentBean.DataBean.CommentReplysBean.class);
                            switch (deleteState) {
                                case 0:
                                    removeData(fatherPosition, mPosition, deleteState, commentReplysBeans);
                                    break;
                                case 1:
                                    removeData(fatherPosition, mPosition1, deleteState, commentReplysBeans);
                                    break;
                            }
                            break;
                        case 1:
                            // A new top-level comment reloads everything. A reply replaces the
                            // parent's reply list with the one the server returns and redraws that
                            // row.
                            switch (isComment) {
                                case 0:
                                    isRequestCommentInterface = true;
                                    urlNum = 0;
                                    if (dataBean != null && dataBean.size() > 0) {
                                        dataBean.clear();
                                    }
                                    onRefreshData();
                                    break;
                                case 1:
                                    dataBean.get(fatherPosition).getCommentReplys().clear();
                                    commentReplysBeans = JSONObject.parseArray(JSONObject.parseObject(response.getData()).getString("data"), DynamicCommentBean.DataBean.CommentReplysBean.class);
                                    dataBean.get(fatherPosition).setCommentReplys(commentReplysBeans);
                                    mAdapter.notifyItemChanged(fatherPosition);
                                    mAdapter1.notifyDataSetChanged();
                                    break;
                                case 2:
                                    commentReplysBeans = JSONObject.parseArray(JSONObject.parseObject(response.getData()).getString("data"), DynamicCommentBean.DataBean.CommentReplysBean.class);
                                    dataBean.get(fatherPosition).setCommentReplys(commentReplysBeans);
                                    mAdapter.notifyItemChanged(fatherPosition);
                                    mAdapter1.notifyDataSetChanged();
                                    break;
                            }
                            break;
                        case 2:
                            // Likes were flipped locally before sending, so success only redraws.
                            mAdapter.notifyDataSetChanged();
                            mAdapter1.notifyDataSetChanged();
                            break;
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {    //正常请求返回数据
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    // Reloads whatever urlNum currently selects.
                    onRefreshData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 6:
                if (response.getCode() == 200) {    //正常请求返回数据
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

        }
    }

    /**
     * Maps getIsCollect "1" and "0" to the two collect icons; any other value leaves the icon as
     * it is.
     */
    private void collect() {
        switch (dynamicTextBean.getData().getIsCollect()) {
            case "1":
                img_collect.setImageResource(R.mipmap.iscollection);
                break;
            case "0":
                img_collect.setImageResource(R.mipmap.collection);
                break;
        }
    }

    /**
     * Maps getIsPraise "1" and "0" to the two like icons; any other value leaves the icon as it
     * is.
     */
    private void praise() {
        switch (dynamicTextBean.getData().getIsPraise()) {
            case "1":
                img_like.setImageResource(R.mipmap.islike);
                break;
            case "0":
                img_like.setImageResource(R.mipmap.like);
                break;
        }
    }

    /**
     * Passes resultType, the post's list position and the result string to the registered
     * listener; with no listener registered nothing is sent.
     */
    private void refreshDataCallBack(String result) {
        if (DynamicTextActivity.refreshDataCallBack != null)
            DynamicTextActivity.refreshDataCallBack.get().refreshData(resultType, position, result);
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        // Any failed request closes the progress dialog, and a failed load more (id 2) also marks
        // the footer failed.
        super.onError(call, e, id);
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (id == 2) {
            mAdapter.loadMoreFail(); //提示网络错误
        }
    }


    @Override
    public void noNetWork() {
        // Stops the refresh spinner when no network is available.
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        // After a refresh (id 1) the spinner stops and load more is re-enabled. After load more
        // (id 2) pull-to-refresh is re-enabled. Each is disabled while the other runs, so the two
        // don't overlap.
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
     * false makes initView do the first load; true would move every load to onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onRefreshData() {
        // Restarts paging at 1 before the request URL is built, then refreshes whatever urlNum
        // selects. Any other urlNum sends nothing.
        mPage = 1;
        switch (urlNum) {
            case 0:
                RefreshData(0);
                break;
            case 1:
                RefreshData(1);
                break;
        }
    }

    private void RefreshData(int num) {
        // If netHelper.checkUrl rejects the URL, nothing changes and no spinner shows.
        if (!netHelper.checkUrl(getUrl(num))) {
            return;
        }
        // Load more stays paused and the spinner shows until onAfter id 1.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // Request id 1 routes the reply to the refresh branch of onResponse.
        netHelper.getOrPostRequest(1, getUrl(num), getParameter(), null);
    }

    protected String getParameter() {
        // No request body; every GET here carries its values in the query string.
        return null;
    }

    /**
     * For example, num 1 with mPage 2 builds getCCChatComments + "?token=T&id=I&page=2". mPage is
     * read at call time, so it must already hold the page wanted. An unknown num gives an empty
     * string.
     */
    protected String getUrl(int num) {
        String url;
        switch (num) {
            case 0:
                url = HttpManager.getCCChatDetails + "?token=" + token + "&id=" + id;
                break;
            case 1:
                url = HttpManager.getCCChatComments + "?token=" + token + "&id=" + id + "&page=" + mPage;
                break;
            default:
                url = "";
                break;
        }
        return url;
    }

    /**
     * Opens the progress dialog as it builds the URL, so the callers send the request straight
     * after. num 0 removes the collect and num 1 adds it.
     */
    protected String saveAndDeleteEnshrineCCChat(String messageID, final int num, String bCollectEmplID) {
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交...");
        mLoadingDialog.show();
        String url;
        switch (num) {
            case 0:
                url = HttpManager.deleteEnshrineCCChat + "?token=" + token + "&messageID=" + messageID + "&bCollectEmplID=" + bCollectEmplID;
                break;
            case 1:
                url = HttpManager.saveEnshrineCCChat + "?token=" + token + "&messageID=" + messageID + "&bCollectEmplID=" + bCollectEmplID;
                break;
            default:
                url = "";
                break;
        }
        return url;
    }

    /**
     * num 0 deletes by fkID alone; num 1 saves with messageID as well. The callers pass type "0"
     * for the post, "1" for comments and "2" for replies.
     */
    protected String saveAndDeleteClickPraise(String messageID, String fkID, int num, String type) {
        LogUtil.e("===========+++++++", "提交");
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交...");
        mLoadingDialog.show();
        String url;
        switch (num) {
            case 0:
                url = HttpManager.deleteClickPraise + "?token=" + token + "&fkID=" + fkID + "&likeType=" + type;
                break;
            case 1:
                url = HttpManager.saveClickPraise + "?token=" + token + "&messageID=" + messageID + "&fkID=" + fkID + "&likeType=" + type;
                break;
            default:
                url = "";
                break;
        }
        return url;
    }

    /**
     * Opens the progress dialog and returns the forward URL for the given post id.
     */
    protected String saveRetransmissionCCChat(String id) {
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交...");
        mLoadingDialog.show();
        String url = HttpManager.saveRetransmissionCCChat + "?token=" + token + "&id=" + id;
        return url;
    }

    /**
     * Opens the progress dialog and returns the delete URL for the post, including its msgType.
     */
    protected String deleteCCChat(String id, String type) {
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交...");
        mLoadingDialog.show();
        String url = HttpManager.deleteCCChat + "?token=" + token + "&id=" + id + "&msgType=" + type;
        return url;
    }

    /**
     * Posts a top-level comment as request id 4. Empty input only shows a toast. Unlike the GET
     * builders, the dialog opens after the request is queued. The field is cleared so the text is
     * not sent twice.
     */
    private void saveComments(String messageID, String commentInfo) {   //一级回复：评论
        if (!commentInfo.equals("")) {
            Map<String, String> params = new HashMap<>();
            params.put("token", SPUtils.getString("token", ""));
            params.put("messageID", messageID);
            params.put("commentInfo", commentInfo);
            netHelper.postRequest(4, HttpManager.saveComments, params, null);
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交...");
            mLoadingDialog.show();
            comment_et.setText("");
        } else {
            UIUtils.showToast("请输入评论内容...");
        }
    }

    /**
     * Opens the progress dialog and returns the delete URL for a top-level comment.
     */
    protected String deleteComments(String id) {
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交...");
        mLoadingDialog.show();
        String url = HttpManager.deleteComments + "?token=" + token + "&id=" + id;
        return url;
    }

    /**
     * Posts a reply as request id 4, naming the comment it belongs to and the person answered.
     * Empty input only shows a toast, and the field is cleared after sending.
     */
    protected void saveReplyComment(String messageID, String commentID, String replyInfo, String breplyEmplID) { //二级回复：回复
        if (!replyInfo.equals("")) {
            Map<String, String> params = new HashMap<>();
            params.put("token", SPUtils.getString("token", ""));
            params.put("messageID", messageID);
            params.put("commentID", commentID);
            params.put("replyInfo", replyInfo);
            params.put("breplyEmplID", breplyEmplID);
            netHelper.postRequest(4, HttpManager.saveReplyComment, params, null);
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交...");
            mLoadingDialog.show();
            comment_et.setText("");
        } else {
            UIUtils.showToast("请输入回复内容...");
        }
    }

    /**
     * Opens the progress dialog and returns the delete URL for a reply, which needs both its own
     * id and its comment's id.
     */
    protected String deleteReplyComment(String id, String commentID) { //二级评论：回复
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交...");
        mLoadingDialog.show();
        String url = HttpManager.deleteReplyComment + "?token=" + token + "&id=" + id + "&commentID=" + commentID;
        return url;
    }

    /**
     * For a comment (deleteState 0): if replies remain, it stays as a placeholder with isDelete
     * "1"; otherwise its row is removed. Either way the post is reloaded without fetching comments
     * again. For a reply (deleteState 1): the reply is removed from its parent. The parent row
     * itself goes only when it is a placeholder with no replies left, or when the reply list is
     * null.
     */
    public void removeData(int parentPosition, int layoutPosition, int deleteState, List<DynamicCommentBean.DataBean.CommentReplysBean> commentReplysBeans) {//移除data数据
        switch (deleteState) {
            case 0:         //删除自评论
                if (commentReplysBeans.size() > 0) {
                    dataBean.get(parentPosition).setIsDelete("1");
                } else {
                    dataBean.remove(parentPosition);
                    mRecyclerView.requestLayout();
                    mAdapter.notifyItemRemoved(parentPosition);
                }
                isRequestCommentInterface = false;
                urlNum = 0;
                RefreshData(0);
                break;
            case 1:     //删除回复的评论
                if (commentReplysBeans != null) {
                    // Both parts require isDelete "0", so any live parent just loses the reply,
                    // whatever the remaining count.
                    if ((commentReplysBeans.size() > 0 && dataBean.get(parentPosition).getIsDelete().equals("0")) || (commentReplysBeans.size() == 0 && dataBean.get(parentPosition).getIsDelete().equals("0"))) {
                        dataBean.get(parentPosition).getCommentReplys().remove(layoutPosition);
                        mAdapter1.notifyItemRemoved(layoutPosition);
                    } else if (commentReplysBeans.size() > 0 && dataBean.get(parentPosition).getIsDelete().equals("1")) {
                        dataBean.get(parentPosition).getCommentReplys().remove(layoutPosition);
                        mAdapter1.notifyItemRemoved(layoutPosition);
                    } else if (commentReplysBeans.size() == 0 && dataBean.get(parentPosition).getIsDelete().equals("1")) {
                        dataBean.remove(parentPosition);
                        mRecyclerView.requestLayout();
                        mAdapter.notifyItemRemoved(parentPosition);
                    }
                } else {
                    dataBean.remove(parentPosition);
                    mRecyclerView.requestLayout();
                    mAdapter.notifyItemRemoved(parentPosition);
                }
                break;
        }
        // The full redraw rebinds every row, and convert rewrites the parent index stored on each
        // row's replies after positions shift.
        mAdapter.notifyDataSetChanged();
        mAdapter1.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreRequested() { //上拉加载更多
        // Load more uses the same urlNum switch as refresh, with mPage as left by the last page
        // received.
        switch (urlNum) {
            case 0:
                LoadMoreRequested(0);
                break;
            case 1:
                LoadMoreRequested(1);
                break;
        }
    }

    private void LoadMoreRequested(int num) {
        // A rejected URL fails the footer at once. Otherwise pull-to-refresh is disabled until
        // onAfter id 2.
        if (!netHelper.checkUrl(getUrl(num))) {
            mAdapter.loadMoreFail(); //提示网络错误
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        // Request id 2 routes the reply to the load-more branch of onResponse.
        netHelper.getOrPostRequest(2, getUrl(num), getParameter(), null);
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
    }

    protected List<?> parseList(String data) {
        // Unwraps the comment list from the response JSON.
        return GsonTools.changeGsonToBean(data, DynamicCommentBean.class).getData();
    }

    protected List<?> parseList1(String data) {
        // Unwraps the reply-result list from the response JSON in the same way.
        return GsonTools.changeGsonToBean(data, DynamicCommentBean.ReplyResultBean.class).getData();
    }

    @Override
    protected void onResume() {
        // Reloads on every resume only when isRefreshEveryTime returns true.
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


    //二级评论
    public class DynamicCommentAdapter extends BaseQuickAdapter<DynamicCommentBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        /**
         * Rows use item_dynamic_comment_list; mContext is passed to the avatar loader.
         */
        public DynamicCommentAdapter(Context context) {
            super(R.layout.item_dynamic_comment_list);
            mContext = context;
        }

        /**
         * Binds one comment: it stores the row's position on each reply, draws the text, delete
         * and like state, and builds a nested reply list with its own adapter and click handler.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, DynamicCommentBean.DataBean item) {
            if (item.getCommentReplys().size() > 0) {     //子下标
                for (int i = 0; i < item.getCommentReplys().size(); i++) {
                    // Reply handlers read this back as fatherPosition; it changes only when the
                    // row is bound again.
                    item.getCommentReplys().get(i).setPosition(helper.getLayoutPosition());
                }
            }
            LinearLayout delete_ll = helper.getView(R.id.delete_ll);
            GlideUtils.getInstance().LoadContextRoundBitmap(mContext, item.getPicturePath(), (ImageView) helper.getView(R.id.comment_head_iv), 8, R.mipmap.head_img_icon_rount, R.mipmap.head_img_icon_rount);
            // A deleted comment keeps its row as a placeholder without a delete action.
            if (item.getIsDelete().equals("1")) {       //已删除
                helper.setText(R.id.name_tv, "该条评论已被删除!");
                delete_ll.setVisibility(View.INVISIBLE);
            } else {
                helper.setText(R.id.name_tv, Html.fromHtml(UIUtils.fontBold(item.getCommentEmplName() + ":") + UIUtils.defaultText(item.getCommentInfo())))
                        .setText(R.id.date_tv, item.getCommentTime());
                // getIsMy "0" hides delete; INVISIBLE keeps the row's layout the same.
                delete_ll.setVisibility(item.getIsMy().equals("0") ? View.INVISIBLE : View.VISIBLE);
            }
            if (item.getIsPraise().equals("1")) {
                helper.setImageResource(R.id.img_like, R.mipmap.islike);
            } else {
                helper.setImageResource(R.id.img_like, R.mipmap.like);
            }
            helper.addOnClickListener(R.id.delete_ll)
                    .addOnClickListener(R.id.reply_ll)
                    .addOnClickListener(R.id.great_ll);
            // Each bind replaces mRecyclerView1 and mAdapter1 with this row's, so both fields
            // refer to the row bound most recently.
            mRecyclerView1 = helper.getView(R.id.grandson_list_recyclerView);
            mRecyclerView1.setLayoutManager(new FullyLinearLayoutManager(DynamicTextActivity.this));
            mAdapter1 = new CommentReplysAdapter();
            mRecyclerView1.setAdapter(mAdapter1);
            mRecyclerView1.setHasFixedSize(true);
            mRecyclerView1.setNestedScrollingEnabled(false);

            // Replies are read from dataBean at the layout position rather than from item, so
            // dataBean must hold an entry at every position being bound.
            if (dataBean.get(helper.getLayoutPosition()).getCommentReplys() != null && dataBean.get(helper.getLayoutPosition()).getCommentReplys().size() > 0) {
                mAdapter1.setNewData(dataBean.get(helper.getLayoutPosition()).getCommentReplys());
            } else {
                mAdapter1.setNewData(new ArrayList<>());
            }
            mAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    DynamicCommentBean.DataBean.CommentReplysBean commentReplysBean = (DynamicCommentBean.DataBean.CommentReplysBean) adapter.getData().get(position);
                    // The parent index comes from the value convert stored on the reply.
                    fatherPosition = commentReplysBean.getPosition();
                    mPosition1 = position;
                    LogUtil.d("+++++++++++++++", "父下标:" + commentReplysBean.getPosition() + "子下标" + position);
                    switch (view.getId()) {
                        case R.id.reply_ll:
                            isComment = 2;
                            showInputComment(view.findViewById(R.id.reply_ll));
                            comment_et.setHint("回复@" + commentReplysBean.getReplyEmplName() + ":");
                            break;
                        case R.id.delete_ll:
                            state = 0;
                            deleteState = 1;
                            // The reply arrives as id 4 with state 0 and deleteState 1, and
                            // removeData handles it; the parent is marked with setClickDelete.
                            netHelper.getOrPostRequest(4, deleteReplyComment(commentReplysBean.getId(), commentReplysBean.getCommentID()), getParameter(), null);
                            dataBean.get(fatherPosition).setClickDelete(true);
                            break;
                        case R.id.great_ll:
                            state = 2;
                            childState = 1;
                            // Likes flip locally and send type "2". The parent's setClickPraise is
                            // set true when unliking and false when liking.
                            if (commentReplysBean.getIsPraise().equals("1")) {
                                dataBean.get(fatherPosition).setClickPraise(true);
                                commentReplysBean.setIsPraise("0");
                                netHelper.getOrPostRequest(4, saveAndDeleteClickPraise(commentReplysBean.getMessageID(), commentReplysBean.getId(), 0, "2"), getParameter(), null);
                            } else {
                                dataBean.get(fatherPosition).setClickPraise(false);
                                commentReplysBean.setIsPraise("1");
                                netHelper.getOrPostRequest(4, saveAndDeleteClickPraise(commentReplysBean.getMessageID(), commentReplysBean.getId(), 1, "2"), getParameter(), null);
                            }
                            break;
                    }
                }
            });


        }
    }

    //三级回复
    public class CommentReplysAdapter extends BaseQuickAdapter<DynamicCommentBean.DataBean.CommentReplysBean, AutoBaseViewHolder> {
        private List<String> mData;

        public CommentReplysAdapter() {
            // Rows use item_comment_replys_list; their child clicks go to the handler the outer
            // convert installs.
            super(R.layout.item_comment_replys_list);
        }


        @Override
        protected void convert(AutoBaseViewHolder helper, DynamicCommentBean.DataBean.CommentReplysBean item) {
            LinearLayout delete_ll = helper.getView(R.id.delete_ll);
            helper.setText(R.id.reply_content, Html.fromHtml(UIUtils.fontBold(item.getReplyEmplName()) + UIUtils.defaultText("回复") + UIUtils.fontBold(item.getBreplyEmplName() + ":") + UIUtils.defaultText(item.getReplyInfo())))
                    .setText(R.id.date_tv, item.getReplyTime());
            delete_ll.setVisibility(item.getIsMy().equals("0") ? View.INVISIBLE : View.VISIBLE);
            if (item.getIsPraise().equals("1")) {
                helper.setImageResource(R.id.img_like, R.mipmap.islike);
            } else {
                helper.setImageResource(R.id.img_like, R.mipmap.like);
            }
            helper.addOnClickListener(R.id.delete_ll)
                    .addOnClickListener(R.id.reply_ll)
                    .addOnClickListener(R.id.great_ll);
        }
    }


}
