/*
 * Holds the answer for the shop tab. Result carries a list of banner images and a MenusBean with
 * two lists: TB_FW for service classes and TB_SQ for shop classes. Both kinds of class have a
 * string Id, a name and a logo, but only TB_FW entries carry a ServiceType that tells goods from
 * services. Any level can be null, so callers check Result, then Menus, then each list in turn.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * Answer of Page/PageMenus: the shop tab's banner and class menus.
 */
public class StoreMain extends BaseEntity {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        /**
         * Each banner carries only an image path; a null or empty list means there is no banner to
         * show.
         */
        private List<LoopsBean> Loops;
        /**
         * A single object, not a list; when it is absent, neither row below can be reached.
         */
        private MenusBean Menus;

        public List<LoopsBean> getLoops() {
            return Loops;
        }

        public void setLoops(List<LoopsBean> Loops) {
            this.Loops = Loops;
        }

        public MenusBean getMenus() {
            return Menus;
        }

        public void setMenus(MenusBean Menus) {
            this.Menus = Menus;
        }

        /**
         * A banner image.
         */
        public static class LoopsBean {

            private String CM_ImgPath;

            public String getCM_ImgPath() {
                return CM_ImgPath;
            }

            public void setCM_ImgPath(String CM_ImgPath) {
                this.CM_ImgPath = CM_ImgPath;
            }
        }

        /**
         * The two rows of classes on the shop tab.
         */
        public static class MenusBean {

            private List<TBFWBean> TB_FW;
            private List<TBSQBean> TB_SQ;

            public List<TBFWBean> getTB_FW() {
                return TB_FW;
            }

            public void setTB_FW(List<TBFWBean> TB_FW) {
                this.TB_FW = TB_FW;
            }

            public List<TBSQBean> getTB_SQ() {
                return TB_SQ;
            }

            public void setTB_SQ(List<TBSQBean> TB_SQ) {
                this.TB_SQ = TB_SQ;
            }

            /**
             * A service class: Id is the class id, ServiceType 1 goods and 2 services.
             */
            public static class TBFWBean {

                /**
                 * A String here, while shop ids in SearchShopEntity are ints. Parse it before
                 * using it as a number, and expect NumberFormatException on text that is not
                 * numeric.
                 */
                private String Id;
                private String Name;
                private String Logo;
                /**
                 * A primitive int, so an entry without it reads 0, which matches neither 1 nor 2.
                 */
                private int ServiceType;

                public String getId() {
                    return Id;
                }

                public void setId(String Id) {
                    this.Id = Id;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getLogo() {
                    return Logo;
                }

                public void setLogo(String Logo) {
                    this.Logo = Logo;
                }

                public int getServiceType() {
                    return ServiceType;
                }

                public void setServiceType(int ServiceType) {
                    this.ServiceType = ServiceType;
                }
            }

            /**
             * A class of the shops around.
             */
            public static class TBSQBean {

                /**
                 * Carries no ServiceType, unlike TBFWBean, so code that reads the service type
                 * cannot take entries from this row.
                 */
                private String Id;
                private String Name;
                private String Logo;

                public String getId() {
                    return Id;
                }

                public void setId(String Id) {
                    this.Id = Id;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getLogo() {
                    return Logo;
                }

                public void setLogo(String Logo) {
                    this.Logo = Logo;
                }
            }
        }
    }
}
