/*
 * Generated ButterKnife binder for the office-supply picker screen. bind returns an InnerUnbinder
 * whose constructor looks up nine views in source and stores each in the matching field of the
 * activity. unbind nulls those same fields. The binder holds the target only between these two
 * calls, so bind must run before the activity uses its views, and unbind may run only once
 * afterward.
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

public class SelectOfficeSupBaseInfoListActivity$$ViewBinder<T extends SelectOfficeSupBaseInfoListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectOfficeSupBaseInfoListActivity> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or its view is not of the
     * given class; the quoted field name goes into that error message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.common_double_top_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_ll, "field 'common_double_top_ll'", LinearLayout.class);
      target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      // keyName_et and mRecyclerView are bound from ids that differ from their field names, so a
      // layout change must keep those ids.
      target.keyName_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'keyName_et'", EditText.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
      target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Clearing target marks this unbinder as used, so a second unbind call fails here instead of
      // passing silently.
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

      this.target = null;
    }
  }
}
