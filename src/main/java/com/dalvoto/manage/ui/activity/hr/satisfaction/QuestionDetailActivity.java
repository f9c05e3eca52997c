/*
 * Shows the answers given to one question of a questionnaire. initView reads the ids and titles
 * from the intent extras, fills the header text, attaches the list adapter and sends a single
 * request with tag 1. onResponse handles only tag 1: code 200 fills the list or shows the
 * empty-state layout, 103 closes the collected activities and opens login, and any other code
 * shows a toast and closes this screen. The request carries the token and both ids in its query
 * string and sends no parameter body.
 */
package com.dalvoto.manage.ui.activity.hr.satisfaction;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.satisfaction.QuestionDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class QuestionDetailActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.feedback_title)
    TextView feedback_title;
    @BindView(R.id.feedback_personnel)
    TextView feedback_personnel;

    @BindView(R.id.recyclerView_list)
    RecyclerView mRecyclerView;

    /**
     * Read once when the activity object is created, so every request from this instance uses that
     * value.
     */
    private String token = SPUtils.getString("token", "");
    protected BaseQuickAdapter mAdapter;
    /**
     * Starts at 1 and is raised by one for each response that returns rows.
     */
    protected int mPage = 1;
    @BindView(R.id.nodata_lay)
    RelativeLayout nodata_lay;

    private String questionID;
    private String questionnaireID;
    private String questionnaireName;
    private String questionnaireTitle;
    private QuestionDetailBean questionDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected void initView() {
        // Binding must run first, because every view field used below is null until it does.
        ButterKnife.bind(this);

        title_tv.setText("问答查询");
        left_bar_ll.setOnClickListener(this);

        Intent intent = getIntent();
        // All four values come from the extras bundle, so the activity must be started with these
        // keys set.
        questionnaireName = intent.getExtras().getString("questionnaireName");
        questionnaireTitle = intent.getExtras().getString("questionnaireTitle");
        questionID = intent.getExtras().getString("questionID");
        questionnaireID = intent.getExtras().getString("questionnaireID");

        feedback_title.setText(questionnaireName);
        // Highlight the first character of the title
        SpannableString spannableString = new SpannableString(questionnaireTitle);
        // The span runs from index 0 to 1 with an exclusive end, so exactly one character takes
        // the colour, and the title needs at least one character.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#BF644F")),0,1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        feedback_personnel.setText(spannableString);

        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));

        mAdapter = new QuestionnaireAnswerInquireListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not handle scroll gestures itself and leaves
        // them to an enclosing scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        // The request goes out only after the adapter is attached, so the response always has an
        // adapter to fill.
        getData();
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int tag) {
        // The base class sees the response first, and only then does this screen inspect it.
        super.onResponse(baseResponse, tag);
        if (tag == 1) {
            if (baseResponse.getCode() == 200) {
                baseResponse.getData();
                questionDetailBean = baseResponse.getDataBean(QuestionDetailBean.class);

                // A null or empty data list both end up as an empty adapter with the no-data
                // layout shown.
                if (questionDetailBean.getData()==null || questionDetailBean.getData().size() <= 0) {
                    mAdapter.setNewData(new ArrayList<QuestionDetailBean.DataBean>());
                    nodata_lay.setVisibility(View.VISIBLE);
                } else {
                    mPage++;
                    mAdapter.setNewData(questionDetailBean.getData());
                }
            } else if (baseResponse.getCode() == 103) {
                UIUtils.showToast(baseResponse.getDes());
                // Every collected activity is destroyed before login opens, so going back from the
                // login screen cannot return to this one.
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else
                {
                UIUtils.showToast(baseResponse.getDes());
                finish();
            }
        }
    }

    public void getData() {
        // If the URL fails the helper's check, nothing is sent and the list keeps its empty state.
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Tag 1 is the value onResponse matches on, so this request's reply is the only one it
        // processes.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // For example, questionID "7" and questionnaireID "3" produce a URL ending
        // "?token=…&questionID=7&questionnaireID=3", with the values concatenated as they are.
        return HttpManager.getQuestionDetail + "?token=" + token
                + "&questionID=" + questionID + "&questionnaireID=" +questionnaireID;
    }

    protected String getParameter() {
        return null;
    }

    private class QuestionnaireAnswerInquireListAdapter extends BaseQuickAdapter<QuestionDetailBean.DataBean, AutoBaseViewHolder> {

        public QuestionnaireAnswerInquireListAdapter() {
            super(R.layout.item_comment_list_answer_questionnarire);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, QuestionDetailBean.DataBean item) {
            // The name shows "匿名 " (anonymous) when IsCryptonym equals "1", and the employee name
            // plus a space otherwise. Name and date share the list_bottom colour.
            helper
                    .setText(R.id.title_tv, item.getFeedBackContent())
                    .setText(R.id.name_tv, item.getIsCryptonym().equals("1") ? "匿名 " : (item.getEmplName() + " "))
                    .setText(R.id.date_tv, item.getFeedBackTime())
                    .setTextColor(R.id.name_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.date_tv, getResources().getColor(R.color.list_bottom));
        }
    }
}
