/*
 * Shows a paged, pull-to-refresh list of pre-entry employees, filtered by start date, end date,
 * department and a name or phone keyword. A refresh resets the page to 1 and sends request 1, and
 * scrolling to the end sends request 2 for the current page; onResponse replaces the list for 1
 * and appends for 2, moving mPage forward only when a page comes back non-empty. The department
 * filter comes back from SelectDeptListActivity as a DeptEvb event, which stores the name in the
 * department view's text and the id in its hint, where getUrl reads it. Because isRefreshEveryTime
 * returns true, the list loads in onResume on every return to the screen rather than in initView.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.dalvoto.manage.model.bean.hr.empl.EmployeeWillEnter;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeWillEnterBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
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
 * Acts as its own load-more listener for the adapter and its own click listener for the title bar
 * and filter views, so both paths go through onLoadMoreRequested and onClick below.
 */
public class EmployeeWillEntryList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Page number the next request will ask for: onRefreshData sets it to 1, and each non-empty
     * response adds one.
     */
    protected int mPage = 1;
    private int totalPage;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The token is read from preferences once, when the activity is built, and is put into every
     * list URL.
     */
    private String starttime = "",endtime="",token = SPUtils.getString("token", "");
    protected TextView tvEmpty;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView state_tv,dept_tv;

    private LinearLayout left_bar_ll,right_bar_ll,state_ll,dept_ll,bg_bar_ll,
            check_top_left_ll,check_top_center_ll,check_top_right_ll,check_bottom_ll; //筛选

    private TextView bar_right_tv,check_top_left_tv,check_top_center_tv,check_top_right_tv,search_keyname_tv; //筛选

    private EditText key_et,keyName_et; //筛选
    /**
     * keyName changes only when the search button is pressed; deptId is read again from the
     * department view each time getUrl runs.
     */
    private String state = "",deptId = "",keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean","0");
        // Registration lets getEventBus receive the selected department; it must stay paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("预入职人员查询");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

        bar_right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("新增");
        bar_right_tv.setOnClickListener(this);

        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        // The hint "部门" doubles as the "no department chosen" marker: getUrl leaves out the
        // department filter while the hint still holds this text, and getEventBus replaces it with
        // a department id.
        check_top_right_tv.setHint("部门");
        check_top_center_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("姓名/电话");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);


        // The adapter inflates item_comment_list for each EmployeeWillEnter row; see convert
        // below.
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);


        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Shown by the adapter whenever a refresh hands it an empty list in onResponse.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load more starts once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With isRefreshEveryTime returning true, this load is skipped, because onResume runs
        // right after creation and loads the list there.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 点击list条目
     *
     * @param adapter
     * @param view
     * @param position
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Passes the tapped row's ID to the detail screen along with a fixed "id" extra of "111".
        bundle.putString("ID", ((EmployeeWillEnter) adapter.getData().get(position)).getID());
        bundle.putString("id", "111");
        startActivity(EmoliyeeWillEntryDetail.class,bundle);
    }

    /**
     * RecyclerViewManager
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.bar_right_tv: //右上角新增
                startActivity(EmplyeeWillEntryAdd.class);
                break;
            case R.id.empl_list_dept_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.main_search_tv: //搜索人员
                searchList();
                break;
            case R.id.common_double_top_left_ll: //日历控件1
                UIUtils.showShiftSelect(this,check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll: //日历控件2
                UIUtils.showShiftSelect(this,check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll: //选择部门
                Bundle band = new Bundle();
                band.putString("role","all");
                startActivity(SelectDeptListActivity.class,band);
                break;
            // The trimmed keyword becomes the filter, and a blank field clears it; the refresh
            // then starts again from page 1 with the new keyword.
            case R.id.common_double_bottom_search_tv:
                //关键字搜索内容
                if(!keyName_et.getText().toString().trim().equals("")){
                    keyName = keyName_et.getText().toString().trim();
                }else{
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }



    /**
     * 下拉选择员工状态
     */
    private void showSelect() {
        List<DiaLogBean> list = new ArrayList<>();
        DiaLogBean diaLogBean = new DiaLogBean();
        diaLogBean.setKey("0");
        diaLogBean.setValue("正式员工");
        list.add(diaLogBean);
        diaLogBean = new DiaLogBean();
        diaLogBean.setKey("1");
        diaLogBean.setValue("试用期员工");
        list.add(diaLogBean);
        UIUtils.showSelectDialog(this,list,state_tv);
    }

    /**
     * 搜索(关键字搜索)
     */
    private void searchList() {
        onRefreshData();
    }

    /**
     * Request 1 is a refresh and replaces the whole list; request 2 is a load-more and appends to
     * it.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode()==200) {
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // For example, a refresh that returns rows leaves mPage at 2, so the first
                        // load-more asks for page 2.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // Clearing the data makes the empty view appear instead of rows from an
                        // earlier search.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and sends the user to LoginActivity.
                    if (response.getCode()==103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();

                    }
                }
                break;
            case 2:
                if (response.getCode()==200) {
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page marks the end, so the adapter stops asking for more and
                        // mPage stays where it is.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode()==103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        this.finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only the load-more request needs its footer put into the failed state here, so the user
        // can retry.
        super.onError(call, e, id);
        if (id == 2)
            mAdapter.loadMoreFail();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this, the refresh spinner would keep turning when no request could be sent.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                // Load more was turned off in onRefreshData, and it is turned back on only once
                // the refresh has finished.
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Must be set before getUrl is called, because getUrl reads mPage both for the page number
        // and to decide whether to re-read the dates.
        mPage = 1;
        if (netHelper.checkUrl(getUrl())) {
            // Turning off load more during a refresh keeps a page-2 request from running alongside
            // the new page-1 request.
            mAdapter.setEnableLoadMore(false);
            mSwipeRefreshLayout.setRefreshing(true);
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
    }

    protected String getParameter() {
        return null;
    }

    /**
     * 查询条件: 关键字keyName, 部门deptId, 开始/结束时间
     * @return
     */
    protected String getUrl() {
        // The dates are captured only for page 1, so later pages keep the dates of the refresh
        // that started them even if the user picks new dates meanwhile.
        if (mPage == 1) {
            starttime = check_top_left_tv.getText().toString();
            endtime = check_top_center_tv.getText().toString();
        }
        // Uses the department id that getEventBus stored in the hint, and sends an empty deptId
        // while the hint is still the default "部门".
        if(check_top_right_tv.getText().equals("") || check_top_right_tv.getHint().equals("部门")){
            deptId = "";

        }else{
            deptId = check_top_right_tv.getHint().toString();
        }

        // For example, page 2 with no keyword and no department builds
        // ...&page=2&nameOrNo=&emplState=0&deptId=&startTime=…&endTime=…, with the dates as
        // captured on page 1; emplState is always 0.
        return HttpManager.get_EmployeeWill_list + "?token=" + token + "&page=" + mPage + "&nameOrNo=" + keyName + "&emplState=" + 0  +
                "&deptId=" + deptId + "&startTime="+starttime+"&endTime="+endtime;
    }


    @Override
    public void onLoadMoreRequested() {
        // If the URL check fails, the footer shows a failure instead of sending a request.
        if (netHelper.checkUrl(getUrl())) {
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        } else {
            mAdapter.loadMoreFail();
        }
    }

    protected List parseList(String jsonString) {
        // Both parsers decode the response's data string into EmployeeWillEnterBean; this one
        // takes its row list.
        return GsonTools.changeGsonToBean(jsonString, EmployeeWillEnterBean.class).getList();
    }

    protected int getTotalPage(String jsonString) {
        // Takes the bean's total and halves it with integer division, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(jsonString, EmployeeWillEnterBean.class).getTotal() / 2;
    }

    /**
     * 预入职人员列表适配器
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<EmployeeWillEnter, AutoBaseViewHolder> {
        private Context mContext;

        /**
         * The context is kept so convert can load the avatar and read colour resources.
         */
        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmployeeWillEnter item) {
            // The phone number gets three leading spaces and a 14dp size span over the whole
            // string, which sets it apart from the name beside it.
            ImageView iv = helper.getView(R.id.item_left_img_iv);
            //拼接tv1值，增加空格
            String str = "   "+item.getMobilePhone();
            //创建一个 SpannableString对象
            SpannableString sp = new SpannableString(str);
            //设置文字大小
            sp.setSpan(new AbsoluteSizeSpan(14, true),0,str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(sp);
            // The bottom-left text is set to "" on every bind, so a recycled view never shows old
            // text there.
            helper
                    .setText(R.id.item_top_title_tv, item.getEmplName())
                    .setText(R.id.item_top_title_tv_data,builder)
                    .setTextColor(R.id.item_top_title_tv_data,mContext.getResources().getColor(R.color.list_center_color))
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, item.getcreateTime())
                    .setTextColor(R.id.item_bottom_left_tv,getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv,getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_center_title_tv,item.getState())
                    .setTextColor(R.id.item_center_title_tv,getResources().getColor(R.color.text_feedback))
                    .setText(R.id.item_center_title_tv_data,"    "+item.getDepartName())
                    .setTextColor(R.id.item_center_title_tv_data,getResources().getColor(R.color.black));

            // Loads the photo into a circle and uses head_img_icon both while loading and when the
            // load fails.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(),iv, R.mipmap.head_img_icon,R.mipmap.head_img_icon);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, for example after adding an entry or picking a department, but
        // only while a token is stored.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Subclasses can return false so that the list loads once, from initView, instead of on every
     * onResume.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from keeping a reference to this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取到选择部门
     * @param deptEvb
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb){
        // Only events of type "1" set the department filter; all other types are ignored.
        if (deptEvb.getType().equals("1")){
            check_top_right_tv.setText(deptEvb.getDeptName());
            // The hint holds the department id for getUrl. No request is sent here, so the id
            // takes effect on the next refresh, such as the one onResume starts.
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===","选择部门"+deptEvb.getDeptId());
        }

    }
}
