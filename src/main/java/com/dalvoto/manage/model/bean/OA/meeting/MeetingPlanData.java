/*
 * Declares a serializable type with no fields, methods or state.
 */
package com.dalvoto.manage.model.bean.OA.meeting;

import java.io.Serializable;

public class MeetingPlanData implements Serializable {
}
