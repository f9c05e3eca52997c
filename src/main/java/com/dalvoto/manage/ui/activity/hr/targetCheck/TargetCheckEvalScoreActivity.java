/*
 * Android screen that loads one target-check item and lets the user submit a score for it.
 * initView reads the intent extras, wires up the layout views and sets the form for either
 * self-assessment or, when checkType is "4", leader scoring. It then calls getData to fetch the
 * item. Both the detail request and the save request use request id 1, so onResponse checks the
 * index field to tell them apart: a detail reply fills the views through initData, and a save
 * reply closes the screen. A 103 code from either request sends the user back to login.
 */
package com.dalvoto.manage.ui.activity.hr.targetCheck;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckItem;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.uimanager.MyMulitLineIconView;
import com.dalvoto.manage.uimanager.MyOneLineView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class TargetCheckEvalScoreActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    //头像
    private ImageView head_iv;

    //被考核人及权重
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView target_weight_tv;
    private TextView target_weight_tv_data;

    private LinearLayout target_checkType_ll;
    private TextView target_checkType_tv;
    private TextView target_checkType_tv_data;
    //任务目标简述
    private TextView target_title_tv;
    private TextView target_title_tv_data;
    //开始时间
    private TextView target_start_tv_data;
    //结束时间
    private TextView target_endTime_tv_data;
    //完成状态
    private LinearLayout item_detail_three_ll;
    private TextView complatestate_tv;
    private TextView complatedate_tv;

    private LinearLayout target_item_self_content_ll;
    //评分
    private LinearLayout targetcheck_score_ll;
    private LinearLayout targetcheck_score_one_ll;
    private ImageView state_iv;
    private ImageView score_iv;
    private TextView state_tv;
    private TextView score_tv;
    //完成状态
    private ImageView input_right_iv;
    private EditText state_et;
    private TextView state_data_tv;
    private EditText score_et;
    //完成日期
    private LinearLayout endDate_ll;
    private ImageView endDate_iv;
    private TextView endDate_tv;
    private TextView endDate_tv_data;
    private TextView target_content_tv;
    private TextView target_content_tv_data;

    private LinearLayout targetcheck_input_top_ll;
    //完成情况
    private ImageView remark_iv;
    private TextView remark_tv;
    private EditText remark_et;


    /**
     * Compared only against "4": "4" selects leader scoring, and any other value selects
     * self-assessment, in initView, initData and submitEvaluate.
     */
    private String checkType = "";//检核类型

    /**
     * Read from the "id" extra; sent as "id" on save and appended to the detail URL.
     */
    private String targetId = "";

    /**
     * Read from the "targetCheckId" extra and sent as "targetCheckID" when saving.
     */
    private String targetCheckId = "";

    /**
     * Stays null until the detail response is parsed; initData does nothing while it is null.
     */
    private TargetCheckItem targetCheck = null;

    private LoadingDialog loadingDialog;

    /**
     * 0 while the screen is loading the detail and set to 1 by submitEvaluate. Both requests share
     * id 1, so onResponse reads this flag to route the reply.
     */
    private int index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_targetcheck_evaluate_list;
    }

    @Override
    protected void initView() {
        TextView tv = (TextView) viewHelper.getView(R.id.title_tv);
        tv.setText("目标考核评分");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);

        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("提交");

        Intent it = getIntent();
        // The extras are read before the views are set up so that the checkType test at the end of
        // initView can use them. getExtras() is dereferenced directly, so the screen expects to be
        // started with extras.
        targetId = it.getExtras().getString("id");
        checkType = it.getExtras().getString("checkType");
        targetCheckId = it.getExtras().getString("targetCheckId");

        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        target_weight_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        target_weight_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

        name_tv.setText("被考核人:");
        target_weight_tv.setText("权重:");

        target_checkType_ll = (LinearLayout) viewHelper.getView(R.id.item_perinfo_one_bottom_add_ll);
        target_checkType_ll.setVisibility(View.VISIBLE);
        target_checkType_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_add_tv);
        target_checkType_tv.setText("考核类型:");
        target_checkType_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_add_data);

        target_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        target_title_tv.setText("任务目标简述：");
        target_title_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv_data);

        target_start_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv_data);
        target_endTime_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv_data);

        item_detail_three_ll = (LinearLayout) viewHelper.getView(R.id.item_detail_three_ll);
        complatestate_tv = (TextView) viewHelper.getView(R.id.item_detail_three_left_tv);
        complatedate_tv = (TextView) viewHelper.getView(R.id.item_detail_three_right_tv);

        target_item_self_content_ll = (LinearLayout) viewHelper.getView(R.id.target_item_self_content_ll);

        targetcheck_score_ll = (LinearLayout) viewHelper.getView(R.id.common_input_two_ll);
        // The two-row input block (state and score) is shown, and the single-row input block is
        // hidden.
        targetcheck_score_ll.setVisibility(View.VISIBLE);

        targetcheck_input_top_ll = (LinearLayout) viewHelper.getView(R.id.common_input_two_top_ll);

        targetcheck_score_one_ll = (LinearLayout) viewHelper.getView(R.id.common_input_ll);
        targetcheck_score_one_ll.setVisibility(View.GONE);

        state_iv = (ImageView) viewHelper.getView(R.id.common_input_two_top_iv);
        state_iv.setImageResource(R.mipmap.jixiao_image9);
        score_iv = (ImageView) viewHelper.getView(R.id.common_input_two_bottom_iv);
        score_iv.setImageResource(R.mipmap.jixiao_image2);

        input_right_iv = (ImageView) viewHelper.getView(R.id.common_input_two_top_right_iv);
        input_right_iv.setVisibility(View.VISIBLE);
        state_tv = (TextView) viewHelper.getView(R.id.common_input_two_top_tv);
        state_tv.setText("完成状态");
        score_tv = (TextView) viewHelper.getView(R.id.common_input_two_bottom_tv);
        score_tv.setText("自评得分");

        state_et = (EditText) viewHelper.getView(R.id.common_input_two_top_right_tv);
        // The state row hides its EditText and uses a tappable TextView instead. The text holds
        // the label and the hint holds the key. The default pair "未完成"/"0" matches the first entry
        // of getDiaLog.
        state_et.setVisibility(View.GONE);
        state_data_tv = (TextView) viewHelper.getView(R.id.common_input_two_top_right_data_tv);
        state_data_tv.setVisibility(View.VISIBLE);
        state_data_tv.setText("未完成");
        state_data_tv.setHint("0");
        state_data_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showSelectDialog(TargetCheckEvalScoreActivity.this, getDiaLog(), state_data_tv);
            }
        });

        score_et = (EditText) viewHelper.getView(R.id.common_input_two_bottom_right_tv);
        // Number input with the decimal flag, so a score such as 85.5 can be typed.
        score_et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        endDate_ll = (LinearLayout) viewHelper.getView(R.id.common_select_ll);
        endDate_tv = (TextView) viewHelper.getView(R.id.common_select_tv);
        endDate_tv_data = (TextView) viewHelper.getView(R.id.common_select_right_tv);
        endDate_iv = (ImageView) viewHelper.getView(R.id.common_select_iv);
        endDate_iv.setImageResource(R.mipmap.jixiao_image8);
        endDate_tv.setText("完成日期");
        endDate_tv_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever text this TextView holds at submit time is sent as complateDate.
                UIUtils.showDateSelect(TargetCheckEvalScoreActivity.this, endDate_tv_data);
            }
        });

        remark_tv = (TextView) viewHelper.getView(R.id.common_add_title_tv);
        remark_tv.setText("完成情况");

        remark_et = (EditText) viewHelper.getView(R.id.common_add_et);
        remark_et.setHint("请输入内容...");

        remark_iv = (ImageView) viewHelper.getView(R.id.common_add_left_iv);
        remark_iv.setImageResource(R.mipmap.midimage24);

        loadingDialog = new LoadingDialog(this).setMessage("正在提交");

        // Leader mode relabels the score and remark rows, hides the completion-date row and the
        // state row, and shows the read-only completion status/date line instead.
        if (checkType.equals("4")) {
            score_tv.setText("得分");
            remark_tv.setText("评价及建议");
            endDate_ll.setVisibility(View.GONE);
            targetcheck_input_top_ll.setVisibility(View.GONE);
            item_detail_three_ll.setVisibility(View.VISIBLE);
        }

        // Called last, after every view field is assigned, so that initData can fill them when the
        // reply arrives.
        getData();
    }

    /**
     * Builds a new two-item option list on every tap, keyed by position: "0" is 未完成 and "1" is
     * 已完成.
     */
    private List<DiaLogBean> getDiaLog() {

        List<DiaLogBean> listData = new ArrayList<DiaLogBean>();
        String[] diaLog = {"未完成", "已完成"};
        for (int i = 0; i < diaLog.length; i++) {
            DiaLogBean baseRemind = new DiaLogBean();
            baseRemind.setKey(i + "");
            baseRemind.setValue(diaLog[i]);
            listData.add(baseRemind);
        }
        return listData;
    }


    /**
     * Copies targetCheck into the header and detail views; a weight of 30 is shown as "30%". In
     * leader mode it also appends two read-only rows with the self-score (for example "80分") and
     * the self-written completion text, so the leader can see them while scoring.
     */
    public void initData() {
        if (targetCheck != null) {
            name_tv_data.setText(targetCheck.getAssessedPersonName());
            target_weight_tv_data.setText(targetCheck.getWeight() + "%");
            target_title_tv_data.setText(targetCheck.getTaskAndTarget());

            target_start_tv_data.setText(targetCheck.getStartTime());
            target_endTime_tv_data.setText(targetCheck.getEndTime());

            target_checkType_tv_data.setText(targetCheck.getState());
            complatedate_tv.setText("完成日期:" + targetCheck.getComplateDate());
            complatestate_tv.setText("完成状态:" + targetCheck.getState());

            // The avatar is loaded as a circle only when the picture path is non-null and
            // non-empty. Otherwise the layout's own image stays.
            if (targetCheck.getPicturePath() != null && !targetCheck.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, targetCheck.getPicturePath(),
                        head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

            if (checkType.equals("4")) {
                target_item_self_content_ll.addView(new MyOneLineView(this).initMine(R.mipmap.start_time_icon, "自评得分",
                        targetCheck.getSelfScore() + "分", false).setLlRootBackground(R.drawable.withe_bg));

                target_item_self_content_ll.addView(new MyMulitLineIconView(this).initDetail(R.mipmap.start_time_icon,
                        "完成情况", targetCheck.getTaskDesc()).showLeftIcon(false).setEditColor(R.color.text_color_detail));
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
                // Tapping the right bar (labelled 提交) is the only path to the save request.
                submitEvaluate();
                break;
        }
    }

    /**
     * Builds the save request from the form according to the mode. The other mode's fields are
     * sent as empty strings, so every submit sends the same nine keys.
     */
    private void submitEvaluate() {
        String score;
        String remark;
        String state;
        String endDate;
        String leaderScore;
        String reply;
        if (checkType.equals("4")) {
            // Leader mode reads the score without trimming and the evaluation text with trimming.
            leaderScore = score_et.getText().toString();
            reply = remark_et.getText().toString().trim();
            score = "";
            remark = "";
            state = "";
            endDate = "";
        } else {
            score = score_et.getText().toString();
            remark = remark_et.getText().toString().trim();
            // The state is taken from the hint (the option key), not from the visible text. With
            // the default, this sends "0".
            state = state_data_tv.getHint().toString();
            endDate = endDate_tv_data.getText().toString().trim();
            reply = "";
            leaderScore = "";
        }

        // Only emptiness is checked. Self mode needs both the date and the score; remark and state
        // may be blank. Leader mode needs only the score. A non-numeric score such as "." passes
        // and goes to the server.
        boolean canrebut = false;
        if (!checkType.equals("4")) {
            if (endDate.equals("") || score.equals("")) {
                UIUtils.showToast("内容不能为空");
            } else {
                canrebut = true;
            }
        } else {
            if (leaderScore.equals("")) {
                UIUtils.showToast("内容不能为空");
            } else {
                canrebut = true;
            }
        }


        if (canrebut) {
            HashMap<String, String> maps = new HashMap<>();
            maps.put("token", SPUtils.getString("token", ""));
            maps.put("targetCheckID", targetCheckId);
            maps.put("id", targetId);
            maps.put("selfScore", score);
            maps.put("complateDate", endDate);
            maps.put("state", state);

            maps.put("taskDesc", remark);

            maps.put("leaderScore", leaderScore);
            maps.put("leaderEvaluate", reply);
            // Set before posting so that the reply is routed to the save branch of onResponse. It
            // is never reset, so any later reply with code 200 is also treated as a save.
            index = 1;
            netHelper.postRequest(1, HttpManager.SAVETARGETCHECKEVALSCORE_URL, maps, null);
            // The dialog is shown after posting and is dismissed in onResponse (except for code
            // 103) or in onError.
            loadingDialog.show();
        }
    }


    public void getData() {
        // The detail request is skipped entirely when netHelper.checkUrl rejects the URL built by
        // getUrl.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * No body parameters: the token and id travel in the query string built by getUrl.
     */
    protected String getParameter() {

        return null;
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The token is read from SPUtils and joined to the id by plain concatenation, with no URL
        // encoding.
        return HttpManager.GETTARGETDETAILBYTARGETID_URL + "?token=" + token + "&id=" + targetId;
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        // Code 200 with index 1 dismisses the dialog, shows the server message and closes the
        // screen. Code 200 with index 0 parses the data as a TargetCheckItem and fills the views.
        // Code 103 closes every tracked activity and opens login. Any other code dismisses the
        // dialog and shows the server message.
        super.onResponse(baseResponse, id);
        if (baseResponse.getCode() == 200) {
            if (index == 1) {
                loadingDialog.dismiss();
                UIUtils.showToast(baseResponse.getDes());
                finish();
            } else {
                UIUtils.showToast(baseResponse.getDes());
                targetCheck = baseResponse.getDataBean(TargetCheckItem.class);
                initData();
            }
        } else if (baseResponse.getCode() == 103) {
            UIUtils.showToast("身份过期，请重新登录");
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            // This also runs for a failed detail load, when the dialog was never shown.
            loadingDialog.dismiss();
            UIUtils.showToast(baseResponse.getDes());
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // The dialog is dismissed on any network error, whichever request failed. Only the base
        // class reports the error to the user.
        super.onError(call, e, id);
        loadingDialog.dismiss();
    }
}
