/*
 * Reply shape for a list of ships: returnCode and msg report the outcome, and data holds one entry
 * per item with its int oid, company, head image URL and nick name. All fields are exposed through
 * getters only, so entries cannot be changed after parsing.
 */
package melraria.haiyunyihao.features.mycenter.activities.fragment.model;

import java.util.List;

public class AttentionShipModel {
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
        private int oid;
        private String company;
        private String headImgUrl;
        private String nickName;

        public int getOid() {
            return oid;
        }

        public String getCompany() {
            return company;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
