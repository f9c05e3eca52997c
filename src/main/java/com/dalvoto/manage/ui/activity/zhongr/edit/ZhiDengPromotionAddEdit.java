/*
 * Activity that creates or edits a grade-adjustment application. initView binds the views,
 * registers with EventBus and picks a mode from the static BaseApplication.isEditData flag. It
 * fills the form from the serialized editData extra or from the cached user data, then requests
 * the employee's current detail as request 2. Every network reply comes back through onResponse
 * keyed by request id: 2 loads the current values, 9 and 10 feed the option picker (setOption), 1
 * is the submit result and 4 is the dynamic-approver submission. Submitting validates the form and
 * posts to the add or update endpoint. A 219 reply opens a dialog where approvers are chosen and
 * posted as request 4. The static edit flag is cleared by the left bar, by back and in onDestroy.
 */
package com.dalvoto.manage.ui.activity.zhongr.edit;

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
import com.dalvoto.manage.model.bean.OA.workForm.DutyGradeDetailBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhijiPromotionEditBean;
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

/**
 * 职等调整申请（新增/编辑）
 */
public class ZhiDengPromotionAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {
    /**
     * View fields are package-private so the generated ViewBinder can assign them. They are null
     * before ButterKnife.bind and after unbind.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup apply_date_layout;
    TextViewItemGroup apply_people_layout;
    TextViewItemGroup department_layout;
    TextViewItemGroup txt_position_name;
    TextViewItemGroup txt_zhiji_name;
    TextViewItemGroup befor_zhideng_name;
    TextViewItemGroup after_zhideng_name;
    TextViewItemGroup time_name;
    EditTextItemGroup txt_cause;
    EditTextItemGroup txt_remark;
    Button submit_btn;
    FileEditView file_edit_layout;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * Read once when the activity object is constructed. getDetailData sends it as the "id"
     * parameter.
     */
    private String ID = SPUtils.getString("emplId", "");
    /**
     * Set only in edit mode when the editData extra is present. The edit branch of
     * submitOfficeSupBorrowData reads its ids.
     */
    private DutyGradeDetailBean detailBean;
    private int position = -1;
    private String childList = "";
    /**
     * Rebuilt on each submit with the local paths of attachments that have no server id yet. When
     * it is empty, the submit is a plain post rather than an upload.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private Dialog mLoadingDialog;
    /**
     * Gates back handling in onKeyDown. It starts true, is set true again by showProcessDialog,
     * and is set false only by a successful request 4.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Filled from the data of a 219 reply and handed to the approver list adapter.
     */
    private List<workfolwID> node_list;
    /**
     * token, userName and departName are read from SPUtils when the object is constructed, not
     * when each request is made.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private RecyclerView rvRecyclerView;

    //岗位
    private String type1Id = "";
    //职序
    private String type2Id = "";
    //职级
    private String type3Id = "";
    //职等
    private String type4Id = "";

    //部门ID
    private String departId = "";
    /**
     * Set to "1" or "0" by onItemClick just before the position or category request is sent.
     */
    private String type = "0";
    /**
     * Filled by a successful request 2. New-mode submit takes the position, sequence, type and
     * before rank/grade ids from it.
     */
    private ZhijiPromotionEditBean zhijiPromotionEditBean;

