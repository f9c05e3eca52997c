/*
 * Shows one employee's monthly attendance statistics as an expandable list of ChartData groups.
 * initView takes the employee from intent extras when titleType is "1", otherwise from stored
 * preferences, fills the header with name, department, round avatar and month, and sends the first
 * request. The month text in haveheader_date_tv is the request's month parameter: the picker
 * rewrites it, a TextWatcher calls getData, and onResponse with request id 1 rebuilds the list or
 * shows the no-data view. The right bar and each child row open SignOfMonthActivity with the same
 * employee fields.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.ChartData;
import com.dalvoto.manage.model.bean.hr.empl.ChartDataBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.hr.ExpandableListAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.TimeUtil;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

public class SignStatisticsOfMyActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    LinearLayout bottom_bar_ll;
    TextView right_tv;
    TextView title_tv;
    LinearLayout noheader_ll;
    LinearLayout header_date_ll;
    TextView header_date_tv;
    LinearLayout head_title;
    RelativeLayout no_data_RL;

    private String type = "";
    private String typeName = "";
    private String textName = "";
    private String employeeID = "";
    private String employeeName = "";
    private String departName = "";
    private String picturePath = "";
    private String attendanceDate = "";

    LinearLayout haveheader_date_ll;
    TextView haveheader_date_tv;
    ImageView haveheader_iv;
    LinearLayout haveheader_ll;
    TextView tv_header_userName, tv_header_phone;
    ExpandableListView expandableListView;
    private List<ChartData> chartDataList;
    private ExpandableListAdapter adapter;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getExtras().getString("titleType");
        textName = intent.getExtras().getString("titleName");
        employeeID = intent.getExtras().getString("employeeID");
        // Type "1" shows another employee passed in by the caller, including the month to open on;
        // any other type shows the signed-in user from SPUtils and starts on the current month.
        if (type.equals("1")) {
            employeeName = intent.getExtras().getString("employeeName");
            departName = intent.getExtras().getString("departName");
            picturePath = intent.getExtras().getString("picturePath");
            attendanceDate = intent.getExtras().getString("attendanceDate");
        } else {
            employeeName = SPUtils.getString("userName","");
            departName = SPUtils.getString("departName","");
            picturePath = SPUtils.getString("picturePath","");
        }
        title_tv.setText(textName);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("考勤月历");
        bottom_bar_ll.setVisibility(View.GONE);
        noheader_ll.setVisibility(View.GONE);
        haveheader_ll.setVisibility(View.VISIBLE);
        haveheader_date_ll.setOnClickListener(this);
        // The text set here is also what getUrl sends as the month.
        if (type.equals("1")) {
            haveheader_date_tv.setText(attendanceDate);
        } else {
            haveheader_date_tv.setText(TimeUtil.getcurrentYearMonth());
        }
        tv_header_userName.setText(employeeName);
        tv_header_phone.setText(departName);
        // With an empty path no Glide request is made and the image view keeps whatever the layout
        // gives it.
        if (!picturePath.isEmpty()){
            Glide.with(this).load(picturePath).asBitmap().centerCrop()
                    .placeholder(R.mipmap.head_img_icon)
                    .error(R.mipmap.head_img_icon)
                    .into(new BitmapImageViewTarget(haveheader_iv) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    haveheader_iv.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
        // Removes the default expand arrow on group rows.
        expandableListView.setGroupIndicator(null);
        // Reload statistics whenever the selected month changes
        haveheader_date_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher is attached after the initial month text was set, so that first text
                // does not fire it; the explicit getData below sends the first request.
                getData();
            }
        });
        getData();
    }

    /**
     * Sends request id 1, the id onResponse acts on; nothing is sent when netHelper.checkUrl
     * rejects the URL.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_statistics_of_my;
    }

    /**
     * All query values travel in the URL from getUrl, so no separate parameters are passed.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the response data into ChartDataBean and returns its list, which onResponse then
     * treats as ChartData items.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, ChartDataBean.class).getList();
    }

    @Override
    protected void onResponse(BaseResponse response, int i) {
        if (i == 1) {
            // On 200 the list and header are shown even when the list is empty. In that case a
            // toast appears and the list is emptied.
            if (response.getCode() == 200) {
                head_title.setVisibility(View.VISIBLE);
                expandableListView.setVisibility(View.VISIBLE);
                no_data_RL.setVisibility(View.GONE);
                List<?> list = parseList(response.getData());
                if (list != null && list.size() > 0) {
                    // The unchecked cast holds only while parseList yields ChartData elements.
                    chartDataList = (List<ChartData>) list;
                    setAdapterData();
                } else {
                    UIUtils.showToast(getResources().getString(R.string.custom_empty_text));
                    // An empty list replaces the previous month's data so its groups do not stay
                    // on screen.
                    chartDataList = new ArrayList<>();
                    setAdapterData();
                }
            } else if (response.getCode() == 102){
                head_title.setVisibility(View.GONE);
                expandableListView.setVisibility(View.GONE);
                no_data_RL.setVisibility(View.VISIBLE);
                UIUtils.showToast(response.getDes());
            } else {
                // Other codes hide the list but leave head_title as it was; 103 also closes every
                // activity through ActivityCollector and opens the login screen.
                expandableListView.setVisibility(View.GONE);
                no_data_RL.setVisibility(View.VISIBLE);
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Opens the month calendar on today's date from TimeUtil, not on the month shown
                // in the header.
                Bundle bundle = new Bundle();
                bundle.putString("titleName", "考勤月历");
                bundle.putString("employeeID", employeeID);
                bundle.putString("employeeName", employeeName);
                bundle.putString("picturePath", picturePath);
                bundle.putString("attendanceDate", TimeUtil.getCurrentYearDay());
                startActivity(SignOfMonthActivity.class, bundle);
                break;
            case R.id.statistic_noheader_date_ll:
                UIUtils.showYearMonthSelect(this, header_date_tv);
                break;
            case R.id.statistic_haveheader_date_ll:
                // The picker writes the chosen month into haveheader_date_tv, which fires the
                // TextWatcher and reloads the statistics.
                UIUtils.showYearMonthSelect(this, haveheader_date_tv);
                break;
            default:
                break;
        }
    }

    /**
     * Token, header month text and employee id are appended as raw query values, for example
     * ...?token=<token>&month=<header text>&emplID=<id>, with no encoding.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String date = haveheader_date_tv.getText().toString();
        String url = HttpManager.getMyMonthStatistical + "?token=" + token + "&month=" + date+"&emplID="+employeeID;
        return url;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every successful response, creating a new adapter and re-registering the listeners;
     * these read the adapter and chartDataList fields, so they always see the latest data.
     */
    private void setAdapterData() {
        adapter = new ExpandableListAdapter(this, chartDataList);
        expandableListView.setAdapter(adapter);
        // Keep only one group expanded at a time
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses every group except the one just expanded, so at most one stays open.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        });
        //设置item点击的监听器
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Toggles the group by hand and returns true to consume the click, so default
                // handling does not toggle it a second time; expanding still fires the
                // collapse-others listener.
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition);
                }
                return true;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("titleName", "考勤月历");
                bundle.putString("employeeID", employeeID);
                bundle.putString("employeeName", employeeName);
                bundle.putString("picturePath", picturePath);
                // The date comes from the clicked child, found by group position in chartDataList
                // and child position in that group's list.
                bundle.putString("attendanceDate", chartDataList.get(groupPosition).getList().get(childPosition).getDate());
                startActivity(SignOfMonthActivity.class, bundle);
                return true;
            }
        });
    }

}
