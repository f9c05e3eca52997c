/*
 * Shows the score details of one exam attempt: candidate, exam name, total and earned score, pass
 * state, duration, submit time and marking method. initView takes the exam score ID from whichever
 * bean the intent carries and sends request id 1. onResponse parses the reply into an ExamEndBean,
 * and initData fills the rows from it. The bottom button, and the optional top-right menu, open
 * OnlineAnswerDetails with that bean under request code 1001. The menu exists only when the
 * intent's "type" extra is "1".
 */
package com.dalvoto.manage.ui.activity.exam.details;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.exam.OnlineAnswerDetails;
import com.dalvoto.manage.ui.activity.exam.bean.ExamEndBean;
import com.dalvoto.manage.ui.activity.exam.bean.ExaminationBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description：考试成绩详情
 */
public class ExamAnswerResuleDescribe extends BaseActivity implements View.OnClickListener, TextViewDetailItemGroup.ItemOnClickListener {
    /**
     * These view fields are package-private because ExamAnswerResuleDescribe$$ViewBinder assigns
     * and clears them directly.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    ImageViewDetailItemGroup head_view_layout;
    TextViewContentDetailItemGroup remark_layout;
    TextViewDetailItemGroup tscore_layout;//总分
    TextViewDetailItemGroup user_score_layout;//得分
    TextViewDetailItemGroup isPass_layout;//是否通过
    TextViewDetailItemGroup time_layout;//考试时长
    TextViewDetailItemGroup istime_layout;//交卷时间
    TextViewDetailItemGroup type_layout;//阅卷方式
    Button work_plan_feedback_btn;
    /**
     * Starts as the intent's ExamEndBean, if there is one, and is replaced by the server's parsed
     * bean once request 1 succeeds. It is the object handed to OnlineAnswerDetails.
     */
    private ExamEndBean examInfo;
    private ExaminationBean examinationBean;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout bottom_bar_ll;
    protected ImageView button_menu;
    protected ImageView ivEmpty;
    private PopMenuMoreUtil popupMenuWindow;// 右上角滑出菜单
    /**
     * Stays "" when the intent carries neither bean, and that empty value is still sent as the
     * request parameter.
     */
    public String examScoreID = "";

    @Override
    public void onItemClick(View v) {


    }

    @Override
    public void onClick(View view) {
        // Views reach this switch only if a click listener was set on them, and the right bar gets
        // one only when the menu was built in initView.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_plan_feedback_btn:
                // Passes whatever examInfo currently holds: the server's bean after a successful
                // load, otherwise the intent's bean, or null when launched with an examinationBean
                // only.
                Intent intent = new Intent(ExamAnswerResuleDescribe.this, OnlineAnswerDetails.class);
                intent.putExtra("examresule", examInfo);
                intent.putExtra("resuleDateils", "0");
                startActivityForResult(intent, 1001);
                break;
            case R.id.right_bar_ll:// 右边按钮
                // popupMenuWindow is non-null here because right_bar_ll's listener is set only
                // right after initMenu creates it.
                popupMenuWindow.show(view, 350);
                break;
            default:
                break;
        }

    }

    @Override
    protected void initView() {
        // Must run before anything below, since it fills title_tv, left_bar_ll and the other bound
        // fields through the generated binder.
        ButterKnife.bind(this);
        title_tv.setText("考试成绩详情");
        left_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);

        // The right bar, its text and the menu icon are not bound by ButterKnife and are fetched
        // through viewHelper instead.
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        right_tv.setText("");
        // "examEndBean" wins when both extras are present; only one bean is read, and it supplies
        // examScoreID.
        if (getIntent().hasExtra("examEndBean")) {
            examInfo = (ExamEndBean) getIntent().getSerializableExtra("examEndBean");
            examScoreID = examInfo.getExamScoreID();
        } else if (getIntent().hasExtra("examinationBean")) {
            examinationBean = (ExaminationBean) getIntent().getSerializableExtra("examinationBean");
            examScoreID = examinationBean.getExamScoreID();
        }

        // The id 1 makes the reply arrive in onResponse case 1, which fills the screen.
        getDetailData(1, examScoreID);
        // hasExtra is checked first because getStringExtra would return null, and calling equals
        // on it would throw.
        if (getIntent().hasExtra("type")) {
            if (getIntent().getStringExtra("type").equals("1")) {
                initMenu("0");
                button_menu.setVisibility(View.VISIBLE);
                right_bar_ll.setOnClickListener(ExamAnswerResuleDescribe.this);
            }
        }
    }

    /*
        获取考试成绩详情
     */
    private void getDetailData(int resultId, String examScoreID) {

        // The token comes from SharedPreferences; an empty string is sent when none is saved.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("examScoreID", examScoreID);
        // The response is delivered asynchronously to onResponse under the given resultId.
        netHelper.getRequest(resultId, HttpManager.getOnLineExamScoreDetail, params, null);
    }

    /**
     * Builds a one-item popup menu; the position-to-action mapping is done by comparing the
     * clicked item's text.
     */
    private void initMenu(String baseExamState) {
        List<String> menuKeyStrings = new ArrayList<>();
        menuKeyStrings.add("阅卷");
        popupMenuWindow = new PopMenuMoreUtil(this, menuKeyStrings);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                // The item is compared by its text, so this branch runs only while the list still
                // contains this exact string.
                if (parent.getItemAtPosition(position).equals("阅卷")) {
                    intent.setClass(ExamAnswerResuleDescribe.this, OnlineAnswerDetails.class);
                    intent.putExtra("examresule", examInfo);
                    intent.putExtra("resuleDateils", "0");
                    // Same extras as the bottom button, plus handError "0".
                    intent.putExtra("handError", "0");
                    startActivityForResult(intent, 1001);
                }
            }
        });

    }

    /**
     * onResponse接收数据
     */

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the response first; the switch then dispatches by the request id
        // given when the request was sent.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // Replaces any bean taken from the intent, so later navigation passes the
                    // server's version.
                    examInfo = (ExamEndBean) response.getJsonToEntityClass(ExamEndBean.class, response);
                    initData(examInfo);

                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            // Any non-200 code first goes to isNotTwohundred. Code 103 then clears every activity
            // and opens the login screen, and 101 shows the message only.
            case 3:
                if (response.getCode() == 200) {
                    response.getData();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    }
                    if (response.getCode() == 101) {
                        UIUtils.showToast(response.getDes());
                    }
                }
                break;
            default:
                break;
        }
    }

    private void initData(ExamEndBean data) {
        head_view_layout.setHeadImageView(ExamAnswerResuleDescribe.this, data.getPicturePath());
        head_view_layout.setNameText("考生姓名：" + data.getExamerName());
        head_view_layout.setDeptText("考生类型：" + data.getExamerTypeText());

        remark_layout.setContentText(ExamAnswerResuleDescribe.this, data.getExamName());
        // Scores are shown with a unit suffix, for example a total of 100 becomes "100分".
        tscore_layout.setRightText(data.getTotalScore() + "分");
        user_score_layout.setRightText(data.getScore() + "分");
        isPass_layout.setRightText(data.getIsPassText());
        time_layout.setRightText(data.getExamTime());
        istime_layout.setRightText(data.getSubmitTime());
        type_layout.setRightText(data.getMarkingMethodText());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_awser_resule_detail;
    }
}
