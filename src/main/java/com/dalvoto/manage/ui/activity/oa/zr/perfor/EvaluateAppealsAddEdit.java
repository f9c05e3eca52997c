/*
 * A form for filing or editing an appeal: it gathers the evaluated employee, the evaluator, a
 * reason and attachments, then posts them. The static BaseApplication.isEditData flag picks the
 * mode. In edit mode initView fills the form from an EvaluateAppealsBean extra. Otherwise it
 * fetches the logged-in employee's record as request 3. Choosing an evaluator opens a selection
 * screen, whose result comes back as a ShareUserEvb event and leads to request 6 for that person's
 * position. Every reply passes through onResponse keyed by request id. Code 219 opens an
 * approver-picking dialog, whose picks go out as request 4, and each exit path resets isEditData.
 */
package com.dalvoto.manage.ui.activity.oa.zr.perfor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.dalvoto.manage.ui.activity.oa.zr.perfor.bean.EvaluateAppealsBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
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
 * onClick handles the back bar and the submit button. onItemClick handles taps on item groups that
 * register this activity as their listener.
 */
public class EvaluateAppealsAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.time_layout)
    TextViewItemGroup time_layout;//申请日期

    @BindView(R.id.user_layout)
    TextViewItemGroup user_layout;//评估人

    /**
     * Despite its name, this group shows the evaluated employee's name, which is filled in
     * initView and in response case 3.
     */
    @BindView(R.id.current_dept_layout)
    TextViewItemGroup current_dept_layout;//被评估人姓名

    @BindView(R.id.current_position_layout)
    TextViewItemGroup current_position_layout;//被评估人部门

    /**
     * The text shows the position name. The hint holds the position ID, which submitData sends as
     * bevaluationPositionID.
     */
    @BindView(R.id.entry_time_layout)
    TextViewItemGroup entry_time_layout;//被评估人岗位

    @BindView(R.id.phone_layout)
    TextViewItemGroup phone_layout;//手机号

    /**
     * The hint stores the evaluator's position ID, which submitData sends as evaluationPositionID.
     * It is set from detailBean or from response case 6.
     */
    @BindView(R.id.dengji_layout)
    TextViewItemGroup dengji_layout;//评估人岗位



    /**
     * Holds the appeal reason. submitData refuses to send when it is empty.
     */
    @BindView(R.id.other_layout)
    EditTextItemGroup other_layout;

    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;


    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private MyRecyclerViewAdapter adapter;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";

    private String childList = "";

    /**
     * Rebuilt on every submit from the local paths of attachments that are not yet on the server.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Set to true when the approver dialog opens and to false after request 4 succeeds. onKeyDown
     * reads it.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;

    /**
     * Set only in edit mode from the "editData" extra. submitData reads its id when isEditData is
     * true.
     */
    private EvaluateAppealsBean detailBean = null;
    private String token = "";
    private String userName = "";
    private String departName = "";
    private String departId = "";

    /**
     * Starts as the stored emplId. It is then replaced by the evaluated employee's ID from
     * detailBean or from response case 3, and sent as both emplID and bevaluationEmplID.
     */
    private String usertId = "";
    /**
     * The chosen evaluator's ID, taken from detailBean in edit mode or from a ShareUserEvb event
     * tagged "00".
     */
    private String selecterUsertId = "";

    /**
     * Shown after a submit is issued. It is dismissed on a network error and on non-success reply
     * codes.
     */
    private Dialog mLoadingDialog;

    private Double totalPrice = 0.0d;

    private BaseQuickAdapter mAdapter;
    private ArrayList<TImage> images;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;

    private ImagesAdapter imagesAdapter;
    private RecyclerView rvRecyclerView;

    private Employee employee = null;
    /**
     * Workflow nodes parsed from a 219 reply. They become the rows of the approver dialog.
     */
    private List<workfolwID> node_list;
    private InterView interView = null;

    private String itemType = "0";

    {
        // This instance initializer runs before initView, so token and usertId already hold the
        // stored login values when the first request is built.
        token = SPUtils.getString("token", "");
        userName = SPUtils.getString("userName", "");
        departName = SPUtils.getString("departName", "");

        usertId = SPUtils.getString("emplId", "");
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched below.
        ButterKnife.bind(this);
        // Registration lets ShareUserEvb picks from the selection screen reach this screen.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        getIntent();


        // The date is filled from the current date in both modes.
        time_layout.setText(UIUtils.getCurDate(2));
        // The caller sets this global flag before opening the screen to choose edit or add mode.
        if (BaseApplication.isEditData) {

            title_tv.setText("绩效结果申诉编辑");

            // Without the extra, edit mode leaves the form blank apart from the date and title.
            if (getIntent().hasExtra("editData")) {
                detailBean = (EvaluateAppealsBean) getIntent().getSerializableExtra("editData");

                current_dept_layout.setText(detailBean.getBevaluationEmplName());
                current_position_layout.setText(detailBean.getBevaluationDepartName());
                entry_time_layout.setText(detailBean.getBevaluationPositionName());
                // The position ID rides in the hint so that submitData can read it back with
                // getHint.
                entry_time_layout.setHint(detailBean.getBevaluationPositionID());
                phone_layout.setText(detailBean.getMobilePhone());
                dengji_layout.setText(detailBean.getEvaluationPositionName());
                dengji_layout.setHint(detailBean.getEvaluationPositionID());


                // The evaluated employee's ID replaces the logged-in ID, so submitData sends the
                // record's employee.
                usertId = detailBean.getBevaluationEmplID();
                selecterUsertId = detailBean.getEvaluationEmplID();
                other_layout.setText(detailBean.getAppealReason());

                user_layout.setText(detailBean.getEvaluationEmplName());



                // A non-empty attachment ID loads the existing files into the file view. Those
                // entries carry server ids, so submitData skips them when it collects uploads.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }

            }

        } else {

            title_tv.setText("绩效结果申诉");

            // In add mode the evaluated employee defaults to the logged-in employee, fetched as
            // request 3.
            getUserInfo(usertId);
        }


        user_layout.setItemOnClickListener(this);
    }


    /**
     * Identical to getUserInfoSelect apart from the request id. Id 3 fills the evaluated-employee
     * fields, and id 6 fills only the evaluator's position.
     */
    private void getUserInfo(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", userId);

        map.put("userInfoDict", BaseApplication.getUserInfoDict());

        netHelper.getRequest(3, HttpManager.GETEMPL_URL, map, null);
    }


    private void getUserInfoSelect(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", userId);

        map.put("userInfoDict", BaseApplication.getUserInfoDict());

        netHelper.getRequest(6, HttpManager.GETEMPL_URL, map, null);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_appeals_edit;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:

                // The flag is cleared before leaving, so the next open of the screen defaults to
                // add mode unless a caller sets it again.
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
        switch (v.getId()) {

            case R.id.user_layout://评估人


                // These keys ask the selection screen for a single pick. The "00" tag under NUMBER
                // lets the ShareUserEvb handler tell the evaluator pick from approver-dialog
                // picks.
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);

                bundle.putString("NUMBER", "00");

                bundle.putString("type", "0");


                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;


            case R.id.file_select_layout:

                FileUtils.pickFile(EvaluateAppealsAddEdit.this);

                break;

            default:
                break;
        }
    }

    /**
     * 功能描述：提交数据
     */
    private void submitData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);

        map.put("userInfoDict", BaseApplication.getUserInfoDict());


        // Checks run in this order, evaluator first and then reason. A failed check returns before
        // any request is sent or any dialog is shown.
        if (user_layout.getText().equals("")) {
            UIUtils.showToast("请选择人员");
            return;
        }


        if (other_layout.getText().equals("")) {
            UIUtils.showToast("请输入推荐意见");
            return;
        }


        // usertId is sent both as emplID and as bevaluationEmplID.
        map.put("emplID", usertId);
        map.put("appealReason", other_layout.getText());


        map.put("bevaluationEmplID", usertId);//  被评估人id
        map.put("bevaluationPositionID", entry_time_layout.getHint());//  被评估人岗位id

        map.put("evaluationEmplID", selecterUsertId);

        map.put("evaluationPositionID", dengji_layout.getHint());


        // Clearing stops paths from a failed earlier submit from being uploaded twice.
        mAlbumFiles.clear();

        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                // Entries with a non-empty id are already on the server and are skipped. For
                // example, with an image whose id is "12" and a new one whose id is "", only the
                // new image's path is queued.
                if (!((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals(""))
                    continue;
                mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
            }
        }

        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int j = 0; j < file_edit_layout.getFileMsgList().size(); j++) {
                if (!((FileInfoBean) file_edit_layout.getFileMsgList().get(j)).getId().equals(""))
                    continue;
                mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(j)).getFilePath());
            }
        }


        // There are four paths: edit or add, each either posted plainly as request 1 or sent with
        // files through upLoadImageToServer, which takes no request id.
        if (BaseApplication.isEditData) {
            map.put("id", detailBean.getId());
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateEstimateAppeal, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateEstimateAppeal, map, mAlbumFiles);
            }
        } else {
            // Add mode sends an empty id so the record is created rather than updated.
            map.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addEstimateAppeal, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addEstimateAppeal, map, mAlbumFiles);
            }
        }


        (mLoadingDialog = new LoadingDialog(this)
                .setMessage("正在提交")).show();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Handles id 0 exactly as case 1 handles id 1.
            case 0:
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
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    // The loading dialog is dismissed before the approver dialog opens on top.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());

                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        // The button is re-enabled only inside the null check, so only when a
                        // loading dialog had been created.
                        submit_btn.setEnabled(true);
                    }
                }


                break;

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

            case 3:

                if (response.getCode() == 200) {

                    // The employee record fills the evaluated-employee fields, and its ID becomes
                    // usertId for submitData.
                    employee = response.getDataBean(Employee.class);

                    current_dept_layout.setText(employee.getEmplName());
                    current_position_layout.setText(employee.getDepartName());
                    entry_time_layout.setText(employee.getPositionName());
                    entry_time_layout.setHint(employee.getPositionID());
                    phone_layout.setText(employee.getMobilePhone());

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

            case 4:

                if (response.getCode() == 200) {

                    // isDialog is cleared once the approver picks are accepted and the screen
                    // closes.
                    isDialog = false;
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
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }

                break;

            case 6:

                if (response.getCode() == 200) {

                    // Only the evaluator's position changes here. The name was already set from
                    // the ShareUserEvb event.
                    employee = response.getDataBean(Employee.class);


                    dengji_layout.setText(employee.getPositionName());
                    dengji_layout.setHint(employee.getPositionID());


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


    protected List<FixedPosOrFinalizeBean> parseList(String json) {
        return GsonTools.changeGsonToBean(json, FixedPosOrFinalizeListBean.class).getList();
    }

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String json) {
        return GsonTools.changeGsonToBean(json, PoliticalTypeListBean.class).getList();
    }


    /**
     * The dialog is built and shown first, and the adapter over node_list is attached after that.
     * The confirm handler reads that adapter, which exists by the time a user can press the
     * button.
     */
    private void showProcessDialog() {

        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray appUserInfo = new JSONArray();
                    JSONObject object = new JSONObject();
                    try {
                        // Builds one JSON object per node row. A null appUserID is sent as an
                        // empty string so the key is always present.
                        for (int i = 0; i < adapter.brands.size(); i++) {

                            object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());//申请单id
                            appUserInfo.put(i, object);
                        }

                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            JSONObject filed = new JSONObject();
                            filed.put("token", SPUtils.getString("token", ""));
                            filed.put("workFlowIdList", appUserInfo);
                            // Unlike the other requests, this one posts a JSON string body rather
                            // than a parameter map. The dialog closes only on this branch, so a
                            // user with no picks stays in it.
                            netHelper.postRequest(4, HttpManager.addappuser, filed.toString(), null);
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
                })
                .build()
                .shown();

        // Marks the approver dialog as open for onKeyDown.
        isDialog = true;


        // RecyclerView表格
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        //创建适配器
        adapter = new MyRecyclerViewAdapter(EvaluateAppealsAddEdit.this, node_list);

        //设置适配器
        rvRecyclerView.setAdapter(adapter);

        // Without a layout manager the RecyclerView lays out no rows.
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(EvaluateAppealsAddEdit.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Added files are passed to the file view only when the request code is 1024 and the
        // result is OK.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList ResultPickFILE = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(ResultPickFILE);
        }

        // This branch also needs non-null data, because the image list is read from the returned
        // intent.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }

    /**
     * Parses the reply data as a workfolw and returns its list. parseList1 feeds node_list for the
     * approver dialog.
     */
    protected List<workfolwID> parseList1(String json) {
        return GsonTools.changeGsonToBean(json, workfolw.class).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // On any failed request, this logs the error and dismisses the loading dialog if one was
        // created.
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so a closed screen no longer receives events.
        EventBus.getDefault().unregister(this);

        // Resets the mode flag however the screen closes.
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // A DeptEvb event is only logged, and only on API level N and above. No field changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0 及以上
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());

        }
    }


    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {

        // A pick tagged "00" that carries a name is the evaluator; other picks with a name fill the
        // approver dialog's node rows.
        if ((shareUserEvb.getUserName() != null) && (shareUserEvb.getNumber().equals("00"))) {
            user_layout.setText(shareUserEvb.getUserName());

            // The evaluator ID is kept for submitData as evaluationEmplID.
            selecterUsertId = shareUserEvb.getUserId();


            // Fetches the evaluator's record as request 6 to fill the evaluator position field and
            // its hint.
            getUserInfoSelect(shareUserEvb.getUserId());
        } else if (shareUserEvb.getUserName() != null && adapter != null) {
            // A pick from the approver dialog carries its node row as the number.
            adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
        }

    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When isDialog is false, back returns false without resetting the edit flag or calling
        // the default handling. Other keys keep the edit flag.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            if (!isDialog)
                return false;
            // When the approver dialog has been opened (isDialog true), back resets the edit flag
            // and falls through to the default handling.
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);

    }



    public void deleteData() {
    }
}
