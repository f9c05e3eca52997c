/*
 * Adds or edits one employee's trial-job evaluation. initView takes the Employee from the
 * launching intent, shows its photo, name and number, and uses the shared
 * BaseApplication.isEditData flag to pick the mode. In edit mode it also prefills the text from a
 * passed listBean. Submitting sends the token, employee id and text as request 1 to either the
 * update or the save endpoint, shows a loading dialog and disables the button. onResponse and
 * onError then finish with RESULT_OK, go to login, or re-enable the button. The flag is reset on
 * back and in onDestroy.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeJobEvaluationListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 员工试岗评价新增和编辑
 */

public class EmployeeJobEvaluationSaveActivity extends BaseActivity implements View.OnClickListener {
    //标题的文本视图
    @BindView(R.id.title_tv)
    TextView title_tv;
    //返回上一层父布局
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    //头像
    @BindView(R.id.item_perinfo_one_left_iv)
    ImageView head_iv;
    //姓名
    @BindView(R.id.item_perinfo_one_top_tv_data)
    TextView name_tv;
    //员工编号
    @BindView(R.id.item_perinfo_one_bottom_tv_data)
    TextView emplNo_tv;

    @BindView(R.id.evaluationContent_layout)//评价内容
    EditTextItemGroup evaluationContent_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;

    private EmployeeJobEvaluationListBean.ListBean listBean;
    private Employee employeeData = null;
    /**
     * Read once, when the activity instance is constructed, so a token changed later is not seen
     * by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private Dialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_job_evaluation_save;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The intent must carry an "employeeData" extra; every later step reads from it.
        employeeData = (Employee) getIntent().getSerializableExtra("employeeData");
        // The photo is loaded only for a non-empty path.
        if (employeeData.getPicturePath() != null && !employeeData.getPicturePath().equals(""))
            GlideUtils.getInstance().LoadContextCircleBitmap(this, employeeData.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        name_tv.setText(employeeData.getEmplName());
        emplNo_tv.setText("员工编号:" + employeeData.getEmplNo());
        // In edit mode the intent must also carry "listBean"; its evaluation text becomes the
        // starting content.
        if (BaseApplication.isEditData) {
            title_tv.setText("试岗评价编辑");
            listBean = (EmployeeJobEvaluationListBean.ListBean) getIntent().getSerializableExtra("listBean");
            evaluationContent_layout.setText(listBean.getEvaluationContent());
        } else {
            title_tv.setText("试岗评价新增");
        }
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回键
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            //提交
            case R.id.work_feedback_submit_btn:
                // A non-empty text is required, and the same three parameters go to both
                // endpoints.
                if (!evaluationContent_layout.getText().equals("")) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("token", token);
                    hashMap.put("employeeID", employeeData.getId());
                    hashMap.put("evaluationContent", evaluationContent_layout.getText());
                    if (BaseApplication.isEditData) {
                        //编辑
                        netHelper.getRequest(1, HttpManager.updateEmployeeJobEvaluation, hashMap, null);
                    } else {
                        //新增
                        netHelper.getRequest(1, HttpManager.saveEmployeeJobEvaluation, hashMap, null);
                    }
                    // Kept in a field so that onResponse and onError can dismiss it; disabling the
                    // button stops duplicate submits while request 1 is pending.
                    mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                    mLoadingDialog.show();
                    submit_btn.setEnabled(false);
                } else {
                    UIUtils.showToast("评价内容不能为空");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.isEditData = false;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        new LoadingDialog(this).dismiss();
        // 1 matches the id passed to getRequest for both endpoints.
        if (id == 1) {
            if (response.getCode() == 200) {
                //成功
                response.getData();
                Intent intent = new Intent();
                // RESULT_OK tells the launching activity that the save or update succeeded.
                setResult(RESULT_OK, intent);
                finish();
            } else if (response.getCode() == 103) {
                //需要重新登录
                UIUtils.showToast(response.getDes());
                // Code 103 closes every collected activity before opening LoginActivity.
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                //报错
                UIUtils.showToast(response.getDes());
                // mLoadingDialog is set only after a submit, so the button is re-enabled only when
                // a request was actually sent.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    submit_btn.setEnabled(true);
                }
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // A network failure restores the same state as a server error, so the user can submit
        // again.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }
}
