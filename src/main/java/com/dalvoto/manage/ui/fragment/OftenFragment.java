/*
 * Builds a home-tab screen with four parts: a rotating image banner, a grid of the user's menu
 * entries, an "all menus" cache, and a paged list of pending approval forms. Every server call
 * goes through netHelper with an integer request id. The shared onResponse, onError and onAfter
 * callbacks then switch on that id. Id 1 fills the grid, id 5 rebuilds the cached menu list, id 6
 * replaces the approval list on refresh, and id 4 appends a further page. mPage carries the next
 * page number between refresh and load-more. A scheduler started in onStart and stopped in onStop
 * advances the banner through a Handler.
 */
package com.dalvoto.manage.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.entity.MenuEntity;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.MenuData;
import com.dalvoto.manage.model.bean.MenuDataList;
import com.dalvoto.manage.model.bean.MenuDataListBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApprovalBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.ManageActivity;
import com.dalvoto.manage.ui.activity.hr.ThreeMenuActivity;
import com.dalvoto.manage.ui.activity.hr.train.details.SingleTrainApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveFormBorrowMoneyDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormCostDetail;
import com.dalvoto.manage.ui.activity.oa.ApproveFormDismissDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormInvoiceDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormLeaveDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormOtherDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormOverTimeDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormPatchCardDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormPurposeDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormQuitDeaial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormSealDetail;
import com.dalvoto.manage.ui.activity.oa.ApproveFormTravelCostDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormTravelDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormTurnPositiveDetial;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApplyRecruitActivity;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveCoustomReport;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveEmplCompanyTransfer;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveEmplWagesadjust;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveForm360;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveForm360Question;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveFormEmployeeTryReview;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveFormTargetCheck;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveFormWages;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.IndexDataAdapter;
import com.dalvoto.manage.ui.adapter.ListViewMenuAdapter;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

//我的审批
public class OftenFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BGASwipeBackHelper.Delegate {
    private TextView title_tv;
    private LinearLayout title_bar_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private GridView hr_meun_lv;
    /**
     * Holds the item-touch listener currently attached to mRecyclerView, so it can be removed
     * before a replacement is added and taps do not fire twice.
     */
    private RecyclerView.OnItemTouchListener Linesr;
    private IndexDataAdapter adapter;
    private ListViewMenuAdapter listViewAdapter;
    /**
     * Static, so it is shared by every instance of this fragment; it is assigned in initView and
     * used in the id 5 response to save and read the cached menu lists.
     */
    private static BaseApplication appContext;

    private JSONArray array1;
    /**
     * Full menu tree from the id 5 response; it stays null until that response succeeds, and is
     * handed to ManageActivity when manageItem is tapped.
     */
    private ArrayList<MenuDataList> allMenuList = null;
    /**
     * Menu groups from the id 1 response that back the grid; the grid's click handler indexes into
     * this list by tapped position.
     */
    private ArrayList<MenuDataList> mArrayList = null;
    private ScheduledExecutorService scheduledExecutorService;
    private ViewPagerAdapter adapterlunbo;
    private ViewPager mViewPaper;
    private List<View> dots;
    /**
     * Index of the dot currently drawn highlighted, so the next page change can reset it to the
     * plain background.
     */
    private int oldPosition = 0;
    /**
     * Banner page to show next; it is written by the scheduler thread in ViewPageTask and by
     * onPageSelected, and read by mHandler.
     */
    private int currentItem;
    /**
     * Four banner images; the four dots added in initView must match this count, because
     * onPageSelected indexes dots by page position.
     */
    private int[] imageIds = new int[]{R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3, R.mipmap.banner4};
    private List<ImageView> images;
    /**
     * Flattened menu entries built from allMenuList in the id 5 response and saved under the "All"
     * key.
     */
    private List<MenuEntity> indexDataAll = new ArrayList<>();
    /**
     * Entries read back from the "Users" key after each id 5 response; it falls back to the full
     * list only when nothing is saved under that key yet.
     */
    private List<MenuEntity> indexDataList = new ArrayList<>();

