/*
 * Form that moves one pending-entry employee onto a trial post or into probation, chosen by the
 * intent extra "type". initView reads the employee record and the type from the intent, registers
 * with EventBus, labels the date and wage rows to match the type and fills the header from the
 * record. The date rows open pickers, and the tutor row opens an employee picker whose choice
 * comes back through getEventBus. The submit button checks both dates, sends one of two requests
 * with id 1, and onResponse closes the screen. The EventBus registration in initView is paired
 * with the unregistration in onDestroy.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.WillEntryApplyListBean;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TransferEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    private Button submit_btn;
    private EditText content_et;
    private GridView images_gv;
    private ImagesAdapter imagesAdapter;

    private List<DiaLogBean> list = new ArrayList<>();
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ArrayList<TImage> images;
    private String workId = "";
    private String shareUserId = "";
    /**
     * Employee id of the chosen tutor; it stays empty, and is sent empty, when no tutor was
     * picked.
     */
    private String tutorEmplId = "";
    /**
     * Record id of the pending employee, copied from detailBean and sent with both submit requests
     * and with the lookup in getUrl.
     */
    private String ID = "";
    /**
     * The value "1" selects the probation path; any other value selects the trial-post path.
     */
    private String type = "";
    private ImageView head_iv;
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView perfor_checkName_tv;
    private TextView perfor_checkName_tv_data;
    private TextView common_select_right_tv, common_select_three_top_right_tv, common_select_three_center_right_tv;
    private TextViewItemGroup stime_layout, etime_layout, daoshi_layout;
    private ItemGroup money_layout;
    private LinearLayout left_bar_ll;
    /**
     * Read once at creation and used by getUrl; the submit methods read the token again from
     * SPUtils on each call.
     */
    private String token = SPUtils.getString("token", "");

    private Employee empl = null;
    private WillEntryApplyListBean.ListData detailBean = null;//入职申请列表
    private Dialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entry_transfer_add;
    }

    @Override
    protected void initView() {

        //type：1表示转入试用期，其他表示转入试岗
        Intent intent = getIntent();
        // The starting activity must put a non-null detailBean in the extras, because every header
        // field below is read from it.
        detailBean = (WillEntryApplyListBean.ListData) intent.getSerializableExtra("detailBean");
        // type must also be present, since type.equals below throws on null.
        type = intent.getStringExtra("type");
        // Registered before the tutor picker can open, so its selection event is received;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        money_layout = (ItemGroup) viewHelper.getView(R.id.money_layout);
        daoshi_layout = (TextViewItemGroup) viewHelper.getView(R.id.daoshi_layout);
        stime_layout = (TextViewItemGroup) viewHelper.getView(R.id.stime_layout);
        etime_layout = (TextViewItemGroup) viewHelper.getView(R.id.etime_layout);
        if (type.equals("1")) {
            title_tv.setText("转入试用期");
            stime_layout.setTitleText("试用期开始时间");
            etime_layout.setTitleText("试用期结束时间");
            money_layout.setTitleText("试用期工资");

        } else {
            title_tv.setText("转入试岗");
            stime_layout.setTitleText("试岗开始时间");
            etime_layout.setTitleText("试岗结束时间");
            money_layout.setTitleText("试岗工资");

        }
        name_tv.setText(detailBean.getEmplName());
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("部门：");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        // An empty picture path keeps the layout's default head image instead of loading one.
        if (!detailBean.getPicturePath().equals("")) {
            GlideUtils.getInstance().LoadContextCircleBitmap(this, detailBean.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
        ID = detailBean.getID();
        perfor_checkName_tv_data.setText(detailBean.getDepartName());
        // The wage row starts out holding the probation wage already stored on the record.
        money_layout.setText(detailBean.getProbationWages());
        // Accepts digits and a decimal point, so a wage such as 3500.50 can be typed.
        money_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);

        stime_layout.setItemOnClickListener(this);
        etime_layout.setItemOnClickListener(this);
        daoshi_layout.setItemOnClickListener(this);
    }

    /**
     * Shows the empl record's name and employee number in the header, plus its photo when the path
     * is non-empty; does nothing while empl is null.
     */
    public void initData() {

        if (empl != null) {
            name_tv_data.setText(empl.getEmplName());
            perfor_checkName_tv_data.setText(empl.getEmplNo());
            if ((empl.getPicturePath() == null || empl.getPicturePath().equals(""))) {

            } else {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, empl.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }

    /**
     * Checks the lookup URL with netHelper before sending it as request id 1.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Looks up the employee by ID, using the token captured at creation.
        String url = HttpManager.GETEMPL_URL + "?" + "token" + "=" + token + "&" + "id" + "=" + ID;
        return url;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_select_right_tv:
                UIUtils.showDateSelect(this, common_select_right_tv);
                break;
            case R.id.common_select_three_top_right_tv:
                UIUtils.showDateSelect(this, common_select_three_top_right_tv);
                break;
            case R.id.common_select_three_center_right_tv:
                UIUtils.showDateSelect(this, common_select_three_center_right_tv);
                break;

            case R.id.work_feedback_submit_btn:
                // The label passed here only shapes the warning text; submitFeedBack still
                // branches on the type field.
                if (type.equals("1")) {
                    submitFeedBack("试用期");
                } else {
                    submitFeedBack("试岗");
                }
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The parameter type shadows the field, so the path choice below uses this.type while the
     * toasts use the label. The start date is checked before the end date, so when both are empty
     * only the start warning shows, for example 请选择试岗开始时间 on the trial-post path.
     */
    private void submitFeedBack(String type) {
        // etime holds the start row's text and startTime holds the end row's; both are passed on
        // in that order and sent as EmplTryStartTime and EmplTryEndTime.
        String etime = stime_layout.getText();
        String startTime = etime_layout.getText();
        if (!etime.equals("")) {
            if (!startTime.equals("")) {

                if (this.type.equals("1")) {
                    turnIntoTry(etime, startTime);

                } else {
                    saveTryPostToProbationEmployee(etime, startTime);

                }
            } else {
                UIUtils.showToast("请选择" + type + "结束时间");
            }
        } else {
            UIUtils.showToast("请选择" + type + "开始时间");
        }
    }

    /**
     * Trial-post path: sends the two dates, the tutor id and the wage row's text as GET parameters
     * to saveIntoTryPostEmployee.
     */
    protected void saveTryPostToProbationEmployee(String etime, String startTime) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("ID", ID);
        map.put("EmplTryStartTime", etime);
        map.put("EmplTryEndTime", startTime);
        map.put("tutorEmplID", tutorEmplId);
        map.put("probationWages", money_layout.getText().toString());
        // Both submit requests use id 1, so their replies share the case 1 branch of onResponse.
        netHelper.getRequest(1, HttpManager.saveIntoTryPostEmployee, map, null);
    }

    /**
     * Probation path: sends the same fields as the trial-post request, without the wage, to
     * EmployeeWill_turninto_try.
     */
    protected void turnIntoTry(String etime, String startTime) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("ID", ID);
        map.put("EmplTryStartTime", etime);
        map.put("EmplTryEndTime", startTime);
        map.put("tutorEmplID", tutorEmplId);
        netHelper.getRequest(1, HttpManager.EmployeeWill_turninto_try, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.dismiss();
        switch (id) {
            case 1: {
                // Success sets RESULT_OK so the opening screen can react, then closes; code 103
                // clears all activities and opens login; any other code shows the message and
                // closes without a result.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
                    finish();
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
            }
            case 2: {
                // On success this brings up EmployeeTryWaitList with FLAG_ACTIVITY_CLEAR_TOP,
                // which removes the activities above an existing instance of it in the task.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    Intent intent = new Intent();
                    intent.setClass(this, EmployeeTryWaitList.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    TransferEdit.this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Submit is re-enabled only when mLoadingDialog has been set.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            }
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // As in onResponse, the dialog is dismissed and submit re-enabled only when mLoadingDialog
        // exists.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so the bus stops holding this finished activity.
        EventBus.getDefault().unregister(this);
    }

    //接收选中的导师
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored, and only events tagged "00" are taken, the tag
        // this screen sends to the picker in onItemClick, so selections made for other screens do
        // not change the tutor.
        if (shareUserEvb.getUserName() != null) {
            if (shareUserEvb.getNumber().equals("00")) {
                daoshi_layout.setText(shareUserEvb.getUserName());
                tutorEmplId = shareUserEvb.getUserId();
            }
        }

    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.stime_layout:
                // Both date rows use the same picker, which writes the chosen value into the row's
                // text view that submitFeedBack reads back.
                UIUtils.showShiftSelect(this, stime_layout.getTextView());
                break;
            case R.id.etime_layout:
                UIUtils.showShiftSelect(this, etime_layout.getTextView());
                break;
            case R.id.daoshi_layout:
                // Opens a single-selection picker over all roles; NUMBER "00" comes back on the
                // event so getEventBus can recognise the answer.
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("type", "-1");
                bundle.putString("NUMBER", "00");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
        }

    }

}
