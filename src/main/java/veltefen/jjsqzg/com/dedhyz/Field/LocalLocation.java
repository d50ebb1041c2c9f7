/*
 * Plain holder of one position and its address; each value goes in and out only through its setter
 * and getter, with no checks or conversion.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * The device's last known position and street address.
 */
public class LocalLocation {

    /**
     * Both coordinates default to 0.0 until set, so an unset location reads as 0, 0.
     */
    private double Latitude;
    private double Longitude;
    private String Address;

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }
}
