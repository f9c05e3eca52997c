/*
 * Configures a questionnaire search list by overriding hooks of QuestionnaireBaseActivity, which
 * calls them to get its hint titles, list endpoint, two status choices, request parameter names
 * and row adapter. Tapping a row copies that questionnaire's fields into a Bundle and opens
 * QuestionnaireInquiryDetailActivity with them.
 */
package com.dalvoto.manage.ui.activity.hr.questionnaire;

import android.os.Bundle;
import android.view.View;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.hr.questionNaire.QuestionnaireFeedBack;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class QuestionnaireInquiryActivity extends QuestionnaireBaseActivity {

    /**
     * Four hint labels returned by setTitle; the same array object is handed out each time, so a
     * caller that edits it changes this screen's labels.
     */
    private String[] hintTitles = {"问卷查询", "开始时间", "结束时间", "发布状态"};
    /**
     * The two publish-state choices returned by setSelectThreeData for the third selector.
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
        return HttpManager.GET_INQUIRY_LIST;
    }

    @Override
    protected String[] setSelectThreeData() {
        return states;
    }

    @Override
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The cast depends on the adapter being the QuestionnaireListAdapter from setQNAdapter,
        // whose items are QuestionnaireFeedBack.
        QuestionnaireFeedBack quest = (QuestionnaireFeedBack) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("title", "问卷详情");
        bundle.putString("emplID", quest.getEmplID());
        bundle.putString("questionnaireID", quest.getQuestionnaireID());
        bundle.putString("questionnaireName", quest.getTitle());
        bundle.putString("feedbackState", quest.getFeedBackState());
        bundle.putString("isEnd", quest.getIsEnd());
        // The detail screen is always opened with showPrtChat set to false from this list.
        bundle.putBoolean("showPrtChat", false);
        startActivity(QuestionnaireInquiryDetailActivity.class, bundle);
    }

    @Override
    protected String[] setParamsName() {
        // Six parameter names, from token to page; a new array is built on every call.
        return new String[]{"token", "questionTitle", "startDate", "endDate", "questionnaireState", "page"};
    }

    public class QuestionnaireListAdapter extends BaseQuickAdapter<QuestionnaireFeedBack, AutoBaseViewHolder> {

        public QuestionnaireListAdapter() {
            super(R.layout.list_item_questionnarlist);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, QuestionnaireFeedBack item) {
            // Only a feedback state of exactly "0" gets the first status label; any other value
            // gets the second. The fourth line row is hidden for every item.
            helper.setText(R.id.tv_line_one_title, item.getTitle())
                    .setText(R.id.tv_line_two_title, "调查周期：")
                    .setText(R.id.tv_line_two_content, item.getStartDate() + "～" + item.getEndDate())
                    .setText(R.id.tv_line_three_title, "状态：")
                    .setText(R.id.tv_line_three_content, item.getFeedBackState().equals("0") ? "未反馈" : "已反馈")
                    .setGone(R.id.ll_line_four, false)
                    .setText(R.id.tv_line_last_title, item.getCreatName())
                    .setText(R.id.tv_line_last_content, item.getQuestionNaireCreatTime());
        }
    }
}
