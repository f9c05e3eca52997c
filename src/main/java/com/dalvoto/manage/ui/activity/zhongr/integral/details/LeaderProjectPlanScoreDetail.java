/*
 * Shows a scoring detail screen chosen by the intent's "type" extra: initView sets the title and
 * list visibility for type "0" or "1", then getDetailData requests the matching endpoint under
 * result id 1. onResponse fills ExamineAdapter only for type "1". If the first entry carries an
 * attachment id, it stores it in attachId and calls getAttachData, whose reply under id 5 fills
 * the file view. A reply code of 103 on either request clears all activities and opens login, and
 * other non-200 codes show a toast and close the screen.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.integral.bean.PointsEvaluateInfo;
import com.dalvoto.manage.ui.activity.zhongr.integral.bean.ProjectEvaluateScoreBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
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

public class LeaderProjectPlanScoreDetail extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.userLayout)
    LinearLayout userLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private int index = 1;
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";//是否需要签字
    private String appuserid = "";//审批人ID
    private String insnodeid = "";//流程当前节点ID
    private String workflowid = "";//流程ID
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private PopMenuMoreUtil popupMenuWindow;
    private PointsEvaluateInfo detailBean = null;
    /**
     * Read once when the activity object is built, so the work_plan_feedback_btn request uses this
     * stored value, while getDetailData and getAttachUrl read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Stays empty until a reply with id 1 whose first entry has a non-empty attachment id;
     * getAttachUrl embeds it in the query.
     */
    private String attachId = "";
    /**
     * Replaced by the parsed list on each successful reply with id 5.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    @BindView(R.id.fileinfo_layout)
    FileInfoView fileinfo_layout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_plan_score_detail;
    }

    @Override
    protected void initView() {
        // Must run before any @BindView field is touched; the generated ViewBinder assigns
        // title_tv and the other views here.
        ButterKnife.bind(this);
        title_tv.setText("提报人评分详情");
        left_bar_ll.setOnClickListener(this);
        userLayout.setVisibility(View.GONE);
        // ID is used only as the "id" extra when ApproveAdd is opened.
        ID = getIntent().getStringExtra("id");
        mAdapter = new ExamineAdapter();
        // The adapter starts empty and gets data only when the reply with id 1 arrives.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);


        // Type "0" hides the list and type "1" shows it; a missing extra or any other value keeps
        // the first title and the layout's own visibility. hasExtra is checked before equals in
        // each branch.
        if (getIntent().hasExtra("type") && getIntent().getStringExtra("type").equals("0")) {//我的评分
            title_tv.setText("提报人评分详情");
            mRecyclerView.setVisibility(View.GONE);
        } else if (getIntent().hasExtra("type") && getIntent().getStringExtra("type").equals("1")) {//领导评分
            title_tv.setText("领导评分详情");
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        // Result id 1 routes the reply to case 1 of onResponse.
        getDetailData(1);

    }

    /**
     * Supplies the parameter argument for getAttachData and the type "4" feedback request; here it
     * is always null.
     */
    protected String getParameter() {
        return null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                /*** 更多列表 */
                popupMenuWindow.show(v, 400);
                break;
            case R.id.work_plan_feedback_btn://评分按钮
                // Type "4" sends the request to the URL built from token and workflowid under
                // result id 2. Any other type opens ApproveAdd with the flow fields.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {

                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // Request code 210 is matched in onActivityResult.
                    startActivityForResult(intent, 210);
                }

                break;
            case R.id.work_look_evaluate_btn:
                // ApproveDetial receives only the workflowid.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When ApproveAdd finishes with RESULT_OK, this screen passes RESULT_OK with an empty
        // intent to its own caller and closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            Intent mIntent = new Intent();
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }

    /**
     * Builds the query from the stored token, the bEmplId and projectPlanStageID extras and the
     * user info dictionary. Type "0" or "1" picks the endpoint; with any other type no request is
     * sent, so case 1 never runs.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("bEmplID", getIntent().getStringExtra("bEmplId"));
        map.put("projectPlanStageID", getIntent().getStringExtra("projectPlanStageID"));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        if (getIntent().hasExtra("type") && getIntent().getStringExtra("type").equals("0")) {//我的评分
            netHelper.getRequest(resultId, HttpManager.getPointsMangerMyCheckEvaluateDetail, map, null);
        } else if (getIntent().hasExtra("type") && getIntent().getStringExtra("type").equals("1")) {//领导评分
            netHelper.getRequest(resultId, HttpManager.getPointsMangerLeaderCheckEvaluateDetail, map, null);
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1://数据返回成功就传
                if (response.getCode() == 200) {
                    List<PointsEvaluateInfo> list = parseList(response.getData());
                    // Entries reach the adapter only for type "1", the only case where the list is
                    // shown.
                    if (list.size() > 0 && getIntent().hasExtra("type") && getIntent().getStringExtra("type").equals("1")) {//领导评分
                        mAdapter.setNewData(list);
                    }

                    // Only the first entry's attachment id is read; an empty id skips the
                    // attachment request.
                    if (list.size() > 0 && !list.get(0).getAttachId().equals("")) {
                        attachId = list.get(0).getAttachId();
                        //判断是否有附件 如果有则获取附件列表(在列表中获取附件id 获取成功后调下面请求)
                        getAttachData();
                    }
                } else if (response.getCode() == 103) {
                    // Code 103 closes every activity through ActivityCollector, opens login, then
                    // finishes this one.
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other non-200 code shows the server message and closes the screen.
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // This is the reply to getAttachData. The cast is unchecked because
                    // parseFileList returns List<?>.
                    fileList = (List<FileMsg>) parseFileList(response.getData());
                    fileinfo_layout.setAdapter(fileList);

                    // The file view is made visible only when there are files and is never hidden
                    // here, so an empty list leaves its visibility as the layout set it.
                    if (fileList.size() > 0) {
                        fileinfo_layout.setVisibility(View.VISIBLE);
                    }

                } else {
                    // isNotTwohundred from the base class runs first, then the same handling as
                    // case 1: code 103 leads to login, and other codes show a toast and finish.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
        }
    }


    /**
     * 根据附件id获取数据
     */
    public void getAttachData() {
        // When checkUrl rejects the URL, nothing is sent and case 5 never runs.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // For example, token "t" and attachId "9" give LOOKATTACH_URL + "?token=t&attachId=9".
        // Both values are appended as they are.
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    protected List<PointsEvaluateInfo> parseList(String data) {
        // GsonTools turns the reply's data string into a ProjectEvaluateScoreBean; its getData
        // list is what case 1 indexes from 0.
        ProjectEvaluateScoreBean projectEvaluateScoreBean = (ProjectEvaluateScoreBean) GsonTools.changeGsonToBean(data, ProjectEvaluateScoreBean.class);
        List<PointsEvaluateInfo> pointsEvaluateInfo = projectEvaluateScoreBean.getData();
        return pointsEvaluateInfo;
    }

    /**
     * 解析附件列表
     */
    protected List<?> parseFileList(String data) {
        // The attachment reply parses into FIleMsgBean, and its getFilelist is what case 5 shows.
        FIleMsgBean bInfo = (FIleMsgBean) GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return bInfo.getFilelist();
    }

    /**
     * Renders one item_project_plan_user_info_layout row per PointsEvaluateInfo, with its factor
     * rows added inside that row.
     */
    public class ExamineAdapter extends BaseQuickAdapter<PointsEvaluateInfo, AutoBaseViewHolder> {

        public ExamineAdapter() {
            super(R.layout.item_project_plan_user_info_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PointsEvaluateInfo item) {
            TextViewDetailItemGroup project_type_layout = helper.getView(R.id.project_type_layout);//工作成效占比
            TextViewDetailItemGroup name_layout = helper.getView(R.id.name_layout);//提报人
            TextViewDetailItemGroup three_layout = helper.getView(R.id.three_layout);//实际完成情况
            TextViewDetailItemGroup fore_layout = helper.getView(R.id.fore_layout);//自评分
            TextViewDetailItemGroup five_layout = helper.getView(R.id.five_layout);//领导评分
            LinearLayout layout_factor = helper.getView(R.id.layout_factor);//系数id layout


            // Each TextViewDetailItemGroup shows the entry value as its right text; the left
            // labels come from the item layout.
            name_layout.setRightText(item.getEmplName());//提报人
            project_type_layout.setRightText(item.getEmlpRatio());//工作成效占比
            three_layout.setRightText(item.getCompleteSituation());//实际完成情况
            fore_layout.setRightText(item.getSelfEvalScore());//自评分
            five_layout.setRightText(item.getLeaderEvalScore());//领导评分

            //添加系数 动态添加
            if (item.getFactorInfo().size() > 0) {
                // Clearing first stops factor rows from a reused holder from piling up; this runs
                // only when the entry has at least one factor.
                layout_factor.removeAllViews();
                // For each factor, a new item_project_plan_info_layout view is inflated without a
                // parent, filled and appended, so rows follow the list order.
                for (PointsEvaluateInfo.FactorInfo bean : item.getFactorInfo()) {
                    // 子条目view
                    View xiaoView = getLayoutInflater().inflate(R.layout.item_project_plan_info_layout, null);
                    TextViewDetailItemGroup item_name_type_layout = xiaoView.findViewById(R.id.item_name_type_layout);//系数类别
                    TextViewDetailItemGroup item_name_layout = xiaoView.findViewById(R.id.item_name_layout);//系数级别
                    TextViewDetailItemGroup item_daoxiang_layout = xiaoView.findViewById(R.id.item_daoxiang_layout);//指向 隐藏
                    TextViewDetailItemGroup lydept_layout = xiaoView.findViewById(R.id.lydept_layout);//系数
                    // The direction item is hidden; the category, level and coefficient items each
                    // get a label and the factor's value.
                    item_daoxiang_layout.setVisibility(View.GONE);
                    item_name_type_layout.setLeftText("系数类别:");
                    item_name_type_layout.setRightText(bean.getFactorTypeName());
                    item_name_layout.setLeftText("级别:");
                    item_name_layout.setRightText(bean.getFactorLevel());
                    lydept_layout.setLeftText("系数:");
                    lydept_layout.setRightText(bean.getFactorValue());
                    layout_factor.addView(xiaoView);
                }
            }

        }
    }

    @Subscribe
    public void getEventBus(UpdateInfo info) {
    }
}
