/*
 * Shows an approver's work items on two swipeable pages: forms waiting on the current user
 * (ListType "1") and forms already handled ("2"). Each page is an inflated copy of the same list
 * layout with its own RecyclerView and pull-to-refresh. Switching page, tapping a header button or
 * searching sets ListType, rebinds the shared widget fields to that page through mInitView, and
 * reloads page 1 through onRefreshData. Requests go through netHelper with ids 1 (refresh), 2
 * (load more) and 3 (status update), and onResponse and onAfter route results by id into mAdapter
 * or mAdapter1. Tapping a row opens the detail screen chosen by its numeric form type.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApprovalBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.Recruitment.getRecruitmentdemandMix;
import com.dalvoto.manage.ui.activity.hr.kpi.ApproveFormKpiDetail;
import com.dalvoto.manage.ui.activity.hr.kpi.ApproveFormKpiTemplateDetail;
import com.dalvoto.manage.ui.activity.hr.training.ApplyYearTrainbudgetDetails;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApplyRecruitActivity;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveCoustomReport;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveEmplCompanyTransfer;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveEmplWagesadjust;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveForm360;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveForm360Question;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveFormEmployeeTryReview;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveFormTargetCheck;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveFormWages;
import com.dalvoto.manage.ui.activity.oa.budget.CompanyBudgtManageDetail;
import com.dalvoto.manage.ui.activity.oa.budget.CompanyBudgtSettingDetail;
import com.dalvoto.manage.ui.activity.oa.document.OfficialDocumentsDetailActivity;
import com.dalvoto.manage.ui.activity.oa.document.ReceiveOfficeDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.InvoiceSignApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.PaymentApproveDetailActivity;
import com.dalvoto.manage.ui.activity.oa.meeting.MeetingDetailActivity;
import com.dalvoto.manage.ui.activity.oa.officesupplies.OfficeSupBorrowApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.officesupplies.OfficeSupReceiveApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.purchase.DevicesRepairApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.purchase.DevicesShopApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.purchase.POrContractApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.purchase.SaleContractApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.seal.SignetDestroyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.seal.SignetDisableDetailActivity;
import com.dalvoto.manage.ui.activity.oa.seal.SignetEngraveDetailActivity;
import com.dalvoto.manage.ui.activity.oa.vehicle.DispatchCarDetailActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.MyPagerAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.fragment.ApproveFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the adapter's load-more callback and one click handler shared by the header buttons,
 * title bar, date pickers and search. Its mutable fields describe the currently bound page, so
 * each method works on whichever page mInitView last bound.
 */
