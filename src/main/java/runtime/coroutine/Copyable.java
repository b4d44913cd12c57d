package runtime.coroutine;

/**
 * Implemented by types that can produce another instance of their type.
 */
public interface Copyable {

	/**
	 * Returns a related instance of the same type.
	 */
	Copyable copy();
}
