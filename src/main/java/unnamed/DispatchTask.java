/*
 * Runs one of many small deferred actions, chosen by an integer tag. The action's receiver and
 * single argument are stored untyped and cast back when invoked. Tags 0 to 15 pass a credential
 * result or exception to a static handler on the matching controller. The remaining tags finish
 * fragment back-stack transitions, report a new HTTP/2 stream, merge and apply incoming HTTP/2
 * settings, notify the listener of applied settings, or build a serial-name lookup map. Tag 18
 * schedules a tag 19 task carrying the merged settings, so the listener hears about them on the
 * connection's task queue.
 */
package unnamed;

import android.util.Log;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Settings;
import okhttp3.internal.platform.Platform;

public final class DispatchTask implements Function0 {
    /**
     * Selects the branch of invoke; any tag above 20 reaches the default branch, which trims the
     * back stack.
     */
    public final int tag;
    /**
     * Receiver of the action; its runtime type must match what the selected branch casts it to, or
     * invoke throws ClassCastException.
     */
    public final Object target;
    public final Object argument;

    /**
     * Builds a tag 16 task; the batch item and fragment manager parameters are not stored.
     */
    public DispatchTask(BatchItem batchItem, FragmentNavigator fragmentNavigator, FragmentManager fragmentManager, BaseSheetActivity baseSheetActivity) {
        this.tag = 16;
        this.target = fragmentNavigator;
        this.argument = baseSheetActivity;
    }

