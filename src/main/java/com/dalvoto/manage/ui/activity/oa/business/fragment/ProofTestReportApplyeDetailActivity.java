/*
 * Shows the read-only detail of one proof test report request. It takes a record id and some
 * workflow values from the host activity's intent, fetches the record from the server, and copies
 * its fields into the bound row widgets. initView binds the views, reads the extras and starts the
 * request. The answer arrives in onResponse under request id 1, is parsed into applyeDetailBean,
 * and is rendered by initData, which also builds one row per child test result. The attachment
 * link reads the same bean to open LookAttachListActivity; response code 103 sends the user to
 * LoginActivity.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.doublebond.ProofTestReportApplyeDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

/**
 * Runs inside a host activity: all input comes from getActivity().getIntent(), and every closing
 * path calls getActivity().finish().
 */
public class ProofTestReportApplyeDetailActivity extends BaseFragment implements View.OnClickListener {

    /**
     * Record id sent as the id query parameter; it stays empty until initView copies it from the
     * extras.
     */
    private String ID = "";
    /**
     * Compared with "1" to decide whether isSignature is read from the intent.
     */
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 =null;

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;

    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;

    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;

    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;

    @BindView(R.id.departName_layout)
    TextViewDetailItemGroup departName_layout;

    @BindView(R.id.complateDate_layout)
    TextViewDetailItemGroup complateDate_layout;

    @BindView(R.id.emplName_layout)
    TextViewDetailItemGroup emplName_layout;

    @BindView(R.id.taskTypeName_layout)
    TextViewDetailItemGroup taskTypeName_layout;

    @BindView(R.id.workSortName_layout)
    TextViewDetailItemGroup workSortName_layout;

    @BindView(R.id.machineName_layout)
    TextViewDetailItemGroup machineName_layout;

    @BindView(R.id.executeTeam_layout)
    TextViewDetailItemGroup executeTeam_layout;

    @BindView(R.id.taskDesc_layout)
    TextViewDetailItemGroup taskDesc_layout;

    @BindView(R.id.name_layout)
    TextViewDetailItemGroup name_layout;

    @BindView(R.id.secs_layout)
    TextViewDetailItemGroup secs_layout;

    @BindView(R.id.serialCode_layout)
    TextViewDetailItemGroup serialCode_layout;

    @BindView(R.id.supplierName_layout)
    TextViewDetailItemGroup supplierName_layout;

    @BindView(R.id.testNum_layout)
    TextViewDetailItemGroup testNum_layout;

    @BindView(R.id.testFrequency_layout)
    TextViewDetailItemGroup testFrequency_layout;

    @BindView(R.id.materialName_layout)
    TextViewDetailItemGroup materialName_layout;

    @BindView(R.id.mouldName_layout)
    TextViewDetailItemGroup mouldName_layout;

    @BindView(R.id.sheetName_layout)
    TextViewDetailItemGroup sheetName_layout;

    @BindView(R.id.recordName_layout)
    TextViewDetailItemGroup recordName_layout;

    @BindView(R.id.testingFormName_layout)
    TextViewDetailItemGroup testingFormName_layout;

    @BindView(R.id.proofNum_layout)
    TextViewDetailItemGroup proofNum_layout;

    @BindView(R.id.qualifiedNum_layout)
    TextViewDetailItemGroup qualifiedNum_layout;

    @BindView(R.id.qualifiedRate_layout)
    TextViewDetailItemGroup qualifiedRate_layout;

    @BindView(R.id.mContainer_layout)
    LinearLayout mContainer_layout;

