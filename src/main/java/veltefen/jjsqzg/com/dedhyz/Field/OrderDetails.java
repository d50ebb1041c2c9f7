/*
 * Holds one order's detail data as nested beans. The top level adds a single Result on top of
 * BaseEntity. Result carries the order's address, contact, money, time, state and shop fields,
 * plus a list of line items, and each line item carries a list of image entries. Every accessor
 * only reads or writes its field, except getCM_Remarks, which supplies placeholder text when no
 * remark is stored. The beans share no state and need no particular order of calls.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * File description.
 *
 * @description: 订单详情访问返回数据
 */
public class OrderDetails extends BaseEntity {

    /**
     * Stays null until setResult is called, so callers of getResult must handle a missing payload
     * before reading any order field.
     */
    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * One order. Fields start at Java defaults (0, 0.0 or null) and are never validated or derived
     * from each other here.
     */
    public static class ResultBean {

        private String id;
        private String Addr;
        private String phone;
        /**
         * amount, and CM_SendMoney below, are doubles, so any sum built from them carries binary
         * rounding; for example 0.1 + 0.2 gives 0.30000000000000004, so round before showing or
         * comparing.
         */
        private double amount;
        /**
         * CreatTime and NowTime are kept as raw strings and never parsed here; any time comparison
         * has to parse them first.
         */
        private String CreatTime;
        private String NowTime;
        private double CM_SendMoney;
        private String CM_Remarks;
        /**
         * States, CM_OrderServiceTpye and CM_ServiceState are plain int codes with a default of 0
         * when unset; nothing in this class maps them to meanings.
         */
        private int States;
        private String ShopName;
        private int shopid;
        private String logo;
        private String contactPhone;
        private String consignee;
        private int CM_OrderServiceTpye;
        private String CM_ServiceId;
        private String CourierNo;
        private int CM_ServiceState;
        /**
         * The list reference is stored and returned as is, so it may be null, and changes made
         * through the getter's result affect this bean.
         */
        private List<TBDetailsBean> TB_Details;

        public String getCM_Remarks() {
            // Only null is replaced by the fixed placeholder text; an empty string is returned
            // unchanged. The field itself stays null, because the fallback is applied on each read
            // and never stored.
            return CM_Remarks==null? "无备注":CM_Remarks;
        }

        public void setCM_Remarks(String CM_Remarks) {
            this.CM_Remarks = CM_Remarks;
        }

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

        public String getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(String CreatTime) {
            this.CreatTime = CreatTime;
        }

        public String getNowTime() {
            return NowTime;
        }

        public void setNowTime(String NowTime) {
            this.NowTime = NowTime;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getAddr() {
            return Addr;
        }

        public void setAddr(String Addr) {
            this.Addr = Addr;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public double getCM_SendMoney() {
            return CM_SendMoney;
        }

        public void setCM_SendMoney(double CM_SendMoney) {
            this.CM_SendMoney = CM_SendMoney;
        }

        public int getStates() {
            return States;
        }

        public void setStates(int States) {
            this.States = States;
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

        public String getCourierNo() {
            return CourierNo;
        }

        public void setCourierNo(String CourierNo) {
            this.CourierNo = CourierNo;
        }

        public int getCM_ServiceState() {
            return CM_ServiceState;
        }

        public void setCM_ServiceState(int CM_ServiceState) {
            this.CM_ServiceState = CM_ServiceState;
        }

        public int getCM_OrderServiceTpye() {
            return CM_OrderServiceTpye;
        }

        public void setCM_OrderServiceTpye(int CM_OrderServiceTpye) {
            this.CM_OrderServiceTpye = CM_OrderServiceTpye;
        }

        public String getCM_ServiceId() {
            return CM_ServiceId;
        }

        public void setCM_ServiceId(String CM_ServiceId) {
            this.CM_ServiceId = CM_ServiceId;
        }

        public List<TBDetailsBean> getTB_Details() {
            return TB_Details;
        }

        public void setTB_Details(List<TBDetailsBean> TB_Details) {
            this.TB_Details = TB_Details;
        }

        /**
         * One line item of the order, with ids, name, unit value, quantity, two extra text fields
         * and its images.
         */
        public static class TBDetailsBean {

            private int pid;
            private int detailsid;
            private String ProductName;
            /**
             * pcice is a double and number is an int; no line total is computed here, so a value
             * such as 3 × 9.9 must be worked out by the caller, with the same rounding caveat as
             * the order amount.
             */
            private double pcice;
            private int number;
            private String skuUserName;
            private String mdetails;
            /**
             * May be null or empty; each entry wraps a single imgserver string.
             */
            private List<MainimgBean> mainimg;

            public int getDetailsid() {
                return detailsid;
            }

            public void setDetailsid(int detailsid) {
                this.detailsid = detailsid;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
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

            public String getSkuUserName() {
                return skuUserName;
            }

            public void setSkuUserName(String skuUserName) {
                this.skuUserName = skuUserName;
            }

            public String getMdetails() {
                return mdetails;
            }

            public void setMdetails(String mdetails) {
                this.mdetails = mdetails;
            }

            public List<MainimgBean> getMainimg() {
                return mainimg;
            }

            public void setMainimg(List<MainimgBean> mainimg) {
                this.mainimg = mainimg;
            }

            /**
             * Image entry holding only an imgserver string, null until set.
             */
            public static class MainimgBean {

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
