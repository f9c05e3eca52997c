/*
 * Shows one forum item in a BridgeWebView loaded from a local HTML asset chosen by the intent's
 * "type" (1, 2 or 3), with a paged native comment list and a comment bar below it. initView reads
 * id and type, configures the web view and fires the detail request and the first comment-page
 * request. Every server call goes through netHelper with a numeric request code, and onResponse
 * switches on that code to update icons, lists and the page. Fields such as isComment, commentsId,
 * breplyEmplID, position and name carry the chosen reply target from an item click or bottom sheet
 * to the send button, so they must be set before comment_send is pressed. The JS bridge hands the
 * detail JSON to the page and lets the page trigger votes, sign-ups and the keyboard.
 */
package com.dalvoto.manage.ui.activity.forum.forumHomePage;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.listeners.SoftKeyBoardListener;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.ImagePagerActivity;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.bean.CommentList;
import com.dalvoto.manage.ui.activity.forum.bean.Details;
import com.dalvoto.manage.ui.activity.forum.bean.Vote;
import com.dalvoto.manage.ui.activity.forum.forumAdapter.DetailsReviewAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.scrollView.FocusedScrollView;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.image.ImageSelecterUtil;
import com.dalvoto.manage.util.BitmapUtil;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LogUtil;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.camera.ImagedialogUtil;
import com.dalvoto.managezr.R;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.vincent.filepicker.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for the bottom bar and as the comment adapter's item listener, so
 * adapter callbacks arrive directly in the methods below.
 */
