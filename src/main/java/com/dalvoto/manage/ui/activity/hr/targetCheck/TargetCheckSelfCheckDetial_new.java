/*
 * Shows one target-assessment record for an employee and lets the user write and submit a
 * self-evaluation for it. initView reads the record id, employee id and a mode string from the
 * Intent extras, builds the item list and requests the record. onResume requests it again, so the
 * header and items are refreshed whenever the screen returns to the front. Both requests go
 * through netHelper with request ids: onResponse sends id 2 (load) into targetCheck, the adapter
 * and initData, and sends id 1 (submit) back to the wait-check list. The mode string in
 * isAddandUpdate decides whether the comment box is editable, which label an item's action shows,
 * and which screen an item tap opens.
 */
package com.dalvoto.manage.ui.activity.hr.targetCheck;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.vote;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheck;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckItem;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 目标考核自我评价的详情页面
 */
public class TargetCheckSelfCheckDetial_new extends BaseActivity implements View.OnClickListener {
    private TextView right_tv;
    private ImageView head_iv;//头像
    private TextView name_tv;//人名
    private TextView year_tv;
    private TextView year_tv_data;
    private LinearLayout state_ll;
    private TextView state_tv;
    private TextView state_tv_data;
    private LinearLayout button_ll;
    private LinearLayout linear_ll;
    private Button sumit_button;

    private TextView title_tv_data;
    private TextView AB_text_tv;
    private TextView AB_text_tv_date;
    private TextView perfor_aim_tv;
    private TextView perfor_aim_tv_data;

    private LinearLayout add_content_ll;
    private EditText common_add_et;
    private ImageView common_add_left_iv;
    private TextView common_add_title_tv;

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;

    private LinearLayout three_list_ll;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    /**
     * Target check id from the "id" extra, sent as targetCheckID in both the load URL and the
     * submit URL.
     */
    private String ID = "";
    /**
     * Mode from the "isAddandUpdate" extra. "0" makes the screen read-only and shows personScore,
     * and "3" sends item taps to the self-evaluation add/edit screen. Any other value sends taps
     * to the item detail screen. equals is called on it in initView, so the caller must supply
     * this extra.
     */
    private String isAddandUpdate = "";
    /**
     * Employee being assessed, sent as WaitCheckEmplID when loading.
     */
    private String emplID = "";
    protected View comment_add_ll;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private vote Vote = null;
    /**
     * Read from SPUtils once, when the activity instance is created, and reused for every URL this
     * instance builds.
     */
    private String token = SPUtils.getString("token", "");

    private TextView perfor_startTime_tv;
    private TextView perfor_startTime_tv_data;
    private TextView perfor_endTime_tv;
    private TextView perfor_endTime_tv_data;
    private TextView perfor_sendName_tv;
    private TextView perfor_sendName_tv_data;
    private TextView perfor_perNum_tv;
    private TextView perfor_perNum_tv_data;
    private TextView perfor_tempName_tv;
    private TextView perfor_tempName_tv_data;
    private TextView perfor_typeName_tv;
    private TextView perfor_typeName_tv_data;
    private TextView perfor_checkName_tv;
    private TextView perfor_checkName_tv_data;
    private TextView perfor_isSelf_tv;
    private TextView perfor_isSelf_tv_data;


    private TextView perfor_text_tv;
    private TextView perfor_text_data_tv;
    private TextView perforinfo_title_tv;


    private LinearLayout head_two_ll;
    private LinearLayout head_four_double_ll;
    private LinearLayout head_five_double_ll;

    private TextView eval_tv;//评价时间
    private TextView isself_eval_tv;//是否自评
    private ImageView eval_iv;
    private ImageView isself_iv;
    private TextView eval_data_tv;
    private TextView isself_eval_data_tv;

    private ImageView rate_iv;
    private TextView name_tv_data;

    private LinearLayout eval_ll;
    private LinearLayout isself_eval_ll;


