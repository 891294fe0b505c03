// Stand-in for Minecraft's ServerLevel: unset blocks are air; sounds and particles are kept for the host.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.LevelEntityGetter;

public class ServerLevel extends Level {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    public final List<Integer> particles = new ArrayList<>(); // the count of each burst

    public LevelEntityGetter m_142646_() {
        return () -> entities;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Only removes the entry, ignoring drop; Minecraft also plays break effects and drops items
     * when asked.
     */
    public void m_46961_(BlockPos pos, boolean drop) {
        blocks.remove(pos);
    }

    /**
     * Flags are ignored and neighbours get no updates.
     */
    public void m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), state);
    }

    public void m_5594_(Entity player, BlockPos pos, String sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound + " at " + pos);
    }

    public void m_8767_(BlockParticleOption particle, double x, double y, double z, int count,
                        double dx, double dy, double dz, double speed) {
        particles.add(count);
    }
}
