/*
 * Holds a Community.DataBean that is passed to the constructor. Unlike CommunityEvent, it also has
 * a setter, so the value can be replaced after construction.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Event;

import veltefen.jjsqzg.com.dedhyz.Field.Community;

public class LiveDynCommunityEvent {
    Community.DataBean community;

    public LiveDynCommunityEvent(Community.DataBean community) {
        this.community = community;
    }

    public Community.DataBean getCommunity() {
        return community;
    }

    public void setCommunity(Community.DataBean community) {
        this.community = community;
    }
}
