/*
 * Screen for filling in and submitting a received-document draft application. initView binds
 * views, registers with EventBus and wires the click listeners. The clicks open date pickers,
 * department and employee pickers, or fetch the secret-level list. The pickers' choices come back
 * as DeptEvb and ShareUserEvb events, which either fill a text view (name as text, id as hint) or
 * add tags to the two LabelLayouts. submitReceiveDraft checks the required fields, then uploads
 * the form map plus new attachments. onResponse routes replies by request id; a 219 reply opens
 * the approver dialog, whose picks arrive as ShareUserEvb events indexed by node and are posted
 * with request id 4.
 */
package com.dalvoto.manage.ui.activity.oa.document;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMoreDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.ui.widget.label.LabelLayout;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.manage.view.tagview.OnTagDeleteListener;
import com.dalvoto.manage.view.tagview.Tag;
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

public class ReceiveDraftApplyActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    /**
     * Fields are package-private rather than private because
     * ReceiveDraftApplyActivity$$ViewBinder, in the same package, assigns them directly.
     */
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.empl_tv)
    TextView empl_tv;
    @BindView(R.id.depart_ev)
    TextView depart_ev;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.one_et)
    EditText one_et;
    @BindView(R.id.two_et)
    EditText two_et;
    @BindView(R.id.one_tv)
    TextView one_tv;
    @BindView(R.id.two_tv)
    TextView two_tv;
    @BindView(R.id.three_tv)
    TextView three_tv;
    @BindView(R.id.four_tv)
    TextView four_tv;
    @BindView(R.id.five_tv)
    TextView five_tv;
    @BindView(R.id.selecterLayout)
    LabelLayout selecterLayout;//选择的部门
    @BindView(R.id.selecterUserLayout)
    LabelLayout selecterUserLayout;//选择的抄送人员
    @BindView(R.id.draft_dept_tv)
    LinearLayout draft_dept_tv;
    @BindView(R.id.receive_cc_tv)
    LinearLayout receive_cc_tv;
    @BindView(R.id.common_add_title_tv)
    TextView common_add_title_tv;
    @BindView(R.id.common_add_et)
    EditText common_add_et;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private BaseQuickAdapter mAdapter;
    private RecyclerView rvRecyclerView;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private TextView required_tv;
    private String ID = "";
    private Dialog mLoadingDialog;
    private String shareUserId = "", shareEmplId = "";
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * The back key is swallowed while this is false (see onKeyDown). It becomes false only after
     * the approver submission returns 200, just before finish, and showProcessDialog sets it back
     * to true.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * These are read from SPUtils once, when the activity object is built, so later changes to the
     * stored values are not seen here. The approver confirm handler reads the token again instead
     * of using this field.
     */
    private String token= SPUtils.getString("token", "");
    private String userName= SPUtils.getString("userName", "");
    private String departName= SPUtils.getString("departName", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_draft_apply;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; both getEventBus methods
        // receive events only while registered.
        EventBus.getDefault().register(this);
        title_tv.setText("收文拟稿申请");
        left_bar_ll.setOnClickListener(this);
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        one_tv.setOnClickListener(this);
        two_tv.setOnClickListener(this);
        three_tv.setOnClickListener(this);
        four_tv.setOnClickListener(this);
        five_tv.setOnClickListener(this);
        draft_dept_tv.setOnClickListener(this);
        receive_cc_tv.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        common_add_title_tv.setText("备注");
        common_add_et.setHint("请输入备注...");
        // Hides the department tag row once the last tag is deleted, that is, once getIds()
        // returns an empty string. The cc row below follows the same rule.
        selecterLayout.setOnTagDeleteListener(new OnTagDeleteListener() {
            @Override
            public void onTagDeleted(int i, Tag tag) {
                if (selecterLayout.getIds().equals("")) {
                    selecterLayout.setVisibility(View.GONE);
                } else {
                    selecterLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        selecterUserLayout.setOnTagDeleteListener(new OnTagDeleteListener() {
            @Override
            public void onTagDeleted(int i, Tag tag) {
                if (selecterUserLayout.getIds().equals("")) {
                    selecterUserLayout.setVisibility(View.GONE);
                } else {
                    selecterUserLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.one_tv://发文日期
                UIUtils.showShiftSelect(this, one_tv);
                break;
            case R.id.two_tv:
                //收文部门
                Bundle deptBundle = new Bundle();
                deptBundle.putString("role", "all");//全部
                // This value must line up with the number check in getEventBus(DeptEvb). There,
                // "0" sets the single receiving department on two_tv, and any other number adds a
                // tag to selecterLayout, as the "1" used for draft departments does.
                deptBundle.putString("NUMBER", "0");
                startActivity(SelectMoreDeptListActivity.class, deptBundle);
                break;
            case R.id.three_tv:
                //收文人
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");//全部
                bundle.putBoolean("isMulitSelect", false);
                // "00" matches the first branch of getEventBus(ShareUserEvb), which fills
                // three_tv, and the cc picker uses "01". Any other number is parsed as an index
                // into the approver list, so these two strings must not be replaced by plain
                // integers.
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.four_tv:
                //密级
                netHelper.getOrPostRequest(2, getSecretGrade(), getParameter(), null);
                break;
            case R.id.five_tv:
                //收文日期
                UIUtils.showShiftSelect(this, five_tv);
                break;
            case R.id.draft_dept_tv:
                //拟办部门
                Bundle draftBundle = new Bundle();
                draftBundle.putString("role", "all");//全部
                draftBundle.putBoolean("isMulitSelect", true);
                draftBundle.putString("NUMBER", "1");
                startActivity(SelectMoreDeptListActivity.class, draftBundle);
                break;
            case R.id.receive_cc_tv:
                //收文抄送人员
                Bundle receiveDeptBundle = new Bundle();
                receiveDeptBundle.putString("role", "all");//全部
                receiveDeptBundle.putBoolean("isMulitSelect", true);
                receiveDeptBundle.putString("NUMBER", "01");
                receiveDeptBundle.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, receiveDeptBundle);
                break;
            case R.id.work_feedback_submit_btn:
                submitReceiveDraft();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        // Clicks from the TextViewItemGroup reach here; only the file-select row reacts, by
        // starting the file picker.
        if (v.getId() == R.id.file_select_layout) {
            FileUtils.pickFile(this);
        }
    }

    /**
     * 提交收文拟稿申请
     */
    private void submitReceiveDraft() {
        // The checks run in a fixed order, and only the first empty field's toast is shown.
        // Nothing is sent until all nine pass. Views filled by pickers are checked by their text,
        // while their ids are read later from their hints.
        if (!one_et.getText().toString().equals("")) {
            if (!two_et.getText().toString().equals("")) {
                if (!one_tv.getText().toString().equals("")) {
                    if( !two_tv.getText().toString().equals("") ){
                        if (!three_tv.getText().toString().equals("")) {
                            if (!four_tv.getText().toString().equals("")) {
                                if (!five_tv.getText().toString().equals("")) {
                                    if (!selecterLayout.getIds().equals("")) {
                                        if (!selecterUserLayout.getIds().equals("")) {
                                            HashMap<String, String> map= new HashMap<String, String>();
                                            map.put("token",token);
                                            // sendDocDepart is the logged-in user's department
                                            // from SPUtils, not the receiving department chosen in
                                            // two_tv.
                                            map.put("sendDocDepart",departName);
                                            map.put("sendDocTitle",one_et.getText().toString());
                                            map.put("sendDocWordNum",two_et.getText().toString());
                                            map.put("sendDocDate",one_tv.getText().toString());
                                            map.put("receiveDate",five_tv.getText().toString());
                                            // Pickers store the display name as text and the id as
                                            // hint, so these three ids come from getHint(). For
                                            // example, after a department is chosen, two_tv shows
                                            // its name and its hint holds the DeptEvb id sent as
                                            // receiveDepartID.
                                            map.put("secretLevelID",four_tv.getHint().toString());
                                            map.put("receiveDepartID",two_tv.getHint().toString());
                                            map.put("receiveEmplID",three_tv.getHint().toString());
                                            map.put("receiveDeptList", selecterLayout.getIds());
                                            map.put("sharewaitUser", selecterUserLayout.getIds());
                                            map.put("remark",common_add_et.getText().toString());
                                            // The list is a field that is reused across attempts.
                                            // It is cleared first so that a retry after a failed
                                            // submit does not send the same paths twice.
                                            mAlbumFiles.clear();
                                            if (file_edit_layout.getImgMsgList().size() > 0) {
                                                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                                    // Only entries with an empty id are added by path;
                                                    // entries that already carry an id are left out. For
                                                    // example, two images with ids "" and "12" yield one
                                                    // path.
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
                                            netHelper.upLoadImageToServer(HttpManager.save_GW_MakeDraftAdd, map, mAlbumFiles);
                                            // The loading dialog and the disabled button block a
                                            // second submission. Failure codes in onResponse,
                                            // onError and the approver dialog's cancel button
                                            // enable the button again.
                                            mLoadingDialog = new LoadingDialog(this)
                                                    .setMessage("正在提交");
                                            mLoadingDialog.show();
                                            submit_btn.setEnabled(false);
                                        } else {
                                            UIUtils.showToast("请选择收文抄送人员");
                                        }
                                    } else {
                                        UIUtils.showToast("请选择拟办部门");
                                    }
                                }else {
                                    UIUtils.showToast("请选择收文日期");
                                }
                            } else {
                                UIUtils.showToast("请选择密级等级");
                            }
                        } else {
                            UIUtils.showToast("请选择收文人");
                        }
                    }else {
                        UIUtils.showToast("请选择收文部门");
                    }
                }else {
                    UIUtils.showToast("请选择发文日期");
                }
            } else {
                UIUtils.showToast("收文字号不能为空");
            }
        } else {
            UIUtils.showToast("标题不能为空");
        }
    }

    public String getSecretGrade() {
        // The token goes in the query string: token "abc" gives the list URL followed by
        // "?token=abc". getParameter adds nothing to this request.
        return HttpManager.getOfficeSecretLevelList + "?token=" + token;
    }

    public void showSelect(List<?> beanList) {
        //密级下拉选择
        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(beanList), four_tv);
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        super.onResponse(baseResponse, id);
        switch (id) {
            case 2://获取密级
                if (baseResponse.getCode() == 200) {
                    // Code 200 parses the data into a list and shows it in the picker. Code 103
                    // closes every activity through ActivityCollector and opens LoginActivity. Any
                    // other code only shows the server's description.
                    showSelect(UIUtils.parseList(baseResponse.getData()));
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                }
                break;
            case 0://提交
                // Code 200 closes the screen and 103 goes to login. Code 219 reads the workflow
                // node list from data and opens the approver dialog while the loading dialog stays
                // up. Other codes dismiss the loading dialog and enable the submit button again.
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (baseResponse.getCode() == 219) {
                    UIUtils.showToast(baseResponse.getDes());
                    node_list = parseList1(baseResponse.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 4://选择审批人提交
                if (baseResponse.getCode() == 200) {
                    // From here on, onKeyDown ignores the back key.
                    isDialog = false;
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (baseResponse.getCode() == 219) {
                    UIUtils.showToast(baseResponse.getDes());
                    // A repeated 219 reply replaces node_list and builds a new dialog and adapter,
                    // so approvers picked earlier are not kept.
                    node_list = parseList1(baseResponse.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    /**
     * Workflow nodes from the latest 219 reply; showProcessDialog hands this list to a new
     * adapter.
     */
    private List<workfolwID> node_list;

    private void showProcessDialog() {
        // Builds and shows the approver dialog, then attaches a fresh MyRecyclerViewAdapter over
        // node_list. The adapter's brands list is what the confirm handler serializes, and it is
        // also what ShareUserEvb events with numeric numbers update.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        // Every node goes into the array, with an empty appUserId where no user
                        // was picked. For example, three nodes with only the second one picked
                        // give three objects, two of them with "".
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jObj = new JSONObject();
                            jObj.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jObj.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jObj.put("nodeName", adapter.brands.get(i).getNodeName());
                            jObj.put("nodeID", adapter.brands.get(i).getNodeID());
                            jObj.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jObj);
                        }
                        // At least one node must have a user, or nothing is sent and the dialog
                        // stays open with a toast.
                        boolean bo = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                bo = true;
                                break;
                            }
                        }
                        if (bo) {
                            JSONObject jObject = new JSONObject();
                            jObject.put("token", SPUtils.getString("token", ""));
                            jObject.put("workFlowIdList", jsonArray);
                            // Request id 4 routes the reply to the approver branch of onResponse.
                            // The dialog is dismissed only after the request has been started.
                            netHelper.postRequest(4, HttpManager.addappuser, jObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    // Cancelling closes both dialogs and enables submit again, so the user can
                    // edit the form and submit once more.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build()
                .shown();
        // Setting isDialog to true lets the back key through again while the dialog is open.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // The adapter field is shared with the confirm handler and with getEventBus(ShareUserEvb),
        // which both read adapter.brands.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private MyRecyclerViewAdapter adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1024 with RESULT_OK carries picked files under "ResultPickFILE". Request 1 with
        // result code 1004 and non-null data carries image paths under "extra_result_items". Other
        // results are ignored.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList<FileInfoBean> files = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(files);
        }
        if (requestCode == 1){
            if (resultCode == 1004 && data != null){
                ArrayList<String> mSelectImgList = (ArrayList<String>) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(mSelectImgList);
            }

        }
    }

    protected List<workfolwID> parseList1(String response) {
        // Gson maps the response data string to a workfolw object, and its list becomes the node
        // list.
        workfolw messagList = GsonTools.changeGsonToBean(response, workfolw.class);
        List<workfolwID> list = messagList.getList();
        return list;
    }

    @Subscribe
    public void getEventBus(DeptEvb deptevb) {
        // Only type "1" events are handled. Number "0" sets the single receiving department, with
        // the name as text and the id as hint. Any other number appends a tag to the
        // draft-department row and makes that row visible.
        if (deptevb.getType().equals("1")) {
            if (deptevb.getNumber().equals("0")) {
                two_tv.setText(deptevb.getDeptName());
                two_tv.setHint(deptevb.getDeptId());
            } else {
                selecterLayout.setVisibility(View.VISIBLE);
                selecterLayout.addView(deptevb.getDeptName(), deptevb.getDeptId());
                shareEmplId = deptevb.getDeptId();
            }
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb event) {
        // Events without a user name are ignored. Number "00" fills three_tv and "01" adds a cc
        // tag. Any other number is parsed as an index into adapter.brands; for example, "2" sets
        // the user on the third approver node, and the adapter is then set again to redraw the
        // list.
        if (event.getUserName() != null) {
            if (event.getNumber().equals("00")) {
                three_tv.setText(event.getUserName());
                three_tv.setHint(event.getUserId());
            } else if (event.getNumber().equals("01")) {
                selecterUserLayout.setVisibility(View.VISIBLE);
                selecterUserLayout.addView(event.getUserName(), event.getUserId());
            } else {
                adapter.brands.get(Integer.parseInt(event.getNumber())).setAppUserID(event.getUserId());
                adapter.brands.get(Integer.parseInt(event.getNumber())).setAppUserName(event.getUserName());
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        }
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this destroyed activity's views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for the back key while isDialog is false skips the default handling, so
        // back does not close the screen then.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isDialog) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
