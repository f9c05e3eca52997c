/*
 * Declares an empty performance-form class with no fields or methods.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

public class ApproveFormPerformance {
}
