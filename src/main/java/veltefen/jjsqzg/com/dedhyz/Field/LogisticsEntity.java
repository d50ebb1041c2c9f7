/*
 * Parses in two steps: the outer answer gives Result as raw JSON text, and the caller parses that
 * text again into Loginst to reach the waybill body. Loginst only wraps ShowapiResBodyBean, whose
 * tracking nodes sit in a nested DataBean list. The body and its nodes are Serializable so they
 * can travel between screens, while Loginst itself is not.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.io.Serializable;
import java.util.List;

/**
 * File description.
 *
 * @description: 物流查询。Result 是一段 JSON 文本，调用方再把它解析成 Loginst
 */
public class LogisticsEntity extends BaseEntity {

    /**
     * Kept as unparsed text; null or malformed content only shows up when the caller parses it
     * into Loginst.
     */
    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public static class Loginst {

        private ShowapiResBodyBean showapi_res_body;

        public ShowapiResBodyBean getShowapi_res_body() {
            return showapi_res_body;
        }

        public void setShowapi_res_body(ShowapiResBodyBean showapi_res_body) {
            this.showapi_res_body = showapi_res_body;
        }

        /**
         * The tracking of one waybill. It is handed to the logistics screen as a Serializable
         * extra.
         */
        public static class ShowapiResBodyBean implements Serializable {

            private String mailNo;//快递单号
            private String expTextName;//物流公司
            private String tel;//官方电话
            /**
             * Since the newest node comes first, data.get(0) is the current status; an empty or
             * null list has no status to show.
             */
            private List<DataBean> data;//物流节点，最新的在前

            public String getMailNo() {
                return mailNo;
            }

            public void setMailNo(String mailNo) {
                this.mailNo = mailNo;
            }

            public String getExpTextName() {
                return expTextName;
            }

            public void setExpTextName(String expTextName) {
                this.expTextName = expTextName;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * Must stay Serializable: ShowapiResBodyBean holds a list of these, and serialising
             * the body fails if any node type cannot be serialised.
             */
            public static class DataBean implements Serializable {

                private String context;
                /**
                 * Held as text exactly as received; nothing here parses or sorts by it.
                 */
                private String time;

                public String getContext() {
                    return context;
                }

                public void setContext(String context) {
                    this.context = context;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }
    }
}
