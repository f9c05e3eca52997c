/*
 * Shows one training course's details. initView binds the views, sets the title, and fills the
 * sequence, job-type, course-name and introduction rows from the TrainKcBean passed in the
 * launching Intent. Clicks close the screen, start an approval form (request 210), open approval
 * comments, or collapse and expand the info and file sections. A RESULT_OK for request 210 closes
 * this screen with RESULT_OK too. A RESULT_OK for request 1001 sets isUpdate and reloads the
 * detail, which is reported as RESULT_OK on leaving. Network calls go through the inherited
 * netHelper with request IDs 1, 2, 5 and 6.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.hr.train.bean.TrainKcBean;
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

public class TrainKCDetail extends BaseActivity implements View.OnClickListener {

    /**
     * Package-visible so the binder can assign them; all stay null until ButterKnife.bind runs in
     * initView.
     */
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.suser_layout)
    TextViewDetailItemGroup suser_layout;
    @BindView(R.id.time_layout)
    TextViewDetailItemGroup time_layout;
    @BindView(R.id.send_layout)
    TextViewDetailItemGroup send_layout;
    @BindView(R.id.content_layout)
    TextViewContentDetailItemGroup content_layout;

    private int index = 1;
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Work-flow ID used in the approval URL, in the form extras and in the comments screen;
     * getEventBus skips reloading while it is empty.
     */
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private PopMenuMoreUtil popupMenuWindow;
    private TrainKcBean trainKcBean = null;
    /**
     * Read once when the activity is constructed, so the type "4" request uses this stored value;
     * the URL builders re-read the token on every call instead.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";

    /**
     * Attachment list that gates the file section: while it is empty, expanding and update() leave
     * fileinfo_layout unchanged.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    private boolean isShow = false;
    private boolean isOpen;
    private boolean isUpdate = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_notice_info_detail;
    }


    private FileInfoView fileinfo_layout;

    private LinearLayout layout_info,
            layout_details,
            isShowView;

    private ApprovalInfoView approval_layout;

    private ImageView image,
            imgApprove,
            upInImage, downInImage;
    private BaseQuickAdapter khAdapter;


    @Override
    protected void initView() {
        // Must run before any bound field is touched; title_tv and left_bar_ll are dereferenced on
        // the next two lines.
        ButterKnife.bind(this);
        title_tv.setText("课程详情");
        left_bar_ll.setOnClickListener(this);
        // A missing "detailBean" extra leaves trainKcBean null, and initData then leaves every row
        // as laid out.
        trainKcBean = (TrainKcBean) getIntent().getSerializableExtra("detailBean");
        initData();

    }

    private void initData() {
        if (trainKcBean != null) {
            suser_layout.setLeftText("序列：");
            time_layout.setLeftText("职类：");
            send_layout.setLeftText("课程名称：");
            suser_layout.setRightText(trainKcBean.getPosSequenceName());
            time_layout.setRightText(trainKcBean.getPosTypeName());
            send_layout.setRightText(trainKcBean.getText());
            // The activity is passed as the context the content widget needs to render the
            // introduction text.
            content_layout.setContentText(this, trainKcBean.getCourseInstorduction());
        }
    }

    public void getAttachData() {

        // checkUrl gates the request; if it rejects the built URL, nothing is sent.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // Request ID 5 marks the attachment lookup, with null passed as parameters because
        // getParameter returns null.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String userToken = SPUtils.getString("token", "");
        // Values are concatenated without URL encoding; for example, token "abc" and workflowid
        // "42" give approveDetial + "?token=abc&workFlowId=42".
        return HttpManager.approveDetial + "?token=" + userToken + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {

        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Request ID 6 marks the approval-detail load.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String userToken = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + userToken + "&attachId=" + attachId;
    }

    /**
     * Always null here; the method is protected, so a subclass can supply parameters for every
     * request that uses it.
     */
    protected String getParameter() {
        return null;
    }

    protected List<?> parseList(String result) {
        // Deserializes result into a FIleMsgBean and returns its file list as a wildcard list.
        return GsonTools.changeGsonToBean(result, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String result) {
        return GsonTools.changeGsonToBean(result, ApprovalDetailsBean.class);

    }
    @Override
    public void onBackPressed() {
        // isUpdate becomes true only after a successful 1001 result, so RESULT_OK is reported only
        // when the detail was reloaded. It is set before the activity finishes, or it is lost.
        if(isUpdate){
            setResult(RESULT_OK);
        }
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.left_bar_ll://左菜单按钮

                if(isUpdate){
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.work_plan_feedback_btn://申请按钮
                // Type "4" posts straight to the getUrl1 URL with request ID 2 and skips the form;
                // any other type opens ApproveAdd with the current IDs.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                    break;
                }
                intent = new Intent(this, ApproveAdd.class);
                intent.putExtra("id", ID);
                intent.putExtra("isSignature", isSignature);
                intent.putExtra("workflowid", workflowid);
                intent.putExtra("insnodeid", insnodeid);
                intent.putExtra("appuserid", appuserid);
                // Request code 210 is matched in onActivityResult, where a RESULT_OK also closes
                // this screen.
                startActivityForResult(intent, 210);
                break;
            case R.id.work_look_evaluate_btn://查看评论
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;

            case R.id.right_bar_ll:
                // Shows the menu anchored to the tapped view; the 300 is passed to
                // PopMenuMoreUtil.show as given.
                popupMenuWindow.show(v,300);
                break;

            // Collapses the info and file sections, swaps the arrow icons and sets the approval
            // view's top-margin flag.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;

            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // Files reappear only when fileList has entries, so expanding with no attachments
                // keeps the file section hidden.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An approval submitted from the form is passed up with an empty Intent, and this screen
        // closes with it.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (1001 == requestCode && resultCode == RESULT_OK) {
            // isUpdate is set before the reload is sent, so a later back press or left-bar click
            // reports RESULT_OK even if the reload fails.
            isUpdate = true;
            getDetailData(1);
        }
    }

    /**
     * 获取教师详情数据
     */
    private void getDetailData(int resultId) {
        // Sends the current token and ID as request parameters under the given request ID;
        // onActivityResult passes 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getTeacherLeadApprenticeMonthCheckDetail, map, null);
    }

    @Override
    protected void onResponse(BaseResponse bean, int id) {
        // Every response, whatever its id, is handed unchanged to BaseActivity.
        super.onResponse(bean, id);
    }


    /**
     * Reloads approval data only when the event flags an update and a work-flow ID is known, so no
     * request is built with an empty workFlowId.
     */
    @Subscribe
    public void getEventBus(UpdateInfo info) {
        if (info.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Shows and restyles the file section once fileList holds at least one entry, and does nothing
     * while it is empty.
     */
    public void update() {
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
        // Errors for every request id are handed unchanged to BaseActivity.
        super.onError(call, e, id);
    }
}
