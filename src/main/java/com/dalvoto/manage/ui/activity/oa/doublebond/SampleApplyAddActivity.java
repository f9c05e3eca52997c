/*
 * Lets the user fill in or edit a sample application form and send it, with any new attachments,
 * to the server. initView picks create or edit mode from the static BaseApplication.isEditData
 * flag; in edit mode it fills the fields from the serialized bean passed in the intent.
 * submitSampleData collects the form values and the paths of files that have no id yet. It sends a
 * plain post with request id 1, or calls upLoadImageToServer when there are files. onResponse
 * passes replies to response. There, code 219 opens a dialog for naming approvers, and confirming
 * it posts again with id 4. EventBus events fill in the chosen approver rows, and onDestroy resets
 * isEditData so the next launch starts in create mode.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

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

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.SampleApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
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
 * [试样申请单 - 新建/编辑]
 */
public class SampleApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {


    /**
     * The binder class fills these view fields from the layout; deliver_date_tv and
     * complate_time_tv have no binder entry and are set in initView instead.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup apply_date_layout;
    TextViewItemGroup apply_people_layout;
    TextViewItemGroup department_layout;
    TextViewItemGroup deliver_date_layout;
    TextView deliver_date_tv;
    ItemGroup product_name_layout;
    ItemGroup product_no_layout;
    ItemGroup test_content_layout;
    ItemGroup supply_factory_layout;
    ItemGroup num_layout;
    TextViewItemGroup complate_time_layout;
    TextView complate_time_tv;
    FileEditView file_edit_layout;
    Button submit_btn;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    private SampleApplyDetailBean sampleEditData;
    /**
     * Token, user name and department are read from SPUtils once, when the activity object is
     * built, so later changes to the stored values do not reach this screen.
     */
    private String token=  SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private Dialog mLoadingDialog;
    /**
     * Local paths of the files chosen since the last submit; rebuilt on every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    private RecyclerView rvRecyclerView;//显示列表的 recyclerView
    private MyRecyclerViewAdapter adapter;//用于填充 recyclerView 的 adapter
    /**
     * Approval nodes parsed from a code-219 reply and shown in the approver dialog.
     */
    private List<workfolwID> node_list;//流程集合
    /**
     * Cleared only after the approver post (id 4) gets code 200; while it is false, onKeyDown
     * returns false for the back key.
     */
    private boolean isDialog = true;//是否dialog显示
    private ApprovePeopleDialog approvePeopleDialog = null;

    private BaseQuickAdapter mAdapter;//适配器
    private ImagesAdapter imagesAdapter;//适配器
    private ArrayList<TImage> images;//图片


