/*
 * Holds a shop's review answer in two parts under Result: a SunBean with the count for each kind
 * and a list of ResBean, one per review on the page. Each review keeps its body as JSON text in
 * CM_Json, which is decoded in a second step into the nested Evaluate. That list is read in order:
 * entry 0 is the review itself and the rest are follow-ups told apart by type. No field of the
 * answer holds an Evaluate, so that decode step is needed before any review text can be read.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * Answer of Page/QueryShopEvaluate: the counts by kind and a page of reviews of the asked kind.
 */
public class ShopComment extends BaseEntity {

    /**
     * Null until set, and Sun and Res below may each be null as well, so every step down the tree
     * is checked on its own.
     */
    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private SunBean Sun;
        private List<ResBean> Res;

        public SunBean getSun() {
            return Sun;
        }

        public void setSun(SunBean Sun) {
            this.Sun = Sun;
        }

        public List<ResBean> getRes() {
            return Res;
        }

        public void setRes(List<ResBean> Res) {
            this.Res = Res;
        }

        /**
         * Number of reviews in all, good, neutral and bad.
         */
        public static class SunBean {

            /**
             * Four plain ints that default to 0. Nothing in this class makes All equal Good +
             * Neutral + Bad, so each count is shown exactly as it is received.
             */
            private int All;
            private int Good;
            private int Neutral;
            private int Bad;

            public int getAll() {
                return All;
            }

            public void setAll(int All) {
                this.All = All;
            }

            public int getGood() {
                return Good;
            }

            public void setGood(int Good) {
                this.Good = Good;
            }

            public int getNeutral() {
                return Neutral;
            }

            public void setNeutral(int Neutral) {
                this.Neutral = Neutral;
            }

            public int getBad() {
                return Bad;
            }

            public void setBad(int Bad) {
                this.Bad = Bad;
            }
        }

        /**
         * One review of the shop; its text lies in CM_Json.
         */
        public static class ResBean {

            private String NickName;
            private String HeadImageUrl;
            /**
             * Kept as the text received; no date parsing happens in this class.
             */
            private String CM_CreateTime;
            /**
             * Two separate int scores, each 0 when absent.
             */
            private int CM_attitudeStore;
            private int CM_LogisticsStore;
            /**
             * JSON text in the shape of Evaluate; decode it before reading content, and expect
             * null or empty text on a review that has none.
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

            public int getCM_attitudeStore() {
                return CM_attitudeStore;
            }

            public void setCM_attitudeStore(int CM_attitudeStore) {
                this.CM_attitudeStore = CM_attitudeStore;
            }

            public int getCM_LogisticsStore() {
                return CM_LogisticsStore;
            }

            public void setCM_LogisticsStore(int CM_LogisticsStore) {
                this.CM_LogisticsStore = CM_LogisticsStore;
            }

            public String getCM_Json() {
                return CM_Json;
            }

            public void setCM_Json(String CM_Json) {
                this.CM_Json = CM_Json;
            }

            /**
             * The review and its replies, kept as JSON text in CM_Json.
             */
            public static class Evaluate {

                /**
                 * Order matters: index 0 is the review itself, so a list of size 1 has no
                 * follow-ups, and an empty or null list has no review text at all.
                 */
                private List<EvaluateBean> evaluate;

                public List<EvaluateBean> getEvaluate() {
                    return evaluate;
                }

                public void setEvaluate(List<EvaluateBean> evaluate) {
                    this.evaluate = evaluate;
                }

                /**
                 * An entry: the first is the review (content and its images joined by "|" in path), the
                 * others are follow-ups, type 1 by the reviewer and any other type by the shop.
                 */
                public static class EvaluateBean {

                    /**
                     * Compared only against 1: a follow-up with type 1 is the reviewer's, and one
                     * with 2 or any other value is the shop's. A missing type reads as 0 and so
                     * counts as the shop's.
                     */
                    private int type;
                    private String content;
                    /**
                     * Split on "|" to get single images, e.g. "x.jpg|y.jpg" gives two paths; "|"
                     * is a regex metacharacter, so String.split needs "\\|".
                     */
                    private String path;

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public String getPath() {
                        return path;
                    }

                    public void setPath(String path) {
                        this.path = path;
                    }
                }
            }
        }
    }
}
