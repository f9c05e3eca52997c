/*
 * Connects LineProposeAddEdit to its layout views through ButterKnife. bind creates an
 * InnerUnbinder, and its constructor looks up each required view by resource id in the given
 * source and stores it in the matching package-visible field of the activity. The returned
 * Unbinder keeps the activity as its target. unbind sets each of those same fields back to null
 * and then drops the target, so it can succeed only once. The activity must call ButterKnife.bind
 * before touching any of these fields, because they hold null until then.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.salary;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * The type bound lets one binder serve the activity and any subclass of it, since only fields
 * declared on LineProposeAddEdit are written.
 */
public class LineProposeAddEdit$$ViewBinder<T extends LineProposeAddEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside the InnerUnbinder constructor, so a missing view fails here, during
    // bind, rather than later on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity between bind and unbind; a null target marks that the bindings were
   * already cleared.
   */
  protected static class InnerUnbinder<T extends LineProposeAddEdit> implements Unbinder {
    protected T target;

    /**
     * Source is the object the views are searched in, and Finder decides how to search it; the
     * activity passes itself when it binds.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent or the view is not of the given class;
      // the quoted field name is the text used in that failure message.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.syq_gwgz_layout = finder.findRequiredViewAsType(source, R.id.syq_gwgz_layout, "field 'syq_gwgz_layout'", ItemGroup.class);
      target.syq_jxgz_layout = finder.findRequiredViewAsType(source, R.id.syq_jxgz_layout, "field 'syq_jxgz_layout'", ItemGroup.class);
      target.syq_gwjt_layout = finder.findRequiredViewAsType(source, R.id.syq_gwjt_layout, "field 'syq_gwjt_layout'", ItemGroup.class);
      target.syq_qtjt_layout = finder.findRequiredViewAsType(source, R.id.syq_qtjt_layout, "field 'syq_qtjt_layout'", ItemGroup.class);
      target.syq_wyjt_layout = finder.findRequiredViewAsType(source, R.id.syq_wyjt_layout, "field 'syq_wyjt_layout'", ItemGroup.class);
      target.syq_zyjt_layout = finder.findRequiredViewAsType(source, R.id.syq_zyjt_layout, "field 'syq_zyjt_layout'", ItemGroup.class);
      target.syq_qnjt_layout = finder.findRequiredViewAsType(source, R.id.syq_qnjt_layout, "field 'syq_qnjt_layout'", ItemGroup.class);
      target.syq_jwbt_layout = finder.findRequiredViewAsType(source, R.id.syq_jwbt_layout, "field 'syq_jwbt_layout'", ItemGroup.class);
      target.syq_zsbt_layout = finder.findRequiredViewAsType(source, R.id.syq_zsbt_layout, "field 'syq_zsbt_layout'", ItemGroup.class);
      target.syq_qqj_layout = finder.findRequiredViewAsType(source, R.id.syq_qqj_layout, "field 'syq_qqj_layout'", ItemGroup.class);
      target.syq_cfbt_layout = finder.findRequiredViewAsType(source, R.id.syq_cfbt_layout, "field 'syq_cfbt_layout'", ItemGroup.class);
      target.syq_gcbt_layout = finder.findRequiredViewAsType(source, R.id.syq_gcbt_layout, "field 'syq_gcbt_layout'", ItemGroup.class);
      target.syq_txbt_layout = finder.findRequiredViewAsType(source, R.id.syq_txbt_layout, "field 'syq_txbt_layout'", ItemGroup.class);
      // The two totals rows use TextViewItemGroup, not the editable ItemGroup used for each amount
      // row.
      target.syq_tprice_layout = finder.findRequiredViewAsType(source, R.id.syq_tprice_layout, "field 'syq_tprice_layout'", TextViewItemGroup.class);
      target.tz_gwgz_layout = finder.findRequiredViewAsType(source, R.id.tz_gwgz_layout, "field 'tz_gwgz_layout'", ItemGroup.class);
      target.tz_jxgz_layout = finder.findRequiredViewAsType(source, R.id.tz_jxgz_layout, "field 'tz_jxgz_layout'", ItemGroup.class);
      target.tz_gwjt_layout = finder.findRequiredViewAsType(source, R.id.tz_gwjt_layout, "field 'tz_gwjt_layout'", ItemGroup.class);
      target.tz_qtjt_layout = finder.findRequiredViewAsType(source, R.id.tz_qtjt_layout, "field 'tz_qtjt_layout'", ItemGroup.class);
      target.tz_wyjt_layout = finder.findRequiredViewAsType(source, R.id.tz_wyjt_layout, "field 'tz_wyjt_layout'", ItemGroup.class);
      target.tz_zyjt_layout = finder.findRequiredViewAsType(source, R.id.tz_zyjt_layout, "field 'tz_zyjt_layout'", ItemGroup.class);
      target.tz_qnjt_layout = finder.findRequiredViewAsType(source, R.id.tz_qnjt_layout, "field 'tz_qnjt_layout'", ItemGroup.class);
      target.tz_jwbt_layout = finder.findRequiredViewAsType(source, R.id.tz_jwbt_layout, "field 'tz_jwbt_layout'", ItemGroup.class);
      target.tz_zsbt_layout = finder.findRequiredViewAsType(source, R.id.tz_zsbt_layout, "field 'tz_zsbt_layout'", ItemGroup.class);
      target.tz_qqj_layout = finder.findRequiredViewAsType(source, R.id.tz_qqj_layout, "field 'tz_qqj_layout'", ItemGroup.class);
      target.tz_cfbt_layout = finder.findRequiredViewAsType(source, R.id.tz_cfbt_layout, "field 'tz_cfbt_layout'", ItemGroup.class);
      target.tz_gcbt_layout = finder.findRequiredViewAsType(source, R.id.tz_gcbt_layout, "field 'tz_gcbt_layout'", ItemGroup.class);
      target.tz_txbt_layout = finder.findRequiredViewAsType(source, R.id.tz_txbt_layout, "field 'tz_txbt_layout'", ItemGroup.class);
      target.tz_tprice_layout = finder.findRequiredViewAsType(source, R.id.tz_tprice_layout, "field 'tz_tprice_layout'", TextViewItemGroup.class);
      // The field name and the id differ here: submit_btn is taken from the view with id
      // work_feedback_submit_btn, which is also the id the activity's click handler switches on.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
      target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
      target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
      target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
      // mRecyclerView is taken from the view with id taskChild; the activity uses it to list the
      // employee rows.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call reaches this point with a null target and throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing every field releases the views, so they can be collected with their activity;
      // after this, any access to these fields in the activity sees null.
      target.left_bar_ll = null;
      target.title_tv = null;
      target.syq_gwgz_layout = null;
      target.syq_jxgz_layout = null;
      target.syq_gwjt_layout = null;
      target.syq_qtjt_layout = null;
      target.syq_wyjt_layout = null;
      target.syq_zyjt_layout = null;
      target.syq_qnjt_layout = null;
      target.syq_jwbt_layout = null;
      target.syq_zsbt_layout = null;
      target.syq_qqj_layout = null;
      target.syq_cfbt_layout = null;
      target.syq_gcbt_layout = null;
      target.syq_txbt_layout = null;
      target.syq_tprice_layout = null;
      target.tz_gwgz_layout = null;
      target.tz_jxgz_layout = null;
      target.tz_gwjt_layout = null;
      target.tz_qtjt_layout = null;
      target.tz_wyjt_layout = null;
      target.tz_zyjt_layout = null;
      target.tz_qnjt_layout = null;
      target.tz_jwbt_layout = null;
      target.tz_zsbt_layout = null;
      target.tz_qqj_layout = null;
      target.tz_cfbt_layout = null;
      target.tz_gcbt_layout = null;
      target.tz_txbt_layout = null;
      target.tz_tprice_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;
      target.common_add_layout = null;
      target.add_line = null;
      target.vote_item_add_ll = null;
      target.mRecyclerView = null;

      // Dropping the target is what makes a later unbind throw.
      this.target = null;
    }
  }
}
