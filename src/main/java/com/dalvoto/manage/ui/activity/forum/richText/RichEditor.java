/*
 * Runs a rich-text editor inside a WebView. render builds a whole HTML page from the style fields
 * and mContents and loads it, and the page's script reports back through Bridge. Each input event
 * sends the editor's innerHTML to onText, which stores it on the main thread, so getHtml returns
 * what the page last reported. Formatting commands run as javascript: URLs on the page already
 * loaded, while each style or content setter reloads the page, which resets the caret, selection
 * and undo history.
 */
package com.dalvoto.manage.ui.activity.forum.richText;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 富文本编辑器：一个可编辑的网页（contenteditable）。正文的 HTML 存在 mContents 里，页面每次输入
 * 都经 RichBridge 报回；加粗、下划线、列表、撤销、重做交给页面的 document.execCommand。
 */
public class RichEditor extends WebView {

    /** Styles the page reports for the caret's place (by these names). */
    public enum Type {
        BOLD,
        UNDERLINE,
        ORDEREDLIST,
        UNORDEREDLIST
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    public interface ImageClickListener {
        void onImageClick(String url);
    }

    /**
     * Kept in step with the page by onText, and pasted into the page as it is on every render.
     */
    private String mContents = "";
    /**
     * The size is in CSS pixels and takes effect only at the next render.
     */
    private int mFontSize = 16;
    private int mFontColor = Color.BLACK;
    private int mBackgroundColor = Color.WHITE;
    private String mPlaceholder = "";
    private OnTextChangeListener mTextChangeListener;
    private OnDecorationStateListener mDecorationStateListener;
    private ImageClickListener mImageClickListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // JavaScript must be on, or the page's listeners never run and mContents never changes
        // after load.
        getSettings().setJavaScriptEnabled(true);
        // It is added before render because an interface is visible only to pages loaded after it
        // is added; "RichBridge" is the name the page script calls.
        addJavascriptInterface(new Bridge(), "RichBridge");
        render();
    }

    /** The page calls these (on a binder thread); the listeners hear them on the main thread. */
    private class Bridge {
        @JavascriptInterface
        public void onText(final String html) {
            // The work is posted so mContents and the listener are touched only on the UI thread;
            // a null html counts as empty.
            post(() -> {
                mContents = html == null ? "" : html;
                if (mTextChangeListener != null) {
                    mTextChangeListener.onTextChange(mContents);
                }
            });
        }

        @JavascriptInterface
        public void onState(final String text, final String states) {
            post(() -> {
                List<Type> types = new ArrayList<>();
                // states is a comma list such as "BOLD,UNDERLINE". Each piece is matched to a Type
                // by exact name, and unknown pieces are dropped, so "" gives an empty list.
                for (String name : TextUtils.split(states == null ? "" : states, ",")) {
                    for (Type type : Type.values()) {
                        if (type.name().equals(name)) {
                            types.add(type);
                        }
                    }
                }
                if (mDecorationStateListener != null) {
                    mDecorationStateListener.onStateChangeListener(text, types);
                }
            });
        }

        @JavascriptInterface
        public void onImage(final String url) {
            // The url is the img's src attribute as written in the HTML, as st() on the page sends
            // it.
            post(() -> {
                if (mImageClickListener != null) {
                    mImageClickListener.onImageClick(url);
                }
            });
        }
    }

    /** Loads the page: the styles set so far and the current HTML. */
    private void render() {
        // The placeholder is HTML-encoded but mContents is not. st() checks the four commands in
        // the same order as the Type names, so index i of one array must match index i of the
        // other. The page reports state on input, keyup and click, and a click on an IMG also
        // sends its src.
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>"
                + "body{margin:0;background:" + css(mBackgroundColor) + ";}"
                + "#editor{min-height:100%;outline:0;font-size:" + mFontSize + "px;color:" + css(mFontColor) + ";}"
                + "#editor:empty:before{content:attr(placeholder);color:#9e9e9e;}"
                + "</style></head><body><div id=\"editor\" contenteditable=\"true\" placeholder=\""
                + TextUtils.htmlEncode(mPlaceholder) + "\">" + mContents + "</div><script>"
                + "var e=document.getElementById('editor');"
                + "function st(){var s=[];['bold','underline','insertOrderedList','insertUnorderedList'].forEach("
                + "function(c,i){if(document.queryCommandState(c))s.push(['BOLD','UNDERLINE','ORDEREDLIST','UNORDEREDLIST'][i]);});"
                + "RichBridge.onState(e.innerText,s.join(','));}"
                + "e.addEventListener('input',function(){RichBridge.onText(e.innerHTML);st();});"
                + "e.addEventListener('keyup',st);"
                + "e.addEventListener('click',function(v){if(v.target.tagName=='IMG')RichBridge.onImage(v.target.getAttribute('src'));st();});"
                + "</script></body></html>";
        // A null base URL loads the page as about:blank, so relative src values have nothing to
        // resolve against.
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    private static String css(int color) {
        // Drops the alpha byte and writes RGB as six hex digits: Color.BLACK (0xFF000000) becomes
        // "#000000", and 0x80FF8800 becomes "#FF8800".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    private void exec(String script) {
        // Runs script in the page already loaded without reloading it; mContents changes only when
        // the page reports back.
        loadUrl("javascript:" + script);
    }

    public void setHtml(String contents) {
        // Null becomes empty; the page is rebuilt, so the caret and undo history start afresh.
        mContents = contents == null ? "" : contents;
        render();
    }

    public String getHtml() {
        return mContents;
    }

    public void setEditorFontSize(int px) {
        mFontSize = px;
        render();
    }

    public void setEditorFontColor(int color) {
        mFontColor = color;
        render();
    }

    public void setEditorBackgroundColor(int color) {
        mBackgroundColor = color;
        // Also sets the WebView's own background, so any area the page does not cover matches.
        setBackgroundColor(color);
        render();
    }

    public void setPlaceholder(String placeholder) {
        mPlaceholder = placeholder == null ? "" : placeholder;
        render();
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        mDecorationStateListener = listener;
    }

    public void setImageClickListener(ImageClickListener listener) {
        mImageClickListener = listener;
    }

    public void undo() {
        exec("document.execCommand('undo');");
    }

    public void redo() {
        exec("document.execCommand('redo');");
    }

    public void setBold() {
        exec("document.execCommand('bold');");
    }

    public void setUnderline() {
        exec("document.execCommand('underline');");
    }

    public void setBullets() {
        exec("document.execCommand('insertUnorderedList');");
    }

    public void setNumbers() {
        exec("document.execCommand('insertOrderedList');");
    }

    public void focusEditor() {
        requestFocus();
        // Both the view and the editable div need focus for typing to go into the editor.
        exec("document.getElementById('editor').focus();");
    }

    /**
     * Appends the picture at the end of the text as {@code <img src="url" alt="alt" width="100%"><br>}
     * (the screens remove a picture by that exact markup).
     */
    public void insertImage(String url, String alt) {
        // This goes through setHtml, so the page reloads with the picture added at the end; a
        // reload fires no input event, so the listener is told here.
        setHtml(mContents + "<img src=\"" + url + "\" alt=\"" + alt + "\" width=\"100%\"><br>");
        if (mTextChangeListener != null) {
            mTextChangeListener.onTextChange(mContents);
        }
    }

    public void scrollToBottom() {
        // Scrolls to the last screenful: the content range minus the view height, floored at 0
        // when the content is shorter. A range of 2400 and a height of 1000 give 1400.
        scrollTo(getScrollX(), Math.max(0, computeVerticalScrollRange() - getHeight()));
    }
}