    @Override
    protected void initView() {
        // Binding must come first: every listener and setText below dereferences the bound fields.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        // befor_zhideng_name, after_zhideng_name and time_name report to onItemClick. left_bar_ll
        // and submit_btn report to onClick.
        befor_zhideng_name.setItemOnClickListener(this);
        after_zhideng_name.setItemOnClickListener(this);
        time_name.setItemOnClickListener(this);
        submit_btn.setOnClickListener(this);
        // Static flag set outside this class. It selects edit mode and is read again at submit
        // time.
        if (BaseApplication.isEditData) {
            title_tv.setText("职等调整申请编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (DutyGradeDetailBean) getIntent().getSerializableExtra("editData");
                // Existing attachments are fetched only when the record has a non-empty attach id.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
                apply_date_layout.setText(detailBean.getCreateTime());
                apply_people_layout.setText(detailBean.getEmployeeName());
                department_layout.setText(detailBean.getDepartName());
                txt_position_name.setText(detailBean.getPositionName());
                txt_zhiji_name.setText(detailBean.getPromotionBeforPosRankName());
                befor_zhideng_name.setText(detailBean.getPromotionBeforPosGradeName());
                after_zhideng_name.setText(detailBean.getPromotionAfterPosGradeName());
                // Loading these ids means submit validation passes in edit mode without the user
                // reopening the pickers.
                type3Id = detailBean.getPromotionBeforPosRankID();
                type4Id = detailBean.getPromotionAfterPosGradeID();
                time_name.setText(detailBean.getPromotionDate());
                txt_cause.setText(detailBean.getReason());
            }
        } else {
            title_tv.setText("职等调整申请");
            // New mode has no record, so the header shows the current date from UIUtils and the
            // user and department cached in SPUtils.
            apply_date_layout.setText(UIUtils.getCurDate(2));
            apply_people_layout.setText(userName);
            department_layout.setText(departName);
        }
        // Runs in both modes. Its response (id 2) calls initData, which overwrites position, rank,
        // before-grade and type3Id with the employee's current values. In edit mode this replaces
        // what was just loaded from editData.
        getDetailData(2);
    }

    private void initData() {
        // A null bean leaves every field as it was. The after grade (type4Id) is the one picked,
        // or in edit mode the one the record holds.
        if (zhijiPromotionEditBean != null) {
            txt_position_name.setText(zhijiPromotionEditBean.getPositionName());
            txt_zhiji_name.setText(zhijiPromotionEditBean.getPosRankName());
            befor_zhideng_name.setText(zhijiPromotionEditBean.getPosGradeName());
            // type3Id becomes the employee's current rank id. That rank is what the after-grade
            // request (id 10) is filtered by.
            type3Id = zhijiPromotionEditBean.getPosRankID();
        }
    }

    /**
     * 获取详情
     *
     * @param resultId
     */
    private void getDetailData(int resultId) {
        // The token is read fresh from SPUtils here rather than from the token field. resultId
        // only routes the reply in onResponse.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(resultId, HttpManager.getEmplZrStarRecordDetail, map, null);
    }

    /**
     * 获取类别数据
     */
    private void getInfo() {
        netHelper.getOrPostRequest(6, HttpManager.getTypeStsrtData(token), getParameter(), null);
    }

    /**
     * 获取岗位数据
     */
    private void getInfoX() {
        netHelper.getOrPostRequest(6, HttpManager.getXStsrtData(token), getParameter(), null);
    }

