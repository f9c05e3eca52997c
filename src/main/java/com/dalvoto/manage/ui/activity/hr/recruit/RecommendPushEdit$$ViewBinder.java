/*
 * Connects each view field of RecommendPushEdit to the view with the matching id in the layout,
 * and later releases those references. bind returns an InnerUnbinder whose constructor does every
 * lookup at once, so the activity can use the fields as soon as binding returns. unbind sets the
 * same fields back to null. The ids looked up in the constructor and the fields cleared in unbind
 * must stay in step, and each must match a field the activity declares with a compatible type.
 */
package com.dalvoto.manage.ui.activity.hr.recruit;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

/**
 * Generic in T so that a subclass of the activity can reuse the same bindings. The fields of T are
 * assigned directly, so the activity must not declare them private.
 */
public class RecommendPushEdit$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.recruit.RecommendPushEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen inside the unbinder's constructor. finder decides how source is
        // searched for ids, which can be an activity, a view or a dialog.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.recruit.RecommendPushEdit> implements Unbinder {
        /**
         * Held so unbind can reach the fields. It is nulled after unbind, and that is how a
         * repeated unbind is detected.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup throws if the id is absent from source or the view is not of the
            // requested class, and it names the field from the description string. The first
            // failure stops binding, so fields after it stay unset.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.emplName_layout = finder.findRequiredViewAsType(source, R.id.emplName_layout, "field 'emplName_layout'", ItemGroup.class);
            target.age_layout = finder.findRequiredViewAsType(source, R.id.age_layout, "field 'age_layout'", ItemGroup.class);
            // Typed as TextViewItemGroup so the activity can call setItemOnClickListener and
            // getTextView on this row. A layout that puts another class at this id fails here
            // rather than later.
            target.sex_layout = finder.findRequiredViewAsType(source, R.id.sex_layout, "field 'sex_layout'", TextViewItemGroup.class);
            target.mobilePhone_layout = finder.findRequiredViewAsType(source, R.id.mobilePhone_layout, "field 'mobilePhone_layout'", TextViewItemGroup.class);
            target.phone_layout = finder.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", TextViewItemGroup.class);
            target.worktime_layout = finder.findRequiredViewAsType(source, R.id.worktime_layout, "field 'worktime_layout'", ItemGroup.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", ItemGroup.class);
            target.qq_layout = finder.findRequiredViewAsType(source, R.id.qq_layout, "field 'qq_layout'", ItemGroup.class);
            target.email_layout = finder.findRequiredViewAsType(source, R.id.email_layout, "field 'email_layout'", ItemGroup.class);
            target.birthday_layout = finder.findRequiredViewAsType(source, R.id.birthday_layout, "field 'birthday_layout'", TextViewItemGroup.class);
            target.educationName_layout = finder.findRequiredViewAsType(source, R.id.educationName_layout, "field 'educationName_layout'", TextViewItemGroup.class);
            target.major_layout = finder.findRequiredViewAsType(source, R.id.major_layout, "field 'major_layout'", ItemGroup.class);
            target.graduSchool_layout = finder.findRequiredViewAsType(source, R.id.graduSchool_layout, "field 'graduSchool_layout'", ItemGroup.class);
            target.company_layout = finder.findRequiredViewAsType(source, R.id.company_layout, "field 'company_layout'", ItemGroup.class);
            target.month_price_layout = finder.findRequiredViewAsType(source, R.id.month_price_layout, "field 'month_price_layout'", ItemGroup.class);
            target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewItemGroup.class);
            target.qiuxue_layout = finder.findRequiredViewAsType(source, R.id.qiuxue_layout, "field 'qiuxue_layout'", TextViewItemGroup.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
            target.gttime_layout = finder.findRequiredViewAsType(source, R.id.gttime_layout, "field 'gttime_layout'", TextViewItemGroup.class);
            target.mstime_layout = finder.findRequiredViewAsType(source, R.id.mstime_layout, "field 'mstime_layout'", TextViewItemGroup.class);
            // The EditTextItemGroup rows hold the free-text sections that submitData reads back.
            target.feedback_layout = finder.findRequiredViewAsType(source, R.id.feedback_layout, "field 'feedback_layout'", EditTextItemGroup.class);
            target.wark_layout = finder.findRequiredViewAsType(source, R.id.wark_layout, "field 'wark_layout'", EditTextItemGroup.class);
            target.jiaoyu_layout = finder.findRequiredViewAsType(source, R.id.jiaoyu_layout, "field 'jiaoyu_layout'", EditTextItemGroup.class);
            target.address_layout = finder.findRequiredViewAsType(source, R.id.address_layout, "field 'address_layout'", EditTextItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call finds target already null and throws instead of silently doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling every field drops the activity's references to its views so the view tree
            // can be collected. The fields must not be used after this point.
            target.title_tv = null;
            target.left_bar_ll = null;
            target.emplName_layout = null;
            target.age_layout = null;
            target.sex_layout = null;
            target.mobilePhone_layout = null;
            target.phone_layout = null;
            target.worktime_layout = null;
            target.position_layout = null;
            target.qq_layout = null;
            target.email_layout = null;
            target.birthday_layout = null;
            target.educationName_layout = null;
            target.major_layout = null;
            target.graduSchool_layout = null;
            target.company_layout = null;
            target.month_price_layout = null;
            target.type_layout = null;
            target.qiuxue_layout = null;
            target.time_layout = null;
            target.gttime_layout = null;
            target.mstime_layout = null;
            target.feedback_layout = null;
            target.wark_layout = null;
            target.jiaoyu_layout = null;
            target.address_layout = null;
            target.remark_layout = null;
            target.submit_btn = null;

            // Marks this unbinder as spent and releases the activity itself.
            this.target = null;
        }
    }
}
