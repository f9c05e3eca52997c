/*
 * Shows one mail's details. initView reads the extras "mailDetail", "itemPosition" and "itemType",
 * sets the action labels, configures the web view and calls getData. getData sends request 1;
 * onResponse parses the reply into mailDataBean and initData fills the header views and the HTML
 * body. If the mail has an attachment ID, initData also sends request 5, and the returned list
 * fills fileinfo_layout. Marking sends request 4, and a success reloads the mail. isUpdate decides
 * whether leaving hands the changed bean back to the caller; edit screens are opened with request
 * code 1002, and a successful return posts an EventBus event.
 */
package com.dalvoto.manage.ui.activity.mail.detail;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.mail.bean.MailDataBean;
import com.dalvoto.manage.ui.activity.mail.edit.MailEdit;
import com.dalvoto.manage.ui.activity.mail.util.DeletedialogUtil;
import com.dalvoto.manage.ui.activity.mail.util.TabdialogUtil;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.view.TbsWebView;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 邮件详情
 */
public class MailDetial extends BaseActivity implements View.OnClickListener {
    /**
     * Container that swaps with infolayout: showInfoTxt shows this one and hides infolayout, and
     * showTxt does the reverse.
     */
    private RelativeLayout detail;
    private String noticeID = "", page = "";
    private TbsWebView webView;

    /**
     * Mail loaded from the server; stays null until request 1 succeeds, and initData does nothing
     * while it is null. It is also the bean passed to MailEdit and returned in the back-press
     * result.
     */
    private MailDataBean mailDataBean = null;
    private int index = 0;

