/*
 * Binds five views of CacheManagerActivity by id into its package-visible fields, and unbinding
 * sets them back to null. ButterKnife.bind creates it through bind, which hands the work to
 * InnerUnbinder; that class keeps the target until unbind and throws on a second unbind.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class CacheManagerActivity$$ViewBinder<T extends CacheManagerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends CacheManagerActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the layout lacks the id or the view has another
            // type, so a renamed id fails here at bind time.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.clear_cache_ll = finder.findRequiredViewAsType(source, R.id.clear_cache_ll, "field 'clear_cache_ll'", LinearLayout.class);
            target.cache_size_tv = finder.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'cache_size_tv'", TextView.class);
            target.file_path_tv = finder.findRequiredViewAsType(source, R.id.file_path_tv, "field 'file_path_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is cleared at the end, so a second call fails here instead of writing
            // nulls again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.left_bar_ll = null;
            target.title_tv = null;
            target.clear_cache_ll = null;
            target.cache_size_tv = null;
            target.file_path_tv = null;
            this.target = null;
        }
    }
}
