/*
 * Connects the detail screen's ten view fields to the views with matching ids inside a source, and
 * clears them again when unbound. bind creates an InnerUnbinder whose constructor does all of the
 * lookups. Calling unbind on that object once nulls the same fields and drops its reference to the
 * screen.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score.detail;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Works only with that screen or its subclasses, because it assigns the screen's package-private
 * fields directly from the same package.
 */
public class CompanyPerforScoreDetailActivity$$ViewBinder<T extends CompanyPerforScoreDetailActivity>
        implements ViewBinder<T> {
    /**
     * Returns the unbinder itself, so the caller must keep it to release the views later; the
     * lookups have already run inside its constructor by the time it is returned.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends CompanyPerforScoreDetailActivity>
            implements Unbinder {
        protected T target;

        /**
         * Each lookup fails at once if the id is absent from the source or the view found is not
         * of the given type; the quoted field name is the text used in that failure message.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
            target.year_layout = finder.findRequiredViewAsType(source, R.id.year_layout, "field 'year_layout'", TextViewLeftRightDetailItemGroup.class);
            target.cycle_layout = finder.findRequiredViewAsType(source, R.id.cycle_layout, "field 'cycle_layout'", TextViewLeftRightDetailItemGroup.class);
            target.startime_layout = finder.findRequiredViewAsType(source, R.id.startime_layout, "field 'startime_layout'", TextViewDetailItemGroup.class);
            target.end_layout = finder.findRequiredViewAsType(source, R.id.end_layout, "field 'end_layout'", TextViewDetailItemGroup.class);
            target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
            target.des_layout = finder.findRequiredViewAsType(source, R.id.des_layout, "field 'des_layout'", TextViewContentDetailItemGroup.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind is rejected here, because target was set to null on the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.button_menu = null;
            target.title_layout = null;
            target.year_layout = null;
            target.cycle_layout = null;
            target.startime_layout = null;
            target.end_layout = null;
            target.dept_layout = null;
            target.position_layout = null;
            target.des_layout = null;
            target.mRecyclerView = null;

            // Nulling target marks the bindings as cleared, which is what the check at the top of
            // unbind tests.
            this.target = null;
        }
    }
}
