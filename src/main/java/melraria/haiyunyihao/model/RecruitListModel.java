/*
 * Wraps a response listing recruitment summaries with a long id, post, salary, harbor, tonnage,
 * company and an isTop flag. These fields are a subset of RecruitDataModel.DataBean, plus isTop.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class RecruitListModel {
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
        private long oid;
        private String post;
        private String salary;
        private String shipHarbor;
        private String shipTonnage;
        private String company;
        /**
         * An int flag that defaults to 0; callers interpret its value, not this class.
         */
        private int isTop;

        public long getOid() {
            return oid;
        }

        public String getPost() {
            return post;
        }

        public String getSalary() {
            return salary;
        }

        public String getShipHarbor() {
            return shipHarbor;
        }

        public String getShipTonnage() {
            return shipTonnage;
        }

        public String getCompany() {
            return company;
        }

        public int getIsTop() {
            return isTop;
        }
    }
}
