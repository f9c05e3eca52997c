/*
 * Shows one salary adjustment application and the actions the viewer may take on it. initView
 * binds views, reads the launch extras (id, type, ApplyState, workflow ids), sets which buttons
 * and menu are visible, and requests the detail as request 1. onResponse routes each reply by
 * request id. A successful detail reply fills detailBean, and initData then fills the rows, builds
 * the two-row original/adjusted comparison for CompanyYearDetail_WK_Adapter and starts the
 * attachment (5) and approval (6) requests. The right-bar popup offers edit, withdraw or delete
 * depending on type and ApplyState, and confirmed actions reply as request 4. fileList and isShow
 * feed update(), which decides how the collapsible info area is shown.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.salary;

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
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.empl.salary.bean.SalaryUpdateInfoBean;
import com.dalvoto.manage.ui.activity.oa.zr.yd.bean.ChangeBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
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

/**
 * 薪资调整申请详情
 */
public class SalaryUpdateApplyDetail extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.serialNum_layout)
    TextViewDetailItemGroup serialNum_layout;
    @BindView(R.id.createTime_layout)
    TextViewDetailItemGroup createTime_layout;
    /**
     * one_layout through eight_layout and school_layout are filled in initData, in order, from the
     * bean's sort-out text down to its graduate school. Their names give their position, not their
     * content.
     */
    @BindView(R.id.one_layout)
    TextViewDetailItemGroup one_layout;
    @BindView(R.id.two_layout)
    TextViewDetailItemGroup two_layout;
    @BindView(R.id.three_layout)
    TextViewDetailItemGroup three_layout;
    @BindView(R.id.fore_layout)
    TextViewDetailItemGroup fore_layout;
    @BindView(R.id.five_layout)
    TextViewDetailItemGroup five_layout;
    @BindView(R.id.six_layout)
    TextViewDetailItemGroup six_layout;
    @BindView(R.id.seave_layout)
    TextViewDetailItemGroup seave_layout;
    @BindView(R.id.eight_layout)
    TextViewDetailItemGroup eight_layout;
    @BindView(R.id.school_layout)
    TextViewDetailItemGroup school_layout;

    /**
     * This old_ group shows the bean's Pos*Name values, and the group below shows the New_Pos*Name
     * values, so the two sets appear side by side.
     */
    @BindView(R.id.old_xulie_layout)
    TextViewDetailItemGroup old_xulie_layout;
    @BindView(R.id.old_zhilei_layout)
    TextViewDetailItemGroup old_zhilei_layout;
    @BindView(R.id.old_zhiji_layout)
    TextViewDetailItemGroup old_zhiji_layout;
    @BindView(R.id.old_zhideng_layout)
    TextViewDetailItemGroup old_zhideng_layout;

    @BindView(R.id.xulie_layout)
    TextViewDetailItemGroup xulie_layout;
    @BindView(R.id.zhilei_layout)
    TextViewDetailItemGroup zhilei_layout;
    @BindView(R.id.zhiji_layout)
    TextViewDetailItemGroup zhiji_layout;
    @BindView(R.id.zhideng_layout)
    TextViewDetailItemGroup zhideng_layout;

    /**
     * Hidden in initView and not filled here. lookAttach passes the remark to the attachment
     * screen instead.
     */
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;

    /**
     * 薪资调整对比
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    private int index = 1;

    /**
     * Record id from the extras, used for the detail request and the delete URL.
     */
    private String ID = "";
    /**
     * Launch-mode code from the extras. initView, onClick and initPopupWindow branch on it, so the
     * extra must be present: it is dereferenced with equals.
     */
    private String type = "";
    /**
     * Read from the extras only when type is "4"; otherwise it stays "". In that case the state
     * checks in onClick and initPopupWindow match nothing, and only the draft branch can open the
     * menu.
     */
    private String ApplyState = "";
    /**
     * Read only when type is "1" and forwarded to ApproveAdd. For other types an empty string is
     * forwarded.
     */
    private String isSignature = "";
    /**
     * appuserid, insnodeid and workflowid are forwarded to ApproveAdd. workflowid also builds the
     * supervise, withdraw and approval URLs. An empty workflowid skips every approval fetch.
     */
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Created lazily. It is set back to null whenever it is dismissed by a touch or by the edit
     * button, so the next menu open rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Null until request 1 succeeds. initData and lookAttach do nothing while it is null, and the
     * edit button sends it to the edit screen.
     */
    private SalaryUpdateInfoBean detailBean = null;

    /**
     * Read once when the activity is constructed and used in the supervise, withdraw and delete
     * URLs. getDetailData, getApprovalUrl and getAttachUrl read the token again at call time.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Set in initData only when the bean carries a non-empty attach id. getAttachUrl appends it to
     * the request.
     */
    private String attachId = "";

    /**
     * Holds exactly two ChangeBean rows after initData: the original and the adjusted salary.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * These views are found through viewHelper rather than ButterKnife, after bind has run.
     */
    private LinearLayout layout_info;

    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private ImageView upInImage;
    private ImageView downInImage;

    /**
     * Starts empty so that the size checks in update and onClick work before attachments arrive.
     * Request 5 replaces it.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    /**
     * Becomes true once an approval reply has no node records. From then on update always expands
     * the info area and hides both toggle arrows.
     */
    private boolean isShow = false;


    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity. It must contain every id that the binder and
        // viewHelper look up.
        return R.layout.activity_empl_salary_update_detail;
    }

    @Override
    protected void initView() {
        // Must come first, because the lines below use the bound fields.
        ButterKnife.bind(this);
        title_tv.setText("薪资调整申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData runs. The menu therefore cannot open, and the edit or
        // delete actions cannot run, before detailBean exists.
        right_bar_ll.setEnabled(false);

        mAdapter = new CompanyYearDetail_WK_Adapter();
        // With nested scrolling off, the list moves with the enclosing page instead of scrolling
        // by itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras() must be non-null, so this screen must be started with extras. "id" and
        // "type" are read for every launch.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        //审批
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // Only type "1" carries isSignature. Other types leave it as "".
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Visibility by mode. "2" hides the feedback button and button row; "3" hides only the
        // row; "4" depends on ApplyState; "6" hides both and shows the menu icon. Type "1" and
        // unknown types keep the layout defaults.
        if (type.equals("2")) {//我处理的 已审批
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {//知会
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {//我申请的
            ApplyState = intent.getExtras().getString("ApplyState");
            // Within type "4": "2" renames the feedback button to 督办 and shows the menu; "4", "5"
            // and "6" show the menu and hide the buttons; "3" hides the buttons only. Other states
            // leave the layout as it is.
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
            }
        } else if (type.equals("6")) {//草稿
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        remark_layout.setVisibility(View.GONE);


        // viewHelper comes from the base activity. It looks up views in the same content layout,
        // outside ButterKnife.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // true matches the collapsed state the screen starts in. The toggle handlers and update()
        // switch it.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Request id 1 routes the reply to the detail branch of onResponse.
        getDetailData(1);
    }

    private void initData() {
        // Runs only after a successful detail reply. A null bean leaves the screen as initView set
        // it.
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // A non-empty attach id starts request 5; the file list then arrives in onResponse
            // case 5.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            // Request 6 loads the approval record. It needs workflowid from the launch extras.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

            head_view_layout.setNameText(detailBean.getApplyEmplName());
            head_view_layout.setDeptText(detailBean.getApplyDepartName());

            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            one_layout.setRightText(detailBean.getSortOutText());
            two_layout.setRightText(detailBean.getEmplName());
            three_layout.setRightText(detailBean.getAge());
            fore_layout.setRightText(detailBean.getWorkYears());
            five_layout.setRightText(detailBean.getEmplPositionName());
            six_layout.setRightText(detailBean.getEmplDepartName());
            seave_layout.setRightText(detailBean.getEntryDate());
            eight_layout.setRightText(detailBean.getEducation());
            school_layout.setRightText(detailBean.getGraduateSchool());

            old_xulie_layout.setRightText(detailBean.getPosSequenceName());
            old_zhilei_layout.setRightText(detailBean.getPosTypeName());
            old_zhiji_layout.setRightText(detailBean.getPosRankName());
            old_zhideng_layout.setRightText(detailBean.getPosGradeName());

            xulie_layout.setRightText(detailBean.getNew_PosSequenceName());
            zhilei_layout.setRightText(detailBean.getNew_PosTypeName());
            zhiji_layout.setRightText(detailBean.getNew_PosRankName());
            zhideng_layout.setRightText(detailBean.getNew_PosGradeName());

            // Builds exactly two rows. Index 0 carries only the Old_ values under the title
            // 薪资(原始), and index 1 only the New_ values under 薪资(调整). The adapter picks labels and
            // getters by matching these exact titles, so the strings must stay identical to those
            // in convert.
            List<ChangeBean> list = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                ChangeBean changeBean = new ChangeBean();
                if (i == 0) {
                    changeBean.setTitle("薪资(原始)");
                    changeBean.setOld_SalaryCode(detailBean.getOld_SalaryCode());
                    changeBean.setOld_BaseSalary(detailBean.getOld_BaseSalary());
                    changeBean.setOld_PerforSalary(detailBean.getOld_PerforSalary());
                    changeBean.setOld_PositionSalary(detailBean.getOld_PositionSalary());
                    changeBean.setOld_OtherSalary(detailBean.getOld_OtherSalary());

                    changeBean.setOld_ForeignLanSalary(detailBean.getOld_ForeignLanSalary());
                    changeBean.setOld_OverseasLanSalary(detailBean.getOld_OverseasLanSalary());
                    changeBean.setOld_PartTimeJobSalary(detailBean.getOld_PartTimeJobSalary());
                    changeBean.setOld_WarmSalary(detailBean.getOld_WarmSalary());
                    changeBean.setOld_CoolDownSalary(detailBean.getOld_CoolDownSalary());

                    changeBean.setOld_StaySalary(detailBean.getOld_StaySalary());
                    changeBean.setOld_FullAttendSalary(detailBean.getOld_FullAttendSalary());
                    changeBean.setOld_FoodSalary(detailBean.getOld_FoodSalary());
                    changeBean.setOld_CommunicateSalary(detailBean.getOld_CommunicateSalary());
                    changeBean.setOld_BusSalary(detailBean.getOld_BusSalary());

                    changeBean.setOld_OvertimePayBase(detailBean.getOld_OvertimePayBase());
                    changeBean.setOld_SalaryTotal(detailBean.getOld_SalaryTotal());
                } else if (i == 1) {
                    changeBean.setTitle("薪资(调整)");
                    changeBean.setNew_SalaryCode(detailBean.getNew_SalaryCode());
                    changeBean.setNew_BaseSalary(detailBean.getNew_BaseSalary());
                    changeBean.setNew_PerforSalary(detailBean.getNew_PerforSalary());
                    changeBean.setNew_PositionSalary(detailBean.getNew_PositionSalary());
                    changeBean.setNew_OtherSalary(detailBean.getNew_OtherSalary());

                    changeBean.setNew_ForeignLanSalary(detailBean.getNew_ForeignLanSalary());
                    changeBean.setNew_OverseasLanSalary(detailBean.getNew_OverseasLanSalary());
                    changeBean.setNew_PartTimeJobSalary(detailBean.getNew_PartTimeJobSalary());
                    changeBean.setNew_WarmSalary(detailBean.getNew_WarmSalary());
                    changeBean.setNew_CoolDownSalary(detailBean.getNew_CoolDownSalary());

                    changeBean.setNew_StaySalary(detailBean.getNew_StaySalary());
                    changeBean.setNew_FullAttendSalary(detailBean.getNew_FullAttendSalary());
                    changeBean.setNew_FoodSalary(detailBean.getNew_FoodSalary());
                    changeBean.setNew_CommunicateSalary(detailBean.getNew_CommunicateSalary());
                    changeBean.setNew_BusSalary(detailBean.getNew_BusSalary());

                    changeBean.setNew_OvertimePayBase(detailBean.getNew_OvertimePayBase());
                    changeBean.setNew_SalaryTotal(detailBean.getNew_SalaryTotal());
                }
                list.add(changeBean);
            }
            // Replaces the rows. update then sees two items, so its empty-content branch cannot
            // apply here and only the isShow branch may change the layout.
            mAdapter.setNewData(list);
            update();

            // Enables the menu now that detailBean is set.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * 获取请求参数
     */
    protected String getParameter() {
        // Supplies the parameter argument passed to each getOrPostRequest call in this class. Here
        // it returns null.
        return null;
    }

    /**
     * 解析附件列表数据
     *
     * @param data
     */
    protected List<?> parseList(String data) {
        // Gson turns the reply into a FIleMsgBean and returns its file list. Case 5 of onResponse
        // casts the result to List<FileMsg>.
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }
    /**
     * Parses the approval reply for case 6 of onResponse.
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    //薪资原始/调整对比适配器
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<ChangeBean, AutoBaseViewHolder> {
        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_old_new_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ChangeBean item) {
            // Each row's title item is made visible and then given that row's title.
            TextViewItemGroup title_tv = (TextViewItemGroup) helper.getView(R.id.title_tv);
            title_tv.setVisibility(View.VISIBLE);
            final TextViewDetailItemGroup one_layout = (TextViewDetailItemGroup) helper.getView(R.id.one_layout);  //薪酬代码
            final TextViewDetailItemGroup two_layout = (TextViewDetailItemGroup) helper.getView(R.id.two_layout);  //岗位工资
            final TextViewDetailItemGroup three_layout = (TextViewDetailItemGroup) helper.getView(R.id.three_layout);//绩效基数
            final TextViewDetailItemGroup fore_layout = (TextViewDetailItemGroup) helper.getView(R.id.fore_layout);  //岗位津贴
            final TextViewDetailItemGroup five_layout = (TextViewDetailItemGroup) helper.getView(R.id.five_layout);  //其他津贴
            final TextViewDetailItemGroup six_layout = (TextViewDetailItemGroup) helper.getView(R.id.six_layout);  //外语津贴
            final TextViewDetailItemGroup seven_layout = (TextViewDetailItemGroup) helper.getView(R.id.seven_layout);  //驻外津贴
            final TextViewDetailItemGroup eight_layout = (TextViewDetailItemGroup) helper.getView(R.id.eight_layout);  //兼职津贴
            final TextViewDetailItemGroup nine_layout = (TextViewDetailItemGroup) helper.getView(R.id.nine_layout);//取暖补贴
            final TextViewDetailItemGroup ten_layout = (TextViewDetailItemGroup) helper.getView(R.id.ten_layout);  //降温补贴
            final TextViewDetailItemGroup one1_layout = (TextViewDetailItemGroup) helper.getView(R.id.one1_layout);//住宿补贴
            final TextViewDetailItemGroup two1_layout = (TextViewDetailItemGroup) helper.getView(R.id.two1_layout);  //全勤奖
            final TextViewDetailItemGroup three1_layout = (TextViewDetailItemGroup) helper.getView(R.id.three1_layout);//餐费补贴
            final TextViewDetailItemGroup three2_layout = (TextViewDetailItemGroup) helper.getView(R.id.three2_layout);//通讯补贴
            final TextViewDetailItemGroup three3_layout = (TextViewDetailItemGroup) helper.getView(R.id.three3_layout);//公车补贴
            final TextViewDetailItemGroup three4_layout = (TextViewDetailItemGroup) helper.getView(R.id.three4_layout);//加班费基数
            final TextViewDetailItemGroup fore1_layout = (TextViewDetailItemGroup) helper.getView(R.id.fore1_layout);  //合计

            title_tv.setTitleText(item.getTitle());

            // A title matching neither string sets nothing, so the items keep whatever the layout
            // or an earlier bind left in them.
            if (item.getTitle().equals("薪资(原始)")) {
                one_layout.setLeftText("薪酬代码(原始)：");
                two_layout.setLeftText("岗位工资(原始)：");
                three_layout.setLeftText("绩效基数(原始)：");
                fore_layout.setLeftText("岗位津贴(原始)：");
                five_layout.setLeftText("其他津贴(原始)：");
                six_layout.setLeftText("外语津贴(原始)：");
                seven_layout.setLeftText("驻外津贴(原始)：");
                eight_layout.setLeftText("兼职津贴(原始)：");
                nine_layout.setLeftText("取暖补贴(原始)：");
                ten_layout.setLeftText("降温补贴(原始)：");
                one1_layout.setLeftText("住宿补贴(原始)：");
                two1_layout.setLeftText("全勤奖(原始)：");
                three1_layout.setLeftText("餐费补贴(原始)：");
                three2_layout.setLeftText("通讯补贴(原始)：");
                three3_layout.setLeftText("公车补贴(原始)：");
                three4_layout.setLeftText("加班费基数(原始)：");
                fore1_layout.setLeftText("合计(原始)：");

                one_layout.setRightText(item.getOld_SalaryCode());
                two_layout.setRightText(item.getOld_BaseSalary());
                three_layout.setRightText(item.getOld_PerforSalary());
                fore_layout.setRightText(item.getOld_PositionSalary());
                five_layout.setRightText(item.getOld_OtherSalary());
                six_layout.setRightText(item.getOld_ForeignLanSalary());
                seven_layout.setRightText(item.getOld_OverseasLanSalary());
                eight_layout.setRightText(item.getOld_PartTimeJobSalary());
                nine_layout.setRightText(item.getOld_WarmSalary());
                ten_layout.setRightText(item.getOld_CoolDownSalary());
                one1_layout.setRightText(item.getOld_StaySalary());
                two1_layout.setRightText(item.getOld_FullAttendSalary());
                three1_layout.setRightText(item.getOld_FoodSalary());
                three2_layout.setRightText(item.getOld_CommunicateSalary());
                three3_layout.setRightText(item.getOld_BusSalary());
                three4_layout.setRightText(item.getOld_OvertimePayBase());
                fore1_layout.setRightText(item.getOld_SalaryTotal());
            } else if (item.getTitle().equals("薪资(调整)")) {
                one_layout.setLeftText("薪酬代码(调整)：");
                two_layout.setLeftText("岗位工资(调整)：");
                three_layout.setLeftText("绩效基数(调整)：");
                fore_layout.setLeftText("岗位津贴(调整)：");
                five_layout.setLeftText("其他津贴(调整)：");
                six_layout.setLeftText("外语津贴(调整)：");
                seven_layout.setLeftText("驻外津贴(调整)：");
                eight_layout.setLeftText("兼职津贴(调整)：");
                nine_layout.setLeftText("取暖补贴(调整)：");
                ten_layout.setLeftText("降温补贴(调整)：");
                one1_layout.setLeftText("住宿补贴(调整)：");
                two1_layout.setLeftText("全勤奖(调整)：");
                three1_layout.setLeftText("餐费补贴(调整)：");
                three2_layout.setLeftText("通讯补贴(调整)：");
                three3_layout.setLeftText("公车补贴(调整)：");
                three4_layout.setLeftText("加班费基数(调整)：");
                fore1_layout.setLeftText("合计(调整)：");

                one_layout.setRightText(item.getNew_SalaryCode());
                two_layout.setRightText(item.getNew_BaseSalary());
                three_layout.setRightText(item.getNew_PerforSalary());
                fore_layout.setRightText(item.getNew_PositionSalary());
                five_layout.setRightText(item.getNew_OtherSalary());
                six_layout.setRightText(item.getNew_ForeignLanSalary());
                seven_layout.setRightText(item.getNew_OverseasLanSalary());
                eight_layout.setRightText(item.getNew_PartTimeJobSalary());
                nine_layout.setRightText(item.getNew_WarmSalary());
                ten_layout.setRightText(item.getNew_CoolDownSalary());
                one1_layout.setRightText(item.getNew_StaySalary());
                two1_layout.setRightText(item.getNew_FullAttendSalary());
                three1_layout.setRightText(item.getNew_FoodSalary());
                three2_layout.setRightText(item.getNew_CommunicateSalary());
                three3_layout.setRightText(item.getNew_BusSalary());
                three4_layout.setRightText(item.getNew_OvertimePayBase());
                fore1_layout.setRightText(item.getNew_SalaryTotal());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Drafts always open the menu. Other modes open it only for ApplyState "2", "4",
                // "5" or "6", the states that initPopupWindow configures.
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            case R.id.work_plan_feedback_btn://我的申请：督办   我代办的：审批
                // For "4" this button is 督办: it sends request 2 built from workflowid. Other modes
                // open ApproveAdd with the approval ids and wait for result 210.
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
            case R.id.work_look_evaluate_btn:
                // Opens the approval detail screen for this workflow.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // Collapses the info area, swaps the arrows and gives the approval view its collapsed
            // top margin.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                // Expands the info area. The file view appears only when attachments were loaded.
                layout_info.setVisibility(View.VISIBLE);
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
        // Code 210 is used for both ApproveAdd and the edit screen. An OK result from either is
        // passed back to this screen's caller, and this screen closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            Intent i = new Intent();
            setResult(RESULT_OK, i);
            finish();
        }
    }

    /**
     * Reads detailBean, so it does nothing until the detail response has arrived.
     */
    private void lookAttach() {
        if (detailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Sends the bean's own attach id together with the remark as the attachment screen's
        // content.
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", "定岗");
        bundle.putString("content", detailBean.getRemark());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * The index argument becomes the request id that onResponse switches on. initView passes 1.
     */
    private void getDetailData(int index) {
        HashMap<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getString("token", ""));
        param.put("id", ID);

        netHelper.getRequest(index, HttpManager.getSalaryAdjustDetail, param, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the reply first; each case below then acts on its code.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // 200 parses the bean and fills the screen. 103 clears all activities through
                // ActivityCollector and opens the login screen. Any other code shows the message
                // and closes the screen.
                if (response.getCode() == 200) {
                    response.getData();
                    detailBean = response.getJsonToEntityClass(SalaryUpdateInfoBean.class, response);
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
            case 2://督办
                // A successful 督办 reply reloads the approval record through request 6. A failure
                // closes the screen.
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
                // Success returns RESULT_OK to the caller and closes; the other codes follow the
                // same pattern as case 1.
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
            case 4://撤销/删除申请
                // Reply to withdraw or delete. Success returns RESULT_OK so the caller can
                // refresh. On failure isNotTwohundred runs first, and 103 then forces a new login.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//重新登录
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(SalaryUpdateApplyDetail.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Replaces fileList, gives it to the file view and lets update re-check the
                    // layout with the new count.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//重新登录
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
                    // This local detailBean shadows the field. It holds the approval record only
                    // and does not replace the loaded application.
                    ApprovalDetailsBean detailBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state counts as 6; any other value is parsed as an integer. For
                    // example "" gives 6 and shows approve_6, and "3" shows approve_3. A value
                    // outside 2–6 leaves imgApprove visible with its previous image.
                    int state = detailBean.getApplyState().equals("") ? 6 : Integer.parseInt(detailBean.getApplyState());
                    switch (state) {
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

                    approval_layout.setElapsedTime(detailBean.getElapsedTime());
                    approval_layout.setAdapter(detailBean.getNodeRecordlist());
                    // With no approval records there is nothing to collapse, so the info area
                    // stays expanded, both arrows are hidden and isShow makes update keep this
                    // state.
                    if (detailBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//重新登录
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    public void getAttachData() {
        // checkUrl decides whether the request is sent. Otherwise the reply comes back as request
        // 5.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Called from initData, after a successful 督办, from the UpdateInfo event and from onResume, so
     * the approval view is refreshed each time one of these happens.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Only events with isUpdate true, and only when a workflow id exists, trigger a reload.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Builds the URL by string concatenation. For example, token abc and workflowid 7 give
     * approveDetial + "?token=abc&workFlowId=7".
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // Same pattern with attachId, for example LOOKATTACH_URL + "?token=abc&attachId=9".
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Decides the layout of the info area. isShow forces it expanded with no arrows and the
     * expanded margin. With no rows and no files it is expanded with the collapsed margin.
     * Otherwise nothing changes, so the arrow toggles keep control.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        } else if (mAdapter.getItemCount() == 0 && fileList.size() == 0) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the refresh when no token is stored or the launch had no workflow id.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Errors are left entirely to the base activity.
        super.onError(call, e, id);
    }

    private void getPopupWindow() {
        // Reuses an existing popup, or builds one; initPopupWindow shows it itself. The x offset
        // aligns the popup's right edge with the bar's: a 200 px bar and a 120 px popup give an
        // offset of 80.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The final true makes the popup focusable.
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A touch that reaches the content view dismisses the popup and clears the field,
                // so the next open builds a new one.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        // ColorDrawable(0) gives the popup a fully transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        final Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);//编辑
        final Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);//撤销申请
        final Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);//删除申请
        final Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        final Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        final Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        final Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Drafts show only button_edit, labelled 删除. ApplyState "2" shows only button_edit as 撤销;
        // "4" shows 编辑, 撤销 and 删除; "5" shows only 删除; "6" shows 编辑 and 删除. The last four buttons
        // are hidden in each of these cases.
        if (type.equals("6")) {//草稿
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else {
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
                // Dismisses and discards the popup before leaving, then sets the application-wide
                // edit flag and opens the edit screen with the loaded bean. Result 210 closes this
                // screen.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                //编辑
                BaseApplication.isEditData = true;
                Intent intent = new Intent(SalaryUpdateApplyDetail.this, PostSalaryUpdateAddEdit.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);
            }
        });

        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In drafts this button deletes the record by ID. Otherwise it withdraws the
                // workflow by workflowid. Both ask for confirmation first and reply as request 4.
                if (type.equals("6")) {//草稿
                    dialog2 = UsualDialogger.Builder(SalaryUpdateApplyDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(SalaryUpdateApplyDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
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
                //删除申请
                dialog2 = UsualDialogger.Builder(SalaryUpdateApplyDetail.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build()
                        .shown();
            }
        });

        // Shown at the same right-aligned offset that getPopupWindow uses for a reused popup.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
