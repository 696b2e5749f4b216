/*
 * The state of the uninstall protection page: the last owner snapshot (null before the first
 * read), whether a read or change is running, whether protection is on, and the message shown.
 */
package protection

data class ProtectionUiState(
    val status: OwnerSnapshot? = null,
    val isLoading: Boolean = false,
    val protectionEnabled: Boolean = false,
    val message: StatusMessage? = null,
)
