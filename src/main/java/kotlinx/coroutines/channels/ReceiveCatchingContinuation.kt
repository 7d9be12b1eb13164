/*
 * Carries the state of a suspended receiveCatching call on a BufferedChannel. On resumption,
 * invokeSuspend stores the result, flags label and re-enters receiveCatchingSuspend.
 */
package kotlinx.coroutines.channels

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ReceiveCatchingContinuation<E>(
    @JvmField val channel: BufferedChannel<E>,
    continuation: Continuation<ChannelResult<E>>
) : ContinuationImpl(continuation as Continuation<Any?>) {

    @JvmField
    var label: Int = 0

    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE // flags the call as a resumption of the suspended function
        val res = channel.receiveCatchingSuspend(this)
        // The suspension marker passes through unwrapped. Any other value is wrapped in a
        // ChannelResult for the caller.
        return if (res === COROUTINE_SUSPENDED) res else ChannelResult<E>(res)
    }
}
