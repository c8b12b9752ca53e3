// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: the reporter's background worker.
// Runs the reporter's tasks one after another on its own thread.
package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundWorker {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void submit(Runnable runnable) {
        executor.execute(runnable);
    }

    public Task submitTask(Callable callable) {
        return Tasks.call(executor, callable);
    }
}
