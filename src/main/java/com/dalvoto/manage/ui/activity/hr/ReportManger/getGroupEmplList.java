/*
 * Loads a paged employee list from HttpManager.getGroupEmplList for the company and time range
 * passed in the launching intent, and shows it in a pull-to-refresh RecyclerView that loads more
 * pages as the user scrolls. onRefreshData and onLoadMoreRequested both build their request from
 * getUrl and tag it 1 or 2, and the base class routes the results back to onResponse, onError and
 * onAfter by that tag. The two paths share mPage: a refresh resets it to 1, and each non-empty
 * page advances it so that the next load-more asks for the following page. Tapping a row opens the
 * employee detail screen, and a department picked elsewhere arrives through EventBus.
 */
package com.dalvoto.manage.ui.activity.hr.ReportManger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
 *集团员工列表
 */
public class getGroupEmplList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected int mPage = 1;
    protected View emptyView;
    protected TextView tvEmpty;
    private int totalPage;
    protected ImageView ivEmpty;
    /**
     * starttime, endtime and ID are filled from the intent extras in initView, and keyName comes
     * from the search box; getUrl sends all of them in the query string.
     */
    private String starttime="";
    private String endtime="";
    /**
     * Read once when the activity object is created, so a token saved after that point is not seen
     * by this instance.
     */
    private String token = SPUtils.getString("token", "");
    private String state="";
    private String deptId="";
    private String keyName="";
    private String ID="";
    private LinearLayout left_bar_ll, right_bar_ll,common_double_top_ll,check_bottom_ll,state_ll,dept_ll;
    private LinearLayout check_top_left_ll,check_top_right_ll,check_top_center_ll;
    private TextView check_top_left_tv,check_top_right_tv,check_top_center_tv,bar_right_tv,search_keyname_tv;
    protected TextView search_tv,state_tv,dept_tv;
    private EditText key_et,keyName_et;
    private LinearLayout bg_bar_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_groupemplyoee;
    }

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean","0");
        // Registered here and unregistered in onDestroy, so that getEventBus receives DeptEvb
        // posts while the screen exists.
        EventBus.getDefault().register(this);
        TextView titleTv = (TextView) viewHelper.getView(R.id.title_tv);
        titleTv.setText("员工列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        bar_right_tv=(TextView) viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);
        // The launching intent must carry extras, because getExtras() is dereferenced directly. An
        // absent key yields null, which the string concatenation in getUrl writes as the text
        // null.
        Intent intent=getIntent();
        starttime=intent.getExtras().getString("startTime");
        endtime=intent.getExtras().getString("endTime");
        ID=intent.getExtras().getString("ID");
        // The top row of the double search header inside searcg_view is hidden, while its bottom
        // keyword row is shown further down.
        common_double_top_ll=(LinearLayout)findViewById(R.id.searcg_view).findViewById(R.id.common_double_top_ll);
        common_double_top_ll.setVisibility(View.GONE);

        check_top_left_ll=(LinearLayout)viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll=(LinearLayout)viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll=(LinearLayout)viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll=(LinearLayout)viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv=(TextView)viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv=(TextView)viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv=(TextView)viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("部门");
        check_top_center_tv.setHint("结束时间");

        keyName_et=(EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv=(TextView)viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("姓名/电话/员工编号");

        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Load-more is driven by this activity's onLoadMoreRequested. With an auto-load size of 1,
        // the next page is requested once scrolling comes within one item of the end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // The empty view appears whenever the adapter holds no rows, for example after a refresh
        // returns nothing.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() ->
                onRefreshData()
        );
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);

            }
        });
        // isRefreshEveryTime returns true here, so this branch is skipped and the first load
        // happens in onResume, which runs after initView. A subclass returning false would load
        // once here and not on each resume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's current data, which holds Employee rows set by
        // onResponse.
        Employee employee= (Employee) adapter.getData().get(position);
        bundle.putString("ID",employee.getId());
        // Besides the employee id, the detail screen receives fixed report and type values and the
        // row's review and audit state.
        bundle.putString("report","1");
        bundle.putString("type", "1");
        bundle.putString("state",employee.getReviewState());
        bundle.putString("isAudit",employee.getIsAudit());
        startActivity((EmplDetial.class), bundle);

    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_double_bottom_search_tv:
                // The keyword is trimmed. Blank input clears keyName, so the refresh sends an
                // empty title and lists everyone again.
                if(!keyName_et.getText().toString().trim().equals("")){
                    keyName=keyName_et.getText().toString().trim();
                }else{
                    keyName="";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showDateSelect(this,check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showDateSelect(this,check_top_center_tv);
                break;

            // Opens SelectDeptListActivity with role all; a chosen department is handled in
            // getEventBus when a DeptEvb is posted.
            case R.id.common_double_top_right_ll:
                //选择部门页面
                Bundle bundle = new Bundle();
                bundle.putString("role","all");
                startActivity((SelectDeptListActivity.class), bundle);
                break;
            case R.id.empl_list_dept_ll:
                //选择部门页面
                Bundle bundle1 = new Bundle();
                bundle1.putString("role","all");
                startActivity((SelectDeptListActivity.class), bundle1);
                break;
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.main_search_tv://搜索条件
               searchList();
                break;
        }
    }
    /**
     * Builds two state choices keyed 0 and 1 and shows them in a selection dialog that writes into
     * state_tv.
     */
    private void showSelect() {
        List<DiaLogBean> users = new ArrayList<>();
        DiaLogBean diaLogBean = new DiaLogBean();
        diaLogBean.setKey("0");
        diaLogBean.setValue("正式员工");
        users.add(diaLogBean);
        DiaLogBean diaLogBean1 = new DiaLogBean();
        diaLogBean1.setKey("1");
        diaLogBean1.setValue("试用期员工");
        users.add(diaLogBean1);
        UIUtils.showSelectDialog(this, users, state_tv);
    }



    private void searchList (){
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id is the tag passed to getOrPostRequest: 1 for a refresh from onRefreshData, 2 for a
        // further page from onLoadMoreRequested.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // A refresh replaces the whole list, and a null or empty result clears it so
                    // that the empty view shows. On a non-empty result mPage goes from 1 to 2, so
                    // the first load-more asks for page 2.
                    if (list == null || list.size() == 0) {
                        mAdapter.setNewData(new ArrayList<>());
                    } else {
                        mPage++;
                        mAdapter.setNewData(list);
                    }
                } else {
                    /***   错误返回码的统一处理 ***/
                    isNotTwohundred(response);
                    // Besides the shared error handling, code 103 closes every activity tracked by
                    // ActivityCollector and opens the login screen.
                    if(response.getCode()==103){
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }

                break;
            case 2:
                if(response.getCode()==200){
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // Rows are appended and the page counter advances. An empty page calls
                    // loadMoreEnd, which marks the end of the list so no further load-more is
                    // triggered.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }else{
                    isNotTwohundred(response);
                    // mPage is not advanced on failure, so a retry from the failed footer asks for
                    // the same page again.
                    mAdapter.loadMoreFail();
                    if(response.getCode()==103){
                        UIUtils.showToast("身份过期，请重新登录");

                        ActivityCollector.onDestroyAll();
                        Intent it=new Intent(this,LoginActivity.class);
                        startActivity(it);
                        finish();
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
                // A failed page request resets the footer with loadMoreComplete, so loading can be
                // triggered again for the same mPage.
                mAdapter.loadMoreComplete();
                break;

        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without network no response arrives, so the refresh spinner is stopped here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // End of a refresh: the spinner stops and load-more, switched off in
                // onRefreshData, is turned back on.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Swipe-refresh, disabled in onLoadMoreRequested, is re-enabled. This pairing
                // keeps a refresh from starting while a page is loading.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // mPage is reset before checkUrl and getUrl run, because getUrl reads it at call time, so
        // a refresh asks for page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is switched off during a refresh so that scrolling cannot request another page
        // while page 1 is loading; onAfter with tag 1 turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    protected String getUrl() {
        // Values are appended without encoding, so the keyword goes into the query exactly as
        // typed.
        return HttpManager.getGroupEmplList + "?token="+token+"&page="+mPage+"&title="+keyName+"&companyId="+ID+"&startTime="+starttime+"&endTime="+endtime;

    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // If the URL check fails, the footer shows its failed state so that the user can retry.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Parses the response data as an EmployeeBean and returns its list; callers check the
        // result for null or empty.
        return GsonTools.changeGsonToBean(data, EmployeeBean.class).getList();
    }

    protected int getTotalPage(String data) {
        // Integer division of the reported total by 2; for example, a total of 41 gives 20.
        return (GsonTools.changeGsonToBean(data, EmployeeBean.class).getTotal()) / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because isRefreshEveryTime is true, each return to this screen, including coming back
        // from the detail page, reloads from page 1 and drops any pages loaded before.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only DeptEvb events of type "1" are handled. The department name is shown as text and
        // its id is kept in the hint, which stays hidden while the view has text.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());

        }

    }


    /**
     * An inner class so that it can call the activity's getResources; it binds each Employee to an
     * item_comment_list row.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<Employee, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Employee item) {
            ImageView iv = helper.getView(R.id.item_left_img_iv);
            helper.setGone(R.id.item_audit_bottom_ll, true);
            helper.setGone(R.id.item_bottom_ll_one, true);
            helper.setGone(R.id.item_bottom_tv_right, false);

            // The phone number is prefixed with three spaces and sized 14 dp over its whole
            // length, since the true flag means dip. A null phone becomes the text null.
            String field = "   "+item.getMobilePhone();//首段文字

            SpannableString spStr = new SpannableString(field);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
            spStr.setSpan(span, 0, field.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(spStr);

            helper.setText(R.id.item_top_title_tv,item.getEmplName())
                    .setText(R.id.item_top_title_tv_data,builder)
                    .setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.list_center_color))

                    .setText(R.id.item_bottom_left_tv,"")
                    .setText(R.id.item_bottom_right_tv,item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))

                    .setText(R.id.item_center_title_tv,"员工状态：")
                    .setText(R.id.item_center_title_tv_data,item.getState())
                    .setTextColor(R.id.item_center_title_tv_data, getResources().getColor(R.color.text_feedback))

                    .setText(R.id.item_audit_tv_right,"部门：")
                    .setText(R.id.item_audit_title_tv_right_data,item.getDepartRootPath())
                    .setText(R.id.item_bottom_tv_lift,item.getCompanyName())
                    ;
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext,
                    item.getPicturePath(), iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }
}
