/*
 * Shows the details of one mentor allowance payment application and offers the approval,
 * supervise, edit, revoke and delete actions that fit how the screen was opened. initView reads
 * the launch extras, sets button visibility from type and ApplyState, and sends request 1 for the
 * application. The reply to request 1 fills a collapsible list of payment rows and the header, and
 * initData then sends request 5 for attachments and request 6 for the approval record. Every reply
 * arrives in onResponse keyed by the integer id given to netHelper.getOrPostRequest. Those replies
 * share fileList, isShow and payGrantInfoBean, so the handlers for 5 and 6 each account for
 * whichever one arrives first. The top-right menu is a PopupWindow that is built lazily and
 * rebuilt after each dismissal; its actions either send request 4 or open screens with request
 * code 210.
 */
package com.dalvoto.manage.ui.activity.oa.zr.grant;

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

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.grant.bean.PayGrantInfoBean;
import com.dalvoto.manage.ui.activity.oa.zr.grant.bean.PayItemInfoBean;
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
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class PayGrantDetailActivity extends BaseActivity implements View.OnClickListener {

    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup rule_layout;
    TextViewContentDetailItemGroup reason_layout;
    TextViewContentDetailItemGroup remark_layout;
    RecyclerView mRecyclerView;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    /**
     * Holds the payment rows. It is collapsed to a single row when request 1 answers and expanded
     * by the row's down arrow or an empty approval record.
     */
    private EmployeeOverTimeDetailAdapter mAdapter;
    /**
     * Added to each row's adapter position so that row titles count from 1 rather than 0.
     */
    private int index = 1;
    private String ID = "";     //申请id
    private String type = "";   //判断标识
    /**
     * Read from the extras only when type is "4". In every other mode it stays "", so the state
     * checks in onClick and initPopupWindow do not match.
     */
    private String ApplyState = "";  //申请流程类型
    /**
     * Read only when type is "1". It is passed unchanged to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Null until the first menu tap. The touch listener in initPopupWindow sets it back to null,
     * so the next tap inflates and configures a fresh popup.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Set by the reply to request 1. initData reads it to fill the header, and the edit action
     * passes it to the edit screen.
     */
    private PayGrantInfoBean payGrantInfoBean=null;
    /**
     * Read once when the activity is constructed. getUrl, the supervise request and the delete and
     * revoke requests use this copy, while getAttachUrl and getApprovalUrl read the preference
     * again on each call.
     */
    private String token=SPUtils.getString("token","");
    /**
     * Filled by initData from the loaded application. getAttachUrl puts it into the attachment
     * query.
     */
    private String attachId = "";

   //审批控件
    private LinearLayout layout_info; //显示条目与或隐藏条目切换按钮。上部分
    private ImageView image,upInImage;//显示条目与或隐藏条目切换按钮的图片
    private LinearLayout  isShowView; //显示条目与或隐藏条目切换按钮。中间部分
    private LinearLayout layout_details;
    private FileInfoView fileinfo_layout;
    /**
     * Empty until request 5 answers. Every path that expands the view shows fileinfo_layout only
     * when this list has entries.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    /**
     * Becomes true when the approval record has no node records. After that, update() keeps the
     * list expanded even if the attachments arrive after the approval reply.
     */
    private boolean isShow=false;//用来判断是否给mAdapter显示全部数据
    private boolean isOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_over_time_detail;
    }

    @Override
    protected void initView() {
        // Has to run before everything else here, because every following statement uses the
        // fields that the generated ViewBinder assigns.
        ButterKnife.bind(this);
        title_tv.setText("师带徒津贴发放申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData runs on the reply to request 1. This keeps the
        // menu, and the edit action that reads payGrantInfoBean, from opening before the
        // application has loaded.
        right_bar_ll.setEnabled(false);
        mAdapter = new EmployeeOverTimeDetailAdapter();
        // Nested scrolling is turned off so that the row list does not scroll on its own inside
        // the page.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Expands from the down arrow inside a row. It shows every row, shows the
                // attachments if any exist, reveals the up arrow for collapsing again, and calls
                // setMarginTop(false) on approval_layout.
                int id = view.getId();
                if (id == R.id.downInImage) {
                    //点击查看additem除第一条外的其他条目
                    mAdapter.setShowOnlyItem(false);
                    if (fileList.size()>0){
                        fileinfo_layout.setVisibility(View.VISIBLE);
                    }
                    upInImage.setVisibility(View.VISIBLE);
                    approval_layout.setMarginTop(false);
                }
            }
        });

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // The extras are read without checks, so the launching screen must supply a Bundle. type
        // in particular must be present, because type.equals is called on it next.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // type "2" (review) hides the feedback button and the button row, "3" (copied-to) hides
        // the row, "4" (own application) depends on ApplyState, and "6" (draft) hides both and
        // shows the menu icon. Any other value, such as "1", keeps both buttons.
        if (type.equals("2")) {
            //@ 审核详细
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            //@ 抄送详细
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            //@ 欲知状态详细
            ApplyState = intent.getExtras().getString("ApplyState"); //申请状态
            // ApplyState "2" relabels the feedback button as supervise and shows the menu icon.
            // "4", "5" and "6" show the menu icon and hide the buttons, and "3" hides the buttons
            // without showing a menu.
            if (ApplyState.equals("2")) {
                //@ 草稿审核中
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                //@ 草稿被驳回  已提交未启动  已撤销
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                //@ 审核通过
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            //@ 草稿详细
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        //审批意见控件

        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        // Starts in the collapsed layout, which matches the one-row list set when request 1
        // answers.
        approval_layout.setMarginTop(true);
        upInImage.setOnClickListener(this);

        // The request is sent last, so every view and listener already exists when its reply is
        // handled.
        getData();
    }

    /**
     * Called only from the successful reply to request 1. An attachId equal to "" skips request 5
     * and leaves fileList empty. An empty workflowid skips request 6. The menu is enabled only
     * after the header is filled.
     */
    private void initData() {
        if (payGrantInfoBean!=null){
            head_view_layout.setHeadImageView(this, payGrantInfoBean.getPicturePath());
            if (!payGrantInfoBean.getAttachId().equals("")){
                attachId = payGrantInfoBean.getAttachId();
                getAttachData();
            }

            if (!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
            head_view_layout.setNameText(payGrantInfoBean.getApplyEmplName());
            head_view_layout.setDeptText(payGrantInfoBean.getApplyDepartName());
            serial_number_layout.setRightText(payGrantInfoBean.getSerialNum());
            apply_date_layout.setRightText(payGrantInfoBean.getCreateTime());
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Sends request 5, which onResponse handles by filling fileList. Nothing is sent when checkUrl
     * rejects the URL.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())){return ;}
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(),null);
    }

    //获取审批数据
    protected String getApprovalUrl(){
        // The token is read from preferences on every call rather than taken from the token field.
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token="+token+"&workFlowId="+workflowid;
        return url;
    };

    /**
     * Sends request 6. It is reached from initData, after a successful supervise reply, from
     * onResume and from an UpdateInfo event.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())){return ;}
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(),null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // attachId is only set in initData, so calling this earlier puts an empty attachId in the
        // query.
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }

    protected List<?> parseList(String data) {
        // Parses the reply data with Gson into a FIleMsgBean and returns its file list, which the
        // caller casts to List<FileMsg>.
        FIleMsgBean beanStyle0 = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return beanStyle0.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean mApprovalDetailsBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return mApprovalDetailsBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upInImage:
                // Reverses the expand done in the row listener: it hides the attachments, goes
                // back to one row, hides the up arrow and restores the top margin.
                fileinfo_layout.setVisibility(View.GONE);
                mAdapter.setShowOnlyItem(true);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;

            case R.id.left_bar_ll:
                finish();
                break;

            case R.id.downInImage:
                // Unlike the adapter's child listener, this branch shows the attachments and the
                // up arrow but leaves the row count unchanged.
                if (fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                upInImage.setVisibility(View.VISIBLE);
                break;

            case R.id.right_bar_ll:
                //@ 草稿详细
                if (type.equals("6")) {
                    getPopupWindow();
                }
                //@ 欲审批申请(草稿审核中,草稿被驳回,发起审批==)

                if (ApplyState.equals("4")) {
                    getPopupWindow();//草稿被驳回
                } else if (ApplyState.equals("2")) {
                    getPopupWindow();// 草稿审核中
                } else if (ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();//已提交未启动，已撤销
                }
                break;

            case R.id.work_plan_feedback_btn:
                //@ 欲审批申请(草稿审核中,草稿被驳回,申请已撤销,发起审批==)
                if (type.equals("4")){
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid),getParameter(),null);
                }else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature",isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                // Opens the approval history screen for this workflow.
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is shared by ApproveAdd and the edit screen. On RESULT_OK this screen closes
        // and passes RESULT_OK back to whatever opened it. Other results leave it open.
        switch (requestCode) {
            case 210:
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Every request in this screen passes this null as its parameter.
     */
    protected String getParameter() {
        return null;
    }
    /**
     * Sends request 1 for the application itself. Nothing is sent when checkUrl rejects the URL.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())){return ;}
        netHelper.getOrPostRequest(1, getUrl(), getParameter(),null);
    }

    protected String getUrl() {
        // Uses the token field captured at construction and the ID taken from the extras.
        String url= HttpManager.getTlaAllowanceSendDetail+"?token=" + token + "&id=" + ID;
        return url;
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Reply ids: 1 application, 2 supervise, 3 modify or delete, 4 delete or revoke from the
        // menu, 5 attachments, 6 approval record.
        switch (id){
            case 1:
                // Code 200 converts the reply to PayGrantInfoBean, loads its rows, collapses them
                // to one row and fills the header. Code 103 closes every activity through
                // ActivityCollector and opens login. Any other code shows the message and closes
                // this screen.
                if (response.getCode() == 200) {
                    response.getData();
                    PayGrantInfoBean bean = (PayGrantInfoBean) response.getJsonToEntityClass(PayGrantInfoBean.class,response);
                    payGrantInfoBean = bean;
                    mAdapter.setNewData(bean.getTlaAllowanceSendDetail());
                    mAdapter.setShowOnlyItem(true);
                    initData();
                }else if (response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                //督办
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                }else if (response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                //修改删除
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                }else if (response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4:
                // The reply to the menu's delete or revoke confirmations. Success sends RESULT_OK
                // and closes the screen. On failure, only code 103 leads to login; other codes
                // leave the screen open after isNotTwohundred runs.
                if (response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                }else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                // 附件
                if (response.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                }else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean mApprovalDetailsBean = parseApproveList(response.getData());
                    // The approval block and its status image are shown for any successful reply,
                    // whatever the state turns out to be.
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    int a;
                    // An empty applyState counts as 6. For example, "3" selects approve_3. Values
                    // outside 2 to 6 leave the image as it was, though it is still visible.
                    if (mApprovalDetailsBean.getApplyState().equals("")) {
                        a = 6;
                    } else {
                        a = Integer.parseInt(mApprovalDetailsBean.getApplyState());
                    }
                    switch (a) {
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
                        default:
                            break;
                    }

                    approval_layout.setElapsedTime(mApprovalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(mApprovalDetailsBean.getNodeRecordlist());
                    //审批尚未开始时显示全部条目和附件
                    if (mApprovalDetailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        mAdapter.setShowOnlyItem(false);
                        if (fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                        }
                        upInImage.setVisibility(View.GONE);
                    }

                }else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103){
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
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }
    public void update() {
        // Has an effect only after an approval reply with no node records. In that case it repeats
        // that reply's expand step using the current fileList.
        if (isShow) {
            //申请未提交的时候显示全部
            mAdapter.setShowOnlyItem(false);
            if (fileList.size()>0){
                fileinfo_layout.setVisibility(View.VISIBLE);
            }
            upInImage.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the approval record each time the screen resumes, including the first start, but
        // only while a token is stored and a workflow id exists.
        if (!TextUtils.isEmpty(SPUtils.getString("token",""))){
            if (!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

    }

    /**
     * Reuses the existing popup when there is one. Otherwise initPopupWindow builds the popup and
     * shows it itself.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            // The x offset is the bar width minus the popup width. For a 120 px bar and a 300 px
            // popup it is -180, which lines up the popup's right edge with the bar's right edge.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the popup's content dismisses it and clears the field. Returning false
        // leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        //透明背景
        ColorDrawable dw = new ColorDrawable(0000000000);
        popupWindow.setBackgroundDrawable(dw);
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetial = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Drafts get only button_edit, labelled delete. ApplyState "2" gets only button_edit,
        // labelled revoke. "4" gets edit, revoke and delete. "5" gets only button_change as
        // delete. "6" gets edit and delete.
        if (type.equals("6")) {
            //@ 草稿详细
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetial.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            //@ 草稿审核中
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetial.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            //四、草稿被驳回
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetial.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            //@ 已提交未启动
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetial.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetial.setVisibility(View.GONE);
        }
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //草稿编辑
                BaseApplication.isEditData = true;
                Intent intent = new Intent(PayGrantDetailActivity.this, PayGrantApplyAddEdit.class);
                intent.putExtra("editData", payGrantInfoBean);
                startActivityForResult(intent, 210);
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //草稿删除或撤销流程
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(PayGrantDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(),null);
                            })
                            .setOnCancelClickListener("取消", v -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(PayGrantDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(),null);

                            })
                            .setOnCancelClickListener("取消", v -> {
                            })
                            .build()
                            .shown();

                }
            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除
                dialog2 = UsualDialogger.Builder(PayGrantDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(),null);
                        })
                        .setOnCancelClickListener("取消", v -> {
                        })
                        .build()
                        .shown();
            }
        });
        // The popup is shown only after every button has been configured for the current state.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    private void lookAttach() {
    }
    /**
     * Adapter for the payment rows. It collapses the list by capping getItemCount instead of
     * changing the data.
     */
    public class EmployeeOverTimeDetailAdapter extends BaseQuickAdapter<PayItemInfoBean, AutoBaseViewHolder> {

        /**
         * When true, getItemCount stops at mCount.
         */
        private boolean mIsShowOnlyCount;
        /**
         * setShowOnlyItem always passes 1, so a collapsed list shows only the first row.
         */
        private int mCount = 1;

        public EmployeeOverTimeDetailAdapter() {
            super(R.layout.item_employee_over_time_detail);
        }

        @Override
        protected void convert(AutoBaseViewHolder viewHolder, PayItemInfoBean item) {
            TextViewItemGroup title_tv = (TextViewItemGroup) viewHolder.getView(R.id.title_tv);
            LinearLayout layout_bg = (LinearLayout) viewHolder.getView(R.id.layout_bg);
            // With index at 1, the row at position 0 is titled "(1)" and the row at position 2 is
            // titled "(3)".
            title_tv.setTitleText("津贴发放明细(" + (index + Integer.valueOf(viewHolder.getLayoutPosition())) + "):");
            title_tv.setTitleSize(17);
            TextViewDetailItemGroup start_time_layout = (TextViewDetailItemGroup)viewHolder.getView(R.id.start_time_layout);
            TextViewDetailItemGroup end_time_layout = (TextViewDetailItemGroup)viewHolder.getView(R.id.end_time_layout);
            TextViewDetailItemGroup over_time_layout = (TextViewDetailItemGroup)viewHolder.getView(R.id.over_time_layout);
            TextViewDetailItemGroup wage_multiple_layout = (TextViewDetailItemGroup)viewHolder.getView(R.id.wage_multiple_layout);
            TextViewDetailItemGroup one_layout = (TextViewDetailItemGroup)viewHolder.getView(R.id.one_layout);
            TextViewDetailItemGroup two_layout = (TextViewDetailItemGroup)viewHolder.getView(R.id.two_layout);
            TextViewDetailItemGroup three_layout = (TextViewDetailItemGroup)viewHolder.getView(R.id.three_layout);
            TextViewDetailItemGroup fore_layout = (TextViewDetailItemGroup)viewHolder.getView(R.id.fore_layout);
            TextViewDetailItemGroup five_layout = (TextViewDetailItemGroup)viewHolder.getView(R.id.five_layout);
            TextViewDetailItemGroup six_layout = (TextViewDetailItemGroup)viewHolder.getView(R.id.six_layout);
            TextViewDetailItemGroup seven_layout = (TextViewDetailItemGroup)viewHolder.getView(R.id.seven_layout);

            //点击查看additem除第一条外的其他条目
            viewHolder.addOnClickListener(R.id.downInImage);

            // The view ids come from another layout and do not describe the content. These left
            // labels decide what each row field shows, and the right texts below follow the same
            // pairing.
            start_time_layout.setLeftText("员工姓名：");
            end_time_layout.setLeftText("部门：");
            over_time_layout.setLeftText("试用期时长：");
            one_layout.setLeftText("岗位：");
            two_layout.setLeftText("职级：");
            three_layout.setLeftText("职等：");
            fore_layout.setLeftText("入职时间：");
            five_layout.setLeftText("导师：");
            six_layout.setLeftText("导师工号：");
            seven_layout.setLeftText("导师评级：");
            wage_multiple_layout.setLeftText("津贴金额：");

            start_time_layout.setRightText(item.getEmplName());
            end_time_layout.setRightText(item.getDepartName());
            over_time_layout.setRightText(item.getTryTermLen());
            one_layout.setRightText(item.getPositionName());
            two_layout.setRightText(item.getPosRankName());
            three_layout.setRightText(item.getPosGradeName());
            fore_layout.setRightText(item.getTryEndDate());
            five_layout.setRightText(item.getMentorEmplName());
            six_layout.setRightText(item.getMentorEmployeeNO());
            seven_layout.setRightText(item.getMentorEval());
            wage_multiple_layout.setRightText(item.getAllowancePrice());

            // The collapsed and expanded states set downInImage and layout_bg to opposite
            // visibilities. Since a collapsed list shows only one row, that row is the one holding
            // the expand arrow.
            if (mIsShowOnlyCount) {
                viewHolder.setGone(R.id.downInImage, true);
                viewHolder.setGone(R.id.layout_bg, false);
            } else {
                viewHolder.setGone(R.id.downInImage, false);
                viewHolder.setGone(R.id.layout_bg, true);
            }
        }

        /**
         * Passing false expands the list, because the count is ignored whenever the flag is off.
         */
        public void setShowOnlyItem(boolean isShowOnlyThree) {
            setShowOnlyCount(isShowOnlyThree, 1);
        }

        public void setShowOnlyCount(boolean isShowOnlyCount, int count) {
            mIsShowOnlyCount = isShowOnlyCount;
            mCount = count;
            // notifyDataSetChanged makes the RecyclerView call getItemCount again, so the new
            // limit applies immediately.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // For example, four rows collapsed show one row and four rows expanded show four. A
            // collapsed list with zero or one row shows its real size.
            if (mIsShowOnlyCount && super.getItemCount() > mCount) {//数据大于显示数量
                return mCount;
            } else {
                return super.getItemCount();
            }
        }
    }

}
