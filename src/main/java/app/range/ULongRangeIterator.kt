/*
 * Walks an unsigned Long progression from first to last by a signed step, and ends once last
 * itself has been returned.
 */
@file:Suppress("DEPRECATION_ERROR")
package app.range

import java.util.NoSuchElementException
import kotlin.SinceKotlin
import kotlin.collections.ULongIterator

@SinceKotlin("1.3")
internal class ULongRangeIterator(first: ULong, private val last:ULong, step: Long):ULongIterator(){
    // true while the range still has an element to return
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * A negative step wraps on conversion, so adding it subtracts modulo 2^64: a step of -3 moves
     * 10uL to 7uL.
     */
    private val step:ULong = step.toULong()
    private var next = if(hasNext) first else last
    override fun hasNext(): Boolean = hasNext

    override fun nextULong(): ULong {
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
