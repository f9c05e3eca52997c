/*
 * Connects the salary-adjustment activity's widget fields to the views in its layout, and later
 * disconnects them. bind passes the finder, target and source to a new InnerUnbinder. Its
 * constructor looks up each view by resource id and writes it straight into the matching activity
 * field. The returned Unbinder's unbind later sets every one of those fields back to null. Binding
 * and unbinding share one target reference, and a second unbind is refused. A view field added to
 * the activity needs a lookup here and a matching null assignment in unbind, or it stays either
 * unbound or still referenced.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.salary;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * 薪资调整
 */
public class PostSalaryUpdateAddEdit$$ViewBinder<T extends PostSalaryUpdateAddEdit> implements ViewBinder<T> {
    /**
     * ButterKnife calls this for the activity type. All lookup work happens inside the
     * InnerUnbinder constructor. The returned object has therefore already finished binding, and
     * it is also the handle used to undo it.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the bound activity between binding and unbinding. Being static, it holds no reference
     * to the binder that created it. Its only link to the activity is target.
     */
    protected static class InnerUnbinder<T extends PostSalaryUpdateAddEdit> implements Unbinder {
        /**
         * Non-null from the constructor until unbind finishes. unbind treats null here as meaning
         * the bindings are already cleared.
         */
        protected T target;

