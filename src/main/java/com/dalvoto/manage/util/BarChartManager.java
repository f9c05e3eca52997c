/*
 * Wraps one MPAndroidChart BarChart: the constructor caches its three axes and applies a fixed
 * look with a white background, a bottom X axis with centred labels, only the left Y axis shown
 * and starting at zero, and the legend below on the left. Callers then pass data to one of the
 * show methods, which build BarDataSet objects, set the X formatter, label count and axis range,
 * and hand the BarData to the chart. Each method shares the cached axis fields, so setXAxis,
 * setYAxis and the limit-line methods change the same axes the show methods configured.
 * setTouchListener supplies a listener that lets the chart keep horizontal drags inside a
 * ScrollView.
 */
package com.dalvoto.manage.util;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description 柱状图设置类
 */

public class BarChartManager {
    /**
     * Source of the three axis fields below; they are read once in the constructor, so every later
     * method mutates the same axis objects the chart draws.
     */
    private BarChart mBarChart;
    private YAxis leftAxis; //左侧Y轴
    private YAxis rightAxis; //右侧Y轴
    private XAxis xAxis; //X轴

    /**
     * Filled with four colours in the constructor; getBarData picks entry j for series j, so it
     * handles at most four series before an IndexOutOfBoundsException.
     */
    List<Integer> colors = new ArrayList<>();

    //颜色种类集合
    private int[] colorlist = new int[]{Color.rgb(192, 255, 140), Color.rgb(255, 247, 140), Color.rgb(255, 208, 140),
            Color.rgb(140, 234, 255), Color.rgb(255, 140, 157), Color.rgb(217, 80, 138),
            Color.rgb(254, 149, 7), Color.rgb(254, 247, 120), Color.rgb(106, 167, 134),
            Color.rgb(124, 252, 255)};//自己设置颜色

    /**
     * The axes must be cached before initBarChart runs, because it dereferences xAxis, leftAxis
     * and rightAxis directly.
     */
    public BarChartManager(BarChart barChart) {
        this.mBarChart = barChart;

        leftAxis = mBarChart.getAxisLeft();
        rightAxis = mBarChart.getAxisRight();
        xAxis = mBarChart.getXAxis();
        colors.add(Color.GREEN);
        colors.add(Color.BLUE);
        colors.add(Color.RED);
        colors.add(Color.CYAN);
        initBarChart();
    }


    /**
     * 初始化BarChart图表
     */
    private void initBarChart() {
            /***图表设置***/

        //背景颜色
        mBarChart.setBackgroundColor(Color.WHITE);
        //网格
        mBarChart.setDrawGridBackground(false);
        //背景阴影
        mBarChart.setDrawBarShadow(false);
        // With full-bar highlighting off, a tap on a stacked bar highlights the single segment
        // under the finger rather than the whole stack.
        mBarChart.setHighlightFullBarEnabled(false);
        //隐藏边框
        mBarChart.setDrawBorders(false);

        //设置动画效果
        mBarChart.animateY(1000, Easing.EasingOption.Linear);
        // animateX drives a separate phase from animateY, so both run together and bars reveal
        // along both directions over one second.
        mBarChart.animateX(1000, Easing.EasingOption.Linear);

        // Empty text draws no description until setDescription replaces the Description object.
        mBarChart.getDescription().setText("");
        /***XY轴的设置***/
        //X轴设置显示位置在底部
        xAxis.setCenterAxisLabels(true);
        // Centred labels sit between grid positions, which matches bars that groupBars shifts to
        // start at whole X values.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//格网线
        // Labels step by at least one X unit, so each label corresponds to a whole index.
        xAxis.setGranularity(1f); // 最小间隔为1
        // Legend效果设置------------------------------------------------------------------------
        Legend legend =mBarChart.getLegend();

            legend.setForm(Legend.LegendForm.SQUARE);//图示的样式。如果参数为 NONE，图例不显示
            legend.setTextSize(11f);//图例标识的大小
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//图例标识与标题的摆放状态
            legend.setWordWrapEnabled(true);//图例标识是否换行
            // Drawn outside the plot, so the chart reserves space for the legend instead of
            // overlapping bars.
            legend.setDrawInside(false);
//--------------------------------------------------------------------------------------------

        xAxis.setTextColor(Color.BLACK);
        //X轴的字体大小
        xAxis.setTextSize(12f);

        // Same colour as the background set above, so the axis line is not visible.
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setAxisMinimum(0f);
        // Extra space beyond the data maximum applies only while no explicit maximum is set; the
        // show methods each set one.
        xAxis.setSpaceMax(10);


        //左侧Y轴设置
        leftAxis.setDrawGridLines(true);
        // Dashes of 6 px followed by 3 px gaps, starting at phase 0.
        leftAxis.enableGridDashedLine(6f,3f,0f);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setGranularity(1f);
        leftAxis.setEnabled(true);
        leftAxis.setGridColor(0xACB3E5FC);
        // 右侧隐藏
        rightAxis.setEnabled(false);
        // Both axes start at zero; the multi-colour showBarChart later lowers the left minimum to
        // the smallest data value.
        leftAxis.setAxisMinimum(0f);
        rightAxis.setAxisMinimum(0f);
        //是否可以双击缩放
        mBarChart.setDoubleTapToZoomEnabled(false);

    // Extra padding around the chart content in the order left, top, right, bottom.
    mBarChart.setExtraOffsets(0f, 10f, 10f, 10f);
    }


