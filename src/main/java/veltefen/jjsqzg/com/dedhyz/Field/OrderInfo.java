/*
 * Holds one page of the user's orders: Result lists ResultBean orders, each with its shop, state
 * codes and a TB_List of goods lines, and each line with its MainImg pictures. Every class from
 * ResultBean down implements Serializable so one order can be put in an extra; a new field of a
 * non-serializable type makes that write fail at runtime. No serialVersionUID is declared, so the
 * JVM derives one from each class's shape.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.io.Serializable;
import java.util.List;

/**
 * File description.
 *
 * @description: 我的订单列表
 */
public class OrderInfo extends BaseEntity {

    /**
     * Null until set; an empty list means the user has no orders on this page.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One order. It is handed to the order info screen as a Serializable extra.
     */
    public static class ResultBean implements Serializable {

        /**
         * The order id is text, so compare it with equals rather than ==.
         */
        private String id;//订单id
        /**
         * Kept separately from the lines; nothing here derives it from pcice and number.
         */
        private double amount;//订单金额
        /**
         * 20 and 25 both mean success, so a success check must accept either value, for example
         * States == 20 || States == 25.
         */
        private int States;//订单状态 1 待付款 10 待发货 15 已发货 20/25 交易成功 40 已取消 45 已退款
        /**
         * Type and state are separate codes: a group order still waiting for payment has
         * CM_OrderType 2 and States 1.
         */
        private int CM_OrderType;//1 线上 2 团购 3 线下 4 邻里帮 5 秒杀
        private int CM_OrderServiceState;//售后状态 0 无售后 1 售后中
        private int CM_IsEvaluate;//0 未评价 1 已评价
        /**
         * Same name and type as the id in OrderRefundListInfo's entries.
         */
        private String CM_ServiceId;//售后id
        private String CourierNo;//物流单号
        private String ShopName;
        private int shopid;
        private String logo;
        private String contactPhone;
        /**
         * Null until set; each element is one goods line of this order.
         */
        private List<TBListBean> TB_List;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getStates() {
            return States;
        }

        public void setStates(int States) {
            this.States = States;
        }

        public int getCM_OrderType() {
            return CM_OrderType;
        }

        public void setCM_OrderType(int CM_OrderType) {
            this.CM_OrderType = CM_OrderType;
        }

        public int getCM_OrderServiceState() {
            return CM_OrderServiceState;
        }

        public void setCM_OrderServiceState(int CM_OrderServiceState) {
            this.CM_OrderServiceState = CM_OrderServiceState;
        }

        public int getCM_IsEvaluate() {
            return CM_IsEvaluate;
        }

        public void setCM_IsEvaluate(int CM_IsEvaluate) {
            this.CM_IsEvaluate = CM_IsEvaluate;
        }

        public String getCM_ServiceId() {
            return CM_ServiceId;
        }

        public void setCM_ServiceId(String CM_ServiceId) {
            this.CM_ServiceId = CM_ServiceId;
        }

        public String getCourierNo() {
            return CourierNo;
        }

        public void setCourierNo(String CourierNo) {
            this.CourierNo = CourierNo;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public List<TBListBean> getTB_List() {
            return TB_List;
        }

        public void setTB_List(List<TBListBean> TB_List) {
            this.TB_List = TB_List;
        }

        /**
         * One goods line of the order.
         */
        public static class TBListBean implements Serializable {

            private int detailsid;//订单明细id
            private String pname;//商品名
            /**
             * Both pname and ProductName are kept; this class does not choose between them, so the
             * caller picks whichever the answer fills.
             */
            private String ProductName;
            private String mdetails;//商品描述
            private String skuUserName;//规格
            /**
             * The unit price as a double; a line total is the caller's pcice * number, for example
             * 12.5 * 3 = 37.5.
             */
            private double pcice;//单价
            private int number;//数量
            /**
             * Each image object carries only imgserver; the list may hold several pictures, and
             * get(0) on an empty list throws.
             */
            private List<MainImgBean> MainImg;

            public int getDetailsid() {
                return detailsid;
            }

            public void setDetailsid(int detailsid) {
                this.detailsid = detailsid;
            }

            public String getPname() {
                return pname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getMdetails() {
                return mdetails;
            }

            public void setMdetails(String mdetails) {
                this.mdetails = mdetails;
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
             * Must stay Serializable because TBListBean, which is written with the order, holds a
             * list of these.
             */
            public static class MainImgBean implements Serializable {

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
