/*
 * Configures the shared questionnaire list screen for statistics queries. It supplies to
 * QuestionnaireBaseActivity its title strings, row adapter, base URL, state labels and request
 * parameter names. A tapped row opens QuestionnaireInquiryDetailActivity with that row's
 * identifiers, under the same extra keys QNFeedbackDetailActivity reads. Each row shows title,
 * survey period, state label, creator and creation time.
 */
package com.dalvoto.manage.ui.activity.hr.questionnaire;

import android.os.Bundle;
import android.view.View;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.hr.questionNaire.QuestionnaireFeedBack;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class QuestionnairStatisticalActivity extends QuestionnaireBaseActivity {
    /**
     * Returned as-is by setTitle; four entries.
     */
    private String[] hintTitles = {"问卷统计查询", "开始时间", "结束时间", "发布状态"};
    /**
     * Serves both as the selection list returned by setSelectThreeData and as row labels indexed
     * by the parsed state. Index 0 and 1 are the only valid ones, so a state other than "0" or "1"
     * makes parseInt or the array lookup throw.
     */
    private String[] states = {"草稿", "已发布"};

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
        return HttpManager.GET_STATISTICAL_LIST;
    }

    @Override
    protected String[] setSelectThreeData() {
        return states;
    }

    @Override
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The clicked item is cast to QuestionnaireFeedBack; feedbackState and isEnd are passed
        // unchanged from that row, and showPrtChat is always true.
        QuestionnaireFeedBack questionnaireFeedBack = (QuestionnaireFeedBack) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("title", "问卷统计详情");
        bundle.putString("emplID", questionnaireFeedBack.getEmplID());
        bundle.putString("questionnaireID", questionnaireFeedBack.getQuestionnaireID());
        bundle.putString("questionnaireName", questionnaireFeedBack.getTitle());
        bundle.putString("feedbackState", questionnaireFeedBack.getFeedBackState());
        bundle.putString("isEnd", questionnaireFeedBack.getIsEnd());
        bundle.putBoolean("showPrtChat", true);
        startActivity(QuestionnaireInquiryDetailActivity.class, bundle);
    }

    @Override
    protected String[] setParamsName() {
        // Parameter names are returned in this fixed order, ending with page.
        return new String[]{"token", "questionTitle", "startDate", "endDate", "questionnaireState", "page"};
    }

    public class QuestionnaireListAdapter extends BaseQuickAdapter<QuestionnaireFeedBack, AutoBaseViewHolder> {

        public QuestionnaireListAdapter() {
            super(R.layout.list_item_questionnarlist);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, QuestionnaireFeedBack item) {
            // Fills the four-line row template with line four hidden. For example, dates 2 and 9
            // render the period as "2～9", and state "1" shows the second entry of states.
            helper.setText(R.id.tv_line_one_title, item.getTitle())
                    .setText(R.id.tv_line_two_title, "调查周期：")
                    .setText(R.id.tv_line_two_content, item.getStartDate() + "～" + item.getEndDate())
                    .setText(R.id.tv_line_three_title, "状态：")
                    .setText(R.id.tv_line_three_content, states[Integer.parseInt(item.getState())])
                    .setGone(R.id.ll_line_four, false)
                    .setText(R.id.tv_line_last_title, item.getCreatName())
                    .setText(R.id.tv_line_last_content, item.getQuestionNaireCreatTime());
        }
    }
}
