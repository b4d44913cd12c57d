// Stand-in for the work library's alarm rescheduler that StateReceiver kind 18 triggers (not the
// real library).
package alarm;

public abstract class AlarmScheduler {
    public abstract void reschedule();
}
