package com.dalvoto.manage.ui.activity.forum.richText;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reading the rich editor's HTML.
 */
public class RichUtils {

    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    /**
     * True when the HTML shows nothing: no picture, and no text once tags, &amp;nbsp; and blanks are
     * taken away (e.g. "&lt;br&gt;" or "&lt;div&gt; &lt;/div&gt;").
     */
    public static boolean isEmpty(String html) {
        if (html == null) {
            return true;
        }
        if (IMG_SRC.matcher(html).find()) {
            return false;
        }
        String text = html.replaceAll("<[^>]*>", "").replace("&nbsp;", "");
        return text.trim().isEmpty();
    }

    /**
     * The src of every picture in the HTML, in order.
     */
    public static ArrayList<String> returnImageUrlsFromHtml(String html) {
        ArrayList<String> urls = new ArrayList<>();
        if (html == null) {
            return urls;
        }
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }
}
