/*
 * Fills WordDocumentViewActivity's title bar, menu icon and WebView fields from its layout and
 * sets them back to null on unbind. The InnerUnbinder constructor performs all the lookups, and
 * each one requires the view to exist with the given type. unbind may run once; a second call
 * raises IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class WordDocumentViewActivity$$ViewBinder<T extends WordDocumentViewActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WordDocumentViewActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing id or a view of another class makes this lookup throw, and the message names the
      // field.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.wv_office = finder.findRequiredViewAsType(source, R.id.wv_office, "field 'wv_office'", WebView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.title_tv = null;
      target.wv_office = null;

      this.target = null;
    }
  }
}
