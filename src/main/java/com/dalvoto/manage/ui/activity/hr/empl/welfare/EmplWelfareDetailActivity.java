/*
 * Shows one employee welfare record fetched from the server and offers delete, approve and edit
 * actions through a popup menu. initView reads the record ID and welfareType from the intent, then
 * getData requests the record. onResponse routes by request id: 1 is the detail load, which fills
 * the views through initData; 2 is a delete or approve, whose success returns RESULT_OK and closes
 * the screen. The menu button stays disabled until a record arrives, because the popup reads
 * listBean. Response code 103 calls ActivityCollector.onDestroyAll and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.hr.empl.welfare;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.welfare.EmplWelfareDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;


public class EmplWelfareDetailActivity extends BaseActivity implements View.OnClickListener{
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
    @BindView(R.id.apply_date_tv)
    TextView apply_date_tv;
    @BindView(R.id.one_tv)
    TextView one_tv;
    @BindView(R.id.two_tv)
    TextView two_tv;
    @BindView(R.id.three_tv)
    TextView three_tv;
    @BindView(R.id.four_tv)
    TextView four_tv;
    @BindView(R.id.five_tv)
    TextView five_tv;
    @BindView(R.id.remake_tv)
    TextView remake_tv;

    /**
     * Built on the first menu tap and reused after that; it is set to null when a touch dismisses
     * it or on resume, so the next tap rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Record id from the intent, appended to every request URL.
     */
    private String ID = "";
    private String welfareType = "";
    private EmplWelfareDetailBean emplWelfareDetailBean = null;
    /**
     * First entry of the response list; the popup reads its audit state and the edit action passes
     * it on.
     */
    private EmplWelfareDetailBean.ListBean listBean = null;

    /**
     * Read once when the activity is constructed; every URL uses this copy, while onResume reads
     * the stored token again only to decide whether to refresh.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_welfare_detail;
    }

    /**
     * Returning true makes onResume reload the record each time the screen comes back.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * No body parameters; everything travels in the URL query string.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because every line below uses the bound fields.
        ButterKnife.bind(this);

        title_tv.setText(R.string.empl_welfare_detail_title);

        Intent intent = getIntent();
        ID = intent.getExtras().getString("ID");

        welfareType = intent.getExtras().getString("welfareType");
        // Only types other than "1" get the menu button; for example, "2" shows it.
        if (!welfareType.equals("1")) {
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            button_menu.setVisibility(View.VISIBLE);
        }

        left_bar_ll.setOnClickListener(this);
        // Kept disabled until initData has a record to show.
        right_bar_ll.setEnabled(false);

        getData();
    }

    private void initData() {
            // An empty list leaves the views blank and the menu disabled.
            if (emplWelfareDetailBean.getList().size() > 0) {
                listBean = emplWelfareDetailBean.getList().get(0);

                // Without a picture path the head image keeps what the layout gives it.
                if (listBean.getPicturePath() == null
                        || listBean.getPicturePath().equals("")) {

                } else {
                    GlideUtils.getInstance().LoadContextCircleBitmap(this,
                            listBean.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
                }

                name_tv_data.setText(listBean.getEmployeeName());
                // The department name gets a fixed label in front of it.
                perfor_checkName_tv_data.setText("部门:" + listBean.getDepartName());
                apply_date_tv.setText(listBean.getSendDate());
                one_tv.setText(listBean.getWelfareTypeName());
                two_tv.setText(listBean.getSendModeText());
                three_tv.setText(listBean.getAmountMoney());
                four_tv.setText(listBean.getEntityMoney());
                five_tv.setText(listBean.getTotalMoney());
                UIUtils.setTextIndent(this, remake_tv, listBean.getRemark());

                // Enabled only now, because listBean is set and the popup can read it.
                right_bar_ll.setEnabled(true);
            }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 210 is the request code used when opening the edit screen; an OK result from it is
        // passed up and this screen closes.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Handles both the toolbar and the popup buttons, since the popup buttons use this
        // listener too. button_change acts as delete, button_edit as approve and button_feedback
        // as edit.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                getPopupWindow();
                break;
            case R.id.button_change:
                // Confirming sends request id 2 to the delete URL; cancel does nothing.
                dialog2 = UsualDialogger.Builder(this)
                        .setTitle(getResources().getString(R.string.dialog_title))
                        .setMessage(getResources().getString(R.string.dialog_delete_message))
                        .setOnConfirmClickListener(getResources().getString(R.string.dialog_ok), v1 -> netHelper.getOrPostRequest(2, deleteWelfare(), getParameter(), null))
                        .setOnCancelClickListener(getResources().getString(R.string.dialog_cancel), v12 -> {

                        })
                        .build()
                        .shown();
                break;
            case R.id.button_edit:
                // Confirming sends request id 2 to the approve URL, so onResponse treats it the
                // same way as a delete.
                dialog2 = UsualDialogger.Builder(this)
                        .setTitle(getResources().getString(R.string.dialog_title))
                        .setMessage(getResources().getString(R.string.dialog_verify_message))
                        .setOnConfirmClickListener(getResources().getString(R.string.dialog_ok), v13 -> netHelper.getOrPostRequest(2, welfareVerify(), getParameter(), null))
                        .setOnCancelClickListener(getResources().getString(R.string.dialog_cancel), v14 -> {

                        })
                        .build()
                        .shown();
                break;
            case R.id.button_feedback:
                // Sets the shared edit flag and passes the current record as the "emplWelfareData"
                // extra, so EmplWelfareAddActivity can open in edit mode.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(this, EmplWelfareAddActivity.class);
                intent.putExtra("emplWelfareData",listBean);
                startActivityForResult(intent, 210);
                break;
        }
    }

    public void getData() {
        // Skips the request when netHelper.checkUrl rejects the URL.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * For token "abc" and ID "42" this gives get_EmplWelfareDetail followed by "?token=abc&ID=42".
     */
    protected String getUrl() {
        return HttpManager.get_EmplWelfareDetail
                + "?token=" + token
                + "&ID=" + ID;
    }

    protected String welfareVerify() {
        return HttpManager.approve_EmplWelfare
                + "?token=" + token
                + "&ID=" + ID;
    }

    protected String deleteWelfare() {

        return HttpManager.delete_EmplWelfare
                + "?token=" + token
                + "&ID=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();

                    // Parses the payload into the bean that initData reads.
                    emplWelfareDetailBean = response.getDataBean(EmplWelfareDetailBean.class);

                    initData();
                }else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());

                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:

                // Success shows the message and returns RESULT_OK so the caller can refresh, then
                // closes.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());
                    finish();
                }else if (response.getCode() == 103){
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

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes only while a token is stored.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (isRefreshEveryTime()) {
                onRefreshData();
            }
        }
        // A popup left open is dismissed and dropped, so the next tap rebuilds it from the current
        // listBean audit state.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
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

    @Override
    public void onRefreshData() {
        getData();
    }

    /**
     * Reuses an existing window. The x offset, anchor width minus the content's measured width,
     * lines up the right edges: for example, 200 − 150 gives 50.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll,
                    right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
            return;
        }
        initPopupWindow();
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch on the popup content dismisses it and clears the field. Returning false lets the
        // touch still reach the buttons.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Every button starts hidden except button_change, which is relabelled as delete and
        // always shown.
        button_feedback.setVisibility(View.GONE);
        button_edit.setVisibility(View.GONE);
        button_change.setText(R.string.popup_delete);
        button_change.setOnClickListener(EmplWelfareDetailActivity.this);


        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);
            // Audit state "0" adds edit (button_feedback) and approve (button_edit); any other
            // state offers delete only.
            if (listBean.getAuditState().equals("0")) {
                button_feedback.setVisibility(View.VISIBLE);
                button_edit.setVisibility(View.VISIBLE);

                button_feedback.setText(R.string.popup_edit);
                button_edit.setText(R.string.popup_verify);

                button_feedback.setOnClickListener(this);
                button_edit.setOnClickListener(this);
            }



        // First display, using the same right-edge alignment as the reuse path.
        popupWindow.showAsDropDown(right_bar_ll,
                right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
