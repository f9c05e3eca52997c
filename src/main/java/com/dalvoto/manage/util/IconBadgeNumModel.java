/*
 * Contract for putting an icon badge count on a notification and returning it, which may throw.
 */
package com.dalvoto.manage.util;

import android.app.Application;
import android.app.Notification;

public interface IconBadgeNumModel {
		public Notification setIconBadgeNum(Application application,Notification notification,int IconBadgeNum) throws Exception;
}
