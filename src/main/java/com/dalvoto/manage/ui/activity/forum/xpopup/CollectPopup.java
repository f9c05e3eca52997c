/*
 * Shows an attached popup with a copy entry and an uncollect entry, inflated from
 * item_collect_popup. The caller sets an OnItemClickListener. Each tap is forwarded to that
 * listener, and the popup then closes if its autoDismiss setting is on.
 */
package com.dalvoto.manage.ui.activity.forum.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalvoto.managezr.R;
import com.lxj.xpopup.core.AttachPopupView;

public class CollectPopup extends AttachPopupView {
    /**
     * Stays null until setItemClickListener is called. Both click handlers call it without a
     * check, so it must be set before the user can tap an entry.
     */
    private OnItemClickListener mItemClickListener = null;
    /**
     * Takes only a Context, so unlike the other popups both entries are always shown.
     */
    public CollectPopup(Context context){
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_copy = findViewById(R.id.tv_copy);
        TextView tv_uncollect = findViewById(R.id.tv_uncollect);
        tv_copy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onCopyItemClick();
                if(popupInfo.autoDismiss){
                    dismiss();
                }
            }
        });
        tv_uncollect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onUncollecttemClick();
                if(popupInfo.autoDismiss){
                    dismiss();
                }
            }
        });
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_collect_popup;
    }
    /**
     * item的监听器
     */
    public interface OnItemClickListener{
        void onCopyItemClick();
        void onUncollecttemClick();
    }
}
