/*
 * Carries a flat list of industry entries, each with an id and a name, plus a flag kept only on
 * the client that a picker sets to mark the chosen row.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * 行业分类列表（QueryIndustry）：type 1 为大类，type 2 为某大类下的小类
 */
public class ShopTypeEntity extends BaseEntity {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        /**
         * Only id and name come with each entry. show_line starts false on every new object, so a
         * freshly loaded list marks no row until the picker sets one.
         */
        private int id;
        private String name;
        /**
         * Not sent by the server: marks the row the picker shows as selected.
         */
        private boolean show_line;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isShow_line() {
            return show_line;
        }

        public void setShow_line(boolean show_line) {
            this.show_line = show_line;
        }
    }
}
