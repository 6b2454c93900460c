package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firestore.v1.Value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The fields delegate and state hold different objects depending on the constructor and type. Each
 * method casts them, so it only works on an instance built with the layout it expects.
 */
public final class AppReviewHelper {

    public static final String[] NOTE_NAMES = {"C4", "D4", "E4", "F4", "G4", "A4", "B4", "C5"};
    public static final String[] NOTE_SOUND_KEYS = {
            "note_c4", "note_d4", "note_e4", "note_f4",
            "note_g4", "note_a4", "note_b4", "note_c5"
    };
    public static AppReviewHelper instance = null;
    public final int type;
    public Object delegate;
    public Object state;
    public boolean paused;

    /**
     * Type 2 leaves both fields null. Type 3 keeps requests weakly in delegate and strongly in
     * state. Every other type starts with an empty key-to-sound-id map.
     */
    public AppReviewHelper(int type) {
        this.type = type;
        switch (type) {
            case 2:
                return;
            case 3:
                this.delegate = Collections.newSetFromMap(new WeakHashMap<>());
                this.state = new HashSet<>();
                return;
            default:
                this.state = new HashMap<>();
                paused = false;
                return;
        }
    }

    public AppReviewHelper(Context context) {
        this.type = 0;
        paused = false;
        // Only the application context is stored, so passing an Activity does not keep it alive.
        // If the second lookup returns null, the first one is used.
        Context applicationContext = context.getApplicationContext();
        Context applicationContext2 = applicationContext.getApplicationContext();
        if (applicationContext2 == null) {
            applicationContext2 = applicationContext;
        }
        ReviewManager reviewManager = new ReviewManager(applicationContext2);
        CompositeHandler compositeHandler = new CompositeHandler();
        Looper mainLooper = Looper.getMainLooper();
        // The secondary handler runs on the main thread.
        compositeHandler.secondary = new Handler(mainLooper);
        compositeHandler.primary = reviewManager;
        this.delegate = compositeHandler;
        // This is the same preferences file the static review checks read.
        this.state = applicationContext.getSharedPreferences("growth_prefs", 0);
    }

    public AppReviewHelper(FieldCollector collector, FieldPath fieldPath, boolean paused) {
        this.type = 4;
        this.delegate = collector;
        this.state = fieldPath;
        this.paused = paused;
    }

    /**
     * Keeps only the documents the stage matches, in an ordered set using the stage's comparator.
     */
    public static PermissionChecker collectMatches(PipelineStage pipelineStage, DocumentMap documentMap) {
        PermissionChecker result = new PermissionChecker(Collections.EMPTY_LIST, pipelineStage.comparator());
        Iterator it = documentMap.iterator();
        while (it.hasNext()) {
            QueryDocument queryDocument = (QueryDocument) ((Map.Entry) it.next()).getValue();
            if (pipelineStage.matches(queryDocument)) {
                result = result.insert(queryDocument);
            }
        }
        return result;
    }

    /**
     * The first call creates the shared instance. Later calls ignore their context.
     */
    public static synchronized AppReviewHelper getInstance(Context context) {
        AppReviewHelper reviewPromptHelper;
        synchronized (AppReviewHelper.class) {
            if (instance == null) {
                instance = new AppReviewHelper(context);
            }
            reviewPromptHelper = instance;
        }
        return reviewPromptHelper;
    }

