// Stand-in for Minecraft's Level; a plain Level is a client level.
package net.minecraft.world.level;

public class Level {
}
