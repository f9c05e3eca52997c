/*
 * Lets the user walk a department tree by breadcrumb and pick one or many employees, then posts
 * the picks as a ShareUserEvb on the EventBus and closes. Each level is shown by calling initView
 * again, which sends the department request (code 1). Its response adds a breadcrumb and, when
 * deptId is neither "" nor "0", chains the employee request (code 2). Picks live in four parallel
 * comma-joined strings (user ids, user names, department names, department ids) that survive
 * navigation, while userList, pageselected and allList hold only the current page. Both list
 * adapters re-derive checked state from those strings on every bind and then refresh the
 * select-all icon.
 */
package com.dalvoto.manage.ui.activity.hr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.Deptart;
import com.dalvoto.manage.model.bean.hr.DeptartBean;
import com.dalvoto.manage.model.bean.hr.ItemComm;
import com.dalvoto.manage.model.bean.hr.User;
import com.dalvoto.manage.model.bean.hr.UserBean;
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

public class SelectMuiltEmplListActivity extends BaseActivity implements View.OnClickListener {
    private String name_key = "";
    private int index = 0;
    private BaseQuickAdapter deptListAdapter;
    private String type = "";

    private EditText key_et;
    private TextView search_tv;
    private RecyclerView list_recycler;
    private String CompanyID = "";
    /**
     * "-4" marks the first initView call, the only one that reads the intent extras; every later
     * call finds a real level here and skips that block.
     */
    private String deptId = "-4";
    private String id = "";
    private String selectId = "";
    private String deptName = "";
    private String NUMBER = "";
    /**
     * In multi-select mode emplId, emplName, deptName and departId are kept in step as ",a,b,c":
     * each pick appends "," plus a value, so position i names the same person in all four. In
     * single-select mode they hold one bare value with no comma.
     */
    private String emplId = "";
    private String userId = "";
    private String role = "";
    private String emplName = "";
    private String departId = "";
    private String epartName = "";
    /**
     * True while a name search is shown; the back button then returns to the tree instead of
     * finishing.
     */
    private boolean flags = false;
    private boolean isMulitSelect = true;
    private boolean isClick = false;
    /**
     * Mirrors the select-all icon: true when it shows checked, so the next tap unselects
     * everything.
     */
    private boolean isClickSelect = false;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout title_bg;
    private BaseQuickAdapter navigatListAdapter;
    private BaseQuickAdapter emplListAdapter;
    /**
     * Breadcrumb entries for the navigation row, one appended per loaded department level; the
     * last one is drawn highlighted.
     */
    private List<ItemComm> itemCommList = new ArrayList<ItemComm>();
    private RecyclerView navigation_recycler;
    private ImageView select_all_iv;
    private LinearLayout select_all_ll;
    private TextView selected_tv;
    private Button submit_btn;
    private RecyclerView empl_list_recycler;
    private LinearLayout select_empls_ll;
    private TextView selected_list;
    private List<User> userList = new ArrayList<User>();
    /**
     * Users on the current page that are picked, kept free of duplicate userIds; it is compared
     * with userList to decide the select-all icon.
     */
    private List<User> pageselected = new ArrayList<User>();
    /**
     * Sub-departments of the current level, each carrying its own user list so a whole department
     * can be ticked at once.
     */
    private List<Deptart> allList = new ArrayList<>();
    private LinearLayout dept_navigation_ll;
    private  boolean isProcess;
    /**
     * deptId as first derived from the "type" extra; resetting from the first breadcrumb or a
     * "person" breadcrumb goes back to it.
     */
    private String startDeptId = "";
    /**
     * Kept so a repeated initView can remove the old touch listener before adding a new one;
     * otherwise every visited level would stack another listener and a single tap would navigate
     * several times.
     */
    private OnItemClickListener navigationItemListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_empl_list;
    }

    /**
     * Runs on creation and again for every navigation step, rebuilding adapters and requesting the
     * department list for the current deptId and CompanyID.
     */
    @Override
    protected void initView() {
        selected_list = viewHelper.getView(R.id.selected_list);
        selected_list.setOnClickListener(this);
        isProcess = getIntent().getBooleanExtra("isProcess",false);
        // Example: type "-1" gives deptId "-1", type "0" gives "" (the top level), type "5" starts
        // at the department passed as "id", and any other type gives "-3".
        if (deptId.equals("-4")) {
            Intent intent = getIntent();
            type = intent.getExtras().getString("type");
            role = intent.getExtras().getString("role");
            isMulitSelect = intent.getExtras().getBoolean("isMulitSelect");
            NUMBER = intent.getExtras().getString("NUMBER");
            selectId = intent.getExtras().getString("id");
            if (type.equals("-1")) {
                deptId = "-1";
            } else if (type.equals("-2")) {
                deptId = "-2";
            } else if (type.equals("0")) {
                deptId = "";
            } else if (type.equals("5")) {
                deptId = selectId;
            } else {
                deptId = "-3";
            }
            startDeptId = deptId;
        } else {
            // On re-entry role is narrowed to one of two values; both contain "all", so getUrl
            // always sends companyId from here on.
            if (!role.equals("all1")) {
                role = "all";
            } else {
                role = "all1";
            }

        }
        select_all_ll = viewHelper.getView(R.id.select_empl_all_ll);
        select_all_iv = viewHelper.getView(R.id.select_empl_all_iv);
        select_all_iv.setOnClickListener(this);
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("员工列表");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("确定");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        title_bg = viewHelper.getView(R.id.title_radio_bg_ll);
        // The request goes out here, before the list views below are looked up.
        getData();
        key_et = viewHelper.getView(R.id.main_key_et);
        search_tv = viewHelper.getView(R.id.main_search_tv);
        search_tv.setOnClickListener(this);
        select_empls_ll = viewHelper.getView(R.id.select_empl_list_ll);
        selected_tv = viewHelper.getView(R.id.selected_empls_tv);
        submit_btn = viewHelper.getView(R.id.select_empl_sumit_btn);

        submit_btn.setBackgroundResource(R.drawable.raduios_juhuang_bg);
        // Submit stays inert until updateEmplName finds at least one pick and wires it to onClick.
        submit_btn.setOnClickListener(null);
        if (isMulitSelect) {
            select_empls_ll.setVisibility(View.VISIBLE);
        }

        dept_navigation_ll = viewHelper.getView(R.id.dept_navigation_ll);
        dept_navigation_ll.setVisibility(View.VISIBLE);
        LinearLayoutManager mManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        navigation_recycler = viewHelper.getView(R.id.navigation_list_recycler);
        navigation_recycler.setLayoutManager(mManager);
        navigation_recycler.setVisibility(View.VISIBLE);
        navigatListAdapter = new NavigationListAdapter();
        navigation_recycler.setAdapter(navigatListAdapter);
        navigation_recycler.offsetChildrenHorizontal(1);
        if (navigationItemListener != null) {
            navigation_recycler.removeOnItemTouchListener(navigationItemListener);
        }
        navigationItemListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A crumb click may come after a leaf department hid the department list, so it is
                // shown again first.
                list_recycler.setVisibility(View.VISIBLE);
                CompanyID = itemCommList.get(position).getCompanyId();
                deptId = itemCommList.get(position).getValue();

                // The first crumb, or a "person" crumb added for a leaf department, resets to the
                // starting level with the starting deptId. emplId and the other selection strings are
                // not cleared, so earlier picks survive.
                if (position == 0 || deptId.equals("person")) {
                    itemCommList.clear();
                    pageselected.clear();
                    userList.clear();
                    allList.clear();
                    deptId = startDeptId;
                    CompanyID = "";
                } else {
                    // keep only the breadcrumb entries before the clicked one
                    List<ItemComm> belist = new ArrayList<ItemComm>();
                    for (int i = 0; i < position; i++) {
                        ItemComm itemComm = new ItemComm();
                        itemComm.setCompanyId(itemCommList.get(i).getCompanyId());
                        itemComm.setCompanyName(itemCommList.get(i).getCompanyName());
                        itemComm.setValue(itemCommList.get(i).getValue());
                        itemComm.setText(itemCommList.get(i).getText());
                        belist.add(itemComm);
                    }
                    userList.clear();
                    pageselected.clear();
                    itemCommList.clear();
                    itemCommList.addAll(belist);
                }
                select_all_ll.setVisibility(View.GONE);
                // Re-running initView fetches the level for the deptId just set; its response
                // appends that level's crumb back onto the trimmed list.
                initView();
            }
        };
        navigation_recycler.addOnItemTouchListener(navigationItemListener);
        empl_list_recycler = viewHelper.getView(R.id.select_empl_list_recycler);
        empl_list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        empl_list_recycler.setVisibility(View.VISIBLE);
        empl_list_recycler.setHasFixedSize(true);
        empl_list_recycler.setNestedScrollingEnabled(false);
        emplListAdapter = new EmolListAdapter();
        list_recycler = viewHelper.getView(R.id.dept_list_recycler);
        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        list_recycler.setVisibility(View.VISIBLE);
        list_recycler.setHasFixedSize(true);
        list_recycler.setNestedScrollingEnabled(false);
        deptListAdapter = new DeptListAdapter();
        list_recycler.setAdapter(deptListAdapter);
        // A fresh adapter is built on each call, so any users still in userList are handed to it
        // before it is attached.
        if (userList.size() > 0) {
            emplListAdapter.setNewData(userList);
        }
        empl_list_recycler.setAdapter(emplListAdapter);
        // Brings the count and submit button in line with picks kept from earlier levels.
        updateEmplName();

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * Request code 1 routes the reply to the department branch of onResponse.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        index = 0;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Searches users by the typed name across the whole scope given by type; the reply comes back
     * as code 2 like a department's user list.
     */
    public void getSearchEmplData() {
        if (!netHelper.checkUrl(getEmplUrl())) {
            return;
        }
        index = 1;
        netHelper.getOrPostRequest(2, getEmplUrl(), getParameter(), null);
    }

    /**
     * Loads the users of deptId within CompanyID with an empty name filter, answered under code 2.
     */
    public void getEmplData() {
        if (!netHelper.checkUrl(getEmplUrl1())) {
            return;
        }
        index = 1;
        netHelper.getOrPostRequest(2, getEmplUrl1(), getParameter(), null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_bar_ll:
                selectedDept();
                break;
            case R.id.left_bar_ll:
                // Leaving search clears the page lists and crumbs and reloads the tree from deptId
                // "-1" with no company; picks in the selection strings are kept.
                if (flags) {
                    flags = false;
                    userList.clear();
                    pageselected.clear();
                    allList.clear();
                    itemCommList.clear();
                    deptId = "-1";
                    CompanyID = "";
                    name_key = "";
                    initView();
                } else {
                    finish();
                }

                break;
            case R.id.select_empl_sumit_btn:
                selectedDept();
                break;
            case R.id.select_empl_all_iv:
                isClick = true;
                selectAllEmpl(isClick, isClickSelect);
                break;
            case R.id.main_search_tv:
                // An empty box is rejected with a toast; a non-empty one is trimmed, which leaves
                // whitespace-only input as an empty name key.
                if (key_et.getText().toString().equals("")) {
                    UIUtils.showToast("请输入关键字");
                } else {
                    name_key = key_et.getText().toString().trim();
                    userList.clear();
                    pageselected.clear();
                    allList.clear();
                    getSearchData();
                }
                break;
            case R.id.selected_list:
                // Opens another copy of this screen, passing the picks with the leading comma
                // removed, plus type and role.
                if (!emplId.equals("")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("emplId", emplId.substring(1, emplId.length()));
                    mBundle.putString("emplName", emplName.substring(1, emplName.length()));
                    mBundle.putString("type", type);
                    mBundle.putString("role", role);
                    startActivity(SelectMuiltEmplListActivity.class, mBundle);
                }
                break;

        }
    }

    /**
     * With isClick true the call toggles: if the icon is unchecked it ticks every listed user and
     * every listed department and appends the ones not yet picked; otherwise it unticks them all
     * and strips their ids. With isClick false it only refreshes the icon, and the second argument
     * is ignored.
     */
    private void selectAllEmpl(boolean isClick, boolean isClickSelect) {
        if (isClick) {
            if (!isClickSelect) {
                select_all_iv.setImageResource(R.mipmap.select_checked);
                this.isClickSelect = true;
                for (int i = 0; i < userList.size(); i++) {
                    userList.get(i).setSelected(true);
                    // A person already in the strings is not appended again, and pageselected is
                    // kept free of duplicates by userId just below.
                    if (!isPicked(userList.get(i).getUserId())) {
                        emplId = emplId + "," + userList.get(i).getUserId();
                        emplName = emplName + "," + userList.get(i).getUserName();
                        deptName = deptName + "," + userList.get(i).getDepartName();
                        departId = departId + "," + userList.get(i).getDepartId();
                    }
                    boolean isHad = false;
                    for (int k = 0; k < pageselected.size(); k++) {
                        if (pageselected.get(k).getUserId().equals(userList.get(i).getUserId())) {
                            isHad = true;
                        }
                    }
                    if (!isHad) {
                        pageselected.add(userList.get(i));
                    }
                }
                emplListAdapter.notifyDataSetChanged();

                // Department members go through the same isPicked check, so a user shown both in
                // the list and inside a department is appended once.
                for (int i = 0; i < allList.size(); i++) {
                    allList.get(i).setSelect(true);
                    for (int j = 0; j < allList.get(i).getUserList().size(); j++) {
                        if (!isPicked(allList.get(i).getUserList().get(j).getUserId())) {
                            emplId = emplId + "," + allList.get(i).getUserList().get(j).getUserId();
                            emplName = emplName + "," + allList.get(i).getUserList().get(j).getUserName();
                            deptName = deptName + "," + allList.get(i).getUserList().get(j).getDepartName();
                            departId = departId + "," + allList.get(i).getUserList().get(j).getDepartId();
                        }
                    }

                }
                deptListAdapter.notifyDataSetChanged();
                updateEmplName();
            } else {
                // removePicked drops every occurrence of an id from all four strings, so picks
                // added through other paths are cleared too.
                select_all_iv.setImageResource(R.mipmap.select_pre_icon);
                this.isClickSelect = false;
                for (int i = 0; i < userList.size(); i++) {
                    userList.get(i).setSelected(false);
                    removePicked(userList.get(i).getUserId());
                    pageselected.remove(userList.get(i));
                }
                emplListAdapter.notifyDataSetChanged();

                for (int i = 0; i < allList.size(); i++) {
                    allList.get(i).setSelect(false);
                    for (int j = 0; j < allList.get(i).getUserList().size(); j++) {
                        removePicked(allList.get(i).getUserList().get(j).getUserId());
                    }

                }
                deptListAdapter.notifyDataSetChanged();
                updateEmplName();
            }

        } else {
            // only refresh the "select all" icon from the current selection state
            if (pageselected.size() == userList.size()) {
                // Once every listed user is picked, the icon is checked only if every department
                // on the page is ticked as well, or if there are no departments.
                if (allList.size() != 0) {
                    int selectDept = 0;
                    for (int i = 0; i < allList.size(); i++) {
                        if (allList.get(i).isSelect()) {
                            selectDept = selectDept + 1;
                        }
                    }
                    if (selectDept == allList.size()) {
                        select_all_iv.setImageResource(R.mipmap.select_checked);
                        this.isClickSelect = true;
                    } else {
                        select_all_iv.setImageResource(R.mipmap.select_pre_icon);
                        this.isClickSelect = false;
                    }
                } else {
                    select_all_iv.setImageResource(R.mipmap.select_checked);
                    this.isClickSelect = true;
                }
            } else {
                select_all_iv.setImageResource(R.mipmap.select_pre_icon);
                this.isClickSelect = false;
            }
        }
    }

    /**
     * Search mode hides the breadcrumbs and department list and clears deptId, so the result page
     * shows users only.
     */
    private void getSearchData() {
        dept_navigation_ll.setVisibility(View.GONE);
        list_recycler.setVisibility(View.GONE);
        flags = true;
        deptId = "";
        getSearchEmplData();
    }


    /**
     * Nothing is sent while emplName is empty, and the user is asked to pick someone.
     */
    private void selectedDept() {
        if (!emplName.equals("")) {
            ShareUserEvb event = new ShareUserEvb();
            if (isMulitSelect) {
                // Example: ",12,15" becomes "12,15". The single-select strings have no leading
                // comma and are sent as they are.
                event.setUserId(emplId.substring(1, emplId.length()));
                event.setUserName(emplName.substring(1, emplName.length()));
                event.setDepartId(departId.substring(1, departId.length()));
                event.setDepartName(deptName.substring(1, deptName.length()));
            } else {
                event.setUserId(emplId);
                event.setUserName(emplName);
                event.setDepartId(departId);
                event.setDepartName(deptName);
            }
            event.setProcess(isProcess);
            event.setNumber(NUMBER);

            EventBus.getDefault().post(event);

            finish();
        } else {
            UIUtils.showToast("请您选择一个员工");
        }
    }

    /**
     * Plain split drops trailing empties but keeps the leading "" from the leading comma, so
     * ",12,15" is checked against "", "12" and "15".
     */
    private boolean isPicked(String userId) {
        String[] ids = emplId.split(",");
        for (int i = 0; i < ids.length; i++) {
            if (ids[i].equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Split with limit -1 keeps empty fields, so positions match across all four strings even when
     * a name is blank. Example: removeAt(",12,15,20", 2) walks "12", "15", "20", skips position 2
     * and returns ",12,20".
     */
    private String removeAt(String list, int pos) {
        String[] parts = list.split(",", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < parts.length; i++) {
            if (i != pos) {
                sb.append(",").append(parts[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Indices come from emplId and are applied to all four strings at once, which relies on them
     * being in step.
     */
    private void removePicked(String userId) {
        String[] ids = emplId.split(",", -1);
        // Walking from the end means each removal shifts only fields already visited, so the
        // earlier indices in ids still point at the right fields. Index 0 is the empty field
        // before the first comma and is never removed.
        for (int i = ids.length - 1; i > 0; i--) {
            if (ids[i].equals(userId)) {
                emplId = removeAt(emplId, i);
                emplName = removeAt(emplName, i);
                deptName = removeAt(deptName, i);
                departId = removeAt(departId, i);
            }
        }
    }

    /**
     * The count comes from emplId, not emplName. Example: ",12,15" splits into three parts, so it
     * shows 2.
     */
    private void updateEmplName() {
        if (!emplName.equals("")) {
            String emplNames[] = emplId.split(",");
            selected_tv.setText((emplNames.length - 1) + "人");
            submit_btn.setText("确定/" + (emplNames.length - 1) + "人");
            submit_btn.setBackgroundResource(R.drawable.raduios_blue_bg);
            submit_btn.setOnClickListener(this);
        } else {
            selected_tv.setText("0人");
            submit_btn.setText("确定/0人");
            submit_btn.setBackgroundResource(R.drawable.raduios_gray_bg);
            submit_btn.setOnClickListener(null);
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int index) {
        switch (index) {
            case 1:
                if (response.getCode() == 200) {
                    List<Deptart> list = (List<Deptart>) parseList(response.getData());
                    allList = list;
                    // The crumb for the level just loaded comes from the parent department name
                    // and id in the response. Its company is taken from the first sub-department
                    // and it is appended only when the list is non-empty.
                    ItemComm itemComm = new ItemComm();
                    itemComm.setCompanyId("");
                    itemComm.setText(response.getParentDeptName());
                    itemComm.setValue(response.getParentDeptId());
                    if (list != null && list.size() > 0) {
                        itemComm.setCompanyName(allList.get(0).getCompanyName());
                        itemComm.setCompanyId(allList.get(0).getCompanyId());
                        itemCommList.add(itemComm);
                        deptListAdapter.setNewData(allList);
                        // Only the newest crumb is marked selected, so the navigation adapter
                        // draws it in the highlight colour.
                        for (int i = 0; i < itemCommList.size(); i++) {
                            if (i == itemCommList.size() - 1) {
                                itemCommList.get(i).setSelect(true);
                            } else {
                                itemCommList.get(i).setSelect(false);
                            }
                        }
                        navigatListAdapter.setNewData(itemCommList);
                        name_key = "";
                        // A real department also has direct members, so its users are fetched
                        // next. At the top level ("" or "0") only departments are listed and
                        // select-all stays hidden.
                        if (!deptId.equals("") && !deptId.equals("0")) {
                            getEmplData();
                        } else {
                            select_all_ll.setVisibility(View.GONE);
                        }
                    } else {
                        // An empty level adds no crumb; the department list is emptied and the
                        // current crumbs are redrawn.
                        allList = new ArrayList<Deptart>();
                        deptListAdapter.setNewData(allList);
                        navigatListAdapter.setNewData(itemCommList);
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
                        navigatListAdapter.setNewData(itemCommList);
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    // pageselected is rebuilt while the user adapter binds, from the ids already
                    // in emplId.
                    pageselected = new ArrayList<User>();
                    List<User> userlist = (List<User>) parseEmplList(response.getData());
                    // Select-all appears only when there are users and several may be picked; an
                    // empty reply clears the user list and hides it.
                    if (userlist != null && userlist.size() > 0) {
                        userList = userlist;
                        emplListAdapter.setNewData(userlist);
                        if (isMulitSelect) {
                            select_all_ll.setVisibility(View.VISIBLE);
                        }

                    } else {
                        select_all_ll.setVisibility(View.GONE);
                        userList = new ArrayList<User>();
                        emplListAdapter.setNewData(userList);
                        pageselected = new ArrayList<User>();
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
                        navigatListAdapter.setNewData(itemCommList);
                    }

                }
                break;
        }
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Roles containing "all" also send CompanyID, which scopes the department id to one
        // company.
        if (role.contains("all")) {
            return HttpManager.GETDEPTLIST_URL + "?token=" + token + "&deptId=" + deptId + "&companyId=" + CompanyID;
        } else {
            return HttpManager.GETDEPTLIST_URL + "?token=" + token + "&deptId=" + deptId;
        }

    }

    /**
     * The department payload is a DeptartBean JSON whose list becomes allList in onResponse.
     */
    protected List<?> parseList(String data) {
        DeptartBean deptartBean = GsonTools.changeGsonToBean(data, DeptartBean.class);
        return deptartBean.getList();
    }

    protected String getEmplUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.getSearchUserList + "?token=" + token + "&userName=" + name_key + "&type=" + type;
    }

    /**
     * USERLIST_URL is called with an empty userName, so it returns every user of deptId in
     * CompanyID.
     */
    protected String getEmplUrl1() {
        String token = SPUtils.getString("token", "");
        return HttpManager.USERLIST_URL + "?token=" + token + "&userName=" + "&deptId=" + deptId + "&companyId=" + CompanyID;
    }

    protected List<?> parseEmplList(String data) {
        UserBean userBean = GsonTools.changeGsonToBean(data, UserBean.class);
        return userBean.getUserlist();
    }

    /**
     * Null is passed as the request parameter for all three requests.
     */
    protected String getParameter() {
        return null;
    }


    /**
     * Draws one breadcrumb per ItemComm. The bind also clears the value of the root crumbs, so
     * tapping them later sets deptId to "".
     */
    public class NavigationListAdapter extends BaseQuickAdapter<ItemComm, AutoBaseViewHolder> {
        public NavigationListAdapter() {
            super(R.layout.item_text_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ItemComm item) {
            String txt = item.getText().trim();
            // A "公司" crumb keeps its text but gets an empty value, so tapping it requests the top
            // level.
            if (txt.equals("公司")) {
                txt = "公司";
                item.setValue("");
            } else if (txt.equals("无上级部门")) {
                if (type.equals("0") || type.equals("5")) {
                    txt = item.getCompanyName();
                } else {
                    txt = ">" + item.getCompanyName();
                }
                item.setValue("");
            } else if (!itemCommList.get(0).getText().equals(txt)) {
                txt = ">" + txt;
            }
            helper.setText(R.id.item_text_tv, txt);
            if (item.isSelect()) {
                helper.setTextColor(R.id.item_text_tv, getResources().getColor(R.color.blue_main_color));
            } else {
                helper.setTextColor(R.id.item_text_tv, getResources().getColor(R.color.black));
            }
        }
    }


    /**
     * Draws one user row with name, optional position and phone. The tick comes from the user's
     * selected flag, which may first be set from emplId so picks made on other pages show as
     * checked.
     */
    public class EmolListAdapter extends BaseQuickAdapter<User, AutoBaseViewHolder> {
        public EmolListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final User item) {
            ImageView select_iv = helper.getView(R.id.item_share_select_iv);
            helper.setText(R.id.item_share_name_tv, item.getUserName());
            // The position line is shown only for a non-empty position name.
            if (!item.getPositionName().equals("")) {
                helper.setGone(R.id.item_share_dept_tv, true);
                helper.setText(R.id.item_share_dept_tv, item.getPositionName());
            } else {
                helper.setGone(R.id.item_share_dept_tv, false);
            }

            helper.setGone(R.id.item_share_right_iv, false);
            helper.setText(R.id.item_share_phone_tv, item.getPhone());
            // On each bind in multi-select mode a user whose id is already in emplId is ticked and
            // added to pageselected if missing; the select-all icon is then recomputed.
            if (isMulitSelect) {
                if (!emplId.equals("")) {
                    String[] emplIds = emplId.split(",");
                    for (int i = 0; i < emplIds.length; i++) {
                        if (emplIds[i].equals(item.getUserId())) {
                            item.setSelected(true);

                            boolean isHad = false;
                            for (int k = 0; k < pageselected.size(); k++) {
                                if (pageselected.get(k).getUserId().equals(emplIds[i])) {
                                    isHad = true;
                                }
                            }
                            if (!isHad) {
                                pageselected.add(item);
                            }

                        }
                    }

                }
                selectAllEmpl(false, false);
            }

            if (item.isSelected()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
            }

            helper.setOnClickListener(R.id.item_share_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A multi-select tap either strips this user from the strings or appends them.
                    // The append skips isPicked because an unticked user is taken as not picked.
                    if (isMulitSelect) {
                        if (item.isSelected()) {
                            item.setSelected(false);
                            removePicked(item.getUserId());
                            pageselected.remove(item);

                        } else {
                            item.setSelected(true);
                            emplId = emplId + "," + item.getUserId();
                            emplName = emplName + "," + item.getUserName();
                            deptName = deptName + "," + item.getDepartName();
                            departId = departId + "," + item.getDepartId();
                            pageselected.add(item);
                        }
                    } else {
                        // Single-select keeps at most one ticked row: every other ticked user on
                        // the page is cleared before this one is toggled.
                        for (int i = 0; i < userList.size(); i++) {
                            if (userList.get(i).isSelected()) {
                                if (!userList.get(i).getUserId().equals(item.getUserId())) {
                                    userList.get(i).setSelected(false);
                                }
                            }

                        }

                        // Tapping the ticked user empties all four strings; tapping another
                        // replaces them with this user's bare values.
                        if (item.isSelected()) {
                            item.setSelected(false);
                            emplId = "";
                            emplName = "";
                            deptName = "";
                            departId = "";

                        } else {
                            item.setSelected(true);
                            emplId = item.getUserId();
                            emplName = item.getUserName();
                            deptName = item.getDepartName();
                            departId = item.getDepartId();
                        }
                    }

                    // After any tap the count, button, row ticks and select-all icon are all
                    // refreshed from the new strings.
                    updateEmplName();
                    emplListAdapter.notifyDataSetChanged();
                    selectAllEmpl(false, false);
                }
            });
        }
    }


    /**
     * Draws one sub-department row. Tapping the row body drills into it, and tapping its tick box
     * picks or drops all of its members at once.
     */
    public class DeptListAdapter extends BaseQuickAdapter<Deptart, AutoBaseViewHolder> {
        public DeptListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final Deptart item) {
            ImageView select_iv = helper.getView(R.id.item_share_select_iv);
            helper.setText(R.id.item_share_name_tv, item.getText());
            // Single-select hides department tick boxes, since a whole department cannot be one
            // pick.
            if (!isMulitSelect) {
                helper.setGone(R.id.item_share_select_iv, false);
            }
            helper.setGone(R.id.item_share_phone_tv, false);
            // The last row is found by comparing values with the final element of allList, and
            // only that row hides its bottom divider.
            if (allList.get(allList.size() - 1).getValue().equals(item.getValue())) {
                helper.setGone(R.id.item_share_bottom_line_view, false);
            }
            // No tick box is shown for a department directly under "公司" that has no users, since
            // there would be nothing to pick.
            if (item.getParentDeptName().trim().equals("公司") && item.getUserList().size() == 0) {
                helper.setGone(R.id.item_share_select_iv, false);
            }

            helper.setOnClickListener(R.id.item_right_share_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drilling in moves the scope to this department and its company before any
                    // request is made.
                    deptId = item.getId();
                    CompanyID = item.getCompanyId();
                    // When getCount() is "0" the users are loaded right away without another
                    // department level. A crumb valued "person" is added, which the crumb listener
                    // treats as a reset, and the department list is hidden.
                    if (item.getCount().equals("0")) {
                        userList.clear();
                        getEmplData();
                        ItemComm itemComm = new ItemComm();
                        itemComm.setCompanyId(item.getCompanyId());
                        itemComm.setCompanyName(item.getCompanyName());
                        itemComm.setText(item.getDeptName());
                        itemComm.setValue("person");
                        itemCommList.add(itemComm);
                        for (int i = 0; i < itemCommList.size(); i++) {
                            if (i == itemCommList.size() - 1) {
                                itemCommList.get(i).setSelect(true);
                            } else {
                                if (itemCommList.get(i).isSelect()) {
                                    itemCommList.get(i).setSelect(false);
                                }
                            }
                        }
                        allList.clear();
                        navigatListAdapter.notifyDataSetChanged();
                        list_recycler.setVisibility(View.GONE);
                    } else {
                        // Otherwise the page lists are cleared and initView reloads the tree one
                        // level down.
                        userList.clear();
                        pageselected.clear();
                        allList.clear();
                        initView();
                    }
                }
            });
            // A department counts as ticked when every one of its users is in emplId. Example:
            // three members with ids 4, 7 and 9 and emplId ",4,7,9,12" give a count of 3, so it is
            // ticked. The check only ever sets the flag; clearing it is left to taps and
            // select-all.
            if (isMulitSelect) {
                if (!emplId.equals("")) {
                    String[] emplIds = emplId.split(",");
                    int emplCount = 0;
                    for (int i = 0; i < emplIds.length; i++) {
                        for (int j = 0; j < item.getUserList().size(); j++) {
                            if (emplIds[i].equals(item.getUserList().get(j).getUserId())) {
                                emplCount = emplCount + 1;
                            }
                        }

                    }
                    // A department with no users is never ticked by this check.
                    if (emplCount == item.getUserList().size() && emplCount != 0) {
                        item.setSelect(true);
                    }

                }
                selectAllEmpl(false, false);
            }


            if (item.isSelect()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
            }
            helper.setOnClickListener(R.id.item_share_select_iv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isMulitSelect) {
                        // Unticking removes each member from all four strings.
                        if (item.isSelect()) {
                            item.setSelect(false);
                            for (int i = 0; i < item.getUserList().size(); i++) {
                                removePicked(item.getUserList().get(i).getUserId());
                            }
                        } else {
                            item.setSelect(true);
                            for (int i = 0; i < item.getUserList().size(); i++) {
                                // Ticking appends every member without an isPicked check; since
                                // removePicked strips all occurrences, unticking later still
                                // clears them.
                                emplId = emplId + "," + item.getUserList().get(i).getUserId();
                                emplName = emplName + "," + item.getUserList().get(i).getUserName();
                                deptName = deptName + "," + item.getUserList().get(i).getDepartName();
                                departId = departId + "," + item.getUserList().get(i).getDepartId();
                            }
                        }
                    }
                    updateEmplName();
                    deptListAdapter.notifyDataSetChanged();
                    selectAllEmpl(false, false);
                }
            });

        }
    }


}
