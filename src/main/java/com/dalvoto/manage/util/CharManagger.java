/*
 * Configures one MPAndroidChart PieChart and fills it with slices. The constructor applies fixed
 * styling: animation, percentage values, legend below the chart, and an empty description. Callers
 * then pick one of two display paths. showSoildPieChart draws centre text built from numbers
 * stored earlier by setCenterNumber, so setCenterNumber must come first or the centre reads " / ".
 * showSoildPieChart1 draws no centre text and hides the legend for more than 15 slices. Both paths
 * change settings on the same chart object, so later calls inherit whatever earlier calls left
 * behind.
 */
package com.dalvoto.manage.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.dalvoto.managezr.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

public class CharManagger {

	/**
	 * Every method mutates this one chart instance; it is never replaced after construction.
	 */
	PieChart mPiechart;
	Context context;

	public CharManagger(PieChart mPiechart, Context context) {
		this.mPiechart = mPiechart;
		this.context = context;
		// Styling runs here, once, so it is in place before any data is set.
		initPieChart();
	}

	private void initPieChart() {

		mPiechart.animateX(1400);
		// Slices then show each value as a share of the total; PercentFormatter in setData adds
		// the % sign.
		mPiechart.setUsePercentValues(true);

		mPiechart.setDrawCenterText(false);//是否绘制饼图中间的文字

		Legend mLegend = mPiechart.getLegend();
		mLegend.setEnabled(true);
		mLegend.setFormSize(12); // 设置图例实心图形的大小
		mLegend.setTextSize(12); // 设置图例数据文本大小
		mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER); // 设置图例位置
		mLegend.setForm(Legend.LegendForm.CIRCLE); // 设置图例样式
		mLegend.setXEntrySpace(2f); //图例条目之间的X轴间距
		mLegend.setYEntrySpace(2f); //图例条目的Y轴间距
		mLegend.setWordWrapEnabled(true);

		Description description = new Description();
		description.setText("");
		mPiechart.setDescription(description);

