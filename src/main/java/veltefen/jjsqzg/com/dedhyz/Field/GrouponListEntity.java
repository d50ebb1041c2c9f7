/*
 * Holds a list response whose Result is a list of ResultBean activity records, each with counts,
 * time strings, an image list and a list of TBDetailsBean item rows. Each TBDetailsBean has its
 * own prices, SKU attribute strings and a separate image list typed as MainImgBeanX. The classes
 * only store values: nothing here checks that a detail's ActivityID matches its parent's ID or
 * that the counts agree, so any such check has to happen in the caller.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

public class GrouponListEntity extends BaseEntity {

    /**
     * Stays null until setResult is called, which callers must tell apart from an empty list.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One activity; unit, SaleToNum, HaveSaledNum, mainImg and TB_Details have no example in the
     * sample comment above.
     */
    public static class ResultBean {
        /**
         * ID : 64DDE3A8935D4A318D2875D96DF2FFED
         * TimeEnd : 2018-11-11
         * TimeStar : 2018-9-11
         * GuestNum : 5
         * CreateTime : 2018-09-11 11:01:00
         * GuestNumReal : 5
         * ProductName : HTML随心换套餐
         */

        private String ID;
        private String TimeEnd;
        /**
         * TimeStar, TimeEnd and CreateTime are kept as raw strings, and the sample shows month and
         * day without zero padding, so text comparison does not give date order (a "-9-" month
         * sorts after "-11-"); parse them before comparing.
         */
        private String TimeStar;
        /**
         * GuestNum, GuestNumReal, SaleToNum and HaveSaledNum are primitive ints, so a value that
         * is never set reads as 0 and cannot be told apart from a real zero.
         */
        private int GuestNum;
        private String CreateTime;
        private int GuestNumReal;
        private String ProductName;
        private String unit;
        private int SaleToNum;
        private int HaveSaledNum;
        /**
         * Images of the activity itself; each element wraps only one imgserver string.
         */
        private List<MainImgBean> mainImg;
        private List<TBDetailsBean> TB_Details;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getHaveSaledNum() {
            return HaveSaledNum;
        }

        /**
         * The parameter and the field differ only in case, so the assignment reaches the field
         * without a this. prefix.
         */
        public void setHaveSaledNum(int haveSaledNum) {
            HaveSaledNum = haveSaledNum;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getSaleToNum() {
            return SaleToNum;
        }

        public void setSaleToNum(int SaleToNum) {
            this.SaleToNum = SaleToNum;
        }

        public String getTimeEnd() {
            return TimeEnd;
        }

        public void setTimeEnd(String TimeEnd) {
            this.TimeEnd = TimeEnd;
        }

        public String getTimeStar() {
            return TimeStar;
        }

        public void setTimeStar(String TimeStar) {
            this.TimeStar = TimeStar;
        }

        public int getGuestNum() {
            return GuestNum;
        }

        public void setGuestNum(int GuestNum) {
            this.GuestNum = GuestNum;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getGuestNumReal() {
            return GuestNumReal;
        }

        public void setGuestNumReal(int GuestNumReal) {
            this.GuestNumReal = GuestNumReal;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public List<MainImgBean> getMainImg() {
            return mainImg;
        }

        public void setMainImg(List<MainImgBean> mainImg) {
            this.mainImg = mainImg;
        }

        public List<TBDetailsBean> getTB_Details() {
            return TB_Details;
        }

        public void setTB_Details(List<TBDetailsBean> TB_Details) {
            this.TB_Details = TB_Details;
        }

        /**
         * Same shape as MainImgBeanX below, but the two are distinct types, so a list of one
         * cannot be passed to the other's setter.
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

        public static class TBDetailsBean {
            /**
             * ID : 4B3E8EBF12F34C0EBD6045AC982B6AC7
             * ActivityID : 64DDE3A8935D4A318D2875D96DF2FFED
             * ActivityPrice : 55
             * ProductID : 1
             * PriceOld : 125
             * ProductName : HTML测试套餐1类
             * SkuAttrName1 :
             * SkuAttrName2 :
             * SkuAttrValue1 :
             * SkuAttrValue2 :
             * SkuID : 1
             */

            private String ID;
            private String ActivityID;
            /**
             * Both prices are doubles (sample 55 against 125); sums or differences computed from
             * them carry binary floating-point rounding, for example 0.1 + 0.2 is not exactly 0.3,
             * so round before display.
             */
            private double ActivityPrice;
            private int ProductID;
            private double PriceOld;
            private String ProductName;
            /**
             * The sample shows all four SKU attribute strings present but blank, so an empty
             * string as well as null can mean no attribute; check for both before showing them.
             */
            private String SkuAttrName1;
            private String SkuAttrName2;
            private String SkuAttrValue1;
            private String SkuAttrValue2;
            private int SkuID;
            private List<MainImgBeanX> mainImg;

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

            public int getProductID() {
                return ProductID;
            }

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
            }

            public double getPriceOld() {
                return PriceOld;
            }

            public void setPriceOld(double PriceOld) {
                this.PriceOld = PriceOld;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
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

            public int getSkuID() {
                return SkuID;
            }

            public void setSkuID(int SkuID) {
                this.SkuID = SkuID;
            }

            public List<MainImgBeanX> getMainImg() {
                return mainImg;
            }

            public void setMainImg(List<MainImgBeanX> mainImg) {
                this.mainImg = mainImg;
            }

            /**
             * Duplicate of MainImgBean under another name, used only by the detail row's image
             * list.
             */
            public static class MainImgBeanX {

                private String imgserver;

                public String getImgserver() {
                    return imgserver;
                }

                public void setImgserver(String imgserver) {
                    this.imgserver = imgserver;
                }
            }
        }
    }
}
