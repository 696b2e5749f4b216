/*
 * A line shown under the uninstall protection switch: the text and whether it reports an error.
 */
package protection

data class StatusMessage(val text: String, val isError: Boolean)
