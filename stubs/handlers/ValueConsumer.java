// Stand-in for a library value consumer (not the real library).
package handlers;

public interface ValueConsumer {
    void accept(Object value);
}
