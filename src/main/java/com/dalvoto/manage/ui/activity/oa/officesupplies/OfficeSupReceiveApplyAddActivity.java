/*
 * Screen for creating or editing an office-supplies receive request: it shows the user, department
 * and date, takes a receive time and a purpose, builds a list of supply lines, and uploads the
 * form with its new attachments. BaseApplication.isEditData chooses edit mode; in that mode
 * initView fills the form from a detail bean passed in the intent. The flag is reset on the left
 * bar, on back and on destroy. Supply lines live in MyOfficeSuppliesAdapter.brands and change
 * through row text watchers and EventBus events. Replies reach onResponse; code 219 opens an
 * approver dialog, and its confirm sends a second request handled under id 4.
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
import com.dalvoto.manage.ui.activity.hr.base.BaseWorkPlanListActivity;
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
import com.vincent.filepicker.filter.entity.NormalFile;
import com.lzy.imagepicker.bean.ImageItem;

/**
 * The ItemOnClickListener side only reacts to the file-select item of the attachment view.
 */
public class OfficeSupReceiveApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.empl_tv)
    TextView empl_tv;
    @BindView(R.id.depart_ev)
    TextView depart_ev;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.receive_time_tv)
    TextView receive_time_tv;
    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;
    @BindView(R.id.add_line)
    LinearLayout add_line;
    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;
    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;
    @BindView(R.id.common_add_title_tv)
    TextView common_add_title_tv;
    @BindView(R.id.common_add_et)
    EditText common_add_et;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private ArrayList<TImage> images;
    private BaseQuickAdapter mAdapter;

    private ImagesAdapter imagesAdapter;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";
    private Dialog mLoadingDialog;
    /**
     * Comma-joined JSON objects, one per supply line, rebuilt from empty on every submit.
     */
    private String childList = "";
    /**
     * Local paths of attachments not yet on the server; cleared and refilled on every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Set to false once the approver request succeeds; while false, onKeyDown returns false for
     * the back key.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Built with a null list, so getItemCount is 0 until add_line or edit data replaces the
     * adapter; submitting before that only shows the prompt to add lines.
     */
    private MyOfficeSuppliesAdapter officeSuppliesAdapter = new MyOfficeSuppliesAdapter(this, null);

    /**
     * Set only in edit mode; submit reads its message id and the delete_annex case reads its
     * attachment id.
     */
    private OfficeSupBorrowApplyDetailBean officeSupBorrowEditData = null;
    /**
     * These three values are read from SPUtils once, when the activity object is created.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName","");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_receive_apply_add;
    }

    @Override
    protected void initView() {
        // Binding must come before any view field is used. Registering lets the two getEventBus
        // handlers receive events until onDestroy unregisters.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);


        left_bar_ll.setOnClickListener(this);
        receive_time_tv.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        common_add_title_tv.setText("用途");
        common_add_et.setHint("请输入用途...");
        //设置间距
        HashMap<String, Integer> spaceDecorationMap = new HashMap<>();
        spaceDecorationMap.put("bottom_decoration", 0);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceDecorationMap));
        // Disabling nested scrolling keeps this list from scrolling on its own inside the form.
        mRecyclerView.setNestedScrollingEnabled(false);

        add_line.setOnClickListener(this);

        if (BaseApplication.isEditData) {
            title_tv.setText(R.string.officeSup_receive_apply_edit_title);
            // Edit mode expects the caller to have put the detail bean under
            // officeSupBorrowEditData.
            officeSupBorrowEditData = (OfficeSupBorrowApplyDetailBean) getIntent().getSerializableExtra("officeSupBorrowEditData");
            receive_time_tv.setText(officeSupBorrowEditData.getMessage().getReceiveTime());
            common_add_et.setText(officeSupBorrowEditData.getMessage().getPurpose());
            // With existing lines, the list is shown and the add prompt is hidden. The adapter
            // keeps the bean's own list, so row edits change that list.
            if (officeSupBorrowEditData.getData().size() != 0) {
                vote_item_add_ll.setVisibility(View.VISIBLE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                add_line.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                officeSuppliesAdapter = new MyOfficeSuppliesAdapter(this, officeSupBorrowEditData.getData());
                mRecyclerView.setAdapter(officeSuppliesAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
            } else {
                common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                add_line.setVisibility(View.VISIBLE);
                common_add_layout.setVisibility(View.VISIBLE);
                vote_item_add_ll.setVisibility(View.GONE);
            }
            // An empty attachment id means there is nothing to load; otherwise the attachment view
            // fetches the existing files by that id.
            if (!officeSupBorrowEditData.getMessage().getAttachId().equals("")) {
                file_edit_layout.getAttachData(officeSupBorrowEditData.getMessage().getAttachId());
            }
        } else {
            title_tv.setText(R.string.officeSup_receive_apply_add_title);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Resetting the shared flag makes the next launch open in add mode unless the
                // caller sets it again.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.receive_time_tv:
                UIUtils.showDateTimeSelect(this, receive_time_tv);
                break;
            case R.id.work_feedback_submit_btn:
                submitOfficeSupBorrowData();
                break;
            // Replaces the empty adapter with one holding a single blank line, and hides the add
            // prompt.
            case R.id.add_line:
                vote_item_add_ll.setVisibility(View.VISIBLE);
                officeSuppliesAdapter = new MyOfficeSuppliesAdapter(this);
                mRecyclerView.setAdapter(officeSuppliesAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                add_line.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case R.id.delete_annex:
                if (!officeSupBorrowEditData.getMessage().getAttachId().equals("")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("attachId", officeSupBorrowEditData.getMessage().getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle1);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }
    }

    /**
     * Scratch reference to the line being checked in the submit loop.
     */
    private OfficeSupBorrowApplyDetailBean.DataBean officeSupBorrowChild;

    /**
     * Validates the form, builds the request parameters and starts the upload. Example: lines (id
     * "a", number "3") and (id "b", number "1") give childArray
     * {"officeSupID":"a","applyNumber":"3"},{"officeSupID":"b","applyNumber":"1"}, with no
     * surrounding brackets. A missing receive time, an empty list, or a line with an empty name or
     * number stops the submit with a toast.
     */
    private void submitOfficeSupBorrowData() {
        HashMap<String, String> base = new HashMap<>();
        try {
            Boolean isValid = true;

            if (receive_time_tv.getText().toString().equals("")) {
                isValid = false;
                UIUtils.showToast("请选择领取时间");
            } else {
                // Both collections are reset so that a retried submit does not append to the
                // previous attempt.
                childList = "";
                mAlbumFiles.clear();
                //base参数
                base.put("token", token);
                // In add mode the id is sent as an empty string.
                base.put("id", BaseApplication.isEditData ? officeSupBorrowEditData.getMessage().getId() : "");
                base.put("receiveTime", receive_time_tv.getText().toString());
                // A blank purpose is sent as a single space; a non-blank one is sent untrimmed.
                base.put("purpose", TextUtils.isEmpty(common_add_et.getText().toString().trim()) ? " " : common_add_et.getText().toString());

                // The first line with an empty name, then an empty number, breaks the loop and
                // shows its 1-based index, e.g. the second line gives (2).
                if (officeSuppliesAdapter.getItemCount() != 0) {
                    for (int i = 0; i < officeSuppliesAdapter.brands.size(); i++) {
                        JSONObject item = new JSONObject();
                        officeSupBorrowChild = officeSuppliesAdapter.brands.get(i);
                        if (!officeSupBorrowChild.getName().equals("")) {
                            if (!officeSupBorrowChild.getApplyNumber().equals("")) {
                                item.put("officeSupID", officeSupBorrowChild.getOfficeSupID());
                                item.put("applyNumber", officeSupBorrowChild.getApplyNumber());
                                childList = childList + item.toString();
                                // A comma goes after every item but the last.
                                if (i != officeSuppliesAdapter.brands.size() - 1) {
                                    childList = childList + ",";
                                }
                            } else {
                                isValid = false;
                                UIUtils.showToast("明细(" + (i + 1) + ")请输入申请数量");
                                break;
                            }
                        } else {
                            isValid = false;
                            UIUtils.showToast("明细(" + (i + 1) + ")请选择办公用品");
                            break;
                        }
                    }
                } else {
                    isValid = false;
                    UIUtils.showToast("请添加办公用品明细");
                }


                if (isValid) {
                    base.put("childArray", childList);
                    // Only attachments with an empty id are uploaded; items that already carry a
                    // server id are skipped.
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

                    // Both branches send the same parameters and paths; only the endpoint depends
                    // on the edit flag.
                    if (BaseApplication.isEditData) {
                        //修改
                        netHelper.upLoadImageToServer(HttpManager.OfficeSupReceiveApplyUpdate, base, mAlbumFiles);
                    } else {
                        //添加
                        netHelper.upLoadImageToServer(HttpManager.OfficeSupReceiveApplyAdd, base, mAlbumFiles);
                    }
                    // The loading dialog and the disabled button stay in place until onResponse,
                    // onError or the approver dialog's cancel restores them.
                    mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                    mLoadingDialog.show();
                    submit_btn.setEnabled(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Id 4 is the one passed with the approver request in showProcessDialog; replies with any
        // id other than 0 or 4 are ignored.
        if (id == 0) {
            // On success the screen closes. In edit mode it also opens BaseWorkPlanListActivity
            // with CLEAR_TOP.
            if (response.getCode() == 200) {
                UIUtils.showToast(response.getDes());
                finish();
                if (BaseApplication.isEditData) {
                    Intent intent = new Intent(this, BaseWorkPlanListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    finish();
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
                //清除提交按钮Loading状态
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    submit_btn.setEnabled(true);
                }
            }
        } else if (id == 4) {
            if (response.getCode() == 200) {
                // Clearing isDialog makes the back key return false from onKeyDown from now on.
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
        }
    }

    private int position;

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {

            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 浏览文件页面
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            ArrayList<NormalFile> selectFileList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(selectFileList);
        }

        // Images come back with result code 1004 for request 1, under extra_result_items, and
        // replace the image list of the attachment view.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList<ImageItem> path = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(path);
        }
    }

    /**
     * 解析类
     */
    protected List<workfolwID> parseList1(String json) {
        // Parses the reply data as a workfolw and returns its node list for the approver dialog.
        return GsonTools.changeGsonToBean(json, workfolw.class).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        //清除提交按钮Loading状态
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the register in initView, and resets the shared edit flag so a
        // later launch defaults to add mode.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;//这个值清除
    }

    @Subscribe
    public void getEventBus(OfficeSupBaseInfoListBean.ListBean officeSupBaseInfoList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            boolean isData = officeSuppliesAdapter.brands.stream().filter(item -> item.getOfficeSupID().equals(officeSupBaseInfoList.getID())).findAny().isPresent();
            if (!isData) {
                officeSuppliesAdapter.brands.get(Integer.parseInt(officeSupBaseInfoList.getPosition())).setOfficeSupID(officeSupBaseInfoList.getID());
                officeSuppliesAdapter.brands.get(Integer.parseInt(officeSupBaseInfoList.getPosition())).setName(officeSupBaseInfoList.getName());
                mRecyclerView.setAdapter(officeSuppliesAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                position = Integer.parseInt(officeSupBaseInfoList.getPosition());
            } else {
                UIUtils.showToast("不能添加重复的办公用品");
            }
        }
    }

    /**
     * 接收选择的审批人
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }


    /**
     * Holds the supply lines in brands; the submit loop and the EventBus handler read and change
     * that list directly.
     */
    public class MyOfficeSuppliesAdapter extends RecyclerView.Adapter<MyOfficeSuppliesAdapter.ViewHolder> {
        private List<OfficeSupBorrowApplyDetailBean.DataBean> brands;
        private Context context;

        /**
         * Starts with one blank line whose id, name and number are empty strings, the values the
         * submit loop treats as unfilled.
         */
        public MyOfficeSuppliesAdapter(Activity context) {
            this.context = context;
            brands = new ArrayList<>();
            OfficeSupBorrowApplyDetailBean.DataBean officeSupBorrow = new OfficeSupBorrowApplyDetailBean.DataBean();
            officeSupBorrow.setOfficeSupID("");
            officeSupBorrow.setName("");
            officeSupBorrow.setApplyNumber("");
            brands.add(officeSupBorrow);

        }

        /**
         * Keeps the given list itself rather than a copy, so edits change the caller's list.
         */
        public MyOfficeSuppliesAdapter(Activity context, List<OfficeSupBorrowApplyDetailBean.DataBean> data) {
            this.context = context;
            brands = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_office_supplies, parent, false);
            return new MyOfficeSuppliesAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyOfficeSuppliesAdapter.ViewHolder holder, int position) {

            // Recycled rows still carry the previous watcher in their tag. Removing it before
            // setText keeps the new text from being written into the line the row showed before.
            if (holder.amount_et.getTag() instanceof TextWatcher) {
                holder.amount_et.removeTextChangedListener((TextWatcher) holder.amount_et.getTag());
            }

            holder.amount_et.setText(brands.get(holder.getAdapterPosition()).getApplyNumber());
            holder.dept_name_tv.setText(brands.get(holder.getAdapterPosition()).getName());
            // A blank line made on each bind; the add button of this row inserts it.
            OfficeSupBorrowApplyDetailBean.DataBean officeSupBorrow = new OfficeSupBorrowApplyDetailBean.DataBean();
            officeSupBorrow.setOfficeSupID("");
            officeSupBorrow.setName("");
            officeSupBorrow.setApplyNumber("");

            holder.textView3.setText("办公用品明细 (" + (position + 1) + ")");
            // Only the last row shows the add button.
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility(View.VISIBLE);
            } else {
                holder.addTxt.setVisibility(View.GONE);
            }
            // Removes the row's line. When none are left, the add prompt comes back so a new list
            // can be started.
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brands.remove(position);
                    OfficeSupReceiveApplyAddActivity.MyOfficeSuppliesAdapter.this.notifyItemRemoved(position);
                    OfficeSupReceiveApplyAddActivity.MyOfficeSuppliesAdapter.this.notifyDataSetChanged();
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
                    // Inserts the blank line right after this row.
                    brands.add(holder.getAdapterPosition() + 1, officeSupBorrow);
                    OfficeSupReceiveApplyAddActivity.MyOfficeSuppliesAdapter.this.notifyItemRemoved(holder.getAdapterPosition() + 1);
                    OfficeSupReceiveApplyAddActivity.MyOfficeSuppliesAdapter.this.notifyDataSetChanged();
                }
            });

            // Writes the typed number into the row's line after each change; submit reads it from
            // there.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setApplyNumber(s.toString());
                }
            };
            holder.amount_et.addTextChangedListener(watcher);
            // The tag keeps this watcher so the next bind of this row can remove it.
            holder.amount_et.setTag(watcher);

            // Opens the supply selection screen with this row's index passed as a string under
            // NUMBER.
            holder.dept_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("NUMBER", "" + holder.getAdapterPosition());
                    startActivity(SelectOfficeSupBaseInfoListActivity.class, bundle);
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, which submit treats as having no lines.
            return brands == null ? 0 : brands.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private View add_view_line;
            private TextView textView3, deleteTv, dept_name_tv;
            private LinearLayout addTxt;
            private EditText amount_et;

            public ViewHolder(View itemView) {
                super(itemView);
                this.add_view_line = (View) itemView.findViewById(R.id.add_view_line);
                this.textView3 = (TextView) itemView.findViewById(R.id.textView3);
                this.deleteTv = (TextView) itemView.findViewById(R.id.deleteView);
                this.addTxt = (LinearLayout) itemView.findViewById(R.id.add_buton);
                this.dept_name_tv = (TextView) itemView.findViewById(R.id.dept_name_tv);
                this.amount_et = (EditText) itemView.findViewById(R.id.amount_et);

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {

                return false;
            }
            BaseApplication.isEditData = false;//这个值清除
        }
        return super.onKeyDown(keyCode, event);
    }

    private TextView required_tv;
    /**
     * The approver dialog's list, set in showProcessDialog and redrawn by the ShareUserEvb
     * handler.
     */
    private RecyclerView rvRecyclerView;

    /**
     * Builds and shows the approver dialog, then fills its list with node_list. Confirm turns
     * every node into JSON with an empty appUserId where none was chosen, and sends it only if at
     * least one node has an approver. Example: with three nodes and one approver chosen, all three
     * go out. Cancel closes the dialog and restores the submit button.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray workFlowIdList = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject item = new JSONObject();
                            item.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            item.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            item.put("nodeName", adapter.brands.get(i).getNodeName());
                            item.put("nodeID", adapter.brands.get(i).getNodeID());
                            item.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            workFlowIdList.put(i, item);
                        }
                        boolean flag = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                flag = true;
                                break;
                            }
                        }
                        if (flag) {
                            JSONObject queryData = new JSONObject();
                            queryData.put("token", SPUtils.getString("token", ""));
                            queryData.put("workFlowIdList", workFlowIdList);//这里是数组
                            // The request id 4 routes the reply to the second branch of
                            // onResponse.
                            netHelper.postRequest(4, HttpManager.addappuser, queryData.toString(), null);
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
                }).build().shown();
        isDialog = true;
        // The confirm lambda reads adapter only when clicked, so it sees the adapter assigned here
        // after the dialog is shown.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(OfficeSupReceiveApplyAddActivity.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Approver node adapter, replaced each time the dialog opens.
     */
    private MyRecyclerViewAdapter adapter;
    /**
     * Nodes from the latest reply with code 219.
     */
    private List<workfolwID> node_list;
}
