/*
 * Wires the views of the examination detail screen into the fields of an ExamineApplyDetail
 * instance and later releases them. bind hands the finder, target and source to InnerUnbinder,
 * whose constructor looks up each view by resource id and casts it to the field's type. unbind
 * then clears the same set of fields. The two steps must run in that order and once each: the
 * unbinder keeps the target until unbind, and a second unbind fails.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Parameterised on the activity type so subclasses of ExamineApplyDetail get the same bindings;
 * the fields it writes must stay non-private, because they are assigned directly from this class
 * in the same package.
 */
public class ExamineApplyDetail$$ViewBinder<T extends com.dalvoto.manage.ui.activity.zhongr.detail.ExamineApplyDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All view lookups happen inside the returned object's constructor, so by the time bind
    // returns, every listed field is set or an exception has been thrown.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the only reference to the bound activity; setting it to null at the end of unbind is
   * what marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.zhongr.detail.ExamineApplyDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails instead of returning null when the id is absent from source
      // or the view has another class, and the quoted string names the field in that failure; a
      // layout change that drops or retypes one of these ids breaks binding here.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.standard_layout = finder.findRequiredViewAsType(source, R.id.standard_layout, "field 'standard_layout'", TextViewDetailItemGroup.class);
      target.befor_xulie_layout = finder.findRequiredViewAsType(source, R.id.befor_xulie_layout, "field 'befor_xulie_layout'", TextViewDetailItemGroup.class);
      target.after_xulie_layout = finder.findRequiredViewAsType(source, R.id.after_xulie_layout, "field 'after_xulie_layout'", TextViewDetailItemGroup.class);
      target.befor_zhilei_layout = finder.findRequiredViewAsType(source, R.id.befor_zhilei_layout, "field 'befor_zhilei_layout'", TextViewDetailItemGroup.class);
      target.after_zhilei_layout = finder.findRequiredViewAsType(source, R.id.after_zhilei_layout, "field 'after_zhilei_layout'", TextViewDetailItemGroup.class);
      target.befor_zhiji_layout = finder.findRequiredViewAsType(source, R.id.befor_zhiji_layout, "field 'befor_zhiji_layout'", TextViewDetailItemGroup.class);
      target.after_zhiji_layout = finder.findRequiredViewAsType(source, R.id.after_zhiji_layout, "field 'after_zhiji_layout'", TextViewDetailItemGroup.class);
      // This field is looked up under the id befor_zhidang_layout, the same id its @BindView
      // annotation names, so renaming the field or the id means updating both places.
      target.befor_zhideng_layout = finder.findRequiredViewAsType(source, R.id.befor_zhidang_layout, "field 'befor_zhideng_layout'", TextViewDetailItemGroup.class);
      target.after_zhideng_layout = finder.findRequiredViewAsType(source, R.id.after_zhideng_layout, "field 'after_zhideng_layout'", TextViewDetailItemGroup.class);
      target.starttime_layout = finder.findRequiredViewAsType(source, R.id.starttime_layout, "field 'starttime_layout'", TextViewDetailItemGroup.class);
      target.endtime_layout = finder.findRequiredViewAsType(source, R.id.endtime_layout, "field 'endtime_layout'", TextViewDetailItemGroup.class);
      target.integral_layout = finder.findRequiredViewAsType(source, R.id.integral_layout, "field 'integral_layout'", TextViewDetailItemGroup.class);
      target.zhongrx_layout = finder.findRequiredViewAsType(source, R.id.zhongrx_layout, "field 'zhongrx_layout'", TextViewDetailItemGroup.class);
      target.propose_layout = finder.findRequiredViewAsType(source, R.id.propose_layout, "field 'propose_layout'", TextViewDetailItemGroup.class);
      target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewDetailItemGroup.class);
      target.cause_layout = finder.findRequiredViewAsType(source, R.id.cause_layout, "field 'cause_layout'", TextViewContentDetailItemGroup.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.score_layout = finder.findRequiredViewAsType(source, R.id.score_layout, "field 'score_layout'", TextViewDetailItemGroup.class);
      target.score_bg_layout = finder.findRequiredViewAsType(source, R.id.score_bg_layout, "field 'score_bg_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind: after the first call target is null, and this throws
      // IllegalStateException instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each reference lets the activity drop its views; every field set in the
      // constructor is cleared here, so a field added above needs a matching line in this list.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.standard_layout = null;
      target.befor_xulie_layout = null;
      target.after_xulie_layout = null;
      target.befor_zhilei_layout = null;
      target.after_zhilei_layout = null;
      target.befor_zhiji_layout = null;
      target.after_zhiji_layout = null;
      target.befor_zhideng_layout = null;
      target.after_zhideng_layout = null;
      target.starttime_layout = null;
      target.endtime_layout = null;
      target.integral_layout = null;
      target.zhongrx_layout = null;
      target.propose_layout = null;
      target.number_layout = null;
      target.cause_layout = null;
      target.mRecyclerView = null;
      target.score_layout = null;
      target.score_bg_layout = null;

      this.target = null;
    }
  }
}
