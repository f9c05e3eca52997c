/*
 * Lets the user fill in a special training application and send it to the server as a new record
 * or as an update. initView binds the views and fills the header from stored user data. In edit
 * mode it also loads an existing application into the form and its detail rows, and ItemAdapter
 * shows those rows and writes each edit straight back into the row object. Pickers started from
 * the form return through onActivityResult, which uses the position field to know which row to
 * change, while employee picks arrive through EventBus. submitData validates and posts the form,
 * and onResponse then finishes the page, sends the user to login, or opens an approver dialog
 * whose confirm issues a second request.
 */
package com.dalvoto.manage.ui.activity.hr.train.edit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.train.adapter.SpecialAddAdapter;
import com.dalvoto.manage.ui.activity.hr.train.bean.LecturerBean;
import com.dalvoto.manage.ui.activity.hr.train.bean.SpecialTrainListBean;
import com.dalvoto.manage.ui.activity.hr.train.bean.TrainKcBean;
import com.dalvoto.manage.ui.activity.hr.train.list.SelectKCListActivity;
import com.dalvoto.manage.ui.activity.hr.train.list.SelectLecturerListActivity;
import com.dalvoto.manage.ui.activity.hr.train.list.SpecalSelectCourseListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewSelectItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.DateUtil;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.TimePickerView;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;
import com.lzy.imagepicker.bean.ImageItem;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑 专项培训申请
 */
public class SpecialApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, SpecialAddAdapter.OnDeletelistener {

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
    @BindView(R.id.year_layout)
    TextViewItemGroup year_layout;
    @BindView(R.id.stime_layout)
    TextViewItemGroup stime_layout;
    @BindView(R.id.etime_layout)
    TextViewItemGroup etime_layout;
    @BindView(R.id.user_layout)
    TextViewSelectItemGroup user_layout;
    @BindView(R.id.bj_layout)
    EditTextItemGroup bj_layout;

    @BindView(R.id.md_layout)
    EditTextItemGroup md_layout;
    @BindView(R.id.remark_layout)
    EditTextItemGroup remark_layout;
    @BindView(R.id.train_time_layout)
    ItemGroup train_time_layout;

    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;

    @BindView(R.id.add_line)
    LinearLayout add_line;

    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;

    /**
     * Shows the detail rows through ItemAdapter.
     */
    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;

    /**
     * 提交按钮
     */
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    /**
     * Holds both images and other attachments. Entries whose id is empty count as new and are
     * uploaded on submit.
     */
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    private String ID = "";

    /**
     * Index of the detail row whose course or lecturer picker was last opened. onActivityResult
     * writes the results of requests 1002 and 1003 into this row. The value is -1 until a row is
     * tapped.
     */
    private int position = -1;
    /**
     * Rebuilt on each submit as the detail rows' JSON objects joined by commas.
     */
    private String childList = "";
    private BaseQuickAdapter mAdapter;
    /**
     * Paths of attachments not yet on the server, collected on each submit. An empty list selects
     * a plain post instead of an upload.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    //遮罩层
    private Dialog mLoadingDialog;

    //动态审批人
    private ApprovePeopleDialog approvePeopleDialog = null;
    //占位流程
    private List<workfolwID> node_list;
    /**
     * Created in showProcessDialog over node_list. The dialog's confirm handler reads the chosen
     * approvers from its brands list.
     */
    private MyRecyclerViewAdapter adapter;
    //动态表，流程弹窗
    private RecyclerView rvRecyclerView;
    /**
     * Owns the detail rows; its data list is what submitData validates and sends.
     */
    private ItemAdapter specialAddAdapter;
    //为false时拦截返回键
    private boolean isDialog = true;
    /**
     * The application passed in through the editData extra. It supplies the id sent with an
     * update.
     */
    private SpecialTrainListBean specialTrainListBean = null;
    private OfficeSupBorrowApplyDetailBean officeSupBorrowEditData = null;
    private OfficeSupBorrowApplyDetailBean.DataBean officeSupBorrowChild;
    /**
     * These three values are read once, when the activity object is constructed, so a later change
     * to the stored values does not reach an open page.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Scheme detail rows from the last quoted schemes, cleared and refilled in onActivityResult
     * for request 1001.
     */
    public List<SpecialTrainListBean.SpecialTrainInfo> brands;
    /**
     * Sent as specialTrainID. It is filled from the edited application or, after a scheme is
     * quoted, from that scheme's id.
     */
    private String specialTrainID = "" ;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private Double totalPrice = 0.00;
    /**
     * Starts at 0.0 and is replaced by sumTotalPrice when a request with id 2 succeeds.
     */
    private Double beforPrice = totalPrice;

