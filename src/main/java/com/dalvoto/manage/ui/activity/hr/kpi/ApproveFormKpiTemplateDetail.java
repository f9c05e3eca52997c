/*
 * Shows a KPI performance template that is under review and lets the user act on its approval
 * flow. initView reads the intent extras and picks which buttons show from type and ApplyState. It
 * then sets up three lists and calls getData, which sends request 1. That response fills the lists
 * and calls initData, and initData sends request 6 for the approval flow whenever workflowid is
 * set. All replies come back through onResponse keyed by request id: 1 detail, 2 supervise, 3
 * revoke, 4 delete, 6 approval flow; code 103 clears every activity and opens login. The toolbar's
 * right button opens a popup whose actions each ask for confirmation in a dialog, and onResume and
 * UpdateInfo events reload the approval flow.
 */
package com.dalvoto.manage.ui.activity.hr.kpi;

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

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.kpi.KpiPerformanceTemplateReviewBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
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
 * Describe：  审批表(KPI绩效评估模板)详情
 */
public class ApproveFormKpiTemplateDetail extends BaseActivity implements View.OnClickListener {
    /**
     * Collapsible info section, toggled by downInImage and upInImage; it is forced open when the
     * approval flow has no node records.
     */
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private ImageView upInImage;
    private ImageView downInImage;
    private boolean isOpen;


    protected RecyclerView mRecyclerView;
    protected RecyclerView mRecyclerView1;
    protected RecyclerView mRecyclerView2;
    /**
     * Adapters for the target list, the checker list and the level list; onResponse case 1
     * replaces their data in full.
     */
    protected BaseQuickAdapter mAdapter;
    protected BaseQuickAdapter mAdapter1;
    protected BaseQuickAdapter mAdapter2;
    /**
     * Starts at 1 and is reset by onRefreshData; case 1 adds one for each list that comes back
     * non-empty, so a full reply with three filled lists ends at 4.
     */
    protected int mPage = 1;
    private TextView title_tv, right_tv;
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView item_perinfo_four_double_left_tv_data, item_perinfo_five_double_left_tv_data, item_perinfo_six_double_left_tv_data, item_perinfo_four_double_right_tv_data, item_perinfo_six_double_right_tv_data, item_range_left_tv;
    private TextView start_time_tv, end_time_tv;
    private TextView common_detail_muit_tv_data;
    private TextView common_detail_muit_one_tv_data;
    private TextView common_detail_muit_one_tv;
    private TextView common_detail_muit_tv;
    private Button work_plan_feedback_btn, work_look_evaluate_btn;
    private LinearLayout button_ll;
    /**
     * Sent as TemplateID in the detail URL and as applyFormID in the delete URL.
     */
    private String ID = "";
    /**
     * Entry mode from the intent; initView, onClick and initPopupWindow compare it to "1", "2",
     * "3", "4" and "6".
     */
    private String type = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Read from the intent only when type is "4"; for other types it stays "", so its comparisons
     * in onClick are false.
     */
    private String ApplyState = "";
    /**
     * Null until the right bar is first tapped; touching the popup content dismisses it and sets
     * it back to null, so the next tap builds a new one.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private ImageView image;
    private ImageView button_menu;
    /**
     * Names of the people waiting to be assessed, rebuilt on each case 1 reply and joined for
     * display by getFidle.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Read once when the activity object is created; getApprovalUrl and getUrl3 read the token
     * again each time instead of using this field.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * When non-empty, the file section is shown together with the expanded info section.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set when the approval flow has no node records; update uses it to apply the expanded layout
     * again.
     */
    private boolean isShow = false;


    /**
     * Null until a request 1 reply succeeds; initData does nothing before then.
     */
    private KpiPerformanceTemplateReviewBean templateReviewBean;

    @Override
    public boolean isSupportSwipeBack() {
        // Turns off swipe-to-go-back for this screen.
        return false;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_form_kpi_template_detail;
    }

