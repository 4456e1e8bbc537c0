// Stand-in for Minecraft's DrawContext (class_332): one frame; drawn text is printed as a line.
package net.minecraft;

public class class_332 {
    boolean blurred;

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) { System.out.println(text); }
}
