/*
 * Holds a paged file list. The top-level data is a wrapper with the entries and a maxPage count,
 * so entries are read through getData().getData(). Each entry has a url, a long fileId, the old
 * file name and an upload time string.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class DocListModel {
    private int returnCode;
    private String msg;
    private DataBeanX data;

    public int getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * If the wrapper is null the second getData() call throws NullPointerException, so both
         * levels need null checks.
         */
        private List<DataBean> data;
        private int maxPage;

        public List<DataBean> getData() {
            return data;
        }

        public int getMaxPage() {
            return maxPage;
        }

        public static class DataBean {
            private String url;
            private long fileId;
            private String oldFileName;
            private String uploadTime;

            public String getUrl() {
                return url;
            }

            public long getFileId() {
                return fileId;
            }

            public String getOldFileName() {
                return oldFileName;
            }

            public String getUploadTime() {
                return uploadTime;
            }
        }
    }
}
