/*
 * Binds the detail screen's twenty-two item-group views to the fields of a
 * NewEmployeeWillEntryDetailActivity and later clears them. bind hands the work to InnerUnbinder.
 * Its constructor looks up each view by resource id in the given source and stores it on the
 * target. The returned Unbinder keeps the target until unbind nulls every field and then drops its
 * own reference. Binding must come before the target touches any of these fields, and unbind may
 * run only once.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * The bound T lets this binder serve subclasses of the target. Every field it sets is declared on
 * that class with package access, so this same-package binder can assign them directly.
 */
public class NewEmployeeWillEntryDetailActivity$$ViewBinder<T extends NewEmployeeWillEntryDetailActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All lookups happen eagerly in the InnerUnbinder constructor, so a missing or mistyped
        // view fails at this call rather than later. The caller keeps the returned Unbinder to
        // clear the fields afterwards.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends NewEmployeeWillEntryDetailActivity>
            implements Unbinder {
        /**
         * Non-null from construction until unbind runs; null afterwards marks the bindings as
         * cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup resolves the id within source and casts the view to the given class. The
            // quoted field description appears in the exception message when the view is absent or
            // of another type, so it should match the field name.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout,
                    "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.companyName_layout = finder.findRequiredViewAsType(source, R.id.companyName_layout,
                    "field 'companyName_layout'", TextViewDetailItemGroup.class);
            // The departName, mobilePhone, nativePlace and politicalType rows take two values
            // each. Their class here must match the left-right group type declared on the target.
            target.departName_layout = finder.findRequiredViewAsType(source, R.id.departName_layout,
                    "field 'departName_layout'", TextViewLeftRightDetailItemGroup.class);
            target.mobilePhone_layout = finder.findRequiredViewAsType(source, R.id.mobilePhone_layout,
                    "field 'mobilePhone_layout'", TextViewLeftRightDetailItemGroup.class);
            target.positionName_layout = finder.findRequiredViewAsType(source, R.id.positionName_layout,
                    "field 'positionName_layout'", TextViewDetailItemGroup.class);
            target.dutyName_layout = finder.findRequiredViewAsType(source, R.id.dutyName_layout,
                    "field 'dutyName_layout'", TextViewDetailItemGroup.class);
            target.entryDate_layout = finder.findRequiredViewAsType(source, R.id.entryDate_layout,
                    "field 'entryDate_layout'", TextViewDetailItemGroup.class);
            target.interviewDate_layout = finder.findRequiredViewAsType(source, R.id.interviewDate_layout,
                    "field 'interviewDate_layout'", TextViewDetailItemGroup.class);
            target.probationWages_layout = finder.findRequiredViewAsType(source, R.id.probationWages_layout,
                    "field 'probationWages_layout'", TextViewDetailItemGroup.class);
            target.birthday_layout = finder.findRequiredViewAsType(source, R.id.birthday_layout,
                    "field 'birthday_layout'", TextViewDetailItemGroup.class);
            target.nativePlace_layout = finder.findRequiredViewAsType(source, R.id.nativePlace_layout,
                    "field 'nativePlace_layout'", TextViewLeftRightDetailItemGroup.class);
            target.politicalType_layout = finder.findRequiredViewAsType(source, R.id.politicalType_layout,
                    "field 'politicalType_layout'", TextViewLeftRightDetailItemGroup.class);
            target.educationName_layout = finder.findRequiredViewAsType(source, R.id.educationName_layout,
                    "field 'educationName_layout'", TextViewDetailItemGroup.class);
            target.major_layout = finder.findRequiredViewAsType(source, R.id.major_layout,
                    "field 'major_layout'", TextViewDetailItemGroup.class);
            target.graduSchool_layout = finder.findRequiredViewAsType(source, R.id.graduSchool_layout,
                    "field 'graduSchool_layout'", TextViewDetailItemGroup.class);
            target.recruitType_layout = finder.findRequiredViewAsType(source, R.id.recruitType_layout,
                    "field 'recruitType_layout'", TextViewDetailItemGroup.class);
            target.isStudyAbroad_layout = finder.findRequiredViewAsType(source, R.id.isStudyAbroad_layout,
                    "field 'isStudyAbroad_layout'", TextViewDetailItemGroup.class);
            target.professionalName_layout = finder.findRequiredViewAsType(source, R.id.professionalName_layout,
                    "field 'professionalName_layout'", TextViewDetailItemGroup.class);
            target.idCard_layout = finder.findRequiredViewAsType(source, R.id.idCard_layout,
                    "field 'idCard_layout'", TextViewDetailItemGroup.class);
            target.email_layout = finder.findRequiredViewAsType(source, R.id.email_layout,
                    "field 'email_layout'", TextViewDetailItemGroup.class);
            target.address_layout = finder.findRequiredViewAsType(source, R.id.address_layout,
                    "field 'address_layout'", TextViewDetailItemGroup.class);
            // Only remark_layout uses the content group, which matches the setContentText call
            // that fills it.
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout,
                    "field 'remark_layout'", TextViewContentDetailItemGroup.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target null and throws, instead of silently succeeding.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            // Nulling each field releases its view, so the target no longer holds the old layout.
            // A field left out here would keep its view reachable.
            target.head_view_layout = null;
            target.companyName_layout = null;
            target.departName_layout = null;
            target.mobilePhone_layout = null;
            target.positionName_layout = null;
            target.dutyName_layout = null;
            target.entryDate_layout = null;
            target.interviewDate_layout = null;
            target.probationWages_layout = null;
            target.birthday_layout = null;
            target.nativePlace_layout = null;
            target.politicalType_layout = null;
            target.educationName_layout = null;
            target.major_layout = null;
            target.graduSchool_layout = null;
            target.recruitType_layout = null;
            target.isStudyAbroad_layout = null;
            target.professionalName_layout = null;
            target.idCard_layout = null;
            target.email_layout = null;
            target.address_layout = null;
            target.remark_layout = null;

            // The reference is dropped last, so the null check above catches any repeated call.
            this.target = null;
        }
    }
}
