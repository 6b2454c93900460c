/*
 * Supplies one of three objects taken from a ComponentHolder, chosen by the kind fixed at
 * construction: 0 gives the holder's home activity, 1 its send result, and any other value the
 * layout inflater service of the holder's application. Each result is passed to
 * DebugLogger.sslSessionKey before it is returned.
 */
package unnamed;

import android.app.Application;
import android.view.LayoutInflater;

public final class ComponentProvider implements StreamEventSink {
    public final int kind;

    public final ComponentHolder holder;

    public ComponentProvider(ComponentHolder componentHolder, int kind) {
        this.kind = kind;
        this.holder = componentHolder;
    }

    @Override
    public final Object get() {
        int currentKind = this.kind;
        ComponentHolder componentHolder = this.holder;
        // Each cast throws ClassCastException if the holder field holds a different type.
        switch (currentKind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) componentHolder.homeActivity;
                DebugLogger.sslSessionKey(homeActivity);
                return homeActivity;
            case 1:
                SendResult sendResult = (SendResult) componentHolder.sendResult;
                DebugLogger.sslSessionKey(sendResult);
                return sendResult;
            default:
                LayoutInflater layoutInflater = (LayoutInflater) ((Application) componentHolder.application)
                        .getSystemService("layout_inflater");
                DebugLogger.sslSessionKey(layoutInflater);
                return layoutInflater;
        }
    }
}
