/*
 * Shows a form in which a user scores a mentor on ten fixed criteria, writes a comment and submits
 * the result. initView binds the views and attaches KhAdapter to the RecyclerView. When the
 * launching Intent carries a MasterDtBean under "detailBean", it also fills the mentor header, the
 * four deduction rules and the built-in criteria list. Each score entry is capped at its item's
 * maximum and calls setTScore, which writes the running total to tscore_layout and tScore.
 * savaScore checks that every row and the comment are filled, then posts everything with request
 * id 3, and onResponse routes each reply by its request id.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.edit;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.StudentEvauationItem;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhongrXApplyAddEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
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

/**
 * Every network reply arrives through onResponse or onError with the numeric id given when the
 * request was made. Here that is 3 for submit, 4 for delete or revoke, 5 for the attachment list
 * and 6 for approval details.
 */
public class TeacherEvaluationEdit extends BaseActivity implements View.OnClickListener {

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

    @BindView(R.id.txt_one)
    TextViewDetailItemGroup txt_one;

    @BindView(R.id.txt_two)
    TextViewDetailItemGroup txt_two;

    @BindView(R.id.txt_three)
    TextViewDetailItemGroup txt_three;

    @BindView(R.id.txt_fore)
    TextViewDetailItemGroup txt_fore;

    @BindView(R.id.ssgin_layout)
    TextViewItemGroup ssgin_layout;


    @BindView(R.id.tscore_layout)
    TextViewDetailItemGroup tscore_layout;

    @BindView(R.id.comment_layout)
    EditTextItemGroup comment_layout;


    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;

    private int index = 1;
    /**
     * Record id placed in the delete URL built by HttpManager.getUrl3 from the popup's delete
     * actions.
     */
    private String ID = "";
    /**
     * Compared with "6" in initPopupWindow; that value overrides ApplyState and leaves only a
     * delete action.
     */
    private String type = "";
    /**
     * Selects one of the popup button sets for "2", "4", "5" and "6"; any other value leaves the
     * buttons as inflated.
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Feeds the approval URL, the revoke URL and the bundle for ApproveDetial; while it is empty,
     * onResume and getEventBus skip the approval request.
     */
    private String workflowid = "";
    /**
     * Total score as a two-decimal string, rewritten by setTScore on each score edit and sent as
     * totalScore; stays "0" until a score is typed.
     */
    private String tScore = "0";

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private MasterDtBean detailBean = null;
    private LoadingDialog mLoadingDialog;

    /**
     * Read once when the activity object is created. savaScore and the popup's delete and revoke
     * URLs use this copy, while getApprovalUrl and getAttachUrl read the stored token again.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts as an empty list so the expand handler and update can test its size before any
     * attachment reply; case 5 of onResponse replaces it with the parsed list.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_teacher_evaluation_record_edit;
    }

    /**
     * Bound to the layout id mRecyclerViewKh; shows one row per scoring criterion.
     */
    @BindView(R.id.mRecyclerViewKh)
    RecyclerView mRecyclerView;
    private KhAdapter khAdapter;
    private LinearLayout isShowView;
    private ImageView upInImage, downInImage, image, imgApprove;
    private LinearLayout layout_info, layout_details;
    private boolean isOpen;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    /**
     * Gates update; while false, update changes nothing.
     */
    private boolean isShow = false;

    @Override
    protected void initView() {
        // Must run before any bound field is used below; it fills the @BindView fields through the
        // generated binder.
        ButterKnife.bind(this);
        title_tv.setText("导师考评新增");
        khAdapter = new KhAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(khAdapter);

        left_bar_ll.setOnClickListener(this);

        work_plan_feedback_btn.setOnClickListener(this);

        // May be null when the Intent has no "detailBean" extra; initData then fills nothing.
        detailBean = (MasterDtBean) getIntent().getSerializableExtra("detailBean");

        // These two views are looked up through viewHelper rather than Butter Knife, so the
        // generated unbinder does not clear them.
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts with the top margin set, matching the collapsed state that the upInImage branch
        // of onClick restores.
        approval_layout.setMarginTop(true);
        // Runs last, after the adapter is attached, because initData calls setData, which hands
        // the rows to khAdapter.
        initData();
    }

