/*
 * The kinds of TV input a tile can stand for, in the order of TvInputInfo's TYPE_ constants:
 * tuner, other, composite, S-video, SCART, component, VGA, DVI, HDMI and DisplayPort.
 */
package app.diagnostics;

public enum InputType {
    Tuner,
    Other,
    Composite,
    SVideo,
    Scart,
    Component,
    Vga,
    Dvi,
    Hdmi,
    DisplayPort,
}
