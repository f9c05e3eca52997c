/*
 * Shows a paged, pull-to-refresh list of employees loaded from the group-company authorized
 * statistics endpoint, filtered by the start and end dates picked in the header, a typed keyword,
 * and the company and department ids passed in the launching intent. initView wires the views, and
 * onResume then calls onRefreshData, which requests page 1 under request id 1; scrolling near the
 * end calls onLoadMoreRequested, which requests the next page under id 2. onResponse and onAfter
 * branch on that id to replace or append rows and to reset the refresh and load-more states. mPage
 * is shared by both requests and is embedded in the URL that getUrl rebuilds on every call. The
 * activity is registered with EventBus from initView until onDestroy so department picks can
 * update the header.
 */
package com.dalvoto.manage.ui.activity.hr.ReportManger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 部门人员列表
 */

public class getGroupCompanyAuthorizedStatisticEmplList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {
    /**
     * Pull-to-refresh container; onLoadMoreRequested disables it during a load-more request and
     * onAfter re-enables it for id 2, so a refresh cannot start mid-page.
     */
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request: onRefreshData resets it to 1 and each non-empty response increments
     * it, e.g. after a refresh that returns rows it is 2, so the following load-more asks for page
     * 2.
     */
    protected int mPage=1;
    /**
     * Overwritten from getTotalPage on every successful response of either request.
     */
    private int totalPage;
    private LinearLayout bg_bar_ll;

    protected View emptyView;
    protected TextView tvEmpty;
    protected  ImageView ivEmpty;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView bar_right_tv;

    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_center_ll;
    private LinearLayout check_top_right_ll;

    private TextView check_top_left_tv;
    private TextView check_top_center_tv;
    private TextView check_top_right_tv;
    private LinearLayout check_bottom_ll;

    private LinearLayout common_double_top_ll;

    private EditText key_et;

    protected TextView dept_tv;
    private LinearLayout dept_ll;
    protected TextView state_tv;
    private LinearLayout state_ll;

    protected TextView search_tv;

    private EditText keyName_et;

    private TextView search_keyname_tv;

    private String starttime = "";
    private String endtime = "";

    /**
     * Read once when the activity is constructed, defaulting to an empty string, and appended to
     * every request URL.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private String deptId = "";
    /**
     * Set only by the search button handler; stays empty until a non-blank keyword is searched.
     */
    private String keyName = "";

