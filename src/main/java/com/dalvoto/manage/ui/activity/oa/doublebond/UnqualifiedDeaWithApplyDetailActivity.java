/*
 * Shows the details of one unqualified-goods handling request and lets the user act on it
 * according to the mode given in the launching intent. initView reads the id, type and workflow
 * extras, sets button visibility from type and ApplyState, then calls getData. onResponse routes
 * each reply by its request tag: tag 1 fills the fields through initData, which requests
 * attachments (5) and flow history (6); tags 2 and 4 handle the supervise, revoke and delete
 * actions. The right-bar popup builds its buttons from type and ApplyState, and the arrow images
 * expand or collapse the detail sections. Flow history is fetched again on resume and on
 * UpdateInfo events.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.animation.Animator;
import android.animation.ValueAnimator;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.UnqualifiedDeaWithApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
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
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 不合格品处理申请
 */
public class UnqualifiedDeaWithApplyDetailActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.defective_product_layout)
    TextViewDetailItemGroup defective_product_layout;
    @BindView(R.id.date_layout)
    TextViewDetailItemGroup date_layout;
    @BindView(R.id.unit_process_layout)
    TextViewDetailItemGroup unit_process_layout;
    @BindView(R.id.article_name_layout)
    TextViewDetailItemGroup article_name_layout;
    @BindView(R.id.batch_number_layout)
    TextViewDetailItemGroup batch_number_layout;
    @BindView(R.id.unqualified_number_layout)
    TextViewDetailItemGroup unqualified_number_layout;
    @BindView(R.id.isolation_number_layout)
    TextViewDetailItemGroup isolation_number_layout;
    @BindView(R.id.inspection_number_layout)
    TextViewDetailItemGroup inspection_number_layout;
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;
    @BindView(R.id.reason_layout)
    TextViewDetailItemGroup reason_layout;
    @BindView(R.id.responsible_depart_layout)
    TextViewDetailItemGroup responsible_depart_layout;
    @BindView(R.id.responsible_people_layout)
    TextViewDetailItemGroup responsible_people_layout;
    @BindView(R.id.opinion_type_layout)
    TextViewDetailItemGroup opinion_type_layout;
    @BindView(R.id.opinion_layout)
    TextViewDetailItemGroup opinion_layout;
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
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;

    /**
     * Record id from the intent; it goes into the detail URL and into the delete URL built by
     * getUrl3.
     */
    private String ID = "";
    /**
     * Launch mode read from the intent. Values 2, 3, 4 and 6 change the visible buttons in
     * initView, 4 turns the feedback button into a direct request, and 6 gives a delete-only
     * popup.
     */
    private String type = "";
    /**
     * Read from the intent only when type is 4; for other types it stays empty, so the right-bar
     * and popup checks that compare it against 2, 4, 5 or 6 do not match.
     */
    private String ApplyState = "";
    /**
     * Read only for type 1 and forwarded unchanged to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Built lazily by initPopupWindow. A touch on its content sets it back to null, so the next
     * right-bar click rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private UnqualifiedDeaWithApplyDetailBean unqualifiedDeaWithApplyDetailBean = null;

    /**
     * Read once when the activity is created and used by getUrl and the action URLs; getAttachUrl
     * and getApprovalUrl read the stored token again at call time.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";// 附件id
    /**
     * Replaced when the attachment reply (tag 5) arrives; the expand paths show the attachment
     * section only when this list is non-empty.
     */
    private List<FileMsg> fileList = new ArrayList<>();// 附件列表
    private FileInfoView fileinfo_layout;

    /**
     * Set to true when the flow history has no node records; update() then keeps every section
     * expanded and both arrows hidden.
     */
    private boolean isShow = false;
    private LinearLayout layout_info;
    private ImageView image, upInImage, downInImage;

    private LinearLayout isShowView, layout_details;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_unqualified_dea_with_apply_detail;
    }

    /**
     * Binds views, applies the launch-mode visibility and starts the detail request. The right bar
     * stays disabled until initData enables it, so the popup cannot open before the bean exists.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("不合格品处理单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // The intent must carry extras and a non-null type, because type is dereferenced right
        // below.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Example: type "2" hides the feedback button and the whole button row, leaving a
        // read-only view.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);

        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);

        } else if (type.equals("4")) {
            // For type 4 the menu icon appears for states 2, 4, 5 and 6. State 2 relabels the
            // feedback button, and onClick then sends that button as request 2 instead of opening
            // ApproveAdd.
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
        // Looked up here, before getData, so the response handlers and the click handlers find
        // them set.
        isShowView = viewHelper.getView(R.id.isShowView);
        layout_details = viewHelper.getView(R.id.layout_details);
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // true matches the value the collapse handler sets, so the flow list starts with the
        // collapsed spacing.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        getData();
    }


    /**
     * Runs after request 1 has parsed the bean. A null bean leaves the fields empty and the right
     * bar disabled.
     */
    private void initData() {
        if (unqualifiedDeaWithApplyDetailBean != null) {


            // 头像
            if (unqualifiedDeaWithApplyDetailBean.getPicturePath() != null) {
                // The avatar is loaded only for a non-null, non-empty path; otherwise the header
                // keeps whatever image the layout gives it.
                if (!(unqualifiedDeaWithApplyDetailBean.getPicturePath().equals(""))) {
                    head_view_layout.setHeadImageView(this, unqualifiedDeaWithApplyDetailBean.getPicturePath());
                }
            }

            // 附件信息
            if (!unqualifiedDeaWithApplyDetailBean.getAttachId().equals("")) {
                attachId = unqualifiedDeaWithApplyDetailBean.getAttachId();
                getAttachData();
            }

            // 流程信息
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            // 基本信息
            head_view_layout.setNameText(unqualifiedDeaWithApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(unqualifiedDeaWithApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getEmplName());
            defective_product_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getUngradedSourceName());
            date_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getApplyDate());
            unit_process_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getUnitProcesses());
            article_name_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getGoodsName());
            batch_number_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getBatchNum());
            unqualified_number_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getUnqualifiedNum());
            isolation_number_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getIsolateNum());
            inspection_number_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getInspectionNum());
            remark_layout.setContentText(this, unqualifiedDeaWithApplyDetailBean.getUnqualifiedDesc());
            reason_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getDutyReason());
            responsible_depart_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getDutyDepartName());
            responsible_people_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getDutyEmplName());
            opinion_type_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getOpinionTypeName());
            opinion_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getOpinionContent());
            // Enabled last, after every field is filled, so the popup actions always have the bean
            // to work with.
            right_bar_ll.setEnabled(true);

        }



    }
    /**
     * 获取附件信息
     **/
    public void getAttachData() {
        // Stops when netHelper.checkUrl rejects the URL; tag 5 routes the reply to the attachment
        // branch of onResponse.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }
    /**
     * Reads the stored token at each call, so a token saved after the activity opened is still
     * used here.
     */
    protected String getApprovalUrl() {
        String userToken = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + userToken + "&workFlowId=" + workflowid;
    }
    /**
     * 流程信息
     **/
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Tag 6 routes the reply to the flow-history branch, which also resets the collapse state.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * 附件
     **/
    protected String getAttachUrl() {
        // The attachment id comes from the bean and is copied into attachId by initData before
        // this URL is built.
        String userToken = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + userToken + "&attachId=" + attachId;
    }

    /**
     * 实现此方法实现列表数据解析
     *
     * @param data
     */
    protected List<?> parseList(String data) {
        // Parses the reply into FIleMsgBean and returns its file list; the tag-5 handler casts the
        // result to List<FileMsg>.
        FIleMsgBean entity = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return entity.getFilelist();
    }

    /**
     * 实现此方法实现列表数据解析
     *
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        // Wraps the Gson conversion of the flow-history reply used by the tag-6 handler.
        ApprovalDetailsBean entity = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return entity;
    }
    @Override
    public void onClick(View v) {
        // Created for every click, but only the evaluate case puts anything into it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.work_plan_feedback_btn:
                // For type 4 the button sends request 2 directly, with the URL from getUrl1; every
                // other type opens ApproveAdd with the ids it needs and waits for its result.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id",ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // Request code 210 is the one onActivityResult checks.
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                bundle.putString("workflowid",workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The popup opens only for type 6 or for ApplyState 2, 4, 5 or 6; any other
                // combination ignores the click.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            // Expands the details. The attachment section is shown only when fileList has entries,
            // the arrows swap, and the flow list loses its top margin.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                isShowView.setVisibility(View.VISIBLE);
                layout_details.setVisibility(View.VISIBLE);
                remark_layout.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses the details again and restores the flow list's top margin, the reverse of
            // the branch above.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                isShowView.setVisibility(View.GONE);
                layout_details.setVisibility(View.GONE);
                remark_layout.setVisibility(View.GONE);
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When ApproveAdd returns RESULT_OK for request 210, this screen passes RESULT_OK to its
        // own caller and closes; any other result keeps it open.
        if (210 == requestCode) {
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }
    /**
     * Tracks the expanded state used only by expend().
     */
    private boolean isOpen;
    /**
     * measure(0, 0) passes an UNSPECIFIED spec in both directions, so the result is the section's
     * natural height and not a size limited by its parent.
     */
    private int getLongHeight() {
        fileinfo_layout.measure(0, 0);
        int longHeight = fileinfo_layout.getMeasuredHeight();
        return longHeight;
    }

    /**
     * Toggles isOpen first and then animates fileinfo_layout's height between 0 and its measured
     * height over 500 ms. For example, a measured height of 300 px opens from 0 to 300 and closes
     * from 300 to 0; when the animation ends, the arrows are swapped to match.
     */
    private void expend() {
        ValueAnimator va = null;
        if (!isOpen) {
            isOpen = true;
            va = ValueAnimator.ofInt(0, getLongHeight());
        } else {
            isOpen = false;
            va = ValueAnimator.ofInt(getLongHeight(), 0);
        }
        if (va != null) {
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // ofInt produces Integer values, so this cast holds for both directions of the
                    // animation.
                    int value = (int) animation.getAnimatedValue();
                    //动画值改变时被调用
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each frame installs new params with MATCH_PARENT width and the animated
                    // height, replacing whatever params the view had before.
                    lp.height = value;
                    fileinfo_layout.setLayoutParams(lp);
                }
            });
            va.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    //动画开始时调用
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // isOpen was already flipped before the animation started, so here it holds
                    // the state that was just reached.
                    if (isOpen) {
                        upInImage.setVisibility(View.VISIBLE);
                        downInImage.setVisibility(View.GONE);
                    } else {
                        upInImage.setVisibility(View.GONE);
                        downInImage.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    //动画取消时调用
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    //动画重复执行时调用
                }
            });
        }
        va.setDuration(500);
        va.start();

    }
    /**
     * 查看附件
     */
    private void lookAttach() {
        // Ignores clicks until the detail bean has loaded, then passes its attachment id and goods
        // name to the list screen with a fixed title.
        if (unqualifiedDeaWithApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", unqualifiedDeaWithApplyDetailBean.getAttachId());
        bundle.putString("title", "物品名称");
        bundle.putString("content", unqualifiedDeaWithApplyDetailBean.getGoodsName());
        startActivity(LookAttachListActivity.class, bundle);
    }
    /**
     * Tag 1 marks the detail request, whose reply fills the screen through initData.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * Every request in this class passes this value, so all request inputs travel in the URL query
     * strings.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Uses the token cached when the activity was created, together with the record id from the
     * intent.
     */
    protected String getUrl() {
        return HttpManager.getUnqualifiedDeaWithApplyDetail + "?token=" + token + "&id=" + ID;
    }

    /**
     * 请求成功的回调
     *
     * @param response
     * @param id       请求标识
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The id is the tag given to getOrPostRequest, which routes each reply to its own branch
        // below.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // response.getData() is called without using its result; the bean is parsed from
                // the whole response instead.
                if (response.getCode() == 200) {
                    response.getData();
                    unqualifiedDeaWithApplyDetailBean = response.getJsonToEntityClass(UnqualifiedDeaWithApplyDetailBean.class, response);
                    initData(); // 初始化数据
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();// 销毁所有activity
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                // A successful supervise request (tag 2) fetches the flow history again so the new
                // state appears.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll(); // 销毁所有activity
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                // Success sends RESULT_OK to the caller and closes; failures follow the same
                // pattern as the branches above.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();// 销毁所有activity
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4:
                // A revoke or delete (tag 4) that succeeds sends RESULT_OK to the caller and
                // closes. On failure, only code 103 leaves the screen; other codes keep it open
                // after isNotTwohundred.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();// 销毁所有activity
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case 5:// 附件信息
                if (response.getCode() == 200) {
                    // Stores the new list in fileList, feeds it to the attachment view, then calls
                    // update() so an already expanded view also shows the attachment section.
                    String fileNum = response.getData();
                    fileList = (List<FileMsg>) parseList(fileNum);
                    fileinfo_layout.setAdapter(fileList);
                    update();// 加载附件后刷新
                } else {
                    // When loading attachments fails, the screen closes on any code other than
                    // 103, after isNotTwohundred has run.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();// 销毁所有activity
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 6:// 流程信息
                if (response.getCode() == 200) {
                    ApprovalDetailsBean entity = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    int applyState;
                    // An empty ApplyState is treated as 6. For example, "3" selects approve_3 and
                    // "" selects approve_6; a number outside 2 to 6 leaves the image unchanged.
                    if (entity.getApplyState().equals("")) {
                        applyState = 6;
                    } else {
                        applyState = Integer.parseInt(entity.getApplyState());
                    }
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
                    approval_layout.setElapsedTime(entity.getElapsedTime());
                    approval_layout.setAdapter(entity.getNodeRecordlist());
                    // No node records means there is no flow list worth collapsing to, so every
                    // section is forced open and both arrows are hidden. isShow records this so a
                    // later attachment load keeps the same layout.
                    if (entity.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        isShowView.setVisibility(View.VISIBLE);
                        layout_info.setVisibility(View.VISIBLE);
                        layout_details.setVisibility(View.VISIBLE);
                        remark_layout.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    // A failed flow-history request leaves the screen open unless the code is 103.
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
     * Fetches the flow history again when an UpdateInfo event carries the update flag and a
     * workflow id is known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo info) {
        if (info.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }


    /**
     * 刷新
     */
    public void update() {
        // Does nothing unless the empty-history branch of tag 6 set isShow. It repeats that
        // branch's visibility settings so attachments loaded later are shown too.
        if (isShow) {
            isShowView.setVisibility(View.VISIBLE);
            layout_info.setVisibility(View.VISIBLE);
            layout_details.setVisibility(View.VISIBLE);
            remark_layout.setVisibility(View.VISIBLE);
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
     * 弹出POPWINDOW
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset lines up the popup's right edge with the bar's right edge. For example,
            // a bar 120 px wide and content 200 px wide give an offset of -80; the content width
            // is the one measured when the window was last shown.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 初始化PopupWindow
     */
    protected void initPopupWindow() {
        // The window is created focusable so it takes input while it is open.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch that reaches the content root dismisses the window and forgets it; returning
        // false leaves the event unconsumed.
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
        // A non-null background is what lets touches outside the window dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));// 设置可点击意外区域
        Button feedback_btn = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button edit_btn = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button change_btn = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button publish_btn = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button update_state_btn = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button detail_btn = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button feedback_detail_btn = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // For type 6 only edit_btn stays visible, relabelled as delete, and its click handler
        // below also checks type 6.
        if (type.equals("6")) {
            feedback_btn.setVisibility(View.GONE);
            edit_btn.setText("删除");
            change_btn.setVisibility(View.GONE);
            publish_btn.setVisibility(View.GONE);
            update_state_btn.setVisibility(View.GONE);
            detail_btn.setVisibility(View.GONE);
            feedback_detail_btn.setVisibility(View.GONE);
        } else {
            // Visible buttons by state: 2 shows only revoke on edit_btn; 4 shows edit, revoke and
            // delete; 5 shows only delete on change_btn; 6 shows edit and delete. Any other state
            // keeps the layout's defaults.
            if (ApplyState.equals("2")) {
                feedback_btn.setVisibility(View.GONE);
                edit_btn.setText("撤销");
                change_btn.setVisibility(View.GONE);
                publish_btn.setVisibility(View.GONE);
                update_state_btn.setVisibility(View.GONE);
                detail_btn.setVisibility(View.GONE);
                feedback_detail_btn.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                feedback_btn.setText("编辑");
                edit_btn.setText("撤销");
                change_btn.setText("删除");
                publish_btn.setVisibility(View.GONE);
                update_state_btn.setVisibility(View.GONE);
                detail_btn.setVisibility(View.GONE);
                feedback_detail_btn.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {
                feedback_btn.setVisibility(View.GONE);
                edit_btn.setVisibility(View.GONE);
                change_btn.setText("删除");
                publish_btn.setVisibility(View.GONE);
                update_state_btn.setVisibility(View.GONE);
                detail_btn.setVisibility(View.GONE);
                feedback_detail_btn.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {
                feedback_btn.setText("编辑");
                edit_btn.setVisibility(View.GONE);
                change_btn.setText("删除");
                publish_btn.setVisibility(View.GONE);
                update_state_btn.setVisibility(View.GONE);
                detail_btn.setVisibility(View.GONE);
                feedback_detail_btn.setVisibility(View.GONE);
            }
        }


        // Sets the shared edit flag, hands the whole bean to the add screen for editing, and
        // closes this screen right after the launch, so this screen does not wait for the result.
        feedback_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.isEditData = true;
                Intent intent = new Intent(UnqualifiedDeaWithApplyDetailActivity.this, UnqualifiedDeaWithApplyAddActivity.class);
                intent.putExtra("unqualifiedEditData",unqualifiedDeaWithApplyDetailBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 210);
                finish();
            }
        });
        // In type 6 this button deletes by record id through getUrl3; otherwise it revokes by
        // workflow id through getUrl2. Both send tag 4 only after the user confirms.
        edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(UnqualifiedDeaWithApplyDetailActivity.this).setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(UnqualifiedDeaWithApplyDetailActivity.this).setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                }
            }
        });
        // Always deletes by record id after confirmation, using the same tag 4 and URL as the
        // type-6 branch above.
        change_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(UnqualifiedDeaWithApplyDetailActivity.this).setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        }).setOnCancelClickListener("取消", view -> {
                        }).build().shown();
            }
        });

        // First display; it uses the same right-aligned offset as the reuse path, measured from
        // content that has not yet been shown.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }


}