    /**
     * 解决ScrollView和BarChart的滑动冲突问题
     */
    public View.OnTouchListener  setTouchListener(final ScrollView scrollView) {
        // The fields below keep the previous touch position between events, so each chart needs
        // its own listener instance.
        return new View.OnTouchListener() {
            // ratio 1.8 favours horizontal drags: a move of 5 px across and 8 px down gives 9 > 8,
            // so the chart keeps the gesture.
            float x0 = 0, y0 = 0, ratio = 1.8f, deltaX = 0, deltaY = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x0 = event.getX();
                        y0 = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        deltaX = Math.abs(event.getX() - x0);
                        deltaY = Math.abs(event.getY() - y0);
                        // Resetting the reference on each move makes the deltas per event rather
                        // than measured from the touch-down point.
                        x0 = event.getX();
                        y0 = event.getY();
                        if (deltaX * ratio > deltaY) { //用户想向左或者向右滑动，应该滚动BarChart
                            // Stops the ScrollView from intercepting the rest of the gesture so
                            // the chart can pan sideways.
                            scrollView.requestDisallowInterceptTouchEvent(true);
                        } else { //用户想上下滑动，应该把事件传递给父类（不应该自己处理）
                            scrollView.requestDisallowInterceptTouchEvent(false);
                        }
                        break;

                }
                // Returning false lets the chart still receive and handle the event itself.
                return false;

            }
        };
    }


    /**
     * 展示柱状图(一种颜色)
     */
    public void showBarChart(List<String> xAxisValues, List<Float> yAxisValues, int[] colors) {
        mBarChart.getXAxis().setValueFormatter(new StringAxisValueFormatter(xAxisValues));
        List<BarEntry> entries = new ArrayList<>();

        // Each pass builds a data set from the entries collected so far and sets it on the chart,
        // so after the loop the chart holds one set with every entry, labelled with the last X
        // label read; xAxisValues must be at least as long as yAxisValues, and an empty
        // yAxisValues leaves the chart data unchanged.
        for (int i = 0; i < yAxisValues.size(); i++) {
            BarEntry barEntry = new BarEntry(i, yAxisValues.get(i));
            entries.add(barEntry);
            BarDataSet barDataSet = new BarDataSet(entries, xAxisValues.get(i));
            // 设置颜色集合
            barDataSet.setColors(colors);
            barDataSet.setValueTextSize(9f);
            barDataSet.setFormLineWidth(1f);
            barDataSet.setFormSize(15f);
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            BarData mBarData = new BarData(dataSets);
            mBarChart.getXAxis().setLabelCount(xAxisValues.size(),false);
            // The axis spans 0 to the label count, giving each bar i at x = i one unit of room.
            xAxis.setAxisMaximum(xAxisValues.size());
            xAxis.setAxisMinimum(0);

            mBarChart.setData(mBarData);

        }
    }


        /**
         * 展示柱状图（多种颜色）
         */
        public void showBarChart(List<String> xAxisValues, List<List<Float>> yAxisValues, List<String> labels, List<List<Integer>> colours) {
            // Each inner list j becomes one data set labelled labels.get(j) with colour j of
            // ChartColorArray, and all its entries start at x = j until groupBars moves them.
            BarData barData = new BarData();
            xAxis.setValueFormatter(new StringAxisValueFormatter(xAxisValues));
            xAxis.setDrawGridLines(true);
            List<Float> minData = new ArrayList<>();
            float min = 0f;
            for (int j = 0; j < yAxisValues.size(); j++) {
                List<BarEntry> entries = new ArrayList<BarEntry>();
                for (int i = 0; i < yAxisValues.get(j).size(); i++) {
                    BarEntry barEntry = new BarEntry(j, yAxisValues.get(j).get(i).floatValue());
                    entries.add(barEntry);
                }
                // Collections.min throws NoSuchElementException on an empty inner list; the
                // per-series minimum is kept to lower the Y axis later.
                min = Collections.min(yAxisValues.get(j));
                minData.add(min);
                // 每一个BarDataSet代表一类柱状图
                BarDataSet barDataSet = new BarDataSet(entries, labels.get(j));
                barDataSet.setColors(new int[]{ChartColorArray.getColorArray()[j]});
                barDataSet.setValueTextSize(10f);
                barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                barData.addDataSet(barDataSet);

            }

            // Smallest value over all series becomes the left axis minimum, so mins of 3 and -2
            // start the axis at -2 and negative bars stay visible.
            min = Collections.min(minData);
            int mGroupCount = yAxisValues.size();//组数
            float groupSpace = 0.08f;//柱状图组之间的间距
            // Each group shares 0.92 of one X unit, split 9:1 between bar and gap per series; for
            // 2 series barUnit is 0.046, giving width 0.414 and space 0.046, and (0.414 + 0.046) *
            // 2 + 0.08 = 1.0, so each group fills one unit.
            double barUnit = 0.92 / mGroupCount / 10;
            float barSpace = (float) barUnit;//条之间的空隙
            float barWidth = (float) (barUnit * 9);//每条之间的宽度

            // Logs that group width, which by the formula above comes to 1.0.
            LogUtil.d("====", String.valueOf(((barWidth + barSpace) * mGroupCount + groupSpace)));

            int calculated = xAxisValues.size() - 1;
            mBarChart.getXAxis().setLabelCount(calculated, false);
            barData.setBarWidth(barWidth);//设置自定义条形宽度
            xAxis.setAxisMinimum(0);
            // getGroupWidth returns that same 1.0, so the maximum equals the label count, for
            // example 6 for six labels.
            xAxis.setAxisMaximum(xAxisValues.size() * barData.getGroupWidth(groupSpace, barSpace) + 0);


            // groupBars lays groups out from x = 0 using the bar width set above, so setBarWidth
            // must come first.
            barData.groupBars(0, groupSpace, barSpace); //多个条形设置组间距和条间距
            mBarChart.getViewPortHandler().setMaximumScaleX(5f);
            // Equal minimum and maximum pin horizontal zoom at 5x, so the user can pan the grouped
            // bars but not zoom them.
            mBarChart.getViewPortHandler().setMinimumScaleX(5f);
            mBarChart.getAxisLeft().setAxisMinimum(min);
            mBarChart.setData(barData);
        }

