/*
 * Screen for creating or editing a star or honour application. The user picks a category and a
 * star rank from server-supplied lists, enters a reason, adds employee rows (each with an employee
 * and a rank), attaches files and submits. initView fills the form, using the editData intent
 * extra when the global BaseApplication.isEditData flag is set. Tap handlers start requests
 * through netHelper, and onResponse dispatches on the request id to fill a picker, finish the
 * screen or open an approver dialog. Shared fields link the asynchronous steps: type says which
 * top picker a list response fills, and position says which employee row an employee event or rank
 * list updates.
 */
package com.dalvoto.manage.ui.activity.zhongr.edit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.OA.zhongr.ZhongrXUserBean;
import com.dalvoto.manage.model.bean.OA.zhongr.ZhongrXingDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhongrXListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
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
 * Listens for taps on the back bar, the add-row view and the submit button, and for item taps on
 * the category and rank groups. All form state lives in the fields below rather than in the views.
 */
public class ZhongrXApplyAddEdit extends BaseActivity implements View.OnClickListener , TextViewItemGroup.ItemOnClickListener,
        BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {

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
    @BindView(R.id.type_name)
    TextViewItemGroup type_name;
    @BindView(R.id.txt_position_name)
    TextViewItemGroup txt_position_name;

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
    @BindView(R.id.required_tv)
    TextView required_tv;
    @BindView(R.id.common_add_et)
    EditText common_add_et;
    /**
     * Bound to the view whose id is work_feedback_submit_btn; onClick switches on that id, not on
     * the field name.
     */
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private BaseQuickAdapter mAdapter;
    /**
     * Holds the employee rows. Validation, the duplicate check and the zrStarDetailsStr payload
     * all read its data list.
     */
    private FixedPos_Finalize_Adapter fixedPos_Finalize_Adapter;
    private ImagesAdapter imagesAdapter;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * Set only in edit mode. Submit reads its id so the update endpoint knows which record to
     * change.
     */
    private ZhongrXingDetailBean detailBean;
    private String ID = "";
    /**
     * Row index of the last employee or rank tap inside a row. The ShareUserEvb handler and the id
     * 7 response write into that row. It starts at -1 before any row is tapped.
     */
    private int position = -1;
    /**
     * Rebuilt on every submit as JSON objects joined by commas.
     */
    private String childList = "";
    /**
     * Local paths of attachments that are not yet on the server. Cleared at the start of every
     * submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ArrayList<TImage> images;
    private Dialog mLoadingDialog;
    /**
     * While true, back presses go through normal handling. Once approver assignment succeeds it
     * becomes false, and onKeyDown then ignores the back key.
     */
    private boolean isDialog = true;

    //动态审批
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;
    /**
     * Workflow nodes parsed from a response with code 219. showProcessDialog feeds them to the
     * approver list.
     */
    private List<workfolwID> node_list;

    /**
     * These settings are read once, when the activity object is created, so values stored after
     * that are not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    /**
     * Selected category and rank keys. An empty string means nothing is chosen, which the submit
     * check rejects.
     */
    private String type1Id = "";
    private String type2Id = "";
    private String departId = "";
    /**
     * Tells the shared id 6 response which top picker to fill: "0" for category, "1" for rank.
     */
    private String type = "0";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhongr_xing_edit;
    }

    @Override
    protected void initView() {
        // Binding must come before the listener setup below, which uses the bound views.
        ButterKnife.bind(this);
        // Registers the DeptEvb and ShareUserEvb handlers; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();


        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        // The apply date is shown as the current date from UIUtils but is not included in the
        // submit params.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);

        required_tv.setVisibility(View.VISIBLE);
        common_add_title_tv.setText("申请理由");
        common_add_et.setHint("请输入申请理由...");
        // Zero top and bottom spacing for the row decoration added below.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 0);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));

        add_line.setOnClickListener(this);

        type_name.setItemOnClickListener(this);
        txt_position_name.setItemOnClickListener(this);

        fixedPos_Finalize_Adapter = new FixedPos_Finalize_Adapter();
        mRecyclerView.setAdapter(fixedPos_Finalize_Adapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        mRecyclerView.setNestedScrollingEnabled(false);

        String infoType = "";
        // A stored value of "1" selects the first title prefix; any other value, including the
        // empty default, selects the second.
        String zrStarNameType = SPUtils.getString("zrStarNameType", "");
        if (zrStarNameType.equals("1")) {
            infoType = "中熔星";
        } else {
            infoType = "企业荣誉";
        }

        // Edit mode needs both the global flag and the editData extra. With the flag but no extra,
        // only the title changes and the form stays empty.
        if (BaseApplication.isEditData) {
            title_tv.setText(infoType + "申请编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (ZhongrXingDetailBean) getIntent().getSerializableExtra("editData");
                vote_item_add_ll.setVisibility(View.VISIBLE);

                departId = detailBean.getDepartID();

                // Attachments are fetched only when the record has a non-empty attachment id.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
                // Restoring the ids matters because submit checks type1Id and type2Id, not the
                // displayed text.
                type1Id = detailBean.getZrStarCategoryID();
                type2Id = detailBean.getZrStarRankID();
                type_name.setText(detailBean.getZrStarCategoryName());
                txt_position_name.setText(detailBean.getZrStarRankName());

                common_add_et.setText(detailBean.getReason());

                // Existing rows go into the adapter, so they are validated and sent again exactly
                // like new rows.
                if (detailBean.getZrStarDetails().size() > 0) {
                    fixedPos_Finalize_Adapter.setNewData(detailBean.getZrStarDetails());
                }

                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                add_line.setVisibility(View.VISIBLE);
            }
        } else {
            title_tv.setText(infoType + "申请");
        }

    }

    /**
     * getInfo and getInfoX both use request id 6, so onResponse can tell them apart only through
     * type. getInfoXItem calls the same endpoint as getInfoX but with id 7, which sends the list
     * to a single row.
     */
    private void getInfo() {
        netHelper.getOrPostRequest(6, HttpManager.getTypeStsrtData(token), getParameter(), null);
    }

    private void getInfoX() {
        netHelper.getOrPostRequest(6, HttpManager.getXStsrtData(token), getParameter(), null);
    }

    private void getInfoXItem() {
        netHelper.getOrPostRequest(7, HttpManager.getXStsrtData(token), getParameter(), null);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clearing the global flag keeps the next opening of this screen from starting in
                // edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.add_line:
                // A blank row with every field set to an empty string. The equals checks in submit
                // therefore treat it as incomplete instead of failing on a missing value.
                ZhongrXUserBean zrxUser = new ZhongrXUserBean();
                zrxUser.setEmployeeName("");
                zrxUser.setEmplID("");
                zrxUser.setDepartName("");
                zrxUser.setDepartID("");
                zrxUser.setSortNo("");
                zrxUser.setZrStarRankID("");
                zrxUser.setZrStarRankName("");
                fixedPos_Finalize_Adapter.addData(zrxUser);

                break;
            // Opens the department picker. Its result arrives as a DeptEvb, which getEventBus only
            // logs.
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.work_feedback_submit_btn:
                // Checks run in the order category, rank, reason, and only the first failure is
                // reported. Row checks come later, inside submitOfficeSupBorrowData.
                if (!type1Id.equals("")) {
                    if (!type2Id.equals("")) {
                        if (!common_add_et.getText().toString().equals("")) {
                            submitOfficeSupBorrowData();
                        } else {
                            UIUtils.showToast("申请理由不能为空");
                        }
                    } else {
                        UIUtils.showToast("请选择星级");
                    }
                } else {
                    UIUtils.showToast("请选择类别");
                }

                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.type_name:
                // Set before the request so the id 6 response knows to fill the category field.
                type = "0";
                getInfo();


                break;
            case R.id.txt_position_name:
                type = "1";
                getInfoX();

                break;
        }
    }

    //提交申请
    private void submitOfficeSupBorrowData() {
        // Stays true only while every stage passes. Once it turns false, every later stage is
        // skipped.
        Boolean isTiJiao = true;
        mAlbumFiles.clear();
        try {
            HashMap<String, String> params = new HashMap<>();
            // Reset so rows from an earlier failed attempt are not added twice.
            childList = "";

            params.put("token", token);
            params.put("zrStarRankID", type2Id);
            params.put("zrStarCategoryID", type1Id);
            params.put("userInfoDict", BaseApplication.getUserInfoDict());
            // A reason made only of whitespace is sent as a single space: "   " becomes " ". The
            // submit button's check tests the untrimmed text, so such a reason can reach this
            // point.
            params.put("reason", TextUtils.isEmpty(common_add_et.getText().toString().trim()) ? " " : common_add_et.getText().toString());


            if (isTiJiao) {
                // First pass: every row needs a department name (filled together with the employee
                // by the picker event) and a rank name. The first bad row is reported with its
                // number counted from 1, and an empty list stops with a prompt to add employees.
                if (fixedPos_Finalize_Adapter.getItemCount() != 0) {
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        ZhongrXUserBean rxUserBean = fixedPos_Finalize_Adapter.getData().get(i);
                        if (rxUserBean.getDepartName().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请选择员工姓名");
                            isTiJiao = false;
                            break;
                        } else if (rxUserBean.getZrStarRankName().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请选择星级");
                            isTiJiao = false;
                            break;
                        }
                    }
                } else {
                    isTiJiao = false;
                    UIUtils.showToast("请添加员工信息");
                }
            }

            // Second pass: each row except the last is compared with every row after it. For rows
            // A, B, A, the check at i = 0 finds a match at index 2 and reports rows (1) and (3).
            if (isTiJiao) {
                if (fixedPos_Finalize_Adapter.getItemCount() != 0) {
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        ZhongrXUserBean rxUserBean = fixedPos_Finalize_Adapter.getData().get(i);
                        if (i + 1 != fixedPos_Finalize_Adapter.getData().size()) {
                            IsEquals result = equalsUser(rxUserBean, i + 1);
                            if (result.isEquals) {
                                isTiJiao = false;
                                UIUtils.showToast("员工明细(" + (i + 1) + ")与(" + (result.position + 1) + ")员工重复，请核对后再次提交");
                                break;
                            }
                        }
                    }
                } else {
                    isTiJiao = false;
                    UIUtils.showToast("请添加员工信息");
                }
            }

            // Builds the rows as JSON objects separated by commas, with no enclosing brackets, so
            // two rows give {..."sortNo":1},{..."sortNo":2}. sortNo follows the current list
            // order, not the row's stored sortNo.
            if (isTiJiao && fixedPos_Finalize_Adapter.getData().size() > 0) {
                for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                    ZhongrXUserBean rxUserBean = fixedPos_Finalize_Adapter.getData().get(i);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("emplID", rxUserBean.getEmplID());
                    jsonObject.put("departID", rxUserBean.getDepartID());
                    jsonObject.put("zrStarRankID", rxUserBean.getZrStarRankID());
                    jsonObject.put("sortNo", i + 1);
                    childList += jsonObject.toString();
                    if (i != fixedPos_Finalize_Adapter.getData().size() - 1) {
                        childList += ",";
                    }
                }

            }
            if (isTiJiao) {
                params.put("zrStarDetailsStr", childList);
                // Only attachments with an empty id are collected for upload; entries that already
                // carry an id are left out.
                if (file_edit_layout.getImgMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                        if (file_edit_layout.getImgMsgList().get(i).getId().equals("") && file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                            mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                        }
                    }
                }
                if (file_edit_layout.getFileMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                        if (file_edit_layout.getFileMsgList().get(i).getId().equals("") && file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                            mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                        }
                    }
                }

                // Edit sends the record id to the update endpoint, and add sends an empty id to
                // the add endpoint. With no new files a plain post with request id 1 is used;
                // otherwise the upload path sends the files with the params.
                if (BaseApplication.isEditData) {
                    params.put("id", detailBean.getId());
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.updateZhongrXStar, params, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.updateZhongrXStar, params, mAlbumFiles);
                    }
                } else {
                    params.put("id", "");
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.addZhongrXStar, params, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.addZhongrXStar, params, mAlbumFiles);
                    }
                }
                // The loading dialog is shown after the request is queued. onError and the non-200
                // branches of cases 0 and 1 dismiss it.
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the rows from index i to the end for one equal to zrxUser, using
     * ZhongrXUserBean.equals. On a match it returns that index as position. With no match,
     * isEquals is false and position is the last index checked, or the default 1 if the loop never
     * runs.
     */
    public IsEquals equalsUser(ZhongrXUserBean zrxUser, int i) {
        IsEquals isEquals = new IsEquals();
        for (; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
            if (zrxUser.equals(fixedPos_Finalize_Adapter.getData().get(i))) {
                isEquals.isEquals = true;
                isEquals.position = i;
                return isEquals;
            } else {
                isEquals.isEquals = false;
                isEquals.position = i;
            }
        }
        return isEquals;
    }

    /**
     * Result holder for equalsUser. Its fields are private but the enclosing class can still read
     * them.
     */
    public class IsEquals {
        private boolean isEquals = false;
        private int position = 1;
    }

    /**
     * Returns null, which every dropdown request passes as its parameter argument.
     */
    protected String getParameter() {
        return null;
    }

    //状态返回码
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0: {
                // Code 200 finishes the screen with RESULT_OK for the caller.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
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
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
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
            case 1: {//中熔星申请
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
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
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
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
            case 4: {//动态指定审批人确定
                if (response.getCode() == 200) {
                    // Cleared before finishing, so onKeyDown stops passing the back key to the
                    // base class.
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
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
                    // Another 219 opens the dialog again with the new node list.
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            }

            case 6: {//类别、星级下拉数据
                if (response.getCode() == 200) {
                    List<ZhongrXListBean.ListData> lists = parseTypeLists(response.getData());
                    // An empty list shows a prompt instead of an empty picker.
                    if (lists.size() > 0) {
                        // type picks the target field because both top pickers share this response
                        // id.
                        if (type.equals("0")) {
                            setOption(lists, type_name.getTextView(), 1);
                        } else if (type.equals("1")) {
                            setOption(lists, txt_position_name.getTextView(), 2);
                        }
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
            }

            case 7: {//明细星级下拉数据
                if (response.getCode() == 200) {
                    List<ZhongrXListBean.ListData> lists = parseTypeLists(response.getData());
                    if (lists.size() > 0) {
                        // position still holds the row that was tapped before getInfoXItem was
                        // called.
                        setOptionItem(lists, position);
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
            }
        }
    }

    protected List<ZhongrXListBean.ListData> parseTypeLists(String data) {
        // Parses data into a ZhongrXListBean; its list feeds both pickers.
        ZhongrXListBean bean = (ZhongrXListBean) GsonTools.changeGsonToBean(data, ZhongrXListBean.class);
        return bean.getList();
    }

    /**
     * Builds picker entries with the item value as key and the item text as label, then shows the
     * labels. On confirm, the chosen label goes into textView, and its key goes into the hint and
     * into type1Id (type 1) or type2Id (type 2). Picking the second label therefore stores the
     * second item's value.
     */
    public void setOption(List<ZhongrXListBean.ListData> mDiaLogBeanList, TextView textView, int type) {
        KeyboardUtils.hideKeyboard(ZhongrXApplyAddEdit.this);
        final List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < mDiaLogBeanList.size(); i++) {
            DiaLogBean diaLog = new DiaLogBean();
            diaLog.setKey(mDiaLogBeanList.get(i).getValue());
            diaLog.setValue(mDiaLogBeanList.get(i).getText());
            diaLog.setCount(mDiaLogBeanList.get(i).getSortNo());
            list.add(diaLog);
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置

            textView.setHint(list.get(options1).getKey());
            textView.setText(list.get(options1).getValue());

            if (type == 1) {
                type1Id = list.get(options1).getKey();
            } else if (type == 2) {
                type2Id = list.get(options1).getKey();
            }


        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();
        final List<String> titlelist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            titlelist.add(list.get(i).getValue());
        }
        //添加数据源
        pvOptions.setPicker(titlelist);
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    /**
     * Works like setOption, but the choice is written into the row at position as its rank name
     * and id, and the list is redrawn.
     */
    public void setOptionItem(List<ZhongrXListBean.ListData> mDiaLogBeanList, int position) {
        KeyboardUtils.hideKeyboard(ZhongrXApplyAddEdit.this);
        final List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < mDiaLogBeanList.size(); i++) {
            DiaLogBean diaLog = new DiaLogBean();
            diaLog.setKey(mDiaLogBeanList.get(i).getValue());
            diaLog.setValue(mDiaLogBeanList.get(i).getText());
            diaLog.setCount(mDiaLogBeanList.get(i).getSortNo());
            list.add(diaLog);
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置

            fixedPos_Finalize_Adapter.getData().get(position).setZrStarRankName(list.get(options1).getValue());
            fixedPos_Finalize_Adapter.getData().get(position).setZrStarRankID(list.get(options1).getKey());
            fixedPos_Finalize_Adapter.notifyDataSetChanged();
        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();
        final List<String> titlelist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            titlelist.add(list.get(i).getValue());
        }
        //添加数据源
        pvOptions.setPicker(titlelist);
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    //请求请求后的返回参数
    protected List<FixedPosOrFinalizeBean> parseList(String data) {
        FixedPosOrFinalizeListBean listBean = (FixedPosOrFinalizeListBean) GsonTools.changeGsonToBean(data, FixedPosOrFinalizeListBean.class);
        return listBean.getList();
    }

    /**
     * Opens the approver dialog for node_list. On confirm, each node in the dialog adapter becomes
     * a JSON object, with an empty appUserId where no approver was picked. The array is posted
     * with request id 4 only if at least one node has an approver; otherwise a prompt appears and
     * the dialog stays open.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray workFlowIdList = new JSONArray();

                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            workFlowIdList.put(i, jsonObject);
                        }
                        boolean isAll = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isAll = true;
                                break;
                            }
                        }
                        if (isAll) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", workFlowIdList);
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
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                }).build().shown();
        // Marks the dialog as pending, so back presses go through normal handling until assignment
        // succeeds.
        isDialog = true;

        // The adapter is created after the dialog is shown. Confirm reads the adapter field when
        // clicked, so it always sees the latest node list.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Files picked with a result of RESULT_OK are appended to the attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList selectedPhotos = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(selectedPhotos);
        }
        // Here the result code, not the request code, carries the distinguishing value. A null
        // intent is ignored, and image picks are handed to the view through setImageAdapter.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList result = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(result);
            }
        }
    }


    //请求请求后的返回参数
    protected List<workfolwID> parseList1(String data) {
        workfolw mWorkfolw = (workfolw) GsonTools.changeGsonToBean(data, workfolw.class);
        return mWorkfolw.getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Any failed request, whether a submit or a dropdown load, dismisses the loading dialog if
        // one exists.
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the flag here also covers exits that skip the back bar and the back key.
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(DeptEvb mDeptEvb) {

        // Department choices are only logged, and only on API 24 and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Log.e("选择部门===", "选择部门" + mDeptEvb.getDeptId());
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb mShareUserEvb) {
        // Only events tagged "00" are applied; that is the NUMBER the row's employee picker sends,
        // so selections meant for other screens are ignored. The employee's name, id, department
        // name and department id go into the row at position.
        if (mShareUserEvb.getUserName() != null && mShareUserEvb.getNumber().equals("00")) {
            fixedPos_Finalize_Adapter.getData().get(position).setEmployeeName(mShareUserEvb.getUserName());
            fixedPos_Finalize_Adapter.getData().get(position).setEmplID(mShareUserEvb.getUserId());

            fixedPos_Finalize_Adapter.getData().get(position).setDepartName(mShareUserEvb.getDepartName());
            fixedPos_Finalize_Adapter.getData().get(position).setDepartID(mShareUserEvb.getDepartId());

            fixedPos_Finalize_Adapter.notifyDataSetChanged();
        }
    }

    /**
     * When isDialog is false, the back key is reported as unhandled and the base class never sees
     * it. Otherwise the edit flag is cleared before normal back handling.
     */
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

    @Override
    public void onFillPrice(int position, String price) {
        // Only logs. Rows on this screen are edited through FixedPos_Finalize_Adapter instead.
        Log.e("price  " + position, "开始更新   " + price);
    }

    @Override
    public void OnDelete(int position) {
    }

    /**
     * Renders each employee row and sends its taps back into the activity through the shared
     * position field.
     */
    public class FixedPos_Finalize_Adapter extends BaseQuickAdapter<ZhongrXUserBean, AutoBaseViewHolder> {
        public FixedPos_Finalize_Adapter() {
            super(R.layout.item_zhongr_xing_apply);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ZhongrXUserBean item) {
            TextView txtTitle = helper.getView(R.id.txtTitle);
            TextView deleteView = helper.getView(R.id.deleteView);
            TextViewItemGroup txt_user_name = helper.getView(R.id.txt_user_name);
            TextViewItemGroup txt_dept_name = helper.getView(R.id.txt_dept_name);
            TextViewItemGroup txt_xingstart_name = helper.getView(R.id.txt_xingstart_name);


            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the row by its layout position read at click time, so earlier
                    // deletions do not shift which row is removed.
                    fixedPos_Finalize_Adapter.getData().remove(helper.getLayoutPosition());
                    fixedPos_Finalize_Adapter.notifyDataSetChanged();
                }
            });

            // Rows are numbered from 1 to match the numbering in the submit messages.
            txtTitle.setText("员工信息 (" + (helper.getLayoutPosition() + 1) + ")");
            txtTitle.setTextSize(17);
            txt_dept_name.setText(item.getDepartName());
            txt_user_name.setText(item.getEmployeeName());
            txt_xingstart_name.setText(item.getZrStarRankName());


            txt_user_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // Records the row before opening the employee picker; the ShareUserEvb handler
                    // writes into this index.
                    position = helper.getLayoutPosition();
                    Bundle bundle = new Bundle();
                    bundle.putString("NUMBER", "00");
                    bundle.putString("position", "");
                    bundle.putString("role", "all'");
                    bundle.putBoolean("isMulitSelect", false);
                    bundle.putString("type", "0");
                    startActivity(SelectMuiltEmplListActivity.class, bundle);
                }
            });

            txt_xingstart_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // Records the row, then fetches ranks with request id 7, whose response opens
                    // setOptionItem for this row.
                    position = helper.getLayoutPosition();
                    getInfoXItem();
                }
            });
        }
    }
}