    ImageView button_menu;
    /**
     * Null means the next getPopupWindow call builds a new popup; the popup's touch listener sets
     * it back to null after dismissing.
     */
    private PopupWindow popupWindow = null; //弹窗
    private UsualDialogger dialog2 = null;
    /**
     * Read once when the activity is constructed; getUrl and updataInfo use this copy, while
     * getAttachUrl reads the token again on every call.
     */
    private String token = SPUtils.getString("token", "");//用户令牌

    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;
    private String attachId = "";
    /**
     * Replaced wholesale by the parsed attachment list when request 5 succeeds.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private RelativeLayout webLayout;
    private boolean isShow = false;
    private LinearLayout attach_ll;

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;

    private TextView attach_tv;
    private TextView name;
    private TextView number;
    private TextView notice_title;
    private LinearLayout title_radio_bg_ll;

    /**
     * Bean passed in by the caller; only its id is used here, to build the detail URL. All
     * displayed data comes from mailDataBean instead.
     */
    private MailDataBean mailDetail;
    private BaseQuickAdapter detailAdapter;
    private ImageView imgStartX;
    private ImageView imgStartxX;
    private LinearLayout infolayout;
    private LinearLayout filecount;
    private TextView txtOne;
    private TextView txtTwo;
    private TextView txtThree;
    private TextView sendname;
    private TextView filenumber;
    private ImageView downInImage;
    private LinearLayout sendLayout;
    private TextView sendTxt;
    private LinearLayout putLayout;
    private TextView putTxt;
    private LinearLayout copyLayout;
    private TextView copyTxt;
    private TextView showInfoTxt;
    private TextView showTxt;
    private LinearLayout timeLayout;
    private TextView timeTxt;
    private LinearLayout fileLayout;
    private ImageView image;
    /**
     * Set by the mark and delete actions and after a successful mark request; only when true does
     * onBackPressed return RESULT_OK with the extras.
     */
    private boolean isUpdate;
    private int itemPosition = 0;
    /**
     * Mailbox kind passed by the caller, "1" to "5"; it picks the button labels, the delete flow,
     * the sendType for editing and the "type" sent with mark requests.
     */
    private String itemType = "";
    private RecyclerView list_recycler;
    private TextView txtFore;
    private LinearLayout layout_bg;
    private ImageView imgApprove;
    /**
     * Stays -1 until a mark is chosen in the txtFore dialog; it is returned under the extra key
     * "markTypr".
     */
    private int markType = -1;
    /**
     * Reused list that holds only the current mail when a mark is sent, so updataInfo always
     * receives exactly one item from this screen.
     */
    private List<MailDataBean> selecterMailDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mail_detial;
    }

    /**
     * Binds all views and click listeners, reads the extras and configures the web view. getData
     * is called last so the detail request starts only after every view it fills is bound.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        TextView title_tv = viewHelper.getView(R.id.title_tv);//标题
        title_tv.setText("邮件详情");

        title_radio_bg_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        detail = viewHelper.getView(R.id.detail);
        imgStartxX = viewHelper.getView(R.id.imgStartxX);
        imgStartX = viewHelper.getView(R.id.imgStartX);
        infolayout = viewHelper.getView(R.id.infolayout);

        filecount = viewHelper.getView(R.id.filecount);
        txtOne = viewHelper.getView(R.id.txtOne);
        txtTwo = viewHelper.getView(R.id.txtTwo);
        txtFore = viewHelper.getView(R.id.txtFore);
        txtThree = viewHelper.getView(R.id.txtThree);
        sendname = viewHelper.getView(R.id.sendname);
        filenumber = viewHelper.getView(R.id.filenumber);
        showInfoTxt = viewHelper.getView(R.id.showInfoTxt);

        sendLayout = viewHelper.getView(R.id.sendLayout);
        sendTxt = viewHelper.getView(R.id.sendTxt);

        putLayout = viewHelper.getView(R.id.putLayout);
        putTxt = viewHelper.getView(R.id.putTxt);

        copyLayout = viewHelper.getView(R.id.copyLayout);
        copyTxt = viewHelper.getView(R.id.copyTxt);

        timeLayout = viewHelper.getView(R.id.timeLayout);
        timeTxt = viewHelper.getView(R.id.timeTxt);

        fileLayout = viewHelper.getView(R.id.fileLayout);
        number = viewHelper.getView(R.id.number);

        name = viewHelper.getView(R.id.name);
        showTxt = viewHelper.getView(R.id.showTxt);

        //隐藏title radio group
        title_radio_bg_ll.setVisibility(View.GONE);
        //返回按钮监听器
        left_bar_ll.setOnClickListener(this);
        showInfoTxt.setOnClickListener(this);
        //菜单按钮监听器
        txtOne.setOnClickListener(this);
        txtTwo.setOnClickListener(this);
        txtThree.setOnClickListener(this);
        txtFore.setOnClickListener(this);
        showTxt.setOnClickListener(this);

        Intent intent = getIntent();
        // mailDetail is set only when the extra is present, but getUrl reads its id
        // unconditionally.
        if (intent.hasExtra("mailDetail")) {
            mailDetail = (MailDataBean) intent.getSerializableExtra("mailDetail");
        }
        itemPosition = intent.getIntExtra("itemPosition", 0);
        itemType = intent.getStringExtra("itemType");

        // Labels by itemType: "1" gives reply/delete, "2" and "4" give re-edit/delete, "3" gives
        // re-edit/delete draft, and "5" gives re-edit/permanent delete. Any other value keeps the
        // labels from the layout.
        if (!itemType.equals("") && itemType.equals("1")) {
            txtOne.setText("回复");
            txtThree.setText("删除");
        } else if (!itemType.equals("") && itemType.equals("2")) {
            txtOne.setText("再次编辑");
            txtThree.setText("删除");
        } else if (!itemType.equals("") && itemType.equals("3")) {
            txtOne.setText("再次编辑");
            txtThree.setText("删除草稿");
        } else if (!itemType.equals("") && itemType.equals("4")) {
            txtOne.setText("再次编辑");
            txtThree.setText("删除");
        } else if (!itemType.equals("") && itemType.equals("5")) {
            txtOne.setText("再次编辑");
            txtThree.setText("彻底删除");
        }

        // Title is cleared here and gets the subject only once initData runs.
        notice_title = viewHelper.getView(R.id.title_ll);
        notice_title.setText("");
        webView = viewHelper.getView(R.id.web_view1);
        //关于webview的设置
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setVerticalScrollBarEnabled(false);//右侧边的滚动条不是显示
        String userAgentString = webView.getSettings().getUserAgentString();
        userAgentString = userAgentString + " dalvoto/" + "v_2.2.3" + " " + "NetType/" + "WIFI";
        // After each page load the web view is resized to its content height, so the whole mail
        // body is laid out at full length instead of scrolling inside a fixed box.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // 页面加载完后按内容高度调整webview
                resize(view.getContentHeight());
                super.onPageFinished(view, url);
            }
        });
        webView.setOnContentChangeListener(new TbsWebView.onContentChangeListener() {
            @Override
            public void onContentChange(int webHeight) {

            }
        });

        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);


        getData();
    }

    /**
     * Converts the web content height, in CSS pixels, to device pixels by multiplying by the
     * display density: for example, 600 × 2.0 gives 1200 px. The width is set to the screen width.
     * The update is posted to the UI thread, and the new RelativeLayout.LayoutParams replaces any
     * layout rules the view had.
     */
    public void resize(final float height) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {

                Log.i("webview=height", "" + (int) (height * getResources().getDisplayMetrics().density));

                webView.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                        (int) (height * getResources().getDisplayMetrics().density)));
            }
        });
    }

    /**
     * For a token T and an id 42 this yields the detail endpoint followed by "?token=T&id=42".
     */
    protected String getUrl() {
        return HttpManager.zhongr_getEmailDetail + "?token=" + token + "&id=" + mailDetail.getId();
    }

    /**
     * Returns null; both GET requests in this class pass this value as their parameter argument.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * checkUrl gates the request. Id 1 routes the reply to the case 1 branch of onResponse; this
     * method is also called again after a successful mark, to reload the mail.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * Id 5 routes the reply to the attachment branch of onResponse. When checkUrl rejects the URL,
     * the id is only logged.
     */
    public void getAttachData(String attachid) {
        if (!netHelper.checkUrl(getAttachUrl(attachid))) {
            Log.i("attachId", attachid);
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(attachid), getParameter(), null);
    }


    protected String getAttachUrl(String attachid) {
        String token = SPUtils.getString("token", "");
        Log.i("attachId", attachid);
        return HttpManager.zhongr_getEmailAttachList + "?token=" + token + "&attachId=" + attachid;
    }

    /**
     * Parses the JSON into FIleMsgBean and returns its file list; the caller casts it to
     * List<FileMsg>.
     */
    protected List<?> parseList(String datas) {
        return GsonTools.changeGsonToBean(datas, FIleMsgBean.class).getFilelist();
    }

    /**
     * Fills every detail view from mailDataBean. It runs after each successful request 1, so a
     * reload after marking repaints all views and requests the attachment list again.
     */
    public void initData() {
        if (mailDataBean != null) {
            if (!mailDataBean.getAttachID().equals("")) {
                attachId = mailDataBean.getAttachID();
                getAttachData(mailDataBean.getAttachID());
            }
            notice_title.setTextColor(getResources().getColor(R.color.black));
            notice_title.setText(mailDataBean.getSubject());
            // Copies the value from getID into the field read by getId.
            mailDataBean.setId(mailDataBean.getID());
            StringBuilder stringBuilder = new StringBuilder();
            // Multiple senders separated by ";" are shown one per line, for example "a;b;c"
            // becomes "a\nb\nc". Because String.split drops trailing empty pieces, "a;b;" gives
            // "a\nb". The same pattern is used for the To and CC fields below.
            if (mailDataBean.getSender().contains(";")) {
                String[] split = mailDataBean.getSender().split(";");
                for (int i = 0; i < split.length; i++) {
                    stringBuilder.append(split[i]);
                    if (i != split.length - 1) {
                        stringBuilder.append("\n");
                    }
                }
            } else {
                stringBuilder.append(mailDataBean.getSender());
            }
            sendTxt.setText(stringBuilder.toString());
            StringBuilder stringBuilder1 = new StringBuilder();
            if (mailDataBean.getS_To().contains(";")) {
                String[] split = mailDataBean.getS_To().split(";");
                for (int i = 0; i < split.length; i++) {
                    stringBuilder1.append(split[i]);
                    if (i != split.length - 1) {
                        stringBuilder1.append("\n");
                    }
                }
            } else {
                stringBuilder1.append(mailDataBean.getS_To());
            }
            putTxt.setText(stringBuilder1.toString());
            // An empty CC string hides the whole CC row; otherwise the row is shown with one
            // recipient per line.
            if (mailDataBean.getS_CC().equals("")) {
                copyLayout.setVisibility(View.GONE);
            } else {
                copyLayout.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder2 = new StringBuilder();
                if (mailDataBean.getS_CC().contains(";")) {
                    String[] split = mailDataBean.getS_CC().split(";");
                    for (int i = 0; i < split.length; i++) {
                        stringBuilder2.append(split[i]);
                        if (i != split.length - 1) {
                            stringBuilder2.append("\n");
                        }
                    }
                } else {
                    stringBuilder2.append(mailDataBean.getS_CC());
                }
                copyTxt.setText(stringBuilder2.toString());
            }
            timeTxt.setText(mailDataBean.getSendTime());
            // An attachment count of "" or "0" hides both attachment indicators. Any other string
            // is shown as-is in both number views.
            if (mailDataBean.getAttachCount().equals("") || mailDataBean.getAttachCount().equals("0")) {
                fileLayout.setVisibility(View.GONE);
                filecount.setVisibility(View.GONE);
            } else {
                fileLayout.setVisibility(View.VISIBLE);
                filecount.setVisibility(View.VISIBLE);
                number.setText(mailDataBean.getAttachCount());
                filenumber.setText(mailDataBean.getAttachCount());

            }
            timeTxt.setText(mailDataBean.getSendTime());
            // Only the exact value "0" keeps the layout's default star images; every other value,
            // including "", switches both to icon_se_x.
            if (!mailDataBean.getIsStar().equals("") && mailDataBean.getIsStar().equals("0")) {
            } else {
                imgStartX.setImageResource(R.mipmap.icon_se_x);
                imgStartxX.setImageResource(R.mipmap.icon_se_x);
            }
            sendname.setText(mailDataBean.getSenderName());

            // The mail body is wrapped in a minimal HTML page with a device-width viewport, zoom
            // limited to 1.0–5.0, and CSS that forces images to 100% width, so wide images fit the
            // screen. JavaScript is off and the base URL is null.
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setJavaScriptEnabled(false);
            String setWebString = "<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=5.0, minimum-scale=1.0, user-scalable=yes'><meta http-equiv='Content-Type' content='text/html; charset=utf-8'><head><style>img{width:100% !important;height:auto}</style></head></head><body>" + mailDataBean.getBotyText() + "</body></html>";
            Log.e("setWebString=", setWebString);
            webView.loadDataWithBaseURL(null, setWebString, "text/html", "utf-8", null);
            // The second setLayerType call wins, so the web view ends up on a software layer.
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView.setBackgroundColor(getResources().getColor(com.sangfor.sdk.R.color.white));
            // The right bar is enabled only once a mail has been loaded and displayed.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * When something changed, returns the current bean, its list position, its itemType and the
     * chosen mark, so the caller can update that row; otherwise the activity closes with no result
     * set.
     */
    @Override
    public void onBackPressed() {
        if (isUpdate) {
            Intent intent = new Intent();
            intent.putExtra("mailDataBean", mailDataBean);
            intent.putExtra("itemPosition", itemPosition);
            intent.putExtra("itemType", itemType);
            intent.putExtra("markTypr", markType);
            setResult(RESULT_OK, intent);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                onBackPressed();
                break;

            case R.id.right_bar_ll:
                getPopupWindow();
                break;
            case R.id.showInfoTxt:
                infolayout.setVisibility(View.GONE);
                detail.setVisibility(View.VISIBLE);
                break;
            case R.id.showTxt:
                infolayout.setVisibility(View.VISIBLE);
                detail.setVisibility(View.GONE);
                break;
            // TabdialogUtil reports the chosen mark type. The mark is sent for the current mail at
            // once, and isUpdate is set before the server replies. Type 3 shows both star icons
            // and type 4 hides them; other types are only sent.
            case R.id.txtFore: {
                TabdialogUtil tabdialogUtil = new TabdialogUtil(this, view, (type) -> {
                    Log.i("type", "Type=" + type);
                    isUpdate = true;
                    selecterMailDatas.clear();
                    selecterMailDatas.add(mailDataBean);
                    updataInfo(String.valueOf(type), selecterMailDatas);
                    if (type == 3) {
                        imgStartX.setVisibility(View.VISIBLE);
                        imgStartxX.setVisibility(View.VISIBLE);
                    } else if (type == 4) {
                        imgStartX.setVisibility(View.GONE);
                        imgStartxX.setVisibility(View.GONE);
                    }
                    markType = type;
                });
                break;
            }

            // itemType "1", "2" or "4" opens DeletedialogUtil, whose type 2 asks for confirmation.
            // "3" and "5" go straight to a confirmation dialog. The confirm handlers shown only
            // set isUpdate, so backing out afterwards returns RESULT_OK.
            case R.id.txtThree: {
                if (!itemType.equals("") && itemType.equals("1") || itemType.equals("2") || itemType.equals("4")) {
                    DeletedialogUtil deletedialogUtil = new DeletedialogUtil(MailDetial.this, view, (type) -> {
                        isUpdate = true;
                        Log.i("type", "Type=" + type);
                        if (type == 2) {
                            UsualDialogger.Builder(this).setTitle("提示")
                                    .setMessage("是否确定执行彻底删除操作?")
                                    .setOnConfirmClickListener("确定", (view1) -> {

                                    })
                                    .setOnCancelClickListener("取消", (view2 -> {

                                    }))
                                    .build().shown();
                        }
                    });
                } else if (!itemType.equals("") && itemType.equals("3")) {
                    UsualDialogger.Builder(this).setTitle("提示")
                            .setMessage("是否确定执行删除草稿操作?")
                            .setOnConfirmClickListener("确定", (view1) -> {
                                isUpdate = true;
                            })
                            .setOnCancelClickListener("取消", (view2 -> {

                            }))
                            .build().shown();
                } else if (!itemType.equals("") && itemType.equals("5")) {
                    UsualDialogger.Builder(this).setTitle("提示")
                            .setMessage("是否确定执行彻底删除操作?")
                            .setOnConfirmClickListener("确定", (view1) -> {
                                isUpdate = true;
                            })
                            .setOnCancelClickListener("取消", (view2 -> {

                            }))
                            .build().shown();
                }
                break;
            }

            // Opens MailEdit with the loaded bean; sendType is 0 for itemType "1" and 1 for every
            // other type. Request code 1002 links the result to onActivityResult.
            case R.id.txtOne:
                Intent intent = new Intent(this, MailEdit.class);
                intent.putExtra("mailDetail", mailDataBean);
                if (itemType.equals("1")) {
                    intent.putExtra("sendType", 0);
                } else {
                    intent.putExtra("sendType", 1);
                }
                startActivityForResult(intent, 1002);
                break;

            // Same editor, always with sendType 2.
            case R.id.txtTwo:
                Intent intent1 = new Intent(this, MailEdit.class);
                intent1.putExtra("mailDetail", mailDataBean);
                intent1.putExtra("sendType", 2);
                startActivityForResult(intent1, 1002);
                break;
        }
    }

    /**
     * Joins the IDs and email types of the list with commas, in matching order: two mails with IDs
     * 7 and 9 and types A and B give ids "7,9" and emailTypes "A,B". A single mail gives just "7".
     * The map is posted as request 4 along with the token, mark, itemType and the user info.
     */
    private void updataInfo(String mark, List<MailDataBean> list) {

        HashMap map = new HashMap();
        map.put("token", token);
        map.put("mark", mark);
        map.put("type", itemType);
        String ids = "", types = "";
        for (int i = 0; i < list.size(); i++) {
            ids += list.get(i).getID();
            types += list.get(i).getEmailType();
            if (i != list.size() - 1) {
                ids += ",";
                types += ",";
            }
        }
        map.put("emailTypes", types);
        map.put("ids", ids);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.zhongr_updateMarkedMail, map, null);
    }

    /**
     * Dispatches on the request id. In every branch code 200 is success and 103 means the login
     * has expired: all activities are closed and the login screen is opened.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1: {
                if (response.getCode() == 200) {
                    // The parsed bean replaces any earlier one, and initData redraws from it.
                    mailDataBean = response.getJsonToEntityClass(MailDataBean.class, response);
                    initData();
                } else if (200 != response.getCode() && response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            }
            case 2: {
                if (response.getCode() == 200) {

                } else if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            }
            // On success returns RESULT_OK; on any failure the screen also closes, after a toast.
            case 3: {
                if (response.getCode() == 200) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (200 != response.getCode() && response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            }
            // On success marks the screen as updated and reloads the mail so the views reflect the
            // new state. A failure other than 103 closes the screen after a toast.
            case 4: {
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    isUpdate = true;
                    getData();
                } else if (200 != response.getCode() && response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            }
            // The adapter is always set with the parsed list, but the view is made visible only
            // when the list is non-empty; an empty list leaves its visibility unchanged.
            // isNotTwohundred runs before the 103 check.
            case 5: {
                if (response.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    if (fileList.size() > 0) {
                        fileinfo_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
            }
            break;
        }
    }

    /**
     * Only a successful return from the editor started with code 1002 posts the string event
     * "update_mail_list" to the default EventBus, so subscribers can refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1002 == requestCode && resultCode == RESULT_OK) {
            EventBus.getDefault().post("update_mail_list");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Stops loading, removes the child views and destroys the web view before the activity itself
     * is torn down.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * The first call only builds and shows the popup through initPopupWindow; later calls reuse
     * it. The x offset is the anchor width minus the popup's measured width, which lines up right
     * edges: a 200 px anchor and a 150 px popup give an offset of 50.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {

            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds a focusable popup that wraps its content. Any touch on the content dismisses it and
     * clears the field, so the next tap builds a fresh one. A transparent ColorDrawable(0)
     * background is set, and every button except feedback is hidden before it is shown under the
     * right bar.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // 设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button feedback = popipWindow_view.findViewById(R.id.button_feedback);
        Button edit = popipWindow_view.findViewById(R.id.button_edit);
        Button change = popipWindow_view.findViewById(R.id.button_change);
        Button publish = popipWindow_view.findViewById(R.id.button_publish);
        Button updateState = popipWindow_view.findViewById(R.id.button_updateState);
        Button detial = popipWindow_view.findViewById(R.id.button_detial);
        Button feedback_detail = popipWindow_view.findViewById(R.id.button_feedbackdetail);
        edit.setVisibility(View.GONE);
        change.setVisibility(View.GONE);
        publish.setVisibility(View.GONE);
        updateState.setVisibility(View.GONE);
        detial.setVisibility(View.GONE);
        feedback_detail.setVisibility(View.GONE);
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
