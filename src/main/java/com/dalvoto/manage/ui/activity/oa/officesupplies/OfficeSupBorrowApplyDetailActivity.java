/*
 * Shows one office supplies borrow application and offers the approval actions that apply to it.
 * initView reads the intent extras; type, and for type "4" ApplyState, decide which buttons and
 * which top-right menu are shown. It then asks for the detail record. Every server reply returns
 * through onResponse keyed by a request number: 1 detail, 3 supervise, 4 revoke or delete, 5
 * delete, 6 approval flow and 7 attachments. A successful detail reply runs initData, which fills
 * the header texts and sends requests 7 and 6. The approval reply can force the info panel open
 * through isShow, and update re-applies that after the attachment reply arrives. The approval flow
 * is requested again on every onResume and on UpdateInfo events.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own click listener: one onClick switch on the view id handles the back bar,
 * the menu bar, both bottom buttons, the expand/collapse arrows and the attachment link.
 */
public class OfficeSupBorrowApplyDetailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Bound fields stay package-visible because the generated ViewBinder writes to them directly.
     * They are null until ButterKnife.bind runs in initView.
     */
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.item_perinfo_one_left_iv)
    ImageView head_iv;
    @BindView(R.id.item_perinfo_one_top_tv)
    TextView name_tv_data;
    @BindView(R.id.item_perinfo_one_bottom_tv)
    TextView perfor_checkName_tv_data;
    @BindView(R.id.detail_one_left_tv)
    TextView detail_one_left_tv;
    @BindView(R.id.detail_two_left_tv)
    TextView detail_two_left_tv;
    @BindView(R.id.borrow_day_tv)
    TextView borrow_day_tv;
    @BindView(R.id.borrow_time_tv)
    TextView borrow_time_tv;
    @BindView(R.id.return_time_tv)
    TextView return_time_tv;
    @BindView(R.id.use_remark_tv)
    TextView use_remark_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;


    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;
    /**
     * upInImage and downInImage swap visibility to collapse or expand the info panel. imgApprove
     * shows the approval-state stamp chosen in the approval reply.
     */
    private ImageView upInImage,downInImage,image,imgApprove; //向下向上按钮
    private boolean isOpen;

    private LinearLayout layout_info,isShowView;
    /**
     * These all start as "". ApplyState is read from the intent only when type is "4", so for
     * other types it stays "" and matches none of the state checks in onClick or initPopupWindow.
     */
    private String ID = "",type = "",ApplyState="",isSignature="";
    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";
    /**
     * Null until the first menu tap builds it. It is set back to null when a touch on its content
     * dismisses it, so the next tap builds a new one.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Reset to 1 by onRefreshData. It goes up by one after each non-empty list reply.
     */
    protected int mPage = 1;

    /**
     * Set by the request-1 reply and null before that. The edit menu item passes it to the
     * add/edit screen as an extra.
     */
    private OfficeSupBorrowApplyDetailBean detailBean = null;
    private OfficeSupBorrowApplyDetailBean.MessageBean messageBean = null;
    /**
     * Read once when the activity is created. getUrl, getUrl1 and getUrl2 use this copy, while
     * getApprovalUrl, getAttachUrl and getUrl3 read SPUtils again on each call.
     */
    private String token = SPUtils.getString("token","");

    private String attachId = "";

    /**
     * Starts empty, so the size checks in onClick, the approval reply and update treat the panel
     * as having no files until request 7 succeeds.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    /**
     * Set when the approval flow comes back with no node records. update uses it to keep the info
     * panel expanded with both arrows hidden.
     */
    private boolean isShow = false;

    /**
     * Must run ButterKnife.bind before touching any bound field. Then it applies the visibility
     * rules for type and ApplyState, sets up the item list and sends the first detail request.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText(R.string.officeSup_borrow_apply_detail_title);
        button_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);

        left_bar_ll.setOnClickListener(this);

        plan_detail_attach_tv.setOnClickListener(this);

        // The getString calls go through getExtras() directly. type must be supplied, because it
        // is compared with equals below.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if(type.equals("1")){
            // isSignature is read only for type "1". It is later forwarded to ApproveAdd as an
            // extra.
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Visibility by type. "2": hide the feedback button and the button bar. "3": hide only the
        // bar. "4": depends on ApplyState. "6": hide both and show the menu icon. Any other type
        // keeps the bar and both buttons visible. For "4": ApplyState "2" relabels the feedback
        // button as supervise and shows the menu icon; "4", "5" and "6" show the icon and hide the
        // buttons; "3" hides the buttons.
        if(type.equals("2")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }else if(type.equals("3")){
            button_ll.setVisibility(View.GONE);
        }else if(type.equals("4")){
            ApplyState = intent.getExtras().getString("ApplyState");
            if(ApplyState.equals("2")){
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            }else if(ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")){
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }else if(ApplyState.equals("3")){
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        }else if(type.equals("6")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // Views without @BindView are found through viewHelper. The approval widgets must exist
        // before onResume calls getApprovalData.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);

        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // setMarginTop(true) goes with the collapsed panel and false with the expanded one.
        // onClick, the approval reply and update keep that pairing.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // The adapter has to exist before onRefreshData, which calls setEnableLoadMore on it.
        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        // Disabled until initData enables it after a non-empty detail reply. This keeps the menu,
        // and the edit action that passes detailBean, closed before the data has loaded.
        right_bar_ll.setEnabled(false);

        // isRefreshEveryTime returns false here, so the detail loads once from initView rather
        // than on every onResume.
        if(!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    protected BaseQuickAdapter mAdapter;
    protected void setRecyclerViewManager() {
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
    }

    /**
     * Runs only from a successful request-1 reply whose item list is non-empty. It copies
     * messageBean out of detailBean and fills the header. It starts the attachment request only
     * when attachId is non-empty, and the approval request only when both token and workflowid are
     * set.
     */
    public void initData(){
        if(detailBean != null){
            messageBean = detailBean.getMessage();
            if(messageBean.getPicturePath() != null && !messageBean.getPicturePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(this, messageBean.getPicturePath(),
                        head_iv,R.mipmap.head_img_icon,R.mipmap.head_img_icon);
            }

            if(!messageBean.getAttachId().equals("")){
                attachId = messageBean.getAttachId();
                getAttachData();
            }
            // onResume runs the same check, so the approval flow can be requested both here and on
            // resume.
            if(!TextUtils.isEmpty(SPUtils.getString("token","")) && !TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }

            name_tv_data.setText(messageBean.getEmployeeName());
            perfor_checkName_tv_data.setText(messageBean.getDepartName());
            detail_one_left_tv.setText(messageBean.getSerialNum());
            detail_two_left_tv.setText(messageBean.getCreateTime());
            borrow_day_tv.setText(messageBean.getBorrowDays());
            borrow_time_tv.setText(messageBean.getBorrowTime());
            return_time_tv.setText(messageBean.getGiveBackTime());
            UIUtils.setTextIndent(this,use_remark_tv,messageBean.getPurpose());
            // Only now can the menu bar react to taps.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Sends request 7. Its reply is handled in onResponse case 7. Nothing is sent if
     * netHelper.checkUrl rejects the URL.
     */
    public void getAttachData(){
        if(!netHelper.checkUrl(getAttachUrl())){
            return;
        }
        netHelper.getOrPostRequest(7, getAttachUrl(), getParameter(), null);
    }

    protected  String getApprovalUrl(){
        String userToken = SPUtils.getString("token","");
        return HttpManager.approveDetial + "?token=" + userToken + "&workFlowId=" + workflowid;
    }

    /**
     * Sends request 6. Its reply sets the approval stamp and node list in onResponse case 6.
     */
    public void getApprovalData(){
        if(!netHelper.checkUrl(getApprovalUrl())){
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected  String getAttachUrl(){
        String userToken = SPUtils.getString("token","");
        return HttpManager.LOOKATTACH_URL + "?token=" + userToken + "&attachId=" + attachId;
    }

    /**
     * Returns the filelist part of a FIleMsgBean reply. Case 7 casts it to List<FileMsg>.
     */
    protected List<?> parseListFileMeg(String data){
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }
    protected ApprovalDetailsBean parseApproveList(String data){
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Expanding shows the info panel, and the file panel only if attachments exist. It
            // swaps the arrows and removes the approval widget's top margin.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if(fileList.size() > 0) fileinfo_layout.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;

            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;

            case R.id.left_bar_ll:
                finish();
                break;

            // Type "6" always opens the menu. Other types open it only for ApplyState "2", "4",
            // "5" or "6". Since ApplyState is filled only for type "4", taps from other types do
            // nothing.
            case R.id.right_bar_ll: //弹出操作菜单
                if(type.equals("6")){
                    getPopupWindow();
                }else  if(ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5")|| ApplyState.equals("6")){
                    getPopupWindow();
                }
                break;

            case R.id.work_plan_feedback_btn:
                // For type "4" the button is the supervise action and sends request 3. Otherwise
                // it opens ApproveAdd with the workflow ids under request code 210, and
                // onActivityResult handles the result.
                if(type.equals("4")){//督办
                    netHelper.getOrPostRequest(3, getUrl1(), getParameter(), null);
            }else{
                Intent intent = new Intent(this,ApproveAdd.class);
                intent.putExtra("id",ID);
                intent.putExtra("isSignature",isSignature);
                intent.putExtra("workflowid",workflowid);
                intent.putExtra("insnodeid",insnodeid);
                intent.putExtra("appuserid",appuserid);
                startActivityForResult(intent,210);
            }
                break;

            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid",workflowid);
                startActivity(ApproveDetial.class,bundle);
                break;

            case R.id.plan_detail_attach_tv: //查看附件
                lookAttach();

                break;
        }
    }

    /**
     * A RESULT_OK from ApproveAdd (request code 210) is passed up as RESULT_OK to whatever started
     * this activity, and this screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((210 == requestCode) && (resultCode == RESULT_OK)) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Does nothing until the detail reply has set messageBean. It passes the attach id and the
     * purpose text to LookAttachListActivity.
     */
    private void lookAttach() {
        if(messageBean == null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", messageBean.getAttachId());
        bundle.putString("title","办公用品用途");
        bundle.putString("content", messageBean.getPurpose());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Resets paging and turns off load-more before sending request 1, which reloads the detail.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        if(!netHelper.checkUrl(getUrl())){
            return;
        }
        mAdapter.setEnableLoadMore(false);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    private int totalPage;
    /**
     * Detail URL built from the cached token and the id from the intent.
     */
    protected String getUrl(){
        return HttpManager.OfficeSupBorrowApplyDetail + "?token=" + token + "&id=" + ID;
    }
    /**
     * Supervise URL, sent as request 3.
     */
    protected String getUrl1(){
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }
    /**
     * Revoke URL, sent as request 4 from the menu.
     */
    protected String getUrl2(){
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }
    /**
     * Delete URL keyed by the application form id. It is sent as request 5 for type "6" and as
     * request 4 from the delete menu item.
     */
    protected String getUrl3(){
        String userToken = SPUtils.getString("token","");
        return HttpManager.deleteApprove + "?token=" + userToken + "&applyFormID=" + ID;
    }



    @Override
    protected void onResponse( BaseResponse response, int id) {
        // The base class handles the reply first. Then the request number picks the branch.
        super.onResponse(response, id);
        switch (id){
            case 1:
                if(response.getCode() == 200){
                    response.getData();
                    // The whole body is parsed into detailBean, and the item list is parsed again
                    // from the same data. If that list is empty, initData is skipped, so the
                    // header stays blank and the menu bar stays disabled.
                    detailBean = response.getDataBean(OfficeSupBorrowApplyDetailBean.class);
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                        initData();
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }else {
                    isNotTwohundred(response);
                    // Code 103 clears every activity through ActivityCollector and opens
                    // LoginActivity. The same sequence repeats in the other branches.
                    if(response.getCode() == 103){//身份过期，请重新登录
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;

            case 2:
                // Load-more reply: a non-empty page is appended and paging advances. An empty page
                // ends loading.
                if(response.getCode() == 200){
                    List<?> list ;
                    String data = response.getData();
                    list = parseList(response.getData());
                    totalPage = getTotalPage(data);
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }else{
                    isNotTwohundred(response);
                    if(response.getCode() == 103){//身份过期，请重新登录
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this,LoginActivity.class);
                        startActivity(intent);
                        finish();

                    }
                }

                break;

            case 3:
                // A successful supervise reloads the approval flow so the new record appears.
                if(response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    getApprovalData();

                }else if (response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{//不是登录过期或者没权限的异常是接口没处理异常，直接提示异常，并finish，不再请求改接口了
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;

            case 4:
                // Handles both revoke and the delete menu item. Success returns RESULT_OK and
                // closes. Any failure other than 103 shows the message and closes too.
                if(response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();

                }
                else if (response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{//不是登录过期或者没权限的异常是接口没处理异常，直接提示异常，并finish，不再请求改接口了
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;

            case 5:
                // Delete reply for type "6". Success returns RESULT_OK and closes.
                if(response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                }else {
                    isNotTwohundred(response);
                    if(response.getCode() == 103){//身份过期，请重新登录
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this,LoginActivity.class);
                        startActivity(intent);
                        finish();

                    }
                }

                break;

            case 6:
                if(response.getCode() == 200){
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    int state;
                    // An empty ApplyState is treated as 6, the saved-not-submitted stamp. For
                    // example, "" gives approve_6 and "3" gives approve_3. A number outside 2 to 6
                    // leaves the image unchanged.
                    if(bean.getApplyState().equals("")){
                        state = 6;
                    }else{
                        state = Integer.parseInt(bean.getApplyState());
                    }
                    switch (state) {
                        case 2://审核中
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3://通过已结束
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4://审核驳回
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5://审核驳回，流程结束
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6://已保存待提交
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no node records there is nothing to collapse under. The panel is forced
                    // open, both arrows are hidden and isShow is set, so a later attachment reply
                    // keeps the same layout through update.
                    if(bean.getNodeRecordlist().size() == 0){
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if(fileList.size() > 0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }

                }else{//请求接口有提示语的一般情况是没有处理异常
                    isNotTwohundred(response);
                    if(response.getCode() == 103 ){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;

            case 7:
                if (response.getCode() == 200) {
                    // Replaces fileList and feeds it to the file view. It then calls update,
                    // because this reply may arrive after the approval reply has already set
                    // isShow.
                    fileList = (List<FileMsg>) parseListFileMeg(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if(response.getCode() == 103){//身份过期，请重新登录
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else{//不是登录过期或者没权限的异常是接口没处理异常，直接提示异常，并finish，不再请求改接口了
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;

        }
    }

    /**
     * An UpdateInfo event whose isUpdate is true reloads the approval flow, but only when a
     * workflow id is known. Registration is removed in onDestroy.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo){
        if(updateInfo.isUpdate()){
            if(!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Repeats the forced-expanded layout from the approval reply when isShow is set. It also shows
     * the file panel if attachments have arrived since then.
     */
    public void update(){
        if(isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if(fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }

    /**
     * Returns the item list of the detail body. Requests 1 and 2 both use it.
     */
    protected List<?> parseList(String data){
        return GsonTools.changeGsonToBean(data, OfficeSupBorrowApplyDetailBean.class).getData();
    }
    /**
     * Integer division by 2. For example, a total of 5 gives 2.
     */
    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, OfficeSupBorrowApplyDetailBean.class).getTotalNum() / 2;
    }
    /**
     * Every request here passes this value as its parameter argument. It is null, and each
     * endpoint's values are appended to the URL query string instead.
     */
    protected String getParameter(){
        return null;
    }
    protected boolean isRefreshEveryTime(){
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_borrow_apply_detail;
    }

    /**
     * The approval flow is requested on each resume when a token and workflowid exist. The detail
     * reloads here only if isRefreshEveryTime returns true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(isRefreshEveryTime()){
            onRefreshData();
        }
        if(!TextUtils.isEmpty(SPUtils.getString("token","")) && !TextUtils.isEmpty(workflowid)){
            getApprovalData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Each row shows the item name and the requested quantity. It hides the subordinate image, the
     * bottom-right text and the center block of item_target_list.
     */
    public class TargetListAdapter extends BaseQuickAdapter<OfficeSupBorrowApplyDetailBean.DataBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_target_list);
        }

        @Override
        protected void convert( AutoBaseViewHolder helper, OfficeSupBorrowApplyDetailBean.DataBean item) {
            helper.setGone(R.id.subordinate_image,false);
            helper.setGone(R.id.item_bottom_right_tv,false);

            helper.setText(R.id.item_top_title_tv_data,"名称:"+item.getName())
                    .setGone(R.id.item_center_ll,false)
                    .setText(R.id.item_bottom_left_tv,"申请数量:"+item.getApplyNumber());
        }
    }

    /**
     * The first tap builds the menu and shows it through initPopupWindow. Later taps reuse it. The
     * x offset right-aligns it under the bar: a bar 200 wide with content measured at 150 gives an
     * offset of 50.
     */
    private void getPopupWindow(){
        if(null != popupWindow){
            popupWindow.showAsDropDown(right_bar_ll,right_bar_ll.getWidth()-popupWindow.getContentView().getMeasuredWidth(),0,Gravity.START);
        }else{
            this.initPopupWindow();
        }
    }

    /** 创建POPUPWINDOW */
    protected void initPopupWindow() {
        // Inflated with no parent, so the root's own layout params are not applied. The window
        // sizes it as WRAP_CONTENT.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null,false);
        // 创建PopupWindow实例,宽高均为WRAP_CONTENT
        popupWindow = new PopupWindow(popipWindow_view,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // 自定义view添加触摸事件
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch reaching the content root dismisses the window and drops the
                // reference, so the next tap builds a new menu. Returning false leaves the event
                // unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow  = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        /** 设置按钮事件 */

        Button feedbackButton = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button editButton = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button changeButton = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button publishButton = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button updateStateButton = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button detailButton = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button feedbackDetailButton = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Button roles. Type "6": only editButton, labeled delete. ApplyState "2": editButton as
        // revoke. "4": edit, revoke and delete. "5": changeButton as delete. "6": edit and delete.
        // Every other button is hidden.
        if(type.equals("6")){
            feedbackButton.setVisibility(View.GONE);
            editButton.setText("删除");
            changeButton.setVisibility(View.GONE);
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detailButton.setVisibility(View.GONE);
            feedbackDetailButton.setVisibility(View.GONE);

        }else{
            if(ApplyState.equals("2")){//审核中：只显示撤销按钮
                feedbackButton.setVisibility(View.GONE);
                editButton.setText("撤销");
                changeButton.setVisibility(View.GONE);
                publishButton.setVisibility(View.GONE);
                updateStateButton.setVisibility(View.GONE);
                detailButton.setVisibility(View.GONE);
                feedbackDetailButton.setVisibility(View.GONE);
            }else if(ApplyState.equals("4")){//审核不通过,显示编辑、撤销、删除按钮
                feedbackButton.setText("编辑");
                editButton.setText("撤销");
                changeButton.setText("删除");
                publishButton.setVisibility(View.GONE);
                updateStateButton.setVisibility(View.GONE);
                detailButton.setVisibility(View.GONE);
                feedbackDetailButton.setVisibility(View.GONE);
            }else if(ApplyState.equals("5")){//只显示删除按钮
                feedbackButton.setVisibility(View.GONE);
                editButton.setVisibility(View.GONE);
                changeButton.setText("删除");
                publishButton.setVisibility(View.GONE);
                updateStateButton.setVisibility(View.GONE);
                detailButton.setVisibility(View.GONE);
                feedbackDetailButton.setVisibility(View.GONE);
            }else if(ApplyState.equals("6")){//显示编辑、删除按钮
                feedbackButton.setText("编辑");
                editButton.setVisibility(View.GONE);
                changeButton.setText("删除");
                publishButton.setVisibility(View.GONE);
                updateStateButton.setVisibility(View.GONE);
                detailButton.setVisibility(View.GONE);
                feedbackDetailButton.setVisibility(View.GONE);
            }
        }

        //顶部编辑
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the global isEditData flag and passes detailBean to the add screen as
                // officeSupBorrowEditData. Because finish() follows at once, this activity does
                // not wait for the 210 result.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(OfficeSupBorrowApplyDetailActivity.this,OfficeSupBorrowApplyAddActivity.class);
                intent.putExtra("officeSupBorrowEditData",detailBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent,210);
                finish();
            }
        });

       //顶部撤销删除
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type "6" deletes the form through getUrl3 as request 5. Otherwise the workflow
                // is revoked through getUrl2 as request 4. Each request is sent only after the
                // user confirms the dialog.
                if(type.equals("6")){
                    dialog2 = UsualDialogger.Builder(OfficeSupBorrowApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定",v -> {
                                netHelper.getOrPostRequest(5, getUrl3(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v -> {})
                            .build()
                            .shown();
                }else{
                    dialog2 = UsualDialogger.Builder(OfficeSupBorrowApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定",v -> {
                                netHelper.getOrPostRequest(4, getUrl2(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v -> {})
                            .build()
                            .shown();
                }
            }
        });
        //顶部删除
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2 = UsualDialogger.Builder(OfficeSupBorrowApplyDetailActivity.this)
                        .setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定",v -> {
                            // Delete is sent as request 4, so its reply goes to the revoke branch:
                            // on success a toast, RESULT_OK and finish; on a non-103 failure the
                            // activity closes.
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", v -> {})
                        .build()
                        .shown();
            }
        });


        // Shown only after all buttons are configured and their listeners are attached.
        popupWindow.showAsDropDown(right_bar_ll,right_bar_ll.getWidth()-popupWindow.getContentView().getMeasuredWidth(),0,Gravity.START);
    }

}
