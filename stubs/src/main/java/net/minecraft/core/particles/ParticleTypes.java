// Stand-in for Minecraft's particle types: the block particle, by name.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String f_123794_ = "block";
}
