/*
 * Wraps a response whose data is a list of records. Each record has a trade type, a deal time, an
 * int named dynamic and an integrals value kept as text.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class IntegralRecordModel {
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
        private String tradeType;
        private String dealTime;
        /**
         * Primitive int, so an unset value reads as 0 and can't be told apart from an explicit 0.
         */
        private int dynamic;
        /**
         * Held as a String, so any arithmetic on it needs parsing by the caller.
         */
        private String integrals;

        public String getTradeType() {
            return tradeType;
        }

        public String getDealTime() {
            return dealTime;
        }

        public int getDynamic() {
            return dynamic;
        }

        public String getIntegrals() {
            return integrals;
        }
    }
}
