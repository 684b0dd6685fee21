/*
 * Wraps returnCode, msg and a list of DataBean rows whose type also implements Parcelable, so a
 * single row can be written into a Parcel and rebuilt from it. writeToParcel and CREATOR form a
 * pair whose field order must match.
 */
package melraria.haiyunyihao.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ShipDynamicModel {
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

    public static class DataBean implements Parcelable {
        private String emptyLoadPort;
        private String tonnage;
        private String emptyLoadTime;
        private int oid;
        private int isTop;

        public String getEmptyLoadPort() {
            return emptyLoadPort;
        }

        public String getTonnage() {
            return tonnage;
        }

        public String getEmptyLoadTime() {
            return emptyLoadTime;
        }

        public int getOid() {
            return oid;
        }

        public int getIsTop() {
            return isTop;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is fixed: the three strings, then oid and isTop as ints. CREATOR reads in
            // exactly this order, so a field added here must be read at the same position there.
            dest.writeString(emptyLoadPort);
            dest.writeString(tonnage);
            dest.writeString(emptyLoadTime);
            dest.writeInt(oid);
            dest.writeInt(isTop);
        }

        /**
         * Android finds this public static final field by the name CREATOR when unparcelling.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                // The anonymous class is nested in DataBean, so it can assign the private fields
                // directly.
                DataBean b = new DataBean();
                b.emptyLoadPort = in.readString();
                b.tonnage = in.readString();
                b.emptyLoadTime = in.readString();
                b.oid = in.readInt();
                b.isTop = in.readInt();
                return b;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
