/*
 * Shows one record fetched from the server by its id, together with its attachments and approval
 * trail, and offers actions chosen from intent extras. initView reads the extras, sets which
 * buttons are visible and calls getData, which sends request 1. onResponse dispatches every reply
 * by its request id. A successful reply to request 1 fills the screen through initData, which may
 * then send request 5 for attachments and request 6 for approval data. The inner adapter can be
 * collapsed to one item or expanded by the down and up arrows. The right-bar popup sends revoke or
 * delete requests, whose replies come back as id 4, or opens an edit screen with request code 210.
 */
package com.dalvoto.manage.ui.activity.oa.zr.frontline;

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
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.frontline.bean.PostRecommendInfo;
import com.dalvoto.manage.ui.activity.oa.zr.frontline.bean.PostRecommendItem;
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
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class PostManageDetailActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.txt_name_remark)
    TextViewContentDetailItemGroup txt_name_remark;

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

    private EmployeeOverTimeDetailAdapter mAdapter;
    private int index = 1;
    /**
     * Each of these starts as "", but the intent values read in initView replace them.
     */
    private String ID = "";
    private String type = "";
    /**
     * Only assigned when type is "4", so every ApplyState branch in onClick and initPopupWindow
     * matches only for that type; for any other type ApplyState stays "".
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Stays null until the menu first opens, and is set back to null when it is dismissed by
     * touch, so the next open inflates a new popup.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    private PostRecommendInfo postRecommendInfo = null;
    /**
     * Read once when the activity is built. getUrl and the feedback, revoke and delete requests
     * use this copy, while getApprovalUrl and getAttachUrl read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Replaced by the reply to request 5; every "size() > 0" check on it decides whether
     * fileinfo_layout is shown.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    private FileInfoView fileinfo_layout;
    private LinearLayout layout_details;
    private LinearLayout isShowView;
    private LinearLayout layout_info;
    private ApprovalInfoView approval_layout;
    private ImageView upInImage, image, imgApprove;
    private boolean isOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_manage_recommend_detail;
    }

    @Override
    protected void initView() {
        // Must run before any @BindView field is used below.
        ButterKnife.bind(this);
        title_tv.setText("一线管理岗位推荐详情");

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData enables it after the detail has loaded, so the popup
        // cannot open while postRecommendInfo is still null.
        right_bar_ll.setEnabled(false);

        mAdapter = new EmployeeOverTimeDetailAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Clicking the down arrow expands the list, shows the up arrow, removes the approval
        // view's top margin and shows the attachments if any have loaded.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.downInImage:
                        mAdapter.setShowOnlyItem(false);
                        upInImage.setVisibility(View.VISIBLE);
                        approval_layout.setMarginTop(false);
                        if (fileList.size() > 0) fileinfo_layout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras() must be non-null, and type must be non-null because the checks below call
        // type.equals.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Visibility by type: "2" hides the feedback button and the button row, "3" hides only the
        // row, "6" hides both and shows the menu icon, and "4" decides by ApplyState. Any other
        // type keeps the layout defaults.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);

        } else if (type.equals("3")) {


            button_ll.setVisibility(View.GONE);

        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // For example, ApplyState "2" keeps the buttons, gives the feedback button new text
            // and shows the menu icon; "3" hides the buttons without showing the menu. Values not
            // listed leave the layout as it is.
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


        // These views are not bound by ButterKnife, so they are fetched through viewHelper.
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);

        approval_layout = viewHelper.getView(R.id.approval_layout);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        // The screen starts collapsed, so the approval view gets its top margin and upInImage
        // handles collapsing.
        approval_layout.setMarginTop(true);
        upInImage.setOnClickListener(this);

        getData();
    }

    /**
     * Runs only from the id-1 success path, after postRecommendInfo has been parsed.
     */
    private void initData() {
        if (postRecommendInfo != null) {
            head_view_layout.setHeadImageView(this, postRecommendInfo.getPicturePath());
            // Attachments are requested only for a non-empty attach id, and the approval trail
            // only when a workflow id was passed in.
            if (!postRecommendInfo.getAttachId().equals("")) {
                attachId = postRecommendInfo.getAttachId();
                getAttachData();
            }
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(postRecommendInfo.getApplyEmplName());
            head_view_layout.setDeptText(postRecommendInfo.getApplyDepartName());

            serial_number_layout.setRightText(postRecommendInfo.getSerialNum());
            apply_date_layout.setRightText(postRecommendInfo.getCreateTime());
            txt_name_remark.setContentText(this, postRecommendInfo.getRecommendOpinion());
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Its reply arrives in onResponse as id 5. If checkUrl rejects the URL, nothing is sent.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Its reply arrives as id 6. It is called from initData, onResume, the event handler and the
     * id-2 success path, so the approval view can be refreshed several times.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * The caller casts the result to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return bean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return bean;
    }

    @Override
    public void onClick(View v) {
        // Child clicks on downInImage inside list items go to the adapter listener set in
        // initView, not to this method.
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.downInImage:
                if (fileList.size() > 0) fileinfo_layout.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.VISIBLE);
                break;
            // Collapses the screen: hides attachments, cuts the list back to one item, hides the
            // up arrow and restores the approval margin.
            case R.id.upInImage:
                fileinfo_layout.setVisibility(View.GONE);
                mAdapter.setShowOnlyItem(true);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // Type "6" always opens the menu. For any other type ApplyState must be "2", "4", "5"
            // or "6", which can only happen when type is "4".
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4")
                        || ApplyState.equals("2")
                        || ApplyState.equals("5")
                        || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" sends request 2 directly and handles the result in onResponse. Every
                // other type opens ApproveAdd with request code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(PostManageDetailActivity.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;

            default:
                break;
        }
    }

    /**
     * Request code 210 is used both for ApproveAdd and for the edit screen opened from the popup.
     * A RESULT_OK from either is passed on to this activity's caller, and this activity then
     * closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    private void lookAttach() {
    }

    /**
     * Sends request 1; its reply fills postRecommendInfo and the list.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;

        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        return HttpManager.getOnLinePositionRecommendDetail + "?token=" + token + "&id=" + ID;
    }

    /**
     * Returns null for every request this class sends.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Across all ids, code 200 means success and 103 sends the user to LoginActivity after
     * ActivityCollector.onDestroyAll(). Any other code shows the server message, and for ids 1, 2,
     * 3 and 5 it also closes the screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1: {
                if (response.getCode() == 200) {
                    response.getData();
                    // Fills the list before initData, then collapses it to one item; initData then
                    // enables the menu and may send requests 5 and 6.
                    postRecommendInfo = response.getJsonToEntityClass(PostRecommendInfo.class, response);
                    mAdapter.setNewData(postRecommendInfo.getOnLinePositionRecommendDetail());
                    mAdapter.setShowOnlyItem(true);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
            }
            break;
            case 2: {
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful request 2, the approval trail is fetched again to show
                    // the new state.
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
            }
            break;
            case 3: {
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
            }
            break;
            // Reply to the revoke or delete request sent from the popup. On success the caller
            // receives RESULT_OK.
            case 4: {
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
            }
            break;
            case 5: {
                if (response.getCode() == 200) {
                    // fileList is replaced before update() runs, because update() uses its size to
                    // decide whether to show the attachments.
                    List<FileMsg> list = (List<FileMsg>) parseList(response.getData());
                    fileList = list;
                    fileinfo_layout.setAdapter(list);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        this.finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
            }
            break;
            case 6: {
                if (response.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);

                    // An empty state counts as 6. For example, "" gives approve_6 and "3" gives
                    // approve_3. A value outside 2 to 6 matches no case, so the image is left
                    // unchanged, and a non-numeric value makes parseInt throw.
                    int State = bean.getApplyState().equals("") ? 6 : Integer.parseInt(bean.getApplyState());
                    switch (State) {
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
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());

                    // With no approval records the screen expands now. isShow also lets a later
                    // update(), after the attachments load, expand the screen as well.
                    if (bean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        mAdapter.setShowOnlyItem(false);
                        if (fileList.size() > 0) fileinfo_layout.setVisibility(View.VISIBLE);
                        upInImage.setVisibility(View.GONE);
                    }

                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        this.finish();
                    }
                }
            }
        }
    }

    /**
     * Refreshes the approval trail when an UpdateInfo event with isUpdate set arrives, but only if
     * a workflow id is known.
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
     * Runs after the attachments load and expands the list in two cases: no approval records came
     * back, or there is no workflow id, in which case the approval view also loses its top margin.
     */
    public void update() {
        if (isShow) {
            mAdapter.setShowOnlyItem(false);
            if (fileList.size() > 0) fileinfo_layout.setVisibility(View.VISIBLE);
            upInImage.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(workflowid)) {
            mAdapter.setShowOnlyItem(false);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
            if (fileList.size() > 0) fileinfo_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The approval trail is requested again on every resume, including the return from ApproveAdd
     * or the edit screen, but only when a token is stored and a workflow id is known.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String tokenstr = SPUtils.getString("token", "");
        if (!TextUtils.isEmpty(tokenstr) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    /**
     * A popup that already exists is shown again. Otherwise initPopupWindow builds it and shows
     * it. Either way the x offset of bar width minus measured content width lines the menu up with
     * the bar's right edge.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the popup's own view dismisses it and discards it. Returning false lets the
        // touch still reach the buttons.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((null != popipWindow_view) && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // Gives the popup a transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);//编辑
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);//变更
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);//调整状态
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);//详情
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Type "6" keeps only button_edit, relabelled as delete. ApplyState "2" keeps only
        // button_edit, as revoke. "4" keeps feedback as edit, button_edit as revoke and change as
        // delete. "5" keeps only change, as delete. "6" keeps feedback as edit and change as
        // delete.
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

        // Opens the edit screen with the loaded record and request code 210, so a successful edit
        // also closes this activity through onActivityResult.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.isEditData = true;
                Intent intent = new Intent(PostManageDetailActivity.this, PostManageRecommendApplyAddEdit.class);
                intent.putExtra("editData", postRecommendInfo);
                startActivityForResult(intent, 210);
            }
        });

        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "6" deletes by record ID through getUrl3; every other type revokes by
                // workflow id through getUrl2. Both send request id 4, and only after the dialog
                // is confirmed.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(PostManageDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(PostManageDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                }
            }
        });

        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always a delete by record ID, sent as request 4 only after the dialog is
                // confirmed.
                dialog2 = UsualDialogger.Builder(PostManageDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                        }).build().shown();
            }
        });
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Set only by the id-6 reply when the approval trail has no records, and read by update().
     */
    private boolean isShow = false;


    /**
     * Binds one list row per item of the loaded detail. In collapsed mode the adapter reports at
     * most mCount items and shows the row's expand arrow instead of its info block.
     */
    public class EmployeeOverTimeDetailAdapter extends BaseQuickAdapter<PostRecommendItem, AutoBaseViewHolder> {
        /**
         * The item limit that applies while mIsShowOnlyCount is true; setShowOnlyItem always sets
         * it to 1.
         */
        private int mCount = 1;
        private boolean mIsShowOnlyCount;

        public EmployeeOverTimeDetailAdapter() {
            super(R.layout.item_post_recommend_detail);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PostRecommendItem item) {
            TextViewDetailItemGroup name_layout = helper.getView(R.id.name_layout);//姓名
            TextViewDetailItemGroup entry_layout = helper.getView(R.id.entry_layout);//入职时间
            TextViewDetailItemGroup time_layout = helper.getView(R.id.time_layout);//出生日期
            TextViewDetailItemGroup idcard_layout = helper.getView(R.id.idcard_layout);//身份证号码
            LinearLayout info_layout = helper.getView(R.id.info_layout);
            TextViewDetailItemGroup number_layout = helper.getView(R.id.number_layout);//工号
            TextViewDetailItemGroup sdept_layout = helper.getView(R.id.sdept_layout);//调整前部门
            TextViewDetailItemGroup post_layout = helper.getView(R.id.post_layout);//调整前岗位
            TextViewDetailItemGroup cdept_layout = helper.getView(R.id.cdept_layout);//调整后部门
            TextViewDetailItemGroup cpost_layout = helper.getView(R.id.cpost_layout);//调整后岗位
            TextViewDetailItemGroup data_layout = helper.getView(R.id.data_layout);//调整日期

            // Sends downInImage clicks to the child-click listener set in initView, which expands
            // the list.
            helper.addOnClickListener(R.id.downInImage);

            name_layout.setRightText(item.getEmplName());
            entry_layout.setRightText(item.getEntryDate());
            time_layout.setRightText(item.getBirthday());
            idcard_layout.setRightText(item.getIdCard());
            number_layout.setRightText(item.getEmployeeNO());
            sdept_layout.setRightText(item.getOldDepartName());
            post_layout.setRightText(item.getOldPositionName());
            cdept_layout.setRightText(item.getNewDepartName());
            cpost_layout.setRightText(item.getNewPositionName());
            data_layout.setRightText(item.getAppointDate());

            // The two views are toggled in opposite ways, so a row never shows the expand arrow
            // and the info block in the same state.
            if (mIsShowOnlyCount) {
                helper.setGone(R.id.downInImage, true);
                helper.setGone(R.id.info_layout, false);
            } else {
                helper.setGone(R.id.downInImage, false);
                helper.setGone(R.id.info_layout, true);
            }
        }

        public void setShowOnlyItem(boolean isShowOnlyThree) {
            setShowOnlyCount(isShowOnlyThree, 1);
        }

        /**
         * notifyDataSetChanged makes RecyclerView call getItemCount again, so changing the limit
         * takes effect at once.
         */
        public void setShowOnlyCount(boolean mIsShowOnlyCount, int mCount) {
            this.mIsShowOnlyCount = mIsShowOnlyCount;
            this.mCount = mCount;
            notifyDataSetChanged();
        }

        /**
         * For example, with 3 items and collapsed mode on, this returns 1; with 1 item, or once
         * expanded, it returns the real count.
         */
        @Override
        public int getItemCount() {
            if (mIsShowOnlyCount && super.getItemCount() > mCount) {
                return mCount;
            }
            return super.getItemCount();
        }
    }
}
