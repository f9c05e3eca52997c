/*
 * Shows one company performance check and lets the user appeal it, accept it or delete its notice.
 * initView reads the ids from the launching intent, sets up the indicator list and calls getData,
 * whose reply (request id 1) is parsed in onResponse and drawn by initData. initData may start the
 * attachment request (id 5) and builds the action menu. Menu actions either open another screen
 * for a result (210 for the appeal, 1001 for the interview) or post a change with request id 4.
 * noticeType decides which notice id and endpoint each change uses. Any successful change ends the
 * screen with RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.appeal.edit.EmplExamineAppealAddActivity;
import com.dalvoto.manage.ui.activity.hr.performance.appeal.edit.ExamineAppealAddActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforCheckList;
import com.dalvoto.manage.ui.activity.hr.performance.bean.StaffPerforScoreInfo;
import com.dalvoto.manage.ui.activity.hr.performance.interview.EmplInterviewEdit;
import com.dalvoto.manage.ui.activity.hr.performance.score.util.ExamineMTdialogUtil;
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
import java.util.Map;

import okhttp3.Call;

/**
 * 公司绩效考核详情
 */
public class CompanyPerforScoreDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Company check id from the intent; sent as companyCheckID when loading and as fkID when
     * accepting.
     */
    private String checkId = "";
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.title_layout)
    TextViewDetailItemGroup title_layout;
    @BindView(R.id.year_layout)
    TextViewLeftRightDetailItemGroup year_layout;
    @BindView(R.id.cycle_layout)
    TextViewLeftRightDetailItemGroup cycle_layout;
    @BindView(R.id.startime_layout)
    TextViewDetailItemGroup startime_layout;
    @BindView(R.id.end_layout)
    TextViewDetailItemGroup end_layout;
    @BindView(R.id.dept_layout)
    TextViewDetailItemGroup dept_layout;
    @BindView(R.id.position_layout)
    TextViewDetailItemGroup position_layout;
    @BindView(R.id.des_layout)
    TextViewContentDetailItemGroup des_layout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private BaseQuickAdapter mAdapter;
    /**
     * Used for department notices, that is whenever noticeType is neither "0" nor "1".
     */
    private String departCheckNoticeID = "";
    private PopMenuMoreUtil popupMenuWindow;
    private String emplCheckNoticeID;
    /**
     * Chooses the menu entries; when it is null, initMenu is never called.
     */
    private String noticeState = "";
    private String summary = "";
    private StaffPerforScoreInfo perforCheckInfo = null;
    /**
     * Read once when the screen object is created; getData and getAttachUrl read the stored token
     * again instead of using this copy.
     */
    private String token = SPUtils.getString("token", "");
    private LinearLayout isself_eval_ll;
    private LinearLayout eval_ll;
    private TextView isself_eval_data_tv;
    private TextView eval_data_tv;
    private TextView isself_eval_tv;
    private TextView eval_tv;
    // 是否自评
    private ImageView isself_iv;
    // 是否评分
    private ImageView eval_iv;
    /**
     * 0 means a successful id-1 reply carries the check detail; sendThisEval sets 1 so that the
     * same id instead ends the screen.
     */
    private int index = 0;
    private Class jumpToScorePage;
    private Class jumpToSelfEvaluationPage;

    private TextView release_data_tv;
    private TextView rate_data_tv;
    private TextView release_tv;
    private ImageView release_iv;
    private TextView rate_tv;
    private ImageView rate_iv;
    private TextView perfor_time_tv;

    private LinearLayout release_ll;
    private LinearLayout rate_ll;
    private String isSelfEval;
    private String isScoreSelfEval;
    private FileInfoView fileinfo_layout;
    private String attachId = "";
    private List<FileMsg> fileList = new ArrayList<>();
    private String isHaveDone=SPUtils.getString("isHaveDone","0");
    private String userId=SPUtils.getString("userId","");
    /**
     * Keeps the most recent confirmation dialog, whether for accepting or deleting.
     */
    private UsualDialogger dialog2=null;
    /**
     * "0" or "1" selects the employee-notice branches in the menu and in updateState and delete;
     * any other value, null included, selects the department branches.
     */
    private String noticeType;
    private String listType;

    @Override
    protected void initView() {
        // Binding has to run first, since mRecyclerView and the header rows are used below and in
        // initData.
        ButterKnife.bind(this);
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("公司考核详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // All of these come from the intent's extras; noticeState and noticeType may be absent,
        // which the code later treats as null.
        checkId = intent.getExtras().getString("checkId");
        departCheckNoticeID = intent.getExtras().getString("departCheckNoticeID");
        emplCheckNoticeID = intent.getExtras().getString("emplCheckNoticeID");
        noticeState = intent.getExtras().getString("noticeState");
        noticeType = intent.getExtras().getString("noticeType");
        summary = intent.getExtras().getString("summary");
        listType = getIntent().getStringExtra("listType");
        mAdapter = new ExamineAdapter();
        // Nested scrolling is turned off and the list uses FullyLinearLayoutManager.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(CompanyPerforScoreDetailActivity.this));
        mRecyclerView.setAdapter(mAdapter);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        // Called only after the adapter is attached, so the reply can fill the list through
        // mAdapter.
        getData();
    }

    /**
     * Runs after a successful id-1 reply; if no detail was parsed, the header rows are skipped but
     * the menu is still built.
     */
    public void initData() {
        if (perforCheckInfo != null) {
            title_layout.setRightText(perforCheckInfo.getTitle());
            year_layout.setOneRightText(perforCheckInfo.getYears());
            // Cycle "0" shows months with a month suffix, for example months "3" gives "3月". Cycle
            // "1" shows "第3季度" and renames the left label for quarters. Any other cycle clears the
            // left label.
            if (!TextUtils.isEmpty(perforCheckInfo.getCheckCycle()) && perforCheckInfo.getCheckCycle().equals("0")) {
                year_layout.setTwoRightText(perforCheckInfo.getMonths() + "月");
            } else if (!TextUtils.isEmpty(perforCheckInfo.getCheckCycle()) && perforCheckInfo.getCheckCycle().equals("1")) {
                year_layout.setTwoRightText("第" + perforCheckInfo.getMonths() + "季度");
                year_layout.setTwoLeftText("季度:");
            }else {
                year_layout.setTwoLeftText("");
            }
            // The long-text row is used for the names of the assessed employees.
            des_layout.seTtitle("被考核员工:");
            des_layout.setContentText(this, perforCheckInfo.getBcheckEmplName());
            cycle_layout.setOneRightText(perforCheckInfo.getCheckCycleText());
            cycle_layout.setTwoRightText(perforCheckInfo.getIsSelfEvalText());
            startime_layout.setRightText(perforCheckInfo.getCheckStartTime());
            end_layout.setRightText(perforCheckInfo.getCheckEndTime());
            dept_layout.setRightText(perforCheckInfo.getCheckDepartName());
            position_layout.setRightText(perforCheckInfo.getCheckPositionName());
            // Replaces the whole list with the indicator rows of this check.
            mAdapter.setNewData(perforCheckInfo.getCompanyCheckDetails());
            // Attachments are requested only when the check has a non-empty attachId, and attachId
            // is stored first because getAttachUrl reads the field.
            if (!perforCheckInfo.getAttachId().equals("")) {
                attachId = perforCheckInfo.getAttachId();
                getAttachData();
            }
        }
        if (noticeState != null) {
            initMenu();
        }
    }

    /**
     * Sends request id 5. All of its values travel in the URL built by getAttachUrl, since
     * getParameter returns null.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Used by the id-5 reply: the data string is parsed as FIleMsgBean and only its file list is
     * returned.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean r = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return r.getFilelist();
    }

    /**
     * Example: attachId "a1" gives LOOKATTACH_URL + "?token=<stored token>&attachId=a1"; neither
     * value is encoded.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    private void initMenu() {
        right_bar_ll.setVisibility(View.VISIBLE);

        // 加载菜单和图标
        button_menu.setVisibility(View.VISIBLE);
        // 加载POP
        List<String> list = new ArrayList<String>();
        // State "1" (待申诉) offers the appeal; states "0", "1" and "2" offer direct receive. Any
        // other state offers only delete, which is always added last.
        if (noticeState.equals("1")) {
            list.add("申诉");
            list.add("直接接收");
        } else if (noticeState.equals("0") || noticeState.equals("2")) {
            list.add("直接接收");
        }
        // Delete is present in every state, so the menu always has at least this entry.
        list.add("删除");
        popupMenuWindow = new PopMenuMoreUtil(this, list);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The popup is dismissed before any dialog or screen is opened.
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                // Items are matched by their label text, so these strings must stay identical to
                // the ones added to the list.
                if (parent.getItemAtPosition(position).equals("申诉")) {
                    // With a noticeType the appeal goes to the employee appeal screen with the
                    // employee notice id; without one it goes to the department appeal screen with
                    // the department notice id.
                    if (noticeType!=null) {
                        intent.setClass(CompanyPerforScoreDetailActivity.this, EmplExamineAppealAddActivity.class);
                        intent.putExtra("perforCheckInfo", perforCheckInfo);
                        intent.putExtra("emplCheckNoticeID", emplCheckNoticeID);
                        intent.putExtra("itemType", "0");
                    } else {
                        intent.setClass(CompanyPerforScoreDetailActivity.this, ExamineAppealAddActivity.class);
                        intent.putExtra("perforCheckInfo",perforCheckInfo);
                        intent.putExtra("departCheckNoticeID", departCheckNoticeID);
                    }
                    // Request code 210 is answered in onActivityResult, which closes this screen
                    // when the appeal is submitted.
                    startActivityForResult(intent,210);
                } else if (parent.getItemAtPosition(position).equals("直接接收")) {
                    dialog2 = UsualDialogger.Builder(CompanyPerforScoreDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要执行接收绩效考核操作吗?")
                            .setOnConfirmClickListener("确定", view1 -> {
                                // The clicked menu row is passed on as the view for
                                // ExamineMTdialogUtil.
                                updateState(v);
                            })
                            .setOnCancelClickListener("取消", view2 -> {
                            })
                            .build()
                            .shown();
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(CompanyPerforScoreDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除吗?")
                            .setOnConfirmClickListener("确定", view1 -> {
                                // The deletion is posted only after the user confirms.
                                delete();
                            })
                            .setOnCancelClickListener("取消", view2 -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
    }

    /**
     * Asks how to accept. Type 1 opens the interview editor and the acceptance is completed later
     * in onActivityResult; type 2 accepts at once with a request-id-4 post. Any other type does
     * nothing.
     */
    public void updateState(View v) {
        new ExamineMTdialogUtil(this, v,
                new ExamineMTdialogUtil.OnItemClickListener() {
                    @Override
                    public void onClickListener(int type) {

                        Log.i("type","Type="+type);
                        if (type == 1) {
                            Intent intent=new Intent();
                            intent.setClass(CompanyPerforScoreDetailActivity.this,EmplInterviewEdit.class);
                            intent.putExtra("perforCheckInfo",perforCheckInfo);
                            intent.putExtra("emplCheckNoticeID", emplCheckNoticeID);
                            intent.putExtra("fkID",checkId);
                            intent.putExtra("itemType", "0");
                            // Request code 1001 brings back emplCheckID, which completes the
                            // acceptance.
                            startActivityForResult(intent,1001);
                        } else if (type == 2) {
                            Map<String, String> params = new HashMap();
                            params.put("token", token);
                            params.put("userInfoDict", BaseApplication.getUserInfoDict());

                            // For employee notices ("0") the acceptance is sent with an empty
                            // emplCheckID because no interview was recorded.
                            if (noticeType!=null&&noticeType.equals("0")) {
                                params.put("emplCheckNoticeID", emplCheckNoticeID);
                                params.put("noticeType",noticeType);
                                params.put("fkID",checkId);
                                params.put("emplCheckID","");
                                netHelper.postRequest(4, HttpManager.receivePerforMangertEmplNoticeCheck, params, null);
                            } else if (noticeType!=null&&noticeType.equals("1")) {
                                params.put("emplCheckNoticeID", emplCheckNoticeID);
                                params.put("noticeType",noticeType);
                                params.put("fkID",checkId);
                                netHelper.postRequest(4, HttpManager.receivePerforMangertDepartNoticeCheck, params, null);
                            }else {
                                params.put("departCheckNoticeID", departCheckNoticeID);
                                // The department branch also sends the company check id taken from
                                // the loaded detail.
                                params.put("companyCheckID", perforCheckInfo.getCompanyChecklID());
                                netHelper.postRequest(4, HttpManager.receivePerforMangertDepartNoticeCheck, params, null);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Posts with request id 4. Types "0" and "1" both delete the employee notice; any other value
     * deletes the department notice.
     */
    public void delete() {
        Map<String, String> params = new HashMap();
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        if (noticeType!=null&&noticeType.equals("0")) {
            params.put("emplCheckNoticeID", emplCheckNoticeID);
            netHelper.postRequest(4, HttpManager.deletePerforMangertEmplNotice, params, null);
        }else if (noticeType!=null&&noticeType.equals("1")) {
            params.put("emplCheckNoticeID", emplCheckNoticeID);
            netHelper.postRequest(4, HttpManager.deletePerforMangertEmplNotice, params, null);
        }else{
            params.put("departCheckNoticeID", departCheckNoticeID);
            netHelper.postRequest(4, HttpManager.deletePerforMangertDepartNotice, params, null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_perfor_score_detail;

    }

    /**
     * Returns null, so the getOrPostRequest calls in this screen send no values beyond those
     * placed in the URL.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A submitted appeal (RESULT_OK from request 210) is passed back to the caller and this
        // screen closes without reloading.
        if (210==requestCode&&resultCode==RESULT_OK) {

            Intent intent =new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }else if (1001==requestCode&&resultCode==RESULT_OK) {
            // The interview editor must return emplCheckID; without that extra nothing is posted
            // and the screen stays open.
            if (data.hasExtra("emplCheckID")){
                Map<String, String> param = new HashMap();
                param.put("token", token);
                param.put("userInfoDict", BaseApplication.getUserInfoDict());
                param.put("emplCheckNoticeID", emplCheckNoticeID);
                param.put("noticeType",noticeType);
                param.put("fkID",checkId);
                param.put("emplCheckID",data.getStringExtra("emplCheckID"));
                netHelper.postRequest(4,HttpManager.receivePerforMangertEmplNoticeCheck,param,null);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // popupMenuWindow is created only in initMenu, which runs after the detail has
                // loaded.
                popupMenuWindow.show(v, 350);
                break;
        }
    }

    /**
     * Posts request id 1 to the send URL after setting index, so its reply ends the screen with
     * RESULT_OK instead of being parsed as detail.
     */
    private void sendThisEval() {
        if (!netHelper.checkUrl(getSendUrl())) {
            return;
        }
        index = 1;
        netHelper.getOrPostRequest(1, getSendUrl(), getParameter(), null);
    }

    /**
     * GET with request id 1; its reply is handled in onResponse, which calls initData.
     */
    public void getData() {
        Map<String, String> params = new HashMap();
        params.put("token", SPUtils.getString("token", ""));
        params.put("companyCheckID", checkId);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(1, HttpManager.getCompanyCheckDetail, params, null);
    }

    /**
     * Same detail endpoint as getData, with both values placed in the query string.
     */
    protected String getUrl() {
        return HttpManager.getCompanyCheckDetail + "?token=" + token + "&companyCheckID=" + checkId;
    }

    protected String getSendUrl() {
        return HttpManager.SENDTHISPERFOR_URL + "?token=" + token + "&checkId=" + checkId;
    }

    @Override
    protected void onResponse(BaseResponse r, int id) {
        super.onResponse(r, id);
        // Request ids: 1 is detail load or send, 4 is accept or delete, and 5 is the attachment
        // list.
        switch (id) {
            case 1:
                if (r.getCode() == 200) {
                    if (index == 1) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        perforCheckInfo = (StaffPerforScoreInfo) r.getJsonToEntityClass(StaffPerforScoreInfo.class, r);
                        initData();
                    }
                } else if (r.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    // 关闭所有活动
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(r.getDes());
                    finish();
                }
                break;
            case 4:
                // Any successful accept or delete reports RESULT_OK to the caller and closes the
                // screen.
                if (r.getCode() == 200) {
                    Intent intent=new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                } else if (r.getCode() == 103) {
                    UIUtils.showToast(r.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(r.getDes());
                    finish();
                }
                break;
            case 5:
                if (r.getCode() == 200) {
                    // The file list is passed to the view even when it is empty, but the view is
                    // made visible only if at least one file came back.
                    fileList = (List<FileMsg>) parseList(r.getData());
                    fileinfo_layout.setAdapter(fileList);
                    if (fileList.size() > 0) {
                        fileinfo_layout.setVisibility(View.VISIBLE);
                        fileinfo_layout.setBackgorund();
                    }
                } else {
                    // A failed attachment request also closes the whole screen, with the same
                    // expired-login handling as above.
                    isNotTwohundred(r);
                    if (r.getCode() == 103) {
                        UIUtils.showToast(r.getDes());
                        // 关闭所有活动
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(r.getDes());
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
        // Back only finishes the screen without setting a result, so the caller gets
        // RESULT_CANCELED unless a result was set earlier.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fills one card per PerforCheckList from item_examine_index_info_layout; the list is supplied
     * by initData through setNewData.
     */
    public class ExamineAdapter extends BaseQuickAdapter<PerforCheckList, AutoBaseViewHolder> {

        public ExamineAdapter() {
            super(R.layout.item_examine_index_info_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final PerforCheckList item) {
            TextViewDetailItemGroup item_name_type_layout = helper.getView(R.id.item_name_type_layout);
            TextViewDetailItemGroup item_name_layout = helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup item_daoxiang_layout = helper.getView(R.id.item_daoxiang_layout);
            TextViewDetailItemGroup item_scoring_des_layout = helper.getView(R.id.item_scoring_des_layout);
            TextViewDetailItemGroup item_type_layout = helper.getView(R.id.item_type_layout);
            TextViewDetailItemGroup item_standard_layout = helper.getView(R.id.item_standard_layout);
            TextViewDetailItemGroup item_des_layout = helper.getView(R.id.item_des_layout);
            TextViewDetailItemGroup item_weight_layout = helper.getView(R.id.item_weight_layout);
            TextViewDetailItemGroup item_scoring_layout = helper.getView(R.id.item_scoring_layout);
            TextViewDetailItemGroup lydept_layout = helper.getView(R.id.lydept_layout);
            TextViewDetailItemGroup ly_layout = helper.getView(R.id.ly_layout);

            item_name_type_layout.setRightText(item.getCategoryName());
            item_daoxiang_layout.setRightText(item.getGuideName());
            lydept_layout.setRightText(item.getDataWriteDepartName());
            item_name_layout.setRightText(item.getTargetName());

            item_type_layout.setRightText(item.getTargetDesc());
            item_standard_layout.setRightText(item.getTargetRequire());
            item_des_layout.setRightText(item.getUnit());
            item_weight_layout.setRightText(item.getTargetWeight());
            item_scoring_layout.setRightText(item.getScoreRule());
            item_scoring_des_layout.setRightText(item.getSetScoreRuleDesc());
            ly_layout.setRightText(item.getDataSource());

            // Tapping the target name opens IndexLibDetail, passing the item's target library id
            // as the extra "id".
            item_name_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, IndexLibDetail.class);
                    intent.putExtra("id", item.getTargetLibID());
                    startActivity(intent);
                }
            });
        }
    }
}
