/*
 * Shows an attached popup with a copy entry and a delete entry from item_review_popup, the same
 * pattern as CustomAttachPopup but with its own layout. The constructor's subscript controls
 * whether delete is shown. Taps go to the listener set through setItemClickListener, which must be
 * set before any tap. The popup closes afterwards when autoDismiss is on.
 */
package com.dalvoto.manage.ui.activity.forum.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalvoto.managezr.R;
import com.lxj.xpopup.core.AttachPopupView;

public class ReviewPopup extends AttachPopupView {
    private OnItemClickListener mItemClickListener = null;
    /**
     * 1 hides the delete entry; -1 and every other value keep it visible.
     */
    private int subscript = -1;
    public ReviewPopup(Context context,int subscript) {
        super(context);
        this.subscript = subscript;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_copy = findViewById(R.id.tv_copy);
        TextView tv_delete = findViewById(R.id.tv_delete);
        // Visibility is applied in onCreate, so subscript must be fixed at construction and cannot
        // be changed later.
        if(subscript == 1){
            tv_delete.setVisibility(View.GONE);
        }else {
            tv_delete.setVisibility(View.VISIBLE);
        }
        tv_copy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onCopyItemClick();
                if(popupInfo.autoDismiss){
                    dismiss();
                }
            }
        });
        tv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onDeleteItemClick();
                if(popupInfo.autoDismiss){
                    dismiss();
                }
            }
        });
    }

    /**
     * A later call replaces the earlier listener.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_review_popup;
    }
    /**
     * item的监听器
     */
    public interface OnItemClickListener{
        void onCopyItemClick();
        void onDeleteItemClick();
    }
}
