/*
 * Shows one outgoing official document loaded from the server and offers actions on it from a
 * popup menu under the top-right bar. initView reads intent extras in one of two modes chosen by
 * the static flag BaseApplication.isReceiveDraftProcessDetailPage: approval-process mode uses
 * type, ApplyState and workflowid, and document mode uses documentType. It then requests the
 * details. Every network reply arrives in onResponse keyed by request id: 1 details, 2 action, 3
 * revoke, 4 delete, 5 attachments, 6 approval record. A successful detail reply runs initData,
 * which may chain the attachment and approval requests. The popup is built lazily from the same
 * mode fields, and the static flag is reset on leaving.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.document.OfficialDocumentsDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.hr.train.pdfplay;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 公文发文详情
 */
public class OfficialDocumentsDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The fields down to scrollView are filled by the generated ViewBinder during ButterKnife.bind
     * in initView and are null before that call.
     */
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    TextView title_tv;
    ImageView head_iv;
    TextView name_tv_data;
    TextView perfor_checkName_tv_data;
    TextView apply_date_tv;
    TextView one_tv;
    TextView two_tv;
    TextView three_tv;
    TextView four_tv;
    TextView five_tv;
    TextView six_tv;
    TextView seven_tv;
    TextView eight_tv;
    LinearLayout look_ll;
    TextView send_text_range_tv;
    TextView main_delivery_tv;
    TextView make_a_copy_for_tv;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    ScrollView scrollView;
    private ImageView image;
    /**
     * Unlike the fields above, this and the other expand/collapse views are looked up through
     * viewHelper in initView.
     */
    private LinearLayout isShowView;

    /**
     * The mode fields start as empty strings and are compared with literal codes, so a value the
     * current mode never reads stays "" and matches no code.
     */
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private ImageView imgApprove;
    /**
     * Created on the first right-bar tap and set back to null when its content is touched or when
     * the screen resumes, so the next tap builds a fresh menu from the current state.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;//确认提示框

    private String sendDocID = "";
    private String sendDoc_rangeID = "";
    private String isSupervise = "";
    private String rangeID = "";
    private String documentType = "";//0、提交；1、签发；2、归档；3、督办；6、签收登记
    /**
     * Set only by a successful request 1. listBean is the first entry of its list and stays null
     * until initData finds a non-empty list, which is why the menu and the view-document tap are
     * held back until then.
     */
    private OfficialDocumentsDetailBean officialDocumentsDetailBean = null;
    private OfficialDocumentsDetailBean.ListBean listBean = null;
    /**
     * Read once when the activity is created and used by the detail and action URLs. The approval,
     * attachment and delete URLs read the stored token again on each call instead.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    private ImageView downInImage, upInImage;
    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;
    private LinearLayout layout_info;
    private LinearLayout layout_details;
    /**
     * Starts empty, so the attachment view stays hidden on expand until request 5 fills this list.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set when the approval record has no steps. update() checks it after the attachments load, so
     * the information section ends up expanded whichever of the two replies arrives first.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_documents_detail;
    }

    /**
     * ButterKnife.bind has to run first because every bound field below is null until it does. The
     * right bar starts disabled because the document-mode menu reads listBean, which only exists
     * after initData.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("公文发文详情");
        Intent intent = getIntent();
        isShowView = (LinearLayout) viewHelper.getView(R.id.isShowView);
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        approval_layout.setMarginTop(true);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        right_bar_ll.setEnabled(false);

        //设置默认相应点击事件为空
        look_ll.setOnClickListener(null);

        // Process mode is entered through the static flag rather than an extra, and the flag is
        // cleared on back, on the left bar and in onDestroy so later openings of this screen fall
        // back to document mode.
        if (BaseApplication.isReceiveDraftProcessDetailPage) {
            button_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            work_plan_feedback_btn.setOnClickListener(this);
            work_look_evaluate_btn.setOnClickListener(this);
            // The two modes use different extra keys for the same document id: "id" here and
            // "sendDocID" in document mode.
            sendDocID = intent.getExtras().getString("id");
            type = intent.getExtras().getString("type");
            appuserid = intent.getExtras().getString("appuserid");
            insnodeid = intent.getExtras().getString("insnodeid");
            workflowid = intent.getExtras().getString("workflowid");
            // Only type "1" carries isSignature, which is later passed on to ApproveAdd.
            if (type.equals("1")) {
                isSignature = intent.getExtras().getString("isSignature");
            }
            // Type codes pick which controls remain. Types "2" and "3" hide the bottom buttons,
            // type "4" depends on ApplyState, and type "6" hides the buttons but shows the menu
            // icon.
            if (type.equals("2")) {//已审核
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (type.equals("3")) {//已执行
                button_ll.setVisibility(View.GONE);
            } else if (type.equals("4")) {//我申请的
                // For example, ApplyState "2" relabels the first button 督办 and shows the menu
                // icon, "4", "5" and "6" show the menu icon and hide the buttons, and "3" hides
                // the buttons without a menu icon.
                ApplyState = intent.getExtras().getString("ApplyState");
                if (ApplyState.equals("2")) {//审核中
                    work_plan_feedback_btn.setText("督办");
                    button_menu.setVisibility(View.VISIBLE);
                } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {//审批被驳回、拒绝、撤销
                    button_menu.setVisibility(View.VISIBLE);
                    work_plan_feedback_btn.setVisibility(View.GONE);
                    button_ll.setVisibility(View.GONE);
                } else if (ApplyState.equals("3")) {//审批通过
                    work_plan_feedback_btn.setVisibility(View.GONE);
                    button_ll.setVisibility(View.GONE);
                }

            } else if (type.equals("6")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);

            }


        } else {
            // Document mode needs extra ids only for two actions: documentType "3" (supervise)
            // reads sendDoc_rangeID and isSupervise, and "6" (sign-in registration) reads rangeID.
            sendDocID = intent.getExtras().getString("sendDocID");
            documentType = intent.getExtras().getString("documentType");
            if (documentType.equals("3")) {
                sendDoc_rangeID = intent.getExtras().getString("sendDoc_rangeID");
                isSupervise = intent.getExtras().getString("isSupervise");
            }
            if (documentType.equals("6")) {
                rangeID = intent.getExtras().getString("rangeID");

            }
            // The menu is offered for every documentType except "4", "5", "7" and "8". For
            // example, "2" gets the archive menu and "5" gets none.
            if (!documentType.equals("4") && !documentType.equals("5") && !documentType.equals("7") && !documentType.equals("8")) {
                right_bar_ll.setVisibility(View.VISIBLE);
                right_bar_ll.setOnClickListener(this);
                button_menu.setVisibility(View.VISIBLE);
            }
            // Document mode has no approval steps to toggle against, so the information section is
            // shown expanded and both arrow icons are hidden.
            button_ll.setVisibility(View.GONE);
            isShowView.setVisibility(View.VISIBLE);
            layout_info.setVisibility(View.VISIBLE);
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);

        }
        // Issues request 1, whose reply drives initData through onResponse.
        getData();
    }

    /**
     * Uses only the first entry of the reply list. With an empty list nothing is filled in, and
     * the right bar and view-document tap stay inactive.
     */
    private void initData() {
        if (officialDocumentsDetailBean.getList().size() > 0) {
            listBean = officialDocumentsDetailBean.getList().get(0);
            // 1.加载头像
            if (listBean.getPicturePath() != null && !listBean.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, listBean.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            // Attachments are requested only when the document has an attachment id, and their
            // reply comes back as request 5.
            if (!listBean.getAttachId().equals("")) {
                attachId = listBean.getAttachId();
                getAttachData();
            }
            // The approval record needs both a stored token and a workflowid. In document mode
            // workflowid stays "", so no approval request is made there.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            //扼要
            name_tv_data.setText("拟稿人:" + listBean.getEmployeeName());
            perfor_checkName_tv_data.setText("拟稿部门:" + listBean.getDepartName());
            apply_date_tv.setText(listBean.getCreateTime());
            one_tv.setText(listBean.getTitle());
            two_tv.setText(listBean.getSubjectWordsName());
            three_tv.setText(listBean.getWordNumberName());
            four_tv.setText(listBean.getTypeName());
            // A secrecy period of "0" is shown as 不保密, and any other value as is. For example, "0"
            // shows 不保密 and "5" shows "5".
            five_tv.setText(listBean.getSecretYears().equals("0") ? "不保密" : listBean.getSecretYears());
            six_tv.setText(listBean.getNumCopies());
            seven_tv.setText(listBean.getSecretLevelName());
            eight_tv.setText(listBean.getUrgentName());
            UIUtils.setTextIndent(this, send_text_range_tv, listBean.getSendDocRange());//发文范围
            UIUtils.setTextIndent(this, main_delivery_tv, listBean.getSendDocMD());//主送
            UIUtils.setTextIndent(this, make_a_copy_for_tv, listBean.getSendDocCC());//抄送
            // listBean now exists, so the menu and the view-document tap can safely read it.
            right_bar_ll.setEnabled(true);

            //设置查看相应点击的点击事件
            look_ll.setOnClickListener(this);
        }

    }

    /**
     * Skips the request when netHelper rejects the URL. Otherwise the reply arrives in onResponse
     * as id 5.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Reads the token fresh from preferences on each call rather than using the field captured at
     * creation.
     */
    protected String getApprovalUrl() {
        String userToken = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + userToken + "&workFlowId=" + workflowid;
    }

    /**
     * The approval record reply arrives in onResponse as id 6, which draws the status stamp and
     * the step list.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }


    protected String getAttachUrl() {
        String userToken = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + userToken + "&attachId=" + attachId;
    }

    /**
     * Returns the file list inside the attachment reply. onResponse casts it to List<FileMsg> for
     * the file view.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }


    /**
     * One handler serves both views on the screen and the document-mode popup buttons, which are
     * wired here by their ids button_feedback and button_edit.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Clears the shared static flag before closing, so the next opening of this screen
                // is not treated as process mode by mistake.
                BaseApplication.isReceiveDraftProcessDetailPage = false;
                finish();
                break;
            case R.id.right_bar_ll:
                // In process mode the menu opens only for type "6" or ApplyState "2", "4", "5" or
                // "6". For example, ApplyState "3" ignores the tap. Document mode always opens it.
                if (BaseApplication.isReceiveDraftProcessDetailPage) {
                    if (type.equals("6")) {
                        getPopupWindow();
                    } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                } else {
                    getPopupWindow();
                }


                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" this button sends the supervise request as id 2. Other types open
                // ApproveAdd with request code 210, which onActivityResult checks.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", sendDocID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle3 = new Bundle();
                bundle3.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle3);
                break;
            // The action depends on documentType parsed as an int. Each confirm dialog sends its
            // request as id 2 and closes the screen right after sending, without waiting for the
            // reply.
            case R.id.button_feedback://提交 签发 归档 督办 签收登记
                switch (Integer.valueOf(documentType)) {
                    case 0://提交
                        dialog2 = UsualDialogger.Builder(this).setTitle("提示").setMessage("确定要提交吗?").setOnConfirmClickListener("确定", v -> {
                            netHelper.getOrPostRequest(2, submitOffice(), getParameter(), null);
                            finish();
                        }).setOnCancelClickListener("取消", v -> {
                        }).build().shown();
                        break;
                    case 1://签发
                        dialog2 = UsualDialogger.Builder(this).setTitle("提示").setMessage("确定要签发吗?").setOnConfirmClickListener("确定", v -> {
                            netHelper.getOrPostRequest(2, updateSignState(), getParameter(), null);
                            finish();
                        }).setOnCancelClickListener("取消", v -> {
                        }).build().shown();
                        break;
                    case 2://归档
                        dialog2 = UsualDialogger.Builder(this).setTitle("提示").setMessage("确定要归档吗?").setOnConfirmClickListener("确定", v -> {
                            netHelper.getOrPostRequest(2, updateIsPlaceFile(), getParameter(), null);
                            finish();
                        }).setOnCancelClickListener("取消", v -> {
                        }).build().shown();
                        break;
                    case 3://督办
                        // isSupervise "0" opens the add screen with the range id under "id".
                        // Otherwise the detail screen receives it under "sendDoc_rangeID".
                        if (isSupervise.equals("0")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", listBean.getTitle());
                            bundle.putString("id", sendDoc_rangeID);
                            startActivity(OfficeDocSuperviseAddActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", listBean.getTitle());
                            bundle.putString("sendDoc_rangeID", sendDoc_rangeID);
                            startActivity(OfficeDocSuperviseDetailActivity.class, bundle);
                        }
                        break;
                    case 6://签收登记
                        Intent intent = new Intent(this, LaiWenRegistrationAddActivity.class);
                        // The range id from the intent is stored on the document bean before the
                        // bean itself is passed to the registration screen as "laiWenData".
                        listBean.setRangeID(rangeID);
                        intent.putExtra("laiWenData", listBean);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                }
                break;
            case R.id.button_edit://删除 执行情况
                // The second popup button deletes when documentType is 0 and lists execution
                // status when it is 2. Other types hide this button.
                switch (Integer.valueOf(documentType)) {
                    case 0://删除
                        dialog2 = UsualDialogger.Builder(this).setTitle("提示").setMessage("确定要删除吗?").setOnConfirmClickListener("确定", v -> {
                            netHelper.getOrPostRequest(2, deleteOffice(), getParameter(), null);
                            finish();
                        }).setOnCancelClickListener("取消", v -> {
                        }).build().shown();
                        break;
                    case 2://执行情况
                        Bundle bundle = new Bundle();
                        bundle.putString("sendDocID", sendDocID);
                        startActivity(OfficeDocSuperviseListActivity.class, bundle);
                        break;
                }
                break;
            case R.id.downInImage:
                // Expands the information section, but shows the file view only when attachments
                // have arrived, then swaps the arrows and adjusts the approval view's top margin.
                isShowView.setVisibility(View.VISIBLE);
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }

                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                // Collapses everything that the expand branch shows and restores the approval
                // view's top margin.
                isShowView.setVisibility(View.GONE);
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.plan_detail_attach_tv:
                //查看附件列表
                lookAttach();
                break;
            //请求查看公文的服务
            case R.id.look_ll:
                // Opens the main body file in pdfplay using listBean's ID and main body path. The
                // course and lecturer ids are passed empty.
                Bundle bundle1 = new Bundle();


                bundle1.putString("token", token);
                bundle1.putString("ID", listBean.getID());
                bundle1.putString("fileID", "");
                bundle1.putString("trainCourseID", "");
                bundle1.putString("trainLecturerID", "");
                bundle1.putString("fileName", "公文发文详情");
                bundle1.putString("pathUrl", listBean.getMainBodyPath());
                startActivity(pdfplay.class, bundle1);

                break;
        }
    }


    /**
     * 审批完成后返回结果并关闭当前页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 comes from the ApproveAdd screen. A successful approval passes RESULT_OK back
        // to this screen's caller and closes it.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    private void lookAttach() {
        // Does nothing before the details load, because the attachment id comes from listBean.
        if (listBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", listBean.getAttachId());
        bundle.putString("title", "公文发文标题");
        bundle.putString("content", listBean.getTitle());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        // Request 1 is the detail fetch, and it is reissued on every onResume through
        // onRefreshData.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    protected String getUrl() {


        // The detail, submit, delete, sign and archive URLs all carry the token captured at
        // creation plus sendDocID as query values.
        return HttpManager.get_FaWen_OfficeDocDetail + "?token=" + token + "&sendDocID=" + sendDocID;
    }


    protected String submitOffice() {
        return HttpManager.get_FaWen_OfficeDoc_submit + "?token=" + token + "&sendDocID=" + sendDocID;
    }

    protected String deleteOffice() {
        return HttpManager.get_FaWen_OfficeDoc_delete + "?token=" + token + "&sendDocID=" + sendDocID;
    }

    protected String updateSignState() {
        return HttpManager.get_FaWen_OfficeDoc_updateSignState + "?token=" + token + "&sendDocID=" + sendDocID;
    }

    protected String updateIsPlaceFile() {
        return HttpManager.get_FaWen_OfficeDoc_updateIsPlaceFile + "?token=" + token + "&sendDocID=" + sendDocID;
    }

    protected String removeDistributeVehicle() {
        return HttpManager.removeDistributeVehicle + "?token=" + token + "&id=" + sendDocID;
    }

    //请求参数
    protected String getParameter() {
        // Returns null, so every request made here passes its values only in the URL query string.
        return null;
    }

    //督办
    protected String getUrl1() {
        // Supervise and revoke address the workflow by workflowid, while getUrl3 deletes by
        // sendDocID as applyFormID.
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl3() {
        String userToken = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + userToken + "&applyFormID=" + sendDocID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    officialDocumentsDetailBean = response.getDataBean(OfficialDocumentsDetailBean.class);
                    initData();
                } else if (response.getCode() == 103) {//异地登录 身份过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Any other failure of the detail fetch leaves the screen, since there is
                    // nothing to show.
                    finish();
                }
                break;
            case 2:
                // After a successful action, the approval record is reloaded when a workflow
                // exists, so its status stamp reflects the change.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    if (!TextUtils.isEmpty(workflowid)) {
                        getApprovalData();
                    }
                } else if (response.getCode() == 103) {//异地登录 身份过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                // Revoke (id 3) and delete (id 4) both report RESULT_OK to the caller and close on
                // success.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {//异地登录 身份过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Unlike ids 1–3, a failed delete that is not code 103 leaves the user on the
                    // screen after isNotTwohundred handles it.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//身份过期
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }

                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Fills the file view, then update() expands the section if the approval reply
                    // has already found no steps.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    //判断什么时候展开

                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//身份过期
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
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    int a;
                    // An empty ApplyState is treated as 6 and gets the revoked stamp. For example,
                    // "3" gives approve_3, and a code outside 2–6 leaves the stamp image
                    // unchanged.
                    if (approvalDetailsBean.getApplyState().equals("")) {
                        a = 6;
                    } else {
                        a = Integer.parseInt(approvalDetailsBean.getApplyState());
                    }

                    switch (a) {
                        case 2://审核中
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3://审批通过
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4:// 审批被驳回
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5:// 审批被拒绝
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6:// 审批已经撤销
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                        default:
                            break;
                    }
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // With no approval steps there is nothing to collapse against, so the info
                    // section is forced open and the arrows hidden. isShow lets a later attachment
                    // reply do the same for the file view.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        isShowView.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }

                } else {
                    // A failed approval fetch only leaves the screen for code 103. Other failures
                    // keep the document visible.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//身份过期
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }

                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

        }
    }

    public void update() {
        // Repeats the no-steps layout from reply 6 for the case where attachments arrive after it,
        // so the file view also gets shown.
        if (isShow) {
            isShowView.setVisibility(View.VISIBLE);
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }

    }

    @Override
    protected void onResume() {
        // Every resume reissues the detail request and, with a token and workflow, the approval
        // request. It also discards an open popup so the next tap rebuilds it.
        super.onResume();
        // 是否每次执行不同的操作
        if (isRefreshEveryTime()) {
            onRefreshData(); // 刷新数据
        }

        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the default event bus and clears the shared process-mode flag so it
        // does not carry over to the next opening.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isReceiveDraftProcessDetailPage = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also clears the static flag before the default handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.isReceiveDraftProcessDetailPage = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * 执行刷新，子类重写此方法即可在执行onResume()时判断是否执行操作
     */

    @Override
    public void onRefreshData() {
        // Called from onResume while isRefreshEveryTime is true, so the details are fetched again
        // each time the screen returns.
        getData();
    }

    protected boolean isRefreshEveryTime() {
        // Always true here, and subclasses can override it to stop the refresh on each resume.
        return true;
    }

    private void getPopupWindow() {
        // Reuses a popup that was not discarded. The x offset right-aligns it to the bar: a 200 px
        // bar with 150 px of content gives an offset of 50.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 底部窗口
     */
    protected void initPopupWindow() {

        // 获取自定义布局文件main_popup_task_detial.xml的视图
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // 创建PopupWindow实例,宽度和高度
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // Any touch on the menu dismisses and discards it. Returning false still lets the touched
        // button receive its click.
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
        // A background drawable is set alongside focusable true, which is how a PopupWindow is
        // commonly made to close on outside touches.
        popupWindow.setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        Button menu_button_1 = (Button) popipWindow_view
                .findViewById(R.id.button_feedback);

        Button menu_button_2 = (Button) popipWindow_view
                .findViewById(R.id.button_edit);
        Button menu_button_3 = (Button) popipWindow_view
                .findViewById(R.id.button_change);
        Button menu_button_4 = (Button) popipWindow_view
                .findViewById(R.id.button_publish);
        Button menu_button_5 = (Button) popipWindow_view
                .findViewById(R.id.button_updateState);
        Button menu_button_6 = (Button) popipWindow_view
                .findViewById(R.id.button_detial);
        Button menu_button_7 = (Button) popipWindow_view
                .findViewById(R.id.button_feedbackdetail);
        // Buttons 3 to 7 start hidden. Only the process-mode states "4", "5" and "6" show button 3
        // again.
        menu_button_3.setVisibility(View.GONE);
        menu_button_4.setVisibility(View.GONE);
        menu_button_5.setVisibility(View.GONE);
        menu_button_6.setVisibility(View.GONE);
        menu_button_7.setVisibility(View.GONE);
        if (BaseApplication.isReceiveDraftProcessDetailPage) {

            // Menu per state: type "6" deletes with button 2, ApplyState "2" revokes, "4" revokes
            // or deletes, and "5" and "6" delete only with button 3.
            if (type.equals("6")) {
                menu_button_1.setVisibility(View.GONE);
                menu_button_2.setText("删除");
                menu_button_3.setVisibility(View.GONE);
                menu_button_4.setVisibility(View.GONE);
                menu_button_5.setVisibility(View.GONE);
            } else if (ApplyState.equals("2")) {
                menu_button_1.setVisibility(View.GONE);
                menu_button_2.setText("撤销");
                menu_button_3.setVisibility(View.GONE);
                menu_button_4.setVisibility(View.GONE);
                menu_button_5.setVisibility(View.GONE);//审核中

            } else if (ApplyState.equals("4")) {
                menu_button_1.setVisibility(View.GONE);
                menu_button_2.setText("撤销");
                menu_button_3.setText("删除");
                menu_button_3.setVisibility(View.VISIBLE);
                menu_button_4.setVisibility(View.GONE);
                menu_button_5.setVisibility(View.GONE);//审核被驳回

            } else if (ApplyState.equals("5") || ApplyState.equals("6")) {
                menu_button_1.setVisibility(View.GONE);
                menu_button_2.setVisibility(View.GONE);
                menu_button_3.setText("删除");
                menu_button_3.setVisibility(View.VISIBLE);
                menu_button_4.setVisibility(View.GONE);
                menu_button_5.setVisibility(View.GONE);//审核被拒绝 审核被撤销

            }
            // In process mode the first button is always hidden, so its listener is left empty.
            menu_button_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            menu_button_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For type "6" button 2 deletes with request 4. Otherwise it revokes with
                    // request 3, and both replies close the screen on success.
                    if (type.equals("6")) {
                        dialog2 = UsualDialogger.Builder(OfficialDocumentsDetailActivity.this)
                                .setTitle("提示")
                                .setMessage("确定要删除该流程吗?")
                                .setOnConfirmClickListener("确定", (View v2) -> {
                                    netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                                })
                                .setOnCancelClickListener("取消", (View v2) -> {
                                })
                                .build().shown();
                    } else {
                        dialog2 = UsualDialogger.Builder(OfficialDocumentsDetailActivity.this)
                                .setTitle("提示")
                                .setMessage("确定要撤销该流程吗?")
                                .setOnConfirmClickListener("确定", (View v2) -> {
                                    netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
                                })
                                .setOnCancelClickListener("取消", (View v2) -> {
                                })
                                .build().shown();
                    }
                }
            });

            menu_button_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //删除
                    dialog2 = UsualDialogger.Builder(OfficialDocumentsDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", (View v2) -> {
                                // Button 3 always deletes, using the same request 4 as the type
                                // "6" path of button 2.
                                netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", (View v2) -> {
                            })
                            .build().shown();

                }
            });
        } else {
            // In document mode the buttons call back into this activity's onClick, which picks the
            // action by the same parsed documentType.
            switch (Integer.valueOf(documentType)) {
                case 0://提交
                    menu_button_1.setText("提交");
                    menu_button_1.setOnClickListener(this);
                    menu_button_2.setText("删除");
                    menu_button_2.setOnClickListener(this);
                    // Submit is offered only while the save state is "0". For example, a save
                    // state of "1" leaves only Delete in the menu.
                    if (!listBean.getSaveState().equals("0")) {
                        menu_button_1.setVisibility(View.GONE);
                    }
                    break;
                case 1://签发
                    menu_button_1.setText("签发");
                    menu_button_1.setOnClickListener(this);
                    menu_button_2.setVisibility(View.GONE);
                    break;
                case 2://归档
                    menu_button_1.setText("归档");
                    menu_button_1.setOnClickListener(this);
                    menu_button_2.setText("执行情况");
                    menu_button_2.setOnClickListener(this);
                    // Archive is offered only while the document is not yet archived ("0").
                    // Execution status stays available either way.
                    if (!listBean.getIsPlaceFile().equals("0")) {
                        menu_button_1.setVisibility(View.GONE);
                    }
                    break;
                case 3://督办
                    // The label follows isSupervise: "0" offers 督办 (add), and anything else offers
                    // the detail view.
                    menu_button_1.setText(isSupervise.equals("0") ? "督办" : "督办详情");
                    menu_button_1.setOnClickListener(this);
                    menu_button_2.setVisibility(View.GONE);
                    break;
                case 6://签收登记
                    menu_button_1.setText("签收登记");
                    menu_button_1.setOnClickListener(this);
                    menu_button_2.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        // 设置好参数之后再show
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);//右对齐
    }

}
