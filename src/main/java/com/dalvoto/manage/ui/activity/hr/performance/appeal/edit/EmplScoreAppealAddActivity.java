/*
 * Records a decision on an employee's score appeal. It shows the appeal passed in the intent,
 * takes an agree or disagree state, a handling opinion and attachments, and sends them to the
 * appeal-solve endpoint. submitData checks the input and then either posts the form or uploads it
 * with the new attachment paths, behind a loading dialog. Replies pass through onResponse into
 * response(). Code 200 closes with RESULT_OK and an "update_list" event, code 103 goes to login,
 * and code 219 opens an approver dialog whose confirm button posts the chosen approvers as request
 * 4. isDialog is set true when that dialog opens and false after a successful assignment, and it
 * decides how the back key is handled.
 */
package com.dalvoto.manage.ui.activity.hr.performance.appeal.edit;

import android.app.Dialog;
import android.content.Intent;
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
import com.dalvoto.manage.model.bean.OA.weikang.ProductsInfoean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.ScoreAppealInfo;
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
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考核成绩申诉处理登记
 */
public class EmplScoreAppealAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.state_layout)
    TextViewItemGroup state_layout;
    @BindView(R.id.name_layout)
    TextViewItemGroup name_layout;
    @BindView(R.id.dept_layout)
    TextViewItemGroup dept_layout;
    @BindView(R.id.title_layout)
    TextViewItemGroup title_layout;
    @BindView(R.id.time_layout)
    TextViewItemGroup time_layout;
    @BindView(R.id.desc_layout)
    EditTextItemGroup desc_layout;
    @BindView(R.id.remark_layout)
    EditTextItemGroup remark_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    private BaseQuickAdapter mAdapter;
    private Dialog mLoadingDialog;
    private String childList = "";
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * These four values are read from SPUtils once, when the activity object is created, so later
     * changes to the stored values are not seen here.
     */
    private String token = SPUtils.getString("token", "");
    private String userId = SPUtils.getString("emplId", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ArrayList<TImage> images;
    private ProductsInfoean productsInfoean;
    private ImagesAdapter imagesAdapter;
    /**
     * Starts true and is set true again whenever the approver dialog opens. Only a 200 reply to
     * request 4 sets it false.
     */
    private boolean isDialog = true;
    //弹窗
    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    /**
     * Filled from the data of a 219 reply and given to the approver list adapter.
     */
    private List<workfolwID> node_list;
    private String departCheckNoticeID = "";
    private String appealDepartID = "";
    /**
     * Set to the logged-in user's id in initView, not to the appellant's id.
     */
    private String appealEmplID = "";
    /**
     * Holds the appeal's emplScoreAppealID from the intent. It stays "" when no "detailBean" extra
     * was passed, and it is sent as emplScoreAppealID on submit.
     */
    private String companyCheckID = "";
    private ScoreAppealInfo perforCheckInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_examine_score_add;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched, otherwise the setText calls below would hit
        // null views.
        ButterKnife.bind(this);
        title_tv.setText("考核成绩申诉处理");
        // Without a "detailBean" extra the read-only rows stay empty, but the form can still be
        // filled in and submitted.
        if (getIntent().hasExtra("detailBean")) {
            perforCheckInfo = (ScoreAppealInfo) getIntent().getSerializableExtra("detailBean");
            departCheckNoticeID = getIntent().getStringExtra("departCheckNoticeID");
            name_layout.setText(perforCheckInfo.getAppealEmplName());
            dept_layout.setText(perforCheckInfo.getAppealDepartName());
            title_layout.setText(perforCheckInfo.getScore());
            title_layout.setLeftIcon(R.mipmap.midimage100);
            title_layout.setTitleText("申诉成绩");
            appealEmplID = userId;
            companyCheckID = perforCheckInfo.getEmplScoreAppealID();
            desc_layout.setText(perforCheckInfo.getAppealOpinion());
            // The appellant's own opinion is shown for reference only. The handler's answer goes
            // in remark_layout.
            desc_layout.isEditable(false);
            time_layout.setText(UIUtils.getCurDate(3));
        }
        left_bar_ll.setOnClickListener(this);
        state_layout.setItemOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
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
        switch (v.getId()) {
            case R.id.state_layout:
                // The dialog writes the chosen word straight into state_layout's TextView, and
                // submitData later matches that text.
                UIUtils.showSelectDialog(EmplScoreAppealAddActivity.this, UIUtils.customDiaLog(new String[]{"同意", "不同意"}), state_layout.getTextView());
                break;
            case R.id.time_layout:
                UIUtils.showShiftSelect(EmplScoreAppealAddActivity.this, time_layout.getTextView());
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(EmplScoreAppealAddActivity.this);
                break;
        }
    }

    /**
     * @dw 提交数据
     */
    private void submitData() {
        Boolean isSubmit = true;
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        // The checks run in order, state before opinion, and each one returns at once, so only the
        // first missing field is reported. "同意" (agree) is sent as solveState "0" and "不同意"
        // (disagree) as "1".
        if (state_layout.getText().equals("")) {
            isSubmit = false;
            UIUtils.showToast("请选择处理状态");
            return;
        } else if (state_layout.getText().equals("同意")) {
            map.put("solveState", "0");
        } else if (state_layout.getText().equals("不同意")) {
            map.put("solveState", "1");
        }
        if (remark_layout.getText().equals("")) {
            isSubmit = false;
            UIUtils.showToast("处理意见不能为空");
            return;
        }
        map.put("solveOpinion", remark_layout.getText());
        map.put("emplScoreAppealID", companyCheckID);

        // Cleared on each submit, so paths left over from a failed attempt are not sent twice.
        mAlbumFiles.clear();
        //照片
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }
            }
        }
        //文件
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                }
            }
        }
        map.put("id", "");
        // With no new paths the form goes as a plain post under request id 1. Otherwise the same
        // map and the paths go to the same endpoint through upLoadImageToServer.
        if (mAlbumFiles.size() == 0) {
            netHelper.postRequest( 1,
                    HttpManager.insertEmplScoreAppealSolve, map, null);
        } else {
            netHelper.upLoadImageToServer(HttpManager.insertEmplScoreAppealSolve, map, mAlbumFiles);
        }
        // The loading dialog and the disabled button block a second submit. They are undone only
        // by a reply that is not 200, 103 or 219, by onError, or by leaving the approver step.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }


    /**
     * @desc 结果回调
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handling runs first, then the reply is routed by request id.
        super.onResponse(response, id);
        // Ids 0 and 1 share the same handling. Id 4 is the reply to the approver assignment. It is
        // handled the same way, except that success also clears isDialog.
        switch (id){
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;
            case 4:
                if (response.getCode() == 200) {
                    isDialog = false;
                }
                response(response);
                break;
        }
    }

    private void response(BaseResponse response) {
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            EventBus.getDefault().post("update_list");
            setResult(RESULT_OK);
            finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        }else if(response.getCode() == 219){
            UIUtils.showToast(response.getDes());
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
    /**
     * Gson maps the whole data string onto a workfolw object and returns its list. The empty list
     * built first is replaced.
     */
    protected List<workfolwID> parseList1(String json) {
        List<workfolwID> nodeLists = new ArrayList<>();
        workfolw mdata = GsonTools.changeGsonToBean(json, workfolw.class);
        nodeLists = mdata.getList();
        return nodeLists;
    }
    private void showProcessDialog(){
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    //更新数据
                    JSONArray array = new JSONArray();
                    try {
                        // One JSON object is built per adapter row, in row order. A row with no
                        // approver is still sent, with appUserId "".
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            String appUserId = "";
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                appUserId = adapter.brands.get(i).getAppUserID();
                            }
                            jsonObject.put("appUserId", appUserId);
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, jsonObject);
                        }
                        // The request is posted only if at least one row has an approver.
                        // Otherwise a toast asks for one and the dialog stays open.
                        boolean isAdd = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isAdd = true;
                                break;
                            }
                        }
                        if (isAdd) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("token", SPUtils.getString("token", ""));
                            jsonObject1.put("workFlowIdList", array);
                            // Request id 4 routes the reply to the branch that clears isDialog on
                            // success.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject1.toString(), null);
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
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build()
                .shown();
        isDialog = true;
        // The adapter is built after shown(), because it needs the dialog's RecyclerView. The
        // confirm button reads this adapter's brands list.
        rvRecyclerView = (RecyclerView) approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * @desc 获取数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file picker returns its files as a parcelable list under "ResultPickFILE", and they
        // are added to the attachments.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList filelist = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(filelist);
        }
        //照片
        if (requestCode == 1 && resultCode == 1004) {
            if (data != null) {
                ArrayList mSelectPath = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(mSelectPath);
            }
        }
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // A failed request shows no toast, only a log line, but the button comes back so the user
        // can retry.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the app-wide edit flag here as well, so it is reset however the activity ends.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key is swallowed once the approver assignment has succeeded
        if (keyCode == KeyEvent.KEYCODE_BACK && !isDialog) {
            return false;
        }
        // Every other key, and back before a successful assignment, clears the edit flag and goes
        // on to the default key handling.
        BaseApplication.isEditData = false;
        return super.onKeyDown(keyCode, event);
    }
}
