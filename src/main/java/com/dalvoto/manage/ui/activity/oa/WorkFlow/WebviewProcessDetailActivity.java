/*
 * Shows one workflow application's detail page in a WebView and offers actions chosen by the
 * "type" and "ApplyState" Intent extras. initView reads the extras, decides which buttons show,
 * and loads the detail page from the stored server address and id. After every page load it
 * injects a script that sends link clicks to the JavaToJavascript bridge, which opens documents,
 * media or images in other screens. The top-right bar opens a popup whose buttons are relabelled
 * per state; confirmed actions send requests through netHelper with ids 2 and 4, and onResponse
 * switches on those ids. Request code 210 ties the approval and edit screens back here: a
 * RESULT_OK result closes this screen with RESULT_OK too.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.OfficePlayerActivity;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.PlayVideoActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.customwebview.ProgressWebView;
import com.dalvoto.manage.ui.photoView.BigImageActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.Locale;

import okhttp3.Call;

public class WebviewProcessDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.webView_detail)
    ProgressWebView webView_detail;
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    /**
     * Shown as the title and reused with "编辑" appended as the edit page's title.
     */
    private String pageTitle = "";
    /**
     * Taken from the "id" extra and used as customizeFromApplyId in the detail and edit URLs and
     * in the delete request.
     */
    private String ID = "";
    /**
     * Compared with "1", "2", "3", "4" and "6"; it must be non-null, since initView calls equals
     * on it directly.
     */
    private String type = "";              //办理类型
    /**
     * Stays "" for any type other than 4, so the ApplyState checks in onClick and initPopupWindow
     * match only for type 4 or in the type-6 branch.
     */
    private String ApplyState = "";            //审核状态,仅 type 为 4 时读取
    /**
     * Read only when type is "1". Otherwise it stays "" and is passed as "" to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";    // 流程编号
    /**
     * Null until the menu is first opened, and reset to null when the popup content is touched, so
     * the next open builds it again.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Both values are read once, when the activity instance is created. pcIP is the prefix of
     * every page URL loaded here, and token goes into every request URL.
     */
    private String token = SPUtils.getString("token", "");
    private String pcIP = SPUtils.getString("pcIP", "");

    @Override
    protected void initView() {
        // Must run before any bound field is touched below, or those fields are still null.
        ButterKnife.bind(this);

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Kept disabled while the WebView is being set up, and enabled again at the end of
        // initView.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // Each extra is read with getString, so a missing key gives null. type, and ApplyState
        // when type is "4", must be present.
        pageTitle = intent.getExtras().getString("pageTitle");
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        title_tv.setText(pageTitle);
        // Example: type "2" hides only the feedback button, "3" hides the whole button row, and
        // "6" hides feedback but shows the menu icon.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {

            ApplyState = intent.getExtras().getString("ApplyState");
            // ApplyState "2" relabels the feedback button as 督办 and shows the menu. "4", "5" and
            // "6" show the menu and hide feedback. "3" only hides feedback. Any other value leaves
            // the default button.
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }


        WebSettings webSettings = webView_detail.getSettings();
        // JavaScript must be on both for the script injected in onPageFinished and for the
        // annexListener bridge.
        webSettings.setJavaScriptEnabled(true);
        webView_detail.requestFocus();
        webView_detail.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);//右侧侧边栏不会覆盖内容
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小

        webView_detail.setWebViewClient(new WebViewClient() {
            // Runs after every page load, including pages reached by links, so each newly loaded
            // document gets its anchors wired again. The name window.annexListener must match the
            // name passed to addJavascriptInterface below.
            @Override
            public void onPageFinished(WebView view, String url) {
                //加载JS，监听附件链接点击事件
                view.loadUrl(
                        "javascript:(function(){var objs = document.getElementsByTagName(\"a\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.annexListener.openFile(this.href);      }  }})()");
            }
        });
        // The detail page is addressed by the stored server prefix plus the application id; the
        // edit page in the popup uses the same id.
        String url = pcIP + "/SysWFCustomizeFormMobileApply/UI_Detail?customizeFromApplyId=" + ID;
        webView_detail.loadUrl(url);
        webView_detail.addJavascriptInterface(new JavaToJavascript(), "annexListener");
        right_bar_ll.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The menu opens only for type "6" or for ApplyState "2", "4", "5" or "6". For any
                // other combination a tap on the bar does nothing.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.work_plan_feedback_btn:
                if (type.equals("4")) {
                    // For type "4" this button sends the supervision request under id 2 instead of
                    // opening a screen. That also holds when ApplyState leaves the button visible
                    // with its default text.
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // 210 is the same request code that the popup's edit page uses, and
                    // onActivityResult checks it.
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from either the approval or the edit screen passes RESULT_OK on to this
        // screen's caller and closes it; any other result keeps the page open.
        if (requestCode == 210 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // The id matches the first argument given to getOrPostRequest. Id 2 comes from the
        // feedback button, and id 4 comes from the revoke and delete confirmations.
        switch (id) {
            case 2: // 发起督办
                // A successful supervision request only shows a toast and keeps the page open;
                // every other code closes it.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Code 103 closes every activity that ActivityCollector tracks, then opens the
                    // login screen. The toast text in case 4 describes it as an expired identity.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish(); //关闭当前页面
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish(); //关闭当前页面
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4: //撤销或删除流程
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else {
                    // Every non-200 reply goes through isNotTwohundred first. Code 103 then also
                    // clears the activity stack and opens login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns null, and every request sent from this class passes that null as its parameters.
     * Being protected, it can be overridden.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_process_detail;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * The first call only builds the popup, and initPopupWindow shows it. Later calls reuse the
     * same popup until a touch on its content clears the field.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset is the bar's width minus the popup content's measured width. Example: a
            // 200-pixel bar and a 150-pixel popup give an offset of 50, which lines up the popup
            // with the bar's right edge.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(),
                    0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The fourth argument makes the popup focusable.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dismissing here and nulling the field forces a rebuild on the next open.
                // Returning false leaves the event unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // The three visible buttons are relabelled per state. Example: ApplyState "4" shows 编辑, 撤销
        // and 删除. "5" shows only 删除. Type "6" shows only button_edit, labelled 删除, whose handler
        // then deletes instead of revoking.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //传递参数的地方
                BaseApplication.isEditData = true;
                Bundle bundle = new Bundle();
                bundle.putString("customizeFormName", pageTitle + "编辑");
                bundle.putString("workFlowID", workflowid);
                // The edit page uses the same id as the detail page and adds system=Android.
                bundle.putString("url",
                        pcIP + "/SysWFCustomizeFormMobileApply/UI_Edit?customizeFromApplyId=" + ID + "&system=Android");
                // Uses request code 210, so a RESULT_OK from the edit page also closes this
                // screen.
                startActivityForResult(WebviewProcessAddActivity.class, 210, bundle);
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting is addressed by the application ID, and revoking by workflowid. Both
                // use request id 4, so onResponse handles them in the same case.
                if (type.equals("6")) {  //删除流程
                    dialog2 = UsualDialogger.Builder(WebviewProcessDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else { //撤销流程
                    dialog2 = UsualDialogger.Builder(WebviewProcessDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // button_change always deletes, whatever label or state it is shown with.
                dialog2 = UsualDialogger.Builder(WebviewProcessDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build()
                        .shown();
            }
        });
        // Shows the newly built popup with the same right-aligned offset as the reuse path in
        // getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back through the WebView's history. Only when there is none does the
        // key reach the activity, which normally closes it.
        if (webView_detail.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            webView_detail.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * js通信接口
     * 点击附件链接时调用，按文件类型打开文档、音视频或图片界面
     */
    class JavaToJavascript {
        /**
         * The annotation is what makes this method callable from the injected script. WebView
         * calls it on its own bridge thread, not the main thread.
         */
        @JavascriptInterface
        public void openFile(String path) {
            // For ".../files/report.docx", fileName is "report.docx" and format is "docx". The
            // format is lower-cased, so "PDF" opens like "pdf". A name
            // without a dot becomes its own format, and a query string stays attached to it.
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            // A format is matched only by exact, lower-case equality, so a trailing query string
            // sends the file to the unsupported-type toast.
            String format = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT);
            if (format.equals("txt") || format.equals("xml") || format.equals("pdf") || format.equals("doc") || format.equals(
                    "docx") || format.equals("ppt") || format.equals("pptx") || format.equals("xls") || format.equals("xlsx")) {
                // Document types go to the office viewer with the full link and the bare file
                // name.
                Intent intent = new Intent(WebviewProcessDetailActivity.this, OfficePlayerActivity.class);
                intent.putExtra("pathUrl", path);
                intent.putExtra("fileName", fileName);
                startActivity(intent);
            } else if (format.equals("mp3") || format.equals("mp4")) {
                Bundle bundle = new Bundle();
                bundle.putString("videoPath", path);
                startActivity(PlayVideoActivity.class, bundle);
            } else if (format.equals("png") || format.equals("jpg") || format.equals("jpeg")) {
                Bundle bundle = new Bundle();
                // The image viewer reads the link from the "signetImgPath" key.
                bundle.putString("signetImgPath", path);
                startActivity(BigImageActivity.class, bundle);
            } else {
                UIUtils.showToast("移动端不支持查看该文件类型!");
            }
        }
    }
}
