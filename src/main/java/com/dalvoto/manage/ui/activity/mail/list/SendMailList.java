/*
 * Shows the outbox as a paged, pull-to-refresh list where the user can open, star, mark, select
 * and delete sent mails. onRefreshData loads page 1 under request id 1, and onLoadMoreRequested
 * appends later pages under id 2. onResponse dispatches on those ids and on 3 for mark-all-read, 4
 * for mark updates and 6 for deletes. Each change is posted through updataInfo or deleteInfo and
 * applied to the local rows at once by setData, which reads row indexes from the shared poss
 * string. Selection flags on the items in mailDatas drive edit mode, the select-all icon and the
 * bulk actions.
 */
package com.dalvoto.manage.ui.activity.mail.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.mail.bean.MailDataBean;
import com.dalvoto.manage.ui.activity.mail.bean.MailListBean;
import com.dalvoto.manage.ui.activity.mail.detail.MailDetial;
import com.dalvoto.manage.ui.activity.mail.edit.MailEdit;
import com.dalvoto.manage.ui.activity.mail.util.TabdialogUtil;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the adapter's load-more listener and as the click listener for the toolbar, search,
 * select-all and bulk-action views. Network results come back through the BaseActivity hooks
 * onResponse, onError, onAfter and noNetWork, each keyed by the request id given when the call was
 * made.
 */
