// Stands in for the MobAPI weather service: a city's weather comes from the data file weather.json
// beside this class (on the class path), keyed by city name; the days of the forecast are dated from
// today. A city the file does not have gets onError, as the service answers a city it does not know.
package com.mob.mobapi.apis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mob.mobapi.API;
import com.mob.mobapi.APICallback;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Weather extends API {

    private static final int ACTION_QUERY = 1;
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public void queryByCityName(String city, APICallback callback) {
        Map<String, Map<String, Object>> cities;
        try (Reader in = new InputStreamReader(Weather.class.getResourceAsStream("weather.json"), StandardCharsets.UTF_8)) {
            cities = new Gson().fromJson(in, new TypeToken<Map<String, Map<String, Object>>>() { }.getType());
        } catch (IOException e) {
            callback.onError(this, ACTION_QUERY, e);
            return;
        }
        Map<String, Object> today = cities.get(city);
        if (today == null) {
            callback.onError(this, ACTION_QUERY, new IllegalArgumentException("no weather for city " + city));
            return;
        }
        today.put("city", city);
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> future = (List<Map<String, Object>>) today.get("future");
        for (Map<String, Object> forecast : future) {
            forecast.put("date", format.format(day.getTime()));
            forecast.put("week", WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        List<Map<String, Object>> result = new ArrayList<>();
        result.add(today);
        Map<String, Object> answer = new HashMap<>();
        answer.put("result", result);
        callback.onSuccess(this, ACTION_QUERY, answer);
    }
}