    /**
     * Protected so a subclass can supply a parameter string. As written, every getOrPostRequest
     * call in this class passes null.
     */
    protected String getParameter() {
        return null;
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
                // Clearing the static flag before finishing keeps the next opening of this screen
                // from starting in edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            // Opens department selection with empty NUMBER and position and a fixed role value.
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all\'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.work_feedback_submit_btn:
                // Checks run in order: rank id, grade id, date text, reason text. The first empty
                // one shows its toast and stops. For example, with type3Id set but type4Id still
                // "", only the grade toast appears and nothing is sent.
                if (!type3Id.equals("")) {
                    if (!type4Id.equals("")) {
                        // Only the exact empty string counts as missing, so whitespace-only text
                        // passes.
                        if (!time_name.getText().equals("")) {
                            if (!txt_cause.getText().equals("")) {
                                submitOfficeSupBorrowData();
                            } else {
                                UIUtils.showToast("请输入晋升原因");
                            }
                        } else {
                            UIUtils.showToast("请选择考核日期");
                        }
                    } else {
                        UIUtils.showToast("请选择晋升后职等");
                    }
                } else {
                    UIUtils.showToast("请选择晋升后职级");
                }
                break;
        }
    }

    /**
     * TextViewItemGroup的点击回调
     *
     * @param v
     */
    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.after_zhiji_name:
                netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token, type2Id), getParameter(), null);
                break;
            case R.id.after_zhideng_name:
                // The grade list is filtered by rank, so it cannot be requested until type3Id is
                // set.
                if (type3Id.equals("")) {
                    UIUtils.showToast("请选先择职级");
                } else {
                    // The reply (id 10) opens the picker, which writes the chosen key into
                    // type4Id.
                    netHelper.getOrPostRequest(10, HttpManager.getPositionGradeList(token, type3Id), getParameter(), null);
                }
                break;
            case R.id.txt_position_name:
                type = "1";
                getInfoX();
                break;
            case R.id.type_name:
                type = "0";
                getInfo();
                break;
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all\'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.time_name:
                // The picked value is written into time_name's text view, which submit later reads
                // as promotionDate.
                UIUtils.showShiftSelect(this, time_name.getTextView());
                break;

        }
    }

    /**
     * 提交
     */
    private void submitOfficeSupBorrowData() {
        boolean b = true;
        // Cleared first so that paths from an earlier failed attempt are not sent again.
        mAlbumFiles.clear();
        HashMap<String, String> map = new HashMap<>();
        childList = "";
        map.put("token", token);
        map.put("promotionDate", time_name.getText());
        map.put("reason", txt_cause.getText());
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        if (b) {
            // Only image entries with an empty id are collected, by file path. Entries that
            // already carry an id are not resent.
            if (file_edit_layout.getImgMsgList().size() > 0) {
                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                    if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("") && ((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                        mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                    }
                }
            }
            // Same rule for file entries: empty id means the file path is added to the upload
            // list.
            if (file_edit_layout.getFileMsgList().size() > 0) {
                for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                    if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("") && ((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                        mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                    }
                }
            }

            // Edit mode sends the record's position id and before-sequence id as both before and
            // after values, and takes the type and rank ids from the record. Only the after grade
            // comes from type4Id. The record id selects which entry is updated.
            if (BaseApplication.isEditData) {
                map.put("promotionBeforPositionID", detailBean.getPositionID());
                map.put("promotionAfterPositionID", detailBean.getPositionID());
                map.put("promotionBeforPosSequenceID", detailBean.getPromotionBeforPosSequenceID());
                map.put("promotionAfterPosSequenceID", detailBean.getPromotionBeforPosSequenceID());
                map.put("promotionBeforPosTypeID", detailBean.getPromotionBeforPosTypeID());
                map.put("promotionAfterPosTypeID", detailBean.getPromotionAfterPosTypeID());
                map.put("promotionBeforPosRankID", detailBean.getPromotionBeforPosRankID());
                map.put("promotionAfterPosRankID", detailBean.getPromotionAfterPosRankID());
                map.put("promotionBeforPosGradeID", detailBean.getPromotionBeforPosGradeID());
                map.put("promotionAfterPosGradeID", type4Id);
                map.put("id", detailBean.getId());
                // No new files means a plain post with result id 1. Otherwise upLoadImageToServer
                // sends the map and the files together, without a result id here.
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.updateDutyGrade, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.updateDutyGrade, map, mAlbumFiles);
                }
            } else {
                // New mode copies the current position, sequence and type ids into both before and
                // after values. The after rank is type3Id, which initData set to the current rank.
                // An empty id marks a new record.
                map.put("promotionBeforPositionID", zhijiPromotionEditBean.getPositionID());
                map.put("promotionAfterPositionID", zhijiPromotionEditBean.getPositionID());
                map.put("promotionBeforPosSequenceID", zhijiPromotionEditBean.getPosSequenceID());
                map.put("promotionAfterPosSequenceID", zhijiPromotionEditBean.getPosSequenceID());
                map.put("promotionBeforPosTypeID", zhijiPromotionEditBean.getPosTypeID());
                map.put("promotionAfterPosTypeID", zhijiPromotionEditBean.getPosTypeID());
                map.put("promotionBeforPosRankID", zhijiPromotionEditBean.getPosRankID());
                map.put("promotionAfterPosRankID", type3Id);
                map.put("promotionBeforPosGradeID", zhijiPromotionEditBean.getPosGradeID());
                map.put("promotionAfterPosGradeID", type4Id);
                map.put("id", "");
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.addDutyGrade, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.addDutyGrade, map, mAlbumFiles);
                }
            }
            // Shown after the request is sent. It is dismissed in onError or when id 1 returns a
            // non-200, non-103 code.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            // The loading dialog stays up on a 200 or 103 reply, because the activity finishes in
            // those cases.
            mLoadingDialog.show();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handler runs before the id-specific handling below.
        super.onResponse(response, id);
        switch (id) {
            // Ids 0 and 1 share the submit-result handling; submitOfficeSupBorrowData posts with
            // id 1.
            case 0:
            case 1:
                // RESULT_OK lets the caller know a record was saved before this screen closes.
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
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    node_list = (List<workfolwID>) parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            // Request 2 loads the employee's current values. Any code other than 200 or 103 closes
            // the screen, so the form is never left open without that data.
            case 2:
                if (response.getCode() == 200) {
                    String s = response.getData();
                    zhijiPromotionEditBean = response.getJsonToEntityClass(ZhijiPromotionEditBean.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Request 4 is the approver submission. On 200, isDialog goes false before finish, so
            // onKeyDown swallows back while the activity closes. A 219 reply reopens the dialog
            // with the new node list.
            case 4:
                if (response.getCode() == 200) {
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
                    node_list = (List<workfolwID>) parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

            // The rank list is shown in befor_zhideng_name, and the selection goes to type3Id
            // through setOption type 3. An empty list shows a toast asking the administrator to
            // configure ranks.
            case 9:
                if (response.getCode() == 200) {
                    List<PoliticalTypeListBean.ListData> list = parsePoliticalTypeLists(response.getData());
                    if (list.size() > 0) {
                        setOption(list, befor_zhideng_name.getTextView(), 3);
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
            // The grade list is shown in after_zhideng_name, and the selection goes to type4Id
            // through setOption type 4. An empty list shows a toast asking the administrator to
            // configure grades.
            case 10:
                if (response.getCode() == 200) {
                    List<PoliticalTypeListBean.ListData> list = parsePoliticalTypeLists(response.getData());
                    if (list.size() > 0) {
                        setOption(list, after_zhideng_name.getTextView(), 4);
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
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Any failed request, whatever its id, hides the loading dialog if one was created.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhideng_promotion_edit;
    }

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {
        // The data string is parsed with Gson into PoliticalTypeListBean, and its list is
        // returned. Callers treat a size of zero as "nothing configured".
        PoliticalTypeListBean config = GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class);
        return config.getList();
    }

    protected List<ZhongrXListBean.ListData> parseTypeLists(String data) {
        ZhongrXListBean config = GsonTools.changeGsonToBean(data, ZhongrXListBean.class);
        return config.getList();
    }

    /**
     * 显示对话框
     *
     * @param list1    选项数据
     * @param textView 显示选中结果的控件
     * @param type     选中结果写入的类型（1岗位 2职序 3职级 4职等）
     */
    @SuppressWarnings("unchecked")
    public void setOption(List<PoliticalTypeListBean.ListData> list1, TextView textView, int type) {
        // The keyboard is closed so the bottom picker is not covered.
        KeyboardUtils.hideKeyboard(this);// 关闭软键盘
        // Each item's value becomes the DiaLogBean key, its text becomes the label and its sortNo
        // becomes the count. The picker shows the labels in this same order.
        List<DiaLogBean> list = new ArrayList<DiaLogBean>();
        for (int i = 0; i < list1.size(); i++) {
            DiaLogBean dialogBean = new DiaLogBean();
            dialogBean.setKey(list1.get(i).getValue());
            dialogBean.setValue(list1.get(i).getText());
            dialogBean.setCount(list1.get(i).getSortNo());
            list.add(dialogBean);
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(ZhiDengPromotionAddEdit.this, (options1, options2, options3, v) -> {
            // The chosen key is kept in the view's hint and the label in its text. The key is then
            // copied into the type field for this call, e.g. options1 = 2 with type 4 stores
            // list.get(2).getKey() in type4Id.
            textView.setHint(list.get(options1).getKey());
            textView.setText(list.get(options1).getValue());
            if (type == 1) {
                type1Id = list.get(options1).getKey();
            } else if (type == 2) {
                type2Id = list.get(options1).getKey();
            } else if (type == 3) {
                type3Id = list.get(options1).getKey();
            } else if (type == 4) {
                type4Id = list.get(options1).getKey();
            }
        }).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("").build();
        // list2 is built in the same order as list, so the picker index options1 addresses both
        // lists.
        List<String> list2 = new ArrayList<String>();

        for (int i = 0; i < list.size(); i++) {
            list2.add(list.get(i).getValue());
        }
        pvOptions.setPicker(list2);
        if (!pvOptions.isShowing()) {
            pvOptions.show(); // 弹出自定义条件选择器
        }
    }

    /**
     * 动态指定审批人弹窗
     */
    private void showProcessDialog() {
        // Confirm turns each row of adapter.brands into a JSON object with appUserId (empty string
        // when unset), workFlowId, nodeName, nodeID and applyFormId.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray array = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, jsonObject);
                        }
                        // At least one row must have a non-null appUserID. Otherwise a toast is
                        // shown and the dialog stays open.
                        boolean b = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                b = true;
                                break;
                            }
                        }
                        if (b) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", array);
                            // The whole body is posted as a JSON string with result id 4. The
                            // dialog is dismissed once the request is sent, not when the reply
                            // arrives.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        // A JSON error is only printed, and the dialog stays open.
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                })
                .build().shown();
        // Re-arms normal back handling, which a successful request 4 turns off.
        isDialog = true;
        // The list view comes from the dialog after it is shown. The adapter built from node_list
        // must be set before confirm reads adapter.brands.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        //设置适配器
        adapter = new MyRecyclerViewAdapter(this, node_list);
        // A vertical LinearLayoutManager is attached after the adapter.
        rvRecyclerView.setAdapter(adapter);
        //设置布局
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1024 with RESULT_OK returns picked files under "ResultPickFILE", which are
        // appended to the attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList result = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(result);
        }
        // This branch checks the result code 1004 together with request 1 and reads the image
        // items from "extra_result_items". A null intent is skipped.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList result = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(result);
            }
        }
    }

    /**
     * Null until the first showProcessDialog call creates it from node_list.
     */
    private MyRecyclerViewAdapter adapter;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;

    /**
     * Gson parses the 219 reply data into workfolw, and its node list is returned.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw info = GsonTools.changeGsonToBean(data, workfolw.class);
        return info.getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initView, so the destroyed activity receives no more events.
        EventBus.getDefault().unregister(this);
        // Resetting the static flag here covers every way the activity can close.
        BaseApplication.isEditData = false;
    }

    /**
     * On SDK N and above this only logs the selected department id. No field, including departId,
     * changes.
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // The name is read into a local that shadows the field, so no state changes.
        String userName = shareUserEvb.getUserName();
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed only while isDialog is false, which the id 4 success sets just before
        // finish. Back while isDialog is true clears the global edit flag; every key other than
        // that swallowed back goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void OnDelete(int position) {

    }

    @Override
    public void onFillPrice(int position, String price) {
        // The price callback only logs the position and the value.
        Log.e("price  " + position, "开始更新   " + price);
    }
}
