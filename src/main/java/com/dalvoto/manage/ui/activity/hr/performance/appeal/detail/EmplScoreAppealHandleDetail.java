/*
 * Shows how one employee score appeal was resolved. initView binds the views, reads the appeal id
 * from the launching Intent and calls getData, which sends request 1 to a URL built from the
 * stored token and that id. onResponse branches on the request id and the server code. For request
 * 1, a 200 reply is parsed into an AppealResultInfo, and initData copies its state, handler, time,
 * department and both opinions into the rows. Code 103 closes the tracked activities and opens
 * login; any other code shows the message and finishes.
 */
package com.dalvoto.manage.ui.activity.hr.performance.appeal.detail;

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
import com.dalvoto.manage.ui.activity.hr.performance.bean.AppealResultInfo;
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

public class EmplScoreAppealHandleDetail extends BaseActivity implements View.OnClickListener {
    /**
     * The bound fields are package-private because the view binder in this package assigns them
     * directly; making them private would stop binding from compiling.
     */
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
    @BindView(R.id.txt_name_remark)
    TextViewContentDetailItemGroup txt_name_remark;
    @BindView(R.id.txt_backdrop)
    TextViewContentDetailItemGroup txt_backdrop;



    private int index = 1;

    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;

    //ID
    private String ID = "";
    private String type = "";

    private String ApplyState = "";
    private String isSignature = "";

    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    //申诉结果
    private AppealResultInfo appealResultInfo = null;
    //附件
    private List<FileMsg> fileList = new ArrayList<>();

    private LinearLayout layout_info;
    private LinearLayout layout_details;
    private ImageView image;
    private ImageView downInImage;
    private ImageView upInImage;
    private boolean isOpen;
    private LinearLayout isShowView;

    /**
     * Read once when the activity object is constructed, so a token stored later is not seen by
     * this screen's URL.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";

    private boolean isShow=false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // setResult(-1) uses the same value as RESULT_OK, so when a screen started with request
        // code 210 succeeds, this one passes success up to its own caller and closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(-1, new Intent());
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id the view binder requires, or binding fails in
        // initView.
        return R.layout.activity_appeal_result_detail;
    }

    @Override
    protected void initView() {
        // Binding must come before the title and click listener lines, which would otherwise act
        // on null fields.
        ButterKnife.bind(this);
        title_tv.setText("申诉详情");
        left_bar_ll.setOnClickListener(this);
        // The id has to be set before getData, because getUrl builds the query from it.
        ID = getIntent().getStringExtra("id");
        getData();
    }

    private void initData() {
        // If parsing gave null, the rows keep whatever text the layout starts with.
        if (appealResultInfo != null) {
            title_layout.setRightText(appealResultInfo.getSolveStateText());
            type_layout.setRightText(appealResultInfo.getSolveEmplName());
            number_layout.setRightText(appealResultInfo.getSolveTime());
            index_layout.setRightText(appealResultInfo.getSolveDepartName());
            txt_name_remark.setContentText(this, appealResultInfo.getAppealOpinion());
            txt_backdrop.setContentText(this, appealResultInfo.getSolveOpinion());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;

        }
    }

    public void getData() {
        // When netHelper rejects the URL, no request is sent and the rows stay unfilled.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        //传入请求标志,请求地址,请求参数,handler对象
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // With token "abc" and ID "42" the result is the base address followed by
        // ?token=abc&emplScoreAppealID=42; both values are appended as is, without encoding.
        return HttpManager.getEmplScoreAppealSolveDetail + "?" + "token=" + token + "&" + "emplScoreAppealID=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    //请求成功
                    response.getData();
                    appealResultInfo = response.getJsonToEntityClass(AppealResultInfo.class, response);

                    initData();
                } else if (response.getCode() == 103) {
                    //身份过期，需要重新登录
                    UIUtils.showToast(response.getDes());
                    // The other screens are closed before login opens, so pressing back cannot
                    // return to screens of the expired session.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Cases 3 and 4 report success to the caller with setResult(-1) and close; case 2 only
            // shows the message and keeps the screen open.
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

            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(-1);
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
                    setResult(-1);
                    finish();
                } else {
                    // Here every non-200 reply first goes to isNotTwohundred. Only code 103 then
                    // shows a fixed message and moves to login, so other failures leave the screen
                    // open, unlike in cases 1 to 3.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        //身份过期，需要重新登录
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(EmplScoreAppealHandleDetail.this, LoginActivity.class));
                        finish();
                    }
                }

                break;

            default:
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
    }

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
    }

    private void lookAttach() {
    }
}
