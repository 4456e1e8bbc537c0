// Stand-in for Minecraft's HandledScreen (class_465): a screen over a container's screen handler.
package net.minecraft;

public class class_465<T extends class_1703> extends class_437 {
    private final T handler;

    public class_465(T handler) {
        super(class_2561.method_43470("Container"));
        this.handler = handler;
    }

    public T method_17577() { return handler; }
}
