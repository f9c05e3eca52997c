/*
 * Shows one seal archive record fetched by ID. A title-bar menu opens the seal's own details and,
 * for records whose type flag is "0", edits or deletes the record. initView reads ID and type from
 * the intent extras and sends request 1, and onResume sends it again. onResponse branches on the
 * request id: 1 fills the text views through initData, and 2 reports a deletion. The right bar
 * stays disabled until initData stores the first list entry in listBean, which the menu actions
 * read.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.seal.GetSignetRecordDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

/*
有删除，编辑
 */
public class GetSignetRecordDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Filled through package access by the generated ViewBinder during ButterKnife.bind, and set
     * to null by its unbind.
     */
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    TextView bar_right_tv;
    TextView title_tv;
    TextView seal_tv;
    TextView receive_person_tv;
    TextView receive_date_tv;
    TextView operator_empl_name_tv;
    TextView save_file_type_tv;
    TextView spurpose_tv;
    TextView common_detail_muit_tv;
    TextView common_detail_muit_tv_data;


    /**
     * Appended unchanged to both the detail URL and the delete URL.
     */
    private String ID = "";

    private String signetRecordType = "";//为0时可编辑和删除

    private PopupWindow popupWindow = null;

    private UsualDialogger dialog2 = null;
    private GetSignetRecordDetailBean getSignetRecordDetailBean = null;
    /**
     * First entry of the response list; it stays null while that list is empty.
     */
    private GetSignetRecordDetailBean.ListBean listBean = null;
    /**
     * Read once when the instance is created, so a token saved later is not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {

        return R.layout.activity_get_signet_record_detail;
    }


    @Override
    protected void initView() {
        // Must run before any view field below is used; until then they are null.
        ButterKnife.bind(this);


        title_tv.setText("印章存档记录详情");

        Intent intent = getIntent();

        // Callers must put "ID" and "signetRecordType" in the extras; getExtras() returns null for
        // an intent without extras.
        ID = intent.getExtras().getString("ID");

        signetRecordType = intent.getExtras().getString("signetRecordType");

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        button_menu.setVisibility(View.VISIBLE);

        common_detail_muit_tv.setText("备注:");

        left_bar_ll.setOnClickListener(this);


        // Keeps the menu closed until initData enables the bar, so the menu actions cannot reach
        // listBean before it is set.
        right_bar_ll.setEnabled(false);

        getData();
    }

    @Override
    public void onClick(View v) {
        // left_bar_ll and right_bar_ll come from the activity layout; the three button IDs come
        // from the popup, which registers this activity as their listener.
        switch (v.getId()) {


            case R.id.left_bar_ll:
                finish();
                break;

            case R.id.button_feedback:           //详情
                Bundle bundle = new Bundle();
                bundle.putString("ID", listBean.getSignetID());
                startActivity(GetSignetDetailActivity.class, bundle);
                break;


            case R.id.button_change://删除
                dialog2 = UsualDialogger.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定要删除吗?")
                        .setOnConfirmClickListener("确定", v1 -> {
                            // The activity finishes right after sending request 2, without waiting
                            // for the reply that onResponse handles under id 2.
                            netHelper.getOrPostRequest(2, deleteSignetRecord(), getParameter(), null);
                            finish();
                        })
                        .setOnCancelClickListener("取消", v1 -> {

                        }).build().shown();

                break;


            case R.id.button_edit://编辑
                // Sets the shared flag on BaseApplication before the save screen opens. listBean
                // travels as an intent extra, so it must be Serializable or Parcelable.
                BaseApplication.isEditData = true;

                Intent intent = new Intent(this, SaveSignetRecordActivity.class);

                intent.putExtra("signetRecordEditData", listBean);//传入参数

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;

            case R.id.right_bar_ll:
                getPopupWindow();

                break;

            default:
                break;
        }
    }

    public void getData() {
        // When checkUrl returns false, no request is sent and the shown fields keep their previous
        // values.
        boolean url = netHelper.checkUrl(getUrl());
        if (!url) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Example: with token "abc" and ID "7" the URL ends in "?token=abc&ID=7"; neither value is
        // URL-encoded here.
        return HttpManager.getSignetRecordDetail + "?token=" + token + "&ID=" + ID;
    }

    protected String deleteSignetRecord() {
        return HttpManager.deleteSignetRecord + "?token=" + token + "&ID=" + ID;
    }

    protected String getParameter() {
        // Both requests pass null as the parameter, so all their data travels in the URL query.
        return null;
    }

//1 详情   2 删除


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The id given when the request was sent selects the branch: 1 for detail, 2 for delete.
        super.onResponse(response, id);
        switch (id) {
            case 1:

                // On 200 the data becomes the bean, and on 103 every activity is closed and login
                // opens. Any other code shows the server message and closes this screen.
                if (response.getCode() == 200) {
                    response.getData();


                    getSignetRecordDetailBean = response.getDataBean(GetSignetRecordDetailBean.class);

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

                break;

            // A non-200 reply goes through isNotTwohundred first; the login redirect then runs
            // only for 103.
            case 2://删除操作
                if (response.getCode() == 200) {

                    UIUtils.showToast(response.getDes());

                    finish();

                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                        return;
                    }
                }

                break;


            default:
                break;
        }


    }


    private void initData() {


        // An empty list leaves the fields blank and the right bar disabled.
        if (getSignetRecordDetailBean.getList().size() > 0) {


            listBean = getSignetRecordDetailBean.getList().get(0);

            seal_tv.setText(listBean.getSignetName());

            receive_person_tv.setText(listBean.getReceiveEmplName());
            receive_date_tv.setText(listBean.getReceiveDate());
            operator_empl_name_tv.setText(listBean.getOperatorEmplName());

            save_file_type_tv.setText(listBean.getSaveFileTypeName());

            // Purpose and remark go through setTextIndent instead of plain setText.
            UIUtils.setTextIndent(this, spurpose_tv, listBean.getPurpose());

            UIUtils.setTextIndent(this, common_detail_muit_tv_data, listBean.getRemark());

            right_bar_ll.setEnabled(true);

        }


    }


    /**
     * Returning true makes every onResume fetch the record again; return false to stop that.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        getData();
    }


    private void getPopupWindow() {
        // A null popup means it was never built or a touch dismissed and discarded it.
        if (null != popupWindow) {

            // The x offset aligns the popup's right edge with the bar's. Example: bar 120 px wide,
            // content 300 px wide, x = -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
            return;
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {

        //菜单
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch that reaches the menu's root view dismisses the popup and discards it,
                // so the next tap rebuilds it. Returning false leaves the event unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // Colour 0 is fully transparent, so only the inflated content is drawn.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // The shared popup layout holds more buttons than this screen uses, so the extras are
        // hidden.
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);


        button_feedback.setText("印章详情");
        button_feedback.setOnClickListener(this);

        // Edit and delete appear only for type "0"; otherwise they are hidden and get no listener.
        if (signetRecordType.equals("0")) {
            button_edit.setText("编辑");
            button_edit.setOnClickListener(this);
            button_change.setText("删除");
            button_change.setOnClickListener(this);
        } else {
            button_edit.setVisibility(View.GONE);
            button_change.setVisibility(View.GONE);
        }



        // The first display happens here, with the same right-aligned offset used when the popup
        // is reused.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }

}
