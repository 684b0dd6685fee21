/*
 * Carries a login response made of a status code, a message and a user record. The record holds an
 * int id, two token strings, profile text fields and a list of roles. Each role exposes only its
 * name. All access goes through getters.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class LoginModel {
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
         * An int here, unlike the long ids in most other models of this package, so code that
         * handles ids generically must convert.
         */
        private int oid;
        private String token;
        private String headImgUrl;
        private String nickName;
        private String sex;
        private String realName;
        private String mobileTel;
        private String rongCloudToken;
        private String company;
        private String address;
        private String street;
        /**
         * Null if unassigned, so callers must null-check before iterating the roles.
         */
        private List<MemberRoleBean> memberRole;

        public int getOid() {
            return oid;
        }

        public String getToken() {
            return token;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSex() {
            return sex;
        }

        public String getRealName() {
            return realName;
        }

        public String getMobileTel() {
            return mobileTel;
        }

        public String getRongCloudToken() {
            return rongCloudToken;
        }

        public String getCompany() {
            return company;
        }

        public String getAddress() {
            return address;
        }

        public String getStreet() {
            return street;
        }

        public List<MemberRoleBean> getMemberRole() {
            return memberRole;
        }

        /**
         * Keeps only the role name; RoleModel.DataBean also carries a roleId, so the two role
         * types are not interchangeable.
         */
        public static class MemberRoleBean {
            private String roleName;

            public String getRoleName() {
                return roleName;
            }
        }
    }
}
