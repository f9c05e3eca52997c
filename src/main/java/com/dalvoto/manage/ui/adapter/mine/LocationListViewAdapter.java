/*
 * Shows map points as single-line text rows, each holding the point's trimmed address. getView
 * reuses recycled rows through a holder kept as the view's tag and reads positions straight from
 * the list also passed to the superclass.
 */
package com.dalvoto.manage.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dalvoto.manage.ui.base.BaseAdapter;
import com.dalvoto.managezr.R;

import java.util.List;

public class LocationListViewAdapter extends BaseAdapter {

    private List<PoiInfo> list;
    private Context mContext;

    public LocationListViewAdapter(Context context, List objects) {
        super(context, objects);
        this.list = objects;
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder = null;
        if (convertView == null) {
            holder = new viewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text_list, null);
            holder.title_tv = (TextView) convertView.findViewById(R.id.item_text_tv);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        // Each point's address must be non-null, since trim is called on it; leading and trailing
        // spaces are dropped before display.
        String item = list.get(position).address.trim();
        holder.title_tv.setText(item);
        return convertView;
    }

    class viewHolder {
        TextView title_tv;
    }
}
