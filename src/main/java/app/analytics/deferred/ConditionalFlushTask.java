/*
 * Callable that builds an InitTask of kind 2 for the report manager and request, but only when
 * flushRequired was set at construction; otherwise it does nothing. The work is handed to the
 * manager's own executor and is never awaited, because getTask does not block. So call always
 * returns null as soon as the runnable is submitted.
 */
package app.analytics.deferred;

import com.google.android.gms.tasks.TaskCompletionSource;

import crash.InitTask;
import crash.ReportManager;
import crash.TaskAwaiter;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import crashdata.CrashData;

public final class ConditionalFlushTask implements Callable {
    public final boolean flushRequired;
    public final ReportManager reportManager;
    public final CrashData reportRequest;

    public ConditionalFlushTask(boolean flushRequired, ReportManager reportManager, CrashData reportRequest) {
        this.flushRequired = flushRequired;
        this.reportManager = reportManager;
        this.reportRequest = reportRequest;
    }

    @Override
    public final Object call() {
        if (this.flushRequired) {
            ReportManager reportManager = this.reportManager;
            // Calling getClass on a null manager throws NullPointerException before anything is
            // scheduled.
            reportManager.getClass();
            InitTask taskProvider = new InitTask(2, reportManager, this.reportRequest);
            ExecutorService executor = TaskAwaiter.executor;
            TaskCompletionSource source = new TaskCompletionSource();
            // Run the task on the manager's executor, completing the source when done.
            app.exec.PairRunnable runnable = new app.exec.PairRunnable(taskProvider, source, 6);
            reportManager.executor.execute(runnable);
            source.getTask();
        }
        return null;
    }
}
