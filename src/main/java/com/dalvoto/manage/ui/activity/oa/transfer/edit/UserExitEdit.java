/*
 * Screen for creating or editing a self-departure exit handover request. initView chooses the mode
 * from the intent. With "editData", fields are filled from a saved UserTransferItemInfo. Otherwise
 * employee details are requested (request code 2) and filled in when onResponse receives them.
 * setData builds four fixed handover rows for KhAdapter, and the remark listener, the time picker
 * and ShareUserEvb events from the employee picker edit those rows in place. savaScore validates
 * the form, gathers rows and new attachments into a map, and posts it; onResponse routes every
 * reply by request code.
 */
package com.dalvoto.manage.ui.activity.oa.transfer.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.StaffTransferItem;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.UserTransferItemInfo;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.TimePickerView;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.vincent.filepicker.filter.entity.NormalFile;
import com.lzy.imagepicker.bean.ImageItem;

public class UserExitEdit extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;


    @BindView(R.id.time_layout)
    TextViewItemGroup time_layout;

    @BindView(R.id.person_layout)
    TextViewItemGroup person_layout;

    @BindView(R.id.number_layout)
    TextViewItemGroup number_layout;
    @BindView(R.id.dept_layout)
    TextViewItemGroup dept_layout;
    @BindView(R.id.job_layout)
    TextViewItemGroup job_layout;
    @BindView(R.id.entry_layout)
    TextViewItemGroup entry_layout;
    @BindView(R.id.endwork_layout)
    TextViewItemGroup endwork_layout;
    @BindView(R.id.reason_layout)
    EditTextItemGroup reason_layout;

    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;


    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;

    @BindView(R.id.mRecyclerViewKh)
    RecyclerView mRecyclerView;

    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView downInImage;
    private ImageView image;
    private ArrayList<TImage> images;
    private ImageView imgApprove;
    private boolean isOpen;
    private LinearLayout isShowView;
    private LinearLayout layout_details;
    private LinearLayout layout_info;
    private ImageView upInImage;

    private int index = 1;
    private String ID = "";
    private String emplID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private String tScore = "0";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private MasterDtBean detailBean = null;
    /**
     * These three values are read from preferences once, when the activity is constructed.
     * savaScore sends this token, while the URL and request helpers each read the token again.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String attachId = "";
    /**
     * Replaced wholesale by the attachment list parsed in onResponse case 5.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    private LoadingDialog mLoadingDialog;

    /**
     * Local paths of attachments not yet on the server, rebuilt on each submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private boolean isShow = false;

    private UserTransferItemInfo userTransferItemInfo = null;
    private Employee employee = null;

    /**
     * The adapter's data list is the single store of row edits that savaScore reads back.
     */
    private KhAdapter khAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_user_exit_edit;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched. Every view access below depends on the
        // fields being assigned here.
        ButterKnife.bind(this);
        // Registration is needed for the two @Subscribe handlers and is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        khAdapter = new KhAdapter();
        // With nested scrolling off, the list does not scroll on its own and defers scrolling to
        // the enclosing page.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(khAdapter);

        left_bar_ll.setOnClickListener(this);
        // Edit mode: every header field and the saved attachment ID come from the serialized
        // record passed by the caller.
        if (getIntent().hasExtra("editData")) {
            userTransferItemInfo = (UserTransferItemInfo) getIntent().getSerializableExtra("editData");
            title_tv.setText("自离人员退出交接申请编辑");
            time_layout.setText(userTransferItemInfo.getCreateTime());//添加时间
            emplID = userTransferItemInfo.getEmplID();
            person_layout.setText(userTransferItemInfo.getEmplName());//申请人员
            number_layout.setText(userTransferItemInfo.getEmployeeNO());
            dept_layout.setText(userTransferItemInfo.getDepartName());
            job_layout.setText(userTransferItemInfo.getDutyName());
            entry_layout.setText(userTransferItemInfo.getEntryDate());
            endwork_layout.setText(userTransferItemInfo.getLastAttendDate());
            reason_layout.setText(userTransferItemInfo.getQuitReason());
            // Existing attachments are loaded into the editor only when the record carries a
            // non-empty attachment ID.
            if (!userTransferItemInfo.getAttachId().equals("")) {
                file_edit_layout.getAttachData(userTransferItemInfo.getAttachId());
            }

            // Because the intent has "editData", setData copies the saved times, remarks, contents
            // and receivers into the rows.
            setData(userTransferItemInfo);

        } else if (getIntent().hasExtra("noCheckEmplData")) {
            // This mode creates a request for a chosen employee. The remaining header fields
            // arrive later through request code 2 and initData.
            employee = (Employee) getIntent().getSerializableExtra("noCheckEmplData");
            title_tv.setText("自离人员退出交接申请");
            time_layout.setText(UIUtils.getCurDate(2));//添加时间
            emplID = employee.getId();
            getEmplDetailData(employee.getId());

            // userTransferItemInfo is still null here. setData does not read it, because the
            // intent lacks "editData", so the rows get their default contents.
            setData(userTransferItemInfo);
        } else {
            title_tv.setText("自离人员退出交接申请");
            time_layout.setText(UIUtils.getCurDate(2));//添加时间
            // Without an extra, the request is for the logged-in employee, and the details call
            // sends an empty id. The rows appear only once initData runs on the response.
            emplID = SPUtils.getString("emplId", "");
            getEmplDetailData("");
        }

        endwork_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                // The last-attendance date is chosen through a picker that writes straight into
                // the item's TextView. savaScore reads that text back.
                UIUtils.showShiftSelect(UserExitEdit.this, ((TextView) endwork_layout.getTextView()));
            }
        });


        work_plan_feedback_btn.setOnClickListener(this);
        // Unlike the annotated fields, this view is fetched through viewHelper. It is filled when
        // the attachment list arrives in onResponse case 5.
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
    }

    /**
     * Sends a GET with request code 2. onResponse then passes the parsed Employee to initData.
     */
    private void getEmplDetailData(String id) {
        String token = SPUtils.getString("token", "");
        Log.e("id===========", id);
        //网络请求
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // Both branches store the id under "id", so an empty id is sent as an empty value.
        if (!id.equals("")) {
            map.put("id", id);
        } else {
            map.put("id", "");
        }
        netHelper.getRequest(2, HttpManager.GETEMPL_URL, map, null);
    }

    /**
     * Rebuilds the four handover rows. The mode comes from the intent's "editData" extra and not
     * from the argument, so null is fine when that extra is absent. Each row's sort (1 to 4) is
     * the key savaScore switches on. State 1 hides the receiver picker, while state 0 shows it and
     * makes a receiver required on submit.
     */
    public void setData(UserTransferItemInfo userTransferItemInfo) {
        //设置数据
        List<StaffTransferItem> list = new ArrayList<>();
        StaffTransferItem item = new StaffTransferItem();
        // A non-empty departName marks the first row of a section, and KhAdapter shows a section
        // header for it.
        item.setDepartName("部门");
        item.setItemType("部门");
        item.setItemNameType("工服");
        if (getIntent().hasExtra("editData")) {
            item.setReceiveTiem(userTransferItemInfo.getWorkClothesTime());
            item.setRemark(userTransferItemInfo.getWorkClothesRemark());
            item.setItemMatter(userTransferItemInfo.getWorkClothesContent());
        } else {
            item.setReceiveTiem("");
            item.setRemark("");
            item.setItemMatter("1.工服、工牌、更衣柜钥匙等物品");
        }
        item.setItemSort("1");
        item.setSort(1);
        // State 1 means no receiver is shown or required for this row.
        item.setState(1);
        list.add(item);

        StaffTransferItem item1 = new StaffTransferItem();
        // An empty departName keeps this row under the previous section's header.
        item1.setDepartName("");
        item1.setItemType("部门");
        item1.setItemNameType("其他");
        if (getIntent().hasExtra("editData")) {
            item1.setReceiveTiem(userTransferItemInfo.getOtherTime());
            item1.setRemark(userTransferItemInfo.getOtherRemark());
            item1.setItemMatter(userTransferItemInfo.getOtherContent());
        } else {
            item1.setReceiveTiem("");
            item1.setRemark("");
            item1.setItemMatter("2.其他需要交接事项");
        }
        item1.setItemSort("2");
        item1.setSort(2);
        item1.setState(1);
        list.add(item1);

        StaffTransferItem item2 = new StaffTransferItem();
        item2.setDepartName("");
        item2.setItemType("部门");
        item2.setItemNameType("考勤");
        if (getIntent().hasExtra("editData")) {
            item2.setReceiveTiem(userTransferItemInfo.getAttendTime());
            item2.setRemark(userTransferItemInfo.getAttendRemark());
            item2.setReceiveUserName(userTransferItemInfo.getDepartHoEmplName());
            item2.setReceiveUserId(userTransferItemInfo.getDepartHoEmplID());
            item2.setItemMatter(userTransferItemInfo.getAttendContent());
        } else {
            item2.setReceiveTiem("");
            item2.setRemark("");
            item2.setItemMatter("3.考勤核对");
        }
        item2.setItemSort("3");
        item2.setSort(3);
        // State 0 shows the receiver picker. In edit mode it is prefilled with the saved
        // department handover employee.
        item2.setState(0);
        list.add(item2);

        StaffTransferItem item3 = new StaffTransferItem();
        item3.setDepartName("IT事项");
        item3.setItemType("IT事项");
        item3.setItemNameType("门禁");
        if (getIntent().hasExtra("editData")) {
            item3.setReceiveTiem(userTransferItemInfo.getAccessCtrTime());
            item3.setRemark(userTransferItemInfo.getAccessCtrRemark());
            item3.setReceiveUserName(userTransferItemInfo.getAccessCtrHoEmplName());
            item3.setReceiveUserId(userTransferItemInfo.getAccessCtrHoEmplID());
            item3.setItemMatter(userTransferItemInfo.getAccessCtrContent());
        } else {
            item3.setReceiveTiem("");
            item3.setRemark("");
            item3.setItemMatter("1.门禁关闭");
        }
        // itemSort restarts at "1" for the IT section while sort continues to 4. savaScore keys
        // only on sort.
        item3.setItemSort("1");
        item3.setSort(4);
        item3.setState(0);
        list.add(item3);

        // Replaces the adapter's list, discarding any row edits made before this call.
        khAdapter.setNewData(list);
    }

    /**
     * A null bean is ignored. Otherwise the header is filled and setData(null) resets the rows to
     * their defaults.
     */
    private void initData(Employee bean) {
        //姓名 编号 部门 工作岗位 入职日期
        if (bean != null) {
            person_layout.setText(bean.getEmplName());
            number_layout.setText(bean.getEmplNo());
            dept_layout.setText(bean.getDepartName());
            job_layout.setText(bean.getDutyName());
            entry_layout.setText(bean.getEntryDate());

            setData(null);
        }
    }


    /**
     * The null result is passed as the parameter argument of the GET-or-POST requests below.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Called after the attachment list is shown in onResponse case 5, with nothing to do.
     */
    public void update() {

    }

    /***
     * 获取附件查询URL
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // The query string is built by concatenation, so token and attachId go into the URL as
        // they are, without encoding.
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /***
     * 获取更多附件
     */
    public void getAttachData() {
        // No request is made when checkUrl rejects the URL. Otherwise the reply arrives as request
        // code 5.
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /***
     * 获取单据办理信息URL
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // workflowid selects which approval record is fetched.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /***
     * 获取单据办理信息
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        // The reply arrives as request code 6, and onResponse handles only its failure codes.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /***
     * 附件解析
     */
    protected List<?> parseList(String string) {
        // The attachment JSON is parsed into FIleMsgBean, and its filelist is returned untyped.
        // onResponse case 5 casts it back to List<FileMsg>.
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(string, FIleMsgBean.class);
        List<FileMsg> list = fIleMsgBean.getFilelist();
        return list;
    }


    /***
     * 办理意见解析
     */
    protected ApprovalDetailsBean parseApproveList(String string) {
        return GsonTools.changeGsonToBean(string, ApprovalDetailsBean.class);
    }


    @Override
    public void onClick(View v) {
        // Back closes the screen and the submit button runs savaScore. The evaluation case opens
        // ApproveDetial with the current workflowid.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_plan_feedback_btn://提交按钮
                savaScore();
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
        }
    }

    /**
     * Checks run in a fixed order: last attendance date, reason, then each row in list order. The
     * first failure shows a toast and returns, so nothing is sent and no loading dialog appears.
     * Each row must have content and a time, and rows with state 0 must also have a receiver.
     * Example: if the attendance row (sort 3) has a time but no receiver, the toast asks for the
     * receiver and the request is never built.
     */
    private void savaScore() {
        if (endwork_layout.getText().equals("")) {
            UIUtils.showToast("请选择最后出勤日期");
            return;
        }

        if (reason_layout.getText().equals("")) {
            UIUtils.showToast("离职原因不能为空");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("lastAttendDate", endwork_layout.getText());
        map.put("quitReason", reason_layout.getText());
        map.put("emplID", emplID);

        // The switch maps each row's sort to the server's field-name prefix: 1 workClothes, 2
        // other, 3 attend, 4 accessCtr.
        if (khAdapter.getData().size() > 0) {
            for (int i = 0; i < khAdapter.getData().size(); i++) {
                StaffTransferItem item = khAdapter.getData().get(i);
                switch (item.getSort()) {
                    case 1://工服
                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        } else {
                            map.put("workClothesContent", item.getItemMatter());
                        }
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "交接时间(" + item.getItemType() + ")");
                            return;
                        } else {
                            map.put("workClothesTime", item.getReceiveTiem());
                            map.put("workClothesRemark", item.getRemark());
                        }
                        break;
                    case 2:
                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        } else {
                            map.put("otherContent", item.getItemMatter());
                        }
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "交接时间(" + item.getItemType() + ")");
                            return;
                        } else {
                            map.put("otherTime", item.getReceiveTiem());
                            map.put("otherRemark", item.getRemark());
                        }
                        break;
                    case 3:
                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        } else {
                            map.put("attendContent", item.getItemMatter());
                        }
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "交接时间(" + item.getItemType() + ")");
                            return;
                        } else {
                            map.put("attendTime", item.getReceiveTiem());
                            map.put("attendRemark", item.getRemark());
                        }
                        // The receiver check applies only to state-0 rows. Otherwise the row's
                        // receiver id is copied into the map.
                        if (item.getState() == 0 && item.getReceiveUserName().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemType() + "接收人(" + item.getItemType() + ")");
                            return;
                        } else {
                            map.put("departHoEmplID", item.getReceiveUserId());
                        }
                        break;
                    case 4:
                        if (item.getItemMatter().equals("")) {
                            UIUtils.showToast(item.getItemNameType() + "内容不能为空");
                            return;
                        } else {
                            map.put("accessCtrContent", item.getItemMatter());
                        }
                        if (item.getReceiveTiem().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemNameType() + "接收时间(" + item.getItemType() + ")");
                            return;
                        } else {
                            map.put("accessCtrTime", item.getReceiveTiem());
                            map.put("accessCtrRemark", item.getRemark());
                        }
                        if (item.getState() == 0 && item.getReceiveUserName().equals("")) {
                            UIUtils.showToast("请选择" + item.getItemType() + "接收人(" + item.getItemType() + ")");
                            return;
                        } else {
                            map.put("accessCtrHoEmplID", item.getReceiveUserId());
                        }
                        break;
                }
            }
        }

        // Clearing first keeps repeated submit taps from sending the same paths twice.
        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                // An empty id marks an attachment picked locally and not yet uploaded. Entries
                // with an id already exist on the server and are skipped.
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

        // The mode here comes from the application-wide isEditData flag, not the intent extra. The
        // edit branch reads userTransferItemInfo's id, so the flag must match how the screen was
        // opened.
        if (BaseApplication.isEditData) {//编辑
            map.put("id", userTransferItemInfo.getId());
            if (mAlbumFiles.size() == 0) {
                // A plain POST whose reply is request code 1. When there are files, the map and
                // paths go together to the same endpoint through the upload call instead.
                netHelper.postRequest(1, HttpManager.updateEmplExitHandover, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateEmplExitHandover, map, mAlbumFiles);
            }
        } else {
            map.put("id", "");//添加
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addEmplExitHandover, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addEmplExitHandover, map, mAlbumFiles);
            }
        }
        // The dialog is shown only after dispatch. onError dismisses it, and the success paths
        // finish the activity.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        super.onResponse(response, requestCode);

        switch (requestCode) {
            // Code 0 shares the submit handling of code 1.
            case 0:
            case 1://提交自离人员交接信息返回
                if (response.getCode() == 200) {
                    response.getData();
                    UIUtils.showToast(response.getDes());
                    // RESULT_OK tells the caller the list behind this screen has changed.
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // On any other failure the message is shown and the screen closes, discarding
                    // the user's input.
                    finish();
                }
                break;

            case 2: //获取人员信息
                if (response.getCode() == 200) {
                    // The employee data drives the header and resets the rows to defaults through
                    // initData.
                    Employee st = response.getDataBean(Employee.class);
                    initData(st);
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                    } else {
                        UIUtils.showToast("网络错误");
                    }
                }

                break;

            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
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
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        // This branch shows a fixed re-login message instead of the server's
                        // description.
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case 5://文件
                if (response.getCode() == 200) {//成功
                    // The parsed list becomes fileList and is shown in fileinfo_layout. That view
                    // comes from viewHelper in initView, so this path needs initView to have run.
                    List<FileMsg> list = (List<FileMsg>) parseList(response.getData());
                    this.fileList = list;
                    fileinfo_layout.setAdapter(list);
                    update();
                } else {//失败
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 6://办理意见
                // Success is ignored. Only failures are handled, and only code 103 forces a
                // re-login.
                if (response.getCode() != 200) {//失败
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 is the file-picker request. The picked files are appended to the attachment editor
        // under the "ResultPickFILE" extra.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList<NormalFile> filelist = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(filelist);
        }

        // The image picker is recognised by result code 1004 on request 1. A null intent, such as
        // after a cancel, is ignored.
        if (resultCode == 1004 && requestCode == 1) {
            if (data == null) {
                return;
            }
            //获取选择器返回的数据
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }

    @Subscribe
    public void getEventBus(UpdateInfo info) {
        // Approval info is refetched only when the update flag is set and a workflowid exists.
        if (info.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the superclass teardown stops events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onError(Call call, Exception e, int requestCode) {
        super.onError(call, e, requestCode);
        // The dialog exists only after a submit was dispatched, so errors on other requests find
        // it null.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb event) {
        if (event.getUserName() != null) {
            khAdapter.getData().get(Integer.parseInt(event.getNumber())).setReceiveUserId(event.getUserId());
            khAdapter.getData().get(Integer.parseInt(event.getNumber())).setReceiveUserName(event.getUserName());
            khAdapter.notifyItemChanged(Integer.parseInt(event.getNumber()));
        }
    }

    /**
     * Renders each handover row and writes the user's edits straight back into that row's
     * StaffTransferItem. savaScore reads the result from getData.
     */
    public class KhAdapter extends BaseQuickAdapter<StaffTransferItem, AutoBaseViewHolder> {

        public KhAdapter() {
            super(R.layout.item_transfer_user_matter_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StaffTransferItem item) {
            TitleLabelTextViewDetailItemGroup titleLayout = (TitleLabelTextViewDetailItemGroup) helper.getView(R.id.title_layout);
            ItemGroup nameLayout = (ItemGroup) helper.getView(R.id.item_name_layout);
            TextViewItemGroup time_layout = (TextViewItemGroup) helper.getView(R.id.time_layout);
            EditTextItemGroup remarkLayout = (EditTextItemGroup) helper.getView(R.id.reamrk_layout);
            TextViewItemGroup rpersonLayout = (TextViewItemGroup) helper.getView(R.id.rperson_layout);
            LinearLayout titleBg = (LinearLayout) helper.getView(R.id.title_bg);

            // The section header shows only for rows that carry a department name, which are the
            // first row of each section.
            if (item.getDepartName() != null && !item.getDepartName().equals("")) {
                titleBg.setVisibility(View.VISIBLE);
                titleLayout.setTitleText(item.getDepartName());
            } else {
                titleBg.setVisibility(View.GONE);
            }
            titleLayout.setTitleColor(mContext.getResources().getColor(R.color.blue_main_color));
            titleLayout.setTitleText(item.getDepartName() + ":");
            nameLayout.setText(item.getItemMatter());
            time_layout.setText(item.getReceiveTiem());

            // State 1 rows hide the receiver picker, and savaScore skips their receiver check.
            if (item.getState() == 1) {
                rpersonLayout.setVisibility(View.GONE);
            } else {
                rpersonLayout.setVisibility(View.VISIBLE);
                rpersonLayout.setText(item.getReceiveUserName());
            }

            // Every keystroke in the remark field is written into this row's item, which is the
            // only place savaScore reads remarks from.
            remarkLayout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable value) {
                    item.setRemark(value.toString());
                }
            });
            remarkLayout.setText(item.getRemark());

            time_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // The position is read at click time, so the picker updates the row currently
                    // shown by this holder.
                    showShiftSelect(mContext, ((TextView) time_layout.getTextView()), helper.getAdapterPosition(), item);
                }
            });


            // Opens single-selection employee picking. The chosen employee returns through the
            // ShareUserEvb handler, keyed by the NUMBER position.
            rpersonLayout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    //选择接交人
                    Bundle bundle = new Bundle();
                    bundle.putString("role", "all");
                    bundle.putBoolean("isMulitSelect", false);
                    bundle.putString("type", "0");
                    bundle.putString("NUMBER", String.valueOf(helper.getAdapterPosition()));
                    startActivity(SelectMuiltEmplListActivity.class, bundle);
                }

            });


        }

        /**
         * Hides the keyboard, then shows a date-time picker. A chosen date is formatted by
         * UIUtils.getDate and written both to the visible TextView and to the row at pos. The "清空"
         * button calls onTimeEmpty, which clears the given item's time, so savaScore will then ask
         * for a time again.
         */
        public void showShiftSelect(Context context, final TextView textView, final int pos, StaffTransferItem item) {

            KeyboardUtils.hideKeyboard(UserExitEdit.this);

            TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    textView.setText(UIUtils.getDate(date));
                    // The formatted date is stored in the row as well as the view, because
                    // savaScore reads times from the row objects.
                    khAdapter.getData().get(pos).setReceiveTiem(UIUtils.getDate(date));
                }

                @Override
                public void onTimeEmpty(String date, View v) {
                    item.setReceiveTiem("");
                    textView.setText("");
                }

            })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setCancelText("清空")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setContentSize(18)//滚轮文字大小
                    .setOutSideCancelable(true)
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .build();

            pvTime.show();
        }

    }

}
