/*
 * Shows one application to confirm an internal employee's post grade. It fetches the record by id,
 * fills the header and field rows, builds a two-row before/after list, then loads attachments and
 * the approval history. Each network call passes an integer request id, and the answers arrive in
 * onResponse, which switches on that id: 1 detail, 2 main-button action, 4 delete or revoke, 5
 * attachments, 6 approval. The "type" and "ApplyState" extras read in initView decide which
 * buttons and top-right menu entries appear, and clicks test them again. A child screen opened
 * with request code 210 that returns RESULT_OK makes this screen finish with RESULT_OK as well.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.grade;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.empl.grade.bean.PostGradeInfoBean;
import com.dalvoto.manage.ui.activity.oa.zr.empl.salary.PostSalaryUpdateAddEdit;
import com.dalvoto.manage.ui.activity.oa.zr.yd.bean.ChangeBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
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
 * 内部岗位队列-岗位等级确认的申请单详情
 */
public class PostGradeUpdateApplyDetail extends BaseActivity implements OnClickListener {
    /**
     * This and the view fields below are filled by ButterKnife.bind in initView. They are null
     * before that call.
     */
    LinearLayout left_bar_ll;

    TextView title_tv;

    LinearLayout right_bar_ll;
    ImageView button_menu;


    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serialNum_layout, createTime_layout;

    /**
     * These rows are filled in initData, in order: sort-out text, employee name, age, work years,
     * position, department, entry date, education and school.
     */
    TextViewDetailItemGroup one_layout, two_layout, three_layout;
    TextViewDetailItemGroup fore_layout, five_layout, six_layout;
    TextViewDetailItemGroup seave_layout, eight_layout;
    TextViewDetailItemGroup school_layout;
    TextViewContentDetailItemGroup remark_layout;

    RecyclerView mRecyclerView;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    /**
     * Empty until initData. From then on it holds exactly the two comparison rows.
     */
    private BaseQuickAdapter mAdapter;
    private int index = 1;
    /**
     * Set from the intent extras in initView. ApplyState stays "" unless type is "4", so every
     * ApplyState test elsewhere can only match for type 4.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    /**
     * Read only when type is "1", and passed on to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    /**
     * Created lazily by initPopupWindow. It is set back to null each time a touch or the first
     * button dismisses it, so the next tap builds a fresh window with the current state.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Stays null until request 1 succeeds. initData and lookAttach both check it before use.
     */
    private PostGradeInfoBean detailBean = null;
    /**
     * Read once, when the activity object is created. The getUrl1, getUrl2 and getUrl3 calls use
     * this copy, while the approval and attachment URLs read the token again each time.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty, so any size check made before request 5 answers sees zero. A successful
     * attachment response replaces the whole list.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();
    /**
     * Becomes true when the approval response has no node records. From then on update keeps the
     * info section expanded and hides both toggle arrows.
     */
    private boolean isShow = false;

    /**
     * Unlike the fields above, these views are fetched through viewHelper in initView, not by
     * ButterKnife.
     */
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove, upInImage, downInImage;
    private LinearLayout isShowView;
    private boolean isOpen;
    private LinearLayout layout_details;
    /**
     * Built only by initMenu. The right bar opens it only under the same salarytype and ApplyState
     * "3" test that guards initMenu.
     */
    private PopMenuMoreUtil popupMenuWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_post_grade_update_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used below.
        ButterKnife.bind(this);

        title_tv.setText("內部员工岗位等级确认申请详情");

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData enables it, so the menu cannot open before the detail
        // record exists.
        right_bar_ll.setEnabled(false);


        mAdapter = new CompanyYearDetail_WK_Adapter();
        // Nested scrolling is turned off so scroll gestures move the page that contains the list
        // rather than the list alone.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);


        plan_detail_attach_tv.setOnClickListener(this);


        Intent intent = getIntent();
        // The launching intent must carry extras with at least "id" and "type". If "type" is
        // missing, the equals calls below throw.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");

        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1"))
            isSignature = intent.getExtras().getString("isSignature");

