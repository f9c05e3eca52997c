/*
 * Shows one personnel-portrait record and lets the user edit or delete it. initView reads the
 * record id from the launching Intent, builds a two-item menu and requests the record with request
 * id 1. onResponse parses it into detailBean and copies its fields into the views. The edit item
 * opens PersonnelPortraitAddActivity with request code 210, and the delete item sends request id 2
 * after a confirm dialog; both success paths end with RESULT_OK so the caller can reload.
 * detailBean is the state shared between the network callback and the menu handler.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PortraitListBean;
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

import okhttp3.Call;

public class PersonnelPortraitDetailActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout right_bar_ll;
    TextView title_tv;
    LinearLayout left_bar_ll;
    ImageView button_menu;

    TextViewDetailItemGroup sexText_layout;
    TextViewDetailItemGroup age_layout;
    TextViewDetailItemGroup educationName_layout;
    TextViewDetailItemGroup experience_layout;
    TextViewDetailItemGroup positionName_layout;
    TextViewDetailItemGroup graduateSchool_layout;
    TextViewContentDetailItemGroup professionalAbility_layout;
    TextViewContentDetailItemGroup competency_layout;
    TextViewContentDetailItemGroup comprehenAbility_layout;
    TextViewContentDetailItemGroup personality_layout;

    private PopMenuMoreUtil popupWindow;
    private String pageType = "";//传过来的值
    /**
     * Set in initView from the Intent extra; getStringExtra returns null when the extra is absent,
     * and HashMap accepts that null as a request parameter.
     */
    private String personnelPortraitID = "";//传过来的值
    /**
     * Stays null until request 1 succeeds; the menu handler returns early while it is null, so
     * edit and delete do nothing before the record loads.
     */
    private PortraitListBean.DataBean detailBean;

    /**
     * activity的布局
     */
    protected int getLayoutId() {
        return R.layout.activity_personnel_portrait_detail;
    }

    /**
     * 初始化页面的空间和基本数据操作
     */
    protected void initView() {
        // Binding must come first because every line below uses the bound views.
        ButterKnife.bind(this);
        title_tv.setText("人才画像详情");
        // The extras are read before getDetailData, which puts personnelPortraitID into the
        // request.
        pageType = getIntent().getStringExtra("pageType");
        personnelPortraitID = getIntent().getStringExtra("personnelPortraitID");
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);
        button_menu.setVisibility(View.VISIBLE);
        // popupWindow is created here; onClick on right_bar_ll calls show on it, so the menu
        // exists before any tap can reach it.
        initMenu();
        getDetailData(1);

    }

    private void initMenu() {
        List<String> list = new ArrayList<>();
        list.add("编辑");
        list.add("删除");
        // The order of this list drives the switch below: position 0 is edit and position 1 is
        // delete, so reordering the list means changing the cases.
        popupWindow = new PopMenuMoreUtil(PersonnelPortraitDetailActivity.this, list);
        popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The menu is dismissed before the null check, so it closes even when nothing else
                // happens.
                popupWindow.dismiss();
                if (detailBean == null) {
                    return;
                }
                switch (position) {
                    case 0:
                        // 编辑
                        BaseApplication.isEditData = true;
                        // detailBean travels as an extra, so its type must be one Intent.putExtra
                        // accepts; request code 210 is the one onActivityResult checks.
                        Intent intent = new Intent(PersonnelPortraitDetailActivity.this, PersonnelPortraitAddActivity.class);
                        intent.putExtra("detailBean", detailBean);
                        startActivityForResult(intent, 210);
                        break;
                    case 1:
                        //删除 显示dialog
                        HashMap<String, String> param = new HashMap<>();
                        param.put("token", SPUtils.getString("token", ""));
                        param.put("personnelPortraitID", detailBean.getPersonnelPortraitID());
                        UsualDialogger.Builder(PersonnelPortraitDetailActivity.this)
                                .setTitle("提示")
                                .setMessage("确定要删除吗?")
                                .setOnConfirmClickListener("确定", v -> {
                                    // Request id 2 routes the result to the delete branch of
                                    // onResponse; cancelling sends nothing.
                                    netHelper.getRequest(2, HttpManager.deletePersonnelPortrait, param, null);
                                })
                                .setOnCancelClickListener("取消", v -> {
                                }).build().shown();
                        break;
                }
            }
        });
    }

    private void initData() {
        if (detailBean != null) {
            // The six short fields use setRightText, while the four longer ability texts use
            // setContentText, which also takes this activity as an argument.
            sexText_layout.setRightText(detailBean.getSexText());
            age_layout.setRightText(detailBean.getAge());
            educationName_layout.setRightText(detailBean.getEducationName());
            experience_layout.setRightText(detailBean.getExperience());
            positionName_layout.setRightText(detailBean.getPositionName());
            graduateSchool_layout.setRightText(detailBean.getGraduateSchool());
            professionalAbility_layout.setContentText(this, detailBean.getProfessionalAbility());
            competency_layout.setContentText(this, detailBean.getCompetency());
            comprehenAbility_layout.setContentText(this, detailBean.getComprehenAbility());
            personality_layout.setContentText(this, detailBean.getPersonality());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Opens the edit and delete menu anchored to the tapped right-bar view.
                popupWindow.show(view, 350);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK from the edit screen counts; this screen then reports RESULT_OK as well
        // and closes, so the list that opened it reloads instead of this screen fetching again.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }


    private void getDetailData(int id) {
        HashMap<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getString("token", ""));
        param.put("personnelPortraitID", personnelPortraitID);
        // The int argument becomes the request id; only 1 is passed, which matches the detail
        // branch of onResponse.
        netHelper.getRequest(id, HttpManager.getPersonnelPortraitDetail, param, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:  //获取详情
                // Code 200 parses data into detailBean and fills the views. Code 103 shows the
                // message, calls ActivityCollector.onDestroyAll and opens LoginActivity. Any other
                // code shows the message and closes the screen, since there is nothing to display.
                if (response.getCode() == 200) {
                    String data = response.getData();
                    detailBean = response.getJsonToEntityClass(PortraitListBean.DataBean.class, response);
                    initData();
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
            case 2: //  删除返回的数据
                // Success reports RESULT_OK and closes so the list reloads; unlike request 1, a
                // plain failure only shows the message and keeps the screen open for another try.
                if (response.getCode() == 200) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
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
        // Apart from the base class handling, a network failure is only logged; the views and
        // detailBean are left unchanged.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
    }
}