    @BindView(R.id.conclusion_layout)
    TextViewItemGroup conclusion_layout;

    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;

    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    private LayoutInflater inflater;
    /**
     * Stays null until a request id 1 answer with code 200 is parsed; initData and lookAttach both
     * return early while it is null.
     */
    private ProofTestReportApplyeDetailBean applyeDetailBean=null;
    /**
     * Read once when the fragment object is created, with an empty default, so this instance never
     * sees a token saved after that.
     */
    private String token= SPUtils.getString("token","");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_proof_test_report_applye_detail;
    }

    @Override
    protected void initView() {
        // Binding has to come first because the listener line below and later initData dereference
        // the bound fields.
        ButterKnife.bind(this, getRootView());
        inflater=getLayoutInflater();

        plan_detail_attach_tv.setOnClickListener(this);

        // The host intent is expected to carry extras named id, type, appuserid, insnodeid and
        // workflowid.
        Intent intent=getActivity().getIntent();
        ID=intent.getExtras().getString("id");
        type=intent.getExtras().getString("type");

        appuserid=intent.getExtras().getString("appuserid");
        insnodeid=intent.getExtras().getString("insnodeid");
        workflowid=intent.getExtras().getString("workflowid");
        // isSignature is only read for type "1"; other types leave it at its empty default.
        if(type.equals("1")){
            isSignature=intent.getExtras().getString("isSignature");
        }
        // The request is started last so that getUrl sees the id just read.
        getData();
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Copies applyeDetailBean into the bound rows, then rebuilds the child result list; it does
     * nothing while the bean is null.
     */
    private void initData(){

        if(applyeDetailBean!=null){
            // The head image is only set for a non-empty path; otherwise the widget keeps whatever
            // picture it already shows.
            if(applyeDetailBean.getPicturePath()!=null && !applyeDetailBean.getPicturePath().equals("")){
                head_view_layout.setHeadImageView(getActivity(),applyeDetailBean.getPicturePath());
            }
            // The attachment row is only ever made visible here, never hidden, so the layout's
            // default visibility decides what a record without attachment shows.
            if(!applyeDetailBean.getAttachId().equals("")){
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(applyeDetailBean.getEmplName());
            // The following rows mostly copy bean getters as they are, with these exceptions. The
            // machine row joins workshop name, machine name and machine number with fixed words,
            // so "A", "B" and "3" give "A车间片材工序B机3号机". The trial count is wrapped as "第" + count +
            // "次", so 2 becomes "第2次". The conclusion is prefixed onto a title, and secs_layout
            // gets a fixed sentence that reads no bean field.
            head_view_layout.setDeptText(applyeDetailBean.getDepartName());

            //申请单号
            serial_number_layout.setRightText(applyeDetailBean.getSerialNum());
            //申请日期
            apply_date_layout.setRightText(applyeDetailBean.getCreateTime());
            //申请人
            apply_people_layout.setRightText(applyeDetailBean.getEmplName());
            //所属部门
            departName_layout.setRightText(applyeDetailBean.getDepartName());
            //指定完成时间
            complateDate_layout.setRightText(applyeDetailBean.getComplateDate());
            //委托人
            emplName_layout.setRightText(applyeDetailBean.getEmplName());
            //任务类型名称
            taskTypeName_layout.setRightText(applyeDetailBean.getTaskTypeName());
            //工序名称
            workSortName_layout.setRightText(applyeDetailBean.getWorkSortName());
            //机台型号名称
            machineName_layout.setRightText(applyeDetailBean.getWorkshopName() + "车间片材工序" + applyeDetailBean.getMachineName() + "机" + applyeDetailBean.getMachineNo() + "号机");
            //试制人员
            executeTeam_layout.setRightText(applyeDetailBean.getExecuteTeam());
            //指定任务描述
            taskDesc_layout.setRightText(applyeDetailBean.getTaskDesc());
            //产品名称
            name_layout.setRightText(applyeDetailBean.getName());
            //材料规格
            secs_layout.setRightText("名称是指拟打样试的原料设备模具产品的名称");
            //产品编号
            serialCode_layout.setRightText(applyeDetailBean.getSerialCode());
            //供应商
            supplierName_layout.setRightText(applyeDetailBean.getSupplierName());
            //试制数量
            testNum_layout.setRightText(applyeDetailBean.getTestNum());
            //试制次数
            testFrequency_layout.setRightText("第" + applyeDetailBean.getTestFrequency() + "次");
            //材料牌号
            materialName_layout.setRightText(applyeDetailBean.getMaterialName());
            //模具编号
            mouldName_layout.setRightText(applyeDetailBean.getMouldName());
            //图样编号
            sheetName_layout.setRightText(applyeDetailBean.getSheetName());
            //实验记录编号
            recordName_layout.setRightText(applyeDetailBean.getRecordName());
            //检测表单编号
            testingFormName_layout.setRightText(applyeDetailBean.getTestingFormName());
            //打样数量
            proofNum_layout.setRightText(applyeDetailBean.getProofNum());
            //合格数量
            qualifiedNum_layout.setRightText(applyeDetailBean.getQualifiedNum());
            //合格率
            qualifiedRate_layout.setRightText(applyeDetailBean.getQualifiedRate());

            //综合结论
            conclusion_layout.setTitleText("综合结论：" + applyeDetailBean.getConclusion());

            // Clearing first keeps child rows from piling up if initData runs again for a later
            // response.
            mContainer_layout.removeAllViews();
            // Adds one inflated proof_test_child_layout per child record, in list order; an empty
            // list leaves the container empty.
            for(ProofTestReportApplyeDetailBean.ProofingTextReportChildListBean childListBean:applyeDetailBean.getProofingTextReportChildList()){
                // Inflated without a parent; the addView call at the end of the loop attaches it
                // to the container.
                View view = inflater.inflate(R.layout.proof_test_child_layout, null);
                TextViewDetailItemGroup  testTypeName_layout=(TextViewDetailItemGroup)view.findViewById(R.id.testTypeName_layout) ;
                TextViewDetailItemGroup  testStandard_layout=(TextViewDetailItemGroup)view.findViewById(R.id.testStandard_layout) ;
                TextViewDetailItemGroup  testResult_layout=(TextViewDetailItemGroup)view.findViewById(R.id.testResult_layout) ;
                TextViewDetailItemGroup  determine_layout=(TextViewDetailItemGroup)view.findViewById(R.id.determine_layout) ;
                //试验类型名称
                testTypeName_layout.setRightText(childListBean.getTestTypeName());
                //试验标准
                testStandard_layout.setRightText(childListBean.getTestStandard());
                //测量结果
                testResult_layout.setRightText(childListBean.getTestResult());
                //判定
                determine_layout.setRightText(childListBean.getDetermine());
                mContainer_layout.addView(view);
            }
        }
    }

    /**
     * Only the attachment text registers this listener in initView, so only that id is handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //查看附件
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    private void lookAttach(){//查看附件
        // Clicks that arrive before the detail has loaded do nothing.
        if (applyeDetailBean == null) return;
        Bundle bundle=new Bundle();
        // LookAttachListActivity receives the attachment id, a fixed title and the company name as
        // its content text.
        bundle.putString("attachId",applyeDetailBean.getAttachId());
        bundle.putString("title","打样测试");
        bundle.putString("content",applyeDetailBean.getCompanyName());
        startActivity(LookAttachListActivity.class,bundle);
    }

    /**
     * A null value means the detail request is sent with no parameters beyond those in the URL.
     */
    protected String getParameter() {
        return null;
    }

    public void getData() {
        // When the inherited checkUrl rejects the URL, no request is made and the screen stays
        // unfilled.
        if(!netHelper.checkUrl(getUrl())){
            return;
        }
        // Request id 1 is what routes the answer to the first case in onResponse.
        netHelper.getOrPostRequest(1,getUrl(),getParameter(),null);
    }

    protected String getUrl() {
        // The token comes first, then the id, so id "42" gives the base address + "?token=" +
        // token + "&id=42"; both values are appended as they are.
        return new StringBuilder().append(HttpManager.getProofTestReportApplyeDetail).append("?token=").append(token).append("&id=").append(ID).toString();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class sees every response before this switch runs.
        super.onResponse(response, id);
        switch (id){
            case 1:
                // Code 200 parses the payload into the bean and renders it. Only this branch fills
                // the screen.
                if (response.getCode() == 200) {
                    response.getData();
                    applyeDetailBean = response.getJsonToEntityClass(ProofTestReportApplyeDetailBean.class,response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // Cases 2 and 3 match case 1's error handling and differ only on 200: case 2 keeps the
            // screen open after the toast, while case 3 closes it.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                }else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;

            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }else{
                    // Case 4 passes every non-200 answer to isNotTwohundred first. For 103 only,
                    // it then shows a fixed message instead of the server's and opens login
                    // through an explicit Intent. For other codes this method itself does not
                    // finish the host.
                    isNotTwohundred(response);
                    if( response.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
        }
    }
}
