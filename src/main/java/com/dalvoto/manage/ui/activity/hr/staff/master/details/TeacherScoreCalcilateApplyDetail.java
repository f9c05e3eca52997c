/*
 * Shows the detail of a mentor evaluation accounting application and the actions available on it.
 * initView reads the launch extras, sets button and menu visibility from type and ApplyState,
 * relabels the rows, and requests the detail. onResponse dispatches every reply by the request id
 * given when it was sent. Id 1 fills the rows through initData, which then asks for attachments
 * (id 5) and approval progress (id 6) and builds the menu. The buttons and menu send the action
 * requests (ids 2 and 4) or open editor screens. Successful actions end with RESULT_OK and
 * finish(). The fields fileList, isShow and workflowid are shared by update() and the reply
 * handlers to decide which panels are expanded.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmployeeTryDetial;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.TeacherScoreCalcilateInfo;
import com.dalvoto.manage.ui.activity.hr.staff.master.contact.ContactListActivity;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.StudentEvaluationEdit;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.TeacherEvaluationEdit;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.TeacherScoreHSApplyAddEdit;
import com.dalvoto.manage.ui.activity.hr.staff.master.itemtype.ItemListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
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
 * 导师考评核算申请详情
 */
public class TeacherScoreCalcilateApplyDetail extends BaseActivity implements View.OnClickListener {
    /**
     * The bound views are package-private because the binder assigns them directly. They are null
     * until ButterKnife.bind runs at the start of initView.
     */
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu; // 更多按钮
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout; //头像
    @BindView(R.id.serialNum_layout)
    TextViewDetailItemGroup serialNum_layout; //申请单号

    @BindView(R.id.createTime_layout)
    TextViewDetailItemGroup createTime_layout; // 申请时间
    /**
     * The field names don't match what the rows show. initView relabels uname_layout, uno_layout,
     * dept_layout and time_layout as student name, department, position and mentor name.
     */
    @BindView(R.id.uname_layout)
    TextViewDetailItemGroup uname_layout;
    @BindView(R.id.uno_layout)
    TextViewDetailItemGroup uno_layout;
    @BindView(R.id.dept_layout)
    TextViewDetailItemGroup dept_layout;

    /**
     * Holds the mentor name, not a time. Both its label and its value are set elsewhere in this
     * class.
     */
    @BindView(R.id.time_layout)
    TextViewDetailItemGroup time_layout;

    @BindView(R.id.xulie_layout)
    TextViewDetailItemGroup xulie_layout;
    @BindView(R.id.zhilei_layout)
    TextViewDetailItemGroup zhilei_layout;
    @BindView(R.id.zhiji_layout)
    TextViewDetailItemGroup zhiji_layout;
    @BindView(R.id.item_layout)
    TextViewDetailItemGroup item_layout;
    @BindView(R.id.itemtone_layout)
    TextViewDetailItemGroup itemtone_layout;
    @BindView(R.id.itemone_layout)
    TextViewDetailItemGroup itemone_layout;
    @BindView(R.id.zhideng_layout)
    TextViewDetailItemGroup zhideng_layout;
    @BindView(R.id.position_layout)
    TextViewDetailItemGroup position_layout;

    @BindView(R.id.master_name_layout)
    TextViewDetailItemGroup master_name_layout;
    @BindView(R.id.file_add_layout)
    TextViewDetailItemGroup file_add_layout;
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;
    @BindView(R.id.master_layout)
    LinearLayout master_layout;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.add_file)
    LinearLayout add_file;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    //附件信息
    private FileInfoView fileinfo_layout;
    //审批进度
    private ApprovalInfoView approval_layout;
    //基本信息
    private LinearLayout layout_info;
    //展开
    private ImageView downInImage;
    //收缩
    private ImageView upInImage;
    //详情
    private LinearLayout layout_details;
    //右上角类型图片
    private ImageView image;
    private boolean isOpen;
    private LinearLayout isShowView;
    private BaseQuickAdapter mAdapter;
    private int index = 1;
