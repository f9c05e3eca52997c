/*
 * Drives a form that creates or edits an incoming-document record and submits it with any new
 * attachments. initView binds the views and registers with EventBus. It then either fills the form
 * from a serialized record or shows an empty form with today's register date, depending on the
 * global BaseApplication.isEditData flag. Department and employee pickers report back through
 * EventBus events, dates go through a shift picker, and the secret-level list comes from a request
 * whose response opens a select dialog. Text views keep the chosen display name as text and the
 * server ID in their hint, and the submit path reads those hints. onResponse and onError close the
 * loading dialog and send the user on.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.document.ReceiveOfficeDetailBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMoreDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Both the click switch and the item-click callback route events by view id; the EventBus
 * subscriber methods below also update the form.
 */
public class ReceiveOfficeAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout receive_title_ll;
    TextView receive_title_one_tv;
    TextView one_required;
    TextView two_required;
    TextView three_required;
    TextView four_required;
    TextView five_required;
    TextView six_required;
    TextView seven_required;
    TextView register_date_tv;
    EditText receive_title_tv;
    TextView send_doc_depart_tv;
    EditText send_doc_word_num_tv;
    TextView send_doc_date_tv;
    TextView receive_doc_dept_tv;
    TextView received_people_tv;
    TextView secret_grade_tv;
    TextView received_date_tv;
    TextView common_add_title_tv;
    TextView required_tv;
    EditText common_add_et;
    Button submit_btn;
    FileEditView file_edit_layout;

    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;

    private List<FileInfoBean> fileList=new ArrayList<>();
    private FileInfoBean infoBean=null;


    private BaseQuickAdapter mAdapter;

    private String rangeID="";
    /**
     * Read once when the activity is built, so a token changed later is not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");

    private Employee empl = null;
    /**
     * Created only when a submit is sent; a null value means nothing is in flight, and the
     * response and error paths test for that.
     */
    private Dialog mLoadingDialog;
    /**
     * Local paths of attachments not yet on the server, rebuilt on each submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Set only in edit mode; the delete-annex click and the submit map read it in that mode.
     */
    private ReceiveOfficeDetailBean.ListBean receiveOfficeData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_office_add;
    }

    /**
     * The null return is passed as the parameter argument of the secret-level request.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {

        // Binding must come first, since every listener and setText below uses the bound fields.
        ButterKnife.bind(this);
        // Registration here pairs with the unregister in onDestroy; without it, the picker events
        // would never reach the getEventBus methods.
        EventBus.getDefault().register(this);

        left_bar_ll.setOnClickListener(this);
        send_doc_depart_tv.setOnClickListener(this);
        send_doc_date_tv.setOnClickListener(this);
        receive_doc_dept_tv.setOnClickListener(this);
        received_people_tv.setOnClickListener(this);
        secret_grade_tv.setOnClickListener(this);
        received_date_tv.setOnClickListener(this);
        common_add_title_tv.setText("备注");
        common_add_et.setHint("请输入备注...");
        required_tv.setVisibility(View.VISIBLE);
        submit_btn.setOnClickListener(this);

        // isEditData is set outside this screen before launch; when true, the intent must carry a
        // serialized ListBean under "receiveOfficeData".
        if (BaseApplication.isEditData) {
            receiveOfficeData = (ReceiveOfficeDetailBean.ListBean) getIntent().getSerializableExtra("receiveOfficeData");
            // The title depends on receiveDocType: "0" gives one heading and any other value gives
            // the other.
            title_tv.setText(receiveOfficeData.getReceiveDocType().equals("0") ? "来文编辑" : "收文编辑");
            register_date_tv.setText(receiveOfficeData.getCreateTime());
            receive_title_one_tv.setText(receiveOfficeData.getTitle());
            receive_title_tv.setText(receiveOfficeData.getSendDocTitle());
            send_doc_depart_tv.setText(receiveOfficeData.getSendDocDepart());
            send_doc_word_num_tv.setText(receiveOfficeData.getSendDocWordNum());
            send_doc_date_tv.setText(receiveOfficeData.getSendDocDate());
            receive_doc_dept_tv.setText(receiveOfficeData.getReceiveDepartName());
            // The hint stores the department ID beside its displayed name; submit sends this hint
            // as receiveDepartID.
            receive_doc_dept_tv.setHint(receiveOfficeData.getReceiveDepartID());
            received_people_tv.setText(receiveOfficeData.getReceiveEmplName());
            received_people_tv.setHint(receiveOfficeData.getReceiveEmplID());
            secret_grade_tv.setText(receiveOfficeData.getSecretLevelName());
            secret_grade_tv.setHint(receiveOfficeData.getSecretLevelID());
            received_date_tv.setText(receiveOfficeData.getReceiveDate());
            common_add_et.setText(receiveOfficeData.getRemark());
            // For records of type "0", the sender, word number, date, receiving department and
            // secret-level fields are locked by dropping their listeners or disabling them, and
            // their required markers are hidden.
            if (receiveOfficeData.getReceiveDocType().equals("0")) {
                receive_title_ll.setVisibility(View.VISIBLE);
                send_doc_depart_tv.setOnClickListener(null);
                two_required.setVisibility(View.GONE);
                send_doc_word_num_tv.setEnabled(false);
                three_required.setVisibility(View.GONE);
                send_doc_date_tv.setOnClickListener(null);
                four_required.setVisibility(View.GONE);
                receive_doc_dept_tv.setOnClickListener(null);
                five_required.setVisibility(View.GONE);
                secret_grade_tv.setOnClickListener(null);
                seven_required.setVisibility(View.GONE);
            }
            // Existing attachments are loaded into the file view only when the record has a
            // non-empty attach ID.
            if (!receiveOfficeData.getAttachId().equals("")){
                file_edit_layout.getAttachData(receiveOfficeData.getAttachId());
            }
        } else {
            title_tv.setText("收文新增");
            // New records start with today's date, formatted as four-digit year, month and day
            // separated by dashes.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());
            register_date_tv.setText(simpleDateFormat.format(curDate));
        }

    }



    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the shared flag before closing, so the next launch does not open in edit
                // mode by mistake.
                BaseApplication.isEditData = false;
                finish();
                break;

            case R.id.send_doc_depart_tv:
                // NUMBER "0" comes back on the DeptEvb event and sends the picked department to
                // send_doc_depart_tv; the receiving-department picker below uses "1".
                Bundle bundle2 = new Bundle();
                bundle2.putString("role", "all");
                bundle2.putString("NUMBER", "0");
                startActivity(SelectMoreDeptListActivity.class, bundle2);
                break;

            case R.id.send_doc_date_tv:
                // The shift picker is given the text view and writes the chosen value into it.
                UIUtils.showShiftSelect(ReceiveOfficeAddActivity.this, (TextView) send_doc_date_tv);
                break;

            case R.id.receive_doc_dept_tv:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putString("NUMBER", "1");
                startActivity(SelectMoreDeptListActivity.class, bundle);
                break;

            case R.id.received_people_tv:
                // Single-select employee picker; NUMBER "0" is the value the ShareUserEvb
                // subscriber checks before filling received_people_tv.
                Bundle bundle3 = new Bundle();
                bundle3.putString("role", "all");
                bundle3.putBoolean("isMulitSelect", false);
                bundle3.putString("NUMBER", "0");
                bundle3.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle3);
                break;

            case R.id.secret_grade_tv:
                // Request code 2 ties this fetch to case 2 in onResponse, which opens the
                // selection dialog.
                netHelper.getOrPostRequest(2, getSecretGrade(), getParameter(), null);
                break;

            case R.id.received_date_tv:
                UIUtils.showShiftSelect(ReceiveOfficeAddActivity.this, (TextView) received_date_tv);
                break;

            case R.id.work_feedback_submit_btn:
                submitOfficeData();
                break;

            // Opens the attachment-delete screen only when the record has attachments; otherwise a
            // toast reports there is nothing to delete.
            case R.id.delete_annex:
                if (!receiveOfficeData.getAttachId().equals("")) {
                    Bundle bundleAttach = new Bundle();
                    bundleAttach.putString("attachId", receiveOfficeData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundleAttach);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        // Choosing the file-select row opens the file picker; its result comes back in
        // onActivityResult with request code 1024.
        if (v.getId()==R.id.file_select_layout){
            //文件选择
            FileUtils.pickFile(this);
        }
    }


    /**
     *<< 来文信息保存&&更新
     */
    private void submitOfficeData() {
            // Each required field is checked in order, and the first empty one stops the submit
            // with a toast, so a request is sent only when all nine are filled.
            if (!receive_title_tv.getText().toString().equals("")) {
                if (!send_doc_depart_tv.getText().toString().equals("")) {
                    if (!send_doc_word_num_tv.getText().toString().equals("")) {
                        if (!send_doc_date_tv.getText().toString().equals("")) {
                            if (!receive_doc_dept_tv.getText().toString().equals("")) {
                                if (!received_people_tv.getText().toString().equals("")) {
                                    if (!secret_grade_tv.getText().toString().equals("")) {
                                        if (!received_date_tv.getText().toString().equals("")) {
                                            if (!common_add_et.getText().toString().equals("")) {

                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("token", token);
                                    // An empty id with the save endpoint creates a record; in edit
                                    // mode the existing id goes to the update endpoint.
                                    map.put("id", BaseApplication.isEditData ? receiveOfficeData.getId() : "");
                                    map.put("sendDocTitle", receive_title_tv.getText().toString());
                                    map.put("sendDocDepart", send_doc_depart_tv.getText().toString());
                                    map.put("sendDocWordNum", send_doc_word_num_tv.getText().toString());
                                    map.put("sendDocDate", send_doc_date_tv.getText().toString());
                                    // New records are always sent as type "1"; an edited record
                                    // keeps its type.
                                    map.put("receiveDocType", BaseApplication.isEditData ? receiveOfficeData.getReceiveDocType() : "1");
                                    // IDs come from the hints, which the pickers or the edit-mode
                                    // fill set.
                                    map.put("receiveDepartID", receive_doc_dept_tv.getHint().toString());
                                    map.put("receiveEmplID", received_people_tv.getHint().toString());
                                    map.put("secretLevelID", secret_grade_tv.getHint().toString());
                                    map.put("receiveDate", received_date_tv.getText().toString());
                                    map.put("remark", common_add_et.getText().toString());
                                    map.put("sendDocID", "");
                                    map.put("userID", SPUtils.getString("userId", ""));
                                    // files from an earlier failed attempt must not be uploaded twice
                                    mAlbumFiles.clear();
                                    if (file_edit_layout.getImgMsgList().size() > 0) {
                                        for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                            // An empty id marks an entry picked on this device and
                                            // not yet uploaded; entries with an id are already on
                                            // the server and are skipped.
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
                                    // The map and the new file paths go in one upload; the
                                    // endpoint depends on edit mode.
                                    if (BaseApplication.isEditData) {
                                        netHelper.upLoadImageToServer(HttpManager.update_SW_ReceiveOffice, map, mAlbumFiles);
                                    } else {
                                        netHelper.upLoadImageToServer(HttpManager.save_SW_ReceiveOffice, map, mAlbumFiles);
                                    }

                                    // The dialog and the disabled button stop a second submit
                                    // until onResponse or onError restores them.
                                    mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                                    mLoadingDialog.show();
                                    submit_btn.setEnabled(false);
                                } else {
                                    UIUtils.showToast("备注不能为空");
                                }
                            } else {
                                UIUtils.showToast("请选择收文日期");
                            }
                        } else {
                            UIUtils.showToast("请选择秘密等级");
                        }
                    } else {
                        UIUtils.showToast("请选择收文人");
                    }
                } else {
                    UIUtils.showToast("请选择收文部门");
                }
            } else {
                            UIUtils.showToast("请选择发文日期");
                        }
                    } else {
                        UIUtils.showToast("发文字号不能为空");
                    }
                } else {
                    UIUtils.showToast("请选择发文机关");
                }
            } else {
                UIUtils.showToast("标题不能为空");
            }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the file picker started from onItemClick; the picked files are appended to the
        // attachment view.
        if (requestCode==1024&&resultCode==Activity.RESULT_OK){
            //文件添加
            List<FileInfoBean> dataList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(dataList);

        }
         //<< 选择照片
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            List<TImage> result = (ArrayList<TImage>) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(result);

        }
    }


    @Override
    protected void onResponse(BaseResponse resultData, int requestCode) {
        super.onResponse(resultData, requestCode);

        switch (requestCode) {
            case 0:
                // On success the list screen is reopened with CLEAR_TOP, which removes the screens
                // above it from the stack.
                if (resultData.getCode() == 200) {
                    UIUtils.showToast(resultData.getDes());
                    Intent intent = new Intent(this, ShouWenRegistrationListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (resultData.getCode() == 103) {
                    UIUtils.showToast(resultData.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(resultData.getDes());
                    // On other failures the dialog is closed and the button re-enabled, so the
                    // user can correct the form and resubmit.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }


                break;
            case 1:
                // In case 1 the screen closes on every code, after a toast for success or failure.
                if (resultData.getCode() == 200) {
                    UIUtils.showToast(resultData.getDes());
                    finish();
                } else if (resultData.getCode() == 103) {
                    UIUtils.showToast(resultData.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(resultData.getDes());
                    finish();
                }
                break;
            case 2:
                // The secret-level list is parsed from the response data and shown for selection;
                // a failed fetch closes this screen.
                if (resultData.getCode() == 200) {
                    List<?> bean = UIUtils.parseList(resultData.getData());
                    showSelect(bean);
                } else if (resultData.getCode() == 103) {
                    UIUtils.showToast(resultData.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(resultData.getDes());
                    finish();
                }
                break;
        }
    }



    public String getSecretGrade() {
        // Builds the GET URL for the secret-level list by adding the stored token as a query
        // parameter.
        return HttpManager.getOfficeSecretLevelList + "?token=" + token;
    }

    public void showSelect(List<?> list) {
        // The raw list is turned into dialog entries, and the dialog is given secret_grade_tv to
        // show the choice; submit later reads that view's hint as secretLevelID.
        List<DiaLogBean> mlist = UIUtils.getDiaLog(list);
        UIUtils.showSelectDialog(ReceiveOfficeAddActivity.this, mlist, (TextView) secret_grade_tv);

    }

    @Override
    protected void onError(Call call, Exception e, int requestCode) {
        super.onError(call, e, requestCode);

        Log.e("FeedbackWorkPlan", "失败！");

        // Any network failure also ends an in-flight submit, so the button is usable again.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the global edit flag however this screen ends, so the next launch starts as a new
        // record unless the flag is set again.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears the edit flag before the default handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }


    //选择user

    @Subscribe
    public void getEventBus(ShareUserEvb message) {

        if (message.getUserName() != null) {
            // Only events tagged "0", the value sent by this screen's employee picker, fill the
            // receiving-person field; the hint keeps the user ID.
            if (message.getNumber().equals("0")){
                received_people_tv.setText(message.getUserName());
                received_people_tv.setHint(message.getUserId());
            }
        }
    }

    //选择部门

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events are handled; the number tag sent with the picker decides which
        // department field receives the name and ID.
        if (deptEvb.getType().equals("1")) {

            if (deptEvb.getNumber().equals("0")){
                send_doc_depart_tv.setText(deptEvb.getDeptName());
                send_doc_depart_tv.setHint(deptEvb.getDeptId());
            }else if (deptEvb.getNumber().equals("1")){
                receive_doc_dept_tv.setText(deptEvb.getDeptName());
                receive_doc_dept_tv.setHint(deptEvb.getDeptId());
            }
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
}
