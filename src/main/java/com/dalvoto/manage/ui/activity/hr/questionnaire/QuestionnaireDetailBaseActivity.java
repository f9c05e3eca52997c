/*
 * Shared screen logic that shows one questionnaire's questions and then leads to the list of
 * people who gave feedback. initView binds the views and pulls labels and IDs from the subclass's
 * setTitle array. It takes the adapter, base URL and parameter names from the other abstract
 * hooks, then sends request action 1 through getData. onResponse for action 1 parses the reply
 * into a Questionnaire and gives its question list to the adapter. Only then does it enable the
 * submit button, whose click opens the personnel list for that questionnaire ID.
 */
package com.dalvoto.manage.ui.activity.hr.questionnaire;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.questionNaire.Question;
import com.dalvoto.manage.model.bean.hr.questionNaire.Questionnaire;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

abstract public class QuestionnaireDetailBaseActivity extends BaseActivity
        implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The generated ViewBinder assigns these fields directly, so they must stay visible in the
     * package and keep these names.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextView tv_questionnaireName;
    RecyclerView recyclerView;
    Button btn_submit;
    ScrollView scrollView;
    View view_empty;

    private Questionnaire questionnaire;
    private List<Question> questionlist;
    private BaseMultiItemQuickAdapter adapter;

    private String title;
    private String baseUrl;
    private String[] params;

    private String emplID;
    private String questionnaireID;
    private String questionnaireName;
    private String feedbackState;
    private String isEnd;

    private boolean enable = false;
    private boolean dataChenged = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qnfeedback_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        left_bar_ll.setOnClickListener(this);
        //传递title数据 ~
        String[] setTitles = setTitle();
        title = setTitles[0];
        emplID = setTitles[1];
        questionnaireID = setTitles[2];
        questionnaireName = setTitles[3];
        feedbackState = setTitles[4];
        isEnd = setTitles[5];
        title_tv.setText(title);
        tv_questionnaireName.setText(questionnaireName);
        btn_submit.setText(setTitles[6]);

        btn_submit.setOnClickListener(this);
        // The button stays disabled until a non-empty question list arrives, because getSubmitData
        // reads questionnaire, which is null before any reply.
        btn_submit.setEnabled(false);

        adapter = setQNAdapter();
        // baseUrl and params must be set before getData runs, since getUrl builds the request from
        // both.
        baseUrl = setBaseUrl();
        params = setParamsName();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the surrounding ScrollView does the scrolling instead
        // of the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        getData();
    }

    /**
     * 在此设置基础链接地址
     *
     * @return 基础链接地址
     */
    abstract protected String setBaseUrl();

    /**
     * 在此设置参数名
     *
     * @return params
     */
    abstract protected String[] setParamsName();

    /**
     * 在此设置title
     *
     * @return title
     */
    abstract protected String[] setTitle();

    /**
     * 在此设置 adapter
     *
     * @return adapter
     */
    abstract protected BaseMultiItemQuickAdapter setQNAdapter();

    private void getData() {
        // Nothing is sent if netHelper rejects the URL. The request uses action code 1, which
        // onResponse matches on.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), null, null);
    }

    //链接生成 ~ 逻辑
    private String getUrl() {
        // Example: baseUrl "u", params {"token","id"}, stored token "t" and questionnaireID "9"
        // give u?token=t&id=9. Only params[0] and params[1] are used, and the token falls back to
        // an empty string when none is stored.
        String getToken = SPUtils.getString("token", "");
        return baseUrl + "?" + params[0] + "=" + getToken + "&"
                + params[1] + "=" + questionnaireID;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll: {
                finish();
                break;
            }
            case R.id.btn_submit: {
                getSubmitData();
                break;
            }
            default:
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getSubmitData() {
        Bundle bundle = new Bundle();
        // Only the ID from the parsed questionnaire is passed, under the key questionnaireID,
        // which the personnel list reads in its initView.
        bundle.putString("questionnaireID", questionnaire.getQuestionnaireID());
        startActivity(QuestionnaireFeedbackPersonnelListActivity.class, bundle);
    }

    @Override
    protected void onResponse(BaseResponse result, int action) {
        if (action == 1) {
            if (result.getCode() == 200) {
                // parseList is protected so a subclass can change the parsing. A null or empty
                // question list returns early and leaves submit disabled.
                questionnaire = parseList(result.getData());
                questionlist = questionnaire.getQuestionList();
                if (questionlist == null || questionlist.size() <= 0) return;
                if (adapter == null) setQNAdapter();
                adapter.setNewData(questionlist);
                btn_submit.setEnabled(true);
            } else {
                //联网数据失败
                isNotTwohundred(result);
                // After isNotTwohundred handles the failed reply, code 103 also opens login and
                // closes this screen.
                if (result.getCode() == 103) {
                    startActivity(LoginActivity.class);
                    UIUtils.showToast("身份过期，请重新登录");
                    finish();
                }
            }
        }
    }

    protected Questionnaire parseList(String result) {
        // Converts the JSON data string into a Questionnaire through GsonTools.
        return GsonTools.changeGsonToBean(result, Questionnaire.class);
    }
}
