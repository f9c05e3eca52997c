package com.dalvoto.manage.ui.activity.mine;

/**
 * 刷新数据的接口回调
 */

public interface RefreshDataCallBack {
    /**
     * 回调刷新数值结果
     */
    void refreshData(int position, int type, String TYPE);
}
