/*
 * Shows one employee skill record loaded from the server, and lets the user open its attachments
 * and, through a drop-down menu, edit the record or submit it. initView reads id, type and isFile
 * from the intent extras and starts request 1. onResponse sorts replies by request id: reply 1
 * fills skillExp and runs initData, which may start request 5 for the attachment list, and reply 2
 * answers a submit. skillExp stays null until reply 1 succeeds, so the menu and attachment actions
 * check it first. Editing opens SkillExpAddActivity with request code 210, and a RESULT_OK from it
 * is passed on to this screen's caller.
 */
package com.dalvoto.manage.ui.activity.hr.empl.skill;

import android.content.Intent;
import android.graphics.Color;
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
import com.dalvoto.manage.model.bean.hr.empl.SkillExp;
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

public class SkillExpDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read once when the activity is built and used only by getUrl1; getUrl and getAttachUrl read
     * the token again on each call.
     */
    private String token = (String) SPUtils.getString("token", "");

    /**
     * Submit URL, sent as request 2 when the confirm dialog is accepted; type is fixed at 7 and id
     * is the record id from the intent.
     */
    protected String getUrl1() {

        return HttpManager.humanMessagesubmit + "?token=" + token + "&id=" + id + "&type=7";

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_skillexp_detail;
    }

    /**
     * No request on this screen sends parameters; null is passed for each of requests 1, 2 and 5.
     */
    protected String getParameter() {
        return null;
    }

    protected ImageView button_menu;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView attach_tv;
    private FileInfoView fileinfo_layout;
    private TextView empName_tv;
    private TextView name_tv;
    private TextView desc_tv;
    private TextView remark_tv;
    private ImageView head_iv;
    private RoundImageView head_iv_de;
    private TextView right_tv;
    private LinearLayout attach_ll;

    /**
     * id, type and isFile are strings taken from the intent extras; the code compares type and
     * isFile only against "0".
     */
    private String id = "";
    private String type = "";
    private String isFile = "";
    private SkillExp skillExp = null;
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    private List<FileMsg> fileList = new ArrayList<>();

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The caller must supply extras holding id, type and isFile, because type and isFile are
        // later compared with equals.
        id = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        isFile = intent.getExtras().getString("isFile");
        getData();

        ((TextView) viewHelper.getView(R.id.title_tv)).setText("个人特长详情");
        left_bar_ll = ((LinearLayout) viewHelper.getView(R.id.left_bar_ll));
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
        // isFile "0" hides the menu button for good; INVISIBLE keeps its space in the title bar.
        if (isFile.equals("0")) {
            right_bar_ll.setVisibility(View.INVISIBLE);
        }
        name_tv = (TextView) viewHelper.getView(R.id.skillexp_detail_name_tv);
        desc_tv = (TextView) viewHelper.getView(R.id.skillexp_detail_desc_tv);
        remark_tv = (TextView) viewHelper.getView(R.id.skillexp_detail_remark_tv);

        empName_tv = (TextView) viewHelper.getView(R.id.skillexp_detail_emplname_tv);
        head_iv = (ImageView) viewHelper.getView(R.id.skillexp_detail_img_iv);
        head_iv_de = (RoundImageView) viewHelper.getView(R.id.skillexp_detail_img_iv_default);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
    }

    /**
     * Runs only from a successful reply 1, once skillExp holds the parsed record.
     */
    private void initData() {
        if (skillExp != null) {
            // An empty attach id skips request 5, so fileinfo_layout keeps whatever visibility the
            // layout gives it.
            if (!skillExp.getAttachId().equals("")) {
                getAttachData(skillExp.getAttachId());
            }
            // With type "0", the menu is hidden once isAudit is anything but "0"; initPopupWindow
            // checks the same pair to decide whether to show the submit button.
            if (type.equals("0")) {
                if (!skillExp.getIsAudit().equals("0")) {
                    right_bar_ll.setVisibility(View.INVISIBLE);
                }
            }
            empName_tv.setText(skillExp.getEmplName());
            name_tv.setText(skillExp.getSkillName());
            UIUtils.setTextIndent(SkillExpDetailActivity.this, desc_tv, skillExp.getSkillDesc());
            UIUtils.setTextIndent(SkillExpDetailActivity.this, remark_tv, skillExp.getRemark());
            // A head picture that is null, empty or equal to HttpManager.IMAGES_URL is treated as
            // missing, and the round default image is shown instead of loading it.
            if (skillExp.getHeadPic() != null && !skillExp.getHeadPic().equals("")) {
                if (!skillExp.getHeadPic().equals(HttpManager.IMAGES_URL)) {
                    GlideUtils.getInstance().LoadContextCircleBitmap(SkillExpDetailActivity.this, skillExp.getHeadPic(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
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

    /**
     * Request id 5 sends the reply to case 5 of onResponse; if checkUrl rejects the URL, nothing
     * is sent.
     */
    public void getAttachData(String attachId) {
        if (!netHelper.checkUrl(getAttachUrl(attachId))) {
            return;
        }
        // 5表示获取附件消息
        netHelper.getOrPostRequest(5, getAttachUrl(attachId), getParameter(), null);
    }

    protected String getAttachUrl(String attachId) {
        String token = (String) SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Returns the file list from the parsed FIleMsgBean; onResponse casts it to List<FileMsg>
     * without a check.
     */
    protected List<?> parseList(String list) {
        FIleMsgBean fileBean = GsonTools.changeGsonToBean(list, FIleMsgBean.class);
        return fileBean.getFilelist();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.right_bar_ll:
                // Before reply 1 succeeds, taps on the menu are ignored, so initPopupWindow can
                // always read skillExp.
                if (skillExp != null) {
                    getPopupWindow();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hands the attach id, a title and the skill name to LookAttachListActivity, which shows the
     * attachment list.
     */
    private void lookAttach() {
        if (skillExp == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", skillExp.getAttachId());
        bundle.putString("title", "个人技能");
        bundle.putString("content", "名称:" + skillExp.getSkillName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Reached only from the menu, which opens only once skillExp is set; request code 210 is
     * matched in onActivityResult.
     */
    private void startUpdate() {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        bundle.putString("skillId", skillExp.getId());
        startActivityForResult(SkillExpAddActivity.class, 210, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit, this screen does not reload; it returns RESULT_OK with an empty
        // intent to its own caller and closes.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }


    /**
     * Request id 1 sends the reply to case 1 of onResponse, which fills skillExp.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = (String) SPUtils.getString("token", "");
        return HttpManager.EMPLSkillDETAIL_URL + "?token=" + token + "&id=" + id;
    }

    /**
     * The id parameter hides the id field; here it is the request id (1, 2 or 5), not the record
     * id.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {// 成功
                    skillExp = response.getDataBean(SkillExp.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {// 失败
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 2:
                // A successful submit shows a toast and closes this screen without setting a
                // result.
                if (response.getCode() == 200) {// 成功
                    UIUtils.showToast("提交成功");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {// 失败
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 5:
                // The adapter gets the list even when it is empty; the view is only made visible
                // when at least one file came back and is never hidden here.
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
                break;
            default:
                break;
        }
    }

    /**
     * Only delegates to the base class; request ids get no handling of their own here.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses the popup while it exists; the buttons and the touch handler set popupWindow to null
     * when they dismiss it, so the next tap builds a fresh one from the current skillExp.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            // The x offset is the anchor width minus the content width, which lines up the right
            // edges; for example, an anchor of 120 px and content of 300 px give -180, so the
            // popup extends left of the anchor.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    //PopupWindow 显示和隐藏
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The last argument makes the popup focusable, so it takes input while it is shown.
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);//设置指定的动画

        // Dismisses on a touch on the content and clears the field so the popup is rebuilt next
        // time; returning false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            // 触摸弹窗内容时关闭弹窗
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btn_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button btn_updateState = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button btn_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button btn_changeState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button btn_hide = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button btn_feedbackDetial = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Of the seven buttons, only btn_feedback is always visible; its label is set to edit, and
        // button_edit's label is set to submit, so each button's name and label do not match.
        btn_updateState.setVisibility(View.GONE);
        btn_publish.setVisibility(View.GONE);
        btn_changeState.setVisibility(View.GONE);
        btn_hide.setVisibility(View.GONE);
        btn_feedbackDetial.setVisibility(View.GONE);
        button_edit.setVisibility(View.GONE);
        btn_feedback.setText("编辑");
        button_edit.setText("提交");

        // Submit is offered only when type is "0" and the record's isAudit is "0".
        if (type.equals("0")) {
            if (skillExp.getIsAudit().equals("0")) {
                button_edit.setVisibility(View.VISIBLE);
            }
        }
        btn_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the editor opens, and the field is cleared so the
                // menu is rebuilt after the return.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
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
                // Confirming sends request 2 to getUrl1; cancelling does nothing and leaves the
                // record unchanged.
                dialog2 = UsualDialogger.Builder(SkillExpDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要提交吗?")
                        .setOnConfirmClickListener("确定", v -> {
                            netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                        }).setOnCancelClickListener("取消", v -> {// 取消
                        })
                        .build();
                dialog2.shown();
            }
        });
        // A newly built popup is shown at once, using the same right-edge offset as a reused one.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
