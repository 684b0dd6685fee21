/*
 * Holds a parsed reply: a status code and a list of entries, each carrying only a ship id as a
 * long.
 */
package melraria.haiyunyihao.features.gaodelocation;

import java.util.List;

public class SearchBean {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private long shipID;

        public long getShipID() {
            return shipID;
        }
    }
}
