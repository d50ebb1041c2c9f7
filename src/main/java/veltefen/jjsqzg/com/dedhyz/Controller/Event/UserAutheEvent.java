/*
 * Holds an AuthenFan.DataBean under the name house. It is set by the constructor and can be
 * replaced through setHouse().
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Event;

import veltefen.jjsqzg.com.dedhyz.Field.AuthenFan;

public class UserAutheEvent {
    private AuthenFan.DataBean house;

    public AuthenFan.DataBean getHouse() {
        return house;
    }

    public void setHouse(AuthenFan.DataBean house) {
        this.house = house;
    }

    public UserAutheEvent(AuthenFan.DataBean data) {
        this.house = data;
    }
}
