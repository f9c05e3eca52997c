/*
 * Supplies an expandable list of menu groups: each group row shows its title, and each child row
 * shows a menu entry's icon and title. setEdit turns on edit mode, and nothing here turns it off.
 * In edit mode any entry whose isSelect is false shows an add mark, and tapping the mark hands the
 * entry to ManageActivity.AddMenu. Rows reuse convertView, so each child bind resets the icon, the
 * mark and the listener.
 */
package com.dalvoto.manage.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.entity.MenuEntity;
import com.dalvoto.manage.ui.activity.ManageActivity;
import com.dalvoto.managezr.R;

import java.util.List;

/**
 * The menu manager's list of every entry, grouped under its menu group. In edit mode an entry not
 * yet chosen shows an add mark that puts it into my menu.
 */
public class MenuParentAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<MenuEntity> groups;
    /**
     * False until setEdit; no method here sets it back.
     */
    private boolean edit;

    public MenuParentAdapter(Context context, List<MenuEntity> groups) {
        this.context = context;
        this.groups = groups;
    }

    /** Turns edit mode on. */
    public void setEdit() {
        edit = true;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<MenuEntity> childs = groups.get(groupPosition).getChilds();
        // A group whose child list is null counts as having no children.
        return childs == null ? 0 : childs.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChilds().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids; because hasStableIds is false, the list does not rely on them
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_manage_menu_group, parent, false);
        }
        TextView title = convertView.findViewById(R.id.tv_group_title);
        title.setText(groups.get(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_manage_menu, parent, false);
        }
        final MenuEntity entity = groups.get(groupPosition).getChilds().get(childPosition);
        ImageView icon = convertView.findViewById(R.id.iv_menu_icon);
        TextView title = convertView.findViewById(R.id.tv_menu_title);
        ImageView action = convertView.findViewById(R.id.iv_menu_action);
        title.setText(entity.getTitle());
        // The menu error icon shows while the icon loads and also if loading fails.
        Glide.with(context).load(entity.getIco()).placeholder(R.mipmap.menu_error_icon).error(R.mipmap.menu_error_icon).into(icon);
        action.setImageResource(R.mipmap.menu_add);
        // In edit mode an entry with isSelect false shows the mark; a chosen entry hides it, and
        // out of edit mode every entry hides it.
        action.setVisibility(edit && !entity.isSelect() ? View.VISIBLE : View.GONE);
        // Set on every bind, so on a reused row the mark adds the entry shown now, not the one the
        // row was first built for.
        action.setOnClickListener(v -> ManageActivity.AddMenu(entity));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
