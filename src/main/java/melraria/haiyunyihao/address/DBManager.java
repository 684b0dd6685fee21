/*
 * Copies the bundled raw database resource into the app's data directory on first use and reads
 * the Province, City and Area tables from it into AreaBean lists. openDateBase copies only when no
 * file exists at DB_PATH/DB_NAME. The find methods work on whatever SQLiteDatabase they are given
 * rather than the one this class holds, so callers such as CityUtils open the copied file
 * themselves. Cities are matched to a province by provinceCode, and areas to a city by cityCode,
 * each compared with the parent's code.
 */
package melraria.haiyunyihao.address;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import melraria.haiyunyihao.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DBManager {

    /**
     * Chunk size in bytes for copying the raw resource to the file.
     */
    private final int BUFFER_SIZE = 400000;
    public static final String DB_NAME = "tumu.db";//保存的数据库文件名
    private static final String PACKAGE_NAME = "melraria.haiyunyihao";//包名
    /**
     * Environment.getDataDirectory() is "/data", so this becomes "/data/data/melraria.haiyunyihao".
     */
    public static final String DB_PATH = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + PACKAGE_NAME;//在手机里存放数据库的位置
    private SQLiteDatabase database;
    private Context mContext;


    public DBManager(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the result in database, which stays null on a new instance when the file already
     * existed or the copy failed; closeDatabase then does nothing.
     */
    public void openDateBase() {
        this.database = this.openDateBase(DB_PATH + "/" + DB_NAME);
    }

    //生成数据库文件到data目录下
    private SQLiteDatabase openDateBase(String dbfile) {
        File f = new File(dbfile);
        // An existing file is never overwritten, so changes to the raw resource do not reach
        // devices that already hold a copy.
        if (!f.exists()) {
            // Creates DB_PATH if it is missing, so that FileOutputStream can create the file
            // inside it.
            f.getParentFile().mkdirs();
            //加载tumu.db这个数据库文件的到输入流
            InputStream is = this.mContext.getResources().openRawResource(R.raw.tumu);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(dbfile);
                //创建byte数组 用于分块写入从输入流中读取的数据
                byte[] buffer = new byte[BUFFER_SIZE];
                int count = 0;
                //循环从输入流中读取 buffer字节
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);    //将读取的输入流写入到输出流
                }
                fos.close();
                is.close();

                // Returned only after a complete copy; the finally block still runs and closes
                // both streams again.
                return SQLiteDatabase.openOrCreateDatabase(dbfile, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed copy deletes the half-written file so the next call sees no file and
                // tries the copy again.
                f.delete();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when the file already existed or the copy failed; returns the current field,
        // which is null on a new instance.
        return database;
    }

    //数据库表的字段
    public String PROVINCE_TABLE_NAME = "Province";
    /**
     * Column names read by the find methods; each table keys its rows by code and labels them by
     * name.
     */
    public String PROVINCE_COL_ID = "code";
    public String PROVINCE_COL_NAME = "name";

    public String CITY_TABLE_NAME = "City";
    public String CITY_COL_ID = "code";
    public String CITY_COL_NAME = "name";
    public String CITY_COL_PROVINCE = "provinceCode";

    public String AREA_TABLE_NAME = "Area";
    public String AREA_COL_ID = "code";
    public String AREA_COL_NAME = "name";
    public String AREA_COL_CITY = "cityCode";

    /**
     * Closes only the connection held by this instance, not any database passed to the find
     * methods.
     */
    public void closeDatabase() {
        if (this.database != null && this.database.isOpen()) {
            this.database.close();
        }
    }

    public ArrayList<AreaBean> findProvince(SQLiteDatabase db) {
        ArrayList<AreaBean> provice = new ArrayList<AreaBean>();
        // The table name is written literally into this query, so PROVINCE_TABLE_NAME does not
        // affect it. Each row becomes an AreaBean built from code and name, in cursor order, and
        // an empty table gives an empty list.
        Cursor cursor = db.rawQuery("SELECT * FROM Province", null);
        while (cursor.moveToNext()) {
            AreaBean entity = new AreaBean(
                    cursor.getString(cursor.getColumnIndex(PROVINCE_COL_ID)),
                    cursor.getString(cursor.getColumnIndex(PROVINCE_COL_NAME))
            );
            provice.add(entity);
        }
        cursor.close();
        return provice;
    }

    public ArrayList<AreaBean> findCity(SQLiteDatabase db, AreaBean p) {
        ArrayList<AreaBean> citys = new ArrayList<AreaBean>();
        Log.d("xxx","xx");
        // The province code is bound as a selection argument, so only rows whose provinceCode
        // equals p's code match. No match gives an empty list, which CityUtils replaces with a
        // placeholder.
        Cursor cursor = db.rawQuery("SELECT * FROM " + CITY_TABLE_NAME + " WHERE " + CITY_COL_PROVINCE + " = ?", new String[]{p.getCode()});
        while (cursor.moveToNext()) {
            AreaBean entity = new AreaBean(
                    cursor.getString(cursor.getColumnIndex(CITY_COL_ID)),
                    cursor.getString(cursor.getColumnIndex(CITY_COL_NAME)),
                    cursor.getString(cursor.getColumnIndex(CITY_COL_PROVINCE))
            );
            citys.add(entity);
        }
        cursor.close();
        return citys;
    }

    public ArrayList<AreaBean> findArea(SQLiteDatabase db, AreaBean c) {
        ArrayList<AreaBean> areas = new ArrayList<AreaBean>();
        // Same pattern one level down: rows of Area whose cityCode equals c's code, each built
        // from code, name and cityCode.
        Cursor cursor = db.rawQuery("SELECT * FROM " + AREA_TABLE_NAME + " WHERE " + AREA_COL_CITY + " = ?", new String[]{c.getCode()});
        while (cursor.moveToNext()) {
            AreaBean entity = new AreaBean(
                    cursor.getString(cursor.getColumnIndex(AREA_COL_ID)),
                    cursor.getString(cursor.getColumnIndex(AREA_COL_NAME)),
                    cursor.getString(cursor.getColumnIndex(AREA_COL_CITY))
            );
            areas.add(entity);
        }
        cursor.close();
        return areas;
    }
}
