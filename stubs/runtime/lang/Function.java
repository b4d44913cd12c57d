// Stand-in for the merged runtime's function marker interface (not the real library).
package runtime.lang;

public interface Function {
    int getArity();
}
