/*
 * Builds the mod's in-game settings screen with YetAnotherConfigLib. getConfigScreen fetches the
 * shared ModConfig once, decides once whether the server-affecting settings may be edited, and
 * appends seven categories whose options read and write that object's nested sections through
 * getter and setter lambdas. Saving runs ModConfig::save, and that callback is the only
 * persistence step this class wires in. Every option in the boost, pull, drag, rocket, elytra and
 * debug categories is gated by the same editable flag, while the visual category's particle and
 * sound toggles carry no gate. The grid sliders in the boost and pull categories convert between a
 * stored offset and a displayed multiplier by adding or subtracting 1.0.
 */
package com.ixravia.config;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.DoubleSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

/**
 * Fabric's Environment annotation marks this class as client-side only. It uses class_310 and
 * class_437 directly, so it is meant to be loaded and called only in a client environment. Any
 * code reachable on a dedicated server should not reference it, including through a method
 * reference to getConfigScreen.
 */
@Environment(EnvType.CLIENT)
public class YACL {
    /**
     * Returns a class_437 generated from the YACL description and hands parent to generateScreen
     * unchanged. Each call rebuilds the whole option tree from scratch: it re-reads
     * ModConfig.getInstance and re-evaluates canEditServerConfig. Opening the screen again after
     * the client's state has changed therefore gives fresh availability flags. The category
     * builders only build objects and capture lambdas; no field in config changes until YACL
     * pushes an edited value through a setter.
     */
    public static class_437 getConfigScreen(class_437 parent) {
        // Fetched once and captured by every getter and setter lambda below, so all options on
        // this screen read from and write to this one object. If getInstance later returned a
        // different object, a screen that is already open would keep editing the one captured
        // here. Each getter is evaluated against this object's current field values, not a
        // snapshot, so the sliders and boxes show whatever the object holds when YACL reads them.
        ModConfig config = ModConfig.getInstance();
        // Evaluated once before any category is built and passed by value into six of the seven
        // category builders. The flag is not recomputed while the screen stays open, so
        // availability stays as it was when the screen was generated even if the client's state
        // changes mid-edit. Example: when method_1562 returns null at the moment this runs, the
        // flag is true and every gated option can be changed.
        boolean serverConfigEditable = canEditServerConfig();

        // The title key is turned into display text through class_2561.method_43471, as is every
        // category, group, option name and tooltip key in this class. The save callback is
        // registered as a no-argument method reference. YACL first applies each changed option's
        // pending value through its setter lambda and then runs this callback. That ordering is
        // why the setters below only assign fields and never persist anything themselves.
        YetAnotherConfigLib.Builder builder = YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43471("config.errrw.title"))
                .save(ModConfig::save);

        // === BOOST CATEGORY ===
        builder.category(createBoostCategory(config, serverConfigEditable));

        // === PULL CATEGORY ===
        builder.category(createPullCategory(config, serverConfigEditable));

        // === DRAG CATEGORY ===
        builder.category(createDragCategory(config, serverConfigEditable));

        // === ROCKET CATEGORY ===
        builder.category(createRocketCategory(config, serverConfigEditable));

        // === ELYTRA CATEGORY ===
        builder.category(createElytraCategory(config, serverConfigEditable));

        // === DEBUG CATEGORY ===
        builder.category(createDebugCategory(config, serverConfigEditable));

        // === VISUAL CATEGORY ===
        builder.category(createVisualCategory(config));

