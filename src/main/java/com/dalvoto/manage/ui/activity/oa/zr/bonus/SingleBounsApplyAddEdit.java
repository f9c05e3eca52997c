/*
 * Runs a form for creating or editing a single-award bonus application. initView binds the views
 * and registers with EventBus. When the global edit flag is set and an editData extra is present,
 * it also fills the form and the detail rows from that bean. Rows are added with the add button;
 * the employee for a row is picked in another screen, whose answer comes back as a ShareUserEvb
 * event and is completed by an employee lookup under request id 3. submitData validates the form,
 * serializes the rows and sends them with request id 1. A 219 reply opens an approver dialog whose
 * confirm button posts with id 4, and onResponse routes every reply by these ids.
 */
package com.dalvoto.manage.ui.activity.oa.zr.bonus;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.activity.oa.zr.bonus.bean.IncentiveProgramBean;
import com.dalvoto.manage.ui.activity.oa.zr.bonus.bean.SingleAwardBean;
import com.dalvoto.manage.ui.activity.oa.zr.bonus.bean.SingleBonusInfoBean;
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
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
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

import java.text.DecimalFormat;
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
 * Acts as the click listener for the back bar, the add-line view and the submit button, and as the
 * item listener for the incentive-program field.
 */
public class SingleBounsApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup apply_date_layout;
    TextViewItemGroup apply_people_layout;
    TextViewItemGroup department_layout;
    TextViewItemGroup item_layout;
    TextViewItemGroup ytys_layout;
    TextViewItemGroup ftprice_layout;
    TextViewItemGroup jytprice_layout;
    TextViewItemGroup ftbouns_name;
    EditTextItemGroup reason_layout;

    LinearLayout common_add_layout;

    LinearLayout add_line;
    RelativeLayout vote_item_add_ll;
    RecyclerView mRecyclerView;
    Button submit_btn;
    /**
     * Holds the detail rows. Its data list is read and changed directly by submitData, by the
     * employee event, by the id-3 reply, and by each row's delete and price listeners.
     */
    private FixedPos_Finalize_Adapter fixedPos_Finalize_Adapter;
    FileEditView file_edit_layout;
    ItemGroup tbouns_name;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";
    /**
     * Index of the detail row whose employee is being picked. It is set when a row's name field is
     * tapped and read when the ShareUserEvb event and the id-3 reply arrive, so both update the
     * same row. It starts at -1, before any row is tapped.
     */
    private int position = -1;

    /**
     * Rebuilt on each submit as JSON objects joined by commas, with no enclosing brackets.
     */
    private String childList = "";
    private Dialog mLoadingDialog;
    private ImagesAdapter imagesAdapter;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    //...........................流程
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Adapter of the approver dialog list. showProcessDialog creates it from node_list; the
     * confirm button and ShareUserEvb events with a number other than 00 read it.
     */
    private MyRecyclerViewAdapter adapter;
    private List<workfolwID> node_list;
    private RecyclerView rvRecyclerView;

    private BaseQuickAdapter mAdapter;
    /**
     * Read from preferences once, when the activity is constructed; getUserInfo and submitData use
     * this copy.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private ArrayList<TImage> images;
    /**
     * Written only by setOption, for picker types 1 and 2.
     */
    private String type1Id = "";
    private String type2Id = "";
    private String sDeptId = "";
    private Employee employee;
    private String incentiveProgramID = "";
    private String departId = "";
    private String type = "0";
    private String depttype = "0";
    /**
     * Set only in edit mode from the editData extra; submitData reads its id when the edit flag is
     * set.
     */
    private SingleBonusInfoBean detailBean;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_bouns_edit;
    }

    @Override
    protected void initView() {
        // Runs the generated ViewBinder, which fills every view field; no view field may be used
        // before this call.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. The ShareUserEvb subscriber needs this registration
        // to receive picked employees.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        // Fills in the date, user name and department for display only; none of the three is put
        // in the submit map.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);


        // Sets zero spacing above and below each row.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 0);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        add_line.setOnClickListener(this);
        fixedPos_Finalize_Adapter = new FixedPos_Finalize_Adapter();
        mRecyclerView.setAdapter(fixedPos_Finalize_Adapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        mRecyclerView.setNestedScrollingEnabled(false);

        // Edit mode needs both the global flag and the editData extra. With the flag but no extra,
        // only the title changes.
        if (BaseApplication.isEditData) {
            title_tv.setText("单项奖奖金申请编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (SingleBonusInfoBean) getIntent().getSerializableExtra("editData");
                vote_item_add_ll.setVisibility(View.VISIBLE);

                // A non-empty attachment id makes the file view load the saved attachments.
                // submitData uploads only entries whose id is empty.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }

                item_layout.setText(detailBean.getIncentiveProgramName());
                incentiveProgramID = detailBean.getIncentiveProgramID();
                ytys_layout.setText(detailBean.getTotalAwardPrice());
                ftprice_layout.setText(detailBean.getTotalSendPrice());
                jytprice_layout.setText(detailBean.getTotalRemainderPrice());
                tbouns_name.setText(detailBean.getApplyPrice());
                ftbouns_name.setText(detailBean.getSendPrice());
                reason_layout.setText(detailBean.getPerformanceDesc());
                // Rows are replaced only when the saved bean has at least one; otherwise the
                // adapter keeps its empty list.
                if (detailBean.getSingleAwardDetail().size() > 0) {
                    fixedPos_Finalize_Adapter.setNewData(detailBean.getSingleAwardDetail());
                }
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                add_line.setVisibility(View.VISIBLE);
            }
        } else {
            title_tv.setText("单项奖奖金申请");
        }


        item_layout.setItemOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the global edit flag so this screen opens in add mode the next time.
                BaseApplication.isEditData = false;
                finish();

                break;

            case R.id.add_line:
                // Appends a blank row with every field empty. submitData rejects the row until an
                // employee and a price are set, since both checks compare against an empty string.
                SingleAwardBean sb=new SingleAwardBean();
                sb.setDepartName("");
                sb.setEmplID("");
                sb.setEmplName("");
                sb.setSendPrice("");
                sb.setSortNo("");
                sb.setEmployeeNO("");
                sb.setSingleAwardID("");
                sb.setId("");
                fixedPos_Finalize_Adapter.addData(sb);
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.item_layout:
                Intent intent = new Intent();
                intent.setClass(SingleBounsApplyAddEdit.this, SelectJLXMListActivity.class);
                // The selected program comes back in onActivityResult under request code 1002.
                startActivityForResult(intent, 1002);
                break;
        }
    }

    /**
     * Validates in order and stops at the first failure with a toast: a program is chosen, a total
     * is entered, the row total is not above the remaining budget, at least one row exists, every
     * row has an employee and a price, no two rows are equal, and the description is not empty. It
     * then serializes the rows, collects new attachment paths, sends everything and shows a
     * loading dialog.
     */
    private void submitData() {
        Boolean aBoolean = true;
        // Cleared each time so paths from an earlier attempt are not sent again.
        mAlbumFiles.clear();
        try {
            if (item_layout.getText().equals("")) {
                UIUtils.showToast("请选择激励项目");
                return;
            }
            if (tbouns_name.getText().equals("")) {
                UIUtils.showToast("请输入本次申请奖金总额");
                return;
            }

            // Empty fields count as 0.0, so with no remaining budget shown, any positive row total
            // fails. Example: with 100.00 remaining, rows summing to 120.00 block the submit,
            // while exactly 100.00 passes because the test is strictly greater.
            Double jytprice = 0.0;
            Double ftbouns = 0.0;
            if (!jytprice_layout.getText().equals("")) {
                jytprice = Double.valueOf(jytprice_layout.getText());
            }
            if (!jytprice_layout.getText().equals("")) {
                jytprice = Double.valueOf(jytprice_layout.getText());
            }
            if (!ftbouns_name.getText().equals("")) {
                ftbouns = Double.valueOf(ftbouns_name.getText());
            }
            if (ftbouns > jytprice) {
                UIUtils.showToast("超预算无,请核对后再提交");
                return;
            }
            HashMap<String, String> hashMap = new HashMap<>();
            // Reset before serializing so a repeated submit does not append to the previous
            // string.
            childList = "";
            hashMap.put("token", token);
            hashMap.put("incentiveProgramID", incentiveProgramID);
            hashMap.put("userInfoDict", BaseApplication.getUserInfoDict());
            // A blank or whitespace-only description is sent as a single space; any other
            // description is sent untrimmed.
            hashMap.put("performanceDesc", TextUtils.isEmpty(reason_layout.getText().toString().trim()) ? " " : reason_layout.getText().toString());
            hashMap.put("totalAwardPrice", ytys_layout.getText());
            hashMap.put("totalRemainderPrice", jytprice_layout.getText());
            hashMap.put("totalSendPrice", ftprice_layout.getText());
            hashMap.put("applyPrice", tbouns_name.getText());
            hashMap.put("sendPrice", ftbouns_name.getText());
            if (aBoolean) {
                // Toasts number rows from 1, matching the title each row shows.
                if (fixedPos_Finalize_Adapter.getItemCount() != 0) {//检查明细
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        SingleAwardBean deptInfoBean = fixedPos_Finalize_Adapter.getData().get(i);
                        if (deptInfoBean.getEmplID().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请选择员工姓名");
                            aBoolean = false;
                            return;
                        }
                        if (deptInfoBean.getSendPrice().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请输入发放金额");
                            aBoolean = false;
                            return;
                        }
                    }
                } else {
                    // With no rows, aBoolean becomes false, which skips every later block that
                    // tests it, so nothing is sent.
                    UIUtils.showToast("请添加奖金申请明细");
                    aBoolean = false;
                }
            }
            // Compares each row with every row after it; the last row has no later rows and is
            // skipped. Example with three rows: row 0 is checked against rows 1 and 2, and row 1
            // against row 2. Equality is decided by SingleAwardBean.equals.
            if (aBoolean) {//检查数据重复
                if (fixedPos_Finalize_Adapter.getData().size() > 0) {
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        SingleAwardBean deptInfoBean = fixedPos_Finalize_Adapter.getData().get(i);
                        if (i + 1 != fixedPos_Finalize_Adapter.getData().size()) {
                            int position = i + 1;
                            IsEquals isEquals = equalsDeptBudgets(deptInfoBean, position);
                            if (isEquals.isEquals) {
                                aBoolean = false;
                                // position is i+1, which is also the 1-based number of row i, so
                                // the toast names both rows counting from 1.
                                UIUtils.showToast("奖金申请明细(" + position + ")与(" + (isEquals.position + 1) + ")中有重复数据，请核对后再次提交");
                                return;
                            }
                        }
                    }
                } else {
                    UIUtils.showToast("请添加奖金申请明细");
                    aBoolean = false;
                }
            }

            // Only exactly empty text is rejected here; whitespace passes and is sent as a single
            // space, as set in the map above.
            if (reason_layout.getText().equals("")) {
                UIUtils.showToast("请输入业绩描述");
                return;
            }

            if (aBoolean) {
                if (fixedPos_Finalize_Adapter.getData().size() > 0) {
                    // Example: rows (a, 10) and (b, 5) give two objects holding emplID and
                    // sendPrice, joined by one comma. No comma follows the last row.
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        SingleAwardBean sddFinalize = fixedPos_Finalize_Adapter.getData().get(i);
                        JSONObject mJSONObject1 = new JSONObject();
                        mJSONObject1.put("emplID", sddFinalize.getEmplID());
                        mJSONObject1.put("sendPrice", sddFinalize.getSendPrice());
                        childList += mJSONObject1.toString();
                        if (i != fixedPos_Finalize_Adapter.getData().size() - 1) childList += ",";
                    }

                }
            }
            if (aBoolean) {
                hashMap.put("singleAwardDetailsStr", childList);

                // Collects paths only from image and file entries whose id is empty; entries with
                // an id are left out of the upload.
                if (file_edit_layout.getImgMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                        if (file_edit_layout.getImgMsgList().get(i).getId().equals("") && file_edit_layout.getImgMsgList().get(i).getId().equals(""))
                            mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                    }
                }
                if (file_edit_layout.getFileMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                        if (file_edit_layout.getFileMsgList().get(i).getId().equals("") && file_edit_layout.getFileMsgList().get(i).getId().equals(""))
                            mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                    }
                }
                // Edit mode sends the saved id to the update URL, and add mode sends an empty id
                // to the add URL. With no new files, a plain post under request id 1 is used;
                // otherwise a multipart upload with the collected paths.
                if (BaseApplication.isEditData) {
                    hashMap.put("id", detailBean.getId());
                    if (mAlbumFiles.size() == 0)
                        netHelper.postRequest(1, HttpManager.updateSingleAward, hashMap, null);
                    else {
                        netHelper.upLoadImageToServer(HttpManager.updateSingleAward, hashMap, mAlbumFiles);
                    }
                } else {
                    hashMap.put("id", "");
                    if (mAlbumFiles.size() == 0)
                        netHelper.postRequest(1, HttpManager.addSingleAward, hashMap, null);
                    else {
                        netHelper.upLoadImageToServer(HttpManager.addSingleAward, hashMap, mAlbumFiles);
                    }
                }
                // The loading dialog is closed on error or on a response other than 200 or 103.
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Scans rows from index position to the end and reports the first one equal to deptInfo. If
     * none matches, isEquals is false and position holds the last index scanned. If the range is
     * empty, the defaults false and 1 come back. Callers read position only when isEquals is true.
     */
    public IsEquals equalsDeptBudgets(SingleAwardBean deptInfo, int position) {
        IsEquals isEquals = new IsEquals();
        for (int i = position; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
            if (deptInfo.equals(fixedPos_Finalize_Adapter.getData().get(i))) {
                isEquals.isEquals = true;
                isEquals.position = i;
                break;
            } else {
                isEquals.isEquals = false;
                isEquals.position = i;
            }
        }
        return isEquals;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // Returns RESULT_OK to the caller before closing.
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {

                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    // Parses the reply into workflow nodes for the approver dialog, then closes
                    // the loading dialog and enables submit so the form can be sent again after
                    // approvers are chosen.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                } else {
                    UIUtils.showToast(response.getDes());

                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    // Overwrites the picked row's name and id with the server's values and adds
                    // the employee number and department, which the event did not carry.
                    employee = response.getDataBean(Employee.class);
                    fixedPos_Finalize_Adapter.getData().get(position).setEmplName(employee.getEmplName());
                    fixedPos_Finalize_Adapter.getData().get(position).setEmplID(employee.getId());
                    fixedPos_Finalize_Adapter.getData().get(position).setEmployeeNO(employee.getEmplNo());
                    fixedPos_Finalize_Adapter.getData().get(position).setDepartName(employee.getDepartName());
                    fixedPos_Finalize_Adapter.notifyItemChanged(position);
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
            case 4:
                if (response.getCode() == 200) {
                    // Turning isDialog off makes onKeyDown leave the back key unhandled while the
                    // screen finishes.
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
     * Parses a JSON reply with Gson into option rows of the shape setOption takes.
     */
    protected List<ZhongrXListBean.ListData> parseTypeLists(String response) {
        ZhongrXListBean bean = GsonTools.changeGsonToBean(response, ZhongrXListBean.class);
        return bean.getList();
    }

    /**
     * Maps each row to a DiaLogBean (value to key, text to value, sortNo to count) and shows a
     * one-column picker of the texts. On confirm it writes the key into the view's hint and the
     * text into its text; type 1 or 2 also stores the key in type1Id or type2Id. Example: choosing
     * the second entry gives options1 = 1.
     */
    public void setOption(List<ZhongrXListBean.ListData> list, TextView textView, int type) {

        KeyboardUtils.hideKeyboard(this);
        List<DiaLogBean> mOptionslList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DiaLogBean mBean = new DiaLogBean();
            mBean.setKey(list.get(i).getValue());
            mBean.setValue(list.get(i).getText());
            mBean.setCount(list.get(i).getSortNo());
            mOptionslList.add(mBean);
        }
        OptionsPickerView mPickerView = new OptionsPickerView.Builder(this,
                (options1, option2, options3, v) -> {
                    textView.setHint(mOptionslList.get(options1).getKey());
                    textView.setText(mOptionslList.get(options1).getValue());
                    if (type == 1) {
                        type1Id = mOptionslList.get(options1).getKey();
                    } else if (type == 2) {
                        type2Id = mOptionslList.get(options1).getKey();
                    }


                })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("")
                .build();
        List<String> mStrings = new ArrayList<>();
        for (int i = 0; i < mOptionslList.size(); i++) {

            mStrings.add(mOptionslList.get(i).getValue());
        }
        mPickerView.setPicker(mStrings);
        if (!mPickerView.isShowing()) {
            mPickerView.show();
        }
    }

    /**
     * Parses a JSON reply with Gson into its list.
     */
    protected List<FixedPosOrFinalizeBean> parseList(String response) {
        FixedPosOrFinalizeListBean deptListBean = GsonTools.changeGsonToBean(response, FixedPosOrFinalizeListBean.class);
        return deptListBean.getList();
    }

    /**
     * Binds each SingleAwardBean to item_single_bouns_apply. Listeners are attached on every bind
     * and find their row through the holder's current layout position, so they act on whichever
     * row the view shows at that moment.
     */
    public class FixedPos_Finalize_Adapter extends BaseQuickAdapter<SingleAwardBean, AutoBaseViewHolder> {
        public FixedPos_Finalize_Adapter() {
            super(R.layout.item_single_bouns_apply);
        }


        @Override
        protected void convert(AutoBaseViewHolder helper, SingleAwardBean item) {
            TextView txtTitle = helper.getView(R.id.txtTitle);
            TextView deleteView = helper.getView(R.id.deleteView);
            TextViewItemGroup txt_user_name = helper.getView(R.id.txt_user_name);
            TextViewItemGroup employeeNO = helper.getView(R.id.employeeNO);
            TextViewItemGroup dept_name = helper.getView(R.id.dept_name);
            ItemGroup price_layout = helper.getView(R.id.price_layout);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row from the backing list and redraws every row, so the
                    // remaining titles renumber from 1.
                    fixedPos_Finalize_Adapter.getData().remove(helper.getLayoutPosition());
                    fixedPos_Finalize_Adapter.notifyDataSetChanged();
                }
            });

            // Example: the row at layout position 2 shows 3 in its title.
            txtTitle.setText("奖金申请明细 (" + (helper.getLayoutPosition() + 1) + ")");
            txtTitle.setTextSize(17);
            price_layout.setText(item.getSendPrice());
            employeeNO.setText(item.getEmployeeNO());
            txt_user_name.setText(item.getEmplName());
            dept_name.setText(item.getDepartName());

            // Limits the price field to unsigned decimal numbers.
            price_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

            txt_user_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View view) {
                    // Remembers which row asked, because the picker's answer arrives later as an
                    // event that carries no row index.
                    SingleBounsApplyAddEdit.this.position = helper.getLayoutPosition();
                    Bundle bundle = new Bundle();
                    // NUMBER 00 comes back in ShareUserEvb and sends the answer to this row rather
                    // than to the approver dialog.
                    bundle.putString("NUMBER", "00");
                    bundle.putString("id", sDeptId);
                    bundle.putString("role", "all'");
                    bundle.putBoolean("isMulitSelect", false);
                    bundle.putString("type", "0");
                    startActivity(SelectMuiltEmplListActivity.class, bundle);
                }
            });
            price_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    // A cleared field is stored as "0" rather than an empty string, so a price
                    // that was typed and then cleared passes the empty-price check in submitData.
                    if (s.toString().equals("")) {
                        fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setSendPrice("0");

                    } else {
                        fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setSendPrice(s.toString());
                    }
                    // Recomputes the header total after every change to the text.
                    setTScore();

                }
            });

        }


    }

    /**
     * Sums getTPrice over all rows and shows the sum with two decimals in the field that
     * submitData checks against the remaining budget. Example: values 10 and 2.5 display as 12.50.
     */
    private void setTScore() {
        DecimalFormat df = new DecimalFormat("0.00");

        Double allprice = fixedPos_Finalize_Adapter.getData().stream().mapToDouble(SingleAwardBean::getTPrice).sum();

        ftbouns_name.setText(df.format(allprice));

    }

    /**
     * Result holder for equalsDeptBudgets. Its private fields are reachable from the activity
     * because it is an inner class.
     */
    public class IsEquals {

        private boolean isEquals = false;
        private int position = 1;
    }

    /**
     * Builds and shows the approver dialog, then attaches a new list adapter over node_list. The
     * confirm lambda reads adapter only when tapped, so it sees the adapter assigned after
     * shown().
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人").setMessage("").setOnConfirmClickListener("确认", v -> {
                    JSONArray brandsArray = new JSONArray();
                    try {
                        // Each node becomes one JSON object; a node with no chosen user sends an
                        // empty appUserId.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            brandsArray.put(i, object);
                        }

                        // At least one node must have a user; otherwise a toast appears and the
                        // dialog stays open.
                        boolean isRight = false;

                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isRight = true;
                                break;
                            }
                        }

                        if (isRight) {
                            JSONObject api = new JSONObject();
                            api.put("token", SPUtils.getString("token", ""));
                            api.put("workFlowIdList", brandsArray);
                            // Sends the array together with the token as a raw JSON string under
                            // request id 4.
                            netHelper.postRequest(4, HttpManager.addappuser, api.toString(), null);

                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                }).build().shown();
        // Restores normal back-key handling for as long as the approver flow is open.
        isDialog = true;

        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 1024 returns picked files to the file view.
            case 1024:
                if (resultCode == RESULT_OK) {
                    ArrayList resultFiles = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(resultFiles);
                }
                break;
            case 1002:
                // If several programs come back, each one overwrites the fields, so the last one
                // wins. The program id and the budget totals that submitData checks come from
                // here.
                if (resultCode == RESULT_OK) {
                    ArrayList<IncentiveProgramBean> selectDatas = (ArrayList<IncentiveProgramBean>) data.getSerializableExtra("selectData");
                    if (selectDatas.size() > 0) {
                        for (IncentiveProgramBean bean : selectDatas) {
                            item_layout.setText(bean.getProgramName());
                            incentiveProgramID = bean.getValue();
                            ytys_layout.setText( bean.getTotalAwardPrice());

                            ftprice_layout.setText(bean.getTotalSendPrice());
                            jytprice_layout.setText(bean.getTotalRemainderPrice());
                        }


                    }
                }
                break;
        }
        //图片
        if (resultCode == 1004) {
            // Images return with result code 1004 rather than RESULT_OK, so this check sits
            // outside the switch and matches request code 1.
            if (requestCode == 1 && data != null) {
                ArrayList resultImages = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(resultImages);
            }
        }


    }

    /**
     * Parses a 219 reply into the workflow node list shown in the approver dialog.
     */
    protected List<workfolwID> parseList1(String response) {
        workfolw listBean = (workfolw) GsonTools.changeGsonToBean(response, workfolw.class);
        return listBean.getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Closes the loading dialog on any failed request, whatever its id.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in initView, and resets the global edit flag so a later opening
        // starts in add mode.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(DeptEvb mDeptEvb) {
        // Only logs the selected department id.
        Log.e("选择部门===", "选择部门" + mDeptEvb.getDeptId());
    }

    @Subscribe
    public void getEventBus(ShareUserEvb mUser) {
        // Events without a user name are ignored.
        if (mUser.getUserName() != null) {
            // "00" marks a reply to the picker opened from a detail row. The name and id are set
            // at once; the number and department follow from the lookup. Other numbers are node
            // rows of the approver dialog.
            if (mUser.getNumber().equals("00")) {
                fixedPos_Finalize_Adapter.getData().get(position).setEmplName(mUser.getUserName());
                fixedPos_Finalize_Adapter.getData().get(position).setEmplID(mUser.getUserId());
                fixedPos_Finalize_Adapter.notifyItemChanged(position);
                getUserInfo(mUser.getUserId());
            } else if (adapter != null) {
                adapter.setAppUser(mUser.getNumber(), mUser.getUserId(), mUser.getUserName());
            }
        }

    }

    /**
     * A GET for the employee's full record. The reply arrives under request id 3 and completes the
     * row at position.
     */
    private void getUserInfo(String userId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("id", userId);
        hashMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, hashMap, null);
    }

    @Subscribe
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false, back returns false without calling super. Otherwise the edit
        // flag is cleared before the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {//不弹窗
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFillPrice(int position, String price) {
        Log.e("price  " + position, "开始更新   " + price);
    }

    @Override
    public void OnDelete(int position) {
    }
}
