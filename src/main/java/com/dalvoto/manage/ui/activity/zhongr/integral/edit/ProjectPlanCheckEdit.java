/*
 * Loads a project plan stage, lets the user pick a level for each person's coefficient categories,
 * and submits the evaluation. initView binds views, registers on EventBus and sends request 2.
 * onResponse stores that reply in projectPlanCheckInfo, and setData flattens it into one adapter
 * row per person per factor type. A row's picker returns through onActivityResult with code 1002
 * and fills that row. savaScore then merges the rows back into per-person JSON and posts them with
 * the form fields, uploading any new attachments. Under id 0 or 1, the reply closes the screen.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.hr.rzzg.list.SelectItemListActivity;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.integral.bean.EmplProjectPlanCheckItem;
import com.dalvoto.manage.ui.activity.zhongr.integral.bean.PointsEvaluateInfo;
import com.dalvoto.manage.ui.activity.zhongr.integral.bean.ProjectPlanCheckInfo;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目提报人评价
 */

public class ProjectPlanCheckEdit extends BaseActivity implements View.OnClickListener {


    private int index = 1;

    private String ID = "";
    private String type = "";


    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private String tScore = "0";
    private String emplID = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;


    private MasterDtBean detailBean = null;


    private String token;
    private String emplId;
    private String userName;
    private String departName;

    /**
     * Local paths of attachments to upload on submit; savaScore clears and refills it on every
     * call.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    /**
     * Attachment id that getAttachUrl puts into the attachment lookup URL.
     */
    private String attachId = "";

    /**
     * Attachment list parsed from the reply to request 5 and shown in fileinfo_layout.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    private boolean isShow = false;

    private LinearLayout layout_info,layout_details;

    private LinearLayout isShowView;

    private ImageView downInImage,imgApprove,upInImage,image;

    private boolean isOpen;

    private ArrayList<TImage> images;

    /**
     * Created on each submit and dismissed by onResponse for ids 0 and 1 and by onError; it is
     * null before the first submit, hence the null checks.
     */
    private LoadingDialog mLoadingDialog;

    private ApprovalInfoView approval_layout;

    private FileInfoView fileinfo_layout;

    /**
     * Reads the stored login values once, when the activity object is created. savaScore sends
     * this token, while the URL builders and getEmplDetailData read the token again each time.
     */
    public ProjectPlanCheckEdit() {
        super();
        token = SPUtils.getString("token", "");
        emplId = SPUtils.getString("emplId", "");
        userName = SPUtils.getString("userName", "");
        departName = SPUtils.getString("departName", "");
    }



    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;


    @BindView(R.id.title_tv)
    TextView title_tv;



    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;

    @BindView(R.id.button_menu)
    ImageView button_menu;



    @BindView(R.id.time_layout)
    ItemGroup time_layout;


    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;




    @BindView(R.id.mRecyclerViewKh)
    RecyclerView mRecyclerView;


    /**
     * Layout position of the row whose picker was opened last; onActivityResult reads the position
     * from the result intent instead.
     */
    private int position;

