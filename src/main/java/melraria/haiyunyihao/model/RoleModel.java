/*
 * Wraps a response listing roles, each with a text id and a name.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class RoleModel {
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
        private String roleId;
        private String roleName;

        /**
         * The accessors are named getroleId and getroleName with a lower-case r, so callers must
         * use these exact names.
         */
        public String getroleId() {
            return roleId;
        }

        public String getroleName() {
            return roleName;
        }
    }
}
