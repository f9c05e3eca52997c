/*
 * Shows one occupational-disease record for an employee and offers edit and submit actions from a
 * top-right popup menu. initView reads the record id, photo path and two flags from the launching
 * intent, then calls getData to request the detail. onResponse handles request id 1 by parsing the
 * reply, and initData fills the text views from the first list entry. The menu opens only after
 * that entry has loaded. Its edit action starts OccupationalDiseaseAddActivity for request 210,
 * and a saved edit reloads the detail; submitting sends request id 2 and closes the screen on
 * success.
 */
package com.dalvoto.manage.ui.activity.hr.empl.professiondisease;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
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
import com.dalvoto.manage.model.bean.hr.empl.OccupationalDiseaseDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import okhttp3.Call;

/**
 * 职业病信息
 */
public class OccupationalDiseaseDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.jobtitleexp_detail_img_iv)
    ImageView head_iv;

    @BindView(R.id.jobtitleexp_detail_emplname_tv)
    TextView emplName;

    @BindView(R.id.disease_name_tv)
    TextView disease_name_tv;

    @BindView(R.id.work_type_name_tv)
    TextView work_type_name_tv;

    @BindView(R.id.sick_date_tv)
    TextView sick_date_tv;

    @BindView(R.id.remake_tv)
    TextView remake_tv;

    /**
     * Overwritten from intent extras in initView; a value of "0" in isFile or type hides the menu
     * bar.
     */
    private String id = "", type = "", isFile = "";

    /**
     * listBean is the first entry of the parsed detail and stays null until a non-empty list
     * arrives, which keeps the menu from opening in onClick.
     */
    private OccupationalDiseaseDetailBean occupationalDiseaseDetailBean = null;
    private OccupationalDiseaseDetailBean.ListBean listBean = null;
    /**
     * Built on the first menu tap and reset to null whenever it is dismissed from inside, so the
     * next tap builds a new one.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Read once when the activity is constructed and used only by getUrl1; getUrl reads the token
     * again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String picturePath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_occupational_disease_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The caller must supply picturePath, id, type and isFile as string extras under these
        // keys.
        picturePath = intent.getExtras().getString("picturePath");
        id = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        isFile = intent.getExtras().getString("isFile");
        title_tv.setText("职业病详情");

        left_bar_ll.setOnClickListener(this);
        // The menu bar is made visible first, then hidden again when isFile is "0"; initData
        // repeats the hide for type "0" once the record loads.
        right_bar_ll.setVisibility(View.VISIBLE);
        button_menu.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        if (isFile.equals("0")) {
            right_bar_ll.setVisibility(View.INVISIBLE);
        }
        // Without a path the layout's own image stays; otherwise the photo loads as a circle, with
        // head_img_icon for both fallback drawables.
        if (picturePath != null && !picturePath.equals("")) {
            GlideUtils.getInstance().LoadContextCircleBitmap(this, picturePath, head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
        getData();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Ignored until the detail has loaded, because the edit action hands listBean to
                // the next screen.
                if (listBean != null) {
                    getPopupWindow();
                }
                break;
        }
    }

    /**
     * Requests carry no separate parameters; the id and token travel in the query strings built by
     * getUrl and getUrl1.
     */
    protected String getParameter() {
        return null;
    }

    private void initData() {
        // Only the first entry is shown; an empty list returns before touching any view, so the
        // views and listBean keep their previous contents.
        if (occupationalDiseaseDetailBean.getList().size() > 0) {
            listBean = occupationalDiseaseDetailBean.getList().get(0);
        } else {
            return;
        }
        if (type.equals("0")) {
            right_bar_ll.setVisibility(View.INVISIBLE);
        }
        emplName.setText(listBean.getEmplName());
        disease_name_tv.setText(listBean.getOccDiseaName());
        work_type_name_tv.setText(listBean.getProfession());
        sick_date_tv.setText(listBean.getIllnessDate());
        UIUtils.setTextIndent(this, remake_tv, listBean.getExplain());
    }

    private void startUpdate() {
        // The shared flag puts the add screen into edit mode, and the record travels as an extra
        // for it to prefill.
        BaseApplication.isEditData = true;
        Intent intent = new Intent(this, OccupationalDiseaseAddActivity.class);
        intent.putExtra("occupationalDiseaseEditData", listBean);
        startActivityForResult(intent, 210);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a saved edit, RESULT_OK is passed on to whatever opened this screen, and the
        // detail is fetched again so the views show the change.
        if (requestCode == 210 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            getData();
        }
    }

    public void getData() {
        // Request id 1 routes the reply to the first case of onResponse.
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // For record id 42 this yields get_RS_OccupationalDiseaseDetail followed by
        // "?token=<token>&id=42".
        return HttpManager.get_RS_OccupationalDiseaseDetail + "?token=" + token + "&id=" + id;
    }

    protected String getUrl1() {
        // The fixed type=2 is part of the submit query; its reply returns as request id 2.
        String url = HttpManager.humanMessagesubmit + "?token=" + token + "&id=" + id + "&type=2";
        return url;
    }


    @Override
    protected void onResponse(BaseResponse res, int id) {
        super.onResponse(res, id);
        // Here id is the request id and shadows the record id field.
        switch (id) {
            case 1:
                if (res.getCode() == 200) {
                    res.getData();
                    occupationalDiseaseDetailBean = (OccupationalDiseaseDetailBean) res.getDataBean(OccupationalDiseaseDetailBean.class);
                    initData();
                } else if (res.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(res.getDes());
                }
                break;
            case 2:
                // A successful submit closes the screen without setting a result for the caller.
                if (res.getCode() == 200) {
                    UIUtils.showToast("提交成功");
                    finish();
                } else if (res.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(res.getDes());
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    private void getPopupWindow() {
        // The x offset is the bar width minus the popup width, which lines up their right edges;
        // with a 120 px bar and a 300 px popup it is -180, shifting the popup left.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        View popupWindowView = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // 创建PopupWindow实例，宽高自适应内容
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // 触摸弹窗时关闭
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch continue to normal handling; nulling the field
                // makes the next menu tap build a new window.
                if ((null != popupWindowView) && popupWindowView.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popupWindowView.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popupWindowView.findViewById(R.id.button_edit);
        Button button_change = (Button) popupWindowView.findViewById(R.id.button_change);
        Button button_publish = (Button) popupWindowView.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popupWindowView.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popupWindowView.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popupWindowView.findViewById(R.id.button_feedbackdetail);
        // Of the seven shared menu buttons, six are hidden here, leaving only button_feedback,
        // which is relabelled 编辑 (edit).
        button_change.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);
        button_edit.setVisibility(View.GONE);

        button_feedback.setText("编辑");
        button_edit.setText("提交");
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is dismissed and dropped before the edit screen starts, so a later
                // tap rebuilds it.
                if ((null != popupWindowView) && popupWindowView.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                startUpdate();
            }
        });

        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((null != popupWindowView) && popupWindowView.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // The submit request goes out only after the user confirms in this dialog;
                // cancelling does nothing.
                dialog2 = UsualDialogger.Builder(OccupationalDiseaseDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要提交吗?")
                        .setOnConfirmClickListener("确定", v -> {
                            netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", v -> {
                        })
                        .build().shown();
            }
        });

        // 显示在哪个View的何位置，后几个参数是相对于目标View的位置
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
