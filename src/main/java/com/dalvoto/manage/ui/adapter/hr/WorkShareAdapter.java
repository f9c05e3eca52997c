/*
 * Shows a list of users, each row with name, phone and a selection icon. getView inflates a row
 * only when no recycled view is offered and keeps its views in a holder stored as the view's tag.
 * The icon comes from one adapter-wide flag set through isSelected, so every row shows the same
 * state.
 */
package com.dalvoto.manage.ui.adapter.hr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvoto.manage.model.bean.hr.User;
import com.dalvoto.manage.ui.base.BaseAdapter;
import com.dalvoto.managezr.R;

import java.util.List;

public class WorkShareAdapter extends BaseAdapter {

    private List<User> list;
    private Context mContext;
    /**
     * One flag for the whole list, not one per row: true draws select_after_icon on every row and
     * false draws select_pre_icon.
     */
    private boolean isSelected = false;
    private int flags = 0;

    public WorkShareAdapter(Context context, List objects) {
        super(context, objects);
        this.list = objects;
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder = null;
        if (convertView == null) {
            holder = new viewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_share_list, null);
            holder.name_tv = (TextView) convertView.findViewById(R.id.item_share_name_tv);
            holder.phone_tv = (TextView) convertView.findViewById(R.id.item_share_phone_tv);
            holder.select_iv = (ImageView) convertView.findViewById(R.id.item_share_select_iv);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        // The list field is the same list handed to the superclass, so positions index it
        // directly.
        User item = list.get(position);
        holder.name_tv.setText(item.getUserName());
        holder.phone_tv.setText(item.getPhone());

        if (isSelected) {
            holder.select_iv.setImageResource(R.mipmap.select_after_icon);
        } else {
            holder.select_iv.setImageResource(R.mipmap.select_pre_icon);
        }


        return convertView;
    }

    class viewHolder {
        TextView name_tv;
        TextView phone_tv;
        ImageView select_iv;
    }

    /**
     * Stores the flag and returns it; rows take the new icon when they are next bound.
     */
    public boolean isSelected(boolean flag) {
        this.isSelected = flag;
        return isSelected;
    }
}
