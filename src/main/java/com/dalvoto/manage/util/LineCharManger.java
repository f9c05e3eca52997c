/*
 * Fills a line chart from yearly data. Each YearCountBean becomes one data set, named by its text,
 * with one point per entry of its monthList at that entry's index. The x axis shows the
 * xAxisValues labels at those indexes through StringAxisValueFormatter.
 */
package com.dalvoto.manage.util;

import com.dalvoto.manage.model.bean.hr.ReportManger.MonthCountBean;
import com.dalvoto.manage.model.bean.hr.ReportManger.YearCountBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图: one line per year, one point per month of that year's monthList, the month names on the
 * x axis.
 */
public class LineCharManger {
    private LineChart mLineChart;

    public LineCharManger(LineChart lineChart) {
        this.mLineChart = lineChart;
    }

    /**
     * 展示折线图
     *
     * @param years       每年的月度金额
     * @param xAxisValues 月份名称
     */
    public void showLineChart(List<YearCountBean> years, List<String> xAxisValues) {
        mLineChart.getXAxis().setValueFormatter(new StringAxisValueFormatter(xAxisValues));
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (int j = 0; j < years.size(); j++) {
            List<Entry> entries = new ArrayList<>();
            List<MonthCountBean> months = years.get(j).getMonthList();
            for (int i = 0; i < months.size(); i++) {
                // x is the index in monthList and matches the label at the same index of
                // xAxisValues; a count that is not a number makes Float.parseFloat throw
                // NumberFormatException.
                entries.add(new Entry(i, Float.parseFloat(months.get(i).getCount())));
            }
            LineDataSet lineDataSet = new LineDataSet(entries, years.get(j).getText());
            // Line j takes the j-th palette colour, so colours follow the order of years.
            lineDataSet.setColor(ChartColorArray.getColorArray()[j]);
            lineDataSet.setValueTextSize(10f);
            dataSets.add(lineDataSet);
        }
        mLineChart.setData(new LineData(dataSets));
        // setData alone does not redraw; invalidate makes the chart draw the new lines.
        mLineChart.invalidate();
    }
}
