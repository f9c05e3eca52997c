/*
 * Shows a paged, filterable list of outsourced employees who have left, loaded from the server,
 * and opens a record's detail screen when a row is tapped. initView wires the filter bar, the list
 * and the pull-to-refresh layout, and the list's first load comes from onResume. Each request
 * rebuilds its query URL from the current filter views and mPage, and responses come back through
 * onResponse keyed by request id: 1 replaces the list, 2 appends to it. A department picked on
 * another screen arrives through an EventBus event, and its id is kept in the department view's
 * hint until getUrl reads it.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmployeeQuitandLeaveDetial;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the load-more listener for the adapter and the click listener for the title bar, the
 * filter bar and the search button.
 */
public class OutEmplList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
     /**
      * Next page to request: onRefreshData resets it to 1, and it moves up by one after each page
      * that returns rows.
      */
     protected int mPage = 1;
     protected RecyclerView mRecyclerView;
     protected BaseQuickAdapter mAdapter;
     protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
     protected View emptyView;
     protected TextView tvEmpty;
     protected ImageView ivEmpty;
     protected TextView state_tv;
     /**
      * Set from every successful response as the server total divided by two, using integer
      * division.
      */
     private int totalPage;
     private EditText keyName_et;
     private LinearLayout check_top_center_ll;
     private LinearLayout check_top_right_ll;
     private LinearLayout left_bar_ll;
     private LinearLayout right_bar_ll;
     private LinearLayout bg_bar_ll;
     private TextView bar_right_tv;
     private LinearLayout check_top_left_ll;
     private TextView check_top_left_tv;
     private TextView check_top_center_tv;
     private TextView check_top_right_tv;
     private LinearLayout check_bottom_ll;
     private TextView search_keyname_tv;
     /**
      * Start and end dates, refreshed from the date views each time getUrl builds a request.
      */
     private String starttime = "";
     private String endtime = "";
     /**
      * Read once when the activity object is created, so every request from this screen sends that
      * same token.
      */
     private String token = SPUtils.getString("token", "");
     private String state = "";
     /**
      * Empty when no department is chosen, which sends an empty deptId parameter.
      */
     private String deptId = "";
     private String keyName = "";

     @Override
     protected void initView() {
          // Resets the stored "humanBean" value to "0" each time this screen is built.
          SPUtils.saveString("humanBean", "0");
          // Registered here and unregistered in onDestroy, so department events are received only
          // while this activity exists.
          EventBus.getDefault().register(this);
          ((TextView) viewHelper.getView(R.id.title_tv)).setText("外包人员离职报表");
          left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
          right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
          left_bar_ll.setVisibility(View.VISIBLE);
          right_bar_ll.setVisibility(View.VISIBLE);
          left_bar_ll.setOnClickListener(this);
          bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

          bar_right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
          bar_right_tv.setVisibility(View.VISIBLE);
          bar_right_tv.setText("");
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
          check_top_center_tv =  (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
          check_top_right_tv =  (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
          // These hints double as placeholders; getUrl compares the department view's hint with
          // its placeholder to tell whether a department was chosen.
          check_top_left_tv.setHint("开始时间");
          check_top_right_tv.setHint("部门");
          check_top_center_tv.setHint("结束时间");
          keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
          keyName_et.setHint("员工姓名/电话/员工编号");
          search_keyname_tv =  (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
          search_keyname_tv.setOnClickListener(this);

          mAdapter = new EmployeeListAdapter(this);
          mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
          mRecyclerView.setHasFixedSize(false);
          mRecyclerView.setFocusable(false);
          mRecyclerView.setNestedScrollingEnabled(false);
          mRecyclerView.setItemViewCacheSize(3);
          mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

          mAdapter.openLoadAnimation();
          mAdapter.setOnLoadMoreListener(this, mRecyclerView);

          emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
          tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
          ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
          mAdapter.setEmptyView(emptyView);
          mAdapter.setLoadMoreView(new CustomLoadMoreView());
          // Load-more fires when the last row is within one item of coming into view.
          mAdapter.setAutoLoadMoreSize(1);
          mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
          // Pull-to-refresh always restarts from page 1 through onRefreshData.
          mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
          setRecyclerViewManager();
          mRecyclerView.setAdapter(mAdapter);
          mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
               @Override
               public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, int position) {
                    onItemClickListener(adapter, view, position);
               }
          });
          // when the list refreshes on every resume, onResume triggers the first load
          if (!isRefreshEveryTime()) {
               onRefreshData();
          }
     }

     /**
      * Sends the row's record ID to the leave detail screen, along with fixed "type" = "2" and
      * "report" = "1" extras.
      */
     protected void onItemClickListener(BaseQuickAdapter adapter, final View view, int position) {
          Employee bean = (Employee) adapter.getData().get(position);
          Bundle bundle = new Bundle();
          bundle.putString("ID", bean.getRecordID());
          bundle.putString("type", "2");
          bundle.putString("report", "1");
          startActivity(EmployeeQuitandLeaveDetial.class, bundle);
     }

     protected void setRecyclerViewManager() {
          UIUtils.setRecyclerViewManager(this, mRecyclerView);
     }

     @Override
     public void onClick(View view) {
          switch (view.getId()) {

               case R.id.left_bar_ll:
                    finish();
                    break;
               case R.id.empl_list_dept_ll:
                    Bundle deptBundle1 = new Bundle();
                    deptBundle1.putString("role", "all");
                    startActivity(SelectDeptListActivity.class, deptBundle1);
                    break;
               case R.id.common_double_top_center_ll:
                    // The date picker writes the chosen date into the view's text, and the next
                    // request reads it from there.
                    UIUtils.showShiftSelect(this, check_top_center_tv);
                    break;
               case R.id.common_double_top_left_ll:
                    UIUtils.showShiftSelect(this, check_top_left_tv);
                    break;
               case R.id.common_double_top_right_ll:
                    // The department list returns its choice as a DeptEvb event, which getEventBus
                    // handles.
                    Bundle deptBundle = new Bundle();
                    deptBundle.putString("role", "all");
                    startActivity(SelectDeptListActivity.class, deptBundle);
                    break;
               // A blank or whitespace-only entry clears the keyword, so the search then runs with
               // no name filter.
               case R.id.common_double_bottom_search_tv:
                    if(!keyName_et.getText().toString().trim().equals("")){
                         keyName = keyName_et.getText().toString().trim();
                    }else{
                         keyName = "";
                    }
                    // Any search restarts at page 1 and replaces the current rows.
                    onRefreshData();
                    break;
               case R.id.main_search_tv:
                    searchList();
                    break;
          }
     }

     private void showSelect() {
          List<DiaLogBean> list = new ArrayList<>();
          DiaLogBean bean = new DiaLogBean();
          bean.setKey("0");
          bean.setValue("正式员工");
          list.add(bean);
          DiaLogBean bean1 = new DiaLogBean();
          bean1.setKey("1");
          bean1.setValue("试用期员工");
          list.add(bean1);
          UIUtils.showSelectDialog(this, list, state_tv);
     }

     private void searchList() {
          onRefreshData();
     }

     @Override
     protected void onResponse(BaseResponse response, int id) {
          switch (id) {
               case 1:
                    if (response.getCode() == 200) {
                         List<?> list = parseList(response.getData());
                         totalPage = getTotalPage(response.getData());
                         if (list != null && list.size() > 0) {
                              // After page 1 returns rows, mPage becomes 2, so the next load-more
                              // asks for page 2.
                              mPage += 1;
                              mAdapter.setNewData(list);
                         } else {
                              // Clears old rows on an empty result, so the adapter's empty view is
                              // shown.
                              mAdapter.setNewData(new ArrayList<>());
                         }
                    } else {
                         // Any non-200 code goes to the shared handler first; only code 103 also
                         // clears every activity and opens the login screen.
                         isNotTwohundred(response);
                         // 103: login session expired
                         if (response.getCode() == 103) {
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
                              // Appends the page, marks this load-more as done, and then advances
                              // mPage: page 2 with rows moves it to 3.
                              mAdapter.addData(list);
                              mAdapter.loadMoreComplete();
                              mPage += 1;
                         } else {
                              // An empty page ends paging, and the footer stops asking for more.
                              mAdapter.loadMoreEnd();
                         }
                    } else {
                         isNotTwohundred(response);
                         // Marks the load-more as failed so the footer can offer a retry; code 103
                         // also sends the user to login.
                         mAdapter.loadMoreFail();
                         if (response.getCode() == 103) {
                              UIUtils.showToast("身份过期，请重新登录");
                              ActivityCollector.onDestroyAll();
                              Intent lginIntent = new Intent(this, LoginActivity.class);
                              startActivity(lginIntent);
                              finish();
                         }
                    }
                    break;
               default:
                    break;
          }
     }

     @Override
     protected void onError(Call call, Exception e, int id) {
          super.onError(call, e, id);
          if (id == 2) {
               // Only a failed load-more needs its footer reset here; refresh state is cleared in
               // noNetWork and onAfter.
               mAdapter.loadMoreFail();
          }
     }

     @Override
     public void noNetWork() {
          super.noNetWork();
          // Stops the refresh spinner that onRefreshData started, because no response will arrive
          // to clear it.
          if (mSwipeRefreshLayout.isRefreshing()) {
               mSwipeRefreshLayout.setRefreshing(false);
          }
     }

     @Override
     protected void onAfter(int id) {
          super.onAfter(id);
          switch (id) {
               case 1:
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.setEnableLoadMore(true);
                    break;
               case 2:
                    mSwipeRefreshLayout.setEnabled(true);
                    break;
          }
     }

     protected boolean isRefreshEveryTime() {
          // Returns true, so initView skips its own load and onResume performs every load,
          // including the first.
          return true;
     }

     @Override
     public void onRefreshData() {
          // The page is reset before getUrl runs, so the URL always asks for page 1.
          mPage = 1;
          if (!netHelper.checkUrl(getUrl())) {
               return;
          }
          // Load-more is turned off until onAfter(1), which stops a page-2 request from
          // overlapping a page-1 reload.
          mAdapter.setEnableLoadMore(false);
          mSwipeRefreshLayout.setRefreshing(true);
          netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
     }

     protected String getUrl() {
          // Filters are read from the views at call time, so a request always uses what is shown
          // on screen.
          starttime = check_top_left_tv.getText().toString();
          endtime = check_top_center_tv.getText().toString();
          // the selected department id is kept in the hint of the department view
          if(!check_top_right_tv.getText().equals("") && !check_top_right_tv.getHint().equals("部门")){
               deptId = check_top_right_tv.getHint().toString();
          }else{
               deptId = "";
          }
          // Every filter goes into the query string and emplState is fixed at 0; getParameter
          // returns null, so no separate body parameters are passed.
          return HttpManager.getOutsourcerTurnoverList +
                    "?token=" + token + "&page=" + mPage + "&searchText=" +keyName + "&emplState=0" +
                    "&deptId=" + deptId + "&startTime=" + starttime + "&endTime=" + endtime;
     }

     protected String getParameter() {
          return null;
     }

     @Override
     public void onLoadMoreRequested() {
          // A failed URL check is shown as a failed load-more instead of leaving the footer
          // spinning.
          if (!netHelper.checkUrl(getUrl())) {
               mAdapter.loadMoreFail();
               return;
          }
          // Pull-to-refresh is turned off while a page loads and turned back on in onAfter(2), so
          // a refresh can't reset mPage mid-append.
          mSwipeRefreshLayout.setEnabled(false);
          netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
     }

     protected List<?> parseList(String json) {
          // Reads the data string as an EmployeeBean and returns its row list; getTotalPage parses
          // the same string again to read the total.
          EmployeeBean manage = GsonTools.changeGsonToBean(json, EmployeeBean.class);
          return manage.getData();
     }

     protected int getTotalPage(String json) {
          EmployeeBean manage = GsonTools.changeGsonToBean(json, EmployeeBean.class);
          // Integer division: a total of 11 gives 5.
          return manage.getTotal() / 2;
     }

     protected int getLayoutId() {
          return R.layout.activity_task_list;
     }

     protected void onResume() {
          super.onResume();
          // Reloads on every resume only while a non-empty token is stored, so a screen returning
          // after logout sends no request.
          if(!TextUtils.isEmpty(SPUtils.getString("token", ""))){
               if (isRefreshEveryTime()) {
                    onRefreshData();
               }
          }
     }

     @Override
     protected void onDestroy() {
          super.onDestroy();
          EventBus.getDefault().unregister(this);
     }

     @Subscribe
     public void getEventBus(DeptEvb deptBean){
          if(deptBean.getType().equals("1")){
               check_top_right_tv.setText(deptBean.getDeptName());
               check_top_right_tv.setHint(deptBean.getDeptId());
               Log.e("选择部门===", "选择部门"+ deptBean.getDeptId());
          }
     }

     /**
      * Binds each Employee row into the shared comment-list item layout, using its label and value
      * text views.
      */
     public class EmployeeListAdapter extends BaseQuickAdapter<Employee, AutoBaseViewHolder> {
          private Context mContext;

          public EmployeeListAdapter(Context context) {
               // The layout id is passed to the base adapter, which inflates it for every row.
               super(R.layout.item_comment_list);
               mContext = context;
          }

          @Override
          protected void convert(AutoBaseViewHolder helper, Employee item) {
               ImageView imageView = helper.getView(R.id.item_left_img_iv);
                    // In this adapter, setGone(id, true) shows a view and false hides it, so only
                    // item_center_ll is hidden. Each label is set as fixed text beside its value,
                    // except the department and phone rows, which join label and value in one
                    // string.
                    helper.setText(R.id.item_top_title_tv, "员工姓名：")
                            .setText(R.id.item_top_title_tv_data, item.getEmployeeName())
                            .setGone(R.id.item_top_bottom_ll, true)
                            .setGone(R.id.item_top_one_bottom_ll, true)
                            .setGone(R.id.item_top_bottom_one_ll, true)
                            .setText(R.id.item_top_one_title_tv_right, "外包公司：")
                            .setText(R.id.item_top_one_title_tv_right_data, item.getDispatchCompany())
                            .setText(R.id.item_top_title_tv_right, "部门/产线："+ item.getDepartRootPath())
                            .setText(R.id.item_top_title_one_tv_right_data, "移动电话："+ item.getMobilePhone())
                            .setGone(R.id.try_date_ll, true)
                            .setText(R.id.try_date_right, "司龄/月: ")
                            .setText(R.id.try_date_right_data, item.getEntryMonths())
                            .setGone(R.id.item_center_ll, false)
                            .setGone(R.id.item_audit_bottom_ll, true)
                            .setText(R.id.item_audit_tv_right, "入职日期: ")
                            .setText(R.id.item_audit_title_tv_right_data, item.getEntryDate())
                            .setText(R.id.item_bottom_left_tv, "离职日期: ")
                            .setText(R.id.item_bottom_right_tv,item.getDepartureDate());

               // The same head icon drawable is passed for both resource arguments of the avatar
               // loader.
               GlideUtils.getInstance().LoadContextCircleBitmap(mContext,item.getPicturePath(),
                       imageView, R.mipmap.head_img_icon,R.mipmap.head_img_icon);
          }
     }
}