    private List<MenuData> arrayListForEveryGridView = null;
    private GridView gridView;
    private List<MenuData> meunList = new ArrayList<>();
    public Context mContext;
    private TextView manageItem;
    /**
     * List mode flag; every branch that touches the approval list, such as paging, refresh and
     * binding supervise_tv, runs only while it equals "1".
     */
    private String ListType = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity is kept as mContext; it builds the banner ImageViews and launches
        // activities resolved by class name in startActivity(String).
        mContext = getActivity();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returning false turns off swipe-to-go-back for this fragment.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_o;
    }

    @Override
    protected void initView() {
        appContext = ((BaseApplication) getActivity().getApplication());
        // The asset text returned here is not stored.
        getJson(getContext(), fileName);
        title_tv = viewHelper.getView(R.id.title_tv);
        manageItem = viewHelper.getView(R.id.manageItem);
        // The title text and colour are set, but the whole title bar is hidden a few lines below.
        title_tv.setText("Often");
        title_tv.setTextColor(getResources().getColor(R.color.black));
        title_bar_ll = viewHelper.getView(R.id.title_bar_ll);
        title_bar_ll.setBackgroundColor(getResources().getColor(com.sangfor.sdk.R.color.white));
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.GONE);
        right_bar_ll.setVisibility(View.GONE);
        title_bar_ll.setVisibility(View.GONE);
        mViewPaper = viewHelper.getView(R.id.vp);
        //填充图片的ImageView对象到集合中
        images = new ArrayList<ImageView>();
        ImageView imageView;
        // Creates one ImageView per banner resource, in array order, so page position i shows
        // imageIds[i].
        for (int i = 0; i < imageIds.length; i++) {
            imageView = new ImageView(mContext);
            imageView.setBackgroundResource(imageIds[i]);
            images.add(imageView);
        }
//加载小点
        // 创建点的集合
        dots = new ArrayList<>();
