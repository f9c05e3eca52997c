package com.dalvoto.manage.util.popupwindows;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * The "more" menu of the title bar: a list of the given texts dropping down under the tapped view.
 * A tap on a row reaches the item click listener, where parent.getItemAtPosition(position) is the
 * row's text.
 */
public class PopMenuMoreUtil extends PopupWindow {

    private final ListView listView;

    public PopMenuMoreUtil(Activity activity, List<String> items) {
        super(activity);
        listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        setContentView(listView);
        listView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /** Shows the menu width pixels wide under the view, its right edge on the view's right edge. */
    public void show(View anchor, int width) {
        setWidth(width);
        showAsDropDown(anchor, anchor.getWidth() - width, 0);
    }
}
