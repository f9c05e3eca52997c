/*
 * Offers a single place for the user to confirm: the located point itself, built from the
 * coordinate, address and city extras. The place is shown as one "name address" row. Tapping it
 * posts that PoiInfo on the default EventBus and closes the screen, and the back bar closes it
 * without posting.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.managezr.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Fine-tunes a clock-in or clock-in-rule place: extras "latitude", "longitude", "address", "city"
 * and "type" (0 clock-in, 1 rule). The places offered start with the located point itself
 * ("[位置]"); the one tapped goes back to the caller as a PoiInfo event.
 */
public class SignActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The item click indexes this list by position, so it must keep the same order as the rows
     * given to the adapter.
     */
    private final List<PoiInfo> places = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("位置微调");
        viewHelper.getView(R.id.left_bar_ll).setOnClickListener(this);
        PoiInfo here = new PoiInfo();
        here.name = "[位置]";
        here.address = extras.getString("address", "");
        here.city = extras.getString("city", "");
        // Bundle.getDouble returns 0.0 for a missing key, so absent coordinates give the point (0,
        // 0).
        here.location = new LatLng(extras.getDouble("latitude"), extras.getDouble("longitude"));
        places.add(here);
        List<String> rows = new ArrayList<>();
        for (PoiInfo poi : places) {
            rows.add(poi.name + " " + poi.address);
        }
        ListView place_lv = (ListView) viewHelper.getView(R.id.place_lv);
        place_lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        place_lv.setOnItemClickListener((parent, view, position, id) -> {
            // Posted before finish. Any subscriber for PoiInfo receives the same object held in
            // places.
            EventBus.getDefault().post(places.get(position));
            finish();
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }
}
