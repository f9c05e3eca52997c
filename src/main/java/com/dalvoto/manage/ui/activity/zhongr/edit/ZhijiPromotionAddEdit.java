/*
 * Form screen for filing or editing a request to raise an employee's rank and grade.
 * BaseApplication.isEditData picks the mode: edit mode fills the form from a serialized
 * ZhijiPromotionBean extra, and new mode fetches the employee's current record (request id 2) and
 * fills it through initData. The user picks the new rank and then the new grade from pickers that
 * requests 9 and 10 feed, and the chosen ids are kept in type3Id and type4Id. Submit checks the
 * fields, builds a form map and posts it, as a multipart upload when there are new files. A 219
 * reply opens a dialog for choosing approvers, whose choice is posted as request 4.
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
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhijiPromotionBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhijiPromotionEditBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhongrXListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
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
 * Each network reply arrives in onResponse with the integer id given when the request was made,
 * and that id chooses the branch that handles it.
 */
public class ZhijiPromotionAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {
    /**
     * Created on every submit; the error branches and onError dismiss it, while success branches
     * finish the activity instead.
     */
    private Dialog mLoadingDialog;
    LinearLayout left_bar_ll;
    /**
     * Set by the view binder during ButterKnife.bind in initView; they are null before that call
     * and after unbinding.
     */
    TextViewItemGroup apply_date_layout, apply_people_layout, department_layout, type_name, txt_zhilei_name, txt_position_name, befor_zhiji_name, after_zhiji_name, befor_zhideng_name, after_zhideng_name, txt_time_name;
    EditTextItemGroup txt_cause;
    EditTextItemGroup txt_remark;
    TextView title_tv;
    ItemGroup txt_integral_name, txt_number_name, txt_zhongr_xing_name, propose_name;
    private ZhijiPromotionBean detailBean;
    private ZhijiPromotionEditBean zhijiPromotionEditBean;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    FileEditView file_edit_layout;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;
    /**
     * Read once when the activity is constructed and sent as the id of the detail request.
     */
    private String ID = SPUtils.getString("emplId", "");
    private int position = -1;
    private String childList = "";
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Set false once the approver submission succeeds, which makes onKeyDown return early on the
     * back key; showProcessDialog sets it true again.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    Button submit_btn;
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;
    /**
     * Workflow nodes parsed from a 219 reply; the approver dialog's adapter lists them.
     */
    private List<workfolwID> node_list;
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Picked ids for position sequence, position type, new rank and new grade; the empty string
     * means "not chosen", and submit and the grade picker test for it.
     */
    private String type1Id = "", type2Id = "", type3Id = "", type4Id = "", departId = "";
    /**
     * Set to "0" or "1" by onItemClick before getInfo or getInfoX runs.
     */
    private String type = "0";
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;

    @Override
    protected int getLayoutId() {
        // Layout whose ids the view binder looks up; a missing id makes binding fail.
        return R.layout.activity_zhiji_promotion_edit;
    }

    @Override
    protected void initView() {
        // Binding must come first because every line below uses bound views; the EventBus
        // registration is paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        after_zhiji_name.setItemOnClickListener(this);
        after_zhideng_name.setItemOnClickListener(this);
        txt_time_name.setItemOnClickListener(this);
        submit_btn.setOnClickListener(this);


        // Both modes show today's date and the user name and department read from stored
        // preferences.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);

        // A static flag shared with other screens picks the mode; back, the left bar and onDestroy
        // reset it to false.
        if (BaseApplication.isEditData) {
            title_tv.setText("职级调整申请编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (ZhijiPromotionBean) getIntent().getSerializableExtra("editData");
                // A non-empty attachment id makes the file view load the existing attachments for
                // that record.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
                type_name.setText(detailBean.getPromotionAfterPosSequenceName());
                txt_zhilei_name.setText(detailBean.getPromotionAfterPosTypeName());
                txt_position_name.setText(detailBean.getPromotionAfterPositionName());
                befor_zhiji_name.setText(detailBean.getPromotionBeforPosRankName());
                after_zhiji_name.setText(detailBean.getPromotionAfterPosRankName());
                befor_zhideng_name.setText(detailBean.getPromotionBeforPosGradeName());
                after_zhideng_name.setText(detailBean.getPromotionAfterPosGradeName());
                txt_integral_name.setText(detailBean.getIntegralScore());
                // A stored value of "1" selects the first title and any other value selects the
                // second; the counter's label then takes the chosen title plus a suffix.
                String str = SPUtils.getString("zrStarNameType", "").equals("1") ? "中熔星" : "企业荣誉";
                txt_zhongr_xing_name.setTitleText(str + "数量");
                txt_zhongr_xing_name.setText(detailBean.getZrStarNumber());
                propose_name.setText(detailBean.getProposeNumber());
                txt_number_name.setText(detailBean.getKnowledgeShareNumber());
                txt_cause.setText(detailBean.getReason());
                txt_remark.setText(detailBean.getRemark());
                // Restoring the ids, type4Id included, lets an unchanged edit pass submit's rank
                // and grade checks without the user picking again.
                type1Id = detailBean.getPromotionAfterPosSequenceID();
                type2Id = detailBean.getPromotionAfterPosTypeID();
                type3Id = detailBean.getPromotionAfterPosRankID();
                type4Id = detailBean.getPromotionAfterPosGradeID();
                txt_time_name.setText(detailBean.getPromotionDate());
            }
        } else {
            title_tv.setText("职级调整申请");
            // Request id 2 comes back to onResponse case 2, which parses the record and calls
            // initData.
            getDetailData(2);
        }
    }

