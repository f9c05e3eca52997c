// Stand-in for BGASwipeBackLayout's BGASwipeBackHelper: the activity's back navigation. It keeps
// the swipe settings; backward() and swipeBackward() finish the activity, forwardAndFinish(cls)
// starts cls and finishes. There is no edge-drag gesture here, so isSliding() is false and the
// Delegate's slide callbacks are not called.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.content.Intent;

public class BGASwipeBackHelper {
    private final Activity activity;
    private final Delegate delegate;
    private boolean swipeBackEnable = true;
    private boolean onlyTrackingLeftEdge = true;
    private boolean weChatStyle = true;
    private int shadowResId;
    private boolean needShowShadow = true;
    private boolean shadowAlphaGradient = true;
    private float swipeBackThreshold = 0.3f;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        this.swipeBackEnable = swipeBackEnable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean onlyTrackingLeftEdge) {
        this.onlyTrackingLeftEdge = onlyTrackingLeftEdge;
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean weChatStyle) {
        this.weChatStyle = weChatStyle;
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        this.shadowResId = shadowResId;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean needShowShadow) {
        this.needShowShadow = needShowShadow;
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean shadowAlphaGradient) {
        this.shadowAlphaGradient = shadowAlphaGradient;
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        this.swipeBackThreshold = threshold;
        return this;
    }

    /** Whether a swipe-back drag is under way. */
    public boolean isSliding() {
        return false;
    }

    /** Goes back: finishes the activity. */
    public void backward() {
        activity.finish();
    }

    /** Ends a swipe that went past the threshold: finishes the activity. */
    public void swipeBackward() {
        activity.finish();
    }

    /** Starts cls and finishes this activity. */
    public void forwardAndFinish(Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        activity.finish();
    }

    /** What the activity (or fragment) using the helper answers to. */
    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
