/*
 * Lists ItemComm entries as single text rows. The entry 无上级部门 (no parent department) is shown as
 * the company name kept in SPUtils. Every other entry is trimmed and prefixed with >. A selected
 * item gets the main blue background; others get back the background the row had when first
 * inflated.
 */
package com.dalvoto.manage.ui.adapter.hr;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvoto.manage.model.bean.hr.ItemComm;
import com.dalvoto.manage.ui.base.BaseAdapter;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.managezr.R;

import java.util.List;

public class ItemListAdapter extends BaseAdapter {
    private List<ItemComm> list;
    private Context mContext;

    public ItemListAdapter(Context context, List data) {
        super(context, data);
        this.list = data;
        this.mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final viewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new viewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text_list, null);
            mViewHolder.title_tv = (TextView) convertView.findViewById(R.id.item_text_tv);
            // Captured before any selection color is applied, so a recycled row can be put back to
            // the layout's original background.
            mViewHolder.defaultBg = mViewHolder.title_tv.getBackground();
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (viewHolder) convertView.getTag();
        }
        ItemComm item = list.get(position);
        String val = "";
        // Compared after trimming; the stored company name falls back to an empty string.
        if (item.getText().trim().equals("无上级部门")) {
            val = SPUtils.getString("companyName", "");
        } else {
            val = item.getText().trim();
            // For example, " Sales " is shown as ">Sales".
            val = ">" + val;
        }
        mViewHolder.title_tv.setText(val);
        // Both branches set the background on every bind, so a recycled row does not keep the blue
        // of an earlier selected item.
        if (item.isSelect()) {
            mViewHolder.title_tv.setBackgroundResource(R.color.blue_main_color);
        } else {
            mViewHolder.title_tv.setBackgroundDrawable(mViewHolder.defaultBg);
        }
        return convertView;
    }

    class viewHolder {
        TextView title_tv;
        Drawable defaultBg;
    }

}
