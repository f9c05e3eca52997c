/*
 * Activity for entering attendance records: a date, plus a list of employees, each with a number
 * of attended days. initView binds the views, registers with EventBus and sets up the list adapter
 * over brands. A ShareUserEvb event carrying employee ids triggers a lookup sent with id 4; the
 * reply is merged into the list without duplicates, and the adapter is rebuilt. submitData checks
 * every row and posts the rows with id 1. A 219 reply opens an approver dialog whose confirm also
 * posts with id 1, so both replies go through the same branch of onResponse. mLoadingDialog,
 * isDialog and the adapter's data list are shared by these callbacks.
 */
package com.dalvoto.manage.ui.activity.hr.kq;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.weikang.CompanyYearDetail_WK_bean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.User;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.kq.adapter.AttendRegisterEditAdapter;
import com.dalvoto.manage.ui.activity.hr.kq.bean.AttendRegisterUserDataList;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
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
 * Implements the click callbacks of plain views, TextViewItemGroup items and the adapter's fill
 * and delete events.
 */
public class AttendRegisterAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, AttendRegisterEditAdapter.OnFillPricelistener,AttendRegisterEditAdapter.OnDeletelistener {
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup txt_name;
    TextViewItemGroup time_tv;
    LinearLayout common_add_layout;
    LinearLayout add_line;
    RelativeLayout vote_item_add_ll;
    RecyclerView mRecyclerView;

    Button submit_btn;

    private CompanyYearDetail_WK_bean detailBean;


    private  RecyclerView rvRecyclerView;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();//那被选中的图片的地址
    private  MyRecyclerViewAdapter adapter;
    private String ID = "";
    private String childList = "";
    private ArrayList<String> userIdLists = new ArrayList<>();
    /**
     * These three values are read from SPUtils once, when the activity instance is created, not on
     * each request.
     */
    private     String token =  SPUtils.getString("token", "");
    private     String userName =  SPUtils.getString("userName", "");
    private     String   departName =  SPUtils.getString("departName", "");
    private     String   departId = "";
    private Double totalPrice = 0.0,beforPrice=totalPrice;

    private Dialog mLoadingDialog;
    /**
     * Controls the back key in onKeyDown. It starts true, becomes false after a successful submit,
     * and is set true again when the approver dialog is shown.
     */
    private boolean isDialog = true;
    private  ApprovePeopleDialog  approvePeopleDialog = null;
    private List<workfolwID> node_list;
    private OfficeSupBorrowApplyDetailBean.DataBean officeSupBorrowChild;
    private OfficeSupBorrowApplyDetailBean officeSupBorrowEditData = null;

    private  int position;
    private AttendRegisterEditAdapter attendRegisterAdapter ;
    /**
     * Employees shown in the list. The adapter built in initView is given this same list.
     */
    public List<User> brands ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attend_register_datas_edit;
    }



    @Override
    protected void initView() {
        // Must run before any view field is used below, because the fields stay null until binding
        // assigns them.
        ButterKnife.bind(this);
        // Needed for getEventBus to receive ShareUserEvb events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        userIdLists.clear();
        brands.clear();
        // The date field starts with UIUtils.getCurDate(2). Tapping it goes to onItemClick, not
        // onClick.
        time_tv.setText(UIUtils.getCurDate(2));
        time_tv.setItemOnClickListener(this);
        txt_name.setText(userName);

        // Passes zero top and bottom spacing to the item decoration.
        HashMap<String, Integer> mMap = new HashMap<>();
        mMap.put("top_decoration", 0);
        mMap.put("bottom_decoration", 0);
        attendRegisterAdapter = new AttendRegisterEditAdapter(this, brands);
        mRecyclerView.setAdapter(attendRegisterAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(mMap));
        mRecyclerView.setNestedScrollingEnabled(false);
        // Only the delete callback is registered. onFillPrice is never wired to the adapter here.
        attendRegisterAdapter.setOnDeletelistener(this);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        add_line.setOnClickListener(this);
        title_tv.setText("考勤登记补录");

    }




    @Override
    public void onClick(View v) {
        // A fresh Bundle and Intent are made on every click, whichever case runs.
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // 返回按钮监听
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.add_line:
                showSharePoint();
                break;
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.txt_year:
                UIUtils.showYearSelect(this, time_tv.getTextView());
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
            default:
                break;
        }
    }
