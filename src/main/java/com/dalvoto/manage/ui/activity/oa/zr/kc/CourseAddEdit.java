/*
 * Shows a course-development application form and posts it to an add or update endpoint. The form
 * starts blank, or is filled from a CourseBean passed as "editData" when
 * BaseApplication.isEditData is set. Employee picks come back as EventBus ShareUserEvb events:
 * number "00" sets the applicant and starts request 3 for that employee's details, and "11" fills
 * the developers field. onResponse handles results by request id: 0 and 1 for the submit, 3 for
 * employee details, and 4 for posting dynamic approvers. A 219 code on any of these opens an
 * approver dialog. isEditData is shared application state, so this screen resets it on its exit
 * paths.
 */
package com.dalvoto.manage.ui.activity.oa.zr.kc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.oa.zr.kc.bean.CourseBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewSelectItemGroup;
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
 * 课程开发申请
 */
public class CourseAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {


    /**
     * Filled by ButterKnife.bind in initView; the fields stay package-visible so the binder can
     * assign them.
     */
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.user_layout)
    TextViewItemGroup user_layout;

    @BindView(R.id.current_dept_layout)
    TextViewItemGroup current_dept_layout;

    @BindView(R.id.current_position_layout)
    TextViewItemGroup current_position_layout;

    @BindView(R.id.entry_time_layout)
    TextViewItemGroup entry_time_layout;

    @BindView(R.id.phone_layout)
    TextViewItemGroup phone_layout;

    @BindView(R.id.current_zhiji_layout)
    TextViewItemGroup current_zhiji_layout;
    @BindView(R.id.dengji_layout)
    ItemGroup dengji_layout;
    @BindView(R.id.number_layout)
    ItemGroup number_layout;
    @BindView(R.id.other_layout)
    EditTextItemGroup other_layout;
    @BindView(R.id.empl_layout)
    TextViewSelectItemGroup empl_layout;


    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;

    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;


    /**
     * Looked up through viewHelper rather than ButterKnife, so they are set only once initView has
     * run.
     */
    private TextView time_tv;
    private TextView empl_tv;
    private TextView depart_ev;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";
    private String childList = "";
    /**
     * Rebuilt on each submit from attachments that have no server id yet; when it ends up empty, a
     * plain post is sent instead of an upload.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    /**
     * Read by onKeyDown: while true, back clears isEditData and goes on to the base handler; it is
     * set false only after a successful approver post.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Set only in edit mode when an editData extra is present; submitData reads its id whenever
     * isEditData is true.
     */
    private CourseBean detailBean = null;
    /**
     * These are read from SPUtils once, when the activity object is built, so later changes to the
     * stored values are not seen here.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String departId = "";
    /**
     * Applicant employee id, sent as emplID; set from the edit bean, from a "00" pick, and again
     * from the request-3 response.
     */
    private String usertId = "";
    private Double totalPrice = 0d;
    private Employee employee = null;
    private InterView interView = null;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private String itemType = "0";
    /**
     * type1Id and type2Id are sent as posSequenceID and posTypeID, filled from the edit bean or
     * from the fetched employee.
     */
    private String type1Id = "";
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";

    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;
    private List<PoliticalTypeListBean.ListData> politlistData;
    private List<PoliticalTypeListBean.ListData> politlist1Data;
    private List<PoliticalTypeListBean.ListData> politlist2Data;
    private List<PoliticalTypeListBean.ListData> politlist3Data;
    private String newpositionId = "";


    /**
     * Null until the first submit, so every dismiss checks for null: errors and responses can
     * arrive for requests 3 and 4, which never create it.
     */
    private Dialog mLoadingDialog;

    private String oldDepartID = "";
    private String oldPosGradeID = "";
    private String oldPosRankID = "";
    private String oldPosSequenceID = "";
    private String oldPosTypeID = "";
    private String oldPositionID = "";
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_develop_edit;
    }

    @Override
    protected void initView() {
        // Binding must come before any use of the fields below, and registering lets the
        // @Subscribe handlers receive employee picks.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        brands = new ArrayList<SelectBudgetDepartMonthRecordListBean.DataDTO>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        getIntent();
        time_tv = (TextView) viewHelper.getView(R.id.time_tv);
        empl_tv = (TextView) viewHelper.getView(R.id.empl_tv);
        depart_ev = (TextView) viewHelper.getView(R.id.depart_ev);

        // The header shows today's date in format 2 and the stored user and department names,
        // whether or not edit mode is on.
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        // Edit mode comes from the static flag, not from the intent alone; the flag set without an
        // editData extra changes only the title.
        if (BaseApplication.isEditData) {
            title_tv.setText("课程开发申请编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (CourseBean) getIntent().getSerializableExtra("editData");
                current_dept_layout.setText(detailBean.getDepartName()); //部门名称
                current_position_layout.setText(detailBean.getPositionName());//岗位
                current_zhiji_layout.setText(detailBean.getPosTypeName());//职级
                entry_time_layout.setText(detailBean.getEntryDate());//入职时间
                // phone_layout shows the position sequence name, the same value the request-3
                // response writes there.
                phone_layout.setText(detailBean.getPosSequenceName());

                dengji_layout.setText(detailBean.getCourseTimeLen());
                type1Id = detailBean.getPosSequenceID();
                type2Id = detailBean.getPosTypeID();
                usertId = detailBean.getEmplID();
                number_layout.setText(detailBean.getCourseName());
                other_layout.setText(detailBean.getCourseInstorduction());
                user_layout.setText(detailBean.getEmplName());
                // An empty attachment id skips loading; otherwise the existing attachments are
                // fetched, and because they carry ids submitData does not upload them again.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
                if (!detailBean.getCourseDvpEmplID().equals("")) {
                    empl_layout.setData((detailBean.getCourseDvpEmplName()), detailBean.getCourseDvpEmplID());
                }

            }
        } else {
            title_tv.setText("课程开发申请");
        }
        // Lets the course duration take digits and a decimal point, for example 1.5.
        dengji_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        user_layout.setItemOnClickListener(this);

        // Opens a multi-select chooser tagged NUMBER "11", the tag getEventBus(ShareUserEvb)
        // checks to route a pick into this field.
        empl_layout.setItemOnClickListener(new TextViewSelectItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", true);
                bundle.putString("NUMBER", "11");
                bundle.putString("type", "0");
                startActivityForResult(SelectMuiltEmplListActivity.class, 1001, bundle);
            }
        });

    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            // The back arrow clears the shared edit flag before finishing, so the next opening of
            // this screen starts in add mode.
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        // user_layout opens a single-select chooser tagged "00" without a request code, so the
        // pick reaches this screen only through getEventBus.
        switch (v.getId()) {
            case R.id.file_select_layout:
                // onActivityResult appends files from a result with request code 1024 and extra
                // ResultPickFILE.
                FileUtils.pickFile(this);
                break;

            case R.id.user_layout:
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;


            default:
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitData() {

        // Checks run in order: applicant, course name, duration, developers. The first empty one
        // shows a toast and returns before any request is sent or the loading dialog is shown.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        if (user_layout.getText().equals("")) {
            UIUtils.showToast("请选择人员");
            return;
        }

        if (number_layout.getText().equals("")) {
            UIUtils.showToast("请输入课程名称");
            return;
        }

        if (dengji_layout.getText().equals("")) {
            UIUtils.showToast("请输入课程时长");
            return;
        }
        if (empl_layout.getIds().equals("")) {
            UIUtils.showToast("请选择课程开发人员");
            return;
        }

        // usertId, type1Id and type2Id are whatever the last edit bean or employee lookup left in
        // them; they are not checked here.
        params.put("emplID", usertId);
        params.put("courseTimeLen", dengji_layout.getText());
        params.put("courseName", number_layout.getText());
        params.put("courseDvpEmplID", empl_layout.getIds());
        params.put("courseInstorduction", other_layout.getText());
        params.put("posSequenceID", type1Id);
        params.put("posTypeID", type2Id);

        // Cleared first because submit can run again after a failed response; otherwise paths from
        // the earlier attempt would be sent again.
        mAlbumFiles.clear();
        // Image and file entries with an empty id are local files not yet on the server, and only
        // their paths are collected. For example, two images, one with an id and one with "", add
        // one path.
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

        // Edit mode sends the bean's id to the update endpoint; add mode sends an empty id to the
        // add endpoint. Both use a plain post as request 1 when there are no new files, and a
        // multipart upload otherwise.
        if (BaseApplication.isEditData) {
            params.put("id", detailBean.getId());
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateCourseDevelop, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateCourseDevelop, params, mAlbumFiles);
            }
        } else {
            params.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addCourseDevelop, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addCourseDevelop, params, mAlbumFiles);
            }
        }
        // The loading dialog is shown after the request starts; onError and non-200 responses
        // dismiss it, while success finishes the activity.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Requests 0 and 1 share one branch. On 200 it clears the edit flag, returns RESULT_OK and
        // finishes. On 103 it closes every activity tracked by ActivityCollector and opens login.
        // On 219 it opens the approver dialog with the nodes from the data. Any other code
        // re-enables the submit button.
        switch (id) {
            case 0:
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    BaseApplication.isEditData = false;
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    //动态指定评审人
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    // The loading dialog is dismissed just above, so it does not sit over the
                    // approver dialog that opens here.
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
            // Cases 2, 5 and 6 take no action.
            case 2:

                break;
            // Answers getUserInfo. On 200 the employee's department, position, rank, entry date
            // and sequence fill the read-only rows, and the ids used by submitData are replaced,
            // usertId included.
            case 3:

                if (response.getCode() == 200) {
                    employee = response.getDataBean(Employee.class);
                    current_dept_layout.setText(employee.getDepartName()); //部门名称
                    current_position_layout.setText(employee.getPositionName());//岗位
                    current_zhiji_layout.setText(employee.getPosTypeName());//职级
                    entry_time_layout.setText(employee.getEntryDate());//入职时间
                    phone_layout.setText(employee.getPosSequenceName());
                    type1Id = employee.getPosSequenceID();
                    type2Id = employee.getPosTypeID();
                    usertId = employee.getId();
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
            // Answers the approver post made from the dialog. Success sets isDialog false before
            // finishing, and another 219 reopens the dialog with new nodes.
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
                    //动态指定评审人
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 5:

                break;
            case 6:

                break;
            default:

                break;
        }
    }


    protected List<FixedPosOrFinalizeBean> parseList(String content) {
        // Deserializes content as a FixedPosOrFinalizeListBean and returns its list.
        return GsonTools.changeGsonToBean(content, FixedPosOrFinalizeListBean.class).getList();
    }


    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String content) {

        return GsonTools.changeGsonToBean(content, PoliticalTypeListBean.class).getList();

    }

    /**
     * Workflow nodes from the latest 219 response; replaced on each 219 and handed to the dialog's
     * adapter.
     */
    private List<workfolwID> node_list;

    /**
     * Builds and shows the approver dialog, then attaches a new adapter over node_list to the
     * dialog's RecyclerView. The confirm handler reads the adapter field, which by then holds the
     * one built for this showing.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // Confirm turns every node row into a JSON object, and a null appUserID
                    // becomes "", so each node is still listed. For example, three nodes with one
                    // pick give three objects, two of them with appUserId "".
                    JSONArray array = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, jsonObject);
                        }
                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            // The body is sent as a JSON string rather than form params, with the
                            // token read fresh from SPUtils.
                            JSONObject filed = new JSONObject();
                            filed.put("token", SPUtils.getString("token", ""));
                            filed.put("workFlowIdList", array);
                            netHelper.postRequest(4, HttpManager.addappuser, filed.toString(), null);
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
                })
                .build()
                .shown();
        // Set true on every showing, so back again clears the edit flag while approvers are
        // pending.
        isDialog = true;
        // The RecyclerView comes from the built dialog, so the adapter can only be attached after
        // build.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A 1024 result with RESULT_OK carries picked files under ResultPickFILE, which are
        // appended to the attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList parcelableArrayListExtra = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(parcelableArrayListExtra);

        }
        // Here the result code, not the request code, is compared with 1004: a request-1 result
        // with code 1004 hands the images under extra_result_items to setImageAdapter.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                @SuppressWarnings("all")
                ArrayList list = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(list);
            }

        }
    }

    protected List<workfolwID> parseList1(String content) {
        // Deserializes a 219 response's data as a workfolw wrapper and returns its node list.
        return GsonTools.changeGsonToBean(content, workfolw.class).getList();
    }

    public void deleteData() {

    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // A failed request only logs and dismisses the loading dialog; the submit button keeps its
        // current state.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, and clears the edit flag so it cannot carry over
        // to the next screen that reads it.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Department picks are only logged, and only on API 24 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events with a null user name are ignored. "00" is checked first. While the approver
        // dialog is showing, any other number is taken as that node's row. Only after that does
        // "11" fill the developers field.
        if (shareUserEvb.getUserName() != null) {
            if (shareUserEvb.getNumber().equals("00")) {
                user_layout.setText(shareUserEvb.getUserName());
                usertId = shareUserEvb.getUserId();
                getUserInfo(shareUserEvb.getUserId());
            } else if (approvePeopleDialog != null && approvePeopleDialog.isShowing()) {
                // A pick from the approver dialog carries its node row as the number (row 11
                // would otherwise look like the "11" pick, which the dialog covers).
                adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
            } else if (shareUserEvb.getNumber().equals("11")) {
                empl_layout.setData(shareUserEvb.getUserName(), shareUserEvb.getUserId());
            }
        }
    }


    /**
     * Fetches the picked employee as request 3; onResponse fills the form from the result.
     */
    private void getUserInfo(String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", userId);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, params, null);
    }

    /**
     * 监听返回键
     */
    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while isDialog is true clears the edit flag before the base handler runs; other keys
        // keep it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With isDialog false, back returns false without reaching the base handler or
            // clearing the flag.
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
