/*
 * Looks up 52 views of an ExperiencePostEmplAddActivity layout by resource id and stores each one
 * in a field of that activity, then clears those fields when asked. The outer binder only creates
 * an InnerUnbinder. The InnerUnbinder constructor does every lookup at once and keeps the activity
 * as its target. Its unbind method nulls the same 52 fields and drops the target. The expected
 * order is: bind once after the layout exists, use the fields, then unbind once. The target field
 * is the only state that the constructor and unbind share.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

/**
 * The type parameter accepts the activity or any subclass of it, so one binder serves both. Each
 * bound field must be visible from this package, not private, because it is assigned directly
 * below.
 */
public class ExperiencePostEmplAddActivity$$ViewBinder<T extends ExperiencePostEmplAddActivity> implements ViewBinder<T> {
  /**
   * Does no lookup itself. The Finder decides how a view is found in source (for example an
   * Activity or a View). The caller must keep the returned Unbinder to clear the fields later.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity between binding and unbinding. Being static, it keeps a reference only to
   * the target and never to an outer binder instance.
   */
  protected static class InnerUnbinder<T extends ExperiencePostEmplAddActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes, and null afterwards; unbind relies on this
     * to detect a repeated call.
     */
    protected T target;

    /**
     * The target is stored before any lookup runs. If a lookup throws part-way, the fields already
     * assigned stay set on the activity, the exception leaves the constructor, and bind returns no
     * Unbinder.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequiredViewAsType call finds the view with the given id in source and casts it
      // to the given class. If the id is absent or the view has another type, it throws
      // IllegalStateException, and the quoted text names the field in the message. So every id
      // here must exist in the layout the activity shows before bind is called.
      target.outWorkYears_layout = finder.findRequiredViewAsType(source, R.id.outWorkYears_layout, "field 'outWorkYears_layout'", TextViewItemGroup.class);
      target.compileDate_layout = finder.findRequiredViewAsType(source, R.id.compileDate_layout, "field 'compileDate_layout'", TextViewItemGroup.class);
      target.emplType_layout = finder.findRequiredViewAsType(source, R.id.emplType_layout, "field 'emplType_layout'", TextViewItemGroup.class);
      target.highestEducationName_layout = finder.findRequiredViewAsType(source, R.id.highestEducationName_layout, "field 'highestEducationName_layout'", TextViewItemGroup.class);
      target.educationName_layout = finder.findRequiredViewAsType(source, R.id.educationName_layout, "field 'educationName_layout'", TextViewItemGroup.class);
      // The class argument must match what the layout really holds for this id, or the lookup
      // fails at runtime. It must also be assignable to the field's declared type, or this line
      // will not compile.
      target.highestMajor_layout = finder.findRequiredViewAsType(source, R.id.highestMajor_layout, "field 'highestMajor_layout'", ItemGroup.class);
      target.major_layout = finder.findRequiredViewAsType(source, R.id.major_layout, "field 'major_layout'", ItemGroup.class);
      target.graduSchool_layout = finder.findRequiredViewAsType(source, R.id.graduSchool_layout, "field 'graduSchool_layout'", ItemGroup.class);
      target.highestGraduSchool_layout = finder.findRequiredViewAsType(source, R.id.highestGraduSchool_layout, "field 'highestGraduSchool_layout'", ItemGroup.class);
      target.recruitType_layout = finder.findRequiredViewAsType(source, R.id.recruitType_layout, "field 'recruitType_layout'", TextViewItemGroup.class);
      target.isStudyAbroad_layout = finder.findRequiredViewAsType(source, R.id.isStudyAbroad_layout, "field 'isStudyAbroad_layout'", TextViewItemGroup.class);
      target.politicalType_layout = finder.findRequiredViewAsType(source, R.id.politicalType_layout, "field 'politicalType_layout'", TextViewItemGroup.class);
      target.nomber_layout = finder.findRequiredViewAsType(source, R.id.nomber_layout, "field 'nomber_layout'", TextViewItemGroup.class);
      target.zhilei_layout = finder.findRequiredViewAsType(source, R.id.zhilei_layout, "field 'zhilei_layout'", TextViewItemGroup.class);
      target.zhiji_layout = finder.findRequiredViewAsType(source, R.id.zhiji_layout, "field 'zhiji_layout'", TextViewItemGroup.class);
      target.zhideng_layout = finder.findRequiredViewAsType(source, R.id.zhideng_layout, "field 'zhideng_layout'", TextViewItemGroup.class);
      target.daoshi_layout = finder.findRequiredViewAsType(source, R.id.daoshi_layout, "field 'daoshi_layout'", TextViewItemGroup.class);
      target.card_type_layout = finder.findRequiredViewAsType(source, R.id.card_type_layout, "field 'card_type_layout'", TextViewItemGroup.class);
      target.card_etime_layout = finder.findRequiredViewAsType(source, R.id.card_etime_layout, "field 'card_etime_layout'", TextViewItemGroup.class);
      target.work_time_layout = finder.findRequiredViewAsType(source, R.id.work_time_layout, "field 'work_time_layout'", TextViewItemGroup.class);
      target.out_btime_layout = finder.findRequiredViewAsType(source, R.id.out_btime_layout, "field 'out_btime_layout'", TextViewItemGroup.class);
      target.in_party_time_layout = finder.findRequiredViewAsType(source, R.id.in_party_time_layout, "field 'in_party_time_layout'", TextViewItemGroup.class);
      target.party_address_layout = finder.findRequiredViewAsType(source, R.id.party_address_layout, "field 'party_address_layout'", ItemGroup.class);
      target.domicile_address_layout = finder.findRequiredViewAsType(source, R.id.domicile_address_layout, "field 'domicile_address_layout'", ItemGroup.class);
      target.domicile_type_layout = finder.findRequiredViewAsType(source, R.id.domicile_type_layout, "field 'domicile_type_layout'", TextViewItemGroup.class);
      target.gradu_time_layout = finder.findRequiredViewAsType(source, R.id.gradu_time_layout, "field 'gradu_time_layout'", TextViewItemGroup.class);
      target.wages_card_layout = finder.findRequiredViewAsType(source, R.id.wages_card_layout, "field 'wages_card_layout'", ItemGroup.class);
      target.bank_layout = finder.findRequiredViewAsType(source, R.id.bank_layout, "field 'bank_layout'", ItemGroup.class);
      target.bank_name_layout = finder.findRequiredViewAsType(source, R.id.bank_name_layout, "field 'bank_name_layout'", ItemGroup.class);
      target.other_contact_layout = finder.findRequiredViewAsType(source, R.id.other_contact_layout, "field 'other_contact_layout'", ItemGroup.class);
      target.emergency_layout = finder.findRequiredViewAsType(source, R.id.emergency_layout, "field 'emergency_layout'", ItemGroup.class);
      target.emergency_type_layout = finder.findRequiredViewAsType(source, R.id.emergency_type_layout, "field 'emergency_type_layout'", ItemGroup.class);
      target.emergency_tal_layout = finder.findRequiredViewAsType(source, R.id.emergency_tal_layout, "field 'emergency_tal_layout'", ItemGroup.class);
      target.relatives_layout = finder.findRequiredViewAsType(source, R.id.relatives_layout, "field 'relatives_layout'", ItemGroup.class);
      target.relatives_type_layout = finder.findRequiredViewAsType(source, R.id.relatives_type_layout, "field 'relatives_type_layout'", ItemGroup.class);
      target.relatives_tal_layout = finder.findRequiredViewAsType(source, R.id.relatives_tal_layout, "field 'relatives_tal_layout'", ItemGroup.class);
      target.work_address_layout = finder.findRequiredViewAsType(source, R.id.work_address_layout, "field 'work_address_layout'", ItemGroup.class);
      target.is_recommend_layout = finder.findRequiredViewAsType(source, R.id.is_recommend_layout, "field 'is_recommend_layout'", TextViewItemGroup.class);
      target.recommend_type_layout = finder.findRequiredViewAsType(source, R.id.recommend_type_layout, "field 'recommend_type_layout'", ItemGroup.class);
      target.recommend_layout = finder.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommend_layout'", TextViewItemGroup.class);
      target.dispatch_company_layout = finder.findRequiredViewAsType(source, R.id.dispatch_company_layout, "field 'dispatch_company_layout'", ItemGroup.class);
      target.cost_layout = finder.findRequiredViewAsType(source, R.id.cost_layout, "field 'cost_layout'", ItemGroup.class);
      target.cost_code_layout = finder.findRequiredViewAsType(source, R.id.cost_code_layout, "field 'cost_code_layout'", ItemGroup.class);
      target.price_item_layout = finder.findRequiredViewAsType(source, R.id.price_item_layout, "field 'price_item_layout'", ItemGroup.class);
      target.work_email_layout = finder.findRequiredViewAsType(source, R.id.work_email_layout, "field 'work_email_layout'", ItemGroup.class);
      target.in_party_layout = finder.findRequiredViewAsType(source, R.id.in_party_layout, "field 'in_party_layout'", TextViewItemGroup.class);
      target.in_school_time_layout = finder.findRequiredViewAsType(source, R.id.in_school_time_layout, "field 'in_school_time_layout'", TextViewItemGroup.class);
      target.empl_group_layout = finder.findRequiredViewAsType(source, R.id.empl_group_layout, "field 'empl_group_layout'", TextViewItemGroup.class);
      target.empl_role_layout = finder.findRequiredViewAsType(source, R.id.empl_role_layout, "field 'empl_role_layout'", TextViewItemGroup.class);
      target.sortno_layout = finder.findRequiredViewAsType(source, R.id.sortno_layout, "field 'sortno_layout'", ItemGroup.class);
      target.grade_code_layout = finder.findRequiredViewAsType(source, R.id.grade_code_layout, "field 'grade_code_layout'", ItemGroup.class);
      // After this last lookup succeeds, all 52 fields are non-null. The activity can rely on that
      // once bind has returned.
      target.idCardAddress = finder.findRequiredViewAsType(source, R.id.idCardAddress, "field 'idCardAddress'", ItemGroup.class);
    }

    /**
     * Undoes the constructor. It releases the activity's references to its views and allows
     * exactly one call per binding.
     */
    @Override
    public void unbind() {
      // Read into a local, so that the null check and every assignment below work on one value.
      T target = this.target;
      // Worked case: after bind, target is the activity. The first unbind nulls the fields and
      // sets target to null. A second unbind reaches this check with null and throws
      // IllegalStateException("Bindings already cleared.").
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls the same fields the constructor set, in the same order. The order has no effect, but
      // a field added to the constructor must also be added here, or it keeps its view after
      // unbind.
      target.outWorkYears_layout = null;
      target.compileDate_layout = null;
      target.emplType_layout = null;
      target.highestEducationName_layout = null;
      target.educationName_layout = null;
      target.highestMajor_layout = null;
      target.major_layout = null;
      target.graduSchool_layout = null;
      target.highestGraduSchool_layout = null;
      target.recruitType_layout = null;
      target.isStudyAbroad_layout = null;
      target.politicalType_layout = null;
      target.nomber_layout = null;
      target.zhilei_layout = null;
      target.zhiji_layout = null;
      target.zhideng_layout = null;
      target.daoshi_layout = null;
      target.card_type_layout = null;
      target.card_etime_layout = null;
      target.work_time_layout = null;
      target.out_btime_layout = null;
      target.in_party_time_layout = null;
      target.party_address_layout = null;
      target.domicile_address_layout = null;
      target.domicile_type_layout = null;
      target.gradu_time_layout = null;
      target.wages_card_layout = null;
      target.bank_layout = null;
      target.bank_name_layout = null;
      target.other_contact_layout = null;
      target.emergency_layout = null;
      target.emergency_type_layout = null;
      target.emergency_tal_layout = null;
      target.relatives_layout = null;
      target.relatives_type_layout = null;
      target.relatives_tal_layout = null;
      target.work_address_layout = null;
      target.is_recommend_layout = null;
      target.recommend_type_layout = null;
      target.recommend_layout = null;
      target.dispatch_company_layout = null;
      target.cost_layout = null;
      target.cost_code_layout = null;
      target.price_item_layout = null;
      target.work_email_layout = null;
      target.in_party_layout = null;
      target.in_school_time_layout = null;
      target.empl_group_layout = null;
      target.empl_role_layout = null;
      target.sortno_layout = null;
      target.grade_code_layout = null;
      target.idCardAddress = null;

      // Cleared only after every field, so any later call stops at the guard above and does not
      // touch the activity again.
      this.target = null;
    }
  }
}
