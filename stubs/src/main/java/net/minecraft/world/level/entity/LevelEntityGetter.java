// Stand-in for Minecraft's view of a level's entities.
package net.minecraft.world.level.entity;

import net.minecraft.world.entity.Entity;

public interface LevelEntityGetter {
    Iterable<Entity> m_142273_();
}
