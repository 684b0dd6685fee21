/*
 * Holds a status code, a message and one project detail record. The record has browse record,
 * needed number, project and company names, address, contacts, remarks, ship type with its long
 * id, an int follow flag and a picture list. Pictures are nested PicListBean entries pairing a url
 * with a long pid. The class only reads these fields; they are set from outside.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class EngineerProjectDetailsModel {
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
         * browseRecord and needNumber are strings, so counting or arithmetic on them needs parsing
         * first.
         */
        private String browseRecord;
        private String needNumber;
        private String projectName;
        private String projectCompany;
        private String companyAddress;
        private String contactNumber;
        private String contacts;
        private String remarks;
        private int isFollow;
        /**
         * Null when unfilled, so check before iterating. A null list and an empty list are
         * different states here.
         */
        private List<PicListBean> picList;
        private String shipType;
        private long shipTypeId;

        public String getBrowseRecord() {
            return browseRecord;
        }

        public String getNeedNumber() {
            return needNumber;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectCompany() {
            return projectCompany;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getContacts() {
            return contacts;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public String getShipType() {
            return shipType;
        }

        public long getShipTypeId() {
            return shipTypeId;
        }

        /**
         * Has the same fields as the picture entries in the other detail models but is a separate
         * type, so lists of them cannot be assigned across models.
         */
        public static class PicListBean {
            private String url;
            private long pid;

            public String getUrl() {
                return url;
            }

            public long getPid() {
                return pid;
            }
        }
    }
}
