/*
 * Lets the user choose which menu entries appear in a draggable grid, and shows every entry
 * grouped under the menu groups passed in the launching intent. initView first builds the groups
 * from the cached "All" list and copies the cached "Users" selection to "UsersTemp". It then
 * requests the user's menu list. A successful reply (request id 1) is turned into MenuEntity
 * objects by setMenu, cached and shown in the grid. The selection, the group list and both
 * adapters sit in static fields so the static AddMenu can update them, and postMenu uploads the
 * "UsersTemp" selection as request id 2.
 */
package com.dalvoto.manage.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.Logger;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.drag.DragCallback;
import com.dalvoto.manage.drag.DragForScrollView;
import com.dalvoto.manage.drag.DragGridView;
import com.dalvoto.manage.entity.MenuEntity;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.MenuData;
import com.dalvoto.manage.model.bean.MenuDataList;
import com.dalvoto.manage.model.bean.MenuDataListBean;
import com.dalvoto.manage.ui.adapter.ListViewAdapter;
import com.dalvoto.manage.ui.adapter.MenuParentAdapter;
import com.dalvoto.manage.ui.adapter.MyAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every server reply arrives in onResponse, keyed by request id: 1 is the menu-list fetch and 2 is
 * the save. A failure of either goes to onError.
 */
public class ManageActivity extends BaseActivity implements View.OnClickListener {
    public Context mContext;
    private ArrayList<String> customMenuLista;
    private ArrayList<String> customMenuSort;
    private ArrayList<Object> stringArrayList = new ArrayList<>();
    private ArrayList<Object> customMenuList = new ArrayList<>();
    private int[] imageIds = {
            R.mipmap.banner1,
            R.mipmap.banner2,
            R.mipmap.banner3,
            R.mipmap.banner4,
    };

    private int currentItem;

    private int oldPosition = 0;

    private TextView tv_set, title_tv, tv_top_sure;
    private ExpandableListView expandableListView;

    /**
     * These are static so they outlive this instance and the static AddMenu can reach them;
     * indexSelect backs the grid and menuList holds the groups with their children.
     */
    private static List<MenuEntity> indexSelect = new ArrayList<>();
    private static ArrayList<MenuEntity> menuList = new ArrayList<>();
    /**
     * Group definitions from the launching intent's "allMenuList" extra; init turns each one into
     * one expandable group.
     */
    private ArrayList<MenuDataList> allMenuList;
    /**
     * Entries from the last successful menu-list reply; it stays null until request 1 succeeds,
     * which setMenu checks.
     */
    private ArrayList<MenuDataList> mArrayList = null;
    private ListViewAdapter listViewAdapter;
    /**
     * Shown while a save is in flight; onResponse and onError dismiss it and re-enable the submit
     * bar.
     */
    private Dialog mLoadingDialog;
    private static MenuParentAdapter menuParentAdapter;

    // 图片集合
    private List<ImageView> images;
    // 圆点集合
    private List<View> dots;

    private ScheduledExecutorService scheduledExecutorService;

    static private BaseApplication appContext;
    private JSONArray array1;

    private JSONObject object2, object3;
    /**
     * MenuEntity form of mArrayList, rebuilt on every setMenu call and cached under "All".
     */
    private List<MenuEntity> indexDataAll = new ArrayList<>();


    private static MyAdapter adapterSelect;
    private static DragGridView dragGridView;
    private DragForScrollView sv_index;
    private TextView tv_drag_tip;
    private LinearLayout left_bar_ll, right_bar_ll;
    private List<MenuDataList> arrayListForEveryGridView = null;

