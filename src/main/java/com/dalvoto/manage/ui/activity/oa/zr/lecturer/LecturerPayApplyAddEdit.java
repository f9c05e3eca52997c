/*
 * Lets a user fill in or edit a lecturer allowance request: a list of detail rows, each tied to a
 * chosen course, whose amounts add up to a form total, plus attachments. Rows live in
 * FixedPos_Finalize_Adapter; picking a course returns through onActivityResult with request code
 * 1002, and typing an exam fee or development award recomputes the row sum and then the form total
 * through setTScore. submitData checks the rows, packs them into a JSON string and posts them,
 * with any new files, as an add or an update depending on the shared isEditData flag. A reply with
 * code 219 asks for reviewers: showProcessDialog lists the returned nodes, approver picks arrive
 * as ShareUserEvb events, and the confirmed choice is posted with request id 4.
 */
package com.dalvoto.manage.ui.activity.oa.zr.lecturer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.train.bean.SingleTrainListBean;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.activity.oa.zr.bonus.SelectJLXMListActivity;
import com.dalvoto.manage.ui.activity.oa.zr.lecturer.bean.LecturerPayInfoBean;
import com.dalvoto.manage.ui.activity.oa.zr.lecturer.bean.LecturerPayItemBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhongrXListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LecturerPayApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {

    /**
     * Package-private so the generated binder can assign these fields directly; they are null
     * before initView binds them and after unbinding.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup apply_date_layout; //申请日期
    TextViewItemGroup apply_people_layout; //申请人
    TextViewItemGroup department_layout; //使用部门
    TextViewItemGroup total_layout; //总金额
    LinearLayout common_add_layout;
    LinearLayout add_line;
    RelativeLayout vote_item_add_ll;
    RecyclerView mRecyclerView;
    FileEditView file_edit_layout;
    Button submit_btn;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private ArrayList<TImage> images;
    private BaseQuickAdapter mAdapter;
    private FixedPos_Finalize_Adapter fixedPos_Finalize_Adapter;

    private Dialog mLoadingDialog; //正在加载对话框

    //附件相关
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * Set only in edit mode from the editData extra; submitData reads its id when the edit flag is
     * set.
     */
    private LecturerPayInfoBean detailBean;


    private String ID = "";
    /**
     * Row awaiting a course pick: the row's course field sets it before launching the picker, and
     * onActivityResult writes the chosen course into that row. It stays -1 until a course field is
     * tapped.
     */
    private int position = -1;  //点击位置


    //提交的数据字段
    private String childList = ""; //津贴明细

    /**
     * Rebuilt on every submit from the attachments whose id is empty; when it stays empty,
     * submitData uses a plain post instead of an upload.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();  //上传文件集合


    /**
     * Decides how the back key is treated: true at start and whenever the reviewer dialog opens,
     * false after the reviewer post succeeds, when onKeyDown reports the key as unhandled.
     */
    private boolean isDialog = true;  //是否弹框拦截

    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    private ImagesAdapter imagesAdapter;
    /**
     * Reviewer nodes parsed from a code 219 reply; showProcessDialog builds the dialog's adapter
     * from this list.
     */
    private List<workfolwID> node_list;  //动态评审人数据

    /**
     * Read once when the activity is created, so submitData and getUserInfo use this copy, while
     * showProcessDialog reads the stored token afresh.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private Employee employee;


    /**
     * Filled by setOption when it is called with i_type 1 or 2.
     */
    private String type1Id = "";
    private String type2Id = "";
    private String sDeptId = "";   //科室
    private String incentiveProgramID = ""; //项目ID
    private String departId = "";


    private String type = "0";
    private String depttype = "0";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_lecturer_pay_edit;
    }

    //新版弹框特殊处理
    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With isDialog false, back returns false without calling the superclass, so this method
        // does not consume the key; otherwise the shared edit flag is cleared before the default
        // back handling, so it does not outlive this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
    }

    @Override
    public void onFillPrice(int position, String price) {
        Log.e("price  " + position, "开始更新   " + price);
    }


    //引入我的EventBus
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Picks that arrive before showProcessDialog has built the adapter, or that carry no user
        // name, are dropped.
        if (shareUserEvb.getUserName() != null && adapter != null) {
            // A pick from the approver dialog carries its node row as the number.
            adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
        }
    }

    @Override
    protected void initView() {
        // Must run first: every view field used below is null until binding.
        ButterKnife.bind(this);

        // The ShareUserEvb handler fills the approver dialog's node rows; the DeptEvb one only
        // logs. It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();

        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        // Date, applicant and department are filled from the current date and stored names in both
        // modes; edit mode does not replace them.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);


        HashMap<String, Integer> horizontal = new HashMap();
        horizontal.put("top_decoration", 0);
        horizontal.put("bottom_decoration", 0);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));

        add_line.setOnClickListener(this);

        fixedPos_Finalize_Adapter = new FixedPos_Finalize_Adapter();
        mRecyclerView.setAdapter(fixedPos_Finalize_Adapter);

        // Disabling nested scrolling lets the list move with its enclosing layout instead of
        // scrolling on its own.
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(horizontal));
        mRecyclerView.setNestedScrollingEnabled(false);

        // Edit mode needs both the shared flag and an editData extra; with the flag but no extra
        // only the title changes and detailBean stays null.
        if (BaseApplication.isEditData) {
            title_tv.setText("培训讲师津贴申请编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (LecturerPayInfoBean) getIntent().getSerializableExtra("editData");

                vote_item_add_ll.setVisibility(View.VISIBLE);

                // An empty attach id means the saved request has no attachments, so none are
                // fetched.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }

                total_layout.setText(detailBean.getTotalPrice());


                //课程列表信息
                if (detailBean.getTrainLecturerAllowanceDetail().size() > 0) {
                    // Saved rows replace the empty list only when there is at least one.
                    fixedPos_Finalize_Adapter.setNewData(detailBean.getTrainLecturerAllowanceDetail());
                }
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                add_line.setVisibility(View.VISIBLE);

            }
        } else {
            title_tv.setText("培训讲师津贴申请");
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Leaving through the title bar clears the shared edit flag, as the back key does.
                BaseApplication.isEditData = false;

                finish();
                break;
            case R.id.work_feedback_submit_btn://提交

                submitData();

                break;
            case R.id.add_line:

                // A new row starts with every field empty, so submitData rejects it until a
                // course, an exam fee and a development award are given.
                LecturerPayItemBean fixedPosOrFinalizeBean = new LecturerPayItemBean();
                fixedPosOrFinalizeBean.setClassHours("");
                fixedPosOrFinalizeBean.setCourseDevAward("");
                fixedPosOrFinalizeBean.setCourseName("");
                fixedPosOrFinalizeBean.setEmployeeNO("");
                fixedPosOrFinalizeBean.setCourseID("");
                fixedPosOrFinalizeBean.setSortNo("");
                fixedPosOrFinalizeBean.setLecturerID("");
                fixedPosOrFinalizeBean.setLecturerName("");
                fixedPosOrFinalizeBean.setAllowanceStandard("");
                fixedPosOrFinalizeBean.setTeachingTime("");
                fixedPosOrFinalizeBean.setTotalSum("");
                fixedPosOrFinalizeBean.setTrainLecturerAllowanceID("");
                fixedPosOrFinalizeBean.setExamCost("");
                fixedPosOrFinalizeBean.setId("");
                fixedPos_Finalize_Adapter.addData(fixedPosOrFinalizeBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.item_layout:
                Intent intent = new Intent();
                intent.setClass(LecturerPayApplyAddEdit.this, SelectJLXMListActivity.class);
                startActivityForResult(intent, 1002);
                break;
        }
    }

    //提交数据
    private void submitData() {
        // The upload list and the detail string are both rebuilt on each attempt, so repeated
        // presses do not pile up entries.
        mAlbumFiles.clear();
        Boolean isSubmit = true;
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            childList = "";
            //主表
            hashMap.put("token", token);
            // The total is sent as shown; after any row change setTScore has written it with two
            // decimals.
            hashMap.put("totalPrice", total_layout.getText()); //总金额
            hashMap.put("userInfoDict", BaseApplication.getUserInfoDict());


            if (isSubmit) {
                //判断是否明细信息为空
                if (fixedPos_Finalize_Adapter.getItemCount() != 0) {
                    // Rows are checked in order, and the first empty course, exam fee or award
                    // stops the submit with a toast naming row i + 1; an empty list stops it
                    // through isSubmit instead of returning.
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        LecturerPayItemBean fixedPosOrFinalizeBean = fixedPos_Finalize_Adapter.getData().get(i);

                        if (fixedPosOrFinalizeBean.getCourseName().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请选择课程");
                            return;
                        }
                        if (fixedPosOrFinalizeBean.getExamCost().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请输入考试费");
                            return;
                        }
                        if (fixedPosOrFinalizeBean.getCourseDevAward().equals("")) {
                            UIUtils.showToast("明细（" + (i + 1) + "）请输入课时开发奖");
                            return;
                        }


                    }
                } else {
                    isSubmit = false;
                    UIUtils.showToast("请添加津贴明细");
                }
            }

            if (isSubmit) {
                if (fixedPos_Finalize_Adapter.getData().size() > 0) {
                    //子表
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        LecturerPayItemBean fixedPosOrFinalizeBean = fixedPos_Finalize_Adapter.getData().get(i);

                        JSONObject object = new JSONObject();

                        object.put("classHours", fixedPosOrFinalizeBean.getClassHours());
                        object.put("totalAllowance", fixedPosOrFinalizeBean.getTotalAllowance());
                        object.put("courseDevAward", fixedPosOrFinalizeBean.getCourseDevAward());
                        object.put("examCost", fixedPosOrFinalizeBean.getExamCost());
                        object.put("allowanceStandard", fixedPosOrFinalizeBean.getAllowanceStandard());
                        object.put("totalSum", fixedPosOrFinalizeBean.getTotalSum());
                        object.put("courseID", fixedPosOrFinalizeBean.getCourseID());
                        object.put("employeeNO", fixedPosOrFinalizeBean.getEmployeeNO());
                        object.put("lecturerID", fixedPosOrFinalizeBean.getLecturerID());
                        object.put("teachingTime", fixedPosOrFinalizeBean.getTeachingTime());
                        object.put("lecturerName", fixedPosOrFinalizeBean.getLecturerName());

                        // Objects are joined by commas without enclosing brackets, so two rows
                        // give {...},{...} and one row gives just its object.
                        childList = childList + object.toString();
                        if (i != (fixedPos_Finalize_Adapter.getData().size() - 1)) {
                            childList = childList + ",";
                        }
                    }
                }
            }

            if (isSubmit) {
                hashMap.put("trainLecturerAllowanceDetailsStr", childList);


                //附件
                if (file_edit_layout.getImgMsgList().size() > 0) {
                    // Images and other files are merged into one upload list; only entries with an
                    // empty id are taken.
                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                        //保存的当前没有id == 新添加的图片
                        if (file_edit_layout.getImgMsgList().get(i).getId().equals("") && file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                            mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                        }
                    }
                }
                if (file_edit_layout.getFileMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                        //保存的当前没有id == 新添加的文件
                        if (file_edit_layout.getFileMsgList().get(i).getId().equals("") && file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                            mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                        }
                    }
                }

                // Edit mode sends the saved id to the update endpoint and add mode an empty id to
                // the add endpoint; with no new files a plain post with request id 1 is used,
                // otherwise the upload call.
                if (BaseApplication.isEditData) {
                    hashMap.put("id", detailBean.getId());
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.updateTrainLecturerAllowance, hashMap, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.updateTrainLecturerAllowance, hashMap, mAlbumFiles);

                    }
                } else {
                    hashMap.put("id", "");
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.addTrainLecturerAllowance, hashMap, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.addTrainLecturerAllowance, hashMap, mAlbumFiles);

                    }
                }

                // The dialog is created after the request is handed off. It is dismissed for
                // unexpected codes and reviewer requests in case 1 and in onError.
                mLoadingDialog = new LoadingDialog(this)
                        .setMessage("正在提交");
                mLoadingDialog.show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Request id 0 has no branch of its own and falls through to id 1.
            case 0:

            case 1:
                // Code 200 reports RESULT_OK (-1) to the caller and closes the form.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(-1);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Code 103 closes every tracked activity and opens the login screen.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {  //表示需要提交评审人
                    UIUtils.showToast(response.getDes());
                    // Code 219 carries the reviewer nodes; the loading dialog is dismissed and the
                    // button re-enabled before the reviewer dialog opens.
                    node_list = parseList1(response.getData());   //解析评审数据
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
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

            // Replies to the reviewer post from showProcessDialog; success also sets isDialog
            // false before finishing, and another 219 opens a fresh reviewer dialog.
            case 4:
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    setResult(-1);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {  //表示需要提交评审人
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());   //解析评审数据
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            default:
                break;
        }
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Returns the list held by the parsed wrapper as is.
     */
    protected List<ZhongrXListBean.ListData> parseTypeLists(String json) {
        ZhongrXListBean leaveJsonData = GsonTools.changeGsonToBean(json, ZhongrXListBean.class);
        List<ZhongrXListBean.ListData> leaveTypes = leaveJsonData.getList();
        return leaveTypes;
    }

    /**
     * Shows a one-column picker built from rows, first hiding the keyboard so it does not cover
     * the picker. The chosen entry's text goes into v's text and its key into v's hint, and i_type
     * 1 or 2 also stores that key in type1Id or type2Id; other i_type values only fill the view.
     */
    public void setOption(List<ZhongrXListBean.ListData> rows, TextView v, int i_type) {
        KeyboardUtils.hideKeyboard(this);

        final List<DiaLogBean> datas = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            DiaLogBean dialog = new DiaLogBean();
            dialog.setKey(rows.get(i).getValue());
            dialog.setValue(rows.get(i).getText());
            dialog.setCount(rows.get(i).getSortNo());
            datas.add(dialog);
        }
        // options1 indexes datas, which is in the same order as the opt1 labels given to the
        // picker.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v1) -> {
            //返回的分别是三个级别的选中位置
            v.setHint(datas.get(options1).getKey());
            v.setText(datas.get(options1).getValue());

            if (i_type == 1) {
                type1Id = datas.get(options1).getKey();

            } else if (i_type == 2) {
                type2Id = datas.get(options1).getKey();
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();

        List<String> opt1 = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            opt1.add(datas.get(i).getValue());
        }
        pickerView.setPicker(opt1);
        if (!pickerView.isShowing()) {
            pickerView.show();
        }
    }


    //定岗、终评主表
    protected List<FixedPosOrFinalizeBean> parseList(String json) {
        FixedPosOrFinalizeListBean data = GsonTools.changeGsonToBean(json, FixedPosOrFinalizeListBean.class);
        List<FixedPosOrFinalizeBean> list = data.getList();
        return list;
    }

    //动态评审人数据
    protected List<workfolwID> parseList1(String json) {
        workfolw data = GsonTools.changeGsonToBean(json, workfolw.class);
        List<workfolwID> list = data.getList();
        return list;
    }


    /**
     * Each row is a LecturerPayItemBean, and the row listeners write straight into getData(), so
     * submitData reads the beans rather than the views.
     */
    public class FixedPos_Finalize_Adapter extends BaseQuickAdapter<LecturerPayItemBean, AutoBaseViewHolder> {

        public FixedPos_Finalize_Adapter() {
            super(R.layout.item_train_lecturer_pay_apply);
        }


        /**
         * Listeners are set again on every bind and read helper.getLayoutPosition() when they
         * fire, so after a removal they address the row's current index, not the one it had when
         * bound.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, LecturerPayItemBean item) {
            TextView txtTitle = helper.getView(R.id.txtTitle);
            TextView deleteView = helper.getView(R.id.deleteView);
            TextViewItemGroup txt_user_name_layout = helper.getView(R.id.txt_user_name);

            TextViewItemGroup lecturer_num_layout = helper.getView(R.id.lecturer_num);


            TextViewItemGroup lecturer_name_layout = helper.getView(R.id.lecturer_name);
            TextViewItemGroup time_layout = helper.getView(R.id.time_layout);
            TextViewItemGroup hours_layout = helper.getView(R.id.hours_layout);
            TextViewItemGroup pay_layout = helper.getView(R.id.pay_layout);
            ItemGroup price_layout = helper.getView(R.id.price_layout);


            TextViewItemGroup tpay_layout = helper.getView(R.id.tpay_layout);
            ItemGroup kfjprice_layout = helper.getView(R.id.kfjprice_layout);
            TextViewItemGroup tprice_layout = helper.getView(R.id.tprice_layout);

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Removes by current position and redraws every row, so later titles renumber;
                    // the total is then recomputed without the removed row.
                    fixedPos_Finalize_Adapter.getData().remove(helper.getLayoutPosition());
                    fixedPos_Finalize_Adapter.notifyDataSetChanged();
                    setTScore();

                }
            });

            txtTitle.setText("津贴明细 (" + (helper.getLayoutPosition() + 1) + ")"); //编号
            txtTitle.setTextSize(17);

            //赋值
            txt_user_name_layout.setText(item.getCourseName());
            lecturer_num_layout.setText(item.getEmployeeNO());
            lecturer_name_layout.setText(item.getLecturerName());
            time_layout.setText(item.getTeachingTime());

            hours_layout.setText(item.getClassHours());
            pay_layout.setText(item.getAllowanceStandard());
            price_layout.setText(item.getExamCost());
            tpay_layout.setText(item.getTotalAllowance());
            kfjprice_layout.setText(item.getCourseDevAward());
            tprice_layout.setText(item.getTotalSum());




            // These two fields accept digits and a decimal point only.
            price_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            kfjprice_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);



            txt_user_name_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // Remembers this row so onActivityResult knows where the chosen course goes.
                    position = helper.getLayoutPosition();
                    Intent intent = new Intent();
                    intent.setClass(LecturerPayApplyAddEdit.this, SelectCkInfoListActivity.class);
                    startActivityForResult(intent, 1002);
                }
            });


            price_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    //赋值
                    if (s.toString().equals("")) {
                        // A cleared field is stored as "0" rather than left empty.
                        fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setExamCost("0");
                    } else {
                        fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setExamCost(s.toString());
                    }
                    //课时津贴
                    String tpay = tpay_layout.getText();
                    //考试费
                    String price = price_layout.getText();
                    //课时开发奖
                    String kfjprice = kfjprice_layout.getText();

                    // Empty parts count as 0; for example an allowance of 120.0, an exam fee of 30
                    // and an empty award give 150.0 as the row sum.
                    Double tpay1 = 0.0;
                    Double price1 = 0.0;
                    Double kfjprice1 = 0.0;
                    Double a3 = 0.0;

                    try {
                        if (!tpay.equals("")) {
                            tpay1 = Double.valueOf(tpay);
                        }
                        if (!price.equals("")) {
                            price1 = Double.valueOf(price);
                        }
                        if (!kfjprice.equals("")) {
                            kfjprice1 = Double.valueOf(kfjprice);
                        }
                    } catch (NumberFormatException e) {
                        // Text that is not a number, such as a lone decimal point, leaves the row
                        // sum and form total as they were.
                        return;
                    }
                    a3 = tpay1 + price1 + kfjprice1;


                    // The row sum is shown through Double's string form, such as 150.0, while the
                    // form total uses two decimals.
                    tprice_layout.setText(String.valueOf(a3));
                    //赋值
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setTotalSum(String.valueOf(a3));

                    setTScore();

                }
            });

            // Same steps as the exam fee listener but stores the development award; both rebuild
            // the same three-part sum.
            kfjprice_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    //赋值
                    if (s.toString().equals("")) {
                        fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setCourseDevAward("0");
                    } else {
                        fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setCourseDevAward(s.toString());
                    }
                    //课时津贴
                    String tpay = tpay_layout.getText();
                    //考试费
                    String price = price_layout.getText();
                    //课时开发奖
                    String kfjprice = kfjprice_layout.getText();

                    Double tpay1 = 0.0;
                    Double price1 = 0.0;
                    Double kfjprice1 = 0.0;
                    Double a3 = 0.0;

                    try {
                        if (!tpay.equals("")) {
                            tpay1 = Double.valueOf(tpay);
                        }
                        if (!price.equals("")) {
                            price1 = Double.valueOf(price);
                        }
                        if (!kfjprice.equals("")) {
                            kfjprice1 = Double.valueOf(kfjprice);
                        }
                    } catch (NumberFormatException e) {
                        return;
                    }
                    a3 = tpay1 + price1 + kfjprice1;

                    tprice_layout.setText(String.valueOf(a3));
                    //赋值
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setTotalSum(String.valueOf(a3));


                    setTScore();
                }
            });
        }
    }

    /**
     * Adds each row's getTotalSumInt and shows the result with two decimals; rows of 150.0 and
     * 200.5 give 350.50, and an empty list gives 0.00.
     */
    private void setTScore() {
        DecimalFormat format = new DecimalFormat("0.00");

        //总额
        Double a4 = 0.0;
        a4 = fixedPos_Finalize_Adapter.getData().stream().mapToDouble(LecturerPayItemBean::getTotalSumInt).sum();
        total_layout.setText(format.format(a4));
    }

    @Override
    public void OnDelete(int position) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //点击的明细
            case 1002:
                if (resultCode == RESULT_OK) {
                    // Every picked entry is written into the same row at position, one after
                    // another, so with several picks the last one's values remain.
                    ArrayList<SingleTrainListBean> selectData = (ArrayList<SingleTrainListBean>) data.getSerializableExtra("selectData");
                    if (selectData.size() > 0) {
                        for (SingleTrainListBean info : selectData) {

                            fixedPos_Finalize_Adapter.getData().get(position).setCourseName(info.getTrainCourseName());
                            fixedPos_Finalize_Adapter.getData().get(position).setCourseID(info.getTrainCourseID());
                            fixedPos_Finalize_Adapter.getData().get(position).setLecturerName(info.getLecturerName());
                            fixedPos_Finalize_Adapter.getData().get(position).setEmployeeNO(info.getEmployeeNO());
                            fixedPos_Finalize_Adapter.getData().get(position).setLecturerID(info.getLecturerID());
                            fixedPos_Finalize_Adapter.getData().get(position).setClassHours(info.getTrainDuration());
                            fixedPos_Finalize_Adapter.getData().get(position).setTeachingTime(info.getTrainStartTime() + "~" + info.getTrainEndTime());
                            fixedPos_Finalize_Adapter.getData().get(position).setAllowanceStandard(info.getLecturerPay());

                            //赋值

                            Double a = 0.0;
                            // The allowance is rate times hours when both are given, so 100 and 2
                            // give 200.0; with one empty the other alone is used, so 100 and empty
                            // give 100.0; both empty, or either null, leave 0.0.
                            if (info.getLecturerPay() != null && !info.getLecturerPay().equals("") && info.getTrainDuration() != null && !info.getTrainDuration().equals("")) {
                                a = Double.valueOf(info.getLecturerPay()) * Double.valueOf(info.getTrainDuration());
                            } else if (info.getLecturerPay() != null && !info.getLecturerPay().equals("") && info.getTrainDuration() != null && info.getTrainDuration().equals("")) {
                                a = Double.valueOf(info.getLecturerPay());
                            } else if (info.getLecturerPay() != null && info.getLecturerPay().equals("") && info.getTrainDuration() != null && !info.getTrainDuration().equals("")) {
                                a = Double.valueOf(info.getTrainDuration());
                            }

                            // Choosing a course clears the exam fee and award, so the row sum
                            // starts equal to the allowance and both must be entered again before
                            // submitting.
                            fixedPos_Finalize_Adapter.getData().get(position).setExamCost("");
                            fixedPos_Finalize_Adapter.getData().get(position).setCourseDevAward("");


                            fixedPos_Finalize_Adapter.getData().get(position).setTotalAllowance(String.valueOf(a));
                            fixedPos_Finalize_Adapter.getData().get(position).setTotalSum(String.valueOf(a));

                            // Only this row is redrawn; rebinding it shows the new values.
                            fixedPos_Finalize_Adapter.notifyItemChanged(position);

                            setTScore();


                        }
                    }
                }
                break;

            case 1024:
                if (resultCode == RESULT_OK) {
                    // Files returned by the file picker are added to the attachment view.
                    ArrayList resultFiles = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(resultFiles);
                }
                break;
        }

        //图片回调
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            // Image picks are matched by result code 1004 and request code 1, outside the switch,
            // and need non-null data.
            ArrayList resultImages = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(resultImages);
        }
    }


    /**
     * Any failed request dismisses the loading dialog; the request id is not checked.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the event bus stops delivering to this activity.
        EventBus.getDefault().unregister(this);

        BaseApplication.isEditData = false;
    }

    /**
     * Fetches an employee record by id as a GET with request id 3.
     */
    private void getUserInfo(String strId) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("id", strId);
        hashMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, hashMap, null);
    }


    // 显示流程对话框
    private void showProcessDialog() {
        // The confirm handler reads adapter when it is clicked, and adapter is assigned at the end
        // of this method, so the handler sees the node list set up below.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人").setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        // Every node goes into the array, with an empty appUserId for nodes that
                        // have no chosen user.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, object);
                        }
                        boolean isClick = false; //是否选择了 评审人；
                        // At least one node must have a chosen user; otherwise a toast is shown
                        // and the dialog stays open.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isClick = true;
                                break;
                            }
                        }

                        if (isClick) {
                            JSONObject object = new JSONObject();
                            object.put("token", SPUtils.getString("token", ""));
                            object.put("workFlowIdList", jsonArray); //数组.
                            // Posts the array as a JSON body with request id 4, answered in case 4
                            // of onResponse, and closes the dialog without waiting for the reply.
                            netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);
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

        // Opening the reviewer dialog makes the back key go through the default handling again.
        isDialog = true;
        // The list comes from the built dialog, and a fresh adapter over node_list replaces any
        // earlier one; ShareUserEvb events then update it.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

}
