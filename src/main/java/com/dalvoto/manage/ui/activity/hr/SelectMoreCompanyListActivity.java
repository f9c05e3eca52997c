/*
 * Lets the user pick one or more companies, either by drilling down a company tree or by keyword
 * search, and posts the chosen ids and names on the EventBus. initView sets up the title bar, the
 * breadcrumb row and two lists, then fetches the children of CompanyId. onResponse fills the tree
 * list for request 1, adding one breadcrumb entry, or the search list for request 2. Both adapters
 * mark entries inside the shared List field, and updateEmplName rebuilds the joined ids, names and
 * footer after every change. Drilling down or tapping a breadcrumb changes CompanyId and reruns
 * initView; selectedDept posts a DeptEvb and closes.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.CompanyBean;
import com.dalvoto.manage.model.bean.hr.ItemComm;
import com.dalvoto.manage.model.bean.name.companyList;
import com.dalvoto.manage.model.bean.name.companyListBean;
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

public class SelectMoreCompanyListActivity extends BaseActivity implements View.OnClickListener {


    private RecyclerView list_recycler;
    private RecyclerView search_recycler;
    private LinearLayout left_bar_ll, right_bar_ll, dept_navigation_ll;
    private TextView right_tv, search_tv;

    private EditText key_et;
    private LinearLayout title_bg, stared_ll;
    private boolean isMulitSelect = true;//公司的单选和多选

    private RecyclerView navigation_recycler;
    /**
     * Kept in a field so that when initView runs again, the previous touch listener is removed
     * before a new one is added, and a breadcrumb tap is handled once.
     */
    private OnItemClickListener navigationClickListener;

    private BaseQuickAdapter navigatListAdapter;
    private BaseQuickAdapter companyListAdapter;
    private BaseQuickAdapter companySrarchListAdapter;

    /**
     * Set by the select-all row, reset to false after each load, and recomputed after each item
     * tap from whether every List entry is selected.
     */
    private boolean isSelectAll = false;

    List<String> ids = new ArrayList<>();//存ID
    List<String> names = new ArrayList<>();//存名字
    /**
     * emplIds and name are built with a leading comma, for example ",7,9" and ",A,B"; readers
     * strip it with substring(1) or count around it with split.
     */
    String emplIds = "";
    String name = "";


    private String name_key = "";
    /**
     * Sent as the type query parameter of the tree request and never reassigned in this class.
     */
    private String type = "0";
    /**
     * Parent company whose children the tree request loads; empty at the root. Set by a breadcrumb
     * tap or a drill-down tap before initView reruns.
     */
    private String CompanyId = "";
    private String CompanyName = "";
    private String id = "";
    private String deptName = "";

    /**
     * Taken from the launching intent and passed unchanged into the posted DeptEvb.
     */
    private String NUMBER = "";


    /**
     * Breadcrumb path. Each successful tree response appends the response's parent company, and a
     * breadcrumb tap truncates the path before reloading.
     */
    private List<ItemComm> itemCommList = new ArrayList<>();
    /**
     * Selection model shared by both adapters. Each response replaces it with newly parsed
     * entries, so selections do not carry over between levels or searches.
     */
    private List<companyList> List = new ArrayList<companyList>();
    private List<CompanyBean.DataBean> companyBean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_more_company_list;
    }

    @Override
    protected void initView() {
        // Runs again each time initView is rerun for navigation.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Requires the intent to carry extras. A missing boolean key reads as false, which hides
        // the multi-select footer, and a missing NUMBER key leaves NUMBER null.
        isMulitSelect = intent.getExtras().getBoolean("isMulitSelect");
        NUMBER = intent.getExtras().getString("NUMBER");
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("选择公司(多选)");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("确定");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        // Requests the children of the current CompanyId; the result comes back through onResponse
        // with id 1.
        getData();
        title_bg = viewHelper.getView(R.id.title_radio_bg_ll);
        title_bg.setVisibility(View.GONE);

        if (isMulitSelect) {
            select_empl_all_ll.setVisibility(View.VISIBLE);
            select_empl_list_ll.setVisibility(View.VISIBLE);

            selected_list.setOnClickListener(this);

            select_empl_sumit_btn.setOnClickListener(this);
        }
        dept_navigation_ll = viewHelper.getView(R.id.dept_navigation_ll);
        dept_navigation_ll.setVisibility(View.VISIBLE);

        key_et = viewHelper.getView(R.id.main_key_et);
        key_et.clearFocus();
        search_tv = viewHelper.getView(R.id.main_search_tv);
        search_tv.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        navigation_recycler = viewHelper.getView(R.id.navigation_list_recycler);
        navigation_recycler.setLayoutManager(manager);
        navigatListAdapter = new NavigationListAdapter();
        navigation_recycler.setAdapter(navigatListAdapter);
        navigation_recycler.offsetChildrenHorizontal(1);
        if (navigationClickListener != null) {
            navigation_recycler.removeOnItemTouchListener(navigationClickListener);
        }
        navigationClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Example: with the path [Root, A, B], tapping A (position 1) sets CompanyId to
                // A's value and cuts the path to [Root]. The reload then appends A again, giving
                // [Root, A]. Tapping position 0 instead empties the path and CompanyId, so the
                // root reloads and its entry is appended afresh.
                CompanyId = itemCommList.get(position).getValue();
                if (position != 0) {
                    List<ItemComm> itemCommList2 = new ArrayList<>();
                    for (int i = 0; i < position; i++) {
                        ItemComm comm1 = new ItemComm();
                        comm1.setValue(itemCommList.get(i).getValue());
                        comm1.setText(itemCommList.get(i).getText());
                        itemCommList2.add(comm1);
                    }
                    itemCommList.clear();
                    itemCommList.addAll(itemCommList2);
                } else {
                    itemCommList.clear();
                    CompanyId = "";
                }

                // Reruns the whole setup, including a new request for the chosen CompanyId.
                initView();

            }
        };
        navigation_recycler.addOnItemTouchListener(navigationClickListener);
        search_recycler = viewHelper.getView(R.id.search_ll);
        GridLayoutManager manager2 = new GridLayoutManager(this, 1);
        search_recycler.setLayoutManager(manager2);
        search_recycler.setVisibility(View.VISIBLE);
        search_recycler.setHasFixedSize(true);
        search_recycler.setNestedScrollingEnabled(false);
        // The search list is made visible here but stays empty until a search response fills its
        // adapter.
        companySrarchListAdapter = new CompanySearchListAdapter();


        list_recycler = viewHelper.getView(R.id.dept_list_recycler);
        GridLayoutManager manager1 = new GridLayoutManager(this, 1);
        list_recycler.setLayoutManager(manager1);
        list_recycler.setHasFixedSize(true);
        list_recycler.setNestedScrollingEnabled(false);


        companyListAdapter = new CompanyListAdapter();
        list_recycler.setAdapter(companyListAdapter);
        search_recycler.setAdapter(companySrarchListAdapter);
        // Resets the footer from whatever List holds now. On the first run List is empty, so the
        // footer shows zero and the submit button has no listener.
        updateEmplName();
    }

    public void getData() {
        // If checkUrl rejects the URL, no request is sent and the screen keeps its current data.
        if (!netHelper.checkUrl(getUrl())) return;
        // Request id 1 routes the reply to the tree branch of onResponse. getParameter returns
        // null, so everything travels in the URL.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    public void getSearchData() {
        if (!netHelper.checkUrl(getSearchCompanyUrl())) return;
        // Request id 2 routes the reply to the search branch of onResponse.
        netHelper.getOrPostRequest(2, getSearchCompanyUrl(), getParameter(), null);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the breadcrumb and selection model before closing the screen.
                itemCommList.clear();
                List.clear();
                finish();

            case R.id.select_empl_all_ll:
                // Toggles every entry of List, which holds whatever was loaded last (tree or
                // search results), then redraws both lists and the footer.
                if (!isSelectAll) {
                    for (int i = 0; i < List.size(); i++) {
                        List.get(i).setSelect(true);
                    }
                    select_empl_all_iv.setImageResource(R.mipmap.select_checked);
                    isSelectAll = true;
                } else {
                    for (int i = 0; i < List.size(); i++) {
                        List.get(i).setSelect(false);
                    }
                    select_empl_all_iv.setImageResource(R.mipmap.select_pre_icon);
                    isSelectAll = false;
                }
                companyListAdapter.notifyDataSetChanged();
                companySrarchListAdapter.notifyDataSetChanged();

                updateEmplName();
                break;
            case R.id.main_search_tv:
                if (key_et.getText().toString().equals("")) {
                    UIUtils.showToast("请输入公司名称关键字");
                } else {
                    // List is cleared before searching, so the footer count and select-all act on
                    // the search results alone once they arrive. The breadcrumb row and tree list
                    // are hidden so only search results show.
                    List.clear();
                    name_key = key_et.getText().toString().trim();
                    dept_navigation_ll.setVisibility(View.GONE);
                    list_recycler.setVisibility(View.GONE);
                    getSearchData();
                }
                break;

            // The title-bar button and the footer submit button both go through selectedDept.
            case R.id.right_bar_ll:
                selectedDept();
                break;

            case R.id.select_empl_sumit_btn:
                selectedDept();
                break;
            default:
                break;
        }
    }

    /**
     * Commits the selection. It proceeds only if the last updateEmplName found a selected name,
     * rebuilds the joins from List, rejects an empty id join, and posts the ids and names without
     * their leading comma.
     */
    private void selectedDept() {
        // name is non-empty only if at least one List entry was selected when the footer was last
        // rebuilt.
        if (!name.equals("")) {
            DeptEvb evb = new DeptEvb();
            if (List.size() > 0) {

                if (ids.size() > 0) {
                    ids.clear();
                }
                if (names.size() > 0) {
                    names.clear();
                }
                emplIds = "";
                name = "";
                // Same rebuild as updateEmplName, repeated here so the posted values match the
                // marks in List at the moment of confirming.
                for (int i = 0; i < List.size(); i++) {
                    if (List.get(i).isSelect()) {
                        ids.add(List.get(i).getValue());
                        emplIds = emplIds + "," + List.get(i).getValue();
                    }
                }
                for (int i = 0; i < List.size(); i++) {
                    if (List.get(i).isSelect()) {
                        names.add(List.get(i).getText());
                        name = name + "," + List.get(i).getText();
                    }
                }

                if (!emplIds.equals("")) {
                    LogUtil.d("TAGId", emplIds.substring(1, emplIds.length()));
                }
                if (!name.equals("")) {
                    LogUtil.d("TAGName", name.substring(1, name.length()));
                }

            }
            // the current list may have no selection left after reloading it
            if (emplIds.equals("")) {
                UIUtils.showToast("请您选择一个公司");
                return;
            }

            // substring(1) drops the leading comma, so ",7,9" is posted as "7,9".
            evb.setDeptId(emplIds.substring(1, emplIds.length()));
            evb.setDeptName(name.substring(1, name.length()));
            evb.setType("1");
            evb.setNumber(NUMBER);
            // Subscribers registered for DeptEvb receive the ids, names, type and NUMBER before
            // this screen closes.
            EventBus.getDefault().post(evb);
            finish();
        } else {
            UIUtils.showToast("请您选择一个公司");
        }
    }

    /**
     * Recomputes ids, names, emplIds and name from the selected entries of List, in list order. It
     * then shows the count in the footer and enables the submit button only when something is
     * selected.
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
        if (List.size() > 0) {
            for (int i = 0; i < List.size(); i++) {
                if (List.get(i).isSelect()) {
                    ids.add(List.get(i).getValue());
                    emplIds = emplIds + "," + List.get(i).getValue();
                }
            }
            for (int i = 0; i < List.size(); i++) {
                if (List.get(i).isSelect()) {
                    names.add(List.get(i).getText());
                    name = name + "," + List.get(i).getText();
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
            String[] string = emplIds.split(",");
            // The count relies on the leading comma: ",7,9" splits into ["", "7", "9"], length 3,
            // minus 1 gives 2 companies.
            selected_empls_tv.setText((string.length - 1) + "个公司");

            select_empl_sumit_btn.setText("确定/" + (string.length - 1) + "个");

            select_empl_sumit_btn.setBackgroundResource(R.drawable.raduios_blue_bg);
            select_empl_sumit_btn.setOnClickListener(this);
        } else {
            selected_empls_tv.setText("0个公司");

            select_empl_sumit_btn.setText("确定/0个");

            select_empl_sumit_btn.setBackgroundResource(R.drawable.raduios_gray_bg);
            // With no selection, the listener is removed and the button ignores taps until
            // something is selected again.
            select_empl_sumit_btn.setOnClickListener(null);
        }
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {

        // id is the request id passed in getData (1) or getSearchData (2).
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    ItemComm itemComm = new ItemComm();
                    // The response's parent company is appended to the breadcrumb even when it has
                    // no children, so the path always grows by one per successful tree load.
                    itemComm.setText(response.getParentCompanyName());
                    itemComm.setValue(response.getParentCompanyID());
                    itemCommList.add(itemComm);
                    if (list != null && list.size() > 0) {
                        // List becomes the parsed list itself, so the adapter and the selection
                        // model hold the same entries and a tap marks both at once.
                        List = (List<companyList>) list;
                        companyListAdapter.setNewData(list);
                        // Only the last breadcrumb entry, the level now shown, is marked selected
                        // so the adapter highlights it.
                        for (int i = 0; i < itemCommList.size(); i++) {
                            if (i == (itemCommList.size() - 1)) {
                                itemCommList.get(i).setSelect(true);
                            } else {
                                itemCommList.get(i).setSelect(false);
                            }
                        }
                        navigatListAdapter.setNewData(itemCommList);
                    } else {
                        // With no children, the adapter gets the previous List and the breadcrumb
                        // still shows the new parent.
                        companyListAdapter.setNewData(List);
                        navigatListAdapter.setNewData(itemCommList);
                    }

                    // Newly parsed entries replace the old ones, so the select-all icon and flag
                    // are reset to unselected.
                    if (isMulitSelect) {
                        select_empl_all_ll.setOnClickListener(this);
                        select_empl_all_iv.setImageResource(R.mipmap.select_pre_icon);
                        isSelectAll = false;
                    }
                } else {
                    // Code 103 empties the activity stack and opens the login screen; code 101
                    // closes this screen. Any other failure is left to isNotTwohundred.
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
            case 2:
                if (response.getCode() == 200) {
                    List<?> list1 = parseList1(response.getData());
                    if (list1 != null && list1.size() > 0) {
                        companyBean = (List<CompanyBean.DataBean>) list1;
                        // Converts CompanyBean.DataBean items to companyList by a fastjson round
                        // trip, so fields carry over by JSON name. WriteMapNullValue keeps null
                        // fields in the intermediate JSON.
                        String jsonString = JSONObject.toJSONString(list1,
                                SerializerFeature.WriteMapNullValue);
                        List = JSONObject.parseArray(jsonString, companyList.class);
                        companySrarchListAdapter.setNewData(List);
                        if (isMulitSelect) {
                            select_empl_all_ll.setVisibility(View.VISIBLE);
                            select_empl_all_ll.setOnClickListener(this);
                            select_empl_all_iv.setImageResource(R.mipmap.select_pre_icon);
                            isSelectAll = false;
                        }
                    } else {
                        // With no search hits, select-all is hidden and the search list is
                        // emptied.
                        select_empl_all_ll.setVisibility(View.GONE);
                        companyBean = new ArrayList<>();
                        companySrarchListAdapter.setNewData(companyBean);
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
            default:
                break;
        }
    }


    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Builds the tree request from the stored token, CompanyId and type; at the root this ends
        // in "&companyId=&type=0".
        return HttpManager.getEmplStatisticCompanyList + "?token=" + token + "&companyId=" + CompanyId + "&type=" + type;
    }

    protected String getSearchCompanyUrl() {
        String token = SPUtils.getString("token", "");
        // Searches companies by name_key, the trimmed text captured when the search button was
        // tapped.
        return HttpManager.getDownwardCompany + "?token=" + token + "&searchText=" + name_key;
    }

    protected List<?> parseList(String string) {
        // Gson parses the data string into companyListBean and returns its list; parseList1 does
        // the same with CompanyBean.
        return GsonTools.changeGsonToBean(string, companyListBean.class).getList();
    }

    protected List<?> parseList1(String string) {
        return GsonTools.changeGsonToBean(string, CompanyBean.class).getData();
    }

    /**
     * Renders the breadcrumb. The first entry is shown as is, and every later entry is prefixed
     * with ">" so the row reads like a path.
     */
    public class NavigationListAdapter extends BaseQuickAdapter<ItemComm, AutoBaseViewHolder> {

        public NavigationListAdapter() {
            super(R.layout.item_text_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ItemComm item) {
            String str = item.getText().trim();
            // A fixed placeholder parent name is replaced by the company name stored in
            // preferences.
            if (str.equals("无上级公司")) {
                str = SPUtils.getString("companyName", "");
            } else {
                if (!itemCommList.get(0).getText().equals(str)) {
                    str = ">" + str;

                }
            }

            helper.setText(R.id.item_text_tv, str);
            // Only the entry marked selected in onResponse, the current level, is drawn in the
            // main blue.
            if (item.isSelect()) {
                helper.setTextColor(R.id.item_text_tv, getResources().getColor(R.color.blue_main_color));
            }
        }
    }


    /**
     * Rows of the tree list. The checkbox toggles an entry, and the right-hand area drills into
     * that company's children.
     */
    public class CompanyListAdapter extends BaseQuickAdapter<companyList, AutoBaseViewHolder> {

        public CompanyListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final companyList item) {

            helper.setText(R.id.item_share_name_tv, item.getText());
            helper.setGone(R.id.item_share_phone_tv, false);
            // The drill-down arrow is hidden for entries with a child count of "0" and for the
            // fixed all-entry label.
            if (item.getCount().equals("0") || item.getText().equals("全部")) {
                helper.setGone(R.id.item_share_right_iv, false);
            } else {
                helper.setGone(R.id.item_share_right_iv, true);
            }
            helper.setOnClickListener(R.id.item_share_select_iv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is the same object held in List, so toggling it here is what
                    // updateEmplName later counts.
                    if (item.isSelect()) {
                        item.setSelect(false);
                        id = "";
                        CompanyName = "";
                    } else {
                        item.setSelect(true);
                        id = item.getValue();
                        CompanyName = item.getText();
                    }
                    if (isMulitSelect) {
                        // The select-all icon is checked only when no List entry is unselected; an
                        // empty List also counts as all selected.
                        List<Boolean> haSelect = new ArrayList<>();
                        for (int i = 0; i < List.size(); i++) {
                            haSelect.add(List.get(i).isSelect());
                        }
                        if (haSelect.contains(false)) {
                            select_empl_all_iv.setImageResource(R.mipmap.select_pre_icon);
                            isSelectAll = false;
                        } else {
                            select_empl_all_iv.setImageResource(R.mipmap.select_checked);
                            isSelectAll = true;
                        }
                    }
                    companyListAdapter.notifyDataSetChanged();
                    companySrarchListAdapter.notifyDataSetChanged();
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
                    // A count of "0" only shows a toast. Otherwise CompanyId becomes this entry,
                    // initView reloads, and the response appends it to the breadcrumb.
                    if (item.getCount().equals("0")) {
                        UIUtils.showToast("没有下一级了");
                    } else {
                        CompanyId = item.getValue();
                        initView();
                    }
                }
            });


        }


    }


    /**
     * Rows of the search results. Each row only toggles selection with the same select-all
     * tracking as the tree rows; it has no drill-down and its arrow is always hidden.
     */
    public class CompanySearchListAdapter extends BaseQuickAdapter<companyList, AutoBaseViewHolder> {

        public CompanySearchListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final companyList item) {

            helper.setText(R.id.item_share_name_tv, item.getText());
            helper.setGone(R.id.item_share_right_iv, false);
            helper.setGone(R.id.item_share_phone_tv, false);
            helper.setOnClickListener(R.id.item_share_select_iv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isSelect()) {
                        item.setSelect(false);
                        id = "";
                        CompanyName = "";
                    } else {
                        item.setSelect(true);
                        id = item.getValue();
                        CompanyName = item.getText();
                    }
                    if (isMulitSelect) {
                        List<Boolean> haSelect = new ArrayList<>();
                        for (int i = 0; i < List.size(); i++) {
                            haSelect.add(List.get(i).isSelect());
                        }
                        if (haSelect.contains(false)) {
                            select_empl_all_iv.setImageResource(R.mipmap.select_pre_icon);
                            isSelectAll = false;
                        } else {
                            select_empl_all_iv.setImageResource(R.mipmap.select_checked);
                            isSelectAll = true;
                        }
                    }
                    // Only the search list is redrawn here, since the tree list is hidden while
                    // search results show.
                    companySrarchListAdapter.notifyDataSetChanged();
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

    /**
     * These fields are filled by the generated ViewBinder during ButterKnife.bind at the start of
     * initView and are null before it.
     */
    @BindView(R.id.select_empl_all_ll)
    LinearLayout select_empl_all_ll;
    @BindView(R.id.select_empl_all_iv)
    ImageView select_empl_all_iv;

    @BindView(R.id.select_empl_list_ll)
    LinearLayout select_empl_list_ll;

    @BindView(R.id.selected_list)
    TextView selected_list;

    @BindView(R.id.selected_empls_tv)
    TextView selected_empls_tv;

    @BindView(R.id.select_empl_sumit_btn)
    Button select_empl_sumit_btn;
}
