// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.phys.*;

public class Entity {
    public AABB box;
    public Vec3 motion;

    /**
     * Minecraft entities take a type and level instead.
     */
    public Entity(AABB box, Vec3 motion) {
        this.box = box;
        this.motion = motion;
    }

    public Vec3 m_20184_() {
        return motion;
    }

    public AABB m_20191_() {
        return box;
    }
}
