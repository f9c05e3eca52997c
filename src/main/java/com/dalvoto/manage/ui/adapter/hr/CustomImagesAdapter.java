/*
 * Feeds a grid of picked image files plus one leading add cell. Cell 0 shows the add icon, and
 * each later cell loads the file at images[position - 1] with Glide. The adapter keeps the
 * caller's list and edits it in place. Tapping a cell's delete icon deletes that file from storage
 * through FilePictureUtils, drops its path from the list and redraws. The shape and
 * selected-position fields are only stored and returned through their accessors; getView does not
 * read them.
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
import com.dalvoto.manage.util.FilePictureUtils;
import com.dalvoto.managezr.R;

import java.io.File;
import java.util.List;

public class CustomImagesAdapter extends BaseAdapter {
    private List<String> images;
    private Bitmap bitmap;
    private int selectedPosition = -1;
    private boolean shape;
    private Context mContext;

    /**
     * Keeps a reference to the passed list rather than a copy, so paths the caller adds show after
     * the next notifyDataSetChanged, and deletions made here are seen by the caller.
     */
    public CustomImagesAdapter(Context context, List<String> data) {
        super(context, data);
        this.images = data;
        this.mContext = context;

    }

    /**
     * One more than the path count because cell 0 is the add cell: 3 paths give 4 cells, and an
     * empty list still gives the single add cell.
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
        // A recycled cell may still show, or be loading, an image: cell 0 cancels that load and
        // shows the layout's add image again.
        if (position == 0) {
            Glide.clear(mViewHolder.iv);
            mViewHolder.iv.setImageResource(R.mipmap.add);
        }
        // With no paths only cell 0 exists, so hiding the delete icon is all that is left to do.
        if (images.size() == 0) {
            mViewHolder.delete_iv.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                Log.e("选择==", "" + position);
                mViewHolder.delete_iv.setVisibility(View.GONE);
            } else {
                // Image cells are shifted by one because of the add cell, so cell 2 loads
                // images[1].
                Glide.with(mContext).load(new File(images.get(position - 1))).into(mViewHolder.iv);
                mViewHolder.delete_iv.setVisibility(View.VISIBLE);
                Log.e("图片==", "" + position);
            }
        }

        // The listener is set again on every bind so it captures this call's position; a recycled
        // cell would otherwise keep the listener, and the position, of the row it showed before.
        mViewHolder.delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomImagesAdapter.this.deleteImage(position);
            }
        });
        return convertView;
    }

    class viewHolder {
        ImageView iv;
        ImageView delete_iv;
    }

    /**
     * Expects an image cell position of 1 or more. It deletes the file first, then removes the
     * path at position - 1 and redraws. For example, cell 3 removes images[2], and the following
     * cells move up by one.
     */
    private void deleteImage(int position) {
        File file = new File(images.get(position - 1));
        FilePictureUtils.deleteFile(file);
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
