/*
 * Shows a paged list of holiday-use records for the hrID passed in the Intent. initView wires the
 * back button and the adapter, then requests the first page; reaching the list's end asks for the
 * next one through onLoadMoreRequested. Both go through getData, whose request code (1 first load,
 * 2 load more) comes back in onResponse and decides whether rows replace or extend the list. mPage
 * is the only paging state and advances only after a page that had rows.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.sign.StaffHolidaySummaryRecordBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;

/**
 * The use record of one kind of an employee's holiday (extra hrID, from SelfHolidayViewActivity):
 * each change to it, what it was for, by whom and when.
 */
public class StaffHolidaySummaryRecordActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private String hrID = "";
    /**
     * Page number for the next request; starts at 1 and is shared by the first load and load more.
     */
    private int mPage = 1;
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_holiday_summary_record;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("使用记录");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        hrID = getIntent().getStringExtra("hrID");
        RecyclerView recyclerView = viewHelper.getView(R.id.record_list_recycler);
        UIUtils.setRecyclerViewManager(this, recyclerView);
        mAdapter = new RecordAdapter();
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        getData(1);
    }

    private void getData(int id) {
        // The page sent is mPage, not the request code: after page 1 returns rows mPage is 2, so
        // the next load-more asks for page=2.
        String url = HttpManager.getStaffHolidaySummaryRecord + "?token=" + SPUtils.getString("token", "")
                + "&hrID=" + hrID + "&page=" + mPage;
        if (netHelper.checkUrl(url)) {
            netHelper.getOrPostRequest(id, url, null, null);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getData(2);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            StaffHolidaySummaryRecordBean bean = GsonTools.changeGsonToBean(response.getData(), StaffHolidaySummaryRecordBean.class);
            boolean hasRows = bean.getData() != null && bean.getData().size() > 0;
            // A first load with no rows sets an empty list instead of keeping old rows.
            if (id == 1) {
                mAdapter.setNewData(hasRows ? bean.getData() : new ArrayList<>());
            } else if (hasRows) {
                mAdapter.addData(bean.getData());
            }
            // mPage moves only when rows arrived, so a failed or empty page is asked for again
            // with the same number; an empty page calls loadMoreEnd to stop further load-more
            // calls.
            if (hasRows) {
                mPage++;
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else if (response.getCode() == 103) {
            // For code 103 the message is shown, then all activities tracked by ActivityCollector
            // are closed and LoginActivity is started.
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
            // Only a failed load-more is reported to the adapter; a failed first load leaves the
            // list as it was after showing the message.
            if (id == 2) {
                mAdapter.loadMoreFail();
            }
        }
    }

    private class RecordAdapter extends BaseQuickAdapter<StaffHolidaySummaryRecordBean.DataBean, AutoBaseViewHolder> {
        RecordAdapter() {
            super(R.layout.item_staff_holiday_record);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StaffHolidaySummaryRecordBean.DataBean item) {
            // The creator line joins createName and createTime with two spaces.
            helper.setText(R.id.record_explain_tv, item.getExplain())
                    .setText(R.id.record_year_tv, item.getYear())
                    .setText(R.id.record_creator_tv, item.getCreateName() + "  " + item.getCreateTime());
        }
    }
}
