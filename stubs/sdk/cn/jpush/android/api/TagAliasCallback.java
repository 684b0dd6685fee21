// Stands in for the JPush push-service SDK's callback of an alias/tags request.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** code 0 is a success; the push server's other codes are failures (6002: timed out). */
    void gotResult(int code, String alias, Set<String> tags);
}
