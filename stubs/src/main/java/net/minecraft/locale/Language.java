// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** en_us strings: assets/<modid>/lang/en_us.json of each loaded mod. */
public class Language {
    private static final Map<String, String> STRINGS = new HashMap<>();

    /**
     * Reads only en_us from the classpath; Minecraft loads the chosen language from resource
     * packs.
     */
    public static void loadMod(String modId) {
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
            if (in == null) return;
            Map<String, String> read = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() {}.getType());
            STRINGS.putAll(read);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static String getOrDefault(String key) { return STRINGS.getOrDefault(key, key); }
}
