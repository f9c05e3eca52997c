/*
 * Screen that shows a candidate passed in the Intent and posts a new tag state for them, chosen
 * with three radio buttons, together with a remark. initView binds the views, reads the
 * "AcceptEmpl" and "type" extras, picks the tag code set from type, and fills the detail rows. The
 * itemType field is shared: the radio listener writes it and getData sends it as tagState. The
 * reply to request 1 closes the screen, or on code 103 closes all activities and opens login.
 */
package com.dalvoto.manage.ui.activity.zhongr;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.Recruitment.acceptEmpl;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

public class LableUpdate extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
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
    @BindView(R.id.radio_button1)
    RadioButton radio_button1;
    @BindView(R.id.radio_button2)
    RadioButton radio_button2;
    @BindView(R.id.radio_button3)
    RadioButton radio_button3;
    @BindView(R.id.remark_layout)
    EditTextItemGroup remark_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    /**
     * Read once when the activity is constructed and used only by getUrl; getData reads the token
     * from SPUtils again.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Stays empty here; it is only embedded in getUrl's RCLID parameter.
     */
    private String ID = "";
    /**
     * Tag code sent as tagState. initView resets it from type, and the radio listener then changes
     * it on each selection.
     */
    private String itemType = "1";
    /**
     * Taken from the "type" extra; the value "1" selects the relabelled buttons and the 12/13/3
     * code set.
     */
    private String type ="";
    private acceptEmpl AcceptEmpl = null;

    @Override
    protected int getLayoutId() {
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
        Intent intent = getIntent();
        AcceptEmpl = (acceptEmpl) intent.getSerializableExtra("AcceptEmpl");
        // The caller must supply extras with a "type" entry, because type.equals is called below
        // without a null check.
        type = intent.getExtras().getString("type");
        title_tv.setText("标签变更");
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        // With type "1" the buttons get new labels and the default code is "12". Any other type
        // keeps the layout's labels and defaults to "1".
        if(type.equals("1")){
            radio_button1.setText("复选待定");
            radio_button2.setText("复选合格");
            radio_button3.setText("淘汰");
            itemType = "12";
        }else{
            itemType = "1";
        }

        radio_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Mapping, traced: with type "1", buttons 1, 2 and 3 give "12", "13" and "3". With
                // any other type they give "1", "2" and "3". Any other checked id leaves itemType
                // as it was.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio_button1:
                        if(type.equals("1")){
                            itemType = "12";
                        }else{
                            itemType = "1";
                        }
                        break;
                    case R.id.radio_button2:
                        if(type.equals("1")){
                            itemType = "13";
                        }else{
                            itemType = "2";
                        }

                        break;
                    case R.id.radio_button3:
                        itemType = "3";
                        break;
                }

            }
        });


        // Runs after ButterKnife.bind so the detail rows exist before they are filled.
        initData();
    }


    /**
     * AcceptEmpl must be non-null here, since getRCLID is called without the check that initData
     * makes.
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token",""));
        map.put("id", AcceptEmpl.getRCLID());
        map.put("tagState", itemType);
        map.put("content", remark_layout.getText());
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        // Request id 1 is the case that onResponse handles for this submission.
        netHelper.postRequest(1, HttpManager.updateResumeDeliveryTagStateByID, map, null);
    }

    protected String getUrl() {
        // Concatenates token and ID into the query string without encoding them.
        return HttpManager.getApplieEmailDetial + "?token=" + token + "&RCLID=" + ID;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int requestID) {
        // The base class sees the response first, then the request id picks the handling below.
        super.onResponse(response, requestID);
        switch (requestID) {
            case 1:
                // Code 200 shows the message, sets RESULT_OK and closes. Code 103 clears every
                // activity and opens login. Any other code shows the message and closes with no
                // result set.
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

    public void initData(){
        // With no candidate passed, the rows keep whatever the layout defines.
        if(AcceptEmpl!=null){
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

    }
}
