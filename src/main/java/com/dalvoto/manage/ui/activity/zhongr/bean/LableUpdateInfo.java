package com.dalvoto.manage.ui.activity.zhongr.bean;

/**
 * 标签变更记录的一行（LableUpdateListBean 的元素）
 */
public class LableUpdateInfo {
}
