/*
 * Carries a coupon list result: the class extends BaseEntity and adds a Result list of ResultBean
 * entries, each holding one coupon's amount, activity, expiry, shop and type values. Getters and
 * setters only store and return values.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * Description：我的优惠券--实体类
 */

public class MyCouponEntity extends BaseEntity{


    /**
     * Null until setResult runs; getResult returns the same list reference, not a copy.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        /**
         * CM_Id is an int while CM_ActivityId is a String, so the two IDs cannot be compared
         * directly without a conversion.
         */
        private int CM_Id;//优惠券id
        private double CM_Money;//优惠券金额
        private String CM_ActivityId;//优惠券活动id
        private String CM_ActivityName;//优惠券名字
        /**
         * CM_EndTime stays a raw String; nothing here parses it or checks whether it has passed.
         */
        private String CM_EndTime;//优惠券到期时间
        private String ShopName;//商户名字
        private int ServiceType;// 分类id

        /**
         * CM_ShopId and CM_Type default to 0 when never set.
         */
        private int CM_ShopId;//商家id
        private int CM_Type;//分类

        public int getCM_ShopId() {
            return CM_ShopId;
        }

        public void setCM_ShopId(int CM_ShopId) {
            this.CM_ShopId = CM_ShopId;
        }

        public int getCM_Type() {
            return CM_Type;
        }

        public void setCM_Type(int CM_Type) {
            this.CM_Type = CM_Type;
        }

        public int getCM_Id() {
            return CM_Id;
        }

        public void setCM_Id(int CM_Id) {
            this.CM_Id = CM_Id;
        }

        public double getCM_Money() {
            return CM_Money;
        }

        public void setCM_Money(double CM_Money) {
            this.CM_Money = CM_Money;
        }

        public String getCM_ActivityId() {
            return CM_ActivityId;
        }

        public void setCM_ActivityId(String CM_ActivityId) {
            this.CM_ActivityId = CM_ActivityId;
        }

        public String getCM_ActivityName() {
            return CM_ActivityName;
        }

        public void setCM_ActivityName(String CM_ActivityName) {
            this.CM_ActivityName = CM_ActivityName;
        }

        public String getCM_EndTime() {
            return CM_EndTime;
        }

        public void setCM_EndTime(String CM_EndTime) {
            this.CM_EndTime = CM_EndTime;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public int getServiceType() {
            return ServiceType;
        }

        public void setServiceType(int ServiceType) {
            this.ServiceType = ServiceType;
        }


    }

}