    @Override
    protected void initView() {
        // Binding must come first because every line below uses the bound views. The EventBus
        // registration is paired with the unregister call in onDestroy; without it the
        // ShareUserEvb subscriber receives no events.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        year_layout.setItemOnClickListener(this);
        stime_layout.setItemOnClickListener(this);
        etime_layout.setItemOnClickListener(this);
        // The right title-bar button opens the scheme list, so that a saved scheme can be copied
        // into the form.
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setText("引用方案");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The header shows today's date and the stored user and department names. These values are
        // display only and are not sent by submitData.
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        add_line.setOnClickListener(this);

        HashMap<String, Integer> decorationMap = new HashMap<>();
        // Zero top and bottom spacing between rows.
        decorationMap.put("top_decoration", 0);
        decorationMap.put("bottom_decoration", 0);
        specialAddAdapter = new ItemAdapter();
        mRecyclerView.setAdapter(specialAddAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationMap));
        // Nested scrolling is turned off so the list does not scroll on its own inside the page.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        // The edit title is shown whenever the global isEditData flag is set, but the form is
        // filled only when an editData extra is also present.
        if (BaseApplication.isEditData){
            title_tv.setText("培训申请编辑");
            if (getIntent().hasExtra("editData")) {
                specialTrainListBean = (SpecialTrainListBean) getIntent().getSerializableExtra("editData");
                specialTrainID = specialTrainListBean.getSpecialTrainID();
                year_layout.setText(specialTrainListBean.getSpecialTrainYear());
                stime_layout.setText(specialTrainListBean.getSpecialTrainStartTime());
                etime_layout.setText(specialTrainListBean.getSpecialTrainEndTime());
                train_time_layout.setText(specialTrainListBean.getTrainDuration());
                bj_layout.setText(specialTrainListBean.getBackdrop());
                md_layout.setText(specialTrainListBean.getPurpose());
                remark_layout.setText(specialTrainListBean.getContent());
                user_layout.setData(specialTrainListBean.getTrainEmplName(), specialTrainListBean.getTrainEmplID());
                // Rows from the edited application become the adapter's data, so edits in the list
                // change these objects directly.
                specialAddAdapter.setNewData(specialTrainListBean.getSpecialTrainDetails());
                // Attachments are fetched only for a non-empty attach id, and getAttachId must not
                // return null here.
                if (!specialTrainListBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(specialTrainListBean.getAttachId());
                }

                //明细Adapter
                if (specialAddAdapter.getData().size() > 0) {
                    vote_item_add_ll.setVisibility(View.VISIBLE);
                }
                specialAddAdapter.notifyDataSetChanged();
            }
        } else {
            title_tv.setText("培训申请新增");

        }

