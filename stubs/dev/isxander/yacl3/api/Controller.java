// Stand-in for YACL v3's Controller: the widget that edits an option, here fed typed text.
package dev.isxander.yacl3.api;

public interface Controller<T> {
    /** Sets the option's pending value from typed text, as the widget would; a value that does not parse is refused. */
    void setFromString(String input);
}
