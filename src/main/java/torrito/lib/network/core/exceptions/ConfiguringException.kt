/*
 * Unchecked exception whose message names the target device as misconfigured.
 */
package torrito.lib.network.core.exceptions

class ConfiguringException(targetDevice: String) :
    RuntimeException("$targetDevice have a mistake configuration!")