    /**
     * Department id from the intent extra "ID", sent as departId; companyID below is sent as
     * companyId.
     */
    private  String ID ="";
    private  String companyID ="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_groupemplyoee;
    }

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        // Needed for getEventBus to receive DeptEvb posts; must stay paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        TextView title_tv=(TextView)viewHelper.getView(R.id.title_tv);
        title_tv.setText("部门人员列表");

        left_bar_ll=(LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll=(LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        left_bar_ll.setOnClickListener(this);

        bar_right_tv=(TextView)viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras() returns null when the intent carries no extras, so callers must always
        // supply a bundle; a missing key leaves the field null and getUrl then appends the text
        // "null".
        companyID = intent.getExtras().getString("companyID");
        ID = intent.getExtras().getString("ID");

        check_top_left_ll=(LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);

        check_top_right_ll=(LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        // Hidden, so the department filter effectively comes from the intent ID rather than from
        // this header cell.
        check_top_right_ll.setVisibility(View.GONE);

        check_top_center_ll=(LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);

        check_bottom_ll=(LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv=(TextView)viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv=(TextView)viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv=(TextView)viewHelper.getView(R.id.common_double_top_right_tv);

        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("部门");
        check_top_center_tv.setHint("结束时间");

        keyName_et = (EditText)viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("姓名/电话/员工编号");

        search_keyname_tv=(TextView)viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);


        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout)viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();//different BaseQuickAdapter.SLIDEIN_LEFT\ SCALEIN\SLIDEIN_BOTTOM\SLIDEIN_RIGHT
        // Binds load-more to this RecyclerView; the adapter calls onLoadMoreRequested as the list
        // scrolls toward its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        //自定义empty view
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Triggers load-more when the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);

        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Routes row taps through the overridable onItemClickListener instead of handling them
        // inline.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so the first load is left to onResume, which runs
        // right after creation; this avoids two identical page-1 requests.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast relies on the adapter holding only Employee items, which parseList supplies.
        Employee bean = (Employee) adapter.getData().get(position);
        bundle.putString("ID",bean.getId());
        // report and type are fixed at "1"; state and isAudit come from the tapped row.
        bundle.putString("report","1");
        bundle.putString("type","1");
        bundle.putString("state",bean.getReviewState());
        bundle.putString("isAudit",bean.getIsAudit());
        startActivity(EmplDetial.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }
    /**
     *是否每次onResume时刷新数据
     * @return
     */
    protected boolean isRefreshEveryTime() {
        // Returning true makes onResume reload from page 1 every time, e.g. after coming back from
        // EmplDetial, discarding any pages already appended.
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:  // 标题栏左侧返回键
                finish();
                break;
            case R.id.common_double_top_left_ll:  //开始时间选择
                UIUtils.showDateSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll: //结束时间选择
                UIUtils.showDateSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:   //组织结构(部门选择)
            // Both ids open the department picker with role "all"; the chosen department comes
            // back asynchronously through getEventBus, not through an activity result.
            case R.id.empl_list_dept_ll:
                Bundle bundle_s= new Bundle();
                bundle_s.putString("role","all");
                startActivity(SelectDeptListActivity.class, bundle_s);
                break;
            case R.id.common_double_bottom_search_tv:  //搜索框
                // Trimmed input is used; blank or space-only input clears the keyword, and either
                // way the list restarts from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName= "";
                }

                onRefreshData();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
        }
    }

    /**
     * 员工状态筛选
     */
    private void showSelect() {
        // Builds a two-option dialog with keys "0" and "1" whose chosen value is written into
        // state_tv.
        List<DiaLogBean> list = new ArrayList<>();
        DiaLogBean diaLogBean = new DiaLogBean();
        diaLogBean.setKey("0");
        diaLogBean.setValue("正式员工");
        list.add(diaLogBean);

        DiaLogBean diaLogBean1 =new  DiaLogBean();
        diaLogBean1.setKey("1");
        diaLogBean1.setValue("试用期员工");

        list.add(diaLogBean1);
        UIUtils.showSelectDialog(this, list, state_tv);
    }

    /**
     * 搜索
     */
    private void searchList() {

        onRefreshData();

    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {

        // Only events whose type is "1" are handled; all others are ignored.
        if (deptEvb.getType().equals("1")) {

            check_top_right_tv.setText(deptEvb.getDeptName());
            // The department id is kept in the hint while the name is shown as text; getUrl does
            // not read this view, so the request still filters by ID.
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Ids match those passed to getOrPostRequest: 1 is a refresh from page 1, 2 is a
        // load-more.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {

                        // mPage advances only when rows arrived, so an empty page-1 result leaves
                        // the next request at page 1 again.
                        mPage++;
                        mAdapter.setNewData(list);

                    } else {
                        // Empty or missing list replaces the data with an empty list so the custom
                        // empty view shows instead of stale rows.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {    //200不执行以下
                    // Non-200 codes go to the base handler first; code 103 then clears every
                    // activity, opens LoginActivity, and closes this one.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {  //身份过期  需要重新登录情况1
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Appends rather than replaces, then loadMoreComplete lets the adapter
                        // request again on further scrolling.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends load-more, so the adapter stops requesting more
                        // pages.
                        mAdapter.loadMoreEnd();
                    }
                } else {//200不执行以下
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry this page; mPage is not
                    // advanced.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {  //身份过期  需要重新登录情况2
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a load-more failure needs its footer reset here; refresh state for id 1 is reset in
        // onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner started by onRefreshData when the request cannot be sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Id 1 hides the spinner and re-enables the load-more that onRefreshData disabled; id 2
        // re-enables the pull-to-refresh that onLoadMoreRequested disabled.
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
//                加载more还回来后 当上一个加载数据还未完成mSwipeRefreshLayout
//                不能使能
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }


    @Override
    public void onRefreshData() {

        // Reset before checkUrl because getUrl embeds mPage, so the checked URL and the sent URL
        // both ask for page 1.
        mPage=1;
        if(!netHelper.checkUrl(getUrl())){
            return;
        }
        // Load-more stays off until onAfter for id 1, so a page-2 request cannot overlap the
        // refresh.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1,getUrl(), getParameter(), null);

    }
    /**
     * Null because every filter travels in the query string built by getUrl.
     */
    protected  String getParameter(){ return  null; }

    protected  String getUrl(){
        /*page：页码
        nameOrNo:姓名/电话/员工编号
        companyId:公司id
        departId:部门id*/
            String  starttime = check_top_left_tv.getText().toString();
            String  endtime = check_top_center_tv.getText().toString();
            return HttpManager.getGroupCompanyAuthorizedStatisticEmplList+"?token="+token+"&page="+mPage+"&nameOrNo="+
                    keyName+"&companyId="+companyID+"&startTime="+starttime+"&endTime="+endtime+"&departId="+ID;
    }

    @Override
    public void onLoadMoreRequested() {
        // An unusable URL fails the footer immediately instead of leaving it in the loading state.
        if(!netHelper.checkUrl(getUrl())) {

            mAdapter.loadMoreFail();

            return;
        }
        //不能及时disanable
        mSwipeRefreshLayout.setEnabled(false);
        // Sent as request id 2 so onResponse appends the rows instead of replacing them.
        netHelper.getOrPostRequest(2,getUrl(),
                getParameter(),null );
    }


    /**
     * Deserializes the response data into EmployeeBean and returns its list, which callers
     * null-check before use.
     */
    protected List<?> parseList(String data){
        EmployeeBean employeeBean = GsonTools.changeGsonToBean(data, EmployeeBean.class);

        return employeeBean.getList();
    };

    /**
     * Integer division of the total by 2, e.g. a total of 7 gives 3.
     */
    protected int getTotalPage(String data){
        EmployeeBean employeeBean = GsonTools.changeGsonToBean(data, EmployeeBean.class);

        return employeeBean.getTotal()/ 2;
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on each resume when isRefreshEveryTime returns true.
        if(isRefreshEveryTime())
            onRefreshData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so a destroyed activity no longer receives DeptEvb
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inner class, so it can use the activity's getResources() as well as the stored context.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<Employee, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Employee item) {

            ImageView mIconIv=(ImageView) helper.getView(R.id.item_left_img_iv);

           // The second argument true shows the view and false hides it, so the audit and bottom
           // rows are shown and the bottom-right text is hidden.
           helper.setGone(R.id.item_audit_bottom_ll,true);
            helper.setGone(R.id.item_bottom_ll_one,true);
            helper.setGone(R.id.item_bottom_tv_right,false);

            String phone =  item.getMobilePhone();
            // Three leading spaces separate the phone from the name; a null phone becomes the text
            // "   null" through string concatenation.
            String phonenumber = "   "+phone;
            //设置电话文字大小
            SpannableString spannableString = new SpannableString(phonenumber);

            // Sizes the whole string at 14 density-independent pixels, since the second argument
            // is true.
            spannableString.setSpan(new AbsoluteSizeSpan(14,true),0,phonenumber.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(spannableString);  //如果需要文字也拼接在后面可以用builder.append();

            // The bottom-left text is set explicitly to empty, so a recycled row never keeps text
            // from an earlier item.
            helper
                    .setText(R.id.item_top_title_tv,item.getEmplName())

                    .setText(R.id.item_top_title_tv_data, builder)
                    .setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.list_center_color))

                    .setText(R.id.item_bottom_left_tv,"")
                    .setText(R.id.item_bottom_right_tv,(item.getCreateTime()))
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_center_title_tv,("员工状态："))
                    .setText(R.id.item_center_title_tv_data,(item.getState()))
                    .setTextColor(R.id.item_center_title_tv_data, getResources().getColor(R.color.text_feedback))
                    .setText(R.id.item_audit_tv_right,("部门："))
                    .setText(R.id.item_audit_title_tv_right_data,item.getDepartRootPath())
                    .setText(R.id.item_bottom_tv_lift,(item.getCompanyName()));

            //圆形头像加载
            GlideUtils.getInstance()
                    .LoadContextCircleBitmap(mContext, item.getPicturePath(),mIconIv,R.mipmap.head_img_icon,R.mipmap.head_img_icon);
        }
    }

}
