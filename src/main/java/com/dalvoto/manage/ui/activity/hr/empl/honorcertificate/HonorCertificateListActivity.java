/*
 * Lists an employee's honour certificates by supplying EmplRecordListActivity with its title,
 * endpoint, element type, item id and target screens. The add screen gets an empty
 * "honorCertificateId", which HonorCertificateAddActivity reads as add mode. Each row shows name,
 * issuer, issue date, employee and creation time, plus the audit state.
 */
package com.dalvoto.manage.ui.activity.hr.empl.honorcertificate;

import android.os.Bundle;

import com.dalvoto.manage.model.bean.hr.empl.HonorCertificateDetialBean;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.ui.activity.hr.empl.EmplRecordListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 荣誉证书列表
 */
public class HonorCertificateListActivity extends EmplRecordListActivity<HonorCertificateDetialBean> {

    @Override
    protected String getTitleText() {
        return "荣誉证书";
    }

    @Override
    protected String getListUrl() {
        return HttpManager.getHonorCertificateList;
    }

    @Override
    protected Type getListType() {
        // The anonymous subclass carries the generic List<HonorCertificateDetialBean> type at run
        // time for parsing the list.
        return new TypeToken<List<HonorCertificateDetialBean>>() {
        }.getType();
    }

    @Override
    protected String getItemId(HonorCertificateDetialBean item) {
        return item.getId();
    }

    @Override
    protected Class<?> getDetailClass() {
        return HonorCertificateDetialActivity.class;
    }

    @Override
    protected Class<?> getAddClass() {
        return HonorCertificateAddActivity.class;
    }

    @Override
    protected void putAddExtras(Bundle bundle) {
        super.putAddExtras(bundle);
        // HonorCertificateAddActivity treats an empty "honorCertificateId" as a new record and
        // titles itself 荣誉证书新增.
        bundle.putString("honorCertificateId", "");
    }

    @Override
    protected void convertItem(AutoBaseViewHolder helper, HonorCertificateDetialBean item) {
        // One row: certificate name and issuing authority with labels, the issue date unlabelled,
        // then employee name and creation time at the bottom.
        helper.setText(R.id.item_one_tv_data, "证书名称:" + item.getCertName())
                .setText(R.id.item_three_left_tv, "颁发单位:" + item.getIssuingAuthority())
                .setText(R.id.item_three_right_tv, item.getBuildDate())
                .setText(R.id.item_bottom_left_tv, item.getEmployeeName())
                .setText(R.id.item_bottom_right_tv, item.getCreateTime());
        setAuditState(helper, item.getIsAudit());
    }
}
