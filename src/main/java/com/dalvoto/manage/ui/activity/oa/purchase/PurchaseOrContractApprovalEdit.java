/*
 * Lets a user create or edit a purchase and other-contract approval form, then submit it and, if
 * the server asks, name approvers for workflow nodes. The static flag BaseApplication.isEditData
 * picks the mode: edit mode fills the fields from a serialized "editData" extra and loads
 * attachments by attachId, while create mode fills in default review opinions. submitFeedBack
 * checks three required fields, builds a parameter map and either posts it or uploads it with the
 * attachments that have no server id yet. onResponse either finishes the screen, sends the user to
 * login, or opens the approver dialog. In that dialog, rows are filled from ShareUserEvb events
 * and confirmed through a request with id 4. Every exit path clears the edit flag.
 */
package com.dalvoto.manage.ui.activity.oa.purchase;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.contract.PurchaseOtherContractSign;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
import com.dalvoto.manage.ui.activity.oa.SelectMuiltUserLists;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form screen for the contract approval sheet; it handles its own clicks and the item clicks of
 * TextViewItemGroup, which is how file picking starts.
 */
public class PurchaseOrContractApprovalEdit extends BaseActivity implements View.OnClickListener,TextViewItemGroup.ItemOnClickListener {

   private Button submit_btn;
    private LinearLayout left_bar_ll,right_bar_ll;
    private TextView time_tv,empl_tv,depart_ev;
    private EditText code_et,txtContractName,txtComPany,totalPrice_et,txtLPerson,txtEntrust,txtPhone,name_et,txtAddress,txtPCode,txtToPhone;
    private EditText et_company, et_law, et_finance, et_fceo, et_operate;
    private GridView images_gv;//gridview 展示图片
    FileEditView file_edit_layout;
    private List<DiaLogBean> list=new ArrayList<>();
    /**
     * Read from SPUtils once, when the activity object is created, and sent as the "token"
     * parameter of the submit request.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * The record being edited; only set in edit mode from the "editData" extra, and its id is sent
     * back so the server updates that record.
     */
    private PurchaseOtherContractSign purchaseOtherContractSign;
    private String mAmountOfCapital = "";
    private Dialog mLoadingDialog;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Workflow nodes parsed from a 219 response; they become the rows of the approver dialog's
     * adapter.
     */
    private List<CountBean> List_CountBean;
    private List<workfolwID> node_list;//申请流程节点List
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;
    /**
     * Starts true and is set true again when the approver dialog is shown; onKeyDown reads it to
     * decide how the back key is treated.
     */
    private boolean isDialog = true;
    private String shareUserId = "";//选择的人id

    //公用第一行布局
    private TextView common_add_title_tv, common_add_title_tv1, common_add_title_tv2, common_add_title_tv3, common_add_title_tv4, common_add_title_tv5;
    private TextView common_add_et, common_add_et1;
    private ImageView common_add_left_iv, common_add_left_iv1, common_add_left_iv2, common_add_left_iv3, common_add_left_iv4, common_add_left_iv5;
    private LinearLayout common_select_two_ll, common_select_three_ll;
    private ImageView common_select_two_top_iv,common_select_two_bottom_iv,common_select_three_top_iv,common_select_three_center_iv,common_select_three_bottom_iv;
    private TextView common_select_two_top_tv,common_select_two_bottom_tv,common_select_three_top_tv,common_select_three_center_tv,common_select_three_bottom_tv;
    private TextView common_select_two_top_right_tv,common_select_two_bottom_right_tv;
    private TextView common_select_three_top_right_tv,common_select_three_center_right_tv,common_select_three_bottom_right_tv;
    private TextView totalPrice,cost;
    private EditText travelcost;
    private EditText rate_et;
    /*目前不用*/
    private String workId = "";//流程ID
    private String ID = "";
    private String typeId = "";
    /*快速流程*/
    private String mName = "";//流程名称
    private String mUnitPrice= "";//单价
    private String mAmount= "";//数量
    private String mTotalPrice= "";//合计金额
    private String mPurpose = "";//用途
    private String mRemark = "";//备注
    /*目前不用*/

