/*
 * Holds a status code, a message and a list of project summaries. Each has a long id, preview url,
 * project name, ship type, company, needed number and an int top flag.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class EngineerProjectModel {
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

    /**
     * Has the same fields as AllProjectModel.DataSean except that oid is long here and int there,
     * so moving an id from this type into that one needs a cast that can drop high bits.
     */
    public static class DataBean {
        private long oid;
        private String previewURL;
        private String projectName;
        private String shipType;
        private String projectCompany;
        private String needNumber;
        private int isTop;

        public long getOid() {
            return oid;
        }

        public String getPreviewURL() {
            return previewURL;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getShipType() {
            return shipType;
        }

        public String getProjectCompany() {
            return projectCompany;
        }

        public String getNeedNumber() {
            return needNumber;
        }

        public int getIsTop() {
            return isTop;
        }
    }
}
