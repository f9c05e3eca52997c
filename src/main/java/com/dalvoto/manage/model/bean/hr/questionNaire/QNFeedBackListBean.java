package com.dalvoto.manage.model.bean.hr.questionNaire;

import java.util.List;

/**
 * A page of questionnaires (with the logged-in employee's feedback state).
 */
public class QNFeedBackListBean {
    private List<QuestionnaireFeedBack> list;
    private int curPage;
    private int totalNum;

    public List<QuestionnaireFeedBack> getList() {
        return list;
    }

    public int getCurPage() {
        return curPage;
    }

    public int getTotalNum() {
        return totalNum;
    }
}
