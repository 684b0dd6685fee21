/*
 * Describes one recruitment detail response made of a status code, a message and a single record.
 * The record holds a long id and text fields for company, ship, post, workplace and contacts. It
 * also holds two boxed Long ids. Access is through getters only.
 */
package melraria.haiyunyihao.model;

public class RecruitDataModel {
    private int returnCode;
    private String msg;
    private DataBean data;

    public int getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive long that defaults to 0, unlike postId and shipGradeId below, which are boxed
         * and can be null.
         */
        private long oid;
        private String browseRecord;
        private String createTime;
        private String salary;
        private String company;
        private String shipName;
        private String shipHarbor;
        private String shipTonnage;
        /**
         * Text value paired with the numeric shipGradeId below; nothing here keeps the two
         * consistent.
         */
        private String shipGrade;
        private String post;
        private String workPlace;
        private String contacts;
        private String contactNumber;
        private String remarks;
        /**
         * Boxed Long, so getPostId may return null, and assigning the result to a long then throws
         * NullPointerException. The same holds for shipGradeId.
         */
        private Long postId;
        private Long shipGradeId;

        public long getOid() {
            return oid;
        }

        public String getBrowseRecord() {
            return browseRecord;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSalary() {
            return salary;
        }

        public String getCompany() {
            return company;
        }

        public String getShipName() {
            return shipName;
        }

        public String getShipHarbor() {
            return shipHarbor;
        }

        public String getShipTonnage() {
            return shipTonnage;
        }

        public String getShipGrade() {
            return shipGrade;
        }

        public String getPost() {
            return post;
        }

        public String getWorkPlace() {
            return workPlace;
        }

        public String getContacts() {
            return contacts;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getRemarks() {
            return remarks;
        }

        public Long getPostId() {
            return postId;
        }

        public Long getShipGradeId() {
            return shipGradeId;
        }
    }
}
