package com.dalvoto.manage.ui.fragment;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.util.SPUtils;

/**
 * The workbench's HR page: the same menu groups view as the OA page, for the HR menus (perCode 1,
 * where the OA page asks for perCode 0).
 */
public class HRFragment extends OAFragment {

    @Override
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.GETMENULIST_URL + "?token=" + token + "&id=0&perCode=1";
    }
}
