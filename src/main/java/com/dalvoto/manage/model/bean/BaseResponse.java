package com.dalvoto.manage.model.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's reply envelope {"code": int, "des": string, "data": ...}, parsed from the body
 * text. The body is kept whole: getString and getDataJSONObject read its top-level keys, while
 * getData, getDataBean and getValue work on "data".
 */
public class BaseResponse {

    private static final Gson GSON = new Gson();

    private final String body;
    private final JsonObject root;
    private final int code;
    private final String des;
    private final JsonElement data;

    /**
     * @param body the response body; must be a JSON object (anything else throws
     *             com.google.gson.JsonParseException or IllegalStateException)
     */
    public BaseResponse(String body) {
        this.body = body;
        this.root = JsonParser.parseString(body).getAsJsonObject();
        JsonElement c = root.get("code");
        this.code = c == null || c.isJsonNull() ? 0 : c.getAsInt();
        JsonElement d = root.get("des");
        this.des = d == null || d.isJsonNull() ? "" : d.getAsString();
        this.data = root.get("data");
    }

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    /** The message to show the user about this reply: the server's des. */
    public String getMessage() {
        return des;
    }

    /**
     * The JSON text of "data"; a string value comes back as its plain text, an absent or null
     * data as "".
     */
    public String getData() {
        if (data == null || data.isJsonNull()) {
            return "";
        }
        if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
            return data.getAsString();
        }
        return data.toString();
    }

    /** "data" parsed by Gson into the given class; null when there is no data. */
    public <T> T getDataBean(Class<T> cls) {
        String text = getData();
        if (text.isEmpty()) {
            return null;
        }
        return GSON.fromJson(text, cls);
    }

    /** The data of the given response parsed into the given class (as getDataBean). */
    public <T> T getJsonToEntityClass(Class<T> cls, BaseResponse response) {
        return response.getDataBean(cls);
    }

    /** The whole reply as a JSONObject (callers read "data" and other keys from it). */
    public JSONObject getDataJSONObject() {
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** A key of the "data" object as text; "" when data is no object or lacks the key. */
    public String getValue(String key) {
        if (data == null || !data.isJsonObject()) {
            return "";
        }
        return text(data.getAsJsonObject().get(key));
    }

    /** A top-level key of the reply as text; "" when absent. */
    public String getString(String key) {
        return text(root.get(key));
    }

    /** The parent level a department/company list reply names beside its data. */
    public String getParentDeptId() {
        return getString("parentDeptId");
    }

    public String getParentDeptName() {
        return getString("parentDeptName");
    }

    public String getParentCompanyID() {
        return getString("parentCompanyID");
    }

    public String getParentCompanyName() {
        return getString("parentCompanyName");
    }

    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    @Override
    public String toString() {
        return body;
    }
}
