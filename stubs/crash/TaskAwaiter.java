// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: its common executor and its bounded wait for a task.
package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class TaskAwaiter {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskAwaiter() {
    }

    /** Waits at most 4 seconds for the task and gives its result; throws TimeoutException when it takes longer. */
    public static Object await(Task task) throws Exception {
        return Tasks.await(task, 4, TimeUnit.SECONDS);
    }
}
