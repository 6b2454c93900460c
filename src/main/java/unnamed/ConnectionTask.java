package unnamed;

public final class ConnectionTask implements Runnable {

    public final int mode;
    public final SubchannelConnection connection;

    /**
     * Creates a new {@code ConnectionTask}
     *
     * @param mode     which of the tasks to run
     * @param instance a connection instance
     */
    public ConnectionTask(SubchannelConnection instance, int mode) {
        super();
        this.mode = mode;
        this.connection = instance;
    }

    /**
     * When an object implementing interface <code>Runnable</code> is used to
     * create a thread, starting the thread causes the object's <code>run</code>
     * method to be called in that separately executing thread.
     * <p/>
     * The general contract of the method <code>run</code> is that it may take any
     * action whatsoever.
     *
     * @see Thread#run()
     */
    @Override
    public final void run() {

        // mode selects the action. 0 connects after a backoff, 1 connects on request, and any
        // other value handles termination.
        switch (mode) {

            case 0:
                final SubchannelConnection connectionManager = connection;
                // Clearing reconnectTask first records that no backoff reconnect is pending any
                // more.
                connectionManager.reconnectTask = null;
                connectionManager.channelLogger.log(2, "CONNECTING after backoff");
                SubchannelConnection.updateState(connectionManager, ConnectionState.CONNECTING);
                SubchannelConnection.startConnecting(connectionManager);
                break;
            case 1:
                // A connect request acts only in IDLE. In any other state it does nothing, so an
                // attempt already under way is not restarted.
                if (connection.stateInfo.state == ConnectionState.IDLE) {
                    connection.channelLogger.log(2, "CONNECTING as requested");
                    SubchannelConnection.updateState(connection, ConnectionState.CONNECTING);
                    SubchannelConnection.startConnecting(connection);
                }
                break;

            default:
                final SubchannelConnection connectionManager1 = connection;
                connectionManager1.channelLogger.log(2, "Terminated");
                final ClientHolder holder = (ClientHolder) connectionManager1.callback.owner;
                final ChannelManager channelManager = holder.manager;
                // The terminated connection is removed from the subchannels and from the registry,
                // keyed by its log id. Both removals happen before maybeTerminate is called.
                channelManager.subchannels.remove(connectionManager1);
                final Long requestId = Long.valueOf(connectionManager1.getLogId().id);
                final PendingCall removed = (PendingCall) channelManager.registry.entries.remove(requestId);
                ChannelManager.maybeTerminate(channelManager);
                break;
        }

        return;
    }
}