    /**
     * Shows the employee's current position values in new mode; it does nothing until a case 2
     * reply has set zhijiPromotionEditBean.
     */
    private void initData() {
        if (zhijiPromotionEditBean != null) {
            type_name.setText(zhijiPromotionEditBean.getPosSequenceName());
            txt_zhilei_name.setText(zhijiPromotionEditBean.getPosTypeName());
            txt_position_name.setText(zhijiPromotionEditBean.getPositionName());
            befor_zhiji_name.setText(zhijiPromotionEditBean.getPosRankName());
            befor_zhideng_name.setText(zhijiPromotionEditBean.getPosGradeName());
            txt_integral_name.setText(zhijiPromotionEditBean.getIntegralScore());

            String zrStarNameType = SPUtils.getString("zrStarNameType", "");
            String zrStarName = "企业荣誉";
            // "1" gives the first title, while "2" and every other value keep the default second
            // title.
            if (zrStarNameType.equals("1")) {
                zrStarName = "中熔星";
            } else if (zrStarNameType.equals("2")) {
                zrStarName = "企业荣誉";
            }
            txt_zhongr_xing_name.setTitleText(zrStarName + "数量");
            txt_zhongr_xing_name.setText(zhijiPromotionEditBean.getZrStarNumber());
            propose_name.setText(zhijiPromotionEditBean.getProposeNumber());
            txt_number_name.setText(zhijiPromotionEditBean.getKnowledgeShareNumber());

            type1Id = zhijiPromotionEditBean.getPosSequenceID();
            type2Id = zhijiPromotionEditBean.getPosTypeID();
            // type3Id starts as the current rank id, so the rank check passes even if no new rank
            // is picked; type4Id stays empty, which forces a grade choice.
            type3Id = zhijiPromotionEditBean.getPosRankID();

        }
    }

