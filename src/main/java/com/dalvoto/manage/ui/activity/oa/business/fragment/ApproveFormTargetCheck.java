/*
 * Shows one target-check record inside the BusinessDetails activity. initView reads the record ID
 * and mode flags from the host activity's intent extras and binds the header and detail views.
 * Because isRefreshEveryTime returns false, initView then sends request 1 once. onResponse stores
 * the parsed TargetCheck for that request, gives its item list to TargetListAdapter, and calls
 * initData to fill the header and detail text. The state extra chooses the activity title, which
 * rows stay visible, and what the last detail line shows. A response code of 103 closes every
 * activity and opens LoginActivity.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheck;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckBean;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckItem;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Request ids tie each call to its handling in onResponse and onError: 1 loads the detail, and 2
 * to 4 report the result of an action.
 */
public class ApproveFormTargetCheck extends BaseFragment implements View.OnClickListener {

    protected TextView AB_text_tv_date;
    private TextView search_keyname_tv;
    private EditText keyName_et;
    private TextView title_tv;
    protected TextView title_tv_data, year_tv, year_tv_data;
    protected TextView state_tv, state_tv_data;
    protected View head_picture_ll, waitcheck;
    private LinearLayout item_perinfo_one_top_ll, state_ll;
    private TextView perfor_aim_tv, perfor_aim_tv_data;
    private LinearLayout common_double_bottom_ll, left_bar_ll, check_top_left_ll, check_bottom_ll, check_top_right_ll, bottom_bar_ll, right_bar_ll;
    protected TextView common_double_bottom_key_et;
    private TextView check_top_left_tv, check_top_right_tv, right_tv, task_tv, task_tv_data, waitcheck_tv, waitcheck_tv_data;

    private TextView targetTitle, targetState, targetType, targetTransmit, targetIsadult;
    private Button work_plan_feedback_btn, work_look_evaluate_btn;
    protected ImageView ivEmpty, button_menu;
    protected TextView tvEmpty;
    protected View emptyView;
    protected ImageView head_iv;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected TextView name_tv;
    private LinearLayout button_ll;
    protected Button sumit_button, button_update, button_delete;
    protected BaseQuickAdapter mAdapter;
    protected int mPage = 1;
    /**
     * These start as empty strings so that a field not filled from the intent still concatenates
     * into URLs and text without a null.
     */
    private String starttime = "", endtime = "", keyName = "", ID = "", type = "", isSignature = "";
    private String appuserid = "", insnodeid = "", workflowid = "", ApplyState = "", isSearchSelf = "", isAddandUpdate = "";
    private String token, state;
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private String WaitCheckUserName = "";
    private String isupdateOrdelete = "";
    private TargetCheck targetCheck;
    private String emplID;
    private int totalPage;


    /**
     * The token is read once, at construction. getUrl1 and getUrl2 use this cached copy, while
     * getUrl and getUrl3 read SPUtils again on each call.
     */
    public ApproveFormTargetCheck() {
        token = SPUtils.getString("token", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve_targetcheck_detial;
    }

    @Override
    protected void initView() {
        head_picture_ll = viewHelper.getView(R.id.head_picture_ll);
        waitcheck = viewHelper.getView(R.id.waitcheck);
        Intent intent = getActivity().getIntent();
        // The intent must carry extras, and type and state must be present, because equals is
        // called on them below. A missing one throws a NullPointerException.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        state = intent.getExtras().getString("state");
        // isSignature is read only when type is "1", so for other types it stays "".
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        item_perinfo_one_top_ll = viewHelper.getView(R.id.item_perinfo_one_top_ll);
        // The name row is hidden. head_iv is still bound below, because initData loads the avatar
        // into it.
        item_perinfo_one_top_ll.setVisibility(View.GONE);
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);/*姓名*/
        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);

