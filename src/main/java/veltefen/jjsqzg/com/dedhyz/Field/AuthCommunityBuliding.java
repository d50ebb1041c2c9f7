package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * A community's building for house authentication. The callers only create an empty DataBean.
 */
public class AuthCommunityBuliding {

    public static class DataBean {
    }
}
