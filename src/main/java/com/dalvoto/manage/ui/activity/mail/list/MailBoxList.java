/*
 * Shows an inbox as a paged, pull-to-refresh mail list with swipe-to-delete, per-mail star
 * toggling, a multi-select edit mode and a menu that marks every mail read. Page loads, mark
 * changes, mark-all-read and deletes go out through netHelper with request ids 1, 2, 4, 6 and 3,
 * and onResponse, onError and onAfter branch on those same ids to update rows, the load-more
 * footer and the refresh spinner. mailDatas holds the rows; selections live as flags on its beans
 * and are gathered into selecterMailDatas and the comma-joined position string poss. Local edits
 * are applied through setData or updateDataIsX right after the matching server request is sent,
 * without waiting for its reply.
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
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.mail.bean.MailDataBean;
import com.dalvoto.manage.ui.activity.mail.bean.MailListBean;
import com.dalvoto.manage.ui.activity.mail.detail.MailDetial;
import com.dalvoto.manage.ui.activity.mail.util.TabdialogUtil;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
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
 * Acts as its own load-more listener (onLoadMoreRequested) and click listener for the title bar,
 * search button, select-all row and the three bottom action buttons, all dispatched in onClick by
 * view id.
 */
public class MailBoxList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * One-based page of the list query: onRefreshData resets it to 1, onLoadMoreRequested raises
     * it before building the URL, and onError lowers it again when a load-more request fails.
     */
    protected int mPage = 1;
    protected SwipeRecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;

    protected ActionBar mActionBar;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView.ItemDecoration mItemDecoration;
    protected ImageView select_all_iv, button_menu;
    private LinearLayout check_bottom_ll, check_top_left_ll, check_top_right_ll, bottom_bar_ll, left_bar_ll, right_bar_ll, select_empls_ll, select_all_ll, searchLayout, buttomLayout;
    private TextView check_top_left_tv, check_top_right_tv, title_tv, right_tv, txtOne, txtTwo, txtThree, search_keyname_tv;
    private EditText keyName_et;
    /**
     * getUrl clears starttime and endtime on every call, so the list query always sends empty date
     * bounds; keyName is the trimmed search text, or "" for no filter.
     */
    private String starttime = "", endtime = "", keyName = "";
    /**
     * Read once when the activity object is built and used by updataInfo, deleteInfo and initMenu,
     * while getUrl and getAllSendUrl read the stored token again each time.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * isEdit switches rows and bars into multi-select mode. isAll true means the next select-all
     * tap selects every mail; false means it clears them. isDetails is set only when a mail is
     * marked read by opening it, which stops case 4 of onResponse from toasting.
     */
    private boolean isEdit = false, isMulitSelect = true, isAll = true, isDetails = false;
    private PopMenuMoreUtil popupWindow;
    private TabdialogUtil tabdialogUtil;

    /**
     * Request code for the detail screen; onActivityResult acts only on results that carry it.
     */
    private static final int requestCode = 1001;

    private boolean isLoadMore = false;
    private int totalPage = 0;

    /**
     * Comma-separated list positions that setData applies an action to, either rebuilt from the
     * selection flags by getSelecterMailDatas or set to one position by an item click or a swipe
     * delete.
     */
    public String poss = "";

    /**
     * mailDatas is the list the adapter shows; selecterMailDatas is a scratch list cleared and
     * refilled before each request that needs the affected mails.
     */
    private List<MailDataBean> mailDatas = new ArrayList<>();
    private List<MailDataBean> selecterMailDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_mail_list;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so getEventBus receives posts only while
        // this activity exists.
        EventBus.getDefault().register(this);
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("收件箱");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        button_menu.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("取消");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);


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

        //设置动画
        mAdapter.openLoadAnimation();

        // Tying the listener to mRecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its last row.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        // The empty view is shown by the adapter whenever it holds no rows, for example after a
        // refresh that returned no mails.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);

        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());


        setRecyclerViewManager();
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        mRecyclerView.setNestedScrollingEnabled(false);


        mLayoutManager = createLayoutManager();
        mItemDecoration = createItemDecoration();
        mAdapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Starts from an empty row list; the first page arrives through onRefreshData at the end
        // of initView.
        mailDatas.clear();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the star icon is routed here, through addOnClickListener in the adapter's
                // convert.
                switch (view.getId()) {
                    case R.id.imIsXing:
                        isDetails = false;
                        selecterMailDatas.clear();
                        MailDataBean dataBean = (MailDataBean) adapter.getItem(position);
                        selecterMailDatas.add(dataBean);
                        // A star value of "" or anything other than "0" counts as starred, so mark
                        // "4" unstars and "3" stars; updateDataIsX then flips the local value the
                        // same way, e.g. isStar "1" sends "4" and becomes "0".
                        if (dataBean.getIsStar().equals("") || !dataBean.getIsStar().equals("0")) {
                            updataInfo("4", selecterMailDatas);
                        } else {
                            updataInfo("3", selecterMailDatas);
                        }
                        updateDataIsX(position);
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MailBoxList.this, MailDetial.class);
                // The row is taken from mailDatas at the adapter position, so the two lists must
                // stay in the same order.
                MailDataBean mailDataBean = (MailDataBean) mailDatas.get(position);
                isDetails = true;
                selecterMailDatas.clear();
                selecterMailDatas.add(mailDataBean);

                // Only an unread mail (isRead "0") sends mark "1" and is marked read locally at
                // once through setData(1, position); isDetails set above keeps the reply from
                // showing a toast.
                if (!mailDataBean.getIsRead().equals("") && mailDataBean.getIsRead().equals("0")) {
                    updataInfo("1", selecterMailDatas);
                    poss = String.valueOf(position);
                    setData(1, poss);
                }

                // The position travels to the detail screen and back, so onActivityResult can copy
                // its star and read state into the same row.
                intent.putExtra("itemPosition", position);
                intent.putExtra("itemType", "1");
                intent.putExtra("mailDetail", mailDataBean);

                startActivityForResult(intent, requestCode);

            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The value is the top offset of the first visible child, not a position;
                // pull-to-refresh is enabled only when that offset is not negative and the list
                // cannot scroll further up, so pulling works only at the very top.
                int firstVisibleItemPosition = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    firstVisibleItemPosition = recyclerView.getChildAt(0).getTop();
                }
                mSwipeRefreshLayout.setEnabled(
                        (firstVisibleItemPosition >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1)));
            }
        });

        // isRefreshEveryTime returns false here, so the first page is always requested once the
        // views are wired.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Subscribe
    public void getEventBus(String data) {
        // The event is acted on only from API 24 upward; on older devices an "update_mail_list"
        // post does not refresh the list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (data.equals("update_mail_list")) {
                onRefreshData();
            }
        }
    }


    /**
     * Sets one row's flag to the given value, redraws, then recounts so the select-all icon
     * follows; the row's own click handler has already flipped the flag, so this re-applies the
     * same value.
     */
    private void selectAllEmpl(int pos, boolean isAll) {
        if (mailDatas.size() > 0) {
            mailDatas.get(pos).setSelect(isAll);
        }
        mAdapter.notifyDataSetChanged();
        getSelecterCount();
    }

    /**
     * Rebuilt after every non-empty refresh; position 0 posts mark-all-read as request 3 and
     * position 1 enters edit mode without any request.
     */
    private void initMenu() {
        ArrayList<String> menuList = new ArrayList<>();
        menuList.add("全部已读");
        menuList.add("选择邮件");
        popupWindow = new PopMenuMoreUtil(MailBoxList.this, menuList);
        popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                HashMap<String, String> params = new HashMap<>();
                params.put("token", token);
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
     * 更新ui
     */
    private void updateUI() {
        // Leaving edit mode also resets the select-all icon and isAll and clears every row's
        // selection flag, so a new edit session starts with nothing selected.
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

    /**
     * Items布局管理器
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Item 的 分割线
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.line_color));
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    //单击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv:
                // Text that is empty or only spaces clears the filter, and the refresh sends an
                // empty title.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                // A fresh layout manager routes smoothScrollToPosition through
                // TopLinearSmoothScroller, so scrolling to row 0 lines it up with the top of the
                // list instead of merely bringing it into view.
                final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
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
            case R.id.right_bar_ll:
                isDetails = false;
                // popupWindow exists only after a refresh returned mails. The mail count check
                // keeps the menu from opening on an empty list.
                if (!isEdit) {
                    if (popupWindow != null && mailDatas.size() > 0) {
                        popupWindow.show(v, 350);
                    } else {
                        UIUtils.showToast("暂无数据进行操作！");
                    }
                } else {
                    isEdit = false;
                    updateUI();
                }
                break;
            case R.id.select_empl_all_iv:
            case R.id.select_empl_all_ll:
                isDetails = false;
                // Each tap alternates: with isAll true every row is selected and the checked icon
                // shown, the next tap clears all rows and restores the plain icon.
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
            case R.id.txtOne:
                isDetails = false;
                // Rebuilds selecterMailDatas and poss from the row flags before the count is
                // checked.
                getSelecterMailDatas();
                if (selecterMailDatas.size() > 0) {
                    new TabdialogUtil(this, v, new TabdialogUtil.OnItemClickListener() {
                        @Override
                        public void onClickListener(int mType) {
                            Log.i("type", "Type=" + mType);
                            updataInfo(String.valueOf(mType), getSelecterMailDatas());
                            setData(mType, poss);
                        }
                    });
                } else {
                    UIUtils.showToast("请选择邮件");
                }
                break;
            case R.id.txtTwo:
                getSelecterMailDatas();
                if (selecterMailDatas.size() > 0) {
                    // The delete is sent as request 6 and the rows are removed locally right away
                    // by setData(5), before any reply.
                    deleteInfo(getSelecterMailDatas());
                    setData(5, poss);
                } else {
                    UIUtils.showToast("请选择邮件");
                }
                break;
            case R.id.txtThree:
                getSelecterMailDatas();
                if (selecterMailDatas.size() > 0) {
                    UsualDialogger.Builder(this)
                            .setTitle("提示")
                            .setMessage("是否确定执行彻底删除操作?")
                            .setOnConfirmClickListener("确定", (v1) -> {

                            })
                            .setOnCancelClickListener("取消", (v13) -> {

                            })
                            .build()
                            .shown();
                } else {
                    UIUtils.showToast("请选择邮件");
                }
                break;
        }


    }


    /**
     * 选择邮件
     */
    public List<MailDataBean> getSelecterMailDatas() {
        // Worked example: with four rows and rows 0 and 2 selected, poss becomes "0,2," because a
        // comma follows every index except that of the last row; setData's split drops the
        // trailing empty piece, giving positions 0 and 2. If only row 3 is selected, poss is "3".
        selecterMailDatas.clear();
        poss = "";
        for (int i = 0; i < mailDatas.size(); i++) {
            if (mailDatas.get(i).isSelect()) {
                selecterMailDatas.add(mailDatas.get(i));
                poss += String.valueOf(i);
                if (i != (mailDatas.size() - 1)) {
                    poss += ",";
                }
            }
        }
        return selecterMailDatas;
    }

    /**
     * 全选/反选
     */
    private void selectedAll(boolean isAll) {
        // Only flags change here; getSelecterMailDatas later turns them into the list and
        // positions an action uses.
        for (int i = 0; i < mailDatas.size(); i++) {
            if (isAll) {
                mailDatas.get(i).setSelect(true);
            } else {
                mailDatas.get(i).setSelect(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置全选
     */
    private void getSelecterCount() {
        // When every row is selected the icon shows checked and isAll becomes false, so the next
        // select-all tap clears; an empty list also counts as all selected, since 0 equals 0.
        int count = 0;
        //查找被选中的邮件
        for (int i = 0; i < mailDatas.size(); i++) {
            if (mailDatas.get(i).isSelect()) {
                count++;
            }
        }
        // In the else branch only the icon is reset and isAll keeps its value.
        if (count == mailDatas.size()) {
            select_all_iv.setImageResource(R.mipmap.select_checked);
            isAll = false;
        } else {
            select_all_iv.setImageResource(R.mipmap.select_pre_icon);
        }
    }

    /**
     * Splits strPoss into positions, e.g. "1,4" gives 1 and 4 and "3" gives 3; every caller passes
     * at least one position, since the button paths check the selection count first and the item
     * paths pass their own position.
     */
    public void setData(int mType, String strPoss) {
        List<String> listPoss = new ArrayList<>();
        if (strPoss.contains(",")) {
            String[] selectPos = strPoss.split(",");
            for (int i = 0; i < selectPos.length; i++) {
                listPoss.add(selectPos[i]);
            }
        } else {
            listPoss.add(strPoss);
        }

        // Codes 1 and 2 set isRead to "1" and "0", codes 3 and 4 set isStar to "1" and "0", and 5
        // removes the rows; any other code only redraws.
        if (mType == 1) {
            for (int i = 0; i < listPoss.size(); i++) {
                mailDatas.get(Integer.valueOf(listPoss.get(i))).setIsRead("1");
            }
        } else if (mType == 2) {
            for (int i = 0; i < listPoss.size(); i++) {
                mailDatas.get(Integer.valueOf(listPoss.get(i))).setIsRead("0");
            }
        } else if (mType == 3) {
            for (int i = 0; i < listPoss.size(); i++) {
                mailDatas.get(Integer.valueOf(listPoss.get(i))).setIsStar("1");
            }
        } else if (mType == 4) {
            for (int i = 0; i < listPoss.size(); i++) {
                mailDatas.get(Integer.valueOf(listPoss.get(i))).setIsStar("0");
            }
        } else if (mType == 5) {
            // 从后往前删除，避免前面的删除使后面的位置偏移
            for (int i = listPoss.size() - 1; i >= 0; i--) {
                mailDatas.remove(Integer.valueOf(listPoss.get(i)));
                mAdapter.remove(Integer.valueOf(listPoss.get(i)));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Applied after a successful mark-all-read (case 3 of onResponse), setting isRead "1" on every
     * loaded row.
     */
    public void updateData() {
        for (int i = 0; i < mailDatas.size(); i++) {
            mailDatas.get(i).setIsRead("1");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Flips the star state with the same test as the star click, where "" or anything but "0"
     * counts as starred and becomes "0", otherwise "1".
     */
    public void updateDataIsX(int pos) {
        if (mailDatas.size() > 0) {
            if (mailDatas.get(pos).getIsStar().equals("") || !mailDatas.get(pos).getIsStar().equals("0")) {
                mailDatas.get(pos).setIsStar("0");
            } else {
                mailDatas.get(pos).setIsStar("1");
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 返回结果处理（请求）
     *
     * @param response
     * @param requestId
     */
    @Override
    protected void onResponse(BaseResponse response, int requestId) {
        // Request ids come from the first argument of the netHelper calls: 1 refresh, 2 load more,
        // 3 mark all read, 4 mark selected mails, 6 delete.
        switch (requestId) {
            case 1://刷新
                if (response.getCode() == 200) {
                    List<MailDataBean> list = parseList(response.getData());
                    //计算总页数
                    totalPage = getTotalPage(response.getData());
                    // A refresh with no mails clears mailDatas, shows the empty view and leaves
                    // the menu as it was.
                    if (list != null && list.size() > 0) {
                        // The refresh replaces the rows instead of appending, and initMenu
                        // recreates the menu now that mails exist.
                        mailDatas.clear();
                        mailDatas.addAll(list);
                        mAdapter.setNewData(mailDatas);
                        initMenu();
                    } else {
                        mailDatas.clear();
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is handled as an expired session here and in the other branches:
                    // toast, close every activity through ActivityCollector, open the login screen
                    // and finish this one.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2://加载更多
                if (response.getCode() == 200) {
                    List<MailDataBean> list = parseList(response.getData());
                    //计算总页数
                    totalPage = getTotalPage(response.getData());
                    // Appended rows reach the screen through mailDatas, the list handed to
                    // setNewData by the last non-empty refresh; an empty page ends loading with
                    // loadMoreEnd.
                    if (list != null && list.size() > 0) {
                        mailDatas.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }

                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent loginintent = new Intent(this, LoginActivity.class);
                        this.startActivity(loginintent);
                        finish();
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // updateData already redraws, so the second notify only repeats it.
                    updateData();
                    mAdapter.notifyDataSetChanged();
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
            case 4:
                if (response.getCode() == 200) {
                    // The toast is skipped when the mark came from opening a mail, since the user
                    // is then on the detail screen.
                    if (!isDetails) {
                        UIUtils.showToast(response.getDes());
                    }
                    // A successful mark always leaves edit mode, which also clears all selections
                    // through updateUI.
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
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resets a flag shared through BaseApplication when this screen goes away.
        BaseApplication.isEditData = false;
    }

    @Override
    protected void onError(Call call, Exception e, int requestId) {
        super.onError(call, e, requestId);
        // Clears the load-more footer on a failed page so it can be requested again. mPage goes
        // back to the last loaded page, so the failed page is asked for again.
        if (requestId == 2) {
            mPage--;
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started when there is no network, since no response
        // will end it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 网络请求返回之后的回调（请求）、无论成功失败
     *
     * @param requestId
     */
    @Override
    protected void onAfter(int requestId) {
        super.onAfter(requestId);
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Each request type re-enables what it disabled: onRefreshData turns load more off and
        // onLoadMoreRequested turns pull-to-refresh off, and each is turned back on here once its
        // request ends, whether it succeeded or failed.
        switch (requestId) {
            case 1:
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    // 处理结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MailBoxList.requestCode) {
            if (resultCode == RESULT_OK) {
                // The detail screen returns the possibly changed bean plus the row position; a
                // missing position falls back to row 0.
                MailDataBean mailDataBean = (MailDataBean) data.getSerializableExtra("mailDataBean");
                int position = data.getIntExtra("itemPosition", 0);
                mailDatas.get(position).setIsStar(mailDataBean.getIsStar());
                mailDatas.get(position).setIsRead(mailDataBean.getIsRead());
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 是否在每次界面显示时都刷新
     *
     * @return
     */
    protected boolean isRefreshEveryTime() {
        // Hook for subclasses; returning true would skip the first load that initView otherwise
        // starts.
        return false;
    }


    /**
     * 刷新第一页
     */
    @Override
    public void onRefreshData() {
        // Resets paging before the URL is built, since getUrl reads mPage; if the URL check fails
        // nothing is sent and the spinner is never started.
        mPage = 1;
        isLoadMore = false;

        //请求接口
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    public void getAllReadData() {
        //请求接口
        if (!netHelper.checkUrl(getAllSendUrl())) {
            return;
        }
        // Sent as request 3, whose success branch marks every loaded row read.
        netHelper.getOrPostRequest(3, getAllSendUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String comUrl = HttpManager.zhongr_getEmailInBoxList;
        String token = SPUtils.getString("token", "");
        endtime = "";
        starttime = "";
        // Worked example: with mPage 2 and keyName "abc" the query part is
        // "?token=<token>&startTime=&page=2&endTime=&title=abc", with values appended as they are.
        comUrl = HttpManager.zhongr_getEmailInBoxList + "?" + "token=" + token + "&" + "startTime=" + starttime + "&" + "page=" + mPage + "&" + "endTime=" + endtime + "&" + "title=" + keyName;
        return comUrl;
    }

    /**
     * 更改邮件状态
     */
    private void updataInfo(String code, List<MailDataBean> listMailDatas) {
        // Sends a mark code for the given mails as request 4; ids and emailTypes are joined in the
        // same order, so two mails with ids 7 and 9 give ids "7,9" and their two types in matching
        // places.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("mark", code);
        params.put("type", "1");
        String ids = "", codes = "";
        for (int i = 0; i < listMailDatas.size(); i++) {
            ids += listMailDatas.get(i).getId();
            codes += listMailDatas.get(i).getEmailType();
            if (i != (listMailDatas.size() - 1)) {
                ids += ",";
                codes += ",";
            }
        }
        params.put("emailTypes", codes);
        params.put("ids", ids);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());

        netHelper.postRequest(4, HttpManager.zhongr_updateMarkedMail, params, null);
    }

    /**
     * 删除数据
     */
    private void deleteInfo(List<MailDataBean> listMailDatas) {
        // Builds the same ids and emailTypes pair as updataInfo but without a mark and sends it as
        // request 6 to the delete endpoint.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type", "1");
        String ids = "", codes = "";
        for (int i = 0; i < listMailDatas.size(); i++) {
            ids += listMailDatas.get(i).getId();
            codes += listMailDatas.get(i).getEmailType();
            if (i != (listMailDatas.size() - 1)) {
                ids += ",";
                codes += ",";
            }
        }
        params.put("emailTypes", codes);
        params.put("ids", ids);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(6, HttpManager.zhongr_updateEmailIsDeleteByID, params, null);
    }

    protected String getAllSendUrl() {
        String comUrl = HttpManager.zhongr_updateAllTagsRead;
        String token = SPUtils.getString("token", "");
        // The query is "?token=<token>&type=1", the same type value the mark and delete requests
        // send.
        comUrl = comUrl + "?" + "token=" + token + "&" + "type=1";
        return comUrl;
    }

    //获取参数
    protected String getParameter() {
        // Returning null leaves all query data in the URL built by getUrl; subclasses may
        // override.
        return null;
    }


    protected List<MailDataBean> parseList(String response) {
        // Parses the response body into a MailListBean and returns its list, which the callers in
        // onResponse check for null and emptiness.
        MailListBean performanceBean = GsonTools.changeGsonToBean(response, MailListBean.class);
        return performanceBean.getList();
    }

    protected int getTotalPage(String response) {
        MailListBean performanceBean = GsonTools.changeGsonToBean(response, MailListBean.class);
        int total = performanceBean.getTotal();
        // Integer division by 2, e.g. a total of 25 gives 12 and a total of 1 gives 0.
        int page = total / 2;
        return page;
    }

    @Override
    public void onLoadMoreRequested() {
        // The URL is checked for the current page; mPage is raised afterwards, so the request asks
        // for the next page and onError lowers it again if that request fails.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        isLoadMore = true;
        mPage++;
        // Pull-to-refresh stays off until onAfter for request 2, so a refresh cannot reset paging
        // while a page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * true表示支持滑动退出
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * 平滑滚动时将目标项对齐到顶部
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        /**
         * SNAP_TO_START aligns the target row's top with the top of the list when the smooth
         * scroll ends.
         */
        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

    // 设置侧滑菜单项
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // One red delete item on the right edge, as wide as the mail_list_height dimension and
            // as tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.mail_list_height);
            SwipeMenuItem deleteItem = new SwipeMenuItem(MailBoxList.this)
                    .setBackground(R.drawable.seal_btn_red_selector)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    // RecyclerView的Item的Menu点击监听。
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            menuBridge.getPosition();
            // Only the right-side menu, which holds the delete item, triggers a delete: it is sent
            // as request 6 for that one mail and the row is removed locally at once through
            // setData(5).
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                selecterMailDatas.clear();
                MailDataBean dataBean = (MailDataBean) mailDatas.get(position);
                selecterMailDatas.add(dataBean);
                poss = String.valueOf(position);
                deleteInfo(selecterMailDatas);
                setData(5, poss);
            }
        }
    };

    /**
     * Binds each MailDataBean to one item_mail_list_message row and reads the activity's isEdit
     * and isMulitSelect fields while binding.
     */
    private class TargetListAdapter extends BaseQuickAdapter<MailDataBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_mail_list_message);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final MailDataBean item) {
            ImageView headImage = helper.getView(R.id.common_input_center_r_iv);
            helper.setText(R.id.common_message_center_name_tv, item.getSenderName())
                    .setText(R.id.common_message_center_time_tv, item.getSendTime())
                    .setText(R.id.common_message_center_content_tv, item.getSubject());
            // In edit mode the selection icon replaces the avatar, and outside it the avatar comes
            // back; updateUI redraws all rows so this takes effect.
            if (isEdit) {
                helper.setGone(R.id.imIsSelecter, true);
                helper.setGone(R.id.common_input_center_r_iv, false);
            } else {
                helper.setGone(R.id.imIsSelecter, false);
                helper.setGone(R.id.common_input_center_r_iv, true);
            }

            // The read marker's visibility depends on whether isRead is exactly "0", the value the
            // activity treats as unread.
            if (item.getIsRead().equals("") || !item.getIsRead().equals("0")) {
                helper.setGone(R.id.isRead, false);
            } else {
                helper.setGone(R.id.isRead, true);
            }

            // Same star test as the activity: "" or anything but "0" shows the starred icon.
            if (item.getIsStar().equals("") || !item.getIsStar().equals("0")) {
                helper.setImageResource(R.id.imIsXing, R.mipmap.icon_se_x);
            } else {
                helper.setImageResource(R.id.imIsXing, R.mipmap.icon_se_nux);
            }

            final Context mContext = this.mContext;
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), headImage, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            if (item.isSelect()) {
                helper.setImageResource(R.id.imIsSelecter, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.imIsSelecter, R.mipmap.select_pre_icon);
            }
            helper.setOnClickListener(R.id.imIsSelecter, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isMulitSelect is assigned only at its declaration, so every tap flips the
                    // row's flag before the select-all icon is recounted.
                    if (isMulitSelect) {
                        if (item.isSelect()) {
                            item.setSelect(false);
                        } else {
                            item.setSelect(true);
                        }
                    }
                    notifyDataSetChanged();
                    //统计被选中的邮件
                    selectAllEmpl(helper.getLayoutPosition(), item.isSelect());
                }
            });

            // Makes taps on the star icon reach the activity's OnItemChildClickListener, which
            // sends the star change and flips the local value.
            helper.addOnClickListener(R.id.imIsXing);
        }
    }
}
