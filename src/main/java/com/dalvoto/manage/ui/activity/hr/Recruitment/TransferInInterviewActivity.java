/*
 * Moves a candidate into the interview stage: the user picks a department, position, time and
 * type, fills in the address and requirements, and posts them. initView binds the views, registers
 * with EventBus and reads the candidate's name, phone, ID and CandidateSource from the intent. The
 * department arrives as a DeptEvb event from the selection screen. Once a department is set, the
 * position list is fetched as request id 1, and the submit goes out as request id 2; onResponse
 * and onError branch on those ids. Submit checks that the department, position and type fields
 * have text, but it sends their hints as the posted values.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMoreDeptListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TransferInInterviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-private so the binder in this package can assign it directly; the same applies to
     * each view field below.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;

    TextView name_tv;
    TextView phone_tv;
    TextView interview_dept_tv;
    TextView interview_post_tv;
    TextView interview_time_tv;
    TextView interview_type_tv;
    EditText interview_address_et;
    TextView common_add_title_tv;
    TextView required_tv;
    EditText common_add_et;
    Button submit_btn;

    private String name = "";
    private String phone = "";
    private String ID = "";
    /**
     * Taken from the intent and posted unchanged with the submit.
     */
    private String CandidateSource = "";
    /**
     * Holds the position list for the chosen department and is replaced on every successful
     * request 1 reply.
     */
    private List<Position> position = null;
    private Dialog mLoadingDialog;
    /**
     * Read once, when the activity object is built, so every request from this screen uses that
     * token.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_in_interview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without this registration getEventBus would
        // never receive the selected department.
        EventBus.getDefault().register(this);

        title_tv.setText("转入面试");
        left_bar_ll.setOnClickListener(this);

        Intent intent = getIntent();
        // Extras are read without a null check, so the launching intent must carry them.
        name = intent.getExtras().getString("name");
        phone = intent.getExtras().getString("phone");
        ID = intent.getExtras().getString("ID");
        CandidateSource = intent.getExtras().getString("CandidateSource");

        name_tv.setText(name);
        phone_tv.setText(phone);

        interview_dept_tv.setOnClickListener(this);//面试部门
        interview_post_tv.setOnClickListener(this);//面试岗位
        interview_time_tv.setOnClickListener(this);//面试时间
        interview_type_tv.setOnClickListener(this);//面试类型

        common_add_title_tv.setText("面试要求");
        common_add_et.setHint("请输入面试要求...");
        required_tv.setVisibility(View.VISIBLE);

        submit_btn.setOnClickListener(this);

        UIUtils.cancelETAndSVSlideConflict(interview_address_et, R.id.interview_address_et);
        UIUtils.cancelETAndSVSlideConflict(common_add_et, R.id.common_add_et);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.interview_dept_tv://面试部门
                Bundle bundle = new Bundle();
                // Opens the department picker. The NUMBER value "0" is the same number getEventBus
                // requires before it accepts a department event.
                bundle.putString("role", "all");
                bundle.putString("NUMBER", "0");

                startActivity(SelectMoreDeptListActivity.class, bundle);
                break;
            case R.id.interview_post_tv://面试岗位
                // Positions are looked up per department, so no request goes out until a
                // department name is shown.
                if (!interview_dept_tv.getText().toString().equals("")) {
                    // getUrl reads the department id from the hint at the moment of the click, so
                    // the list matches the department currently shown.
                    netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
                } else {
                    UIUtils.showToast("请先选择部门");
                }
                break;
            case R.id.interview_time_tv://面试时间
                UIUtils.showDateTimeSelect(this, interview_time_tv);
                break;
            case R.id.interview_type_tv://面试类型
                // Offers two fixed interview types; submit later sends the hint of
                // interview_type_tv as InterviewType.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"线下面试", "线上面试"}), interview_type_tv);
                break;
            case R.id.work_feedback_submit_btn:
                submitInterview();
                break;

        }
    }

    //提交面试
    private void submitInterview() {
        // Fields are checked in screen order, and only the first empty one produces a toast.
        if (!interview_dept_tv.getText().toString().equals("")) {
            if (!interview_post_tv.getText().toString().equals("")) {
                if (!interview_time_tv.getText().toString().equals("")) {
                    if (!interview_type_tv.getText().toString().equals("")) {
                        if (!interview_address_et.getText().toString().equals("")) {
                            if (!common_add_et.getText().toString().equals("")) {

                                final HashMap<String, String> params = new HashMap<>();
                                params.put("token", token);
                                params.put("ID", ID);
                                params.put("CandidateSource", CandidateSource);
                                params.put("FullName", name);
                                // Ids come from the hints and display values from the text; for
                                // example, text "Sales" with hint "12" posts DepartID=12.
                                params.put("DepartID", interview_dept_tv.getHint().toString());
                                params.put("PositionID", interview_post_tv.getHint().toString());
                                params.put("InterviewTime", interview_time_tv.getText().toString());
                                params.put("InterviewType", interview_type_tv.getHint().toString());
                                params.put("InterviewAddr", interview_address_et.getText().toString());
                                params.put("InterviewRequire", common_add_et.getText().toString());

                                // Request id 2 makes the reply land in the submit branch of
                                // onResponse.
                                netHelper.postRequest(2, HttpManager.TurnIntoInterview, params, null);

                                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                                mLoadingDialog.show();
                                // The button stays disabled while the post is pending and is
                                // re-enabled only by a failure reply or by onError.
                                submit_btn.setEnabled(false);

                            } else {
                                UIUtils.showToast("面试要求不能为空");
                            }
                        } else {
                            UIUtils.showToast("面试地址不能为空");
                        }
                    } else {
                        UIUtils.showToast("请选择面试类型");
                    }
                } else {
                    UIUtils.showToast("请选择面试时间");
                }
            } else {
                UIUtils.showToast("请选择面试岗位");
            }
        } else {
            UIUtils.showToast("请选择面试部门");
        }
    }


    /**
     * Dispatches on the request id: 1 is the position lookup and 2 is the interview submit. Code
     * 200 is success, and 103 closes all tracked activities and opens the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        new LoadingDialog(this).dismiss();

        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String Strobj = response.getData();
                    position = parseList(Strobj);

                    // A non-empty list opens a picker tied to interview_post_tv. An empty list
                    // shows a toast only when that field's hint is non-empty.
                    if (position.size() != 0) {
                        UIUtils.showSelectDialog(this, UIUtils.getDiaLog1(position), interview_post_tv);
                    } else {
                        if (!interview_post_tv.getHint().toString().equals("")) {
                            UIUtils.showToast("当前部门没有对应岗位");
                        }
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Any other failure code on the position lookup closes the whole screen, not
                    // just the picker.
                    finish();
                }
                break;

            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());

                    // The dialog exists only once a submit has begun; dismissing it and
                    // re-enabling the button lets the user retry.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // The department id is appended from the hint; for example, token "t1" and hint "12" give
        // "...?token=t1&deptId=12".
        String url = HttpManager.get_position_BydeptID + "?token=" + token + "&deptId=" + interview_dept_tv.getHint();
        return url;
    }

    protected List<Position> parseList(String strobj) {
        // Converts the data string of a request 1 reply into a PositionBean and hands back its
        // list.
        PositionBean position = GsonTools.changeGsonToBean(strobj, PositionBean.class);
        return position.getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

        Log.e("FeedbackWorkPlan", "失败！");

        // If a position lookup fails before any submit, mLoadingDialog is still null, so nothing
        // changes here.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only events with type "1" and number "0" fill the department; all others are ignored. The
     * name goes to the text and the id to the hint, where getUrl and submit read it.
     */
    @Subscribe
    public void getEventBus(DeptEvb dept) {

        if (dept.getType().equals("1")) {
            if (dept.getNumber().equals("0")) {
                interview_dept_tv.setText(dept.getDeptName());
                interview_dept_tv.setHint(dept.getDeptId());
            }
        }
    }
}
