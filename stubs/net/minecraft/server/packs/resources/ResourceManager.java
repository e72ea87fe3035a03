// Stand-in for Minecraft's ResourceManager: reads the data pack's JSON files (data/<ns>/<folder>/<path>.json) from the classpath.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    /** The file's JSON object, or null when no such file ships. */
    @Nullable
    public static JsonObject readJson(String folder, ResourceLocation id) {
        InputStream in = ResourceManager.class.getClassLoader().getResourceAsStream("data/" + id.getNamespace() + "/" + folder + "/" + id.getPath() + ".json");
        if (in == null) return null;
        try (Reader reader = new InputStreamReader(in)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
