/*
 * Lets the user edit an existing approval opinion and submit it. initView binds the views, reads
 * id and oldAppOpinion from the Intent, shows the old text capped at 100 characters and wires the
 * back and submit clicks. submitData sends the new text as request id 1, shows a loading dialog
 * and disables the button. onResponse and onError then close the screen, send the user to login,
 * or dismiss the dialog and re-enable the button. On success, an UpdateInfo event is posted on
 * EventBus and RESULT_OK is set for the caller.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Dialog;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class UpdateAppOpinionActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.appOpinion_layout)
    EditTextItemGroup appOpinion_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;

    private String oldAppOpinion;//旧的审批意见
    private String id;
    /**
     * Created on each submit and null until the first one, which is why onResponse and onError
     * check it before dismissing.
     */
    private Dialog mLoadingDialog;

    @Override
    protected void initView() {

        // This call has to come first: the @BindView fields stay null until it runs.
        ButterKnife.bind(this);
        title_tv.setText("审批意见修改");
        id = getIntent().getStringExtra("id");
        oldAppOpinion = getIntent().getStringExtra("oldAppOpinion");

        appOpinion_layout.setText(oldAppOpinion);
        // setFilters replaces any filters the EditText already had with this 100-character cap.
        InputFilter[] filters = {new InputFilter.LengthFilter(100)};
        appOpinion_layout.getEditText().setFilters(filters);

        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
        }
    }

    private void submitData() {
        // Only exactly empty text is rejected; text made only of spaces passes this check and is
        // submitted.
        if (!appOpinion_layout.getText().equals("")) {
            HashMap<String, String> parames = new HashMap<>();
            parames.put("token", SPUtils.getString("token", ""));
            HttpManager httpManager = new HttpManager();
            // userInfoDict comes from a new HttpManager instance; all four values are sent with
            // getRequest under request id 1.
            parames.put("userInfoDict", httpManager.getUserInfoDict());
            parames.put("id", id);
            parames.put("appOpinion", appOpinion_layout.getText());
            netHelper.getRequest(1, HttpManager.updateAppOpinion, parames, null);
            // This string event is posted as soon as the request is sent, before any reply
            // arrives.
            EventBus.getDefault().post("update_details_info");
            //加载dialog
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            // While the button is disabled, another tap cannot send a second request. Only the
            // failure paths re-enable it.
            submit_btn.setEnabled(false);
        } else {
            UIUtils.showToast("审批意见不能为空");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the reply first; the code below acts only on request id 1.
        super.onResponse(response, id);
        if (id == 1) {
            if (response.getCode()==200){
                UpdateInfo info = new UpdateInfo();
                info.setUpdate(true);
                EventBus.getDefault().post(info);
                // Lets a caller that used startActivityForResult know that the opinion was
                // changed.
                setResult(RESULT_OK);
                finish();
            }else if (response.getCode()==103){
                //作废，重新登录
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            }else {
                // Any other code shows the server's message, then restores the dialog and button
                // so the user can try again.
                UIUtils.showToast(response.getDes());
                //关闭加载dialog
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
        String TAG = "FeedbackWorkPlan";
        Log.e(TAG, "失败！");
        // On a network failure, the dialog and button are restored the same way as in the non-200
        // branch.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_app_opinion;
    }
}
