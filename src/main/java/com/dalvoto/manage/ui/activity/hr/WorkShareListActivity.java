/*
 * Lets the user pick employees from a searchable user list and hands the picks back to the
 * previous screen. initView requests the list with an empty userName. The search button repeats
 * the request with the typed keyword. Tapping a row flips that User's selected flag and redraws
 * the list. As rows are bound, convert adds or removes the user in two comma-prefixed strings,
 * share for names and shareId for ids. The right bar button strips the leading comma from both,
 * posts them in a ShareUserEvb on the default EventBus and closes the screen.
 */
package com.dalvoto.manage.ui.activity.hr;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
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

public class WorkShareListActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView list_recycler;
    private BaseQuickAdapter userListAdapter;
    private TextView right_tv, search_tv;
    private EditText name_et;
    private View nodata_lay;
    private LinearLayout left_bar_ll, right_bar_ll;
    /**
     * Holds the same list object given to the adapter, so flipping a flag here changes what
     * convert reads; it stays null until the first successful response.
     */
    private List<User> userList;

    /**
     * Empty at first, so the first request sends an empty userName.
     */
    private String name_key = "";
    /**
     * share and shareId start empty; only convert edits them, and subShareList reads them.
     */
    private String share = "";
    private String shareId = "";

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("员工列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        nodata_lay = viewHelper.getView(R.id.nodata_lay);
        name_et = (EditText) viewHelper.getView(R.id.share_name_et);
        search_tv = (TextView) viewHelper.getView(R.id.share_search_tv);
        search_tv.setClickable(true);
        search_tv.setOnClickListener(this);
        list_recycler = (RecyclerView) viewHelper.getView(R.id.work_share_list_recycler);
        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        userListAdapter = new UserListAdapter();
        getData();
        list_recycler.setAdapter(userListAdapter);
        // Forwards a tapped row's position to onItemClickListener.
        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkShareListActivity.this.onItemClickListener(adapter,view,position);
            }
        });
    }

    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position){

        // Flips the tapped user's flag; notifyDataSetChanged then rebinds the rows, and convert
        // updates the icon and the share/shareId strings to match.
        if(userList.get(position).isSelected()){
            userList.get(position).setSelected(false);
        }else {
            userList.get(position).setSelected(true);
        }
        userListAdapter.notifyDataSetChanged();

    }

    public class UserListAdapter extends BaseQuickAdapter<User, AutoBaseViewHolder> {

        public UserListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, User item) {
            helper.setText(R.id.item_share_name_tv, item.getUserName()).
                    setText(R.id.item_share_phone_tv, item.getPhone());
            // share and shareId are comma-prefixed lists: ",a,b"
            if(item.isSelected()){
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_after_icon);
                String userName = item.getUserName();
                // Appending a comma to both sides matches only whole entries. With share
                // ",Li,Wang", checking "Li" finds ",Li," in ",Li,Wang,", so Li is not added twice,
                // while "Wan" finds nothing and gets appended.
                if(!(share + ",").contains("," + userName + ",")){
                    share = share + "," + item.getUserName();
                }
                String userId = item.getUserId();
                if(!(shareId + ",").contains("," + userId + ",")){
                    shareId = shareId + "," + userId;
                }
            }else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
                if(!share.equals("")){
                    String userName = item.getUserName();
                    // Removal trace: ",Li,Wang" with Li unselected becomes ",Li,Wang,", then
                    // ",Wang,", and the substring drops the trailing comma to give ",Wang".
                    // Removing the last entry turns ",Li" into "," and then "".
                    share = (share + ",").replace("," + userName + ",", ",");
                    share = share.substring(0, share.length() - 1);
                }
                if(!shareId.equals("")){
                    String userId = item.getUserId();
                    shareId = (shareId + ",").replace("," + userId + ",", ",");
                    shareId = shareId.substring(0, shareId.length() - 1);
                }
            }
        }
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                Log.e("userId",share);
                subShareList();
                break;
            case R.id.share_search_tv:
                // The check uses the untrimmed text, so input made only of spaces passes and, once
                // trimmed, sends an empty userName, which asks for the unfiltered list.
                if (name_et.getText().toString().equals("")) {
                    UIUtils.showToast("请输入关键字");
                } else {
                    name_key = name_et.getText().toString().trim();
                    getData();
                    userListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void subShareList(){
        ShareUserEvb shareUserEvb = new ShareUserEvb();
        String userName = "";
        // Drops the leading comma, so ",Li,Wang" becomes "Li,Wang"; an empty string or a lone
        // comma gives "".
        if(!share.equals("") && !share.equals(",")){
            userName = share.substring(1, share.length());
        }
        String userId = "";
        if(!shareId.equals("") && !shareId.equals(",")){
            userId = shareId.substring(1, shareId.length());
        }
        shareUserEvb.setUserId(userId);
        shareUserEvb.setUserName(userName);
        // The picks go out on the default EventBus before this screen closes.
        EventBus.getDefault().post(shareUserEvb);
        finish();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (id == 1) {
            if (response.getCode() == 200) {
                List list = parseList(response.getData());
                // A non-empty result hides nodata_lay and keeps the list as userList. An empty or
                // null result shows a "not found" toast and installs an empty list, so later taps
                // index the new list.
                if (list != null && list.size() > 0) {
                    nodata_lay.setVisibility(View.GONE);
                    userList = list;
                    userListAdapter.setNewData(list);
                } else {
                    UIUtils.showToast("查无此人");
                    userList = new ArrayList<>();
                    userListAdapter.setNewData(userList);
                }
            } else {
                isNotTwohundred(response);
                // Code 103 closes every activity and returns to login. Unlike the evaluation list,
                // other failures leave this screen open after isNotTwohundred.
                if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_list;
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Example: name_key "Li" and token "abc" give USERLIST_URL +
        // "?token=abc&userName=Li&deptId=". The deptId value is always sent empty.
        return HttpManager.USERLIST_URL + "?token=" + token + "&userName=" + name_key + "&deptId=";
    }

    protected List parseList(String data) {
        // Deserializes data as a UserBean and returns its userlist.
        return GsonTools.changeGsonToBean(data, UserBean.class).getUserlist();
    }

}
