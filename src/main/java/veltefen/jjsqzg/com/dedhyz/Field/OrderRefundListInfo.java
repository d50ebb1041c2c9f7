/*
 * Holds the user's after-sales requests: Result lists ResultBean cases, each with its service id,
 * state, type and shop name, and a TB_Details list of goods lines with their pictures. Unlike
 * OrderInfo, none of these classes implement Serializable, so a case cannot be passed as a
 * Serializable extra as it stands. Its nested classes share names with OrderInfo's but are
 * separate types and not interchangeable.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * File description.
 *
 * @description: 售后申请列表
 */
public class OrderRefundListInfo extends BaseEntity {

    /**
     * Null until set; an empty list means there are no requests.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String CM_ServiceId;//售后id
        /**
         * The values are not contiguous, as 5 is not listed, so a switch over them needs a default
         * branch.
         */
        private int CM_State;//0 等待商家处理 1 商家拒绝 2 商家同意 3 退货中 4 申请取消 6 退款成功
        /**
         * For example, CM_Type 2 with CM_State 3 is a return-and-refund case whose goods are being
         * returned.
         */
        private int CM_Type;//1 仅退款 2 退货退款
        private String ShopName;
        private List<TBDetailsBean> TB_Details;

        public String getCM_ServiceId() {
            return CM_ServiceId;
        }

        public void setCM_ServiceId(String CM_ServiceId) {
            this.CM_ServiceId = CM_ServiceId;
        }

        public int getCM_State() {
            return CM_State;
        }

        public void setCM_State(int CM_State) {
            this.CM_State = CM_State;
        }

        public int getCM_Type() {
            return CM_Type;
        }

        public void setCM_Type(int CM_Type) {
            this.CM_Type = CM_Type;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public List<TBDetailsBean> getTB_Details() {
            return TB_Details;
        }

        public void setTB_Details(List<TBDetailsBean> TB_Details) {
            this.TB_Details = TB_Details;
        }

        public static class TBDetailsBean {

            private String ProductName;
            private String skuUserName;
            /**
             * The unit price as a double; with number 2 and pcice 9.9 the line comes to 19.8,
             * computed by the caller.
             */
            private double pcice;
            private int number;
            private List<MainImgBean> MainImg;

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getSkuUserName() {
                return skuUserName;
            }

            public void setSkuUserName(String skuUserName) {
                this.skuUserName = skuUserName;
            }

            public double getPcice() {
                return pcice;
            }

            public void setPcice(double pcice) {
                this.pcice = pcice;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public List<MainImgBean> getMainImg() {
                return MainImg;
            }

            public void setMainImg(List<MainImgBean> MainImg) {
                this.MainImg = MainImg;
            }

            /**
             * A separate type from OrderInfo's MainImgBean of the same shape, and not
             * Serializable.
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
        }
    }
}
