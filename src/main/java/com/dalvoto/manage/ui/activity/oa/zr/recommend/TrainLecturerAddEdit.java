/*
 * Screen for filling in and submitting an in-house trainer qualification application, either new
 * or as an edit of an existing RecommendInfoBean. initView binds the views and fills the header,
 * and in edit mode it also prefills the form. Choosing the applicant opens an employee picker; the
 * pick comes back as a ShareUserEvb event, which triggers request 3, and that response fills the
 * read-only detail rows. submitData validates the form, collects new attachments and posts an add
 * or update request. A 219 reply opens an approver dialog whose confirm sends request 4. The
 * static BaseApplication.isEditData flag picks add versus edit mode, and it is reset on every exit
 * path.
 */
package com.dalvoto.manage.ui.activity.oa.zr.recommend;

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
import com.dalvoto.manage.ui.activity.oa.zr.recommend.bean.RecommendInfoBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainLecturerAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    /**
     * Package-private so the generated binder in the same package can assign them; they stay null
     * until ButterKnife.bind runs in initView.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup user_layout;
    TextViewItemGroup current_dept_layout;
    TextViewItemGroup current_position_layout;
    TextViewItemGroup entry_time_layout;
    TextViewItemGroup phone_layout;
    TextViewItemGroup current_zhiji_layout;
    TextViewItemGroup dengji_layout;//等级
    ItemGroup number_layout;
    EditTextItemGroup other_layout;

    Button submit_btn;
    FileEditView file_edit_layout;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";//前页面传的ID
    private String childList = "";
    private BaseQuickAdapter mAdapter;
    private Dialog mLoadingDialog;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * True while the approver flow may still run; request 4 success sets it false, which makes
     * onKeyDown return false for the back key without calling super.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Workflow nodes parsed from a 219 response; showProcessDialog hands this list to the approver
     * adapter.
     */
    private List<workfolwID> node_list;
    private RecyclerView rvRecyclerView;
    private RecommendInfoBean detailBean = null;
    private TextView time_tv;//日期
    private TextView empl_tv;//员工
    private TextView depart_ev;//部门

    /**
     * Read from SPUtils once, when the activity instance is constructed, so a token changed later
     * during this screen's life is not picked up.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String departId = "";
    /**
     * Employee id sent as emplID. It is set from the edit data, from the picker event, and again
     * from the employee detail response.
     */
    private String usertId = "";
    private MyRecyclerViewAdapter adapter;
    private Double totalPrice = 0.0;
    private Employee employee = null;//员工
    private InterView interView = null;
    private String itemType = "0";  //字典类型
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    //选岗位
    private int position;
    private String type1Id = "";
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";

    /**
     * 岗位晋升
     */
    private String newpositionId = "";//新岗位ID
    private String oldDepartID = "";
    private String oldPosGradeID = "";
    private String oldPosRankID = "";
    private String oldPosSequenceID = "";
    private String oldPosTypeID = "";
    private String oldPositionID = "";

    private List<PoliticalTypeListBean.ListData> politlistData;
    private List<PoliticalTypeListBean.ListData> politlist1Data;
    private List<PoliticalTypeListBean.ListData> politlist2Data;
    private List<PoliticalTypeListBean.ListData> politlist3Data;

    private ArrayList<TImage> images;         //多选选择的最终结果
    private ImagesAdapter imagesAdapter;//图片
    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_lecturer_recommend_edit;
    }

    @Override
    protected void initView() {
        // Must come before the listener calls below, because the bound fields are null until this
        // runs.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; registration is needed for the ShareUserEvb and
        // DeptEvb subscribers.
        EventBus.getDefault().register(this);//在Activity注册绑定eventbus
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        getIntent();

        // These header views are not in the generated binder and are looked up through viewHelper
        // instead.
        time_tv = viewHelper.getView(R.id.time_tv);
        empl_tv = viewHelper.getView(R.id.empl_tv);
        depart_ev = viewHelper.getView(R.id.depart_ev);
        time_tv.setText(UIUtils.getCurDate(2));//设置值
        empl_tv.setText(userName);
        depart_ev.setText(departName);

        // The static flag chooses the title, the prefill and, in submitData, update versus add;
        // the prefill only happens when the launching intent carried an editData extra.
        if (BaseApplication.isEditData) {
            title_tv.setText("内训师资格申请编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (RecommendInfoBean) getIntent().getSerializableExtra("editData");
                current_dept_layout.setText(detailBean.getDepartName());
                current_position_layout.setText(detailBean.getPositionName());
                current_zhiji_layout.setText(detailBean.getEmail());//邮箱
                entry_time_layout.setText(detailBean.getEntryDate());
                phone_layout.setText(detailBean.getMobilePhone());//联系电话
                dengji_layout.setText(detailBean.getPosGradeName());//等级
                // Seeds the employee id from the record, so resubmitting without picking again
                // keeps the same applicant.
                usertId = detailBean.getEmplID();
                number_layout.setText(detailBean.getLecturerPay());//津贴
                other_layout.setText(detailBean.getRecommendOpinion());//推荐意见
                user_layout.setText(detailBean.getEmplName());//员工
                // Only a non-empty attachment id loads existing files into file_edit_layout;
                // submitData later re-uploads only entries whose id is empty.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());//获取编辑数据
                }
            }
        } else {
            title_tv.setText("内训师资格申请");
        }
        // Lets the allowance field accept decimal numbers such as 150.5.
        number_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Only user_layout is registered with this activity's item listener here.
        user_layout.setItemOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Cleared before leaving, so the next launch of this screen starts in add mode
                // unless the flag is set again.
                BaseApplication.isEditData = false;
                finish();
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

            case R.id.file_select_layout:
                // A picked-file result carrying "ResultPickFILE" is handled by the requestCode
                // 1024 branch of onActivityResult.
                FileUtils.pickFile(this);
                break;
            case R.id.user_layout:
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
        }

    }

    /**
     * Puts token and userInfoDict into the map first, then stops at the first empty required field
     * (person, then opinion, then allowance) with a toast, so nothing is sent until all three are
     * filled.
     */
    private void submitData() {
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("token", token);
        requestMap.put("userInfoDict", BaseApplication.getUserInfoDict());

        if (user_layout.getText().equals("")) {
            UIUtils.showToast("请选择人员");
            return;
        }
        if (other_layout.getText().equals("")) {
            UIUtils.showToast("请输入推荐意见");
            return;
        }
        if (number_layout.getText().equals("")) {
            UIUtils.showToast("请输入津贴");
            return;
        }

        // usertId comes from the edit data, the picker event or the detail response, whichever ran
        // last.
        requestMap.put("emplID", usertId);

        requestMap.put("recommendOpinion", other_layout.getText());//推荐意见
        requestMap.put("lecturerPay", number_layout.getText());//津贴

        // 每次提交重新收集待上传的新附件
        mAlbumFiles.clear();
        // An entry with an empty id counts as new and its local path is queued for upload; entries
        // with an id are left out. For example, two images where only one has id "" add one path.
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

        //是不是编辑，如果编辑就传ID
        if (BaseApplication.isEditData) {
            // An update carries the record's own id; the add branch below sends an empty id.
            requestMap.put("id", detailBean.getId());
            // With no new files, a plain post tagged 1 is sent; otherwise the map and paths go as
            // an upload. onResponse treats ids 0 and 1 alike as submit results.
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateTrainLecturerRecommend, requestMap, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateTrainLecturerRecommend, requestMap, mAlbumFiles);
            }

        } else {
            requestMap.put("id", "");

            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addTrainLecturerRecommend, requestMap, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addTrainLecturerRecommend, requestMap, mAlbumFiles);
            }
        }
        // The loading dialog appears after the request is sent. The error handler and the 219 and
        // other-code branches of onResponse dismiss it; the 200 branch finishes the screen
        // instead.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    //请求数据返回
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
            case 1://提交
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
                        // The submit button is re-enabled only inside the dialog-null check,
                        // together with the dismiss.
                        submit_btn.setEnabled(true);
                    }

                }
                break;
            case 3://员工详情
                if (response.getCode() == 200) {
                    // Detail values overwrite the prefilled rows; the email goes into the row
                    // named current_zhiji_layout.
                    employee = response.getDataBean(Employee.class);
                    current_dept_layout.setText(employee.getDepartName());
                    current_position_layout.setText(employee.getPositionName());
                    current_zhiji_layout.setText(employee.getEmail());//邮箱
                    entry_time_layout.setText(employee.getEntryDate());
                    phone_layout.setText(employee.getMobilePhone());//联系电话
                    dengji_layout.setText(employee.getPosGradeName());//等级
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

            case 4://提交
                if (response.getCode() == 200) {
                    // Cleared so the back-key handling changes once the approver assignment has
                    // been accepted.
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

        }
    }

    /**
     * Deserialises the data string into FixedPosOrFinalizeListBean with GsonTools and returns its
     * list.
     */
    protected List<FixedPosOrFinalizeBean> parseList(String data) {
        FixedPosOrFinalizeListBean listBean = GsonTools.changeGsonToBean(data, FixedPosOrFinalizeListBean.class);
        return ((FixedPosOrFinalizeListBean) listBean).getList();
    }

    /**
     * Same pattern as parseList, for PoliticalTypeListBean.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {
        PoliticalTypeListBean listBean = GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class);
        return ((PoliticalTypeListBean) listBean).getList();
    }

    /**
     * Builds and shows the approver dialog, then attaches a fresh adapter over node_list. The
     * confirm lambda reads the adapter field when clicked, so it sees the adapter set below, not
     * the one from an earlier dialog.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        // One JSON object per node row, in adapter order; jsonArray.put(i, ...)
                        // keeps index i matching row i.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            // A node without a chosen user is still sent, with an empty appUserId
                            // instead of null.
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }
                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            JSONObject filed = new JSONObject();
                            filed.put("token", SPUtils.getString("token", ""));
                            filed.put("workFlowIdList", jsonArray);
                            // Sent as a JSON string body, not a form map; the reply is handled
                            // under id 4.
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
                }).build().shown();
        // Re-armed each time the dialog opens, so the back key is processed normally by
        // super.onKeyDown again.
        isDialog = true;
        //获取RecyclerView
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        //创建适配器
        adapter = new MyRecyclerViewAdapter(this, node_list);
        //RecyclerView设置适配器
        rvRecyclerView.setAdapter(adapter);
        //RecyclerView设置LayoutManager
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // File picker results are matched by requestCode 1024 and RESULT_OK and appended to the
        // attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList resultList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(resultList);

        }
        // The image picker reports with custom result code 1004 and request code 1; its list
        // arrives under "extra_result_items".
        if (resultCode == 1004) {
            switch (requestCode) {
                case 1:  // 多图选择
                    if (data != null) {
                        ArrayList resultList = (ArrayList) data.getSerializableExtra("extra_result_items");
                        file_edit_layout.setImageAdapter(resultList);
                    }
                    break;
            }
        }
    }

    /**
     * Turns the 219 data string into workfolw with GsonTools and returns its node list for the
     * approver dialog.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw listBean = GsonTools.changeGsonToBean(data, workfolw.class);
        return ((workfolw) listBean).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

    }

    public void deleteData() {

    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in initView, and the edit flag is cleared here so a destroyed
        // edit screen cannot leave the app in edit mode.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    //选择部门返回
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Department picks are only logged, and only on API level 24 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    //选择人员返回
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // The "00" tag marks the applicant pick: it fills the name, stores the id and fetches
        // details through request 3.
        if (shareUserEvb.getUserName() != null && shareUserEvb.getNumber().equals("00")) {
            user_layout.setText(shareUserEvb.getUserName());
            usertId = shareUserEvb.getUserId();//人员ID
            getUserInfo(shareUserEvb.getUserId());

        } else if (shareUserEvb.getUserName() != null && adapter != null) {
            // A pick from the approver dialog carries its node row as the number.
            adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
        }
    }

    //请求用户数据
    private void getUserInfo(String id) {
        // GET tagged 3; the response fills the department, position, email, entry date, phone and
        // grade rows and resets usertId from the employee record.
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("token", token);
        requestMap.put("id", id);
        requestMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, requestMap, null);
    }

    @Subscribe
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With isDialog true, the back key clears the edit flag and falls through to super; with
        // it false, super is not called for the back key and false is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
