// Stand-in for Minecraft's MinecraftClient (class_310): the one client, its screen, player and interaction manager.
package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_437 field_1755;
    public class_746 field_1724;
    public class_636 field_1761;

    public static class_310 method_1551() { return INSTANCE; }

    // Tasks run one at a time, as on the game's own thread.
    public synchronized void execute(Runnable task) { task.run(); }

    // The old screen's remove listeners run; the new one is sized, emptied and initialized, then the
    // AFTER_INIT listeners run. Null closes.
    public void method_1507(class_437 screen) {
        if (field_1755 != null) for (ScreenEvents.Remove listener : ScreenEvents.remove(field_1755).listeners) listener.onRemove(field_1755);
        field_1755 = screen;
        if (screen == null) return;
        screen.field_22789 = 320;
        screen.field_22790 = 240;
        screen.widgets.clear();
        screen.method_25426();
        for (ScreenEvents.AfterInit listener : ScreenEvents.AFTER_INIT.listeners) listener.afterInit(this, screen, 320, 240);
    }
}
