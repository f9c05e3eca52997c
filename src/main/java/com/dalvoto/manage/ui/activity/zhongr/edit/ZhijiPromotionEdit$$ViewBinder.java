/*
 * Wires the view fields of ZhijiPromotionEdit to the views of its inflated layout, and later
 * clears them. bind hands the work to InnerUnbinder, whose constructor looks up each view by
 * resource id through the Finder and stores it on the target activity. unbind sets the same fields
 * back to null and drops the target. Calls must run in order: bind once, then unbind at most once,
 * since a second unbind throws.
 */
package com.dalvoto.manage.ui.activity.zhongr.edit;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

/**
 * Generic over the activity type, so a subclass of ZhijiPromotionEdit can be bound with the same
 * field assignments.
 */
public class ZhijiPromotionEdit$$ViewBinder<T extends com.dalvoto.manage.ui.activity.zhongr.edit.ZhijiPromotionEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup happens inside the InnerUnbinder constructor, so every field on the target is
    // set by the time this returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.zhongr.edit.ZhijiPromotionEdit> implements Unbinder {
    /**
     * Held only so that unbind can null the fields; a null value marks the bindings as already
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if the id is missing from the layout the Finder fails, and the
      // quoted text names the field in that error. The class argument casts the view to the
      // field's type, so a widget of another type also fails here.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.person_layout = finder.findRequiredViewAsType(source, R.id.person_layout, "field 'person_layout'", TextViewItemGroup.class);
      target.deptname_layout = finder.findRequiredViewAsType(source, R.id.deptname_layout, "field 'deptname_layout'", TextViewItemGroup.class);
      target.de_layout = finder.findRequiredViewAsType(source, R.id.de_layout, "field 'de_layout'", TextViewItemGroup.class);
      target.jobname_layout = finder.findRequiredViewAsType(source, R.id.jobname_layout, "field 'jobname_layout'", TextViewItemGroup.class);
      target.befor_xulei_name = finder.findRequiredViewAsType(source, R.id.befor_xulei_name, "field 'befor_xulei_name'", TextViewItemGroup.class);
      target.after_xulei_name = finder.findRequiredViewAsType(source, R.id.after_xulei_name, "field 'after_xulei_name'", TextViewItemGroup.class);
      target.befor_zhilei_name = finder.findRequiredViewAsType(source, R.id.befor_zhilei_name, "field 'befor_zhilei_name'", TextViewItemGroup.class);
      target.after_zhilei_name = finder.findRequiredViewAsType(source, R.id.after_zhilei_name, "field 'after_zhilei_name'", TextViewItemGroup.class);
      target.befor_zhiji_name = finder.findRequiredViewAsType(source, R.id.befor_zhiji_name, "field 'befor_zhiji_name'", TextViewItemGroup.class);
      target.after_zhiji_name = finder.findRequiredViewAsType(source, R.id.after_zhiji_name, "field 'after_zhiji_name'", TextViewItemGroup.class);
      target.befor_zhideng_name = finder.findRequiredViewAsType(source, R.id.befor_zhideng_name, "field 'befor_zhideng_name'", TextViewItemGroup.class);
      target.after_zhideng_name = finder.findRequiredViewAsType(source, R.id.after_zhideng_name, "field 'after_zhideng_name'", TextViewItemGroup.class);
      target.txt_integral_name = finder.findRequiredViewAsType(source, R.id.txt_integral_name, "field 'txt_integral_name'", ItemGroup.class);
      target.txt_zhongr_xing_name = finder.findRequiredViewAsType(source, R.id.txt_zhongr_xing_name, "field 'txt_zhongr_xing_name'", ItemGroup.class);
      target.propose_name = finder.findRequiredViewAsType(source, R.id.propose_name, "field 'propose_name'", ItemGroup.class);
      target.txt_number_name = finder.findRequiredViewAsType(source, R.id.txt_number_name, "field 'txt_number_name'", ItemGroup.class);
      // The field name differs from its resource id; the binding goes by
      // R.id.work_feedback_submit_btn.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Stops a second unbind from writing null into the fields of a target that was already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields lets the views go with the layout even while the activity object lives
      // on.
      target.left_bar_ll = null;
      target.title_tv = null;
      target.person_layout = null;
      target.deptname_layout = null;
      target.de_layout = null;
      target.jobname_layout = null;
      target.befor_xulei_name = null;
      target.after_xulei_name = null;
      target.befor_zhilei_name = null;
      target.after_zhilei_name = null;
      target.befor_zhiji_name = null;
      target.after_zhiji_name = null;
      target.befor_zhideng_name = null;
      target.after_zhideng_name = null;
      target.txt_integral_name = null;
      target.txt_zhongr_xing_name = null;
      target.propose_name = null;
      target.txt_number_name = null;
      target.submit_btn = null;

      // Cleared last so that the guard above trips on any later call.
      this.target = null;
    }
  }
}
