/*
 * Untyped no-argument producer of a value, which callers cast.
 */
package functional;

public interface Supplier {
	Object get();
}
