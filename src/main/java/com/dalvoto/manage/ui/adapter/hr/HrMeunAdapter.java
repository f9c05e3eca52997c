/*
 * Renders menu entries as icon-plus-label cells. The index given at construction decides which
 * bean type the list holds: 0 reads MenuData and 1 reads MenuDataList. Both branches load the icon
 * through GlideUtils with the same error icon and show the entry's function name. getIndex lets
 * callers tell which kind of list an adapter was built with.
 */
package com.dalvoto.manage.ui.adapter.hr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvoto.manage.model.bean.MenuData;
import com.dalvoto.manage.model.bean.MenuDataList;
import com.dalvoto.manage.ui.base.BaseAdapter;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.managezr.R;

import java.util.List;

public class HrMeunAdapter extends BaseAdapter {

    /**
     * Typed as a wildcard because it holds either bean type; index tells which one.
     */
    private List<?> list;
    private Context mContext;
    private int index = 0;

    public HrMeunAdapter(Context context, List<?> list, int index) {
        super(context, list);
        this.list = list;
        this.mContext = context;
        this.index = index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final viewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new viewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_meun, null);
            mViewHolder.iv = (ImageView) convertView.findViewById(R.id.meun_iv);
            mViewHolder.tv = (TextView) convertView.findViewById(R.id.meun_tv);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (viewHolder) convertView.getTag();
        }
        // The cast follows index, so a list whose elements do not match it fails with a
        // ClassCastException at bind time.
        if (index == 0) {
            MenuData mMenuData = (MenuData) list.get(position);
            GlideUtils.getInstance().LoadContextRoundBitmap(mContext, mMenuData.getIcon(), mViewHolder.iv, 5,
                    com.lzy.imagepicker.R.mipmap.menu_error_icon, com.lzy.imagepicker.R.mipmap.menu_error_icon);
            mViewHolder.tv.setText(mMenuData.getFunName());
        } else if (index == 1) {
            MenuDataList mMenuData = (MenuDataList) list.get(position);
            GlideUtils.getInstance().LoadContextRoundBitmap(mContext, mMenuData.getIcon(), mViewHolder.iv, 5,
                    com.lzy.imagepicker.R.mipmap.menu_error_icon, com.lzy.imagepicker.R.mipmap.menu_error_icon);
            mViewHolder.tv.setText(mMenuData.getFunName());
        }

        return convertView;
    }


    class viewHolder {
        TextView tv;
        ImageView iv;
    }

    /**
     * Returns the mode set at construction, 0 or 1 as read in getView, so callers can tell which
     * bean type this list holds.
     */
    public int getIndex() {
        return index;
    }

}
