/*
 * Checks the YACL settings screen built for ModConfig, opening it through the Mod Menu entry point
 * as the game does. Each test starts from a deleted config file and freshly loaded defaults.
 * Options are reached by translation key and edited through their controllers' text input, so the
 * range, step and availability rules apply. The tests show that edits stay pending until Save and
 * then reach both the instance and the JSON file, that gameplay options lock only in a remote
 * world, and that every text on the screen has English.
 */
package com.ixravia.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.gui.YACLScreen;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_5819;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    /**
     * The screen must keep this exact object as its parent, which open checks with assertSame.
     */
    private final class_437 parent = new class_437(class_2561.method_43471("menu.game"));
    /**
     * The lock test changes which world this client has joined, and the screen reads that when it
     * is built.
     */
    private final class_310 client = new class_310();

    @BeforeEach
    void freshConfig() throws Exception {
        // load takes the defaults only when the file is absent, so deleting it first keeps each
        // test free of values saved by an earlier test or run.
        Files.deleteIfExists(ModConfig.file());
        ModConfig.load();
    }

    /** Opens the screen as Mod Menu does, through the modmenu entry point's factory. */
    private YACLScreen open() {
        YACLScreen screen = (YACLScreen) new ModMenuIntegration().getModConfigScreenFactory().create(parent);
        assertSame(parent, screen.parent);
        return screen;
    }

    /**
     * Collectors.toMap throws on a duplicate key, so two options that share a translation key fail
     * any test that calls this.
     */
    private static Map<String, Option<?>> options(YACLScreen screen) {
        return screen.config.categories().stream().flatMap(c -> c.groups().stream()).flatMap(g -> g.options().stream())
                .collect(Collectors.toMap(o -> o.name().key(), Function.identity()));
    }

    @Test
    void changesAreSavedToTheInstanceAndFileAndLoadBack() throws Exception {
        YACLScreen screen = open();
        assertEquals(List.of("boost", "pull", "drag", "rocket", "elytra", "debug", "visual"),
                screen.config.categories().stream().map(c -> c.name().key().substring("config.errrw.category.".length())).toList());
        Map<String, Option<?>> options = options(screen);
        // The stored default of 0.25 appears as the full multiplier of 1.25.
        assertEquals(1.25, options.get("config.errrw.pull.grid.2x2").pendingValue());
        options.get("config.errrw.rocket.disable").controller().setFromString("false");
        options.get("config.errrw.drag.controllable.amount").controller().setFromString("0.7");
        options.get("config.errrw.elytra.riptideCooldown").controller().setFromString("300");
        // Typed as the shown multiplier 1.5, this is expected back as the stored 0.5.
        options.get("config.errrw.pull.grid.2x2").controller().setFromString("1.5");
        assertEquals(true, ModConfig.getInstance().rocketConfig.DisableRockets, "nothing is applied before Save");

        screen.save();
        String json = Files.readString(ModConfig.file());
        // List.of evaluates both elements before the loop: the first is the object that Save
        // changed, the second a new object read back from the file.
        for (ModConfig config : List.of(ModConfig.getInstance(), reload())) {
            assertEquals(false, config.rocketConfig.DisableRockets);
            assertEquals(0.7, config.dragConfig.dragAmount);
            assertEquals(300, config.elytraConfig.riptideCooldown);
            assertEquals(0.5, config.pullConfig.gridTwoByTwo);
            // Boost has a gridTwoByTwo field too, and it must stay at 0.25, so the pull edit did
            // not reach the boost section.
            assertEquals(0.25, config.boostConfig.gridTwoByTwo);
        }
        // The file holds the stored value 0.5, not the 1.5 shown on the screen.
        assertTrue(json.contains("\"gridTwoByTwo\": 0.5"), json);
    }

    private static ModConfig reload() {
        ModConfig.load();
        return ModConfig.getInstance();
    }

    @Test
    void gameplayOptionsAreLockedOnlyInARemoteWorld() {
        // A false last argument joins a remote world. Only the visual and sound categories may
        // stay editable there.
        client.join(new class_634(), new class_638(class_5819.method_43047()), false);
        Map<String, Option<?>> remote = options(open());
        for (Option<?> option : remote.values()) {
            boolean visual = option.name().key().matches("config\\.errrw\\.(visual|sound)\\..*");
            assertEquals(visual, option.available(), option.name().key());
        }
        Option<?> enableBoost = remote.get("config.errrw.boost.enable");
        enableBoost.controller().setFromString("false");
        // The locked option refuses the input, so its pending value stays at the default true.
        assertEquals(true, enableBoost.pendingValue());
        Option<?> dragSound = remote.get("config.errrw.sound.drag");
        dragSound.controller().setFromString("false");
        assertEquals(false, dragSound.pendingValue());

        // A true last argument is treated as singleplayer, and a null connection and world as the
        // menu; both unlock every option.
        client.join(new class_634(), new class_638(class_5819.method_43047()), true);
        assertTrue(options(open()).values().stream().allMatch(Option::available), "singleplayer");
        client.join(null, null, false);
        assertTrue(options(open()).values().stream().allMatch(Option::available), "menu");
    }

    @Test
    void everyTextOnTheScreenHasAnEnglishEntry() {
        YACLScreen screen = open();
        // The list starts with the screen's field_22785 text and then adds each category name and
        // tooltip, and each group and option name and description.
        List<class_2561> texts = new ArrayList<>(List.of(screen.field_22785));
        for (ConfigCategory category : screen.config.categories()) {
            texts.add(category.name());
            texts.add(category.tooltip());
            for (OptionGroup group : category.groups()) {
                texts.add(group.name());
                for (Option<?> option : group.options()) {
                    texts.add(option.name());
                    texts.add(option.description().text());
                }
            }
        }
        for (class_2561 text : texts) {
            // A text that renders as its own key has no English entry.
            assertNotEquals(text.key(), text.getString());
        }
    }
}
