/*
 * Builds a fixed six-element set and closes or releases an object chosen by its runtime type.
 * Executors are not closed directly: they are shut down and then waited on until they terminate.
 * Any type not handled is rejected with an exception.
 */
package kotlin

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

object ExternalSyntheticBackport0 {
    /**
     * java.util.Set.of throws if any element is null or if two elements are equal, so callers must
     * pass six distinct non-null values.
     */
    fun setOfSix(e1: Any?, e2: Any?, e3: Any?, e4: Any?, e5: Any?, e6: Any?): Set<Any?> {
        return java.util.Set.of(e1, e2, e3, e4, e5, e6)
    }

    /**
     * The checks run in order, so an object that is both AutoCloseable and an ExecutorService is
     * closed rather than shut down. Null and every other type reach rejectUnsupported.
     */
    fun closeOrRelease(o: Any?) {
        if (o is AutoCloseable) {
            o.close()
        } else if (o is ExecutorService) {
            shutdownAndAwait(o)
        } else if (o is TypedArray) {
            o.recycle()
        } else if (o is MediaMetadataRetriever) {
            o.release()
        } else if (o is MediaDrm) {
            o.release()
        } else {
            rejectUnsupported(o)
        }
    }

    fun shutdownAndAwait(executorService: ExecutorService) {
        // Returns at once for the common pool and for an executor that has already terminated.
        if (executorService !== ForkJoinPool.commonPool()) {
            var terminated = executorService.isTerminated
            if (!terminated) {
                executorService.shutdown()
                var interrupted = false
                // Keeps waiting after an interrupt; the first one forces shutdownNow and is restored at the end
                while (!terminated) {
                    try {
                        // A false return after a day just loops and waits again.
                        terminated = executorService.awaitTermination(1L, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            executorService.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

    fun rejectUnsupported(obj: Any?) {
        // Always throws, and obj is never read.
        throw IllegalArgumentException()
    }
}
