/*
 * Holds a LocalLocation that is given at construction. The setter can swap it later, so a receiver
 * sees whatever was last assigned.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Event;

import veltefen.jjsqzg.com.dedhyz.Field.LocalLocation;

public class LocationEvent {
    LocalLocation location;

    public LocationEvent(LocalLocation location) {
        this.location = location;
    }

    public LocalLocation getLocation() {
        return location;
    }

    public void setLocation(LocalLocation location) {
        this.location = location;
    }
}
