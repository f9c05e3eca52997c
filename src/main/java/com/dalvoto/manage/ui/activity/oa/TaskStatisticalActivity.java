/*
 * Shows task statistics as a pie chart with a matching legend list, and each legend row opens
 * TaskCheckList filtered by that row's state value. initView binds the views with ButterKnife,
 * sets the shared BaseApplication.isTaskStatisticPage flag and sends one request with id 1.
 * onResponse parses the result and feeds it to both setDataList and setChartView, which color row
 * i and slice i from the same ChartColorArray index. The flag is cleared when the user leaves
 * through the back bar or the back key.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.TaskStatisticalBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.CharManagger;
import com.dalvoto.manage.util.ChartColorArray;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务统计
 */
public class TaskStatisticalActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.mPieChart)
    PieChart mPieChart;
    @BindView(R.id.empl_count_list_recycler)
    RecyclerView list_recycler;

    private BaseQuickAdapter chartDataListAdapter;
    private String type = "0";
    private int colorlist[] = new int[]{
            Color.rgb(192, 255, 140),
            Color.rgb(255, 247, 140),
            Color.rgb(255, 208, 140),
            Color.rgb(140, 234, 255),
            Color.rgb(255, 140, 157),
            Color.rgb(217, 80, 138),
            Color.rgb(254, 149, 7),
            Color.rgb(254, 247, 120),
            Color.rgb(106, 167, 134),
            Color.rgb(124, 252, 255)
    };
    /**
     * Holds the last parsed list, or an empty list when the response had no items.
     */
    private List<TaskStatisticalBean.ListBean> chartDataList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_statistical;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("任务统计");

        // Set here; cleared in onClick and onKeyDown when leaving.
        BaseApplication.isTaskStatisticPage = true;
        left_bar_ll.setOnClickListener(this);

        chartDataListAdapter = new ChartDataListAdapter();

        getData();

        // A one-column grid lays the rows out as a plain vertical list.
        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        list_recycler.setAdapter(chartDataListAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                BaseApplication.isTaskStatisticPage = false;
                finish();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> items = parseList(response.getData());
                    if (items != null && items.size() > 0) {
                        // parseList returns TaskStatisticalBean's list, so the unchecked cast
                        // matches. On an empty result, the adapter and chart keep whatever they
                        // showed before.
                        chartDataList = (List<TaskStatisticalBean.ListBean>) items;
                        setDataList((List<TaskStatisticalBean.ListBean>) items);
                        setChartView(chartDataList);
                    } else {
                        chartDataList = new ArrayList<>();
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    }
                }

                break;
        }
    }

    /**
     * Copies each item with num set to its 1-based position, e.g. the third item gets "3". The
     * parsed objects kept in chartDataList are not changed.
     */
    private void setDataList(List<TaskStatisticalBean.ListBean> items) {
        List<TaskStatisticalBean.ListBean> mList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            TaskStatisticalBean.ListBean dataBean = new TaskStatisticalBean.ListBean();
            dataBean.setCount(items.get(i).getCount());
            dataBean.setNum(i + 1 + "");
            dataBean.setText(items.get(i).getText());
            dataBean.setValue(items.get(i).getValue());
            mList.add(dataBean);
        }
        chartDataListAdapter.setNewData(mList);
    }

    private void setChartView(List<TaskStatisticalBean.ListBean> items) {
        ArrayList<String> xValues = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            xValues.add(items.get(i).getText());
        }

        //y轴的集合
        ArrayList<PieEntry> yValues = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // count must be an integer string, since Integer.parseInt throws NumberFormatException
            // otherwise. text becomes the slice label.
            yValues.add(new PieEntry(Integer.parseInt(items.get(i).getCount()), items.get(i).getText()));
        }
        int[] colors = new int[items.size()];
        // Colors are filled only for fewer than 30 items. Index i matches the legend row's layout
        // position, so each slice and row share a color.
        if (items.size() < 30) {
            for (int i = 0; i < items.size(); i++) {
                colors[i] = ChartColorArray.getColorArray()[i];
            }
        }
        CharManagger CharManager = new CharManagger(mPieChart, getActivity());
        CharManager.showSoildPieChart1(xValues, yValues, colors, "", 1);
    }

    public void getData() {
        String url = getUrl();
        // Returns silently, with no request sent, when checkUrl rejects the URL.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    //替换String url参数
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // The stored token, defaulting to "", is the only query value.
        String token = SPUtils.getString("token", "");
        String url = HttpManager.getTaskStatistics + "?token=" + token;
        return url;
    }

    protected List<?> parseList(String response) {
        TaskStatisticalBean listBean = GsonTools.changeGsonToBean(response, TaskStatisticalBean.class);
        return listBean.getList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clears the flag before the event is passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.isTaskStatisticPage = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class ChartDataListAdapter extends BaseQuickAdapter<TaskStatisticalBean.ListBean, AutoBaseViewHolder> {
        public ChartDataListAdapter() {
            super(R.layout.item_comment_list_emplchart);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final TaskStatisticalBean.ListBean item) {
            ImageView roundImageView = (ImageView) helper.getView(R.id.roundImageView);
            // mutate gives this row its own drawable state, so recoloring it leaves other views
            // using the same background unchanged.
            GradientDrawable myGrad = (GradientDrawable) roundImageView.getBackground().mutate();
            myGrad.setStroke(1, ChartColorArray.getColorArray()[helper.getLayoutPosition()]);
            myGrad.setColor(ChartColorArray.getColorArray()[helper.getLayoutPosition()]);
            helper.setText(R.id.item_center_title_tv, item.getText()).
                    setText(R.id.item_center_title_tv_data, item.getCount());
            // This sets the image content. The background tinted above is kept.
            helper.setImageResource(R.id.roundImageView, R.drawable.rounded_signstate_green_bg);
            helper.getView(R.id.item_center_ll).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The tapped row's value is passed as taskState, together with isFromStatistic
                    // "0".
                    bundle.putString("isFromStatistic", "0");
                    bundle.putString("taskState", item.getValue());
                    startActivity(TaskCheckList.class, bundle);
                }
            });

        }
    }
}
