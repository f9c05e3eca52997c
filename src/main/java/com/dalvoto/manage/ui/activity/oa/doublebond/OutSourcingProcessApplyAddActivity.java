/*
 * Lets the user fill in and submit an outsourcing-processing application, in add mode or edit mode
 * as chosen by the static BaseApplication.isEditData flag. initView fills the header from a
 * Serializable extra or today's date. The inner adapter keeps the detail rows in its brands list,
 * which TextWatchers update as the user types. Submit turns the header, rows and new attachment
 * paths into a request, sent either by postRequest or by an upload call. A 219 response opens an
 * approver dialog whose confirm sends request id 4. EventBus events fill in the chosen approvers,
 * and the registration is made in initView and removed in onDestroy.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.dalvoto.manage.model.bean.OA.doublebond.OutsourcingProcessApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.doublebond.OutsourcingProcessApplyDetailBean.OutsourcingChildListBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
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
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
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
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.vincent.filepicker.filter.entity.NormalFile;
import com.lzy.imagepicker.bean.ImageItem;

/**
 * State is shared across the header views, the detail adapter and the approver dialog. The bound
 * view fields are only valid after ButterKnife.bind in initView.
 */
public class OutSourcingProcessApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.process_date_layout)
    TextViewItemGroup process_date_layout;
    @BindView(R.id.outsourcing_unit_layout)
    ItemGroup outsourcing_unit_layout;
    @BindView(R.id.appliedAmount_layout)
    ItemGroup appliedAmount_layout;
    @BindView(R.id.outsourcing_process_reason_layout)
    EditTextItemGroup outsourcing_process_reason_layout;
    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;
    @BindView(R.id.add_line)
    LinearLayout add_line;
    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;
    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;    //外委加工明细
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    private List<FileInfoBean> fileList = new ArrayList<>();

    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;
    private FileInfoBean infoBean = null;
    private ImagesAdapter imagesAdapter;
    /**
     * These values are read once from SPUtils, when the activity object is constructed. Submit
     * uses this token, whereas the approver request reads the stored token again.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private BaseQuickAdapter mAdapter;
    /**
     * Starts over a null list, which getItemCount reports as zero rows. initView in edit mode or
     * an add_line click replaces it with a real list.
     */
    private OutSourcingProcessApplyAdapter outSourcingProcessApplyAdapter = new OutSourcingProcessApplyAdapter(this, null);
    private OutsourcingChildListBean outsourcingChildListBean;
    private ArrayList<TImage> images;
    private OutsourcingProcessApplyDetailBean outsourcingProcessEditData;
    private Dialog mLoadingDialog;
    private RecyclerView rvRecyclerView;

    /**
     * Local paths of attachments not yet on the server. The list is rebuilt on every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    /**
     * Set false only when the id 4 approver request succeeds, and set back to true whenever the
     * approver dialog opens. onKeyDown reads it.
     */
    private boolean isDialog = true;

    private ApprovePeopleDialog approvePeopleDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_sourcing_process_apply_add;
    }

    @Override
    protected void initView() {
        // Views must be bound before the mode branch reads them. This EventBus registration is
        // paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The flag is static and set outside this class. It is cleared by the left-bar click, the
        // back key and onDestroy. When it is true, the outsourcingProcessEditData extra must be
        // present, because its getters are called right away.
        if (BaseApplication.isEditData) {
            title_tv.setText("外委加工申请单编辑");
            outsourcingProcessEditData = (OutsourcingProcessApplyDetailBean) getIntent().getSerializableExtra("outsourcingProcessEditData");
            process_date_layout.setText(outsourcingProcessEditData.getProcessDate());
            outsourcing_unit_layout.setText(outsourcingProcessEditData.getOutsourcingUnit());
            outsourcing_process_reason_layout.setText(outsourcingProcessEditData.getOutsourcingProcessReason());
            // With existing rows, the list is shown and the empty-state add prompt is hidden.
            // Otherwise only the prompt is shown. The adapter wraps the bean's own list, so row
            // edits write straight into outsourcingProcessEditData.
            if (outsourcingProcessEditData.getOutsourcingChildList().size() != 0) {
                vote_item_add_ll.setVisibility(View.VISIBLE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                add_line.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                outSourcingProcessApplyAdapter = new OutSourcingProcessApplyAdapter(OutSourcingProcessApplyAddActivity.this, outsourcingProcessEditData.getOutsourcingChildList());
                mRecyclerView.setAdapter(outSourcingProcessApplyAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(OutSourcingProcessApplyAddActivity.this));
            } else {
                common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                add_line.setVisibility(View.VISIBLE);
                common_add_layout.setVisibility(View.VISIBLE);
                vote_item_add_ll.setVisibility(View.GONE);
            }

            //查询附件
            if (!outsourcingProcessEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(outsourcingProcessEditData.getAttachId());
            }

        } else {
            title_tv.setText("外委加工申请单");
            //时间
            process_date_layout.setText(UIUtils.getCurDate(2));
        }
        left_bar_ll.setOnClickListener(this);

        // Spacing of zero above and below each detail item.
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("top_decoration", 0);
        hashMap.put("bottom_decoration", 0);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
        mRecyclerView.setNestedScrollingEnabled(false);
        add_line.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // The edit flag is cleared before finishing, so the next opening of this screen
                // starts as a new form unless the caller sets the flag again.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.delete_annex://删除附件
                // Reads outsourcingProcessEditData, which is only assigned in edit mode.
                if (!outsourcingProcessEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", outsourcingProcessEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            case R.id.add_line:
                // Creates an adapter holding one blank row and swaps the empty-state prompt for
                // the list.
                vote_item_add_ll.setVisibility(View.VISIBLE);
                outSourcingProcessApplyAdapter = new OutSourcingProcessApplyAdapter(OutSourcingProcessApplyAddActivity.this);
                mRecyclerView.setAdapter(outSourcingProcessApplyAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(OutSourcingProcessApplyAddActivity.this));
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                add_line.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                break;
            case R.id.work_feedback_submit_btn:
                submitOutSourcingProcessData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            // Only file_select_layout is handled. Other ids do nothing.
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    /**
     * Collects the header fields into a string map and serialises each detail row. It then gathers
     * the paths of attachments without a server id. The edit flag picks the update or add
     * endpoint, and the presence of new files picks plain post or upload. A JSONException skips
     * the request and the loading dialog.
     */
    private void submitOutSourcingProcessData() {
        Boolean isDerail = true;
        try {
            // 外委加工单
            Map<String, String> outSourcingProcess = new HashMap<>();
            outSourcingProcess.put("token", token);
            // A new form sends an empty id. Edit mode sends the existing record's id.
            outSourcingProcess.put("id", BaseApplication.isEditData ? outsourcingProcessEditData.getId() : "");
            outSourcingProcess.put("userInfoDict", BaseApplication.getUserInfoDict());
            outSourcingProcess.put("processDate", process_date_layout.getText());
            outSourcingProcess.put("outsourcingUnit", outsourcing_unit_layout.getText());
            outSourcingProcess.put("appliedAmount", appliedAmount_layout.getText());
            String json = "";
            // Rows become JSON objects joined by commas, with no enclosing brackets. For example,
            // two rows give {…},{…} and one row gives {…}. An empty number is sent as "0", and an
            // empty delivery date as UIUtils.getCurDate(2).
            if (outSourcingProcessApplyAdapter.getItemCount() != 0) {
                for (int i = 0; i < outSourcingProcessApplyAdapter.brands.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    outsourcingChildListBean = outSourcingProcessApplyAdapter.brands.get(i);
                    jsonObject.put("productName", outsourcingChildListBean.getProductName());
                    jsonObject.put("number", outsourcingChildListBean.getNumber().equals("") ? "0" : outsourcingChildListBean.getNumber());
                    jsonObject.put("unit", outsourcingChildListBean.getUnit());
                    jsonObject.put("cycle", outsourcingChildListBean.getCycle());
                    jsonObject.put("deliveryDate", outsourcingChildListBean.getDeliveryDate().equals("") ? UIUtils.getCurDate(2) : outsourcingChildListBean.getDeliveryDate());
                    jsonObject.put("remark", outsourcingChildListBean.getRemark());

                    json += jsonObject.toString();
                    if (i != outSourcingProcessApplyAdapter.brands.size() - 1) {
                        json += ",";
                    }
                }
            }

            outSourcingProcess.put("outsourcingProcessReason", outsourcing_process_reason_layout.getText());

            // Cleared first because the list is a field, and an earlier submit that failed would
            // otherwise leave its paths in it.
            mAlbumFiles.clear();
            if (file_edit_layout.getImgMsgList().size() > 0) {
                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                    // An empty id marks a picked image with no server record yet. Only those paths
                    // are uploaded, and the same rule applies to files below.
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

            //编辑或新增，有新增图片和文件时一并上传
            if (BaseApplication.isEditData) {
                // Without new files, the rows go by postRequest with id 1, and an empty row string
                // is replaced by "[]". With files, they go through upLoadImageToServer with the
                // row string unchanged, which can be empty.
                if (mAlbumFiles.size() == 0) {
                    outSourcingProcess.put("outsourcingChildList", json.equals("") ? "[]" : json);
                    netHelper.postRequest(1, HttpManager.outsourcingProcessApplyUpdate, outSourcingProcess, null);
                } else {
                    outSourcingProcess.put("outsourcingChildList", json);
                    netHelper.upLoadImageToServer(HttpManager.outsourcingProcessApplyUpdate, outSourcingProcess, mAlbumFiles);
                }
            } else {
                if (mAlbumFiles.size() == 0) {
                    outSourcingProcess.put("outsourcingChildList", json.equals("") ? "[]" : json);
                    netHelper.postRequest(1, HttpManager.outsourcingProcessApplyAdd, outSourcingProcess, null);
                } else {
                    outSourcingProcess.put("outsourcingChildList", json);
                    netHelper.upLoadImageToServer(HttpManager.outsourcingProcessApplyAdd, outSourcingProcess, mAlbumFiles);
                }
            }

            // The loading dialog and the disabled button follow the request call. The failure
            // paths in response, onError and the dialog cancel undo both.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Ids 0 and 1 share the submit handling. Id 4 is the approver request from
        // showProcessDialog. Other ids are ignored.
        switch (id) {
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;

            case 4:
                // Same handling as response(), except that success also sets isDialog to false
                // before finishing.
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    // The 219 data holds the workflow nodes for the approver dialog. The loading
                    // dialog stays up and the button stays disabled until the dialog is confirmed
                    // or cancelled.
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
     * Code 200 shows the message, returns RESULT_OK and finishes. Code 103 closes every activity
     * tracked by ActivityCollector and opens LoginActivity. Code 219 opens the approver dialog.
     * Any other code shows the message and restores the submit button.
     */
    private void response(BaseResponse response) {
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            setResult(RESULT_OK);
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
    }

    /**
     * Parses the response data as a workfolw object and returns its list, which becomes node_list
     * for the dialog adapter.
     */
    protected List<workfolwID> parseList1(String response) {
        return GsonTools.changeGsonToBean(response, workfolw.class).getList();
    }

    /**
     * Builds and shows the approver dialog, then attaches a MyRecyclerViewAdapter over node_list
     * to the dialog's RecyclerView. The confirm handler and getEventBus both use the adapter field
     * assigned at the end of this method.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", view -> {
                    // Every node goes into the array, with an empty appUserId where no approver
                    // was chosen. The request is sent only when at least one node has an approver.
                    // For example, three nodes with one chosen send all three, two of them with
                    // "".
                    JSONArray jsonArray = new JSONArray();
                    boolean isAppUser = false;
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            String id;
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                id = adapter.brands.get(i).getAppUserID();
                            } else {
                                id = "";
                            }
                            jsonObject.put("appUserId", id);

                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            // Put by index, so the array keeps the adapter's row order.
                            jsonArray.put(i, jsonObject);
                        }
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isAppUser = true;
                            }
                        }
                        if (isAppUser) {
                            JSONObject obj = new JSONObject();
                            obj.put("token", SPUtils.getString("token", ""));
                            obj.put("workFlowIdList", jsonArray);
                            // Sent as a JSON string with request id 4. The dialog is dismissed
                            // only on this path, so a missing approver leaves it open after the
                            // toast.
                            netHelper.postRequest(4, HttpManager.addappuser, obj.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", view -> {
                    // Closes the dialog and restores the submit button, so the form can be sent
                    // again.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build();
        approvePeopleDialog.shown();
        // Reset here because a new dialog means no approver request has succeeded yet.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1024 with RESULT_OK carries the picked files in the ResultPickFILE extra,
        // which are added to the attachment view.
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            //选择文件
            ArrayList<NormalFile> filePaths = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(filePaths);
        }

        // Image results are checked separately: result code 1004 on request 1 with data present.
        // The items in the extra_result_items list are passed to setImageAdapter.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList<ImageItem> imgInfoBeenList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(imgInfoBeenList);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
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
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After a successful approver submission, back-key presses skip the superclass handling.
        // Back at other times resets the static edit flag; other keys go to the superclass as
        // they are.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //接收选择的审批人
    @Subscribe
    public void getEventBus(ShareUserEvb user) {
        // Handles an approver chosen elsewhere. getNumber is parsed as the row index in the dialog
        // adapter's list, the id and name are stored on that row, and the adapter is reattached to
        // redraw. Events without a user name are ignored. adapter and rvRecyclerView are only set
        // once showProcessDialog has run.
        if (user.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(user.getNumber())).setAppUserID(user.getUserId());
            adapter.brands.get(Integer.parseInt(user.getNumber())).setAppUserName(user.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }


    /**
     * Keeps the detail rows in brands, which submit reads directly. TextWatchers edit the rows in
     * place, and the add and delete buttons change the list's size.
     */
    public class OutSourcingProcessApplyAdapter extends RecyclerView.Adapter<OutSourcingProcessApplyAdapter.ViewHolder> {
        private List<OutsourcingChildListBean> brands;
        private Context context;

        /**
         * Starts with one blank row whose fields are all empty strings, so the submit checks on
         * number and delivery date compare against "" rather than null.
         */
        public OutSourcingProcessApplyAdapter(Activity activity) {
            this.context = activity;
            brands = new ArrayList<>();
            OutsourcingChildListBean off = new OutsourcingChildListBean();
            off.setProductName("");
            off.setNumber("");
            off.setUnit("");
            off.setCycle("");
            off.setDeliveryDate("");
            off.setRemark("");
            brands.add(off);
        }

        /**
         * Uses the given list itself, so row edits change the caller's list. A null list gives
         * zero items.
         */
        public OutSourcingProcessApplyAdapter(Activity activity, List<OutsourcingChildListBean> off) {
            this.context = activity;
            brands = off;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_out_sourcing_process, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // A recycled holder still has the previous row's watchers, stored in each field's view
            // tag. Removing them first stops the setText calls below from writing another row's
            // values into this one.
            if (holder.product_name_layout.getEditText().getTag() instanceof TextWatcher) {
                TextWatcher textWatcher = (TextWatcher) holder.product_name_layout.getEditText().getTag();
                holder.product_name_layout.getEditText().removeTextChangedListener(textWatcher);
            }

            if (holder.number_layout.getEditText().getTag() instanceof TextWatcher) {
                TextWatcher textWatcher = (TextWatcher) holder.number_layout.getEditText().getTag();
                holder.number_layout.getEditText().removeTextChangedListener(textWatcher);
            }

            if (holder.unit_layout.getEditText().getTag() instanceof TextWatcher) {
                TextWatcher textWatcher = (TextWatcher) holder.unit_layout.getEditText().getTag();
                holder.unit_layout.getEditText().removeTextChangedListener(textWatcher);
            }
            if (holder.cycle_layout.getEditText().getTag() instanceof TextWatcher) {
                TextWatcher textWatcher = (TextWatcher) holder.cycle_layout.getEditText().getTag();
                holder.cycle_layout.getEditText().removeTextChangedListener(textWatcher);
            }

            if (holder.delivery_date_layout.getTextView().getTag() instanceof TextWatcher) {
                TextWatcher textWatcher = (TextWatcher) holder.delivery_date_layout.getTextView().getTag();
                holder.delivery_date_layout.getTextView().removeTextChangedListener(textWatcher);
            }

            if (holder.remark_layout.getEditText().getTag() instanceof TextWatcher) {
                TextWatcher textWatcher = (TextWatcher) holder.remark_layout.getEditText().getTag();
                holder.remark_layout.getEditText().removeTextChangedListener(textWatcher);
            }

            //限制产品名称长度
            holder.product_name_layout.getEditText().setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(100)
            });

            // These setText calls run after the old watchers are removed and before the new ones
            // are added, so filling the views does not write back into brands.
            holder.product_name_layout.setText(brands.get(holder.getAdapterPosition()).getProductName());
            holder.number_layout.setText(brands.get(holder.getAdapterPosition()).getNumber());
            holder.unit_layout.setText(brands.get(holder.getAdapterPosition()).getUnit());
            holder.cycle_layout.setText(brands.get(holder.getAdapterPosition()).getCycle());
            holder.delivery_date_layout.setText(brands.get(holder.getAdapterPosition()).getDeliveryDate());
            holder.remark_layout.setText(brands.get(holder.getAdapterPosition()).getRemark());


            // A new blank row for each bind. The add button inserts it right after this row.
            final OutsourcingChildListBean off = new OutsourcingChildListBean();
            off.setProductName("");
            off.setNumber("");
            off.setUnit("");
            off.setCycle("");
            off.setDeliveryDate("");
            off.setRemark("");

            // Titles are 1-based, so position 0 shows (1). Only the last row shows the add button
            // and the remark bottom line, so after a list change every row is redrawn to move
            // them.
            holder.textView3.setText("外委加工明细(" + (position + 1) + ")");
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility(View.VISIBLE);
                holder.remark_layout.bottomLineVisibility(View.VISIBLE);
            } else {
                holder.addTxt.setVisibility(View.GONE);
                holder.remark_layout.bottomLineVisibility(View.GONE);
            }

            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes this row and refreshes the whole list. When no rows remain, the
                    // empty-state add prompt on the activity is shown again.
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
                    // Inserts the blank row after this one. notifyDataSetChanged then rebinds
                    // every row, so titles and the last-row button follow the new order.
                    brands.add(holder.getAdapterPosition() + 1, off);
                    notifyItemRemoved(holder.getAdapterPosition() + 1);
                    notifyDataSetChanged();
                }
            });
            // Each watcher writes its field's full text into the row at the holder's current
            // adapter position, keeping brands in step with what is typed.
            final TextWatcher productNameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setProductName(s.toString());
                }
            };

            final TextWatcher numberWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setNumber(s.toString());
                }
            };
            final TextWatcher unitWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setUnit(s.toString());
                }
            };

            final TextWatcher cycleWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setCycle(s.toString());
                }
            };

            final TextWatcher deliveryDateWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setDeliveryDate(s.toString());
                }
            };

            final TextWatcher remarkWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setRemark(s.toString());
                }
            };

            // Each watcher is both attached and stored as the view's tag, which is where the
            // removal at the top of the next bind finds it.
            holder.product_name_layout.getEditText().addTextChangedListener(productNameWatcher);
            holder.product_name_layout.getEditText().setTag(productNameWatcher);

            holder.number_layout.getEditText().addTextChangedListener(numberWatcher);
            holder.number_layout.getEditText().setTag(numberWatcher);

            holder.unit_layout.getEditText().addTextChangedListener(unitWatcher);
            holder.unit_layout.getEditText().setTag(unitWatcher);

            holder.cycle_layout.getEditText().addTextChangedListener(cycleWatcher);
            holder.cycle_layout.getEditText().setTag(cycleWatcher);

            // The delivery date is a TextView set by the picker, not typed, so its watcher picks
            // up changes made by code as well.
            holder.delivery_date_layout.getTextView().addTextChangedListener(deliveryDateWatcher);
            holder.delivery_date_layout.getTextView().setTag(deliveryDateWatcher);

            holder.remark_layout.getEditText().addTextChangedListener(remarkWatcher);
            holder.remark_layout.getEditText().setTag(remarkWatcher);

            holder.delivery_date_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker is given the same TextView that deliveryDateWatcher watches, so a
                    // chosen date reaches brands through that watcher.
                    UIUtils.showShiftSelect(OutSourcingProcessApplyAddActivity.this, holder.delivery_date_tv);
                }
            });
        }


        @Override
        public int getItemCount() {
            // Covers the adapter made with a null list before any rows exist.
            return brands == null ? 0 : brands.size();
        }


        /**
         * Finds the row's views once per holder. delivery_date_tv is the TextView inside
         * delivery_date_layout, the same view that carries the date watcher.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            private TextView textView3;//外委加工明细(1)
            private TextView deleteTv;//删除
            private LinearLayout addTxt;//添加
            private ItemGroup product_name_layout;//产品名称
            private ItemGroup number_layout;//数量
            private ItemGroup unit_layout;//单位
            private ItemGroup cycle_layout;//生产周期
            private TextViewItemGroup delivery_date_layout;//交货日期
            private TextView delivery_date_tv;//交货日期
            private EditTextItemGroup remark_layout;//备注
            private View add_view_line;

            public ViewHolder(View itemView) {
                super(itemView);
                textView3 = itemView.findViewById(R.id.textView3);
                deleteTv = itemView.findViewById(R.id.deleteView);
                addTxt = itemView.findViewById(R.id.add_buton);
                product_name_layout = itemView.findViewById(R.id.product_name_layout);
                number_layout = itemView.findViewById(R.id.number_layout);
                unit_layout = itemView.findViewById(R.id.unit_layout);
                cycle_layout = itemView.findViewById(R.id.cycle_layout);
                delivery_date_layout = itemView.findViewById(R.id.delivery_date_layout);
                delivery_date_tv = delivery_date_layout.getTextView();
                remark_layout = itemView.findViewById(R.id.remark_layout);
                add_view_line = itemView.findViewById(R.id.add_view_line);

            }


        }
    }


}
