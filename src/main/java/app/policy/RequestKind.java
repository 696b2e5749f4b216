/*
 * Two request kinds, MQTT and GRANT, with no attached behaviour.
 */
package app.policy;

public enum RequestKind { MQTT, GRANT }
