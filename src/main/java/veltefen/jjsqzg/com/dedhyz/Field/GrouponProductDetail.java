/*
 * Maps the reply of a group-buy detail query into nested beans with no logic of their own.
 * ResultBean holds the group buy itself, plus three nested parts: its pictures, the list of items
 * a buyer can pick, and a single review. Each item row has its own prices and up to two SKU
 * attribute name/value pairs. Item rows take their pictures from TBProductBean.MainImgBean instead
 * of the picture type declared here. The review body arrives as JSON text in CM_Json and must be
 * parsed separately into the nested Evaluate class before its entries can be read.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * Answer of Page/QueryGroupProductDetails: one group buy.
 */
public class GrouponProductDetail extends BaseEntity {

    /**
     * Null when the reply has no Result, so check it before reading any detail field.
     */
    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * The group buy (ID) of one product, its time span and how many joined it.
     */
    public static class ResultBean {

        /**
         * The group buy's own id, as text, kept apart from the int Productid of the product it
         * sells.
         */
        private String ID;
        private int Productid;
        private String ProductName;
        private String Unit;
        private String Mdetails;
        private String ContactPhone;
        /**
         * TimeStar and TimeEnd are kept as the reply's text. A countdown or an expiry check must
         * parse them first, and an empty string cannot be parsed.
         */
        private String TimeStar;
        private String TimeEnd;
        private int SaleToNum;
        private int GuestNumReal;
        private int EvaluateCount;
        /**
         * A double, the same type as GrouponProduct.productSendMoney, so it can be copied across
         * without conversion.
         */
        private double DefaultSendMoney;
        /**
         * Each entry wraps one imgserver string. The first picture is
         * mainImg.get(0).getImgserver(), read only after checking that the list is neither null
         * nor empty.
         */
        private List<MainImgBean> mainImg;
        /**
         * The rows a buyer chooses from. Each row's ID and ActivityID are Strings, the same type
         * as GrouponProduct's detailid and groupid.
         */
        private List<TBActivityListGroupBuyProductBean> TB_ActivityListGroupBuy_Product;
        /**
         * A single object, not a list, so at most one review comes with the detail.
         */
        private TBEvaluatesBean TB_Evaluates;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getProductid() {
            return Productid;
        }

