package com.dalvoto.manage.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.entity.MenuEntity;
import com.dalvoto.manage.ui.activity.ManageActivity;
import com.dalvoto.managezr.R;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * The menu manager's grid of my chosen entries. In edit mode each cell shows a remove mark; a
 * removal (or a move by dragging) is kept as the working copy "UsersTemp" that the screen submits.
 */
public class MyAdapter extends BaseAdapter {
    private final Context context;
    private final BaseApplication appContext;
    private final List<MenuEntity> list;
    private boolean edit;

    public MyAdapter(Context context, BaseApplication appContext, List<MenuEntity> list) {
        this.context = context;
        this.appContext = appContext;
        this.list = list;
    }

    /** True while the grid is in edit mode. */
    public boolean getEditStatue() {
        return edit;
    }

    /** Turns edit mode on. */
    public void setEdit() {
        edit = true;
        notifyDataSetChanged();
    }

    /** Moves the entry at from to to (a drag in the grid). */
    public void move(int from, int to) {
        MenuEntity entity = list.remove(from);
        list.add(to, entity);
        appContext.saveObject((Serializable) list, "UsersTemp");
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_manage_menu, parent, false);
        }
        final MenuEntity entity = list.get(position);
        ImageView icon = convertView.findViewById(R.id.iv_menu_icon);
        TextView title = convertView.findViewById(R.id.tv_menu_title);
        ImageView action = convertView.findViewById(R.id.iv_menu_action);
        title.setText(entity.getTitle());
        Glide.with(context).load(entity.getIco()).placeholder(R.mipmap.menu_error_icon).error(R.mipmap.menu_error_icon).into(icon);
        action.setImageResource(R.mipmap.menu_delete);
        action.setVisibility(edit ? View.VISIBLE : View.GONE);
        action.setOnClickListener(v -> {
            list.remove(entity);
            appContext.saveObject((Serializable) list, "UsersTemp");
            if (context instanceof ManageActivity) {
                ((ManageActivity) context).DelMeun(entity, position);
            } else {
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
