// Stand-in for the media player library's sample extras holder (not the real library): where a
// sample starts, its size and its encryption data.
package app.media;

public final class BufferInfo {
    public int size;
    public long offset;
    public Object cryptoData;
}
