/*
 * Builds and submits a hardware requisition form, either as a new record or as an edit of an
 * existing one when the shared static BaseApplication.isEditData is set. initView fills the header
 * from stored preferences and, in edit mode, from a detail bean passed in the intent. Detail rows
 * live in the inner adapter's brands list, which TextWatchers keep in step with what the user
 * types. submitEquipmentPurchase validates the form, joins the rows into a comma-separated JSON
 * string and posts it, with an upload when new attachments exist. Replies arrive in onResponse by
 * request id. A 219 code opens an approver dialog whose picks come back by EventBus and are posted
 * with id 4.
 */
package com.dalvoto.manage.ui.activity.oa;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.HardwareRequisitionApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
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
 * Description:五金领用单
 */

public class HardwareRequisitionApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.apply_date_layout)
    TextViewItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewItemGroup apply_people_layout;
    @BindView(R.id.department_layout)
    TextViewItemGroup department_layout;
    @BindView(R.id.receive_time_layout)
    TextViewItemGroup receive_time_layout;
    @BindView(R.id.use_layout)
    EditTextItemGroup use_layout;
    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;
    @BindView(R.id.add_line)
    LinearLayout add_line;
    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;
    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * These three values are read once, when the activity object is built, with "" as the default;
     * later changes in preferences are not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    private Dialog mLoadingDialog;
    private ArrayList<TImage> images;
    /**
     * Rebuilt on every submit from attachments whose id is empty, i.e. local paths not yet stored
     * on the server.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();//需要上传的图片和文件

    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;
    private HardwareRequisitionApplyDetailBean hardwareRequisitionEditData;
    /**
     * Starts over a null list, so getItemCount is 0 and submitting shows "请添加领用明细" until rows are
     * loaded or add_line is tapped.
     */
    private HardwareRequisitionApplyAdapter hardwareRequisitionApplyAdapter = new HardwareRequisitionApplyAdapter(this, null);
    private HardwareRequisitionApplyDetailBean.HardwareRequisitionChildListBean hardwareRequisitionChildListBean;

    private List<workfolwID> node_list;
    /**
     * Set false after the approver request succeeds, which makes onKeyDown skip normal back
     * handling while the screen finishes; set true whenever the approver dialog opens.
     */
    private boolean isDialog = true;
    /**
     * These two are assigned only by showProcessDialog; getEventBus and the dialog's confirm
     * listener both read them.
     */
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    TextView receive_time_tv;
    private ApprovePeopleDialog approvePeopleDialog = null;

    @Override
    protected void initView() {
        // Binding must precede every field access below; the EventBus registration delivers
        // ShareUserEvb events and is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);//注册

        if (BaseApplication.isEditData) {
            title_tv.setText("五金领用单编辑");
            // Edit mode dereferences this extra with no null check, so an edit launch must always
            // pass "hardwareRequisitionEditData".
            hardwareRequisitionEditData = (HardwareRequisitionApplyDetailBean) getIntent().getSerializableExtra("hardwareRequisitionEditData");

            receive_time_layout.setText(hardwareRequisitionEditData.getRecipientsTime());
            use_layout.setText(hardwareRequisitionEditData.getUseInstructions());

            // With saved rows, the list is shown and the add line hidden; the adapter wraps the
            // bean's own list, so typing writes straight into it. With none, the add line is shown
            // instead.
            if (hardwareRequisitionEditData.getHardwareRequisitionChildList().size() != 0) {
                vote_item_add_ll.setVisibility(View.VISIBLE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                add_line.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                hardwareRequisitionApplyAdapter = new HardwareRequisitionApplyAdapter(this, hardwareRequisitionEditData.getHardwareRequisitionChildList());
                mRecyclerView.setAdapter(hardwareRequisitionApplyAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));

            } else {
                common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                add_line.setVisibility(View.VISIBLE);
                common_add_layout.setVisibility(View.VISIBLE);
                vote_item_add_ll.setVisibility(View.GONE);
            }

            // Existing attachments are loaded only when the record has a non-empty attach id.
            if (!hardwareRequisitionEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(hardwareRequisitionEditData.getAttachId());
            }

        } else {
            title_tv.setText("五金领用单");
        }

        left_bar_ll.setOnClickListener(this);
        // Header fields are set in both modes from the current date and stored user data, not from
        // the edit bean.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);

        receive_time_layout.setItemOnClickListener(this);
        // Cached so the date-time picker writes the chosen value directly into the receive-time
        // text.
        receive_time_tv = receive_time_layout.getTextView();

        HashMap<String, Integer> decorationValues = new HashMap<>();
        decorationValues.put("bottom_decoration", 0);
        decorationValues.put("top_decoration", 0);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationValues));
        // Zero top and bottom spacing, and nested scrolling off so the list scrolls with the outer
        // page instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);

        add_line.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Clearing the shared flag before leaving keeps the next opening of this screen in
                // add mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.add_line:
                vote_item_add_ll.setVisibility(View.VISIBLE);
                // Replaces any earlier adapter with one holding a single blank row, so the user
                // starts with one empty detail entry.
                hardwareRequisitionApplyAdapter = new HardwareRequisitionApplyAdapter(this);
                mRecyclerView.setAdapter(hardwareRequisitionApplyAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                add_line.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                break;
            case R.id.work_feedback_submit_btn://提交申请
                submitEquipmentPurchase();
                break;
            case R.id.delete_annex:
                // This branch reads the edit bean, which only edit mode sets.
                if (!hardwareRequisitionEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", hardwareRequisitionEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
            case R.id.receive_time_layout:
                // The picker writes into the cached TextView, which receive_time_layout.getText
                // later reads on submit.
                UIUtils.showDateTimeSelect(this, receive_time_tv);
                break;
            default:
                break;
        }
    }

    /**
     * 提交五金领用单
     */
    private void submitEquipmentPurchase() {
        try {
            // The checks are nested: receive time, then use, then at least one row; each failure
            // shows its own toast and sends nothing.
            if (!receive_time_layout.getText().equals("")) {
                if (!use_layout.getText().equals("")) {
                    boolean ifCommit = true;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("token", token);
                    // An empty id asks the server to add; in edit mode the bean's id selects the
                    // record to update.
                    map.put("id", BaseApplication.isEditData ? hardwareRequisitionEditData.getId() : "");
                    map.put("userInfoDict", BaseApplication.getUserInfoDict());
                    map.put("recipientsTime", receive_time_layout.getText());
                    map.put("useInstructions", use_layout.getText());

                    if (hardwareRequisitionApplyAdapter.getItemCount() != 0) {
                        // Rows are joined without brackets; e.g. rows (a,1) and (b,2) give
                        // {"itemName":"a","applicationsNumber":"1"},{"itemName":"b","applicationsNumber":"2"}.
                        String result = "";
                        for (int i = 0; i < hardwareRequisitionApplyAdapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            hardwareRequisitionChildListBean = hardwareRequisitionApplyAdapter.brands.get(i);

                            // The first row with a blank name or count stops the loop and blocks
                            // sending; the toast numbers rows from 1.
                            if (hardwareRequisitionChildListBean.getItemName().equals("")) {
                                ifCommit = false;
                                UIUtils.showToast("明细(" + (i + 1) + ")请输入物品名称");
                                break;
                            }

                            if (hardwareRequisitionChildListBean.getApplicationsNumber().equals("")) {
                                ifCommit = false;
                                UIUtils.showToast("明细(" + (i + 1) + ")请输入申请数量");
                                break;
                            }

                            jsonObject.put("itemName", hardwareRequisitionChildListBean.getItemName());//名称
                            jsonObject.put("applicationsNumber", hardwareRequisitionChildListBean.getApplicationsNumber());//申请数量

                            result += jsonObject.toString();
                            if (i != hardwareRequisitionApplyAdapter.brands.size() - 1) {
                                result += ",";
                            }
                        }

                        // The partial string is stored even after a failed row, but nothing is
                        // sent because ifCommit is false.
                        map.put("hardwareRequisitionChildList", result);
                        if (ifCommit) {
                            // Cleared first so a path from an earlier failed attempt is not listed
                            // twice.
                            mAlbumFiles.clear();
                            //判断文件
                            if (file_edit_layout.getImgMsgList().size() > 0) {
                                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                    // Images and other files sit in two lists; in each, only
                                    // entries with an empty id are queued, so attachments already
                                    // on the server are not uploaded again.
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

                            // Edit mode picks the update endpoint and add mode the add endpoint;
                            // either is posted plainly when no new file exists, or as an upload
                            // otherwise. E.g. an edit with one new image goes to
                            // upLoadImageToServer with the update endpoint.
                            if (BaseApplication.isEditData) {
                                if (mAlbumFiles.size() == 0) {
                                    netHelper.postRequest(1, HttpManager.hardwareRequisitionApplyUpdate, map, null);
                                } else {
                                    netHelper.upLoadImageToServer(HttpManager.hardwareRequisitionApplyUpdate, map, mAlbumFiles);
                                }
                            } else {
                                if (mAlbumFiles.size() == 0) {
                                    netHelper.postRequest(1, HttpManager.hardwareRequisitionApplyAdd, map, null);
                                } else {
                                    netHelper.upLoadImageToServer(HttpManager.hardwareRequisitionApplyAdd, map, mAlbumFiles);
                                }
                            }

                            // The loading dialog and the disabled button stop repeat taps; error
                            // handling and the non-success branches of response undo both.
                            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                            mLoadingDialog.show();
                            submit_btn.setEnabled(false);
                        }

                    } else {
                        UIUtils.showToast("请添加领用明细");
                    }
                } else {
                    UIUtils.showToast("用途不能为空");
                }
            } else {
                UIUtils.showToast("请选择领取时间");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Ids 0 and 1 share one handler; id 4 is the approver request sent from showProcessDialog.
        switch (id) {
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;
            case 4:
                if (response.getCode() == 200) {
                    // Cleared before finishing so a back press during the close is not handled by
                    // onKeyDown's base path.
                    isDialog = false;
                    EventBus.getDefault().post("update_list");
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Code 103 closes every collected activity and opens the login screen.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // A second 219 reparses the node list and opens the dialog again.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());

                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the submit result. 200 posts "update_list" and closes with RESULT_OK. The 219 and
     * the last branch dismiss the loading dialog and re-enable submit.
     */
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
        } else if (response.getCode() == 219) {
            // The loading dialog is dismissed and submit re-enabled before the approver dialog
            // opens, so the user can submit again.
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
            // Parses the data JSON as a workfolw and keeps its node list for the dialog adapter.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked-file result arrives as a parcelable list under "ResultPickFILE" and is appended
        // to the attachment view.
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            ArrayList filePathList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(filePathList);
        }

        // Images come back with result code 1004 for request 1; only this branch checks that data
        // is non-null.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList mSelectPaths = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(mSelectPaths);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Only undone when a submit created the dialog; an error before any submit changes
        // nothing.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hardware_requisition_apply_add;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//注销
        // The shared edit flag is cleared here too, so any exit leaves the next launch in add
        // mode.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Once isDialog is false, back returns false without the base handling and leaves the
            // flag untouched.
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // The event's number is a decimal string used as an index into the approver list; e.g. "2"
        // sets the id and name on the third node. Resetting the adapter redraws the dialog list.
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    /**
     * An inner, non-static class so it can show or hide the activity's add_line and
     * common_add_layout; submitEquipmentPurchase reads its brands list directly.
     */
    public class HardwareRequisitionApplyAdapter extends RecyclerView.Adapter<HardwareRequisitionApplyAdapter.ViewHolder> {
        private List<HardwareRequisitionApplyDetailBean.HardwareRequisitionChildListBean> brands;
        private Context context;

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView textView3, deleteTv;
            private LinearLayout addTxt;
            private ItemGroup article_name_layout, number_layout;

            public ViewHolder(View itemView) {
                super(itemView);
                textView3 = (TextView) itemView.findViewById(R.id.textView3);
                deleteTv = (TextView) itemView.findViewById(R.id.deleteView);
                addTxt = (LinearLayout) itemView.findViewById(R.id.add_buton);
                article_name_layout = (ItemGroup) itemView.findViewById(R.id.article_name_layout);
                number_layout = (ItemGroup) itemView.findViewById(R.id.number_layout);
            }
        }

        /**
         * Seeds one blank row with empty strings, which submit then rejects until filled.
         */
        public HardwareRequisitionApplyAdapter(Activity context) {
            this.context = context;
            brands = new ArrayList<>();
            HardwareRequisitionApplyDetailBean.HardwareRequisitionChildListBean hardwareRequisitionChildListBean = new HardwareRequisitionApplyDetailBean.HardwareRequisitionChildListBean();
            hardwareRequisitionChildListBean.setItemName("");
            hardwareRequisitionChildListBean.setApplicationsNumber("");
            brands.add(hardwareRequisitionChildListBean);
        }

        /**
         * Keeps the given list itself, so edits change the caller's bean; a null list yields a
         * count of 0.
         */
        public HardwareRequisitionApplyAdapter(Activity context, List<HardwareRequisitionApplyDetailBean.HardwareRequisitionChildListBean> off) {
            this.context = context;
            this.brands = off;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rView = LayoutInflater.from(context).inflate(R.layout.item_hardware_requisition, parent, false);
            return new ViewHolder(rView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // A recycled holder still carries its old row's watcher in the tag; removing it first
            // stops the setText calls below from writing into that old row.
            if (holder.article_name_layout.getEditText().getTag() instanceof TextWatcher) {
                holder.article_name_layout.getEditText().removeTextChangedListener((TextWatcher) holder.article_name_layout.getEditText().getTag());
            }

            if (holder.number_layout.getEditText().getTag() instanceof TextWatcher) {
                holder.number_layout.getEditText().removeTextChangedListener((TextWatcher) holder.number_layout.getEditText().getTag());
            }

            holder.article_name_layout.setText(brands.get(holder.getAdapterPosition()).getItemName());
            holder.number_layout.setText(brands.get(holder.getAdapterPosition()).getApplicationsNumber());

            // A fresh blank row per bind, inserted by this row's add button.
            final HardwareRequisitionApplyDetailBean.HardwareRequisitionChildListBean hardwareRequisitionChildListBean = new HardwareRequisitionApplyDetailBean.HardwareRequisitionChildListBean();
            hardwareRequisitionChildListBean.setItemName("");
            hardwareRequisitionChildListBean.setApplicationsNumber("");

            holder.textView3.setText("领用明细(" + (position + 1) + ")");

            // Only the last row shows the add button and the number field's divider.
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility(View.VISIBLE);
                holder.number_layout.hideLine(View.VISIBLE);
            } else {
                holder.addTxt.setVisibility(View.GONE);
                holder.number_layout.hideLine(View.GONE);
            }

            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the row at the position captured when bound; the full refresh
                    // rebinds all rows, so labels renumber, e.g. deleting row 2 of 3 makes the old
                    // row 3 show "领用明细(2)".
                    brands.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    // Removing the last row brings back the add line so a new list can be started.
                    if (brands.size() == 0) {
                        add_line.setVisibility(View.VISIBLE);
                        common_add_layout.setVisibility(View.VISIBLE);
                        common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                    }
                }
            });

            holder.addTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Inserts the blank row just after this one; e.g. tapping on index 1 of 2 rows
                    // inserts at index 2.
                    brands.add(holder.getAdapterPosition() + 1, hardwareRequisitionChildListBean);
                    notifyItemRemoved(holder.getAdapterPosition() + 1);
                    notifyDataSetChanged();
                }
            });

            TextWatcher nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Uses the holder's current adapter position so text lands in the row now
                    // shown, not the one first bound.
                    brands.get(holder.getAdapterPosition()).setItemName(s.toString());
                }
            };

            TextWatcher numberWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setApplicationsNumber(s.toString());
                }
            };

            holder.article_name_layout.getEditText().addTextChangedListener(nameWatcher);
            // The watcher is stored in the tag so the next bind of this holder can remove it.
            holder.article_name_layout.getEditText().setTag(nameWatcher);

            holder.number_layout.getEditText().addTextChangedListener(numberWatcher);
            holder.number_layout.getEditText().setTag(numberWatcher);
        }

        @Override
        public int getItemCount() {
            return brands == null ? 0 : brands.size();
        }

    }

    /**
     * Turns the reply data into the approver node list used by the dialog adapter.
     */
    protected List<workfolwID> parseList1(String json) {
        return GsonTools.changeGsonToBean(json, workfolw.class).getList();
    }

    /**
     * Opens the approver dialog over node_list and wires confirm and cancel; confirm reads the
     * adapter, which is set just after build.
     */
    private void showProcessDialog() {
        approvePeopleDialog  = ApprovePeopleDialog.Builder(HardwareRequisitionApplyAddActivity.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", aVoid -> {
                    JSONArray array = new JSONArray();
                    try {
                        boolean isSelect = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            // Every node is sent, with an empty appUserId where none was chosen.
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, object);
                        }

                        // At least one node must have a chosen user before anything is posted.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isSelect = true;
                                break;
                            }
                        }

                        if (isSelect) {
                            JSONObject object = new JSONObject();
                            object.put("token", SPUtils.getString("token", ""));
                            object.put("workFlowIdList", array);
                            // Posted with id 4, so the reply is handled by that case in
                            // onResponse; the dialog closes without waiting for it.
                            netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", aVoid -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                })
                .build()
                .shown();
        isDialog = true;

        // The adapter is created after the dialog is built and shown, over the node list parsed
        // from the 219 reply.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(HardwareRequisitionApplyAddActivity.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(HardwareRequisitionApplyAddActivity.this));
    }
}
