/*
 * Unchecked exception whose message says the named target is not turned on.
 */
package torrito.lib.network.core.exceptions

class NotTurnedOnException(targetDevice: String) : RuntimeException("The $targetDevice is not turned on!")
