package e2

/**
 * Stand-in for the ad SDK's one-argument function type, under its shrunk name.
 */
interface l_2<P, R> {
    fun invoke(p: P): R
}
