/*
 * Lets the user file or update a master-apprentice application for one employee, with a mentor and
 * attachments. initView binds the views, registers with EventBus and fills the form from one of
 * three sources: an Employee extra, a MasterDtBean "detailBean" extra (its "type" extra picks
 * mentor selection "1" or document return "2"), or neither for a blank form. The employee's IDs
 * are kept in string fields, which submitData packs into a map together with files not yet on the
 * server and sends as an add or an update. onResponse then closes the screen, sends the user to
 * login on code 103, or on code 219 opens an approver dialog whose choices go out as request 4.
 * Selections from other screens return through onActivityResult (request 1001) and through
 * EventBus (ShareUserEvb tagged "00" sets the mentor).
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.edit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.list.SelectUserListActivity;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhongrXListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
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

public class MasterApplyEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener,
        BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {


    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup time_layout;
    TextViewItemGroup name_layout;
    TextViewItemGroup udept_layout;
    TextViewItemGroup username;
    TextViewItemGroup num_layout;
    TextViewItemGroup dept_layout;
    TextViewItemGroup data_layout;
    TextViewItemGroup xulie_layout;
    TextViewItemGroup zhilei_name;
    TextViewItemGroup zhideng_layout;
    TextViewItemGroup position_layout;


    TextViewItemGroup to_teacher_layout;

    EditTextItemGroup other_layout;

    FileEditView file_edit_layout;
    Button submit_btn;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private Dialog mLoadingDialog;
    private FileInfoBean infoBean = null;

    private String ID = SPUtils.getString("emplId", "");
    private int position = -1;
    private String childList = "";
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    /**
     * Governs back-key handling: set false after a successful approver submission (response 4), so
     * onKeyDown returns false for BACK, and set true whenever the approver dialog is shown.
     */
    private boolean isDialog = true;

    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;

    private MyRecyclerViewAdapter adapter;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    /**
     * Approval nodes parsed from a code-219 reply; showProcessDialog hands this list to the
     * dialog's adapter.
     */
    private List<workfolwID> node_list;
    private BaseQuickAdapter mAdapter;
    /**
     * token, userName and departName are read from SPUtils once, when the activity object is
     * created, so later preference changes are not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Written only by setOption's picker callback; type2Id is sent with the position rank list
     * request in onItemClick.
     */
    private String type1Id = "", type2Id = "", type3Id = "", type4Id = "";
    /**
     * Used as the "id" parameter of getDetailData; it starts empty.
     */
    private String evalEmplID = "";

    private String type = "0";
    private String kkId = "";
    private Employee employee = null;
    private MasterDtBean detailBean = null;

    private String to_teacher_id="";
    /**
     * The IDs sent by submitData. Whichever source filled the form last overwrites them: initView
     * from the intent extras, or onActivityResult after the user picks an employee.
     */
    private String emplDepartID ="";//员工所属部门ID
    private String emplID ="";//员工ID
    private String employeeNO ="";//员工工号
    private String entryDate ="";//入职日期
    /**
     * An empty value means no mentor is chosen; in type "1" mode the submit button refuses to
     * submit while it is empty. It is set by the ShareUserEvb subscriber, or copied from
     * detailBean in type "2" mode.
     */
    private String mentorEmplID ="";//导师ID
    private String posGradeID ="";//职等职级ID
    private String posRankID ="";//职级ID
    private String posSequenceID ="";//所属序列ID
    private String posTypeID ="";//职类ID
    private String positionID="";//职务ID
    /**
     * Sent as the "type" field of the submission: "0" for a new application or a freshly picked
     * employee, "1" in the mentor selection and document return modes.
     */
    private String savetype ="0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_apply_edit;
    }

    @Override
    protected void initView() {
        // Must come first, since every following line dereferences bound fields; it runs the
        // generated MasterApplyEdit$$ViewBinder.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; the ShareUserEvb subscriber is how a mentor picked
        // in SelectMuiltEmplListActivity gets back here.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();

        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        // The header rows show today's date (UIUtils format code 2) and the logged-in user's name
        // and department from preferences.
        time_layout.setText(UIUtils.getCurDate(2));
        name_layout.setText(userName);
        udept_layout.setText(departName);
        title_tv.setText("师带徒申请");
        // The branches are checked in order and only one runs, so an employee extra wins over
        // detailBean if both are present.
        if(getIntent().hasExtra("employee")){//从员工信息进来的
            employee=(Employee) getIntent().getSerializableExtra("employee");
            username.setText(employee.getEmplName());
            num_layout.setText(employee.getEmplNo());
            dept_layout.setText(employee.getDepartName());
            data_layout.setText(employee.getEntryDate());
            xulie_layout.setText(employee.getPosSequenceName());
            zhilei_name.setText(employee.getPosTypeName());
            zhideng_layout.setText(employee.getPosGradeName());
            position_layout.setText(employee.getPositionName());
            emplDepartID=employee.getDepartID();//员工所属部门ID
            emplID =employee.getId();//员工ID
            employeeNO =employee.getEmplNo();//员工工号
            entryDate =employee.getEntryDate();//入职日期
            mentorEmplID ="";//导师ID
            posGradeID =employee.getPosGradeID();//职等职级ID
            posRankID =employee.getPosRankID();//职级ID
            posSequenceID =employee.getPosSequenceID();//所属序列ID
            posTypeID =employee.getPosTypeID();//职类ID
            positionID=employee.getPositionID();//职务ID
            savetype ="0";
        }
        else if(getIntent().hasExtra("detailBean")){
            detailBean=(MasterDtBean) getIntent().getSerializableExtra("detailBean");
            // Mentor selection mode reveals the mentor row; tapping it opens a single-select
            // employee list.
            if (getIntent().hasExtra("type")&&getIntent().getStringExtra("type").equals("1")){//表示是导师选择
                title_tv.setText("导师选择");
                savetype ="1";
                to_teacher_layout.setVisibility(View.VISIBLE);//导师
                to_teacher_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                    @Override
                    public void onItemClick(View v) {
                        Bundle bundle = new Bundle();
                        // The "00" tag comes back in the ShareUserEvb, and getEventBus ignores
                        // events that carry any other number, so only this picker can set the
                        // mentor.
                        bundle.putString("NUMBER", "00");
                        bundle.putString("position",  "");
                        bundle.putString("role",  "all'");
                        bundle.putBoolean("isMulitSelect",false);
                        bundle.putString("type","0");
                        startActivity(SelectMuiltEmplListActivity.class, bundle);
                    }
                });

            }
            // Document return mode keeps the stored mentor, showing the row only when that ID is
            // non-empty. It also reveals the file editor so attachments can be added, and marks
            // the save as type "1".
            if (getIntent().hasExtra("type")&&getIntent().getStringExtra("type").equals("2")){//表示是资料回传
                title_tv.setText("资料回传");
                if(!detailBean.getMentorEmplID().equals("")){//如果导师不为空，就显示导师
                    to_teacher_layout.setVisibility(View.VISIBLE);//显示导师
                    to_teacher_layout.setText(detailBean.getMentorEmplName());
                }
                file_edit_layout.setVisibility(View.VISIBLE);
                mentorEmplID =detailBean.getMentorEmplID();
                savetype ="1";
            }

            // Runs for every detailBean, whatever its type extra, so the IDs sent later always
            // match the record being edited.
            emplDepartID=detailBean.getDepartID();//员工所属部门ID
            emplID =detailBean.getEmplID();//员工ID
            employeeNO =detailBean.getEmployeeNO();//员工工号
            entryDate =detailBean.getEntryDate();//入职日期
            posGradeID =detailBean.getPosGradeID();//职等职级ID
            posRankID =detailBean.getPosRankID();//职级ID
            posSequenceID =detailBean.getPosSequenceID();//所属序列ID
            posTypeID =detailBean.getPosTypeID();//职类ID
            positionID=detailBean.getPositionID();//职务ID
            //基本信息的显示

            username.setText(detailBean.getEmployeeName());
            num_layout.setText(detailBean.getEmployeeNO());
            dept_layout.setText(detailBean.getDepartName());
            data_layout.setText(detailBean.getEntryDate());
            xulie_layout.setText(detailBean.getPosSequenceName());
            zhilei_name.setText(detailBean.getPosTypeName());
            zhideng_layout.setText(detailBean.getPosGradeName());
            position_layout.setText(detailBean.getPositionName());

        }else {//新建申请
            // A new application hides the mentor and attachment rows and keeps savetype at "0".
            to_teacher_layout.setVisibility(View.GONE);//导师
            file_edit_layout.setVisibility(View.GONE);
            savetype ="0";
        }
        // In every mode, tapping the employee row opens SelectUserListActivity with request code
        // 1001; its result overwrites the form fields in onActivityResult.
        username.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Intent intent1A = new Intent();
                intent1A.setClass(MasterApplyEdit.this, SelectUserListActivity.class);//selectUser
                MasterApplyEdit.this.startActivityForResult(intent1A, 1001);
            }
        });


    }

    /**
     * Requests the detail record for evalEmplID under the caller's request id, which onResponse
     * uses to tell replies apart.
     */
    private void getDetailData(int i) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id",evalEmplID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(i, HttpManager.getEmplZrStarRecordDetail, map, null);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // BaseApplication.isEditData is global, and submitData reads it to choose the
                // update endpoint. It is therefore reset on each way out of this screen: here, in
                // onKeyDown and in onDestroy.
                BaseApplication.isEditData = false;//关闭编辑状态
                finish();
                break;
            case R.id.txt_commpany:
                //选择部门
                bundle.putString("NUMBER", "");
                bundle.putString("position",  "");
                bundle.putString("role",  "all'");
                startActivity(SelectDeptListActivity.class, bundle);

                break;

            case R.id.work_feedback_submit_btn:
                // In mentor selection mode (type "1") submission is blocked with a toast until a
                // mentor ID is set; every other mode submits directly.
                if(getIntent().hasExtra("type")&&getIntent().getStringExtra("type").equals("1")){
                    if(!mentorEmplID.equals("")){
                        submitData();
                    }
                    else
                        UIUtils.showToast("请选择导师");
                }
                else
                    submitData();
                break;


        }
    }


    /**
     * Handles clicks on rows that use this activity as their item listener; the position rank
     * branch sends request 9, whose reply onResponse only checks for failure codes.
     */
    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        int id = v.getId();
        switch (id) {


            case R.id.txt_commpany:
                //选择部门
                bundle.putString("NUMBER", "");
                bundle.putString("position",  "");
                bundle.putString("role",  "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;

            case R.id.after_zhiji_name:
                netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token, type2Id), getParameter(), null);

                break;


        }

    }


    /**
     * Returns null, so request 9 is sent with no extra parameter unless a subclass overrides this.
     */
    protected String getParameter() {
        return null;
    }


    private void submitData() {
        // mAlbumFiles is reused across submissions, so it is emptied first to keep paths from an
        // earlier attempt out of this upload.
        mAlbumFiles.clear();
        // Never set false in this method, so the send block below always runs.
        boolean isSubmit = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);

        map.put("emplID", emplID);
        map.put("emplDepartID", emplDepartID);
        map.put("employeeNO", employeeNO);
        map.put("entryDate", entryDate);
        map.put("posGradeID", posGradeID);
        map.put("posRankID", posRankID);
        map.put("posSequenceID", posSequenceID);
        map.put("posTypeID", posTypeID);
        map.put("positionID", positionID);
        map.put("mentorEmplID", mentorEmplID);
        map.put("type", savetype);
        map.put("remark", other_layout.getText());


        // 只上传尚未保存到服务器的图片和文件
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                // An empty id marks an item not yet on the server. For example, with two images
                // whose ids are "12" and "", only the second image's path is queued.
                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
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
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        if (isSubmit) {
            //表明是修改提交
            if (BaseApplication.isEditData) {
                map.put("id", detailBean.getId());
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.updateTeacherLeadsApprentice, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.updateTeacherLeadsApprentice, map, mAlbumFiles);
                }

            }
            else if (getIntent().hasExtra("type")) {
                //表明是修改提交
                map.put("id", detailBean.getId());
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.updateTeacherLeadsApprentice, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.updateTeacherLeadsApprentice, map, mAlbumFiles);
                }

            }
            else {
                //表明是添加提交
                map.put("id", "");
                if (mAlbumFiles.size() == 0) {

                    netHelper.postRequest(1, HttpManager.addTeacherLeadsApprentice, map, null);
                }
                 else
                    netHelper.upLoadImageToServer(HttpManager.addTeacherLeadsApprentice, map, mAlbumFiles);
            }

            // The loading dialog is shown once the request is queued; onResponse closes it on code
            // 219 or other failure codes, and onError closes it too.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Replies are dispatched by the id given when the request was made: 9 is the position rank
        // list, 4 the approver assignment, 0 and 1 the submission, and 10 is only checked for
        // errors. In every branch, code 103 shows the message, closes all activities via
        // ActivityCollector and opens the login screen.
        switch (id) {
            case 10:

                if (response.getCode() != 200) {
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


            case 9:
                if (response.getCode() != 200) {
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
            case 4:

                if (response.getCode() == 200) {
                    // Marks the screen so the back key is ignored while it finishes.
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    //清除所有的活动信息
                    startActivity(LoginActivity.class);
                    finish();

                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    // A 219 reply carries approval nodes in its data; they are parsed and the
                    // approver dialog is opened again for them.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());

                }
                break;
            case 0:
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // RESULT_OK tells the caller that the record was saved.
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    //清除所有的活动信息
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // The loading dialog is closed before the approver dialog opens, so the two
                    // are not stacked.
                    if (mLoadingDialog != null)
                        mLoadingDialog.dismiss();
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    // The submit button is re-enabled only when a loading dialog exists, i.e.
                    // after submitData has run.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }


                }
                break;
        }

    }


    //解析
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {

        //解析并填充内容
        return GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class).getList();
    }
    //解析细分子类
    protected List<ZhongrXListBean.ListData> parseTypeLists(String data) {
        //解析并填充内容
        return GsonTools.changeGsonToBean(data, ZhongrXListBean.class).getList();
    }


    //弹出单列选择器，按type记录选中的ID
    public void setOption(List<PoliticalTypeListBean.ListData> data, TextView tv_text, int type) {
        // Hides the soft keyboard so it does not cover the picker.
        KeyboardUtils.hideKeyboard(this);

        // Each entry becomes a DiaLogBean: key = value code, value = display text, count = sort
        // number. The picker lists the display texts in this same order, so the selected index
        // options1 maps back to the matching DiaLogBean.
        List<DiaLogBean> options1Items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DiaLogBean word = new DiaLogBean();
            word.setKey(data.get(i).getValue());
            word.setValue(data.get(i).getText());
            word.setCount(data.get(i).getSortNo());
            options1Items.add(word);

        }
        OptionsPickerView pvNoLinkOptionsView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            // Types 1 and 2 only record the chosen key. Types 3 and 4 also write the chosen text
            // into tv_text and its key into the hint.
            if (type == 1) {
                type1Id = options1Items.get(options1).getKey();
            } else if (type == 2) {
                type2Id = options1Items.get(options1).getKey();
            } else if (type == 3) {
                // When the level-3 text differs from what is shown, type4Id is cleared, so a
                // changed level-3 choice drops any earlier level-4 selection.
                if (!tv_text.getText().toString().equals(options1Items.get(options1).getValue())) {
                    type4Id = "";
                    tv_text.setHint(options1Items.get(options1).getKey());
                    tv_text.setText(options1Items.get(options1).getValue());
                }
                type3Id = options1Items.get(options1).getKey();
                tv_text.setHint(options1Items.get(options1).getKey());
                tv_text.setText(options1Items.get(options1).getValue());
            } else if (type == 4) {
                type4Id = options1Items.get(options1).getKey();
                tv_text.setHint(options1Items.get(options1).getKey());
                tv_text.setText(options1Items.get(options1).getValue());
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();
        List<String> shops1 = new ArrayList<>();
        for (int i = 0; i < options1Items.size(); i++) {
            shops1.add(options1Items.get(i).getValue());
        }
        pvNoLinkOptionsView.setPicker(shops1);
        if (!pvNoLinkOptionsView.isShowing()) {
            pvNoLinkOptionsView.show();
        }
    }

    /**
     * 动态指定评审人对话框
     */
    private void showProcessDialog() {

        // The dialog is built and shown before its list is filled; the adapter is attached
        // afterwards, using node_list from the latest 219 reply.
        approvePeopleDialog = ApprovePeopleDialog.Builder(MasterApplyEdit.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // Each adapter row becomes one JSON object with its workflow, node and form
                    // IDs; a null app user ID is sent as an empty string.
                    JSONArray jsonArray = new JSONArray();

                    try {
                        int a;
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(j).getAppUserID() == null ?
                                    "" : adapter.brands.get(j).getAppUserID());
                            jsonObject.put("workFlowId", adapter.brands.get(j).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(j).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(j).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(j).getApplyFormId());
                            jsonArray.put(j, jsonObject);
                        }
                        // a becomes 1 if at least one row has a non-null user. For example, with
                        // three rows and only the second one chosen, a = 1 and the request goes
                        // out; if all are null, a toast appears and the dialog stays open.
                        if (adapter.brands.size() <= 0) {
                            a = 0;
                        } else {
                            a = 0;
                            for (int i = 0; i < adapter.brands.size(); i++) {
                                if (adapter.brands.get(i).getAppUserID() != null) {
                                    a = 1;
                                    break;
                                }
                            }
                        }

                        if (a != 0) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("token", SPUtils.getString("token", ""));
                            jsonObject1.put("workFlowIdList", jsonArray);
                            // Sent as a raw JSON string with request id 4, so the reply is handled
                            // in onResponse's case 4.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject1.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else
                            UIUtils.showToast("请至少选择一个动态审批人");
                    } catch (JSONException e) {
                        // On a JSON error the dialog stays open and the error is only logged.
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null)
                        approvePeopleDialog.dismiss();
                })
                .build()
                .shown();
        // Restores normal back-key handling while the dialog is up.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // The adapter field is replaced on each call, so the confirm lambda above always reads the
        // list of the dialog currently shown.
        adapter = new MyRecyclerViewAdapter(MasterApplyEdit.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(MasterApplyEdit.this));//设置线性管理器列表
    }



    //设置返回数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // The list is iterated in full, so if several employees come back, the last one's
            // values remain in the form. The ID comes from getValue, and the stored number from
            // getEmplNo while the shown number comes from getEmployeeNO.
            case 1001:
                if (resultCode == RESULT_OK) {
                    ArrayList<MasterDtBean> selectData = (ArrayList<MasterDtBean>) data.getSerializableExtra("selectData");
                    if (selectData.size() > 0) {
                        for (MasterDtBean deptListDTOList : selectData) {
                            username.setText(deptListDTOList.getText());
                            num_layout.setText(deptListDTOList.getEmployeeNO());
                            dept_layout.setText(deptListDTOList.getDepartName());
                            data_layout.setText(deptListDTOList.getEntryDate());
                            xulie_layout.setText(deptListDTOList.getPosSequenceName());
                            zhilei_name.setText(deptListDTOList.getPosTypeName());
                            zhideng_layout.setText(deptListDTOList.getPosGradeName());
                            position_layout.setText(deptListDTOList.getPositionName());

                            emplDepartID=deptListDTOList.getDepartID();//员工所属部门ID
                            emplID =deptListDTOList.getValue();//员工ID
                            employeeNO =deptListDTOList.getEmplNo();//员工工号
                            entryDate =deptListDTOList.getEntryDate();//入职日期
                            // Picking another employee clears any chosen mentor and resets
                            // savetype to "0".
                            mentorEmplID ="";//导师ID
                            posGradeID =deptListDTOList.getPosGradeID();//职等职级ID
                            posRankID =deptListDTOList.getPosRankID();//职级ID
                            posSequenceID =deptListDTOList.getPosSequenceID();//所属序列ID
                            posTypeID =deptListDTOList.getPosTypeID();//职类ID
                            positionID=deptListDTOList.getPositionID();//职务ID
                            savetype ="0";



                        }
                    }
                }
                break;
        }
        //文件选择器的回调
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList fileMessage = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(fileMessage);
        }
        // Result code 1004 on request 1 is an image picker reply; the returned image list is
        // handed to the file editor when data is present.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                //再次获取图片选择器的回调
                ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images);
            }
        }

    }



    //审批人解析
    protected List<workfolwID> parseList1(String data) {
        //解析并填充内容
        return GsonTools.changeGsonToBean(data, workfolw.class).getList();
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        {
            // A network failure only logs and closes the loading dialog; the screen stays open, so
            // the user can try again.
            Log.e("FeedbackWorkPlan", "失败！");
            if (mLoadingDialog != null)
                mLoadingDialog.dismiss();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so this activity no longer receives events once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData=false;//关闭编辑状态

    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {//接收部门消息
        // A department event is only logged, and only on API 24 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {//接收员工信息
        // Only events tagged "00", which answer the mentor picker opened in initView, update the
        // mentor row and ID; the null check on the user name runs before getNumber is read.
        if (shareUserEvb.getUserName() != null&&shareUserEvb.getNumber().equals("00")) {
            to_teacher_layout.setText(shareUserEvb.getUserName());
            mentorEmplID=shareUserEvb.getUserId();//选中的导师ID
        }
    }



    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After a successful approver submission isDialog is false, so BACK returns false without
        // clearing the edit flag or calling super; otherwise the flag is cleared and default
        // handling follows.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData=false;//关闭编辑状态
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFillPrice(int position, String price) {
        // Price updates from BudgetSubjectAdapter are only logged; nothing on this form changes.
        Log.e("price  " + position, "开始更新   " + price);
    }

    /**
     * Required by BudgetSubjectAdapter.OnDeletelistener; nothing is removed here.
     */
    @Override
    public void OnDelete(int position) {
    }
}
