/*
 * Shows a full-screen bottom popup with take-photo, choose-from-album and close options, and dims
 * the host activity's window while it is open. The constructor does all the work: it hides the
 * keyboard, inflates and animates the layout, shows the popup at the bottom of parent and wires
 * the buttons. Take-photo reports 1 and album reports 2 to the listener passed to the constructor;
 * close reports nothing. setOnItemClickListener only stores a separate field that these click
 * handlers do not read.
 */
package com.dalvoto.manage.util.camera;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.managezr.R;

public class ImagedialogUtil         extends PopupWindow {


	private int mLimit;

	public OnItemClickListener onItemClickListeners;

	public ImagedialogUtil(final Activity mContext, View parent, final OnItemClickListener onItemClickListener){
		KeyboardUtils.hideKeyboard(mContext);
		View view = View.inflate(mContext, R.layout.dialog_delete_popupwindows, null);
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
		LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		// A background drawable plus focusability lets the back key and outside touches dismiss
		// the popup.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		backgroundAlpha(mContext, 0.8f);
		// the back key closes the popup without a button: every dismiss brightens the window again
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(mContext, 1.0f);
			}
		});
		setContentView(view);
		// The popup is shown before the item views are looked up; listeners attached afterwards
		// still apply because they are on the same inflated view.
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);


	    TextView item_is_read = (TextView) view.findViewById(R.id.item_is_read);
		item_is_read.setText("拍照");
	    TextView item_no_read = (TextView) view.findViewById(R.id.item_no_read);
		item_no_read.setText("从相册中选取");
		TextView item_close = (TextView) view.findViewById(R.id.item_close);

		item_is_read.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backgroundAlpha(mContext,1.0f);
				// The listener runs before dismiss, so the caller can start the camera while the
				// popup is still closing.
				onItemClickListener.onClickListener(1);
				dismiss();

			}
		});
		
		item_no_read.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backgroundAlpha(mContext,1.0f);
				onItemClickListener.onClickListener(2);
				dismiss();
			}
		});
		
		
		
		item_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backgroundAlpha(mContext,1.0f);
				// Close only dismisses; the listener is not called.
				dismiss();
			}
		});
		


		
	}

	/**
	 * 设置窗口背景透明度，弹出时变暗
	 */
	private void backgroundAlpha(Activity mContext, float bgAlpha) {
		// The alpha applies to the whole activity window: 0.8 dims it behind the popup and 1.0
		// restores it.
		WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
		lp.alpha = bgAlpha; 
		mContext.getWindow().setAttributes(lp);
	}


	/**
	 * Stored in the public field only; the click handlers call the constructor's listener instead.
	 */
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListeners = onItemClickListener;
	}

	public interface OnItemClickListener {
		void onClickListener(int i);

	}

}
