/*
 * A WebView that arbitrates vertical drags with its scrolling parent and reports changes in its
 * content height. onTouchEvent updates the shared isScroll flag from the scroll position and the
 * drag direction, and tells the parent whether it may intercept. onInterceptTouchEvent hands the
 * same flag back. onDraw detects height changes and posts them through the handler to the
 * listener.
 */
package com.dalvoto.manage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

public class TbsWebView extends WebView {
    private static final int MSG_CONTENT_CHANGE = 0x01;

    private Context context;
    private int lastContentHeight = 0;
    /**
     * True while this view keeps the gesture. Reset to true on each ACTION_DOWN and cleared on
     * ACTION_UP and ACTION_CANCEL.
     */
    private boolean isScroll = true;
    private PointF downP = new PointF();
    private onContentChangeListener onContentChangeListener = null;
    /**
     * Handler() binds to the constructing thread's looper, so the listener runs after the current
     * onDraw returns. By then lastContentHeight already holds the new height.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_CONTENT_CHANGE://内容变化
                    if (onContentChangeListener != null)//判断null防止空指针
                        onContentChangeListener.onContentChange(lastContentHeight);
                    break;
            }
        }
    };

    public TbsWebView(Context context) {
        this(context,null);
    }

    public TbsWebView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                isScroll = true;
                downP.x = event.getX();
                downP.y = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Reads the Y of the highest-index pointer, so with several fingers the newest
                // pointer decides the direction.
                float movey = event.getY(event.getPointerCount()-1);
                //滑动到底部
                if(isBottom()){
                    isScroll = false;
                }
                //向上滑动
                if(isBottom()&&downP.y - movey < 0){
                    isScroll = true;
                }
                if(isTop()){
                    isScroll = false;
                }
                getParent().requestDisallowInterceptTouchEvent(isScroll);
                break;
            case MotionEvent.ACTION_CANCEL:
                isScroll = false;
                getParent().requestDisallowInterceptTouchEvent(isScroll);
                break;
            case MotionEvent.ACTION_UP:
                isScroll = false;
                getParent().requestDisallowInterceptTouchEvent(isScroll);
                break;
        }
        return super.onTouchEvent(event);
    }

    private boolean isBottom(){
        // getContentHeight is scaled to pixels and compared with the visible bottom edge. For
        // example, 1000 × 2.0 = 2000 and 800 + 1200 = 2000 gives 0 < 1, so the view counts as at
        // the bottom.
        return getContentHeight()*getScale()-(getHeight()+getScrollY())<1;
    }
    private boolean isTop(){
        return getScrollY() == 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Compares on every draw, so the listener is notified once per height change and not once
        // per frame.
        if (getContentHeight() != lastContentHeight){
            handler.sendEmptyMessage(MSG_CONTENT_CHANGE);
            lastContentHeight = getContentHeight();
            Log.i("www", "contentChange height="+getContentHeight());
        }
    }

    public void setOnContentChangeListener(onContentChangeListener onContentChangeListener){
        this.onContentChangeListener = onContentChangeListener;
    }
    public interface onContentChangeListener{
        void onContentChange(int contentHeight);
    }
}
