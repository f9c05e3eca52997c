/*
 * Shows the details of one yearly budget application inside a BusinessDetails activity, in one of
 * four modes picked by the intent's pageId: 1 salary, 2 training, 3 dismissal, 4 recruitment.
 * initView reads the intent extras, sets the page title and header labels for the mode, installs
 * the matching month-list adapter and calls getData. getData sends request id 1 to the mode's URL.
 * onResponse parses the matching bean, fills the month list and then calls initData to fill the
 * header. pageId and the one bean that gets assigned are shared by every step, and tapping a month
 * row sends that month's figures to ApproveFormMonthlyBudgetDetail.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.Recruitment.RecruitmentBudgetDetailBean;
import com.dalvoto.manage.model.bean.hr.dismiss.DismissBudgetDetailBean;
import com.dalvoto.manage.model.bean.hr.salary.SalaryBudgetDetailBean;
import com.dalvoto.manage.model.bean.hr.train.TrainbudgetDetailsBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.training.ApproveFormMonthlyBudgetDetail;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 审批流程界面
 */

public class ApplyYearTrainbudgetDetails extends BaseFragment implements View.OnClickListener {
    /**
     * Starts at 1, goes up by one each time request 1 returns a non-empty month list, and is set
     * back to 1 by onRefreshData.
     */
    protected int mPage = 1;

    /**
     * Only the bean for the current pageId is assigned, in onResponse for request 1, and the other
     * three stay null; the list only gets rows after that assignment, so a row tap always finds
     * its bean set.
     */
    private RecruitmentBudgetDetailBean recruitmentBudgetDetailBean;
    private SalaryBudgetDetailBean salaryBudgetDetailBean;
    private TrainbudgetDetailsBean trainbudgetDetailsBean;
    private DismissBudgetDetailBean dismissBudgetDetailBean;
    /**
     * Application id from the intent's "id" extra; it goes into the detail URL from getUrl and the
     * delete URL from getUrl3.
     */
    private String ID = "";
    private String type = "";
    /**
     * Numeric string that Integer.valueOf parses again in every switch, so a non-numeric value
     * throws NumberFormatException; 1 to 4 are the handled modes.
     */
    private String pageId = "";
    private String isSignature = "";

    /**
     * Copied from the intent; of these, workflowid is used as insworkflowID in getUrl1 and
     * getUrl2.
     */
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private String ApplyState = "";

    /**
     * Header values, named after the training layout but reused by every mode; in salary mode, for
     * example, session_tv shows the employee total and number_people_tv the basic wage cost.
     */
    private TextView title_tv, years_tv, session_tv, number_people_tv, site_tv, lecturer_tv, activity_tv, insurance_tv, other_tv, total_tv;
    private ImageView button_menu;
    private TextView one_tv, two_tv, three_tv, four_tv, five_tv, train_title_tv;
    private LinearLayout insurance_layout, four_layout, five_layout;
    private LinearLayout bottom_bar_ll, button_ll, left_bar_ll, right_bar_ll;
    private Button work_look_evaluate_btn, work_plan_feedback_btn;

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;

