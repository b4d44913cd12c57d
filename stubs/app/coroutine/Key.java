// Stand-in for the coroutine library's context key type (not the real library): a marker that
// context elements are looked up by.
package app.coroutine;

public interface Key {
}
