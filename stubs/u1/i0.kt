package u1

/**
 * Stand-in for the ad SDK's unit type, under its shrunk name: its one value is a.
 */
class i0 private constructor() {
    companion object {
        @JvmField
        val a = i0()
    }
}
