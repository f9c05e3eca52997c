/*
 * Activity for editing an employee's leave record: leave type, a leave reason picked from a
 * dialog, and a remark. initView wires the views, reads ID and emplID from the Intent, and
 * prefills from an optional serialized "emplData" record. submitFeedBack checks that a type and a
 * reason are set, then sends request 2 to the URL built by getUrl1. onResponse handles request 1
 * (the employee load from getdata) and request 2 (the save) by request id, and code 103 sends the
 * user to login. The EventBus registration in initView is paired with the unregister in onDestroy.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeOperationRecord;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 修改离职原因
 */

public class AddLeaveReason extends BaseActivity implements View.OnClickListener {

    private LinearLayout left_bar_ll, right_bar_ll;
    private List<DiaLogBean> list = new ArrayList<>();

    private ImageView head_iv, common_add_left_iv, common_select_iv, common_select_three_bottom_iv, imageView3, imageView4;
    private TextView name_tv_data, perfor_checkName_tv_data, state_tv;

    private TextView common_select_tv, common_select_three_bottom_tv, common_select_right_tv, common_select_three_bottom_right_tv, name_tv, perfor_checkName_tv, common_add_title_tv, common_select_three_center_tv, common_select_three_center_right_tv;

    private LinearLayout common_select_ll;

    private EditText common_add_et, rate_et, content_et;

    private GridView images_gv;

    private ArrayList<TImage> images;

    private ImagesAdapter imagesAdapter;
    private Button submit_btn;
    private String anonymityStatus = "";
    /**
     * Written only by getEventBus, together with the reason text.
     */
    private String shareUserId = "";
    /**
     * Record id sent as "id" by getUrl1; it comes from the "ID" extra but is replaced by the
     * emplData record's id when that extra exists.
     */
    private String ID = "";
    /**
     * Employee id used only by getUrl for the request 1 lookup.
     */
    private  String emplID="";
    private Dialog mLoadingDialog;
    /**
     * Read once when the activity object is created and reused in every URL built here.
     */
    private String token = SPUtils.getString("token", "");


    /**
     * Set only by a successful request 1 response and then shown by initData.
     */
    private Employee empl = null;

    /**
     * Empty string means no type chosen yet; the image toggles set "0" or "1" and the radio group
     * sets "0" to "4", and whichever wrote last is sent as "type".
     */
    private String leavetype = "";
    private EmployeeOperationRecord employee = null;

