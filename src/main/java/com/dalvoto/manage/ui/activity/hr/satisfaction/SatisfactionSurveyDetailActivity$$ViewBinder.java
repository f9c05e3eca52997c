/*
 * Finds the detail screen's views in a given source and stores them in the activity's fields, then
 * clears those fields on unbind. bind only builds an InnerUnbinder: its constructor does every
 * lookup, and its unbind nulls the same eight fields and drops its reference to the activity.
 */
package com.dalvoto.manage.ui.activity.hr.satisfaction;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class SatisfactionSurveyDetailActivity$$ViewBinder<T extends SatisfactionSurveyDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The lookups run in the constructor, so every field is assigned before bind returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SatisfactionSurveyDetailActivity>
            implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is missing or the view is of another type.
            // The quoted text names the field in that error.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'",
                    LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'",
                    TextView.class);
            target.feedback_personnel = finder.findRequiredViewAsType(source, R.id.feedback_personnel,
                    "field 'feedback_personnel'",
                    TextView.class);
            target.tv_questionnaireName = finder.findRequiredViewAsType(source, R.id.tv_questionnaireName,
                    "field 'tv_questionnaireName'",
                    TextView.class);
            target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                    RecyclerView.class);
            target.btn_submit = finder.findRequiredViewAsType(source, R.id.btn_submit,
                    "field 'btn_submit'", Button.class);
            target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView,
                    "field 'scrollView'", NestedScrollView.class);
            // Plain lookup with no cast, because the field is typed View. Note that the id is
            // R.id.empty, not a name matching the field.
            target.view_empty = finder.findRequiredView(source, R.id.empty, "field 'view_empty'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target reference also serves as a bound flag: null means unbind already ran, so
            // a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.feedback_personnel = null;
            target.tv_questionnaireName = null;
            target.recyclerView = null;
            target.btn_submit = null;
            target.scrollView = null;
            target.view_empty = null;

            // Clearing the reference arms the check above and stops the unbinder from holding on
            // to the activity.
            this.target = null;
        }
    }
}
