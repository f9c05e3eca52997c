/*
 * Runs the form for creating or editing a single training application. initView binds the views,
 * fills employee, department and date, and either loads a passed SingleTrainListBean when the
 * static BaseApplication.isEditData flag is set or sets default options; picker screens opened for
 * results fill the course, lecturer, scheme and trainee fields along with courseID and lecturerID.
 * submitData validates the texts, maps option texts to codes and posts to the save or update
 * endpoint, switching to a multipart upload when new attachments exist. onResponse finishes on
 * success, goes to login on code 103, and on code 219 opens an approver dialog whose confirmation
 * posts a second request handled under id 4.
 */
package com.dalvoto.manage.ui.activity.hr.train.edit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.train.bean.LecturerBean;
import com.dalvoto.manage.ui.activity.hr.train.bean.SingleTrainListBean;
import com.dalvoto.manage.ui.activity.hr.train.bean.TrainKcBean;
import com.dalvoto.manage.ui.activity.hr.train.bean.TrainSchemeBean;
import com.dalvoto.manage.ui.activity.hr.train.list.SelectCourseListActivity;
import com.dalvoto.manage.ui.activity.hr.train.list.SelectKCListActivity;
import com.dalvoto.manage.ui.activity.hr.train.list.SelectLecturerListActivity;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewSelectItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//单项培训申请
public class SingleTrainApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener,
        BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener{

    /**
     * Filled by ButterKnife.bind in initView through the binder in this package, which assigns
     * them directly, so they cannot be private; all are null until that call.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextView empl_tv;
    TextView depart_ev;
    TextView time_tv;

    TextViewItemGroup stime_layout;
    TextViewItemGroup etime_layout;
    TextViewItemGroup course_layout;
    TextViewItemGroup way_layout;
    TextViewItemGroup type_layout;
    TextViewItemGroup sort_layout;
    TextViewItemGroup lecturer_layout;
    TextViewItemGroup lecturer_type_layout;
    TextViewItemGroup lecturer_grade_layout;
    ItemGroup subsidy_layout;
    ItemGroup price_layout;
    ItemGroup train_time_layout;
    TextViewItemGroup dx_layout;
    TextViewSelectItemGroup user_layout;
    EditTextItemGroup remark_layout;
    Button submit_btn;
    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private String ID = "";
    private String childList = "";
    /**
     * Local paths of attachments not yet on the server, rebuilt on each submit; a non-empty list
     * makes submitData use the upload call instead of a plain post.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<String>();
    /**
     * Starts true and is set true again each time the approver dialog opens; only a successful
     * approver submission (id 4) sets it false, and onKeyDown then stops passing the back key to
     * the superclass.
     */
    private boolean isDialog = true;

    private ImagesAdapter imagesAdapter;//图片Adapter
    private ArrayList<TImage> images;//图片
    /**
     * Approval nodes parsed from a code 219 response; they back the rows of the approver dialog.
     */
    private List<workfolwID> node_list;
    private BaseQuickAdapter mAdapter;
    private ApprovePeopleDialog approvePeopleDialog = null;

    private Dialog mLoadingDialog;
    private OfficeSupBorrowApplyDetailBean.DataBean officeSupBorrowChild;
    private SingleTrainListBean singleTrainListBean = null;
    private int position;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;

    /**
     * These are read from SPUtils once, when the activity object is constructed; submitData sends
     * this copy of the token, while the approver confirmation reads the token again.
     */
    private String token= SPUtils.getString("token","");// 用户口令
    private String userName= SPUtils.getString("userName",""); // 用户名
    private String departName= SPUtils.getString("departName","");
    private String departId= "";
    /**
     * Ids sent with the form in place of the visible course and lecturer texts; they are set only
     * by a picker result or a loaded record, and submitData checks the texts, not these ids, for
     * emptiness.
     */
    private String courseID="";
    private String lecturerID="";

    /**
     * Rows summed by getTotalPrice; initView sets it to an empty list, for which the sum is 0.00.
     */
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;

    @Override
    protected void initView() {
        // Must come first: every bound field used below is null until this call assigns it.
        ButterKnife.bind(SingleTrainApplyAddEdit.this);
        // Paired with unregister in onDestroy; getEventBus receives trainee selections through
        // this registration.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        // The right bar is not among the bound fields, so it is fetched through viewHelper;
        // tapping it opens the scheme picker under request 1001.
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        right_tv= (TextView) viewHelper.getView(R.id.bar_right_tv) ;
        right_tv.setText("引用方案");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        stime_layout.setItemOnClickListener(this);
        etime_layout.setItemOnClickListener(this);
        way_layout.setItemOnClickListener((TextViewItemGroup.ItemOnClickListener) this);
        type_layout.setItemOnClickListener(this);
        sort_layout.setItemOnClickListener(this);
        //选择课程
        course_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SingleTrainApplyAddEdit.this, SelectKCListActivity.class);
                // Request 1003 is read in onActivityResult, which sets the course text and
                // courseID together.
                startActivityForResult(intent, 1003);
            }
        });
        lecturer_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SingleTrainApplyAddEdit.this, SelectLecturerListActivity.class);
                // Request 1002 returns lecturers; onActivityResult copies name, allowance, type,
                // grade and lecturerID.
                startActivityForResult(intent, 1002);
            }
        });
        //当前日期
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        // Numeric keyboard with a decimal point, so amounts like 1200.50 can be typed.
        subsidy_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        price_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Caps the amount at 15 characters, counting digits and the decimal point.
        price_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});// 这里设置总长度
        price_layout.getEditText().addTextChangedListener(new TextWatcher() {//金额转大写
            public void afterTextChanged(Editable editable) {
                // Each change rewrites dx_layout with the Chinese uppercase form from
                // UIUtils.toChinese; submitData sends that text as amountOfCapital, so the two
                // stay in step without extra code.
                dx_layout.setText(UIUtils.toChinese(editable.toString()));
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
       //修改
        if (BaseApplication.isEditData) {      //修改的数据
            title_tv.setText("单项培训申请编辑");
            if(getIntent().hasExtra("editData")) {
                singleTrainListBean = (SingleTrainListBean) getIntent().getSerializableExtra("editData");
                stime_layout.setText(singleTrainListBean.getTrainStartTime());
                etime_layout.setText(singleTrainListBean.getTrainEndTime());
                course_layout.setText(singleTrainListBean.getTrainCourseName());
                sort_layout.setText(singleTrainListBean.getTrainClassifyText());
                lecturer_layout.setText(singleTrainListBean.getLecturerName());
                lecturerID=singleTrainListBean.getLecturerID();
                courseID=singleTrainListBean.getTrainCourseID();
                price_layout.setText(singleTrainListBean.getTrainPrice());
                way_layout.setText(singleTrainListBean.getTrainModelText());
                type_layout.setText(singleTrainListBean.getTrainTypeText());
                remark_layout.setText(singleTrainListBean.getRemark());
                lecturer_type_layout.setText(singleTrainListBean.getLecturerTypeText());
                lecturer_grade_layout.setText(singleTrainListBean.getLecturerLevelText());
                train_time_layout.setText(singleTrainListBean.getTrainDuration());
                subsidy_layout.setText(singleTrainListBean.getLecturerPay());
                user_layout.setData(singleTrainListBean.getTrainEmplName(), singleTrainListBean.getTrainEmplID());
                // Existing attachments are loaded into the file view only when the record carries
                // a non-empty attach id.
                if(!singleTrainListBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(singleTrainListBean.getAttachId());
                }
            }
        }else{
            title_tv.setText("单项培训申请");
        }
        // This runs only when no record was loaded, so loaded values are kept. The texts must
        // match the option strings compared in submitData.
        if (singleTrainListBean == null) {
            way_layout.setText("线上培训");
            type_layout.setText("内部");
            sort_layout.setText("普通培训");
        }
        user_layout.setItemOnClickListener(new TextViewSelectItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                //选择培训人员
                Bundle bundle1 = new Bundle();
                bundle1.putString("role", "all");//所有人员
                bundle1.putBoolean("isMulitSelect", true);//多选
                bundle1.putString("NUMBER", "00");
                bundle1.putString("type", "0");//所有人员
                // NUMBER "00" is the value getEventBus checks before applying a selection to
                // user_layout, which is how chosen trainees come back.
                startActivityForResult(SelectMuiltEmplListActivity.class,
                        1001, bundle1);
            }
        });
    }


    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            // Clearing the static flag makes the next opening of this screen start in add mode.
            case R.id.left_bar_ll:
                BaseApplication.isEditData=false;
                finish();
                break;
            case R.id.right_bar_ll:
                // Request 1001 is read in onActivityResult as a list of TrainSchemeBean.
                intent.setClass(this, SelectCourseListActivity.class);
                startActivityForResult( intent,1001 );
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;

        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        // Date rows open a date-time picker writing into the row's TextView; option rows offer
        // fixed strings that submitData compares literally, e.g. choosing 外部 sends trainType "1".
        switch (v.getId()){
            case R.id.stime_layout:
                UIUtils.showDateTimeSelect(SingleTrainApplyAddEdit.this,stime_layout.getTextView());
                break;
            case R.id.etime_layout:
                UIUtils.showDateTimeSelect(SingleTrainApplyAddEdit.this,etime_layout.getTextView());
                break;
            case R.id.way_layout:
                UIUtils.showSelectDialog(SingleTrainApplyAddEdit.this, UIUtils.getCustomDiaLog(new String[]{
                                "线上培训","线下培训"}),
                        way_layout.getTextView());
                break;
            case R.id.type_layout:
                UIUtils.showSelectDialog(SingleTrainApplyAddEdit.this, UIUtils.getCustomDiaLog(new String[]{
                                "内部","外部"}),
                        type_layout.getTextView());
                break;
            case R.id.sort_layout:
                UIUtils.showSelectDialog(SingleTrainApplyAddEdit.this, UIUtils.getCustomDiaLog(new String[]{
                                "普通培训","内部分享"}),
                        sort_layout.getTextView());
                break;
            case R.id.txt_commpany:    //部门
                //选择部门
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");   // all 所有的部门  no 表示一级部门
                startActivity(SelectDeptListActivity.class, bundle);
                break;
        }
    }

    /**
     * Every check runs even after one fails, so several toasts can queue; boo only decides whether
     * the request is sent.
     */
    private void submitData() {
        Boolean boo = true;
        if (stime_layout.getText().equals("")) {
            UIUtils.showToast("请选择培训开始时间");
            boo = false;
        }
        if (etime_layout.getText().equals("")) {
            UIUtils.showToast("请选择培训结束时间");
            boo = false;
        }
        if (course_layout.getText().equals("")) {
            UIUtils.showToast("请选择培训课程");
            boo = false;
        }
        if (way_layout.getText().equals("")) {
            UIUtils.showToast("请选择培训方式");
            boo = false;
        }
        if (sort_layout.getText().equals("")) {
            UIUtils.showToast("请选择培训分类");
            boo = false;
        }
        if (price_layout.getText().equals("")) {
            UIUtils.showToast("请输入培训金额");
            boo = false;
        }
        if (train_time_layout.getText().equals("")) {
            UIUtils.showToast("请输入培训时长");
            boo = false;
        }
        if (lecturer_layout.getText().equals("")) {
            UIUtils.showToast("请选择培训讲师");
            boo = false;
        }
        if (subsidy_layout.getText().equals("")) {
            UIUtils.showToast("请输入讲师津贴");
            boo = false;
        }
        if (user_layout.getIds().equals("")) {
            UIUtils.showToast("请选择培训人员");
            boo = false;
        }

        if(boo){
            HashMap<String, String> map = new HashMap();
            map.put("token", token);
            map.put("trainStartTime", stime_layout.getText().toString());
            map.put("trainEndTime", etime_layout.getText().toString());
            // Display texts become codes: 内部 to "0", 外部 to "1"; any other text leaves trainType
            // out of the map. trainModel and trainClassify below follow the same pattern.
            if (type_layout.getText().equals("内部")) {
                map.put("trainType", "0");
            } else if (type_layout.getText().equals("外部")) {
                map.put("trainType", "1");
            }
            map.put("trainPrice", price_layout.getText().toString());
            if (way_layout.getText().equals("线上培训")) {
                map.put("trainModel", "0");
            } else if (way_layout.getText().equals("线下培训")) {
                map.put("trainModel", "1");
            }
            // The same lecturer id is sent under both keys.
            map.put("trainLecturerID",lecturerID);
            map.put("lecturerID", lecturerID);
            // The uppercase amount comes from dx_layout, which the price watcher keeps current.
            map.put("amountOfCapital", dx_layout.getText().toString());
            map.put("lecturerPay", subsidy_layout.getText().toString());
            map.put("remark", remark_layout.getText().toString());
            if (sort_layout.getText().equals("普通培训")) {
                map.put("trainClassify", "0");
            } else if (sort_layout.getText().equals("内部分享")) {
                map.put("trainClassify", "1");
            }
            map.put("trainCourseID", courseID);
            map.put("trainDuration", train_time_layout.getText());
            map.put("trainEmplID", user_layout.getIds());
            map.put("lecturerName", lecturer_layout.getText().toString());
            map.put("userInfoDict", BaseApplication.getUserInfoDict());
            // Cleared first so a repeated submit does not send the same paths twice.
            mAlbumFiles.clear();
            // Entries with an empty id are new local files; entries with an id are left out.
            // Images and other files go into the one path list.
            if(file_edit_layout.getImgMsgList().size()>0) {
                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                    if(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                        mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                    }
                }
            }
            if(file_edit_layout.getFileMsgList().size()>0) {
                for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                    if(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                        mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                    }
                }
            }
            // With no new files a plain post under request id 1 is sent; otherwise the upload
            // carries the same fields plus the paths. Edit mode sends the record id to update, add
            // mode sends an empty id.
            if (BaseApplication.isEditData) {
                map.put("id",singleTrainListBean.getId());
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.updateTrain, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.updateTrain, map, mAlbumFiles);
                }
            }else{
                map.put("id",  "");
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.save_Train, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.save_Train, map, mAlbumFiles);
                }
            }
            // Shown after the request starts; onResponse or onError closes it on failure paths,
            // and on success the activity finishes.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, final int id) {
        super.onResponse(response, id);
        // Ids 0 and 1 are the form submission (submitData posts with 1). Code 200 returns
        // RESULT_OK and posts "update_list" for list screens; 103 closes every activity through
        // ActivityCollector and opens login; 219 means approvers must be chosen, so the data is
        // parsed into node_list and the dialog opens.
        if (id == 0 || id == 1) {
            if (response.getCode() == 200) {
                UIUtils.showToast(response.getDes());
                setResult(Activity.RESULT_OK);
                EventBus.getDefault().post("update_list");
                finish();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else if (response.getCode() == 219) {
                UIUtils.showToast(response.getDes());
                if(mLoadingDialog!=null){
                    mLoadingDialog.dismiss();
                }
                //获取审批人列表,弹出dialog
                String data = response.getData();
                node_list = parseList1(data);
                showProcessDialog();
            } else {
                UIUtils.showToast(response.getDes());
                if(mLoadingDialog!=null){
                    mLoadingDialog.dismiss();
                    submit_btn.setEnabled(true);
                }
            }
        }else if (id == 4) {
            if (response.getCode() == 200) {
                isDialog = false;
                UIUtils.showToast(response.getDes());
                setResult(Activity.RESULT_OK);
                EventBus.getDefault().post("update_list");
                finish();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else if (response.getCode() == 219) {
                UIUtils.showToast(response.getDes());
                //获取审批人列表,弹出dialog
                String data = response.getData();
                node_list = parseList1(data);
                showProcessDialog();
            } else {
                UIUtils.showToast(response.getDes());
            }
        }else if (id == 2) {
            if (response.getCode() == 200) {
                try {
                    String data1 = response.getData();
                    JSONObject jsonObject = response.getDataJSONObject();
                    Log.e("jsonObject", jsonObject.toString());
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    Log.e("data", jsonObject1.toString());
                    String price = jsonObject1.getString("sumTotalPrice");
                    Log.e("price", price);
                    if(!TextUtils.isEmpty(price)&&!price.equals("")) {
                        beforPrice = Double.valueOf(price);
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
     * 获取审批人员
     * **/
    private void showProcessDialog(){
        // Builds and shows the approver dialog, then fills its RecyclerView from node_list in a
        // vertical list; adapter is assigned after shown(), and the confirm handler reads it only
        // when tapped.
        ApprovePeopleDialog povDialog = approvePeopleDialog = ApprovePeopleDialog.Builder(SingleTrainApplyAddEdit.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // Each node becomes one object in adapter order with appUserId (empty when
                    // nobody was picked), workFlowId, nodeName, nodeID and applyFormId.
                    JSONArray jsonArray = new JSONArray();
                    JSONObject json;
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            json = new JSONObject();
                            String AppUserID = "";
                            if (null != adapter.brands.get(i).getAppUserID()) {
                                AppUserID = adapter.brands.get(i).getAppUserID();
                            }
                            json.put("appUserId", AppUserID);
                            json.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            json.put("nodeName", adapter.brands.get(i).getNodeName());
                            json.put("nodeID", adapter.brands.get(i).getNodeID());
                            json.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, json);
                        }
                        // At least one node needs a picked user; e.g. three nodes with only the
                        // second chosen passes, and the other two are sent with an empty
                        // appUserId.
                        boolean isOk = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (null != adapter.brands.get(i).getAppUserID()) {
                                isOk = true;
                                break;
                            }
                        }
                        if (isOk) {
                            JSONObject json1 = new JSONObject();
                            json1.put("token", SPUtils.getString("token", ""));
                            json1.put("workFlowIdList", jsonArray);
                            // Sent as a JSON body under request id 4, handled in onResponse; the
                            // dialog closes at once without waiting for the reply.
                            netHelper.postRequest(4, HttpManager.addappuser, json1.toString(), null);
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
        // Reset each time the dialog opens so the back key works normally while approvers are
        // chosen.
        isDialog = true;
        rvRecyclerView = povDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(SingleTrainApplyAddEdit.this,  node_list);
        rvRecyclerView.setAdapter(adapter);
        //设置RecyclerView布局管理器为垂直布局
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecyclerView.setLayoutManager(llm);
    }

    /**
     * 返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results are matched by request code and read as an ArrayList under selectData; if
        // several beans come back, the loop leaves the last one's values in the fields.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1002: //讲师
                if(resultCode==Activity.RESULT_OK){
                    ArrayList<LecturerBean> beans = (ArrayList<LecturerBean>) data.getSerializableExtra("selectData");
                     if(beans.size() > 0) {
                        for (LecturerBean bean : beans) {
                            lecturer_layout.setText(bean.getText());
                            subsidy_layout.setText(bean.getLecturerPay());
                            lecturer_type_layout.setText(bean.getLecturerTypeText());
                            lecturer_grade_layout.setText(bean.getLecturerLevelText());
                            lecturerID=bean.getValue();
                        }
                    }
                }
                break;
            // A scheme overwrites dates, course, classification, lecturer details, both ids,
            // allowance and trainees; price, way and type keep their current values.
            case 1001://引用方案
                if(resultCode==Activity.RESULT_OK){
                    ArrayList<TrainSchemeBean> beans = (ArrayList<TrainSchemeBean>) data.getSerializableExtra("selectData");
                    if(beans.size() > 0) {
                        for (TrainSchemeBean bean : beans) {
                            stime_layout.setText(bean.getTrainPlanStartTime());
                            etime_layout.setText(bean.getTrainPlanEndTime());
                            course_layout.setText(bean.getTrainCourseName());
                            sort_layout.setText(bean.getTrainClassifyText());
                            lecturer_layout.setText(bean.getTrainPlanPrincipalName());
                            lecturer_type_layout.setText(bean.getLecturerTypeText());
                            lecturer_grade_layout.setText(bean.getLecturerLevelText());
                            lecturerID=bean.getTrainPlanPrincipalID();
                            courseID=bean.getTrainCourseID();
                            subsidy_layout.setText(bean.getLecturerPay());
                            user_layout.setData(bean.getTrainEmplName(),bean.getTrainEmplID());
                        }
                    }
                }
                break;
            case 1003: //课程
                if(resultCode==Activity.RESULT_OK){
                    ArrayList<TrainKcBean> beans = (ArrayList<TrainKcBean>) data.getSerializableExtra("selectData");
                    if(beans.size() > 0) {
                        for (TrainKcBean bean : beans) {
                            course_layout.setText(bean.getText());
                            courseID=bean.getValue();
                        }
                    }
                }
                break;
        }
        //文件
        if(requestCode==1024&&resultCode==Activity.RESULT_OK){
            ArrayList fileInfos = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(fileInfos);
        }
        //图片
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList<ImageItem> photos = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(photos);
            }
        }
    }

    protected List<workfolwID> parseList1(String data) {
        // Parses the code 219 payload as a workfolw object and returns its node list for the
        // approver dialog.
        return GsonTools.changeGsonToBean(data, workfolw.class).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Any failed request, whatever its id, closes the loading dialog here after the superclass
        // handling.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if(mLoadingDialog!=null){
            mLoadingDialog.dismiss();
        }
    }

    /**
     * totalPrice is recomputed from zero on every getTotalPrice call; beforPrice holds the sum
     * read from an id 2 response.
     */
    private double totalPrice=0.00;
    private double beforPrice=0.00;

    /**
     * Both adapter callbacks are empty here; the interfaces only need them to exist.
     */
    @Override
    public void OnDelete(int position) {
    }

    @Override
    public void onFillPrice(int position, String price) {
    }

    //计算调整后的总额
    public double getTotalPrice(){
        // Sums adjustPrice texts: "+12.5" adds 12.5, "-3" subtracts 3, "7" adds 7; a bare "+" or
        // "-" and empty values add nothing.
        totalPrice=0.00;
        for (int i = 0; i < brands.size(); i++) {
            if(!TextUtils.isEmpty(brands.get(i).getAdjustPrice())) {
                if (brands.get(i).getAdjustPrice().contains("+")) {
                    if(brands.get(i).getAdjustPrice().length()>1) {
                        String adjustPrice = brands.get(i).getAdjustPrice().substring(1, brands.get(i).getAdjustPrice().length());
                        totalPrice += Double.valueOf(adjustPrice);
                    }
                } else if(brands.get(i).getAdjustPrice().contains("-")){
                    if(brands.get(i).getAdjustPrice().length()>1) {
                        String adjustPrice = brands.get(i).getAdjustPrice().substring(1, brands.get(i).getAdjustPrice().length());
                        totalPrice -= Double.valueOf(adjustPrice);
                    }
                }else{
                    String adjustPrice = brands.get(i).getAdjustPrice();
                    totalPrice += Double.valueOf(adjustPrice);
                }
            }else{
                totalPrice+=0.00;
            }
        }
        return totalPrice;
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity; it must hold every id the binder looks up.
        return R.layout.activity_approve_form_single_train;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initView; the static flag is reset so a
        // later opening starts in add mode.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {   //多选  单选人员 收到数据
        // Events without a user name are ignored, and only number "00", the value the trainee
        // picker was given, updates user_layout with names and ids.
        if (shareUserEvb.getUserName() != null ) {
            if(shareUserEvb.getNumber().equals("00")) {     //培训人员
                user_layout.setData(shareUserEvb.getUserName(), shareUserEvb.getUserId());
            }
        }
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听系统返回键
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            // After a successful approver submission the back key is not passed to the superclass;
            // otherwise the edit flag is cleared before normal back handling.
            if(!isDialog){
                return false;
            }
            BaseApplication.isEditData = false;
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