    /**
     * Reply for the plan stage; it stays null until request 2 succeeds, and savaScore does nothing
     * while it is null.
     */
    private ProjectPlanCheckInfo projectPlanCheckInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_plan_check_edit;
    }

    @Override
    protected void initView() {
        // Views must be bound before the adapter and listeners below use them. The EventBus
        // registration here is matched by the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        khAdapter = new KhAdapter();
        // Nested scrolling is turned off so the list does not scroll on its own inside the page.
        mRecyclerView.setNestedScrollingEnabled(false);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(khAdapter);

        left_bar_ll.setOnClickListener(this);
        title_tv.setText("项目提报人评价");
        // The completion field accepts digits and a decimal point.
        time_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        work_plan_feedback_btn.setOnClickListener(this);
        // The adapter must already exist here, because this request's reply fills it through
        // setData.
        getEmplDetailData();
    }

    private KhAdapter khAdapter;


    /**
     * Sends the token and three ids from the launching intent as a GET under request id 2;
     * onResponse handles the reply.
     */
    private void getEmplDetailData() {
        String token = SPUtils.getString("token", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("projectPlanID", getIntent().getStringExtra("checkId"));
        params.put("projectStageID", getIntent().getStringExtra("projectStageID"));
        params.put("projectPlanStageID", getIntent().getStringExtra("projectPlanStageID"));
        netHelper.getRequest(2, HttpManager.getPointsMangerCheckEvaluateEmplAndFactorTypeList, params,null);
    }



    /**
     * Builds one row per factor type per person. Only a person's first row carries the name and
     * ratio; later rows get empty ones, so the adapter hides their title bar. Example: two people
     * with 3 and 2 factor types give 5 rows, with names only on rows 0 and 3. Every row keeps
     * emplID and factorTypeID, which savaScore uses to match rows back to factors. The new list
     * replaces any earlier adapter data.
     */
    public void setData(ProjectPlanCheckInfo projectPlanCheckInfo) {
        List<EmplProjectPlanCheckItem> emplProjectPlanCheckItems = new ArrayList<>();
        for(int i = 0;i<projectPlanCheckInfo.getPointsEvaluateInfo().size();i++) {
            PointsEvaluateInfo pointsEvaluateInfo = projectPlanCheckInfo.getPointsEvaluateInfo().get(i);
            for (int r = 0;r<pointsEvaluateInfo.getFactorInfo().size();r++) {
                EmplProjectPlanCheckItem item = new EmplProjectPlanCheckItem();
                if (r == 0) {
                    item.setName(pointsEvaluateInfo.getEmplName());
                    item.setUserZb(pointsEvaluateInfo.getEmlpRatio());
                } else {
                    item.setName("");
                    item.setUserZb("");
                }
                item.setEmplName(pointsEvaluateInfo.getEmplName());
                item.setEmplID(pointsEvaluateInfo.getEmplID());
                item.setItemNameType("系数类别");
                item.setFactorTypeID(pointsEvaluateInfo.getFactorInfo().get(r).getFactorTypeID());
                item.setItemMatter(pointsEvaluateInfo.getFactorInfo().get(r).getFactorTypeName());
                item.setItemSort("1");
                item.setSort(1);
                item.setState(1);
                emplProjectPlanCheckItems.add(item);
            }
        }
        khAdapter.setNewData(emplProjectPlanCheckItems);
    }

    /**
     * Returns early on a null reply so setData never reads from it.
     */
    private void initData(ProjectPlanCheckInfo projectPlanCheckInfo) {
        if (projectPlanCheckInfo == null)
            return;
        setData(projectPlanCheckInfo);
    }



    /**
     * Requests the attachment list under id 5, but only after checkUrl accepts the URL; the
     * parameters come from getParameter, which returns null.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }


    /**
     * Builds the approval detail URL from the stored token and workflowid; getApprovalData sends
     * it under request id 6.
     */
    protected String getApprovalUrl() {

        String token = SPUtils.getString("token", "");

        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }


    protected String getAttachUrl() {

        String token = SPUtils.getString("token", "");

        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Parses the attachment reply as FIleMsgBean and returns its file list; the caller in
     * onResponse casts it to List<FileMsg>.
     */
    protected List<?> parseList(String data) {

        FIleMsgBean bean = (FIleMsgBean) GsonTools.changeGsonToBean(data, FIleMsgBean.class);

        return bean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {

        ApprovalDetailsBean bean = (ApprovalDetailsBean) GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);

        return bean;
    }

    @Override
    public void onClick(View v) {
        // In initView, only left_bar_ll and work_plan_feedback_btn get this listener.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;

            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn:
                savaScore();
                break;
        }
    }

    /**
     * Validates the input, turns the loaded reply plus the adapter rows into request parameters,
     * sends them, and shows a loading dialog. The reply to the plain POST comes back under request
     * id 1.
     */
    private void savaScore() {

        // An empty completion entry stops the submit with a toast before anything is built.
        if(time_layout.getText().equals("")){
            UIUtils.showToast("请输入实际完成情况");
            return;
        }
        // There is nothing to submit until request 2 has filled projectPlanCheckInfo.
        if (projectPlanCheckInfo == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        try {

            // Per-person JSON objects joined by commas with no surrounding brackets, e.g. two
            // people give {...},{...}.
            String str = "";
            // With no people, pointsEvaluateInfoStr is sent as "".
            if (projectPlanCheckInfo.getPointsEvaluateInfo().size()>0) {
                for(int i = 0;i<projectPlanCheckInfo.getPointsEvaluateInfo().size();i++) {
                    PointsEvaluateInfo pointsEvaluateInfo = projectPlanCheckInfo.getPointsEvaluateInfo().get(i);
                    //重新拼接
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("attachId",pointsEvaluateInfo.getAttachId());
                    jsonObject2.put("completeSituation", pointsEvaluateInfo.getCompleteSituation());
                    jsonObject2.put("emlpRatio", pointsEvaluateInfo.getEmlpRatio());
                    jsonObject2.put("emplID", pointsEvaluateInfo.getEmplID());
                    jsonObject2.put("emplName", pointsEvaluateInfo.getEmplName());
                    jsonObject2.put("evaluteID", pointsEvaluateInfo.getEvaluteID());
                    jsonObject2.put("leaderEvalScore", pointsEvaluateInfo.getLeaderEvalScore());
                    jsonObject2.put("selfEvalScore", pointsEvaluateInfo.getSelfEvalScore());


                    // This person's factor objects, comma-joined the same way; it stays empty when
                    // the adapter holds no rows.
                    String string1 = "";
                    if (khAdapter.getData().size()>0) {
                        for (int r = 0; r < pointsEvaluateInfo.getFactorInfo().size(); r++) {

                            JSONObject jsonObject4 = new JSONObject();
                            PointsEvaluateInfo.FactorInfo item=pointsEvaluateInfo.getFactorInfo().get(r);
                            jsonObject4.put("evaluateDetailID", item.getEvaluateDetailID());
                            jsonObject4.put("factorTypeID", item.getFactorTypeID());
                            jsonObject4.put("factorTypeName",item.getFactorTypeName());

                            // Finds the adapter row with the same emplID and factorTypeID and adds
                            // its picked rule id, level and value. If no row matches, those three
                            // keys are left out; if several match, the last one wins.
                            for (EmplProjectPlanCheckItem itema : khAdapter.getData()) {
                                if (pointsEvaluateInfo.getEmplID().equals(itema.getEmplID()) && item.getFactorTypeID().equals(itema.getFactorTypeID())) {
                                    jsonObject4.put("factorRuleID", itema.getFactorRuleID());
                                    jsonObject4.put("factorLevel", itema.getReceiveTiem());
                                    jsonObject4.put("factorValue", itema.getRemark());
                                }
                            }
                            string1 += jsonObject4.toString();
                            if (r != pointsEvaluateInfo.getFactorInfo().size()-1) {
                                string1 += ",";
                            }
                        }
                    }
                    // factorInfo is put as a String, so the factor list appears inside str as an
                    // escaped JSON string, not as a nested array.
                    jsonObject2.put("factorInfo", string1);
                    str += jsonObject2.toString();
                    if (i != projectPlanCheckInfo.getPointsEvaluateInfo().size()-1) {
                        str += ",";
                    }
                }
            }

            // Emptied before refilling so that paths from an earlier submit are not sent again.
            mAlbumFiles.clear();

            params.put("projectStageValue", projectPlanCheckInfo.getProjectStageValue());
            params.put("employeeName", projectPlanCheckInfo.getEmployeeName());
            params.put("level", projectPlanCheckInfo.getLevel());
            params.put("companyName", projectPlanCheckInfo.getCompanyName());
            // pointsTypeID gets the project plan id, the same value sent as projectPlanID below.
            params.put("pointsTypeID", projectPlanCheckInfo.getProjectPlanID());
            params.put("projectPlanStageID", projectPlanCheckInfo.getProjectPlanStageID());
            params.put("baseScore", projectPlanCheckInfo.getBaseScore());
            params.put("checkYearMonth", projectPlanCheckInfo.getCheckYearMonth());
            // The completion text comes from the on-screen entry, not from the loaded reply.
            params.put("completeSituation", time_layout.getText());
            params.put("pointsTypeName", projectPlanCheckInfo.getPointsTypeName());
            params.put("projectStageID", projectPlanCheckInfo.getProjectStageID());
            params.put("emplID", projectPlanCheckInfo.getEmplID());
            params.put("projectTypeName", projectPlanCheckInfo.getProjectTypeName());
            params.put("createTime", projectPlanCheckInfo.getCreateTime());
            params.put("projectPlanID", projectPlanCheckInfo.getProjectPlanID());
            params.put("evaluateStateText", projectPlanCheckInfo.getEvaluateStateText());
            params.put("measurementScore", projectPlanCheckInfo.getMeasurementScore());
            params.put("emlpRatioDesc", projectPlanCheckInfo.getEmlpRatioDesc());
            params.put("projectName", projectPlanCheckInfo.getProjectName());
            params.put("projectStageName", projectPlanCheckInfo.getProjectStageName());
            params.put("projectID", projectPlanCheckInfo.getProjectID());
            params.put("evaluateState", projectPlanCheckInfo.getEvaluateState());
            params.put("selfEvalScore", projectPlanCheckInfo.getSelfEvalScore());
            params.put("pointsEvaluateInfoStr", str);

            //add images
            if (file_edit_layout.getImgMsgList().size() > 0) {
                // Only images whose id is empty add their file path to the upload list; files
                // below follow the same rule.
                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                    if (file_edit_layout.getImgMsgList().get(i).getId().equals("") && file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                        mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                    }
                }
            }

            //add files
            if (file_edit_layout.getFileMsgList().size() > 0) {
                for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                    if (file_edit_layout.getFileMsgList().get(i).getId().equals("") && file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                        mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                    }
                }
            }
            // With no paths collected, the form goes as a plain POST under request id 1. Otherwise
            // the same params travel with the files through the upload call.
            if (mAlbumFiles.size()==0) {
                netHelper.postRequest(1, HttpManager.insertPointsMangerCheckEvaluate, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.insertPointsMangerCheckEvaluate, params, mAlbumFiles);
            }

            // The dialog appears after the request is queued; onResponse and onError dismiss it.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void update() {


    }

    /**
     * Uses reflection to copy each field declared directly on the bean's class into a map keyed by
     * field name. Inherited fields are not included, and a field whose read fails is logged and
     * left out.
     */
    public Map beanToMap(Object bean) {
        Map returnMap = new HashMap();
        Class type = bean.getClass();
        Field[] fields = type.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            try {
                returnMap.put(field.getName(), field.get(bean));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return returnMap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // File picker result: resultCode -1 is RESULT_OK, and the files under ResultPickFILE are
        // added to the attachment editor.
        switch (requestCode) {
            case 1024:
                if (resultCode == -1) {
                    ArrayList newfiles = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(newfiles);
                }
                break;
            // Code 1002 is the one the adapter's picker uses. The selected entry's text, factor
            // value and value become the row's level, remark and rule id, which savaScore sends as
            // factorLevel, factorValue and factorRuleID. Every selected entry writes to the same
            // row, so with several entries the last one stays.
            case 1002:
                if (resultCode == RESULT_OK) {
                    final ArrayList<PoliticalTypeListBean.ListData> selectData = (ArrayList<PoliticalTypeListBean.ListData>) data.getSerializableExtra("selectData");
                    if (selectData.size() > 0) {
                        for (PoliticalTypeListBean.ListData listData : selectData) {
                            // Without a position extra, the first row is updated.
                            int position = data.getIntExtra("position", 0);
                            khAdapter.getData().get(position).setReceiveTiem(listData.getText());
                            khAdapter.getData().get(position).setRemark(listData.getFactorValue());
                            khAdapter.getData().get(position).setFactorRuleID(listData.getValue());
                            khAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
        //上传照片
        if (resultCode == 1004 && requestCode == 1) {
            // This photo result (resultCode 1004, request code 1) is checked after the switch,
            // apart from it, and hands the picked items to the attachment editor.
            if (data != null) {
                ArrayList resultPhotos = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(resultPhotos);
            }
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int fromUrl) {
        super.onResponse(response, fromUrl);

        // fromUrl is the request id given when the request was sent: 2 loads the form, 1 carries
        // the submit reply, and 5 and 6 are the attachment and approval lookups.
        switch (fromUrl) {
            case 1:
            // A 200 returns RESULT_OK with type "1" to the caller and closes. A 103 clears all
            // activities and opens login. Any other code shows the message and also closes.
            case 0:
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    Intent intent = new Intent();
                    intent.putExtra("type", "1");
                    setResult(RESULT_OK, intent);
                    finish();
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
                    // Stored before initData so that savaScore can use it later.
                    projectPlanCheckInfo = response.getJsonToEntityClass(ProjectPlanCheckInfo.class, response);
                    initData(projectPlanCheckInfo);
                }else {
                    // A 103 opens login without finishing this screen; any other failure only
                    // shows a toast.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                    } else {
                        UIUtils.showToast("网络错误");
                    }
                }
                break;

            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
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

            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ProjectPlanCheckEdit.this, LoginActivity.class));
                        finish();
                    }
                }
                break;

            case 5: // 获取附件
                if (response.getCode() == 200) {

                    // parseList returns an untyped list, which is cast here to FileMsg entries.
                    fileList = (List<FileMsg>) parseList(response.getData());

                    fileinfo_layout.setAdapter(fileList);

                    update();

                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;

            case 6: // 获取审批
                if (response.getCode() == 200) {

                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }


    /**
     * Refreshes the approval info on an update event, but only once a workflowid is known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {

            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData(); // 重新获取审批信息
            }

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, matching the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onError(Call call, Exception e, int fromUrl) {
        // Dismisses the submit dialog when a request fails, so it does not stay on screen.
        super.onError(call, e, fromUrl);
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    // 每位人员的系数类别评价列表
    public class KhAdapter extends BaseQuickAdapter<EmplProjectPlanCheckItem, AutoBaseViewHolder> {

        /**
         * Each row is inflated from item_project_plan_check_info and filled in convert.
         */
        public KhAdapter() {
            super(R.layout.item_project_plan_check_info);
        }
        /**
         * Shows the title bar, with name and ratio, only on rows whose name is non-empty, which
         * setData sets on each person's first row. Every row shows its factor type, picked level
         * and value. Tapping the level opens SelectItemListActivity for the row's factor type with
         * request code 1002 and the row's layout position.
         */
        @Override
        protected void convert(final AutoBaseViewHolder helper, final EmplProjectPlanCheckItem item) {

            TextViewItemGroup nameView = helper.getView(R.id.name_layout);
            TextViewItemGroup userZbView = helper.getView(R.id.user_zb_layout);
            TextViewItemGroup itemNameView = helper.getView(R.id.item_name_layout);
            TextViewItemGroup timeView = helper.getView(R.id.time_layout);
            TextViewItemGroup numView = helper.getView(R.id.num_layout);
            TextViewItemGroup rpersonView = helper.getView(R.id.rperson_layout);
            LinearLayout titleBg = helper.getView(R.id.title_bg);
            if (item.getName() == null || item.getName().equals("")) {
                titleBg.setVisibility(View.GONE);
            } else {
                titleBg.setVisibility(View.VISIBLE);
                nameView.setText(item.getName());
                userZbView.setText(item.getUserZb());
            }
            itemNameView.setText(item.getItemMatter());
            timeView.setText(item.getReceiveTiem());
            numView.setText(item.getRemark());
            timeView.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View view) {

                    // Stored on the activity and also sent in the intent; onActivityResult uses
                    // only the intent copy.
                    position = helper.getLayoutPosition();
                    Intent intent = new Intent(mContext, SelectItemListActivity.class);
                    intent.putExtra("position", helper.getLayoutPosition());
                    intent.putExtra("itemType", "5");
                    intent.putExtra("typeId", item.getFactorTypeID());
                    startActivityForResult(intent, 1002);

                }
            });
        }
    }



}
