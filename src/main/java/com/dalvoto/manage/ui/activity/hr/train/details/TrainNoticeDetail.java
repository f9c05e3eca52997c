/*
 * Shows a training notice taken whole from the launching intent, with no server request when the
 * screen opens. initView binds the views and reads the NoticeInfo passed under "detailBean".
 * initData then copies four of its fields into the item rows. The click, result and approval
 * handlers follow the lecturer detail screen. A 1001 result sets isUpdate and sends a detail
 * request with id 1, but onResponse passes replies only to the base class, so the rows keep the
 * intent's values.
 */
package com.dalvoto.manage.ui.activity.hr.train.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.hr.train.bean.NoticeInfo;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 培训通知详情
 */

public class TrainNoticeDetail extends BaseActivity implements View.OnClickListener{
    /**
     * Package-private so the view binder in the same package can assign it; the same holds for the
     * other non-private view fields.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    private int index = 1;
    private ImageView image;
    private ImageView imgApprove;
    private ImageView upInImage;
    private ImageView downInImage;
    private LinearLayout isShowView;
    private boolean isOpen;

    /**
     * Starts empty and is not assigned in this class; it is the id that getDetailData sends and
     * that is passed to ApproveAdd.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private PopMenuMoreUtil popupMenuWindow;

    private String isSignature = "";

    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private LinearLayout layout_info;

    private ApprovalInfoView approval_layout;
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private LinearLayout layout_details;
    private NoticeInfo  noticeInfo = null;

    private String token = SPUtils.getString("token", "");
    private FileInfoView fileinfo_layout;
    private String attachId = "";
    private List<FileMsg> fileList = new ArrayList<>();
    private BaseQuickAdapter khAdapter;
    TextViewDetailItemGroup suser_layout;
    TextViewDetailItemGroup time_layout;
    TextViewDetailItemGroup send_layout;
    TextViewContentDetailItemGroup content_layout;
    private boolean isShow =false ;
    /**
     * Set after a 1001 result; decides whether closing this screen reports RESULT_OK.
     */
    private boolean isUpdate = false;


    @Override
    protected void initView() {
        // Must run before the next lines use title_tv and left_bar_ll.
        ButterKnife.bind(this);
        title_tv.setText("培训通知详情");
        left_bar_ll.setOnClickListener(this);
        // The whole bean is used as the screen's data. A missing extra gives null, and initData
        // then leaves every row empty.
        noticeInfo=(NoticeInfo)getIntent().getSerializableExtra("detailBean");
        initData();
    }

    private void initData() {

        // Shows nothing when no NoticeInfo was passed.
        if(noticeInfo!=null){
            suser_layout.setRightText(noticeInfo.getNoticeEmplName());
            time_layout.setRightText(noticeInfo.getNoticeTime());
            send_layout.setRightText(noticeInfo.getSendNoticeEmplName());
            content_layout.setContentText(this,noticeInfo.getNoticeContent());
        }
    }
    public void getAttachData() {
        // Sends request 5 only when checkUrl accepts the attachment URL.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }
    protected String getAttachUrl() {
        // Plain concatenation: with token t1 and attachId 12 the query is ?token=t1&attachId=12
        // after LOOKATTACH_URL.
        String userToken = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL
                + "?token=" + userToken
                + "&attachId=" + attachId;
    }
    /**
     * Expects data to deserialize into FIleMsgBean with a file list.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean j20Msg = GsonTools.changeGsonToBean(data,
                FIleMsgBean.class);
        return j20Msg.getFilelist();
    }
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean j20Msg = GsonTools.changeGsonToBean(data,
                ApprovalDetailsBean.class);
        return j20Msg;
    }

    public void onBackPressed() {
        // The result is set before super.onBackPressed, so it is already in place when the
        // activity finishes.
        if (isUpdate) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
        finish();

    }

    @Override
    public void onClick(View v) {
        // In this class only left_bar_ll is given this listener.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                if (isUpdate) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.right_bar_ll:
                popupMenuWindow.show(v, 300);
                break;
            case R.id.work_look_evaluate_btn: // 查看流程
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn://数据请求
                // Type "4" sends request 2 directly; any other type opens ApproveAdd under request
                // code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2,
                            HttpManager.getUrl1(token, workflowid),
                            getParameter(), null);
                } else {
                    Intent intent = new Intent(TrainNoticeDetail.this,
                            ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            /* 列表箭头展开关闭的点击效果 */
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // The file view is shown only if attachments have already loaded.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful 210 result closes this screen with OK; a successful 1001 result marks it as
        // updated and requests the detail with id 1.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (1001 == requestCode && resultCode == RESULT_OK) {
            isUpdate = true;
            getDetailData(1);
        }
    }
    /**
     * 获取数据
     */
    private void getDetailData(int resultId) {
        // The query carries a freshly read token and ID; resultId becomes the id onResponse
        // receives.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getTeacherLeadApprenticeMonthCheckDetail, map, null);
    }

    /**
     * 获取返回的数据
     */
    protected void onResponse(BaseResponse response, int id) {
        // Only the base class handling runs, so no reply changes the displayed rows.
        super.onResponse(response, id);
    }

    /**
     * 审批通过获取并更新视图
     *
     * @param updateInfo
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Requests approval data only for update events and only when workflowid is non-empty.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * 审批查询页面
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        // With token t1 and workflowid 7 the query is ?token=t1&workFlowId=7 after approveDetial.
        String userToken = SPUtils.getString("token", "");
        return HttpManager.approveDetial
                + "?token=" + userToken
                + "&workFlowId=" + workflowid;
    }
    /**
     * 更新附件数据
     */
    public void update() {
        // Shows the file view only when at least one file is present; otherwise its visibility is
        // unchanged.
        if (fileList.size() > 0) {
            fileinfo_layout.setVisibility(View.VISIBLE);
            fileinfo_layout.setBackgorund();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_notice_info_detail;
    }
    /**
     * Each getOrPostRequest call here passes this null as its parameter.
     */
    protected String getParameter() {
        return null;
    }
}
