/*
 * Carries one page of shop search hits inside the BaseEntity envelope, as a list of ResultBean
 * that each hold an id, a name, a logo and a service type.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * Answer of Page/SearchShops: a page of shops whose name holds the keyword.
 */
public class SearchShopEntity extends BaseEntity {

    /**
     * Null when never set; an empty list is a page with no shops, and both cases need a check
     * before use.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private int Id;
        private String ShopName;
        private String Logo;
        private int ServiceType;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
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
}
