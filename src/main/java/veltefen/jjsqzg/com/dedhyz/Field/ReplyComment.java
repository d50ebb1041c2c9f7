/*
 * Holds one community comment as a flat bean. It records ids for the comment, vote, user and
 * reply, the content and creation time as given, and location fields for house, floor, building
 * and community. It also has two depth values, an address string and two int values named zai and
 * cai, plus an untyped ParentList. Every member is a plain field with a getter and setter, with no
 * checks or derived values, and it does not extend BaseEntity.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * File description.
 *
 * @description: 社区评论实体类
 */
public class ReplyComment {

    private int id;
    /**
     * Creattime is a raw string and is never parsed here.
     */
    private String Creattime;
    private int voteid;
    private int userid;
    private String Content;
    private String headImage;
    /**
     * The location ids and names (house, floor, building, community) are stored side by side, and
     * nothing here checks that an id matches its name.
     */
    private int HouseID;
    private String HouseName;
    private String FloorName;
    private int floorid;
    private String BuiName;
    private int BuiID;
    private int CommunityID;
    private String CommunityName;
    private String userName;
    /**
     * replyid, ParentDepth and ChildDepth are ints that default to 0, so an unset value cannot be
     * told apart from an explicit 0.
     */
    private int replyid;
    private int ParentDepth;
    private int ChildDepth;
    private String ipaddr;
    /**
     * zai and cai are kept as given, with a default of 0.
     */
    private int zai;
    private int cai;
    /**
     * Typed Object, so its shape is not fixed here, and callers must check the runtime type before
     * using it.
     */
    private Object ParentList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreattime() {
        return Creattime;
    }

    public void setCreattime(String Creattime) {
        this.Creattime = Creattime;
    }

    public int getVoteid() {
        return voteid;
    }

    public void setVoteid(int voteid) {
        this.voteid = voteid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getHouseID() {
        return HouseID;
    }

    public void setHouseID(int HouseID) {
        this.HouseID = HouseID;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String HouseName) {
        this.HouseName = HouseName;
    }

    public String getFloorName() {
        return FloorName;
    }

    public void setFloorName(String FloorName) {
        this.FloorName = FloorName;
    }

    public int getFloorid() {
        return floorid;
    }

    public void setFloorid(int floorid) {
        this.floorid = floorid;
    }

    public String getBuiName() {
        return BuiName;
    }

    public void setBuiName(String BuiName) {
        this.BuiName = BuiName;
    }

    public int getBuiID() {
        return BuiID;
    }

    public void setBuiID(int BuiID) {
        this.BuiID = BuiID;
    }

    public int getCommunityID() {
        return CommunityID;
    }

    public void setCommunityID(int CommunityID) {
        this.CommunityID = CommunityID;
    }

    public String getCommunityName() {
        return CommunityName;
    }

    public void setCommunityName(String CommunityName) {
        this.CommunityName = CommunityName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getReplyid() {
        return replyid;
    }

    public void setReplyid(int replyid) {
        this.replyid = replyid;
    }

    public int getParentDepth() {
        return ParentDepth;
    }

    public void setParentDepth(int ParentDepth) {
        this.ParentDepth = ParentDepth;
    }

    public int getChildDepth() {
        return ChildDepth;
    }

    public void setChildDepth(int ChildDepth) {
        this.ChildDepth = ChildDepth;
    }

    public String getIpaddr() {
        return ipaddr;
    }

    public void setIpaddr(String ipaddr) {
        this.ipaddr = ipaddr;
    }

    public int getZai() {
        return zai;
    }

    public void setZai(int zai) {
        this.zai = zai;
    }

    public int getCai() {
        return cai;
    }

    public void setCai(int cai) {
        this.cai = cai;
    }

    public Object getParentList() {
        return ParentList;
    }

    public void setParentList(Object ParentList) {
        this.ParentList = ParentList;
    }
}
