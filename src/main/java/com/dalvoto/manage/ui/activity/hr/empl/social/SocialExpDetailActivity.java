/*
 * Shows one employee family-relation record and lets the user edit it or submit it. initView reads
 * the id, type and isFile extras, binds the views and sends request 1 for the record. onResponse
 * routes each reply by its request code. Code 1 stores the record and fills the screen through
 * initData, which may send request 5 for the attachment list. Code 5 fills the file view, and code
 * 2 is the submit reply. The right-bar menu opens a popup that can launch the edit screen (request
 * 210) or, after a confirm dialog, send the submit request.
 */
package com.dalvoto.manage.ui.activity.hr.empl.social;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.hr.empl.SocialExp;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.RoundImageView;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 家庭信息详情 Activity
 */

public class SocialExpDetailActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    protected ImageView button_menu;

    private LinearLayout attach_ll;
    private TextView attach_tv;

    /**
     * Record id from the launching intent; it goes into the detail and submit URLs and is passed
     * on to the edit screen.
     */
    private String id = "";
    /**
     * A value of "0" turns on the audit-state checks in initData and initPopupWindow.
     */
    private String type = "";
    /**
     * A value of "0" hides the right-bar menu for the whole visit.
     */
    private String isFile = "";
    private FileInfoView fileinfo_layout;
    /**
     * Stays null until request 1 returns code 200; the click handlers check it before using it.
     */
    private SocialExp socialExp = null;
    /**
     * Kept between shows so the popup can be reused; it is set back to null whenever it is
     * dismissed through its own touch or button handlers, so the next menu click rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Read once when the activity is created and used only by getUrl1; getUrl and getAttachUrl
     * read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private List<FileMsg> fileList = new ArrayList<>();

    /**
     * Shown in place of head_iv when the record has no usable head picture.
     */
    private RoundImageView head_iv_de;
    private ImageView head_iv;

    private TextView name_tv;
    private TextView empName_tv;
    private TextView linkwithme_tv;
    private TextView remark_tv;
    private TextView phone_tv;
    private TextView birth_tv;
    private TextView workunit_tv;
    private TextView card_tv;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // isFile and type are later compared with equals, so the caller is expected to supply all
        // three extras.
        id = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        isFile = intent.getExtras().getString("isFile");
        // Sends request 1; the reply is handled in onResponse case 1.
        getData();
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("家庭关系详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);

        SPUtils.getString("humanBean", "");

        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // INVISIBLE rather than GONE, so the empty right bar still keeps its space in the title
        // bar.
        if (isFile.equals("0")) {
            right_bar_ll.setVisibility(View.INVISIBLE);
        }

        name_tv = (TextView) viewHelper.getView(R.id.socialexp_detail_name_tv);
        card_tv = (TextView) viewHelper.getView(R.id.socialexp_detail_idcard_tv);
        linkwithme_tv = (TextView) viewHelper.getView(R.id.socialexp_detail_relwithme_tv);
        phone_tv = (TextView) viewHelper.getView(R.id.socialexp_detail_linktel_tv);
        birth_tv = (TextView) viewHelper.getView(R.id.socialexp_detail_birth_tv);
        workunit_tv = (TextView) viewHelper.getView(R.id.socialexp_detail_workubit_tv);
        remark_tv = (TextView) viewHelper.getView(R.id.socialexp_detail_remark_tv);
        empName_tv = (TextView) viewHelper.getView(R.id.socialexp_detail_emplname_tv);
        head_iv = (ImageView) viewHelper.getView(R.id.socialexp_detail_img_iv);
        head_iv_de = (RoundImageView) viewHelper.getView(R.id.socialexp_detail_img_iv_default);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
    }

    // 附件
    public void getAttachData(String id) {
        // Returns early if netHelper.checkUrl rejects the URL; request code 5 sends the reply to
        // case 5 of onResponse.
        if (!netHelper.checkUrl(getAttachUrl(id))) return;
        netHelper.getOrPostRequest(5, getAttachUrl(id), getParameter(), null);
    }

    protected String getAttachUrl(String id) {
        String token = SPUtils.getString("token", "");
        // For example, attachId "A1" produces LOOKATTACH_URL followed by "?token=<saved
        // token>&attachId=A1".
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + id;
        return url;
    }

    protected List<?> parseList(String data) {
        // Parses the reply's data JSON into FIleMsgBean and returns its file list; the declared
        // type is List<?>, so case 5 casts it back to List<FileMsg>.
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        List<FileMsg> fIleMsg = fIleMsgBean.getFilelist();
        return fIleMsg;
    }

    private void initData() {
        if (socialExp != null) {
            // The attachment list is requested only when the record carries a non-empty attach id.
            if (!socialExp.getAttachId().equals("")) {
                getAttachData(socialExp.getAttachId());
            }
            // For type "0", any record whose isAudit is not "0" loses the menu. This matches
            // initPopupWindow, which shows the submit button only when isAudit is "0". For
            // example, type "0" with isAudit "1" hides the bar.
            if (type.equals("0")) {
                if (!socialExp.getIsAudit().equals("0")) {
                    right_bar_ll.setVisibility(View.INVISIBLE);
                }
            }
            empName_tv.setText(socialExp.getEmplName());
            name_tv.setText(socialExp.getName());
            card_tv.setText(socialExp.getIdCard());
            linkwithme_tv.setText(socialExp.getRelWithMe());
            phone_tv.setText(socialExp.getLinkTel());
            birth_tv.setText(socialExp.getBirthday());
            workunit_tv.setText(socialExp.getWorkUnit());
            // The remark goes through UIUtils.setTextIndent instead of a plain setText.
            UIUtils.setTextIndent(this, remark_tv, socialExp.getRemark());
            // The picture is loaded as a circle, with head_img_icon as both placeholder and error
            // image, only when headPic is non-null, non-empty and not exactly equal to
            // HttpManager.IMAGES_URL. In every other case the round default view is shown instead.
            if (socialExp.getHeadPic() != null && !socialExp.getHeadPic().equals("")) {
                if (!socialExp.getHeadPic().equals(HttpManager.IMAGES_URL)) {
                    GlideUtils.getInstance().LoadContextCircleBitmap(this, socialExp.getHeadPic(), head_iv,
                            R.mipmap.head_img_icon, R.mipmap.head_img_icon);
                } else {
                    head_iv.setVisibility(View.GONE);
                    head_iv_de.setVisibility(View.VISIBLE);
                }
            } else {
                head_iv.setVisibility(View.GONE);
                head_iv_de.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The menu opens only after the record has loaded, because the popup reads
                // socialExp.getIsAudit().
                if (socialExp != null) {
                    getPopupWindow();
                }
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    private void lookAttach() {
        if (socialExp == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Passes the attach id, a fixed title, and a content line made from "姓名:" plus the
        // record's name.
        bundle.putString("attachId", socialExp.getAttachId());
        bundle.putString("title", "家庭关系");
        bundle.putString("content", "姓名:" + socialExp.getName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    // 修改
    private void startUpdate() {
        // Reached only from the popup, which is built only after socialExp is loaded, so
        // socialExp.getId() has a record to read. Request code 210 is matched in onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        bundle.putString("socialId", socialExp.getId());
        startActivityForResult(SocialExpAddActivity.class, 210, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 210:
                // A successful edit is passed up to the screen that opened this one with
                // RESULT_OK, and this screen closes instead of reloading the record.
                if (RESULT_OK == resultCode) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_socialexp_detail;
    }
    // 获取家庭信息详情

    public void getData() {
        // Request code 1 routes the reply to case 1 of onResponse.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Every request in this class sends a null parameter.
        return null;
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // For example, id "42" gives EMPLSOCIALDETAIL_URL + "?token=<token>&id=42".
        String url = HttpManager.EMPLSOCIALDETAIL_URL + "?token=" + token + "&id=" + id;
        return url;
    }

    protected String getUrl1() {
        // Submit URL with a fixed type of 6; it uses the token captured when the activity was
        // created.
        String url = HttpManager.humanMessagesubmit + "?token=" + token + "&id=" + id + "&type=6";
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // For each request, 200 means success. 103 means the session has expired: every
                // activity tracked by ActivityCollector is closed and the login screen is opened.
                // Any other code shows the server's description.
                if (response.getCode() == 200) {
                    socialExp = response.getDataBean(SocialExp.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            // Reply to the submit request sent from the popup's confirm dialog.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast("提交成功");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // setAdapter runs even for an empty list, but the file view is only ever made
                    // visible here, never hidden again.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    if (fileList.size() > 0) {
                        fileinfo_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any failed attachment request closes this detail screen. A 103 code also
                    // sends the user to login, and both paths show the server's description.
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
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only delegates to BaseActivity; no per-request error handling is done here.
        super.onError(call, e, id);
    }

    private void getPopupWindow() {
        // Reuses the cached popup when there is one; otherwise initPopupWindow builds it and shows
        // it itself.
        if (null != popupWindow) {
            // The x offset lines up the popup's right edge with the bar's right edge. For example,
            // a 120 px bar and a 300 px popup give an offset of -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // WRAP_CONTENT in both directions, and focusable is true.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Touching the popup's content dismisses it and clears the cached reference; returning
        // false leaves the touch event unconsumed.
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
        // Sets a fully transparent background (color 0) on the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // The layout is shared with other menus, so every button is hidden except two.
        // button_feedback is relabelled as edit, and button_edit becomes submit and is hidden
        // until the check below.
        button_change.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);
        button_edit.setVisibility(View.GONE);
        button_feedback.setText("编辑");
        button_edit.setText("提交");
        // Submit is offered only when type is "0" and the record's isAudit is "0", the same
        // condition under which initData keeps the menu visible.
        if (type.equals("0")) {
            if (socialExp.getIsAudit().equals("0")) {
                button_edit.setVisibility(View.VISIBLE);
            }
        }
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed and dropped before the edit screen opens, so the next
                // menu click builds a fresh one.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                startUpdate();
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // The confirm button sends request 2 and finishes this screen straight away,
                // without waiting for case 2 in onResponse. Cancel just closes the dialog.
                dialog2 = UsualDialogger.Builder(SocialExpDetailActivity.this).setTitle("提示")
                        .setMessage("确定要提交吗?").setOnConfirmClickListener("确定", v1-> {
                                netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                                finish();
                        }).setOnCancelClickListener("取消", v1->{
                            }).build().shown();
            }
        });
        // First show right after building, using the same right-aligned offset as getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
