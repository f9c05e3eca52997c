/*
 * Loads one KPI performance review record by its check id and shows it as read-only detail: header
 * text fields plus three lists (indices, appraisers, levels). initView binds the views, reads the
 * launching intent's extras, wires one adapter to each RecyclerView and then starts the load
 * through getData. The reply arrives in onResponse under key 1, which stores the parsed bean,
 * collects the waiting users' names, feeds the three adapters and finally calls initData to fill
 * the text fields. Keys 2 to 4 only toast the server message and usually close the host activity;
 * code 103 sends the user back to LoginActivity.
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
import com.dalvoto.manage.model.bean.hr.kpi.KpiPerformanceReviewBean;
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

/**
 * Uses the host activity's intent for its arguments, so it only works inside an activity started
 * with the extras read in initView.
 */
public class ApproveFormKpiDetail extends BaseFragment implements View.OnClickListener {
    private TextView item_perinfo_one_top_tv_data;
    private TextView item_perinfo_one_bottom_tv_data;
    private TextView item_perinfo_four_double_left_tv_data;
    private TextView item_perinfo_five_double_left_tv_data;
    private TextView item_perinfo_six_double_left_tv_data;
    private TextView item_perinfo_four_double_right_tv_data;
    private TextView item_perinfo_six_double_right_tv_data;
    private TextView instruction_tv;
    private TextView start_time_tv;
    private TextView end_time_tv;
    private TextView common_detail_muit_tv;
    private TextView common_detail_muit_tv_data;
    private LinearLayout button_ll;

    protected BaseQuickAdapter mAdapter;
    protected BaseQuickAdapter mAdapter1;
    protected BaseQuickAdapter mAdapter2;
    protected RecyclerView mRecyclerView1;
    protected RecyclerView mRecyclerView2;


    /**
     * Reset to 1 by onRefreshData and raised once for each non-empty list in a key 1 reply, so a
     * reply with all three lists filled leaves it at 4.
     */
    protected int mPage = 1;

    protected RecyclerView mRecyclerView;

    /**
     * Sent as checkId by getUrl and as applyFormID by getUrl3.
     */
    private String ID = "";
    private String type = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private String ApplyState = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;


    /**
     * Stays null until the first successful key 1 reply; initData does nothing while it is null.
     */
    private KpiPerformanceReviewBean templateReviewBean;

