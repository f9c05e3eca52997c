/*
 * Shows the qualification-threshold detail for one sequence, type and position chosen by the
 * caller. initView binds views, reads the three ids from the Intent and fires request 1.
 * onResponse handles that id by parsing a RzThreshholdBean and handing it to initData, which fills
 * the text rows and feeds the bean's transverse list to ExamineAdapter. ExamineAdapter turns each
 * transverse entry into a rank row followed by one row per longitudinal entry. A 103 code closes
 * every collected activity and returns to the login screen; any other non-200 code closes this
 * screen.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.bean.RzThreshholdBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * description:任职资格门槛详情
 */

public class RzThresholdDetail extends BaseActivity implements View.OnClickListener {

    TextView title_tv;//菜单名称
    LinearLayout left_bar_ll;//上分菜单上层的左曾的线性布局
    LinearLayout right_bar_ll;//上分菜单上层的右曾的线性布局
    LinearLayout standard_bg;//非职能标准是显示的标准背景
    ImageView button_menu;

    TextViewDetailItemGroup standard_layout;//非职能标准是显示的标准布局
    TextViewDetailItemGroup title_layout;//标题
    TextViewDetailItemGroup xulie_layout;//序列
    TextViewDetailItemGroup zhilei_layout;//职类
    TextViewDetailItemGroup zhiji_layout;//职级
    TextViewDetailItemGroup position_layout;//岗位
    TextViewDetailItemGroup item_title_layout;//任职门槛明细
    TextViewContentDetailItemGroup cause_layout;//调整原因
    RecyclerView mRecyclerView;//资格门槛明细;
    private BaseQuickAdapter mAdapter;
    private int index = 1;
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;

    private UsualDialogger dialog2 = null;
    private RzThreshholdBean detailBean = null;
    /**
     * Read once when the activity object is constructed; getDetailData reads the stored token
     * again instead of using this copy.
     */
    private String token = SPUtils.getString("token", "");
    private String posSequenceID = "";
    private String posTypeID = "";
    private String positionID = "";

    @Override
    protected void initView() {
        // Must run before any bound field is used below, because it fills them through
        // RzThresholdDetail$$ViewBinder.
        ButterKnife.bind(this);
        title_tv.setText("任职门槛详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The right bar is shown but disabled, so it takes no taps even though this listener is
        // attached.
        right_bar_ll.setEnabled(false);
        left_bar_ll.setOnClickListener(this);
        Intent intent=getIntent();
        // Each extra may be null if the caller did not put it, and the value is passed straight
        // into the request map.
        posSequenceID = intent.getStringExtra("posSequenceID");
        posTypeID = intent.getStringExtra("posTypeID");
        positionID = intent.getStringExtra("positionID");
        standard_bg.setVisibility(View.GONE);
        zhiji_layout.setVisibility(View.GONE);
        item_title_layout.setLeftText("任职门槛明细：");
        mAdapter = new ExamineAdapter();
        // With nested scrolling off, the list does not scroll on its own, as the inline note says.
        mRecyclerView.setNestedScrollingEnabled(false);//禁止recyclerview滑动
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Request id 1 is what onResponse checks to recognise this detail reply.
        getDetailData(1);
    }
    /**
     * Copies the parsed bean into the rows and does nothing while detailBean is null, so the
     * screen keeps its empty rows. setNewData replaces the adapter's whole list and redraws it.
     */
    private void initData(){
        if(detailBean!=null){
            standard_layout.setRightText(detailBean.getThresholdTitle());
            title_layout.setRightText(detailBean.getTitle());
            xulie_layout.setRightText(detailBean.getPosSequenceName());
            zhilei_layout.setRightText(detailBean.getPosTypeName());
            position_layout.setRightText(detailBean.getPositionName());
            cause_layout.setContentText(this,detailBean.getRemark());
            mAdapter.setNewData(detailBean.getTransverse());
        }

    }

    /**
     * Back closes the screen. The evaluate button opens ApproveDetial with workflowid. When type
     * is "4", the feedback button posts to the getUrl1 endpoint as request 2. Otherwise it opens
     * ApproveAdd with the approval fields and request code 210, whose success is handled in
     * onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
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
        return R.layout.activity_renzhi_standard_detail;
    }

    /**
     * A RESULT_OK from the ApproveAdd screen (request 210) is passed on to this screen's caller as
     * RESULT_OK before this screen closes; other results leave it open.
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
     * ispage doubles as the request id that onResponse receives back. The token is read fresh from
     * SPUtils here rather than from the token field.
     */
    private void getDetailData(int ispage) {//获取详情数据
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("posSequenceID", posSequenceID);
        map.put("posTypeID", posTypeID);
        map.put("positionID", positionID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(ispage, HttpManager.getQualificationThresholdDetail, map, null);
    }

    /**
     * Only request id 1 is handled here. Code 200 parses the response into the bean and fills the
     * screen. Code 103 shows the server message, closes every activity in ActivityCollector and
     * opens LoginActivity. Any other code shows the message and closes this screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (id == 1) {
            if (response.getCode() == 200) {
                response.getData();
                detailBean = response.getJsonToEntityClass(RzThreshholdBean.class, response);
                initData();
            } else if (response.getCode() == 103) {//返回登录界面
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            }  else {
                UIUtils.showToast(response.getDes());
                finish();
            }
        }

    }

    @Subscribe
    public void getEventBus(UpdateInfo payInfo) {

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

    }

    //    门槛明细
    public class ExamineAdapter extends BaseQuickAdapter<RzThreshholdBean.TransverseDetail, AutoBaseViewHolder> {
        /**
         * Each row inflates item_renzhi_threshold_layout, whose thresholdlayout container convert
         * fills with generated rows.
         */
        public ExamineAdapter() {
            super(R.layout.item_renzhi_threshold_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, RzThreshholdBean.TransverseDetail item) {
            LinearLayout linearLayout=helper.getView(R.id.thresholdlayout);
            // Rows are rebuilt only when the entry has longitudinal items. Clearing the container
            // first matters because view holders are reused; without it, a recycled row would keep
            // the previous entry's children and grow on every bind. Example: an entry with two
            // longitudinal items yields three children, the rank row and two category rows.
            if(item.getLongitudinal().size()>0){
                linearLayout.removeAllViews();
                View v = getLayoutInflater().inflate(R.layout.item_threshold_layout, null);
                TextViewDetailItemGroup title_layout1 = (TextViewDetailItemGroup) v.findViewById(R.id.title_layout);
                title_layout1.setLeftText("职级：");
                title_layout1.setRightText(item.getPosRankName());
                linearLayout.addView(v);
                for(int i=0;i<item.getLongitudinal().size();i++){
                    RzThreshholdBean.Longitudinal  long1=item.getLongitudinal().get(i);
                    View v1 = getLayoutInflater().inflate(R.layout.item_threshold_layout, null);
                    // The separator view is shown only on the category rows, not on the rank
                    // header row above them.
                    v1.findViewById(R.id.view).setVisibility(View.VISIBLE);
                    TextViewDetailItemGroup title_layout2 = (TextViewDetailItemGroup) v1.findViewById(R.id.title_layout);
                    title_layout2.setLeftText(long1.getCategoryText()+"：");
                    title_layout2.setRightText(long1.getContent());
                    linearLayout.addView(v1);
                }
            }

        }
    }
}
