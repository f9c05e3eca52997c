/*
 * Shows one department performance-check record fetched from the server by its id, and lets the
 * user appeal, receive or delete the related notice from a popup menu. initView reads the ids from
 * the intent extras, sets up the list of check items and calls getData. The reply to request id 1
 * is parsed into perforCheckInfo, and initData then fills the fields. initData also starts the
 * attachment request (id 5) when the record has an attachId, and builds the menu when noticeState
 * was passed. The receive and delete actions post as request id 4, and onResponse picks its branch
 * by these numeric ids, so each request must use the id its branch expects.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.appeal.edit.EmplExamineAppealAddActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforCheckList;
import com.dalvoto.manage.ui.activity.hr.performance.bean.StaffPerforScoreInfo;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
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

public class DeptPerforScoreDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView rate_iv;
    private TextView rate_tv;
    private TextView rate_data_tv;
    private LinearLayout rate_ll;

    private ImageView release_iv;
    private TextView release_tv;
    private TextView release_data_tv;
    private LinearLayout release_ll;

    private ImageView eval_iv;
    private TextView eval_tv;
    private TextView eval_data_tv;
    private LinearLayout eval_ll;

    private ImageView isself_iv;
    private TextView isself_eval_tv;
    private TextView isself_eval_data_tv;
    private LinearLayout isself_eval_ll;

    private Class jumpToScorePage;
    private Class jumpToSelfEvaluationPage;

    ImageView button_menu;
    TextViewDetailItemGroup title_layout;
    TextViewLeftRightDetailItemGroup year_layout;
    TextViewLeftRightDetailItemGroup cycle_layout;
    TextViewDetailItemGroup startime_layout;
    TextViewDetailItemGroup end_layout;
    TextViewDetailItemGroup dept_layout;
    TextViewDetailItemGroup position_layout;
    TextViewContentDetailItemGroup des_layout;
    RecyclerView mRecyclerView;
    private TextView perfor_time_tv;


    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;

    private BaseQuickAdapter mAdapter;

    /**
     * Sent as departCheckID for the detail request and as fkID when receiving an employee notice.
     */
    private String checkId = "";
    private String departCheckNoticeID = "";
    private String noticeState = "";
    private String emplCheckNoticeID;
    private String noticeType;
    private String summary = "";
    /**
     * Null until request 1 succeeds. The appeal screen and the department branch of updateState
     * both read it.
     */
    private StaffPerforScoreInfo perforCheckInfo=null;

    /**
     * Read once, when the activity is constructed. getAttachUrl and getData read the stored token
     * again instead.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Requests 1 from getData and from sendThisEval share the same id. index stays 0 until
     * sendThisEval sets it to 1, so onResponse can tell the two replies apart.
     */
    private int index = 0;
    private String isHaveDone = SPUtils.getString("isHaveDone", "0");
    private String userId = SPUtils.getString("userId", "");
    private PopMenuMoreUtil popupMenuWindow;
    private UsualDialogger dialog2 = null;
    /**
     * Set from the loaded record before getAttachData runs, because getAttachUrl appends it to the
     * URL.
     */
    private String attachId = "";
    private List<FileMsg> fileList = new ArrayList<>();
    private FileInfoView fileinfo_layout;
    private String isScoreSelfEval;
    private String isSelfEval;
    private String listType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_perfor_score_detail;
    }

    @Override
    protected void initView() {
        // Must run before mRecyclerView is touched below, since that field is filled by the
        // binder.
        ButterKnife.bind(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("部门考核详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);


        Intent intent = getIntent();
        // The launching intent must carry extras, or getExtras returns null. A missing key yields
        // null here; for noticeState, null means initData never builds the menu.
        checkId = intent.getExtras().getString("checkId");
        departCheckNoticeID = intent.getExtras().getString("departCheckNoticeID");
        noticeState = intent.getExtras().getString("noticeState");
        emplCheckNoticeID = intent.getExtras().getString("emplCheckNoticeID");
        noticeType = intent.getExtras().getString("noticeType");
        summary = intent.getExtras().getString("summary");
        listType = getIntent().getStringExtra("listType");



        mAdapter = new ExamineAdapter();
        // With nested scrolling off, the list does not scroll on its own and moves with its
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);

        // Runs last, so every view and the adapter exist before the reply is handled.
        getData();
    }

    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // Request id 5 routes the reply to the attachment branch of onResponse.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Parses the response data as a FIleMsgBean and returns its file list. The caller casts the
     * result to a list of FileMsg.
     */
    protected List<?> parseList(String json) {
        return GsonTools.changeGsonToBean(json, FIleMsgBean.class).getFilelist();
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // attachId is appended as it is, without encoding.
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    public void initData() {

        if (perforCheckInfo != null) {
            title_layout.setRightText(perforCheckInfo.getTitle());

            year_layout.setOneRightText(perforCheckInfo.getYears());
            // A checkCycle of "0" shows the month, so months "3" gives "3月". A value of "1" shows
            // "第3季度" and relabels the left side. Any other value, including empty, only clears the
            // second left label.
            if(!TextUtils.isEmpty(perforCheckInfo.getCheckCycle())&&perforCheckInfo.getCheckCycle().equals("0")){
                year_layout.setTwoRightText(perforCheckInfo.getMonths()+"月");
            }else if(!TextUtils.isEmpty(perforCheckInfo.getCheckCycle())&&perforCheckInfo.getCheckCycle().equals("1")){
                year_layout.setTwoRightText("第"+perforCheckInfo.getMonths()+"季度");
                year_layout.setTwoLeftText("季度:");
            }else {
                year_layout.setTwoLeftText("");
            }
            des_layout.seTtitle("被考核员工:");
            des_layout.setContentText(this, perforCheckInfo.getBcheckEmplName());
            cycle_layout.setOneRightText(perforCheckInfo.getCheckCycleText());
            cycle_layout.setTwoRightText(perforCheckInfo.getIsSelfEvalText());
            startime_layout.setRightText(perforCheckInfo.getCheckStartTime());
            end_layout.setRightText(perforCheckInfo.getCheckEndTime());
            dept_layout.setRightText(perforCheckInfo.getCheckDepartName());
            position_layout.setRightText(perforCheckInfo.getCheckPositionName());
            mAdapter.setNewData(perforCheckInfo.getDepartCheckDetails());
            // An empty attachId skips the attachment request. getAttachId must not return null
            // here, because equals is called on it.
            if (!perforCheckInfo.getAttachId().equals("")) {
                attachId = perforCheckInfo.getAttachId();
                getAttachData();
            }

        }
        // The menu does not depend on the record loading; it only needs the noticeState extra.
        if (noticeState != null) {
            initMenu();
        }


    }

    /**
     * This also reveals the menu button and bar, which stay in their layout state until it runs.
     * For example, noticeState "1" yields three items, while "3" yields only "删除".
     */
    private void initMenu() {
        right_bar_ll.setVisibility(View.VISIBLE);
        button_menu.setVisibility(View.VISIBLE);
        List<String> list = new ArrayList<>();

        if (noticeState.equals("1")) {
            list.add("申诉");
            list.add("直接接收");
        } else if (noticeState.equals("0") || noticeState.equals("2")) {
            list.add("直接接收");
        }
        // Delete is always offered. "申诉" is added only for noticeState "1" (待申诉), "直接接收"
        // for "0", "1" or "2".
        list.add("删除");
        popupMenuWindow = new PopMenuMoreUtil(this, list);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();

                Intent intent = new Intent();
                // Items are matched by their text, so these labels must match the ones added above
                // exactly.
                if (parent.getItemAtPosition(position).equals("申诉")) {
                    intent.setClass(DeptPerforScoreDetailActivity.this, EmplExamineAppealAddActivity.class);
                    intent.putExtra("perforCheckInfo", perforCheckInfo);
                    intent.putExtra("itemType","1");
                    intent.putExtra("departCheckNoticeID",departCheckNoticeID);
                    intent.putExtra("emplCheckNoticeID",emplCheckNoticeID);
                    // Request code 210 is the one onActivityResult checks for before closing this
                    // screen.
                    DeptPerforScoreDetailActivity.this.startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(position).equals("直接接收")) {
                    // Confirming runs updateState; cancelling only closes the dialog.
                    dialog2 = UsualDialogger.Builder(DeptPerforScoreDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要接收该流程吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                updateState();

                            })
                            .setOnCancelClickListener("取消", v -> {

                            })
                            .build().shown();
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(DeptPerforScoreDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                delete();

                            })
                            .setOnCancelClickListener("取消", v -> {

                            })
                            .build().shown();
                }
            }
        });

    }

    /**
     * noticeType "0" and "1" send identical employee-notice parameters to the same endpoint. Any
     * other value, including null, takes the department branch instead. That branch needs
     * perforCheckInfo loaded, for its companyCheckID. Every branch posts as request id 4.
     */
    public void updateState() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());

        if (noticeType != null && noticeType.equals("0")) {
            params.put("emplCheckNoticeID", emplCheckNoticeID);
            params.put("noticeType", noticeType);
            params.put("fkID", checkId);
            netHelper.postRequest(4, HttpManager.receivePerforMangertEmplNoticeCheck, params, null);
        } else if (noticeType != null && noticeType.equals("1")) {
            params.put("emplCheckNoticeID", emplCheckNoticeID);
            params.put("noticeType", noticeType);
            params.put("fkID", checkId);
            netHelper.postRequest(4, HttpManager.receivePerforMangertEmplNoticeCheck, params, null);
        } else {
            params.put("departCheckNoticeID", departCheckNoticeID);
            params.put("companyCheckID", perforCheckInfo.getCompanyChecklID());
            netHelper.postRequest(4, HttpManager.receivePerforMangertDepartNoticeCheck, params, null);
        }
    }

    /**
     * The branches follow the same noticeType split as updateState: "0" or "1" deletes the
     * employee notice, and anything else deletes the department notice. The reply is handled as
     * request id 4.
     */
    public void delete() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        if (noticeType != null && noticeType.equals("0")) {
            params.put("emplCheckNoticeID", emplCheckNoticeID);
            netHelper.postRequest(4, HttpManager.deletePerforMangertEmplNotice, params, null);
        } else if (noticeType != null && noticeType.equals("1")) {
            params.put("emplCheckNoticeID", emplCheckNoticeID);
            netHelper.postRequest(4, HttpManager.deletePerforMangertEmplNotice, params, null);
        } else {
            params.put("departCheckNoticeID", departCheckNoticeID);
            netHelper.postRequest(4, HttpManager.deletePerforMangertDepartNotice, params, null);
        }
    }

    /**
     * Renders one row per entry of the record's getDepartCheckDetails list, which initData passes
     * to setNewData.
     */
    public class ExamineAdapter extends BaseQuickAdapter<PerforCheckList, AutoBaseViewHolder> {

        public ExamineAdapter() {
            super(R.layout.item_examine_index_info_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforCheckList item) {

            TextViewDetailItemGroup item_name_type_layout = helper.getView(R.id.item_name_type_layout);
            TextViewDetailItemGroup item_name_layout = helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup item_daoxiang_layout = helper.getView(R.id.item_daoxiang_layout);
            TextViewDetailItemGroup item_scoring_des_layout = helper.getView(R.id.item_scoring_des_layout);
            TextViewDetailItemGroup item_type_layout = helper.getView(R.id.item_type_layout);
            TextViewDetailItemGroup item_standard_layout = helper.getView(R.id.item_standard_layout);
            TextViewDetailItemGroup item_des_layout = helper.getView(R.id.item_des_layout);
            TextViewDetailItemGroup item_weight_layout = helper.getView(R.id.item_weight_layout);
            TextViewDetailItemGroup item_scoring_layout = helper.getView(R.id.item_scoring_layout);
            TextViewDetailItemGroup lydept=helper.getView(R.id.lydept_layout);
            TextViewDetailItemGroup ly=helper.getView(R.id.ly_layout);

            item_name_type_layout.setRightText(item.getCategoryName());
            item_daoxiang_layout.setRightText(item.getGuideName());
            lydept.setRightText(item.getDataWriteDepartName());
            item_name_layout.setRightText(item.getTargetName());
            item_type_layout.setRightText(item.getTargetDesc());
            item_standard_layout.setRightText(item.getTargetRequire());
            item_des_layout.setRightText(item.getUnit());
            item_weight_layout.setRightText(item.getTargetWeight());
            item_scoring_layout.setRightText(item.getScoreRule());
            item_scoring_des_layout.setRightText(item.getSetScoreRuleDesc());
            ly.setRightText(item.getDataSource());

            // Tapping the target name opens IndexLibDetail, passing this row's targetLibID as
            // "id".
            item_name_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext,IndexLibDetail.class);
                    intent.putExtra("id",item.getTargetLibID());
                    startActivity(intent);
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the appeal screen returns RESULT_OK, this screen passes RESULT_OK on to its own
        // caller and closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    protected String getParameter() {
        // getAttachData and sendThisEval pass this value as the parameter argument of
        // getOrPostRequest.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // popupMenuWindow is created only by initMenu, which is also what makes
                // right_bar_ll visible.
                popupMenuWindow.show(v, 350);
                break;
        }
    }

    /**
     * index is set before the request, so the reply for id 1 closes the screen instead of being
     * parsed as a record.
     */
    private void sendThisEval() {
        if (!netHelper.checkUrl(getSendUrl())) {
            return;
        }
        index = 1;
        netHelper.getOrPostRequest(1, getSendUrl(), getParameter(), null);
    }

    /**
     * Sends a GET as request id 1, with the token, the check id and the user info dictionary.
     * onResponse then fills the screen from the reply.
     */
    public void getData() {
        HashMap<String, String> elements = new HashMap<String, String>();
        String token = SPUtils.getString("token", "");
        elements.put("token", token);
        elements.put("departCheckID", checkId);
        elements.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(1, HttpManager.getDepartCheckDetail, elements, null);
    }

    /**
     * Builds the same detail endpoint, but with the token and check id in a query string.
     */
    protected String getUrl() {
        return HttpManager.getDepartCheckDetail+ "?token="
                + token + "&departCheckID=" + checkId;
    }


    protected String getSendUrl() {
        return HttpManager.SENDTHISPERFOR_URL + "?token="
                + token + "&checkId=" + checkId;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Code 103 is treated as an expired session: every open activity is closed and login
            // is opened. Any other non-200 code shows the server message and closes this screen.
            case 1:
                if (response.getCode()==200){
                    if (index == 1) {
                        finish();
                    } else {
                        perforCheckInfo = response.getJsonToEntityClass(StaffPerforScoreInfo.class,response);
                        initData();
                    }
                }else if (response.getCode()==103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4:
                // On success, the server message is shown and RESULT_OK is set before finishing,
                // so the caller receives that result.
                if (response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());
                    finish();
                }else if (response.getCode()==103) {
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
                if (response.getCode()==200){
                    // The file panel is made visible only when at least one file came back. An
                    // empty list still replaces the adapter contents.
                    fileList = (List<FileMsg>)parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    if (fileList.size() > 0) {
                        fileinfo_layout.setVisibility(View.VISIBLE);
                        fileinfo_layout.setBackgorund();
                    }
                }else {
                    // isNotTwohundred runs first. After it, a failed attachment load closes the
                    // whole screen, the same way a failed detail load does.
                    isNotTwohundred(response);
                    if (response.getCode()==103) {
                        UIUtils.showToast( response.getDes());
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

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without calling setResult, so the caller gets the default
        // canceled result unless a request already set RESULT_OK.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
