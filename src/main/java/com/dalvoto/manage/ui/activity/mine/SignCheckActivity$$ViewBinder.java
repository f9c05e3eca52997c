/*
 * Sets and clears the view fields of a SignCheckActivity for ButterKnife. bind returns an
 * InnerUnbinder, and its constructor looks up twenty required views in the given source by
 * resource ID, storing each in the matching package-visible field of the target. unbind later sets
 * the same twenty fields to null and drops the target. Each lookup goes through
 * findRequiredViewAsType, which in ButterKnife throws when a view is missing or of another type
 * and quotes the field description in its message.
 */
package com.dalvoto.manage.ui.activity.mine;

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

/**
 * Generic over T, so the binder also serves subclasses of SignCheckActivity. All lookups run
 * eagerly in the InnerUnbinder constructor, so the activity's content view must already be set
 * when bind is called.
 */
public class SignCheckActivity$$ViewBinder<T extends SignCheckActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound target between bind and unbind; a non-null target is what marks the bindings
   * as still live.
   */
  protected static class InnerUnbinder<T extends SignCheckActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Several resource IDs and field names differ: sign_clock_list_recycler feeds
      // sign_check_recycle, statistic_haveheader_iv feeds iv_header_picture and
      // statistic_haveheader_phone_tv feeds tv_header_des3. Renaming either side must be matched
      // here and in the activity's @BindView annotations.
      target.sign_check_recycle = finder.findRequiredViewAsType(source, R.id.sign_clock_list_recycler, "field 'sign_check_recycle'", RecyclerView.class);
      target.nodata_lay = finder.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodata_lay'", RelativeLayout.class);
      target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
      target.statistic_haveheader_ll = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_ll, "field 'statistic_haveheader_ll'", LinearLayout.class);
      target.iv_header_picture = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_iv, "field 'iv_header_picture'", ImageView.class);
      target.tv_header_name = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_nike_tv, "field 'tv_header_name'", TextView.class);
      target.tv_header_des3 = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_phone_tv, "field 'tv_header_des3'", TextView.class);
      target.statistic_haveheader_date_ll = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_date_ll, "field 'statistic_haveheader_date_ll'", LinearLayout.class);
      target.tv_haveheader_date = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_date_tv, "field 'tv_haveheader_date'", TextView.class);
      target.iv_down = finder.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
      target.statistic_noheader_ll = finder.findRequiredViewAsType(source, R.id.statistic_noheader_ll, "field 'statistic_noheader_ll'", LinearLayout.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
      target.ll_select_shifts = finder.findRequiredViewAsType(source, R.id.ll_select_shifts, "field 'll_select_shifts'", LinearLayout.class);
      target.ll_show_shifts = finder.findRequiredViewAsType(source, R.id.ll_show_shifts, "field 'll_show_shifts'", LinearLayout.class);
      target.tv_shift_name = finder.findRequiredViewAsType(source, R.id.tv_shift_name, "field 'tv_shift_name'", TextView.class);
      target.leave_record_ll = finder.findRequiredViewAsType(source, R.id.leave_record_ll, "field 'leave_record_ll'", LinearLayout.class);
      target.leave_record_tv = finder.findRequiredViewAsType(source, R.id.leave_record_tv, "field 'leave_record_tv'", TextView.class);
      target.tv_leave_record = finder.findRequiredViewAsType(source, R.id.tv_leave_record, "field 'tv_leave_record'", TextView.class);
      target.tv_too_leave_record = finder.findRequiredViewAsType(source, R.id.tv_too_leave_record, "field 'tv_too_leave_record'", TextView.class);
      target.tv_txt_leave_record = finder.findRequiredViewAsType(source, R.id.tv_txt_leave_record, "field 'tv_txt_leave_record'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws, so each InnerUnbinder can be
      // unbound only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After these assignments the activity holds no view references, and any activity code that
      // reads these fields afterwards gets null.
      target.sign_check_recycle = null;
      target.nodata_lay = null;
      target.tv_nodata = null;
      target.statistic_haveheader_ll = null;
      target.iv_header_picture = null;
      target.tv_header_name = null;
      target.tv_header_des3 = null;
      target.statistic_haveheader_date_ll = null;
      target.tv_haveheader_date = null;
      target.iv_down = null;
      target.statistic_noheader_ll = null;
      target.scrollView = null;
      target.ll_select_shifts = null;
      target.ll_show_shifts = null;
      target.tv_shift_name = null;
      target.leave_record_ll = null;
      target.leave_record_tv = null;
      target.tv_leave_record = null;
      target.tv_too_leave_record = null;
      target.tv_txt_leave_record = null;

      this.target = null;
    }
  }
}
