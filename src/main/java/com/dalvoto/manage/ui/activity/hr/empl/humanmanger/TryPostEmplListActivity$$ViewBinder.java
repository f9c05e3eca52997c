/*
 * Wires the list activity's eight view fields to views found by id in a given source, and clears
 * them again. bind only creates an InnerUnbinder, whose constructor does the lookups at once, so
 * the fields are ready as soon as bind returns. unbind nulls the same eight fields and then the
 * stored target, so any later unbind call throws instead of running twice.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class TryPostEmplListActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.empl.humanmanger.TryPostEmplListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.empl.humanmanger.TryPostEmplListActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required and typed, so a missing id or a view of another class fails here,
     * naming the field in the message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
      target.main_key_et = finder.findRequiredViewAsType(source, R.id.main_key_et, "field 'main_key_et'", EditText.class);
      target.main_search_tv = finder.findRequiredViewAsType(source, R.id.main_search_tv, "field 'main_search_tv'", TextView.class);
      // The field names differ from the layout ids here, so renaming an id means changing only
      // this lookup.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; the throw rejects a second call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.right_bar_ll = null;
      target.bar_right_tv = null;
      target.main_key_et = null;
      target.main_search_tv = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;

      // Dropping the reference lets the activity be collected once its views are released.
      this.target = null;
    }
  }
}
