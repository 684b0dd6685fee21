/*
 * Turns the text of a JSON array into a typed list, mapping each element through one shared Gson
 * instance.
 */
package util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {

    /**
     * Parses a JSON array into a list of cls.
     */
    public static <T> List<T> jsonAToList(String json, Class<T> cls) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        // An empty array gives an empty list; text that parses to anything other than an array
        // makes getAsJsonArray throw instead.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
