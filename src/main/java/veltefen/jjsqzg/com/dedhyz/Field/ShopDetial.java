/*
 * Holds the shop page answer: Result is one ResultBean with the shop's text fields, coordinates, a
 * joined picture list and its menu, given as a list of TBCLASSBean that each hold products.
 * Everything below Result implements Serializable so it can be written out as one object graph,
 * and every object reachable from a ResultBean must be serializable for that to succeed. The
 * menu's product type reuses the shared product class and adds a title used for grouping.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of Page/ShopPage: one shop with its menu.
 */
public class ShopDetial extends BaseEntity {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * The shop: its info, position (X longitude, Y latitude) and its menu by class. Otherimg holds
     * the shop's pictures joined by "|". Serializable, because the shop's fragments keep it in their
     * arguments.
     */
    public static class ResultBean implements Serializable {

        /**
         * No serialVersionUID is declared here, so the JVM derives one from the class shape;
         * adding or removing a member changes it, and copies written earlier no longer read back.
         */
        private String ShopName;
        private String Logo;
        private String Note;
        private String Address;
        private String BuyerAlert;
        private String ContactPhone;
        /**
         * Work hours stay as strings as received; parse them before comparing or formatting.
         */
        private String WorktimeBegin;
        private String WorktimeEnd;
        /**
         * X and Y are doubles that default to 0.0, so an unset position reads as 0,0 rather than
         * as missing; check for that before placing the shop on a map.
         */
        private double PositionX;
        private double PositionY;
        /**
         * Split on "|" (written "\\|" for String.split): "a.jpg|b.jpg" gives two pictures, and
         * null needs a check first.
         */
        private String Otherimg;
        /**
         * The list is written along with the shop, so its implementation must be serializable, as
         * java.util.ArrayList is; a list type that is not serializable makes writing the shop fail
         * with NotSerializableException.
         */
        private List<TBCLASSBean> TB_CLASS;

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

        public String getNote() {
            return Note;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getBuyerAlert() {
            return BuyerAlert;
        }

        public void setBuyerAlert(String BuyerAlert) {
            this.BuyerAlert = BuyerAlert;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public void setContactPhone(String ContactPhone) {
            this.ContactPhone = ContactPhone;
        }

        public String getWorktimeBegin() {
            return WorktimeBegin;
        }

        public void setWorktimeBegin(String WorktimeBegin) {
            this.WorktimeBegin = WorktimeBegin;
        }

        public String getWorktimeEnd() {
            return WorktimeEnd;
        }

        public void setWorktimeEnd(String WorktimeEnd) {
            this.WorktimeEnd = WorktimeEnd;
        }

        public double getPositionX() {
            return PositionX;
        }

        public void setPositionX(double PositionX) {
            this.PositionX = PositionX;
        }

        public double getPositionY() {
            return PositionY;
        }

        public void setPositionY(double PositionY) {
            this.PositionY = PositionY;
        }

        public String getOtherimg() {
            return Otherimg;
        }

        public void setOtherimg(String Otherimg) {
            this.Otherimg = Otherimg;
        }

        public List<TBCLASSBean> getTB_CLASS() {
            return TB_CLASS;
        }

        public void setTB_CLASS(List<TBCLASSBean> TB_CLASS) {
            this.TB_CLASS = TB_CLASS;
        }

        /**
         * A class of the shop's menu with its products.
         */
        public static class TBCLASSBean implements Serializable {

            private String Name;
            private List<TBProductBean> TB_Product;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public List<TBProductBean> getTB_Product() {
                return TB_Product;
            }

            public void setTB_Product(List<TBProductBean> TB_Product) {
                this.TB_Product = TB_Product;
            }

            /**
             * A product listed in a class of the shop's menu. title is the class name, set by the menu
             * to group the products; it is not part of the answer.
             */
            public static class TBProductBean extends veltefen.jjsqzg.com.dedhyz.Field.TBProductBean {

                /**
                 * The parent is named in full because this nested class has the same simple name,
                 * TBProductBean, and would otherwise shadow it. It inherits Serializable from that
                 * parent and declares its own id.
                 */
                private static final long serialVersionUID = 1L;


                /**
                 * Not filled from the answer, so it stays null until the menu code sets it; it is
                 * serialized with the rest of the product.
                 */
                private String title;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
