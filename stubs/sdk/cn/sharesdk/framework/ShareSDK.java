// Stands in for the ShareSDK social-sharing SDK's entry class. The stand-in shares through Android's
// own share chooser (see OnekeyShare), which needs no set-up.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
