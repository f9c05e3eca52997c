/*
 * Shows one target-assessment record. It requests the record using the id from the launching
 * intent, then fills the header fields and a non-scrolling list of assessment items from the
 * response. When the record's state is "5" it also adds a total-score row. The request is sent
 * from initView and again from every onResume, and each code-200 response replaces targetCheck and
 * reruns initData, so the screen picks up changes made on the screens it opens. Tapping an item
 * opens either a scoring screen or a read-only item screen, depending on the record state, the
 * checkType extra and whether that item is already scored.
 */
package com.dalvoto.manage.ui.activity.hr.targetCheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import okhttp3.Call;

/**
 * Of the views, only the back bar is registered with this click listener; the right bar is made
 * visible but gets no listener.
 */
public class TargetCheckDetailActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout left_bar_ll, right_bar_ll;

    private ImageView head_iv;
    private TextView name_tv, name_tv_data, target_state_tv, target_state_tv_data, target_title_tv, target_title_tv_data, target_date_tv, target_date_tv_data, target_yearmonth_tv, target_yearmonth_tv_data;
    private TextView target_content_tv, target_content_tv_data;
    private ImageView target_title_iv;
    private LinearLayout startTime_ll, endTime_ll;
    private RecyclerView list_recycler;
    private LinearLayout target_item_leader_score_ll;
    /**
     * Holds the total-score row that updateView last added, so the next load can remove that exact
     * view before adding a new one.
     */
    private MyOneLineView totalScoreView = null;
    /**
     * Taken from the intent extras and compared with equals in both the click handler and the
     * adapter, so it must not be null. Values "0"/"1" mean self-evaluation and "4" means leader
     * scoring; any other value only ever opens the read-only item screen.
     */
    private String checkType = "";

    private BaseQuickAdapter detailTragetCheckAdapter;
    private String targetId = "";
    /**
     * Stays null until the first response with code 200. The adapter receives rows only from
     * initData after this is set, so convert and item clicks never run while it is null.
     */
    private TargetCheck targetCheck = null;
    private LinearLayout detail_three_ll,detail_four_ll,target_yearmonth_ll;
    private TextView detail_three_left_tv,detail_three_right_tv,detail_four_left_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_targetcheck_detail_list;
    }

    @Override
    protected void initView() {
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("目标考核详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        //接收上个界面传递过来的参数
        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the launching intent must carry extras; "id"
        // ends up as the id query parameter in getUrl.
        targetId = intent.getExtras().getString("id");
        checkType = intent.getExtras().getString("checkType");
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        target_state_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        target_state_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        target_yearmonth_ll = (LinearLayout) viewHelper.getView(R.id.item_perinfo_one_bottom_add_ll);
        target_yearmonth_ll.setVisibility(View.VISIBLE);
        target_yearmonth_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_add_tv);
        target_yearmonth_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_add_data);

        target_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        target_title_tv.setText("标题:");
        target_title_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv_data);


        endTime_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_muit_icon_two_ll);
        endTime_ll.setVisibility(View.GONE);
        startTime_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_muit_icon_one_ll);
        startTime_ll.setVisibility(View.GONE);

        detail_three_ll = (LinearLayout) viewHelper.getView(R.id.item_detail_three_ll);
        detail_three_ll.setVisibility(View.VISIBLE);
        detail_three_left_tv = (TextView) viewHelper.getView(R.id.item_detail_three_left_tv);
        detail_three_right_tv = (TextView) viewHelper.getView(R.id.item_detail_three_right_tv);

        detail_four_ll = (LinearLayout) viewHelper.getView(R.id.item_detail_four_ll);
        detail_four_ll.setVisibility(View.VISIBLE);
        detail_four_left_tv = (TextView) viewHelper.getView(R.id.item_detail_four_left_tv);


        target_title_iv = (ImageView) viewHelper.getView(R.id.target_detail_title_iv);
        target_content_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_tv);
        target_content_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);
        target_item_leader_score_ll = (LinearLayout) viewHelper.getView(R.id.target_item_leader_score_ll);
        list_recycler = (RecyclerView) viewHelper.getView(R.id.detail_target_list_recycler);
        // A one-column grid acts as a vertical list, and setScrollEnabled(false) turns off its own
        // scrolling.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 1);
        gridLayoutManager.setScrollEnabled(false);
        list_recycler.setLayoutManager(gridLayoutManager);
        detailTragetCheckAdapter = new DetailTragetCheckAdapter();
        list_recycler.setAdapter(detailTragetCheckAdapter);
        // Item taps are forwarded to the protected onItemClickListener, so a subclass can override
        // the routing without touching this setup.
        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // The first request; onResume sends another one each time the screen returns to the
        // foreground.
        getData();
    }

    /**
     * Builds the bundle for the next screen from the tapped item's id, the record id and
     * checkType. Records in state "3" or "6" only show a toast. Otherwise, self-evaluation types
     * open the scoring screen while the item's completion date is empty, and type "4" opens it
     * while the leader evaluation is empty. For example, checkType "4" with an empty leader
     * evaluation opens TargetCheckEvalScoreActivity, and a filled one opens
     * TargetCheckItemDetailActivity. Both getters are compared with equals, so they must not
     * return null.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        TargetCheckItem item = (TargetCheckItem) adapter.getData().get(position);
        bundle.putString("id", item.getCheckItemID());
        bundle.putString("targetCheckId", targetCheck.getId());
        bundle.putString("checkType", checkType);
        //状态为3或6的考核不能再操作
        if (targetCheck.getState().equals("3") || targetCheck.getState().equals("6")) {
            UIUtils.showToast("该考核不能操作");
        } else {
            if(checkType.equals("0")||checkType.equals("1")) {
                //自评
                if (item.getComplateDate().equals("")) {
                    startActivity(TargetCheckEvalScoreActivity.class, bundle);
                } else {
                    startActivity(TargetCheckItemDetailActivity.class, bundle);
                }
            }else if(checkType.equals("4")){
                //领导评分：未评分进入评分界面，已评分进入详情
                if(item.getLeaderEvaluate().equals("")){
                    startActivity(TargetCheckEvalScoreActivity.class, bundle);
                }else{
                    startActivity(TargetCheckItemDetailActivity.class, bundle);
                }
            }else {
                startActivity(TargetCheckItemDetailActivity.class, bundle);
            }
        }

    }

    /**
     * 考核项列表的adapter
     */
    public class DetailTragetCheckAdapter extends BaseQuickAdapter<TargetCheckItem, AutoBaseViewHolder> {

        public DetailTragetCheckAdapter() {
            super(R.layout.item_detail_traget_check_list);
        }

        /**
         * Binds one item row. The action label starts empty and becomes "反馈" when the record is in
         * state "2" and the item has no completion date. The later check overrides it with "评分"
         * when checkType is "4" and no leader evaluation exists, so a row matching both shows
         * "评分". Scores show only once their date or evaluation is filled: a completed item with
         * self score 85 shows "85分", and an incomplete one shows "---分".
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, TargetCheckItem item) {
            String bottom_right_tv_data = "";
            String item_one_tv_data = "";
            if (targetCheck.getState().equals("2") && item.getComplateDate().equals("")) {//未评分进入反馈界面
                item_one_tv_data = "反馈";
            }
            if (!item.getComplateDate().equals("")) {//已完成考核任务,显示获取的得分
                bottom_right_tv_data = item.getSelfScore() + "";
            } else {
                bottom_right_tv_data = "---";
            }
            if(checkType.equals("4") && item.getLeaderEvaluate().equals("")){
                item_one_tv_data = "评分";
            }
            String data4 = "";
            if (!item.getLeaderEvaluate().equals("")) {//领导评分的时候
                data4 = item.getLeaderScore() + "";
            } else {
                data4 = "---";
            }
            helper.setGone(R.id.item_two_ll, false);
            helper.setGone(R.id.item_three_top_ll, false);
            helper.setGone(R.id.item_four_ll, true);

            helper.setGone(R.id.item_bottom_right_tv, false);

            helper.setGone(R.id.item_one_tv, true);
            helper.setTextColor(R.id.item_one_tv, getResources().getColor(R.color.blue_main_color));
            helper.setText(R.id.item_one_tv_data, "任务及目标:" + item.getTaskAndTarget())
                    .setText(R.id.item_one_tv, item_one_tv_data)
                    .setText(R.id.item_three_left_tv, "自评得分:")
                    .setText(R.id.item_three_left_tv_data, bottom_right_tv_data + "分")
                    .setText(R.id.item_three_right_tv, "领导得分:")
                    .setText(R.id.item_three_right_tv_data, data4 + "分")
                    .setText(R.id.item_four_left_tv, "考核类型:")
                    .setText(R.id.item_four_left_tv_data, item.getCheckType())
                    .setText(R.id.item_four_right_tv, "权重:")
                    .setText(R.id.item_four_right_tv_data, item.getWeight() + "%")
                    .setText(R.id.item_bottom_left_tv, item.getStartTime() + "~" + item.getEndTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom));
            // Gives the row whose id matches the first item in the list a background with rounded
            // top corners. get(0) cannot fail here, because a row exists only when the list is
            // non-empty.
            if (targetCheck.getItemList().get(0).getCheckItemID().equals(item.getCheckItemID())) {
                helper.setBackgroundRes(R.id.item_ll, R.drawable.withe_top_radius_bg);
            }
        }
    }


    /**
     * Does nothing until a response has set targetCheck. A check type of "1" is labelled as a
     * department target, and any other value as a personal target.
     */
    public void initData() {
        if (targetCheck != null) {
            name_tv.setText("被考核人:");
            name_tv_data.setText(targetCheck.getAssessedPersonName());
            target_state_tv.setText("状态:");
            target_state_tv_data.setText(targetCheck.getKhState());
            target_state_tv_data.setTextColor(UIUtils.getStateColor(this, targetCheck.getState()));
            target_yearmonth_tv.setText("年月:");
            target_yearmonth_tv_data.setText(targetCheck.getYearMonth());


            target_content_tv.setText("目标任务简述:");
            UIUtils.setTextIndent(this, target_content_tv_data, targetCheck.getRemark());

            target_title_tv_data.setText(targetCheck.getTitle());

            detail_three_left_tv.setText("上级领导:"+targetCheck.getLeaderName());
            String checkTypeData = "";
            if(targetCheck.getCheckType().equals("1")){
                checkTypeData = "部门目标";
            }else{
                checkTypeData = "个人目标";
            }
            detail_three_right_tv.setText("考核类型:"+checkTypeData);
            detail_four_left_tv.setText("单据类型:"+targetCheck.getTransmitStateName());

            // The avatar is loaded only for a non-empty path, and the same placeholder image
            // serves for both loading and failure.
            if (targetCheck.getPicturePath() != null && !targetCheck.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, targetCheck.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

            // An empty item list leaves the adapter's current rows as they are.
            if (targetCheck.getItemList().size() > 0) {
                detailTragetCheckAdapter.setNewData(targetCheck.getItemList());
            }
            // Every load rebuilds the total-score row. updateView removes the row it added before,
            // so refreshes do not stack duplicate "总分" rows.
            updateView();
        }
    }

    /**
     * Removes the earlier total row first, then shows the container with a new "总分" row only when
     * the state is "5"; for any other state the container is hidden.
     */
    private void updateView() {
        if (totalScoreView != null) {
            target_item_leader_score_ll.removeView(totalScoreView);
            totalScoreView = null;
        }
        if (targetCheck.getState().equals("5")) {//完成目标会有得分，显示
            target_item_leader_score_ll.setVisibility(View.VISIBLE);
            MyOneLineView myOneLineView = new MyOneLineView(this).initMine(R.mipmap.start_time_icon, "总分", targetCheck.getScore() + "分", false).setLlRootBackground(R.drawable.withe_bg);
            target_item_leader_score_ll.addView(myOneLineView);
            totalScoreView = myOneLineView;
        } else {
            target_item_leader_score_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Stops quietly if netHelper.checkUrl rejects the URL. Request id 1 is passed along, but
     * onResponse does not branch on the id.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    /**
     * The token comes from SPUtils and falls back to "" when none is stored. For example, token
     * "abc" and targetId "42" produce the detail URL followed by "?token=abc&id=42".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.GETTARGETCHECHDETAIL_URL + "?token=" + token + "&id=" + targetId;
    }

    /**
     * Code 200 parses the body into TargetCheck and redraws the screen. Code 103 means the login
     * has expired: it shows a toast, clears the activities tracked by ActivityCollector, opens
     * LoginActivity and finishes this screen. Any other code shows the server's description.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            targetCheck = response.getDataBean(TargetCheck.class);
            initData();
        } else if (response.getCode() == 103) {
            UIUtils.showToast("身份过期，请重新登录");
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
        }
    }

    /**
     * Adds nothing to the base handling; a failed request leaves the last loaded data on screen.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    /**
     * Reloads on every return to the foreground, so scores entered on the screens opened from the
     * item list show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }
}
