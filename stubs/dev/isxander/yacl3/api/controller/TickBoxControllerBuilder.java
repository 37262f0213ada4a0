// Stand-in for YACL v3's TickBoxControllerBuilder: a box that is ticked (true) or not (false).
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Controller;
import dev.isxander.yacl3.api.ControllerBuilder;
import dev.isxander.yacl3.api.Option;

public final class TickBoxControllerBuilder implements ControllerBuilder<Boolean> {
    private final Option<Boolean> option;

    private TickBoxControllerBuilder(Option<Boolean> option) {
        this.option = option;
    }

    public static TickBoxControllerBuilder create(Option<Boolean> option) {
        return new TickBoxControllerBuilder(option);
    }

    @Override
    public Controller<Boolean> build() {
        // Takes typed text, accepting only exact lowercase true or false, where YACL's tick box is
        // toggled by a click.
        return input -> {
            if (!input.equals("true") && !input.equals("false")) {
                throw new IllegalArgumentException("Not true or false: " + input);
            }
            option.requestSet(Boolean.parseBoolean(input));
        };
    }
}
