package math

/**
 * Returns the greater of two values.
 * 
 */
@SinceKotlin("1.5")
public inline fun maxOf(a: UInt, b: UInt): UInt {
    // Compares as unsigned, so 0xFFFFFFFFu is greater than 1u even though its signed bits are -1.
    return kotlin.comparisons.maxOf(a, b)
}

/**
 * Returns the greater of two values.
 * 
 */
@SinceKotlin("1.5")
public inline fun maxOf(a: ULong, b: ULong): ULong {
    return kotlin.comparisons.maxOf(a, b)
}

/**
 * Returns the smaller of two values.
 * 
 */
@SinceKotlin("1.5")
public inline fun minOf(a: UInt, b: UInt): UInt {
    return kotlin.comparisons.minOf(a, b)
}

/**
 * Returns the smaller of two values.
 * 
 */
@SinceKotlin("1.5")
public inline fun minOf(a: ULong, b: ULong): ULong {
    return kotlin.comparisons.minOf(a, b)
}
