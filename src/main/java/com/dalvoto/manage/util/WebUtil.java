package com.dalvoto.manage.util;

import android.net.Uri;
import android.webkit.URLUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads scanned codes: whether a text is a web address, and the name=value pairs of its query.
 */
public class WebUtil {

    /** The query parameters of a URL-like text ("...?a=1&b=2" gives {a=1, b=2}); empty when none. */
    public static Map<String, String> getParameters(String url) {
        Map<String, String> map = new HashMap<>();
        if (url == null) {
            return map;
        }
        int start = url.indexOf('?');
        String query = start >= 0 ? url.substring(start + 1) : url;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), Uri.decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    /** True for an http or https address. */
    public static boolean isUrl(String text) {
        return text != null && (URLUtil.isHttpUrl(text.trim()) || URLUtil.isHttpsUrl(text.trim()));
    }
}
