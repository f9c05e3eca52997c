/*
 * Shows one wage approval form and lets the user act on it. initView reads the intent extras, sets
 * up the buttons and the employee list, then requests the form. That answer feeds initData, which
 * requests the approval trail and the wage rows of the first list entry. Every answer arrives in
 * onResponse and is routed by its request id: 1 for the form, 3 for revoke, 4 for delete, 6 for
 * the approval trail and 7 for the rows. The title-bar menu sends the revoke or delete requests.
 * The rows live in a nested adapter that can collapse to a single row.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.OA.workForm.wages.ApproveFormWageListBean;
import com.dalvoto.manage.model.bean.OA.workForm.wages.ApproveFormWagesBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.wages.MyWagesDetailActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.CustomPopupWindow;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Screen that shows the wage form. All network answers come back through onResponse, keyed by the
 * integer id passed to netHelper.getOrPostRequest.
 */
public class ApproveFormWages extends BaseActivity implements View.OnClickListener {
    private ImageView head_iv;
    private ImageView isself_iv, rate_iv, common_detail_one_iv, common_detail_two_iv, common_detail_three_iv;
    private TextView button_editor;
    //申请单文本初始化
    private TextView common_detail_muit_icon_title_tv,
            common_detail_one_left_tv, common_detail_two_left_tv, common_detail_three_left_tv, AB_text_tv, AB_text_tv_date,
            common_detail_one_tv, common_detail_two_tv, common_detail_three_tv;
    //申请单小LL
    private LinearLayout three_list_ll,
                    head_two_ll,
                   common_detail_one_ll, common_detail_two_ll,common_detail_three_ll;
    //涉及员工
    private ImageView upInImage, downInImage, image, eval_iv;
    private LinearLayout isShowView;
    private Button work_plan_feedback_btn, work_look_evaluate_btn;
    protected RecyclerView mRecyclerView;
    /**
     * Holds the wage rows and their collapsed or expanded state. It is created in initView before
     * the RecyclerView is attached.
     */
    protected EmployeeListAdapter mAdapter;
    /**
     * Starts at 1 and is incremented each time request 7 returns a non-empty row list.
     */
    protected int mPage = 1;
    private TextView right_tv;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private LinearLayout left_bar_ll, right_bar_ll, button_ll;
    private ImageView button_menu;

    /**
     * Form id from the intent extras. getUrl and getUrl3 use it, and it is passed on to
     * ApproveAdd.
     */
    private String ID = "";
    /**
     * Entry mode from the intent. The shown code branches on "1", "2", "3", "4" and "6", and
     * type.equals is called without a null check, so the extra must be present.
     */
    private String type = "";
    /**
     * Read from the extras only when type is "1". Otherwise it stays empty and is sent to
     * ApproveAdd as such.
     */
    private String isSignature = "";//签章
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Set only when type is "4". For other types it stays "", so every ApplyState comparison fails
     * and the branches depend on type alone.
     */
    private String ApplyState = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private ApproveFormWagesBean approveFormWagesBean = null;
    private ApproveFormWagesBean.ListBean listBean = null;

