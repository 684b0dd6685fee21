/*
 * Describes one detail response made of a status code, a message and a single data record. The
 * record holds text fields for the listing, two numeric ids and a list of pictures. Each picture
 * is a URL with a numeric id. Everything is read through getters, and nothing in this class
 * assigns the private fields.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class JobFindModel {
    private int returnCode;
    private String msg;
    /**
     * A single object rather than a list, and null when no value was assigned, so check it before
     * reading fields.
     */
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
        private String browseRecord;
        private String createTime;
        private String salary;
        private String name;
        private String origin;
        private String crewGrade;
        private String age;
        private String contactNumber;
        private String workExperience;
        private String remarks;
        private String post;
        /**
         * May be null, so check it before iterating; each element carries its own url and pid.
         */
        private List<PicListBean> picList;
        /**
         * These ids are primitive longs, so an absent id reads as 0, while the matching text
         * fields crewGrade and post read as null.
         */
        private long crewGradeId;
        private long postId;

        public String getBrowseRecord() {
            return browseRecord;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSalary() {
            return salary;
        }

        public String getName() {
            return name;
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

        public String getContactNumber() {
            return contactNumber;
        }

        public String getWorkExperience() {
            return workExperience;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getPost() {
            return post;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public long getCrewGradeId() {
            return crewGradeId;
        }

        public long getPostId() {
            return postId;
        }

        /**
         * Static nested class, so instances need no enclosing DataBean; pid is a primitive long
         * that defaults to 0.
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