    private String attachId = "";//附件ID
    private TextView state_tv;
    /*文件list*/
    private BaseQuickAdapter mAdapter;
    private LinearLayout common_select_ll;
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;//附件image
    /**
     * Rebuilt on each submit from the attachments that have no server id, so it only holds local
     * paths that still need uploading.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();//待上传的文件路径
    private FileInfoBean infoBean = null;
    private List<FileInfoBean> fileList = new ArrayList<>();//附件内容File
    /**
     * Read from SPUtils when the object is created; shown as the applicant and department in both
     * modes, including edit mode.
     */
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    @Override
    protected int getLayoutId() {
        // Layout with the form fields, the five opinion blocks and the attachment view.
        return R.layout.activity_purchase_contract_apply_edit;
    }

    /**
     * Returns null, so this screen supplies no extra parameter.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Binds the annotated views for this activity; the fields used below are looked up by hand
        // through viewHelper.
        ButterKnife.bind(this);
        // Registration is needed so that getEventBus receives ShareUserEvb events from the user
        // picker; onDestroy undoes it.
        EventBus.getDefault().register(this);
        TextView mTitleTv = viewHelper.getView(R.id.title_tv);
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        // The submit button only gets this activity as a click listener, and onClick sends its id
        // to submitFeedBack.
        viewHelper.getView(R.id.work_feedback_submit_btn).setOnClickListener(this);

        time_tv = viewHelper.getView(R.id.time_tv);
        empl_tv = viewHelper.getView(R.id.empl_tv);
        depart_ev = viewHelper.getView(R.id.depart_ev);
        code_et = viewHelper.getView(R.id.code_et);

        // Create mode shows the current date from UIUtils; edit mode replaces it with the record's
        // creation time.
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);

        txtContractName = viewHelper.getView(R.id.txtContractName);
        txtComPany = viewHelper.getView(R.id.txtComPany);
        totalPrice_et = viewHelper.getView(R.id.txtPrice);
        code_et = viewHelper.getView(R.id.code_et);
        txtPhone = viewHelper.getView(R.id.txtPhone);
        name_et = viewHelper.getView(R.id.name_et);
        txtAddress = viewHelper.getView(R.id.txtAddress);
        txtPCode = viewHelper.getView(R.id.txtPCode);
        txtLPerson = viewHelper.getView(R.id.txtLPerson);
        txtEntrust = viewHelper.getView(R.id.txtEntrust);
        txtToPhone = viewHelper.getView(R.id.txtToPhone);
        file_edit_layout = viewHelper.getView(R.id.file_edit_layout);

        // Each opinion block is the same included layout, so the same child ids
        // (common_add_left_iv, common_add_title_tv, common_add_et) are looked up inside a
        // different parent each time, and only the title and icon change.
        common_add_left_iv = viewHelper.getView(R.id.infor_company_remark_lay).findViewById(R.id.common_add_left_iv);
        common_add_title_tv = viewHelper.getView(R.id.infor_company_remark_lay).findViewById(R.id.common_add_title_tv);
        common_add_title_tv.setText("签订单位自身意见");
        et_company = viewHelper.getView(R.id.infor_company_remark_lay).findViewById(R.id.common_add_et);
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);

        common_add_left_iv1 = viewHelper.getView(R.id.infor_operate_remark_lay).findViewById(R.id.common_add_left_iv);
        common_add_title_tv1 = viewHelper.getView(R.id.infor_operate_remark_lay).findViewById(R.id.common_add_title_tv);
        common_add_title_tv1.setText("运营管理部审查意见");
        et_operate = viewHelper.getView(R.id.infor_operate_remark_lay).findViewById(R.id.common_add_et);
        common_add_left_iv1.setImageResource(R.mipmap.midimage119);

        common_add_left_iv2 = viewHelper.getView(R.id.infor_finance_remark_lay).findViewById(R.id.common_add_left_iv);
        common_add_title_tv2 = viewHelper.getView(R.id.infor_finance_remark_lay).findViewById(R.id.common_add_title_tv);
        common_add_title_tv2.setText("财务部审查意见");
        et_finance = viewHelper.getView(R.id.infor_finance_remark_lay).findViewById(R.id.common_add_et);
        common_add_left_iv2.setImageResource(R.mipmap.midimage106);

        common_add_left_iv3 = viewHelper.getView(R.id.infor_law_remark_lay).findViewById(R.id.common_add_left_iv);
        common_add_title_tv3 = viewHelper.getView(R.id.infor_law_remark_lay).findViewById(R.id.common_add_title_tv);
        common_add_title_tv3.setText("法律顾问部审查意见");
        et_law = viewHelper.getView(R.id.infor_law_remark_lay).findViewById(R.id.common_add_et);
        common_add_left_iv3.setImageResource(R.mipmap.midimage144);

        common_add_left_iv4 = viewHelper.getView(R.id.infor_fceo_remark_lay).findViewById(R.id.common_add_left_iv);
        common_add_title_tv4 = viewHelper.getView(R.id.infor_fceo_remark_lay).findViewById(R.id.common_add_title_tv);
        common_add_title_tv4.setText("签订单位主管副总经理审批意见");
        et_fceo = viewHelper.getView(R.id.infor_fceo_remark_lay).findViewById(R.id.common_add_et);
        common_add_left_iv4.setImageResource(R.mipmap.midimage188);

        //是否编辑
        if (BaseApplication.isEditData) {
            // Edit mode: the title changes, and the fields are filled from the record passed in
            // the intent instead of from the defaults.
            mTitleTv.setText("采购及其他合同审批单编辑");
            mTitleTv.setTextSize(18);

            Intent intent = getIntent();

            // If the "editData" extra is absent, the fields keep the values set above.
            if (getIntent().hasExtra("editData")) {
                purchaseOtherContractSign = (PurchaseOtherContractSign) getIntent().getSerializableExtra("editData");
                time_tv.setText(purchaseOtherContractSign.getCreateTime());
                empl_tv.setText(userName);
                depart_ev.setText(departName);
                txtContractName.setText(purchaseOtherContractSign.getContractName());
                txtComPany.setText(purchaseOtherContractSign.getSignUnit());
                totalPrice_et.setText(purchaseOtherContractSign.getTargetAmount());
                code_et.setText(purchaseOtherContractSign.getSignUnitNo());
                txtPhone.setText(purchaseOtherContractSign.getAgent_Tel());
                name_et.setText(purchaseOtherContractSign.getDfdsr_Name());
                txtAddress.setText(purchaseOtherContractSign.getDfdsr_Addr());
                txtPCode.setText(purchaseOtherContractSign.getDfdsr_ZipCode());
                txtLPerson.setText(purchaseOtherContractSign.getDfdsr_LegalAgent());
                txtEntrust.setText(purchaseOtherContractSign.getDfdsr_EntrustAgent());
                txtToPhone.setText(purchaseOtherContractSign.getDfdsr_Tel());

                // The five opinion boxes are filled from the record's saved opinions, and the
                // default texts used in create mode are not applied.
                et_company.setText(purchaseOtherContractSign.getQddw_Opinion());
                et_finance.setText(purchaseOtherContractSign.getCwb_Opinion());
                et_law.setText(purchaseOtherContractSign.getFlgw_Opinion());
                et_fceo.setText(purchaseOtherContractSign.getZg_Opinion());
                et_operate.setText(purchaseOtherContractSign.getYygl_Opinion());
            }
            // Edit mode expects the extras to carry "attachId"; a non-empty id makes
            // file_edit_layout load the existing attachments, which then carry server ids and are
            // skipped on upload.
            attachId = intent.getExtras().getString("attachId");
            if (!attachId.equals("")) {
                file_edit_layout.getAttachData(attachId);
            }

        } else {
            //添加 并设置默认值
            mTitleTv.setText("采购及其他合同签订审批单");
            mTitleTv.setTextSize(18);

            // The target amount starts at "0.00" and each opinion box starts with a standard
            // approval text, so a new form can be submitted without typing the opinions.
            totalPrice_et.setText("0.00");
            et_company.setText("对拟签订合同的经济性(获得预期经济利益的程度)，可行性(对方资格文件、履行能力等)、完备性(条款完整、表述准确)进行审查，符合公司管理制度规定。");
            et_finance.setText("对纳入年度资金预算计划、资金落实、合同结算方式、结算期限等符合公司管理制度规定、同意签约。");
            et_law.setText("对合同主体、内容的合法性和完备性、法律、法规禁止性规定进行审查，符合公司管理制度规定，同意签约。");
            et_fceo.setText("为签订合同的经济性、可行性进行审核，对合同审批程序进行复核，符合公司管理制度规定，同意签约。");
            et_operate.setText("对合同的条款完整、手续完备、表述准确进行审查，符合公司管理制度规定同意签约。");
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks by view id; only the back bar and the submit button get this listener
        // in initView.
        switch (v.getId()) {
            case R.id.left_bar_ll://返回
                // The edit flag is static and shared, so leaving without clearing it would make
                // the next form open in edit mode.
                if (BaseApplication.isEditData) {
                    BaseApplication.isEditData = false;
                }
                finish();
                break;
            case R.id.common_select_two_bottom_right_tv:   //截止时间
                UIUtils.showDateSelect(this, common_select_two_bottom_right_tv);
                break;
            case R.id.common_select_two_top_right_tv:   //开始时间
                UIUtils.showDateSelect(this, common_select_two_top_right_tv);
                break;
            case R.id.delete_annex:
                // Deleting is done on another screen that receives attachId; with no attachment
                // group a toast is shown instead.
                if (!attachId.equals("")) {
                    Bundle b = new Bundle();
                    b.putString("attachId", attachId);
                    startActivity(DeleteAnnexActivity.class, b);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;

            case R.id.work_feedback_submit_btn://提交申请
                submitFeedBack();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(this);//文件选择
                break;
        }
    }

    /*
     *  审核人
     *   */
    private void showSharePoint(String NUMBER) {

        // Opens the user list for a single, non-multiple selection; NUMBER is passed on unchanged,
        // and getEventBus reads the number carried by ShareUserEvb as a row index into the
        // approver list.
        Bundle b = new Bundle();
        b.putString("role", "all");
        b.putBoolean("isMulitSelect", false);
        b.putString("type", "-3");
        b.putString("NUMBER", NUMBER);
        startActivity(SelectMuiltUserLists.class, b);
    }