    /**
     * Finds views, applies the button table for type and ApplyState, binds the three lists, and
     * ends by starting the detail request.
     */
    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("KPI绩效模板审核详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);

        item_perinfo_four_double_left_tv_data = viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        item_perinfo_five_double_left_tv_data = viewHelper.getView(R.id.item_perinfo_five_double_left_tv_data);
        item_perinfo_six_double_left_tv_data = viewHelper.getView(R.id.item_perinfo_six_double_left_tv_data);
        item_perinfo_four_double_right_tv_data = viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        item_perinfo_six_double_right_tv_data = viewHelper.getView(R.id.item_perinfo_six_double_right_tv_data);
        item_range_left_tv = viewHelper.getView(R.id.item_range_left_tv);
        // Both included blocks use the same child ids, so each lookup goes through its include
        // parent (assessment_purpose or assessment_people) to reach the right TextView.
        common_detail_muit_one_tv = findViewById(R.id.assessment_purpose).findViewById(R.id.common_detail_muit_tv);
        common_detail_muit_one_tv.setText("考核目的:");
        common_detail_muit_one_tv_data = findViewById(R.id.assessment_purpose).findViewById(R.id.common_detail_muit_tv_data);

        common_detail_muit_tv = findViewById(R.id.assessment_people).findViewById(R.id.common_detail_muit_tv);
        common_detail_muit_tv.setText("待考核人:");
        common_detail_muit_tv_data = findViewById(R.id.assessment_people).findViewById(R.id.common_detail_muit_tv_data);

        button_ll = viewHelper.getView(R.id.button_ll);
        button_menu = viewHelper.getView(R.id.button_menu);
        work_plan_feedback_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);


        // Extras must be present and type must not be null; otherwise the calls and equals checks
        // below throw NullPointerException.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // isSignature is read only in mode "1" and is only passed on to ApproveAdd.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Types "2", "3" and "6" hide the action row; "3" and "6" also show the menu icon. Type
        // "1", and any value not listed, keeps both buttons.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        } else if (type.equals("4")) {
            // In mode "4", ApplyState "2" relabels the feedback button (督办) so a click posts
            // request 2. "4", "5" and "6" hide the row and show the menu, and "3" only hides the
            // row.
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

