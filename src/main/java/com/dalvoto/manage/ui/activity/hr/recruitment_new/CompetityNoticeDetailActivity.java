/*
 * Shows one competition notice read-only from a serialized list entry passed in the launching
 * Intent. When it is opened with pageType "0", it also lets the user delete the notice through a
 * popup menu and jump to the linked recruitment meeting. initView must fill the rows and set the
 * listeners before any click can arrive. The menu, its delete request and the response handler all
 * share request id 1 and the detailBean field. A successful delete returns RESULT_OK so the caller
 * can refresh.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.CompetityNoticeListBean;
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

public class CompetityNoticeDetailActivity extends BaseActivity implements View.OnClickListener, TextViewDetailItemGroup.ItemOnClickListener {

    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;

    TextViewDetailItemGroup emplName_layout;
    TextViewDetailItemGroup departName_layout;
    TextViewDetailItemGroup positionName_layout;

    TextViewDetailItemGroup competityDate_layout;

    TextViewContentDetailItemGroup noticeContent_layout;

    TextView title_tv;

    /**
     * Set once in initView from the "detailBean" extra; the click and menu handlers later read ids
     * from it.
     */
    private CompetityNoticeListBean.DataBean detailBean;
    /**
     * Overwritten from the "pageType" extra: "0" enables the menu and the employee-row link, and
     * any other value gives a plain read-only view.
     */
    private String pageType = "";
    /**
     * Built only when pageType is "0". The right-bar click listener is registered under the same
     * condition, so onClick never reaches the menu while it is null.
     */
    private PopMenuMoreUtil popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_competity_notice_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every view field stays null until then.
        ButterKnife.bind(this);

        title_tv.setText("竞聘通知详情");

        pageType = getIntent().getStringExtra("pageType");

        detailBean = (CompetityNoticeListBean.DataBean) getIntent().getSerializableExtra("detailBean");

        emplName_layout.setRightText(detailBean.getEmplName());
        departName_layout.setRightText(detailBean.getDepartName());

        positionName_layout.setRightText(detailBean.getPositionName());

        competityDate_layout.setRightText(detailBean.getCreateTime());

        noticeContent_layout.setContentText(this, detailBean.getNoticeContent());

        left_bar_ll.setOnClickListener(this);

        // The comparison is made on pageType directly, so the caller must always pass that extra.
        if (pageType.equals("0")) {

            right_bar_ll.setOnClickListener(this);
            // The blue text marks the employee row as tappable; tapping it runs onItemClick.
            emplName_layout.setRightTextColor(getResources().getColor(R.color.blue_main_color));

            emplName_layout.setItemOnClickListener(this);

            button_menu.setVisibility(View.VISIBLE);
            initMenu();
        }
    }

    /**
     * Builds a one-entry menu whose position 0 is delete.
     */
    private void initMenu() {

        List<String> items = new ArrayList<String>();
        items.add("删除");

        popupWindow = new PopMenuMoreUtil(this, items);
        popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                popupWindow.dismiss();

                if (position == 0) {

                    // The parameters are captured when the item is tapped, so the request sends
                    // the token stored at that moment even if the user confirms later.
                    Map<String, String> subAddMap = new HashMap<>();
                    subAddMap.put("token", SPUtils.getString("token", ""));
                    subAddMap.put("meetingCompetityNoticeID", detailBean.getMeetingCompetityNoticeID());
                    UsualDialogger.Builder(CompetityNoticeDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除吗?")
                            .setOnConfirmClickListener("确定", (v) -> {
                                // Request id 1 routes the reply to the case 1 branch of
                                // onResponse.
                                netHelper.getRequest(1, HttpManager.deletetMeetingCompetityNotice, subAddMap, null);
                            })
                            .setOnCancelClickListener("取消", (v) -> {
                            }).build()
                            .shown();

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
            case R.id.right_bar_ll:

                popupWindow.show(v, 350);

                break;
        }

    }

    @Override
    public void onItemClick(View view) {

        switch (view.getId()) {

            case R.id.emplName_layout:

                // Opens the meeting detail with pageType "1" rather than "0", identified by this
                // notice's recruitMeetingID.
                Bundle bundle = new Bundle();
                bundle.putString("pageType", "1");
                bundle.putString("recruitMeetingID", detailBean.getRecruitMeetingID());
                startActivity(RecruitMeetingDetailActivity.class, bundle);

                break;

        }
    }

    @Override
    protected void onResponse(BaseResponse baseRespose, int requestId) {
        super.onResponse(baseRespose, requestId);

        switch (requestId) {
            case 1:

                // 200 means the notice was deleted. 103 shows the message, closes every open
                // activity and starts the login screen. Any other code only shows the server
                // message and keeps this screen open.
                if (baseRespose.getCode() == 200) {

                    //删除成功 返回上一个 并刷新
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();

                } else if (baseRespose.getCode() == 103) {
                    UIUtils.showToast(baseRespose.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseRespose.getDes());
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
        // This override adds only a log line after the base handling; the screen stays open.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
    }

}
