/*
 * Butter Knife binder for the nine-box grid screen. The InnerUnbinder constructor fills six view
 * fields of the activity from source by id. unbind sets those fields to null and drops its
 * reference to the activity.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class TalentScratchableLatexActivity$$ViewBinder<T extends TalentScratchableLatexActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TalentScratchableLatexActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.title_bar_ll = finder.findRequiredViewAsType(source, R.id.title_bar_ll, "field 'title_bar_ll'", LinearLayout.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.img_left = finder.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
      target.bar_left_tv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'bar_left_tv'", TextView.class);
      // The grid is looked up under the id channel but stored in mGridView. That mapping has to
      // match the @BindView annotation on the activity field.
      target.mGridView = finder.findRequiredViewAsType(source, R.id.channel, "field 'mGridView'", GridView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so any later call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.title_bar_ll = null;
      target.left_bar_ll = null;
      target.img_left = null;
      target.bar_left_tv = null;
      target.mGridView = null;

      this.target = null;
    }
  }
}
