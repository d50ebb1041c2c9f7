package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * Answer of the user service's version check. data holds the version record as JSON text, which
 * the callers parse again into Data.
 */
public class Update {

    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The newest version: its version code, the download address of its package and the lines
     * that describe what changed.
     */
    public static class Data {

        private int version;
        private String url;
        private List<String> content;

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }
    }
}
