/*
 * Screen where the user writes a supervision note for an office document and submits it. initView
 * reads the document title and id from the intent extras and fills the form. The submit button
 * sends the note through netHelper with request code 1, shows a loading dialog and disables the
 * button until onResponse or onError answers. A 200 or 103 reply closes the screen, and 103 also
 * tears down all collected activities and opens login. Other replies keep the screen open and
 * enable the button again.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import okhttp3.Call;

/**
 * @ClassName: OfficeDocSuperviseAddActivity
 * @Description: 公文添加督办
 */
public class OfficeDocSuperviseAddActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.office_title_tv)//公文标题
    TextView office_title_tv;
    @BindView(R.id.common_add_title_tv)//督办说明
    TextView common_add_title_tv;
    @BindView(R.id.required_tv)//督办说明
    TextView required_tv;
    @BindView(R.id.common_add_et)//督办说明
    EditText common_add_et;

    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;

    /**
     * The token is read once through SPUtils when the activity object is created, and defaults to
     * an empty string.
     */
    private String token = SPUtils.getString("token","");
    private String title = "";
    private String id = "";
    /**
     * Holds the dialog created on submit. It stays null until the first submit, which is why the
     * failure paths check it before dismissing.
     */
    private Dialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_doc_supervise_add;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Both extras are read with no default, so the caller must put title and id strings into
        // the intent.
        title = intent.getExtras().getString("title");
        id = intent.getExtras().getString("id");
        title_tv.setText("公文督办信息");
        left_bar_ll.setOnClickListener(this);
        office_title_tv.setText(title);
        common_add_title_tv.setText("督办说明");
        common_add_et.setHint("请输入督办说明...");
        required_tv.setVisibility(View.VISIBLE);
        submit_btn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitSuperviseData();
                break;
        }
    }

    private void submitSuperviseData(){
        // An empty note is refused with a toast and no request is sent. Text made only of spaces
        // is not empty and passes.
        if (!common_add_et.getText().toString().equals("")){
            // The note is passed through Uri.encode, so text like "a&b c" becomes a%26b%20c and
            // cannot split the query string.
            String Url = HttpManager.get_FaWen_OfficeDocSuperviseAdd + "?token=" + token + "&id=" + id
                    + "&superviseExplain="+Uri.encode(common_add_et.getText().toString());
            netHelper.getOrPostRequest(1, Url, null, null);
            mLoadingDialog = new LoadingDialog(OfficeDocSuperviseAddActivity.this).setMessage("正在提交");
            mLoadingDialog.show();
            // Disabling the button blocks a second submit while this request is in flight. The
            // reply paths that keep the screen open re-enable it.
            submit_btn.setEnabled(false);
        }else {
            UIUtils.showToast("督办说明不能为空");
        }
    }

    @Override
    protected void onResponse(BaseResponse result, int code) {
        super.onResponse(result, code);
        switch (code) {
            case 0:
                if (result.getCode() == 200) {
                    UIUtils.showToast(result.getDes());
                    finish();
                } else if (result.getCode() == 103) {
                    UIUtils.showToast(result.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(result.getDes());
                    finish();
                }
                break;
            // Code 1 matches the request code passed to getOrPostRequest in submitSuperviseData.
            case 1:
                if (result.getCode() == 200) {
                    UIUtils.showToast(result.getDes());
                    finish();
                } else if (result.getCode() == 103) {
                    UIUtils.showToast(result.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Unlike the other outcomes, this branch keeps the screen open so the user can
                    // edit the note and resubmit.
                    UIUtils.showToast(result.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }


    @Override
    protected void onError(Call call, Exception e, int code) {
        super.onError(call, e, code);
        Log.e("FeedbackWorkPlan", "失败！");
        // A failed request dismisses the dialog and re-enables the button just like an error
        // reply, so the note can be sent again.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

}
