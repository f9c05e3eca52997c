/*
 * Wires the activity's nine view fields to views found by resource id when bound, and clears them
 * again on unbind. bind returns an InnerUnbinder whose constructor performs every lookup, so the
 * activity's fields are already set when bind returns. unbind nulls the same nine fields and drops
 * the held activity, after which a second unbind throws.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class OfficeSupEarlyWarningListActivity$$ViewBinder<T extends OfficeSupEarlyWarningListActivity>
		implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		// The returned object keeps the activity so that unbind can later reach the same fields;
		// all lookups happen inside its constructor.
		return new InnerUnbinder<>(target, finder, source);
	}

	/** Simple unbinding class used by generated view binders. */
	protected static class InnerUnbinder<T extends OfficeSupEarlyWarningListActivity> implements Unbinder {
		/**
		 * Non-null while bound; unbind sets it to null, and that null is what marks the bindings
		 * as cleared.
		 */
		protected T target;

		protected InnerUnbinder(T target, Finder finder, Object source) {
			this.target = target;

			target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
			target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
			target.common_double_top_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_ll, "field 'common_double_top_ll'", LinearLayout.class);
			target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
			target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
			// Three fields are found under ids whose names differ from the field names:
			// keyName_et, mRecyclerView and mSwipeRefreshLayout.
			target.keyName_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'keyName_et'", EditText.class);
			target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
			target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
			target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
		}

		@Override
		public void unbind() {
			T target = this.target;
			// A repeated unbind finds target already null and fails here instead of silently doing
			// nothing.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.left_bar_ll = null;
			target.right_bar_ll = null;
			target.common_double_top_ll = null;
			target.bar_right_tv = null;
			target.title_tv = null;
			target.keyName_et = null;
			target.mRecyclerView = null;
			target.mSwipeRefreshLayout = null;
			target.common_double_bottom_search_tv = null;

			// Releasing the activity reference after its fields are cleared is what makes any
			// later unbind call hit the check above.
			this.target = null;
		}
	}
}
