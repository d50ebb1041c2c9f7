/*
 * Holds a result list of seckill records. Each ResultBean carries ids, start and end time strings,
 * two int prices, a sales count, a product name and unit, a list of image holders and a list of
 * per-variant detail records. All types here are plain holders: every getter returns its field as
 * stored and every setter overwrites it, with no validation, copying or derived values. An unset
 * reference field therefore reads as null and an unset int as 0. The nesting runs from SecondsKill
 * to ResultBean, then to MainImgBean and TBDetailsBean.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * 秒杀  inf
 */

public class SecondsKill extends BaseEntity{


    /**
     * List of records for the whole response; the getter hands out this same list object, so
     * changes made through it are seen by every holder of this SecondsKill.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private int CM_SeckillId;
        private int CM_ProductId;
        /**
         * Start and end times are kept as raw strings; nothing here parses or orders them, so any
         * comparison such as start before end is left to the caller.
         */
        private String CM_EndTime;
        private String CM_StartTime;
        /**
         * Highest and minimum prices are ints, so only whole values are carried; no code here
         * checks that the minimum is not above the highest.
         */
        private int CM_HighestPrice;
        private int CM_MinimumPrice;
        private int CM_Sales;
        private String CM_ProductName;
        private int CM_Sun;
        private String unit;
        /**
         * Images at record level are typed as MainImgBean, while the detail records below keep
         * their own untyped image list.
         */
        private List<MainImgBean> mainImg;
        private List<TBDetailsBean> TB_Details;

        public int getCM_SeckillId() {
            return CM_SeckillId;
        }

        public void setCM_SeckillId(int CM_SeckillId) {
            this.CM_SeckillId = CM_SeckillId;
        }

        public int getCM_ProductId() {
            return CM_ProductId;
        }

        public void setCM_ProductId(int CM_ProductId) {
            this.CM_ProductId = CM_ProductId;
        }

        public String getCM_EndTime() {
            return CM_EndTime;
        }

        public void setCM_EndTime(String CM_EndTime) {
            this.CM_EndTime = CM_EndTime;
        }

        public String getCM_StartTime() {
            return CM_StartTime;
        }

        public void setCM_StartTime(String CM_StartTime) {
            this.CM_StartTime = CM_StartTime;
        }

        public int getCM_HighestPrice() {
            return CM_HighestPrice;
        }

        public void setCM_HighestPrice(int CM_HighestPrice) {
            this.CM_HighestPrice = CM_HighestPrice;
        }

        public int getCM_MinimumPrice() {
            return CM_MinimumPrice;
        }

        public void setCM_MinimumPrice(int CM_MinimumPrice) {
            this.CM_MinimumPrice = CM_MinimumPrice;
        }

        public int getCM_Sales() {
            return CM_Sales;
        }

        public void setCM_Sales(int CM_Sales) {
            this.CM_Sales = CM_Sales;
        }

        public int getCM_Sun() {
            return CM_Sun;
        }

        public void setCM_Sun(int CM_Sun) {
            this.CM_Sun = CM_Sun;
        }

        public String getCM_ProductName() {
            return CM_ProductName;
        }

        public void setCM_ProductName(String CM_ProductName) {
            this.CM_ProductName = CM_ProductName;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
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
         * One variant of the record: an id, a current and an original int price, and at most two
         * SKU attribute name/value pairs held in fixed numbered fields rather than a list.
         */
        public static class TBDetailsBean {

            private int CM_SeckillDetailsId;
            private int CM_Price;
            private int CM_OriginalPrice;
            /**
             * The attribute slots come in pairs, Name1 with Value1 and Name2 with Value2; a pair
             * that was never set reads as null.
             */
            private String SkuAttrName1;
            private String SkuAttrValue1;
            private String SkuAttrName2;
            private String SkuAttrValue2;
            /**
             * Declared as List<?>, so elements come back as Object and callers must cast them;
             * unlike the record-level list, nothing fixes their type.
             */
            private List<?> mainImg;

            public int getCM_Price() {
                return CM_Price;
            }

            public void setCM_Price(int CM_Price) {
                this.CM_Price = CM_Price;
            }

            public int getCM_OriginalPrice() {
                return CM_OriginalPrice;
            }

            public void setCM_OriginalPrice(int CM_OriginalPrice) {
                this.CM_OriginalPrice = CM_OriginalPrice;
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

            public int getCM_SeckillDetailsId() {
                return CM_SeckillDetailsId;
            }

            public void setCM_SeckillDetailsId(int CM_SeckillDetailsId) {
                this.CM_SeckillDetailsId = CM_SeckillDetailsId;
            }

            public List<?> getMainImg() {
                return mainImg;
            }

            public void setMainImg(List<?> mainImg) {
                this.mainImg = mainImg;
            }
        }
    }
}
