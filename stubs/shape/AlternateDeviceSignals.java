// Stand-in for the merged library subclass that Logger2.createLogger returns for type 1 (not the
// real library): the same plain bodies as DefaultDeviceSignals.
package shape;

public final class AlternateDeviceSignals extends DefaultDeviceSignals {
}
