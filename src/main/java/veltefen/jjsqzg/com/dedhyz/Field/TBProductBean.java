/*
 * Models one shop product as a tree: plain fields for name, unit, prices, sales and contact, then
 * lists of images, SKUs, discounts, full-cut rules and coupons, and one latest evaluation. This
 * class and each nested class implement Serializable and declare serialVersionUID 1L, so the whole
 * product can be written out as one object graph. MainImgBean is shared: it holds both the
 * product's main images and each SKU's own images. ShopDetial's menu product extends this class,
 * so a change to the fields here reaches that type too.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.io.Serializable;
import java.util.List;

/**
 * A product of a shop (TB_Product): prices, images, SKUs and the shop's activities on it.
 * Serializable, because the product detail is handed to the buy screen in an Intent.
 */
public class TBProductBean implements Serializable {

    /**
     * Fixed at 1L so stored or passed copies still read back after compatible edits; changing it
     * makes products written earlier fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Primitive ids default to 0, so 0 means the id was never set.
     */
    private int productid;
    private int shopid;
    private String ProductName;
    private String Unit;
    /**
     * Sales and Cost are doubles, and sums of doubles carry binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004, so format them before showing.
     */
    private double Sales;
    private double Cost;
    /**
     * Two separate values with no check that Min <= Max; both default to 0.0 when absent.
     */
    private double SKUprice_Min;
    private double SKUprice_Max;
    private String Mdetails;
    private String ContactPhone;
    /**
     * A count kept apart from TB_Evaluates, which holds a single evaluation, so EvaluateCount can
     * be larger than what this object lists.
     */
    private int EvaluateCount;
    /**
     * Named mainImg in lower case, unlike the other list fields; the bean property name follows
     * the field, so keep this spelling when editing.
     */
    private List<MainImgBean> mainImg;
    /**
     * Every list here may be null or empty. Each element type is Serializable, and the list
     * implementation must be too for the product to serialize.
     */
    private List<TBSKUBean> TB_SKU;
    private List<TBDiscountBean> TB_Discount;
    private List<TBFullCutBean> TB_FullCuts;
    private List<TBCouponsBean> TB_Coupons;
    private TBEvaluatesBean TB_Evaluates;