    private Schedule schedule = null;
    //是否展开详细信息
    private boolean isOpen;
    private LinearLayout layout_details, layout_info;
    private TextView perfor_aim_tv, perfor_text_tv, perfor_sendName_tv, perfor_checkName_tv,
            perfor_ApproveTime_tv_data, perfor_sirnumber_tv_data, perfor_tempName_tv, perfor_startTime_tv, perfor_endTime_tv, perfor_perNum_tv,
            perforinfo_title_tv, perfor_text_data_tv, perfor_sendName_tv_data, perfor_checkName_tv_data, perfor_aim_tv_data, eval_data_tv, eval_tv,
            isself_eval_tv, isself_eval_data_tv, perfor_perNum_tv_data, perfor_tempName_tv_data, name_tv, name_tv_data;
    /**
     * Built on demand by initPopupWindow. It is reset to null when its content is touched, so the
     * next menu tap builds a fresh one.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private WorkFlowApproveLeave workFlowApproveLeave = null;
    /**
     * Read once when the activity is constructed. getUrl, getUrl2 and getListUrl use this copy,
     * while getApprovalUrl and getUrl3 read the token again.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    private CustomPopupWindow customPopupWindow = new CustomPopupWindow();

    private String attachId = "";
    private FileInfoView fileinfo_layout;
    private List<FileMsg> fileList = new ArrayList<>();
    private TextView common_detail_four_tv, common_detail_six_tv, common_detail_six_left_tv,
            common_detail_ten_tv, common_detail_five_tv, common_detail_four_left_tv,
            common_detail_seven_tv, common_detail_eight_tv, common_detail_nine_tv, common_detail_ten_left_tv,
            common_detail_eight_left_tv, common_detail_nine_left_tv,
            common_detail_five_left_tv, common_detail_seven_left_tv, common_detail_eleven_tv, common_detail_eleven_left_tv;
    private LinearLayout common_detail_five_ll, common_detail_four_ll, common_detail_six_ll,
            common_detail_seven_ll, common_detail_nine_ll, common_detail_eight_ll, common_detail_ten_ll, common_detail_eleven_ll;
    private ImageView common_detail_four_iv, common_detail_six_iv, common_detail_seven_iv, common_detail_nine_iv, common_detail_five_iv,
            common_detail_eight_iv, common_detail_ten_iv, common_detail_eleven_iv;
    private LinearLayout isself_eval_ll, eval_ll,
            head_five_double_ll, head_four_double_ll;
    /**
     * Set true when the approval trail has no node records. update only acts when it is true.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_wages_detial;
    }

    @Override
    protected void initView() {
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("工资详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        button_ll = viewHelper.getView(R.id.button_ll);
        button_menu = viewHelper.getView(R.id.button_menu);
        work_plan_feedback_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);
        Intent intent = getIntent();
        // getExtras() is used without a null check, so the starting intent must carry a bundle
        // with these keys.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Button layout per mode. Types "2", "3" and "6" hide the feedback button and the bottom
        // bar, and "3" and "6" also show the menu icon. Type "4" looks at ApplyState: for example
        // "2" relabels the feedback button to 督办 and keeps the bottom bar; "4", "5" and "6" show
        // the menu and hide the bar; "3" hides the bar only.
        if (type.equals("2")) {

            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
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
        approval_layout = viewHelper.getView(R.id.approval_layout);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        //初始化头部
        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("工资年月: ");
        name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        perfor_sirnumber_tv_data = viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = viewHelper.getView(R.id.detail_two_left_tv);

        common_detail_muit_icon_title_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("工资评定相关信息: ");
        common_detail_one_ll = viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_two_ll = viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll.setVisibility(View.VISIBLE);
        common_detail_one_iv = viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.plan_type_icon);
        button_editor = viewHelper.getView(R.id.button_editor);
        button_editor.setOnClickListener(this);
        // Stays disabled until initData finds at least one list entry. Its click handler reads
        // listBean, which is only set there.
        button_editor.setEnabled(false);

        common_detail_one_tv = viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_two_tv = viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("工资年月：");
        common_detail_one_left_tv = viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = viewHelper.getView(R.id.common_detail_two_left_tv);

        AB_text_tv = viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("培训申请备注:");
        AB_text_tv_date = viewHelper.getView(R.id.common_detail_muit_tv_data);
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        // Arrows inside a row toggle the whole list. downInImage expands it to all rows, and
        // upInImage collapses it back to one row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.downInImage:
                        mAdapter.setShowOnlyItem(false);
                        break;
                    case R.id.upInImage:
                        mAdapter.setShowOnlyItem(true);
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Row taps go to onItemClickListener, which opens the wage detail of a non-summary row.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // Starts the loading chain. The answer arrives as request 1, and onResponse then calls
        // initData.
        getData();
    }

    /**
     * Runs after the form request succeeds. It asks for the approval trail only when both a token
     * and a workflow id exist. It then takes the first list entry as listBean and requests its
     * rows using that entry's ID and WageYearMonth.
     */
    public void initData() {
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
        if (approveFormWagesBean.getList().size() > 0) {
            listBean = approveFormWagesBean.getList().get(0);
            getListdata(listBean.getID(), listBean.getWageYearMonth());

            // A type of "0" labels the first line as a calculation rule; any other value labels it
            // as a scheme name.
            common_detail_one_tv.setText(listBean.getType().equals("0") ? "计算规则：" : "方案名称：");
            common_detail_one_left_tv.setText(listBean.getRuleName());
            common_detail_two_left_tv.setText(listBean.getWageYearMonth());

            button_editor.setEnabled(true);
        }
    }

