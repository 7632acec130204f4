// Stand-in helper of the host: reads the game's JSON data from the class path, as the game reads data packs.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class DataFiles {
    private DataFiles() {
    }
    public static JsonElement read(String path) {
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IllegalStateException("Missing data file: " + path);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
