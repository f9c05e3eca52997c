/*
 * Binds the title, back bar and web view fields of K3CloudActivity to views found in the source,
 * and nulls them on unbind. InnerUnbinder does the lookups in its constructor and keeps the target
 * until unbind.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.customwebview.MyWebView;
import com.dalvoto.managezr.R;

public class K3CloudActivity$$ViewBinder<T extends K3CloudActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends K3CloudActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      // The field webView is bound to the id webview; both names must keep matching the layout.
      target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", MyWebView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is cleared below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.webView = null;

      this.target = null;
    }
  }
}
