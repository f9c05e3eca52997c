/*
 * Shows a paged, searchable list of starred mail and lets the user open, star or unstar, mark read
 * or unread, and delete mails, singly or in a multi-select edit mode. Every server call goes
 * through netHelper with a numeric id (1 refresh, 2 load more, 3 mark all read, 4 mark update, 6
 * delete), and onResponse and onAfter branch on that id. mailDatas is the one list the adapter
 * displays, so each local change to it must be followed by notifyDataSetChanged. Local edits are
 * applied by setData right after the request is posted, not after the reply, with the affected row
 * positions carried in the comma-joined poss string. The isEdit flag switches between the search
 * bar and the selection bars, and updateUI clears all selection when edit mode ends.
 */
package com.dalvoto.manage.ui.activity.mail.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.dalvoto.manage.model.bean.OA.VoteBean;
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
import java.util.Map;

import okhttp3.Call;

/**
 * Activity backing the starred-mail screen; it is also the adapter's load-more listener and the
 * click listener for every header and bottom-bar view registered in initView.
 */
@SuppressWarnings("ALL")
public class MailStartXList extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Request code for the detail screen; onActivityResult only accepts results that carry this
     * code and RESULT_OK.
     */
    private static final int requestCode = 1001;
    protected SwipeRecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected TextView tvEmpty;
    protected View emptyView;
    protected ImageView ivEmpty, select_all_iv, button_menu;
    /**
     * Page number sent by getUrl; reset to 1 by onRefreshData and advanced only after a page
     * arrives with items, so refresh asks for page 1, the next load more for page 2, and so on.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView.ItemDecoration mItemDecoration;
    protected ActionBar mActionBar;
    private TextView title_tv, right_tv, search_keyname_tv, check_top_left_tv, check_top_right_tv;
    private TextView txtOne, txtTwo, txtThree;
    private EditText keyName_et;
    private LinearLayout left_bar_ll, right_bar_ll, buttomLayout, check_top_left_ll, select_empls_ll, check_top_right_ll,
            select_all_ll, check_bottom_ll, searchLayout, bottom_bar_ll;

    private String starttime = "", endtime = "", keyName = "";
    /**
     * Read once when the activity is constructed and sent with the POST calls, whereas getUrl and
     * getAllSendUrl read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private PopMenuMoreUtil popupWindow;
    private boolean isEdit = false;//是否显示checkBox
    /**
     * Lets a tap on a row's selection icon flip its selected state; it is set only here.
     */
    private boolean isMulitSelect = true;
    /**
     * True while a mark-read request comes from opening a mail, so the mark-update reply shows no
     * toast in that case.
     */
    private boolean isDetails = false;
    /**
     * True means the next tap on the select-all control selects every row; false means it clears
     * them.
     */
    private boolean isAll = true;
    private TabdialogUtil tabdialogUtil;
    /**
     * Backing list handed to the adapter through setNewData, so positions in it are adapter
     * positions.
     */
    private List<MailDataBean> mailDatas = new ArrayList<>();
    /**
     * Reused buffer for the mails that the next mark or delete request acts on; it is cleared
     * before each use.
     */
    private List<MailDataBean> selecterMailDatas = new ArrayList<>();
    /**
     * Comma-separated row positions of the mails being acted on, such as "1,3,", which setData
     * parses to update those rows locally.
     */
    public String poss = "";

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("星标邮件");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        button_menu = viewHelper.getView(R.id.button_menu);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        button_menu.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("取消");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        searchLayout = viewHelper.getView(R.id.searchLayout);
        buttomLayout = viewHelper.getView(R.id.buttomLayout);
        keyName_et = viewHelper.getView(R.id.main_key_et);//主题
        keyName_et.setHint("请输入邮件主题/发件人...");
        search_keyname_tv = viewHelper.getView(R.id.main_search_tv);
        search_keyname_tv.setOnClickListener(this);
        txtOne = viewHelper.getView(R.id.txtOne);
        txtOne.setOnClickListener(this);
        txtTwo = viewHelper.getView(R.id.txtTwo);
        txtTwo.setOnClickListener(this);
        txtThree = viewHelper.getView(R.id.txtThree);
        txtThree.setOnClickListener(this);


        select_all_ll = viewHelper.getView(R.id.select_empl_all_ll);
        select_all_iv = viewHelper.getView(R.id.select_empl_all_iv);
        select_all_iv.setOnClickListener(this);
        select_all_ll.setOnClickListener(this);

        // The adapter must exist before the load-more listener, empty view and load-more view are
        // attached to it below.
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.recyclerview);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Load more is switched off while a refresh runs (onRefreshData) and back on in onAfter
        // for id 1, so the two requests do not overlap.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater()
                .inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        //自定义加载更多布局
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Preload distance of one item: the next page is requested as the list nears its last row.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });


        // Shared helper setup runs before the swipe menu and listeners are attached.
        setRecyclerViewManager();
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        mRecyclerView.setNestedScrollingEnabled(false);//禁用嵌套滚动
        mActionBar = getSupportActionBar();
        mLayoutManager = createLayoutManager();
        mItemDecoration = createItemDecoration();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The list starts empty; the first refresh below fills it.
        mailDatas.clear();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the star icon is routed here because the adapter registers that icon
                // with addOnClickListener.
                if (view.getId() == R.id.imIsXing) {
                    isDetails = false;
                    selecterMailDatas.clear();
                    MailDataBean mailDatabeans = (MailDataBean) adapter.getItem(position);
                    selecterMailDatas.add(mailDatabeans);
                    // Star state "0" means unstarred, so the request sends mark 3 to star it; any
                    // other value sends mark 4 to clear the star.
                    if (!mailDatabeans.getIsStar().equals("") && mailDatabeans.getIsStar().equals("0")) {
                        updataInfo("3", selecterMailDatas);
                    } else {
                        updataInfo("4", selecterMailDatas);

                    }
                    // Updates the row at once without waiting for the reply; clearing a star also
                    // removes the row from this list.
                    updateDataIsX(position);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MailStartXList.this, MailDetial.class);
                // Reads from mailDatas directly, which holds the same rows as the adapter.
                MailDataBean mailDatabeans = mailDatas.get(position);
                isDetails = true;
                selecterMailDatas.clear();
                selecterMailDatas.add(mailDatabeans);
                // An unread mail is marked read on the server and locally before the detail screen
                // opens, so the unread dot is gone on return.
                if (!mailDatabeans.getIsRead().equals("") && mailDatabeans.getIsRead().equals("0")) {
                    updataInfo("1", selecterMailDatas);
                    poss = String.valueOf(position);
                    setData(1, poss);
                }
                intent.putExtra("itemPosition", position);
                intent.putExtra("itemType", "4");
                intent.putExtra("mailDetail", mailDatabeans);
                // The detail screen gets the row position and mail; onActivityResult uses the
                // returned position to copy back the star and read states.
                startActivityForResult(intent, requestCode);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Top edge of the first visible child, or 0 when there is no child, so an empty
                // list still allows pull-to-refresh.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only when the list is scrolled fully to the top, so a
                // downward drag mid-list scrolls instead of refreshing.
                mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));

            }
        });
        // isRefreshEveryTime returns false here, so the first page is always requested once the
        // views are built.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 平滑滚动时使目标项与列表顶部对齐
     **/
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        /**
         * SNAP_TO_START lines the target item's top edge up with the list's top edge instead of
         * scrolling only until the item is visible.
         */
        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

    /**
     * Adds one red "delete" button to the right-hand swipe menu of each row, as wide as the
     * mail_list_height dimension and as tall as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.mail_list_height);
            swipeRightMenu.addMenuItem(new SwipeMenuItem(MailStartXList.this)
                    .setBackground(R.drawable.seal_btn_red_selector)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };

    /**
     * Handles taps on the swipe menu; only the right-side menu is acted on.
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单
            int menuPosition = menuBridge.getPosition(); // 菜单在Item中的Position

            // Deletes the swiped row: the request carries its id, and setData type 5 removes it
            // from the list right away.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                UIUtils.showToast("list第" + position + " 右侧菜单第" + menuPosition);
                selecterMailDatas.clear();
                MailDataBean mail = mailDatas.get(position);
                selecterMailDatas.add(mail);
                poss = String.valueOf(position);
                deleteInfo(selecterMailDatas);
                // poss holds a single position here, which setData handles in its no-comma branch.
                setData(5, poss);
            }
        }
    };


    /**
     * 更新单个邮件的选中状态并判断是否全选
     *
     * @param pos
     */
    private void selectAllEmpl(int pos, boolean isSelecter) {
        // The size check avoids an index error on an empty list; after marking the row, the
        // select-all icon is brought in line with the new count.
        if (mailDatas.size() > 0) {
            mailDatas.get(pos).setSelect(isSelecter);
        }
        mAdapter.notifyDataSetChanged();
        getSelecterCount();
    }

    /**
     * Builds the overflow menu with "mark all read" and "select mails"; it is created after each
     * refresh that returns data, and the right bar only shows it while the list is non-empty.
     */
    private void initMenu() {
        List<String> menuItems = new ArrayList<>();
        menuItems.add("全部已读");
        menuItems.add("选择邮件");
        // Position 0 asks the server to mark all read, and position 1 enters edit mode so
        // selection icons and the bottom action bar appear.
        popupWindow = new PopMenuMoreUtil(this, menuItems);
        popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                Map<String, String> parm = new HashMap<>();
                parm.put("token", token);
                switch (position) {
                    case 0://全部已读
                        getAllReadData();
                        break;
                    case 1://选择邮件
                        isEdit = true;
                        updateUI();
                        break;
                }

            }
        });
    }


    private void updateUI() {
        // Edit mode swaps the search bar and menu icon for the select-all row, the bottom action
        // bar and the cancel text.
        if (isEdit) {
            searchLayout.setVisibility(View.GONE);
            select_all_ll.setVisibility(View.VISIBLE);
            buttomLayout.setVisibility(View.VISIBLE);
            button_menu.setVisibility(View.GONE);
            right_tv.setVisibility(View.VISIBLE);
        } else {
            // Leaving edit mode restores the search bar and resets every row's selection and the
            // select-all state, so the next edit session starts empty.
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
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Dispatches clicks from the header, search button, select-all controls and the three
     * bottom-bar actions.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.main_search_tv://搜索
                // A blank or whitespace-only search box sends an empty title, which refreshes
                // without a keyword.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();

                //滑动到顶部
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // Swaps in a layout manager whose smooth scroll uses TopLinearSmoothScroller, so
                // scrolling to position 0 puts the first row flush with the top.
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
            // Outside edit mode this opens the overflow menu, but only when there are rows; inside
            // edit mode the same view is "cancel" and leaves edit mode.
            case R.id.right_bar_ll://更多
                isDetails = false;
                if (!isEdit) {
                    if (mailDatas.size() > 0) {
                        popupWindow.show(v, 350);
                    } else {
                        UIUtils.showToast("暂无数据进行操作！");
                    }

                } else {
                    isEdit = false;
                    updateUI();
                }
                break;
            case R.id.select_empl_all_iv://全选
            case R.id.select_empl_all_ll://全选
                isDetails = false;
                // Toggles between selecting and clearing all rows, flipping the icon and isAll
                // together so the next tap does the opposite.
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
            case R.id.txtOne://标记
                // Rebuilds selecterMailDatas and poss from the rows' selected flags before the
                // size check.
                getSelecterMailDatas();
                if (selecterMailDatas.size() > 0) {
                    new TabdialogUtil(this, v, new TabdialogUtil.OnItemClickListener() {
                        @Override
                        public void onClickListener(int type) {
                            Log.i("type", "Type=" + type);
                            // The dialog's chosen type is sent as the mark value and also applied
                            // locally through setData with the positions in poss.
                            updataInfo(String.valueOf(type), getSelecterMailDatas());
                            setData(type, poss);
                        }
                    });
                } else {
                    UIUtils.showToast("请选择邮件");
                }
                break;
            case R.id.txtTwo://删除
                // The same selection rebuild as for marking; a delete posts request 6 and drops
                // the selected rows locally with setData type 5.
                getSelecterMailDatas();
                if (selecterMailDatas.size() > 0) {
                    deleteInfo(getSelecterMailDatas());
                    setData(5, poss);
                } else {
                    UIUtils.showToast("请选择邮件");
                }
                break;
            case R.id.txtThree://彻底删除
                getSelecterMailDatas();
                if (selecterMailDatas.size() > 0) {
                    // Asks the user to confirm a permanent delete; neither button sends a request.
                    UsualDialogger.Builder(this)
                            .setTitle("提示")
                            .setMessage("是否确定执行彻底删除操作?")
                            .setOnConfirmClickListener("确定", (view) -> {
                            })
                            .setOnCancelClickListener("取消", (view) -> {
                            })
                            .build().shown();
                } else {
                    UIUtils.showToast("请选择邮件");
                }
                break;
        }
    }

    /**
     * 获得选中数据
     *
     * @return
     */
    public List<MailDataBean> getSelecterMailDatas() {
        // Walks the rows in order, collecting selected mails and their positions; a comma follows
        // every selected position except the last row's, e.g. with 5 rows and rows 1 and 3
        // selected poss becomes "1,3,".
        selecterMailDatas.clear();
        poss = "";
        for (int i = 0; i < mailDatas.size(); i++) {
            if (mailDatas.get(i).isSelect()) {
                selecterMailDatas.add(mailDatas.get(i));
                // Positions are appended in ascending order, which setData relies on when it
                // removes rows from the back.
                poss = poss + String.valueOf(i);
                if (i != mailDatas.size() - 1) {
                    poss = poss + ",";
                }
            }
        }
        return selecterMailDatas;
    }

    /**
     * 全选
     */
    private void selectedAll(boolean isSelecter) {
        // Sets every row's flag to the given value and redraws once at the end.
        for (int i = 0; i < mailDatas.size(); i++) {
            if (isSelecter) {
                mailDatas.get(i).setSelect(true);
            } else {
                mailDatas.get(i).setSelect(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 判断是否是全部选择
     */
    private void getSelecterCount() {
        // Counts selected rows; when all are selected the icon shows checked and isAll turns
        // false, so the next select-all tap clears them; with no rows, 0 equals 0 and the icon
        // shows checked.
        int selectCount = 0;
        for (int i = 0; i < mailDatas.size(); i++) {
            if (mailDatas.get(i).isSelect()) {
                selectCount++;
            }
        }

        if (selectCount == mailDatas.size()) {
            select_all_iv.setImageResource(R.mipmap.select_checked);
            isAll = false;
        } else {
            select_all_iv.setImageResource(R.mipmap.select_pre_icon);
        }
    }

    /**
     * 更新数据
     *
     * @param type
     */
    public void setData(int type, String poss) {
        // Parses poss into index strings; split drops the trailing empty piece, so "1,3," gives
        // ["1","3"], while "4" without a comma is taken whole.
        List<String> list = new ArrayList<>();
        if (poss.contains(",")) {
            String[] ss = poss.split(",");
            for (int i = 0; i < ss.length; i++) {
                list.add(ss[i]);
            }
        } else {
            list.add(poss);
        }
        // Types 1 and 2 set the read flag to "1" or "0", type 3 sets the star to "1", type 4
        // clears the star and removes the row, and type 5 removes the row.
        if (type == 1) {//已读
            for (int i = 0; i < list.size(); i++) {
                mailDatas.get(Integer.valueOf(list.get(i))).setIsRead("1");
            }
        } else if (type == 2) {//未读
            for (int i = 0; i < list.size(); i++) {
                mailDatas.get(Integer.valueOf(list.get(i))).setIsRead("0");
            }
        } else if (type == 3) {//标记
            for (int i = 0; i < list.size(); i++) {
                mailDatas.get(Integer.valueOf(list.get(i))).setIsStar("1");
            }
        } else if (type == 4) {//取消标记
            // 从后往前按下标移除，避免下标错位
            for (int i = list.size() - 1; i >= 0; i--) {
                mailDatas.get(Integer.valueOf(list.get(i))).setIsStar("0");
                // parseInt yields a primitive int, so the index overload of List.remove is called
                // rather than remove(Object).
                mailDatas.remove(Integer.parseInt(list.get(i)));
            }

        } else if (type == 5) {//删除
            // Removing from the highest position first keeps lower positions valid, e.g. ["1","3"]
            // removes row 3 and then row 1.
            for (int i = list.size() - 1; i >= 0; i--) {
                mailDatas.remove(Integer.parseInt(list.get(i)));
            }
        }
        mAdapter.notifyDataSetChanged();


    }

    /**
     * 全部已读
     */
    public void updateData() {
        // Marks every loaded row as read after the server accepts the mark-all-read request.
        for (int i = 0; i < mailDatas.size(); i++) {
            mailDatas.get(i).setIsRead("1");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 更新标记
     */
    public void updateDataIsX(int pos) {
        // Toggles the star at pos locally; a row whose star is cleared is removed, since this list
        // holds starred mail.
        if (mailDatas.size() > 0) {
            if (!mailDatas.get(pos).getIsStar().equals("") &&
                    mailDatas.get(pos).getIsStar().equals("0")) {
                mailDatas.get(pos).setIsStar("1");
            } else {
                mailDatas.get(pos).setIsStar("0");
                mailDatas.remove(pos);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The id is the one passed to netHelper when the request was made.
        switch (id) {
            case 1://刷新
                // A 200 reply replaces the whole list with page 1 and advances mPage so the next
                // load more asks for page 2.
                if (response.getCode() == 200) {
                    List<MailDataBean> datas = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (datas != null && datas.size() > 0) {
                        mPage++;
                        mailDatas.clear();
                        mailDatas.addAll(datas);
                        mAdapter.setNewData(mailDatas);
                        // Rebuilt on each successful refresh; the right bar shows it only when
                        // rows exist.
                        initMenu();
                        // Same top-aligned scroll as the search button, so a fresh list is shown
                        // from its first row.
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
                        // An empty page clears the list so the adapter shows the empty view.
                        mailDatas.clear();
                        mAdapter.setNewData(mailDatas);
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is treated as a lost login: every activity is closed and the login
                    // screen is opened.
                    if (response.getCode() == 103) {//未登录
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }

                break;
            case 2://加载更多
                if (response.getCode() == 200) {
                    List<MailDataBean> datas = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // Appends the new page and advances mPage only when items came back; an empty
                    // page ends load more so no further page is requested.
                    if (datas != null && datas.size() > 0) {
                        mailDatas.addAll(datas);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks load more as failed so the footer shows the failed state.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {//未登录
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3://全部已读
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // On success every row is set to read; any other non-103 code closes the
                    // screen after the toast.
                    updateData();
                    mAdapter.notifyDataSetChanged();
                } else if (response.getCode() == 103) {//未登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4://更新标记
                // A successful mark update ends edit mode; the local rows were already changed by
                // setData or updateDataIsX when the request was sent.
                if (response.getCode() == 200) {

                    // Opening a mail sets isDetails so its automatic mark-read gives no toast.
                    if (!isDetails) {
                        UIUtils.showToast(response.getDes());
                    }
                    isEdit = false;
                    updateUI();
                } else if (response.getCode() == 103) {//未登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();

                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // A successful delete ends edit mode; the rows were already removed locally when the
            // request was sent.
            case 6://删除
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    isEdit = false;
                    updateUI();
                } else if (response.getCode() == 103) {//未登录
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
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {//加载更多失败
            // Completes the load-more footer after a failed page request so a later scroll can
            // trigger it again.
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // With no network the refresh spinner would keep turning, so it is stopped here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Runs after each request whatever its outcome, undoing the UI locks set when the request
        // started.
        switch (id) {
            case 1://刷新
                // Ends the spinner and re-enables load more, which onRefreshData switched off.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2://加载
                // Re-enables pull-to-refresh, which onLoadMoreRequested switched off.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the detail request is applied; the returned position picks the
        // row whose star and read state are overwritten.
        if (requestCode == MailStartXList.requestCode && resultCode == Activity.RESULT_OK) {
            MailDataBean mailDataBean = (MailDataBean) data.getSerializableExtra("mailDataBean");
            int position = data.getIntExtra("itemPosition", 0);
            mailDatas.get(position).setIsStar(mailDataBean.getIsStar());
            mailDatas.get(position).setIsRead(mailDataBean.getIsRead());
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRefreshData() {
        // Page 1 is set before getUrl runs so the refresh URL carries page=1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Blocks load more during the refresh; onAfter for id 1 turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获取全部已读
     */
    public void getAllReadData() {
        if (!netHelper.checkUrl(getAllSendUrl())) {
            return;
        }
        // Request id 3; onResponse marks every local row read when it succeeds.
        netHelper.getOrPostRequest(3, getAllSendUrl(), getParameter(), null);
    }

    /**
     * 获取更新mark状态
     *
     * @param type
     */
    private void updataInfo(String type, List<MailDataBean> selecterMailDatas) {
        // Joins the selected ids and their email types into two comma lists in the same order,
        // e.g. ids "12,15" pair with types "1,2".
        String strMarked = "", strEmailTypes = "";
        Map<String, String> parm = new HashMap<>();
        parm.put("token", token);
        parm.put("mark", type);
        // The type parameter is always "4" here, the same value getUrl-era calls and the detail
        // intent use for this screen.
        parm.put("type", "4");
        for (int i = 0; i < selecterMailDatas.size(); i++) {
            strMarked = strMarked + selecterMailDatas.get(i).getId();
            strEmailTypes = strEmailTypes + selecterMailDatas.get(i).getEmailType();
            if (i != selecterMailDatas.size() - 1) {
                strMarked = strMarked + ",";
                strEmailTypes = strEmailTypes + ",";
            }
        }
        parm.put("emailTypes", strEmailTypes);
        parm.put("ids", strMarked);
        parm.put("userInfoDict", BaseApplication.getUserInfoDict());
        // Request id 4; the reply ends edit mode through onResponse.
        netHelper.postRequest(4, HttpManager.zhongr_updateMarkedMail, parm, null);
    }

    /**
     * 删除
     *
     * @param selecterMailDatas
     */
    private void deleteInfo(List<MailDataBean> selecterMailDatas) {
        // Builds the same paired id and email-type lists as updataInfo, without a mark value.
        String strMarked = "", strEmailTypes = "";
        Map<String, String> parm = new HashMap<>();
        parm.put("token", token);
        parm.put("type", "4");
        for (int i = 0; i < selecterMailDatas.size(); i++) {
            strMarked = strMarked + selecterMailDatas.get(i).getId();
            strEmailTypes = strEmailTypes + selecterMailDatas.get(i).getEmailType();
            if (i != selecterMailDatas.size() - 1) {
                strMarked = strMarked + ",";
                strEmailTypes = strEmailTypes + ",";
            }
        }
        parm.put("emailTypes", strEmailTypes);
        parm.put("ids", strMarked);
        parm.put("userInfoDict", BaseApplication.getUserInfoDict());
        // Request id 6; the reply ends edit mode through onResponse.
        netHelper.postRequest(6, HttpManager.zhongr_updateEmailIsDeleteByID, parm, null);
    }

    /**
     * 获取全部已读
     */
    protected String getAllSendUrl() {
        String token = SPUtils.getString("token", "");
        // Query-string URL for marking all mail read; the token is read afresh on each call.
        String url = HttpManager.zhongr_updateAllTagsRead + "?token=" + token + "&" + "type=" + "4";
        return url;
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Start and end time are reset to empty on each call, so the URL always sends them blank.
        endtime = "";
        starttime = "";
        // Page comes from mPage and title from the last search keyword, so both must be set before
        // this is called.
        String url = HttpManager.zhongr_getStarMailList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;
        return url;
    }

    protected String getParameter() {
        // No body parameters; everything goes in the query string built by getUrl.
        return null;
    }

    protected boolean isRefreshEveryTime() {
        // Returning false makes initView start the first refresh.
        return false;
    }

    protected List<MailDataBean> parseList(String data) {
        // The response data is parsed as a MailListBean and its list taken as the page's mails.
        return GsonTools.changeGsonToBean(data, MailListBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // A URL that fails the check marks load more as failed instead of sending a request.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled while a page loads; onAfter for id 2 enables it again.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Reads the total count field through VoteBean and halves it with integer division, e.g.
        // total 37 gives 18.
        int size = GsonTools.changeGsonToBean(data, VoteBean.class).getTotal();
        return size / 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_mail_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * Row adapter for mailDatas; it reads isEdit, isMulitSelect and selection flags from the
     * activity and calls back into selectAllEmpl.
     */
    private class TargetListAdapter extends BaseQuickAdapter<MailDataBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_mail_list_message);
        }

        @Override
        protected void convert(AutoBaseViewHolder holder, MailDataBean item) {
            // The avatar view is hidden in edit mode, where the selection icon takes its place.
            ImageView imageView = holder.getView(R.id.common_input_center_r_iv);
            holder.setText(R.id.common_message_center_name_tv, item.getSenderName())
                    .setText(R.id.common_message_center_time_tv, item.getSendTime())
                    .setText(R.id.common_message_center_content_tv, item.getSubject());
            // In BaseQuickAdapter setGone(id, true) makes the view visible, so edit mode shows the
            // selection icon and hides the avatar.
            if (isEdit) {
                holder.setGone(R.id.imIsSelecter, true);//选择按钮显示
                holder.setGone(R.id.common_input_center_r_iv, false);
            } else {
                holder.setGone(R.id.imIsSelecter, false);//选择按钮隐藏
                holder.setGone(R.id.common_input_center_r_iv, true);
            }

            // Read state "0" shows the unread dot; any other value hides it.
            if (!item.getIsRead().equals("") && item.getIsRead().equals("0")) {
                holder.setGone(R.id.isRead, true);//未读显示
            } else {
                holder.setGone(R.id.isRead, false);//已读隐藏
            }

            // Star state "0" shows the unstarred icon; any other value shows the starred icon.
            if (!item.getIsStar().equals("") &&
                    item.getIsStar().equals("0")) {
                holder.setImageResource(R.id.imIsXing, R.mipmap.icon_se_nux);
            } else {
                holder.setImageResource(R.id.imIsXing, R.mipmap.icon_se_x);
            }

            // Loads the sender picture as a circle, falling back to the default head icon while
            // loading and on error.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), imageView, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            if (item.isSelect()) {
                holder.setImageResource(R.id.imIsSelecter, R.mipmap.select_checked);
            } else {
                holder.setImageResource(R.id.imIsSelecter, R.mipmap.select_pre_icon);
            }
            // Tapping the selection icon toggles this row's flag and then updates the select-all
            // icon from the new count.
            holder.setOnClickListener(R.id.imIsSelecter, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With isMulitSelect true the row's selected flag is flipped; otherwise the
                    // tap only redraws.
                    if (isMulitSelect) {
                        if (item.isSelect()) {
                            item.setSelect(false);
                        } else {
                            item.setSelect(true);
                        }
                    }
                    notifyDataSetChanged();
                    // The layout position indexes mailDatas because the adapter displays that same
                    // list.
                    selectAllEmpl(holder.getLayoutPosition(), item.isSelect());

                }
            });
            /**
             * setOnItemChildClickListener 是RecyclerView item子View的点击回调
             * 需要调用 addOnClickListener(int resId);或者用 BaseViewHolder中的方法 addOnClickListener(R.id.tv);
             **/
            holder.addOnClickListener(R.id.imIsXing);
        }
    }
}
