/*
 * Shows one mentor's evaluation of a student. initView binds the views, sets up a criteria list
 * and requests the record for the "id" extra with request id 1. onResponse routes each reply by
 * that integer id. On success it fills the header, four text sections and a ten-row score table.
 * On code 103 it clears the activity stack and opens the login screen. Approval data (request id
 * 6) is requested again on resume and on an update event, but only while workflowid is non-empty.
 * A lazily built title-bar menu offers edit, revoke or delete, depending on type and ApplyState.
 * Its confirmed actions post request id 4, and a success there closes the screen with RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.details;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.StudentEvaluationInfo;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.StudentEvauationItem;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhongrXApplyAddEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class StudentEvaluationDetail extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.createTime_layout)
    TextViewDetailItemGroup createTime_layout;

    @BindView(R.id.txt_grade_one)
    TextViewDetailItemGroup txt_grade_one;
    @BindView(R.id.txt_grade_two)
    TextViewDetailItemGroup txt_grade_two;
    @BindView(R.id.txt_grade_three)
    TextViewDetailItemGroup txt_grade_three;

    @BindView(R.id.tsgin_layout)
    TextViewDetailItemGroup tsgin_layout;
    @BindView(R.id.tscore_layout)
    TextViewDetailItemGroup tscore_layout;

    @BindView(R.id.you_layout)
    TextViewContentDetailItemGroup you_layout;
    @BindView(R.id.lie_layout)
    TextViewContentDetailItemGroup lie_layout;
    @BindView(R.id.comment_layout)
    TextViewContentDetailItemGroup comment_layout;
    @BindView(R.id.opinion_layout)
    TextViewContentDetailItemGroup opinion_layout;

    /**
     * Bound from R.id.mRecyclerViewKh and holds the rows built by setData.
     */
    @BindView(R.id.mRecyclerViewKh)
    RecyclerView mRecyclerView;

    private int index = 1;
    /**
     * These start as empty strings, so the equals checks in onClick and initPopupWindow work even
     * when nothing assigns them. ID is replaced by the "id" intent extra in initView.
     */
    private String ID = "", type = "", ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * This value is read once, when the activity object is created, and is used by the menu and
     * approval actions. getDetailData, getApprovalUrl and getAttachUrl read the stored token again
     * on every call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty so that the size checks in onClick and update work before any attachment reply
     * arrives. Reply 5 replaces it.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private boolean isShow = false;
    private boolean isOpen;

    private LinearLayout
            layout_details,
            layout_info;
    private ImageView
            downInImage,
            upInImage,
            imgApprove,
            image;

    private FileInfoView
            fileinfo_layout;

    private ApprovalInfoView
            approval_layout;

    private LinearLayout
            isShowView;

    /**
     * A null value means the menu must be built on its next opening. The popup's touch handler and
     * its edit button set it back to null after dismissing it.
     */
    private PopupWindow
            popupWindow=null;

    private UsualDialogger
            dialog2=null;

    /**
     * Stays null until request 1 succeeds. initData does nothing while it is null, and the edit
     * button passes it to the edit screen as "editData".
     */
    private StudentEvaluationInfo detailBean=null;

    private BaseQuickAdapter khAdapter;

    @Override
    protected void initView() {
        // Binding must come first, because every line below uses the bound fields.
        ButterKnife.bind(this);
        title_tv.setText("学员考评详情");
        // The adapter is attached while still empty, and setData later swaps in the rows. With
        // nested scrolling disabled, the list does not take part in nested scrolling with its
        // parent.
        khAdapter = new KhAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(khAdapter);

        left_bar_ll.setOnClickListener(this);

        // ID must be read before getDetailData, because the request sends it as the "id"
        // parameter.
        ID = getIntent().getStringExtra("id");
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        // Result id 1 routes the reply to the first case of onResponse, which parses and shows the
        // record.
        getDetailData(1);
    }

    /**
     * EventBus handler. A posted UpdateInfo with its update flag set reloads approval data, but
     * only once workflowid is known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

        }
    }

    /**
     * Builds the ten scored criteria in a fixed order under three dimensions weighted 40%, 30% and
     * 30%, then hands them to khAdapter. A row with a non-empty title starts a new dimension
     * heading, because the adapter shows the heading only then. A state of 1 makes the standard
     * text red. The parameter shadows the detailBean field, so only the passed record is read.
     */
    public void setData(StudentEvaluationInfo detailBean){
        // The three grade bands are fixed labels and do not depend on the record.
        txt_grade_one.setRightText("初等≤60分");
        txt_grade_two.setRightText("60分<中等≤80分");
        txt_grade_three.setRightText("80分<高等≤100分");

        List<StudentEvauationItem> itemList=new ArrayList<>();

        StudentEvauationItem item1=new StudentEvauationItem();
        item1.setTitle("考核维度：工作业绩评价（40%）");
        item1.setItemName("工作成效1（10分）");
        StringBuffer buffer1 = new StringBuffer();
        buffer1.append("1.因个人原因未能全部完成工作任务或完成质量较低；培养计划事项完成率低于80%；[1-3分]").append("\n")
                .append("2.基本完成导师布置的工作任务，交付质量合格；培养计划事项完成率80%<目标完成率≤100%；[4-8分]").append("\n")
                .append("3.高质量全部完成工作任务，个人业绩突出；培养计划事项完成率100%；[9-10分]");
        item1.setStandard(buffer1.toString());
        // Each score is converted to a whole number by intValue, which truncates toward zero: a
        // score of 8.9 is shown as "8分".
        item1.setScore(Double.valueOf(detailBean.getWorkEffectScore1()).intValue() + "分");
        item1.setState(1);
        itemList.add(item1);

        StudentEvauationItem item2=new StudentEvauationItem();
        // An empty title hides the heading, so this row continues the dimension started by item1.
        // item4 never sets a title, and the adapter also hides a null title.
        item2.setTitle("");
        item2.setItemName("工作成效2（10分）");
        StringBuffer buffer2 = new StringBuffer();
        buffer2.append("1.实习期后不能较难独立开展工作；[1-3分]").append("\n")
                .append("2.实习期后能独立承担部分较难工作；[4-8分]").append("\n")
                .append("3.实习期后能独立承担较重工作；[9-10分]");
        item2.setStandard(buffer2.toString());
        item2.setScore(Double.valueOf(detailBean.getWorkEffectScore2()).intValue() + "分");
        item1.setState(1);
        itemList.add(item2);

        StudentEvauationItem item3=new StudentEvauationItem();
        item3.setTitle("");
        item3.setItemName("创新思维（10分）");
        StringBuffer buffer3 = new StringBuffer();
        buffer3.append("1.被动学习，缺少创新思考，对新事物、新观点有疑虑；[1-3分]").append("\n")
                .append("2.有一定的学习创新倾向，对新事物、新观点具有高度的好奇心；[4-8分]").append("\n")
                .append("3.具备主动的学习意识与创新意愿，在部门工作中产出明显的创新性的思路、方案；[9-10分]");
        item3.setStandard(buffer3.toString());
        item3.setScore(Double.valueOf(detailBean.getInnovationScore()).intValue() + "分");
        itemList.add(item3);

        StudentEvauationItem item4=new StudentEvauationItem();
        item4.setItemName("客户视角（10分）");
        StringBuffer buffer4 = new StringBuffer();
        buffer4.append("1.缺乏客户思维，很少能站在客户的角度思考问题，自说自话、自我封闭；[1-3分]").append("\n")
                .append("2.有一定的客户思维，能站在客户的视角有效的改善自己的工作质量；[4-8分]").append("\n")
                .append("3.具备敏锐的客户思维，能积极把握客户动向、超前预判，交付出让大多数人都满意的工作成果；[9-10分]");
        item4.setStandard(buffer4.toString());
        item4.setScore(Double.valueOf(detailBean.getCustomerPerspecScore()).intValue() + "分");
        itemList.add(item4);

        StudentEvauationItem item5=new StudentEvauationItem();
        // The second dimension starts here, so this row's heading is shown.
        item5.setTitle("考核维度：行为能力评价（30%）");
        item5.setItemName("职业素养（10分）");
        StringBuffer buffer5 = new StringBuffer();
        buffer5.append("1.缺乏职业素养，缺乏责任感，没有团队意识和集体意识；[1-3分]").append("\n")
                .append("2.职业素养基本合格，有一定的责任感，重视集体利益；[4-8分]").append("\n")
                .append("3.具备较高的职业素养，通用和专业技能过硬，能较为出色的完成工作任务；[9-10分]");
        item5.setStandard(buffer5.toString());
        item5.setScore(Double.valueOf(detailBean.getProfessionCompetScore()).intValue() + "分");
        itemList.add(item5);

        StudentEvauationItem item6=new StudentEvauationItem();
        item6.setTitle("");
        item6.setItemName("工作态度（10分）");
        StringBuffer buffer6 = new StringBuffer();
        buffer6.append("1.工作态度不认真，消极怠工，出现重大违纪现象；[1-3分]").append("\n")
                .append("2.工作态度比较积极，能主动承担工作任务，有责任感，无重大违纪现象；[4-8分]").append("\n")
                .append("3.工作态度非常积极，领导安排的工作能第一时间反馈，热爱自己的本职工作，乐于钻研；无任何违纪现象；[9-10分]");
        item6.setStandard(buffer6.toString());
        // Marks this row's standard text to be drawn in red by KhAdapter.convert.
        item6.setState(1);
        item6.setScore(Double.valueOf(detailBean.getWorkingAttitudeScore()).intValue() + "分");
        itemList.add(item6);

        StudentEvauationItem item7=new StudentEvauationItem();
        item7.setTitle("");
        item7.setItemName("自驱力（10分）");
        StringBuffer buffer7 = new StringBuffer();
        buffer7.append("1.缺乏自驱力，从不主动学习；[1-3分]").append("\n")
                .append("2.有一定的自驱力，积极向上，钻研业务、爱好学习；[4-8分]").append("\n")
                .append("3.具备较强的自驱力，勇于突破自己，敢于挑战更高的目标；[9-10分]");
        item7.setStandard(buffer7.toString());
        item7.setScore(Double.valueOf(detailBean.getSelfDriveScore()).intValue() + "分");
        itemList.add(item7);

        StudentEvauationItem item8=new StudentEvauationItem();
        // The third dimension starts here and covers the last three rows.
        item8.setTitle("考核维度：领导潜质（30%）");
        item8.setItemName("组织决策能力（10分）");
        StringBuffer buffer8 = new StringBuffer();
        buffer8.append("1.缺乏组织与决策的能力，工作较为被动，不太有自己的主见；[1-3分]").append("\n")
                .append("2.有一定的组织能力，能独立承担一些基本的工作，一般的事情能自我决断；[4-8分]").append("\n")
                .append("3.具备较高的组织决策能力，能完全独立完成部门工作，某些事能做到精准决策；[9-10分]");
        item8.setStandard(buffer8.toString());
        item8.setScore(Double.valueOf(detailBean.getOrgSkillScore()).intValue() + "分");
        itemList.add(item8);

        StudentEvauationItem item9=new StudentEvauationItem();
        item9.setTitle("");
        item9.setItemName("资源调度能力（10分）");
        StringBuffer buffer9 = new StringBuffer();
        buffer9.append("1.缺乏资源调度的能力，不太能协同他人完成工作；[1-3分]").append("\n")
                .append("2.具备一定的资源调度能力，能协同领导、协调同事共同达成工作目标；[4-8分]").append("\n")
                .append("3.具备较高的资源调度能力，能及时高效的协同团队完成工作任务；[9-10分]");
        item9.setStandard(buffer9.toString());
        item9.setScore(Double.valueOf(detailBean.getResCapacityScore()).intValue() + "分");
        itemList.add(item9);

        StudentEvauationItem item10=new StudentEvauationItem();
        item10.setTitle("");
        item10.setItemName("规划领导能力（10分）");
        StringBuffer buffer10 = new StringBuffer();
        buffer10.append("1.缺乏规划领导能力，工作中经常依赖他人；[1-3分]").append("\n")
                .append("2.具备一定的规划与领导能力，能自己规划自己的工作，并能帮助他人；[4-8分]").append("\n")
                .append("3.具备较高的规划领导能力，能对部门工作提出自己的见解，能领导团队达成工作目标；[9-10分]");
        item10.setStandard(buffer10.toString());
        item10.setScore(Double.valueOf(detailBean.getPlanAbilityScore()).intValue() + "分");
        itemList.add(item10);
        // setNewData replaces the adapter's whole list, so a second call to setData does not
        // duplicate rows.
        khAdapter.setNewData(itemList);
    }

    /**
     * Copies the loaded record into the header, the evaluation time, the total score, the four
     * free-text sections and the mentor name, then builds the criteria table. It does nothing
     * until detailBean has been set by reply 1.
     */
    private void initData() {
        if (null != detailBean) {
            head_view_layout.setHeadImageView(this,detailBean.getPicturePath());
            head_view_layout.setNameText("学员姓名："+detailBean.getEmployeeName());
            head_view_layout.setDeptText("部门："+detailBean.getDepartName());
            createTime_layout.setRightText(detailBean.getEvaluateTime());
            // The total score is truncated the same way as the item scores: 87.5 is shown as
            // "87分".
            tscore_layout.setRightText(Double.valueOf(detailBean.getTotalScore()).intValue() + "分");

            you_layout.setContentText(this,detailBean.getAdvantage());
            lie_layout.setContentText(this,detailBean.getInferiority());
            opinion_layout.setContentText(this,detailBean.getSuggestions());
            comment_layout.setContentText(this,detailBean.getComment());

            tsgin_layout.setRightText(detailBean.getEvaluateMentorEmplName());
            setData(detailBean);
        }
    }

    /**
     * Loads the attachment list for attachId as request 5, whose reply fills fileinfo_layout. It
     * returns without a request if netHelper rejects the URL.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Puts the freshly stored token and the current workflowid into the query string of the
     * approval-detail endpoint.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Request 6. Its reply is only checked for errors in onResponse.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Builds the attachment lookup URL from the stored token and attachId, both sent as query
     * parameters.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_plan_feedback_btn:
                // A type of "4" approves directly: it posts to getUrl1 as request 2. Any other
                // type opens ApproveAdd with the workflow extras under request code 210, which
                // onActivityResult handles.
                if(type.equals("4")){
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                }else{
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // For type "6" the menu opens whatever the state. Otherwise it opens only for
                // ApplyState "2", "4", "5" or "6". For example, ApplyState "3" makes this tap do
                // nothing.
                if (!type.equals("6")) {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                } else {
                    getPopupWindow();
                }
                break;
            // Expands the details. The file list is shown only if attachments have been loaded,
            // and the down arrow is swapped for the up arrow.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses the details: it hides the info and file sections and restores the approval
            // view's top margin.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
        }
    }

    /**
     * Request code 210 is shared by ApproveAdd and the edit screen. A result of -1, the value of
     * RESULT_OK, is passed on to this screen's caller as RESULT_OK, and the screen closes. Other
     * results leave it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 210:
                if (-1 == resultCode) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                break;
        }
    }

    /**
     * Fetches the evaluation record with the token, the ID and the user info dictionary. The
     * caller's resultId becomes the request id, which decides the onResponse case that handles the
     * reply.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> par = new HashMap<>();
        String token = SPUtils.getString("token", "");
        par.put("token", token);
        par.put("id", ID);
        par.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(resultId, HttpManager.getTeacherLeadApprenticeEmplEvaluateDetail, par,null);
    }

    /**
     * The request id picks the case. Code 200 is success. Code 103 shows the message, destroys
     * every collected activity, opens LoginActivity and finishes. Any other code in cases 1, 2, 3
     * and 5 shows the server's message and closes the screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The reply is parsed into StudentEvaluationInfo before initData, because
                    // initData skips everything while detailBean is null.
                    detailBean = response.getJsonToEntityClass(StudentEvaluationInfo.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:// 审批
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful approval, the approval data is requested again as request
                    // 6.
                    getApprovalData();
                } else if (response.getCode() == 103) {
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
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Handles the reply to a confirmed delete or revoke. A success closes the screen with
            // RESULT_OK. A failure is passed to isNotTwohundred, and only code 103 also leads to
            // the login screen with a fixed message. Other failures leave the screen open.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // The reply data is parsed into the file list, given to the file view, and
                    // then update adjusts the visibility.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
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
            // A 200 reply is not processed here beyond super.onResponse. Only failures are
            // handled, and code 103 sends the user to login.
            case 6:
                if (response.getCode() != 200) {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Acts only while isShow is true. It shows the file section when there are files, hides both
     * arrows and drops the approval view's top margin.
     */
    public void update() {
        if (isShow == true) {
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }

    /**
     * Parses the reply JSON as FIleMsgBean and returns its file list. Reply 5 casts the result to
     * List<FileMsg>.
     */
    protected List<?> parseList(String jsonData) {
        return GsonTools.changeGsonToBean(jsonData, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String jsonData) {
        return GsonTools.changeGsonToBean(jsonData, ApprovalDetailsBean.class);
    }

    /**
     * Each return to the screen requests approval data again, but only when a token is stored and
     * workflowid is non-empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses the existing menu if there is one. Otherwise initPopupWindow builds it and shows it
     * itself.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset aligns the popup's right edge with the bar's right edge. For example, a
            // bar 120 px wide and content measured at 300 px give an offset of -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Inflates the menu and makes a focusable, wrap-content popup from it. It then chooses the
     * visible buttons and their labels from type and ApplyState, attaches the actions, and shows
     * the popup under the right title bar.
     */
    protected void initPopupWindow() {
        // 弹出菜单的视图
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch on the content dismisses the popup and drops the reference, so the next opening
        // rebuilds it. Returning false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                return false;
            }
        });
        // 透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        Button
                buttonEdit = (Button) popipWindow_view.findViewById(R.id.button_edit),
                buttonChange = (Button) popipWindow_view.findViewById(R.id.button_change),
                buttonPublish = (Button) popipWindow_view.findViewById(R.id.button_publish),
                buttonUpdateState = (Button) popipWindow_view.findViewById(R.id.button_updateState),
                buttonDetial = (Button) popipWindow_view.findViewById(R.id.button_detial),
                buttonFeedbackDetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail),
                buttonFeedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);

        // Type "6" shows only the edit button, relabelled as delete. Otherwise ApplyState decides:
        // "2" shows only revoke. "4" shows edit, revoke and delete. "5" shows only delete. "6"
        // shows edit and delete. Any other state keeps the layout's defaults.
        if (type.equals("6")) {
            buttonFeedback.setVisibility(View.GONE);
            buttonEdit.setText("删除");
            buttonChange.setVisibility(View.GONE);
            buttonPublish.setVisibility(View.GONE);
            buttonUpdateState.setVisibility(View.GONE);
            buttonDetial.setVisibility(View.GONE);
            buttonFeedbackDetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            buttonFeedback.setVisibility(View.GONE);
            buttonEdit.setText("撤销");
            buttonChange.setVisibility(View.GONE);
            buttonPublish.setVisibility(View.GONE);
            buttonUpdateState.setVisibility(View.GONE);
            buttonDetial.setVisibility(View.GONE);
            buttonFeedbackDetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            buttonFeedback.setText("编辑");
            buttonEdit.setText("撤销");
            buttonChange.setText("删除");
            buttonPublish.setVisibility(View.GONE);
            buttonUpdateState.setVisibility(View.GONE);
            buttonDetial.setVisibility(View.GONE);
            buttonFeedbackDetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            buttonFeedback.setVisibility(View.GONE);
            buttonEdit.setVisibility(View.GONE);
            buttonChange.setText("删除");
            buttonPublish.setVisibility(View.GONE);
            buttonUpdateState.setVisibility(View.GONE);
            buttonDetial.setVisibility(View.GONE);
            buttonFeedbackDetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {
            buttonFeedback.setText("编辑");
            buttonEdit.setVisibility(View.GONE);
            buttonChange.setText("删除");
            buttonPublish.setVisibility(View.GONE);
            buttonUpdateState.setVisibility(View.GONE);
            buttonDetial.setVisibility(View.GONE);
            buttonFeedbackDetail.setVisibility(View.GONE);
        }
        // Dismisses the menu, sets the global edit flag, and opens ZhongrXApplyAddEdit with the
        // loaded record. The screen uses request code 210, so a RESULT_OK from it closes this
        // screen too.
        buttonFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                BaseApplication.isEditData=true;
                Intent intent=new Intent(StudentEvaluationDetail.this,ZhongrXApplyAddEdit.class);
                intent.putExtra("editData",detailBean);
                startActivityForResult(intent,210);
            }
        });
        // After the user confirms, type "6" deletes by ID through getUrl3, and any other type
        // revokes by workflowid through getUrl2. Both send request 4. Cancelling does nothing.
        buttonEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(StudentEvaluationDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(StudentEvaluationDetail.this).setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build().shown();
                }
            }
        });
        // After confirmation this always deletes by ID, whatever the type, also as request 4.
        buttonChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(StudentEvaluationDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build().shown();
            }
        });
        // Shows a newly built menu. Later openings of an existing menu go through getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_student_evaluation_record_detail;
    }

    /**
     * Every request in this class passes this value as its parameter argument.
     */
    protected String getParameter() {
        return null;
    }

    /******************考核内容****************************/
    public  class KhAdapter extends BaseQuickAdapter<StudentEvauationItem, AutoBaseViewHolder> {

        /**
         * Each row uses the item_student_evaluation_info layout.
         */
        public KhAdapter( ) {
            super(R.layout.item_student_evaluation_info);
        }

        /**
         * Fills one criteria row. The dimension heading is shown only when the title is non-null
         * and non-empty. A state of 1 draws the standard in red, and any other state uses the
         * normal detail colour. Name, standard and score are set as plain text.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper,
                               StudentEvauationItem item) {
            TitleLabelTextViewDetailItemGroup title_layout = helper.getView(R.id.title_layout);
            LinearLayout  title_bg= helper.getView(R.id.title_bg);
            if (null!=item.getTitle()&&!item.getTitle().equals("")){
                title_bg.setVisibility(View.VISIBLE);
                title_layout.setTitleText(item.getTitle());
            }else {
                title_bg.setVisibility(View.GONE);
            }
            TextViewDetailItemGroup item_name_layout = helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup item_standard_layout = helper.getView(R.id.item_standard_layout);
            TextViewDetailItemGroup scorelayout = helper.getView(R.id.scorelayout);
            item_name_layout.setRightText(item.getItemName());
            if (item.getState() == 1) {
                item_standard_layout.setRightTextColor(mContext.getResources().getColor(R.color.redd_text));
            } else {
                item_standard_layout.setRightTextColor(mContext.getResources().getColor(R.color.detail_tv_color));
            }
            item_standard_layout.setRightText(item.getStandard());
            scorelayout.setRightText(item.getScore());
        }
    }
}
