/*
 * Shows a candidate's name, department and position from the "detailBean" extra, asks for a
 * probation wage, and submits both as request 1. submitData sends the request, then shows a
 * loading dialog and disables the button. onResponse and onError either finish the screen or undo
 * that state so the user can try again. On success the caller receives RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class TurnEmplyoeeToWillEntryActivity extends BaseActivity implements View.OnClickListener {

    TextView title_tv;
    LinearLayout left_bar_ll;
    TextViewItemGroup emplName_layout;
    TextViewItemGroup departName_layout;
    TextViewItemGroup positionName_layout;
    ItemGroup wages_layout;
    Button submit_btn;

    private String token = SPUtils.getString("token", "");
    private InterView detailBean;

    /**
     * Created in submitData; the response and error paths dismiss it only when it exists.
     */
    private Dialog mLoadingDialog;//loading

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_emplyoee_to_will_entry;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        title_tv.setText("转入预入职");

        // The extra must be present: its fields fill the three rows here and supply ID and
        // candidateSource on submit.
        detailBean = (InterView) getIntent().getSerializableExtra("detailBean");

        emplName_layout.setText(detailBean.getFullName());
        departName_layout.setText(detailBean.getDepartName());
        positionName_layout.setText(detailBean.getPositionName());

        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Leaving by the back bar also resets the shared isEditData flag.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.submit_btn:
                submitData();
                break;
            default:
                break;
        }
    }

    //提交数据
    private void submitData() {
        // Only the exact empty string is refused, so a wage of spaces is still sent. For example,
        // "3000" sends token, userInfoDict, ID, candidateSource and probationWages "3000" as
        // request 1.
        if (!wages_layout.getText().equals("")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", SPUtils.getString("token", ""));
            map.put("userInfoDict", new HttpManager().getUserInfoDict());
            map.put("ID", detailBean.getID());
            map.put("candidateSource", detailBean.getCandidateSource());
            map.put("probationWages", wages_layout.getText());
            netHelper.getRequest(1, HttpManager.turnEmplyoeeToWillEntry, map, null);
            // The dialog and the disabled button block duplicate submissions until a response or
            // error arrives.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        } else {
            UIUtils.showToast("试用期工资不能为空");
        }
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // On 200, an empty intent with RESULT_OK tells the caller to refresh. On 103,
                // every activity closes and LoginActivity opens. Any other code shows the server
                // message and restores the button.
                if (response.getCode() == 200) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // After an error the dialog is dismissed and the button is enabled again so the user can
        // resubmit.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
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
}