/**
 * 展示柱状图（横像）
 */
public void showBarChart(List<String> xAxisValues, List<Float> yAxisValues, List<String> labels) {
    // One data set per value, each holding a single entry at x = j with its own label and colour;
    // colours repeat modulo the array length, and the X labels come from labels while xAxisValues
    // only supplies the count.
    BarData barData = new BarData();
    xAxis.setValueFormatter(new StringAxisValueFormatter(labels));
    int[] colors = ChartColorArray.getColorArray();
    for (int j = 0; j < yAxisValues.size(); j++) {
        List<BarEntry> entries = new ArrayList<BarEntry>();
        entries.add(new BarEntry(j, yAxisValues.get(j)));
        BarDataSet barDataSet = new BarDataSet(entries, labels.get(j));
        barDataSet.setColor(colors[j % colors.length]);
        barDataSet.setValueTextColor(colors[j % colors.length]);
        barDataSet.setValueTextSize(10f);

        barData.addDataSet(barDataSet);

    }


    float groupSpace = 0.f;//柱状图组之间的间距
    // With the default bar width of 0.85 each bar takes 0.85 + 0.15 = 1 unit, so three values sit
    // centred at 0.5, 1.5 and 2.5 on an axis from 0 to 3.
    float barSpace = 0.15f; //每条柱状图之间的间距

    mBarChart.getXAxis().setLabelCount(xAxisValues.size(), false);
    xAxis.setAxisMaximum(xAxisValues.size());
    //如果只有一条数据，则groupSpace无效。
    if (xAxisValues.size() >1){
        // All data sets have a single entry at index 0, so groupBars places them side by side as
        // one group starting at x = 0.
        barData.groupBars(0, groupSpace, barSpace); //多个条形设置组间距和条间距

    }else {
        // A single ungrouped bar stays at x = 0; starting the axis at -0.5 keeps it from being cut
        // by the left edge.
        xAxis.setAxisMinimum(-0.5f);
    }

    // Above 15 items the legend is hidden.
    if (xAxisValues.size()>15){
        mBarChart.getLegend().setEnabled(false);
    }
    mBarChart.setData(barData);
    // Must follow setData because the visible range is computed from the axis range that setData
    // establishes; at most 5 X units show at once and the rest are reached by scrolling.
    mBarChart.setVisibleXRangeMaximum(5f);
}
        /**
         * 创建BarData，封装BarDataSet
         *
         * @param xAxisValues X轴的标签
         * @param yAxisValues Y轴的数值
         */
    protected BarData getBarData(List<String> xAxisValues, List<List<Float>> yAxisValues){
        // Sets the chart's X formatter but does not attach the returned data; the caller must pass
        // it to setData.
        mBarChart.getXAxis().setValueFormatter(new StringAxisValueFormatter(xAxisValues));
        BarData barData = new BarData();

        for (int j = 0; j < yAxisValues.size(); j++) {
            List<BarEntry> entries = new ArrayList<BarEntry>();
            for (int i = 0; i < yAxisValues.get(j).size(); i++) {
                BarEntry barEntry = new BarEntry(j, yAxisValues.get(j).get(i).floatValue());
                entries.add(barEntry);
            }

            // 每一个BarDataSet代表一类柱状图
            BarDataSet barDataSet = new BarDataSet(entries, xAxisValues.get(j));
            barDataSet.setColor(colors.get(j));
            barDataSet.setValueTextColor(colors.get(j));
            barDataSet.setValueTextSize(10f);

            barData.addDataSet(barDataSet);
        }

        //计算
        float groupSpace = 0.12f;//柱状图组之间的间距
        // Same layout rule as the grouped chart with a 0.12 gap: for 4 series barUnit is 0.022, so
        // (0.198 + 0.022) * 4 + 0.12 = 1.0 per group.
        double barUnit = 0.88 / yAxisValues.size() / 10;
        float barSpace = (float) barUnit;//条之间的空隙
        mBarChart.getXAxis().setLabelCount(xAxisValues.size()-1,false);
        barData.setBarWidth((float) (barUnit * 9));//设置自定义条形宽度
        barData.groupBars(0, groupSpace, barSpace); //多个条形设置组间距和条间距
        return barData;
    }
        /**
         * 设置高限制线
         */
        public void setHightLimitLine ( float high, String name,int color){
            // A null name falls back to a default label.
            if (name == null) {
                name = "高限制线";
            }
            LimitLine hightLimit = new LimitLine(high, name);
            hightLimit.setLineWidth(4f);
            hightLimit.setTextSize(10f);
            hightLimit.setLineColor(color);
            hightLimit.setTextColor(color);
            // Limit lines accumulate on the left axis; each call adds another without removing
            // earlier ones.
            leftAxis.addLimitLine(hightLimit);
            mBarChart.invalidate();
        }

        /**
         * 设置低的限制线
         *
         */
        public void setLowLimitLine ( int low, String name){
            if (name == null) {
                name = "低限制线";
            }
            // Takes an int level and sets no colour, so the line and label use the library's
            // default colours.
            LimitLine hightLimit = new LimitLine(low, name);
            hightLimit.setLineWidth(4f);
            hightLimit.setTextSize(10f);
            leftAxis.addLimitLine(hightLimit);
            mBarChart.invalidate();
        }

        /**
         * 设置描述信息
         */
        public void setDescription (String str){
            Description description = new Description();
            description.setText(str);
            // Replaces the empty description set in initBarChart; the text shows only while the
            // description remains enabled.
            mBarChart.setDescription(description);
            mBarChart.invalidate();
        }

        /**
         * 设置Y轴值
         */
        public void setYAxis ( float max, float min, int labelCount){
            // An inverted range is ignored without any change; equal max and min are accepted.
            if (max < min) {
                return;
            }
            leftAxis.setAxisMaximum(max);
            leftAxis.setAxisMinimum(min);
            leftAxis.setLabelCount(labelCount, false);

            // The hidden right axis gets the same range so it matches if it is ever enabled.
            rightAxis.setAxisMaximum(max);
            rightAxis.setAxisMinimum(min);
            rightAxis.setLabelCount(labelCount, false);
            mBarChart.invalidate();
        }

        /**
         * 设置X轴的值
         */
        public void setXAxis ( float max, float min, int labelCount){
            // No range check here, and each show method sets its own X maximum, so call this after
            // the show method for these values to remain.
            xAxis.setAxisMaximum(max);
            xAxis.setAxisMinimum(min);
            xAxis.setLabelCount(labelCount, false);

            mBarChart.invalidate();
        }