    /**
     * A pipeline needs a full scan only when it has a limit stage. A non-pipeline query without a
     * limit never does. When the index returned more keys than matched, i differs from the match
     * count and the answer is true.
     */
    public static boolean needsFullScan(
            PipelineStage pipelineStage, int i,
            PermissionChecker permissionChecker,
            SnapshotVersion snapshotVersion) {
        DocumentMap documentMap = permissionChecker.documents;
        pipelineStage.getClass();
        boolean isPipeline = pipelineStage instanceof PipelineQuery;
        if (isPipeline) {
            if (isPipeline) {
                Iterator operators = ((PipelineQuery) pipelineStage).pipeline.stages().iterator();
                while (true) {
                    if (!operators.hasNext()) {
                        break;
                    } else if (((AbstractOperator) operators.next()).name.equals("limit")) {
                        return true;
                    }
                }
            } else if (!(pipelineStage instanceof QueryWrapper)) {
                throw new TypedException(5);
            } else if (((QueryWrapper) pipelineStage).query.limit != -1) {
                return true;
            }
            return false;
        }
        QueryData queryData = ((QueryWrapper) pipelineStage).query;
        if (queryData.limit == -1) {
            return false;
        }
        if (i == documentMap.size()) {
            // The boundary document is the last one for limitType 1, else the first. A full scan
            // is needed if it has local changes, has state kind 2, or was updated after the read
            // time.
            QueryDocument queryDocument = queryData.limitType == 1 ? (QueryDocument) documentMap.maxEntry()
                    : (QueryDocument) documentMap.minEntry();
            if (queryDocument == null) {
                return false;
            }
            if (queryDocument.hasLocalChanges()
                    || StringUtils.sameKind(queryDocument.state, 2)) {
                return true;
            }
            if (queryDocument.updateTime.compareTo(snapshotVersion) <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tries the market scheme first and falls back to the web page when no app handles it. A
     * failure of the fallback is not caught.
     */
    public static void openPlayStore(FeedbackHost activityHost) {
        String packageName = activityHost.getPackageName();
        try {
            activityHost.startActivity(new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException unused) {
            activityHost.startActivity(new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + packageName)));
        }
    }

    /**
     * The value is treated as bit flags and written only when none of its bits are stored yet.
     * Example: stored 0b01 and i 0b11 give a nonzero AND, so nothing is written.
     */
    public static void addEngagementType(Context context, int i) {
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences("growth_prefs", 0);
        int types = sharedPreferences.getInt("feed_engagement_types", 0);
        if ((types & i) == 0) {
            sharedPreferences.edit().putInt("feed_engagement_types", types | i).apply();
        }
    }

    /**
     * Every condition must hold. A 14-day cooldown is 1,209,600,000 ms, and with no stored prompt
     * time (0) it passes. At least 4 artworks and 3 sessions are needed. A missing install or
     * session-start time defaults to now, which gives 0 days and 0 minutes, so the check fails.
     * Crash time 0 means no crash recorded.
     */
    public static boolean shouldPromptReview(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences("growth_prefs", 0);
        long lastPromptTime = sharedPreferences.getLong("review_last_prompt_time", 0);

        if (System.currentTimeMillis() - lastPromptTime < 14L * 24 * 60 * 60 * 1000) {
            return false;
        }

        if (sharedPreferences.getInt("artworks_published_count", 0) < 4) {
            return false;
        }

        long installTime = sharedPreferences.getLong(
                "install_timestamp", System.currentTimeMillis());
        // Integer day division: 4 days 23 hours still counts as 4 days, so the check fails.
        long daysSinceInstall = (System.currentTimeMillis() - installTime)
                / (24 * 60 * 60 * 1000);
        if (daysSinceInstall < 5) {
            return false;
        }

        if (sharedPreferences.getInt("session_count", 0) < 3) {
            return false;
        }

        long sessionStart = sharedPreferences.getLong(
                "session_start_ms", System.currentTimeMillis());
        // The current session must have lasted at least 8 minutes, which is 480,000 ms.
        if (System.currentTimeMillis() - sessionStart < 8L * 60 * 1000) {
            return false;
        }

        long lastCrash = sharedPreferences.getLong("last_crash_ms", 0);
        if (lastCrash > 0
                && System.currentTimeMillis() - lastCrash < 24L * 60 * 60 * 1000) {
            return false;
        }

        return true;
    }

    /**
     * Same cooldown, install-age and crash rules as shouldPromptReview. Instead of artworks and
     * session length it needs 5 sessions and at least 2 distinct engagement bits.
     */
    public static boolean shouldPromptReviewLight(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences("growth_prefs", 0);
        long lastPromptTime = sharedPreferences.getLong("review_last_prompt_time", 0);

        if (System.currentTimeMillis() - lastPromptTime < 14L * 24 * 60 * 60 * 1000) {
            return false;
        }

        long installTime = sharedPreferences.getLong(
                "install_timestamp", System.currentTimeMillis());
        long daysSinceInstall = (System.currentTimeMillis() - installTime)
                / (24 * 60 * 60 * 1000);
        if (daysSinceInstall < 5) {
            return false;
        }

        if (sharedPreferences.getInt("session_count", 0) < 5) {
            return false;
        }

        int engagement = sharedPreferences.getInt("feed_engagement_types", 0);
        int bitCount = Integer.bitCount(engagement);
        if (bitCount < 2) {
            return false;
        }

        long lastCrash = sharedPreferences.getLong("last_crash_ms", 0);
        if (lastCrash > 0
                && System.currentTimeMillis() - lastCrash < 24L * 60 * 60 * 1000) {
            return false;
        }

        return true;
    }

    /**
     * Documents changed since the coverage point are scanned first. Then each index match is
     * inserted by key, so for a key present in both the index match replaces the scanned one.
     */
    public DocumentMap applyChangesAndConstructDocumentMap(
            PermissionChecker oldDocuments,
            PipelineStage pipelineStage,
            CoverageMatch coverageMatch) {
        DocumentMap documentMap =
                ((SettingsTarget) this.delegate)
                        .scanAll(pipelineStage, coverageMatch, null);
        Iterator it = oldDocuments.iterator();
        while (true) {
            ResultIterator resultIterator = (ResultIterator) it;
            if (!((Iterator) resultIterator.inner).hasNext()) {
                return documentMap;
            }
            QueryDocument queryDocument = (QueryDocument) resultIterator.next();
            documentMap = documentMap.insert(queryDocument.key, queryDocument);
        }
    }

    /**
     * A null request counts as removed. A request held in either set is cleared once, and true
     * means it was in at least one of them.
     */
    public boolean removeRequest(Request request) {
        if (request == null) {
            return true;
        }
        boolean remove = ((Set) this.delegate).remove(request);
        boolean remove2 = ((HashSet) this.state).remove(request);
        boolean remove3 = remove2 || remove;
        if (remove3) {
            request.clear();
        }
        return remove3;
    }

    /**
     * The field path is added only when present and non-empty.
     */
    public IllegalArgumentException invalidDataError(String str) {
        FieldPath fieldPath = (FieldPath) this.state;
        String str2 =
                (fieldPath == null || fieldPath.isEmpty())
                        ? ""
                        : " (found in field " + fieldPath.asString() + ")";
        return new IllegalArgumentException(StringUtils.concat("Invalid data. ", str, str2));
    }

    /**
     * Mapped kinds 0 to 2 accept the data and 3 to 4 reject it. Other kinds reach the failure
     * path, where the raw kind picks the source name.
     */
    public boolean isValidUserData() {
        int kind = ((FieldCollector) this.delegate).kind;
        int kindOf = StringUtils.kindOf(kind);
        if (kindOf != 0 && kindOf != 1 && kindOf != 2) {
            if (kindOf != 3 && kindOf != 4) {
                String str;
                if (kind == 1) {
                    str = "Set";
                } else if (kind == 2) {
                    str = "MergeSet";
                } else if (kind == 3) {
                    str = "Update";
                } else if (kind == 4) {
                    str = "Argument";
                } else if (kind == 5) {
                    str = "ArrayArgument";
                } else {
                    throw null;
                }
                Preconditions.fail(
                        "Unexpected case for UserDataSource: %s",
                        str);
                throw null;
            }
            return false;
        }
        return true;
    }

    public void requestInAppReview(
            Activity activity, String trigger,
            Runnable onShow, ReviewCallback onResult) {
        Object[] objArr = new Object[1];
        ReviewManager reviewManager =
                (ReviewManager) ((CompositeHandler) this.delegate).primary;
        objArr[0] = reviewManager.packageName;
        PlayLogger logger = ReviewManager.logger;
        logger.log("requestInAppReview (%s)", objArr);
        ReviewService reviewService = reviewManager.service;
        Task task;
        // With no review service the task fails at once with code -1. The description and
        // reference link are added only when that code is in the table.
        if (reviewService == null) {
            Object[] objArr2 = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.formatMessage(
                        logger.tag,
                        "Play Store app is either not installed or not the official version",
                        objArr2));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap descriptions = ReviewErrorCodes.descriptions;
            String message = String.format(locale,
                    "Review Error(%d): %s",
                    errorCode,
                    !descriptions.containsKey(errorCode) ? ""
                            : (String) descriptions.get(errorCode)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) ReviewErrorCodes.codeNames.get(errorCode) + ")");
            Status status = new Status(-1, message, null, null);
            task = Tasks.forException(
                    new ReviewException(status));
        } else {
            TaskCompletionSource taskCompletionSource =
                    new TaskCompletionSource();
            TaskCompletionCallback completionCallback =
                    new TaskCompletionCallback(
                            reviewManager,
                            taskCompletionSource,
                            taskCompletionSource);
            ReviewRunnable reviewRunnable =
                    new ReviewRunnable(
                            reviewService,
                            taskCompletionSource,
                            taskCompletionSource,
                            completionCallback);
            // The review request runs on the service's handler. The completion source finishes the
            // task that the listener below waits on.
            reviewService.getHandler().post(reviewRunnable);
            task = taskCompletionSource.getTask();
        }
        // Both branches attach the same listener, so onResult sees failures too.
        task.addOnCompleteListener(
                new ReviewCompleteListener(
                        this, trigger, activity,
                        onShow, onResult, 1));
    }