    // 由 AddLeaveReason$$ViewBinder 绑定
    RadioGroup radio_item;
    RadioButton radio_button1;
    RadioButton radio_button2;
    RadioButton radio_button3;
    RadioButton radio_button4;
    RadioButton radio_button5;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_quitandleave_reasonadd;
    }

    @Override
    protected void initView() {
        // Fills radio_item and the radio buttons; it must run before the listener setup below,
        // which dereferences radio_item.
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("编辑离职说明");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        Intent intent=getIntent();
         // getExtras() is dereferenced directly, so the activity must be started with an extras
         // bundle.
         ID = intent.getExtras().getString("ID");
         emplID=intent.getExtras().getString("emplID");
        rate_et = (EditText) viewHelper.getView(R.id.work_feedback_rate_et);
        content_et = (EditText) viewHelper.getView(R.id.work_feedback_content_et);

        common_select_ll = (LinearLayout) findViewById(R.id.common_select_view).findViewById(R.id.common_select_ll);
        common_select_ll.setVisibility(View.VISIBLE);
        common_select_iv = viewHelper.getView(R.id.common_select_iv);
        common_select_iv.setImageResource(R.mipmap.midimage82);
        common_select_tv = (TextView) viewHelper.getView(R.id.common_select_tv);
        common_select_right_tv = (TextView) viewHelper.getView(R.id.common_select_right_tv);
        common_select_tv.setText("离职原因");
        common_select_right_tv.setHint("请选择");
        common_select_right_tv.setOnClickListener(this);
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("移动电话：");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        common_add_left_iv = viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_title_tv);
        common_add_title_tv.setText("离职备注");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (EditText) viewHelper.getView(R.id.common_add_et);
        common_add_et.setHint("请输入备注...");

        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);

        imageView3 = (ImageView) viewHelper.getView(R.id.imageView3);
        imageView3.setOnClickListener(this);
        imageView4 = (ImageView) viewHelper.getView(R.id.imageView4);
        imageView4.setOnClickListener(this);

        // Maps the checked button to a type code; for example, checking radio_button3 sets
        // leavetype to "2". An id matching no case leaves leavetype at its previous value.
        radio_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio_button1:

                        leavetype = "0";
                        break;
                    case R.id.radio_button2:
                        leavetype = "1";
                        break;
                    case R.id.radio_button3:
                        leavetype = "2";
                        break;
                    case R.id.radio_button4:
                        leavetype = "3";
                        break;
                    case R.id.radio_button5:
                        leavetype = "4";
                        break;
                }
            }
        });
        // Prefills from the passed record. getLeaveType() is compared with equals, so the record
        // must carry a non-null leave type.
        if (getIntent().hasExtra("emplData")) {
            employee = (EmployeeOperationRecord) getIntent().getSerializableExtra("emplData");
            name_tv_data.setText(employee.getEmplName());
            perfor_checkName_tv_data.setText(employee.getMobilePhone());
            if (employee.getPicturePath() != null && !employee.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, employee.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            // Only "0" and "1" are mirrored onto the two image toggles; any other stored type
            // leaves the icons and leavetype unchanged.
            if (employee.getLeaveType().equals("0")) {
                imageView3.setImageResource(R.mipmap.select_after_icon);
                imageView3.setColorFilter(getResources().getColor(R.color.small_icon_color));
                imageView4.setImageResource(R.mipmap.select_pre_icon);
                imageView4.setColorFilter(getResources().getColor(R.color.transparent));
                leavetype = "0";
            } else if (employee.getLeaveType().equals("1")) {
                imageView4.setImageResource(R.mipmap.select_after_icon);
                imageView4.setColorFilter(getResources().getColor(R.color.small_icon_color));
                imageView3.setImageResource(R.mipmap.select_pre_icon);
                imageView3.setColorFilter(getResources().getColor(R.color.transparent));
                leavetype = "1";
            }
            // From here on, the save in getUrl1 targets this record's id.
            ID = employee.getId();
            common_add_et.setText(employee.getLeaveRemark());
            common_select_right_tv.setText(employee.getLeaveReason());
        }
    }

    public void getdata() {
        // Nothing is sent when checkUrl rejects the URL; otherwise the reply arrives in onResponse
        // under id 1.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Both requests pass this null body, so every value travels in the query string instead.
        return null;
    }

    protected String getUrl() {
        return HttpManager.GETEMPL_URL + "?token=" + token + "&id=" + emplID;
    }

    /**
     * No-op until request 1 has stored an Employee in empl.
     */
    public void initData() {
        if (empl != null) {
            name_tv_data.setText(empl.getEmplName());
            perfor_checkName_tv_data.setText(empl.getEmplNo());
            if (empl.getPicturePath() != null && !empl.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, empl.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitFeedBack();
                break;
            case R.id.common_select_right_tv:
                // The reason dialog opens only after a leave type is chosen. The chosen text later
                // sits in common_select_right_tv, where submitFeedBack and getUrl1 read it.
                if (leavetype.equals("")) {
                    UIUtils.showToast("请选择离职类型");
                } else if (leavetype.equals("0")) {
                    UIUtils.showSelectDialog(this, getDiaLog(), common_select_right_tv);
                } else {
                    UIUtils.showSelectDialog(this, getDiaLog(), common_select_right_tv);
                }
                break;
            case R.id.imageView3:
                // imageView3 and imageView4 act as a two-way toggle: each one highlights itself,
                // resets the other and sets leavetype to its own code.
                imageView3.setImageResource(R.mipmap.select_after_icon);
                imageView3.setColorFilter(getResources().getColor(R.color.small_icon_color));
                imageView4.setImageResource(R.mipmap.select_pre_icon);
                imageView4.setColorFilter(getResources().getColor(R.color.transparent));
                leavetype = "0";
                break;
            case R.id.imageView4:
                imageView4.setImageResource(R.mipmap.select_after_icon);
                imageView4.setColorFilter(getResources().getColor(R.color.small_icon_color));
                imageView3.setImageResource(R.mipmap.select_pre_icon);
                imageView3.setColorFilter(getResources().getColor(R.color.transparent));
                leavetype = "1";
                break;

            default:
                break;
        }
    }

    /**
     * Builds one DiaLogBean per label, with the index as a string key and an empty count; for
     * example, index 12 gives key "12" with the contract-expiry label. The loop bound 17 equals
     * the array length, so every label is used.
     */
    private List<DiaLogBean> getDiaLog() {
        String[] ss = new String[]{"薪资福利", "汇报线", "工作氛围", "身体", "家庭", "职位职务", "工作职能", "工作强度", "工作环境", "个人", "公司", "行业", "合同／协议到期"
                , "退休", "协议离职", "劝退", "其他"};
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < 17; i++) {
            DiaLogBean dialogBean = new DiaLogBean();
            dialogBean.setKey(i + "");
            dialogBean.setCount("");
            dialogBean.setValue(ss[i]);
            list.add(dialogBean);
        }
        return list;
    }

    private List<DiaLogBean> getDiaLog1() {
        // Same shape as getDiaLog, over five labels keyed "0" to "4".
        String[] ss = new String[]{"薪酬方面(不能达到)", "工作环境变化岗位调动", "领导层变动", "公司考核制度","其他"};
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            DiaLogBean dialogBean = new DiaLogBean();
            dialogBean.setKey(i + "");
            dialogBean.setCount("");
            dialogBean.setValue(ss[i]);
            list.add(dialogBean);
        }
        return list;
    }

    private void showSharePoint() {
        // Opens the employee list in multi-select mode across all roles.
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", true);
        startActivity(SelectMuiltEmplListActivity.class, bundle);
    }

    private void submitFeedBack() {

        String leave_typetext=common_select_right_tv.getText().toString();

        // Validation order is type first, then reason text; each failure shows its own toast and
        // sends nothing.
        if (!leavetype.equals("")){
            if (!leave_typetext.equals("")){
                // The button is disabled right after sending so repeated taps cannot post twice.
                // onResponse and onError re-enable it on failure.
                netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
                submit_btn.setEnabled(false);
            }else {
                UIUtils.showToast("请选择离职原因");
            }
        }else {
            UIUtils.showToast("请选择离职类型");
        }

    }

    protected String getUrl1() {
        String leave_typetext=common_select_right_tv.getText().toString();
        String remarktext=common_add_et.getText().toString();

        // Only the reason and remark are passed through Uri.encode, since they are free text;
        // token, ID and leavetype are appended as they are. For example, leavetype "1" yields
        // "&type=1".
        return HttpManager.saveEmplLeaveReason + "?token=" + token+ "&id="+ID+"&type="+leavetype+"&reason="+Uri.encode(leave_typetext)+"&remark="+Uri.encode(remarktext);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // On success, a null data bean closes the screen; otherwise the employee is stored
                // and shown.
                if (response.getCode() == 200) {
                    Employee empl1 = response.getDataBean(Employee.class);
                    if (empl1 == null) {
                        finish();
                    } else {
                        empl = response.getDataBean(Employee.class);
                        initData();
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
            case 2:
                if (response.getCode() == 200) {
                    // Success shows the server message and closes the editor.
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    //判断是否为空，不为空则关闭dialog
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        // 恢复提交按钮
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Network failure only logs here; the dialog and button are restored below when a submit
        // is in flight.
        Log.e("FeedbackWorkPlan", "失败！");
        //判断是否为空，不为空则关闭dialog
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            // 恢复提交按钮
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so that no events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events with a null user name are ignored. Otherwise the name replaces the reason text,
        // which submitFeedBack then sends as the reason.
        if (shareUserEvb.getUserName() != null) {
            common_select_right_tv.setText(shareUserEvb.getUserName());
            shareUserId = shareUserEvb.getUserId();
        }
    }
}
