/*
 * Screen for carrying out a duty-grade promotion: it loads records from the server, shows them in
 * rows, lets the user pick the grade after promotion, and posts the update. initView always sends
 * request 2, and sends request 3 unless the intent has a "type" extra. onResponse handles each
 * reply by its number, stores a bean and calls initData to fill the rows. Picking a grade goes
 * through request 10 and setOption, which sets type4Id. A 219 reply opens a reviewer dialog whose
 * confirm sends request 4.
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

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workForm.DutyGradeDetailBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhiDengExamineInfo;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhiDengPromotionEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup person_layout;
    TextViewItemGroup deptname_layout;
    TextViewItemGroup de_layout;
    TextViewItemGroup jobname_layout;
    TextViewItemGroup after_zhideng_name;
    ItemGroup txt_integral_name;
    ItemGroup txt_zhongr_xing_name;
    ItemGroup propose_name;
    ItemGroup txt_number_name;
    TextViewItemGroup user_name;
    Button submit_btn;
    private DutyGradeDetailBean detailBean;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private List<FileInfoBean> fileList = new ArrayList<FileInfoBean>();
    private FileInfoBean infoBean = null;
    /**
     * Field initializers like this one read from SPUtils when the activity object is constructed,
     * before initView runs, and are not refreshed later.
     */
    private String ID = SPUtils.getString("emplId", "");
    private BaseQuickAdapter mAdapter;
    private int position = -1;
    private String childList = "";
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private Dialog mLoadingDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhideng_promotion_operate;
    }

    @Override
    protected void initView() {
        // Binding must come before the listener setup below, because the view fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; EventBus delivers DeptEvb and
        // ShareUserEvb events to the getEventBus methods.
        EventBus.getDefault().register(this);
        brands = new ArrayList();
        left_bar_ll.setOnClickListener(this);
        after_zhideng_name.setItemOnClickListener(this);
        submit_btn.setOnClickListener(this);
        // isEditData is shared across the app. When it is set, an editData extra may seed
        // detailBean, which initData reads for the after-promotion grade name and ids. It also
        // gates submission: submitOfficeSupBorrowData posts nothing while the flag is false.
        if (BaseApplication.isEditData)  {
            title_tv.setText("职等晋升操作");
            if (getIntent().hasExtra("editData"))
                detailBean = (DutyGradeDetailBean) getIntent().getSerializableExtra("editData");

        } else {
            title_tv.setText("职等晋升操作");
        }
        // getExtras() returns null for an intent with no extras, so this screen expects at least
        // the GradPromotionId extra, which becomes the id of request 3.
        dutyGradPromotionCheckID=getIntent().getExtras().getString("GradPromotionId");
        // Request 2 always runs, and its reply fills zhijiPromotionEditBean. Request 3 fills
        // zhiDengExamineBean, the bean that submission reads.
        getDetailData(2);
        if (!getIntent().hasExtra("type")){
            getZhidengDetailData(3);
        }

    }

    /**
     * Copies the loaded beans into the rows, and runs after each type 2 and type 3 reply, so
     * either bean may still be null. With the "type" extra it reads zhijiPromotionEditBean.
     * Otherwise it reads zhiDengExamineBean and detailBean and writes nothing until the type 3
     * bean exists. Besides text, it seeds type3Id, the rank needed to list grades, and type4Id,
     * the grade sent on submit.
     */
    private void initData() {
        if (getIntent().hasExtra("type")) {
            if (zhijiPromotionEditBean!=null){
                    person_layout.setText(zhijiPromotionEditBean.getEmployeeNO());
                    deptname_layout.setText(zhijiPromotionEditBean.getEmployeeName());
                    de_layout.setText(zhijiPromotionEditBean.getDepartName());
                    jobname_layout.setText(zhijiPromotionEditBean.getPositionName());

                    after_zhideng_name.setText(zhijiPromotionEditBean.getPosGradeName());//晋升后职等

                    txt_integral_name.setText(zhijiPromotionEditBean.getIntegralScore());
                // The star-count row title depends on the stored zrStarNameType: "1" picks the
                // alternative label, and any other value, including the empty default, keeps
                // "企业荣誉".
                String eimsType= SPUtils.getString("zrStarNameType","");
                String zheRename="企业荣誉";
                if (eimsType.equals("1")){
                    zheRename="中熔星";
                }
                    txt_zhongr_xing_name.setTitleText(zheRename+"数量");
                    txt_zhongr_xing_name.setText(zhijiPromotionEditBean.getZrStarNumber());
                    propose_name.setText(zhijiPromotionEditBean.getProposeNumber());
                    txt_number_name.setText(zhijiPromotionEditBean.getKnowledgeShareNumber());
                    // Even in this branch, type3Id must be set for the grade picker to open and
                    // type4Id must be set for submit to proceed.
                    type3Id=zhijiPromotionEditBean.getPosRankID();
                    type4Id=zhijiPromotionEditBean.getPosGradeID();
            }
            // userName comes from SPUtils, so this row shows the signed-in user even when the bean
            // has not loaded.
            user_name.setText(userName);
        } else {
            if (zhiDengExamineBean != null) {
                // Rows here carry different fields than in the type branch: deptname_layout gets
                // the promotion date, de_layout the employee name and jobname_layout the
                // department.
                person_layout.setText(zhiDengExamineBean.getEmployeeNO());
                deptname_layout.setText(zhiDengExamineBean.getPromotionDate());
                de_layout.setText(zhiDengExamineBean.getEmployeeName());
                jobname_layout.setText(zhiDengExamineBean.getDepartName());

                if (detailBean != null) {
                    after_zhideng_name.setText(detailBean.getPromotionAfterPosGradeName());//晋升后职等
                }

                txt_integral_name.setText(zhiDengExamineBean.getIntegralScore());
                String eimsType= SPUtils.getString("zrStarNameType","");
                String zheRename="企业荣誉";
                if (eimsType.equals("1")){
                    zheRename="中熔星";
                }
                txt_zhongr_xing_name.setTitleText(zheRename+"数量");
                txt_zhongr_xing_name.setText(zhiDengExamineBean.getZrStarNumber());
                propose_name.setText(zhiDengExamineBean.getProposeNumber());
                txt_number_name.setText(zhiDengExamineBean.getKnowledgeShareNumber());
                // Without detailBean, which is only read from the editData extra, type3Id and
                // type4Id keep their earlier values, which are empty at the start.
                if (detailBean != null) {
                    type3Id=detailBean.getPromotionBeforPosRankID();
                    type4Id=detailBean.getPromotionAfterPosGradeID();
                }

            }
            if (zhiDengExamineBean != null) {
                user_name.setText(zhiDengExamineBean.getCheckEmplName());
            }
        }
    }

    /**
     * Request type 2 is keyed by the stored employee id (ID), not by the promotion id; onResponse
     * parses the reply as ZhijiPromotionEditBean.
     */
    private void getDetailData(int type) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("token", SPUtils.getString("token", ""));
        parameterMap.put("id", ID);
        parameterMap.put("userInfoDict",  BaseApplication.getUserInfoDict());
        netHelper.getRequest(type, HttpManager.getEmplZrStarRecordDetail, parameterMap, null);
    }
    /**
     * Request type 3 looks up the promotion check by dutyGradPromotionCheckID, so initView must
     * set that id before calling this.
     */
    private void getZhidengDetailData(int type) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("token", SPUtils.getString("token", ""));
        parameterMap.put("id", dutyGradPromotionCheckID);
        parameterMap.put("userInfoDict",  BaseApplication.getUserInfoDict());
        netHelper.getRequest(type, HttpManager.getDutyGradPromotionCheckDetail, parameterMap, null);
    }
    /**
     * Every getOrPostRequest call in this class passes this value as its parameter argument; the
     * token and ids are passed to the HttpManager builder methods instead.
     */
    protected String getParameter() {
        return null;
    }

    private void getInfo() {
        netHelper.getOrPostRequest(6, HttpManager.getTypeStsrtData(this.token), getParameter(), null);
    }

    private void getInfoX() {
        netHelper.getOrPostRequest(6, HttpManager.getXStsrtData(this.token), getParameter(), null);
    }

    private void getInfoXItem() {
        netHelper.getOrPostRequest(7, HttpManager.getXStsrtData(this.token), getParameter(), null);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // The flag is shared by the whole app, so it is reset here on the way out as well
                // as in onDestroy.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                this.startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.work_feedback_submit_btn:
                // Only type4Id is checked here; it comes from initData or the grade picker. Every
                // other value is read from zhiDengExamineBean inside the submit method.
                if (!type4Id.equals("")) {
                    submitOfficeSupBorrowData();
                } else {
                    UIUtils.showToast("请选择晋升后职等");
                }
                break;
            default:
                break;
        }
    }

    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String userId = SPUtils.getString("emplId", "");
    private String type1Id = "";
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";
    private String dutyGradPromotionCheckID = "";
    /**
     * Records which lookup was opened: "0" for type_name, "1" for txt_position_name.
     */
    private String type = "0";
    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.type_name:
                type = "0";
                getInfo();
                break;
            case R.id.txt_position_name:
                type = "1";
                getInfoX();
                break;
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                this.startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.after_zhideng_name:
                // Grades are listed per rank, so there is nothing to query without type3Id.
                // Example: with type3Id "5", request 10 asks for the grades of rank 5, and its
                // reply opens setOption with type 4.
                if (type3Id.equals("")){
                    UIUtils.showToast("请选先择职级");
                    return;
                }
                netHelper.getOrPostRequest(10, HttpManager.getPositionGradeList(this.token,type3Id), getParameter(), null);
                break;
            case R.id.after_zhiji_name:
                netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(this.token,type2Id), getParameter(), null);
                break;
            default:
                break;
        }

    }

    /**
     * Builds the update form from zhiDengExamineBean plus the chosen type4Id, posts it as request
     * 1 and shows a loading dialog. mAlbumFiles is emptied at the start and nothing here adds to
     * it, so the size check routes to postRequest. valid stays true, so isEditData alone decides
     * whether the request and the dialog happen.
     */
    private void submitOfficeSupBorrowData() {
        this.mAlbumFiles.clear();
        Boolean valid = true;
        HashMap<String, String> parameterMap = new HashMap<>();
        childList = "";
        parameterMap.put("token", this.token);
        // zhiDengExamineBean is loaded by the type 3 request; without it nothing is sent.
        if (zhiDengExamineBean == null) {
            return;
        }
        parameterMap.put("dutyGradeID", zhiDengExamineBean.getDutyGradeID());
        parameterMap.put("proposeNumber",  zhiDengExamineBean.getProposeNumber());
        parameterMap.put("currentIntegralScore", zhiDengExamineBean.getIntegralScore());
        parameterMap.put("zrStarNumber",  zhiDengExamineBean.getZrStarNumber());
        parameterMap.put("knowledgeShareNumber",  zhiDengExamineBean.getKnowledgeShareNumber());
        parameterMap.put("promotionDate", zhiDengExamineBean. getPromotionDate());
        parameterMap.put("checkEmplID", zhiDengExamineBean.getCheckEmplID());
        parameterMap.put("emplID", zhiDengExamineBean.getEmplID());
        parameterMap.put("promotionBeforPosRankID", zhiDengExamineBean.getPromotionBeforPosRankID());
        // This is the only entry taken from the user's choice rather than from the loaded record.
        parameterMap.put("promotionAfterPosGradeID", type4Id);//晋升后职等id

        parameterMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        if (valid == true) {
            if(BaseApplication.isEditData)  {
                // The record id is added only on this edit path, which calls the update endpoint.
                parameterMap.put("id", zhiDengExamineBean.getId());

                if (this.mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.updateEmplGradeAndIntegrateSchedule, parameterMap, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.updateEmplGradeAndIntegrateSchedule, parameterMap, this.mAlbumFiles);
                }

                // The loading dialog is dismissed by onError, by the 219 branch and by the last
                // branch of types 0 and 1. A successful reply finishes the activity instead.
                this.mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                this.mLoadingDialog.show();
            }
        }
    }

    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;

    @Override
    protected void onResponse(BaseResponse bean, int type) {
        super.onResponse(bean, type);
        switch (type) {
            case 0:
            case 1:

                if (bean.getCode() == 200) {
                    UIUtils.showToast(bean.getDes());
                    // RESULT_OK tells a caller that started this screen for a result that the
                    // submission succeeded.
                    setResult(RESULT_OK);
                    finish();
                } else if (bean.getCode() == 103) {
                    UIUtils.showToast(bean.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(LoginActivity.class);
                    finish();
                } else if (bean.getCode() == 219) {
                    UIUtils.showToast(bean.getDes());
                    // A 219 reply carries workflow nodes in its data; they are parsed into
                    // node_list before showProcessDialog builds its list from them.
                    this.node_list = this.parseList1(bean.getData());
                    if (this.mLoadingDialog != null) {
                        this.mLoadingDialog.dismiss();
                    }
                    showProcessDialog();

                } else {
                    // This branch dismisses the loading dialog and re-enables the submit
                    // button. The 219 branch dismisses the loading dialog before the reviewer dialog opens.
                    UIUtils.showToast(bean.getDes());
                    Dialog dialog = this.mLoadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }

                break;
            case 2:
                if (bean.getCode() == 200) {
                    bean.getData();
                    zhijiPromotionEditBean = bean.getJsonToEntityClass(ZhijiPromotionEditBean.class,bean);
                    initData();
                } else if (bean.getCode() == 103) {
                    UIUtils.showToast(bean.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other code closes the screen after the toast, since it has no record to
                    // show; request 3 does the same.
                    UIUtils.showToast(bean.getDes());
                    finish();
                }
                break;
            case 3:
                if (bean.getCode() == 200) {
                    bean.getData();
                    // This bean feeds both the rows and every field of the submit form except the
                    // grade after promotion.
                    zhiDengExamineBean = bean.getJsonToEntityClass(ZhiDengExamineInfo.class,bean);
                    initData();
                } else if (bean.getCode() == 103) {
                    UIUtils.showToast(bean.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(bean.getDes());
                    finish();
                }
                break;
            case 4:
                if (bean.getCode() == 200) {
                    // Clearing isDialog makes onKeyDown return false for the back key from here
                    // on.
                    isDialog = false;
                    UIUtils.showToast(bean.getDes());
                    finish();
                } else if (bean.getCode() == 103) {
                    UIUtils.showToast(bean.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(LoginActivity.class);
                    finish();
                } else if (bean.getCode() == 219) {
                    UIUtils.showToast(bean.getDes());
                    this.node_list = this.parseList1(bean.getData());
                    // Unlike the 0/1 branch, no loading dialog is dismissed here, because request
                    // 4 is sent without one.
                    showProcessDialog();

                } else {
                    UIUtils.showToast(bean.getDes());
                }

                break;
            case 10:
                if (bean.getCode() == 200) {
                    List<PoliticalTypeListBean.ListData> listData = this.parsePoliticalTypeLists(bean.getData());
                    // An empty list means no grades are set up for the rank, so no picker opens.
                    if (listData.size() > 0) {
                        // Type 4 sends the picker's choice into type4Id, the id that submit
                        // requires.
                        setOption(listData, this.after_zhideng_name.getTextView(),4);
                    } else {
                        UIUtils.showToast("请管理员配置职等");
                    }
                } else if (bean.getCode() == 103) {
                    UIUtils.showToast(bean.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(bean.getDes());
                }
                break;
            default:
        }
    }

    /**
     * Decodes the reply JSON into the wrapper bean with Gson and returns its list; parseTypeLists
     * does the same for ZhongrXListBean.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String result) {
        PoliticalTypeListBean listBean = GsonTools.changeGsonToBean(result, PoliticalTypeListBean.class);
        return listBean.getList();
    }

    protected List<ZhongrXListBean.ListData> parseTypeLists(String result) {
        ZhongrXListBean listBean = GsonTools.changeGsonToBean(result, ZhongrXListBean.class);
        return listBean.getList();
    }

    /**
     * Turns server options into DiaLogBean entries and opens a single-column picker over the shown
     * values. Each option's value becomes the key, text the shown value and sortNo the count. A
     * choice writes the key into the TextView hint and the text into the view, then stores the key
     * in one of type1Id to type4Id, chosen by type. Example: options [{value "12", text "P3"}]
     * with type 4; picking row 0 shows "P3" and sets type4Id to "12".
     */
    public void setOption(List<PoliticalTypeListBean.ListData> datas, TextView setTextView, int type) {
        KeyboardUtils.hideKeyboard(this);
        // This local list shadows the brands field; the picker callback reads the local one.
        List<DiaLogBean> brands = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(datas.get(i).getValue());
            diaLogBean.setValue(datas.get(i).getText());
            diaLogBean.setCount(datas.get(i).getSortNo());
            brands.add(diaLogBean);
        }
        OptionsPickerView config = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            setTextView.setHint(brands.get(options1).getKey());
            setTextView.setText(brands.get(options1).getValue());
            if (type == 1) {
                type1Id = brands.get(options1).getKey();
            } else if (type == 2) {
                type2Id = brands.get(options1).getKey();
            } else if (type == 3) {
                type3Id = brands.get(options1).getKey();
            } else if (type == 4) {
                type4Id = brands.get(options1).getKey();
            }
        }).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("")//标题
                .build();
        // brands1 is built in the same order as brands, so the picker row index options1 points at
        // the matching DiaLogBean.
        List<String> brands1 = new ArrayList<>();
        for (int i = 0; i < brands.size(); i++) {
            brands1.add(brands.get(i).getValue());
        }
        config.setPicker(brands1);
        if (!config.isShowing()) {
            config.show();
        }
    }


    /**
     * Shows the reviewer dialog over node_list and sends the chosen reviewers as request 4. The
     * confirm handler reads this.adapter, which is assigned only after the dialog is built and
     * shown, so that assignment must happen before any click.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")//提示内容
                .setOnConfirmClickListener("确认",(View view) -> {
                    JSONArray array = new JSONArray();
                    try {
                        boolean isSelect = false;
                        // One JSON object per node; a node with no chosen user sends an empty
                        // appUserId instead of null.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, object);
                        }
                        // Confirming needs at least one node with a user; the loop stops at the
                        // first one found.
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            if (adapter.brands.get(j).getAppUserID() != null) {
                                isSelect = true;
                                break;
                            } else {
                                isSelect = false;
                            }
                        }
                        if (isSelect) {
                            JSONObject finalObject = new JSONObject();
                            finalObject.put("token", SPUtils.getString("token", ""));
                            finalObject.put("workFlowIdList", array);
                            netHelper.postRequest(4, HttpManager.addappuser, finalObject.toString(), null);
                            // The dialog closes only once a request has been sent; otherwise it
                            // stays open behind the toast.
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消",(View view) -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                })
                .build()
                .shown();
        // With isDialog true, the back key goes through the default handling in onKeyDown.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        this.adapter = new MyRecyclerViewAdapter(ZhiDengPromotionEdit.this, this.node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(ZhiDengPromotionEdit.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
            case 2:
                // Request codes 1 and 2 both return an images list in the extras, which is stored
                // in images.
                images = (ArrayList<TImage>) data.getSerializableExtra("images");
                break;
            case 1024:
                if (resultCode == RESULT_OK) {
                    data.getParcelableArrayListExtra("ResultPickFILE");
                }
                break;
            default:
                break;
        }
    }

    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;

    /**
     * Decodes a workfolw wrapper and returns its node list, which becomes node_list for the
     * reviewer dialog.
     */
    protected List<workfolwID> parseList1(String result) {
        workfolw Data = GsonTools.changeGsonToBean(result, workfolw.class);
        return Data.getList();
    }

    @Override
    protected void onError(Call call, Exception error, int type) {
        super.onError(call, error, type);
        Log.e("FeedbackWorkPlan", "失败！");
        // Clears the loading dialog that submission opened, so a failed request does not leave it
        // on screen.
        if (this.mLoadingDialog != null) {
            this.mLoadingDialog.dismiss();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView; the shared edit flag is also reset so it does
        // not carry into later screens.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    private ZhiDengExamineInfo zhiDengExamineBean;
    private ZhijiPromotionEditBean zhijiPromotionEditBean;

    @Override
    public void onFillPrice(int position, String variable) {
        Log.e("price  " + position, "开始更新   " + variable);
    }

    @Override
    public void OnDelete(int pos) {
    }

    /**
     * Starts true, is set true again when the reviewer dialog opens, and is set false only on a
     * successful request 4, which then finishes the activity.
     */
    private boolean isDialog = true;

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With isDialog false, the back key returns false without calling super or clearing
        // isEditData; otherwise the flag is reset and the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(DeptEvb str) {
        // Logs the selected department id only on API level 24 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("选择部门===", "选择部门" + str.getDeptId());
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb str) {
        Object members1 = str.getUserName();
    }

}
