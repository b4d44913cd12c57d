/*
 * Untyped two-argument callback returning an Object, so callers must cast.
 */
package functional;

public interface BiFunction {
	Object combine(Object a, Object b);
}
