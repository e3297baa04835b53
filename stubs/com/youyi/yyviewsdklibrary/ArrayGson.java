package com.youyi.yyviewsdklibrary;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/** Stand-in for the youyi view SDK's Gson helper: a JSON array as a list of beans. */
public class ArrayGson {
    public <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        Gson gson = new Gson();
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
