/*
 * Shows a paged, searchable list of employees for one position, as the employee-detail screen
 * reached from a leave/entry report, and opens an employee's detail page on tap. The position ID
 * and time range come from the launching intent and, with the search keyword and current page, go
 * into a GET-style URL from getUrl. Request id 1 is a fresh load from page 1 and id 2 appends the
 * next page; onResponse, onError and onAfter branch on that id. mPage is shared state: each
 * non-empty page moves it forward, so the next URL asks for the following page.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own load-more listener for the adapter and its own click listener for the title bar,
 * date boxes and search button.
 */
public class PostLeavaEntryDetails extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
  private TextView title_tv;
  private TextView right_tv,search_keyname_tv;
  private LinearLayout left_bar_ll, right_bar_ll, bottom_bar_ll,check_bottom_ll,common_double_top_ll;
  private TextView check_top_left_tv, check_top_right_tv;
  private EditText keyName_et;
  protected ImageView button_menu;
  /**
   * Compared in onActivityResult: a result with this code and RESULT_OK triggers a full refresh.
   */
  private static final int requestCode = 1001;
  private PopMenuMoreUtil popupMenuWindow;
  /**
   * Page number put into the next request URL. Example: refresh requests page 1 and moves it to 2
   * on success, then the first load-more requests page 2 and moves it to 3.
   */
  protected int mPage = 1;
  /**
   * Filled from each load-more response through getTotalPage.
   */
  private int totalPage = 0;
  //基础控件
  protected RecyclerView mRecyclerView;
  protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
  protected View emptyView;
  protected TextView tvEmpty;
  protected ImageView ivEmpty;
  protected BaseQuickAdapter mAdapter;
  private LinearLayout check_top_left_ll, check_top_right_ll;
  /**
   * The four filters below start empty, so without intent extras or a keyword the URL carries
   * empty values for them.
   */
  private String starttime="";
  private String endtime="";
  private String positionID="";
  private String keyName="";
  /**
   * Binds views, reads the position and time range from the intent and sets up the list, then
   * starts the first load because isRefreshEveryTime returns false.
   */
  @Override
  protected void initView() {
    title_tv = (TextView) viewHelper.getView(R.id.title_tv);
    title_tv.setText("岗位离入职人员详情");
    left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
    right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
    left_bar_ll.setVisibility(View.VISIBLE);
    right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
    right_tv.setVisibility(View.GONE);
    right_tv.setText("");
    right_bar_ll.setOnClickListener(this);
    left_bar_ll.setOnClickListener(this);
    bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
    // startTime and endTime are read only when positionID is present.
    if (getIntent().hasExtra("positionID")){
      positionID =getIntent().getStringExtra("positionID");
      starttime =getIntent().getStringExtra("startTime");
      endtime =getIntent().getStringExtra("endTime");
    }
    // 过滤
    common_double_top_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_ll);
    // Hides the top row of the filter block and keeps only the keyword search row visible.
    common_double_top_ll.setVisibility(View.GONE);
    check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
    check_top_left_ll.setOnClickListener(this);
    check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
    check_top_right_ll.setOnClickListener(this);
    check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
      check_bottom_ll.setVisibility(View.VISIBLE);
    check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
    check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
    check_top_left_tv.setHint("开始时间");
    check_top_right_tv.setHint("结束时间");
    keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
    search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
    search_keyname_tv.setOnClickListener(this);
    keyName_et.setHint("姓名/电话/员工编号...");

    // The adapter must exist before load-more, the empty view and the RecyclerView binding below
    // are set on it.
    mAdapter = new TargetListAdapter();
    mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
    mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
    mAdapter.openLoadAnimation();
    mAdapter.setOnLoadMoreListener(this, mRecyclerView);

    emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
    tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
    ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
    mAdapter.setEmptyView(emptyView);
    mAdapter.setLoadMoreView(new CustomLoadMoreView());
    // Sets the load-more preload distance to one item, so the next page is requested when the list
    // nears its last row.
    mAdapter.setAutoLoadMoreSize(1);

    mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
    // Pull-to-refresh goes through the same path as the search button: back to page 1, list
    // replaced.
    mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
    setRecyclerViewManager();
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClickListener(adapter, view, position);
      }
    });

    // Subclasses returning true would skip this initial load.
    if (!isRefreshEveryTime()) {
      onRefreshData();
    }
  }

  /**
   * item点击方法
   *
   * @param adapter
   * @param view
   * @param position
   */
  protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
      // Each adapter row is an Employee; its ID and a report flag of "1" are passed in the bundle
      // to the detail screen.
      Employee s = (Employee) adapter.getItem(position);
    Bundle mBundle = new Bundle();
    mBundle.putString("ID", s.getEmplID());
    mBundle.putString("report", "1");
    startActivity(EmplDetial.class, mBundle);
  }

  /**
   * 设置recycView管理器
   */
  protected void setRecyclerViewManager() {
    UIUtils.setRecyclerViewManager(this, mRecyclerView);
  }
  @Override
  public void onClick(View v) {
    // Left bar closes the screen; the two date boxes open a picker that writes into the matching
    // TextView.
    switch (v.getId()) {
      case R.id.left_bar_ll:
        finish();
        break;
      case R.id.common_double_bottom_search_tv:
        // A blank or whitespace-only entry clears the keyword, so the search then returns the
        // unfiltered list.
        if (!keyName_et.getText().toString().trim().equals("")){
          keyName =keyName_et.getText().toString().trim();
        }else {
          keyName ="";
        }
        onRefreshData();
        // Replaces the layout manager with one whose smooth scroll uses TopLinearSmoothScroller,
        // so scrolling to position 0 aligns the first row with the top edge.
        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
          @Override
          public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            super.smoothScrollToPosition(recyclerView, state, position);
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
          }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.smoothScrollToPosition(0);
        break;
      case R.id.common_double_top_left_ll:
        UIUtils.showShiftSelect(this,check_top_left_tv);
        break;
      case R.id.common_double_top_right_ll:
        UIUtils.showShiftSelect(this,check_top_right_tv);
        break;
      default:
        break;
    }
  }
  /**
   * A smooth scroller that snaps the target item to the start of the list rather than the nearest
   * edge.
   */
  public class TopLinearSmoothScroller extends LinearSmoothScroller {

    public TopLinearSmoothScroller(Context context) {
      super(context);
    }

    /**
     * SNAP_TO_START puts the target view's top at the RecyclerView's top during vertical
     * scrolling.
     */
    @Override
    public int getVerticalSnapPreference() {
      return SNAP_TO_START;
    }

  }
  /**
   * Builds six key/value pairs from indexes 1 to 6 of the array, skipping its first entry. Index 1
   * gets an empty key; indexes 2 to 6 get their index as the key, e.g. index 3 becomes key "3".
   */
  private List<DiaLogBean> getDiaLog(){
    List<DiaLogBean> data =new ArrayList<>();
    String str []={"","全部","已下达","驳回","反馈提交","评分提交","审核不通过"};
    for (int i=1;i<7;i++){
      DiaLogBean mVote =new DiaLogBean();
      if (i==1){
        mVote.setKey("");
      }else {
        mVote.setKey(i+"");
      }
      mVote.setValue(str[i]);
      data.add(mVote);
    }
    return data;
  }
  /**
   * Id 1 is the refresh from onRefreshData and id 2 is load-more from onLoadMoreRequested.
   */
  @Override
  protected void onResponse(BaseResponse response, int id) {
    switch (id) {
      case 1:
        // Code 200 is handled as success; any other code goes to isNotTwohundred first.
        if (response.getCode() == 200) {
          List<Employee> data = (List<Employee>) parseList(response.getData());
          if (data != null && data.size() > 0) {

            // The page counter moves only after a non-empty first page. An empty result leaves it
            // at 1 and shows the empty view through setNewData.
            mPage++;
            mAdapter.setNewData(data);
            TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
              @Override
              public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                super.smoothScrollToPosition(recyclerView, state, position);
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
              }
            };
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.smoothScrollToPosition(0);
          } else {
            mAdapter.setNewData(new ArrayList<>());
          }
        } else {
          isNotTwohundred(response);
          // Code 103 shows the server message, closes every activity through ActivityCollector and
          // opens the login screen.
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
          List<Employee> data = (List<Employee>) parseList(response.getData());
          // Parsed before the emptiness check, so it is updated even when no rows come back.
          totalPage = getTotalPage(response.getData());
          if (data != null && data.size() > 0) {
            // Rows are appended and the page counter advances only when the page has rows; an
            // empty page ends load-more instead.
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();
            mPage++;
          } else {
            mAdapter.loadMoreEnd();
          }
        } else {
          isNotTwohundred(response);
          // Marks the load-more footer as failed so the user can retry, then handles code 103 as
          // in the refresh branch.
          mAdapter.loadMoreFail();
          if (response.getCode() == 103) {
            UIUtils.showToast("身份过期，请重新登录");
            ActivityCollector.onDestroyAll();
            startActivity(new Intent(PostLeavaEntryDetails.this, LoginActivity.class));
            finish();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Id 1 needs nothing here beyond the base handling, since onAfter stops the refresh spinner.
   */
  @Override
  protected void onError(Call call, Exception e, int id) {
    super.onError(call, e, id);
    switch (id) {
      case 1:
        break;
      case 2:
        // Resets the footer after a failed load-more so another attempt can start.
        mAdapter.loadMoreComplete();
        break;
      default:
        break;
    }
  }

  /**
   * Stops a running refresh spinner when there is no network, as onAfter may not reset it then.
   */
  @Override
  public void noNetWork() {
    super.noNetWork();
    if (mSwipeRefreshLayout.isRefreshing()) {
      mSwipeRefreshLayout.setRefreshing(false);
    }
  }

  /**
   * Runs once a request finishes and undoes the locking done before it: refresh turns load-more
   * off and load-more turns pull-to-refresh off, so the two never run together.
   */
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
      default:
        break;
    }
  }

  /**
   * Reloads from page 1 when a screen started with requestCode returns RESULT_OK.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (PostLeavaEntryDetails.requestCode == requestCode && resultCode == Activity.RESULT_OK) {
     onRefreshData();
    }
  }

  /**
   * Resets to page 1 before building the URL, so getUrl asks for the first page.
   */
  @Override
  public void onRefreshData() {
    mPage = 1;
    // Nothing is sent, and no spinner or lock is set, when netHelper rejects the URL.
    if (!netHelper.checkUrl(getUrl())) {
      return;
    }
    // Load-more is disabled until onAfter(1), so a scroll to the end cannot ask for page 2 while
    // page 1 is still loading.
    mAdapter.setEnableLoadMore(false);
    mSwipeRefreshLayout.setRefreshing(true);
    netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
  }

  /**
   * 请求数据的地址
   */
  protected String getUrl() {
    // The token is read from SPUtils on every call, so each request uses the current stored value.
    String token = (String) SPUtils.getString("token", "");
     // The query string joins token, current page, a fixed state value, keyword, position and time
     // range; getParameter returns null, so all filters travel in the URL.
     return HttpManager.getHRPositionEmplLeaveEntryReportDetail + "?token=" + token + "&page=" + mPage + "&state=" + "selfstate" + "&searchText=" + keyName+"&positionID="+positionID+"&startTime="+starttime+"&endTime="+endtime;

  }

  /**
   * 子类可在此解析
   */

  protected List<?> parseList(String data) {
    // Turns the response JSON into an EmployeeBean and returns its row list.
    EmployeeBean empl= GsonTools.changeGsonToBean(data, EmployeeBean.class);
    List<Employee> rows = empl.getData();
    return rows;
  }
  /**
   * If netHelper rejects the URL, the footer is set to failed and no request goes out.
   */
  @Override
  public void onLoadMoreRequested() {
    if (!netHelper.checkUrl(getUrl())) {
      mAdapter.loadMoreFail();
      return;
    }
    // Pull-to-refresh is disabled until onAfter(2), so a refresh cannot reset mPage during a page
    // load.
    mSwipeRefreshLayout.setEnabled(false);
    netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);

  }

  protected int getTotalPage(String data) {
    VoteBean bean = GsonTools.changeGsonToBean(data, VoteBean.class);
    // Reads the total from the same JSON through VoteBean and returns it divided by 2 with integer
    // division, e.g. 7 gives 3.
    int total = bean.getTotal() / 2;
    return total;
  }

  /**
   * Binds one Employee to item_comment_list, showing some sub-layouts and hiding the center one.
   */
  private class TargetListAdapter extends BaseQuickAdapter<Employee, AutoBaseViewHolder> {

    public TargetListAdapter() {
      super(R.layout.item_comment_list);
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, Employee item) {
      ImageView imgleft = helper.getView(R.id.item_left_img_iv);
      helper.setGone(R.id.item_top_bottom_ll, true)
              .setGone(R.id.item_center_ll, false)
              .setGone(R.id.item_top_one_bottom_ll, true)
              .setText(R.id.item_top_one_title_tv_right, "员工状态：")
              .setTextColor(R.id.item_top_one_title_tv_right_data,getResources().getColor(R.color.blue_main_color))
              .setText(R.id.item_top_one_title_tv_right_data, item.getEmployeeStateName())
              .setText(R.id.item_top_title_tv_right, "部门：" + item.getDepartRootPath())
              .setText(R.id.item_top_title_one_tv_right_data, item.getCompanyName());

      // String concatenation turns the phone value into text before the span is applied.
      String phone = ""+item.getMobilePhone();
      // Three leading spaces separate the phone from the name shown beside it.
      SpannableString string = new SpannableString("   " + phone);
      // Size 14 with the dip flag true sets the size in density-independent pixels; the span
      // covers the whole string, spaces included.
      AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
      string.setSpan(span, 0, string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      SpannableStringBuilder builder = new SpannableStringBuilder();
      builder.append(string);
      helper.setText(R.id.item_top_title_tv, item.getEmplName())
              .setText(R.id.item_top_title_tv_data, builder)
              .setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.list_center_color));
      String mStatus ="";
      helper.setText(R.id.item_bottom_left_tv, "")
              .setText(R.id.item_bottom_right_tv, item.getCreateTime())
              .setTextColor(R.id.item_bottom_left_tv,getResources().getColor(R.color.list_bottom))
              .setTextColor(R.id.item_bottom_right_tv,getResources().getColor(R.color.list_bottom))
              .setText(R.id.item_center_title_tv, "审批状态: ");
         // Empty, "0", "1" and "2" each map to a fixed label; any other review state leaves
         // mStatus empty, so the field shows nothing.
         if (item.getReviewState().equals("")){
           mStatus ="待评审";
         }else if (item.getReviewState().equals("0")){
           mStatus ="审核中";
         }else if (item.getReviewState().equals("1")){
           mStatus ="评审通过";
         }else if (item.getReviewState().equals("2")){
           mStatus ="评审不通过";
         }
      helper
              .setText(R.id.item_center_title_tv_data, mStatus)
              .setTextColor(R.id.item_center_title_tv_data, getResources().getColor(R.color.black))
              ;
      // Loads the avatar as a circle, using head_img_icon both as placeholder and when loading
      // fails.
      GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), imgleft, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_msg_notice_list;
  }

  /**
   * 请求参数
   */
  protected String getParameter() {
    // Null means no request body; the filters are carried in the URL from getUrl.
    return null;
  }

  @Override
  public boolean isSupportSwipeBack() {
    return false;
  }

  /**
   * Returning false makes initView start the first load itself.
   */
  protected boolean isRefreshEveryTime() {
    return false;
  }


}
