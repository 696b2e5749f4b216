/*
 * One weather reading for the home screen: the temperature in degrees Celsius, the sky, whether
 * it is day, and the day's high and low when known.
 */
package app.weather;

public final class WeatherReading {
    public final int temperature;
    public final WeatherCondition condition;
    public final boolean daytime;
    public final Integer high;
    public final Integer low;

    public WeatherReading(int temperature, WeatherCondition condition, boolean daytime, Integer high, Integer low) {
        this.temperature = temperature;
        this.condition = condition;
        this.daytime = daytime;
        this.high = high;
        this.low = low;
    }
}
