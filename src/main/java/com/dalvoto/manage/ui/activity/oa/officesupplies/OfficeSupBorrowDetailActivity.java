/*
 * Shows one office-supply borrow record: borrower header, item list, and a popup menu of actions
 * that depends on the caller's type code and the record state. initView reads the record ID and
 * officeSupType from the intent and requests the detail with request id 1. onResponse fills the
 * list and calls initData, which fills the header and may enable the right-bar menu. The popup is
 * built from the same type/state pair, and its buttons open edit, return-audit or record screens,
 * or send submit, delete or return requests with id 3. Every reply to id 3 closes the screen.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 借用详情
 */
public class OfficeSupBorrowDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Filled by the generated binder during ButterKnife.bind and nulled by its unbind, so these
     * stay package-private and non-final.
     */
    LinearLayout left_bar_ll,right_bar_ll;
    ImageView button_menu;
    TextView title_tv;
    ImageView head_iv;
    TextView name_tv_data;
    TextView perfor_checkName_tv_data;
    TextView borrow_day_tv,borrow_time_tv,return_time_tv;
    TextView use_remark_tv;
    RecyclerView mRecyclerView;

    /**
     * Written only when a response with id 2 arrives.
     */
    private int totalPage;
    /**
     * Record id from the "ID" extra, appended to every request URL and read by no other code here.
     */
    private String ID = "";
    /**
     * Type code from the "officeSupType" extra. Together with the record state it decides whether
     * the menu is enabled and which popup buttons appear; values other than "0" to "3" leave the
     * menu disabled.
     */
    private String officeSupType = "";
    /**
     * Created on the first menu tap and reused after that. The content touch listener sets it back
     * to null, so the next tap rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    protected BaseQuickAdapter mAdapter;
    /**
     * Reset to 1 on every refresh and incremented after each non-empty list response.
     */
    protected int mPage = 1;
    private OfficeSupBorrowDetailBean detailBean = null;
    /**
     * Stays null until initData runs. The popup and click handlers read it, but the menu is
     * enabled only from initData, after it is set.
     */
    private OfficeSupBorrowDetailBean.MessageBean messageBean = null;//个人信息
    /**
     * Read once, when the activity object is constructed, and reused in every URL.
     */
    private String token = SPUtils.getString("token", "");


    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_borrow_detail;
    }

    @Override
    protected void initView() {
        // Must run before any view field is touched, because the fields are null until the binder
        // assigns them.
        ButterKnife.bind(this);
        title_tv.setText("办公用品借用详情");
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // Requires the launching intent to carry extras; both keys are read without a fallback.
        ID = intent.getExtras().getString("ID");
        officeSupType = intent.getExtras().getString("officeSupType");

        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        // Kept disabled until initData confirms that the menu applies to this type and state.
        right_bar_ll.setEnabled(false);
        // isRefreshEveryTime is false here, so the detail loads once from initView. An override
        // returning true moves the load to onResume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void setRecyclerViewManager(){
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // Does nothing when the detail response did not parse into a bean.
        if (detailBean != null) {
            messageBean = detailBean.getMessage();
            // The avatar loads only for a non-empty path; otherwise the image set in the layout
            // stays in place.
            if (messageBean.getPicturePath()!= null && !messageBean.getPicturePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(this, messageBean.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            name_tv_data.setText("借用人:" + messageBean.getEmployeeName());
            perfor_checkName_tv_data.setText("部门:" + messageBean.getDepartName());
            borrow_day_tv.setText(messageBean.getBorrowDays());
            borrow_time_tv.setText(messageBean.getBorrowTime());
            return_time_tv.setText(messageBean.getGiveBackTime());
            UIUtils.setTextIndent(this, use_remark_tv, messageBean.getPurpose());

            // The menu is enabled for type "0" in any state except "2" and "3", for type "1" in
            // states "2", "3" and "4", for type "2" in states "1" and "4", and always for type
            // "3". For example, type "1" with state "1" keeps it hidden. The state must be
            // non-null for these comparisons.
            if (officeSupType.equals("0")){
                if (!messageBean.getState().equals("2") && !messageBean.getState().equals("3")) {
                    initVisibility();
                }
            }else if (officeSupType.equals("1")){
                if (messageBean.getState().equals("2") || messageBean.getState().equals("3") || messageBean.getState().equals("4")){
                    initVisibility();
                }
            }else if (officeSupType.equals("2")){
                if (messageBean.getState().equals("1") || messageBean.getState().equals("4")){
                    initVisibility();
                }
            }else if (officeSupType.equals("3")){
                initVisibility();
            }
        }
    }

    private void initVisibility(){
        right_bar_ll.setVisibility(View.VISIBLE);
        // The right bar gets its click listener only here, so tapping it before this runs opens
        // nothing.
        right_bar_ll.setOnClickListener(this);
        button_menu.setVisibility(View.VISIBLE);
        right_bar_ll.setEnabled(true);
    }


    @Override
    public void onClick(View v) {
        // Also receives the popup buttons' clicks, because initPopupWindow registers this activity
        // as their listener. The same button id triggers different actions by type and state,
        // matching the labels set there.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                getPopupWindow();
                break;
            // This button reads "提交" for type "0" in state "0", and "确认记录" for types "1" and "3".
            case R.id.button_edit:
                if (officeSupType.equals("0")){
                    if (messageBean.getState().equals("0")){
                        dialog2 = UsualDialogger.Builder(this)
                                .setTitle(getResources().getString(R.string.dialog_title))
                                .setMessage(getResources().getString(R.string.dialog_submit_officeSup_message))
                                .setOnConfirmClickListener(getResources().getString(R.string.dialog_ok), v2 -> {
                                    // Sent only after the user confirms; cancel just closes the
                                    // dialog.
                                    netHelper.getOrPostRequest(3, submitOfficeSupUrl(), getParameter(), null);
                                })
                                .setOnCancelClickListener(getResources().getString(R.string.dialog_cancel), v3 -> {
                                }).build().shown();
                    }
                }
                if (officeSupType.equals("1") || officeSupType.equals("3")) {//确认记录
                    Bundle bundle = new Bundle();
                    bundle.putString("ID",messageBean.getID());
                    startActivity(OfficeSupSureRecordListActivity.class, bundle);
                }


                break;
            // Edit for type "0" in state "0"; return for type "0" or "2" in states "1" or "4";
            // return audit for type "1" in state "2".
            case R.id.button_feedback://编辑,归还
                if (officeSupType.equals("0")){
                    if (messageBean.getState().equals("0")){
                        //编辑
                        BaseApplication.isEditData = true;
                        Intent intent = new Intent(this, OfficeSupBorrowAddActivity.class);
                        intent.putExtra("officeSupBorrowEditData",detailBean);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
                // Type "0" sends its return to returnOfficeSupUrl and type "2" to
                // myreturnOfficeSupUrl; both go through the same confirmation dialog.
                if (officeSupType.equals("0")){
                    if (messageBean.getState().equals("1") || messageBean.getState().equals("4")){
                        returnOfficeSup(returnOfficeSupUrl());
                    }
                }else if (officeSupType.equals("1")){
                    if (messageBean.getState().equals("2")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ID",messageBean.getID());
                        startActivity(OfficeSupReturnAuditActivity.class, bundle);
                    }
                }else if (officeSupType.equals("2")){
                    if (messageBean.getState().equals("1") || messageBean.getState().equals("4")){
                        returnOfficeSup(myreturnOfficeSupUrl());
                    }
                }
                break;
            case R.id.button_change://删除
                // Only shown for type "0" in state "0". The request is sent only on confirm.
                dialog2 = UsualDialogger.Builder(this)
                        .setTitle(getResources().getString(R.string.dialog_title))
                        .setMessage(getResources().getString(R.string.dialog_delete_message))
                        .setOnConfirmClickListener(getResources().getString(R.string.dialog_ok), v2 -> {
                            netHelper.getOrPostRequest(3, deleteOfficeSupUrl(), getParameter(), null);
                        })
                        .setOnCancelClickListener(getResources().getString(R.string.dialog_cancel), v3 -> {
                        }).build().shown();
                break;
        }
    }

    /**
     * 办公用品归还
     */
    private void returnOfficeSup(String url){
        // Sends a return request to the given url only when the user confirms, using id 3 so the
        // reply closes the screen.
        dialog2 = UsualDialogger.Builder(this)
                .setTitle(getResources().getString(R.string.dialog_title))
                .setMessage(getResources().getString(R.string.dialog_return_officeSup_message))
                .setOnConfirmClickListener(getResources().getString(R.string.dialog_ok), v2 -> {
                    netHelper.getOrPostRequest(3, url, getParameter(), null);
                })
                .setOnCancelClickListener(getResources().getString(R.string.dialog_cancel), v3 -> {
                }).build().shown();
    }

    @Override
    public void onRefreshData() {
        // The page resets even when the URL check then fails and no request is sent.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off while the detail request runs.
        mAdapter.setEnableLoadMore(false);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Every URL has the form base + "?token=" + token + "&ID=" + ID. For example, token "abc"
        // and ID "12" give base?token=abc&ID=12.
        return HttpManager.get_BG_OfficeSup_BorrowDetail + "?token=" + token + "&ID=" + ID;
    }

    protected String returnOfficeSupUrl(){
        return HttpManager.get_BG_OfficeSup_Borrow_HR_return + "?token=" + token + "&ID=" + ID;
    }

    protected String myreturnOfficeSupUrl(){
        return HttpManager.get_BG_OfficeSup_Borrow_my_return + "?token=" + token + "&ID=" + ID;
    }

    protected String submitOfficeSupUrl(){
        return HttpManager.get_BG_OfficeSup_BorrowSubmit + "?token=" + token + "&ID=" + ID;
    }

    protected String deleteOfficeSupUrl(){
        return HttpManager.get_BG_OfficeSup_BorrowDelete + "?token=" + token + "&ID=" + ID;
    }

    protected String getParameter() {
        // Returns null for every request; the request values travel only in the URL query.
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Detail reply. The bean feeds the header, and parseList parses the same data again
            // for the items. The header and menu are filled only when that item list is non-empty.
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    detailBean = response.getDataBean(OfficeSupBorrowDetailBean.class);
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                        initData();
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 shows the server message, closes every activity and opens the login
                    // screen.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        //将所有activity清除
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // Page reply: non-empty data is appended and the page advances, while empty data ends
            // load-more.
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        //将所有activity清除
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // Every code finishes the screen. Only 200 sets RESULT_OK, and 103 also routes to
            // login.
            case 3://归还 提交
                if (response.getCode() == 200) {
                   UIUtils.showToast(response.getDes());
                   setResult(RESULT_OK, new Intent());
                   finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    //将所有activity清除
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }
    }

    /**
     * 具体json格式解析
     */
    protected List<?> parseList(String result) {
        // Returns the bean's data list, so the parsed bean must be non-null.
        OfficeSupBorrowDetailBean bean = GsonTools.changeGsonToBean(result, OfficeSupBorrowDetailBean.class);
        return bean.getData();
    }

    /**
     * 具体json格式解析 返回总页数
     */
    protected int getTotalPage(String result) {
        OfficeSupBorrowDetailBean bean = GsonTools.changeGsonToBean(result, OfficeSupBorrowDetailBean.class);
        // Uses integer division: a total count of 5 gives 2.
        return bean.getTotalNum() / 2;
    }

    /**
     * A hook for subclasses: returning true moves loading from initView to every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset aligns the popup's right edge with the bar's right edge. For example, a
            // 200px bar and a 150px content width give an offset of 50.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            // The first tap both builds and shows the popup, because initPopupWindow ends by
            // showing it.
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Passing true makes the popup focusable.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch on the content dismisses the popup and nulls it, so the next menu tap rebuilds
        // the buttons from the current state. Returning false leaves the touch unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(0)); // 要为popupWindow设置一个背景才有效,点击外部消失
        Button button1 = popipWindow_view.findViewById(R.id.button_feedback);
        Button button2 = popipWindow_view.findViewById(R.id.button_edit);
        Button button3 = popipWindow_view.findViewById(R.id.button_change);
        Button button4 = popipWindow_view.findViewById(R.id.button_publish);
        Button button5 = popipWindow_view.findViewById(R.id.button_updateState);
        Button button6 = popipWindow_view.findViewById(R.id.button_detial);
        Button button7 = popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // All seven buttons start hidden; each case below reveals and labels only the ones it
        // needs.
        button1.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        button3.setVisibility(View.GONE);
        button4.setVisibility(View.GONE);
        button5.setVisibility(View.GONE);
        button6.setVisibility(View.GONE);
        button7.setVisibility(View.GONE);

        // Type "0" in state "0" gets edit, submit and delete on the first three buttons.
        if (messageBean.getState().equals("0") && officeSupType.equals("0")) {
            button1.setVisibility(View.VISIBLE);
            button2.setVisibility(View.VISIBLE);
            button3.setVisibility(View.VISIBLE);
            button1.setText("编辑");
            button2.setText("提交");
            button3.setText("删除");
            button1.setOnClickListener(this);
            button2.setOnClickListener(this);
            button3.setOnClickListener(this);
        }
        if (officeSupType.equals("0")){
            // Here button1 gets the return label, and onClick runs the return branch for these
            // states.
            if (messageBean.getState().equals("1") || messageBean.getState().equals("4")) {
                button1.setVisibility(View.VISIBLE);
                button1.setText("归还");
                button1.setOnClickListener(this);
            }
        }else if (officeSupType.equals("1")){
            // Type "1" offers return audit in state "2", or the record list in states "3" and "4".
            if (messageBean.getState().equals("2")) {
                button1.setVisibility(View.VISIBLE);
                button1.setText("审核归还");
                button1.setOnClickListener(this);
            } else if (messageBean.getState().equals("3") || messageBean.getState().equals("4")) {
                button2.setVisibility(View.VISIBLE);
                button2.setText("确认记录");
                button2.setOnClickListener(this);
            }
        }else if (officeSupType.equals("2")){
            if (messageBean.getState().equals("1") || messageBean.getState().equals("4")) {
                button1.setVisibility(View.VISIBLE);
                button1.setText("归还");
                button1.setOnClickListener(this);
            }
        }else if (officeSupType.equals("3")){
            // Type "3" always offers the record list, whatever the state.
            button2.setVisibility(View.VISIBLE);
            button2.setText("确认记录");
            button2.setOnClickListener(this);
        }

        // Same right-aligned placement as in getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }


    /**
     * 借用物品列表
     */
    public class TargetListAdapter extends BaseQuickAdapter<OfficeSupBorrowDetailBean.DataBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            // Each borrowed item is shown with the item_target_list row layout.
            super(R.layout.item_target_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupBorrowDetailBean.DataBean item) {

            // Hides the image, the right text and the center block, leaving the name and the
            // quantity. For example, quantity 3 with unit "个" shows "申请数量:3个".
            helper.setGone(R.id.subordinate_image,false);
            helper.setGone(R.id.item_bottom_right_tv,false);
            helper.setText(R.id.item_top_title_tv_data,"名称:" + item.getName())
                    .setGone(R.id.item_center_ll,false)
                    .setText(R.id.item_bottom_left_tv,"申请数量:"+item.getApplyNumber()+item.getMeasureUintName());
        }
    }
}
