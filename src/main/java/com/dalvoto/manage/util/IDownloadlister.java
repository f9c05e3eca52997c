/*
 * Callback that receives the resulting Uri when a download succeeds.
 */
package com.dalvoto.manage.util;

import android.net.Uri;

public interface IDownloadlister {
	void success(Uri data);
}
