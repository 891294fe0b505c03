// Stand-in for Minecraft's LevelEntityGetter.
package net.minecraft.world.level.entity;

import net.minecraft.world.entity.Entity;

public interface LevelEntityGetter {
    Iterable<Entity> m_142273_();
}
