/*
 * Shows one office-supply scrap record (operator header, scrap time, remark and a list of supply
 * lines) and offers edit, submit and delete for a draft. initView reads the ID and type extras,
 * sets up the list adapter and calls onRefreshData, which sends request 1 for the detail.
 * onResponse routes results by request id: 1 for the detail, 2 for appended pages, 3 for submit
 * and 4 for delete. A non-empty detail fills detailBean, feeds the lines to TargetListAdapter and
 * calls initData, which wires the right-bar menu only for state "0" with type "0". The menu popup
 * reads messageBean and is reachable only after initData has set it, and its buttons route back
 * through onClick.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupReceiveDetailBean;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupScrapDetailBean;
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

public class OfficeSupScrapDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.item_perinfo_one_left_iv)
    ImageView head_iv;
    @BindView(R.id.item_perinfo_one_top_tv)
    TextView name_tv_data;
    @BindView(R.id.item_perinfo_one_bottom_tv)
    TextView perfor_checkName_tv_data;

    @BindView(R.id.scrap_time_tv)
    TextView scrap_time_tv;
    @BindView(R.id.use_remark_tv)
    TextView use_remark_tv;


    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;

    /**
     * Record ID from the launching intent, appended as the ID query parameter to the detail,
     * submit and delete URLs.
     */
    private String ID = "";
    /**
     * Only the value "0" unlocks the menu in initData, and only together with record state "0".
     */
    private String officeSupScrapType = "";


    /**
     * Cached popup. When it is null, the next menu tap builds a new one; the content's touch
     * listener sets it back to null on dismissal.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    protected BaseQuickAdapter mAdapter;
    /**
     * Reset to 1 on refresh and advanced after each non-empty list response.
     */
    protected int mPage = 1;
    private OfficeSupScrapDetailBean detailBean = null;
    private OfficeSupScrapDetailBean.MessageBean messageBean = null;


    private int totalPage;
    /**
     * Read once, when the activity instance is created, so every URL carries the token stored at
     * that moment.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_scrap_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("办公用品报废详情");
        left_bar_ll.setOnClickListener(this);

       Intent intent = getIntent();
        // Both extras are required: getExtras() is dereferenced directly, and officeSupScrapType
        // is later compared with equals.
        ID = intent.getExtras().getString("ID");
        officeSupScrapType = intent.getExtras().getString("officeSupScrapType");

        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // The menu stays disabled until initData confirms an editable draft.
        right_bar_ll.setEnabled(false);
        // isRefreshEveryTime returns false here, so loading happens once from initView; an
        // override returning true moves loading to onResume instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    public void initData() {
        if (detailBean != null) {
            messageBean = detailBean.getMessage();
            // The avatar is loaded only for a non-null, non-empty path; otherwise head_iv keeps
            // whatever the layout gives it.
            if (messageBean.getPicturePath()!=null&&!messageBean.getPicturePath().equals("")){
                //获取头像
                GlideUtils.getInstance().LoadContextCircleBitmap(this, messageBean.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

            name_tv_data.setText("操作人:" + messageBean.getEmployeeName());
            perfor_checkName_tv_data.setText("部门:" + messageBean.getDepartName());
            scrap_time_tv.setText(messageBean.getScrapTime());
            UIUtils.setTextIndent(this, use_remark_tv, messageBean.getExplain());
            // State "0" with type "0" is the only pair that shows, wires and enables the right-bar
            // menu. Every other pair leaves it disabled and without a listener.
            if (messageBean.getState().equals("0")) {
                if (officeSupScrapType.equals("0")) {

                    //显示提交和删除按钮
                    right_bar_ll.setVisibility(View.VISIBLE);
                    right_bar_ll.setOnClickListener(this);
                    button_menu.setVisibility(View.VISIBLE);
                    right_bar_ll.setEnabled(true);

                }


            }


        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // Sets the application-wide isEditData flag, then hands the full detailBean to the add
            // screen as an intent extra before closing this one.
            case R.id.button_feedback://编辑
                 BaseApplication.isEditData = true;
                 Intent editIntent = new Intent(this, OfficeSupScrapAddActivity.class);
                 editIntent.putExtra("officeSupScrapEditData",detailBean);
                 editIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 startActivity(editIntent);
                finish();

                break;
            case R.id.button_edit://提交
                // Submit and delete share this confirm pattern. The request is sent only on
                // confirm, tagged 3 or 4 so onResponse can tell them apart, and finish() follows
                // at once without waiting for the reply.
                dialog2 = UsualDialogger
                        .Builder(OfficeSupScrapDetailActivity.this)
                        .setTitle(getResources().getString(R.string.dialog_title))
                        .setMessage("确定要提交报废的办公用品吗?")
                        .setOnConfirmClickListener(getResources().getString(R.string.dialog_ok),
                                v1 -> {
                                    netHelper.getOrPostRequest(3, submitOfficeSupUrl(), getParameter(), null);
                                    finish();

                                }).setOnCancelClickListener(getResources().getString(R.string.dialog_cancel),
                                v12 -> {

                                }).build().shown();
                break;

            case R.id.button_change://删除
                dialog2 = UsualDialogger
                        .Builder(OfficeSupScrapDetailActivity.this)
                        .setTitle(getResources().getString(R.string.dialog_title))
                        .setMessage(getResources().getString(R.string.dialog_delete_message))
                        .setOnConfirmClickListener(getResources().getString(R.string.dialog_ok),
                                v1 -> {
                                    netHelper.getOrPostRequest(4, deleteOfficeSupUrl(), getParameter(), null);
                                    finish();

                                }).setOnCancelClickListener(getResources().getString(R.string.dialog_cancel),
                                v12 -> {

                                }).build().shown();
                break;
            // Reaches here only after initData set this listener, so messageBean is already filled
            // when the popup is built.
            case R.id.right_bar_ll:

                getPopupWindow();

                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Resetting the page before the request marks this as a first-page load.
        mPage = 1;
        // An invalid URL aborts before load-more is touched or any request goes out.
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Load-more is switched off while the first page is in flight.
        mAdapter.setEnableLoadMore(false);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl(){
        // With token "abc" and ID "7", this gives the detail endpoint followed by ?token=abc&ID=7.
        // The submit and delete URLs below follow the same pattern.
        return HttpManager.get_BG_OfficeSup_ScrapDetail+"?token=" + token + "&ID=" +ID;
    }
    protected String submitOfficeSupUrl(){
        return HttpManager.get_BG_OfficeSup_ScrapSubmit+"?token=" + token + "&ID=" +ID;
    }

    protected String deleteOfficeSupUrl(){
        return HttpManager.get_BG_OfficeSup_ScrapDelete+"?token=" + token + "&ID=" +ID;
    }
    protected boolean isRefreshEveryTime() {
        return false;
    }



    /**
     * Every request passes null here, so all parameters travel in the URL query.
     */
    protected String getParameter(){
        return null;
    }



    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles every response first, before the per-id branch below.
        super.onResponse(response, id);
        switch (id) {
            case 1://列表请求
                if (response.getCode() == 200) {
                    Object obj = response.getData();
                    // The same JSON is parsed twice: once into detailBean for the header and menu,
                    // and again in parseList for the line items.
                    detailBean = response.getDataBean(OfficeSupScrapDetailBean.class);
                    List<?> list = parseList(response.getData());
                    // The header and menu are filled only when the line list is non-empty; an
                    // empty list just clears the adapter.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData((List) list);
                        initData();
                    } else {
                        mAdapter.setNewData(new ArrayList<OfficeSupScrapDetailBean>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 shows the server message, closes every activity tracked by
                    // ActivityCollector and opens the login screen. Other non-200 codes get only
                    // isNotTwohundred.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // An appended page: a non-empty result adds rows, completes the load and advances
            // mPage, and an empty result marks load-more as ended.
            case 2:
                if (response.getCode() == 200) {//处理响应结果
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData((List) list);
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
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // Submit and delete close the screen on every outcome after showing the server's
            // description. Code 103 also sends the user back to login.
            case 3://提交
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 4://删除
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
        }
    }

    protected List<?> parseList(String data) {
        // Returns the data list of the parsed bean. For request 1 these are the supply lines that
        // TargetListAdapter renders.
        OfficeSupScrapDetailBean personalInfo = GsonTools.changeGsonToBean(data, OfficeSupScrapDetailBean.class);
        return personalInfo.getData();
    }

    protected int getTotalPage(String data) {
        OfficeSupReceiveDetailBean personalInfo = GsonTools.changeGsonToBean(data, OfficeSupReceiveDetailBean.class);
        // Halves the reported total with integer division: a total of 10 gives 5, and 7 gives 3.
        return personalInfo.getTotalNum() / 2;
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
        // A cached popup is shown again at the same anchor; a new one is inflated only when the
        // cache is null.
        if (null != popupWindow) {
            // The x offset is the bar width minus the content's measured width, so a 200px bar and
            // 150px content give 50. Content that has never been measured gives 0, making the
            // offset the full bar width.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, 8388611);
            return;
        }
        initPopupWindow();
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The final true makes the popup focusable.
        popupWindow = new PopupWindow(popipWindow_view, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        //点击其他地方消失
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
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_delete = (Button) popipWindow_view.findViewById(R.id.button_change);

        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // All seven buttons of the layout start hidden, and this screen re-shows at most three of
        // them.
        button_feedback.setVisibility(View.GONE);
        button_edit.setVisibility(View.GONE);
        button_delete.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);
        // Any state other than "1" shows edit, submit and delete. Their listeners route to
        // onClick, which matches them by button ID.
        if (!messageBean.getState().equals("1")){
            button_feedback.setVisibility(View.VISIBLE);
            button_edit.setVisibility(View.VISIBLE);
            button_delete.setVisibility(View.VISIBLE);
            button_feedback.setText("编辑");
            button_edit.setText("提交");
            button_delete.setText("删除");
            button_feedback.setOnClickListener(this);
            button_edit.setOnClickListener(this);
            button_delete.setOnClickListener(this);

        }

        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, 8388611);
    }


    /**
     * 列表数据适配器
     */
    public class TargetListAdapter extends BaseQuickAdapter<OfficeSupScrapDetailBean.DataBean, AutoBaseViewHolder> {


        public TargetListAdapter() {
            super(R.layout.item_target_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupScrapDetailBean.DataBean item) {
            // Each row hides the icon, the bottom-right text and the centre block. It shows only
            // the name and the applied quantity, with the unit appended directly: quantity 5 and
            // unit "box" give "申请数量:5box".
            helper.setGone(R.id.subordinate_image, false);
            helper.setGone(R.id.item_bottom_right_tv, false);
            helper.setText(R.id.item_top_title_tv_data, "名称:" + item.getName()).
                            setGone(R.id.item_center_ll, false).
                            setText(R.id.item_bottom_left_tv, "申请数量:" +item.getApplyNumber() + item.getMeasureUintName());
        }
    }

}
