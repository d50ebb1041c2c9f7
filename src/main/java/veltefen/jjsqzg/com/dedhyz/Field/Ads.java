/*
 * Holds a three-level tree of plain values with no logic of its own: the outer object has status
 * and message fields and a list of DataBean groups, and each group has its own list of AdslistBean
 * entries. Nothing here validates, copies or derives anything; each setter stores its argument and
 * each getter hands back that same value or reference. Int fields start at 0 and references at
 * null until set, so a caller cannot tell an unset count from one set to 0.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

public class Ads {

    /**
     * status is an int while return_code is a String; they are separate fields that nothing here
     * keeps in step, so a caller checking an outcome has to choose which one it reads.
     */
    private int status;
    private String msg;
    /**
     * The accessors getReturn_code and setReturn_code keep the underscore, so the bean property
     * name is return_code, the same as the field.
     */
    private String return_code;
    /**
     * msg and errmsg are independent; setting one leaves the other as it was, which is null if it
     * was never set.
     */
    private String errmsg;
    /**
     * Null until setData is called, so code that loops over getData() without a null check fails
     * on an object whose data was never set.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Returns the stored list object itself, so adding or removing items through the result
     * changes what later callers of getData see.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list exactly as given, null included; later changes the caller makes to
     * that list show up here as well.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group in the data list; its Adslist holds the entries nested under it, and the group's
     * own count and size fields sit beside that list without being computed from it, so with three
     * entries in Adslist getICount() still returns whatever was set, or 0.
     */
    public static class DataBean {

        private int Id;
        private String vcName;
        private String AreaType;
        private String AdvType;
        private String AdvShowType;
        private String PageType;
        private int iFatherId;
        private int iWidth;
        private int iHeight;
        private int iCount;
        private int iLength;
        private int dPayMoney;
        /**
         * The field is spelled IsFrozen with a capital I, but getIsFrozen and setIsFrozen give the
         * bean property name isFrozen, so a binder that goes by field names and one that goes by
         * bean properties see two different names.
         */
        private int IsFrozen;
        private String CreateTime;
        private int Keyid;
        /**
         * Null until setAdslist is called; the getter returns this same list, not a copy.
         */
        private List<AdslistBean> Adslist;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getVcName() {
            return vcName;
        }

        public void setVcName(String vcName) {
            this.vcName = vcName;
        }

        public String getAreaType() {
            return AreaType;
        }

        public void setAreaType(String AreaType) {
            // The parameter has the same name as the field, so the this. prefix is what makes the
            // assignment reach the field; without it the value would go to the parameter and the
            // field would stay null.
            this.AreaType = AreaType;
        }

        public String getAdvType() {
            return AdvType;
        }

        public void setAdvType(String AdvType) {
            this.AdvType = AdvType;
        }

        public String getAdvShowType() {
            return AdvShowType;
        }

        public void setAdvShowType(String AdvShowType) {
            this.AdvShowType = AdvShowType;
        }

        public String getPageType() {
            return PageType;
        }

        public void setPageType(String PageType) {
            this.PageType = PageType;
        }

        /**
         * Under the JavaBeans rule a name whose first two letters are capitals keeps its case, so
         * getIFatherId maps to the property IFatherId rather than the field spelling iFatherId;
         * getIWidth, getIHeight, getICount, getILength and getDPayMoney differ from their fields
         * in the same way.
         */
        public int getIFatherId() {
            return iFatherId;
        }

        public void setIFatherId(int iFatherId) {
            this.iFatherId = iFatherId;
        }

        public int getIWidth() {
            return iWidth;
        }

        public void setIWidth(int iWidth) {
            this.iWidth = iWidth;
        }

        public int getIHeight() {
            return iHeight;
        }

        public void setIHeight(int iHeight) {
            this.iHeight = iHeight;
        }

        public int getICount() {
            return iCount;
        }

        public void setICount(int iCount) {
            this.iCount = iCount;
        }

        public int getILength() {
            return iLength;
        }

        public void setILength(int iLength) {
            this.iLength = iLength;
        }

        public int getDPayMoney() {
            return dPayMoney;
        }

        public void setDPayMoney(int dPayMoney) {
            this.dPayMoney = dPayMoney;
        }

        public int getIsFrozen() {
            return IsFrozen;
        }

        public void setIsFrozen(int IsFrozen) {
            this.IsFrozen = IsFrozen;
        }

        /**
         * Kept as the raw String; no date parsing or format check happens here, so an empty or
         * malformed value is returned exactly as stored.
         */
        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getKeyid() {
            return Keyid;
        }

        public void setKeyid(int Keyid) {
            this.Keyid = Keyid;
        }

        public List<AdslistBean> getAdslist() {
            return Adslist;
        }

        public void setAdslist(List<AdslistBean> Adslist) {
            this.Adslist = Adslist;
        }

        /**
         * One entry inside a group's Adslist; it repeats several field names found on DataBean
         * (PageType, dPayMoney, iCount, IsFrozen, CreateTime), but these are its own fields, and
         * setting one on an entry does not touch the group's value.
         */
        public static class AdslistBean {

            private int Id;
            private int AAid;
            private String LinkType;
            private String PageType;
            private String vcTargetUrl;
            private String vcTitle;
            private String vcImgUrl;
            /**
             * Stored only; nothing here orders any list by it, so Adslist keeps the order in which
             * it was given.
             */
            private int iSort;
            /**
             * These is-prefixed flags are ints rather than booleans, so any int is accepted; their
             * getters are named getIsWord, getIsLink and so on, which gives property names isWord,
             * isLink and so on that match the fields.
             */
            private int isWord;
            private int isLink;
            private int isPush;
            private int isHot;
            private int isIndex;
            /**
             * Both times are plain Strings with no check that the start comes before the end;
             * comparing them needs parsing outside this class.
             */
            private String dtStartTime;
            private String dtEndTime;
            private int isStop;
            private int isPay;
            private int dPayMoney;
            private int dAgioMoney;
            private int iCount;
            private String vcMark;
            private int IsFrozen;
            private String CreateTime;
            private int Commid;
            private int ASubid;
            private int AMid;
            /**
             * The four location levels are separate ints with no link between them, and an unset
             * level reads as 0.
             */
            private int province;
            private int city;
            private int area;
            private int street;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            /**
             * getAAid maps to the property AAid because the name begins with two capitals, which
             * matches the field; getASubid and getAMid behave the same way.
             */
            public int getAAid() {
                return AAid;
            }

            public void setAAid(int AAid) {
                this.AAid = AAid;
            }

            public String getLinkType() {
                return LinkType;
            }

            public void setLinkType(String LinkType) {
                this.LinkType = LinkType;
            }

            public String getPageType() {
                return PageType;
            }

            public void setPageType(String PageType) {
                this.PageType = PageType;
            }

            /**
             * No format check is made; whatever String was set, empty or null included, is
             * returned unchanged.
             */
            public String getVcTargetUrl() {
                return vcTargetUrl;
            }

            public void setVcTargetUrl(String vcTargetUrl) {
                this.vcTargetUrl = vcTargetUrl;
            }

            public String getVcTitle() {
                return vcTitle;
            }

            public void setVcTitle(String vcTitle) {
                this.vcTitle = vcTitle;
            }

            public String getVcImgUrl() {
                return vcImgUrl;
            }

            public void setVcImgUrl(String vcImgUrl) {
                this.vcImgUrl = vcImgUrl;
            }

            /**
             * As on the group, getISort gives the property ISort while the field is iSort;
             * getDPayMoney, getDAgioMoney and getICount differ from their fields in the same way.
             */
            public int getISort() {
                return iSort;
            }

            public void setISort(int iSort) {
                this.iSort = iSort;
            }

            public int getIsWord() {
                return isWord;
            }

            public void setIsWord(int isWord) {
                this.isWord = isWord;
            }

            public int getIsLink() {
                return isLink;
            }

            public void setIsLink(int isLink) {
                this.isLink = isLink;
            }

            public int getIsPush() {
                return isPush;
            }

            public void setIsPush(int isPush) {
                this.isPush = isPush;
            }

            public int getIsHot() {
                return isHot;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }

            public int getIsIndex() {
                return isIndex;
            }

            public void setIsIndex(int isIndex) {
                this.isIndex = isIndex;
            }

            public String getDtStartTime() {
                return dtStartTime;
            }

            public void setDtStartTime(String dtStartTime) {
                this.dtStartTime = dtStartTime;
            }

            public String getDtEndTime() {
                return dtEndTime;
            }

            public void setDtEndTime(String dtEndTime) {
                this.dtEndTime = dtEndTime;
            }

            public int getIsStop() {
                return isStop;
            }

            public void setIsStop(int isStop) {
                this.isStop = isStop;
            }

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }

            public int getDPayMoney() {
                return dPayMoney;
            }

            public void setDPayMoney(int dPayMoney) {
                this.dPayMoney = dPayMoney;
            }

            public int getDAgioMoney() {
                return dAgioMoney;
            }

            public void setDAgioMoney(int dAgioMoney) {
                this.dAgioMoney = dAgioMoney;
            }

            public int getICount() {
                return iCount;
            }

            public void setICount(int iCount) {
                this.iCount = iCount;
            }

            public String getVcMark() {
                return vcMark;
            }

            public void setVcMark(String vcMark) {
                this.vcMark = vcMark;
            }

            public int getIsFrozen() {
                return IsFrozen;
            }

            public void setIsFrozen(int IsFrozen) {
                this.IsFrozen = IsFrozen;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getCommid() {
                return Commid;
            }

            public void setCommid(int Commid) {
                this.Commid = Commid;
            }

            public int getASubid() {
                return ASubid;
            }

            public void setASubid(int ASubid) {
                this.ASubid = ASubid;
            }

            public int getAMid() {
                return AMid;
            }

            public void setAMid(int AMid) {
                this.AMid = AMid;
            }

            public int getProvince() {
                return province;
            }

            public void setProvince(int province) {
                this.province = province;
            }

            public int getCity() {
                return city;
            }

            public void setCity(int city) {
                this.city = city;
            }

            public int getArea() {
                return area;
            }

            public void setArea(int area) {
                this.area = area;
            }

            public int getStreet() {
                return street;
            }

            public void setStreet(int street) {
                this.street = street;
            }
        }
    }
}
