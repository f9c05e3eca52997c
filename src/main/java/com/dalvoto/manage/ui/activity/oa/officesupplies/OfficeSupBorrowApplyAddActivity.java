/*
 * Screen for creating or editing an office-supply borrow request. initView binds the views and
 * shows the stored user name, department and current date. When BaseApplication.isEditData is set,
 * it also fills the form from the OfficeSupBorrowApplyDetailBean passed in the intent. Detail rows
 * live in MyOfficeSuppliesAdapter.brands: picking a supply for a row opens another screen, and the
 * choice comes back as an EventBus event that is written into that row. submitOfficeSupBorrowData
 * validates the form, builds the request parameters and uploads them together with any new
 * attachments. onResponse then handles the server code, and code 219 opens a reviewer dialog whose
 * confirm button posts the chosen reviewers as request id 4.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBaseInfoListBean;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述： 办公用品借用申请新建
 */
public class OfficeSupBorrowApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;          // 左上角返回键
    @BindView(R.id.title_tv)
    TextView     title_tv;             // 标题
    @BindView(R.id.empl_tv)
    TextView     empl_tv;              // 申请人
    @BindView(R.id.depart_ev)
    TextView     depart_ev;            // 部门
    @BindView(R.id.time_tv)
    TextView     time_tv;              // 申请时间
    @BindView(R.id.day_et)
    EditText     day_et;               // 借用天数
    @BindView(R.id.borrow_time_tv)
    TextView     borrow_time_tv;       // 借用时间
    @BindView(R.id.return_time_tv)
    TextView     return_time_tv;       // 预计归还时间
    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;    // 用途
    @BindView(R.id.add_line)
    LinearLayout        add_line;       // 办公用品
    /**
     * Container for the detail list; it is shown when rows exist, and add_line with
     * common_add_layout is hidden at the same time.
     */
    @BindView(R.id.vote_item_add_ll)
    RelativeLayout     vote_item_add_ll;
    @BindView(R.id.taskChild)
    RecyclerView    mRecyclerView;       // 办公用品明细列表
    @BindView(R.id.common_add_title_tv)
    TextView        common_add_title_tv; // 用途标题
    @BindView(R.id.common_add_et)
    EditText        common_add_et;       // 用途
    @BindView(R.id.work_feedback_submit_btn)
    Button   submit_btn;                 // 提交

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_borrow_apply_add;
    }

    /**
     * RecyclerView inside the reviewer dialog; it is set in showProcessDialog and reused by the
     * ShareUserEvb handler to redraw.
     */
    private RecyclerView rvRecyclerView;
    /**
     * Adapter for the reviewer nodes; it is null until showProcessDialog runs, and both the
     * dialog's confirm button and the ShareUserEvb handler read its brands.
     */
    private MyRecyclerViewAdapter adapter;
    /**
     * Workflow nodes parsed from a 219 response and handed to the reviewer adapter.
     */
    private List<workfolwID> node_list;

    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout; // 附件选择

    private BaseQuickAdapter mAdapter;
    private List<FileInfoBean> fileList             = new ArrayList<>();
    private FileInfoBean       infoBean             = null;
    private OfficeSupBorrowApplyDetailBean.DataBean officeSupBorrowChild;
    private                                                            String   ID             = "";
    /**
     * Comma-joined JSON objects, one per detail row; it is rebuilt on every submit attempt.
     */
    private                                                            String   childList      = "";
    /**
     * Progress dialog shown during submit; every failure path dismisses it and re-enables the
     * submit button.
     */
    private                                                            Dialog   mLoadingDialog;
    /**
     * These three values are read from SPUtils once, when the activity is constructed.
     */
    private                                                            String   token          = (String) SPUtils.getString("token", "");
    private                                                            String   userName       = (String) SPUtils.getString("userName", "");
    private                                                            String   departName     = (String) SPUtils.getString("departName", "");
    /**
     * Local paths of attachments whose id is empty; it is cleared and refilled on each submit.
     */
    private                                                 ArrayList<String> mAlbumFiles     = new ArrayList<>();
    /**
     * Set to true when the reviewer dialog is shown and to false after the reviewer post returns
     * 200; onKeyDown reads it.
     */
    private                                                            boolean  isDialog       = true;
    /**
     * Row index taken from the most recent accepted supply selection.
     */
    private                                                            int      position;
    private                                                            ApprovePeopleDialog              approvePeopleDialog    = null;
    /**
     * Starts with a null list, so getItemCount() is 0 until add_line or the edit data replaces it;
     * submitting in that state shows the "add details" toast.
     */
    private MyOfficeSuppliesAdapter                   officeSuppliesAdapter  = new MyOfficeSuppliesAdapter(this, null);
    private ImagesAdapter                             imagesAdapter; // 图片集合
    private ArrayList<TImage>                         images;
    private TextView                                  required_tv;
    /**
     * Set only in edit mode; its message supplies the record id, the field values and the
     * attachId.
     */
    private OfficeSupBorrowApplyDetailBean            officeSupBorrowEditData = null;

    /**
     * Single click handler for the views registered in initView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Clearing the global edit flag keeps the next opening of this screen in create
                // mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            // Replaces the empty adapter with one holding a single blank row, and swaps the add
            // button and its layout out for the list container.
            case R.id.add_line:    // 添加办公用品明细
                vote_item_add_ll.setVisibility(View.VISIBLE);
                officeSuppliesAdapter = new MyOfficeSuppliesAdapter(this);
                mRecyclerView.setAdapter(officeSuppliesAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                add_line.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                break;
            case R.id.borrow_time_tv:  // 设置借用时间
                UIUtils.showDateTimeSelect(this, borrow_time_tv);
                break;
            case R.id.return_time_tv: // 设置预计归还时间
                UIUtils.showDateTimeSelect(this, return_time_tv);
                break;
            case R.id.work_feedback_submit_btn:  // 提交
                submitOfficeSupBorrowData();
                break;
            // Opens DeleteAnnexActivity with the edit record's attachId; an empty attachId only
            // shows a toast.
            case R.id.delete_annex:
                if (!officeSupBorrowEditData.getMessage().getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", officeSupBorrowEditData.getMessage().getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callback for TextViewItemGroup items; only file_select_layout is acted on.
     */
    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.file_select_layout: // 选择附件
                FileUtils.pickFile(this);
                break;
            default:
                break;
        }
    }

    /**
     * ButterKnife.bind must run before any bound field is used. The EventBus registration here is
     * paired with the unregister in onDestroy.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        left_bar_ll.setOnClickListener(this);
        borrow_time_tv.setOnClickListener(this);
        return_time_tv.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        // 日期
        time_tv.setText(UIUtils.getCurDate(2));
        // 姓名
        empl_tv.setText(userName);
        // 部门名
        depart_ev.setText(departName);
        UIUtils.addTextChanged(day_et);
        common_add_title_tv.setText("用途");
        common_add_et.setHint("请输入用途...");

        // The item decoration gets a bottom spacing of 0.
        HashMap<String, Integer> distances = new HashMap<>();
        distances.put("bottom_decoration", 0);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(distances));
        // With nested scrolling off, the detail list scrolls together with the enclosing page
        // instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        add_line.setOnClickListener(this);

        // Edit mode reads the serialized detail bean from the intent extra
        // "officeSupBorrowEditData" and copies its message fields into the form.
        if (BaseApplication.isEditData) {
            title_tv.setText(R.string.officeSup_borrow_apply_edit_title);
            officeSupBorrowEditData = (OfficeSupBorrowApplyDetailBean) getIntent().getSerializableExtra("officeSupBorrowEditData");
            // 填充数据
            day_et.setText(officeSupBorrowEditData.getMessage().getBorrowDays());
            borrow_time_tv.setText(officeSupBorrowEditData.getMessage().getBorrowTime());
            return_time_tv.setText(officeSupBorrowEditData.getMessage().getGiveBackTime());
            common_add_et.setText(officeSupBorrowEditData.getMessage().getPurpose());
            // 填充子表
            if (officeSupBorrowEditData.getData().size() != 0) {
                vote_item_add_ll.setVisibility(View.VISIBLE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                common_add_layout.setVisibility(View.GONE);
                add_line.setVisibility(View.GONE);
                officeSuppliesAdapter = new MyOfficeSuppliesAdapter(this, officeSupBorrowEditData.getData());
                mRecyclerView.setAdapter(officeSuppliesAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
            } else {
                common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                add_line.setVisibility(View.VISIBLE);
                common_add_layout.setVisibility(View.VISIBLE);
                vote_item_add_ll.setVisibility(View.GONE);
            }
            // 获取附件
            if (!officeSupBorrowEditData.getMessage().getAttachId().equals("")) {
                file_edit_layout.getAttachData(officeSupBorrowEditData.getMessage().getAttachId());
            }
        } else {
            title_tv.setText(R.string.officeSup_borrow_apply_add_title);
        }
    }

    /**
     * The checks run in order: borrow days, then borrow time, then return time, then the detail
     * rows. The first failure shows a toast and stops, so nothing is sent and the loading dialog
     * is not shown.
     */
    private void submitOfficeSupBorrowData() {
        try {
            if (day_et.getText().toString().equals("")) {
                UIUtils.showToast("借用天数不能为空");
                return;
            }
            if (borrow_time_tv.getText().toString().equals("")) {
                UIUtils.showToast("请选择借用时间");
                return;
            }
            if (return_time_tv.getText().toString().equals("")) {
                UIUtils.showToast("请选择预计归还时间");
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            // Reset before each attempt so that a failed earlier attempt does not leave rows
            // appended twice.
            childList = "";
            params.put("token", token);
            // An empty id is sent for a new request; edit mode sends the id of the existing
            // record.
            params.put("id", BaseApplication.isEditData ? officeSupBorrowEditData.getMessage().getId() : "");
            params.put("borrowDays", day_et.getText().toString());
            params.put("borrowTime", borrow_time_tv.getText().toString());
            params.put("giveBackTime", return_time_tv.getText().toString());
            // A blank or whitespace-only purpose is sent as a single space; otherwise the
            // untrimmed text is sent.
            params.put("purpose", TextUtils.isEmpty(common_add_et.getText().toString().trim()) ? " " : common_add_et.getText().toString());

            // 办公用品信息
            boolean isCanSubmit = true;
            // Walks the rows in order and stops at the first one missing a name or a quantity,
            // using a 1-based index in the toast; a missing quantity on the second row shows
            // 明细(2). Valid rows become {"officeSupID":…,"applyNumber":…}. A comma goes after every
            // row except the last, so two rows give "{…},{…}" with no surrounding brackets.
            if (officeSuppliesAdapter.getItemCount() != 0) {
                for (int i = 0; i < officeSuppliesAdapter.brands.size(); i++) {
                    JSONObject object = new JSONObject();
                    officeSupBorrowChild = officeSuppliesAdapter.brands.get(i);
                    if (officeSupBorrowChild.getName().equals("")) {
                        isCanSubmit = false;
                        UIUtils.showToast("明细(" + (i + 1) + ")请选择办公用品");
                        break;
                    } else if (officeSupBorrowChild.getApplyNumber().equals("")) {
                        UIUtils.showToast("明细(" + (i + 1) + ")请输入申请数量");
                        isCanSubmit = false;
                        break;
                    } else {
                        object.put("officeSupID", officeSupBorrowChild.getOfficeSupID());
                        object.put("applyNumber", officeSupBorrowChild.getApplyNumber());
                        childList += object.toString();
                        if (i != officeSuppliesAdapter.brands.size() - 1) {
                            childList += ",";
                        }
                    }
                }
            } else {
                // Zero detail rows block submission.
                isCanSubmit = false;
                UIUtils.showToast("请添加办公用品明细");
            }

            if (isCanSubmit) {
                params.put("childArray", childList);
                // Only images and files whose id is empty are added to the upload list, so entries
                // that already carry an id are not sent again.
                mAlbumFiles.clear();
                if (file_edit_layout.getImgMsgList().size() > 0) {
                    for (int j = 0; j < file_edit_layout.getImgMsgList().size(); j++) {
                        if (((FileMsg) file_edit_layout.getImgMsgList().get(j)).getId().equals("")) {
                            mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(j)).getFilePath());
                        }
                    }
                }
                if (file_edit_layout.getFileMsgList().size() > 0) {
                    for (int j = 0; j < file_edit_layout.getFileMsgList().size(); j++) {
                        if (((FileInfoBean) file_edit_layout.getFileMsgList().get(j)).getId().equals("")) {
                            mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(j)).getFilePath());
                        }
                    }
                }
                // 提交
                if (BaseApplication.isEditData) {
                    netHelper.upLoadImageToServer(HttpManager.OfficeSupBorrowApplyUpdate, params, mAlbumFiles);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.OfficeSupBorrowApplyAdd, params, mAlbumFiles);
                }
                // The dialog is shown and the button disabled after the request call. onResponse's
                // failure branch, onError and the reviewer dialog's cancel button undo both.
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
                submit_btn.setEnabled(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches treat 200 as success and close the screen. Code 103 closes every collected
     * activity and opens the login screen. Code 219 asks for reviewers. Any other code shows the
     * message and re-enables submit.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    // The response data is parsed into workflow nodes for the reviewer dialog. The
                    // loading dialog stays up and submit stays disabled until the reviewer dialog
                    // is cancelled or another response arrives.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            // Id 4 is the reviewer post sent from showProcessDialog's confirm button.
            case 4:
                if (response.getCode() == 200) {
                    // After a successful reviewer post, isDialog becomes false before the screen
                    // finishes.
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
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    /**
     * 弹出选择框
     */
    private void showProcessDialog() {
        // The confirm button builds one JSON object per node from the reviewer adapter at click
        // time; by then the adapter has been assigned below, after build().shown().
        approvePeopleDialog = ApprovePeopleDialog.Builder(this).setTitle("动态指定评审人").setMessage("").setOnConfirmClickListener("确认", v -> {
            JSONArray array = new JSONArray();
            try {
                // 把点击确认指定的人拼在一起
                for (int i = 0; i < adapter.brands.size(); i++) {
                    JSONObject object = new JSONObject();
                    // A node without a chosen user is still sent, with an empty appUserId.
                    object.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                    object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                    object.put("nodeName", adapter.brands.get(i).getNodeName());
                    object.put("nodeID", adapter.brands.get(i).getNodeID());
                    object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                    array.put(i, object);
                }
                // The post is sent only if at least one node has a user; with none, the dialog
                // stays open and shows a toast.
                boolean b = false;
                for (int i = 0; i < adapter.brands.size(); i++) {
                    if (adapter.brands.get(i).getAppUserID() != null) {
                        b = true;
                        break;
                    }
                }
                if (b) {
                    JSONObject object = new JSONObject();
                    object.put("token", (String) SPUtils.getString("token", ""));
                    object.put("workFlowIdList", array);
                    // 提交指定的动态审批人
                    netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);
                    approvePeopleDialog.dismiss();
                } else {
                    UIUtils.showToast("请至少选择一个动态审批人");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }).setOnCancelClickListener("取消", v -> {
            if (approvePeopleDialog != null) approvePeopleDialog.dismiss();
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }).build().shown();
        // The node adapter is attached only after the dialog is shown, because its RecyclerView
        // comes from the built dialog.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Request code 1024 with RESULT_OK passes the "ResultPickFILE" list to the attachment view.
     * Result code 1004 with request code 1 passes the "extra_result_items" image list, and only
     * when data is non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //pick file
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList paths = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(paths);
        }
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }

    /**
     * Converts the response data string with Gson into a workfolw and returns its node list.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw list = GsonTools.changeGsonToBean(data, workfolw.class);
        return list.getList();
    }

    /**
     * A network failure re-enables submit and dismisses the loading dialog if one was shown.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    /**
     * Unregisters from EventBus to match initView, and clears the edit flag so later openings
     * start in create mode.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    /**
     * Inner adapter, so it can toggle the activity's add_line and common_add_layout. brands is
     * read directly by submit and by the supply-selection handler.
     */
    public class MyOfficeSuppliesAdapter extends RecyclerView.Adapter<MyOfficeSuppliesAdapter.ViewHolder> {
        private Context                                    context;
        private List<OfficeSupBorrowApplyDetailBean.DataBean> brands;

        /**
         * Used by add_line; it starts with one blank row whose three fields are empty strings, so
         * the submit checks catch it until it is filled in.
         */
        public MyOfficeSuppliesAdapter(Activity context) {
            this.context = context;
            brands = new ArrayList<>();
            OfficeSupBorrowApplyDetailBean.DataBean child = new OfficeSupBorrowApplyDetailBean.DataBean();
            child.setOfficeSupID("");
            child.setName("");
            child.setApplyNumber("");
            brands.add(child);
        }

        /**
         * Stores the given list itself, so edits in the list change the edit bean's data list. A
         * null list gives a count of 0.
         */
        public MyOfficeSuppliesAdapter(Activity context, List<OfficeSupBorrowApplyDetailBean.DataBean> off) {
            this.context = context;
            brands = off;
        }

        @Override
        public OfficeSupBorrowApplyAddActivity.MyOfficeSuppliesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_office_supplies, parent, false);
            OfficeSupBorrowApplyAddActivity.MyOfficeSuppliesAdapter.ViewHolder holder = new OfficeSupBorrowApplyAddActivity.MyOfficeSuppliesAdapter.ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final OfficeSupBorrowApplyAddActivity.MyOfficeSuppliesAdapter.ViewHolder holder, int position) {
            // A recycled holder still carries the previous row's watcher in its tag. Removing it
            // before setText keeps that watcher from writing this row's text into another row's
            // bean.
            if (holder.amount_et.getTag() instanceof TextWatcher) {
                holder.amount_et.removeTextChangedListener((TextWatcher) holder.amount_et.getTag());
            }

            holder.amount_et.setText(brands.get(holder.getAdapterPosition()).getApplyNumber());
            holder.dept_name_tv.setText(brands.get(holder.getAdapterPosition()).getName());

            // A fresh blank row, built per bind, that the add button inserts.
            final OfficeSupBorrowApplyDetailBean.DataBean child = new OfficeSupBorrowApplyDetailBean.DataBean();
            child.setOfficeSupID("");
            child.setName("");
            child.setApplyNumber("");

            // Row labels are 1-based: position 0 shows (1).
            holder.textView3.setText("办公用品明细 (" + (position + 1) + ")");
            // Only the last row shows the add button.
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility(View.VISIBLE);
            } else {
                holder.addTxt.setVisibility(View.GONE);
            }

            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row at the bind-time position and redraws all rows. When the
                    // list becomes empty, the add button and its white-background layout are
                    // restored.
                    brands.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    if (brands.size() == 0) {
                        add_line.setVisibility(View.VISIBLE);
                        common_add_layout.setVisibility(View.VISIBLE);
                        common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                    }
                }
            });

            holder.addTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inserts the blank row directly after the row that was tapped, then redraws
                    // everything.
                    brands.add(holder.getAdapterPosition() + 1, child);
                    notifyItemRemoved(holder.getAdapterPosition() + 1);
                    notifyDataSetChanged();
                }
            });

            // 申请数量
            TextWatcher amountWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes each edit into the bean at the holder's current position, which is
                    // where submit reads applyNumber.
                    brands.get(holder.getAdapterPosition()).setApplyNumber(s.toString());
                }
            };
            holder.amount_et.addTextChangedListener(amountWatcher);
            // The tag keeps the watcher so the next bind on this holder can remove it.
            holder.amount_et.setTag(amountWatcher);

            // 选择办公用品基础信息
            holder.dept_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The row index is passed as a string under "NUMBER". The supply handler below
                    // parses the event's position as an index into brands.
                    bundle.putString("NUMBER", "" + holder.getAdapterPosition());
                    startActivity(SelectOfficeSupBaseInfoListActivity.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as 0 rows, which happens with the adapter created at field
            // initialisation.
            return brands == null ? 0 : brands.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout addTxt;
            private TextView     deleteTv, textView3, dept_name_tv;
            private View add_view_line;
            private EditText amount_et;

            public ViewHolder(View itemView) {
                super(itemView);
                add_view_line = (View) itemView.findViewById(R.id.add_view_line);
                textView3 = (TextView) itemView.findViewById(R.id.textView3);
                deleteTv = (TextView) itemView.findViewById(R.id.deleteView);
                addTxt = (LinearLayout) itemView.findViewById(R.id.add_buton);
                dept_name_tv = (TextView) itemView.findViewById(R.id.dept_name_tv);
                amount_et = (EditText) itemView.findViewById(R.id.amount_et);
            }
        }
    }

    /**
     * 功能描述：选择办公用品回调
     *
     * @param officeSupBaseInfoList
     */
    @Subscribe
    public void getEventBus(OfficeSupBaseInfoListBean.ListBean officeSupBaseInfoList) {
        // The duplicate check uses streams, so on API levels below N the event is ignored. If one
        // row already holds supply A, choosing A again for any row shows a toast and changes
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (officeSuppliesAdapter.brands.stream().filter(item -> item.getOfficeSupID().equals(officeSupBaseInfoList.getID())).findAny().isPresent()) {
                UIUtils.showToast("不能添加重复的办公用品");
            } else {
                // The event's position string is parsed as the row index; both the id and the name
                // of that row are replaced.
                officeSuppliesAdapter.brands.get(Integer.parseInt(officeSupBaseInfoList.getPosition())).setOfficeSupID(officeSupBaseInfoList.getID());
                officeSuppliesAdapter.brands.get(Integer.parseInt(officeSupBaseInfoList.getPosition())).setName(officeSupBaseInfoList.getName());
                // Re-setting the adapter and layout manager redraws the list with the new name.
                mRecyclerView.setAdapter(officeSuppliesAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                position = Integer.parseInt(officeSupBaseInfoList.getPosition());
            }
        }
    }

    /**
     * 功能描述：选择用户回调
     *
     * @param  shareUserEvb
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events with a null user name are ignored. Otherwise getNumber is parsed as an index into
        // the reviewer nodes, whose user id and name are set before the dialog list is redrawn.
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false, the back key is consumed and does nothing. Otherwise the back
        // key leaves edit mode and closes the screen as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