    public void maybePromptReview(
            FeedbackHost activityHost, String trigger,
            UiAction onDismiss, boolean light) {
        boolean shouldShow = light
                ? shouldPromptReviewLight(activityHost)
                : shouldPromptReview(activityHost);
        // When the gate fails, onDismiss runs at once. It may be null.
        if (!shouldShow) {
            if (onDismiss != null) {
                onDismiss.run();
            }
            return;
        }

        SharedPreferences sp = (SharedPreferences) this.state;
        // The prompt time is saved before the dialog shows, so the cooldown starts even if the
        // user dismisses it.
        sp.edit().putLong(
                "review_last_prompt_time",
                System.currentTimeMillis()).apply();

        Bundle bundle = new Bundle();
        bundle.putString("trigger", trigger);
        Analytics.logEvent(bundle, "review_prompt_shown");

        AlertBuilder dialogBuilder = new AlertBuilder(activityHost);
        AlertParams params = (AlertParams) dialogBuilder.params;
        params.title = "How are you feeling about Whiteboard today? \uD83C\uDFA8";
        dialogBuilder.setPositiveButton("Loving it! \uD83D\uDE0D",
                new ReviewFeedbackListener(
                        this, activityHost, trigger, onDismiss));
        dialogBuilder.setNegativeButton("Could be better \uD83D\uDE10",
                new DialogClickListener(8, activityHost, onDismiss));
        params.onDismissListener = new DismissCallback(onDismiss);
        dialogBuilder.show();
    }

