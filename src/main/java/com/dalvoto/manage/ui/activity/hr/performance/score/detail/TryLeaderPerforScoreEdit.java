package com.dalvoto.manage.ui.activity.hr.performance.score.detail;

/**
 * 试用期考核领导评分: the probation score screen TryPerforScoreEdit as the leader opens it
 * (type "2", with checkLeaderEvaluateID once a score was saved).
 */
public class TryLeaderPerforScoreEdit extends TryPerforScoreEdit {
}
