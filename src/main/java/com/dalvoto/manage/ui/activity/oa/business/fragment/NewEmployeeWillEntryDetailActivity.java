/*
 * Shows one pending new-employee entry application read-only, as a fragment whose host activity's
 * intent supplies the record keys. initView binds the views, copies the extras into fields and
 * requests the detail with request id 1. onResponse branches on that id; for id 1 with code 200 it
 * parses the data into detailBean, and initData fills every row from it. For ids 1, 2 and 3, code
 * 103 closes all activities and opens the login screen, while other codes only show the server
 * message. getData returns the loaded record, or null before a successful load.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.WillEntryApplyListBean;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.CreateUserDialog;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.HashMap;

/**
 * 新员工入职申请详情
 */
public class NewEmployeeWillEntryDetailActivity extends BaseFragment implements View.OnClickListener {

    /**
     * Package-private so the binder in this package can assign it. It stays null until
     * ButterKnife.bind runs in initView, and becomes null again after unbinding.
     */
    ImageViewDetailItemGroup head_view_layout;

    TextViewDetailItemGroup companyName_layout;


    TextViewLeftRightDetailItemGroup departName_layout;

    TextViewLeftRightDetailItemGroup mobilePhone_layout;

    TextViewDetailItemGroup positionName_layout;

    TextViewDetailItemGroup dutyName_layout;

    TextViewDetailItemGroup entryDate_layout;

    TextViewDetailItemGroup interviewDate_layout;

    TextViewDetailItemGroup probationWages_layout;

    TextViewDetailItemGroup birthday_layout;

    TextViewLeftRightDetailItemGroup nativePlace_layout;

    TextViewLeftRightDetailItemGroup politicalType_layout;

    TextViewDetailItemGroup educationName_layout;

    TextViewDetailItemGroup major_layout;

    TextViewDetailItemGroup graduSchool_layout;

    TextViewDetailItemGroup recruitType_layout;

    TextViewDetailItemGroup isStudyAbroad_layout;

    TextViewDetailItemGroup professionalName_layout;

    TextViewDetailItemGroup idCard_layout;

    TextViewDetailItemGroup email_layout;

    TextViewDetailItemGroup address_layout;

    TextViewContentDetailItemGroup remark_layout;


    private String type = "";
    /**
     * ID, not id, is the key sent when requesting the detail; the two hold different extras.
     */
    private String ID = "";
    private String id = "";
    private String ApplyState = "";
    private String isSignature = "";//是否签署
    private String appuserid = "";//任务办理人
    private String insnodeid = "";//任务id
    private String workflowid = "";//流程id
    /**
     * Read once when the fragment is created. getDetailData reads the stored token again instead
     * of using this value.
     */
    private String token = SPUtils.getString("token", "");
    private PopupWindow popupWindow = null;//弹框
    private UsualDialogger dialog2 = null;//弹框
    private CreateUserDialog createUserDialog = null;//弹框

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_employee_will_entry_detail;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initView() {
        // Binding must come before initData, which writes to every bound field.
        ButterKnife.bind(this, getRootView());
        Intent intent = getActivity().getIntent();
        // Every extra is read from the hosting activity's intent, so the fragment depends on that
        // activity having been started with them.
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
        ID = intent.getStringExtra("ID");
        appuserid = intent.getStringExtra("appuserid");
        insnodeid = intent.getStringExtra("insnodeid");
        workflowid = intent.getStringExtra("workflowid");

        // The intent must carry "type", because getStringExtra returns null for a missing extra
        // and equals on null throws. isSignature is read only when type is "1"; otherwise it stays
        // empty.
        if (type.equals("1")) {
            isSignature = intent.getStringExtra("isSignature");
        }

        // Request id 1 is what routes the reply to the detail branch of onResponse.
        getDetailData(1);

    }

    @Override
    public void lazyLoad() {

    }

    private WillEntryApplyListBean.ListData detailBean;

    private void initData() {
        // detailBean stays null until a 200 reply is parsed, so this guard leaves the views at
        // their layout defaults when nothing was loaded.
        if (detailBean == null) return;
        head_view_layout.setHeadImageView(getActivity(), detailBean.getPicturePath());
        head_view_layout.setNameText(detailBean.getEmplName());
        // The state value is shown after a fixed label in the header's department text slot.
        head_view_layout.setDeptText("员工状态:" + detailBean.getState());
        companyName_layout.setRightText(detailBean.getCompanyName());
        // Left-right rows take two values. Here the department and the sex text share one row; the
        // rows below pair phone with QQ, native place with nation, and political type with
        // marriage text.
        departName_layout.setOneRightText(detailBean.getDepartName());
        departName_layout.setTwoRightText(detailBean.getSexText());
        mobilePhone_layout.setOneRightText(detailBean.getMobilePhone());
        mobilePhone_layout.setTwoRightText(detailBean.getQq());
        positionName_layout.setRightText(detailBean.getPositionName());
        dutyName_layout.setRightText(detailBean.getDutyName());
        entryDate_layout.setRightText(detailBean.getEntryDate());
        interviewDate_layout.setRightText(detailBean.getInterviewDate());
        probationWages_layout.setRightText(detailBean.getProbationWages());
        birthday_layout.setRightText(detailBean.getBirthday());
        nativePlace_layout.setOneRightText(detailBean.getNativePlace());
        nativePlace_layout.setTwoRightText(detailBean.getNation());
        politicalType_layout.setOneRightText(detailBean.getPoliticalTypeName());
        politicalType_layout.setTwoRightText(detailBean.getMarriageText());
        educationName_layout.setRightText(detailBean.getEducationName());
        major_layout.setRightText(detailBean.getMajor());
        graduSchool_layout.setRightText(detailBean.getGraduSchool());
        recruitType_layout.setRightText(detailBean.getRecruitTypeText());
        isStudyAbroad_layout.setRightText(detailBean.getIsStudyAbroadText());
        professionalName_layout.setRightText(detailBean.getProfessionalName());
        idCard_layout.setRightText(detailBean.getIdCard());
        email_layout.setRightText(detailBean.getEmail());
        address_layout.setRightText(detailBean.getAddress());
        // The remark goes through the content group, which also takes the activity as context.
        remark_layout.setContentText(getActivity(), detailBean.getRemark());

    }

    //入职详情
    private void getDetailData(int resultId) {
        // The token is read from preferences at call time. ID must already have been set from the
        // intent.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("ID", ID);
        // resultId comes back to onResponse as its id argument.
        netHelper.getRequest(resultId, HttpManager.get_EmployeeWill_Detial, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handling runs before any branch here.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                //获取入职详情
                if (response.getCode() == 200) {
                    response.getData();
                    // The data is parsed as a single ListData and stored before initData reads it.
                    detailBean = response.getDataBean(WillEntryApplyListBean.ListData.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());// 登录失败
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 2:
                // For request id 2, success only shows the server message and changes no state.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());// 登录失败
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

            case 3:


                // On success of request 3, the host sets RESULT_OK with an empty intent and then
                // finishes.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    Intent intent = new Intent();
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());// 登录失败
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    /**
     * Returns null until a detail reply with code 200 has been parsed. The object returned is the
     * same instance the views were filled from.
     */
    public WillEntryApplyListBean.ListData getData() {
        return this.detailBean;
    }
}
