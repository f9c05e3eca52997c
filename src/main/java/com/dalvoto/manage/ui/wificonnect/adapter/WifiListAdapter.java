/*
 * Binds a list of WifiBean to item_wifi_list rows, showing name, level and state as plain texts,
 * and passes each tap to the one listener set with setOnItemClickListener. The adapter keeps the
 * list it was given, so changes to that list show only after the caller notifies the adapter.
 */
package com.dalvoto.manage.ui.wificonnect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.ui.wificonnect.bean.WifiBean;
import com.dalvoto.managezr.R;

import java.util.List;

/**
 * The scanned WiFi networks: name, signal level and connection state; a tap is handed on.
 */
public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.ViewHolder> {

    public interface onItemClickListener {
        /**
         * postion is the row's adapter position at tap time and o is the WifiBean bound to that
         * row.
         */
        void onItemClick(View view, int postion, Object o);
    }

    private final Context context;
    private final List<WifiBean> list;
    private onItemClickListener onItemClickListener;

    public WifiListAdapter(Context context, List<WifiBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wifi_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final WifiBean bean = list.get(position);
        holder.name.setText(bean.getWifiName());
        // The level is a String, so setText shows it as text rather than reading it as a resource
        // id.
        holder.level.setText(bean.getLevel());
        holder.state.setText(bean.getState());
        // The listener field is read at tap time, so a listener set after binding still gets the
        // tap.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // getAdapterPosition gives the row's current position, which can differ from
                // position after items move, and is NO_POSITION (-1) once the row is removed.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition(), bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView level;
        final TextView state;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_wifi_name);
            level = itemView.findViewById(R.id.tv_wifi_level);
            state = itemView.findViewById(R.id.tv_wifi_state);
        }
    }
}
