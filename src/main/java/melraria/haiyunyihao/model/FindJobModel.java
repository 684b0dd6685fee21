/*
 * Holds a status code, a message and a list of entries, each with post, salary, age, crew grade,
 * origin and an int id.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class FindJobModel {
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
        /**
         * age is a string like salary, so a missing age reads null and numeric filtering needs
         * parsing first.
         */
        private String age;
        private String crewGrade;
        private String origin;
        private int oid;

        public String getPost() {
            return post;
        }

        public String getSalary() {
            return salary;
        }

        public String getAge() {
            return age;
        }

        public String getCrewGrade() {
            return crewGrade;
        }

        public String getOrigin() {
            return origin;
        }

        public int getOid() {
            return oid;
        }
    }
}
