/*
 * What a scoped parent-web token may be used for: editing media or editing audio, the two kinds
 * of editor grant that GrantRegistry issues.
 */
package app.melnovan;

public enum Constants {
    MEDIA,
    AUDIO
}
