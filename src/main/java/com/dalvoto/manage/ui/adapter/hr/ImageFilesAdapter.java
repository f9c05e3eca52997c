/*
 * Feeds a grid of picked files plus a leading add cell: cell 0 shows the add icon, and each later
 * cell loads the path of the FileMsg at position - 1 with Glide. Deleting goes through a callback.
 * The delete icon's click reports the cell position to the registered OnDeletelistener, then drops
 * that FileMsg from the shared list and redraws. Any work on the file itself is left to the
 * listener. The shape and selected-position fields are only stored and returned.
 */
package com.dalvoto.manage.ui.adapter.hr;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.ui.base.BaseAdapter;
import com.dalvoto.managezr.R;

import java.io.File;
import java.util.List;

public class ImageFilesAdapter extends BaseAdapter {
    private List<FileMsg> images;
    private Bitmap bitmap;
    private int selectedPosition = -1;
    private boolean shape;
    private Context mContext;

    /**
     * Needs to be called before any delete icon is clicked, since deleteImage calls the listener
     * directly.
     */
    public void setOnDeletelistener(OnDeletelistener OnDeletelistener) {
        this.OnDeletelistener = OnDeletelistener;
    }

    private OnDeletelistener OnDeletelistener;

    /**
     * Receives the cell position, not the list index; subtract one to get the FileMsg index (cell
     * 2 is images[1]).
     */
    public interface OnDeletelistener {
        void OnDelete(int position);
    }

    public ImageFilesAdapter(Context context, List<FileMsg> data) {
        super(context, data);
        this.images = data;
        this.mContext = context;

    }

    /**
     * The count is size + 1 so the add cell is always present: 2 files give 3 cells, and none
     * gives 1.
     */
    @Override
    public int getCount() {
        // add 加号
        return images.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final viewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new viewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_images, null);
            mViewHolder.iv = (ImageView) convertView.findViewById(R.id.images_iv);
            mViewHolder.delete_iv = (ImageView) convertView.findViewById(R.id.delete_tv);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (viewHolder) convertView.getTag();
        }
        // With no files only cell 0 exists, so it shows the add icon and hides the delete icon.
        if (images.size() == 0) {
            mViewHolder.iv.setImageResource(R.mipmap.add);
            mViewHolder.delete_iv.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                mViewHolder.iv.setImageResource(R.mipmap.add);
                Log.e("选择==", "" + position);
                mViewHolder.delete_iv.setVisibility(View.GONE);
            } else {
                // Reads images[position - 1] because of the add cell, and hands Glide the
                // FileMsg's path as a string by way of File.
                Glide.with(mContext).load(new File(images.get(position - 1).getFilePath()).getPath()).into(mViewHolder.iv);
                mViewHolder.delete_iv.setVisibility(View.VISIBLE);
                Log.e("图片==", "" + position);
            }
        }

        // Rebound each time so the click uses this cell's position, not one left on a recycled
        // view.
        mViewHolder.delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImage(position);
            }
        });
        return convertView;
    }

    class viewHolder {
        ImageView iv;
        ImageView delete_iv;
    }

    /**
     * The listener runs before the removal, so it can still find the FileMsg at position - 1 in
     * the list.
     */
    private void deleteImage(int position) {
        OnDeletelistener.OnDelete(position);
        images.remove(position - 1);
        notifyDataSetChanged();
    }

    public boolean isShape() {
        return shape;
    }

    public void setShape(boolean shape) {
        this.shape = shape;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
