/*
 * Declares an empty class with no fields, constructors or methods.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

public class LastTel {
}
