/*
 * Base for items that convert themselves to and from a JSON object.
 */
package melraria.haiyunyihao.widget.draggridview;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseItem {

    public abstract JSONObject toJson() throws JSONException;

    public abstract void fromJson(JSONObject result);

}
