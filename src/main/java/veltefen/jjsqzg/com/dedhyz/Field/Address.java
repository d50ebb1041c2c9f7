/*
 * Holds the delivery-address list answer: status and msg report the call, and data carries one
 * DataBean per address with region codes, their names, contact details and the default flag. Only
 * the nested DataBean is Serializable, so a single address can travel alone while the list wrapper
 * stays where it was read.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.io.Serializable;
import java.util.List;

/**
 * The member's delivery addresses: status 1 on success.
 */
public class Address {

    private int status;
    private String msg;
    /**
     * Getter and setter hand over the same list object, so a change made through either one is
     * seen by every holder; the field is null until set.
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

    /**
     * One delivery address; IsDefault 1 marks the default one. Serializable, as it is passed in intents.
     */
    public static class DataBean implements Serializable {

        /**
         * Reads 0 when the answer carries no id, since an int field starts at 0.
         */
        private int DeliveryAddressID;
        private String ContactUser;
        private String ContactPhone;
        /**
         * Province, City and Area are numeric codes kept beside their names; nothing here keeps a
         * code and its name in step, so setting one leaves the other as it was.
         */
        private int Province;
        private String ProvinceName;
        private int City;
        private String CityName;
        private int Area;
        private String AreaName;
        /**
         * Inside DataBean the plain name Address in an expression means this field, because a
         * variable takes precedence over a class name; use the qualified name to reach the outer
         * class.
         */
        private String Address;
        private String DetailAddress;
        /**
         * An int, not a boolean: when unset it reads 0, so an address is not the default unless
         * the answer sends 1.
         */
        private int IsDefault;

        public int getDeliveryAddressID() {
            return DeliveryAddressID;
        }

        public void setDeliveryAddressID(int DeliveryAddressID) {
            this.DeliveryAddressID = DeliveryAddressID;
        }

        public String getContactUser() {
            return ContactUser;
        }

        public void setContactUser(String ContactUser) {
            this.ContactUser = ContactUser;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public void setContactPhone(String ContactPhone) {
            this.ContactPhone = ContactPhone;
        }

        public int getProvince() {
            return Province;
        }

        public void setProvince(int Province) {
            this.Province = Province;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public int getCity() {
            return City;
        }

        public void setCity(int City) {
            this.City = City;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public int getArea() {
            return Area;
        }

        public void setArea(int Area) {
            this.Area = Area;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getDetailAddress() {
            return DetailAddress;
        }

        public void setDetailAddress(String DetailAddress) {
            this.DetailAddress = DetailAddress;
        }

        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int IsDefault) {
            this.IsDefault = IsDefault;
        }
    }
}
