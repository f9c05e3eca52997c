/*
 * Shows one KPI performance review with its approval flow, and offers supervise, revoke and delete
 * actions plus a hand-off to ApproveAdd. initView reads the launch extras, sets the bottom buttons
 * and menu icon from type and ApplyState, wires three lists and requests the review under id 1.
 * onResponse dispatches every reply by that id; a successful review fills the lists and calls
 * initData, which requests the approval record (id 6) when workflowid is set. ID, workflowid, type
 * and ApplyState are shared by the URLs, the bottom button and the lazily built title-bar menu,
 * whose confirm dialogs send revoke (id 3) or delete (id 4).
 */
package com.dalvoto.manage.ui.activity.hr.kpi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.kpi.KpiPerformanceReviewBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Listens to clicks on its own title-bar, arrow and bottom buttons. The three view-group fields
 * are package-visible so the generated binder can assign them, and initView assigns them again
 * through viewHelper.
 */
public class ApproveFormKpiDetail extends BaseActivity implements View.OnClickListener {
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    private TextView title_tv;
    private ImageView button_menu;                                         //菜单按钮
    private LinearLayout right_bar_ll, left_bar_ll;
    private Button work_plan_feedback_btn;                                  //底部按钮
    private Button work_look_evaluate_btn;
    private TextView perfor_title_tv;
    private TextView item_perinfo_one_top_tv_data;
    private TextView item_perinfo_one_bottom_tv_data;
    private TextView item_perinfo_four_double_left_tv_data;
    private TextView item_perinfo_five_double_left_tv_data;
    private TextView item_perinfo_six_double_left_tv_data;
    private TextView item_perinfo_four_double_right_tv_data;
    private TextView item_perinfo_six_double_right_tv_data;
    private TextView instruction_tv;
    private TextView start_time_tv;
    private TextView end_time_tv;
    private TextView templet_tv;                        //考核模板
    private TextView perfor_type_tv;                    //绩效类型
    private TextView perfor_time_tv;                    //考核时间
    private TextView name_tv;                           //姓名
    private TextView isself_tv;                         //是否自员
    private TextView num_tv;                            //工号
    private TextView start_tv;                          //确认状态
    private TextView right_tv;                          //操作
    private LinearLayout button_ll;                        //底部按钮
    /**
     * Parsed review from the last successful id-1 reply; it is null until then, and initData does
     * nothing while it is null.
     */
    private KpiPerformanceReviewBean templateReviewBean;
    private ImageView head_iv;
    private TextView common_detail_muit_tv;
    private TextView common_detail_muit_tv_data;
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView image;
    private ImageView imgApprove;
    protected RecyclerView mRecyclerView, mRecyclerView1, mRecyclerView2;
    protected BaseQuickAdapter mAdapter,mAdapter1,mAdapter2;
    /**
     * Reset to 1 by onRefreshData and raised once per non-empty list in an id-1 reply. For
     * example, target and check-user lists present but the level list empty takes it from 1 to 3.
     */
    protected int mPage = 1;
    private ImageView upInImage, downInImage;//箭头图片
    private boolean isOpen;
    /**
     * Sent as checkId when loading the review and as applyFormID when deleting.
     */
    private String ID = "";         //要审核的审批子表id
    /**
     * Compared as a string. "2", "3" and "6" hide the bottom buttons; "4" defers to ApplyState;
     * "6" also turns the menu into a delete menu; other values keep the default layout.
     */
    private String type = "";       //type判断底部按钮显示状态
    private String isSignature = "";   //控制签字按钮和提交按钮  1:有签字按钮，无提交按钮
    private String appuserid = "";   //用户Id
    private String insnodeid = "";   //用户节点id参数
    private String workflowid = "";   //用流程id参数
    /**
     * Read only when type is "4" and empty otherwise, so for other types the menu opens only when
     * type is "6".
     */
    private String ApplyState = "";    //菜单状态
    /**
     * Built on the first menu click and set back to null when its content is touched, so the next
     * click builds it afresh.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Names of people still waiting to be reviewed, rebuilt on each review reply and joined by
     * getFidle for display.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Read once when the activity object is created. getUrl, getUrl1 and getUrl2 use this copy,
     * while getApprovalUrl and getUrl3 read the preference again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Becomes true when the approval record has no node entries; update uses it to reapply the
     * expanded layout.
     */
    private boolean isShow = false;

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_form_kpi_detail;
    }

    /**
     * Wires views and listeners, then configures the bottom area from the extras before calling
     * getData. The extras must include type, because it is compared with equals before any null
     * check, and must include ApplyState when type is "4".
     */
    @Override
    protected void initView() {
        // Binding first lets the binder fill the three layout groups; the viewHelper lookups below
        // then assign them again from the same ids.
        ButterKnife.bind(this);
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("KPI绩效审核详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        head_view_layout = viewHelper.getView(R.id.head_view_layout);
        serial_number_layout = viewHelper.getView(R.id.serial_number_layout);
        apply_date_layout = viewHelper.getView(R.id.apply_date_layout);
        perfor_title_tv = viewHelper.getView(R.id.perfor_title_tv);
        item_perinfo_one_top_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        item_perinfo_one_bottom_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        item_perinfo_four_double_left_tv_data = viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        item_perinfo_five_double_left_tv_data = viewHelper.getView(R.id.item_perinfo_five_double_left_tv_data);
        item_perinfo_six_double_left_tv_data = viewHelper.getView(R.id.item_perinfo_six_double_left_tv_data);
        item_perinfo_four_double_right_tv_data = viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        item_perinfo_six_double_right_tv_data = viewHelper.getView(R.id.item_perinfo_six_double_right_tv_data);
        instruction_tv = viewHelper.getView(R.id.instruction_tv);
        start_time_tv = viewHelper.getView(R.id.start_time_tv);
        end_time_tv = viewHelper.getView(R.id.end_time_tv);
        common_detail_muit_tv = viewHelper.getView(R.id.common_detail_muit_tv);
        common_detail_muit_tv.setText("待考核人:");
        common_detail_muit_tv_data = viewHelper.getView(R.id.common_detail_muit_tv_data);
        button_ll = viewHelper.getView(R.id.button_ll);
        button_menu = viewHelper.getView(R.id.button_menu);
        work_plan_feedback_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is read only for type "1" and passed on to ApproveAdd; for other types it
        // stays empty.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // For type "4" the bottom button, when visible, always sends the supervise request (see
        // onClick). ApplyState "2" relabels it and shows the menu icon, "3" to "6" hide it, and
        // any other state leaves it as it is.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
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
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // The adapters start empty; the id-1 reply fills them with target, check-user and
        // level-name rows respectively.
        mAdapter = new TargetListAdapter();
        mAdapter1= new AppraiserListAdapter();
        mAdapter2= new ScoreListAdapter();
        mRecyclerView = viewHelper.getView(R.id.assessment_list_recycler);
        mRecyclerView1 = viewHelper.getView(R.id.appraiser_list_recycler);
        mRecyclerView2 = viewHelper.getView(R.id.score_list_recycler);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView1.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView2.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView1.setAdapter(mAdapter1);
        mRecyclerView2.setAdapter(mAdapter2);
        // Nested scrolling is turned off on all three lists so they do not scroll separately from
        // the page.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView1.setHasFixedSize(true);
        mRecyclerView1.setNestedScrollingEnabled(false);
        mRecyclerView2.setHasFixedSize(true);
        mRecyclerView2.setNestedScrollingEnabled(false);
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        // Starts in the collapsed arrow state: only the down arrow shows and the approval panel
        // keeps its top margin until an arrow is clicked.
        approval_layout.setMarginTop(true);
        downInImage.setVisibility(View.VISIBLE);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // The review request runs last, so every view its reply touches has already been looked
        // up.
        getData();
    }


    /**
     * Copies the parsed review into the header and field views. It runs after the lists are set in
     * the id-1 reply and does nothing while templateReviewBean is null.
     */
    public void initData() {
        if (templateReviewBean != null) {
            // The approval record is requested again on each review load, as long as a workflow id
            // was passed in.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setHeadImageView(this, templateReviewBean.getPicturePath());
            head_view_layout.setNameText("负责人: " + templateReviewBean.getFqR());
            head_view_layout.setDeptText("考核阶段: " + templateReviewBean.getKHState());
            perfor_title_tv.setText(templateReviewBean.getCheckName());
            serial_number_layout.setRightText(templateReviewBean.getSerialNum());
            apply_date_layout.setRightText(templateReviewBean.getCreateTime());
            item_perinfo_four_double_left_tv_data.setText(templateReviewBean.getTemplateName());
            item_perinfo_five_double_left_tv_data.setText(templateReviewBean.getCheckTypeName());
            item_perinfo_six_double_left_tv_data.setText(templateReviewBean.getExaminationMonth());
            // Only the value "0" shows 是; any other value, including an empty string, shows 否.
            if(templateReviewBean.getIsSelfEvaluate().equals("0")){
                item_perinfo_four_double_right_tv_data.setText("是");
            }else{
                item_perinfo_four_double_right_tv_data.setText("否");
            }
            item_perinfo_six_double_right_tv_data.setText(templateReviewBean.getKhrs());
            UIUtils.setTextIndent(this, instruction_tv, templateReviewBean.getInstruction());
            start_time_tv.setText(templateReviewBean.getStartTime());
            end_time_tv.setText(templateReviewBean.getEndTime());
            // The waiting names were collected before initData ran; for example, [A, B] is shown
            // as A,B.
            UIUtils.setTextIndent(this, common_detail_muit_tv_data, getFidle(list));
        }
    }

    /**
     * 审批详情网址
     */
    protected String getApprovalUrl() {
        // Reads the token preference on each call rather than using the field copy, and adds the
        // workflow id as workFlowId.
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?" + "token" + "=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * 审批详情
     */
    public void getApprovalData() {
        // checkUrl decides whether to send at all; the reply arrives in onResponse under id 6.
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * 用逗号拼接列表
     */
    public String getFidle(List<String> filed) {
        // Joins the entries with commas and no spaces. An empty list gives "", a single entry
        // comes back unchanged, and [X, Y, Z] gives X,Y,Z.
        String filed_display = "";
        if (filed.size() != 0) {
            filed_display = filed.get(0);
            for (int i = 1; i < filed.size(); i++) {
                filed_display += "," + filed.get(i);
            }
        }
        return filed_display;
    }


    /**
     * Rows of the review's check-user list, with text on the left and number on the right.
     */
    public class AppraiserListAdapter extends BaseQuickAdapter<KpiPerformanceReviewBean.CheckUserNameBean, AutoBaseViewHolder> {
        public AppraiserListAdapter() {
            super(R.layout.item_assessment_index_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final KpiPerformanceReviewBean.CheckUserNameBean item) {
            helper.setText(R.id.value_left_tv, item.getText())
                    .setText(R.id.value_right_tv, item.getNumber());
        }
    }


    /**
     * Level rows reverse the order, number on the left and text on the right, in the same item
     * layout as the other two lists.
     */
    public class ScoreListAdapter extends BaseQuickAdapter<KpiPerformanceReviewBean.LevelNameBean, AutoBaseViewHolder> {
        public ScoreListAdapter() {
            super(R.layout.item_assessment_index_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final KpiPerformanceReviewBean.LevelNameBean item) {
            helper.setText(R.id.value_left_tv, item.getNumber())
                    .setText(R.id.value_right_tv, item.getText());
        }
    }


    /**
     * Target rows, laid out like the check-user list: text left, number right.
     */
    public class TargetListAdapter extends BaseQuickAdapter<KpiPerformanceReviewBean.TargetNameBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_assessment_index_list);
        }

        public String Mttitle;

        public String getMttitle() {
            return Mttitle;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final KpiPerformanceReviewBean.TargetNameBean item) {
            helper.setText(R.id.value_left_tv, item.getText())
                    .setText(R.id.value_right_tv, item.getNumber());
        }
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManagers(this, mRecyclerView, mRecyclerView1, mRecyclerView2);
    }

    /**
     * The Bundle is filled only for the evaluation-view button; the other branches ignore it.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The menu opens for type "6" or for ApplyState 2, 4, 5 or 6, which are the cases
                // initPopupWindow configures; any other state makes the click do nothing.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            // The arrows expand and collapse the info block. The approval panel drops its top
            // margin while expanded and regains it when collapsed.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" the button sends the supervise request (id 2). Otherwise it opens
                // ApproveAdd with this approval step's ids, and request code 210 ties its result
                // to onActivityResult.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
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
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When ApproveAdd reports success, this screen also returns RESULT_OK and closes, passing
        // the result back to whatever opened it.
        if (210 == requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Routes each reply by the id given to getOrPostRequest: 1 review, 2 supervise, 3 revoke, 4
     * delete, 6 approval record. Code 200 is success and 103 is treated as an expired login.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1://考核详情
                if (response.getCode() == 200) {
                    String data = response.getData();
                    templateReviewBean = response.getDataBean(KpiPerformanceReviewBean.class);
                    // The waiting-name list is cleared before refilling, so a refresh does not
                    // append duplicates. getWaitUserNameL must not be null here.
                    list.clear();
                    for(int i=0;i<templateReviewBean.getWaitUserNameL().size();i++){
                        list.add(templateReviewBean.getWaitUserNameL().get(i).getText());
                    }
                    // Each list is either replaced with the reply's rows or reset to an empty
                    // list, so rows from a previous load never remain.
                    if (templateReviewBean.getTargetName() != null && templateReviewBean.getTargetName().size()>0) {
                        mPage++;
                        mAdapter.setNewData(templateReviewBean.getTargetName());
                    }else{
                        mAdapter.setNewData(new ArrayList<KpiPerformanceReviewBean.TargetNameBean>());
                    }
                    if(templateReviewBean.getCheckUserName() != null && templateReviewBean.getCheckUserName().size()>0){
                        mPage++;
                        mAdapter1.setNewData(templateReviewBean.getCheckUserName());
                    }else{
                        mAdapter1.setNewData(new ArrayList<KpiPerformanceReviewBean.CheckUserNameBean>());
                    }
                    if(templateReviewBean.getLevelName() != null && templateReviewBean.getLevelName().size()>0){
                        mPage++;
                        mAdapter2.setNewData(templateReviewBean.getLevelName());
                    }else{
                        mAdapter2.setNewData(new ArrayList<KpiPerformanceReviewBean.LevelNameBean>());
                    }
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
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise, only the approval record is reloaded; the
                    // review itself is not requested again.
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
            case 3://撤销
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // A successful revocation returns RESULT_OK so the opener can refresh, then
                    // closes.
                    setResult(Activity.RESULT_OK, new Intent());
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
            case 4://删除
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                } else {
                    // Unlike ids 1 to 3, a failed delete with any code other than 103 leaves this
                    // screen open after isNotTwohundred handles it.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 6://审批详情
                if (response.getCode() == 200) {
                    String data = response.getData();
                    // The reply's data string is parsed with Gson into an ApprovalDetailsBean.
                    ApprovalDetailsBean Bean = parseApproveList(data);
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // This local int shadows the type field and only picks the status stamp. An
                    // empty ApplyState falls back to 6, so "3" shows approve_3 and "" shows
                    // approve_6. Values outside 2 to 6 leave the image unchanged, and parseInt
                    // throws NumberFormatException on non-numeric text.
                    int type = 6;
                    if (!Bean.getApplyState().equals("")) {
                        type = Integer.parseInt(Bean.getApplyState());
                    }
                    switch (type) {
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
                    approval_layout.setElapsedTime(Bean.getElapsedTime());
                    approval_layout.setAdapter(Bean.getNodeRecordlist());
                    // With no node records, the info block is shown permanently and both arrows
                    // are hidden, and isShow records this for update. The file view appears only
                    // when fileList has entries.
                    if (Bean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        approval_layout.setMarginTop(false);
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                    }
                } else {
                    // Non-200 replies go to isNotTwohundred first; only code 103 also sends the
                    // user to login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                    break;
                }
        }
    }

    /**
     * EventBus handler: an UpdateInfo flagged as an update reloads just the approval record when a
     * workflow id exists.
     */
    @Subscribe
    public void getEventBus(UpdateInfo msg) {
        if (msg.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Reapplies the no-records layout from the id-6 reply; it does nothing until such a reply has
     * set isShow.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            approval_layout.setMarginTop(false);
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the review under id 1; onRefreshData does the same after resetting mPage.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Every request here passes this null parameter, so all values travel in the URL query
     * strings.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Looks up the review by checkId=ID, using the token captured at construction.
     */
    protected String getUrl() {
        return HttpManager.getPerforEvaluteDetail + "?token=" + token + "&checkId=" + ID;
    }

    /**
     * Supervise, and revoke in getUrl2, both identify the flow by insworkflowID=workflowid;
     * getUrl3 deletes by applyFormID=ID instead.
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd + "?token=" + token + "&" + "insworkflowID=" + workflowid;
    }

    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&" + "insworkflowID=" + workflowid;
    }

    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?" + "token" + "=" + token + "&applyFormID=" + ID;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen resumes with a stored token and a workflow id, the approval record
        // is reloaded.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")))
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

        if (!TextUtils.isEmpty(SPUtils.getString("token", "")))
            isRefreshEveryTime();

    }

    /**
     * 解析审批列表
     */
    protected ApprovalDetailsBean parseApproveList(String info) {
        return GsonTools.changeGsonToBean(info, ApprovalDetailsBean.class);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed supervise request (id 2) ends the three adapters' load-more state;
        // failures for other ids get only the base class handling.
        if (id == 2) {
            mAdapter.loadMoreComplete();
            mAdapter1.loadMoreComplete();
            mAdapter2.loadMoreComplete();
        }
    }

    @Override
    public void onRefreshData() {
        // Refresh path: resets the page counter, then requests the review exactly as getData does.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 自定义菜单
     */
    private void getPopupWindow() {
        // Reuses the existing window. The x offset is anchor width minus menu width, for example
        // 120 - 300 = -180, which shifts the menu left so its right edge lines up with the
        // anchor's.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll,
                    right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0,
                    Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 右上角菜单样式
     */
    protected void initPopupWindow() {
        // Builds the menu once: it inflates the menu layout, sets the buttons from type and
        // ApplyState, attaches the confirm dialogs and shows the menu at the same offset
        // getPopupWindow uses.
        final View popipWindow_view = getLayoutInflater().inflate(
                R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch that reaches the menu's content view dismisses it and drops the reference, so
        // the next title-bar click rebuilds it.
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
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button button_feedback = popipWindow_view
                .findViewById(R.id.button_feedback);
        Button button_edit = popipWindow_view
                .findViewById(R.id.button_edit);
        Button button_change = popipWindow_view
                .findViewById(R.id.button_change);
        Button button_publish = popipWindow_view
                .findViewById(R.id.button_publish);
        Button button_updateState = popipWindow_view
                .findViewById(R.id.button_updateState);
        Button button_detial = popipWindow_view
                .findViewById(R.id.button_detial);
        Button button_feedbackdetail = popipWindow_view
                .findViewById(R.id.button_feedbackdetail);
        // Only the edit and change buttons get listeners; in each state the visible ones are
        // relabeled 删除 or 撤销 and the rest are hidden. Type "6" is checked first, so its delete
        // menu applies whatever ApplyState holds.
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
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5") || ApplyState.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }

        button_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The edit button's dialog matches its label: delete (id 4, getUrl3) for type "6",
                // otherwise revoke (id 3, getUrl2). The cancel handler is empty.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ApproveFormKpiDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null)).setOnCancelClickListener("取消", v1 -> {
                    }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ApproveFormKpiDetail.this).setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null)).setOnCancelClickListener("取消", v1 -> {
                    }).build().shown();
                }
            }
        });
        // The change button always confirms a delete of the form by ID (id 4).
        button_change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(ApproveFormKpiDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null)).setOnCancelClickListener("取消", v1 -> {
                }).build().shown();
            }
        });
        popupWindow.showAsDropDown(right_bar_ll,
                right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0,
                Gravity.START);
    }
}
