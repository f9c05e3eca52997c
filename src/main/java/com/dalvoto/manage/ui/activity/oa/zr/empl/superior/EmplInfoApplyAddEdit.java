/*
 * A form screen for adding or editing an outstanding-employee application: a remark, a list of
 * employee detail rows and attachments, sent to the add or update endpoint. initView binds the
 * views and fills the header, and in edit mode it loads the record passed in the intent. Rows are
 * edited through the inner adapter, whose field listeners write back into the row beans. Picking
 * an employee arrives as a ShareUserEvb event and is completed by a tag 3 detail request.
 * onResponse dispatches replies by tag, and code 219 opens an approver dialog whose confirm sends
 * tag 4. The static BaseApplication.isEditData flag selects add or edit and is cleared whenever
 * the screen is left.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.superior;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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

import butterknife.BindView;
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
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PositionListBean;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.activity.oa.zr.empl.superior.bean.EmplYBean;
import com.dalvoto.manage.ui.activity.oa.zr.empl.superior.bean.SuperEmplInfo;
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
 * Handles its own clicks and TextViewItemGroup item clicks. The price and delete callbacks of the
 * budget adapter interface only log or do nothing.
 */
public class EmplInfoApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {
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
    @BindView(R.id.reason_layout)
    EditTextItemGroup reason_layout;
    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;
    @BindView(R.id.add_line)
    LinearLayout add_line;
    @BindView(R.id.add_buton_tv)
    TextView add_buton_tv;
    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;
    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;//提交按钮
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;


    /**
     * The list inside the approver dialog, reassigned each time showProcessDialog runs.
     */
    private RecyclerView rvRecyclerView;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * Image picks returned with result code 1004, passed on to the attachment view.
     */
    private ArrayList images;

