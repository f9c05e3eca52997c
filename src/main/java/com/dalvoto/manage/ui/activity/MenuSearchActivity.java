/*
 * Sends the typed text as a menu search request, keeps the returned entries in menus and lists
 * their names, so a list position maps straight to the entry that open acts on. Responses are told
 * apart by request id 1: code 200 fills the list, 103 closes the collected screens and returns to
 * login, and anything else shows the server's message. open chooses by the entry's Android
 * address: a group, a function not yet open, an unauthorised entry, or an activity class to start.
 */
package com.dalvoto.manage.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.MenuDataList;
import com.dalvoto.manage.model.bean.MenuDataListBean;
import com.dalvoto.manage.ui.activity.hr.ThreeMenuActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The workbench's menu search: the menu entries whose name holds the typed words; a tap opens the
 * entry as the workbench does (a group "//" opens its sub-menu, an authorised entry its screen).
 */
public class MenuSearchActivity extends BaseActivity implements View.OnClickListener {
    private EditText search_et;
    private ListView menu_search_lv;
    private final List<MenuDataList> menus = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_menu_search;
    }

    @Override
    protected void initView() {
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("菜单搜索");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        search_et = viewHelper.getView(R.id.search_et);
        viewHelper.getView(R.id.search_tv).setOnClickListener(this);
        menu_search_lv = (ListView) viewHelper.getView(R.id.menu_search_lv);
        // Positions index menus, which is refilled together with the adapter, so the two stay in
        // step.
        menu_search_lv.setOnItemClickListener((parent, view, position, id) -> open(menus.get(position)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.search_tv:
                // Trimmed, so text of only spaces counts as empty and no request is sent.
                String text = search_et.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    UIUtils.showToast("请输入菜单名称");
                    return;
                }
                netHelper.getOrPostRequest(1, HttpManager.getSearchMeunList + "?token=" + SPUtils.getString("token", "")
                        + "&searchText=" + text, null, null);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Responses to any other request id are ignored.
        if (id != 1) {
            return;
        }
        if (response.getCode() == 200) {
            List<MenuDataList> list = GsonTools.changeGsonToBean(response.getData(), MenuDataListBean.class).getList();
            // Cleared before adding, so a new search replaces the old results; a null list from
            // the server leaves it empty.
            menus.clear();
            if (list != null) {
                menus.addAll(list);
            }
            List<String> names = new ArrayList<>();
            for (MenuDataList menu : menus) {
                names.add(menu.getFunName());
            }
            menu_search_lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            if (menus.isEmpty()) {
                UIUtils.showToast("查无数据");
            }
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            // Code 103 closes the collected screens, opens login and ends this one.
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
        }
    }

    private void open(MenuDataList menu) {
        String url = menu.getAndroidUrl();
        // An entry with no address does nothing when tapped.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A group opens the third-level menu with its type, id and name.
        if (url.equals("//")) {
            Bundle bundle = new Bundle();
            bundle.putString("funType", menu.getFunType());
            bundle.putString("id", menu.getId());
            bundle.putString("funName", menu.getFunName());
            startActivity(ThreeMenuActivity.class, bundle);
        } else if (url.equals("1")) {
            UIUtils.showToast("该功能暂未开放");
        } else if (menu.getStatus().equals("") || menu.getStatus().equals("0")) {
            UIUtils.showToast("菜单未授权");
        } else {
            // A short name gets the activity package prefix: "hr.LeaveActivity" becomes
            // "com.dalvoto.manage.ui.activity.hr.LeaveActivity", while a full name is used as
            // given.
            startActivity(url.contains("com.dalvoto.manage.ui.activity") ? url : "com.dalvoto.manage.ui.activity." + url);
        }
    }
}
