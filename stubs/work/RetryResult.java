// Stand-in for the work library's retry result (not the real library).
package work;

public final class RetryResult {
}
