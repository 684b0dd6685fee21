/*
 * Holds a status code, a message and one nested record of head image url, company, phone, address,
 * nickname and an int follow flag.
 */
package melraria.haiyunyihao.model;

public class BussinessMsgModel {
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

    /**
     * Has the same fields as the record in BusinessPersonalInfoModel except oid, so code that
     * needs an id cannot take it from this type.
     */
    public static class DataBean {
        private String headImgUrl;
        private String company;
        private String mobileTel;
        private String address;
        private String nickName;
        private int isFollow;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getCompany() {
            return company;
        }

        public String getMobileTel() {
            return mobileTel;
        }

        public String getAddress() {
            return address;
        }

        public String getNickName() {
            return nickName;
        }

        public int getIsFollow() {
            return isFollow;
        }
    }
}
