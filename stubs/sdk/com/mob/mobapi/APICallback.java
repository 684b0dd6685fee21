// Stands in for the MobAPI web-service SDK's callback of a service request.
package com.mob.mobapi;

import java.util.Map;

public interface APICallback {
    void onSuccess(API api, int action, Map<String, Object> result);

    void onError(API api, int action, Throwable details);
}
