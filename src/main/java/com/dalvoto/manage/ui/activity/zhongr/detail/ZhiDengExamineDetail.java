/*
 * Shows one grade-promotion review record identified by the GradPromotionId extra. initView binds
 * views and sends request 1 for that id. onResponse turns a 200 reply into a ZhiDengExamineBean,
 * and initData copies its fields into the header and text rows. A 103 code leads to the login
 * screen, and other codes close this screen. Taps on the bar and action buttons are routed through
 * onClick, and a successful ApproveAdd result (request code 210) is passed back to the caller.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhiDengExamineBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * description:职等考核详情
 */

public class ZhiDengExamineDetail extends BaseActivity implements View.OnClickListener, TextViewDetailItemGroup.ItemOnClickListener {

    TextView title_tv;//菜单名称
    LinearLayout left_bar_ll;//上分菜单上层的左曾的线性布局
    LinearLayout right_bar_ll;//上分菜单上层的右曾的线性布局
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;// 考核人的基本信息;
    TextViewDetailItemGroup no_layout;// 编制号
    TextViewDetailItemGroup time_layout;//		    晋升时间:
    TextViewDetailItemGroup after_zhideng_layout;//		    晋升后职等:
    TextViewDetailItemGroup integral_layout;// 积分
    TextViewDetailItemGroup zhongrx_layout;//荣誉称号数量
    TextViewDetailItemGroup propose_layout;//合理化建议:
    TextViewDetailItemGroup number_layout;    //知识分享次数
    TextViewDetailItemGroup score_layout;
    private BaseQuickAdapter mAdapter;

    private int index = 1;
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private PopMenuMoreUtil popupMenuWindow;
    private String workflowid = "";
    private PopupWindow popupWindow = null;

    private UsualDialogger dialog2 = null;
    private ZhiDengExamineBean detailBean = null;
    /**
     * Captured when the activity object is built and used only for the getUrl1 request;
     * getDetailData reads SPUtils again.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("职等考核详情");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        // Replaces the ButterKnife-bound button_menu with the view returned by viewHelper for the
        // same id.
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        // A missing extra gives a null id, which is sent as is. Request id 1 is what onResponse
        // looks for.
        getDetailData(1, getIntent().getStringExtra("GradPromotionId"));
    }

    /**
     * Fills the rows only once a bean has been parsed; while detailBean is null the screen keeps
     * its empty rows.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this,detailBean.getPicturePath());
            head_view_layout.setNameText(detailBean.getEmployeeName());
            head_view_layout.setDeptText(detailBean.getDepartName());
            no_layout.setRightText(detailBean.getEmployeeNO());
            time_layout.setRightText(detailBean.getPromotionDate());
            after_zhideng_layout.setRightText(detailBean.getPromotionAfterPosGradeName());
            integral_layout.setRightText(detailBean.getIntegralScore());
            // The honour label depends on the stored zrStarNameType. "1" gives "卓越星", so the left
            // text reads "卓越星数量:". Any other value, including "2" and the empty default, gives
            // "企业荣誉". This local type shadows the field of the same name.
            String type=SPUtils.getString("zrStarNameType", "");
            String name="";
            if(type.equals("1")){
                name="卓越星";
            }else if(type.equals("2")){
                name="企业荣誉";
            }else {
                name="企业荣誉";
            }
            zhongrx_layout.setLeftText(name+"数量:");
            zhongrx_layout.setRightText(detailBean.getZrStarNumber());
            propose_layout.setRightText(detailBean.getProposeNumber());
            number_layout.setRightText(detailBean.getKnowledgeShareNumber());
            score_layout.setRightText(detailBean.getCheckEmplName());
        }

    }

    @Override
    public void onItemClick(View v) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // The more-menu opens anchored to the tapped bar only when popupMenuWindow has been
            // created; otherwise the tap does nothing.
            case R.id.right_bar_ll:
                if (popupMenuWindow != null) {
                    popupMenuWindow.show(v, 300);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            // With type "4", the feedback posts directly as request 2 using getParameter as its
            // body. Otherwise ApproveAdd opens with the approval fields and request code 210.
            case R.id.work_plan_feedback_btn:
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhideng_examine_detail;
    }

    /**
     * Only a RESULT_OK for request 210 is forwarded: this screen reports RESULT_OK to its own
     * caller and closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK, new Intent());
            finish();
        }

    }

    /**
     * The ID parameter shadows the ID field, and ispage becomes the request id delivered back to
     * onResponse.
     */
    private void getDetailData(int ispage, String ID) {//获取详情数据
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(ispage, HttpManager.getDutyGradPromotionCheckDetail, map, null);
    }

    /**
     * Handles request 1 only. Code 200 parses and shows the record. Code 103 shows the server
     * message, closes every activity in ActivityCollector and opens LoginActivity. Any other code
     * shows the message and closes this screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (id == 1) {
            if (response.getCode() == 200) {
                response.getData();
                detailBean = response.getJsonToEntityClass(ZhiDengExamineBean.class, response);
                initData();
            } else if (response.getCode() == 103) {//返回登录界面
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
                finish();
            }
        }

    }

    @Subscribe
    public void getEventBus(UpdateInfo payInfo) {

    }

    /**
     * Supplies the parameters for the type "4" request in onClick; it returns null here.
     */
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

    }

}
