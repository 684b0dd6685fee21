/*
 * Holds a status code and a list of entries, each a hotline string and a working hours string.
 * There is no message field.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class CustomerPhoneModel {
    private int returnCode;
    private List<DataBean> data;

    public int getReturnCode() {
        return returnCode;
    }

    /**
     * Null if never filled, so check it before reading an entry.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String customerHotline;
        private String workingHours;

        public String getCustomerHotline() {
            return customerHotline;
        }

        public String getWorkingHours() {
            return workingHours;
        }
    }
}
