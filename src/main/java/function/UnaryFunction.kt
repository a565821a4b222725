/*
 * Declares a one-argument function type that can be called as f(p1).
 */
package function

interface UnaryFunction<P1, R>: Function<R> {
    operator fun invoke(p1: P1): R
}
