/*
 * Shows a list of DiaLogBean entries as one-line text rows, displaying only each bean's value. The
 * three-argument constructor first puts a 不限 entry with a blank key at the front of the caller's
 * list, so the choices start with that entry. The two-argument constructor shows the list as
 * given.
 */
package com.dalvoto.manage.ui.adapter.hr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.base.BaseAdapter;
import com.dalvoto.managezr.R;

import java.util.List;

public class DiaLogAdapter extends BaseAdapter {
    private List<DiaLogBean> list;
    private Context mContext;

    /**
     * The entry is added to the very list the caller passed in, so the caller's list grows by one,
     * and building twice on the same list adds two such entries.
     */
    public DiaLogAdapter(Context context, List data, String attr) {
        super(context, data);
        DiaLogBean diaLogBean=new DiaLogBean();
        diaLogBean.setKey("");
        diaLogBean.setValue("不限");
        data.add(0,diaLogBean);
        this.list = data;
        this.mContext = context;
    }

    public DiaLogAdapter(Context context, List data) {
        super(context, data);
        this.list = data;
        this.mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final viewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new viewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_dialog, null);
            mViewHolder.tv = (TextView) convertView.findViewById(R.id.dialog_tv);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (viewHolder) convertView.getTag();
        }
        // Row positions map straight onto list indices, so with the leading entry row 0 is 不限 and
        // row 1 is the caller's first bean.
        DiaLogBean item = list.get(position);
        mViewHolder.tv.setText(item.getValue());
        return convertView;
    }

    class viewHolder {
        TextView tv;
    }

}
