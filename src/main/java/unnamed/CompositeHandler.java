package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Map;

/**
 * One holder for several unrelated callbacks. Primary and secondary change type per method, and
 * the three-argument constructor stores them in reverse order.
 */
public final class CompositeHandler implements EventDispatcher, Continuation {
    public Object primary;
    public Object secondary;

    public CompositeHandler(Object obj, Object obj2) {
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Pending local data at the child wins. Otherwise the cached child is used only when the cache
     * covers that key, with writes applied on top; else null.
     */
    public JsonValue resolveSnapshot(ChildName key, CachedNode cachedNode) {
        ComponentHolder holder = (ComponentHolder) this.secondary;
        PropertyKey propertyKey = (PropertyKey) this.primary;
        PropertyKey child = propertyKey.child(key);
        JsonValue value = ((SnapshotTree) holder.tree).find(child);
        if (value != null) {
            return value;
        }
        if (cachedNode.covers(key)) {
            return ((SnapshotTree) holder.tree).subtree(child).applyTo(((JsonUtils) cachedNode.source).writes.childFor(key));
        }
        return null;
    }

    public void dispatchEvent(String str, String str2, Bundle bundle, long j) {
        try {
            ((zzcy) this.primary).zze(str, str2, bundle, j);
        } catch (RemoteException e) {
            MeasurementService measurementService = ((AppMeasurementDynamiteService) this.secondary).a;
            if (measurementService != null) {
                LogWriter logger = measurementService.logger;
                MeasurementService.ensureReady(logger);
                logger.warn.logValue(e, "Event interceptor threw exception");
            }
        }
    }

    public CompositeHandler(Object obj, Object obj2, boolean swapped) {
        this.secondary = obj;
        this.primary = obj2;
    }

    public JsonValue mergeSnapshot(JsonValue jsonValue) {
        ComponentHolder holder = (ComponentHolder) this.secondary;
        PropertyKey propertyKey = (PropertyKey) this.primary;
        JsonValue result = JsonConstants.EMPTY;
        JsonValue existing = ((SnapshotTree) holder.tree).find(propertyKey);
        // A complete local value replaces the input. A leaf yields the empty node, since only
        // children are copied.
        if (existing != null) {
            if (!existing.isLeafNode()) {
                for (ChildEntry next : (Iterable<ChildEntry>) existing) {
                    result = result.updateChild(next.name, next.value);
                }
            }
            return result;
        }
        // Writes are layered over the given children. Then children written directly under the
        // path are added, overriding those.
        SnapshotTree subtree = ((SnapshotTree) holder.tree).subtree(propertyKey);
        for (ChildEntry next2 : (Iterable<ChildEntry>) jsonValue) {
            JsonValue childValue = subtree.subtree(new PropertyKey(next2.name)).applyTo(next2.value);
            result = result.updateChild(next2.name, childValue);
        }
        ArrayList list = new ArrayList<>();
        ChildMap root = subtree.root;
        Object rootValue = root.value;
        // A value at the subtree root holds every child. Without one, only child paths that carry
        // a value are taken.
        if (rootValue != null) {
            for (ChildEntry childEntry : (Iterable<ChildEntry>) (JsonValue) rootValue) {
                list.add(new ChildEntry(childEntry.name, childEntry.value));
            }
        } else {
            for (Map.Entry entry : (Iterable<Map.Entry>) root.children) {
                ChildMap value = (ChildMap) entry.getValue();
                if (value.value != null) {
                    list.add(new ChildEntry((ChildName) entry.getKey(), (JsonValue) value.value));
                }
            }
        }
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object item = list.get(i);
            i++;
            ChildEntry entry2 = (ChildEntry) item;
            result = result.updateChild(entry2.name, entry2.value);
        }
        return result;
    }

    public JsonValue computeCompletion(PropertyKey propertyKey, JsonValue jsonValue, JsonValue jsonValue2) {
        ComponentHolder holder = (ComponentHolder) this.secondary;
        PropertyKey propertyKey2 = (PropertyKey) this.primary;
        // At least one of the two snapshots must be non-null.
        Checks.require("Either existingEventSnap or existingServerSnap must exist", (jsonValue == null && jsonValue2 == null) ? false : true);
        PropertyKey fullPath = propertyKey2.append(propertyKey);
        // A complete write at the path needs no completion, which null signals.
        if (((SnapshotTree) holder.tree).find(fullPath) != null) {
            return null;
        }
        SnapshotTree subtree = ((SnapshotTree) holder.tree).subtree(fullPath);
        // With no writes underneath, the server child is returned unchanged.
        if (subtree.root.isEmpty()) {
            return jsonValue2.childAt(propertyKey);
        }
        return subtree.applyTo(jsonValue2.childAt(propertyKey));
    }

    public JsonValue lookupSnapshot(PropertyKey propertyKey) {
        ComponentHolder holder = (ComponentHolder) this.secondary;
        PropertyKey fullPath = ((PropertyKey) this.primary).append(propertyKey);
        return ((SnapshotTree) holder.tree).find(fullPath);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        ServiceBinder serviceBinder = (ServiceBinder) this.primary;
        Bundle data = (Bundle) this.secondary;
        // A failed task passes through unchanged.
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle bundle = (Bundle) task.getResult();
        // Only a reply carrying the messenger key triggers a second request with the same data.
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return serviceBinder.request(data).onSuccessTask(ThreadPolicyExecutor.INLINE_FIVE, AdapterIdFactory.INSTANCE);
        }
        return task;
    }

    /**
     * The retry delay doubles after each failure: 1, 2, 4 seconds and so on. Once it exceeds the
     * configured maximum it resets to 1 and no retry is scheduled.
     */
    public void onTriggerFailure(Throwable th) {
        TriggerRegistrar triggerRegistrar = (TriggerRegistrar) this.secondary;
        triggerRegistrar.pendingFlag();
        MeasurementService measurementService = (MeasurementService) triggerRegistrar.service;
        triggerRegistrar.registering = false;
        // The listener goes back on the pending list before the retry decision.
        triggerRegistrar.pendingListeners().add((Listener) this.primary);
        int iIntValue = ((Integer) Flags.MAX_RETRIES.get(null)).intValue();
        if (triggerRegistrar.retryDelay > iIntValue) {
            triggerRegistrar.retryDelay = 1;
            LogWriter logger = measurementService.logger;
            MeasurementService.ensureReady(logger);
            logger.warn.logTwo("registerTriggerAsync failed. May try later. App ID, throwable", LogWriter.wrap(measurementService.identity().appId()), LogWriter.wrap(th.toString()));
            return;
        }
        LogWriter logger2 = measurementService.logger;
        MeasurementService.ensureReady(logger2);
        logger2.warn.logThree("registerTriggerAsync failed. App ID, delay in seconds, throwable", LogWriter.wrap(measurementService.identity().appId()), LogWriter.wrap(String.valueOf(triggerRegistrar.retryDelay)), LogWriter.wrap(th.toString()));
        int i = triggerRegistrar.retryDelay;
        if (triggerRegistrar.retryTask == null) {
            triggerRegistrar.retryTask = new RetryTask(triggerRegistrar, measurementService, 1);
        }
        // The delay is kept in seconds and scheduled in milliseconds.
        triggerRegistrar.retryTask.schedule(i * 1000L);
        int i2 = triggerRegistrar.retryDelay;
        triggerRegistrar.retryDelay = i2 + i2;
    }

    public CompositeHandler() {
    }
}