        // The employee picker opens with multi-select and NUMBER "00". Its choice comes back
        // through getEventBus, which only accepts events numbered "00". Request code 1001 is
        // shared with the scheme picker.
        user_layout.setItemOnClickListener(new TextViewSelectItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", true);
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "0");
                startActivityForResult(SelectMuiltEmplListActivity.class, 1001, bundle);

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_form_special_train;
    }


    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            // Leaving through the bar clears the global edit flag, so the next opening of this
            // page starts in add mode unless the flag is set again.
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
            case R.id.right_bar_ll:
                intent.setClass(this, SpecalSelectCourseListActivity.class);
                // Request 1001 returns the chosen scheme to onActivityResult.
                startActivityForResult(intent, 1001);
                break;
            case R.id.add_line:
                // A new row has every field empty, so submitData stops on it with "请选择课程名称" until
                // the row is filled in.
                SpecialTrainListBean.SpecialTrainInfo builder = new SpecialTrainListBean.SpecialTrainInfo();
                builder.setTrainCourseID("");
                builder.setTrainCourseName("");
                builder.setSpecialTrainID("");
                builder.setLecturerName("");
                builder.setLecturerID("");
                builder.setStartTime("");
                builder.setEndTime("");
                builder.setClassHour("");
                builder.setContent("");
                builder.setLecturerPay("");
                builder.setTimeLen("");
                builder.setTrainClassifyText("");
                builder.setTrainClassify("");
                builder.setTrainCourseID("");
                specialAddAdapter.addData(builder);
                if (specialAddAdapter.getData().size() > 0) {
                    vote_item_add_ll.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // The year and date pickers write straight into each item group's TextView, and
            // submitData later reads the text back.
            case R.id.year_layout:
                UIUtils.showYearSelect(this, year_layout.getTextView());
                break;
            case R.id.etime_layout:
                UIUtils.showDateTimeSelect(this, etime_layout.getTextView());
                break;
            case R.id.stime_layout:
                UIUtils.showDateTimeSelect(this, stime_layout.getTextView());
                break;
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
        }
    }

    private void submitData() {
        // Validation stops at the first missing header field, with one exception: a missing
        // training duration only clears isSubmit, so the next check can still show its own toast.
        // isSubmit is set back to true only inside a block that already requires it to be true, so
        // once it is cleared the request is not sent.
        Boolean isSubmit = true;
        boolean timeSee = train_time_layout.getText().equals("");
        if (timeSee) {
            UIUtils.showToast("请输入培训时长");
            isSubmit = false;
        }
        try {
            if (year_layout.getText().toString().equals("")) {
                UIUtils.showToast("请选择培训年份");
                isSubmit = false;
            } else if (stime_layout.getText().toString().equals("")) {
                UIUtils.showToast("请选择开始时间");
                isSubmit = false;
            } else if (etime_layout.getText().toString().equals("")) {
                UIUtils.showToast("请选择结束时间");
                isSubmit = false;
            } else if (user_layout.getIds().equals("")) {
                UIUtils.showToast("请选择培训人员");
                isSubmit = false;
            } else if (specialAddAdapter.getData().size() > 0) {
                HashMap<String, String> map = new HashMap<>();
                childList = "";
                map.put("token", token);
                map.put("backdrop", bj_layout.getText().toString());
                map.put("content", remark_layout.getText().toString());
                map.put("purpose", md_layout.getText().toString());
                map.put("specialTrainID", specialTrainID);
                map.put("specialTrainYear", year_layout.getText().toString());
                map.put("trainEmplID", user_layout.getIds());
                map.put("specialTrainStartTime", stime_layout.getText().toString());
                map.put("specialTrainEndTime", etime_layout.getText().toString());
                map.put("trainDuration", train_time_layout.getText());
                // Checks each row for course, lecturer, classification, pay, time length and class
                // hours, in that order, and stops at the first gap, numbering rows from 1. For
                // example, an empty lecturer in the second row shows "明细(2)请选择培训讲师". Start time,
                // end time and content may stay empty.
                for (int m = 0; m < specialAddAdapter.getData().size(); m++) {
                    JSONObject jsonObject = new JSONObject();
                    SpecialTrainListBean.SpecialTrainInfo specialTrainInfo = specialAddAdapter.getData().get(m);
                    if (TextUtils.isEmpty(specialTrainInfo.getTrainCourseName()) || specialTrainInfo.getTrainCourseName().equals("")) {
                        UIUtils.showToast("明细(" + (m + 1) + ")请选择课程名称");
                        isSubmit = false;
                        break;
                    } else if (TextUtils.isEmpty(specialTrainInfo.getLecturerName()) || specialTrainInfo.getLecturerName().equals("")) {
                        UIUtils.showToast("明细(" + (m + 1) + ")请选择培训讲师");
                        isSubmit = false;
                        break;
                    } else if (TextUtils.isEmpty(specialTrainInfo.getTrainClassify()) || specialTrainInfo.getTrainClassify().equals("")) {
                        UIUtils.showToast("明细(" + (m + 1) + ")请选择培训分类");
                        isSubmit = false;
                        break;
                    } else if (TextUtils.isEmpty(specialTrainInfo.getLecturerPay()) || specialTrainInfo.getLecturerPay().equals("")) {

                        UIUtils.showToast("明细(" + (m + 1) + ")请输入讲师津贴");
                        isSubmit = false;
                        break;
                    } else if (TextUtils.isEmpty(specialTrainInfo.getTimeLen()) || specialTrainInfo.getTimeLen().equals("")) {

                        UIUtils.showToast("明细(" + (m + 1) + ")请输入时间");
                        isSubmit = false;
                        break;
                    } else if (TextUtils.isEmpty(specialTrainInfo.getClassHour()) || specialTrainInfo.getClassHour().equals("")) {

                        UIUtils.showToast("明细(" + (m + 1) + ")请输入课时");
                        isSubmit = false;
                        break;
                    }

                }

                if (isSubmit) {

                    if (specialAddAdapter.getItemCount() == 0) {
                        UIUtils.showToast("请添加专项培训明细");
                        isSubmit = false;
                    } else {
                        // Each row becomes a JSON object, and the objects are joined by commas
                        // without brackets, so two rows give "{...},{...}".
                        for (int k = 0; k < specialAddAdapter.getData().size(); k++) {
                            JSONObject jsonObject = new JSONObject();
                            SpecialTrainListBean.SpecialTrainInfo specialTrainInfo = specialAddAdapter.getData().get(k);
                            jsonObject.put("lecturerName", specialTrainInfo.getLecturerName());
                            jsonObject.put("classHour", specialTrainInfo.getClassHour());
                            jsonObject.put("content", specialTrainInfo.getContent());
                            jsonObject.put("trainClassify", specialTrainInfo.getTrainClassify());
                            jsonObject.put("timeLen", specialTrainInfo.getTimeLen());
                            jsonObject.put("startTime", specialTrainInfo.getStartTime());
                            jsonObject.put("endTime", specialTrainInfo.getEndTime());
                            jsonObject.put("lecturerID", specialTrainInfo.getLecturerID());
                            jsonObject.put("lecturerPay", specialTrainInfo.getLecturerPay());
                            jsonObject.put("trainCourseID", specialTrainInfo.getTrainCourseID());
                            childList += jsonObject.toString();
                            if (k != specialAddAdapter.getData().size() - 1) {
                                childList += ",";
                            }

                        }
                        isSubmit = true;
                    }
                } else {
                    isSubmit = false;
                }
                // Reached with isSubmit true only when every header field and every row passed.
                if (isSubmit == true) {

                    map.put("specialTrainDetailsStr", childList);
                    map.put("userInfoDict", BaseApplication.getUserInfoDict());
                    // Cleared first, so that a resubmit after a failed request does not list the
                    // same paths twice.
                    mAlbumFiles.clear();
                    if (file_edit_layout.getImgMsgList().size() > 0) {
                        for (int k = 0; k < file_edit_layout.getImgMsgList().size(); k++) {
                            // An empty id marks an image or file not yet stored on the server, and
                            // only those paths are collected.
                            if ((( FileMsg) file_edit_layout.getImgMsgList().get(k)).getId().equals("")) {
                                mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(k)).getFilePath());
                            }
                        }
                    }

                    if (file_edit_layout.getFileMsgList().size() > 0) {
                        for (int k = 0; k < file_edit_layout.getFileMsgList().size(); k++) {
                            if (((FileInfoBean) file_edit_layout.getFileMsgList().get(k)).getId().equals("")) {
                                mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(k)).getFilePath());
                            }
                        }
                    }
                    // Update or add is chosen by the editData extra. An update sends the edited
                    // application's id and an add sends an empty id. Without new attachments, a
                    // plain post with request id 1 is used; otherwise the form is sent along with
                    // the upload.
                    if (getIntent().hasExtra("editData")){
                        map.put("id", specialTrainListBean.getId());
                        if (mAlbumFiles.size() == 0) {
                            netHelper.postRequest(1, HttpManager.updateSpecialTrain, map, null);
                        } else {
                            netHelper.upLoadImageToServer(HttpManager.updateSpecialTrain, map, mAlbumFiles);
                        }


                    }else{
                        map.put("id", "");
                        if (mAlbumFiles.size() == 0) {
                            netHelper.postRequest(1, HttpManager.addSpecialTrain, map, null);

                        } else {
                            netHelper.upLoadImageToServer(HttpManager.addSpecialTrain, map, mAlbumFiles);
                        }

                    }

                    // The loading dialog is kept in mLoadingDialog so that onResponse and onError
                    // can dismiss it.
                    mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                    mLoadingDialog.show();
                }
            } else {
                UIUtils.showToast("请添加专项培训明细");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 回调接口
     *
     * @param response
     * @param id
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Request ids 0 and 1 are handled the same way. Code 200 shows the message, sets
            // RESULT_OK, posts "update_list" on EventBus and finishes. Code 103 closes every
            // collected activity and opens login. Code 219 means the workflow needs approvers, so
            // the nodes in the data go to the approver dialog.
            case 0:
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    //结束当前页面
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                }else {
                    // On any other code, the submit button is re-enabled only when a loading
                    // dialog exists.
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 2:
                // Reads data.sumTotalPrice and stores it in beforPrice when it is non-empty. A
                // missing key ends in the JSONException handler, which only prints the error.
                if (response.getCode() == 200) {
                    try {
                        String data = response.getData();
                        JSONObject jsonObject = response.getDataJSONObject();
                        Log.e("jsonObject",jsonObject.toString());
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        Log.e("data",jsonObject1.toString());
                        String price = jsonObject1.getString("sumTotalPrice");
                        Log.e("price",price);
                        if (!TextUtils.isEmpty(price)&&!price.equals("")){
                            beforPrice = Double.valueOf(price);
                        }



                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            // Request 4 is the approver submission from showProcessDialog. Success clears
            // isDialog, which makes onKeyDown swallow the back key, and then finishes the page. A
            // further 219 reopens the dialog with the new node list.
            case 4:
                //根据工作流id添加审批人
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    //结束当前页面
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                }else if(response.getCode()==103){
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
     * 动态指定流程
     */
    private void showProcessDialog() {
        // The confirm handler reads adapter at click time, and adapter is assigned only after the
        // dialog is shown. This order works because a click can only arrive after this method has
        // returned.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    //添加审批人
                    try {
                        // Every node is sent, with an empty appUserId where no approver was
                        // picked.
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(j).getAppUserID() == null ? "" : adapter.brands.get(j).getAppUserID());
                            jsonObject.put("workFlowId", adapter.brands.get(j).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(j).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(j).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(j).getApplyFormId());
                            jsonArray.put(j, jsonObject);
                        }
                        //至少有一个节点选择了审批人才提交
                        boolean istrue = false;
                        // The request needs only one node with a chosen approver; the other nodes
                        // still go into the array.
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            if (adapter.brands.get(j).getAppUserID() != null) {
                                istrue = true;
                                break;
                            }
                        }

                        if (istrue) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("token", SPUtils.getString("token", ""));
                            jsonObject1.put("workFlowIdList", jsonArray);
                            // Sent as a JSON string with request id 4, whose reply is handled in
                            // onResponse.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject1.toString(), null);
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
                })
                .build()
                .shown();
        // While isDialog is true, the back key keeps its normal handling.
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
            case 1024:
                if (resultCode == Activity.RESULT_OK) {
                    // Request 1024 adds the picked files to the attachment view.
                    ArrayList fileTemp = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(fileTemp);
                }
                break;
            case 1001:
                // Request 1001 carries the scheme picker's result. Each returned scheme overwrites
                // the header fields and rows, so with several schemes the last one wins for the
                // form, while brands collects the detail rows of all of them. specialTrainID takes
                // the scheme's id.
                if (resultCode == RESULT_OK) {
                    ArrayList<SpecialTrainListBean> datas =
                            (ArrayList<SpecialTrainListBean>) data.getSerializableExtra("selectData");
                    if (datas.size() > 0) {
                        brands.clear();
                        for (SpecialTrainListBean bean : datas) {
                            specialTrainID = bean.getId();
                            year_layout.setText(bean.getSpecialTrainYear());
                            stime_layout.setText(bean.getSpecialTrainStartTime());
                            etime_layout.setText(bean.getSpecialTrainEndTime());
                            bj_layout.setText(bean.getBackdrop());
                            md_layout.setText(bean.getPurpose());
                            remark_layout.setText(bean.getContent());
                            user_layout.setData(bean.getTrainEmplName(), bean.getTrainEmplID());
                            specialAddAdapter.setNewData(bean.getSpecialTrainSchemeDetails());
                            brands.addAll(bean.getSpecialTrainSchemeDetails());
                            //明细Adapter
                            if (specialAddAdapter.getData().size() > 0) {
                                vote_item_add_ll.setVisibility(View.VISIBLE);
                            }
                            specialAddAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case 1002:
                // Request 1002 writes lecturer name, id and pay into the row stored in position.
                // The "position" extra only has to be present, and its value is not read. When
                // several lecturers come back, the last one wins.
                if (resultCode == RESULT_OK) {
                    ArrayList<LecturerBean> dt =
                            (ArrayList<LecturerBean>) data.getSerializableExtra("selectData");
                    if (dt.size() > 0) {
                        for (LecturerBean bean : dt) {

                            if (data.hasExtra("position")) {
                                specialAddAdapter.getData().get(position).setLecturerName(bean.getText());
                                specialAddAdapter.getData().get(position).setLecturerID(bean.getValue());
                                specialAddAdapter.getData().get(position).setLecturerPay(bean.getLecturerPay());
                                specialAddAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                }
                break;
            case 1003:
                // Request 1003 does the same for the course name and id.
                if (resultCode == RESULT_OK) {

                    ArrayList<TrainKcBean> datas =
                            (ArrayList<TrainKcBean>) data.getSerializableExtra("selectData");
                    if (datas.size() > 0) {
                        for (TrainKcBean bean : datas) {

                            if (data.hasExtra("position")) {
                                specialAddAdapter.getData().get(position).setTrainCourseName(bean.getText());
                                specialAddAdapter.getData().get(position).setTrainCourseID(bean.getValue());
                                specialAddAdapter.notifyItemChanged(position);

                            }
                        }
                    }
                }
                break;
        }

        // Checked after the switch, so it runs for any request code 1 result with result code 1004
        // and hands the returned image items to the attachment view.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList<ImageItem> tImages =
                    (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(tImages);
        }
    }


    protected List<workfolwID> parseList1(String json) {
        // Converts the data of a 219 response with Gson into a workfolw and returns its list as
        // workflow nodes.
        workfolw json_data = GsonTools.changeGsonToBean(json, workfolw.class);
        return (List<workfolwID>) json_data.getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only dismisses the loading dialog; the submit button is left as it is.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with initView. Resetting isEditData keeps the next instance of this
        // page from opening in edit mode.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored, and only events numbered "00" change the
        // trainees.
        if (shareUserEvb.getUserName() != null) {
            if (shareUserEvb.getNumber().equals("00")) {
                user_layout.setData(shareUserEvb.getUserName(), shareUserEvb.getUserId());
            }
        }
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When isDialog is false, a back press returns false without reaching the default
        // handling, so the page stays open. Any other key, or back while isDialog is true, clears
        // the edit flag and goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (!isDialog) {
                return false;

            }
        }
        BaseApplication.isEditData = false;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void OnDelete(int position) {
        // Removes the entry at position from brands and redraws the detail list.
        brands.remove(position);
        specialAddAdapter.notifyDataSetChanged();
    }


    /**
     * Shows one card per detail row and pushes each edit, pick and deletion back into the row list
     * that submitData reads.
     */
    public class ItemAdapter extends BaseQuickAdapter<SpecialTrainListBean.SpecialTrainInfo, AutoBaseViewHolder> {

        public ItemAdapter() {
            super(R.layout.item_add_special_info_detail);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SpecialTrainListBean.SpecialTrainInfo item) {

            // The view ids do not match what they show: txt_dept_name holds the course, txt_month
            // the lecturer, txt_budget_name the classification, txt_front_price the pay,
            // txt_adjust_price the time length, txt_after_price the class hours and md_layout the
            // content.
            TextView txt_title = helper.getView(R.id.txtTitle);
            TextView deleteView = helper.getView(R.id.deleteView);
            TextViewItemGroup txt_dept_name = (TextViewItemGroup) helper.getView(R.id.txt_dept_name);
            TextViewItemGroup txt_budget_name = (TextViewItemGroup) helper.getView(R.id.txt_budget_name);
            TextViewItemGroup month_days = (TextViewItemGroup) helper.getView(R.id.txt_month);
            TextViewItemGroup txt_start = (TextViewItemGroup) helper.getView(R.id.txt_start);
            TextViewItemGroup txt_end = (TextViewItemGroup) helper.getView(R.id.txt_end);
            ItemGroup txt_front_price = (ItemGroup) helper.getView(R.id.txt_front_price);
            ItemGroup txt_after_price = (ItemGroup) helper.getView(R.id.txt_after_price);
            ItemGroup txt_adjust_price = (ItemGroup) helper.getView(R.id.txt_adjust_price);
            EditTextItemGroup txt_remark = (EditTextItemGroup) helper.getView(R.id.md_layout);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the row at the holder's current layout position and redraws
                    // everything, so the numbers in later titles shift down by one. brands is not
                    // touched.
                    getData().remove(helper.getLayoutPosition());
                    ItemAdapter.this.notifyDataSetChanged();
                }
            });


            // Titles count from 1; the first row reads "专项培训明细 (1)".
            txt_title.setText("专项培训明细 (" + (helper.getLayoutPosition() + 1) + ")");
            txt_title.setTextSize(17);
            txt_dept_name.setText(item.getTrainCourseName());//课程名称
            month_days.setText(item.getLecturerName());//讲师名称
            txt_budget_name.setText(item.getTrainClassifyText());//培训分类
            // Pay, time length and class hours accept decimal numbers only.
            txt_front_price.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            txt_adjust_price.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            txt_after_price.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            txt_front_price.setText(item.getLecturerPay());
            txt_start.setText(item.getStartTime());
            txt_end.setText(item.getEndTime());
            txt_adjust_price.setText(item.getTimeLen());//时间
            txt_after_price.setText(item.getClassHour());//课时
            txt_remark.setText(item.getContent());//专项内容
            txt_dept_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // The row index is stored in position before the picker opens, because
                    // onActivityResult reads that field and not the extra it returns.
                    position = helper.getLayoutPosition();
                    Intent intent = new Intent(mContext, SelectKCListActivity.class);//选择明细的课程名称
                    intent.putExtra("position", helper.getLayoutPosition());
                    startActivityForResult(intent, 1003);
                }
            });
            month_days.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    position = helper.getLayoutPosition();
                    Intent intent = new Intent(mContext, SelectLecturerListActivity.class);
                    intent.putExtra("position", helper.getLayoutPosition());
                    startActivityForResult(intent, 1002);
                }
            });
            txt_start.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // Start and end share one picker routine. The flag tells it which time to set,
                    // and the time-length field is passed in so it can be recalculated.
                    showShiftSelect(getOuterActivity(), helper.getLayoutPosition(), txt_start.getTextView(), txt_end.getTextView(), true, txt_adjust_price.getEditText());
                }
            });
            txt_end.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    showShiftSelect(getOuterActivity(), helper.getLayoutPosition(), txt_start.getTextView(), txt_end.getTextView(), false, txt_adjust_price.getEditText());
                }
            });
            txt_budget_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    position = helper.getLayoutPosition();
                    // There are two fixed classifications. showSelectDialog stores the position
                    // (0 普通培训, 1 内部分享) as trainClassify and the value as the shown text.
                    List<DiaLogBean> fenleiType = UIUtils.getCustomDiaLog(new String[]{"普通培训", "内部分享"});
                    showSelectDialog(getOuterActivity(), fenleiType, position, txt_budget_name.getTextView());
                }
            });
            txt_front_price.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    position = helper.getLayoutPosition();
                    // Each text watcher writes into the row at the holder's current position, so
                    // typed values reach the row list without a save step.
                    specialAddAdapter.getData().get(helper.getLayoutPosition()).setLecturerPay(s.toString());
                }
            });
            txt_after_price.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    position = helper.getLayoutPosition();
                    specialAddAdapter.getData().get(helper.getLayoutPosition()).setClassHour(s.toString());
                }
            });
            txt_adjust_price.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    position = helper.getLayoutPosition();
                    specialAddAdapter.getData().get(helper.getLayoutPosition()).setTimeLen(s.toString());
                }
            });
            txt_remark.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    position = helper.getLayoutPosition();
                    specialAddAdapter.getData().get(helper.getLayoutPosition()).setContent(s.toString());
                }
            });
        }

        public void showShiftSelect(Activity context, int pos, TextView textView, TextView time_end, boolean isStart, EditText editText) {
            // Hides the keyboard, then opens a date-time picker for row pos.
            KeyboardUtils.hideKeyboard(context);
            TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (isStart) {
                        // A start pick is stored without checks; the order of start and end is
                        // checked later in countTime.
                        textView.setText(UIUtils.getDate(date));
                        specialAddAdapter.getData().get(pos).setStartTime(UIUtils.getDate(date));
                    } else {
                        // TimeCompareint compares the shown start with the chosen end. A result of
                        // 1 means the start is after the end and 0 means they are equal; both
                        // leave the end unchanged.
                        int i = UIUtils.TimeCompareint(SpecialApplyAddEdit.this, textView.getText().toString(), UIUtils.getDate(date), 0);
                        if (i == 1) {
                            UIUtils.showToast("开始时间不能大于结束时间");
                            return;
                        }
                        if (i == 0) {
                            UIUtils.showToast("开始时间不能等于结束时间");
                            return;
                        }
                        time_end.setText(UIUtils.getDate(date));
                        specialAddAdapter.getData().get(pos).setEndTime(UIUtils.getDate(date));
                    }
                    // Both paths end here, so each accepted pick recalculates the row's time
                    // length.
                    countTime(specialAddAdapter.getData().get(pos).getStartTime(), specialAddAdapter.getData().get(pos).getEndTime(), pos, editText);


                }

                @Override
                public void onTimeEmpty(String startTiem, View v) {
                    // Clearing either time also clears the time length, since no duration can be
                    // computed without both times.
                    if (isStart) {
                        textView.setText("");
                        specialAddAdapter.getData().get(pos).setStartTime("");
                        editText.setText("");
                    } else {
                        time_end.setText("");
                        specialAddAdapter.getData().get(pos).setEndTime("");
                        editText.setText("");
                    }
                }
            })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setCancelText("清空")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setContentSize(18)//滚轮文字大小
                    .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCenterLabel(false)
                    .build();
            pvTime.show();
        }

        private void countTime(String startTime, String endTime, int pos, EditText textView) {
            // Empty or null times clear both the row's time length and the shown value.
            if (startTime == null || endTime == null || startTime.equals("") || endTime.equals("")) {
                textView.setText("");
                specialAddAdapter.getData().get(pos).setTimeLen("");
            } else {
                // The duration is computed only when both times are non-empty; otherwise it is
                // cleared above.
                if (!startTime.equals("") && !endTime.equals("")) {

                    // Both strings are parsed with the pattern yyyy-MM-dd HH:mm, so they must
                    // match it.
                    Date s_DateNochange = DateUtil.str2Date(startTime, "yyyy-MM-dd HH:mm");
                    long s_DateNochangeMillis = s_DateNochange.getTime();
                    Date e_DateNochange = DateUtil.str2Date(endTime, "yyyy-MM-dd HH:mm");
                    long e_DateNochangeMillis = e_DateNochange.getTime();
                    //判断结束时间不能早于开始时间,
                    if (s_DateNochangeMillis > e_DateNochangeMillis) {

                        // If the start is later, the time length is cleared. If both times are
                        // equal, only a toast shows and the old length stays.
                        UIUtils.showToast("结束时间不能早于开始时间");
                        //清空时长文本值;
                        textView.setText("");
                        //清空时长数值;
                        specialAddAdapter.getData().get(pos).setTimeLen("");
                        return;
                    } else if (s_DateNochangeMillis == e_DateNochangeMillis) {
                        UIUtils.showToast("结束时间不能等于开始时间");
                        return;
                    }
                    // Time length is in minutes. Example: a start of 08:15 and an end of 09:45 on
                    // the next day give a diff of 91,800,000 ms, which is days 1, hours 1 and
                    // minutes 30. totalMinutes is then 1×1440 + 1×60 + 30 = 1530, stored and shown
                    // as "1530".
                    long diff = getCountLongs(startTime, endTime, "yyyy-MM-dd HH:mm");
                    long days = diff / (1000 * 60 * 60 * 24);

                    long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);

                    long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                    Log.e("countTimes", "课时时长" + diff);
                    Log.e("countTimes", "课时时长" + startTime + "   " + endTime);
                    float totalMinutes = 0;
                    // Both branches give days×1440 + hours×60, because days is 0 in the else
                    // branch.
                    if (days > 0) {
                        totalMinutes += (days * 24 * 60 + hours * 60);
                        Log.e("countTimes", "课时时长  分钟" + totalMinutes);
                    } else {
                        totalMinutes += hours * 60;
                        Log.e("countTimes", "课时时长  分钟" + totalMinutes);
                    }
                    Log.e("countTimes", "课时时长  分钟" + minutes);
                    // Uses the default locale with at most two fraction digits. The inputs are
                    // whole minutes, so no fraction appears, and grouping is off, so 1590 stays
                    // "1590".
                    NumberFormat nf = NumberFormat.getInstance();
                    nf.setMaximumFractionDigits(2);
                    nf.setGroupingUsed(false);
                    totalMinutes = (totalMinutes + minutes);

                    String result_val = nf.format(totalMinutes);
                    Log.e("countTimes", "课时时长  分钟百分比" + totalMinutes);
                    specialAddAdapter.getData().get(pos).setTimeLen(result_val);
                    textView.setText(result_val);

                }
            }
        }

        public long getCountLongs(String startTs, String endTs, String format) {
            // Returns the end time minus the start time in milliseconds, which is negative when
            // the end is earlier. A parse failure is only printed, and the null date then makes
            // setTime throw a NullPointerException.
            SimpleDateFormat s_df = new SimpleDateFormat(format);
            Date s_DateNochange = null;
            Date e_DateNochange = null;
            try {
                s_DateNochange = s_df.parse(startTs);
                e_DateNochange = s_df.parse(endTs);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar s_cal = Calendar.getInstance();
            s_cal.setTime(s_DateNochange);
            Calendar d_cal = Calendar.getInstance();
            d_cal.setTime(e_DateNochange);
            long millis = e_DateNochange.getTime() - s_DateNochange.getTime();
            return millis;
        }

        /**
         * Shows a single-column picker built from the values in datas. The chosen entry's position
         * (the classification code) and value are stored into the row at pos.
         */
        public void showSelectDialog(Activity context, final List<DiaLogBean> datas, int pos, final TextView textView) {
            KeyboardUtils.hideKeyboard(context);
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The hint takes the entry's key, and the stored classification is the index
                    // as a string. Choosing the second entry therefore stores "1", with the
                    // entry's value as its text.
                    textView.setHint(datas.get(options1).getKey());
                    specialAddAdapter.getData().get(pos).setTrainClassify(String.valueOf(options1));
                    specialAddAdapter.getData().get(pos).setTrainClassifyText(datas.get(options1).getValue());
                    // A non-empty count is appended as remaining days to the shown text only; the
                    // stored text keeps the bare value.
                    if (!datas.get(options1).getCount().equals("")) {
                        textView.setText(datas.get(options1).getValue() + "(剩余" + datas.get(options1).getCount() + "天)");
                    } else {
                        textView.setText(datas.get(options1).getValue());
                    }
                }
            })
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setTitleText("")
                    .build();
            // The picker lists the values in order, so options1 indexes datas directly.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                list.add(datas.get(i).getValue());
            }
            pvOptions.setPicker(list);
            if (!pvOptions.isShowing()) {
                pvOptions.show();
            }
        }

        final SpecialApplyAddEdit getOuterActivity() {
            // Lets the anonymous listeners in convert pass the activity to the picker routines.
            return SpecialApplyAddEdit.this;
        }


    }
}
