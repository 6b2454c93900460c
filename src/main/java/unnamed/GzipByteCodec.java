/*
 * One class carries many small interface implementations. Each method returns a fixed value, wraps
 * a standard library call or delegates one step. Instances differ only by the int kind, and in
 * this class only toString reads it. The static helpers build process descriptions of this app
 * from ActivityManager, falling back to the current process when no entry matches. Several methods
 * implement an empty tree node: size 0, never red, and add, remove and the as* views either return
 * this or create a single node.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Shared implementation of several small interfaces; the kind passed to the
 * constructor tells the instances apart.
 */
public final class GzipByteCodec implements Encodable, Decodable, TreeNode, ConfigSerializer, Continuation, Loader, Sized, Hasher, Keyed, TabBuilder, Visitor, Sink, SuccessContinuation, TimeSource, Reader, Writer, Predicate, Supplier {
    /**
     * Only toString reads this value in this class.
     */
    public final int kind;
    public static final GzipByteCodec INSTANCE = new GzipByteCodec(1);
    public static final GzipByteCodec INSTANCE2 = new GzipByteCodec(2);
    public static final GzipByteCodec INSTANCE3 = new GzipByteCodec(3);
    public static final GzipByteCodec INSTANCE4 = new GzipByteCodec(4);
    public static final GzipByteCodec INSTANCE5 = new GzipByteCodec(5);
    public static final GzipByteCodec INSTANCE6 = new GzipByteCodec(6);
    /**
     * All five fields are null; getDefaultConfig hands out this one shared object.
     */
    public static final SessionConfig EMPTY_SESSION_CONFIG = new SessionConfig(null, null, null, null, null);
    public static final GzipByteCodec INSTANCE7 = new GzipByteCodec(7);
    public static final GzipByteCodec INSTANCE8 = new GzipByteCodec(8);

    public GzipByteCodec(int i) {
        this.kind = i;
    }

