/*
 * Fills a flow layout with search-history tags, one inflated item_search_history view per
 * HistoricalRecordBean showing its likeContent text. A tap on a tag passes that item's position to
 * the listener registered through setItemClickListener.
 */
package com.dalvoto.manage.ui.activity.forum.searchHistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvoto.manage.ui.activity.forum.bean.HistoricalRecord;
import com.dalvoto.managezr.R;

/**
 * 历史记录适配器
 */

public class SearchHistoryAdapter extends FlowAdapter<HistoricalRecord.HistoricalRecordBean> {

    @Override
    public View getView(ViewGroup parent, HistoricalRecord.HistoricalRecordBean item, int position) {
        // Inflating with a null parent means the layout_* attributes on the item's root view are
        // not applied.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, null);
    }

    @Override
    public void initView(View view, final HistoricalRecord.HistoricalRecordBean item, final int position) {
        AppCompatTextView tvItem = view.findViewById(R.id.item_tv);
        tvItem.setText(item.getLikeContent());
        tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this view was bound. A listener must
                // already be set, because the field is null by default.
                mItemClickListener.onItemClick(position);
            }
        });
    }


    /**
     * 声明自定义的接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    /**
     * Stays null until setItemClickListener is called. A later call replaces the earlier listener.
     */
    private OnItemClickListener mItemClickListener = null;

    /**
     * 定义一个设置点击监听器的方法
     *
     * @param itemClickListener
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
