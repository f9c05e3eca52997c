/*
 * Shows the detail of one honor certificate record and lets the user edit or submit it. initView
 * reads the record id, type, isFile flag and picture path from the launching intent and sends
 * request 1 to load the record. onResponse handles each reply by its request number. A successful
 * request 1 stores the bean and fills the screen in initData; if the record has an attachment id,
 * it then sends request 5, whose file list fills the FileInfoView. The right title bar opens a
 * popup offering edit, which launches HonorCertificateAddActivity with request code 210, and
 * sometimes submit, which confirms and then sends request 2. The bean field stays null until
 * request 1 succeeds, and it guards both the popup and the attachment viewer.
 */
package com.dalvoto.manage.ui.activity.hr.empl.honorcertificate;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.hr.empl.HonorCertificateDetialBean;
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

public class HonorCertificateDetialActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    protected ImageView button_menu;
    /**
     * Record id from the intent, sent as the id query parameter of both the detail and submit URLs
     * and passed on to the edit screen.
     */
    private String id = "";
    /**
     * When this is "0", the isAudit value of the record decides whether submit is offered or the
     * whole right bar is hidden.
     */
    private String type = "";

    private TextView emplName;//人员名称
    private TextView certificate_name_tv;//证书名称
    private TextView no_tv;// 证书类型
    private TextView type_tv;//发证机关
    private TextView mechanism_tv;//发证日期
    private TextView description_tv;//证书说明
    private ImageView head_iv;
    private RoundImageView head_iv_de;
    private LinearLayout attach_ll;//附件
    private TextView attach_tv;//附件
    /**
     * When the intent passes "0" here, the right bar is hidden at once, so the popup menu can
     * never be opened.
     */
    private String isFile = "";

    /**
     * Null until request 1 returns code 200; getPopupWindow and lookAttach return early while it
     * is null.
     */
    private HonorCertificateDetialBean honorCertificateDetialBean = null;
    /**
     * Cached popup, cleared to null whenever a touch or button handler dismisses it, so the next
     * tap on the bar rebuilds it through initPopupWindow.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Read once when the activity is constructed and used only by getUrl1; getUrl and getAttachUrl
     * read the token again on every call.
     */
    private String token = SPUtils.getString("token", "");
    private List<FileMsg> fileList = new ArrayList<>();
    private FileInfoView fileinfo_layout;

    private String picturePath="";

    @Override
    protected void initView() {
        Intent i = getIntent();
        id = i.getExtras().getString("id");
        type = i.getExtras().getString("type");
        // isFile.equals is called on this value later, so callers must always supply the isFile
        // extra.
        isFile = i.getExtras().getString("isFile");
        picturePath=i.getExtras().getString("picturePath");
        // Sends request 1, the detail load, whose reply is handled under case 1 of onResponse.
        getData();
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("荣誉证书详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        SPUtils.getString("humanBean", "");
        button_menu = viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);

        emplName = viewHelper.getView(R.id.jobtitleexp_detail_emplname_tv);
        certificate_name_tv = viewHelper.getView(R.id.certificate_name_tv);
        no_tv = viewHelper.getView(R.id.no_tv);
        type_tv = viewHelper.getView(R.id.type_tv);
        mechanism_tv = viewHelper.getView(R.id.mechanism_tv);
        description_tv = viewHelper.getView(R.id.description_tv);
        attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);

        // Hides the bar's visibility only; the popup it would open is never built on this path.
        if (isFile.equals("0")) {
            right_bar_ll.setVisibility(View.INVISIBLE);
        }

        head_iv = viewHelper.getView(R.id.jobtitleexp_detail_img_iv);
        head_iv_de = viewHelper.getView(R.id.jobtitleexp_detail_img_iv_default);
        // Shows the intent's picture right away; initData may later load the bean's own picture or
        // switch to the default image.
        if (picturePath != null && !picturePath.equals("")) {
            GlideUtils.getInstance().LoadContextCircleBitmap(this, picturePath, head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_honor_certificate_detial;
    }

    public void getAttachData(String attachId) {
        // Request 5 loads the attachment list; its reply is parsed through parseList in case 5 of
        // onResponse.
        if (!netHelper.checkUrl(getAttachUrl(attachId))) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(attachId), getParameter(), null);
    }

    protected String getAttachUrl(String attachId) {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Deserialises the reply data into FIleMsgBean and returns its file list, which the caller
     * casts to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }

    private void initData() {
        if (honorCertificateDetialBean != null) {
            // An empty attachment id skips request 5, so the file info view keeps its layout
            // visibility.
            if (!honorCertificateDetialBean.getAttachId().equals(""))
                getAttachData(honorCertificateDetialBean.getAttachId());
            // For type "0" records whose isAudit is not "0", the whole right bar is hidden,
            // removing both edit and submit.
            if (type.equals("0") && !honorCertificateDetialBean.getIsAudit().equals("0")) {
                right_bar_ll.setVisibility(View.INVISIBLE);
            }
            emplName.setText(honorCertificateDetialBean.getEmployeeName());//人员名称
            certificate_name_tv.setText(honorCertificateDetialBean.getCertName());//证书名称
            no_tv.setText(honorCertificateDetialBean.getCertType());// 证书类型
            type_tv.setText(honorCertificateDetialBean.getIssuingAuthority());//发证机关
            mechanism_tv.setText(honorCertificateDetialBean.getBuildDate());//发证日期
            UIUtils.setTextIndent(this, description_tv, honorCertificateDetialBean.getCertExplain());//证书说明

            // A null or empty path, or one exactly equal to HttpManager.IMAGES_URL, shows the
            // default image. Any other path is loaded as a circle with head_img_icon as both
            // placeholder and error image.
            if (honorCertificateDetialBean.getPicturePath() != null && !honorCertificateDetialBean.getPicturePath().equals("")) {
                if (!honorCertificateDetialBean.getPicturePath().equals(HttpManager.IMAGES_URL)) {
                    GlideUtils.getInstance().LoadContextCircleBitmap(this, honorCertificateDetialBean.getPicturePath(), head_iv,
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
                getPopupWindow();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    /**
     * Passes the attachment id, a fixed title and a certificate-name label to
     * LookAttachListActivity, which shows the attachments.
     */
    private void lookAttach() {
        if (honorCertificateDetialBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", honorCertificateDetialBean.getAttachId());
        bundle.putString("title", "荣誉证书");
        bundle.putString("content", "证书名称:" + honorCertificateDetialBean.getCertName());

        startActivity(LookAttachListActivity.class, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 210 is the edit screen started by startUpdate. When it returns RESULT_OK, this
        // screen passes RESULT_OK back to its own caller and closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();

        }
    }

    /**
     * Only reached from the popup, which is built after the null check on the bean, so the bean is
     * set here. The bundle carries both the intent id and the bean's own id.
     */
    private void startUpdate() {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("honorCertificateId", honorCertificateDetialBean.getId());
        bundle.putString("type", type);
        startActivityForResult(HonorCertificateAddActivity.class, 210, bundle);
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Returns null, so every request here carries its data only in the URL query string.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.getHonorCertificateDetial + "?token=" + token + "&id=" + id;
    }

    protected String getUrl1() {
        // The submit URL uses a fixed type=8 and the token captured at construction.
        return HttpManager.humanMessagesubmit + "?token=" + token + "&id=" + id + "&type=8";
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    //请求成功
                    honorCertificateDetialBean = response.getJsonToEntityClass(HonorCertificateDetialBean.class, response);
                    initData();
                } else if (response.getCode() == 103) {

                    // 身份过期,提示重新登录
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            // Request 2 is sent from the confirm dialog, which calls finish straight after
            // sending, so this reply arrives while the screen is already finishing.
            case 2:
                if (response.getCode() == 200) {
                    //成功
                    UIUtils.showToast("提交成功");
                    finish();
                } else if (response.getCode() == 103) {

                    // 身份过期,提示重新登录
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
                    //请求成功
                    fileList = (List<FileMsg>) parseList(response.getData());
                    // The adapter is set even for an empty list, but the layout is only made
                    // visible when the list has at least one file.
                    fileinfo_layout.setAdapter(fileList);
                    if (fileList.size() > 0) {
                        fileinfo_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Unlike case 1, any failed attachment load also closes the detail screen,
                    // after isNotTwohundred has seen the response.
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
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * 获取弹出窗口
     */
    private void getPopupWindow() {
        if (honorCertificateDetialBean == null) {
            return;
        }
        if (popupWindow != null) {

            // The x offset lines up the popup's right edge with the bar's right edge; for example,
            // a 120px bar and a 300px popup give an offset of -180. This reuse path runs when the
            // focusable popup was closed by a tap outside it, which does not clear the field.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 创建pop窗口
     */
    protected void initPopupWindow() {
        // The shared layout has seven buttons. Only button_feedback, relabelled edit, is always
        // shown, and button_edit, relabelled submit, is shown only under the condition below.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // 触摸窗口内容后关闭
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the content dismisses the popup and clears the field. Returning false
                // leaves the event unconsumed, so the buttons still receive their clicks.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A transparent ColorDrawable, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button ok = popipWindow_view.findViewById(R.id.button_feedback);//编辑
        Button button_edit =  popipWindow_view.findViewById(R.id.button_edit);//提交
        Button feedback_change =  popipWindow_view.findViewById(R.id.button_change);
        Button button_publish =  popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState =  popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial =  popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail =  popipWindow_view.findViewById(R.id.button_feedbackdetail);
        feedback_change.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);
        button_edit.setVisibility(View.GONE);
        ok.setText("编辑");
        button_edit.setText("提交");
        // Submit is offered only when type is "0" and the record's isAudit is "0", the same pair
        // of values that initData uses to decide whether the right bar stays visible.
        if (type.equals("0") && honorCertificateDetialBean.getIsAudit().equals("0")) {
            button_edit.setVisibility(View.VISIBLE);
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // The popup is dismissed first, then the edit screen opens for result code 210.
                startUpdate();
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                dialog2 = UsualDialogger.Builder(HonorCertificateDetialActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要提交吗?")
                        .setOnConfirmClickListener("确定", v -> {
                            // Sends request 2 and closes the screen at once without waiting; the
                            // reply is handled in case 2 of onResponse.
                            netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                            finish();
                        })
                        .setOnCancelClickListener("取消", v -> {
                        }).build();
                dialog2.shown();
            }
        });
        // The first display uses the same right-aligned offset as the reuse path in
        // getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