        year_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);/*年月*/
        year_tv.setText("年月: ");
        year_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);/*年度*/
        state_ll = viewHelper.getView(R.id.item_perinfo_one_bottom_add_ll);
        state_ll.setVisibility(View.VISIBLE);
        state_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_add_tv);/*状态*/
        state_tv.setText("状态: ");
        state_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_add_data);/*状态*/

        perfor_aim_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        perfor_aim_tv.setText("目标明细:");
        targetTitle = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv);
        targetState = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv);
        targetType = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv_data);
        targetTransmit = (TextView) viewHelper.getView(R.id.item_detail_four_left_tv);
        targetIsadult = (TextView) viewHelper.getView(R.id.comment_left_data_tv);

        // Both the taskcoment and waitcheck containers include views with the same ids. The lookup
        // goes through each container first so it picks the right copy.
        task_tv = (TextView) viewHelper.getView(R.id.taskcoment).findViewById(R.id.common_detail_muit_tv);
        task_tv.setText("目标任务简述:");
        task_tv_data = (TextView) viewHelper.getView(R.id.taskcoment).findViewById(R.id.common_detail_muit_tv_data);

        waitcheck_tv = (TextView) viewHelper.getView(R.id.waitcheck).findViewById(R.id.common_detail_muit_tv);
        waitcheck_tv.setText("待考核人:");
        waitcheck_tv_data = (TextView) viewHelper.getView(R.id.waitcheck).findViewById(R.id.common_detail_muit_tv_data);

        // State "1" is the plan view: it gets its own title and hides the avatar and
        // pending-assessee rows. "2" gets the personal title, and any other value gets the
        // department title.
        if (state.equals("1")) {
            ((BusinessDetails) getActivity()).receiveDataFragment("目标考核方案详情");
            head_picture_ll.setVisibility(View.GONE);
            waitcheck.setVisibility(View.GONE);

        } else if (state.equals("2")) {
            ((BusinessDetails) getActivity()).receiveDataFragment("目标个人考核详情");
        } else {
            ((BusinessDetails) getActivity()).receiveDataFragment("目标部门考核详情");
        }
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.content_txt);
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Refreshing here only when onResume won't avoids sending request 1 twice when a subclass
        // turns on isRefreshEveryTime.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    @Override
    public void onClick(View view) {

    }


    /**
     * Binds each TargetCheckItem to a five-part row layout showing task, scores, check type,
     * weight and date range.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TargetCheckItem, AutoBaseViewHolder> {
        public String Mttitle;

        public String getMttitle() {
            return Mttitle;
        }


        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final TargetCheckItem item) {
            // Every bind sets the colour and visibility again because view holders are recycled,
            // so state from a previously bound item must not carry over.
            helper.setTextColor(R.id.item_one_tv_data, ApproveFormTargetCheck.this.getContext().getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, false);
            helper.setGone(R.id.item_three_top_ll, false);
            helper.setGone(R.id.subordinate_image, false);
            helper.setText(R.id.item_two_tv_data, "自评得分:" + item.getSelfScore());
            helper.setText(R.id.item_three_top_tv_data, "领导评分:" + item.getLeaderScore());
            helper.setText(R.id.item_one_tv_data, "任务及目标:" + item.getTaskAndTarget())
                    .setText(R.id.item_three_left_tv, "考核类型:")
                    .setText(R.id.item_three_left_tv_data, item.getCheckType())
                    .setText(R.id.item_three_right_tv, "比重:")
                    .setText(R.id.item_three_right_tv_data, item.getWeight() + "%")
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, item.getStartTime() + "~" + item.getEndTime());
        }
    }


    /**
     * Fills the header and detail text from targetCheck. It does nothing until onResponse has
     * stored a record, and it runs after every successful load.
     */
    public void initData() {
        if (targetCheck != null) {
            year_tv_data.setTextColor(getActivity().getResources().getColor(R.color.blue_main_color));
            year_tv_data.setText(targetCheck.getYearMonth());
            state_tv_data.setText(targetCheck.getKhState());
            targetTitle.setText("标题:" + targetCheck.getTitle());
            targetState.setText("审批状态:" + targetCheck.getApprovalStateName());
            // Only "1" maps to department check, and every other value shows personal check. A
            // null check type throws here.
            if (targetCheck.getCheckType().equals("1")) {
                targetType.setText("考核类型: 部门考核");
            } else {
                targetType.setText("考核类型: 个人考核");
            }
            targetTransmit.setText("单据状态:" + targetCheck.getTransmitStateName());
            // The plan view (state "1") shows the self-evaluation share. The other views show the
            // issuer's name, or blank text when that name is an empty string.
            if (state.equals("1")) {
                targetIsadult.setText("自评占比:" + targetCheck.getSelfEvaluateZB());
            } else {
                if (targetCheck.getissuedtorName().equals("")) {
                    targetIsadult.setText("");
                } else {
                    targetIsadult.setText("下达人:" + targetCheck.getissuedtorName());
                }
            }
            UIUtils.setTextIndent(getActivity(), task_tv_data, targetCheck.getComment());
            // Joins the names with commas without a trailing separator, so ["A","B","C"] becomes
            // "A,B,C". The name list must not be null.
            if (targetCheck.getNameList().size() > 0) {
                WaitCheckUserName = targetCheck.getNameList().get(0);
                for (int i = 1; i < targetCheck.getNameList().size(); i++) {
                    WaitCheckUserName = WaitCheckUserName + "," + targetCheck.getNameList().get(i);
                }
                UIUtils.setTextIndent(getActivity(), waitcheck_tv_data, WaitCheckUserName);
            } else {
                waitcheck_tv_data.setText("");
            }
            // The avatar is loaded only for a non-empty path. The same icon serves as placeholder
            // and as error image.
            if (targetCheck.getPicturePath() != null && !targetCheck.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), targetCheck.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (id == 1) {
            if (response.getCode() == 200) {
                // mPage goes up only when items arrive. Since onRefreshData resets it to 1, it is
                // 2 after a load that returned rows.
                targetCheck = response.getDataBean(TargetCheck.class);
                if (targetCheck.getItemList() != null && targetCheck.getItemList().size() > 0) {
                    ++mPage;
                    mAdapter.setNewData(targetCheck.getItemList());
                } else {
                    // An empty list replaces any rows from an earlier load, so stale items are not
                    // shown when the record now has none.
                    mAdapter.setNewData(new ArrayList<>());
                }
                // initData runs even when the item list is empty, so the header still reflects the
                // fetched record.
                initData();
            } else {
                // The shared non-200 handling in BaseFragment runs first. Code 103 then gets the
                // extra step of logging the user out.
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }
            }
        } else if (id == 2) {
            if (response.getCode() == 200) {
                UIUtils.showToast(response.getDes());
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
            }
        } else if (id == 3) {
            // Request 3 closes the screen on every outcome. A 103 response also clears all
            // activities and opens the login screen.
            if (response.getCode() == 200) {
                UIUtils.showToast(response.getDes());
                getActivity().finish();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                getActivity().finish();
            } else {
                UIUtils.showToast(response.getDes());
                getActivity().finish();
            }
        } else if (id == 4) {
            // Unlike request 3, request 4 closes the screen only on success. For other codes it
            // relies on isNotTwohundred and the 103 logout branch.
            if (response.getCode() == 200) {
                UIUtils.showToast(response.getDes());
                getActivity().finish();
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed request 2 ends the adapter's load-more state. Other ids rely on the base
        // handler alone.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset before the URL check, so even a skipped request leaves mPage at 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // getParameter supplies null, and id 1 sends the response to the detail-loading branch of
        // onResponse.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public void lazyLoad() {

    }

    protected String getUrl() {
        String tokenValue = SPUtils.getString("token", "");
        // With token "abc" and ID "42", this yields the detail base URL followed by
        // "?token=abc&targetCheckID=42".
        return HttpManager.getTargetCheckDetial + "?token=" + tokenValue + "&targetCheckID=" + ID;
    }

    protected String getUrl1() {
        // Keys the call by the workflow instance from the intent extras, not by the record ID.
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl3() {
        String tokenValue = SPUtils.getString("token", "");
        // Deleting is keyed by applyFormID, using the same ID that getUrl sends as targetCheckID.
        return HttpManager.deleteApprove + "?token=" + tokenValue + "&applyFormID=" + ID;
    }


    protected List<?> parseList(String data) {
        // Parses the whole response into TargetCheckBean and returns only its list.
        return GsonTools.changeGsonToBean(data, TargetCheckBean.class).getList();
    }

    protected int getTotalPage(String data) {
        // Integer division rounds down, so a total of 7 gives 3 pages and a total of 1 gives 0.
        return GsonTools.changeGsonToBean(data, TargetCheckBean.class).getTotal() / 2;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh on every resume happens only when a subclass returns true. In that case
        // initView skips its own initial load.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected void setRecyclerViewManager() {
        // Lets the shared UIUtils helper choose the layout manager in place of the
        // FullyLinearLayoutManager set in initView.
        UIUtils.setRecyclerViewManager(getContext(), mRecyclerView);
    }

}
