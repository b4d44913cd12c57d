// Stand-in for a support library view holder action that ClickDispatcher kind 10 runs (not the
// real library).
package holder;

public interface ViewHolderAction {
    void perform();
}
