// Stand-in for Minecraft's Component, shown through the translations the host loaded.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Component {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component m_237115_(String key) {
        return new Component(key, new Object[0]);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    public static void loadTranslations(String modId) {
        var lang = Component.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json");
        JsonParser.parseReader(new InputStreamReader(lang, StandardCharsets.UTF_8)).getAsJsonObject()
                .entrySet().forEach(entry -> TRANSLATIONS.put(entry.getKey(), entry.getValue().getAsString()));
    }

    public String getString() {
        Object[] rendered = args.clone();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Component c) rendered[i] = c.getString();
        }
        // Minecraft's translations accept only %s and %n$s placeholders; String.format here also
        // applies specifiers such as %d.
        return String.format(TRANSLATIONS.getOrDefault(key, key), rendered);
    }
}
