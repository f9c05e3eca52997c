/*
 * Shows a list of employees with a per-employee attendance summary for one day or one month,
 * chosen by extras in the launching intent. initView reads those extras, sets up the title bar and
 * calls getData. getData builds a GET URL from the stored token, the date and the sign type, then
 * sends it as request 1 behind a loading dialog. onResponse handles request 1: a 200 with items
 * fills the RecyclerView through the inner adapter, an empty result or code 102 shows the no-data
 * layout, and 103 returns to login. Tapping a row opens a further statistics screen for that
 * employee, which one depending on titleType.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.sign.SignSort;
import com.dalvoto.manage.model.bean.hr.sign.SignSortBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 考勤统计详情
 */

public class SignStatisticsDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.title_radio_bg_ll)
    LinearLayout bottom_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.nodata_lay)
    RelativeLayout nodata_lay;
    @BindView(R.id.sign_statistics_list_recycler)
    RecyclerView list_recycler;

    /**
     * All four are set from intent extras in initView. In getUrl, titleType "0" selects the daily
     * query and "1" the monthly one, and date is sent as either date or month to match.
     */
    String titleType,titleName,signType, date;
    private Dialog mLoadingDialog;
    /**
     * Read once when the activity is constructed, then compared with a row's name so the user's
     * own entry gets the title 我的统计.
     */
    private String userName = SPUtils.getString("userName", "");

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        titleType = intent.getExtras().getString("titleType");
        titleName = intent.getExtras().getString("titleName");
        signType = intent.getExtras().getString("signType");
        date = intent.getExtras().getString("date");
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll.setVisibility(View.GONE);
        title_tv.setText(titleName);
        // getData runs only after all four extras are read, because getUrl needs titleType, date
        // and signType.
        getData();
    }

    private void getData() {
        // getUrl is called here and again for the request, so the URL is built and logged twice
        // per load.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mLoadingDialog = new LoadingDialog(this).setMessage("正在请求数据...");
        mLoadingDialog.show();
        // Request id 1 is what onResponse matches on. The parameter argument is null because every
        // value travels in the query string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    private String getUrl() {
        String url = "";
        String token = SPUtils.getString("token", "");
        // Any titleType other than "0" or "1" leaves url empty. Example: titleType "0" gives
        // getDailyStatisticalDetails?token=<token>&date=<date>&type=<signType>.
        switch (titleType) {
            case "0":
                url = HttpManager.getDailyStatisticalDetails + "?token=" + token +
                        "&date=" + date + "&type=" + signType;
                break;
            case "1":
                url = HttpManager.getMonthStatisticalDetails + "?token=" + token +
                        "&month=" + date + "&type=" + signType;
                break;
        }
        // the token is masked so it does not end up in the log
        Log.e(titleName, url.replace("token=" + token, "token=***"));
        return url;
    }

    private String getParameter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_statistics_detail;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (id == 1) {
            // The dialog is dismissed before the code is checked, so it closes for every response
            // to request 1.
            mLoadingDialog.dismiss();
            if (response.getCode() == 200) {
                List<?> list = parseList(response.getData());
                // A null or empty list only shows the no-data layout; any adapter already on the
                // RecyclerView is left in place.
                if (list != null && list.size() > 0) {
                    nodata_lay.setVisibility(View.GONE);
                    setAdapterData((List<SignSort>) list);
                } else {
                    nodata_lay.setVisibility(View.VISIBLE);
                }
            } else if (response.getCode() == 102) {
                nodata_lay.setVisibility(View.VISIBLE);
                UIUtils.showToast(response.getDes());
            } else {
                // isNotTwohundred runs first for every code other than 200 and 102. For 103 the
                // screen then also closes all activities tracked by ActivityCollector and opens
                // the login screen.
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        }
    }

    private void setAdapterData(List<SignSort> signSortList) {
        list_recycler.setBackgroundColor(getResources().getColor(R.color.white));
        // A span count of 1 turns the grid into a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        list_recycler.setLayoutManager(gridLayoutManager);
        // A new adapter is built on each successful response and replaces any earlier one.
        ChartDataListDescAdapter adapter = new ChartDataListDescAdapter(this);
        adapter.setNewData(signSortList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Monthly rows ("1") open SignStatisticsOfMyActivity with the department and a
                // titleType. Other rows open SignOfMonthActivity titled 考勤月历. Both pass this
                // screen's date as attendanceDate.
                if (titleType.equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("titleType", "1");
                    // Example: if the stored userName equals the row's name, the title is 我的统计;
                    // for another employee it is 【name】的月统计.
                    bundle.putString("titleName", userName.equals(signSortList.get(position).getName()) ? "我的统计" : "【" + signSortList.get(position).getName() + "】的月统计");
                    bundle.putString("employeeID", signSortList.get(position).getEmployeeID());
                    bundle.putString("employeeName", signSortList.get(position).getName());
                    bundle.putString("departName", signSortList.get(position).getDepartName());
                    bundle.putString("picturePath", signSortList.get(position).getPicturePath());
                    bundle.putString("attendanceDate", date);
                    startActivity(SignStatisticsOfMyActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("titleName", "考勤月历");
                    bundle.putString("employeeID", signSortList.get(position).getEmployeeID());
                    bundle.putString("employeeName", signSortList.get(position).getName());
                    bundle.putString("picturePath", signSortList.get(position).getPicturePath());
                    bundle.putString("attendanceDate", date);
                    startActivity(SignOfMonthActivity.class, bundle);
                }
            }
        });
        list_recycler.setAdapter(adapter);
    }

    protected List<?> parseList(String data) {
        // The response data string is parsed as a SignSortBean and only its list is returned.
        // onResponse then casts that list to List<SignSort>.
        SignSortBean reportItemBean = GsonTools.changeGsonToBean(data, SignSortBean.class);

        return reportItemBean.getList();
    }

    /**
     * Each row shows name, department and the summary text from getDes, plus a round avatar. The
     * activity is passed in as the Context for Glide and resources.
     */
    public class ChartDataListDescAdapter extends BaseQuickAdapter<SignSort, AutoBaseViewHolder> {

        Context context;

        public ChartDataListDescAdapter(Context context) {
            super(R.layout.layout_statistic_detail_item);
            this.context = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SignSort item) {
            helper.setText(R.id.employee_name, item.getName())
                    .setText(R.id.employee_info, item.getDepartName())
                    .setText(R.id.type_count, item.getDes());

            // The avatar is only requested when a path is present. Otherwise the image is cleared,
            // as the layout shows it by default.
            if (!item.getPicturePath().isEmpty()) {
                // The lookup runs on the row's itemView on every bind, since the holder is reused
                // across positions.
                final ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.statistic_haveheader_iv);

                // While the image loads, menu_error_icon is shown; if the load fails,
                // head_img_icon is used instead.
                Glide.with(context).load(item.getPicturePath()).asBitmap().centerCrop()
                        .placeholder(R.mipmap.menu_error_icon).error(R.mipmap.head_img_icon)
                        .into(new BitmapImageViewTarget(imageView) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                // This replaces the target's default plain bitmap with a circular
                                // drawable, so the avatar shows as a circle.
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            } else {
                ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.statistic_haveheader_iv);
                // Clearing any pending Glide request first stops an earlier load for a recycled
                // row from filling this image later.
                Glide.clear(imageView);
                imageView.setImageDrawable(null);
            }

        }
    }
}
