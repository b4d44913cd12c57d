// Stand-in for the emoji library's font configuration (not the real library).
package androidx.emoji2.text;

public final class q_2 {
    public final p_2 loader;

    public q_2(p_2 loader) {
        this.loader = loader;
    }
}
