// Stand-in for Fabric API's Screens: a screen's widgets; a button added here is on the screen.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.List;

import net.minecraft.class_437;

public final class Screens {
    public static List<Object> getButtons(class_437 screen) { return screen.widgets; }
}
