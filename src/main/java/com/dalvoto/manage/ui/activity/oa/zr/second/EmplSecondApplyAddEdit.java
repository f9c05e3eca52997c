/*
 * Collects and submits a request holding a start and end time, a before and after department, a
 * reason, a remark, employee rows and attachments. It creates a new record, or, when
 * BaseApplication.isEditData is set, edits the EmplSecondInfoBean passed in the intent. Department
 * and employee picks come back from other screens through EventBus, and depttype and position
 * record which field or row is waiting for the pick. submitData validates the form and posts it as
 * request type 1. onResponse finishes on code 200, goes to login on code 103, and on code 219
 * opens an approver dialog whose confirm posts as type 4. A picked employee's details are fetched
 * as type 3.
 */
package com.dalvoto.manage.ui.activity.oa.zr.second;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.activity.oa.zr.second.bean.EmplSecondInfoBean;
import com.dalvoto.manage.ui.activity.oa.zr.second.bean.SecordEmplBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhongrXListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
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

public class EmplSecondApplyAddEdit extends BaseActivity implements View.OnClickListener,
        TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {
    /**
     * These view fields are package-private so the ViewBinder in the same package can assign and
     * clear them. They stay null until ButterKnife.bind runs in initView.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;                    //top bar title
    TextViewItemGroup apply_date_layout;  //apply date
    TextViewItemGroup apply_people_layout;  //applicant
    TextViewItemGroup department_layout;   //department
    TextViewItemGroup stime_layout;
    TextViewItemGroup etime_layout;
    TextViewItemGroup sdept_name;
    TextViewItemGroup edept_name;
    EditTextItemGroup reason_layout;
    EditTextItemGroup remark_layout;
    LinearLayout common_add_layout;
    LinearLayout add_line;
    RelativeLayout vote_item_add_ll;
    RecyclerView mRecyclerView;
    Button submit_btn;                   //submit
    FileEditView file_edit_layout; //attachments
    private BaseQuickAdapter mAdapter;
    /**
     * Holds the employee rows. submitData reads them; the ShareUserEvb handler and the type 3
     * reply write into the row at position; a before-department change clears them.
     */
    private FixedPos_Finalize_Adapter fixedPos_Finalize_Adapter;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private String ID = "";
    /**
     * Index of the row whose name field was tapped last. Picks and fetched details are written
     * into this row. It starts at -1 and is set only when a row's name is tapped.
     */
    private int position = -1;
    /**
     * Rebuilt on every submit attempt and sent as emplBorrowTransferDetailsStr.
     */
    private String childList = "";
    /**
     * Created only after a submit request is sent. It is dismissed by onError and by type 0/1
     * replies with code 219 or an unhandled code.
     */
    private Dialog mLoadingDialog;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private Employee employee;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Set to true whenever the approver dialog opens. Set to false only after a type 4 reply with
     * code 200. onKeyDown reads it to decide whether back is handled.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * These back the approver dialog. Confirm reads adapter.brands, and the ShareUserEvb handler
     * writes approver picks into the same adapter.
     */
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    /**
     * Approval nodes parsed from a code 219 reply and listed in the approver dialog.
     */
    private List<workfolwID> node_list;
    private EmplSecondInfoBean detailBean;
    /**
     * Read from SPUtils once, when the activity is constructed. A value saved afterwards is not
     * seen by this instance.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    /**
     * Written only by the picker callback in setOption, for type 1 or type 2 respectively.
     */
    private String type1Id = "";
    private String type2Id = "";

    /**
     * sDeptId is the before department and departId the after department. They are sent as
     * btBeforeDepartID and btAfterDepartID. Both stay empty until picked or restored in edit mode.
     */
    private String sDeptId = "";
    private String departId = "";
    private String type = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_second_edit;
    }

    @Override
    protected void initView() {
        // This call assigns the view fields, so it must run before any of them is used below.
        ButterKnife.bind(this);
        // Registration lets the @Subscribe methods receive department and employee picks from the
        // picker screens. onDestroy unregisters.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        //click listeners
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        //header fields
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);
        //no spacing between list items
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 0);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        add_line.setOnClickListener(this);
        fixedPos_Finalize_Adapter = new FixedPos_Finalize_Adapter();
        mRecyclerView.setAdapter(fixedPos_Finalize_Adapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        mRecyclerView.setNestedScrollingEnabled(false);
        // The flag is global state set by whoever opens this screen. This screen clears it in
        // onDestroy, on back, and on the left bar click.
        if ((BaseApplication.isEditData)) {
            //edit mode
            title_tv.setText("\u5458\u5de5\u501f\u8c03\u7533\u8bf7\u7f16\u8f91");
            // Without the editData extra, only the edit title is applied and the form stays empty.
            if (getIntent().hasExtra("editData")) {
                detailBean = (EmplSecondInfoBean) getIntent().getSerializableExtra("editData");
                vote_item_add_ll.setVisibility(View.VISIBLE);
                // Attachments are fetched only when the record has a non-empty attach id.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
                stime_layout.setText(detailBean.getBtStartTime());
                etime_layout.setText(detailBean.getBtEndTime());
                sdept_name.setText(detailBean.getBtBeforeDepartName());
                edept_name.setText(detailBean.getBtAfterDepartName());

                // The ids are restored along with the names. A submit without re-picking therefore
                // sends the saved departments.
                departId = detailBean.getBtAfterDepartID();
                sDeptId = detailBean.getBtBeforeDepartID();

                reason_layout.setText(detailBean.getBtReason());
                remark_layout.setText(detailBean.getRemark());

                // The rows are replaced only when the saved list is non-empty; otherwise the
                // adapter keeps its empty start data.
                if (detailBean.getEmplBorrowTransferDetail().size() > 0) {
                    fixedPos_Finalize_Adapter.setNewData(detailBean.getEmplBorrowTransferDetail());
                }
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                add_line.setVisibility(View.VISIBLE);
            }
        } else {
            title_tv.setText("\u5458\u5de5\u501f\u8c03\u7533\u8bf7");
        }

        // Only these four item groups route into onItemClick. Each detail row sets its own name
        // listener inside the adapter.
        stime_layout.setItemOnClickListener(this);
        etime_layout.setItemOnClickListener(this);
        sdept_name.setItemOnClickListener(this);
        edept_name.setItemOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            // A new row starts with empty strings rather than nulls. submitData's equals("") check
            // on btEmplID therefore rejects the row until an employee is picked.
            case R.id.add_line:
                SecordEmplBean bean = new SecordEmplBean();
                bean.setBtEmplID("");
                bean.setIdCard("");
                bean.setEmployeeNO("");
                bean.setBtEmplName("");
                bean.setSortNo("");
                bean.setPositionName("");
                fixedPos_Finalize_Adapter.addData(bean);
                break;
            case R.id.left_bar_ll:
                // Clears the global flag before leaving, so the next opening of this screen starts
                // in create mode unless the caller sets it again.
                BaseApplication.isEditData=false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
        }
    }

    /*
     *  Item click handling for the time and department fields
     * */
    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.stime_layout:
                // The item group's TextView is handed to the time picker helper. submitData later
                // reads the value from the same group through getText.
                UIUtils.showShiftSelect(this, stime_layout.getTextView());
                break;
            case R.id.etime_layout:
                UIUtils.showShiftSelect(this, etime_layout.getTextView());
                break;
            case R.id.sdept_name:
                // depttype tells getEventBus(DeptEvb) which field the returned department belongs
                // to: "0" is before, "1" is after. The result arrives later, not from
                // startActivity.
                depttype="0";
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.edept_name:
                depttype="1";
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
        }
    }

    private void submitData() {
        // Cleared first, so paths gathered by an earlier attempt are not sent a second time.
        mAlbumFiles.clear();
        // The checks run in field order and stop at the first empty field, with a toast; nothing
        // is sent.
        if (stime_layout.getText().equals("")) {
            UIUtils.showToast("\u8bf7\u9009\u62e9\u501f\u8c03\u5f00\u59cb\u65f6\u95f4");
            return;
        }
        if (etime_layout.getText().equals("")) {
            UIUtils.showToast("\u8bf7\u9009\u62e9\u501f\u8c03\u7ed3\u675f\u65f6\u95f4");
            return;
        }
        if (sdept_name.getText().equals("")) {
            UIUtils.showToast("\u8bf7\u9009\u62e9\u501f\u8c03\u5f00\u59cb\u90e8\u95e8");
            return;
        }
        if (edept_name.getText().equals("")) {
            UIUtils.showToast("\u8bf7\u9009\u62e9\u501f\u7ed3\u675f\u59cb\u90e8\u95e8");
            return;
        }
        if (reason_layout.getText().equals("")) {
            UIUtils.showToast("\u8bf7\u8f93\u5165\u501f\u8c03\u539f\u56e0\u8bf4\u660e");
            return;
        }


        // An empty row list sets canSubmit to false and skips all sending. A row without an
        // employee returns from the method at once.
        Boolean canSubmit = true;
        try {
            HashMap<String, String> map = new HashMap<>();
            childList = "";
            map.put("token", token);
            map.put("btAfterDepartID", departId);
            map.put("btBeforeDepartID", sDeptId);
            map.put("btEndTime", etime_layout.getText());
            map.put("btStartTime", stime_layout.getText());
            map.put("userInfoDict", BaseApplication.getUserInfoDict());
            // Blank text is replaced by a single space, and other text is sent untrimmed. For
            // example, a reason of three spaces passes the empty check above and is sent as " ".
            map.put("btReason", TextUtils.isEmpty(reason_layout.getText().toString().trim()) ? " " : reason_layout.getText().toString());

            map.put("remark", !TextUtils.isEmpty(remark_layout.getText().toString().trim()) ? remark_layout.getText().toString() : " ");

            if (canSubmit) {
                // Row numbers in the toast are 1-based: a missing employee at index 2 reports row
                // 3.
                if (fixedPos_Finalize_Adapter.getItemCount() != 0) {
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        if (fixedPos_Finalize_Adapter.getData().get(i).getBtEmplID().equals("")) {
                            UIUtils.showToast("\u660e\u7ec6\uff08" + (i + 1) + "\uff09\u8bf7\u9009\u62e9\u5458\u5de5\u59d3\u540d");
                            canSubmit = false;
                            return;
                        }
                    }
                } else {
                    canSubmit = false;
                    UIUtils.showToast("\u8bf7\u6dfb\u52a0\u5458\u5de5\u501f\u8c03\u4fe1\u606f");
                }
            }

            if (canSubmit) {
                if (fixedPos_Finalize_Adapter.getData().size() > 0) {
                    // The rows are joined with commas and no surrounding brackets. For example,
                    // two rows with ids a and b give {"btEmplID":"a"},{"btEmplID":"b"}.
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        SecordEmplBean bean = fixedPos_Finalize_Adapter.getData().get(i);
                        JSONObject object = new JSONObject();
                        object.put("btEmplID", bean.getBtEmplID());
                        childList += object.toString();
                        if (i != fixedPos_Finalize_Adapter.getData().size() - 1) {
                            childList += ",";
                        }
                    }
                }
            }
            if (canSubmit) {
                map.put("emplBorrowTransferDetailsStr", childList);
                // Only images and files whose id is empty are collected as paths to upload;
                // entries that have an id are not added to mAlbumFiles.
                if (file_edit_layout.getImgMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                        if (file_edit_layout.getImgMsgList().get(i).getId().equals("")&&file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                            mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                        }
                    }
                }
                if (file_edit_layout.getFileMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                        if (file_edit_layout.getFileMsgList().get(i).getId().equals("")&&file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                            mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                        }
                    }
                }
                // Edit mode sends the record's id, and create mode sends an empty id. Each then
                // uses a plain post as type 1 when there are no new files, and an upload carrying
                // the file paths otherwise.
                if ((BaseApplication.isEditData)) {
                    map.put("id", detailBean.getId());
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.updateEmplBorrowTransfer, map, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.updateEmplBorrowTransfer, map, mAlbumFiles);
                    }
                } else {
                    map.put("id", "");
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.addEmplBorrowTransfer, map, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.addEmplBorrowTransfer, map, mAlbumFiles);
                    }
                }
                // The loading dialog is created after the request call returns. It is later
                // dismissed by onResponse or onError.
                mLoadingDialog = new LoadingDialog(this).setMessage("\u6b63\u5728\u63d0\u4ea4");
                mLoadingDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int requestType) {
        super.onResponse(response, requestType);
        switch (requestType) {
            // Types 0 and 1 share this handling; submitData posts as type 1.
            case 0:
            case 1:
                // On success, RESULT_OK goes back to the caller and the screen closes.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 2:
                break;
            // Reply to getUserInfo. It copies the employee's name, id, position, number and id
            // card into the row at position, then redraws the list.
            case 3:
                if (response.getCode() == 200) {
                    employee = response.getDataBean(Employee.class);
                    fixedPos_Finalize_Adapter.getData().get(position).setBtEmplName(employee.getEmplName());
                    fixedPos_Finalize_Adapter.getData().get(position).setBtEmplID(employee.getId());
                    fixedPos_Finalize_Adapter.getData().get(position).setPositionName(employee.getPositionName());
                    fixedPos_Finalize_Adapter.getData().get(position).setEmplBorrowTransferlID(employee.getId());
                    fixedPos_Finalize_Adapter.getData().get(position).setEmployeeNO(employee.getEmplNo());
                    fixedPos_Finalize_Adapter.getData().get(position).setIdCard(employee.getIdCard());
                    fixedPos_Finalize_Adapter.notifyDataSetChanged();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            // Reply to the approver post from showProcessDialog. Success clears isDialog, then
            // returns RESULT_OK and closes the screen.
            case 4:
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    /**
     * Deserializes data with GsonTools as a FixedPosOrFinalizeListBean and returns its list.
     */
    protected List<FixedPosOrFinalizeBean> parseList(String data) {
        FixedPosOrFinalizeListBean rolelistData = GsonTools.changeGsonToBean(data, FixedPosOrFinalizeListBean.class);
        List<FixedPosOrFinalizeBean> rows = rolelistData.getList();
        return rows;
    }

    /**
     * Deserializes data with GsonTools as a ZhongrXListBean and returns its list.
     */
    protected List<ZhongrXListBean.ListData> parseTypeLists(String data) {
        ZhongrXListBean rolelistData = GsonTools.changeGsonToBean(data, ZhongrXListBean.class);
        List<ZhongrXListBean.ListData> rows = rolelistData.getList();
        return rows;
    }

    //show a drop-down option picker
    public void setOption(List<ZhongrXListBean.ListData> list, TextView textView, int type) {
        // Each list entry becomes a DiaLogBean: value goes to key, text to value, and sortNo to
        // count. The picker shows the texts while the keys stay available to the callback.
        KeyboardUtils.hideKeyboard(EmplSecondApplyAddEdit.this);
        List<DiaLogBean> beans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(list.get(i).getValue());
            bean.setValue(list.get(i).getText());
            bean.setCount(list.get(i).getSortNo());
            beans.add(bean);
        }

        // options1 indexes beans directly, because options1Items below is built from beans in the
        // same order. The chosen key is stored as the TextView hint.
        OptionsPickerView build = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            textView.setHint(beans.get(options1).getKey());
            textView.setText(beans.get(options1).getValue());
            if (type == 1) {
                type1Id = beans.get(options1).getKey();
            } else if (type == 2) {
                type2Id = beans.get(options1).getKey();
            }
        }).setCancelText("\u53d6\u6d88").setSubmitText("\u786e\u5b9a").setTitleText("").build();
        List<String> options1Items = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            options1Items.add(beans.get(i).getValue());
        }
        build.setPicker(options1Items);
        if (!build.isShowing()) {
            build.show();
        }
    }

    /**
     * Opens the approver dialog and lists node_list through a new MyRecyclerViewAdapter. Confirm
     * serializes every node, using an empty appUserId for nodes without a chosen user, and posts
     * them with the token as request type 4. The post is made only if at least one node has an
     * approver; otherwise a toast is shown and the dialog stays open. The adapter is attached
     * after the dialog is shown, and isDialog is set back to true.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("\u52a8\u6001\u6307\u5b9a\u8bc4\u5ba1\u4eba")
                .setMessage("")
                .setOnConfirmClickListener("\u786e\u8ba4", v -> {
                    // isAdd stays true only when no node has an appUserID, and that case blocks
                    // the post.
                    boolean isAdd = true;
                    JSONArray array = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, object);
                        }

                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null){
                                isAdd=false;
                                break;
                            }
                        }
                        if (!isAdd) {
                            JSONObject object = new JSONObject();
                            object.put("token", SPUtils.getString("token", ""));
                            object.put("workFlowIdList", array);
                            netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u52a8\u6001\u5ba1\u6279\u4eba");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("\u53d6\u6d88", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                })
                .build()
                .shown();
        // Reset on every opening, so back is handled normally again until a later type 4 success.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // A new adapter is created on every opening. The ShareUserEvb handler writes approver
        // picks into whichever adapter is current.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //picked files
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList beans = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(beans);
        }
        //picked images
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList infos = (ArrayList) data
                        .getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(infos);
            }
        }
    }

    //parse the list of approval nodes
    protected List<workfolwID> parseList1(String data) {
        // Deserializes a code 219 reply's data as workfolw and returns its node list.
        workfolw rolelistData = GsonTools.changeGsonToBean(data, workfolw.class);
        List<workfolwID> rows = rolelistData.getList();
        return rows;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Dismisses the loading dialog after any failed request; the approver dialog is left as it
        // is.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "\u5931\u8d25\uff01");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Binds each SecordEmplBean row to item_empl_second_apply. A row shows a 1-based title, the
     * employee fields, a delete control, and a name field that opens the employee picker. Delete
     * goes through the outer field fixedPos_Finalize_Adapter, which initView sets to the instance
     * it installs.
     */
    public class FixedPos_Finalize_Adapter extends BaseQuickAdapter<SecordEmplBean, AutoBaseViewHolder> {


        public FixedPos_Finalize_Adapter() {
            super(R.layout.item_empl_second_apply);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SecordEmplBean item) {
            TextView item_personnel_number_title = helper.getView(R.id.txtTitle);
            TextView deleteView = helper.getView(R.id.deleteView);
            TextViewItemGroup txt_user_name = helper.getView(R.id.txt_user_name);
            TextViewItemGroup txt_icard_name = helper.getView(R.id.txt_icard_name);
            TextViewItemGroup txt_number_name = helper.getView(R.id.txt_number_name);
            TextViewItemGroup txt_position_name = helper.getView(R.id.txt_position_name);
            // Listeners are set on every bind and read the layout position at click time. A
            // recycled view therefore removes the row it currently shows.
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fixedPos_Finalize_Adapter.getData().remove(helper.getLayoutPosition());
                    fixedPos_Finalize_Adapter.notifyDataSetChanged();
                }
            });
            // The number follows the layout position, so the remaining rows renumber after a
            // delete once notifyDataSetChanged rebinds them.
            item_personnel_number_title.setText("\u5458\u5de5\u501f\u8c03\u660e\u7ec6 (" + (helper.getLayoutPosition() + 1) + ")");
            item_personnel_number_title.setTextSize(17);
            txt_position_name.setText(item.getPositionName());
            txt_user_name.setText(item.getBtEmplName());
            txt_number_name.setText(item.getEmployeeNO());
            txt_icard_name.setText(item.getIdCard());
            txt_user_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // position is stored before the department check, so it changes even when the
                    // picker does not open.
                    position = helper.getLayoutPosition();
                    if (sdept_name.getText().equals("")) {
                        UIUtils.showToast("\u8bf7\u9009\u62e9\u501f\u8c03\u524d\u90e8\u95e8");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // "00" marks the pick as a detail row, which the ShareUserEvb handler checks
                    // for. The before department's id is passed along as id.
                    bundle.putString("NUMBER", "00");
                    bundle.putString("id", sDeptId);
                    bundle.putString("role", "all'");
                    bundle.putBoolean("isMulitSelect", false);
                    bundle.putString("type", "5");
                    startActivity(SelectMuiltEmplListActivity.class, bundle);
                }
            });
        }
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        //reset the edit flag when leaving the screen
        BaseApplication.isEditData=false;
    }

    /**
     * Which department field the next DeptEvb fills: "0" is before and "1" is after. It is set in
     * onItemClick.
     */
    private String depttype="0";
    //department selected
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        Log.e("\u9009\u62e9\u90e8\u95e8===","\u9009\u62e9\u90e8\u95e8"+deptEvb.getDeptId());
        if (depttype.equals("0")){
            // Choosing a different before department empties every row, while re-picking the same
            // one keeps them. The comparison runs before sDeptId is updated.
            if (!sDeptId.equals(deptEvb.getDeptId())){
                fixedPos_Finalize_Adapter.getData().clear();
                fixedPos_Finalize_Adapter.notifyDataSetChanged();
            }
            sdept_name.setText(deptEvb.getDeptName());
            sDeptId = deptEvb.getDeptId();
        }else if (depttype.equals("1")){
            edept_name.setText(deptEvb.getDeptName());
            departId = deptEvb.getDeptId();
        }

    }


    /**
     * Employee selected for the current detail row ("00") or for an approver dialog node row
     *
     * @param shareScanEvb
     */

    @Subscribe
    public void getEventBus(ShareUserEvb shareScanEvb) {
        // Picks with a null user name are ignored.
        if (shareScanEvb.getUserName() != null) {
            if (shareScanEvb.getNumber().equals("00")) {
                // Only the name and id are set here. The type 3 reply to getUserInfo fills in the
                // position, number and id card.
                fixedPos_Finalize_Adapter.getData().get(position).setBtEmplName(shareScanEvb.getUserName());
                fixedPos_Finalize_Adapter.getData().get(position).setBtEmplID(shareScanEvb.getUserId());
                fixedPos_Finalize_Adapter.notifyDataSetChanged();
                getUserInfo(shareScanEvb.getUserId());
            } else if (adapter != null) {
                // A pick from the approver dialog carries its node row as the number.
                adapter.setAppUser(shareScanEvb.getNumber(), shareScanEvb.getUserId(), shareScanEvb.getUserName());
            }
        }
    }

    private void getUserInfo(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        // Sent as a GET with request type 3; onResponse writes the result into the row at
        // position.
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, map, null);
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is ignored only after approvers were assigned successfully. Otherwise back resets
        // the edit flag (other keys keep it) and the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false; //skip the default back handling
            }
            //reset the edit flag when leaving the screen
            BaseApplication.isEditData=false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onFillPrice(int position, String price) {
        // Only logs the row and the price; no state changes.
        Log.e("price  " + position, "\u5f00\u59cb\u66f4\u65b0   " + price);
    }

    @Override
    public void OnDelete(int position) {

    }


}
