/*
 * Holds one after-sale case as a single ResultBean under Result, with five fields and no logic.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * File description.
 *
 * @description: 售后详情
 */
public class RefundInfo extends BaseEntity {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        /**
         * Text, so the id is passed back exactly as received, leading zeros included.
         */
        private String CM_ServiceId;//售后id
        /**
         * An unset int reads 0, the same as the first listed state, so a missing value cannot be
         * told apart from a waiting case.
         */
        private int CM_State;//0 等待卖家处理 1 商家拒绝 2 商家同意 3 退货中 4 用户取消 6 结束
        /**
         * Likewise, an unset CM_Type reads 0, which is neither of the two listed types.
         */
        private int CM_Type;//1 仅退款 2 退货退款
        /**
         * Creation time kept as unparsed text.
         */
        private String CM_CreateTime;
        private String ContactPhone;//商家电话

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

        public String getCM_CreateTime() {
            return CM_CreateTime;
        }

        public void setCM_CreateTime(String CM_CreateTime) {
            this.CM_CreateTime = CM_CreateTime;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public void setContactPhone(String ContactPhone) {
            this.ContactPhone = ContactPhone;
        }
    }
}