public class ApproveFormMyWaitList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Layout handed to the base activity; it must contain every id looked up in initView, such as
     * button_wait, tl_tabs, vp_view, viewPager and scrollbar.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywait_list;
    }

    private TextView right_tv;
    TextView button_wait;//待我审批的
    TextView button_approved;//我已审批的
    private LayoutInflater inflater;
    private int offset = 0;// 动画图片偏移量
    private int currIndex = 0;// 当前页卡编号
    private int bmpW;// 动画图片宽度

    protected View view20;
    protected View view21;
    /**
     * Backing list for the list pager: index 0 is view1 (pending) and index 1 is view2 (approved),
     * the same positions onPageSelected switches on.
     */
    private ArrayList<View> pageview;

    /**
     * Overwritten from check_top_right_tv each time getUrl1 builds a URL; an empty text sends an
     * empty endTime value.
     */
    private String endtime="";

    ImageView scrollbar;

    /**
     * X position in pixels of the indicator under the second page; because offset is 0 it equals
     * bmpW, half the screen width.
     */
    private int one;
    /**
     * Overwritten from the trimmed text of check_top_left_tv each time getUrl1 runs.
     */
    private String starttime="";
    /**
     * Title filter appended to both list URLs; only the search button sets it, to the trimmed
     * input or to an empty string when the box is blank.
     */
    private String keyName="";
    /**
     * These widget fields are reassigned by mInitView to the view of whichever page matches
     * ListType, so they point at the page mInitView last bound, not at a fixed page.
     */
    private LinearLayout common_double_top_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;

    private WF_WaitApproval wF_WaitApproval = null;

    /**
     * Reassigned per page by mInitView; after each successful refresh onResponse attaches the
     * adapter for the current list to it again.
     */
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set to this in initView, so it holds the most recently created instance of this screen.
     */
    public static ApproveFormMyWaitList approveFormMyWaitList;

    /**
     * Holds the pending rows; mAdapter1 holds the approved rows. Both are TargetListAdapter, whose
     * row binding follows ListType rather than the adapter instance.
     */
    protected BaseQuickAdapter mAdapter;
    protected BaseQuickAdapter mAdapter1;
    /**
     * Empty-state view handed to mAdapter only; mAdapter1 gets no empty view.
     */
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    ViewPager viewPager; //对应的viewPager
    /**
     * "1" for the pending page, "2" for the approved page. It selects the URL builder, the adapter
     * that receives data, the row layout, and whether a tap also sends a status update.
     */
    private String ListType = "1";

    /**
     * Item-touch listener currently installed; it is null until the first successful refresh and
     * is replaced after each later one.
     */
    private RecyclerView.OnItemTouchListener Linesr;
    private int totalPage;
    private View view1, view2;//需要滑动的页卡
    /**
     * Next page number to request. onRefreshData resets it to 1 and each non-empty response
     * advances it: a refresh with rows moves it to 2, and the next load more asks for page=2 and
     * moves it to 3.
     */
    protected int mPage = 1;
    private LinearLayout bottom_bar_ll;
    private LinearLayout button_wait_ll;
    private LinearLayout button_approved_ll;

    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout title_radio_bg_ll;

    /**
     * Tab strip and its fragment pager, separate from viewPager, which holds the two list pages.
     */
    TabLayout mTableLayout;
    ViewPager mViewPager;
    /**
     * Standalone instance created in initView; onActivityResult forwards to this one, not to
     * either instance in fragments.
     */
    private ApproveFragment approveFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Builds the screen in dependency order: widgets, tab pager, title bar, the two list pages,
     * adapters wired to the pending page, the first refresh, and finally the list pager and its
     * indicator geometry.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        button_wait = viewHelper.getView(R.id.button_wait);
        button_approved = viewHelper.getView(R.id.button_approved);
        mTableLayout = viewHelper.getView(R.id.tl_tabs);
        mViewPager = viewHelper.getView(R.id.vp_view);
        viewPager = viewHelper.getView(R.id.viewPager);
        scrollbar = viewHelper.getView(R.id.scrollbar);

        approveFormMyWaitList = this;
        approveFragment = new ApproveFragment();
        // Each tab fragment gets its title and list type, "1" pending and "2" approved, in the
        // same order as titles, so tab labels line up with pages.
        fragments.add(ApproveFragment.newInstance("待我审批的", "1"));
        fragments.add(ApproveFragment.newInstance("我已审批的", "2"));
        titles.add("待我审批的");
        titles.add("我已审批的");
        // MyPagerAdapter pairs fragments with titles by position; setupWithViewPager then creates
        // one tab per page.
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragments, titles));
        mTableLayout.setupWithViewPager(mViewPager);
        mTableLayout.setTabMode(TabLayout.MODE_FIXED);   /*设置tab模式，当前为系统默认模式*/

        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("我审批的");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        // Initial colours mark the pending button as selected, matching ListType "1" and list
        // pager item 0.
        button_wait.setTextColor(this.getResources().getColor(R.color.blue_main_color));
        button_approved.setTextColor(this.getResources().getColor(R.color.gray));
        button_wait.setOnClickListener(this);
        button_approved.setOnClickListener(this);
        inflater = getLayoutInflater();
        // Both pages are inflated once from the same layout with no parent and kept for the life
        // of the activity; the pager adapter only adds and removes these same views.
        view1 = inflater.inflate(R.layout.activity_mywait_item_list, null);
        view2 = inflater.inflate(R.layout.activity_mywait_item_list, null);
        // Must run before the adapter setup below, which needs mRecyclerView and
        // mSwipeRefreshLayout already bound to the pending page.
        mInitView(ListType);

        // Two instances of one adapter class, so each page keeps its own data and load-more state.
        mAdapter = new TargetListAdapter();
        mAdapter1 = new TargetListAdapter();
        //openLoadAnimation:Set the enabled of loading item animation.
