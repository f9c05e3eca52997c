/*
 * Screen on which an interviewer scores a candidate on five fixed criteria, picks a result and
 * writes a comment before submitting. initView reads the InterView passed in the intent and asks
 * for the candidate details as request code 1. The reply reaches onResponse, which fills the
 * header fields and loads the criteria into KhAdapter through initData and setData. Each edit of a
 * row's score is clamped to that item's maximum and then calls setTScore, which refreshes the
 * running total kept in tScore. saveScore validates the form and sends it as code 3, and
 * onResponse dispatches every network reply by the code it was sent with.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment.score;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.Recruitment.score.bean.InterviewerBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.StudentEvauationItem;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhongrXApplyAddEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class InterviewScoreEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    /**
     * Screen heading, set in initView.
     */
    TextView title_tv;//抬头
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    TextViewItemGroup name_layout;
    TextViewItemGroup deptname_layout;
    TextViewItemGroup position_layout;
    TextViewItemGroup sex_layout;
    TextViewItemGroup age_layout;
    TextViewItemGroup education_layout;

    /**
     * Recruitment channel of the candidate.
     */
    TextViewItemGroup qudao_layout;//渠道

    /**
     * Interview result. Its text is chosen from a dialog and mapped to resulttype in saveScore.
     */
    TextViewItemGroup result_layout;//测评结果

    /**
     * Evaluator, prefilled with the logged-in user name.
     */
    TextViewItemGroup retester_layout;//测评人
    TextViewItemGroup time_layout;//测评日期


    /**
     * Running total written by setTScore.
     */
    TextViewItemGroup tscore_layout;//总分
    /**
     * Interview comment. It is required by saveScore.
     */
    EditTextItemGroup you_layout;//评语

    /**
     * List of scoring criteria, driven by khAdapter.
     */
    RecyclerView mRecyclerView;//特质
    private  KhAdapter khAdapter;



    Button work_plan_feedback_btn;//提交按钮
    private int index = 1;
    /**
     * Candidate id taken from the intent's InterView. It is used for the detail request and for
     * the delete URL.
     */
    private String ID="";
    private String type ="";
    /**
     * Apply state compared in onClick and initPopupWindow to decide which menu actions exist.
     */
    private String ApplyState ="";
    private ApprovalInfoView approval_layout;                       //审批信息
    private LoadingDialog mLoadingDialog;

    private String isSignature ="";
    private String appuserid ="";
    private String insnodeid ="";
    /**
     * Workflow id used to fetch and revoke the approval flow. Approval refreshes are skipped while
     * it is empty.
     */
    private String workflowid ="";
    /**
     * Total score as formatted by setTScore, without the unit suffix. It is sent as "score" and
     * stays "0" until a score is typed.
     */
    private String tScore = "0";

    private ImageView image;                                             //标题图标
    private LinearLayout isShowView, layout_details, layout_info;                 //布局
    private FileInfoView fileinfo_layout;                               //附件信息
    private ImageView downInImage, upInImage, imgApprove;
    /**
     * Built lazily by initPopupWindow and reset to null when dismissed, so the next menu tap
     * rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private boolean isOpen;
    private UsualDialogger dialog2 = null;
    /**
     * InterView received from the caller. It supplies the department, position and candidate
     * source, and its getID value is sent with the score.
     */
    private InterView detailBean = null;
    private InterviewerBean interviewerBean;

    /**
     * Read once when the activity object is created. saveScore and the popup actions use this
     * copy, while the URL builders read the token again.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");



    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_config_score_edit;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched, because the fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        title_tv.setText("招聘配置评分");
        khAdapter = new KhAdapter();
        // The list does not take part in nested scrolling, and it is laid out by
        // FullyLinearLayoutManager.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager( this ));
        mRecyclerView.setAdapter(khAdapter);



        // The caller must put an InterView under "interViewData". Without it detailBean is null
        // and the next line throws.
        detailBean= (InterView) getIntent().getSerializableExtra("interViewData");
        ID=detailBean.getCandidateID();
        left_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener( this );
        result_layout.setItemOnClickListener( this );
        // The evaluator defaults to the logged-in user name, and the date defaults to today from
        // UIUtils.getCurDate(2).
        retester_layout.setText(userName);
        String curDate =UIUtils.getCurDate(2);
        time_layout.setText(curDate);

        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Approval info starts with its top margin set, matching the collapsed state used by the
        // upInImage branch of onClick.
        approval_layout.setMarginTop(true);

        // interviewerBean is still null here, so this call sets nothing. The fields are filled
        // when the code 1 reply calls initData again.
        initData();

        // Code 1 routes the reply to the candidate-details branch of onResponse.
        getDetailData(1);


    }
    /**
     * Builds the five scoring criteria, each worth at most 20 points, so the total ranges from 0
     * to 100. saveScore switches on itemSort 1 to 5 to pick the parameter name and compares
     * tiemType against these same labels, so both strings must stay in step with saveScore. score
     * is the maximum the adapter uses for the hint and the clamp. standard is the multi-line
     * grading guide shown under each criterion.
     */
    public void setData(){
        List<StudentEvauationItem> dadta = new ArrayList<>();
        StudentEvauationItem studentEvauationItem1 = new  StudentEvauationItem();
        studentEvauationItem1.setTitle("");
        studentEvauationItem1.setItemName("工作经验（20分）");
        studentEvauationItem1.setTiemType("工作经验");
        studentEvauationItem1.setItemSort("1");
        StringBuffer standard1 = new StringBuffer();
        standard1.append("1.以往的工作经验与本岗位要求不相符；[不及格（0-5分）]"  ).append("\n");
        standard1.append("2.以往的工作经验与本岗位要求基本符合；[及格（6-10分）]"  ).append("\n");
        standard1.append("3.以往的工作经验与本岗位要求匹配度良好；[良好（11分-15分）]"  ).append("\n");
        standard1.append("4.以往的工作经验与本岗位要求契合度高；[优秀（16-20分）]"  );
        studentEvauationItem1.setStandard(standard1.toString());
        // Kept as a string. The adapter parses it with Double.valueOf when clamping typed scores.
        studentEvauationItem1.setScore("20");
        studentEvauationItem1.setState(1);
        dadta.add(studentEvauationItem1);

        StudentEvauationItem studentEvauationItem2 = new  StudentEvauationItem();
        studentEvauationItem2.setTitle("");
        studentEvauationItem2.setItemName("岗位知识（20分）");
        studentEvauationItem2.setTiemType("岗位知识");
        studentEvauationItem2.setItemSort("2");
        StringBuffer standard2 = new StringBuffer();
        standard2.append("1.知识技能体系欠缺未具备应聘岗位所要求的专业知识和技能；[不及格（0-5分）]"  ).append("\n");
        standard2.append("2.知识技能体系掌握一般基本具备应聘岗位所要求的专业知识和技能；[及格（6-10分）]"  ).append("\n");
        standard2.append("3.知识技能体系掌握良好已具备部分应聘岗位所要求的专业知识和技能；[良好（11分-15分）]"  ).append("\n");
        standard2.append("4.知识技能非常优秀充分具备所应聘岗位要求的专业知识和技能；[优秀（16-20分）]"  );
        studentEvauationItem2.setStandard(standard2.toString());
        studentEvauationItem2.setScore("20");
        studentEvauationItem1.setState(1);
        dadta.add(studentEvauationItem2);

        StudentEvauationItem studentEvauationItem3 = new  StudentEvauationItem();
        studentEvauationItem3.setTitle("");
        studentEvauationItem3.setItemName("专业特长（20分）");
        studentEvauationItem3.setTiemType("专业特长");
        studentEvauationItem3.setItemSort("3");
        StringBuffer standard3 = new StringBuffer();
        standard3.append("1.未具备专业特长；[不及格（0-5分）]"  ).append("\n");
        standard3.append("2.具备1-2个专业特长，有益于本岗位工作；[及格（6-10分）]"  ).append("\n");
        standard3.append("3.具备1-2个专业特长，擅长领域将提升本岗位工作效率；[良好（11分-15分）]"  ).append("\n");
        standard3.append("4.具备1-2个专业特长，对本岗位工作中有显著优势作用；[优秀（16-20分）]"  );
        studentEvauationItem3.setStandard(standard3.toString());
        studentEvauationItem3.setScore("20");
        dadta.add(studentEvauationItem3);


        StudentEvauationItem studentEvauationItem4 = new  StudentEvauationItem();
        studentEvauationItem4.setItemName("学习能力（20分）");
        studentEvauationItem4.setTiemType("学习能力");
        studentEvauationItem4.setItemSort("4");
        StringBuffer standard4 = new StringBuffer();
        standard4.append("1.通过以往的工作或项目经验，学习新知识、技能的能力有待加强；[不及格（0-5分）]"  ).append("\n");
        standard4.append("2.通过以往的工作或项目经验，学习新知识、技能的能力掌握一般，仅了解基本概念；[及格（6-10分）]"  ).append("\n");
        standard4.append("3.通过以往的工作或项目经验，学习新知识、技能的能力可基本熟练应用到岗位工作；[良好（11分-15分）]"  ).append("\n");
        standard4.append("4.通过以往的工作或项目经验，学习新知识、技能的能力可以融会贯通，举一反三；[优秀（16-20分）]"  );
        studentEvauationItem4.setStandard(standard4.toString());
        studentEvauationItem4.setScore("20");
        dadta.add(studentEvauationItem4);

        StudentEvauationItem studentEvauationItem5 = new  StudentEvauationItem();
        studentEvauationItem5.setTitle("");
        studentEvauationItem5.setItemName("协作沟通（20分）");
        studentEvauationItem5.setTiemType("协作沟通");
        studentEvauationItem5.setItemSort("5");
        StringBuffer standard5 = new StringBuffer();
        standard5.append("1.通过以往的工作或项目经验，部门内及跨部门协作沟通不顺畅；答非所问；[不及格（0-5分）]"  ).append("\n");
        standard5.append("2.通过以往的工作或项目经验，部门内及跨部门协作沟通能力基本符合岗位要求；表达流畅，但不能全面回答问题；[及格（6-10分）]"  ).append("\n");
        standard5.append("3.通过以往的工作或项目经验，部门内及跨部门协作能力良好；表达观点明确，逻辑严谨；[良好（11分-15分）]"  ).append("\n");
        standard5.append("4.通过以往的工作或项目经验，部门内及跨部门协作能力突出，可提出建设方案意见并有实际成果展现；[优秀（16-20分）]"  );
        studentEvauationItem5.setStandard(standard5.toString());
        studentEvauationItem5.setScore("20");
        dadta.add(studentEvauationItem5);


        // Replaces whatever list the adapter held, so a repeated detail reply does not duplicate
        // rows.
        khAdapter.setNewData(dadta);
    }

    private void initData(){
        // Does nothing until the detail reply has set interviewerBean. Department and position
        // come from the InterView passed in; the other fields come from the candidate details.
        if (interviewerBean != null) {
            name_layout.setText(interviewerBean.getFullName());
            deptname_layout.setText(detailBean.getDepartName());
            position_layout.setText(detailBean.getPositionName());
            // Sex "0" shows male, and any other value shows female.
            if(interviewerBean.getSex().equals("0"))
            {sex_layout.setText("男");}
            else  {sex_layout.setText("女");}

            age_layout.setText(interviewerBean.getAge());
            education_layout.setText(interviewerBean.getEducation());
            qudao_layout.setText(interviewerBean.getRecruitmentChannel()); // 推荐渠道

            // Loads a fresh set of criterion items, so any scores already typed into the list are
            // dropped.
            setData();
        }

    }

    /**
     * 获取附件信息
     */
    public void getAttachData() {
        // When netHelper.checkUrl rejects the URL, nothing is sent. The reply comes back to
        // onResponse as code 5.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }
    //获取审批流程
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // The token is read fresh on each call, and workflowid is appended as it stands.
        return HttpManager.approveDetial + "?token=" + token+ "&workFlowId=" + workflowid;
    }


    /**
     * Requests the approval flow. The reply arrives as code 6, where only failures are handled.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Reply code 6 only reports failures, and a 103 status sends the user to login.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Appended to the attachment URL as attachId.
     */
    private String attachId = "";

    /**
     * 附件信息url
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * 解析文件列表
     */
    protected List<?> parseList(String response) {
        // The response data is parsed as a FIleMsgBean, and its file list is returned.
        FIleMsgBean pappBean = GsonTools.changeGsonToBean(response, FIleMsgBean.class);
        return pappBean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String response) {

        // Parses the reply into an ApprovalDetailsBean.
        ApprovalDetailsBean approveBean = GsonTools.changeGsonToBean(response, ApprovalDetailsBean.class);
        return approveBean;
    }

    /**
     * Attachment list from the code 5 reply. Its size decides whether the attachment view
     * reappears when details are expanded.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();//附件信息

    /**
     * 控件点击效果
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Dispatches taps on the back bar, the expand and collapse arrows, the menu bar, the
        // approval-details button and the submit button.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.upInImage:
                // Collapsing hides both the detail block and the attachments, and restores the
                // approval view's top margin.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // The attachment panel only reappears when there are files to show.
                if (fileList.size() > 0)
                    fileinfo_layout.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.right_bar_ll:
                // Type "6" always opens the menu. Otherwise the menu opens only for ApplyState 2,
                // 4, 5 or 6, which are the states initPopupWindow configures.
                if(type.equals("6")){
                    getPopupWindow();
                }else {  // 由类型控制  编辑，删除， 撤销
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")   ) {
                        getPopupWindow();
                    }
                }

                break;

            case R.id.work_look_evaluate_btn:
            { // 查看审批详情
                Bundle bundle = new Bundle();
                // The approval details screen receives the workflow id under "workflowid".
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
            }
            break;
            case R.id.work_plan_feedback_btn: // 保存评分按钮
            {
                saveScore();
            }
            break;
        }
    }

    @Override
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.result_layout: // 测评结果
            {
                // The chosen text is written into the result field's text view. saveScore later
                // maps that text to resulttype 1, 2 or 3.
                UIUtils.showSelectDialog(this, UIUtils.getCustomDiaLog(new String[]{"面试通过", "面试不通过", "终止面试"}), result_layout.getTextView());
            }
            break;

        }
    }
    /**
     * Collects the form into request parameters, validates along the way, and sends them as
     * request code 3. It returns early with a toast, sending nothing, when a criterion has no
     * score or the comment is empty. Criteria are checked in list order, so the first unscored one
     * is the one reported.
     */
    private void saveScore()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("score",tScore);
        params.put("ID",detailBean.getID());
        params.put("content",you_layout.getText());
        // isToNextStage is always sent as "0" from this screen.
        params.put("isToNextStage","0");
        // A result other than the three dialog choices, for example one still empty, leaves
        // resulttype out of the request.
        if (result_layout.getText().equals("面试通过")) {
            params.put("resulttype","1");
        }
        else if (result_layout.getText().equals("面试不通过")) {
            params.put("resulttype","2");
        }
        else if (result_layout.getText().equals("终止面试")) {
            params.put("resulttype","3");
        }
         params.put("userInfoDict", BaseApplication.getUserInfoDict());
        if(khAdapter.getData().size()>0){
            for (int i = 0; i < khAdapter.getData().size(); i++) {
                StudentEvauationItem sei = khAdapter.getData().get(i);
                // itemSort picks the parameter name: 1 workExpScore, 2 positionKnowledgeScore, 3
                // specialityScore, 4 learningAbilityScore, 5 collaborateScore. A sort outside 1 to
                // 5 is skipped, and a non-numeric one throws NumberFormatException.
                int parseInt = Integer.parseInt(sei.getItemSort());
                switch (parseInt) {
                    case 1: {
                        if (sei.getTiemType().equals("工作经验"))
                        {
                            // Only an empty scoreEdit blocks the submit. Once a field has been
                            // edited and then cleared, the adapter stores "0.00", which passes
                            // this check.
                            if (sei.getScoreEdit().equals("")) {
                                UIUtils.showToast("评价维度：" + sei.getTiemType() + "还没有评分！");
                                return;
                            }
                        }
                        // Sent exactly as stored after clamping, for example "18.5".
                        params.put("workExpScore", sei.getScoreEdit());
                    }
                    break;
                    case 2: {
                        if (sei.getTiemType().equals("岗位知识"))
                        {
                            if (sei.getScoreEdit().equals("")) {
                                UIUtils.showToast("评价维度：" + sei.getTiemType() + "还没有评分！");
                                return;
                            }
                        }
                        params.put("positionKnowledgeScore", sei.getScoreEdit());
                    }
                    break;
                    case 3: {
                        if (sei.getTiemType().equals("专业特长"))
                        {
                            if (sei.getScoreEdit().equals("")) {
                                UIUtils.showToast("评价维度：" + sei.getTiemType() + "还没有评分！");
                                return;
                            }
                        }
                        params.put("specialityScore", sei.getScoreEdit());
                    }
                    break;
                    case 4: {
                        if (sei.getTiemType().equals("学习能力"))
                        {
                            if (sei.getScoreEdit().equals("")) {
                                UIUtils.showToast("评价维度：" + sei.getTiemType() + "还没有评分！");
                                return;
                            }
                        }
                        params.put("learningAbilityScore", sei.getScoreEdit());
                    }
                    break;
                    case 5: {
                        if (sei.getTiemType().equals("协作沟通"))
                        {
                            if (sei.getScoreEdit().equals("")) {
                                UIUtils.showToast("评价维度：" + sei.getTiemType() + "还没有评分！");
                                return;
                            }
                        }
                        params.put("collaborateScore", sei.getScoreEdit());
                    }
                    break;
                }
            }
        }
        // The comment is checked after the scores, so a missing score is reported first.
        if (you_layout.getText().equals("")) {
            UIUtils.showToast("面试评语不能为空");
            return;
        }

        // The loading dialog is shown after the request is queued. A code 3 reply finishes the
        // activity whatever its status.
        netHelper.getRequest(3, HttpManager.InterviewScoreAdd, params, null);
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }
    /**
     * 编辑页面返回成功后关闭本页
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 210 is the request code used by the popup's edit button to open ZhongrXApplyAddEdit. A
        // successful edit is passed on to this screen's caller, and the screen closes.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();

            }
        }

    }

    /**
     * Asks for the candidate's resume details by ID and by the InterView's candidateSource. The
     * reply comes back under the given code; initView passes 1.
     */
    private void getDetailData(int code)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("ID",ID);
        params.put("candidateSource",detailBean.getCandidateSource());
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(code,  HttpManager.getResumeMangeDetial, params, null);
    }

    /**
     * Every request in this class returns here with the code it was sent with: 1 for candidate
     * details, 3 for the score submit, 4 for delete or revoke, 5 for attachments and 6 for the
     * approval flow; code 2 is handled as well. Status 200 means success. Status 103 closes all
     * activities through ActivityCollector and opens the login screen; case 4's toast calls this
     * an expired identity.
     */
    @Override
    protected void onResponse(BaseResponse response, int code) {
        super.onResponse(response, code);
        switch (code)
        {
            case 1: // 查询详情
            {
                if (response.getCode() == 200) {
                    // The raw data is read and discarded; getDataBean then parses the body into
                    // InterviewerBean.
                    response.getData();
                    interviewerBean=response.getDataBean(InterviewerBean.class);
                    // With interviewerBean now set, this call fills the header and loads the
                    // criteria.
                    initData();
                }
                else if (response.getCode() == 103)
                {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other status shows the server message and closes the screen.
                    UIUtils.showToast(response.getDes());
                    finish();
                }

            }
            break;
            case 2:
            {
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // On success, the approval flow is reloaded through a code 6 request.
                    getApprovalData(); // 刷新审批流程图
                } else if (response.getCode() == 103) {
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
            case 3: // 提交评分网络请求
            {
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // RESULT_OK tells the caller that the score was saved.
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
            }
            break;
            case 4: // 删除或撤销流程
            {
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // isNotTwohundred runs for every non-200 status. Status 103 additionally
                    // forces a new login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
            }
            break;
            case 5:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    // parseList returns the FIleMsgBean file list as List<?>, and this cast
                    // assumes its elements are FileMsg.
                    fileList = (List<FileMsg>) parseList(data);
                    fileinfo_layout.setAdapter(fileList);
                    // Shows the attachments only when update's isShow flag is set.
                    update();
                }  else {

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
            case 6:
                 // Success needs no action here; only failures are handled.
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
            default:
                break;
        }
    }

    /**
     * An UpdateInfo event with isUpdate true refreshes the approval flow, but only when a
     * workflowid is known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if(!TextUtils.isEmpty(workflowid))
                getApprovalData(); // 刷新审批流程图
        }
    }
    private boolean isShow =false;
    /**
     * Has an effect only when isShow is true. It then shows the attachments if any exist, hides
     * both expand arrows, and clears the approval view's top margin.
     */
    public void update() {
        if (isShow) {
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
     * Sums getTotalScore over every list item and shows the result with two decimals and the 分
     * suffix. tScore keeps the same figure without the suffix for saveScore. For example, values
     * of 18, 15.5 and 20 give "53.50" in tScore and "53.50分" on screen.
     */
    private void setTScore() {
        // 计算总分，
        DecimalFormat df = new DecimalFormat("0.00");
        Double sum;
        sum= Double.valueOf(0);
        sum = khAdapter.getData().stream().mapToDouble(StudentEvauationItem::getTotalScore).sum();
        tscore_layout.setText(df.format(sum)+"分");
        tScore =df.format(sum);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the approval flow each time the screen comes back to the foreground, but only
        // when both a token and a workflowid are present.
        String token = SPUtils.getString("token", "");
        // 判断是否有审批流程
        if(!TextUtils.isEmpty(token)){
            if(!TextUtils.isEmpty(workflowid))
                getApprovalData(); // 刷新审批流程图
        }
    }

    @Override
    protected void onError(Call call, Exception arg1, int code) {
        // Nothing is added to the base class's error handling, so a failed request leaves any
        // loading dialog to the base class.
        super.onError(call, arg1, code);
    }
    /**
     * The first call builds and shows the menu through initPopupWindow, and later calls reuse it.
     * The x offset right-aligns the menu under right_bar_ll: an anchor 300 wide and a menu 180
     * wide give an offset of 120.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Inflates the action menu, hides or relabels its buttons by type and ApplyState, wires the
     * edit, revoke and delete actions, and shows it. The button ids keep their names whatever the
     * label. button_edit deletes for type 6 and revokes otherwise, and button_change always
     * deletes.
     */
    protected void initPopupWindow() {
            final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);          //自定义布局
            popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.AnimationActivity);
            // A touch reaching the menu's own view dismisses it and drops the instance, so the
            // next open rebuilds it with the current type and ApplyState.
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
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);                                 //详情编辑按钮
            Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
            Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
            Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);                     //详情发布
            Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);                     //变更状态
            Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);                     //查看审批详情
            Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);                     //评论列表
            // For type "6", only button_edit stays visible, relabelled as delete.
            if(type.equals("6")){ // 从! 审批 过来的
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("删除");
                button_change.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }
            else if (ApplyState.equals("2"))   // 已提交, 可以撤销
            {
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("撤销");
                button_change.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }
            else if (ApplyState.equals("4")) // 待编辑， 可以编辑，撤销，删除
            {
                button_feedback.setText("编辑");
                button_edit.setText("撤销");
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }else if (ApplyState.equals("5")) // 审批不通过， 可以删除
            {
                button_feedback.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }else if (ApplyState.equals("6")) // 暂存， 可以编辑，删除
            {
                button_feedback.setText("编辑"); // 可编辑
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除"); // 可删除
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }
            button_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (null != popipWindow_view && popipWindow_view.isShown()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    // BaseApplication.isEditData is set before the editor opens, and the editor
                    // receives detailBean under "editData". Its result returns through
                    // onActivityResult with request code 210.
                    BaseApplication.isEditData=true;
                    Intent intent = new Intent(InterviewScoreEdit.this, ZhongrXApplyAddEdit.class);
                    intent.putExtra("editData", detailBean);
                    startActivityForResult(intent, 210);
                }


            });
            button_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Type 6 deletes by candidate ID; otherwise the same button revokes by
                    // workflowid. Both replies arrive as code 4, which finishes the screen with
                    // RESULT_OK on success.
                    if(type.equals("6")){
                        dialog2 = UsualDialogger.Builder(InterviewScoreEdit.this)
                                .setTitle("提示")
                                .setMessage("确定要删除该流程吗?")
                                .setOnConfirmClickListener("确定", view1 -> {

                                    netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null); // 删除数据


                                })
                                .setOnCancelClickListener("取消", view1 -> {

                                })
                                .build().shown();
                    }else {
                        dialog2 = UsualDialogger.Builder(InterviewScoreEdit.this)
                                .setTitle("提示")
                                .setMessage("确定要撤销该流程吗?")
                                .setOnConfirmClickListener("确定", view1 -> {

                                    netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null); // 撤销数据

                                })
                                .setOnCancelClickListener("取消", view1 -> {

                                })
                                .build().shown();
                    }
                }


            });
            // Always deletes by candidate ID after confirmation, whatever the state.
            button_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog2 = UsualDialogger.Builder(InterviewScoreEdit.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view1 -> {

                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null); // 删除数据


                            })
                            .setOnCancelClickListener("取消", view1 -> {

                            })
                            .build().shown();
                }


            });

        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Always returns null. The value is passed to every getOrPostRequest call in this class.
     */
    protected String getParameter() {
        return null;
    }


    /**
     * Renders one criterion per row, with its name, grading guide and a decimal score field. Edits
     * are written straight back into the bound StudentEvauationItem, so saveScore and setTScore
     * read the adapter's data rather than the views.
     */
    public class KhAdapter extends BaseQuickAdapter<StudentEvauationItem, AutoBaseViewHolder> {
        public KhAdapter() {
            super(R.layout.item_student_evaluation_info);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, StudentEvauationItem item) {
            TitleLabelTextViewDetailItemGroup title_layout = (TitleLabelTextViewDetailItemGroup) helper.getView(R.id.title_layout);

            LinearLayout title_bg = (LinearLayout) helper.getView(R.id.title_bg);
            LinearLayout scoreLayout = (LinearLayout) helper.getView(R.id.scoreLayout);
            scoreLayout.setVisibility(View.VISIBLE);
            // Rows without a title hide the title band. setData gives no row a non-empty title, so
            // none of them shows it.
            if(item.getTitle()==null||item.getTitle().equals(""))
            {
                title_bg.setVisibility(View.GONE);
            }else {
                title_bg.setVisibility(View.VISIBLE);
                title_layout.setTitleText(item.getTitle());
            }
            TextViewDetailItemGroup item_name_layout = (TextViewDetailItemGroup) helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup item_standard_layout = (TextViewDetailItemGroup) helper.getView(R.id.item_standard_layout);
            TextViewDetailItemGroup scorelayout = (TextViewDetailItemGroup) helper.getView(R.id.scorelayout); // 合格分数
            // The pass-mark row is always hidden on this screen.
            scorelayout.setVisibility(View.GONE); // 隐藏

            ItemGroup score_layout = (ItemGroup) helper.getView(R.id.score_layout);
            item_name_layout.setLeftText("评价维度：");
            item_name_layout.setRightText(item.getItemName());
            item_standard_layout.setRightText(item.getStandard());
            // The hint shows the item's maximum, for example 满分20分 for every criterion from
            // setData.
            score_layout.setHint("请输入分数(满分"+item.getScore()+"分)");
            // Allows digits and a decimal point, but no sign.
            score_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // A new listener is attached each time the row is bound, and it captures this row's
            // item.
            score_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    // Empty text or a lone "." stores "0.00". A value above the maximum is
                    // replaced by the maximum in both the field and the item, so 25 against a
                    // maximum of 20 becomes 20. Anything else is stored as typed, and every change
                    // recomputes the total.
                    if(!s.toString().equals("") && !s.toString().equals(".")) // 做最大值控制
                    {
                        if(Double.valueOf(s.toString())>Double.valueOf(item.getScore()))
                        {
                            score_layout.setText(item.getScore());
                            item.setScoreEdit(item.getScore());
                        }else {
                            item.setScoreEdit(s.toString());
                        }
                    }else {
                        item.setScoreEdit("0.00");
                    }

                    setTScore();
                }
            });

        }
    }
}
