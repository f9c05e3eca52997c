/*
 * Shows the read-only details of one indicator-library record. initView binds the views, reads the
 * "id" extra and calls getData, which sends request 1 to a URL built from the stored token and
 * that id. onResponse routes the reply by request id: on success for request 1 the body is parsed
 * into a PerforIndexLibBean and initData copies its fields into the item groups. Code 103 closes
 * every activity and opens the login screen, and other failure codes show the server message and
 * close this screen. Branches 2 to 4 handle further request ids with variants of the same pattern.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score.detail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforIndexLibBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class IndexLibDetail extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.title_layout)
    TextViewDetailItemGroup title_layout;
    @BindView(R.id.type_layout)
    TextViewDetailItemGroup type_layout;
    @BindView(R.id.number_layout)
    TextViewDetailItemGroup number_layout;
    @BindView(R.id.index_layout)
    TextViewDetailItemGroup index_layout;
    @BindView(R.id.ly_layout)
    TextViewDetailItemGroup ly_layout;
    @BindView(R.id.dept_layout)
    TextViewDetailItemGroup dept_layout;
    @BindView(R.id.index_unit_layout)
    TextViewDetailItemGroup index_unit_layout;
    @BindView(R.id.txt_name_remark)
    TextViewContentDetailItemGroup txt_name_remark;
    @BindView(R.id.txt_backdrop)
    TextViewContentDetailItemGroup txt_backdrop;
    @BindView(R.id.txt_purpose)
    TextViewContentDetailItemGroup txt_purpose;
    @BindView(R.id.txt_content)
    TextViewContentDetailItemGroup txt_content;
    private LinearLayout layout_info;
    private LinearLayout isShowView;
    private LinearLayout layout_details;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private boolean isOpen;
    private int index = 1;
    /**
     * ID is filled from the "id" extra in initView and sent as the targetLibID query parameter.
     */
    private String ID = "",type="",ApplyState="",isSignature="",appuserid="",
            insnodeid="",workflowid="";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Stays null until request 1 succeeds, and initData does nothing while it is null.
     */
    private PerforIndexLibBean perforIndexLibBean=null;

    /**
     * Read once when the activity is created, so a token stored later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    private ImageView image;
    private ImageView upInImage;
    private ImageView downInImage;
    private ImageView imgApprove;
    private String attachId = "";
    private List<FileMsg> fileList = new ArrayList<>();
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_index_lib_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched; the next lines already use title_tv and
        // left_bar_ll.
        ButterKnife.bind(this);
        title_tv.setText("指标库详情");
        left_bar_ll.setOnClickListener(this);
        // ID has to be set before getData, because getUrl reads it when the request is built.
        ID=getIntent().getStringExtra("id");
        getData();
    }

    private void initData(){
        // Called only after a successful parse, but the null check also covers a body that
        // produced no bean.
        if(perforIndexLibBean!=null){
            title_layout.setRightText(perforIndexLibBean.getTargetName());
            type_layout.setRightText(perforIndexLibBean.getCategoryName());
            number_layout.setRightText(perforIndexLibBean.getSortNo());
            index_layout.setRightText(perforIndexLibBean.getGuideName());
            ly_layout.setRightText(perforIndexLibBean.getDataSourceName());
            dept_layout.setRightText(perforIndexLibBean.getDepartName());
            index_unit_layout.setRightText(perforIndexLibBean.getUnit());
            // The content groups take the activity as context; the two-text groups above take
            // plain strings.
            txt_name_remark.setContentText(this,perforIndexLibBean.getTargetDesc());
            txt_content.setContentText(this,perforIndexLibBean.getRemark());
            txt_backdrop.setContentText(this,perforIndexLibBean.getScoreRuleDesc());
            txt_purpose.setContentText(this,perforIndexLibBean.getTargetObj());
        }
    }


    @Override
    public void onClick(View v) {
        // Only left_bar_ll registers this listener, so the back bar is the one handled view.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }
    @Subscribe
    public void getEventBus(UpdateInfo s){
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the activity started with request code 210 returns RESULT_OK, this screen passes
        // RESULT_OK to its own caller and closes.
        if (210 == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    public void getData() {
        // If the URL fails checkUrl, no request is sent and the detail fields stay empty.
        if (!netHelper.checkUrl(getUrl())) return;
        // The 1 is the request id that onResponse switches on; parameters are null, so everything
        // travels in the query string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Example: with token "abc" and ID "42", the URL is the base address followed by
        // "?token=abc&targetLibID=42".
        String url = HttpManager.getPerforMangerTargetLibDetail +"?token="+token+"&targetLibID="+ID;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class sees the response first, then this switch handles it per request.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {//200表示成功
                    response.getData();
                    perforIndexLibBean=response.getJsonToEntityClass(PerforIndexLibBean.class,response);
                    initData();
                } else if (response.getCode() == 103) {//身份过期，需要重新登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // For request 2, success only shows the message and keeps the screen open.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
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
            // For request 3, success reports RESULT_OK to the caller and closes the screen.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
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
            case 4:
                    if (response.getCode() == 200) {
                        UIUtils.showToast(response.getDes());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // For request 4, every non-200 code is passed to isNotTwohundred first;
                        // only 103 then closes this screen, with a fixed message instead of the
                        // server's.
                        isNotTwohundred(response);
                        if (response.getCode() == 103) {//身份过期，需要重新登录
                            UIUtils.showToast("身份过期，请重新登录");
                            ActivityCollector.onDestroyAll();
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                        }
                    }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 请求失败时的回调
     *
     * @param id   请求标识
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        // Errors go only to the base class, so a failed detail request leaves the fields blank and
        // the screen open.
        super.onError(call, e, id);
    }

    /**
     * 查看附件
     */
    private void lookAttach() {

    }
}