public class DetailsActivity extends BaseActivity implements View.OnClickListener, DetailsReviewAdapter.OnItemClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.wv_webview)
    BridgeWebView webView;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.ll_review_butt)
    LinearLayout llReviewbutt;
    @BindView(R.id.img_review)
    ImageView img_review;
    @BindView(R.id.ll_Collect)
    LinearLayout llCollect;
    @BindView(R.id.img_Collect)
    ImageView imgCollect;
    @BindView(R.id.ll_send_gifts)
    LinearLayout llSendGifts;//赠送礼物

    @BindView(R.id.rv_review)
    RecyclerView rvReview;


    @BindView(R.id.comment_ll)
    LinearLayout comment_ll;
    @BindView(R.id.comment_layout)
    LinearLayout comment_layout;
    @BindView(R.id.comment_item_layout)
    LinearLayout comment_item_layout;
    @BindView(R.id.comment_et)
    EditText comment_et;
    @BindView(R.id.sv_head)
    FocusedScrollView sv_head;

    @BindView(R.id.tv_number_comments)
    TextView tvNumberComments;
    @BindView(R.id.sw_anonymity)
    Switch swAnonymity;
    @BindView(R.id.iv_review_ioca)
    ImageView ivReviewIoca;
    @BindView(R.id.iv_map_storage)
    ImageView ivMapStorage;
    @BindView(R.id.comment_send)
    TextView commentSend;
    @BindView(R.id.tv_acquiesce)
    TextView tvAcquiesce;
    @BindView(R.id.tv_postmaster)
    TextView tvPostmaster;
    @BindView(R.id.rl_bottom_comment)
    RelativeLayout rl_bottom_comment;

    //评论列表
    private DetailsReviewAdapter mDetailsReviewAdapter = null;

    /**
     * "" requests all comments and "0" requests only the original poster's; it is sent with every
     * comment page, including load-more pages.
     */
    private String isBuildingOwner = "";//是否是楼主

    /**
     * id and type are read from the intent extras; type also picks the HTML asset and is sent with
     * most requests.
     */
    private String id = "";
    private String type = "";
    /**
     * 1-based comment page: reset to 1 on a filter change or after a new comment, and incremented
     * by load-more; initReviewData replaces the list on page 1 and appends on later pages.
     */
    private int page = 1;

    /**
     * 评论类型：0为评论，1为回复，2为二级回复
     */
    private int isComment = -1;

    /**
     * The same list object is handed to the adapter through setNewData; the dialogs and the reply
     * response index into it by position, so its order must match the rows on screen.
     */
    private List<CommentList.CommentListBean> mReviewList = new ArrayList<>();//评论数据

    /**
     * Holds the picked image; only element 0 is uploaded on send, and the list is cleared after a
     * successful comment or reply.
     */
    private ArrayList<ImageItem> selectImages = new ArrayList<>();  //评论图片
    /**
     * 是否收藏
     */
    private int isCollect = 0;
    /**
     * 是否点赞
     */
    private int isLike = 0;

    /**
     * 点赞类型
     */
    private String likeType = "";
    /**
     * 是否为匿名发布
     */
    private int publishSet = 1;
    /**
     * 评论Id
     */
    private String commentsId = "";
    /**
     * 评论bid
     */
    private String breplyEmplID = "";
    /**
     * 评论的长按position
     */
    private int position = -1;
    /**
     * 评论名字
     */
    private String name = "";

    /**
     * Built in comment_send as display name + "回复@" + target name + ":" and prepended only to
     * replies, never to top-level comments.
     */
    private String contentPrefix = "";

    /**
     * 是否是评论或者長按点赞操作
     */
    private int isRevieWshou = 0;

    /**
     * 刷新类型0为初始，1为更新，3为评论后更新
     */
    private int refreshType = 0;
    @Override
    public void onSendGiftsItemClick(int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    /**
     * The order matters: views must be bound before anything touches them, and initReviewData uses
     * the adapter that initReviewRV creates, so the comment response must be handled after this
     * method returns.
     */
    @SuppressLint({"SetJavaScriptEnabled", "CheckResult"})
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Both extras must be present; a null type would make the type.equals checks in initData
        // throw.
        id = getIntent().getStringExtra("id");
        // likeType starts equal to type so that a like on the item itself passes the 1–3 check in
        // onResponse and updates the heart icon.
        likeType = type = getIntent().getStringExtra("type");
        WebSettings webSettings = webView.getSettings();
        // JavaScript is required for the bridge handlers that initData registers.
        webSettings.setJavaScriptEnabled(true);//必须支持Js交互
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);//设置WebView是否使用预览模式加载界面。
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setTextZoom(100);
        //下面两个方法可以在小屏幕手机下将画面缩小。对于少数网页可能会用到，但是要视网页的排版布局而决定，并非每个画面都适用这两个方法
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
        webSettings.setDefaultTextEncodingName("utf-8");  //设置编码格式
        webSettings.setDomStorageEnabled(true); //设置DOM Storage存储是否可用
        webSettings.setDatabaseEnabled(true);
        // BridgeWebViewClient carries messages between the page and the
        // registerHandler/callHandler calls; without it those handlers are not reached.
        webView.setWebViewClient(new BridgeWebViewClient(webView));

        // refreshType is still 0 here, so this uses request code 1, whose response loads the page
        // through initData.
        getDetailData();
        // First page with no owner filter, because isBuildingOwner starts as "".
        geTcommentList(page, isBuildingOwner);
        initOnClick();
        initRefresh();
        initReviewRV();
        initSoftKeyBoard();
        initSwitch();
    }

    private void initReviewRV() {
        // Vertical list; the adapter receives this activity as its item listener just below.
        rvReview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mDetailsReviewAdapter = new DetailsReviewAdapter(this);
        rvReview.setAdapter(mDetailsReviewAdapter);
        //添加Item点击事件
        mDetailsReviewAdapter.setItemClickListener(this);
        //添加Item长按事件
        mDetailsReviewAdapter.setOnItemLongClickListener(new DetailsReviewAdapter.OnItemLongClickListener() {
            @Override
            public void oninitiateOnClick(int mPosition) {

            }

        });
    }

    /**
     * 点击评论,区分是否作者
     *
     * @param isLoginUser   是否是登录者
     * @param content       评论内容
     * @param commentsId
     * @param breplyEmplID
     * @param name
     * @param position
     */
    @Override
    public void onItemClick(String isLoginUser, String content, String commentsId, String breplyEmplID, LinearLayout mView, String name, int position) {
        // A tap on a top-level comment opens the action sheet with its reply, copy and delete
        // options.
        initDialog(isLoginUser, content, commentsId, breplyEmplID, mView, name, position);
    }

    /**
     * 点击图片
     *
     * @param imgTrends
     */
    @Override
    public void onPictureViewClick(String imgTrends) {

        List<String> images = new ArrayList<>();
        images.add(imgTrends);
        Intent intentImage = new Intent(this, ImagePagerActivity.class);
        // ImagePagerActivity receives the single URL under "image_urls" and the index as the
        // string "0".
        intentImage.putExtra("image_urls", imgTrends);
        intentImage.putExtra("image_index", "0");
        startActivity(intentImage);
    }

    /**
     * 回复
     *  @param mCommentsId
     * @param mBreplyEmplID
     * @param mView
     * @param name
     * @param position
     */
    @Override
    public void onRecoverItemClick(String mCommentsId, String mBreplyEmplID, LinearLayout mView, String name, int position) {
        // isRevieWshou 1 lets keyBoardShow swap in the input row; isComment 1 makes comment_send
        // call addReply.
        isRevieWshou = 1;
        isComment = 1;
        // The keyboard is opened only when hidden, so a tap while typing does not close it.
        if (!UIUtils.isSoftShowing(this)) {
            UIUtils.showSoftInput(this, comment_et);
            comment_et.requestFocus();
        }
        // position is the top-level index that case 8 of onResponse later fills with the returned
        // reply list.
        this.position = position;
        commentsId = mCommentsId;
        breplyEmplID = mBreplyEmplID;
        this.name = name;
        // The hint shows the target, and name is also used in contentPrefix when the reply is
        // sent.
        comment_et.setHint("回复@" + name);
    }

    /**
     * 点赞
     *
     * @param id
     * @param isLike
     */
    @Override
    public void onLikeClick(String id, String isLike) {
        // likeType "4" marks a comment like; onResponse toggles the heart only for types 1–3, so a
        // comment like changes no icon here. For example, isLike "0" calls getLike(id, "4"), and
        // the response arrives as code 5.
        likeType = "4";
        if (isLike.equals("0")) {
            getLike(id, likeType);
        } else {
            getUnlike(id, likeType);
        }

    }

    /**
     * 回复评论后回复
     *
     * @param mCommentsId
     * @param mBreplyEmplID
     * @param name
     * @param position
     */
    @Override
    public void onSecondLevelRecoverItemClick(String mCommentsId, String mBreplyEmplID, LinearLayout mView, String name, int position) {
        // Same flow as onRecoverItemClick but with isComment 2; comment_send sends both kinds
        // through addReply.
        isRevieWshou = 1;
        isComment = 2;
        if (!UIUtils.isSoftShowing(this)) {
            UIUtils.showSoftInput(this, comment_et);
            comment_et.requestFocus();
        }
        this.position = position;
        commentsId = mCommentsId;
        breplyEmplID = mBreplyEmplID;
        this.name = name;
        comment_et.setHint("回复@" + name);
    }

    /**
     * 评论的点赞
     *
     * @param id
     * @param isLike
     */
    @Override
    public void onSecondLevelLikeClick(String id, String isLike) {
        // likeType "5" marks a like on a reply; as with "4", onResponse leaves the heart icon
        // unchanged.
        likeType = "5";
        if (isLike.equals("0")) {
            getLike(id, likeType);
        } else {
            getUnlike(id, likeType);
        }
    }

    /**
     * 长按事间
     *
     * @param isLoginUser 是否是登录者
     * @param content     长按内容
     */
    @Override
    public void onSecondLevelItemClick(String isLoginUser, String content, String commentsId, String breplyEmplID, LinearLayout mView, String name, int TheFatherPosition, int position) {
        // Passes both the parent comment's index and the reply's index within it.
        initSecondLevelDialog(isLoginUser, content, commentsId, breplyEmplID, mView, name, TheFatherPosition, position);
    }

    /**
     * 长按评论弹出选择
     */
    private void initDialog(String isLoginUser, String content, String commentsId, String breplyEmplID, LinearLayout mView, String name, int position) {
        //        创建bottomSheetDialog对象
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DetailsActivity.this, R.style.BottomSheetDialog);
        //        使用inflate(R.layout.dialog_layout, null)加载我们自定义的布局。
        View viewDialog = LayoutInflater.from(DetailsActivity.this).inflate(R.layout.bottom_comment_click, null);
        //        将设置好布局的view对象添加dialog中
        bottomSheetDialog.setContentView(viewDialog);
        TextView tv_Off = viewDialog.findViewById(R.id.tv_Off);
        TextView tv_review = viewDialog.findViewById(R.id.tv_review);
        TextView tv_recover = viewDialog.findViewById(R.id.tv_recover);
        TextView tv_copy = viewDialog.findViewById(R.id.tv_copy);
        TextView tv_delete = viewDialog.findViewById(R.id.tv_delete);
        // Shows the pressed comment's text at the top of the sheet.
        tv_review.setText(content);
        // isLoginUser "1" hides delete; any other value shows it.
        if (isLoginUser.equals("1")) {
            tv_delete.setVisibility(View.GONE);
        } else {
            tv_delete.setVisibility(View.VISIBLE);
        }
        tv_recover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isComment = 1;
                isRevieWshou = 1;
                if (!UIUtils.isSoftShowing(DetailsActivity.this)) {
                    UIUtils.showSoftInput(DetailsActivity.this, comment_et);
                    comment_et.requestFocus();
                }
                // The arguments are copied into fields because comment_send reads only the fields,
                // not these parameters.
                DetailsActivity.this.position = position;
                DetailsActivity.this.commentsId = commentsId;
                DetailsActivity.this.breplyEmplID = breplyEmplID;
                DetailsActivity.this.name = name;
                comment_et.setHint("回复@" + name);
                bottomSheetDialog.dismiss();
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the comment text to the clipboard and confirms with a toast.
                copyTextToClipboard(DetailsActivity.this, content);
                bottomSheetDialog.dismiss();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed from the list at once; the code 11 response only shows a
                // toast. position must still be a valid index into mReviewList.
                deleteComment(commentsId);
                mReviewList.remove(position);
                mDetailsReviewAdapter.notifyDataSetChanged();
                bottomSheetDialog.dismiss();
            }
        });
        tv_Off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Same sheet as initDialog, but for a reply nested under the comment at TheFatherPosition.
     */
    private void initSecondLevelDialog(String isLoginUser, String content, String commentsId, String breplyEmplID, LinearLayout mView, String name, int TheFatherPosition, int position) {
        //        创建bottomSheetDialog对象
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DetailsActivity.this, R.style.BottomSheetDialog);
        //        使用inflate(R.layout.dialog_layout, null)加载我们自定义的布局。
        View viewDialog = LayoutInflater.from(DetailsActivity.this).inflate(R.layout.bottom_comment_click, null);
        //        将设置好布局的view对象添加dialog中
        bottomSheetDialog.setContentView(viewDialog);
        TextView tv_Off = viewDialog.findViewById(R.id.tv_Off);
        TextView tv_review = viewDialog.findViewById(R.id.tv_review);
        TextView tv_recover = viewDialog.findViewById(R.id.tv_recover);
        TextView tv_copy = viewDialog.findViewById(R.id.tv_copy);
        TextView tv_delete = viewDialog.findViewById(R.id.tv_delete);
        tv_review.setText(content);
        if (isLoginUser.equals("1")) {
            tv_delete.setVisibility(View.GONE);
        } else {
            tv_delete.setVisibility(View.VISIBLE);
        }
        tv_recover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isComment = 2;
                isRevieWshou = 1;
                if (!UIUtils.isSoftShowing(DetailsActivity.this)) {
                    UIUtils.showSoftInput(DetailsActivity.this, comment_et);
                    comment_et.requestFocus();
                }
                // A reply to a reply still targets the parent comment: position and commentsId
                // come from mReviewList[TheFatherPosition], while breplyEmplID and name identify
                // the reply's author.
                DetailsActivity.this.position = TheFatherPosition;
                DetailsActivity.this.commentsId = mReviewList.get(TheFatherPosition).getId();
                DetailsActivity.this.breplyEmplID = breplyEmplID;
                DetailsActivity.this.name = name;
                comment_et.setHint("回复@" + name);
                bottomSheetDialog.dismiss();
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyTextToClipboard(DetailsActivity.this, content);
                bottomSheetDialog.dismiss();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by the commentsId argument the adapter passed for this reply, then drops
                // that entry from the parent's reply list by position.
                deleteReply(commentsId);
                mReviewList.get(TheFatherPosition).getCommentReplyList().remove(position);
                mDetailsReviewAdapter.notifyDataSetChanged();
                bottomSheetDialog.dismiss();
            }
        });
        tv_Off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    private void initOnClick() {
        // Every listed view goes to onClick; swAnonymity is handled by initSwitch instead.
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);
        llLike.setOnClickListener(this);
        llReviewbutt.setOnClickListener(this);
        llCollect.setOnClickListener(this);
        llSendGifts.setOnClickListener(this);

        comment_ll.setOnClickListener(this);
        ivMapStorage.setOnClickListener(this);
        commentSend.setOnClickListener(this);


        tvAcquiesce.setOnClickListener(this);
        tvPostmaster.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                ToastUtil.getInstance(this).showToast("这是分享");//分享
                break;
            case R.id.ll_like://点赞
                // likeType is reset to the item's type because comment likes overwrite it with "4"
                // or "5", and onResponse toggles imgLike only for "1"–"3".
                likeType = type;
                if (isLike == 0) {
                    getLike(id, likeType);
                } else {
                    getUnlike(id, likeType);
                }
                break;
            case R.id.ll_review_butt://评论
                // Scrolls the outer scroll view so the comment bar's top edge comes into view.
                sv_head.smoothScrollTo(0, rl_bottom_comment.getTop());
                break;
            case R.id.ll_Collect://收藏
                // isCollect mirrors the state from initData and flips only after code 3 or 4
                // succeeds.
                if (isCollect == 0) {
                    gecollect();
                } else {
                    geCancelCollect();
                }
                break;
            case R.id.ll_send_gifts://赠送礼物

                break;
            case R.id.comment_ll:
                // Starts a top-level comment: isComment 0 makes send call addComment, and the
                // keyboard is toggled open.
                isRevieWshou = 1;
                isComment = 0;
                inputHiddenOrShow(this);
                comment_et.setHint("请输入评论...");

                break;
            case R.id.iv_map_storage:
                // The dialog reports choice 1 or 2. Both open the selector for one image with
                // request code 104, which onActivityResult matches; choice 1 passes an extra true
                // flag.
                new ImagedialogUtil(this, ivReviewIoca, new ImagedialogUtil.OnItemClickListener() {
                    @Override
                    public void onClickListener(int type) {
                        Log.i("type", "Type=" + type);
                        if (type == 2) {
                            ImageSelecterUtil.selectImage(DetailsActivity.this, 1, false, 104);
                        } else if (type == 1) {
                            ImageSelecterUtil.selectImage(DetailsActivity.this, 1, false, true, 104);
                        }
                    }
                });

                break;

            case R.id.comment_send:
                isRevieWshou = 1;
                // publishSet 0 (switch on) uses the stored anonymous name, otherwise userName.
                // With userName "A", target "B" and text "hi", a reply is sent as "A回复@B:hi".
                if (publishSet == 0) {
                    contentPrefix = SPUtils.getString("anonymousName", "") + "回复@" + name + ":";
                } else {
                    contentPrefix = SPUtils.getString("userName", "") + "回复@" + name + ":";
                }
                // Only the first picked path is sent. If isComment is still -1 because no target
                // was chosen, no branch matches and nothing is sent.
                if (selectImages.size() > 0) {
//                    图片+评论
                    if (isComment == 0) {
                        addComment(comment_et.getText().toString(), selectImages.get(0).path);
                    } else if (isComment == 1) {
                        addReply(contentPrefix + comment_et.getText().toString(), selectImages.get(0).path, commentsId, breplyEmplID);
                    } else if (isComment == 2) {
                        addReply(contentPrefix + comment_et.getText().toString(), selectImages.get(0).path, commentsId, breplyEmplID);
                    }
                } else {

                    if (isComment == 0) {
                        addComment(comment_et.getText().toString(), "");
                    } else if (isComment == 1) {
                        addReply(contentPrefix + comment_et.getText().toString(), "", commentsId, breplyEmplID);
                    } else if (isComment == 2) {
                        addReply(contentPrefix + comment_et.getText().toString(), "", commentsId, breplyEmplID);
                    }

                }
                break;
            case R.id.tv_acquiesce://默认
                // The list is not cleared here; the page-1 response replaces it in initReviewData.
                page = 1;
                isBuildingOwner = "";
                geTcommentList(page, isBuildingOwner);
                tvAcquiesce.setBackgroundResource(R.drawable.bg_review);
                tvPostmaster.setBackground(null);
                break;
            case R.id.tv_postmaster://楼主
                isBuildingOwner = "0";
                page = 1;
                // Clears the list on screen at once, then requests page 1 with the owner filter
                // "0".
                mReviewList.clear();
                mDetailsReviewAdapter.setNewData(mReviewList);
                mDetailsReviewAdapter.notifyDataSetChanged();
                geTcommentList(page, isBuildingOwner);
                tvAcquiesce.setBackground(null);
                tvPostmaster.setBackgroundResource(R.drawable.bg_review);
                break;
        }
    }

    /**
     * 评论匿名
     */
    private void initSwitch() {
        // Checked sets publishSet 0 (anonymous) and unchecked sets 1; the value goes with every
        // comment and reply.
        swAnonymity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    publishSet = 0;
                } else {
                    publishSet = 1;
                }
            }
        });
    }

    /**
     * 软件盘监听
     */
    private void initSoftKeyBoard() {
        // On show, the input row replaces the collapsed bar only when isRevieWshou is 1. The
        // bridge "sznc" handler sets it to 0, so a keyboard opened from the page leaves the bar
        // unchanged.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
//编辑
                if (isRevieWshou == 1) {
                    comment_layout.setVisibility(View.GONE);
                    comment_item_layout.setVisibility(View.VISIBLE);
                    comment_et.setFocusable(true);
                    comment_et.setFocusableInTouchMode(true);
                    comment_et.requestFocus();
                }
            }

            @Override
            public void keyBoardHide(int height) {
                // On hide, the collapsed bar always comes back and focus is dropped, whatever
                // isRevieWshou holds.
                comment_layout.setVisibility(View.VISIBLE);
                comment_item_layout.setVisibility(View.GONE);
                comment_et.clearFocus();
            }
        });
    }

    /**
     * Handles the code 1 response: sets the counters and icons, registers the bridge handlers,
     * then loads the asset, so the handlers exist before the page's script runs.
     */
    private void initData(Details mDetails) {
        tvNumberComments.setText("评论（" + mDetails.getData().getDetail().getCommentsCount() + "）");
        // "0" means not collected and any other value means collected; the like check below
        // follows the same rule.
        if (mDetails.getData().getDetail().getIsCollect().equals("0")) {//是否收藏
            isCollect = 0;
            imgCollect.setImageResource(R.mipmap.ic_img_collect);
        } else {
            isCollect = 1;
            imgCollect.setImageResource(R.mipmap.ic_img_collect_yes);
        }

        if (mDetails.getData().getDetail().getIslike().equals("0")) {//是否点赞
            isLike = 0;
            imgLike.setImageResource(R.mipmap.ic_forum_give_like);
        } else {
            isLike = 1;
            imgLike.setImageResource(R.mipmap.ic_forum_give_like_yes);
        }
        /*
         * H5调用Android通信
         */
        webView.registerHandler("details", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(new Gson().toJson(mDetails).toString());//返回参数给js
            }
        });
        /*
         * H5调用Android事件
         */
        webView.registerHandler("sznc", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                isRevieWshou = 0;
                inputHiddenOrShow(DetailsActivity.this);
            }
        });
        // refreshType 1 makes the getDetailData after code 9 use request 13, which pushes fresh
        // data to the loaded page through initButtonData instead of reloading it.
        webView.registerHandler("submit_data", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                refreshType = 1;
                Vote mVote = JSON.parseObject(data, Vote.class);
                // valuesArray is serialized, parsed back as a JSONArray and written out as JSON
                // text, so a two-element list becomes a JSON array string of two elements; null
                // stays null.
                String jsonArrayToString = mVote.getValuesArray() == null ? null : JSONArray.parseArray(JSON.toJSONString(mVote.getValuesArray())).toJSONString();
                // A missing or empty selection shows a toast and sends no request.
                if (mVote.getValuesArray() != null && mVote.getValuesArray().size() > 0) {
                    getVote(id, mVote.getIsAnonymity(), jsonArrayToString);
                } else {
                    ToastUtil.getInstance(DetailsActivity.this).showToast("请选择");
                }
            }
        });
        // Same flow as "submit_data", but the selection goes to getSignUp and its response arrives
        // as code 10.
        webView.registerHandler("submit_data_sign_up", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                refreshType = 1;
                Vote mVote = JSON.parseObject(data, Vote.class);
                String jsonArrayToString = mVote.getValuesArray() == null ? null : JSONArray.parseArray(JSON.toJSONString(mVote.getValuesArray())).toJSONString();
                if (mVote.getValuesArray() != null && mVote.getValuesArray().size() > 0) {
                    getSignUp(id, jsonArrayToString);
                } else {
                    ToastUtil.getInstance(DetailsActivity.this).showToast("请选择");
                }
            }
        });

        /*
         * 现在使用的类型
         * 1、是投票类型    html_voting_details页面
         * 2、是活动类型    html_event_details页面
         * 3、是帖子类型    html_post_details页面
         */
        if (type.equals("1")) {
            // Types other than "1", "2" and "3" load no page, so the web view stays empty and the
            // handlers are never called.
            webView.loadUrl("file:///android_asset/html_voting_details.html");
        } else if (type.equals("2")) {
            webView.loadUrl("file:///android_asset/html_event_details.html");
        } else if (type.equals("3")) {
            webView.loadUrl("file:///android_asset/html_post_details.html");
        }

    }

    /**
     * Used for code 13: sends the refreshed detail JSON to the already loaded page through
     * "jsbridge_getJsMessage", so the page is not reloaded; the page's reply is ignored.
     */
    private void initButtonData(Details mDetails) {
        /*
         * Android调用H5通信
         */
        webView.callHandler("jsbridge_getJsMessage", new Gson().toJson(mDetails).toString(), new CallBackFunction() {

            @Override
            public void onCallBack(String data) {
            }
        });
    }

    /**
     * 评论数据
     */
    private void initReviewData(CommentList mCommentList) {
        // Both states are finished first so the header and footer stop even when the response
        // carries no data.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // A null body or null data returns early and leaves the list unchanged.
        if (mCommentList == null || mCommentList.getData() == null) {
            return;
        }
        // Page 1 replaces the list; any later page appends to it.
        if (page == 1) {
            mReviewList.clear();
            mReviewList.addAll(mCommentList.getData());
            mDetailsReviewAdapter.setNewData(mReviewList);
            mDetailsReviewAdapter.notifyDataSetChanged();
        } else {
            if (mCommentList.getData() != null || mCommentList.getData().size() > 0) {
                mReviewList.addAll(mCommentList.getData());
                mDetailsReviewAdapter.setNewData(mReviewList);
                mDetailsReviewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取详情
     */
    private void getDetailData() {
        // refreshType chooses the request code: 0 gives 1 (full load), 1 gives 13 (push to page)
        // and 3 gives 12 (comment count only). Any other value sends nothing, and once refreshType
        // becomes 1 or 3 the code 1 load never runs again.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", id);
        map.put("type", type);
        if (refreshType == 0) {
            netHelper.getRequest(1, HttpManager.zhongr_post_details, map, null);
        } else if (refreshType == 1) {
            netHelper.getRequest(13, HttpManager.zhongr_post_details, map, null);
        } else if (refreshType == 3) {
            netHelper.getRequest(12, HttpManager.zhongr_post_details, map, null);
        }
    }

    /**
     * 获取评论
     */
    private void geTcommentList(int page, String isBuildingOwner) {
        // The parameters shadow the fields of the same names; callers pass those fields. The
        // response arrives as code 2.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", id);
        map.put("type", type);
        map.put("page", String.valueOf(page));
        map.put("isBuildingOwner", isBuildingOwner);
        netHelper.getRequest(2, HttpManager.zhongr_get_comment_list, map, null);
    }

    /**
     * 收藏
     */
    private void gecollect() {
        // The response to this collect request is code 3.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", id);
        map.put("type", type);
        netHelper.getRequest(3, HttpManager.zhongr_collect, map, null);
    }

    /**
     * 取消收藏
     */
    private void geCancelCollect() {
        // The response to this uncollect request is code 4.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", id);
        map.put("type", type);
        netHelper.getRequest(4, HttpManager.zhongr_uncollect, map, null);
    }

    /**
     * 点赞
     */
    private void getLike(String id, String type) {
        // The id and type parameters shadow the fields, so the target may be a comment or reply
        // id; the response is code 5.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", id);
        map.put("type", type);
        netHelper.getRequest(5, HttpManager.zhongr_give_a_like, map, null);
    }

    /**
     * 取消点赞
     */
    private void getUnlike(String id, String type) {
        // The response to this unlike request is code 6.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", id);
        map.put("type", type);
        netHelper.getRequest(6, HttpManager.zhongr_unlike, map, null);
    }

    /**
     * 投票
     */
    private void getVote(String voteId, String isAnonymous, String voteOptionIds) {
        // POST whose voteId is the item id; the response is code 9.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("voteId", voteId);
        map.put("isAnonymous", isAnonymous);
        map.put("voteOptionIds", voteOptionIds);
        netHelper.postRequest(9, HttpManager.zhongr_vote, map, null);
    }

    /**
     * 活动报名
     */
    private void getSignUp(String activityId, String activityOptionIds) {
        // POST whose activityId is the item id; the response is code 10.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("activityId", activityId);
        map.put("activityOptionIds", activityOptionIds);
        netHelper.postRequest(10, HttpManager.zhongr_sign_up, map, null);
    }

    /**
     * 吐槽
     *
     * @param commentInfo
     */
    private void addComment(String commentInfo, String iconPath) {
        // Multipart upload answered as code 7; an empty iconPath sends Files as "" and no file
        // list.
        HashMap<String, String> map = new HashMap<>();

        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", id);
        map.put("type", type);
        map.put("commentInfo", commentInfo);
        map.put("publishSet", String.valueOf(publishSet));

        if (iconPath.equals("")) {
            map.put("Files", "");
            netHelper.upLoadImageToServer(7, HttpManager.zhongr_add_comment, map, null);
        } else {
            // The compressed copy, not the original picked file, is what gets uploaded.
            String newFile = BitmapUtil.compressImage(iconPath);
            BitmapUtil.getFileSize(new File(newFile));
            ArrayList<String> filePaths = new ArrayList<>();
            filePaths.add(newFile);
            netHelper.upLoadImageToServer(7, HttpManager.zhongr_add_comment, map, filePaths);
        }
    }

    /**
     * 删除评论
     *
     * @param id
     */
    private void deleteComment(String id) {
        // Shares code 11 with deleteReply, so both show the same "删除成功" toast.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", id);
        netHelper.getRequest(11, HttpManager.zhongr_delete_comment, map, null);
    }


    /**
     * 回复评论
     *
     * @param replyInfo
     * @param iconPath
     * @param commentsId
     * @param breplyEmplID
     */
    private void addReply(String replyInfo, String iconPath, String commentsId, String breplyEmplID) {
        // Answered as code 8; commentsId names the parent comment and breplyEmplID the person
        // replied to.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", id);
        map.put("type", type);
        map.put("replyInfo", replyInfo);
        map.put("publishSet", String.valueOf(publishSet));
        map.put("commentsId", commentsId);
        map.put("breplyEmplID", breplyEmplID);
        if (iconPath.equals("")) {
            map.put("Files", "");
            netHelper.upLoadImageToServer(8, HttpManager.zhongr_add_reply, map, null);
        } else {
            String newFile = BitmapUtil.compressImage(iconPath);
            BitmapUtil.getFileSize(new File(newFile));
            ArrayList<String> filePaths = new ArrayList<>();
            filePaths.add(newFile);
            netHelper.upLoadImageToServer(8, HttpManager.zhongr_add_reply, map, filePaths);
        }
    }

    /**
     * 删除回复评论
     *
     * @param id
     */
    private void deleteReply(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", id);
        // Reuses request code 11, the same code as deleteComment.
        netHelper.getRequest(11, HttpManager.zhongr_delete_reply, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        // Only code 200 reaches the switch; other codes go to isNotTwohundred, and 103 also closes
        // every activity and opens login.
        if (response.getCode() == 200) {
            switch (requestCode) {
                case 1:
                    // Code 1 is the first detail load, which also loads the HTML page.
                    initData(parseList(response.getData()));
                    break;
                case 12:
                    // Code 12 follows a new comment or reply and only refreshes the comment count.
                    Details mDetails = parseList(response.getData());
                    tvNumberComments.setText("评论（" + mDetails.getData().getDetail().getCommentsCount() + "）");
                    break;
                case 2:
                    // Code 2 carries a comment page; initReviewData decides between replace and
                    // append.
                    initReviewData(commentList(response.getData()));
                    break;
                case 3://收藏
                    isCollect = 1;
                    imgCollect.setImageResource(R.mipmap.ic_img_collect_yes);
                    break;
                case 4://取消收藏
                    isCollect = 0;
                    imgCollect.setImageResource(R.mipmap.ic_img_collect);
                    break;
                case 5://点赞
                    // The heart changes only for likes on the item itself (types 1–3); likes on
                    // comments ("4") or replies ("5") change no icon here.
                    if (likeType.equals("1") || likeType.equals("2") || likeType.equals("3")) {
                        isLike = 1;
                        imgLike.setImageResource(R.mipmap.ic_forum_give_like_yes);
                    }
                    break;
                case 6://取消点赞
                    if (likeType.equals("1") || likeType.equals("2") || likeType.equals("3")) {
                        isLike = 0;
                        imgLike.setImageResource(R.mipmap.ic_forum_give_like);
                    }
                    break;
                case 7:
                    // Sets refreshType 3 so the getDetailData call below uses code 12 and updates
                    // only the count, then reloads page 1 with the current filter.
                    refreshType = 3;
                    // Toggles the keyboard, which is open while typing, so it closes.
                    inputHiddenOrShow(this);
                    ToastUtil.getInstance(this).showToast("评论成功");
                    selectImages.clear();
                    comment_layout.setVisibility(View.VISIBLE);
                    comment_item_layout.setVisibility(View.GONE);
                    comment_et.setText("");
                    page = 1;
                    geTcommentList(page, isBuildingOwner);
                    getDetailData();
                    break;
                case 8:
                    refreshType = 3;
                    inputHiddenOrShow(this);
                    comment_layout.setVisibility(View.VISIBLE);
                    comment_item_layout.setVisibility(View.GONE);
                    selectImages.clear();
                    comment_et.setText("");
                    // The response data is the parent comment's full reply list. It replaces the
                    // list at position, and refresh(position) redraws only that row, so position
                    // must still hold the index set by the reply action.
                    if (mReviewList.get(position).getCommentReplyList() != null) {
                        mReviewList.get(position).getCommentReplyList().clear();
                    }
                    String data = JSONObject.parseObject(response.getData()).getString("data");
                    List<CommentList.CommentListBean.CommentListBeanInfo> commentListBeans = JSONObject.parseArray(data, CommentList.CommentListBean.CommentListBeanInfo.class);
                    mReviewList.get(position).setCommentReplyList(JSONObject.parseArray(data, CommentList.CommentListBean.CommentListBeanInfo.class));
                    mDetailsReviewAdapter.refresh(position);

                    getDetailData();
                    break;
                case 9:
                // Codes 9 and 10 share one path; the bridge handler already set refreshType to 1,
                // so this refresh runs as code 13.
                case 10:
                    getDetailData();
                    ToastUtil.getInstance(this).showToast("参与成功");
                    break;
                case 11:
                    ToastUtil.getInstance(this).showToast("删除成功");
                    break;
                case 13:
                    // Code 13 pushes the new detail into the loaded page without reloading it.
                    Details mDetails1 = parseList(response.getData());
                    initButtonData(mDetails1);
                    break;
            }
        } else {
            isNotTwohundred(response);
            // Code 103 shows the server message, closes every tracked activity and opens
            // LoginActivity.
            if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                getActivity().finish();
            }
        }
    }

    /**
     * Parses the data string with Gson into a Details object; used for codes 1, 12 and 13.
     */
    protected Details parseList(String json) {
        return GsonTools.changeGsonToBean(json, Details.class);
    }

    /**
     * Parses a code 2 response into a CommentList.
     */
    protected CommentList commentList(String json) {
        return GsonTools.changeGsonToBean(json, CommentList.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only result code 1004 for request 104, the code passed to selectImage, with
        // non-null data. It replaces any earlier pick, shows the input row and previews the first
        // image.
        if (resultCode == 1004 && requestCode == 104 && data != null) {
            comment_layout.setVisibility(View.GONE);
            comment_item_layout.setVisibility(View.VISIBLE);
            comment_et.setFocusable(true);
            comment_et.setFocusableInTouchMode(true);
            comment_et.requestFocus();
            selectImages.clear();
            ArrayList<ImageItem> mImagList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            ivReviewIoca.setVisibility(View.VISIBLE);
            selectImages.addAll(mImagList);
            // Glide loads the first picked path into the preview icon.
            Glide.with(this).load(mImagList.get(0).path).into(ivReviewIoca);
        }
    }

    private void initRefresh() {
        // Pull-to-refresh is disabled, so only load-more at the bottom drives paging.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefresh.setEnableAutoLoadMore(true);//是否在列表滚动到底部时自动加载更多
//设置 Header 为 经典 样式
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
//设置 Footer 为 经典 样式
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                smartRefresh.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is advanced before the request, so initReviewData sees page greater than 1
                // and appends.
                page++;
                geTcommentList(page, isBuildingOwner);
                // Closes the footer after 2000 ms even if no response has arrived; initReviewData
                // also closes it when data comes.
                smartRefresh.finishLoadMore(2000);
            }
        });
    }


    /************************************************ 软键盘弹出显示 *******************************************************************/

    /**
     * 显示键盘
     *
     * @param view
     */
    public void showInputComment(View view) {
        // The tapped view's screen Y and height are taken before the keyboard moves the layout.
        final int rvInputShowY = getY(view);
        final int rvInputShowHeight = view.getHeight();

        if (!UIUtils.isSoftShowing(this)) {
            UIUtils.showSoftInput(this, comment_et);
            comment_et.requestFocus();
        }

        // The 300 ms delay lets the keyboard resize the layout before the input row is measured.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int InputViewY = getY(comment_item_layout);

                int move = 0;
                if (rvInputShowY - (InputViewY - rvInputShowHeight) < 0) {
                    move = -(rvInputShowY - (InputViewY - rvInputShowHeight));
                }
                // Scrolls to an absolute offset of viewY minus (inputY minus viewHeight). With a
                // view at 1500, height 100 and the input row at 1200, the target is 1500 − 1100 =
                // 400.
                sv_head.smoothScrollTo(0, rvInputShowY - (InputViewY - rvInputShowHeight));
                LogUtil.d("00000000000", "rvInputShowY " + rvInputShowY);
                LogUtil.d("00000000000", "InputViewY " + InputViewY);
                LogUtil.d("00000000000", "rvInputShowHeight " + rvInputShowHeight);
                LogUtil.d("00000000000", "rvInputShowHeight " + move);
                LogUtil.d("00000000000", "rvInputShowY - (InputViewY - rvInputShowHeight)=" + (rvInputShowY - (InputViewY - rvInputShowHeight)));
            }
        }, 300);
    }

    /**
     * Returns the view's Y position in screen coordinates, the same frame used for both points in
     * showInputComment.
     */
    public int getY(View v) {
        int[] position = {0, 0};
        v.getLocationOnScreen(position);
        return position[1];
    }

    /**
     * Toggles rather than sets the keyboard, so whether it opens or closes depends on its current
     * state; callers rely on it being closed before comment_ll and open before a successful send.
     */
    public static void inputHiddenOrShow(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /********************************************* 复制 **************************************************/

    public void copyTextToClipboard(Context context, String text) {
        // Puts the text on the clipboard as plain text under the label "label" and confirms with a
        // toast.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        ToastUtil.getInstance(this).showToast("已复制到剪贴板");
    }


}
