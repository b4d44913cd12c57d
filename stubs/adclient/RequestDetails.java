// Stand-in for the ads SDK's request details (not the real SDK): Logger2 only tests it for null.
package adclient;

public final class RequestDetails {
}