    /**
     * Builds the ten criteria in display order. Each row's itemSort, "1" to "10", is what
     * savaScore switches on to pick the request key, and its score string is the maximum that the
     * input listener enforces. Only the first row of each group has a non-empty title, so
     * KhAdapter shows each group header once; rows 1, 4, 6 and 9 start the four groups.
     */
    public void setData() {
        List<StudentEvauationItem> list = new ArrayList<>();
        StudentEvauationItem e1 = new StudentEvauationItem();
        e1.setTitle("培养计划：");
        e1.setTiemType("培养计划");
        e1.setStandard(
                new StringBuffer()
                        .append("1、及时制定培养计划，使其内容完善；(10分)")
                        .toString());
        // This maximum matches the points named in the standard text; KhAdapter puts it in the
        // hint and caps input at it.
        e1.setScore("10");
        e1.setItemSort("1");
        list.add(e1);

        StudentEvauationItem e2 = new StudentEvauationItem();
        // An empty title makes KhAdapter.convert hide the group header for this row.
        e2.setTitle("");
        e2.setTiemType("培养计划");
        e2.setStandard(
                new StringBuffer()
                        .append("2、计划的科学性、合理性和可操作性；(5分)")
                        .toString());
        e2.setScore("5");
        e2.setItemSort("2");

        list.add(e2);


        StudentEvauationItem e3 = new StudentEvauationItem();
        e3.setTitle("");
        e3.setTiemType("培养计划");
        e3.setStandard(
                new StringBuffer()
                        .append("3、针对学员特点安排其工作、学习，使其尽快能独立上岗；(5分)")
                        .toString());
        e3.setScore("5");
        e3.setItemSort("3");

        list.add(e3);


        StudentEvauationItem e4 = new StudentEvauationItem();
        e4.setTitle("计划实施：");
        e4.setTiemType("计划实施");
        e4.setStandard(
                new StringBuffer()
                        .append("4、严格按计划落实完成，每步计划有实施完成记录；(15分)")
                        .toString());
        e4.setScore("15");
        e4.setItemSort("4");

        list.add(e4);


        StudentEvauationItem e5 = new StudentEvauationItem();
        e5.setTitle("");
        e5.setTiemType("计划实施");
        e5.setStandard(
                new StringBuffer()
                        .append("5、主动与学员进行交流，对其进行工作能力、工作方法技能的指导；(15分)")
                        .toString());
        e5.setScore("15");
        e5.setItemSort("5");

        list.add(e5);

        StudentEvauationItem e6 = new StudentEvauationItem();
        e6.setTitle("反馈与评估：");
        e6.setTiemType("反馈与评估");
        e6.setStandard(
                new StringBuffer()
                        .append("6、定期与每位学员沟通反馈；(10分)")
                        .toString());
        e6.setScore("10");
        e6.setItemSort("6");

        list.add(e6);


        StudentEvauationItem e7 = new StudentEvauationItem();
        e7.setTitle("");
        e7.setTiemType("反馈与评估");
        e7.setStandard(
                new StringBuffer()
                        .append("7、对学员的工作情况进行反馈，指出其工作中的优点和不足，帮助其进步；(6分)")
                        .toString());
        e7.setScore("6");
        e7.setItemSort("7");

        list.add(e7);

        StudentEvauationItem e8 = new StudentEvauationItem();
        e8.setTitle("");
        e8.setTiemType("反馈与评估");
        e8.setStandard(
                new StringBuffer()
                        .append("8、在对学员的考核中认真负责，认真评估学员能力及表现，不掺杂个人因素；(10分)")
                        .toString());
        e8.setScore("10");
        e8.setItemSort("8");

        list.add(e8);

        StudentEvauationItem e9 = new StudentEvauationItem();
        e9.setTitle("辅导方法与效果：");
        e9.setTiemType("辅导方法与效果");
        e9.setStandard(
                new StringBuffer()
                        .append("9、带教中注意启发式、诱导式教学，结合工作实例加强对学员创造性思维能力的培养；(10分)")
                        .toString());
        e9.setScore("10");
        e9.setItemSort("9");

        list.add(e9);

        StudentEvauationItem e10 = new StudentEvauationItem();
        e10.setTitle("");
        e10.setTiemType("辅导方法与效果");
        e10.setStandard(
                new StringBuffer()
                        .append("10、除基本工作岗位内容之外，能够在职业素养、职场规范及个人成长方面给予学员有效的辅导；(10分)")
                        .toString());
        e10.setScore("10");
        e10.setItemSort("10");

        list.add(e10);

        // setNewData replaces any rows already in the adapter, so calling setData again does not
        // duplicate the criteria.
        khAdapter.setNewData(list);
    }

