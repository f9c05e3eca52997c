/*
 * Lists the label changes of one application, which arrives as the serializable extra
 * "AcceptEmpl". initView wires the list and starts a load. onRefreshData requests the records by
 * that entry's RCLID and the saved token, onResponse fills the adapter, and onAfter stops the
 * spinner. Each row turns the record's numeric tagState into a name from TAG_STATES. A 103
 * response ends in the login screen.
 */
package com.dalvoto.manage.ui.activity.zhongr.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.Recruitment.acceptEmpl;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 标签变更记录：一份投递简历（AcceptEmpl 的 RCLID）的标签变更历史
 */
public class LableUpdateList extends BaseActivity implements View.OnClickListener {

    /** 投递标签状态的名称，下标即 tagState */
    private static final String[] TAG_STATES = {"未邀请", "待定", "初选合格", "淘汰", "邀约面试", "接受面试",
            "已拒面试", "面试通过", "已发offer", "接受offer", "已拒offer", "已转预入职", "复选待定", "复选合格",
            "面试不通过", "面试终止"};

    private AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private RecordAdapter mAdapter;
    /**
     * Set in initView from the intent extra; onRefreshData reads its RCLID, so the extra must be
     * present before the first load.
     */
    private acceptEmpl AcceptEmpl;
    /**
     * Read once when the screen object is created, so a token saved afterwards is not used by this
     * screen's requests.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("标签变更记录");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        AcceptEmpl = (acceptEmpl) getIntent().getSerializableExtra("AcceptEmpl");

        RecyclerView mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter = new RecordAdapter();
        // Shown in place of rows whenever the adapter holds an empty list, including when the
        // response carried no list.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false));
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        onRefreshData();
    }

    @Override
    public void onRefreshData() {
        // Shows the spinner for every load, also the first one that no swipe started; onAfter
        // hides it again.
        mSwipeRefreshLayout.setRefreshing(true);
        // The query string carries the saved token and the entry's RCLID as id.
        netHelper.getOrPostRequest(1, HttpManager.getLabelChangeRecord + "?token=" + token
                + "&id=" + AcceptEmpl.getRCLID(), null, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (response.getCode() == 200) {
            RecordList records = GsonTools.changeGsonToBean(response.getData(), RecordList.class);
            // A missing list is replaced by an empty one before it reaches the adapter.
            mAdapter.setNewData(records.getList() == null ? new ArrayList<>() : records.getList());
        } else {
            // Every non-200 code is handled here first; code 103 then also leads back to login.
            isNotTwohundred(response);
            if (response.getCode() == 103) {
                // For code 103 the calls run in this order: ActivityCollector.onDestroyAll, then
                // the login screen starts, then this screen finishes.
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            }
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Stops the spinner that onRefreshData started, once the request has ended.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }

    private class RecordAdapter extends BaseQuickAdapter<Record, AutoBaseViewHolder> {
        RecordAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Record item) {
            // Only a string of digits is parsed; null, empty or signed text gives -1. For example,
            // "4" gives 4, and "-1" or "a" gives -1.
            int state = item.getTagState() == null || !item.getTagState().matches("\\d+")
                    ? -1 : Integer.parseInt(item.getTagState());
            // Indices outside 0..15 (TAG_STATES has 16 names), including -1, show an empty name;
            // tagState "4" shows 邀约面试.
            helper.setText(R.id.item_top_title_tv_data, "变更为: "
                    + (state >= 0 && state < TAG_STATES.length ? TAG_STATES[state] : ""));
            helper.setText(R.id.item_center_title_tv, "备注: ");
            helper.setText(R.id.item_center_title_tv_data, item.getContent());
            helper.setText(R.id.item_bottom_left_tv, item.getEmployeeName());
            helper.setText(R.id.item_bottom_right_tv, item.getCreateTime());
        }
    }

    /** 标签变更记录列表 */
    public static class RecordList implements Serializable {
        /**
         * Null when the response data has no list; onResponse substitutes an empty list.
         */
        private List<Record> list;

        public List<Record> getList() {
            return list;
        }
    }

    /** 一条标签变更记录 */
    public static class Record implements Serializable {
        /**
         * A numeric code held as text and used as an index into TAG_STATES; the adapter accepts
         * null or non-digit values.
         */
        private String tagState;
        private String content;
        private String employeeName;
        private String createTime;

        public String getTagState() {
            return tagState;
        }

        public String getContent() {
            return content;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