    /**
     * Total self score passed in by the caller. It is read and shown only in mode "0" and stays
     * null in every other mode.
     */
    private String personScore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_targetselfcheck_detial;
    }

    @Override
    protected void initView() {
        // intView3 reassigns mRecyclerView to performance_list_recycler, so that list is the one
        // the adapter and the clicks use.
        mRecyclerView = (RecyclerView) findViewById(R.id.list_vote_option);
        sumit_button = viewHelper.getView(R.id.work_feedback_submit_btn);//提交评分
        sumit_button.setOnClickListener(this);

        button_ll = viewHelper.getView(R.id.button_ll);
        linear_ll = viewHelper.getView(R.id.linear_ll);

        TextView title_tv = viewHelper.getView(R.id.title_tv);//头部标题
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("目标考核详情");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);//头部左容器是返回
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);//现在没用、、、
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);


            right_tv.setVisibility(View.VISIBLE);
            right_tv.setText("");


        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");

        isAddandUpdate = intent.getExtras().getString("isAddandUpdate");
        if (isAddandUpdate.equals("0")) {
            personScore = intent.getExtras().getString("personScore");
        }

        emplID = intent.getExtras().getString("emplID");

        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);//头像
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);//被考核人名字

        year_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);//年月
        year_tv.setText("年月: ");
        year_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

        state_ll = viewHelper.getView(R.id.item_perinfo_one_bottom_add_ll);//状态
        state_ll.setVisibility(View.VISIBLE);
        state_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_add_tv);//状态
        state_tv.setText("状态: ");
        state_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_add_data);//状态数据
        title_tv_data = viewHelper.getView(R.id.tetle_name_txt);//标题
        AB_text_tv_date = viewHelper.getView(R.id.content_txt);//内容
        perfor_aim_tv_data = viewHelper.getView(R.id.target_item_tv);//考核分数


        common_add_left_iv = viewHelper.getView(R.id.common_add_left_iv);//自我评价
        common_add_title_tv = viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("自我评价");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        add_content_ll = viewHelper.getView(R.id.add_content_ll);
        common_add_et = viewHelper.getView(R.id.common_add_et);
        common_add_et.setHint("请输入自我评价...");

        // The adapter must exist before getData, because the load response calls
        // mAdapter.setNewData.
        intView3();

        // Mode "0" is view-only. The comment box can't take focus and the submit row is hidden, so
        // sumit can't be reached.
        if (isAddandUpdate.equals("0")) {
            common_add_et.setFocusable(false);
            button_ll.setVisibility(View.GONE);
        }

        getData();
    }


    /**
     * Binds one TargetCheckItem to a row. State "0" means the item has not been self-scored yet,
     * and any other state means a self score exists.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TargetCheckItem, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_detail_traget_check_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TargetCheckItem item) {
            // Every row uses the same fixed layout, set through the second argument of setGone:
            // the top and status blocks get false and the weight block gets true.
            helper.setGone(R.id.item_three_top_ll, false);
            helper.setGone(R.id.item_status_ll, false);
            helper.setGone(R.id.item_weight_ll, true);
            // An unscored item gets "未评分" as placeholder text, and a scored one gets its score,
            // e.g. selfScore 85 gives "自评得分:85". The two branches pass opposite setGone flags for
            // the same view.
            if (item.getState().equals("0")) {
                helper.setText(R.id.item_two_tv_data, "自评得分:"+"未评分");
                helper.setGone(R.id.item_two_tv_data,false);
            } else {
                helper.setText(R.id.item_two_tv_data, "自评得分:"+item.getSelfScore());
                helper.setGone(R.id.item_two_tv_data,true);
            }
            // Weight is shown as a percentage (30 gives "30%"), and the period is the start and
            // end joined by "~".
            helper.setText(R.id.item_one_tv_data, "任务及目标:" + item.getTaskAndTarget())
                    .setText(R.id.item_three_left_tv, "考核类型:")
                    .setText(R.id.item_three_left_tv_data, item.getCheckType())
                    .setText(R.id.item_weight_left_tv, "比重:")
                    .setText(R.id.item_weight_right_tv, item.getWeight() + "%")
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, item.getStartTime() +
                            "~" + item.getEndTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
            // The label follows the same state test: unscored items offer "自评" and scored items
            // offer "编辑".
            if (item.getState().equals("0")) {
                helper.setText(R.id.update_add, "自评");
            } else {
                helper.setText(R.id.update_add, "编辑");
            }
            // Only mode "3" passes true to setGone for the action label. In other modes the label
            // keeps whatever visibility the row layout gives it.
            if (isAddandUpdate.equals("3")) {
                helper.setGone(R.id.update_add, true);
            }
        }
    }


    /**
     * Record from the last successful load. It is null until then, and initData does nothing while
     * it is null.
     */
    private TargetCheck targetCheck = null;


    /**
     * Routes an item tap by mode. In mode "3" the add screen opens with the item's fields and an
     * inner mode: "1" for items whose state is "1" (edit an existing score) and "2" for every
     * other state (new self-evaluation). All other modes open the item detail screen with only the
     * ids.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        TargetCheckItem item = (TargetCheckItem) (adapter.getData().get(position));
        if (isAddandUpdate.equals("3")) {
            if(item.getState().equals("1")){
                bundle.putString("id", item.getTargetCheckID());
                bundle.putString("itemid", item.getCheckItemID());
                bundle.putString("isAddandUpdate", "1");
                // getWeight must not return null here, because toString is called on it.
                bundle.putString("weight",item.getWeight().toString());
                bundle.putString("CheckType",item.getCheckType());
                bundle.putString("TaskAndTarget",item.getTaskAndTarget());
                bundle.putString("StartTime",item.getStartTime());
                bundle.putString("TargetScoreID",item.getTargetScoreID());
                bundle.putString("EndTime",item.getEndTime());
                startActivity(TargetCheckSelfcheckAdd_new.class, bundle);
            }else{
                bundle.putString("id", item.getTargetCheckID());
                bundle.putString("itemid", item.getCheckItemID());
                bundle.putString("isAddandUpdate", "2");//自评
                bundle.putString("weight",item.getWeight().toString());
                bundle.putString("CheckType",item.getCheckType());
                bundle.putString("TaskAndTarget",item.getTaskAndTarget());
                bundle.putString("StartTime",item.getStartTime());
                bundle.putString("TargetScoreID",item.getTargetScoreID());
                bundle.putString("EndTime",item.getEndTime());
                startActivity(TargetCheckSelfcheckAdd_new.class, bundle);
            }
        } else {
            bundle.putString("id", item.getTargetCheckID());
            bundle.putString("itemid", item.getCheckItemID());
            bundle.putString("TargetScoreID",item.getTargetScoreID());
            startActivity(TargetCheckSelfCheckItemDetial_new.class, bundle);
        }

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    // 考核项列表
    private void intView3() {
        // The adapter is created once per activity, starts empty, and is refilled by each load
        // response.
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        HashMap<String, Integer> paddings = new HashMap<>();
        paddings.put("top_decoration", 0);
        paddings.put("bottom_decoration", 0);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(paddings));
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(TargetCheckSelfCheckDetial_new.this));
        mRecyclerView.setAdapter(mAdapter);
        // Taps are caught by a touch listener on the RecyclerView, and each is forwarded with its
        // adapter and position to onItemClickListener.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
    }


    /**
     * Copies the loaded record into the header, title, content and comment box. It runs after
     * onResponse has refilled the adapter.
     */
    public void initData() {
        if (targetCheck != null) {

            name_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
            name_tv.setText(targetCheck.getEmployeeName());
            year_tv_data.setText(targetCheck.getYearMonth());

            state_tv_data.setText(targetCheck.getKhState());//状态

            title_tv_data.setText("标题:" + targetCheck.getTitle());
            UIUtils.setTextIndent(TargetCheckSelfCheckDetial_new.this, AB_text_tv_date, targetCheck.getComment());

            // Prefills the comment box with the saved completion text, so a submit resends it
            // unless it is edited. Each reload from onResume also overwrites any unsubmitted
            // typing.
            common_add_et.setText(targetCheck.getTaskComplSituation());


            // Only mode "0" shows the total, since personScore is null in other modes.
            if (isAddandUpdate.equals("0")) {//自评的基本信息里Detial
                perfor_aim_tv_data.setText("自评总得分: "+personScore+"分");

            }

            // The avatar is loaded only for a non-null, non-empty path. head_img_icon is passed as
            // both the placeholder and the error image.
            if (targetCheck.getPicturePath() != null && !targetCheck.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(TargetCheckSelfCheckDetial_new.this, targetCheck.getPicturePath(), head_iv, R.mipmap.head_img_icon,R.mipmap.head_img_icon);//其他员工头像

            }

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                sumit();
                break;

        }

    }

    /**
     * Sends the self-evaluation. An empty comment box only shows a toast. Otherwise netHelper
     * checks the URL and the request goes out with id 1.
     */
    public void sumit() {
        if (!common_add_et.getText().toString().equals("")) {
            if (!netHelper.checkUrl(getUrl1())) {
                return;
            }
            netHelper.getOrPostRequest(1, getUrl1(), getParameter(), null);
        } else {
            UIUtils.showToast("请输入自我评价内容");
        }

    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    /**
     * Returns null for both requests, so every value the server needs travels in the query strings
     * built by getUrl and getUrl1.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        String url = HttpManager.getTargetCheckTargetDetial + "?token=" + token + "&targetCheckID=" + ID + "&WaitCheckEmplID=" + emplID;
        return url;
    }

    protected String getUrl1() {
        String comment = common_add_et.getText().toString();
        // Uri.encode escapes the free text so that spaces, '&' or Chinese characters can't break
        // the query, e.g. "a&b" becomes "a%26b".
        String url = HttpManager.to_SendTargetCheckScore + "?token=" + token + "&targetCheckID=" + ID + "&taskComplSituation=" + Uri.encode(comment);
        return url;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class sees the response first. Id 1 is the submit and id 2 the load, matching
        // the ids passed to getOrPostRequest.
        super.onResponse(response, id);
        if (id == 1) {
            // On success the wait-check list is started with FLAG_ACTIVITY_CLEAR_TOP, which
            // removes the activities above it if it is already on the stack, and then this screen
            // finishes.
            if (response.getCode() == 200) {
                UIUtils.showToast(response.getDes());
                Intent intent = new Intent();
                intent.setClass(this, TargetCheckWaitCheckListActivity_new.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
            }
        } else if (id == 2) {
            if (response.getCode() == 200) {
                response.getData();
                targetCheck = response.getDataBean(TargetCheck.class);
                List<TargetCheckItem> dataList = targetCheck.getItemList();
                // A null or empty item list is replaced by a new empty list, so rows from an
                // earlier load are cleared.
                if (dataList != null && dataList.size() > 0) {
                    mAdapter.setNewData(dataList);
                } else {
                    mAdapter.setNewData(new ArrayList<TargetCheckItem>());
                }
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
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, e.g. after the add screen saves an item, so
        // the item states and scores in the list stay current.
        getData();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

}
