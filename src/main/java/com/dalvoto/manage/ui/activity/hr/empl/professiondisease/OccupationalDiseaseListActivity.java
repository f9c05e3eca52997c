/*
 * Configures the shared employee-record list for occupational-disease records. It supplies
 * EmplRecordListActivity with the title, the list endpoint, the Gson element type, the row id
 * reader, the detail and add screens, and the row layout filling. Nothing is stored here, and
 * every method returns a constant or reads only its argument.
 */
package com.dalvoto.manage.ui.activity.hr.empl.professiondisease;

import android.os.Bundle;

import com.dalvoto.manage.model.bean.hr.empl.OccupationalDiseaseDetailBean;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.ui.activity.hr.empl.EmplRecordListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 职业病列表
 */
public class OccupationalDiseaseListActivity extends EmplRecordListActivity<OccupationalDiseaseDetailBean.ListBean> {

    @Override
    protected String getTitleText() {
        return "职业病";
    }

    @Override
    protected String getListUrl() {
        return HttpManager.get_RS_OccupationalDiseaseList;
    }

    @Override
    protected Type getListType() {
        // The anonymous subclass captures List<ListBean> at runtime despite erasure, which Gson
        // needs to produce typed list elements.
        return new TypeToken<List<OccupationalDiseaseDetailBean.ListBean>>() {
        }.getType();
    }

    @Override
    protected String getItemId(OccupationalDiseaseDetailBean.ListBean item) {
        return item.getID();
    }

    @Override
    protected Class<?> getDetailClass() {
        return OccupationalDiseaseDetailActivity.class;
    }

    @Override
    protected Class<?> getAddClass() {
        return OccupationalDiseaseAddActivity.class;
    }

    @Override
    protected void putAddExtras(Bundle bundle) {
        // The base class's extras are kept, and the empty string is added on top for the add
        // screen.
        super.putAddExtras(bundle);
        bundle.putString("insuranceId", "");
    }

    @Override
    protected void convertItem(AutoBaseViewHolder helper, OccupationalDiseaseDetailBean.ListBean item) {
        // The right-hand cell shows only the illness date, not a range, and the bottom cell shows
        // the employee name.
        helper.setText(R.id.item_one_tv_data, "职业病名称:" + item.getOccDiseaName())
                .setText(R.id.item_three_left_tv, "工种:" + item.getProfession())
                .setText(R.id.item_three_right_tv, item.getIllnessDate())
                .setText(R.id.item_bottom_left_tv, item.getEmplName());
    }
}
