/*
 * Shows a leader's scoring screen for one employee's target check, where the leader enters a score
 * for each check item and a written evaluation, then submits them. initView reads the check id,
 * employee id and mode from the launching intent, sets up the layout for that mode, and calls
 * getData. The detail response (flag 2) fills both item lists and then initData, which seeds three
 * index-aligned lists of item ids, scores and weights. Each score field's watcher writes into
 * those lists and redraws the weighted total, and sumit joins ids and scores into strings for the
 * save or update request (flag 1).
 */
package com.dalvoto.manage.ui.activity.hr.targetCheck;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The mode is the "isAddandUpdate" extra. "1" edits saved scores and posts to the update endpoint,
 * and "2" starts with empty scores and posts to the save endpoint. Any other value shows the
 * detail list instead of the input area, and "3" also makes the fields read-only and hides the
 * submit button.
 */
public class TargetCheckLeaderCheckItemAdd_new extends BaseActivity implements View.OnClickListener {

    private LinearLayout ly_bottom,top_layout;

    private Button sumit_button;
    private TextView state_tv_data, title_tv_data, perfor_aim_tv_data, perforinfo_title_tv, perfor_startTime_tv_data, itemname_tv, year_tv_data,tetle_name_txt;
    private EditText common_add_et, item_data;
    private TextView perfor_aim_tv, state_tv, perfor_startTime_tv, perfor_endTime_tv, perfor_text_tv, perfor_text_data_tv, eval_tv, eval_data_tv, isself_eval_tv, isself_eval_data_tv,
            right_tv, perfor_endTime_tv_data, perfor_tempName_tv, perfor_tempName_tv_data, perfor_perNum_tv, perfor_perNum_tv_data, perfor_sendName_tv, perfor_sendName_tv_data,
            perfor_checkName_tv, perfor_checkName_tv_data, perfor_typeName_tv, perfor_typeName_tv_data, perfor_isSelf_tv, perfor_isSelf_tv_data, year_tv, name_tv, name_tv_data,AB_text_tv_date,AB_text_tv;
    private LinearLayout left_bar_ll, right_bar_ll, state_ll, eval_ll, isself_eval_ll, head_two_ll,Targetcheck_item_list_ll;
    private LinearLayout three_list_ll, head_five_double_ll, head_four_double_ll;
    private RelativeLayout list_botton;
    private TextView common_add_title_tv;
    private ImageView common_add_left_iv, eval_iv, isself_iv, rate_iv, head_iv;
    private View view;
    /**
     * Target check id from the intent, sent as targetCheckID both in the detail URL and in the
     * submit parameters.
     */
    private String ID = "";
    private String isAddandUpdate = "";
    /**
     * Employee id from the intent, sent as WaitCheckEmplID in the detail query and as
     * waitCheckEmplID when submitting.
     */
    private String emplID = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private vote Vote = null;

    /**
     * Read once when the activity object is created and used only by getUrl; sumit reads the
     * stored token again at submit time.
     */
    private String token = SPUtils.getString("token", "");
    protected BaseQuickAdapter mAdapter;
    private BaseQuickAdapter mInfoAdapter;
    private Dialog mLoadingDialog;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /* id=R.id.list_item */
    protected RecyclerView mRecyclerView;
    protected RecyclerView mRecyclerViewInfo;

    /**
     * These three lists stay index-aligned: entry i of each belongs to the same check item, in the
     * order of the item list from the detail response. initData fills them, the score watcher
     * overwrites entries in place, and sumit reads the ids and scores.
     */
    private List<String> targetIdArr = new ArrayList<>();
    private List<String> targetScoreArr = new ArrayList<>();
    private List<String> targetWeightArr = new ArrayList<>();

    /**
     * Shared loop counter that initData and sumit both use as their loop variable, so after either
     * call it holds the list size.
     */
    private int index = 0;
    /**
     * Only initData reads or shows this field, and it resets the field to 0.0 before summing in
     * every mode except "2"; the score watcher keeps its own local total.
     */
    private Double SumScore = 0.1;
    /**
     * Detail from the flag-2 response; it stays null until that response arrives, and initData
     * does nothing while it is null.
     */
    private TargetCheck targetCheck = null;


