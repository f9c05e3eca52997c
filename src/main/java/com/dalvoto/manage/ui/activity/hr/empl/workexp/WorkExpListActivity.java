/*
 * Lists work-history records (工作经历) by giving EmplRecordListActivity this kind's title, list URL,
 * Gson element type, row id, detail and add screens, add-screen extra and row filling.
 */
package com.dalvoto.manage.ui.activity.hr.empl.workexp;

import android.os.Bundle;

import com.dalvoto.manage.model.bean.hr.empl.WorkExp;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.ui.activity.hr.empl.EmplRecordListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 工作经历列表
 */
public class WorkExpListActivity extends EmplRecordListActivity<WorkExp> {

    @Override
    protected String getTitleText() {
        return "工作经历";
    }

    @Override
    protected String getListUrl() {
        return HttpManager.EMPLWORKLIST_URL;
    }

    @Override
    protected Type getListType() {
        // The anonymous TypeToken subclass keeps List<WorkExp> at runtime so Gson can build
        // WorkExp elements.
        return new TypeToken<List<WorkExp>>() {
        }.getType();
    }

    @Override
    protected String getItemId(WorkExp item) {
        return item.getId();
    }

    @Override
    protected Class<?> getDetailClass() {
        return WorkExpDetailActivity.class;
    }

    @Override
    protected Class<?> getAddClass() {
        return WorkExpAddActivity.class;
    }

    @Override
    protected void putAddExtras(Bundle bundle) {
        super.putAddExtras(bundle);
        // Adds workId as an empty string after the base extras, for WorkExpAddActivity.
        bundle.putString("workId", "");
    }

    @Override
    protected void convertItem(AutoBaseViewHolder helper, WorkExp item) {
        // The right-hand cell shows the period as start~end, e.g. "2019-01~2020-06". A missing end
        // date prints "null" after the tilde.
        helper.setText(R.id.item_one_tv_data, "单位名称:" + item.getCompanyName())
                .setText(R.id.item_three_left_tv, "职位:" + item.getPosition())
                .setText(R.id.item_three_right_tv, item.getStartDate() + "~" + item.getEndDate())
                .setText(R.id.item_bottom_left_tv, item.getEmplName())
                .setText(R.id.item_bottom_right_tv, item.getCreateTime());
        // Passes the audit flag to the inherited setAuditState.
        setAuditState(helper, item.getIsAudit());
    }
}
