/*
 * Shows the details of one target-assessment item. initView binds the header and detail views,
 * reads the item id from the launching intent and at once calls getData, which sends a request
 * through the inherited netHelper with a URL built from the stored token and that id. onResponse
 * acts on the reply code: on 200 it parses a TargetCheckItem into targetCheck and calls initData
 * to fill the views and append the score and evaluation rows; on 103 it calls
 * ActivityCollector.onDestroyAll, starts LoginActivity and finishes.
 */
package com.dalvoto.manage.ui.activity.hr.targetCheck;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckItem;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.uimanager.MyMulitLineIconView;
import com.dalvoto.manage.uimanager.MyOneLineView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import okhttp3.Call;

/**
 * 目标考核项详情
 */

public class TargetCheckItemDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The right-hand title bar text view is made visible but given empty text, so nothing shows
     * there.
     */
    private TextView right_tv;

    private LinearLayout item_detail_three_ll;
    private TextView complatestate_tv;
    private TextView complatedate_tv;
    private TextView target_title_tv_data;
    private TextView target_start_tv_data;
    private TextView target_endTime_tv_data;
    private LinearLayout target_checkType_ll;

    private TextView name_tv;
    private TextView name_tv_data;

    /**
     * These three are filled from intent extras in initView; of them only targetId goes into the
     * request URL.
     */
    private String checkType = "";
    private String targetId = "";
    private String targetCheckId = "";

    private TextView target_weight_tv_data;
    private TextView target_date_tv_data;
    private TextView target_content_tv_data;
    private ImageView head_iv;
    private TextView target_checkType_tv_data;
    private TextView target_weight_tv;
    private TextView target_title_tv;
    private TextView target_checkType_tv;
    private TextView target_date_tv;
    private TextView target_content_tv;
    private TextView detail_three_left_tv;
    private TextView detail_three_right_tv;
    private LinearLayout target_item_self_content_ll;

    private LinearLayout target_item_leader_content_ll;

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    /**
     * Stays null until a 200 response is parsed, and initData returns at once while it is null.
     */
    private TargetCheckItem targetCheck = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_targetcheck_item_detail;
    }

    private int index = 0;

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("目标考核项详情");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);

        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        Intent intent = getIntent();
        // The launching intent is expected to carry an extras bundle holding the keys "id",
        // "checkType" and "targetCheckId".
        targetId = intent.getExtras().getString("id");
        checkType = intent.getExtras().getString("checkType");
        targetCheckId = intent.getExtras().getString("targetCheckId");

        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        target_weight_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        target_weight_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        name_tv.setText("被考核人:");
        target_weight_tv.setText("权重:");

        // 考核类型
        target_checkType_ll = (LinearLayout) viewHelper.getView(R.id.item_perinfo_one_bottom_add_ll);
        target_checkType_ll.setVisibility(View.VISIBLE);
        target_checkType_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_add_tv);
        target_checkType_tv.setText("考核类型:");
        target_checkType_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_add_data);

        // 任务目标
        target_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        target_title_tv.setText("任务目标简述：");
        target_title_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv_data);
        target_start_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv_data);
        target_endTime_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv_data);

        item_detail_three_ll = (LinearLayout) viewHelper.getView(R.id.item_detail_three_ll);
        item_detail_three_ll.setVisibility(View.VISIBLE);
        complatestate_tv = (TextView) viewHelper.getView(R.id.item_detail_three_left_tv);
        complatedate_tv = (TextView) viewHelper.getView(R.id.item_detail_three_right_tv);

        target_item_self_content_ll = (LinearLayout) viewHelper.getView(R.id.target_item_self_content_ll);
        //领导考评名称
        target_item_leader_content_ll = (LinearLayout) viewHelper.getView(R.id.target_item_self_leader_ll);

        // Called last so that every view field is already bound before a response can reach
        // initData.
        getData();

    }


    /**
     * Sets text on the bound views, then appends rows with addView, so each call adds another set
     * of rows; it runs once for each successful response.
     */
    public void initData() {

        if (targetCheck == null) {
            return;
        }
        name_tv_data.setText(targetCheck.getAssessedPersonName());
        // The weight is shown with a percent sign, so a weight of 30 reads "30%".
        target_weight_tv_data.setText(targetCheck.getWeight() + "%");
        target_title_tv_data.setText(targetCheck.getTaskAndTarget());
        target_start_tv_data.setText(targetCheck.getStartTime());
        target_endTime_tv_data.setText(targetCheck.getEndTime());
        target_checkType_tv_data.setText(targetCheck.getCheckType());
        complatedate_tv.setText("完成日期:" + targetCheck.getComplateDate());
        complatestate_tv.setText("完成状态:" + targetCheck.getState());

        // 领导考评
        if (!targetCheck.getLeaderEvaluate().equals("")) {
            target_item_leader_content_ll.addView(new MyOneLineView(this).
                    initMine(R.mipmap.start_time_icon, "领导评分", targetCheck.getLeaderScore() + "分", false)
                    .setLlRootBackground(R.drawable.withe_bg));
        }

        // 完成得分
        target_item_self_content_ll.addView(new MyOneLineView(this).
                initMine(R.mipmap.start_time_icon, "反馈得分", targetCheck.getSelfScore() + "分", false)
                .setLlRootBackground(R.drawable.withe_bg));
        // 完成情况
        target_item_self_content_ll.addView(new MyMulitLineIconView(this)
                .initDetail(R.mipmap.start_time_icon, "完成情况", targetCheck.getTaskDesc())
                .showLeftIcon(false)
                .setEditColor(R.color.text_color_detail));

        // 领导评价
        if (!targetCheck.getLeaderEvaluate().equals("")) {
            target_item_self_content_ll.addView(new MyMulitLineIconView(this)
                    .initDetail(R.mipmap.start_time_icon, "领导评价", targetCheck.getLeaderEvaluate())
                    .showLeftIcon(false)
                    .setEditColor(R.color.text_color_detail));
        }

        // The avatar is loaded only when a picture path is present and non-empty, with
        // head_img_icon passed as both the placeholder and the error image; otherwise head_iv
        // keeps its layout image.
        if (targetCheck.getPicturePath() != null && !targetCheck.getPicturePath().equals(""))
            GlideUtils.getInstance().LoadContextCircleBitmap(this, targetCheck.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
    }


    @Override
    public void onClick(View v) {

        // Only the left bar is handled; clicks on the right bar reach this listener but match no
        // case.
        switch (v.getId()) {
            //返回
            case R.id.left_bar_ll:
                finish();
                break;
        }

    }


    public void getData() {
        // When checkUrl rejects the URL, no request is sent and the views stay empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 is passed back as the id argument of onResponse and onError; the parameter
        // argument is null because getParameter returns null.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Returns null because every value the request needs is placed in the URL query string.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");

        // The token comes from SPUtils with an empty default; for token "abc" and targetId "7" the
        // result is the base URL followed by "?token=abc&id=7".
        String getTargetAppraiseUrl = HttpManager.GETTARGETDETAILBYTARGETID_URL + "?token=" + token +
                "&id=" + targetId;
        return getTargetAppraiseUrl;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        // Code 200 shows the server message as a toast, then parses the item and fills the page.
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            targetCheck = response.getDataBean(TargetCheckItem.class);
            initData();
        } else if (response.getCode() == 103) {
            // Code 103 means the login has expired: every activity is closed through
            // ActivityCollector and the login screen is opened before this one finishes.
            UIUtils.showToast("身份过期，请重新登录");
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            // Any other code only shows the server message, leaving targetCheck and the views
            // unchanged.
            UIUtils.showToast(response.getDes());
        }
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        // Network errors are left to the base class; nothing on this page changes.
        super.onError(call, e, id);
    }


}
