/*
 * Lets the user browse a department tree one level at a time, or search it by keyword, and pick
 * one department. The choice goes back to the caller as a DeptEvb posted on EventBus, and then the
 * screen closes. initView is also the reload step: tapping a row arrow or a breadcrumb changes
 * deptId and calls initView again, which rebuilds the adapters and calls getData. onResponse then
 * adds the response's parent department to the itemCommList breadcrumb and shows its children. The
 * type field switches between browse mode ("0", request id 1) and search mode ("1", request id 3),
 * and the adapters and click handlers all share deptList, id and deptName.
 */
package com.dalvoto.manage.ui.activity.hr;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.Deptart;
import com.dalvoto.manage.model.bean.hr.DeptartBean;
import com.dalvoto.manage.model.bean.hr.ItemComm;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectDeptListActivity extends BaseActivity implements View.OnClickListener {

    private EditText key_et;
    private TextView search_tv;
    private RecyclerView list_recycler;
    private RelativeLayout dept_navigation_ll;
    private LinearLayout title_bg;
    private LinearLayout stared_ll;
    private RecyclerView search_recycler;
    /**
     * Trimmed search keyword; getUrl1 puts it straight into the search URL.
     */
    private String name_key = "";
    /**
     * Mode flag: "0" while browsing the tree, "1" while showing search results. It picks the
     * request in getData and decides what the back bar does.
     */
    private String type = "0";
    /**
     * Company of the department last drilled into; only the URL used for roles containing "all"
     * sends it.
     */
    private String companyId = "";
    /**
     * Department whose children are loaded. Empty means the top level, which also makes initView
     * read role from the intent again.
     */
    private String deptId = "";
    /**
     * id and deptName hold the single chosen department. Nothing clears them on drill-down or
     * search, so Confirm returns the last choice even when that row is no longer on screen.
     */
    private String id = "";
    private String deptName = "";

    private RecyclerView navigation_recycler;
    private BaseQuickAdapter navigatListAdapter;
    private BaseQuickAdapter deptListAdapter;
    private BaseQuickAdapter deptSrarchListAdapter;
    private LinearLayout right_bar_ll;
    private LinearLayout left_bar_ll;
    private TextView right_tv;
    /**
     * Role given by the caller. selectedDept maps "all", "manage" and "all1" to event types 1, 2
     * and 3, and any value containing "all" selects the company-wide URLs.
     */
    private String role = "";


    /**
     * Breadcrumb trail with one entry per loaded level. onResponse appends to it; breadcrumb taps
     * and leaving search mode cut it back.
     */
    private List<ItemComm> itemCommList = new ArrayList<>();
    /**
     * Rows shown in whichever list is visible; both selection handlers walk it to keep only one
     * row selected.
     */
    private List<Deptart> deptList = new ArrayList<>();
    /**
     * initView runs again on every drill-down, so without this guard each run would add another
     * touch listener and one breadcrumb tap would fire the handler several times.
     */
    private boolean navigationClickSet = false;

    @Override
    protected void initView() {
        // At the top level, role comes from the intent extras. Below it, any role other than
        // "all1" becomes "all", so deeper levels always use GETDEPTLIST_URL with companyId.
        if (deptId.equals("")) {
            Bundle bundle = getIntent().getExtras();
            role = bundle.getString("role");
        } else {
            if (role.equals("all1")) {
                role = "all1";
            } else {
                role = "all";
            }
        }
        TextView top_title = (TextView) viewHelper.getView(R.id.title_tv);
        top_title.setText("部门列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("确认");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        title_bg = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        title_bg.setVisibility(View.GONE);
        dept_navigation_ll = (RelativeLayout) viewHelper.getView(R.id.dept_navigation_ll);
        dept_navigation_ll.setVisibility(View.VISIBLE);
        key_et = (EditText) viewHelper.getView(R.id.main_key_et);
        key_et.clearFocus();
        search_tv = (TextView) viewHelper.getView(R.id.main_search_tv);
        search_tv.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        navigation_recycler = (RecyclerView) viewHelper.getView(R.id.navigation_list_recycler);
        navigation_recycler.setLayoutManager(layoutManager);
        navigatListAdapter = new NavigationListAdapter();
        navigation_recycler.setAdapter(navigatListAdapter);
        navigation_recycler.offsetChildrenHorizontal(1);
        if (!navigationClickSet) {
        navigationClickSet = true;
        navigation_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped crumb's id is read before the list is trimmed. Crumbs 0 to position-1
                // are kept and the tapped one is dropped, because the reload appends the parent
                // entry again. For example, trail [A,B,C] with a tap on B (position 1) becomes
                // [A], plus the parent entry returned for B's id.
                deptId = itemCommList.get(position).getValue();
                if (position != 0) {
                    List<ItemComm> itemCommLists = new ArrayList<>();
                    for (int i = 0; i < position; i++) {
                        ItemComm itemComm = new ItemComm();
                        itemComm.setValue(itemCommList.get(i).getValue());
                        itemComm.setText(itemCommList.get(i).getText());
                        itemCommLists.add(itemComm);
                    }
                    itemCommList.clear();
                    itemCommList.addAll(itemCommLists);
                } else {
                    // Tapping the first crumb returns to the top level; the empty deptId makes
                    // initView read role from the extras again.
                    itemCommList.clear();
                    deptId = "";
                }
                initView();
            }
        });
        }

        search_recycler = (RecyclerView) viewHelper.getView(R.id.search_ll);
        list_recycler = (RecyclerView) viewHelper.getView(R.id.dept_list_recycler);
        search_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        deptListAdapter = new DeptListAdapter();
        deptSrarchListAdapter = new DeptSearchListAdapter();
        // Results reach both adapters later, through setNewData in onResponse.
        getData();
        list_recycler.setAdapter(deptListAdapter);
        search_recycler.setAdapter(deptSrarchListAdapter);


        stared_ll = (LinearLayout) viewHelper.getView(R.id.stared_ll);

    }

    public void getData() {
        // The check always uses the list URL, even in search mode. Search sends request id 3 to
        // the search URL, and browsing sends id 1 to the list URL; both pass null parameters.
        if (!netHelper.checkUrl(getUrl())) return;
        if (type.equals("1")) {
            netHelper.getOrPostRequest(3, getUrl1(), getParameter(), null);
        } else {
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                //返回，需要判断 如果搜索框中有按钮是否是搜索状态
                if (type.equals("0")) {
                    finish();
                } else {
                    // Leaving search mode reloads the current deptId. The last crumb is removed
                    // first because onResponse appends that level's parent entry again, which
                    // would otherwise show it twice.
                    type = "0";
                    stared_ll.setVisibility(View.VISIBLE);
                    key_et.setText("");
                    dept_navigation_ll.setVisibility(View.VISIBLE);
                    list_recycler.setVisibility(View.VISIBLE);
                    if (!itemCommList.isEmpty()) {
                        itemCommList.remove(itemCommList.size() - 1);
                    }
                    getData();
                }
                break;
            case R.id.right_bar_ll:
                //需要将选择的部门回传回去
                selectedDept();
                break;
            case R.id.main_search_tv:
                // Searching hides the breadcrumb and the tree list, so only the search list stays
                // visible.
                if (key_et.getText().toString().equals("")) {
                    UIUtils.showToast("请输入部门名称关键字");
                } else {
                    type = "1";
                    name_key = key_et.getText().toString().trim();
                    deptList.clear();
                    dept_navigation_ll.setVisibility(View.GONE);
                    list_recycler.setVisibility(View.GONE);
                    getData();
                }
                break;
        }
    }

    private void selectedDept() {
        // Nothing is sent unless a row is selected. The intent's NUMBER extra is returned as the
        // event's position, and a role other than all, manage or all1 leaves the event type unset.
        if (!deptName.equals("")) {
            DeptEvb deptEvb = new DeptEvb();
            deptEvb.setDeptId(id);
            deptEvb.setDeptName(deptName);
            if (role.equals("all")) {
                deptEvb.setType("1");
            }
            if (role.equals("manage")) {
                deptEvb.setType("2");
            }
            if (role.equals("all1")) {
                deptEvb.setType("3");
            }
            deptEvb.setPosition(getIntent().getExtras().getString("NUMBER"));
            EventBus.getDefault().post(deptEvb);
            finish();
        } else {
            UIUtils.showToast("请选择至少一个部门");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int requestid) {
        switch (requestid) {
            case 1://部门列表
                // Each successful list response adds one crumb built from its parent name and id,
                // even when that level has no children.
                if (response.getCode() == 200) {
                    List<Deptart> listBean = (List<Deptart>) parseList(response.getData());
                    deptList = listBean;
                    ItemComm itemComm = new ItemComm();
                    itemComm.setText(response.getParentDeptName());
                    itemComm.setValue(response.getParentDeptId());
                    itemCommList.add(itemComm);
                    // Only when children came back is the newest crumb highlighted and given the
                    // first child's company id.
                    if (listBean != null && listBean.size() > 0) {
                        itemComm.setCompanyId(deptList.get(0).getCompanyId());
                        Deptart deptart = new Deptart();
                        deptart.setText("全部");
                        deptart.setId("");
                        deptart.setCount("0");
                        deptListAdapter.setNewData(deptList);
                        for (int i = 0; i < itemCommList.size(); i++) {
                            if (i == (itemCommList.size() - 1)) {
                                itemCommList.get(i).setSelect(true);
                            } else {
                                itemCommList.get(i).setSelect(false);
                            }
                        }
                        navigatListAdapter.setNewData(itemCommList);
                    } else {
                        deptListAdapter.setNewData(deptList);
                        navigatListAdapter.setNewData(itemCommList);
                    }
                } else {
                    isNotTwohundred(response);
                    // After the base handler runs, code 103 shows the message, calls
                    // ActivityCollector.onDestroyAll, opens LoginActivity and finishes; code 101
                    // shows a no-data toast and closes this screen.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                    if (response.getCode() == 101) {
                        UIUtils.showToast("无数据");
                        finish();
                    }
                }
                break;
            case 3://搜索
                if (response.getCode() == 200) {
                    List<Deptart> listBean = (List<Deptart>) parseList(response.getData());
                    // An empty result only shows a toast and keeps the previous search rows and
                    // deptList.
                    if (listBean != null && listBean.size() > 0) {
                        deptList = listBean;
                        deptSrarchListAdapter.setNewData(listBean);
                    } else {
                        UIUtils.showToast("无数据");
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                    if (response.getCode() == 101) {
                        UIUtils.showToast("无数据");
                        finish();
                    }
                }
                break;
        }
    }

    protected String getUrl1() {
        String token = SPUtils.getString("token", "");
        // Roles containing "all" (both all and all1) search with an empty deptID; other roles send
        // deptID=0.
        if (role.contains("all")) {
            return HttpManager.searchDepartment + "?token=" + token + "&title=" + name_key + "&deptID=";
        }
        return HttpManager.searchDepartment + "?token=" + token + "&title=" + name_key + "&deptID=0";
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Same role test as getUrl1: all and all1 get the company-wide list with deptId and
        // companyId, and other roles get the per-person list with deptId only.
        if (role.contains("all")) {
            return HttpManager.GETDEPTLIST_URL + "?token=" + token + "&deptId=" + deptId + "&companyId=" + companyId;
        }
        return HttpManager.GETDEPTLISTBYPERSON_URL + "?token=" + token + "&deptId=" + deptId;
    }

    protected List<?> parseList(String data) {
        // Deserializes the data string into DeptartBean with Gson and returns its list.
        return GsonTools.changeGsonToBean(data, DeptartBean.class).getList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_dept_list;
    }

    protected String getParameter() {
        return null;
    }

    public class NavigationListAdapter extends BaseQuickAdapter<ItemComm, AutoBaseViewHolder> {

        public NavigationListAdapter() {
            super(R.layout.item_text_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ItemComm item) {
            // The 无上级部门 marker is shown as the saved company name. Every other crumb whose text
            // differs from the first crumb's text gets a ">" prefix, giving a trail such as
            // Company >Sales >East.
            String name = item.getText().trim();
            if (name.equals("无上级部门")) {
                name = SPUtils.getString("companyName", "");
            } else {
                if (itemCommList.get(0).getText().equals(name)) {
                } else {
                    name = ">" + name;
                }
            }
            helper.setText(R.id.item_text_tv, name);
            // Only selected crumbs are recolored, and onResponse marks only the last crumb as
            // selected.
            if (item.isSelect()) {
                helper.setTextColor(R.id.item_text_tv, getResources().getColor(R.color.blue_main_color));
            }
        }
    }

    public class DeptListAdapter extends BaseQuickAdapter<Deptart, AutoBaseViewHolder> {

        public DeptListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Deptart item) {
            helper.setText(R.id.item_share_name_tv, item.getText());
            helper.setGone(R.id.item_share_phone_tv, false);
            // The drill-down arrow is hidden for rows whose count is "0" and for a 全部 row.
            if (item.getCount().equals("0") || item.getText().equals("全部")) {
                helper.setGone(R.id.item_share_right_iv, false);
            } else {
                helper.setGone(R.id.item_share_right_iv, true);
            }
            helper.setOnClickListener(R.id.item_share_select_iv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Single selection: every other selected row in deptList, compared by id, is
                    // cleared. This row then toggles, and id and deptName follow it.
                    for (int i = 0; i < deptList.size(); i++) {
                        if (deptList.get(i).isSelect() && (!deptList.get(i).getId().equals(item.getId()))) {
                            deptList.get(i).setSelect(false);
                        }
                    }
                    if (item.isSelect()) {
                        item.setSelect(false);
                        id = "";
                        deptName = "";
                    } else {
                        item.setSelect(true);
                        id = item.getId();
                        deptName = item.getText();
                    }

                    deptListAdapter.notifyDataSetChanged();
                }
            });

            if (item.isSelect()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
            }

            helper.setOnClickListener(R.id.item_right_share_ll,new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Drill-down only works in browse mode. It stores the row's id and company,
                    // then reloads through initView unless the count is "0", in which case a toast
                    // says there is no lower level.
                    if (type.equals("0")) {
                        deptId = item.getId();
                        companyId = item.getCompanyId();
                        if (item.getCount().equals("0")) {
                            UIUtils.showToast("没有下一级了");
                        } else {
                            initView();
                        }
                    }
                }
            });
        }
    }

    public class DeptSearchListAdapter extends BaseQuickAdapter<Deptart, AutoBaseViewHolder> {

        public DeptSearchListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Deptart item) {
            helper.setText(R.id.item_share_name_tv, item.getText());
            // Search rows never show the drill-down arrow and have no drill-down handler.
            helper.setGone(R.id.item_share_right_iv, false);
            helper.setGone(R.id.item_share_phone_tv, false);
            helper.setOnClickListener(R.id.item_share_select_iv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same single-selection toggle as DeptListAdapter, but it refreshes the search
                    // adapter.
                    for (int i = 0; i < deptList.size(); i++) {
                        if (deptList.get(i).isSelect() && (!deptList.get(i).getId().equals(item.getId()))) {
                            deptList.get(i).setSelect(false);
                        }
                    }
                    if (item.isSelect()) {
                        item.setSelect(false);
                        id = "";
                        deptName = "";
                    } else {
                        item.setSelect(true);
                        id = item.getId();
                        deptName = item.getText();
                    }
                    deptSrarchListAdapter.notifyDataSetChanged();
                }
            });

            if (item.isSelect()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
            }

        }
    }

}
