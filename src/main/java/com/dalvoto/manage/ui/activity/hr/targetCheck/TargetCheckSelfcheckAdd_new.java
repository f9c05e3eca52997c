/*
 * Shows one self-evaluation item of a target check and lets the user record their completion
 * status, completion date, self-score and a description. initView reads the item's data from the
 * launching intent, fills the header, wires the inputs to onClick through integer tags, and picks
 * the mode from isAddandUpdate. In edit mode ("1") getData fetches the stored record as response
 * 1, and onResponse passes it to initData to fill the form. submitFeedBack validates the form and
 * posts it to the save or update endpoint as response 2, showing a loading dialog and disabling
 * the button until onResponse or onError finishes or restores the screen.
 */
package com.dalvoto.manage.ui.activity.hr.targetCheck;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheck;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetScore;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class TargetCheckSelfcheckAdd_new extends BaseActivity implements View.OnClickListener {

    private ImageView head_iv;
    private TextView common_add_title_tv;
    private ImageView common_add_left_iv;
    private TextView state_tv;
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView perfor_checkName_tv;
    private TextView perfor_checkName_tv_data;
    private TextView perfor_aim_tv;
    private TextView perfor_aim_tv_data;
    private TextView perfor_startTime_tv_data;
    private TextView perfor_endTime_tv_data;
    private EditText Title_tv_data;
    private ImageView complete_iv;
    private TextView complete_tv;
    private EditText complete_tv_data;
    private ImageView Title_tv_data_iv;
    private ImageView feedbackTime_tv_data_iv;
    private TextView perfor_text_data_tv;
    private ImageView Title_iv;
    private TextView Title_tv;
    private TextView common_add_et;
    private TextView feedbackTime_tv;
    private EditText feedbackTime_tv_data;
    private ImageView feedbackTime_iv;
    private EditText rate_et;
    private ImageView common_select_three_bottom_iv;
    private TextView common_select_three_bottom_tv;
    private TextView common_select_three_bottom_right_tv;
    private ImageView common_select_three_center_iv;
    private TextView common_select_three_center_tv;
    private TextView common_select_three_center_right_tv;
    private ImageView common_select_three_top_iv;
    private TextView common_select_three_top_tv;
    private TextView common_select_three_top_right_tv;
    private LinearLayout common_select_three_ll;
    private LinearLayout common_select_ll;
    private Button submit_btn;
    private GridView images_gv;
    private LinearLayout item_detail_four_ll, item_perinfo_one_bottom_add_ll;
    private LinearLayout left_bar_ll, right_bar_ll;
    private List<DiaLogBean> list = new ArrayList<>();
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ArrayList<TImage> images;
    private String workId = "";
    private String shareUserId = "";
    private ImagesAdapter imagesAdapter;
    private String mttitle = "";
    private String mtschdule = "";
    private String ID = "";
    private TargetScore targetScore = null;
    private String checitemid = "";
    private String isAddandUpdate = "";
    private String weight = "";
    private String CheckType = "";
    private String TaskAndTarget = "";
    private String StartTime = "";
    private String EndTime = "";
    private String TargetScoreID = "";
    private TargetCheck targetCheck = null;
    private Dialog mLoadingDialog;
    /**
     * Read once when the activity instance is created and used only by getUrl. submitFeedBack
     * reads the stored token again at send time.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected void initView() {
        TextView tv_title = (TextView) viewHelper.getView(R.id.title_tv);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // Tags are the keys of onClick's switch: 1 status picker, 2 date picker, 3 submit, 4 back.
        // onClick casts getTag() to int, so every view given this listener must also carry an
        // Integer tag.
        left_bar_ll.setTag(4);
        right_bar_ll.setVisibility(View.VISIBLE);

        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        item_detail_four_ll = (LinearLayout) viewHelper.getView(R.id.item_detail_four_ll);

        Intent upd = getIntent();
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle. isAddandUpdate must be non-null because its equals() is called when the mode is
        // chosen.
        ID = upd.getExtras().getString("id");//考核id
        checitemid = upd.getExtras().getString("itemid");
        isAddandUpdate = upd.getExtras().getString("isAddandUpdate");
        weight = upd.getExtras().getString("weight");//权重
        CheckType = upd.getExtras().getString("CheckType");//考核类型
        TaskAndTarget = upd.getExtras().getString("TaskAndTarget");//任务目标
        StartTime = upd.getExtras().getString("StartTime");//起始时间
        EndTime = upd.getExtras().getString("EndTime");//结束时间
        TargetScoreID = upd.getExtras().getString("TargetScoreID");

        name_tv.setText("权重:");
        // The weight extra is shown with a percent sign appended, so "30" displays as "30%".
        name_tv_data.setText(weight + "%");
        perfor_checkName_tv.setText("考核类型:");
        perfor_checkName_tv_data.setText(CheckType);
        perfor_aim_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        perfor_aim_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv_data);
        perfor_startTime_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv_data);
        perfor_endTime_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv_data);
        perfor_aim_tv.setText("任务目标简述:");
        perfor_aim_tv_data.setText(TaskAndTarget);
        perfor_startTime_tv_data.setText(StartTime);
        perfor_endTime_tv_data.setText(EndTime);
        // The fourth detail row is hidden because this screen shows only the target text and the
        // start and end times.
        item_detail_four_ll.setVisibility(View.GONE);

        Title_iv = (ImageView) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_iv);
        feedbackTime_iv = (ImageView) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_iv);
        complete_iv = (ImageView) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_iv);
        Title_iv.setImageResource(R.mipmap.jixiao_image11);
        feedbackTime_iv.setImageResource(R.mipmap.midimage65);
        complete_iv.setImageResource(R.mipmap.jixiao_image2);

        Title_tv = (TextView) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_tv);
        feedbackTime_tv = (TextView) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_tv);
        complete_tv = (TextView) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_tv);
        Title_tv.setText("完成状态");
        feedbackTime_tv.setText("完成日期");
        complete_tv.setText("自评得分");
        findViewById(R.id.edit3).findViewById(R.id.line_view).setVisibility(View.GONE);
        Title_tv_data = (EditText) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_right_et);
        Title_tv_data.setOnClickListener(this);
        // With focus turned off, a tap raises a click instead of opening the keyboard, so status
        // and date come only from the pickers opened in onClick.
        Title_tv_data.setFocusable(false);
        Title_tv_data.setTag(1);
        feedbackTime_tv_data = (EditText) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_right_et);
        feedbackTime_tv_data.setOnClickListener(this);
        feedbackTime_tv_data.setFocusable(false);
        feedbackTime_tv_data.setTag(2);
        complete_tv_data = (EditText) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_right_et);
        complete_tv_data.setHint("请输入分数(满分100分)");

        // Allows digits and one decimal point. The watcher below limits the value to two decimals
        // and at most 100.
        complete_tv_data.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//类型为小数
        complete_tv_data.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //限制只输入两位小数
                if (s.toString().contains(".")) {
                    // Counts the digits after the point. For "12.345" the point is at index 2, so
                    // 6 - 1 - 2 = 3, which is more than 2. The text is cut to subSequence(0, 5) =
                    // "12.34", and the cursor is moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        // setText re-enters this watcher. The shortened text has at most two
                        // decimals, so the nested call changes nothing and the loop stops.
                        complete_tv_data.setText(s);
                        complete_tv_data.setSelection(s.length());//设置光标在文本框末尾
                    }
                } else {
                    //限制不能输入大于100
                    if (s.toString().equals("")) {
                    } else {
                        // Handles whole numbers only. For example "150" parses to 150 > 100 and is
                        // replaced by "100.00". In the nested call "100.00" contains a point and
                        // has two decimals, so nothing more changes.
                        if (Double.parseDouble(s.toString()) > 100) {
                            complete_tv_data.setText("100.00");
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //限制不能输入大于100
                if (s.toString().equals("") || s.toString().equals(".")) {
                } else {
                    // Also covers decimals that onTextChanged does not range-check. "100.5" parses
                    // to 100.5 > 100 and becomes "100.00". The empty string and a lone "." are
                    // skipped because parseDouble would throw on them.
                    if (Double.parseDouble(s.toString()) > 100) {
                        complete_tv_data.setText("100.00");
                    }
                }
            }

        });

        // "请选择" is also the status field's starting hint. submitFeedBack treats a hint still equal
        // to it as "no status chosen".
        Title_tv_data.setHint("请选择");
        feedbackTime_tv_data.setHint("请选择");
        Title_tv_data_iv = (ImageView) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_insert_tv);
        feedbackTime_tv_data_iv = (ImageView) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_insert_tv);
        Title_tv_data_iv.setVisibility(View.VISIBLE);
        feedbackTime_tv_data_iv.setVisibility(View.VISIBLE);

        common_add_left_iv = (ImageView) viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("任务完成情况");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (TextView) viewHelper.getView(R.id.common_add_et);
        common_add_et.setHint("请输入完成情况...");
        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);
        submit_btn.setTag(3);

        // Only "1" loads an existing record. "2" and any other value start with an empty form. The
        // submit path also treats every value other than "1" as a new save.
        if (isAddandUpdate.equals("1")) {//编辑
            getData();
            tv_title.setText("自评编辑");
        } else if (isAddandUpdate.equals("2")) {//新增
            tv_title.setText("自评新增");
        } else {//详情查看
            tv_title.setText("自评详情");
        }

    }

    /**
     * Puts the state name in the visible text and the state value in the hint. submitFeedBack
     * sends the hint as the state, so an edited record keeps its stored state unless the picker
     * changes it. Does nothing while no record has been loaded.
     */
    public void initData() {
        if (targetScore != null) {
            Title_tv_data.setText(targetScore.getComplateStateName());
            Title_tv_data.setHint(targetScore.getState());
            feedbackTime_tv_data.setText(targetScore.getComplateDate());
            complete_tv_data.setText(targetScore.getScore().toString());
            common_add_et.setText(targetScore.getTaskComplSituation());
        }

    }

    public void getData() {
        // If the URL is rejected the request is skipped. The form then stays empty, and no
        // response 1 ever arrives.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 routes the reply to the detail branch of onResponse. No body parameters are
        // sent, because getParameter returns null and the URL carries the token and record id.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Builds the query from the token captured at construction and the TargetScoreID extra,
        // for example "<endpoint>?token=abc&targetScoreID=7".
        return HttpManager.get_TargetDetailByTargetId + "?token=" + token + "&targetScoreID=" + TargetScoreID;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_target_selfcheckitem_add;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int tag = (int) v.getTag();
        switch (tag) {
            case 1://完成状态
                // The picker receives the two status options from getDiaLog and writes the chosen
                // value into the status field.
                UIUtils.showSelectDialog(TargetCheckSelfcheckAdd_new.this, getDiaLog(), Title_tv_data);
                break;
            case 2://完成日期
                UIUtils.showShiftSelect(TargetCheckSelfcheckAdd_new.this, feedbackTime_tv_data);
                break;
            case 3://提交按钮
                submitFeedBack();
                break;
            case 4://返回
                finish();
                break;
        }
    }

    /**
     * Keys are the option indexes as strings: "0" for the first name and "1" for the second. A
     * fresh list is built on every tap, and this local list hides the field of the same name.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] StateName = new String[]{"未完成", "已完成"};
        for (int a = 0; a < 2; a++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(a + "");
            diaLogBean.setValue(StateName[a]);
            diaLogBean.setCount("");
            list.add(diaLogBean);
        }
        return list;
    }

    private void submitFeedBack() {
        // The state sent is taken from the hint, not the visible text. The text holds only the
        // display name.
        String state = Title_tv_data.getHint().toString();
        String complateDate = feedbackTime_tv_data.getText().toString();
        String complateScore = complete_tv_data.getText().toString();
        String complateMeans = common_add_et.getText().toString();
        // Checks run in form order, and the first failure shows a toast and sends nothing. Both
        // the placeholder hint and empty text count as "no status".
        if (state.equals("请选择") || Title_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请选择完成状态");
            return;
        }
        if (complateDate.equals("")) {
            UIUtils.showToast("请选择完成日期");
            return;
        }
        if (complateScore.equals("")) {
            UIUtils.showToast("自评得分不能为空");
            return;
        }
        if (complateMeans.equals("")) {
            UIUtils.showToast("任务完成清空不能为空");
            return;
        }
        HashMap params = new HashMap<>();
        // The token is read from storage again here, not taken from the field captured at
        // construction.
        params.put("token", SPUtils.getString("token", ""));
        params.put("targetCheckID", ID);
        params.put("checkItemID", checitemid);
        params.put("selfScore", complateScore);
        params.put("state", state);
        params.put("taskDesc", complateMeans);
        params.put("complateDate", complateDate);
        // Edit mode calls the update endpoint, and add or view mode calls the save endpoint. Both
        // use id 2 and the same parameters.
        if (!isAddandUpdate.equals("1")) {//提交
            netHelper.postRequest(2, HttpManager.save_TargetCheckEvalScore, params, null);
        } else {//编辑
            netHelper.postRequest(2, HttpManager.update_TargetCheckEvalScore, params, null);
        }
        // The dialog and the disabled button are set only after the request is dispatched. The
        // error branch of case 2 in onResponse and onError undo both.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int responseId) {
        // Replies are routed by the id given when the request was sent: 1 is the detail load and 2
        // is the submit. Codes 200 and 103 are handled separately, and every other code is shown
        // as an error.
        super.onResponse(response, responseId);
        Dialog ld = new LoadingDialog(this);
        ld.dismiss();
        switch (responseId) {
            case 1:
                if (response.getCode() == 200) {
                    // Parses the body into a TargetScore and then fills the form with initData.
                    targetScore = response.getDataBean(TargetScore.class);
                    initData();

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Code 103 shows the server message, clears the activity stack through
                    // ActivityCollector, and opens the login screen.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Any other failure of the detail load closes the screen, so an edit never
                    // starts from an empty form.
                    finish();
                }

                break;
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // A successful save or update shows the server message and closes the screen.
                    // The button stays disabled, so the form cannot be sent twice.
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // mLoadingDialog is set only by submitFeedBack, so this restores the button
                    // only after a submit attempt.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }

                break;
        }


    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Runs for either request id. A failed detail load has no dialog, so it is only logged and
        // the screen stays open. A failed submit closes the dialog and re-enables the button so
        // the user can retry.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus when the activity is destroyed, after the base
        // class has finished its own cleanup.
        EventBus.getDefault().unregister(this);
    }
}
