/*
 * Links the coaching-detail screen's view fields to their views by resource id and releases them
 * later. bind creates InnerUnbinder, whose constructor performs every lookup and cast. unbind
 * nulls the same twelve fields and then the target, so it can succeed only once per binding.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class PerforCoachDetailActivity$$ViewBinder<T extends PerforCoachDetailActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // No state is kept here, and each bind gets its own unbinder holding its own target.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PerforCoachDetailActivity>
            implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup throws with the quoted field description if the source has no view with
            // that id or the view has another type. A renamed layout id therefore fails at bind
            // time rather than on first use.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);

            // The header row is an ImageViewDetailItemGroup, which initData fills with the picture
            // path, name and department.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);

            // All seven content rows, title included, are TextViewContentDetailItemGroup, matching
            // the setContentText calls in initData.
            target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewContentDetailItemGroup.class);
            target.planSpeed_layout = finder.findRequiredViewAsType(source, R.id.planSpeed_layout, "field 'planSpeed_layout'", TextViewContentDetailItemGroup.class);
            target.implementDifficulty_layout = finder.findRequiredViewAsType(source, R.id.implementDifficulty_layout, "field 'implementDifficulty_layout'", TextViewContentDetailItemGroup.class);
            target.wish_layout = finder.findRequiredViewAsType(source, R.id.wish_layout, "field 'wish_layout'", TextViewContentDetailItemGroup.class);
            target.coachContent_layout = finder.findRequiredViewAsType(source, R.id.coachContent_layout, "field 'coachContent_layout'", TextViewContentDetailItemGroup.class);
            target.improvementMeasures_layout = finder.findRequiredViewAsType(source, R.id.improvementMeasures_layout, "field 'improvementMeasures_layout'", TextViewContentDetailItemGroup.class);
            target.resourceSupport_layout = finder.findRequiredViewAsType(source, R.id.resourceSupport_layout, "field 'resourceSupport_layout'", TextViewContentDetailItemGroup.class);

            // The creator and creation time rows use TextViewDetailItemGroup and are filled
            // through setRightText.
            target.createName_layout = finder.findRequiredViewAsType(source, R.id.createName_layout, "field 'createName_layout'", TextViewDetailItemGroup.class);
            target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A repeat call throws, since the first one already released the target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.title_tv = null;
            target.left_bar_ll = null;

            target.head_view_layout = null;

            target.title_layout = null;
            target.planSpeed_layout = null;
            target.implementDifficulty_layout = null;
            target.wish_layout = null;
            target.coachContent_layout = null;
            target.improvementMeasures_layout = null;
            target.resourceSupport_layout = null;

            target.createName_layout = null;
            target.createTime_layout = null;

            // Releasing the target frees the activity and arms the guard above.
            this.target = null;
        }
    }
}
