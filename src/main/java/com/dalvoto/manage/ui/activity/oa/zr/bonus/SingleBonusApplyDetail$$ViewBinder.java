/*
 * Wires and releases the view fields of SingleBonusApplyDetail for ButterKnife. bind returns an
 * InnerUnbinder. Its constructor looks up each layout id in the source and stores the typed view
 * directly into the package-visible fields of the target. unbind later sets those same fields back
 * to null and drops the target reference. The two lists must stay in step: a field added to the
 * activity needs both a lookup here and a matching clear. ButterKnife.bind(this) in initView has
 * to run before any of these fields is read.
 */
package com.dalvoto.manage.ui.activity.oa.zr.bonus;

import android.widget.Button;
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

public class SingleBonusApplyDetail$$ViewBinder<T extends SingleBonusApplyDetail> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Every lookup happens inside the InnerUnbinder constructor, so all fields are filled
        // before this returns, and the returned object is the handle used to release them.
        return new InnerUnbinder<>(target, finder, source);
    }
    /**
     * Keeps the bound target so unbind can clear its fields; a null target marks an unbinder that
     * has already been used.
     */
    protected static class InnerUnbinder<T extends SingleBonusApplyDetail> implements Unbinder {
        protected T target;
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType throws at bind time, naming the field description, if the id
            // is missing from the inflated layout or the view is not of the requested class. A
            // layout change therefore fails when the screen opens rather than as a null later.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serialNum_layout = finder.findRequiredViewAsType(source, R.id.serialNum_layout, "field 'serialNum_layout'", TextViewDetailItemGroup.class);
            target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
            target.itemName_layout = finder.findRequiredViewAsType(source, R.id.itemName_layout, "field 'itemName_layout'", TextViewDetailItemGroup.class);
            target.tysprice_layout = finder.findRequiredViewAsType(source, R.id.tysprice_layout, "field 'tysprice_layout'", TextViewDetailItemGroup.class);
            target.yeartffprice_layout = finder.findRequiredViewAsType(source, R.id.yeartffprice_layout, "field 'yeartffprice_layout'", TextViewDetailItemGroup.class);
            target.jytprice_layout = finder.findRequiredViewAsType(source, R.id.jytprice_layout, "field 'jytprice_layout'", TextViewDetailItemGroup.class);
            target.thisprice_layout = finder.findRequiredViewAsType(source, R.id.thisprice_layout, "field 'thisprice_layout'", TextViewDetailItemGroup.class);
            target.thisffprice_layout = finder.findRequiredViewAsType(source, R.id.thisffprice_layout, "field 'thisffprice_layout'", TextViewDetailItemGroup.class);
            target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", TextViewContentDetailItemGroup.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }
        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same instance throws instead of doing nothing, because the
            // first call nulls target at its end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.head_view_layout = null;
            target.serialNum_layout = null;
            target.createTime_layout = null;
            target.itemName_layout = null;
            target.tysprice_layout = null;
            target.yeartffprice_layout = null;
            target.jytprice_layout = null;
            target.thisprice_layout = null;
            target.thisffprice_layout = null;
            target.reason_layout = null;
            target.mRecyclerView = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;
            // Clearing the reference last releases the activity from this object and arms the
            // guard above for any repeated call.
            this.target = null;
        }
    }
}
