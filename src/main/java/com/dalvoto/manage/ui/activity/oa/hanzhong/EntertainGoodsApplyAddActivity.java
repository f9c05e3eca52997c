/*
 * Screen for creating or editing a goods request form: it fills header fields, lets the user edit
 * rows of goods name, quantity and remark in an inner RecyclerView adapter, and posts them with
 * any new attachments. The global BaseApplication.isEditData flag selects edit mode, which reads a
 * saved EntertainGoodsDetailBean from the intent; leaving the screen resets that flag. Replies
 * arrive in onResponse by request id and go through response(), which closes the screen on
 * success, returns to login on code 103, or opens an approver dialog on code 219. Approvers picked
 * for that dialog come back as ShareUserEvb events through EventBus and are written into the
 * dialog's adapter; confirming posts them as request 4.
 */
package com.dalvoto.manage.ui.activity.oa.hanzhong;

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
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.hanzhong.EntertainGoodsDetailBean;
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
 * Implements both listener interfaces so plain view clicks land in onClick and TextViewItemGroup
 * clicks land in onItemClick.
 */
public class EntertainGoodsApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    /**
     * These package-private view fields are assigned by the generated ViewBinder in the same
     * package during ButterKnife.bind, and nulled on unbind.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup apply_date_layout;
    TextViewItemGroup apply_people_layout;
    TextViewItemGroup department_layout;
    Button submit_btn;
    RecyclerView mRecyclerView;
    LinearLayout common_add_layout;
    LinearLayout add_line;
    TextViewItemGroup receiveTime_layout;
    /**
     * Not bound by id; taken from receiveTime_layout in initView so the date-time picker can write
     * its value straight into it.
     */
    TextView receiveTime_tv;
    ItemGroup visitorDepart_layout;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    FileEditView file_edit_layout;
    /**
     * Read once when the activity object is constructed; values stored later are not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Starts with a null row list, so getItemCount is 0 and submit sends an empty child list until
     * the add line or edit data replace this adapter.
     */
    private EntertainGoodsApplyAdapter entertainGoodsApplyAdapter = new EntertainGoodsApplyAdapter(this, null);
    private EntertainGoodsDetailBean entertainGoodsEditData;
    private ArrayList<TImage> images;
    private Dialog mLoadingDialog;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;
    /**
     * Cleared only when request 4 succeeds and set again each time the approver dialog opens;
     * onKeyDown reads it.
     */
    private boolean isDialog = true;
    RelativeLayout vote_item_add_ll;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_entertain_goods_apply_add;
    }

    @Override
    protected void initView() {
        // Binding must run before any view field is used below; the EventBus registration is
        // paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        if (BaseApplication.isEditData) {
            title_tv.setText("招待用品审批单编辑");

            // Edit mode expects the caller to pass this serialized bean under this key; every edit
            // field below is read from it.
            entertainGoodsEditData = (EntertainGoodsDetailBean) getIntent().getSerializableExtra("entertainGoodsEditData");

            apply_date_layout.setText(entertainGoodsEditData.getCreateTime());
            receiveTime_layout.setText(entertainGoodsEditData.getReceiveTime());
            visitorDepart_layout.setText(entertainGoodsEditData.getVisitorDepart());
            // With saved rows, the adapter wraps the bean's own list, so edits in the rows write
            // back into entertainGoodsEditData and the add-line placeholder is hidden; with no
            // rows, the placeholder is shown and the list block hidden.
            if (entertainGoodsEditData.getEntertainGoodsDetailList().size() != 0) {
                vote_item_add_ll.setVisibility(View.VISIBLE);
                entertainGoodsApplyAdapter = new EntertainGoodsApplyAdapter(this, entertainGoodsEditData.getEntertainGoodsDetailList());
                mRecyclerView.setAdapter(entertainGoodsApplyAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                add_line.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
            } else {
                common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                add_line.setVisibility(View.VISIBLE);
                common_add_layout.setVisibility(View.VISIBLE);
                vote_item_add_ll.setVisibility(View.GONE);
            }
            if (!entertainGoodsEditData.getAttachId().equals("")) {
                //拿到以前的附件信息
                file_edit_layout.getAttachData(entertainGoodsEditData.getAttachId());
            }
        } else {
            title_tv.setText("招待用品审批单");
            apply_date_layout.setText(UIUtils.getCurDate(2));
            receiveTime_layout.setText(UIUtils.getCurDate(3));
        }
        left_bar_ll.setOnClickListener(this);
        // Applicant and department always come from stored preferences, in edit mode as well.
        apply_people_layout.setText(userName);
        department_layout.setText(departName);
        receiveTime_layout.setItemOnClickListener(this);

        //时间选择
        receiveTime_tv = receiveTime_layout.getTextView();


        // Zero top and bottom spacing between rows; nested scrolling is turned off so the list
        // moves with its scrolling parent instead of scrolling by itself.
        HashMap<String, Integer> paramsMap = new HashMap<>();
        paramsMap.put("top_decoration", 0);
        paramsMap.put("bottom_decoration", 0);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(paramsMap));
        mRecyclerView.setNestedScrollingEnabled(false);
        add_line.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears the global edit flag before closing so the next open of this screen starts in
            // add mode.
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            // Replaces the adapter with a new one holding a single blank row and swaps the
            // placeholder for the list; rows held by the previous adapter are not carried over.
            case R.id.add_line:
                vote_item_add_ll.setVisibility(View.VISIBLE);
                entertainGoodsApplyAdapter = new EntertainGoodsApplyAdapter(this);
                mRecyclerView.setAdapter(entertainGoodsApplyAdapter);
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                add_line.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                break;
            case R.id.work_feedback_submit_btn:
                submitEquipmentPurchase();
                break;
            case R.id.delete_annex:
                // Opens DeleteAnnexActivity with the saved attachment id, or only shows a toast
                // when that id is empty.
                if (!entertainGoodsEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", entertainGoodsEditData.getAttachId());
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
     * The receive-time item opens a date-time picker that writes into receiveTime_tv; the file
     * item starts FileUtils.pickFile, whose result comes back in onActivityResult.
     */
    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            //领用时间
            case R.id.receiveTime_layout:
                UIUtils.showDateTimeSelect(EntertainGoodsApplyAddActivity.this, receiveTime_tv);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(EntertainGoodsApplyAddActivity.this);
                break;
        }
    }


    /**
     * Holds the row being serialized in submitEquipmentPurchase; reassigned on every loop pass.
     */
    private EntertainGoodsDetailBean.EntertainGoodsDetailListBean entertainGoodsDetailListBean;

    /**
     * Builds the form map, serializes the goods rows, collects new attachment paths, then picks
     * the add or update endpoint by the edit flag and the upload style by whether any new files
     * exist.
     */
    private void submitEquipmentPurchase() {
        Boolean isYanZheng = true;
        //网络请求
        try {

            HashMap<String, String> map = new HashMap<>();
            map.put("token", token);
            // Empty id in add mode; in edit mode the loaded record's id, so the server updates
            // that record.
            map.put("id", BaseApplication.isEditData ? entertainGoodsEditData.getId() : "");
            map.put("userInfoDict", BaseApplication.getUserInfoDict());
            map.put("receiveTime", receiveTime_layout.getText());
            map.put("visitorDepart", visitorDepart_layout.getText());


            // Rows are joined as JSON objects separated by commas with no enclosing brackets; for
            // example two rows give {...},{...}, and no rows give an empty string.
            String brandsName = "";
            if (entertainGoodsApplyAdapter.getItemCount() != 0) {
                for (int i = 0; i < entertainGoodsApplyAdapter.brands.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    entertainGoodsDetailListBean = entertainGoodsApplyAdapter.brands.get(i);
                    jsonObject.put("goodsName", entertainGoodsDetailListBean.getGoodsName());
                    jsonObject.put("quantity", entertainGoodsDetailListBean.getNumber());
                    jsonObject.put("remark", entertainGoodsDetailListBean.getRemark());
                    brandsName = brandsName + jsonObject.toString();
                    // Adds a comma after every row except the last.
                    if (i != entertainGoodsApplyAdapter.brands.size() - 1) {
                        brandsName = brandsName + ",";
                    }
                }
            }
            map.put("entertainGoodsChildList", brandsName);


            //如果验证通过才会提交数据
            if (isYanZheng) {

                // Cleared on each submit so paths gathered by an earlier attempt are not uploaded
                // twice.
                mAlbumFiles.clear();
                //附件信息
                if (file_edit_layout.getImgMsgList().size() > 0) {
                    // Images and files share mAlbumFiles; an empty id marks an entry not yet on
                    // the server, so only those paths are collected and already stored ones are
                    // not sent again.
                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                        if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                            //此处为新上传的图片
                            mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                        }
                    }
                }

                //文件上传
                if (file_edit_layout.getFileMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                        if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                            //此处为新上传的文件
                            mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                        }
                    }
                }
                // Without new files a plain post with request id 1 is sent; with files the map and
                // paths go through upLoadImageToServer, which is given no request id here.
                if (BaseApplication.isEditData) {
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.updateEntertainGoods, map, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.updateEntertainGoods, map, mAlbumFiles);
                    }
                } else {
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.addEntertainGoods, map, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.addEntertainGoods, map, mAlbumFiles);
                    }
                }
                //等待框
                mLoadingDialog = new LoadingDialog(EntertainGoodsApplyAddActivity.this)
                        .setMessage("正在提交");
                // The error paths test this field before re-enabling the button, so it is assigned
                // on every submit.
                mLoadingDialog.show();
                // Disabled to block double submission; onError, the non-success branches of
                // onResponse() and cancelling the approver dialog enable it again.
                submit_btn.setEnabled(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Ids 0 and 1 go straight to response(); id 4 is the approver submission, whose success also
     * clears isDialog before the shared handling.
     */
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
            case 4:
                if (response.getCode() == 200) {
                    isDialog = false;
                }
                response(response);
                break;
        }

    }

    /**
     * Code 200 shows the message, posts the string event "update_list", sets RESULT_OK and closes;
     * code 103 closes every activity ActivityCollector tracks and opens login; code 219 parses the
     * data into node_list and opens the approver dialog; any other code shows the message and
     * re-enables submit when a loading dialog exists.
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
     * Parses the data JSON into a workfolw wrapper with GsonTools and returns its node list.
     */
    protected List<workfolwID> parseList1(String data) {

        List<workfolwID> addressList = GsonTools.changeGsonToBean(data, workfolw.class).getList();

        return addressList;
    }

    /**
     * Filled by parseList1 from a 219 reply and passed to the dialog's adapter in
     * showProcessDialog.
     */
    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;

    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;

    /**
     * Confirm turns every node into a JSON object in an array and sends it as request 4 only when
     * at least one node has an appUserId; otherwise it shows a toast and leaves the dialog open.
     * Cancel closes both dialogs and re-enables submit.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", view -> {
                    JSONArray list = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            // Nodes with no chosen user still go into the array, with an empty
                            // appUserId.
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            list.put(i, jsonObject);
                        }
                        boolean isSender = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isSender = true;
                                break;
                            }
                        }
                        if (isSender) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("token", SPUtils.getString("token", ""));
                            jsonObject1.put("workFlowIdList", list);
                            // Unlike the form submit, this call posts a JSON string body rather
                            // than a map.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject1.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                })
                .setOnCancelClickListener("取消", (v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }


                }))
                .build()
                .shown();
        // Set after the dialog is built so the back key still works while it is open; it becomes
        // false only once request 4 succeeds.
        isDialog = true;
        // adapter and rvRecyclerView are assigned only here, and getEventBus writes into them, so
        // picked-approver events belong after this dialog opens.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList tempList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(tempList);
        }
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList result = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(result);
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
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does nothing while isDialog is false; back otherwise resets the edit flag first,
        // and other keys keep it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);

    }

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
     * Rows are edited in place through TextWatchers, so brands holds what the user has typed and
     * submit reads it directly. Each row shows its 1-based index, and only the last row shows the
     * add button.
     */
    public class EntertainGoodsApplyAdapter extends RecyclerView.Adapter<EntertainGoodsApplyAdapter.ViewHolder> {
        private Context context;
        private List<EntertainGoodsDetailBean.EntertainGoodsDetailListBean> brands;

        /**
         * Starts with one blank row so the list has something to edit when the add line is tapped.
         */
        public EntertainGoodsApplyAdapter(Activity context) {
            this.context = context;
            brands = new ArrayList<>();
            EntertainGoodsDetailBean.EntertainGoodsDetailListBean detailListBean = new EntertainGoodsDetailBean.EntertainGoodsDetailListBean();
            detailListBean.setGoodsName("");
            detailListBean.setNumber("");
            detailListBean.setRemark("");
            brands.add(detailListBean);
        }

        /**
         * Keeps the given list itself rather than a copy, so row edits change the caller's list; a
         * null list gives zero rows.
         */
        public EntertainGoodsApplyAdapter(Activity context, List<EntertainGoodsDetailBean.EntertainGoodsDetailListBean> off) {
            this.context = context;
            this.brands = off;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_entertain_goods, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // 先移除复用视图上旧的监听，避免写入错误的条目
            if (holder.goodsName_layout.getEditText().getTag() instanceof TextWatcher) {
                holder.goodsName_layout.getEditText().removeTextChangedListener((TextWatcher) holder.goodsName_layout.getEditText().getTag());
            }
            if (holder.number_layout.getEditText().getTag() instanceof TextWatcher) {
                holder.number_layout.getEditText().removeTextChangedListener((TextWatcher) holder.number_layout.getEditText().getTag());
            }
            if (holder.remark_layout.getEditText().getTag() instanceof TextWatcher) {
                holder.remark_layout.getEditText().removeTextChangedListener((TextWatcher) holder.remark_layout.getEditText().getTag());
            }
            // Text is set after the old watchers are removed and before the new ones are added, so
            // setText writes neither into the row this recycled view showed before nor back into
            // this row.
            holder.goodsName_layout.setText(brands.get(holder.getAdapterPosition()).getGoodsName());
            holder.number_layout.setText(brands.get(holder.getAdapterPosition()).getNumber());
            holder.remark_layout.setText(brands.get(holder.getAdapterPosition()).getRemark());
            // A fresh blank row object is created on each bind; the add button inserts it.
            final EntertainGoodsDetailBean.EntertainGoodsDetailListBean detailListBean = new EntertainGoodsDetailBean.EntertainGoodsDetailListBean();
            detailListBean.setGoodsName("");
            detailListBean.setNumber("");
            detailListBean.setRemark("");

            // Labels rows from 1: position 0 shows (1), position 2 shows (3).
            holder.textView3.setText("申领用品明细(" + (position + 1) + ")");
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility(View.VISIBLE);
                holder.remark_layout.bottomLineVisibility(View.VISIBLE);
            } else {
                holder.addTxt.setVisibility(View.GONE);
                holder.remark_layout.bottomLineVisibility(View.GONE);
            }
            // Removes the row at the position captured at bind time; when that empties the list
            // the add-line placeholder is shown again.
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    brands.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    //                   判空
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
                    // Only the last row shows this button, so the insert lands at the end: with
                    // three rows, tapping on index 2 inserts at index 3.
                    brands.add(holder.getAdapterPosition() + 1, detailListBean);
                    notifyItemRemoved(holder.getAdapterPosition() + 1);
                    notifyDataSetChanged();
                }
            });
            // Each watcher writes into the row at the holder's current adapter position, which
            // follows the holder if rows shift.
            TextWatcher goodsNameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    brands.get(holder.getAdapterPosition()).setGoodsName(editable.toString());
                }
            };
            TextWatcher numberWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    brands.get(holder.getAdapterPosition()).setNumber(editable.toString());
                }
            };

            TextWatcher remarkWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    brands.get(holder.getAdapterPosition()).setRemark(editable.toString());
                }
            };
            // Each watcher is also stored as its EditText's tag, so the next bind of this recycled
            // view can find and remove it.
            holder.goodsName_layout.getEditText().addTextChangedListener(goodsNameWatcher);
            holder.goodsName_layout.getEditText().setTag(goodsNameWatcher);
            holder.number_layout.getEditText().addTextChangedListener(numberWatcher);
            holder.number_layout.getEditText().setTag(numberWatcher);
            holder.remark_layout.getEditText().addTextChangedListener(remarkWatcher);
            holder.remark_layout.getEditText().setTag(remarkWatcher);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return brands == null ? 0 : brands.size();
        }


        /**
         * Looks up the row views once per created holder so binds only change their content.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView deleteTv;
            private LinearLayout addTxt;
            private ItemGroup goodsName_layout;
            private ItemGroup number_layout;
            private EditTextItemGroup remark_layout;
            private TextView textView3;

            public ViewHolder(View itemView) {
                super(itemView);
                textView3 = itemView.findViewById(R.id.textView3);
                deleteTv = itemView.findViewById(R.id.deleteView);
                addTxt = itemView.findViewById(R.id.add_buton);
                goodsName_layout = itemView.findViewById(R.id.goodsName_layout);
                number_layout = itemView.findViewById(R.id.number_layout);
                remark_layout = itemView.findViewById(R.id.remark_layout);
            }
        }
    }

}
