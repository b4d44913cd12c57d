// Stand-in for the material library's shape path (not the real library): the end point of the
// last edge drawn.
package z2;

public final class s_2 {
    public float endX;
    public float endY;

    public void lineTo(float x, float y) {
        endX = x;
        endY = y;
    }
}
