/*
 * Shows one evaluation-stage feedback record (its stage, completion rate, situation text and
 * attachments) and offers edit, approval, withdraw and delete actions. initView reads the "id"
 * extra and requests the detail with result id 1. onResponse routes every reply by that id: case 1
 * stores the bean and calls initData, which may chain the attachment request (id 5) and build the
 * edit menu. Child screens report back through onActivityResult: a saved edit (1001) reloads the
 * detail, and a finished approval (210) closes this screen. In every branch that checks for it,
 * server code 103 clears all activities and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.details;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.EvaluationStageInfo;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.StageItemFeedBackEdit;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhongrXApplyAddEdit;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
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

public class EvaluationStageFeedbackDetail extends BaseActivity implements View.OnClickListener {

    /** 标题文本 */
    TextView title_tv;
    /**左侧的 LinearLayout */
    LinearLayout left_bar_ll;
    /**右侧的 LinearLayout */
    LinearLayout right_bar_ll;
    /**
     * button_menu and the fields below are assigned by the generated binder through package
     * access, so they must stay non-private, and renaming one means changing the binder too.
     */
    ImageView button_menu;
    TextViewDetailItemGroup stage_layout;

    TextViewDetailItemGroup rate_layout;

    TextViewContentDetailItemGroup status_layout;

    /**
     * Looked up in initView through viewHelper, not through the binder.
     */
    private ApprovalInfoView approval_layout;

    private ImageView upInImage;
    private ImageView downInImage;
    private LinearLayout layout_info;
    private LinearLayout layout_details;

    /**展开的LinearLayout */
    private LinearLayout isShowView;
    /**用来判断是否展开的 */
    private boolean isOpen;
    private BaseQuickAdapter khAdapter;
    private int index = 1;

    /**
     * Record id from the launching intent's "id" extra, sent with every detail request and used in
     * the delete URL.
     */
    private String ID = "";

    /**
     * type and ApplyState are compared against string codes to choose the popup buttons and the
     * feedback action; the initial empty strings match none of those codes.
     */
    private String type = "";
    private String ApplyState = "";

    /**
     * These four values are forwarded to ApproveAdd. workflowid also gates approval reloads, which
     * run only when it is non-empty.
     */
    private String isSignature= "";
    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";

    private ImageView imgApprove;

    //菜单弹出窗体
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    private PopMenuMoreUtil popupMenuWindow;

    private EvaluationStageInfo detailBean=null;
    /**
     * Read once when the activity is constructed; the menu and delete requests use this copy,
     * while the URL builders and getDetailData read the token again each time.
     */
    private String token = SPUtils.getString("token", "");


    private FileInfoView fileinfo_layout;

    private String attachId ="";
    /**
     * Starts empty rather than null so the size checks in onClick and update work before any
     * attachment reply; each successful attachment reply replaces it.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_evaluation_stage_feedback_detail;
    }

    private boolean isShow = false;

    @Override
    protected void initView() {
        // Binding must come first, because the next lines dereference title_tv and left_bar_ll.
        ButterKnife.bind(this);
        title_tv.setText("师带徒考核反馈详情");
        left_bar_ll.setOnClickListener(this);

        // getStringExtra gives null when the extra is absent, and that value goes into the request
        // map as is.
        ID=getIntent().getStringExtra("id");

        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts with the top margin, which matches the collapsed state that the upInImage branch
        // of onClick also sets.
        approval_layout.setMarginTop(true);
        // Result id 1 sends the reply to the first case of onResponse, which fills the screen via
        // initData.
        getDetailData(1);
    }

    /**
     * Runs after every successful detail reply, including the reload after an edit, so the
     * attachment request and the menu setup repeat on each reload.
     */
    private void initData() {
        if (detailBean != null) {
            stage_layout.setRightText(detailBean.getStage());
            // The completion rate becomes a Double and is truncated by intValue before the percent
            // sign is added, e.g. 87.6 shows as 87%.
            rate_layout.setRightText(Double.valueOf(detailBean.getCompleteRate()).intValue()+"%");
            status_layout.setContentText(this,detailBean.getCompleteSituation());
            // An empty attach id means there is nothing to fetch, so no request is made and the
            // file view keeps its current visibility.
            if(!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();          //获取附件信息
            }

        }
        //右部按钮（三横线显示点击菜单）
        if (getIntent().hasExtra("editType")){
            // The menu is built only when the launcher passed an "editType" extra; without it the
            // right bar gets no click listener from this code.
            right_bar_ll.setVisibility(View.VISIBLE);
            button_menu.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);

            // Each reload builds a new PopMenuMoreUtil and replaces the previous one.
            initMenu();
        }
    }


    /**
     * Builds a one-entry menu. The click handler matches on the item text, so the label added here
     * and the string compared in onItemClick must stay identical.
     */
    private void initMenu() {
        //要显示的内容
        List<String> contents = new ArrayList<>();
        contents.add("反馈编辑");
        //初始化下拉菜单
        popupMenuWindow = new PopMenuMoreUtil(this, contents);
        //监听事件
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View _view, int position, long id) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                if (parent.getItemAtPosition(position).equals("反馈编辑")){
                    intent.setClass(EvaluationStageFeedbackDetail.this, StageItemFeedBackEdit.class);
                    // Sends the loaded bean with edit flag "1"; request code 1001 makes
                    // onActivityResult reload the detail when the editor returns RESULT_OK.
                    intent.putExtra("detailBean", detailBean);
                    intent.putExtra("edit", "1");
                    startActivityForResult(intent, 1001);
                }
            }
        });
    }

    /**
     * Requests the attachment list with result id 5 and returns early if netHelper.checkUrl
     * rejects the URL, leaving fileList as it was.
     */
    public void getAttachData() {
        String url = getAttachUrl();
        if (!netHelper.checkUrl(url)) return;
        netHelper.getOrPostRequest(5,url,getParameter(),null);
    }


    /**
     * Builds the approval query from a fresh token and the current workflowid; getEventBus and
     * onResume call it only when workflowid is non-empty.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial+ "?token=" + token
                +"&workFlowId="+workflowid;
        return url;
    }

    /**
     * Result id 6 sends the reply to the approval case of onResponse, which acts only on failures.
     */
    public void getApprovalData() {
        String url = getApprovalUrl();
        if (!netHelper.checkUrl(url)) return;
        netHelper.getOrPostRequest(6,url,getParameter(),null);
    }



    /**
     * attachId must already be copied from the detail bean; initData does this just before it
     * calls getAttachData.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.LOOKATTACH_URL+ "?token=" + token
                +"&attachId="+attachId;
        return url;
    }

    /**
     * Returns the file list held in a FIleMsgBean; the attachment case of onResponse casts it to
     * List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return bean.getFilelist();

    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    /**
     * Every getOrPostRequest call in this class passes this value, so none of them sends an extra
     * parameter string.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {

        // The upInImage and downInImage cases mirror each other: collapsing hides the info and
        // file views and gives the approval view a top margin, and expanding reverses both.
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                popupMenuWindow.show(v, 300);
                break;
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // The file view is shown again only when attachments were loaded, so an empty list
                // keeps it hidden after expanding.
                if (fileList.size()>0)
                fileinfo_layout.setVisibility(View.VISIBLE);

                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" posts straight to the workflow URL with result id 2, and a success
                // there reloads the approval data; any other type opens ApproveAdd and waits on
                // request code 210.
                if (type.equals("4")) {

                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token,workflowid), getParameter(), null);

                } else {//进入审批填写页面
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
                // Opens the approval history for the current workflow through the base class
                // helper startActivity(Class, Bundle).
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class,bundle);
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed approval (210) passes RESULT_OK on to this screen's caller and closes it; a
        // saved edit (1001) reloads the detail in place.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }else if(1001 == requestCode && resultCode == RESULT_OK) {
            getDetailData(1);
        }
    }

    /**
     * resultId picks the onResponse branch, and both callers pass 1. The token is read fresh from
     * preferences, not taken from the cached field.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getFeedBackDetail, map, null);
    }

    @Override
    protected void onResponse(BaseResponse tResponse, int resultId) {
        super.onResponse(tResponse, resultId);
        // Each case matches a request id used above: code 200 is success, and code 103, where it
        // is checked, clears all activities and opens the login screen.
        switch (resultId) {
            case 1:
                if (tResponse.getCode() == 200) {
                    Object object = tResponse.getData();
                    // getJsonToEntityClass converts the response into the bean, then initData
                    // fills the views and may chain the attachment request.
                    detailBean = tResponse.getJsonToEntityClass(EvaluationStageInfo.class,tResponse);
                    initData();
                } else if (tResponse.getCode() == 103) {
                    UIUtils.showToast(tResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other failure shows the server message and closes the screen.
                    UIUtils.showToast(tResponse.getDes());
                    finish();
                }
                break;
            case 2:
                if (tResponse.getCode() == 200) {
                    UIUtils.showToast(tResponse.getDes());
                    getApprovalData();

                } else if(tResponse.getCode() == 103) {
                    UIUtils.showToast(tResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(tResponse.getDes());
                    finish();
                }
                break;
            case 3:
                if (tResponse.getCode() == 200) {
                    UIUtils.showToast(tResponse.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if(tResponse.getCode() == 103) {
                    UIUtils.showToast(tResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(tResponse.getDes());
                    finish();
                }
                break;
            // On success a withdraw or delete closes with RESULT_OK. Any failure first goes to
            // isNotTwohundred, and code 103 then also shows a fixed expired-login toast and opens
            // login.
            case 4: // 撤销、删除
                if (tResponse.getCode() == 200) {
                    UIUtils.showToast(tResponse.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(tResponse);
                }
                if (tResponse.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
                break;
            case 5://  获取附件信息
                if (tResponse.getCode()== 200) {
                    // Success replaces fileList, hands it to the file view, and then update shows
                    // that view only if the list is non-empty.
                    fileList=(List<FileMsg>) parseList(tResponse.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                }else {
                    // An attachment failure closes the whole screen even though the detail itself
                    // loaded.
                    isNotTwohundred(tResponse);
                    if(tResponse.getCode()== 103){
                        UIUtils.showToast(tResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else {
                        UIUtils.showToast(tResponse.getDes());
                        finish();
                    }
                }
                break;
            case 6://  获取审批信息
                // Approval data is not rendered here; only failures are handled, and code 103
                // leads to login.
                if (tResponse.getCode()!= 200) {
                    isNotTwohundred(tResponse);
                    if(tResponse.getCode()== 103){
                        UIUtils.showToast(tResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }

    }

    @Subscribe
    public void getEventBus(UpdateInfo info) {
        // Reloads the approval data when an UpdateInfo event with isUpdate true arrives, but only
        // when a workflow id is known.
        if (info.isUpdate()) { //更新
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    public void update(){
        // Shows and styles the file view for a non-empty list; an empty list leaves its visibility
        // unchanged.
        if (fileList.size()>0){
            fileinfo_layout.setVisibility(View.VISIBLE);
            fileinfo_layout.setBackgorund();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume but needs both a stored token and a workflow id, so with the
        // initial empty workflowid nothing is sent.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) ) {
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
     * 获取PopupWindow
     */
    private void getPopupWindow() {
        // Shows the existing popup, or builds it on the first call; initPopupWindow also shows the
        // popup, so both paths end with it visible.
        if (popupWindow != null) {

            // The x offset aligns the popup's right edge with the bar's right edge: for a 120 px
            // bar and a 300 px popup it is 120 - 300 = -180, which shifts the popup left of the
            // anchor.
            popupWindow.showAsDropDown(right_bar_ll, (right_bar_ll.getWidth()
                    - popupWindow.getContentView().getMeasuredWidth()), 0, Gravity.START);
        } else {
            // 初始化PopupWindow
            initPopupWindow();
        }
    }

    /****
     * 初始化菜单
     */
    protected void initPopupWindow() {
        // 导入布局
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popipWindow_view, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // 自定义view添加触摸事件
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the popup content dismisses it and drops the reference, so the next
                // getPopupWindow call rebuilds it from the current type and ApplyState.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        // 这个是为了点击 返回Back 也能使其消失,并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // 按类型和申请状态决定菜单按钮的显示
        if (type.equals("6")) {
            // Branches are tested in order, so type "6" wins over any ApplyState; when nothing
            // matches, all seven buttons keep the text and visibility from the layout.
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

        //编辑
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭PopipWindow
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Sets the shared BaseApplication flag before opening ZhongrXApplyAddEdit with the
                // bean; request code 210 means a RESULT_OK return closes this screen too.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(EvaluationStageFeedbackDetail.this, ZhongrXApplyAddEdit.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);
            }
        });


        //删除、撤销
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "6" deletes by record ID via getUrl3, and any other type withdraws by
                // workflowid via getUrl2; both confirmations send result id 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(EvaluationStageFeedbackDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4,HttpManager.getUrl3(token,ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> { })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(EvaluationStageFeedbackDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token,workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view ->{})
                            .build()
                            .shown();
                }
            }
        });
        //删除
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always deletes by record ID, the same request as the type "6" branch above, and
                // its result is handled by case 4.
                dialog2 = UsualDialogger.Builder(EvaluationStageFeedbackDetail.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4,  HttpManager.getUrl3(token,ID),  getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {})
                        .build()
                        .shown();
            }
        });

        //显示PopipWindow
        popupWindow.showAsDropDown(right_bar_ll, (right_bar_ll.getWidth()
                - popupWindow.getContentView().getMeasuredWidth()), 0, Gravity.START);
    }


}
