/*
 * Screen for promoting one employee's rank and grade. It fetches the employee's current record,
 * shows each before value beside an after value, lets the user pick a new rank and grade from
 * server lists, and posts the choice. Every network reply arrives in onResponse under a request
 * id: 2 loads the record, 9 and 10 fill the rank and grade pickers, 1 is the submit and 4 sends
 * the reviewers chosen in a dialog. The selected ids sit in type1Id to type4Id, which initData
 * seeds, setOption overwrites and the submit reads, so the record must load before submitting. A
 * 219 reply to a submit opens the reviewer dialog instead of closing the screen.
 */
package com.dalvoto.manage.ui.activity.zhongr.edit;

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

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.activity.zhongr.bean.MakeGradeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhijiPromotionEditBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhongrXListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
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
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 职级晋升
 */

public class ZhijiPromotionEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {


    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.person_layout)
    TextViewItemGroup person_layout;
    @BindView(R.id.deptname_layout)
    TextViewItemGroup deptname_layout;
    @BindView(R.id.de_layout)
    TextViewItemGroup de_layout;
    @BindView(R.id.jobname_layout)
    TextViewItemGroup jobname_layout;
    @BindView(R.id.befor_xulei_name)
    TextViewItemGroup befor_xulei_name;
    @BindView(R.id.after_xulei_name)
    TextViewItemGroup after_xulei_name;
    @BindView(R.id.befor_zhilei_name)
    TextViewItemGroup befor_zhilei_name;

    @BindView(R.id.after_zhilei_name)
    TextViewItemGroup after_zhilei_name;

    @BindView(R.id.befor_zhiji_name)
    TextViewItemGroup befor_zhiji_name;
    @BindView(R.id.after_zhiji_name)
    TextViewItemGroup after_zhiji_name;

    @BindView(R.id.befor_zhideng_name)
    TextViewItemGroup befor_zhideng_name;
    @BindView(R.id.after_zhideng_name)
    TextViewItemGroup after_zhideng_name;

    @BindView(R.id.txt_integral_name)
    ItemGroup txt_integral_name;

    @BindView(R.id.txt_zhongr_xing_name)
    ItemGroup txt_zhongr_xing_name;

    @BindView(R.id.propose_name)
    ItemGroup propose_name;


    @BindView(R.id.txt_number_name)
    ItemGroup txt_number_name;

    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;



    /**
     * Emptied in initView; the pickers in onResponse use local lists of the same name instead.
     */
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;


    private BaseQuickAdapter mAdapter;
    /**
     * Created on each submit and dismissed in onError or on a submit reply other than 200 or 103.
     */
    private Dialog mLoadingDialog;


    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    private String ID = (String) SPUtils.getString("emplId", "");

    private int position = -1;

    private String childList = "";


    private ArrayList<TImage> images;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ImagesAdapter imagesAdapter;
    /**
     * Starts true and is set true again each time the reviewer dialog opens. Only a successful
     * reviewer reply sets it false, which makes onKeyDown ignore the back key while the screen
     * finishes.
     */
    private boolean isDialog = true;


    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    /**
     * Workflow nodes taken from a 219 reply; this must be set before showProcessDialog, which
     * builds its list adapter from it.
     */
    private List<workfolwID> node_list;

    /**
     * Read once when the activity object is created. getDetailData and the reviewer request read
     * the stored token again instead.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = (String) SPUtils.getString("userName", "");

    private String departName = (String) SPUtils.getString("departName", "");


    private ZhijiPromotionEditBean zhijiPromotionEditBean;

    /**
     * The record passed in the editBean extra; only its checked employee id is used, as
     * evalEmplID.
     */
    private MakeGradeBean detailBean;
    /**
     * Ids chosen for sequence, type, rank and grade, in that order. initData seeds them from the
     * loaded record and setOption replaces them for picker types 1 to 4. An empty string means
     * nothing is chosen, which the submit and the grade row both check.
     */
    private String type1Id = "";
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";
    /**
     * Sent as id when loading the details; stays empty if no editBean extra was given.
     */
    private String evalEmplID= "";
    private String type = "0";
    /**
     * Record id from the id extra, sent back with the submit.
     */
    private String kkId= "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhiji_promotion_operate;
    }

    @Override
    protected void initView() {
        // Binding must come before the listener calls below, because the view fields stay null
        // until it runs.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        // Only the after rank and after grade rows get the item listener; the other after rows
        // just show values copied from the before rows.
        after_zhiji_name.setItemOnClickListener(this);
        after_zhideng_name.setItemOnClickListener(this);
        submit_btn.setOnClickListener(this);
        if (BaseApplication.isEditData) {//编辑
            title_tv.setText("职级晋升操作");
            if (getIntent().hasExtra("editBean")) {
                // The extra is a serialized MakeGradeBean, and its checked employee id selects
                // which record getDetailData loads.
                detailBean = (MakeGradeBean) getIntent().getSerializableExtra("editBean");
                evalEmplID = detailBean.getBcheckEmplID();
            }
        } else {
            if (getIntent().hasExtra("editBean")) {
                detailBean = (MakeGradeBean) getIntent().getSerializableExtra("editBean");
                evalEmplID = detailBean.getBcheckEmplID();
            }
            title_tv.setText("职级晋升操作");
        }
        if (getIntent().hasExtra("id")) {
            kkId= getIntent().getStringExtra("id");
        }
        // Request id 2; its reply fills zhijiPromotionEditBean and then calls initData.
        getDetailData(2);


    }

    /**
     * Copies the loaded record into the views. Each before row and its after row both start with
     * the current value, and the current ids seed type1Id to type4Id, so a submit without any
     * picking sends the unchanged rank and grade.
     */
    private void initData() {
        if (zhijiPromotionEditBean != null) {
            // Rows are filled by position, not by name: person_layout gets the employee number and
            // deptname_layout gets the employee name.
            person_layout.setText(zhijiPromotionEditBean.getEmployeeNO());
            deptname_layout.setText(zhijiPromotionEditBean.getEmployeeName());
            de_layout.setText(zhijiPromotionEditBean.getDepartName());
            jobname_layout.setText(zhijiPromotionEditBean.getPositionName());
            befor_xulei_name.setText(zhijiPromotionEditBean.getPosSequenceName());
            after_xulei_name.setText(zhijiPromotionEditBean.getPosSequenceName());
            type1Id = zhijiPromotionEditBean.getPosSequenceID();
            befor_zhilei_name.setText(zhijiPromotionEditBean.getPosTypeName());
            after_zhilei_name.setText(zhijiPromotionEditBean.getPosTypeName());
            type2Id = zhijiPromotionEditBean.getPosTypeID();
            befor_zhiji_name.setText(zhijiPromotionEditBean.getPosRankName());
            after_zhiji_name.setText(zhijiPromotionEditBean.getPosRankName());
            type3Id = zhijiPromotionEditBean.getPosRankID();
            befor_zhideng_name.setText(zhijiPromotionEditBean.getPosGradeName());
            after_zhideng_name.setText(zhijiPromotionEditBean.getPosGradeName());
            type4Id = zhijiPromotionEditBean.getPosGradeID();
            txt_integral_name.setText(zhijiPromotionEditBean.getIntegralScore());

            // The stored setting picks the title prefix for the star row. "1" gives one label; "2"
            // or any other value, including the empty default, keeps the other.
            String dictZRStarTypeName = SPUtils.getString("zrStarNameType","");
            String dicName = "企业荣誉";
            if(dictZRStarTypeName.equals("1")){
                dicName = "优秀员工";
            }else if(dictZRStarTypeName.equals("2")){
                dicName = "企业荣誉";
            }
            txt_zhongr_xing_name.setTitleText(dicName+"数量");
            txt_zhongr_xing_name.setText(zhijiPromotionEditBean.getZrStarNumber());
            propose_name.setText(zhijiPromotionEditBean.getProposeNumber());
            txt_number_name.setText(zhijiPromotionEditBean.getKnowledgeShareNumber());

        }


    }


    /**
     * Loads the promotion record for evalEmplID. The caller passes the request id, which is 2 from
     * initView, so the reply lands in case 2 of onResponse. The token is read fresh from storage,
     * not from the token field.
     */
    private void getDetailData(int type) {
        Map<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getString("token", ""));
        param.put("id", evalEmplID);
        param.put("userInfoDict",BaseApplication.getUserInfoDict());
        netHelper.getRequest(type, HttpManager.getEmplZrStarRecordDetail, param, null);
    }

    private void getInfo() {
        netHelper.getOrPostRequest(6, HttpManager.getTypeStsrtData(token), getParameter(), null);
    }

    private void getInfoX() {
        netHelper.getOrPostRequest(6, HttpManager.getXStsrtData(token), getParameter(), null);
    }

    private void getInfoXItem() {
        netHelper.getOrPostRequest(7, HttpManager.getXStsrtData(token), getParameter(), null);
    }


    @Override
    public void onClick(View v) {

        Bundle mBundle = new Bundle();
        Intent intent1 = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the shared edit flag before closing, as onDestroy and onKeyDown also do.
                BaseApplication.isEditData = false;
                finish();
                break;

            case R.id.txt_commpany:
                mBundle.putString("NUMBER", "");
                mBundle.putString("position", "");
                mBundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, mBundle);
                break;

            case R.id.work_feedback_submit_btn:
                // Rank is checked before grade, so when both are empty the user is asked for the
                // rank first.
                if (!type3Id.equals("")) {
                    if (!type4Id.equals("")) {
                         submitOfficeSupBorrowData();
                    } else {
                         UIUtils.showToast("请选择晋升后职等");
                    }
                } else {
                    UIUtils.showToast("请选择晋升后职级");
                }

                break;

            default:
                break;

        }
    }

    @Override
    public void onItemClick(View v) {

        Bundle mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.after_zhiji_name:
                // Asks for the ranks under the current type id, type2Id; the reply comes back as
                // id 9 and opens the rank picker.
                netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token, type2Id), getParameter(), null);
                break;
            case R.id.after_zhideng_name:
                // The grade list depends on the rank, so it can't be fetched until a rank id
                // exists.
                if(type3Id.equals("")){
                    UIUtils.showToast("请选先择职级");
                    return;
                }
                // The reply comes back as id 10 and opens the grade picker.
                netHelper.getOrPostRequest(10, HttpManager.getPositionGradeList(token, type3Id), getParameter(), null);
                break;
            case R.id.txt_position_name:
                type = "1";
                getInfoX();
                break;
            case R.id.type_name:
                type = "0";
                getInfo();
                break;
            case R.id.txt_commpany:
                mBundle.putString("NUMBER", "");
                mBundle.putString("position", "");
                mBundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, mBundle);
                break;

        }
    }

    /**
     * Sends the employee id from the loaded record, the chosen rank and grade ids and the record
     * id from the intent, as request 1. zhijiPromotionEditBean must already be loaded, since its
     * emplID is read here.
     */
    private void submitOfficeSupBorrowData() {
        mAlbumFiles.clear();
        Boolean isSuccess = true;
        Map<String, String> param = new HashMap<>();
        childList = "";
        param.put("token", token);
        param.put("emplID", zhijiPromotionEditBean.getEmplID());
        param.put("promotionAfterPosRankID", type3Id);
        param.put("promotionAfterPosGradeID", type4Id);
        param.put("id", kkId);
        param.put("userInfoDict",BaseApplication.getUserInfoDict());

        if (isSuccess) {
            netHelper.postRequest(1, HttpManager.updateEmplAndIntegrateSchedule, param, null);
            // The loading dialog is dismissed in onError or in the failure and reviewer branches
            // of the reply to request 1.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
        }

    }


    /**
     * Handles each reply by the request id it was sent with. Code 200 means success. Code 103
     * closes every tracked activity and opens the login screen. Other codes show the server's
     * message.
     */
    @Override
    protected void onResponse(BaseResponse response, int requestID) {
        super.onResponse(response, requestID);
        switch (requestID) {
            case 9:
                if (response.getCode() == 200) {// 成功
                    // This local list shadows the brands field. An empty list means no ranks are
                    // configured, so no picker opens.
                    List<PoliticalTypeListBean.ListData> brands = parsePoliticalTypeLists(response.getData());
                    if (brands.size() > 0) {
                        // Picker type 3 stores the rank id and clears the grade when the rank
                        // changes.
                        setOption(brands, after_zhiji_name.getTextView(),3);
                    } else {
                        UIUtils.showToast("请管理员配置职级");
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
            case 10:
                if (response.getCode() == 200) {// 成功
                    List<PoliticalTypeListBean.ListData> brands = parsePoliticalTypeLists(response.getData());
                    if (brands.size() > 0) {
                        // Picker type 4 stores the grade id.
                        setOption(brands, after_zhideng_name.getTextView(),4);
                    } else {
                        UIUtils.showToast("请管理员配置职等");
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
                //保存
            case 0:
            case 1:

                final int code = response.getCode();
                if (code == 200) {//成功
                    UIUtils.showToast(response.getDes());
                    // RESULT_OK tells the calling screen that the promotion was saved.
                    setResult(RESULT_OK);
                    finish();
                } else if (code == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (code == 219) {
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
            //动态指定评审人
            case 4:
                final int code1 = response.getCode();
                if (code1 == 200) {//成功
                    // Clearing isDialog makes onKeyDown ignore the back key while this screen
                    // finishes.
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (code1 == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (code1 == 219) {
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

            case 2:
                if (response.getCode() == 200) {
                    String datas = response.getData();
                    // Fills the bean that initData and the submit read; initData must come right
                    // after so the views show it.
                    zhijiPromotionEditBean = (ZhijiPromotionEditBean) response.getJsonToEntityClass(ZhijiPromotionEditBean.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Any other failure closes the screen, since nothing can be edited without the
                    // record.
                    finish();
                }
                break;

        }
    }

    /**
     * Supplies the extra parameter for every getOrPostRequest call here. It is null, and because
     * the method is protected a subclass can supply one.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Converts the data string to PoliticalTypeListBean with Gson and returns its list. Each entry
     * carries a value id, a display text and a sort number, which setOption uses.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {
        PoliticalTypeListBean agenListBean = GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class);
        return agenListBean.getList();
    }

    protected List<ZhongrXListBean.ListData> parseTypeLists(String data) {
        ZhongrXListBean agenListBean = GsonTools.changeGsonToBean(data, ZhongrXListBean.class);
        return agenListBean.getList();
    }

    /**
     * Builds a wheel picker from the list. Each entry's value becomes the DiaLogBean key, its text
     * the shown label and its sort number the count. On confirm, options1 is the index of the
     * chosen label, which matches the same index in list, and type decides which id field and
     * which view take the choice.
     */
    public void setOption(List<PoliticalTypeListBean.ListData> data, TextView textView,int type) {
        KeyboardUtils.hideKeyboard(this);
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DiaLogBean getrecord1 = new DiaLogBean();
            getrecord1.setKey(data.get(i).getValue());
            getrecord1.setValue(data.get(i).getText());
            getrecord1.setCount(data.get(i).getSortNo());
            list.add(getrecord1);
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            if (type == 1) {
                type1Id = list.get(options1).getKey();
            } else if (type == 2) {
                type2Id = list.get(options1).getKey();
            } else if (type == 3) {
                // Example: the rank row shows "A" and the user confirms "B". The labels differ, so
                // type4Id is emptied and the grade row is reset, which forces a new grade for the
                // new rank. Confirming "A" again keeps the grade.
                if(!textView.getText().toString().equals(list.get(options1).getValue())){
                    type4Id = "";
                    after_zhideng_name.setText("");
                    after_zhideng_name.setHint("请选择");
                    textView.setHint(list.get(options1).getKey());
                    textView.setText(list.get(options1).getValue());
                }
                type3Id = list.get(options1).getKey();
                // The hint holds the chosen id while the text shows its label.
                textView.setHint(list.get(options1).getKey());
                textView.setText(list.get(options1).getValue());
            } else if (type == 4) {
                type4Id = list.get(options1).getKey();
                textView.setHint(list.get(options1).getKey());
                textView.setText(list.get(options1).getValue());
            }

        }).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();
        List<String> checkedAry = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            checkedAry.add(list.get(i).getValue());
        }
        pvOptions.setPicker(checkedAry);
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    /**
     * 指定动态评审人
     */
    private void showProcessDialog() {

        // On confirm, one JSON object is built per node in the adapter, with an empty appUserId
        // where no user was chosen, and all of them are posted as request 4 only if at least one
        // node has a user. The dialog is built and shown before the adapter is attached; the
        // confirm handler reads adapter only when clicked.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray mJSONArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            mJSONArray.put(i, jsonObject);
                        }
                        boolean hasObject = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                hasObject = true;
                                break;
                            }
                        }
                        // With no user chosen, the dialog stays open and a toast asks for one.
                        if (hasObject) {
                            JSONObject object = new JSONObject();
                            object.put("token", SPUtils.getString("token", ""));
                            object.put("workFlowIdList", mJSONArray);
                            netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);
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
        // Reset on each opening, so the back key works normally until a reviewer request succeeds.
        isDialog = true;
        rvRecyclerView = ((ApprovePeopleDialog) approvePeopleDialog).getRecyclerView();
        // Built from node_list, which the 219 reply handler sets just before calling here.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1024:

                if (resultCode == RESULT_OK) {
                    data.getParcelableArrayListExtra("ResultPickFILE");
                }

                break;
            case 1:
            case 2:
                // Request codes 1 and 2 return images in the images extra, which are kept in the
                // images field.
                images = (ArrayList<TImage>) data.getSerializableExtra("images");
                break;

        }
    }

    /**
     * Parses the data of a 219 reply into workflow nodes for the reviewer dialog.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw agenListBean = GsonTools.changeGsonToBean(data, workfolw.class);
        return agenListBean.getList();
    }


    /**
     * Runs for a failed request of any id, so the loading dialog closes whichever request failed.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Unregisters the subscriber added in initView and clears the shared edit flag.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(DeptEvb myEvent) {
        // Logs the selected department id on API 24 and above; the event changes no state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("选择部门===", "选择部门" + myEvent.getDeptId());
        }

    }

    @Subscribe
    public void getEventBus(ShareUserEvb myEvent) {
        myEvent.getUserName();
    }


    /**
     * Once isDialog is false, the back key returns false without calling the base class, so the
     * default back handling doesn't run. Any other key event clears the shared edit flag and goes
     * to the base class.
     */
    @Subscribe
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !isDialog) return false;
        BaseApplication.isEditData = false;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only logs the position and price; it changes nothing on this screen.
     */
    @Override
    public void onFillPrice(int pos, String Price) {
        Log.e("price  " + pos, "开始更新   " + Price);
    }

    @Override
    public void OnDelete(int pos) {

    }

}
