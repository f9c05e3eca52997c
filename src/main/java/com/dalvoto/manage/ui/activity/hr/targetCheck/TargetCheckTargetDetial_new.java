/*
 * Shows one target-check record and its task items, and lets the user delete it or open it for
 * editing. initView reads the record ID and a mode flag from the launching Intent, binds the
 * header views and the item list, then calls onRefreshData. That sends request 1 for the detail.
 * onResponse stores the parsed TargetCheck, fills the adapter, and calls initData to fill the
 * header text. The delete button sends request 2 after a confirm dialog, and the edit button hands
 * the loaded record's type and ID to TargetApproveFormTargetCheckEdit.
 */
package com.dalvoto.manage.ui.activity.hr.targetCheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheck;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckBean;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckItem;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TargetCheckTargetDetial_new extends BaseActivity implements View.OnClickListener {
    protected TextView name_tv, tvEmpty;
    protected TextView year_tv_data, state_tv_data, title_tv_data;
    protected Button sumit_button;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    protected TextView year_tv, state_tv, AB_text_tv_date;

    protected TextView common_double_bottom_key_et;
    private LinearLayout bottom_bar_ll;
    private EditText keyName_et;
    /**
     * Page counter: onRefreshData resets it to 1, and a successful detail load with a non-empty
     * item list adds one to it.
     */
    protected int mPage = 1;
    private int totalPage;
    protected RecyclerView mRecyclerView;


    private TextView title_tv, perfor_aim_tv;
    private TextView search_keyname_tv, perfor_aim_tv_data, check_top_left_tv, check_top_right_tv;
    private LinearLayout check_top_left_ll, check_top_right_ll, item_perinfo_one_top_ll, common_double_bottom_ll, state_ll, check_bottom_ll;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout left_bar_ll, right_bar_ll, button_ll;
    private TextView right_tv, button_update, button_delete;
    /**
     * ID comes from the Intent's "id" extra and is used both as targetCheckID in the detail URL
     * and as applyFormID in the delete URL.
     */
    private String starttime = "", endtime = "", keyName = "", ID = "", isSearchSelf = "", isAddandUpdate = "";
    private String WaitCheckUserName = "";
    private TextView targetTitle, targetState, targetType, targetTransmit, targetIsadult;
    private String emplID;
    /**
     * Mode flag from the Intent; any value other than "0", "1" or "2" leaves both action buttons
     * visible.
     */
    private String isupdateOrdelete = "";
    /**
     * Last detail parsed from request 1; null until that request succeeds, which is why the edit
     * click checks it first.
     */
    private TargetCheck targetCheck;
    private TextView task_tv, waitcheck_tv, task_tv_data, waitcheck_tv_data;
    private UsualDialogger dialog2 = null;
    protected View emptyView;

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("目标考核详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        button_delete = viewHelper.getView(R.id.button_delete);
        button_delete.setOnClickListener(this);
        button_update = viewHelper.getView(R.id.button_update);
        button_update.setOnClickListener(this);

        // getExtras() and the "isupdateOrdelete" value are both dereferenced directly below, so
        // the launching Intent must carry extras and that key.
        Intent intent = getIntent();
        //获得流程ID
        ID = intent.getExtras().getString("id");
        isupdateOrdelete = intent.getExtras().getString("isupdateOrdelete");
        // Both buttons start visible (the layout default), and the branches below hide them per mode.
        // "0": 隐藏删除和编辑, "1": 只显示编辑, "2": 只显示删除
        if (isupdateOrdelete.equals("0")) {
            button_delete.setVisibility(View.GONE);
            button_update.setVisibility(View.GONE);
        } else if (isupdateOrdelete.equals("1")) {
            button_delete.setVisibility(View.GONE);
        } else if (isupdateOrdelete.equals("2")) {
            button_update.setVisibility(View.GONE);
        }


        item_perinfo_one_top_ll = viewHelper.getView(R.id.item_perinfo_one_top_ll);
        item_perinfo_one_top_ll.setVisibility(View.GONE);
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        year_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        year_tv.setText("年月: ");
        year_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        state_ll = viewHelper.getView(R.id.item_perinfo_one_bottom_add_ll);
        state_ll.setVisibility(View.VISIBLE);
        state_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_add_tv);
        state_tv.setText("状态: ");
        state_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_add_data);
        perfor_aim_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        perfor_aim_tv.setText("目标明细:");
        targetTitle = viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv);
        targetState = viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv);
        targetType = viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv_data);
        targetTransmit = viewHelper.getView(R.id.item_detail_four_left_tv);
        targetIsadult = viewHelper.getView(R.id.comment_left_data_tv);

        // The taskcoment and waitcheck blocks reuse the same child IDs, so each label is looked up
        // inside its own parent to reach the right copy.
        task_tv = (TextView) findViewById(R.id.taskcoment).findViewById(R.id.common_detail_muit_tv);
        task_tv.setText("目标任务简述:");
        task_tv_data = (TextView) findViewById(R.id.taskcoment).findViewById(R.id.common_detail_muit_tv_data);
        waitcheck_tv = (TextView) findViewById(R.id.waitcheck).findViewById(R.id.common_detail_muit_tv);
        waitcheck_tv.setText("待考核人:");
        waitcheck_tv_data = (TextView) findViewById(R.id.waitcheck).findViewById(R.id.common_detail_muit_tv_data);

        AB_text_tv_date = (TextView) viewHelper.getView(R.id.content_txt);
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        // Nested scrolling is turned off so the item list does not scroll on its own inside the
        // page.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        // isRefreshEveryTime returns false here, so the detail is loaded once at creation and
        // onResume does not reload it.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_target_detial;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.button_delete:
                // The request only goes out when the user confirms; cancel just closes the dialog.
                // Request id 2 routes the reply to the second branch of onResponse.
                dialog2 = UsualDialogger.Builder(this).setTitle("提示").setMessage("确定要删除该任务吗?").setOnConfirmClickListener("确定", v -> {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                }).setOnCancelClickListener("取消", v -> {

                }).build().shown();
                break;
            case R.id.button_update:
                // Ignores the tap until the detail has loaded, since the bundle needs the loaded
                // record's type and ID.
                if (targetCheck == null)
                    break;
                Bundle bundle = new Bundle();
                bundle.putString("type", targetCheck.getCheckType());
                bundle.putString("targetCheckID", targetCheck.getId());
                // "1" marks the form as an edit of an existing check rather than a new one.
                bundle.putString("isEdit", "1");
                startActivity(TargetApproveFormTargetCheckEdit.class, bundle);
                // Finishing here means that leaving the edit screen does not return to this detail
                // screen.
                finish();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    targetCheck = response.getDataBean(TargetCheck.class);
                    // An empty or missing item list still replaces the adapter data with an empty
                    // list, so rows left over from an earlier load are cleared.
                    if (targetCheck.getItemList() != null && targetCheck.getItemList().size() > 0) {
                        mPage += 1;
                        mAdapter.setNewData(targetCheck.getItemList());
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                    // initData runs only after targetCheck has been set, so the header shows the
                    // record that was just loaded.
                    initData();
                } else {
                    // Every non-200 code goes through isNotTwohundred first. Code 103 also clears
                    // all activities tracked by ActivityCollector and opens the login screen.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    // The server's own description is shown as the result. This screen is not
                    // closed and the data is not reloaded.
                    UIUtils.showToast(response.getDes());
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Fills the header views from targetCheck and does nothing while it is null.
     */
    public void initData() {
        if (targetCheck != null) {
            year_tv_data.setTextColor(getResources().getColor(R.color.blue_main_color));
            year_tv_data.setText(targetCheck.getYearMonth());
            state_tv_data.setText(targetCheck.getKhState());
            targetTitle.setText("标题:" + targetCheck.getTitle());
            targetState.setText("审批状态:" + targetCheck.getApprovalStateName());
            // Only "1" counts as a department check; any other value, including an empty one, is
            // shown as a personal check.
            if (targetCheck.getCheckType().equals("1")) {
                targetType.setText("考核类型: 部门考核");
            } else {
                targetType.setText("考核类型: 个人考核");
            }
            targetTransmit.setText("单据状态:" + targetCheck.getTransmitStateName());
            // An empty issuer name blanks the line instead of showing the label without a name.
            if (!targetCheck.getissuedtorName().equals("")) {
                targetIsadult.setText("下达人:" + targetCheck.getissuedtorName());
            } else {
                //下达人为空则隐藏
                targetIsadult.setText("");
            }
            // Joins the names with commas, for example ["A","B","C"] gives "A,B,C". With an empty
            // list the previous value is kept, which is "" on the first load.
            if (targetCheck.getNameList().size() > 0) {
                WaitCheckUserName = targetCheck.getNameList().get(0);
                for (int i = 1; i < targetCheck.getNameList().size(); i++) {
                    WaitCheckUserName = WaitCheckUserName + "," + targetCheck.getNameList().get(i);
                }
            }
            UIUtils.setTextIndent(this, task_tv_data, targetCheck.getComment());
            UIUtils.setTextIndent(this, waitcheck_tv_data, WaitCheckUserName);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed delete (id 2) tells the adapter that its load-more step has ended; a
        // failed detail load is left to the base class.
        switch (id) {
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // checkUrl must accept the URL, or no request is sent.
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Builds a GET query from the stored token (empty if none is saved) and the record ID. For
        // example, token "t1" and ID "42" give "?token=t1&targetCheckID=42" after the base
        // address.
        return HttpManager.getTargetCheckDetial + "?token=" + token + "&targetCheckID=" + ID;
    }

    protected String getUrl1() {
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, TargetCheckBean.class).getList();
    }

    protected int getTotalPage(String data) {
        // Integer division of the reported total by 2, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, TargetCheckBean.class).getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime())
            onRefreshData();
    }

    protected String getParameter() {
        // Returns null, so both requests carry all their data in the URL query string.
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * 适配器
     */
    public class TargetListAdapter extends BaseQuickAdapter<TargetCheckItem, AutoBaseViewHolder> {
        public String Mttitle;

        public String getMttitle() {
            return Mttitle;
        }

        public TargetListAdapter() {
            super(R.layout.item_detail_traget_check_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TargetCheckItem item) {
            helper.setTextColor(R.id.item_one_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, false);
            helper.setGone(R.id.subordinate_image, false);
            helper.setGone(R.id.item_three_top_ll, false);
            helper.setGone(R.id.item_status_ll, false);
            helper.setGone(R.id.review_ll, true);
            helper.setText(R.id.item_two_tv_data, "自评得分:" + item.getSelfScore());
            helper.setText(R.id.item_three_top_tv_data, "领导评分:" + item.getLeaderScore());
            helper.setText(R.id.item_one_tv_data, "任务及目标:" + item.getTaskAndTarget());
            helper.setText(R.id.item_three_left_tv, "考核类型:");
            helper.setText(R.id.item_three_left_tv_data, item.getCheckType());
            helper.setText(R.id.review_one_tv_data, "比重:");
            // The weight is printed with a percent sign after it, for example 30 becomes "30%".
            // The "比重:" label goes into the view whose ID ends in _data, so label and value use
            // swapped IDs.
            helper.setText(R.id.review_one_tv, item.getWeight() + "%");
            helper.setText(R.id.item_bottom_left_tv, "");
            // Shows the item's date range as start~end, for example "2020-01~2020-03".
            helper.setText(R.id.item_bottom_right_tv, item.getStartTime() + "~" + item.getEndTime());
            helper.setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }
}
