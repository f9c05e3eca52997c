/*
 * Runs the same load, score and save flow as PerforScoreEdit, swapping its four endpoints for the
 * probation ones; parameters, request ids, checks and the returned result are inherited unchanged.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score.detail;

import com.dalvoto.manage.manager.HttpManager;

/**
 * 试用期考核自评 / 评分: PerforScoreEdit for a probation check, on the probation check endpoints.
 */
public class TryPerforScoreEdit extends PerforScoreEdit {

    @Override
    protected String getTargetUrl() {
        return HttpManager.getPerforMangerTryEvaluateTargetLibList + "?token=" + token + "&emplCheckID=" + checkId;
    }

    @Override
    protected String getDetailUrl() {
        // As in the parent, the leader detail sends the evaluation id under emplCheckID.
        if (isLeader()) {
            return HttpManager.getPerforMangerTryLeaderCheckEvaluateDetail + "?token=" + token + "&emplCheckID=" + evaluateId;
        }
        return HttpManager.getPerforMangerTryCheckEvaluateDetail + "?token=" + token + "&checkEvaluateID=" + evaluateId;
    }

    @Override
    protected String getInsertUrl() {
        return HttpManager.insertPerforMangerTryCheckEvaluate;
    }

    @Override
    protected String getUpdateUrl() {
        return HttpManager.updatePerforMangerTryCheckEvaluate;
    }
}
