/*
 * Shows the details of a KPI performance template for an approval flow, with the template's
 * fields, a joined list of people waiting to be assessed, and three lists: targets, appraisers and
 * score levels. initView binds the views, reads the launching Intent's extras and attaches one
 * adapter to each RecyclerView, then calls getData, which sends request task 1 to the URL from
 * getUrl. onResponse handles task 1 by parsing the body into templateReviewBean, refilling the
 * name list and the three adapters, and then calling initData to fill the header fields. Task ids
 * 2, 3 and 4 handle further responses, and code 103 closes every activity and opens LoginActivity.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.kpi.KpiPerformanceTemplateReviewBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ApproveFormKpiTemplateDetail extends BaseFragment implements View.OnClickListener {


    private TextView title_tv;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout left_bar_ll;
    /**
     * Reset to 1 by onRefreshData and raised once for each non-empty list in a task 1 response, so
     * a full response with all three lists non-empty leaves it at 4.
     */
    protected int mPage = 1;
    /**
     * Template id from the "id" extra; getUrl sends it as TemplateID and getUrl3 as applyFormID.
     */
    private String ID = "";
    private String type = "";
    /**
     * Stays empty unless the "type" extra equals "1".
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private String ApplyState = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private Button work_plan_feedback_btn;
    private Button work_look_evaluate_btn;
    private LinearLayout bottom_bar_ll;
    private TextView item_perinfo_four_double_left_tv_data;
    private TextView item_perinfo_five_double_left_tv_data;
    private TextView item_perinfo_six_double_left_tv_data;
    private TextView item_perinfo_four_double_right_tv_data;
    private TextView item_perinfo_six_double_right_tv_data;
    private TextView item_range_left_tv;
    private TextView common_detail_muit_one_tv;
    private TextView common_detail_muit_one_tv_data;
    private TextView common_detail_muit_tv;
    private TextView common_detail_muit_tv_data;
    private LinearLayout button_ll;
    private ImageView button_menu;
    private TextView start_time_tv;
    private TextView end_time_tv;
    protected BaseQuickAdapter mAdapter1;
    protected RecyclerView mRecyclerView1;
    protected BaseQuickAdapter mAdapter2;
    protected RecyclerView mRecyclerView2;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    /**
     * Display texts of the people waiting to be assessed, rebuilt on each task 1 response and
     * joined by getFidle for the "待考核人" field.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Read once when the fragment is constructed, so getUrl, getUrl1 and getUrl2 keep that value
     * while getUrl3 reads the stored token again.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Stays null until the first successful task 1 response, and initData writes nothing while it
     * is null.
     */
    private KpiPerformanceTemplateReviewBean templateReviewBean;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve_form_kpi_template_detail;
    }

    @Override
    protected void initView() {

        item_perinfo_four_double_left_tv_data = viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        item_perinfo_five_double_left_tv_data = viewHelper.getView(R.id.item_perinfo_five_double_left_tv_data);
        item_perinfo_six_double_left_tv_data = viewHelper.getView(R.id.item_perinfo_six_double_left_tv_data);
        item_perinfo_four_double_right_tv_data = viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        item_perinfo_six_double_right_tv_data = viewHelper.getView(R.id.item_perinfo_six_double_right_tv_data);
        item_range_left_tv = viewHelper.getView(R.id.item_range_left_tv);
        // Both the assessment_purpose and assessment_people containers hold children with the same
        // ids, so each lookup goes through its container first to reach the right TextView.
        common_detail_muit_one_tv = (TextView) viewHelper.getView(R.id.assessment_purpose).findViewById(R.id.common_detail_muit_tv);
        common_detail_muit_one_tv.setText("考核目的:");
        common_detail_muit_one_tv_data = (TextView) viewHelper.getView(R.id.assessment_purpose).findViewById(R.id.common_detail_muit_tv_data);
        common_detail_muit_tv = (TextView) viewHelper.getView(R.id.assessment_people).findViewById(R.id.common_detail_muit_tv);
        common_detail_muit_tv.setText("待考核人:");
        common_detail_muit_tv_data = (TextView) viewHelper.getView(R.id.assessment_people).findViewById(R.id.common_detail_muit_tv_data);
        button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        // The activity's Intent must carry extras with a "type" value; if getExtras or type is
        // null, the equals call below throws NullPointerException.
        Intent data = getActivity().getIntent();
        ID = data.getExtras().getString("id");
        type = data.getExtras().getString("type");//1为审核
        appuserid = data.getExtras().getString("appuserid");
        insnodeid = data.getExtras().getString("insnodeid");
        workflowid = data.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = data.getExtras().getString("isSignature");
        }
        mAdapter = new TargetListAdapter();
        mAdapter1 = new AppraiserListAdapter();
        mAdapter2 = new ScoreListAdapter();
        mRecyclerView = viewHelper.getView(R.id.assessment_list_recycler);
        mRecyclerView1 = viewHelper.getView(R.id.appraiser_list_recycler);
        mRecyclerView2 = viewHelper.getView(R.id.score_list_recycler);
        // Each list gets its own FullyLinearLayoutManager, and nested scrolling is switched off
        // below so the lists do not scroll inside themselves.
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView1.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView2.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView1.setAdapter(mAdapter1);
        mRecyclerView2.setAdapter(mAdapter2);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView1.setHasFixedSize(true);
        mRecyclerView1.setNestedScrollingEnabled(false);
        mRecyclerView2.setHasFixedSize(true);
        mRecyclerView2.setNestedScrollingEnabled(false);

        // lazyLoad is empty, so the first load starts here when the view is built.
        getData();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Writes the parsed template into the header views; call it only after list has been refilled,
     * because the last field joins those names.
     */
    public void initData() {
        if (templateReviewBean != null) {
            item_perinfo_four_double_left_tv_data.setText(templateReviewBean.getTemplateName());
            item_perinfo_five_double_left_tv_data.setText(templateReviewBean.getTemplateTypeName());
            item_perinfo_six_double_left_tv_data.setText(templateReviewBean.getCheckTypeName());
            item_perinfo_four_double_right_tv_data.setText(templateReviewBean.getIsApproval());
            // Self-evaluation value "0" shows 是 (yes) and every other value shows 否 (no); a null
            // value throws here.
            if (templateReviewBean.getIsSelfEvaluate().equals("0")) {
                item_perinfo_six_double_right_tv_data.setText("是");
            } else {
                item_perinfo_six_double_right_tv_data.setText("否");
            }
            item_range_left_tv.setText(templateReviewBean.getOpanRang());
            UIUtils.setTextIndent(getActivity(), common_detail_muit_one_tv_data, templateReviewBean.getInstruction());
            UIUtils.setTextIndent(getActivity(), common_detail_muit_tv_data, getFidle(list));
        }
    }

    /**
     * Joins the strings with commas and no spaces: ["A","B","C"] gives "A,B,C", one element gives
     * that element alone, and an empty list gives "". A null list throws.
     */
    public String getFidle(List<String> filed) {
        String filedName = "";
        if (filed.size() != 0) {
            filedName = filed.get(0);
            for (int i = 1; i < filed.size(); i++) {
                filedName = filedName + "," + filed.get(i);
            }
        }
        return filedName;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManagers(getActivity(), mRecyclerView, mRecyclerView1, mRecyclerView2);
    }

    @Override
    protected void onResponse(BaseResponse response, int taskId) {
        super.onResponse(response, taskId);
        switch (taskId) {
            // A 200 response must contain the waiting-user list, because its size is read without
            // a null check; the other three lists are null-checked.
            case 1://获取数据
                if (response.getCode() == 200) {
                    String data = response.getData();
                    templateReviewBean = response.getDataBean(KpiPerformanceTemplateReviewBean.class);
                    // Clearing first keeps a refresh from appending the same names twice.
                    list.clear();
                    for (int i = 0; i < templateReviewBean.getWaitUserName().size(); i++) {
                        list.add(templateReviewBean.getWaitUserName().get(i).getText());
                    }
                    if (templateReviewBean.getTargetName() != null && templateReviewBean.getTargetName().size() > 0) {
                        mPage++;
                        mAdapter.setNewData(templateReviewBean.getTargetName());
                    } else {
                        // An empty list replaces the old rows, so a section with no data from the
                        // server shows nothing instead of stale entries.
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
                    // Runs after the name list is rebuilt so the joined "待考核人" text matches this
                    // response.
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
            // On success the message is shown and the screen stays open; any other code other than
            // 103 closes it.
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
            // Whether the response succeeds or fails, the screen closes after the message is
            // shown.
            case 3://撤回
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
            case 4://删除审批
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    // The base class's isNotTwohundred handles the failure first, and code 103
                    // then adds its own login redirect with a fixed message.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                        // Returns straight away because the activity is finishing.
                        return;
                    }
                }
                break;
            default:

                break;
        }
    }

    /**
     * Skips the request when netHelper.checkUrl rejects the URL; otherwise the answer arrives in
     * onResponse as task 1.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Values are added to the query string as they are, with no encoding.
        return HttpManager.getTempPerforEvaluteDetail + "?token=" + token + "&TemplateID=" + ID ;
    }


    /**
     * getUrl1 and getUrl2 both identify the workflow instance by the "workflowid" extra.
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }


    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Here the hook returns false, so resuming the fragment never triggers a reload.
        isRefreshEveryTime();
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Returning null sends no extra parameters with the request.
     */
    protected String getParameter() {
        return null;
    }


    @Override
    protected void onError(Call call, Exception e, int taskId) {
        super.onError(call, e, taskId);
        // Only task 2 failures end load-more on all three adapters; other failures fall through to
        // the base class alone.
        if (taskId == 2) {
            mAdapter.loadMoreComplete();
            mAdapter1.loadMoreComplete();
            mAdapter2.loadMoreComplete();
        }
    }

    @Override
    public void onRefreshData() {
        // Repeats the getData request with the counter reset, so the task 1 handler rebuilds all
        // lists from scratch.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * Puts the level number on the left and its text on the right; the other two adapters use the
     * same row layout with the columns swapped.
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

    public class TargetListAdapter extends BaseQuickAdapter<KpiPerformanceTemplateReviewBean.TargetNameBean, AutoBaseViewHolder> {
        /**
         * No code in this class assigns it, so getMttitle returns null unless a caller sets the
         * field.
         */
        public String Mttitle;

        public String getMttitle() {
            return Mttitle;
        }

        public TargetListAdapter() {
            super(R.layout.item_assessment_index_list);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, KpiPerformanceTemplateReviewBean.TargetNameBean item) {

            helper.setText(R.id.value_left_tv, item.getText())
                    .setText(R.id.value_right_tv, item.getNumber());
        }
    }

}
