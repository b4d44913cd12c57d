// Stand-in for the ads SDK's request configuration (not the real SDK, and not a screen): it holds
// the test device ids.
package audio;

import java.util.List;

public final class AudioFragment {
    public final List<String> testDeviceIds;

    public AudioFragment(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
