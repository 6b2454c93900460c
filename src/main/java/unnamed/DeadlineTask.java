/*
 * A Runnable that does one of three timing jobs, chosen by which constructor built it (kind 0, 1
 * or 2). For an RpcCall it cancels the call's stream with a DEADLINE_EXCEEDED status. The status
 * description reports the timeout, the name resolution delay and the timeout insight gathered from
 * the stream. For a TimedComponent it passes the nanos to handleTime. For a ScheduledTask it
 * records the nanos on the owning host's component and then clears the task's pending reference.
 */
package unnamed;

import java.util.Locale;

public final class DeadlineTask implements Runnable {
    public final int kind;
    public final long timeoutNanos;
    public final Object target;

    public DeadlineTask(TimedComponent target, long timeoutNanos) {
        this.kind = 1;
        this.timeoutNanos = timeoutNanos;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TimeoutInsight insight = new TimeoutInsight(2);
                RpcCall call = (RpcCall) this.target;
                // The stream fills in the insight here, before it is appended at the end of the
                // message.
                call.stream.appendTimeoutInsight(insight);
                // Seconds and nanos come from the absolute value, and the sign is printed
                // separately; for example, -1500000000 gives "-1.500000000s".
                long seconds = Math.abs(this.timeoutNanos) / 1000000000L;
                long nanos = Math.abs(this.timeoutNanos) % 1000000000L;
                StringBuilder builder = new StringBuilder("deadline exceeded after ");
                if (this.timeoutNanos < 0L) {
                    builder.append('-');
                }
                builder.append(seconds);
                builder.append(String.format(Locale.US, ".%09d", Long.valueOf(nanos)));
                builder.append("s. ");
                // A missing resolution delay option prints as 0.000000000 seconds.
                Long resolutionDelay = (Long) call.callOptions.getOption(ResolutionDelayKey.KEY);
                builder.append(String.format(Locale.US, "Name resolution delay %.9f seconds. ",
                        Double.valueOf(resolutionDelay == null ? 0.0 : resolutionDelay.longValue() / RpcCall.NANOS_PER_SECOND)));
                builder.append(insight);
                call.stream.cancel(CallStatus.DEADLINE_EXCEEDED.augmentDescription(builder.toString()));
                return;
            }
            case 1:
                ((TimedComponent) this.target).handleTime(this.timeoutNanos);
                return;
            default: {
                ScheduledTask task = (ScheduledTask) this.target;
                TimedComponent component = ((MeasurementHost) task.owner).timedComponent;
                // The initialization check and recordTime run before pending is cleared, so a
                // throw from either leaves pending set.
                MeasurementHost.checkInitialized(component);
                component.recordTime(this.timeoutNanos);
                task.pending = null;
                return;
            }
        }
    }

    public DeadlineTask(ScheduledTask target, long timeoutNanos) {
        this.kind = 2;
        this.timeoutNanos = timeoutNanos;
        this.target = target;
    }

    public DeadlineTask(RpcCall target, long timeoutNanos) {
        this.kind = 0;
        this.target = target;
        this.timeoutNanos = timeoutNanos;
    }
}
