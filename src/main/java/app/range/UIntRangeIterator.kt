/*
 * Walks an unsigned Int progression from first to last by a signed step, and ends once last itself
 * has been returned.
 */
@file:Suppress("DEPRECATION_ERROR")
package app.range

import java.util.NoSuchElementException
import kotlin.SinceKotlin
import kotlin.collections.UIntIterator

@SinceKotlin("1.3")
internal class UIntRangeIterator(first: UInt, private val last:UInt, step: Int):UIntIterator(){
    // true while the range still has an element to return
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * A negative step wraps on conversion, so adding it subtracts modulo 2^32: a step of -2 moves
     * 10u to 8u.
     */
    private val step:UInt = step.toUInt()
    private var next = if(hasNext) first else last
    override fun hasNext(): Boolean = hasNext

    override fun nextUInt(): UInt {
        val value = next
        if (next == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }

}
