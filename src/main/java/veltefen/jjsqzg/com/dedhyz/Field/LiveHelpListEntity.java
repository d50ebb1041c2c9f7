/*
 * Holds a list response whose Result is a list of ResultBean task records, with the same CM_ shape
 * as HelpTaskEntity plus location, poster, join and class fields. Only getCM_ClassName changes its
 * value: it substitutes a fixed label when StringUtil.isEmptyandnull reports the stored class name
 * as empty. Every other getter returns the stored field unchanged.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;

import java.util.List;

public class LiveHelpListEntity extends BaseEntity {


    /**
     * Stays null until setResult is called.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {
        /**
         * CM_TaskId : 3
         * CM_Title : 取快递
         * CM_Content : 快递在学校11号门取,送到汇通萨斯开发
         * CM_TaskTime : 今天(11-02)
         * CM_CreateTime : 2018/11/2 12:11:27
         * CM_Bounty : 20.0
         * CM_IsService : 0
         * CM_State : 0
         * CM_Distance : 0.001040775128422266
         * CM_Path :
         * CM_IsJoin : 0
         * CM_OfferCount 报名人数
         */

        private int CM_TaskId;
        private String CM_Title;
        private String CM_Content;
        private String CM_TaskTime;
        private String CM_CreateTime;
        /**
         * Bounty and distance are doubles; the sample distance carries full double precision, so
         * format it before display rather than printing it raw.
         */
        private double CM_Bounty;
        /**
         * CM_IsService, CM_State and CM_IsJoin are int flags rather than booleans, and they read
         * as 0 when never set, so a missing value looks the same as a sent 0.
         */
        private int CM_IsService;
        private int CM_State;
        private String CM_Address;
        /**
         * CM_Lat and CM_Lon are primitive doubles, so an unset position reads as 0.0, 0.0 and
         * cannot be told apart from a real coordinate there.
         */
        private double CM_Lat;
        private double CM_Lon;
        private double CM_Distance;
        /**
         * NickName and HeadImageUrl, like CM_Address and isAuth, have no example in the sample
         * comment above.
         */
        private String NickName;
        private String HeadImageUrl;
        private String CM_Path;
        private int CM_IsJoin;
        private int CM_OfferCount;
        private int isAuth;//是否认证
        /**
         * Raw stored value; read it through getCM_ClassName to get the fallback label.
         */
        private String CM_ClassName;

        public String getCM_ClassName() {
            // The fallback is applied on each read, not stored: after setCM_ClassName(null) the
            // field stays null while this getter returns the fixed label, and a non-empty value
            // such as "X" comes back unchanged.
            return StringUtil.isEmptyandnull(CM_ClassName)? "行业未知":CM_ClassName;
        }

        public void setCM_ClassName(String CM_ClassName) {
            this.CM_ClassName = CM_ClassName;
        }

        public int getCM_OfferCount() {
            return CM_OfferCount;
        }

        public void setCM_OfferCount(int CM_OfferCount) {
            this.CM_OfferCount = CM_OfferCount;
        }

        public int getIsAuth() {
            return isAuth;
        }

        public void setIsAuth(int isAuth) {
            this.isAuth = isAuth;
        }

        public int getCM_TaskId() {
            return CM_TaskId;
        }

        public void setCM_TaskId(int CM_TaskId) {
            this.CM_TaskId = CM_TaskId;
        }

        public String getCM_Title() {
            return CM_Title;
        }

        public void setCM_Title(String CM_Title) {
            this.CM_Title = CM_Title;
        }

        public String getCM_Content() {
            return CM_Content;
        }

        public void setCM_Content(String CM_Content) {
            this.CM_Content = CM_Content;
        }

        public String getCM_TaskTime() {
            return CM_TaskTime;
        }

        public void setCM_TaskTime(String CM_TaskTime) {
            this.CM_TaskTime = CM_TaskTime;
        }

        public String getCM_CreateTime() {
            return CM_CreateTime;
        }

        public void setCM_CreateTime(String CM_CreateTime) {
            this.CM_CreateTime = CM_CreateTime;
        }

        public double getCM_Bounty() {
            return CM_Bounty;
        }

        public void setCM_Bounty(double CM_Bounty) {
            this.CM_Bounty = CM_Bounty;
        }

        public int getCM_IsService() {
            return CM_IsService;
        }

        public void setCM_IsService(int CM_IsService) {
            this.CM_IsService = CM_IsService;
        }

        public int getCM_State() {
            return CM_State;
        }

        public void setCM_State(int CM_State) {
            this.CM_State = CM_State;
        }

        public String getCM_Address() {
            return CM_Address;
        }

        public void setCM_Address(String CM_Address) {
            this.CM_Address = CM_Address;
        }

        public double getCM_Lat() {
            return CM_Lat;
        }

        public void setCM_Lat(double CM_Lat) {
            this.CM_Lat = CM_Lat;
        }

        public double getCM_Lon() {
            return CM_Lon;
        }

        public void setCM_Lon(double CM_Lon) {
            this.CM_Lon = CM_Lon;
        }

        public double getCM_Distance() {
            return CM_Distance;
        }

        public void setCM_Distance(double CM_Distance) {
            this.CM_Distance = CM_Distance;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getHeadImageUrl() {
            return HeadImageUrl;
        }

        public void setHeadImageUrl(String HeadImageUrl) {
            this.HeadImageUrl = HeadImageUrl;
        }

        public String getCM_Path() {
            return CM_Path;
        }

        public void setCM_Path(String CM_Path) {
            this.CM_Path = CM_Path;
        }

        public int getCM_IsJoin() {
            return CM_IsJoin;
        }

        public void setCM_IsJoin(int CM_IsJoin) {
            this.CM_IsJoin = CM_IsJoin;
        }
    }
}
