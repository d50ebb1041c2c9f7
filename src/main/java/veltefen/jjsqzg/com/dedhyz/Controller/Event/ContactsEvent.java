/*
 * Wraps one ContactBean, which is given at construction and exposed by a read-only getter.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Event;

import veltefen.jjsqzg.com.dedhyz.Field.ContactBean;

public class ContactsEvent {
    private ContactBean contactBean;

    public ContactsEvent(ContactBean bean) {
        this.contactBean = bean;
    }

    public ContactBean getContactBean() {
        return contactBean;
    }
}
