/*
 * Connects RecommendDetailActivity's view fields to views in its layout and clears them again.
 * bind hands the work to InnerUnbinder. Its constructor looks up each view by resource id through
 * the Finder and stores it straight into the activity's package-private fields. It then keeps the
 * activity so unbind can null those same fields later. The fields set in the constructor and the
 * fields cleared in unbind are matching lists, so a field added to one must be added to the other,
 * and unbind can succeed only once after a bind.
 */
package com.dalvoto.manage.ui.activity.hr.recruit;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class RecommendDetailActivity$$ViewBinder<T extends RecommendDetailActivity> implements ViewBinder<T> {
    /**
     * Returns the InnerUnbinder itself; binding has already happened in its constructor, so the
     * caller gets back the object that releases the views.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound activity between bind and unbind; a null target marks that the bindings were
     * already released.
     */
    protected static class InnerUnbinder<T extends RecommendDetailActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup requires a view with that id whose class matches the given type; the
            // quoted text names the field in the error raised when one is missing or of another
            // type, so a layout without, say, R.id.sex_layout fails here at bind time rather than
            // on first use.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);

            // The header uses ImageViewDetailItemGroup and the single-line rows use
            // TextViewDetailItemGroup; the class passed must match both the activity's field and
            // the view in the layout.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.sex_layout = finder.findRequiredViewAsType(source, R.id.sex_layout, "field 'sex_layout'", TextViewDetailItemGroup.class);
            target.idcard_layout = finder.findRequiredViewAsType(source, R.id.idcard_layout, "field 'idcard_layout'", TextViewDetailItemGroup.class);

            target.birthday_layout = finder.findRequiredViewAsType(source, R.id.birthday_layout, "field 'birthday_layout'", TextViewDetailItemGroup.class);
            target.nativePlace_layout = finder.findRequiredViewAsType(source, R.id.nativePlace_layout, "field 'nativePlace_layout'", TextViewDetailItemGroup.class);
            target.nation_layout = finder.findRequiredViewAsType(source, R.id.nation_layout, "field 'nation_layout'", TextViewDetailItemGroup.class);

            target.educationName_layout = finder.findRequiredViewAsType(source, R.id.educationName_layout, "field 'educationName_layout'", TextViewDetailItemGroup.class);
            target.speciality_layout = finder.findRequiredViewAsType(source, R.id.speciality_layout, "field 'speciality_layout'", TextViewDetailItemGroup.class);
            target.school_layout = finder.findRequiredViewAsType(source, R.id.school_layout, "field 'school_layout'", TextViewDetailItemGroup.class);

            target.job_layout = finder.findRequiredViewAsType(source, R.id.job_layout, "field 'job_layout'", TextViewDetailItemGroup.class);
            target.marriage_layout = finder.findRequiredViewAsType(source, R.id.marriage_layout, "field 'marriage_layout'", TextViewDetailItemGroup.class);

            target.QQ_layout = finder.findRequiredViewAsType(source, R.id.QQ_layout, "field 'QQ_layout'", TextViewDetailItemGroup.class);
            target.email_layout = finder.findRequiredViewAsType(source, R.id.email_layout, "field 'email_layout'", TextViewDetailItemGroup.class);
            target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
            target.user_layout = finder.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", TextViewDetailItemGroup.class);

            target.relation_layout = finder.findRequiredViewAsType(source, R.id.relation_layout, "field 'relation_layout'", TextViewDetailItemGroup.class);
            // Address and remark use TextViewContentDetailItemGroup, unlike the rows above, so
            // changing either field's type in the activity means changing the class here too.
            target.address_layout = finder.findRequiredViewAsType(source, R.id.address_layout, "field 'address_layout'", TextViewContentDetailItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);

        }


        /**
         * Releases the same set of views that the constructor bound, so the activity drops its
         * references to the layout.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // Keeps unbind one-shot: a second call finds target already null and throws instead of
            // silently doing nothing.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            target.title_tv= null;
            target.left_bar_ll= null;
            target.right_bar_ll= null;
            target.button_menu= null;


            target.head_view_layout = null;
            target.sex_layout = null;
            target.idcard_layout = null;

            target.birthday_layout = null;
            target.nativePlace_layout = null;
            target.nation_layout = null;

            target.educationName_layout = null;
            target.speciality_layout = null;
            target.school_layout = null;

            target.job_layout = null;
            target.marriage_layout = null;

            target.QQ_layout = null;
            target.email_layout = null;
            target.dept_layout = null;
            target.position_layout = null;
            target.user_layout = null;

            target.relation_layout = null;
            target.address_layout = null;
            target.remark_layout = null;

            // Clearing the stored target last is what arms the check above for any later call.
            this.target = null;
        }
    }
}