    public int getProductid() {
        return productid;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public double getSales() {
        return Sales;
    }

    public void setSales(double Sales) {
        this.Sales = Sales;
    }

    public double getCost() {
        return Cost;
    }

    public void setCost(double Cost) {
        this.Cost = Cost;
    }

    public double getSKUprice_Min() {
        return SKUprice_Min;
    }

    public void setSKUprice_Min(double SKUprice_Min) {
        this.SKUprice_Min = SKUprice_Min;
    }

    public double getSKUprice_Max() {
        return SKUprice_Max;
    }

    public void setSKUprice_Max(double SKUprice_Max) {
        this.SKUprice_Max = SKUprice_Max;
    }

    public String getMdetails() {
        return Mdetails;
    }

    public void setMdetails(String Mdetails) {
        this.Mdetails = Mdetails;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String ContactPhone) {
        this.ContactPhone = ContactPhone;
    }

    public int getEvaluateCount() {
        return EvaluateCount;
    }

    public void setEvaluateCount(int EvaluateCount) {
        this.EvaluateCount = EvaluateCount;
    }

    public List<MainImgBean> getMainImg() {
        return mainImg;
    }

    public void setMainImg(List<MainImgBean> mainImg) {
        this.mainImg = mainImg;
    }

    public List<TBSKUBean> getTB_SKU() {
        return TB_SKU;
    }

    public void setTB_SKU(List<TBSKUBean> TB_SKU) {
        this.TB_SKU = TB_SKU;
    }

    public List<TBDiscountBean> getTB_Discount() {
        return TB_Discount;
    }

    public void setTB_Discount(List<TBDiscountBean> TB_Discount) {
        this.TB_Discount = TB_Discount;
    }

    public List<TBFullCutBean> getTB_FullCuts() {
        return TB_FullCuts;
    }

    public void setTB_FullCuts(List<TBFullCutBean> TB_FullCuts) {
        this.TB_FullCuts = TB_FullCuts;
    }

    public List<TBCouponsBean> getTB_Coupons() {
        return TB_Coupons;
    }

    public void setTB_Coupons(List<TBCouponsBean> TB_Coupons) {
        this.TB_Coupons = TB_Coupons;
    }

    public TBEvaluatesBean getTB_Evaluates() {
        return TB_Evaluates;
    }

    public void setTB_Evaluates(TBEvaluatesBean TB_Evaluates) {
        this.TB_Evaluates = TB_Evaluates;
    }

    /**
     * One image of a product or of a SKU.
     */
    public static class MainImgBean implements Serializable {

        private static final long serialVersionUID = 1L;


        private String imgserver;

        public String getImgserver() {
            return imgserver;
        }

        public void setImgserver(String imgserver) {
            this.imgserver = imgserver;
        }
    }

    /**
     * One SKU: up to two option rows, O (first) and T (second), each with an attribute name (A) and a
     * value name (N). groupid and detailid are set when a group-buy item is shown as a SKU.
     */
    public static class TBSKUBean implements Serializable {

        private static final long serialVersionUID = 1L;


        /**
         * An int id, while groupid and detailid below are Strings that stay null on an ordinary
         * SKU.
         */
        private int skuid;
        /**
         * The names follow the pattern Sku + O/T + A/N + name, but the case varies (SKuONname),
         * and each getter and setter keeps that exact case, so search for the exact spelling.
         */
        private String SkuOAname;
        private String SKuONname;
        /**
         * The T pair may be null on a SKU with only one option row; check it before building a
         * label from both rows.
         */
        private String SkuTAname;
        private String SkuTNname;
        /**
         * The price of this one SKU; it is separate from the product's SKUprice_Min and
         * SKUprice_Max, and nothing here keeps them in step.
         */
        private double Price;
        private List<MainImgBean> TB_Imgs;
        private String groupid;
        private String detailid;

        public int getSkuid() {
            return skuid;
        }

        public void setSkuid(int skuid) {
            this.skuid = skuid;
        }

        public String getSkuOAname() {
            return SkuOAname;
        }

        public void setSkuOAname(String SkuOAname) {
            this.SkuOAname = SkuOAname;
        }

        public String getSKuONname() {
            return SKuONname;
        }

        public void setSKuONname(String SKuONname) {
            this.SKuONname = SKuONname;
        }

        public String getSkuTAname() {
            return SkuTAname;
        }

        public void setSkuTAname(String SkuTAname) {
            this.SkuTAname = SkuTAname;
        }

        public String getSkuTNname() {
            return SkuTNname;
        }

        public void setSkuTNname(String SkuTNname) {
            this.SkuTNname = SkuTNname;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public List<MainImgBean> getTB_Imgs() {
            return TB_Imgs;
        }

        public void setTB_Imgs(List<MainImgBean> TB_Imgs) {
            this.TB_Imgs = TB_Imgs;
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
    }

    /**
     * Discount of the product, e.g. CM_Discount 85 for 85折.
     */
    public static class TBDiscountBean implements Serializable {

        private static final long serialVersionUID = 1L;


        /**
         * An int percent: a price of 20.0 at 85 gives 20.0 * 85 / 100 = 17.0.
         */
        private int CM_Discount;

        public int getCM_Discount() {
            return CM_Discount;
        }

        public void setCM_Discount(int CM_Discount) {
            this.CM_Discount = CM_Discount;
        }
    }

    /**
     * Full-cut rule: CM_Money off when the order reaches CM_Reduce.
     */
    public static class TBFullCutBean implements Serializable {

        private static final long serialVersionUID = 1L;


        /**
         * Both are ints: with CM_Reduce 100 and CM_Money 10, an order of 120 gets 10 off and one
         * of 90 gets none. Fractions of a money unit cannot be expressed.
         */
        private int CM_Reduce;
        private int CM_Money;

        public int getCM_Reduce() {
            return CM_Reduce;
        }

        public void setCM_Reduce(int CM_Reduce) {
            this.CM_Reduce = CM_Reduce;
        }

        public int getCM_Money() {
            return CM_Money;
        }

        public void setCM_Money(int CM_Money) {
            this.CM_Money = CM_Money;
        }
    }

    /**
     * A coupon of the product's shop.
     */
    public static class TBCouponsBean implements Serializable {

        private static final long serialVersionUID = 1L;


        /**
         * Only the coupon id is carried; its amount and terms are not part of this object.
         */
        private int CM_ID;

        public int getCM_ID() {
            return CM_ID;
        }

        public void setCM_ID(int CM_ID) {
            this.CM_ID = CM_ID;
        }
    }

    /**
     * The latest evaluation of the product.
     */
    public static class TBEvaluatesBean implements Serializable {

        private static final long serialVersionUID = 1L;


        /**
         * A single object, not a list, and null when the product has no evaluation; FirstContent
         * holds its text.
         */
        private String NickName;
        private String HeadImageUrl;
        private String FirstContent;
        private String CM_CreateTime;

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getHeadImageUrl() {
            return HeadImageUrl;
        }

        public void setHeadImageUrl(String HeadImageUrl) {
            this.HeadImageUrl = HeadImageUrl;
        }

        public String getFirstContent() {
            return FirstContent;
        }

        public void setFirstContent(String FirstContent) {
            this.FirstContent = FirstContent;
        }

        public String getCM_CreateTime() {
            return CM_CreateTime;
        }

        public void setCM_CreateTime(String CM_CreateTime) {
            this.CM_CreateTime = CM_CreateTime;
        }
    }
}
