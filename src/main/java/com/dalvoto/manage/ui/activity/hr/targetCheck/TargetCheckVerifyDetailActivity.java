/*
 * Shows one target-check record for review and lets the reviewer send a decision on it. initView
 * binds the views, reads the record id from the launching intent and calls getData, which requests
 * the detail with the token and id in the query string. onResponse parses a successful reply into
 * targetCheck, and initData fills the header, text fields and item list adapter from it. The three
 * decision buttons each set state to a code and call getVerifyData, which sets index so that the
 * next successful reply only shows its message and closes the screen. A 103 reply in either flow
 * clears every activity and opens login.
 */
package com.dalvoto.manage.ui.activity.hr.targetCheck;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheck;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckItem;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.MyGridLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.uimanager.MyOneLineView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import okhttp3.Call;

public class TargetCheckVerifyDetailActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView  list_recycler;


    private LinearLayout left_bar_ll,right_bar_ll,detail_bohui_ll,detail_shenhe_ll;
    private Button detail_target_rebut_btn,detail_target_agree_btn;

    private TextView target_title_tv,target_title_tv_data,name_tv,name_tv_data,target_state_tv,target_state_tv_data,target_yearmonth_tv,target_yearmonth_tv_data,target_date_tv,target_date_tv_data,target_content_tv,target_content_tv_data;
    private TextView  detail_three_left_tv,detail_three_right_tv;
    private TextView  detail_four_left_tv;
    private LinearLayout  detail_three_ll, detail_four_ll,endTime_ll,startTime_ll,target_yearmonth_ll;
    private ImageView head_iv,target_title_iv;
    private Button detail_target_bohui_btn;

    private LinearLayout target_item_leader_score_ll;

    private String checkType = "" ;
    private String targetId = "";
    /**
     * Stays null until the first successful detail response, so initData does nothing before then.
     */
    private TargetCheck targetCheck = null;

    /**
     * 0 while loading the detail, 1 once a verify request has been sent; onResponse branches on it
     * because both requests use the same request id.
     */
    private int index = 0;
    /**
     * Decision code sent with the verify request, set by whichever button was pressed last.
     */
    private String state = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_targetcheck_detail_list_verify;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("目标考核详情");

        left_bar_ll =(LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll =viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        Intent intent = getIntent();
        // The launching intent must carry extras with an "id" key, since getExtras() is
        // dereferenced directly; targetId is then appended to both request URLs.
        targetId = intent.getExtras().getString("id");
        checkType = intent.getExtras().getString("checkType");


        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv_data =viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        target_state_tv =viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        target_state_tv_data =viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        target_yearmonth_ll =viewHelper.getView(R.id.item_perinfo_one_bottom_add_ll);
        target_yearmonth_ll.setVisibility(View.VISIBLE);

        target_yearmonth_tv =viewHelper.getView(R.id.item_perinfo_one_bottom_add_tv);
        target_yearmonth_tv_data =viewHelper.getView(R.id.item_perinfo_one_bottom_tv_add_data);

        target_title_tv =viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        target_title_tv.setText("标题:");
        target_title_tv_data =viewHelper.getView(R.id.common_detail_muit_icon_title_tv_data);

        endTime_ll =viewHelper.getView(R.id.common_detail_muit_icon_two_ll);
        endTime_ll.setVisibility(View.GONE);

        startTime_ll =viewHelper.getView(R.id.common_detail_muit_icon_one_ll);
        startTime_ll.setVisibility(View.GONE);

        detail_three_ll = viewHelper.getView(R.id.item_detail_three_ll);
        detail_three_ll.setVisibility(View.VISIBLE);

        detail_three_left_tv = viewHelper.getView(R.id.item_detail_three_left_tv);
        detail_three_right_tv = viewHelper.getView(R.id.item_detail_three_right_tv);

        detail_four_ll = viewHelper.getView(R.id.item_detail_four_ll);
        detail_four_ll.setVisibility(View.VISIBLE);

        detail_four_left_tv = viewHelper.getView(R.id.item_detail_four_left_tv);

        target_title_iv = viewHelper.getView(R.id.target_detail_title_iv);

        target_content_tv = viewHelper.getView(R.id.common_detail_muit_tv);
        target_content_tv_data = viewHelper.getView(R.id.common_detail_muit_tv_data);


        detail_shenhe_ll = viewHelper.getView(R.id.detail_target_shenhe_ll);
        detail_bohui_ll = viewHelper.getView(R.id.detail_target_bohui_ll);

        target_item_leader_score_ll =viewHelper.getView(R.id.target_item_leader_score_ll);



        detail_target_rebut_btn = viewHelper.getView(R.id.detail_target_rebut_btn);
        detail_target_agree_btn = viewHelper.getView(R.id.detail_target_agree_btn);
        detail_target_rebut_btn.setOnClickListener(this);
        detail_target_agree_btn.setOnClickListener(this);

        detail_target_bohui_btn = viewHelper.getView(R.id.detail_target_noagree_btn);
        detail_target_bohui_btn.setOnClickListener(this);

        list_recycler = (RecyclerView) viewHelper.getView(R.id.detail_target_list_recycler);
        // A span count of 1 lays the items out as a single column, and scrolling is turned off on
        // this manager.
        MyGridLayoutManager fullyLinearLayoutManager = new MyGridLayoutManager(this, 1);
        fullyLinearLayoutManager.setScrollEnabled(false);
        list_recycler.setLayoutManager(fullyLinearLayoutManager);
        detailTragetCheckAdapter = new DetailTragetCheckAdapter();
        list_recycler.setAdapter(detailTragetCheckAdapter);


        // The request is sent only after the adapter is attached, because the response path calls
        // setNewData on it.
        getData();
    }

    public void initData() {
        if (targetCheck != null) {

            // getState must hold a numeric string, since Integer.parseInt is applied to it. For
            // state 2, detail_bohui_ll is shown in place of detail_shenhe_ll; for any other value
            // both keep the visibility the layout gives them.
            if (Integer.parseInt(targetCheck.getState())== 2) {
                detail_bohui_ll.setVisibility(View.VISIBLE);
                detail_shenhe_ll.setVisibility(View.GONE);
            }

            name_tv.setText("被考核人:");

            name_tv_data.setText(targetCheck.getAssessedPersonName());
            target_state_tv.setText("状态:" );
            target_state_tv_data.setText(targetCheck.getKhState());
            target_state_tv_data.setTextColor(UIUtils.getStateColor(this,targetCheck.getState()));
            target_state_tv_data.setTextColor(getResources().getColor(R.color.registe_color));

            target_yearmonth_tv.setText("年月:");
            target_yearmonth_tv_data.setText(targetCheck.getYearMonth());

            target_content_tv.setText("目标任务简述:");
            UIUtils.setTextIndent(this, target_content_tv_data ,targetCheck.getRemark());

            target_title_tv_data.setText(targetCheck.getTitle());

            detail_three_left_tv.setText("上级领导:"+targetCheck.getLeaderName());

            // A checkType of "1" reads as 部门目标; any other value, for example "2", reads as 个人目标.
            String type = targetCheck.getCheckType().equals("1")?"部门目标":"个人目标";

            detail_three_right_tv.setText("考核类型:"+type);
            detail_four_left_tv.setText("单据类型:"+targetCheck.getTransmitStateName());

            // The avatar is loaded only for a non-null, non-empty path, with head_img_icon as both
            // placeholder and error image; otherwise head_iv keeps the image set in the layout.
            if(targetCheck.getPicturePath() != null && !targetCheck.getPicturePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(this, targetCheck.getPicturePath(), head_iv,
                        R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

            // The adapter gets the items only when the list has at least one entry; an empty list
            // leaves the adapter as it was.
            if (targetCheck.getItemList().size() > 0) {
                detailTragetCheckAdapter.setNewData(targetCheck.getItemList());
            }

        }
    }

    private void updateView() {
        if (targetCheck.getState().equals("5")) {
            target_item_leader_score_ll.setVisibility(View.VISIBLE);
            target_item_leader_score_ll.addView(new MyOneLineView(this).initMine(R.mipmap.start_time_icon, "总分", targetCheck.getScore()+"分", false).setLlRootBackground(R.drawable.withe_bg));


        } else {
            target_item_leader_score_ll.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // Each decision button maps to a code: detail_target_rebut_btn sends "6",
        // detail_target_agree_btn sends "2", and detail_target_noagree_btn sends "3".
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.detail_target_rebut_btn:
                state = "6";
                getVerifyData();
                break;
            case R.id.detail_target_agree_btn:
                state = "2";
                getVerifyData();

                break;

            case R.id.detail_target_noagree_btn:
                state = "3";
                getVerifyData();
                break;

        }
    }

    public void getData() {
        // When netHelper.checkUrl rejects the URL, the method returns without sending anything.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }

        // Request id 1 is also used by getVerifyData, so onResponse cannot tell the two replies
        // apart by id.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    public void getVerifyData() {
        if (!netHelper.checkUrl(getVerifyUrl())) {
            return;
        }
        // index is set before the request goes out and is never set back to 0, so every successful
        // reply after this point closes the screen.
        index = 1;

        netHelper.getOrPostRequest(1, getVerifyUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Both requests pass null here, so the token, id and state travel only in the query
        // string.
        return null;
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The token comes from SPUtils and defaults to an empty string; with token "abc" and
        // targetId "17" the query ends in ?token=abc&id=17.
        return HttpManager.GETTARGETCHECHDETAIL_URL + "?token=" + token + "&id=" + targetId;
    }

    protected String getVerifyUrl() {
        String token = SPUtils.getString("token", "");
        // Builds on the same token and id as getUrl, adding the state code set in onClick;
        // pressing detail_target_agree_btn gives ...&state=2&id=17.
        return HttpManager.VERIFYTARGETCHECKBYID_URL + "?token=" + token + "&state=" + state + "&id=" + targetId;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        // Code 200 is success, 103 means the login has expired, and any other code shows the
        // server's description as a toast.
        if (response.getCode() == 200) {
            if (index == 1) {
                UIUtils.showToast(response.getDes());
                finish();
            } else {
                // The response data is parsed into a TargetCheck, which replaces the field before
                // initData reads it.
                targetCheck = response.getDataBean(TargetCheck.class);

                initData();
            }

        } else if (response.getCode() == 103) {

            UIUtils.showToast("身份过期，请重新登录");
            // Every open activity is closed before login is started, and this screen is then
            // finished as well.
            ActivityCollector.onDestroyAll();

            startActivity(LoginActivity.class);
            finish();

        } else {
            UIUtils.showToast(response.getDes());
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Network errors are only passed to the base class; this screen adds no handling of its
        // own.
        super.onError(call, e, id);
    }

    /**
     * Created in initView and fed from initData with the record's item list.
     */
    private BaseQuickAdapter detailTragetCheckAdapter;

    /**
     * Binds each TargetCheckItem to a row built from item_detail_traget_check_list and reads the
     * outer targetCheck to find the first row.
     */
    public class DetailTragetCheckAdapter extends BaseQuickAdapter<TargetCheckItem, AutoBaseViewHolder> {

        public DetailTragetCheckAdapter() {

            super(R.layout.item_detail_traget_check_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TargetCheckItem bean) {

            // setGone's boolean here means "visible", so of these views only item_four_ll is
            // shown, and item_two_ll, item_three_top_ll, item_three_ll and item_bottom_right_tv
            // are hidden.
            helper.setGone(R.id.item_two_ll, false);
            helper.setGone(R.id.item_three_top_ll, false);
            helper.setGone(R.id.item_three_ll, false);
            helper.setGone(R.id.item_four_ll, true);
            helper.setGone(R.id.item_bottom_right_tv, false);


            // The weight gets a percent sign appended (30 becomes "30%"), and the bottom text
            // joins start and end time with "~".
            helper.setText(R.id.item_one_tv_data,"任务及目标:"+ bean.getTaskAndTarget())
                    .setText(R.id.item_four_left_tv,"考核类型:")
                    .setText(R.id.item_four_left_tv_data,bean.getCheckType())
                    .setText(R.id.item_four_right_tv,"权重:")
                    .setText(R.id.item_four_right_tv_data,bean.getWeight()+"%")
                    .setText(R.id.item_bottom_left_tv,bean.getStartTime()+"~"+bean.getEndTime());

            // The bottom date text gets the list_bottom color for every row.
            helper.setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom));


            // The first item gets the rounded top background
            if(targetCheck.getItemList().get(0).getCheckItemID().equals(bean.getCheckItemID())) {
                helper.setBackgroundRes(R.id.item_ll, R.drawable.withe_top_radius_bg);

            }
        }
    }


}
