/*
 * Loads one employee transfer application from the server and shows it on a detail screen, with a
 * dropdown menu for editing and submitting it. initView reads the record id, emplId, isFile and
 * type from the intent extras. It sends the detail request (request code 1) and binds the views.
 * When onResponse gets code 1 it stores the TransferExp and initData fills the paired x_/d_
 * fields. If the record has an attachId, initData then requests the attachment list (code 5), and
 * that response fills the file view. The right-bar menu is built lazily. Its edit item opens
 * TransferExpAddEdit for result 210, and its submit item sends request code 2 after a confirmation
 * dialog.
 */
package com.dalvoto.manage.ui.activity.hr.empl.transfer;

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
import com.dalvoto.manage.model.bean.hr.empl.TransferExp;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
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

public class TransferExpDetailActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    /**
     * id is the transfer record id used in the detail and submit URLs; emplId is forwarded to the
     * edit screen; isFile "0" hides the menu bar; type "0" is one of the two conditions for
     * showing the submit button.
     */
    private String id = "", emplId = "", isFile = "", type = "";
    private TextView reason_tv, remark_tv, linkTel_tv, empName_tv, emplNo_tv;
    private TextViewDetailItemGroup xdept_tv, ddept_tv, xduty_tv, dduty_tv, xpos_tv, dpos_tv, time_tv;
    /**
     * Each group shows one attribute in its right text: x_ groups take the getX_ getters and d_
     * groups take the matching getD_ getters.
     */
    private TextViewDetailItemGroup x_zhilei, x_xulie, x_zhiji, x_zhideng, d_zhilei, d_xulie, d_zhiji, d_zhideng;
    private ImageView head_iv, button_menu;
    private RoundImageView head_iv_de;
    /**
     * Stays null until a detail response with code 200 arrives, so onClick and lookAttach check it
     * and do nothing before then.
     */
    private TransferExp transferExp = null;
    /**
     * Created on first menu tap and set back to null whenever a touch or button dismisses it, so
     * the next tap rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Read once when the activity is constructed and used only by getUrl1; getUrl and getAttachUrl
     * read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private FileInfoView fileinfo_layout;
    /**
     * Replaced with the parsed list when the attachment response (code 5) succeeds.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private LinearLayout attach_ll;
    private TextView attach_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_transfer_detail;
    }

    @Override
    protected void initView() {
        // 获得编号
        Intent intent = getIntent();
        // getExtras() must be non-null, and isFile and type are later compared with equals, so the
        // caller has to supply these keys.
        id = intent.getExtras().getString("id");
        emplId = intent.getExtras().getString("emplId");
        isFile = intent.getExtras().getString("isFile");
        type = intent.getExtras().getString("type");
        // Sends the detail request before any view is looked up; the views are filled in later,
        // when onResponse calls initData.
        getData();// 初始化数据

        ((TextView) viewHelper.getView(R.id.title_tv)).setText("员工异动申请详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // The returned value is not used.
        SPUtils.getString("humanBean", "");
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);

        attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        // INVISIBLE rather than GONE, so the bar keeps its space but can no longer be tapped to
        // open the menu.
        if (isFile.equals("0")) {
            right_bar_ll.setVisibility(View.INVISIBLE);
        }
        emplNo_tv = (TextView) viewHelper.getView(R.id.transferexp_detail_emplno_tv);
        linkTel_tv = (TextView) viewHelper.getView(R.id.transferexp_detail_linktel_tv);
        xdept_tv = (TextViewDetailItemGroup) viewHelper.getView(R.id.transferexp_detail_xdept_tv);
        ddept_tv = (TextViewDetailItemGroup) viewHelper.getView(R.id.transferexp_detail_ddept_tv);
        xpos_tv = (TextViewDetailItemGroup) viewHelper.getView(R.id.transferexp_detail_xposition_tv);
        dpos_tv = (TextViewDetailItemGroup) viewHelper.getView(R.id.transferexp_detail_dpostion_tv);
        xduty_tv = (TextViewDetailItemGroup) viewHelper.getView(R.id.transferexp_detail_xduty_tv);
        dduty_tv = (TextViewDetailItemGroup) viewHelper.getView(R.id.transferexp_detail_dduty_tv);
        time_tv = (TextViewDetailItemGroup) viewHelper.getView(R.id.transferexp_detail_time_tv);
        reason_tv = (TextView) viewHelper.getView(R.id.transferexp_detail_reason_tv);
        remark_tv = (TextView) viewHelper.getView(R.id.transferexp_detail_remark_tv);
        empName_tv = (TextView) viewHelper.getView(R.id.transferexp_detail_emplname_tv);
        x_xulie = (TextViewDetailItemGroup) viewHelper.getView(R.id.transferexp_detail_x_xulie);
        d_xulie = (TextViewDetailItemGroup) viewHelper.getView(R.id.transferexp_detail_d_xulie);
        x_zhilei = (TextViewDetailItemGroup) viewHelper.getView(R.id.transferexp_detail_x_zhilei);
        d_zhilei = (TextViewDetailItemGroup) viewHelper.getView(R.id.transferexp_detail_d_zhilei);
        x_zhiji = (TextViewDetailItemGroup) viewHelper.getView(R.id.transferexp_detail_x_zhiji);
        d_zhiji = (TextViewDetailItemGroup) viewHelper.getView(R.id.transferexp_detail_d_zhiji);
        x_zhideng = (TextViewDetailItemGroup) viewHelper.getView(R.id.transferexp_detail_x_zhideng);
        d_zhideng = (TextViewDetailItemGroup) viewHelper.getView(R.id.transferexp_detail_d_zhideng);
        head_iv = (ImageView) viewHelper.getView(R.id.transferexp_detail_img_iv);
        head_iv_de = (RoundImageView) viewHelper.getView(R.id.transferexp_detail_img_iv_default);

        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
    }

    /**
     * 获取附件数据
     */
    public void getAttachData(String attachId) {
        // This request code has to match case 5 in onResponse, which parses the attachment list.
        final int GET_LOOK_ATTACH = 5;
        // If netHelper rejects the URL, no request is sent and the file view keeps its initial
        // state.
        if (!netHelper.checkUrl(getAttachUrl(attachId)))
            return;
        netHelper.getOrPostRequest(GET_LOOK_ATTACH, getAttachUrl(attachId)
                , getParameter(), null);
    }

    protected String getAttachUrl(String attachId) {
        String token = SPUtils.getString("token", "");
        // The values are joined as plain strings; e.g. token "abc" and attachId "7" give
        // LOOKATTACH_URL + "?token=abc&attachId=7".
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * 附件数据回调的json解析
     */
    protected List<?> parseList(String data) {
        // The response JSON is mapped onto FIleMsgBean, and only its file list is returned; case 5
        // casts the result to List<FileMsg>.
        FIleMsgBean list = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return list.getFilelist();
    }


    /**
     * Runs after a successful detail response and does nothing if transferExp is null.
     */
    private void initData() {
        if (null != transferExp) {
            // The attachment request is only made when the record carries a non-empty attachId.
            if (!transferExp.getAttachId().equals("")) {
                getAttachData(transferExp.getAttachId());
            }
            empName_tv.setText(transferExp.getEmplName());
            emplNo_tv.setText(transferExp.getEmplNo());
            linkTel_tv.setText(transferExp.getLinkTel());

            xdept_tv.setRightText(transferExp.getX_deptName());
            xpos_tv.setRightText(transferExp.getX_position());
            xduty_tv.setRightText(transferExp.getX_duty());


            ddept_tv.setRightText(transferExp.getD_deptName());
            dduty_tv.setRightText(transferExp.getD_duty());
            dpos_tv.setRightText(transferExp.getD_position());

            x_xulie.setRightText(transferExp.getX_posSequenceName());
            d_xulie.setRightText(transferExp.getD_posSequenceName());

            x_zhilei.setRightText(transferExp.getX_posTypeName());
            d_zhilei.setRightText(transferExp.getD_posTypeName());

            x_zhiji.setRightText(transferExp.getX_posRankName());
            d_zhiji.setRightText(transferExp.getD_posRankName());

            x_zhideng.setRightText(transferExp.getX_posGradeName());
            d_zhideng.setRightText(transferExp.getD_posGradeName());

            // Reason and remark go through UIUtils.setTextIndent instead of a plain setText.
            UIUtils.setTextIndent(this,reason_tv, transferExp.getReason());
            UIUtils.setTextIndent(this,remark_tv, transferExp.getRemark());
            time_tv.setRightText(transferExp.getD_time());

            // The avatar is loaded through Glide as a circle, with head_img_icon as placeholder
            // and error image, only when headPic is non-empty and differs from
            // HttpManager.IMAGES_URL. Otherwise head_iv is hidden and the default round image is
            // shown.
            if (transferExp.getHeadPic() != null && !transferExp.getHeadPic().equals("")) {
                if (!transferExp.getHeadPic().equals(HttpManager.IMAGES_URL)) {
                    GlideUtils.getInstance().LoadContextCircleBitmap(this, transferExp.getHeadPic(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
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
        // Clicks are dispatched by view id: left bar closes the screen, right bar opens the menu,
        // attachment text opens the attachment list.
        int i = v.getId();
        if (i == R.id.left_bar_ll) {
            finish();
        } else if (i == R.id.right_bar_ll) {
            // The menu needs the loaded record, because initPopupWindow reads
            // transferExp.getIsAudit().
            if (transferExp != null) {
                getPopupWindow();
            }

        } else if (i == R.id.plan_detail_attach_tv) {
            lookAttach();

        }
    }

    private void lookAttach() {
        if (transferExp == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Passes the attachId, a fixed title and the reason prefixed with "调动原因:" to the
        // attachment list screen.
        bundle.putString("attachId", transferExp.getAttachId());
        bundle.putString("title", "员工调动");
        bundle.putString("content", "调动原因:" + transferExp.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    private void startUpdate() {
        Bundle bundle = new Bundle();
        // The employee id goes under key "id", and the transfer record id under "transferId".
        bundle.putString("id", emplId);
        bundle.putString("transferId", transferExp.getId());
        bundle.putString("type", type);
        // Request code 210 is matched in onActivityResult.
        startActivityForResult(TransferExpAddEdit.class, 210, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit, this screen reports RESULT_OK with an empty intent to its own
        // caller and closes instead of reloading the record.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    public void getData() {

        // This request code has to match case 1 in onResponse.
        final int GET_DATA = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(GET_DATA, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = (String) SPUtils.getString("token", "");
        // Unlike getUrl1, this re-reads the token on each call; e.g. id "12" produces
        // EMPLTRANSFERDETAIL_URL + "?token=<token>&id=12".
        return HttpManager.EMPLTRANSFERDETAIL_URL + "?token=" + token
                + "&id=" + id;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:

                // 200 means success; 103 means the session expired, so all activities are closed
                // through ActivityCollector and login is opened; any other code shows the server's
                // description.
                if (response.getCode() == 200) {
                    transferExp = (TransferExp) response.getDataBean(TransferExp.class);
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
            // Attachment list response, sent from getAttachData.
            case 5: // 查看附件
                if (response.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(response.getData());
                    // The adapter is always set, but the view is only made visible when the list
                    // has at least one file; an empty list leaves its layout visibility unchanged.
                    fileinfo_layout.setAdapter(fileList);
                    if (fileList.size() > 0) {
                        fileinfo_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // If loading attachments fails, the detail screen is closed too: after
                    // isNotTwohundred runs, code 103 goes to login and any other code finishes
                    // with a toast.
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
     * Adds nothing to the base class error handling.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    /**
     * Reuses a window that still exists, for example one closed by an outside tap, which does not
     * reset the field; otherwise it builds and shows a new one.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            // The x offset lines up the menu's right edge with the bar's; e.g. a 120px bar and a
            // 300px menu give -180, moving the window left from the anchor's start.
            popupWindow.showAsDropDown(right_bar_ll,
                    right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(),
                    0,
                    Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        // Inflated with no parent, so the window sizes it with WRAP_CONTENT.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);

        // The final true makes the window focusable, so it takes touches and key events while it
        // is shown.
        popupWindow = new PopupWindow(
                popipWindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch on the content view closes the window and clears the field; returning false
        // leaves the event unconsumed.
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
        // A transparent ColorDrawable is set, so the window draws no visible background of its
        // own.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback, button_publish, button_updateState, button_detial, button_change, button_feedbackdetail, button_edit;

        button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // The shared menu layout has seven buttons. All but button_feedback are hidden, and two
        // are relabelled: button_feedback as edit and button_edit as submit.
        button_change.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);
        button_edit.setVisibility(View.GONE);
        button_feedback.setText("编辑");
        button_edit.setText("提交");
        // Submit is offered only when type is "0" and the record's isAudit is "0".
        if (type.equals("0") && transferExp.getIsAudit().equals("0")) {
            button_edit.setVisibility(View.VISIBLE);
        }
        //编辑
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button closes the window first and clears the field before it acts.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                startUpdate();
            }
        });
        //提交
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Confirming sends request code 2 to the submit URL from getUrl1; cancelling does
                // nothing.
                dialog2 = UsualDialogger.Builder(TransferExpDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要提交吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(2, getUrl1()
                                , getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                        }).build().shown();
            }
        });

        //显示
        popupWindow.showAsDropDown(right_bar_ll,
                right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(),
                0,
                Gravity.START);
    }

    protected String getUrl1() {
        // Uses the token stored in the field, the transfer record id and a fixed type=1; e.g. id
        // "12" produces humanMessagesubmit + "?token=<token>&id=12&type=1".
        return HttpManager.humanMessagesubmit + "?token=" + token
                + "&id=" + id + "&type=1";

    }

    /**
     * Every request in this screen passes null here, so all values travel in the URL query string.
     */
    protected String getParameter() {
        return null;
    }
}
