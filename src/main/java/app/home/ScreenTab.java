/*
 * The pages of an app's menu (LauncherUiKt.showAppMenu, OptionsPanel), by ordinal: the actions
 * (Main), the folders the app can be put into, the names its folder can be given, and the devices
 * a TV-input tile can stand for. The menu opens on Main.
 */
package app.home;

public enum ScreenTab {
    Main,
    Folders,
    FolderNames,
    Devices
}
