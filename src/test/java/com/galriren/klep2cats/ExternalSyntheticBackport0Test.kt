/*
 * Tests the helper object under Robolectric: building a six-element set that rejects duplicates
 * and nulls, closing or releasing AutoCloseable, executor and TypedArray arguments, and shutting
 * down executors. Each test calls the helper directly and then checks the side effects.
 */
package com.galriren.klep2cats

import java.util.concurrent.Executors
import java.util.concurrent.ForkJoinPool
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExternalSyntheticBackport0Test {
    private val helpers = ExternalSyntheticBackport0

    @Test
    fun setOfSixHoldsSixDistinctNonNullValues() {
        assertEquals(setOf(1, 2, 3, 4, 5, 6), helpers.setOfSix(1, 2, 3, 4, 5, 6))
        // A repeated value must throw rather than quietly give a five-element set.
        assertThrows(IllegalArgumentException::class.java) { helpers.setOfSix(1, 2, 3, 4, 5, 1) }
        assertThrows(NullPointerException::class.java) { helpers.setOfSix(1, 2, 3, 4, 5, null) }
    }

    @Test
    fun closeOrReleaseTakesEachKnownType() {
        var closed = false
        helpers.closeOrRelease(AutoCloseable { closed = true })
        assertTrue(closed)

        var finished = false
        val executor = Executors.newSingleThreadExecutor()
        executor.execute { Thread.sleep(200); finished = true }
        helpers.closeOrRelease(executor)
        // Both flags together show that the call waited for the 200 ms task and did not just
        // request shutdown.
        assertTrue(executor.isTerminated && finished)

        val array = RuntimeEnvironment.getApplication().obtainStyledAttributes(intArrayOf(android.R.attr.textColor))
        helpers.closeOrRelease(array)
        // A second recycle throws here because the helper has already recycled the array.
        assertThrows(RuntimeException::class.java) { array.recycle() }

        assertThrows(IllegalArgumentException::class.java) { helpers.closeOrRelease("text") }
        assertThrows(IllegalArgumentException::class.java) { helpers.closeOrRelease(null) }
    }

    @Test
    fun shutdownAndAwaitSkipsCommonPoolAndForcesShutdownOnInterrupt() {
        // The daemon thread and the 10-second join turn a hang on the never-ending common pool
        // into a failure.
        val commonPoolWait = thread(isDaemon = true) { helpers.shutdownAndAwait(ForkJoinPool.commonPool()) }
        commonPoolWait.join(10000)
        assertFalse(commonPoolWait.isAlive)

        var stopped = false
        val executor = Executors.newSingleThreadExecutor()
        executor.execute { try { Thread.sleep(60000) } catch (e: InterruptedException) { stopped = true } }
        // The caller's pending interrupt must cut the 60-second task short and still be set
        // afterward.
        Thread.currentThread().interrupt()
        helpers.shutdownAndAwait(executor)
        assertTrue(Thread.interrupted())
        assertTrue(executor.isTerminated && stopped)
    }
}
