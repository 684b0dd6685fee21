/*
 * Wraps a list response whose entries can be passed between Android components as Parcelables.
 * writeToParcel writes the ten entry fields in a fixed order. CREATOR.createFromParcel reads them
 * back in that same order into a fresh DataBean, so the two sequences must always change together.
 * The outer wrapper is not Parcelable; only its entries are.
 */
package melraria.haiyunyihao.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class PublicPalletModel {
    private int returnCode;
    private List<DataBean> data;

    public int getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String dischargePort;
        private String loadingPort;
        private String tonnage;
        private String floatTonnage;
        private String loadingDate;
        private int floatLoadingDate;
        private String productName;
        private String isPrice;
        private String price;
        private int oid;

        public String getDischargePort() {
            return dischargePort;
        }

        public String getLoadingPort() {
            return loadingPort;
        }

        public String getTonnage() {
            return tonnage;
        }

        public String getFloatTonnage() {
            return floatTonnage;
        }

        public String getLoadingDate() {
            return loadingDate;
        }

        public int getFloatLoadingDate() {
            return floatLoadingDate;
        }

        public String getProductName() {
            return productName;
        }

        public String getIsPrice() {
            return isPrice;
        }

        public String getPrice() {
            return price;
        }

        public int getOid() {
            return oid;
        }

        /**
         * Returns 0 because no field is a file descriptor, which is the only special content this
         * flag reports.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(dischargePort);
            dest.writeString(loadingPort);
            dest.writeString(tonnage);
            dest.writeString(floatTonnage);
            dest.writeString(loadingDate);
            // floatLoadingDate and oid go through writeInt, so their slots must be read with
            // readInt; mixing an int slot with a string slot shifts every later field.
            dest.writeInt(floatLoadingDate);
            dest.writeString(productName);
            dest.writeString(isPrice);
            dest.writeString(price);
            dest.writeInt(oid);
        }

        /**
         * Android finds the creator by this exact public static final name CREATOR, so renaming it
         * breaks unparcelling.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                // Built with the implicit no-arg constructor; the anonymous class can assign the
                // private fields because it is nested inside DataBean.
                DataBean b = new DataBean();
                b.dischargePort = in.readString();
                b.loadingPort = in.readString();
                b.tonnage = in.readString();
                b.floatTonnage = in.readString();
                // Reads mirror writeToParcel step by step: five strings, then an int, then three
                // strings, then an int.
                b.loadingDate = in.readString();
                b.floatLoadingDate = in.readInt();
                b.productName = in.readString();
                b.isPrice = in.readString();
                b.price = in.readString();
                b.oid = in.readInt();
                return b;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
