/*
 * Lets the user create or edit a recommendation that moves one or more employees to a new line and
 * position, then submits it. initView fills the header from stored user data. If
 * BaseApplication.isEditData is set and an editData extra exists, it also loads a saved
 * PostRecommendInfo into the reason field, attachments and rows. A row click stores the row index
 * in position before opening a picker, and the chosen employee, department, position or date is
 * written into that row. submitData validates the rows, joins them as JSON text and posts it.
 * onResponse finishes on 200, returns to login on 103, or on 219 opens an approver dialog whose
 * confirm posts request 4.
 */
package com.dalvoto.manage.ui.activity.oa.zr.frontline;

import android.app.Activity;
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
import com.dalvoto.manage.ui.activity.hr.recruitment_new.SelectPositionListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PositionListBean;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.activity.oa.zr.frontline.bean.PostRecommendInfo;
import com.dalvoto.manage.ui.activity.oa.zr.frontline.bean.PostRecommendItem;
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
import com.dalvoto.manage.util.TimePickerView;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一线管理岗位推荐
 */
public class PostManageRecommendApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener,
        BudgetSubjectAdapter.OnDeletelistener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;//返回按钮
    @BindView(R.id.title_tv)
    TextView title_tv;//标题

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

    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;
    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private ArrayList<TImage> images;

    private ImagesAdapter imagesAdapter;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";
    private FixedPos_Finalize_Adapter fixedPos_Finalize_Adapter;
    private Employee employee;
    /**
     * Index of the detail row whose picker was opened last, -1 until any row is clicked. Employee
     * lookups, department events and position results write into the row at this index. It must
     * still point at that row when the result arrives.
     */
    private int position = -1;
    /**
     * Comma-joined JSON objects built by submitData and reset at the start of each submit. It has
     * no enclosing brackets, so two rows give {...},{...}.
     */
    private String childList = "";

    /**
     * Approver nodes parsed from the latest code-219 reply. showProcessDialog hands this list to
     * the dialog's adapter.
     */
    private List<workfolwID> node_list;

    private RecyclerView rvRecyclerView;

    /**
     * Adapter of the approver dialog. Confirm reads its brands, and approver picks from
     * ShareUserEvb events are written into it through setAppUser.
     */
    private MyRecyclerViewAdapter adapter;

    /**
     * Local paths of attachments that have no server id yet. Cleared on every submit; when it is
     * not empty, the request becomes an upload instead of a plain post.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    /**
     * Record being edited. It is set only in edit mode when the editData extra is present, and its
     * id is sent on update.
     */
    private PostRecommendInfo detailBean;
    private Dialog mLoadingDialog;
    /**
     * Starts true and turns false only after request 4 returns 200, just before finish. While it
     * is false, onKeyDown ignores Back. showProcessDialog sets it back to true.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;

    /**
     * These three are read from SPUtils once, when the instance is created. Values stored later
     * are not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String type1Id = "";
    private String type2Id = "";
    /**
     * Never assigned in this class, so the employee picker's id extra stays empty.
     */
    private String sDeptId = "";
    private String departId = "";
    private String type = "0";
    private String depttype = "0";
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_manage_recommend_edit;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Binding must come before any field below is used. The EventBus registration pairs with
        // unregister in onDestroy; the DeptEvb and ShareUserEvb subscribers only receive events
        // while registered.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        // The header shows today's date and the cached user and department names. These are for
        // display only; submitData puts none of them into its params.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);

        // Zero top and bottom spacing is passed to the row decoration added below.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 0);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        add_line.setOnClickListener(this);
        fixedPos_Finalize_Adapter = new FixedPos_Finalize_Adapter();
        mRecyclerView.setAdapter(fixedPos_Finalize_Adapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        // With nested scrolling off, the row list does not scroll apart from its parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Edit mode comes from a global flag set by whoever opened this screen. Without the
        // editData extra only the title changes, nothing is loaded, and detailBean stays null.
        if (BaseApplication.isEditData) {
            title_tv.setText("一线管理岗位推荐编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (PostRecommendInfo) getIntent().getSerializableExtra("editData");
                vote_item_add_ll.setVisibility(View.VISIBLE);
                // An empty attach id means nothing is saved, so the attachment fetch is skipped.
                // getAttachId is called directly, so it must not be null.
                if (!detailBean.getAttachId().equals(""))
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                reason_layout.setText(detailBean.getRecommendOpinion());
                // Saved rows replace the adapter's data. With none, the list stays empty until
                // add_line adds rows.
                if (detailBean.getOnLinePositionRecommendDetail().size() > 0) {
                    fixedPos_Finalize_Adapter.setNewData(detailBean.getOnLinePositionRecommendDetail());
                }
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                add_line.setVisibility(View.VISIBLE);
            }
        } else {
            title_tv.setText("一线管理岗位推荐");
        }
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Clears the global edit flag before leaving, so the next open of this screen
                // starts in add mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.add_line:
                // A new row starts with every field as an empty string, not null. submitData and
                // the position click test fields with equals(""), which would throw on a null
                // field.
                PostRecommendItem postRecommendItem = new PostRecommendItem();
                postRecommendItem.setEmplName("");
                postRecommendItem.setEmplID("");
                postRecommendItem.setEntryDate("");
                postRecommendItem.setBirthday("");
                postRecommendItem.setIdCard("");
                postRecommendItem.setEmployeeNO("");
                postRecommendItem.setNewDepartName("");
                postRecommendItem.setNewPositionName("");
                postRecommendItem.setNewDepartID("");
                postRecommendItem.setNewPositionID("");
                postRecommendItem.setOldDepartID("");
                postRecommendItem.setOldDepartName("");
                postRecommendItem.setOldPositionID("");
                postRecommendItem.setOldPositionName("");
                postRecommendItem.setAppointDate("");
                fixedPos_Finalize_Adapter.addData(postRecommendItem);
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // Both items open the same department picker and differ only in the depttype they set
            // first. The picked department comes back as a DeptEvb event.
            case R.id.edept_name://选择部门
                depttype = "1";
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.sdept_name://选择部门
                depttype = "0";
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
        }
    }

    private void submitData() {
        // The upload list is rebuilt on every submit, so a retry after a failed validation does
        // not collect the same files twice.
        mAlbumFiles.clear();
        // The reason is checked first. An empty reason stops the submit before any row is looked
        // at.
        if (reason_layout.getText().equals("")) {
            UIUtils.showToast("请输入推荐理由");
            return;
        }
        Boolean checkContent = true;
        try {
            HashMap<String, String> params = new HashMap<>();
            childList = "";
            params.put("token", token);
            params.put("userInfoDict", BaseApplication.getUserInfoDict());
            // A reason of only whitespace is sent as a single space; otherwise the untrimmed text
            // is sent. For example, "  " goes out as " ".
            params.put("recommendOpinion", TextUtils.isEmpty(reason_layout.getText().toString().trim()) ? " " : reason_layout.getText().toString());//推荐理由
            if (checkContent) {//判断是否存在人员
                // With no rows, checkContent turns false and nothing is sent. Otherwise rows are
                // checked in order: name, new line, new position, then appointment date. The first
                // gap aborts with a toast that numbers the row from 1, so a second row without a
                // date shows 明细（2）.
                if (fixedPos_Finalize_Adapter.getItemCount() == 0) {
                    checkContent = false;
                    UIUtils.showToast("请添加基本信息");
                } else {
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        PostRecommendItem postRecommendItems = (PostRecommendItem) fixedPos_Finalize_Adapter.getData().get(i);
                        if (postRecommendItems.getEmplID().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请选择姓名");
                            checkContent = false;
                            return;
                        }
                        if (postRecommendItems.getNewDepartID().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请选择变化后产线");
                            checkContent = false;
                            return;
                        }
                        if (postRecommendItems.getNewPositionID().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请选择拟聘变化后岗位");
                            checkContent = false;
                            return;
                        }
                        if (postRecommendItems.getAppointDate().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请选择拟聘任职日期");
                            checkContent = false;
                            return;
                        }
                    }
                }
            }

            if (checkContent) {
                if (fixedPos_Finalize_Adapter.getData().size() > 0) {//存在人员
                    // Each row becomes one JSON object holding ids, card number, employee number
                    // and dates, but no line or position names. Objects are joined with commas and
                    // no comma follows the last one.
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        PostRecommendItem postRecommendItems = (PostRecommendItem) fixedPos_Finalize_Adapter.getData().get(i);
                        JSONObject object = new JSONObject();
                        object.put("emplID", postRecommendItems.getEmplID());//员工ID
                        object.put("idCard", postRecommendItems.getIdCard());//身份证号
                        object.put("newDepartID", postRecommendItems.getNewDepartID());//变化后产线
                        object.put("employeeNO", postRecommendItems.getEmployeeNO());//员工编号
                        object.put("birthday", postRecommendItems.getBirthday());//出生日期
                        object.put("oldDepartID", postRecommendItems.getOldDepartID());//现产线
                        object.put("newPositionID", postRecommendItems.getNewPositionID());//拟聘变化后岗位
                        object.put("oldPositionID", postRecommendItems.getOldPositionID());//现推荐岗位
                        object.put("entryDate", postRecommendItems.getEntryDate());//入职时间
                        object.put("appointDate", postRecommendItems.getAppointDate());//拟聘任职日期
                        childList += object.toString();
                        if (i != fixedPos_Finalize_Adapter.getData().size() - 1) {
                            childList += ",";
                        }
                    }
                }
            }
            if (checkContent) {
                // The joined row text goes out as one string parameter, together with token,
                // userInfoDict and recommendOpinion.
                params.put("onLinePositionRecommendDetailsStr", childList);//明细
                // Images and files with an empty id are local and not yet on the server, so only
                // their paths go into mAlbumFiles. Entries that already have an id are not sent
                // again.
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
                // Edit mode posts to the update endpoint with the record's id; add mode posts to
                // the add endpoint with an empty id. In both, request id 1 is a plain post when
                // nothing needs uploading, and an upload is used otherwise.
                if (BaseApplication.isEditData) {
                    params.put("id", detailBean.getId());
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.updateOnLinePositionRecommend, params, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.updateOnLinePositionRecommend, params, mAlbumFiles);
                    }
                } else {
                    params.put("id", "");
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.addOnLinePositionRecommend, params, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.addOnLinePositionRecommend, params, mAlbumFiles);
                    }
                }
                // The loading dialog appears only after the request is issued. onError or the 219
                // and other non-200 branches of onResponse dismiss it; on 200 or 103 the activity
                // finishes instead.
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
            }

        } catch (JSONException e) {
            // A JSON error while building a row object is only printed. No request is sent and no
            // loading dialog is shown.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Ids 0 and 1 are submit replies. 200 returns RESULT_OK to the caller and closes. 103
            // closes every activity and opens login. 219 means the workflow wants approvers picked
            // here: node_list is replaced from the reply and the approver dialog opens.
            case 0:
            case 1:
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
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            // Id 4 is the approver assignment sent from the dialog. On success isDialog is cleared
            // before finishing, so Back is ignored from then on.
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
            // Id 3 is the employee lookup that follows a name pick. The fetched Employee fills the
            // row at position, so the current line and position, card, number and dates come from
            // the server, not from the picker.
            case 3:
                if (response.getCode() == 200) {
                    employee = response.getDataBean(Employee.class);
                    ((PostRecommendItem) fixedPos_Finalize_Adapter.getData().get(position)).setEmplName(employee.getEmplName());
                    ((PostRecommendItem) fixedPos_Finalize_Adapter.getData().get(position)).setEmplID(employee.getId());
                    ((PostRecommendItem) fixedPos_Finalize_Adapter.getData().get(position)).setOldPositionName(employee.getPositionName());
                    ((PostRecommendItem) fixedPos_Finalize_Adapter.getData().get(position)).setOldPositionID(employee.getPositionID());
                    ((PostRecommendItem) fixedPos_Finalize_Adapter.getData().get(position)).setOldDepartName(employee.getDepartName());
                    ((PostRecommendItem) fixedPos_Finalize_Adapter.getData().get(position)).setOldDepartID(employee.getDepartID());
                    ((PostRecommendItem) fixedPos_Finalize_Adapter.getData().get(position)).setEmployeeNO(employee.getEmplNo());
                    ((PostRecommendItem) fixedPos_Finalize_Adapter.getData().get(position)).setIdCard(employee.getIdCard());
                    ((PostRecommendItem) fixedPos_Finalize_Adapter.getData().get(position)).setEntryDate(employee.getEntryDate());
                    ((PostRecommendItem) fixedPos_Finalize_Adapter.getData().get(position)).setBirthday(employee.getBirthday());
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
        }
    }

    protected List<ZhongrXListBean.ListData> parseTypeLists(String data) {
        // Parses data as a ZhongrXListBean and returns its list in the shape setOption takes.
        ZhongrXListBean listBean = GsonTools.changeGsonToBean(data, ZhongrXListBean.class);
        return listBean.getList();
    }


    //公共弹出选择器
    public void setOption(List<ZhongrXListBean.ListData> strs_depart, TextView allocation_type, int type) {
        KeyboardUtils.hideKeyboard(this);
        // Each entry becomes a DiaLogBean with its value as key, its text as label and its sortNo
        // as count. The picker shows only the labels.
        List<DiaLogBean> list_dialog = new ArrayList<>();
        for (int i = 0; i < strs_depart.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(strs_depart.get(i).getValue());
            bean.setValue(strs_depart.get(i).getText());
            bean.setCount(strs_depart.get(i).getSortNo());
            list_dialog.add(bean);
        }

        // options1 indexes list_dialog, which lines up with typeList because both are built in the
        // same order. Picking the third label puts the third key into the hint and its label into
        // the text. For type 1 or 2 the key is also stored in type1Id or type2Id.
        OptionsPickerView department = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            allocation_type.setHint(list_dialog.get(options1).getKey());
            allocation_type.setText(list_dialog.get(options1).getValue());
            if (type == 1) type1Id = list_dialog.get(options1).getKey();
            else if (type == 2) type2Id = list_dialog.get(options1).getKey();
        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();


        List<String> typeList = new ArrayList<>();
        for (int i = 0; i < list_dialog.size(); i++) {
            typeList.add(list_dialog.get(i).getValue());
        }
        department.setPicker(typeList);
        if (!department.isShowing()) {
            department.show();
        }
    }

    //解析json
    protected List<FixedPosOrFinalizeBean> parseList(String data) {
        // Parses data as a FixedPosOrFinalizeListBean and returns its list.
        FixedPosOrFinalizeListBean emplListBean = GsonTools.changeGsonToBean(data, FixedPosOrFinalizeListBean.class);
        return emplListBean.getList();
    }

    private void showProcessDialog() {
        // On confirm, every node row becomes a JSON object, with a missing appUserID sent as an
        // empty string. The array is posted only if at least one row has a user. Otherwise a toast
        // asks for one and the dialog stays open.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this).setTitle("动态指定评审人").setMessage("").setOnConfirmClickListener("确认", v -> {
            org.json.JSONArray jsonArray = new org.json.JSONArray();
            boolean isEmpty = false;
            try {
                for (int i = 0; i < adapter.brands.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                    object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                    object.put("nodeName", adapter.brands.get(i).getNodeName());
                    object.put("nodeID", adapter.brands.get(i).getNodeID());
                    object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                    jsonArray.put(i, object);
                }

                //判断用户选择工作流下的审核人数据是否为空
                for (int i = 0; i < adapter.brands.size(); i++) {
                    if (adapter.brands.get(i).getAppUserID() != null) {
                        isEmpty = true;
                        break;
                    }
                }
                if (isEmpty) {
                    JSONObject workObject = new JSONObject();
                    workObject.put("token", SPUtils.getString("token", ""));
                    workObject.put("workFlowIdList", jsonArray);

                    // This call sends a JSON string body instead of a params map. Its reply
                    // arrives in onResponse as id 4.
                    netHelper.postRequest(4, HttpManager.addappuser, workObject.toString(), null);
                    approvePeopleDialog.dismiss();
                } else {
                    UIUtils.showToast("请至少选择一个动态审批人");
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }).setOnCancelClickListener("取消", v -> {
            if (approvePeopleDialog != null) {
                approvePeopleDialog.dismiss();
            }
        }).build().shown();
        // Set back to true so Back works again while this dialog is open.
        isDialog = true;
        // The adapter is attached after build().shown(), so the list fills just after the dialog
        // appears. Confirm reads this adapter, so it must be attached before confirm is pressed.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // Built from node_list as parsed from the latest 219 reply. Later approver picks reach it
        // through ShareUserEvb events.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 1024 returns picked files under the ResultPickFILE extra, and they are added
            // to the attachment view.
            case 1024: {
                if (resultCode == RESULT_OK) {
                    ArrayList files = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(files);
                }
                break;
            }
            // Request 1003 is the position picker opened from a row. Every entry in selectData is
            // written in turn into the row at position, so with several entries the row keeps the
            // last one's name and id.
            case 1003:
                if (resultCode == RESULT_OK) {
                    ArrayList<PositionListBean.DataBean> selectData = (ArrayList<PositionListBean.DataBean>) data.getSerializableExtra("selectData");
                    if (selectData.size() > 0)
                        for (PositionListBean.DataBean bean : selectData) {
                            ((PostRecommendItem) fixedPos_Finalize_Adapter.getData().get(position)).setNewPositionName(bean.getPositionName());
                            ((PostRecommendItem) fixedPos_Finalize_Adapter.getData().get(position)).setNewPositionID(bean.getPositionID());
                            fixedPos_Finalize_Adapter.notifyDataSetChanged();
                        }
                }
                break;

        }

        // Image picks are matched on result code 1004 and request 1 outside the switch. The
        // returned list is handed to the attachment view's image adapter.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images);
            }
        }
    }

    protected List<workfolwID> parseList1(String data) {
        // Parses a 219 reply's data into the approver node list that showProcessDialog shows.
        workfolw workflow = GsonTools.changeGsonToBean(data, workfolw.class);
        return workflow.getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Any failed request, whatever its id, only logs and closes the loading dialog. No toast
        // is shown and the screen stays open.
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in initView. The edit flag is cleared so a later open
        // starts in add mode.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // The picked department becomes the new line of the row at position; a new position chosen
        // before stays as it was. It relies on position having been set by that row's click.
        Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        ((PostRecommendItem) fixedPos_Finalize_Adapter.getData().get(position)).setNewDepartName(deptEvb.getDeptName());
        ((PostRecommendItem) fixedPos_Finalize_Adapter.getData().get(position)).setNewDepartID(deptEvb.getDeptId());
        fixedPos_Finalize_Adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events with a null user name are ignored.
        if (shareUserEvb.getUserName() != null) {
            // The "00" tag matches the NUMBER extra the name picker is opened with. After the row
            // takes the name and id, the full employee record is fetched with request id 3. Other
            // numbers are the approver dialog's node rows.
            if (shareUserEvb.getNumber().equals("00")) {
                ((PostRecommendItem) fixedPos_Finalize_Adapter.getData().get(position)).setEmplName(shareUserEvb.getUserName());
                ((PostRecommendItem) fixedPos_Finalize_Adapter.getData().get(position)).setEmplID(shareUserEvb.getUserId());
                fixedPos_Finalize_Adapter.notifyDataSetChanged();
                // Its reply in onResponse case 3 sets the name and id again from the fetched
                // Employee, together with the row's other fields.
                getUserInfo(shareUserEvb.getUserId());
            } else if (adapter != null) {
                // A pick from the approver dialog carries its node row as the number.
                adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
            }
        }
    }

    //根据人员获取信息
    private void getUserInfo(String empls_name_type) {
        // The employee id is sent as the id parameter of a GET with request id 3. Nothing ties the
        // reply to a row, so onResponse uses position.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", empls_name_type);//查询参数
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, params, null);

    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is ignored only while isDialog is false, which happens only after a successful
        // approver assignment just before finish. Otherwise back clears the edit flag so the next
        // open starts in add mode; other keys keep it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFillPrice(int position, String Count) {
        // Only logs the row index and value. No row data changes here.
        Log.e("price  " + position, "开始更新   " + Count);
    }

    /**
     * Does nothing. Rows are removed by each row's own delete view.
     */
    @Override
    public void OnDelete(int position) {
    }

    /**
     * 岗位信息
     */
    public class FixedPos_Finalize_Adapter extends BaseQuickAdapter<PostRecommendItem, AutoBaseViewHolder> {
        public FixedPos_Finalize_Adapter() { //  单项岗位实体类信息.模板样式布局
            // Each row is inflated from item_post_manage_recommend_apply. Rows come from
            // setNewData in edit mode and from addData when add_line is clicked.
            super(R.layout.item_post_manage_recommend_apply);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, PostRecommendItem item) {
            TextView txtTitle = helper.getView(R.id.txtTitle);
            final TextView txtDelete = helper.getView(R.id.deleteView);
            final TextViewItemGroup txt_user_name = helper.getView(R.id.txt_user_name);//姓名
            final TextViewItemGroup sposition_layout = helper.getView(R.id.entry_layout);//入职时间
            final TextViewItemGroup eposition_layout = helper.getView(R.id.birthday_layout);//出生日期
            final TextViewItemGroup txt_icard_name = helper.getView(R.id.txt_icard_name);//身份证号
            final TextViewItemGroup txt_number_name = helper.getView(R.id.txt_number_name);//员工编号
            final TextViewItemGroup cdept_layout = helper.getView(R.id.cdept_layout);//变化后产线
            final TextViewItemGroup sdept_layout = helper.getView(R.id.dept_layout);//现产线
            final TextViewItemGroup txt_position_name = helper.getView(R.id.txt_position_name);//现岗位
            final TextViewItemGroup txt_cposition_name = helper.getView(R.id.txt_cposition_name);//拟聘变化后岗位
            final TextViewItemGroup txt_time = helper.getView(R.id.txt_time);//拟聘任职日期

            // Delete removes the row at its current layout position and redraws every row, so the
            // title numbers of later rows shift down by one.
            txtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fixedPos_Finalize_Adapter.getData().remove(helper.getLayoutPosition());
                    fixedPos_Finalize_Adapter.notifyDataSetChanged();
                }
            });

            // Titles count from 1, so the first row reads 基本信息 (1).
            txtTitle.setText("基本信息 (" + (helper.getLayoutPosition() + 1) + ")");
            txtTitle.setTextSize(17);
            txt_user_name.setText(item.getEmplName());
            txt_position_name.setText(item.getOldPositionName());
            txt_number_name.setText(item.getEmployeeNO());
            txt_icard_name.setText(item.getIdCard());
            sposition_layout.setText(item.getEntryDate());
            sdept_layout.setText(item.getOldDepartName());
            cdept_layout.setText(item.getNewDepartName());
            eposition_layout.setText(item.getBirthday());
            txt_cposition_name.setText(item.getNewPositionName());
            txt_time.setText(item.getAppointDate());
            // Each pick handler stores this row's layout position in position before opening its
            // picker, because the result comes back without a row index.
            txt_user_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    position = helper.getLayoutPosition();
                    Bundle bundle = new Bundle();
                    // getEventBus(ShareUserEvb) checks NUMBER "00" to send the pick into a row
                    // instead of the approver dialog.
                    bundle.putString("NUMBER", "00");
                    bundle.putString("id", sDeptId);
                    bundle.putString("role", "all'");
                    bundle.putBoolean("isMulitSelect", false);//单选
                    bundle.putString("type", "5");
                    startActivity(SelectMuiltEmplListActivity.class, bundle);
                }
            });
            cdept_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    position = helper.getLayoutPosition();
                    Bundle bundle = new Bundle();
                    bundle.putString("role", "all'");
                    startActivity(SelectDeptListActivity.class, bundle);
                }
            });
            txt_cposition_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    position = helper.getLayoutPosition();
                    // A new line must be picked first because its id goes to the position picker
                    // as departId. The result returns through onActivityResult with request 1003.
                    if (item.getNewDepartID().equals("")) {
                        UIUtils.showToast("请先选择变化后产线");
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, SelectPositionListActivity.class);
                        intent.putExtra("select", "1");
                        intent.putExtra("type", "1");
                        intent.putExtra("isMulitSelect", true);
                        intent.putExtra("departId", item.getNewDepartID());
                        startActivityForResult(intent, 1003);
                    }
                }
            });
            txt_time.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    position = helper.getLayoutPosition();
                    // The index captured now is passed to the picker, so the chosen date goes into
                    // this row even if position changes later.
                    showShiftSelect(PostManageRecommendApplyAddEdit.this, position, txt_time.getTextView());
                }
            });
        }


        //时间选择器
        public void showShiftSelect(Activity context, int pos, TextView textView) {
            // On confirm, the date without its time goes into both the TextView and the row's
            // appointDate. onTimeEmpty clears both to an empty string, which submitData then
            // rejects for this row.
            KeyboardUtils.hideKeyboard(context);
            TimePickerView.Builder builder = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    textView.setText(UIUtils.getDateNoTime(date));
                    ((PostRecommendItem) getData().get(pos)).setAppointDate(UIUtils.getDateNoTime(date));
                }

                @Override
                public void onTimeEmpty(String date, View v) {
                    textView.setText("");
                    getData().get(pos).setAppointDate("");
                }
            });
            TimePickerView shiftStartSelect = builder.setType(new boolean[]{true, true, true, false, false, false}).setCancelText("清空").setSubmitText("确定").setContentSize(18).setOutSideCancelable(true).isCenterLabel(false).build();
            shiftStartSelect.show();
        }

    }
}
