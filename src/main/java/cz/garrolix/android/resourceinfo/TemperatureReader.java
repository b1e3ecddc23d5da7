/*
 * Opens the sysfs file on every call and converts its first line to Celsius; nothing is cached.
 */
package cz.garrolix.android.resourceinfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Reads the device temperature from the first thermal zone.
 */
public class TemperatureReader {

    private static final String THERMAL_ZONE_TEMP = "/sys/class/thermal/thermal_zone0/temp";

    @Inject
    public TemperatureReader() {
    }

    /**
     * Temperature in degrees Celsius, or null when it can't be read. The kernel reports
     * millidegrees on most devices (e.g. 45000), plain degrees on some (e.g. 45).
     */
    public Float getTemperature() {
        // try-with-resources closes the file on every path, including the early returns.
        try (BufferedReader reader = new BufferedReader(new FileReader(THERMAL_ZONE_TEMP))) {
            String line = reader.readLine();
            if (line == null) {
                return null;
            }
            float value = Float.parseFloat(line.trim());
            // The cut is strict: exactly 1000 stays 1000, while 1001 becomes 1.001.
            return value > 1000 ? value / 1000f : value;
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }
}
