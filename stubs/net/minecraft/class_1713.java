// Stand-in for Minecraft's SlotActionType (class_1713): field_7794 is QUICK_MOVE, a shift-click.
package net.minecraft;

public enum class_1713 {
    field_7794;

    @Override
    public String toString() { return "QUICK_MOVE"; }
}
