// Stand-in for the web library's feature interface (not the real library).
package v0;

public interface d_2 {
}
