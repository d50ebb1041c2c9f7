/*
 * Models a shopping cart as a result list of per-shop groups. Each ResultBean holds shop ids and
 * name, a logo, a service type, minimum and default send amounts, an optional full-cut block and a
 * list of cart detail lines, plus UI selection and edit flags. Every nested type implements
 * Parcelable, so a group with its lines, images and full-cut tiers can be written to an Android
 * Parcel and rebuilt. Each writeToParcel writes fields in one fixed order, and the matching Parcel
 * constructor reads them back in that same order; the two must change together.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 购物车实体类
 */

public class ShopCartEntity extends BaseEntity {

    /**
     * The ResultBean items are Parcelable; the list itself is a plain field returned by reference
     * from its getter.
     */
    private List<ResultBean> Result;


    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One shop group in the cart. Server fields and UI state share the object: checked_type,
     * showtype and checked_all_change are parcelled along with the data, so selection and edit
     * state survive a round trip through a Parcel.
     */
    public static class ResultBean implements Parcelable{
        /**
         * Holds start and end time strings and the list of money/reduce tiers; it may be null,
         * which writeParcelable and readParcelable carry through as null.
         */
        private TBFullCutsBeanX TB_FullCuts;// 满减
        private int ServiceType;
        private String CM_CartId;
        private String ShopName;
        private int CM_ShopId;
        private int CM_Id;
        private String logo;
        //只是用来判断该集合中的数据是否全都是选中状态的属性
        private int checked_type=0;//0-未选中，1-一个子条目选中，2-所有子条目选中
        //父条目所用属性
        private int showtype=0; //0-显示 checkbox、不显示 编辑状态的checkbox 1--不显示 checkbox、显示 编辑状态的checkbox
        private boolean checked_all_change=false;  //此标志用来改变CheckBox 是否是选中的。其中变化的都是子条目
        /**
         * Minimum and default send amounts are doubles stored as received; nothing in this class
         * compares them with the selected lines' totals.
         */
        private double MinSendMoney;
        private double DefaultSendMoney;

        public double getMinSendMoney() {
            return MinSendMoney;
        }

        public void setMinSendMoney(double minSendMoney) {
            MinSendMoney = minSendMoney;
        }

        public double getDefaultSendMoney() {
            return DefaultSendMoney;
        }

        public void setDefaultSendMoney(double defaultSendMoney) {
            DefaultSendMoney = defaultSendMoney;
        }

        public int getServiceType() {
            return ServiceType;
        }

        public void setServiceType(int serviceType) {
            ServiceType = serviceType;
        }

        /**
         * Detail lines of the group. Declared here among the methods, but written last in
         * writeToParcel and read last in the Parcel constructor.
         */
        private List<TBCartDetailsBean> TB_CartDetails;

        public TBFullCutsBeanX getTB_FullCuts() {
            return TB_FullCuts;
        }

        public void setTB_FullCuts(TBFullCutsBeanX TB_FullCuts) {
            this.TB_FullCuts = TB_FullCuts;
        }

        /**
         * Stored only; setting it does not touch any line's is_checked, so the code that uses it
         * must update the lines itself.
         */
        public boolean isChecked_all_change() {
            return checked_all_change;
        }

        public void setChecked_all_change(boolean checked_all_change) {
            this.checked_all_change = checked_all_change;
        }

