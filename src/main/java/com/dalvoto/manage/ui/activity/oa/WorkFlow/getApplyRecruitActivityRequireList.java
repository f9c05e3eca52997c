/*
 * An empty public class that declares no fields and no methods.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

public class getApplyRecruitActivityRequireList {
}
