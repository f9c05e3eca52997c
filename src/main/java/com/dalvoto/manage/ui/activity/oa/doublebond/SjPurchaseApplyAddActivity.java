/*
 * Lets a user fill in and submit a purchase application, either a new one or an edit of an
 * existing one, chosen by the global BaseApplication.isEditData flag. initView fills the header
 * fields. The inner adapter holds the editable goods rows; it copies every text change back into
 * its row beans through TextWatchers and recomputes the applied amount from the row totals.
 * submitSjPurchaseData turns the header fields, the rows and any attachments without an id into a
 * request, and onResponse routes the reply: success closes the screen, code 103 sends the user to
 * login, and code 219 opens an approver dialog whose confirmation posts a second request, handled
 * as id 4. EventBus carries approver picks in and "update_list" notices out.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.doublebond.SJPurchaseApplyDetailBean;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.vincent.filepicker.filter.entity.NormalFile;
import com.lzy.imagepicker.bean.ImageItem;

public class SjPurchaseApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    /**
     * These are filled by ButterKnife.bind in initView through the generated binder, which needs
     * them to be non-private.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup apply_date_layout;
    TextViewItemGroup department_layout;
    TextViewItemGroup cycle_layout;
    TextViewItemGroup purchase_type_layout;
    EditTextItemGroup buy_reason_layout;
    ItemGroup txt_price;
    LinearLayout common_add_layout; //添加采购物品的布局父布局
    LinearLayout add_line;
    RelativeLayout vote_item_add_ll; //添加一条布局的父布局
    RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    Button submit_btn;
    FileEditView file_edit_layout;

    /**
     * Inner text views of the two selector rows, passed to the select dialogs so the chosen option
     * is shown in them.
     */
    TextView cycle_tv;
    TextView purchase_type_tv;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    /**
     * Read once when the activity object is created, with an empty string as the default when
     * nothing is stored.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Paths of the attachments to upload, rebuilt from the file view on every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Set only in edit mode; the delete_annex click and the edit-mode submit read it.
     */
    private SJPurchaseApplyDetailBean sjPurchaseEditData;
    private Dialog mLoadingDialog;

    /**
     * Gate for the back key: while true, onKeyDown passes the back press on; it becomes false
     * after an approver submission succeeds.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    /**
     * Workflow nodes parsed from a 219 reply and listed in the approver dialog.
     */
    private List<workfolwID> node_list;
    /**
     * Adapter of the approver dialog, created in showProcessDialog and read later by the confirm
     * button and by getEventBus.
     */
    private MyRecyclerViewAdapter adapter;
    private SJPurchaseApplyDetailBean.PurchaseChildListBean purchaseChildListBean;
    /**
     * Starts with a null row list, so getItemCount is 0 and a submit made before any row was added
     * sends no rows. It is replaced when the add entry is tapped, or when an edit bean has rows.
     */
    private SjPurchaseApplyAdapter sjPurchaseApplyAdapter = new SjPurchaseApplyAdapter(SjPurchaseApplyAddActivity.this, null);
    private ArrayList<TImage> images;

    private ImagesAdapter imagesAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sj_purchase_apply_add;
    }
    @Override
    protected void initView() {
        // Must run first, because every view field used below is null until it is bound. The
        // EventBus registration is paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Edit mode expects the intent to carry a SJPurchaseApplyDetailBean under
        // "sjPurchaseEditData", with a non-null child list and attach id.
        if (BaseApplication.isEditData) {
            title_tv.setText("采购申请单编辑");
            sjPurchaseEditData = (SJPurchaseApplyDetailBean) getIntent().getSerializableExtra("sjPurchaseEditData");

            // Each selector shows the name as its text and keeps the code as its hint; the submit
            // sends the hints as cycle and purchaseType.
            cycle_layout.setText(sjPurchaseEditData.getCycleName());
            cycle_layout.setHint(sjPurchaseEditData.getCycle());
            purchase_type_layout.setText(sjPurchaseEditData.getPurchaseTypeName());
            purchase_type_layout.setHint(sjPurchaseEditData.getPurchaseType());
            buy_reason_layout.setText(sjPurchaseEditData.getBuyReason());
            txt_price.setText(sjPurchaseEditData.getAppliedAmount());
            // With saved rows, the list container is shown and the entry for adding the first row
            // is hidden. The adapter keeps the bean's own list, so edits change that list in
            // place.
            if (sjPurchaseEditData.getPurchaseChildList().size() != 0) {
                vote_item_add_ll.setVisibility(View.VISIBLE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                add_line.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                sjPurchaseApplyAdapter = new SjPurchaseApplyAdapter(SjPurchaseApplyAddActivity.this, sjPurchaseEditData.getPurchaseChildList());
                mRecyclerView.setAdapter(sjPurchaseApplyAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(SjPurchaseApplyAddActivity.this));
            } else {
                // With no saved rows, the page starts the same way as a new form: only the entry
                // for adding the first row is visible.
                common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                add_line.setVisibility(View.VISIBLE);
                common_add_layout.setVisibility(View.VISIBLE);
                vote_item_add_ll.setVisibility(View.GONE);
            }
            // Existing attachments are loaded into the file view only when the bean has an attach
            // id.
            if(!sjPurchaseEditData.getAttachId().equals("")){
                file_edit_layout.getAttachData(sjPurchaseEditData.getAttachId());
            }

        } else {
            title_tv.setText("采购申请单");
            // Defaults for a new form are the first option of each selector, with hint code "0";
            // for purchase type this matches the mapping noted in onItemClick.
            cycle_layout.setText("按计划");
            cycle_layout.setHint("0");
            purchase_type_layout.setText("原材料");
            purchase_type_layout.setHint("0");
        }
        left_bar_ll.setOnClickListener(this);

        // The apply date and department are filled in both modes, from the current date and the
        // stored department name, not from the edit bean.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        department_layout.setText(departName);
        cycle_layout.setItemOnClickListener(this);
        purchase_type_layout.setItemOnClickListener(this);
        cycle_tv = (TextView) cycle_layout.getTextView();
        purchase_type_tv = (TextView) purchase_type_layout.getTextView();
        // Rows get zero top and bottom spacing, and nested scrolling is turned off, so the row
        // list does not scroll on its own inside the page.
        HashMap<String, Integer> values = new HashMap<>();
        values.put("top_decoration", 0);
        values.put("bottom_decoration", 0);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(values));
        mRecyclerView.setNestedScrollingEnabled(false);
        add_line.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // The flag is cleared before finishing, so the next opening of this screen starts
                // in add mode.
                BaseApplication.isEditData = false;
                this.finish();
                break;
            case R.id.delete_annex:
                // Only valid with an edit bean, because sjPurchaseEditData is null in add mode.
                if (sjPurchaseEditData.getAttachId().equals("")) {
                    UIUtils.showToast("没有可删除的附件");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", sjPurchaseEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class,bundle);
                }
                break;
            case R.id.work_feedback_submit_btn://提交
                submitSjPurchaseData();
                break;
            case R.id.add_line: //添加第一条布局，然后显示布局容器，并且改变布局容器的背景色，同时也隐藏掉添加布局的布局
                vote_item_add_ll.setVisibility(View.VISIBLE);
                // The one-argument constructor seeds the list with one blank row, so the first row
                // appears at once.
                sjPurchaseApplyAdapter = new SjPurchaseApplyAdapter(SjPurchaseApplyAddActivity.this);
                mRecyclerView.setAdapter(sjPurchaseApplyAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(SjPurchaseApplyAddActivity.this));
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                common_add_layout.setVisibility(View.GONE);
                add_line.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.cycle_layout:
                // The chosen option is shown through cycle_tv, the inner text view of this
                // selector row.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"按计划", "临时"}), cycle_tv);
                break;
            case R.id.purchase_type_layout://采购类型 0=原材料、1=模具材料、2=设备维修、3=办公用品、4=劳保用品、5=其他
                UIUtils.showSelectDialog(this,
                        UIUtils.customDiaLog(new String[]{"原材料", "模具材料", "设备维修", "办公用品", "劳保用品", "其他"}),
                        purchase_type_tv);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
            default:
                break;
        }
    }
    /**
     * Sends to the update URL in edit mode and to the add URL otherwise. With no new attachments
     * it uses postRequest with id 1; otherwise it uses upLoadImageToServer. The loading dialog and
     * the disabled button block a second submit until a reply arrives or an error occurs.
     */
    private void submitSjPurchaseData() {
        Boolean isSubmit = true;
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", token);
            // The id is empty in add mode; in edit mode the bean's id selects the record to
            // update.
            params.put("id", BaseApplication.isEditData ? sjPurchaseEditData.getId() : "");
            params.put("userInfoDict", BaseApplication.getUserInfoDict());
            params.put("cycle", cycle_layout.getHint());
            params.put("purchaseType", purchase_type_layout.getHint());
            // Empty amount text is sent as "0".
            if (!TextUtils.isEmpty(txt_price.getText().toString())) {
                params.put("appliedAmount", txt_price.getText().toString());
            } else {
                params.put("appliedAmount", "0");
            }

            // Rows become JSON objects joined by commas with no enclosing brackets; for example,
            // two rows give {...},{...}. An empty num, unit price or total price becomes "0", and
            // an empty arrival date becomes the current date.
            String purchaseChildList = "";
            // getItemCount returns 0 when brands is null, so the loop never reads a null list.
            if (sjPurchaseApplyAdapter.getItemCount() != 0) {
                for (int i = 0; i < sjPurchaseApplyAdapter.brands.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                     purchaseChildListBean = sjPurchaseApplyAdapter.brands.get(i);
                    jsonObject.put("goodsName", purchaseChildListBean.getGoodsName());
                    jsonObject.put("specs", purchaseChildListBean.getSpecs());
                    jsonObject.put("unit", purchaseChildListBean.getUnit());
                    jsonObject.put("num",purchaseChildListBean.getNum().equals("")? "0":purchaseChildListBean.getNum());
                    jsonObject.put("unitPrice",purchaseChildListBean.getUnitPrice().equals("")? "0":purchaseChildListBean.getUnitPrice());
                    jsonObject.put("totalPrice",purchaseChildListBean.getTotalPrice().equals("")? "0":purchaseChildListBean.getTotalPrice());
                    jsonObject.put("arrivalDate",purchaseChildListBean.getArrivalDate().equals("")? UIUtils.getCurDate(2):purchaseChildListBean.getArrivalDate());
                    jsonObject.put("remark", purchaseChildListBean.getRemark());
                    purchaseChildList += jsonObject.toString();
                    if (i != sjPurchaseApplyAdapter.brands.size() - 1) {
                        purchaseChildList += ",";
                    }
                }
            }
            params.put("buyReason", buy_reason_layout.getText());

            // Only file-view entries whose id is empty are collected, and entries with an id are
            // skipped. The list is cleared first, so repeated submits do not duplicate paths.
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
            if (BaseApplication.isEditData) {
                if (mAlbumFiles.size() == 0) {
                    // An empty row string becomes "[]" only on this plain-post path; the upload
                    // path sends the string as it is.
                    params.put("purchaseChildList", purchaseChildList.equals("") ? "[]" : purchaseChildList);
                    netHelper.postRequest(1, HttpManager.sjPurchaseApplyUpdate, params, null);
                } else {
                    params.put("purchaseChildList", purchaseChildList);
                    netHelper.upLoadImageToServer(HttpManager.sjPurchaseApplyUpdate, params, mAlbumFiles);
                }

            } else {
                if (mAlbumFiles.size() == 0) {
                    params.put("purchaseChildList", purchaseChildList.equals("") ? "[]" : purchaseChildList);
                    netHelper.postRequest(1, HttpManager.sjPurchaseApplyAdd, params, null);
                } else {
                    params.put("purchaseChildList", purchaseChildList);
                    netHelper.upLoadImageToServer(HttpManager.sjPurchaseApplyAdd, params, mAlbumFiles);
                }

            }
            // The dialog and the disabled button stay until onError, a response code other than
            // 200, 103 or 219, or a cancelled approver dialog resets them.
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
        switch (id) {
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;
            case 4://添加自定义动态指定申批人接口
                if (response.getCode() == 200) {
                    // With isDialog false, onKeyDown returns false for the back key from here on.
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Closes every activity tracked by ActivityCollector before opening login.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {//预览提交的流程
                    // A 219 on this request reopens the approver dialog with the new node list.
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
     * "update_list" is posted before the code is checked, so listeners refresh on every reply; on
     * success it is posted once more before the screen closes.
     */
    private void response(BaseResponse response) {
        EventBus.getDefault().post("update_list");
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            EventBus.getDefault().post("update_list");
            finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else if (response.getCode() == 219) {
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
     * Parses a workfolw JSON object and returns its list of nodes.
     */
    protected List<workfolwID> parseList1(String json) {
        return GsonTools.changeGsonToBean(json, workfolw.class).getList();
    }
    /**
     * Opens a dialog that lists the workflow nodes so the user can assign approvers; the picks
     * arrive through getEventBus.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人").setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    //保存
                    JSONArray Children3 = new JSONArray();
                    try {
                        // Every node is sent, with an empty appUserId when no approver was picked
                        // for it.
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            JSONObject ChildlistJson3 = new JSONObject();
                            ChildlistJson3.put("appUserId", adapter.brands.get(j).getAppUserID() != null ? adapter.brands.get(j).getAppUserID() : "");
                            ChildlistJson3.put("workFlowId", adapter.brands.get(j).getWorkFlowId());
                            ChildlistJson3.put("nodeName", adapter.brands.get(j).getNodeName());
                            ChildlistJson3.put("nodeID", adapter.brands.get(j).getNodeID());
                            ChildlistJson3.put("applyFormId", adapter.brands.get(j).getApplyFormId());
                            Children3.put(j, ChildlistJson3);
                        }
                        // At least one node must have an approver; otherwise the dialog stays open
                        // and a toast asks for one.
                        Boolean isSelect = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isSelect = true;
                                break;
                            }
                        }
                        if (isSelect) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", Children3);
                            // Sent as a JSON body with request id 4; the loading dialog is still
                            // showing while this request runs.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    // Cancelling ends the submit attempt: both dialogs close and the submit button
                    // is enabled again.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }).build().shown();
        // The back key is handled normally while this dialog is up.
        isDialog = true;
        // The adapter is attached after the dialog is shown; the confirm handler reads adapter
        // only when clicked, by which time it is set.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Holds the editable goods rows in brands. As an inner class, it can show the activity's add
     * entry again when the last row is deleted.
     */
    public class SjPurchaseApplyAdapter extends RecyclerView.Adapter<SjPurchaseApplyAdapter.ViewHolder> {
        private Context context;
        private List<SJPurchaseApplyDetailBean.PurchaseChildListBean> brands;

        /**
         * Starts with one blank row whose fields are all empty strings, so the empty-to-default
         * checks in the submit apply to it.
         */
        public SjPurchaseApplyAdapter(Activity activity) {
            this.context = activity;
            if(brands ==null){
                brands = new ArrayList<>();
            }
            SJPurchaseApplyDetailBean.PurchaseChildListBean child = new SJPurchaseApplyDetailBean.PurchaseChildListBean();
            child.setGoodsName("");
            child.setSpecs("");
            child.setUnit("");
            child.setNum("");
            child.setUnitPrice("");
            child.setTotalPrice("");
            child.setArrivalDate("");
            child.setRemark("");
            brands.add(child);
        }

        /**
         * Uses the given list object itself; a null list gives zero items.
         */
        public SjPurchaseApplyAdapter(Activity activity, List<SJPurchaseApplyDetailBean.PurchaseChildListBean> list) {
            this.context = activity;
            this.brands = list;
        }
        /**
         * Holds each row's field widgets; arrival_date_tv is the inner text view of the date row
         * and opens a picker when clicked.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView textView3;
            private TextView deleteTv;
            private LinearLayout addTxt;
            private ItemGroup goods_name_layout;
            private ItemGroup specs_layout;
            private ItemGroup unit_layout;
            private ItemGroup num_layout;
            private ItemGroup unit_price_layout;
            private ItemGroup total_price_layout;
            private TextViewItemGroup arrival_date_layout;
            private TextView arrival_date_tv;
            private EditTextItemGroup remark_layout;
            private View add_view_line;

            public ViewHolder(View itemView) {
                super(itemView);
                textView3 = itemView.findViewById(R.id.textView3);
                deleteTv = itemView.findViewById(R.id.deleteView);
                addTxt = itemView.findViewById(R.id.add_buton);
                goods_name_layout = itemView.findViewById(R.id.goods_name_layout);
                specs_layout = itemView.findViewById(R.id.specs_layout);
                unit_layout = itemView.findViewById(R.id.unit_layout);
                num_layout = itemView.findViewById(R.id.num_layout);
                unit_price_layout = itemView.findViewById(R.id.unit_price_layout);
                total_price_layout = itemView.findViewById(R.id.total_price_layout);
                arrival_date_layout = itemView.findViewById(R.id.arrival_date_layout);
                arrival_date_tv = (TextView) arrival_date_layout.getTextView();
                remark_layout = itemView.findViewById(R.id.remark_layout);
                add_view_line = itemView.findViewById(R.id.add_view_line);
            }
        }
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sj_purchase, parent, false);
            return new ViewHolder(view);
        }
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Holders are reused, so the watcher added by the previous bind, kept in the view's
            // tag, is removed first. Without this, each rebind would stack another watcher on the
            // same field, and every keystroke would run all of them.
            if (holder.goods_name_layout.getEditText().getTag() instanceof TextWatcher) {
                holder.goods_name_layout.getEditText().removeTextChangedListener((TextWatcher) holder.goods_name_layout.getEditText().getTag());
            }
            if (holder.specs_layout.getEditText().getTag() instanceof TextWatcher) {
                holder.specs_layout.getEditText().removeTextChangedListener((TextWatcher) holder.specs_layout.getEditText().getTag());
            }
            if (holder.unit_layout.getEditText().getTag() instanceof TextWatcher) {
                holder.unit_layout.getEditText().removeTextChangedListener((TextWatcher) holder.unit_layout.getEditText().getTag());
            }
            if (holder.num_layout.getEditText().getTag() instanceof TextWatcher) {
                holder.num_layout.getEditText().removeTextChangedListener((TextWatcher) holder.num_layout.getEditText().getTag());
            }
            if (holder.unit_price_layout.getEditText().getTag() instanceof TextWatcher) {
                holder.unit_price_layout.getEditText().removeTextChangedListener((TextWatcher) holder.unit_price_layout.getEditText().getTag());
            }
            if (holder.total_price_layout.getEditText().getTag() instanceof TextWatcher) {
                holder.total_price_layout.getEditText().removeTextChangedListener((TextWatcher) holder.total_price_layout.getEditText().getTag());
            }
            if (holder.arrival_date_layout.getTextView().getTag() instanceof TextWatcher) {
                holder.arrival_date_layout.getTextView().removeTextChangedListener((TextWatcher) holder.arrival_date_layout.getTextView().getTag());
            }
            if (holder.remark_layout.getEditText().getTag() instanceof TextWatcher) {
                holder.remark_layout.getEditText().removeTextChangedListener((TextWatcher) holder.remark_layout.getEditText().getTag());
            }
            // The total price field accepts decimal numbers.
            holder.total_price_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Values are set before the new watchers are added, so filling the row does not fire
            // them or recompute the amount.
            holder.goods_name_layout.setText(brands.get(holder.getAdapterPosition()).getGoodsName());
            holder.specs_layout.setText(brands.get(holder.getAdapterPosition()).getSpecs());
            holder.unit_layout.setText(brands.get(holder.getAdapterPosition()).getUnit());
            holder.num_layout.setText(brands.get(holder.getAdapterPosition()).getNum());
            holder.unit_price_layout.setText(brands.get(holder.getAdapterPosition()).getUnitPrice());
            holder.total_price_layout.setText(brands.get(holder.getAdapterPosition()).getTotalPrice());
            holder.arrival_date_layout.setText(brands.get(holder.getAdapterPosition()).getArrivalDate());
            holder.remark_layout.setText(brands.get(holder.getAdapterPosition()).getRemark());
            // A fresh blank row is made at each bind; the add button inserts this object.
            final SJPurchaseApplyDetailBean.PurchaseChildListBean child = new SJPurchaseApplyDetailBean.PurchaseChildListBean();
            child.setGoodsName("");
            child.setSpecs("");
            child.setUnit("");
            child.setNum("");
            child.setUnitPrice("");
            child.setTotalPrice("");
            child.setArrivalDate("");
            child.setRemark("");
            // Rows are numbered from 1; for example, position 2 shows (3).
            holder.textView3.setText("采购物品明细(" + (position + 1) + ")");
            // Only the last row shows the add button, so new rows are always added after the
            // current last row.
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility(View.VISIBLE);
            } else {
                holder.addTxt.setVisibility(View.GONE);
            }
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the row at the position captured when this holder was bound;
                    // notifyDataSetChanged then rebinds all rows, so the remaining listeners get
                    // current positions.
                    brands.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    // With no rows left, the entry for adding the first row is shown again.
                    if(brands.size()==0){
                        add_line.setVisibility(View.VISIBLE);
                        common_add_layout.setVisibility(View.VISIBLE);
                        common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                    }
                }
            });

            holder.addTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Inserts the blank row just after this one; the full rebind moves the add
                    // button to the new last row and renumbers the headers.
                    brands.add(holder.getAdapterPosition() + 1, child);
                    notifyItemRemoved(holder.getAdapterPosition() + 1);
                    notifyDataSetChanged();
                }
            });
            // Each watcher finds its row through getAdapterPosition at edit time, so it follows
            // the row after inserts and deletes.
            TextWatcher goodsNameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setGoodsName(s.toString());
                }
            };
            TextWatcher goodsSpecsWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setSpecs(s.toString());
                }
            };
            TextWatcher unitWatcher = new TextWatcher() {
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
            TextWatcher numWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setNum(s.toString());
                }
            };
            TextWatcher unitPriceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setUnitPrice(s.toString());
                }
            };
            TextWatcher totalPriceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every change to a row total recomputes the applied amount shown in
                    // txt_price.
                    brands.get(holder.getAdapterPosition()).setTotalPrice(s.toString());
                    setPrice();
                }
            };
            TextWatcher remarkWatcher = new TextWatcher() {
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
            TextWatcher arrivalDateWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setArrivalDate(s.toString());
                }
            };
            // Each watcher is also stored as its view's tag, so the next bind can find it and
            // remove it.
            holder.goods_name_layout.getEditText().addTextChangedListener(goodsNameWatcher);
            holder.goods_name_layout.getEditText().setTag(goodsNameWatcher);
            holder.specs_layout.getEditText().addTextChangedListener(goodsSpecsWatcher);
            holder.specs_layout.getEditText().setTag(goodsSpecsWatcher);
            holder.unit_layout.getEditText().addTextChangedListener(unitWatcher);
            holder.unit_layout.getEditText().setTag(unitWatcher);
            holder.num_layout.getEditText().addTextChangedListener(numWatcher);
            holder.num_layout.getEditText().setTag(numWatcher);
            holder.unit_price_layout.getEditText().addTextChangedListener(unitPriceWatcher);
            holder.unit_price_layout.getEditText().setTag(unitPriceWatcher);
            holder.total_price_layout.getEditText().addTextChangedListener(totalPriceWatcher);
            holder.total_price_layout.getEditText().setTag(totalPriceWatcher);
            holder.arrival_date_layout.getTextView().addTextChangedListener(arrivalDateWatcher);
            holder.arrival_date_layout.getTextView().setTag(arrivalDateWatcher);
            holder.remark_layout.getEditText().addTextChangedListener(remarkWatcher);
            holder.remark_layout.getEditText().setTag(remarkWatcher);
            holder.arrival_date_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // arrivalDateWatcher copies whatever text ends up in arrival_date_tv into the
                    // row.
                    UIUtils.showShiftSelect(SjPurchaseApplyAddActivity.this,  holder.arrival_date_tv);
                }
            });


        }

        @Override
        public int getItemCount() {
            // A null list, as in the field's initial adapter, counts as no rows.
            return brands == null ? 0 : brands.size();
        }
    }

    /**
     * 统计采购品费金额的方法
     */
    public String setPrice() {
        // Sums the getTotalPricetoInt value of every row and formats the sum with two decimals;
        // for example, rows giving 12.5 and 3 yield "15.50", which is shown in txt_price and
        // returned.
        DecimalFormat df = new DecimalFormat("0.00");
        Double sum = 0.00;
        Double aDouble = sjPurchaseApplyAdapter.brands.stream().mapToDouble(SJPurchaseApplyDetailBean.PurchaseChildListBean::getTotalPricetoInt).sum();

        txt_price.setText(df.format(aDouble));
        return df.format(aDouble);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Files returned for request code 1024 arrive as NormalFile items in the "ResultPickFILE"
        // extra and are added to the file view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList<NormalFile> list = data.getParcelableArrayListExtra("ResultPickFILE");

            file_edit_layout.addFile(list);
        }
        // Images arrive as an ImageItem list under "extra_result_items" when request 1 returns
        // result code 1004; a null intent is ignored.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images);
            }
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
        // Removes the subscription made in initView and resets the edit flag, so edit mode does
        // not carry over to the next opening.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When isDialog is false, the back key returns false without calling super, so the default
        // back handling does not run; otherwise the edit flag is reset before the normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            } else {
                BaseApplication.isEditData = false;
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if(shareUserEvb.getUserName()!=null){
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

}
