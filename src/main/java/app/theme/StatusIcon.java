/*
 * Icons the launcher draws, by name.
 */
package app.theme;

/**
 * Each constant names one glyph for AppIcons.Icon to draw. Ordinals follow this order, so adding a
 * constant at the end keeps the others' ordinals.
 */
public enum StatusIcon {
    Bag,
    Calendar,
    Cast,
    Cloud,
    CloudSun,
    Gear,
    Globe,
    Home,
    Kids,
    Photo,
    Play,
    Power,
    Shield,
    Check,
    ChevronRight,
    CloudBolt,
    CloudFog,
    CloudRain,
    CloudSnow,
    EyeSlash,
    Folder,
    Info,
    Input,
    Moon,
    Move,
    Offline,
    Pencil,
    Sun,
    Trash
}
