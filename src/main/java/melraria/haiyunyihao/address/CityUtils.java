/*
 * Loads the province, city and area hierarchy from the bundled SQLite file once and keeps it in
 * three static lists shaped for ChooseCityUtil.initPickView. initCitys first has DBManager copy
 * the database into place, then opens the file itself and walks each province, querying its cities
 * and then each city's areas. Every province and city gets at least one entry at the next level,
 * using a placeholder AreaBean when a query finds none. This keeps index i of options1Items lined
 * up with index i of options2Items and options3Items.
 */
package melraria.haiyunyihao.address;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class CityUtils {
    public static ArrayList<AreaBean> options1Items = new ArrayList<>();
    public static ArrayList<ArrayList<AreaBean>> options2Items = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();

    public static void initCitys(Context mcontext){
        // The load is skipped only when all three lists are non-empty, so a database with no
        // provinces leaves them empty and every later call reloads.
        if (options1Items.size() > 0
                && options2Items.size() > 0
                && options3Items.size() > 0) {
            //说明数据已经初始化过 不用再弄一遍了
            return;
        }

        options1Items.clear();
        options2Items.clear();
        options3Items.clear();

        // Opening and closing through DBManager only serves to copy the raw resource to DB_PATH on
        // first run; the tables are read through a separate connection opened below.
        DBManager dbManager = new DBManager(mcontext);
        dbManager.openDateBase();
        dbManager.closeDatabase();

        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(DBManager.DB_PATH + "/" + DBManager.DB_NAME, null);
        // options1Items is replaced by a new list here, so a reference taken before this call
        // still points to the old list.
        options1Items = dbManager.findProvince(database);
        for (AreaBean p: options1Items) {
            ArrayList<AreaBean> city = new ArrayList<>();
            city = dbManager.findCity(database, p);
            ArrayList<ArrayList<AreaBean>> area = new ArrayList<>();
            if (city.size() > 0) {
                options2Items.add(city);
                for (AreaBean c: city) {
                    ArrayList<AreaBean> area1 = new ArrayList<>();
                    area1 = dbManager.findArea(database, c);
                    if (area1.size() > 0) {
                        area.add(area1);
                    } else {
                        // A city with no areas gets one placeholder area so the third column is
                        // never empty for it.
                        area1.add(new AreaBean("0","","0"));
                        area.add(area1);
                    }
                }
            } else {

                // A province with no cities gets one placeholder city and one placeholder area
                // list, so both lower columns still have an item at that index.
                city.add(new AreaBean("0","","0"));
                options2Items.add(city);

                //添加三级空数据用于防止集合下标越界
                ArrayList<AreaBean> area1 = new ArrayList<>();
                area1.add(new AreaBean("0","","0"));
                area.add(area1);
            }
            // Exactly one area list is added per province, matching the one city list added above.
            options3Items.add(area);
        }

        database.close();
    }
}
