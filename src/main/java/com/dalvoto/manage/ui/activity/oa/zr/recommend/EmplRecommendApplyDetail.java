/*
 * Shows one employee internal-recommendation bonus request and lets the user act on its approval
 * workflow. initView reads the intent extras, chooses which buttons show based on type (and on
 * ApplyState when type is "4"), and starts request 1 for the detail. onResponse routes each reply
 * by its request id. Reply 1 fills the header and the recommendation list, then chains the
 * attachment request 5 and the approval request 6. The header menu becomes enabled only after the
 * detail loads; its popup items send request 4 to revoke or delete, while the bottom button sends
 * request 2 or opens ApproveAdd. Fields such as type, ApplyState, workflowid, fileList and isShow
 * are shared state that the click handlers and update read to decide what is shown.
 */
package com.dalvoto.manage.ui.activity.oa.zr.recommend;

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
import com.dalvoto.manage.ui.activity.oa.zr.recommend.bean.EmplRecommendBean;
import com.dalvoto.manage.ui.activity.oa.zr.recommend.bean.InsideRecommendDetail;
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

public class EmplRecommendApplyDetail extends BaseActivity implements View.OnClickListener {
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serialNum_layout;
    TextViewDetailItemGroup createTime_layout;
    TextViewDetailItemGroup year_layout;
    TextViewDetailItemGroup month_layout;
    TextViewDetailItemGroup total_price;
    TextViewContentDetailItemGroup remark_layout;
    RecyclerView mRecyclerView;
    TextView plan_detail_attach_tv;

    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView title_tv;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    ImageView button_menu;
    LinearLayout button_ll;
    LinearLayout plan_detail_attach_ll;
    /**
     * Holds the InsideRecommendDetail rows; update reads its item count to decide whether the info
     * area starts expanded.
     */
    private BaseQuickAdapter mAdapter;
    private int index = 1;
    private String ID = "";
    /**
     * Mode chosen by the caller. initView handles "2", "3", "4" and "6", and only "1" reads
     * isSignature.
     */
    private String type = ""; //传过来的参数
    /**
     * Read only when type is "4", otherwise it stays "". With "", none of the state checks in
     * onClick and initPopupWindow match.
     */
    private String ApplyState = "";//应用状态
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";// 流程id
    /**
     * Built lazily on the first menu tap. It is reset to null when a touch reaches the content
     * view or the first item is tapped, so the next tap rebuilds it; after any other dismissal the
     * same window is reused.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 succeeds. initData does nothing while it is null, and the edit item
     * passes it on as an extra.
     */
    private EmplRecommendBean detailBean = null;
    /**
     * Read once when the activity is constructed and used for the getUrl1/2/3 requests.
     * getAttachUrl and getApprovalUrl read the token again on every call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty and is replaced by the list parsed from request 5. Its size decides whether
     * fileinfo_layout is made visible.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private ApprovalInfoView approval_layout;
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ImageView upInImage;
    private ImageView downInImage;
    private LinearLayout isShowView;
    private boolean isOpen;
    private ImageView image;
    private ImageView imgApprove;
    /**
     * Set to true when the approval reply has no node records. update then keeps the info area
     * expanded and hides both arrows.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_internal_recommend_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound field below is used, because those fields stay null until
        // binding.
        ButterKnife.bind(this);
        title_tv.setText("员工内部推荐详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData runs after a successful detail load, so the menu cannot
        // open while detailBean is null.
        right_bar_ll.setEnabled(false);
        mAdapter = new CompanyYearDetail_WK_Adapter();

        // The RecyclerView sits inside a scrolling page. With nested scrolling off and
        // FullyLinearLayoutManager, it lays out every row and the page scrolls as one.
        mRecyclerView.setNestedScrollingEnabled(false);//禁止滑动
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        // The caller must supply extras with a non-null type, because the equals calls below
        // dereference it. For type "4", ApplyState must also be present.
        Intent feeIntent = getIntent();
        ID = feeIntent.getExtras().getString("id");
        type = feeIntent.getExtras().getString("type");
        appuserid = feeIntent.getExtras().getString("appuserid");
        insnodeid = feeIntent.getExtras().getString("insnodeid");
        workflowid = feeIntent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = feeIntent.getExtras().getString("isSignature");
        }

        // Type sets the visible controls: "2" hides the feedback button and the button bar, "3"
        // hides the bar, "4" depends on ApplyState, and "6" hides the bar and shows the menu icon.
        // Any other type keeps the layout defaults.
        if (type.equals("2")) {
            //查看
            work_plan_feedback_btn.setVisibility(View.GONE);

            button_ll.setVisibility(View.GONE);

        } else if (type.equals("3")) {
            //人事签批
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = feeIntent.getExtras().getString("ApplyState");
            // State "2" relabels the feedback button as 督办, which onClick sends as request 2.
            // States "4", "5" and "6" show the menu and hide the bar, and "3" hides the bar.
            if (ApplyState.equals("2")) {
                //进行中
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") ||
                    ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                //已完成
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }


        } else if (type.equals("6")) {
            //人事提交
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // 审批流程
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);

        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Passing 1 as the request id routes the reply to case 1 in onResponse.
        getDetailData(1);
    }

    /**
     * Runs after the detail reply has been parsed. The attachment request starts only when the
     * attach id is non-empty, and getAttachId must not return null because equals is called on it.
     * The approval request starts only when workflowid is non-empty. The method then fills the
     * header rows, decides the info-area layout and enables the menu.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }

            if (!TextUtils.isEmpty(workflowid)) {
                //审批流程数据
                getApprovalData();
            }

            head_view_layout.setNameText(detailBean.getApplyEmplName());
            head_view_layout.setDeptText(detailBean.getApplyDepartName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            year_layout.setRightText(detailBean.getYear());
            month_layout.setRightText(detailBean.getMonth());

            total_price.setRightText(detailBean.getTotalBonus());
            remark_layout.setContentText(this, detailBean.getRemark());
            // The adapter was already filled before initData ran, so update sees the real row
            // count here. Reply 5 calls update again once attachments arrive.
            update();
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Returns null, which becomes the parameter argument of every getOrPostRequest call in this
     * class.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_plan_feedback_btn:
                // In type "4" this button reads 督办 and posts request 2 to getUrl1 with the
                // workflow id. Otherwise it opens ApproveAdd with the record, node and user ids
                // under request code 210, which onActivityResult checks.
                if (type.equals("4")) {
                    //督办
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(EmplRecommendApplyDetail.this, ApproveAdd.class);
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
            // The menu opens for type "6", or when ApplyState is "2", "4", "5" or "6". These are
            // the same cases in which initView shows the menu icon; state "3" or an empty state
            // does nothing.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") ||
                            ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // Expands the info area, shows the file view only if attachments were loaded, swaps
            // the arrows and drops the approval view's top margin.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;

            case R.id.upInImage:
                // Collapses the info and file views and restores the top margin. This mirrors the
                // expand branch above.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 210 comes from ApproveAdd or from the popup's edit item. A RESULT_OK from either
        // one is passed on to this activity's caller, and then this screen closes.
        if ((210 == requestCode) && (resultCode == RESULT_OK)) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * The int argument doubles as the request id that onResponse switches on; initView passes 1.
     */
    private void getDetailData(int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(id, HttpManager.getEmplInsideRecommendBonusDetail, map, null);
    }

