/*
 * Binds workflow nodes to rows showing the node name and its approver, and lets the host fill in
 * an approver for each row. Tapping an approver name calls UIUtils.showSharePoint with the row's
 * position as a string. The host passes that string back to setAppUser with the chosen id and
 * name, which updates the node and redraws the list. hasAppUser then reports whether any node has
 * an approver set.
 */
package com.dalvoto.manage.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.List;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder>{
    private Activity activity;
    private Context context;
    // 数据集
    public List<workfolwID>  brands;

    public MyRecyclerViewAdapter(Activity context,  List<workfolwID> brands) {
        this.context = context;
        activity=context;
        this.brands = brands;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_common_appuser_node, parent, false);
        // 创建一个ViewHolder
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // 绑定数据到ViewHolder上
        holder.empl_et.setText(brands.get(position).getAppUserName());
        holder.node_tv.setText(brands.get(position).getNodeName());
        holder.empl_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound; each rebind replaces the
                // listener, so a recycled row reports its current position.
                UIUtils.showSharePoint(""+position,activity);
            }
        });

    }

    // The row tag set in onBindViewHolder (""+position) comes back as the pick's number.
    public void setAppUser(String row, String userId, String userName) {
        // A non-numeric tag makes parseInt throw; for tag "2", the third node gets the new id and
        // name before every row is redrawn.
        int position = Integer.parseInt(row);
        brands.get(position).setAppUserID(userId);
        brands.get(position).setAppUserName(userName);
        notifyDataSetChanged();
    }

    // True when any node has a non-null approver id.
    public boolean hasAppUser() {
        for (int i = 0; i < brands.size(); i++) {
            if (brands.get(i).getAppUserID() != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {


        return brands == null ? 0 : brands.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView empl_et,node_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            node_tv =  itemView.findViewById(R.id.node_tv);
            empl_et =  itemView.findViewById(R.id.empl_et);
        }
    }

}
