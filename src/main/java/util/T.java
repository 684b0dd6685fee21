/*
 * Toast wrappers in two families: the show methods display only while the static isShow switch is
 * true, and the mustShow methods ignore it. Each one skips silently when the context is null, and
 * the int overloads pass the value to Toast.makeText as a string resource id.
 */
package util;

import android.content.Context;
import android.widget.Toast;

public class T {
    /**
     * Throwing here keeps the class usable only through its static methods, even when the
     * constructor is reached by reflection.
     */
    private T() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("Cannot be instantiated");
    }

    //Toast 开关 可以控制整个项目中Toast的显示或者隐藏
    public static boolean isShow = false;

    public static void showShort(Context ctx, CharSequence msg) {
        if (isShow && ctx != null) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void mustShowShort(Context ctx, CharSequence msg) {
        if (ctx != null) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showShort(Context ctx, int msg) {
        if (isShow && ctx != null) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void mustShowShort(Context ctx, int msg) {
        if (ctx != null) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLong(Context ctx, CharSequence msg) {
        if (isShow && ctx != null) {
            Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void mustShowLong(Context ctx, CharSequence msg) {
        if (ctx != null) {
            Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void showLong(Context ctx, int msg) {
        if (isShow && ctx != null) {
            Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void mustShowLong(Context ctx, int msg) {
        if (ctx != null) {
            Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * duration is handed straight to Toast.makeText, normally Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void show(Context ctx, CharSequence msg, int duration) {
        if (isShow && ctx != null) {
            Toast.makeText(ctx, msg, duration).show();
        }
    }

    public static void mustShow(Context ctx, CharSequence msg, int duration) {
        if (ctx != null) {
            Toast.makeText(ctx, msg, duration).show();
        }
    }

    public static void show(Context ctx, int msg, int duration) {
        if (isShow && ctx != null) {
            Toast.makeText(ctx, msg, duration).show();
        }
    }

    /**
     * Resource-id counterpart of mustShow above; it shows regardless of isShow.
     */
    public static void mustshow(Context ctx, int msg, int duration) {
        if (ctx != null) {
            Toast.makeText(ctx, msg, duration).show();
        }
    }

}
