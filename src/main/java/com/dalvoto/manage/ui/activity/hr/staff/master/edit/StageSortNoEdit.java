/*
 * Lets the user reorder the assessment stages of the MasterDtBean passed in the intent. On start
 * it asks for the stage list with request sequence 2 and shows each stage in StageSortAdapter,
 * whose sort-number field writes edits back into the adapter data. Submitting checks that every
 * row has a sort number and posts the id and sortNo pairs with sequence 1. onResponse routes
 * replies by sequence: code 200 finishes, code 103 sends the user to login, and code 219 fills
 * node_list and opens an approver dialog. That dialog's confirm button posts the chosen approvers
 * with sequence 4, and its rows come from the adapter field.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.edit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.EvaluationStageInfo;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.StageItemListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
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

public class StageSortNoEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    /**
     * Assigned by the generated ViewBinder when ButterKnife.bind runs in initView, and nulled
     * again on unbind.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    RelativeLayout vote_item_add_ll;
    RecyclerView mRecyclerView;
    Button submit_btn;

    private List<FileInfoBean> fileList = new ArrayList<>();//获取的文件数据
    private FileInfoBean infoBean = null;
    private String ID = "";
    private String childList = "";
    private int position;

    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private Dialog mLoadingDialog;

    /**
     * While this is false, onKeyDown swallows the back key. Case 4 sets it to false on success,
     * and showProcessDialog sets it back to true.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;

    private RecyclerView rvRecyclerView;
    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;

    private ArrayList<TImage> images;

    private ImagesAdapter imagesAdapter;


    private OfficeSupBorrowApplyDetailBean.DataBean officeSupBorrowChild;


    private List<EvaluationStageInfo> evaluationStageInfos = new ArrayList<>();

    private OfficeSupBorrowApplyDetailBean officeSupBorrowEditData = null;

    /**
     * Read once when the activity object is built. submitData uses this copy, while getDetailData
     * and the approver request read the token again.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String departId = SPUtils.getString("departId", "");

    private Double totalPrice = 0.0;
    private Double beforPrice = totalPrice;


    /**
     * Its data list is what submitData reads, so it holds the sort numbers the user last typed.
     */
    private StageSortAdapter stageSortAdapter;
    private String id = "";
    private MasterDtBean detailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_stage_sort_edit;
    }

    @Override
    protected void initView() {
        // Views must be bound before the listeners and adapter below touch them. The EventBus
        // registration is paired with unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        // initView needs the "detailBean" extra; its id becomes the tlaID of the list request.
        detailBean = (MasterDtBean) getIntent().getSerializableExtra("detailBean");
        id = detailBean.getId();
        // Both spacings are 0, so the decoration adds no top or bottom gap between rows.
        HashMap<String, Integer> itemList = new HashMap<>();
        itemList.put("top_decoration", 0);
        itemList.put("bottom_decoration", 0);
        stageSortAdapter = new StageSortAdapter();
        mRecyclerView.setAdapter(stageSortAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(itemList));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        title_tv.setText("考核阶段排序");
        //获取详情数据
        getDetailData(2);
    }


    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");//公司中没有角色，就传递个all
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
        }
    }

    public List<EvaluationStageInfo> brands;

    /**
     * Sends a GET for page 1 of the month-check list, using type "1" and an empty search text.
     * resultId comes back as the sequence in onResponse, and initView passes 2.
     */
    private void getDetailData(int resultId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("tlaID", id);
        params.put("type", "1");
        params.put("searchText", "");
        params.put("page", "1");
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(resultId, HttpManager.getTeacherLeadApprenticeMonthCheckList, params, null);
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.department_layout:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");//公司中没有角色，就传递个all
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    //校验数据并提交
    private void submitData() {
        Boolean validate = true;
        Map<String, Object> params = new HashMap<>();
        List<Map<String, Object>> lists = new ArrayList<>();

        childList = "";
        JSONObject jsonObject;
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        if (validate) {
            if (stageSortAdapter.getData().size() > 0) {
                for (int i = 0; i < stageSortAdapter.getData().size(); i++) {
                    EvaluationStageInfo stageItemInfo = stageSortAdapter.getData().get(i);
                    jsonObject = new JSONObject();
                    if (!stageItemInfo.getSortNo().equals("")) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("sortNo", stageItemInfo.getSortNo());
                        map.put("id", stageItemInfo.getId());
                        lists.add(map);
                        childList += jsonObject.toString();
                        //添加逗号
                        if (i != stageSortAdapter.getData().size() - 1) {
                            childList += ",";
                        }
                    } else {
                        // i + 1 matches the 1-based number that convert shows in each row title.
                        UIUtils.showToast("考核明细（" + (i + 1) + "）序号不能为空");
                        validate = false;
                        break;
                    }
                }
            }
        }
        if (validate) {
            // Only the lists are sent; params also carries the token and the user info dict.
            params.put("monthCheck", lists);
            if (this.getIntent().hasExtra("editData")) {//是刚新编辑的数据
                if (mAlbumFiles.size() == 0) {
                    // Sequence 1 makes onResponse handle this reply with the shared case 0/1
                    // branch.
                    netHelper.postRequest(1, HttpManager.updateMonthCheckSortNoByID, params, null);
                } else {
                    netHelper.upLoadImageToServerjson(HttpManager.updateMonthCheckSortNoByID, params, mAlbumFiles);
                }
            } else {
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.updateMonthCheckSortNoByID, params, null);
                } else {
                    netHelper.upLoadImageToServerjson(HttpManager.updateMonthCheckSortNoByID, params, mAlbumFiles);
                }
            }
            // The dialog is shown after the request is queued. It is dismissed in onError, on 219, or
            // on an unrecognised failure code, which also re-enables the submit button.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
        }
    }

    /**
     * 解析json
     *
     * @param response
     * @param sequence
     */
    @Override
    protected void onResponse(BaseResponse response, int sequence) {
        super.onResponse(response, sequence);
        switch (sequence) {

            case 0:
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // RESULT_OK tells the calling screen that the new order was saved.
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Code 103 closes every activity in ActivityCollector and opens the login
                    // screen.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    // node_list must be set before showProcessDialog, because the dialog's adapter
                    // is built from it.
                    node_list = parseList1(response.getData());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        // The submit button is re-enabled only when a loading dialog exists.
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 2:
                // A non-empty list replaces evaluationStageInfos through clear and addAll, so the
                // field keeps the same list object. A null or empty result shows an empty list
                // instead.
                if (response.getCode() == 200) {
                    List<EvaluationStageInfo> tids = parseList(response.getData());
                    if (tids != null && tids.size() > 0) {
                        evaluationStageInfos.clear();
                        evaluationStageInfos.addAll(tids);
                        stageSortAdapter.setNewData(evaluationStageInfos);
                    } else {
                        stageSortAdapter.setNewData(new ArrayList<EvaluationStageInfo>());
                    }
                } else {
                    // Other codes go to the base isNotTwohundred handler; 103 also sends the user
                    // to the login screen.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 4:
                // On success isDialog turns false, so the back key is ignored until finish
                // completes.
                if (response.getCode() == 200) {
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

        }
    }



    /**
     * Parses the reply JSON into StageItemListBean with Gson and returns its data list.
     */
    protected List<EvaluationStageInfo> parseList(String data) {
        StageItemListBean model = GsonTools.changeGsonToBean(data, StageItemListBean.class);
        return model.getData();
    }


    /**
     * 动态指定评审人Dialog
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", (View v) -> {
                    // Every node goes into the array, and a missing appUserId becomes "". For
                    // example, node A with user u1 and node B with none give
                    // [{appUserId:u1,…},{appUserId:"",…}].
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, object);
                        }

                        // Becomes true as soon as any node has a non-null appUserId, so the A/B
                        // example above passes the check.
                        boolean isSwitchingUser = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isSwitchingUser = true;
                                break;
                            } else {
                                isSwitchingUser = false;
                            }
                        }

                        if (isSwitchingUser) {
                            JSONObject object = new JSONObject();
                            object.put("token", SPUtils.getString("token", ""));
                            object.put("workFlowIdList", jsonArray);
                            // Posted as a JSON string with sequence 4. The dialog closes only on
                            // this path; otherwise the toast shows and the dialog stays open.
                            netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", (View v) -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                })
                .build()
                .shown();
        // Turns the back key on again while the approver dialog is in use.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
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
                images = (ArrayList<TImage>) data.getSerializableExtra("images");
                break;

            case 1024:
                if (resultCode == RESULT_OK) {
                    data.getParcelableArrayListExtra("ResultPickFILE");
                }
                break;
        }
    }

    /**
     * Parses the 219 reply into workfolw and returns its node list for the approver dialog.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw model = GsonTools.changeGsonToBean(data, workfolw.class);
        return model.getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, and clears isEditData just as the back paths
        // do.
        EventBus.getDefault().unregister(this);

        BaseApplication.isEditData = false;
    }

    @Subscribe
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed only while isDialog is false. Every other key, and back at
        // other times, clears isEditData and falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isDialog) {
            return false;
        }
        BaseApplication.isEditData = false;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Gives the registration in initView a DeptEvb subscriber. The body is empty, so a posted
     * DeptEvb changes nothing here.
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
    }

    /**
     * Shows one row per stage. Only the sort number is written back to the data; the stage, target
     * and remark are display only.
     */
    public class StageSortAdapter extends BaseQuickAdapter<EvaluationStageInfo, AutoBaseViewHolder> {

        public StageSortAdapter() {
            super(R.layout.item_stage_item_sort_infol);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EvaluationStageInfo item) {
            TextView textView = (TextView) helper.getView(R.id.txtTitle);
            ItemGroup txt_number = (ItemGroup) helper.getView(R.id.txt_number);
            ItemGroup txt_stage = (ItemGroup) helper.getView(R.id.txt_stage);
            EditTextItemGroup txt_target = (EditTextItemGroup) helper.getView(R.id.txt_target);
            EditTextItemGroup txt_remark = (EditTextItemGroup) helper.getView(R.id.txt_remark);
            // The layout position is 0-based, so the first row is titled "(1)".
            textView.setText("考核明细 (" + (helper.getLayoutPosition() + 1) + ")");
            textView.setTextSize(17f);
            txt_number.setText(item.getSortNo());
            txt_stage.setText(item.getStage());
            txt_target.setText(item.getTarget());
            txt_remark.setText(item.getRemark());
            // A new listener is attached on every bind. Each text change is stored as the sortNo
            // of the item at the row's current position, so submitData sees the typed value
            // without a separate save step.
            txt_number.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    stageSortAdapter.getData().get(helper.getLayoutPosition()).setSortNo(s.toString());
                }
            });
        }
    }
}
