/*
 * Checked exception for a failed switch: onOff equal to ON reads "on", any other value reads
 * "off".
 */
package torrito.lib.network.core.exceptions

class OnOffException(onOff: Int, targetDevice: String) :
    Exception("Turn ${if (onOff == ON) "on" else "off"}$targetDevice error") {
    companion object {
        val ON = 0
        var OFF = 1
            private set
    }
}
