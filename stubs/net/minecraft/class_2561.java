// Stand-in for Minecraft's Text (class_2561): a translatable text that shows the en_us translation.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public final class class_2561 {
    private static Map<String, String> translations;
    private final String key;

    private class_2561(String key) {
        this.key = key;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    /** The translation, or the key itself where there is none, as the game shows it. */
    public String getString() {
        return translations().getOrDefault(key, key);
    }

    /** The translation key; read by the stand-in host. */
    public String key() {
        return key;
    }

    /** Reads assets/<namespace>/lang/en_us.json from every classpath folder, as the language manager does. */
    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>();
            try {
                for (URL url : Collections.list(class_2561.class.getClassLoader().getResources("assets"))) {
                    // Only folders and only en_us here; the game also reads jars and the chosen
                    // language.
                    if (!url.getProtocol().equals("file")) {
                        continue;
                    }
                    try (Stream<Path> namespaces = Files.list(Path.of(url.toURI()))) {
                        for (Path lang : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList()) {
                            try (Reader reader = Files.newBufferedReader(lang)) {
                                translations.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (URISyntaxException e) {
                throw new IllegalStateException(e);
            }
        }
        return translations;
    }
}
