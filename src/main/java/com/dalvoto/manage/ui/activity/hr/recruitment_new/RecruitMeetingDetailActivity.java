/*
 * Shows one recruitment meeting's details and, when pageType is "0", offers a menu to edit it,
 * delete it or send a competition notice. initView binds the views, reads pageType and
 * recruitMeetingID from the launching intent, and requests the detail under request id 1.
 * onResponse switches on that id: a 200 reply is parsed into detailBean and copied into the rows
 * by initData. Deleting uses id 2; a successful delete, or RESULT_OK from either child screen
 * opened with code 210, sets RESULT_OK here and finishes.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.RecruitMeetingListBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RecruitMeetingDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.emplName_layout)
    TextViewDetailItemGroup emplName_layout;
    @BindView(R.id.departName_layout)
    TextViewDetailItemGroup departName_layout;
    @BindView(R.id.positionName_layout)
    TextViewDetailItemGroup positionName_layout;
    @BindView(R.id.competityDate_layout)
    TextViewDetailItemGroup competityDate_layout;
    @BindView(R.id.competityResult_layout)
    TextViewDetailItemGroup competityResult_layout;
    @BindView(R.id.competenceAls_layout)
    TextViewContentDetailItemGroup competenceAls_layout;
    @BindView(R.id.portraitAls_layout)
    TextViewContentDetailItemGroup portraitAls_layout;
    @BindView(R.id.competityProposal_layout)
    TextViewContentDetailItemGroup competityProposal_layout;
    @BindView(R.id.createName_layout)
    TextViewDetailItemGroup createName_layout;
    @BindView(R.id.createTime_layout)
    TextViewDetailItemGroup createTime_layout;

    /**
     * Created only in initMenu, so it stays null unless pageType is "0"; the right bar listener
     * that shows it is registered under the same condition.
     */
    private PopMenuMoreUtil popupWindow;

    private String pageType = "";
    private String recruitMeetingID = "";
    /**
     * Null until a detail reply with code 200 arrives; it is passed to both child screens and
     * supplies the id for deletion.
     */
    private RecruitMeetingListBean.DataBean detailBean;

    @Override
    protected void initView() {
        // Must run before any bound field is touched, since every view reference below is assigned
        // by this call.
        ButterKnife.bind(this);
        title_tv.setText("会议管理详情");
        pageType = getIntent().getStringExtra("pageType");
        recruitMeetingID = getIntent().getStringExtra("recruitMeetingID");
        left_bar_ll.setOnClickListener(this);

        // the edit menu is only offered for page type "0"
        if (pageType.equals("0")) {
            right_bar_ll.setOnClickListener(this);
            button_menu.setVisibility(View.VISIBLE);
            initMenu();
        }

        // Request id 1 is the detail fetch; onResponse's case 1 handles its reply.
        getDetailData(1);
    }

    private void initMenu() {
        // Insertion order fixes the positions the click switch relies on: 0 edit, 1 delete, 2 send
        // notice.
        List<String> menuItems = new ArrayList<>();
        menuItems.add("编辑");
        menuItems.add("删除");
        menuItems.add("发送竞聘通知");

        popupWindow = new PopMenuMoreUtil(this, menuItems);

        popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long itemId) {
                popupWindow.dismiss();

                switch (position) {
                    case 0:
                        // Sets the shared edit flag before opening the add screen with the current
                        // detailBean, which is null if the detail has not loaded yet.
                        BaseApplication.isEditData = true;
                        Intent intent = new Intent(RecruitMeetingDetailActivity.this, RecruitMeetingAddActivity.class);
                        intent.putExtra("detailBean", detailBean);
                        // Both child screens share request code 210, so onActivityResult cannot
                        // tell them apart and reacts the same way to either.
                        startActivityForResult(intent, 210);
                        break;
                    case 1:
                        if (detailBean == null) {
                            break;
                        }
                        // Parameters are fixed when the menu item is tapped, so the token and id
                        // are those current at that moment, not at confirmation.
                        Map<String, String> requestPms = new HashMap<>();
                        requestPms.put("token", SPUtils.getString("token", ""));
                        requestPms.put("recruitMeetingID", detailBean.getRecruitMeetingID());

                        UsualDialogger.Builder(RecruitMeetingDetailActivity.this)
                                .setTitle("提示")
                                .setMessage("确定要删除吗?")
                                .setOnConfirmClickListener("确定", (view) -> {
                                    // Sent only after the user confirms; its reply comes back as
                                    // case 2 in onResponse.
                                    netHelper.getRequest(2, HttpManager.deleteRecruitMeeting, requestPms, null);
                                })
                                .setOnCancelClickListener("取消", (view) -> {
                                })
                                .build()
                                .shown();
                        break;

                    case 2:
                        Intent intent2 = new Intent(RecruitMeetingDetailActivity.this, MeetingCompetityNoticeAddActivity.class);
                        intent2.putExtra("detailBean", detailBean);
                        startActivityForResult(intent2, 210);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Does nothing while detailBean is null; the three long-text rows take the activity as a
     * context argument, unlike the one-line rows.
     */
    private void initData() {
        if (detailBean != null) {
            emplName_layout.setRightText(detailBean.getEmplName());
            departName_layout.setRightText(detailBean.getDepartName());
            positionName_layout.setRightText(detailBean.getPositionName());
            competityDate_layout.setRightText(detailBean.getCompetityDate());
            competityResult_layout.setRightText(detailBean.getCompetityResultText());
            competenceAls_layout.setContentText(this, detailBean.getCompetenceAls());
            portraitAls_layout.setContentText(this, detailBean.getPortraitAls());
            competityProposal_layout.setContentText(this, detailBean.getCompetityProposal());
            createName_layout.setRightText(detailBean.getCreateName());
            createTime_layout.setRightText(detailBean.getCreateTime());
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Only reachable when pageType was "0", which is also when popupWindow was
                // created.
                popupWindow.show(view, 350);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or different result leaves this screen open with its current data.
        if (210 == requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * The caller chooses the request id; initView passes 1.
     */
    private void getDetailData(int requstId) {
        Map<String, String> requestPms = new HashMap<>();
        requestPms.put("token", SPUtils.getString("token", ""));
        requestPms.put("recruitMeetingID", recruitMeetingID);
        netHelper.getRequest(requstId, HttpManager.getRecruitMeetingDetail, requestPms, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The parsed bean replaces any earlier one and is then shown right away.
                    detailBean = response.getJsonToEntityClass(RecruitMeetingListBean.DataBean.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // With no detail to show, any other code closes the screen after the message.
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    // An empty RESULT_OK intent tells the caller the meeting was deleted.
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // A failed delete keeps this screen open so the details stay visible.
                    UIUtils.showToast(response.getDes());
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Network failures are only logged; the screen stays open and no error reaches the user
        // here.
        Log.e("FeedbackWorkPlan", "失败！");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_meeting_detail;
    }
}