public class SendMailList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected SwipeRecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected ActionBar mActionBar;

    protected RecyclerView.LayoutManager mLayoutManager;

    protected RecyclerView.ItemDecoration mItemDecoration;

    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Next page to request, which getUrl puts in the query. onRefreshData resets it to 1 and each
     * non-empty successful response advances it. After a first refresh it is 2, so the next
     * load-more asks for page 2 and then leaves it at 3.
     */
    protected int mPage = 1;
    protected ImageView button_menu;
    private LinearLayout right_bar_ll;
    private LinearLayout left_bar_ll;
    private TextView title_tv, right_tv;
    private LinearLayout searchLayout, buttomLayout;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private TextView txtOne, txtTwo, txtThree;
    private PopMenuMoreUtil popupWindow;
    /**
     * Overwritten by getTotalPage on every successful list response, whether it was a refresh or a
     * load-more.
     */
    private int totalPage = 0;
    /**
     * getUrl resets starttime and endtime to empty on every call. keyName holds the trimmed search
     * text and is sent as the title filter.
     */
    private String starttime = "", endtime = "", keyName = "";
    /**
     * Read once when the activity object is built and used for the mark and delete posts. getUrl
     * and getAllSendUrl read the token again on each call instead.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * isEdit switches rows to show selectors. isDetails is true when a mark request comes from
     * opening a mail, which hides the success toast. isAll true means the next select-all tap
     * selects every row.
     */
    private boolean isEdit = false, isMulitSelect = true, isDetails = false, isAll = true;
    /**
     * Comma-separated row indexes that setData consumes. getSelecterMailDatas builds it, and the
     * swipe and row-click handlers set it to a single index.
     */
    public String poss = "";
    private LinearLayout select_all_ll;
    protected ImageView select_all_iv;
    private TabdialogUtil tabdialogUtil;
    protected ImageView addMail;
    /**
     * Passed to startActivityForResult for the detail screen (1001) and the compose screen (1002).
     * onActivityResult branches on them.
     */
    private static final int requestCode = 1001;
    private static final int requestCodeUpdate = 1002;

    private LinearLayout check_top_left_ll, check_top_right_ll;
    private LinearLayout check_bottom_ll, bottom_bar_ll;//底部组件
    private TextView check_top_left_tv, check_top_right_tv;


    /**
     * Backing rows for the list. A refresh hands this same list to the adapter through setNewData,
     * so edits to its items appear after notifyDataSetChanged.
     */
    private List<MailDataBean> mailDatas = new ArrayList<>();
    /**
     * Scratch list reused by every action. It is cleared and refilled before each request, so it
     * holds only the mails the current action targets.
     */
    private List<MailDataBean> selecterMailDatas = new ArrayList<>();

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The delete button's width comes from a dimension resource, and MATCH_PARENT makes
            // its height equal the row's.
            int width = getResources().getDimensionPixelSize(R.dimen.mail_list_height);
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            SwipeMenuItem deleteItem = new SwipeMenuItem(SendMailList.this)
                    .setBackground(R.drawable.seal_btn_red_selector)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the right-hand menu gets an item, so delete appears when swiping from one side
            // only.
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed first so the row slides back before the list changes under it.
            menuBridge.closeMenu();

            // The direction tells which side's menu was tapped. Only the right side, reported as
            // -1, has a button.
            int direction = menuBridge.getDirection();
            menuBridge.getPosition();

            // -1 为右侧菜单
            if (direction == -1) {
                // Targets exactly one mail. The delete request goes out under id 6, and setData(5)
                // removes the row locally without waiting for the server's answer.
                selecterMailDatas.clear();
                MailDataBean mTmp = mailDatas.get(position);
                selecterMailDatas.add(mTmp);
                poss = String.valueOf(position);
                deleteInfo(selecterMailDatas);
                setData(5, poss);
            }
        }
    };

    @Override
    protected void initView() {
        // Registered first so getEventBus can receive "update_mail_list" while this screen lives.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("发件箱");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        button_menu.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        addMail = (ImageView) viewHelper.getView(R.id.addMail);
        right_tv.setVisibility(View.GONE);
        addMail.setVisibility(View.VISIBLE);
        // The label is set now but shown only in edit mode, where tapping the right bar cancels
        // selection through updateUI.
        right_tv.setText("取消");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        addMail.setOnClickListener(this);
        searchLayout = (LinearLayout) viewHelper.getView(R.id.searchLayout);
        buttomLayout = (LinearLayout) viewHelper.getView(R.id.buttomLayout);
        keyName_et = (EditText) viewHelper.getView(R.id.main_key_et);
        keyName_et.setHint("请输入邮件主题/发件人...");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.main_search_tv);
        search_keyname_tv.setOnClickListener(this);
        txtOne = (TextView) viewHelper.getView(R.id.txtOne);
        txtOne.setOnClickListener(this);
        txtTwo = (TextView) viewHelper.getView(R.id.txtTwo);
        txtTwo.setOnClickListener(this);
        txtThree = (TextView) viewHelper.getView(R.id.txtThree);
        txtThree.setOnClickListener(this);
        select_all_ll = (LinearLayout) viewHelper.getView(R.id.select_empl_all_ll);
        select_all_iv = (ImageView) viewHelper.getView(R.id.select_empl_all_iv);
        select_all_iv.setOnClickListener(this);
        select_all_ll.setOnClickListener(this);
        mAdapter = new TargetListAdapter();
        mRecyclerView = (SwipeRecyclerView) viewHelper.getView(R.id.recyclerview);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Binds load-more to this recycler view, so scrolling near the end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated with the refresh layout as parent only for layout params. Passing false leaves
        // attaching to the adapter.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pulling down always reloads from page 1 with the current keyName.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        // 菜单创建器;
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // Item的Menu点击;
        mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        mRecyclerView.setNestedScrollingEnabled(false);
        mActionBar = getSupportActionBar();
        mLayoutManager = createLayoutManager();
        mItemDecoration = createItemDecoration();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mailDatas.clear();
        //星标点击
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the star icon is registered through addOnClickListener in convert, so this
                // id check selects the star tap.
                if (view.getId() == R.id.imIsXing) {
                    isDetails = false;
                    selecterMailDatas.clear();
                    MailDataBean data_Bean = (MailDataBean) adapter.getItem(position);
                    selecterMailDatas.add(data_Bean);
                    // An isStar of "0" means unstarred, so mark "3" stars the mail and anything
                    // else sends "4" to unstar. updateDataIsX applies the same flip locally with
                    // the same test, keeping row and request in step.
                    if (!data_Bean.getIsStar().equals("") && data_Bean.getIsStar().equals("0")) {
                        updataInfo("3", selecterMailDatas);
                    } else {
                        updataInfo("4", selecterMailDatas);
                    }
                    updateDataIsX(position);


                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening an unread mail marks it read on the server (mark "1") and locally
                // (status 1) before the detail screen starts. isDetails set to true keeps the id 4
                // success toast quiet.
                Intent intent = new Intent(SendMailList.this, MailDetial.class);
                MailDataBean mTmp = mailDatas.get(position);
                isDetails = true;
                selecterMailDatas.clear();
                selecterMailDatas.add(mTmp);
                if (!mTmp.getIsRead().equals("") && mTmp.getIsRead().equals("0")) {
                    updataInfo("1", selecterMailDatas);
                    poss = String.valueOf(position);
                    setData(1, poss);
                }
                // The position travels to the detail screen and comes back in onActivityResult,
                // which uses it to update that same row.
                intent.putExtra("itemPosition", position);
                intent.putExtra("itemType", "2");
                intent.putExtra("mailDetail", mTmp);
                startActivityForResult(intent, requestCode);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {                               //Scroll

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Offset of the first visible child. It is 0 for an empty or missing list, so an
                // empty list counts as being at the top.
                int top = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();

                //判断是否滑动到顶部
                if (top >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1)) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
        // isRefreshEveryTime returns false here, so the first page load starts from initView.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Sets the flag on row pos, redraws, and recomputes the select-all icon through
     * getSelecterCount. The size check only guards an empty list.
     */
    private void selectAllEmpl(int pos, boolean isSelecter) {
        if (mailDatas.size() > 0) {
            mailDatas.get(pos).setSelect(isSelecter);
        }

        mAdapter.notifyDataSetChanged();
        getSelecterCount();
    }

    /**
     * 初始化菜单
     */
    private void initMenu() {
        // Entry 0 marks every outbox mail read (request id 3). Entry 1 enters selection mode.
        List<String> list = new ArrayList();
        list.add("全部已读");
        list.add("选择邮件");

        // Built again on every non-empty refresh. Before that, popupWindow is null, and the
        // right-bar handler checks for this.
        popupWindow = new PopMenuMoreUtil(this, list);
        popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                HashMap mMap = new HashMap();
                mMap.put("token", token);
                switch (position) {
                    case 0:
                        getAllReadData();
                        break;

                    case 1:
                        isEdit = true;
                        updateUI();
                        break;
                }

            }
        });
    }

    /**
     * Entering edit mode hides search and the menu button and shows the select-all bar, the bottom
     * action bar and the cancel label. Leaving it clears every selection flag and resets the
     * select-all icon with isAll true, so the next edit session starts clean. Either way the
     * adapter redraws because convert reads isEdit.
     */
    private void updateUI() {
        if (isEdit) {
            searchLayout.setVisibility(View.GONE);
            select_all_ll.setVisibility(View.VISIBLE);
            buttomLayout.setVisibility(View.VISIBLE);
            button_menu.setVisibility(View.GONE);
            right_tv.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.VISIBLE);
            button_menu.setVisibility(View.VISIBLE);
            buttomLayout.setVisibility(View.GONE);
            select_all_ll.setVisibility(View.GONE);
            right_tv.setVisibility(View.GONE);
            select_all_iv.setImageResource(R.mipmap.select_pre_icon);
            isAll = true;
            selecterMailDatas.clear();
            for (int i = 0; i < mailDatas.size(); i++) {
                mailDatas.get(i).setSelect(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.line_color));
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(SendMailList.this, mRecyclerView);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_mail_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off, so horizontal swipes reach the row menus.
        return false;
    }


    @Override
    public void onClick(View v) {
        Intent mIntent;
        switch (v.getId()) {
            case R.id.addMail:
                mIntent = new Intent(SendMailList.this, MailEdit.class);
                // The compose screen returns under 1002. onActivityResult then reloads page 1 on
                // RESULT_OK.
                startActivityForResult(mIntent, requestCodeUpdate);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.txtThree:
                // Each bulk action first rebuilds selecterMailDatas and poss from the current
                // flags, so it acts on the rows that are ticked now.
                getSelecterMailDatas();
                if (selecterMailDatas.size() > 0) {
                    UsualDialogger.Builder(this).setTitle("提示").setMessage("是否确定执行彻底删除操作?").setOnConfirmClickListener("确定", v1 -> {
                    }).setOnCancelClickListener("取消", v1 -> {
                    }).build().shown();
                } else {
                    UIUtils.showToast("请选择邮件");
                }
                break;
            case R.id.txtOne:
                getSelecterMailDatas();
                if (selecterMailDatas.size() > 0) {
                    // The type chosen in the dialog is sent as the server mark and reused as the
                    // setData status. Its values must therefore match setData's codes 1 to 4 for
                    // the local rows to change.
                    new TabdialogUtil(SendMailList.this, v, new TabdialogUtil.OnItemClickListener() {
                        @Override
                        public void onClickListener(int type) {
                            Log.i("type", "Type=" + type);
                            updataInfo(String.valueOf(type), getSelecterMailDatas());
                            setData(type, poss);
                        }
                    });
                } else {
                    UIUtils.showToast("请选择邮件");
                }

                break;

            case R.id.txtTwo:
                getSelecterMailDatas();
                if (selecterMailDatas.size() > 0) {
                    // Posts the delete under id 6, then removes the selected rows locally through
                    // setData(5) using the indexes in poss.
                    deleteInfo(getSelecterMailDatas());
                    setData(5, poss);
                } else {
                    UIUtils.showToast("请选择邮件");
                }
                break;

            case R.id.main_search_tv:
                // Blank or whitespace-only input clears the filter, so the search returns the
                // unfiltered outbox.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();

                // The layout manager is replaced by one whose smoothScrollToPosition drives
                // TopLinearSmoothScroller, so the scroll to position 0 ends with the first row
                // flush at the top.
                RecyclerView.SmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {

                    @Override

                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

                        super.smoothScrollToPosition(recyclerView, state, position);

                        scroller.setTargetPosition(position);

                        startSmoothScroll(scroller);

                    }

                };
                mRecyclerView.setLayoutManager(linearLayoutManager);

                mRecyclerView.smoothScrollToPosition(0);

                break;
            case R.id.select_empl_all_ll:
            case R.id.select_empl_all_iv:
                isDetails = false;
                // isAll toggles on each tap. When true, the tap selects everything and shows the
                // checked icon; when false, it clears everything.
                if (isAll) {
                    select_all_iv.setImageResource(R.mipmap.select_checked);
                    isAll = false;
                    selectedAll(true);
                } else {
                    select_all_iv.setImageResource(R.mipmap.select_pre_icon);
                    isAll = true;
                    selectedAll(false);
                }
                break;
            case R.id.right_bar_ll:
                isDetails = false;
                if (!isEdit) {
                    // The popup exists only after a non-empty refresh, and it is offered only when
                    // the adapter has rows.
                    if (mAdapter.getData().size() > 0 && popupWindow != null) {
                        popupWindow.show(v, 350);
                    } else {
                        UIUtils.showToast("暂无数据进行操作！");
                    }
                } else {
                    // A tap on the right bar in edit mode acts as cancel.
                    isEdit = false;
                    updateUI();
                }
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(SendMailList.this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(SendMailList.this, check_top_right_tv);
                break;
        }
    }

    /**
     * Rebuilds the selection from the row flags and records each selected index in poss. A comma
     * follows every index except that of the last row in the list. With rows 0 and 2 of 5 ticked,
     * poss becomes "0,2,". String.split drops the trailing empty piece, so setData still sees just
     * 0 and 2.
     */
    public List<MailDataBean> getSelecterMailDatas() {
        selecterMailDatas.clear();
        poss = "";
        for (int i = 0; i < mailDatas.size(); i++) {
            if (mailDatas.get(i).isSelect()) {
                selecterMailDatas.add(mailDatas.get(i));
                poss = poss + String.valueOf(i);
                if (i != mailDatas.size() - 1) {
                    poss = poss + ",";
                }
            }
        }
        return selecterMailDatas;
    }


    /**
     * Sets every row's flag to the given value and redraws. The caller sets the select-all icon
     * and isAll.
     */
    private void selectedAll(boolean isAllSelected) {
        for (int i = 0; i < mailDatas.size(); i++) {
            if (isAllSelected) {
                mailDatas.get(i).setSelect(true);
            } else {
                mailDatas.get(i).setSelect(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Counts ticked rows. When every row is ticked, it shows the checked icon and sets isAll
     * false, so the next select-all tap clears everything.
     */
    private void getSelecterCount() {
        int count = 0;
        for (int i = 0; i < mailDatas.size(); i++) {
            if (mailDatas.get(i).isSelect()) count += 1;
        }
        if (count == mailDatas.size()) {
            select_all_iv.setImageResource(R.mipmap.select_checked);
            isAll = false;
        } else {
            select_all_iv.setImageResource(R.mipmap.select_pre_icon);
        }
    }

    /**
     * 更改数据状态
     *
     * @param status
     * @param postion
     */
    public void setData(int status, String postion) {

        List<String> indexList = new ArrayList<String>();
        // A single index has no comma and is used whole. For example, "3" becomes [3], while "1,4"
        // becomes [1, 4].
        if (postion.contains(",")) {
            String[] indexItems = postion.split(",");
            for (int i = 0; i < indexItems.length; i++) {
                String posts = indexItems[i];
                indexList.add(posts);
            }
        } else {
            indexList.add(postion);
        }
        if (status == 1) {
            for (int i = 0; i < indexList.size(); i++) {
                mailDatas.get(Integer.valueOf(indexList.get(i))).setIsRead("1");
            }

        } else if (status == 2) {
            for (int i = 0; i < indexList.size(); i++) {
                mailDatas.get(Integer.valueOf(indexList.get(i))).setIsRead("0");
            }
        } else if (status == 3) {
            for (int i = 0; i < indexList.size(); i++) {
                mailDatas.get(Integer.valueOf(indexList.get(i))).setIsStar("1");
            }
        } else if (status == 4) {
            for (int i = 0; i < indexList.size(); i++) {
                mailDatas.get(Integer.valueOf(indexList.get(i))).setIsStar("0");
            }
        } else if (status == 5) {
            // 从后往前删除，避免下标错位
            for (int i = indexList.size() - 1; i >= 0; i--) {
                mailDatas.remove(Integer.valueOf(indexList.get(i)));
                mAdapter.remove(Integer.valueOf(indexList.get(i)));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Runs after mark-all-read succeeds, setting isRead to "1" on every loaded row.
     */
    public void updateData() {
        for (int i = 0; i < mailDatas.size(); i++) {
            mailDatas.get(i).setIsRead("1");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Flips the star on one row using the same "0" test as the star click handler. This makes the
     * local state match the mark that was just posted.
     */
    public void updateDataIsX(int position) {
        if (mailDatas.size() > 0) {
            if (!mailDatas.get(position).getIsStar().equals("") && mailDatas.get(position).getIsStar().equals("0")) {
                mailDatas.get(position).setIsStar("1");
            } else {
                mailDatas.get(position).setIsStar("0");
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Binds one MailDataBean to a row. It reads the activity's isEdit to choose between the
     * selector and the avatar.
     */
    private class TargetListAdapter extends BaseQuickAdapter<MailDataBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_mail_list_message);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, MailDataBean item) {
            ImageView arrowIv = (ImageView) helper.getView(R.id.common_input_center_r_iv);
            RelativeLayout rUserIm = (RelativeLayout) helper.getView(R.id.rUserIm);
            helper.setText(R.id.common_message_center_time_tv, item.getSendTime())
                    .setText(R.id.center_name_tv, item.getS_To())
                    .setText(R.id.common_message_center_content_tv, item.getSubject());
            arrowIv.setVisibility(View.GONE);
            rUserIm.setVisibility(View.VISIBLE);
            StringBuilder mStr = new StringBuilder();
            // Turns the raw recipient field into display names. Entries are split on ';'. Each
            // keeps the text before '<' when present, otherwise the part before '@', and entries
            // are joined with '、'. For example, "name<a@b>;user@host" shows as "name、user".
            if (!item.getS_To().equals("") && item.getS_To().contains(";")) {
                String[] emplIDs = item.getS_To().split(";");
                for (int i = 0; i < emplIDs.length; i++) {
                    if (!emplIDs[i].equals("") && emplIDs[i].contains("<")) {
                        mStr.append(emplIDs[i].split("<")[0]);
                    } else {
                        mStr.append(emplIDs[i].split("@")[0]);
                    }
                    if (i != emplIDs.length - 1) {
                        mStr.append("、");
                    }
                }
            } else if (item.getS_To().contains("<")) {
                mStr.append(item.getS_To().split("<")[0]);
            } else {
                mStr.append(item.getS_To().split("@")[0]);
            }
            helper.setText(R.id.common_message_center_name_tv, mStr.toString());
            // In BaseQuickAdapter, setGone(id, true) makes the view visible. Edit mode therefore
            // shows the selector and hides the avatar, and normal mode does the reverse.
            if (isEdit) {
                helper.setGone(R.id.imIsSelecter, true);
                helper.setGone(R.id.rUserIm, false);
            } else {
                helper.setGone(R.id.imIsSelecter, false);
                helper.setGone(R.id.rUserIm, true);
            }
            // An isRead of "0" means unread and shows the unread marker. Any other value hides it.
            if (!item.getIsRead().equals("") && item.getIsRead().equals("0")) {
                helper.setGone(R.id.isRead, true);
            } else {
                helper.setGone(R.id.isRead, false);
            }

            if (!item.getIsStar().equals("") && item.getIsStar().equals("0")) {
                helper.setImageResource(R.id.imIsXing, R.mipmap.icon_se_nux);
            } else {
                helper.setImageResource(R.id.imIsXing, R.mipmap.icon_se_x);
            }
            if (item.isSelect()) {
                helper.setImageResource(R.id.imIsSelecter, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.imIsSelecter, R.mipmap.select_pre_icon);
            }
            // Toggles this row's flag, then selectAllEmpl writes the same flag through the layout
            // position and refreshes the select-all icon.
            helper.setOnClickListener(R.id.imIsSelecter, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isMulitSelect) {
                        if (item.isSelect()) {
                            item.setSelect(false);
                        } else {
                            item.setSelect(true);
                        }
                    }
                    notifyDataSetChanged();
                    selectAllEmpl(helper.getLayoutPosition(), item.isSelect());
                }
            });

            // Registers the star icon so its taps reach onItemChildClick in initView rather than
            // the row click.
            helper.addOnClickListener(R.id.imIsXing);

        }
    }

    /**
     * Unregisters from EventBus to match the register call in initView, and clears the app-wide
     * isEditData flag.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<MailDataBean> tmp = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (tmp != null && tmp.size() > 0) {
                        // The page advances only when rows came back, so an empty result leaves
                        // the next request on the same page.
                        mPage += 1;
                        mailDatas.clear();
                        mailDatas.addAll(tmp);
                        mAdapter.setNewData(mailDatas);
                        // The popup is rebuilt only when the refresh returns rows, which is what
                        // lets the right-bar menu open.
                        initMenu();
                        RecyclerView.SmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {

                            @Override

                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

                                super.smoothScrollToPosition(recyclerView, state, position);

                                scroller.setTargetPosition(position);

                                startSmoothScroll(scroller);

                            }

                        };
                        mRecyclerView.setLayoutManager(linearLayoutManager);

                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        // An empty result still replaces the adapter's data, so the empty view
                        // appears instead of stale rows.
                        mailDatas.clear();
                        mAdapter.setNewData(mailDatas);
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity through ActivityCollector and sends the user
                    // to the login screen.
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
                    List<MailDataBean> tmp = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // Rows are appended to the list the adapter already holds. An empty page calls
                    // loadMoreEnd, which stops further load-more requests.
                    if (tmp != null && tmp.size() > 0) {
                        mailDatas.addAll(tmp);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failed load-more shows the retry state in the footer before any re-login
                    // check.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }

                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // Marks every loaded row read locally to match the server.
                    updateData();
                    mAdapter.notifyDataSetChanged();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Any code other than 200 or 103 shows the message and closes this screen.
                    finish();
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    // The toast is skipped when the mark came from opening a mail. On success,
                    // edit mode is always left and selection cleared.
                    if (!isDetails) {
                        UIUtils.showToast(response.getDes());

                    }
                    isEdit = false;
                    updateUI();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;

            case 6:
                // The rows were already removed locally by setData(5). Success only leaves edit
                // mode and clears the selection.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    isEdit = false;
                    updateUI();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1001 == requestCode && resultCode == RESULT_OK) {
            MailDataBean mTmp = (MailDataBean) data.getSerializableExtra("mailDataBean");
            int mPositon = data.getIntExtra("itemPosition", 0);
            mailDatas.get(mPositon).setIsStar(mTmp.getIsStar());
            mailDatas.get(mPositon).setIsRead(mTmp.getIsRead());
            mAdapter.notifyDataSetChanged();
        } else if (requestCodeUpdate == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Subscribe
    public void getEventBus(String strEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (strEvent.equals("update_mail_list")) {
                onRefreshData();
            }
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 全部已读
     */
    public void getAllReadData() {
        // Sends mark-all-read under request id 3. Its success handler then marks the local rows
        // read.
        if (!netHelper.checkUrl(getAllSendUrl())) {
            return;
        }
        netHelper.getOrPostRequest(3, getAllSendUrl(), getParameter(), null);
    }

    /**
     * Builds the outbox query from a fresh token, empty start and end times, the current page and
     * keyName. For example, page 2 with keyName "x" ends with "&page=2&endTime=&title=x".
     */
    protected String getUrl() {
        starttime = "";
        endtime = "";
        String strToken = SPUtils.getString("token", "");
        return HttpManager.zhongr_getEmailOutBoxList + "?token=" + strToken + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;
    }


    /**
     * 标记数据
     *
     * @param type
     * @param mails
     */
    private void updataInfo(String type, List<MailDataBean> mails) {
        HashMap mMap = new HashMap();
        mMap.put("token", token);
        mMap.put("mark", type);
        mMap.put("type", "2");
        String strEmailTypes = "";
        String strID = "";
        for (int i = 0; i < mails.size(); i++) {
            strID = strID + mails.get(i).getId();
            strEmailTypes = strEmailTypes + mails.get(i).getEmailType();
            if (i != mails.size() - 1) {
                strID = strID + ",";
                strEmailTypes = strEmailTypes + ",";
            }
        }
        mMap.put("emailTypes", strEmailTypes);
        mMap.put("ids", strID);
        mMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.zhongr_updateMarkedMail, mMap, null);
    }

    /**
     * 删除数据
     *
     * @param mails
     */
    private void deleteInfo(List<MailDataBean> mails) {
        HashMap mMap = new HashMap();
        mMap.put("token", token);
        mMap.put("type", "2");
        String strEmailTypes = "";
        String strID = "";
        for (int i = 0; i < mails.size(); i++) {
            strID = strID + mails.get(i).getId();
            strEmailTypes = strEmailTypes + mails.get(i).getEmailType();
            if (i != mails.size() - 1) {
                strID = strID + ",";
                strEmailTypes = strEmailTypes + ",";
            }
        }
        mMap.put("emailTypes", strEmailTypes);
        mMap.put("ids", strID);
        mMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(6, HttpManager.zhongr_updateEmailIsDeleteByID, mMap, null);
    }


    /**
     * Mark-all-read URL with a fresh token and type 2.
     */
    protected String getAllSendUrl() {
        String strToken = SPUtils.getString("token", "");
        return HttpManager.zhongr_updateAllTagsRead + "?token=" + strToken + "&type=2";
    }

    /**
     * Request parameters passed to getOrPostRequest for list and mark-all loads. Here there are
     * none, because everything travels in the URL.
     */
    protected String getParameter() {
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }


    /**
     * Parses the response JSON into MailListBean and returns its list.
     */
    protected List<MailDataBean> parseList(String response) {
        return GsonTools.changeGsonToBean(response, MailListBean.class).getList();
    }


    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }

        mSwipeRefreshLayout.setEnabled(false);

        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Reads total from the response parsed as VoteBean and divides it by 2 using integer division.
     * A total of 7 gives 3.
     */
    protected int getTotalPage(String response) {
        return GsonTools.changeGsonToBean(response, VoteBean.class).getTotal() / 2;
    }


    /**
     * Smooth scroller that ends with the target row aligned to the top edge. The layout managers
     * built after search and refresh use it for smoothScrollToPosition.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START; // 滚动到目标项时与顶部对齐
        }
    }

}
