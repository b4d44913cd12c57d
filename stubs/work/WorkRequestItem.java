// Stand-in for the work library's work request (not the real library): an id only.
package work;

import java.util.UUID;

public class WorkRequestItem {
    public final UUID id = UUID.randomUUID();
}
