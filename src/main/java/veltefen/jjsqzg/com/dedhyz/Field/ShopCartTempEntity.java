/*
 * Holds a shopping-cart result as a tree of plain mutable beans. The top level keeps a list of
 * per-shop ResultBean groups. Each group keeps a list of TBCartDetailsBean line items, and each
 * item keeps image entries plus a nested TBFullCutsBeanX with its own list of amount pairs. No
 * method computes anything: every accessor reads or writes one field, and lists are stored and
 * handed back by reference. Both groups and items also carry selection and display fields
 * (checked_type, showtype, checked_all_change, show_edit, position, is_parent_checked, is_checked)
 * that start at 0 or false until a setter changes them.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

public class ShopCartTempEntity extends BaseEntity {

    /**
     * Null until setResult runs or the object is filled some other way; callers iterating it must
     * handle that case.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        // Returns the held list itself, not a copy, so adding or removing entries through the
        // result changes this object.
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One group of cart items sharing a shop; its CM_CartId is a String while CM_ShopId and CM_Id
     * are ints, so comparing them with the item-level ids needs the matching type.
     */
    public static class ResultBean {

        private String CM_CartId;
        private String ShopName;
        private int CM_ShopId;
        private int CM_Id;
        private String logo;
        /**
         * Null until set; no accessor creates an empty list on demand.
         */
        private List<TBCartDetailsBean> TB_CartDetails;
        /**
         * Defaults to 0 on construction; no code here assigns any other value or gives meaning to
         * specific numbers, so the values in use come from callers of the setter.
         */
        private int checked_type=0;
        /**
         * Also starts at 0 and is only ever changed through setShowtype.
         */
        private int showtype=0;

        public boolean isChecked_all_change() {
            return checked_all_change;
        }

        public void setChecked_all_change(boolean checked_all_change) {
            this.checked_all_change = checked_all_change;
        }

        /**
         * Declared below its accessors, but Java still runs this initializer at construction, so a
         * new group reads false before any setter is called.
         */
        private boolean checked_all_change=false;

        public int getChecked_type() {
            return checked_type;
        }

        public void setChecked_type(int checked_type) {
            this.checked_type = checked_type;
        }

        public int getShowtype() {
            return showtype;
        }

        public void setShowtype(int showtype) {
            this.showtype = showtype;
        }

        public String getCM_CartId() {
            return CM_CartId;
        }

        public void setCM_CartId(String CM_CartId) {
            this.CM_CartId = CM_CartId;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public int getCM_ShopId() {
            return CM_ShopId;
        }

        public void setCM_ShopId(int CM_ShopId) {
            this.CM_ShopId = CM_ShopId;
        }

        public int getCM_Id() {
            return CM_Id;
        }

        public void setCM_Id(int CM_Id) {
            this.CM_Id = CM_Id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public List<TBCartDetailsBean> getTB_CartDetails() {
            return TB_CartDetails;
        }

        public void setTB_CartDetails(List<TBCartDetailsBean> TB_CartDetails) {
            this.TB_CartDetails = TB_CartDetails;
        }

        /**
         * One cart line item; it holds its own copy of the cart id and a shop id, which nothing
         * here keeps in step with the enclosing group's values.
         */
        public static class TBCartDetailsBean {

            private int CM_CartDetailsId;
            private String ProductName;
            /**
             * A plain int with no bounds check, so zero or negative values pass through unchanged.
             */
            private int count;
            private String pCode;
            /**
             * Held as a double while skuprice is text; arithmetic mixing the two needs skuprice
             * parsed first, and a null or non-numeric string would make that parse fail.
             */
            private double sales;
            private String skuprice;
            private String skuOAname;
            private String skuOAid;
            private String skuOValue;
            private String skuOname;
            private String SKuONname;
            private String skuTAname;
            private String skuTAid;
            private String skuTValue;
            private String skuTname;
            private String skuTNname;
            /**
             * Starts at 0 when not set; an int, so a fractional value cannot be stored here.
             */
            private int discount = 0;
            private List<ImagBean> TB_Imgs;
            private String CM_CartId;
            /**
             * Note the differing name from the group's CM_ShopId; setShopId assigns the field
             * directly because the parameter name differs only in case.
             */
            private int ShopId;
            /**
             * Defaults to false; read through onSale(), which has no get or is prefix, unlike the
             * other boolean accessors in this class.
             */
            private boolean onSale;

            public boolean onSale() {
                return onSale;
            }

            public void setOnSale(boolean onSale) {
                this.onSale = onSale;
            }

            public int getShopId() {
                return ShopId;
            }

            public void setShopId(int shopId) {
                ShopId = shopId;
            }

            public String getCM_CartId() {
                return CM_CartId;
            }

            public void setCM_CartId(String CM_CartId) {
                this.CM_CartId = CM_CartId;
            }

            public boolean isShow_edit() {
                return show_edit;
            }

            public void setShow_edit(boolean show_edit) {
                this.show_edit = show_edit;
            }

            /**
             * Like the other flags below, its initializer runs at construction even though it is
             * declared after the accessors, so a new item starts with show_edit false, position 0
             * and both checked flags false.
             */
            private boolean show_edit=false;

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            /**
             * An int defaulting to 0; nothing here ties it to the item's real index in
             * TB_CartDetails, so callers must set it themselves if they rely on it.
             */
            private int position=0;

            public boolean isIs_parent_checked() {
                return is_parent_checked;
            }

            public void setIs_parent_checked(boolean is_parent_checked) {
                this.is_parent_checked = is_parent_checked;
            }

            /**
             * Tracked separately from is_checked and from the group's checked_all_change; setting
             * one does not update the others.
             */
            private boolean is_parent_checked=false;

            public boolean isIs_checked() {
                return is_checked;
            }

            public void setIs_checked(boolean is_checked) {
                this.is_checked = is_checked;
            }

            private boolean is_checked = false;

            public int getCM_CartDetailsId() {
                return CM_CartDetailsId;
            }

            public void setCM_CartDetailsId(int CM_CartDetailsId) {
                this.CM_CartDetailsId = CM_CartDetailsId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getPCode() {
                return pCode;
            }

            public void setPCode(String pCode) {
                this.pCode = pCode;
            }

            public List<ImagBean> getTB_Imgs() {
                return TB_Imgs;
            }

            public void setTB_Imgs(List<ImagBean> TB_Imgs) {
                this.TB_Imgs = TB_Imgs;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public double getSales() {
                return sales;
            }

            public void setSales(double sales) {
                this.sales = sales;
            }

            public String getSkuprice() {
                return skuprice;
            }

            public void setSkuprice(String skuprice) {
                this.skuprice = skuprice;
            }

            public String getSkuOAname() {
                return skuOAname;
            }

            public void setSkuOAname(String skuOAname) {
                this.skuOAname = skuOAname;
            }

            public String getSkuOAid() {
                return skuOAid;
            }

            public void setSkuOAid(String skuOAid) {
                this.skuOAid = skuOAid;
            }

            public String getSkuOValue() {
                return skuOValue;
            }

            public void setSkuOValue(String skuOValue) {
                this.skuOValue = skuOValue;
            }

            public String getSkuOname() {
                return skuOname;
            }

            public void setSkuOname(String skuOname) {
                this.skuOname = skuOname;
            }

            public String getSKuONname() {
                return SKuONname;
            }

            public void setSKuONname(String SKuONname) {
                this.SKuONname = SKuONname;
            }

            public String getSkuTAname() {
                return skuTAname;
            }

            public void setSkuTAname(String skuTAname) {
                this.skuTAname = skuTAname;
            }

            public String getSkuTAid() {
                return skuTAid;
            }

            public void setSkuTAid(String skuTAid) {
                this.skuTAid = skuTAid;
            }

            public String getSkuTValue() {
                return skuTValue;
            }

            public void setSkuTValue(String skuTValue) {
                this.skuTValue = skuTValue;
            }

            public String getSkuTname() {
                return skuTname;
            }

            public void setSkuTname(String skuTname) {
                this.skuTname = skuTname;
            }

            public String getSkuTNname() {
                return skuTNname;
            }

            public void setSkuTNname(String skuTNname) {
                this.skuTNname = skuTNname;
            }

            public int getDiscount() {
                return discount;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public TBFullCutsBeanX getTB_FullCuts() {
                return TB_FullCuts;
            }

            public void setTB_FullCuts(TBFullCutsBeanX TB_FullCuts) {
                this.TB_FullCuts = TB_FullCuts;
            }

            /**
             * Named the same as the list inside TBFullCutsBeanX, so getTB_FullCuts() here returns
             * the wrapper object, and calling getTB_FullCuts() again on that wrapper gives the
             * list.
             */
            private TBFullCutsBeanX TB_FullCuts;

            /**
             * Wraps a start and end time with a list of TBFullCutsBean entries; the times are kept
             * as raw strings, so any date comparison needs parsing by the caller.
             */
            public static class TBFullCutsBeanX {

                private String CM_StartTime;
                private String CM_EndTime;
                private List<TBFullCutsBean> TB_FullCuts;

                public String getCM_StartTime() {
                    return CM_StartTime;
                }

                public void setCM_StartTime(String CM_StartTime) {
                    this.CM_StartTime = CM_StartTime;
                }

                public String getCM_EndTime() {
                    return CM_EndTime;
                }

                public void setCM_EndTime(String CM_EndTime) {
                    this.CM_EndTime = CM_EndTime;
                }

                public List<TBFullCutsBean> getTB_FullCuts() {
                    return TB_FullCuts;
                }

                public void setTB_FullCuts(List<TBFullCutsBean> TB_FullCuts) {
                    this.TB_FullCuts = TB_FullCuts;
                }

                /**
                 * A pair of double amounts; no check here relates CM_Money to CM_Reduce or rejects
                 * negative values.
                 */
                public static class TBFullCutsBean {

                    private double CM_Money;
                    private double CM_Reduce;

                    public double getCM_Money() {
                        return CM_Money;
                    }

                    public void setCM_Money(double CM_Money) {
                        this.CM_Money = CM_Money;
                    }

                    public double getCM_Reduce() {
                        return CM_Reduce;
                    }

                    public void setCM_Reduce(double CM_Reduce) {
                        this.CM_Reduce = CM_Reduce;
                    }
                }
            }

            /**
             * Holds a single image string per entry; TB_Imgs can hold several of these or be null.
             */
            public static class ImagBean {
                private String mainImg;

                public String getMainImg() {
                    return mainImg;
                }

                public void setMainImg(String mainImg) {
                    this.mainImg = mainImg;
                }
            }
        }
    }
}
