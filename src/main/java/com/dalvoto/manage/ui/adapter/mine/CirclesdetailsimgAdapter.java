/*
 * Shows post image URLs in a RecyclerView, with each cell an ImageView loaded through Glide. The
 * constructor copies the URLs into imgData. Tapping any cell opens ImagePagerActivity with that
 * copy and the tapped position, so the pager opens on the same image. onBindViewHolder makes each
 * cell 100 dp tall and hides cells past the tenth.
 */
package com.dalvoto.manage.ui.adapter.mine;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.ui.activity.ImagePagerActivity;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

public class CirclesdetailsimgAdapter extends RecyclerView.Adapter<CirclesdetailsimgAdapter.ViewHolder> {

    public static final String TAG = "CirclesdimgAdapter";
    private List<String> list;
    private Activity mActivity;
    /**
     * Snapshot of the URLs taken in the constructor; later changes to list are not copied here, so
     * the pager sees the list as it was when the adapter was built.
     */
    private ArrayList<String> imgData = new ArrayList<>();

    public CirclesdetailsimgAdapter(Activity activity, List<String> mlist) {
        this.mActivity = activity;
        this.list = mlist;
        if (imgData.size() > 0) {
            imgData.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            imgData.add(list.get(i));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.circleimg_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        LinearLayout.LayoutParams layoutParams;
        // The params object is changed in place below, and only the last branch passes it back
        // through setLayoutParams.
        layoutParams = (LinearLayout.LayoutParams) holder.mImg.getLayoutParams();
        if (list != null) {
            // position is final, so the listener keeps the index this holder was bound for.
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, ImagePagerActivity.class);
                    intent.putExtra("image_urls", imgData);
                    intent.putExtra("image_index", position);
                    mActivity.startActivity(intent);
                }
            });
            if (list.size() == 1) {
                // applyDimension turns 100 dp into pixels for the screen density, e.g. 300 px at
                // density 3.0.
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, BaseApplication.getContext().getResources().getDisplayMetrics());
                holder.mImg.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(list.get(position)).placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon).skipMemoryCache(false).into(holder.mImg);
                return;
            } else {
                if (list.size() == 2 || list.size() == 3) {
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, BaseApplication.getContext().getResources().getDisplayMetrics());
                    holder.mImg.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(list.get(position)).placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon).skipMemoryCache(false).into(holder.mImg);
                    return;
                } else if (position > 9) {
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, BaseApplication.getContext().getResources().getDisplayMetrics());
                    holder.mImg.setVisibility(View.GONE);
                    Glide.with(mActivity).load(list.get(position)).placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon).skipMemoryCache(false).into(holder.mImg);
                    return;
                } else {
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, BaseApplication.getContext().getResources().getDisplayMetrics());
                    // Verbose log of the list size and the bound position for the ordinary grid
                    // case.
                    Log.v(TAG, "---------list.size==" + list.size() + "---------i==" + position);
                    holder.mImg.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(list.get(position)).placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon).into(holder.mImg);
                    holder.mImg.setLayoutParams(layoutParams);
                }
            }
        }
        // Reached only from the last branch, because the earlier branches return before tagging
        // the view.
        holder.mImg.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Counts every URL, including cells hidden past the tenth.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mImg;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = ((ImageView) itemView.findViewById(R.id.circledetails_img));
        }
    }
}
