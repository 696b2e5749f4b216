/*
 * The sky of a weather reading, from clear to thunder; the clock widget picks its icon by the
 * position in this order.
 */
package app.weather;

public enum WeatherCondition {
    Clear,
    PartlyCloudy,
    Cloudy,
    Fog,
    Rain,
    Snow,
    Thunder
}
