// Stand-in for Minecraft's ItemStack (class_1799): a count of items; a stack of none is empty.
package net.minecraft;

public class class_1799 {
    private final int count;

    public class_1799(int count) { this.count = count; }

    public boolean method_7960() { return count <= 0; }
}
