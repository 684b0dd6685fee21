/*
 * Two static, mutable holders: an Activity list that starts empty and an int that starts at 9.
 */
package melraria.haiyunyihao.constants;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {

    public static List<Activity> activityList = new ArrayList();
    public static int num = 9;
}
