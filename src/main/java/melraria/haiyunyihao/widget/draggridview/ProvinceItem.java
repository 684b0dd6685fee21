package melraria.haiyunyihao.widget.draggridview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A cell of the home grid: id (its place in the default order), name, icon and the screen it
 * opens.
 */
public class ProvinceItem extends BaseItem {

    private int id;
    private String name;
    private final int iconRes;
    private final Class<?> t;

    public ProvinceItem(int id, String name, int iconRes, Class<?> t) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.t = t;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * The screen the cell opens.
     */
    public Class<?> getT() {
        return t;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("id", id).put("name", name);
    }

    @Override
    public void fromJson(JSONObject result) {
        id = result.optInt("id");
        name = result.optString("name");
    }
}
