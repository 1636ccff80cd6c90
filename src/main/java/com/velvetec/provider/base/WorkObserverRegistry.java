package com.velvetec.provider.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.velvetec.internal.CollectRootDataWorker;
import androidx.work.WorkManager;
import androidx.work.WorkInfo;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

/**
 * Provides an abstract wrapper around {@link #workManager} for observing enqueued work by id. Once the status of the
 * work is determined to be finished, the given callback is invoked with its {@link WorkInfo}.
 *
 * @param <DataInput> is the type of input expected by the work
 */
public abstract class WorkObserverRegistry<DataInput> {

    /**
     * The lock is static, so observe and cancelAll calls are serialized across all registries,
     * even though each registry keeps its own set of ids.
     */
    private static final Object LOCK = new Object();
    protected final WeakReference<Context> contextRef;
    /**
     * Ids are stored as strings and must be UUID text, because cancelAll parses them.
     */
    private HashSet<String> observedIds;
    private CollectRootDataWorker workManager;

    /**
     * Constructs a new {@code WorkObserverRegistry} instance.
     *
     * @param context the application context
     */
    public WorkObserverRegistry(Context context) {
        this.observedIds = new HashSet<String>();
        this.contextRef = new WeakReference<Context>(context);
        workManager = new CollectRootDataWorker(WorkManager.getInstance(context));
    }

    /**
     * Removes the observers of all observed work ids and cancels that work.
     *
     * @return {@code true} on success, {@code false} if an exception occurred
     */
    public final boolean cancelAll() {
        try {
            synchronized (LOCK) {
                // If an id fails to parse, cancelAll returns false and the set is not cleared, so
                // work already cancelled here stays listed.
                for (String workId : observedIds) {
                    // Remove the observer.
                    workManager.observableOf(workId).deleteObservers();

                    // Cancel the work.
                    workManager.cancelWorkById(UUID.fromString(workId));
                }

                // Clearing the set lets the same ids be observed again.
                observedIds.clear();
            }

            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Sets up an observer for the given {@code workId} that invokes the callback once the work is finished.
     *
     * @param workId     for which an observer would be set
     * @param onObserved receives the instance of {@link WorkInfo} once the work is finished
     * @return {@code false} if the id is already observed or an exception occurred, {@code true} otherwise
     */
    public final boolean observe(@NonNull String workId,
                                 @NonNull CancelReason<WorkInfo> onObserved) {

        try {
            synchronized (LOCK) {
                // Check if the id is already observed.
                if (observedIds.contains(workId.toString())) {
                    return false;
                }

                // Set the observer for the given worker id.
                Observer listener = new Observer() {
                    @Override
                    public void update(Observable observable, Object arg) {

                        // This runs on the notifying thread without LOCK, and the callback fires
                        // on every finished update it receives.
                        if (arg instanceof WorkInfo) {
                            WorkInfo workInfo = (WorkInfo) arg;

                            // Should we invoke the callback function?
                            if (workInfo.getState().isFinished()) {
                                // Invoke the callback function.
                                onObserved.values(workInfo);
                            }

                        }
                    }
                };
                // The id is recorded only after registration succeeds, so a failed attempt can be
                // retried.
                workManager.observableOf(workId).addObserver(listener);

                // Add to the observed ids.
                observedIds.add(workId.toString());
            }

            // Reaching here means the operation was successful.
            return true;
        } catch (Exception exception) {
            // Errors are printed and reported through the false return, never rethrown.
            exception.printStackTrace();

            return false;
        }
    }
}
