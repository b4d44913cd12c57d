// Stand-in for a view library callback interface that Logger2 implements (not the real library):
// it declares nothing the project calls.
package viewsupport;

public interface ViewCallback {
}
