/*
 * Shows a paged list of deleted mails, fetched from the deleted-list endpoint, and lets the user
 * mark, restore or permanently delete them. initView wires the views, adapter, swipe menu and
 * listeners, then onRefreshData sends request id 1 and onLoadMoreRequested sends id 2 for the next
 * page. The base class's network helper hands each reply to onResponse with that same id, and
 * onAfter stops the refresh spinner. After a refresh, mailDatas is the list the adapter shows, and
 * every mark or remove step edits it by row index, so the select flags and the poss index string
 * must match current positions. Edit mode (isEdit) is entered from the popup menu and left through
 * the cancel text or a successful reply; it swaps the search bar for the select-all row and the
 * bottom action bar.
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

public class MailDeleteList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * After a refresh, onResponse hands this adapter mailDatas itself through setNewData, so
     * adapter positions and mailDatas indexes refer to the same rows.
     */
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView.ItemDecoration mItemDecoration;
    protected ActionBar mActionBar;
    /**
     * 1-based page number placed in the list URL. onRefreshData resets it to 1,
     * onLoadMoreRequested raises it before building the URL, and onError lowers it again when a
     * load-more request fails.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    protected TextView tvEmpty;
    protected View emptyView;
    protected ImageView ivEmpty;
    private LinearLayout check_bottom_ll;
    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private LinearLayout bottom_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout left_bar_ll;
    private TextView title_tv;
    private TextView right_tv;
    protected SwipeRecyclerView mRecyclerView;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    protected ImageView select_all_iv;
    private LinearLayout select_empls_ll;
    private LinearLayout select_all_ll;
    protected ImageView button_menu;
    private TextView txtOne;
    private TextView txtTwo;
    private TextView txtThree;
    private LinearLayout searchLayout;
    private LinearLayout buttomLayout;
    private PopMenuMoreUtil popupWindow;
    private TabdialogUtil tabdialogUtil;
    /**
     * starttime and endtime are blanked by getUrl on every call, so the list URL always carries
     * them empty.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Search text taken from the search box when the search button is tapped; an empty value
     * leaves the title filter empty.
     */
    private String keyName = "";
    /**
     * Sent as the token field of every POST built here (mark, restore, delete).
     */
    private String token = SPUtils.getString("token", "");//获取存储SP中的Token数据
    /**
     * When true, rows show selection checkboxes instead of avatars, and the bottom action bar and
     * cancel text are visible.
     */
    private boolean isEdit = false;
    private boolean isMulitSelect = true;
    /**
     * True means the next select-all tap selects every row; false means it clears them. The
     * select-all icon is switched together with it.
     */
    private boolean isAll = true;
    /**
     * Tag for the detail screen started from a row tap; onActivityResult matches it as the literal
     * 1001.
     */
    private static final int requestCode = 1001;
    /**
     * Set when an update comes from opening a mail, so the reply for id 4 skips its toast; other
     * actions clear it.
     */
    private boolean isDetails = false;
    private boolean isLoadMore = false;
    /**
     * Comma-separated row indexes of the mails last acted on, read by setData to update local
     * rows. For example, selecting rows 1 and 3 of five gives "1,3".
     */
    public String poss = "";

    private List<MailDataBean> mailDatas = new ArrayList<>();
    private List<MailDataBean> selecterMailDatas = new ArrayList<>();

    @Override
    protected void initView() {
        // viewHelper comes from BaseActivity; every view here is looked up through it before any
        // listener is attached.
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
        // The three bottom buttons are txtOne, which opens the mark dialog, txtTwo (labelled as
        // restore), which sends a restore request, and txtThree, which asks for confirmation
        // before a permanent delete.
        txtOne = (TextView) viewHelper.getView(R.id.txtOne);
        txtOne.setOnClickListener(this);
        txtTwo = (TextView) viewHelper.getView(R.id.txtTwo);
        txtTwo.setOnClickListener(this);
        txtThree = (TextView) viewHelper.getView(R.id.txtThree);
        txtThree.setOnClickListener(this);
        txtTwo.setText("恢复");
        select_all_ll = (LinearLayout) viewHelper.getView(R.id.select_empl_all_ll);
        select_all_iv = (ImageView) viewHelper.getView(R.id.select_empl_all_iv);
        select_all_iv.setOnClickListener(this);
        select_all_ll.setOnClickListener(this);
        // The adapter must exist before setOnLoadMoreListener and setEmptyView below, which
        // configure it.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (SwipeRecyclerView) viewHelper.getView(R.id.recyclerview);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Binding load-more to the recycler view makes the adapter call onLoadMoreRequested when
        // the list end is reached.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the refresh layout with attachToRoot false, so it gets matching layout
        // params without being added there; the adapter shows it when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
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
        // Keeps the load-more footer from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mailDatas.clear();

        // A tap on the star icon sends a mark request for that single mail and flips the local
        // star at once, without waiting for the reply. A star of "0" sends mark 3 and any other
        // value, including empty, sends 4. For example, isStar "1" sends mark 4, and updateDataIsX
        // then sets the row to "0", matching setData's meaning of 4.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() { //item上按钮的点击事件
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.imIsXing) {
                    isDetails = false;
                    selecterMailDatas.clear();
                    MailDataBean isXing = (MailDataBean) adapter.getItem(position);
                    selecterMailDatas.add(isXing);
                    if (isXing.getIsStar().equals("") || !isXing.getIsStar().equals("0")) {
                        updataInfo("4", selecterMailDatas);
                    } else {
                        updataInfo("3", selecterMailDatas);
                    }
                    updateDataIsX(position);
                }
            }
        });

        // Opening a mail sends mark 1 (read) for it, marks the row read locally through setData(1,
        // position), and starts the detail screen for a result. The screen gets the row position,
        // type "5" and the bean, and onActivityResult copies its returned star and read state back
        // into the same row.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MailDeleteList.this, MailDetial.class);
                MailDataBean mailDataBean = mailDatas.get(position);
                isDetails = true;
                selecterMailDatas.clear();
                selecterMailDatas.add(mailDataBean);
                if (mailDataBean.getIsRead().equals("") || !mailDataBean.getIsRead().equals("0")) {
                    updataInfo("1", selecterMailDatas);
                } else {
                    updataInfo("1", selecterMailDatas);
                }

                poss = String.valueOf(position);
                setData(1, poss);
                intent.putExtra("itemPosition", position);
                intent.putExtra("itemType", "5");
                intent.putExtra("mailDetail", mailDataBean);
                startActivityForResult(intent,requestCode);
            }
        });

        // Pull-to-refresh is allowed only while the list sits at its very top. If the first
        // visible child starts at -40 px, or the list can still scroll up, the refresh layout is
        // disabled so the downward drag scrolls the list instead.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
            }
        });

        // isRefreshEveryTime returns false here, so the first page is requested once, at the end
        // of setup.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    private void selectAllEmpl(int pos, boolean isSelecter) {
        // Sets the select flag of the row at pos only, then recomputes the select-all icon. The
        // row checkbox calls it after it has already toggled the item.
        if (mailDatas.size() > 0) {
            mailDatas.get(pos).setSelect(isSelecter);
        }
        mAdapter.notifyDataSetChanged();
        getSelecterCount();
    }

    private void initMenu() {
        // Index 0 marks every mail read on the server through getAllReadData; index 1 enters edit
        // mode. The menu is rebuilt after each refresh that returns rows.
        List<String> list = new ArrayList<>();
        list.add("全部已读");
        list.add("选择邮件");
        popupWindow = new PopMenuMoreUtil(this, list);
        popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                Map<String, String> params = new HashMap<>();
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

    private void updateUI() {
        // Entering edit mode shows the checkboxes, select-all row, bottom bar and cancel text.
        // Leaving it restores search and menu, resets the select-all icon and isAll, and clears
        // both the row flags and selecterMailDatas. notifyDataSetChanged at the end makes convert
        // redraw each row with the right checkbox or avatar.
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
        // Protected hook so a subclass can supply its own layout manager.
        return new LinearLayoutManager(this);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.line_color));
    }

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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // Outside edit mode this opens the popup, but only once a refresh has built it and
            // rows exist. Inside edit mode the same bar acts as cancel.
            case R.id.right_bar_ll://右上方箭头
                isDetails = false;
                if (!isEdit) {
                    if (popupWindow != null && mailDatas.size() > 0) {
                        popupWindow.show(v, 350);
                    } else {
                        UIUtils.showToast("暂无数据进行操作！");
                    }

                } else {//取消
                    isEdit = false;
                    updateUI();
                }
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            // Search takes the trimmed text as keyName (blank becomes "") and reloads page 1. It
            // then installs a new layout manager whose smooth scroll uses TopLinearSmoothScroller,
            // so scrolling to position 0 brings row 0 flush with the top edge. Each search
            // replaces the layout manager again.
            case R.id.main_search_tv:
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData(); //搜索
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
            // The icon and the whole row share this handler; each tap alternates between selecting
            // and clearing every row, according to isAll.
            case R.id.select_empl_all_iv:
            case R.id.select_empl_all_ll:
                isDetails = false;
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
            // The dialog returns a mark type. That type is sent to the server and also applied
            // locally through setData, using the poss string that getSelecterMailDatas rebuilt
            // just before.
            case R.id.txtOne:
                isDetails = false;
                getSelecterMailDatas();
                if (selecterMailDatas.size() > 0) {
                    new TabdialogUtil(this, v, new TabdialogUtil.OnItemClickListener() {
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
            // Sends restore (reply id 6) and removes the selected rows locally right away through
            // setData type 5, before the server answers.
            case R.id.txtTwo:
                getSelecterMailDatas();
                if (selecterMailDatas.size() > 0) {
                    recoveryInfo(getSelecterMailDatas());
                    setData(5, poss);
                } else {
                    UIUtils.showToast("请选择邮件");
                }
                break;
            // Permanent delete (reply id 7) runs only after the user confirms. The rows are
            // removed locally at the same moment the request is sent.
            case R.id.txtThree:
                getSelecterMailDatas();
                if (selecterMailDatas.size() > 0) {
                    UsualDialogger.Builder(MailDeleteList.this)
                            .setTitle("提示")
                            .setMessage("是否确定执行彻底删除操作?")
                            .setOnConfirmClickListener("确定", dialog -> {
                                deleteInfo(getSelecterMailDatas());
                                setData(5, poss);
                            })
                            .setOnCancelClickListener("取消", dialog -> {
                            })
                            .build().shown();
                } else {
                    UIUtils.showToast("请选择邮件");
                }
                break;
        }
    }

    /**
     * 获取选中的邮件集合
     *
     * @return
     */
    public List<MailDataBean> getSelecterMailDatas() {
        // Rebuilds both selecterMailDatas and poss from the row flags in list order, so callers
        // get the current selection each time. A comma follows each index except the last row's.
        // With four rows and rows 1 and 3 selected this gives "1,3"; with rows 0 and 1 selected it
        // gives "0,1,".
        selecterMailDatas.clear();
        poss = "";
        for (int i = 0; i < mailDatas.size(); i++) {  //根据是否选中的标记 判断
            if (mailDatas.get(i).isSelect() == true) {//是否选中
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
     * 全选
     */
    private void selectedAll(boolean isAll) {
        // Changes only the row flags. selecterMailDatas is rebuilt from these flags when an action
        // button is tapped.
        for (int i = 0; i < mailDatas.size(); i++) {  //根据是否选中的标记 判断
            if (isAll) {//是否选中
                mailDatas.get(i).setSelect(true);
            } else {
                mailDatas.get(i).setSelect(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置全选的按钮状态
     */
    private void getSelecterCount() {
        // The icon turns checked and isAll becomes false only when every row is selected, so the
        // next select-all tap clears them. With no rows, both counts are 0 and the icon shows
        // checked.
        int isSelecer = 0;
        for (int i = 0; i < mailDatas.size(); i++) {
            if (mailDatas.get(i).isSelect()) {
                isSelecer++;
            }
        }
        if (isSelecer == mailDatas.size()) {
            select_all_iv.setImageResource(R.mipmap.select_checked);
            isAll = false;
        } else {
            select_all_iv.setImageResource(R.mipmap.select_pre_icon);
        }
    }

    public void setData(int type, String poss) {
        // String.split drops trailing empty pieces, so "0,1," yields the two positions 0 and 1. A
        // string with no comma is taken as one position.
        List<String> positions = new ArrayList<>();
        if (poss.contains(",")) {//选择多个邮件
            String[] pos = poss.split(",");
            for (int j = 0; j < pos.length; j++) {
                positions.add(pos[j]);
            }
        } else {//选择单个邮件
            positions.add(poss);
        }
        // Types 1 and 2 set read to "1" or "0", types 3 and 4 set star to "1" or "0", and type 5
        // removes rows. These are the same codes the mark dialog and row taps send as the server
        // mark.
        if (type == 1) {//标记已读
            for (int i = 0; i < positions.size(); i++) {
                mailDatas.get(Integer.valueOf(positions.get(i))).setIsRead("1");
            }
        } else if (type == 2) {//标记未读
            for (int i = 0; i < positions.size(); i++) {
                mailDatas.get(Integer.valueOf(positions.get(i))).setIsRead("0");
            }
        } else if (type == 3) {//标记
            for (int i = 0; i < positions.size(); i++) {
                mailDatas.get(Integer.valueOf(positions.get(i))).setIsStar("1");
            }
        } else if (type == 4) {//取消标记
            for (int i = 0; i < positions.size(); i++) {
                mailDatas.get(Integer.valueOf(positions.get(i))).setIsStar("0");
            }
        } else if (type == 5) {//从列表移除，从后往前删以免位置错位
            for (int i = positions.size() - 1; i >= 0; i--) {
                mailDatas.remove(Integer.valueOf(positions.get(i)));
                mAdapter.remove(Integer.valueOf(positions.get(i)));
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    public void updateData() {
        // Applied after the mark-all-read reply succeeds, so every loaded row shows as read
        // without a reload.
        for (int i = 0; i < mailDatas.size(); i++) {
            mailDatas.get(i).setIsRead("1");
        }
        mAdapter.notifyDataSetChanged();
    }

    public void updateDataIsX(int pos) {
        // Flips the star the same way the row tap chose its mark: "0" becomes "1", and any other
        // value, including empty, becomes "0".
        if (mailDatas.size() > 0) {
            if (!mailDatas.get(pos).getIsStar().equals("") && mailDatas.get(pos).getIsStar().equals("0")) {
                mailDatas.get(pos).setIsStar("1");
            } else {
                mailDatas.get(pos).setIsStar("0");
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The id is the one given when the request was sent: 1 is refresh, 2 is load-more, 3 is
        // mark-all-read, 4 is mark, 6 is restore and 7 is permanent delete.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {//请求成功
                    // The menu is created only when a refresh returns rows. Until then popupWindow
                    // stays null, which is why the top-right handler checks for it first.
                    List<MailDataBean> datas = parseList(response.getData());
                    // Each refresh replaces the contents of mailDatas, keeping the same list
                    // object, and gives it back to the adapter. An empty reply leaves the list
                    // empty so the empty view shows.
                    totalPage = getTotalPage(response.getData());
                    if (datas != null && datas.size() > 0) {
                        mailDatas.clear();
                        mailDatas.addAll(datas);
                        mAdapter.setNewData(mailDatas);
                        initMenu();
                    } else {
                        mailDatas.clear();
                        mAdapter.setNewData(mailDatas);
                    }
                } else {
                    // Code 103 closes every activity tracked by ActivityCollector and opens the
                    // login screen.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {//请求成功
                    List<MailDataBean> datas = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (datas != null && datas.size() > 0) {
                        // Rows are appended to the shared list. An empty page calls loadMoreEnd,
                        // which shows the end footer and stops further load-more calls.
                        mailDatas.addAll(datas);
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
                        startActivity(new Intent(MailDeleteList.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                // Any code other than 200 or 103 shows the message and then closes this screen.
                if (response.getCode() == 200) {//请求成功
                    UIUtils.showToast(response.getDes());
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
                if (response.getCode() == 200) {//请求成功
                    // The toast is skipped when the mark came from opening a mail. Each successful
                    // mark leaves edit mode, which also clears the selection.
                    if (!isDetails)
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
            case 6:
            case 7:
                // The rows were already removed when the request was sent, so success only leaves
                // edit mode.
                if (response.getCode() == 200) {//恢复或彻底删除成功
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
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Rolling mPage back means the next load-more asks for the same page again, and
        // loadMoreComplete lets the footer trigger once more.
        switch (id) {
            case 2:
                mPage--;
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this the spinner started in onRefreshData would keep spinning when no network is
        // available.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        // Load-more was disabled in onRefreshData and pull-to-refresh in onLoadMoreRequested, so
        // each is switched back on when its request finishes. This keeps the two requests from
        // running at the same time.
        switch (id) {
            case 1:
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
        switch (requestCode){
            case 1001:
                // The returned star and read values are copied onto the row at itemPosition (0 if
                // missing). This assumes the list has not changed order since the detail screen
                // was opened.
                if (Activity.RESULT_OK == resultCode) {
                    MailDataBean returnedData = (MailDataBean) data.getSerializableExtra("mailDataBean");
                    int itemPosition = data.getIntExtra("itemPosition",0);
                    //根据itemPosition具体业务且需刷新
                    mailDatas.get(itemPosition).setIsStar(returnedData.getIsStar());
                    mailDatas.get(itemPosition).setIsRead(returnedData.getIsRead());
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Resets paging before building the URL, so the request always asks for page 1. If
        // checkUrl rejects the URL, the method returns before the spinner starts or load-more is
        // disabled.
        mPage = 1;
        isLoadMore = false;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 解析返回数据中的邮件列表
     */
    protected List<MailDataBean> parseList(String response) {
        // The reply data is parsed with Gson into MailListBean, and its list is returned.
        MailListBean listBean = GsonTools.changeGsonToBean(response, MailListBean.class);
        return listBean.getList();
    }

    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, MailListBean.class).getTotal() / 2;
    }

    /**
     * Returning null passes no extra parameters to the GET requests, whose query already sits in
     * the URL. It is a protected hook for subclasses.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * SNAP_TO_START makes a smooth scroll end with the target row aligned to the top edge, instead
     * of the nearest edge the default scroller would pick.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Protected hook; when it returns false, initView starts the first load.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    public void getAllReadData() {
        // Request id 3 targets the mark-all-read URL, which carries the token and type=5 in its
        // query.
        if (!netHelper.checkUrl(getAllSendUrl())) {
            return;
        }
        netHelper.getOrPostRequest(3, getAllSendUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The token is read from preferences again on each call, and the page comes from mPage.
        // With mPage 2 and keyName "abc", the query ends "&page=2&endTime=&title=abc".
        String libraryType = SPUtils.getString("token", "");
        endtime = "";
        starttime = "";
        return HttpManager.zhongr_getDeletedList + "?token=" + libraryType + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;
    }

    private void updataInfo(String Flage, List<MailDataBean> mailDseldets) {
        // Sends reply id 4 with the mark code and type "5". ids and emailTypes are comma-joined in
        // the same order, so each id lines up with its mail's type. For example, two mails with
        // ids 7 and 9 give ids "7,9".
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("mark", Flage);
        params.put("type", "5");

        String ids = "";
        String emailTypes = "";
        for (int i = 0; i < mailDseldets.size(); i++) {
            ids = ids + mailDseldets.get(i).getId();
            emailTypes = emailTypes + mailDseldets.get(i).getEmailType();
            if (i != mailDseldets.size() - 1) {
                ids = ids + ",";
                emailTypes = emailTypes + ",";
            }
        }

        params.put("emailTypes", emailTypes);
        params.put("ids", ids);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.zhongr_updateMarkedMail, params, null);
    }

    /**
     * 恢复邮件
     *
     * @param mailDseldets
     */
    private void recoveryInfo(List<MailDataBean> mailDseldets) {
        // Builds the same ids and emailTypes pair as updataInfo, without a mark, and sends it to
        // the restore endpoint with reply id 6.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type", "5");

        String ids = "";
        String emailTypes = "";
        for (int i = 0; i < mailDseldets.size(); i++) {
            ids = ids + mailDseldets.get(i).getId();
            emailTypes = emailTypes + mailDseldets.get(i).getEmailType();
            if (i != mailDseldets.size() - 1) {
                ids = ids + ",";
                emailTypes = emailTypes + ",";
            }
        }

        params.put("emailTypes", emailTypes);
        params.put("ids", ids);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(6, HttpManager.zhongr_recoveryEmailByID, params, null);
    }

    /**
     * 彻底删除邮件（对邮件进行彻底删除操作）
     *
     * @param mailDseldets
     */
    private void deleteInfo(List<MailDataBean> mailDseldets) {
        // Same comma-joined ids and emailTypes as the restore request, sent to the
        // permanent-delete endpoint with reply id 7.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type", "5");

        String ids = "";
        String emailTypes = "";
        for (int i = 0; i < mailDseldets.size(); i++) {
            ids = ids + mailDseldets.get(i).getId();
            emailTypes = emailTypes + mailDseldets.get(i).getEmailType();
            if (i != mailDseldets.size() - 1) {
                ids = ids + ",";
                emailTypes = emailTypes + ",";
            }
        }
        params.put("emailTypes", emailTypes);
        params.put("ids", ids);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(7, HttpManager.zhongr_deleteEmailByID, params, null);
    }

    protected String getAllSendUrl() {
        // Builds the mark-all-read URL from the token in preferences and type=5.
        String libraryType = SPUtils.getString("token", "");
        return HttpManager.zhongr_updateAllTagsRead + "?token=" + libraryType + "&type=5";
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL reports a load-more failure so the footer does not stay in its loading
        // state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        isLoadMore = true;
        // The page is raised before getUrl runs so the request asks for the next page.
        // Pull-to-refresh stays disabled until onAfter handles id 2.
        mPage++;
        mSwipeRefreshLayout.setEnabled(false);

        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * 邮件列表适配器
     */
    private class TargetListAdapter extends BaseQuickAdapter<MailDataBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            // Every row uses the same item layout; convert fills it from the bean.
            super(R.layout.item_mail_list_message);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, MailDataBean item) {
            ImageView header = (ImageView) helper.getView(R.id.common_input_center_r_iv);

            helper.setText(R.id.common_message_center_name_tv, item.getSenderName())
                    .setText(R.id.common_message_center_time_tv, item.getSendTime())
                    .setText(R.id.common_message_center_content_tv, item.getSubject());
            // Edit mode swaps which of the checkbox and the avatar is shown in each row.
            if (isEdit) {
                helper.setGone(R.id.imIsSelecter, true);
                helper.setGone(R.id.common_input_center_r_iv, false);
            } else {
                helper.setGone(R.id.imIsSelecter, false);
                helper.setGone(R.id.common_input_center_r_iv, true);
            }
            // The unread marker follows the read value: "0" passes true to setGone, and any other
            // value, including empty, passes false.
            if (item.getIsRead().equals("")) {
                helper.setGone(R.id.isRead, false);
            } else {
                if (!item.getIsRead().equals("0")) {
                    helper.setGone(R.id.isRead, false);
                } else {
                    helper.setGone(R.id.isRead, true);
                }
            }

            // The star icon follows the same rule as the row tap: "0" gets icon_se_nux, and any
            // other value, including empty, gets icon_se_x.
            if (item.getIsStar().equals("")) {
                helper.setImageResource(R.id.imIsXing, R.mipmap.icon_se_x);
            } else {
                if (!item.getIsStar().equals("0")) {
                    helper.setImageResource(R.id.imIsXing, R.mipmap.icon_se_x);
                } else {
                    helper.setImageResource(R.id.imIsXing, R.mipmap.icon_se_nux);
                }
            }

            // The avatar is loaded as a circle, with head_img_icon used both while loading and on
            // error.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), header, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            if (item.isSelect())
                helper.setImageResource(R.id.imIsSelecter, R.mipmap.select_checked);
            else
                helper.setImageResource(R.id.imIsSelecter, R.mipmap.select_pre_icon);
            // isMulitSelect is true throughout this class, so each tap toggles the item's flag.
            // selectAllEmpl then writes that same flag at the row's layout position and updates
            // the select-all icon.
            helper.setOnClickListener(R.id.imIsSelecter, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isMulitSelect) {
                        if (item.isSelect()) {
                            item.setSelect(false);
                        } else
                            item.setSelect(true);
                    }
                    notifyDataSetChanged();
                    selectAllEmpl(helper.getLayoutPosition(), item.isSelect());
                }
            });
            // Registering the star icon as a child click sends its taps to the onItemChildClick
            // listener set in initView.
            helper.addOnClickListener(R.id.imIsXing);
        }
    }

    /**
     * Item菜单创建器。创建菜单方法
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Each row gets one red delete button on its right side, with its width taken from the
            // mail_list_height dimension and full row height.
            int width = getResources().getDimensionPixelSize(R.dimen.mail_list_height); // 侧滑事件的宽度
            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(MailDeleteList.this)
                        .setBackground(R.drawable.seal_btn_red_selector)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
            }
        }
    };

    /**
     * Item菜单的点击事件
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed first, so the row slides back before it is removed.
            menuBridge.closeMenu(); // 关闭菜单。

            int direction = menuBridge.getDirection(); // 左侧还是右侧。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // Swiping to the right menu deletes that one mail permanently (reply id 7) without the
            // confirmation dialog the bottom button shows. The row is also removed locally right
            // away.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {//删除
                selecterMailDatas.clear();
                MailDataBean pawBean = mailDatas.get(adapterPosition);
                selecterMailDatas.add(pawBean);
                poss = String.valueOf(adapterPosition);
                deleteInfo(selecterMailDatas);
                setData(5, poss);
            }
        }
    };
}
