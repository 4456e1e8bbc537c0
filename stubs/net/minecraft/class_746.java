// Stand-in for Minecraft's ClientPlayerEntity (class_746): the player in the world.
package net.minecraft;

public class class_746 {}
