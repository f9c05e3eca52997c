/*
 * Renders a list of MenuDataList entries as icon-plus-label cells. Each icon is loaded through
 * GlideUtils with a fallback error icon, and each cell is labelled with its function name. Because
 * the list is typed, getView needs no cast or mode check. The index passed in is only stored and
 * returned by getIndex.
 */
package com.dalvoto.manage.ui.adapter.hr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvoto.manage.model.bean.MenuDataList;
import com.dalvoto.manage.ui.base.BaseAdapter;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.managezr.R;

import java.util.List;

public class HrMeunAdapterOnItem extends BaseAdapter {
    private List<MenuDataList> list;
    private Context mContext;
    private int index = 0;

    public HrMeunAdapterOnItem(Context context, List<MenuDataList> list, int index) {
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
      // Rows map directly onto list indices, and each bind starts a new icon load for this row's
      // entry.
      MenuDataList  mMenuData = list.get(position);
        GlideUtils.getInstance().LoadContextRoundBitmap(mContext, mMenuData.getIcon(), mViewHolder.iv, 5,
                com.lzy.imagepicker.R.mipmap.menu_error_icon, com.lzy.imagepicker.R.mipmap.menu_error_icon);
        mViewHolder.tv.setText(mMenuData.getFunName());

        return convertView;
    }

    @Override
    public List<MenuDataList> getList() {
        return list;
    }

    class viewHolder {
        TextView tv;
        ImageView iv;
    }

    public int getIndex() {
        return index;
    }

}
