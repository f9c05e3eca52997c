/*
 * Shows one mentor evaluation record and lets the user act on its workflow. initView binds the
 * views, sets up the scoring list, reads the "id" extra and requests the record with request id 1.
 * onResponse then dispatches on that request id. A successful id 1 fills detailBean, and initData
 * writes the header, the fixed deduction rules and, through setData, ten scoring rows into
 * KhAdapter. Requests 2 to 6 cover feedback, revoke or delete, attachments and approval info. A
 * popup on the right bar offers edit, revoke or delete depending on type and ApplyState. Response
 * code 103 always clears every activity and opens the login screen.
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
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.StudentEvauationItem;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.TeachderEvaluationInfo;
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

public class TeacherEvaluationDetail extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;//头像
    @BindView(R.id.createTime_layout)
    TextViewDetailItemGroup createTime_layout;//考评时间
    @BindView(R.id.txt_one)
    TextViewDetailItemGroup txt_one;
    @BindView(R.id.txt_two)
    TextViewDetailItemGroup txt_two;
    @BindView(R.id.txt_three)
    TextViewDetailItemGroup txt_three;
    @BindView(R.id.txt_fore)
    TextViewDetailItemGroup txt_fore;
    @BindView(R.id.ssgin_layout)
    TextViewDetailItemGroup ssgin_layout;//考评人
    @BindView(R.id.tscore_layout)
    TextViewDetailItemGroup tscore_layout;//总分
    @BindView(R.id.comment_layout)
    TextViewContentDetailItemGroup comment_layout;//评语
    @BindView(R.id.mRecyclerViewKh)
    RecyclerView mRecyclerView;
    /**
     * Adapter for the ten scoring rows; it stays empty until setData hands it a list.
     */
    private BaseQuickAdapter khAdapter;
    private LinearLayout layout_details, layout_info;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView downInImage, upInImage, image, imgApprove;
    private int index = 1;
    /**
     * Record id taken from the "id" extra; sent with the detail request and used in delete URLs.
     */
    private String ID = "";
    /**
     * Compared with "6" for the delete-only popup and with "4" for sending feedback directly.
     */
    private String type = "";
    /**
     * Values "2", "4", "5" and "6" decide whether the popup opens and which buttons it shows.
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Workflow id used for approval info, revoke and the flow screen; while it is empty, onResume
     * and the event handler skip the approval refresh.
     */
    private String workflowid = "";
    private boolean isOpen;
    private LinearLayout isShowView;
    /**
     * Built lazily; every dismiss path also sets it to null, so the next open builds a fresh
     * window.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 succeeds; initData does nothing while it is null.
     */
    private TeachderEvaluationInfo detailBean = null;
    /**
     * Read once when the activity is constructed and reused by the popup and feedback URLs,
     * whereas the URL helpers below read the token again on every call.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_teacher_evaluation_record_detail;
    }

    @Override
    protected void initView() {
        // Binding must happen before any bound field such as title_tv is touched.
        ButterKnife.bind(this);
        title_tv.setText("导师考评详情");

        khAdapter = new KhAdapter();
        // Nested scrolling is turned off so the list does not scroll by itself inside the page.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(khAdapter);
        left_bar_ll.setOnClickListener(this);
        // ID must be set before getDetailData, which copies it into the request parameters.
        ID = getIntent().getStringExtra("id");
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // true matches the collapsed state that the upInImage branch also restores.
        approval_layout.setMarginTop(true);
        // Request id 1 routes the reply to case 1 of onResponse.
        getDetailData(1);
    }

    /**
     * Builds the fixed ten-row scoring table. A title is set only on rows 1, 4, 6 and 9, so each
     * of the four groups gets one header. Each score goes through Double.valueOf(...).intValue(),
     * which truncates instead of rounding: 8.9 becomes "8分". The point caps written in the texts
     * add up to 10+5+5+15+15+10+6+10+10+10 = 96.
     */
    public void setData(TeachderEvaluationInfo detailBean) {
        List<StudentEvauationItem> items = new ArrayList<>();
        StudentEvauationItem studentEvauationItem = new StudentEvauationItem();
        studentEvauationItem.setTitle("培养计划：");

        studentEvauationItem.setStandard(new StringBuffer()
                .append("1、及时制定培养计划，使其内容完善；(10分)")
                .toString());
        studentEvauationItem.setScore(Double.valueOf(detailBean.getTrainPlanScore1()).intValue() + "分");
        items.add(studentEvauationItem);

        StudentEvauationItem studentEvauationItem1 = new StudentEvauationItem();
        // An empty title makes convert hide the header, so this row sits under the "培养计划" group
        // above.
        studentEvauationItem1.setTitle("");
        studentEvauationItem1.setStandard(new StringBuffer()
                .append("2、计划的科学性、合理性和可操作性；(5分)")
                .toString());
        studentEvauationItem1.setScore(Double.valueOf(detailBean.getTrainPlanScore2()).intValue() + "分");
        items.add(studentEvauationItem1);

        StudentEvauationItem studentEvauationItem2 = new StudentEvauationItem();
        studentEvauationItem2.setTitle("");
        studentEvauationItem2.setStandard(new StringBuffer()
                .append("3、针对学员特点安排其工作、学习，使其尽快能独立上岗；(5分)")
                .toString());
        studentEvauationItem2.setScore(Double.valueOf(detailBean.getTrainPlanScore3()).intValue() + "分");
        items.add(studentEvauationItem2);

        StudentEvauationItem studentEvauationItem3 = new StudentEvauationItem();
        studentEvauationItem3.setTitle("计划实施：");
        studentEvauationItem3.setStandard(new StringBuffer()
                .append("4、严格按计划落实完成，每步计划有实施完成记录；(15分)")
                .toString());
        studentEvauationItem3.setScore(Double.valueOf(detailBean.getPlanImplementScore4()).intValue() + "分");
        items.add(studentEvauationItem3);

        StudentEvauationItem studentEvauationItem4 = new StudentEvauationItem();
        studentEvauationItem4.setTitle("");
        studentEvauationItem4.setStandard(new StringBuffer()
                .append("5、主动与学员进行交流，对其进行工作能力、工作方法技能的指导；(15分)")
                .toString());
        studentEvauationItem4.setScore(Double.valueOf(detailBean.getPlanImplementScore5()).intValue() + "分");
        items.add(studentEvauationItem4);

        StudentEvauationItem studentEvauationItem5 = new StudentEvauationItem();
        studentEvauationItem5.setTitle("反馈与评估：");
        studentEvauationItem5.setStandard(new StringBuffer()
                .append("6、定期与每位学员沟通反馈；(10分)")
                .toString());
        studentEvauationItem5.setScore(Double.valueOf(detailBean.getFeedbackEvalScore6()).intValue() + "分");
        items.add(studentEvauationItem5);


        StudentEvauationItem studentEvauationItem6 = new StudentEvauationItem();
        studentEvauationItem6.setTitle("");
        studentEvauationItem6.setStandard(new StringBuffer()
                .append("7、对学员的工作情况进行反馈，指出其工作中的优点和不足，帮助其进步；(6分)")
                .toString());
        studentEvauationItem6.setScore(Double.valueOf(detailBean.getFeedbackEvalScore7()).intValue() + "分");
        items.add(studentEvauationItem6);


        StudentEvauationItem studentEvauationItem7 = new StudentEvauationItem();
        studentEvauationItem7.setTitle("");
        studentEvauationItem7.setStandard(new StringBuffer()
                .append("8、在对学员的考核中认真负责，认真评估学员能力及表现，不掺杂个人因素；(10分)")
                .toString());
        studentEvauationItem7.setScore(Double.valueOf(detailBean.getFeedbackEvalScore8()).intValue() + "分");
        items.add(studentEvauationItem7);


        StudentEvauationItem studentEvauationItem8 = new StudentEvauationItem();
        studentEvauationItem8.setTitle("辅导方法与效果：");
        studentEvauationItem8.setStandard(new StringBuffer()
                .append("9、带教中注意启发式、诱导式教学，结合工作实例加强对学员创造性思维能力的培养；(10分)")
                .toString());
        studentEvauationItem8.setScore(Double.valueOf(detailBean.getMethodEffectScore9()).intValue() + "分");
        items.add(studentEvauationItem8);


        StudentEvauationItem studentEvauationItem9 = new StudentEvauationItem();
        studentEvauationItem9.setTitle("");
        studentEvauationItem9.setStandard(new StringBuffer()
                .append("10、除基本工作岗位内容之外，能够在职业素养、职场规范及个人成长方面给予学员有效的辅导；(10分)")
                .toString());
        studentEvauationItem9.setScore(Double.valueOf(detailBean.getMethodEffectScore10()).intValue() + "分");
        items.add(studentEvauationItem9);

        // setNewData replaces the whole list, so calling setData again does not duplicate rows.
        khAdapter.setNewData(items);
    }


    /**
     * Fills the page from detailBean after request 1 succeeds. Rules 11 to 14 are fixed text
     * rather than values from the reply, and they continue the numbering of the ten rows that
     * setData adds last.
     */
    private void initData() {
        if (detailBean != null) {

            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            head_view_layout.setNameText("导师姓名：" + detailBean.getMentorEmplName());
            head_view_layout.setDeptText("部门：" + detailBean.getMentorDepartName());
            head_view_layout.setThreeText("岗位：" + detailBean.getMentorPositionName());

            createTime_layout.setRightText(detailBean.getEvaluateTime());
            // The total is truncated the same way, so 87.6 shows as "87分".
            tscore_layout.setRightText(String.valueOf(Double.valueOf(detailBean.getTotalScore()).intValue()) + "分");

            txt_one.setLeftText("11、");
            txt_two.setLeftText("12、");
            txt_three.setLeftText("13、");
            txt_fore.setLeftText("14、");

            txt_one.setRightText("培养期内学员离职，导师考评结果直接为0。");
            txt_two.setRightText("学员投诉。每发生一起学员对导师的投诉，经核查属实的，扣当期导师考核分数10分。");
            txt_three.setRightText("违反师德。每发生一起导师违反师德现象的，扣当期导师考核分10分。");
            txt_fore.setRightText("发生其他各项违纪违规事宜，根据违纪事实，酌情扣除当期导师考核分10-100分。");
            comment_layout.setContentText(this, detailBean.getComment());
            ssgin_layout.setRightText(detailBean.getEvaluateEmplName());

            setData(detailBean);
        }
    }


    /**
     * checkUrl gates the call; the reply comes back as request 5. attachId starts empty, so the
     * URL then ends in "attachId=".
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Reads the token again on each call, so a refreshed login is picked up.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * The reply arrives as request 6; this runs from onResume, from the event handler and after
     * request 2 succeeds.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }


    private String attachId = "";
    private List<FileMsg> fileList = new ArrayList<>();//附件详细信息


    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?" + "token=" + token + "&attachId=" + attachId;
    }

    /**
     * Parses the reply into FIleMsgBean and returns its file list; the caller casts the result to
     * List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return bean.getFilelist();
    }

    /**
     * Parses an approval-details reply with Gson into ApprovalDetailsBean.
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean detailsBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return detailsBean;
    }

    /**
     * While false, update() changes nothing.
     */
    private boolean isShow = false;

    /**
     * Returning null means requests carry no extra parameters; a subclass may override this.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.downInImage: {//查看附件和审批
                layout_info.setVisibility(View.VISIBLE);
                // The file panel is shown only when attachments have loaded; an empty list keeps
                // it hidden.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
            }
            break;

            case R.id.left_bar_ll: {
                finish();
            }
            break;
            case R.id.right_bar_ll: {
                // The menu opens for type "6" or ApplyState 2, 4, 5 or 6; any other combination
                // ignores the tap.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
            }
            break;
            case R.id.upInImage: {//关闭附件和审批
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
            }
            break;
            case R.id.work_plan_feedback_btn: {//评价
                // Type "4" sends feedback at once as request 2; any other type opens ApproveAdd
                // with the workflow ids under request code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
            }
            break;
            case R.id.work_look_evaluate_btn: {//流转信息
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is shared by ApproveAdd and the edit screen. On RESULT_OK this screen passes OK
        // back to its caller and closes.
        if (requestCode == 210) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }

    }

    /**
     * Sends token, record id and user info; the reply comes to onResponse tagged with resultId.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("token", SPUtils.getString("token", ""));
        parameter.put("id", ID);
        parameter.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(resultId, HttpManager.getTeacherLeadApprenticeMentorEvaluateDetail, parameter, null);
    }

    /**
     * Branches first on the request id, then on the response code: 200 is success and 103 forces a
     * new login. For requests 1, 2, 3 and 5 any other code shows the message and closes the
     * screen, while for 4 and 6 only isNotTwohundred runs and the screen stays open.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        switch (id) {
            case 1://导师考评详情
                if (response.getCode() == 200) {
                    String data = response.getData();
                    // detailBean must be assigned before initData, which returns early on null.
                    this.detailBean = response.getJsonToEntityClass(TeachderEvaluationInfo.class, response);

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

            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After feedback succeeds, approval info is reloaded through request 6.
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
                // On success the caller gets RESULT_OK and this screen closes.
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
            // Replies from the revoke and delete confirm dialogs in the popup.
            case 4://撤销或删除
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

            case 5://获取附件信息
                if (response.getCode() == 200) {
                    String data = response.getData();
                    // The unchecked cast relies on parseList returning FileMsg items; update()
                    // then applies panel visibility.
                    fileList = (List<FileMsg>) parseList(data);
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
            case 6://获取审批信息
                if (response.getCode() == 200) {
                } else {
                    // A failure other than 103 leaves the screen open.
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
     * A posted UpdateInfo with isUpdate() true reloads approval info, but only once workflowid is
     * known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo UpdateInfo) {
        if (UpdateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }

    /**
     * Acts only when isShow is true. It shows the file panel if attachments exist and hides both
     * expand and collapse arrows.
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
     * Each return to this screen reloads approval info, so results from ApproveAdd or the flow
     * screen appear. It is skipped when there is no token or no workflowid.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String tokenValue = SPUtils.getString("token", "");
        if (!TextUtils.isEmpty(tokenValue)) {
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
     * Renders each StudentEvauationItem with item_student_evaluation_info: the group header, the
     * standard text and the score.
     */
    public class KhAdapter extends BaseQuickAdapter<StudentEvauationItem, AutoBaseViewHolder> {

        public KhAdapter() {
            super(R.layout.item_student_evaluation_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StudentEvauationItem item) {
            TitleLabelTextViewDetailItemGroup title_layout = (TitleLabelTextViewDetailItemGroup) helper.getView(R.id.title_layout);
            LinearLayout title_bg = (LinearLayout) helper.getView(R.id.title_bg);
            // A null or empty title hides the group header; this is how rows after the first in a
            // group lose it.
            if (item.getTitle() == null || item.getTitle().equals("")) {
                title_bg.setVisibility(View.GONE);
            } else {
                title_bg.setVisibility(View.VISIBLE);
                title_layout.setTitleText(item.getTitle());
            }
            title_layout.setTitleColor(mContext.getResources().getColor(R.color.detail_tv_color));

            title_layout.setTitleText(item.getTitle());

            TextViewDetailItemGroup item_name_layout = (TextViewDetailItemGroup) helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup item_standard_layout = (TextViewDetailItemGroup) helper.getView(R.id.item_standard_layout);

            // The standard row is always hidden; the standard text goes into item_name_layout
            // instead.
            item_standard_layout.setVisibility(View.GONE);

            TextViewDetailItemGroup scorelayout = (TextViewDetailItemGroup) helper.getView(R.id.scorelayout);

            item_name_layout.setLeftText("");
            item_name_layout.setRightText(item.getStandard());

            // State 1 selects the red colour, and any other state the normal detail colour.
            if (item.getState() == 1) {
                item_standard_layout.setRightTextColor(mContext.getResources().getColor(R.color.redd_text));
            } else {
                item_standard_layout.setRightTextColor(mContext.getResources().getColor(R.color.detail_tv_color));
            }
            // The score arrives already formatted by setData, such as "10分".
            scorelayout.setRightText(item.getScore());

        }
    }

    /**
     * Reuses an existing window; otherwise initPopupWindow builds it and shows it. The x offset is
     * the bar width minus the menu width, which right-aligns the two: a 120px bar and a 300px menu
     * give -180.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
            return;
        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds the focusable menu (the fourth constructor argument is true), sets its animation and
     * dismiss behaviour, chooses the buttons and shows it.
     */
    protected void initPopupWindow() {
        //获取自定义布局文件的视图
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        //创建PopupWindow实例,宽高自适应
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // Any touch on the menu content dismisses it and nulls popupWindow. Returning false lets
        // the touched button still receive its click.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                //如果PopupWindow存在并且可见，则关闭popupWindow
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        //设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //自定义view中的各个控件
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Button sets by state: type 6 gives delete only, on button_edit. ApplyState 2 gives
        // revoke only; 4 gives edit, revoke and delete; 5 gives delete on button_change; 6 gives
        // edit and delete. Buttons not changed here keep their layout defaults.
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

        // Sets BaseApplication.isEditData and opens ZhongrXApplyAddEdit with the loaded record. It
        // uses request code 210, so a save there also closes this screen.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                BaseApplication.isEditData = true;
                Intent intent = new Intent(TeacherEvaluationDetail.this, ZhongrXApplyAddEdit.class);
                intent.putExtra("editData", detailBean);

                startActivityForResult(intent, 210);
            }
        });

        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button deletes by ID for type 6 and revokes by workflowid otherwise;
                // both replies come back as request 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(TeacherEvaluationDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> {
                        netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                    }).setOnCancelClickListener("取消", view -> {

                    }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(TeacherEvaluationDetail.this).setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", view -> {
                        netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                    }).setOnCancelClickListener("取消", view -> {

                    }).build().shown();
                }
            }
        });
        // Always deletes by record ID after confirmation, again answered as request 4.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(TeacherEvaluationDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> {
                    netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                }).setOnCancelClickListener("取消", view -> {

                }).build().shown();
            }
        });
        // The first open is shown here, right after the window is built.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