    /**
     * Read once when the fragment object is created, so a token stored later is not seen by
     * getUrl, getUrl1 or getUrl2.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected void initView() {
        one_tv = viewHelper.getView(R.id.one_tv);
        two_tv = viewHelper.getView(R.id.two_tv);
        three_tv = viewHelper.getView(R.id.three_tv);
        four_tv = viewHelper.getView(R.id.four_tv);
        five_tv = viewHelper.getView(R.id.five_tv);
        title_tv = viewHelper.getView(R.id.title_tv);
        insurance_layout = viewHelper.getView(R.id.insurance_layout);
        four_layout = viewHelper.getView(R.id.four_layout);
        five_layout = viewHelper.getView(R.id.five_layout);

        train_title_tv = viewHelper.getView(R.id.train_title_tv);
        years_tv = viewHelper.getView(R.id.years_tv);
        session_tv = viewHelper.getView(R.id.session_tv);
        number_people_tv = viewHelper.getView(R.id.number_people_tv);
        site_tv = viewHelper.getView(R.id.site_tv);
        lecturer_tv = viewHelper.getView(R.id.lecturer_tv);
        activity_tv = viewHelper.getView(R.id.activity_tv);
        insurance_tv = viewHelper.getView(R.id.insurance_tv);
        other_tv = viewHelper.getView(R.id.other_tv);
        total_tv = viewHelper.getView(R.id.total_tv);

        button_menu = viewHelper.getView(R.id.button_menu);

        // Extras come from the host activity's intent, not fragment arguments, so that intent must
        // carry them.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        pageId = intent.getExtras().getString("pageId");

        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // Training mode (2) keeps the layout's own labels; the other modes relabel rows one to
        // five and hide the rows they have no figure for.
        switch (Integer.valueOf(pageId)) {
            //薪酬预算
            case 1:
                ((BusinessDetails) getActivity()).receiveDataFragment("薪酬预算申请详情");
                // Only salary mode shows the insurance row, matching the only bean whose header
                // includes a piee cost.
                insurance_layout.setVisibility(View.VISIBLE);
                one_tv.setText("员工总数:");
                two_tv.setText("基本工资费用:");
                three_tv.setText("绩效工资费用:");
                four_tv.setText("奖金费用:");
                five_tv.setText("福利费用:");
                mAdapter = new MonthlyBudgetListAdapter();
                break;
            //培训预算
            case 2:
                ((BusinessDetails) getActivity()).receiveDataFragment("培训预算申请详情");
                mAdapter = new MonthlyBudgetListAdapter1();
                break;

            //辞退预算
            case 3:
                ((BusinessDetails) getActivity()).receiveDataFragment("辞退预算申请详情");
                one_tv.setText("辞退补偿费:");
                two_tv.setText("离职补偿费:");
                three_tv.setText("退休补偿费:");

                // Dismissal has three cost categories, so rows four and five are hidden.
                four_layout.setVisibility(View.GONE);
                five_layout.setVisibility(View.GONE);
                mAdapter = new MonthlyBudgetListAdapter2();
                break;

            //招聘预算申请
            case 4:
                ((BusinessDetails) getActivity()).receiveDataFragment("招聘预算申请详情");
                one_tv.setText("招聘场次:");
                two_tv.setText("招聘人数:");
                three_tv.setText("场地费用:");
                four_tv.setText("招聘费用:");
                five_layout.setVisibility(View.GONE);
                mAdapter = new MonthlyBudgetListAdapter3();
                break;
        }
        // isSignature comes from the intent only when type is "1"; for any other type it keeps its
        // empty default.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        mRecyclerView = viewHelper.getView(R.id.monthly_budget_list_recycler);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Row taps are routed through onItemClickListener so the tapped position can be matched to
        // the same bean's month list.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        mRecyclerView.setHasFixedSize(true);//设置RecyclerView是否拥有固定大小
        mRecyclerView.setNestedScrollingEnabled(false);//禁止滑动

        // Called last so the adapter is already attached when the response arrives and setNewData
        // runs.
        getData();
    }

    /**
     * Copies the tapped month's figures into a Bundle under one shared set of keys named after the
     * training fields, so the detail screen reads the same keys in every mode; position indexes
     * the same month list that was given to the adapter.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        switch (Integer.valueOf(pageId)) {
            case 1:
                bundle.putString("pageTitle", "薪酬预算月预算详情");
                bundle.putString("title", salaryBudgetDetailBean.getTitle());
                bundle.putString("year", salaryBudgetDetailBean.getYear());
                // Salary figures go into the training-named keys in order, e.g. the employee total
                // of the tapped month is stored as "trainNumTimes" and its basic wage cost as
                // "trainPeoples".
                bundle.putString("trainNumTimes", salaryBudgetDetailBean.getMonthList().get(position).getEmplTotal());
                bundle.putString("trainPeoples", salaryBudgetDetailBean.getMonthList().get(position).getBasicWageCost());
                bundle.putString("placeCost", salaryBudgetDetailBean.getMonthList().get(position).getPerforWageCost());
                bundle.putString("lecturerCost", salaryBudgetDetailBean.getMonthList().get(position).getBonusCost());
                bundle.putString("activityCost", salaryBudgetDetailBean.getMonthList().get(position).getWelfareCost());
                // Only salary mode fills "insurance"; the other modes leave that key out of the
                // Bundle.
                bundle.putString("insurance", salaryBudgetDetailBean.getMonthList().get(position).getPieeCost());
                bundle.putString("otherCost", salaryBudgetDetailBean.getMonthList().get(position).getOtherCost());
                bundle.putString("totalCost", salaryBudgetDetailBean.getMonthList().get(position).getTotalCost());
                break;
            case 2:
                bundle.putString("pageTitle", "培训预算月预算详情");
                bundle.putString("title", trainbudgetDetailsBean.getTitle());
                bundle.putString("year", trainbudgetDetailsBean.getYear());
                bundle.putString("trainNumTimes", trainbudgetDetailsBean.getMonthList().get(position).getTrainNumTimes());
                bundle.putString("trainPeoples", trainbudgetDetailsBean.getMonthList().get(position).getTrainPeoples());
                bundle.putString("placeCost", trainbudgetDetailsBean.getMonthList().get(position).getPlaceCost());
                bundle.putString("lecturerCost", trainbudgetDetailsBean.getMonthList().get(position).getLecturerCost());
                bundle.putString("activityCost", trainbudgetDetailsBean.getMonthList().get(position).getActivityCost());
                bundle.putString("otherCost", trainbudgetDetailsBean.getMonthList().get(position).getOtherCost());
                bundle.putString("totalCost", trainbudgetDetailsBean.getMonthList().get(position).getTotalCost());
                break;
            case 3:
                bundle.putString("pageTitle", "辞退预算月预算详情");
                bundle.putString("title", dismissBudgetDetailBean.getTitle());
                bundle.putString("year", dismissBudgetDetailBean.getYear());
                // Dismissal puts its three compensation costs into the first three figure keys and
                // leaves out "lecturerCost", "activityCost" and "insurance".
                bundle.putString("trainNumTimes", dismissBudgetDetailBean.getMonthList().get(position).getDismissCpsCost());
                bundle.putString("trainPeoples", dismissBudgetDetailBean.getMonthList().get(position).getQuitCpsCost());
                bundle.putString("placeCost", dismissBudgetDetailBean.getMonthList().get(position).getRetireCpsCost());
                bundle.putString("otherCost", dismissBudgetDetailBean.getMonthList().get(position).getOtherCost());
                bundle.putString("totalCost", dismissBudgetDetailBean.getMonthList().get(position).getTotalCost());
                break;
            case 4:
                bundle.putString("pageTitle", "招聘预算月预算详情");
                bundle.putString("title", recruitmentBudgetDetailBean.getTitle());
                bundle.putString("year", recruitmentBudgetDetailBean.getYear());
                bundle.putString("trainNumTimes", recruitmentBudgetDetailBean.getMonthList().get(position).getRecruitNumTimes());
                bundle.putString("trainPeoples", recruitmentBudgetDetailBean.getMonthList().get(position).getRecruitPeoples());
                bundle.putString("placeCost", recruitmentBudgetDetailBean.getMonthList().get(position).getPlaceCost());
                // Recruitment puts its recruiting cost under "lecturerCost" and has no
                // "activityCost".
                bundle.putString("lecturerCost", recruitmentBudgetDetailBean.getMonthList().get(position).getRecruitCost());
                bundle.putString("otherCost", recruitmentBudgetDetailBean.getMonthList().get(position).getOtherCost());
                bundle.putString("totalCost", recruitmentBudgetDetailBean.getMonthList().get(position).getTotalCost());
                break;
        }
        startActivity(ApproveFormMonthlyBudgetDetail.class, bundle);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Fills the header from the bean for the current mode; when that bean is still null the header
     * is left as it is, and only the text views relevant to the mode are written.
     */
    public void initData() {
        switch (Integer.valueOf(pageId)) {
            case 1:
                if (salaryBudgetDetailBean != null) {
                    train_title_tv.setText(salaryBudgetDetailBean.getTitle());
                    years_tv.setText(salaryBudgetDetailBean.getYear());
                    session_tv.setText(salaryBudgetDetailBean.getEmplTotal());
                    number_people_tv.setText(salaryBudgetDetailBean.getBasicWageCost());
                    site_tv.setText(salaryBudgetDetailBean.getPerforWageCost());
                    lecturer_tv.setText(salaryBudgetDetailBean.getBonusCost());
                    activity_tv.setText(salaryBudgetDetailBean.getWelfareCost());
                    insurance_tv.setText(salaryBudgetDetailBean.getPieeCost());
                    other_tv.setText(salaryBudgetDetailBean.getOtherCost());
                    total_tv.setText(salaryBudgetDetailBean.getTotalCost());
                }
                break;
            case 2:
                if (trainbudgetDetailsBean != null) {
                    train_title_tv.setText(trainbudgetDetailsBean.getTitle());
                    years_tv.setText(trainbudgetDetailsBean.getYear());
                    session_tv.setText(trainbudgetDetailsBean.getTrainNumTimes());
                    number_people_tv.setText(trainbudgetDetailsBean.getTrainPeoples());
                    site_tv.setText(trainbudgetDetailsBean.getPlaceCost());
                    lecturer_tv.setText(trainbudgetDetailsBean.getLecturerCost());
                    activity_tv.setText(trainbudgetDetailsBean.getActivityCost());
                    other_tv.setText(trainbudgetDetailsBean.getOtherCost());
                    total_tv.setText(trainbudgetDetailsBean.getTotalCost());
                }
                break;
            case 3:
                if (dismissBudgetDetailBean != null) {
                    train_title_tv.setText(dismissBudgetDetailBean.getTitle());
                    years_tv.setText(dismissBudgetDetailBean.getYear());
                    session_tv.setText(dismissBudgetDetailBean.getDismissCpsCost());
                    number_people_tv.setText(dismissBudgetDetailBean.getQuitCpsCost());
                    site_tv.setText(dismissBudgetDetailBean.getRetireCpsCost());
                    // Dismissal sets no lecturer or activity value, matching the two rows hidden
                    // for it in initView.
                    other_tv.setText(dismissBudgetDetailBean.getOtherCost());
                    total_tv.setText(dismissBudgetDetailBean.getTotalCost());
                }
                break;

            case 4:
                if (recruitmentBudgetDetailBean != null) {
                    train_title_tv.setText(recruitmentBudgetDetailBean.getTitle());
                    years_tv.setText(recruitmentBudgetDetailBean.getYear());
                    session_tv.setText(recruitmentBudgetDetailBean.getRecruitNumTimes());
                    number_people_tv.setText(recruitmentBudgetDetailBean.getRecruitPeoples());
                    site_tv.setText(recruitmentBudgetDetailBean.getPlaceCost());
                    lecturer_tv.setText(recruitmentBudgetDetailBean.getRecruitCost());
                    other_tv.setText(recruitmentBudgetDetailBean.getOtherCost());
                    total_tv.setText(recruitmentBudgetDetailBean.getTotalCost());
                }
                break;
        }
    }