//            获取控件把控件放入集合
        dots.add(viewHelper.getView (R.id.dot_0));
        dots.add(viewHelper.getView (R.id.dot_1));
        dots.add(viewHelper.getView(R.id.dot_2));
        dots.add(viewHelper.getView(R.id.dot_3));
        //Viewpager设置适配器(PagerAdapter)；
        adapterlunbo = new ViewPagerAdapter();
        mViewPaper.setAdapter(adapterlunbo);
        //Viewpager设置页面切换监听
        mViewPaper.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                //position 当前位置   positionOffset一个页面滑动占的百分比   positionOffsetPixels一个页面滑动占的像素
            }

            @Override
            public void onPageSelected(int position) {
                //当页面选中时会调用这个方法    position 当前选中的位置

                dots.get(position).setBackgroundResource(R.drawable.raduios_red_bg);

                dots.get(oldPosition).setBackgroundResource(R.drawable.raduios_withe_bg);
                oldPosition = position;
                // Syncing currentItem here means the next timer tick moves on from the page the
                // user chose; for example, a swipe to page 2 makes the next tick show page 3.
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //当页面的滑动状态改变的时候会调用这个方法   state 返回当前页面的滑动状态
            }

        });
        // Focus is turned off, presumably so the grid does not take focus from the surrounding
        // layout.
        gridView = viewHelper.getView(R.id.gv_lanuch_start);
        gridView.setFocusable(false);
        hr_meun_lv = viewHelper.getView(R.id.hr_meun_lv);
        // Sends the two menu requests (ids 1 and 5) right away; onResume later sends them again
        // through onRefreshData.
        getData();

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Registers this fragment as the load-more listener, so scrolling to the end calls
        // onLoadMoreRequested, which sends request id 4.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // The empty view is shown by the adapter whenever its data list is empty, for example
        // after a refresh that returns no forms.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires when one item or fewer remains below the visible area.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh resets paging to page 1 and reloads both the approval list and the
        // menus.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        mRecyclerView.setAdapter(mAdapter);
        setRecyclerViewManager();
        // Removing before adding keeps a single click listener attached; the same step is repeated
        // in the id 6 response, where the adapter is re-set.
        mRecyclerView.removeOnItemTouchListener(Linesr);
        // Each tap on an approval row is passed to onItemClickListener with the adapter and
        // position, which opens the detail screen for that form type.
        Linesr = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        };
        mRecyclerView.addOnItemTouchListener(Linesr);
        manageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // allMenuList is null until the id 5 response has succeeded; whatever it holds at
                // tap time is what ManageActivity receives.
                bundle.putSerializable("allMenuList", allMenuList);
                startActivity(ManageActivity.class, bundle);
            }
        });
    }
    private static final String fileName = "menulist";

    /**
     * Reads a text asset line by line and joins the lines with no separator, so line breaks are
     * dropped. If the asset cannot be opened or read, the stack trace is printed and whatever was
     * read so far is returned, an empty string if nothing was read.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Pager adapter that shows the pre-built ImageViews from images; it creates no views itself,
     * so the page count is fixed by imageIds.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        //展示多少个页面
        public int getCount() {
            return images.size();
        }

        //判断要展示的页面和需要展示的对象是不是同一个
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;//返回true表示需要展示的是同一个，不创建新对象
            //返回false表示有新对象，创建新的
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same ImageView object is added to the pager and returned as the page key, which
            // is why isViewFromObject can compare by identity.
            container.addView(images.get(position));
            return images.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the cached ImageView rather than discarding it, so instantiateItem can add
            // it again when the page comes back into range.
            container.removeView(images.get(position));
        }
    }

    /**
     * Runs on the scheduler thread started in onStart; it only advances the index and hands the
     * actual page change to mHandler.
     */
    private class ViewPageTask implements Runnable {
        public void run() {//子线程中做的事情

            // Wraps around the image count; with four images, currentItem 3 becomes (3 + 1) % 4 =
            // 0, returning to the first banner.
            currentItem = (currentItem + 1) % imageIds.length;
            mHandler.sendEmptyMessage(0);//回到主线程还是执行这个，运行在handler中

        }
    }

    /**
     * Created without an explicit Looper, so it is tied to the looper of the thread that creates
     * the fragment; view changes therefore happen there and not on the scheduler thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Moving the pager also triggers onPageSelected, which updates the dots and stores
            // currentItem again.
            mViewPaper.setCurrentItem(currentItem);//切换当前显示的图片
        }
    };

    protected BGASwipeBackHelper mSwipeBackHelper;

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Swiping back delegates to mSwipeBackHelper, which is not assigned anywhere in this
        // class.
        mSwipeBackHelper.swipeBackward();
    }

    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * Next approval page to request; onRefreshData resets it to 1, and it grows by one after each
     * page that returns rows.
     */
    protected int mPage = 1;

    protected String getUrl2(String ID) {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.updateConsult + "?token=" + token + "&" + "FKID=" + ID;
        return url;
    }

    /**
     * Opens the approval detail screen that matches the tapped row's numeric form type. Most cases
     * put the same five extras: type (ListType), id (apply form id), workflowid, insnodeid and
     * appuserid (notice user id).
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        WF_WaitApproval workFormData = (WF_WaitApproval) adapter.getData().get(position);
        // formType arrives as a string; a value that is not an integer makes Integer.parseInt
        // throw NumberFormatException.
        int formType = Integer.parseInt(workFormData.getFormType());
        // A form type with no matching case falls through the switch without opening any screen.
        switch (formType) {
            case 100:
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormOtherDetial.class, bundle);
                break;
            case 1:
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormLeaveDetial.class, bundle);
                break;
            case 30:
                // 离职审批
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormDismissDetial.class, bundle);
                break;
            case 31:
                //信息登记审批
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApplyRecruitActivity.class, bundle);
                break;
            case 33:
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveCoustomReport.class, bundle);
                break;
            case 2:
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormTurnPositiveDetial.class, bundle);
                break;
            case 3:
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormPurposeDetial.class, bundle);
                break;
            case 4:

                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormTravelCostDetial.class, bundle);
                break;
            case 5:
                //出差审批
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormTravelDetial.class, bundle);
                break;
            case 6:

                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormBorrowMoneyDetial.class, bundle);
                break;
            case 7:
                //发票抬头处理
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormInvoiceDetial.class, bundle);
                break;
            case 8:
                //客户报销(费用申请)
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormCostDetail.class, bundle);
                break;
            case 9:
                //加班审批
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormOverTimeDetial.class, bundle);
                break;
            case 10:
                //盖章审批
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormSealDetail.class, bundle);
                break;
            case 11:
                //辞职审批
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormQuitDeaial.class, bundle);
                break;
            case 12:
                //试用转正审批
                bundle.putString("type", ListType);
                // This form type uses different extra keys (ApplyState, mFormID and ID, taken from
                // the apply-about id) instead of the shared "id" key, so the target screen must
                // read those names.
                bundle.putString("ApplyState", workFormData.getApplyState());
                bundle.putString("mFormID", workFormData.getApplyFormID());
                bundle.putString("ID", workFormData.getApplyAboutId());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormEmployeeTryReview.class, bundle);
                break;
            case 13:
                //薪资审批
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormWages.class, bundle);
                break;
            // Cases 16, 17 and 18 all open ApproveFormTargetCheck and differ only in the "state"
            // extra, "1", "2" or "3".
            case 16:
                //目标审批(一般必考核）
                bundle.putString("state", "1");
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormTargetCheck.class, bundle);
                break;
            case 17:
                //目标审批(特殊必考核）
                bundle.putString("state", "2");
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormTargetCheck.class, bundle);
                break;
            case 18:
                //目标审批(一般考核）
                bundle.putString("state", "3");
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormTargetCheck.class, bundle);
                break;
            case 19:
                //调薪审批
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveEmplWagesadjust.class, bundle);
                break;
            case 20:
                //补卡审批
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveFormPatchCardDetial.class, bundle);
                break;
            case 21:
                //转公司审批
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveEmplCompanyTransfer.class, bundle);
                break;

            case 22:
                //培训申请
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(SingleTrainApplyDetailActivity.class, bundle);
                break;
            case 23:
                //360自评审核
                bundle.putString("type", ListType);
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveForm360Question.class, bundle);
                break;
            // Cases 24 and 25 open the same ApproveForm360 screen and differ only in the "title"
            // extra passed to it.
            case 24:
                //360员工考核审核
                bundle.putString("type", ListType);
                bundle.putString("title", "360员工考核审核详情");
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveForm360.class, bundle);
                break;
            case 25:

                //360中层考核审核
                bundle.putString("type", ListType);
                bundle.putString("title", "360中层考核审核详情");
                bundle.putString("id", workFormData.getApplyFormID());
                bundle.putString("workflowid", workFormData.getInsWorkFlowID());
                bundle.putString("insnodeid", workFormData.getInsNodeID());
                bundle.putString("appuserid", workFormData.getNoticeUserID());
                startActivity(ApproveForm360.class, bundle);
                break;
        }
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Sends both menu requests, id 1 for the grid and id 5 for the full menu cache. It returns
     * early only when checkUrl rejects both URLs; if only one is rejected, both requests are still
     * sent.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()) && !netHelper.checkUrl(getUrl3())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        netHelper.getOrPostRequest(5, getUrl3(), getParameter(), null);
    }

    /**
     * Central callback for every netHelper request, dispatched on the id given when the request
     * was sent. Code 200 means success; code 103 sends the user back to LoginActivity after
     * closing all collected activities.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // Unchecked cast: parseList returns whatever list MenuDataListBean holds, and
                    // the grid and its click handler assume it contains MenuDataList items.
                    mArrayList = (ArrayList<MenuDataList>) parseList(response.getData());
                    setMenu();
                    List<MenuDataList> finalArrayListForEveryGridView = mArrayList;
                    // The grid's click listener is replaced on every successful id 1 response, so
                    // it always reads from the list that backs the current adapter.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
                            String type = finalArrayListForEveryGridView.get(postion).getAndroidUrl();
                            String status = finalArrayListForEveryGridView.get(postion).getStatus();
                            String state = finalArrayListForEveryGridView.get(postion).getState();


                            // Entries with a null or empty Android target do nothing when tapped.
                            if (type == null || type.equals("")) {
                                return;
                            }
                            // A target of "//" marks an entry that opens ThreeMenuActivity. It
                            // opens only when status is "1" and state is none of "3", "4" or "5";
                            // any other combination shows a toast instead.
                            if (type.equals("//")) {

                                if (status.equals("1") && !state.equals("3") && !state.equals("4") && !state.equals("5")) {
                                    Bundle bundle = new Bundle();
                                bundle.putString("funType", finalArrayListForEveryGridView.get(postion).getFunType());
                                bundle.putString("id", finalArrayListForEveryGridView.get(postion).getId());
                                bundle.putString("funName", finalArrayListForEveryGridView.get(postion).getFunName());
                                // Both branches start ThreeMenuActivity with the same bundle, so
                                // funType affects only the extra passed along, not which screen
                                // opens.
                                if (finalArrayListForEveryGridView.get(postion).getFunType().equals("0")) {
                                    startActivity(ThreeMenuActivity.class, bundle);
                                } else {
                                    startActivity(ThreeMenuActivity.class, bundle);
                                }
                                }
                                else {
                                    UIUtils.showToast("未授权");
                                }
                                return;
                            }
                            // A target of "1" only shows a toast and opens nothing.
                            if (type.equals("1")) {

                                UIUtils.showToast("该功能暂未开放");
                                return;
                            }
                            // For every other target, a missing, empty or "0" status shows a
                            // toast. Any other status resolves the target by class name through
                            // startActivity(String).
                            if (status != null && !status.equals("")) {
                                if (status.equals("0")) {

                                    UIUtils.showToast("菜单未授权");
                                } else {
                                    // The Android target string is passed on as a class name; for
                                    // example "hr.Foo" is expanded by startActivity(String) to the
                                    // full activity package before loading.
                                    startActivity(finalArrayListForEveryGridView.get(postion).getAndroidUrl());
                                }
                            } else {
                                UIUtils.showToast("菜单未授权");
                            }

                        }
                    });
                    break;
                } else {
                    // Runs for any non-200 code before the specific 103 and 101 checks below.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    }
                    // Code 101 re-sends the id 1 menu request with the same URL and no parameters.
                    if (response.getCode() == 101) {
                        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> datas = parseList(response.getData());
                    if (ListType.equals("1")) {
                        if (datas == null || datas.size() <= 0) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.addData(datas);
                            mAdapter.loadMoreComplete();
                            mPage = mPage + 1;
                        }
                    }
                    break;
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    }
                    break;
                }
            case 3:
                if (response.getCode() == 200) {
                    break;
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    }
                    break;
                }
            // Load-more result (request id 4). An empty page ends loading for good through
            // loadMoreEnd. Otherwise the rows are appended and mPage is advanced; for example,
            // after page 2 returns rows, the next load-more asks for page 3.
            case 4:
                if (response.getCode() == 200) {
                    // Approval pages are parsed with WF_WaitApprovalBean, matching the
                    // WF_WaitApproval items TargetListAdapter binds.
                    List<?> datas = parseLists(response.getData());
                    if (ListType.equals("1")) {
                        if (datas == null || datas.size() <= 0) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.addData(datas);
                            mAdapter.loadMoreComplete();
                            mPage = mPage + 1;
                        }
                    }
                    break;
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    }
                    break;
                }
            // Full menu response (request id 5). Each child of each top-level group is flattened
            // into one MenuEntity, and the results are cached through appContext under "All", with
            // "Users" as the user's list.
            case 5:
                if (response.getCode() == 200) {
                    allMenuList = (ArrayList<MenuDataList>) parseList(response.getData());
                    // The list is cleared first so that repeated refreshes (onResume calls
                    // onRefreshData every time) do not pile up duplicate entries.
                    if (indexDataAll.size() > 0) {
                        indexDataAll.clear();
                    }
                    for (int i = 0; i < allMenuList.size(); i++) {
                        arrayListForEveryGridView = allMenuList.get(i).getChildList();
                        // getChildList is used without a null check; each child becomes one JSON
                        // object, which is then turned into a MenuEntity by Gson.
                        for (int j = 0; j < arrayListForEveryGridView.size(); j++) {
                            array1 = new JSONArray();
                            JSONObject object = new JSONObject();
                            try {
                                object.put("ico", arrayListForEveryGridView.get(j).getIcon());
                                object.put("id", arrayListForEveryGridView.get(j).getParentId());
                                // sort and num are both the child's index within its own group, so
                                // they restart at "0" for each parent; for example, the third
                                // child of any group gets "2".
                                object.put("sort", String.valueOf(j));
                                object.put("num", String.valueOf(j));
                                object.put("menuId", arrayListForEveryGridView.get(j).getId());
                                object.put("title", arrayListForEveryGridView.get(j).getFunName());
                                array1.put(object);
                                // A fresh one-element JSONArray is built for each child and parsed
                                // back through Gson, so each pass of the inner loop adds exactly
                                // one MenuEntity.
                                JsonArray arry = new JsonParser().parse(array1.toString())
                                        .getAsJsonArray();
                                Gson gson = new Gson();

                                for (JsonElement user : arry) {
                                    //用Gson解析为MenuEntity
                                    MenuEntity userBean = gson.fromJson(user, MenuEntity.class);
                                    indexDataAll.add(userBean);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    // The "All" snapshot is overwritten on every successful response with the full
                    // flattened list.
                    appContext.saveObject((Serializable) indexDataAll, "All");
                    // "Users" is seeded with the full list only when nothing is stored there or
                    // the stored list is empty; an existing non-empty selection is kept.
                    List<MenuEntity> indexs = (List<MenuEntity>) appContext.readObject("Users");
                    if (indexs == null || indexs.size() == 0) {
                        appContext.saveObject((Serializable) indexDataAll, "Users");
                    }
                    // Reading back after the optional seed means indexDataList always reflects
                    // what is stored under "Users", not the freshly built list.
                    indexDataList = (List<MenuEntity>) appContext.readObject("Users");
                    break;
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    }
                    // As in case 1, code 101 re-sends request id 1, the grid menu, not request id
                    // 5.
                    if (response.getCode() == 101) {
                        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
                    }
                }
                break;
            // Refresh result (request id 6): the approval list is replaced, not appended. An empty
            // result sets an empty list so the empty view appears; otherwise mPage moves to 2,
            // because page 1 has just been loaded.
            case 6:
                if (response.getCode() == 200) {
                    List<?> datas = parseLists(response.getData());
                    if (ListType.equals("1")) {
                        if (datas == null || datas.size() <= 0) {
                            mAdapter.setNewData(new ArrayList<>());

                        } else {
                            mPage = mPage + 1;
                            mAdapter.setNewData(datas);
                        }
                        // The adapter is set again and a new click listener is swapped in; the
                        // remove-then-add order keeps exactly one listener on the RecyclerView.
                        mRecyclerView.setAdapter(mAdapter);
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
                    break;

                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    }
                    break;
                }
        }
    }

    /**
     * Builds a new IndexDataAdapter on every call and does nothing while mArrayList is null, so
     * the grid keeps its previous contents if parsing yields no list.
     */
    private void setMenu() {
        if (mArrayList != null) {
            adapter = new IndexDataAdapter(mContext, mArrayList);
            gridView.setAdapter(adapter);
        }
    }

    /**
     * Grid menu request URL: the stored token is appended as a query parameter, along with fixed
     * id=0 and perCode=0; an absent token gives an empty token value.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.GETUSERMENULIST_URL + "?token=" + token + "&" + "id=0" + "&" + "perCode=0";
        return url;
    }

    /**
     * Every request in this class passes null parameters, so all data travels in the URL query
     * strings.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Always true, so onResume refreshes the lists whenever a token is stored.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * Approval list URL, built from the current mPage when it is called, so onRefreshData must
     * reset mPage before building it and load-more must build it after the last advance; the title
     * filter is sent empty.
     */
    protected String getUrl1() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.getMyApprovalSpendingList + "?token=" + token + "&" + "page=" + mPage + "&" + "title=";
        return url;
    }

    /*获取自助菜单URL*/
    protected String getUrl3() {
        // Same query layout as getUrl, but aimed at the other menu list endpoint used by request
        // id 5.
        String token = SPUtils.getString("token", "");
        String url = HttpManager.GETUSEROTHERMENULIST_URL + "?token=" + token + "&" + "id=0" + "&" + "perCode=0";
        return url;
    }

    /**
     * Parses the response data as MenuDataListBean and returns its list; both menu responses (ids
     * 1 and 5) use this.
     */
    protected List<?> parseList(String data) {

        return GsonTools.changeGsonToBean(data, MenuDataListBean.class).getList();
    }

    /**
     * Parses the response data as WF_WaitApprovalBean for the approval list responses, ids 4 and
     * 6.
     */
    protected List<?> parseLists(String data) {

        return GsonTools.changeGsonToBean(data, WF_WaitApprovalBean.class).getList();
    }

    /**
     * Called by the adapter near the list end. If checkUrl rejects the URL, the footer is switched
     * to the failed state. Otherwise pull-to-refresh is disabled until onAfter(4) enables it
     * again, so a refresh and a page load never run at the same time.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl1())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        if (ListType.equals("1")) {
            netHelper.getOrPostRequest(4, getUrl1(), getParameter(), null);
        }
    }

    /**
     * Resets the load-more footer when a page request (id 4) fails, so the user can trigger it
     * again; failures of ids 1 and 6 need nothing beyond the base handling.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 1:
                break;
            case 6:
                break;
            case 4:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    /**
     * Stops a refresh spinner that would otherwise keep spinning when no request can be sent.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Runs after a request finishes, whether it succeeded or not. It undoes the interlock set
     * before each request: id 6 stops the spinner and enables load-more again, and id 4 enables
     * pull-to-refresh again.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                break;
            case 6:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 4:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    /**
     * Full reload: resets paging to page 1, sends request id 6 for the approval list, then sends
     * the two menu requests. If checkUrl rejects the approval URL, the method returns before the
     * menus are requested too.
     */
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl1())) {
            return;
        }
        // Load-more is disabled while page 1 is fetched, so a stale page request cannot append to
        // a list that the id 6 response is about to replace; onAfter(6) enables it again.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        if (ListType.equals("1")) {
            netHelper.getOrPostRequest(6, getUrl1(), getParameter(), null);
        }
        // Same both-rejected rule as getData: the menus are skipped only when checkUrl rejects
        // both menu URLs.
        if (!netHelper.checkUrl(getUrl()) && !netHelper.checkUrl(getUrl3())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        netHelper.getOrPostRequest(5, getUrl3(), getParameter(), null);
    }

    /**
     * Stops the banner scheduler if onStop has not already done so; setting the field to null lets
     * onStop and onDestroy each run safely in either order.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scheduledExecutorService != null) {

            scheduledExecutorService.shutdown();
            scheduledExecutorService = null;
        }
    }

    /**
     * Binds each WF_WaitApproval row to item_comment_list_luo_often, showing its notice title and,
     * in list mode "1", the supervise marker.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {

        public TargetListAdapter() {
            //数据绑定
            super(R.layout.item_comment_list_luo_often);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {

            //设置中央文字的颜色（黑色）
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            //根据布局文件中控件类型使用不同的set方法
            helper.setText(R.id.item_top_title_tv_data, item.getNoticeTitle());


            // getSupervisestate is compared as a string with no null check; the supervise_tv
            // visibility is driven by whether that state equals "1".
            if (ListType.equals("1")) {
                helper.setGone(R.id.supervise_tv, item.getSupervisestate().equals("1"));
            }

        }
    }

    /**
     * Layout manager setup is delegated to UIUtils; it is called again after each adapter reset in
     * the id 6 response.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getContext(), mRecyclerView);
    }

    /**
     * Opens an activity named by a string. Names that lack the activity package prefix get it
     * added; null becomes empty and shows a toast. A class that cannot be loaded prints a stack
     * trace and opens nothing.
     */
    public void startActivity(String TargItack) {
        String status = "com.dalvoto.manage.ui.activity.";
        if (TargItack != null) {
            if (!TargItack.contains("com.dalvoto.manage.ui.activity")) {
                // e.g. "hr.Foo" becomes "com.dalvoto.manage.ui.activity.hr.Foo".
                TargItack = status + TargItack;
            }
        } else {
            TargItack = "";
        }
        Class<?> aClass = null;
        try {
            if (!TargItack.equals("")) {
                // Class.forName needs the fully qualified name, which is why the package prefix is
                // added above when it is missing.
                aClass = Class.forName(TargItack);

            } else {
                UIUtils.showToast("导航页面为空");
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // no target class could be resolved
        if (aClass == null) {
            return;
        }
        // The intent is started from mContext, the activity captured in onCreate, rather than from
        // the fragment.
        Intent intent = new Intent(mContext, aClass);
        mContext.startActivity(intent);

    }

    /**
     * Each time the fragment resumes with a stored token, it reloads the approval list from page 1
     * and both menus.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Shuts down the banner scheduler whenever the fragment stops, so ViewPageTask no longer runs;
     * onStart creates a fresh executor.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (scheduledExecutorService != null) {

            scheduledExecutorService.shutdown();
            scheduledExecutorService = null;
        }

    }


    /**
     * Starts the banner auto-advance every time the fragment starts; the matching shutdown in
     * onStop keeps only one executor alive per visible period.
     */
    @Override
    public void onStart() {
        super.onStart();
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

        // The first advance comes after 5 seconds, then one every 5 seconds counted from the end
        // of the previous run, because scheduleWithFixedDelay measures the delay after each run
        // finishes.
        scheduledExecutorService.scheduleWithFixedDelay(new OftenFragment.ViewPageTask(), 5, 5, TimeUnit.SECONDS);
    }
}
