package com.dalvoto.manage.ui.activity.hr.targetCheck;

/**
 * 目标考核成绩详情: opened from TargetCheckCountListActivity with the check's id and checkType "1".
 * It is the target check detail (TargetCheckDetailActivity), which shows the items with their self
 * and leader scores and, once the check is finished, its total.
 */
public class TargetCheckCountDetial_new extends TargetCheckDetailActivity {
}
