/*
 * Holds the product search hits decoded from the JSON text that a search answer carries in its
 * Result, along the path response → docs → one DocsBean per product. Unlike the answer classes it
 * does not extend BaseEntity, since it models only that inner payload. No field here holds a
 * GoodsActivityInfo; that class is filled by decoding a DocsBean's jsonactivityinfo text in a
 * second step, after this object is built.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * The products found by Page/SearchProducts, which sends them as JSON text in its Result.
 */
public class SearchDataEntity {

    /**
     * Stays null when never set, so callers check it before walking on to docs.
     */
    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public static class ResponseBean {

        /**
         * May be null or empty, and callers need to handle both: an empty list is a search with no
         * hits, while null means the list was never set.
         */
        private List<DocsBean> docs;

        public List<DocsBean> getDocs() {
            return docs;
        }

        public void setDocs(List<DocsBean> docs) {
            this.docs = docs;
        }

        /**
         * A product found. productpics holds its images joined by ",", jsonactivityinfo a
         * GoodsActivityInfo as JSON text; commpanyid is the shop id, servicetype 2 a service.
         */
        public static class DocsBean {

            /**
             * The ints and the double default to 0, so a hit that lacks a number reads as 0 rather
             * than as absent.
             */
            private int id;
            private String productname;
            /**
             * Spelled skuprice_min here but SKUprice_Min in TBProductBean, so the two classes name
             * the same kind of value differently.
             */
            private double skuprice_min;
            private String brandname;
            /**
             * Split on "," to get single images: "a.jpg,b.jpg" yields two entries, text without a
             * comma yields one, and null must be checked before splitting.
             */
            private String productpics;
            /**
             * Text, not an object: decode it into GoodsActivityInfo before reading any flag; null
             * or empty text carries no activity data.
             */
            private String jsonactivityinfo;
            /**
             * A primitive, so it reads false when never set.
             */
            private boolean issale;
            private int servicetype;
            private int commpanyid;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public double getSkuprice_min() {
                return skuprice_min;
            }

            public void setSkuprice_min(double skuprice_min) {
                this.skuprice_min = skuprice_min;
            }

            public String getBrandname() {
                return brandname;
            }

            public void setBrandname(String brandname) {
                this.brandname = brandname;
            }

            public String getProductpics() {
                return productpics;
            }

            public void setProductpics(String productpics) {
                this.productpics = productpics;
            }

            public String getJsonactivityinfo() {
                return jsonactivityinfo;
            }

            public void setJsonactivityinfo(String jsonactivityinfo) {
                this.jsonactivityinfo = jsonactivityinfo;
            }

            public boolean isIssale() {
                return issale;
            }

            public void setIssale(boolean issale) {
                this.issale = issale;
            }

            public int getServicetype() {
                return servicetype;
            }

            public void setServicetype(int servicetype) {
                this.servicetype = servicetype;
            }

            public int getCommpanyid() {
                return commpanyid;
            }

            public void setCommpanyid(int commpanyid) {
                this.commpanyid = commpanyid;
            }
        }
    }

    /**
     * The activities on a product found: 1 where it has one.
     */
    public static class GoodsActivityInfo {

        /**
         * Each flag is an int that defaults to 0, so an activity missing from the text reads as
         * absent; for example {"discount":1} gives discount 1 and fullcut, coupons and group 0.
         */
        private int discount;
        private int fullcut;
        private int coupons;
        private int group;

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getFullcut() {
            return fullcut;
        }

        public void setFullcut(int fullcut) {
            this.fullcut = fullcut;
        }

        public int getCoupons() {
            return coupons;
        }

        public void setCoupons(int coupons) {
            this.coupons = coupons;
        }

        public int getGroup() {
            return group;
        }

        public void setGroup(int group) {
            this.group = group;
        }
    }
}
