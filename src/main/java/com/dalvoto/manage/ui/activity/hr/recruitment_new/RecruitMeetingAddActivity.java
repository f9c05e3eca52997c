/*
 * Shows a form for adding or editing a recruitment meeting record and posts it to the server.
 * initView checks the shared BaseApplication.isEditData flag to decide whether to prefill the
 * fields from a serialized list item or leave them empty. Item clicks open an employee picker, a
 * position picker, a date picker or a result dialog; the two pickers report back through the
 * EventBus subscribers. Several item groups show a label in their text and keep the matching id in
 * their hint, which submitData sends. Replies arrive in onResponse keyed by request id: 1 for the
 * save and 2 for the department lookup made after an employee is chosen.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.EmplInfoBean;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PositionListBean;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.RecruitMeetingListBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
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

public class RecruitMeetingAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.emplName_layout)
    TextViewItemGroup emplName_layout;
    @BindView(R.id.departName_layout)
    TextViewItemGroup departName_layout;
    @BindView(R.id.positionName_layout)
    TextViewItemGroup positionName_layout;
    @BindView(R.id.competityDate_layout)
    TextViewItemGroup competityDate_layout;
    @BindView(R.id.competityResult_layout)
    TextViewItemGroup competityResult_layout;
    @BindView(R.id.competenceAls_layout)
    EditTextItemGroup competenceAls_layout;
    @BindView(R.id.portraitAls_layout)
    EditTextItemGroup portraitAls_layout;
    @BindView(R.id.competityProposal_layout)
    EditTextItemGroup competityProposal_layout;
    @BindView(R.id.submit_btn)
    Button submit_btn;


    private Dialog mLoadingDialog;

    /**
     * Read once when the activity is created. getDepartDetail reads the stored token again at call
     * time instead of using this copy.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Set only in edit mode. submitData dereferences it only when isEditData is true, so it stays
     * null in add mode.
     */
    private RecruitMeetingListBean.DataBean detailBean;

    private EmplInfoBean emplInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_meeting_add;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Must be registered before the pickers reply, or the two subscriber methods get no
        // events. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        if (BaseApplication.isEditData) {
            title_tv.setText("会议管理编辑");
            // Edit mode needs the caller to put the item under "detailBean"; the lines below read
            // from it straight away.
            detailBean = (RecruitMeetingListBean.DataBean) getIntent().getSerializableExtra("detailBean");
            emplName_layout.setText(detailBean.getEmplName());
            // The hint holds the employee id, not placeholder text. submitData sends it as emplID
            // and getDepartDetail uses it for the lookup.
            emplName_layout.setHint(detailBean.getEmplID());
            departName_layout.setText(detailBean.getDepartName());
            positionName_layout.setText(detailBean.getPositionName());
            // The position id is stored in the hint in the same way and sent as positionID.
            positionName_layout.setHint(detailBean.getPositionID());
            competityDate_layout.setText(detailBean.getCompetityDate());
            competityResult_layout.setText(detailBean.getCompetityResultText());
            // The result text is displayed, while its code is kept in the hint and sent as
            // competityResult.
            competityResult_layout.setHint(detailBean.getCompetityResult());
            competenceAls_layout.setText(detailBean.getCompetenceAls());
            portraitAls_layout.setText(detailBean.getPortraitAls());
            competityProposal_layout.setText(detailBean.getCompetityProposal());
        } else {
            title_tv.setText("会议管理新增");
        }

        emplName_layout.setItemOnClickListener(this);
        positionName_layout.setItemOnClickListener(this);
        competityDate_layout.setItemOnClickListener(this);
        competityResult_layout.setItemOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Clears the shared flag before leaving, so that the next time this screen opens
                // it starts in add mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.submit_btn:
                submitData();
                break;
        }

    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.emplName_layout:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                // The value "0" is the one the ShareUserEvb subscriber checks for. Selections
                // carrying any other number are ignored by this form.
                bundle.putString("NUMBER", "0");
                bundle.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.positionName_layout:
                // The chosen position comes back as a PositionListBean.DataBean event, not as an
                // activity result.
                startActivity(new Intent(RecruitMeetingAddActivity.this, SelectPositionListActivity.class));
                break;
            case R.id.competityDate_layout:
                // The picker writes the chosen date straight into the item's text view, and
                // submitData reads that text as competityDate.
                UIUtils.showShiftSelect(RecruitMeetingAddActivity.this, competityDate_layout.getTextView());
                break;
            case R.id.competityResult_layout:
                UIUtils.showSelectDialog(RecruitMeetingAddActivity.this, UIUtils.customDiaLog(new String[]{
                        "待定", "淘汰", "通过"}), competityResult_layout.getTextView());
                break;
        }


    }

    private void submitData() {
        // Fields are checked in on-screen order and the first empty one stops the save with its
        // own toast. The department is not checked, because the employee lookup fills it.
        if (!emplName_layout.getText().equals("")) {
            if (!positionName_layout.getText().equals("")) {
                if (!competityDate_layout.getText().equals("")) {
                    if (!competityResult_layout.getText().equals("")) {
                        if (!competenceAls_layout.getText().equals("")) {
                            if (!portraitAls_layout.getText().equals("")) {
                                if (!competityProposal_layout.getText().equals("")) {
                                    HashMap params = new HashMap<>();
                                    params.put("token", token);
                                    params.put("userInfoDict", new HttpManager().getUserInfoDict());
                                    // In add mode the id is sent as an empty string and the
                                    // request goes to setRecruitMeeting. Edit mode sends the
                                    // record id to updateRecruitMeeting.
                                    params.put("id",BaseApplication.isEditData?detailBean.getId():"");
                                    params.put("emplID", emplName_layout.getHint());
                                    params.put("positionID", positionName_layout.getHint());
                                    params.put("competityDate", competityDate_layout.getText());
                                    params.put("competityResult", competityResult_layout.getHint());
                                    params.put("competenceAls", competenceAls_layout.getText());
                                    params.put("portraitAls", portraitAls_layout.getText());
                                    params.put("competityProposal", competityProposal_layout.getText());
                                    // Both endpoints use request id 1, so onResponse handles their
                                    // replies in the same branch.
                                    if (BaseApplication.isEditData)
                                        netHelper.postRequest(1, HttpManager.updateRecruitMeeting, params, null);
                                    else
                                        netHelper.postRequest(1, HttpManager.setRecruitMeeting, params, null);
                                    mLoadingDialog = new LoadingDialog(RecruitMeetingAddActivity.this).setMessage("正在提交");
                                    mLoadingDialog.show();
                                    // Submit stays disabled until a reply or an error arrives,
                                    // which keeps a second tap from posting while a request is
                                    // pending.
                                    submit_btn.setEnabled(false);
                                } else {
                                    UIUtils.showToast("竞聘结果建议不能为空");
                                }
                            } else {
                                UIUtils.showToast("人才画像符合程度分析不能为空");
                            }
                        } else {
                            UIUtils.showToast("胜任力素质分析不能为空");
                        }
                    } else {
                        UIUtils.showToast("请选择结果");
                    }
                } else {
                    UIUtils.showToast("请选择竞聘日期");
                }
            } else {
                UIUtils.showToast("请选择竞聘岗位");
            }
        } else {
            UIUtils.showToast("请选择员工姓名");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // The id is the one given when the request was made: 1 for the save from submitData, 2 for
        // the lookup from getDepartDetail.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    Intent intent = new Intent();
                    if (BaseApplication.isEditData){
                        setResult(RESULT_OK,intent);
                    }else {
                        setResult(RESULT_OK,intent);
                    }

                    // On success the screen closes with RESULT_OK, and onDestroy then resets
                    // isEditData.
                    finish();
                } else if (response.getCode() == 103) {//token失效
                    UIUtils.showToast(response.getDes());
                    //退出clear
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // The dialog only exists once a save has been posted, so submit is re-enabled
                    // only after a failed save.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    response.getData();
                    // The reply is parsed into EmplInfoBean. The department name is shown and its
                    // id is kept in the hint, following the same label-and-id pattern as the other
                    // fields.
                    emplInfoBean = response.getJsonToEntityClass(EmplInfoBean.class, response);
                    departName_layout.setText(emplInfoBean.getDepartName());
                    departName_layout.setHint(emplInfoBean.getDepartID());


                } else if (response.getCode() == 103) {//token失效
                    UIUtils.showToast(response.getDes());
                    //退出clear
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    private void getDepartDetail(int resultId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        // Relies on the employee hint having just been set by the ShareUserEvb subscriber, which
        // calls this method right after setting it.
        params.put("emplID", emplName_layout.getHint());
        netHelper.getRequest(resultId, HttpManager.getDepartDetail, params, null);
    }

    protected List<Position> parseList(String result) {
        return GsonTools.changeGsonToBean(result, PositionBean.class).getList();

    }

    protected String getParameter() {
        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Covers network failures of both requests. The dialog check limits re-enabling submit to
        // the case where a save was started.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initView, so no picker event reaches a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        // Runs on every finish, including after a successful save, so the shared flag never
        // carries edit mode into the next opening.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only resets the flag. The back key is still handled by the superclass afterwards.
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 跳转页面选择的岗位
     */
    @Subscribe
    public void getEventBus(PositionListBean.DataBean dataBeanList) {
        // The position name is shown, and its value goes into the hint, where submitData reads it
        // as positionID.
        positionName_layout.setText(dataBeanList.getText());
        positionName_layout.setHint(dataBeanList.getValue());
    }



    /**
     * 选择的员工
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Ignores events with no user name or with a number other than the "0" this screen gave
        // the employee picker.
        if (null != shareUserEvb.getUserName() && shareUserEvb.getNumber().equals("0")) {
            emplName_layout.setText(shareUserEvb.getUserName());
            emplName_layout.setHint(shareUserEvb.getUserId());
            // Request id 2 sends the reply to the department branch of onResponse, which fills
            // departName_layout.
            getDepartDetail(2);
        }
    }

}
