/*
 * A three-level reply: status and msg at the top, then a list of groups, and in each group a Name
 * and a list of entries that each hold a Name and a Phone. The classes hold values only and carry
 * no logic. A binding that matches by field name depends on the capitalised spellings Name,
 * PhoneList and Phone staying exactly as they are.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * Answer of the property server's phone class command: the community's telephone groups, each
 * with its numbers. A status of 1 is success.
 */
public class Telephone {

    private int status;
    private String msg;
    /**
     * Stays null until setData runs or the reply carries the key; a missing list and an empty list
     * are different cases for callers that iterate it.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The group's own label; each PhoneListBean below has a separate Name for its single
         * entry.
         */
        private String Name;
        private List<PhoneListBean> PhoneList;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public List<PhoneListBean> getPhoneList() {
            return PhoneList;
        }

        public void setPhoneList(List<PhoneListBean> PhoneList) {
            this.PhoneList = PhoneList;
        }

        public static class PhoneListBean {

            private String Name;
            /**
             * A String, so leading zeros, dashes or extensions in a number pass through unchanged.
             */
            private String Phone;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }
        }
    }
}