    @Override
    public final Object invoke() {
        // Stays null unless tag 18 finds a nonzero settings change and the connection has open
        // streams.
        Http2Stream[] streams = null;
        switch (this.tag) {
            case 0:
                return CreateDigitalCredentialController.g(((CreateDigitalCredentialController) target), (CreateCredentialException) argument);
            case 1:
                return CreateDigitalCredentialController.p(((CreateDigitalCredentialController) target), (CreateCredentialResponse) argument);
            case 2:
                return CreatePasswordCredentialController.l(((CreatePasswordCredentialController) target), (CreateCredentialResponse) argument);
            case 3:
                return CreatePasswordCredentialController.n(((CreatePasswordCredentialController) target), (CreateCredentialException) argument);
            case 4:
                return CreatePublicKeyCredentialController.f(((CreatePublicKeyCredentialController) target), (CreateCredentialResponse) argument);
            case 5:
                return CreatePublicKeyCredentialController.w(((CreatePublicKeyCredentialController) target), (CreateCredentialException) argument);
            case 6:
                return CredentialProviderBeginSignInController.h(((CredentialProviderBeginSignInController) target), (GetCredentialResponse) argument);
            case 7:
                return CredentialProviderBeginSignInController.o(((CredentialProviderBeginSignInController) target), (ObjectRef) argument);
            case 8:
                return CredentialProviderBeginSignInController.f(((CredentialProviderBeginSignInController) target), (GetCredentialUnknownException) argument);
            case 9:
                return CredentialProviderCreatePasswordController.f(((CredentialProviderCreatePasswordController) target), (CreateCredentialResponse) argument);
            case 10:
                return CredentialProviderCreatePasswordController.m(((CredentialProviderCreatePasswordController) target), (CreateCredentialException) argument);
            case 11:
                return CredentialProviderCreatePublicKeyCredentialController.e(((CredentialProviderCreatePublicKeyCredentialController) target), (CreateCredentialResponse) argument);
            case 12:
                return CredentialProviderGetSignInIntentController.j(((CredentialProviderGetSignInIntentController) target), (GetCredentialResponse) argument);
            case 13:
                return CredentialProviderGetSignInIntentController.q(((CredentialProviderGetSignInIntentController) target), (ObjectRef) argument);
            case 14:
                return CredentialProviderGetSignInIntentController.m(((CredentialProviderGetSignInIntentController) target), (GetCredentialUnknownException) argument);
            case 15:
                return CredentialProviderGetSignInIntentController.e(((CredentialProviderGetSignInIntentController) target), (GetCredentialUnsupportedException) argument);
            case 16: {
                FragmentNavigator fragmentNavigator = (FragmentNavigator) target;
                BaseSheetActivity baseSheetActivity = (BaseSheetActivity) argument;
                // Every entry in the view model's back stack is marked complete, with one verbose
                // log per entry when fragment logging is on.
                for (BatchItem batchItem : (Iterable<BatchItem>) ((BackStackStore) fragmentNavigator.viewModel.backStack).getBackStack()) {
                    if (FragmentManager.isLoggingEnabled()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + batchItem + " due to fragment " + baseSheetActivity + " viewmodel being cleared");
                    }
                    fragmentNavigator.markTransitionComplete(batchItem);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Http2Connection http2Connection = (Http2Connection) target;
                Http2Stream http2stream = (Http2Stream) argument;
                // Hands the new stream to the connection's listener. If the listener throws
                // IOException, the failure is logged at level 4 through the platform and the
                // stream is closed with PROTOCOL_ERROR; any IOException from that close is
                // ignored.
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    http2Connection.a.b(http2stream);
                } catch (IOException e) {
                    Platform.a.getClass();
                    Platform platform = Platform.b;
                    platform.j(4, "Http2Connection.Listener failure for " + http2Connection.c, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        http2stream.e(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Http2Connection.ReaderRunnable readerRunnable = (Http2Connection.ReaderRunnable) target;
                Settings settings = (Settings) argument;
                ObjectRef mergedRef = new ObjectRef();
                Http2Connection connection = readerRunnable.this$0;
                long delta;
                // Takes connection.A's lock first and then the connection's own lock. The merge,
                // the stream snapshot, the store into v and the queuing of the listener task all
                // happen while both locks are held.
                synchronized (connection.A) {
                    synchronized (connection) {
                        Settings previous = connection.v;
                        Settings merged = new Settings();
                        previous.getClass();
                        // Each Settings keeps a bitmask in a and values in b, indexed by id 0 to
                        // 9. The previous set is copied first and the incoming set second, so
                        // incoming values win. Example: previous has ids 1 and 4 and incoming has
                        // 4 and 7, so merged has 1, 7, and incoming's value for 4.
                        for (int id = 0; id < 10; id++) {
                            if (((1 << id) & previous.a) != 0) {
                                merged.b(id, previous.b[id]);
                            }
                        }
                        for (int id = 0; id < 10; id++) {
                            if (((1 << id) & settings.a) != 0) {
                                merged.b(id, settings.b[id]);
                            }
                        }
                        mergedRef.value = merged;
                        // delta is how much a() changed between the previous and merged settings.
                        // A nonzero change with open streams snapshots those streams so they can
                        // be adjusted after the locks are released.
                        delta = ((long) merged.a()) - previous.a();
                        if (delta != 0 && !connection.b.isEmpty()) {
                            streams = (Http2Stream[]) connection.b.values().toArray(new Http2Stream[0]);
                        }
                        Settings applied = (Settings) mergedRef.value;
                        applied.getClass();
                        connection.v = applied;
                        // Queues a tag 19 task named after the connection followed by "
                        // onSettings". It receives the shared ObjectRef, so the listener gets the
                        // merged settings.
                        TaskQueue.b(connection.n, connection.c + " onSettings", new DispatchTask(19, connection, mergedRef), 6);
                    }
                    try {
                        // Still under A's lock, the merged settings go to A.e. An IOException
                        // there fails the whole connection with PROTOCOL_ERROR as both codes.
                        connection.A.e((Settings) mergedRef.value);
                    } catch (IOException e) {
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        connection.e(errorCode, errorCode, e);
                    }
                }
                // Each snapshotted stream's e grows by delta under the stream's own lock, after
                // both connection locks are released. Only a positive delta wakes waiting threads.
                // Example: delta 1000 adds 1000 to every e and calls notifyAll, while delta -1000
                // subtracts without waking anyone.
                if (streams != null) {
                    for (Http2Stream stream : streams) {
                        synchronized (stream) {
                            stream.e += delta;
                            if (delta > 0) {
                                stream.notifyAll();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Http2Connection http2Connection = (Http2Connection) target;
                ObjectRef settingsRef = (ObjectRef) argument;
                // Passes the connection and the merged settings, taken from the ObjectRef that tag
                // 18 filled, to the listener's a method.
                http2Connection.a.a(http2Connection, (Settings) settingsRef.value);
                return Unit.INSTANCE;
            }
            case 20: {
                SerialDescriptor serialDescriptor = (SerialDescriptor) target;
                ResolveContext resolveContext = (ResolveContext) argument;
                // Maps each alternate name to the index of the element that declares it, kept in
                // declaration order.
                Map namesMap = new LinkedHashMap<>();
                resolveContext.config.getClass();
                Resolver.checkDescriptor(resolveContext, serialDescriptor);
                int elementsCount = serialDescriptor.elementsCount();
                for (int index = 0; index < elementsCount; index++) {
                    Iterable elementAnnotations = serialDescriptor.getElementAnnotations(index);
                    ArrayList arrayList = new ArrayList();
                    for (Object annotation : elementAnnotations) {
                        if (annotation instanceof SerialName) {
                            arrayList.add(annotation);
                        }
                    }
                    // An element contributes names only when it carries exactly one SerialName
                    // annotation; zero or several are ignored.
                    SerialName serialName = (SerialName) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (serialName != null) {
                        String[] names = serialName.names();
                        if (names != null) {
                            for (String name : names) {
                                String kind;
                                if (Assertions.areEqual(serialDescriptor.getKind(), SerialKind.ENUM)) {
                                    kind = "enum value";
                                } else {
                                    kind = "property";
                                }
                                // A name seen before, even earlier in the same element's list,
                                // throws UnknownFieldException. The message names both elements
                                // and says whether they are enum values or properties.
                                if (namesMap.containsKey(name)) {
                                    throw new UnknownFieldException("The suggested name '" + name + "' for " + kind + ' ' + serialDescriptor.getElementName(index) + " is already one of the names for " + kind + ' ' + serialDescriptor.getElementName(((Number) MapHelper.getValue(namesMap, name)).intValue()) + " in " + serialDescriptor);
                                }
                                namesMap.put(name, Integer.valueOf(index));
                            }
                        }
                    }
                }
                // An empty result is replaced by the shared FragmentManagerState.INSTANCE, so
                // callers get that object rather than a new empty map.
                return namesMap.isEmpty() ? FragmentManagerState.INSTANCE : namesMap;
            }
            default: {
                FragmentNavigator fragmentNavigator = (FragmentNavigator) target;
                BatchItem batchItem = (BatchItem) argument;
                Object lock = fragmentNavigator.lock;
                // Runs under the navigator's lock. Example: a stack of A, B, C with batchItem B
                // leaves only A, because the first equal entry and everything after it are
                // dropped. If batchItem is absent, every entry is kept.
                synchronized (lock) {
                    BackStackStore backStackStore = fragmentNavigator.backStack;
                    Iterable iterable = (Iterable) backStackStore.getBackStack();
                    ArrayList entries = new ArrayList();
                    // Keeps only the entries that come before the given one.
                    for (Object entry : iterable) {
                        if (Assertions.areEqual((BatchItem) entry, batchItem)) {
                            break;
                        }
                        entries.add(entry);
                    }
                    backStackStore.setBackStack(null, entries);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public DispatchTask(int tag, Object target, Object argument) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Builds a tag 21 task, which invoke routes to the default branch; the boolean is not stored.
     */
    public DispatchTask(FragmentNavigator fragmentNavigator, BatchItem batchItem, boolean flag) {
        this.tag = 21;
        this.target = fragmentNavigator;
        this.argument = batchItem;
    }
}
