/*
 * Lets the user browse a company hierarchy level by level, pick one company and send the choice
 * back through EventBus. initView wires a horizontal breadcrumb list and a vertical company list,
 * then requests the children of CompanyId. onResponse fills both lists and appends the server's
 * parent entry to the breadcrumb trail. Tapping a breadcrumb trims the trail and tapping a row's
 * right-hand area drills down; both re-run initView to fetch again, and the confirm button posts
 * the stored selection and closes the screen.
 */
package com.dalvoto.manage.ui.activity.hr.ReportManger;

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

/**
 * 类的描述:  选择公司
 */
public class SelectCompanyListActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout right_bar_ll,left_bar_ll,title_bg;
    private TextView right_tv;
    private EditText key_et;
    private TextView search_tv;   // 搜索确认按钮
    private RecyclerView navigation_recycler, list_recycler;
    private BaseQuickAdapter navigatListAdapter,CompanyListAdapter;
    /**
     * CompanyId is the level whose children are listed and is empty at the top level; id and
     * CompanyName hold the single selected company and stay set across drill-downs, so confirming
     * after moving to another level still posts the earlier choice.
     */
    private String name_key = "",type="",CompanyId = "",id = "",CompanyName = "";   // name_key: 搜索关键字
    /**
     * Breadcrumb trail in display order, index 0 being the topmost level; onResponse appends to it
     * and the breadcrumb click handler truncates it.
     */
    private List<ItemComm> itemCommList = new ArrayList<>();
    /**
     * Rows of the latest non-empty response; the row click handler walks it to clear other
     * selections.
     */
    private List<companyList>List = new ArrayList<>();
    /**
     * Kept so the next initView can detach this listener before attaching a new one.
     */
    private OnItemClickListener navigationItemClickListener;
    @Override
    protected void initView() {
        TextView title_tv =  viewHelper.getView(R.id.title_tv);
        title_tv.setText("选择公司");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        // 显示左右两边
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv =  viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("确认");
        right_bar_ll.setOnClickListener(this);

        left_bar_ll.setOnClickListener(this);

        title_bg = viewHelper.getView(R.id.title_radio_bg_ll);
        title_bg.setVisibility(View.GONE);
        // The launching Intent must carry extras, otherwise this line throws; the type value is
        // sent with every list request.
        type = getIntent().getExtras().getString("type");
        LinearLayoutManager model = new LinearLayoutManager(this);
        model.setOrientation(LinearLayoutManager.HORIZONTAL);
        navigation_recycler = viewHelper.getView(R.id.navigation_list_recycler);
        navigation_recycler.setLayoutManager(model);
        navigatListAdapter = new NavigationListAdapter();
        navigation_recycler.setAdapter(navigatListAdapter);
        navigation_recycler.offsetChildrenHorizontal(1);// 设置偏移量
        // initView runs again on every navigation, so without removing the previous listener each
        // tap would fire once for every earlier call.
        if (navigationItemClickListener != null) {
            navigation_recycler.removeOnItemTouchListener(navigationItemClickListener);
        }
        navigation_recycler.addOnItemTouchListener(navigationItemClickListener = new OnItemClickListener()
        {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Example: with trail [A, B, C], tapping C at position 2 sets CompanyId to C's
                // value and keeps only [A, B], and the next reply appends the parent entry the
                // server returns. Tapping position 0 clears the trail and resets CompanyId to
                // empty, back to the top level.
                CompanyId = itemCommList.get(position).getValue();
                if(position != 0){
                    int i = position;
                    List<ItemComm> Datalist = new ArrayList<>();
                    for(int a = 0;a<i;a++){
                        ItemComm item = new ItemComm();
                        item.setValue(itemCommList.get(a).getValue());
                        item.setText(itemCommList.get(a).getText());
                        Datalist.add(item);
                    }
                    itemCommList.clear();
                    itemCommList.addAll(Datalist);
                }else {
                    itemCommList.clear();
                    CompanyId = "";
                }
                initView();
            }
        });

        list_recycler = viewHelper.getView(R.id.company_list_recycler);
        list_recycler.setLayoutManager(new GridLayoutManager(this,1));
        CompanyListAdapter = new CompanyListAdapter();
        getData();
        list_recycler.setAdapter(CompanyListAdapter);
    }

    public void getData() {
        // Nothing is requested when netHelper rejects the URL; request id 1 routes the reply to
        // the matching branch in onResponse.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_company_list;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                selectedDept();
                break;
        }
    }


    private void selectedDept() {
        // An empty CompanyName means no row is selected, since deselecting a row clears it.
        if(!CompanyName.equals("")){
            DeptEvb deptEvb = new DeptEvb();
            deptEvb.setDeptId(id);
            deptEvb.setDeptName(CompanyName);
            // The event reuses the department event type, carrying the company id as deptId and
            // the marker "1" in type.
            deptEvb.setType("1");
            EventBus.getDefault().post(deptEvb);
            finish();
        }else {
            UIUtils.showToast("请您选择一个公司");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (id == 1) {
            if (response.getCode() == 200) {
                List<?> list = parseList(response.getData());
                ItemComm item = new ItemComm();
                item.setText(response.getParentCompanyName());
                item.setValue(response.getParentCompanyID());
                itemCommList.add(item);
                if (null == list || 0 == list.size() ) {
                    CompanyListAdapter.setNewData(List);
                    navigatListAdapter.setNewData(itemCommList);
                } else if (null != list && 0 < list.size()) {
                    List = (List<companyList>) list;
                    CompanyListAdapter.setNewData(list);
                    // Only the last trail entry is marked selected, so the current level is
                    // highlighted; with three entries index 2 is true and 0 and 1 are false. This
                    // marking is skipped when the reply has no rows.
                    for(int a = 0;a<itemCommList.size();a++){
                        if(a==itemCommList.size()-1){
                            itemCommList.get(a).setSelect(true);
                        }else {
                            itemCommList.get(a).setSelect(false);
                        }
                    }
                    navigatListAdapter.setNewData(itemCommList);
                }
            } else {
                // isNotTwohundred runs first for every non-200 code; 103 then closes all
                // activities and opens the login screen, and 101 shows a toast and closes this
                // one.
                isNotTwohundred(response);
                if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
                if(response.getCode() == 101){
                    UIUtils.showToast("无数据");
                    finish();
                }
            }
        }
    }


    /**
     * Returning null leaves the request without a body; all inputs travel in the query string of
     * getUrl.
     */
    protected String getParameter(){

        return null;

    }
    // 公司列表
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Token, CompanyId and type are concatenated as they are, so an empty CompanyId sends
        // companyId= with no value.
        return HttpManager.getEmplStatisticCompanyList + "?token=" +token + "&companyId="+ CompanyId+ "&type="+ type;
    }

    // 更换公司接口
    protected String getUrl1() {
        String token = SPUtils.getString("token", "");
        return HttpManager.changeCompany + "?token=" +token + "&companyId="+ id;
    }

    protected List<?> parseList(String data) {
        // The reply's data string is parsed into companyListBean, and its list is returned for
        // onResponse to check for null or empty.
        companyListBean bean = GsonTools.changeGsonToBean(data, companyListBean.class);
        return bean.getList();
    }


    // 层级导航
    public class NavigationListAdapter extends BaseQuickAdapter<ItemComm, AutoBaseViewHolder> {

        public NavigationListAdapter() {
            super(R.layout.item_text_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ItemComm item) {
            // The marker text in the check is swapped for the company name saved in SPUtils; every
            // other entry whose text differs from the first entry's gets a leading ">" so the
            // trail reads as a path.
            String name = item.getText().trim();
            if(name.equals("无上级公司")){
                name = SPUtils.getString("companyName", "");
            } else if (!itemCommList.get(0).getText().equals(name)) {
                name = ">" + name;
            }
            helper.setText(R.id.item_text_tv, name);
            if(item.isSelect()){
                helper.setTextColor(R.id.item_text_tv,getResources().getColor(R.color.blue_main_color));
            }
        }
    }

    public class CompanyListAdapter extends BaseQuickAdapter<companyList,AutoBaseViewHolder>{

        public CompanyListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final companyList item) {
            helper.setText(R.id.item_share_name_tv,item.getText());
            helper.setGone(R.id.item_share_phone_tv,false);
            helper.setOnClickListener(R.id.item_share_select_iv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single choice: any other selected row is cleared, then this row toggles;
                    // tapping a selected row deselects it and empties id and CompanyName, while
                    // tapping an unselected one selects it and stores its value and text.
                    for(int i = 0;i<List.size();i++){
                        if(List.get(i).isSelect()&&!List.get(i).getValue().equals(item.getValue())){
                            List.get(i).setSelect(false);
                        }
                    }
                    if(item.isSelect()){
                        item.setSelect(false);
                        id = "";
                        CompanyName = "";
                    }else {
                        item.setSelect(true);
                        id = item.getValue();
                        CompanyName = item.getText();
                    }
                    // A full refresh is needed because the loop may have changed a row other than
                    // this one.
                    CompanyListAdapter.notifyDataSetChanged();
                }
            });
            if(item.isSelect()){
                helper.setImageResource(R.id.item_share_select_iv,R.mipmap.select_after_icon);
            }else {
                helper.setImageResource(R.id.item_share_select_iv,R.mipmap.select_pre_icon);
            }

            helper.setOnClickListener(R.id.item_right_share_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A count of "0" means no lower level; otherwise the row's value becomes
                    // CompanyId and initView fetches its children.
                    if(item.getCount().equals("0")){
                        UIUtils.showToast("没有下一级了");
                    }else {
                        CompanyId = item.getValue();
                        initView();
                    }
                }
            });
        }
    }
}
