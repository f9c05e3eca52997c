/*
 * Binds the results screen's back button, search box, result list and refresh layout into fields
 * on a SearchResultsActivity, and nulls them again on unbind. bind creates InnerUnbinder, whose
 * constructor does all lookups at once.
 */
package com.dalvoto.manage.ui.activity.forum.forumHomePage;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchResultsActivity$$ViewBinder<T extends SearchResultsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchResultsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each view is required and cast to the field's type, so a missing id or a wrong view class
      // fails during binding.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
      target.rvHomePageContent = finder.findRequiredViewAsType(source, R.id.rv_home_page_content, "field 'rvHomePageContent'", RecyclerView.class);
      target.smartRefresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.etSearch = null;
      target.rvHomePageContent = null;
      target.smartRefresh = null;

      // Dropping the target makes any later unbind call fail at the check above.
      this.target = null;
    }
  }
}
