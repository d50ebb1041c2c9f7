/*
 * Carries the chosen group-buy item between screens as a Parcelable. writeToParcel writes the
 * seven fields, and the Parcel constructor reads them back in exactly the same order: the four
 * strings, then the two doubles, then the count. CREATOR is how Android rebuilds single instances
 * and arrays from a Parcel. Apart from that it is a plain mutable bean.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The item picked on a group-buy page, handed to the buy screen: the group and its item, the
 * price, icon, count and delivery fee.
 */
public class GrouponProduct implements Parcelable {

    private String groupid;
    private String detailid;
    private String productName;
    private String productIcon;
    private double productPrice;
    private double productSendMoney;
    private int productCount;

    /**
     * No-arg constructor, so the object can be filled through the setters before it is parcelled.
     */
    public GrouponProduct() {
    }

    /**
     * The reads must mirror writeToParcel field by field. A swapped line, or a field added on only
     * one side, shifts every later read and garbles the values.
     */
    protected GrouponProduct(Parcel in) {
        groupid = in.readString();
        detailid = in.readString();
        productName = in.readString();
        productIcon = in.readString();
        productPrice = in.readDouble();
        productSendMoney = in.readDouble();
        productCount = in.readInt();
    }

    /**
     * Must be public static final and named CREATOR, because Android looks it up by that name when
     * unparcelling.
     */
    public static final Creator<GrouponProduct> CREATOR = new Creator<GrouponProduct>() {
        @Override
        public GrouponProduct createFromParcel(Parcel in) {
            return new GrouponProduct(in);
        }

        @Override
        public GrouponProduct[] newArray(int size) {
            return new GrouponProduct[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null String is written as null and reads back as null, so an unset field stays unset
        // after the trip.
        dest.writeString(groupid);
        dest.writeString(detailid);
        dest.writeString(productName);
        dest.writeString(productIcon);
        dest.writeDouble(productPrice);
        dest.writeDouble(productSendMoney);
        dest.writeInt(productCount);
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getDetailid() {
        return detailid;
    }

    public void setDetailid(String detailid) {
        this.detailid = detailid;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public double getProductSendMoney() {
        return productSendMoney;
    }

    public void setProductSendMoney(double productSendMoney) {
        this.productSendMoney = productSendMoney;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }
}
