// Stand-in for YACL v3's DoubleSliderControllerBuilder.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Controller;
import dev.isxander.yacl3.api.ControllerBuilder;
import dev.isxander.yacl3.api.Option;

public final class DoubleSliderControllerBuilder implements ControllerBuilder<Double> {
    private final Option<Double> option;
    private double min;
    private double max;
    private double step;

    private DoubleSliderControllerBuilder(Option<Double> option) {
        this.option = option;
    }

    public static DoubleSliderControllerBuilder create(Option<Double> option) {
        return new DoubleSliderControllerBuilder(option);
    }

    public DoubleSliderControllerBuilder range(Double min, Double max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public DoubleSliderControllerBuilder step(Double step) {
        this.step = step;
        return this;
    }

    @Override
    public Controller<Double> build() {
        return new SliderController<>(option, min, max, step, Double::valueOf);
    }
}
