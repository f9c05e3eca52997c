/*
 * Read-only screen showing how a department performance appeal was resolved. It works like
 * AppealHandleDetail but queries a department endpoint keyed by departAppealID. initView binds the
 * views, sets the title and the back handler, takes the "id" extra, and starts request 1 through
 * BaseActivity's netHelper. A code 200 reply becomes an AppealResultInfo whose values initData
 * writes into six rows. Other codes show the server message and close the screen. Code 103 also
 * closes every activity and shows LoginActivity.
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

public class DeptAppealHandleDetail extends BaseActivity implements View.OnClickListener {

    /**
     * DeptAppealHandleDetail$$ViewBinder writes these fields, so they must stay package-visible,
     * and each id must be present in the layout.
     */
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.number_layout)
    TextViewDetailItemGroup number_layout;
    @BindView(R.id.index_layout)
    TextViewDetailItemGroup index_layout;
    @BindView(R.id.txt_name_remark)
    TextViewContentDetailItemGroup txt_name_remark;
    @BindView(R.id.txt_backdrop)
    TextViewContentDetailItemGroup txt_backdrop;
    @BindView(R.id.title_layout)
    TextViewDetailItemGroup title_layout;
    @BindView(R.id.type_layout)
    TextViewDetailItemGroup type_layout;

    private ApprovalInfoView approval_layout;

    private LinearLayout isShowView;

    private int index = 1;
    /**
     * Filled from the "id" intent extra in initView before any request is built. A missing extra
     * yields null, which concatenation writes as the text null in the query.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private LinearLayout layout_details;

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;

    private ImageView downInImage;
    private ImageView upInImage;
    private ImageView imgApprove;
    private ImageView image;
    private boolean isOpen;
    /**
     * Remains null until request 1 succeeds with code 200. initData checks it for null.
     */
    private AppealResultInfo appealResultInfo = null;

    /**
     * Taken from SPUtils once, at object construction, so this instance never sees a later change
     * to the stored token.
     */
    private String token =  SPUtils.getString("token", "");

    private String attachId = "";

    private List<FileMsg> fileList = new ArrayList<FileMsg>();

    @Override
    protected int getLayoutId() {
        // The same layout is used by AppealHandleDetail, so ids in it serve both screens.
        return R.layout.activity_appeal_result_detail;
    }

    @Override
    protected void initView() {
        // Has to precede the uses of title_tv and left_bar_ll just below, which are null until
        // binding.
        ButterKnife.bind(this);

        title_tv.setText("申诉详情");
        left_bar_ll.setOnClickListener(this);

        // Must be set before getData, because getUrl reads ID.
        ID = this.getIntent().getStringExtra("id");

        getData();
    }

    private boolean isShow = false;

    /**
     * Writes the loaded values into the rows, and is skipped when nothing is loaded. title_layout
     * shows the solve state text, type_layout the solver, number_layout the solve time,
     * index_layout the department. The two content groups take the appeal and solve opinions.
     */
    private void initData(){
        if (appealResultInfo!=null){
            title_layout.setRightText(appealResultInfo.getSolveStateText());
            type_layout.setRightText(appealResultInfo.getSolveEmplName());
            number_layout.setRightText(appealResultInfo.getSolveTime());
            index_layout.setRightText(appealResultInfo.getSolveDepartName());
            txt_name_remark.setContentText(this,appealResultInfo.getAppealOpinion());
            txt_backdrop.setContentText(this,appealResultInfo.getSolveOpinion());
        }
    }

    private  void lookAttach() {}

    /**
     * Request code checked in onActivityResult.
     */
    private static final int RESQUEST_AUDIT = 210;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESQUEST_AUDIT == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }
    /**
     * A null parameter string means request 1 sends nothing beyond the URL query.
     */
    protected String getParameter() {
        return null;
    }

    public void getData() {
        // getUrl is evaluated twice with the same token and ID, so both calls give one URL. When
        // checkUrl rejects it, no request is sent and the rows remain blank.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Id 1 routes the reply to case 1 in onResponse.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // With token abc and ID 7 the result is getDepartAppealSolveDetail followed by
        // ?token=abc&departAppealID=7, with the values appended unencoded.
        return HttpManager.getDepartAppealSolveDetail + "?token=" + token + "&departAppealID=" + ID;
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class sees every reply before the id-specific handling below.
        super.onResponse(response, id);
        switch (id){
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The conversion is given the response itself. This is the only place initData
                    // runs, so the rows fill only after a successful reply.
                    appealResultInfo = response.getJsonToEntityClass(AppealResultInfo.class,response);
                    initData();
                }else if (response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }

                break;
            case 2:
                // For id 2, success only shows a message and keeps the screen; failures mirror
                // case 1.
                if (response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                }else if (response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                // For id 3, success returns RESULT_OK to the caller and closes.
                if (response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                }else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4:
                if (response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                }else {
                    // For id 4, every non-200 code first reaches isNotTwohundred in BaseActivity.
                    // Only 103 then shows a fixed message and opens LoginActivity through an
                    // explicit Intent. Other codes keep the screen open.
                    isNotTwohundred(response);
                    if (response.getCode()==103){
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

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * The handler body is empty, so delivered UpdateInfo events have no effect. No EventBus
     * registration happens in this class.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {}
}
