/*
 * Holds a traffic-violation query result: resultcode, reason and error_code tell whether it
 * worked, and result wraps the list of violation records. Each record (ListsBean) is Parcelable,
 * writing its nine strings in a fixed order that its Parcel constructor reads back in the same
 * order, so records can be put into an Intent.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 违章查询结果（ResultStringEntity 的 Result 再解析一次）：resultcode "200" 为成功，
 * result.lists 是违章记录，失败时看 reason 和 error_code。
 */
public class CarBillItemEntity {

    /**
     * resultcode : 200
     * reason : 查询成功
     * error_code : 0
     * result : {"province":"ZJ","city":"ZJ_TZ","hphm":"浙J12345","lists":[...]}
     */

    private String resultcode;
    private String reason;
    private int error_code;
    /**
     * Null when the answer has no result object; ResultBean declares only lists, so the example's
     * province, city and hphm have no field to land in.
     */
    private ResultBean result;

    /**
     * resultcode is text, so test it with "200".equals(...) rather than ==; error_code is a
     * separate int.
     */
    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * 一条违章记录。放进 Intent 交给违章列表界面，所以可以打包。handled "0" 为未处理。
         */
        public static class ListsBean implements Parcelable {
            /**
             * All nine fields are strings, fen and money included, so they must be parsed before
             * any arithmetic.
             */
            private String date;
            private String area;
            private String act;
            private String code;
            private String fen;
            private String money;
            private String handled;
            private String archiveno;
            private String wzcity;

            public ListsBean() {
            }

            /**
             * Reads the strings in exactly the order writeToParcel writes them: date, area, act,
             * code, fen, money, handled, archiveno, wzcity. Parcel values carry no names, so
             * reordering, adding or removing a field on one side only shifts every later value
             * into the wrong field.
             */
            protected ListsBean(Parcel in) {
                date = in.readString();
                area = in.readString();
                act = in.readString();
                code = in.readString();
                fen = in.readString();
                money = in.readString();
                handled = in.readString();
                archiveno = in.readString();
                wzcity = in.readString();
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAct() {
                return act;
            }

            public void setAct(String act) {
                this.act = act;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getFen() {
                return fen;
            }

            public void setFen(String fen) {
                this.fen = fen;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getHandled() {
                return handled;
            }

            public void setHandled(String handled) {
                this.handled = handled;
            }

            public String getArchiveno() {
                return archiveno;
            }

            public void setArchiveno(String archiveno) {
                this.archiveno = archiveno;
            }

            public String getWzcity() {
                return wzcity;
            }

            public void setWzcity(String wzcity) {
                this.wzcity = wzcity;
            }

            @Override
            public int describeContents() {
                // 0 because the record holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order is the contract with the Parcel constructor; change both together.
                dest.writeString(date);
                dest.writeString(area);
                dest.writeString(act);
                dest.writeString(code);
                dest.writeString(fen);
                dest.writeString(money);
                dest.writeString(handled);
                dest.writeString(archiveno);
                dest.writeString(wzcity);
            }

            /**
             * Android looks for this public static final field by the name CREATOR to rebuild
             * records, so it must keep that name.
             */
            public static final Creator<ListsBean> CREATOR = new Creator<ListsBean>() {
                @Override
                public ListsBean createFromParcel(Parcel in) {
                    return new ListsBean(in);
                }

                @Override
                public ListsBean[] newArray(int size) {
                    // Returns an array of nulls of the given size.
                    return new ListsBean[size];
                }
            };
        }
    }
}
