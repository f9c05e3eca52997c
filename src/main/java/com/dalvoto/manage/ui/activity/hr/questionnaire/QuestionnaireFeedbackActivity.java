/*
 * List screen of questionnaire feedback entries built on QuestionnaireBaseActivity. It supplies
 * the header labels, the three state filter choices, the request URL, the query parameter names
 * and an adapter for QuestionnaireFeedBack rows. Tapping a row opens QNFeedbackDetailActivity with
 * that row's IDs, title, state and end flag. When that screen returns result code DATA_CHANGED
 * with a true dataChanged extra, the list reloads through onRefreshData.
 */
package com.dalvoto.manage.ui.activity.hr.questionnaire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.hr.questionNaire.QuestionnaireFeedBack;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class QuestionnaireFeedbackActivity extends QuestionnaireBaseActivity {
    /**
     * Four labels handed to the base class through setTitle.
     */
    private String[] hintTitles = {"问卷反馈列表", "开始时间", "结束时间", "反馈的状态"};
    /**
     * Choices handed to the base class through setSelectThreeData.
     */
    private String[] states = {"未反馈", "已反馈", "已过期"};
    /**
     * Used both as the request code when opening the detail screen and as the result code checked
     * in onActivityResult.
     */
    public static final int DATA_CHANGED = 100;

    @Override
    protected String[] setTitle() {
        return hintTitles;
    }

    @Override
    protected BaseQuickAdapter setQNAdapter() {
        return new QuestionnaireListAdapter();
    }

    @Override
    protected String setBaseUrl() {
        return HttpManager.GET_FEEDBACK_LIST;
    }

    @Override
    protected String[] setSelectThreeData() {
        return states;
    }

    @Override
    protected void onItemClickListener(BaseQuickAdapter adapter,
                                       View view, int position) {
        QuestionnaireFeedBack questionnaireFeedBack = (QuestionnaireFeedBack) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("title", "问卷反馈");
        bundle.putString("emplID", questionnaireFeedBack.getEmplID());
        bundle.putString("questionnaireID", questionnaireFeedBack.getQuestionnaireID());
        bundle.putString("questionnaireName", questionnaireFeedBack.getTitle());
        bundle.putString("feedbackState", questionnaireFeedBack.getFeedBackState());
        bundle.putString("isEnd", questionnaireFeedBack.getIsEnd());

        Intent intent = new Intent(this, QNFeedbackDetailActivity.class);
        intent.putExtras(bundle);
        // Opening for a result lets the detail screen report edits back through onActivityResult.
        startActivityForResult(intent, DATA_CHANGED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is compared. A DATA_CHANGED result is expected to carry an Intent, and
        // its dataChanged extra defaults to false when absent.
        if (resultCode == DATA_CHANGED) {
            if (data.getBooleanExtra("dataChanged", false))
                onRefreshData();
        }
    }

    @Override
    protected String[] setParamsName() {
        // Names of the six query parameters the base class uses to build the list request.
        return new String[]{"token", "questionTitle",
                "startDate", "endDate",
                "feedBackState", "page"};
    }

    //    列表的适配器
    public class QuestionnaireListAdapter extends BaseQuickAdapter<QuestionnaireFeedBack, AutoBaseViewHolder> {

        public QuestionnaireListAdapter() {
            super(R.layout.list_item_questionnarlist);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, QuestionnaireFeedBack item) {
            // Rows with feedBackState "0" pass false to setGone for the fourth line and set no
            // fourth-line text. Other rows pass true and fill that line with the feedback date.
            // The state text checks isEnd first: "1" shows 已过期 whatever the state; otherwise state
            // "0" shows 未反馈 and any other value shows 已反馈.
            if (item.getFeedBackState().equals("0")) {
                //未反馈

                helper.setGone(R.id.ll_line_four, false)
                        .setText(R.id.tv_line_one_title, item.getTitle())
                        .setText(R.id.tv_line_two_title, "反馈周期：")
                        .setText(R.id.tv_line_two_content, item.getStartDate() + "～" + item.getEndDate())
                        .setText(R.id.tv_line_three_title, "状态:")
                        .setText(R.id.tv_line_three_content, item.getIsEnd().equals("1") ? "已过期" : (item.getFeedBackState().equals("0") ? "未反馈" : "已反馈"))
                        .setText(R.id.tv_line_last_title,item.getCreatName())
                        .setText(R.id.tv_line_last_content,item.getQuestionNaireCreatTime());
            } else {
                //已反馈
                helper.setGone(R.id.ll_line_four, true)
                        .setText(R.id.tv_line_one_title, item.getTitle())
                        .setText(R.id.tv_line_two_title, "反馈周期:")
                        .setText(R.id.tv_line_two_content, item.getStartDate() + "～" + item.getEndDate())
                        .setText(R.id.tv_line_three_title, "状态:")
                        .setText(R.id.tv_line_three_content, item.getIsEnd().equals("1") ? "已过期" : (item.getFeedBackState().equals("0") ? "未反馈" : "已反馈"))
                        .setText(R.id.tv_line_four_title, "反馈时间:")
                        .setText(R.id.tv_line_four_content, item.getFeedDate())
                        .setText(R.id.tv_line_last_title,item.getCreatName())
                        .setText(R.id.tv_line_last_content,item.getQuestionNaireCreatTime());
            }
        }
    }
}
