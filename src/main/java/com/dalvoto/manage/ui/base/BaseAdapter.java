package com.dalvoto.manage.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

/**
 * List adapter base over a list handed in by the subclass; subclasses supply getView and may
 * override the counting methods. Menu adapters open screens through it: by class, or by a menu's
 * class name (relative to com.dalvoto.manage.ui.activity when it has no package).
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {

    private List<?> items;
    private final Context context;

    /** For subclasses that keep their own list and override the counting methods. */
    public BaseAdapter(Context context) {
        this.context = context;
    }

    public BaseAdapter(Context context, List<?> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The list handed in by the subclass. */
    public List<?> getList() {
        return items;
    }

    /** Opens clazz with the bundle's extras. */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        start(new Intent(context, clazz).putExtras(bundle));
    }

    /** Opens the activity a menu entry names, e.g. "oa.TaskAddActivity". */
    public void startActivity(String className) {
        String prefix = "com.dalvoto.manage.ui.activity.";
        String name = className.contains(prefix) ? className : prefix + className;
        try {
            start(new Intent(context, Class.forName(name)));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void start(Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
