/*
 * Holds a list of DataBean items, each a name, an int flag and a picture URL string, with plain
 * getters and setters and no checks; data stays null until setData is called.
 */
package veltefen.jjsqzg.com.dedhyz.Field.HomeFragment;

import java.util.List;

public class HomeGridModalEntity extends NewTypeBaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One grid entry; getNFlag and setNFlag read and write the field nFlag despite the capital N
     * in their names.
     */
    public static class DataBean {

        private String ModalName;
        private int nFlag;
        private String picUrl;

        public String getModalName() {
            return ModalName;
        }

        public void setModalName(String ModalName) {
            this.ModalName = ModalName;
        }

        public int getNFlag() {
            return nFlag;
        }

        public void setNFlag(int nFlag) {
            this.nFlag = nFlag;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