    private String ID = "";
    /**
     * Holds the detail rows. Its data list is the one store that the row editors write to and that
     * submitData reads.
     */
    private FixedPos_Finalize_Adapter fixedPos_Finalize_Adapter;
    private BaseQuickAdapter mAdapter;
    /**
     * The row whose employee is being picked. It is set when a row's name field is clicked and
     * read when the pick event and the tag 3 reply arrive. It stays -1 until the first pick.
     */
    private int position = -1;
    /**
     * The rows as comma-joined JSON objects, rebuilt on every submit.
     */
    private String childList = "";
    /**
     * Local paths of attachments that have no server id yet, meaning new ones to upload. The list
     * is cleared at the start of each submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private Dialog mLoadingDialog;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private ImagesAdapter imagesAdapter;
    /**
     * Approval nodes parsed from a code 219 reply and listed in the approver dialog.
     */
    private List<workfolwID> node_list;
    /**
     * The record being edited. It is set only in edit mode when the intent carries editData, and
     * its id is sent on update.
     */
    private SuperEmplInfo detailBean;
    /**
     * Starts true and is set true whenever the approver dialog opens. A tag 4 success sets it
     * false, and from then on onKeyDown ignores the back key.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private Employee employee;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_manage_recommend_edit;
    }

    @Override
    protected void initView() {
        // Views must be bound before any of them is used below.
        ButterKnife.bind(this);
        // Registration lets employee and department pick events reach this activity, and onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        apply_date_layout.setText(UIUtils.getCurDate(2));
        // Name and department come from the preference-backed fields declared further down.
        apply_people_layout.setText(userName);
        department_layout.setText(departName);
        add_buton_tv.setText("增加优秀员工明细");
        reason_layout.setTitleText("备注");
        reason_layout.setHint("请输入备注...");
        reason_layout.isShowRequiredIcon(true);
        // Zero top and bottom spacing for the row decoration.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 0);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(EmplInfoApplyAddEdit.this));
        add_line.setOnClickListener(this);
        fixedPos_Finalize_Adapter = new FixedPos_Finalize_Adapter();
        mRecyclerView.setAdapter(fixedPos_Finalize_Adapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        mRecyclerView.setNestedScrollingEnabled(false);
        // Edit mode is read from the static BaseApplication.isEditData flag, not from the intent.
        // The record itself comes from the editData extra.
        if (BaseApplication.isEditData) {
            title_tv.setText("优秀员工申请编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = ((SuperEmplInfo) getIntent().getSerializableExtra("editData"));
                vote_item_add_ll.setVisibility(View.VISIBLE);
                // Attachments are fetched by the view only when the record has an attachment id.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
                reason_layout.setText(detailBean.getRemark());

                // An empty detail list leaves the adapter with its initial empty data.
                if (detailBean.getExcellentEmplDetail().size() > 0) {
                    fixedPos_Finalize_Adapter.setNewData(detailBean.getExcellentEmplDetail());
                }

                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(EmplInfoApplyAddEdit.this));
                // In edit mode the add-row and item areas are made visible. In add mode their
                // visibility is left as the layout sets it.
                add_line.setVisibility(View.VISIBLE);
            }
        } else {
            title_tv.setText("优秀员工申请申请");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int tag) {
        super.onResponse(response, tag);
        // The tag is the one passed with each request: 1 for add or update without new files, 3
        // for an employee's details, 4 for the approver assignment. Tags 0 and 1 share the submit
        // handling.
        switch (tag) {
            case 0:
            case 1:
                // Success closes the form with RESULT_OK so the caller can react to the saved
                // record.
                if (response.getCode() == 200) {//成功
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    //重新登录页面
                    UIUtils.showToast(response.getDes());
                    // Every open activity is closed before the login screen starts, so back cannot
                    // return to a signed-out screen.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    // Code 219 means approvers must be chosen. The reply data holds the node list,
                    // the loading dialog is closed and the approver dialog opens while the form
                    // stays open.
                    node_list = parseList1(response.getData());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    showProcessDialog();
                } else {//失败
                    // On any other code the message is shown, and the submit button is re-enabled
                    // only when a loading dialog exists.
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 2:
                break;
            case 3:
                if (response.getCode() == 200) {
                    // Fills the remaining fields of the row at position, which the name click set.
                    // Name and id are written again from the reply.
                    employee = response.getDataBean(Employee.class);
                    fixedPos_Finalize_Adapter.getData().get(position).setEmplName(employee.getEmplName());
                    fixedPos_Finalize_Adapter.getData().get(position).setEmplID(employee.getId());
                    fixedPos_Finalize_Adapter.getData().get(position).setDepartName(employee.getDepartName());
                    fixedPos_Finalize_Adapter.getData().get(position).setEmployeeNO(employee.getEmplNo());
                    fixedPos_Finalize_Adapter.getData().get(position).setIdCard(employee.getIdCard());
                    fixedPos_Finalize_Adapter.notifyDataSetChanged();
                } else if (response.getCode() == 103) {
                    //重新登录页面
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
                                if (response.getCode() == 200) {//成功
                                    // Reply to the approver assignment. On success the back-key
                                    // handling is turned off before the activity closes.
                                    isDialog = false;
                                    UIUtils.showToast(response.getDes());
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                } else if (response.getCode() == 103) {
                                    //重新登录页面
                                    UIUtils.showToast(response.getDes());
                                    ActivityCollector.onDestroyAll();
                                    startActivity(LoginActivity.class);
                                    finish();
                                } else if (response.getCode() == 219) {
                                    UIUtils.showToast(response.getDes());
                                    node_list = parseList1(response.getData());
                                    showProcessDialog();
                                } else {//失败
                                    UIUtils.showToast(response.getDes());
                                }
                                break;
        }


    }

    @Override
    protected void onError(Call call, Exception e, int i) {
        // A network failure only hides the loading dialog, and the form keeps its contents so it
        // can be submitted again.
        super.onError(call, e, i);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Parses the reply's data JSON into the list bean and returns its list. parseList1 and
     * parseTypeLists do the same for approval nodes and option types.
     */
    protected List<FixedPosOrFinalizeBean> parseList(String jsonData) {
        return GsonTools.changeGsonToBean(jsonData, FixedPosOrFinalizeListBean.class).getList();
    }

    protected List<workfolwID> parseList1(String jsonData) {
        return GsonTools.changeGsonToBean(jsonData, workfolw.class).getList();
    }

