/*
 * Wraps a response listing summary entries. Each entry has a numeric id, post, salary, origin,
 * crew grade, age and an isTop flag. Only getters are declared, so entries are read-only through
 * this class.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class JobFindListModel {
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
        /**
         * Primitive long, so a missing id reads as 0.
         */
        private long oid;
        private String post;
        private String salary;
        private String origin;
        private String crewGrade;
        /**
         * Age is text, not a number, so sorting or comparing it needs parsing first.
         */
        private String age;
        /**
         * Kept as an int rather than a boolean, so callers compare its numeric value themselves.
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

        public String getOrigin() {
            return origin;
        }

        public String getCrewGrade() {
            return crewGrade;
        }

        public String getAge() {
            return age;
        }

        public int getIsTop() {
            return isTop;
        }
    }
}
