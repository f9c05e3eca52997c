/*
 * Shows the statistics for one satisfaction questionnaire. `initView` reads the title,
 * questionnaire id, name and flags from the intent extras, sets up the list, and sends one request
 * as task 1. `onResponse` parses the JSON into a `SatisfactionSurveyDetailBean`, gives its
 * question list to `QuestionnaireAdapter`, and shows the instruction text from the message part.
 * Score questions show feedback count, total score and average score in a disabled box; text
 * questions show an answer count that opens `QuestionDetailActivity`. The bottom button opens
 * `FeedBackEmplListActivity`, and response code 103 sends the user back to login.
 */
package com.dalvoto.manage.ui.activity.hr.satisfaction;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.satisfaction.SatisfactionSurveyDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 满意度调查统计详情页面
 */
public class SatisfactionSurveyStatisticsDetailActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout left_bar_ll;
    TextView title_tv;

    TextView feedback_personnel;        //反馈人数控件
    TextView tv_questionnaireName;        //问卷名称
    RecyclerView recyclerView;
    Button btn_submit;
    NestedScrollView scrollView;
    View view_empty;
    private String title;
    private String emplID;
    /**
     * Never changed from false, so every score box is bound disabled and the statistics text is
     * read-only.
     */
    private boolean enable = false;//控制输入框不可编辑
    private boolean dataChenged = false;
    private boolean scrollseate = false;
    private String questionnaireID;//问卷id
    private String questionnaireName;//问卷名称
    private UsualDialogger dialog2 = null;

    //问卷---------------------------------------------------------------------------------------
    private List<SatisfactionSurveyDetailBean.DataBean> questionlist;
    /**
     * Holds the `message` part of the response; `initDate` takes the instruction text from it.
     */
    private SatisfactionSurveyDetailBean.MessageBean messageBean;
    private QuestionnaireAdapter adapter;
    private SatisfactionSurveyDetailBean questionnaire;
    private String feedbackState;
    private String isEnd;
    private String isCryptonym;
    /**
     * Each score-row binding overwrites this field, so it refers to the most recently bound box.
     */
    private EditText et_questionAnswer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_satisfaction_survey_statistics_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        left_bar_ll.setOnClickListener(this);
        //获取传递过来的参数
        Intent intent = getIntent();
        title = intent.getExtras().getString("title");
        emplID = intent.getExtras().getString("emplID");
        questionnaireID = intent.getExtras().getString("questionnaireID");//问卷id
        questionnaireName = intent.getExtras().getString("questionnaireName");//问卷标题
        feedbackState = intent.getExtras().getString("feedbackState");
        isEnd = intent.getExtras().getString("isEnd");
        isCryptonym = intent.getExtras().getString("isCryptonym");
        //问卷中动态添加recyclerview
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls together with the enclosing
        // `NestedScrollView` instead of by itself.
        recyclerView.setNestedScrollingEnabled(false);
        title_tv.setText(title);
        tv_questionnaireName.setText(questionnaireName);//设置问卷名称
        btn_submit.setOnClickListener(this);//查看全部人员按钮

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Stacking from the end lays the rows out from the bottom, so a list shorter than the view
        // sits at its bottom edge.
        linearLayoutManager.setStackFromEnd(true);//沉底

        recyclerView.setLayoutManager(linearLayoutManager);
        // The request goes out only after the adapter target and layout manager are ready, because
        // the response fills these views.
        getData();

    }


    private void initDate() {
        //显示反馈说明
        if (!(questionnaire == null)) {

            feedback_personnel.setVisibility(View.VISIBLE);
            // This runs only after a response has been parsed, so the instruction comes from that
            // response's message.
            feedback_personnel.setText(messageBean.getInstruction());
        }

    }


    /**
     * 获取问卷统计数据
     */
    private void getData() {
        // No request is sent unless `netHelper.checkUrl` accepts the URL; in that case the page
        // keeps its initial state.
        if (!netHelper.checkUrl(getUrl())) return;
        // Task id 1 is the only id `onResponse` handles.
        netHelper.getOrPostRequest(1, getUrl(), null, null);
    }

    /**
     * 获取拼接后的地址
     */
    private String getUrl() {
        String token = SPUtils.getString("token", "");
        // The token comes from shared preferences, or is empty if none is stored. For example,
        // token `abc` and id `42` give `...?token=abc&questionnaireID=42`, with no URL encoding.
        return HttpManager.getSatisfactionSurveyStatisticsDetail + "?token=" + token + "&questionnaireID=" + questionnaireID;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                //点击左上角的返回按钮
                finish();
                break;
            case R.id.btn_submit:
                //查看详细信息
                Bundle bundle = new Bundle();
                bundle.putString("questionnaireName", questionnaireName);
                bundle.putString("questionnaireID", questionnaireID);
                // The employee list gets only the questionnaire name and id, not the page title.
                startActivity(FeedBackEmplListActivity.class, bundle);
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //点击返回按钮
                finish();
                break;
        }
        // The back key finishes the activity, and the event still goes on to the superclass.
        return
                super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onResponse(BaseResponse response, int taskId) {
        if (taskId == 1) {
            if (response.getCode() == 200) {
                //获取问卷列表
                questionnaire = parseList(response.getData());
                questionlist = questionnaire.getData();
                messageBean = questionnaire.getMessage();

                //显示recycler
                if (questionlist != null && questionlist.size() > 0) {
                    // The first response creates and attaches the adapter; later ones only notify
                    // the one already attached.
                    if (adapter == null) {
                        adapter = new QuestionnaireAdapter(questionlist);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // On this branch the empty adapter is only stored in the field; `setAdapter`
                    // is not called here.
                    adapter = new QuestionnaireAdapter(new ArrayList<SatisfactionSurveyDetailBean.DataBean>());//创建一个空的适配器
                }

                // Called after parsing so that `questionnaire` and `messageBean` are already
                // filled in.
                initDate();
            } else {
                // `isNotTwohundred` handles every non-200 code first; code 103 also opens login
                // and closes this page.
                isNotTwohundred(response);
                switch (response.getCode()) {
                    // token失效
                    case 103:
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                        break;
                }
            }
        }
    }

    /**
     * Gson maps the response's data string onto the bean class.
     */
    protected SatisfactionSurveyDetailBean parseList(String data) {
        //解析列表数据
        return GsonTools.changeGsonToBean(data, SatisfactionSurveyDetailBean.class);
    }


    /**
     * 问卷Adapter
     */
    public class QuestionnaireAdapter extends BaseMultiItemQuickAdapter<SatisfactionSurveyDetailBean.DataBean, BaseViewHolder> {
        public HashMap<Integer, SatisfactionSurveyDetailBean.DataBean> contents = new HashMap<>();

        public QuestionnaireAdapter(List<SatisfactionSurveyDetailBean.DataBean> data) {
            super(data);
            // The library chooses the layout from each item's type: type 0 uses the score layout,
            // type 1 uses the text-answer layout.
            addItemType(0, R.layout.layout_question_type2);
            addItemType(1, R.layout.layout_question_type3);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final SatisfactionSurveyDetailBean.DataBean item) {
            // Row holders are not reused, so a click listener or enabled state from one question
            // cannot carry over to another.
            helper.setIsRecyclable(false);
            String answerType = "";
            if (helper.getItemViewType() == 0) {
                // The score is read from `questionlist` at this row's position, not from `item`. A
                // score of 10 gives ` 【10分】`.
                answerType = " 【" + questionlist.get(helper.getLayoutPosition()).getQuestionScore() + "分】";
            }
            // For question 3 with content `服务态度` and score 5, the text is `*3.服务态度 【5分】`. Text
            // questions get no suffix.
            final SpannableString spannableString = new SpannableString("*" + item.getQuestionNumber() + "." + item.getQuestionContent() + answerType);
            // Only index 0, the leading asterisk, is colored `#FF5500`.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5500")), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            helper.setText(R.id.tv_questionName, spannableString);

            if (helper.getItemViewType() == 1) {
                TextView tv_answer = (TextView) helper.getView(R.id.tv_answer);
                tv_answer.setText("共" + item.getPeopleNum() + "人回答");

                tv_answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击进入问题详情页面

                        Bundle bundle = new Bundle();
                        bundle.putString("questionnaireName", questionnaireName);
                        // The detail page receives the plain text of the question line, asterisk
                        // and number included.
                        bundle.putString("questionnaireTitle", spannableString.toString());
                        bundle.putString("questionID", item.getId());
                        bundle.putString("questionnaireID", questionnaireID);

                        startActivity(QuestionDetailActivity.class, bundle);
                    }
                });

            } else {
                et_questionAnswer = (EditText) helper.getView(R.id.et_questionAnswer);//编辑框

                et_questionAnswer.setEnabled(enable);

                // Peak count 8, total 32 and average 4 give three lines: `[反馈人数：8人]`, `[总得分：32分]`,
                // `[平均分：4分]`.
                helper.setText(R.id.et_questionAnswer, "[反馈人数：" + item.getPeopleNum() + "人]\n[总得分：" + item.getTotalScore() + "分]\n[平均分：" + item.getAverageScore() + "分]");//答案
            }
        }
    }
}
