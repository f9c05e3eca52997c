/*
 * Feeds a grid of picked bitmaps followed by an "add picture" tile, with at most nine entries.
 * getCount and isShowAddItem agree that the extra tile sits at index list.size(), so a full list
 * of nine shows no add tile.
 */
package com.dalvoto.manage.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe 图片列表  GridView 列表
 */

public class GridViewAdapter  extends BaseAdapter {

    private Context mContext;
    /**
     * Replaced as a whole by the second constructor and by setList; setList also redraws the grid.
     */
    private List<Bitmap> list= new ArrayList<>();

    public GridViewAdapter(){

    }

    public GridViewAdapter(Context mContext, List<Bitmap> list) {
        this.mContext = mContext;
        this.list = list;
    }
    public void setList(List<Bitmap> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
         Log.e("  ",""+ list.size());
         if (list == null){
            return 1;
         }else if(list.size() == 9) {
            return 9;
        }else {                          // 调用添加图片功能时按照此处执行
            return list.size() + 1;
         }

    }
    @Override
    public Object getItem(int position) {
         // With a full list, positions map directly. Otherwise the index is shifted down by one,
         // and position 0 or any position past the list size returns null.
         if(list != null && list.size() == 9){
           return list.get(position);
         }else{
            if(list == null || position -1 < 0 || position > list.size()){
               return null;
            }
          return list.get(position - 1);
         }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are recycled through the ViewHolder stored as the tag, so each call must set both
        // the image and the background.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_images,null);
            holder = new ViewHolder();
            holder.item_grida_image = (ImageView) convertView.findViewById(R.id.images_iv);
            convertView.setTag(holder);
        } else {
            holder=(ViewHolder) convertView.getTag();
        }

        // 判断是是否是增加图片 isShowAddItem(position)，如果是就调用图片赋值资源
        if(isShowAddItem(position)){
            holder. item_grida_image .setImageResource(R.mipmap.add_img_icon);//添加图片时赋值
            holder. item_grida_image .setBackgroundResource(R.color.gray);
        }else{
            holder. item_grida_image .setImageBitmap(list.get(position));
            holder. item_grida_image .setBackgroundResource(R.color.gray);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView item_grida_image ;
    }

    /**
     * 是否显示添加按钮
     */
    private boolean isShowAddItem(int position) {
        // A null list counts as empty, which makes position 0 the add tile.
        int size = list == null ? 0 : list.size();
        return position == size;
    }
}