    private List<MenuData> meunList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage;
    }

    @Override
    protected void initView() {
        mContext = this;
        // Unchecked cast: the caller must put an ArrayList of MenuDataList under this key, because
        // init iterates it.
        allMenuList = (ArrayList<MenuDataList>) getIntent().getSerializableExtra("allMenuList");
        // Kept in a static field so the static AddMenu can write to the object cache.
        appContext = (BaseApplication) getApplication();

        dragGridView = (DragGridView) findViewById(R.id.gridview);
        sv_index = (DragForScrollView) findViewById(R.id.sv_index);


        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("管理应用");
        tv_top_sure = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);
        tv_top_sure.setVisibility(View.VISIBLE);
        tv_drag_tip = (TextView) findViewById(R.id.tv_drag_tip);

        // Order matters: initData builds the groups from the cache before getData's reply can
        // reach setMenu, and setMenu rebuilds the groups only when that step produced none.
        initData();
        getData();
    }

    /**
     * Returning null means getData and the 101 retry pass no parameters beyond those already in
     * getUrl's query string.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:

                // Saving the selection; its reply comes back to onResponse as id 2.
                postMenu();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 0:

                break;
            case 1:
                // On 200 the list becomes mArrayList and setMenu redraws. On 103 every activity is
                // closed and login is opened. On 101 the same request is issued again.
                if (response.getCode() == 200) {

                    mArrayList = (ArrayList<MenuDataList>) parseList(response.getData());

                    setMenu();
                } else {
                    isNotTwohundred(response);

                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    }
                    if (response.getCode() == 101) {
                        netHelper.getOrPostRequest(1, getUrl(),
                                getParameter(), null);
                    }
                }
                break;
            case 2:
                // Save results: 200 closes the screen and 103 forces a new login. Any other code
                // shows the server message, dismisses the dialog and re-enables the submit bar so
                // the user can try again.
                if (response.getCode() == 200) {
                    finish();

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (null != mLoadingDialog) {
                        mLoadingDialog.dismiss();
                        right_bar_ll.setEnabled(true);
                    }
                }
                break;
        }

    }


    //提交选择的Menu
    protected void postMenu() {
        // UsersTemp is the working selection, seeded by initData from Users and replaced by
        // AddMenu. It is promoted to Users locally before the upload is sent.
        List<MenuEntity> list = (List<MenuEntity>) appContext.readObject("UsersTemp");
        if (list != null) {
            appContext.saveObject((Serializable) list, "Users");
        }

        JSONArray array = new JSONArray();
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("token", SPUtils.getString("token", ""));
        try {
            // With no working selection nothing is uploaded: the dialog is shown, the bar disabled
            // and the screen closed without any request.
            if (list == null) {
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
                right_bar_ll.setEnabled(false);
                finish();
            } else {
                // Entries whose defAndCustom is "1" are left out. Every other entry becomes {ID:
                // menuId, sortNumber: sort}, so a list of three whose middle entry is "1" sends
                // two objects.
                for (int i = 0; i < list.size(); i++) {

                    if (!list.get(i).getDefAndCustom().equals("1")) {
                        JSONObject object = new JSONObject();
                        object.put("ID", list.get(i).getMenuId());
                        object.put("sortNumber", list.get(i).getSort());
                        array.put(object);

                    }

                }
                // The token travels inside the JSON body next to menuList, and the whole object is
                // posted as one string.
                JSONObject object = new JSONObject();
                object.put("token", SPUtils.getString("token", ""));
                object.put("menuList", array);
                netHelper.postRequest(2, HttpManager.SAVECUSTOMMENUS,
                        object.toString(), null);
                mLoadingDialog = new LoadingDialog(this)
                        .setMessage("正在提交");
                mLoadingDialog.show();
                // Stays disabled until onResponse or onError re-enables it, which blocks a second
                // save while one is pending.
                right_bar_ll.setEnabled(false);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化数据
     */
    private void setMenu() {
        // Without a fetched list only the edit-mode switch at the end runs.
        if (mArrayList != null) {
            if (indexDataAll.size() > 0) {
                indexDataAll.clear();
            }
            arrayListForEveryGridView = mArrayList;
            // Each MenuDataList becomes one MenuEntity: a JSON object is built and Gson maps it by
            // key, so the keys must match MenuEntity's field names. The entry's parentId goes into
            // "id", which is what init compares with each group's id.
            for (int i = 0; i < arrayListForEveryGridView.size(); i++) {
                array1 = new JSONArray();

                JSONObject object = new JSONObject();
                // An exception while building one entry only skips that entry; the loop carries on
                // with the next one.
                try {
                    object.put("ico", arrayListForEveryGridView.get(i).getIcon());
                    object.put("id", arrayListForEveryGridView.get(i).getParentId());
                    // Sort and num are the entry's position in the reply, as a string; the third
                    // entry gets "2". postMenu later sends sort as sortNumber.
                    object.put("sort", String.valueOf(i));
                    object.put("num", String.valueOf(i));
                    object.put("defAndCustom", arrayListForEveryGridView.get(i).getDefAndCustom());
                    object.put("menuId", arrayListForEveryGridView.get(i).getId());
                    object.put("title", arrayListForEveryGridView.get(i).getFunName());
                    array1.put(object);
                    // array1 was just recreated holding this single object, so the loop below adds
                    // exactly one entity per reply entry.
                    JsonArray array = new JsonParser().parse(array1.toString()).getAsJsonArray();
                    Gson gson = new Gson();
                    for (final JsonElement jsonElement : array) {
                        //使用GSON，直接转成Bean对象
                        MenuEntity entity = gson.fromJson(jsonElement, MenuEntity.class);
                        indexDataAll.add(entity);
                    }
                } catch (Exception e) {
                }

            }

            // Cached under "All" so the next launch can build the groups in initData before the
            // network replies.
            appContext.saveObject((Serializable) indexDataAll, "All");
            List<MenuEntity> list = (List<MenuEntity>) appContext.readObject("Users");
            // Users is seeded with every fetched entry only when no earlier selection was saved.
            if (null == list || list.size() == 0) {
                appContext.saveObject((Serializable) indexDataAll, "Users");
            }
            listViewAdapter = new ListViewAdapter(mArrayList, mContext);

            List<MenuEntity> indexFerwerwerwars = indexDataAll;
            if (indexFerwerwerwars != null) {
                // The grid selection is reset to exactly the fetched entries, not to the cached
                // Users list. It is cleared first because the static list may still hold a
                // previous screen's entries.
                indexSelect.clear();
                for (int j = 0; j < indexFerwerwerwars.size(); j++) {
                    indexSelect.add(indexFerwerwerwars.get(j));
                }

            }

            // The groups hold every entry, built in initData from the cached "All"; only when
            // that found nothing are they built here from the fetched entries.
            if (menuList.isEmpty()) {
                init(indexDataAll);
            }
            // The grid adapter shares indexSelect, so entries appended by AddMenu appear after
            // notifyDataSetChanged.
            adapterSelect = new MyAdapter(this, appContext, indexSelect);
            dragGridView.setAdapter(adapterSelect);
            // The scroll view is told the position at which each drag begins and ends.
            dragGridView.setDragCallback(new DragCallback() {
                @Override
                public void startDrag(int at) {
                    Logger.i("start drag at ", at + "");
                    sv_index.startDrag(at);
                }

                @Override
                public void endDrag(int at) {
                    Logger.i("end drag at ", at + "");
                    sv_index.endDrag(at);
                }
            });

            dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.e("setOnItemClickListener", adapterSelect.getEditStatue() + "");
                    // A click only reaches the grid while the adapter is not in edit mode.
                    if (!adapterSelect.getEditStatue()) {
                        dragGridView.clicked(position);
                        MenuEntity item = indexSelect.get(position);
                    }
                }
            });

            dragGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // A long press while the bar reads 管理 relabels it 确定 and puts both adapters
                    // into edit mode before the drag starts; otherwise it only starts the drag.
                    if (tv_top_sure.getText().toString().equals("管理")) {
                        tv_top_sure.setText("确定");
                        adapterSelect.setEdit();
                        if (null != menuParentAdapter) {
                            menuParentAdapter.setEdit();
                        }
                        tv_drag_tip.setVisibility(View.VISIBLE);
                    }

                    dragGridView.startDrag(position);
                    return false;
                }
            });


        }
        // Runs whether or not a list arrived: every call invokes setEdit on both adapters and
        // shows the drag tip.
        if (null != adapterSelect) {
            adapterSelect.setEdit();
        }
        if (null != menuParentAdapter) {
            menuParentAdapter.setEdit();
        }
        tv_drag_tip.setVisibility(View.VISIBLE);
    }

    public void getData() {
        // No request is made when checkUrl rejects the URL; otherwise the reply arrives as id 1.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(),
                getParameter(), null);

    }


    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // With token t1 the query becomes ?token=t1&id=0&perCode=0; a missing token leaves token
        // empty.
        String apiUrl = HttpManager.GETUSERMENULIST_URL + "?token=" + token + "&id=" + 0 + "&perCode=" + 0;

        return apiUrl;
    }

    protected List<?> parseList(String data) {
        // onResponse casts this result to ArrayList<MenuDataList>, so the bean's getList must
        // return that type.
        return GsonTools.changeGsonToBean(data, MenuDataListBean.class).getList();
    }


    private void initData() {
        List<MenuEntity> users = (List<MenuEntity>) appContext.readObject("Users");
        // Edits then change only UsersTemp until postMenu promotes it back to Users.
        appContext.saveObject((Serializable) users, "UsersTemp");
        // If readObject gives null and allMenuList has groups, init throws inside its try and
        // leaves menuList empty, so setMenu builds the groups from the fetched entries instead.
        List<MenuEntity> indexDataAll = (List<MenuEntity>) appContext.readObject("All");
        init(indexDataAll);
    }

    /**
     * Rebuilds menuList with one group per allMenuList entry, in the same order, and sets each
     * group's id to its index (0, 1, 2...).
     */
    private void init(List<MenuEntity> indexAll) {
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        //取消分组的指示器  默认有向下的箭头，指示分组是否展开
        expandableListView.setGroupIndicator(null);
        menuList.clear();
        try {

            int growPosition = 0;
            for (MenuDataList menuDataList : allMenuList
                    ) {
                MenuEntity entity0 = new MenuEntity();
                // State "2" keeps the plain name, "3" or "5" add 【未授权】, and any other state adds
                // 【已过期】.
                if (menuDataList.getState().equals("2")) {
                    entity0.setTitle(menuDataList.getFunName());
                } else if (menuDataList.getState().equals("3") || menuDataList.getState().equals("5")) {
                    entity0.setTitle(menuDataList.getFunName() + "【未授权】");
                } else {
                    entity0.setTitle(menuDataList.getFunName() + "【已过期】");
                }
                entity0.setId(String.valueOf(growPosition));
                List<MenuEntity> entities = new ArrayList<MenuEntity>();
                // Children are the entries whose id equals the group's id, so an entry that
                // matches no group is not listed.
                for (int i = 0; i < indexAll.size(); i++) {
                    if (menuDataList.getId().equals(indexAll.get(i).getId())) {
                        entities.add(indexAll.get(i));
                    }
                }
                for (int j = 0; j < entities.size(); j++) {
                    // Selection is matched by title, so children with the same title in different
                    // groups are all marked.
                    for (int k = 0; k < indexSelect.size(); k++) {
                        if (entities.get(j).getTitle().equals(indexSelect.get(k).getTitle())) {
                            entities.get(j).setSelect(true);

                        }
                    }
                }
                entity0.setChilds(entities);
                menuList.add(entity0);
                growPosition++;
            }

            MenuParentAdapter mAdapter = new MenuParentAdapter(this, menuList);
            expandableListView.setAdapter(mAdapter);
            menuParentAdapter = mAdapter;
            // Every group starts expanded.
            for (int i1 = 0; i1 < menuParentAdapter.getGroupCount(); i1++) {
                expandableListView.expandGroup(i1);
            }

            // Returning true consumes the group click, so a tap cannot collapse a group.
            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    MenuEntity menuEntity = menuList.get(i);
                    return true;
                }
            });
            expandableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (tv_top_sure.getText().toString().equals("管理")) {
                        MenuEntity item = menuList.get(position);
                    }
                }
            });
            expandableListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                //列表项的长点击事件
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // Same edit-mode switch as the grid's long press, but no drag is started from
                    // this list.
                    if (tv_top_sure.getText().toString().equals("管理")) {
                        tv_top_sure.setText("确定");
                        adapterSelect.setEdit();
                        menuParentAdapter.setEdit();
                        tv_drag_tip.setVisibility(View.VISIBLE);
                    }
                    return false;
                }


            });

        } catch (Exception e) {

        }
    }

    /**
     * Clears the selected flag on every child with this title and refreshes both adapters; it does
     * not change indexSelect.
     */
    public void DelMeun(final MenuEntity indexData, int position) {
        for (int i = 0; i < menuList.size(); i++) {
            for (int j = 0; j < menuList.get(i).getChilds().size(); j++) {
                if (menuList.get(i).getChilds().get(j).getTitle().equals(indexData.getTitle())) {
                    menuList.get(i).getChilds().get(j).setSelect(false);
                }
            }
        }

        if (null != menuParentAdapter) {
            menuParentAdapter.notifyDataSetChanged();
        }

        adapterSelect.notifyDataSetChanged();
    }


    /**
     * Static so callers need no reference to this screen. It needs init and setMenu to have run,
     * since both adapters are dereferenced. The updated list goes to UsersTemp at once, which is
     * what postMenu uploads, and an entry already present is appended a second time.
     */
    public static void AddMenu(MenuEntity menuEntity) {
        indexSelect.add(menuEntity);
        appContext.saveObject((Serializable) indexSelect, "UsersTemp");
        for (int i = 0; i < menuList.size(); i++) {
            for (int j = 0; j < menuList.get(i).getChilds().size(); j++) {
                if (menuList.get(i).getChilds().get(j).getTitle().equals(menuEntity.getTitle())) {
                    menuList.get(i).getChilds().get(j).setSelect(true);
                }
            }
        }
        menuParentAdapter.notifyDataSetChanged();
        adapterSelect.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
            right_bar_ll.setEnabled(true);
        }
    }
}
