// Stand-in for YACL v3's slider controllers: keeps a value inside its range and on its step, as a slider does.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Controller;
import dev.isxander.yacl3.api.Option;

import java.math.BigDecimal;
import java.util.function.DoubleFunction;

final class SliderController<T extends Number> implements Controller<T> {
    private final Option<T> option;
    private final double min;
    private final double max;
    private final double step;
    private final DoubleFunction<T> fromDouble;

    SliderController(Option<T> option, double min, double max, double step, DoubleFunction<T> fromDouble) {
        this.option = option;
        this.min = min;
        this.max = max;
        this.step = step;
        this.fromDouble = fromDouble;
    }

    @Override
    public void setFromString(String input) {
        double value = Math.max(min, Math.min(max, Double.parseDouble(input)));
        long steps = Math.round((value - min) / step);
        // Decimal arithmetic, so 7 steps of 0.05 give 0.35 and not 0.35000000000000003.
        double snapped = BigDecimal.valueOf(min).add(BigDecimal.valueOf(step).multiply(BigDecimal.valueOf(steps))).doubleValue();
        option.requestSet(fromDouble.apply(Math.min(max, snapped)));
    }
}
