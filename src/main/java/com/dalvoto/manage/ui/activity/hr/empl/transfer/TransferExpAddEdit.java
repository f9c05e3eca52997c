/*
 * Screen for creating or editing an employee transfer request: it loads an existing transfer
 * record or the employee's current post, lets the user pick the new department, position, position
 * sequence, type, rank, grade, date and reason, and uploads the form with any new attachments.
 * Every network reply arrives in onResponse keyed by request id; all requests sent with id 1 share
 * one handler, so the field index records which one is in flight and is set inside the URL
 * builders. The four position-category pickers form a cascade through type1Id to type4Id, each
 * request needing its parent's id. Picked people and departments come back through EventBus, so
 * the registration in initView is matched by unregistration in onDestroy. If a reply carries code
 * 219, an approver dialog collects one user per workflow node and posts them as request 4.
 */
package com.dalvoto.manage.ui.activity.hr.empl.transfer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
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
import com.dalvoto.manage.model.bean.OA.zhongr.CompetAgreeBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.model.bean.hr.empl.TransferExp;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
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
 * Serves two click paths: onClick for the back bar and the submit button, and onItemClick for the
 * picker rows registered in initView.
 */
public class TransferExpAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    LinearLayout left_bar_ll;
    TextView title_tv;

    /**
     * Assigned by the generated ViewBinder when ButterKnife.bind runs in initView. The hints of
     * the picked *_tz_ rows double as id stores: dept_tz_layout and job_tz_layout keep the
     * department and position ids there.
     */
    TextViewItemGroup person_layout;
    TextViewItemGroup number_layout;
    TextViewItemGroup phone_layout;

    /**
     * Each plain layout shows the employee's current value and its *_tz_ partner the value after
     * the transfer; submitData sends them as x_ and d_ fields.
     */
    TextViewItemGroup dept_layout;
    TextViewItemGroup dept_tz_layout;
    TextViewItemGroup job_layout;
    TextViewItemGroup job_tz_layout;

    TextViewItemGroup zhiwu_layout;
    TextViewItemGroup zhiwu_tz_layout;
    TextViewItemGroup xulei_layout;
    TextViewItemGroup xulie_tz_layout;
    TextViewItemGroup zhilei_layout;
    TextViewItemGroup zhilie_tz_layout;
    TextViewItemGroup zhiji_layout;
    TextViewItemGroup zhiji_tz_layout;
    TextViewItemGroup zhideng_layout;
    TextViewItemGroup zhideng_tz_layout;

    TextViewItemGroup time_layout;
    EditTextItemGroup option_layout;//调动原因
    EditTextItemGroup remark_layout;//备注
    Button submit_btn;
    GridView images_gv;
    FileEditView file_edit_layout;
    /**
     * Created by submitData; dismissed by the error branch of the id 0/1 handler and by onError,
     * while success finishes the activity instead.
     */
    private Dialog mLoadingDialog;
    private int position;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";
    private String childList = "";
    /**
     * Local paths to upload; submitData clears and rebuilds it from the attachments in
     * file_edit_layout that have no server id yet.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * onKeyDown lets the back key through to the base class only while this is true.
     */
    private boolean isDialog = true;//申请成功后设为false
    private ApprovePeopleDialog approvePeopleDialog = null;
    private CompetAgreeBean detailBean = null;
    /**
     * Read once when the activity object is created and used by the picker requests and
     * getUserInfo; the URL builders read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");//获取部门名称
    private String departId = "";
    /**
     * Taken from the intent, then replaced by the record's employee id in initData when editing.
     */
    private String emplId = "";
    /**
     * An empty value means a new record; it is sent as "id" on submit and chooses between the two
     * loads in initView.
     */
    private String transferId = "";
    private String type = "";

    private TransferExp transferExp = null;
    private Employee employee = null;
    /**
     * Stays null until the positions of a newly picked department arrive; the position row refuses
     * to open until then.
     */
    private List<Position> positionList = null;
    /*
     * 0未请求数据，1请求详情，2更新详情，3请求人员信息，4请求岗位信息
     * */
    private int index = 0;
    /**
     * Ids of the post-transfer sequence, type, rank and grade, in that order. An empty string
     * means not chosen and blocks the lower pickers. They start as the employee's current ids
     * (initEmplData) or the record's d_ ids (initData), and setOption replaces them.
     */
    private String type1Id = "";
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";
    /**
     * Pre-transfer ids read from an existing record; submitData does not send them.
     */
    private String xtype1Id = "";
    private String xtype2Id = "";
    private String xtype3Id = "";
    private String xtype4Id = "";

    @Override
    protected void initView() {
        // Must run first: every line below uses fields that only the binder assigns.
        ButterKnife.bind(this);
        // Registered before any picker can post a selection, so replies from the department and
        // person screens are not lost.
        EventBus.getDefault().register(this);//注册
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        Intent intent = getIntent();
        // getExtras() and the "transferId" extra must be non-null, or the equals check below
        // throws; an empty transferId selects the add flow.
        emplId = intent.getExtras().getString("id");
        transferId = intent.getExtras().getString("transferId");
        type = intent.getExtras().getString("type");
        TextView textView = (TextView) viewHelper.getView(R.id.title_tv);
        // Editing loads the record (index 1) and adding loads the employee's current data (index
        // 3); both go out as request id 1, and only index tells the replies apart.
        if (!transferId.equals("")) {
            textView.setText("员工异动申请编辑");
            getDetailData();
        } else {
            textView.setText("员工异动申请新增");
            getEmplDetailData();
        }

        // Only these rows get the item listener, so only their ids can reach onItemClick from this
        // screen.
        dept_tz_layout.setItemOnClickListener(this);
        job_tz_layout.setItemOnClickListener(this);
        xulie_tz_layout.setItemOnClickListener(this);
        zhilie_tz_layout.setItemOnClickListener(this);
        zhiji_tz_layout.setItemOnClickListener(this);
        zhideng_tz_layout.setItemOnClickListener(this);
        time_layout.setItemOnClickListener(this);
    }

    public void getEmplDetailData() {
        // The URL builder runs twice, once for the check and once for the request, and each call
        // sets index to 3; that value is what routes the reply in onResponse.
        if (!netHelper.checkUrl(getEmplDetailUrl()))
            return;
        netHelper.getOrPostRequest(1, getEmplDetailUrl(), getParameter(), null);

    }

    /**
     * Has a side effect: it sets index, so it must run right before its request is sent. Token and
     * emplId go into the query string unencoded.
     */
    protected String getEmplDetailUrl() {
        index = 3;
        String token = SPUtils.getString("token", "");
        return HttpManager.GETEMPL_URL + "?token=" + token +
                "&id=" + emplId;
    }

    public void getDetailData() {
        // As with the employee load, both calls to getDetailUrl set index to 1, which routes the
        // reply to initData.
        if (!netHelper.checkUrl(getDetailUrl()))
            return;
        netHelper.getOrPostRequest(1, getDetailUrl(), getParameter(), null);

    }

    protected String getDetailUrl() {
        // Index 1 also makes a later submit use the update URL.
        index = 1;
        String token = SPUtils.getString("token", "");
        return HttpManager.EMPLTRANSFERDETAIL_URL + "?token=" + token +
                "&id=" + transferId;
    }

    /**
     * Returns null; requests that pass it carry all their parameters in the URL.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_exp_edit;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Cleared on every exit path (here, onKeyDown and onDestroy) so the flag does not
                // outlive this screen.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.work_feedback_submit_btn:
                // Validation and sending both happen in submitData; nothing is sent if a required
                // field is empty.
                submitData();
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The chosen department comes back through getEventBus(DeptEvb), not through
            // onActivityResult.
            case R.id.dept_tz_layout:
                bundle.putString("role", "all1");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.job_tz_layout:
                List<DiaLogBean> mList = new ArrayList<>();
                // positionList is filled only after a department is picked, so on a fresh screen
                // this shows the toast instead of a dialog.
                if (positionList != null) {
                    for (int i = 0; i < positionList.size(); i++) {
                        DiaLogBean diaLogBean = new DiaLogBean();
                        diaLogBean.setValue(positionList.get(i).getText());
                        diaLogBean.setKey(i + "");
                        mList.add(diaLogBean);
                    }
                    UIUtils.showSelectPositionDialog(this, positionList,
                            job_tz_layout.getTextView(), zhiwu_tz_layout.getTextView());
                } else {
                    UIUtils.showToast("请先选择部门");
                }

                break;
            // Fetches the top level of the cascade with parent "0" as request 6; the reply opens
            // the picker in onResponse.
            case R.id.xulie_tz_layout://选择岗位序列
                netHelper.getOrPostRequest(6, HttpManager.getSelectPositionTypeData(token, "0"),
                        getParameter(), null);
                break;
            case R.id.zhilie_tz_layout:
                // Each lower level needs the id of the level above: with type1Id "" only a toast
                // shows; after a sequence is picked its key becomes type1Id and request 7 sends
                // it.
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选先择序列");
                } else {
                    netHelper.getOrPostRequest(7, HttpManager.getPositionTypeListTypeData(token, type1Id),
                            getParameter(), null);
                }
                break;
            case R.id.zhiji_tz_layout:
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选先择序列");
                } else if (type2Id.equals("")) {
                    UIUtils.showToast("请选先择职类");
                } else {
                    // The rank list is requested by the type id, type2Id, even though type1Id is
                    // checked too.
                    netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token, type2Id),
                            getParameter(), null);
                }
                break;
            case R.id.zhideng_tz_layout:
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选先择序列");
                } else if (type2Id.equals("")) {
                    UIUtils.showToast("请选先择职类");
                } else if (type3Id.equals("")) {
                    UIUtils.showToast("请选先择职级");
                } else {
                    // The grade list is requested by the rank id, type3Id, as request 10.
                    netHelper.getOrPostRequest(10, HttpManager.getPositionGradeList(token, type3Id),
                            getParameter(), null);
                }
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
            case R.id.time_layout://调动日期
                // The picked date is written into time_layout's text, which submitData later
                // requires to be non-empty.
                UIUtils.showShiftSelect(this, time_layout.getTextView());
                break;
            case R.id.person_layout:
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
        }
    }

    private List<PoliticalTypeListBean.ListData> politlistData;
    private List<PoliticalTypeListBean.ListData> politlist1Data;
    private List<PoliticalTypeListBean.ListData> politlist2Data;
    private List<PoliticalTypeListBean.ListData> politlist3Data;

    /**
     * Shows a one-column picker of the fetched entries; type 1 to 4 picks which id field the
     * choice updates and which lower levels it resets.
     */
    public void setOption(List<PoliticalTypeListBean.ListData> politicalTypeList, TextView textView, int type) {
        KeyboardUtils.hideKeyboard(this);
        List<DiaLogBean> list = new ArrayList<>();
        // Each entry keeps the server value as key (the id) and the text as value (the label
        // shown).
        for (int i = 0; i < politicalTypeList.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(politicalTypeList.get(i).getValue());
            bean.setValue(politicalTypeList.get(i).getText());
            bean.setCount(politicalTypeList.get(i).getSortNo());
            list.add(bean);
        }
        OptionsPickerView typePicker;
        // options1 indexes both list and datas, which line up because both are built in the same
        // order.
        typePicker = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            if (type == 1) {//序列
                // Only a changed choice resets the lower levels: re-picking the shown sequence
                // keeps type2Id to type4Id and their texts, while another sequence clears them, so
                // no child id of the old sequence is submitted.
                if (!textView.getText().toString().equals(list.get(options1).getValue())) {
                    type2Id = "";
                    type3Id = "";
                    type4Id = "";
                    zhilie_tz_layout.setText("");
                    zhilie_tz_layout.setHint("请选择");
                    zhiji_tz_layout.setText("");
                    zhiji_tz_layout.setHint("请选择");
                    zhideng_tz_layout.setText("");
                    zhideng_tz_layout.setHint("请选择");
                }
                type1Id = list.get(options1).getKey();
                // The id is stored in the hint as well, but submitData reads the cascade ids from
                // type1Id to type4Id.
                textView.setHint(list.get(options1).getKey());
                textView.setText(list.get(options1).getValue());
            } else if (type == 2) {//职类
                if (!textView.getText().toString().equals(list.get(options1).getValue())) {
                    type3Id = "";
                    type4Id = "";
                    zhiji_tz_layout.setText("");
                    zhiji_tz_layout.setHint("请选择");
                    zhideng_tz_layout.setText("");
                    zhideng_tz_layout.setHint("请选择");
                }
                type2Id = list.get(options1).getKey();
                textView.setHint(list.get(options1).getKey());
                textView.setText(list.get(options1).getValue());
            } else if (type == 3) {//职级
                if (!textView.getText().toString().equals(list.get(options1).getValue())) {
                    type4Id = "";
                    zhideng_tz_layout.setText("");
                    zhideng_tz_layout.setHint("请选择");
                }
                type3Id = list.get(options1).getKey();
                textView.setHint(list.get(options1).getKey());
                textView.setText(list.get(options1).getValue());
            } else if (type == 4) {//职等
                // Bottom of the cascade, so nothing below it needs resetting.
                type4Id = list.get(options1).getKey();
                textView.setHint(list.get(options1).getKey());
                textView.setText(list.get(options1).getValue());
            }

        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            datas.add(list.get(i).getValue());
        }
        typePicker.setPicker(datas);
        // Avoids a second show if the picker is already visible.
        if (!typePicker.isShowing())
            typePicker.show();
    }

    private void submitData() {
        // Old values are read from text; new ids are read from hints, which the DeptEvb handler or
        // initData fill for the department and initData fills for the position.
        String oldDept = dept_layout.getText().toString();
        String newDept = dept_tz_layout.getText().toString();
        String newDeptId = dept_tz_layout.getHint().toString();

        String oldJob = job_layout.getText().toString();
        String newJob = job_tz_layout.getText().toString().trim();
        String job_tz_id = job_tz_layout.getHint().toString();
        String oldDuty = zhiwu_layout.getText().toString().trim();
        String zhiwu_tz = zhiwu_tz_layout.getText().toString().trim();

        String time = time_layout.getText().toString().trim();
        String option = option_layout.getText().toString().trim();
        String remark = remark_layout.getText().toString().trim();

        // A hint still equal to the placeholder "请选择" means nothing was picked. Checks run in the
        // order department, position, date, reason and stop at the first failure with a toast.
        if (newDeptId.equals("请选择") || newDept.equals("")) {
            UIUtils.showToast("请选择调动后部门");
        } else if (job_tz_id.equals("请选择") || newJob.equals("")) {
            UIUtils.showToast("请选择调动后岗位");
        } else if (time.equals("")) {
            UIUtils.showToast("请选择调动日期");
        } else if (option.equals("")) {
            UIUtils.showToast("调动原因不能为空");
        } else {
            // Form fields: d_ keys carry the values after the transfer, x_ keys the current ones,
            // and id is empty for a new record.
            HashMap<String, String> mMap = new HashMap<>();
            mMap.put("token", SPUtils.getString("token", ""));
            mMap.put("id", transferId);
            mMap.put("emplId", emplId);

            mMap.put("deptId", newDeptId);
            mMap.put("d_deptName", newDept);

            mMap.put("d_duty", zhiwu_tz);
            mMap.put("d_position", newJob);

            mMap.put("d_time", time);

            mMap.put("d_posSequenceName", xulie_tz_layout.getText());
            mMap.put("d_posTypeName", zhilie_tz_layout.getText());
            mMap.put("d_posRankName", zhiji_tz_layout.getText());
            mMap.put("d_posGradeName", zhideng_tz_layout.getText());
            mMap.put("positionId", job_tz_id);
            mMap.put("reason", option);
            mMap.put("remark", remark);

            mMap.put("posTypeID", type2Id);//岗位类别ID
            mMap.put("posSequenceID", type1Id);//岗位序列
            mMap.put("posRankID", type3Id);//岗位职级
            mMap.put("posGradeID", type4Id);//岗位职等

            mMap.put("x_deptName", oldDept);
            mMap.put("x_position", oldJob);
            mMap.put("x_duty", oldDuty);

            mMap.put("x_posSequenceName", xulei_layout.getText());
            mMap.put("x_posTypeName", zhilei_layout.getText());
            mMap.put("x_posRankName", zhiji_layout.getText());
            mMap.put("x_posGradeName", zhideng_layout.getText());

            mMap.put("userInfoDict", new HttpManager().getUserInfoDict());
            // Only the pictures and files picked here (no id yet) are uploaded; those already
            // attached to the record are not sent again.
            mAlbumFiles.clear();
            for (FileMsg img : file_edit_layout.getImgMsgList()) {
                if (img.getId().equals("")) mAlbumFiles.add(img.getFilePath());
            }
            for (FileInfoBean file : file_edit_layout.getFileMsgList()) {
                if (file.getId().equals("")) mAlbumFiles.add(file.getFilePath());
            }
            // Index 1 or 2 means a record was loaded for editing; setting 2 routes the reply to
            // the "修改成功" branch. Index 0 (after an employee or position load reset it) uses the
            // add URL.
            if (index == 1 || index == 2) {//更新
                index = 2;
                if (mAlbumFiles.size() == 0) {
                    netHelper.upLoadImageToServer(HttpManager.EMPLTRANSFERUPDATE_URL, mMap,
                            mAlbumFiles);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.EMPLTRANSFERUPDATE_URL, mMap,
                            mAlbumFiles);
                }
            } else {//新增
                if (mAlbumFiles.size() == 0) {
                    netHelper.upLoadImageToServer(HttpManager.EMPLTRANSFERADD_URL, mMap,
                            mAlbumFiles);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.EMPLTRANSFERADD_URL, mMap,
                            mAlbumFiles);
                }
            }
            // Shown only once a request has been started, since the validation branches return
            // earlier with just a toast.
            mLoadingDialog = new LoadingDialog(TransferExpAddEdit.this).setMessage("正在提交");
            mLoadingDialog.show();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the reply first; the switch below adds this screen's handling.
        super.onResponse(response, id);
        switch (id) {
            // For request id 1 the kind of reply is taken from index, not from the id.
            case 0:
            case 1:
                if (response.getCode() == 200) {
                    Log.e("eduAdd==", "成功！");
                    // Record loaded: index stays 1, so a later submit updates it.
                    if (index == 1) {
                        transferExp = response.getDataBean(TransferExp.class);
                        initData();
                    } else if (index == 2) {
                        Bundle bundle = new Bundle();
                        UIUtils.showToast("修改成功");
                        bundle.putString("id", transferId);
                        setResult(RESULT_OK);
                        finish();
                    } else if (index == 3) {//请求人员信息
                        employee = response.getDataBean(Employee.class);
                        initEmplData();
                        index = 0;
                    } else if (index == 4) {//请求岗位信息
                        // Positions of the new department. index returns to 1 when editing and 0
                        // when adding, keeping the submit path: editing a record goes 1, then 4
                        // after a department pick, then back to 1 here.
                        positionList = (List<Position>) parseList(response.getData());
                        if (transferId.equals("")) {
                            index = 0;
                        } else {
                            index = 1;
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", emplId);
                        setResult(RESULT_OK);
                        finish();
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            // Picker replies: an empty list shows a configuration toast instead of an empty
            // picker.
            case 6://请求岗位序列
                if (response.getCode() == 200) {
                    politlistData = parsePoliticalTypeLists(response.getData());
                    if (politlistData.size() > 0) {
                        setOption(politlistData, xulie_tz_layout.getTextView(), 1);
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
            case 7://请求岗位类型
                if (response.getCode() == 200) {
                    politlist1Data = parsePoliticalTypeLists(response.getData());
                    if (politlist1Data.size() > 0) {
                        setOption(politlist1Data, zhilie_tz_layout.getTextView(), 2);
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
            case 9://请求岗位职级
                if (response.getCode() == 200) {
                    politlist2Data = parsePoliticalTypeLists(response.getData());
                    if (politlist2Data.size() > 0) {
                        setOption(politlist2Data, zhiji_tz_layout.getTextView(), 3);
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
            case 10://请求岗位职等
                if (response.getCode() == 200) {
                    politlist3Data = parsePoliticalTypeLists(response.getData());
                    if (politlist3Data.size() > 0) {
                        setOption(politlist3Data, zhideng_tz_layout.getTextView(), 4);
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
            // Ids 2 and 3 share one handler; getUserInfo sends request 3, and a successful reply
            // only stores the employee.
            case 2:
            case 3://请求人员信息
                if (response.getCode() == 200) {
                    employee = response.getDataBean(Employee.class);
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
            // Reply to the approver post sent by showProcessDialog; success sets isDialog false so
            // the back key is held off while the activity finishes.
            case 4:
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            default:
                break;
        }
    }

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {
        // Gson maps the data string to the wrapper bean, and its list is returned as is.
        PoliticalTypeListBean dataBean = GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class);
        return dataBean.getList();
    }

    /**
     * The result is unchecked; onResponse casts it to List<Position>.
     */
    protected List<?> parseList(String data) {
        PositionBean dataBean = GsonTools.changeGsonToBean(data, PositionBean.class);
        return dataBean.getList();
    }

    private void getPositionList(String deptId) {
        getPosListData(deptId);
    }

    public void getPosListData(String deptId) {
        // Both calls to getPosListUrl set index to 4, so the reply fills positionList.
        if (!netHelper.checkUrl(getPosListUrl(deptId)))
            return;
        netHelper.getOrPostRequest(1, getPosListUrl(deptId), getParameter(), null);
    }

    protected String getPosListUrl(String deptId) {
        index = 4;
        String token = SPUtils.getString("token", "");
        return HttpManager.GETPOSITIONLIST_URL + "?token=" + token +
                "&deptId=" + deptId;
    }


    /**
     * Fills both sides from the loaded record. job_layout and zhiwu_layout are each set twice, and
     * the later calls win, so they show the x_ (current) position and duty.
     */
    private void initData() {
        if (transferExp != null) {
            person_layout.setText(transferExp.getEmplName());
            number_layout.setText(transferExp.getEmplNo());
            phone_layout.setText(transferExp.getLinkTel());

            zhiwu_layout.setText(transferExp.getD_duty());
            job_layout.setText(transferExp.getD_position());
            dept_layout.setText(transferExp.getX_deptName());
            dept_tz_layout.setText(transferExp.getD_deptName());
            job_layout.setText(transferExp.getX_position());
            job_tz_layout.setText(transferExp.getD_position());
            // The ids go into hints, where submitData reads them, so an edit saved unchanged
            // resends the same department and position.
            dept_tz_layout.setHint(transferExp.getDeptId());
            job_tz_layout.setHint(transferExp.getPositionId());

            zhiwu_layout.setText(transferExp.getX_duty());
            zhiwu_tz_layout.setText(transferExp.getD_duty());

            xulei_layout.setText(transferExp.getX_posSequenceName());
            zhilei_layout.setText(transferExp.getX_posTypeName());
            zhiji_layout.setText(transferExp.getX_posRankName());
            zhideng_layout.setText(transferExp.getX_posGradeName());

            // A stored placeholder or empty name is shown as empty text.
            if (!transferExp.getD_posSequenceName().equals("请选择") && !transferExp.getD_posSequenceName().equals(""))
                xulie_tz_layout.setText(transferExp.getD_posSequenceName());
            else
                xulie_tz_layout.setText("");
            if (!transferExp.getD_posTypeName().equals("请选择") && !transferExp.getD_posTypeName().equals(""))
                zhilie_tz_layout.setText(transferExp.getD_posTypeName());
            else
                zhilie_tz_layout.setText("");
            if (!transferExp.getD_posRankName().equals("请选择") && !transferExp.getD_posRankName().equals(""))
                zhiji_tz_layout.setText(transferExp.getD_posRankName());
            else
                zhiji_tz_layout.setText("");
            if (!transferExp.getD_posGradeName().equals("请选择") && !transferExp.getD_posGradeName().equals(""))
                zhideng_tz_layout.setText(transferExp.getD_posGradeName());
            else
                zhideng_tz_layout.setText("");

            xtype1Id = transferExp.getX_posSequenceID();
            xtype2Id = transferExp.getX_posTypeID();
            xtype3Id = transferExp.getX_posRankID();
            xtype4Id = transferExp.getX_posGradeID();

            // Loading the d_ ids lets the lower pickers open without re-picking the upper levels.
            type1Id = transferExp.getD_posSequenceID();
            type2Id = transferExp.getD_posTypeID();
            type3Id = transferExp.getD_posRankID();
            type4Id = transferExp.getD_posGradeID();

            option_layout.setText(transferExp.getReason());
            time_layout.setText(transferExp.getD_time());
            remark_layout.setText(transferExp.getRemark());
            emplId = transferExp.getEmplId();
            // Existing attachments are loaded by id, so they carry ids and submitData does not
            // upload them again.
            if (!transferExp.getAttachId().equals(""))
                file_edit_layout.getAttachData(transferExp.getAttachId());
        }
    }

    /**
     * Fills only the current side. Seeding type1Id to type4Id from the employee's current post
     * lets the type, rank and grade pickers open at once, and a submit without new picks sends the
     * current ids.
     */
    private void initEmplData() {
        if (employee != null) {
            dept_layout.setText(employee.getDepartName());
            job_layout.setText(employee.getPositionName());
            phone_layout.setText(employee.getMobilePhone());
            zhiwu_layout.setText(employee.getDutyName());
            person_layout.setText(employee.getEmplName());
            number_layout.setText(employee.getEmplNo());

            xulei_layout.setText(employee.getPosSequenceName());
            type1Id = employee.getPosSequenceID();
            zhilei_layout.setText(employee.getPosTypeName());
            type2Id = employee.getPosTypeID();
            zhiji_layout.setText(employee.getPosRankName());
            type3Id = employee.getPosRankID();
            zhideng_layout.setText(employee.getPosGradeName());
            type4Id = employee.getPosGradeID();
        }
    }

    /**
     * State of the approver dialog; adapter stays null until the dialog is first shown, which the
     * ShareUserEvb handler checks before using it.
     */
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    private List<workfolwID> node_list;
    private BaseQuickAdapter mAdapter;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;

    private void showProcessDialog() {
        // The confirm listener reads adapter only when clicked, by which time this method has
        // assigned it below.
        approvePeopleDialog = ApprovePeopleDialog.Builder(TransferExpAddEdit.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray array = new JSONArray();
                    try {
                        // One JSON object per node row, in adapter order; a null user id is sent
                        // as an empty string.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());

                            array.put(i, object);
                        }
                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            JSONObject obj = new JSONObject();
                            obj.put("token", SPUtils.getString("token", ""));
                            obj.put("workFlowIdList", array);
                            netHelper.postRequest(4, HttpManager.addappuser, obj.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null)
                        approvePeopleDialog.dismiss();
                })
                .build()
                .shown();
        // Back navigation works normally again while the dialog is open.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With request code 1024 and RESULT_OK, the picked files come back under "ResultPickFILE"
        // and are added to the attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList fList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(fList);
        }
        // The two checks are independent; a result that matches neither is ignored.
        if (resultCode == 1004
                && requestCode == 1
                && data != null) {
            ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }

    private void pictureFile(Intent data) {
        images = (ArrayList<TImage>) data.getSerializableExtra("images");
        for (int i = 0; i < images.size(); i++) {
            mAlbumFiles.add(images.get(i).getOriginalPath().toString());
        }
        if (images.size() > 0) {
            imagesAdapter.notifyDataSetChanged();
        }
        UIUtils.setListViewHeightBasedOnChildren(images_gv, 4);
    }

    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;


    protected List<workfolwID> parseList1(String data) {
        // Workflow nodes for the approver dialog, read from a 219 reply.
        workfolw dataBean = GsonTools.changeGsonToBean(data, workfolw.class);
        return dataBean.getList();
    }

    @Override
    protected void onError(okhttp3.Call call, Exception e, int id) {
        // Only the loading dialog is dismissed; the activity stays open so the user can submit
        // again.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView; without it the bus would keep this finished
        // activity as a subscriber.
        EventBus.getDefault().unregister(this);//解绑
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Selections tagged "00" come from the person picker on this screen; other numbers are the
        // approver dialog's node rows.
        if (shareUserEvb.getUserName() != null && shareUserEvb.getNumber().equals("00")) {
            // Tagged "00" by the person picker; the name is shown at once and the employee data is
            // fetched by id.
            person_layout.setText(shareUserEvb.getUserName());
            departId = shareUserEvb.getUserId();
            getUserInfo(shareUserEvb.getUserId());
        } else if (shareUserEvb.getUserName() != null && adapter != null) {
            adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
        }
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Type "3" marks department picks for this screen; other types are ignored. The id goes
        // into the hint for submitData and starts the position load (index 4).
        if (deptEvb.getType().equals("3")) {
            dept_tz_layout.setText(deptEvb.getDeptName());
            dept_tz_layout.setHint(deptEvb.getDeptId());
            Log.e("调动选择部门===", "调动选择部门" + deptEvb.getDeptId());
            getPositionList(deptEvb.getDeptId());
        }
    }

    /**
     * GET request with id 3, sending the token, the person id and the user dictionary as
     * parameters; the reply is handled by the id 2/3 branch.
     */
    private void getUserInfo(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, map, null);
    }


    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false the back key returns false without reaching the base class; any
        // other key, or back while isDialog is true, clears isEditData and is passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isDialog) {
            return false;
        }
        BaseApplication.isEditData = false;
        return super.onKeyDown(keyCode, event);
    }

    public void deleteData() {
    }
}
