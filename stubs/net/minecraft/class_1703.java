// Stand-in for Minecraft's ScreenHandler (class_1703): a container's sync id and its slots.
package net.minecraft;

import java.util.List;

public class class_1703 {
    public final int field_7763;
    public final List<class_1735> field_7761;

    public class_1703(int syncId, List<class_1735> slots) {
        field_7763 = syncId;
        field_7761 = slots;
    }
}
