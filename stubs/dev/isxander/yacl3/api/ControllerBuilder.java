// Stand-in for YACL v3's ControllerBuilder.
package dev.isxander.yacl3.api;

public interface ControllerBuilder<T> {
    Controller<T> build();
}