    private void initData() {
        // The header, the rules, the signer and the criteria list are all filled only when
        // detailBean is present.
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            head_view_layout.setNameText("导师姓名：" + detailBean.getMentorEmplName());
            head_view_layout.setDeptText("部门：" + detailBean.getMentorDepartName());
            head_view_layout.setThreeText("岗位：" + detailBean.getMentorPositionName());

            // The four deduction rules are numbered 11 to 14, continuing after the ten scored
            // criteria.
            txt_one.setLeftText("11、");
            txt_two.setLeftText("12、");
            txt_three.setLeftText("13、");
            txt_fore.setLeftText("14、");

            txt_one.setRightText("培养期内学员离职，导师考评结果直接为0。");
            txt_two.setRightText("学员投诉。每发生一起学员对导师的投诉，经核查属实的，扣当期导师考核分数10分。");
            txt_three.setRightText("违反师德。每发生一起导师违反师德现象的，扣当期导师考核分10分。");
            txt_fore.setRightText("发生其他各项违纪违规事宜，根据违纪事实，酌情扣除当期导师考核分10-100分。");
            // Shows the evaluating employee's name from the bean in the signature row.
            ssgin_layout.setText(detailBean.getEmployeeName());
            setData();
        }
    }

    public void getAttachData() {
        // Nothing is sent when netHelper.checkUrl rejects the URL. Otherwise the reply comes back
        // as id 5 and is parsed into fileList.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;

        netHelper.getOrPostRequest(5,
                getAttachUrl(),
                getParameter(), null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Reads the stored token on each call rather than using the token field captured when the
        // activity was created.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        // The reply comes back as id 6, where only non-200 codes are acted on.
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;

        netHelper.getOrPostRequest(6,
                getApprovalUrl(),
                getParameter(),
                null);
    }


    protected String getParameter() {

        // Returns null, so every request that uses this value passes null as its parameter
        // argument.
        return null;
    }


    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");

        // Reads the stored token again and appends attachId as a query parameter.
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }


    protected List<?> parseList(String json) {
        // Keeps only the file list from the parsed FIleMsgBean; case 5 of onResponse casts it to
        // List<FileMsg>.
        FIleMsgBean debtBean = GsonTools.changeGsonToBean(json, FIleMsgBean.class);

        return debtBean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean debtBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return debtBean;
    }

    @Override
    public void onClick(View v) {
        // initView gives this listener only to left_bar_ll and work_plan_feedback_btn. The
        // remaining cases run only for other views that are given this activity as their listener.
        switch (v.getId()) {

            case R.id.left_bar_ll:
                finish();
                break;

            case R.id.downInImage:
                // Expands the detail area; the attachment view is shown only when fileList holds
                // at least one file, so an empty list stays hidden.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }

                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;

            case R.id.upInImage:
                // Collapsing hides the attachments whatever fileList holds, and restores the top
                // margin set in initView.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);

                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;

            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                // ApproveDetial receives the workflow id under the key "workflowid".
                bundle.putString("workflowid", workflowid);

                startActivity(ApproveDetial.class, bundle);
                break;

            case R.id.work_plan_feedback_btn:
                savaScore();
                break;

            default:
                break;
        }
    }

    /**
     * Builds the submit parameters, then walks the rows and stops with a toast at the first row
     * whose entered score is the empty string. Rows map by itemSort to the keys trainPlanScore1 to
     * 3, planImplementScore4 and 5, feedbackEvalScore6 to 8 and methodEffectScore9 and 10. The
     * comment is checked only after every row passes, and the request goes out with id 3.
     */
    private void savaScore() {
        // A raw HashMap, so values of any type can be put, including the object from
        // getUserInfoDict.
        HashMap params = new HashMap<>();
        List<Double> scoreList = new ArrayList<>();
        params.put("token", token);
        params.put("mentorPositionID", detailBean.getMentorPositionID());
        // Sent as the formatted string, for example "87.50".
        params.put("totalScore", tScore);
        params.put("tlaID", detailBean.getId());
        params.put("mentorEmplID", detailBean.getMentorEmplID());
        params.put("mentorDepartID", detailBean.getMentorDepartID());
        params.put("evaluateEmplID", detailBean.getEmplID());
        // Read before validation; an empty comment is still rejected by the check after the loop.
        params.put("comment", comment_layout.getText());
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        if (khAdapter.getData().size() > 0) {
            for (int i = 0; i < khAdapter.getData().size(); i++) {
                StudentEvauationItem item = khAdapter.getData().get(i);
                // setData assigns itemSort "1" to "10"; a row with another number falls through
                // the switch and adds nothing, and a non-numeric value makes parseInt throw
                // NumberFormatException.
                switch (Integer.parseInt(item.getItemSort())) {
                    case 1:
                        if (item.getScoreEdit().equals("")) {
                            // Example: if row 4 is unscored, the toast shows its type, then "4",
                            // then the not-yet-scored notice, and nothing is sent.
                            UIUtils.showToast(item.getTiemType() + item.getItemSort() + "还没有评分！");
                            return;
                        } else {
                            params.put("trainPlanScore1", item.getScoreEdit());
                        }
                        break;
                    case 2:
                        if (item.getScoreEdit().equals("")) {
                            UIUtils.showToast(item.getTiemType() + item.getItemSort() + "还没有评分！");
                            return;
                        } else {
                            params.put("trainPlanScore2", item.getScoreEdit());
                        }
                        break;
                    case 3:
                        if (item.getScoreEdit().equals("")) {
                            UIUtils.showToast(item.getTiemType() + item.getItemSort() + "还没有评分！");
                            return;
                        } else {
                            params.put("trainPlanScore3", item.getScoreEdit());
                        }
                        break;
                    case 4:
                        if (item.getScoreEdit().equals("")) {
                            UIUtils.showToast(item.getTiemType() + item.getItemSort() + "还没有评分！");
                            return;
                        } else {
                            params.put("planImplementScore4", item.getScoreEdit());
                        }
                        break;
                    case 5:
                        if (item.getScoreEdit().equals("")) {
                            UIUtils.showToast(item.getTiemType() + item.getItemSort() + "还没有评分！");
                            return;
                        } else {
                            params.put("planImplementScore5", item.getScoreEdit());
                        }
                        break;
                    case 6:
                        if (item.getScoreEdit().equals("")) {
                            UIUtils.showToast(item.getTiemType() + item.getItemSort() + "还没有评分！");
                            return;
                        } else {
                            params.put("feedbackEvalScore6", item.getScoreEdit());
                        }
                        break;
                    case 7:
                        if (item.getScoreEdit().equals("")) {
                            UIUtils.showToast(item.getTiemType() + item.getItemSort() + "还没有评分！");
                            return;
                        } else {
                            params.put("feedbackEvalScore7", item.getScoreEdit());
                        }
                        break;
                    case 8:
                        if (item.getScoreEdit().equals("")) {
                            UIUtils.showToast(item.getTiemType() + item.getItemSort() + "还没有评分！");
                            return;
                        } else {
                            params.put("feedbackEvalScore8", item.getScoreEdit());
                        }
                        break;
                    case 9:
                        if (item.getScoreEdit().equals("")) {
                            UIUtils.showToast(item.getTiemType() + item.getItemSort() + "还没有评分！");
                            return;
                        } else {
                            params.put("methodEffectScore9", item.getScoreEdit());
                        }
                        break;
                    case 10:
                        if (item.getScoreEdit().equals("")) {
                            UIUtils.showToast(item.getTiemType() + item.getItemSort() + "还没有评分！");
                            return;
                        } else {
                            params.put("methodEffectScore10", item.getScoreEdit());
                        }
                        break;
                }
            }
        }
        // Checked after the loop, so a missing score is reported before a missing comment.
        if (comment_layout.getText().equals("")) {
            UIUtils.showToast("综合评语不能为空");
            return;
        }
        // Reached only when every row and the comment have passed their checks.
        netHelper.postRequest(3,
                HttpManager.saveMentorEvaluate,
                params, null);

        // Shown after the request is started. Every case-3 outcome dismisses it and calls finish().
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 210 is the one used when the popup's first button opens
        // ZhongrXApplyAddEdit. A RESULT_OK from that editor is passed on to this activity's
        // caller, and this screen closes.
        if(210==requestCode&&resultCode==RESULT_OK){
            setResult(RESULT_OK,new Intent());
            finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse result, int id) {
        // The base class sees every reply first; the switch then handles each request id.
        super.onResponse(result, id);
        switch (id) {
            case 1:
                if (result.getCode() == 200) {
                    String data = result.getData();
                    // On 200, initData runs again from the existing detailBean; the reply's data
                    // string is not used to fill the form.
                    initData();

                } else if (result.getCode() == 103) {
                    UIUtils.showToast(result.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(result.getDes());
                    finish();
                }
                break;
            case 2:
                if (result.getCode() == 200) {
                    UIUtils.showToast(result.getDes());
                    // On 200, the approval details are reloaded, and that reply returns as id 6.
                    getApprovalData();
                } else if (result.getCode() == 103) {
                    UIUtils.showToast(result.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(result.getDes());
                    finish();
                }
                break;
            case 3:
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                // Only a 200 sets RESULT_OK; the other outcomes close without setting a result.
                if (result.getCode() == 200) {
                    UIUtils.showToast(result.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (result.getCode() == 103) {
                    UIUtils.showToast(result.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(result.getDes());
                    finish();
                }
                break;


            // Replies to the delete and revoke dialogs. Unlike the cases above, a failure other
            // than 103 is passed to isNotTwohundred and the screen stays open.
            case 4:
                if (result.getCode() == 200) {
                    UIUtils.showToast(result.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(result);
                    if (result.getCode() == 103) {
                        // Shows a fixed login-expired message instead of the server's description.
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;

            case 5:
                if (result.getCode() == 200) {
                    String dataJson = result.getData();
                    // Unchecked cast of parseList's List<?>. The attachment view is then given the
                    // new list, and update adjusts the visibility.
                    fileList = (List<FileMsg>) parseList(dataJson);
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(result);
                    if (result.getCode() == 103) {
                        UIUtils.showToast(result.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(result.getDes());
                        finish();
                    }
                }
                break;

            case 6:
                // A successful approval reply is not processed here; only failures are reported,
                // and only code 103 closes the screen.
                if (result.getCode() != 200) {
                    isNotTwohundred(result);
                    if (result.getCode() == 103) {
                        UIUtils.showToast(result.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Runs when an UpdateInfo event is delivered to this subscriber. It reloads approval data
        // only if the event asks for an update and a workflowid is known.
        if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }


    public void update() {
        // While isShow is true, the attachment view is shown for a non-empty list and both the
        // expand and collapse icons are hidden. This leaves the detail area in a fixed state.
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
     * Renders one StudentEvauationItem per row with item_student_evaluation_info. It is an inner
     * class so its input listener can call the activity's setTScore.
     */
    public class KhAdapter extends BaseQuickAdapter<StudentEvauationItem, AutoBaseViewHolder> {

        public KhAdapter() {
            super(R.layout.item_student_evaluation_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StudentEvauationItem item) {
            TitleLabelTextViewDetailItemGroup title_layout =
                    (TitleLabelTextViewDetailItemGroup) helper.getView(R.id.title_layout);
            LinearLayout title_bg = (LinearLayout) helper.getView(R.id.title_bg);
            LinearLayout score_layout1 = (LinearLayout) helper.getView(R.id.scoreLayout);
            // This screen uses each row for input only: the score entry is shown, while the
            // read-only standard and score rows below are hidden.
            score_layout1.setVisibility(View.VISIBLE);
            // A null or empty title hides the header background; setData gives empty titles to
            // rows 2, 3, 5, 7, 8 and 10.
            if (item.getTitle() == null || item.getTitle().equals("")) {
                title_bg.setVisibility(View.GONE);
            } else {
                title_bg.setVisibility(View.VISIBLE);
                title_layout.setTitleText(item.getTitle());
            }
            // Runs after the visibility check, so the title text and color are applied even to
            // hidden headers.
            title_layout.setTitleColor(mContext.getResources().getColor(R.color.detail_tv_color));
            title_layout.setTitleText(item.getTitle());
            TextViewDetailItemGroup item_name_layout =
                    (TextViewDetailItemGroup) helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup item_standard_layout =
                    (TextViewDetailItemGroup) helper.getView(R.id.item_standard_layout);
            item_standard_layout.setVisibility(View.GONE);
            ItemGroup score_layout = (ItemGroup) helper.getView(R.id.score_layout);
            TextViewDetailItemGroup scorelayout =
                    (TextViewDetailItemGroup) helper.getView(R.id.scorelayout);
            item_name_layout.setLeftText("");
            item_name_layout.setRightText(item.getStandard());
            item_standard_layout.setRightText(item.getStandard());
            scorelayout.setVisibility(View.GONE);
            // Example: a row whose score is "15" gets a hint naming a maximum of 15 points.
            score_layout.setHint("请输入分数(满分" + item.getScore() + "分)");
            // Number input with the decimal flag, so values such as 7.5 can be typed.
            score_layout.getEditText().setInputType(EditorInfo.TYPE_CLASS_NUMBER |
                    EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);

            // Caps the entered score at the item's maximum and refreshes the total
            score_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    // Empty input or a lone "." is stored as "0.00", so Double.valueOf never
                    // receives those values.
                    if (!s.toString().equals("") && !s.toString().equals(".")) {
                        // Example: with a maximum of "5", typing "7" gives 7.0 > 5.0, so the field
                        // is reset to "5" and scoreEdit becomes "5"; typing "4.5" stores "4.5".
                        if (Double.valueOf(s.toString()) > Double.valueOf(item.getScore())) {
                            score_layout.setText(item.getScore());
                            item.setScoreEdit(item.getScore());
                        } else {
                            item.setScoreEdit(s.toString());
                        }
                    } else {
                        item.setScoreEdit("0.00");
                    }

                    // The total is recomputed from all rows on every change, not adjusted by the
                    // difference.
                    setTScore();
                }
            });
        }
    }

    private void setTScore() {
        // Sums getTotalScore over every adapter row using the Stream API, which needs Android API
        // level 24 or desugaring. For example, rows giving 10, 4.5 and 0 produce "14.50", which is
        // shown as "14.50分" and kept in tScore for savaScore.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        Double d = Double.valueOf(0);
        Double s = khAdapter.getData().stream().mapToDouble(StudentEvauationItem::getTotalScore).sum();
        tscore_layout.setRightText(decimalFormat.format(s) + "分");
        tScore = decimalFormat.format(s);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes approval details each time the screen returns to the foreground, as long as a
        // token is stored and workflowid is set.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only the submit request shows a loading dialog, so only id 3 needs it dismissed when the
        // request fails.
        if (id == 3 && mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    //弹出框
    private void getPopupWindow() {
        // Shows the existing popup below right_bar_ll, aligned to its right edge by offsetting x
        // by the anchor width minus the content width. For example, a 200 px anchor and 150 px
        // content give an offset of 50. When there is no popup yet, this call only builds and
        // shows one through initPopupWindow.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll,
                    right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }

    }

    protected void initPopupWindow() {
        // Inflates the menu, chooses the visible buttons from type and ApplyState, wires the first
        // three buttons, then shows the popup.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);

        // The final true makes the popup focusable, so it receives input while it is shown.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch that reaches the menu's root view dismisses the popup and clears popupWindow, so
        // the next getPopupWindow call builds a new one. Returning false leaves the event
        // unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view) {
                    if (popipWindow_view.isShown()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }

                return false;
            }
        });
        // Color 0 is fully transparent, so the popup adds no background of its own.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // When type is "6", ApplyState is ignored: only button_edit stays visible, relabelled as
        // delete.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else {
            // Example: ApplyState "4" keeps three buttons, labelled edit, revoke and delete.
            if (ApplyState.equals("2")) {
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
        }
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popipWindow_view) {
                    if (popipWindow_view.isShown()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
                // Sets BaseApplication.isEditData, then opens the editor with detailBean under
                // "editData". Its result returns to onActivityResult under request code 210.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(TeacherEvaluationEdit.this, ZhongrXApplyAddEdit.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);

            }
        });


        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button deletes by ID when type is "6" and otherwise revokes by
                // workflowid; the confirmed request's reply comes back as id 4 in either case.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(TeacherEvaluationEdit.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4,
                                        HttpManager.getUrl3(token, ID),
                                        getParameter(), null);

                            })
                            .setOnCancelClickListener("取消", view -> {

                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(TeacherEvaluationEdit.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4,
                                        HttpManager.getUrl2(token, workflowid),
                                        getParameter(), null);

                            })
                            .setOnCancelClickListener("取消", view -> {

                            })
                            .build()
                            .shown();
                }
            }
        });

        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always asks to delete by ID, whichever label the state gave this button.
                dialog2 = UsualDialogger.Builder(TeacherEvaluationEdit.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4,
                                    HttpManager.getUrl3(token, ID),
                                    getParameter(), null);

                        })
                        .setOnCancelClickListener("取消", view -> {

                        })
                        .build()
                        .shown();

            }
        });

        // On the first build the popup is shown from here; later calls show the same popup through
        // getPopupWindow until a touch clears it.
        popupWindow.showAsDropDown(right_bar_ll,
                right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }

}
