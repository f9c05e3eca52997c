/*
 * Shows a form for a talent portrait and posts it to the update or create endpoint. The form is
 * filled from a passed DataBean when the shared flag BaseApplication.isEditData is set, or with
 * defaults otherwise. Each picker item shows its label as text and keeps the code sent to the
 * server (sex, education ID, position ID) in its hint. Results come back through onResponse keyed
 * by request id: 1 for the save, 2 for the education list that feeds a picker dialog. The position
 * is chosen in another activity and returned as an event on the default EventBus, registered in
 * initView and unregistered in onDestroy.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PortraitListBean;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PositionListBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：功能1：编辑人才画像
 * 功能2：新增 人才画像
 */
public class PersonnelPortraitAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.sex_layout)
    TextViewItemGroup sex_layout;
    @BindView(R.id.age_layout)
    ItemGroup age_layout;
    @BindView(R.id.educationName_layout)
    TextViewItemGroup educationName_layout;
    @BindView(R.id.experience_layout)
    ItemGroup experience_layout;
    @BindView(R.id.positionName_layout)
    TextViewItemGroup positionName_layout;
    @BindView(R.id.graduateSchool_layout)
    ItemGroup graduateSchool_layout;
    @BindView(R.id.professionalAbility_layout)
    EditTextItemGroup professionalAbility_layout;
    @BindView(R.id.competency_layout)
    EditTextItemGroup competency_layout;
    @BindView(R.id.comprehenAbility_layout)
    EditTextItemGroup comprehenAbility_layout;
    @BindView(R.id.personality_layout)
    EditTextItemGroup personality_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    /**
     * Read once when the activity object is created, so a token stored later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    //加载圈
    private Dialog mLoadingDialog;
    /**
     * Set only in edit mode; it supplies the record id sent with an update.
     */
    private PortraitListBean.DataBean detailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_portrait_add;
    }

    /**
     * Used as the parameter string of the education-list request and always null here.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Views must be bound before the setText calls below, and registration must happen before
        // the position picker is opened so its event is received.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Edit mode requires the caller to put a PortraitListBean.DataBean under the "detailBean"
        // extra. Each picker item gets its label as text and its code as hint, and submitData
        // later sends those hints.
        if (BaseApplication.isEditData) {
            title_tv.setText("人才画像编辑");
            detailBean = (PortraitListBean.DataBean) getIntent().getSerializableExtra("detailBean");
            sex_layout.setText(detailBean.getSexText());
            sex_layout.setHint(detailBean.getSex());
            age_layout.setText(detailBean.getAge());
            educationName_layout.setText(detailBean.getEducationName());
            educationName_layout.setHint(detailBean.getEducationID());
            experience_layout.setText(detailBean.getExperience());
            positionName_layout.setText(detailBean.getPositionName());
            positionName_layout.setHint(detailBean.getPositionID());
            graduateSchool_layout.setText(detailBean.getGraduateSchool());
            professionalAbility_layout.setText(detailBean.getProfessionalAbility());
            competency_layout.setText(detailBean.getCompetency());
            comprehenAbility_layout.setText(detailBean.getComprehenAbility());
            personality_layout.setText(detailBean.getPersonality());

        } else {
            title_tv.setText("人才画像");
            // A new portrait starts as 男 with code "0" in the hint, so sex always has a value on
            // submit.
            sex_layout.setText("男");
            sex_layout.setHint("0");
        }
        sex_layout.setItemOnClickListener(this);
        educationName_layout.setItemOnClickListener(this);
        positionName_layout.setItemOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll://返回
                // The edit flag is shared application state and is cleared on each exit path. If
                // it stayed set, the next opening of this screen would read it in initView and
                // start in edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v) {

        switch (v.getId()) {
            case R.id.sex_layout://性别
                // Sex is picked from a fixed two-item list, and the choice is written into the
                // item's text view.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"男", "女"}), sex_layout.getTextView());
                break;
            case R.id.educationName_layout://学历
                // Education options are fetched first, and the dialog appears only when the
                // response with id 2 arrives.
                netHelper.getOrPostRequest(2, HttpManager.getEducationList(token), getParameter(), null);
                break;
            case R.id.positionName_layout://岗位名称
                // The chosen position comes back through getEventBus, not as an activity result.
                startActivity(new Intent(this, PositionRequireListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // Checks run in order and stop at the first empty field. For example, with age filled but
        // no education chosen, only 请选择学历 is shown and nothing is sent. Sex and the four ability
        // texts are not checked.
        if (age_layout.getText().equals("")) {
            UIUtils.showToast("年龄不能为空");
        } else if (educationName_layout.getText().equals("")) {
            UIUtils.showToast("请选择学历");
        } else if (experience_layout.getText().equals("")) {
            UIUtils.showToast("专业不能为空");
        } else if (positionName_layout.getText().equals("")) {
            UIUtils.showToast("请选择岗位");
        } else if (graduateSchool_layout.getText().equals("")) {
            UIUtils.showToast("毕业院校不能为空");
        } else {
            HashMap<String, String> par = new HashMap<>();
            par.put("token", token);
            par.put("userInfoDict", new HttpManager().getUserInfoDict());
            // An empty id with the create endpoint makes a new record, while in edit mode the
            // existing id goes to the update endpoint.
            par.put("id", BaseApplication.isEditData ? detailBean.getId() : "");// 人才的Id  编辑时传，新建传空
            // Hints carry the codes, not the labels shown to the user.
            par.put("sex", sex_layout.getHint());
            par.put("age", age_layout.getText());
            par.put("educationID", educationName_layout.getHint());
            par.put("experience", experience_layout.getText());
            par.put("positionID", positionName_layout.getHint());
            par.put("graduateSchool", graduateSchool_layout.getText());
            par.put("professionalAbility", professionalAbility_layout.getText());
            par.put("competency", competency_layout.getText());
            par.put("comprehenAbility", comprehenAbility_layout.getText());
            par.put("personality", personality_layout.getText());
            if (BaseApplication.isEditData) {
                netHelper.postRequest(1, HttpManager.updatePersonnelPortrait, par, null);
            } else {
                netHelper.postRequest(1, HttpManager.setPersonnelPortrait, par, null);
            }
            // The dialog and the disabled button block repeat submissions while the save is
            // pending. They are undone only on failure, because success finishes the activity.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Dispatches on the id given when each request was made: 1 for the save, 2 for the
        // education list.
        switch (id) {
            case 1://新建或编辑人才画像
                // Both branches set RESULT_OK with an empty intent, so the caller gets the same
                // result for create and edit.
                if (response.getCode() == 200) {// 成功
                    Intent intent = new Intent();
                    if (BaseApplication.isEditData) {
                        setResult(RESULT_OK, intent);
                    } else {
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // The null check covers the case where no save dialog was ever created.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }

                break;
            case 2://学历列表
                if (response.getCode() == 200) {// 成功
                    List<Position> educationList;
                    // The list comes from parseList, and an empty list shows a toast instead of
                    // the picker dialog.
                    educationList = parseList(response.getData());
                    if (educationList.size() > 0) {
                        UIUtils.showSelectDialog(this, UIUtils.getPositionDiaLog(educationList), educationName_layout.getTextView());
                    } else {
                        UIUtils.showToast("暂无可选择的学历");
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
            default:
                break;
        }
    }

    protected List<Position> parseList(String data) {
        // The data string is parsed as a PositionBean and its list is returned, so education
        // entries reuse the Position type.
        PositionBean bean = GsonTools.changeGsonToBean(data, PositionBean.class);
        return bean.getList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Runs for any failed request, including the education list. If a save dialog exists, it
        // is dismissed and submit is re-enabled.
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
        // Pairs with the registration in initView, so no events reach this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key clears the edit flag just as the back bar does, then normal
            // back handling continues.
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(PositionListBean.DataBean dataBeanList) {// 更新岗位名称
        positionName_layout.setText(dataBeanList.getText());
        positionName_layout.setHint(dataBeanList.getValue());
    }
}