    /**
     * Builds a ProcessInfo for each running process whose uid equals this app's uid, keeping the
     * order from ActivityManager.
     */
    public static ArrayList getAppProcesses(Context context) {
        Iterable runningProcesses;
        int i = context.getApplicationInfo().uid;
        String str = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        // If there is no ActivityManager or it reports no process list, q01.a is iterated instead.
        if (activityManager == null || (runningProcesses = activityManager.getRunningAppProcesses()) == null) {
            runningProcesses = q01.a;
        }
        Iterable<ActivityManager.RunningAppProcessInfo> iterable = runningProcesses;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            if (((ActivityManager.RunningAppProcessInfo) obj2).uid == i) {
                arrayList2.add(obj2);
            }
        }
        // The initial capacity comes from CollectionUtils.sizeOrDefault applied to the filtered
        // list with 10 as its default.
        ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList2, 10));
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
            ProcessInfoBuilder processInfoBuilder = new ProcessInfoBuilder();
            String str2 = runningAppProcessInfo.processName;
            // A matching entry with no process name stops the whole method: Errors.nullPointer is
            // called and null is returned in place of the list.
            if (str2 == null) {
                Errors.nullPointer("Null processName");
                return null;
            }
            processInfoBuilder.processName = str2;
            processInfoBuilder.pid = runningAppProcessInfo.pid;
            // Each builder field set is followed by its own bit in flags: 1 after pid, 2 after
            // importance and 4 after defaultProcess.
            processInfoBuilder.flags = (byte) (processInfoBuilder.flags | 1);
            processInfoBuilder.importance = runningAppProcessInfo.importance;
            processInfoBuilder.flags = (byte) (processInfoBuilder.flags | 2);
            // The flag is yy1.b applied to the entry's process name and the app's own process
            // name.
            processInfoBuilder.defaultProcess = yy1.b(runningAppProcessInfo.processName, str);
            processInfoBuilder.flags = (byte) (processInfoBuilder.flags | 4);
            arrayList3.add(processInfoBuilder.build());
        }
        return arrayList3;
    }

    /**
     * Rejects a style id of 0 through of4.g, reads padding offsets and other attributes from the
     * style, and recycles the TypedArray before returning a new instance of kind 14.
     */
    public static GzipByteCodec fromStyle(Context context, int i) {
        of4.g("Cannot create a CalendarItemStyle with a styleResId of 0", i != 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, AndroidStyleableAttrs.PopupStyleable);
        // Rect takes left, top, right, bottom, so attribute indices 0, 2, 1 and 3 fill those slots
        // in that order.
        Rect rect = new Rect(obtainStyledAttributes.getDimensionPixelOffset(0, 0), obtainStyledAttributes.getDimensionPixelOffset(2, 0), obtainStyledAttributes.getDimensionPixelOffset(1, 0), obtainStyledAttributes.getDimensionPixelOffset(3, 0));
        en1.n(context, obtainStyledAttributes, 4);
        en1.n(context, obtainStyledAttributes, 9);
        en1.n(context, obtainStyledAttributes, 7);
        obtainStyledAttributes.getDimensionPixelSize(8, 0);
        ShapeStyle.builder(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0)).build();
        obtainStyledAttributes.recycle();
        GzipByteCodec gzipByteCodec = new GzipByteCodec(14);
        of4.h(rect.left);
        of4.h(rect.top);
        of4.h(rect.right);
        of4.h(rect.bottom);
        return gzipByteCodec;
    }

    /**
     * Returns the first entry from getAppProcesses whose pid equals this process's pid. Otherwise
     * it builds one with importance 0 and defaultProcess false.
     */
    public ProcessInfo getCurrentProcess(Context context) {
        int myPid = android.os.Process.myPid();
        Iterable appProcesses = getAppProcesses(context);
        Object match = null;
        Iterator it = appProcesses.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                // The cast to ProcessInfoImpl assumes every entry built by ProcessInfoBuilder has
                // that type.
                if (((ProcessInfoImpl) ((ProcessInfo) next)).pid == myPid) {
                    match = next;
                    break;
                }
            } else {
                break;
            }
        }
        ProcessInfo processInfo = (ProcessInfo) match;
        if (processInfo != null) {
            return processInfo;
        }
        int i = Build.VERSION.SDK_INT;
        // The name comes from Process.myProcessName above API 33 and from
        // Application.getProcessName on API 28 to 33; older versions get an empty string.
        String myProcessName = i > 33 ? android.os.Process.myProcessName() : i >= 28 ? Application.getProcessName() : "";
        if (myProcessName == null) {
            myProcessName = "";
        }
        ProcessInfoBuilder processInfoBuilder = new ProcessInfoBuilder();
        processInfoBuilder.processName = myProcessName;
        processInfoBuilder.pid = myPid;
        processInfoBuilder.flags = (byte) (processInfoBuilder.flags | 1);
        processInfoBuilder.importance = 0;
        processInfoBuilder.flags = (byte) (processInfoBuilder.flags | 2);
        processInfoBuilder.defaultProcess = false;
        processInfoBuilder.flags = (byte) (processInfoBuilder.flags | 4);
        return processInfoBuilder.build();
    }

    @Override
    public TreeNode add(Object obj, Object obj2, Comparator comparator) {
        GzipByteCodec empty;
        // Adding to an empty tree yields one node whose two children are both the shared
        // INSTANCE4; the comparator is not needed because there is nothing to compare against.
        return new TreeValueNode(obj, obj2, empty = GzipByteCodec.INSTANCE4, empty);
    }

    @Override
    public TreeNode asEmpty() {
        return this;
    }

    @Override
    public TreeNode asFull() {
        return this;
    }

    @Override
    public TreeNode asLeaf() {
        return this;
    }

    @Override
    public TreeNode asRoot() {
        return this;
    }

    @Override
    public byte[] copyBytes(byte[] bArr, int i, int i2) {
        // The third argument is a length, not an end index. For example, offset 2 and length 3
        // copy indices 2, 3 and 4.
        return Arrays.copyOfRange(bArr, i, i2 + i);
    }

    @Override
    public Object createList() {
        return new ArrayList<>();
    }

    @Override
    public Object get() {
        return new SuppliedObject();
    }

    @Override
    public String getCompressionName() {
        return "gzip";
    }

    @Override
    public Object getDefaultConfig() {
        return EMPTY_SESSION_CONFIG;
    }

    @Override
    public Object getDispatcher(ka componentContainer) {
        // Asks the container for the Executor registered under ExecutorQualifier and wraps it as a
        // dispatcher.
        Object obj = componentContainer.i(new Dependency(ExecutorQualifier.class, Executor.class));
        return DispatcherFactory.fromExecutor((Executor) obj);
    }

    @Override
    public Object getKey() {
        return null;
    }

    @Override
    public Class getType() {
        return ByteBuffer.class;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean isRed() {
        return false;
    }

    @Override
    public long millis() {
        return System.currentTimeMillis();
    }

    @Override
    public void onEvent(AppServices appServices) {
    }

    @Override
    public void onResult(HeaderParser headerParser, boolean z) {
    }

    @Override
    public void run() {
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public TreeNode withLevel(int i, NodeColor nodeColor, NodeColor nodeColor2) {
        return this;
    }

    /**
     * Writes length bytes starting at offset and returns the next position. For example, offset 4
     * with length 6 returns 10.
     */
    @Override
    public int writeTo(Encoder encoder, int length, Object bytes, int offset) {
        encoder.write((byte[]) bytes, offset, length);
        return offset + length;
    }

    @Override
    public Object wrapBytes(byte[] bArr) {
        // ByteBuffer.wrap shares the array, so later changes to the array show through the buffer.
        return ByteBuffer.wrap(bArr);
    }

    @Override
    public boolean canHandle(HeaderParser headerParser) {
        return false;
    }

    /**
     * Reports failure by returning false rather than throwing. The IOException is logged only when
     * the tag is loggable at DEBUG (level 3).
     */
    @Override
    public boolean encode(Object obj, File file, DecodeOptions decodeOptions) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        try {
            Cache.writeToFile(byteBuffer, file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            return false;
        }
    }

    @Override
    public Object then(Task task) throws IOException {
        // A successful task yields its result as a Bundle. A failed one is logged at DEBUG and
        // rethrown as an IOException whose cause is the task's exception.
        if (task.isSuccessful()) {
            Bundle bundle = (Bundle) task.getResult();
            return bundle;
        } else {
            if (Log.isLoggable("Rpc", 3)) {
                Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
            }
            throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
        }
    }

    /**
     * Reads the whole stream, decodes it with Charsets2.DEFAULT and parses it as SessionConfig
     * JSON. Any failure, including an I/O error, surfaces as ConfigException.
     */
    @Override
    public Object readConfig(FileInputStream fileInputStream) throws ConfigException {
        try {
            ConfigJson configJson = ConfigJson.DEFAULT;
            byte[] bytes = Resolver.readBytes(fileInputStream);
            return (SessionConfig) configJson.decodeFromString(SessionConfig.Companion.serializer(), new String(bytes, Charsets2.DEFAULT));
        } catch (Exception e) {
            throw new ConfigException("Cannot parse session configs", e);
        }
    }

    /**
     * The Void input is ignored; the result is an already-completed task holding TRUE.
     */
    @Override
    public Task then(Object obj) {
        Void unused = (Void) obj;
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Only kind 26 gets a custom name; every other kind uses Object's default text.
            case 26:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

    @Override
    public TreeNode remove(Object obj, Comparator comparator) {
        return this;
    }

    /**
     * Encodes the config as JSON in Charsets2.DEFAULT. The holder's stream must be a
     * FileOutputStream, or the cast throws ClassCastException.
     */
    @Override
    public void writeConfig(Object obj, OutputHolder outputHolder) throws IOException {
        SessionConfig sessionConfig = (SessionConfig) obj;
        byte[] bytes = ConfigJson.DEFAULT.encodeToString(SessionConfig.Companion.serializer(), sessionConfig).getBytes(Charsets2.DEFAULT);
        ((FileOutputStream) outputHolder.stream).write(bytes);
    }

    /**
     * Wraps the given stream so bytes written are gzip-compressed.
     */
    @Override
    public OutputStream openGzipOutput(ChunkedByteStream chunkedByteStream) throws IOException {
        return new GZIPOutputStream(chunkedByteStream);
    }

    /**
     * The GZIPInputStream constructor reads the gzip header at once, so malformed input throws
     * here, not on the first read.
     */
    @Override
    public InputStream openGzipInput(ByteBufferInputStream byteBufferInputStream) throws IOException {
        return new GZIPInputStream(byteBufferInputStream);
    }

    /**
     * Accepts every input.
     */
    @Override
    public boolean test(Object l) {
        return true;
    }
}
