/*
 * Holds the shared state for running tasks one batch at a time. The lock guards both the pending
 * list and the active runner. A TaskRunner swaps the whole list out under the lock and runs it
 * outside the lock, so more tasks can be queued meanwhile, then checks again until nothing is
 * pending.
 */
package util;

import android.util.Log;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for executors that run queued tasks serially: the active runner drains the pending task list batch by
 * batch until no tasks are left.
 */
public abstract class SerialExecutor {

    public final Executor executor;

    public final String name;
    
    public final Object lock;

    /**
     * Only the runner stored here may drain tasks; any other runner returns without doing
     * anything.
     */
    public TaskRunner activeTask;

    /**
     * Null means nothing is pending; a runner takes the whole list at once.
     */
    public List<Runnable> tasks;

    public SerialExecutor(Executor executor, String name) {
        this.executor = executor;
        this.name = name;
        this.lock = new Object();
    }

    public final class TaskRunner extends NamedRunnable {
        public TaskRunner() {
            super(name);
        }

        @Override
        public void execute() {
            List<Runnable> lastTasks;
            synchronized (lock) {
                if (!Intrinsics.areEqual(activeTask, this) || tasks == null) {
                    return;
                } else {
                    lastTasks = tasks;
                    tasks = null;
                }
            }
            while (true) {
                try {
                    for (final Runnable t : lastTasks) {
                        try {
                            t.run();
                        } catch (RuntimeException e) {
                            // a failing task doesn't stop the remaining ones
                            Log.e(name, "A queued task failed", e);
                        }
                    }
                } catch (Throwable e) {
                    // Errors and other non-runtime throwables end the drain, and activeTask is
                    // cleared before rethrowing so a dead runner does not stay recorded as active.
                    synchronized (lock) {
                        activeTask = null;
                    }
                    throw e;
                }
                synchronized (lock) {
                    // The empty check and the clearing of activeTask happen in one locked block,
                    // so they cannot interleave with changes made under the same lock.
                    if (tasks == null) {
                        activeTask = null;
                        return;
                    } else {
                        lastTasks = tasks;
                        tasks = null;
                    }
                }
            }
        }
    }

}