//    选择人员
    private void showSharePoint(){
        Bundle bundle1 = new Bundle();
        bundle1.putString("role","all");
        bundle1.putBoolean("isMulitSelect",true);
        bundle1.putString("type","0");
        startActivity(SelectMuiltEmplListActivity.class,bundle1);
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.file_select_layout:   //文件选择
                FileUtils.pickFile(this);
                break;
            case R.id.time_tv:
                // The selector writes its choice straight into time_tv's inner TextView, which
                // submitData later reads.
                UIUtils.showShiftSelect(this, time_tv.getTextView());
                break;
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
        }
    }

    /**
     * Validates in this order: date present, list non-empty, every row has its days filled. Only
     * then does it build the payload, send it with request id 1 and show a loading dialog. Each
     * failed check shows a toast and sends nothing.
     */
    private void submitData(){
        try {
            //判断必填项是否为空
            Boolean isSubmit = true;
            if(!time_tv.getText().toString().equals("")){
                HashMap<String, String> param = new HashMap<>();
                // Reset on every call, so a second submit does not append to the text built by the
                // first.
                childList = "";
                param.put("token", token);
                param.put("attendDate", time_tv.getText().toString());         //考勤日期
                if(attendRegisterAdapter.getData().size()>0){
                    // Stops at the first row without days and reports its 1-based position. For
                    // example, if the second row is blank, the toast shows "明细(2)".
                    for(int i =0;i<attendRegisterAdapter.getData().size();i++){
                        User user = attendRegisterAdapter.getData().get(i);
                        if(TextUtils.isEmpty(user.getAttendRegisterNum())||user.getAttendRegisterNum().equals("")){
                            UIUtils.showToast("明细("+(i+1)+")请输入出勤天数");
                            isSubmit = false;
                            break;
                        }
                    }
                }
                else {
                    isSubmit =false;
                    UIUtils.showToast("请添加登记人员");
                }
                if(isSubmit){
                    if(attendRegisterAdapter.getItemCount()!=0){
                        // Each row becomes one JSON object. The objects are joined with commas,
                        // without enclosing brackets; two rows give {…},{…}. The comma is left out
                        // only when i equals brands.size() - 1.
                        for (int i = 0;i<attendRegisterAdapter.getData().size();i++) {
                            User user = attendRegisterAdapter.getData().get(i);
                            JSONObject object = new JSONObject();
                            object.put("attendDate", time_tv.getText().toString());
                            // The row's employee id comes from getId(), while the duplicate check
                            // in onResponse compares getEmplID().
                            object.put("attendEmplID", user.getId());
                            object.put("companyID", user.getCompanyID());
                            object.put("attendDays", user.getAttendRegisterNum());         //出勤天数
                            childList += object.toString();
                            if (i != brands.size() - 1) {
                                childList += ",";
                            }
                        }
                    }
                else {
                        isSubmit = false;
                        UIUtils.showToast("请添加登记人员");
                    }
                }

                if(isSubmit){
                    param.put("attendRegisterListStr", childList);
                    // The same userInfoDict value is also sent with the employee lookup in
                    // getUserInfo.
                    param.put("userInfoDict", BaseApplication.getUserInfoDict());

                    mAlbumFiles.clear();
                    boolean state = BaseApplication.isEditData;
                    if (state) {
                        if (mAlbumFiles.size()==0) {
                            // Request id 1 routes the reply to the case 0/1 branch of onResponse.
                            netHelper.postRequest(1, HttpManager.insertDAttendRegister, param,null);
                        } else {
                            netHelper.upLoadImageToServer(HttpManager.insertDAttendRegister, param, mAlbumFiles);
                        }
                    } else {
                        if (mAlbumFiles.size() == 0) {
                            netHelper.postRequest(1, HttpManager.insertDAttendRegister, param,null);
                        } else {
                            netHelper.upLoadImageToServer(HttpManager.insertDAttendRegister, param, mAlbumFiles);
                        }
                    }

                    // Shown after the request is sent; onResponse and onError close it.
                    mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                    mLoadingDialog.show();

                }

            }
            else {
                isSubmit = false;
                UIUtils.showToast("请选择考勤日期");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
            case 1:
                if (mLoadingDialog != null)
                    mLoadingDialog.dismiss();
                if (response.getCode() == 200) {
                    // Lets the back key work normally again after a successful submit. The
                    // "update_list" event is for other EventBus subscribers to reload their data.
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    EventBus.getDefault().post("update_list");
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // For code 103, every collected activity is closed and the login screen is
                    // opened.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    // For code 219, the data holds workflow nodes that need approvers; they are
                    // stored in node_list, and showProcessDialog builds its list from them.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

            // Id 4 is used by getUserInfo, so its responses arrive here.
            case 4:         //获取人员信息列表
                // When the lookup succeeds, the dialog is left open here and closed later by the
                // layout listener below, once the list is on screen.
                if (mLoadingDialog != null && response.getCode() != 200)
                    mLoadingDialog.dismiss();
                if (response.getCode() == 200) {
                    final List<User> users = parseList(response.getData());

                    if (users.size() > 0) {
                        vote_item_add_ll.setVisibility(View.VISIBLE);
                        // Posting defers the list change and adapter rebuild to a later run on the
                        // UI thread.
                        vote_item_add_ll.post(new Runnable() {
                            @Override
                            public void run() {
                                // When the list is empty, every returned user is added as
                                // returned. Otherwise a user is appended only if no existing row
                                // has the same emplID. For example, rows A,B plus reply A,C gives
                                // A,B,C.
                                if (brands.size() == 0) {
                                    brands.addAll(users);
                                    attendRegisterAdapter = new AttendRegisterEditAdapter(AttendRegisterAddEdit.this,brands);
                                }
                                else {
                                    for (int i =0;i<users.size();i++){
                                        boolean hasSame = false;
                                        for (int j =0;j<attendRegisterAdapter.getData().size();j++){
                                            if(attendRegisterAdapter.getData().get(j).getEmplID().equals(users.get(i).getEmplID())){
                                                hasSame = true;
                                                break;
                                            }
                                        }
                                        if(!hasSame){
                                            attendRegisterAdapter.getData().add(users.get(i));
                                        }
                                    }
                                }
                                // A new adapter is built over the same data list, so the delete
                                // callback and the layout manager are set again for it.
                                attendRegisterAdapter =new AttendRegisterEditAdapter(AttendRegisterAddEdit.this,attendRegisterAdapter.getData());
                                mRecyclerView.setAdapter(attendRegisterAdapter);
                                attendRegisterAdapter.setOnDeletelistener(AttendRegisterAddEdit.this);
                                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(AttendRegisterAddEdit.this));
                                // Closes the loading dialog once the rebuilt list has been laid
                                // out.
                                mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                                        new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                if (mLoadingDialog != null)
                                                    mLoadingDialog.dismiss();
                                            }
                                        });
                            }
                        });
                    } else {
                        // An empty reply hides the list container and closes the dialog at once,
                        // because no layout pass will come to do it.
                        vote_item_add_ll.setVisibility(View.GONE);
                        if (mLoadingDialog != null)
                            mLoadingDialog.dismiss();
                    }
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
        }
    }

    protected List<User> parseList(String data) {
        // The reply JSON is parsed as AttendRegisterUserDataList, and its user list is returned.
        return GsonTools.changeGsonToBean(data, AttendRegisterUserDataList.class).getData();
    }

    private void showProcessDialog(){
        // The confirm lambda reads adapter when the button is pressed; by then the lines after
        // build() have assigned it to the node list adapter.
        approvePeopleDialog = ApprovePeopleDialog.Builder(AttendRegisterAddEdit.this)
                .setTitle("动态指定评审人").setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray array = new JSONArray();
                    try{
                        for(int i =0;i<adapter.brands.size();i++){
                            JSONObject object = new JSONObject();
                            // A node with no chosen approver is sent with an empty appUserId
                            // instead of null.
                            object.put("appUserId",adapter.brands.get(i).getAppUserID()==null?"":adapter.brands.get(i).getAppUserID());
                            object.put("workFlowId",adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName",adapter.brands.get(i).getNodeName());
                            object.put("nodeID",adapter.brands.get(i).getNodeID());
                            object.put("applyFormId",adapter.brands.get(i).getApplyFormId());
                            array.put(i,object);
                        }
                        // At least one node must have an approver. For example, with three nodes
                        // where only the second is set, the request is still sent.
                        boolean isYes = false;
                        for(int j =0;j<adapter.brands.size();j++){
                            if(adapter.brands.get(j).getAppUserID()==null){
                                continue;
                            }
                            else {
                                isYes = true;
                                break;
                            }
                        }
                        if(isYes){
                            JSONObject object = new JSONObject();
                            object.put("token",SPUtils.getString("token",""));
                            object.put("workFlowIdList",array);
                            // Sent with id 1, so the reply reuses the submit branch: 200 finishes
                            // the screen, and another 219 opens the dialog again.
                            netHelper.postRequest(1, HttpManager.addappuser,object.toString(),null);
                            approvePeopleDialog.dismiss();
                        }
                        else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }).setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog!=null){
                        approvePeopleDialog.dismiss();
                    }

                }).build().shown();
        // Set after the dialog is shown, so the back key goes through super.onKeyDown again.
        isDialog = true;
        // The dialog's RecyclerView is filled only after build().shown(), with an adapter over
        // node_list.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(AttendRegisterAddEdit.this,node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(AttendRegisterAddEdit.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    protected List<workfolwID> parseList1(String data){
        // Parses the 219 reply as a workfolw and returns its list of workflow nodes.
        return GsonTools.changeGsonToBean(data,workfolw.class).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Any failed request closes whatever loading dialog is current and only logs; no toast is
        // shown.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no more events reach this instance.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null && !shareUserEvb.getUserId().equals("")) {
            getUserInfo(4,shareUserEvb.getUserId());
            // This replaces any earlier mLoadingDialog reference; onResponse case 4 or onError
            // closes the new one.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在加载数据，请等待！");
            mLoadingDialog.show();
        }
    }

    public ArrayList<String> setUserIds(String userId) {
        // Splits on commas and keeps only ids not already stored. For example, stored [a] with
        // input "a,b" gives [a,b]. The same shared list is returned.
        String[] users = userId.split(",");
        for(String user:users){
            if(!userIdLists.contains(user)){
                userIdLists.add(user);
            }
        }
        return userIdLists;
    }

    private void getUserInfo(int id,String emplIDs) {
        // The map is raw because it holds both String values and the String[] produced by split
        // for emplIDs.
        HashMap params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("type", "1");
        params.put("emplIDs", emplIDs.split(","));
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        // The id argument is echoed back to onResponse; getEventBus passes 4.
        netHelper.postRequest(id, HttpManager.selectEmplInfoByIDs, params,null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false, the back key returns false without calling super and without
        // resetting isEditData.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog)
                return false;
        }
        BaseApplication.isEditData = false;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFillPrice(int position, String te) {

    }

    @Override
    public void OnDelete(int position) {
       // Removal is posted to the UI thread by position and followed by a full refresh, so every
       // visible row is bound again.
       vote_item_add_ll.post(new Runnable() {
           @Override
           public void run() {
                attendRegisterAdapter.getData().remove(position);
               attendRegisterAdapter.notifyDataSetChanged();
           }
       });
    }

    public void deleteData() {

    }
}
