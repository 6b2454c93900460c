/*
 * Wraps one of several lookups as a Callable, chosen by kind, so each can run on an executor.
 * Kinds 0 and 1 query an IndexStore: one for a whole property path, the other for a target that is
 * looked up first. Kinds 2 and 3 go through a ServiceBinder to load entries or a bundle. Kind 4,
 * set by the two-argument constructor, returns an app instance id only when analytics storage
 * consent is granted.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {

	public final int kind;
	public final Object first;
	public final Object second;

	public TaskCallable(MeasurementService measurementService, AppInfo appInfo) {
		this.kind = 4;
		this.second = appInfo;
		// The service must be non-null; this throws NullPointerException otherwise.
		Objects.requireNonNull(measurementService);
		this.first = measurementService;
	}

	@Override
	public final Object call() {
		int kind = this.kind;
		Object obj = this.first;
		Object obj2 = this.second;
		switch (kind) {
			case 0:
				IndexStore indexStore = (IndexStore) obj;
				PersistenceLayer persistence = indexStore.persistence;
				PropertyKey propertyKey = (PropertyKey) obj2;
				// The path is checked before the store is touched.
				TargetEntry.checkPath(propertyKey);
				// The persistence layer must be open before a query runs.
				persistence.ensureOpen();
				QueryFilter allFilter = QueryFilter.ALL;
				return IndexStore.queryAll(indexStore, new QueryRequest(allFilter, propertyKey));
			case 1:
				TargetKey targetKey = (TargetKey) obj2;
				TargetEntry targetEntry = (TargetEntry) ((IndexStore) obj).targets.get(targetKey);
				// An unknown target gives an empty list rather than a query.
				if (targetEntry != null) {
					((IndexStore) obj).persistence.ensureOpen();
					return IndexStore.queryTarget((IndexStore) obj, targetEntry, new QueryRequest(new QueryFilter(2, targetEntry.query, true), PropertyKey.ROOT));
				}
				return Collections.emptyList();
			case 2:
				ServiceBinder serviceBinder = (ServiceBinder) obj;
				// The service is initialised before its database is read.
				serviceBinder.service.ensureInitialized();
				LocalDatabase database = serviceBinder.service.database;
				MeasurementService.checkInitialized(database);
				return database.loadEntries((String) obj2);
			case 3:
				ServiceBinder serviceBinder2 = (ServiceBinder) obj;
				serviceBinder2.service.ensureInitialized();
				Bundle bundle = serviceBinder2.service.loadBundle(((AppInfo) obj2).appId);
				return new BundleResult(bundle);
			default:
				AppInfo appInfo = (AppInfo) obj2;
				String appId = appInfo.appId;
				// An empty app id fails here before any consent lookup.
				Preconditions3.checkNotEmpty(appId);
				MeasurementService service = (MeasurementService) obj;
				// Both the stored consent and the consent setting carried by the app info must
				// grant analytics storage; if either denies it, null is returned.
				if (service.getConsent(appId).isGranted(ConsentType.ANALYTICS_STORAGE) && ConsentState.fromSetting(100, appInfo.consentSetting).isGranted(ConsentType.ANALYTICS_STORAGE)) {
					return service.loadApp(appInfo).instanceId();
				}
				service.logger().warn.log("Analytics storage consent denied. Returning null app instance id");
				return null;
		}
	}

	public TaskCallable(int i, Object obj, Object obj2) {
		this.kind = i;
		this.first = obj;
		this.second = obj2;
	}
}
