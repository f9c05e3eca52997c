/*
 * Lets the user create a new employee welfare record or edit an existing one, chosen by the shared
 * flag BaseApplication.isEditData. In edit mode initView fills the form from the serialized record
 * in the intent; in add mode it starts mostly blank. Pickers for type, date, mode and employees
 * write their results into TextViews, keeping the display name as text and the ID as hint.
 * submitWelfareData checks the fields and posts them with request id 2, the type-list fetch uses
 * id 1, and onResponse branches on that id. Employee picks arrive through EventBus and are routed
 * by the "NUMBER" tag the picker was started with.
 */
package com.dalvoto.manage.ui.activity.hr.empl.welfare;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.empl.welfare.EmplWelfareDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.ReboundScrollView;
import com.dalvoto.manage.ui.widget.customlayout.TextViewSelectItemGroup;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Field names must match the ViewBinder's assignments; they are package-visible so the binder in
 * this package can set them.
 */
public class EmplWelfareAddActivity extends BaseActivity implements View.OnClickListener {


    LinearLayout left_bar_ll;
    TextView title_tv;
    TextView welfare_type_tv;
    TextView send_date_tv;
    TextView send_mode_tv;
    LinearLayout one_ll;
    EditText money_et;
    View line_view;
    View line_two_view;
    LinearLayout two_ll;
    EditText entity_money_et;
    LinearLayout three_ll;
    TextView empl_one_tv;
    LinearLayout empl_ll;
    TextView empl_tv;
    TextView common_add_title_tv;
    TextView required_tv;
    EditText common_add_et;
    ReboundScrollView scrollview;
    TextViewSelectItemGroup cc_layout;
    Button submit_btn;

