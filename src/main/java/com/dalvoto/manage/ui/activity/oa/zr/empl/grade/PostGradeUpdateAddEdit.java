/*
 * An activity form for a request to change an employee's internal post grade, which either creates
 * a new request or edits an existing one depending on BaseApplication.isEditData. initView fills
 * the form either from a PostGradeInfoBean passed as "editData" or by fetching an employee through
 * request 3. The employee's current post IDs are kept in the old* fields, and the new choices go
 * in newpositionId and type1Id–type4Id. Picking a post (request 2) or a sequence, type, rank or
 * grade (requests 6, 7, 9, 10) opens a picker whose choice writes those IDs and clears the lower
 * levels. submitData validates the form and posts it; onResponse finishes on code 200, asks for
 * approvers on 219 through showProcessDialog (which posts request 4), and returns to login on 103.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.grade;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.oa.zr.empl.grade.bean.PostGradeInfoBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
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

public class PostGradeUpdateAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    /**
     * These view fields are package-private and stay null until ButterKnife.bind in initView fills
     * them through the view binder, so no code may touch them before that call.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup user_layout;
    TextViewItemGroup age_layout;
    TextViewItemGroup warktime_layout;
    TextViewItemGroup position_layout;
    TextViewItemGroup dept_layout_layout;
    TextViewItemGroup entr_layout;
    TextViewItemGroup xueli_layout;
    TextViewItemGroup school_layout;
    EditTextItemGroup reamrk_layout;
    ItemGroup current_other_layout;
    TextViewItemGroup current_position_layout;
    TextViewItemGroup current_sequence_layout;
    TextViewItemGroup current_zhilei_layout;
    TextViewItemGroup current_zhiji_layout;
    TextViewItemGroup current_zhideng_layout;
    ItemGroup change_other_layout;
    TextViewItemGroup change_position_layout;
    TextViewItemGroup change_sequence_layout;
    TextViewItemGroup change_zhilei_layout;
    TextViewItemGroup change_zhiji_layout;
    TextViewItemGroup change_zhideng_layout;


    RadioGroup radio_item;
    RadioButton radio_button3;
    RadioButton radio_button1;
    RadioButton radio_button2;
    Button submit_btn;

    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<>();
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    /**
     * These header views are looked up through viewHelper rather than the binder, and initView
     * fills them with the date, user name and department.
     */
    private TextView time_tv, empl_tv, depart_ev;
    private int position;

    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;

    private FileInfoBean infoBean = null;

    private String ID = "";
    private String childList = "";
    /**
     * Holds the paths of newly added attachments for one submission. submitData rebuilds it on
     * every call, and a non-empty list switches the save to an upload.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Controls the back key in onKeyDown. It starts true, is set true again each time the approver
     * dialog opens, and becomes false only when request 4 succeeds, just before finish.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;

    /**
     * Set only in edit mode from the "editData" extra. submitData sends its id so the server
     * updates that record.
     */
    private PostGradeInfoBean detailBean = null;

    private Dialog mLoadingDialog;

    /**
     * These are read from SPUtils once, when the activity object is constructed, which happens
     * before initView. A missing key yields "".
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String departId = "";
    /**
     * The employee id sent as emplID. It is set from detailBean in edit mode, from the picker
     * event, and finally from the request 3 reply.
     */
    private String usertId = "";
    private Double totalPrice = 0D;
    /**
     * Holds the last employee parsed from a request 3 reply.
     */
    private Employee employee = null;
    private InterView interView = null;

    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    /**
     * Approver-dialog state. adapter stays null until showProcessDialog runs, and the ShareUserEvb
     * handler checks for that before writing picks into it. node_list holds the nodes parsed from
     * the last 219 reply.
     */
    private List<workfolwID> node_list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_post_grade_update_edit;
    }

    /**
     * Returns null; it is passed as the parameter argument of the list lookups started in
     * onItemClick.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Must come first, because every later line in initView uses the bound view fields.
        ButterKnife.bind(this);
        // Registration lets the @Subscribe handlers receive DeptEvb and ShareUserEvb events;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        Intent intent = this.getIntent();

        time_tv = (TextView) viewHelper.getView(R.id.time_tv);
        empl_tv = (TextView) viewHelper.getView(R.id.empl_tv);
        depart_ev = (TextView) viewHelper.getView(R.id.depart_ev);

        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);

        // isEditData is a static flag on BaseApplication that chooses edit or create mode here and
        // in submitData. The back arrow, the back key, a successful save and onDestroy all reset
        // it to false, so the next opening starts in create mode.
        if (BaseApplication.isEditData) {
            title_tv.setText("内部岗位等级确认编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (PostGradeInfoBean) getIntent().getSerializableExtra("editData");
                current_position_layout.setText(detailBean.getOldPositionName());
                current_sequence_layout.setText(detailBean.getOldPosSequenceName());
                current_zhilei_layout.setText(detailBean.getOldPosTypeName());
                current_zhiji_layout.setText(detailBean.getOldPosRankName());
                current_zhideng_layout.setText(detailBean.getOldPosGradeName());
                current_other_layout.setText(detailBean.getOldOther());

                // The IDs copied from the bean are what submitData sends. The texts written into
                // the rows are for display and for the empty checks only.
                usertId = detailBean.getEmplID();

                // The old* IDs describe the employee's current post and are sent back unchanged.
                // oldDepartID also scopes the post list fetched by getDetailData.
                oldDepartID = detailBean.getOldDepartID();
                oldPosGradeID = detailBean.getOldPosGradeID();
                oldPosRankID = detailBean.getOldPosRankID();
                oldPosSequenceID = detailBean.getOldPosSequenceID();
                oldPosTypeID = detailBean.getOldPosTypeID();
                oldPositionID = detailBean.getOldPositionID();

                // Preloading the new-level IDs lets the cascade checks in onItemClick and the
                // submit work without picking every level again.
                type1Id = detailBean.getNewPosSequenceID();
                type2Id = detailBean.getNewPosTypeID();
                type3Id = detailBean.getNewPosRankID();
                type4Id = detailBean.getNewPosGradeID();
                newpositionId = detailBean.getNewPositionID();

                reamrk_layout.setText(detailBean.getRemark());
                user_layout.setText(detailBean.getEmplName());
                change_position_layout.setText(detailBean.getNewPositionName());
                change_sequence_layout.setText(detailBean.getNewPosSequenceName());
                change_zhilei_layout.setText(detailBean.getNewPosTypeName());
                change_zhiji_layout.setText(detailBean.getNewPosRankName());
                change_zhideng_layout.setText(detailBean.getNewPosGradeName());
                change_other_layout.setText(detailBean.getNewOther());
                age_layout.setText(detailBean.getAge());
                warktime_layout.setText(detailBean.getWorkYears());
                dept_layout_layout.setText(detailBean.getEmplDepartName());
                xueli_layout.setText(detailBean.getEducation());
                entr_layout.setText(detailBean.getEntryDate());
                school_layout.setText(detailBean.getGraduateSchool());

                // sortOut maps "0" to radio_button1, "1" to radio_button2 and "2" to
                // radio_button3, the same mapping the listener below uses. Any other value leaves
                // the buttons unchanged and itemType at its default "0".
                if (detailBean.getSortOut().equals("0")) {
                    radio_button1.setChecked(true);
                    itemType = "0";
                } else if (detailBean.getSortOut().equals("1")) {
                    radio_button2.setChecked(true);
                    itemType = "1";
                } else if (detailBean.getSortOut().equals("2")) {
                    radio_button3.setChecked(true);
                    itemType = "2";
                }

                // Only a non-empty attach id asks FileEditView to load the saved attachments.
                // submitData later uploads just the entries whose id is empty.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }

            }

        } else {
            title_tv.setText("内部岗位等级确认申请");
            // In create mode an "ID" extra loads that employee through request 3 and disables the
            // employee row, so the employee cannot be changed. Without the extra, the user picks
            // an employee through user_layout.
            if (getIntent().hasExtra("ID")) {
                getUserInfo(getIntent().getStringExtra("ID"));
                user_layout.setEnabled(false);
            }
        }

        // Keeps itemType in step with the checked button. The listener reads the group's checked
        // id rather than the arguments, and if no button matches, no case runs and itemType keeps
        // its last value.
        radio_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                switch (arg0.getCheckedRadioButtonId()) {
                    case R.id.radio_button1:
                        itemType = "0";
                        break;
                    case R.id.radio_button2:
                        itemType = "1";
                        break;
                    case R.id.radio_button3:
                        itemType = "2";
                        break;
                }

            }

        });


        // These rows send their taps to onItemClick, which tells them apart by view id.
        user_layout.setItemOnClickListener(this);
        change_position_layout.setItemOnClickListener(this);
        change_zhiji_layout.setItemOnClickListener(this);
        change_zhideng_layout.setItemOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();

        Intent intent = new Intent();
        switch (v.getId()) {
            // The edit flag is cleared before finishing so the next opening of this screen starts
            // in create mode.
            case R.id.left_bar_ll://返回键
                BaseApplication.isEditData = false;
                finish();
                break;
            // The submit button is bound to this id, not to one named after its field.
            case R.id.work_feedback_submit_btn:
                submitData();
                break;

        }
    }

    //获取按钮点击事件
    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.user_layout: {
                Bundle bundle2 = new Bundle();
                bundle2.putString("role", "all");
                bundle2.putBoolean("isMulitSelect", false);
                // "00" tags the reply. The ShareUserEvb handler gives named picks with any other
                // number to the approver dialog's node rows.
                bundle2.putString("NUMBER", "00");
                bundle2.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle2);
            }
            break;
            case R.id.change_dept_layout:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.change_position_layout:
                // The post list is filtered by the employee's current department (oldDepartID), so
                // an employee must be chosen first. The reply comes back as request 2.
                if (!user_layout.getText().equals("")) {
                    getDetailData(2);
                } else {
                    UIUtils.showToast("请选择员工");
                }

                break;
            case R.id.change_sequence_layout:
                // The sequence list is the top of the chain and needs no prior choice; its reply
                // is request 6.
                netHelper.getOrPostRequest(6, HttpManager.getSelectPositionTypeData(token, "0"), getParameter(), null);
                break;
            case R.id.change_zhilei_layout:
                // Each level needs the levels above it, and each query is keyed by the level
                // directly above. Types use type1Id (request 7), ranks use type2Id (request 9) and
                // grades use type3Id (request 10). For example, with type1Id set but type2Id
                // empty, a tap on the rank row only shows the type prompt and sends nothing.
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选择序列");
                } else {
                    netHelper.getOrPostRequest(7, HttpManager.getPositionTypeListTypeData(token, type1Id), getParameter(), null);
                }

                break;
            case R.id.change_zhiji_layout:
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选择序列");
                } else if (type2Id.equals("")) {
                    UIUtils.showToast("请选择职类");
                } else {
                    netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token, type2Id), getParameter(), null);
                }
                break;
            case R.id.change_zhideng_layout:
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选择序列");
                } else if (type2Id.equals("")) {
                    UIUtils.showToast("请选择职类");
                } else if (type3Id.equals("")) {
                    UIUtils.showToast("请选择职级");
                } else {
                    netHelper.getOrPostRequest(10, HttpManager.getPositionGradeList(token, type3Id), getParameter(), null);
                }
                break;

            case R.id.file_select_layout://选择文件
                FileUtils.pickFile(this);
                break;

        }
    }

    private void submitData() {
        // Every save carries the token and the user info dictionary along with the form values.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        // The checks go top-down and stop at the first empty row with a prompt, sending nothing.
        // They read the rows' display texts, not the ID fields sent below.
        if (user_layout.getText().equals("")) {
            UIUtils.showToast("请选择员工");
            return;
        } else if (change_position_layout.getText().equals("")) {
            UIUtils.showToast("请选择岗位");
            return;
        } else if (change_sequence_layout.getText().equals("")) {
            UIUtils.showToast("请选择岗位序列");
            return;
        } else if (change_zhilei_layout.getText().equals("")) {
            UIUtils.showToast("请选择职类");
            return;
        } else if (change_zhiji_layout.getText().equals("")) {
            UIUtils.showToast("请选择职级");
            return;
        } else if (change_zhideng_layout.getText().equals("")) {
            UIUtils.showToast("请选择职等");
            return;
        }
        // The department and post sent for the employee are the current ones held in the old*
        // fields, not the new choice.
        map.put("emplID", usertId);
        map.put("emplDepartID", oldDepartID);
        map.put("emplPositionID", oldPositionID);

        map.put("age", age_layout.getText());
        map.put("education", xueli_layout.getText());
        map.put("entryDate", entr_layout.getText());
        map.put("graduateSchool", school_layout.getText());
        // itemType is "0" unless a radio button or the edit bean changed it.
        map.put("sortOut", itemType);
        map.put("workYears", warktime_layout.getText());

        map.put("newPosGradeID", type4Id);
        map.put("newPosRankID", type3Id);
        map.put("newPosSequenceID", type1Id);
        map.put("newPosTypeID", type2Id);
        map.put("newPositionID", newpositionId);
        map.put("newOther", change_other_layout.getText());

        map.put("oldPosGradeID", oldPosGradeID);
        map.put("oldPosRankID", oldPosRankID);
        map.put("oldPosSequenceID", oldPosSequenceID);
        map.put("oldPosTypeID", oldPosTypeID);
        map.put("oldPositionID", oldPositionID);
        map.put("oldOther", current_other_layout.getText());

        map.put("remark", reamrk_layout.getText());

        // 只上传本次提交的新文件，避免重试时重复添加
        mAlbumFiles.clear();
        // Images are scanned first, then other files, and only entries with an empty id are
        // queued. For example, images [saved id "12", new] plus one new file give mAlbumFiles two
        // paths: the new image, then the file.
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

        // Edit mode sends detailBean's id to the update endpoint, and create mode sends an empty
        // id to the add endpoint. With no new files a plain post goes out as request 1; otherwise
        // upLoadImageToServer sends the map together with the file paths and is given no request
        // id here.
        if (BaseApplication.isEditData) {
            map.put("id", detailBean.getId());
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updatePositionLevelAdjust, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updatePositionLevelAdjust, map, mAlbumFiles);
            }

        } else {
            map.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addPositionLevelAdjust, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addPositionLevelAdjust, map, mAlbumFiles);
            }

        }
        // The loading dialog is dismissed in onError, and in the failure branch of request 0/1
        // other than 103. A successful save finishes the activity instead.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the reply first; the switch then routes it by the request id
        // given when the request was made.
        super.onResponse(response, id);
        switch (id) {
            case 2://岗位
                // A 200 reply with a non-empty post list opens the post picker on the change row.
                // An empty or missing list asks for an administrator to configure posts.
                if (response.getCode() == 200) {
                    List<FixedPosOrFinalizeBean> show3 = parseList(response.getData());
                    if (show3 != null && show3.size() > 0) {
                        setOptionPosition(show3, change_position_layout.getTextView());
                    } else {
                        UIUtils.showToast("请管理员配置该部门岗位");
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity through ActivityCollector, opens the login
                    // screen and finishes this one. The branches below repeat this same handling.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 4:
                // Request 4 is the approver assignment sent from showProcessDialog. Clearing
                // isDialog before finish makes onKeyDown stop handling back during teardown.
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    BaseApplication.isEditData = false;
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (response.getCode() == 103) {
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
                }
                break;
            case 3://员工弹框
                if (response.getCode() == 200) {
                    // The employee reply fills the profile rows and the current-post rows. Its IDs
                    // then overwrite usertId and the old* fields, replacing anything set from the
                    // picker event or the edit bean.
                    employee = response.getDataBean(Employee.class);

                    user_layout.setText(employee.getEmplName());
                    age_layout.setText(employee.getAge());
                    warktime_layout.setText(employee.getWorkYears());
                    dept_layout_layout.setText(employee.getDepartName());
                    xueli_layout.setText(employee.getEducationName());
                    entr_layout.setText(employee.getEntryDate());
                    school_layout.setText(employee.getGraduSchool());
                    position_layout.setText(employee.getPositionName());

                    current_position_layout.setText(employee.getPositionName());
                    current_sequence_layout.setText(employee.getPosSequenceName());
                    current_zhilei_layout.setText(employee.getPosTypeName());
                    current_zhiji_layout.setText(employee.getPosRankName());
                    current_zhideng_layout.setText(employee.getPosGradeName());

                    usertId = employee.getId();

                    oldDepartID = employee.getDepartID();
                    oldPosGradeID = employee.getPosGradeID();
                    oldPosRankID = employee.getPosRankID();
                    oldPosSequenceID = employee.getPosSequenceID();
                    oldPosTypeID = employee.getPosTypeID();
                    oldPositionID = employee.getPositionID();


                } else {
                    if (response.getCode() == 103) {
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
                }
                break;

            // Requests 6, 7, 9 and 10 are the four levels; each is parsed into its own list and
            // shown with setOption using typeid 1, 2, 3 and 4. For example, a 200 reply to request
            // 9 with three ranks opens a three-entry picker on the rank row, while an empty list
            // only shows the configuration prompt.
            case 6://序列
                if (response.getCode() == 200) {
                    politlistData = parsePoliticalTypeLists(response.getData());
                    if (politlistData.size() > 0) {
                        setOption(politlistData, change_sequence_layout.getTextView(), 1);
                    } else {
                        UIUtils.showToast("请管理员配置序列");
                    }
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                    }
                }
                break;
            case 7://职类
                if (response.getCode() == 200) {
                    politlist1Data = parsePoliticalTypeLists(response.getData());
                    if (politlist1Data.size() > 0) {
                        setOption(politlist1Data, change_zhilei_layout.getTextView(), 2);
                    } else {
                        UIUtils.showToast("请管理员配置职类");
                    }
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                    }
                }
                break;
            case 9://职级
                if (response.getCode() == 200) {
                    politlist2Data = parsePoliticalTypeLists(response.getData());
                    if (politlist2Data.size() > 0) {
                        setOption(politlist2Data, change_zhiji_layout.getTextView(), 3);
                    } else {
                        UIUtils.showToast("请管理员配置职级");
                    }
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                    }
                }
                break;
            case 10://职等
                if (response.getCode() == 200) {
                    politlist3Data = parsePoliticalTypeLists(response.getData());
                    if (politlist3Data.size() > 0) {
                        setOption(politlist3Data, change_zhideng_layout.getTextView(), 4);
                    } else {
                        UIUtils.showToast("请管理员配置职等");
                    }
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                    }
                }
                break;
            // Request ids 0 and 1 both count as save replies. On 200 the edit flag is reset and
            // the screen finishes with RESULT_OK, and on 219 the approver dialog opens with the
            // returned nodes.
            case 0:
            case 1://添加 修改
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    BaseApplication.isEditData = false;
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else if (response.getCode() == 219) {
                        UIUtils.showToast(response.getDes());
                        node_list = parseList1(response.getData());
                        showProcessDialog();
                        // The loading dialog is closed only after the approver dialog is built, so
                        // the approver dialog replaces it on screen.
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }

                    } else {
                        UIUtils.showToast(response.getDes());
                        // Any other failure closes the loading dialog and enables the submit
                        // button again, so the user can correct the form and retry.
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                            submit_btn.setEnabled(true);
                        }
                    }
                }
                break;
        }


    }


    //岗位信息
    public void setOptionPosition(List<FixedPosOrFinalizeBean> listData, TextView textView2) {
        // Each post's value becomes the key and its text the label, in the same order. The
        // picker's options1 therefore indexes both list and listData.
        KeyboardUtils.hideKeyboard(this);
        final List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(listData.get(i).getValue());
            bean.setValue(listData.get(i).getText());
            list.add(bean);
        }

        // 创建Builder
        final OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                newpositionId = list.get(options1).getKey();
                // The row's hint is set to the post id and its text to the post name.
                textView2.setHint(list.get(options1).getKey());
                textView2.setText(list.get(options1).getValue());

                // A post also carries its sequence and type, so picking it fills those two rows
                // and type1Id and type2Id without separate picks.
                type1Id = listData.get(options1).getPosSequenceID();
                type2Id = listData.get(options1).getPosTypeID();

                change_sequence_layout.setText(listData.get(options1).getPosSequenceName());
                change_sequence_layout.setHint(listData.get(options1).getPosSequenceID());

                change_zhilei_layout.setText(listData.get(options1).getPosTypeName());
                change_zhilei_layout.setHint(listData.get(options1).getPosTypeID());

            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("")//标题
                .build();

        // The picker has a single column made of the labels in list order.
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list1.add(list.get(i).getValue());
        }
        pvCustomOptions.setPicker(list1);


        // A new picker is built on every call, so this check only guards against showing it twice
        // from the same call.
        if (!pvCustomOptions.isShowing()) {
            pvCustomOptions.show();
        }
    }

    private String itemType = "0";
    private String type1Id = "", type2Id = "", type3Id = "", type4Id = "";//序列 职类 职级 职等
    private String newpositionId = "";


    protected List<FixedPosOrFinalizeBean> parseList(String data) {
        // Gson parses the raw data into the list wrapper. The caller handles a null or empty list.
        FixedPosOrFinalizeListBean showPositionListBean = GsonTools.changeGsonToBean(data, FixedPosOrFinalizeListBean.class);
        return showPositionListBean.getList();
    }

    private List<PoliticalTypeListBean.ListData> politlistData;
    private List<PoliticalTypeListBean.ListData> politlist1Data;
    private List<PoliticalTypeListBean.ListData> politlist2Data;
    private List<PoliticalTypeListBean.ListData> politlist3Data;

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {
        // Same parsing for the level lists. Callers call size() on the result straight away.
        PoliticalTypeListBean politicalTypeListBean = GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class);
        return politicalTypeListBean.getList();
    }

    /**
     * Shows a single-column picker for one level of the sequence, type, rank and grade chain,
     * where typeid 1 to 4 names the level. The chosen key goes to that level's typeNId and the row
     * hint, and the label goes to the row text. When the label differs from the row's current
     * text, every lower level's ID is cleared and its row reset to the prompt hint. For example,
     * changing the sequence clears type2Id, type3Id and type4Id, while reselecting the same label
     * keeps them.
     */
    public void setOption(List<PoliticalTypeListBean.ListData> listData, TextView textView, int typeid) {
        KeyboardUtils.hideKeyboard(this);
        final List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(listData.get(i).getValue());
            bean.setValue(listData.get(i).getText());
            bean.setCount(listData.get(i).getSortNo());
            list.add(bean);
        }

        // 创建Builder
        final OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (typeid == 1) {
                    // The change test compares labels, so two entries with the same label but
                    // different keys count as no change and keep the lower levels.
                    if (!textView.getText().toString().equals(list.get(options1).getValue())) {
                        type2Id = "";
                        type3Id = "";
                        type4Id = "";
                        change_zhilei_layout.setText("");
                        change_zhilei_layout.setHint("请选择");
                        change_zhiji_layout.setText("");
                        change_zhiji_layout.setHint("请选择");
                        change_zhideng_layout.setText("");
                        change_zhideng_layout.setHint("请选择");
                    }

                    type1Id = list.get(options1).getKey();
                    textView.setHint(list.get(options1).getKey());
                    textView.setText(list.get(options1).getValue());
                } else if (typeid == 2) {
                    if (!textView.getText().toString().equals(list.get(options1).getValue())) {
                        type3Id = "";
                        type4Id = "";
                        change_zhiji_layout.setText("");
                        change_zhiji_layout.setHint("请选择");

                        change_zhideng_layout.setText("");
                        change_zhideng_layout.setHint("请选择");
                    }

                    type2Id = list.get(options1).getKey();
                    textView.setHint(list.get(options1).getKey());
                    textView.setText(list.get(options1).getValue());
                } else if (typeid == 3) {

                    // A new rank only invalidates the grade; the sequence and type stay as they
                    // are.
                    if (!textView.getText().toString().equals(list.get(options1).getValue())) {
                        type4Id = "";
                        change_zhideng_layout.setText("");
                        change_zhideng_layout.setHint("请选择");
                    }

                    type3Id = list.get(options1).getKey();
                    textView.setHint(list.get(options1).getKey());
                    textView.setText(list.get(options1).getValue());
                }else if (typeid == 4) {
                    // The grade is the last level, so nothing below it needs clearing.
                    type4Id = list.get(options1).getKey();
                    textView.setHint(list.get(options1).getKey());
                    textView.setText(list.get(options1).getValue());
                }
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("")//标题
                .build();

        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list1.add(list.get(i).getValue());
        }
        pvCustomOptions.setPicker(list1);


        if (!pvCustomOptions.isShowing()) {
            pvCustomOptions.show();
        }
    }

    private void showProcessDialog() {
        // The confirm button turns every node row into an object carrying appUserId, workFlowId,
        // nodeName, nodeID and applyFormId, and posts them as request 4.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this).setTitle("动态指定评审人").setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    // 获取RecyclerView中的数据源
                    try {
                        for (int a = 0; a < adapter.brands.size(); a++) {
                            JSONObject worker1 = new JSONObject();
                            // A node with no chosen user is still sent, with "" as appUserId, so
                            // the array always has one entry per row.
                            if (adapter.brands.get(a).getAppUserID() == null) {
                                worker1.put("appUserId", "");
                            } else {
                                worker1.put("appUserId", adapter.brands.get(a).getAppUserID());
                            }
                            worker1.put("workFlowId", adapter.brands.get(a).getWorkFlowId());
                            worker1.put("nodeName", adapter.brands.get(a).getNodeName());
                            worker1.put("nodeID", adapter.brands.get(a).getNodeID());
                            worker1.put("applyFormId", adapter.brands.get(a).getApplyFormId());
                            jsonArray.put(a, worker1);
                        }
                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            JSONObject filed = new JSONObject();
                            filed.put("token", SPUtils.getString("token", ""));
                            filed.put("workFlowIdList", jsonArray);
                            netHelper.postRequest(4, HttpManager.addappuser, filed.toString(), null);
                            // The dialog closes only after request 4 is sent; without any chosen
                            // user it stays open with a prompt.
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }).setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                }).build().shown();

        // Back key handling returns to the default while a dialog is shown; see onKeyDown.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // A new adapter is created on every showing, so picks made in an earlier dialog are
        // dropped. The ShareUserEvb handler always writes into the current adapter.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 1024 result with RESULT_OK adds the picked files from "ResultPickFILE" to the
        // attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            // 获取返回的文件路径列表
            ArrayList fileList = data.getParcelableArrayListExtra("ResultPickFILE");
            // 处理返回的文件信息
            file_edit_layout.addFile(fileList);
        }
        // Image picks arrive with request code 1 and result code 1004, and their list replaces the
        // attachment view's image data.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList path = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(path);

        }

    }

    protected List<workfolwID> parseList1(String data) {
        // Parses the workflow node list sent with a 219 reply.
        workfolw workfolw = GsonTools.changeGsonToBean(data, com.dalvoto.manage.model.bean.OA.workfolw.class);
        return workfolw.getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Whatever the request id, a network error closes the loading dialog if one was ever
        // created, and logs the failure.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, and clears the edit flag however the screen
        // closes.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    public void deleteData() {

    }

    /**
     * These are set from the edit bean or from the request 3 reply, and submitData sends them
     * unchanged as the employee's current post.
     */
    private String oldDepartID = "";//当前旧部门id
    private String oldPosGradeID = "";//当前旧岗位职等
    private String oldPosRankID = "";//当前旧岗位职级
    private String oldPosSequenceID = "";//当前旧岗位序列
    private String oldPosTypeID = "";//当前旧岗位职类
    private String oldPositionID = "";//当前旧岗位

    //当前岗位列表
    private void getDetailData(int id) {
        // Fetches the posts of the employee's current department. The given id becomes the request
        // id, so a call with 2 is answered in onResponse case 2.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("deptId", oldDepartID);
        netHelper.getRequest(id, HttpManager.GETPOSITIONLIST_URL, map, null);
    }


    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {//部门选择
        int version = Build.VERSION.SDK_INT;

    }


    //这个是选择员工
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Replies from the selector opened with NUMBER "00" fill the employee; other named picks
        // fill the approver dialog's node rows, and events without a user name are ignored. The
        // name is shown at once, and the full details arrive later through request 3.
        if (shareUserEvb.getUserName() != null && shareUserEvb.getNumber().equals("00")) {
            user_layout.setText(shareUserEvb.getUserName());
            usertId = shareUserEvb.getUserId();
            // Only the name is shown at once; request 3 then fills the other rows and the old*
            // IDs.
            getUserInfo(shareUserEvb.getUserId());
        } else if (shareUserEvb.getUserName() != null && adapter != null) {
            // A pick from the approver dialog carries its node row as the number.
            adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
        }

    }

    private void getUserInfo(String id) {
        // Looks the employee up by id with the token and user info dictionary, and the reply is
        // handled as request 3.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, map, null);
    }


    // Back键监听
    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false, back returns false and skips the default handling. Back while
        // isDialog is true clears the edit flag before the default handling; other keys keep it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击时事件
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