        public void setProductid(int Productid) {
            this.Productid = Productid;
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

        public String getTimeStar() {
            return TimeStar;
        }

        public void setTimeStar(String TimeStar) {
            this.TimeStar = TimeStar;
        }

        public String getTimeEnd() {
            return TimeEnd;
        }

        public void setTimeEnd(String TimeEnd) {
            this.TimeEnd = TimeEnd;
        }

        public int getSaleToNum() {
            return SaleToNum;
        }

        public void setSaleToNum(int SaleToNum) {
            this.SaleToNum = SaleToNum;
        }

        public int getGuestNumReal() {
            return GuestNumReal;
        }

        public void setGuestNumReal(int GuestNumReal) {
            this.GuestNumReal = GuestNumReal;
        }

        public int getEvaluateCount() {
            return EvaluateCount;
        }

        public void setEvaluateCount(int EvaluateCount) {
            this.EvaluateCount = EvaluateCount;
        }

        public double getDefaultSendMoney() {
            return DefaultSendMoney;
        }

        public void setDefaultSendMoney(double DefaultSendMoney) {
            this.DefaultSendMoney = DefaultSendMoney;
        }

        public List<MainImgBean> getMainImg() {
            return mainImg;
        }

        public void setMainImg(List<MainImgBean> mainImg) {
            this.mainImg = mainImg;
        }

        public List<TBActivityListGroupBuyProductBean> getTB_ActivityListGroupBuy_Product() {
            return TB_ActivityListGroupBuy_Product;
        }

        public void setTB_ActivityListGroupBuy_Product(List<TBActivityListGroupBuyProductBean> TB_ActivityListGroupBuy_Product) {
            this.TB_ActivityListGroupBuy_Product = TB_ActivityListGroupBuy_Product;
        }

        public TBEvaluatesBean getTB_Evaluates() {
            return TB_Evaluates;
        }

        public void setTB_Evaluates(TBEvaluatesBean TB_Evaluates) {
            this.TB_Evaluates = TB_Evaluates;
        }

        /**
         * A separate type from TBProductBean.MainImgBean, which the item rows use, so the two
         * lists cannot be assigned to each other.
         */
        public static class MainImgBean {

            private String imgserver;

            public String getImgserver() {
                return imgserver;
            }

            public void setImgserver(String imgserver) {
                this.imgserver = imgserver;
            }
        }

        /**
         * One item of the group buy; SkuID 0 for a product without SKUs.
         */
        public static class TBActivityListGroupBuyProductBean {

            private String ID;
            private String ActivityID;
            /**
             * Both prices are doubles, so a difference such as 59.0 − 39.0 = 20.0 can be taken
             * directly. Round it for display, since values like 0.1 are not exact in binary.
             */
            private double ActivityPrice;
            private double PriceOld;
            private int SkuID;
            /**
             * Names and values pair by number: SkuAttrName1 labels SkuAttrValue1, and SkuAttrName2
             * labels SkuAttrValue2.
             */
            private String SkuAttrName1;
            private String SkuAttrName2;
            private String SkuAttrValue1;
            private String SkuAttrValue2;
            /**
             * Uses TBProductBean's picture type, not the MainImgBean declared in ResultBean above.
             */
            private List<TBProductBean.MainImgBean> mainImg;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getActivityID() {
                return ActivityID;
            }

            public void setActivityID(String ActivityID) {
                this.ActivityID = ActivityID;
            }

            public double getActivityPrice() {
                return ActivityPrice;
            }

            public void setActivityPrice(double ActivityPrice) {
                this.ActivityPrice = ActivityPrice;
            }

            public double getPriceOld() {
                return PriceOld;
            }

            public void setPriceOld(double PriceOld) {
                this.PriceOld = PriceOld;
            }

            public int getSkuID() {
                return SkuID;
            }

            public void setSkuID(int SkuID) {
                this.SkuID = SkuID;
            }

            public String getSkuAttrName1() {
                return SkuAttrName1;
            }

            public void setSkuAttrName1(String SkuAttrName1) {
                this.SkuAttrName1 = SkuAttrName1;
            }

            public String getSkuAttrName2() {
                return SkuAttrName2;
            }

            public void setSkuAttrName2(String SkuAttrName2) {
                this.SkuAttrName2 = SkuAttrName2;
            }

            public String getSkuAttrValue1() {
                return SkuAttrValue1;
            }

            public void setSkuAttrValue1(String SkuAttrValue1) {
                this.SkuAttrValue1 = SkuAttrValue1;
            }

            public String getSkuAttrValue2() {
                return SkuAttrValue2;
            }

            public void setSkuAttrValue2(String SkuAttrValue2) {
                this.SkuAttrValue2 = SkuAttrValue2;
            }

            public List<TBProductBean.MainImgBean> getMainImg() {
                return mainImg;
            }

            public void setMainImg(List<TBProductBean.MainImgBean> mainImg) {
                this.mainImg = mainImg;
            }
        }

        /**
         * The latest review of the product.
         */
        public static class TBEvaluatesBean {

            private String NickName;
            private String HeadImageUrl;
            /**
             * Plain text here; it must be parsed into Evaluate before any content or time can be
             * read.
             */
            private String CM_Json;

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

            public String getCM_Json() {
                return CM_Json;
            }

            public void setCM_Json(String CM_Json) {
                this.CM_Json = CM_Json;
            }

                /**
                 * The review kept as JSON text in CM_Json.
                 */
                public static class Evaluate {

                    /**
                     * Filled from the evaluate key inside CM_Json; text without that key leaves
                     * the list null.
                     */
                    private List<EvaluateBean> evaluate;

                    public List<EvaluateBean> getEvaluate() {
                        return evaluate;
                    }

                    public void setEvaluate(List<EvaluateBean> evaluate) {
                        this.evaluate = evaluate;
                    }

                    public static class EvaluateBean {

                        /**
                         * content and time are both kept as text; time is not parsed anywhere in
                         * this class.
                         */
                        private String content;
                        private String time;

                        public String getContent() {
                            return content;
                        }

                        public void setContent(String content) {
                            this.content = content;
                        }

                        public String getTime() {
                            return time;
                        }

                        public void setTime(String time) {
                            this.time = time;
                        }
                    }
                }
        }
    }
}
