/*
 * Loads one level of a menu tree from the server and splits it between a top grid and a list.
 * initView reads funType, id and funName from the launching Intent and calls getData. onResponse
 * parses a successful reply and passes it to setMenu. Entries without children go in the grid, and
 * the rest go in the list, with a divider when both kinds exist. A grid tap either opens the next
 * menu level, passing on the same three extras, or starts the entry's own screen if it is
 * authorised.
 */
package com.dalvoto.manage.ui.activity.hr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.MenuDataList;
import com.dalvoto.manage.model.bean.MenuDataListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.ThreeMtenuListViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.HrMeunAdapterOnItem;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

public class FourMenuActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout bottom_bar_ll;
    private GridView three_meun_lv_top;
    private ListView three_meun_lv;
    private ThreeMtenuListViewAdapter listViewAdapter;
    /**
     * Holds the last parsed menu. When both kinds of entry exist, setMenu strips the grid entries
     * out, leaving only the list entries.
     */
    private ArrayList<MenuDataList> mArrayList = null;
    private String id = "";
    private String funType;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private String funName = "";
    private HrMeunAdapterOnItem hrMeunAdapter;
    private View menu_unline_view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_three_menu;
    }

    @Override
    protected void initView() {
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("菜单");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);

        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        bottom_bar_ll.setVisibility(View.GONE);

        Intent mIntent = getIntent();
        // getExtras is read without a check, so the launching Intent must carry a Bundle. The grid
        // click below builds one with these same three keys.
        funType = mIntent.getExtras().getString("funType");
        id = mIntent.getExtras().getString("id");
        funName = mIntent.getExtras().getString("funName");
        title_tv.setText(funName);

        three_meun_lv = (ListView) viewHelper.getView(R.id.three_meun_lv);
        three_meun_lv_top = (GridView) viewHelper.getView(R.id.three_meun_lv_top);
        menu_unline_view = viewHelper.getView(R.id.menu_unline_view);

        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }

    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        // Request id 1 is what onResponse matches on to recognise this reply.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected void onResponse(BaseResponse response, int requestID) {
        if (requestID == 1) {
            if (response.getCode() == 200) {
                // The data string of a 200 reply is parsed through parseList, and the result
                // replaces the previous menu before it is redrawn.
                mArrayList = (ArrayList<MenuDataList>) parseList(response.getData());
                setMenu();
            } else {
                isNotTwohundred(response);
                // Code 103 shows the server's message, calls ActivityCollector.onDestroyAll, opens
                // LoginActivity and finishes this screen.
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }
                // Code 101 only shows a no-data toast and leaves the menu as it was.
                if (response.getCode() == 101) {
                    UIUtils.showToast("无数据");
                }

            }
        }
    }

    private void setMenu() {
        if (null != mArrayList) {
            int count = 0;
            // 创建一个新的集合  每个GridView当前接收的数据
            ArrayList<MenuDataList> arrayListForGridView = new ArrayList<>();

            // 计算有多少个集合仅仅用于gridview上的数据 其他的不需要 放到arrayListForGridView集合中
            for (int i = 0; i < mArrayList.size(); i++) {
                // An entry with an empty child list is a grid item. For example, A (0 children), B
                // (2 children) and C (0 children) put A and C in the grid and leave B for the
                // list.
                if (mArrayList.get(i).getChildList().size()==0) {
                    arrayListForGridView.add(mArrayList.get(i));
                }
            }

            if (arrayListForGridView.size()==0){ // 全部是需要放到listview上的数据
                three_meun_lv_top.setVisibility(View.GONE);
                count = 0;// 进入listview绘制逻辑
                // With count 0, no grid click handler is attached below.
                listViewAdapter = new ThreeMtenuListViewAdapter(mArrayList, this, 1);
                three_meun_lv.setAdapter(listViewAdapter);
            }else {
                if (mArrayList.size()==0){ // 都是需要放到gridview上的数据
                    count = 1;  // 进入gridview绘制逻辑
                    hrMeunAdapter = new HrMeunAdapterOnItem(this, arrayListForGridView, 1);
                    three_meun_lv_top.setAdapter(hrMeunAdapter);
                }else {// 共存
                    // Removing the grid entries means no entry appears in both views. In the
                    // example above, the list is left with only B.
                    mArrayList.removeAll(arrayListForGridView);
                    count = 2;  // 进入gridview绘制逻辑
                    hrMeunAdapter = new HrMeunAdapterOnItem(this, arrayListForGridView, 1);
                    three_meun_lv_top.setAdapter(hrMeunAdapter);
                    menu_unline_view.setVisibility(View.VISIBLE);
                    listViewAdapter = new ThreeMtenuListViewAdapter(mArrayList, this, 1);
                    three_meun_lv.setAdapter(listViewAdapter);
                }
            }

            // 绘制gridview逻辑
            if (count >0)  //执行gridview逻辑  0：都为listview数据; 1：都为gridview数据; 2：两种数据都有
            {
                /**
                 *  点击item, 如果 androidUrl 为 "//" 则进入下一级菜单，否则进入相关功能页面
                 */
                final List finalArrayListForEveryGridView = hrMeunAdapter.getList();
                // ff is read once from the grid adapter. It decides which activity a folder entry
                // opens.
                final int ff = hrMeunAdapter.getIndex();
                three_meun_lv_top.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int postion, long id) {

                        // postion indexes the grid adapter's list, not mArrayList, because the two
                        // hold different entries after the split.
                        MenuDataList menuData = (MenuDataList) finalArrayListForEveryGridView.get(postion);
                        String url = menuData.getAndroidUrl();
                        String stutas = menuData.getStatus();
                        String funId = menuData.getId();
                        String funName = menuData.getFunName();
                        String funType = menuData.getFunType();

                        // A null or empty androidUrl makes the tap do nothing.
                        if (null != url && !url.equals("")) {

                            // The literal "//" marks a folder entry. Its id, type and name are
                            // passed on so that the next screen's getUrl requests this entry's
                            // children.
                            if (url.equals("//")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("funType", funType);
                                bundle.putString("id", funId);
                                bundle.putString("funName", funName);
                                // An ff of 0 opens this same activity one level deeper; any other
                                // value opens ThreeMenuActivity.
                                if (ff == 0) {
                                    startActivity(FourMenuActivity.class, bundle);
                                } else {
                                    startActivity(ThreeMenuActivity.class, bundle);
                                }
                            } else {
                                // A null, empty or "0" status shows the not-authorised toast. Any
                                // other status starts the screen named by androidUrl.
                                if (stutas != null && !stutas.equals("")) {
                                    if (!stutas.equals("0")) {
                                        startActivity(url);
                                    } else if (stutas.equals("0")) {
                                        UIUtils.showToast("菜单未授权");
                                    }
                                } else {
                                    UIUtils.showToast("菜单未授权");
                                }
                            }

                        }

                    }
                });

            }

        }
    }


    protected List<?> parseList(String response) {
        return GsonTools.changeGsonToBean(response, MenuDataListBean.class)
                .getList();
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String type = funType;
        // Everything goes in the query string. For example, token abc, id 12 and funType hr give
        // GETMENULIST_URL?token=abc&id=12&perCode=hr. If no token is stored, it falls back to an
        // empty string.
        return HttpManager.GETMENULIST_URL + "?token=" + token + "&id=" + id + "&perCode=" + type;
    }


    protected String getParameter() {
        return null;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

}
