/*
 * Shows one level of a menu tree: the id, funName and funType handed in through the Intent select
 * which menu list is fetched from the server, and the reply is split between a grid and a list.
 * initView reads the extras, sets the title and calls getData, which sends a request built by
 * getUrl; the base class then calls onResponse with request id 1. A 200 reply is parsed by
 * parseList into mArrayList and handed to setMenu, which puts entries without children into the
 * grid and entries with children into the list. Tapping a grid entry opens a deeper menu screen or
 * the activity named by its Android URL.
 */
package com.dalvoto.manage.ui.activity.oa;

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
import com.dalvoto.manage.ui.activity.hr.FourMenuActivity;
import com.dalvoto.manage.ui.activity.hr.ThreeMenuActivity;
import com.dalvoto.manage.ui.adapter.ThreeMtenuListViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.HrMeunAdapterOnItem;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

public class ThreeMenuActivityOA extends BaseActivity implements View.OnClickListener{
	private  ListView three_meun_lv;
	private GridView three_meun_lv_top;
	private LinearLayout left_bar_ll, right_bar_ll, bottom_bar_ll;
	/**
	 * Menu entries from the last 200 reply, null until then; setMenu removes the childless ones,
	 * so afterwards it holds only the entries shown in the list.
	 */
	private ArrayList<MenuDataList> mArrayList = null;
	private ThreeMtenuListViewAdapter listViewAdapter;
	private HrMeunAdapterOnItem hrMeunAdapter;
	private String id = "";
	private String funName ="";
	/**
	 * Sent to the server as perCode in getUrl.
	 */
	private String funType ="";//用来区分菜单属于哪一个模块
	private View menu_unline_view;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_three_menu;
	}
	@Override
	public boolean isSupportSwipeBack() {
		return false;
	}
	@Override
	protected void initView()  {
		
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
		Intent intent = getIntent();  
		// getExtras() is used without a check, so this screen has to be started with a Bundle
		// carrying funType, id and funName.
		funType = intent.getExtras().getString("funType");
		id = intent.getExtras().getString("id");
		funName = intent.getExtras().getString("funName");
		// Replaces the placeholder title set above with the menu name passed in.
		title_tv.setText(this.funName);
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

	@Override
	protected void onResume() {
		super.onResume();
		KeyboardUtils.hideKeyboard(this);
			
	}
	public void getData() {
		// If checkUrl rejects the URL, no request is sent and setMenu never runs.
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		// Request id 1 is the value onResponse matches on; getParameter returns null because
		// everything travels in the query string.
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}


    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (id == 1) {
            if (response.getCode() == 200) {
                mArrayList = (ArrayList<MenuDataList>) parseList(response.getData());
                setMenu();
            } else {
                // isNotTwohundred runs for every non-200 code first; codes 103 and 101 then get
                // extra handling.
                isNotTwohundred(response);
                if (response.getCode() == 103) {

                    UIUtils.showToast(response.getDes());
                    // Code 103: after showing the server's message, all tracked activities are
                    // closed and the login screen is started.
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

	/**
	 * Splits the reply between grid and list. Example: entries A (no children), B (two children)
	 * and C (no children) put [A, C] in the grid and leave mArrayList as [B] in the list; if every
	 * entry has children, the grid is hidden and all entries go to the list. getChildList() is
	 * called on each entry, so every entry needs a non-null child list.
	 */
	private void setMenu(){
		if(mArrayList!=null){
			ArrayList<MenuDataList> arrayList = new ArrayList<>();
			int b = 0;
			for(int i=0;i<mArrayList.size();i++){
				if(mArrayList.get(i).getChildList().size()==0){
					arrayList.add(mArrayList.get(i));
				}
			}
			if(arrayList.size()==0){
				three_meun_lv_top.setVisibility(View.GONE);
				listViewAdapter = new ThreeMtenuListViewAdapter(mArrayList,getActivity(),0);
				three_meun_lv.setAdapter(listViewAdapter);
            }else if(mArrayList.size()==0){
				hrMeunAdapter = new HrMeunAdapterOnItem(getActivity(),arrayList,0);
				three_meun_lv_top.setAdapter(hrMeunAdapter);
				b = 1;
			}else{
				// removeAll uses equals on MenuDataList, so no entry appears in both grid and
				// list.
				mArrayList.removeAll(arrayList);
				hrMeunAdapter = new HrMeunAdapterOnItem(getActivity(),arrayList,0);
				three_meun_lv_top.setAdapter(hrMeunAdapter);
				listViewAdapter = new ThreeMtenuListViewAdapter(mArrayList,getActivity(),0);
				three_meun_lv.setAdapter(listViewAdapter);
				b = 2;
			}
			// b is above zero only when hrMeunAdapter was assigned in this call, so the listener
			// is attached only when the grid has an adapter.
			if(b>0){
				// Both values are captured once; the listener looks up the tapped entry by
				// position in the list the adapter returns.
				final  int index = hrMeunAdapter.getIndex();
				final List<MenuDataList> finalArrayListForEveryGridView = hrMeunAdapter.getList();
				three_meun_lv_top.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
						String androidUrl = finalArrayListForEveryGridView.get(position).getAndroidUrl();
						String status = finalArrayListForEveryGridView.get(position).getStatus();
						String id = finalArrayListForEveryGridView.get(position).getId();
						String funName = finalArrayListForEveryGridView.get(position).getFunName();
						String funType = finalArrayListForEveryGridView.get(position).getFunType();
						// Entries without an Android URL do nothing when tapped.
						if (androidUrl == null || androidUrl.equals("")) {
							return;
						} else {
							Bundle bundle;
							//判断菜单关联的下级菜单是否为父级菜单，如果为父级菜单，则携带一些参数跳往菜单界面，如果不是父级菜单，直接跳转至关联的activity	
							if (androidUrl.equals("//")) {
								bundle = new Bundle();
								bundle.putString("funType", funType);
								bundle.putString("id", id);
								bundle.putString("funName", funName);
								// Adapter index 0 opens FourMenuActivity and any other value opens
								// ThreeMenuActivity; both receive the tapped entry's funType, id
								// and funName as their extras.
								if(index==0){
									startActivity(FourMenuActivity.class, bundle);
								}else{
									startActivity(ThreeMenuActivity.class, bundle);
								}
							} else {
								//判断菜单是否授权，如果授权，则跳往该菜单界面，否则提示“菜单未授权”	
								if (status == null || status.equals("")) {
									UIUtils.showToast("菜单未授权");
								} else {
									// Any status other than null, empty or "0" counts as granted.
									if (status.equals("0")) {
										UIUtils.showToast("菜单未授权");
									} else {
										startActivity(androidUrl);
									}
								}
							}

						}
					}

				});
			}

		}
	}

	/**
	 * Example: token abc, id 12 and funType X give GETMENULIST_URL?token=abc&id=12&perCode=X. The
	 * token is read from shared preferences and defaults to empty.
	 */
	protected String getUrl() {
		String token = SPUtils.getString("token", "");
		String userInfoDict = funType;
		return HttpManager.GETMENULIST_URL + "?" + "token=" + token + "&id=" + id + "&perCode=" + userInfoDict;
	}

	protected String getParameter() {
		return null;
	}

	/**
	 * Turns the reply's data JSON into a MenuDataListBean with Gson and returns its list.
	 * onResponse casts the result to ArrayList, so getList has to return one.
	 */
	protected List<?> parseList(String json) {
		MenuDataListBean menuDataListBean = GsonTools.changeGsonToBean(json, MenuDataListBean.class);
		return menuDataListBean.getList();
	}
	
}
