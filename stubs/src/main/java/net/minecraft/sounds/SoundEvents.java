// Stand-in for Minecraft's SoundEvents, by name.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_11988_ = "block.break";
    public static final String f_11955_ = "block.trail";
}
