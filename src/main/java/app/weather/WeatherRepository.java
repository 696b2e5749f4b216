/*
 * Where the home screen's weather is for and what it last read: placeName with its latitude and
 * longitude, whether the parent chose the place (false while it is found automatically), and the
 * current reading. The choice is kept in the "weather" preferences once init has run.
 */
package app.weather;

import android.content.Context;
import android.content.SharedPreferences;

public final class WeatherRepository {
    public static final O.i0_2<String> placeName = new O.i0_2<>(null);
    public static final O.i0_2<Boolean> chosen = new O.i0_2<>(Boolean.FALSE);
    public static final O.i0_2<WeatherReading> current = new O.i0_2<>(null);
    public static volatile double latitude;
    public static volatile double longitude;
    private static SharedPreferences prefs;

    private WeatherRepository() {
    }

    public static synchronized void init(Context context) {
        if (prefs != null) return;
        SharedPreferences p = context.getApplicationContext().getSharedPreferences("weather", 0);
        placeName.setValue(p.getString("place", null));
        chosen.setValue(p.getBoolean("chosen", false));
        latitude = Double.longBitsToDouble(p.getLong("latitude", 0L));
        longitude = Double.longBitsToDouble(p.getLong("longitude", 0L));
        prefs = p;
    }

    /** The parent's place; the reading waits for the next forecast of it. */
    public static void choosePlace(double lat, double lon, String name) {
        latitude = lat;
        longitude = lon;
        placeName.setValue(name);
        chosen.setValue(Boolean.TRUE);
        current.setValue(null);
        save();
    }

    /** Back to finding the place automatically. */
    public static void chooseAuto() {
        chosen.setValue(Boolean.FALSE);
        save();
    }

    /** The reading for a time: the last one read (a reading holds no hourly forecast). */
    public static WeatherReading forecastAt(long epochMillis) {
        return current.getValue();
    }

    /** The UV index at a time, or null when the reading gives none (no reading carries one yet). */
    public static Number uvIndex(WeatherReading reading, long epochMillis) {
        return null;
    }

    private static void save() {
        if (prefs == null) return;
        prefs.edit().putString("place", placeName.getValue()).putBoolean("chosen", chosen.getValue())
                .putLong("latitude", Double.doubleToLongBits(latitude))
                .putLong("longitude", Double.doubleToLongBits(longitude)).apply();
    }
}
