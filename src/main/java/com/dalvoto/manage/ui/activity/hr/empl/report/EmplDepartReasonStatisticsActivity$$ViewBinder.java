/*
 * Binds the activity's five view fields by looking each one up through the Finder and casting it
 * to its declared type, and clears them again on unbind. bind creates an InnerUnbinder, whose
 * constructor does every lookup at once and keeps the target so that unbind can null the same
 * fields; unbind may run only once per binding.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;
import com.github.mikephil.charting.charts.RadarChart;
import com.lwb.radarchart.RadarChartView;

public class EmplDepartReasonStatisticsActivity$$ViewBinder<T extends EmplDepartReasonStatisticsActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Each call returns a fresh unbinder, so every binding is undone on its own.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends EmplDepartReasonStatisticsActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails when the id is not found in the source; the quoted
            // field name is used in that failure message.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            // The field name and the id differ here: mRecyclerView is looked up under
            // list_recycler.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.list_recycler, "field 'mRecyclerView'", RecyclerView.class);

            target.radarChart = finder.findRequiredViewAsType(source, R.id.radarChart, "field 'radarChart'", RadarChart.class);
            target.radar_chart_view = finder.findRequiredViewAsType(source, R.id.radar_chart_view, "field 'radar_chart_view'", RadarChartView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind has already run, so a second call throws instead of
            // passing silently.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.left_bar_ll = null;
            target.title_tv = null;
            target.mRecyclerView = null;
            target.radarChart = null;
            target.radar_chart_view = null;

            this.target = null;
        }
    }
}
