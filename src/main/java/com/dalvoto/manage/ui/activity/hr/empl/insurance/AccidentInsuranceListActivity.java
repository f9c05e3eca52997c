/*
 * Configures the shared employee-record list for accident-insurance records. Each override hands
 * EmplRecordListActivity one fixed piece: the title, the list endpoint, the Gson element type, how
 * to read a row's id, which screens open a row or a new record, and how a row is drawn. No state
 * is kept here, and every method returns a constant or reads only its argument.
 */
package com.dalvoto.manage.ui.activity.hr.empl.insurance;

import android.os.Bundle;

import com.dalvoto.manage.model.bean.hr.empl.AccidentInsuranceDetaliBean;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.ui.activity.hr.empl.EmplRecordListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 意外险列表
 */
public class AccidentInsuranceListActivity extends EmplRecordListActivity<AccidentInsuranceDetaliBean.ListBean> {

    @Override
    protected String getTitleText() {
        return "意外险";
    }

    @Override
    protected String getListUrl() {
        return HttpManager.get_RS_AccidentInsuranceList;
    }

    @Override
    protected Type getListType() {
        // The anonymous TypeToken subclass keeps the full List<ListBean> type past erasure, so
        // Gson can build typed elements instead of generic maps.
        return new TypeToken<List<AccidentInsuranceDetaliBean.ListBean>>() {
        }.getType();
    }

    @Override
    protected String getItemId(AccidentInsuranceDetaliBean.ListBean item) {
        return item.getID();
    }

    @Override
    protected Class<?> getDetailClass() {
        return AccidentInsuranceDetailActivity.class;
    }

    @Override
    protected Class<?> getAddClass() {
        return AccidentInsuranceAddActivity.class;
    }

    @Override
    protected void putAddExtras(Bundle bundle) {
        // The base extras go in first, then an empty insuranceId is added for the add screen.
        super.putAddExtras(bundle);
        bundle.putString("insuranceId", "");
    }

    @Override
    protected void convertItem(AutoBaseViewHolder helper, AccidentInsuranceDetaliBean.ListBean item) {
        // The right-hand cell joins purchase and expiry dates: buy date A and expire date B show
        // as "A~B".
        helper.setText(R.id.item_one_tv_data, "保单号:" + item.getPolicyNo())
                .setText(R.id.item_three_left_tv, "险种:" + item.getInsuranceType())
                .setText(R.id.item_three_right_tv, item.getBuyDate() + "~" + item.getExpireDate())
                .setText(R.id.item_bottom_left_tv, item.getEmplName());
    }
}
