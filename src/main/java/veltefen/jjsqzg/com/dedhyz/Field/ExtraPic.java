package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * 动态附件（图片或视频），动态的 headimg 字段是它们的 JSON 数组
 */
public class ExtraPic {

    /**
     * 附件地址；以 .mp4 结尾的是视频
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
