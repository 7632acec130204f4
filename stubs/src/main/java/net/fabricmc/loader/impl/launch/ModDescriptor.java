// Stand-in part of Fabric Loader: a fabric.mod.json as read from the class path.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public record ModDescriptor(String id, String version, Map<String, List<String>> entrypoints, List<String> mixinConfigs) {
    /** Every fabric.mod.json the class loader can see. */
    public static List<ModDescriptor> findAll(ClassLoader loader) {
        List<ModDescriptor> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(parse(new JsonParser().parse(reader).getAsJsonObject()));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
        return mods;
    }
    private static ModDescriptor parse(JsonObject json) {
        Map<String, List<String>> entrypoints = new HashMap<>();
        if (json.has("entrypoints")) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("entrypoints").entrySet()) {
                List<String> classes = new ArrayList<>();
                // Only plain-string entrypoints are read; an object entry with value and adapter,
                // which Fabric accepts, makes getAsString throw.
                entry.getValue().getAsJsonArray().forEach(value -> classes.add(value.getAsString()));
                entrypoints.put(entry.getKey(), classes);
            }
        }
        List<String> mixins = new ArrayList<>();
        if (json.has("mixins")) {
            // The environment key of an object entry is dropped.
            json.getAsJsonArray("mixins").forEach(value -> mixins.add(value.isJsonObject() ? value.getAsJsonObject().get("config").getAsString() : value.getAsString()));
        }
        String id = json.get("id").getAsString();
        return new ModDescriptor(id, json.get("version").getAsString(), entrypoints, mixins);
    }
}
