/*
 * Shows one questionnaire read only, on top of QuestionnaireDetailBaseActivity, which this class
 * feeds with a URL, parameter names, title values and an adapter. The showPrtChat extra switches
 * between the plain detail and the statistics endpoint, and also decides whether written-answer
 * rows show an answer count. Choice questions render their options in a disabled group; in
 * statistics a written-answer row opens QuestionnaireAnswerInquireActivity with the question's id
 * and title. Loading more is a no-op, as the whole questionnaire arrives at once.
 */
package com.dalvoto.manage.ui.activity.hr.questionnaire;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.hr.questionNaire.Question;
import com.dalvoto.manage.ui.widget.MultiLineRadioGroup;
import com.dalvoto.managezr.R;

import java.util.ArrayList;

/**
 * A questionnaire opened from the inquiry or the statistics list (extras title, emplID,
 * questionnaireID, questionnaireName, feedbackState, isEnd, showPrtChat): its questions, read only.
 * With showPrtChat (statistics) each written-answer question tells how many answered and opens
 * their answers; the bottom button lists who answered.
 */
public class QuestionnaireInquiryDetailActivity extends QuestionnaireDetailBaseActivity {

    /**
     * Read from the intent each time, defaulting to false when the extra is absent.
     */
    private boolean showStatistics() {
        return getIntent().getBooleanExtra("showPrtChat", false);
    }

    @Override
    protected String setBaseUrl() {
        // The statistics endpoint is used only when showPrtChat is true; otherwise the plain
        // detail is loaded.
        return showStatistics() ? HttpManager.GET_QUESTION_STATISTIC_DETAIL : HttpManager.GET_QUESTIONNAIRE_DETAIL;
    }

    @Override
    protected String[] setParamsName() {
        // The request is built from just these two parameter names.
        return new String[]{"token", "questionnaireID"};
    }

    @Override
    protected String[] setTitle() {
        Bundle extras = getIntent().getExtras();
        // Seven values in a fixed order taken from the extras; a missing extra leaves null in its
        // slot.
        return new String[]{extras.getString("title"), extras.getString("emplID"), extras.getString("questionnaireID"),
                extras.getString("questionnaireName"), extras.getString("feedbackState"), extras.getString("isEnd"),
                "反馈人员"};
    }

    /**
     * One questionnaire comes whole: there is no next page.
     */
    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    protected BaseMultiItemQuickAdapter setQNAdapter() {
        return new QuestionAdapter();
    }

    /**
     * Choice questions (types 0, 1) show their options; a written-answer question (type 2) shows,
     * in statistics, how many answered, and opens those answers.
     */
    private class QuestionAdapter extends BaseMultiItemQuickAdapter<Question, BaseViewHolder> {

        QuestionAdapter() {
            super(new ArrayList<>());
            // Single choice (0) and multiple choice (1) share one layout; only the written-answer
            // type 2 uses another.
            addItemType(0, R.layout.layout_question_type0);
            addItemType(1, R.layout.layout_question_type0);
            addItemType(2, R.layout.layout_question_type3);
        }

        @Override
        protected void convert(BaseViewHolder helper, Question item) {
            // Type 0 adds " 【单选】", type 1 adds " 【多选】", and type 2 adds nothing.
            String typeText = item.getItemType() == 0 ? " 【单选】" : item.getItemType() == 1 ? " 【多选】" : "";
            final SpannableString title = new SpannableString("*" + item.getQuestionNumber() + "." + item.getQuestionContent() + typeText);
            // Only index 0, the leading star, is colored: question 3 "Name?" of type 0 reads
            // "*3.Name? 【单选】" with an orange star.
            title.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5500")), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_questionName, title);
            // Any type other than 2 is a choice question: the options are shown and the group is
            // disabled, so nothing can be picked.
            if (helper.getItemViewType() != 2) {
                MultiLineRadioGroup group = helper.getView(R.id.radiogroup);
                group.setData(item.getOptionList(), false);
                group.setEnabled(false);
            } else if (showStatistics()) {
                // A null count is shown as 0, so the row reads 共0人回答.
                helper.setText(R.id.tv_answer, "共" + (item.getPeopleNum() == null ? "0" : item.getPeopleNum()) + "人回答");
                helper.getView(R.id.tv_answer).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("questionnaireName", getIntent().getStringExtra("questionnaireName"));
                    // The full formatted title, star, number and type tag included, goes to the
                    // answers screen.
                    bundle.putString("questionnaireTitle", title.toString());
                    bundle.putString("questionID", item.getQuestionID());
                    bundle.putString("questionnaireID", getIntent().getStringExtra("questionnaireID"));
                    startActivity(QuestionnaireAnswerInquireActivity.class, bundle);
                });
            } else {
                // Outside statistics the answer count is hidden: setGone with false sets the view
                // to GONE.
                helper.setGone(R.id.tv_answer, false);
            }
        }
    }
}
