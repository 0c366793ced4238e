// Stand-in for a support-library addition that no registry serves: the executors that the
// network loaders run on, one for requests and one for local (cache) work.
package android.support.v4.content;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ConcurrentTask {
    public static final Executor THREAD_POOL_EXECUTOR = Executors.newFixedThreadPool(4);
    public static final Executor THREAD_POOL_EXECUTOR_LOCAL = Executors.newSingleThreadExecutor();
}
