/*
 * Collects and submits an invoice countersign application, either as a new record or as an edit of
 * one passed in the intent when the shared BaseApplication.isEditData flag is set. initView fills
 * the header fields and shows either the existing invoice rows or an empty add placeholder. Edits
 * made in the inner adapter's rows are written back into its bean list by text watchers.
 * Submitting checks the unit name and every row, flattens up to four rows into numbered fields,
 * gathers attachments that have no server id yet, and posts the form or uploads it. A response
 * that asks for approvers opens a picker dialog, whose rows are filled by EventBus events and
 * whose confirm posts request 4. The loading dialog and the disabled submit button are restored on
 * a failed response, on a network error or when the picker is cancelled.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.InvoiceSignApplyDetailBean;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are package-visible because the binder in this package assigns them directly;
 * making them private would stop the binder from compiling.
 */
public class InvoiceCountersignApproveActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup apply_date_layout;
    TextViewItemGroup apply_people_layout;
    TextViewItemGroup department_layout;
    ItemGroup unit_name_layout;
    LinearLayout common_add_layout;
    LinearLayout add_line;
    RelativeLayout vote_item_add_ll;
    RecyclerView mRecyclerView;
    EditTextItemGroup remark_layout;
    Button submit_btn;
    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private InvoiceSignApplyDetailBean.InvoiceChildListBean invoiceChildListBean;
    private FileInfoBean infoBean = null;
    private ImagesAdapter imagesAdapter;
    /**
     * These three values are read from SPUtils once, when the activity object is built, so a
     * change made later is not seen by this instance.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Starts true, and is set true again whenever the approver dialog opens. It only turns false
     * after an approver submission succeeds, just before finish, and onKeyDown reads it.
     */
    private boolean isDialog = true;
    /**
     * Stays null until the first submit, which is why every failure path checks it before
     * dismissing.
     */
    private Dialog mLoadingDialog;
    private ArrayList<TImage> images;
    private List<workfolwID> node_list;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * The approver dialog's adapter stays null until showProcessDialog runs, and both the confirm
     * listener and getEventBus read its brands.
     */
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;
    /**
     * The initial adapter has a null list, so getItemCount is 0 and submitting reports that no
     * details were added until add_line or edit data replaces it.
     */
    private MyInvoiceCountersignAdapter invoiceCountersignAdapter = new MyInvoiceCountersignAdapter(this, null);
    private InvoiceSignApplyDetailBean invoiceSignEditData = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_countersign_approve;
    }

    @Override
    protected void initView() {
        // Binding must come before any view field is touched below. Registration pairs with the
        // unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        if (BaseApplication.isEditData) {
            title_tv.setText("发票会签申请编辑");
            invoiceSignEditData = (InvoiceSignApplyDetailBean) getIntent().getSerializableExtra("invoiceSignEditData");
            unit_name_layout.setText(invoiceSignEditData.getUnitName());
            remark_layout.setText(invoiceSignEditData.getRemark());
            //如果没有明细显示没有明细的layout,否则显示用recy显示明细list
            if (invoiceSignEditData.getInvoiceChildList().size() != 0) {
                vote_item_add_ll.setVisibility(View.VISIBLE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                add_line.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                // The adapter keeps the bean's own list as its rows, so typing in a row changes
                // invoiceSignEditData's child list in place.
                invoiceCountersignAdapter = new MyInvoiceCountersignAdapter(this, invoiceSignEditData.getInvoiceChildList());
                mRecyclerView.setAdapter(invoiceCountersignAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
            } else {
                common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                common_add_layout.setVisibility(View.VISIBLE);
                add_line.setVisibility(View.VISIBLE);
                vote_item_add_ll.setVisibility(View.GONE);
            }
            // Existing attachments are loaded only when the record has a non-empty attachment id.
            if (!invoiceSignEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(invoiceSignEditData.getAttachId());
            }
        } else {
            title_tv.setText("发票会签申请");
        }
        left_bar_ll.setOnClickListener(this);
        // The date, applicant and department are filled in both modes, from the values read when
        // the activity was created.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);
        // Zero top and bottom spacing is passed to the decoration for the invoice rows.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 0);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        // Turning off nested scrolling keeps the row list from scrolling on its own inside the
        // page.
        mRecyclerView.setNestedScrollingEnabled(false);
        add_line.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll: {
                // The flag is cleared before finishing so that the next opening of this screen
                // starts in add mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            }
            case R.id.add_line: {
                vote_item_add_ll.setVisibility(View.VISIBLE);
                // This adapter starts with one blank row and replaces any earlier adapter together
                // with its rows, so the next submit flags row 1 until it is filled in.
                invoiceCountersignAdapter = new MyInvoiceCountersignAdapter(this);
                mRecyclerView.setAdapter(invoiceCountersignAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                add_line.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                break;
            }
            case R.id.work_feedback_submit_btn: {
                submitInvoiceData();
                break;
            }
            case R.id.delete_annex: {
                // The annex id comes from invoiceSignEditData, which is only set in edit mode.
                if (!invoiceSignEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", invoiceSignEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(View view) {
        switch (view.getId()) {
            // onActivityResult adds any files that come back with request code 1024 and RESULT_OK.
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }


    /**
     * 提交发票会签申请数据
     */
    private void submitInvoiceData() {
        // Any validation failure below sets this false, so nothing is sent and no loading dialog
        // appears.
        Boolean isSubmit = true;
        if (!unit_name_layout.getText().equals("")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", token);
            // A new record sends an empty id; an edit sends the loaded record's id.
            map.put("id", BaseApplication.isEditData ? invoiceSignEditData.getId() : "");
            map.put("userInfoDict", BaseApplication.getUserInfoDict());
            map.put("unitName", unit_name_layout.getText());
            map.put("remark", remark_layout.getText());
            JSONObject jsonObject = null;
            // Rows are checked in order, and the check stops at the first row missing a number or
            // an amount. The toast numbers rows from 1: if row 1 is complete and row 2 has no
            // number, the toast names detail (2) and nothing is sent.
            if (invoiceCountersignAdapter.getItemCount() != 0) {
                for (int i = 0; i < invoiceCountersignAdapter.brands.size(); i++) {
                    jsonObject = new JSONObject();
                    invoiceChildListBean = invoiceCountersignAdapter.brands.get(i);
                    // The invoice number is checked before the amount, so a row with both fields
                    // blank reports the missing number.
                    if (!invoiceChildListBean.getInvoiceNo().equals("")) {
                        if (!invoiceChildListBean.getInvoiceAmountPrice().equals("")) {
                        } else {
                            isSubmit = false;
                            UIUtils.showToast("明细" + "(" + (i + 1) + ")" + "请输入票面金额");
                            break;
                        }
                    } else {
                        isSubmit = false;
                        UIUtils.showToast("明细" + "(" + (i + 1) + ")" + "请输入发票编号");
                        break;
                    }
                }
            } else {
                isSubmit = false;
                UIUtils.showToast("请添加发票明细");
            }

            if (isSubmit) {
                // Pads a copy of the adapter's list to four entries so indices 0..3 below exist.
                // For example, two rows get two blank beans appended; the shown list is not
                // changed. The cap of four in the add button matches the four
                // invoiceNo/invoiceAmountPrice field pairs.
                List<InvoiceSignApplyDetailBean.InvoiceChildListBean> brands = new ArrayList<>(invoiceCountersignAdapter.brands);
                int dataSize = brands.size();
                if (dataSize < 4) {
                    for (int i = 0; i < 4 - dataSize; i++) {
                        brands.add(new InvoiceSignApplyDetailBean.InvoiceChildListBean());
                    }
                }
                map.put("invoiceNo1", brands.get(0).getInvoiceNo());
                map.put("invoiceAmountPrice1", brands.get(0).getInvoiceAmountPrice());
                map.put("invoiceNo2", brands.get(1).getInvoiceNo());
                map.put("invoiceAmountPrice2", brands.get(1).getInvoiceAmountPrice());
                map.put("invoiceNo3", brands.get(2).getInvoiceNo());
                map.put("invoiceAmountPrice3", brands.get(2).getInvoiceAmountPrice());
                map.put("invoiceNo4", brands.get(3).getInvoiceNo());
                map.put("invoiceAmountPrice4", brands.get(3).getInvoiceAmountPrice());

                // The list is rebuilt on every submit. It takes only images and files with an
                // empty id, that is, ones not yet on the server. For example, one stored image
                // plus one newly picked image gives a single path.
                mAlbumFiles.clear();
                if (file_edit_layout.getImgMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                        if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                            mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                        }
                    }
                }
                if (file_edit_layout.getFileMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                        if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                            mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                        }
                    }
                }
                // Edit mode targets the update endpoint and add mode the add endpoint. With no new
                // files the form goes out as a plain post with request id 1; otherwise it is sent
                // together with the files through upLoadImageToServer.
                if (BaseApplication.isEditData) {
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.invoiceSignApplyUpdate, map, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.invoiceSignApplyUpdate, map, mAlbumFiles);
                    }
                } else {
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.invoiceSignApplyAdd, map, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.invoiceSignApplyAdd, map, mAlbumFiles);
                    }
                }
                // The button stays disabled until a failed response, a network error or a
                // cancelled approver dialog re-enables it.
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
                submit_btn.setEnabled(false);
            }
        } else {
            UIUtils.showToast("单位名称不能为空");
        }

    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        super.onResponse(baseResponse, id);
        // Ids 0 and 1 share the same handling. Id 4 is the approver submission, whose success also
        // sets isDialog false before finishing.
        switch (id) {
            case 0:
                response(baseResponse);
                break;
            case 1:
                response(baseResponse);
                break;
            case 4:
                if (baseResponse.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(baseResponse.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (baseResponse.getCode() == 219) {
                    // On code 219 the loading dialog stays up and the button stays disabled while
                    // the approver picker is open.
                    node_list = parseList1(baseResponse.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }

    }


    /**
     * Branches like case 4, except that isDialog is left unchanged. Code 200 finishes with
     * RESULT_OK, 103 returns to login, 219 opens the approver picker, and any other code shows the
     * message and re-enables submitting.
     */
    private void response(BaseResponse baseResponse) {
        if (baseResponse.getCode() == 200) {
            UIUtils.showToast(baseResponse.getDes());
            setResult(RESULT_OK);
            finish();
        } else if (baseResponse.getCode() == 103) {
            UIUtils.showToast(baseResponse.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else if (baseResponse.getCode() == 219) {
            node_list = parseList1(baseResponse.getData());
            showProcessDialog();
        } else {
            UIUtils.showToast(baseResponse.getDes());
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }


    //动态添加模块
    protected List<workfolwID> parseList1(String data) {
        // The response data is parsed with Gson into workfolw and its node list is returned as is.
        workfolw changeGsonToBean = GsonTools.changeGsonToBean(data, workfolw.class);
        List<workfolwID> list = changeGsonToBean.getList();
        return list;
    }

    /**
     * 动态添加审批人
     */
    private void showProcessDialog() {
        // The confirm and cancel listeners read adapter and approvePeopleDialog only when clicked.
        // By then both are assigned, since the dialog is stored here and the adapter is set after
        // build.
        approvePeopleDialog = ApprovePeopleDialog
                .Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", (View v) -> {
                    boolean onOff = false;
                    JSONArray array = new JSONArray();
                    try {
                        // Each node becomes one JSON entry, and a node with no chosen user is sent
                        // with an empty appUserId.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, jsonObject);
                        }
                        // At least one node must have a chosen user. Otherwise a toast is shown
                        // and the dialog stays open.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                onOff = true;
                                break;
                            }
                        }
                        if (onOff) {
                            JSONObject jsonObject9 = new JSONObject();
                            jsonObject9.put("token", SPUtils.getString("token", ""));
                            jsonObject9.put("workFlowIdList", array);
                            // The body is a JSON string posted with request id 4, which
                            // onResponse's case 4 handles.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject9.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", (View v) -> {
                    // Cancelling closes the picker and re-enables submitting, because the pending
                    // submission will not go on.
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
        // The recycler comes from the built dialog, so the adapter can only be attached after
        // build has run.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);// 设置适配器
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 设置布局管理器

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked files are handed to the attachment view as a list and uploaded on the next submit
        // if they have no id.
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            ArrayList resultPickFILE = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(resultPickFILE);
        }

        // Images come back with resultCode 1004 under requestCode 1, and a null data intent is
        // ignored.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList resultPick = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(resultPick);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The edit flag is shared application state, so it is reset here as well when the screen
        // is destroyed.
        BaseApplication.isEditData = false;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A network failure re-enables submitting just as a rejected response does, if a submit
        // had started.
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false, back is consumed and does nothing; edit mode is cleared only
        // when back reaches the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // isDialog is false only after approver submission succeeded, when finish has already
            // been called.
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Events carry the chosen approver for one node. getNumber must parse as an index within
     * adapter.brands, or parseInt or get throws. Setting the adapter again redraws the picker rows
     * with the new name.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb evb) {
        if (evb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(evb.getNumber())).setAppUserID(evb.getUserId());
            adapter.brands.get(Integer.parseInt(evb.getNumber())).setAppUserName(evb.getUserName());
            rvRecyclerView.setAdapter(adapter);// 设置适配器
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 设置布局管理器

        }
    }

    /**
     * Each row is backed by one bean in brands. The watchers attached in onBindViewHolder copy
     * typed text into that bean, and submitInvoiceData reads brands directly.
     */
    public class MyInvoiceCountersignAdapter extends RecyclerView.Adapter<MyInvoiceCountersignAdapter.ViewHolder> {
        private Context context;
        private List<InvoiceSignApplyDetailBean.InvoiceChildListBean> brands;

        /**
         * The blank row's fields are set to empty strings so that the equals("") checks during
         * submit never meet a null.
         */
        public MyInvoiceCountersignAdapter(Activity context) {
            this.context = context;
            brands = new ArrayList<>();
            InvoiceSignApplyDetailBean.InvoiceChildListBean invoiceChildListBean = new InvoiceSignApplyDetailBean.InvoiceChildListBean();
            invoiceChildListBean.setInvoiceNo("");
            invoiceChildListBean.setInvoiceAmountPrice("");
            brands.add(invoiceChildListBean);
        }

        public MyInvoiceCountersignAdapter(Activity context, List<InvoiceSignApplyDetailBean.InvoiceChildListBean> data) {
            // The given list becomes the rows directly; a null list gives a count of 0.
            this.context = context;
            this.brands = data;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_invoice_countersign, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // The watcher from the last bind is taken off before setText below; otherwise loading
            // this row's text would write into the row the recycled holder showed before.
            if (holder.number_layout.getEditText().getTag() instanceof TextWatcher) {
                TextWatcher watcher = (TextWatcher) holder.number_layout.getEditText().getTag();
                holder.number_layout.getEditText().removeTextChangedListener(watcher);
            }
            if (holder.amount_layout.getEditText().getTag() instanceof TextWatcher) {
                TextWatcher watcher = (TextWatcher) holder.amount_layout.getEditText().getTag();
                holder.amount_layout.getEditText().removeTextChangedListener(watcher);
            }
            holder.number_layout.setText(brands.get(holder.getAdapterPosition()).getInvoiceNo());
            holder.amount_layout.setText(brands.get(holder.getAdapterPosition()).getInvoiceAmountPrice());
            // A fresh blank bean is made on each bind and is what this row's add button inserts.
            final InvoiceSignApplyDetailBean.InvoiceChildListBean invoiceChildListBean = new InvoiceSignApplyDetailBean.InvoiceChildListBean();
            invoiceChildListBean.setInvoiceNo("");
            invoiceChildListBean.setInvoiceAmountPrice("");
            holder.textView3.setText("发票明细" + " (" + (position + 1) + ")");
            // Only the last row shows the add button, so new rows are always inserted after the
            // current last one.
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility(View.VISIBLE);
            } else {
                holder.addTxt.setVisibility(View.GONE);
            }
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brands.remove(position);//移出数据
                    notifyItemRemoved(position);//通知演示更新
                    notifyDataSetChanged();
                    // Deleting the last remaining row brings back the add placeholder, and the
                    // next add then builds a new adapter.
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
                    // The cap of four matches the four numbered field pairs filled during submit.
                    // The new row goes right after this one.
                    if (invoiceCountersignAdapter.getItemCount() < 4) {
                        brands.add(holder.getAdapterPosition() + 1, invoiceChildListBean);//插入一条新数据
                        notifyItemRemoved(holder.getAdapterPosition() + 1);//通知演示更新
                        notifyDataSetChanged();
                    } else {
                        UIUtils.showToast("最多可添加4条发票明细");
                    }

                }
            });
            TextWatcher watcher1 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The bean is looked up by the holder's current adapter position, so the text
                    // goes to whichever row the holder shows when the edit happens.
                    brands.get(holder.getAdapterPosition()).setInvoiceNo(s.toString());

                }
            };
            TextWatcher watcher2 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setInvoiceAmountPrice(s.toString());
                }
            };
            // Watchers are attached after setText so that the loaded values do not fire them.
            // Storing each watcher in its tag lets the next bind remove it.
            holder.number_layout.getEditText().addTextChangedListener(watcher1);
            holder.number_layout.getEditText().setTag(watcher1);
            holder.amount_layout.getEditText().addTextChangedListener(watcher2);
            holder.amount_layout.getEditText().setTag(watcher2);
        }

        @Override
        public int getItemCount() {
            // A null list counts as no rows, which keeps the empty initial adapter usable.
            return brands == null ? 0 : brands.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView textView3;
            private LinearLayout addTxt;
            private TextView deleteTv;
            private ItemGroup number_layout;
            private ItemGroup amount_layout;
            private View add_view_line;

            public ViewHolder(View itemView) {
                super(itemView);
                textView3 = itemView.findViewById(R.id.textView3);
                deleteTv = itemView.findViewById(R.id.deleteView);
                addTxt = itemView.findViewById(R.id.add_buton);
                number_layout = itemView.findViewById(R.id.number_layout);
                amount_layout = itemView.findViewById(R.id.amount_layout);
                add_view_line = itemView.findViewById(R.id.add_view_line);
            }
        }
    }


}
