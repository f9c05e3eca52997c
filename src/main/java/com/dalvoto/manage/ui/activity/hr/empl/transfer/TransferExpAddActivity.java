/*
 * Creates or edits an employee transfer request. An empty transferId means add mode: the screen
 * fetches the employee's current department, position and duty. Otherwise it is edit mode, and the
 * screen fetches the saved request. Picking a target department comes back as an EventBus event,
 * which then fetches that department's positions for the position picker. All requests share one
 * response callback, so each URL builder stores a tag in index, and onResponse uses that tag to
 * decide whether a reply fills the form, stores positions or closes the screen after a submit. The
 * chosen department and position ids are kept in the hints of their TextViews and are read back
 * from there when the form is submitted.
 */
package com.dalvoto.manage.ui.activity.hr.empl.transfer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.model.bean.hr.empl.TransferExp;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 人事员工异动新增
 */

public class TransferExpAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
        /**
         * Disabled as soon as a submit starts and re-enabled only on a failed reply or a network
         * error, so a second tap does not send the request again while one is in flight.
         */
        private Button submit_btn;
        private TextView date_tv, date_right_tv, required_one, required_two, required_tv5, required_tv6;
        private LinearLayout left_bar_ll, right_bar_ll, xdept_ddept_ll, xpos_dpos_ll, name_empNo_ll, date_ll, phone_ll;

        private LinearLayout xduty_dduty_ll, name_empNo_ll_bottom, xdept_ddept_ll_bottom, xpos_dpos_ll_bottom, xduty_dduty_ll_bottom;
        //原部门
        private TextView xdept_tv, xdept_right_tv;
        //调动后部门
        private TextView ddept_tv, ddept_right_tv;
        private LinearLayout xdept_ll, ddept_ll;
        private LinearLayout dpos_ll;
        //原岗位
        private ImageView xpos_iv;
        private TextView xpos_tv, xpos_right_tv;
        //调动后岗位，原职务，
        private TextView dpos_tv, dpos_right_tv, xduty_tv, dduty_tv;
        private LinearLayout xpos_ll;

        private ArrayList<TImage> images;
        private GridView images_gv;
        private ImageView reason_iv, remark_iv, date_left_iv, xdept_iv;
        private ImagesAdapter imagesAdapter;

        /**
         * Local paths of attachments still to be uploaded. The list is cleared and rebuilt on
         * every submit, so a retry does not send duplicates.
         */
        private ArrayList<String> mAlbumFiles = new ArrayList<>();

        private List<DiaLogBean> list = new ArrayList<>();
        private EditText reason_et, remark_et, xduty_et, dduty_et;
        private ImageView name_iv, empNo_iv, xpos_left_iv, dpos_left_iv, xduty_left_iv, dduty_left_iv, xdept_left_iv, ddept_left_iv;
        private TextView name_tv, empNo_tv, phone_tv, reason_tv, remark_tv;
        private EditText name_et, empNo_et;
        private Dialog mLoadingDialog;
        /**
         * Starts as the "id" extra and is used to fetch the employee in add mode. In edit mode
         * initData replaces it with the record's emplId. It is sent as emplId on submit.
         */
        private String emplId = "";
        /**
         * An empty string selects add mode and a non-empty value selects edit mode. The value
         * picks the title, whether the detail fetch runs, which endpoint submit uses, and it is
         * sent as the "id" parameter.
         */
        private String transferId = "";
        /**
         * Taken from the "type" extra and passed to the server unchanged as the "type" submit
         * parameter.
         */
        private String type = "";
        private TransferExp transferExp = null;
        private Employee employee = null;
        FileEditView file_edit_layout;
        /**
         * Stays null until a department is chosen on this screen, and the position picker only
         * shows a toast while it is null. In edit mode the user therefore has to pick the
         * department again before changing the position.
         */
        private List<Position> positionList = null;

        /**
         * Tag for the request in flight, set as a side effect of building its URL: 3 for the
         * employee, 1 for the saved record, 4 for the position list, and 2 for an edit-mode
         * submit. onResponse treats any other value, in practice 0, as the reply to an add-mode
         * submit. Only one tag is held, so every reply is read with whichever tag was set last.
         */
        private int index = 0;

        private BaseQuickAdapter mAdapter;

        private List<FileInfoBean> fileList = new ArrayList<>();
        private FileInfoBean infoBean = null;

        @Override
        protected int getLayoutId() {
                return R.layout.activity_empl_transfer_add;
        }

        @Override
        protected void initView() {
                ButterKnife.bind(this);

                // Needed to receive the DeptEvb that the department picker posts back. It is
                // paired with unregister in onDestroy.
                EventBus.getDefault().register(this);
                Intent intent = getIntent();
                // The extras must include transferId, as an empty string in add mode, because
                // equals is called on it a few lines below.
                emplId = intent.getExtras().getString("id");
                transferId = intent.getExtras().getString("transferId");
                type = intent.getExtras().getString("type");
                TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
                if (!transferId.equals("")) {
                        title_tv.setText("员工异动申请编辑");
                } else {
                        title_tv.setText("员工异动申请新增");
                        // Add mode only: fills the before-transfer fields from the employee
                        // record. The employee URL sets index to 3.
                        getEmplDetailData();
                }
                left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
                right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
                left_bar_ll.setVisibility(View.VISIBLE);
                right_bar_ll.setVisibility(View.VISIBLE);
                left_bar_ll.setOnClickListener(this);
                // Each included row layout holds both a single-row and a two-row variant. Every
                // row here shows the two-row variant and hides the other one.
                xduty_dduty_ll = findViewById(R.id.transfer_xduty_dduty_lay).findViewById(R.id.common_input_two_ll);
                xduty_dduty_ll.setVisibility(View.VISIBLE);
                xduty_dduty_ll_bottom = findViewById(R.id.transfer_xduty_dduty_lay).findViewById(R.id.common_input_ll);
                xduty_dduty_ll_bottom.setVisibility(View.GONE);
                xduty_left_iv = findViewById(R.id.transfer_xduty_dduty_lay).findViewById(R.id.common_input_two_top_iv);
                xduty_left_iv.setImageResource(R.mipmap.midimage82);
                dduty_left_iv = findViewById(R.id.transfer_xduty_dduty_lay).findViewById(R.id.common_input_two_bottom_iv);
                dduty_left_iv.setImageResource(R.mipmap.midimage83);
                xduty_tv = findViewById(R.id.transfer_xduty_dduty_lay).findViewById(R.id.common_input_two_top_tv);
                xduty_tv.setText("调动前职务");
                dduty_tv = findViewById(R.id.transfer_xduty_dduty_lay).findViewById(R.id.common_input_two_bottom_tv);
                dduty_tv.setText("调动后职务");
                xduty_et = findViewById(R.id.transfer_xduty_dduty_lay).findViewById(R.id.common_input_two_top_right_tv);
                // Both duty fields are read-only. The before-transfer duty comes from the employee
                // or the saved record. The after-transfer duty is filled by code and cleared when
                // the department changes.
                xduty_et.setEnabled(false);
                dduty_et = findViewById(R.id.transfer_xduty_dduty_lay).findViewById(R.id.common_input_two_bottom_right_tv);
                dduty_et.setEnabled(false);

                xdept_ddept_ll = findViewById(R.id.transfer_xdept_ddept_lay).findViewById(R.id.common_select_two_ll);
                xdept_ddept_ll.setOnClickListener(this);
                xdept_ddept_ll_bottom = findViewById(R.id.transfer_xdept_ddept_lay).findViewById(R.id.common_select_ll);
                xdept_ddept_ll_bottom.setVisibility(View.GONE);
                xdept_ddept_ll.setVisibility(View.VISIBLE);
                xdept_left_iv = findViewById(R.id.transfer_xdept_ddept_lay).findViewById(R.id.common_select_two_top_iv);
                xdept_left_iv.setImageResource(R.mipmap.midimage78);
                ddept_left_iv = findViewById(R.id.transfer_xdept_ddept_lay).findViewById(R.id.common_select_two_bottom_iv);
                ddept_left_iv.setImageResource(R.mipmap.midimage79);
                xdept_iv = findViewById(R.id.transfer_xdept_ddept_lay).findViewById(R.id.common_select_two_top_right_iv);
                xdept_iv.setVisibility(View.GONE);
                xdept_tv = findViewById(R.id.transfer_xdept_ddept_lay).findViewById(R.id.common_select_two_top_tv);
                xdept_tv.setText("调动前部门");
                required_tv5 = findViewById(R.id.transfer_xdept_ddept_lay).findViewById(R.id.required_tv5);
                required_tv5.setVisibility(View.GONE);
                xdept_right_tv = findViewById(R.id.transfer_xdept_ddept_lay).findViewById(R.id.common_select_two_top_right_tv);
                ddept_tv = findViewById(R.id.transfer_xdept_ddept_lay).findViewById(R.id.common_select_two_bottom_tv);
                ddept_tv.setText("调动后部门");
                ddept_right_tv = findViewById(R.id.transfer_xdept_ddept_lay).findViewById(R.id.common_select_two_bottom_right_tv);
                xdept_ll = findViewById(R.id.transfer_xdept_ddept_lay).findViewById(R.id.common_select_two_top_ll);

                // Tapping the target department clears the target position text, its hint (the
                // position id) and the target duty, because those belonged to the previous
                // department. The picker's answer arrives later through getEventBus, not as an
                // activity result. The "all1" role is passed to the picker as is.
                ddept_ll = findViewById(R.id.transfer_xdept_ddept_lay).findViewById(R.id.common_select_two_bottom_ll);
                ddept_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                dpos_right_tv.setText("");
                                dpos_right_tv.setHint("");
                                dduty_et.setText("");
                                dduty_et.setHint("");
                                Bundle bundle = new Bundle();
                                bundle.putString("role", "all1");
                                startActivity(SelectDeptListActivity.class, bundle);

                        }
                });
                xpos_dpos_ll = findViewById(R.id.transfer_xpos_dpos_lay).findViewById(R.id.common_select_two_ll);
                xpos_dpos_ll.setOnClickListener(this);
                xpos_dpos_ll_bottom = findViewById(R.id.transfer_xpos_dpos_lay).findViewById(R.id.common_select_ll);
                xpos_dpos_ll_bottom.setVisibility(View.GONE);
                xpos_dpos_ll.setVisibility(View.VISIBLE);
                xpos_left_iv = findViewById(R.id.transfer_xpos_dpos_lay).findViewById(R.id.common_select_two_top_iv);
                xpos_left_iv.setImageResource(R.mipmap.midimage80);
                dpos_left_iv = findViewById(R.id.transfer_xpos_dpos_lay).findViewById(R.id.common_select_two_bottom_iv);
                dpos_left_iv.setImageResource(R.mipmap.midimage81);
                xpos_iv = findViewById(R.id.transfer_xpos_dpos_lay).findViewById(R.id.common_select_two_top_right_iv);
                xpos_iv.setVisibility(View.GONE);
                xpos_tv = findViewById(R.id.transfer_xpos_dpos_lay).findViewById(R.id.common_select_two_top_tv);
                xpos_tv.setText("调动前岗位");
                // Looks up the id required_tv5 because the position row includes the same layout
                // as the department row.
                required_tv6 = findViewById(R.id.transfer_xpos_dpos_lay).findViewById(R.id.required_tv5);
                required_tv6.setVisibility(View.GONE);
                xpos_right_tv = findViewById(R.id.transfer_xpos_dpos_lay).findViewById(R.id.common_select_two_top_right_tv);
                dpos_tv = findViewById(R.id.transfer_xpos_dpos_lay).findViewById(R.id.common_select_two_bottom_tv);
                dpos_tv.setText("调动后岗位");
                dpos_right_tv = findViewById(R.id.transfer_xpos_dpos_lay).findViewById(R.id.common_select_two_bottom_right_tv);
                xpos_ll = findViewById(R.id.transfer_xpos_dpos_lay).findViewById(R.id.common_select_two_top_ll);
                dpos_ll = findViewById(R.id.transfer_xpos_dpos_lay).findViewById(R.id.common_select_two_bottom_ll);
                dpos_ll.setVisibility(View.VISIBLE);
                // The picker offers the positions of the chosen department. The dialog is given
                // the target position and duty views, and submit later reads the position name
                // from dpos_right_tv's text and its id from that view's hint.
                dpos_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                List<DiaLogBean> list = new ArrayList<>();
                                if (positionList != null) {
                                        for (int i = 0; i < positionList.size(); i++) {
                                                DiaLogBean diaLogBean = new DiaLogBean();
                                                diaLogBean.setValue(positionList.get(i).getText());
                                                diaLogBean.setKey(i + "");
                                                list.add(diaLogBean);
                                        }
                                        UIUtils.showSelectPositionDialog(TransferExpAddActivity.this, positionList, dpos_right_tv, dduty_et);
                                } else {
                                        UIUtils.showToast("请先选择部门");
                                }
                        }
                });

                name_empNo_ll = findViewById(R.id.transfer_name_no_lay).findViewById(R.id.common_input_two_ll);
                name_empNo_ll.setVisibility(View.VISIBLE);
                name_empNo_ll_bottom = findViewById(R.id.transfer_name_no_lay).findViewById(R.id.common_input_ll);
                name_empNo_ll_bottom.setVisibility(View.GONE);
                name_iv = findViewById(R.id.transfer_name_no_lay).findViewById(R.id.common_input_two_top_iv);
                name_iv.setImageResource(R.mipmap.midimage72);
                empNo_iv = findViewById(R.id.transfer_name_no_lay).findViewById(R.id.common_input_two_bottom_iv);
                empNo_iv.setImageResource(R.mipmap.midimage75);
                name_tv = findViewById(R.id.transfer_name_no_lay).findViewById(R.id.common_input_two_top_tv);
                name_tv.setText("员工姓名");
                empNo_tv = findViewById(R.id.transfer_name_no_lay).findViewById(R.id.common_input_two_bottom_tv);
                empNo_tv.setText("员工编号");
                phone_ll = findViewById(R.id.transfer_name_no_lay).findViewById(R.id.phone_ll);
                phone_ll.setVisibility(View.VISIBLE);
                phone_tv = findViewById(R.id.transfer_name_no_lay).findViewById(R.id.phone_tv);
                name_et = findViewById(R.id.transfer_name_no_lay).findViewById(R.id.common_input_two_top_right_tv);
                empNo_et = findViewById(R.id.transfer_name_no_lay).findViewById(R.id.common_input_two_bottom_right_tv);
                // Name and employee number are read-only because they come from the employee or
                // the saved record.
                name_et.setEnabled(false);
                empNo_et.setEnabled(false);


                reason_tv = findViewById(R.id.transfer_add_reason_lay).findViewById(R.id.common_add_title_tv);
                reason_tv.setText("调动原因");
                required_two = findViewById(R.id.transfer_add_reason_lay).findViewById(R.id.required_tv);
                // This marker is only visual; the actual check is the empty-reason test in
                // submitTransfer.
                required_two.setVisibility(View.VISIBLE);
                reason_et = findViewById(R.id.transfer_add_reason_lay).findViewById(R.id.common_add_et);
                reason_et.setHint("请输入调动原因...");
                reason_iv = findViewById(R.id.transfer_add_reason_lay).findViewById(R.id.common_add_left_iv);
                reason_iv.setImageResource(R.mipmap.midimage39);

                remark_tv = findViewById(R.id.transfer_add_remark_lay).findViewById(R.id.common_add_title_tv);
                remark_tv.setText("备注");
                remark_et = findViewById(R.id.transfer_add_remark_lay).findViewById(R.id.common_add_et);
                remark_et.setHint("请输入备注...");
                remark_iv = findViewById(R.id.transfer_add_remark_lay).findViewById(R.id.common_add_left_iv);
                remark_iv.setImageResource(R.mipmap.midimage24);

                date_ll = findViewById(R.id.transfer_date_lay).findViewById(R.id.common_select_ll);
                date_left_iv = findViewById(R.id.transfer_date_lay).findViewById(R.id.common_select_iv);
                date_left_iv.setImageResource(R.mipmap.midimage70);
                date_tv = findViewById(R.id.transfer_date_lay).findViewById(R.id.common_select_tv);
                date_right_tv = findViewById(R.id.transfer_date_lay).findViewById(R.id.common_select_right_tv);
                date_tv.setText("调动日期");
                required_one = findViewById(R.id.transfer_date_lay).findViewById(R.id.common_select_required_tv);
                // Shown as required. submitTransfer rejects an empty date text.
                required_one.setVisibility(View.VISIBLE);
                date_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // The picker is handed date_right_tv, and submit reads the trimmed
                                // text of that view as d_time.
                                UIUtils.showShiftSelect(TransferExpAddActivity.this, date_right_tv);
                        }
                });
                file_edit_layout = (FileEditView) viewHelper.getView(R.id.file_edit_layout);
                submit_btn = (Button) viewHelper.getView(R.id.transfer_add_submit_btn);
                submit_btn.setOnClickListener(this);
                // Edit mode only, and run last, so index is 1 when the saved record's reply
                // arrives.
                if (!transferId.equals("")) {
                        getDetailData();
                }
        }

        /**
         * Runs only for the index-1 reply. It puts the stored department and position ids into the
         * hints, so a submit with no changes resends those same ids. It also takes emplId from the
         * record and loads the existing attachments when attachId is non-empty.
         */
        private void initData() {
                if (transferExp != null) {
                        name_et.setText(transferExp.getEmplName());
                        empNo_et.setText(transferExp.getEmplNo());
                        phone_tv.setText(transferExp.getLinkTel());
                        dduty_et.setText(transferExp.getD_duty());
                        dpos_right_tv.setText(transferExp.getD_position());
                        ddept_right_tv.setText(transferExp.getD_deptName());
                        ddept_right_tv.setHint(transferExp.getDeptId());
                        dpos_right_tv.setHint(transferExp.getPositionId());
                        xdept_right_tv.setText(transferExp.getX_deptName());
                        xpos_right_tv.setText(transferExp.getX_position());
                        xduty_et.setText(transferExp.getX_duty());
                        reason_et.setText(transferExp.getReason());
                        date_right_tv.setText(transferExp.getD_time());
                        remark_et.setText(transferExp.getRemark());
                        emplId = transferExp.getEmplId();
                        if (!transferExp.getAttachId().equals("")) {
                                file_edit_layout.getAttachData(transferExp.getAttachId());
                        }
                }
        }
        /**
         * Fills only the before-transfer side, plus name, number and phone. All target fields are
         * left empty for the user to choose.
         */
        private void initEmplData() {
                if (employee != null) {
                        xdept_right_tv.setText(employee.getDepartName());
                        xpos_right_tv.setText(employee.getPositionName());
                        phone_tv.setText(employee.getMobilePhone());
                        xduty_et.setText(employee.getDutyName());
                        name_et.setText(employee.getEmplName());
                        empNo_et.setText(employee.getEmplNo());
                }
        }



        @Override
        public void onClick(View view) {
                switch (view.getId()) {
                        //确认修改
                        case R.id.transfer_add_submit_btn:
                                submitTransfer();
                                break;
                        case R.id.left_bar_ll:
                                finish();
                                break;
                        // Opens the attachment deletion screen for the loaded record's attachId,
                        // and shows a toast if the record has no attachment. It reads transferExp,
                        // which is only loaded in edit mode.
                        case R.id.delete_annex:
                                if (!transferExp.getAttachId().equals("")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("attachId", transferExp.getAttachId());
                                        startActivity(DeleteAnnexActivity.class, bundle);
                                } else {
                                        UIUtils.showToast("没有可删除的附件");
                                }
                                break;
                }
        }

        @Override
        public void onItemClick(View v) {
                switch (v.getId()) {
                        // Starts file selection. Picked files come back in onActivityResult with
                        // request code 1024.
                        case R.id.file_select_layout:
                                FileUtils.pickFile(TransferExpAddActivity.this);
                                break;
                }

        }

        public void getEmplDetailData() {
                // The URL builder runs twice, once for the check and once for the request. Both
                // calls set index to 3.
                if (!netHelper.checkUrl(getEmplDetailUrl())) return;
                netHelper.getOrPostRequest(1, getEmplDetailUrl(), getParameter(), null);
        }

        protected String getParameter() {
                // No request body is sent; all parameters travel in the query string.
                return null;
        }

        /**
         * Sets index to 3 and builds the URL from the saved "token" preference (empty if missing)
         * and emplId. For example, emplId "12" gives GETEMPL_URL?token=<token>&id=12.
         */
        protected String getEmplDetailUrl() {
                index = 3;
                String token = SPUtils.getString("token", "");
                return HttpManager.GETEMPL_URL
                        + "?token=" + token
                        + "&id=" + emplId;
        }

        public void getDetailData() {
                if (!netHelper.checkUrl(getDetailUrl())) return;
                netHelper.getOrPostRequest(1, getDetailUrl(), getParameter(), null);
        }

        protected String getDetailUrl() {
                // Same pattern as the employee URL, but with tag 1 and transferId as the id.
                index = 1;
                String token = SPUtils.getString("token", "");
                return HttpManager.EMPLTRANSFERDETAIL_URL
                        + "?token=" + token
                        + "&id=" + transferId;
        }


        /**
         * 提交申请
         */
                private void submitTransfer() {
                        // Names are read from the view text and ids from the view hints, where the
                        // department event, the position dialog or initData stored them.
                        String x_deptName = xdept_right_tv.getText().toString();
                        String d_deptName = ddept_right_tv.getText().toString();
                        // A hint still equal to "请选择" means no department was picked. A hint
                        // cleared to "" by a department change is caught by the empty-name test
                        // instead.
                        String deptId = ddept_right_tv.getHint().toString();
                        String x_position = xpos_right_tv.getText().toString();
                        String d_position = dpos_right_tv.getText().toString().trim();
                        String positionId = dpos_right_tv.getHint().toString();
                        String x_duty = xduty_et.getText().toString().trim();
                        String d_duty = dduty_et.getText().toString().trim();
                        String d_time = date_right_tv.getText().toString().trim();
                        String reason = reason_et.getText().toString().trim();
                        String remark = remark_et.getText().toString().trim();
                        //请选择调动后部门
                        if (deptId.equals("请选择") || d_deptName.equals("")) {
                                UIUtils.showToast("请选择调动后部门");
                                return;
                        }
                        //请选择调动后岗位
                        if (positionId.equals("请选择") || d_position.equals("")) {
                                UIUtils.showToast("请选择调动后岗位");
                                return;
                        }
                        // The checks run in order (department, position, date, reason), and only
                        // the first failure is reported.
                        if (d_time.equals("")) {
                                UIUtils.showToast("请选择调动日期");
                                return;
                        }
                        if (reason.equals("")) {
                                UIUtils.showToast("调动原因不能为空");
                                return;
                        }
                        HashMap<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("token", SPUtils.getString("token", ""));
                        // Empty in add mode; in edit mode it names the record being updated.
                        paramsMap.put("id", transferId);
                        paramsMap.put("emplId", emplId);
                        paramsMap.put("x_deptName", x_deptName);
                        paramsMap.put("x_position", x_position);
                        paramsMap.put("x_duty", x_duty);
                        paramsMap.put("d_deptName", d_deptName);
                        paramsMap.put("d_duty", d_duty);
                        paramsMap.put("d_position", d_position);
                        paramsMap.put("d_time", d_time);
                        paramsMap.put("deptId", deptId);
                        paramsMap.put("positionId", positionId);
                        paramsMap.put("reason", reason);
                        paramsMap.put("remark", remark);
                        paramsMap.put("type", type);
                        // Only entries with an empty id are uploaded, meaning attachments that
                        // have no server id yet. Attachments already saved under the record are
                        // not sent again.
                        mAlbumFiles.clear();
                        if (file_edit_layout.getImgMsgList().size() > 0) {
                                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                        if (file_edit_layout.getImgMsgList().get(i).getId().equals(""))
                                                mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                                }
                        }
                        if (file_edit_layout.getFileMsgList().size() > 0) {
                                for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                                        if (file_edit_layout.getFileMsgList().get(i).getId().equals(""))
                                                mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                                }
                        }

                        // A non-empty transferId means an existing record is being edited, so the
                        // update endpoint is used. Switching to 2 makes its reply close the screen,
                        // and a retry after a failed update stays on this branch. In add mode the
                        // add endpoint is used.
                        if (!transferId.equals("")) {
                                // 调添加附件修改接口
                                index = 2;
                                netHelper.upLoadImageToServer(HttpManager.EMPLTRANSFERUPDATE_URL, paramsMap, mAlbumFiles);
                        } else {
                                // 调添加附件新增接口
                                netHelper.upLoadImageToServer(HttpManager.EMPLTRANSFERADD_URL, paramsMap, mAlbumFiles);
                        }
                        // The dialog is shown after the upload has started. On success it is never
                        // dismissed here because the screen finishes; failure paths dismiss it.
                        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                        mLoadingDialog.show();
                        submit_btn.setEnabled(false);
                }
        @Override
        protected void onResponse(BaseResponse response, int id) {
                super.onResponse(response, id);
                if (response.getCode() == 200) {
                        Log.e("eduAdd==", "成功！");
                        if (index == 1) {
                                transferExp = response.getDataBean(TransferExp.class);
                                initData();
                        } else if (index == 2) {
                                Bundle bundle = new Bundle();
                                UIUtils.showToast("修改成功");
                                bundle.putString("id", transferId);
                                setResult(RESULT_OK);
                                finish();
                        } else if (index == 3) {
                                employee = response.getDataBean(Employee.class);
                                initEmplData();
                                // Reset to 0 so that a later add-mode submit reply reaches the
                                // final branch.
                                index = 0;
                        } else if (index == 4){
                                positionList = (List<Position>) parseList(response.getData());
                                // Restores the mode's resting tag: 0 in add mode, 1 in edit mode.
                                // An edit submit overrides this by setting 2.
                                if (transferId.equals("")) {
                                        index = 0;
                                } else {
                                        index = 1;
                                }
                        } else {

                                // Reached by an add-mode submit reply. It returns RESULT_OK and
                                // closes the screen.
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
                        return;
                } else {
                        // Any other code shows the server's message. The loading dialog exists
                        // only after a submit, so the submit button is restored only in that case;
                        // failed fetches just show the toast.
                        UIUtils.showToast(response.getDes());
                        if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                                submit_btn.setEnabled(true);
                        }
                }
        }

        @Override
        protected void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("addWorkPlan", "失败！");
                // After a network failure, a pending submit can be retried: the dialog is closed
                // and the button is enabled again.
                if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                }
        }


        @Override
        protected void onDestroy() {
                super.onDestroy();
                // Matches the registration in initView, so the bus no longer delivers events to
                // this destroyed activity.
                EventBus.getDefault().unregister(this);
        }

        @Subscribe
        public void getEventBus(DeptEvb deptEvb) {
                if (deptEvb.getType().equals("3")) {
                        ddept_right_tv.setText(deptEvb.getDeptName());
                        ddept_right_tv.setHint(deptEvb.getDeptId());
                        Log.e("调动选择部门===", "调动选择部门"+deptEvb.getDeptId());
                        getPositionList(deptEvb.getDeptId());
                }
        }

        private void getPositionList(String deptId) {
                getPosListData(deptId);
        }

        public void getPosListData(String deptId) {
                // As with the other fetches, the URL builder runs twice, and both calls set index
                // to 4.
                if (!netHelper.checkUrl(getPosListUrl(deptId))) return;
                netHelper.getOrPostRequest(1, getPosListUrl(deptId), getParameter(), null);
        }

        protected String getPosListUrl(String deptId) {
                index = 4;
                String token = SPUtils.getString("token", "");
                return HttpManager.GETPOSITIONLIST_URL
                        + "?token=" + token
                        + "&deptId=" + deptId;
        }

        /**
         * Parses the reply's data JSON into PositionBean and returns its list, which onResponse
         * stores as positionList.
         */
        protected List<?> parseList(String responseStr) {
                PositionBean positionBean = GsonTools.changeGsonToBean(responseStr, PositionBean.class);
                return positionBean.getList();
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                // 选择文件
                if (requestCode == 1024 && resultCode == RESULT_OK) {
                        ArrayList fileList = data.getParcelableArrayListExtra("ResultPickFILE");
                        file_edit_layout.addFile(fileList);
                }

                // 选择图片
                if (resultCode == 1004 && requestCode == 1 && data != null) {
                        ArrayList tImageArrayList = (ArrayList) data.getSerializableExtra("extra_result_items");
                        file_edit_layout.setImageAdapter(tImageArrayList);
                }


        }

}
