/*
 * Shows one interview score record and the actions allowed on it. initView binds the views, reads
 * the "ID" extra and requests the record with request code 1; onResponse routes every network
 * result by that request code. A successful detail response fills the header rows in initData, and
 * setData turns the bean's five scores into rows of KhAdapter. Attachment (5) and approval-flow
 * (6) loads build URLs from the stored token, and the approval flow is re-requested on resume and
 * on UpdateInfo events when workflowid is set. The title-bar menu is a PopupWindow built on first
 * use, whose buttons depend on type and ApplyState and which leads to edit screens or
 * delete/revoke requests (code 4).
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment.score;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.Recruitment.score.bean.InterviewerScoreBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.StudentEvauationItem;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhongrXApplyAddEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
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

public class InterviewScoreDetail extends BaseActivity implements View.OnClickListener {
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    RecyclerView mRecyclerView;
    private ImageView image;
    private int index = 1;
    /**
     * Record id taken from the intent; sent as retestEvalScoreID for the detail request and used
     * in the delete URL.
     */
    private String ID = "";
    /**
     * Along with ApplyState, selects which menu actions exist: type "6" gives a delete-only menu,
     * otherwise ApplyState "2", "4", "5" or "6" picks the button set.
     */
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private ImageView imgApprove;
    /**
     * Null until the menu is first opened, and set back to null whenever the menu is dismissed
     * through its own content, so the next open rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private InterviewerScoreBean detailBean = null;
    /**
     * Read once when the activity is created; the menu actions and the getUrl1 request use this
     * copy, while getApprovalUrl and getAttachUrl read the token again each time.
     */
    private String token = SPUtils.getString("token", "");
    private BaseQuickAdapter khAdapter;
    private LinearLayout layout_details;
    private LinearLayout layout_info;
    private LinearLayout isShowView;
    private ImageView downInImage, upInImage;
    private boolean isOpen;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private String attachId = "";
    /**
     * Starts empty so the size() checks in onClick and update are valid before attachments arrive;
     * replaced by the list from response 5.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * update() does nothing while this is false.
     */
    private boolean isShow = false;
    ImageView button_menu;
    TextViewDetailItemGroup name_layout, dept_layout,position_layout,sex_layout,age_layout,xueli_layout,qudao_layout,tscore_layout,result_layout,user_layout,time_layout;
    TextViewContentDetailItemGroup you_layout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interview_plan_score_detail;
    }

    @Override
    protected void initView() {
        // Must come first: title_tv, mRecyclerView and the other bound fields are null until this
        // call fills them.
        ButterKnife.bind(this);
        title_tv.setText("招聘配置评分详情");
        khAdapter = new KhAdapter();
        // Nested scrolling is turned off so the list moves with the enclosing scroll container
        // instead of scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(khAdapter);
        left_bar_ll.setOnClickListener(this);
        // Assumes the launching intent carries extras; getExtras() returns null for an intent
        // without any, and the next call would then fail.
        ID = getIntent().getExtras().getString("ID");
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        // The 1 is the request code that onResponse handles in case 1 to fill the screen.
        getDetailData(1);
    }

    /**
     * Builds five fixed criteria, each scored out of 20 (100 in all), with sort keys "1" to "5"
     * and the scores taken from the bean. Only the first item has a non-empty title, so convert
     * shows the heading once above the group. Each standard is four lines joined by "\n", one per
     * band: 0-5, 6-10, 11-15 and 16-20 points.
     */
    public void setData(InterviewerScoreBean item) {
        List<StudentEvauationItem> list = new ArrayList<>();
        StudentEvauationItem wrokYear = new StudentEvauationItem();
        wrokYear.setTitle("考核维度：专业能力评价匹配");
        wrokYear.setItemName("工作经验（20分）");
        wrokYear.setTiemType("工作经验");
        wrokYear.setItemSort("1");
        wrokYear.setStandard(new StringBuffer()
                .append("1.以往的工作经验与本岗位要求不相符；[不及格（0-5分）]")
                .append("\n")
                .append("2.以往的工作经验与本岗位要求基本符合；[及格（6-10分）]")
                .append("\n")
                .append("3.以往的工作经验与本岗位要求匹配度良好；[良好（11分-15分）]")
                .append("\n")
                .append("4.以往的工作经验与本岗位要求契合度高；[优秀（16-20分）]")
                .toString()
        );
        wrokYear.setScore(item.getWorkExpScore());
        wrokYear.setState(1);
        list.add(wrokYear);

        StudentEvauationItem culture = new StudentEvauationItem();
        culture.setTitle("");
        culture.setItemName("岗位知识（20分）");
        culture.setTiemType("岗位知识");
        culture.setItemSort("2");
        culture.setStandard(new StringBuffer()
                .append("1.知识技能体系欠缺未具备应聘岗位所要求的专业知识和技能；[不及格（0-5分）]")
                .append("\n")
                .append("2.知识技能体系掌握一般基本具备应聘岗位所要求的专业知识和技能；[及格（6-10分）]")
                .append("\n")
                .append("3.知识技能体系掌握良好已具备部分应聘岗位所要求的专业知识和技能；[良好（11分-15分）]")
                .append("\n")
                .append("4.知识技能非常优秀充分具备所应聘岗位要求的专业知识和技能；[优秀（16-20分）]")
                .toString());
        culture.setScore(item.getPositionKnowledgeScore());
        wrokYear.setState(1);
        list.add(culture);
        StudentEvauationItem wrokBad = new StudentEvauationItem();
        wrokBad.setTitle("");
        wrokBad.setItemName("专业特长（20分）");
        wrokBad.setTiemType("专业特长");
        wrokBad.setItemSort("3");
        wrokBad.setStandard(new StringBuffer()
                .append("1.未具备专业特长；[不及格（0-5分）]")
                .append("\n")
                .append("2.具备1-2个专业特长，有益于本岗位工作；[及格（6-10分）]")
                .append("\n")
                .append("3.具备1-2个专业特长，擅长领域将提升本岗位工作效率；[良好（11分-15分）]")
                .append("\n")
                .append("4.具备1-2个专业特长，对本岗位工作中有显著优势作用；[优秀（16-20分）]").toString());
        wrokBad.setScore(item.getSpecialityScore());
        list.add(wrokBad);
        // No title is set on this item, so its title stays as the bean's default; convert hides
        // the header for null as well as for an empty string.
        StudentEvauationItem diff = new StudentEvauationItem();
        diff.setItemName("学习能力（20分）");
        diff.setTiemType("学习能力");
        diff.setItemSort("4");
        diff.setStandard(new StringBuffer()
                .append("1.通过以往的工作或项目经验，学习新知识、技能的能力有待加强；[不及格（0-5分）]")
                .append("\n")
                .append("2.通过以往的工作或项目经验，学习新知识、技能的能力掌握一般，仅了解基本概念；[及格（6-10分）]")
                .append("\n")
                .append("3.通过以往的工作或项目经验，学习新知识、技能的能力可基本熟练应用到岗位工作；[良好（11分-15分）]")
                .append("\n")
                .append("4.通过以往的工作或项目经验，学习新知识、技能的能力可以融会贯通，举一反三；[优秀（16-20分）]").toString());
        diff.setScore(item.getLearningAbilityScore());
        list.add(diff);
        StudentEvauationItem believe = new StudentEvauationItem();
        believe.setTitle("");
        believe.setItemName("协作沟通（20分）");
        believe.setTiemType("协作沟通");
        believe.setItemSort("5");
        believe.setStandard(new StringBuffer()
                .append("1.通过以往的工作或项目经验，部门内及跨部门协作沟通不顺畅；答非所问；[不及格（0-5分）]")
                .append("\n")
                .append("2.通过以往的工作或项目经验，部门内及跨部门协作沟通能力基本符合岗位要求；表达流畅，但不能全面回答问题；[及格（6-10分）]")
                .append("\n")
                .append("3.通过以往的工作或项目经验，部门内及跨部门协作能力良好；表达观点明确，逻辑严谨；[良好（11分-15分）]")
                .append("\n")
                .append("4.通过以往的工作或项目经验，部门内及跨部门协作能力突出，可提出建设方案意见并有实际成果展现；[优秀（16-20分）]").toString());
        believe.setScore(item.getCollaborateScore());
        list.add(believe);
        // setNewData replaces the adapter's list, so calling setData again shows the five rows
        // once rather than appending a second set.
        khAdapter.setNewData(list);
    }


    /**
     * Renders one StudentEvauationItem per row: an optional section header, then the item name,
     * the scoring standard and the score as right-hand texts.
     */
    public class KhAdapter extends BaseQuickAdapter<StudentEvauationItem, AutoBaseViewHolder> {
        public KhAdapter() {
            super(R.layout.item_student_evaluation_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StudentEvauationItem item) {
            TitleLabelTextViewDetailItemGroup titleLayout = helper.getView(R.id.title_layout);
            LinearLayout title_bg = helper.getView(R.id.title_bg);
            // Checks null before equals so items whose title was never set also hide the header.
            if (item.getTitle() == null || item.getTitle().equals("")) {
                title_bg.setVisibility(View.GONE);
            } else {
                title_bg.setVisibility(View.VISIBLE);
                titleLayout.setTitleText(item.getTitle());
            }
            TextViewDetailItemGroup item_name_layout = helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup item_standard_layout = helper.getView(R.id.item_standard_layout);
            TextViewDetailItemGroup scorelayout = helper.getView(R.id.scorelayout);
            item_name_layout.setRightText(item.getItemName());
            item_standard_layout.setRightText(item.getStandard());
            scorelayout.setRightText(item.getScore());
        }
    }


    /**
     * Does nothing when detailBean is null, e.g. when the response could not be turned into an
     * InterviewerScoreBean.
     */
    private void initData() {
        if (detailBean != null) {
            name_layout.setRightText(detailBean.getFullName());
            dept_layout.setRightText(detailBean.getDepartName());
            position_layout.setRightText(detailBean.getPositionName());

            // Only "0" maps to 男; any other value, including an empty string, shows 女.
            if (detailBean.getSex().equals("0")) {
                sex_layout.setRightText("男");
            } else {
                sex_layout.setRightText("女");
            }
            age_layout.setRightText(detailBean.getAge());
            xueli_layout.setRightText(detailBean.getEducation());
            qudao_layout.setRightText(detailBean.getRecruitmentChannel());
            // intValue() drops the fraction, so a retest score of 87.6 is shown as "87分".
            tscore_layout.setRightText(Double.valueOf(detailBean.getRetestScore()).intValue()+"分");
            you_layout.setContentText(this,detailBean.getInterviewComment());
            result_layout.setRightText(detailBean.getInterviewResultText());
            user_layout.setRightText(detailBean.getInterviewEmplName());
            time_layout.setRightText(detailBean.getInterviewDate());
            // Runs after the header rows so the scoring list is built from the same bean.
            setData(detailBean);
        }
    }

    /**
     * 获取附件数据
     */
    public void getAttachData() {
        // checkUrl can refuse the URL, in which case no request is made and case 5 of onResponse
        // never runs.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * 获取审批流程地址
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Reads the current token instead of the field copy, so a token saved after this activity
        // was created is still used.
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    /**
     * 获取审批流程数据
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Returns null for every request in this class that takes a parameter argument.
     */
    protected String getParameter() {
        return null;
    }


    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }


    /**
     * Parses the response as FIleMsgBean and returns only its file list; the caller in case 5
     * casts it to List<FileMsg>.
     */
    protected List<?> parseList(String json) {
        return GsonTools.changeGsonToBean(json, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String json) {
        ApprovalDetailsBean approvalBean = GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
        return approvalBean;
    }

    /**
     * The arrow images toggle the info section: upInImage collapses the info and attachment views,
     * and downInImage expands them again, showing attachments only when fileList has entries.
     * approval_layout gets a top margin only while collapsed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" posts feedback directly as request 2 (which reloads the approval flow
                // on success); any other type opens ApproveAdd with the flow ids under request
                // code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token,workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(InterviewScoreDetail.this, ApproveAdd.class);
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
            // The menu opens only for type "6" or for ApplyState "2", "4", "5" or "6"; in any
            // other state the click does nothing.
            case R.id.right_bar_ll:
                //根据流程状态进行判断
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 210 is the code used when launching ApproveAdd and the edit screen; on success the
        // result is passed up as RESULT_OK and this screen closes so the caller can refresh.
        if (requestCode == 210 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    private void getDetailData(int what) {
        // The record is requested by token, retestEvalScoreID and the user info string, and what
        // is passed through so onResponse can tell this result apart.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("retestEvalScoreID", ID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(what, HttpManager.getRetestEvalScore, map, null);
    }


    @Override
    protected void onResponse(BaseResponse response, int what) {
        super.onResponse(response, what);
        // Each case handles the request code that issued it. Code 200 is success and 103 means the
        // session expired, which closes every activity through ActivityCollector and opens the
        // login screen.
        switch (what) {
            case 1://详情
                if (response.getCode() == 200) {
                    response.getData();
                    detailBean = response.getJsonToEntityClass(InterviewerScoreBean.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // For the detail, feedback and code 3 results, any other failure shows the
                    // message and closes the screen.
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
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
            // Success closes with RESULT_OK so the list behind can refresh; a failure other than
            // 103 only goes through isNotTwohundred and leaves the screen open.
            case 4://删除/撤销
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(InterviewScoreDetail.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5://获取附件列表
                // Stores the list so later expand clicks know whether there are attachments, then
                // lets update() apply the display rules.
                if (response.getCode() == 200) {
                    List<FileMsg> list = (List<FileMsg>) parseList(response.getData());
                    fileList = list;
                    fileinfo_layout.setAdapter(list);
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
            // Success needs no handling here; only 103 closes the screen, and other failures go
            // through isNotTwohundred alone.
            case 6://获取审批流程信息
                if (response.getCode() == 200) {
                } else {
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
     * Called through EventBus; the approval flow is reloaded only when the event asks for an
     * update and a workflow id is set, since the approval URL depends on it.
     */
    @Subscribe
    public void getEventBus(UpdateInfo itemList) {
        if (itemList.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            //刷新数据
            getApprovalData();
        }
    }

    /**
     * Only when isShow is true: shows attachments if any exist, hides both expand and collapse
     * arrows, and removes the approval margin.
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

    @Override
    protected void onResume() {
        super.onResume();
        String token = SPUtils.getString("token", "");
        // Both a token and a workflow id must be non-empty before the approval flow is reloaded on
        // return to this screen.
        if (!TextUtils.isEmpty(token)) {
            if (!TextUtils.isEmpty(workflowid)) {
                //刷新数据
                getApprovalData();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int what) {
        super.onError(call, e, what);
    }

    /**
     * Reuses an existing window; otherwise initPopupWindow builds it and also shows it, so the
     * first click still opens the menu.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            // The x offset lines up the right edges of the menu and the bar: a 120 px bar with 300
            // px of content gives 120 - 300 = -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 创建并显示菜单弹出框，点击弹出框内容时关闭
     */
    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the menu content dismisses it and clears popupWindow; returning false
        // leaves the touch unconsumed so it can still reach the buttons.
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
        // A color value of 0 gives the window a fully transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        final Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        final Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        final Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        final Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        final Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        final Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        final Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Sets up buttons by state. Type "6" and ApplyState "2" keep only button_edit, labelled
        // delete or revoke. State "4" offers edit, revoke and delete, state "5" only delete, and
        // state "6" edit and delete. A state not listed keeps the layout's default buttons.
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
        // Opens the edit screen with the loaded bean under code 210; isEditData is set before
        // launch so the edit screen can know it is editing existing data.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                BaseApplication.isEditData = true;
                Intent intent = new Intent(InterviewScoreDetail.this, ZhongrXApplyAddEdit.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);
            }
        });
        //撤销或删除
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "6" deletes the record by ID through getUrl3; any other type revokes the
                // workflow through getUrl2. Both confirm first and send request 4, so they share
                // one result handler.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(InterviewScoreDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(InterviewScoreDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
        // Always deletes by ID after confirmation, in the same way as the type "6" branch of
        // button_edit.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(InterviewScoreDetail.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build()
                        .shown();
            }
        });
        // Shown here too so the first open, which builds the window, also displays it.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
