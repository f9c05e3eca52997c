/*
 * Shows one employee overtime application: header with name and department, serial number, apply
 * date, rule, reason, remark, a list of overtime entries and an optional attachment row. initView
 * binds the views, sets up the list adapter, reads the id and related values from the host
 * activity's intent, then calls getData, which sends request id 1 to a URL built from the stored
 * token and that id. A successful reply to request 1 is parsed into an EmployeeOverTimeDetailBean,
 * its child list goes to the adapter and initData fills the fields. The same bean is later read by
 * lookAttach to open the attachment list. A reply code of 103 in any of the four handled request
 * ids sends the user to the login screen.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.EmployeeOverTimeDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class EmployeeOverTimeDetailActivity extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.rule_layout)
    TextViewDetailItemGroup rule_layout;
    @BindView(R.id.reason_layout)
    TextViewContentDetailItemGroup reason_layout;
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;

    @BindView(R.id.mRecyclerView)
    RecyclerView  mRecyclerView;
    /**
     * Created in initView and given the overtime child list when request 1 succeeds.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Base number for the heading counter shown in each adapter row.
     */
    private int index = 1;

    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    /**
     * Filled from intent extras in initView; ID is appended to the request URL by getUrl.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private EmployeeOverTimeDetailBean employeeOverTimeDetailBean = null;
    /**
     * Read once, when the fragment object is created, so getUrl uses the token saved at that
     * moment.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    public void onClick(View v) {
        // Only the attachment text view registers this listener, in initView.
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();//查看附件
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // Must run before any view field is used below, since those fields are null until bound.
        ButterKnife.bind(this, getRootView());
        mAdapter = new EmployeeOverTimeDetailAdapter();
        // Nested scrolling is turned off so the list does not scroll separately from its parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        plan_detail_attach_tv.setOnClickListener(this);
        // The host intent must carry extras, and type must be present because it is compared
        // before isSignature is read.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Loading starts only after ID is set, because getUrl appends it.
        getData();
    }

    private void initData() {
        // Does nothing until a successful response has stored the bean.
        if (employeeOverTimeDetailBean != null) {
            // The head image is set only for a non-null, non-empty picture path; otherwise it is
            // left unchanged.
            if (employeeOverTimeDetailBean.getPicturePath()!=null && !employeeOverTimeDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), employeeOverTimeDetailBean.getPicturePath());
            }
            // The attachment row is made visible when an attachment id exists; nothing here hides
            // it again.
            if (!employeeOverTimeDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(employeeOverTimeDetailBean.getEmplName());
            head_view_layout.setDeptText(employeeOverTimeDetailBean.getDeptName());
            serial_number_layout.setRightText(employeeOverTimeDetailBean.getSerialNum());
            apply_date_layout.setRightText(employeeOverTimeDetailBean.getCreateTime());
            rule_layout.setRightText(employeeOverTimeDetailBean.getPaidLeaveOROvertimePayText());
            reason_layout.setContentText(getActivity(), employeeOverTimeDetailBean.getReason());
            remark_layout.setContentText(getActivity(), employeeOverTimeDetailBean.getRemark());

        }
    }

    /**
     * 查看附件
     */
    private void lookAttach() {
        // Ignored before the detail has loaded, since the attachment id and reason come from the
        // bean.
        if (employeeOverTimeDetailBean == null) return;
        // The bundle carries the attachment id, a fixed title and the reason text to
        // LookAttachListActivity.
        Bundle b = new Bundle();
        b.putString("attachId", employeeOverTimeDetailBean.getAttachId());
        b.putString("title", "加班原因");
        b.putString("content", employeeOverTimeDetailBean.getReason());
        startActivity(LookAttachListActivity.class, b);
    }

    public void getData() {
        // The request is skipped when netHelper rejects the URL built from token and ID.
        if (!netHelper.checkUrl(getUrl()))
            return;

        // Request id 1 routes the reply to the first case in onResponse; getParameter supplies no
        // body.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_employee_over_time_detail;
    }

    @Override
    public void lazyLoad() {

    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Example: with token abc and ID 42 the URL ends in ?token=abc&id=42.
        return HttpManager.getFormEmployeeOverTimeDetailByID + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handling runs first, then the reply is routed by the request id it was sent
        // with.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The bean must be stored before initData runs, because initData returns early
                    // while it is null.
                    employeeOverTimeDetailBean = response.getJsonToEntityClass(EmployeeOverTimeDetailBean.class, response);
                    mAdapter.setNewData(employeeOverTimeDetailBean.getOvertimeChildList());
                    initData();
                } else if (response.getCode() == 103) {
                    // Code 103 clears all tracked activities and opens the login screen before
                    // finishing the host.
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    // Any other code shows the server message and closes the detail screen.
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // On success case 2 only shows the message and keeps the screen open, while cases 3
            // and 4 finish it.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    // Failures in case 4 go to isNotTwohundred first; on 103 a fixed message
                    // replaces the server's and login opens through an explicit Intent.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
        }
    }

    /**
     * Binds each overtime entry to its row: a numbered heading, start and end time, total hours
     * and salary multiple.
     */
    public class EmployeeOverTimeDetailAdapter extends BaseQuickAdapter<EmployeeOverTimeDetailBean.OvertimeChildListBean, AutoBaseViewHolder> {

        public EmployeeOverTimeDetailAdapter() {
            super(R.layout.item_employee_over_time_detail);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmployeeOverTimeDetailBean.OvertimeChildListBean item) {
            TextViewItemGroup titleTv = helper.getView(R.id.title_tv);
            // The number is index plus the row's layout position, so the third row (position 2)
            // reads 3.
            titleTv.setTitleText("加班明细("+(index + Integer.valueOf(helper.getLayoutPosition()))+"):");
            titleTv.setTitleSize(17);

            TextViewDetailItemGroup startTimeLayout = helper.getView(R.id.start_time_layout);
            titleTv.setTitleSize(17);
            TextViewDetailItemGroup endTimeLayout = helper.getView(R.id.end_time_layout);
            TextViewDetailItemGroup overTimeLayout = helper.getView(R.id.over_time_layout);
            TextViewDetailItemGroup wageMultipleLayout = helper.getView(R.id.wage_multiple_layout);

            startTimeLayout.setRightText(item.getStartTime());
            endTimeLayout.setRightText(item.getEndTime());
            // Total hours are shown as text with a fixed hours suffix appended.
            overTimeLayout.setRightText(item.getTotalHours() + "(小时)");
            wageMultipleLayout.setRightText(item.getFewTimesSalary());


        }
    }


}
