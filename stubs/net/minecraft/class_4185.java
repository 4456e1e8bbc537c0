// Stand-in for Minecraft's ButtonWidget (class_4185): a labelled button that runs its action when pressed.
// It is its own builder.
package net.minecraft;

public class class_4185 {
    private class_2561 message;
    private final PressAction action;

    private class_4185(class_2561 message, PressAction action) {
        this.message = message;
        this.action = action;
    }

    public static class_4185 method_46430(class_2561 message, PressAction action) { return new class_4185(message, action); }

    public class_4185 method_46434(int x, int y, int width, int height) { return this; }

    public class_4185 method_46431() { return this; }

    public void method_25355(class_2561 message) { this.message = message; }

    public void onPress() { action.onPress(this); }

    @Override
    public String toString() { return message.toString(); }

    public interface PressAction {
        void onPress(class_4185 button);
    }
}