public void showBarChartStackUP(List<String> xAxisValues, List<List<Float>> yAxisValues, List<String> labels,List<List<Integer>> colours) {
//x轴
    xAxis.setValueFormatter(new StringAxisValueFormatter(xAxisValues));
    // Vertical grid lines are turned on for this stacked chart.
    xAxis.setDrawGridLines(true);

    for (int j = 0; j < xAxisValues.size(); j++) {
    }


    List<BarEntry> entries = new ArrayList<>();

    for (int i = 0; i < 12; i++) {
        entries.add(new BarEntry(i, new float[]{(float) (Math.random() * 12)
                , (float) (Math.random() * 12)
                , (float) (Math.random() * 12)
                , (float) (Math.random() * 12)
                , (float) (Math.random() * 12)
                , (float) (Math.random() * 12)
                , (float) (Math.random() * 12)
                , (float) (Math.random() * 12)
                , (float) (Math.random() * 12)
                , (float) (Math.random() * 12)
                , (float) (Math.random() * 12)
                , (float) (Math.random() * 12)}));
    }



    // If the chart already holds data, the first set's entries are replaced and both data and
    // chart are notified so ranges recompute; otherwise a new set with colours and stack labels is
    // created.
    BarDataSet barDataSet;
    //先判断是否导入过数据
    if (mBarChart.getData() != null &&
            ((BarData) mBarChart.getData()).getDataSetCount() > 0)
    {

        barDataSet = (BarDataSet)((BarData)mBarChart.getData()).getDataSetByIndex(0);

        barDataSet.setValues(entries);
        ((BarData)mBarChart.getData()).notifyDataChanged();
        mBarChart.notifyDataSetChanged();

    }else {
        barDataSet = new BarDataSet(entries, "");

        barDataSet.setColors(Color.rgb(0x2b, 0x9e, 0xfc), Color.rgb(0xff, 0x9a, 0x4d), Color.rgb(0x2a, 0xc9, 0x7d),
                Color.rgb(0x0a, 0xce, 0xf5), Color.rgb(0xfc, 0x79, 0x51),
                Color.rgb(0x86, 0x6b, 0xfa), Color.rgb(0x04, 0xd9, 0xcb),
                Color.rgb(0xf7, 0x68, 0x68),
                Color.rgb(0x52, 0x8a, 0xfa), Color.rgb(0xfc, 0xc4, 0x3f),
                Color.rgb(0x29, 0xb6, 0xf2), Color.rgb(0xff, 0xd0, 0x8c)
        );
        barDataSet.setStackLabels(new String[]{"一月", "二月", "三月", "四月", "五月"
                , "六月","七月","八月","九月","十月","十一月","十二月"});

        List<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(barDataSet);
        BarData barData = new BarData(barDataSets);
        barData.setValueTextColor(Color.WHITE);
        mBarChart.setData(barData);
    }
    // Fitting bars pads the X range by half a bar width at each end so the outer bars are not
    // clipped.
    mBarChart.setFitBars(true);
    mBarChart.invalidate();
}

    /**
     * Each inner list k becomes one stacked bar at x = k whose segments follow the list order;
     * labels name the segments in the legend and colours repeat per segment.
     */
    public void showBarChartStackUP(List<String> xAxisValues, List<List<Float>> yAxisValues, List<String> labels) {
        xAxis.setValueFormatter(new StringAxisValueFormatter(xAxisValues));
        String[] labels1 = labels.toArray(new String[labels.size()]);
        int[] colors = new int[]{Color.rgb(0x2b, 0x9e, 0xfc), Color.rgb(0xff, 0x9a, 0x4d), Color.rgb(0x2a, 0xc9, 0x7d),
                Color.rgb(0x0a, 0xce, 0xf5), Color.rgb(0xfc, 0x79, 0x51),
                Color.rgb(0x86, 0x6b, 0xfa), Color.rgb(0x04, 0xd9, 0xcb),
                Color.rgb(0xf7, 0x68, 0x68),
                Color.rgb(0x52, 0x8a, 0xfa), Color.rgb(0xfc, 0xc4, 0x3f),
                Color.rgb(0x29, 0xb6, 0xf2), Color.rgb(0xff, 0xd0, 0x8c)
        };

        //x轴是月份
        List<BarEntry> entries = new ArrayList<>();

        for(int k=0;k<yAxisValues.size();k++){
            // BarEntry needs a primitive float array, so the boxed values are copied one by one; a
            // null element throws a NullPointerException.
            Float[] floatarr = yAxisValues.get(k).toArray(new Float[yAxisValues.get(k).size()]);

            float[] values = new float[floatarr.length];
            for ( int i=0;i<floatarr.length;i++)
            {
                values[i]=floatarr[i];
            }
            entries.add(new BarEntry(k,values));
        }
        BarDataSet barDataSet;
        BarData barData=null;
        //先判断是否导入过数据
        if (mBarChart.getData() != null &&
                ((BarData) mBarChart.getData()).getDataSetCount() > 0) {

            // The reuse path replaces only the values, so colours and stack labels from the first
            // call stay.
            barDataSet = (BarDataSet) ((BarData) mBarChart.getData()).getDataSetByIndex(0);
            barDataSet.setValues(entries);
            ((BarData) mBarChart.getData()).notifyDataChanged();
            mBarChart.notifyDataSetChanged();
            barData = (BarData) mBarChart.getData();

        } else {
            barDataSet = new BarDataSet(entries, "");
            barDataSet.setDrawIcons(false);

            barDataSet.setColors(colors);
            barDataSet.setStackLabels(labels1);

            List<IBarDataSet> barDataSets = new ArrayList<>();
            barDataSets.add(barDataSet);
            barData = new BarData(barDataSets);
            barData.setValueTextColor(Color.WHITE);
            mBarChart.setData(barData);
        }

        // One label per X value, unlike the grouped chart which uses one fewer.
        int calculated = xAxisValues.size();
        mBarChart.getXAxis().setLabelCount(calculated, false);
        barData.setBarWidth(0.4f);//设置自定义条形宽度
        xAxis.setAxisMaximum(xAxisValues.size());
        if (xAxisValues.size() > 15){
            mBarChart.getLegend().setEnabled(false);
        }
        // Setting the same data again recalculates ranges after the bar width and axis maximum
        // change, which setVisibleXRangeMaximum then relies on.
        mBarChart.setData(barData);
        mBarChart.setVisibleXRangeMaximum(5f);

    }


}
