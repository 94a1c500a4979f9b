package kotlinx.serialization.json

/**
 * Stand-in for the ad SDK's JSON configuration builder, under its shrunk name: it keeps what each
 * option setter was given, by the setter's name.
 */
class d_2 {
    val options = mutableMapOf<String, Boolean>()

    fun f(value: Boolean) {
        options["f"] = value
    }

    fun d(value: Boolean) {
        options["d"] = value
    }

    fun e(value: Boolean) {
        options["e"] = value
    }
}
