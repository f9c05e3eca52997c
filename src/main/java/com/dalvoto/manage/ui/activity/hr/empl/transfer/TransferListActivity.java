/*
 * Lists transfer records (调动记录) by giving EmplRecordListActivity this kind's title, list URL, Gson
 * element type, row id, detail screen TransferExpDetailActivity, add screen TransferExpAddEdit,
 * add-screen extra and row filling.
 */
package com.dalvoto.manage.ui.activity.hr.empl.transfer;

import android.os.Bundle;

import com.dalvoto.manage.model.bean.hr.empl.TransferExp;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.ui.activity.hr.empl.EmplRecordListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 调动记录列表
 */
public class TransferListActivity extends EmplRecordListActivity<TransferExp> {

    @Override
    protected String getTitleText() {
        return "调动记录";
    }

    @Override
    protected String getListUrl() {
        return HttpManager.EMPLTRANSFERLIST_URL;
    }

    @Override
    protected Type getListType() {
        // The anonymous TypeToken subclass keeps List<TransferExp> at runtime, which Gson needs in
        // order to create TransferExp elements.
        return new TypeToken<List<TransferExp>>() {
        }.getType();
    }

    @Override
    protected String getItemId(TransferExp item) {
        return item.getId();
    }

    @Override
    protected Class<?> getDetailClass() {
        return TransferExpDetailActivity.class;
    }

    @Override
    protected Class<?> getAddClass() {
        return TransferExpAddEdit.class;
    }

    @Override
    protected void putAddExtras(Bundle bundle) {
        super.putAddExtras(bundle);
        // Adds transferId as an empty string after the base extras, for TransferExpAddEdit.
        bundle.putString("transferId", "");
    }

    @Override
    protected void convertItem(AutoBaseViewHolder helper, TransferExp item) {
        // The middle-left cell joins two department names with an arrow, e.g. x_deptName "A" and
        // d_deptName "B" give "A → B". A null name prints as "null". The right-hand cell shows
        // d_time.
        helper.setText(R.id.item_one_tv_data, "调动原因:" + item.getReason())
                .setText(R.id.item_three_left_tv, item.getX_deptName() + " → " + item.getD_deptName())
                .setText(R.id.item_three_right_tv, item.getD_time())
                .setText(R.id.item_bottom_left_tv, item.getEmplName())
                .setText(R.id.item_bottom_right_tv, item.getCreateTime());
        // Passes the audit flag to the inherited setAuditState.
        setAuditState(helper, item.getIsAudit());
    }
}
