// Stand-in for a merged lazy initializer of the androidx activity library (not the real library):
// a() produces the value.
package androidx.activity;

public abstract class n_2 {
    public abstract Object a();
}
