/*
 * Screen for adding a duty grade assessment for an employee. initView binds the views, registers
 * with EventBus, and prefills the applicant fields and the after-promotion grade ID from an
 * optional detailBean extra. It then requests the employee's record under request id 2, and
 * onResponse sorts every reply by that id. Reply 2 loads zhijiPromotionEditBean and fills the
 * form, reply 10 opens the grade picker, and reply 1 reports a submission. A code 219 on reply 1
 * or 4 opens the approver dialog, whose confirm posts request 4. A code 103 on any handled reply
 * closes all activities and opens login.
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

public class ZhiDengPromotionAdd extends BaseActivity implements
        View.OnClickListener,
        TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener{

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
    Button false_btn;

    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;

    private Dialog mLoadingDialog;
    private ZhijiPromotionEditBean zhijiPromotionEditBean;
    private ZhiDengExamineInfo zhiDengExamineBean;
    private DutyGradeDetailBean detailBean;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * Starts as the stored emplId, then initView replaces it with detailBean's employee ID when
     * that extra is present. It is sent as "id" by getDetailData.
     */
    private String ID = SPUtils.getString("emplId", "");
    private int position = -1;
    private String childList = "";
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * While false, onKeyDown returns false for the back key without calling super. It is set false
     * only after request 4 succeeds.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    /**
     * Filled from the data of a 219 reply and handed to the approver dialog's adapter.
     */
    private List<workfolwID> node_list;

    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String userId = SPUtils.getString("emplId", "");

    /**
     * These four IDs are written by the setOption picker for flags 1 to 4. type2Id feeds the rank
     * list request (id 9), type3Id gates the grade list request (id 10), and type4Id is submitted
     * as promotionAfterPosGradeID.
     */
    private String type1Id = "";
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";
    private String dutyGradPromotionCheckID = "";

    /**
     * Set to "0" or "1" by the row clicks that load the type and star lists.
     */
    private String type = "0";
    private ArrayList<TImage> images;
    @Override
    protected void initView() {
        // Binding has to come first, because every view field below is null until then. The
        // EventBus registration is paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();

        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        false_btn.setOnClickListener(this);

        title_tv.setText("职等考核新增");

        if (getIntent().hasExtra("detailBean")){
            detailBean = (DutyGradeDetailBean) getIntent().getSerializableExtra("detailBean");
            ID = detailBean.getEmplID();
            deptname_layout.setText(detailBean.getCreateTime());//申请时间
            de_layout.setText(detailBean.getEmployeeName());//申请人
            jobname_layout.setText(detailBean.getDepartName());//申请部门
            after_zhideng_name.setText(detailBean.getPromotionAfterPosGradeName());//提升后职等
            // Presetting the shown grade ID lets a submission go out without re-picking the grade.
            type4Id = detailBean.getPromotionAfterPosGradeID();
        }
        // Has to run after the extra is read, since the request sends ID, which the extra may have
        // replaced.
        getDetailData(2);
    }
    /**
     * Runs after reply 2 or reply 3. Form rows are filled only once zhijiPromotionEditBean is
     * loaded, while the approver row gets userName on every call.
     */
    private void initData() {
        if (zhijiPromotionEditBean != null) {
            person_layout.setText(zhijiPromotionEditBean.getEmployeeNO());//员工工号
            txt_integral_name.setText(zhijiPromotionEditBean.getIntegralScore());//积分分数
            // A stored value of "1" gives one label; "2" and every other value, including the
            // empty default, give the other.
            String zrStarName = SPUtils.getString("zrStarNameType", "");
            if (zrStarName.equals("1")){
                zrStarName = "中熔星";
            }else if (zrStarName.equals("2")){
                zrStarName = "企业荣誉";
            }else {
                zrStarName = "企业荣誉";
            }
            txt_zhongr_xing_name.setTitleText(zrStarName + "数量");//中熔星数量/企业荣誉数量

            txt_zhongr_xing_name.setText(zhijiPromotionEditBean.getZrStarNumber());//中熔星数量
            propose_name.setText(zhijiPromotionEditBean.getProposeNumber());//创新提案数量
            txt_number_name.setText(zhijiPromotionEditBean.getKnowledgeShareNumber());//知识分享数量
        }
        user_name.setText(userName);//审批人
    }
    /**
     * flag becomes the request id, so the reply lands in the onResponse case with the same number;
     * initView passes 2. The token is read fresh from SPUtils rather than from the token field.
     */
    private void getDetailData(int flag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(flag, HttpManager.getEmplZrStarRecordDetail, map, null);
    }
    private void getInfo() {
        // Replies arrive under request id 6, the same id getInfoX uses.
        netHelper.getOrPostRequest(6, HttpManager.getTypeStsrtData(token), getParameter(), null);
    }

    private void getInfoX() {
        netHelper.getOrPostRequest(6, HttpManager.getXStsrtData(token), getParameter(), null);
    }

    private void getInfoXItem() {
        // Same endpoint as getInfoX, but the reply arrives under request id 7.
        netHelper.getOrPostRequest(7, HttpManager.getXStsrtData(token), getParameter(), null);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhideng_promotion_add;
    }


    /**
     * Passed as the parameter argument of each getOrPostRequest call in this class.
     */
    protected String getParameter() {
        return null;
    }
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            // Clears the shared edit flag before leaving; onDestroy and onKeyDown clear it as
            // well.
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                // The string passed here is sent as the "type" field: "0" from the submit button
                // and "1" from txtFalse.
                submitOfficeSupBorrowData("0");
                break;
            case R.id.txtFalse:
                submitOfficeSupBorrowData("1");
                break;
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Row clicks from TextViewItemGroup. The grade row depends on type3Id, which setOption flag 3
     * fills.
     */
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
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.after_zhiji_name:
                // Uses type2Id as set by the flag 2 picker; an empty value is sent as is.
                netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token,type2Id),getParameter(),null);
                break;
            case R.id.after_zhideng_name:
                if (type3Id.equals("")){
                    UIUtils.showToast("请选先择职级");
                }else{
                    // The list comes back as reply 10, which opens the picker with flag 4.
                    netHelper.getOrPostRequest(10, HttpManager.getPositionGradeList(token,type3Id),getParameter(),null);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Needs detailBean to be set, since it is not null-checked here. Returns early while
     * zhijiPromotionEditBean is not loaded. flag becomes the "type" field.
     */
    private void submitOfficeSupBorrowData(String flag) {
        if (zhijiPromotionEditBean == null) {
            UIUtils.showToast("数据加载中，请稍后");
            return;
        }
        HashMap map;
        // Resets the per-submission scratch state before the map is built.
        mAlbumFiles.clear();
        Boolean b = true;
        map = new HashMap<>();
        childList = "";
        map.put("token", token);

        map.put("emplID", detailBean.getEmplID());//评选人员编码
        map.put("proposeNumber", zhijiPromotionEditBean.getProposeNumber());
        map.put("currentIntegralScore", zhijiPromotionEditBean.getIntegralScore());
        map.put("zrStarNumber", zhijiPromotionEditBean.getZrStarNumber());
        map.put("knowledgeShareNumber", zhijiPromotionEditBean.getKnowledgeShareNumber());
        map.put("promotionDate", detailBean.getCreateTime());//申请日期
        map.put("checkEmplID", userId);
        // The record being assessed is identified by detailBean's id, while checkEmplID is the
        // logged-in employee.
        map.put("dutyGradeID", detailBean.getId());

        // Preset from the detailBean extra, or set when a grade is picked from the id 10 list.
        map.put("promotionAfterPosGradeID", type4Id);
        map.put("type", flag);
        // An empty id means a new record is created rather than an existing one updated.
        map.put("id", "");
        map.put("userInfoDict", BaseApplication.getUserInfoDict());

        // b starts true and is not changed above, so the request goes out on every call that
        // passes the null check.
        if (b) {
            netHelper.postRequest(1, HttpManager.addDutyGradPromotionCheckState, map, null);
            // The dialog opens after the request is queued. The error branch of reply 0/1 and
            // onError dismiss it, and a 200 reply finishes the activity.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
        }
    }


    //底部弹窗填充框
    public void setOption(List<PoliticalTypeListBean.ListData> brandslist, TextView textView, int flag) {
        KeyboardUtils.hideKeyboard(this);
        List<DiaLogBean> brands = new ArrayList<>();
        for (int i = 0; i < brandslist.size(); i++) {
            DiaLogBean dialogBean = new DiaLogBean();
            dialogBean.setKey(brandslist.get(i).getValue());
            dialogBean.setValue(brandslist.get(i).getText());
            dialogBean.setCount(brandslist.get(i).getSortNo());
            brands.add(dialogBean);
        }
        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) ->
                {
                    // The hint carries the selected key, so the view holds both the ID and the
                    // label.
                    textView.setHint(brands.get(options1).getKey());
                    textView.setText(brands.get(options1).getValue());

                    if (flag == 1){
                        type1Id = brands.get(options1).getKey();
                    }else if (flag == 2){
                        type2Id = brands.get(options1).getKey();
                    }else if (flag == 3){
                        type3Id = brands.get(options1).getKey();
                    }else if (flag == 4){
                        type4Id = brands.get(options1).getKey();
                    }
                }
        ).setCancelText("取消").setSubmitText("确定").setTitleText("").build();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < brands.size(); i++) {
            list.add(brands.get(i).getValue());
        }
        pvNoLinkOptions.setPicker(list);
        // Guards against calling show on a picker that is already visible.
        if (!pvNoLinkOptions.isShowing()) {
            pvNoLinkOptions.show();
        }
    }

    //展示流程
    private void showProcessDialog() {
        // The confirm listener builds one JSON object per adapter row and posts them as
        // workFlowIdList under request id 4. A row with no approver is sent with an empty
        // appUserId. adapter is assigned only after shown(), but the listener reads it only when
        // clicked, by which point it is set.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            String appUserId = "";
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                appUserId = adapter.brands.get(i).getAppUserID();
                            }
                            object.put("appUserId", appUserId);
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, object);
                        }
                        // Ends with b true as soon as any row has a non-null approver, so at least
                        // one chosen approver is enough to post.
                        boolean b = false;
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            if (adapter.brands.get(j).getAppUserID() == null) {
                                b = false;
                                continue;
                            } else {
                                b = true;
                                break;
                            }
                        }
                        if (b) {
                            JSONObject object1 = new JSONObject();
                            object1.put("token", SPUtils.getString("token", ""));
                            object1.put("workFlowIdList", jsonArray);
                            netHelper.postRequest(4, HttpManager.addappuser, object1.toString(), null);
                            // The dialog closes only when the post is sent; otherwise it stays
                            // open after the toast.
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

        // Reset to true so the back key reaches super again while a new dialog is up.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // Rebuilt from the latest node_list each time, so a repeat 219 reply shows the fresh
        // nodes.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
            case 2:
                // Expects data to be non-null for request codes 1 and 2; the cast relies on the
                // extra holding an ArrayList of TImage.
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
    
    //解析数据
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String json) {
        // Parses the whole reply data with Gson and returns the bean's list; case 10 checks its
        // size.
        PoliticalTypeListBean bean = GsonTools.changeGsonToBean(json, PoliticalTypeListBean.class);
        return bean.getList();
    }
    protected List<ZhongrXListBean.ListData> parseTypeLists(String json) {
        ZhongrXListBean bean = GsonTools.changeGsonToBean(json, ZhongrXListBean.class);
        return bean.getList();
    }
    //解析数据
    protected List<workfolwID> parseList1(String json) {
        // Reads the workflow nodes carried by a 219 reply.
        workfolw bean = GsonTools.changeGsonToBean(json, workfolw.class);
        return bean.getList();
    }
    //请求结果
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // An empty list shows a toast instead of opening a picker with no rows.
            case 10:
                if (response.getCode() == 200) {
                    List<PoliticalTypeListBean.ListData> lists = parsePoliticalTypeLists(response.getData());
                    if (lists.size()>0){
                        setOption(lists, after_zhideng_name.getTextView(), 4);
                    }else{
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
            case 0:
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // Returns RESULT_OK to the activity that started this screen.
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) mLoadingDialog.dismiss();
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                }else {
                    UIUtils.showToast(response.getDes());

                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    // Set before finish so that the back key is not passed to super while the
                    // screen closes.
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
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());

                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    response.getData();
                    // Stores the parsed bean in zhiDengExamineBean; initData then fills rows only
                    // from zhijiPromotionEditBean.
                    zhiDengExamineBean = (ZhiDengExamineInfo) response.getJsonToEntityClass(ZhiDengExamineInfo.class,response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    response.getData();
                    // Once this bean is set, submitOfficeSupBorrowData stops returning early.
                    zhijiPromotionEditBean = (ZhijiPromotionEditBean) response.getJsonToEntityClass(ZhijiPromotionEditBean.class,response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // A failed load closes the screen, since a submission needs this bean.
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Runs for a failure on any request id, so a loading dialog left open by a submission is
        // closed.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the shared edit flag however the screen ends.
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only logs the chosen department, and only on API level N or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        String name = shareUserEvb.getUserName();
    }

    @Subscribe
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false, a back press returns false here and skips both the flag reset
        // and super.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isDialog) {
            return false;
        }
        BaseApplication.isEditData = false;
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onFillPrice(int position, String price) {
        // Only logs the position and price it receives.
        Log.e("price  " + position, "开始更新   " + price);
    }

    @Override
    public void OnDelete(int position) {

    }
}
