/*
 * Deferred action holding an OkHttp Http2Connection, a stream id and a long increment. When
 * invoked, it passes the id and increment to the connection's A.A. An IOException from that call
 * is handed to the connection's e method, with PROTOCOL_ERROR as both error codes. It returns
 * UnitValue.INSTANCE whether or not the call failed.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class WindowUpdateTask implements Action {
    public final Http2Connection connection;
    public final int streamId;
    public final long windowIncrement;

    public WindowUpdateTask(Http2Connection conn, int streamId, long windowIncrement) {
        this.connection = conn;
        this.streamId = streamId;
        this.windowIncrement = windowIncrement;
    }

    @Override
    public final Object invoke() {
        Http2Connection connection = this.connection;
        int streamId = this.streamId;
        long increment = this.windowIncrement;
        Http2Connection.Companion companion = Http2Connection.Companion;
        try {
            connection.A.A(streamId, increment);
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            connection.e(errorCode, errorCode, e);
        }
        return UnitValue.INSTANCE;
    }
}
