/*
 * Shows one office-supply borrowing request. The screen has a header with the applicant's avatar,
 * name, department and request fields, an optional attachment link, and a list of borrowed items.
 * initView binds the views, reads the request id and workflow extras from the host activity's
 * intent, sets up the list adapter and starts the detail request through onRefreshData. onResponse
 * handles each result by its request code: code 1 fills both the list and, through initData, the
 * header. Server code 103 on any path sends the user back to login.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowApplyDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:办公用品借用申请 详情
 */

public class OfficeSupBorrowApplyDetailActivity extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.plan_detail_attach_ll)//附件
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)//附件
    TextView plan_detail_attach_tv;

    @BindView(R.id.item_perinfo_one_left_iv)//头像
    ImageView head_iv;
    @BindView(R.id.item_perinfo_one_top_tv)//姓名
    TextView name_tv_data;
    @BindView(R.id.item_perinfo_one_bottom_tv)//部门
    TextView perfor_checkName_tv_data;

    @BindView(R.id.detail_one_left_tv)//申请编号
    TextView detail_one_left_tv;
    @BindView(R.id.detail_two_left_tv)//申请时间
    TextView detail_two_left_tv;
    @BindView(R.id.borrow_day_tv)//借用天数
    TextView borrow_day_tv;
    @BindView(R.id.borrow_time_tv)//借用开始时间
    TextView borrow_time_tv;
    @BindView(R.id.return_time_tv)//归还时间
    TextView return_time_tv;
    @BindView(R.id.use_remark_tv)//借用办公用品用途
    TextView use_remark_tv;

    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;

    /**
     * ID, type and the workflow ids come from the intent extras in initView. ID feeds getUrl and
     * getUrl3, and workflowid feeds getUrl1 and getUrl2.
     */
    private String ID="";
    private String type="";
    private String ApplyState="";
    private String isSignature="";//是否签收
    private String  appuserid="";
    private String  insnodeid="";
    private String  workflowid="";
    private PopupWindow popupWindow=null;
    private UsualDialogger dialog2 =null;

    /**
     * mPage starts at 1, is reset in onRefreshData, and grows by one after each response that
     * returned items.
     */
    private int totalPage;
    protected int mPage = 1;

    protected BaseQuickAdapter mAdapter;

    private OfficeSupBorrowApplyDetailBean detailBean=null;//详情对象
    private OfficeSupBorrowApplyDetailBean.MessageBean messageBean=null;//一级item对象

    /**
     * This is read once, when the fragment instance is created, so the URL builders that use this
     * field keep that token. getUrl3 reads the stored token again instead.
     */
    private  String token = SPUtils.getString("token","");//登录用的token

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.plan_detail_attach_tv://附件
                lookAttach();
                break;

        }
    }
    @Override
    protected void initView() {
        // Binding must happen before the listener is set and before initData or the adapter
        // touches any view field.
        ButterKnife.bind(this,getRootView());
        plan_detail_attach_tv.setOnClickListener(this);//附件

        Intent intent = getActivity().getIntent();
        // The extras are expected to carry these keys.
        ID=intent.getExtras().getString("id");

        type=intent.getExtras().getString("type");
        appuserid=intent.getExtras().getString("appuserid");
        insnodeid=intent.getExtras().getString("insnodeid");
        workflowid=intent.getExtras().getString("workflowid");
        // isSignature is read only for type "1"; for any other type it keeps its initial value.
        if(type.equals("1")){
            isSignature=intent.getExtras().getString("isSignature");//是否签收
        }

        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // isRefreshEveryTime returns false here, so the detail request starts from initView.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }
    @Override
    public void lazyLoad() {

    }
    /**
     *   设置页面数据
     */
    public void initData() {
        // This runs only after onResponse has set detailBean and found a non-empty item list. The
        // message bean carries every header field.
        if (detailBean!=null){
            messageBean = detailBean.getMessage();//头像和姓名部门

            // The avatar is loaded as a circle only for a non-null, non-empty picture path. The
            // same icon serves as both the placeholder and the error image.
            if(messageBean.getPicturePath()!=null&&!messageBean.getPicturePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), messageBean.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

            // The attachment row is made visible only when the attach id is not empty, and nothing
            // here hides it again.
            if(!messageBean.getAttachId().equals("")){
                plan_detail_attach_ll.setVisibility(View.VISIBLE);//附件
            }

            name_tv_data.setText(messageBean.getEmployeeName());//姓名
            perfor_checkName_tv_data.setText(messageBean.getDepartName());//部门
            detail_one_left_tv.setText(messageBean.getSerialNum());//申请编号
            detail_two_left_tv.setText(messageBean.getCreateTime());//申请时间
            borrow_day_tv.setText(messageBean.getBorrowDays());//借用天数
            borrow_time_tv.setText(messageBean.getBorrowTime());//借用开始时间
            return_time_tv.setText(messageBean.getGiveBackTime());//归还时间
            // The purpose text goes through setTextIndent instead of a plain setText.
            UIUtils.setTextIndent(getActivity(), use_remark_tv, messageBean.getPurpose());//借用办公用品用途

        }
    }

    /**
     * 查看附件
     */
    private void lookAttach() {
        // messageBean is only set in initData, so this does nothing until the details have
        // loaded.
        if (messageBean == null) return;
        // Passes the attach id, a title and the purpose text to the attachment list screen.
        Bundle bundle = new Bundle();
        bundle.putString("attachId", messageBean.getAttachId());//附件Id
        bundle.putString("title", "办公用品用途");
        bundle.putString("content", messageBean.getPurpose());
        startActivity(LookAttachListActivity.class, bundle);
    }

    @Override
    public void onRefreshData() {
        // The page is reset first. If checkUrl rejects the URL, the method returns before load
        // more is touched or any request is sent.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load more is turned off, then request code 1 is sent with null parameters, because
        // getParameter returns null.
        mAdapter.setEnableLoadMore(false);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_office_sup_borrow_apply_detail;
    }
    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected String getParameter() {
        return null;
    }
    protected String getUrl() {
        // For example, with token "abc" and ID "42" the URL ends in "?token=abc&id=42".
        return HttpManager.OfficeSupBorrowApplyDetail+"?token="+token+"&id="+ID;
    }

    protected String getUrl1() {//督办
        return HttpManager.superViseAdd+"?token="+token+"&insworkflowID="+ workflowid;
    }

    protected String getUrl2() {//撤回
        return HttpManager.Revocation+"?token="+token+"&insworkflowID="+ workflowid;
    }

    protected String getUrl3() {//删除无效
        // Reads the token from storage again instead of using the field.
        String token = SPUtils.getString("token","");//登录用的token
        return HttpManager.deleteApprove+"?token="+token+"&applyFormID="+ID;
    }


    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        super.onResponse(response, requestCode);
        switch (requestCode) {
            case 1://详情接口
                if (response.getCode() == 200) {
                    String mDataString = response.getData();
                    // The same data is parsed twice: getDataBean builds detailBean for the header,
                    // and parseList extracts the item list.
                    detailBean = response.getDataBean(OfficeSupBorrowApplyDetailBean.class);
                    List<?> data = parseList(mDataString);
                    // If the list is null or empty, the adapter is cleared and initData is
                    // skipped, so the header stays unfilled. mPage advances only on the filled
                    // branch.
                    if (data != null && data.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(data);
                        initData();//设置详情基本信息
                    }else{
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // For codes other than 200, isNotTwohundred handles the response first. Code
                    // 103 then also shows the server's message, closes every collected activity
                    // and opens the login screen.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    }
                }
                break;
            // Code 2 appends a further page. A filled page adds its items, completes the load and
            // advances mPage; an empty page calls loadMoreEnd.
            case 2://加载更多
                if (response.getCode() == 200) {
                    List<?> data = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    }else{
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        // This branch shows a fixed expired-session message instead of the
                        // server's text.
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
            // Code 3 stays on the screen after success and only shows the message. Any other code
            // except 103 shows the message and closes the screen.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else{
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // Code 4 closes the screen after any result; code 103 first goes back to login.
            case 4://撤回/删除
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else{
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // Code 5 closes the screen on success. A failure goes through isNotTwohundred, and
            // only code 103 leaves the screen.
            case 5://签收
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
                break;

        }
    }
    /**
     * Parses the raw data string into a new detail bean and returns its item list, which the
     * callers check for null.
     */
    protected List<?> parseList(String data) {
        OfficeSupBorrowApplyDetailBean entityList = GsonTools.changeGsonToBean(data, OfficeSupBorrowApplyDetailBean.class);
        return entityList.getData();
    }
    protected int getTotalPage(String data) {
        OfficeSupBorrowApplyDetailBean entityList = GsonTools.changeGsonToBean(data, OfficeSupBorrowApplyDetailBean.class);
        // Integer division halves the total count, so a totalNum of 7 gives 3 and a totalNum of 1
        // gives 0.
        return entityList.getTotalNum() / 2;
    }

    /**
     * Each row uses the shared target-list layout and hides the parts this screen does not fill.
     */
    public class TargetListAdapter extends BaseQuickAdapter<OfficeSupBorrowApplyDetailBean.DataBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_target_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupBorrowApplyDetailBean.DataBean item) {
            // The image, the bottom-right text and the center block are hidden, so only the title
            // and the bottom-left text show.
            helper.setGone(R.id.subordinate_image, false);
            helper.setGone(R.id.item_bottom_right_tv, false);
            // The Chinese labels for name and requested quantity are put in front of the raw
            // values.
            helper.setText(R.id.item_top_title_tv_data, "名称:" + item.getName())
                    .setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_bottom_left_tv, "申请数量:" + item.getApplyNumber());
        }
    }


}
