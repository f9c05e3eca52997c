/*
 * Lists an employee's education records by filling in the hooks of EmplRecordListActivity: title,
 * list endpoint, element type, item id, detail and add screens, extra add arguments and row
 * layout. The base class decides when each hook is called.
 */
package com.dalvoto.manage.ui.activity.hr.empl.educate;

import android.os.Bundle;

import com.dalvoto.manage.model.bean.hr.empl.Educate;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.ui.activity.hr.empl.EmplRecordListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 教育经历列表
 */
public class EducateListActivity extends EmplRecordListActivity<Educate> {

    @Override
    protected String getTitleText() {
        return "教育经历";
    }

    @Override
    protected String getListUrl() {
        return HttpManager.EMPLEDULIST_URL;
    }

    @Override
    protected Type getListType() {
        // The anonymous TypeToken subclass keeps the full List<Educate> type, which a plain class
        // literal would lose to erasure.
        return new TypeToken<List<Educate>>() {
        }.getType();
    }

    @Override
    protected String getItemId(Educate item) {
        return item.getId();
    }

    @Override
    protected Class<?> getDetailClass() {
        return EducateDetailActivity.class;
    }

    @Override
    protected Class<?> getAddClass() {
        return EducateAddActivity.class;
    }

    @Override
    protected void putAddExtras(Bundle bundle) {
        super.putAddExtras(bundle);
        // Adds an empty "eduId" to the extras the base class already put in.
        bundle.putString("eduId", "");
    }

    @Override
    protected void convertItem(AutoBaseViewHolder helper, Educate item) {
        // Fills one row with the school name, the major and education level separated by two
        // spaces, a "start~end" date range, the employee name and the creation time.
        helper.setText(R.id.item_one_tv_data, "学校名称:" + item.getSchoolName())
                .setText(R.id.item_three_left_tv, "专业:" + item.getMajor() + "  " + item.getEduLevel())
                .setText(R.id.item_three_right_tv, item.getStartDate() + "~" + item.getEndDate())
                .setText(R.id.item_bottom_left_tv, item.getEmplName())
                .setText(R.id.item_bottom_right_tv, item.getCreateTime());
        setAuditState(helper, item.getIsAudit());
    }
}
