/*
 * Carries a merchant payment order read from a scanned code and lets it cross between Android
 * components as a Parcelable. The outer object writes three inherited BaseEntity values and then
 * its ResultBean, which writes its six Strings. Each constructor reads back the same values in the
 * same order that its writeToParcel writes them, and that order is the only contract between the
 * two sides.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 扫商家付款码得到的订单：Result 是商家和金额。整个对象作为 "obj" 交给钱包支付界面，所以可以打包。
 */
public class QrStringEntity extends BaseEntity implements Parcelable {

    private ResultBean Result;

    public QrStringEntity() {
    }

    /**
     * Reads errorCode, token and vToken in exactly the order writeToParcel writes them; reordering
     * either side shifts every later value into the wrong field.
     */
    protected QrStringEntity(Parcel in) {
        setErrorCode(in.readInt());
        setToken(in.readString());
        setvToken(in.readString());
        // The class loader of ResultBean lets the parcel rebuild the nested object; a null Result
        // written by writeParcelable comes back as null.
        Result = in.readParcelable(ResultBean.class.getClassLoader());
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are carried: every field is an int, a String or a
        // ResultBean of Strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getErrorCode());
        dest.writeString(getToken());
        dest.writeString(getvToken());
        // The flags are passed on so the nested bean is written under the same write mode as its
        // parent.
        dest.writeParcelable(Result, flags);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the object; newArray
     * only allocates, leaving each slot null.
     */
    public static final Creator<QrStringEntity> CREATOR = new Creator<QrStringEntity>() {
        @Override
        public QrStringEntity createFromParcel(Parcel in) {
            return new QrStringEntity(in);
        }

        @Override
        public QrStringEntity[] newArray(int size) {
            return new QrStringEntity[size];
        }
    };

    /**
     * orders 订单号，money 金额，machid 商户号，shopname/shoplogo 商家名称和头像，
     * sendmonty 互助任务的酬金。
     */
    public static class ResultBean implements Parcelable {
        private String orders;
        /**
         * Money is text, not a number, so the parcel carries it unchanged and any rounding is left
         * to whoever parses it.
         */
        private String money;
        private String machid;
        private String shopname;
        private String shoplogo;
        private String sendmonty;

        public ResultBean() {
        }

        /**
         * Six readString calls in the order orders, money, machid, shopname, shoplogo, sendmonty,
         * matching writeToParcel one for one; a null String survives the round trip as null.
         */
        protected ResultBean(Parcel in) {
            orders = in.readString();
            money = in.readString();
            machid = in.readString();
            shopname = in.readString();
            shoplogo = in.readString();
            sendmonty = in.readString();
        }

        public String getOrders() {
            return orders;
        }

        public void setOrders(String orders) {
            this.orders = orders;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMachid() {
            return machid;
        }

        public void setMachid(String machid) {
            this.machid = machid;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShoplogo() {
            return shoplogo;
        }

        public void setShoplogo(String shoplogo) {
            this.shoplogo = shoplogo;
        }

        public String getSendmonty() {
            return sendmonty;
        }

        public void setSendmonty(String sendmonty) {
            this.sendmonty = sendmonty;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(orders);
            dest.writeString(money);
            dest.writeString(machid);
            dest.writeString(shopname);
            dest.writeString(shoplogo);
            dest.writeString(sendmonty);
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }
}
