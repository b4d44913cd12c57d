// Stand-in for the coroutine library's dispatcher (not the real library, and not the audio
// player screen): the context element Logger2.wrapContinuation intercepts with.
package dispatch;

public class AudioFragment {
}
