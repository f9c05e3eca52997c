/*
 * Shows a list of image file paths after a leading add cell: cell 0 shows the add icon, and cell n
 * loads images[n - 1] from its file with Glide. Tapping a cell's delete icon only removes the path
 * from the caller's list and redraws; no file is touched and no callback runs. The shape and
 * selected-position fields are only stored and returned.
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
import com.dalvoto.manage.ui.base.BaseAdapter;
import com.dalvoto.managezr.R;

import java.io.File;
import java.util.List;

public class ImagesAdapter extends BaseAdapter {
    private List<String> images;
    private Bitmap bitmap;
    private int selectedPosition = -1;
    private boolean shape;
    private Context mContext;

    /**
     * The list is shared with the caller, so removals made here show up in the caller's list too.
     */
    public ImagesAdapter(Context context, List<String> data) {
        super(context, data);
        this.images = data;
        this.mContext = context;

    }

    /**
     * The extra cell is the add cell at position 0, so 4 paths give 5 cells.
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
        if (images.size() == 0) {
            mViewHolder.iv.setImageResource(R.mipmap.add);
            mViewHolder.delete_iv.setVisibility(View.GONE);
        } else {
            // Cell 0 is set back to the add icon with its delete icon hidden, because a recycled
            // view may still show an image and its delete icon.
            if (position == 0) {
                mViewHolder.iv.setImageResource(R.mipmap.add);
                Log.e("选择==", "" + position);
                mViewHolder.delete_iv.setVisibility(View.GONE);
            } else {
                Glide.with(mContext).load(new File(images.get(position - 1))).into(mViewHolder.iv);
                mViewHolder.delete_iv.setVisibility(View.VISIBLE);
                Log.e("图片==", "" + position);
            }
        }

        // Set on each bind so the click uses this cell's position rather than one from the row
        // this view showed before.
        mViewHolder.delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagesAdapter.this.deleteImage(position);
            }
        });
        return convertView;
    }

    class viewHolder {
        ImageView iv;
        ImageView delete_iv;
    }

    /**
     * Removes by list index, one below the cell position. A tap on cell 1 removes images[0], and
     * every later cell moves up one.
     */
    private void deleteImage(int position) {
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
