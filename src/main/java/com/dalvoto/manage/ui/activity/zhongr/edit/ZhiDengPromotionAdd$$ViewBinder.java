/*
 * Binds the views of the ZhiDengPromotionAdd layout onto that activity's package-private fields
 * and clears them again. bind hands the work to an InnerUnbinder, whose constructor looks up each
 * view by id through the Finder and casts it to the field's type. The activity must call
 * ButterKnife.bind before touching any of these fields. unbind nulls every field and then drops
 * its own target, so a second unbind throws IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.zhongr.edit;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class ZhiDengPromotionAdd$$ViewBinder<T extends ZhiDengPromotionAdd> implements ViewBinder<T>{
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Unbinder keeps the target so that its fields can be nulled later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ZhiDengPromotionAdd> implements Unbinder{
        protected T target;

        /**
         * Each lookup is a required one, so a missing id or a wrong view type fails at bind time
         * with the quoted field name. Two fields do not match their ids: submit_btn binds to
         * work_feedback_submit_btn and false_btn binds to txtFalse.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.person_layout = finder.findRequiredViewAsType(source, R.id.person_layout, "field 'person_layout'", TextViewItemGroup.class);
            target.deptname_layout = finder.findRequiredViewAsType(source, R.id.deptname_layout, "field 'deptname_layout'", TextViewItemGroup.class);
            target.de_layout = finder.findRequiredViewAsType(source, R.id.de_layout, "field 'de_layout'", TextViewItemGroup.class);
            target.jobname_layout = finder.findRequiredViewAsType(source, R.id.jobname_layout, "field 'jobname_layout'", TextViewItemGroup.class);
            target.after_zhideng_name = finder.findRequiredViewAsType(source, R.id.after_zhideng_name, "field 'after_zhideng_name'", TextViewItemGroup.class);
            target.txt_integral_name = finder.findRequiredViewAsType(source, R.id.txt_integral_name, "field 'txt_integral_name'", ItemGroup.class);
            target.txt_zhongr_xing_name = finder.findRequiredViewAsType(source, R.id.txt_zhongr_xing_name, "field 'txt_zhongr_xing_name'", ItemGroup.class);
            target.propose_name = finder.findRequiredViewAsType(source, R.id.propose_name, "field 'propose_name'", ItemGroup.class);
            target.txt_number_name = finder.findRequiredViewAsType(source, R.id.txt_number_name, "field 'txt_number_name'", ItemGroup.class);
            target.user_name = finder.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextViewItemGroup.class);
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.false_btn = finder.findRequiredViewAsType(source, R.id.txtFalse, "field 'false_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran on this instance.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.person_layout = null;
            target.deptname_layout = null;
            target.de_layout = null;
            target.jobname_layout = null;
            target.after_zhideng_name = null;
            target.txt_integral_name = null;
            target.txt_zhongr_xing_name = null;
            target.propose_name = null;
            target.txt_number_name = null;
            target.user_name = null;
            target.submit_btn = null;
            target.false_btn = null;

            // Dropping the target here is what makes a repeated unbind fail at the check above.
            this.target = null;
        }
    }
}
