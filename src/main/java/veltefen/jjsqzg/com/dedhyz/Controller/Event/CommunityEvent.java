/*
 * Wraps one Community.DataBean, which is set once by the constructor and read back through
 * getCommunity().
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Event;

import veltefen.jjsqzg.com.dedhyz.Field.Community;

public class CommunityEvent {
    private Community.DataBean community;

    public Community.DataBean getCommunity() {
        return community;
    }

    public CommunityEvent(Community.DataBean data) {
        this.community = data;
    }
}
