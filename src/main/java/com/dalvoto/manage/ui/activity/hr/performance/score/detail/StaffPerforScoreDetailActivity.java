/*
 * Shows one employee's assessment record: a header, period and department fields, a list of
 * assessment items and any attachments. initView reads checkId and other extras from the intent,
 * sets up the list adapter and calls getData, which sends the detail request under tag 1.
 * onResponse routes replies by tag. For tag 1, the record is parsed into perforCheckInfo and
 * initData fills the views. When the record carries an attachment id, initData sends a second
 * request under tag 5, and its file list fills fileinfo_layout. A code of 103 closes all collected
 * activities and opens login, and other failures show the message and close this screen.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforCheckList;
import com.dalvoto.manage.ui.activity.hr.performance.bean.StaffPerforScoreInfo;
import com.dalvoto.manage.ui.activity.hr.performance.interview.EmplInterviewDetails;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 员工考核详情
 */
public class StaffPerforScoreDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These view fields are not private because the binder class assigns them directly.
     */
    ImageView perfor_head_iv;
    TextView perfor_name_tv;
    TextView perfor_start_tv;
    TextViewDetailItemGroup title_layout;
    TextViewLeftRightDetailItemGroup year_layout;
    TextViewLeftRightDetailItemGroup cycle_layout;
    TextViewDetailItemGroup startime_layout;
    TextViewDetailItemGroup end_layout;
    TextViewDetailItemGroup dept_layout;
    TextViewDetailItemGroup position_layout;
    TextViewContentDetailItemGroup des_layout;
    RecyclerView mRecyclerView;
    TextViewItemGroup interview_layout;
    private LinearLayout left_bar_ll; //返回按钮
    private LinearLayout right_bar_ll; //发送按钮
    private BaseQuickAdapter mAdapter;
    /**
     * Replaced in initView by the "checkId" extra, and used as the record id in both the detail
     * and the send URL.
     */
    private String checkId = "";
    private String summary = "";
    private StaffPerforScoreInfo perforCheckInfo = null; //数据源集合的对象
    private ImageView release_iv, eval_iv, isself_iv, rate_iv;
    private LinearLayout release_ll, eval_ll, isself_eval_ll, rate_ll;
    private TextView release_tv, eval_tv, isself_eval_tv, rate_tv;
    private TextView release_data_tv, eval_data_tv, isself_eval_data_tv, rate_data_tv;
    private Class jumpToScorePage, jumpToSelfEvaluationPage;
    /**
     * Read once when the activity is constructed, and used by getUrl and getSendUrl.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    private String isScoreSelfEval;
    private String isHaveDone = SPUtils.getString("isHaveDone", "0");
    private String userId = SPUtils.getString("userId", "");
    private String listType;
    private String isSelfEval;
    private String title;
    private FileInfoView fileinfo_layout; //附件
    /**
     * Filled from the loaded record only when it is non-empty, and then used to build the
     * attachment URL.
     */
    private String attachId = "";       //附件ID
    private List<FileMsg> fileList = new ArrayList<>(); //附件数据源

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_perfor_score_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first, since every bound field below (mRecyclerView, the item groups)
        // is null until it runs.
        ButterKnife.bind(this);
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("员工考核详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // getExtras() is called without a null check, so callers must start this screen with
        // extras attached.
        checkId = intent.getExtras().getString("checkId");
        summary = intent.getExtras().getString("summary");
        listType = getIntent().getStringExtra("listType");
        title = getIntent().getStringExtra("title");
        mAdapter = new ExamineAdapter();
        mRecyclerView.setNestedScrollingEnabled(false); //禁止recyl 滑动
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        // A non-empty "title" extra only switches the header wording; its value is not shown
        // anywhere.
        if (title != null && !title.equals("")) {
            title_tv.setText("员工成绩详情");
        }
        // The request is sent last, after mAdapter exists, because the reply path reaches
        // initData, which fills mAdapter.
        getData();
    }

    public void initData() {
        // Guards against a reply that parsed to no object, in which case the views keep their
        // layout defaults.
        if (perforCheckInfo != null) {
            // The avatar is loaded only for a non-empty path; otherwise perfor_head_iv keeps
            // whatever the layout gave it.
            if (perforCheckInfo.getPicturePath() != null && !perforCheckInfo.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, perforCheckInfo.getPicturePath(), perfor_head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            perfor_name_tv.setText("被考核人:" + perforCheckInfo.getB_CheckEmplName());
            perfor_start_tv.setText("移动电话:" + perforCheckInfo.getMobilePhone());
            title_layout.setRightText(perforCheckInfo.getTitle());
            year_layout.setOneRightText(perforCheckInfo.getYears());
            // CheckCycle "0" shows the month with a month suffix. "1" relabels the second slot as
            // a quarter, so months "2" gives "第2季度". Any other value, including empty, blanks the
            // second left label.
            if (!TextUtils.isEmpty(perforCheckInfo.getCheckCycle()) && perforCheckInfo.getCheckCycle().equals("0")) {
                year_layout.setTwoRightText(perforCheckInfo.getMonths() + "月");
            } else if (!TextUtils.isEmpty(perforCheckInfo.getCheckCycle()) && perforCheckInfo.getCheckCycle().equals("1")) {
                year_layout.setTwoRightText("第" + perforCheckInfo.getMonths() + "季度");
                year_layout.setTwoLeftText("季度:");
            } else {
                year_layout.setTwoLeftText("");
            }
            cycle_layout.setOneRightText(perforCheckInfo.getCheckCycleText());
            cycle_layout.setTwoRightText(perforCheckInfo.getIsSelfEvalText());
            startime_layout.setRightText(perforCheckInfo.getCheckStartTime());
            end_layout.setRightText(perforCheckInfo.getCheckEndTime());
            dept_layout.setRightText(perforCheckInfo.getB_CheckDepartName());
            position_layout.setRightText(perforCheckInfo.getB_CheckPositionName());
            // The remark is still written into des_layout while the row stays hidden.
            des_layout.setVisibility(View.GONE);
            des_layout.setContentText(this, perforCheckInfo.getRemark());
            // The listener reads perforCheckInfo when tapped, so it passes the interview id of the
            // most recently loaded record.
            interview_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    Intent intent = new Intent(StaffPerforScoreDetailActivity.this, EmplInterviewDetails.class);
                    intent.putExtra("id", perforCheckInfo.getEmplCheckInterviewID());
                    startActivity(intent);
                }
            });
            // getAttachId() must not be null here. Only a non-empty id starts the tag-5 attachment
            // request.
            if (!perforCheckInfo.getAttachId().equals("")) {
                attachId = perforCheckInfo.getAttachId();
                getAttachData();
            }
            // This replaces the whole item list with the record's evaluation details, and each row
            // is drawn by ExamineAdapter.convert.
            mAdapter.setNewData(perforCheckInfo.getCheckEvaluateDetails());
        }
    }

    public void getAttachData() {
        // When checkUrl fails, nothing is sent and no tag-5 reply follows, so the attachment view
        // stays as it is.
        if (!netHelper.checkUrl(getAttachUrl())) {//网络是否连接判断
            return;
        }
        // Tag 5 sends the reply to the attachment branch of onResponse instead of the detail
        // branch.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * The response data string is turned into a FIleMsgBean and its file list is returned;
     * onResponse casts the result to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean entry = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return entry.getFilelist();
    }

    protected String getAttachUrl() {
        // Unlike the token field, the token here is re-read from SPUtils on every call.
        String token = SPUtils.getString("token", "");
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }

    @Override
    public void onClick(View v) {
        // initView registers this listener only on left_bar_ll.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                sendThisEval();
                break;

        }
    }

    private void sendThisEval() {
        if (!netHelper.checkUrl(getSendUrl())) {
            return;
        }
        // index is set to 1 before the send request goes out.
        index = 1;
        // The send request uses tag 1, the same tag as getData, so its reply is handled by the
        // detail-parsing branch in onResponse.
        netHelper.getOrPostRequest(1, getSendUrl(), getParameter(), null);
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // getParameter returns null, so everything the request needs travels in the URL query
        // string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // String concatenation turns a null checkId, for example when the extra is missing, into
        // the text "null" in the URL.
        String url = HttpManager.getEmplCheckDetail + "?token=" + token + "&emplCheckID=" + checkId;
        return url;
    }

    protected String getSendUrl() {
        String url = HttpManager.SENDTHISPERFOR_URL + "?token=" + token + "&checkId=" + checkId;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int tag) {
        super.onResponse(response, tag);
        switch (tag) {
            case 1:
                // 200 means success, 103 means the login has expired, and any other code shows the
                // server message and closes the screen.
                if (response.getCode() == 200) {
                    perforCheckInfo = response.getJsonToEntityClass(StaffPerforScoreInfo.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    // All collected activities are closed before login opens, so going back from
                    // login does not return to stale screens.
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
                    // The cast relies on parseList returning FileMsg items. The adapter is set
                    // even for an empty list, but the view is only made visible when at least one
                    // file exists.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    if (fileList.size() > 0) {
                        fileinfo_layout.setVisibility(View.VISIBLE);
                        fileinfo_layout.setBackgorund();
                    }
                } else {
                    // After isNotTwohundred runs, the same 103/other split as tag 1 applies, so a
                    // failed attachment request closes the whole detail screen.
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

    @Override
    protected void onError(Call call, Exception e, int tag) {
        // This only delegates; a failed request leaves the screen as it currently is.
        super.onError(call, e, tag);
    }


    // 返回键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen directly, and returning true marks the key as handled so the
        // superclass does not also process it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Draws one PerforCheckList item per row using item_examine_index_info_layout.
     */
    public class ExamineAdapter extends BaseQuickAdapter<PerforCheckList, AutoBaseViewHolder> {
        public ExamineAdapter() {
            super(R.layout.item_examine_index_info_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final PerforCheckList item) {
            // Each row view is looked up on every bind, because recycled rows are re-filled from
            // the new item.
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
            // Each getter's value goes into the right-hand text of its row.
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
            // item is final so the listener opens IndexLibDetail for this row's TargetLibID.
            // Setting the listener on every bind replaces any listener left from a recycled row.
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