//       open / closeLoadAnimation 方法设置列表动画。如果不需要使用列表动画可以忽略该操作。
        mAdapter.openLoadAnimation();
        mAdapter1.openLoadAnimation();

        // Both adapters report load-more to this activity and are registered against the recycler
        // bound right now, the pending page's.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter1.setOnLoadMoreListener(this, mRecyclerView);
        // The refresh layout is passed only to supply layout params (attachToRoot false); the
        // adapter shows the view when its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        // The custom load-more footer is set on mAdapter only.
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mAdapter1.setAutoLoadMoreSize(1);

        // The layout manager is set before the adapter is attached.
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Linesr has not been assigned yet on first creation, so no touch listener is added here;
        // row taps are wired after the first successful refresh.
        if (Linesr != null) {
            mRecyclerView.addOnItemTouchListener(Linesr);
        }

        // isRefreshEveryTime returns false, so the first page of the pending list loads as soon as
        // the views are ready.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }


        // 为ViewPager准备数据
        pageview = new ArrayList<View>();
        pageview.add(view1);
        pageview.add(view2);
        // Serves the two prebuilt views instead of creating pages; the view itself is returned as
        // the page key.
        PagerAdapter mPagerAdapter = new PagerAdapter() {

            // The page key is the view, so identity comparison is enough to match them.
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return pageview.size();
            }

            // Detaches the cached view without discarding it, so instantiateItem can add the very
            // same view again later.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

                container.removeView(pageview.get(position));
            }

            // Adds the stored view rather than inflating a new one, which keeps the widget fields
            // mInitView bound pointing at what is on screen.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                View view = pageview.get(position);
                container.addView(view);
                return view;
            }
        };
        viewPager.setAdapter(mPagerAdapter);
        // Starts on the pending page to match ListType "1"; the change listener is added only
        // afterwards, so this call does not run onPageSelected.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());

        DisplayMetrics dm = new DisplayMetrics();

        // Fills dm with the default display's metrics; only widthPixels is used below.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The indicator spans half the screen; on a 1080 px wide display bmpW is 540.
        bmpW = dm.widthPixels / 2;

        ViewGroup.LayoutParams lp = scrollbar.getLayoutParams();
        // Height is in raw pixels, 5 px, not dp.
        lp.height = 5;
        lp.width = bmpW;
        scrollbar.setLayoutParams(lp);

        // Both halves use the same integer division, so this is (540 - 540) / 2 = 0 on a 1080 px
        // display and 0 for any width; one then equals bmpW, 540.
        offset = (dm.widthPixels / 2 - bmpW) / 2;
        one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
        Matrix matrix = new Matrix();
        // Positions the indicator image at offset inside its view before any page animation has
        // run.
        matrix.postTranslate(offset, 0);
        scrollbar.setImageMatrix(matrix);
    }

    /**
     * Points the shared widget fields at view1 for list type "1" and at view2 for any other value,
     * then wires their listeners. The approved page also gets date-range click handlers, start and
     * end hints and a visible bottom search row. mInitView runs at start and on every page switch;
     * setting a listener replaces the earlier one rather than adding another.
     */
    private void mInitView(String ListType) {
        if( ListType.equals("1")){

            common_double_top_ll = (LinearLayout) view1.findViewById(R.id.common_double_top_ll);
            check_top_left_ll = (LinearLayout) view1.findViewById(R.id.common_double_top_left_ll);
            check_top_right_ll = (LinearLayout) view1.findViewById(R.id.common_double_top_right_ll);
            check_bottom_ll = (LinearLayout) view1.findViewById(R.id.common_double_bottom_ll);
            check_top_left_tv = (TextView) view1.findViewById(R.id.common_double_top_left_tv);
            check_top_right_tv = (TextView) view1.findViewById(R.id.common_double_top_right_tv);
            keyName_et = (EditText) view1.findViewById(R.id.common_double_bottom_key_et);
            search_keyname_tv = (TextView) view1.findViewById(R.id.common_double_bottom_search_tv);
            mRecyclerView = (RecyclerView) view1.findViewById(R.id.performance_list_recycler);
            mSwipeRefreshLayout = (AutoSwipeRefreshLayout) view1.findViewById(R.id.performance_mSwipeRefreshLayout);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
            // A pull on either page reloads page 1 of whatever ListType is current when the
            // gesture fires.
            mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

            // Hidden here on both pages; MyApproved makes it visible again after this call for the
            // approved page.
            common_double_top_ll.setVisibility(View.GONE);
            search_keyname_tv.setOnClickListener(this);
            keyName_et.setHint("标题");
        }else{
            common_double_top_ll = (LinearLayout) view2.findViewById(R.id.common_double_top_ll);
            check_top_left_ll = (LinearLayout) view2.findViewById(R.id.common_double_top_left_ll);
            check_top_right_ll = (LinearLayout) view2.findViewById(R.id.common_double_top_right_ll);
            check_bottom_ll = (LinearLayout) view2.findViewById(R.id.common_double_bottom_ll);
            check_top_left_tv = (TextView) view2.findViewById(R.id.common_double_top_left_tv);
            check_top_right_tv = (TextView) view2.findViewById(R.id.common_double_top_right_tv);
            keyName_et = (EditText) view2.findViewById(R.id.common_double_bottom_key_et);
            search_keyname_tv = (TextView) view2.findViewById(R.id.common_double_bottom_search_tv);
            mRecyclerView = (RecyclerView) view2.findViewById(R.id.performance_list_recycler);
            mSwipeRefreshLayout = (AutoSwipeRefreshLayout) view2.findViewById(R.id.performance_mSwipeRefreshLayout);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
            mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

            common_double_top_ll.setVisibility(View.GONE);
            // Only the approved page listens on the date fields; their ids are handled in onClick
            // to open the pickers.
            check_top_left_ll.setOnClickListener(this);
            check_top_right_ll.setOnClickListener(this);
            check_bottom_ll.setVisibility(View.VISIBLE);
            check_top_left_tv.setHint("开始时间");
            check_top_right_tv.setHint("结束时间");
            search_keyname_tv.setOnClickListener(this);
            keyName_et.setHint("标题");
        }
    }

    /**
     * Pending-list URL built from the stored token, mPage and keyName, joined as-is; page 2 with
     * no search gives "?token=…&page=2&title=" after the base path.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.getMyApprovalSpendingList + "?token=" + token + "&page=" +  mPage + "&title=" + keyName;// 待我审批
    }

    /**
     * Approved-list URL. The date range is read from the two picker text views on every call, so a
     * new date takes effect on the next refresh or load more. The start text is trimmed; the end
     * text is not.
     */
    protected String getUrl1() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getAuditedList + "?token=" + token + "&startTime=" + starttime + "&page=" +  mPage + "&endTime=" + endtime + "&title=" + keyName;// 我已审批
    }

    /**
     * Status-update URL for one form, with FKID set to the item's apply form id;
     * onItemClickListener uses it only for rows on the pending list.
     */
    protected String getUrl2(String ID) {
        String token = SPUtils.getString("token", "");
        return HttpManager.updateConsult + "?token=" + token + "&FKID=" + ID;// 更新状态
    }

    /**
     * Every request in this class passes this null parameter value.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Uses the same ids as the requests made in this class. After a refresh (1) the spinner stops
     * and load more is enabled again on mAdapter. After a load more (2) pull-to-refresh is
     * re-enabled, undoing onLoadMoreRequested.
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
        }
    }

    /**
     * RecyclerView默认的layoutManager，子类可复用，也可重写setRecyclerViewManager方法自定义
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Adapter callback for the next page. If netHelper.checkUrl rejects getUrl, both footers show
     * failure and nothing is sent. Otherwise pull-to-refresh is turned off while the page is in
     * flight, and request id 2 asks for mPage using the URL for the current ListType.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            mAdapter1.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        if (ListType.equals("1")) {
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        }
        if (ListType.equals("2")) {
            netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
        }
    }
    /**
     * Reloads the current list from page 1. It resets mPage, blocks load more on both adapters and
     * shows the spinner until onAfter(1), then sends request id 1. If checkUrl rejects getUrl it
     * returns after the reset, before touching the UI.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter1.setEnableLoadMore(false);
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        if (ListType.equals("1")) {
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);// 获取URL
        }
        if (ListType.equals("2")) {
            netHelper.getOrPostRequest(1, getUrl1(), getParameter(), null);
        }
    }

    /**
     * Clears a spinner left on by onRefreshData when the base class reports no network.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Returning false makes initView run the first refresh itself.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Parses the response data into WF_WaitApprovalBean and returns its list. Callers treat a null
     * list the same as an empty one.
     */
    protected List<?> parseList(String json) {
        WF_WaitApprovalBean changeGsonToBean = GsonTools.changeGsonToBean(json, WF_WaitApprovalBean.class);
        List<?> list = changeGsonToBean.getList();
        return list;
    }

    /**
     * Returns the bean's total divided by 2 with integer division; a total of 25 gives 12.
     */
    protected int getTotalPage(String json) {
        WF_WaitApprovalBean changeGsonToBean = GsonTools.changeGsonToBean(json, WF_WaitApprovalBean.class);
        return changeGsonToBean.getTotal() / 2;
    }

    /**
     * Opens the detail screen for the tapped row. On the pending list it first sends request id 3
     * to update that form's status, and only an expired login in the reply is acted on. The form
     * type is parsed with Integer.parseInt, so a null or non-numeric value throws
     * NumberFormatException. A type with no case opens nothing, though the status update has
     * already been sent.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        WF_WaitApproval student = (WF_WaitApproval) adapter.getData().get(position);
        if (ListType.equals("1")) {
            netHelper.getOrPostRequest(3, getUrl2(student.getApplyFormID()), getParameter(), null);// 根据 FKID更新状态
        }
        switch (Integer.parseInt(student.getFormType())) {
            case 1:
                // Every case passes "type" as ListType so the detail screen knows which list the
                // row came from. Most cases also pass id (the apply form id) and the workflow
                // instance, node and notice-user ids under fixed keys.
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormLeaveDetial.class, bundle);// 请假申请
                break;
            case 2:
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormTurnPositiveDetial.class, bundle);// 转正申请
                break;
            case 3:
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormPurposeDetial.class, bundle);// 外出申请
                break;
            case 4:
                // Sets a global flag on BaseApplication before opening; cases 6, 8 and 34 to 37
                // each do the same with their own flag.
                BaseApplication.isApproveFormTravelCostDetialPage = true;
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormTravelCostDetial.class, bundle);//  出差费用申请（费用预算）
                break;

            case 5:
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormTravelDetial.class, bundle);//  出差申请
                break;
            case 6:
                BaseApplication.isBorrowMoneyProcessDetailPage = true;
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormBorrowMoneyDetial.class, bundle); // 借支申请
                break;
            case 7:
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormInvoiceDetial.class, bundle);// 发票申请
                break;
            case 8:
                BaseApplication.isApproveFormCostDetailPage = true;
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormCostDetail.class, bundle);// 费用申请
                break;
            case 9:
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormOverTimeDetial.class, bundle);// 加班申请详情
                break;
            case 10:
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormSealDetail.class, bundle);// 印章申请
                break;
            case 11:
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormQuitDeaial.class, bundle);// 离职申请详情
                break;
            case 12:
                bundle.putString("type", ListType);
                // This case uses different keys: ApplyState, mFormID for the form id, and ID for
                // the related record id, in place of id.
                bundle.putString("ApplyState", student.getApplyState());
                bundle.putString("mFormID", student.getApplyFormID());// 工作流
                bundle.putString("ID", student.getApplyAboutId());// 工作流
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormEmployeeTryReview.class, bundle);// 试用期评审申请
                break;
            case 13:
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormWages.class, bundle);// 工资申请
                break;
            case 14:
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormKpiTemplateDetail.class, bundle);// 绩效申请（绩效模板）
                break;
            case 15:
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormKpiDetail.class, bundle);// 绩效评分申请（绩效评分）
                break;
            case 16:
//                1 目标申请
//                2 目标审批
//                3 目标汇报
                bundle.putString("state", "1");
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormTargetCheck.class, bundle);
                break;
            case 17:
//                1 目标申请
//                2 目标审批
//                3 目标汇报
                bundle.putString("state", "2");
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormTargetCheck.class, bundle);// 目标审批（绩效评分）
                break;
            case 18:
//                1 目标申请
//                2 目标审批
//                3 目标汇报
                bundle.putString("state", "3");
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormTargetCheck.class, bundle);
                break;
            case 19:
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveEmplWagesadjust.class, bundle);// 工资调整明细
                break;
            case 20:
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormPatchCardDetial.class, bundle);//  补卡申请
                break;
            case 21:
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveEmplCompanyTransfer.class, bundle);// 换公司申请
                break;
            case 22://培训申请
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(approveFormTrainDetial.class, bundle);
                break;
            case 23:
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveForm360Question.class, bundle);
                break;
            case 24:
                bundle.putString("type", ListType);
                // Cases 24 and 25 open the same screen and differ only in the title string passed.
                bundle.putString("title", "360员工考核审核详情");
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveForm360.class, bundle);
                break;
            case 25:
                bundle.putString("type", ListType);
                bundle.putString("title", "360中层考核审核详情");
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveForm360.class, bundle);
                break;
            case 26:

                bundle.putString("type", ListType);
                // Cases 26 to 29 open ApplyYearTrainbudgetDetails and differ only in pageId, 1 to
                // 4.
                bundle.putString("pageId", "1");
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApplyYearTrainbudgetDetails.class, bundle);
                break;
            case 27:
                bundle.putString("type", ListType);
                bundle.putString("pageId", "2");
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApplyYearTrainbudgetDetails.class, bundle);
                break;
            case 28:
                bundle.putString("type", ListType);
                bundle.putString("pageId", "3");
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApplyYearTrainbudgetDetails.class, bundle);
                break;
            case 29:
                bundle.putString("type", ListType);
                bundle.putString("pageId", "4");
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApplyYearTrainbudgetDetails.class, bundle);
                break;
            case 30:
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormDismissDetial.class, bundle);
                break;
            case 31:
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApplyRecruitActivity.class, bundle);
                break;
            case 32:
                bundle.putString("type", ListType);
                // This screen receives the form id under the key ID, not id.
                bundle.putString("ID", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(getRecruitmentdemandMix.class, bundle);// 人员需求表IN4
                break;
            case 33:
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveCoustomReport.class, bundle);// 自定义申请
                break;
            case 34:
                BaseApplication.isMeetingProcessDetailPage = true;
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(MeetingDetailActivity.class, bundle);
                break;
            case 35:
                BaseApplication.isVehicleProcessDetailPage = true;
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(DispatchCarDetailActivity.class, bundle);
                break;
            case 36:
                BaseApplication.isReceiveDraftProcessDetailPage = true;
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(OfficialDocumentsDetailActivity.class, bundle);
                break;
            case 37:
                BaseApplication.isOfficialDocumentProcessDetailPage = true;
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ReceiveOfficeDetailActivity.class, bundle);
                break;
            case 38://员工福利申请
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(EmplWelfareApplyDetail.class, bundle);
                break;
            case 39://请假申请主管
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormLeaderLeaveDetail.class, bundle);
                break;
            case 40://员工调班申请主管
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(EmplShiftApplyDetailActivity.class, bundle);
                break;
            case 41://员工绩效工资申请申请部
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                // Opens the same screen as case 13 with the same bundle keys.
                startActivity(ApproveFormWages.class, bundle);
                break;
            case 42://办公用品借用申请
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(OfficeSupBorrowApplyDetailActivity.class, bundle);
                break;
            case 43://办公用品领用申请
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(OfficeSupReceiveApplyDetailActivity.class, bundle);
                break;
            case 44://印章 印鉴刻制申请
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(SignetEngraveDetailActivity.class, bundle);
                break;
            case 45://印章 印鉴停用申请
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(SignetDisableDetailActivity.class, bundle);
                break;
            case 46://印章 印鉴销毁申请
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(SignetDestroyDetailActivity.class, bundle);
                break;
            case 47://出纳付款审批
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(PaymentApproveDetailActivity.class, bundle);
                break;
            case 48://发票签收申请
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(InvoiceSignApplyDetailActivity.class, bundle);
                break;
            // Form type numbers jump from 48 to 92 here; only the listed values have a screen.
            case 92://销售合同审批
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(SaleContractApplyDetailActivity.class, bundle);
                break;
            case 93://采购合同/订单审批
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(POrContractApplyDetailActivity.class, bundle);
                break;
            case 95://设备维修申请
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(DevicesRepairApplyDetailActivity.class, bundle);
                break;
            case 96://设备采购申请
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(DevicesShopApplyDetailActivity.class, bundle);
                break;
            case 100:// 其他申请
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(ApproveFormOtherDetial.class, bundle);
                break;
            case 131://年度编制内预算申请
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(CompanyBudgtSettingDetail.class, bundle);
                break;
            case 132://年度编制外追加预算申请
                bundle.putString("type", ListType);
                bundle.putString("id", student.getApplyFormID());
                bundle.putString("workflowid", student.getInsWorkFlowID());// 工作流
                bundle.putString("insnodeid", student.getInsNodeID());// 工作流
                bundle.putString("appuserid", student.getNoticeUserID());// 工作流
                startActivity(CompanyBudgtManageDetail.class, bundle);
                break;
        }
    }

    /**
     * Row binder used by both mAdapter and mAdapter1. It reads the outer ListType at bind time, so
     * a row is laid out for the list type current when it is bound, whichever adapter holds it.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {

        public TargetListAdapter() {

            super(R.layout.item_comment_list_luo);
        }

        /**
         * The title is set black and filled for both lists; the remaining fields depend on
         * ListType.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setText(R.id.item_top_title_tv_data, item.getNoticeTitle());
            if (ListType.equals("1")) {
                // With this adapter library's setGone, true makes the view visible and false sets
                // it gone, so the supervise tag shows only when supervisestate is "1".
                if (item.getSupervisestate().equals("1")) {
                    helper.setGone(R.id.supervise_tv, true);
                } else {
                    helper.setGone(R.id.supervise_tv, false);
                }
            }
            if (ListType.equals("1")) {
                helper.setText(R.id.item_center_title_tv, "公司名称: ")
                        .setText(R.id.item_center_title_tv_data, item.getCompanyName())
                        .setText(R.id.item_bottom_left_tv, item.getEmployeeName())
                        .setText(R.id.item_bottom_right_tv, item.getNoticeTime());
            } else if (ListType.equals("2")) {
                // Makes the item_top_bottom_ll section visible for approved rows (true means
                // visible).
                helper.setGone(R.id.item_top_bottom_ll, true);
                // Maps appState 3, 4 and 5 to the three outcome labels, and any other code leaves
                // the text after the colon empty; appState "4" gives "审批状态:  退回".
                helper.setText(R.id.item_top_title_tv_right, "审批状态:  " + (
                        item.getAppState().equals("3") ? "同意" : item.getAppState().equals("4") ? "退回"
                                : item.getAppState().equals("5") ? "拒绝" : ""))
                        .setText(R.id.item_center_title_tv_data, item.getAppOpinion())
                        .setText(R.id.item_center_title_tv, "审批意见: ")
                        .setText(R.id.item_bottom_left_tv, "审批时间: ")
                        .setText(R.id.item_bottom_right_tv, item.getAppTime());
            }
        }
    }

    /**
     * Dispatches clicks by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_wait:
                // MyWait switches the list and reloads; setCurrentItem then moves the pager, and
                // if the page actually changes, onPageSelected runs MyWait as well.
                MyWait();
                viewPager.setCurrentItem(0);
                break;
            case R.id.button_approved:
                MyApproved();
                viewPager.setCurrentItem(1);
                break;
            case R.id.left_bar_ll:
                // Closes this screen; no result is set.
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // Opens the picker for the start date text view, which getUrl1 reads on the next
                // request.
                UIUtils.showShiftSelect(ApproveFormMyWaitList.this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(ApproveFormMyWaitList.this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the filter; otherwise the trimmed text
                // becomes keyName for both list URLs. Page 1 then reloads.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    /**
     * Keeps the list type and the sliding indicator in step with swipes on viewPager.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int arg0) {
            // pageview holds exactly two views, so only positions 0 and 1 reach this switch and
            // one of the cases assigns animation.
            Animation animation = null;
            switch (arg0) {
                case 0:
                    MyWait();
                    // Slides from the second tab position back to the first: from one to 0, so 540
                    // → 0 on a 1080 px display.
                    animation = new TranslateAnimation(one, 0, 0, 0);
                    break;
                case 1:
                    MyApproved();
                    // Slides from offset to one, so 0 → 540 on a 1080 px display.
                    animation = new TranslateAnimation(offset, one, 0, 0);
                    break;
            }

            currIndex = arg0;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            // The slide takes 200 ms.
            animation.setDuration(200);
            scrollbar.startAnimation(animation);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }

    //    待我审批的
    private void MyWait() {
        // ListType is set first because mInitView, the row binding and onRefreshData all read it.
        ListType = "1";

        mInitView(ListType);
        button_wait.setTextColor(getResources().getColor(R.color.blue_main_color));
        button_approved.setTextColor(this.getResources().getColor(R.color.gray));
        // The top row stays hidden on the pending page.
        common_double_top_ll.setVisibility(View.GONE);
        // The page views stay owned by the pager adapter. Only the bound widgets switch before the
        // reload.
        onRefreshData();
    }

    //    我已审批的
    private void MyApproved() {
        // Set before mInitView so the approved page's view is bound and getUrl1 and mAdapter1 are
        // used by the refresh.
        ListType = "2";
        mInitView(ListType);
        button_approved.setTextColor(this.getResources().getColor(R.color.blue_main_color));
        button_wait.setTextColor(getResources().getColor(R.color.gray));
        // Shows the top row with the date pickers after mInitView has hidden it.
        common_double_top_ll.setVisibility(View.VISIBLE);
        onRefreshData();
    }

    /**
     * Routes each response by request id: 3 status update, 2 load more, 1 refresh. Code 200 is
     * success. Code 103 on any of them shows a message, closes every activity through
     * ActivityCollector and opens LoginActivity.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 3:
                // A successful status update changes nothing here; the list is not reloaded.
                if (response.getCode() == 200) {

                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);// 跳转登录页面
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case 2:
                // Appends the page to the adapter for the current ListType. A non-empty page
                // advances mPage; an empty or null page calls loadMoreEnd so the footer stops
                // asking.
                if (response.getCode() == 200) {
                    List<?> list = this.parseList(response.getData());
                    // Stored only; paging here stops on an empty page, not on this value.
                    totalPage = getTotalPage(response.getData());
                    if (ListType.equals("1")) {
                        if (list != null && list.size() > 0) {
                            mAdapter.addData(list);
                            mAdapter.loadMoreComplete();
                            mPage++;
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    } else {
                        if (list != null && list.size() > 0) {
                            mAdapter1.addData(list);
                            mAdapter1.loadMoreComplete();
                            mPage++;
                        } else {
                            mAdapter1.loadMoreEnd();
                        }
                    }
                } else {
                    // isNotTwohundred handles the error reply first; then both adapters are marked
                    // as having failed, whichever list is shown.
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    mAdapter1.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intentLogin = new Intent(ApproveFormMyWaitList.this, LoginActivity.class);// 跳转登录页面
                        startActivity(intentLogin);
                        finish();
                    }
                }
                break;
            case 1:
                // Replaces the current page's data. A non-empty first page moves mPage to 2, so
                // the next load more asks for page 2. An empty result installs an empty list so
                // mAdapter's empty view can show.
                if (response.getCode() == 200) {
                    List<?> list = this.parseList(response.getData());
                    // Drops the first item decoration before setRecyclerViewManager runs again
                    // below.
                    if (mRecyclerView.getItemDecorationCount() > 0) {
                        mRecyclerView.removeItemDecorationAt(0);
                    }
                    if (ListType.equals("1")) {
                        if (list != null && list.size() > 0) {
                            mPage++;
                            mAdapter.setNewData(list);
                        } else {
                            mAdapter.setNewData(new ArrayList<WF_WaitApproval>());
                        }
                        // The adapter is attached again because mInitView may have rebound
                        // mRecyclerView to the other page view.
                        mRecyclerView.setAdapter(mAdapter);
                        setRecyclerViewManager();

                        // Removes the previous listener before adding a new one, so a recycler
                        // that already holds it does not get a second tap handler.
                        mRecyclerView.removeOnItemTouchListener(Linesr);
                        Linesr = new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                onItemClickListener(adapter, view, position);
                            }
                        };
                        mRecyclerView.addOnItemTouchListener(Linesr);
                    } else {
                        if (list != null && list.size() > 0) {
                            mPage++;
                            mAdapter1.setNewData(list);
                        } else {
                            mAdapter1.setNewData(new ArrayList<WF_WaitApproval>());
                        }
                        // Same re-attach as on the pending branch, here with mAdapter1 on
                        // whichever recycler mInitView bound.
                        mRecyclerView.setAdapter(mAdapter1);
                        setRecyclerViewManager();

                        mRecyclerView.removeOnItemTouchListener(Linesr);
                        Linesr = new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                onItemClickListener(adapter, view, position);
                            }
                        };
                        mRecyclerView.addOnItemTouchListener(Linesr);
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        // On refresh the expired-login text comes from the server's description
                        // rather than the fixed message used for ids 2 and 3.
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);// 跳转登录页面
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * After a failed load-more request, both footers go back to the normal state rather than the
     * failed one.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
            mAdapter1.loadMoreComplete();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * Forwards results for request code 210 to approveFragment. It forwards 1001 only when
     * resultCode is -1, which is Activity.RESULT_OK. The receiver is the instance created in
     * initView.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode) {
            approveFragment.onActivityResult(requestCode, resultCode, data);
        } else if (1001 == requestCode && resultCode == -1) {
            approveFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
