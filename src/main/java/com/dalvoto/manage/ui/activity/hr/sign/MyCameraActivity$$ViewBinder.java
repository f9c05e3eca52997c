/*
 * Binds the camera activity's view fields to views looked up by id through Butter Knife's Finder,
 * and clears them again on unbind. bind only creates an InnerUnbinder, whose constructor performs
 * every lookup at once. Each lookup is required, so a missing id or a view of the wrong type fails
 * during binding rather than later. unbind nulls the same eleven fields and then drops its own
 * target reference, so a second unbind throws.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class MyCameraActivity$$ViewBinder<T extends MyCameraActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside this constructor call, so the target's fields are filled before bind
    // returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyCameraActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null check in unbind relies on this.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mCameraPreview = finder.findRequiredViewAsType(source, R.id.camera_preview, "field 'mCameraPreview'", FrameLayout.class);
      target.change = finder.findRequiredViewAsType(source, R.id.change, "field 'change'", ImageView.class);
      target.switchFlash = finder.findRequiredViewAsType(source, R.id.switchFlash, "field 'switchFlash'", ImageView.class);
      target.mCapture = finder.findRequiredViewAsType(source, R.id.capture, "field 'mCapture'", ImageView.class);
      target.mCaptureState = finder.findRequiredViewAsType(source, R.id.capture_state, "field 'mCaptureState'", TextView.class);
      target.mPb1 = finder.findRequiredViewAsType(source, R.id.pb1, "field 'mPb1'", ProgressBar.class);
      target.date_tv = finder.findRequiredViewAsType(source, R.id.mycamera_date, "field 'date_tv'", TextView.class);
      target.time_tv = finder.findRequiredViewAsType(source, R.id.mycamera_time, "field 'time_tv'", TextView.class);
      target.name_tv = finder.findRequiredViewAsType(source, R.id.mycamera_name, "field 'name_tv'", TextView.class);
      target.address_tv = finder.findRequiredViewAsType(source, R.id.mycamera_address, "field 'address_tv'", TextView.class);
      // This id comes from the com.yc.m3u8 package's R class rather than the app's own R.
      target.mText = finder.findRequiredViewAsType(source, com.yc.m3u8.R.id.text, "field 'mText'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a repeated unbind, because the target reference is cleared at the end of
      // the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mCameraPreview = null;
      target.change = null;
      target.switchFlash = null;
      target.mCapture = null;
      target.mCaptureState = null;
      target.mPb1 = null;
      target.date_tv = null;
      target.time_tv = null;
      target.name_tv = null;
      target.address_tv = null;
      target.mText = null;

      // Releasing the activity reference here is what makes a later unbind call fail the check
      // above.
      this.target = null;
    }
  }
}
