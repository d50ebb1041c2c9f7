/*
 * Holds one record of ids, a text field zailist, a user id, name and head string, and a creation
 * time, each stored and returned unchanged by its getter and setter.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

public class Zan {

    /**
     * The three ids are ints defaulting to 0, so an unset id cannot be told apart from an id of 0.
     */
    private int id;
    private int themsid;
    private String zailist;
    private int Userid;
    /**
     * Stored as a string with no parsing.
     */
    private String Creattime;
    private String Username;
    private String Userhead;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getThemsid() {
        return themsid;
    }

    public void setThemsid(int themsid) {
        this.themsid = themsid;
    }

    public String getZailist() {
        return zailist;
    }

    public void setZailist(String zailist) {
        this.zailist = zailist;
    }

    public int getUserid() {
        return Userid;
    }

    public void setUserid(int Userid) {
        this.Userid = Userid;
    }

    public String getCreattime() {
        return Creattime;
    }

    public void setCreattime(String Creattime) {
        this.Creattime = Creattime;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String Username) {
        this.Username = Username;
    }

    public String getUserhead() {
        return Userhead;
    }

    public void setUserhead(String Userhead) {
        this.Userhead = Userhead;
    }
}
