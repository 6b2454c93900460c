/*
 * Makes daemon threads named by kind: kind 0 gives "FeedWbIO" and any other kind gives
 * "ReelExport". Because they are daemon threads, they do not keep the JVM alive.
 */
package unnamed;

import com.zenrovia.whiteboard.reel.ReelExportService;

import java.util.Random;
import java.util.concurrent.ThreadFactory;

public final class IoThreadFactory implements ThreadFactory {
    public final int kind;

    public IoThreadFactory(int kind) {
        this.kind=kind;
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (kind) {
            case 0:
                Thread t = new Thread(r, "FeedWbIO");
                t.setDaemon(true);
                return t;
            default:
                Random random = ReelExportService.random;
                Thread t2= new Thread(r, "ReelExport");
                t2.setDaemon(true);
                return t2;
        }
    }
}
