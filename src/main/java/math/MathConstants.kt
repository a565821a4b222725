/*
 * Computes double-precision constants once when the object initializes: ln 2, the spacing of
 * doubles at 1.0, its square and fourth roots, and their reciprocals.
 */
package math

import kotlin.math.ln
import kotlin.math.sqrt
import kotlin.math.ulp

/**
 * 浮点数数学工具常量。
 */
private object MathConstants {
    @JvmField
    public val ln2: Double = ln(2.0)
    @JvmField
    public val epsilon: Double = 1.0.ulp
    @JvmField
    public val sqrtEpsilon: Double = sqrt(epsilon)
    @JvmField
    public val fourthRootEpsilon: Double = sqrt(sqrtEpsilon)
    @JvmField
    public val invSqrtEpsilon: Double = 1 / sqrtEpsilon
    @JvmField
    public val invFourthRootEpsilon: Double = 1 / fourthRootEpsilon
}
