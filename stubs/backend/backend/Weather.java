/*
 * Part of the stand-in for the app's backend (see Backend): the marine weather of the weather screens. The notice line
 * and the weather reports (newest first) come from the data file reference.json; a report's page is what
 * WeatherStateDetailsAct's WebView loads.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Weather {

    Weather(Backend b) {
        b.api("service/findWeatherNotice.ns", r -> Backend.ok(b.ref("weatherNotice")));
        b.api("service/findWeather.ns", r -> Backend.ok(b.ref("weatherReports")));
        b.api("service/findWeatherList.ns", r -> {
            List<JsonElement> reports = new ArrayList<>();
            for (JsonElement e : (JsonArray) b.ref("weatherReports")) reports.add(e);
            return Backend.ok(Backend.page(reports, r));
        });
        b.on("weather-host.example/api/service/findWeatherDetails.ns", r -> {
            JsonObject e = b.refFind("weatherReports", "oid", r.need("oid", "缺少oid"));
            if (e == null) throw new Backend.Refused(404, "没有这条预报");
            return Backend.Raw.html(e.get("title").getAsString(), "<p>" + e.get("createTime").getAsString() + "</p>"
                    + e.get("content").getAsString());
        });
    }
}
