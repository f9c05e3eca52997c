/*
 * Binds each questionnaire feedback record to one row of the list_item_questionnarlist layout,
 * filling four labelled lines and a last line that holds the creator name and the questionnaire's
 * creation time.
 */
package com.dalvoto.manage.ui.activity.hr.summary;

import com.dalvoto.manage.model.bean.hr.questionNaire.QuestionnaireFeedBack;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class QuestionnaireListAdapter extends BaseQuickAdapter<QuestionnaireFeedBack, AutoBaseViewHolder> {
    public QuestionnaireListAdapter() {
        super(R.layout.list_item_questionnarlist);
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, QuestionnaireFeedBack item) {
        // The period is the start and end dates joined by a wave dash; a feedback state of exactly
        // "0" shows the not-fed-back label, and any other value shows the fed-back label.
        helper.setText(R.id.tv_line_one_content, item.getTitle())
                .setText(R.id.tv_line_two_title, "反馈周期：")
                .setText(R.id.tv_line_two_content, item.getStartDate()+"～"+item.getEndDate())
                .setText(R.id.tv_line_three_title, "状态：")
                .setText(R.id.tv_line_three_content, item.getFeedBackState().equals("0")?"未反馈":"已反馈")
                .setText(R.id.tv_line_four_title, "反馈时间：")
                .setText(R.id.tv_line_four_content, item.getFeedDate())
                .setText(R.id.tv_line_last_title,item.getCreatName())
                .setText(R.id.tv_line_last_content,item.getQuestionNaireCreatTime())
        ;
    }
}
