/*
 * Base for page-like views that own a root View, either passed in or inflated from a layout id,
 * plus an optional data object t and the ViewHelper and NetHelper built for that view. Each
 * constructor stores the context, view and t first, then builds the helpers, then calls the
 * subclass's initView, so initView can already use viewHelper and netHelper. Network callbacks are
 * relayed to the protected hook methods, wrapped by showLoading and hideLoading.
 */
package com.dalvoto.manage.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalvoto.manage.manager.net.StringCallBack;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.helper.NetHelper;
import com.dalvoto.manage.ui.helper.ViewHelper;

import okhttp3.Call;
import okhttp3.Request;

//基类
public abstract class BasePager<T>{

	protected Context mContext;
	protected ViewHelper viewHelper;
	protected NetHelper netHelper;
	private View mView;
	protected T t;

	/**
	 * initView runs inside this constructor, before any subclass field initializers have run, so a
	 * subclass must not rely on its own initialized fields there.
	 */
	public BasePager(Context context, View view) {
		this.mContext = context;
		this.mView = view;
		initHelper();
		initView();
	}
	
	public BasePager(Context context, View view,T t) {
		this.mContext = context;
		this.mView = view;
		this.t=t;
		initHelper();
		initView();
	}

	public BasePager(Context context, int layoutid) {
		this.mContext = context;
		// Inflating with a null parent returns the layout's root unattached, so the caller must
		// add getRootView to a container to show it.
		this.mView = LayoutInflater.from(context).inflate(layoutid,null);
		initHelper();
		initView();
	}
	
	public BasePager(Context context, int layoutid,T t) {
		this.mContext = context;
		this.mView = LayoutInflater.from(context).inflate(layoutid,null);
		this.t=t;
		initHelper();
		initView();
	}
	
	private void initHelper() {
		viewHelper = new ViewHelper(mContext, mView);
		netHelper = new NetHelper(mContext, new StringCallBack(mContext) {

			@Override
			public void onResponse(BaseResponse baseResponse, int id) {
				// Null responses are dropped here, so the onResponse hook only ever sees non-null
				// values.
				if (baseResponse == null) {
					return;
				}
				BasePager.this.onResponse(baseResponse, id);
			}

			@Override
			public void onBefore(Request request, int id) {
				super.onBefore(request, id);
				BasePager.this.showLoading();
				BasePager.this.onBefore(request, id);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
				BasePager.this.onError(call,e,id);
			}

			@Override
			public void onAfter(int id) {
				super.onAfter(id);
				BasePager.this.hideLoading();
				BasePager.this.onAfter(id);
			}

		}
		);
	}

	protected void onBefore(Request request, int id) {

	}

	protected void onError(Call call, Exception e, int id) {

	}

	protected void onAfter(int id) {

	}

	protected void onResponse(BaseResponse baseResponse, int id) {

	}

	protected abstract void initView();

	public void onRefreshData(){}
	public void isNotTwohundred(com.dalvoto.manage.model.bean.BaseResponse baseResponse){}
	public void noNetWork(){}
	public void showLoading(){}
	public void stopRefreshData(){}
	public void hideLoading(){}
	public View getRootView() {
		return mView;
	}
}
