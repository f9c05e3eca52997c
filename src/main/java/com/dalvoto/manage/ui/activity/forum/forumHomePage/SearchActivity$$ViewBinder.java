/*
 * Binds the search screen's seven views from a layout source into fields on a SearchActivity and
 * clears them again. bind hands off to InnerUnbinder, whose constructor looks up each view by
 * resource id, casts it to the field's type and assigns it. The returned Unbinder later sets the
 * same fields to null.
 */
package com.dalvoto.manage.ui.activity.forum.forumHomePage;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.activity.forum.searchHistory.SearchHistory;
import com.dalvoto.managezr.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is a required one, so a missing id or a view of another class fails during
      // binding. The quoted field name is the label ButterKnife uses in that failure message.
      target.flowListView = finder.findRequiredViewAsType(source, R.id.flow_list, "field 'flowListView'", SearchHistory.class);
      target.llCancel = finder.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
      target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
      target.llClear = finder.findRequiredViewAsType(source, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
      target.rlHistoricalRecord = finder.findRequiredViewAsType(source, R.id.rl_historical_record, "field 'rlHistoricalRecord'", RelativeLayout.class);
      target.rlWantToSearch = finder.findRequiredViewAsType(source, R.id.rl_want_to_search, "field 'rlWantToSearch'", RelativeLayout.class);
      target.rvWantToSearch = finder.findRequiredViewAsType(source, R.id.rv_want_to_search, "field 'rvWantToSearch'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field lets the activity drop its references to the destroyed view
      // hierarchy.
      target.flowListView = null;
      target.llCancel = null;
      target.etSearch = null;
      target.llClear = null;
      target.rlHistoricalRecord = null;
      target.rlWantToSearch = null;
      target.rvWantToSearch = null;

      // Clearing the reference is what makes the check above trip on any later unbind call.
      this.target = null;
    }
  }
}
