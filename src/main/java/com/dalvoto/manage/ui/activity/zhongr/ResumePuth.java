/*
 * Screen that sends a candidate's resume to chosen employees. It reuses the tag-change layout,
 * hides its info block, and turns the remark field into a titled receiver picker. Tapping the
 * picker opens SelectMuiltEmplListActivity in multi-select mode with NUMBER "00". The chosen users
 * return as a ShareUserEvb over EventBus, which fills the picker text and shareUserId. Submitting
 * posts the candidate's RCLID with shareUserId, and the reply either closes the screen or, on code
 * 103, sends the user to login.
 */
package com.dalvoto.manage.ui.activity.zhongr;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.Recruitment.acceptEmpl;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResumePuth extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, EditTextItemGroup.ItemOnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.layout_info)
    LinearLayout layout_info;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.person_layout)
    TextViewItemGroup person_layout;
    @BindView(R.id.phone_layout)
    TextViewItemGroup phone_layout;
    @BindView(R.id.deptNeme_layout)
    TextViewItemGroup deptNeme_layout;
    @BindView(R.id.mail_layout)
    TextViewItemGroup mail_layout;
    @BindView(R.id.subject_layout)
    TextViewItemGroup subject_layout;
    @BindView(R.id.school_layout)
    TextViewItemGroup school_layout;
    @BindView(R.id.month_pay_layout)
    TextViewItemGroup month_pay_layout;
    @BindView(R.id.radio_item)
    RadioGroup radio_item;
    @BindView(R.id.remark_layout)
    EditTextItemGroup remark_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    /**
     * Read once at construction and used only in getUrl; getData fetches the token again from
     * SPUtils.
     */
    private String token = SPUtils.getString("token", "");
    private String ID = "";
    private String itemType = "1";
    private acceptEmpl AcceptEmpl = null;
    /**
     * Empty until a matching event arrives; getData sends it as emplID whatever its value.
     */
    private String shareUserId = "";

    @Override
    protected int getLayoutId() {
        // Shares LableUpdate's layout, which is why the bound fields include views this screen
        // hides.
        return R.layout.activity_label_update;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the bus stops delivering to, and stops
        // holding, this activity once it is destroyed.
        EventBus.getDefault().register(this);
        title_tv.setText("简历推送");
        AcceptEmpl = (acceptEmpl) getIntent().getSerializableExtra("AcceptEmpl");

        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        // The info block is hidden, so only the candidate rows and the receiver picker show.
        layout_info.setVisibility(View.GONE);
        remark_layout.setTitleLayout(true);
        remark_layout.setTitleText("其他接收人");
        remark_layout.serEditTextOnClick(false);
        remark_layout.lineVisibility(true);
        remark_layout.setHint("请选择接收人...");
        // Clicks on the picker go to onItemClick, which opens the employee selector.
        remark_layout.setItemOnClickListener(this);
        initData();
    }


    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        // AcceptEmpl must be non-null here; getRCLID is called without the null check that
        // initData makes.
        map.put("id", AcceptEmpl.getRCLID());
        map.put("emplID", shareUserId);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        // Request id 1 is the one onResponse handles.
        netHelper.postRequest(1, HttpManager.addResumelPushRecord, map, null);
    }

    protected String getUrl() {
        return HttpManager.getApplieEmailDetial + "?token=" + token + "&RCLID=" + ID;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int requestID) {
        // After the base class handles the response, code 200 sets RESULT_OK and closes, code 103
        // clears all activities and opens login, and any other code only shows the message and
        // closes.
        super.onResponse(response, requestID);
        switch (requestID) {
            case 1:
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
        }
    }

    public void initData() {
        // When no candidate was passed, the rows keep the layout's contents.
        if (AcceptEmpl != null) {
            person_layout.setText(AcceptEmpl.getFullName());
            phone_layout.setText(AcceptEmpl.getMobilePhone());
            month_pay_layout.setText(AcceptEmpl.getExpectedSalary());
            deptNeme_layout.setText(AcceptEmpl.getApplyPosition());
            mail_layout.setText(AcceptEmpl.getEmail());
            subject_layout.setText(AcceptEmpl.getEducation());
            school_layout.setText(AcceptEmpl.getProfession());
        }
    }


    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.remark_layout:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", true);
                // "00" is the tag that getEventBus checks, so only results from this request are
                // taken.
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown so no further events reach this destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 事件接收
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events with a null user name or an empty number are ignored, and only number "00" is
        // accepted. Each accepted event replaces both the picker text and shareUserId rather than
        // adding to them.
        if (shareUserEvb.getUserName() != null && !TextUtils.isEmpty(shareUserEvb.getNumber())) {
            if (shareUserEvb.getNumber().equals("00")) {
                remark_layout.setText(shareUserEvb.getUserName());
                shareUserId = shareUserEvb.getUserId();
            }
        }
    }
}