    /**
     * IDs of the employees chosen in add mode; sent as shareUserList when not editing.
     */
    private String shareUserId = "";
    /**
     * Set only once a submit is sent, so the response and error handlers use a non-null value to
     * know a submit is pending.
     */
    private Dialog mLoadingDialog;
    /**
     * Read when the activity is constructed; a token saved later is not picked up by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * The record being edited; set only in edit mode and later supplies the ID sent with an
     * update.
     */
    private EmplWelfareDetailBean.ListBean emplWelfareData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_welfare_add;
    }

    @Override
    protected void initView() {
        // Must run before any listener or setText below, since every view field is null until
        // bound.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so employee picks posted by the picker
        // reach getEventBus.
        EventBus.getDefault().register(this);
        left_bar_ll.setOnClickListener(this);
        if (BaseApplication.isEditData) {
            title_tv.setText(R.string.empl_welfare_edit_title);
            three_ll.setVisibility(View.VISIBLE);
            line_two_view.setVisibility(View.VISIBLE);
            empl_one_tv.setOnClickListener(this);
            empl_ll.setVisibility(View.GONE);
            cc_layout.setVisibility(View.GONE);
            // Expects the caller to have put the record under this key whenever isEditData is
            // true.
            emplWelfareData = (EmplWelfareDetailBean.ListBean) getIntent().getSerializableExtra("emplWelfareData");

            welfare_type_tv.setText(emplWelfareData.getWelfareTypeName());
            // The hint stores the type ID behind the visible name; submit reads the ID back from
            // the hint.
            welfare_type_tv.setHint(emplWelfareData.getWelfareTypeID());
            send_date_tv.setText(emplWelfareData.getSendDate());
            send_mode_tv.setText(emplWelfareData.getSendModeText());
            send_mode_tv.setHint(emplWelfareData.getSendMode());
            // Mode "0" keeps the layout's default visibility and forces the hidden amount to "0"
            // so the non-empty checks on submit pass; "1" shows only the second amount; any other
            // mode shows both.
            if (emplWelfareData.getSendMode().equals("0")) {
                money_et.setText(emplWelfareData.getAmountMoney());
                entity_money_et.setText("0");
            } else if (emplWelfareData.getSendMode().equals("1")) {
                line_view.setVisibility(View.GONE);
                one_ll.setVisibility(View.GONE);
                two_ll.setVisibility(View.VISIBLE);
                money_et.setText("0");
                entity_money_et.setText(emplWelfareData.getEntityMoney());
            } else {
                line_view.setVisibility(View.VISIBLE);
                one_ll.setVisibility(View.VISIBLE);
                two_ll.setVisibility(View.VISIBLE);
                money_et.setText(emplWelfareData.getAmountMoney());
                entity_money_et.setText(emplWelfareData.getEntityMoney());
            }
            empl_one_tv.setText(emplWelfareData.getEmployeeName());
            empl_one_tv.setHint(emplWelfareData.getEmployeeID());
            // Edit mode uses empl_one_tv for its single employee, so empl_tv gets a placeholder
            // just to pass the empty check on submit.
            empl_tv.setText("0");
            common_add_et.setText(emplWelfareData.getRemark());
        } else {
            title_tv.setText(R.string.empl_welfare_add_title);
            // Preset so the second amount passes the non-empty check even before a send mode is
            // chosen.
            entity_money_et.setText("0");
        }
        // Picker results come back tagged "00", which getEventBus routes to cc_layout.
        cc_layout.setItemOnClickListener(new TextViewSelectItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("role", "all");
                bundle2.putBoolean("isMulitSelect", true);
                bundle2.putString("NUMBER", "00");
                bundle2.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle2);
            }
        });
        welfare_type_tv.setOnClickListener(this);
        send_date_tv.setOnClickListener(this);
        send_mode_tv.setOnClickListener(this);
        empl_tv.setOnClickListener(this);
        UIUtils.addTextChanged(money_et);
        UIUtils.addTextChanged(entity_money_et);
        // Added after the edit-mode values were set, so filling the form from the record does not
        // trigger the clearing below.
        send_mode_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each choice shows only the amount boxes it needs and writes "0" into the hidden
                // one, e.g. picking the second option hides one_ll and sets money_et to "0", so
                // submit's money check passes and amountMoney is sent as "0".
                if (editable.toString().equals("现金")) {
                    line_view.setVisibility(View.GONE);
                    one_ll.setVisibility(View.VISIBLE);
                    two_ll.setVisibility(View.GONE);
                    money_et.setText("");
                    entity_money_et.setText("0");
                } else if (editable.toString().equals("实物")) {
                    line_view.setVisibility(View.GONE);
                    one_ll.setVisibility(View.GONE);
                    two_ll.setVisibility(View.VISIBLE);
                    money_et.setText("0");
                    entity_money_et.setText("");
                } else {
                    line_view.setVisibility(View.VISIBLE);
                    one_ll.setVisibility(View.VISIBLE);
                    two_ll.setVisibility(View.VISIBLE);
                    money_et.setText("");
                    entity_money_et.setText("");
                }
            }
        });
        common_add_title_tv.setText(R.string.remake);
        common_add_et.setHint(R.string.editTextHint);
        required_tv.setVisibility(View.VISIBLE);
        submit_btn.setOnClickListener(this);

        // Posted so the scroll runs after layout, when fullScroll has measured content to work
        // with.
        scrollview.post(new Runnable() {
            @Override
            public void run() {
                scrollview.fullScroll(ReboundScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * Returns no parameters for the type-list request at this level; subclasses may override it.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.welfare_type_tv://福利类型
                // Request id 1 is handled by onResponse, which opens the type picker on success.
                netHelper.getOrPostRequest(1, getWelfareType(), getParameter(), null);
                break;
            case R.id.send_date_tv://发放日期
                UIUtils.showShiftSelect(this,send_date_tv);
                break;
            case R.id.send_mode_tv://发放方式
                // The chosen label lands in send_mode_tv, which fires the TextWatcher set up in
                // initView.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"现金", "实物", "现金+实物"}), send_mode_tv);
                break;
            // Only clickable in edit mode; a single pick tagged "0" replaces the one edited
            // employee.
            case R.id.empl_one_tv:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "0");
                bundle.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.empl_tv:
                Bundle bundle2 = new Bundle();
                bundle2.putString("role", "all");
                // Multi-select in add mode only; results come back tagged "0".
                bundle2.putBoolean("isMulitSelect", BaseApplication.isEditData ? false : true);
                bundle2.putString("NUMBER", "0");
                bundle2.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle2);
                break;
            case R.id.work_feedback_submit_btn://提交
                submitWelfareData();
                break;
            default:
                break;
        }
    }

    /**
     * Checks fields in the order shown and toasts only the first empty one, sending nothing until
     * all are set.
     */
    private void submitWelfareData() {
        //0currency 现金 1objects 实物 2mix 混合
        String welfareTypeText = welfare_type_tv.getText().toString();
        String sendDateText = send_date_tv.getText().toString();
        String sendModeText = send_mode_tv.getText().toString();
        String money = money_et.getText().toString();
        String entityMoney = entity_money_et.getText().toString();
        String empList = empl_tv.getText().toString();
        // Amount checks see the hidden amount as "0", set by initView or the send-mode watcher, so
        // only visible amounts can fail.
        if (welfareTypeText.equals("")) {
            UIUtils.showToast("请选择福利类型");
        } else if (sendDateText.equals("")) {
            UIUtils.showToast("请选择发放日期");
        } else
            if (sendModeText.equals("")) {
                UIUtils.showToast("请选择发放方式");
            } else if (money.equals("")) {
                UIUtils.showToast("现金不能为空");
            } else if (entityMoney.equals("")) {
                UIUtils.showToast("实物金额不能为空");
            } else if (empList.equals("")) {
                UIUtils.showToast("请选择员工");
            } else {
                HashMap<String, String> parameter = new HashMap<>();
                parameter.put("token", token);
                // An empty ID tells the add endpoint to create a record; edit sends the loaded
                // record's ID.
                parameter.put("ID", BaseApplication.isEditData ? emplWelfareData.getID() : "");
                parameter.put("welfareTypeID", welfare_type_tv.getHint().toString());//福利类型
                parameter.put("sendDate", send_date_tv.getText().toString());//发放时间
                parameter.put("sendMode", send_mode_tv.getHint().toString());//发放方式
                // Hidden amounts are sent as "0" regardless of what the box holds.
                parameter.put("amountMoney", one_ll.getVisibility() == View.VISIBLE ? money_et.getText().toString() : "0");//现金金额
                parameter.put("entityMoney", two_ll.getVisibility() == View.VISIBLE ? entity_money_et.getText().toString() : "0");//实物金额
                // Edit sends the single employee ID from the hint. Add sends the IDs chosen
                // through empl_tv.
                parameter.put("shareUserList", BaseApplication.isEditData ? empl_one_tv.getHint().toString() : shareUserId);//员工
                parameter.put("remark", common_add_et.getText().toString());//备注
                if (BaseApplication.isEditData) {
                    netHelper.postRequest(2, HttpManager.update_EmplWelfare, parameter, null);
                } else {
                    netHelper.postRequest(2, HttpManager.add_EmplWelfare, parameter, null);
                }
                // Dialog and disabled button block duplicate submits until onResponse or onError
                // restores them.
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
                submit_btn.setEnabled(false);
            }
    }

    /**
     * Builds the type-list URL with the token as a query parameter for the GET in onClick.
     */
    public String getWelfareType() {
        String url = HttpManager.getEmplWelfareTypeList + "?token=" + token;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        super.onResponse(baseResponse, id);
        if (id == 1) {
            if (baseResponse.getCode() == 200) {
                List<?> dataList = parseList(baseResponse.getData());
                // Opens a picker over the parsed list that writes the choice into welfare_type_tv.
                showSelect(dataList);
            } else if (baseResponse.getCode() == 103) {//token失效
                UIUtils.showToast(baseResponse.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(baseResponse.getDes());
                // Any other failure of the type-list fetch closes the form.
                finish();
            }
        } else if (id == 2) {
            // On success the caller gets RESULT_OK with an empty intent and this screen closes.
            if (baseResponse.getCode() == 200) {
                UIUtils.showToast(baseResponse.getDes());
                Intent intent = new Intent();
                if (BaseApplication.isEditData) {
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
            } else if (baseResponse.getCode() == 103) {//token失效
                UIUtils.showToast(baseResponse.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                // The form stays open; closing the dialog and re-enabling the button lets the user
                // retry.
                UIUtils.showToast(baseResponse.getDes());
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    submit_btn.setEnabled(true);
                }
            }
        }
    }

    /**
     * Parses the data string into CountBeanList and returns its list.
     */
    protected List<?> parseList(String s) {
        CountBeanList mHospitalListData = GsonTools.changeGsonToBean(s, CountBeanList.class);
        List<?> dataList = mHospitalListData.getList();
        return dataList;
    }

    public void showSelect(List<?> dataList) {
        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(dataList), welfare_type_tv);
    }

    @Override
    protected void onError(Call call, Exception e, int i) {
        super.onError(call, e, i);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            // In edit mode the pick replaces the single employee's name and ID hint; in add mode
            // the IDs are kept in shareUserId for submit.
            if (shareUserEvb.getNumber().equals("0")) {
                if (BaseApplication.isEditData) {
                    empl_one_tv.setText(shareUserEvb.getUserName());
                    empl_one_tv.setHint(shareUserEvb.getUserId());
                } else {
                    empl_tv.setText(shareUserEvb.getUserName());
                    shareUserId = shareUserEvb.getUserId();
                }
            } else if (shareUserEvb.getNumber().equals("00")) {
                cc_layout.setData(shareUserEvb.getUserName(), shareUserEvb.getUserId());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs on back, before the default handling that finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
