// Stand-in for YACL v3's Option: a pending value over a getter and setter binding, applied on Save.
package dev.isxander.yacl3.api;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

public final class Option<T> {
    private final class_2561 name;
    private final OptionDescription description;
    private final boolean available;
    private final Supplier<T> getter;
    private final Consumer<T> setter;
    private final Controller<T> controller;
    private T pendingValue;

    private Option(Builder<T> builder) {
        this.name = builder.name;
        this.description = builder.description;
        this.available = builder.available;
        this.getter = builder.getter;
        this.setter = builder.setter;
        this.pendingValue = getter.get();
        this.controller = builder.controller.apply(this).build();
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public class_2561 name() {
        return name;
    }

    public OptionDescription description() {
        return description;
    }

    public boolean available() {
        return available;
    }

    public Controller<T> controller() {
        return controller;
    }

    public T pendingValue() {
        return pendingValue;
    }

    /** Changes the pending value; an unavailable option keeps its value. */
    public void requestSet(T value) {
        if (available) {
            pendingValue = value;
        }
    }

    /** Hands the pending value to the setter when it differs from the bound value; true when it did. */
    public boolean applyValue() {
        if (Objects.equals(pendingValue, getter.get())) {
            return false;
        }
        setter.accept(pendingValue);
        return true;
    }

    public static final class Builder<T> {
        private class_2561 name;
        private OptionDescription description;
        private boolean available = true;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ControllerBuilder<T>> controller;

        public Builder<T> name(class_2561 name) {
            this.name = name;
            return this;
        }

        public Builder<T> description(OptionDescription description) {
            this.description = description;
            return this;
        }

        public Builder<T> available(boolean available) {
            this.available = available;
            return this;
        }

        /** The default is what a reset would restore; this stand-in has no reset. */
        public Builder<T> binding(T def, Supplier<T> getter, Consumer<T> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Option<T> build() {
            return new Option<>(this);
        }
    }
}
