/*
 * Lets the user pick one or several departments, either from a drill-down tree or from a keyword
 * search, and posts the choice as a DeptEvb on the default EventBus before closing. initView reads
 * the launch extras, wires the views and adapters, and calls getData. getData sends request 1 (the
 * current level) or request 3 (the search), depending on type, and onResponse fills deptList, the
 * breadcrumb list itemCommList and the matching adapter. Drilling into a child, tapping a
 * breadcrumb and leaving search each change deptId, itemCommList or type and then rerun initView,
 * so that method doubles as the reload path. Each selection change ends in updateEmplName, which
 * rebuilds the id and name strings that selectedDept later sends.
 */
package com.dalvoto.manage.ui.activity.hr;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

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
import com.dalvoto.manage.util.LogUtil;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectMoreDeptListActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView search_recycler;
    private LinearLayout left_bar_ll;
    private TextView right_tv;
    private LinearLayout right_bar_ll;
    private TextView search_tv;
    private LinearLayout dept_navigation_ll;
    private EditText key_et;
    private RecyclerView navigation_recycler;
    private RecyclerView list_recycler;
    private BaseQuickAdapter navigatListAdapter;
    private OnItemClickListener navigationClickListener;
    private BaseQuickAdapter deptSrarchListAdapter;
    private BaseQuickAdapter deptListAdapter;
    private LinearLayout title_bg;
    /**
     * Read from the isProcess extra and copied only into the single-select event.
     */
    private boolean isProcess;
    /**
     * Defaults to true but is overwritten from the launch extras whenever initView runs with an
     * empty deptId. When false, the select-all row and the bottom bar stay hidden, and each tap
     * clears the other selections.
     */
    private boolean isMulitSelect = true;
    ImageView select_empl_all_iv;
    LinearLayout select_empl_all_ll;
    LinearLayout select_empl_list_ll;
    Button select_empl_sumit_btn;
    TextView selected_empls_tv;
    TextView selected_list;
    /**
     * Tracks whether every row of deptList is selected; it drives the select-all toggle in onClick
     * and is reset to false after each load.
     */
    private boolean isSelectAll = false;
    /**
     * ids and names hold the selected rows' values and texts, and emplIds and name hold the same
     * joined as comma-prefixed strings such as ",a,b"; updateEmplName and selectedDept rebuild all
     * four from deptList.
     */
    List<String> ids = new ArrayList<>();
    List<String> names = new ArrayList<>();
    String emplIds = "";
    String name = "";
    private String name_key = "";//搜索关键字
    /**
     * Set to 1 by the search button and back to 0 by the back button; it picks the request in
     * getData and enables drilling down only at 0.
     */
    private String type = "0";// 0 部门列表，1 搜索结果
    private String companyId = "";//公司id
    /**
     * Empty means the top level: initView then rereads the launch extras, and getUrl sends an
     * empty deptId.
     */
    private String deptId = "";//部门id
    /**
     * id and deptName hold the last row toggled on and are used only by single-select; toggling a
     * row off empties both.
     */
    private String id = "";
    private String deptName = "";
    /**
     * Matched by substring in getUrl and getUrl1 ("all" and "all1" both contain "all") and exactly
     * in selectedDept, which maps all, manage and all1 to event types 1, 2 and 3.
     */
    private String role = "";
    /**
     * Copied from the launch extras into every posted event unchanged.
     */
    private String NUMBER = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_more_dept_list;
    }

    @Override
    protected void initView() {
        // initView runs again on every reload, so the binding, listeners and adapters below are
        // set up afresh each time.
        ButterKnife.bind(this);
        isProcess = getIntent().getBooleanExtra("isProcess",false);
        // At the top level the role and mode come from the intent. Below it, role is forced to all
        // unless it is all1, so a manage user who drills down switches getUrl to the company-wide
        // list endpoint, which also sends companyId.
        if (deptId.equals("")){
            Intent intent = getIntent();
            role = intent.getExtras().getString("role");
            isMulitSelect = intent.getExtras().getBoolean("isMulitSelect");
            NUMBER = intent.getExtras().getString("NUMBER");
        }else {
            if (!role.equals("all1")){
                role = "all";
            }else {
                role = "all1";
            }
        }
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("部门列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("确认");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        // Sends request 1 or 3 depending on type; the rows come back through onResponse.
        getData();
        title_bg = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        title_bg.setVisibility(View.GONE);
        // Only multi-select shows the select-all row and the bottom summary bar; their click
        // handlers are attached here and in onResponse.
        if (isMulitSelect) {
            select_empl_all_ll.setVisibility(View.VISIBLE);
            select_empl_list_ll.setVisibility(View.VISIBLE);
            selected_list.setOnClickListener(this);
            select_empl_sumit_btn.setOnClickListener(this);
        }
        dept_navigation_ll = (LinearLayout) viewHelper.getView(R.id.dept_navigation_ll);
        dept_navigation_ll.setVisibility(View.VISIBLE);
        key_et = (EditText) viewHelper.getView(R.id.main_key_et);
        key_et.clearFocus();
        search_tv = (TextView) viewHelper.getView(R.id.main_search_tv);
        search_tv.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        navigation_recycler = (RecyclerView) viewHelper.getView(R.id.navigation_list_recycler);
        navigation_recycler.setLayoutManager(linearLayoutManager);
        navigatListAdapter = new NavigationListAdapter();
        navigation_recycler.setAdapter(navigatListAdapter);
        navigation_recycler.offsetChildrenHorizontal(1);
        // 部门导航点击：回到所点的上级部门
        if (navigationClickListener != null) {
            navigation_recycler.removeOnItemTouchListener(navigationClickListener);
        }
        navigationClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry's id becomes the level to load. Only the entries before it are
                // kept, because onResponse appends one entry for the level it loads; for example,
                // tapping index 2 of four entries keeps entries 0 and 1, and the reload adds a
                // third.
                deptId = itemCommList.get(position).getValue();
                if (position != 0) {
                    List<ItemComm> list = new ArrayList<>();
                    for (int i = 0; i < position; i++) {
                        ItemComm itemComm = new ItemComm();
                        itemComm.setValue(itemCommList.get(i).getValue());
                        itemComm.setText(itemCommList.get(i).getText());
                        list.add(itemComm);
                    }
                    itemCommList.clear();
                    itemCommList.addAll(list);
                } else {
                    itemCommList.clear();
                    deptId = "";
                }
                initView();
            }
        };
        navigation_recycler.addOnItemTouchListener(navigationClickListener);
        search_recycler = (RecyclerView) viewHelper.getView(R.id.search_ll);
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        search_recycler.setLayoutManager(manager);
        search_recycler.setVisibility(View.VISIBLE);
        search_recycler.setHasFixedSize(true);
        search_recycler.setNestedScrollingEnabled(false);
        deptSrarchListAdapter = new DeptSearchListAdapter();
        list_recycler = (RecyclerView) viewHelper.getView(R.id.dept_list_recycler);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        list_recycler.setLayoutManager(gridLayoutManager);
        list_recycler.setHasFixedSize(true);
        list_recycler.setNestedScrollingEnabled(false);
        deptListAdapter = new DeptListAdapter();
        list_recycler.setAdapter(deptListAdapter);
        search_recycler.setAdapter(deptSrarchListAdapter);
        updateEmplName();
    }

    public void getData() {
        // The guard checks getUrl even in search mode, where the request itself goes to getUrl1.
        // The id passed (1 or 3) selects the branch in onResponse, and getParameter's null is
        // passed as the data.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        if (type.equals("1")) {
            String data = getParameter();
            netHelper.getOrPostRequest(3, getUrl1(), data, null);
        } else {
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }

    }

    /**
     * Breadcrumb trail of ItemComm entries; each successful level load appends one, and only the
     * last is marked selected.
     */
    private List<ItemComm> itemCommList = new ArrayList<>();

    public class NavigationListAdapter extends BaseQuickAdapter<ItemComm, AutoBaseViewHolder> {

        public NavigationListAdapter() {
            super(R.layout.item_text_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ItemComm item) {
            // The top entry whose text marks it as having no parent shows the saved company name
            // instead. Every other entry gets a leading > separator, except one whose text equals
            // the first entry's.
            String str = item.getText().trim();
            if (str.equals("无上级部门")) {
                str = SPUtils.getString("companyName", "");
            } else {
                if (!itemCommList.get(0).getText().equals(str)) {
                    str = ">" + str;
                }
            }
            helper.setText(R.id.item_text_tv, str);
            // Only the selected, that is the last, entry is recoloured blue.
            if (item.isSelect()) {
                helper.setTextColor(R.id.item_text_tv, getResources().getColor(R.color.blue_main_color));
            }
        }
    }

    /**
     * Rows on screen: the current level in list mode or the search results in search mode, since
     * both responses replace it. The selection flags live on these objects.
     */
    private List<Deptart> deptList = new ArrayList<>();

    public class DeptListAdapter extends BaseQuickAdapter<Deptart, AutoBaseViewHolder> {
        public DeptListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Deptart item) {
            helper.setText(R.id.item_share_name_tv, item.getText());
            helper.setGone(R.id.item_share_phone_tv, false);
            // The drill-down arrow is hidden for rows with no children (count 0) and for the row
            // whose text is the all entry.
            if (item.getCount().equals("0") || item.getText().equals("全部")) {
                helper.setGone(R.id.item_share_right_iv, false);
            } else {
                helper.setGone(R.id.item_share_right_iv, true);
            }
            helper.setOnClickListener(R.id.item_share_select_iv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In single-select, other selected rows are cleared first, matched by id, so
                    // at most one row stays selected.
                    if (!isMulitSelect) {
                        for (int i = 0; i < deptList.size(); i++) {
                            if (deptList.get(i).isSelect()) {
                                if (!deptList.get(i).getId().equals(item.getId())) {
                                    deptList.get(i).setSelect(false);
                                }
                            }
                        }
                    }
                    // Tapping a selected row deselects it and empties id and deptName, so a
                    // single-select confirm then shows the prompt instead of posting.
                    if (item.isSelect()) {
                        item.setSelect(false);
                        id = "";
                        deptName = "";
                    } else {
                        item.setSelect(true);
                        id = item.getId();
                        deptName = item.getText();
                    }
                    // The select-all icon is checked only when no row of deptList is unselected;
                    // for example, three rows with one unselected leave it unchecked and
                    // isSelectAll false. An empty deptList gives an empty selList, so it reads as
                    // checked.
                    if (isMulitSelect) {
                        List<Boolean> selList = new ArrayList<>();
                        for (int i = 0; i < deptList.size(); i++) {
                            Boolean sel = deptList.get(i).isSelect();
                            selList.add(sel);
                        }
                        if (selList.contains(false)) {
                            select_empl_all_iv.setImageResource(R.mipmap.select_pre_icon);
                            isSelectAll = false;
                        } else {
                            select_empl_all_iv.setImageResource(R.mipmap.select_checked);
                            isSelectAll = true;
                        }
                    }
                    // Both adapters are refreshed because either may be showing deptList; the
                    // summary and button are then rebuilt.
                    deptListAdapter.notifyDataSetChanged();
                    deptSrarchListAdapter.notifyDataSetChanged();
                    updateEmplName();
                }
            });
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
            }
            helper.setOnClickListener(R.id.item_right_share_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drilling down works only in list mode: the row's id and companyId become the
                    // next request's parameters, and a row with count 0 shows a toast instead of
                    // reloading.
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

    /**
     * Renders search results like DeptListAdapter but without the drill-down arrow or handler. Its
     * select logic works on deptList, which holds these results after response 3.
     */
    public class DeptSearchListAdapter extends BaseQuickAdapter<Deptart, AutoBaseViewHolder> {

        public DeptSearchListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Deptart item) {
            helper.setText(R.id.item_share_name_tv, item.getText());
            helper.setGone(R.id.item_share_right_iv, false);
            helper.setGone(R.id.item_share_phone_tv, false);

            helper.setOnClickListener(R.id.item_share_select_iv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isMulitSelect) {
                        for (int i = 0; i < deptList.size(); i++) {
                            if (deptList.get(i).isSelect()) {
                                if (!deptList.get(i).getId().equals(item.getId())) {
                                    deptList.get(i).setSelect(false);
                                }
                            }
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
                    if (isMulitSelect) {
                        List<Boolean> selList = new ArrayList<>();
                        for (int i = 0; i < deptList.size(); i++) {
                            Boolean sel = deptList.get(i).isSelect();
                            selList.add(sel);
                        }
                        if (selList.contains(false)) {
                            select_empl_all_iv.setImageResource(R.mipmap.select_pre_icon);
                            isSelectAll = false;
                        } else {
                            select_empl_all_iv.setImageResource(R.mipmap.select_checked);
                            isSelectAll = true;
                        }
                    }
                    // Only the search adapter is refreshed, since it is the list shown in search
                    // mode.
                    deptSrarchListAdapter.notifyDataSetChanged();
                    updateEmplName();
                }
            });
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_empl_all_ll:
                // Select-all sets every row of deptList to the opposite of isSelectAll, then
                // refreshes both lists and the summary.
                if (!isSelectAll) {
                    for (int i = 0; i < deptList.size(); i++) {
                        deptList.get(i).setSelect(true);
                    }
                    select_empl_all_iv.setImageResource(R.mipmap.select_checked);
                    isSelectAll = true;
                } else {
                    for (int i = 0; i < deptList.size(); i++) {
                        deptList.get(i).setSelect(false);
                    }
                    select_empl_all_iv.setImageResource(R.mipmap.select_pre_icon);
                    isSelectAll = false;
                }
                deptListAdapter.notifyDataSetChanged();
                deptSrarchListAdapter.notifyDataSetChanged();
                updateEmplName();
                break;
            case R.id.left_bar_ll:
                // In search mode, the first back press leaves search mode, clears the keyword and
                // reloads the current level. A second back press closes the screen.
                if (type.equals("0")) {
                    finish();
                } else {
                    type = "0";
                    key_et.setText("");
                    if (itemCommList.size() > 0) {
                        // The last breadcrumb is dropped because the reload's onResponse appends
                        // one for the level it loads.
                        itemCommList.remove(itemCommList.size() - 1);
                    }
                    list_recycler.setVisibility(View.VISIBLE);
                    initView();
                }
                break;
            case R.id.main_search_tv:
                // The check tests the untrimmed text, while the stored keyword below is trimmed.
                if (key_et.getText().toString().equals("")) {
                    UIUtils.showToast("请输入部门名称关键字");
                    return;
                } else {
                    type = "1";
                    name_key = key_et.getText().toString().trim();
                    // Clearing deptList and hiding the breadcrumbs and the level list leaves only
                    // the search list visible until response 3 refills it.
                    deptList.clear();
                    dept_navigation_ll.setVisibility(View.GONE);
                    list_recycler.setVisibility(View.GONE);

                    getData();
                }
                break;
            case R.id.right_bar_ll:
                selectedDept();
                break;
            case R.id.select_empl_sumit_btn:
                selectedDept();
                break;
        }
    }

    /**
     * Single-select posts the id and deptName captured at tap time. Multi-select rebuilds the
     * joined strings from deptList and strips their leading comma, so ",a,b" becomes "a,b". Both
     * paths map role to the event type and then finish the screen.
     */
    private void selectedDept() {
        DeptEvb deptEvb = new DeptEvb();
        if (!isMulitSelect) {
            // An empty deptName means nothing is selected, so the user is prompted instead.
            if (!deptName.equals("")) {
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
                deptEvb.setProcess(isProcess);
                deptEvb.setNumber(NUMBER);
                EventBus.getDefault().post(deptEvb);
                finish();
            } else {
                UIUtils.showToast("请选择至少一个部门");
            }
        } else {
            // name is filled by updateEmplName when at least one row was selected; the block below
            // rebuilds it and emplIds from the current deptList.
            if (!name.equals("")) {
                if (deptList.size() > 0) {
                    if (ids.size() > 0) {
                        ids.clear();
                    }
                    if (names.size() > 0) {
                        names.clear();
                    }
                    emplIds = "";
                    name = "";
                    for (int i = 0; i < deptList.size(); i++) {
                        if (deptList.get(i).isSelect()) {
                            // Multi-select sends each row's value, while single-select sends its
                            // id.
                            ids.add(deptList.get(i).getValue());
                            emplIds += "," + deptList.get(i).getValue();
                        }
                    }
                    for (int i = 0; i < deptList.size(); i++) {
                        if (deptList.get(i).isSelect()) {
                            names.add(deptList.get(i).getText());
                            name += "," + deptList.get(i).getText();
                        }
                    }
                    if (!emplIds.equals("")) {
                        LogUtil.d("TAGId", emplIds.substring(1, emplIds.length()));
                    }
                    if (!name.equals("")) {
                        LogUtil.d("TAGName", name.substring(1, name.length()));
                    }
                }
                // substring(1) drops the leading comma that the loops above put before every
                // entry.
                deptEvb.setDeptId(emplIds.substring(1, emplIds.length()));
                deptEvb.setDeptName(name.substring(1, name.length()));
                if (role.equals("all")) {
                    deptEvb.setType("1");
                }
                if (role.equals("manage")) {
                    deptEvb.setType("2");
                }
                if (role.equals("all1")) {
                    deptEvb.setType("3");
                }
                deptEvb.setNumber(NUMBER);
                EventBus.getDefault().post(deptEvb);
                finish();
            } else {
                UIUtils.showToast("请您选择一个部门");
            }
        }
    }

    /**
     * Recomputes the selection from deptList and updates the bottom bar. It is called after every
     * selection change and at the end of initView.
     */
    private void updateEmplName() {
        if (ids.size() > 0) {
            ids.clear();
        }
        if (names.size() > 0) {
            names.clear();
        }
        emplIds = "";
        name = "";
        if (deptList.size() > 0) {
            for (int i = 0; i < deptList.size(); i++) {
                if (deptList.get(i).isSelect()) {
                    ids.add(deptList.get(i).getValue());
                    emplIds += "," + deptList.get(i).getValue();
                }
            }
            for (int i = 0; i < deptList.size(); i++) {
                if (deptList.get(i).isSelect()) {
                    names.add(deptList.get(i).getText());
                    name += "," + deptList.get(i).getText();
                }
            }
            if (!emplIds.equals("")) {
                LogUtil.d("TAGId", emplIds.substring(1, emplIds.length()));
            }
            if (!name.equals("")) {
                LogUtil.d("TAGName", name.substring(1, name.length()));
            }
        }
        if (!name.equals("")) {
            // The count comes from splitting the joined ids: ",a,b" splits into an empty string, a
            // and b, so length 3 minus 1 gives 2 departments.
            String[] nums = emplIds.split(",");
            selected_empls_tv.setText((nums.length - 1) + "个部门");
            select_empl_sumit_btn.setText("确定/" + (nums.length - 1) + "个");
            // With a selection, the button turns blue and becomes clickable; with none, it turns
            // grey and its listener is removed.
            select_empl_sumit_btn.setBackgroundResource(R.drawable.raduios_blue_bg);
            select_empl_sumit_btn.setOnClickListener(this);
        } else {
            selected_empls_tv.setText("0个部门");
            select_empl_sumit_btn.setText("确定/0个");
            select_empl_sumit_btn.setBackgroundResource(R.drawable.raduios_gray_bg);
            select_empl_sumit_btn.setOnClickListener(null);
        }
    }

    /**
     * id is the request id passed in getData: 1 for a level of the tree, 3 for search results.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<Deptart> list_dept = (List<Deptart>) parseList(response.getData());
                    deptList = list_dept;
                    // Each successful level load appends one breadcrumb for the response's parent
                    // department; the back button and the navigation handler trim the trail with
                    // this in mind.
                    ItemComm itemComm = new ItemComm();
                    itemComm.setText(response.getParentDeptName());
                    itemComm.setValue(response.getParentDeptId());
                    itemCommList.add(itemComm);
                    if (list_dept != null && list_dept.size() > 0) {
                        // The breadcrumb takes the companyId of the first row, and only the last
                        // breadcrumb is marked selected, so only it is highlighted.
                        itemComm.setCompanyId(deptList.get(0).getCompanyId());
                        deptListAdapter.setNewData(deptList);
                        for (int i = 0; i < itemCommList.size(); i++) {
                            if (i == itemCommList.size() - 1) {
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
                    // Each freshly loaded level starts with select-all unchecked.
                    if (isMulitSelect) {
                        select_empl_all_ll.setOnClickListener(this);
                        select_empl_all_iv.setImageResource(R.mipmap.select_pre_icon);
                        isSelectAll = false;
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and opens the login screen; 101 means
                    // no data and closes this screen.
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
            case 3:
                if (response.getCode() == 200) {
                    List<Deptart> list_dept = (List<Deptart>) parseList(response.getData());
                    if (list_dept != null && list_dept.size() > 0) {
                        deptList = list_dept;
                        deptSrarchListAdapter.setNewData(list_dept);
                        if (isMulitSelect) {
                            select_empl_all_ll.setVisibility(View.VISIBLE);
                            select_empl_all_ll.setOnClickListener(this);
                            select_empl_all_iv.setImageResource(R.mipmap.select_pre_icon);
                            isSelectAll = false;
                        }
                    } else {
                        // With no results, the select-all row is hidden and deptList is emptied,
                        // so earlier rows are no longer shown or counted.
                        select_empl_all_ll.setVisibility(View.GONE);
                        deptList = new ArrayList<>();
                        deptSrarchListAdapter.setNewData(deptList);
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

    /**
     * Search URL: roles containing all (all and all1) send an empty deptID, and any other role
     * sends deptID=0.
     */
    protected String getUrl1() {
        String token = SPUtils.getString("token", "");
        String url = "";
        if (role.contains("all")){
            url = HttpManager.searchDepartment + "?token=" + token + "&title=" + name_key + "&deptID=";
        }else {
            url = HttpManager.searchDepartment + "?token=" + token + "&title=" + name_key + "&deptID=0";
        }
        return url;
    }

    /**
     * Level URL: the all and all1 roles use the company-wide list with deptId and companyId, and
     * other roles use the per-person list with deptId only; empty values go out as empty
     * parameters.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String url = "";
        if (role.contains("all")){
            url = HttpManager.GETDEPTLIST_URL + "?token=" + token + "&deptId=" + deptId + "&companyId=" + companyId;
        }else {
            url = HttpManager.GETDEPTLISTBYPERSON_URL + "?token=" + token + "&deptId=" + deptId;
        }

        return url;
    }

    /**
     * Always null; getData passes it as the request data for both requests.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the response JSON into a DeptartBean and returns its list; both response branches
     * cast the result to List<Deptart>.
     */
    protected List<?> parseList(String data) {
        List<Deptart> list = GsonTools.changeGsonToBean(data, DeptartBean.class).getList();

        return list;
    }

}
