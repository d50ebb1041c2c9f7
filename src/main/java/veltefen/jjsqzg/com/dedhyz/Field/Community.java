/*
 * Holds a city's community list: status and msg report the call, and data carries one DataBean per
 * community with its id, name, address, property company id and coordinates.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * Community list of a city: status 1 on success.
 */
public class Community {

    private int status;
    private String msg;
    /**
     * Returned as stored, so changes through the list are visible to every holder; null when the
     * key is absent.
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
     * One community; the coordinates are text and may be empty.
     */
    public static class DataBean {

        /**
         * A String id, whereas AuthenFan.DataBean holds Community as an int, so comparing them
         * needs a conversion.
         */
        private String CommunityID;
        private String CommunityName;
        private String Address;
        private String PropertyCompanyID;
        /**
         * Double.parseDouble on an empty coordinate throws NumberFormatException, so check for
         * null or empty text before parsing.
         */
        private String Longitude;
        private String Latitude;

        public String getCommunityID() {
            return CommunityID;
        }

        public void setCommunityID(String CommunityID) {
            this.CommunityID = CommunityID;
        }

        public String getCommunityName() {
            return CommunityName;
        }

        public void setCommunityName(String CommunityName) {
            this.CommunityName = CommunityName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getPropertyCompanyID() {
            return PropertyCompanyID;
        }

        public void setPropertyCompanyID(String PropertyCompanyID) {
            this.PropertyCompanyID = PropertyCompanyID;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }
    }
}
