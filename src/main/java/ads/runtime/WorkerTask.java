/*
 * Base for background work: subclasses implement run, and submit hands this task's WorkerRunnable
 * to zzcca.zza.zza, returning the resulting TaskFuture.
 */
package ads.runtime;

import app.tasks.WorkerRunnable;

import com.google.android.gms.internal.ads.zzcca;

import futures.TaskFuture;

public abstract class WorkerTask {

    /**
     * Volatile, so a thread stored through setThread is visible to other threads.
     */
    private volatile Thread thread;
    /**
     * Created once per task, so every submit passes the same runnable.
     */
    private final Runnable runnable = new WorkerRunnable(this);

    public static void setThread(WorkerTask task, Thread thread) {
        task.thread = thread;
    }

    public abstract void run();

    public TaskFuture submit() {
        return zzcca.zza.zza(this.runnable);
    }
}