    @Override
    protected void initView() {
        sumit_button = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        top_layout=(LinearLayout)viewHelper.getView(R.id.top_layout);
        list_botton=(RelativeLayout)viewHelper.getView(R.id.list_botton);
        ly_bottom=(LinearLayout)viewHelper.getView(R.id.ly_bottom);
        sumit_button.setOnClickListener(this);

        sumscore=(TextView) viewHelper.getView(R.id.sumScore);

        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        tetle_name_txt=(TextView)viewHelper.getView(R.id.tetle_name_txt);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        Intent intent = getIntent();
        // getExtras() must be non-null here, and isAddandUpdate must be present, because it is
        // dereferenced with equals just below and again in initData, sumit and the adapter.
        ID = intent.getExtras().getString("id");
        isAddandUpdate = intent.getExtras().getString("isAddandUpdate");
        emplID = intent.getExtras().getString("emplID");
        if(isAddandUpdate.equals("1")){
            title_tv.setText("领导评分编辑");
            list_botton.setVisibility(View.GONE);
            top_layout.setVisibility(View.VISIBLE);
        }else if(isAddandUpdate.equals("2")){
            title_tv.setText("领导评分新增");
            list_botton.setVisibility(View.GONE);
            top_layout.setVisibility(View.VISIBLE);
        }else{
            title_tv.setText("领导评分详情");
            list_botton.setVisibility(View.VISIBLE);
            top_layout.setVisibility(View.GONE);
            ly_bottom.setVisibility(View.GONE);

        }


        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        year_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        year_tv.setText("年月: ");
        year_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

        state_ll = (LinearLayout) viewHelper.getView(R.id.item_perinfo_one_bottom_add_ll);
        state_ll.setVisibility(View.VISIBLE);
        state_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_add_tv);
        state_tv.setText("状态: ");
        state_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_add_data);
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.content_txt);
        perfor_aim_tv_data = (TextView) viewHelper.getView(R.id.target_item_tv);
        perfor_aim_tv_data.setText("评分");

        common_add_left_iv = (ImageView) viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("评价");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (EditText) viewHelper.getView(R.id.common_add_et);
        viewHelper.getView(R.id.required_tv).setVisibility(View.VISIBLE);
        viewHelper.getView(R.id.required_tv_title).setVisibility(View.VISIBLE);
        common_add_et.setHint("请输入评价内容...");

        // Both adapters are attached before setRecyclerViewManager and getData, so the detail
        // response only has to call setNewData on them.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.list_item);
        mRecyclerView.setAdapter(mAdapter);
        mInfoAdapter = new TargetListInfoAdapter();
        mRecyclerViewInfo = (RecyclerView) viewHelper.getView(R.id.list_info_item);
        mRecyclerViewInfo.setAdapter(mInfoAdapter);

        setRecyclerViewManager();
        getData();

        // Mode "3" also blocks typing in the evaluation field, renames its title and hides the
        // submit button, so sumit cannot be reached in that mode.
        if(isAddandUpdate.equals("3")){
            common_add_et.setFocusable(false);
            common_add_title_tv.setText("领导评语简述");
            sumit_button.setVisibility(View.GONE);
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_targetcheck_leadercheck_add;
    }


    /**
     * Total score label. initData writes the unformatted Double, so scores 80 and 90 with weights
     * 60 and 40 show as "84.0分", while the score watcher formats the same total as "84.00分".
     */
    protected TextView sumscore;
    protected void setRecyclerViewManager() {
        //set RecyclerView decoration.
        HashMap<String, Integer> spaces = new HashMap<String, Integer>();
        spaces.put("top_decoration", 0);
        spaces.put("bottom_decoration", 0);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaces));
        //禁止滑动
        mRecyclerView.setNestedScrollingEnabled(false);
        //set RecyclerView LayoutManager
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));

        mRecyclerViewInfo.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaces));
        //禁止滑动
        mRecyclerViewInfo.setNestedScrollingEnabled(false);
        //set RecyclerView LayoutManager
        mRecyclerViewInfo.setLayoutManager(new FullyLinearLayoutManager(this));
    }

    /**
     * Called once for each detail response. It appends to the three parallel lists without
     * clearing them, so it relies on getData being called only from initView.
     */
    public void initData() {
        if (this.targetCheck != null) {
            List<TargetCheckItem> targetCheckItems = targetCheck.getItemList();
            if (!isAddandUpdate.equals("2")) {
                SumScore = 0.0;
                for (index = 0; index < targetCheckItems.size(); index++) {
                    targetIdArr.add(targetCheckItems.get(index).getCheckItemID());
                    targetScoreArr.add(String.valueOf(targetCheckItems.get(index).getLeaderScore()));
                    targetWeightArr.add(String.valueOf(targetCheckItems.get(index).getWeight().toString()));
                    // Each item adds its leader score times its weight percent; scores 80 and 90
                    // with weights 60 and 40 give 48 + 36 = 84.0. getLeaderScore and getWeight
                    // must be non-null here because both are dereferenced with toString.
                    SumScore += Double.parseDouble(targetCheckItems.get(index).getLeaderScore().toString()) * Double.parseDouble(targetCheckItems.get(index).getWeight().toString()) / 100;
                }
                sumscore.setText(SumScore + "分");
            } else {
                // In add mode, scores start empty and weights start as "0". An item's real weight is
                // recorded only once its field is edited, so untouched items add 0 to the total.
                for (int i = 0; i < targetCheckItems.size(); i++) {
                    targetIdArr.add(targetCheckItems.get(i).getCheckItemID());
                    targetScoreArr.add("");
                    targetWeightArr.add("0");
                }
            }
            name_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
            name_tv.setText(this.targetCheck.getEmployeeName());
            year_tv_data.setText(this.targetCheck.getYearMonth());
            state_tv_data.setText(this.targetCheck.getKhState());
            tetle_name_txt.setText("标题:"+this.targetCheck.getTitle());
            UIUtils.setTextIndent(this,AB_text_tv_date,this.targetCheck.getComment()) ;
            common_add_et.setText(this.targetCheck.getTaskComplSituation());
            // The avatar is loaded only when the picture path is non-empty; otherwise head_iv
            // keeps the image from the layout.
            if (this.targetCheck.getPicturePath() != null && !this.targetCheck.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, this.targetCheck.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back bar and the submit button have cases. right_bar_ll is registered as a
        // listener in initView but matches no case, so tapping it does nothing.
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
     * Checks run in a fixed order: an empty id list gives the generic error toast, any empty score
     * stops next, and an empty evaluation stops last. Only when all three pass is a request
     * posted, the loading dialog shown and the button disabled.
     */
    public void sumit() {
        String AddText_str = common_add_et.getText().toString();
        String targetIdArr_str = "";
        String targetScoreArr_str = "";
        boolean scorefull = true;
        // A single item is sent bare, such as "7" and "80". With more items each value is followed
        // by a comma, so ids 7 and 9 scored 80 and 90 become "7,9," and "80,90,". An empty list
        // leaves both strings empty and reaches the error toast.
        if (targetIdArr.size() == 1) {
            targetIdArr_str = targetIdArr.get(0);
            targetScoreArr_str = targetScoreArr.get(0);
        } else {
            for (index = 0; index < targetIdArr.size(); index++) {
                targetIdArr_str += targetIdArr.get(index) + ",";
                targetScoreArr_str += targetScoreArr.get(index) + ",";
            }
        }
        if (!targetIdArr_str.equals("")) {
            // The check reads the scores held in targetScoreArr. A toast is shown for every empty
            // one and submission stops.
            for (String score:targetScoreArr){
                if(TextUtils.isEmpty(score.trim())){
                    UIUtils.showToast("有评分项未填写");
                    scorefull=false;
                }
            }
            if(scorefull){
                if (!AddText_str.equals("")) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", SPUtils.getString("token", ""));
                    params.put("targetIdArr", targetIdArr_str);
                    params.put("targetScoreArr", targetScoreArr_str);
                    params.put("targetCheckID", ID);
                    params.put("waitCheckEmplID", emplID);
                    params.put("taskComplSituation", AddText_str);
                    // Mode "1" posts to the update endpoint, and every other mode, including "2",
                    // posts to the save endpoint; both use flag 1.
                    if (!isAddandUpdate.equals("1")) {
                        netHelper.postRequest(1, HttpManager.Save_LeaderTargetCheck, params, null);
                    } else {
                        netHelper.postRequest(1, HttpManager.update_LeaderTargetCheck, params, null);
                    }
                    mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                    mLoadingDialog.show();
                    // The button stays disabled while the request is pending so a second tap
                    // cannot post again. onError and a failed flag-1 response enable it again.
                    sumit_button.setEnabled(false);
                } else {
                    UIUtils.showToast("评价不能为空");
                }
            }

        } else {
            UIUtils.showToast("错误");
        }


    }

    public void getData() {

        // If checkUrl rejects the URL no request is made, so the lists and the parallel arrays
        // stay empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Flag 2 marks this as the detail request for onResponse.
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The detail endpoint takes token, check id and employee id as query parameters;
        // getParameter passes null as the parameter argument.
        return HttpManager.LeaderTargetCheck_Detial + "?token=" + token + "&targetCheckID=" + ID + "&WaitCheckEmplID=" + emplID;
    }

    protected String getParameter() {
        return null;
    }


    @Override
    protected void onResponse(BaseResponse response, int flag) {
        super.onResponse(response, flag);
        // Flag 2 is the detail load and flag 1 is the submit. For both, code 200 is success and
        // 103 closes every activity through ActivityCollector and opens the login screen. Any
        // other code shows the server message.
        switch (flag) {
            // detail request
            case 2:
                if (response.getCode() == 200) {
                    // The data bean must be non-null, since getItemList is called on it at once.
                    targetCheck = response.getDataBean(TargetCheck.class);
                    List<TargetCheckItem> adapterdata = targetCheck.getItemList();
                    // A null or empty item list gives both adapters a fresh empty list instead.
                    if (adapterdata != null && adapterdata.size() > 0) {
                        mAdapter.setNewData(adapterdata);
                        mInfoAdapter.setNewData(adapterdata);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                        mInfoAdapter.setNewData(new ArrayList<>());
                    }
                    // The parallel lists are filled only here, after both adapters have received
                    // the items.
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Any other failure of the detail load closes the screen after showing the
                    // message.
                    finish();
                }
                break;
            // save / update request
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // On success the server message is shown and the screen closes without
                    // dismissing the dialog first.
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // On failure the screen stays open, and the dialog and button are restored so
                    // the leader can submit again.
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        sumit_button.setEnabled(true);
                    }

                }
                break;


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int flag) {
        // The dialog is dismissed only if sumit created it. For a failed detail load before any
        // submit, mLoadingDialog is null and the button is left as it is.
        super.onError(call, e, flag);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            sumit_button.setEnabled(true);
        }

    }



    protected View comment_add_ll;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;

    /**
     * One editable score row per check item: it shows the task text and the item weight in the
     * hint, and it keeps the parallel lists and the total label in step with what is typed.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TargetCheckItem, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_common_top_radius);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final TargetCheckItem item) {
            helper.setText(R.id.common_input_top_r_tv, item.getTaskAndTarget());
            helper.setGone(R.id.common_input_top_r_iv, false);
            final EditText right_et = (EditText) helper.getView(R.id.common_input_top_r_right_et);
            right_et.setHint("分数:(满分100分),比重:" + item.getWeight() + "%");
            // Number input with a decimal point allowed; the watcher below limits the digits and
            // the range.
            right_et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            if (isAddandUpdate.equals("3")) {
                right_et.setFocusable(false);
            }

            // In every mode except "2" the field is prefilled with the saved leader score before
            // this bind adds its watcher.
            if (!isAddandUpdate.equals("2")) {
                right_et.setText(item.getLeaderScore().toString());
            }
            // setGone with false hides the divider. When getItemCount() is 2 every row hides it;
            // otherwise only the row at layout position getItemCount() - 2 does, for example
            // position 2 when the count is 4.
            if ((getItemCount() - 1) == 1) {
                helper.setGone(R.id.line_view, false);
            } else if ((helper.getLayoutPosition() + 1) == (getItemCount() - 1)) {
                helper.setGone(R.id.line_view, false);
            } else {
                helper.setGone(R.id.line_view, true);
            }
            right_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (s.toString().contains(".")) {
                        // Keeps at most two digits after the point: "12.345" has its point at
                        // index 2, and 6 - 1 - 2 = 3 is over 2, so the text becomes "12.34" with
                        // the cursor at the end. setText calls the watcher again, and the shorter
                        // text passes unchanged.
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            CharSequence editable = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                            right_et.setText(editable);
                            right_et.setSelection(editable.length());
                        }
                    } else {
                        if (!s.toString().equals("")) {
                            // Whole numbers above 100 are replaced with "100"; the repeated call
                            // sees "100" and stops.
                            int vvv = Integer.valueOf(s.toString());
                            if (vvv > 100) {
                                right_et.setText("100");
                            }
                        }

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Rows are matched to list entries by check item id, and every entry with that
                    // id gets the field's text and the item's weight.
                    for (int i = 0; i < targetIdArr.size(); i++) {
                        if (targetIdArr.get(i).equals(item.getCheckItemID())) {
                            targetScoreArr.set(i, right_et.getText().toString());
                            targetWeightArr.set(i, item.getWeight().toString());
                        }
                    }
                    // This local total hides the SumScore field, so the field is not updated here.
                    Double SumScore=0.0;
                    for (int index = 0; index < targetIdArr.size(); index++) {

                        // Empty scores are skipped. Entries holding only "." are skipped too, so
                        // they never reach parseDouble.
                        if(!targetScoreArr.get(index).trim().equals("")&& !targetScoreArr.get(index).trim().equals(".") ){
                            SumScore+=Double.parseDouble(targetScoreArr.get(index))*Double.parseDouble(targetWeightArr.get(index))/100;
                        }

                    }
                    // The pattern "0.00" always prints two decimals, so a total of 84 shows as
                    // "84.00分".
                    DecimalFormat df = new DecimalFormat("0.00");
                    sumscore.setText(df.format(SumScore)+"分");
                }
            });

        }
    }

    /**
     * A read-only card per check item for the detail layout. It shows the task, check type,
     * weight, date range, self score and leader score, and hides the other sections of the shared
     * item layout.
     */
    public class TargetListInfoAdapter extends BaseQuickAdapter<TargetCheckItem, AutoBaseViewHolder> {
        public TargetListInfoAdapter() {
            super(R.layout.item_detail_traget_check_list);
        }

        public String Mttitle;

        public String getMttitle() {
            return Mttitle;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final TargetCheckItem item) {
            // setGone with true shows a section and with false hides it; only the fourth row and
            // the review row stay visible.
            helper.setTextColor(R.id.item_one_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, false);
            helper.setGone(R.id.subordinate_image, false);
            helper.setGone(R.id.item_three_top_ll, false);
            helper.setGone(R.id.item_four_ll, true);
            helper.setGone(R.id.item_status_ll, false);
            helper.setGone(R.id.review_ll, true);
            helper.setText(R.id.item_four_left_tv, "自评得分:");
            helper.setText(R.id.item_four_left_tv_data, String.valueOf(item.getSelfScore()));
            helper.setText(R.id.item_four_right_tv, "领导评分:");
            helper.setText(R.id.item_four_right_tv_data, String.valueOf(item.getLeaderScore()));

            // Setters chained on the helper fill the task, type, weight and start~end range, and
            // the range is drawn in the list-bottom color.
            helper.setText(R.id.item_one_tv_data, "任务及目标:" + item.getTaskAndTarget())
                    .setText(R.id.item_three_left_tv, "考核类型:")
                    .setText(R.id.item_three_left_tv_data, item.getCheckType())
                    .setText(R.id.review_one_tv_data, "比重:")
                    .setText(R.id.review_one_tv, item.getWeight() + "%")
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, item.getStartTime() + "~" + item.getEndTime()).setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

        }
    }
}
