/*
 * Binds the seal engraving detail screen's view fields to views looked up by id in the given
 * source, and clears them again on unbind. bind does no lookups itself: it constructs an
 * InnerUnbinder, whose constructor performs every lookup at once and keeps the target. Each lookup
 * is a required one, with a field description for the Finder's error message. The returned
 * Unbinder must be called at most once: unbind nulls each field it set, then drops the target, so
 * a second call throws.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * The type bound lets the binder assign the activity's package-private view fields directly,
 * without reflection.
 */
public class SignetEngraveDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.seal.SignetEngraveDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All 23 fields are assigned inside this constructor call, so they are usable as soon as bind
    // returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the only reference to the target between binding and unbinding; a null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.seal.SignetEngraveDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Lookups run in declaration order; a missing or wrongly typed view stops binding at that
     * field, leaving later fields unset.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      // These three fields take ids whose names differ from the field names, so the layout ids,
      // not the field names, decide which views they receive.
      target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
      target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'", TextView.class);
      target.perfor_checkName_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'perfor_checkName_tv_data'", TextView.class);
      target.detail_one_left_tv = finder.findRequiredViewAsType(source, R.id.detail_one_left_tv, "field 'detail_one_left_tv'", TextView.class);
      target.detail_two_left_tv = finder.findRequiredViewAsType(source, R.id.detail_two_left_tv, "field 'detail_two_left_tv'", TextView.class);
      target.seal_type_tv = finder.findRequiredViewAsType(source, R.id.seal_type_tv, "field 'seal_type_tv'", TextView.class);
      target.seal_state_tv = finder.findRequiredViewAsType(source, R.id.seal_state_tv, "field 'seal_state_tv'", TextView.class);
      target.seal_content_tv = finder.findRequiredViewAsType(source, R.id.seal_content_tv, "field 'seal_content_tv'", TextView.class);
      target.seal_shape_tv = finder.findRequiredViewAsType(source, R.id.seal_shape_tv, "field 'seal_shape_tv'", TextView.class);
      target.seal_font_tv = finder.findRequiredViewAsType(source, R.id.seal_font_tv, "field 'seal_font_tv'", TextView.class);
      target.seal_material_tv = finder.findRequiredViewAsType(source, R.id.seal_material_tv, "field 'seal_material_tv'", TextView.class);
      target.seal_length_tv = finder.findRequiredViewAsType(source, R.id.seal_length_tv, "field 'seal_length_tv'", TextView.class);
      target.seal_width_tv = finder.findRequiredViewAsType(source, R.id.seal_width_tv, "field 'seal_width_tv'", TextView.class);
      target.use_remark_tv = finder.findRequiredViewAsType(source, R.id.use_remark_tv, "field 'use_remark_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, because the target reference is nulled at the end of the
      // first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.title_tv = null;
      target.head_iv = null;
      target.name_tv_data = null;
      target.perfor_checkName_tv_data = null;
      target.detail_one_left_tv = null;
      target.detail_two_left_tv = null;
      target.seal_type_tv = null;
      target.seal_state_tv = null;
      target.seal_content_tv = null;
      target.seal_shape_tv = null;
      target.seal_font_tv = null;
      target.seal_material_tv = null;
      target.seal_length_tv = null;
      target.seal_width_tv = null;
      target.use_remark_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Cleared last, after the fields, so the guard above trips on any later call.
      this.target = null;
    }
  }
}
