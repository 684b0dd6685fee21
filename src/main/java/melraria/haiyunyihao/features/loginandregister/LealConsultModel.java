/*
 * Reply shape whose data list holds entries that each carry only a contactNumber, read through
 * getters.
 */
package melraria.haiyunyihao.features.loginandregister;

import java.util.List;

public class LealConsultModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String contactNumber;

        public String getContactNumber() {
            return contactNumber;
        }
    }
}
