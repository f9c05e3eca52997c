/*
 * Drives a form screen for creating or editing an external training application and submitting it
 * to the server. initView binds the views, registers for EventBus events and wires the pickers; in
 * edit mode it fills the form from a serialized SingleTrainListBean. Picker results come back
 * through onActivityResult by request code, and selected trainees also arrive as ShareUserEvb
 * events. submitData validates in a fixed order, maps option labels to codes and posts to the add
 * or update endpoint, uploading new files with the form; onResponse then finishes, sends the user
 * to login, or asks for dynamic approvers in a dialog posted under request id 4. The static
 * BaseApplication.isEditData flag selects edit mode and is reset when the screen is left.
 */
package com.dalvoto.manage.ui.activity.hr.train.edit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.train.bean.LecturerBean;
import com.dalvoto.manage.ui.activity.hr.train.bean.SingleTrainListBean;
import com.dalvoto.manage.ui.activity.hr.train.bean.TrainKcBean;
import com.dalvoto.manage.ui.activity.hr.train.bean.TrainSchemeBean;
import com.dalvoto.manage.ui.activity.hr.train.list.SelectCourseListActivity;
import com.dalvoto.manage.ui.activity.hr.train.list.SelectKCListActivity;
import com.dalvoto.manage.ui.activity.hr.train.list.SelectLecturerListActivity;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewSelectItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.LogUtil;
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
 * Serves as the click listener for the back bar and submit button and as the item listener for the
 * time and option rows, dispatching on view id; the two BudgetSubjectAdapter callbacks have empty
 * bodies here.
 */
public class ExarnalTrainApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {

    private List<FileInfoBean> fileList = new ArrayList<>();
    /**
     * Budget records summed by getTotalPrice; initView sets it to an empty list, for which the
     * total is 0.
     */
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    TextView title_tv;
    TextView empl_tv;
    TextView depart_ev;
    TextView time_tv;
    TextViewItemGroup sort_layout;
    ItemGroup lecturer_layout;
    TextViewItemGroup lecturer_type_layout;
    TextViewItemGroup lecturer_grade_layout;
    ItemGroup subsidy_layout;
    ItemGroup price_layout;
    ItemGroup train_time_layout;
    ItemGroup institution_layout;
    TextViewItemGroup dx_layout;
    TextViewSelectItemGroup user_layout;
    EditTextItemGroup desc_layout;
    EditTextItemGroup remark_layout;
    Button submit_btn;
    FileEditView file_edit_layout;
    TextViewItemGroup course_layout;
    EditTextItemGroup demand_layout;
    private FileInfoBean infoBean = null;
    private String ID = "";
    private String childList = "";
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    LinearLayout left_bar_ll;
    private TextView right_tv;
    private LinearLayout right_bar_ll;
    private BaseQuickAdapter mAdapter;
    private Dialog mLoadingDialog;
    /**
     * Read by onKeyDown: false after the dynamic-approver request succeeds, and set back to true
     * each time the approver dialog is shown.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Workflow nodes parsed from a 219 response; they populate the approver dialog's list.
     */
    private List<workfolwID> node_list;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    private SingleTrainListBean singleTrainListBean = null;
    /**
     * These three are read from SPUtils when the activity object is constructed, so later changes
     * to the stored values are not seen by this instance.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String departId = "";
    /**
     * Course and lecturer ids are kept apart from the displayed names because submitData sends
     * these ids, not the row texts; they are set by the pickers or from the edit record.
     */
    private String courseID = "";
    private String lecturerID = "";
    /**
     * totalPrice is overwritten by getTotalPrice, and beforPrice by a successful id 2 response.
     */
    private Double totalPrice = 0.00, beforPrice = 0.00, tricetime = 0.00;
    TextViewItemGroup etime_layout, stime_layout, way_layout, type_layout, pay_layout;
    private int position;
    private OfficeSupBorrowApplyDetailBean.DataBean officeSupBorrowChild;
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;


