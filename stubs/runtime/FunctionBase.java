// Stand-in for the merged runtime's lambda base class (not the real library): it only keeps the
// number of arguments.
package runtime;

public abstract class FunctionBase {
    public final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }
}
