/*
 * Hands WorkManager's per-work LiveData to java.util.Observable observers: observableOf builds at
 * most one WorkObservable per id string and registers its publish method on the main looper;
 * cancelling goes straight to WorkManager.
 */
package com.velvetec.internal;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.work.Operation;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.UUID;

/**
 * The SDK's side of {@link WorkManager}: one {@link Observable} per work id, which hands each new
 * {@link WorkInfo} of that work to its observers on the main thread, and cancelling by id.
 */
public final class CollectRootDataWorker {
    private final WorkManager workManager;
    /**
     * Keyed by the id text as given, so one UUID written in upper and in lower case gets two
     * observables and two registrations.
     */
    private final Map<String, WorkObservable> observables = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CollectRootDataWorker(WorkManager workManager) {
        this.workManager = workManager;
    }

    /**
     * Returns the observable of the given work id, hooked to that work's WorkInfo on first use.
     * Throws IllegalArgumentException if the id is not UUID text.
     */
    public synchronized WorkObservable observableOf(String workId) {
        WorkObservable observable = observables.get(workId);
        if (observable == null) {
            // UUID.fromString throws before anything is stored, so a malformed id leaves the map
            // as it was.
            LiveData<WorkInfo> workInfo = workManager.getWorkInfoByIdLiveData(UUID.fromString(workId));
            WorkObservable created = new WorkObservable();
            // LiveData is observed on the main thread only.
            mainHandler.post(() -> workInfo.observeForever(created::publish));
            // Stored before the posted registration runs, so a repeat call in the meantime reuses
            // this observable.
            observables.put(workId, created);
            observable = created;
        }
        return observable;
    }

    public Operation cancelWorkById(UUID id) {
        return workManager.cancelWorkById(id);
    }

    public static final class WorkObservable extends Observable {
        void publish(WorkInfo workInfo) {
            // notifyObservers does nothing unless the changed flag is set, and clears the flag
            // afterwards, so each WorkInfo needs its own setChanged.
            setChanged();
            notifyObservers(workInfo);
        }
    }
}