    /**
     * Returns null when indexes can't serve the query: pipelines, collection queries, or a
     * candidate without an index entry.
     */
    public DocumentMap queryWithIndexes(PipelineStage pipelineStage) {
        pipelineStage.getClass();
        if (pipelineStage instanceof PipelineQuery) {
            Logger2.log(1,
                    "QueryEngine",
                    "Skipping using indexes for pipelines.");
            return null;
        } else {
            QueryData queryData = ((QueryWrapper) pipelineStage).query;
            if (queryData.isCollectionQuery()) {
                return null;
            }
            IndexDefinition query_fromQueryTarget =
                    queryData.toIndexDefinition();
            IndexManager indexManager = (IndexManager) this.state;
            List<IndexDefinition> candidateIndexes =
                    indexManager.candidatesFor(query_fromQueryTarget);
            Iterator<IndexDefinition> it = candidateIndexes.iterator();
            // 1 = no usable index, 2 = partial index, 3 = full index
            int partialIndexGuesstimate = 3;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                IndexDefinition candidate = it.next();
                IndexEntry indexEntry =
                        indexManager.entryFor(candidate);
                if (indexEntry != null) {
                    int size = indexEntry.segments.size();
                    HashSet hashSet = new HashSet();
                    boolean hasArrayFilter = false;
                    for (Object filter : candidate.segments) {
                        for (FieldFilter fieldFilter
                                : (List<FieldFilter>) ((FilterGroup) filter).getFilters()) {
                            FieldReference fieldPath =
                                    fieldFilter.field;
                            FilterOperator operator =
                                    fieldFilter.operator;
                            if (!fieldPath.equals(FieldPath.KEY_PATH)) {
                                if (operator.equals(
                                        FilterOperator
                                                .ARRAY_CONTAINS) ||
                                        operator.equals(
                                                FilterOperator
                                                        .ARRAY_CONTAINS_ANY)) {
                                    hasArrayFilter = true;
                                } else {
                                    hashSet.add(fieldFilter.field);
                                }
                            }
                        }
                    }
                    for (OrderBy orderBy : (List<OrderBy>) candidate.orderBy) {
                        if (!orderBy.field.equals(
                                FieldPath.KEY_PATH)) {
                            hashSet.add(orderBy.field);
                        }
                    }
                    if (size < hashSet.size() + (hasArrayFilter ? 1 : 0)) {
                        partialIndexGuesstimate = 2;
                    }
                } else {
                    partialIndexGuesstimate = 1;
                    break;
                }
            }
            if (query_fromQueryTarget.limit != -1
                    && candidateIndexes.size() > 1
                    && partialIndexGuesstimate == 3) {
                partialIndexGuesstimate = 2;
            }
            if (StringUtils.sameKind(partialIndexGuesstimate, 1)) {
                return null;
            }
            // A partial index can return documents that fail the filters, so limiting the index
            // scan could cut real matches. Rerun without the limit and let the limit apply after
            // matching.
            if (queryData.limit != -1 &&
                    StringUtils.sameKind(partialIndexGuesstimate, 2)) {
                return queryWithIndexes(
                        new QueryWrapper(queryData.withLimit(-1)));
            }
            IndexManager indexManager2 = (IndexManager) this.state;
            Preconditions.check(indexManager2.started,
                    "IndexManager not started");
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            boolean allIndexed = true;
            for (IndexDefinition candidate2
                    : (List<IndexDefinition>) indexManager2.candidatesFor(query_fromQueryTarget)) {
                // The earlier guess returned when a candidate had no entry, so every candidate
                // should have one here. If one is missing, results stay null and the precondition
                // below fails.
                IndexEntry indexEntry =
                        indexManager2.entryFor(candidate2);
                if (indexEntry == null) {
                    // a candidate without an index entry yields no result list
                    allIndexed = false;
                    break;
                }
                arrayList3.add(Pair.create(candidate2, indexEntry));
            }
            ArrayList arrayList5 = null;
            if (allIndexed) {
                int size2 = arrayList3.size();
                for (int i = 0; i < size2; i++) {
                    Pair pair =
                            (Pair) arrayList3.get(i);
                    IndexDefinition target = (IndexDefinition) pair.first;
                    IndexEntry indexEntry2 =
                            (IndexEntry) pair.second;
                    target.getClass();
                    IndexSegment arraySegment =
                            indexEntry2.arraySegment();
                    List arrayList4 = null;
                    if (arraySegment != null) {
                        ArrayList filters = target.filtersFor(
                                arraySegment.path);
                        int size3 = filters.size();
                        int i2 = 0;
                        while (true) {
                            if (i2 >= size3) {
                                break;
                            }
                            FieldFilter fieldFilter = (FieldFilter) filters.get(i2);
                            FilterOperator filterOperator =
                                    fieldFilter.operator;
                            Value value = fieldFilter.value;
                            int ordinal =
                                    filterOperator.ordinal();
                            // The first filter on the array segment wins. Ordinal 6 contributes
                            // its single value and ordinal 7 the elements of its array value.
                            if (ordinal == 6) {
                                arrayList4 = Collections.singletonList(value);
                                break;
                            } else if (ordinal == 7) {
                                arrayList4 = value.getArrayValue().getValuesList();
                                break;
                            } else {
                                i2++;
                            }
                        }
                    }
                    LinkedHashMap treeMap = new LinkedHashMap();
                    ArrayList segments = indexEntry2.directionalSegments();
                    Collection collection = null;
                    int size4 = segments.size();
                    int i3 = 0;
                    segmentLoop:
                    while (true) {
                        if (i3 >= size4) {
                            break;
                        }
                        FieldPath fieldPath2 =
                                ((IndexSegment) segments.get(i3)).path;
                        i3++;
                        ArrayList fieldFilters = target.
                                filtersFor(fieldPath2);
                        int size5 = fieldFilters.size();
                        int i4 = 0;
                        while (true) {
                            if (i4 >= size5) {
                                break;
                            }
                            FieldFilter fieldFilter2 = (FieldFilter) fieldFilters.get(i4);
                            i4++;
                            FilterOperator filterOperator2 =
                                    fieldFilter2.operator;
                            Value value2 = fieldFilter2.value;
                            int ordinal2 =
                                    filterOperator2.ordinal();
                            // Values gathered on earlier segments, plus this one, become the NOT
                            // IN list, and the segment walk ends here. If no ordinal 3 or 9 filter
                            // occurs, collection stays null and no NOT IN clause is built. Keys
                            // are field paths, so a later filter on the same path replaces the
                            // earlier value.
                            if (ordinal2 == 3 || ordinal2 == 9) {
                                treeMap.put(fieldPath2, value2);
                                collection = treeMap.values();
                                break segmentLoop;
                            } else if (ordinal2 == 2 || ordinal2 == 8) {
                                treeMap.put(fieldPath2, value2);
                            }
                        }
                    }
                    ArrayList lowerValues = new ArrayList();
                    ArrayList lowerSegments = indexEntry2.directionalSegments();
                    int lowerCount = lowerSegments.size();
                    boolean lowerInclusive = true;
                    for (int j1 = 0; j1 < lowerCount; j1++) {
                        IndexSegment segment = (IndexSegment) lowerSegments.get(j1);
                        // On a descending segment the start bound comes from the upper side. The
                        // combined bound is inclusive only when every segment's bound is.
                        boolean ascending = StringUtils.sameKind(segment.kind, 1);
                        IndexBounds startAt = target.startAt;
                        Pair bound;
                        if (ascending) {
                            bound = target.lowerBound(segment, startAt);
                        } else {
                            bound = target.upperBound(segment, startAt);
                        }
                        lowerValues.add((Value) bound.first);
                        lowerInclusive &= (Boolean) bound.second;
                    }
                    IndexBounds lowerBound = new IndexBounds(lowerValues, lowerInclusive);
                    ArrayList upperValues = new ArrayList();
                    ArrayList upperSegments = indexEntry2.directionalSegments();
                    int upperCount = upperSegments.size();
                    boolean upperInclusive = true;
                    for (int j2 = 0; j2 < upperCount; j2++) {
                        IndexSegment segment = (IndexSegment) upperSegments.get(j2);
                        // Mirror of the lower bound: descending segments take their end value from
                        // the lower side.
                        boolean ascending = StringUtils.sameKind(segment.kind, 1);
                        IndexBounds endAt = target.endAt;
                        Pair bound;
                        if (ascending) {
                            bound = target.upperBound(segment, endAt);
                        } else {
                            bound = target.lowerBound(segment, endAt);
                        }
                        upperValues.add((Value) bound.first);
                        upperInclusive &= (Boolean) bound.second;
                    }
                    Logger2.log(1,
                            "ff3",
                            "Using index '%s' to execute '%s' (Arrays: %s, Lower bound: %s, Upper bound: %s)",
                            indexEntry2, target, arrayList4, lowerBound,
                            new IndexBounds(upperValues, upperInclusive));
                    Object[] lowerBoundValues = IndexManager.buildArgs(
                            indexEntry2, target, lowerBound.values);
                    String str = lowerBound.inclusive ? ">=" : ">";
                    Object[] upperBoundValues = IndexManager.buildArgs(
                            indexEntry2, target, upperValues);
                    String str2 = upperInclusive ? "<=" : "<";
                    Object[] excludedValues = IndexManager.buildArgs(
                            indexEntry2, target, collection);
                    int i5 = indexEntry2.indexId;
                    int arrayCount;
                    if (arrayList4 != null) {
                        arrayCount = arrayList4.size();
                    } else {
                        arrayCount = 1;
                    }
                    // One subquery per bound set and array value. Example: 2 bound sets and 3
                    // array values give length 6 and i6 2. Row 4 uses array value 4/2 = 2 and
                    // bound set 4%2 = 0.
                    int length = Math.max(lowerBoundValues.length, upperBoundValues.length) * arrayCount;
                    StringBuilder sb = new StringBuilder();
                    sb.append("SELECT document_key, directional_value FROM index_entries WHERE index_id = ? AND uid = ? AND array_value = ? AND directional_value ");
                    sb.append(str);
                    sb.append(" ? AND directional_value ");
                    sb.append(str2);
                    sb.append(" ? ");
                    StringBuilder unionQuery = Scheduler.repeat(length, sb, " UNION ");
                    if (excludedValues != null) {
                        StringBuilder sb2 = new StringBuilder("SELECT document_key, directional_value FROM (");
                        sb2.append(unionQuery);
                        sb2.append(") WHERE directional_value NOT IN (");
                        sb2.append(Scheduler.repeat(excludedValues.length, "?", ", "));
                        sb2.append(")");
                        unionQuery = sb2;
                    }
                    int perArray;
                    if (arrayList4 != null) {
                        perArray = arrayList4.size();
                    } else {
                        perArray = 1;
                    }
                    int i6 = length / perArray;
                    // Each subquery binds 5 args in placeholder order: index id, uid, array value,
                    // lower bound, upper bound. The NOT IN values follow after all of them,
                    // because that clause comes after the union.
                    Object[] objArr = new Object[((excludedValues != null ? excludedValues.length : 0) + (length * 5))];
                    for (int i7 = 0; i7 < length; i7++) {
                        int i8 = i7 * 5;
                        objArr[i8] = Integer.valueOf(i5);
                        objArr[i8 + 1] = indexManager2.uid;
                        // Without an array filter every row binds the empty byte array. Otherwise
                        // each array value is encoded to bytes and copied out of the pool buffer.
                        byte[] bArr = IndexManager.EMPTY_BYTES;
                        if (arrayList4 != null) {
                            Value value3 =
                                    (Value) arrayList4.get(i7 / i6);
                            StreamPool streamPool = new StreamPool();
                            AppUtils channel = streamPool.channelFor(1);
                            ValueEncoder.encode(value3, channel);
                            channel.clearValue();
                            ByteSlice slice = streamPool.buffer;
                            bArr = Arrays.copyOf(slice.data, slice.length);
                        }
                        objArr[i8 + 2] = bArr;
                        // Indexing by i7 % i6 requires the lower and upper arg arrays to be the
                        // same length, since i6 is the larger of the two.
                        objArr[i8 + 3] = lowerBoundValues[i7 % i6];
                        objArr[i8 + 4] = upperBoundValues[i7 % i6];
                    }
                    if (excludedValues != null) {
                        System.arraycopy(excludedValues, 0, objArr,
                                length * 5, excludedValues.length);
                    }
                    // The statement goes in slot 0 and the args after it. They are split back into
                    // the per-candidate SQL list and the shared arg list.
                    Object[] arr = new Object[objArr.length + 1];
                    arr[0] = unionQuery.toString();
                    System.arraycopy(objArr, 0, arr, 1, objArr.length);
                    arrayList.add((String) arr[0]);
                    arrayList2.addAll(
                            Arrays.asList(Arrays.copyOfRange(arr, 1, arr.length)));
                }
                StringBuilder sb3 = new StringBuilder();
                sb3.append(TextUtils.join(" UNION ", arrayList));
                // Every subquery is ordered by the same key, in the direction of the query's last
                // order-by. DISTINCT drops keys returned by more than one subquery or array value.
                sb3.append("ORDER BY directional_value, document_key ");
                List list = query_fromQueryTarget.orderBy;
                long j = query_fromQueryTarget.limit;
                String asc = StringUtils.sameKind(
                        ((OrderBy) list.get(list.size() - 1)).direction, 1)
                        ? "asc " : "desc ";
                sb3.append(asc);
                String concat = StringUtils.concat(
                        "SELECT DISTINCT document_key FROM (",
                        sb3.toString(),
                        ")");
                if (j != -1) {
                    StringBuilder sb4 = new StringBuilder(concat);
                    sb4.append(" LIMIT ");
                    sb4.append(j);
                    concat = sb4.toString();
                }
                // The args from all candidates together must stay under 1000.
                Preconditions.check(arrayList2.size() < 1000,
                        "Cannot perform query with more than 999 bind elements");
                TaskHost statement = indexManager2.db.prepare(concat);
                statement.setArgs(arrayList2.toArray());
                arrayList5 = new ArrayList();
                Cursor runQuery = statement.runQuery();
                try {
                    while (runQuery.moveToNext()) {
                        DocumentReference path =
                                DocumentReference.fromPath(
                                        runQuery.getString(0));
                        arrayList5.add(new DocumentKey(path));
                    }
                } catch (Throwable th) {
                    if (runQuery != null) {
                        try {
                            runQuery.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                runQuery.close();
                Logger2.log(
                        1,
                        "ff3",
                        "Index scan returned %s documents",
                        arrayList5.size());
            }
            Preconditions.check(
                    arrayList5 != null,
                    "index manager must return results for partial and full indexes.");
            DocumentMap documents = ((SettingsTarget) this.delegate).resolveDocuments(arrayList5);
            IndexManager indexManager4 = (IndexManager) this.state;
            indexManager4.getClass();
            ArrayList arrayList6 = new ArrayList();
            for (IndexDefinition candidateIndex
                    : (List<IndexDefinition>) indexManager4.candidatesFor(query_fromQueryTarget)) {
                IndexEntry indexEntry3 =
                        indexManager4.entryFor(candidateIndex);
                if (indexEntry3 != null) {
                    arrayList6.add(indexEntry3);
                }
            }
            // The coverage read time comes from the index entries used. needsFullScan compares
            // against it, and the overlay scan below starts from it.
            CoverageMatch coverage = IndexManager.buildCoverage(arrayList6);
            PermissionChecker matches = collectMatches(pipelineStage, documents);
            // If the limited index result may be incomplete, run again without the limit.
            if (needsFullScan(pipelineStage, arrayList5.size(), matches, coverage.readTime)) {
                return queryWithIndexes(
                        new QueryWrapper(queryData.withLimit(-1)));
            }
            return applyChangesAndConstructDocumentMap(matches, pipelineStage, coverage);
        }
    }

    public void playSound(String keyName) {
        if (!this.paused || keyName == null) {
            return;
        }
        HashMap<String, Integer> soundIds = (HashMap<String, Integer>) this.state;
        final Integer num = soundIds.get(keyName);
        if (num != null && num != 0) {
            ((SoundPool) this.delegate).play(num, 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 3:
                // Only type 3 adds the request count and the paused flag.
                return super.toString() + "{numRequests=" + ((Set) this.delegate).size() + ", isPaused=" + this.paused + "}";
            default:
                return super.toString();
        }
    }
}
