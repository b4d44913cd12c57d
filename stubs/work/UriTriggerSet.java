// Stand-in for the work library's set of content URI triggers (not the real library).
package work;

import java.util.HashSet;
import java.util.Set;

public final class UriTriggerSet {
    public final Set<UriTrigger> triggers = new HashSet<>();
}
