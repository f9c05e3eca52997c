/*
 * Screen listing the answers given to one question of a questionnaire. initView binds the views
 * with Butter Knife and reads the questionnaire name, title and the two IDs from the intent
 * extras. It then colours the header, sets up a non-scrolling list and calls getData. getData
 * sends request id 1 to a URL built from the stored token and the two IDs. onResponse handles that
 * id: code 200 fills the list or shows the no-data layout, code 103 closes all activities and
 * opens login, and any other code shows the message and closes this screen.
 */
package com.dalvoto.manage.ui.activity.hr.questionnaire;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.questionNaire.QuestionnaireAnswerBean;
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

public class QuestionnaireAnswerInquireActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Read once when the activity is constructed, so this instance keeps the token stored at that
     * moment.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * This and the view fields below are set by the generated binder during ButterKnife.bind and
     * are null before that call.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;

    TextView feedback_title;
    TextView feedback_personnel;
    RecyclerView mRecyclerView;
    RelativeLayout nodata_lay;
    protected BaseQuickAdapter mAdapter;
    private QuestionnaireAnswerBean questionnaireAnswerBean;
    /**
     * Starts at 1 and goes up by one after each response that has a non-empty list.
     */
    protected int mPage = 1;
    private String questionID, questionnaireID, questionnaireName, questionnaireTitle;


    @Override
    protected void initView() {
        // Must run before any view field is used, since the fields stay null until the binder
        // fills them.
        ButterKnife.bind(this);
        title_tv.setText("问答查询");
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // The launching intent must carry extras; getExtras() returning null would throw here.
        questionnaireName = intent.getExtras().getString("questionnaireName");
        questionnaireTitle = intent.getExtras().getString("questionnaireTitle");
        questionID = intent.getExtras().getString("questionID");
        questionnaireID = intent.getExtras().getString("questionnaireID");
        feedback_title.setText(questionnaireName);
        //标题的第一个字符着色
        SpannableString ss = new SpannableString(questionnaireTitle);
        // The span covers indexes 0 to 1, so the title must have at least one character or setSpan
        // throws. The inclusive start means text inserted at the front would also take the colour.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#BF644F")), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        feedback_personnel.setText(ss);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mAdapter = new QuestionnaireAnswerInquireListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);		//屏蔽RecyclerView滑动
        // The result comes back through onResponse with id 1.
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
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // getData only sends id 1, so other ids get just the base class handling.
        if (id == 1) {
            if (response.getCode() == 200) {
                response.getData();
                questionnaireAnswerBean = response.getDataBean(QuestionnaireAnswerBean.class);
                // A null list and an empty list both take the no-data branch.
                if (questionnaireAnswerBean.getList() != null && questionnaireAnswerBean.getList().size() > 0) {
                    mPage++;
                    mAdapter.setNewData(questionnaireAnswerBean.getList());
                } else {
                    // Replacing the data with an empty list removes rows left from an earlier
                    // response before the no-data layout is shown.
                    mAdapter.setNewData(new ArrayList<QuestionnaireAnswerBean.ListBean>());
                    nodata_lay.setVisibility(View.VISIBLE);
                }
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                // Every open activity is closed before login starts; the finish call then ends
                // this one too.
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
                finish();
            }
        }
    }

    private void initData() {
    }

    public void getData() {
        // If netHelper rejects the URL, no request is sent and the list stays as it is.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Id 1 links this request to the matching branch in onResponse; the body parameters come
        // from getParameter.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Protected so a subclass can supply request parameters; this class sends none.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionnaire_answer_inquire;
    }

    protected String getUrl() {
        // Example: token "abc", questionID "7" and questionnaireID "3" give the base URL followed
        // by "?token=abc&questionID=7&questionnaireID=3". The values are appended as they are.
        return HttpManager.getStatisticalEssayAnswerList + "?token=" + token + "&questionID=" + questionID + "&questionnaireID=" + questionnaireID;
    }

    /**
     * Draws one row per answer using the given item layout.
     */
    private class QuestionnaireAnswerInquireListAdapter extends BaseQuickAdapter<QuestionnaireAnswerBean.ListBean, AutoBaseViewHolder> {
        public QuestionnaireAnswerInquireListAdapter() {
            super(R.layout.item_comment_list_answer_questionnarire);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, QuestionnaireAnswerBean.ListBean item) {
            // Puts the answer text, employee name and feedback time into the row's three text
            // views.
            helper.setText(R.id.title_tv, item.getAnswer())
                    .setText(R.id.name_tv, item.getEmployeeName())
                    .setText(R.id.date_tv, item.getFeedbackTime());
        }
    }

}
