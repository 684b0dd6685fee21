/*
 * Wraps returnCode, msg and a list of DataBean rows, each with a picture URL, a long oid, a name,
 * an int integral and a price string. The row type is Parcelable, so writeToParcel and CREATOR
 * must handle the same fields in the same order.
 */
package melraria.haiyunyihao.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ShopGiftListModel {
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
        private String picURL;
        private long oid;
        private String name;
        private int integral;
        private String price;

        public String getPicURL() {
            return picURL;
        }

        public long getOid() {
            return oid;
        }

        public String getName() {
            return name;
        }

        public int getIntegral() {
            return integral;
        }

        public String getPrice() {
            return price;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(picURL);
            // writeLong here pairs with readLong in CREATOR; reading it as an int would misalign
            // every later field.
            dest.writeLong(oid);
            dest.writeString(name);
            // After the long oid come name, integral and price; any new field must go at matching
            // positions on both sides.
            dest.writeInt(integral);
            dest.writeString(price);
        }

        /**
         * Must stay public static final and be named CREATOR for Android to find it.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                DataBean b = new DataBean();
                b.picURL = in.readString();
                b.oid = in.readLong();
                b.name = in.readString();
                b.integral = in.readInt();
                b.price = in.readString();
                return b;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
