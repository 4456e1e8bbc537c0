// Stand-in for Minecraft's Screen (class_437): its widgets, drawn as one line, each as [its label or text],
// over its background, which is blurred once a frame.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public abstract class class_437 {
    public final List<Object> widgets = new ArrayList<>();
    protected class_327 field_22793 = new class_327();
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {}

    protected void method_25426() {}

    protected <T> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) { return false; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        System.out.println(widgets.stream().map(widget -> "[" + widget + "]").collect(Collectors.joining(" ")));
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        if (context.blurred) throw new IllegalStateException("blurred twice in one frame");
        context.blurred = true;
    }

    public boolean method_25422() { return true; }
}
