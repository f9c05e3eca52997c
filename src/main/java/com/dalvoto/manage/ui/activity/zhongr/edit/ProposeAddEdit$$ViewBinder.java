/*
 * Wires the ProposeAddEdit screen's view fields to the views of its layout, and clears those
 * fields again afterwards. bind creates an InnerUnbinder, and its constructor does all the work:
 * it looks up every required view by resource ID, checks it against the field's declared class and
 * stores it on the activity. unbind later sets each of those same fields back to null and then
 * drops the unbinder's own reference to the activity. Because of that last step, a second unbind
 * call fails, so a binding can be cleared only once.
 */
package com.dalvoto.manage.ui.activity.zhongr.edit;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * Generic over T, so one binder serves ProposeAddEdit and any subclass of it. The fields it writes
 * are declared without an access modifier in ProposeAddEdit, so this class must stay in the same
 * package to reach them.
 */
public class ProposeAddEdit$$ViewBinder<T extends ProposeAddEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // bind does no lookup itself. When it returns, every field has been assigned, or an exception
    // has already been thrown. The returned Unbinder is the only handle that can clear the fields
    // later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity between bind and unbind. Being static, it keeps no reference to the outer
   * binder object, only to the target passed in.
   */
  protected static class InnerUnbinder<T extends ProposeAddEdit> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes, then null. unbind uses that null as its
     * sign that the bindings were already cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // The target is stored before any lookup runs. If a lookup below throws, the constructor
      // never completes and no Unbinder is returned, but the fields assigned before the failure
      // stay set on the activity.
      this.target = target;

      // Each call resolves the ID against source. In Butter Knife's Finder, a missing view or a
      // view of an unrelated class raises IllegalStateException, and the quoted field description
      // appears in its message. The lookups run in the order written, so the first bad ID stops
      // all the ones after it.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      // The class argument must match the widget declared in the layout. For example, gw_layout
      // must be a TextViewItemGroup, while age_layout only needs to be an ItemGroup. Changing a
      // widget type in the layout means changing both the field type in ProposeAddEdit and this
      // argument.
      target.gw_layout = finder.findRequiredViewAsType(source, R.id.gw_layout, "field 'gw_layout'", TextViewItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewItemGroup.class);
      target.data_layout = finder.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", TextViewItemGroup.class);
      target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewItemGroup.class);
      target.age_layout = finder.findRequiredViewAsType(source, R.id.age_layout, "field 'age_layout'", ItemGroup.class);
      target.xueli_layout = finder.findRequiredViewAsType(source, R.id.xueli_layout, "field 'xueli_layout'", ItemGroup.class);
      target.nian_layout = finder.findRequiredViewAsType(source, R.id.nian_layout, "field 'nian_layout'", ItemGroup.class);
      target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewItemGroup.class);
      target.xulie_layout = finder.findRequiredViewAsType(source, R.id.xulie_layout, "field 'xulie_layout'", TextViewItemGroup.class);
      target.zhilei_layout = finder.findRequiredViewAsType(source, R.id.zhilei_layout, "field 'zhilei_layout'", TextViewItemGroup.class);
      target.zhiji_layout = finder.findRequiredViewAsType(source, R.id.zhiji_layout, "field 'zhiji_layout'", TextViewItemGroup.class);
      target.zhideng_layout = finder.findRequiredViewAsType(source, R.id.zhideng_layout, "field 'zhideng_layout'", TextViewItemGroup.class);
      target.xueyuan_layout = finder.findRequiredViewAsType(source, R.id.xueyuan_layout, "field 'xueyuan_layout'", ItemGroup.class);
      target.other_layout = finder.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", EditTextItemGroup.class);
      target.money_one_layout = finder.findRequiredViewAsType(source, R.id.money_one_layout, "field 'money_one_layout'", ItemGroup.class);
      target.money_tow_layout = finder.findRequiredViewAsType(source, R.id.money_tow_layout, "field 'money_tow_layout'", ItemGroup.class);
      target.money_three_layout = finder.findRequiredViewAsType(source, R.id.money_three_layout, "field 'money_three_layout'", ItemGroup.class);
      target.money_fore_layout = finder.findRequiredViewAsType(source, R.id.money_fore_layout, "field 'money_fore_layout'", ItemGroup.class);
      target.money_five_layout = finder.findRequiredViewAsType(source, R.id.money_five_layout, "field 'money_five_layout'", ItemGroup.class);
      target.money_six_layout = finder.findRequiredViewAsType(source, R.id.money_six_layout, "field 'money_six_layout'", TextViewItemGroup.class);
      target.bmoney_one_layout = finder.findRequiredViewAsType(source, R.id.bmoney_one_layout, "field 'bmoney_one_layout'", ItemGroup.class);
      target.bmoney_tow_layout = finder.findRequiredViewAsType(source, R.id.bmoney_tow_layout, "field 'bmoney_tow_layout'", ItemGroup.class);
      target.bmoney_three_layout = finder.findRequiredViewAsType(source, R.id.bmoney_three_layout, "field 'bmoney_three_layout'", ItemGroup.class);
      target.bmoney_fore_layout = finder.findRequiredViewAsType(source, R.id.bmoney_fore_layout, "field 'bmoney_fore_layout'", ItemGroup.class);
      target.bmoney_five_layout = finder.findRequiredViewAsType(source, R.id.bmoney_five_layout, "field 'bmoney_five_layout'", ItemGroup.class);
      target.bmoney_six_layout = finder.findRequiredViewAsType(source, R.id.bmoney_six_layout, "field 'bmoney_six_layout'", TextViewItemGroup.class);
      // The group and its three buttons are bound separately. ProposeAddEdit reads the checked ID
      // from the group, and checks individual buttons when it loads a saved record.
      target.radio_item = finder.findRequiredViewAsType(source, R.id.radio_item, "field 'radio_item'", RadioGroup.class);
      target.radio_button1 = finder.findRequiredViewAsType(source, R.id.radio_button1, "field 'radio_button1'", RadioButton.class);
      target.radio_button2 = finder.findRequiredViewAsType(source, R.id.radio_button2, "field 'radio_button2'", RadioButton.class);
      target.radio_button3 = finder.findRequiredViewAsType(source, R.id.radio_button3, "field 'radio_button3'", RadioButton.class);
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
      target.syq_jbfjs_layout = finder.findRequiredViewAsType(source, R.id.syq_jbfjs_layout, "field 'syq_jbfjs_layout'", ItemGroup.class);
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
      target.tz_jbfjs_layout = finder.findRequiredViewAsType(source, R.id.tz_jbfjs_layout, "field 'tz_jbfjs_layout'", ItemGroup.class);
      target.tz_tprice_layout = finder.findRequiredViewAsType(source, R.id.tz_tprice_layout, "field 'tz_tprice_layout'", TextViewItemGroup.class);
      target.interview_layout = finder.findRequiredViewAsType(source, R.id.interview_layout, "field 'interview_layout'", TextViewItemGroup.class);
      // This field takes the work_feedback_submit_btn ID rather than an ID named after the field.
      // ProposeAddEdit.onClick switches on that same ID, so the two must be renamed together.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      // ProposeAddEdit reads this view's image and file lists when it builds a submit.
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    /**
     * Sets every field the constructor assigned back to null, in the same order, so the activity
     * keeps no view references once unbound. Any binding added to the constructor needs a matching
     * line here, or that view stays referenced.
     */
    @Override
    public void unbind() {
      // Copying the field into a local means the null check and all the assignments below act on a
      // single reference.
      T target = this.target;
      // A repeated call throws rather than passing silently, because the first call set target to
      // null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.gw_layout = null;
      target.dept_layout = null;
      target.data_layout = null;
      target.name_layout = null;
      target.age_layout = null;
      target.xueli_layout = null;
      target.nian_layout = null;
      target.number_layout = null;
      target.xulie_layout = null;
      target.zhilei_layout = null;
      target.zhiji_layout = null;
      target.zhideng_layout = null;
      target.xueyuan_layout = null;
      target.other_layout = null;
      target.money_one_layout = null;
      target.money_tow_layout = null;
      target.money_three_layout = null;
      target.money_fore_layout = null;
      target.money_five_layout = null;
      target.money_six_layout = null;
      target.bmoney_one_layout = null;
      target.bmoney_tow_layout = null;
      target.bmoney_three_layout = null;
      target.bmoney_fore_layout = null;
      target.bmoney_five_layout = null;
      target.bmoney_six_layout = null;
      target.radio_item = null;
      target.radio_button1 = null;
      target.radio_button2 = null;
      target.radio_button3 = null;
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
      target.syq_jbfjs_layout = null;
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
      target.tz_jbfjs_layout = null;
      target.tz_tprice_layout = null;
      target.interview_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Clearing the reference last is what makes the check at the top reject a second call. It
      // also stops this unbinder from keeping the activity reachable.
      this.target = null;
    }
  }
}