    /**
     * pos is the request id that routes the reply; the only caller passes 2.
     */
    private void getDetailData(int pos) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(pos, HttpManager.getEmplZrStarRecordDetail, map, null);
    }

    private void getInfo() {
        // getInfo and getInfoX both use request id 6, and getInfoXItem uses 7; onResponse's switch
        // has no case for either, so only the base class sees those replies.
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
            case R.id.work_feedback_submit_btn:
                // Checks run in a fixed order: new rank, new grade, assessment date, then reason.
                // The first empty one shows its toast, and only when all four are set does the
                // submission run.
                if (!type3Id.equals("")) {
                    if (!type4Id.equals("")) {
                        if (!txt_time_name.getText().equals("")) {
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
            // Opens the department list with an empty number and position; the result is reported
            // back through the DeptEvb subscriber.
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.left_bar_ll:
                // Clearing the static flag before finishing makes the next opening of the screen
                // default to new mode.
                BaseApplication.isEditData = false;
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.txt_time_name:  //考核时间
                // The shift picker writes its choice straight into the date field's text view,
                // which the submit check reads.
                UIUtils.showShiftSelect(ZhijiPromotionAddEdit.this, txt_time_name.getTextView());
                break;
            case R.id.type_name:
                type = "0";
                getInfo();
                break;
            case R.id.after_zhiji_name:  //晋升后职级名称
                // Ranks are listed for the position type in type2Id; the reply is handled by case
                // 9, which opens the picker in mode 3.
                netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token, type2Id), getParameter(), null);
                break;
            case R.id.after_zhideng_name:  //晋升后职等名称
                // Grades depend on the chosen rank, so no request is sent until type3Id is set.
                if (!type3Id.equals("")) {
                    netHelper.getOrPostRequest(10, HttpManager.getPositionGradeList(token, type3Id), getParameter(), null);
                } else {
                    UIUtils.showToast("请选先择职级");
                }
                break;
            case R.id.txt_position_name:
                type = "1";
                getInfoX();
                break;
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    // 提交数据
    private void submitOfficeSupBorrowData() {
        // The path list and childList are reset on each submit, so a retry does not send files
        // twice.
        mAlbumFiles.clear();
        Boolean isSubmit = true;
        HashMap<String, String> map = new HashMap<>();
        childList = "";
        map.put("token", token);
        // An empty count field is sent as "0", so a blank proposal count goes out as
        // proposeNumber=0.
        map.put("integralScore", txt_integral_name.getText().toString().equals("") ? "0" : txt_integral_name.getText());
        map.put("proposeNumber", propose_name.getText().toString().equals("") ? "0" : propose_name.getText());
        map.put("zrStarNumber", txt_zhongr_xing_name.getText().toString().equals("") ? "0" : txt_zhongr_xing_name.getText());
        map.put("knowledgeShareNumber", txt_number_name.getText().toString().equals("") ? "0" : txt_number_name.getText());
        map.put("promotionDate", txt_time_name.getText());
        map.put("reason", txt_cause.getText());
        map.put("remark", txt_remark.getText());
        // Edit mode takes the before and after position, sequence and type ids from the stored
        // record. New mode sends the current ids as both before and after. In both modes the new
        // rank and grade come from type3Id and type4Id.
        if (getIntent().hasExtra("editData")) {
            map.put("promotionBeforPositionID", detailBean.getPromotionBeforPositionID());
            map.put("promotionAfterPositionID", detailBean.getPromotionAfterPositionID());
            map.put("promotionBeforPosSequenceID", detailBean.getPromotionBeforPosSequenceID());
            map.put("promotionAfterPosSequenceID", detailBean.getPromotionAfterPosSequenceID());
            map.put("promotionBeforPosTypeID", detailBean.getPromotionBeforPosTypeID());
            map.put("promotionAfterPosTypeID", detailBean.getPromotionAfterPosTypeID());
            map.put("promotionBeforPosRankID", detailBean.getPromotionBeforPosRankID());
            map.put("promotionAfterPosRankID", type3Id);
            map.put("promotionBeforPosGradeID", detailBean.getPromotionBeforPosGradeID());
            map.put("promotionAfterPosGradeID", type4Id);
        } else {
            // Needs zhijiPromotionEditBean from a successful case 2 reply.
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
        }
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        if (isSubmit) {
            // Only entries with an empty id count as new local files, and their paths are
            // collected; entries that already have an id are kept out of the upload. For example,
            // with three images of which one has id "", one path is added.
            if (file_edit_layout.getImgMsgList().size() > 0) {
                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                    if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                        if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                            mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                        }
                    }
                }
            }
            if (file_edit_layout.getFileMsgList().size() > 0) {
                for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                    if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                        if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                            mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                        }
                    }
                }
            }
            // An update carries the record's id and a new request carries an empty id. With no new
            // files the map is posted as request 1; otherwise it goes out with the files as an
            // upload.
            if (BaseApplication.isEditData) {
                map.put("id", detailBean.getId());
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.updateDutyRank, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.updateDutyRank, map, mAlbumFiles);
                }
            } else {
                map.put("id", "");
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.addDutyRank, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.addDutyRank, map, mAlbumFiles);
                }
            }
            // The loading dialog appears after the request is sent and is closed by the reply
            // branches or by onError.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Each reply is routed by its request id.
        super.onResponse(response, id);
        List<PoliticalTypeListBean.ListData> lists;
        switch (id) {
            case 0:
            case 1:
                // 200 sets result -1 (RESULT_OK) and finishes; 103 closes every activity and opens
                // login; 219 parses the workflow nodes and asks for approvers; any other code
                // shows the message and dismisses the loading dialog.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(-1);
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
            case 2:
                if (response.getCode() == 200) {
                    response.getData();
                    // The reply is parsed into the bean that initData and the new-mode submit
                    // branch read.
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
            case 4:
                if (response.getCode() == 200) {
                    // After approvers are saved the back key is blocked through isDialog, and the
                    // screen then finishes.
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
                }
                break;
            case 9:
                if (response.getCode() == 200) {
                    // An empty list shows a prompt to have an administrator set up ranks instead
                    // of opening an empty picker.
                    lists = parsePoliticalTypeLists(response.getData());
                    if (lists.size() > 0) {
                        setOption(lists, after_zhiji_name.getTextView(), 3);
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
                    // The same flow as case 9, but it fills the grade field through picker mode 4.
                    lists = parsePoliticalTypeLists(response.getData());
                    if (lists.size() > 0) {
                        setOption(lists, after_zhideng_name.getTextView(), 4);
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

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String result) {
        // The reply JSON becomes a PoliticalTypeListBean, and its list is returned.
        PoliticalTypeListBean bean = GsonTools.changeGsonToBean(result, PoliticalTypeListBean.class);
        return bean.getList();
    }

    protected List<ZhongrXListBean.ListData> parseTypeLists(String result) {
        ZhongrXListBean bean = GsonTools.changeGsonToBean(result, ZhongrXListBean.class);
        return bean.getList();
    }

    //类别数据
    public void setOption(final List<PoliticalTypeListBean.ListData> listData, final TextView mTxt, final int type) {
        // Each entry becomes a DiaLogBean: key holds the id, value the display text and count the
        // sort number. The picker shows the values in the same order, so the chosen index maps
        // back to the id.
        KeyboardUtils.hideKeyboard(this);
        final List<DiaLogBean> list = new ArrayList<DiaLogBean>();
        for (int i = 0; i < listData.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(listData.get(i).getValue());
            bean.setValue(listData.get(i).getText());
            bean.setCount(listData.get(i).getSortNo());
            list.add(bean);
        }

        // options1 is the index of the picked item. Modes 1 and 2 only store the id. Mode 3 stores
        // the rank id, and when the shown text differs from the pick it clears the grade id and
        // grade field: a switch from rank A to rank B clears the grade picked under A. Mode 4
        // stores the grade id and shows it. Modes 3 and 4 keep the id in the field's hint.
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(ZhijiPromotionAddEdit.this, (options1, option2, options3, v) -> {
            if (type == 1) {
                type1Id = list.get(options1).getKey();
            } else if (type == 2) {
                type2Id = list.get(options1).getKey();
            } else if (type == 3) {
                type3Id = list.get(options1).getKey();
                if (!mTxt.getText().toString().equals(list.get(options1).getValue())) {
                    type4Id = "";
                    after_zhideng_name.setText("");
                    after_zhideng_name.setHint("请选择");
                    mTxt.setHint(list.get(options1).getKey());
                    mTxt.setText(list.get(options1).getValue());
                }
            } else if (type == 4) {
                type4Id = list.get(options1).getKey();
                mTxt.setHint(list.get(options1).getKey());
                mTxt.setText(list.get(options1).getValue());
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();
        List<String> listTypeid = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            listTypeid.add(list.get(i).getValue());
        }
        optionsPickerView.setPicker(listTypeid);
        // The check avoids calling show on a picker that is already showing.
        if (!optionsPickerView.isShowing()) {
            optionsPickerView.show();
        }
    }

    private void showProcessDialog() {
        // On confirm, every listed node becomes one JSON object, with appUserId set to "" when no
        // approver was chosen. At least one node must have an approver; only then is the list
        // posted as request 4 and the dialog closed, and case 4 handles the reply.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this).setTitle("动态指定评审人").setMessage("").setOnConfirmClickListener("确认", v -> {
            Boolean isSubmit = false;
            JSONArray jsonArray = new JSONArray();
            try {
                for (int i = 0; i < adapter.brands.size(); i++) {
                    JSONObject jb = new JSONObject();
                    jb.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                    jb.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                    jb.put("nodeName", adapter.brands.get(i).getNodeName());
                    jb.put("nodeID", adapter.brands.get(i).getNodeID());
                    jb.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                    jsonArray.put(i, jb);
                }
                for (int i = 0; i < adapter.brands.size(); i++) {
                    if (adapter.brands.get(i).getAppUserID() != null) {
                        isSubmit = true;
                        break;
                    }
                }
                if (isSubmit) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("token", SPUtils.getString("token", ""));
                    jsonObject.put("workFlowIdList", jsonArray);
                    netHelper.postRequest(4, HttpManager.addappuser, jsonObject.toString(), null);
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
        // The adapter is created after the dialog is shown, and the confirm handler reads
        // adapter.brands when the user presses confirm.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1024 with result -1 (RESULT_OK) adds the picked files. Request 1 with result
        // 1004 replaces the images when data is present.
        if (requestCode == 1024 && resultCode == -1) {
            ArrayList dailyList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(dailyList);
        }
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList lists = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(lists);
            }
        }
    }

    protected List<workfolwID> parseList1(String result) {
        // Parses the workflow reply and returns its node list.
        workfolw bean = GsonTools.changeGsonToBean(result, workfolw.class);
        return bean.getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Dismissing the loading dialog leaves the form usable after a network failure.
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in initView, and resetting the flag keeps edit
        // mode from carrying over to the next opening.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(DeptEvb event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("选择部门===", "选择部门" + event.getDeptId());
        }
    }

    @Subscribe
    public void getEventBus(final ShareUserEvb event) {
        event.getUserName();
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With isDialog false this returns false without calling super, so super.onKeyDown does
        // not handle the back key; otherwise the edit flag is cleared first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isDialog == false) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passed as the parameter argument of the type and rank list requests.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onFillPrice(int position, String price) {
        Log.e("price  " + position, "开始更新   " + price);
    }

    @Override
    public void OnDelete(int position) {

    }
}
