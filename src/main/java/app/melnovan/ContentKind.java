/*
 * Nine kinds that mix media operations with content types such as wallpaper and quiz.
 */
package app.melnovan;

public enum ContentKind {
	REFRESH,
	DOWNLOAD,
	CANCEL,
	SELECT,
	PLAYLIST,
	WALLPAPER,
	QUIZ,
	DELETE,
	SOUND
}
