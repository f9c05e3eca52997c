/*
 * Shows one scoring record for a project plan stage and any files attached to it, in either a
 * submitter or a leader view chosen by the "type" extra. initView binds the views, sets the title
 * and visibility for the chosen view, and sends the detail request with code 1. onResponse routes
 * replies by that request code: for code 1 it keeps the first parsed record and calls initData,
 * which fills the rows and, when the record has an attachment id, sends the file request with code
 * 5, whose reply fills the file view. Screens started with request code 210 that return RESULT_OK
 * make this screen pass RESULT_OK back to its caller and close.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.integral.ProjectPlanUpdateManageList;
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

public class ProjectPlanScoreDetail extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.project_type_layout)
    TextViewDetailItemGroup project_type_layout;
    @BindView(R.id.name_layout)
    TextViewDetailItemGroup name_layout;
    @BindView(R.id.three_layout)
    TextViewDetailItemGroup three_layout;
    @BindView(R.id.fore_layout)
    TextViewDetailItemGroup fore_layout;
    @BindView(R.id.five_layout)
    TextViewDetailItemGroup five_layout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fileinfo_layout)
    FileInfoView fileinfo_layout;
    /**
     * Created in initView before any request is sent, so initData can always hand it the factor
     * list.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Set from the loaded record just before getAttachData, because getAttachUrl reads it to build
     * the request.
     */
    private String attachId = "";
    private List<FileMsg> fileList = new ArrayList<>();
    private int index = 1;
    /**
     * Taken from the "id" extra and forwarded to the adjustment-record and approval screens.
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
    private PointsEvaluateInfo detailBean = null;
    /**
     * Read once, when the activity object is constructed; getAttachUrl and getDetailData read the
     * stored value again instead of using this field.
     */
    private String token = SPUtils.getString("token", "");


    /**
     * Does nothing until a record has arrived. The factor list is loaded only in the leader view,
     * matching initView, which shows the list only there.
     */
    private void initData() {
        if (detailBean != null) {
            name_layout.setRightText(detailBean.getEmplName());
            project_type_layout.setRightText(detailBean.getEmlpRatio());
            three_layout.setRightText(detailBean.getCompleteSituation());
            fore_layout.setRightText(detailBean.getSelfEvalScore());
            five_layout.setRightText(detailBean.getLeaderEvalScore());
            if (getIntent().hasExtra("type") && getIntent().getStringExtra("type").equals("1")) {
                mAdapter.setNewData(detailBean.getFactorInfo());
            }
            // An empty attachment id skips the file request, so the file view keeps whatever
            // visibility the layout gives it.
            if(!detailBean.getAttachId().equals("")){
                attachId=detailBean.getAttachId();
                getAttachData();
            }


        }
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched, since every view field is null until then.
        ButterKnife.bind(this);
        title_tv.setText("提报人评分详情");
        left_bar_ll.setOnClickListener(this);
        // The same extra is what initView and onClick send onward as "id".
        ID = getIntent().getStringExtra("id");
        mAdapter = new ProjectPlanScoreDetail.ExamineAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // type "0": submitter's own score, type "1": leader's score with factor list
        if (getIntent().hasExtra("type") && getIntent().getStringExtra("type").equals("0")) {
            title_tv.setText("提报人评分详情");
            // The submitter view hides the leader score row and the factor list.
            five_layout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        } else if (getIntent().hasExtra("type") && getIntent().getStringExtra("type").equals("1")) {
            title_tv.setText("领导评分详情");
            // Set explicitly so the leader view shows these even if the layout starts with them
            // hidden.
            five_layout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // Request code 1 is what routes the reply to the first case in onResponse.
        getDetailData(1);
    }

    /**
     * Shows one row group per factor, reusing a layout that has four rows, one of which is hidden.
     */
    public class ExamineAdapter extends BaseQuickAdapter<PointsEvaluateInfo.FactorInfo, AutoBaseViewHolder> {
        public ExamineAdapter() {
            super(R.layout.item_project_plan_info_layout);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final PointsEvaluateInfo.FactorInfo item) {
            final TextViewDetailItemGroup item_name_type_layout = (TextViewDetailItemGroup) helper.getView(R.id.item_name_type_layout);
            final TextViewDetailItemGroup item_name_layout = (TextViewDetailItemGroup) helper.getView(R.id.item_name_layout);
            final TextViewDetailItemGroup item_daoxiang_layout = (TextViewDetailItemGroup) helper.getView(R.id.item_daoxiang_layout);
            final TextViewDetailItemGroup lydept_layout = (TextViewDetailItemGroup) helper.getView(R.id.lydept_layout);
            // Only three of the layout's four rows are used for a factor, so the remaining one is
            // hidden.
            item_daoxiang_layout.setVisibility(View.GONE);
            item_name_type_layout.setLeftText("系数类别:");
            item_name_type_layout.setRightText(item.getFactorTypeName());
            item_name_layout.setLeftText("级别:");
            item_name_layout.setRightText(item.getFactorLevel());

            lydept_layout.setLeftText("系数:");
            lydept_layout.setRightText(item.getFactorValue());


        }
    }



    /**
     * Returns early without sending anything when netHelper.checkUrl rejects the URL; otherwise
     * code 5 routes the reply to the file case in onResponse.
     */
    public void getAttachData(){
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);

    }


    /**
     * Joins the values into the query string without encoding them; with token "abc" and attachId
     * "12" the result is LOOKATTACH_URL + "?token=abc&attachId=12".
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;

    }


    /**
     * Builds a popup with a single "调整记录" entry. Choosing it opens ProjectPlanUpdateManageList
     * with the "ID" extra and request code 210, so an OK result from that screen closes this one
     * too.
     */
    private void initMenu() {
        List<String> list = new ArrayList<>();
        list.add("调整记录");
        popupMenuWindow = new PopMenuMoreUtil(this, list);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                // Compares the chosen item's text, so this branch depends on the list entry and
                // this literal staying identical.
                if (parent.getItemAtPosition(position).equals("调整记录")) {
                    BaseApplication.isEditData = true;
                    Intent intent = new Intent(ProjectPlanScoreDetail.this, ProjectPlanUpdateManageList.class);
                    intent.putExtra("ID", ID);
                    startActivityForResult(intent, 210);
                }
            }
        });

    }


    private PopMenuMoreUtil popupMenuWindow;

    @Override
    public void onClick(View v) {
        // Only left_bar_ll gets this listener in initView, so the other cases run only if
        // something else registers this activity as the click listener for those views.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Requires initMenu to have run first, because popupMenuWindow is null until then.
                popupMenuWindow.show(v, 400);
                break;

            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;

            case R.id.work_plan_feedback_btn:
                // For type "4" the request goes out with code 2, which onResponse has no case for,
                // so that reply is handled only by the superclass.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    // Passes along the workflow fields together with request code 210, so an OK
                    // result from that screen also closes this one.
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }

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

    /**
     * CODE becomes the request code that onResponse switches on. When "type" is missing or is
     * neither "0" nor "1", no request is sent and the screen stays empty.
     */
    private void getDetailData(int CODE) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("bEmplID", getIntent().getStringExtra("bEmplId"));
        map.put("projectPlanStageID", getIntent().getStringExtra("projectPlanStageID"));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        if (getIntent().hasExtra("type") && getIntent().getStringExtra("type").equals("0")) {
            netHelper.getRequest(CODE, HttpManager.getPointsMangerMyCheckEvaluateDetail, map, null);
        } else if (getIntent().hasExtra("type") && getIntent().getStringExtra("type").equals("1")) {
            netHelper.getRequest(CODE, HttpManager.getPointsMangerLeaderCheckEvaluateDetail, map, null);
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int code) {
        // Codes 200 and 103 are handled the same way for both requests: 200 means success, 103
        // shows the message, closes every activity through ActivityCollector and opens the login
        // screen, and any other code shows the message and closes this screen.
        super.onResponse(response, code);
        switch (code) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();

                    // Only the first record is shown, and an empty list leaves every row blank.
                    List<PointsEvaluateInfo> list = parseList(response.getData());
                    if (list.size() > 0) {
                        detailBean = list.get(0);
                        initData();
                    }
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

            case 5:
                if (response.getCode() == 200) {
                    // parseFileList returns List<?>, so the cast is unchecked and relies on
                    // FIleMsgBean's file list holding FileMsg items.
                    fileList = (List<FileMsg>) parseFileList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // The file view is made visible only when there is at least one file and is
                    // never hidden again here.
                    if(fileList.size()>0){
                        fileinfo_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Runs before the 103 check, so any handling it does happens in addition to
                    // the toast and navigation below.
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

    protected List<PointsEvaluateInfo> parseList(String response) {
        // The reply wraps the records in a ProjectEvaluateScoreBean, and only its data list is
        // returned.
        return GsonTools.changeGsonToBean(response, ProjectEvaluateScoreBean.class).getData();
    }

    protected List<?> parseFileList(String strJson) {

        return GsonTools.changeGsonToBean(strJson, FIleMsgBean.class).getFilelist();

    }

    protected String getParameter() {
        // Both netHelper calls in this class receive this null as their parameter argument.
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_plan_score_detail;
    }



    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
    }

}
