package math

/**
 * 自然对数的底数 e。
 */
@SinceKotlin("1.2")
public const val E: Double = Math.E

/**
 * 圆周率 π。
 */
@SinceKotlin("1.2")
public const val PI: Double = Math.PI
