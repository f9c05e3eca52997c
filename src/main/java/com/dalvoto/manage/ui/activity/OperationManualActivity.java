/*
 * Shows a list of operation manuals fetched from the server and opens the chosen one in the
 * pdfplay activity. initView wires up the back bar, a single-column list backed by
 * HolidayListAdapter and pull-to-refresh, then calls getData. getData sends request id 1 to the
 * manual URL with the stored token, and onResponse puts the returned list into the adapter. A tap
 * reads the tapped ListBean from the adapter's data and passes its id, module name and manual path
 * in a Bundle, while a response code of 103 closes every activity and returns to login.
 */
package com.dalvoto.manage.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OperationManualBean;
import com.dalvoto.manage.ui.activity.hr.train.pdfplay;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class OperationManualActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read once when the activity object is built, defaulting to an empty string when nothing is
     * stored, and later used both in the request URL and in the Bundle sent to pdfplay.
     */
    private String token  = SPUtils.getString("token", "");
    private String emplID = "";
    private LinearLayout left_bar_ll;
    private OperationManualBean operationManualBean;
    private SwipeRefreshLayout mSwipe;
    protected BaseQuickAdapter mAdapter;
    protected int mPage = 1;
    private Bitmap bitmap;
    private HashMap<String, Bitmap> bitmapHashMap = new HashMap<>();

    protected void initView() {
        TextView titleView = viewHelper.getView(R.id.title_tv);
        titleView.setText("操作手册");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        mAdapter = new HolidayListAdapter();
        mAdapter.openLoadAnimation();
        mRecyclerView = viewHelper.getView(R.id.assessment_list_recycler);
        // A GridLayoutManager with a span count of 1 lays the items out as a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        mSwipe = viewHelper.getView(R.id.mswipeRefreshLayout);
        mSwipe.setColorSchemeResources(R.color.callkit_color_90mask, R.color.callkit_color_actionbar_bg, R.color.callkit_color_normal_text, R.color.callkit_color_text_operation_disable, R.color.callkit_search_text_color);
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                // The spinner is hidden 1000 ms after the pull, on a fixed timer that does not
                // wait for the request started by getData.
                mSwipe.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipe.setRefreshing(false);

                    }
                }, 1000);
            }
        });
        getData();

    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter's current data, which onResponse replaces on each
        // successful load.
        OperationManualBean.ListBean item = (OperationManualBean.ListBean) adapter.getData().get(position);
        bundle.putString("token", token);
        bundle.putString("ID", item.getId());
        // The file, course and lecturer ids are sent empty, so the manual is described only by ID,
        // fileName and pathUrl.
        bundle.putString("fileID","");
        bundle.putString("trainCourseID", "");
        bundle.putString("trainLecturerID", "");
        bundle.putString("fileName", item.getModuleName());
        bundle.putString("pathUrl", item.getManualPath());
        startActivity(pdfplay.class, bundle);


    }
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operation_manual;
    }

    protected RecyclerView mRecyclerView;

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Only request id 1, the id getData sends, is handled here.
        if (id == 1) {
            if (response.getCode() == 200) {
                response.getData();
                operationManualBean = response.getDataBean(OperationManualBean.class);
                // On code 200, a missing or empty list sets an empty list so the old rows
                // disappear. A non-empty list replaces the rows and advances mPage by one.
                if (operationManualBean.getList() == null || operationManualBean.getList().size() <= 0) {
                    mAdapter.setNewData(new ArrayList<OperationManualBean.ListBean>());
                } else {
                    mPage += 1;
                    mAdapter.setNewData(operationManualBean.getList());

                }
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();

            } else {
                UIUtils.showToast(response.getDes());
            }
        }
    }

    public void getData() {
        // When netHelper.checkUrl rejects the URL, no request is made and the current rows stay as
        // they are.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 ties the reply to the branch in onResponse. getParameter supplies null, so
        // the token travels only in the query string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        return HttpManager.getOperationManual+ "?token=" + token;
    }

    protected String getParameter() {
        return null;
    }

    public class HolidayListAdapter extends BaseQuickAdapter<OperationManualBean.ListBean, AutoBaseViewHolder> {

        public HolidayListAdapter() {
            super(R.layout.item_operation_manual);
        }

        @Override
        protected void convert(AutoBaseViewHolder holder, OperationManualBean.ListBean data) {
            ImageView iconView = holder.getView(R.id.common_input_center_r_iv);
            // Loads the item image clipped to a circle, passing head_img_icon for both of the last
            // two arguments.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, data.getImageUrl(), iconView, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            holder.setText(R.id.common_message_center_name_tv, data.getModuleName()).
                    setText(R.id.common_message_center_content_tv, data.getRemark());
        }

        @Override
        public long getItemId(int position) {
            // Item ids equal positions, so an item's id changes whenever the list is replaced.
            return position;
        }
    }
        private class MyHendler extends Handler {

            @Override
            public void handleMessage(Message msg) {
                // A message with what equal to 0 makes the adapter redraw every row. Any other
                // value only reaches the base Handler.
                if (msg.what==0){
                    mAdapter.notifyDataSetChanged();
                }
                super.handleMessage(msg);
            }
        }
        private MyHendler myHendler = new MyHendler();
    }