    @Override
    protected int getLayoutId() {
        // Layout whose ids the generated binder looks up.
        return R.layout.activity_exarnal_form_single_train;
    }

    @Override
    protected void initView() {
        // Must run before any view field is used: it fills the fields through the generated
        // ViewBinder, and every line below dereferences them.
        ButterKnife.bind(this);
        // Registration lets getEventBus receive trainee selections; onDestroy unregisters.
        EventBus.getDefault().register(this);

        brands = new ArrayList<>();

        // These rows route to onClick or onItemClick, which tell them apart by view id.
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        stime_layout.setItemOnClickListener(this);
        etime_layout.setItemOnClickListener(this);
        way_layout.setItemOnClickListener(this);
        type_layout.setItemOnClickListener(this);
        sort_layout.setItemOnClickListener(this);

        // Course picker; its result arrives in onActivityResult as request 1003 and sets the
        // course name and courseID.
        course_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View view) {
                Intent intent = new Intent();
                intent.setClass(ExarnalTrainApplyAddEdit.this, SelectKCListActivity.class);
                startActivityForResult(intent, 1003);
            }
        });

        // Lecturer picker under request 1002; the result also fills subsidy, lecturer type and
        // grade, and recomputes pay.
        lecturer_layout.setItemOnClickListener(new ItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View view) {
                Intent intent = new Intent();
                intent.setClass(ExarnalTrainApplyAddEdit.this, SelectLecturerListActivity.class);
                startActivityForResult(intent, 1002);
            }
        });


        // Duration and subsidy each recompute pay on every edit, passing their own new text
        // together with the other field's current text.
        train_time_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable editable) {
                setTprice(editable.toString(), subsidy_layout.getText());
            }

        });
        subsidy_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable editable) {
                setTprice(train_time_layout.getText(), editable.toString());
            }

        });

        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        // Decimal keypads for the money fields; the price is further capped at 15 characters.
        subsidy_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        price_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        price_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        price_layout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Every change to the price rewrites dx_layout with UIUtils.toChinese of the raw
                // text; submitData sends that text as amountOfCapital, so it follows the price
                // without a separate step.
                dx_layout.setText((UIUtils.toChinese(editable.toString())));
            }
        });

        // Edit mode depends on the shared static flag, but the record is read only when the intent
        // also carries editData; otherwise the fields keep their add-mode defaults and
        // singleTrainListBean stays null.
        if (BaseApplication.isEditData) {
            title_tv.setText("外部培训申请编辑");

            if (getIntent().hasExtra("editData")) {
                Intent intent = getIntent();
                singleTrainListBean = (SingleTrainListBean) intent.getSerializableExtra("editData");
                stime_layout.setText(singleTrainListBean.getTrainStartTime());
                etime_layout.setText(singleTrainListBean.getTrainEndTime());

                course_layout.setText(singleTrainListBean.getTrainCourseName());
                sort_layout.setText(singleTrainListBean.getTrainClassifyText());

                lecturer_layout.setText(singleTrainListBean.getLecturerName());
                // The ids are restored alongside the names so that an unchanged edit resubmits the
                // same lecturer and course.
                lecturerID = singleTrainListBean.getLecturerID();
                courseID = singleTrainListBean.getTrainCourseID();
                price_layout.setText(singleTrainListBean.getTrainPrice());
                way_layout.setText(singleTrainListBean.getTrainModelText());
                type_layout.setText(singleTrainListBean.getTrainTypeText());
                remark_layout.setText(singleTrainListBean.getRemark());
                lecturer_type_layout.setText(singleTrainListBean.getLecturerTypeText());
                lecturer_grade_layout.setText(singleTrainListBean.getLecturerLevelText());
                train_time_layout.setText(singleTrainListBean.getTrainDuration());
                subsidy_layout.setText(singleTrainListBean.getLecturerPay());

                // setData stores display names and ids together; submitData requires the ids to be
                // non-empty.
                user_layout.setData(singleTrainListBean.getTrainEmplName(), singleTrainListBean.getTrainEmplID());

                pay_layout.setText(singleTrainListBean.getCoursePay());
                institution_layout.setText(singleTrainListBean.getTrainOrgName());
                demand_layout.setText(singleTrainListBean.getTrainDemand());
                desc_layout.setText(singleTrainListBean.getNecessityDesc());

                // Existing attachments are fetched only when the record has a non-empty attach id.
                if (!singleTrainListBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(singleTrainListBean.getAttachId());
                }
            }

        } else {
            title_tv.setText("外部培训申请");
        }
        // These run only when no record was loaded, so way, type and sort then start at the first
        // option of their pickers and loaded values are kept.
        if (singleTrainListBean == null) {
            way_layout.setText("线上培训");
            type_layout.setText("内部");
            sort_layout.setText("普通培训");
        }

        // Opens multi-select employee picking with NUMBER set to 00; getEventBus accepts
        // ShareUserEvb events only when their number is 00, the same value passed here.
        user_layout.setItemOnClickListener(new TextViewSelectItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View view) {
                Bundle bun = new Bundle();
                bun.putString("role", "all");
                bun.putBoolean("isMulitSelect", true);
                bun.putString("NUMBER", "00");
                bun.putString("type", "0");
                startActivityForResult(SelectMuiltEmplListActivity.class, 1001, bun);

            }
        });

    }


    // 计算培训总价
    private void setTprice(String tricetime1, String price1) {

        // Pay is duration × lecturer subsidy. For example, "2.5" and "100" give "250.0", the
        // String.valueOf form of a double. An empty subsidy counts as 0 and gives "0.0". An empty
        // duration clears pay, and both empty leaves pay unchanged. Non-empty inputs must parse as
        // numbers; a lone "." counts as empty.
        if (tricetime1.equals(".")) {
            tricetime1 = "";
        }
        // Both arguments are normalised first so that a half-typed decimal point never reaches
        // Double.valueOf, which would throw on it.
        if (price1.equals(".")) {
            price1 = "";
        }
        if (TextUtils.isEmpty(tricetime1) == false && TextUtils.isEmpty(price1) == false) {
            String tprice = String.valueOf(Double.valueOf(tricetime1) * Double.valueOf(price1));
            LogUtil.e("ExarnalTrainApplyAddEdit", "tprice=" + tprice);
            pay_layout.setText(tprice);
        }
        // Only one of the three branches can match for any pair of inputs, so pay_layout is
        // written at most once per call.
        if (TextUtils.isEmpty(tricetime1) == false && TextUtils.isEmpty(price1) == true) {
            String tprice = String.valueOf(Double.valueOf(tricetime1) * Double.valueOf("0.00"));
            LogUtil.e("ExarnalTrainApplyAddEdit", "tprice=" + tprice);
            pay_layout.setText(tprice);
        }
        if (TextUtils.isEmpty(tricetime1) == true && TextUtils.isEmpty(price1) == false) {
            String tprice = "";
            LogUtil.e("ExarnalTrainApplyAddEdit", "tprice=" + tprice);
            pay_layout.setText(tprice);
        }

    }

    @Override
    public void onClick(View v) {
        //点击事件集合
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        // Dispatches on the clicked view's id; any other id does nothing.
        switch (v.getId()) {
            //返回
            case R.id.left_bar_ll:
                // Clearing the shared edit flag before finishing keeps a later opening of this
                // screen from inheriting edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            //提交
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
            // Opens the training-scheme list under request 1001, whose result overwrites times,
            // course, lecturer, subsidy and trainees.
            case R.id.right_bar_ll:
                intent.setClass(ExarnalTrainApplyAddEdit.this, SelectCourseListActivity.class);
                startActivityForResult(intent, 1001);
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemClick(View view) {

        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.stime_layout:
                // The date-time picker writes the chosen value straight into the row's TextView,
                // which submitData reads back as text.
                UIUtils.showDateTimeSelect(this, stime_layout.getTextView());
                break;
            case R.id.etime_layout:
                UIUtils.showDateTimeSelect(this, etime_layout.getTextView());
                break;
            case R.id.sort_layout:
                // The option labels offered here must match the exact strings submitData compares
                // when mapping to codes; a label matching none leaves its key out of the request.
                UIUtils.showSelectDialog(ExarnalTrainApplyAddEdit.this, UIUtils.getCustomDiaLog(new String[]{"普通培训", "内部分享"}), sort_layout.getTextView());

                break;
            case R.id.way_layout:
                UIUtils.showSelectDialog(ExarnalTrainApplyAddEdit.this, UIUtils.getCustomDiaLog(new String[]{"线上培训", "线下培训"}), way_layout.getTextView());
                break;
            case R.id.type_layout:
                UIUtils.showSelectDialog(ExarnalTrainApplyAddEdit.this, UIUtils.getCustomDiaLog(new String[]{"内部", "外部"}), type_layout.getTextView());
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

    // 提交信息
    private void submitData() {

        // Checks run in a fixed order, and the first failure shows its toast and returns, so only
        // one message appears per tap.
        Boolean isSubmit = true;
        if (isSubmit) {
            if (stime_layout.getText().equals("")) {
                UIUtils.showToast("请选择培训开始时间");
                isSubmit = false;
                return;
            }
            if (etime_layout.getText().equals("")) {
                UIUtils.showToast("请选择培训结束时间");
                isSubmit = false;
                return;
            }
            // Going by the messages, a result of 0 means equal start and end and 1 means the start
            // is later; the comparison is run once for each case.
            if (UIUtils.TimeCompareint(this, stime_layout.getText(), etime_layout.getText(), 0) == 0) {
                UIUtils.showToast("开始时间不能等于结束时间");
                isSubmit = false;
                return;
            }

            if (UIUtils.TimeCompareint(this, stime_layout.getText(), etime_layout.getText(), 0) == 1) {
                UIUtils.showToast("开始时间不能大于结束时间");
                isSubmit = false;
                return;
            }
            if (course_layout.getText().equals("")) {
                UIUtils.showToast("请选择培训课程");
                isSubmit = false;
                return;
            }

            if (way_layout.getText().equals("")) {
                UIUtils.showToast("请选择培训方式");
                isSubmit = false;
                return;
            }
            if (sort_layout.getText().equals("")) {
                UIUtils.showToast("请选择培训分类");
                isSubmit = false;
                return;
            }

            if (price_layout.getText().equals("")) {
                UIUtils.showToast("请输入培训金额");
                isSubmit = false;
                return;
            }
            if (train_time_layout.getText().equals("")) {
                UIUtils.showToast("请输入培训时长");
                isSubmit = false;
                return;
            }
            // The lecturer is checked by its displayed name, not by lecturerID.
            if (lecturer_layout.getText().equals("")) {
                UIUtils.showToast("请选择培训讲师");
                isSubmit = false;
                return;
            }

            if (subsidy_layout.getText().equals("")) {
                UIUtils.showToast("请输入讲师津贴");
                isSubmit = false;
                return;
            }
            // Trainees are checked by their ids rather than the displayed names.
            if (user_layout.getIds().equals("")) {
                UIUtils.showToast("请选择培训人员");
                isSubmit = false;
                return;
            }


        }

        if (isSubmit) {
            // Values are sent as form fields; the token authenticates the request.
            HashMap<String, String> map = new HashMap<>();
            map.put("token", token);

            map.put("trainStartTime", stime_layout.getText().toString());
            map.put("trainEndTime", etime_layout.getText().toString());
            //培训类型 0：内部 1：外部
            if (type_layout.getText().equals("内部")) {
                map.put("trainType", "0");
            } else if (type_layout.getText().equals("外部")) {
                map.put("trainType", "1");
            }
            // The price goes out as typed, including a trailing point, since the field only limits
            // its length.
            map.put("trainPrice", price_layout.getText().toString());
            //培训方式 0：线上 1：线下
            if (way_layout.getText().equals("线上培训")) {
                map.put("trainModel", "0");
            } else if (way_layout.getText().equals("线下培训")) {
                map.put("trainModel", "1");
            }
            // The same lecturer id is sent under two keys.
            map.put("trainLecturerID", lecturerID);
            map.put("lecturerID", lecturerID);
            map.put("amountOfCapital", dx_layout.getText().toString());
            map.put("lecturerPay", subsidy_layout.getText().toString());
            // coursePay is whatever setTprice last wrote, for example 250.0 for a 2.5 duration and
            // a 100 subsidy.
            map.put("coursePay", pay_layout.getText().toString());
            map.put("necessityDesc", desc_layout.getText().toString());
            map.put("trainDemand", demand_layout.getText().toString());
            map.put("trainOrgName", institution_layout.getText().toString());
            map.put("remark", remark_layout.getText().toString());
            if (sort_layout.getText().equals("普通培训")) {
                map.put("trainClassify", "0");
            } else if (sort_layout.getText().equals("内部分享")) {
                map.put("trainClassify", "1");
            }

            map.put("trainCourseID", courseID);
            map.put("trainDuration", train_time_layout.getText());
            map.put("trainEmplID", user_layout.getIds());
            map.put("lecturerName", lecturer_layout.getText().toString());

            map.put("userInfoDict", BaseApplication.getUserInfoDict());
            // The path list is cleared first so that a repeated submit doesn't send paths
            // collected on an earlier attempt.
            mAlbumFiles.clear();

            // Only image and file entries with an empty id contribute their local paths; entries
            // that carry an id are left out of the upload.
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

            //判断是否编辑
            if (BaseApplication.isEditData == true) {
                map.put("id", singleTrainListBean.getId());
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.updateTrainOut, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.updateTrainOut, map, mAlbumFiles);
                }

            } else {
                map.put("id", "");
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.addTrainOut, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.addTrainOut, map, mAlbumFiles);
                }

            }
            // The loading dialog is shown after the request is issued; onResponse and onError
            // dismiss it on the failure paths, and success finishes the screen.
            mLoadingDialog = new LoadingDialog(ExarnalTrainApplyAddEdit.this).setMessage("正在提交");
            mLoadingDialog.show();

        }


    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the response first; this override then branches on the request
        // id.
        super.onResponse(response, id);
        // Ids 0 and 1 are the responses to the form submission.
        if (id == 0 || id == 1) {

            // Success returns RESULT_OK, posts the string event update_list and closes the screen.
            if (response.getCode() == 200) {
                UIUtils.showToast(response.getDes());
                setResult(Activity.RESULT_OK);
                EventBus.getDefault().post("update_list");
                finish();

            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                // Code 103 closes every activity tracked by ActivityCollector and opens the login
                // screen.
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else if (response.getCode() == 219) {
                //动态评审人
                UIUtils.showToast(response.getDes());
                // For code 219 the loading dialog is dismissed and the returned workflow nodes
                // feed the approver dialog.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                node_list = parseList1(response.getData());
                showProcessDialog();
            } else {
                UIUtils.showToast(response.getDes());
                // The submit button is re-enabled only when a loading dialog exists to dismiss.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    submit_btn.setEnabled(true);
                }
            }
        }
        //动态指定评审人
        else if (id == 4) {
            // Id 4 answers the approver submission; success clears isDialog, so a back press
            // arriving before the screen closes is not passed on.
            if (response.getCode() == 200) {
                isDialog = false;
                UIUtils.showToast(response.getDes());
                setResult(Activity.RESULT_OK);
                EventBus.getDefault().post("update_list");
                finish();

            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else if (response.getCode() == 219) {
                //动态评审人
                UIUtils.showToast(response.getDes());
                // Another 219 reopens the dialog with the newly returned nodes.
                node_list = parseList1(response.getData());
                showProcessDialog();
            } else {
                UIUtils.showToast(response.getDes());

            }
        } else if (id == 2) {
            if (response.getCode() == 200) {
                try {
                    response.getData();
                    // Reads data.sumTotalPrice into beforPrice; a missing key throws
                    // JSONException, which is only printed, leaving beforPrice unchanged.
                    JSONObject dataJSONObject = response.getDataJSONObject();
                    Log.e("jsonObject", dataJSONObject.toString());
                    JSONObject datajsonObject = dataJSONObject.getJSONObject("data");
                    Log.e("data", datajsonObject.toString());
                    String price = datajsonObject.getString("sumTotalPrice");
                    Log.e("price", price);
                    if (!TextUtils.isEmpty(price) && !price.equals("")) {
                        beforPrice = Double.valueOf(price);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());

            }
        }


    }

    //动态审批人弹窗
    private void showProcessDialog() {
        // The dialog is kept both in builder, for reaching its list, and in approvePeopleDialog,
        // which the click handlers dismiss.
        ApprovePeopleDialog builder = approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", view -> {
                    //动态审批人
                    JSONArray array2 = new JSONArray();
                    try {
                        JSONObject object2;
                        // adapter is assigned only after the dialog is shown, below; this handler
                        // reads it on click, by which time it is set. Every node is sent, with an
                        // empty appUserId where none was picked.
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            object2 = new JSONObject();
                            object2.put("appUserId", adapter.brands.get(j).getAppUserID() != null ? adapter.brands.get(j).getAppUserID() : "");
                            object2.put("workFlowId", adapter.brands.get(j).getWorkFlowId());
                            object2.put("nodeName", adapter.brands.get(j).getNodeName());
                            object2.put("nodeID", adapter.brands.get(j).getNodeID());
                            object2.put("applyFormId", adapter.brands.get(j).getApplyFormId());

                            array2.put(j, object2);
                        }
                        // At least one node must have a chosen user before anything is posted;
                        // otherwise the dialog stays open with a toast.
                        boolean flag = false;
                        for (int k = 0; k < adapter.brands.size(); k++) {
                            if (adapter.brands.get(k).getAppUserID() != null) {
                                flag = true;
                                break;
                            }
                        }

                        if (flag) {
                            JSONObject object1 = new JSONObject();
                            object1.put("token", SPUtils.getString("token", ""));
                            object1.put("workFlowIdList", array2);
                            // Posted as a JSON string under request id 4 with the stored token,
                            // then the dialog is dismissed.
                            netHelper.postRequest(4, HttpManager.addappuser, object1.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                })
                .setOnCancelClickListener("取消", view -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                }).build().shown();
        // Showing the dialog re-arms normal back handling in onKeyDown.
        isDialog = true;
        rvRecyclerView = builder.getRecyclerView();
        // Each showing builds a new adapter over the current node_list, so approver choices from
        // an earlier dialog are not carried over.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1024 returns picked files under ResultPickFILE, which are appended to the
        // attachment view.
        if (requestCode == 1024) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList fileList = data.getParcelableArrayListExtra("ResultPickFILE");
                file_edit_layout.addFile(fileList);
            }
        }

        // Image selections are recognised by result code 1004 on request 1, not by RESULT_OK.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList selected = (ArrayList) data.getSerializableExtra("extra_result_items");

                file_edit_layout.setImageAdapter(selected);
            }
        }

        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    // The unchecked cast assumes the picker returned a serializable ArrayList of
                    // TrainSchemeBean under selectData.
                    ArrayList<TrainSchemeBean> selectedList = (ArrayList<TrainSchemeBean>) data.getSerializableExtra
                            ("selectData");

                    if (selectedList.size() > 0) {
                        // Each selected item overwrites the same fields, so with two schemes
                        // selected the form ends up showing the second one's values.
                        for (TrainSchemeBean bean : selectedList) {
                            stime_layout.setText(bean.getTrainPlanStartTime());
                            etime_layout.setText(bean.getTrainPlanEndTime());

                            course_layout.setText(bean.getTrainCourseName());
                            sort_layout.setText(bean.getTrainClassifyText());
                            lecturer_layout.setText(bean.getTrainPlanPrincipalName());
                            lecturer_type_layout.setText(bean.getLecturerTypeText());
                            lecturer_grade_layout.setText(bean.getLecturerLevelText());
                            lecturerID = bean.getTrainPlanPrincipalID();
                            courseID = bean.getTrainCourseID();
                            // Unlike request 1002, this branch does not call setTprice itself.
                            subsidy_layout.setText(bean.getLecturerPay());

                            user_layout.setData(bean.getTrainEmplName(), bean.getTrainEmplID());


                        }
                    }
                }
                break;

            case 1002:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<LecturerBean> Arraylist = (ArrayList<LecturerBean>) data.getSerializableExtra
                            ("selectData");

                    if (Arraylist.size() > 0) {
                        for (LecturerBean bean : Arraylist) {
                            lecturer_layout.setText(bean.getText());
                            subsidy_layout.setText(bean.getLecturerPay());
                            lecturer_type_layout.setText(bean.getLecturerTypeText());
                            lecturer_grade_layout.setText(bean.getLecturerLevelText());
                            lecturerID = bean.getValue();
                            // Pay is recomputed with the new subsidy and the current duration; for
                            // example, duration 3 and subsidy 50 give 150.0.
                            setTprice(train_time_layout.getText(), subsidy_layout.getText());
                        }
                    }
                }
                break;

            case 1003:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<TrainKcBean> courseList = (ArrayList<TrainKcBean>) data.getSerializableExtra
                            ("selectData");

                    if (courseList.size() > 0) {
                        for (TrainKcBean bean : courseList) {
                            course_layout.setText(bean.getText());
                            // As with the other pickers, the last selected course wins.
                            courseID = bean.getValue();

                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 解析List
     */
    protected List<workfolwID> parseList1(String result) {
        // Deserializes the response data into a workfolw wrapper with Gson and returns its list of
        // nodes.
        return GsonTools.changeGsonToBean(result, workfolw.class).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

        Log.e("FeedbackWorkPlan", "失败！");
        // A network failure dismisses the loading dialog; the form stays open for another try.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView and resets the shared edit flag, so a
        // later opening starts in add mode.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Only events tagged 00, the value the trainee picker was opened with, and carrying a user
        // name update the trainee row.
        if (shareUserEvb.getUserName() != null && shareUserEvb.getNumber().equals("00")) {
            user_layout.setData(shareUserEvb.getUserName(), shareUserEvb.getUserId());
        }


    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Once an approver submission has succeeded, back presses are not handed to the base
            // handler; otherwise a back press clears the edit flag and proceeds normally.
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sums the adjustPrice of every budget record. Text containing + adds the number after its
     * first character, text containing - subtracts it, plain numbers add, and empty text or a lone
     * sign adds nothing. For +10, -2.5 and 4 the total is 11.5. The result is also stored in
     * totalPrice.
     */
    public double getTotalPrice() {
        totalPrice = 0.00;
        for (int i = 0; i < brands.size(); i++) {
            if (!TextUtils.isEmpty(brands.get(i).getAdjustPrice())) {
                if (brands.get(i).getAdjustPrice().contains("+")) {
                    if (brands.get(i).getAdjustPrice().length() > 1) {
                        String adjustPrice = brands.get(i).getAdjustPrice().substring(1, brands.get(i).getAdjustPrice().length());
                        totalPrice += Double.valueOf(adjustPrice);
                    }
                } else if (brands.get(i).getAdjustPrice().contains("-")) {
                    if (brands.get(i).getAdjustPrice().length() > 1) {
                        String adjustPrice = brands.get(i).getAdjustPrice().substring(1, brands.get(i).getAdjustPrice().length());
                        totalPrice -= Double.valueOf(adjustPrice);
                    }
                } else {
                    totalPrice += Double.valueOf(brands.get(i).getAdjustPrice());
                }

            } else {
                totalPrice += 0.00;
            }

        }
        return totalPrice;
    }

    /**
     * Empty body: a delete from the adapter changes nothing on this screen.
     */
    @Override
    public void OnDelete(int position) {

    }

    /**
     * Likewise empty: a filled price is not totalled here.
     */
    @Override
    public void onFillPrice(int position, String price) {

    }

}
