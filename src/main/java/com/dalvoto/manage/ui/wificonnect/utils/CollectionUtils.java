/*
 * Null-safe emptiness check for collections: null and empty count the same.
 */
package com.dalvoto.manage.ui.wificonnect.utils;

import java.util.Collection;

/**
 * 集合的相关操作类
 *
 */
public class CollectionUtils {


    /**
     * 判断集合是否为null或为空
     */
    public static boolean isNullOrEmpty(Collection coll) {
        return ((coll == null) || (coll.isEmpty()));
    }

}
