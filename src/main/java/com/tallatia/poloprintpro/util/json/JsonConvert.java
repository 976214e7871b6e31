/*
 * Thin static wrappers over one shared Gson instance for reading JSON into classes and writing
 * objects out.
 */
package com.tallatia.poloprintpro.util.json;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class JsonConvert {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static <T> List<T> fromJsonArray(JsonArray array, Class<T> classOfT) {
        // Sized to the array up front; each element is converted on its own, so the list keeps the
        // array's order.
        List<T> list = new ArrayList<>(array.size());
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, classOfT));
        }
        return list;
    }

    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }
}
