// Stand-in for the ads SDK's dialog action that DialogClickHandler kind 6 runs (not the real SDK).
package admob;

public interface AdDialogTask extends Runnable {
}
