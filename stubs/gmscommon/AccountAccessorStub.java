// Stand-in for the services library's account accessor stub (not the real library).
package gmscommon;

public final class AccountAccessorStub {
    public static int stubFlag;
}
