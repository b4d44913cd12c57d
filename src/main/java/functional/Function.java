/*
 * Untyped one-argument callback; callers cast its argument and result.
 */
package functional;

public interface Function {
	Object apply(Object a);
}
