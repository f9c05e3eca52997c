/*
 * Lists personal skill records (个人特长) by giving EmplRecordListActivity this record kind's title,
 * list URL, Gson element type, row id, detail and add screens, add-screen extra and row layout
 * filling.
 */
package com.dalvoto.manage.ui.activity.hr.empl.skill;

import android.os.Bundle;

import com.dalvoto.manage.model.bean.hr.empl.SkillExp;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.ui.activity.hr.empl.EmplRecordListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 个人特长列表
 */
public class SkillExpListActivity extends EmplRecordListActivity<SkillExp> {

    @Override
    protected String getTitleText() {
        return "个人特长";
    }

    @Override
    protected String getListUrl() {
        return HttpManager.EMPLSKILLLIST_URL;
    }

    @Override
    protected Type getListType() {
        // The anonymous TypeToken subclass keeps List<SkillExp> at runtime so Gson can build
        // SkillExp elements.
        return new TypeToken<List<SkillExp>>() {
        }.getType();
    }

    @Override
    protected String getItemId(SkillExp item) {
        return item.getId();
    }

    @Override
    protected Class<?> getDetailClass() {
        return SkillExpDetailActivity.class;
    }

    @Override
    protected Class<?> getAddClass() {
        return SkillExpAddActivity.class;
    }

    @Override
    protected void putAddExtras(Bundle bundle) {
        super.putAddExtras(bundle);
        // An empty skillId puts SkillExpAddActivity into add mode: its title reads 个人特长新增, and
        // submit posts to EMPLSKILLADD_URL together with emplId.
        bundle.putString("skillId", "");
    }

    @Override
    protected void convertItem(AutoBaseViewHolder helper, SkillExp item) {
        // Only four cells are set, and item_three_right_tv is left as the layout gives it. A null
        // field prints as "null", for example 名称:null.
        helper.setText(R.id.item_one_tv_data, "名称:" + item.getSkillName())
                .setText(R.id.item_three_left_tv, item.getSkillDesc())
                .setText(R.id.item_bottom_left_tv, item.getEmplName())
                .setText(R.id.item_bottom_right_tv, item.getCreateTime());
        // Passes the audit flag to the inherited setAuditState.
        setAuditState(helper, item.getIsAudit());
    }
}
