/*
 * Unchecked exception saying this device does not support the named target.
 */
package torrito.lib.network.core.exceptions

class UnsupportedException(targetDevice: String) : RuntimeException("Your device dest not support $targetDevice!")
