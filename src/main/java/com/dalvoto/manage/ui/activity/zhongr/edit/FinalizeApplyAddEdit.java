/*
 * Screen for creating or editing a staffing change request, made of position rows, an explanation
 * and attachments. initView binds views, registers for EventBus and, when the global edit flag and
 * an "editData" extra are both set, prefills from the passed detail. Row pickers store the row
 * index in position and open selector screens, whose choices come back as EventBus events that
 * fill that row. Submitting validates the rows, joins them into one string and posts either a
 * plain request or a file upload. Response code 219 opens a dialog for picking dynamic approvers,
 * and its confirm posts a second request under id 4.
 */
package com.dalvoto.manage.ui.activity.zhongr.edit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.OA.zhongr.OrganizationDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.SelectPositionListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PositionListBean;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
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
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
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
 * Acts as the click listener for the back area, the add-row area and the submit button, all of
 * which initView registers.
 */
public class FinalizeApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.apply_date_layout)
    TextViewItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewItemGroup apply_people_layout;
    @BindView(R.id.department_layout)
    TextViewItemGroup department_layout;
    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;
    @BindView(R.id.add_line)
    LinearLayout add_line;
    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;
    /**
     * Lists the position rows through fixedPos_Finalize_Adapter, whose data list is what submit
     * reads.
     */
    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;
    @BindView(R.id.common_add_title_tv)
    TextView common_add_title_tv;
    @BindView(R.id.required_tv)
    TextView required;
    @BindView(R.id.common_add_et)
    EditText common_add_et;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;

    /**
     * On submit, entries here with an empty id count as new local files and are uploaded; entries
     * that have an id are left out of the upload.
     */
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private ImagesAdapter imagesAdapter;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";
    /**
     * Index of the row whose department or position picker was opened last. Both EventBus handlers
     * write the selection into this row, so it must be set before a selector is launched; it
     * starts at -1 until a row picker is tapped.
     */
    private int position = -1;
    private BaseQuickAdapter mAdapter;
    /**
     * Rebuilt on every submit as comma-separated JSON objects, one per row.
     */
    private String childList = "";
    private ArrayList<TImage> images;
    private FixedPos_Finalize_Adapter fixedPos_Finalize_Adapter;
    private Dialog mLoadingDialog;
    /**
     * Paths of the files to upload with the current submit; cleared at the start of each submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Set to false once the approver request succeeds; while it is false, onKeyDown leaves the
     * back key unhandled.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private OrganizationDetailBean detailBean;
    /**
     * Approval nodes parsed from a 219 response and shown in the approver dialog.
     */
    private List<workfolwID> node_list;
    private OfficeSupBorrowApplyDetailBean officeSupBorrowEditData = null;
    /**
     * Read from shared preferences when the activity object is created; the approver confirm reads
     * the token again instead of using this field.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Applying department id sent on submit; only edit data sets it, so it stays empty for a new
     * request.
     */
    private String departId = "";
    private String selDepartId = "";
    private Double totalPrice = 0.0;
    private Double beforPrice = totalPrice;

    //预算科目以及总价Adapter
    private BudgetSubjectAdapter budgetSubjectAdapter;
    private OfficeSupBorrowApplyDetailBean.DataBean officeSupBorrowChild;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;

    @Override
    protected void initView() {
        // Binding must come first, because every later line in this method reads a bound field.
        ButterKnife.bind(this);
        // Registration lets the getEventBus handlers receive department and position picks;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        // Header fields default to today's date and to the logged-in user's name and department
        // from preferences.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);
        // The explanation title and hint ask the user for the reason, group, superior and
        // subordinate positions, and cost center.
        common_add_title_tv.setText("需求提报说明");
        common_add_et.setHint("需填写：1、新增原因；2、组别；3、上下级岗位；4、成本中心 四项内容");
        // Spacing map for the row list decoration, with top and bottom both set to 0.
        HashMap decorations = new HashMap();
        decorations.put("top_decoration", 0);
        decorations.put("bottom_decoration", 0);
        add_line.setOnClickListener(this);
        file_edit_layout.setImageShow(true);
        file_edit_layout.setFileImageShow(true);
        fixedPos_Finalize_Adapter = new FixedPos_Finalize_Adapter();
        mRecyclerView.setAdapter(fixedPos_Finalize_Adapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorations));
        // Nested scrolling is turned off so the row list does not scroll on its own inside the
        // page.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        // Edit mode needs both the global flag and the "editData" extra; with the flag alone, only
        // the title changes.
        if (BaseApplication.isEditData) {
            title_tv.setText("编制变更申请编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (OrganizationDetailBean) getIntent().getSerializableExtra("editData");
                vote_item_add_ll.setVisibility(View.VISIBLE);
                // In edit mode the applying department comes from the stored request, not from the
                // user's own department shown in the header.
                departId = detailBean.getApplyDepartID();
                if (detailBean.getFixAuthorDetail() != null) {
                    // Server rows are shown as they are; their describe may be null, and convert
                    // and submit then fall back to jobDescription.
                    fixedPos_Finalize_Adapter.setNewData(detailBean.getFixAuthorDetail());
                }
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                add_line.setVisibility(View.VISIBLE);
                common_add_et.setText(detailBean.getRemark());
                // An empty attach id means there are no attachments to load; a non-empty one lets
                // the file view fetch the existing list.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId()); // 设置附件列表集合
                }
            }
        } else {
            title_tv.setText("编制变更申请");
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the global edit flag so the next opening of this screen starts in add
                // mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.add_line:
                // New rows start with empty strings rather than null because submit checks fields
                // with equals(""), which needs non-null values. The empty describe also makes
                // convert show describe instead of jobDescription.
                FixedPosOrFinalizeBean listBeans = new FixedPosOrFinalizeBean();
                listBeans.setDepartName("");
                listBeans.setPositionName("");
                listBeans.setAuthorPersons("");
                listBeans.setActualPersons("");
                listBeans.setIncreasedPersons("");
                listBeans.setDescribe("");
                fixedPos_Finalize_Adapter.addData(listBeans);
                break;
            //提交按钮
            case R.id.work_feedback_submit_btn:
                submitOfficeSupBorrowData();
                break;
            default:
                break;
        }
    }

    /**
     * Handles TextViewItemGroup clicks; the file area opens the file picker, and the picked files
     * reach onActivityResult.
     */
    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(FinalizeApplyAddEdit.this);
                break;
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
        }
    }

    /**
     * Validates the rows and attachments, builds the request map and sends it. Any failed check
     * shows a toast and returns before anything is sent.
     */
    private void submitOfficeSupBorrowData() {
        Boolean isPass = true;

        try {
            HashMap<String, String> map = new HashMap<>();
            // Reset so that a repeat submit after a failed check does not append to the previous
            // attempt's rows or files.
            childList = "";
            mAlbumFiles.clear();
            map.put("token", token);
            map.put("applyDepartID", departId);
            map.put("userInfoDict", BaseApplication.getUserInfoDict());
            // A blank or whitespace-only remark is sent as a single space; otherwise the text is
            // sent untrimmed.
            map.put("remark", TextUtils.isEmpty(common_add_et.getText().toString().trim()) ? " " : common_add_et.getText().toString());
            if (isPass) {
                if (fixedPos_Finalize_Adapter.getData().size() > 0) {
                    // Rows are checked in order, and the first missing department, position or new
                    // headcount stops the submit. For example, with three rows where row 2 lacks a
                    // position, the toast reports detail (2).
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        FixedPosOrFinalizeBean listBean = fixedPos_Finalize_Adapter.getData().get(i);
                        if (listBean.getDepartName().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请选择部门名称");
                            return;
                        }
                        if (listBean.getPositionName().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请选择岗位名称");
                            return;
                        }
                        if (listBean.getIncreasedPersons().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请输入新增人数");
                            return;
                        }
                        JSONObject object = new JSONObject();
                        // A null positionID becomes ""; other values go in as they are, and
                        // org.json's put drops a key whose value is null.
                        object.put("positionID", listBean.getPositionID() == null ? "" : listBean.getPositionID());
                        object.put("departID", listBean.getDepartID());
                        object.put("authorPersons", listBean.getAuthorPersons());
                        object.put("vacancyPersons", listBean.getVacancyPersons());
                        object.put("actualPersons", listBean.getActualPersons());
                        object.put("increasedPersons", listBean.getIncreasedPersons());
                        // sortNo is the 1-based row order.
                        object.put("sortNo", i + 1);
                        //判断是否是从编辑进来的
                        if (getIntent().hasExtra("editData")) {
                            // For rows loaded from editData, describe stays null until the user
                            // types, so in that case jobDescription carries the stored text.
                            if (listBean.getDescribe() != null) {
                                object.put("jobDescription",listBean.getDescribe());
                            }else {
                                object.put("jobDescription", listBean.getJobDescription());
                            }
                        } else {
                            object.put("jobDescription", listBean.getDescribe());
                        }
                        // Objects are joined with commas but without surrounding brackets, so two
                        // rows give {...},{...}.
                        childList = childList + object.toString();
                        if (i != fixedPos_Finalize_Adapter.getData().size() - 1) {
                            childList = childList + ",";
                        }
                    }
                } else {
                    isPass = false;
                    UIUtils.showToast("请添加岗位信息");
                    return;
                }
            }
            if (file_edit_layout.getImgMsgList().size() > 0) {
                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                    // Images with an empty id are new picks, and their local paths go into the
                    // upload list.
                    if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                        mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                    }
                }
            }
            if (file_edit_layout.getFileMsgList().size() > 0) {
                for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                    // The same split applies to non-image files.
                    if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                        mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                    }
                }
            }

            // At least one image or file is required, either already attached or newly picked.
            if (file_edit_layout.getImgMsgList().size() == 0
                    && file_edit_layout.getFileMsgList().size() == 0) {
                UIUtils.showToast("请添加文件");
                return;
            }
            if (isPass) {
                //明细
                map.put("fixAuthorDetailStr", childList);
                // The presence of the "editData" extra, not the global flag, selects the update
                // endpoint with the stored id; otherwise the add endpoint receives an empty id.
                if (getIntent().hasExtra("editData")) {
                    map.put("id", detailBean.getId());
                    // Without new files, a plain post with request id 1 is enough; with new files,
                    // the map and the paths go through the upload call.
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.getFixAuthorUpdate, map, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.getFixAuthorUpdate, map, mAlbumFiles);
                    }
                } else {
                    map.put("id", "");
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.getFixAuthorAdd, map, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.getFixAuthorAdd, map, mAlbumFiles);
                    }
                }
                // Shown only after the request is issued. The 219 and failure branches of
                // onResponse dismiss it, as does onError, while the success branch finishes the
                // screen instead.
                mLoadingDialog = new LoadingDialog(FinalizeApplyAddEdit.this).setMessage("正在提交");
                mLoadingDialog.show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout resource that holds every view bound above.
        return R.layout.activity_fixed_post_edit;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (id == 0 || id == 1) {
            // Success returns RESULT_OK to the caller and closes the screen.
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
                showProcessDialog();//提交动态流程数据
            } else {
                UIUtils.showToast(response.getDes());
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    // The submit button is re-enabled only in this branch, and only when a loading
                    // dialog exists.
                    submit_btn.setEnabled(true);
                }
            }
        } else if (id == 4) {
            if (response.getCode() == 200) {
                // With isDialog false, back key presses go unhandled from here on.
                isDialog = false;
                UIUtils.showToast(response.getDes());
                finish();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else if (response.getCode() == 219) {
                UIUtils.showToast(response.getDes());
                node_list = parseList1(response.getData());
                showProcessDialog();//提交动态流程数据
            } else {
                UIUtils.showToast(response.getDes());
            }
        } else if (id == 2) {
            if (response.getCode() == 200) {
                try {
                    response.getData();
                    // Reads data.sumTotalPrice from the response JSON and stores a non-empty value
                    // in beforPrice; a missing key throws JSONException, which only prints a
                    // trace.
                    JSONObject myJsonObject = response.getDataJSONObject();
                    Log.e("jsonObject", myJsonObject.toString());
                    JSONObject dataObj = myJsonObject.getJSONObject("data");
                    Log.e("data", dataObj.toString());
                    String sumPrice = dataObj.getString("sumTotalPrice");
                    Log.e("price", sumPrice);
                    if (!TextUtils.isEmpty(sumPrice) && !sumPrice.equals("")) {
                        beforPrice = Double.valueOf(sumPrice);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
            }
        }


    }

    /**
     * Maps a JSON string to the row list wrapper bean through GsonTools and returns its rows.
     */
    protected List<FixedPosOrFinalizeBean> parseList(String data) {
        FixedPosOrFinalizeListBean entity = GsonTools.changeGsonToBean(data, FixedPosOrFinalizeListBean.class);
        return entity.getList();
    }

    /**
     * Shows the approver dialog for node_list. The adapter is created after the dialog is built,
     * which works because the confirm lambda reads the adapter field only when clicked.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArrays = new JSONArray();
                    try {
                        Boolean isIn = false;
                        // Adds one entry per node, and a node with no chosen user is sent with
                        // appUserId "".
                        for (int dsf = 0; dsf < adapter.brands.size(); dsf++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(dsf).getAppUserID() == null ? "" : adapter.brands.get(dsf).getAppUserID());
                            object.put("workFlowId", adapter.brands.get(dsf).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(dsf).getNodeName());
                            object.put("nodeID", adapter.brands.get(dsf).getNodeID());
                            object.put("applyFormId", adapter.brands.get(dsf).getApplyFormId());
                            jsonArrays.put(dsf, object);
                        }
                        // At least one node must have a chosen user; otherwise nothing is sent and
                        // the dialog stays open.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isIn = true;
                                break;
                            }
                        }
                        if (isIn) {
                            JSONObject userObj = new JSONObject();
                            userObj.put("token", SPUtils.getString("token", ""));
                            userObj.put("workFlowIdList", jsonArrays);
                            // The body is a JSON string holding the token and workFlowIdList, sent
                            // as request id 4 and handled in onResponse.
                            netHelper.postRequest(4, HttpManager.addappuser, userObj.toString(), null);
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
        // Back key handling is enabled again while the dialog is in use.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);            //添加适配器
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));       //设置layoutManager
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //文件处理
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            // Picked files arrive under request code 1024 in the ResultPickFILE extra and are
            // added to the file view.
            ArrayList fileMsgList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(fileMsgList);
        }
        //图片处理
        if (resultCode == 1004 && requestCode == 1) {
            // Images are matched by result code 1004 with request code 1, the reverse of the file
            // pairing, and the selected items are handed to setImageAdapter.
            if (data != null) {
                ArrayList mSelectPath = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(mSelectPath);
            }
        }


    }

    protected List<workfolwID> parseList1(String data) {
        // Maps 219 response data to the workflow wrapper and returns its approval nodes for the
        // dialog.
        workfolw entity = GsonTools.changeGsonToBean(data, workfolw.class);
        return entity.getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only dismisses the loading dialog; the submit button state is left unchanged.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, and resetting the edit flag keeps the next
        // opening in add mode.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // The department is only applied on API 24 and above. On older versions the picked
        // department is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
            // Updates the row whose department click last set position, and the refresh redraws
            // its name.
            fixedPos_Finalize_Adapter.getData().get(position).setDepartName(deptEvb.getDeptName());
            fixedPos_Finalize_Adapter.getData().get(position).setDepartID(deptEvb.getDeptId());
            selDepartId = deptEvb.getDeptId();
            fixedPos_Finalize_Adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void getEventBus(PositionListBean.DataBean dataBeanList) {
        // Fills the chosen position into the row at position, with its authorized and actual
        // headcounts.
        fixedPos_Finalize_Adapter.getData().get(position).setPositionName(dataBeanList.getPositionName());
        fixedPos_Finalize_Adapter.getData().get(position).setPositionID(dataBeanList.getId());
        fixedPos_Finalize_Adapter.getData().get(position).setAuthorPersons(dataBeanList.getAuthorPersons()); //编制人数
        fixedPos_Finalize_Adapter.getData().get(position).setActualPersons(dataBeanList.getActualPersons()); //实际人数
        // Both counts must be integer strings, because Integer.valueOf throws on anything else.
        Integer aPersons = Integer.valueOf(dataBeanList.getAuthorPersons());
        Integer actualPersons = Integer.valueOf(dataBeanList.getActualPersons());
        // Vacancy is authorized minus actual, floored at 0: 5 and 3 give "2", while 2 and 4 give
        // "0".
        String vacancy = "0";
        if ((aPersons - actualPersons) >= 0)
            vacancy = String.valueOf(aPersons - actualPersons);
        fixedPos_Finalize_Adapter.getData().get(position).setVacancyPersons(vacancy);  //空缺人数
        fixedPos_Finalize_Adapter.notifyDataSetChanged();
    }

    //isDialog 为 false 时不处理返回键
    @Subscribe
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When isDialog is true, back clears the edit flag before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFillPrice(int position, String data) {
        // Only logs the row index and the entered value; no state changes.
        Log.e("price  " + position, "开始更新   " + data);
    }

    @Override
    public void OnDelete(int position) {
        //移除第几个
        budgetSubjectAdapter.getData().remove(position);
        mRecyclerView.setAdapter(budgetSubjectAdapter);            //添加适配器
        HashMap decorations = new HashMap();
        decorations.put("top_decoration", 0);
        decorations.put("bottom_decoration", 0);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorations));
        mRecyclerView.setNestedScrollingEnabled(false);
        budgetSubjectAdapter.notifyDataSetChanged();
        //在适配器创建之后
        budgetSubjectAdapter.setOnFillPricelistener(this);//设置接口
        budgetSubjectAdapter.setOnDeletelistener(this);//设置接口
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));         //设置layoutManager
        Log.e("预算科目===", "预算科目      " + budgetSubjectAdapter.getItemCount());
    }

    /**
     * Binds each FixedPosOrFinalizeBean to item_position_need_apply and writes user edits straight
     * back into the bean, so getData is the source that submit reads.
     */
    public class FixedPos_Finalize_Adapter extends BaseQuickAdapter<FixedPosOrFinalizeBean, AutoBaseViewHolder> {

        public FixedPos_Finalize_Adapter() {
            super(R.layout.item_position_need_apply);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, FixedPosOrFinalizeBean item) {
            TextView txtTitle = helper.getView(R.id.txtTitle);
            TextView deleteView = helper.getView(R.id.deleteView);
            TextViewItemGroup txt_dept_name_ = helper.getView(R.id.txt_dept_name);
            TextViewItemGroup txt_position_name = helper.getView(R.id.txt_position_name);
            TextViewItemGroup txt_number = helper.getView(R.id.txt_number);
            TextViewItemGroup txt_number_two = helper.getView(R.id.txt_number_two);
            TextViewItemGroup txt_number_three = helper.getView(R.id.txt_number_three);
            ItemGroup txt_number_fore = helper.getView(R.id.txt_number_fore);
            EditTextItemGroup txt_remark = helper.getView(R.id.txt_remark);
            txt_remark.setHint("请输入岗位说明...");
            //删除
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removal uses the holder's current layout position, and the full refresh
                    // renumbers the titles of later rows.
                    fixedPos_Finalize_Adapter.getData().remove(helper.getLayoutPosition());
                    fixedPos_Finalize_Adapter.notifyDataSetChanged();
                }
            });
            // Titles are 1-based, so the third row reads 岗位信息 (3).
            txtTitle.setText("岗位信息 (" + (helper.getLayoutPosition() + 1) + ")");
            txtTitle.setTextSize(17);
            txt_dept_name_.setText(item.getDepartName());
            txt_position_name.setText(item.getPositionName());
            // txt_number shows authorized headcount, two shows actual, three shows vacancy, and
            // fore holds the editable new headcount.
            txt_number_two.setText(item.getActualPersons());  // 实际人数
            txt_number_three.setText(item.getVacancyPersons());  //空缺人数
            txt_number_fore.setText(item.getIncreasedPersons());
            txt_number.setText(item.getAuthorPersons());
            // This matches the submit side: edit mode shows the server's jobDescription until the
            // row has a locally typed describe, and otherwise the locally typed describe is shown.
            if (BaseApplication.isEditData && item.getDescribe() == null) {
                txt_remark.setText(item.getJobDescription()); //岗位说明
            } else {
                txt_remark.setText(item.getDescribe()); //岗位说明
            }
            txt_dept_name_.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View view) {
                    // The row index is saved before the selector opens so the DeptEvb handler
                    // updates this row.
                    FinalizeApplyAddEdit.this.position = helper.getLayoutPosition();
                    Bundle bundle = new Bundle();
                    bundle.putString("NUMBER", "");
                    bundle.putString("position", "");
                    bundle.putString("role", "all'");
                    FinalizeApplyAddEdit.this.startActivity(SelectDeptListActivity.class, bundle);
                }
            });
            txt_position_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    FinalizeApplyAddEdit.this.position = helper.getLayoutPosition();
                    // The position list depends on the department, so a row without a department
                    // id shows a toast instead of opening the selector.
                    if (TextUtils.isEmpty(item.getDepartID()) || item.getDepartID().equals("")) {
                        UIUtils.showToast("请先选择部门");
                    } else {
                        Intent intent1 = new Intent(mContext, SelectPositionListActivity.class);
                        // Passes type "1" and the department id; the PositionListBean.DataBean
                        // handler writes a pick into the row at position, set just above.
                        intent1.putExtra("type", "1");
                        intent1.putExtra("departId", item.getDepartID());
                        FinalizeApplyAddEdit.this.startActivity(intent1);
                    }
                }
            });
            txt_number_fore.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable text) {
                    // The typed headcount is stored on the row, so submit's empty check and
                    // increasedPersons read it.
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setIncreasedPersons(text.toString());
                }
            });
            txt_remark.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable text) {
                    // Typing sets describe, so in edit mode typed text overrides jobDescription on
                    // submit.
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setDescribe(text.toString());
                }
            });
        }
    }
}