        // Categories appear in the order they were added above. The debug category therefore comes
        // before visual, even though createVisualCategory is declared earlier in this class than
        // createDebugCategory. build() completes the YACL description, and generateScreen wraps it
        // in a class_437 that goes back to parent when it is closed. Reordering the
        // builder.category calls reorders the tabs without affecting any binding.
        return builder.build().generateScreen(parent);
    }

    /**
     * Decides whether server-affecting options may be edited. Three outcomes are checked in order:
     * a null client gives true, a null method_1562 result gives true, and otherwise the answer is
     * whatever method_1542 returns. Both early returns favour editability, so the gate can only
     * close in the final branch. A false result disables the six gated categories but leaves the
     * visual category's toggles untouched.
     */
    private static boolean canEditServerConfig() {
        // Looked up on every call rather than cached in a field, so the result reflects the
        // client's state at the moment getConfigScreen runs. Because getConfigScreen calls this
        // only once per screen, the lookup does not repeat while the screen is open.
        var client = class_310.method_1551();
        // Guards against a missing client instance. Returning true keeps every option editable in
        // that case and avoids dereferencing null in the two calls that follow.
        if (client == null) {
            return true;
        }

        // Checked before method_1542, so a null result here short-circuits to true without
        // consulting method_1542 at all. Swapping the two checks would call method_1542 even in
        // the case this branch already settles.
        if (client.method_1562() == null) {
            return true; // Not in a world yet (in menu)
        }

        // In a world: editable only when the client runs the integrated server
        return client.method_1542();
    }

    // === CATEGORY BUILDER METHODS ===

    private static ConfigCategory createBoostCategory(ModConfig config, boolean serverConfigEditable) {
        // Four groups named general, hay, grid and extra, all gated by serverConfigEditable and
        // all writing into config.boostConfig. Slider positions follow from range and step:
        // boostAmount covers 0.0 to 1.0 in 0.05 steps, giving 21 positions with default 0.3, while
        // hayBoostAmount uses 0.01 steps for 101 positions with default 0.5. The grid sliders
        // display field plus 1.0 and store val minus 1.0. Dragging the 2x2 slider to 1.40 stores
        // about 0.40, and the 1.0 to 2.0 range confines stored offsets to 0.0 to 1.0. Their
        // defaults, 1.25 and 1.5, are in displayed units, so a reset stores 0.25 and 0.5.
        return ConfigCategory.createBuilder()
                .name(class_2561.method_43471("config.errrw.category.boost"))
                .tooltip(class_2561.method_43471("config.errrw.category.boost.tooltip"))
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("config.errrw.group.boost.general"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.boost.enable"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.boost.enable.tooltip")))
                                .available(serverConfigEditable)
                                .binding(true,
                                        () -> config.boostConfig.enableBoost,
                                        val -> config.boostConfig.enableBoost = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Double>createBuilder()
                                .name(class_2561.method_43471("config.errrw.boost.amount"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.boost.amount.tooltip")))
                                .available(serverConfigEditable)
                                .binding(0.3,
                                        () -> config.boostConfig.boostAmount,
                                        val -> config.boostConfig.boostAmount = val)
                                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                        .range(0.0, 1.0).step(0.05))
                                .build())
                        .option(Option.<Integer>createBuilder()
                                .name(class_2561.method_43471("config.errrw.boost.detectionHeight"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.boost.detectionHeight.tooltip")))
                                .available(serverConfigEditable)
                                .binding(10,
                                        () -> config.boostConfig.detectionHeight,
                                        val -> config.boostConfig.detectionHeight = val)
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                        .range(1, 25).step(1))
                                .build())
                        .option(Option.<Integer>createBuilder()
                                .name(class_2561.method_43471("config.errrw.boost.cooldown"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.boost.cooldown.tooltip")))
                                .available(serverConfigEditable)
                                .binding(10,
                                        () -> config.boostConfig.boostCooldownTicks,
                                        val -> config.boostConfig.boostCooldownTicks = val)
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                        .range(0, 100).step(1))
                                .build())
                        .build())
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("config.errrw.group.boost.hay"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.boost.hay.enable"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.boost.hay.enable.tooltip")))
                                .available(serverConfigEditable)
                                .binding(true,
                                        () -> config.boostConfig.enableHayBoost,
                                        val -> config.boostConfig.enableHayBoost = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Double>createBuilder()
                                .name(class_2561.method_43471("config.errrw.boost.hay.amount"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.boost.hay.amount.tooltip")))
                                .available(serverConfigEditable)
                                .binding(0.5,
                                        () -> config.boostConfig.hayBoostAmount,
                                        val -> config.boostConfig.hayBoostAmount = val)
                                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                        .range(0.0, 1.0).step(0.01))
                                .build())
                        .option(Option.<Integer>createBuilder()
                                .name(class_2561.method_43471("config.errrw.boost.hay.detectionHeight"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.boost.hay.detectionHeight.tooltip")))
                                .available(serverConfigEditable)
                                .binding(25,
                                        () -> config.boostConfig.hayDetectionHeight,
                                        val -> config.boostConfig.hayDetectionHeight = val)
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                        .range(1, 50).step(1))
                                .build())
                        .build())
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("config.errrw.group.boost.grid"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.boost.grid.enable"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.boost.grid.enable.tooltip")))
                                .available(serverConfigEditable)
                                .binding(true,
                                        () -> config.boostConfig.enableGridBoost,
                                        val -> config.boostConfig.enableGridBoost = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Double>createBuilder()
                                .name(class_2561.method_43471("config.errrw.boost.grid.2x2"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.boost.grid.2x2.tooltip")))
                                .available(serverConfigEditable)
                                .binding(1.25,
                                        () -> config.boostConfig.gridTwoByTwo + 1.0,
                                        val -> config.boostConfig.gridTwoByTwo = val - 1.0)
                                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                        .range(1.0, 2.0).step(0.01))
                                .build())
                        .option(Option.<Double>createBuilder()
                                .name(class_2561.method_43471("config.errrw.boost.grid.3x3"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.boost.grid.3x3.tooltip")))
                                .available(serverConfigEditable)
                                .binding(1.5,
                                        () -> config.boostConfig.gridThreeByThree + 1.0,
                                        val -> config.boostConfig.gridThreeByThree = val - 1.0)
                                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                        .range(1.0, 2.0).step(0.01))
                                .build())
                        .build())
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("config.errrw.group.boost.extra"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.boost.extra.exponential"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.boost.extra.exponential.tooltip")))
                                .available(serverConfigEditable)
                                .binding(true,
                                        () -> config.boostConfig.exponentialBoost,
                                        val -> config.boostConfig.exponentialBoost = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .build())
                .build();
    }

    /**
     * Builds the pull category as a mirror of the boost category, writing to config.pullConfig. It
     * has the same four groups, the same ranges, steps and defaults, and the same plus-one and
     * minus-one grid conversion; only the section written and the key prefix differ. The two
     * builders share no code, so changing a range, step or default in one leaves the other
     * untouched. If the two categories are meant to stay alike, both must be edited together.
     */
    private static ConfigCategory createPullCategory(ModConfig config, boolean serverConfigEditable) {
        // Each binding's first argument is the value YACL restores on reset. For example,
        // pullCooldownTicks resets to 10 on a 0 to 100 integer slider with 101 positions, and
        // hayDetectionHeight resets to 25 on a 1 to 50 slider. The plain detectionHeight slider is
        // narrower, 1 to 25 with default 10. The grid sliders show gridTwoByTwo plus 1.0, so a
        // stored 0.25 appears as 1.25 and a slider set to 2.0 stores 1.0. All four tick boxes
        // here, including exponentialPull, default to true.
        return ConfigCategory.createBuilder()
                .name(class_2561.method_43471("config.errrw.category.pull"))
                .tooltip(class_2561.method_43471("config.errrw.category.pull.tooltip"))
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("config.errrw.group.pull.general"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.pull.enable"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.pull.enable.tooltip")))
                                .available(serverConfigEditable)
                                .binding(true,
                                        () -> config.pullConfig.enablePull,
                                        val -> config.pullConfig.enablePull = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Double>createBuilder()
                                .name(class_2561.method_43471("config.errrw.pull.amount"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.pull.amount.tooltip")))
                                .available(serverConfigEditable)
                                .binding(0.3,
                                        () -> config.pullConfig.pullAmount,
                                        val -> config.pullConfig.pullAmount = val)
                                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                        .range(0.0, 1.0).step(0.05))
                                .build())
                        .option(Option.<Integer>createBuilder()
                                .name(class_2561.method_43471("config.errrw.pull.detectionHeight"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.pull.detectionHeight.tooltip")))
                                .available(serverConfigEditable)
                                .binding(10,
                                        () -> config.pullConfig.detectionHeight,
                                        val -> config.pullConfig.detectionHeight = val)
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                        .range(1, 25).step(1))
                                .build())
                        .option(Option.<Integer>createBuilder()
                                .name(class_2561.method_43471("config.errrw.pull.cooldown"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.pull.cooldown.tooltip")))
                                .available(serverConfigEditable)
                                .binding(10,
                                        () -> config.pullConfig.pullCooldownTicks,
                                        val -> config.pullConfig.pullCooldownTicks = val)
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                        .range(0, 100).step(1))
                                .build())
                        .build())
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("config.errrw.group.pull.hay"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.pull.hay.enable"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.pull.hay.enable.tooltip")))
                                .available(serverConfigEditable)
                                .binding(true,
                                        () -> config.pullConfig.enableHayPull,
                                        val -> config.pullConfig.enableHayPull = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Double>createBuilder()
                                .name(class_2561.method_43471("config.errrw.pull.hay.amount"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.pull.hay.amount.tooltip")))
                                .available(serverConfigEditable)
                                .binding(0.5,
                                        () -> config.pullConfig.hayPullAmount,
                                        val -> config.pullConfig.hayPullAmount = val)
                                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                        .range(0.0, 1.0).step(0.01))
                                .build())
                        .option(Option.<Integer>createBuilder()
                                .name(class_2561.method_43471("config.errrw.pull.hay.detectionHeight"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.pull.hay.detectionHeight.tooltip")))
                                .available(serverConfigEditable)
                                .binding(25,
                                        () -> config.pullConfig.hayDetectionHeight,
                                        val -> config.pullConfig.hayDetectionHeight = val)
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                        .range(1, 50).step(1))
                                .build())
                        .build())
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("config.errrw.group.pull.grid"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.pull.grid.enable"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.pull.grid.enable.tooltip")))
                                .available(serverConfigEditable)
                                .binding(true,
                                        () -> config.pullConfig.enableGridPull,
                                        val -> config.pullConfig.enableGridPull = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Double>createBuilder()
                                .name(class_2561.method_43471("config.errrw.pull.grid.2x2"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.pull.grid.2x2.tooltip")))
                                .available(serverConfigEditable)
                                .binding(1.25,
                                        () -> config.pullConfig.gridTwoByTwo + 1.0,
                                        val -> config.pullConfig.gridTwoByTwo = val - 1.0)
                                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                        .range(1.0, 2.0).step(0.01))
                                .build())
                        .option(Option.<Double>createBuilder()
                                .name(class_2561.method_43471("config.errrw.pull.grid.3x3"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.pull.grid.3x3.tooltip")))
                                .available(serverConfigEditable)
                                .binding(1.5,
                                        () -> config.pullConfig.gridThreeByThree + 1.0,
                                        val -> config.pullConfig.gridThreeByThree = val - 1.0)
                                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                        .range(1.0, 2.0).step(0.01))
                                .build())
                        .build())
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("config.errrw.group.pull.extra"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.pull.extra.exponential"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.pull.extra.exponential.tooltip")))
                                .available(serverConfigEditable)
                                .binding(true,
                                        () -> config.pullConfig.exponentialPull,
                                        val -> config.pullConfig.exponentialPull = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .build())
                .build();
    }

    /**
     * Builds two drag groups backed by config.dragConfig, each an enable tick box followed by an
     * amount slider. All four options share the serverConfigEditable gate, so they lock together
     * when canEditServerConfig returned false for this screen.
     */
    private static ConfigCategory createDragCategory(ModConfig config, boolean serverConfigEditable) {
        // Both amount sliders run from 0.5 to 1.0 in 0.01 steps, giving 51 positions, so this
        // screen cannot set either amount below 0.5. The defaults differ: the controllable pair
        // resets to enabled with 0.92, while the air pair resets to disabled with 0.95. Unlike the
        // grid sliders, these bindings pass values straight through, so the number shown is
        // exactly the number stored in dragAmount or airDragAmount.
        return ConfigCategory.createBuilder()
                .name(class_2561.method_43471("config.errrw.category.drag"))
                .tooltip(class_2561.method_43471("config.errrw.category.drag.tooltip"))
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("config.errrw.group.drag.controllable"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.drag.controllable.enable"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.drag.controllable.enable.tooltip")))
                                .available(serverConfigEditable)
                                .binding(true,
                                        () -> config.dragConfig.enableControllableDrag,
                                        val -> config.dragConfig.enableControllableDrag = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Double>createBuilder()
                                .name(class_2561.method_43471("config.errrw.drag.controllable.amount"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.drag.controllable.amount.tooltip")))
                                .available(serverConfigEditable)
                                .binding(0.92,
                                        () -> config.dragConfig.dragAmount,
                                        val -> config.dragConfig.dragAmount = val)
                                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                        .range(0.5, 1.0).step(0.01))
                                .build())
                        .build())
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("config.errrw.group.drag.air"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.drag.air.enable"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.drag.air.enable.tooltip")))
                                .available(serverConfigEditable)
                                .binding(false,
                                        () -> config.dragConfig.enableAirDrag,
                                        val -> config.dragConfig.enableAirDrag = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Double>createBuilder()
                                .name(class_2561.method_43471("config.errrw.drag.air.amount"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.drag.air.amount.tooltip")))
                                .available(serverConfigEditable)
                                .binding(0.95,
                                        () -> config.dragConfig.airDragAmount,
                                        val -> config.dragConfig.airDragAmount = val)
                                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                        .range(0.5, 1.0).step(0.01))
                                .build())
                        .build())
                .build();
    }

    /**
     * Builds the rocket options for config.rocketConfig in two groups. The general group is a pair
     * of tick boxes. The boost group mixes two toggles with a tick-count slider and an amount
     * slider, and every option in both groups is gated by serverConfigEditable.
     */
    private static ConfigCategory createRocketCategory(ModConfig config, boolean serverConfigEditable) {
        // DisableRockets and rocketFlair both default to true, so a reset turns them on.
        // gracePeriodTicks uses an integer slider from 0 to 100 with default 20.
        // midflightBoostAmount runs from 0.0 to 2.0 in 0.05 steps, giving 41 positions, with
        // default 0.4; it is the widest double range in this class. initialBoost and
        // midflightBoost both default to false. The toggles and the numeric sliders are separate
        // options, so switching a toggle off does not lock or reset its slider on this screen.
        return ConfigCategory.createBuilder()
                .name(class_2561.method_43471("config.errrw.category.rocket"))
                .tooltip(class_2561.method_43471("config.errrw.category.rocket.tooltip"))
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("config.errrw.group.rocket.general"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.rocket.disable"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.rocket.disable.tooltip")))
                                .available(serverConfigEditable)
                                .binding(true,
                                        () -> config.rocketConfig.DisableRockets,
                                        val -> config.rocketConfig.DisableRockets = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.rocket.flair"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.rocket.flair.tooltip")))
                                .available(serverConfigEditable)
                                .binding(true,
                                        () -> config.rocketConfig.rocketFlair,
                                        val -> config.rocketConfig.rocketFlair = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .build())
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("config.errrw.group.rocket.boost"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.rocket.initialBoost"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.rocket.initialBoost.tooltip")))
                                .available(serverConfigEditable)
                                .binding(false,
                                        () -> config.rocketConfig.initialBoost,
                                        val -> config.rocketConfig.initialBoost = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Integer>createBuilder()
                                .name(class_2561.method_43471("config.errrw.rocket.gracePeriod"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.rocket.gracePeriod.tooltip")))
                                .available(serverConfigEditable)
                                .binding(20,
                                        () -> config.rocketConfig.gracePeriodTicks,
                                        val -> config.rocketConfig.gracePeriodTicks = val)
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                        .range(0, 100).step(1))
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.rocket.midflightBoost"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.rocket.midflightBoost.tooltip")))
                                .available(serverConfigEditable)
                                .binding(false,
                                        () -> config.rocketConfig.midflightBoost,
                                        val -> config.rocketConfig.midflightBoost = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Double>createBuilder()
                                .name(class_2561.method_43471("config.errrw.rocket.midflightBoostAmount"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.rocket.midflightBoostAmount.tooltip")))
                                .available(serverConfigEditable)
                                .binding(0.4,
                                        () -> config.rocketConfig.midflightBoostAmount,
                                        val -> config.rocketConfig.midflightBoostAmount = val)
                                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                        .range(0.0, 2.0).step(0.05))
                                .build())
                        .build())
                .build();
    }

    /**
     * Builds the elytra options for config.elytraConfig. The general group holds the enableMod and
     * enableBounce toggles, and the riptide group holds a toggle and an integer cooldown. Every
     * option here is gated by serverConfigEditable.
     */
    private static ConfigCategory createElytraCategory(ModConfig config, boolean serverConfigEditable) {
        // enableMod and riptideNerf default to true, while enableBounce defaults to false. The
        // enableBounce label key carries an extra experimental segment that its field name lacks,
        // so keys and fields are matched only through these bindings, not by name. riptideCooldown
        // is the only integer slider in this class with a step above 1: 0 to 1200 in steps of 10
        // gives 121 positions, and the default of 600 sits at the midpoint.
        return ConfigCategory.createBuilder()
                .name(class_2561.method_43471("config.errrw.category.elytra"))
                .tooltip(class_2561.method_43471("config.errrw.category.elytra.tooltip"))
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("config.errrw.group.elytra.general"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.elytra.enableMod"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.elytra.enableMod.tooltip")))
                                .available(serverConfigEditable)
                                .binding(true,
                                        () -> config.elytraConfig.enableMod,
                                        val -> config.elytraConfig.enableMod = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.elytra.enableBounce.experimental"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.elytra.enableBounce.experimental.tooltip")))
                                .available(serverConfigEditable)
                                .binding(false,
                                        () -> config.elytraConfig.enableBounce,
                                        val -> config.elytraConfig.enableBounce = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .build())
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("config.errrw.group.elytra.riptide"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.elytra.riptideNerf"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.elytra.riptideNerf.tooltip")))
                                .available(serverConfigEditable)
                                .binding(true,
                                        () -> config.elytraConfig.riptideNerf,
                                        val -> config.elytraConfig.riptideNerf = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Integer>createBuilder()
                                .name(class_2561.method_43471("config.errrw.elytra.riptideCooldown"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.elytra.riptideCooldown.tooltip")))
                                .available(serverConfigEditable)
                                .binding(600,
                                        () -> config.elytraConfig.riptideCooldown,
                                        val -> config.elytraConfig.riptideCooldown = val)
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                        .range(0, 1200).step(10))
                                .build())
                        .build())
                .build();
    }

    /**
     * Builds the visual and sound toggles, writing into config.visualConfig and
     * config.soundConfig. This builder takes no serverConfigEditable parameter, and none of its
     * ten options calls available, so they stay editable even when canEditServerConfig returned
     * false. They still go through the same save callback as the gated options.
     */
    private static ConfigCategory createVisualCategory(ModConfig config) {
        // Two groups of tick boxes, six for particles and four for sounds, all defaulting to true
        // so a reset turns each one back on. The sounds group lives in this category but writes to
        // the separate soundConfig section, and its keys use a sound segment instead of visual.
        // Moving an option between groups changes only its placement on screen; the storage is
        // fixed by its getter and setter lambdas.
        return ConfigCategory.createBuilder()
                .name(class_2561.method_43471("config.errrw.category.visual"))
                .tooltip(class_2561.method_43471("config.errrw.category.visual.tooltip"))
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("config.errrw.group.visual.particles"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.visual.boostParticles"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.visual.boostParticles.tooltip")))
                                .binding(true,
                                        () -> config.visualConfig.BoostParticles,
                                        val -> config.visualConfig.BoostParticles = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.visual.pullParticles"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.visual.pullParticles.tooltip")))
                                .binding(true,
                                        () -> config.visualConfig.PullParticles,
                                        val -> config.visualConfig.PullParticles = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.visual.dragParticles"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.visual.dragParticles.tooltip")))
                                .binding(true,
                                        () -> config.visualConfig.DragParticles,
                                        val -> config.visualConfig.DragParticles = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.visual.rocketParticles"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.visual.rocketParticles.tooltip")))
                                .binding(true,
                                        () -> config.visualConfig.RocketParticles,
                                        val -> config.visualConfig.RocketParticles = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.visual.airDragParticles"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.visual.airDragParticles.tooltip")))
                                .binding(true,
                                        () -> config.visualConfig.AirDragParticles,
                                        val -> config.visualConfig.AirDragParticles = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.visual.coloredParticles"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.visual.coloredParticles.tooltip")))
                                .binding(true,
                                        () -> config.visualConfig.ColoredParticles,
                                        val -> config.visualConfig.ColoredParticles = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .build())
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("config.errrw.group.visual.sounds"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.sound.boost"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.sound.boost.tooltip")))
                                .binding(true,
                                        () -> config.soundConfig.boostSound,
                                        val -> config.soundConfig.boostSound = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.sound.pull"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.sound.pull.tooltip")))
                                .binding(true,
                                        () -> config.soundConfig.pullSound,
                                        val -> config.soundConfig.pullSound = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.sound.drag"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.sound.drag.tooltip")))
                                .binding(true,
                                        () -> config.soundConfig.dragSound,
                                        val -> config.soundConfig.dragSound = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.sound.rocket"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.sound.rocket.tooltip")))
                                .binding(true,
                                        () -> config.soundConfig.rocketSound,
                                        val -> config.soundConfig.rocketSound = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .build())
                .build();
    }

    /**
     * Builds the debug switches for config.debugMode. The general group holds the master enable
     * and a command toggle, and the specific group holds six per-feature switches; all eight are
     * gated by serverConfigEditable.
     */
    private static ConfigCategory createDebugCategory(ModConfig config, boolean serverConfigEditable) {
        // Every switch defaults to false except enableDebugCommands, which defaults to true. The
        // per-feature switches are independent options: nothing here greys them out or clears them
        // when enableDebug is off. Any link between the master switch and the specific ones is
        // therefore not expressed on this screen, and each value is stored exactly as ticked.
        return ConfigCategory.createBuilder()
                .name(class_2561.method_43471("config.errrw.category.debug"))
                .tooltip(class_2561.method_43471("config.errrw.category.debug.tooltip"))
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("config.errrw.group.debug.general"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.debug.enable"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.debug.enable.tooltip")))
                                .available(serverConfigEditable)
                                .binding(false,
                                        () -> config.debugMode.enableDebug,
                                        val -> config.debugMode.enableDebug = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.debug.commands"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.debug.commands.tooltip")))
                                .available(serverConfigEditable)
                                .binding(true,
                                        () -> config.debugMode.enableDebugCommands,
                                        val -> config.debugMode.enableDebugCommands = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .build())
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("config.errrw.group.debug.specific"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.debug.boost"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.debug.boost.tooltip")))
                                .available(serverConfigEditable)
                                .binding(false,
                                        () -> config.debugMode.boostDebug,
                                        val -> config.debugMode.boostDebug = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.debug.pull"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.debug.pull.tooltip")))
                                .available(serverConfigEditable)
                                .binding(false,
                                        () -> config.debugMode.pullDebug,
                                        val -> config.debugMode.pullDebug = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.debug.drag"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.debug.drag.tooltip")))
                                .available(serverConfigEditable)
                                .binding(false,
                                        () -> config.debugMode.dragDebug,
                                        val -> config.debugMode.dragDebug = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.debug.rocket"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.debug.rocket.tooltip")))
                                .available(serverConfigEditable)
                                .binding(false,
                                        () -> config.debugMode.rocketDebug,
                                        val -> config.debugMode.rocketDebug = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.debug.elytra"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.debug.elytra.tooltip")))
                                .available(serverConfigEditable)
                                .binding(false,
                                        () -> config.debugMode.elytraDebug,
                                        val -> config.debugMode.elytraDebug = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.errrw.debug.visual"))
                                .description(OptionDescription.of(class_2561.method_43471("config.errrw.debug.visual.tooltip")))
                                .available(serverConfigEditable)
                                .binding(false,
                                        () -> config.debugMode.visualDebug,
                                        val -> config.debugMode.visualDebug = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .build())
                .build();
    }
}