        // The three adapters share one item layout and differ only in item type and column order.
        mAdapter = new TargetListAdapter();
        mAdapter1 = new AppraiserListAdapter();
        mAdapter2 = new ScoreListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.assessment_list_recycler);
        mRecyclerView1 = (RecyclerView) viewHelper.getView(R.id.appraiser_list_recycler);
        mRecyclerView2 = (RecyclerView) viewHelper.getView(R.id.score_list_recycler);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView1.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView2.setLayoutManager(new FullyLinearLayoutManager(this));

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView1.setAdapter(mAdapter1);
        mRecyclerView2.setAdapter(mAdapter2);
        // Nested scrolling is turned off so the lists do not catch scroll gestures and move with
        // the outer page.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView1.setHasFixedSize(true);
        mRecyclerView1.setNestedScrollingEnabled(false);
        mRecyclerView2.setHasFixedSize(true);
        mRecyclerView2.setNestedScrollingEnabled(false);

        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // A true margin goes with the collapsed info section, which is how the screen starts;
        // onClick flips it on expand and collapse.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setVisibility(View.VISIBLE);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Only starts request 1; the text fields are filled later, when initData runs from the
        // case 1 reply.
        getData();
    }


    /**
     * Copies the loaded template into the text fields; onResponse case 1 calls it after the
     * adapters are filled.
     */
    public void initData() {
        if (templateReviewBean != null) {
            item_perinfo_four_double_left_tv_data.setText(templateReviewBean.getTemplateName());
            item_perinfo_five_double_left_tv_data.setText(templateReviewBean.getTemplateTypeName());
            item_perinfo_six_double_left_tv_data.setText(templateReviewBean.getCheckTypeName());

            item_perinfo_four_double_right_tv_data.setText(templateReviewBean.getIsApproval());
            // The approval flow is also requested in onResume, so with a workflowid it can be
            // fetched twice when the screen opens.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            // Self-evaluation flag: "0" shows 是 and any other string shows 否; for example "1"
            // shows 否.
            if (templateReviewBean.getIsSelfEvaluate().equals("0")) {
                item_perinfo_six_double_right_tv_data.setText("是");
            } else {
                item_perinfo_six_double_right_tv_data.setText("否");
            }

            item_range_left_tv.setText(templateReviewBean.getOpanRang());
            UIUtils.setTextIndent(this, common_detail_muit_one_tv_data, templateReviewBean.getInstruction());
            // Shows the waiting names joined by getFidle, for example ["A","B"] shown as "A,B".
            UIUtils.setTextIndent(this, common_detail_muit_tv_data, getFidle(list));
        }
    }

    /**
     * Joins the items with commas and no trailing comma: ["A","B","C"] gives "A,B,C", one item
     * gives that item alone, and an empty list gives "".
     */
    public String getFidle(List<String> filed) {
        String Fidle = "";
        if (filed.size() != 0) {
            Fidle = filed.get(0);
            for (int i = 1; i < filed.size(); i++) {
                String temp = filed.get(i);
                Fidle = Fidle + "," + temp;
            }
        }
        return Fidle;
    }

    /**
     * Applies the shared recycler setup helper to all three lists.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManagers(this, mRecyclerView, mRecyclerView1, mRecyclerView2);
    }

    /**
     * Builds the approval-flow URL with a freshly read token and the workflow id as query
     * parameters.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Skips the request when checkUrl rejects the URL; id 6 sends the reply to case 6 of
     * onResponse.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Parses the case 6 reply data into an ApprovalDetailsBean with Gson.
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Expands the info section and swaps the arrows, clearing the approval block's top
            // margin while expanded; collapsing below undoes each step.
            case R.id.downInImage://展开
                layout_info.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage://收起
                layout_info.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;

            case R.id.left_bar_ll:
                finish();
                break;
            // Type "6" always opens the menu; other types open it only for ApplyState "2", "4",
            // "5" or "6". Since ApplyState is "" outside mode "4", a tap with type "3" does
            // nothing.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }

                }

                break;
            // In mode "4" a click posts request 2 to the superViseAdd URL. In other modes it opens
            // ApproveAdd under request code 210 with the ids this screen received.
            case R.id.work_plan_feedback_btn:
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                } else {
                    Intent intent1 = new Intent(this, ApproveAdd.class);
                    intent1.putExtra("id", ID);
                    intent1.putExtra("isSignature", isSignature);
                    intent1.putExtra("workflowid", workflowid);
                    intent1.putExtra("insnodeid", insnodeid);
                    intent1.putExtra("appuserid", appuserid);
                    startActivityForResult(intent1, 210);
                }

                break;
            // Opens the full approval detail screen for the same workflow id.
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
        }
    }


    /**
     * When ApproveAdd finishes with RESULT_OK under code 210, this screen passes RESULT_OK to its
     * own caller and closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 210 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }


    /**
     * Routes each reply by the request id given when it was sent: 1 detail, 2 supervise, 3 revoke,
     * 4 delete, 6 approval flow.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // A successful supervise reloads the approval flow so the new node shows. Any other
            // failure except 103 shows the message and closes the screen.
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
            // A successful revoke returns RESULT_OK to the caller and closes, leaving the caller
            // to refresh its list.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());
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
            // For a failed delete, isNotTwohundred runs first; code 103 then also shows a fixed
            // message and opens login.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());
                    finish();

                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // On success, fills the approval block and status stamp; on failure, isNotTwohundred
            // runs and only 103 triggers a new login.
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approve = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // A local that hides the ApplyState field, which keeps its intent value. An
                    // empty state counts as 6 and gives approve_6, and "3" gives approve_3; values
                    // outside 2–6 leave the image as it was.
                    int ApplyState = approve.getApplyState().equals("") ? 6 : Integer.parseInt(approve.getApplyState());
                    switch (ApplyState) {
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
                    approval_layout.setElapsedTime(approve.getElapsedTime());
                    approval_layout.setAdapter(approve.getNodeRecordlist());
                    // With no node records the info section is shown for good, with both arrows
                    // hidden. isShow records this so update can apply the same layout again.
                    if (approve.getNodeRecordlist().size() == 0) {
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
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // Replaces the waiting names and all three lists from the reply, then fills the text
            // fields.
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    templateReviewBean = response.getDataBean(KpiPerformanceTemplateReviewBean.class);
                    // The list is cleared first so a refresh does not append the names a second
                    // time.
                    list.clear();
                    for (int i = 0; i < templateReviewBean.getWaitUserName().size(); i++) {
                        list.add(templateReviewBean.getWaitUserName().get(i).getText());
                    }


                    // A null or empty list sets empty data, so rows from an earlier load do not
                    // remain.
                    if (templateReviewBean.getTargetName() != null && templateReviewBean.getTargetName().size() > 0) {
                        mPage++;
                        mAdapter.setNewData(templateReviewBean.getTargetName());
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }

                    if (templateReviewBean.getCheckUserName() != null && templateReviewBean.getCheckUserName().size() > 0) {
                        mPage++;
                        mAdapter1.setNewData(templateReviewBean.getCheckUserName());
                    } else {
                        mAdapter1.setNewData(new ArrayList());
                    }

                    if (templateReviewBean.getLevelName() != null && templateReviewBean.getLevelName().size() > 0) {
                        mPage++;
                        mAdapter2.setNewData(templateReviewBean.getLevelName());
                    } else {
                        mAdapter2.setNewData(new ArrayList());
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
        }
    }

    /**
     * Reloads the approval flow when an UpdateInfo with isUpdate true arrives and a workflow id is
     * known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo info) {
        if (info.isUpdate()) {//刷新
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

        }
    }

    /**
     * Applies the same expanded layout as the no-node-records branch of case 6, but only after
     * that branch has set isShow.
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
        }
    }


    /**
     * Sends request 1 for the template detail, or does nothing if checkUrl rejects the URL.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Detail URL, built from the token field read at creation and the template ID.
     */
    protected String getUrl() {
        return HttpManager.getTempPerforEvaluteDetail + "?token=" + token + "&TemplateID=" + ID;
    }

    /**
     * Supervise URL for request 2, keyed by the workflow id.
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * Revoke URL for request 3, keyed by the workflow id.
     */
    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * Delete URL for request 4, keyed by ID as applyFormID and using a freshly read token.
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    /**
     * Every request here returns null for this, since all values go in the URL query.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Reloads the approval flow on each resume, but only when a token is stored and a workflow id
     * exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
        isRefreshEveryTime();
    }


    /**
     * For a failed request 2, calls loadMoreComplete on all three adapters to end their loading
     * state.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                mAdapter.loadMoreComplete();
                mAdapter1.loadMoreComplete();
                mAdapter2.loadMoreComplete();
                break;
        }
    }

    /**
     * Resets mPage to 1 and resends request 1, which replaces all three lists and the text fields.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Shows the existing popup again, or builds and shows a new one when it was never built or was
     * dismissed by a touch.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds the menu popup, sets which buttons show from type and ApplyState, wires their dialogs
     * and shows it below the right bar.
     */
    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // With focus on and a background set, a touch outside the popup also dismisses it.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // 触摸弹窗内容时关闭弹窗
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the content dismisses the popup and sets the field to null. Returning
                // false leaves the event unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // 透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        Button feedback = popipWindow_view.findViewById(R.id.button_feedback);
        Button edit = popipWindow_view.findViewById(R.id.button_edit);
        Button change = popipWindow_view.findViewById(R.id.button_change);
        Button publish = popipWindow_view.findViewById(R.id.button_publish);
        Button updateState = popipWindow_view.findViewById(R.id.button_updateState);
        Button detial = popipWindow_view.findViewById(R.id.button_detial);
        Button feedbackdetial = popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Type "6" shows only edit, relabelled delete. Otherwise ApplyState "2" shows edit as
        // revoke, "4" shows edit as revoke plus change as delete, and "5" or "6" shows change as
        // delete only.
        if (type.equals("6")) {
            feedback.setVisibility(View.GONE);
            edit.setText("删除");
            change.setVisibility(View.GONE);
            publish.setVisibility(View.GONE);
            updateState.setVisibility(View.GONE);
            detial.setVisibility(View.GONE);
            feedbackdetial.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {
                feedback.setVisibility(View.GONE);
                edit.setText("撤销");
                change.setVisibility(View.GONE);
                publish.setVisibility(View.GONE);
                updateState.setVisibility(View.GONE);
                detial.setVisibility(View.GONE);
                feedbackdetial.setVisibility(View.GONE);

            } else if (ApplyState.equals("4")) {
                feedback.setVisibility(View.GONE);
                edit.setText("撤销");
                change.setText("删除");
                publish.setVisibility(View.GONE);
                updateState.setVisibility(View.GONE);
                detial.setVisibility(View.GONE);
                feedbackdetial.setVisibility(View.GONE);
            } else if (ApplyState.equals("5") || ApplyState.equals("6")) {
                feedback.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
                change.setText("删除");
                publish.setVisibility(View.GONE);
                updateState.setVisibility(View.GONE);
                detial.setVisibility(View.GONE);
                feedbackdetial.setVisibility(View.GONE);
            }
        }


        // In type "6" the edit button deletes with request 4; in other types it revokes with
        // request 3. Both run only after the user confirms the dialog.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ApproveFormKpiTemplateDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ApproveFormKpiTemplateDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }

            }
        });
        // Always deletes the flow with request 4 after the user confirms.
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(ApproveFormKpiTemplateDetail.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build()
                        .shown();
            }
        });
        // The x offset is the anchor width minus the content's measured width; for example, 120 −
        // 300 = −180 moves the popup 180 px left.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }


    /**
     * Shows each target's text on the left and its number on the right.
     */
    public class TargetListAdapter extends BaseQuickAdapter<KpiPerformanceTemplateReviewBean.TargetNameBean, AutoBaseViewHolder> {
        public String Mttitle;

        public String getMttitle() {
            return Mttitle;
        }

        public TargetListAdapter() {
            super(R.layout.item_assessment_index_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, KpiPerformanceTemplateReviewBean.TargetNameBean item) {
            helper.setText(R.id.value_left_tv, item.getText())
                    .setText(R.id.value_right_tv, item.getNumber());

        }
    }

    /**
     * Shows each checker's text on the left and number on the right, using the same item layout as
     * the target list.
     */
    public class AppraiserListAdapter extends BaseQuickAdapter<KpiPerformanceTemplateReviewBean.CheckUserNameBean, AutoBaseViewHolder> {


        public AppraiserListAdapter() {
            super(R.layout.item_assessment_index_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, KpiPerformanceTemplateReviewBean.CheckUserNameBean item) {
            helper.setText(R.id.value_left_tv, item.getText())
                    .setText(R.id.value_right_tv, item.getNumber());

        }
    }

    /**
     * Swaps the column order: the level number goes on the left and its text on the right.
     */
    public class ScoreListAdapter extends BaseQuickAdapter<KpiPerformanceTemplateReviewBean.LevelNameBean, AutoBaseViewHolder> {

        public ScoreListAdapter() {
            super(R.layout.item_assessment_index_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, KpiPerformanceTemplateReviewBean.LevelNameBean item) {
            helper.setText(R.id.value_left_tv, item.getNumber())
                    .setText(R.id.value_right_tv, item.getText());

        }
    }
}
