/*
 * Fills Channel cells, each showing its description, its head count followed by 人 and its share
 * followed by %, on the channel's colour. Each cell takes the channel's image id as its view id.
 * The three text views are looked up once per new cell and kept in the cell's tag, so a reused
 * cell skips the lookups.
 */
package com.dalvoto.manage.ui.adapter.hr;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvoto.manage.model.bean.hr.empl.inventory.Channel;
import com.dalvoto.manage.ui.base.BaseAdapter;
import com.dalvoto.managezr.R;

import java.util.List;

/**
 * The cells of the talent nine-box grid: each shows its name, head count and share of all
 * employees on its own background colour, and carries the channel's view id.
 */
public class ChannelAdapter extends BaseAdapter {
    private List<Channel> list;
    private Context mContext;

    public ChannelAdapter(List<Channel> list, Context context) {
        // The base class keeps the same list, so its getCount and getItem read the list that
        // getView reads.
        super(context, list);
        this.list = list;
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final viewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new viewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_talent_channel, parent, false);
            mViewHolder.dec_tv = convertView.findViewById(R.id.item_channel_dec_tv);
            mViewHolder.value_tv = convertView.findViewById(R.id.item_channel_value_tv);
            mViewHolder.total_tv = convertView.findViewById(R.id.item_channel_total_tv);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (viewHolder) convertView.getTag();
        }
        Channel item = list.get(position);
        // Each bind sets the cell's id to the channel's image id, which replaces any id left on a
        // reused view.
        convertView.setId(item.getImgId());
        // getColor must return text that Color.parseColor accepts, such as "#FF0000"; other text
        // makes it throw IllegalArgumentException.
        convertView.setBackgroundColor(Color.parseColor(item.getColor()));
        mViewHolder.dec_tv.setText(item.getDec());
        mViewHolder.value_tv.setText(item.getValue() + "人");
        // A total of 12 shows "12%"; the value is not rounded or formatted here.
        mViewHolder.total_tv.setText(item.getTotal() + "%");
        return convertView;
    }

    class viewHolder {
        TextView dec_tv, value_tv, total_tv;
    }
}
