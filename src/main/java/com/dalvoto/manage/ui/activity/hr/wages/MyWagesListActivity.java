/*
 * Shows one year of the signed-in user's wage entries and lets the user step the year back and
 * forth. initView sets up the screen, starts at the current year and calls getData. getData sends
 * request 1 to a URL built from the stored token and the year in wagesYwar. onResponse fills the
 * list, or shows an empty-state layout, or leaves on an error code. Tapping a row opens
 * MyWagesDetailActivity with that entry's ids.
 */
package com.dalvoto.manage.ui.activity.hr.wages;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.wages.EmployeeWages;
import com.dalvoto.manage.model.bean.hr.wages.EmployeeWagesBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivityCopy;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.StatusBarUtil1;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 我的工资条
 */
public class MyWagesListActivity extends BaseActivityCopy implements View.OnClickListener {
    private RecyclerView list_recycler;
    /**
     * Created with the activity; only its YEAR is read, to choose the starting year.
     */
    private Calendar c = Calendar.getInstance();
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout title_bar_ll;
    ImageView minus_iv;
    ImageView add_iv;
    TextView year_tv;
    /**
     * Read once when the activity object is created, then appended to every request URL.
     */
    private String token = SPUtils.getString("token", "");
    private List<EmployeeWages> employeeWagesList;
    private BaseQuickAdapter employeeWagesListAdapter;
    /**
     * Value sent as the year query parameter; initView and updateYearText keep it equal to
     * year_tv's text.
     */
    private String wagesYwar = "";
    RelativeLayout nodata_lay;

    @Override
    protected void initView() {
        // The status bar is made immersive and transparent, so the title bar gets a top margin of
        // the status bar height below to keep it from being drawn under it.
        StatusBarUtil1.setImmersiveStatusBar(this, true);
        StatusBarUtil1.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        ButterKnife.bind(this);
        TextView tv_title_name = (TextView) viewHelper.getView(R.id.title_tv);
        tv_title_name.setText("工资条列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        title_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_bar_ll);
        title_bar_ll.setBackgroundColor(this.getResources().getColor(R.color.transparent));
        minus_iv = (ImageView) viewHelper.getView(R.id.mywages_minus_iv);
        add_iv = (ImageView) viewHelper.getView(R.id.mywages_add_iv);
        year_tv = (TextView) viewHelper.getView(R.id.mywages_year_tv);
        nodata_lay = (RelativeLayout) viewHelper.getView(R.id.nodata_lay);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        LinearLayout layout = (LinearLayout) viewHelper.getView(R.id.title_bar_ll);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        Log.e("mywagesListActivity===", "高度：" + UIUtils.getStatusBarHeight(MyWagesListActivity.this));
        params.setMargins(0, (int) UIUtils.getStatusBarHeight(MyWagesListActivity.this), 0, 0);
        layout.setLayoutParams(params);
        list_recycler = (RecyclerView) viewHelper.getView(R.id.work_share_list_recycler);
        // A grid with one column, so entries stack as a single vertical list.
        list_recycler.setLayoutManager(new GridLayoutManager(this,1));

        employeeWagesListAdapter = new EmployeeWagesListAdapter();
        list_recycler.setAdapter(employeeWagesListAdapter);
        // Row taps come through a touch listener on the recycler and are forwarded with the
        // adapter position.
        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        minus_iv.setOnClickListener(this);
        add_iv.setOnClickListener(this);
        int year = c.get(Calendar.YEAR);
        year_tv.setText(year + "");
        wagesYwar = year + "";
        getData();
    }

    /**
     * Shifts the shown year by i (onClick passes -1 or +1). For example, text "2023" with i = -1
     * becomes "2022", is copied into wagesYwar and triggers a reload. parseInt needs numeric text,
     * which initView and this method are the only writers of.
     */
    private void updateYearText(int i) {
        int yearid = Integer.parseInt((year_tv.getText().toString().trim())) + i;
        year_tv.setText(yearid + "");
        wagesYwar = year_tv.getText().toString().trim();
        getData();
    }

    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The entry is read from the adapter's current data, so it matches the tapped row even
        // after a year change replaced the list.
        EmployeeWages employeeWages = (EmployeeWages) adapter.getData().get(position);
        bundle.putString("id", employeeWages.getId());
        bundle.putString("ruleId", employeeWages.getRuleId());
        bundle.putString("userId", employeeWages.getUserId());
        // The detail screen receives getWagesYear under the key "wageYears", while rows display
        // getWagesYears.
        bundle.putString("wageYears", employeeWages.getWagesYear());
        startActivity(MyWagesDetailActivity.class, bundle);
    }

    public void getData() {
        // When checkUrl returns false no request goes out and the list keeps its previous content.
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Request id 1 routes the reply to case 1 of onResponse; the parameter argument is null
        // because the token and year already travel in the URL query.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywages_list;
    }

    @Override
    public void onClick(View v) {
        // right_bar_ll is also registered with this listener but has no case here, so its clicks
        // do nothing.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                this.finish();
                break;
            case R.id.mywages_minus_iv:
                updateYearText(-1);
                break;
            case R.id.mywages_add_iv:
                updateYearText(1);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // A null or empty list shows nodata_lay and sets an empty list on the adapter,
                    // so rows from the previously shown year disappear.
                    if (list != null && list.size() > 0) {
                        nodata_lay.setVisibility(View.GONE);
                        employeeWagesList = (List<EmployeeWages>) list;
                        employeeWagesListAdapter.setNewData(list);
                        employeeWagesListAdapter.notifyDataSetChanged();
                    } else {
                        nodata_lay.setVisibility(View.VISIBLE);
                        employeeWagesList = new ArrayList<>();
                        employeeWagesListAdapter.setNewData(employeeWagesList);
                        employeeWagesListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // For every code other than 200, isNotTwohundred runs first. Code 103 then
                    // closes all collected activities and opens login. Any other code shows the
                    // message and closes only this screen.
                    this.isNotTwohundred(response);
                    if (response.getCode() == 103) { //重新登录
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Each row shows wagesYears followed by the month suffix string on the left and the real wages
     * on the right.
     */
    public class EmployeeWagesListAdapter extends BaseQuickAdapter<EmployeeWages, AutoBaseViewHolder> {

        public EmployeeWagesListAdapter() {
            super(R.layout.item_common_bubble);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmployeeWages item) {
            helper.setText(R.id.common_bubble_left_tv, item.getWagesYears() + getResources().getString(R.string.custom_month_text))
                    .setText(R.id.common_bubble_right_tv, item.getRealWages());
        }
    }

    protected String getUrl() {
        // For example, token "abc" and year 2024 give GETMYWAGESLIST_URL + "?token=abc&year=2024".
        String user = HttpManager.GETMYWAGESLIST_URL + "?token=" + token
                + "&year=" + wagesYwar;
        return user;
    }

    protected String getParameter() {
        // There is no body parameter; getData passes this null straight to the request.
        return null;
    }

    protected List<?> parseList(String result) {
        // Parses the data string as an EmployeeWagesBean and returns its list; onResponse treats a
        // null result like an empty one.
        return GsonTools.changeGsonToBean(result, EmployeeWagesBean.class).getList();
    }
}
