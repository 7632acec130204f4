// Stand-in for Minecraft's DamageType, read from data/<namespace>/damage_type/<name>.json on the class path.
package net.minecraft;

import com.google.gson.JsonObject;

public record class_8110(class_2960 id, String msgId, float exhaustion) {
    /** Loads a damage type; a missing file throws, as an unknown key does in the game. */
    public static class_8110 load(class_2960 id) {
        JsonObject json = DataFiles.read("data/" + id.namespace() + "/damage_type/" + id.path() + ".json").getAsJsonObject();
        return new class_8110(id, json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat());
    }
}
