/*
 * Holds a response of a status code, a message and a list of entries. Each entry has post, salary,
 * harbor, company, tonnage and an int id. Every field is read-only here, with getters and no
 * setters or constructors.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class AllRecruitModel {
    private int returnCode;
    private String msg;
    private List<DataBean> data;

    public int getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String post;
        private String salary;
        private String shipHarbor;
        private String company;
        private String shipTonnage;
        /**
         * oid is a primitive int here, so it reads 0 when it was never filled.
         */
        private int oid;

        public String getPost() {
            return post;
        }

        public String getSalary() {
            return salary;
        }

        public String getShipHarbor() {
            return shipHarbor;
        }

        public String getCompany() {
            return company;
        }

        public String getShipTonnage() {
            return shipTonnage;
        }

        public int getOid() {
            return oid;
        }
    }
}