		mPiechart.setRotationEnabled(true);//是否可以手动旋转
	}

	/**
	 * Read only when setData builds the centre text; they stay empty until setCenterNumber is
	 * called.
	 */
	String stype0Num = "",stype1Num ="";
	public void setCenterNumber(String Num,String nNum){
		stype0Num = Num;
		stype1Num = nNum;
	}

	/**
	 * The title is 9 characters, so 0 to 9 is its grey range. With "12" and "20" the text is 18
	 * characters: title 0–8, newline 9, "12 / 20" 10–16, newline 17. The 1.4x bold span covers
	 * 9–16, the normal span starts at 16, and the colour-resource span covers 9 to the end.
	 */
	private SpannableString generateCenterSpannableText() {
		String countsubmit = stype0Num + " / "+stype1Num;

		SpannableString s = new SpannableString("打卡人数/应到人数" +"\n"+ countsubmit+"\n");
		s.setSpan(new RelativeSizeSpan(1.0f), 0, 9, 0);
		s.setSpan(new StyleSpan(Typeface.NORMAL), 0, 9, 0);
		s.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 9, 0);

		s.setSpan(new RelativeSizeSpan(1.4f), 9, 9+countsubmit.length()+1, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 9, 9+countsubmit.length()+1, 0);

		s.setSpan(new RelativeSizeSpan(1.0f), countsubmit.length()+9, s.length(), 0);
		s.setSpan(new StyleSpan(Typeface.NORMAL), countsubmit.length()+9, s.length(), 0);
		s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.static_time_text)), 9, s.length(), 0);
		return s;
	}

	/**
	 * 显示支持自定义百分比的饼图
	 * @param type  0   带空洞
	 */
	public void showSoildPieChart(List<String> titlelist, List<PieEntry> yvals, int[] colors, String label, int type) {
		setData(titlelist, yvals, colors, label, type);
	}

	private void setData(List<String> titlelist, List<PieEntry> yvals, int[] colors, String label, int type) {

		// Type 0 gives a ring whose hole is 63% of the radius; any other value draws a solid pie.
		if (type == 0) {
			mPiechart.setDrawHoleEnabled(true);//是否显示中间的空心 false则为实饼图
			mPiechart.setHoleRadius(63f);//半径
			mPiechart.setTransparentCircleRadius(100f);
			mPiechart.setTransparentCircleColor(Color.rgb(220, 220, 220));
		} else {
			mPiechart.setDrawHoleEnabled(false);//是否显示中间的空心 false则为实饼图
		}

		PieDataSet mDataSet = new PieDataSet(yvals, "");
		mDataSet.setSliceSpace(3f); //分隔线的宽度
		mDataSet.setSelectionShift(10f); //控制半径的扩展

		mDataSet.setDrawValues(true);//设置是否绘制文字
		mDataSet.setValueTextColor(Color.BLACK);//设置数据的文字颜色
		mDataSet.setValueTypeface(Typeface.DEFAULT_BOLD);

		ArrayList<Integer> colorList = new ArrayList<Integer>();
		// The library picks colours by index modulo the list size, so fewer colours than slices
		// makes them repeat.
		for (int i = 0; i < colors.length; i++) {
			colorList.add(colors[i]);
		}
		mDataSet.setColors(colorList);//设置颜色数组

		mDataSet.setValueLinePart1OffsetPercentage(80.f); //数据连接线距图形片内部边界的距离，为百分数
		mDataSet.setValueLinePart1Length(0.3f);
		mDataSet.setValueLinePart2Length(0.4f);
		// Values are drawn outside the slices on two-part lines; the part lengths are fractions of
		// the radius.
		mDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE); //数据连接线的样式

		PieData mPieData = new PieData(mDataSet);//饼图数据源
		mPieData.setDrawValues(true);
		mPieData.setValueTextSize(12f); //饼图文字的大小
		mPieData.setValueFormatter(new PercentFormatter());

		mPiechart.setEntryLabelColor(Color.BLACK);
		mPiechart.setDrawCenterText(true);//是否绘制饼图中间的文字
		mPiechart.setHoleColor(Color.WHITE);
		// The centre text is rebuilt from the stored numbers on every call, so updated numbers
		// show on the next redraw.
		mPiechart.setCenterText(generateCenterSpannableText());


		mPiechart.setData(mPieData);

	}

	/**
	 * 显示支持自定义百分比的饼图
	 * @param type  0   带空洞
	 */
	public void showSoildPieChart1(List<String> titlelist, List<PieEntry> yvals, int[] colors, String label, int type) {
		setData1(titlelist, yvals, colors, label, type);
	}

	/**
	 * Same data setup as setData, except there is no centre text and the legend can be hidden.
	 */
	private void setData1(List<String> titlelist, List<PieEntry> yvals, int[] colors, String label, int type) {

		if (type == 0) {
			mPiechart.setDrawHoleEnabled(true);//是否显示中间的空心 false则为实饼图
			mPiechart.setHoleRadius(63f);//半径
			mPiechart.setTransparentCircleRadius(100f);
			mPiechart.setTransparentCircleColor(Color.rgb(220, 220, 220));
		} else {
			mPiechart.setDrawHoleEnabled(false);//是否显示中间的空心 false则为实饼图
		}

		PieDataSet mDataSet = new PieDataSet(yvals, "");
		mDataSet.setSliceSpace(3f); //分隔线的宽度
		mDataSet.setSelectionShift(10f); //控制半径的扩展

		mDataSet.setDrawValues(true);//设置是否绘制文字
		mDataSet.setValueTextColor(Color.BLACK);//设置数据的文字颜色
		mDataSet.setValueTypeface(Typeface.DEFAULT_BOLD);

		ArrayList<Integer> colorList = new ArrayList<Integer>();
		for (int i = 0; i < colors.length; i++) {
			colorList.add(colors[i]);
		}
		mDataSet.setColors(colorList);//设置颜色数组

		mDataSet.setValueLinePart1OffsetPercentage(80.f); //数据连接线距图形片内部边界的距离，为百分数
		mDataSet.setValueLinePart1Length(0.3f);
		mDataSet.setValueLinePart2Length(0.4f);
		mDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE); //数据连接线的样式

		PieData mPieData = new PieData(mDataSet);//饼图数据源
		mPieData.setDrawValues(true);
		mPieData.setValueTextSize(12f); //饼图文字的大小
		mPieData.setValueFormatter(new PercentFormatter());

		mPiechart.setEntryLabelColor(Color.BLACK);
		// This turns centre text off on the shared chart; a later setData call turns it back on.
		mPiechart.setDrawCenterText(false);//是否绘制饼图中间的文字
		mPiechart.setData(mPieData);

		// Nothing in this class re-enables the legend, so once hidden it stays hidden for later
		// calls on the same chart.
		if(yvals.size()>15){
			mPiechart.getLegend().setEnabled(false);
		}

	}

}
