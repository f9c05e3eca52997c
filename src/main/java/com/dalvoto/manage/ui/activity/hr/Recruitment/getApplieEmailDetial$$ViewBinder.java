/*
 * Binds the applicant detail screen's views to its fields and later clears them. bind creates an
 * InnerUnbinder, and its constructor looks up one ImageView and eleven TextViews by resource id
 * and stores each in a field of the target activity. The activity keeps these references until
 * unbind sets all twelve fields, and then the unbinder's own target, back to null. A second unbind
 * call finds the target already null and throws.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class getApplieEmailDetial$$ViewBinder<T extends getApplieEmailDetial> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The returned Unbinder holds the target, so views stay reachable from it until unbind is
        // called.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * The target is kept here so that unbind can reach the same activity whose fields the
     * constructor filled.
     */
    protected static class InnerUnbinder<T extends getApplieEmailDetial> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each findRequiredViewAsType call stops binding with an error naming the quoted field
            // if the id is missing from the layout or has another view type, so the layout and
            // these ids must stay in step.
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.sex_tv_data = finder.findRequiredViewAsType(source, R.id.sex_tv_data, "field 'sex_tv_data'", TextView.class);
            target.age_tv_data = finder.findRequiredViewAsType(source, R.id.age_tv_data, "field 'age_tv_data'", TextView.class);
            target.addr_tv_data = finder.findRequiredViewAsType(source, R.id.addr_tv_data, "field 'addr_tv_data'", TextView.class);
            target.birthday_tv_data = finder.findRequiredViewAsType(source, R.id.birthday_tv_data, "field 'birthday_tv_data'", TextView.class);
            target.school_tv_data = finder.findRequiredViewAsType(source, R.id.school_tv_data, "field 'school_tv_data'", TextView.class);
            target.workyear_tv_data = finder.findRequiredViewAsType(source, R.id.workyear_tv_data, "field 'workyear_tv_data'", TextView.class);
            target.qq_tv_data = finder.findRequiredViewAsType(source, R.id.qq_tv_data, "field 'qq_tv_data'", TextView.class);
            target.phone_tv_data = finder.findRequiredViewAsType(source, R.id.phone_tv_data, "field 'phone_tv_data'", TextView.class);
            target.lineaddr_tv_data = finder.findRequiredViewAsType(source, R.id.lineaddr_tv_data, "field 'lineaddr_tv_data'", TextView.class);
            target.work_experience_tv = finder.findRequiredViewAsType(source, R.id.work_experience_tv, "field 'work_experience_tv'", TextView.class);
            target.educational_experience_tv = finder.findRequiredViewAsType(source, R.id.educational_experience_tv, "field 'educational_experience_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The null target marks an unbinder that was already used, so a repeated unbind fails
            // instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.button_menu = null;
            target.sex_tv_data = null;
            target.age_tv_data = null;
            target.addr_tv_data = null;
            target.birthday_tv_data = null;
            target.school_tv_data = null;
            target.workyear_tv_data = null;
            target.qq_tv_data = null;
            target.phone_tv_data = null;
            target.lineaddr_tv_data = null;
            target.work_experience_tv = null;
            target.educational_experience_tv = null;

            // Dropping the target last lets the guard above detect any later unbind call.
            this.target = null;
        }
    }
}
