/*
 * Exposes an Address value through a read-only getter.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Event;

import veltefen.jjsqzg.com.dedhyz.Field.Address;

public class AddressEvent {
    private Address address;

    public Address getAddress() {
        return address;
    }
}
