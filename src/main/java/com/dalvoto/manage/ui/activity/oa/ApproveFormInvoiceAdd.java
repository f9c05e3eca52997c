/*
 * An Android screen for filling in an invoice request and sending it to the server, either as a
 * new form or as an edit of an existing one, as chosen by the shared BaseApplication.isEditData
 * flag. initView binds the views, attaches a watcher that limits the amount to two decimals and
 * mirrors it as a Chinese uppercase amount, and in edit mode fills every field from the launching
 * intent's extras. submitFeedBack checks the required fields, builds a string map plus a list of
 * local attachment paths, and uploads them through netHelper. onResponse finishes the screen,
 * returns to login, or, on code 219, opens a dialog where an approver is picked for each workflow
 * node. Picked users come back as EventBus ShareUserEvb events, so registration in initView must
 * be paired with the unregister in onDestroy.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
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
 * 发票申请
 */
public class ApproveFormInvoiceAdd  extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    private List<DiaLogBean> list = new ArrayList<>();
    private LinearLayout left_bar_ll;//顶部左侧
    private LinearLayout    right_bar_ll;  //顶部右侧

    private TextView time_tv;  //抬头时间
    private TextView empl_tv;  //申请人
    private TextView depart_ev;    //抬头部门
    private TextView common_select_two_top_right_tv;  //发票类型

    private EditText invoiceName;//客户名称
    private EditText taxNum;//纳税人识别号
    private EditText addr;//地址
    private EditText tel;     //电话
    private EditText bank;//开户银行
    private EditText accountNum;//银行账号
    private EditText travelplace;
    private TextView cost;    //中文大写金额
    private EditText travelcost;    //发票金额

    private LinearLayout common_select_ll;
    private LinearLayout common_select_three_ll;

    //左侧图标
    private ImageView common_add_left_iv;
    private ImageView
    common_select_three_top_iv,
            common_select_three_center_iv,
            common_select_three_bottom_iv;
    //左侧标题
    private TextView common_add_title_tv;
    private TextView
    common_select_three_top_tv,
            common_select_three_center_tv,
            common_select_three_bottom_tv;
    private TextView
                        common_add_et,
                        required_tv; //内容   内容右侧

    private TextView state_tv;

    private Button submit_btn;  //确认提交

    private GridView images_gv;
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;

    FileEditView file_edit_layout;   //附件

    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    private Dialog mLoadingDialog;
    private String workId = "";/*工作流id*/
    private String ID = "";
    /**
     * Record id taken from the "ID" extra in edit mode and sent as "id"; it stays empty for a new
     * form.
     */
    private String typeId = "";
    private String shareUserId = "";
    /**
     * These m-prefixed strings and address only hold the intent extras long enough to copy them
     * into the views in edit mode.
     */
    private String mInvoiceTypeName = "";
    private String mInvoiceType = "";
    private String mInvoicePrice = "";
    private String mAmountOfCapital = "";
    private String mPaymentPrice = "";
    private String mInvoiceName = "";
    private String mTaxNum = "";
    private String mTel = "";
    private String address = "";
    private String mBank = "";
    private String mAccountNum = "";
    private String mInvoiceText = "";
    /**
     * Attachment group id from the extras; when empty, no existing attachments are loaded and the
     * delete-attachment action only shows a toast.
     */
    private String attachId = "";
    /**
     * Starts true and is set true again by showProcessDialog; onKeyDown passes the back key to the
     * superclass only while it is true.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * These three values are read from SPUtils, with empty defaults, when the activity object is
     * constructed, so stored values changed later are not seen by this instance.
     */
    private String token = SPUtils.getString("token", "");   //登录token
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private BaseQuickAdapter mAdapter;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_forminvoice;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        file_edit_layout = viewHelper.getView(R.id.file_edit_layout);
        // Needed so getEventBus receives ShareUserEvb events while the approver dialog is in use.
        EventBus.getDefault().register(this);
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);//返回

        right_bar_ll.setVisibility(View.VISIBLE);

        time_tv = (TextView) viewHelper.getView(R.id.time_tv);
        empl_tv = (TextView) viewHelper.getView(R.id.empl_tv);
        depart_ev = (TextView) viewHelper.getView(R.id.depart_ev);

        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);

        common_select_two_top_right_tv = (TextView) viewHelper.getView(R.id.common_select_right_tv);
        common_select_two_top_right_tv.setOnClickListener(this);

        invoiceName = (EditText)viewHelper.getView(R.id.invoiceName);
        taxNum = (EditText)viewHelper.getView(R.id.taxNum);
        addr = (EditText)viewHelper.getView(R.id.addr);
        tel = (EditText) viewHelper.getView(R.id.tel);
        bank = (EditText)viewHelper.getView(R.id.bank);
        accountNum = (EditText)viewHelper.getView(R.id.accountNum);

        travelplace = (EditText) viewHelper.getView(R.id.filecount);
        travelcost = (EditText) viewHelper.getView(R.id.travelcost);
        cost = (TextView) viewHelper.getView(R.id.cost);
        // The 15-character cap counts digits and the decimal point together.
        travelcost.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        // Removes any watcher kept in the view's tag so two watchers do not both act on the same
        // field.
        if (travelcost.getTag() instanceof TextWatcher) {
            travelcost.removeTextChangedListener((TextWatcher) travelcost.getTag());
        }
        //金额最多保留两位小数，并同步显示中文大写金额
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: for "12.345", indexOf(".") is 2 and 6 - 1 - 2 = 3 > 2, so the text is
                // cut to subSequence(0, 5) = "12.34".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {

                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // setText calls this watcher again; the second pass sees only two
                        // decimals, so it stops. The cursor is then put at the end.
                        travelcost.setText(s);
                        travelcost.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // This runs on every change, programmatic ones included, so the uppercase amount
                // always follows the price field.
                cost.setText(UIUtils.toChinese(s.toString()));

            }
        };
        travelcost.addTextChangedListener(tw);
        common_add_left_iv = (ImageView) viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("开票内容");
        required_tv = (TextView)viewHelper.getView(R.id.required_tv);
        required_tv.setVisibility(View.VISIBLE);
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);

        common_add_et = (TextView) viewHelper.getView(R.id.common_add_et);
        common_add_et.setHint("请输入开票内容...");
        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);   //确认提交

        submit_btn.setOnClickListener(this);

        // The edit flag is static application state, so it must be cleared when leaving; onClick,
        // onKeyDown and onDestroy all reset it.
        if (BaseApplication.isEditData){
            title_tv.setText("开票编辑");

            Intent intent = getIntent();
            // Edit mode requires the launching intent to carry extras; every field value below is
            // read from them by key.
            typeId = intent.getExtras().getString("ID");
            mInvoiceTypeName = intent.getExtras().getString("mInvoiceTypeName");
            mInvoiceType = intent.getExtras().getString("mInvoiceType");
            mInvoicePrice = intent.getExtras().getString("mInvoicePrice");
            mAmountOfCapital = intent.getExtras().getString("mAmountOfCapital");
            mPaymentPrice = intent.getExtras().getString("mPaymentPrice");
            mInvoiceName = intent.getExtras().getString("mInvoiceName");
            mTaxNum = intent.getExtras().getString("mTaxNum");
            mTel = intent.getExtras().getString("mTel");
            address = intent.getExtras().getString("address");
            mBank = intent.getExtras().getString("mBank");
            mAccountNum = intent.getExtras().getString("mAccountNum");
            mInvoiceText = intent.getExtras().getString("mInvoiceText");
            attachId = intent.getExtras().getString("attachId");

            common_select_two_top_right_tv.setText(mInvoiceTypeName);
            // The invoice type code is kept as the hint of the type view and its display name as
            // the text; submitFeedBack sends the hint as invoiceType.
            common_select_two_top_right_tv.setHint(mInvoiceType);
            // Setting the price fires the watcher, which writes a computed uppercase amount; the
            // next line then replaces it with the stored one, so this order matters.
            travelcost.setText(mInvoicePrice);
            cost.setText(mAmountOfCapital);
            travelplace.setText(mPaymentPrice);
            invoiceName.setText(mInvoiceName);
            taxNum.setText(mTaxNum);
            addr.setText(address);
            tel.setText(mTel);
            bank.setText(mBank);
            accountNum.setText(mAccountNum);
            common_add_et.setText(mInvoiceText);

            // Existing attachments are fetched into the attachment view only when a group id was
            // passed.
            if (!attachId.equals("")){
                file_edit_layout.getAttachData(attachId);
            }

        }else {
            title_tv.setText("开票申请");

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.work_feedback_submit_btn:
                submitFeedBack();
                break;

            case R.id.left_bar_ll:
                // Clearing the flag before finish keeps the next opening of this screen from
                // starting in edit mode.
                if (BaseApplication.isEditData){
                    BaseApplication.isEditData = false;
                }
                finish();
                break;

            case R.id.common_select_right_tv:
                // The dialog offers the two invoice types built by getDiaLog and targets the type
                // view.
                UIUtils.showSelectDialog(this,getDiaLog(),common_select_two_top_right_tv );
                break;

            case R.id.delete_annex:     //删除附件
                if (!attachId.equals("")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("attachId", attachId);
                    // DeleteAnnexActivity receives the group id under the same "attachId" key.
                    startActivity(DeleteAnnexActivity.class, bundle1);
                }else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;

            default:

                break;

        }
    }

    @Override
    public void onItemClick(View v) {
        // Only the file-select row reacts; the picked files return through onActivityResult.
        if (v.getId() == R.id.file_select_layout) {
            FileUtils.pickFile(this);
        }

    }


    //开票类型
    private List<DiaLogBean> getDiaLog() {
        // Keys are the strings "1" and "2", one per title, with an empty count.
        List<DiaLogBean> list = new ArrayList<>();
        String[] mTitles = {
                "普票","专票"
        };
        for (int i = 0; i < 2;i++){
            DiaLogBean introductionBean = new DiaLogBean();
            introductionBean.setKey(""+(i+1));
            introductionBean.setValue(mTitles[i]);
            introductionBean.setCount("");
            list.add(introductionBean);
        }

        return list;
    }
    /**
     * Three options keyed "1" to "3"; unlike getDiaLog, count is left unset.
     */
    private List<DiaLogBean> getDiaLog1() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] mTitles = {
                "直接报销", "从借款发起报销","从出差申请发起报销"
        };
        for (int i = 0; i < 3;i++){
            DiaLogBean introductionBean = new DiaLogBean();
            introductionBean.setKey(""+(i+1));
            introductionBean.setValue(mTitles[i]);
            list.add(introductionBean);
        }

        return list;
    }



    /**
     * Opens the single-select user list for all roles with type "-3". getEventBus later parses the
     * number carried by a ShareUserEvb as an index into the dialog's rows.
     */
    private void showSharePoint(String NUMBER){
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");//要查看的岗位,参数少,就不另外封装javabean了.
        bundle.putBoolean("isMulitSelect", false);//是否多选,默认单选
        bundle.putString("type", "-3");
        bundle.putString("NUMBER",NUMBER);
        startActivity(SelectMuiltUserLists.class, bundle);
    }



    //提交发票申请
    private void submitFeedBack() {

        // The type code comes from the hint, which is set from the mInvoiceType extra in edit
        // mode.
        String mFormInvoiceTypeStr = common_select_two_top_right_tv.getHint().toString();   //发票类型
        String invoiceNames = invoiceName.getText().toString();
        String taxNums = taxNum.getText().toString();
        String addrs = addr.getText().toString();
        String tels = tel.getText().toString();
        String banks = bank.getText().toString();
        String accountNums = accountNum.getText().toString();

        String str = travelcost.getText().toString();
        // The value from the filecount view is sent as paymentPrice.
        String additionStr = travelplace.getText().toString();
        String cost_str = cost.getText().toString();
        String add = common_add_et.getText().toString();   //内容

        //发票类型为空
        if (common_select_two_top_right_tv.getText().toString().equals("")) {
            UIUtils.showToast("请选择发票类型");
            return;
        }
        //金额
        if (str.equals("")) {
            UIUtils.showToast("请输入发票金额");
            return;
        }

        //客户名称为空
        if (invoiceNames.equals("")) {
            UIUtils.showToast("客户名称不能为空");
            return;
        }
        //纳税人识别号为空
        if (taxNums.equals("")) {
            UIUtils.showToast("开票税号不能为空");
            return;
        }
        //地址为空
        if (addrs.equals("")) {
            UIUtils.showToast("开票地址不能为空");
            return;
        }
        //电话为空
        if (tels.equals("")) {
            UIUtils.showToast("开票电话不能为空");
            return;
        }
        //开户银行为空
        if (banks.equals("")) {
            UIUtils.showToast("开户银行不能为空");
            return;
        }
        //银行卡号为空
        if (accountNums.equals("")) {
            UIUtils.showToast("银行账号不能为空");
            return;
        }
        //开票内容为空
        if (add.equals("")) {
            UIUtils.showToast("开票内容不能为空");
            return;
        }

        // 进行网络请求
        // 先传map
        HashMap<String, String> map = new HashMap<>();
        map.put("id", typeId);
        map.put("token", token);   //用户系统token
        map.put("invoiceName", invoiceNames);  //客户名称
        map.put("invoiceType", mFormInvoiceTypeStr);  //发票类型
        map.put("invoiceText", add);   //发票内容
        map.put("invoicePrice", str);  //发票金额
        map.put("paymentPrice", additionStr);   //凭据张数

        map.put("taxNum", taxNums);  //纳税人识别号
        map.put("addr", addrs);  //开票地址
        map.put("tel", tels);     //开票电话
        map.put("bank", banks);  //开户银行
        map.put("accountNum", accountNums);   //银行卡号
        map.put("amountOfCapital", cost_str);  //中文大写金额
        // reason is always sent as an empty string.
        map.put("reason", "");

        //图片路径
        mAlbumFiles.clear();
        // The attachment lists are raw-typed, so each entry is cast; only images whose id is empty
        // add a local path, and entries that already have an id are skipped.
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }
            }
        }

        //文件路径
        if (file_edit_layout.getFileMsgList().size() > 0) {
            // Files follow the same rule as images, and their paths go into the same upload list
            // after the image paths.
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                }
            }
        }


        //编辑时更新，否则新建
        if (BaseApplication.isEditData){
            // Both endpoints receive the same map and path list; only the URL differs between
            // update and create.
            netHelper.upLoadImageToServer(HttpManager.updateFormInvoiceByID, map, mAlbumFiles);
        }else {
            netHelper.upLoadImageToServer(HttpManager.save_FormInvoice, map, mAlbumFiles);
        }

        // Submit stays disabled until an error or an unhandled response code re-enables it. Codes
        // 200, 103 and 219 leave this screen or open the approver dialog, whose cancel re-enables it.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the response first; this override only adds handling for the ids
        // below.
        super.onResponse(response, id);
        switch (id) {
            // Response id 0 is handled as the result of the save/update upload. Id 4 is the
            // approver post in showProcessDialog. Both are handled alike.
            case 0:
            case 4:       //提交动态审批人
                // On 200 the caller gets RESULT_OK, and list screens subscribed to the
                // "update_list" string event refresh.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");  //刷新列表
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // 103 closes every activity held by ActivityCollector and opens login.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // On 219 the loading dialog stays up and submit stays disabled while approvers
                    // are chosen.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        // Re-enabling sits inside the null check; mLoadingDialog is always set by
                        // submitFeedBack before a reply to its request can arrive.
                        submit_btn.setEnabled(true);
                    }
                }
                break;

        }

    }

    //动态指定审批人，提交各节点及所选审批人
    private void showProcessDialog() {
        // The dialog is built and shown first; the adapter field is created afterwards, and the
        // confirm handler reads it only when clicked.
        approvePeopleDialog = ApprovePeopleDialog.Builder(ApproveFormInvoiceAdd.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v1 -> {
                    // One JSON object per node, at the same index as its row; a node with no
                    // chosen user sends "" as appUserId.
                    JSONArray array = new JSONArray();
                    try {
                        for (int i = 0; i< adapter.brands.size();i++){
                            JSONObject object  =new JSONObject();
                            object.put("appUserId",adapter.brands.get(i).getAppUserID()!=null?adapter.brands.get(i).getAppUserID():"");
                            object.put("workFlowId",adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName",adapter.brands.get(i).getNodeName());
                            object.put("nodeID",adapter.brands.get(i).getNodeID());
                            object.put("applyFormId",adapter.brands.get(i).getApplyFormId());
                            array.put(i,object);
                        }
                        // At least one node must have a chosen user; otherwise a toast appears and
                        // the dialog stays open.
                        boolean isAture = false;
                        for (int i=0; i<adapter.brands.size();i++){
                            if (adapter.brands.get(i).getAppUserID()!=null){
                                isAture = true;
                                break;
                            }
                        }
                        if (isAture){
                            JSONObject jsonObject = new JSONObject();
                            // The token is read again from SPUtils here rather than taken from the
                            // token field.
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", array);
                            // Uses request id 4; onResponse handles this reply like the form
                            // submit's.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        }else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                })
                .setOnCancelClickListener("取消", v12 -> {
                    // Cancelling undoes the state left by submitFeedBack, so the form can be
                    // submitted again.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build().shown();

        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();

        // A new adapter is built from node_list each time the dialog opens, which drops any
        // earlier choices.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;
    /**
     * Replaced by parseList1 on each 219 reply.
     */
    private List<workfolwID> node_list;   //动态指定审批人的节点

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {

        // Events without a user name are ignored. The number must parse as an int within
        // adapter.brands, and the adapter must already exist, so events are only applied after
        // showProcessDialog has run.
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            // The adapter and layout manager are set again to redraw the rows with the new name.
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }

    }

    /**
     * Compared with the request code in onActivityResult; 0x400 is 1024.
     */
    private static final int REQUEST_CODE_PICKFILE = 0X400;


    //附件选择的返回值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICKFILE && resultCode == RESULT_OK) {
            //选择文件成功，返回路径到文本框中
            ArrayList listfile = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(listfile);
        }


        //相册选择图片的返回值
        if (resultCode == 1004 && requestCode == 1) {
            if (data == null) {
                return;
            }
            ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // A failed request of any id also dismisses the loading dialog and re-enables submit.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }
    /**
     * Gson turns the 219 reply's data string into a workfolw and returns its node list for the
     * dialog.
     */
    protected List<workfolwID> parseList1(String string) {
        workfolw Stu1 = GsonTools.changeGsonToBean(string, workfolw.class);

        return Stu1.getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);

        // Resetting here covers exits that bypass the back key and the top-left button.
        BaseApplication.isEditData = false;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {

            // While isDialog is false, the back key returns false without reaching the superclass,
            // so the screen stays open.
            if (!isDialog) {
                return false;
            }
            // Only the back key clears edit mode.
            BaseApplication.isEditData = false;

        }
        return super.onKeyDown(keyCode, event);
    }
}
