package com.dalvoto.manage.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson conversions between JSON text and beans.
 */
public class GsonTools {

    private static final Gson GSON = new Gson();

    /** The JSON text of any object (a bean, a list of beans ...). */
    public static String createGsonString(Object object) {
        return GSON.toJson(object);
    }

    /** Parses JSON text into a bean of the given class; null for empty text. */
    public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
        return GSON.fromJson(gsonString, cls);
    }

    /** Parses a JSON array into a list, typed by a TypeToken such as new TypeToken<List<X>>(){}.getType(). */
    public static <T> List<T> changeGsonToList(String gsonString, Type type) {
        return GSON.fromJson(gsonString, type);
    }
}