//判断进入方式：0.移动审批中的待办审批，1.OA审批中提交的审批,2.OA审批中已审的审批,3.OA审批中代办審批，4.OA审批我发起的审批，5.首页待审批，6.首页新发起审批
    private String ID = "";
    /**
     * The entry mode from the "type" extra. initView, initMenu and the feedback button all branch
     * on it. The code handles values "1" to "9", and any other value takes none of the branches.
     */
    private String type = "";
    /**
     * Read from the extras only when type is "4". Otherwise it stays "", so none of its checks in
     * initMenu match.
     */
    private String ApplyState = ""; //审批状态
    /**
     * Filled only when type is "1", and forwarded unchanged to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    //节点id
    private String insnodeid = "";
    //流程id
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private TeacherScoreCalcilateInfo detailBean = null;
    /**
     * Read once when the activity is created. The menu actions, the feedback button and
     * updateState use this copy, while the URL builders and getDetailData read the stored token
     * again on each call.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Must be set before getAttachData runs, because getAttachUrl concatenates it into the query.
     */
    private String attachId = "";



    /**
     * Replaced by the attachment reply (id 5). Its size decides whether the attachment panel may
     * be shown in onClick, update and the approval reply.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set to true only when the approval reply has no node records. From then on, update keeps the
     * basic info expanded and hides both toggle arrows.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_dt_apply_info_detail;
    }

    @Override
    protected void initView() {
        // Must come first, because every statement below uses the bound fields.
        ButterKnife.bind(this);
        title_tv.setText("导师考评核算申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData enables it after initMenu. Clicking it calls
        // popupMenuWindow.show, and that field is null before then.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        //获取值
        Intent intent = getIntent();
        // Precondition: the launching Intent must carry extras with a non-null "type". The equals
        // calls below are made directly on it.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Example: type "2" hides the feedback button and the button row. Type "4" with ApplyState
        // "2" renames the feedback button to supervise and shows the menu icon. Types "0" and "1"
        // match no branch and keep the layout defaults.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {

            // When type is "4", ApplyState must be present, since equals is called on it next.
            ApplyState = intent.getExtras().getString("ApplyState"); //审批状态
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            }
        } else if (type.equals("5")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            // Only entry type "5" hides the unit parts of the mentor name row.
            master_name_layout.setUnitIsShow(false);
            master_name_layout.setUnitRightIsShow(false);
        } else if (type.equals("6") || type.equals("7") || type.equals("8") || type.equals("9")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // These visibility settings apply to every entry type, after the type-specific branches
        // above.
        master_layout.setVisibility(View.GONE);
        remark_layout.setVisibility(View.GONE);
        itemtone_layout.setVisibility(View.VISIBLE);
        item_layout.setVisibility(View.VISIBLE);
        itemone_layout.setVisibility(View.VISIBLE);
        // initData fills the values with the same pairing: uname is the student name, uno the
        // department, dept the position, time the mentor name, and so on for the other relabelled
        // rows.
        uname_layout.setLeftText("学员姓名：");
        uno_layout.setLeftText("部门：");
        dept_layout.setLeftText("岗位：");
        time_layout.setLeftText("导师姓名：");
        itemtone_layout.setLeftText("试用期期限：");
        xulie_layout.setLeftText("月度计划事项完成率：");
        zhilei_layout.setLeftText("导师考评分数：");
        zhiji_layout.setLeftText("计划及总结是否按时提交且计划符合学员：");
        zhideng_layout.setLeftText("学员沟通记录次数：");
        position_layout.setLeftText("学员沟通记录/培养过程资料：");
        item_layout.setLeftText("对学员评价是否客观：");
        itemone_layout.setLeftText("导师等级：");

        // Blue marks the two rows that initData makes clickable: the student row and the mentor
        // row.
        uname_layout.setRightTextColor(getResources().getColor(R.color.blue_main_color));
        time_layout.setRightTextColor(getResources().getColor(R.color.blue_main_color));

        // These views are not bound by ButterKnife and are fetched through viewHelper instead.
        // imgApprove is assigned here although it is declared near the end of the class.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        //设置下间距
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        // The detail request is sent after this with id 1, so its reply reaches case 1 of
        // onResponse and then initData.
        upInImage.setOnClickListener(this);

        //获取数据
        getDetailData(1);
    }

    /**
     * Runs after each successful detail reply. If parsing produced a null bean, nothing is filled,
     * and the right bar and menu stay inactive. The two click listeners read detailBean when
     * clicked, so after a reload they use the new bean.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // getAttachId must not return null here, because equals is called on it. An empty id
            // skips the attachment request, and fileList stays as it is.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            //审批单获取
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getApplyEmplName());
            head_view_layout.setDeptText("部门:" + detailBean.getApplyDepartName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            uname_layout.setRightText(detailBean.getStudentEmplName());
            uno_layout.setRightText(detailBean.getStudentDepartName());
            dept_layout.setRightText(detailBean.getStudentPositionName());
            time_layout.setRightText(detailBean.getMentorEmplName());
            itemtone_layout.setRightText( detailBean.getTryTermLen());
            xulie_layout.setRightText(detailBean.getPlanComplateRate());
            zhilei_layout.setRightText(detailBean.getEvalScore());
            zhiji_layout.setRightText( detailBean.getPlanFitStudent());
            zhideng_layout.setRightText( detailBean.getCommunicateTimes());
            position_layout.setRightText(detailBean.getCommunicateFileText());
            item_layout.setRightText(detailBean.getIsObjectiveEval());
            itemone_layout.setRightText(detailBean.getTeacherEvalLevelText());

            // Runs before the attachment reply can arrive, so fileList may still be empty here.
            // The attachment reply calls update() again.
            update();

            // Opens the student's trial-period detail with request code 210. An OK result from
            // that screen makes onActivityResult close this one too.
            uname_layout.setItemOnClickListener(new TextViewDetailItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", detailBean.getStudentEmplID());
                    bundle.putString("menuType", "0");
                    bundle.putString("type", "0");
                    bundle.putString("state", "");
                    bundle.putString("pageType", "0");
                    bundle.putString("isAudit", "");
                    startActivityForResult(EmployeeTryDetial.class, 210, bundle);
                }
            });

            // Opens the mentor's employee detail without waiting for a result.
            time_layout.setItemOnClickListener(new TextViewDetailItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", detailBean.getTeacherEmplID());
                    bundle.putString("report", "1");
                    startActivity(EmplDetial.class, bundle);
                }
            });

            // Built only here, once detailBean exists for the menu handlers, and the right bar is
            // enabled just after.
            initMenu(type);
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * The request id 5 routes the reply to the attachment branch of onResponse. attachId must
     * already be set.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Produces approveDetial followed by "?token=<token>&workFlowId=<workflowid>", using the token
     * read at call time.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&" + "workFlowId=" + workflowid;
    }

    /**
     * Request id 6 routes the reply to the approval branch. It is called from initData, after a
     * successful feedback reply, on update events and in onResume.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&" + "attachId=" + attachId;
    }

    /**
     * Returns the file list parsed from the reply JSON. The caller casts it to List<FileMsg>.
     */
    protected List<?> parseList(String response) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(response, FIleMsgBean.class);
        return bean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String response) {
        return GsonTools.changeGsonToBean(response, ApprovalDetailsBean.class);
    }

    /**
     * Dispatches by view id. The two arrow cases switch between expanded and collapsed basic info,
     * and they only take effect while the arrows are visible.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Expanding shows the attachment panel only when fileList has entries. Collapsing
            // hides it whatever the count.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                //判断是否有附件
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                //设置下布局位置
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                //设置下布局位置
                approval_layout.setMarginTop(true);
                break;
            case R.id.work_plan_feedback_btn:
                // For entry type "4" the button posts request id 2 built from workflowid, and a
                // success only refreshes approval progress. Other types open ApproveAdd with code
                // 210, so an OK result closes this screen.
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
                break;
            // Opens the approval detail for the same workflow id. No result is expected.
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // popupMenuWindow exists only after initMenu. The right bar is kept disabled until
            // then for this reason.
            case R.id.right_bar_ll:
                popupMenuWindow.show(view, 500);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    private void lookAttach() {

    }


    /**
     * An OK result for code 210 passes RESULT_OK on to the caller of this screen and closes it. An
     * OK result for 1001 reloads the detail through case 1, which repeats initData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } else if (1001 == requestCode && resultCode == Activity.RESULT_OK) {
            getDetailData(1);
        }
    }

    /**
     * Created by initMenu and replaced with a new instance each time initData runs.
     */
    private PopMenuMoreUtil popupMenuWindow;

    /**
     * Builds the menu entries from type and ApplyState. For example, type "4" with ApplyState "2"
     * gives withdraw, ApplyState "4", "5" or "6" gives edit and delete, and type "6" gives delete.
     * Other combinations give an empty list. For types "2" and "3" it hides the buttons again, as
     * initView did.
     */
    private void initMenu(String type) {
        List<String> menuList = new ArrayList<>();
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            // 代办审批
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // 我发起的审批
            if (ApplyState.equals("2")) {
                menuList.add("撤销");
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                menuList.add("编辑");
                menuList.add("删除");
            }
        } else if (type.equals("6")) {
            menuList.add("删除");
        }
        popupMenuWindow = new PopMenuMoreUtil(this, menuList);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                // Items are matched by exact text, so a label added above must equal one of these
                // strings character for character.
                if (parent.getItemAtPosition(position).equals("师带徒记录")) {
                    BaseApplication.isEditData = true;
                    Bundle bundle = new Bundle();
                    // Sets the shared BaseApplication.isEditData flag before opening the record
                    // screen with code 210. The "编辑" branch sets it the same way.
                    bundle.putString("id", detailBean.getId());
                    startActivityForResult(MasterDtRecordDetail.class, 210, bundle);
                } else if (parent.getItemAtPosition(position).equals("撤销")) {
                    // On confirm, the withdraw request goes out with id 4 using workflowid. A
                    // success reply finishes this screen with RESULT_OK, and cancelling does
                    // nothing.
                    dialog2 = UsualDialogger.Builder(TeacherScoreCalcilateApplyDetail.this).setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            })
                            .build();
                    dialog2.shown();
                } else if (parent.getItemAtPosition(position).equals("编辑")) {
                    BaseApplication.isEditData = true;
                    intent.setClass(TeacherScoreCalcilateApplyDetail.this, TeacherScoreHSApplyAddEdit.class);
                    // Passing the bean as an Intent extra compiles only because
                    // TeacherScoreCalcilateInfo is Serializable or Parcelable.
                    intent.putExtra("editData", detailBean);
                    intent.putExtra("type", "0");
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(TeacherScoreCalcilateApplyDetail.this).setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                // Delete addresses the record by ID, not by workflow id, and
                                // shares reply id 4 with withdraw.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            })
                            .build();
                    dialog2.shown();
                } else if (parent.getItemAtPosition(position).equals("考核")) {
                    intent.setClass(TeacherScoreCalcilateApplyDetail.this, ItemListActivity.class);
                    intent.putExtra("detailBean", detailBean);
                    startActivity(intent);
                } else if (parent.getItemAtPosition(position).equals("沟通记录")) {
                    intent.setClass(TeacherScoreCalcilateApplyDetail.this, ContactListActivity.class);
                    intent.putExtra("detailBean", detailBean);
                    startActivity(intent);
                } else if (parent.getItemAtPosition(position).equals("完成考核")) {
                    // The three confirm dialogs below send state codes through updateState:
                    // completion sends "2", archiving sends "5" and starting evaluation sends "3".
                    dialog2 = UsualDialogger.Builder(TeacherScoreCalcilateApplyDetail.this).setTitle("提示")
                            .setMessage("确定要执行完成考核操作吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                updateState("2");
                            }).setOnCancelClickListener("取消", view -> {
                            })
                            .build();
                    dialog2.shown();
                } else if (parent.getItemAtPosition(position).equals("归档")) {
                    dialog2 = UsualDialogger.Builder(TeacherScoreCalcilateApplyDetail.this).setTitle("提示")
                            .setMessage("确定要执行归档操作吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                updateState("5");
                            }).setOnCancelClickListener("取消", view -> {
                            })
                            .build();
                    dialog2.shown();
                } else if (parent.getItemAtPosition(position).equals("发起评价")) {
                    dialog2 = UsualDialogger.Builder(TeacherScoreCalcilateApplyDetail.this).setTitle("提示")
                            .setMessage("确定要执行该操作吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                updateState("3");
                            }).setOnCancelClickListener("取消", view -> {
                            })
                            .build();
                    dialog2.shown();
                } else if (parent.getItemAtPosition(position).equals("评价")) {
                    // The editor depends on the entry type: "8" opens the student evaluation
                    // editor, "9" the teacher one, and any other type does nothing.
                    if (type.equals("8")) {
                        intent.setClass(TeacherScoreCalcilateApplyDetail.this, StudentEvaluationEdit.class);
                        intent.putExtra("detailBean", detailBean);
                        startActivityForResult(intent, 210);
                    } else if (type.equals("9")) {
                        intent.setClass(TeacherScoreCalcilateApplyDetail.this, TeacherEvaluationEdit.class);
                        intent.putExtra("detailBean", detailBean);
                        startActivityForResult(intent, 210);
                    }
                }
            }
        });
    }

    /**
     * Posts the record id and the new state with the token and user info. It uses reply id 4, so a
     * success finishes the screen with RESULT_OK, just like withdraw and delete.
     */
    public void updateState(String state) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("id", ID);
        paramsMap.put("tlaState", state);
        paramsMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updateTlaStateByID, paramsMap, null);
    }

    /**
     * The flag is used as the request id. Callers pass 1 so the reply is parsed by case 1 and
     * shown through initData.
     */
    private void getDetailData(int flag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(flag, HttpManager.getTeacherScoreCalcDetail, map, null);
    }

    /**
     * Code 200 means success. Code 103 shows the message, closes all activities through
     * ActivityCollector and opens the login screen. For other codes, cases 1, 2, 3 and 5 show the
     * message and finish, while cases 4 and 6 hand the response to isNotTwohundred and stay open.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The parsed bean replaces the previous one before initData refills every row.
                    detailBean = response.getJsonToEntityClass(TeacherScoreCalcilateInfo.class, response);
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
                    setResult(Activity.RESULT_OK);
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
            // For code 103, this branch shows a fixed expired-login message instead of the
            // server's description.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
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
            // Replaces fileList and runs update() again, because the rows were laid out before the
            // attachments arrived.
            case 5:
                if (response.getCode() == 200) {
                    //获取附件信息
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
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state maps to 6. For example "" gives 6 and image approve_6, and
                    // "3" gives approve_3. A number outside 2 to 6 leaves the image unchanged.
                    // getApplyState must not be null, and a non-numeric value makes parseInt
                    // throw.
                    int applyState = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
                    switch (applyState) {
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6:
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // With no approval node records there is nothing to collapse, so isShow stays
                    // true and later update() calls keep the info expanded with the arrows hidden.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        //判断是否有附件
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        //设置下布局位置
                        approval_layout.setMarginTop(false);
                    }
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
     * Assigned in initView and used only in the approval reply to show the state image.
     */
    private ImageView imgApprove;

    /**
     * 事件订阅者处理
     *
     * @param updateInfo
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Only an event flagged as an update triggers a reload, and only approval progress is
        // fetched again, not the detail.
        if (updateInfo.isUpdate()) {
            //审批单获取
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * The second block runs after the first and overrides it. For example, with isShow false and
     * an empty workflowid, the info is first hidden and then shown again with both arrows hidden.
     * When files exist and isShow is false, add_file is hidden.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            //判断是否有附件
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            //设置下布局位置
            approval_layout.setMarginTop(false);
        } else {
            layout_info.setVisibility(View.GONE);
            //判断是否有附件
            if (fileList.size() > 0) {
                add_file.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(workflowid)) {
            layout_info.setVisibility(View.VISIBLE);
            //判断是否有附件
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null, and that value is passed as the parameter argument to every getOrPostRequest
     * call here.
     */
    protected String getParameter() {
        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes approval progress each time the screen comes back to the foreground. This
        // needs a stored token and a non-empty workflow id.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Adds no handling of its own, so network errors go only to the base class.
        super.onError(call, e, id);
    }
}
