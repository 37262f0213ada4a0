/*
 * Holds the mod's settings as one shared instance made of nested sections with public fields,
 * which Gson maps to and from a pretty-printed JSON file in the Fabric config folder. load
 * replaces the shared instance with one read from the file, or with defaults when there is no
 * file. getInstance loads on first use. save writes whatever getInstance returns, so a caller that
 * edits fields and then calls save persists them. Each nested class becomes one JSON object named
 * after its field.
 */
package com.ixravia.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixravia.ElytraRevamped;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The mod's settings, kept as JSON in the config folder. Defaults are in stored units: the grid
 * fields hold only the part of the multiplier above 1.0 (see YACL).
 */
public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Null until load runs. Each load assigns a new object, so a reference taken before a reload
     * keeps pointing at the old one.
     */
    private static ModConfig instance;

    public BoostConfig boostConfig = new BoostConfig();
    public PullConfig pullConfig = new PullConfig();
    public DragConfig dragConfig = new DragConfig();
    public RocketConfig rocketConfig = new RocketConfig();
    public ElytraConfig elytraConfig = new ElytraConfig();
    public DebugMode debugMode = new DebugMode();
    public VisualConfig visualConfig = new VisualConfig();
    public SoundConfig soundConfig = new SoundConfig();

    /**
     * Returns the one instance, loading it from disk on first use if nothing has loaded it yet.
     */
    public static ModConfig getInstance() {
        if (instance == null) {
            load();
        }
        return instance;
    }

    /**
     * Reads the config file into a new instance, or takes the defaults when there is no file.
     */
    public static void load() {
        Path file = file();
        // Without a file the defaults are used and nothing is written; the file appears only once
        // save runs.
        if (!Files.exists(file)) {
            instance = new ModConfig();
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            // Gson builds the object through the implicit no-argument constructor, so a field or
            // whole section missing from the JSON keeps its initialised default, and keys it does
            // not know are ignored.
            instance = GSON.fromJson(reader, ModConfig.class);
        } catch (IOException e) {
            // A read failure is rethrown unchecked before instance is assigned, so the previous
            // instance stays in place.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Writes the instance to the config file, creating the config folder if needed.
     */
    public static void save() {
        Path file = file();
        try {
            // Does nothing when the folder already exists, so the first save and later saves both
            // work.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                // Saving before anything has loaded first loads the file or the defaults, then
                // writes them back.
                GSON.toJson(getInstance(), writer);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * JSON keys are the Java field names as written, capitals included, such as DisableRockets and
     * BoostParticles.
     */
    public static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve(ElytraRevamped.MOD_ID + ".json");
    }

    public static class BoostConfig {
        public boolean enableBoost = true;
        public double boostAmount = 0.3;
        public int detectionHeight = 10;
        public int boostCooldownTicks = 10;
        public boolean enableHayBoost = true;
        public double hayBoostAmount = 0.5;
        public int hayDetectionHeight = 25;
        public boolean enableGridBoost = true;
        /**
         * Stored above 1.0. This default of 0.25 shows as 1.25 on the settings screen, and 1.5 set
         * there is stored as 0.5.
         */
        public double gridTwoByTwo = 0.25;
        public double gridThreeByThree = 0.5;
        public boolean exponentialBoost = true;
    }

    public static class PullConfig {
        public boolean enablePull = true;
        public double pullAmount = 0.3;
        public int detectionHeight = 10;
        public int pullCooldownTicks = 10;
        public boolean enableHayPull = true;
        public double hayPullAmount = 0.5;
        public int hayDetectionHeight = 25;
        public boolean enableGridPull = true;
        /**
         * Same stored units as the boost grid, kept in a separate section so pull and boost values
         * change independently.
         */
        public double gridTwoByTwo = 0.25;
        public double gridThreeByThree = 0.5;
        public boolean exponentialPull = true;
    }

    public static class DragConfig {
        public boolean enableControllableDrag = true;
        public double dragAmount = 0.92;
        public boolean enableAirDrag = false;
        public double airDragAmount = 0.95;
    }

    public static class RocketConfig {
        public boolean DisableRockets = true;
        public boolean rocketFlair = true;
        public boolean initialBoost = false;
        /**
         * Counted in ticks, like every field here whose name ends in Ticks.
         */
        public int gracePeriodTicks = 20;
        public boolean midflightBoost = false;
        public double midflightBoostAmount = 0.4;
    }

    public static class ElytraConfig {
        public boolean enableMod = true;
        public boolean enableBounce = false;
        public boolean riptideNerf = true;
        public int riptideCooldown = 600;
    }

    public static class DebugMode {
        public boolean enableDebug = false;
        public boolean enableDebugCommands = true;
        public boolean boostDebug = false;
        public boolean pullDebug = false;
        public boolean dragDebug = false;
        public boolean rocketDebug = false;
        public boolean elytraDebug = false;
        public boolean visualDebug = false;
    }

    public static class VisualConfig {
        public boolean BoostParticles = true;
        public boolean PullParticles = true;
        public boolean DragParticles = true;
        public boolean RocketParticles = true;
        public boolean AirDragParticles = true;
        public boolean ColoredParticles = true;
    }

    public static class SoundConfig {
        public boolean boostSound = true;
        public boolean pullSound = true;
        public boolean dragSound = true;
        public boolean rocketSound = true;
    }
}
