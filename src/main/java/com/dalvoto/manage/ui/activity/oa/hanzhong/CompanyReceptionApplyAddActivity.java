/*
 * Creates or edits an internal reception approval form and submits it with any newly added
 * attachments. initView fills the form either from a CompanyReceptionDetailBean passed in the
 * intent, when the global BaseApplication.isEditData flag is set, or from defaults. The reception
 * type travels as two values: its display name in the item's text and its code in the item's hint,
 * and the hint is what gets submitted. Submitting posts to the update or add endpoint, with or
 * without an upload. Server code 219 opens a dialog for picking approvers, and that choice is
 * posted back under request id 4. An EventBus ShareUserEvb event writes a picked user into a row
 * of that dialog's list.
 */
package com.dalvoto.manage.ui.activity.oa.hanzhong;

import android.app.Dialog;
import android.content.Intent;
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
import com.dalvoto.manage.model.bean.OA.hanzhong.CompanyReceptionDetailBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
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

/**
 * 公司内部接待
 */
public class CompanyReceptionApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;//返回键
    @BindView(R.id.title_tv)
    TextView title_tv;//标题
    @BindView(R.id.apply_date_layout)
    TextViewItemGroup apply_date_layout;//申请日期

    @BindView(R.id.applyPeople_layout)
    TextViewItemGroup applyPeople_layout; // 申请人

    @BindView(R.id.receptionUnit_layout)
    ItemGroup receptionUnit_layout;// 接待单位

    @BindView(R.id.visitorUnit_layout)
    ItemGroup visitorUnit_layout;// 拜访单位

    @BindView(R.id.receptionTypeName_layout)
    TextViewItemGroup receptionTypeName_layout;// 公司内部接待类型

    //接待类型
    TextView receptionTypeName_tv;

    @BindView(R.id.visitorPersons_layout)
    ItemGroup visitorPersons_layout;// 客人数量

    @BindView(R.id.accompanyPersons_layout)
    ItemGroup accompanyPersons_layout;// 陪同人

    @BindView(R.id.receptionLiquo_layout)
    ItemGroup receptionLiquo_layout; // 接待酒水

    @BindView(R.id.haveMealTime_layout)
    TextViewItemGroup haveMealTime_layout;//用餐时间
    //用餐时间
    TextView haveMealTime_tv;

    @BindView(R.id.haveMealAddr_layout)
    ItemGroup haveMealAddr_layout; // 地点
    @BindView(R.id.haveMealStandard_layout)
    EditTextItemGroup haveMealStandard_layout;// 接待标准
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;//提交
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;


    private List<FileInfoBean> fileList = new ArrayList<>(); // 存放上传附件的集合
    private FileInfoBean infoBean = null;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;

    /**
     * Read once when the activity is constructed, so a token saved later is not seen by this
     * screen. The approver submission re-reads the token instead.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Set only in edit mode. Submit and the delete-attachment branch read it only when edit data
     * is expected.
     */
    private CompanyReceptionDetailBean companyReceptionEditData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_reception_apply_add;
    }

    @Override
    protected void initView() {
        // Fields must be bound before anything below touches them, and registering with EventBus
        // lets getEventBus receive approver picks.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        if (BaseApplication.isEditData) {
            title_tv.setText("公司内部接待审批单编辑");

            // Edit mode expects the caller to have put the serialized bean under this exact key.
            companyReceptionEditData = (CompanyReceptionDetailBean) getIntent().getSerializableExtra("companyReceptionEditData");
            apply_date_layout.setText(companyReceptionEditData.getCreateTime());// 申请时间
            receptionUnit_layout.setText(companyReceptionEditData.getReceptionUnit()); // 接待单位
            visitorUnit_layout.setText(companyReceptionEditData.getVisitorUnit()); // 拜访单位
            receptionTypeName_layout.setText(companyReceptionEditData.getReceptionTypeName()); // 招待类型
            // The hint holds the type code, not display text; submitCompanyReceptionData sends it
            // as receptionType.
            receptionTypeName_layout.setHint(companyReceptionEditData.getReceptionType());

            visitorPersons_layout.setText(companyReceptionEditData.getVisitorPersons());
            accompanyPersons_layout.setText(companyReceptionEditData.getAccompanyPersons());
            receptionLiquo_layout.setText(companyReceptionEditData.getReceptionLiquo());

            haveMealTime_layout.setText(companyReceptionEditData.getHaveMealTime());
            haveMealAddr_layout.setText(companyReceptionEditData.getHaveMealAddr());
            haveMealStandard_layout.setText(companyReceptionEditData.getHaveMealStandard());


            // Attachments are fetched only when the record has a non-empty attach id.
            if (!companyReceptionEditData.getAttachId().equals("")) {
                // 展示附件信息
                file_edit_layout.getAttachData(companyReceptionEditData.getAttachId());
            }
        } else {
            title_tv.setText("公司内部接待审批单");
            // The current date as the application date; argument 2 selects the format UIUtils
            // uses.
            apply_date_layout.setText(UIUtils.getCurDate(2));// 申请时间
            // New forms default to the type "公务", whose code is "0". Picking "商务" in the dialog
            // shows that text in receptionTypeName_tv.
            receptionTypeName_layout.setText("公务");// 接待类型名称
            receptionTypeName_layout.setHint("0");// 接待类型
        }
        //点击事件的监听
        left_bar_ll.setOnClickListener(this);

        applyPeople_layout.setText(userName); // 申请人

        //TextViewItemGroup点击事件调用
        receptionTypeName_layout.setItemOnClickListener(this); // 接待类型
        // Kept so the select dialog can write the chosen option straight into the item's text
        // view.
        receptionTypeName_tv = receptionTypeName_layout.getTextView();

        haveMealTime_layout.setItemOnClickListener(this);
        haveMealTime_tv = haveMealTime_layout.getTextView();

        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the global edit flag so the next opening of this screen starts in add
                // mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn: // 提交
                submitCompanyReceptionData();
                break;
            case R.id.delete_annex: // 删除附件
                // Compares against companyReceptionEditData's attach id, so this branch relies on
                // the screen being in edit mode.
                if (!companyReceptionEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", companyReceptionEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.receptionTypeName_layout: // 接待类型
                // The dialog writes the choice into receptionTypeName_tv.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"公务", "商务"}), receptionTypeName_tv);
                break;
            case R.id.haveMealTime_layout: // 用餐时间
                // The picker writes the chosen date and time into haveMealTime_tv, which getText
                // later reads at submit.
                UIUtils.showDateTimeSelect(this, haveMealTime_tv);
                break;
            case R.id.file_select_layout:// 上传附件
                FileUtils.pickFile(this);
                break;
        }
    }

    private Dialog mLoadingDialog;

    /**
     * @Description 提交接待审批
     */
    private void submitCompanyReceptionData() {
        // 请求参数
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        // An empty id marks a new record; in edit mode the existing id tells the update endpoint
        // which record to change.
        map.put("id", BaseApplication.isEditData ? companyReceptionEditData.getId() : "");
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("receptionUnit", receptionUnit_layout.getText()); // 接待单位

        map.put("visitorUnit", visitorUnit_layout.getText()); // 拜访单位
        map.put("receptionType", receptionTypeName_layout.getHint()); // 招待类型

        map.put("visitorPersons", visitorPersons_layout.getText());
        map.put("accompanyPersons", accompanyPersons_layout.getText());
        map.put("receptionLiquo", receptionLiquo_layout.getText());

        // If no meal time was picked, the current date in format 3 is sent instead of an empty
        // value.
        map.put("haveMealTime", haveMealTime_layout.getText().equals("") ? UIUtils.getCurDate(3) : haveMealTime_layout.getText());
        map.put("haveMealAddr", haveMealAddr_layout.getText());
        map.put("haveMealStandard", haveMealStandard_layout.getText());

        // Cleared first because a failed submit re-enables the button; without this a second try
        // would send the same paths twice.
        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                //当条目的id不为空是不用添加这个条目
                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }
            }
        }
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                //当条目的id不为空是不用添加这个条目
                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                }
            }
        }
        //编辑时调用修改接口，否则调用新增接口；不带附件时直接提交
        if (BaseApplication.isEditData) {
            // With no new files the form goes as a plain post under request id 1. Otherwise it
            // goes as a multipart upload of the collected paths.
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateCompanyReception, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateCompanyReception, map, mAlbumFiles);
            }
        } else {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addCompanyReception, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addCompanyReception, map, mAlbumFiles);
            }
        }
        // The dialog and the disabled button block repeat submits until a response or error
        // arrives. The failure paths dismiss the dialog and re-enable the button.
        mLoadingDialog = new LoadingDialog(CompanyReceptionApplyAddActivity.this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Ids 0 and 1 are routed straight to response. Id 4 is the approver submission sent from
        // showProcessDialog.
        super.onResponse(response, id);
        // 待审批服务器返回数据
        switch (id) {
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;
            case 4:
                if (response.getCode() == 200) {
                    // After a successful approver submission, isDialog goes false, which changes
                    // how onKeyDown handles the back key.
                    isDialog = false;
                }
                response(response);
                break;
        }
    }

    /**
     * Codes: 200 means success: it notifies listeners with "update_list", sets RESULT_OK and
     * closes. 103 clears all activities and opens login. 219 carries the approval nodes whose
     * approvers must be chosen. Any other code shows the message and lets the user retry.
     */
    private void response(BaseResponse response) {
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            EventBus.getDefault().post("update_list");
            setResult(RESULT_OK);
            //返回上个页面
            finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else if (response.getCode() == 219) {
            // The 219 payload is parsed into workflow nodes before the dialog is built, because
            // the dialog's adapter is created from node_list.
            node_list = parseList1(response.getData());
            showProcessDialog();
        } else {
            UIUtils.showToast(response.getDes());
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    //动态评审人员
    private List<workfolwID> node_list;

    //解析节点名称
    protected List<workfolwID> parseList1(String data) {
        // Parses the JSON into a workfolw object and returns only its list of node entries.
        return GsonTools.changeGsonToBean(data, workfolw.class).getList();
    }

    private ApprovePeopleDialog approvePeopleDialog = null;
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;

    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(CompanyReceptionApplyAddActivity.this)
                .setTitle("动态指定评审人").setMessage("")
                .setOnConfirmClickListener("确认", clickListener -> {
                    //提交的jsonArray对象
                    JSONArray workFlowIdArray = new JSONArray();
                    JSONObject workFlowIdJsonObj;
                    boolean hasAppUser = false;
                    try {
                        // Every row becomes one JSON object, chosen or not, with a null user id
                        // sent as "". For example, with three rows and only the second picked, the
                        // array has three objects, two of them with appUserId "".
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            workFlowIdJsonObj = new JSONObject();
                            workFlowIdJsonObj.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : ""); //添加评审人或者审批人Id
                            workFlowIdJsonObj.put("workFlowId", adapter.brands.get(i).getWorkFlowId()); //添加审批任务Id
                            workFlowIdJsonObj.put("nodeName", adapter.brands.get(i).getNodeName()); //添加审批节点名称
                            workFlowIdJsonObj.put("nodeID", adapter.brands.get(i).getNodeID()); //添加审批节点ID
                            workFlowIdJsonObj.put("applyFormId", adapter.brands.get(i).getApplyFormId()); //添加审定表单ID
                            workFlowIdArray.put(i, workFlowIdJsonObj);
                        }
                        //判断是否至少选择一个动态审批人
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                hasAppUser = true;
                                break;
                            }
                        }
                        if (hasAppUser) {
                            JSONObject obj = new JSONObject();
                            obj.put("token", SPUtils.getString("token", ""));//添加token
                            obj.put("workFlowIdList", workFlowIdArray);//追加到json对象中
                            // The whole object goes as a JSON string under request id 4, so its
                            // reply lands in onResponse case 4.
                            netHelper.postRequest(4, HttpManager.addappuser, obj.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", dialog -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    // Cancelling the approver choice abandons this submit and re-enables the
                    // button so the form can be sent again.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build()
                .shown();
        // Set after show. The adapter is attached afterwards because the RecyclerView comes from
        // the built dialog.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(CompanyReceptionApplyAddActivity.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(CompanyReceptionApplyAddActivity.this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A file-pick result arrives as a parcelable list under "ResultPickFILE" and is appended
        // to the attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            //显示选择的文件
            ArrayList pickedFiles = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(pickedFiles);
        }
        // 多选图片返回
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList selectedImages = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(selectedImages);
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // mLoadingDialog is null until a submit has run, so this only resets state that a submit
        // set up.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in initView.
        EventBus.getDefault().unregister(this);

        // Also clears the global flag here, so leaving by any route resets edit mode for the next
        // opening.
        BaseApplication.isEditData = false;
    }

    //对overrid functionKey 按钮的监听
    private boolean isDialog = true;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When isDialog is false, the back key returns false without calling super and without
            // clearing the edit flag.
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored. getNumber is parsed as the index of the dialog
        // row to fill, so it must be a valid position in adapter.brands.
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            // Setting the adapter again makes the list redraw with the picked name.
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(CompanyReceptionApplyAddActivity.this));
        }
    }
}
