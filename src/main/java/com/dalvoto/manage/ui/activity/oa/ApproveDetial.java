/*
 * Shows the approval record of one workflow, whose id arrives as the "workflowid" intent extra. A
 * refresh sends request id 1 with the saved token in the query string. onResponse then sets the
 * overall status label from the apply state and fills the list with the workflow's node records.
 * Request id 2 appends further records through the adapter's load-more path, and mPage counts
 * pages that came back with data. Tapping the attachment or opinion control on a row opens the
 * attachment viewer or the opinion editor. Code 103 on either request sends the user back to
 * login.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.NodeRecord;
import com.dalvoto.manage.model.bean.OA.workForm.NodeRecordBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ApproveDetial extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    /**
     * Set back to 1 on every refresh and raised only after a response that carries at least one
     * record.
     */
    protected int mPage = 1;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * The load-more check treats 0 here as having no further pages.
     */
    private int totalPage;
    private String starttime = "";
    private String endtime = "";
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView right_tv;
    private TextView search_keyname_tv;
    private TextView check_top_left_tv, check_top_right_tv;
    private TextView title_tv;
    private NodeRecord nodeRecord;
    private ApprovalDetailsBean nodeApproved;
    private List<ApprovalDetailsBean.NodeRecordlistBean> nodeRecordlistBeans;
    private String keyName = "";
    private String workflowid = "";
    protected  TextView workflow_state_tv;
    private LinearLayout left_bar_ll,right_bar_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_detial;
    }

    @Override
    protected void initView() {


        left_bar_ll=viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        workflow_state_tv=viewHelper.getView(R.id.workflow_state_tv);
        // Read before getUrl is first called, because the workflow id is part of every request
        // URL.
        workflowid=getIntent().getExtras().getString("workflowid");
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.list);
        mAdapter.openLoadAnimation();
        // Load-more is wired here but turned off during a refresh and turned back on in onAfter
        // for id 1.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);   //加载更多
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // A value of 1 asks the adapter to request more when the last item comes into view.
        mAdapter.setAutoLoadMoreSize(1);
        mRecyclerView.setAdapter(mAdapter);
        // Child clicks reach this listener only for views that convert registered, which it does
        // just for the current user's own rows.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                ApprovalDetailsBean.NodeRecordlistBean nodeRecordlistBean = (ApprovalDetailsBean.NodeRecordlistBean) adapter.getData().get(position);
                Bundle bundle=new Bundle();
                int viewId = view.getId();
                if (viewId == R.id.attach_tv) {//附件
                    bundle.putString("attachId",nodeRecordlistBean.getAttachId());
                    bundle.putString("title","审批意见");
                    bundle.putString("content",nodeRecordlistBean.getAppOpinion());
                    startActivity(LookAttachListActivity.class, bundle);
                }else if (viewId == R.id.opinion_iv) {
                    bundle.putString("id",nodeRecordlistBean.getId());
                    bundle.putString("oldAppOpinion",nodeRecordlistBean.getAppOpinion());
                    startActivity(UpdateAppOpinionActivity.class, bundle);
                }

            }
        });
        // Because isRefreshEveryTime returns true, the guarded call below is skipped and this is
        // the only load from initView; onResume also refreshes whenever a token is saved.
        onRefreshData();
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }

    }


    /**
     * Expects nodeApproved to be set, as onResponse does just before calling this. Apply states
     * "2" to "6" each get their own label and colour. Any other value leaves the label as it is.
     */
    public void initData() {
        if (nodeApproved.getApplyState().equals("3")){
            workflow_state_tv.setText("通过");
            workflow_state_tv.setTextColor(getResources().getColor(R.color.green_text));
        }else   if (nodeApproved.getApplyState().equals("4")){
            workflow_state_tv.setText("退回");
            workflow_state_tv.setTextColor(getResources().getColor(R.color.orange_text));
        }else   if (nodeApproved.getApplyState().equals("5")){
            workflow_state_tv.setText("拒绝");
            workflow_state_tv.setTextColor(getResources().getColor(R.color.read_ff));
        }  else   if (nodeApproved.getApplyState().equals("2")){
            workflow_state_tv.setText("审批中");
            workflow_state_tv.setTextColor(getResources().getColor(R.color.yellow_text));
        }    else   if (nodeApproved.getApplyState().equals("6")){
            workflow_state_tv.setText("已撤销");
            workflow_state_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
        }

    }

    /**
     * Builds six key/value pairs from items[1] to items[6], and slot 0 of the array is never read.
     * The first entry ("全部") gets an empty key, and each later one uses its index as the key: i =
     * 3 gives key "3" and value "驳回".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] items = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
                bean.setValue(items[i]);
            } else {
                bean.setKey("" + (i));
                bean.setValue(items[i]);
            }
            list.add(bean);
        }
        return list;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // The same data string is parsed twice, once here for the header state and
                    // once in parseList for the record list.
                    nodeApproved = response.getDataBean(ApprovalDetailsBean.class);
                    initData();
                    nodeRecordlistBeans = (List<ApprovalDetailsBean.NodeRecordlistBean>) parseList(response.getData());
                    if (null != nodeRecordlistBeans && nodeRecordlistBeans.size() > 0) {
                        // After a non-empty first page mPage becomes 2, the page a later load-more
                        // would ask for.
                        mPage++;
                        mAdapter.setNewData(nodeRecordlistBeans);
                    } else {
                        // An empty list is still set so that rows from an earlier load are
                        // cleared.
                        mAdapter.setNewData(new ArrayList<ApprovalDetailsBean.NodeRecordlistBean>());
                    }

                } else {
                    isNotTwohundred(response);
                    // Code 103 means the login has expired: every tracked activity is closed and
                    // the login screen opens.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    nodeRecordlistBeans = (List<ApprovalDetailsBean.NodeRecordlistBean>) parseList(response.getData());
                    if (null != nodeRecordlistBeans && nodeRecordlistBeans.size() > 0) {
                        // Appending keeps the rows already shown, and loadMoreComplete resets the
                        // footer so another page can be asked for.
                        mAdapter.addData(nodeRecordlistBeans);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page is taken as the end of the data.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer shows a failure state for any non-200 code, including 103 before
                    // the redirect.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ApproveDetial.this, LoginActivity.class));
                        ApproveDetial.this.finish();
                    }

                }

                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 1:
                break;
            case 2:
                // Clears the footer's loading state so a failed page does not leave it spinning.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Load-more was turned off in onRefreshData and comes back only after request 1
                // finishes, so no page-2 request overlaps a refresh.
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // If the URL fails the helper's check, no request goes out and load-more stays as it was.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }


    protected String getUrl() {
        String token=SPUtils.getString("token","");
        // The token is read fresh on each call, so a new login takes effect on the next request.
        // Both values go straight into the query string.
        return HttpManager.approveDetial +"?token="+token+"&workFlowId="+workflowid;
    }

    protected List<?> parseList(String data) {
        // Only the node record list of the parsed details object is returned.
        List<ApprovalDetailsBean.NodeRecordlistBean> list = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class).getNodeRecordlist();
        return list;
    }

    protected String getParameter() {
        // All request values travel in the URL from getUrl.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Ends loading with no further request when totalPage is 0 or mPage has gone past it. For
        // example, totalPage 3 with mPage 4 ends the list.
        if (totalPage == 0 || mPage > totalPage) {
            mAdapter.loadMoreEnd(true);
        } else {
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        }
    }

    protected int getTotalPage(String data) {
        int total = GsonTools.changeGsonToBean(data, NodeRecordBean.class).getTotal();
        // Integer division: a total of 7 gives 3.
        return total / 2;
    }

    public class TargetListAdapter extends BaseQuickAdapter<ApprovalDetailsBean.NodeRecordlistBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_common_approve_detial);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ApprovalDetailsBean.NodeRecordlistBean item) {
            // The holder is kept out of recycling because the setGone calls below change
            // visibility only in some branches. A recycled view could otherwise keep another row's
            // hidden or shown state.
            helper.setIsRecyclable(false);
            // Rows not yet approved hide the approval block, the opinion button and the time.
            if (item.getAppStateText().equals("未审批")) {
                helper.setGone(R.id.app_ll, false);
                helper.setGone(R.id.opinion_iv, false);
                helper.setGone(R.id.textView6, false);
            }
            if (item.getSupervisestate().equals("1")) {
                helper.setGone(R.id.supervise_tv, true);
            }
            helper.setTextColor(R.id.app_state, UIUtils.getStateColor(ApproveDetial.this, item.getAppState()));
            helper.setText(R.id.app_state, item.getAppStateText())
                    .setText(R.id.app_content, "审批意见：" + item.getAppOpinion())
                    .setText(R.id.app_user, item.getAppUserName() + " ")
                    .setText(R.id.textView6, item.getTime());
            // When a row has a signature image, it replaces the plain approval layout, and the
            // name and time move to the date line.
            if (!item.getEncodedImageString().equals("")) {
                helper.setGone(R.id.approve_layout, false)
                        .setGone(R.id.approve_signature_layout, true)
                        .setGone(R.id.approve_date_layout, true);
                helper.setImageBitmap(R.id.iv_result, UIUtils.stringtoBitmap(item.getEncodedImageString()));
                helper.setText(R.id.date_tv, item.getAppUserName() + " " + item.getTime());
            }
            // The attachment row and its click targets are offered only on the current user's own
            // records whose apply state is not "2".
            if (item.getUserID().equals(SPUtils.getString("userId", "")) && !item.getApplyState().equals("2")) {
                helper.setGone(R.id.attach_ll, true)
                        .addOnClickListener(R.id.attach_tv)
                        .addOnClickListener(R.id.opinion_iv);
                // The attachment link appears only when the record has an attachment id.
                if (!item.getAttachId().equals("")) {
                    helper.setGone(R.id.attach_tv, true);
                } else {
                    helper.setGone(R.id.attach_tv, false);
                }
            } else {
                helper.setGone(R.id.attach_ll, false);
            }
            // Hides the divider on the row whose position plus one equals getItemCount() minus
            // one. For example, with getItemCount() at 4, the row at position 2 gives 3 == 3 and
            // loses its line.
            if (helper.getLayoutPosition() + 1 == getItemCount() - 1) {
                helper.setGone(R.id.line, false);
            } else {
                helper.setGone(R.id.line, true);
            }
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off for this screen.
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume while a token is saved, so changes made in the opinion editor
        // show up on return.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    protected boolean isRefreshEveryTime() {
        // Returning true makes onResume own the reloads and skips the second call in initView.
        return true;
    }


}