    private Button work_plan_feedback_btn;
    private Button work_look_evaluate_btn;
    private ImageView button_menu;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private TextView title_tv;
    private LinearLayout bottom_bar_ll;
    /**
     * Display names of the users still waiting, rebuilt from the bean on each successful load and
     * joined by getFidle.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Read once, when the fragment instance is created, so getUrl, getUrl1 and getUrl2 keep using
     * that value even if the stored token changes later.
     */
    private String token = SPUtils.getString("token","");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve_form_kpi_detail;
    }

    /**
     * Binds views, reads intent extras and ends by calling getData, so the request is sent only
     * after the adapters it fills are attached.
     */
    @Override
    protected void initView() {
        item_perinfo_one_top_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        item_perinfo_one_bottom_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        item_perinfo_four_double_left_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        item_perinfo_five_double_left_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_five_double_left_tv_data);
        item_perinfo_six_double_left_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_six_double_left_tv_data);
        item_perinfo_four_double_right_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        item_perinfo_six_double_right_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_six_double_right_tv_data);
        instruction_tv = (TextView) viewHelper.getView(R.id.instruction_tv);
        start_time_tv = (TextView) viewHelper.getView(R.id.start_time_tv);
        end_time_tv = (TextView) viewHelper.getView(R.id.end_time_tv);
        common_detail_muit_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_tv);
        // Fixed label for the waiting-user row; its value is set in initData.
        common_detail_muit_tv.setText("待考核人:");
        common_detail_muit_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);
        button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);

        // getExtras() and the "type" extra must be non-null, otherwise the equals call below
        // throws.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // isSignature is read only when type is "1" and otherwise keeps its empty default.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }


        // Each adapter is matched to one list: targets to the assessment list, check users to the
        // appraiser list, levels to the score list.
        mAdapter = new TargetListAdapter();
        mAdapter1 = new AppraiserListAdapter();
        mAdapter2 = new ScoreListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.assessment_list_recycler);
        mRecyclerView1 = (RecyclerView) viewHelper.getView(R.id.appraiser_list_recycler);
        mRecyclerView2 = (RecyclerView) viewHelper.getView(R.id.score_list_recycler);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView1.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView2.setLayoutManager(new FullyLinearLayoutManager(getActivity()));

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView1.setAdapter(mAdapter1);
        mRecyclerView2.setAdapter(mAdapter2);

        // All three lists get the same setup; with nested scrolling off they move with the outer
        // scrolling container instead of scrolling on their own.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView1.setHasFixedSize(true);
        mRecyclerView1.setNestedScrollingEnabled(false);
        mRecyclerView2.setHasFixedSize(true);
        mRecyclerView2.setNestedScrollingEnabled(false);
        getData();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Writes the header fields from templateReviewBean and is called only after onResponse has
     * refreshed both the bean and list.
     */
    public void initData() {
        if (templateReviewBean != null) {
            item_perinfo_one_top_tv_data.setText(templateReviewBean.getFqR());
            item_perinfo_one_bottom_tv_data.setText(templateReviewBean.getCheckName());
            item_perinfo_four_double_left_tv_data.setText(templateReviewBean.getTemplateName());
            item_perinfo_five_double_left_tv_data.setText(templateReviewBean.getCheckTypeName());
            item_perinfo_six_double_left_tv_data.setText(templateReviewBean.getKHState());
            // getIsSelfEvaluate() must be non-null; "0" selects the first fixed label and any
            // other value selects the second.
            if (templateReviewBean.getIsSelfEvaluate().equals("0")) {
                item_perinfo_four_double_right_tv_data.setText("是");
            } else {
                item_perinfo_four_double_right_tv_data.setText("否");
            }
            item_perinfo_six_double_right_tv_data.setText(templateReviewBean.getKhrs());
            UIUtils.setTextIndent(getActivity(), instruction_tv, templateReviewBean.getInstruction());
            start_time_tv.setText(templateReviewBean.getStartTime());
            end_time_tv.setText(templateReviewBean.getEndTime());
            // The waiting names are shown as one comma-joined string with the same indent handling
            // as the instruction text.
            UIUtils.setTextIndent(getActivity(), common_detail_muit_tv_data, getFidle(list));
        }
    }

    /**
     * Joins the entries with commas and no spaces, e.g. ["A","B","C"] gives "A,B,C" and a single
     * ["A"] gives "A".
     */
    public String getFidle(List<String> filed) {
        String fileName = "";
        // An empty list returns "" without indexing, so get(0) is never reached on an empty list.
        if (filed.size() != 0) {
            fileName = filed.get(0);
            for (int i = 1; i < filed.size(); i++) {
                fileName = fileName + "," + filed.get(i);
            }
        }
        return fileName;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManagers(getActivity(), mRecyclerView, mRecyclerView1, mRecyclerView2);//RecyclerView管理
    }


    @Override
    public void lazyLoad() {

    }

    /**
     * The key matches the first argument of netHelper.getOrPostRequest, so each case handles the
     * reply to one request type.
     */
    @Override
    protected void onResponse(BaseResponse response, int key) {
        super.onResponse(response, key);
        switch (key) {
            case 1:
                // On 200 the bean is rebuilt and every adapter gets new data, an empty list
                // standing in when a field is null or empty, so rows from an earlier load never
                // remain.
                if (response.getCode() == 200) {
                    response.getData();
                    templateReviewBean = response.getDataBean(KpiPerformanceReviewBean.class);
                    // getWaitUserNameL must be non-null here. Each entry's text is appended to
                    // list, which is cleared first.
                    list.clear();
                    for (int i = 0; i < templateReviewBean.getWaitUserNameL().size(); i++) {
                        list.add(templateReviewBean.getWaitUserNameL().get(i).getText());
                    }


                    // A null or empty target list resets the adapter with a new empty list instead
                    // of skipping it.
                    if (templateReviewBean.getTargetName() != null && templateReviewBean.getTargetName().size() > 0) {
                        mPage++;
                        mAdapter.setNewData(templateReviewBean.getTargetName());

                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }

                    if (templateReviewBean.getCheckUserName() != null && templateReviewBean.getCheckUserName().size() > 0) {
                        mPage++;
                        mAdapter1.setNewData(templateReviewBean.getCheckUserName());

                    } else {
                        mAdapter1.setNewData(new ArrayList<>());
                    }

                    if (templateReviewBean.getLevelName() != null && templateReviewBean.getLevelName().size() > 0) {
                        mPage++;
                        mAdapter2.setNewData(templateReviewBean.getLevelName());

                    } else {
                        mAdapter2.setNewData(new ArrayList<>());
                    }

                    // Must follow the list rebuild above, since initData reads list through
                    // getFidle.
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

            // Unlike keys 3 and 4, a 200 reply here only toasts and keeps the screen open.
            case 2://督办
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
            // On a non-200 reply isNotTwohundred runs first; only code 103 then adds a fixed
            // toast, clears all activities and opens LoginActivity with an explicit intent.
            case 4://删除
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
                break;
        }


    }


    /**
     * Sends the key 1 detail request; when netHelper.checkUrl rejects the URL nothing is sent and
     * the screen keeps its current data.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Returns null, so the detail request carries no body parameters and relies only on the query
     * string from getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Token and check id go into the query string unencoded, e.g. token "t1" and id "9" add
     * "?token=t1&checkId=9".
     */
    protected String getUrl() {
        return HttpManager.getPerforEvaluteDetail + "?token=" + token +
                "&checkId=" + ID;
    }

    /**
     * Uses workflowid from the intent as insworkflowID, with the token captured at construction.
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd + "?token=" + token +
                "&insworkflowID=" + workflowid;
    }

    /**
     * Builds the same query shape as getUrl1 on the Revocation endpoint.
     */
    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token +
                "&insworkflowID=" + workflowid;
    }

    protected String getUrl3() {
        // This local token hides the field and is read from SPUtils at call time, so this URL
        // always carries the currently stored token.
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token +
                "&applyFormID=" + ID;
    }

    /**
     * Repeats the key 1 request of getData after resetting mPage, so a refresh rebuilds every list
     * and field through the same onResponse path.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;

        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    @Override
    protected void onError(Call call, Exception e, int key) {
        super.onError(call, e, key);
        switch (key) {
            case 2:

                // Ends the load-more state on all three adapters together.
                mAdapter.loadMoreComplete();
                mAdapter1.loadMoreComplete();
                mAdapter2.loadMoreComplete();
                break;
        }
    }

    /**
     * 指标适配器
     */
    public class TargetListAdapter extends BaseQuickAdapter<KpiPerformanceReviewBean.TargetNameBean, AutoBaseViewHolder> {

        public String Mttitle;

        public String getMttitle() {
            return Mttitle;
        }

        /**
         * All three adapters share item_assessment_index_list and fill the same two text views, so
         * they differ only in item type and which value goes left or right.
         */
        public TargetListAdapter() {
            super(R.layout.item_assessment_index_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, KpiPerformanceReviewBean.TargetNameBean entity) {
            helper
                    .setText(R.id.value_left_tv, entity.getText())
                    .setText(R.id.value_right_tv, entity.getNumber());
        }

    }

    /**
     * 被考核人适配器
     */
    public class AppraiserListAdapter extends BaseQuickAdapter<KpiPerformanceReviewBean.CheckUserNameBean, AutoBaseViewHolder> {

        public AppraiserListAdapter() {
            super(R.layout.item_assessment_index_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, KpiPerformanceReviewBean.CheckUserNameBean entity) {
            helper.setText(R.id.value_left_tv, entity.getText())
                    .setText(R.id.value_right_tv, entity.getNumber());
        }

    }

    /**
     * 等级适配器
     */
    public class ScoreListAdapter extends BaseQuickAdapter<KpiPerformanceReviewBean.LevelNameBean, AutoBaseViewHolder> {

        public ScoreListAdapter() {
            super(R.layout.item_assessment_index_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, KpiPerformanceReviewBean.LevelNameBean entity) {
            // Reverses the column order used by the other two adapters: number on the left, text
            // on the right.
            helper.setText(R.id.value_left_tv, entity.getNumber())
                    .setText(R.id.value_right_tv, entity.getText());

        }

    }


}
