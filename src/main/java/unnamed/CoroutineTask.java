/*
 * A two-argument suspending lambda whose body is chosen by kind. create builds a fresh instance
 * bound to the given completion; for kinds 1 to 5 it stores the first argument in state, while
 * kind 0 keeps this instance's DiffPair. invoke calls create and then invokeSuspend with
 * UnitResult.UNIT. invokeSuspend does the work: kind 0 builds a position mapping between two
 * lists, kind 1 compares item sizes, kind 2 hands a snapshot to a callback, kind 3 dispatches a
 * lifecycle holder or cancels the job, and the default kind checks whether watched preference keys
 * are absent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class CoroutineTask extends ArityLambda implements BinaryFunction {
    /**
     * Not final: create fills it after construction for kinds 1 to 5, so it is only meaningful on
     * instances returned by create.
     */
    public Object state;
    public final Object arg;
    public final int kind;

    public CoroutineTask(DiffPair state, DiffCallbackHolder callback, Continuation2 completion) {
        super(2, completion);
        this.kind = 0;
        this.state = state;
        this.arg = callback;
    }

    public CoroutineTask(Object arg, Continuation2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Continuation2 create(Object coroutineScope, Continuation2 completion) {
        switch (kind) {
            case 0: {
                // Kind 0 carries over this instance's DiffPair and ignores the scope argument.
                return new CoroutineTask((DiffPair) state, (DiffCallbackHolder) arg, completion);
            }
            case 1: {
                CoroutineTask task = new CoroutineTask((SizedItem) arg, completion, 1);
                task.state = coroutineScope;
                return task;
            }
            case 2: {
                CoroutineTask task = new CoroutineTask((UnaryCallback) arg, completion, 2);
                task.state = coroutineScope;
                return task;
            }
            case 3: {
                CoroutineTask task = new CoroutineTask((LifecycleObserverHolder) arg, completion, 3);
                task.state = coroutineScope;
                return task;
            }
            case 4: {
                CoroutineTask task = new CoroutineTask((ViewModelHolder) arg, completion, 4);
                task.state = coroutineScope;
                return task;
            }
            default: {
                CoroutineTask task = new CoroutineTask((Set) arg, completion, 5);
                task.state = coroutineScope;
                return task;
            }
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        switch (kind) {
            case 0: {
                return ((CoroutineTask) create((TaskScope) coroutineScope, (Continuation2) completion)).invokeSuspend(UnitResult.UNIT);
            }
            case 1: {
                return ((CoroutineTask) create((SizedItem) coroutineScope, (Continuation2) completion)).invokeSuspend(UnitResult.UNIT);
            }
            // Kinds 2 and 3 drop invokeSuspend's return value and always report UnitResult.UNIT.
            case 2: {
                ((CoroutineTask) create((SnapshotHolder) coroutineScope, (Continuation2) completion)).invokeSuspend(UnitResult.UNIT);
                return UnitResult.UNIT;
            }
            case 3: {
                ((CoroutineTask) create((TaskScope) coroutineScope, (Continuation2) completion)).invokeSuspend(UnitResult.UNIT);
                return UnitResult.UNIT;
            }
            case 4: {
                ((CoroutineTask) create((TaskScope) coroutineScope, (Continuation2) completion)).invokeSuspend(UnitResult.UNIT);
                throw null;
            }
            default: {
                return ((CoroutineTask) create((SnapshotHolder) coroutineScope, (Continuation2) completion)).invokeSuspend(UnitResult.UNIT);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                CommonUtils.throwIfFailure(result);
                DiffPair pair = (DiffPair) state;
                DiffList oldList = pair.oldList;
                DiffList newList = pair.newList;
                DiffCallback callback = ((DiffCallbackHolder) arg).callback;
                // The mapper translates old-list positions to new-list positions, with -1 marking
                // positions that have no counterpart.
                PositionMapper mapper = FontProviderUtil.buildMapper(
                        new DiffOp(oldList, newList, callback, oldList.size, newList.size));
                IntSpan range = ClassKeys.range(0, oldList.size);
                // True when at least one old position maps to a new one
                boolean anyMapped = false;
                // A range that is an empty collection skips the scan, so an empty old list gives
                // anyMapped false.
                if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                    Iterator iterator = range.iterator();
                    while (((IntSpanIterator) iterator).hasNext) {
                        // Stops at the first surviving position; e.g. old size 3 where only index
                        // 2 maps to a new index finds it on the third step.
                        if (mapper.map(((IntValueIterator) iterator).nextInt()) != -1) {
                            anyMapped = true;
                            break;
                        }
                    }
                }
                return new LoadOutcome(mapper, anyMapped);
            }
            case 1: {
                CommonUtils.throwIfFailure(result);
                SizedItem item = (SizedItem) state;
                // True only when the item is a MeasuredItem no larger than arg's size; e.g. sizes
                // 4 and 5 give true, and a plain SizedItem gives false.
                return item instanceof MeasuredItem && item.size <= ((SizedItem) arg).size;
            }
            case 2: {
                CommonUtils.throwIfFailure(result);
                SnapshotHolder snapshot = (SnapshotHolder) state;
                ((UnaryCallback) arg).invoke(snapshot);
                return UnitResult.UNIT;
            }
            case 3: {
                CommonUtils.throwIfFailure(result);
                TaskScope scope = (TaskScope) state;
                LifecycleObserverHolder holder = (LifecycleObserverHolder) arg;
                ObservableLifecycle dispatcher = holder.dispatcher;
                // Dispatches when the lifecycle is at least INITIALIZED; otherwise the job found
                // in the scope's context is cancelled, and nothing happens if there is none.
                if (((TrackedLifecycle) dispatcher).state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    dispatcher.dispatch(holder);
                } else {
                    ParentJob job = (ParentJob) scope.getContext().get(StrokeParser.VARIANT_4);
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                return UnitResult.UNIT;
            }
            case 4: {
                CommonUtils.throwIfFailure(result);
                TaskScope scope = (TaskScope) state;
                throw null;
            }
            default: {
                CommonUtils.throwIfFailure(result);
                Iterable keys = ((SnapshotHolder) state).map().keySet();
                // Collects the snapshot's key names so the watched set can be compared by string.
                ArrayList<String> names = new ArrayList<>(CollectionUtils.sizeOrDefault(keys, 10));
                for (PreferenceKey key : (Iterable<PreferenceKey>) keys) {
                    names.add(key.name);
                }
                Set watched = (Set) arg;
                // The ALL marker matches any snapshot, and an empty watched set never matches.
                if (watched == KeySelection.ALL) {
                    return true;
                }
                if (watched != null && watched.isEmpty()) {
                    return false;
                }
                // True when any watched key is missing from the snapshot
                for (Object name : watched) {
                    if (!names.contains((String) name)) {
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
