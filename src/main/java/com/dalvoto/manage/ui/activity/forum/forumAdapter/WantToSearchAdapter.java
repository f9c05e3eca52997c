/*
 * Shows a ranked list of popular search titles and numbers the rows from 1. The first three ranks
 * each get their own badge background with white text, and every later rank shares a fourth
 * background and a muted text colour. A tap on a row goes to an OnItemClickListener as the row's
 * layout position.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.forum.bean.WantToSearch;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 大家都在搜
 */
public class WantToSearchAdapter extends BaseQuickAdapter<WantToSearch.WantToSearchBean, AutoBaseViewHolder> {

    private Context mContext;
    private OnItemClickListener mItemClickListener = null;


    public WantToSearchAdapter(Context context) {
        super(R.layout.item_want_to_search);
        mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, WantToSearch.WantToSearchBean item) {

        TextView tvSubscript = helper.getView(R.id.tv_subscript);
        TextView tvContent = helper.getView(R.id.tv_content);
        LinearLayout llItem = helper.getView(R.id.ll_item);


        // The rank is the layout position plus one, so the first row shows "1".
        tvSubscript.setText((helper.getLayoutPosition() + 1) + "");
        tvContent.setText(item.getTitle());

        // Every branch sets both the background and the text colour, so a reused row view never
        // keeps another rank's style. Position 5, shown as rank 6, falls to the default style.
        switch (helper.getLayoutPosition() + 1) {
            case 1:
                tvSubscript.setBackgroundResource(R.drawable.want_to_search_bg_1);
                tvSubscript.setTextColor(mContext.getResources().getColor(R.color.white));

                break;
            case 2:
                tvSubscript.setBackgroundResource(R.drawable.want_to_search_bg_2);
                tvSubscript.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case 3:
                tvSubscript.setBackgroundResource(R.drawable.want_to_search_bg_3);
                tvSubscript.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            default:
                tvSubscript.setBackgroundResource(R.drawable.want_to_search_bg_4);
                tvSubscript.setTextColor(mContext.getResources().getColor(R.color.list_center_color));
                break;
        }

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at click time, so it matches the row's current place.
                mItemClickListener.onItemClick(helper.getLayoutPosition());
            }
        });


    }


    /**
     * The callback gets the layout position; the host maps it to its own list of titles.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
