/*
 * Shows an employee's holiday summary: a header with name, department and avatar, and a list of
 * holiday types, each with its own nested list of detail rows. initView wires the views and
 * adapters, then calls getData, which sends request 1 through netHelper to a URL carrying the
 * stored token and emplID. onResponse parses the reply into selfHolidayBean, feeds its list to the
 * outer adapter and fills the header. Each outer row builds a fresh inner adapter from the
 * matching entry's details. A tap on a row's record button opens StaffHolidaySummaryRecordActivity
 * with that entry's hrID.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.sign.SelfHolidayBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

public class SelfHolidayViewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent as the emplID query parameter in getUrl; starts empty.
     */
    private String emplID = "";
    /**
     * Read once from SPUtils under the key "token" when the activity object is constructed,
     * defaulting to empty.
     */
    private String token = SPUtils.getString("token", "");

    private LinearLayout left_bar_ll;//返回
    private TextView name_tv_data,empl_tv;
    private ImageView head_iv;

    /**
     * Incremented each time the outer list or a row's detail list is bound with data.
     */
    protected int mPage = 1;
    /**
     * The second list and adapter refer to whichever row was bound most recently; each row's
     * convert overwrites them.
     */
    protected RecyclerView mRecyclerView,mRecyclerView1;
    protected BaseQuickAdapter mAdapter,mAdapter1;

    private SelfHolidayBean selfHolidayBean;
    /**
     * Holds the entry whose record button was last tapped.
     */
    private SelfHolidayBean.ListBean listBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_holiday_view;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("个人假期");//设置标题
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);//点击返回

        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        // Header text starts empty and is filled by initData once the response arrives.
        name_tv_data.setText("");
        empl_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        empl_tv.setText("");

        //recycleviewLIst
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.assessment_list_recycler);
        //设置RecyclerView 布局方式
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        //设置 Adapter 数据
        mAdapter = new HolidayListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Nested scrolling is turned off on this list.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Only child clicks on use_record_tv are handled; they are reported because convert
        // registers that id with addOnClickListener.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.use_record_tv) {//查看使用记录
                    listBean = (SelfHolidayBean.ListBean) adapter.getData().get(position);
                    Intent intent = new Intent(SelfHolidayViewActivity.this, StaffHolidaySummaryRecordActivity.class);
                    intent.putExtra("hrID", listBean.getHrID());
                    startActivity(intent);
                }
            }
        });

        // Requested last, so the adapter already exists when the response is delivered.
        getData();
    }

    /**
     * 数据填充
     */
    public void initData() {
        // Does nothing before a successful response has set selfHolidayBean.
        if (selfHolidayBean != null) {
            name_tv_data.setText(selfHolidayBean.getEmployeeName());
            empl_tv.setText(selfHolidayBean.getDepartName());
            //加载图片
            if (selfHolidayBean.getPicturePath() != null && !selfHolidayBean.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, selfHolidayBean.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }

    /**
     * RecyclerView管理器设置
     */
    protected void setRecyclerViewManager() {
        //设置RecyclerView 布局方式
        UIUtils.setRecyclerViewManager2(this, mRecyclerView, mRecyclerView1);
    }

    /**
     * 事件监听
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    public class HolidayListAdapter extends BaseQuickAdapter<SelfHolidayBean.ListBean, AutoBaseViewHolder> {

        public HolidayListAdapter() {
            super(R.layout.item_holiday_index_list);
        }

        public String Mttitle;//标题

        public String getMttitle() {
            return Mttitle;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SelfHolidayBean.ListBean bean) {
            helper.setText(R.id.target_item_tv, bean.getText());
            helper.addOnClickListener(R.id.use_record_tv);

            //对子项进行recycleviewLIst
            mRecyclerView1 = helper.getView(R.id.holiday_list_recycler);
            //设置RecyclerView 布局方式
            mRecyclerView1.setLayoutManager(new FullyLinearLayoutManager(SelfHolidayViewActivity.this));
            //设置 Adapter 数据
            mAdapter1 = new AppraiserListAdapter();
            mRecyclerView1.setAdapter(mAdapter1);
            mRecyclerView1.setHasFixedSize(true);
            mRecyclerView1.setNestedScrollingEnabled(false);

            if (selfHolidayBean.getList().get(helper.getLayoutPosition()).getDetail() != null && selfHolidayBean.getList().get(helper.getLayoutPosition()).getDetail().size() > 0) {
                mPage++;
                mAdapter1.setNewData(selfHolidayBean.getList().get(helper.getLayoutPosition()).getDetail());
            } else {//暂无数据
                // An empty list rather than null clears rows left from an earlier bind.
                mAdapter1.setNewData(new ArrayList<>());
            }
        }
    }

    public class AppraiserListAdapter extends BaseQuickAdapter<SelfHolidayBean.ListBean.DetailBean, AutoBaseViewHolder> {

        public AppraiserListAdapter() {
            super(R.layout.item_assessment_index_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SelfHolidayBean.ListBean.DetailBean listBean) {
            // The right column shows the value with a 天 suffix, e.g. a value of 5 displays as
            // "5天".
            helper.setText(R.id.value_left_tv, listBean.getText())
                    .setText(R.id.value_right_tv, listBean.getValue()+"天");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int method) {
        super.onResponse(response, method);
        // Method 1 matches the request id that getData passes to netHelper.
        if (method == 1) {//获取当前员工的假期摘要
            if (response.getCode() == 200) {
                response.getData();

                //实体化Gson
                selfHolidayBean = response.getDataBean(SelfHolidayBean.class);
                if (selfHolidayBean.getList() != null && selfHolidayBean.getList().size() > 0) {
                    mPage++;
                    mAdapter.setNewData(selfHolidayBean.getList());//填充数据
                }else {//暂无数据
                    mAdapter.setNewData(new ArrayList<>());
                }

                //初始化数据
                initData();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
                finish();
            }
        }
    }

    /**
     * 获取数据
     */
    public void getData() {
        // An invalid URL aborts silently with no request sent.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Parameters travel in the query string, e.g. token "t1" and an empty emplID give
        // getOnePeopleHolidayDetail + "?token=t1&emplID=".
        return HttpManager.getOnePeopleHolidayDetail + "?token=" + token + "&emplID=" + emplID;
    }

    protected String getParameter() {
        // Returns null because every parameter is already in the URL.
        return null;
    }
}
