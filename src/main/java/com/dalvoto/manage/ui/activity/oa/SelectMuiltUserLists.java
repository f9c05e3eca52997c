/*
 * Runs a screen for picking users by walking a department tree and posts the chosen users as a
 * ShareUserEvb. initView is both the first setup and the reload step: each department tap,
 * breadcrumb tap or back-after-search changes deptId, CompanyID and the shared lists, then calls
 * initView again, which calls getData. onResponse handles two request ids. Id 1 loads departments
 * and adds a breadcrumb, then usually chains into a user request. Id 2 fills the user list. The
 * choice is kept in three parallel comma-joined strings that the adapters, selectAllEmpl and
 * removeEntry all read and write; selectedDept posts them and closes the screen.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class SelectMuiltUserLists extends BaseActivity implements View.OnClickListener {
    private EditText key_et;
    /**
     * Search keyword sent as userName in both user URLs; cleared after each successful department
     * load so later department user lists are not filtered.
     */
    private String name_key = "";
    private int index = 0;
    private TextView selected_list;
    private TextView selected_tv, search_tv;
    private LinearLayout select_empls_ll, left_bar_ll, right_bar_ll, select_all_ll;
    private ImageView select_all_iv;
    private Button submit_btn;
    private String type = "", CompanyID = "";
    /**
     * "-4" marks that initView has not run yet, so only the first call reads the intent extras;
     * every later call finds another value here.
     */
    private String deptId = "-4";
    private String id = "";
    private String deptName = "";
    /**
     * Selection as comma-joined strings with a leading comma per entry, e.g. "" then ",12" then
     * ",12,34". LectureName and valueLectureID grow the same way, and removeEntry relies on this
     * shape.
     */
    private String LectureID = "", valueLectureID = "";
    private String LectureName = "";
    private String NUMBER = "";
    private String emplId = "", userId = "";
    private String role = "";
    private String emplName = "";
    /**
     * Set by a keyword search so that the back button returns to the root department view instead
     * of closing the screen.
     */
    private boolean flags = false;
    private boolean isMulitSelect = true;
    private RelativeLayout dept_navigation_ll;
    private RecyclerView navigation_recycler, empl_list_recycler, list_recycler;
    private LinearLayout title_bg;
    /**
     * Current state of the select-all icon; onClick passes it to selectAllEmpl to decide whether
     * to check or uncheck everything.
     */
    private boolean isClick = false, isClickSelect = false;
    private BaseQuickAdapter emplListAdapter, deptListAdapter, navigatListAdapter;
    /**
     * Breadcrumb trail shown in navigation_recycler; the last entry is the one marked selected,
     * and a value of "person" marks a leaf crumb added for a user-only department.
     */
    private List<ItemComm> itemCommList = new ArrayList<>();
    private List<User> userList = new ArrayList<>();
    /**
     * Users on the current page that are selected; selectAllEmpl compares its size with userList
     * to decide whether the select-all icon shows as checked.
     */
    private List<User> pageselected = new ArrayList<>();
    private TextView right_tv;
    /**
     * Departments currently listed; the same List object is handed to deptListAdapter, so clearing
     * it here also empties the adapter's data.
     */
    private List<Deptart> allList = new ArrayList<>();
    private OnItemClickListener navigationItemClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_muilt_user_lists;
    }

    @Override
    protected void initView() {
        // First entry: the type extra chooses the starting deptId, so "-1", "-2" and "-3" pass
        // through unchanged and any other type starts from "".
        if (deptId.equals("-4")) {
            Intent intent = getIntent();
            type = intent.getExtras().getString("type");
            role = intent.getExtras().getString("role");
            NUMBER = intent.getExtras().getString("NUMBER");
            isMulitSelect = intent.getExtras().getBoolean("isMulitSelect");
            if (type.equals("-1")) {
                deptId = "-1";
            } else if (type.equals("-2")) {
                deptId = "-2";

            } else if (type.equals("-3")) {
                deptId = "-3";
            } else {
                deptId = "";
            }
        } else {
            // On reloads role is forced to "all" or "all1", so every later getUrl includes the
            // companyId parameter.
            if (!role.equals("all1")) {
                role = "all";
            } else {
                role = "all1";
            }

        }
        select_all_ll = viewHelper.getView(R.id.select_empl_all_ll);
        select_all_iv = viewHelper.getView(R.id.select_empl_all_iv);
        select_all_iv.setOnClickListener(this);
        TextView titleTv = viewHelper.getView(R.id.title_tv);
        titleTv.setText("人员选择（单选）");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("确认");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        //搜索标题
        title_bg = viewHelper.getView(R.id.title_radio_bg_ll);
        getData();
        key_et = viewHelper.getView(R.id.main_key_et);
        search_tv = viewHelper.getView(R.id.main_search_tv);
        search_tv.setOnClickListener(this);
        dept_navigation_ll = viewHelper.getView(R.id.dept_navigation_ll);
        dept_navigation_ll.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        navigation_recycler = viewHelper.getView(R.id.navigation_list_recycler);
        navigation_recycler.setHasFixedSize(true);
        navigation_recycler.setNestedScrollingEnabled(false);
        navigation_recycler.setLayoutManager(linearLayoutManager);
        navigation_recycler.setVisibility(View.VISIBLE);
        navigatListAdapter = new NavigationListAdapter();
        navigation_recycler.setAdapter(navigatListAdapter);
        navigation_recycler.offsetChildrenHorizontal(1);
        // Drops the listener attached by the previous initView run before adding a new one, so a
        // breadcrumb tap is not handled once for each reload.
        if (navigationItemClickListener != null) {
            navigation_recycler.removeOnItemTouchListener(navigationItemClickListener);
        }
        navigation_recycler.addOnItemTouchListener(navigationItemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                list_recycler.setVisibility(View.VISIBLE);
                // Taking CompanyID and deptId from the tapped crumb makes the next getData load
                // that crumb's children.
                CompanyID = itemCommList.get(position).getCompanyId();
                deptId = itemCommList.get(position).getValue();
                // Keeps only the crumbs before the tapped one, because the id-1 response appends a
                // fresh crumb for the reloaded department. For example, tapping position 2 of four
                // crumbs keeps crumbs 0 and 1.
                if (position != 0&&!deptId.equals("person")) {
                    List list = new ArrayList();
                    for (int i = 0; i < position; i++) {
                        ItemComm itemComm = new ItemComm();
                        itemComm.setCompanyId(itemCommList.get(i).getCompanyId());
                        itemComm.setCompanyName(itemCommList.get(i).getCompanyName());
                        itemComm.setValue(itemCommList.get(i).getValue());
                        itemComm.setText(itemCommList.get(i).getText());
                        list.add(itemComm);
                    }
                    userList.clear();
                    pageselected.clear();
                    itemCommList.clear();
                    itemCommList.addAll(list);
                } else {
                    itemCommList.clear();
                    pageselected.clear();
                    userList.clear();
                    allList.clear();
                    deptId = "-3";
                    CompanyID = "";
                }
                select_all_ll.setVisibility(View.GONE);
                initView();
            }
        });
        empl_list_recycler = viewHelper.getView(R.id.select_empl_list_recycler);
        empl_list_recycler.setHasFixedSize(true);
        empl_list_recycler.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        empl_list_recycler.setLayoutManager(gridLayoutManager);
        empl_list_recycler.setVisibility(View.VISIBLE);
        emplListAdapter = new EmolListAdapter();
        list_recycler = viewHelper.getView(R.id.dept_list_recycler);
        list_recycler.setHasFixedSize(true);
        list_recycler.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutDeptManager = new GridLayoutManager(this, 1);
        list_recycler.setLayoutManager(gridLayoutDeptManager);
        list_recycler.setVisibility(View.VISIBLE);
        deptListAdapter = new DeptListAdapter();
        list_recycler.setAdapter(deptListAdapter);

        // userList survives a reload only when the clearing steps above were skipped; in that case
        // it is shown again at once.
        if (userList.size() > 0) {
            emplListAdapter.setNewData(userList);
        }

        empl_list_recycler.setAdapter(emplListAdapter);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    public void getData() {
        // Requests go out only when netHelper accepts the URL; otherwise nothing is loaded and the
        // lists keep their old contents.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        index = 0;
        // Request id 1 is the department list; onResponse branches on this id.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    public void getSearchEmplData() {
        if (!netHelper.checkUrl(getEmplUrl())) {
            return;
        }
        index = 1;
        // Search request, filtered by the type extra rather than by department; the reply is
        // handled as id 2 like any user list.
        netHelper.getOrPostRequest(2, getEmplUrl(), getParameter(), null);

    }

    public void getEmplData() {
        if (!netHelper.checkUrl(getEmplUrl())) {
            return;
        }
        index = 1;
        // Loads the users of deptId and CompanyID filtered by name_key, and is handled as id 2.
        netHelper.getOrPostRequest(2, getEmplUrl1(), getParameter(), null);

    }


    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The companyId parameter is sent only when role contains "all"; after the first initView
        // this always holds.
        if (role.contains("all")) {
            return HttpManager.getApproveDeptList + "?token=" + token + "&deptId=" + deptId + "&companyId=" + CompanyID;
        } else {
            return HttpManager.getApproveDeptList + "?token=" + token + "&deptId=" + deptId;
        }

    }

    /**
     * Turns the response data string into a DeptartBean and returns its department list.
     */
    protected List<?> parseList(String data) {
        DeptartBean deptartBean = (DeptartBean) GsonTools.changeGsonToBean(data, DeptartBean.class);
        return deptartBean.getList();
    }

    protected String getEmplUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.getSearchApproveUserList + "?token=" + token + "&userName=" + name_key + "&type=" + type;

    }

    protected String getEmplUrl1() {
        String token = SPUtils.getString("token", "");
        return HttpManager.getApproveUserList + "?token=" + token + "&userName=" + name_key + "&deptId=" + deptId + "&companyId=" + CompanyID;

    }

    protected List<?> parseEmplList(String data) {
        UserBean userBean = (UserBean) GsonTools.changeGsonToBean(data, UserBean.class);
        return userBean.getUserlist();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Department reply: builds one breadcrumb from the response's parent name and id, and
        // takes its company fields from the first department returned.
        if (id == 1) {
            if (response.getCode() == 200) {
                List<Deptart> deptartBeanList = (List<Deptart>) parseList(response.getData());
                allList = deptartBeanList;
                ItemComm itemComm = new ItemComm();
                itemComm.setCompanyId("");
                itemComm.setText(response.getParentDeptName());
                itemComm.setValue(response.getParentDeptId());
                if (deptartBeanList != null && deptartBeanList.size() > 0) {
                    itemComm.setCompanyName(allList.get(0).getCompanyName());
                    itemComm.setCompanyId(allList.get(0).getCompanyId());
                    // The crumb is appended only when departments came back, so an empty level
                    // adds nothing to the trail.
                    itemCommList.add(itemComm);
                    deptListAdapter.setNewData(deptartBeanList);

                    // Only the newest crumb is marked selected, which NavigationListAdapter draws
                    // in the highlight color.
                    for (int i = 0; i < itemCommList.size(); i++) {
                        if (i == itemCommList.size() - 1) {
                            itemCommList.get(i).setSelect(true);
                        } else {
                            itemCommList.get(i).setSelect(false);
                        }

                    }
                    navigatListAdapter.setNewData(itemCommList);
                    name_key = "";
                    // At the root ("") or "0" level only departments are shown; any other level
                    // also requests that department's own users.
                    if (deptId.equals("") || deptId.equals("0")) {
                        select_all_ll.setVisibility(View.GONE);

                    } else {
                        getEmplData();
                    }
                } else {
                    // No child departments: the department list is emptied, but the trail is still
                    // refreshed.
                    allList = new ArrayList<>();
                    deptListAdapter.setNewData(allList);
                    navigatListAdapter.setNewData(itemCommList);
                }


            } else {
                // Code 103 sends the user back to login after closing every activity; code 101
                // only reports that there is no data.
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
                if (response.getCode() ==101){
                    UIUtils.showToast("无数据");
                    navigatListAdapter.setNewData(itemCommList);
                }
            }

        } else if (id == 2) {
            if (response.getCode() == 200) {
                // User reply: pageselected is reset so that the adapters rebuild it from LectureID
                // while binding rows.
                pageselected = new ArrayList<>();
                List<User> userBeanList = (List<User>) parseEmplList(response.getData());
                if (userBeanList != null && userBeanList.size() > 0) {
                    userList = userBeanList;
                    emplListAdapter.setNewData(userBeanList);


                } else {
                    select_all_ll.setVisibility(View.GONE);
                    userList = new ArrayList<>();
                    emplListAdapter.setNewData(userList);
                    pageselected = new ArrayList<>();
                }

            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
                if (response.getCode() ==101){
                    UIUtils.showToast("无数据");
                    navigatListAdapter.setNewData(itemCommList);
                }
            }

        }
    }

    /**
     * No request body parameters are sent; every value travels in the query strings built above.
     */
    protected String getParameter() {
        return null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://返回
                // After a search, back clears the lists and keyword and reloads from the root
                // through initView.
                if (flags) {
                    flags = false;
                    userList.clear();
                    pageselected.clear();
                    allList.clear();
                    itemCommList.clear();
                    deptId = "-3";
                    CompanyID = "";
                    name_key = "";
                    initView();
                } else {
                    finish();
                }

                break;
            case R.id.right_bar_ll://确定已选择标签
                selectedDept();
                break;
            case R.id.main_search_tv://搜索
                if (key_et.getText().toString().equals("")) {
                    UIUtils.showToast("请输入关键字");
                    return;
                }
                // The keyword is trimmed, and the old results and selection pages are cleared
                // before the search is sent.
                name_key = key_et.getText().toString().trim();
                userList.clear();
                pageselected.clear();
                allList.clear();

                getSearchData();
                break;
            case R.id.select_empl_all_iv://全选
                isClick = true;
                // Passes the current icon state, so a checked icon leads to unchecking everything
                // and an unchecked one to checking everything.
                selectAllEmpl(true, isClickSelect);
                break;
        }

    }

    /**
     * With isClick true it checks or unchecks every listed user and department and updates the
     * joined strings. With isClick false it only recalculates the select-all icon from
     * pageselected and the department flags.
     */
    private void selectAllEmpl(boolean isClick, boolean isSelect) {
        if (isClick) {
            if (!isSelect) {
                select_all_iv.setImageResource(R.mipmap.select_checked);
                isClickSelect = true;
                for (int i = 0; i < userList.size(); i++) {
                    // Only users not yet selected are appended, so a user who is already chosen is
                    // not added to the strings twice.
                    if (!userList.get(i).isSelected()) {
                        LectureID += "," + userList.get(i).getUserId();
                        valueLectureID += "," + userList.get(i).getValue();
                        LectureName += "," + userList.get(i).getUserName();
                    }
                    userList.get(i).setSelected(true);
                    boolean isHave = false;
                    // pageselected is deduplicated by userId, so a user bound earlier by the
                    // adapter is not added a second time.
                    for (int j = 0; j < pageselected.size(); j++) {
                        if (pageselected.get(j).getUserId().equals(userList.get(i).getUserId())) {
                            isHave = true;
                        }
                    }
                    if (!isHave) {
                        pageselected.add(userList.get(i));
                    }

                }
                emplListAdapter.notifyDataSetChanged();
                // Marks every listed department selected and appends every user of its user list
                // to the strings.
                for (int j = 0; j < allList.size(); j++) {
                    allList.get(j).setSelect(true);
                    for (int i = 0; i < allList.get(j).getUserList().size(); i++) {
                        LectureID += "," + allList.get(j).getUserList().get(i).getUserId();
                        valueLectureID += "," + allList.get(j).getUserList().get(i).getValue();
                        LectureName += "," + allList.get(j).getUserList().get(i).getUserName();
                    }
                }
                deptListAdapter.notifyDataSetChanged();
            } else {
                select_all_iv.setImageResource(R.mipmap.select_pre_icon);
                isClickSelect = false;
                // Unchecking strips each listed user and each department's users from the strings
                // through removeEntry.
                for (int i = 0; i < userList.size(); i++) {
                    userList.get(i).setSelected(false);
                    LectureID = removeEntry(LectureID, userList.get(i).getUserId());
                    valueLectureID = removeEntry(valueLectureID, userList.get(i).getValue());
                    LectureName = removeEntry(LectureName, userList.get(i).getUserName());
                    pageselected.remove(userList.get(i));

                }
                emplListAdapter.notifyDataSetChanged();

                for (int j = 0; j < allList.size(); j++) {
                    allList.get(j).setSelect(false);
                    for (int i = 0; i < allList.get(j).getUserList().size(); i++) {
                        LectureID = removeEntry(LectureID, allList.get(j).getUserList().get(i).getUserId());
                        valueLectureID = removeEntry(valueLectureID, allList.get(j).getUserList().get(i).getValue());
                        LectureName = removeEntry(LectureName, allList.get(j).getUserList().get(i).getUserName());
                    }
                }
                deptListAdapter.notifyDataSetChanged();
            }

        } else {
            //判断当前页面列表选项是否为全选中
            if (pageselected.size() == userList.size()) {
                if (allList.size() != 0) {
                    int p = 0;
                    for (int i = 0; i < allList.size(); i++) {
                        if (allList.get(i).isSelect()) {
                            p++;
                        }
                    }
                    if (p == allList.size()) {

                        select_all_iv.setImageResource(R.mipmap.select_checked);
                        isClickSelect = true;
                    } else {

                        select_all_iv.setImageResource(R.mipmap.select_pre_icon);
                        isClickSelect = false;
                    }
                } else {
                    select_all_iv.setImageResource(R.mipmap.select_checked);
                    isClickSelect = true;
                }

            } else {
                select_all_iv.setImageResource(R.mipmap.select_pre_icon);
                isClickSelect = false;
            }
        }

    }

    /**
     * Search mode hides the trail and the department list and sets flags so that back restores
     * them; deptId is blanked for the search.
     */
    private void getSearchData() {
        dept_navigation_ll.setVisibility(View.GONE);
        list_recycler.setVisibility(View.GONE);
        flags = true;
        deptId = "";
        getSearchEmplData();
    }

    public class NavigationListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ItemComm, AutoBaseViewHolder> {

        public NavigationListAdapter() {
            super(R.layout.item_text_list);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final ItemComm item) {
            // Labels crumbs. The "公司" and "无上级部门" crumbs get an empty value. The latter shows the
            // company name, prefixed with "> " unless type is "0". Other crumbs get a ">" prefix
            // unless their text equals the first crumb's text.
            String value = item.getText().trim();
            if (value.equals("公司")) {
                value = "公司";
                item.setValue("");
            } else {
                if (value.equals("无上级部门")) {
                    if (type.equals("0")) {
                        value = item.getCompanyName();
                    } else {
                        value = "> " + item.getCompanyName();
                    }
                    item.setValue("");
                } else {
                    if (!itemCommList.get(0).getText().equals(value)) {
                        value = ">" + value;
                    }

                }

            }
            helper.setText(R.id.item_text_tv, value);
            if (item.isSelect()) {
                helper.setTextColor(R.id.item_text_tv, getResources().getColor(R.color.blue_main_color));
            } else {
                helper.setTextColor(R.id.item_text_tv, getResources().getColor(R.color.black));
            }
        }
    }

    public class DeptListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Deptart, AutoBaseViewHolder> {

        public DeptListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final Deptart item) {
            helper.setText(R.id.item_share_name_tv, item.getText());
            helper.setGone(R.id.item_share_select_iv, false);
            if (!isMulitSelect) {
                helper.setGone(R.id.item_share_select_iv, false);
            }
            helper.setGone(R.id.item_share_phone_tv, false);
            // The divider is hidden on the row whose value matches the last department in allList.
            if (allList.get(allList.size() - 1).getValue().equals(item.getValue())) {
                helper.setGone(R.id.item_share_bottom_line_view, false);
            }
            helper.setOnClickListener(R.id.item_right_share_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a department makes it the current level. A count of "0" lists its
                    // users in place; any other count reloads its child departments through
                    // initView.
                    deptId = item.getId();
                    CompanyID = item.getCompanyId();
                    if (item.getCount().equals("0")) {
                        userList.clear();
                        getEmplData();
                        ItemComm itemComm = new ItemComm();
                        itemComm.setCompanyId(item.getCompanyId());
                        itemComm.setCompanyName(item.getCompanyName());
                        itemComm.setText(item.getDeptName());
                        // "person" tags this crumb as a user-list leaf, so the navigation handler
                        // resets to the root when it is tapped.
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
                        // Only the user list stays visible for this leaf level; allList is cleared
                        // just before, so the department adapter's data is empty too.
                        list_recycler.setVisibility(View.GONE);
                    } else {
                        userList.clear();
                        pageselected.clear();
                        allList.clear();
                        initView();
                    }
                }
            });
            // j counts matches between the LectureID entries and this department's users. The
            // department is marked selected when j equals its user count and is not zero, and it
            // is never unmarked here.
            if (isMulitSelect) {
                if (!LectureID.equals("")) {
                    String[] values = LectureID.split(",");
                    int j = 0;
                    for (int i = 0; i < values.length; i++) {
                        for (int z = 0; z < item.getUserList().size(); z++) {
                            if (values[i].equals(item.getUserList().get(z).getUserId())) {
                                j++;
                            }
                        }
                    }
                    if (j == item.getUserList().size()) {
                        if (j != 0) {
                            item.setSelect(true);
                        }

                    }

                }
                // Each department bind refreshes the select-all icon.
                selectAllEmpl(false, false);//判断列表数据是否都选中
            }
        }


    }

    public class EmolListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<User, AutoBaseViewHolder> {

        public EmolListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final User item) {
            helper.setText(R.id.item_share_name_tv, item.getText());
            // The position line appears only for a non-empty position name.
            if (!item.getPositionName().equals("")) {
                helper.setGone(R.id.item_share_dept_tv, true);
                helper.setText(R.id.item_share_dept_tv, item.getPositionName());
            } else {
                helper.setGone(R.id.item_share_dept_tv, false);
            }

            helper.setText(R.id.item_share_phone_tv, item.getPhone());

            // Rows are re-marked from LectureID on every bind, so choices made at other levels
            // show as selected when their users appear again.
            if (isMulitSelect) {
                if (!LectureID.equals("")) {
                    String[] values = LectureID.split(",");
                    for (int i = 0; i < values.length; i++) {
                        if (values[i].equals(item.getValue())) {
                            item.setSelected(true);
                            boolean isHave = false;
                            for (int j = 0; j < pageselected.size(); j++) {
                                // Compares stored userIds with the LectureID entry so that
                                // rebinding a row does not add it to pageselected twice.
                                if (pageselected.get(j).getUserId().equals(values[i])) {
                                    isHave = true;
                                }
                            }
                            if (!isHave) {
                                pageselected.add(item);
                            }

                        }
                    }

                }
                selectAllEmpl(false, false);//判断列表数据是否都选中
            }
            if (item.isSelected()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
            }
            helper.setOnClickListener(R.id.item_share_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Multi-select toggles this one user in the strings and in pageselected.
                    if (isMulitSelect) {
                        if (item.isSelected()) {
                            item.setSelected(false);
                            LectureID = removeEntry(LectureID, item.getValue());
                            valueLectureID = removeEntry(valueLectureID, item.getValue());
                            LectureName = removeEntry(LectureName, item.getText());
                            pageselected.remove(item);
                        } else {
                            item.setSelected(true);
                            LectureID += "," + item.getValue();
                            valueLectureID += "," + item.getValue();
                            LectureName += "," + item.getText();
                            pageselected.add(item);
                        }

                    } else {
                        //只能选择一个
                        for (int i = 0; i < userList.size(); i++) {
                            if (userList.get(i).isSelected()) {
                                if (!userList.get(i).getUserId().equals(item.getValue())) {
                                    userList.get(i).setSelected(false);
                                }

                            }
                        }
                        if (item.isSelected()) {
                            item.setSelected(false);
                            LectureID = "";
                            valueLectureID = "";
                            LectureName = "";

                        } else {
                            item.setSelected(true);
                            LectureID = item.getValue();
                            valueLectureID = item.getValue();
                            LectureName = item.getText();
                        }
                    }

                    // Redraws every row so that single-select deselections show, then refreshes
                    // the select-all icon.
                    emplListAdapter.notifyDataSetChanged();
                    selectAllEmpl(false, false);//判断列表数据是否都选中
                }
            });
        }
    }

    /**
     * Posts the joined strings and NUMBER through EventBus and closes. The name string decides
     * whether anything is chosen, so an empty LectureName only shows a prompt.
     */
    private void selectedDept() {
        if (!LectureName.equals("")) {
            ShareUserEvb shareUserEvb = new ShareUserEvb();
            shareUserEvb.setUserId(LectureID);
            shareUserEvb.setValue(valueLectureID);
            shareUserEvb.setUserName(LectureName);
            shareUserEvb.setNumber(NUMBER);
            EventBus.getDefault().post(shareUserEvb);
            finish();
        } else {
            UIUtils.showToast("请您选择一名评审人");
        }

    }

    /**
     * Removes every entry equal to entry from a leading-comma joined string. For example, ",12,34"
     * with "12" is padded to ",12,34,", becomes ",34," and is returned as ",34". An empty input
     * returns "".
     */
    private String removeEntry(String joined, String entry) {
        String padded = joined + ",";
        String target = "," + entry + ",";
        // One String.replace pass misses adjacent repeats: ",12,12," becomes ",12," because the
        // matches share a comma, so the loop repeats until no match is left.
        while (padded.contains(target)) {
            padded = padded.replace(target, ",");
        }
        // Drops the comma added by the padding step, restoring the leading-comma form.
        return padded.substring(0, padded.length() - 1);
    }
}
