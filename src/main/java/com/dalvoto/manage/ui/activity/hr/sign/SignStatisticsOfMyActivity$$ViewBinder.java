/*
 * ButterKnife binder that copies seventeen views from the activity's layout into package-visible
 * fields of SignStatisticsOfMyActivity, and later clears them. bind builds an InnerUnbinder, whose
 * constructor does all the lookups at once and keeps the target so unbind can null the same
 * fields. The activity calls ButterKnife.bind before touching any view, and the returned Unbinder
 * is the only thing that can release them.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * Generic over the activity type so subclasses of SignStatisticsOfMyActivity can reuse the same
 * bindings.
 */
public class SignStatisticsOfMyActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.sign.SignStatisticsOfMyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Binding happens eagerly inside the InnerUnbinder constructor, so a missing view fails here
    // rather than on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.sign.SignStatisticsOfMyActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: if the id is absent from source or the view has another type,
     * ButterKnife throws, and the quoted field name appears in that error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      // Several fields are bound to ids whose names differ from the field, here bottom_bar_ll from
      // title_radio_bg_ll; changing an id in the layout means changing it here too.
      target.bottom_bar_ll = finder.findRequiredViewAsType(source, R.id.title_radio_bg_ll, "field 'bottom_bar_ll'", LinearLayout.class);
      target.right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'right_tv'", TextView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.noheader_ll = finder.findRequiredViewAsType(source, R.id.statistic_noheader_ll, "field 'noheader_ll'", LinearLayout.class);
      target.header_date_ll = finder.findRequiredViewAsType(source, R.id.statistic_noheader_date_ll, "field 'header_date_ll'", LinearLayout.class);
      target.header_date_tv = finder.findRequiredViewAsType(source, R.id.statistic_noheader_date_tv, "field 'header_date_tv'", TextView.class);
      target.head_title = finder.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", LinearLayout.class);
      target.no_data_RL = finder.findRequiredViewAsType(source, R.id.no_data_RL, "field 'no_data_RL'", RelativeLayout.class);
      target.haveheader_date_ll = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_date_ll, "field 'haveheader_date_ll'", LinearLayout.class);
      target.haveheader_date_tv = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_date_tv, "field 'haveheader_date_tv'", TextView.class);
      target.haveheader_iv = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_iv, "field 'haveheader_iv'", ImageView.class);
      target.haveheader_ll = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_ll, "field 'haveheader_ll'", LinearLayout.class);
      target.tv_header_userName = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_nike_tv, "field 'tv_header_userName'", TextView.class);
      target.tv_header_phone = finder.findRequiredViewAsType(source, R.id.statistic_haveheader_phone_tv, "field 'tv_header_phone'", TextView.class);
      target.expandableListView = finder.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so unbind must run at most once per
      // binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.bottom_bar_ll = null;
      target.right_tv = null;
      target.title_tv = null;
      target.noheader_ll = null;
      target.header_date_ll = null;
      target.header_date_tv = null;
      target.head_title = null;
      target.no_data_RL = null;
      target.haveheader_date_ll = null;
      target.haveheader_date_tv = null;
      target.haveheader_iv = null;
      target.haveheader_ll = null;
      target.tv_header_userName = null;
      target.tv_header_phone = null;
      target.expandableListView = null;

      // Clearing target last is what makes the check above detect a repeated unbind.
      this.target = null;
    }
  }
}
