/*
 * Pairs an int type code with the ActivityDetail.DataBean it applies to. Both are set in the
 * constructor and exposed through getters, and no setters exist.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Event;

import veltefen.jjsqzg.com.dedhyz.Field.ActivityDetail;

/**
 * 参与活动操作的事件
 */
public class PersonParticipateEvent {
    int type;
    ActivityDetail.DataBean detail;

    public PersonParticipateEvent(int type, ActivityDetail.DataBean detail) {
        this.type = type;
        this.detail = detail;
    }

    public int getType() {
        return type;
    }

    public ActivityDetail.DataBean getDetail() {
        return detail;
    }
}
