/*
 * Shows picked images in a RecyclerView and leaves a trailing empty slot until six images are
 * held. getItemCount adds that slot below the limit. onBindViewHolder gives only the real images a
 * Glide load, a tap that opens ImagePagerActivity and a long-press callback. The pager receives
 * the URL copy made in the constructor, not the live list.
 */
package com.dalvoto.manage.ui.adapter.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.ui.activity.ImagePagerActivity;
import com.dalvoto.manage.util.Utils;
import com.lzy.imagepicker.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {

    private ArrayList<String> imgData = new ArrayList<>();
    private Activity activity;

    /**
     * setOnItemClickListener must be called before any long press, since the long-press handler
     * calls the listener directly.
     */
    public interface OnItemClickListener {
        void onTakePhotoClick();

        void onItemLongClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener; // item的点击事件监听
    private final int mCountLimit = 6; // 限制最大的选择图片的数量
    /**
     * Held by reference, while imgData is a copy of it taken in the constructor.
     */
    private List<String> mData; // 适配的数据

    public ImageAdapter(List<String> data, Activity activity) {
        mData = data;
        this.activity = activity;
        if (imgData.size() > 0) {
            imgData.clear();
        }
        for (int i = 0; i < mData.size(); i++) {
            imgData.add(mData.get(i));
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ImageView imageView = new ImageView(viewGroup.getContext());
        // 设置显示比例类型
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(viewGroup.getContext(), 100));
        params.setMargins(10, 10, 10, 10);
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
        MyViewHolder holder = new MyViewHolder(imageView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // Holders are not reused, so the empty trailing slot, which sets no image or listener,
        // never shows one left over from an earlier image.
        myViewHolder.setIsRecyclable(false);
        // 判断是否要添加最后一项图片
        if (position != getItemCount() - 1 || mData.size() >= mCountLimit) {
            // 绑定正常数据
            Glide.with(BaseApplication.getInstance().getApplicationContext()).load(mData.get(position)).placeholder(R.mipmap.menu_error_icon).error(R.mipmap.menu_error_icon).into(myViewHolder.imageView);
            /**
             * 监听回调
             */
            myViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, ImagePagerActivity.class);
                    intent.putExtra("image_urls", imgData);
                    intent.putExtra("image_index", position);
                    activity.startActivity(intent);
                }
            });
            myViewHolder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Hands the view and bound position to the listener; returning true consumes
                    // the press, so no tap follows it.
                    mOnItemClickListener.onItemLongClick(view,position);
                    return true;
                }
            });
        }

        // Every slot, the empty one included, is tagged with its position.
        myViewHolder.imageView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // 限制添加图片的最大数量
        if (mData != null && mData.size() >= mCountLimit) {
            // For example, 8 images give 6 slots: only the first 6 images are shown and no slot is
            // empty.
            return mCountLimit;
        } else if (mData != null) {
            // For example, 3 images give 4 slots: positions 0 to 2 show images and position 3 is
            // the empty slot.
            return mData.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just the positions.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        private MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view;
        }
    }
}
