// Stand-in for Minecraft's TagKey; its members are read from data/<namespace>/tags/<registry>/<name>.json.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.HashSet;
import java.util.Set;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }
    public Set<class_2960> members() {
        Set<class_2960> members = new HashSet<>();
        for (JsonElement value : DataFiles.read("data/" + id.namespace() + "/tags/" + registry.value().path() + "/" + id.path() + ".json")
                .getAsJsonObject().getAsJsonArray("values")) {
            // Unlike the game, entries that name another tag with "#" are not expanded into that
            // tag's members here.
            members.add(class_2960.method_12829(value.getAsString()));
        }
        return members;
    }
}
