/*
 * Shows one employee assessment record and its indicator list. initView binds the views, reads the
 * intent extras, attaches ExamineAdapter and starts the detail request with id 1. A 200 reply
 * parses into perforCheckInfo and initData fills the header rows and the list; if the record
 * carries an attachId, initData issues a second request with id 5, whose reply fills
 * fileinfo_layout. In both branches of onResponse, code 103 sends the user to the login screen and
 * any other non-200 code shows the server message and closes this screen.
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
 * 类描述：员工考核评分详情
 */
public class TryStaffPerforScoreDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are package-private so the generated binder can assign them; ButterKnife.bind
     * in initView fills them and they stay null until then.
     */
    TextView perfor_name_tv;
    ImageView perfor_head_iv;
    TextView perfor_start_tv;
    TextViewDetailItemGroup title_layout;
    TextViewLeftRightDetailItemGroup year_layout;
    TextViewLeftRightDetailItemGroup cycle_layout;
    TextViewDetailItemGroup startime_layout;
    TextViewDetailItemGroup end_layout;
    TextViewDetailItemGroup dept_layout;
    TextViewDetailItemGroup position_layout;
    TextViewContentDetailItemGroup des_layout;
    TextViewItemGroup interview_layout;
    RecyclerView mRecyclerView;
    private LinearLayout left_bar_ll,right_bar_ll;
    private FileInfoView fileinfo_layout;
    /**
     * Taken from the intent extras and appended to both the detail URL and the send URL.
     */
    private String checkId = "";
    private String summary = "";
    private String isScoreSelfEval;
    private String isSelfEval;
    /**
     * Stays null until a 200 reply for request id 1 arrives; initData does nothing while it is
     * null.
     */
    private StaffPerforScoreInfo perforCheckInfo = null;
    /**
     * Read once when the activity is created and used by getUrl and getSendUrl, while getAttachUrl
     * reads the preference again.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    private String isHaveDone = SPUtils.getString("isHaveDone", "0");
    private String userId = SPUtils.getString("userId", "");
    private String listType;
    private String title="";
    private ImageView eval_iv;
    private ImageView isself_iv;
    private ImageView rate_iv;
    private ImageView release_iv;
    private TextView perfor_time_tv;
    private TextView eval_tv;
    private TextView eval_data_tv;
    private TextView isself_eval_tv;
    private TextView isself_eval_data_tv;
    private TextView rate_tv;
    private TextView rate_data_tv;
    private TextView release_tv;
    private TextView release_data_tv;
    private LinearLayout eval_ll;
    private LinearLayout isself_eval_ll;
    private LinearLayout rate_ll;
    private LinearLayout release_ll;
    private Class jumpToScorePage;//跳转的评分页面
    private Class jumpToSelfEvaluationPage;//跳转的自评页面

    private BaseQuickAdapter mAdapter;
    /**
     * Set by initData from the loaded record and used by getAttachUrl, so it must be set before
     * getAttachData runs.
     */
    private String attachId = "";
    /**
     * Replaced wholesale by the parsed list when the attachment reply arrives.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    @Override
    protected void initView() {
        // Binding must come first, because the lines below already use interview_layout,
        // des_layout and mRecyclerView.
        ButterKnife.bind(this);
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("员工考核详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        // Both rows start hidden; initData later writes the remark into des_layout, but nothing in
        // this class makes either row visible.
        interview_layout.setVisibility(View.GONE);
        des_layout.setVisibility(View.GONE);
        left_bar_ll.setOnClickListener(this);

        Intent intent = getIntent();
        checkId = intent.getExtras().getString("checkId");
        summary = intent.getExtras().getString("summary");
        listType = getIntent().getStringExtra("listType");
        title = getIntent().getStringExtra("title");

        // The adapter starts empty, and rows appear only once initData hands it the record's
        // evaluation details.
        mAdapter = new ExamineAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);

        // A non-empty title extra only switches the heading to the score-detail text; the title
        // value itself is never displayed.
        if (title!=null&&!title.equals("")){
            title_tv.setText("员工成绩详情");
        }

        // The request is sent last so that the adapter and fileinfo_layout exist before any reply
        // is handled.
        getData();
    }

    /**
     * Called from the id-1 success branch and maps the loaded record onto the header views and
     * rows.
     */
    public void initData() {
        if (perforCheckInfo != null) {
            // The avatar loads only for a non-empty path, using the same placeholder and error
            // image; otherwise perfor_head_iv is left untouched.
            if (perforCheckInfo.getPicturePath() != null && !perforCheckInfo.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, perforCheckInfo.getPicturePath(), perfor_head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            perfor_name_tv.setText("被考核人:" + perforCheckInfo.getB_CheckEmplName());
            perfor_start_tv.setText("移动电话:" + perforCheckInfo.getMobilePhone());

            title_layout.setRightText(perforCheckInfo.getTitle());
            year_layout.setOneRightText(perforCheckInfo.getYears());
            // The check cycle decides the second half of year_layout: for "0", months 3 gives
            // "3月"; for "1" it gives "第3季度" and the label becomes the quarter label; for anything
            // else only the label is cleared.
            if (!TextUtils.isEmpty(perforCheckInfo.getCheckCycle()) && perforCheckInfo.getCheckCycle().equals("0")) {
                year_layout.setTwoRightText(perforCheckInfo.getMonths()+"月");
            } else if (!TextUtils.isEmpty(perforCheckInfo.getCheckCycle()) && perforCheckInfo.getCheckCycle().equals("1")) {
                year_layout.setTwoRightText("第"+perforCheckInfo.getMonths()+"季度");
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
            des_layout.setContentText(this, perforCheckInfo.getRemark());
            // An empty attachId skips the attachment request entirely, so fileinfo_layout keeps
            // whatever state the layout gives it.
            if (!perforCheckInfo.getAttachId().equals("")) {
                attachId = perforCheckInfo.getAttachId();
                getAttachData();
            }
            // setNewData replaces any rows already shown with the record's list of evaluation
            // details.
            mAdapter.setNewData(perforCheckInfo.getCheckEvaluateDetails());
        }
    }

    public void getAttachData(){

        // Request id 5 routes the reply to the attachment branch of onResponse rather than the
        // detail branch.
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Parses the raw data string as a FIleMsgBean and returns its file list; onResponse casts the
     * result to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token+ "&attachId=" + attachId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                sendThisEval();
                break;
        }
    }

    /**
     * 点击发送
     */
    private void sendThisEval() {
        // The send request reuses id 1, so its reply goes through the same branch as the detail
        // load and is parsed as a StaffPerforScoreInfo.
        if (!netHelper.checkUrl(getSendUrl())) return;
        index = 1;
        netHelper.getOrPostRequest(1, getSendUrl(), getParameter(), null);
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Returning null means every request carries its inputs only in the URL query string.
     */
    protected String getParameter(){
        return  null;
    }

    /**
     * With token "abc" and checkId "7", this yields getTryEmplCheckDetail followed by
     * "?token=abc&emplCheckID=7".
     */
    protected String getUrl() {
        return HttpManager.getTryEmplCheckDetail + "?token=" + token + "&emplCheckID=" + checkId;
    }

    protected String getSendUrl() {
        return HttpManager.SENDTHISPERFOR_URL + "?token=" + token + "&checkId=" + checkId;
    }
    /**
     * Dispatches on the id passed to getOrPostRequest: 1 for the detail or send reply, 5 for the
     * attachment list.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    perforCheckInfo = response.getJsonToEntityClass(StaffPerforScoreInfo.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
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
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // An empty list still goes to the adapter, but the view is only made visible
                    // and given its background when at least one file exists.
                    if (fileList.size() > 0) {
                        fileinfo_layout.setVisibility(View.VISIBLE);
                        fileinfo_layout.setBackgorund();
                    }
                } else {
                    // isNotTwohundred runs before the 103 check, and a failed attachment load also
                    // closes the whole detail screen.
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
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and simply finishes the activity, without passing the key event
        // on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_perfor_score_detail;
    }
    /**
     * Renders one row per PerforCheckList from the loaded record, using the indicator item layout.
     */
    public class ExamineAdapter extends BaseQuickAdapter<PerforCheckList, AutoBaseViewHolder> {

        public ExamineAdapter() {
            super(R.layout.item_examine_index_info_layout);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final PerforCheckList item) {
            TextViewDetailItemGroup item_name_type_layout = helper.getView(R.id.item_name_type_layout);//指标分类
            TextViewDetailItemGroup item_name_layout = helper.getView(R.id.item_name_layout);//指标名称
            TextViewDetailItemGroup item_daoxiang_layout = helper.getView(R.id.item_daoxiang_layout);//指标对象
            TextViewDetailItemGroup item_scoring_des_layout = helper.getView(R.id.item_scoring_des_layout);//计分说明
            TextViewDetailItemGroup item_type_layout = helper.getView(R.id.item_type_layout);//指标类别
            TextViewDetailItemGroup item_standard_layout = helper.getView(R.id.item_standard_layout);//评判标准
            TextViewDetailItemGroup item_des_layout = helper.getView(R.id.item_des_layout);//指标描述
            TextViewDetailItemGroup item_weight_layout = helper.getView(R.id.item_weight_layout);//指标权重
            TextViewDetailItemGroup item_scoring_layout = helper.getView(R.id.item_scoring_layout);//计分规则
            TextViewDetailItemGroup mLyeptLayout = helper.getView(R.id.lydept_layout);//填报部门
            TextViewDetailItemGroup mLyLayout = helper.getView(R.id.ly_layout);//数据来源


            item_name_type_layout.setRightText(item.getCategoryName());
            item_daoxiang_layout.setRightText(item.getGuideName());
            mLyeptLayout.setRightText(item.getDataWriteDepartName());
            item_name_layout.setRightText(item.getTargetName());
            item_type_layout.setRightText(item.getTargetDesc());
            item_standard_layout.setRightText(item.getTargetRequire());
            item_des_layout.setRightText(item.getUnit());
            item_weight_layout.setRightText(item.getTargetWeight());
            item_scoring_layout.setRightText(item.getScoreRule());
            item_scoring_des_layout.setRightText(item.getScoreRuleDesc());
            mLyLayout.setRightText(item.getDataSource());

            // The listener is set again on every bind, so a recycled row opens IndexLibDetail with
            // the current item's target library id under the key "id".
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
