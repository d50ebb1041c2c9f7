/*
 * Holds a product's main images as a list of ResultBean, each with one String imgserver kept as
 * received.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * Answer of Page/QueryMainImg: the main images of one product under Result.
 */
public class ProductImg extends BaseEntity {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        /**
         * The whole image reference is this single String; nothing here joins it to a host or
         * checks it.
         */
        private String imgserver;

        public String getImgserver() {
            return imgserver;
        }

        public void setImgserver(String imgserver) {
            this.imgserver = imgserver;
        }
    }
}
