/*
 * Runs the screen for creating or editing a sales contract signing approval form. Whether the form
 * is new or an edit is decided by the static BaseApplication.isEditData flag. initView either
 * fills the fields from a serialized PurchaseOtherContractSign passed in the intent or prefills
 * default review opinions. submitFeedBack checks three required fields, collects the form values
 * and any newly picked attachment paths, then posts to the create or update endpoint as a plain
 * request or a file upload. onResponse acts on the server code: 200 closes the screen and posts
 * "update_list", 103 sends the user to login, and 219 opens a dialog for choosing approvers per
 * workflow node. Approvers picked elsewhere arrive through EventBus into the dialog's adapter, and
 * confirming sends them back with request id 4. The edit flag is cleared on success, on the back
 * bar, on the back key and in onDestroy.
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
import com.vincent.filepicker.filter.entity.NormalFile;
import com.lzy.imagepicker.bean.ImageItem;

/**
 * 销售合同审批界面
 */

public class SaleContractApprovalEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    private LinearLayout left_bar_ll;//左返回上一级
    private LinearLayout right_bar_ll;//提交按钮

    private TextView time_tv;//时间
    private TextView empl_tv;//申请人
    private TextView depart_ev;//部门
    private TextView common_add_et;
    private TextView common_add_et1;
    private EditText et_company;
    private ImageView common_add_left_iv;
    private ImageView common_add_left_iv1;
    private ImageView common_add_left_iv2;
    private ImageView common_add_left_iv3;
    private ImageView common_add_left_iv4;
    private ImageView common_add_left_iv5;
    private TextView common_add_title_tv;
    private TextView common_add_title_tv1;
    private TextView common_add_title_tv2;
    private TextView common_add_title_tv3;
    private TextView common_add_title_tv4;
    private TextView common_add_title_tv5;
    private ImageView common_select_three_top_iv;//选择框
    private TextView common_select_three_top_tv; //选择项
    private TextView common_select_three_top_right_tv; //事由
    private ImageView common_select_two_top_iv;//选择框
    private TextView common_select_two_top_tv; //选择项
    private TextView common_select_two_top_right_tv;
    private ImageView common_select_three_bottom_iv;//选择框
    private TextView common_select_three_bottom_tv; //选择项
    private TextView common_select_three_bottom_right_tv; //事由
    private ImageView common_select_two_bottom_iv;//选择框
    private TextView common_select_two_bottom_tv; //选择项
    private TextView common_select_two_bottom_right_tv;
    private ImageView common_select_three_center_iv;//选择框
    private TextView common_select_three_center_tv; //选择项
    private TextView common_select_three_center_right_tv; //事由
    private LinearLayout common_select_three_ll;
    private LinearLayout common_select_two_ll;
    private LinearLayout common_select_ll;
    private Button submit_btn;
    private GridView images_gv;
    FileEditView file_edit_layout;
    private EditText et_law;//法律顾问审查意见
    private EditText et_operate;//运营管理部审查意见
    private EditText et_finance;//财务部审查意见
    private EditText et_fceo;//签订单位主管副总经理审批意见

    private TextView totalPrice;
    private TextView cost;
    private TextView state_tv;//状态
    private EditText rate_et;
    private EditText content_et;
    private EditText travelcost;

    private EditText totalPrice_et;
    private EditText code_et;
    private EditText name_et;
    private EditText txtAddress,txtPCode,txtLPerson,txtEntrust,txtToPhone,txtPhone;
    private EditText txtContractName,txtComPany;



    private List<DiaLogBean> list = new ArrayList<>();
    private ArrayList<TImage> images;
    /**
     * Rebuilt on every submit from the attachment view; an empty list means a plain post, a
     * non-empty list means a multipart upload.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;
    private Dialog mLoadingDialog;
    private String workId = "";
    private String ID = "";
    private String typeId = "";
    private String mName = "";
    private String mUnitPrice = "";
    private String mAmount = "";
    private String mTotalPrice = "";
    private String mAmountOfCapital = "";
    private String mPurpose = "";
    private String mRemark = "";
    /**
     * Attachment group id from the intent extras in edit mode; an empty value means no existing
     * attachments and also stops the delete-attachment screen from opening.
     */
    private String attachId = "";
    private String shareUserId = "";
    private RecyclerView rvRecyclerView;
    /**
     * Workflow nodes parsed from a 219 response; they must be set before showProcessDialog builds
     * its adapter from them.
     */
    private List<workfolwID> node_list;
    private boolean isDialog = true;

    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Its brands list is written by getEventBus when an approver is picked and read by the
     * dialog's confirm handler.
     */
    private MyRecyclerViewAdapter adapter;

    /**
     * Read once when the activity is created, so submitFeedBack sends this value, while the
     * approver confirm handler reads the token from SPUtils again.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private List<CountBean> List_CountBean;
    /**
     * Set only when the intent carries "editData"; an edit-mode submit reads its id to target the
     * update endpoint.
     */
    private PurchaseOtherContractSign purchaseOtherContractSign;//传递之前的数据
    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_contract_apply_edit;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // EventBus registration here is paired with unregister in onDestroy; getEventBus only
        // receives approver picks while registered.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        TextView titleTv = (TextView) viewHelper.getView(R.id.title_tv);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        // Clicks on the submit button go to onClick, which calls submitFeedBack.
        viewHelper.getView(R.id.work_feedback_submit_btn).setOnClickListener(this);

        time_tv = (TextView) viewHelper.getView(R.id.time_tv);
        empl_tv = (TextView) viewHelper.getView(R.id.empl_tv);
        depart_ev = (TextView) viewHelper.getView(R.id.depart_ev);
        code_et = (EditText) viewHelper.getView(R.id.code_et);

        // Defaults for a new form; in edit mode the time is replaced by the record's creation
        // time.
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        txtContractName=viewHelper.getView(R.id.txtContractName);//合同名称
        txtComPany=viewHelper.getView(R.id.txtComPany);//签订单位
        totalPrice_et=viewHelper.getView(R.id.txtPrice);//估算总金额
        code_et=viewHelper.getView(R.id.code_et);//签订单位编码
        txtPhone=viewHelper.getView(R.id.txtPhone);//签订单位电话
        name_et=viewHelper.getView(R.id.name_et);//多方当事单位信息：名称
        txtAddress=viewHelper.getView(R.id.txtAddress);//多方当事单位信息：地址
        txtPCode=viewHelper.getView(R.id.txtPCode);//多方当事单位信息：邮编
        txtLPerson=viewHelper.getView(R.id.txtLPerson);//多方当事单位信息：法人代理人
        txtEntrust=viewHelper.getView(R.id.txtEntrust);//多方当事单位信息：委托代理人
        txtToPhone=viewHelper.getView(R.id.txtToPhone);//多方当事单位信息：电话
        file_edit_layout = viewHelper.getView(R.id.file_edit_layout);


        //初始化需要输入意见的界面
        common_add_left_iv = viewHelper.getView(R.id.infor_company_remark_lay).findViewById(R.id.common_add_left_iv);
        // Each opinion block is one reused layout, so the same child ids are looked up inside each
        // container; each block's EditText becomes one opinion field sent on submit.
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

        common_add_left_iv4= viewHelper.getView(R.id.infor_fceo_remark_lay).findViewById(R.id.common_add_left_iv);
        common_add_title_tv4 = viewHelper.getView(R.id.infor_fceo_remark_lay).findViewById(R.id.common_add_title_tv);
        common_add_title_tv4.setText("签订单位主管副总经理审批意见");
        et_fceo= viewHelper.getView(R.id.infor_fceo_remark_lay).findViewById(R.id.common_add_et);
        common_add_left_iv4.setImageResource(R.mipmap.midimage188);
        //编辑原来的数据时回填界面，新建时填写默认意见
        if (BaseApplication.isEditData) {
            // The caller sets BaseApplication.isEditData before opening this screen; it alone
            // selects edit mode here and the update endpoint on submit.
            titleTv.setText("销售合同签订审批单编辑");
            Intent intent = getIntent();
            // Fields are filled from the record only when the "editData" extra is present;
            // otherwise they keep what was set above.
            if(getIntent().hasExtra("editData")){
                purchaseOtherContractSign= (PurchaseOtherContractSign) getIntent().getSerializableExtra("editData");
                //进行界面赋值
                time_tv.setText(purchaseOtherContractSign.getCreateTime());//时间
                // Applicant and department always show the logged-in user from preferences, not
                // the values stored in the record.
                empl_tv.setText(userName);//申请人
                depart_ev.setText(departName);//部门
                txtContractName.setText(purchaseOtherContractSign.getContractName());//合同名称
                txtComPany.setText(purchaseOtherContractSign.getSignUnit());//签订单位
                totalPrice_et.setText(purchaseOtherContractSign.getTargetAmount());//估算总金额
                code_et.setText(purchaseOtherContractSign.getSignUnitNo());//签订单位编码
                txtPhone.setText(purchaseOtherContractSign.getAgent_Tel());//签订单位电话
                name_et.setText(purchaseOtherContractSign.getDfdsr_Name());//多方代理信息名称
                txtAddress.setText(purchaseOtherContractSign.getDfdsr_Addr());//多方代理信息地址
                txtPCode.setText(purchaseOtherContractSign.getDfdsr_ZipCode());//多方代理信息邮编
                txtLPerson.setText(purchaseOtherContractSign.getDfdsr_LegalAgent());//多方代理信息法人代表
                txtEntrust.setText(purchaseOtherContractSign.getDfdsr_EntrustAgent());//多方代理信息委托代理人
                txtToPhone.setText(purchaseOtherContractSign.getDfdsr_Tel());//多方代理信息电话
                et_company.setText(purchaseOtherContractSign.getQddw_Opinion());//签订单位自身意见
                et_finance.setText(purchaseOtherContractSign.getCwb_Opinion());//财务部审查意见
                et_law.setText(purchaseOtherContractSign.getFlgw_Opinion());//法律顾问部审查意见
                et_fceo.setText(purchaseOtherContractSign.getZg_Opinion());//签订单位主管副总经理审批意见
                et_operate.setText(purchaseOtherContractSign.getYygl_Opinion());//运营管理部审查意见
            }
            // When the id is non-empty, FileEditView loads the existing attachments; on submit
            // only entries whose id is empty are collected for upload.
            attachId = intent.getExtras().getString("attachId");
            if (!attachId.equals("")) {
                file_edit_layout.getAttachData(attachId);
            }
        } else {
            titleTv.setText("销售合同签订审批单");
            // A new form starts with a total of 0.00, empty party fields and a standard text in
            // each of the five opinion fields, which the user can edit before submitting.
            totalPrice_et.setText("0.00");

            //填写默认语句
            et_company.setText("对拟签订合同的经济性(获得预期经济利益的程度)，可行性(对方资格文件、履行能力等)、完备性(条款完整、表述准确)进行审查，符合公司管理制度规定。");//签订单位自身意见
            et_finance.setText("对纳入年度资金预算计划、资金落实、合同结算方式、结算期限等符合公司管理制度规定、同意签约。");//财务部审查意见
            et_law.setText("对合同主体、内容的合法性和完备性、法律、法规禁止性规定进行审查，符合公司管理制度规定，同意签约。");//法律顾问部审查意见
            et_fceo.setText("为签订合同的经济性、可行性进行审核，对合同审批程序进行复核，符合公司管理制度规定，同意签约。");//签订单位主管副总经理审批意见
            et_operate.setText("对合同的条款完整、手续完备、表述准确进行审查，符合公司管理制度规定同意签约。");//运营管理部审查意见

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_select_two_bottom_right_tv: //时间选择
                UIUtils.showDateSelect(this, common_select_two_bottom_right_tv);
                break;
            case R.id.common_select_two_top_right_tv: //时间选择
                UIUtils.showDateSelect(this, common_select_two_top_right_tv);
                break;
            case R.id.left_bar_ll:
                // Clearing the flag makes the next opening of this screen start in create mode;
                // the back key and onDestroy do the same.
                if (BaseApplication.isEditData) {
                    BaseApplication.isEditData = false;
                }
                finish();
                break;
            case R.id.work_feedback_submit_btn://提交
                submitFeedBack();
                break;
            // Passes the current attachment group id to the delete screen; with no id only a toast
            // is shown.
            case R.id.delete_annex:
                if (!attachId.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", attachId);
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        switch (view.getId()) {
            // Opens the file picker; the picked files come back through onActivityResult.
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    /**
     * 跳转到审批人选择页面
     */
    private void showSharePoint(String NUMBER) {
        // Opens single-select user picking; NUMBER is the adapter row index, which returns in
        // ShareUserEvb and is parsed by getEventBus to choose the row to update.
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", false);
        bundle.putString("type", "-3");
        bundle.putString("NUMBER", NUMBER);
        startActivity(SelectMuiltUserLists.class, bundle);
    }

    /**
     * 提交合同内容
     */
    private void submitFeedBack() {

        // Checks run in the order signing unit code, contract name, signing unit; the first empty
        // one shows its toast and nothing is sent. For example, code "A1" with an empty name shows
        // only the contract-name toast. The check is equals(""), so text made only of spaces
        // passes.
        String flight_four = txtContractName.getText().toString();//合同名称
        String code=code_et.getText().toString();//签订单位编码
        if (!code.equals("")){
        if (!flight_four.equals("")){
        if (!txtComPany.getText().toString().equals("")){

            // Keys are the server's form field names; every value is sent as plain text exactly as
            // typed, including the amount.
            HashMap<String, String> params = new HashMap<>();
            params.put("token", token);
            params.put("agent_Tel",txtPhone.getText().toString() );
            params.put("contractName",flight_four );
            params.put("signUnitNo",code );
            params.put("dfdsr_Addr",txtAddress.getText().toString() );
            params.put("dfdsr_Name",name_et.getText().toString() );
            params.put("dfdsr_EntrustAgent",txtEntrust.getText().toString() );
            params.put("dfdsr_LegalAgent",txtLPerson.getText().toString() );
            params.put("dfdsr_Tel",txtToPhone.getText().toString() );
            params.put("dfdsr_ZipCode",txtPCode.getText().toString() );
            params.put("signUnit",txtComPany.getText().toString() );
            params.put("targetAmount",totalPrice_et.getText().toString() );
            params.put("userInfoDict",BaseApplication.getUserInfoDict());
            params.put("flgw_Opinion", et_law.getText().toString());//法律顾问部审查意见
            params.put("qddw_Opinion", et_company.getText().toString());//签订单位自身意见
            params.put("yygl_Opinion", et_operate.getText().toString());//运营管理部审查意见
            params.put("zg_Opinion", et_fceo.getText().toString());//签订单位主管副总经理审批意见
            params.put("cwb_Opinion", et_finance.getText().toString());//财务部审查意见

            // Cleared first so that a resubmit after an error does not send the previous paths
            // twice.
            mAlbumFiles.clear();
            //选中的图片路径
            if (file_edit_layout.getImgMsgList().size() > 0) {
                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                    // Only entries with an empty id are queued; image paths go first, then file
                    // paths, into the same list.
                    if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                        mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                    }
                }
            }

            //选中的文件路径
            if (file_edit_layout.getFileMsgList().size() > 0) {
                for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                    if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                        mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                    }
                }
            }

            // Edit mode sends the stored record id to the update endpoint, while create mode sends
            // an empty id to the create endpoint. Example: create mode with two new images calls
            // upLoadImageToServer on the create endpoint; with none it posts with request id 1.
            if (BaseApplication.isEditData) {
                params.put("id", purchaseOtherContractSign.getId());
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.getSaleContractApprovalEdit_update, params, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.getSaleContractApprovalEdit_update, params, mAlbumFiles);
                }
            } else {
                params.put("id","");
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.getSaleContractApprovalEdit, params, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.getSaleContractApprovalEdit, params, mAlbumFiles);
                }
            }
            // The dialog is shown after the request is queued and stays up until onResponse or
            // onError dismisses it, or the approver dialog is cancelled.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            // The right bar stays disabled until a response comes back. It is enabled again in
            // the error-code branches and when the approver dialog is cancelled, only while
            // mLoadingDialog is not null.
            right_bar_ll.setEnabled(false);
        }else{
            UIUtils.showToast("签订单位不萌为空");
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
        // The base class handles the response first; this switch then acts only on request ids 0,
        // 1 and 4.
        super.onResponse(response, id);
        switch (id) {
            case 0:
            case 1:
            // Id 4 is the reply to the approver list sent from showProcessDialog. It follows the
            // same code rules.
            case 4:
                if (response.getCode() == 200) {//流程已提交
                    // The edit flag is cleared only once the server accepts the flow, so a second
                    // submit after an error still goes to the update endpoint with the stored id.
                    BaseApplication.isEditData = false;
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    // Posts a plain string event so that list screens registered on EventBus can
                    // reload.
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Code 103 closes every collected activity and opens login, so the user cannot
                    // return to a stale form.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {//流程初始化
                    // Code 219 leaves the loading dialog up and the right bar disabled; they are
                    // released by a later error code, by success closing the screen, or by
                    // cancelling the approver dialog.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    // Any other code shows the server message and unlocks the form so the user can
                    // submit again.
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;
                        right_bar_ll.setEnabled(true);
                    }
                }
                break;
        }
    }

    /**
     * 显示流程设置数据
     */
    private void showProcessDialog() {
        // Builds the approver dialog, then attaches a RecyclerView adapter over node_list so that
        // each workflow node is one row.
        approvePeopleDialog = ApprovePeopleDialog.Builder(SaleContractApprovalEdit.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // Every row is serialized, with a missing user id sent as "", but the request
                    // goes out only if at least one row has a user. Example: three nodes with only
                    // the second picked produce an array of three entries, the first and third
                    // having appUserId "", and isPass is true.
                    boolean isPass = false;
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject;
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isPass = true;
                                break;
                            }
                        }
                        if (isPass) {
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("token", SPUtils.getString("token", ""));
                            jsonObj.put("workFlowIdList", jsonArray);
                            jsonObj.put("userInfoDict", BaseApplication.getUserInfoDict());
                            // Sends a JSON string body rather than a form map; request id 4 routes
                            // the reply to the same onResponse branch, where 200 finishes the
                            // screen.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObj.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        // On a JSON error the dialog stays open and nothing is sent.
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    // Cancelling discards the chosen approvers and unlocks the form; the record's
                    // earlier submission stays as the server left it.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;
                        right_bar_ll.setEnabled(true);
                    }
                })
                .build()
                .shown();
        // The RecyclerView is taken from the dialog after it is shown, so the list fills once the
        // adapter is set below.
        isDialog = true;
        //初始化Recyclerview
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        //设置适配器
        adapter = new MyRecyclerViewAdapter(SaleContractApprovalEdit.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        //设置布局管理器
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(SaleContractApprovalEdit.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class gets the result first; both branches below then hand the picked items to
        // FileEditView.
        super.onActivityResult(requestCode, resultCode, data);
        //文件
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList<NormalFile> retList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(retList);
        }

        //照片选取
        if (resultCode == 1004 && requestCode == 1) {
            if (data == null) {
                return;
            }
            ArrayList<ImageItem> select = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(select);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 解析流程数据
     */
    protected List<workfolwID> parseList1(String data) {
        // Parses the response data with Gson into a workfolw and returns its node list, which
        // becomes the approver dialog's rows.
        workfolw cfg = GsonTools.changeGsonToBean(data, workfolw.class);
        return cfg.getList();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and resets the edit flag, so leaving the screen in any way
        // returns the next opening to create mode.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed only while isDialog is false. Otherwise back clears the edit
        // flag first, so the next time the screen opens it is in create mode.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 接收选择的审批人信息
     */
    @Subscribe
    public void getEventBus(ShareUserEvb userEntity) {
        // Events without a user name are ignored. The number is parsed as the row index, so "1"
        // sets the user id and name on the second row, and the confirm handler then sends them.
        // Setting the adapter again redraws the list with the new name.
        if (userEntity.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(userEntity.getNumber())).setAppUserID(userEntity.getUserId());
            adapter.brands.get(Integer.parseInt(userEntity.getNumber())).setAppUserName(userEntity.getUserName());
            //设置适配器
            rvRecyclerView.setAdapter(adapter);
            //设置布局管理器
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(SaleContractApprovalEdit.this));
        }
    }
}
