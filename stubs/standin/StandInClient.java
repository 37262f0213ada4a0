// Stand-in host: plays the game client's and Fabric Loader's part for the mod, and takes typed commands
// in place of a player; nothing is drawn or heard.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravia.config.ModConfig;
import com.ixravia.network.VisualEventPayload;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.gui.YACLScreen;

import io.netty.buffer.Unpooled;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_437;
import net.minecraft.class_5819;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class StandInClient {
    private static final List<JsonObject> MODS = new ArrayList<>();
    private static class_310 client;
    private static YACLScreen screen;

    private StandInClient() {
    }

    public static void main(String[] args) throws IOException {
        registerSound("entity.breeze.land");
        registerSound("block.campfire.crackle");
        start();
        for (JsonObject mod : MODS) {
            System.out.println("Loaded " + mod.get("id").getAsString() + " " + mod.get("version").getAsString() + "; in the menu.");
        }
        System.out.println("Commands: join menu|singleplayer|server, config, set <option key> <value>, save, packet <typeId> <x> <y> <z> [colour ...], quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.strip().equals("quit"); line = in.readLine()) {
            if (!line.isBlank()) {
                System.out.println(run(line.strip().split("\\s+")));
            }
        }
    }

    /** Registers a vanilla sound event, as the game's bootstrap does before any mod starts. */
    public static void registerSound(String path) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /** Reads every fabric.mod.json on the classpath, runs the main and client entry points, and makes the client. */
    public static void start() throws IOException {
        // Fabric Loader also resolves dependencies and rejects duplicate mod ids; here each
        // fabric.mod.json found is taken as is, in class path order.
        for (URL url : Collections.list(StandInClient.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                MODS.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        client = new class_310();
        entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    private static <T> List<T> entrypoints(String key, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (JsonObject mod : MODS) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) {
                continue;
            }
            for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                try {
                    // Each entry must be a plain class name with a no-argument constructor; Fabric
                    // Loader also accepts entry objects with an adapter and Class::member
                    // references.
                    found.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot start entry point " + name, e);
                }
            }
        }
        return found;
    }

    /** The server's side of a packet: encoded with the registered codec, decoded by the client, handed to its receiver. */
    public static <T extends class_8710> void send(class_8710.class_9154<T> id, T payload) {
        class_9139<? super class_2540, T> codec = PayloadTypeRegistry.playS2C().codec(id);
        class_2540 buf = new class_2540(Unpooled.buffer());
        codec.encode(buf, payload);
        // Leftover bytes go unchecked here, whereas the game's decoder rejects a packet that is
        // not read to its end.
        if (!ClientPlayNetworking.receive(codec.decode(buf), client)) {
            throw new IllegalStateException("No receiver for " + id.comp_2243());
        }
    }

    static String run(String[] words) {
        try {
            switch (words[0]) {
                case "join":
                    return join(words[1]);
                case "config":
                    return config();
                case "set":
                    return set(words[1], words[2]);
                case "save":
                    return save();
                case "packet":
                    return packet(words);
                default:
                    return "Unknown command: " + words[0];
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            return "Missing arguments for " + words[0];
        }
    }

    private static String join(String where) {
        switch (where) {
            case "menu":
                client.join(null, null, false);
                return "In the menu.";
            case "singleplayer":
                // Only sets the integrated-server flag; no server runs, so packets arrive only
                // through the packet command.
                client.join(new class_634(), new class_638(class_5819.method_43047()), true);
                return "In a singleplayer world.";
            case "server":
                client.join(new class_634(), new class_638(class_5819.method_43047()), false);
                return "On a remote server.";
            default:
                return "Join menu, singleplayer or server.";
        }
    }

    private static String config() {
        ModMenuApi api = entrypoints("modmenu", ModMenuApi.class).get(0);
        screen = (YACLScreen) api.getModConfigScreenFactory().create(new class_437(class_2561.method_43471("menu.game")));
        StringBuilder out = new StringBuilder(screen.field_22785.getString());
        for (ConfigCategory category : screen.config.categories()) {
            out.append("\n[").append(category.name().getString()).append("]");
            for (OptionGroup group : category.groups()) {
                out.append("\n  ").append(group.name().getString());
                for (Option<?> option : group.options()) {
                    out.append("\n    ").append(describe(option));
                }
            }
        }
        return out.toString();
    }

    private static String describe(Option<?> option) {
        return option.name().key() + "  " + option.name().getString() + " = " + option.pendingValue() + (option.available() ? "" : " (locked)");
    }

    private static String set(String key, String value) {
        if (screen == null) {
            return "No screen is open: type config first.";
        }
        Option<?> option = screen.config.categories().stream().flatMap(c -> c.groups().stream()).flatMap(g -> g.options().stream())
                .filter(o -> o.name().key().equals(key)).findFirst().orElse(null);
        if (option == null) {
            return "Unknown option: " + key;
        }
        if (!option.available()) {
            return option.name().getString() + " is locked: gameplay options are the server's.";
        }
        try {
            option.controller().setFromString(value);
        } catch (IllegalArgumentException e) {
            return "Not a value for " + option.name().getString() + ": " + value;
        }
        return describe(option);
    }

    private static String save() {
        if (screen == null) {
            return "No screen is open: type config first.";
        }
        screen.save();
        try {
            return "Saved " + ModConfig.file().toAbsolutePath() + "\n" + Files.readString(ModConfig.file());
        } catch (IOException e) {
            return "Cannot read " + ModConfig.file() + ": " + e.getMessage();
        }
    }

    private static String packet(String[] words) {
        class_638 world = client.field_1687;
        if (world == null) {
            return "No world: join singleplayer or server first.";
        }
        VisualEventPayload payload;
        try {
            int[] colors = Arrays.stream(words, 5, words.length).mapToInt(Integer::decode).toArray();
            payload = new VisualEventPayload(Integer.parseInt(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                    Double.parseDouble(words[4]), colors.length > 0, colors);
        } catch (NumberFormatException e) {
            return "Not a number: " + e.getMessage();
        }
        send(VisualEventPayload.ID, payload);
        StringBuilder out = new StringBuilder(world.particles.size() + " particles, " + world.sounds.size() + " sounds");
        world.particles.forEach(p -> out.append(String.format("%n  particle %s at (%.2f, %.2f, %.2f) moving (%.4f, %.4f, %.4f)", p.type(), p.x(), p.y(), p.z(), p.vx(), p.vy(), p.vz())));
        world.sounds.forEach(s -> out.append(String.format("%n  sound %s (%s) at (%.2f, %.2f, %.2f) volume %.1f pitch %.1f", s.sound().comp_3319(), s.category(), s.x(), s.y(), s.z(), s.volume(), s.pitch())));
        world.particles.clear();
        world.sounds.clear();
        return out.toString();
    }
}
