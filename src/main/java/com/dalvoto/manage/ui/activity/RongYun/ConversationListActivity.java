/*
 * Shows the conversation-list layout and turns its menu button into a toggle for a dropdown popup
 * holding four buttons. The popupWindow field is the state shared by the click handler,
 * getPopupWindow and initPopupWindow. A menu tap either dismisses the popup that is showing, or
 * has initPopupWindow inflate a new popup and shows it anchored below the menu button. A touch on
 * the popup's own content view also dismisses it and clears the field, so the next menu tap builds
 * a new one.
 */
package com.dalvoto.manage.ui.activity.RongYun;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dalvoto.managezr.R;

public class ConversationListActivity extends FragmentActivity{
	
	/**
	 * Anchor for the dropdown. It is found once in onCreate and reused on every show.
	 */
	private ImageView menu;
	/**
	 * Null until the first menu tap. It is also set back to null by the popup's touch listener,
	 * which is why getPopupWindow checks for null before isShowing.
	 */
	private PopupWindow popupWindow = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.conversationlist);
        
        // The id comes from the RongCloud imkit resource class, so R.layout.conversationlist must
        // contain a view with that id. If it doesn't, findViewById returns null and the next line
        // throws.
        menu = (ImageView) findViewById(io.rong.imkit.R.id.menu_button);
        menu.setOnClickListener(new View.OnClickListener() {
	    	
	    	@Override
	    	public void onClick(View v) {
	    		getPopupWindow();
	    	}
	    });
	}

	/**
	 * Toggle: while the held popup is showing this only dismisses it and returns; otherwise a new
	 * popup is built and shown below the menu button.
	 */
	private void getPopupWindow() {
		if (null != popupWindow && popupWindow.isShowing()) {
        	popupWindow.dismiss();
            return;
        } else {
            // A fresh PopupWindow and view tree are built for each show, replacing whatever the
            // field held before.
            initPopupWindow();
            popupWindow.showAsDropDown(menu);
        }
	}
	
	protected void initPopupWindow() {

        View popipWindow_view = getLayoutInflater().inflate(
        		R.layout.main_popup_title_more, null, false);
        // The popup is 100 pixels wide and as tall as its content. The last argument makes it
        // focusable, so it takes key and touch focus while shown.
        popupWindow = new PopupWindow(popipWindow_view, 100,LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Touches that reach the content view itself dismiss the popup and null the field.
        // Returning false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A fully transparent background is set. PopupWindow relies on a non-null background to
        // dismiss itself on outside touches.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

         Button btn_start_chat = (Button) popipWindow_view .findViewById(R.id.btn_start_chat);
         Button btn_create_group = (Button) popipWindow_view .findViewById(R.id.btn_create_group);
         Button btn_add_friends = (Button) popipWindow_view .findViewById(R.id.btn_add_friends);
         Button btn_scan = (Button) popipWindow_view .findViewById(R.id.btn_scan);
         
         btn_start_chat.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				
 			}
 		});
         
         // A view holds only one click listener, so each setOnClickListener here replaces the one
         // before it.
         btn_start_chat.setOnClickListener(new OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				// A duration of 0 is Toast.LENGTH_SHORT.
 				Toast.makeText(getApplicationContext(), "全屏显示", 0).show();
 			}
 		});
         
         btn_start_chat.setOnClickListener(new OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				Toast.makeText(getApplicationContext(), "全屏显示", 0).show();
 			}
 		});
         
         // This is the listener set last, so it is what a tap on btn_start_chat runs.
         btn_start_chat.setOnClickListener(new OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				Toast.makeText(getApplicationContext(), "全屏显示", 0).show();
 			}
 		});
       }
	
	
    

}
