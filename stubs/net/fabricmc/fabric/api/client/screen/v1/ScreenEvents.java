// Stand-in for Fabric API's ScreenEvents: after a screen's init, and a screen's own removal.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_437;

public final class ScreenEvents {
    public static final Event<AfterInit> AFTER_INIT = new Event<>();
    private static final Map<class_437, Event<Remove>> REMOVE = new WeakHashMap<>();

    /**
     * Listeners here outlive a re-init of the same screen, unlike Fabric API, which renews them on
     * each init.
     */
    public static Event<Remove> remove(class_437 screen) { return REMOVE.computeIfAbsent(screen, s -> new Event<>()); }

    public interface AfterInit {
        void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }

    public interface Remove {
        void onRemove(class_437 screen);
    }
}
