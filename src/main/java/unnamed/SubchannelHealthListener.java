/*
 * Stores the latest health status of one managed subchannel, starting at IDLE, and forwards it to
 * the manager only while that subchannel is the picker's current choice. The subchannel field must
 * be set before the first callback, because logging reads it.
 */
package unnamed;

import java.util.logging.Level;

public final class SubchannelHealthListener implements HealthCallback {
    public ManagedSubchannel subchannel;
    public HealthStatus healthStatus;
    public final SubchannelManager manager;

    public SubchannelHealthListener(final SubchannelManager manager) {
        super();
        this.manager = manager;
        this.healthStatus = HealthStatus.of(ConnectionState.IDLE);
    }

    @Override
    public final void onHealthStatus(HealthStatus status) {
        SubchannelManager.logger.log(Level.FINE, "Received health status {0} for subchannel {1}", new Object[]{status, this.subchannel.subchannel});
        this.healthStatus = status;
        // Status for any other subchannel is stored but not forwarded.
        if (this.manager.pickerState.isReady()) {
            if (((ManagedSubchannel) this.manager.subchannels.get(this.manager.pickerState.currentIndex())).listener == this) {
                this.manager.updateSubchannel(this.subchannel);
            }
        }
    }
}
