/*
 * Screen for creating or editing one training activity session. initView fills the form from the
 * first intent extra it finds among editData, zxEditBean and trainActivity, or leaves the form
 * blank. Option fields use pick dialogs, and course and lecturer use child screens whose results
 * set the display text along with courseID and lecturerID. Trainees arrive through a ShareUserEvb
 * event. submitData validates the form, turns the displayed choices into codes and sends them to
 * the add or update endpoint under request id 1. A server reply with code 219 opens an approver
 * dialog, and confirming it sends request id 4; onResponse handles both. EventBus registration in
 * initView is undone in onDestroy.
 */
package com.dalvoto.manage.ui.activity.hr.train.edit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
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
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.train.TrainActivity;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.train.bean.LecturerBean;
import com.dalvoto.manage.ui.activity.hr.train.bean.SingleTrainListBean;
import com.dalvoto.manage.ui.activity.hr.train.bean.SpecialTrainListBean;
import com.dalvoto.manage.ui.activity.hr.train.bean.TrainKcBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainArrangeEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener{
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.txt_train_zt)
    ItemGroup txt_train_zt;      //培训主题
    @BindView(R.id.mode_layout)
    TextViewItemGroup mode_layout;    //培训方式
    @BindView(R.id.type_layout)
    TextViewItemGroup type_layout; //培训类型
    @BindView(R.id.kc_layout)
    TextViewItemGroup kc_layout; //课程
    @BindView(R.id.js_layout)
    TextViewItemGroup js_layout; //讲师
    @BindView(R.id.price_layout)
    ItemGroup price_layout;      //预算金额
    @BindView(R.id.stime_layout)
    TextViewItemGroup stime_layout; //开始时间
    @BindView(R.id.etime_layout)
    TextViewItemGroup etime_layout;//结束时间
    @BindView(R.id.is_dept_layout)
    TextViewItemGroup is_dept_layout;//是否通知部门领导
    @BindView(R.id.is_user_layout)
    TextViewItemGroup is_user_layout;//是否通知部门主管
    @BindView(R.id.user_layout)
    TextViewSelectItemGroup user_layout; //培训人员
    @BindView(R.id.address_layout)
    EditTextItemGroup address_layout; //培训地址
    @BindView(R.id.centent_layout)
    EditTextItemGroup centent_layout; //培训内容
    @BindView(R.id.remark_layout)
    EditTextItemGroup remark_layout; //备注
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.txtSelease)
    Button txtSelease;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";
    private String childList = "";
    /**
     * Reused buffer of local paths for attachments that the server does not hold yet; submitData
     * clears and refills it on every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Read by onKeyDown: while false, the back key is swallowed. It starts true, is set true again
     * each time the approver dialog opens, and is set false only after the approver assignment
     * succeeds.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    /**
     * Workflow nodes parsed from a code 219 reply; showProcessDialog hands them to the adapter.
     */
    private List<workfolwID> node_list;
    /**
     * Its brands list holds the nodes with the approvers picked in the dialog, and the confirm
     * handler reads it back.
     */
    private MyRecyclerViewAdapter adapter;
    private BaseQuickAdapter mAdapter;
    private OfficeSupBorrowApplyDetailBean.DataBean officeSupBorrowChild;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    /*
    编辑数据
     */
    private SingleTrainListBean singleTrainListBean = null;
    private SpecialTrainListBean specialTrainInfo = null;
    private TrainActivity trainActivity=null;
    private Dialog mLoadingDialog;
    /**
     * Read from SPUtils once, when the screen object is created, so a token stored later is not
     * seen by submitData; the approver request reads the token fresh instead.
     */
    private String token= SPUtils.getString("token","");
    private String userName= SPUtils.getString("userName","");
    private String departName= SPUtils.getString("departName","");
    private String departId="";
    /**
     * courseID, lecturerID and fkID are the ids sent with the form. They are kept apart from the
     * text shown in the layouts and stay empty until prefill or a picker sets them.
     */
    private String courseID="";
    private String lecturerID="";
    private String fkID="";
    private int position;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    /**
     * Set only from the sumTotalPrice of a request id 2 reply and otherwise stays 0.0.
     */
    private Double beforPrice=0.00;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_arrange_edit;
    }

    @Override
    protected void initView() {
        // Views must be bound before any listener or prefill below touches them.
        ButterKnife.bind(this);
        // Needed for getEventBus to receive the trainee selection; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        txtSelease.setOnClickListener(this);
        stime_layout.setItemOnClickListener(this);
        etime_layout.setItemOnClickListener(this);
        mode_layout.setItemOnClickListener(this);
        type_layout.setItemOnClickListener(this);
        is_dept_layout.setItemOnClickListener(this);
        is_user_layout.setItemOnClickListener(this);
        // The course picker replies under request code 1003, and onActivityResult copies the
        // chosen course into kc_layout and courseID.
        kc_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Intent intent=new Intent();
                intent.setClass(TrainArrangeEdit.this, SelectKCListActivity.class);
                startActivityForResult(intent,1003);
            }
        });
        // The lecturer picker replies under request code 1002, which sets js_layout and
        // lecturerID.
        js_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Intent intent=new Intent();
                intent.setClass(TrainArrangeEdit.this, SelectLecturerListActivity.class);
                startActivityForResult(intent,1002);
            }
        });
        // Lets the keyboard accept digits and a decimal point; submitData sends the text
        // unchanged, or "0" when it is empty.
        price_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        title_tv.setText("培训活动安排");
        // onActivityResult has no case for 1001. The chosen people come back through getEventBus,
        // which accepts only events whose number matches the "00" passed here.
        user_layout.setItemOnClickListener(new TextViewSelectItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", true);
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "0");
                startActivityForResult(SelectMuiltEmplListActivity.class, 1001, bundle);
            }
        });
        //获取编辑的数据
        if (getIntent().hasExtra("editData")) {
            // This branch does not set fkID; for editData, submitData reads fkID straight from
            // singleTrainListBean.
            singleTrainListBean = (SingleTrainListBean) getIntent().getSerializableExtra("editData");
            if (singleTrainListBean != null) {
                mode_layout.setText(singleTrainListBean.getTrainModelText());
                type_layout.setText(singleTrainListBean.getTrainTypeText());
                kc_layout.setText(singleTrainListBean.getTrainCourseName());
                js_layout.setText(singleTrainListBean.getLecturerName());
                courseID=singleTrainListBean.getTrainCourseID();
                lecturerID=singleTrainListBean.getLecturerID();
                price_layout.setText(singleTrainListBean.getTrainPrice());
                stime_layout.setText(singleTrainListBean.getTrainStartTime());
                etime_layout.setText(singleTrainListBean.getTrainEndTime());
                user_layout.setData(singleTrainListBean.getTrainEmplName(), singleTrainListBean.getTrainEmplID());
            }
        } else if(getIntent().hasExtra("zxEditBean")){
            //编辑数据
            specialTrainInfo= (SpecialTrainListBean) getIntent().getSerializableExtra("zxEditBean");
            // The index into getSpecialTrainDetails() defaults to 0 and must be a valid index,
            // because every detail lookup below uses it.
            int position=getIntent().getIntExtra("position",0);
            if(specialTrainInfo!=null){
                // Mode and type are fixed here and the price is cleared. Course, content, lecturer
                // and ids come from the chosen detail row, while times and trainees come from the
                // parent bean.
                mode_layout.setText("线上培训");
                type_layout.setText("内部");
                kc_layout.setText(specialTrainInfo.getSpecialTrainDetails().get(position).getTrainCourseName());
                centent_layout.setText(specialTrainInfo.getSpecialTrainDetails().get(position).getContent());
                js_layout.setText(specialTrainInfo.getSpecialTrainDetails().get(position).getLecturerName());
                lecturerID=specialTrainInfo.getSpecialTrainDetails().get(position).getLecturerID();
                courseID=specialTrainInfo.getSpecialTrainDetails().get(position).getTrainCourseID();
                fkID=specialTrainInfo.getSpecialTrainDetails().get(position).getFkID();
                price_layout.setText("");
                stime_layout.setText(specialTrainInfo.getSpecialTrainStartTime());
                etime_layout.setText(specialTrainInfo.getSpecialTrainEndTime());
                user_layout.setData(specialTrainInfo.getTrainEmplName(), specialTrainInfo.getTrainEmplID());
            }
        } else if(getIntent().hasExtra("trainActivity")){
            title_tv.setText("培训活动安排编辑");
            // This is the only prefill that also fills the theme, address, remark and both notify
            // flags, so an edited record keeps all the fields that submitData validates.
            trainActivity= (TrainActivity) getIntent().getSerializableExtra("trainActivity");
            if(trainActivity!=null){
                mode_layout.setText(trainActivity.getTrainModelName());
                type_layout.setText(trainActivity.getTrainTypeName());
                txt_train_zt.setText(trainActivity.getTrainActivityName());
                kc_layout.setText(trainActivity.getTrainCourseName());
                centent_layout.setText(trainActivity.getTrainContent());
                address_layout.setText(trainActivity.getTrainAddr());
                remark_layout.setText(trainActivity.getRemark());
                js_layout.setText(trainActivity.getTrainLectureName());
                lecturerID=trainActivity.getTrainLecturerID();
                courseID=trainActivity.getTrainCourseID();
                fkID=trainActivity.getFkID();
                price_layout.setText(trainActivity.getTrainPrice());
                stime_layout.setText(trainActivity.getTrainStartTime());
                etime_layout.setText(trainActivity.getTrainEndTime());
                user_layout.setData(trainActivity.getTrainEmplName(), trainActivity.getTrainEmplID());
                is_dept_layout.setText(trainActivity.getIsNoticeDptLeaderText());
                is_user_layout.setText(trainActivity.getIsNoticeDptHeadText());
            }
        }
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Leaving by the back arrow clears the shared edit flag before finishing, as
                // onKeyDown and onDestroy also do.
                BaseApplication.isEditData =false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                // The submit button sends type "0" and the release button sends type "1"; the
                // value is passed through unchanged as the form's type field.
                submitData("0");
                break;
            case R.id.txtSelease:
                submitData("1");
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.is_dept_layout:
                List<DiaLogBean> departCodeDialog = UIUtils.getCustomDiaLog(new String[]{"是", "否"});
                UIUtils.showSelectDialog(this, departCodeDialog, is_dept_layout.getTextView());
                break;
            case R.id.is_user_layout:
                List<DiaLogBean> departCode = UIUtils.getCustomDiaLog(new String[]{"是", "否"});
                UIUtils.showSelectDialog(this, departCode, is_user_layout.getTextView());
                break;
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.etime_layout:
                UIUtils.showDateTimeSelect(this, etime_layout.getTextView());
                break;
            case R.id.stime_layout:
                UIUtils.showDateTimeSelect(this, stime_layout.getTextView());
                break;
            case R.id.type_layout:
                List<DiaLogBean> timeDialog = UIUtils.getCustomDiaLog(new String[]{"内部", "外部"});
                UIUtils.showSelectDialog(this, timeDialog, type_layout.getTextView());
                break;
            case R.id.mode_layout:
                List<DiaLogBean> timeDialog1 = UIUtils.getCustomDiaLog(new String[]{"线上培训", "线下培训"});
                UIUtils.showSelectDialog(this, timeDialog1, mode_layout.getTextView());
                break;
        }
    }
    //提交培训活动安排
    private void  submitData(String type){
        // Fields are checked in a fixed order, and the first empty one shows its toast and ends
        // the call. Type, price, lecturer and remark are not required.
        Boolean valid = true;
        if(txt_train_zt.getText().equals("")){
            UIUtils.showToast("请输入培训主题");
            valid=false;
            return;
        }
        if(mode_layout.getText().equals("")){
            UIUtils.showToast("请选择培训方式");
            valid=false;
            return;
        }
        if(kc_layout.getText().equals("")){
            UIUtils.showToast("请选择培训课程");
            valid=false;
            return;
        }
        if(stime_layout.getText().equals("")){
            UIUtils.showToast("请选择培训开始时间");
            valid=false;
            return;
        }
        if(etime_layout.getText().equals("")){
            UIUtils.showToast("请选择培训结束时间");
            valid=false;
            return;
        }
        if(address_layout.getText().equals("")){
            UIUtils.showToast("请输入培训地址");
            valid=false;
            return;
        }
        if(centent_layout.getText().equals("")){
            UIUtils.showToast("请输入培训内容");
            valid=false;
            return;
        }
        if(user_layout.getIds().equals("")){
            UIUtils.showToast("请选择培训人员");
            valid=false;
            return;
        }
        if(is_dept_layout.getText().equals("")){
            UIUtils.showToast("请选择是否通知部门领导");
            valid=false;
            return;
        }
        if(is_user_layout.getText().equals("")){
            UIUtils.showToast("请选择是否通知部门主管");
            valid=false;
            return;
        }
        if(valid){
            HashMap<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("trainActivityName", txt_train_zt.getText().toString());
            map.put("trainStartTime", stime_layout.getText().toString());
            map.put("trainEndTime", etime_layout.getText().toString());
            // trainType and trainModel are added only when the text matches one of the two known
            // labels; for any other text the key is left out of the map.
            if(type_layout.getText().equals("内部")){
                map.put("trainType", "0");
            }
            if(type_layout.getText().equals("外部")){
                map.put("trainType", "1");
            }
            // An empty price is sent as "0"; for example, "12.5" is sent as "12.5" and "" is sent
            // as "0".
            map.put("trainPrice", price_layout.getText().toString().equals("")?"0":price_layout.getText().toString());
            if(mode_layout.getText().equals("线上培训")){
                map.put("trainModel", "0");
            }
            if(mode_layout.getText().equals("线下培训")){
                map.put("trainModel", "1");
            }
            // The same lecturerID is sent under both keys.
            map.put("trainLecturerID", lecturerID);
            map.put("lecturerID", lecturerID);
            // fkID comes from the editData bean, the chosen zxEditBean detail row or the
            // trainActivity being edited. In every other case it is sent as "0".
            if(getIntent().hasExtra("editData")){
                map.put("fkID", singleTrainListBean.getFkID());
            } else if(getIntent().hasExtra("zxEditBean")||getIntent().hasExtra("trainActivity")){
                map.put("fkID", fkID);
            }else {
                map.put("fkID", "0");
            }
            // pageType "0" maps to activityType "0" and "1" maps to "1"; a missing extra or any
            // other value maps to "2".
            if(getIntent().hasExtra("pageType")&&getIntent().getStringExtra("pageType").equals("0")){
                map.put("activityType","0");
            } else if(getIntent().hasExtra("pageType")&&getIntent().getStringExtra("pageType").equals("1")){
                map.put("activityType","1");
            }else {
                map.put("activityType","2");
            }
            map.put("trainContent", centent_layout.getText().toString());
            map.put("trainAddr", address_layout.getText().toString());
            // Only the exact text "是" sends "1". An empty choice cannot reach this point, so
            // anything other than "是" sends "0".
            if(is_dept_layout.getText().toString().equals("是")){
                map.put("isNoticeDptLeader", "1");
            }else {
                map.put("isNoticeDptLeader", "0");
            }
            if(is_user_layout.getText().toString().equals("是")){
                map.put("isNoticeDptHead", "1");
            }else {
                map.put("isNoticeDptHead", "0");
            }
            map.put("remark", remark_layout.getText().toString());
            map.put("type", type);
            map.put("trainCourseID", courseID);
            map.put("trainEmplID", user_layout.getIds());
            map.put("lecturerName", js_layout.getText().toString());
            map.put("userInfoDict", BaseApplication.getUserInfoDict());
            // The files picked under 附件 (the session's courseware) that the server does not hold
            // yet go with the session.
            mAlbumFiles.clear();
            for (FileInfoBean file : file_edit_layout.getFileMsgList()) {
                if (file.getId().equals("")) {
                    mAlbumFiles.add(file.getFilePath());
                }
            }
            // The trainActivity extra decides between updating the record by its id and adding a
            // new one with an empty id.
            if(getIntent().hasExtra("trainActivity")){
                map.put("id", trainActivity.getId());
                // With no new attachments the form goes as a plain post under request id 1;
                // otherwise the paths are uploaded with the same map to the same endpoint.
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.updateTrainActivity, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.updateTrainActivity, map, mAlbumFiles);
                }
            } else {
                map.put("id", "");
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.addTrainActivity, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.addTrainActivity, map, mAlbumFiles);
                }
            }
            // The loading dialog is created after the request is queued. onError, code 219 and
            // unrecognised response codes dismiss it, while success and code 103 finish the screen instead.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
        }
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
            case 1:
                // On success the screen returns RESULT_OK and posts the string "update_list" so
                // that subscribed list screens can reload, then closes.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                }  else if (response.getCode() == 103) {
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
                }  else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        // The submit button is re-enabled only inside this check, so it stays
                        // unchanged when no loading dialog exists.
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    try {
                        // The total sits at data.sumTotalPrice inside the reply. A missing key
                        // raises JSONException, which is only printed and leaves beforPrice
                        // unchanged. For example, "1200.5" sets beforPrice to 1200.5, and an empty
                        // string keeps the old value.
                        JSONObject dataJSONObject = response.getDataJSONObject();
                        Log.e("jsonObject",dataJSONObject.toString());
                        JSONObject data = dataJSONObject.getJSONObject("data");
                        Log.e("data",data.toString());
                        String sumTotalPrice = data.getString("sumTotalPrice");
                        Log.e("price",sumTotalPrice);
                        if(TextUtils.isEmpty(sumTotalPrice)||sumTotalPrice.equals("")){
                        }else {
                            beforPrice=Double.valueOf(sumTotalPrice);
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
                break;
            case 4:
                if (response.getCode() == 200) {
                    // Clearing isDialog makes onKeyDown swallow the back key from here on.
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                }  else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                }  else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    /**
     * 工作流审批流程
     */
    private void showProcessDialog() {
        // The confirm handler builds one JSON object per node from adapter.brands and writes a
        // null appUserId as "". It sends the array under request id 4 only when at least one node
        // has an approver; otherwise it shows a toast and the dialog stays open.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")//设置标题
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }
                        Boolean isOK = false;
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            if (adapter.brands.get(j).getAppUserID() != null) {
                                isOK = true;
                                break;
                            }
                        }
                        if (isOK) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", jsonArray);
                            // The body is the JSON string with a token read fresh from SPUtils,
                            // not the token field.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject.toString(), null);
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
        // The confirm handler reads adapter only when tapped, and by then the lines below have set
        // it from node_list.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1024 adds picked files to the attachment view; request code 1 with result
        // code 1004 replaces its images with the returned paths.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList selectPaths = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(selectPaths);
        }
        if (requestCode == 1 && resultCode == 1004 && null != data) {
            ArrayList pathList = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(pathList);
        }
        switch (requestCode) {
            case 1002:
                if (resultCode == RESULT_OK) {
                    ArrayList<LecturerBean> selectPaths = (ArrayList<LecturerBean>) data.getSerializableExtra("selectData");
                    // Each loop pass overwrites both the text and the id, so the last selected
                    // item wins. For example, with two lecturers returned, the second one's name
                    // and id are kept; an empty list leaves both unchanged.
                    if (selectPaths.size() > 0) {
                        for (LecturerBean bean : selectPaths) {
                            js_layout.setText(bean.getText());
                            lecturerID= bean.getValue();
                        }
                    }
                }
                break;
            case 1003:
                if (resultCode == RESULT_OK) {
                    ArrayList<TrainKcBean> selectPaths = (ArrayList<TrainKcBean>) data.getSerializableExtra("selectData");
                    if (selectPaths.size() > 0) {
                        for (TrainKcBean bean : selectPaths) {
                            kc_layout.setText(bean.getText());
                            courseID= bean.getValue();
                        }
                    }
                }
                break;
        }
    }
    //解析动态审批节点
    protected List<workfolwID> parseList1(String jsonData) {
        // Converts the reply's data string into a workfolw with Gson and returns its node list.
        workfolw beans = GsonTools.changeGsonToBean(jsonData, workfolw.class);
        return beans.getList();
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


    @Override
    public void onFillPrice(int position, String price) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //事件的注销
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData =false;
    }
    @Subscribe
    public void getEventBus(ShareUserEvb user) {
        // Events without a user name are ignored, and only those tagged "00", the number the
        // trainee picker was opened with, replace the trainee names and ids.
        if(user.getUserName()!=null){
            if (user.getNumber().equals("00")) {
                user_layout.setData(user.getUserName(), user.getUserId());
            }
        }
    }
    @Subscribe
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false the back key is consumed and does nothing. Otherwise the edit
        // flag is cleared and the key is handled as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
        }
        BaseApplication.isEditData =false;
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void OnDelete(final int position) {

    }
}
