/*
 * Holds a parsed reply with a status code and a list of entries, each with a name and a latitude
 * and longitude stored as longs, so they hold whole numbers only.
 */
package melraria.haiyunyihao.features.gaodelocation;

import java.util.List;

public class SingleShipQuery {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private long lat;
        private long lon;
        private String name;

        public long getLat() {
            return lat;
        }

        public long getLon() {
            return lon;
        }

        public String getName() {
            return name;
        }
    }
}