        /**
         * Each findRequiredViewAsType call finds the view with the given id in source and casts it
         * to the given class. In ButterKnife a missing id or a view of another type throws, and
         * the quoted field text names the field in that error. So every id listed here must exist
         * in the activity's layout. Each target field must also be reachable from this package,
         * because it is assigned directly.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Back-bar container and title. The activity attaches its click listener to
            // left_bar_ll and sets title_tv to an add or edit heading.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            // Read-only employee profile rows. They are filled from the intent bean or after a
            // ShareUserEvb selection.
            target.user_layout = finder.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", TextViewItemGroup.class);
            target.age_layout = finder.findRequiredViewAsType(source, R.id.age_layout, "field 'age_layout'", TextViewItemGroup.class);
            target.warktime_layout = finder.findRequiredViewAsType(source, R.id.warktime_layout, "field 'warktime_layout'", TextViewItemGroup.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewItemGroup.class);
            target.dept_layout_layout = finder.findRequiredViewAsType(source, R.id.dept_layout_layout, "field 'dept_layout_layout'", TextViewItemGroup.class);
            target.entr_layout = finder.findRequiredViewAsType(source, R.id.entr_layout, "field 'entr_layout'", TextViewItemGroup.class);
            target.xueli_layout = finder.findRequiredViewAsType(source, R.id.xueli_layout, "field 'xueli_layout'", TextViewItemGroup.class);
            target.school_layout = finder.findRequiredViewAsType(source, R.id.school_layout, "field 'school_layout'", TextViewItemGroup.class);

            // current_* rows show the grade names before the change; change_* rows show them after
            // it.
            target.current_position_layout = finder.findRequiredViewAsType(source, R.id.current_position_layout, "field 'current_position_layout'", TextViewItemGroup.class);
            target.current_sequence_layout = finder.findRequiredViewAsType(source, R.id.current_sequence_layout, "field 'current_sequence_layout'", TextViewItemGroup.class);
            target.current_zhilei_layout = finder.findRequiredViewAsType(source, R.id.current_zhilei_layout, "field 'current_zhilei_layout'", TextViewItemGroup.class);
            target.current_zhiji_layout = finder.findRequiredViewAsType(source, R.id.current_zhiji_layout, "field 'current_zhiji_layout'", TextViewItemGroup.class);
            target.current_zhideng_layout = finder.findRequiredViewAsType(source, R.id.current_zhideng_layout, "field 'current_zhideng_layout'", TextViewItemGroup.class);
            target.change_position_layout = finder.findRequiredViewAsType(source, R.id.change_position_layout, "field 'change_position_layout'", TextViewItemGroup.class);
            target.change_sequence_layout = finder.findRequiredViewAsType(source, R.id.change_sequence_layout, "field 'change_sequence_layout'", TextViewItemGroup.class);
            target.change_zhilei_layout = finder.findRequiredViewAsType(source, R.id.change_zhilei_layout, "field 'change_zhilei_layout'", TextViewItemGroup.class);
            target.change_zhiji_layout = finder.findRequiredViewAsType(source, R.id.change_zhiji_layout, "field 'change_zhiji_layout'", TextViewItemGroup.class);
            target.change_zhideng_layout = finder.findRequiredViewAsType(source, R.id.change_zhideng_layout, "field 'change_zhideng_layout'", TextViewItemGroup.class);


            // Radio group for the adjustment kind. The activity maps radio_button1, radio_button2
            // and radio_button3 to the kinds "0", "1" and "2".
            target.radio_item = finder.findRequiredViewAsType(source, R.id.radio_item, "field 'radio_item'", RadioGroup.class);
            target.radio_button3 = finder.findRequiredViewAsType(source, R.id.radio_button3, "field 'radio_button3'", RadioButton.class);
            target.radio_button1 = finder.findRequiredViewAsType(source, R.id.radio_button1, "field 'radio_button1'", RadioButton.class);
            target.radio_button2 = finder.findRequiredViewAsType(source, R.id.radio_button2, "field 'radio_button2'", RadioButton.class);
            // Before-change salary rows, bound as display-only TextViewItemGroup. The activity
            // fills them from the edit bean or from its request 3 reply.
            target.code_layout = finder.findRequiredViewAsType(source, R.id.code_layout, "field 'code_layout'", TextViewItemGroup.class);
            target.gwgz_layout = finder.findRequiredViewAsType(source, R.id.gwgz_layout, "field 'gwgz_layout'", TextViewItemGroup.class);
            target.jxgz_layout = finder.findRequiredViewAsType(source, R.id.jxgz_layout, "field 'jxgz_layout'", TextViewItemGroup.class);
            target.gwjt_layout = finder.findRequiredViewAsType(source, R.id.gwjt_layout, "field 'gwjt_layout'", TextViewItemGroup.class);
            target.qtjt_layout = finder.findRequiredViewAsType(source, R.id.qtjt_layout, "field 'qtjt_layout'", TextViewItemGroup.class);
            target.wyjt_layout = finder.findRequiredViewAsType(source, R.id.wyjt_layout, "field 'wyjt_layout'", TextViewItemGroup.class);
            target.zyjt_layout = finder.findRequiredViewAsType(source, R.id.zyjt_layout, "field 'zyjt_layout'", TextViewItemGroup.class);
            target.jzjt_layout = finder.findRequiredViewAsType(source, R.id.jzjt_layout, "field 'jzjt_layout'", TextViewItemGroup.class);
            target.qnjt_layout = finder.findRequiredViewAsType(source, R.id.qnjt_layout, "field 'qnjt_layout'", TextViewItemGroup.class);
            target.jwbt_layout = finder.findRequiredViewAsType(source, R.id.jwbt_layout, "field 'jwbt_layout'", TextViewItemGroup.class);
            target.zsbt_layout = finder.findRequiredViewAsType(source, R.id.zsbt_layout, "field 'zsbt_layout'", TextViewItemGroup.class);
            target.qqj_layout = finder.findRequiredViewAsType(source, R.id.qqj_layout, "field 'qqj_layout'", TextViewItemGroup.class);
            target.cfbt_layout = finder.findRequiredViewAsType(source, R.id.cfbt_layout, "field 'cfbt_layout'", TextViewItemGroup.class);
            target.txbt_layout = finder.findRequiredViewAsType(source, R.id.txbt_layout, "field 'txbt_layout'", TextViewItemGroup.class);
            target.gcbt_layout = finder.findRequiredViewAsType(source, R.id.gcbt_layout, "field 'gcbt_layout'", TextViewItemGroup.class);
            target.jbjuf_layout = finder.findRequiredViewAsType(source, R.id.jbjuf_layout, "field 'jbjuf_layout'", TextViewItemGroup.class);
            target.ys_tprice_layout = finder.findRequiredViewAsType(source, R.id.ys_tprice_layout, "field 'ys_tprice_layout'", TextViewItemGroup.class);
            target.tz_code_layout = finder.findRequiredViewAsType(source, R.id.tz_code_layout, "field 'tz_code_layout'", TextViewItemGroup.class);
            // The adjusted amounts are bound as ItemGroup, which exposes an edit text. The
            // activity restricts that edit text to decimal numbers and watches it to recompute
            // tz_tprice_layout.
            target.tz_gwgz_layout = finder.findRequiredViewAsType(source, R.id.tz_gwgz_layout, "field 'tz_gwgz_layout'", ItemGroup.class);
            target.tz_jxgz_layout = finder.findRequiredViewAsType(source, R.id.tz_jxgz_layout, "field 'tz_jxgz_layout'", ItemGroup.class);
            target.tz_gwjt_layout = finder.findRequiredViewAsType(source, R.id.tz_gwjt_layout, "field 'tz_gwjt_layout'", ItemGroup.class);
            target.tz_qtjt_layout = finder.findRequiredViewAsType(source, R.id.tz_qtjt_layout, "field 'tz_qtjt_layout'", ItemGroup.class);
            target.tz_wyjt_layout = finder.findRequiredViewAsType(source, R.id.tz_wyjt_layout, "field 'tz_wyjt_layout'", ItemGroup.class);
            target.tz_zyjt_layout = finder.findRequiredViewAsType(source, R.id.tz_zyjt_layout, "field 'tz_zyjt_layout'", ItemGroup.class);
            target.tz_jzjt_layout = finder.findRequiredViewAsType(source, R.id.tz_jzjt_layout, "field 'tz_jzjt_layout'", ItemGroup.class);
            target.tz_qnjt_layout = finder.findRequiredViewAsType(source, R.id.tz_qnjt_layout, "field 'tz_qnjt_layout'", ItemGroup.class);
            target.tz_jwbt_layout = finder.findRequiredViewAsType(source, R.id.tz_jwbt_layout, "field 'tz_jwbt_layout'", ItemGroup.class);
            target.tz_zsbt_layout = finder.findRequiredViewAsType(source, R.id.tz_zsbt_layout, "field 'tz_zsbt_layout'", ItemGroup.class);
            target.tz_qqj_layout = finder.findRequiredViewAsType(source, R.id.tz_qqj_layout, "field 'tz_qqj_layout'", ItemGroup.class);
            target.tz_cfbt_layout = finder.findRequiredViewAsType(source, R.id.tz_cfbt_layout, "field 'tz_cfbt_layout'", ItemGroup.class);
            target.tz_txbt_layout = finder.findRequiredViewAsType(source, R.id.tz_txbt_layout, "field 'tz_txbt_layout'", ItemGroup.class);
            target.tz_gcbt_layout = finder.findRequiredViewAsType(source, R.id.tz_gcbt_layout, "field 'tz_gcbt_layout'", ItemGroup.class);
            target.tz_jbjcf_layout = finder.findRequiredViewAsType(source, R.id.tz_jbjcf_layout, "field 'tz_jbjcf_layout'", ItemGroup.class);
            target.tz_tprice_layout = finder.findRequiredViewAsType(source, R.id.tz_tprice_layout, "field 'tz_tprice_layout'", TextViewItemGroup.class);//应发合计

            // Resource id and field name differ here. The activity's onClick matches on
            // R.id.work_feedback_submit_btn, so that id must stay in the layout.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            // Attachment editor. The activity loads existing attachments into it in edit mode and
            // reads its image and file lists on submit.
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        /**
         * Removes the activity's references to its views. Fields are cleared in the same order as
         * the constructor binds them. A field bound there but not cleared here would still
         * reference its view after unbinding.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // The first call sets target to null at its end, so a second call fails here with an
            // exception instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // The writes go through the local copy; the fields belong to the activity, not to this
            // unbinder.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.user_layout = null;
            target.age_layout = null;
            target.warktime_layout = null;
            target.position_layout = null;
            target.dept_layout_layout = null;
            target.entr_layout = null;
            target.xueli_layout = null;
            target.school_layout = null;

            target.current_position_layout = null;
            target.current_sequence_layout = null;
            target.current_zhilei_layout = null;
            target.current_zhiji_layout = null;
            target.current_zhideng_layout = null;
            target.change_position_layout = null;
            target.change_sequence_layout = null;
            target.change_zhilei_layout = null;
            target.change_zhiji_layout = null;
            target.change_zhideng_layout = null;


            target.radio_item = null;
            target.radio_button3 = null;
            target.radio_button1 = null;
            target.radio_button2 = null;
            target.code_layout = null;
            target.gwgz_layout = null;
            target.jxgz_layout = null;
            target.gwjt_layout = null;
            target.qtjt_layout = null;
            target.wyjt_layout = null;
            target.zyjt_layout = null;
            target.jzjt_layout = null;
            target.qnjt_layout = null;
            target.jwbt_layout = null;
            target.zsbt_layout = null;
            target.qqj_layout = null;
            target.cfbt_layout = null;
            target.txbt_layout = null;
            target.gcbt_layout = null;
            target.jbjuf_layout = null;
            target.ys_tprice_layout = null;
            target.tz_code_layout = null;
            target.tz_gwgz_layout = null;
            target.tz_jxgz_layout = null;
            target.tz_gwjt_layout = null;
            target.tz_qtjt_layout = null;
            target.tz_wyjt_layout = null;
            target.tz_zyjt_layout = null;
            target.tz_jzjt_layout = null;
            target.tz_qnjt_layout = null;
            target.tz_jwbt_layout = null;
            target.tz_zsbt_layout = null;
            target.tz_qqj_layout = null;
            target.tz_cfbt_layout = null;
            target.tz_txbt_layout = null;
            target.tz_gcbt_layout = null;
            target.tz_jbjcf_layout = null;
            target.tz_tprice_layout = null;

            target.submit_btn = null;
            target.file_edit_layout = null;

            // Set last, after every field is cleared, so the check above trips only once the whole
            // cleanup has run.
            this.target = null;
        }
    }
}
