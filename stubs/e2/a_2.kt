package e2

/**
 * Stand-in for the ad SDK's no-argument function type, under its shrunk name.
 */
interface a_2<R> {
    fun invoke(): R
}