    @Override
    protected void onResponse(BaseResponse data, int id) {
        super.onResponse(data, id);
        // Code 200 means success. Code 103 is handled as an expired login: show a toast, close
        // every activity through ActivityCollector, open LoginActivity and finish. In cases 1, 2,
        // 3 and 5, any other code shows a toast and finishes.
        switch (id) {
            case 1:
                if (data.getCode() == 200) {
                    data.getData();
                    // setNewData runs before initData so that update, called inside initData,
                    // counts the loaded rows.
                    detailBean = data.getJsonToEntityClass(EmplRecommendBean.class, data);
                    mAdapter.setNewData(detailBean.getEmplInsideRecommendBonusDetail());
                    initData();
                } else if (data.getCode() == 103) {
                    UIUtils.showToast(data.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(data.getDes());
                    finish();
                }
                break;
            case 2:
                if (data.getCode() == 200) {
                    UIUtils.showToast(data.getDes());
                    // After a successful 督办 request, the approval data is reloaded so the view
                    // shows the new state.
                    getApprovalData();
                } else if (data.getCode() == 103) {
                    UIUtils.showToast(data.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(data.getDes());
                    finish();
                }
                break;
            case 3:
                if (data.getCode() == 200) {
                    UIUtils.showToast(data.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (data.getCode() == 103) {
                    UIUtils.showToast(data.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(data.getDes());
                    finish();
                }
                break;
            // Reply to revoke or delete. On success, RESULT_OK is set and the screen closes. On
            // failure, isNotTwohundred runs, and code 103 also sends the user to login; this case
            // does not finish on other codes.
            case 4:
                if (data.getCode() == 200) {
                    UIUtils.showToast(data.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(data);
                    if (data.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (data.getCode() == 200) {
                    // The parsed list replaces fileList, and update runs again so the layout
                    // choice takes the attachments into account.
                    fileList = (List<FileMsg>) parseList(data.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(data);
                    if (data.getCode() == 103) {
                        UIUtils.showToast(data.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(data.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                if (data.getCode() == 200) {
                    ApprovalDetailsBean detailsBean = parseApproveList(data.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);

                    // An empty apply state defaults to 6. For example, "" gives 6 and approve_6,
                    // and "3" gives approve_3. Values outside 2 to 6 leave the image as it was,
                    // and a non-numeric state makes parseInt throw.
                    int approveState = 6;
                    if (!detailsBean.getApplyState().equals("")) {
                        approveState = Integer.parseInt(detailsBean.getApplyState());
                    }

                    switch (approveState) {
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
                    // 流程审批
                    approval_layout.setElapsedTime(detailsBean.getElapsedTime());
                    approval_layout.setAdapter(detailsBean.getNodeRecordlist());


                    // With no node records, isShow is set so that later update calls keep this
                    // expanded, arrow-less layout. The views get the same settings as update's
                    // isShow branch.
                    if (detailsBean.getNodeRecordlist().size() == 0) {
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
                    // On failure only code 103 leaves the screen; for any other code only
                    // isNotTwohundred runs and the activity stays open.
                    isNotTwohundred(data);
                    if (data.getCode() == 103) {
                        UIUtils.showToast(data.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    @Subscribe
    public void getEventBus(UpdateInfo mUpdateInfo) {
        // Reloads the approval data when the event asks for an update and a workflow id is known.
        if (mUpdateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Sets the starting state of the collapsible info area. If isShow is true, the area is
     * expanded, both arrows are hidden and the approval margin is removed. Otherwise, if both the
     * recommendation list and fileList are empty, the area is expanded, the arrows are hidden and
     * the top margin is kept. In every other case nothing changes.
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
        } else {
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

        // Refreshes the approval data each time the screen returns to the foreground, for example
        // after ApproveDetial closes. This needs both a stored token and a workflow id.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses an existing window, or else builds one, and initPopupWindow shows it at its end. The
     * x offset aligns the popup's right edge with the bar's right edge: with a bar 120 px wide and
     * a popup measured at 300 px, the offset is -180.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Inflates the menu, makes the window focusable with a transparent background and adjusts the
     * items to the mode, then shows it below right_bar_ll.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater()
                .inflate(
                        R.layout.main_popup_task_detial,
                        null, false);

        popupWindow = new PopupWindow(popipWindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // A touch that reaches this content-view listener dismisses the window and clears the
        // field so it is rebuilt next time. Returning false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view
                .findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view
                .findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view
                .findViewById(R.id.button_publish);// 详情------发布
        Button button_updateState = (Button) popipWindow_view
                .findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view
                .findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view
                .findViewById(R.id.button_feedbackdetail);

        // Type "6" shows only button_edit, labelled 删除. Otherwise ApplyState decides. State "2"
        // shows only button_edit, labelled 撤销. State "4" shows feedback as 编辑, edit as 撤销 and
        // change as 删除. State "5" shows only change, labelled 删除. State "6" shows feedback as 编辑
        // and change as 删除. Any other state keeps the layout's own items.
        if (type.equals("6")) {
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

        // Dismisses the popup, sets BaseApplication.isEditData and opens this same activity class
        // with detailBean under "editData". It uses request code 210, so a RESULT_OK closes this
        // screen too.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                BaseApplication.isEditData = true;
                Intent intent = new Intent(EmplRecommendApplyDetail.this, EmplRecommendApplyDetail.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In type "6" the confirmed action deletes the record by ID through getUrl3.
                // Otherwise it revokes the workflow through getUrl2. Both send request 4, so the
                // reply lands in case 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(EmplRecommendApplyDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", v1 -> {
                            })
                            .build()
                            .shown();

                } else {
                    dialog2 = UsualDialogger.Builder(EmplRecommendApplyDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", v1 -> {
                            })
                            .build()
                            .shown();
                }
            }
        });

        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always confirms a delete by record ID under request 4, whatever the state.
                dialog2 = UsualDialogger.Builder(EmplRecommendApplyDetail.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", v1 -> {
                        })
                        .build()
                        .shown();
            }
        });
        // Shows the new window with the same right-aligned offset as the reuse path in
        // getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    private void lookAttach() {

    }

    //获取附件数据
    public void getAttachData() {
        // checkUrl decides whether to send the request at all; the reply arrives as request 5.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // Builds the attachment URL from the current stored token and attachId, which initData
        // sets before it calls getAttachData.
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }


    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Builds the approval URL from the current stored token and workflowid.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        // The reply arrives as case 6, which sets the status stamp and the node records.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected List<?> parseList(String loadData) {
        // Converts the JSON into FIleMsgBean and returns its file list, which case 5 casts to
        // List<FileMsg>.
        FIleMsgBean bean = GsonTools.changeGsonToBean(loadData, FIleMsgBean.class);
        return bean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String loadData) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(loadData, ApprovalDetailsBean.class);
        return bean;
    }

    /**
     * Puts each InsideRecommendDetail into the shared item layout, reusing its rows under new left
     * labels. It hides the title row and totalPrice_after, and shows the department row and the
     * two extra rows.
     */
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<InsideRecommendDetail, AutoBaseViewHolder> {

        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_zhongr_xing_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, InsideRecommendDetail item) {

            TextViewItemGroup title_tv = (TextViewItemGroup) helper.getView(R.id.title_tv);
            TextViewDetailItemGroup departName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departName_layout);
            title_tv.setVisibility(View.GONE);
            departName_layout.setVisibility(View.VISIBLE);

            TextViewDetailItemGroup month_layout = (TextViewDetailItemGroup) helper.getView(R.id.month_layout);
            TextViewDetailItemGroup departBudgetTypeName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departBudgetTypeName_layout);
            TextViewDetailItemGroup totalPrice_layout = (TextViewDetailItemGroup) helper.getView(R.id.totalPrice_layout);
            TextViewDetailItemGroup setprice_layout = (TextViewDetailItemGroup) helper.getView(R.id.setprice_layout);
            TextViewDetailItemGroup one_layout = (TextViewDetailItemGroup) helper.getView(R.id.one_layout);
            TextViewDetailItemGroup two_layout = (TextViewDetailItemGroup) helper.getView(R.id.two_layout);
            View totalPrice_after = helper.getView(R.id.totalPrice_after);
            totalPrice_after.setVisibility(View.GONE);
            one_layout.setVisibility(View.VISIBLE);
            two_layout.setVisibility(View.VISIBLE);

            TextViewDetailItemGroup remark_layout = (TextViewDetailItemGroup) helper.getView(R.id.remark_layout);

            // Each row takes a new meaning from its label: departName holds the recommender, month
            // the department, departBudgetTypeName the recommended person, totalPrice the ID card
            // number, setprice the employee number, one the position, two the bonus standard and
            // remark the recommendation bonus.
            departName_layout.setLeftText("推荐人姓名：");
            departName_layout.setRightText(item.getFromEmplName());

            month_layout.setLeftText("部门：");
            month_layout.setRightText(item.getDepartName());

            departBudgetTypeName_layout.setLeftText("被推荐人姓名：");
            departBudgetTypeName_layout.setRightText(item.getToEmplName());

            totalPrice_layout.setLeftText("身份证号：");
            totalPrice_layout.setRightText(item.getIdCard());

            setprice_layout.setLeftText("工号：");
            setprice_layout.setRightText(item.getEmployeeNo());

            one_layout.setLeftText("被推荐岗位：");
            one_layout.setRightText(item.getToPositionName());

            two_layout.setLeftText("奖励标准：");
            two_layout.setRightText(item.getBonusStandard());

            remark_layout.setLeftText("推荐奖金：");
            remark_layout.setRightText(item.getRecommendBonus());
        }
    }
}