    /**
     * Reads the token again on each call and appends it with the workflow id as query parameters.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Stops quietly when netHelper.checkUrl rejects the URL. Otherwise it sends request 6, whose
     * answer fills the approval panel in onResponse.
     */
    public void getApprovalData() {

        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected ApprovalDetailsBean parseApproveList(String response) {
        return GsonTools.changeGsonToBean(response, ApprovalDetailsBean.class);
    }

    /**
     * Summary rows (IsSum "1") open nothing. Any other row opens MyWagesDetailActivity with its
     * record id, rule id, user id and wage years.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ApproveFormWageListBean.ListBean bean = (ApproveFormWageListBean.ListBean) adapter.getData().get(position);
        if (!bean.getIsSum().equals("1")) {
            bundle.putString("id", bean.getID());
            bundle.putString("ruleId", bean.getRuleID());
            bundle.putString("userId", bean.getUserId());
            bundle.putString("wageYears", bean.getWageYears());
            startActivity(MyWagesDetailActivity.class,bundle);
        }


    }

    /**
     * Sent as request 7. onResponse parses the answer and loads it into the adapter.
     */
    private void getListdata(String id, String year) {
        netHelper.getOrPostRequest(7, getListUrl(id, year), getParameter(), null);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        // One bundle is shared by all cases. Only the cases that start another screen fill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // Relies on listBean having been set by initData. The button stays disabled until
            // then.
            case R.id.button_editor:
                bundle.putString("id", listBean.getID());
                bundle.putString("wageyears", listBean.getWageYearMonth());
                startActivity(ApproveFormWageList.class, bundle);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // Started with request code 210 so that onActivityResult can recognise the result.
            case R.id.work_plan_feedback_btn://督办和下级意见反馈
                Intent intent = new Intent(this, ApproveAdd.class);
                intent.putExtra("id", ID);
                intent.putExtra("isSignature", isSignature);
                intent.putExtra("workflowid", workflowid);
                intent.putExtra("insnodeid", insnodeid);
                intent.putExtra("appuserid", appuserid);
                startActivityForResult(intent, 210);
                break;
            case R.id.work_look_evaluate_btn://查看评价
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            // The menu opens only for type "6" or an ApplyState of "2", "4", "5" or "6", which are
            // the states initPopupWindow configures buttons for.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            case R.id.upInImage:
                mAdapter.setShowOnlyItem(true);
                upInImage.setVisibility(View.GONE);
                break;
            case R.id.downInImage:
                upInImage.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    public void getData() {
        // Skips the request when checkUrl rejects the URL. In that case the screen stays empty and
        // button_editor stays disabled.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String url = HttpManager.getWagesApprove + "?token=" + token + "&id=" + ID;
        return url;
    }

    /**
     * Revocation is addressed by the workflow instance id. getUrl3 deletes by the form id instead.
     */
    protected String getUrl2() {
        String url = HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
        return url;
    }

    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
        return url;
    }

    protected String getListUrl(String id, String yeay) {
        String url = HttpManager.getWagesApproveList + "?token=" + token + "&id=" + id + "&wageyear=" + yeay;
        return url;
    }

    /**
     * Returns the list exactly as parsed, so it may be null. onResponse checks for null before
     * using it.
     */
    protected List<ApproveFormWageListBean.ListBean> parseListPos(String response) {
        ApproveFormWageListBean jsonData = GsonTools.changeGsonToBean(response, ApproveFormWageListBean.class);
        List<ApproveFormWageListBean.ListBean> list = jsonData.getList();
        return list;
    }

    private int totalPage;

    /**
     * Divides the total by 2 using integer division. For example, a total of 5 gives 2 and a total
     * of 1 gives 0.
     */
    protected int getTotalPage(String response) {
        CountBeanList countBeanList = GsonTools.changeGsonToBean(response, CountBeanList.class);
        int total = countBeanList.getTotal();
        return total / 2;
    }

    /**
     * Every request id treats code 103 as an expired session: it shows a toast, closes every
     * activity through ActivityCollector, opens LoginActivity and finishes this screen. Ids 4, 6
     * and 7 also pass any non-200 answer to isNotTwohundred first.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The form is required. Any failure other than 103 shows the message and closes the
        // screen.
        if (id == 1) {
            if (response.getCode() == 200) {
                response.getData();
                // getDataBean converts the payload to the form bean, and initData then reads its
                // list.
                approveFormWagesBean = response.getDataBean(ApproveFormWagesBean.class);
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
        // A successful revoke returns RESULT_OK so the caller can refresh, then closes. A failed
        // revoke also closes, after showing the message.
        if (id == 3) {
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
        }
        // A successful delete shows the message and refreshes the approval trail, keeping the
        // screen open.
        if (id == 4) {
            if (response.getCode() == 200) {
                UIUtils.showToast(response.getDes());
                getApprovalData();
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
            }
        }
        if (id == 6) {
            if (response.getCode() == 200) {
                ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                approval_layout.setVisibility(View.VISIBLE);
                imgApprove.setVisibility(View.VISIBLE);
                // An empty state maps to 6; any other value is parsed as an integer. For example,
                // "3" selects approve_3. Values outside 2 to 6 leave the stamp image unchanged.
                int state = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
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
                approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                // With no node records, isShow is set and the list is expanded to all rows.
                if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                    isShow = true;
                    mAdapter.setShowOnlyItem(false);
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
        }

        // Loads the wage rows. A non-empty list replaces the adapter data and collapses to one
        // row, so only the first row shows until the user expands. An empty or null list clears
        // the adapter.
        if (id == 7) {
            if (response.getCode() == 200) {
                List<ApproveFormWageListBean.ListBean> list = parseListPos(response.getData()); // 解析
                totalPage = getTotalPage(response.getData());

                if (list != null && list.size() > 0) {
                    mPage++;
                    mAdapter.setNewData(list);
                    mAdapter.setShowOnlyItem(true);
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    UIUtils.showToast("身份过期，请重新登录");
                    finish();
                }
            }
        }
    }

    /**
     * When an UpdateInfo event with isUpdate true arrives, the approval trail is fetched again,
     * provided a workflow id exists.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Acts only when isShow is true, meaning the approval trail had no nodes.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);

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
     * Reuses an existing menu, or builds and shows a new one. The x offset is the anchor width
     * minus the content's measured width, which lines up their right edges: an anchor 200 px wide
     * and content 150 px wide give an offset of 50.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll,
                    right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Inflates the menu, hides or relabels its buttons for the current mode, wires the edit and
     * change buttons to their confirm dialogs, and shows the menu under the title-bar button.
     */
    protected void initPopupWindow() {
        LayoutInflater inflater = getLayoutInflater(); //调用Activity的getLayoutInflater()
        final View popipWindow_view = inflater.inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch on the content dismisses the menu and nulls the field, so getPopupWindow builds
        // it again next time. Returning false leaves the touch for normal handling.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // 触摸弹窗内容时关闭弹窗
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // ColorDrawable(0) is fully transparent. It gives the focusable popup a background without
        // drawing anything.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Button set per state. Type "6" leaves only button_edit, relabelled 删除. ApplyState "2"
        // leaves only 撤销. "4" leaves 撤销 plus button_change as 删除. "5" and "6" leave only
        // button_change as 删除.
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
        // After confirmation, type "6" sends request 4 (delete by form id). Every other mode sends
        // request 3 (revoke by workflow id).
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ApproveFormWages.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                            .setOnCancelClickListener("取消", v1 -> {
                            }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ApproveFormWages.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null))
                            .setOnCancelClickListener("取消", v1 -> {
                            }).build().shown();
                }
            }
        });
        // After confirmation this button always sends request 4, the delete by form id.
        button_change.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(ApproveFormWages.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                        .setOnCancelClickListener("取消", v1 -> {
                        }).build().shown();
            }
        });
        popupWindow.showAsDropDown(right_bar_ll,
                right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }

    /**
     * Adapter for the wage rows. It can limit the visible count to mCount, and the arrow icons in
     * each row switch between that limit and the full list.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<ApproveFormWageListBean.ListBean, AutoBaseViewHolder> {
        /**
         * True while the list is collapsed. getItemCount then caps the rows at mCount.
         */
        private boolean mIsShowOnlyCount;
        /**
         * The row limit used while collapsed. setShowOnlyItem always sets it to 1.
         */
        private int mCount = 1;
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_wage_approve);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ApproveFormWageListBean.ListBean data) {
            if (data.getIsSum().equals("1")) {
                helper.setText(R.id.item_top_title_tv, "工资人员信息: ");
                helper.setText(R.id.item_center_title_tv, "发放人数: ");
                helper.setText(R.id.item_bottom_left_tv, "发放工资总额: ");

                helper.setText(R.id.item_top_title_tv_data, "");
                helper.setText(R.id.item_center_title_tv_data, data.getSumEmpls() + "人");
                helper.setText(R.id.item_bottom_right_tv, data.getSumWages() + "元");
                helper.setGone(R.id.item_right_insert_iv, false);
                helper.setGone(R.id.item_bottom_ll, true);

            } else {
                helper.setText(R.id.item_top_title_tv_data, "发放人数: ");
                helper.setText(R.id.item_center_title_tv_data, "发放工资总额: ");

                // These values replace the texts just set on the same two views, so the rows show
                // name and amount.
                helper.setText(R.id.item_top_title_tv_data, data.getEmployeeName());
                helper.setText(R.id.item_center_title_tv_data, data.getWagesPrice() + "元");

                helper.setGone(R.id.item_bottom_ll, false);
                helper.setGone(R.id.item_right_insert_iv, true);
            }
            // The expand arrow is visible only while the list is collapsed.
            if (mIsShowOnlyCount) {
                helper.setGone(R.id.downInImage, true);
            } else {
                helper.setGone(R.id.downInImage, false);
            }

            helper.addOnClickListener(R.id.downInImage);

            // The collapse arrow appears only on the last row while the list is expanded. For
            // example, with 3 rows expanded it shows at position 2 only.
            if (!mIsShowOnlyCount && helper.getLayoutPosition() + 1 == getItemCount()) {

                helper.setGone(R.id.upInImage, true);
            } else {
                helper.setGone(R.id.upInImage, false);
            }
            helper.addOnClickListener(R.id.upInImage);
        }

        /**
         * true collapses the list to one row, and false shows every row.
         */
        public void setShowOnlyItem(boolean isShowOnlyThree) {
            setShowOnlyCount(isShowOnlyThree, 1);
        }

        /**
         * Records the mode and limit, then redraws every row so the arrow visibility follows the
         * new state.
         */
        public void setShowOnlyCount(boolean isShowOnlyCount, int count) {
            mIsShowOnlyCount = isShowOnlyCount;
            mCount = count;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            if (mIsShowOnlyCount && super.getItemCount() > mCount) {
                return mCount;
            } else {
                return super.getItemCount();
            }
        }
    }
}
