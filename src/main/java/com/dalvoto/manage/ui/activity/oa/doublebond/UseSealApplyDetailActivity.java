/*
 * Shows one seal-use application with its attachments and approval flow, and offers approve,
 * supervise, edit, revoke and delete actions according to how the screen was opened. initView
 * reads the intent extras, sets which buttons and menus are visible from type and ApplyState, and
 * sends request 1 for the detail. onResponse routes every network reply by request id. A
 * successful detail fills the fields and starts request 5 (attachments) and request 6 (approval
 * flow), which may come back in either order. The shared is_show and fileList fields make both
 * replies end in the same layout. The title-bar menu opens a popup whose confirmed actions send
 * request 4, and a successful reply to request 4 closes the screen.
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
import com.dalvoto.manage.model.bean.OA.doublebond.UseSealApplyDetailBean;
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
 * One onClick method serves the title bar, both bottom buttons, the attachment text and the expand
 * and collapse arrows. It dispatches on the clicked view's id.
 */
public class UseSealApplyDetailActivity extends BaseActivity  implements View.OnClickListener{

    @BindView(R.id.title_tv)
    TextView title_tv ;//标题标签
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;//左边标题栏
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll ;//右边标题栏
    @BindView(R.id.button_menu)
    ImageView button_menu ;//是否显示右边的按钮

    //用章申请单
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;//申请人头像布局
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout ;//单据编号
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout ;//申请日期
    @BindView(R.id.file_type_layout)
    TextViewDetailItemGroup file_type_layout ;//文件种类
    @BindView(R.id.remark_layout)
    TextViewDetailItemGroup remark_layout ;//用章事由
    @BindView(R.id.apply_seal_layout)
    TextViewDetailItemGroup  apply_seal_layout ;//申请用章种类
    @BindView(R.id.seal_administrator_layout)
    TextViewDetailItemGroup seal_administrator_layout ;//用章经办人

    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout  plan_detail_attach_ll ;//附件流程
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv ;//附件
    @BindView(R.id.button_ll)
    LinearLayout button_ll;//按钮layout

    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn ;//按钮
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn ;//按钮


    /**
     * The application id. It goes into the detail URL, the delete URLs and the ApproveAdd intent.
     */
    private String ID="";
    /**
     * The opening mode from the intent. The code handles "1", "2", "3", "4" and "6", and any other
     * value leaves the layout's default visibility.
     */
    private String type ="";
    /**
     * Filled from the extras only when type is "4". Otherwise it stays "", so the ApplyState
     * checks in onClick and initPopupWindow match nothing.
     */
    private String ApplyState ="";
    /**
     * Read only when type is "1" and passed on unchanged to ApproveAdd.
     */
    private String isSignature="";
    /**
     * appuserid and insnodeid are only forwarded to ApproveAdd. workflowid gates every
     * approval-flow request and is also used in the supervise and revoke URLs.
     */
    private String  appuserid="",insnodeid="",workflowid="";
    /**
     * Created on the first menu tap. The popup's touch listener sets it back to null after
     * dismissing it, so the next tap builds a new one.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 succeeds. initData and lookAttach return early while it is null.
     */
    private UseSealApplyDetailBean useSealApplyDetailBean =null;
    /**
     * Read once when the activity object is built. getUrl and the action URLs use this copy, while
     * getAttachUrl and getApprovalUrl read the token again on each call.
     */
    private  String token =  SPUtils.getString("token", "");
    private  String attachId="";

