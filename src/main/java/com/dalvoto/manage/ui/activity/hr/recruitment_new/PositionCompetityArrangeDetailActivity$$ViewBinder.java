/*
 * Attaches the arrange-detail screen's views to the activity's fields and detaches them again.
 * bind passes the finder, target and source to InnerUnbinder. Its constructor looks up each view
 * by resource id and assigns it to the matching field. unbind later clears those same fields and
 * drops the target, so binding must come first and unbind may run only once.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class PositionCompetityArrangeDetailActivity$$ViewBinder<T extends PositionCompetityArrangeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity between binding and unbinding; a null target means the bindings have
   * been cleared.
   */
  protected static class InnerUnbinder<T extends PositionCompetityArrangeDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.positionName_layout = finder.findRequiredViewAsType(source, R.id.positionName_layout, "field 'positionName_layout'", TitleLabelTextViewDetailItemGroup.class);
      // The recycler field is bound from the arrange_list_recycler id, not from an id named after
      // the field. findRequiredViewAsType reports the quoted field description if a view is
      // missing from source or has another class.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.arrange_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
      target.targetItem_layout = finder.findRequiredViewAsType(source, R.id.targetItem_layout, "field 'targetItem_layout'", LinearLayout.class);
      target.submit_ll = finder.findRequiredViewAsType(source, R.id.submit_ll, "field 'submit_ll'", LinearLayout.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call ends up here, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.positionName_layout = null;
      target.mRecyclerView = null;
      target.targetItem_layout = null;
      target.submit_ll = null;
      target.submit_btn = null;

      this.target = null;
    }
  }
}
