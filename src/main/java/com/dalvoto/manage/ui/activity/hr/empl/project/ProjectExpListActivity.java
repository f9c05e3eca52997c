/*
 * Configures the shared employee-record list for project-experience records. It gives
 * EmplRecordListActivity the title, the endpoint, the Gson element type, the row id reader and the
 * detail and add screens. It also fills each row, including its audit state. No fields are kept,
 * so every method works from constants or its argument.
 */
package com.dalvoto.manage.ui.activity.hr.empl.project;

import android.os.Bundle;

import com.dalvoto.manage.model.bean.hr.empl.ProjectExp;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.ui.activity.hr.empl.EmplRecordListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 项目经历列表
 */
public class ProjectExpListActivity extends EmplRecordListActivity<ProjectExp> {

    @Override
    protected String getTitleText() {
        return "项目经历";
    }

    @Override
    protected String getListUrl() {
        return HttpManager.EMPLPROJECTLIST_URL;
    }

    @Override
    protected Type getListType() {
        // The anonymous TypeToken keeps List<ProjectExp> intact at runtime so Gson can build
        // ProjectExp elements.
        return new TypeToken<List<ProjectExp>>() {
        }.getType();
    }

    @Override
    protected String getItemId(ProjectExp item) {
        return item.getId();
    }

    @Override
    protected Class<?> getDetailClass() {
        return ProjectExpDetailActivity.class;
    }

    @Override
    protected Class<?> getAddClass() {
        return ProjectExpAddActivity.class;
    }

    @Override
    protected void putAddExtras(Bundle bundle) {
        super.putAddExtras(bundle);
        // An empty projectId makes ProjectExpAddActivity open in add mode, because it treats null
        // or "" as a new record.
        bundle.putString("projectId", "");
    }

    @Override
    protected void convertItem(AutoBaseViewHolder helper, ProjectExp item) {
        // Fills five cells, one more than the insurance and disease lists: the project name, the
        // role, a "start~end" date range, the employee name and the creation time.
        helper.setText(R.id.item_one_tv_data, "项目名称:" + item.getProjectName())
                .setText(R.id.item_three_left_tv, "担任角色:" + item.getRole())
                .setText(R.id.item_three_right_tv, item.getStartDate() + "~" + item.getEndDate())
                .setText(R.id.item_bottom_left_tv, item.getEmplName())
                .setText(R.id.item_bottom_right_tv, item.getCreateTime());
        // Runs after the text cells, using the base-class helper with the record's isAudit value.
        setAuditState(helper, item.getIsAudit());
    }
}
