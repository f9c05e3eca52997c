/*
 * Activity that fills in and submits a borrow-money approval form, either as a new form or as an
 * edit of a WF_Form_BorrowMoney taken from the intent when BaseApplication.isEditData is set.
 * initView wires the urgency and return-date pickers and a loan-amount field whose watcher keeps
 * the amount in words and the repayment amount up to date. submitFeedBack validates the inputs,
 * builds a parameter map and uploads it together with attachments that have no id yet. When a
 * reply asks for reviewers, showProcessDialog lists the workflow nodes, getEventBus writes users
 * picked elsewhere into that list, and the confirm button posts the choices as request 4. The
 * static edit flag is cleared on leaving so that the next launch starts in add mode.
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
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_BorrowMoney;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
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

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveFormBorrowMoneyAdd extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    private String workId = "";
    private String ID = "";
    private Dialog mLoadingDialog;
    private Button submit_btn;
    private GridView images_gv;
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    private List<DiaLogBean> list = new ArrayList<>();
    private List<CountBean> List_CountBean;
    private LinearLayout left_bar_ll, right_bar_ll, common_select_ll, common_select_two_ll, common_select_three_ll;
    private TextView common_select_two_top_right_tv;
    private TextView empl_tv, depart_ev, time_tv, state_tv;
    private EditText day_et, rate_et;
    private TextView common_select_two_top_tv, common_select_two_bottom_tv, required_tv;
    private TextView common_select_two_bottom_right_tv;
    private TextView common_select_three_tv, common_select_three_center_tv, common_select_three_bottom_tv;
    private TextView common_select_three_center_right_tv, common_select_three_bottom_right_tv;
    private ImageView common_select_two_top_iv, common_select_two_bottom_iv, common_select_three_center_iv, common_select_three_bottom_iv;
    private TextView common_add_title_tv, common_add_et;
    private ImageView common_add_left_iv;
    private EditText travelplace, travelcost, costprice, content_et;
    private TextView cost, cost_tv;
    private LinearLayout common_cost_layout;
    private ImageView common_select_three_top_iv;
    private TextView common_select_three_top_tv, common_select_three_top_right_tv;
    private View two_bottom_line;

    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private String typeId = "";
    private String shareUserId = "";
    // 紧急程度
    private String urgentLeaveName = "";
    private String urgentLeave = "";
    // 预计归还日期
    private String giveBackDate = "";
    // 应还款金额
    private String payBackPrice = "";
    // 借款金额
    private String price = "";
    // 金额大写
    private String amountOfCapital = "";
    // 申请事由
    private String reason = "";
    // 附件id
    private String attachId = "";
    /*    控件     */
    ItemGroup borrowPurpose_layout, paymentMode_layout, paymentUnit_layout, paymentUnitBank_layout, paymentUnitAccount_layout;
    /**
     * Filled by the generated ViewBinder. It holds the picked images and files; in edit mode it
     * loads existing attachments by id, and submitFeedBack reads its two lists.
     */
    FileEditView file_edit_layout;
    EditTextItemGroup remark_layout;


    /*--------------------动态指定评审人-----------------------*/
    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;
    /**
     * Read by onKeyDown: the back key goes to default handling only while this is true.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    private BaseQuickAdapter mAdapter;
    /**
     * 申请人
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * Set from the static edit flag in initView; it picks the update endpoint and makes
     * submitFeedBack send the existing record id.
     */
    private boolean isEdit = false;
    private WF_Form_BorrowMoney borrowMoneyData;

    @Override
    protected void initView() {
        // Binding must come before the edit branch below, which writes into the bound layouts.
        butterknife.ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so getEventBus receives reviewer
        // selections while the screen exists.
        EventBus.getDefault().register(this);
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        time_tv = (TextView) viewHelper.getView(R.id.time_tv);
        empl_tv = (TextView) viewHelper.getView(R.id.empl_tv);
        depart_ev = (TextView) viewHelper.getView(R.id.depart_ev);
        day_et = (EditText) viewHelper.getView(R.id.day_et);
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        // The shared date-selection block is reused: its single-row layout is hidden and the
        // two-row layout is shown, with one row for urgency and one for the return date.
        common_select_ll = (LinearLayout) findViewById(R.id.common_select_time).findViewById(R.id.common_select_ll);
        common_select_ll.setVisibility(View.GONE);
        common_select_two_ll = (LinearLayout) findViewById(R.id.common_select_time).findViewById(R.id.common_select_two_ll);
        common_select_two_ll.setVisibility(View.VISIBLE);
        required_tv = (TextView) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.required_tv);
        required_tv.setVisibility(View.VISIBLE);
        common_select_two_top_iv = (ImageView) viewHelper.getView(R.id.common_select_two_top_iv);
        common_select_two_top_iv.setImageResource(R.mipmap.share_point_icon);
        common_select_two_top_tv = (TextView) viewHelper.getView(R.id.common_select_two_top_tv);
        common_select_two_top_tv.setText("紧急程度");
        common_select_two_top_right_tv = (TextView) viewHelper.getView(R.id.common_select_two_top_right_tv);
        // The hint also stores data: edit mode writes the urgency code into it, and submitFeedBack
        // reads the code back from it.
        common_select_two_top_right_tv.setHint("请选择");
        common_select_two_top_right_tv.setOnClickListener(this);
        // The same field now points at the bottom row; the top-row container is not kept.
        common_select_two_ll = (LinearLayout) findViewById(R.id.common_select_time).findViewById(R.id.common_select_two_bottom_ll);
        common_select_two_ll.setVisibility(View.VISIBLE);
        common_select_two_bottom_iv = (ImageView) viewHelper.getView(R.id.common_select_two_bottom_iv);
        common_select_two_bottom_iv.setImageResource(R.mipmap.start_time_icon);
        common_select_two_bottom_tv = (TextView) viewHelper.getView(R.id.common_select_two_bottom_tv);
        common_select_two_bottom_tv.setText("预计归还日期");
        common_select_two_bottom_right_tv = (TextView) viewHelper.getView(R.id.common_select_two_bottom_right_tv);
        common_select_two_bottom_right_tv.setHint("请选择");
        common_select_two_bottom_right_tv.setOnClickListener(this);
        two_bottom_line = viewHelper.getView(R.id.two_bottom_line);
        two_bottom_line.setVisibility(View.VISIBLE);
        common_cost_layout = (LinearLayout) viewHelper.getView(R.id.common_cost_layout2);
        common_cost_layout.setVisibility(View.VISIBLE);
        common_select_three_tv = (TextView) viewHelper.getView(R.id.common_select_three_tv);
        common_select_three_tv.setText("应还款金额");
        cost_tv = (TextView) findViewById(R.id.common_select_time).findViewById(R.id.cost);
        costprice = (EditText) viewHelper.getView(R.id.price);
        costprice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});//最多输入15位
        cost = (TextView) viewHelper.getView(R.id.cost);
        // Removes a TextWatcher previously stored in the view's tag before the new watcher is
        // attached.
        if (costprice.getTag() instanceof TextWatcher) {
            costprice.removeTextChangedListener((TextWatcher) costprice.getTag());
        }
        //监听数字输入框 保留两位小数
        TextWatcher tw = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the point. For 12.345 the point is at index 2 and
                // 6-1-2 = 3 > 2, so the text is cut to subSequence(0, 5) = 12.34.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // setText runs this watcher again; the shortened text has exactly two
                        // decimals, so that second pass changes nothing, and the cursor is moved
                        // to the end.
                        costprice.setText(s);
                        costprice.setSelection(s.length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change rewrites the amount-in-words label from UIUtils.toChinese, even
                // when the field is empty.
                cost.setText(UIUtils.toChinese(s.toString()));

                // Empty text and a lone point are skipped because Double.valueOf throws
                // NumberFormatException on them. Otherwise the calculateProfit result is formatted
                // with #.##, so 2.0 prints as 2 and 3.456 as 3.46.
                if (!s.toString().equals("") && !s.toString().equals(".")) {
                    NumberFormat nf1 = new DecimalFormat("#.##");
                    cost_tv.setText(nf1.format(UIUtils.calculateProfit(Double.valueOf(s.toString()))));
                } else {
                    cost_tv.setText("");
                }
            }
        };
        costprice.addTextChangedListener(tw);

        common_add_left_iv = (ImageView) viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("申请事由");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (TextView) viewHelper.getView(R.id.common_add_et);
        common_add_et.setHint("请输入申请事由...");

        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);

        // Edit mode needs a WF_Form_BorrowMoney under the intent key borrowMoneyData, since every
        // getter below is called on it directly.
        if (BaseApplication.isEditData) {
            isEdit = true;
            title_tv.setText("借款流程编辑");
            // 获取传递过来的值
            borrowMoneyData = (WF_Form_BorrowMoney) getIntent().getSerializableExtra("borrowMoneyData");
            // Setting the price fires the watcher, which recomputes both amount labels; the stored
            // payBackPrice and amountOfCapital set just below then replace those computed values.
            costprice.setText(borrowMoneyData.getPrice());
            common_select_two_top_right_tv.setText(borrowMoneyData.getUrgentLeaveName());
            // The urgency name goes into the text and the code into the hint, matching how
            // submitFeedBack reads them.
            common_select_two_top_right_tv.setHint(borrowMoneyData.getUrgentLeave());
            common_select_two_bottom_right_tv.setText(borrowMoneyData.getGiveBackDate());
            cost_tv.setText(borrowMoneyData.getPayBackPrice());
            cost.setText(borrowMoneyData.getAmountOfCapital());
            common_add_et.setText(borrowMoneyData.getReason());
            borrowPurpose_layout.setText(borrowMoneyData.getBorrowPurpose());
            paymentMode_layout.setText(borrowMoneyData.getPaymentMode());
            paymentUnit_layout.setText(borrowMoneyData.getPaymentUnit());
            paymentUnitBank_layout.setText(borrowMoneyData.getPaymentUnitBank());
            paymentUnitAccount_layout.setText(borrowMoneyData.getPaymentUnitAccount());
            remark_layout.setText(borrowMoneyData.getRemark());
            // An empty attachId means the record has no attachments, so nothing is fetched.
            if (!borrowMoneyData.getAttachId().equals("")) {
                // 获取附件对象
                file_edit_layout.getAttachData(borrowMoneyData.getAttachId());
            }


        } else {
            title_tv.setText("借款流程申请");
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Clearing the static flag before finishing stops the next opening of this screen
                // from starting in edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.common_select_two_top_right_tv:               // 紧急程度
                // Offers the three urgency levels from getDiaLog, with the TextView passed in as
                // the place that shows the choice.
                UIUtils.showSelectDialog(this, getDiaLog(), common_select_two_top_right_tv);
                break;
            case R.id.common_select_two_bottom_right_tv:        //预计归还日期
                UIUtils.showShiftSelect(this, common_select_two_bottom_right_tv);
                break;
            case R.id.work_feedback_submit_btn:         //  提交
                submitFeedBack();
                break;
            case R.id.delete_annex:
                // Opens DeleteAnnexActivity with the loaded record's attachId, or shows a toast
                // when the record has no attachments.
                if (!borrowMoneyData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", borrowMoneyData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.file_select_layout:
                // The picked files come back through onActivityResult.
                FileUtils.pickFile(ApproveFormBorrowMoneyAdd.this);
                break;

        }
    }

    /**
     * Builds the three urgency choices with keys "1", "2" and "3" in the order of the label array,
     * each with an empty count.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] strings = {"普通", "急", "紧急"};
        for (int j = 0; j < 3; j++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(j + 1 + "");
            diaLogBean.setValue(strings[j]);
            diaLogBean.setCount("");
            list.add(diaLogBean);
        }
        return list;
    }

    //选择动态指定评审人
    private void showSharePoint(String NUMBER) {
        // Opens single-select user picking across all roles and passes NUMBER along; getEventBus
        // uses the number carried by ShareUserEvb as an index into adapter.brands.
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", false);
        bundle.putString("type", "-3");//type="-3"代表动态指定评审人
        bundle.putString("NUMBER", NUMBER);
        startActivity(SelectMuiltUserLists.class, bundle);
    }

    private void submitFeedBack() {
        // The urgency code is taken from the hint; the text shows only the chosen name, and it is
        // the text that the emptiness check below tests.
        String urgentLeave1 = common_select_two_top_right_tv.getHint().toString();          //紧急程度编码
        String giveBackDate1 = common_select_two_bottom_right_tv.getText().toString();                 // 预计归还日期
        String price1 = costprice.getText().toString();                 // 借款金额
        String amountOfCapital = cost.getText().toString();                 //金额大写
        String reason = common_add_et.getText().toString();                 //申请理由
        // The checks run in the order amount, reason, urgency, return date; the first empty one
        // shows its toast and nothing is sent.
        if (!price1.equals("")) {
            if (!reason.equals("")) {
                if (!common_select_two_top_right_tv.getText().toString().equals("")) {
                    if (!giveBackDate1.equals("")) {
                        HashMap<String, String> map = new HashMap<>();
                        // A new form sends an empty id; an edit sends the loaded record's id.
                        map.put("id", isEdit ? borrowMoneyData.getId() : "");
                        map.put("token", token);
                        map.put("urgentLeave", urgentLeave1);
                        map.put("giveBackDate", giveBackDate1);
                        map.put("payBackPrice", cost_tv.getText().toString());
                        map.put("price", price1);
                        map.put("amountOfCapital", amountOfCapital);
                        map.put("reason", reason);
                        map.put("borrowPurpose", borrowPurpose_layout.getText());
                        map.put("paymentMode", paymentMode_layout.getText());
                        map.put("paymentUnit", paymentUnit_layout.getText());
                        map.put("paymentUnitBank", paymentUnitBank_layout.getText());
                        map.put("paymentUnitAccount", paymentUnitAccount_layout.getText());
                        map.put("remark", remark_layout.getText());

                        // Cleared first so that a resubmission after a failure does not send the
                        // same paths twice.
                        mAlbumFiles.clear();
                        // Images and files that already have an id are skipped; only entries with
                        // an empty id are sent, by file path.
                        if (file_edit_layout.getImgMsgList().size() > 0) {
                            for (int k = 0; k < file_edit_layout.getImgMsgList().size(); k++) {
                                if (((FileMsg) file_edit_layout.getImgMsgList().get(k)).getId().equals("")) {
                                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(k)).getFilePath());
                                }
                            }
                        }
                        if (file_edit_layout.getFileMsgList().size() > 0) {
                            for (int t = 0; t < file_edit_layout.getFileMsgList().size(); t++) {
                                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(t)).getId().equals("")) {
                                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(t)).getFilePath());
                                }
                            }
                        }


                        // An edit goes to the update endpoint and a new form to the save endpoint;
                        // both send the same map and file list.
                        if (isEdit) {
                            netHelper.upLoadImageToServer(HttpManager.updateFormBorrowMoneyByID, map, mAlbumFiles);
                        } else {
                            netHelper.upLoadImageToServer(HttpManager.Save_FormBorrowMoney, map, mAlbumFiles);
                        }
                        // The button stays disabled while the request runs so the form is not
                        // submitted twice. onError, the 219 branch and the generic failure branch
                        // re-enable it.
                        mLoadingDialog = new LoadingDialog(ApproveFormBorrowMoneyAdd.this)
                                .setMessage("正在提交");
                        mLoadingDialog.show();
                        submit_btn.setEnabled(false);
                    } else {
                        UIUtils.showToast("请选择预计归还日期");
                    }
                } else {
                    UIUtils.showToast("请选择紧急程度");
                }
            } else {
                UIUtils.showToast("申请事由不能为空");
            }
        } else {
            UIUtils.showToast("借款金额不能为空");
        }
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Case 0 handles the save or update reply. Code 200 shows the message and closes the
            // screen; 103 closes every activity through ActivityCollector and opens LoginActivity;
            // 219 asks for reviewers; any other code shows the message and re-enables submitting.
            case 0:                         //第一次请求“添加”
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                    // The node list must be parsed before showProcessDialog, which builds its
                    // adapter from node_list.
                    node_list = parseList1(response.getData());
                    // 显示动态指定评审节点
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            // Case 4 handles the reviewer post sent with id 4 from showProcessDialog. Unlike case
            // 0 it leaves the loading dialog and button alone, and a 219 reply reopens the
            // reviewer dialog with the new node list.
            case 4:     //提交动态指定评审人
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    node_list = parseList1(response.getData());
                    // 显示动态指定评审节点
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    private void showProcessDialog() {
        //显示流程动态指定dialog
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", view -> {
                    // Builds one JSON object per node in adapter order, using an empty appUserId
                    // where no user was picked, so every node is sent.
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject;
                    try {
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            jsonObject = new JSONObject();

                            String AppUserID = "";
                            if (adapter.brands.get(j).getAppUserID() != null) {
                                AppUserID = adapter.brands.get(j).getAppUserID();
                            }
                            jsonObject.put("appUserId", AppUserID);
                            jsonObject.put("workFlowId", adapter.brands.get(j).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(j).getNodeName());

                            jsonObject.put("nodeID", adapter.brands.get(j).getNodeID());

                            jsonObject.put("applyFormId", adapter.brands.get(j).getApplyFormId());
                            jsonArray.put(j, jsonObject);
                        }
                        // At least one node must have a user; if none does, the dialog stays open
                        // with a toast and nothing is posted.
                        boolean temp = false;
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            if (adapter.brands.get(j).getAppUserID() != null) {
                                temp = true;
                                break;
                            }
                        }
                        if (temp) {
                            JSONObject jsonObject1 = new JSONObject();
                            // The token is read fresh from preferences here rather than taken from
                            // the token field.
                            jsonObject1.put("token", SPUtils.getString("token", ""));
                            jsonObject1.put("workFlowIdList", jsonArray);
                            // Request id 4 sends the reply to case 4 in onResponse.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject1.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", view -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                })
                .build()
                .shown();
        isDialog = true;
        // The adapter is attached after the dialog is built and shown; the confirm handler above
        // reads adapter, so this setup must run before the user taps confirm.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));//布局管理器
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1024 with RESULT_OK carries the picked files under ResultPickFILE; they are
        // added to the attachment widget.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList al = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(al);
        }

        // Image picks are recognised by result code 1004 on request 1 and need non-null data; the
        // list under extra_result_items is passed to setImageAdapter.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }


    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // This runs for every failed request id, so a failed reviewer post also dismisses the
        // loading dialog if one exists.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_formborrowmoney;
    }

    protected String getParameter() {
        return null;
    }

    //解析第一层结构用
    protected List<workfolwID> parseList1(String data) {
        // Parses the reply data as a workfolw and returns its list; it supplies the node lists
        // from 219 replies.
        return GsonTools.changeGsonToBean(data, workfolw.class).getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        // Reset here as well, so leaving by any route returns the next launch to add mode.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//如果是返回键
            // Back is not consumed while isDialog is false; in every other case the edit flag is
            // cleared before default key handling.
            if (!isDialog) {
                return false;
            } else {
                BaseApplication.isEditData = false;
                return super.onKeyDown(keyCode, event);
            }
        } else {
            BaseApplication.isEditData = false;
            return super.onKeyDown(keyCode, event);
        }
    }

    // 接收选择的动态审批人
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored. Otherwise the number is parsed as an index into
        // adapter.brands, the chosen user id and name are written into that entry, and the adapter
        // is set again so the list redraws.
        if (shareUserEvb.getUserName() != null) {
            int number = Integer.parseInt(shareUserEvb.getNumber());
            adapter.brands.get(number).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(number).setAppUserName(shareUserEvb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));//布局管理器
        }
    }
}
