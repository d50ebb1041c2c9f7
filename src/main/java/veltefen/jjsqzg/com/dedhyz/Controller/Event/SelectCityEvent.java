/*
 * Holds three City values, Provinces, Ccity and Area, each with its own getter and setter. All
 * three start null and nothing links them, so a receiver must check which ones were set.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Event;

import veltefen.jjsqzg.com.dedhyz.Field.City;

public class SelectCityEvent {
    private City Provinces;
    private City Ccity;
    private City Area;

    public City getCcity() {
        return Ccity;
    }

    public void setCcity(City ccity) {
        Ccity = ccity;
    }

    public City getProvinces() {
        return Provinces;
    }

    public void setProvinces(City provinces) {
        Provinces = provinces;
    }

    public City getArea() {
        return Area;
    }

    public void setArea(City area) {
        Area = area;
    }
}