        // Type "2" hides the main button and the button row, "3" hides the row, "4" depends on
        // ApplyState, and "6" hides the row and shows the menu icon. Any other type keeps the
        // layout defaults.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3"))
            button_ll.setVisibility(View.GONE);
        else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // For ApplyState "2" the main button is relabelled and the menu icon appears. For "4",
            // "5" and "6" there is a menu and no buttons. For "3" there are no buttons at all.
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


        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // The info section starts collapsed, and the approval block keeps its top margin until the
        // down arrow expands the section.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Request id 1. The answer reaches onResponse case 1, which parses detailBean and calls
        // initData.
        getDetailData(1);
    }

    private void initData() {
        // Runs only after the detail is parsed. A null bean leaves the screen unfilled and the
        // top-right bar disabled.
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // Calls equals on the attach id, so the bean must supply a non-null value. A non-empty
            // id is stored and request 5 is sent.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }

            // The approval history is requested only when the intent supplied a workflow id.
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();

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
            remark_layout.setContentText(this, detailBean.getRemark());

            // Builds exactly two rows. Index 0, titled 现状, carries the old department, position,
            // sequence, type, rank, grade and other values. Index 1, titled 变化, carries the new
            // ones. The adapter's convert picks its getters by these exact titles, so a changed
            // title must be changed there as well.
            List<ChangeBean> list = new ArrayList<ChangeBean>();
            for (int i = 0; i < 2; i++) {
                ChangeBean bean = new ChangeBean();
                if (i == 0) {
                    bean.setTitle("现状");
                    bean.setOldDepartID(detailBean.getOldDepartID());
                    bean.setOldDepartName(detailBean.getOldDepartName());
                    bean.setOldPositionID(detailBean.getOldPositionID());
                    bean.setOldPositionName(detailBean.getOldPositionName());
                    bean.setOldPosSequenceID(detailBean.getOldPosSequenceID());
                    bean.setOldPosSequenceName(detailBean.getOldPosSequenceName());
                    bean.setOldPosTypeID(detailBean.getOldPosTypeID());
                    bean.setOldPosTypeName(detailBean.getOldPosTypeName());
                    bean.setOldPosRankID(detailBean.getOldPosRankID());
                    bean.setOldPosRankName(detailBean.getOldPosRankName());
                    bean.setOldPosGradeID(detailBean.getOldPosGradeID());
                    bean.setOldPosGradeName(detailBean.getOldPosGradeName());
                    bean.setOldOther(detailBean.getOldOther());
                } else if (i == 1) {
                    bean.setTitle("变化");
                    bean.setNewDepartID(detailBean.getNewDepartID());
                    bean.setNewDepartName(detailBean.getNewDepartName());
                    bean.setNewPositionID(detailBean.getNewPositionID());
                    bean.setNewPositionName(detailBean.getNewPositionName());
                    bean.setNewPosSequenceID(detailBean.getNewPosSequenceID());
                    bean.setNewPosSequenceName(detailBean.getNewPosSequenceName());
                    bean.setNewPosTypeID(detailBean.getNewPosTypeID());
                    bean.setNewPosTypeName(detailBean.getNewPosTypeName());
                    bean.setNewPosRankID(detailBean.getNewPosRankID());
                    bean.setNewPosRankName(detailBean.getNewPosRankName());
                    bean.setNewPosGradeID(detailBean.getNewPosGradeID());
                    bean.setNewPosGradeName(detailBean.getNewPosGradeName());
                    bean.setNewOther(detailBean.getNewOther());
                }
                list.add(bean);
            }
            mAdapter.setNewData(list);
            // The adapter now holds two rows. Unless isShow is already true, update therefore
            // leaves the collapsed state unchanged.
            update();

            right_bar_ll.setEnabled(true);

            //薪资调整更多菜单
            if (getIntent().hasExtra("salarytype")) {//薪资调整
                // The salary adjustment menu is built only when the "salarytype" extra exists,
                // type is "4" and ApplyState is "3".
                if (type.equals("4") && ApplyState.equals("3")) {//已确认,审核已通过才有“薪资调整”菜单
                    initMenu();
                }
            }
        }
    }

    /**
     * 初始化右上角更多菜单
     */
    private void initMenu() {
        // Gets its single entry only under the same type and state test. Otherwise the menu is
        // built with no entries.
        List<String> dataList = new ArrayList<>();
        if (type.equals("4") && ApplyState.equals("3")) {
            dataList.add("薪资调整申请");
            right_bar_ll.setVisibility(View.VISIBLE);
            button_menu.setVisibility(View.VISIBLE);
            right_bar_ll.setEnabled(true);
        }

        popupMenuWindow = new PopMenuMoreUtil(this, dataList);
        popupMenuWindow
                .setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        popupMenuWindow.dismiss();
                        // The clicked entry is matched by its label text. It opens
                        // PostSalaryUpdateAddEdit with detailBean as "addData", and the result
                        // comes back through request code 210.
                        String item = (String) parent.getItemAtPosition(position); // 点击时取得这一项绑定的数据
                        if (item.equals("薪资调整申请")) {
                            Intent intent = new Intent(PostGradeUpdateApplyDetail.this, PostSalaryUpdateAddEdit.class);
                            intent.putExtra("addData", detailBean);
                            startActivityForResult(intent, 210);
                        }
                    }
                });
    }

    public void getAttachData() {
        // Sends nothing if netHelper rejects the URL. Otherwise sends request id 5, whose answer
        // fills the file list.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);

    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // The token and the workflow id go into the query string. The token is read from SPUtils
        // on each call.
        String approvalUrl = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return approvalUrl;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        // Request id 6. The answer sets the approval stamp image, the elapsed time and the node
        // record list.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        String reqUrl = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return reqUrl;
    }

    protected List<FileMsg> parseList(String data) {
        // Expects data that parses into a non-null FIleMsgBean, and returns its file list as is.
        FIleMsgBean eList = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return eList.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean modelBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return modelBean;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Expands the info section. The file view appears only if attachments have loaded, the
            // arrows swap, and the approval block loses its top margin.
            case R.id.downInImage://往下详情
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0)
                    fileinfo_layout.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage://往上详情
                // Collapses the section and restores the approval block's top margin, which undoes
                // the down-arrow branch.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // With the "salarytype" extra and ApplyState "3", the salary menu is shown and nothing
            // else happens. Otherwise the task popup opens for type "6", or for ApplyState "2",
            // "4", "5" or "6". For example, type "4" with ApplyState "3" and no salarytype extra
            // shows nothing.
            case R.id.right_bar_ll:
                if (getIntent().hasExtra("salarytype")) {//薪资调整
                    if (ApplyState.equals("3")) {//已确认
                        popupMenuWindow.show(v, 380);
                        break;
                    }
                }

                if (type.equals("6"))
                    getPopupWindow();
                else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6"))
                    getPopupWindow();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.work_plan_feedback_btn: {
                // Type "4" sends request 2 directly, and its success refreshes the approval
                // history. Every other type opens ApproveAdd with the ids from the intent and
                // waits on request code 210.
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
            case R.id.work_look_evaluate_btn: {
                // Opens the approval detail screen with only the workflow id and expects no
                // result.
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
        // Code 210 is shared by ApproveAdd, PostGradeUpdateAddEdit and PostSalaryUpdateAddEdit.
        // Any of them returning RESULT_OK closes this screen with RESULT_OK too, so the caller can
        // refresh.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    private void lookAttach() {
        // Does nothing until the detail record has loaded.
        if (detailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Passes the attach id and remark from the record under the fixed title 定岗.
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", "定岗");
        bundle.putString("content", detailBean.getRemark());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * The argument is used as the request id. The only caller passes 1, so the answer lands in
     * onResponse case 1.
     */
    private void getDetailData(int index_one) {
        String url = HttpManager.getPositionLevelAdjustDetail;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("id", ID);
        netHelper.getRequest(index_one, url, params, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        String s = "";
        switch (id) {
            // Code 200 parses the detail and fills the screen. Code 103 closes every collected
            // activity and opens login. Any other code shows the message and closes this screen,
            // since there is nothing to display.
            case 1:
                if (response.getCode() == 200) {
                    s = response.getData();
                    detailBean = response.getJsonToEntityClass(PostGradeInfoBean.class, response);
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
            // A successful main-button action reloads the approval history instead of closing the
            // screen.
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
            // A successful delete or revoke sets RESULT_OK and closes the screen. A failure first
            // goes to isNotTwohundred. Only 103 then forces login, and other failures leave the
            // screen open.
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
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            // A success replaces fileList, hands it to the file view and re-runs update, so an
            // isShow already set by request 6 now also reveals the files. Any failure closes the
            // screen, and 103 goes through login.
            case 5:
                if (response.getCode() == 200) {
                    fileList = parseList(response.getData());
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
                    s = response.getData();
                    ApprovalDetailsBean modelBean = parseApproveList(s);
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state maps to 6, so "" shows approve_6. Any other value is parsed
                    // as an integer, and non-numeric text throws. Numbers outside 2 to 6 leave the
                    // stamp visible with whatever image it already had.
                    int state = modelBean.getApplyState().equals("") ? 6 : Integer.parseInt(modelBean.getApplyState());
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
                    approval_layout.setElapsedTime(modelBean.getElapsedTime());
                    approval_layout.setAdapter(modelBean.getNodeRecordlist());
                    // An empty node list fixes the info section open with both arrows hidden.
                    // Setting isShow makes later update calls, such as the one after attachments
                    // load, keep that layout.
                    if (modelBean.getNodeRecordlist().size() == 0) {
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
                    // Approval load failures never close the screen. Only 103 redirects to login.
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

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // An UpdateInfo event with isUpdate true reloads the approval history, but only when a
        // workflow id exists.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }

    public void update() {
        // With isShow set, it forces the expanded layout without a top margin. Otherwise it
        // expands only when both the adapter and fileList are empty, and then keeps the top
        // margin.
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        } else {
            // After initData has set two adapter rows, this test is false, so the layout stays
            // collapsed.
            if (mAdapter.getItemCount() == 0 && fileList.size() == 0) {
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the approval history on every resume, including the first one, whenever a token
        // and a workflow id are present.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid))
            getApprovalData();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    private void getPopupWindow() {
        // Re-shows an existing window. The x offset is the bar width minus the content width,
        // which aligns the right edges: a 120 px bar and 300 px content give -180.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - this.popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            // initPopupWindow both builds the window and shows it.
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);

        // The window is created focusable and sized to its content.
        popupWindow = new PopupWindow(popipWindow_view, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the content dismisses and drops the window. Returning false lets
                // the touch still reach the buttons.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(00000000));
        Button button_feedback = popipWindow_view
                .findViewById(R.id.button_feedback);
        Button button_edit = popipWindow_view.findViewById(R.id.button_edit);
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

        // For type "6" only button_edit remains, labelled delete. For ApplyState "2" only
        // button_edit remains, labelled revoke. For "4" there are edit, revoke and delete. For "5"
        // only delete on button_change remains. For "6" there are edit and delete. Any other state
        // keeps the layout's buttons.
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

        button_feedback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Sets the global edit flag before opening the editor with the current record as
                // "editData". A saved edit returns through request code 210.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(PostGradeUpdateApplyDetail.this, PostGradeUpdateAddEdit.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);
            }
        });


        button_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "6" deletes by record id through getUrl3. Every other case revokes by
                // workflow id through getUrl2. Both answer on request id 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger
                            .Builder(PostGradeUpdateApplyDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                                //如果有需要可以点击“取消”按钮消失
                            }).build();
                    dialog2.shown();
                } else {
                    dialog2 = UsualDialogger
                            .Builder(PostGradeUpdateApplyDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {

                            }).build();
                    dialog2.shown();
                }
            }
        });
        // Always deletes by record id, so it sends the same request as the type "6" branch of
        // button_edit.
        button_change.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger
                        .Builder(PostGradeUpdateApplyDetail.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {

                        }).build();
                dialog2.shown();
            }
        });
        // The first show happens here, after every button has been configured.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - this.popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Supplies the parameter argument for every getOrPostRequest call in this screen, and that
     * value is null.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Draws each comparison row in item_zhongr_xing_info. It reuses that layout's row ids and
     * gives them position, sequence, type, rank, grade and other labels.
     */
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<ChangeBean, AutoBaseViewHolder> {
        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_zhongr_xing_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ChangeBean item) {
            TextViewDetailItemGroup title_layout = helper.getView(R.id.title_layout);
            // The title row is forced visible so each row shows its current or change heading.
            title_layout.setVisibility(View.VISIBLE);
            TextViewDetailItemGroup departBudgetTypeName_layout = helper.getView(R.id.departBudgetTypeName_layout);
            TextViewDetailItemGroup month_layout = helper.getView(R.id.month_layout);
            TextViewDetailItemGroup totalPrice_layout = helper.getView(R.id.totalPrice_layout);
            TextViewDetailItemGroup setprice_layout = helper.getView(R.id.setprice_layout);
            TextViewDetailItemGroup totalPrice_after = helper.getView(R.id.totalPrice_after);
            TextViewDetailItemGroup remark_layout = helper.getView(R.id.remark_layout);

            title_layout.setLeftText(item.getTitle());
            month_layout.setLeftText("岗位：");
            departBudgetTypeName_layout.setLeftText("岗位序列：");
            totalPrice_layout.setLeftText("职类：");
            setprice_layout.setLeftText("职级：");
            totalPrice_after.setLeftText("职等：");
            remark_layout.setLeftText("其他：");

            // The values are chosen by matching the exact title set in initData. A row with any
            // other title keeps the layout's right-side text.
            if (item.getTitle().equals("现状")) {
                month_layout.setRightText(item.getOldPositionName());
                departBudgetTypeName_layout.setRightText(item.getOldPosSequenceName());
                totalPrice_layout.setRightText(item.getOldPosTypeName());
                setprice_layout.setRightText(item.getOldPosRankName());
                totalPrice_after.setRightText(item.getOldPosGradeName());
                remark_layout.setRightText(item.getOldOther());
            } else if (item.getTitle().equals("变化")) {
                month_layout.setRightText(item.getNewPositionName());
                departBudgetTypeName_layout.setRightText(item.getNewPosSequenceName());
                totalPrice_layout.setRightText(item.getNewPosTypeName());
                setprice_layout.setRightText(item.getNewPosRankName());
                totalPrice_after.setRightText(item.getNewPosGradeName());
                remark_layout.setRightText(item.getNewOther());
            }
        }

    }
}
