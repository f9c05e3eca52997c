/*
 * Shows the draft-box mail list with pull-to-refresh, paging, keyword search, swipe-to-delete,
 * star toggling and a multi-select edit mode whose bottom bar marks or deletes the chosen drafts.
 * Every server call goes through netHelper with an integer id (1 first page, 2 next page, 3 mark
 * all read, 4 mark update, 6 delete), and onResponse and onAfter branch on that id. The list
 * mailDatas is the shared state: list responses replace or extend it, setData and updateDataIsX
 * edit it locally right after a mark or delete request is sent, and the adapter redraws it.
 * Selection lives on each MailDataBean's select flag, and getSelecterMailDatas gathers it into
 * selecterMailDatas plus the comma-joined index string poss that setData later parses.
 */
package com.dalvoto.manage.ui.activity.mail.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import com.bumptech.glide.Glide;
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
import com.dalvoto.manage.util.BitmapUtil;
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

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 草稿箱
 */
public class MailDraftList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Row adapter built from TargetListAdapter; it also reports load-more requests back to this
     * activity through onLoadMoreRequested.
     */
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected SwipeRecyclerView mRecyclerView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * Next page to ask for. onRefreshData resets it to 1, and onResponse raises it after each page
     * that returns rows, so a refresh sends page=1 and a successful one leaves 2 for the first
     * load-more.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    /**
     * getUrl resets both time bounds to empty before building each list URL, so the query always
     * carries an empty range.
     */
    private String starttime = "";
    private String endtime = "";
    private TextView title_tv, check_top_left_tv, check_top_right_tv, txtOne, txtTwo, txtThree;
    private LinearLayout check_top_left_ll, check_top_right_ll;
    /**
     * Search text sent as the title parameter by getUrl; it is set on each search tap and becomes
     * empty when the box is blank, which drops the filter.
     */
    private String keyName = "";
    /**
     * Read once when the instance is created and used by the mark and delete requests; getUrl and
     * getAllSendUrl read the token again at call time instead.
     */
    private String token = SPUtils.getString("token", "");
    protected ActionBar mActionBar;
    private LinearLayout bottom_bar_ll, right_bar_ll, left_bar_ll;
    protected ImageView button_menu;
    private TextView right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private LinearLayout check_bottom_ll, searchLayout, buttomLayout, select_empls_ll, select_all_ll;
    /**
     * True while the multi-select edit mode is shown; updateUI uses it to swap the search bar for
     * the bottom bar, and convert uses it to show each row's checkbox instead of its avatar area.
     */
    private boolean isEdit = false;
    /**
     * Never reassigned here, so the row checkbox always toggles its item.
     */
    private boolean isMulitSelect = true;
    /**
     * True means the next select-all tap checks every row. The select-all handler flips it,
     * updateUI resets it to true when edit mode ends, and getSelecterCount sets it false once
     * every row is selected by hand.
     */
    private boolean isAll = true;
    /**
     * Set when a mark request comes from opening a row, so the case 4 response skips its toast in
     * that case.
     */
    private boolean isDetails = false;//是否是详情
    /**
     * Comma-separated positions of the rows being changed, such as "0,2", built before a mark or
     * delete request and parsed by setData to apply the same change locally.
     */
    public String poss = "";
    private PopMenuMoreUtil popupWindow; // 右上角菜单
    private List<MailDataBean> mailDatas = new ArrayList<>();
    /**
     * Scratch list reused for every request; each path clears and refills it before calling
     * updataInfo or deleteInfo.
     */
    private List<MailDataBean> selecterMailDatas = new ArrayList<>();
    private TabdialogUtil tabdialogUtil;// 底部标记弹框
    /**
     * Passed to startActivityForResult when a row opens MailDetial; onActivityResult matches on
     * it.
     */
    private static final int requestCode = 1001;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView.ItemDecoration mItemDecoration;
    /**
     * Gives every row a single right-side delete item, as wide as the mail_list_height dimension
     * and as tall as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.mail_list_height);
            SwipeMenuItem deleteItem = new SwipeMenuItem(MailDraftList.this)
                    .setBackground(R.drawable.seal_btn_red_selector)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * Handles the swipe delete item: it sends a delete request for that one row and removes the
     * row locally through setData(5) at once, without waiting for the response.
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge, int adapterPosition) {
            // Closes the swiped menu first so the row is back in place before it is removed.
            swipeMenuBridge.closeMenu();
            int direction = swipeMenuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = swipeMenuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                UIUtils.showToast("list第" + adapterPosition + " 右侧菜单第" + menuPosition);
                selecterMailDatas.clear();
                // The adapter position is used directly as an index into mailDatas, which holds
                // while the adapter shows mailDatas in order with no header rows.
                MailDataBean mailDataBean = mailDatas.get(adapterPosition);
                selecterMailDatas.add(mailDataBean);
                // A single index with no comma, so setData treats the whole string as one position
                // and removes only this row.
                poss = String.valueOf(adapterPosition);
                deleteInfo(selecterMailDatas);
                setData(5, poss);
            }
        }
    };

    /**
     * Wires the header, search box, bottom bar, adapter, refresh and load-more callbacks, swipe
     * menu and row listeners, then loads the first page because isRefreshEveryTime returns false
     * here.
     */
    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("草稿箱");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        button_menu = viewHelper.getView(R.id.button_menu);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        button_menu.setVisibility(View.VISIBLE);

        right_tv = viewHelper.getView(R.id.bar_right_tv);
        // Hidden until edit mode; it sits inside right_bar_ll, so the same tap area opens the menu
        // while browsing and leaves edit mode while editing (see onClick).
        right_tv.setVisibility(View.GONE);
        right_tv.setText("取消");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        searchLayout = viewHelper.getView(R.id.searchLayout);

        buttomLayout = viewHelper.getView(R.id.buttomLayout);

        keyName_et = viewHelper.getView(R.id.main_key_et);
        keyName_et.setHint("请输入邮件主题/发件人...");

        search_keyname_tv = viewHelper.getView(R.id.main_search_tv);
        search_keyname_tv.setOnClickListener(this);
        txtOne = (TextView) viewHelper.getView(R.id.txtOne);
        txtOne.setOnClickListener(this);
        txtTwo = (TextView) viewHelper.getView(R.id.txtTwo);
        txtTwo.setOnClickListener(this);
        // In this screen the middle bottom action deletes drafts; the third action and its divider
        // are hidden.
        txtTwo.setText("删除草稿");
        txtThree = viewHelper.getView(R.id.txtThree);
        viewHelper.getView(R.id.viewLine).setVisibility(View.GONE);
        txtThree.setVisibility(View.GONE);
        txtThree.setOnClickListener(this);

        select_all_ll = viewHelper.getView(R.id.select_empl_all_ll);
        select_all_iv = viewHelper.getView(R.id.select_empl_all_iv);
        select_all_iv.setOnClickListener(this);
        select_all_ll.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.recyclerview);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        // The load-more listener is attached to mRecyclerView, so the adapter reports when the
        // user reaches the end of the list.
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        //使用底部自动加载更多，则屏幕不被填充剩余项时，不能回调onLoadMoreRequested去加载更多，需要自行调用autoLoadMore或者loadMoreEnd
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh always restarts from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        //为SwipeRecyclerView的Item创建菜单就两句话，不错就是这么简单：
        // 设置菜单创建器。
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // 设置菜单Item点击监听。
        mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        // 全局禁用滑动通知嵌套父级容器;
        mRecyclerView.setNestedScrollingEnabled(false);
        mActionBar = getSupportActionBar();

        mLayoutManager = createLayoutManager();
        mItemDecoration = createItemDecoration();

        // This layout manager is later replaced by one using TopLinearSmoothScroller after a
        // search or a first page with rows.
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mailDatas.clear();

        // Star icon taps come here because convert registers imIsXing as a child click view.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.imIsXing:
                        isDetails = false;
                        selecterMailDatas.clear();
                        MailDataBean mailDataBean = (MailDataBean) adapter.getItem(position);
                        selecterMailDatas.add(mailDataBean);
                        // Only an isStar of exactly "0" counts as unstarred, so it sends mark 3
                        // (star); any other value, empty included, sends mark 4 (unstar). setData
                        // maps 3 to isStar "1" and 4 to "0", matching this choice.
                        if (!mailDataBean.getIsStar().equals("") && mailDataBean.getIsStar().equals("0")) {
                            updataInfo("3", selecterMailDatas);
                        } else {
                            updataInfo("4", selecterMailDatas);
                        }
                        // Flips the local flag right away with the same "0" test, so the icon
                        // changes before the server answers.
                        updateDataIsX(position);
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens the draft's detail; an unread row is first marked read on
                // the server and locally.
                Intent intent = new Intent(MailDraftList.this, MailDetial.class);
                MailDataBean mailDataBean = mailDatas.get(position);
                isDetails = true;
                selecterMailDatas.clear();
                selecterMailDatas.add(mailDataBean);
                // isRead exactly "0" means unread; mark 1 is sent and setData(1) sets the local
                // isRead to "1".
                if (!mailDataBean.getIsRead().equals("") && mailDataBean.getIsRead().equals("0")) {
                    updataInfo("1", selecterMailDatas);
                    poss = String.valueOf(position);
                    setData(1, poss);
                }
                // The position goes along so onActivityResult can copy the returned flags back
                // into the same row.
                intent.putExtra("itemPosition", position);
                intent.putExtra("itemType", "3");// 1收件箱，2 已发送，3草稿箱，4星标邮件，5已删除
                intent.putExtra("mailDetail", mailDataBean);
                startActivityForResult(intent, requestCode);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An empty list counts as top offset 0, which still lets refresh be enabled.
                int topRowVerticalPosition = recyclerView == null || recyclerView.getChildCount() == 0 ?
                        0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is allowed only when the list sits at its very top: the first
                // child's top is not above the list and it cannot scroll further up.
                mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
            }
        });
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Shows the checked image when every row is selected and the unchecked image otherwise.
     */
    protected ImageView select_all_iv;//选中图标

    /**
     * Writes isSelected onto the single row at pos, redraws, and then rechecks whether all rows
     * are now selected; the row checkbox calls it with the row's layout position. Only an empty
     * list skips the write.
     */
    private void selectAllEmpl(int pos, boolean isSelected) {
        if (mailDatas.size() > 0) {
            mailDatas.get(pos).setSelect(isSelected);
        }
        mAdapter.notifyDataSetChanged();
        getSelecterCount();
    }

    /**
     * Builds the top-right menu; onResponse calls this after every first page that returns rows.
     * Item 0 sends the mark-all-read request (id 3) and item 1 enters edit mode.
     */
    private void initMenu() {
        final ArrayList<String> menuItemList = new ArrayList<>();
        menuItemList.add("全部已读");
        menuItemList.add("选择邮件");
        popupWindow = new PopMenuMoreUtil(this, menuItemList);
        popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("token", token);
                switch (position) {
                    case 0:
                        //全部已读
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
     * Switches between the browse layout and the edit layout. Leaving edit mode also clears every
     * selection flag, empties selecterMailDatas and resets the select-all icon and isAll, so the
     * next edit session starts with nothing chosen.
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
        // Redraws rows because convert reads isEdit to choose between checkbox and avatar area.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Layout manager used when the view is first set up; it stays until a search or a loaded first
     * page installs the top-snapping manager.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.line_color));
    }

    /**
     * Hands the recycler view to UIUtils for its shared setup before the swipe menu is attached.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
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
     * Single click dispatcher for the header, search button, select-all control and the bottom-bar
     * actions.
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
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv:
                // The trimmed text becomes the title filter; a blank box clears the filter.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The new search always starts from page 1 because onRefreshData resets mPage.
                onRefreshData();
                TopLinearSmoothScroller linearSmoothScroller =
                        new TopLinearSmoothScroller(mRecyclerView.getContext());
                // A fresh manager whose smooth scroll uses TopLinearSmoothScroller, so the target
                // row ends up aligned with the top of the list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView,
                                                       RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        linearSmoothScroller.setTargetPosition(position);
                        startSmoothScroll(linearSmoothScroller);
                    }
                };
                mRecyclerView.setLayoutManager(linearLayoutManager);
                // Runs right after the request is sent, so it scrolls the rows already shown;
                // onResponse repeats the scroll after the new page arrives.
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.right_bar_ll:
                isDetails = false;
                // Outside edit mode the right area opens the menu; inside edit mode it acts as
                // cancel.
                if (!isEdit) {
                    // The menu only opens when the adapter holds rows; otherwise a toast says
                    // there is nothing to act on.
                    if (mAdapter.getData().size() > 0) {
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
                // selectedAll changes only the row flags, so the icon and isAll are flipped here
                // to stay in step with them.
                if (isAll) {
                    select_all_iv.setImageResource(R.mipmap.select_checked);
                    isAll = false;
                    //全选
                    selectedAll(true);
                } else {
                    select_all_iv.setImageResource(R.mipmap.select_pre_icon);
                    isAll = true;
                    //全不选
                    selectedAll(false);
                }
                break;
            case R.id.txtOne:
                isDetails = false;
                // Rebuilds selecterMailDatas and poss from the current flags before checking
                // whether anything is chosen.
                getSelecterMailDatas();
                if (selecterMailDatas.size() > 0) {
                    // The dialog returns a mark type that is both sent to the server and applied
                    // locally by setData with the same code: 1 read, 2 unread, 3 star, 4 unstar.
                    new TabdialogUtil(this, v, new TabdialogUtil.OnItemClickListener() {
                        @Override
                        public void onClickListener(int type) {
                            Log.i("type", "Type=" + type);
                            // getSelecterMailDatas runs again inside the callback, so the list and
                            // poss reflect the flags at the moment the type is chosen.
                            updataInfo(String.valueOf(type), getSelecterMailDatas());
                            setData(type, poss);
                        }
                    });
                } else {
                    UIUtils.showToast("请选择邮件");
                }
                break;
            // Deletes the chosen drafts: request 6 goes out, setData(5) removes the rows locally,
            // and the case 6 response then leaves edit mode.
            case R.id.txtTwo:
                getSelecterMailDatas();
                if (selecterMailDatas.size() > 0) {
                    deleteInfo(getSelecterMailDatas());
                    setData(5, poss);
                } else {
                    UIUtils.showToast("请选择邮件");
                }
                break;
            case R.id.txtThree:
                getSelecterMailDatas();
                if (selecterMailDatas.size() > 0) {
                    //执行删除提示
                    UsualDialogger.Builder(this)
                            .setTitle("提示")
                            .setMessage("是否确定执行彻底删除操作?")
                            .setOnConfirmClickListener("确定", view -> {
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {
                    UIUtils.showToast("请选择邮件");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取选中邮件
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
     * 全选或者全不选
     */
    private void selectedAll(boolean isAllselected) {
        for (int i = 0; i < mailDatas.size(); i++) {
            if (isAllselected) {
                mailDatas.get(i).setSelect(true);
            } else {
                mailDatas.get(i).setSelect(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Counts selected rows; when the count equals the row count the icon turns checked and isAll
     * becomes false so the next select-all tap clears everything. Otherwise only the icon is reset
     * and isAll is left as it was.
     */
    private void getSelecterCount() {
        int count = 0;
        for (int i = 0; i < mailDatas.size(); i++) {
            if (mailDatas.get(i).isSelect()) {
                count++;
            }
        }
        if (count == mailDatas.size()) {
            select_all_iv.setImageResource(R.mipmap.select_checked);
            isAll = false;
        } else {
            select_all_iv.setImageResource(R.mipmap.select_pre_icon);
        }
    }

    /**
     * Applies a change locally to the rows listed in poss. The first argument is an action code,
     * not a row: 1 read, 2 unread, 3 star, 4 unstar, 5 remove. Example: code 3 with poss "1,3"
     * sets isStar to "1" on rows 1 and 3.
     */
    public void setData(int position, String poss) {
        List<String> posList = new ArrayList<>();
        // Without a comma the whole string is taken as one index.
        if (poss.contains(",")) {
            String[] strings = poss.split(",");
            for (int i = 0; i < strings.length; i++) {
                posList.add(strings[i]);
            }
        } else {
            posList.add(poss);
        }
        if (position == 1) {
            for (int i = 0; i < posList.size(); i++) {
                mailDatas.get(Integer.valueOf(posList.get(i))).setIsRead("1");
            }
        } else if (position == 2) {
            for (int i = 0; i < posList.size(); i++) {
                mailDatas.get(Integer.valueOf(posList.get(i))).setIsRead("0");
            }
        } else if (position == 3) {
            for (int i = 0; i < posList.size(); i++) {
                mailDatas.get(Integer.valueOf(posList.get(i))).setIsStar("1");
            }
        } else if (position == 4) {
            for (int i = 0; i < posList.size(); i++) {
                mailDatas.get(Integer.valueOf(posList.get(i))).setIsStar("0");
            }
        } else if (position == 5) {
            // 从后往前删除，避免前面的删除使后面的下标错位
            for (int i = posList.size() - 1; i >= 0; i--) {
                mailDatas.remove(Integer.valueOf(posList.get(i)));
                mAdapter.remove(Integer.valueOf(posList.get(i)));
            }
        }
        // One redraw after all rows are changed instead of one per row.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Marks every loaded row read; it runs only after the server confirms the mark-all-read
     * request (id 3), unlike setData which runs before any response.
     */
    public void updateData() {
        for (int i = 0; i < mailDatas.size(); i++) {
            mailDatas.get(i).setIsRead("1");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Flips one row's star flag with the same "0" test the star tap uses, keeping the icon
     * consistent with the mark just sent.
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
     * Handles each finished request by its id. Code 200 means success; code 103 closes every
     * activity through ActivityCollector and opens the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // First page: rows replace the whole list, mPage moves to 2, the menu is rebuilt and
            // the list scrolls to its top. An empty result clears the list so the empty view
            // shows.
            case 1:
                if (response.getCode() == 200) {
                    List<MailDataBean> temp = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (temp != null && temp.size() > 0) {
                        mPage++;
                        mailDatas.clear();
                        mailDatas.addAll(temp);
                        mAdapter.setNewData(mailDatas);
                        initMenu();
                        TopLinearSmoothScroller linearSmoothScroller =
                                new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView,
                                                               RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                linearSmoothScroller.setTargetPosition(position);
                                startSmoothScroll(linearSmoothScroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mailDatas.clear();
                        mAdapter.setNewData(mailDatas);
                    }
                } else {
                    // The shared non-200 handling runs first; the login redirect is added only for
                    // code 103.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // Next page: rows are appended and mPage advances only when rows arrive; an empty page
            // calls loadMoreEnd so the footer stops asking for more.
            case 2:
                if (response.getCode() == 200) {
                    List<MailDataBean> temp = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (temp != null && temp.size() > 0) {
                        mailDatas.addAll(temp);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry the load.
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
                //全部已读
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    updateData();
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            // Mark result: success leaves edit mode, which also clears all selections.
            case 4:
                if (response.getCode() == 200) {
                    // A mark sent from opening a row stays quiet, since the detail screen is
                    // already opening.
                    if (!isDetails) {
                        UIUtils.showToast(response.getDes());
                    }
                    isEdit = false;
                    updateUI();
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            // Delete result: the rows were already removed locally, so success only shows the
            // message and leaves edit mode.
            case 6:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    isEdit = false;
                    updateUI();
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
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
        // After a failed next-page request the footer is set back to its normal state so loading
        // can be triggered again.
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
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
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MailDraftList.requestCode:
                if (-1 == resultCode) {
                    MailDataBean mailDataBean = (MailDataBean) data.getSerializableExtra("mailDataBean");
                    int itemPosition = data.getIntExtra("itemPosition", 0);
                    mailDatas.get(itemPosition).setIsStar(mailDataBean.getIsStar());
                    mailDatas.get(itemPosition).setIsRead(mailDataBean.getIsRead());
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        //禁止加载更多
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Sends mark-all-read for the draft box as request 3; local rows change only when the response
     * arrives.
     */
    public void getAllReadData() {
        if (!netHelper.checkUrl(getAllSendUrl())) {
            return;
        }
        netHelper.getOrPostRequest(3, getAllSendUrl(), getParameter(), null);
    }

    /**
     * Builds the list query from the token, the empty time range, the current page and the search
     * text. Example: mPage 2 and keyName "report" end with "&page=2&endTime=&title=report".
     */
    protected String getUrl() {
        String userName = SPUtils.getString("token", "");
        endtime = "";
        starttime = "";
        return HttpManager.zhongr_getDraftBoxList + "?token=" + userName + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime
                + "&title=" + keyName;
    }

    /**
     * Sends a mark change for the given drafts as request 4. ids and emailTypes are joined in the
     * same order with commas, so drafts with ids 7 and 9 give ids "7,9", and the server can pair
     * each id with its type by position.
     */
    private void updataInfo(String mark, List<MailDataBean> selecterMailDatas) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("mark", mark);
        params.put("type", "3");//1收件箱，2 已发送，3草稿箱，4星标邮件，5已删除
        String emailTypes = "";
        String ids = "";
        for (int i = 0; i < selecterMailDatas.size(); i++) {
            ids += selecterMailDatas.get(i).getId();
            emailTypes += selecterMailDatas.get(i).getEmailType();
            if (i != selecterMailDatas.size() - 1) {
                ids += ",";
                emailTypes += ",";
            }
        }
        params.put("emailTypes", emailTypes);
        params.put("ids", ids);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.zhongr_updateMarkedMail, params, null);
    }

    /**
     * Sends a delete for the given drafts as request 6, joining ids and emailTypes in the same
     * paired order as updataInfo.
     */
    private void deleteInfo(List<MailDataBean> selecterMailDatas) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type", "3");// 1收件箱，2 已发送，3草稿箱，4星标邮件，5已删除
        String emailTypes = "";
        String ids = "";
        for (int i = 0; i < selecterMailDatas.size(); i++) {
            ids += selecterMailDatas.get(i).getId();
            emailTypes += selecterMailDatas.get(i).getEmailType();
            if (i != selecterMailDatas.size() - 1) {
                ids += ",";
                emailTypes += ",";
            }
        }
        params.put("emailTypes", emailTypes);
        params.put("ids", ids);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(6, HttpManager.zhongr_updateEmailIsDeleteByID, params, null);
    }


    /**
     * Mark-all-read URL for type 3, the draft box.
     */
    protected String getAllSendUrl() {
        String userName = SPUtils.getString("token", "");
        return HttpManager.zhongr_updateAllTagsRead + "?token=" + userName + "&type=" + "3";
    }

    /**
     * Returns false here, so initView loads the first page itself.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Parses the response data into MailListBean and returns its list; the response handlers
     * accept a null or empty list as no rows.
     */
    protected List<MailDataBean> parseList(String data) {
        MailListBean beans = GsonTools.changeGsonToBean(data, MailListBean.class);
        return beans.getList();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        //禁止下拉刷新
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Parses the total field from the response data and returns half of it.
     */
    protected int getTotalPage(String data) {
        VoteBean beans = GsonTools.changeGsonToBean(data, VoteBean.class);
        return beans.getTotal() / 2;
    }

    /**
     * Smooth scroller that snaps the target row's top to the top of the list rather than scrolling
     * only until the row is visible.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context contex) {
            super(contex);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Binds one draft row: time, recipients and subject, a shortened recipient name, the read dot,
     * star icon, sender avatar and the selection checkbox.
     */
    private class TargetListAdapter
            extends BaseQuickAdapter<MailDataBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_mail_list_message);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final MailDataBean item) {
            ImageView recive_center_iv = helper.getView(R.id.common_input_center_r_iv);
            RelativeLayout recive_right_rl = helper.getView(R.id.rUserIm);

            // The center name field gets the raw recipient string here and is replaced by the
            // shortened names below.
            helper.setText(R.id.common_message_center_time_tv, item.getSendTime())
                    .setText(R.id.center_name_tv, item.getS_To())
                    .setText(R.id.common_message_center_content_tv, item.getSubject());
            recive_center_iv.setVisibility(View.GONE);
            recive_right_rl.setVisibility(View.VISIBLE);
            StringBuilder Uname = new StringBuilder();
            if (!item.getS_To().equals("") && item.getS_To().contains(";")) {
                String[] strings = item.getS_To().split(";");
                for (int i = 0; i < strings.length; i++) {
                    if (!strings[i].equals("") && strings[i].contains("<")) {
                        Uname.append(strings[i].split("<")[0]);
                    } else {
                        Uname.append(strings[i].split("@")[0]);
                    }
                    if (i != strings.length - 1) {
                        Uname.append("、");
                    }
                }
            } else {
                if (item.getS_To().contains("<")) {
                    Uname.append(item.getS_To().split("<")[0]);
                } else {
                    Uname.append(item.getS_To().split("@")[0]);
                }
            }
            helper.setText(R.id.common_message_center_name_tv, Uname.toString());
            // setGone with true makes the view visible, so edit mode shows the checkbox and hides
            // the avatar area, and browse mode does the opposite.
            if (isEdit) {
                helper.setGone(R.id.imIsSelecter, true);
                helper.setGone(R.id.rUserIm, false);
            } else {
                helper.setGone(R.id.imIsSelecter, false);
                helper.setGone(R.id.rUserIm, true);
            }
            // The unread dot shows only when isRead is exactly "0".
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
            // The sender name is drawn as a bitmap at size 17, encoded as PNG bytes, and loaded by
            // Glide with a circular transform into the avatar view.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            BitmapUtil.textAsBitmap(item.getSenderName(), 17).compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bitmaps = baos.toByteArray();
            Glide.with(mContext).load(bitmaps).bitmapTransform(new GlideUtils.GlideCircleTransform(getApplicationContext())).into(recive_center_iv);

            // Checkbox image follows the item's flag on every bind, so selections survive view
            // recycling.
            if (item.isSelect()) {
                helper.setImageResource(R.id.imIsSelecter, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.imIsSelecter, R.mipmap.select_pre_icon);
            }

            helper.setOnClickListener(R.id.imIsSelecter, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the item's own flag before redrawing.
                    if (isMulitSelect) {
                        if (item.isSelect()) {
                            item.setSelect(false);
                        } else {
                            item.setSelect(true);
                        }
                    }
                    notifyDataSetChanged();
                    //这里是选中与取消选中的操作
                    selectAllEmpl(helper.getLayoutPosition(), item.isSelect());
                }
            });
            // Registers the star icon so its taps reach the OnItemChildClickListener set in
            // initView.
            helper.addOnClickListener(R.id.imIsXing);
        }
    }
}
