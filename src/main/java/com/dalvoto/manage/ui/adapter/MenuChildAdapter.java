/*
 * Supplies list rows for child menu entries, each showing a title, an icon loaded by Glide and, in
 * edit mode, a toggle image whose click hands an unselected entry to ManageActivity.AddMenu. Row
 * views are recycled through a holder kept in the view tag. The list passed in is read directly,
 * so changes to it show only after the host refreshes the adapter.
 */
package com.dalvoto.manage.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.entity.MenuEntity;
import com.dalvoto.manage.ui.activity.ManageActivity;
import com.dalvoto.managezr.R;

import java.util.List;

public class MenuChildAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Fixed at construction; when false, the toggle image is hidden on every row.
	 */
	private boolean IsEdit = false;
	private List<MenuEntity> menuList;

	public MenuChildAdapter(Context context, List<MenuEntity> menuChildList, boolean isEdit) {
		this.context = context;
		this.menuList = menuChildList;
		IsEdit = isEdit;
	}

	@Override
	public int getCount() {
		return menuList.size();
	}

	@Override
	public Object getItem(int position) {
		return menuList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHodler hodler = null;
		// Only a fresh view is inflated and has its children looked up; a recycled view reuses the
		// holder stored in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.items_cate_child, null);
			hodler = new ViewHodler();
			hodler.tv_item_cate_child_name = (TextView) convertView.findViewById(R.id.tv_item_cate_child_name);
			hodler.deleteImg = convertView.findViewById(R.id.delete_img);
			hodler.iconImg = convertView.findViewById(R.id.icon_img);
			convertView.setTag(hodler);
		} else {
			hodler = (ViewHodler) convertView.getTag();
		}
		final MenuEntity menuEntity = menuList.get(position);

		if (IsEdit) {
			hodler.deleteImg.setVisibility(View.VISIBLE);
			// In edit mode the toggle shows the selected icon for selected entries and the add
			// icon for all others.
			if(menuEntity.isSelect()){
				hodler.deleteImg.setBackgroundResource(R.mipmap.menu_select);
			}else{
				hodler.deleteImg.setBackgroundResource(R.mipmap.menu_add);
			}
		} else {
			hodler.deleteImg.setVisibility(View.GONE);
		}

		hodler.deleteImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only entries not marked selected are passed on; a click on a selected entry is
				// ignored.
				if(!menuEntity.isSelect()){
					ManageActivity.AddMenu(menuEntity);
				}
			}
		});

		// The shared error icon is shown until the icon loads, and stays if loading fails.
		Glide.with(context).load(menuEntity.getIco())
				.placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon)
				.error(com.lzy.imagepicker.R.mipmap.menu_error_icon)
				.into(hodler.iconImg);

		((ViewHodler) hodler).tv_item_cate_child_name.setText(menuEntity.getTitle());
		return convertView;
	}

	private class ViewHodler {
		private ImageView deleteImg;
		private TextView tv_item_cate_child_name;
		private ImageView iconImg;
	}

}
