/*
 * Lets the user walk down a company hierarchy and switch the current company. initView builds the
 * title bar, a horizontal breadcrumb row backed by itemCommList and a vertical company list, then
 * getData asks for the children of CompanyId. Request 1's reply appends the returned parent
 * company as a new breadcrumb and fills the list. Tapping a row's right side drills down, and
 * tapping a breadcrumb cuts the path back; both set CompanyId and rerun initView. Confirm saves
 * the chosen id and name, posts a DeptEvb event and sends request 2, and the screen closes when
 * that returns 200.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.ItemComm;
import com.dalvoto.manage.model.bean.name.companyList;
import com.dalvoto.manage.model.bean.name.companyListBean;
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

public class ChangeCompanyListActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView list_recycler;
    private BaseQuickAdapter CompanyListAdapter;
    private String name_key = "";
    /**
     * Company whose children are requested; empty means the top level, because getUrl then sends
     * an empty companyId.
     */
    private String CompanyId = "";   //操作的公司ID
    private TextView search_tv;
    private EditText key_et;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private RecyclerView navigation_recycler;
    private BaseQuickAdapter navigatListAdapter;
    /**
     * Target of the confirm button; empty while no row is selected.
     */
    private String id = "";//选中公司的ID
    private String CompanyName = "";//选中公司的名称
    /**
     * Breadcrumb path. Every successful request 1 appends one entry, so its order follows the
     * drill-down depth.
     */
    private List<ItemComm> itemCommList = new ArrayList<>();
    private LinearLayout title_bg;
    /**
     * Current page of companies. The select handler reads it to clear other rows. It is replaced
     * only when a non-empty page arrives.
     */
    private List<companyList> List = new ArrayList<>();
    /**
     * Kept so each rerun of initView can remove the previous touch listener first; otherwise
     * listeners would pile up and one tap would fire several reloads.
     */
    private OnItemClickListener navigationItemClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_company_list;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("选择公司");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("确认");
        right_bar_ll.setOnClickListener(ChangeCompanyListActivity.this);
        left_bar_ll.setOnClickListener(ChangeCompanyListActivity.this);
        title_bg = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        title_bg.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        navigation_recycler = (RecyclerView) viewHelper.getView(R.id.navigation_list_recycler);
        navigation_recycler.setLayoutManager(linearLayoutManager);
        navigatListAdapter = new NavigationListAdapter();
        navigation_recycler.setAdapter(navigatListAdapter);
        navigation_recycler.offsetChildrenHorizontal(1);
        if (navigationItemClickListener != null) {
            navigation_recycler.removeOnItemTouchListener(navigationItemClickListener);
        }
        navigation_recycler.addOnItemTouchListener(navigationItemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with breadcrumbs [A, B, C], tapping position 2 sets CompanyId to C's
                // value and cuts the path to [A, B]. The reload's reply then appends a new last
                // entry.
                CompanyId = itemCommList.get(position).getValue();
                if (position != 0) {
                    // Only value and text are copied, so the kept entries lose their select flags
                    // until onResponse marks the last one again.
                    List<ItemComm> data = new ArrayList<>();
                    for (int i = 0; i <position; i++) {
                        ItemComm itemComm = new ItemComm();
                        itemComm.setValue(ChangeCompanyListActivity.this.itemCommList.get(i).getValue());
                        itemComm.setText(ChangeCompanyListActivity.this.itemCommList.get(i).getText());
                        data.add(itemComm);
                    }
                    itemCommList.clear();
                    itemCommList.addAll(data);
                } else {
                    // Position 0 returns to the top level. CompanyId is emptied and the path
                    // restarts from the first reply.
                    itemCommList.clear();
                    CompanyId = "";
                }
                // Rebuilds both adapters and fires getData for the new CompanyId.
                initView();
            }
        });
        list_recycler = (RecyclerView) viewHelper.getView(R.id.company_list_recycler);
        // A one-column grid, which lays rows out like a vertical list.
        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        CompanyListAdapter = new CompanyListAdapter();
        getData();
        list_recycler.setAdapter(CompanyListAdapter);

    }

    /**
     * Shows each company name with the phone field hidden. The icon toggles a single selection and
     * the right area drills into sub-companies.
     */
    public class CompanyListAdapter extends BaseQuickAdapter<companyList, AutoBaseViewHolder> {

        public CompanyListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, companyList item) {
            helper.setText(R.id.item_share_name_tv, item.getText());
            helper.setGone(R.id.item_share_phone_tv, false);
            helper.setOnClickListener(R.id.item_share_select_iv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows are matched by value, so every other selected row is cleared and at
                    // most one stays selected.
                    for (int i = 0; i < List.size(); i++) {
                        if (List.get(i).isSelect()&&!List.get(i).getValue().equals(item.getValue())) {
                            List.get(i).setSelect(false);
                        }
                    }
                    // Tapping the selected row again clears id and CompanyName, so confirm will
                    // show the "pick a company" toast.
                    if (item.isSelect()) {
                        item.setSelect(false);
                        id = "";
                        CompanyName="";
                    } else {
                        item.setSelect(true);
                        id = item.getValue();
                        CompanyName=item.getText();
                    }
                    // Redraws the whole list because another row's icon may have changed too.
                    CompanyListAdapter.notifyDataSetChanged();
                }
            });
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_after_icon);
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
            }

            helper.setOnClickListener(R.id.item_right_share_ll, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // A count of "0" means the company has no children; any other value
                        // reloads the screen one level deeper.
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
     * Request code 1 sends the reply to the first case of onResponse; if checkUrl rejects the URL,
     * nothing is sent.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    public class NavigationListAdapter extends BaseQuickAdapter<ItemComm, AutoBaseViewHolder> {

        public NavigationListAdapter() {
            super(R.layout.item_text_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ItemComm item) {
            // The "无上级公司" (no parent company) label is replaced by the saved company name. Every
            // other entry whose text differs from the first entry's gets a ">" separator.
            String text = item.getText().trim();
            if (text.equals("无上级公司")) {
                text = SPUtils.getString("companyName", "");
            } else {
                if (!itemCommList.get(0).getText().equals(text)) {
                    text = ">" + text;
                }

            }
            helper.setText(R.id.item_text_tv, text);
            // onResponse marks only the last breadcrumb, so the current level is the one drawn in
            // blue.
            if (item.isSelect()) {
                helper.setTextColor(R.id.item_text_tv, getResources().getColor(R.color.blue_main_color));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                selectedDept();
                break;

        }

    }

    /**
     * Needs a selected company. The event (type "4") is posted and the choice is saved in SPUtils
     * before request 2 is answered.
     */
    private void selectedDept() {
        if (!CompanyName.equals("")) {
            DeptEvb deptEvb = new DeptEvb();
            // The event reuses the department fields to carry the company id and name.
            deptEvb.setType("4");
            deptEvb.setDeptId(id);
            deptEvb.setDeptName(CompanyName);
            SPUtils.saveString("companyId", id);
            SPUtils.saveString("companyName", CompanyName);
            EventBus.getDefault().post(deptEvb);
            netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
        } else {
            UIUtils.showToast("请您选择一个公司");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        switch (requestCode) {
            case 1:
                if (response.getCode() == 200) {
                    // Turns the data JSON into companies through companyListBean.
                    List<?> list = parseList(response.getData());
                    // A breadcrumb is appended on every 200 reply, even when the page turns out to
                    // be empty.
                    ItemComm itemComm = new ItemComm();
                    itemComm.setText(response.getParentCompanyName());
                    itemComm.setValue(response.getParentCompanyID());
                    itemCommList.add(itemComm);
                    if (list != null && list.size() > 0) {
                        List = (List<companyList>) list;
                        CompanyListAdapter.setNewData(list);
                        // Example: with 3 entries, indices 0 and 1 get false and index 2 gets
                        // true.
                        for (int i = 0; i < itemCommList.size(); i++) {
                            if (i == itemCommList.size() - 1) {
                                itemCommList.get(i).setSelect(true);
                            } else {
                                itemCommList.get(i).setSelect(false);
                            }
                        }
                        navigatListAdapter.setNewData(itemCommList);
                    } else {
                        // An empty page redraws the last non-empty page held in List. The
                        // breadcrumb flags are left as they are.
                        CompanyListAdapter.setNewData(List);
                        navigatListAdapter.setNewData(itemCommList);
                    }
                } else {
                    isNotTwohundred(response);
                    // 103 shows the server message, closes every activity and opens the login
                    // screen. 101 shows "无数据" (no data) and closes this screen.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                    if (response.getCode() == 101) {
                        UIUtils.showToast("无数据");
                        this.finish();
                    }
                }
                break;
            case 2:
                // The switch succeeded, so the screen closes. The event and saved values were
                // already sent before the request.
                if (response.getCode() == 200) {
                    finish();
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
                        this.finish();
                    }
                }
                break;
        }
    }

    /**
     * Returns null, so neither request has a body; both send everything in the URL query.
     */
    protected String getParameter() {
        return null;
    }
    protected List<?> parseList(String json) {
        return GsonTools.changeGsonToBean(json, companyListBean.class).getList();
    }


    /**
     * Example: with CompanyId empty the query ends in "&companyId=", which asks for the top level.
     * The token comes from SPUtils.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.get_CompanyList + "?" + "token" + "=" + token + "&companyId=" + CompanyId;
    }
    /**
     * Sends the selected id, not CompanyId, which is only the level being browsed.
     */
    protected String getUrl1() {
        String token = SPUtils.getString("token", "");
        return HttpManager.changeCompany + "?" + "token" + "=" + token + "&companyId=" + id ;
    }

}