    /*
     *   提交审核
     *   */
    private void submitFeedBack() {
        totalPrice_et.getText().toString();
        // Checks are nested in order code, then contract name, then signing unit, and only the
        // first empty one is reported; for example code "A1" with an empty contract name shows the
        // contract-name toast and sends nothing.
        String contractName = txtContractName.getText().toString();//合同名称
        String code = code_et.getText().toString();//签订单位编码
        if (!code.equals("")) {
            if (!contractName.equals("")) {
                    if (!txtComPany.getText().toString().equals("")) {

                        // Keys are the server's parameter names; every text field is sent as
                        // typed, and empty ones are sent as empty strings.
                        HashMap<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("token", token);
                        paramsMap.put("agent_Tel", txtPhone.getText().toString());//经办人电话
                        paramsMap.put("contractName", contractName);//合同名称
                        paramsMap.put("signUnitNo", code);//签订单位编码
                        paramsMap.put("dfdsr_Addr", txtAddress.getText().toString());//地址
                        paramsMap.put("dfdsr_Name", name_et.getText().toString());//单位名称
                        paramsMap.put("dfdsr_EntrustAgent", txtEntrust.getText().toString());//委托代理人
                        paramsMap.put("dfdsr_LegalAgent", txtLPerson.getText().toString());//法定代理人
                        paramsMap.put("dfdsr_Tel", txtToPhone.getText().toString());//联系电话
                        paramsMap.put("dfdsr_ZipCode", txtPCode.getText().toString());//邮编

                        paramsMap.put("signUnit", txtComPany.getText().toString());//签订单位
                        paramsMap.put("targetAmount", totalPrice_et.getText().toString()); //标的额
                        // User information from BaseApplication goes with every submit, as it does
                        // with the approver request.
                        paramsMap.put("userInfoDict", BaseApplication.getUserInfoDict());

                        paramsMap.put("flgw_Opinion", et_law.getText().toString());//法律顾问部意见
                        paramsMap.put("qddw_Opinion", et_company.getText().toString());//签订单位意见
                        paramsMap.put("yygl_Opinion", et_operate.getText().toString());//运营部意见
                        paramsMap.put("zg_Opinion", et_fceo.getText().toString());//主管副总
                        paramsMap.put("cwb_Opinion", et_finance.getText().toString());//财务部意见

                        // Cleared first, so submitting again after a failed request does not list
                        // the same files twice.
                        mAlbumFiles.clear();
                        // An image or file whose id is empty has not been uploaded yet; ones
                        // loaded from the server have ids and are left out. For example, images
                        // with ids "12" and "" add only the second one's path.
                        if (file_edit_layout.getImgMsgList().size() > 0) {
                            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                                }
                            }
                        }
                        if (file_edit_layout.getFileMsgList().size() > 0) {
                            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                                }
                            }
                        }
                        // Edit mode sends the record id to the update endpoint; create mode sends
                        // an empty id to the create endpoint.
                        if (BaseApplication.isEditData) {
                            paramsMap.put("id", purchaseOtherContractSign.getId());
                            // With no new files, the map is posted under request id 1, which
                            // onResponse handles; otherwise it goes through the upload call with
                            // the file paths.
                            if (mAlbumFiles.size() == 0) {
                                netHelper.postRequest(1, HttpManager.getPurchaseOrContractApproval_update, paramsMap, null);
                            } else {
                                netHelper.upLoadImageToServer(HttpManager.getPurchaseOrContractApproval_update, paramsMap, mAlbumFiles);
                            }
                        } else {
                            paramsMap.put("id", "");
                            if (mAlbumFiles.size() == 0) {
                                netHelper.postRequest(1, HttpManager.getPurchaseOrContractApproval, paramsMap, null);
                            } else {
                                netHelper.upLoadImageToServer(HttpManager.getPurchaseOrContractApproval, paramsMap, mAlbumFiles);
                            }
                        }
                        // The loading dialog opens after the request is sent, and the back bar is
                        // disabled so the user can't leave the screen while it runs.
                        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                        mLoadingDialog.show();
                        left_bar_ll.setEnabled(false);
                    } else {
                        UIUtils.showToast("签订单位不能为空");
                    }
            }else{
                UIUtils.showToast("合同名称不能为空");
            }
        }else{
            UIUtils.showToast("签订单位编码不能为空");
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        if (id == 0 || id == 1) {
            // Any submission response closes the loading dialog before the server code is checked.
            mLoadingDialog.dismiss();
            if (response.getCode() == 200) {
                if (BaseApplication.isEditData) {
                    BaseApplication.isEditData = false;
                }
                UIUtils.showToast(response.getDes());//提交成功
                // On success the caller gets RESULT_OK, and the "update_list" event tells list
                // screens to refresh before this one closes.
                setResult(RESULT_OK);
                EventBus.getDefault().post("update_list");
                finish();
            } else if (response.getCode() == 103) {//token异常，重新登录
                if (BaseApplication.isEditData) {
                    BaseApplication.isEditData = false;
                }
                UIUtils.showToast(response.getDes());
                // After a token error, all tracked activities are closed and login is opened, so
                // the user has to sign in again.
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else if (response.getCode() == 219) {
                // Code 219 returns workflow nodes that still need an approver; they are parsed and
                // shown in the dialog instead of closing the screen.
                node_list = parseList1(response.getData());
                showProcessDialog();
            } else {
                UIUtils.showToast(response.getDes());
                // Other error codes drop the dialog reference, so a later submit creates a new
                // one.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    mLoadingDialog = null;
                    if (submit_btn != null) {
                        submit_btn.setEnabled(true);
                    }
                }
            }
        }  else if (id == 4) {
            if (response.getCode() == 200) {
                if (BaseApplication.isEditData) {
                    BaseApplication.isEditData = false;
                    // In edit mode, success clears the flag and returns RESULT_OK; create mode
                    // only shows the server message.
                    UIUtils.showToast("编辑成功");
                    setResult(RESULT_OK);
                } else {
                    UIUtils.showToast(response.getDes());//提交成功
                }
                //通知列表页做相应更新
                EventBus.getDefault().post("update_list");
                finish();
            } else if (response.getCode() == 103) {//token异常，重新登录
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else if (response.getCode() == 219) {
                node_list = parseList1(response.getData());
                showProcessDialog();
            }else {
                UIUtils.showToast(response.getDes());
            }
        }
    }

    /*
     * 动态指定审批人弹窗
     * */
    private void showProcessDialog() {
        // Builds the approver dialog; the confirm handler reads adapter.brands only when clicked,
        // so it sees the adapter attached after build().shown().
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    int count = 0;

                    try {
                        // Each node row becomes one JSON object, whether or not a user was chosen;
                        // a row with no user gets an empty appUserId.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }

                        // Only checks that at least one row has a user. For example, with three
                        // nodes and a user on the second, count becomes 1 and all three rows are
                        // sent, two of them with empty appUserId.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                count = 1;
                                break;
                            }
                        }

                        if (count != 0) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("token", SPUtils.getString("token", ""));
                                jsonObject.put("workFlowIdList", jsonArray);
                                jsonObject.put("userInfoDict", BaseApplication.getUserInfoDict());
                                // The body is sent as a JSON string under request id 4, and the
                                // dialog closes only once the request has been sent.
                                netHelper.postRequest(4, HttpManager.addappuser, jsonObject.toString(), null);
                                approvePeopleDialog.dismiss();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // With no user chosen on any row, the dialog stays open and a toast is
                            // shown.
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }).setOnCancelClickListener("取消", v -> {
                    // Cancel only closes the dialog; the form stays as it is and nothing is sent.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                }).build().shown();
        isDialog = true;
        // The dialog's RecyclerView gets a fresh adapter over node_list each time the dialog is
        // shown.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two results are handled: a file pick (request 1024 with RESULT_OK, which is -1) and an
        // image pick (request 1 with result code 1004).
        super.onActivityResult(requestCode, resultCode, data);
        //得到选择的文件数据
        if (requestCode == 1024 && resultCode == -1) {
            // The picked files are passed on to file_edit_layout and have no server id, so the
            // next submit uploads them.
            ArrayList arrayList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(arrayList);
        }
        //返回图片选择数据进行组织
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            // The picked images replace the image list shown by file_edit_layout.
            ArrayList resultImages = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(resultImages);
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb userEvb) {
        // Events with a null user name are ignored, so the row keeps its current approver.
        if (userEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(userEvb.getNumber())).setAppUserID(userEvb.getUserId());
            adapter.brands.get(Integer.parseInt(userEvb.getNumber())).setAppUserName(userEvb.getUserName());
            // Setting the adapter and layout manager again redraws the list, so the new name shows
            // in the row.
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Any failed request closes the loading dialog if one exists; the error is only logged.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    protected List<workfolwID> parseList1(String data) {
        // The response data is a JSON object parsed by Gson into workfolw, and its node list is
        // returned.
        workfolw groupStoreList = GsonTools.changeGsonToBean(data, workfolw.class);
        return groupStoreList.getList();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match the call in initView, and clears the static edit flag
        // however the screen was closed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key: while isDialog is true it clears the edit flag and falls through to
        // the default handling; if isDialog is false, it returns false without calling the parent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            } else {
                BaseApplication.isEditData = false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
