/*
 * Shows one office-supplies receipt: a header with the recipient, department, time and purpose,
 * and a list of requested items. Depending on the record's state and on how the screen was opened,
 * it may also offer a menu to edit, submit or delete it. `initView` binds views, reads `ID` and
 * `officeSupReceiveType` from the intent extras, attaches the list adapter and loads once through
 * `onRefreshData`. That sends request id 1 to a detail URL built from `token` and `ID`.
 * `onResponse` dispatches on that id: 1 fills the list and header, 3 and 4 report the results of
 * submit and delete, and code 103 closes every activity and opens login. The menu popup is built
 * lazily, and its buttons route back into `onClick`.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupReceiveDetailBean;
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

import org.greenrobot.eventbus.EventBus;

public class OfficeSupReceiveDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Comes from the intent extra "ID" and is appended to every request URL; it stays empty until
     * `initView` runs.
     */
    private String ID = "";//主键id
    /**
     * Must be "0", together with a state other than "1", for `initData` to reveal the menu.
     */
    private String officeSupReceiveType = "";
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    TextView title_tv;

    /**
     * Built by `initPopupWindow` and set back to null when its content is touched, so the next
     * menu tap rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Reset to 1 on refresh and incremented after each non-empty page; no URL in this class reads
     * it.
     */
    protected int mPage = 1;
    RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    private int totalPage;//数据总页数
    /**
     * Set from each successful refresh response and passed whole to the edit screen.
     * `initPopupWindow` reads `messageBean`, which only `initData` fills.
     */
    private OfficeSupReceiveDetailBean detailBean = null;
    private OfficeSupReceiveDetailBean.MessageBean messageBean = null;

    ImageView head_iv;
    TextView name_tv_data;
    TextView perfor_checkName_tv_data;
    TextView receive_time_tv;
    TextView use_remark_tv;
    /**
     * Read once when the activity object is created, so every URL of this instance uses that same
     * token.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_receive_detail;
    }


    @Override
    protected void initView() {
        // Must run before any bound field is touched, or the fields below are still null.
        ButterKnife.bind(this);
        title_tv.setText("办公用品领取详情");
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // The caller must put both extras; `getExtras()` returns null when the intent carries
        // none.
        ID = intent.getExtras().getString("ID");
        officeSupReceiveType = intent.getExtras().getString("officeSupReceiveType");
        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // The menu stays disabled until `initData` finds an editable record, so the popup is never
        // built before `messageBean` exists.
        right_bar_ll.setEnabled(false);
        // With `isRefreshEveryTime` false the data loads once here; an override returning true
        // moves loading to every `onResume` instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(OfficeSupReceiveDetailActivity.this, mRecyclerView);
    }

    public void initData() {
        if (detailBean != null) {
            messageBean = detailBean.getMessage();
            // The avatar is only loaded for a non-empty path; otherwise the layout's own image
            // stays.
            if (messageBean.getPicturePath() != null && !messageBean.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(OfficeSupReceiveDetailActivity.this, messageBean.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            name_tv_data.setText("领取人:" + messageBean.getEmployeeName());
            perfor_checkName_tv_data.setText("部门:" + messageBean.getDepartName());
            receive_time_tv.setText(messageBean.getReceiveTime());
            UIUtils.setTextIndent(OfficeSupReceiveDetailActivity.this, use_remark_tv,messageBean.getPurpose());//用途相关联
            // `getState()` must be non-null. For example, state "0" with type "0" shows and
            // enables the menu, while state "1" or type "1" leaves it hidden.
            if(!messageBean.getState().equals("1")&&officeSupReceiveType.equals("0")){
                right_bar_ll.setVisibility(View.VISIBLE);
                right_bar_ll.setOnClickListener(this);
                button_menu.setVisibility(View.VISIBLE);
                right_bar_ll.setEnabled(true);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Handles both the title bar and the popup buttons. The popup reuses the ids
        // `button_feedback`, `button_edit` and `button_change`, which `initPopupWindow` labels
        // edit, submit and delete.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                getPopupWindow();
                break;
            case R.id.button_feedback:
                // The add screen doubles as the editor: the global `isEditData` flag is set and
                // the loaded `detailBean` is passed under "officeSupReceiveEditData".
                BaseApplication.isEditData = true;
                Intent intent = new Intent(OfficeSupReceiveDetailActivity.this, OfficeSupReceiveAddActivity.class);
                intent.putExtra("officeSupReceiveEditData",detailBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.button_edit:
                dialog2 = UsualDialogger.Builder(OfficeSupReceiveDetailActivity.this)
                        .setTitle(getResources().getString(R.string.dialog_title))
                        .setMessage("确定要提交领取的办公用品吗?")
                        .setOnConfirmClickListener(getResources().getString(R.string.dialog_ok), v1 -> {
                            // Request id 3 routes the reply to the submit branch of `onResponse`.
                            // The activity finishes right after queuing the request.
                            netHelper.getOrPostRequest(3, submitOfficeSupUrl(), getParameter(), null);
                            finish();
                        })
                        .setOnCancelClickListener(getResources().getString(R.string.dialog_cancel), v1 -> {
                        })
                        .build().shown();
                break;
            case R.id.button_change:
                dialog2 = UsualDialogger.Builder(OfficeSupReceiveDetailActivity.this)
                        .setTitle(getResources().getString(R.string.dialog_title))
                        .setMessage(getResources().getString(R.string.dialog_delete_message))
                        .setOnConfirmClickListener(getResources().getString(R.string.dialog_ok), v1 -> {
                            // Request id 4 routes the reply to the delete branch; like submit, the
                            // activity finishes as soon as the request is queued.
                            netHelper.getOrPostRequest(4, deleteOfficeSupUrl(), getParameter(), null);
                            finish();
                        })
                        .setOnCancelClickListener(getResources().getString(R.string.dialog_cancel), v1 -> {
                        })
                        .build().shown();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // Nothing is sent when `checkUrl` rejects the URL, and load-more stays in its previous
        // state.
        if (!netHelper.checkUrl(getUrl()))
            return;
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // `getParameter` returns null, so the query string carries all the data.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }


    protected String getUrl() {
        // For example, token "abc" and ID "5" give the detail base URL plus "?token=abc&ID=5";
        // neither value is URL-encoded.
        return HttpManager.get_BG_OfficeSup_ReceiveDetail + "?token=" + token + "&ID=" + ID;
    }

    protected String submitOfficeSupUrl() {
        return HttpManager.get_BG_OfficeSup_ReceiveSubmit + "?token=" + token + "&ID=" + ID;
    }

    protected String deleteOfficeSupUrl() {
        return HttpManager.get_BG_OfficeSup_ReceiveDelete + "?token=" + token + "&ID=" + ID;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override/////判断网络请求返回的是否成功，成功返回具体数据，失败处理提示
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the response first; the branches below add screen-specific
        // handling.
        super.onResponse(response, id);
        switch (id) {
            case 1://///刷新
                if (response.getCode() == 200) {
                    response.getData();
                    // The same JSON is parsed twice: once into `detailBean` for the header and
                    // once by `parseList` for the rows. `initData` runs only when the list is
                    // non-empty, so a record with no items leaves the header blank and the menu
                    // hidden.
                    detailBean = response.getDataBean(OfficeSupReceiveDetailBean.class);
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                        initData();
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // Every non-200 code goes to `isNotTwohundred`. Code 103 also closes all
                    // activities and opens login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // The load-more branch appends a non-empty page and marks loading complete, or ends
            // load-more on an empty page.
            case 2:///加载更多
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
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(OfficeSupReceiveDetailActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // Every outcome of a submit shows the server's message and finishes. A 103 code also
            // clears all activities and opens login.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if(response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4:////删除dialog中使用
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if(response.getCode()==103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }
    }

    protected List<?> parseList(String data) {
        // Converts the raw JSON into the bean and returns its item list, which the callers check
        // for null or empty.
        final OfficeSupReceiveDetailBean bean = GsonTools.changeGsonToBean(data, OfficeSupReceiveDetailBean.class);

        return bean.getData();
    }

    protected int getTotalPage(String data) {
        final OfficeSupReceiveDetailBean bean = GsonTools.changeGsonToBean(data, OfficeSupReceiveDetailBean.class);

        // Integer half of the total count; for example, 7 gives 3.
        return bean.getTotalNum()/2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            this.onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
        // Reuses an existing popup. Otherwise `initPopupWindow` builds it and shows it itself.
        if (popupWindow != null) {
            // The x offset aligns the popup's right edge with the menu's right edge. For example,
            // a bar 120 wide and a popup 300 wide give an offset of -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // A focusable popup takes key and touch focus while shown.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //触摸弹窗内容时关闭并释放弹窗，下次点击菜单时重新创建
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A fully transparent background, so only the inflated content is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // The shared layout holds seven buttons; all are hidden first so that only the ones chosen
        // below appear.
        button_feedback.setVisibility(View.GONE);
        button_edit.setVisibility(View.GONE);
        button_change.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);

        // Only a state other than "1" reveals edit, submit and delete; otherwise the popup opens
        // with no visible buttons.
        if(!messageBean.getState().equals("1")){
            button_feedback.setVisibility(View.VISIBLE);
            button_edit.setVisibility(View.VISIBLE);
            button_change.setVisibility(View.VISIBLE);
            button_feedback.setText("编辑");
            button_edit.setText("提交");
            button_change.setText("删除");
            button_feedback.setOnClickListener(this);
            button_edit.setOnClickListener(this);
            button_change.setOnClickListener(this);
        }
        // The first show after building, positioned the same way as a re-show in `getPopupWindow`.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Renders one row per `DataBean` of the loaded record through the shared target-list item
     * layout.
     */
    public class TargetListAdapter extends BaseQuickAdapter<OfficeSupReceiveDetailBean.DataBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_target_list);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final OfficeSupReceiveDetailBean.DataBean item) {
            // Hides the image, the right-hand text and the center block. The quantity is followed
            // directly by the unit with no space, so 3 and 盒 give "申请数量:3盒".
            helper.setGone(R.id.subordinate_image,false).
                    setGone(R.id.item_bottom_right_tv,false).
                    setText(R.id.item_top_title_tv_data, "名称:"+ item.getName()).
                    setGone(R.id.item_center_ll,false).
                    setText(R.id.item_bottom_left_tv, "申请数量:" + item.getApplyNumber()+item.getMeasureUintName());
        }

    }

}
