/*
 * Animates a folder fold with a spring, then clears the folder preview and focus before merging
 * one item into another.
 */
package app.home

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import app.sync.HomeViewModel

internal suspend fun runFilmFade(host: HomeViewModel, mergeInto: String, movingId: String, pos: Long, fadeIn: Long, focusedFolder: MutableState<Int>, previewFolderId: MutableState<Int?>, focusedFolderId: MutableState<Int?>) {
    // Runs from 0 to 1, and each spring frame passes its value to followFoldProgress.
    animate(0f, 1f, animationSpec = spring(dampingRatio = 0.86f, stiffness = 400f)) { value, _ ->
        followFoldProgress(pos, fadeIn, focusedFolder, value)
    }
    // This runs only after the spring settles, so the merge starts once the fold has finished.
    previewFolderId.value = -1
    focusedFolderId.value = null
    host.mergeFolders(movingId, mergeInto)
}
