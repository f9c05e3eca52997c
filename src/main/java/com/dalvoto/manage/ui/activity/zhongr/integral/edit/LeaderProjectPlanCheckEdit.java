/*
 * Shows a leader's evaluation form for one project plan stage and submits it. On start it requests
 * the already-evaluated employees and their factor types, using the checkId, projectStageID and
 * projectPlanStageID intent extras. The reply (request 2) is stored in projectPlanCheckInfo, and
 * setData flattens it into one adapter row per employee factor. Tapping a row's level opens
 * SelectItemListActivity, whose result (request code 1002) writes the chosen level, value and rule
 * back into that row. Submitting rebuilds the payload from projectPlanCheckInfo, overlays the
 * edited rows, and then either posts it or uploads it with new files; onResponse routes each reply
 * by request id.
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
 * The activity is its own click listener; initView registers it on the back bar and the submit
 * button.
 */
public class LeaderProjectPlanCheckEdit extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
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

    private KhAdapter khAdapter;
    private int index = 1;
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private LinearLayout isShowView;
    private String tScore = "0";
    private String emplID = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private MasterDtBean detailBean = null;
    /**
     * Read from SPUtils once, when the activity object is created, so savaScore sends the token
     * stored at that moment. getEmplDetailData and the URL builders read it again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String emplId = SPUtils.getString("emplId", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private LoadingDialog mLoadingDialog;
    /**
     * Reused by savaScore, which clears it and then fills it with paths of files that have no
     * server id yet.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private String attachId = "";
    private List<FileMsg> fileList = new ArrayList<>();
    private FileInfoView fileinfo_layout;
    private ImageView imgApprove;
    private ImageView upInImage, downInImage;
    private ApprovalInfoView approval_layout;
    private ArrayList<TImage> images;
    private LinearLayout layout_details, layout_info;
    private boolean isShow = false;
    private ImageView image;
    /**
     * Null until request 2 succeeds; savaScore returns without sending while it is null.
     */
    private ProjectPlanCheckInfo projectPlanCheckInfo;
    /**
     * Row index of the last tapped level field; the result handler uses the position passed back
     * in the intent instead.
     */
    private int position;
    private boolean isOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_plan_check_edit;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The completion field takes numeric input with a decimal point.
        time_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        khAdapter = new KhAdapter();
        // Nested scrolling is off so the list does not scroll separately from its parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(khAdapter);
        left_bar_ll.setOnClickListener(this);
        title_tv.setText("领导评价");
        work_plan_feedback_btn.setOnClickListener(this);

        // Loading starts here, and the form stays empty until request 2 returns.
        getEmplDetailData();
    }

    /**
     * Issues request 2 as a GET. The three ids come straight from the intent extras, so a missing
     * extra puts null into the map.
     */
    private void getEmplDetailData() {
        String token = SPUtils.getString("token", "");
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("token", token);
        map.put("projectPlanID",getIntent().getStringExtra("checkId"));
        map.put("projectStageID",getIntent().getStringExtra("projectStageID"));
        map.put("projectPlanStageID",getIntent().getStringExtra("projectPlanStageID"));
        netHelper.getRequest(2, HttpManager.getPointsMangerCheckAlreadyEvaluateEmplAndFactorTypeList, map,null);
    }



    /**
     * Flattens the nested employee-to-factor lists into flat rows. Only the first factor row of
     * each employee carries the name and ratio; later rows get empty strings, which makes convert
     * hide the header. Example: employee A with 3 factors and B with 2 gives 5 rows, with headers
     * on rows 0 and 3. Every row keeps emplID and factorTypeID so savaScore can match it back.
     */
    public void setData(ProjectPlanCheckInfo projectPlanCheckInfo) {
        time_layout.setText(projectPlanCheckInfo.getCompleteSituation());
        List<EmplProjectPlanCheckItem> emplProjectPlanCheckItems = new ArrayList<>();
        for (int i = 0; i <projectPlanCheckInfo.getPointsEvaluateInfo().size(); i++) {

            PointsEvaluateInfo pointsEvaluateInfo = projectPlanCheckInfo.getPointsEvaluateInfo().get(i);
            for (int j = 0; j < pointsEvaluateInfo.getFactorInfo().size(); j++) {
                EmplProjectPlanCheckItem emplProjectPlanCheckItem = new EmplProjectPlanCheckItem();
                if(j==0){
                    emplProjectPlanCheckItem.setName(pointsEvaluateInfo.getEmplName());
                    emplProjectPlanCheckItem.setUserZb(pointsEvaluateInfo.getEmlpRatio());
                }else {
                    emplProjectPlanCheckItem.setName("");
                    emplProjectPlanCheckItem.setUserZb("");
                }
                emplProjectPlanCheckItem.setEmplName(pointsEvaluateInfo.getEmplName());
                emplProjectPlanCheckItem.setEmplID(pointsEvaluateInfo.getEmplID());
                emplProjectPlanCheckItem.setItemNameType("系数类别");
                // The level goes into receiveTiem and the value into remark; the adapter, the 1002
                // result handler and savaScore all read them under those names.
                emplProjectPlanCheckItem.setReceiveTiem(pointsEvaluateInfo.getFactorInfo().get(j).getFactorLevel());
                emplProjectPlanCheckItem.setRemark(pointsEvaluateInfo.getFactorInfo().get(j).getFactorValue());
                emplProjectPlanCheckItem.setFactorTypeID(pointsEvaluateInfo.getFactorInfo().get(j).getFactorTypeID());
                emplProjectPlanCheckItem.setItemMatter(pointsEvaluateInfo.getFactorInfo().get(j).getFactorTypeName());
                emplProjectPlanCheckItem.setFactorRuleID(pointsEvaluateInfo.getFactorInfo().get(j).getFactorRuleID());
                emplProjectPlanCheckItem.setItemSort("1");
                emplProjectPlanCheckItem.setSort(1);
                emplProjectPlanCheckItem.setState(1);
                emplProjectPlanCheckItems.add(emplProjectPlanCheckItem);
            }
        }

        khAdapter.setNewData(emplProjectPlanCheckItems);
        // FileEditView fetches existing attachments only when the server returned a non-empty
        // attachId.
        if(!projectPlanCheckInfo.getAttachId().equals("")){
            file_edit_layout.getAttachData(projectPlanCheckInfo.getAttachId());
        }
    }

    private void initData(ProjectPlanCheckInfo result) {
        // A null parse result is ignored, which leaves the form empty.
        if (result!=null){
            setData(result);
        }
    }


    /**
     * 附件数据
     */
    public void getAttachData() {
        String url = getAttachUrl();
        // Request 5; no request is made when netHelper.checkUrl rejects the URL.
        if (!netHelper.checkUrl(url)) return;
        netHelper.getOrPostRequest(5, url, getParameter(), null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // The token and workflowid travel in the query string, and getParameter supplies no body.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        String url = getApprovalUrl();
        if (!netHelper.checkUrl(url)) return;
        // Request 6; its success branch in onResponse does nothing with the data.
        netHelper.getOrPostRequest(6, url, getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    protected List<?> parseList(String response) {
        FIleMsgBean wrapper = GsonTools.changeGsonToBean(response, FIleMsgBean.class);
        // Unwraps the file list from the FIleMsgBean JSON; onResponse casts the result to
        // List<FileMsg>.
        return wrapper.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String response) {
        ApprovalDetailsBean wrapper = GsonTools.changeGsonToBean(response, ApprovalDetailsBean.class);
        return wrapper;
    }

    @Override
    public void onClick(View v) {
        // The back bar finishes the activity, the evaluate button opens ApproveDetial for
        // workflowid, and the feedback button submits.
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
     * Validates, builds the form map and sends it. The completion text must be non-empty and
     * projectPlanCheckInfo must be loaded, otherwise nothing is sent; only the first case shows a
     * toast.
     */
    private void savaScore() {
        if(time_layout.getText().equals("")){
            UIUtils.showToast("请输入实际完成情况");
            return;
        }
        if(projectPlanCheckInfo==null){
            return;
        }
        HashMap<String, String> map = new HashMap<>();

        // Uses the token field read at construction.
        map.put("token", token);
        //用户信息
        map.put("userInfoDict", BaseApplication.getUserInfoDict());


        //附加字段
        try{
            // pointsEvaluateInfoStr becomes the employee objects' JSON text joined by commas with
            // no brackets. Each object's factorInfo is a string of factor JSON joined the same
            // way, so two employees give "{...},{...}".
            String pointsEvaluateInfoStr = "";
            if(projectPlanCheckInfo.getPointsEvaluateInfo().size()>0){
                for (int i = 0; i < projectPlanCheckInfo.getPointsEvaluateInfo().size(); i++) {
                    PointsEvaluateInfo pointsEvaluateInfo = projectPlanCheckInfo.getPointsEvaluateInfo().get(i);
                    JSONObject object = new JSONObject();
                    object.put("attachId",pointsEvaluateInfo.getAttachId());
                    object.put("completeSituation",pointsEvaluateInfo.getCompleteSituation());
                    object.put("emlpRatio",pointsEvaluateInfo.getEmlpRatio());
                    object.put("emplID",pointsEvaluateInfo.getEmplID());
                    object.put("emplName",pointsEvaluateInfo.getEmplName());
                    object.put("evaluteID",pointsEvaluateInfo.getEvaluteID());
                    object.put("leaderEvalScore",pointsEvaluateInfo.getLeaderEvalScore());
                    object.put("selfEvalScore",pointsEvaluateInfo.getSelfEvalScore());
                    String factorInfoStr = "";
                    // With no adapter rows the factor loop is skipped, and factorInfo is sent as
                    // an empty string.
                    if (khAdapter.getData().size() > 0) {
                        for (int j = 0; j < pointsEvaluateInfo.getFactorInfo().size(); j++) {
                            JSONObject factorObject = new JSONObject();
                            PointsEvaluateInfo.FactorInfo factorInfo = pointsEvaluateInfo.getFactorInfo().get(j);
                            factorObject.put("evaluateDetailID",factorInfo.getEvaluateDetailID());
                            factorObject.put("factorTypeID",factorInfo.getFactorTypeID());
                            factorObject.put("factorTypeName",factorInfo.getFactorTypeName());
                            // Finds the adapter row with the same employee and factor type and
                            // takes the edited rule, level and value from it. If several rows
                            // match, the last one wins; if none match, those three keys are left
                            // out of the factor object.
                            for (EmplProjectPlanCheckItem emplProjectPlanCheckItem : khAdapter.getData()) {
                                if(pointsEvaluateInfo.getEmplID().equals(emplProjectPlanCheckItem.getEmplID())&&
                                        factorInfo.getFactorTypeID().equals(emplProjectPlanCheckItem.getFactorTypeID())){
                                    factorObject.put("factorRuleID",emplProjectPlanCheckItem.getFactorRuleID());
                                    factorObject.put("factorLevel",emplProjectPlanCheckItem.getReceiveTiem());
                                    factorObject.put("factorValue",emplProjectPlanCheckItem.getRemark());
                                }
                            }
                            factorInfoStr += factorObject.toString();
                            if(j!=pointsEvaluateInfo.getFactorInfo().size()-1){
                                factorInfoStr +=",";
                            }

                        }

                    }

                    object.put("factorInfo",factorInfoStr);
                    pointsEvaluateInfoStr +=object.toString();
                    if (i != projectPlanCheckInfo.getPointsEvaluateInfo().size() - 1) {
                        pointsEvaluateInfoStr +=",";
                    }
                }
            }

            map.put("projectStageValue",projectPlanCheckInfo.getProjectStageValue());
            map.put("employeeName",projectPlanCheckInfo.getEmployeeName());
            map.put("level",projectPlanCheckInfo.getLevel());
            map.put("companyName",projectPlanCheckInfo.getCompanyName());
            // pointsTypeID receives the project plan id, the same value sent as projectPlanID
            // below.
            map.put("pointsTypeID",projectPlanCheckInfo.getProjectPlanID());
            map.put("projectPlanStageID",projectPlanCheckInfo.getProjectPlanStageID());
            map.put("baseScore",projectPlanCheckInfo.getBaseScore());
            map.put("checkYearMonth",projectPlanCheckInfo.getCheckYearMonth());
            // completeSituation comes from the edited field, not from the loaded data.
            map.put("completeSituation",time_layout.getText());
            map.put("projectStageID",projectPlanCheckInfo.getProjectStageID());
            map.put("emplID",projectPlanCheckInfo.getEmplID());
            map.put("projectPlanID",projectPlanCheckInfo.getProjectPlanID());
            map.put("id",projectPlanCheckInfo.getId());
            map.put("projectID",projectPlanCheckInfo.getProjectID());
            map.put("evaluateState",projectPlanCheckInfo.getEvaluateState());
            map.put("selfEvalScore",projectPlanCheckInfo.getSelfEvalScore());
            map.put("attachId",projectPlanCheckInfo.getAttachId());
            map.put("evaluteID",projectPlanCheckInfo.getEvaluteID());
            map.put("pointsEvaluateInfoStr",pointsEvaluateInfoStr);
            // Cleared so that a repeated submit does not resend paths from an earlier attempt.
            mAlbumFiles.clear();
            if (file_edit_layout.getImgMsgList().size() > 0) {
                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                    // An empty id marks a locally picked file that is not yet on the server; only
                    // these paths are uploaded.
                    if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                        mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                    }
                }
            }
            if (file_edit_layout.getFileMsgList().size() > 0) {
                for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                    if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                        mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                    }
                }
            }

            // Without new files the map is posted as request 1; otherwise it goes through the
            // upload call together with the file paths.
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.insertPointsMangerLeaderCheckEvaluate, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.insertPointsMangerLeaderCheckEvaluate, map, mAlbumFiles);
            }
            // A new dialog is created on each submit; onResponse ids 0 and 1 and onError dismiss
            // it.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
        }catch (JSONException e){
            e.printStackTrace();
        }
    }


    /**
     * Copies the fields declared on the bean's own class, not its superclasses, into a
     * name-to-value map by reflection. A field that cannot be read is printed and left out.
     */
    public Map beanToMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        //得到类对象
        Class beanClass = bean.getClass();
        //得到属性集合
        Field[] fields = beanClass.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);

            try {
                map.put(field.getName(), field.get(bean));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Dispatches on the request id given when each request was made. Code 200 means success. Code
     * 103 calls ActivityCollector.onDestroyAll and opens LoginActivity. Other codes mostly show
     * the server message.
     */
    @Override
    protected void onResponse(BaseResponse bean, int requestId) {
        super.onResponse(bean, requestId);
        switch (requestId) {

            // Submission replies dismiss the loading dialog first. Success returns RESULT_OK with
            // type "1" to the caller, and every other code also finishes the activity.
            case 0:
            case 1:
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                if (bean.getCode() == 200) {
                    UIUtils.showToast(bean.getDes());
                    Intent intent = new Intent();
                    intent.putExtra("type", "1");
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (bean.getCode() == 103) {
                    UIUtils.showToast(bean.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(bean.getDes());
                    finish();
                }
                break;
            // Evaluation data reply: success parses it into projectPlanCheckInfo and shows it.
            // Failure keeps the activity open, and for 103 it opens the login screen without
            // finishing this one.
            case 2:
                if (bean.getCode() == 200) {
                    projectPlanCheckInfo = bean.getJsonToEntityClass(ProjectPlanCheckInfo.class,bean);
                    initData(projectPlanCheckInfo);
                } else {
                    isNotTwohundred(bean);
                    if (bean.getCode() == 103) {
                        UIUtils.showToast(bean.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);

                    } else {
                        UIUtils.showToast("网络错误");
                    }
                }
                break;
            // Finishes the activity for every code, with RESULT_OK only on success.
            case 3:
                if (bean.getCode() == 200) {
                    UIUtils.showToast(bean.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (bean.getCode() == 103) {
                    UIUtils.showToast(bean.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(bean.getDes());
                    finish();
                }
                break;
            // Unlike case 3, this branch finishes only on 200 or 103; other failures are left to
            // isNotTwohundred.
            case 4:
                if (bean.getCode() == 200) {
                    UIUtils.showToast(bean.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(bean);
                    if (bean.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(LeaderProjectPlanCheckEdit.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                // Attachment list reply: on success it fills fileinfo_layout and then calls the
                // update hook.
                if (bean.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(bean.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(bean);
                    if (bean.getCode() == 103) {
                        UIUtils.showToast(bean.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(bean.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                // Approval detail reply: only failures are acted on.
                if (bean.getCode() == 200) {
                } else {
                    isNotTwohundred(bean);
                    if (bean.getCode() == 103) {
                        UIUtils.showToast(bean.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }

    }

    /**
     * Hook run after the attachment list is shown; it does nothing here.
     */
    public void update() {
    }

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Reloads approval details only when the event is flagged as an update and workflowid is
        // non-empty.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }

    /**
     * Returning null means no extra parameters are passed to getOrPostRequest.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters what initView registered, so the destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A failed request also closes the submit dialog; super handles the rest.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result from SelectItemListActivity, started by a row tap: the chosen level, value
            // and rule are written into the row at the returned position (default 0). Every
            // selected entry writes to that same row, so with several selections the last one
            // remains.
            case 1002:
                if(resultCode==RESULT_OK){
                    ArrayList<PoliticalTypeListBean.ListData> selectList = (ArrayList<PoliticalTypeListBean.ListData>) data.getSerializableExtra("selectData");
                    if (selectList.size() > 0) {
                        for (PoliticalTypeListBean.ListData listData : selectList) {
                            int position = data.getIntExtra("position",0);
                            khAdapter.getData().get(position).setReceiveTiem(listData.getText());
                            khAdapter.getData().get(position).setRemark(listData.getFactorValue());
                            khAdapter.getData().get(position).setFactorRuleID(listData.getValue());
                            khAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            // File picker result: the picked files are added to FileEditView. Both exits from this
            // case break.
            case 1024:
                if (resultCode == RESULT_OK) {
                    ArrayList mSelected = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(mSelected);
                    break;
                }
                break;
        }

        // Image picker results are recognized by result code 1004 with request code 1, separately
        // from the switch above.
        if (resultCode == 1004) {
            if (requestCode == 1) {
                if (data != null) {
                    ArrayList imageList = (ArrayList) data.getSerializableExtra("extra_result_items");
                    file_edit_layout.setImageAdapter(imageList);
                }
            }
        }

    }

    /**
     * Renders one row per EmplProjectPlanCheckItem with the item_project_plan_check_info layout.
     */
    public class KhAdapter extends BaseQuickAdapter<EmplProjectPlanCheckItem, AutoBaseViewHolder> {

        public KhAdapter() {
            super(R.layout.item_project_plan_check_info);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final EmplProjectPlanCheckItem item) {
            TextViewItemGroup nameLayout = helper.getView(R.id.name_layout);
            TextViewItemGroup userZbLayout = helper.getView(R.id.user_zb_layout);
            TextViewItemGroup itemNameLayout = helper.getView(R.id.item_name_layout);
            TextViewItemGroup timeNameLayout = helper.getView(R.id.time_layout);
            TextViewItemGroup numNameLayout = helper.getView(R.id.num_layout);
            TextViewItemGroup rpersonNameLayout = helper.getView(R.id.rperson_layout);
            LinearLayout titleBg = helper.getView(R.id.title_bg);

            // The header with name and ratio appears only on rows with a non-empty name, which
            // setData gives to the first factor row of each employee.
            if (item.getName() != null && !item.getName().equals("")) {
                titleBg.setVisibility(View.VISIBLE);
                nameLayout.setText(item.getName());
                userZbLayout.setText(item.getUserZb());
            } else {
                titleBg.setVisibility(View.GONE);
            }
            itemNameLayout.setText(item.getItemMatter());

            timeNameLayout.setText(item.getReceiveTiem());
            numNameLayout.setText(item.getRemark());

            // Tapping the level opens SelectItemListActivity with the row position, item type "5"
            // and the row's factor type; the answer returns to onActivityResult under 1002.
            timeNameLayout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View view) {
                    // The position is read at click time, so the index matches the row as
                    // currently laid out.
                    position = helper.getLayoutPosition();
                    Intent intent = new Intent(mContext, SelectItemListActivity.class);
                    intent.putExtra("position", helper.getLayoutPosition());
                    intent.putExtra("itemType", "5");
                    intent.putExtra("typeId",item.getFactorTypeID());
                    startActivityForResult(intent, 1002);
                }
            });



        }
    }
}
