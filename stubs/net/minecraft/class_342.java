// Stand-in for Minecraft's TextFieldWidget (class_342): a text field whose text keeps within its max length.
package net.minecraft;

public class class_342 {
    private int maxLength = 32;
    private String text = "";

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {}

    public void method_1880(int maxLength) { this.maxLength = maxLength; }

    public void method_1852(String text) { this.text = text.length() > maxLength ? text.substring(0, maxLength) : text; }

    public String method_1882() { return text; }

    public void method_25365(boolean focused) {}

    @Override
    public String toString() { return text; }
}
