/*
 * Binds the views of ComplaintApplyDetailActivity's layout to its fields through ButterKnife, and
 * later clears them. bind returns an InnerUnbinder whose constructor looks up each view by
 * resource id in source and assigns it to the matching target field. unbind sets every one of
 * those fields back to null. The unbinder holds the target between the two calls, so unbind works
 * only once per bind.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class ComplaintApplyDetailActivity$$ViewBinder<T extends ComplaintApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All binding happens in the unbinder's constructor, so the returned object is both the result
    // of binding and the only handle for releasing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ComplaintApplyDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required. findRequiredViewAsType throws, naming the quoted field, when the id
     * is missing from source or the view is not of the given class. The layout must therefore
     * contain all fifteen ids.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.client_name_layout = finder.findRequiredViewAsType(source, R.id.client_name_layout, "field 'client_name_layout'", TextViewDetailItemGroup.class);
      target.feedback_person_layout = finder.findRequiredViewAsType(source, R.id.feedback_person_layout, "field 'feedback_person_layout'", TextViewDetailItemGroup.class);
      // The remark, cause-investigation and handling-opinions fields take
      // TextViewContentDetailItemGroup, not TextViewDetailItemGroup. The class passed here must
      // match the field's declared type in the fragment.
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewDetailItemGroup.class);
      target.product_name_layout = finder.findRequiredViewAsType(source, R.id.product_name_layout, "field 'product_name_layout'", TextViewDetailItemGroup.class);
      target.specification_layout = finder.findRequiredViewAsType(source, R.id.specification_layout, "field 'specification_layout'", TextViewDetailItemGroup.class);
      target.produce_number_layout = finder.findRequiredViewAsType(source, R.id.produce_number_layout, "field 'produce_number_layout'", TextViewDetailItemGroup.class);
      target.product_date_layout = finder.findRequiredViewAsType(source, R.id.product_date_layout, "field 'product_date_layout'", TextViewDetailItemGroup.class);
      target.cause_investigation_layout = finder.findRequiredViewAsType(source, R.id.cause_investigation_layout, "field 'cause_investigation_layout'", TextViewContentDetailItemGroup.class);
      target.handling_opinions_layout = finder.findRequiredViewAsType(source, R.id.handling_opinions_layout, "field 'handling_opinions_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran for this unbinder, so a second call throws instead
      // of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears the same fifteen fields bound in the constructor so the target stops referencing
      // its views. A field added to the binding must also be cleared here.
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.client_name_layout = null;
      target.feedback_person_layout = null;
      target.remark_layout = null;
      target.type_layout = null;
      target.product_name_layout = null;
      target.specification_layout = null;
      target.produce_number_layout = null;
      target.product_date_layout = null;
      target.cause_investigation_layout = null;
      target.handling_opinions_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Dropping the target releases it and arms the guard above.
      this.target = null;
    }
  }
}
