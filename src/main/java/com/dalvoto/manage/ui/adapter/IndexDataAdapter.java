/*
 * Supplies menu tiles for a grid, each showing a function name and an icon that Glide loads from
 * the entry's icon reference. The count and the items come straight from the public list, with one
 * row per entry.
 */
package com.dalvoto.manage.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.model.bean.MenuDataList;
import com.dalvoto.managezr.R;

import java.util.List;

public class IndexDataAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Must be non-null, because getCount and getItem read it with no check.
     */
    public List<MenuDataList> list;

    public IndexDataAdapter(Context context, List<MenuDataList> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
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
        MenuDataList indexData = list.get(position);
        View view = null;
        if (layoutInflater != null) {
            // A new view is inflated on every call and convertView is ignored, so no state carries
            // over between rows.
            view = layoutInflater.inflate(R.layout.item_gridview, null);

            BGABadgeImageView iv_gridview = view.findViewById(R.id.iv_gridview);
            TextView tv_gridview = view.findViewById(R.id.tv_gridview);
            //数据赋值
            tv_gridview.setText(indexData.getFunName());
            // The same error icon serves as the placeholder while loading and as the fallback when
            // loading fails.
            Glide.with(context).load(indexData.getIcon()).
                    placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                    .error(com.lzy.imagepicker.R.mipmap.menu_error_icon).
                    into(iv_gridview);
        }
        return view;
    }
}
