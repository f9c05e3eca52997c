/*
 * Binds a list of WorkPlan entries to rows showing title, state, employee name and creation time.
 * Each value is read straight from the bean with no formatting. The view holder keeps the four
 * text views, so a recycled row is rebound without further lookups.
 */
package com.dalvoto.manage.ui.adapter.hr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvoto.manage.model.bean.hr.WorkPlan;
import com.dalvoto.manage.ui.base.BaseAdapter;
import com.dalvoto.managezr.R;

import java.util.List;

public class WorkListAdapter extends BaseAdapter {
    private List<WorkPlan> list;
    private Context mContext;

    /**
     * The raw List is kept as is and is expected to hold only WorkPlan items, since getView reads
     * each element as one.
     */
    public WorkListAdapter(Context context, List data) {
        super(context, data);
        this.list = data;
        this.mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final viewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new viewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_workplan_list, null);
            mViewHolder.title_tv = (TextView) convertView.findViewById(R.id.item_work_list_title_tv);
            mViewHolder.state_tv = (TextView) convertView.findViewById(R.id.item_work_list_state_tv);
            mViewHolder.name_tv = (TextView) convertView.findViewById(R.id.item_work_list_name_tv);
            mViewHolder.createtime_tv = (TextView) convertView.findViewById(R.id.item_work_list_crearetime_tv);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (viewHolder) convertView.getTag();
        }
        // Row positions map straight onto list indices.
        WorkPlan item = list.get(position);

        mViewHolder.title_tv.setText(item.getTitle());
        // The state column shows the value of getIsBack as it is.
        mViewHolder.state_tv.setText(item.getIsBack());
        mViewHolder.name_tv.setText(item.getEmplName());
        mViewHolder.createtime_tv.setText(item.getCreateTime());

        return convertView;
    }

    class viewHolder {
        TextView title_tv, state_tv, name_tv, createtime_tv;
    }

}
