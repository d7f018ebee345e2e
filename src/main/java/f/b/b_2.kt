/*
 * Defines a coroutine context element that is its own whole context, keyed by the companion object
 * b_3; lookups and removals compare keys by identity.
 */
package f.b

import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * CoroutineContext.Element 的子接口，一个上下文元素只是一个上下文本身
 */
@SinceKotlin("1.3")
interface b_2 : CoroutineContext.Element {
    /**
     * Implementations still have to supply the Element key property, which this interface leaves
     * abstract.
     */
    companion object b_3 : CoroutineContext.Key<b_2>

    // 按自身的 key 查找时返回自身，否则返回 null
    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (key === b_3) this as E else null

    // 按自身的 key 移除时返回空上下文，否则返回自身
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (key === b_3) EmptyCoroutineContext else this
}
