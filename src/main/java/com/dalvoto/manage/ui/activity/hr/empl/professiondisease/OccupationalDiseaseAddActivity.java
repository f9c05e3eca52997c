/*
 * A form screen that adds or edits one occupational-disease record for an employee. The global
 * BaseApplication.isEditData flag picks the mode. When it is set, initView fills the fields from
 * the serialized record passed as "occupationalDiseaseEditData", and submit posts to the update
 * URL; otherwise submit posts to the save URL. The flag is cleared on the title-bar back, on the
 * back key and in onDestroy, so the screen opens in add mode unless a caller sets the flag again.
 * Submit checks three required fields and posts with request id 1; the response or error handler
 * then finishes the screen or restores the button.
 */
package com.dalvoto.manage.ui.activity.hr.empl.professiondisease;

import android.app.Dialog;
import android.content.Intent;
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
import com.dalvoto.manage.model.bean.hr.empl.OccupationalDiseaseDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class OccupationalDiseaseAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are package-visible rather than private so the generated ViewBinder in the same
     * package can assign them.
     */
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView title_tv;
    EditText disease_name_tv;       //职业病名称
    EditText work_type_name_tv;       //工种名称
    TextView sick_date_tv;         //生病日期
    TextView common_add_title_tv;    //处理情况
    TextView required_tv;
    EditText common_add_et;
    Button insurance_add_submit_btn;


    private Dialog mLoadingDialog;
    private String type = "";
    private String emplId = "";//员工id
    private String insuranceId = "";//职业病id
    private OccupationalDiseaseDetailBean.ListBean occupationalDiseaseEditData=null;//编辑的数据

    /**
     * The token is read once when the activity is constructed, and submit sends that value.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_occupational_disease_add;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        emplId = intent.getExtras().getString("id");
        insuranceId = intent.getExtras().getString("insuranceId");
        type = intent.getExtras().getString("type");

        if(BaseApplication.isEditData){
            title_tv.setText("职业病编辑");//如果是编辑状态就显示编辑否则是新增
            // In edit mode the caller must supply this serializable record. Its ID and employee ID
            // are sent on submit instead of the "id" extra.
            occupationalDiseaseEditData= (OccupationalDiseaseDetailBean.ListBean) getIntent().getSerializableExtra("occupationalDiseaseEditData");
            disease_name_tv.setText(occupationalDiseaseEditData.getOccDiseaName());
            work_type_name_tv.setText(occupationalDiseaseEditData.getProfession());
            sick_date_tv.setText(occupationalDiseaseEditData.getIllnessDate());
            common_add_et.setText(occupationalDiseaseEditData.getExplain());
        }else{
            title_tv.setText("职业病新增");
        }
        left_bar_ll.setOnClickListener(this);
        sick_date_tv.setOnClickListener(this);
        insurance_add_submit_btn.setOnClickListener(this);
        common_add_title_tv.setText("处理情况"); //这个布局里面的
        common_add_et.setHint("请输入处理情况..."); //这个布局里面的
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                BaseApplication.isEditData=false;
                finish();
                break;
            case R.id.sick_date_tv: //生病日期
                UIUtils.showShiftSelect(this, sick_date_tv);    //点击显示时间
                break;
            case R.id.insurance_add_submit_btn:
                submitOccupationalDisease();
                break;
            default:
                break;

        }
    }

    //提交新增或编辑
    private void submitOccupationalDisease() {
        // Checks run in the order name, work type, date; the first empty one shows a toast and
        // stops. The explanation is optional.
        if(disease_name_tv.getText().toString().equals("")){
            UIUtils.showToast("职业病名称不能为空");
            return;
        }
        if(work_type_name_tv.getText().toString().equals("")){
            UIUtils.showToast("工种名称不能为空");
            return;
        }
        if(sick_date_tv.getText().toString().equals("")){
            UIUtils.showToast("请选择生病日期");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // An empty id in add mode sends a blank id; in edit mode the record's own ID and employee
        // ID are sent.
        params.put("id", BaseApplication.isEditData?occupationalDiseaseEditData.getID():"");
        params.put("emplId", BaseApplication.isEditData?occupationalDiseaseEditData.getEmployeeID():emplId); //emplId
        params.put("occDiseaName", disease_name_tv.getText().toString()); //职业病名称
        params.put("profession", work_type_name_tv.getText().toString()); //工种名称
        params.put("illnessDate", sick_date_tv.getText().toString()); //生病日期
        params.put("explain", common_add_et.getText().toString()); //处理情况
        if(BaseApplication.isEditData){ //编辑
            netHelper.postRequest(1, HttpManager.update_RS_OccupationalDisease, params,null);
        }else{
            netHelper.postRequest(1, HttpManager.save_RS_OccupationalDisease, params,null);
        }
        // The dialog is shown and the button turned off after the request is sent. That blocks a
        // second submit until a failed response or an error turns the button back on.
        mLoadingDialog = new LoadingDialog(this)
                .setMessage("正在提交");
        mLoadingDialog.show();
        insurance_add_submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if(id == 1){
            // RESULT_OK lets the calling list screen know to reload before this screen closes.
            if(response.getCode() == 200) {
                UIUtils.showToast(response.getDes());
                setResult(RESULT_OK);
                finish();
            }else if(response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }else {
                UIUtils.showToast(response.getDes());
                // The dialog exists after any submit, so this branch closes it and turns the
                // button back on for a retry.
                if(mLoadingDialog != null){
                    mLoadingDialog.dismiss();
                    insurance_add_submit_btn.setEnabled(true);
                }
            }
        } else if(response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            finish();
        }else if(response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }else {
            UIUtils.showToast(response.getDes());
            if(mLoadingDialog != null){
                mLoadingDialog.dismiss();
                insurance_add_submit_btn.setEnabled(true);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.isEditData=false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Clears the edit flag on the back key before the default handling closes the screen.
        if(keyCode==KeyEvent.KEYCODE_BACK) {
            BaseApplication.isEditData=false;
        }
        return super.onKeyDown( keyCode,  event);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("addWorkPlan", "失败！");
        if(mLoadingDialog != null){
            mLoadingDialog.dismiss();
            insurance_add_submit_btn.setEnabled(true);
        }
    }

}
