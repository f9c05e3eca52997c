/*
 * Shows one level of a menu tree. initView reads funType, id and funName from the intent, uses
 * funName as the title and requests the menu list for that id. On a 200 response, onResponse
 * stores the parsed entries in mArrayList and setMenu splits them: entries without children go to
 * the top grid, and entries with children go to the list below. Tapping a grid entry opens a
 * deeper menu screen, shows a toast, or starts the entry's Android url, depending on its
 * androidUrl and status.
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

import com.dalvoto.manage.common.BaseApplication;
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

public class ThreeMenuActivity extends BaseActivity implements View.OnClickListener {
    private ListView three_meun_lv;
    private GridView three_meun_lv_top;
    /**
     * Parsed menu entries from the last successful response; when both kinds of entry exist,
     * setMenu removes the leaf entries from it.
     */
    private ArrayList<MenuDataList> mArrayList=null;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bottom_bar_ll;
    private String id = "";
    private String funName = "";
    private String funType = "";
    private HrMeunAdapterOnItem hrMeunAdapter;
    private ThreeMtenuListViewAdapter listViewAdapter;
    private View menu_unline_view;
    @Override
    protected void initView() {
        TextView top_title = (TextView) viewHelper.getView(R.id.title_tv);
        top_title.setText("菜单");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        bottom_bar_ll.setVisibility(View.GONE);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extras must hold funType, id and funName. The grid's click handler builds the same
        // three keys when it opens a submenu.
        funType = bundle.getString("funType");
        id = bundle.getString("id");
        funName = bundle.getString("funName");
        top_title.setText(funName);
        three_meun_lv = (ListView) viewHelper.getView(R.id.three_meun_lv);
        three_meun_lv_top = (GridView) viewHelper.getView(R.id.three_meun_lv_top);
        menu_unline_view = (View) viewHelper.getView(R.id.menu_unline_view);
        getData();
    }
    @Override
    public void onClick(View view) {
        // Only the back bar is handled; the right bar is made visible and given this listener, but
        // tapping it does nothing here.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;

        }
    }
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected void onResponse(BaseResponse response, int requestid) {
        switch (requestid) {
            case 1:
                // Only request id 1 is ever sent. Code 103 goes to login after
                // ActivityCollector.onDestroyAll, while 101 only shows a toast and the screen
                // stays open.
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
                        UIUtils.showToast("无数据");
                    }
                }
        }

    }


    private void  setMenu(){

        // A null list draws nothing and leaves both views without adapters.
        if (null != mArrayList) {

            int flag=0;//0：没有一层菜单；1：列表为空；2：其余情况
            ArrayList<MenuDataList> myMenuTypeForOne=new ArrayList<>();//一层菜单
            ArrayList<ArrayList<MenuDataList>> myMenuTypeForThree=new ArrayList<>();//三层菜单
            for (int i=0; i<mArrayList.size(); i++ ){
                //判断是那种类型的
                if (mArrayList.get(i).getChildList().size()==0){
                    myMenuTypeForOne.add(mArrayList.get(i));
                }else {
                    myMenuTypeForThree.add(mArrayList.get(i).getChildList());
                }
            }

            //开始画
            if(myMenuTypeForOne.size()==0){//只有三层子菜单
                // With no leaf entries, the grid gets an empty list and the list shows every
                // entry. flag stays 0, so the grid gets no click listener.
                hrMeunAdapter=new HrMeunAdapterOnItem(BaseApplication.getContext(),myMenuTypeForOne,0);
                three_meun_lv_top.setAdapter(hrMeunAdapter);
                listViewAdapter=new ThreeMtenuListViewAdapter(mArrayList,BaseApplication.getContext(), 0);
                three_meun_lv.setAdapter(listViewAdapter);
                flag=0;
            }else if(mArrayList.size()==0){
                hrMeunAdapter=new HrMeunAdapterOnItem(BaseApplication.getContext(),myMenuTypeForOne,0);
                three_meun_lv_top.setAdapter(hrMeunAdapter);
                flag=1;
            } else {


                // Leaf entries are taken out of mArrayList, so the list below shows only entries
                // with children, and the divider between grid and list is shown.
                mArrayList.removeAll(myMenuTypeForOne);
                hrMeunAdapter=new HrMeunAdapterOnItem(BaseApplication.getContext(),myMenuTypeForOne,0);
                three_meun_lv_top.setAdapter(hrMeunAdapter);

                menu_unline_view.setVisibility(View.VISIBLE);

                listViewAdapter=new ThreeMtenuListViewAdapter(mArrayList,BaseApplication.getContext(), 0);
                three_meun_lv.setAdapter(listViewAdapter);
                flag=2;
            }
            //flag 为 0 时不监听点击
            if (flag>0){

                // ff and the grid's list are read once from the adapter. When ff is 0, a submenu
                // tap opens FourMenuActivity; any other value opens another ThreeMenuActivity.
                final int ff=hrMeunAdapter.getIndex();

                final  List<MenuDataList>  finalArrayListForEveryGridView=hrMeunAdapter.getList();
                three_meun_lv_top.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {

                        MenuDataList menuDataLists=finalArrayListForEveryGridView.get(postion);
                        String android_url=menuDataLists.getAndroidUrl();
                        String status=menuDataLists.getStatus();
                        String id=menuDataLists.getId();
                        String funName=menuDataLists.getFunName();
                        String funType=menuDataLists.getFunType();
                        // Routing by androidUrl: null or empty is ignored, "//" opens a submenu
                        // with this entry's funType, id and funName, and "1" shows a not-yet-open
                        // toast. Any other value starts only when status is present and not "0";
                        // otherwise 菜单未授权 is shown.
                        if(android_url==null||android_url.equals("")){
                            return;
                        }else {
                            if(android_url.equals("//")){
                                Bundle bundle=new Bundle();
                                bundle.putString("funType",funType );
                                bundle.putString("id", id);
                                bundle.putString("funName", funName);

                                if (ff==0) {
                                    startActivity(FourMenuActivity.class,bundle );
                                }else {
                                    startActivity(ThreeMenuActivity.class,bundle);
                                }

                            }else if(android_url.equals("1")){
                                UIUtils.showToast("该功能暂未开放");
                            }else{
                                if(status==null||status.equals("")){
                                    UIUtils.showToast("菜单未授权");
                                }else {
                                    if(status.equals("0")){
                                        UIUtils.showToast("菜单未授权");
                                    }else {
                                        startActivity(android_url);
                                    }
                                }
                            }
                        }
                    }
                });

            }
        }
    }



    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String type = funType;
        // id is the menu id from the extras, and perCode carries funType; both are appended to the
        // query string as they are.
        return HttpManager.GETMENULIST_URL+ "?token=" + token+"&id="+id+"&perCode="+type;

    }

    protected List<?> parseList(String data) {

        // Deserializes data into MenuDataListBean with Gson and returns its list.
        return  GsonTools.changeGsonToBean(data, MenuDataListBean.class).getList();    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_three_menu;
    }

    protected String getParameter() {
        return null;
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