    protected List<ZhongrXListBean.ListData> parseTypeLists(String typeJsonData) {
        return GsonTools.changeGsonToBean(typeJsonData, ZhongrXListBean.class).getList();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.work_feedback_submit_btn://提交
                submitData();
                break;
            case R.id.left_bar_ll:
                // Leaving through the back bar clears the edit flag so the next open starts in add
                // mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.add_line://增加行
                // A new row starts with every field as an empty string, so the equals("") checks
                // in submitData treat it as unfilled instead of failing on null.
                EmplYBean emplYBean = new EmplYBean();
                emplYBean.setEmplName("");
                emplYBean.setEmplID("");
                emplYBean.setIdCard("");
                emplYBean.setEmployeeNO("");
                emplYBean.setDepartName("");
                emplYBean.setExcellentCategory("");
                emplYBean.setExcellentTitle("");
                emplYBean.setRemark("");
                emplYBean.setRewardAmount("");
                emplYBean.setExcellentDesc("");
                fixedPos_Finalize_Adapter.addData(emplYBean);
                break;
        }
    }

    /**
     * Shows a one-column picker. Each option's value becomes the key and its text the label. On
     * choice the label goes into the text view and the key into its hint, and for tag 1 or 2 also
     * into type1Id or type2Id. Choosing the second entry gives options1 = 1 and reads list index
     * 1.
     */
    public void setOption(List<ZhongrXListBean.ListData> quanxian, TextView name, int tag) {
        KeyboardUtils.hideKeyboard(EmplInfoApplyAddEdit.this);
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < quanxian.size(); i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(quanxian.get(i).getValue());
            diaLogBean.setValue(quanxian.get(i).getText());
            diaLogBean.setCount(quanxian.get(i).getSortNo());
            list.add(diaLogBean);
        }
        OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(EmplInfoApplyAddEdit.this, (options1, option2, options3, v) -> {
            name.setHint(list.get(options1).getKey());
            name.setText(list.get(options1).getValue());
            if (tag == 1) {
                type1Id = list.get(options1).getKey();
            } else if (tag == 2) {
                type2Id = list.get(options1).getKey();
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")//标题
                .build();

        List<String> options1Items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            options1Items.add(list.get(i).getValue());
        }
        pvCustomOptions.setPicker(options1Items);
        if (!pvCustomOptions.isShowing()) {
            pvCustomOptions.show();
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // Both department fields open the same department list. depttype records which one
            // asked: 0 for sdept_name and 1 for edept_name.
            case R.id.sdept_name:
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


    private String type = "0";
    private String depttype = "0";

    /**
     * Field initializers run when the activity object is created, before initView, so these values
     * are ready for the header. They are not read again later.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    private String type1Id = "", type2Id = "";
    private String departId = "";

    /**
     * Checks the remark and every row, builds the request map and sends it. The first failed check
     * shows a toast and returns without sending.
     */
    private void submitData() {
        mAlbumFiles.clear();
        // Only an exactly empty remark stops here. A remark of spaces only passes and is sent as a
        // single space below.
        if (reason_layout.getText().equals("")) {
            UIUtils.showToast("请输入备注");
            return;
        }
        Boolean isok = true;
        try {
            HashMap<String, String> map = new HashMap<>();
            childList = "";
            map.put("token", token);
            map.put("userInfoDict", BaseApplication.getUserInfoDict());
            // A remark of "   " trims to empty, so " " is sent. A remark of "ok " is sent
            // untrimmed as "ok ".
            map.put("remark", TextUtils.isEmpty(reason_layout.getText().toString().trim()) ? " " : reason_layout.getText().toString());
            // With no rows, isok becomes false and the toast asks for a row, so nothing is sent.
            if (fixedPos_Finalize_Adapter.getItemCount() != 0) {
                for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                    EmplYBean ddBean = fixedPos_Finalize_Adapter.getData().get(i);
                    // Rows are counted from 1 in the toast: the second row without an employee
                    // gives (2). Employee and category are the only required row fields.
                    if (ddBean.getEmplID().equals("")) {
                        UIUtils.showToast("明细（" + (i + 1) + "）请选择姓名");
                        isok = false;
                        return;
                    }
                    if (ddBean.getExcellentCategory().equals("")) {
                        UIUtils.showToast("明细（" + (i + 1) + "）请输入优秀类别");
                        isok = false;
                        return;
                    }
                }
            } else {
                isok = false;
                UIUtils.showToast("请添加优秀员工明细");
            }

            if (isok) {
                if (fixedPos_Finalize_Adapter.getData().size() > 0) {
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        EmplYBean ddBean = fixedPos_Finalize_Adapter.getData().get(i);
                        JSONObject object = new JSONObject();
                        object.put("emplID", ddBean.getEmplID());
                        object.put("rewardAmount", ddBean.getRewardAmount());//奖励金额
                        object.put("excellentCategory", ddBean.getExcellentCategory());//优秀类别
                        object.put("excellentTitle", ddBean.getExcellentTitle());//优秀称号
                        object.put("excellentDesc", ddBean.getExcellentDesc());//优秀描述
                        object.put("remark", ddBean.getRemark());
                        // Objects are joined with commas and no surrounding brackets. Two rows
                        // give {...},{...}, and one row gives a single object with no comma.
                        childList += object.toString();
                        if (i != fixedPos_Finalize_Adapter.getData().size() - 1) {
                            childList += ",";
                        }
                    }
                }
            }
            if (isok) {
                map.put("excellentEmplDetailsStr", childList);
                // Only attachments with an empty id are new. Those already on the server keep
                // their id and are not uploaded again.
                if (file_edit_layout.getImgMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                        if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("") && ((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                            mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                        }
                    }
                }

                if (file_edit_layout.getFileMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                        if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("") && ((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                            mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                        }
                    }
                }
                // Update sends the record's id and add sends an empty id. With no new files the
                // map goes by postRequest under tag 1. Otherwise the same map and the file paths
                // go by upLoadImageToServer.
                if (BaseApplication.isEditData) {
                    map.put("id", detailBean.getId());
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.updateExcellentEmpl, map, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.updateExcellentEmpl, map, mAlbumFiles);
                    }
                } else {
                    map.put("id", "");
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.addExcellentEmpl, map, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.addExcellentEmpl, map, mAlbumFiles);
                    }
                }
                // Shown after the request starts. The submit reply's 219 and failure branches and
                // onError dismiss it.
                mLoadingDialog = new LoadingDialog(EmplInfoApplyAddEdit.this).setMessage("正在提交");
                mLoadingDialog.show();
            }
        } catch (JSONException e) {
            // A JSON error ends the submit with a stack trace only, before the loading dialog
            // appears.
            e.printStackTrace();
        }
    }

    /**
     * One card per EmplYBean row. Each field listener writes into the row bean at the card's
     * current position, so the adapter data holds what was typed.
     */
    public class FixedPos_Finalize_Adapter extends BaseQuickAdapter<EmplYBean, AutoBaseViewHolder> {
        public FixedPos_Finalize_Adapter() {
            super(R.layout.item_empl_yx_info_apply);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmplYBean item) {
            TextView txtTitle = helper.getView(R.id.txtTitle);
            TextView deleteView = helper.getView(R.id.deleteView);
            TextViewItemGroup txt_user_name = helper.getView(R.id.txt_user_name);
            TextViewItemGroup txt_icard_name = helper.getView(R.id.txt_icard_name);
            TextViewItemGroup txt_number_name = helper.getView(R.id.txt_number_name);
            TextViewItemGroup dept_layout = helper.getView(R.id.dept_layout);
            ItemGroup type_layout = helper.getView(R.id.type_layout);
            ItemGroup title_name = helper.getView(R.id.title_name);
            ItemGroup txt_desc_name = helper.getView(R.id.txt_desc_name);
            ItemGroup txt_time = helper.getView(R.id.txt_time);
            // Reward amount accepts digits and a decimal point only.
            txt_time.getEditText().setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
            EditTextItemGroup remark_layout = helper.getView(R.id.remark_layout);

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by current layout position and then redraws every row, so the (n)
                    // numbers in the remaining titles are recounted.
                    fixedPos_Finalize_Adapter.getData().remove(helper.getLayoutPosition());
                    fixedPos_Finalize_Adapter.notifyDataSetChanged();

                }
            });
            // Titles count from 1, so the third card reads (3).
            txtTitle.setText("优秀员工明细 (" + (helper.getLayoutPosition() + 1) + ")");
            txtTitle.setTextSize(17);
            txt_user_name.setText(item.getEmplName());
            txt_number_name.setText(item.getEmployeeNO());
            txt_icard_name.setText(item.getIdCard());
            dept_layout.setText(item.getDepartName());
            type_layout.setText(item.getExcellentCategory());
            title_name.setText(item.getExcellentTitle());
            txt_desc_name.setText(item.getExcellentDesc());
            txt_time.setText(item.getRewardAmount());
            remark_layout.setText(item.getRemark());

            txt_user_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // Saves the row so the ShareUserEvb event and the tag 3 reply update the same
                    // row.
                    position = helper.getLayoutPosition();
                    Bundle bundle = new Bundle();
                    // "00" is the marker that the ShareUserEvb handler checks for. Other numbers
                    // are the approver dialog's node rows.
                    bundle.putString("NUMBER", "00");
                    bundle.putString("id", sDeptId);
                    bundle.putString("role", "all'");
                    bundle.putBoolean("isMulitSelect", false);
                    bundle.putString("type", "5");
                    startActivity(SelectMuiltEmplListActivity.class, bundle);
                }
            });

            // The row is looked up by layout position at each change instead of keeping item, so
            // after a removal the listener writes to the row now shown in this card.
            type_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable text) {
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setExcellentCategory(text.toString());
                }
            });

            title_name.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable text) {
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setExcellentTitle(text.toString());
                }
            });
            txt_desc_name.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable text) {
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setExcellentDesc(text.toString());
                }
            });
            txt_time.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable text) {
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setRewardAmount(text.toString());
                }
            });
            remark_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable text) {
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setRemark(text.toString());
                }
            });

        }


    }

    /**
     * Opens the approver dialog for node_list. Confirm posts every node with its chosen user,
     * using an empty appUserId where none was picked, but only if at least one node has a user.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(EmplInfoApplyAddEdit.this)
                .setTitle("动态指定评审人")
                .setMessage("").setOnConfirmClickListener("确认", v -> {
                    JSONArray array3 = new JSONArray();
                    try {
                        // adapter is assigned below after the dialog is built. This handler runs
                        // only on a later click, by which time adapter is set.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object1 = new JSONObject();
                            object1.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            object1.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object1.put("nodeName", adapter.brands.get(i).getNodeName());
                            object1.put("nodeID", adapter.brands.get(i).getNodeID());
                            object1.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array3.put(i, object1);
                        }
                        boolean isok = false;
                        // With three nodes and a user on the second only, the check passes and all
                        // three are sent, the first and third with an empty appUserId.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isok = true;
                                break;
                            }
                        }
                        if (isok) {
                            JSONObject filed2 = new JSONObject();
                            filed2.put("token", SPUtils.getString("token", ""));
                            filed2.put("workFlowIdList", array3);
                            // Sent as a JSON string body under tag 4. The dialog closes at once,
                            // and the reply is handled in onResponse.
                            netHelper.postRequest(4, HttpManager.addappuser, filed2.toString(), null);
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
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // Created after build so it can fill the dialog's own list. Approver picks then reach this
        // adapter through the ShareUserEvb handler.
        adapter = new MyRecyclerViewAdapter(EmplInfoApplyAddEdit.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private MyRecyclerViewAdapter adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1003:
                if (resultCode == RESULT_OK) {
                    ArrayList<PositionListBean.DataBean> dataBeans = (ArrayList<PositionListBean.DataBean>) data.getSerializableExtra("selectData");
                    if (dataBeans.size() > 0) {
                        for (PositionListBean.DataBean dataBean : dataBeans) {

                        }
                    }
                }
                break;
            // Picked files come back as a parcelable list and are added to the attachment view.
            case 1024:
                if (resultCode == RESULT_OK) {
                    ArrayList mAlbumFile = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(mAlbumFile);
                }
                break;
        }
        // Image picks return result code 1004 on request 1. This is checked outside the switch
        // because the switch matches on request code only.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            images = (ArrayList) data.getSerializableExtra("extra_result_items");
            //添加图片到RV
            file_edit_layout.setImageAdapter(images);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initView and clears the edit flag, so a later open starts in
        // add mode unless the flag is set again.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(DeptEvb dept) {
        // Department picks are only logged, and depttype is not read here.
        Log.e("选择部门===", "选择部门" + dept.getDeptId());
    }

    /**
     * Sent as the id with the employee pick. It keeps its empty initial value, because nothing in
     * this class assigns it.
     */
    private String sDeptId = "";

    @Subscribe
    public void getEventBus(ShareUserEvb dept) {
        // Only the single-employee pick started from a detail row carries number "00". The row
        // chosen at the saved position gets the name and id at once, and the other fields arrive
        // later from the tag 3 response. Other picks with a name fill the approver dialog's node
        // rows.
        if (dept.getUserName() != null && dept.getNumber().equals("00")) {
            //选择员工
            fixedPos_Finalize_Adapter.getData().get(position).setEmplName(dept.getUserName());
            fixedPos_Finalize_Adapter.getData().get(position).setEmplID(dept.getUserId());
            fixedPos_Finalize_Adapter.notifyDataSetChanged();
            //根据用户id 获取用户信息
            getUserInfo(dept.getUserId());
        } else if (dept.getUserName() != null && adapter != null) {
            // A pick from the approver dialog carries its node row as the number.
            adapter.setAppUser(dept.getNumber(), dept.getUserId(), dept.getUserName());
        }
    }

    /**
     * Fetches the chosen employee's record by GET under tag 3. The reply fills the row at
     * position.
     */
    private void getUserInfo(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", userId);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, map, null);
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false (after a tag 4 success), back is reported unhandled and super is
        // skipped. Otherwise back clears the edit flag and continues to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onFillPrice(int position, String price) {
        // Only logs the row and price, and no row data changes.
        Log.e("price  " + position, "开始更新   " + price);
    }

    @Override
    public void OnDelete(int position) {

    }
}
