// Stands in for the MobAPI web-service SDK's entry class. Its one service here, Weather, answers from
// a small data file instead of the web service.
package com.mob.mobapi;

import android.content.Context;

import com.mob.mobapi.apis.Weather;

public class MobAPI {

    /** The stand-in reads a local file, so it needs no app key. */
    public static void initSDK(Context context, String appKey) {
    }

    /** The service of that name, or null for one the stand-in does not have. */
    public static API getAPI(String name) {
        return "Weather".equals(name) ? new Weather() : null;
    }
}
