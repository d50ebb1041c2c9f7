/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package veltefen.jjsqzg.com.dedhyz;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "veltefen.jjsqzg.com.dedhyz.permission.JPUSH_MESSAGE";
  }
}
