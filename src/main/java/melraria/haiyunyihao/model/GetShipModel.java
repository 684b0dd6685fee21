/*
 * Holds a status code, a message and a list of ship contact entries that can be written to an
 * Android Parcel. writeToParcel writes contact, moblie, weixin, oid, shipTonnage and shipName in
 * that order, and CREATOR reads them back in the same order into a fresh DataBean. Only the nested
 * entry is Parcelable; the outer response is not.
 */
package melraria.haiyunyihao.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class GetShipModel {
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
        private String contact;
        private String moblie;
        private String weixin;
        private long oid;
        private String shipTonnage;
        private String shipName;

        public String getContact() {
            return contact;
        }

        public String getMoblie() {
            return moblie;
        }

        public String getWeixin() {
            return weixin;
        }

        public long getOid() {
            return oid;
        }

        public String getShipTonnage() {
            return shipTonnage;
        }

        public String getShipName() {
            return shipName;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match createFromParcel exactly. Swapping two writes shifts
            // every later read, for example calling readLong where a string was written.
            dest.writeString(contact);
            dest.writeString(moblie);
            dest.writeString(weixin);
            dest.writeLong(oid);
            dest.writeString(shipTonnage);
            dest.writeString(shipName);
        }

        /**
         * Android looks this field up by the name CREATOR, so it must stay public static final
         * under that name.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                DataBean b = new DataBean();
                b.contact = in.readString();
                b.moblie = in.readString();
                b.weixin = in.readString();
                b.oid = in.readLong();
                b.shipTonnage = in.readString();
                b.shipName = in.readString();
                return b;
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the given size with every slot null.
                return new DataBean[size];
            }
        };
    }
}
