/*
 * Looks up child views by id, caches them in a SparseArray, and offers setters that return this so
 * calls can be chained. A lookup searches the content view when one was given or inflated, and
 * otherwise searches the Activity passed as the Context. Images load through Glide, and the
 * resource getters read from the same Context.
 */
package com.dalvoto.manage.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 按id缓存控件并提供链式设置ui的方法
 */
public class ViewHelper {
    /**
     * Id-to-view cache filled lazily by getView, so a view that is found once is returned later
     * without searching again.
     */
    private SparseArray<View> mViews;
    private View mContentView;
    private Context mContext;

    /**
     * 依赖注入Context
     *
     * @param context
     */
    public ViewHelper(Context context) {
        this.mContext = context;
        mViews = new SparseArray<>();
    }

    /**
     * 依赖注入Context和View  通过ViewHoler的实例从已有的view获得控件
     *
     * @param context
     * @param view
     */
    public ViewHelper(Context context, View view) {
        this.mContext = context;
        this.mContentView = view;
        mViews = new SparseArray<>();
    }

    // 依赖注入Context以及item布局，由布局生成内容View
    public ViewHelper(Context context, int resId) {
        mContext = context;
        // Inflated with a null parent, so the layout's root is attached to nothing and its layout_
        // attributes are not applied.
        this.mContentView = LayoutInflater.from(context).inflate(resId, null);
        mViews = new SparseArray<>();
    }


    public ViewHelper setText(int id, CharSequence text) {
        TextView tv = getView(id);
        tv.setText(text);
        return this;
    }

    public ViewHelper setTextSize(int id, float aspect) {
        TextView tv = getView(id);
        // The float is taken in scaled pixels: 14f gives 14sp.
        tv.setTextSize(aspect);
        return this;
    }

    // 设置字体颜色
    public ViewHelper setTextColor(int id, int color) {
        TextView tv = getView(id);
        tv.setTextColor(color);
        return this;
    }

    // 设置ImageView控件的图片
    public ViewHelper setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(mContext).load(url).into(view);
        return this;
    }

    public ViewHelper setImageUrl(String url, SimpleTarget target) {
        Glide.with(mContext).load(url).asBitmap().into(target);
        return this;
    }

    public ViewHelper setBackgroundResource(int id, int resId) {
        View view = getView(id);
        view.setBackgroundResource(resId);
        return this;
    }

    // 设置控件可见与否
    public ViewHelper setVisibility(int viewId, boolean visible) {
        // False maps to GONE, so the hidden view also gives up its layout space; use the int
        // overload for INVISIBLE.
        if (visible) {
            getView(viewId).setVisibility(View.VISIBLE);
        } else {
            getView(viewId).setVisibility(View.GONE);
        }
        return this;
    }


    public ViewHelper setVisibility(int viewId, int VISIBILITY) {

        getView(viewId).setVisibility(VISIBILITY);

        return this;
    }


    public ViewHelper setOnClickListener(int id, View.OnClickListener listener) {
        View view = getView(id);
        view.setOnClickListener(listener);
        return this;
    }


    // 根据id找到控件
    public <T extends View> T getView(int viewId) {
        // A stored null looks the same as a cache miss, so an id that was not found is searched
        // for again on every call.
        View view = mViews.get(viewId);
        if (view == null) {
            if (this.mContentView != null) {
                view = this.mContentView.findViewById(viewId);
            } else if (mContext instanceof Activity && this.mContentView == null) {
                view = ((Activity) mContext).findViewById(viewId);
            } else {
                throw new NullPointerException("找不到view，依赖注入的Context不是Activity或者注入的父View为空");
            }
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for a TextView on an id that holds an ImageView fails
        // with a ClassCastException at the caller's assignment.
        return (T) view;
    }

    public String getString(int resid) {
        return mContext.getResources().getString(resid);
    }


    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(mContext, id);
    }

    public int getColor(int id) {
        return ContextCompat.getColor(mContext, id);
    }

}
