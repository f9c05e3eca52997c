package com.dalvoto.manage.ui.activity.hr.performance.score.detail;

/**
 * 领导评分: the score screen PerforScoreEdit as the leader opens it (type "2", with
 * checkLeaderEvaluateID once a score was saved).
 */
public class LeaderPerforScoreEdit extends PerforScoreEdit {
}
