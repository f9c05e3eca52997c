/*
 * Creates or edits a department-head appointment and posts it, with any new attachments, to the
 * server. initView binds the views and registers on EventBus; in edit mode, set by the global
 * BaseApplication.isEditData, it also copies the passed record into the rows and id fields. Row
 * taps open pickers: person and department pickers are other activities whose choices come back as
 * EventBus events, while the position and the four level rows use OptionsPickerView lists fetched
 * over the network. The level ids type1Id to type4Id form a chain in which each list is requested
 * with its parent's id, and a changed parent clears every level below it. onResponse dispatches on
 * the request ids chosen at each call; a save answered with code 219 opens an approver dialog,
 * whose choices are posted as request 4.
 */
package com.dalvoto.manage.ui.activity.oa.zr.designate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.oa.zr.designate.bean.DeptEmplDesignateBean;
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

/**
 * 部门负责人任命
 */
public class DeptEmplDesignateAddEdit extends BaseActivity
        implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    /**
     * These fields are filled by the generated binder, so they must stay non-private and keep the
     * ids it looks up.
     */
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.time_layout)
    TextViewItemGroup time_layout;
    @BindView(R.id.user_layout)
    TextViewItemGroup user_layout;
    @BindView(R.id.dept_layout)
    TextViewItemGroup dept_layout;
    @BindView(R.id.superior_layout)
    TextViewItemGroup superior_layout;
    @BindView(R.id.position_layout)
    TextViewItemGroup position_layout;
    @BindView(R.id.change_sequence_layout)
    TextViewItemGroup change_sequence_layout;
    @BindView(R.id.change_zhilei_layout)
    TextViewItemGroup change_zhilei_layout;
    @BindView(R.id.change_zhiji_layout)
    TextViewItemGroup change_zhiji_layout;
    @BindView(R.id.change_zhideng_layout)
    TextViewItemGroup change_zhideng_layout;
    @BindView(R.id.other_layout)
    EditTextItemGroup other_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_layout)
    ItemGroup file_layout;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private List<FileInfoBean> fileList = new ArrayList();
    private FileInfoBean infoBean = null;
    private String ID = "";
    private String childList = "";
    /**
     * The record being edited, set only in edit mode when the intent carries editData; submitData
     * sends its id with an update.
     */
    private DeptEmplDesignateBean detailBean = null;
    /**
     * Read from SPUtils once, when the activity is constructed; getPositionList, getDetailData and
     * the approver post read the token afresh instead.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Id of the chosen department; while it is empty, the position row refuses to open.
     */
    private String departId = "";
    /**
     * Appointee id, sent as appointEmplID; set by the appointee pick and overwritten by the
     * employee id that request 12 returns.
     */
    private String usertId = "";
    /**
     * Id of the direct superior, sent as superiorEmplID.
     */
    private String superiorUsertId = "";
    private TextView time_tv;
    private TextView empl_tv;
    private TextView depart_ev;
    private Double totalPrice = 0.0;
    private ArrayList<TImage> images;
    private Employee employee = null;

    private ImagesAdapter imagesAdapter;
    private InterView interView = null;

    private BaseQuickAdapter mAdapter;
    private String itemType = "0";

    private List<PoliticalTypeListBean.ListData> politlistData;
    private List<PoliticalTypeListBean.ListData> politlist1Data;
    private List<PoliticalTypeListBean.ListData> politlist2Data;
    private List<PoliticalTypeListBean.ListData> politlist3Data;
    /**
     * Level ids in chain order, sent as posSequenceID, posTypeID, posRankID and posGradeID; an
     * empty string means the level is not chosen yet.
     */
    private String type1Id = "";
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";
    /**
     * Positions of the chosen department from request 3; null until that request answers with 200.
     */
    private List<Position> positionList;
    private OptionsPickerView pickerView;
    private String newpositionId = "";
    private String oldDepartID = "";
    private String oldPosGradeID = "";
    private String oldPosRankID = "";
    private String oldPosSequenceID = "";
    private String oldPosTypeID = "";
    /**
     * Sent as appointPositionID; set from the edit record, from the position picker, or from the
     * chosen employee's current position when the position row is empty.
     */
    private String oldPositionID = "";
    private int position;
    /**
     * Local paths of attachments that are not yet on the server; cleared and rebuilt on each
     * submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private Dialog mLoadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dept_empl_designate_edit;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used below.
        ButterKnife.bind(this);
        // Picker activities return their choices through the bus, so registration must happen
        // before any row can be tapped; onDestroy unregisters.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        Intent intent = getIntent();
        // These header views are found through viewHelper rather than the binder; they show the
        // current date, the signed-in user name and department read from SPUtils.
        time_tv = viewHelper.getView(R.id.time_tv);
        empl_tv = viewHelper.getView(R.id.empl_tv);
        depart_ev = viewHelper.getView(R.id.depart_ev);
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);

        // Edit mode is a global flag set before this screen opens. onDestroy clears it, and back
        // and a successful save clear it earlier, so the next screen starts as a new record.
        if (BaseApplication.isEditData) {
            title_tv.setText("部门负责人任命审批编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (DeptEmplDesignateBean) getIntent().getSerializableExtra("editData");
                // The record's ids go into the same fields the pickers write, so an edit that
                // changes nothing posts the original ids.
                usertId = detailBean.getAppointEmplID();
                oldPositionID = detailBean.getAppointPositionID();
                type1Id = detailBean.getPosSequenceID();
                type2Id = detailBean.getPosTypeID();
                type3Id = detailBean.getPosRankID();
                type4Id = detailBean.getPosGradeID();

                departId = detailBean.getAppointDepartID();
                user_layout.setText(detailBean.getAppointEmplName());
                time_layout.setText(detailBean.getTakeOfficeTime());
                dept_layout.setText(detailBean.getAppointDepartName());
                position_layout.setText(detailBean.getAppointPositionName());
                file_layout.setText(detailBean.getAppFile());
                other_layout.setText(detailBean.getDepartJobDescript());
                superior_layout.setText(detailBean.getSuperiorEmplName());
                superiorUsertId = detailBean.getSuperiorEmplID();

                change_sequence_layout.setText(detailBean.getPosSequenceName());
                change_zhilei_layout.setText(detailBean.getPosTypeName());
                change_zhiji_layout.setText(detailBean.getPosRankName());
                change_zhideng_layout.setText(detailBean.getPosGradeName());

                // An empty attach id skips loading; getAttachId is compared with equals, so it
                // must not be null.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }

            }
        } else {
            title_tv.setText("部门负责人任命审批");
        }
        user_layout.setItemOnClickListener(this);
        time_layout.setItemOnClickListener(this);
        dept_layout.setItemOnClickListener(this);
        superior_layout.setItemOnClickListener(this);
        position_layout.setItemOnClickListener(this);
        change_zhiji_layout.setItemOnClickListener(this);
        change_zhideng_layout.setItemOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears edit mode before leaving, so the next form opens as a new record.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.user_layout:
                // Single selection over all roles; the chosen user returns as a ShareUserEvb that
                // carries this NUMBER.
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.dept_layout:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                // The chosen department returns as a DeptEvb event, which resets the position and
                // every level row.
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.position_layout:
                // Positions are listed per department, so a department must be chosen first.
                if (departId.equals("")) {
                    UIUtils.showToast("请选择部门");
                    return;
                }
                // Right after a department change, this list can still hold the previous
                // department's positions until request 3 answers.
                if (positionList != null && positionList.size() > 0) {
                    showSelectPositionDialog(DeptEmplDesignateAddEdit.this, positionList, position_layout.getTextView(), null);
                } else {
                    UIUtils.showToast("当前所属部门下无岗位");
                }
                break;
            case R.id.change_sequence_layout:
                // Request 6 loads the top level; its answer opens setOption with type 1.
                netHelper.getOrPostRequest(6, HttpManager.getSelectPositionTypeData(token, "0"), getParameter(), null);
                break;
            case R.id.change_zhilei_layout:
                // Each lower level first checks every ancestor id, so a child list is requested
                // only with its parent's id.
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选择序列");
                    return;
                }
                // Request 7 lists the second level under type1Id.
                netHelper.getOrPostRequest(7, HttpManager.getPositionTypeListTypeData(token, type1Id), getParameter(), null);
                break;
            case R.id.change_zhiji_layout:
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选择序列");
                    return;
                }
                if (type2Id.equals("")) {
                    UIUtils.showToast("请选择职类");
                    return;
                }
                // Request 9 lists the third level under type2Id.
                netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token, type2Id), getParameter(), null);
                break;
            case R.id.change_zhideng_layout:
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选择序列");
                    return;
                }
                if (type2Id.equals("")) {
                    UIUtils.showToast("请选择职类");
                    return;
                }
                if (type3Id.equals("")) {
                    UIUtils.showToast("请选择职级");
                    return;
                }
                // Request 10 lists the last level under type3Id.
                netHelper.getOrPostRequest(10, HttpManager.getPositionGradeList(token, type3Id), getParameter(), null);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
            case R.id.time_layout:
                // The chosen value is written straight into the row's text view, which submitData
                // sends as takeOfficeTime.
                UIUtils.showShiftSelect(this, time_layout.getTextView());
                break;
            case R.id.superior_layout:
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                // NUMBER 11 routes the pick to the superior row instead of the appointee.
                bundle.putString("NUMBER", "11");
                bundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
        }
    }

    /**
     * Shows the department's positions in a one-column picker. A pick sets oldPositionID and takes
     * the first two levels from the position itself, so the user then chooses only rank and grade.
     * ev is optional; when given, it receives the position's duty id as hint and duty name as
     * text.
     */
    public void showSelectPositionDialog(final Activity context, List<Position> list, final TextView textView, final EditText ev) {
        KeyboardUtils.hideKeyboard(context);
        pickerView = new OptionsPickerView.Builder(context, (options1, options2, options3, v) -> {
            // The hint keeps the id next to the visible label in the same row.
            textView.setHint(list.get(options1).getValue());
            textView.setText(list.get(options1).getText());
            oldPositionID = list.get(options1).getValue();
            if (ev != null) {
                ev.setHint(list.get(options1).getDutyId());
                ev.setText(list.get(options1).getDutyName());
            }
            // A position fixes sequence and type. The two lower levels reset to empty, so submit
            // stops on the rank row until they are chosen again.
            type1Id = list.get(options1).getPosSequenceID();
            type2Id = list.get(options1).getPosTypeID();
            change_sequence_layout.setText(list.get(options1).getPosSequenceName());
            change_sequence_layout.setHint(list.get(options1).getPosSequenceID());
            change_zhilei_layout.setText(list.get(options1).getPosTypeName());
            change_zhilei_layout.setHint(list.get(options1).getPosTypeID());
            type3Id = "";
            type4Id = "";

            change_zhiji_layout.setText("");
            change_zhiji_layout.setHint("请选择");
            change_zhideng_layout.setText("");
            change_zhideng_layout.setHint("请选择");

        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();
        // Picker rows follow list order, so options1 indexes straight back into list.
        List<String> options1Items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            options1Items.add(list.get(i).getText());
        }
        pickerView.setPicker(options1Items);
        if (!pickerView.isShowing()) {
            pickerView.show();
        }
    }

    protected List<Position> parsePositionList(String data) {
        return GsonTools.changeGsonToBean(data, PositionBean.class).getList();
    }

    /**
     * Checks the required rows in screen order and stops at the first empty one with a toast. The
     * form is then built mostly from the held id fields; only takeOfficeTime, departJobDescript
     * and appFile come from row text. With new local attachments the form goes through the
     * multipart upload; without them it is a plain post as request 1.
     */
    private void submitData() {

        HashMap<String, String> params = new HashMap<String, String>();//上传到服务器上的参数
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());

        // These checks read each row's visible text, not the id fields that are sent below.
        if (user_layout.getText().equals("")) {
            UIUtils.showToast("请选择任命人员");
            return;
        }
        if (time_layout.getText().equals("")) {
            UIUtils.showToast("请选择上任时间");
            return;
        }
        if (dept_layout.getText().equals("")) {
            UIUtils.showToast("请选择任命部门");
            return;
        }
        if (superior_layout.getText().equals("")) {
            UIUtils.showToast("请选择直接上级");
            return;
        }
        if (change_sequence_layout.getText().equals("")) {
            UIUtils.showToast("请选择岗位序列");
            return;
        }
        if (change_zhilei_layout.getText().equals("")) {
            UIUtils.showToast("请选择职类");
            return;
        }
        if (change_zhiji_layout.getText().equals("")) {
            UIUtils.showToast("请选择职级");
            return;
        }
        if (change_zhideng_layout.getText().equals("")) {
            UIUtils.showToast("请选择职等");
            return;
        }
        if (other_layout.getText().equals("")) {
            UIUtils.showToast("请输入部门主要职责描述");
            return;
        }
        if (file_layout.getText().equals("")) {
            UIUtils.showToast("请输入程序文件");
            return;
        }

        params.put("takeOfficeTime", time_layout.getText());
        params.put("appointEmplID", usertId);
        params.put("superiorEmplID", superiorUsertId);
        params.put("departJobDescript", other_layout.getText());
        params.put("appointDepartID", departId);
        params.put("posGradeID", type4Id);
        params.put("posRankID", type3Id);
        params.put("posSequenceID", type1Id);
        params.put("posTypeID", type2Id);
        params.put("appointPositionID", oldPositionID);
        params.put("appFile", file_layout.getText());

        // Collect only the newly added local files, not yet uploaded ones
        mAlbumFiles.clear();
        // Images and other files sit in separate FileEditView lists but end up in one path list;
        // an empty-string id marks an entry as new, so getId must not be null.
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


        // An update sends the record's id to the update endpoint; a new record sends an empty id
        // to the add endpoint.
        if (BaseApplication.isEditData) {
            params.put("id", detailBean.getId());
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateDepartHeadAppoint, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateDepartHeadAppoint, params, mAlbumFiles);
            }
        } else {
            params.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addDepartHeadAppoint, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addDepartHeadAppoint, params, mAlbumFiles);
            }
        }
        // The loading dialog opens after the request is sent. It is dismissed in onError, on a
        // failing response code and on 219.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();

    }

    @Override
    protected void onResponse(BaseResponse response, int requestID) {
        super.onResponse(response, requestID);
        switch (requestID) {
            // Request 0 answers a save with files; same handling as request 1.
            case 0:
            case 1:
                // On success, edit mode is cleared and RESULT_OK goes back to the caller before
                // the screen closes.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    BaseApplication.isEditData = false;
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    // Code 219 carries the workflow nodes that still need an approver; they are
                    // parsed into node_list and shown for picking.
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
            case 3:
                if (response.getCode() == 200) {
                    // Only stored; nothing shows until the position row is tapped.
                    positionList = parsePositionList(response.getData());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // isDialog goes false before finishing; while it is false, onKeyDown returns
                    // false for back.
                    isDialog = false;
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    // A second 219 reopens the approver dialog with the new node list.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    politlistData = parsePoliticalTypeLists(response.getData());
                    // An empty list means this level has no configured entries, so a toast shows
                    // instead of the picker.
                    if (politlistData.size() > 0) {
                        setOption(politlistData, change_sequence_layout.getTextView(), 1);
                    } else {
                        UIUtils.showToast("请管理员配置序列");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 7:
                if (response.getCode() == 200) {
                    politlist1Data = parsePoliticalTypeLists(response.getData());
                    if (politlist1Data.size() > 0) {
                        // The third argument tells setOption which level id to set and which lower
                        // rows to clear.
                        setOption(politlist1Data, change_zhilei_layout.getTextView(), 2);
                    } else {
                        UIUtils.showToast("请管理员配置职类");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 9:
                if (response.getCode() == 200) {
                    politlist2Data = parsePoliticalTypeLists(response.getData());
                    if (politlist2Data.size() > 0) {
                        setOption(politlist2Data, change_zhiji_layout.getTextView(), 3);
                    } else {
                        UIUtils.showToast("请管理员配置职级");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 10:
                if (response.getCode() == 200) {
                    politlist3Data = parsePoliticalTypeLists(response.getData());
                    if (politlist3Data.size() > 0) {
                        setOption(politlist3Data, change_zhideng_layout.getTextView(), 4);
                    } else {
                        UIUtils.showToast("请管理员配置职等");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 12:
                if (response.getCode() == 200) {
                    // usertId is replaced with the id the server returns for the employee.
                    employee = response.getDataBean(Employee.class);
                    usertId = employee.getId();
                    // Unlike the position picker, this fills only the position row and
                    // oldPositionID; the level rows and type ids keep their values.
                    if (position_layout.getText().equals("")) {
                        position_layout.setText(employee.getPositionName());
                        oldPositionID = employee.getPositionID();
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
                }
                break;
        }
    }

    /**
     * Shows FixedPosOrFinalizeBean entries as a one-column picker; a pick stores the entry's value
     * in newpositionId and in the text view's hint, and its text in the text view.
     */
    public void setOptionPosition(List<FixedPosOrFinalizeBean> listdata, final TextView textView) {
        //隐藏键盘
        KeyboardUtils.hideKeyboard(DeptEmplDesignateAddEdit.this);
        final List<DiaLogBean> list = new ArrayList<>();
        for (int x = 0; x < listdata.size(); x++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            // DiaLogBean's key holds the entry's value (its id) and its value holds the display
            // text; the picker shows the value side.
            diaLogBean.setKey(listdata.get(x).getValue());
            diaLogBean.setValue(listdata.get(x).getText());
            list.add(diaLogBean);
        }
        OptionsPickerView view = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            newpositionId = list.get(options1).getKey();
            textView.setHint(list.get(options1).getKey());
            textView.setText(list.get(options1).getValue());

        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();
        List<String> options1Items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            options1Items.add(list.get(i).getValue());
        }
        view.setPicker(options1Items);
        if (!view.isShowing()) {
            view.show();
        }
    }

    protected List<FixedPosOrFinalizeBean> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FixedPosOrFinalizeListBean.class).getList();
    }

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {
        return GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class).getList();
    }

    /**
     * Shows one level's list; a pick sets that level's id, with type 1 to 4 mapping to type1Id to
     * type4Id. If the picked text differs from the text the row shows, every lower level's id and
     * row are cleared. For example, changing the type row from A to B clears rank and grade, while
     * picking A again keeps them.
     */
    public void setOption(List<PoliticalTypeListBean.ListData> listdata, final TextView textView, int type) {
        //隐藏键盘
        KeyboardUtils.hideKeyboard(DeptEmplDesignateAddEdit.this);
        final List<DiaLogBean> list = new ArrayList<>();
        for (int x = 0; x < listdata.size(); x++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            // As in setOptionPosition, the key holds the id and the value holds the label shown in
            // the picker.
            diaLogBean.setKey(listdata.get(x).getValue());
            diaLogBean.setValue(listdata.get(x).getText());
            diaLogBean.setCount(listdata.get(x).getSortNo());
            list.add(diaLogBean);
        }
        OptionsPickerView view = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            if (type == 1) {
                // The comparison uses display text, so two entries with the same text but
                // different ids count as no change.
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
            } else if (type == 2) {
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
            } else if (type == 3) {
                if (!textView.getText().toString().equals(list.get(options1).getValue())) {
                    type4Id = "";
                    change_zhideng_layout.setText("");
                    change_zhideng_layout.setHint("请选择");
                }
                type3Id = list.get(options1).getKey();
                textView.setHint(list.get(options1).getKey());
                textView.setText(list.get(options1).getValue());
            } else if (type == 4) {
                // Grade is the last level, so nothing below it is cleared.
                type4Id = list.get(options1).getKey();
                textView.setHint(list.get(options1).getKey());
                textView.setText(list.get(options1).getValue());
            }


        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();
        List<String> options1Items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            options1Items.add(list.get(i).getValue());
        }
        view.setPicker(options1Items);
        if (!view.isShowing()) {
            view.show();
        }
    }

    /**
     * Workflow nodes from the last 219 answer; they are the rows of the approver dialog.
     */
    private List<workfolwID> node_list;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * true from construction and each time the approver dialog opens; only a successful request 4
     * sets it false.
     */
    private boolean isDialog = true;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;

    /**
     * Opens the approver dialog with one row per node in node_list. The adapter is built and
     * attached to the dialog's RecyclerView after the dialog is shown; the confirm handler reads
     * it only when pressed. Picks for single rows arrive through getEventBus(ShareUserEvb), which
     * writes them into this adapter.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(DeptEmplDesignateAddEdit.this).setTitle("动态指定评审人").setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject json = new JSONObject();
                            // A node without a chosen user is sent with an empty appUserId, so the
                            // array keeps one entry per node.
                            json.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            json.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            json.put("nodeName", adapter.brands.get(i).getNodeName());
                            json.put("nodeID", adapter.brands.get(i).getNodeID());
                            json.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, json);
                        }
                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            JSONObject filed = new JSONObject();
                            filed.put("token", SPUtils.getString("token", ""));
                            filed.put("workFlowIdList", jsonArray);
                            netHelper.postRequest(4, HttpManager.addappuser, filed.toString(), null);
                            // The dialog closes only after the post is sent; with no user chosen,
                            // it stays open for another try.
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
        isDialog = true;
        // The cast reaches the dialog's own RecyclerView, which the rows are shown in.
        rvRecyclerView = ((ApprovePeopleDialog) approvePeopleDialog).getRecyclerView();
        adapter = new MyRecyclerViewAdapter(DeptEmplDesignateAddEdit.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList filelist = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(filelist);
        }
        if (resultCode == 1004) {
            if (requestCode == 1 && data != null) {
                ArrayList resources = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(resources);
            }
        }
    }

    protected List<workfolwID> parseList1(String data) {
        return GsonTools.changeGsonToBean(data, workfolw.class).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int requestCode) {
        super.onError(call, e, requestCode);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    /**
     * Requests the positions of the current departId from getPosListByDeptId under the given
     * request id.
     */
    private void getDetailData(int requstId) {
        HashMap<String, String> params = new HashMap<String, String>();//上传到服务器上的参数
        params.put("token", SPUtils.getString("token", ""));
        params.put("deptId", departId);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(requstId, HttpManager.getPosListByDeptId, params, null);//获取列表数据
    }


    /**
     * Returns null, which the four level requests pass as their third argument.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void deleteData() {

    }

    /**
     * A new department invalidates the position and its levels, so the position row and all four
     * level rows are cleared and type1Id to type4Id reset before the department's positions are
     * requested as request 3. Below API 24 the event is ignored and the department stays as it
     * was.
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dept_layout.setText(deptEvb.getDeptName());
            departId = deptEvb.getDeptId();
            //岗位那些也要每次重置状态
            position_layout.setText("");
            position_layout.setHint("请选择");
            type1Id = "";
            type2Id = "";
            type3Id = "";
            type4Id = "";
            change_sequence_layout.setText("");
            change_sequence_layout.setHint("请选择");
            change_zhilei_layout.setText("");
            change_zhilei_layout.setHint("请选择");
            change_zhiji_layout.setText("");
            change_zhiji_layout.setHint("请选择");
            change_zhideng_layout.setText("");
            change_zhideng_layout.setHint("请选择");
            // Request 3 replaces positionList once it answers with 200; until then, the list from
            // the previous department remains.
            getPositionList(3, deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /**
     * Both person rows open the same picker, which posts this event. NUMBER "00" from the
     * appointee row and "11" from the superior row decide which field it fills; while the approver
     * dialog shows, the number is the node row to fill. An event without a user name is ignored.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb deptEvb) {
        if (deptEvb.getUserName() != null) {
            // The 00 check comes before the dialog check, so an appointee pick fills the appointee
            // row even while the approver dialog is showing.
            if (deptEvb.getNumber().equals("00")) {
                user_layout.setText(deptEvb.getUserName());
                usertId = deptEvb.getUserId();
                // Request 12 loads the employee. While the position row is empty, its reply fills
                // the row and oldPositionID with that employee's current position.
                getUserInfo(deptEvb.getUserId());
            } else if (approvePeopleDialog != null && approvePeopleDialog.isShowing()) {
                // A pick from the approver dialog carries its node row as the number.
                adapter.setAppUser(deptEvb.getNumber(), deptEvb.getUserId(), deptEvb.getUserName());
            } else if (deptEvb.getNumber().equals("11")) {
                superior_layout.setText(deptEvb.getUserName());
                superiorUsertId = deptEvb.getUserId();
            }
        }
    }

    /**
     * Uses the department id passed in, not the field; getEventBus(DeptEvb) has just set both to
     * the same value.
     */
    private void getPositionList(int requstId, String departId) {
        HashMap<String, String> params = new HashMap<String, String>();//上传到服务器上的参数
        params.put("token", SPUtils.getString("token", ""));
        params.put("deptId", departId);
        netHelper.getRequest(requstId, HttpManager.GETPOSITIONLIST_URL, params, null);//获取列表数据
    }

    /**
     * Always sent as request 12, whose handler fills usertId and possibly the position row.
     */
    private void getUserInfo(String userId) {
        HashMap<String, String> params = new HashMap<String, String>();//上传到服务器上的参数
        params.put("token", token);
        params.put("id", userId);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(12, HttpManager.GETEMPL_URL, params, null);//获取列表数据
    }
}
