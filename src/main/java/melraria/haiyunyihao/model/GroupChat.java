/*
 * Holds a list of entries, each pairing a boxed numeric id with a group name, read through getters
 * only.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class GroupChat {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Boxed Long, so getOid can return null; unboxing that into a long throws
         * NullPointerException.
         */
        private Long oid;
        private String groupName;

        public Long getOid() {
            return oid;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
