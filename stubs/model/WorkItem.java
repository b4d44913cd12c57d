// Stand-in for the work library's work spec (not the real library): its id.
package model;

public final class WorkItem {
    public final String id;

    public WorkItem(String id) {
        this.id = id;
    }
}