        /**
         * checked_type is stored, not computed: nothing here counts the checked lines, so after a
         * line is toggled the caller must set it, e.g. to 2 when every line of the group is
         * checked.
         */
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
         * Returns 0 because no field holds a file descriptor; the same holds for every nested
         * Parcelable here.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order is the wire format: CM_CartId, ShopName, CM_ShopId, CM_Id, ServiceType,
         * logo, checked_type, showtype, checked_all_change, TB_FullCuts, MinSendMoney,
         * DefaultSendMoney, TB_CartDetails. It differs from declaration order, and the Parcel
         * constructor must read exactly this sequence; swapping two writes of the same kind, such
         * as the two doubles, would silently swap their values on read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.CM_CartId);
            dest.writeString(this.ShopName);
            dest.writeInt(this.CM_ShopId);
            dest.writeInt(this.CM_Id);
            dest.writeInt(this.ServiceType);
            dest.writeString(this.logo);
            dest.writeInt(this.checked_type);
            dest.writeInt(this.showtype);
            // The boolean goes out as byte 1 for true and 0 for false; the reader maps any
            // non-zero byte back to true.
            dest.writeByte(this.checked_all_change ? (byte) 1 : (byte) 0);
            // Writes the nested object together with its class name, so the reader needs a class
            // loader that can find TBFullCutsBeanX.
            dest.writeParcelable(this.TB_FullCuts, flags);
            dest.writeDouble(this.MinSendMoney);
            dest.writeDouble(this.DefaultSendMoney);
            // writeTypedList writes only each element's contents, without class names, which is
            // why the reader must supply TBCartDetailsBean.CREATOR rather than a class loader.
            dest.writeTypedList(this.TB_CartDetails);
        }

        /**
         * Keeps the initialiser defaults: checked_type 0, showtype 0 and checked_all_change false.
         */
        public ResultBean() {
        }

        /**
         * Rebuilds a group in the exact order writeToParcel used; the initialiser defaults run
         * first and are then overwritten by the parcelled values.
         */
        protected ResultBean(Parcel in) {
            this.CM_CartId = in.readString();
            this.ShopName = in.readString();
            this.CM_ShopId = in.readInt();
            this.CM_Id = in.readInt();
            this.ServiceType = in.readInt();
            this.logo = in.readString();
            this.checked_type = in.readInt();
            this.showtype = in.readInt();
            this.checked_all_change = in.readByte() != 0;
            // The class loader of TBFullCutsBeanX is passed so the class name written by
            // writeParcelable can be resolved; a null written on the other side comes back as
            // null.
            this.TB_FullCuts = in.readParcelable(TBFullCutsBeanX.class.getClassLoader());
            this.MinSendMoney = in.readDouble();
            this.DefaultSendMoney = in.readDouble();
            // Creates a new ArrayList and fills it through TBCartDetailsBean.CREATOR, one element
            // per entry written by writeTypedList.
            this.TB_CartDetails = in.createTypedArrayList(TBCartDetailsBean.CREATOR);
        }

        /**
         * Android looks up this public static CREATOR field to rebuild ResultBean from a Parcel;
         * newArray only allocates an empty array of the requested size.
         */
        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        /**
         * One cart line: product ids, name, code, images, count, two prices, two groups of SKU
         * strings, and sale and full-cut flags. It also carries UI flags for checked,
         * parent-checked, position and edit mode. Every field, including the UI flags, is
         * parcelled.
         */
        public static class TBCartDetailsBean implements Parcelable{

            private String CM_ProductDetails; //扩展属性
            private boolean is_checked =false;//子条目是否是选中的
            private boolean is_parent_checked=false;//父类条目是否是选中的
            /**
             * The index is stored, not computed; nothing here updates it when the parent's list is
             * reordered or shrinks, so the caller must reset it to keep it matching the line's
             * place.
             */
            private int position =0;//子条目所处于父条目的集合中的哪一个

            //==========不显示 checkbox、显示 编辑状态的checkbox 条件是 父条目的 showtype 为1，改变这个属性就会改变子条目 是否显示编辑状态
            private boolean show_edit=false;

            private int ShopId; //店铺ID
            /**
             * Defaults for objects built with the no-arg constructor: discount 0, onSale 1,
             * OnFullCuts 1. Lines rebuilt from a Parcel take the parcelled values instead.
             */
            private int discount=0;
            private int onSale=1;
            private int OnFullCuts=1;//单品是否参加满减活动

            private String CM_CartId;       //购物车ID
            private int CM_CartDetailsId;   //属于哪个子条目的ID
            private String ProductName;     //商品名称
            private String pCode;           //商品编码
            /**
             * Image list typed as ImagBean, which is Parcelable, so it can go through
             * writeTypedList.
             */
            private List<ImagBean> TB_Imgs; //商品图片
            private int count;              //商品数量
            private double sales;           //原价
            private double skuprice;        //现价
            private String skuOAname;       //SKU的名称ONAME，值OVALUE
            private String skuOAid;
            private String skuOValue;
            private String skuOname;
            private String SKuONname;
            private String skuTAname;       //SKU的名称TONAME，值TVALUE
            private String skuTAid;
            private String skuTValue;
            private String skuTname;
            private String skuTNname;

            public String getCM_ProductDetails() {
                return CM_ProductDetails;
            }

            public void setCM_ProductDetails(String CM_ProductDetails) {
                this.CM_ProductDetails = CM_ProductDetails;
            }

            /**
             * OnFullCuts is an int flag rather than a boolean; this class does not restrict it to
             * 0 and 1.
             */
            public int getOnFullCuts() {
                return OnFullCuts;
            }

            public void setOnFullCuts(int onFullCuts) {
                OnFullCuts = onFullCuts;
            }

            /**
             * Returns the onSale int as stored; it is 1 unless setSale or a Parcel supplies
             * another value.
             */
            public int onSale() {
                return onSale;
            }

            public void setSale(int sale) {
                onSale = sale;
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

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public boolean isIs_parent_checked() {
                return is_parent_checked;
            }

            public void setIs_parent_checked(boolean is_parent_checked) {
                this.is_parent_checked = is_parent_checked;
            }

            public boolean isIs_checked() {
                return is_checked;
            }

            public void setIs_checked(boolean is_checked) {
                this.is_checked = is_checked;
            }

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

            public double getSkuprice() {
                return skuprice;
            }

            public void setSkuprice(double skuprice) {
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

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Write order, which the Parcel constructor mirrors: first the four UI flags
             * (is_checked, is_parent_checked, position, show_edit). Then come ShopId, the ids,
             * name, code, images, count, the two prices, the ten SKU strings, discount, onSale,
             * OnFullCuts and finally CM_ProductDetails. For example, with is_checked true and
             * is_parent_checked false, the parcel starts with byte 1, byte 0, then the position
             * int.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte(this.is_checked ? (byte) 1 : (byte) 0);
                dest.writeByte(this.is_parent_checked ? (byte) 1 : (byte) 0);
                dest.writeInt(this.position);
                dest.writeByte(this.show_edit ? (byte) 1 : (byte) 0);
                dest.writeInt(this.ShopId);
                dest.writeString(this.CM_CartId);
                dest.writeInt(this.CM_CartDetailsId);
                dest.writeString(this.ProductName);
                dest.writeString(this.pCode);
                // Images are nested as a typed list and come back through ImagBean.CREATOR; a null
                // list is written as a null marker and read back as null.
                dest.writeTypedList(this.TB_Imgs);
                dest.writeInt(this.count);
                dest.writeDouble(this.sales);
                dest.writeDouble(this.skuprice);
                dest.writeString(this.skuOAname);
                dest.writeString(this.skuOAid);
                dest.writeString(this.skuOValue);
                dest.writeString(this.skuOname);
                dest.writeString(this.SKuONname);
                dest.writeString(this.skuTAname);
                dest.writeString(this.skuTAid);
                dest.writeString(this.skuTValue);
                dest.writeString(this.skuTname);
                dest.writeString(this.skuTNname);
                dest.writeInt(this.discount);
                dest.writeInt(this.onSale);
                dest.writeInt(this.OnFullCuts);
                // CM_ProductDetails is declared first but written last; a new field must be
                // appended at the same place in both this method and the Parcel constructor.
                dest.writeString(this.CM_ProductDetails);
            }

            public TBCartDetailsBean() {
            }

            /**
             * Reads fields in exactly the sequence writeToParcel wrote them; any mismatch shifts
             * every later read, so strings could be read where ints were written.
             */
            protected TBCartDetailsBean(Parcel in) {
                this.is_checked = in.readByte() != 0;
                this.is_parent_checked = in.readByte() != 0;
                this.position = in.readInt();
                this.show_edit = in.readByte() != 0;
                this.ShopId = in.readInt();
                this.CM_CartId = in.readString();
                this.CM_CartDetailsId = in.readInt();
                this.ProductName = in.readString();
                this.pCode = in.readString();
                this.TB_Imgs = in.createTypedArrayList(ImagBean.CREATOR);
                this.count = in.readInt();
                this.sales = in.readDouble();
                this.skuprice = in.readDouble();
                this.skuOAname = in.readString();
                this.skuOAid = in.readString();
                this.skuOValue = in.readString();
                this.skuOname = in.readString();
                this.SKuONname = in.readString();
                this.skuTAname = in.readString();
                this.skuTAid = in.readString();
                this.skuTValue = in.readString();
                this.skuTname = in.readString();
                this.skuTNname = in.readString();
                this.discount = in.readInt();
                this.onSale = in.readInt();
                this.OnFullCuts = in.readInt();
                this.CM_ProductDetails = in.readString();
            }

            /**
             * Required by Android to rebuild lines; also passed to createTypedArrayList in
             * ResultBean's Parcel constructor.
             */
            public static final Creator<TBCartDetailsBean> CREATOR = new Creator<TBCartDetailsBean>() {
                @Override
                public TBCartDetailsBean createFromParcel(Parcel source) {
                    return new TBCartDetailsBean(source);
                }

                @Override
                public TBCartDetailsBean[] newArray(int size) {
                    return new TBCartDetailsBean[size];
                }
            };

            /**
             * Holds one image string; it is parcelled as a single string, so a null image comes
             * back as null.
             */
            public static class ImagBean implements Parcelable {

                private String mainImg;

                public String getMainImg() {
                    return mainImg;
                }

                public void setMainImg(String mainImg) {
                    this.mainImg = mainImg;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.mainImg);
                }

                public ImagBean() {
                }

                protected ImagBean(Parcel in) {
                    this.mainImg = in.readString();
                }

                public static final Creator<ImagBean> CREATOR = new Creator<ImagBean>() {
                    @Override
                    public ImagBean createFromParcel(Parcel source) {
                        return new ImagBean(source);
                    }

                    @Override
                    public ImagBean[] newArray(int size) {
                        return new ImagBean[size];
                    }
                };
            }
        }

        /**
         * Full-cut block of a shop group: start and end time strings and a list of TBFullCutsBean
         * tiers. Unlike the cart lines, its list is written with writeList.
         */
        public static class TBFullCutsBeanX implements Parcelable {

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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.CM_StartTime);
                dest.writeString(this.CM_EndTime);
                // writeList writes each element with its class name through writeValue, so the
                // reader supplies a class loader rather than a CREATOR.
                dest.writeList(this.TB_FullCuts);
            }

            public TBFullCutsBeanX() {
            }

            protected TBFullCutsBeanX(Parcel in) {
                this.CM_StartTime = in.readString();
                this.CM_EndTime = in.readString();
                // A fresh ArrayList is always created before reading, so after unparcelling
                // TB_FullCuts is non-null.
                this.TB_FullCuts = new ArrayList<TBFullCutsBean>();
                // Fills the list with as many tiers as writeList wrote, resolving each class name
                // through the TBFullCutsBean class loader.
                in.readList(this.TB_FullCuts, TBFullCutsBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<TBFullCutsBeanX> CREATOR = new Parcelable.Creator<TBFullCutsBeanX>() {
                @Override
                public TBFullCutsBeanX createFromParcel(Parcel source) {
                    return new TBFullCutsBeanX(source);
                }

                @Override
                public TBFullCutsBeanX[] newArray(int size) {
                    return new TBFullCutsBeanX[size];
                }
            };

            /**
             * One tier as a pair of doubles, CM_Money and CM_Reduce; nothing here relates the two
             * or sorts tiers by CM_Money.
             */
            public static class TBFullCutsBean implements Parcelable {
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

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Money is written before Reduce and read back in that order; swapping either
                    // side would exchange the two amounts without any error.
                    dest.writeDouble(this.CM_Money);
                    dest.writeDouble(this.CM_Reduce);
                }

                public TBFullCutsBean() {
                }

                protected TBFullCutsBean(Parcel in) {
                    this.CM_Money = in.readDouble();
                    this.CM_Reduce = in.readDouble();
                }

                /**
                 * Found by name when readList rebuilds each tier from its written class name.
                 */
                public static final Parcelable.Creator<TBFullCutsBean> CREATOR = new Parcelable.Creator<TBFullCutsBean>() {
                    @Override
                    public TBFullCutsBean createFromParcel(Parcel source) {
                        return new TBFullCutsBean(source);
                    }

                    @Override
                    public TBFullCutsBean[] newArray(int size) {
                        return new TBFullCutsBean[size];
                    }
                };
            }
        }
    }
}