    @Override

    public void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_year_trainbudget_details;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }

    /**
     * Dispatches on the request id passed to getOrPostRequest; id 1 is the detail load from
     * getData and onRefreshData, and ids 2 to 4 share the code 103 handling that sends the user
     * back to login.
     */
    @Override
    protected void onResponse(final BaseResponse response, final int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {

                    response.getData();
                    switch (Integer.valueOf(pageId)) {
                        case 1:
                            salaryBudgetDetailBean = response.getDataBean(SalaryBudgetDetailBean.class);
                            // A null or empty month list sets an empty list instead of keeping the
                            // old rows, so a refresh that returns no months clears the list shown
                            // before.
                            if (salaryBudgetDetailBean.getMonthList() != null && salaryBudgetDetailBean.getMonthList().size() > 0) {
                                mPage++;
                                mAdapter.setNewData(salaryBudgetDetailBean.getMonthList());
                            } else {
                                mAdapter.setNewData(new ArrayList<>());
                            }
                            break;
                        case 2:
                            trainbudgetDetailsBean = response.getDataBean(TrainbudgetDetailsBean.class);
                            if (trainbudgetDetailsBean.getMonthList() != null && trainbudgetDetailsBean.getMonthList().size() > 0) {
                                mPage++;
                                mAdapter.setNewData(trainbudgetDetailsBean.getMonthList());
                            } else {
                                mAdapter.setNewData(new ArrayList<>());
                            }
                            break;
                        case 3:
                            dismissBudgetDetailBean = response.getDataBean(DismissBudgetDetailBean.class);
                            if (dismissBudgetDetailBean.getMonthList() != null && dismissBudgetDetailBean.getMonthList().size() > 0) {
                                mPage++;
                                mAdapter.setNewData(dismissBudgetDetailBean.getMonthList());
                            } else {
                                mAdapter.setNewData(new ArrayList<>());
                            }
                            break;

                        //招聘预算申请
                        case 4:
                            recruitmentBudgetDetailBean = response.getDataBean(RecruitmentBudgetDetailBean.class);
                            if (recruitmentBudgetDetailBean.getMonthList() != null && recruitmentBudgetDetailBean.getMonthList().size() > 0) {
                                mPage++;
                                mAdapter.setNewData(recruitmentBudgetDetailBean.getMonthList());
                            } else {
                                mAdapter.setNewData(new ArrayList<>());
                            }
                            break;
                    }
                    // Runs after the bean is assigned, even when the month list is empty, so the
                    // header still shows the yearly totals.
                    initData();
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

            // Success for id 2 only shows the message and keeps the page open, unlike ids 3 and 4,
            // which close it.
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
                    // Failures go to isNotTwohundred first; only code 103 then forces login with a
                    // fixed message, and other failure codes do not close the page here, unlike
                    // ids 1 to 3.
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
     * Skips the request when netHelper.checkUrl rejects the URL; otherwise sends request id 1 with
     * no parameter body, and the result comes back through onResponse or onError.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Values are joined into the query string as they are, with no URL encoding, so token and
     * workflowid must not contain reserved characters.
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd + "?" + "token=" + token + "&insworkflowID=" + workflowid;
    }

    //撤销
    protected String getUrl2() {
        return HttpManager.Revocation + "?" + "token=" + token + "&insworkflowID=" + workflowid;
    }

    //删除
    protected String getUrl3() {
        // Reads the token again here, so this URL uses the value stored now, not the one cached in
        // the field.
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?" + "token=" + token + "&applyFormID=" + ID;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only id 2 ends the adapter's load-more state on failure; other ids rely on the base
        // class's onError.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * No body parameters are sent; everything the server needs is in the query string from getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Picks the endpoint by pageId and adds the token and id; for pageId "2", token "t" and ID "5"
     * the result is getApplyYearTrainbudget followed by "?token=t&id=5". Any other pageId gives
     * null, which is then passed to checkUrl.
     */
    protected String getUrl() {
        switch (Integer.valueOf(pageId)) {
            case 1:
                return HttpManager.getApplyYearPaybudget + "?" + "token=" + token + "&id=" + ID;
            case 2:
                return HttpManager.getApplyYearTrainbudget + "?" + "token=" + token + "&id=" + ID;
            case 3:
                return HttpManager.getApplyYearQuitRetirebudget + "?" + "token=" + token + "&id=" + ID;
            case 4:
                return HttpManager.getApplyYearRecruitbudget + "?" + "token=" + token + "&id=" + ID;
        }
        return null;
    }

    /**
     * Same request as getData, but first sets mPage back to 1, so after a refresh that returns
     * months it is 2 again.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    //列表数据
    public class MonthlyBudgetListAdapter extends BaseQuickAdapter<SalaryBudgetDetailBean.MonthListBean, AutoBaseViewHolder> {
        /**
         * Salary rows: each month shows in the item's centered title, with its total below; all
         * four adapters share item_monthly_budget_list.
         */
        public MonthlyBudgetListAdapter() {
            super(R.layout.item_monthly_budget_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SalaryBudgetDetailBean.MonthListBean item) {
            // For a month "3" with total cost "1200" the row reads "3月份" and "总费用:1200".
            helper.setText(R.id.item_center_title_tv, item.getMonth() + "月份")
                    .setText(R.id.item_bottom_left_tv, "总费用:" + item.getTotalCost());
        }
    }

    //列表数据
    public class MonthlyBudgetListAdapter1 extends BaseQuickAdapter<TrainbudgetDetailsBean.MonthListBean, AutoBaseViewHolder> {
        /**
         * Training rows show the month in the three-column block instead of the centered title
         * used by salary rows.
         */
        public MonthlyBudgetListAdapter1() {
            super(R.layout.item_monthly_budget_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainbudgetDetailsBean.MonthListBean item) {
            // item_three_ll is made visible and false is passed to setGone for item_center_ll, so
            // the month label sits in the three-column row; the total goes into the same bottom
            // text as in salary rows.
            helper.setVisible(R.id.item_three_ll, true)
                    .setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_three_left_tv, item.getMonth() + "月份")
                    .setText(R.id.item_bottom_left_tv, "总费用:" + item.getTotalCost());
        }
    }

    //列表数据
    public class MonthlyBudgetListAdapter2 extends BaseQuickAdapter<DismissBudgetDetailBean.MonthListBean, AutoBaseViewHolder> {
        /**
         * Dismissal rows use the same three-column arrangement as training rows.
         */
        public MonthlyBudgetListAdapter2() {
            super(R.layout.item_monthly_budget_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, DismissBudgetDetailBean.MonthListBean item) {
            helper.setVisible(R.id.item_three_ll, true)
                    .setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_three_left_tv, item.getMonth() + "月份")
                    .setText(R.id.item_bottom_left_tv, "总费用:" + item.getTotalCost());
        }
    }

    //列表数据
    public class MonthlyBudgetListAdapter3 extends BaseQuickAdapter<RecruitmentBudgetDetailBean.MonthListBean, AutoBaseViewHolder> {
        /**
         * Recruitment rows use the same three-column arrangement as training and dismissal rows.
         */
        public MonthlyBudgetListAdapter3() {
            super(R.layout.item_monthly_budget_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, RecruitmentBudgetDetailBean.MonthListBean item) {
            helper.setVisible(R.id.item_three_ll, true)
                    .setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_three_left_tv, item.getMonth() + "月份")
                    .setText(R.id.item_bottom_left_tv, "总费用:" + item.getTotalCost());
        }
    }
}
