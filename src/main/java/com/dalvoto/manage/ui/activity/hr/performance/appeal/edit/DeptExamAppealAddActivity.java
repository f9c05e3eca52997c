/*
 * Screen where a reviewer handles a department assessment appeal. It shows the appeal passed in
 * the intent, lets the user pick agree or disagree and write an opinion, and posts that decision
 * with any newly attached files. submitData validates the input, builds the request map and sends
 * it either as a plain post under tag 1 or as a file upload. onResponse hands replies to
 * response(), which finishes on success, goes to login on 103, or on 219 opens a dialog for naming
 * reviewers whose choice is posted under tag 4. The loading dialog, the submit button's enabled
 * state and isDialog are shared by these paths and by onError and onKeyDown.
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
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.ProductsInfoean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.AppealInfoBean;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 部门考核申诉处理
 */
public class DeptExamAppealAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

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

    private String childList = "";

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    /**
     * These values are read from shared preferences once, when the activity object is constructed,
     * so later changes are not seen. token goes into the submit map and userId only feeds
     * appealEmplID.
     */
    private String token = SPUtils.getString("token", "");
    private String userId = SPUtils.getString("emplId", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    private ProductsInfoean productsInfoean;

    private Dialog mLoadingDialog;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ApprovePeopleDialog approvePeopleDialog;   //选人的dialog
    private BaseQuickAdapter mAdapter;
    /**
     * Starts true and is cleared only when a tag-4 reply returns 200. Showing the reviewer dialog
     * sets it true again, and while it is false onKeyDown bypasses the back key's default
     * handling.
     */
    private boolean isDialog = true;

    /**
     * Filled from a 219 reply's data and handed to the reviewer dialog's adapter.
     */
    private List<workfolwID> node_list; // 动态解析list的数据
    private RecyclerView rvRecyclerView;//流程节点
    private MyRecyclerViewAdapter adapter;
    private AppealInfoBean perforCheckInfo;


    /**
     * Copied from the intent's bean in initView. They stay empty strings when no detailBean extra
     * is given, and the first two are sent with the submission.
     */
    private String departCheckNoticeID = "";
    private String departAppealID = ""; //申诉ID
    private String appealEmplID = ""; //userID
    private String companyCheckID = ""; //公司评分ID





    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_examine_score_add;
    }

    /**
     * Fills the display fields from the AppealInfoBean extra. Without that extra the form stays
     * blank and the appeal ids are submitted empty.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("部门考核申诉处理");

        //有部门考核数据传过来时
        if (getIntent().hasExtra("detailBean")) {
            perforCheckInfo = (AppealInfoBean) getIntent().getSerializableExtra("detailBean");
            name_layout.setText(perforCheckInfo.getAppealEmplName());
            dept_layout.setText(perforCheckInfo.getAppealDepartName());
            title_layout.setText(perforCheckInfo.getTitle());
            title_layout.setLeftIcon(R.mipmap.midimage100);
            title_layout.setTitleText("标题");
            // Takes the current user's id from preferences, not the appellant's id from the bean.
            appealEmplID=userId;
            departCheckNoticeID=perforCheckInfo.getDepartCheckNoticeID();
            departAppealID=perforCheckInfo.getDepartAppealID();
            desc_layout.setText(perforCheckInfo.getAppealOpinion());
            // The appellant's own opinion is shown but locked; the handling opinion is typed into
            // remark_layout instead.
            desc_layout.isEditable(false);
            // onItemClick also handles time_layout, but only state_layout gets the item listener
            // below, so the time keeps this default.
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
                // Clears the shared isEditData flag before leaving; onKeyDown and onDestroy clear
                // it as well.
                BaseApplication.isEditData = false;
                finish();
                break;

            /*
             * 提交
             */
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;

            case R.id.state_layout:
                // The choice dialog is given state_layout's text view as its target, and
                // submitData later maps that text to a code.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"同意", "不同意"}),state_layout.getTextView());
                break;

            case R.id.time_layout:
                UIUtils.showShiftSelect(this, time_layout.getTextView());
                break;
        }
    }


    /*
     *
     * 提交数据
     * */
    private void submitData() {
        Boolean jar = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());

        /**
         * 是否处理
         */
        if (state_layout.getText().equals("")) {
            UIUtils.showToast("请选择处理状态");
            return;
        }else if (state_layout.getText().equals("同意")) {
            map.put("solveState", "0");
        } else if (state_layout.getText().equals("不同意")) {
            map.put("solveState", "1");
        }

        /**
         * 处理意见
         */
        if (remark_layout.getText().equals("")) {
            UIUtils.showToast("处理意见不能为空");
            return;
        } else {
            map.put("solveOpinion", remark_layout.getText());
        }


        map.put("departAppealID",departAppealID);
        map.put("departCheckNoticeID",departCheckNoticeID);

        // The list is reused across submissions, so it is cleared first. Only image and file
        // entries whose id is the empty string are collected, so images with ids "" and "7" add
        // just the first path.
        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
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

        // With nothing to upload, the map goes out as a plain post under tag 1. Otherwise the same
        // endpoint receives the map plus the file paths as an upload.
        if (mAlbumFiles.size() == 0) {
            netHelper.postRequest(1, HttpManager.insertDepartAppealSolve, map, null);
        } else {
            netHelper.upLoadImageToServer(HttpManager.insertDepartAppealSolve, map, mAlbumFiles);
        }

        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        // The button stays disabled to block double submission. It is re-enabled by a failed
        // reply, a cancelled approver dialog or onError.
        submit_btn.setEnabled(false);
    }


    /**
     * 返回结果
     * @param response
     * @param tag
     */
    @Override
    protected void onResponse(BaseResponse response, int tag) {
        super.onResponse(response, tag);
        // Tags 0, 1 and 4 share response(); any other tag gets only the base handling.
        switch (tag) {
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;
            case 4:
                // A 200 reply to the reviewer post clears isDialog before response() finishes the
                // activity.
                if (response.getCode() == 200) {
                    isDialog = false;
                }
                response(response);
                break;
        }
    }

    /**
     * Handles replies for tags 0, 1 and 4. On 200 it notifies list screens through EventBus with
     * "update_list" and returns RESULT_OK (-1). On 103 it closes every activity and opens login.
     * On 219 the server asks for reviewers to be named, so it shows the reviewer dialog.
     */
    private void response(BaseResponse response){
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            EventBus.getDefault().post("update_list");
            setResult(-1);
            finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else if (response.getCode() == 219) {
            UIUtils.showToast(response.getDes());
            // The 219 data carries the workflow nodes, and they are parsed first because the
            // dialog's adapter is built from node_list. The loading dialog stays up and the button
            // stays disabled on this path.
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
     * Deserialises the reply data into a workfolw with Gson and returns its list unchanged.
     */
    protected List<workfolwID> parseList1(String mResult) {
        workfolw data = GsonTools.changeGsonToBean(mResult, workfolw.class);

        List<workfolwID> list = data.getList();

        return list;
    }

    /**
     * 动态指定评审人的Dialog
     */
    private void showProcessDialog() {
        // Builds and shows the reviewer dialog. Its listeners read the adapter field, which is
        // assigned only after shown() returns; this works because they run later, on a click.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // Every node goes into the array, with a null appUserId sent as an empty
                    // string, so unassigned nodes are included too.
                    JSONArray array = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, object);
                        }
                        // At least one node must have a chosen user. Three nodes with only the
                        // second assigned still pass, while none assigned keeps the dialog open
                        // with a toast.
                        boolean isSelect = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isSelect = true;
                                break;
                            }
                        }
                        if (isSelect) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", array);
                            // Sent as a raw JSON string under tag 4, so the reply goes to onResponse's
                            // case 4, which clears isDialog on 200 before calling response().
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                            return;
                        }

                    } catch (JSONException e) {
                        // A JSONException is only printed; the dialog then stays open and nothing
                        // is posted.
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null)
                        approvePeopleDialog.dismiss();
                    // Cancelling undoes submitData's busy state so the user can submit again.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build().shown();
        // Showing the dialog re-arms isDialog, so the back key works normally until a reviewer
        // post succeeds.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // The confirm listener reads back this adapter's brands entries, built from node_list,
        // including the user chosen for each node.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // File picker results arrive under request 1024 with RESULT_OK and are appended to the
        // attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            //选择文件的回调数据
            ArrayList feedbackImages = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(feedbackImages);
        }

        //获取选择的图片数据
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList feedbackImages = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(feedbackImages);
            }
        }
    }



    @Override
    protected void onError(Call call, Exception e, int tag) {
        super.onError(call, e, tag);
        Log.e("FeedbackWorkPlan", "失败！");
        // Any failed request, including the reviewer post, ends the busy state so the form can be
        // resubmitted.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //移除订阅者
        // Leaving by any route resets the shared edit flag.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once a reviewer post has succeeded, a back press returns false without calling
        // super.onKeyDown. That skips the default back handling and the isEditData reset below.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !isDialog) {
            return false;
        }

        BaseApplication.isEditData = false;
        return super.onKeyDown(keyCode, event);
    }
}
