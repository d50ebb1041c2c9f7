/*
 * Holds a list of reviews in Result, each a ResultBean of four Strings: NickName, HeadImageUrl, a
 * creation time and CM_Json, the review body kept as unparsed text.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * Answer of Page/QueryProductEvaluates: a page of reviews of one product. CM_Json has the form of
 * ShopComment.ResultBean.ResBean.Evaluate.
 */
public class ProductEvalutateInfo extends BaseEntity {

    /**
     * Null when the answer has no list, which is a different case from an empty page; callers
     * should check before iterating.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String NickName;
        private String HeadImageUrl;
        /**
         * The time is kept as the text received and never parsed, so any format passes through
         * unchanged.
         */
        private String CM_CreateTime;
        /**
         * Stored as raw text and never decoded here, so its form is only tested when a caller
         * parses it.
         */
        private String CM_Json;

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

        public String getCM_CreateTime() {
            return CM_CreateTime;
        }

        public void setCM_CreateTime(String CM_CreateTime) {
            this.CM_CreateTime = CM_CreateTime;
        }

        public String getCM_Json() {
            return CM_Json;
        }

        public void setCM_Json(String CM_Json) {
            this.CM_Json = CM_Json;
        }
    }
}