    @Override
    protected void initView() {

        // Binding must come first, because every bound view field used below stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so approver picks reach getEventBus only
        // while the activity is alive.
        EventBus.getDefault().register(this);


        // Edit mode depends on the static flag set before this activity started; in that mode the
        // intent must carry sampleEditData with a non-null getAttachId.
        if(BaseApplication.isEditData){
            title_tv.setText("试样申请单编辑");
            sampleEditData = (SampleApplyDetailBean)getIntent().getSerializableExtra("sampleEditData");
            deliver_date_layout.setText(sampleEditData.getDeliverDate());
            product_name_layout.setText(sampleEditData.getProductName());
            product_no_layout.setText(sampleEditData.getProductNo());
            test_content_layout.setText(sampleEditData.getTestContent());
            supply_factory_layout.setText(sampleEditData.getSupplyfactory());
            num_layout.setText(sampleEditData.getNum());
            complate_time_layout.setText(sampleEditData.getComplateTime());

            // 获取附件id
            if(!sampleEditData.getAttachId().equals("")){
                // 获取附件
                file_edit_layout.getAttachData(sampleEditData.getAttachId());
            }
        }else {
            title_tv.setText("试样申请单");
        }

        left_bar_ll.setOnClickListener(this);
        //获取本地的姓名（因为只有一个姓名并且是默认的）

        apply_date_layout.setText(UIUtils.getCurDate(2));
        // Date, applicant and department are set in both modes, so in edit mode they show today's
        // date and the stored user, not the values in sampleEditData.
        apply_people_layout.setText(userName);
        department_layout.setText(departName);

        deliver_date_layout.setItemOnClickListener(this);
        // The inner TextViews are kept so that the date picker in onItemClick can write directly
        // into them.
        deliver_date_tv = deliver_date_layout.getTextView();
        complate_time_layout.setItemOnClickListener(this);
        complate_time_tv = complate_time_layout.getTextView();


        submit_btn.setOnClickListener(this);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sample_apply_add;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.left_bar_ll:
                // The edit flag is cleared before closing so that a later launch opens in create
                // mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitSampleData();
                break;
            case R.id.delete_annex:
                // Uses sampleEditData, which is set only in edit mode.
                if(!sampleEditData.getAttachId().equals("")){
                    Bundle annexDelete = new Bundle();
                    annexDelete.putString("attachId",sampleEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, annexDelete);
                }else{
                    UIUtils.showToast("没有可删除的附件");
                }

                break;

        }
    }

    @Override
    public void onItemClick(View view) {
        switch (view.getId()){
            case R.id.deliver_date_layout:
                // Both date rows open the same picker, and each one writes into its own TextView.
                UIUtils.showShiftSelect(SampleApplyAddActivity.this, deliver_date_tv);
                break;
            case R.id.complate_time_layout:
                UIUtils.showShiftSelect(SampleApplyAddActivity.this, complate_time_tv);
                break;
            case R.id.file_select_layout:
                // onActivityResult passes results for request code 1024 to
                // file_edit_layout.addFile.
                FileUtils.pickFile(SampleApplyAddActivity.this);
                break;


        }

    }

    /**
     * Builds the form map, collects the new files, sends them to the add or update endpoint, and
     * locks the button until a reply or a cancel.
     */
    private void submitSampleData(){
        HashMap<String, String> sampleData = new HashMap<>();
        sampleData.put("token", token);
        // id carries the edited record's id in edit mode and is empty when creating.
        sampleData.put("id", BaseApplication.isEditData?sampleEditData.getId():"");
        sampleData.put("userInfoDict", BaseApplication.getUserInfoDict());

        // Empty fields get defaults: a blank delivery date is sent as today's date from
        // getCurDate(2), and the completion time below works the same way.
        sampleData.put("deliverDate", deliver_date_layout.getText().equals("")?UIUtils.getCurDate(2): deliver_date_layout.getText());
        sampleData.put("productName", product_name_layout.getText());
        sampleData.put("productNo", product_no_layout.getText());
        sampleData.put("testContent", test_content_layout.getText());
        sampleData.put("supplyfactory", supply_factory_layout.getText());
        // A blank count is sent as "0"; for example, an empty num field posts num=0.
        sampleData.put("num", num_layout.getText().equals("")?"0": num_layout.getText());
        sampleData.put("complateTime", complate_time_layout.getText().equals("")? UIUtils.getCurDate(2): complate_time_layout.getText());

        // 清空上次提交时收集的文件，避免重复上传
        mAlbumFiles.clear();
        // 获取图片
        if (file_edit_layout.getImgMsgList().size() > 0) {
            // Only images with an empty id are collected, so items that already have an id are not
            // sent again.
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if ((((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId()).equals("")) {
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }
            }
        }
        // 获取附件
        if (file_edit_layout.getFileMsgList().size() > 0) {
            //得到刚刚选择的附件
            for (int j = 0; j < file_edit_layout.getFileMsgList().size(); j++) {
                // New attachments go into the same path list as images, so a single upload carries
                // both.
                if ((((FileInfoBean) file_edit_layout.getFileMsgList().get(j)).getId()).equals("")) {
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(j)).getFilePath());
                }
            }
        }

        // With no new files, a plain post with request id 1 is enough; otherwise
        // upLoadImageToServer sends the form and the paths to the same endpoint.
        if(BaseApplication.isEditData){
            // 编辑
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.sampleApplyUpdate, sampleData, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.sampleApplyUpdate, sampleData, mAlbumFiles);
            }
        }else{
            // 新建
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.sampleApplyAdd, sampleData, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.sampleApplyAdd, sampleData, mAlbumFiles);
            }
        }




        // The disabled button blocks a second submission while the request is in flight. It is
        // enabled again by onError, by the failure branches of the replies, or by cancelling the
        // approver dialog.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        // Id 1 is the id submitSampleData posts with, and id 4 is the approver post from the
        // dialog.
        switch (id){
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;
            case 4:
                // Handled like ids 0 and 1, except that code 200 also clears isDialog.
                if (response.getCode() == 200) {
                    //关闭窗口
                    isDialog = false;
                }
                response(response);
                break;
        }
    }
    private void response(BaseResponse response) {
        // Code 200 reports RESULT_OK to the caller and closes this screen.
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            setResult(RESULT_OK);
            finish();
        } else if(response.getCode() == 103){
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            //启动登录页
            startActivity(LoginActivity.class);
            // 销毁当前页面
            finish();
        } else if(response.getCode() == 219) {
            UIUtils.showToast(response.getDes());
            //动态指定评审人流程
            node_list = parseList1(response.getData());
            showProcessDialog();
        }else {
            UIUtils.showToast(response.getDes());
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }
    //解析返回流程节点信息
    protected List<workfolwID> parseList1(String result) {
        // Parses the reply's data JSON into a workfolw and returns its node list.
        workfolw workfolw_msg = GsonTools.changeGsonToBean(result, workfolw.class);

        return workfolw_msg.getList();
    }
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v ->{
                    //提交所有数据（请求服务器）
                    //拼接接口会用到的json格式的数据
                    //动态指定流程的内容集合
                    JSONArray jsonArray = new JSONArray();
                    try {
                        // One JSON object per adapter row, in row order; a row with no chosen user
                        // sends an empty appUserId.
                        for(int i =0;i<adapter.brands.size();i++){
                            //创建一个Json对象
                            JSONObject jsonObject = new JSONObject();
                            //往Json对象里面添加key-value值
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() !=null ? adapter.brands.get(i).getAppUserID():"");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());

                            //在json数组中加入json对象
                            jsonArray.put(i, jsonObject);
                        }

                        // At least one row needs a user; for example, with three nodes and only
                        // the second chosen, b becomes true and all three rows are still sent.
                        Boolean b = false;
                        // 判断流程中是否有审批人动态指定,只要有一个指定则可以提交
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            if (adapter.brands.get(j).getAppUserID() != null) {
                                b = true;
                                break;
                            }
                        }
                        //判断是否有审批人指定，会做相关逻辑处理
                        if(b){
                            // 不为空的时候执行
                            // 动态指定流程参数设置
                            //创建一个Json对象
                            JSONObject jsonObject1 = new JSONObject();
                            //往Json对象里面添加key-value值
                            jsonObject1.put("token", SPUtils.getString("token", ""));
                            jsonObject1.put("workFlowIdList", jsonArray);
                            // Posted as a JSON string with request id 4, so onResponse clears
                            // isDialog on code 200 before response closes the screen.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject1.toString(), null);
                            //下面的话在发送到服务器之后，关闭这个对话框
                            approvePeopleDialog.dismiss();
                        }else{
                            // The dialog stays open so the user can still pick an approver.
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } ).setOnCancelClickListener("取消", v ->{
                    // Cancelling closes both dialogs and enables submit again, so the form can be
                    // resent.
                    if(approvePeopleDialog != null){
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                } )
                .build()
                .shown();
        // Set back to true each time the dialog opens, so the back key goes to super.onKeyDown
        // again.
        isDialog = true;


        // 动态指定人流程
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultcode, Intent data) {
        super.onActivityResult(requestCode, resultcode, data);
        // Request code 1024 with RESULT_OK carries the picked files under ResultPickFILE.
        if (requestCode == 1024 && resultcode == RESULT_OK) {
            ArrayList mfiles = data.getParcelableArrayListExtra("ResultPickFILE");
            //更新附件！
            file_edit_layout.addFile(mfiles);
        }
        // Result code 1004 with request code 1 carries the chosen images, which are passed to
        // file_edit_layout.setImageAdapter.
        if (resultcode == 1004) {
            if (requestCode == 1 && data != null) {
                ArrayList temp = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(temp);
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // A network failure for any request id closes the loading dialog and lets the user submit
        // again.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resets the shared flag however the screen closes, so the next launch starts in create
        // mode.
        BaseApplication.isEditData = false;
    }

    /**
     * 监听返回键：isDialog 为 false 时不处理返回键并返回 false，反之重置编辑状态并调用 super.onKeyDown
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Subscribe
    public void getEventBus(ShareUserEvb message) {
        // Events with a null userName are ignored; for the rest, number is a row index as text, so
        // "2" sets the approver on the third node.
        if (message.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(message.getNumber())).setAppUserID(message.getUserId());
            adapter.brands.get(Integer.parseInt(message.getNumber())).setAppUserName(message.getUserName());
            // Setting the adapter again redraws the list with the newly chosen name; adapter stays
            // null until the approver dialog has been shown.
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}
