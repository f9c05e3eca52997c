/*
 * Binds the views of a SignOfMonthActivity to its fields and clears them again. bind passes the
 * target, finder and source to a new InnerUnbinder. Its constructor looks up each view by resource
 * ID and assigns it with a checked type. Calling unbind on that object sets every bound field back
 * to null and drops its own reference, so a second unbind call throws.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;
import com.haibin.calendarview.CalendarView;

/**
 * The type parameter lets one binder serve SignOfMonthActivity or a subclass, and each bind call
 * yields its own unbinder.
 */
public class SignOfMonthActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.sign.SignOfMonthActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor, so every view is assigned before this
    // returns; the returned object is the one that must later be unbound.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.sign.SignOfMonthActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is what unbind checks to
     * reject a second call.
     */
    protected T target;

    /**
     * findRequiredViewAsType fails on a missing view or a view of the wrong type, and the quoted
     * field description goes into the error message, so the layout in source must contain every ID
     * below.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      // Field names and IDs differ here and on several lines below; for example, tv_title takes
      // title_tv and tv_header_des3 takes statistic_haveheader_phone_tv, matching the BindView
      // pairs on the activity.
      target.tv_title = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'tv_title'", TextView.class);
      target.statistic_haveheader_ll = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_ll, "field 'statistic_haveheader_ll'", LinearLayout.class);
      target.iv_header_picture = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_iv, "field 'iv_header_picture'", ImageView.class);
      target.tv_header_name = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_nike_tv, "field 'tv_header_name'", TextView.class);
      target.tv_header_des2 = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_des_tv, "field 'tv_header_des2'", TextView.class);
      target.tv_header_des3 = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_phone_tv, "field 'tv_header_des3'", TextView.class);
      target.tv_header_date = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_date_tv, "field 'tv_header_date'", TextView.class);
      target.iv_down = finder.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
      target.statistic_noheader_ll = finder.findRequiredViewAsType(source, R.id.statistic_noheader_ll, "field 'statistic_noheader_ll'", LinearLayout.class);
      target.leave_record_tv = finder.findRequiredViewAsType(source, R.id.leave_record_tv, "field 'leave_record_tv'", TextView.class);
      target.tv_leave_record = finder.findRequiredViewAsType(source, R.id.tv_leave_record, "field 'tv_leave_record'", TextView.class);
      target.tv_shWorkTime = finder.findRequiredViewAsType(source, R.id.tv_shWorkTime, "field 'tv_shWorkTime'", TextView.class);
      target.nodata_lay = finder.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodata_lay'", RelativeLayout.class);
      target.nodata_layout = finder.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", RelativeLayout.class);
      target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
      target.tv_too_leave_record = finder.findRequiredViewAsType(source, R.id.tv_too_leave_record, "field 'tv_too_leave_record'", TextView.class);
      target.tv_txt_leave_record = finder.findRequiredViewAsType(source, R.id.tv_txt_leave_record, "field 'tv_txt_leave_record'", TextView.class);
      target.sign_check_recycle = finder.findRequiredViewAsType(source, R.id.sign_check_recycle, "field 'sign_check_recycle'", RecyclerView.class);
      target.calendarView = finder.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
      // This ID comes from the com.yc.m3u8 R class rather than the app's own, the same as the
      // annotation on the activity field.
      target.scrollView = finder.findRequiredViewAsType(source, com.yc.m3u8.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Copying to a local first means the null check and the clearing below use one reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.tv_title = null;
      target.statistic_haveheader_ll = null;
      target.iv_header_picture = null;
      target.tv_header_name = null;
      target.tv_header_des2 = null;
      target.tv_header_des3 = null;
      target.tv_header_date = null;
      target.iv_down = null;
      target.statistic_noheader_ll = null;
      target.leave_record_tv = null;
      target.tv_leave_record = null;
      target.tv_shWorkTime = null;
      target.nodata_lay = null;
      target.nodata_layout = null;
      target.tv_nodata = null;
      target.tv_too_leave_record = null;
      target.tv_txt_leave_record = null;
      target.sign_check_recycle = null;
      target.calendarView = null;
      target.scrollView = null;

      // Clearing the reference last marks this unbinder as spent.
      this.target = null;
    }
  }
}
