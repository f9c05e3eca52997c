/*
 * Lets the user fill in, or edit, a list of allowance rows, each tying an employee and mentor to
 * an evaluation and an amount, and submit them with attachments. Rows live in the inner adapter's
 * data list, which is the single source of truth: row listeners write into it and submitData reads
 * from it. Picking an employee opens another activity whose answer comes back over EventBus, and
 * that answer triggers a type-3 employee fetch that fills the rest of the row. The shared position
 * field records which row a pending pick belongs to. Submission posts to an add or update endpoint
 * depending on the static BaseApplication.isEditData flag. A 219 reply opens an approver dialog
 * whose confirm sends a type-4 request.
 */
package com.dalvoto.manage.ui.activity.oa.zr.grant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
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
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.activity.oa.zr.grant.bean.PayGrantInfoBean;
import com.dalvoto.manage.ui.activity.oa.zr.grant.bean.PayItemInfoBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhongrXListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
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

public class PayGrantApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {

    /**
     * Created empty in initView.
     */
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup apply_date_layout;
    TextViewItemGroup apply_people_layout;
    TextViewItemGroup department_layout;
    LinearLayout common_add_layout;
    FileEditView file_edit_layout;
    LinearLayout add_line;
    RelativeLayout vote_item_add_ll;
    RecyclerView mRecyclerView;
    Button submit_btn;
    /**
     * Holds the editable detail rows; submitData validates and serializes exactly what is in its
     * data list.
     */
    private FixedPos_Finalize_Adapter fixedPos_Finalize_Adapter;
    private List<FileInfoBean> fileList = new ArrayList<>();//附件内容
    private FileInfoBean infoBean = null;
    private String ID = "";
    /**
     * Index of the row that opened the most recent employee or evaluation picker, taken from the
     * row's layout position when it is clicked. The EventBus handler and the type-3 reply both
     * write into this row, so it must still point at the same row when they arrive.
     */
    private int position = -1;
    /**
     * Rebuilt from empty on every submit as comma-joined row objects.
     */
    private String childList = "";
    /**
     * File paths of attachments not yet on the server; cleared at the start of each submit so
     * earlier attempts are not re-sent.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Read by onKeyDown: while false, the back key is not passed to the default handling.
     */
    private boolean isDialog = true;//是否允许点击返回键返回
    private ApprovePeopleDialog approvePeopleDialog = null;//有审核步骤的人员列表
    private ImagesAdapter imagesAdapter;
    // 对于有审核步骤的情况相关变量
    private List<workfolwID> node_list;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    /**
     * Read from preferences once, when the activity instance is created, and shown as the
     * applicant and department.
     */
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String type1Id = "";
    private String type2Id = "";
    private String sDeptId = "";//源科室主键
    private String departId = "";
    private Dialog mLoadingDialog;
    private Employee employee;
    private String type = "0";
    private String depttype = "0";//部门
    //图片
    private ArrayList<TImage> images;
    private PayGrantInfoBean detailBean;
    private BaseQuickAdapter mAdapter;
    /**
     * Session token sent with the submit and employee requests; the approver request reads the
     * preference again instead.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_pay_grant_edit;
    }

    @Override
    protected void initView() {
        // Must run before any bound field below is touched, or they are still null.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; needed so picker results reach getEventBus.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);

        // Item decoration spacing with no extra gap above or below each row.
        HashMap<String, Integer> spacemap = new HashMap<>();
        spacemap.put("top_decoration", 0);
        spacemap.put("bottom_decoration", 0);

        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        add_line.setOnClickListener(this);

        fixedPos_Finalize_Adapter = new FixedPos_Finalize_Adapter();
        mRecyclerView.setAdapter(fixedPos_Finalize_Adapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spacemap));
        mRecyclerView.setNestedScrollingEnabled(false);

        // The static edit flag decides the mode; it is reset in onDestroy, in the back handlers
        // and by the left bar so the next opening defaults to a new application.
        if (BaseApplication.isEditData) {
            title_tv.setText("师带徒津贴发放编辑");
            if (getIntent().hasExtra("editData")) {
                // The row list shown comes straight from the passed bean, so edits made in the
                // adapter change that bean's detail list.
                detailBean = (PayGrantInfoBean) getIntent().getSerializableExtra("editData");
                vote_item_add_ll.setVisibility(View.VISIBLE);
                // Existing attachments are loaded only when the bean carries a non-empty attach
                // id.
                if (!detailBean.getAttachId().equals("")) {//附件
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
                if (detailBean.getTlaAllowanceSendDetail().size() > 0) {
                    fixedPos_Finalize_Adapter.setNewData(detailBean.getTlaAllowanceSendDetail());
                }
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                add_line.setVisibility(View.VISIBLE);
            }
        } else {
            title_tv.setText("师带徒津贴发放申请");
        }
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // In this method the bundle and intent are created but never used by any branch.
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the edit flag before leaving so a later opening starts as a new
                // application.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
            case R.id.add_line:
                // A blank row. Every field starts as an empty string, which is the "not filled"
                // value that submitData's equals("") checks look for.
                PayItemInfoBean infoBean = new PayItemInfoBean();
                infoBean.setEmplID("");
                infoBean.setEmplName("");
                infoBean.setEmployeeNO("");
                infoBean.setMentorEmplName("");
                infoBean.setMentorEmplID("");
                infoBean.setMentorEval("");
                infoBean.setId("");
                infoBean.setDepartID("");
                infoBean.setDepartName("");
                infoBean.setPositionID("");
                infoBean.setPosGradeID("");
                infoBean.setPosGradeName("");
                infoBean.setPosRankName("");
                infoBean.setPosRankID("");
                infoBean.setTryStartDate("");
                infoBean.setTryTermLen("");
                infoBean.setIdCard("");
                infoBean.setPositionName("");
                infoBean.setAllowancePrice("");
                // addData appends to the end and refreshes the list, so the new row is numbered
                // last in its title.
                fixedPos_Finalize_Adapter.addData(infoBean);
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.sdept_name:
                // Records which of the two department fields opened the shared department picker.
                depttype = "0";
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.edept_name:
                depttype = "1";
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
        }
    }

    /**
     * 点击操作提交数据的方法
     */
    private void submitData() {
        mAlbumFiles.clear();
        // Starts true; any failed check clears it, and each later stage runs only while it is
        // still true.
        Boolean bl = true;
        try {
            HashMap<String, String> spaceMap = new HashMap<>();
            childList = "";
            spaceMap.put("token", token);
            spaceMap.put("userInfoDict", BaseApplication.getUserInfoDict());

            if (bl) {
                if (fixedPos_Finalize_Adapter.getItemCount() != 0) {
                    // Stops at the first incomplete row. The toast numbers rows from 1, so a
                    // missing name in the second row reports row 2, and nothing is sent.
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        PayItemInfoBean mInfoBean = fixedPos_Finalize_Adapter.getData().get(i);
                        if (mInfoBean.getEmplID().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请选择姓名");
                            bl = false;
                            return;
                        }
                        if (mInfoBean.getMentorEval().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请选择导师评级");
                            bl = false;
                            return;
                        }
                        if (mInfoBean.getAllowancePrice().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请输入津贴金额");
                            bl = false;
                            return;
                        }
                    }
                } else {
                    // An empty row list sends nothing; the later stages are skipped because bl is
                    // now false.
                    UIUtils.showToast("请添加津贴发放明细");
                    bl = false;
                }
            }
            if (bl) {
                if (fixedPos_Finalize_Adapter.getData().size() > 0)
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        PayItemInfoBean infoBean = fixedPos_Finalize_Adapter.getData().get(i);
                        JSONObject childOBJ = new JSONObject();
                        childOBJ.put("emplID", infoBean.getEmplID());
                        childOBJ.put("mentorEmplID", infoBean.getMentorEmplID());
                        childOBJ.put("mentorEval", infoBean.getMentorEval());
                        childOBJ.put("allowancePrice", infoBean.getAllowancePrice());
                        childOBJ.put("tryTermLen", infoBean.getTryTermLen());
                        childOBJ.put("positionID", infoBean.getPositionID());
                        childOBJ.put("posGradeID", infoBean.getPosGradeID());
                        childOBJ.put("departID", infoBean.getDepartID());
                        childOBJ.put("posRankID", infoBean.getPosRankID());
                        childList = childList + childOBJ.toString();
                        if (i != fixedPos_Finalize_Adapter.getData().size() - 1) {
                            childList = childList + ",";
                        }
                    }
            }
            if (bl) {
                spaceMap.put("tlaAllowanceSendDetailsStr", childList);
                // Entries with a non-empty id are skipped; only entries with an empty id
                // contribute their local file path for upload.
                if (file_edit_layout.getImgMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                        if (!file_edit_layout.getImgMsgList().get(i).getId().equals("") || !file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                            continue;
                        } else {
                            mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                        }
                    }
                }
                if (file_edit_layout.getFileMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                        if (!file_edit_layout.getFileMsgList().get(i).getId().equals("") || !file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                            continue;
                        } else {
                            mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                        }
                    }
                }
                // Edit mode sends the existing record id to the update endpoint; a new application
                // sends an empty id to the add endpoint. Without new files this is a plain type-1
                // post; otherwise the files are uploaded together with the same form fields.
                if (BaseApplication.isEditData) {
                    spaceMap.put("id", detailBean.getId());
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.updateTlaAllowanceSend, spaceMap, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.updateTlaAllowanceSend, spaceMap, mAlbumFiles);
                    }
                } else {
                    spaceMap.put("id", "");
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.addTlaAllowanceSend, spaceMap, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.addTlaAllowanceSend, spaceMap, mAlbumFiles);
                    }
                }
                // The loading dialog is created after the request is issued. onError and every
                // reply to type 0 or 1 dismiss it.
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int type) {
        // The base class handles the response first; the switch then acts on the request type
        // passed when the call was made.
        super.onResponse(response, type);
        switch (type) {
            case 0:
            // Type 0 and type 1 are both replies to a submit. On 200 the screen closes with
            // RESULT_OK. On 103 every activity is closed and login is opened. On 219 the approver
            // dialog is shown for the returned nodes. On any other code the message is shown and
            // the submit button is enabled again.
            case 1:
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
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
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    submit_btn.setEnabled(true);
                }
                break;
            // Reply to getUserInfo: copies the employee record into the row at position, then
            // refreshes the list so the row shows it.
            case 3:
                if (response.getCode() == 200) {
                    employee = response.getDataBean(Employee.class);
                    fixedPos_Finalize_Adapter.getData().get(position).setMentorEmplID(employee.gettutorEmplID());
                    fixedPos_Finalize_Adapter.getData().get(position).setMentorEmplName(employee.getTutorEmplName());
                    fixedPos_Finalize_Adapter.getData().get(position).setPositionName(employee.getPositionName());
                    fixedPos_Finalize_Adapter.getData().get(position).setEmplName(employee.getEmplName());
                    fixedPos_Finalize_Adapter.getData().get(position).setEmployeeNO(employee.getEmplNo());
                    fixedPos_Finalize_Adapter.getData().get(position).setEmplID(employee.getId());
                    fixedPos_Finalize_Adapter.getData().get(position).setDepartName(employee.getDepartName());
                    fixedPos_Finalize_Adapter.getData().get(position).setDepartID(employee.getDepartID());
                    // The trial length is shown with at most two decimals. For example "6.0"
                    // becomes "6" and "2.345" becomes "2.35"; the format is locale-dependent and
                    // uses grouping separators.
                    NumberFormat n = NumberFormat.getInstance();
                    n.setMaximumFractionDigits(2);
                    // Checked first because Double.valueOf would throw on an empty string; an
                    // empty value is kept empty.
                    if (!employee.getTryTermLen().equals("")) {
                        fixedPos_Finalize_Adapter.getData().get(position).setTryTermLen(n.format(
                                Double.valueOf(employee.getTryTermLen())));
                    } else {
                        fixedPos_Finalize_Adapter.getData().get(position).setTryTermLen("");
                    }
                    fixedPos_Finalize_Adapter.getData().get(position).setPositionID(employee.getPositionID());
                    fixedPos_Finalize_Adapter.getData().get(position).setPosRankName(employee.getPosRankName());
                    fixedPos_Finalize_Adapter.getData().get(position).setPosRankID(employee.getPosRankID());
                    fixedPos_Finalize_Adapter.getData().get(position).setPosGradeName(employee.getPosGradeName());
                    fixedPos_Finalize_Adapter.getData().get(position).setPosGradeID(employee.getPosGradeID());
                    fixedPos_Finalize_Adapter.getData().get(position).setEntryDate(employee.getEntryDate());
                    fixedPos_Finalize_Adapter.getData().get(position).
                            setMentorEmployeeNO(employee.getTutorEmployeeNO());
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
            // Reply to the approver assignment sent from the dialog; the codes are handled like a
            // submit reply.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // Set to false before finishing, so the back key is no longer passed to the
                    // default handling while the screen closes.
                    isDialog = false;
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
            default:
                break;
        }
    }

    protected List<ZhongrXListBean.ListData> parseTypeLists(String data) {
        ZhongrXListBean typeListBean = GsonTools.changeGsonToBean(data,
                ZhongrXListBean.class);
        List<ZhongrXListBean.ListData> blist = typeListBean.getList();
        return blist;
    }

    protected List<FixedPosOrFinalizeBean> parseList(String data) {
        FixedPosOrFinalizeListBean zhongrreportListBean = GsonTools.changeGsonToBean(data,
                FixedPosOrFinalizeListBean.class);
        List<FixedPosOrFinalizeBean> blist = zhongrreportListBean.getList();
        return blist;
    }

    private void showProcessDialog() {
        // The confirm callback reads the adapter field when the button is clicked, so it sees the
        // adapter attached after the dialog is shown.
        approvePeopleDialog = ApprovePeopleDialog.
                Builder(this).setTitle("动态指定评审人").setMessage("").setOnConfirmClickListener("确认", v -> {
            JSONArray jsonarr = new JSONArray();
            try {
                // One object per approval node; a node with no chosen user is sent with an empty
                // appUserId.
                for (int i = 0; i < adapter.brands.size(); i++) {
                    JSONObject obj = new JSONObject();
                    obj.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                    obj.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                    obj.put("nodeName", adapter.brands.get(i).getNodeName());
                    obj.put("nodeID", adapter.brands.get(i).getNodeID());
                    obj.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                    jsonarr.put(i, obj);
                }
                boolean bl = false;
                // The request is sent only if at least one node has a user; otherwise a toast is
                // shown and the dialog stays open.
                for (int i = 0; i < adapter.brands.size(); i++) {
                    if (adapter.brands.get(i).getAppUserID() != null) {
                        bl = true;
                        break;
                    }
                }
                if (bl) {
                    JSONObject obj1 = new JSONObject();
                    obj1.put("token", SPUtils.getString("token", ""));
                    obj1.put("workFlowIdList", jsonarr);
                    // The body is the JSON text itself, not a form map, and the reply comes back
                    // as type 4.
                    netHelper.postRequest(4, HttpManager.addappuser, obj1.toString(), null);
                    approvePeopleDialog.dismiss();
                } else {
                    UIUtils.showToast("请至少选择一个动态审批人");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }).setOnCancelClickListener("取消", v -> {
            if (approvePeopleDialog != null) {
                approvePeopleDialog.dismiss();
            }
        }).build().shown();
        // Back-key handling goes through the default path while the dialog is up.
        isDialog = true;
        View mView = approvePeopleDialog.getRecyclerView();
        rvRecyclerView = (RecyclerView) mView;
        // The node list from the latest 219 reply becomes the dialog's rows; the EventBus handler
        // writes chosen users into this adapter.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A file-picker result with RESULT_OK passes the picked files to the attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList fileMsgList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(fileMsgList);
        }

        // The image result is recognised by request code 1 together with a result code of 1004,
        // rather than RESULT_OK, and it is ignored when no intent is returned.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList items = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(items);
        }
    }

    /**
     * Parses the reply data into the workflow bean and returns its node list for the approver
     * dialog.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw workfolwBean = GsonTools.changeGsonToBean(data,
                workfolw.class);
        List<workfolwID> blist = workfolwBean.getList();
        return blist;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Null until a submit has shown the dialog, so failures of other requests skip the
        // dismiss.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resets the static mode flag so a later opening starts as a new application.
        BaseApplication.isEditData = false;
    }

    /**
     * Selections tagged "00" belong to this screen's row picker. The name and id are written to the
     * row at once, then the full employee record is requested as type 3 to fill the rest of the
     * row. Other named selections fill the approver dialog's node rows.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb evb) {
        if (evb.getUserName() != null && evb.getNumber().equals("00")) {
            fixedPos_Finalize_Adapter.getData().get(position).setEmplName(evb.getUserName());
            fixedPos_Finalize_Adapter.getData().get(position).setEmplID(evb.getUserId());
            fixedPos_Finalize_Adapter.notifyDataSetChanged();
            // The name and id are shown in the row at once, before the fetch fills the other
            // fields.
            getUserInfo(evb.getUserId());
        } else if (evb.getUserName() != null && adapter != null) {
            // A pick from the approver dialog carries its node row as the number.
            adapter.setAppUser(evb.getNumber(), evb.getUserId(), evb.getUserName());
        }
    }

    /**
     * Sends a type-3 GET for one employee; case 3 of onResponse writes the result into the row at
     * position.
     */
    private void getUserInfo(String id) {
        HashMap<String, String> spaceMap = new HashMap<>();
        spaceMap.put("token", token);
        spaceMap.put("id", id);
        spaceMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, spaceMap, null);
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false, returning false skips both the default back handling and the
        // edit-flag reset.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//是否禁止点击返回键
            if (!isDialog) {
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

    /**
     * Binds one detail row per PayItemInfoBean. Its listeners write back into the same data list
     * that submitData reads.
     */
    public class FixedPos_Finalize_Adapter extends BaseQuickAdapter<PayItemInfoBean, AutoBaseViewHolder> {

        public FixedPos_Finalize_Adapter() {
            super(R.layout.item_empl_pay_grant_apply);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PayItemInfoBean item) {
            TextView txtTitle = helper.getView(R.id.txtTitle);
            TextView deleteView = helper.getView(R.id.deleteView);
            TextViewItemGroup txt_user_name = helper.getView(R.id.txt_user_name);
            TextViewItemGroup txt_icard_name = helper.getView(R.id.txt_icard_name);
            TextViewItemGroup txt_dept_name = helper.getView(R.id.txt_dept_name);
            TextViewItemGroup txt_try_line = helper.getView(R.id.txt_try_line);
            TextViewItemGroup txt_position = helper.getView(R.id.txt_position);
            TextViewItemGroup txt_zhiji = helper.getView(R.id.txt_zhiji);
            TextViewItemGroup txt_zhideng = helper.getView(R.id.txt_zhideng);
            TextViewItemGroup txt_entry_time = helper.getView(R.id.txt_entry_time);
            TextViewItemGroup txt_num = helper.getView(R.id.txt_num);
            TextViewItemGroup txt_number_name = helper.getView(R.id.txt_number_name);
            ItemGroup txt_position_name = helper.getView(R.id.txt_position_name);
            EditText editText = txt_position_name.getEditText();
            // The amount field accepts only digits with an optional decimal part.
            editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read when the click happens, not when the row is
                    // bound, so the right row is removed after earlier rows shift. Refreshing the
                    // whole list renumbers the row titles.
                    fixedPos_Finalize_Adapter.getData().remove(helper.getLayoutPosition());
                    fixedPos_Finalize_Adapter.notifyDataSetChanged();
                }
            });

            // Row titles count from 1 in display order.
            txtTitle.setText("津贴发放明细 (" + (helper.getLayoutPosition() + 1) + ")");
            txtTitle.setTextSize(17);
            txt_user_name.setText(item.getEmplName());
            txt_dept_name.setText(item.getDepartName());
            txt_try_line.setText(item.getTryTermLen());
            txt_position.setText(item.getPositionName());
            txt_zhiji.setText(item.getPosRankName());
            txt_zhideng.setText(item.getPosGradeName());
            txt_entry_time.setText(item.getEntryDate());
            txt_num.setText(item.getMentorEmployeeNO());
            txt_icard_name.setText(item.getMentorEmplName());
            txt_number_name.setText(item.getMentorEval());
            txt_position_name.setText(item.getAllowancePrice());

            txt_user_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // Remembers the row before opening the employee picker. The "00" tag marks the
                    // result so getEventBus routes it to this row.
                    position = helper.getLayoutPosition();
                    Bundle bundle = new Bundle();
                    bundle.putString("NUMBER", "00");
                    bundle.putString("id", sDeptId);
                    bundle.putString("role", "all'");
                    bundle.putBoolean("isMulitSelect", false);
                    bundle.putString("type", "5");
                    startActivity(SelectMuiltEmplListActivity.class, bundle);
                }
            });

            txt_number_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // The picked evaluation is written to the row index captured here when the
                    // picker is opened.
                    position = helper.getLayoutPosition();
                    showSelectDialog(PayGrantApplyAddEdit.this,
                            UIUtils.getCustomDiaLog(new String[]{"合格", "优秀"}), position, txt_number_name.getTextView());
                }
            });
            txt_position_name.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable v) {
                    // Each keystroke stores the current text as the row's amount; submitData
                    // rejects a row whose amount is empty.
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setAllowancePrice(v.toString());
                }
            });
        }

        public void showSelectDialog(Activity mContext,
                                     final List<DiaLogBean> list, int index, TextView mTextView) {
            // Hides the soft keyboard first so it does not cover the picker.
            KeyboardUtils.hideKeyboard(mContext);
            OptionsPickerView until = new OptionsPickerView.Builder(mContext, (options1, option2, options3, v) -> {
                // The chosen option's key goes into the hint and its value into the text. The
                // value is also stored as the row's mentor evaluation, which submitData requires.
                mTextView.setHint(list.get(options1).getKey());
                if (!list.get(options1).getCount().equals("")) {
                    mTextView.setText(list.get(options1).getValue());
                } else {
                    mTextView.setText(list.get(options1).getValue());
                }
                fixedPos_Finalize_Adapter.getData().get(index).setMentorEval(list.get(options1).getValue());
            }).setCancelText("取消").setSubmitText("确定").setTitleText("")
                    .build();
            // The wheel shows only the option values, in list order, so options1 indexes list
            // directly.
            List<String> mlist = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                mlist.add(list.get(i).getValue());
            }
            until.setPicker(mlist);
            // Showing only when not already visible avoids showing the picker twice.
            if (!until.isShowing()) {
                until.show();
            }
        }
    }

}