    /**
     * Replaced on each successful request 5. Its size decides whether the file panel may be shown.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set true when the approval flow has no node records. From then on update() shows the file
     * panel directly, with no expand or collapse arrows.
     */
    private boolean is_show =false;//设置是否显示
    private ImageView imgApprove,upInImage,downInImage;
    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;
    /**
     * Flipped only by expend(), at the start of each animation.
     */
    private boolean isOpen = false;
    private LinearLayout isShowViwew;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_seal_apply_detail;
    }

    @Override
    protected void initView() {
        // Must run before any @BindView field is used. Every line below relies on the bound views.
        ButterKnife.bind(this);
        title_tv.setText("用章审批单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData has a loaded detail, so popup actions that read
        // useSealApplyDetailBean cannot start before it is set.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // Reads the extras without a null check, so the caller must always supply an extras
        // bundle.
        this.ID = intent.getExtras().getString("id");//申请单编号
        this.type = intent.getExtras().getString("type");//是否待办
        this.appuserid = intent.getExtras().getString("appuserid");
        this.insnodeid = intent.getExtras().getString("insnodeid");
        this.workflowid=intent.getExtras().getString("workflowid");
        // Visibility by type. "2" hides both the feedback button and the button row. "3" hides
        // only the row. "6" hides the row and shows the menu icon. "1" keeps the defaults.
        if(type.equals("1")){
            this.isSignature = intent.getExtras().getString("isSignature");//是否加签
        }
        //如果是待办详情就不显示了，新建，审批不显示
        if(type.equals("2")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }else if(type.equals("3")){
            button_ll.setVisibility(View.GONE);
        }else if(type.equals("4")){
            ApplyState = intent.getExtras().getString("ApplyState");//审核的状态
            // For type "4": ApplyState "2" keeps the buttons, relabels the feedback button as
            // supervise and shows the menu. "4", "5" and "6" show the menu and hide the buttons.
            // "3" hides the buttons. Any other value changes nothing.
            if(ApplyState.equals("2")){
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            }else if(ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")){
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }else if(ApplyState.equals("3")){
                work_plan_feedback_btn.setVisibility(View.GONE);//待办,审批状态是3.直接着隐藏这个反馈按钮
                button_ll.setVisibility(View.GONE);
            }
        }else if(type.equals("6")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views are fetched through the base class's viewHelper rather than ButterKnife.
        // They are assigned before getData(), and cases 5 and 6 of onResponse dereference them.
        fileinfo_layout=(FileInfoView)viewHelper.getView(R.id.fileinfo_layout);
        approval_layout=(ApprovalInfoView)viewHelper.getView(R.id.approval_layout);
        // The approval panel starts with its top margin on. The margin is turned off whenever the
        // file panel sits directly above it.
        approval_layout.setMarginTop(true);
        imgApprove=(ImageView)viewHelper.getView(R.id.imgApprove);
        upInImage =(ImageView) viewHelper.getView(R.id.upInImage);
        downInImage =(ImageView) viewHelper.getView(R.id.downInImage);
        // Only one of the two arrows is visible at a time. The click handlers and update() swap
        // them.
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Request 1. Its success is what starts the attachment and approval requests.
        getData();//获取用章申请单信息
    }

    /**
     * Does nothing while the detail is null. Otherwise it starts the dependent requests first,
     * then fills the text fields, and enables the menu last.
     */
    private void initData(){
        if(useSealApplyDetailBean !=null) {
            head_view_layout.setHeadImageView(this,useSealApplyDetailBean.getPicturePath());
            // An empty attach id skips request 5. fileList then stays empty and the file panel is
            // never made visible.
            if(!useSealApplyDetailBean.getAttachId().equals("")){
                attachId=useSealApplyDetailBean.getAttachId();
                getAttachData();
            }
            // The same empty-workflowid guard appears in onResume and getEventBus, so no approval
            // request goes out without a workflow id.
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
            head_view_layout.setNameText(useSealApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(useSealApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(useSealApplyDetailBean.getSerialNum());//单据编号
            apply_date_layout.setRightText(useSealApplyDetailBean.getCreateTime());//申请日期
            file_type_layout.setRightText(useSealApplyDetailBean.getFileTypeName());//文件种类
            remark_layout.setRightText(useSealApplyDetailBean.getUseSealReason());//用章事由
            // Joins company and seal type. For example, company "A" and seal type "B" display as
            // "A 之 B".
            apply_seal_layout.setRightText(useSealApplyDetailBean.getBelongCompanyName()+" 之 "+useSealApplyDetailBean.getSealTypeName());//申请用章种类
            seal_administrator_layout.setRightText(useSealApplyDetailBean.getSealManageEmplName());//用章经办人
            right_bar_ll.setEnabled(true);
        }
    }

    /*
    * 获取附件列表信息
    * */
    public void getAttachData(){
        // Each request method is gated by netHelper.checkUrl on the same URL it then sends. If the
        // check fails, nothing is sent. Request id 5 routes the reply to case 5 of onResponse.
        if(!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        // Reads the token afresh instead of using the field, so a token stored after this activity
        // was built is picked up.
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }


    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        // Request id 6 routes the reply to case 6 of onResponse, which draws the approval panel.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl(){
        String token = SPUtils.getString("token", "");
        // For example, token "t" and attachId "a" produce LOOKATTACH_URL + "?token=t&attachId=a".
        String url = HttpManager.LOOKATTACH_URL+"?token="+token+"&attachId="+attachId;
        return url;
    }
    protected  ApprovalDetailsBean parseApproveList(String content) {
        // Parses the data string of reply 6 with Gson into the approval bean used by case 6.
        ApprovalDetailsBean info = GsonTools.changeGsonToBean(content, ApprovalDetailsBean.class);
        return info;
    }

    protected List<?> parseList(String data) {
        FIleMsgBean info = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        // Returns only the file list from the parsed bean. Case 5 casts it to List<FileMsg> before
        // handing it to the file view.
        return info.getFilelist();
    }

    /**
     * Opens the attachment list with the attach id and the stated reason as its content. Before
     * the detail has loaded it does nothing.
     */
    private void lookAttach(){
        if (useSealApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId",useSealApplyDetailBean.getAttachId());
        bundle.putString("title","用章事由");
        bundle.putString("content",useSealApplyDetailBean.getUseSealReason());
        startActivity(LookAttachListActivity.class,bundle);

    }

    /*
    * 获取用章申请单的详情信息，返回实体类
    * */
    public void getData() {
        if(!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Every request in this class passes this null as its parameter argument.
        return null;
    }

    protected String getUrl() {
        // For example, token "t" and ID "9" give getUseSealApplyDetail + "?token=t&id=9". It uses
        // the token cached at construction.
        String url = HttpManager.getUseSealApplyDetail+ "?token="+token+"&id="+ID;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:

                if (response.getCode() == 200) {
                    response.getData();
                    // The data is converted to the bean through the response helper. initData then
                    // fills the screen and chains requests 5 and 6.
                    useSealApplyDetailBean = response.getJsonToEntityClass(UseSealApplyDetailBean.class, response);
                    initData();

                }else {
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
            // Reply to the supervise request sent from onClick when type is "4". On success the
            // approval flow is reloaded to show the change.
            case 2:

                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                } else {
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

            case 3:

                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else {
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
            // Reply to the revoke or delete requests confirmed in the popup dialogs. On success
            // the screen closes.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else {
                    isNotTwohundred(response);
                    //退出登录
                    if(response.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // Attachment list. After the adapter is set, update() applies the no-arrow layout if
            // case 6 has already set is_show.
            case 5:
                if (response.getCode() == 200) {
                    // Overwrites the whole list rather than adding to it, so a repeated request 5
                    // does not produce duplicates.
                    fileList= (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                }else {
                    isNotTwohundred(response);
                    //退出登录
                    if(response.getCode() == 103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else{
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            // Approval flow. It makes the panel and the status stamp visible, then picks the stamp
            // from the flow's state.
            case 6:
                if (response.getCode() == 200) {
                    final ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state counts as 6, the draft state. Other strings are parsed as
                    // integers, so "3" selects approve_3. A value outside 2 to 6 leaves the stamp
                    // image unchanged.
                    int ApplyState = bean.getApplyState().equals("") ? 6:Integer.parseInt(bean.getApplyState());
                    switch (ApplyState) {
                        case 2://审核中
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3://通过
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4://中止
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5://未批
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6://拟稿
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no node records there is nothing to collapse, so the arrows are hidden
                    // and the file list is shown directly. If reply 5 has not arrived yet,
                    // fileList is still empty, and update() in case 5 shows the panel later.
                    if(bean.getNodeRecordlist().size()==0){
                        is_show=true;
                        if(fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                }else{

                    isNotTwohundred(response);
                    //退出登录
                    if(response.getCode() == 103){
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
    public void getEventBus(UpdateInfo event) {
        if (event.isUpdate() == true) {
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Type "6" always opens the menu. Otherwise it opens only for ApplyState "2", "4",
                // "5" or "6", the same states for which initView shows the menu icon.
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();//查看用章事由附件
                break;
            case R.id.work_plan_feedback_btn: {
                // Type "4" sends request 2 to HttpManager.getUrl1 for this workflow. Every other
                // type opens ApproveAdd with request code 210, and onActivityResult handles its
                // result.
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
                Bundle bundle = new Bundle();
                // Only the workflow id is passed. ApproveDetial loads the rest itself.
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
            }
            break;
            // The down arrow expands: it shows the file panel only if files exist, swaps the
            // arrows and drops the approval panel's top margin. The up arrow undoes each of these
            // steps.
            case R.id.downInImage:
                if(fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);

                break;
            case R.id.upInImage:
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;

        }
    }

    private int getLongHeight(){
        // Measuring with a 0 spec, which is MeasureSpec.UNSPECIFIED, gives the panel's natural
        // content height whatever its current layout height is. That height is the open size used
        // by expend.
        fileinfo_layout.measure(0, 0);
        //获得实际高度
        return fileinfo_layout.getMeasuredHeight();

    }


    /**
     * Toggles isOpen and animates fileinfo_layout's height from 0 to its natural height when
     * opening, or back to 0 when closing.
     */
    private void expend() {
        ValueAnimator animator = null;
        /*判断按钮标记*/
        if (!isOpen) {
            /*更改标记*/
            isOpen = true;
            /*实现高度数值的变化，类似于translate，平移动画*/
            animator = ValueAnimator.ofInt(0, getLongHeight());//0—>childview.getheight

        } else {
            isOpen = false;
            animator = ValueAnimator.ofInt(getLongHeight(), 0);//childview.getheight->0

        }
        if (animator != null) {
            /*对值进行分配*/
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                /**
                 * <p>Notifies the occurrence of another frame of the animation.</p>
                 *
                 * @param animation The animation whose value was updated.
                 */
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    /*获得动态值*/
                    int value = (int) animation.getAnimatedValue();
                    // Each frame replaces the panel's layout params with new LinearLayout params:
                    // full width, with the current animated value as the height.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.height = value;//用动画当前值作为高度，实现布局的伸缩
                    fileinfo_layout.setLayoutParams(layoutParams);//赋给layout最新的高
                }
            });
            animator.addListener(new Animator.AnimatorListener() {

                /**
                 * <p>Notifies the start of the animation.</p>
                 *
                 * @param animation The started animation.
                 */
                @Override
                public void onAnimationStart(Animator animation) {

                }

                /**
                 * <p>Notifies the end of the animation. This callback is not invoked
                 * for animations with repeat count set to INFINITE.</p>
                 *
                 * @param animation The animation which reached its end.
                 */
                @Override
                public void onAnimationEnd(Animator animation) {
                    // isOpen was already flipped when the animation started, so at the end it
                    // describes the new state and picks which arrow to show.
                    if (isOpen) {
                        upInImage.setVisibility(View.VISIBLE);
                        downInImage.setVisibility(View.GONE);
                    } else {
                        upInImage.setVisibility(View.GONE);
                        downInImage.setVisibility(View.VISIBLE);
                    }
                }

                /**
                 * <p>Notifies the cancellation of the animation. This callback is not invoked
                 * for animations with repeat count set to INFINITE.</p>
                 *
                 * @param animation The animation which was canceled.
                 */
                @Override
                public void onAnimationCancel(Animator animation) {

                }

                /**
                 * <p>Notifies the repetition of the animation.</p>
                 *
                 * @param animation The animation which was repeated.
                 */
                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        // The animation lasts 500 ms.
        animator.setDuration(500);
        animator.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both ApproveAdd and the edit screen use request code 210. A RESULT_OK from either is
        // passed up as -1, which equals RESULT_OK, and this screen closes so its caller can
        // refresh.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(-1, new Intent());
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads the approval flow when a token is stored and a workflow id exists.
        // After returning from an approval or detail screen, the panel therefore shows the latest
        // records.
        if(!TextUtils.isEmpty(SPUtils.getString("token",""))){
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }

    /**
     * Applies the layout for a flow with no node records once is_show is set. Case 5 calls it so
     * the attachment reply catches up with an earlier approval reply.
     */
    public void update(){
        if(is_show){
            if(fileList.size()>0){
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }

    /**
     * The first call only builds the popup, and initPopupWindow shows it at its end. Later calls
     * reuse the existing window until its touch listener sets it back to null.
     */
    private void getPopupWindow(){//查看PopupWindow是否已创建对象
        if(null != popupWindow){//如果popupWindow已经被创建了
            // The x offset lines the popup's right edge up with the menu bar's. For example, a bar
            // 120 px wide and a popup 300 px wide give an offset of -180.
            popupWindow.showAsDropDown(right_bar_ll,right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);//在指定的位置弹出PopupWindow
        }else{//如果没创建
            initPopupWindow();//那么就创建一个
        }
    }

    //弹窗布局初始化
    protected void initPopupWindow(){
        final View popipWindow_view= getLayoutInflater().inflate(R.layout.main_popup_task_detial,null,false);//设置popupWindow的布局文件
        // The last argument makes the popup focusable, so it takes input focus while it is shown.
        popupWindow=new PopupWindow(popipWindow_view,  ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT,true);//将该布局文件设置给popupwindow

        popupWindow.setAnimationStyle(R.style.AnimationActivity);//设置动画
        popipWindow_view.setOnTouchListener(new View.OnTouchListener(){//为popipWindow_view设置触摸事件

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the popup's content dismisses it and drops the reference. Returning
                // false lets the same touch still reach the button under it.
                if(popipWindow_view != null && popipWindow_view.isShown()){//弹窗正在显示
                    popupWindow.dismiss();//让该popupwindow消失
                    popupWindow=null;//将popupWindow设置为null
                }
                return false;

            }});

        // A fully transparent background drawable, so the popup's own layout supplies everything
        // that is seen.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button buttonFeedback =(Button)popipWindow_view.findViewById(R.id.button_feedback);
        Button buttonEdit =(Button)popipWindow_view.findViewById(R.id.button_edit);
        Button buttonChange =(Button)popipWindow_view.findViewById(R.id.button_change);
        Button buttonPublish =(Button)popipWindow_view.findViewById(R.id.button_publish);
        Button buttonUpdateState =(Button)popipWindow_view.findViewById(R.id.button_updateState);
        Button buttonDetial =(Button)popipWindow_view.findViewById(R.id.button_detial);
        Button buttonFeedbackDetail =(Button)popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Which buttons appear. Type "6" shows only buttonEdit, as delete. ApplyState "2" shows
        // only buttonEdit, as revoke. "4" shows edit, revoke and delete. "5" shows only
        // buttonChange, as delete. "6" shows edit and delete. Other states keep the layout's
        // labels.
        if(type.equals("6")){//拟稿
            buttonFeedback.setVisibility(View.GONE);
            buttonEdit.setText("删除");
            buttonChange.setVisibility(View.GONE);
            buttonPublish.setVisibility(View.GONE);
            buttonUpdateState.setVisibility(View.GONE);
            buttonDetial.setVisibility(View.GONE);
            buttonFeedbackDetail.setVisibility(View.GONE);
        }else{
            if(ApplyState.equals("2")){//审核中
                buttonFeedback.setVisibility(View.GONE);
                buttonEdit.setText("撤销");
                buttonChange.setVisibility(View.GONE);
                buttonPublish.setVisibility(View.GONE);
                buttonUpdateState.setVisibility(View.GONE);
                buttonDetial.setVisibility(View.GONE);
                buttonFeedbackDetail.setVisibility(View.GONE);
            }else if(ApplyState.equals("4")){//中止
                buttonFeedback.setText("编辑");
                buttonEdit.setText("撤销");
                buttonChange.setText("删除");
                buttonPublish.setVisibility(View.GONE);
                buttonUpdateState.setVisibility(View.GONE);
                buttonDetial.setVisibility(View.GONE);
                buttonFeedbackDetail.setVisibility(View.GONE);
            }else if(ApplyState.equals("5")){//未审核
                buttonFeedback.setVisibility(View.GONE);
                buttonEdit.setVisibility(View.GONE);
                buttonChange.setText("删除");
                buttonPublish.setVisibility(View.GONE);
                buttonUpdateState.setVisibility(View.GONE);
                buttonDetial.setVisibility(View.GONE);
                buttonFeedbackDetail.setVisibility(View.GONE);
            }else if(ApplyState.equals("6")){//拟稿
                buttonFeedback.setText("编辑");
                buttonEdit.setVisibility(View.GONE);
                buttonChange.setText("删除");
                buttonPublish.setVisibility(View.GONE);
                buttonUpdateState.setVisibility(View.GONE);
                buttonDetial.setVisibility(View.GONE);
                buttonFeedbackDetail.setVisibility(View.GONE);
            }
        }

        buttonFeedback.setOnClickListener(new View.OnClickListener() {//编辑
            @Override
            public void onClick(View v) {
                // Sets the global edit flag before opening the add screen with the current bean.
                // Request code 210 means a RESULT_OK from editing closes this screen too.
                BaseApplication.isEditData = true;//用来判断需要编辑数据
                Intent intent = new Intent(UseSealApplyDetailActivity.this, UseSealApplyAddActivity.class);
                intent.putExtra("useSealEditData",useSealApplyDetailBean);
                startActivityForResult(intent, 210);
            }
        });
        buttonEdit.setOnClickListener(new View.OnClickListener() {//撤销或删除
            @Override
            public void onClick(View v) {
                // Type "6" deletes by application id through getUrl3. Otherwise it revokes by
                // workflow id through getUrl2. Both replies arrive as request 4.
                if(type.equals("6")){
                    dialog2 = UsualDialogger.Builder(UseSealApplyDetailActivity.this)//删除
                            .setTitle("提示") //设置dialog的title显示
                            .setMessage("确定要删除该流程吗?") //设置dialog的message显示
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> { })
                            .build()
                            .shown();
                }else{
                    dialog2 = UsualDialogger.Builder(UseSealApplyDetailActivity.this)//撤销
                            .setTitle("提示") //设置dialog的title显示
                            .setMessage("确定要撤销该流程吗?") //设置dialog的message显示
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> { })
                            .build()
                            .shown();
                }
            }
        });
        buttonChange.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                // Deletes by application id. Like the other actions, it sends nothing until the
                // dialog is confirmed.
                dialog2 = UsualDialogger.Builder(UseSealApplyDetailActivity.this)//删除dialog
                        .setTitle("提示") //设置dialog的title显示
                        .setMessage("确定要删除该流程吗?") //设置dialog的message显示
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> { })
                        .build()
                        .shown();
            }
        });
        // The local variable shadows the field. The field was assigned above, so both refer to the
        // same window.
        PopupWindow popupWindow = this.popupWindow;//将popupwindow属性赋给popupWindow
        LinearLayout view = right_bar_ll;//找到绑定popupwindow的控件将控件属性赋给view
        // Shows the new popup at once, with the same right-aligned offset that getPopupWindow uses
        // for a reused window.
        popupWindow.showAsDropDown(view, view.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);//指定popupwindow的显示位置
    }
}
