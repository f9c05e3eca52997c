/*
 * Lists nearby Baidu map points with name and address and marks one row as selected. index holds
 * the marked row and starts at 0. setSelected changes it and refreshes the list, and getView shows
 * the mark only on that row. getSelectItem gives the caller a copy of a chosen point's main
 * fields.
 */
package com.dalvoto.manage.ui.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

public class LocNearAddressAdapter extends BaseAdapter {

    Context context;
    List<PoiInfo> list;
    /**
     * Position of the marked row; 0 marks the first row until changed.
     */
    private int index = 0;
    private int searchType = 0;

    public LocNearAddressAdapter(Context context, List<PoiInfo> list, int type) {
        this.context = context;
        searchType = type;
        //如果为空，则自动创建
        if (list == null) {
            this.list = new ArrayList<PoiInfo>();
        } else {
            this.list = list;
        }
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor was replaced with an empty one, so this returns 0
        // instead of throwing.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (null == convertView) {
            // A row is inflated only when no recycled view is offered, and its holder rides along
            // as the tag.
            convertView = View.inflate(context, R.layout.item_searshpoi_weitiao, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_adress = (TextView) convertView
                    .findViewById(R.id.tv_spinner_item_address);
            viewHolder.tv_name = (TextView) convertView
                    .findViewById(R.id.tv_spinner_item_name);
            viewHolder.address_select_iv = (ImageView) convertView.findViewById(R.id.address_select_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_adress.setText(list.get(position).address);
        viewHolder.tv_name.setText(list.get(position).name);

        // Visibility is set in both branches because a recycled row may still show the mark from
        // its earlier position.
        if (index == position) {
            viewHolder.address_select_iv.setVisibility(View.VISIBLE);
        } else viewHolder.address_select_iv.setVisibility(View.GONE);
        return convertView;
    }

    private class ViewHolder {
        TextView tv_adress;
        TextView tv_name;
        ImageView address_select_iv;
    }

    public void setSelected(int i) {
        // Refreshes only on a real change, so picking the marked row again does not redraw the
        // list.
        if (i != index) {
            index = i;
            notifyDataSetChanged();
        }
    }

    /**
     * Resets the selection to the first item when position is not 0.
     *
     * @param position The item's position in list view
     */
    public void setSelectedItem(int position) {
        if (position != 0) {
            index = 0;
            setSelected(0);
        }
    }

    /**
     * 获取选中的item
     */
    public PoiInfo getSelectItem(int index) {
        // The index parameter shadows the field and need not match the marked row; for a non-empty
        // list it must be within range.
        PoiInfo info = new PoiInfo();
        if (list.size() > 0) {
            // Copies address, name, location and city into a new object, so changing the returned
            // object's fields leaves the list entry as it was.
            info.address = list.get(index).address;
            info.name = list.get(index).name;
            info.location = list.get(index).location;
            info.city = list.get(index).city;
        } else {
            // With an empty list every text field is empty and the location is (0, 0).
            info.address = "";
            info.name = "";
            info.location = new LatLng(0, 0);
            info.city = "";
        }
        return info;
    }
}
