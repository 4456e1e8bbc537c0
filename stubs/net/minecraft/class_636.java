// Stand-in for Minecraft's ClientPlayerInteractionManager (class_636): prints each slot click it would send.
package net.minecraft;

public class class_636 {
    public void method_2906(int syncId, int slotId, int button, class_1713 action, class_746 player) {
        System.out.println("click " + syncId + " " + slotId + " " + button + " " + action);
    }
}
