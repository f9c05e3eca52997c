/*
 * Adds or edits one employee downgrade record, deciding by whether a downgrade record id came with
 * the launching intent. With no record id it loads the employee's current data to fill the
 * original department and position fields; with one it loads the saved record. The user then picks
 * a new department through a separate list screen, whose choice returns as an EventBus event, and
 * picks a position from a list fetched for that department. Submitting posts the form to a save or
 * an update endpoint. All server replies return through onResponse, keyed by request id and, for
 * request id 1, by the shared index field.
 */
package com.dalvoto.manage.ui.activity.hr.empl.downgrade;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.model.bean.hr.empl.PromotionExpBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 员工降级新增/编辑
 */
public class DowngradeExpAddActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Views are looked up once in initView and read or written by every later step. Several come
     * from the shared include layouts rather than from this screen's own ids.
     */
    private LinearLayout left_bar_ll;
    private TextView empl_name_tv;
    private TextView empl_no_tv;
    private TextView empl_phone_tv;
    private TextView old_empl_tv;//原部门
    private TextView new_empl_tv;//新部门
    private TextView mobilize_reason_tv;//调动原因
    private EditText common_add_et;//调动原因
    private TextView required_tv;
    private TextView old_position_tv;//原岗位
    private TextView new_position_tv;//新岗位
    private TextView old_salary_tv;
    private TextView new_salary_tv;
    private TextView mobilizeDate_tv;//调动日期
    private ImageView mobilizeDate_right_iv;
    private TextView mobilizeDate_right_tv;
    private EditText mobilizeDate_select_tv;
    private TextView required_tv3;
    private Button submit_btn;
    private Dialog mLoadingDialog;

    /**
     * Employee loaded in add mode and shown by initEmplData.
     */
    private Employee empl = null;
    private String emplId = ""; //员工id
    private String downgradeId = ""; //降级记录id
    /**
     * Saved record loaded in edit mode and copied into the form by initData.
     */
    private PromotionExpBean.PromotionExp downgradeExp = null;
    private String type = "";
    /**
     * Read once when the activity is created. getUrl uses this copy, while the other URL builders
     * and the submit step read the token again.
     */
    private String token = SPUtils.getString("token", "");
    private List<Position> position = null;
    /**
     * Request id 1 serves both the record detail and the employee detail calls, so this value
     * tells onResponse which reply arrived. It is set by the URL builder methods before each
     * request is sent.
     */
    private int index = 0;//联网状态，1=详情；2=修改,3=获取员工信息

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downgrade_exp_add;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Every view that gets this click listener also gets an int tag, because onClick casts the
        // tag before it switches on the view id.
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        left_bar_ll.setTag(20);
        Intent mIntent = getIntent();
        // The extras must carry "id" and "downgradeId"; the record id is compared with "" below,
        // so an empty string selects add mode.
        emplId = mIntent.getExtras().getString("id");
        downgradeId = mIntent.getExtras().getString("downgradeId");
        type = mIntent.getExtras().getString("type");

        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        empl_name_tv = (TextView) viewHelper.getView(R.id.empl_name_tv);
        empl_no_tv = (TextView) viewHelper.getView(R.id.empl_no_tv);
        empl_phone_tv = (TextView) viewHelper.getView(R.id.empl_phone_tv);
        old_empl_tv = (TextView) viewHelper.getView(R.id.old_empl_tv);
        new_empl_tv = (TextView) viewHelper.getView(R.id.new_empl_tv);
        new_empl_tv.setOnClickListener(this);
        new_empl_tv.setTag(20);
        mobilize_reason_tv = (TextView) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_title_tv);
        mobilize_reason_tv.setText("调动原因");
        required_tv = (TextView) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.required_tv);
        required_tv.setVisibility(View.VISIBLE);
        common_add_et = (EditText) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_et);
        common_add_et.setHint("请输入调动原因...");
        old_position_tv = (TextView) viewHelper.getView(R.id.old_position_tv);
        new_position_tv = (TextView) viewHelper.getView(R.id.new_position_tv);
        new_position_tv.setOnClickListener(this);
        new_position_tv.setTag(20);
        old_salary_tv = (TextView) viewHelper.getView(R.id.old_salary_tv);
        new_salary_tv = (TextView) viewHelper.getView(R.id.new_salary_tv);
        // The date row reuses a generic input layout, so its title, hint, arrow icon and required
        // marker are all set up here.
        mobilizeDate_tv = (TextView) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_tv);
        findViewById(R.id.select2).findViewById(R.id.line_view).setVisibility(View.GONE);
        mobilizeDate_tv.setText("调动日期");
        // mobilizeDate_right_tv and mobilizeDate_select_tv are the same view from the same id: one
        // handle sets the hint, the other gets the click and holds the chosen date.
        mobilizeDate_right_tv = (TextView) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_right_et);
        mobilizeDate_right_tv.setHint("请选择");
        mobilizeDate_right_iv = (ImageView) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_insert_tv);
        mobilizeDate_right_iv.setVisibility(View.VISIBLE);
        required_tv3 = (TextView) findViewById(R.id.select2).findViewById(R.id.must);
        required_tv3.setVisibility(View.VISIBLE);
        mobilizeDate_select_tv = (EditText) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_right_et);
        // Making the field non-focusable stops the keyboard from opening, so a tap only opens the
        // picker.
        mobilizeDate_select_tv.setFocusable(false);
        mobilizeDate_select_tv.setOnClickListener(this);
        // Tag 2 is what makes onClick open the date picker. This view's id has no case in the
        // switch there.
        mobilizeDate_select_tv.setTag(2);
        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);
        submit_btn.setTag(20);

        // Add mode loads the employee at once (index becomes 3); edit mode loads the saved record
        // instead (index becomes 1).
        if (!downgradeId.equals("")) {
            title_tv.setText("员工降级编辑");
        } else {
            title_tv.setText("员工降级新增");
            getEmplDetailData();
        }

        if (!downgradeId.equals("")) {
            getDetailData();
        }
    }

    /**
     * Fills every form field, the new department, position and pay included, from the loaded
     * record, so an edit starts from the stored values. It does nothing if the record did not
     * parse.
     */
    private void initData() {
        if (downgradeExp != null) {
            empl_name_tv.setText(downgradeExp.getEmplName());
            empl_no_tv.setText(downgradeExp.getEmplNo());
            empl_phone_tv.setText(downgradeExp.getLinkTel());
            old_empl_tv.setText(downgradeExp.getOldDepartName());
            new_empl_tv.setText(downgradeExp.getNewDepartName());
            old_position_tv.setText(downgradeExp.getOldPosition());
            new_position_tv.setText(downgradeExp.getNewPosition());
            old_salary_tv.setText(downgradeExp.getOldPay());
            new_salary_tv.setText(downgradeExp.getNewPay());
            mobilizeDate_select_tv.setText(downgradeExp.getChangeDate());
            common_add_et.setText(downgradeExp.getPromotionExplain());
        }
    }

    /**
     * Fills only the employee and original department and position fields in add mode; the new
     * values are left for the user to choose.
     */
    private void initEmplData() {
        if (empl != null && downgradeId.equals("")) {
            empl_name_tv.setText(empl.getEmplName());
            empl_no_tv.setText(empl.getEmplNo());
            empl_phone_tv.setText(empl.getMobilePhone());
            old_empl_tv.setText(empl.getDepartName());
            old_position_tv.setText(empl.getPositionName());
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is read before the switch, so every view using this listener must carry an int
        // tag.
        int mType = (int) v.getTag();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.new_empl_tv: {
                // The department list screen does not return a result here; its choice arrives
                // through getEventBus.
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            }
            case R.id.new_position_tv:            //岗位切换
                // Request 2 asks for the positions of the department whose id is stored as the
                // department field's hint; the reply opens the picker in onResponse.
                netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
                break;
            case R.id.work_feedback_submit_btn:
                submitFeedBack();
                break;
            case R.id.common_select_three_bottom_right_tv:            //班次
                UIUtils.showShiftSelect(this, mobilizeDate_tv);
                break;
            default:
                break;
        }
        // Handled after the switch because the date field's id matches no case. Any view with tag
        // 2 opens the date picker in the same way.
        if (mType == 2) {
            UIUtils.showShiftSelect(this, mobilizeDate_select_tv);
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        new LoadingDialog(this).dismiss();
        // Request id 1 covers the detail loads, id 2 the position list and id 3 the submit.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    Log.e("eduAdd==", "成功！");
                    // index 1 means the saved record arrived in edit mode, and index 3 means the
                    // employee arrived in add mode.
                    if (index == 1) {
                        downgradeExp = response.getDataBean(PromotionExpBean.PromotionExp.class);
                        initData();
                    } else if (index == 2) {
                        Bundle bundle2 = new Bundle();
                        UIUtils.showToast("修改成功");
                        bundle2.putString("id", downgradeId);
                        setResult(RESULT_OK, new Intent());
                        finish();
                    } else if (index == 3) {
                        empl = response.getDataBean(Employee.class);
                        initEmplData();
                        // Resetting to 0 makes a later submit take the save path, because only
                        // index 1 or 2 leads to an update.
                        index = 0;
                    } else {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("id", emplId);
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                } else {
                    // Code 103 closes every tracked activity and sends the user to login. Any
                    // other failure only shows the server message.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(DowngradeExpAddActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                    }
                }
                break;
            case 2:    //获取岗位信息
                if (response.getCode() == 200) {
                    position = parseList(response.getData());
                    // An empty list gets one of two messages, chosen by whether a department id is
                    // stored as the hint. An empty hint means no department has been picked yet.
                    if (position.size() != 0) {
                        UIUtils.showSelectDialog(this, getDiaLog1(position), new_position_tv);
                    } else {
                        if (!new_position_tv.getHint().toString().equals("")) {
                            UIUtils.showToast("当前部门没有对应岗位");
                        } else {
                            UIUtils.showToast("请先选择部门");
                        }
                    }
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        // Unlike the other requests, any other failed position lookup also closes
                        // the screen.
                        finish();
                    }
                }
                break;
            case 3:    //提交
                if (response.getCode() == 200) {
                    Log.e("addWorkPlan", "成功！");
                    // On success the caller gets RESULT_OK and can reload its list.
                    setResult(RESULT_OK, new Intent());
                    UIUtils.showToast(response.getDes());
                    finish();
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(DowngradeExpAddActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        // On failure the dialog and button state set by submitFeedBack are undone,
                        // so the user can correct the form and submit again.
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                            submit_btn.setEnabled(true);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // mLoadingDialog is only set once submit has run, so a failed detail or position load
        // leaves the button as it is.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it the bus would keep a reference to
        // this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps each position to a picker row: the position value becomes the key and its text becomes
     * the label. For two positions this gives two rows, each with an empty count.
     */
    private List<DiaLogBean> getDiaLog1(List<Position> array) {
        List<DiaLogBean> data = new ArrayList<DiaLogBean>();
        for (int i = 0; i < array.size(); i++) {
            DiaLogBean dialog = new DiaLogBean();
            dialog.setKey(array.get(i).getValue());
            dialog.setValue(array.get(i).getText());
            dialog.setCount("");
            data.add(dialog);
        }
        return data;
    }

    protected String getUrl() {
        // The department id is taken from the hint of the new department field, which getEventBus
        // fills in.
        return HttpManager.get_position_BydeptID + "?token=" + token + "&deptId=" + new_empl_tv.getHint();
    }

    public void getDetailData() {
        // getDetailUrl runs twice here, once for the check and once for the request. Each run sets
        // index to 1 again, so the result is the same.
        if (!netHelper.checkUrl(getDetailUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getDetailUrl(), getParameter(), null);
    }

    protected String getDetailUrl() {
        index = 1;
        String token = SPUtils.getString("token", "");
        return HttpManager.getPromotionPositionRecordDetailByID + "?token=" + token + "&id=" + downgradeId;
    }

    public void getEmplDetailData() {
        if (!netHelper.checkUrl(getEmplDetailUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getEmplDetailUrl(), getParameter(), null);
    }

    protected String getEmplDetailUrl() {
        index = 3;
        String token = SPUtils.getString("token", "");
        return HttpManager.GETEMPL_URL + "?token=" + token + "&id=" + emplId;
    }

    /**
     * Returns null, so these GET requests carry their values only in the query string.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 解析岗位列表
     */
    protected List<Position> parseList(String response) {
        // The reply is parsed as a PositionBean, and its inner list holds the positions.
        PositionBean albumBean = GsonTools.changeGsonToBean(response, PositionBean.class);//将json数据变为PositionBean格式数据
        List<Position> data = albumBean.getList();//获取真正的数据data
        return data;
    }

    private void submitFeedBack() {
        // Fields are checked in this order and only the first empty one is reported. The new
        // position field is not checked, so an empty hint can be sent as positionId.
        if (new_empl_tv.getText().toString().equals("")) {
            UIUtils.showToast("请选择降级部门");
            return;
        } else if (new_salary_tv.getText().toString().equals("")) {
            UIUtils.showToast("降级岗位薪酬不能为空");
            return;
        } else if (mobilizeDate_select_tv.getText().toString().equals("")) {
            UIUtils.showToast("请选择调动日期");
            return;
        } else if (common_add_et.getText().toString().equals("")) {
            UIUtils.showToast("调动原因不能为空");
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        String token = SPUtils.getString("token", "");
        map.put("token", token);
        // index is 1 when the screen was opened for editing and its detail loaded, or 2 after an
        // update was tried, so the record id is sent for the update.
        if (index == 1 || index == 2) {
            map.put("id", downgradeId);
            map.put("emplId", emplId);
        } else {
            map.put("emplId", emplId);
        }
        map.put("oldDepartName", old_empl_tv.getText().toString());
        map.put("newDepartName", new_empl_tv.getText().toString());
        // The ids for the department and position are read from the hints of their fields, not
        // from their displayed text.
        map.put("deptId", new_empl_tv.getHint().toString());
        map.put("oldPosition", old_position_tv.getText().toString());
        map.put("newPosition", new_position_tv.getText().toString());
        map.put("positionId", new_position_tv.getHint().toString());
        map.put("oldPay", old_salary_tv.getText().toString());
        map.put("newPay", new_salary_tv.getText().toString());
        map.put("changeDate", mobilizeDate_select_tv.getText().toString());
        map.put("promotionExplain", common_add_et.getText().toString());
        map.put("emplName", empl_name_tv.getText().toString());
        // Type "0" is sent for this screen on both the save and the update call.
        map.put("type", "0");
        if (index == 1 || index == 2) {
            // Setting index to 2 keeps a resubmit on the update path after a failed attempt.
            index = 2;
            netHelper.postRequest(3, HttpManager.updatePromotionPositionRecord, map, null);
        } else {
            netHelper.postRequest(3, HttpManager.savePromotionPositionRecord, map, null);
        }
        // The dialog and the disabled button block a second submit until onResponse or onError
        // restores them.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    /**
     * 获取选择部门的名称和id
     */
    @Subscribe
    public void getEventBus(DeptEvb evb) {
        // Only events of type "1" are used. The department name fills the text and the id is
        // stored as the hint, where getUrl and submit read it.
        if ((evb.getType()).equals("1")) {
            new_empl_tv.setText(evb.getDeptName());
            new_empl_tv.setHint(evb.getDeptId());
            Log.e("选择部门===", "选择部门" + evb.getDeptId());
        }
    }
}
