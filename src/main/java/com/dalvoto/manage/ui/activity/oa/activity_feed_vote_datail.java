/*
 * Shows one vote fetched from the server by the id passed in the launching intent, and lets the
 * user submit their choices. initView reads the intent extras, sets the title and button
 * visibility, and calls getData, which sends request 1. Its response in onResponse stores Vote and
 * calls initData, which builds a radio group or check boxes, fills the header, and sends request
 * 3. The submit button runs summit, which joins the chosen option IDs into list and sends request
 * 2 through geturl1. Any response code 103 closes every activity and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteOption;
import com.dalvoto.manage.model.bean.OA.vote;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class activity_feed_vote_datail extends BaseActivity implements
        View.OnClickListener {
    private LinearLayout head_four_double_ll;
    private LinearLayout head_two_ll;
    private LinearLayout three_list_ll;
    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout head_five_double_ll;
    private LinearLayout eval_ll;
    private LinearLayout isself_eval_ll;

    private TextView name_tv;
    private TextView name_tv_data;
    private TextView perfor_startTime_tv_data, perfor_endTime_tv_data, perfor_checkName_tv_data,
            perfor_tempName_tv_data, perfor_typeName_tv_data;
    private TextView perfor_startTime_tv, perfor_endTime_tv, perfor_checkName_tv,
            perfor_tempName_tv, perfor_typeName_tv;
    private TextView perfor_sendName_tv, perfor_perNum_tv, perfor_isSelf_tv, right_tv,
            AB_text_tv_date;
    private TextView perforinfo_title_tv, perfor_aim_tv_data, perfor_aim_tv;
    private TextView perfor_sendName_tv_data, perfor_perNum_tv_data, perfor_isSelf_tv_data;
    private TextView eval_tv, eval_data_tv, isself_eval_tv, isself_eval_data_tv, AB_text_tv;
    private ImageView head_iv, rate_iv, eval_iv, isself_iv;

    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Parsed vote detail from request 1; stays null until that response arrives, so initData and
     * summit both check it before use.
     */
    private vote Vote = null;
    private TextView perfor_text_tv, perfor_text_data_tv;
    /**
     * Loop counter for summit, kept as a field rather than a local.
     */
    private int index = 0;
    private Button button;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * Vote id from the intent's "id" extra; sent as voteID in the detail and save URLs and as FKID
     * in the update URL.
     */
    private String ID = "";
    /**
     * Read once when the activity object is constructed; getUrl and geturl1 use this copy, while
     * getUrl2 reads the token again.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * type and isOk are mode flags from the intent, only ever compared against "0".
     */
    private String type = "";
    private String isOk = "";
    /**
     * Comma-separated option IDs built by summit and sent as optionList.
     */
    private String list = "";
    private RadioGroup radioGroup;
    private LinearLayout selectLinearLayout;
    /**
     * Checked state per multi-choice option, by position; filled only in initData's editable
     * multi-choice branch and read by summit.
     */
    private List<Boolean> checkedArray = new ArrayList<>();

    protected void onResume() {
        super.onResume();

    }

    /**
     * Every request passes this null value, while the ids and token go in the URL strings.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {

        selectLinearLayout = (LinearLayout) findViewById(R.id.selectLinearLayout);
        button = viewHelper.getView(R.id.button);
        button.setOnClickListener(this);
        TextView tv_headertitle = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        Intent intent = getIntent();
        // getExtras and the type and isOk extras must be non-null, since equals is called on the
        // strings directly.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        isOk = intent.getExtras().getString("isOk");
        // Only type "0" with isOk other than "0" gives the add title and keeps the submit button;
        // every other combination shows the detail title and hides the button.
        if (type.equals("0")) {
            if (isOk.equals("0")) {
                tv_headertitle.setText("投票反馈详情");
                button.setVisibility(View.GONE);
            } else {
                tv_headertitle.setText("投票反馈新增");
            }
        } else {
            tv_headertitle.setText("投票反馈详情");
            button.setVisibility(View.GONE);
        }


        head_iv = viewHelper.getView(R.id.imageView);
        name_tv = viewHelper.getView(R.id.head_name_tv);
        perfor_checkName_tv_data = viewHelper.getView(R.id.work_plan_type_tv);
        perforinfo_title_tv = viewHelper.getView(R.id.title_txt);
        AB_text_tv_date = viewHelper.getView(R.id.content_txt);
        perfor_aim_tv_data = viewHelper.getView(R.id.option);

        // Called last so every view field is bound before the response fills it.
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_vote_detail;
    }

    public void initData() {
        if (Vote != null) {
            Log.e("Vote", Vote + "  选中");
            // Vote type "0" is single choice; any other value is multiple choice.
            if (Vote.getVoteType().equals("0")) {   //      单选
                perfor_aim_tv_data.setText("投票事项：（单选）");
                // finish does not return from this method, so the header fields are still filled
                // and request 3 is still sent for an empty option list.
                if (Vote.getoptionlist().size() == 0) {
                    finish();
                } else {
                    radioGroup = new RadioGroup(this);
                    selectLinearLayout.addView(radioGroup);
                    // This branch covers type "0" or isOk not "0", and the buttons are disabled
                    // only when isOk is "0"; the else branch (type not "0", isOk "0") shows the
                    // stored result read-only.
                    if (type.equals("0") || !isOk.equals("0")) {
                        for (int i = 0; i < Vote.getoptionlist().size(); i++) {
                            RadioButton radio1 = new RadioButton(this);
                            String str = Vote.getoptionlist().get(i).getOptionText();
                            radio1.setText(str);
                            if (isOk.equals("0")) {
                                radio1.setEnabled(false);
                            }
                            radioGroup.addView(radio1);
                        }
                    } else {
                        // 查看
                        for (int i = 0; i < Vote.getoptionlist().size(); i++) {
                            RadioButton radio1 = new RadioButton(this);
                            String str = Vote.getoptionlist().get(i).getOptionText();
                            radio1.setText(str);
                            radio1.setEnabled(false);
                            // A vote count other than "0" marks the option this view shows as
                            // chosen.
                            if (!Vote.getoptionlist().get(i).getVotecount().equals("0")) {   //          0   为未选
                                radio1.setChecked(true);
                                Log.e("checked", str + "  选中");
                            }
                            radioGroup.addView(radio1);
                        }
                    }
                }
            } else {  //  多选
                perfor_aim_tv_data.setText("投票事项：（多选）");
                if (Vote.getoptionlist().size() == 0) {
                    finish();
                } else if (!type.equals("0") && isOk.equals("0")) {
                    for (int i = 0; i < Vote.getoptionlist().size(); i++) {         //  查看
                        CheckBox radio2 = (CheckBox) this.getLayoutInflater().inflate(R.layout.checkbox,
                                null);
                        String str = Vote.getoptionlist().get(i).getOptionText();
                        radio2.setText(str);
                        radio2.setEnabled(false);
                        if (!Vote.getoptionlist().get(i).getVotecount().equals("0")) {    //  0  为未选
                            radio2.setChecked(true);
                            Log.e("CheckBox", str + "  选中");
                        }
                        selectLinearLayout.addView(radio2);
                    }
                } else {
                    for (int i = 0; i < Vote.getoptionlist().size(); i++) {
                        CheckBox radio2 = (CheckBox) this.getLayoutInflater().inflate(R.layout.checkbox,
                                null);
                        // Options are visited in order, so inserting at i appends and keeps
                        // checkedArray's positions equal to the option positions.
                        checkedArray.add(i, false);
                        String str = Vote.getoptionlist().get(i).getOptionText();
                        radio2.setText(str);
                        // The tag carries the option position so the shared listener logic can
                        // update the matching slot in checkedArray.
                        radio2.setTag(i);
                        if (isOk.equals("0")) {
                            radio2.setEnabled(false);
                        }
                        // 记录每个选项的勾选状态，提交时使用
                        radio2.setOnCheckedChangeListener(
                                new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView,
                                                                 boolean isChecked) {
                                        if (isChecked) {
                                            checkedArray.set((int) buttonView.getTag(), true);
                                        } else {
                                            checkedArray.set((int) buttonView.getTag(), false);
                                        }
                                    }
                                });
                        selectLinearLayout.addView(radio2);
                    }
                }
            }
            name_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
            name_tv.setText("发布人:" + Vote.getEmployeeName());
            perfor_checkName_tv_data.setText(Vote.getValidityPeriod());
            UIUtils.setTextIndent(activity_feed_vote_datail.this,
                    perforinfo_title_tv, Vote.getVoteTitle());
            UIUtils.setTextIndent(activity_feed_vote_datail.this, AB_text_tv_date,
                    Vote.getVoteText());
            perfor_aim_tv_data.setTextColor(getResources()
                    .getColor(R.color.blue_main_color));
            // The avatar is loaded only for a non-empty path; otherwise head_iv keeps its layout
            // image.
            if (Vote.getPictruePath() != null && !Vote.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this,
                        Vote.getPictruePath(), head_iv, R.mipmap.head_img_icon,
                        R.mipmap.head_img_icon);
            }
        }
        // Request 3 hits the update endpoint with this vote as FKID; it runs even when Vote is
        // null, and its response is acted on only for code 103.
        netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.button:
                summit();
                break;
        }
    }

    protected String getUrl2() {
        // Reads the token again here instead of using the field copy.
        String token = SPUtils.getString("token", "");
        return HttpManager.updateConsult + "?token=" + token + "&FKID=" + ID;
    }

    /**
     * Only the submit button calls this. It does nothing until the detail request has stored Vote.
     */
    public void summit() {
        RadioButton rb;
        Boolean first = true;
        Boolean number = false;
        if (Vote == null) {
            return;
        }
        if (Vote.getVoteType().equals("0")) {
            // Looks up the button the group reports as checked; rb is null when nothing usable is
            // found, and then number stays false.
            rb = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
            if (rb != null) {
                for (index = 0; index < Vote.getoptionlist().size(); index++) {
                    //    当前条目在选择项里遍历一次
                    if (rb.getText().equals(Vote.getoptionlist().get(index).getText())) {
                        list = Vote.getoptionlist().get(index).getOptionID();
                        number = true;
                    }
                }
            }
        } else {
            // Joins the IDs of checked options in order, e.g. positions 0 and 2 checked with IDs
            // 11 and 13 give list "11,13".
            for (index = 0; index < Vote.getoptionlist().size(); index++) {
                if (checkedArray.get(index)) {
                    number = true;
                    if (first) {
                        list = Vote.getoptionlist().get(index).getOptionID();
                        first = false;
                    } else {
                        list = list + "," + Vote.getoptionlist().get(index).getOptionID();
                    }
                }
            }
        }

        // number is true only if at least one option was matched or checked; otherwise a toast
        // asks the user to pick an option and nothing is sent.
        if (number) {
            netHelper.getOrPostRequest(2, geturl1(), getParameter(), null);
        } else {
            UIUtils.showToast("请选择投票选项");
        }
    }

    public void getData() {
        // The detail request is skipped when netHelper rejects the URL, and then the screen stays
        // empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Requests the vote with state fixed at 0, using the token field read at construction.
        return HttpManager.GET_Vote_Detail + "?token=" + token + "&voteID=" + ID + "&state=0";
    }

    protected String geturl1() {
        // list is not cleared between calls, so it holds whatever the last successful summit pass
        // built.
        String url = HttpManager.Save_Vote_feed + "?token=" + token + "&voteID=" + ID
                + "&optionList=" + list;

        return url;
    }


    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        super.onResponse(baseResponse, id);
        switch (id) {
            // Request 1 result: code 200 stores the vote and builds the options, and any other
            // code except 103 shows the server message and closes the screen.
            case 1:
                if (baseResponse.getCode() == 200) {
                    Vote = baseResponse.getDataBean(vote.class);
                    initData();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    // Code 103 clears the whole activity stack before opening login, so back
                    // cannot return to this screen.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;
            // Request 2 result: code 200 shows the message and closes; any other code except 103
            // is silently ignored, leaving the user on the form.
            case 2:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
                break;
            // Request 3 result: only code 103 has an effect; success and other failures do
            // nothing.
            case 3:
                if (baseResponse.getCode() != 200) {
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Errors are left entirely to BaseActivity's handling; no request id gets special
        // treatment here.
        super.onError(call, e, id);
    }


}
