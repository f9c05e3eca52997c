/*
 * A screen for entering department budget rows in a vertical list. initView binds the views,
 * registers with EventBus and starts the list with one blank row. Each tap on the add control
 * appends another blank row both to deptBudgets and to the adapter. Server replies for request ids
 * 0, 1 and 4 go through one shared branch in onResponse. The EventBus registration made in
 * initView is undone in onDestroy, which also resets the shared BaseApplication.isEditData flag.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.weikang.CompanyYearDetail_WK_bean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.DepartBudgetInfotListAdapter;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.DeptBudgetAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 部门预算申请
 */
public class DeptBudgetApplyEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, DeptBudgetAdapter.OnFillPricelistener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.add_line)
    LinearLayout add_line;

    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;

    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;

    /**
     * Mirrors the rows given to the adapter, so both must be appended together, as onClick does.
     */
    public List<CompanyYearDetail_WK_bean.DepartMonthDetailsDTO> deptBudgets;
    private DepartBudgetInfotListAdapter deptBudgetAdapternew;
    private int totalPrice = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dept_budget_info_edit;
    }

    @Override
    protected void initView() {
        // Binding must come before any field below is used; until then the view fields are still
        // null.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        left_bar_ll.setOnClickListener(this);
        add_line.setOnClickListener(this);

        deptBudgets = new ArrayList<>();

        deptBudgets.clear();


        HashMap<String, Integer> offsets = new HashMap<>();
        // The decoration receives only a bottom offset, set to 0.
        offsets.put("bottom_decoration", 0);
        // 为RecyclerView添加间距
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(offsets));
        // A row whose fields are all empty strings, so the list opens with one row to fill in.
        CompanyYearDetail_WK_bean.DepartMonthDetailsDTO deptBudget = new CompanyYearDetail_WK_bean.DepartMonthDetailsDTO();
        deptBudget.setDepartName("");
        deptBudget.setMonth("");
        deptBudget.setRemark("");
        deptBudget.setTotalPrice("");
        deptBudgets.add(deptBudget);
        deptBudgetAdapternew = new DepartBudgetInfotListAdapter();
        mRecyclerView.setAdapter(deptBudgetAdapternew);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // by itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter gets a copy of the list, so later adds to deptBudgets do not reach it on
        // their own.
        deptBudgetAdapternew.setNewData(new ArrayList<>(deptBudgets));
        deptBudgetAdapternew.openLoadAnimation();
        mRecyclerView.setAdapter(deptBudgetAdapternew);
        LinearLayoutManager toPaidLinearLayoutt = new LinearLayoutManager(this);
        toPaidLinearLayoutt.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        deptBudgetAdapternew.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                }

            }
        });

        add_line.setOnClickListener(this);
        title_tv.setText("部门预算申请");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the shared edit flag before closing the screen.
                BaseApplication.isEditData = false;
                finish();
                break;

            case R.id.add_line:
                // Uses the same blank template as the first row and adds it to both lists in the
                // same order. For example, after one tap each holds two rows.
                CompanyYearDetail_WK_bean.DepartMonthDetailsDTO deptBudget = new CompanyYearDetail_WK_bean.DepartMonthDetailsDTO();
                deptBudget.setDepartName("");
                deptBudget.setMonth("");
                deptBudget.setRemark("");
                deptBudget.setTotalPrice("");
                deptBudgets.add(deptBudget);
                deptBudgetAdapternew.addData(deptBudget);
                mRecyclerView.setAdapter(deptBudgetAdapternew);
                deptBudgetAdapternew.notifyDataSetChanged();
                // Shows this container once the user has added a row.
                vote_item_add_ll.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            // This is the TextViewItemGroup callback, and only the file-select id is handled.
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;

        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Ids 0, 1 and 4 follow the same steps. On 200 it shows the message, sets RESULT_OK,
            // posts "update_list" and closes. On 103 it closes every activity and opens login. Any
            // other code, 219 included, only shows the message.
            case 0:
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Closing all activities before starting login leaves login as the only screen
                    // open.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                } else {
                    UIUtils.showToast(response.getDes());
                }

                break;
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                } else {
                    UIUtils.showToast(response.getDes());
                }

                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // After the base call, a failure is only logged.
        Log.e("FeedbackWorkPlan", "失败！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it the bus would keep a reference to this
        // finished activity.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;

    }

    //eventBus接收新的object
    @Subscribe
    public void getEventBus(DeptEvb userEvb) {
        // Logs the chosen department id, but only on Android N or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("选择部门===", "选择部门" + userEvb.getDeptId());
        }
    }

    //eventBus接收新的object
    @Subscribe
    public void getEventBus(SelectBudgetDepartMonthRecordListBean.DataDTO dataDTO) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // For the back key the method returns false at once, skipping both the flag reset and
            // the default handling in super.
            case KeyEvent.KEYCODE_BACK:
                return false;
        }
        // Every other key clears the edit flag and then falls through to the default handling.
        BaseApplication.isEditData = false;
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onFillPrice(int position, String price) {

    }
}
