/*
 * On every second END tick of each server level, scans all entities for moving ground vehicles and
 * breaks blocks around them and ahead of them. processBlocks sweeps every block position in a box
 * grown from the vehicle's bounding box toward its movement and sorts each block into foliage, log
 * or barricade. Foliage and barricades are broken one at a time, while a log takes its whole
 * vertical run of the same block with it, but only if that run is short enough. Each break goes
 * through destroyBlock, which also plays a sound and spawns block particles.
 */
package com.ralrabex.vehiclebreacher.server;

import com.atsuishio.superbwarfare.data.vehicle.subdata.VehicleType;
import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;

import java.util.Map;
import java.util.WeakHashMap;

public class VehicleBreachHandler {

    /**
     * Each server level counts its own END ticks, so every level acts on every second one of its own.
     */
    private static final Map<ServerLevel, Integer> tickCounters = new WeakHashMap<>();
    /**
     * merge yields tick counts 1, 2, 3, 4 and so on, and only 2 and 4 pass the modulo; a larger
     * value spaces the scans further apart.
     */
    private static final int TICK_INTERVAL = 2;
    /**
     * Caps both the log column measurement and the felling walk, so a column counted taller than
     * this is left standing.
     */
    private static final int MAX_LOG_HEIGHT = 8;

    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel level)) return;

        // merge starts a level at 1 and adds 1 per tick, returning the new count; the map holds
        // levels as weak keys, so a level no longer referenced elsewhere can be removed by the
        // garbage collector.
        if (tickCounters.merge(level, 1, Integer::sum) % TICK_INTERVAL != 0) return;

        for (Entity entity : level.m_142646_().m_142273_()) {
            if (!(entity instanceof VehicleEntity vehicle)) continue;
            if (!isGroundVehicle(vehicle)) continue;
            // Vehicles whose movement vector gives an m_82556_ value under 0.001 are treated as
            // standing still and break nothing.
            if (vehicle.m_20184_().m_82556_() < 0.001) continue;

            processBlocks(vehicle, level);
        }
    }

    /**
     * Anything other than the four air types counts as ground; a null type or any Throwable from
     * the lookup yields false, so that vehicle is skipped instead of ending the entity loop.
     */
    private static boolean isGroundVehicle(VehicleEntity vehicle) {
        try {
            VehicleType type = vehicle.getVehicleType();
            if (type == null) {
                return false;
            }
            return switch (type) {
                case AIRPLANE, HELICOPTER, AIRSHIP, DRONE -> false;
                default -> true;
            };
        } catch (Throwable t) {
            return false;
        }
    }

    private static void processBlocks(VehicleEntity vehicle, ServerLevel level) {
        AABB bb = vehicle.m_20191_();
        Vec3 move = vehicle.m_20184_().m_82541_();

        // Expand AABB in the movement direction so blocks ahead of the vehicle are caught too
        double expandX = move.f_82479_ * 1.5;
        double expandZ = move.f_82481_ * 1.5;
        // Y is never stretched, so the scan keeps the vehicle's own height; the directional
        // stretch of 1.5 times the m_82541_ result of the movement vector is applied first, then
        // the box passes through m_82400_(0.5).
        AABB scan = bb.m_82363_(expandX, 0, expandZ).m_82400_(0.5);

        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // Bounds are floored and the loops below are inclusive: a scan from x 10.2 to 12.7 gives
        // minX 10 and maxX 12, which is three columns.
        int minX = (int) Math.floor(scan.f_82288_);
        int minY = (int) Math.floor(scan.f_82289_);
        int minZ = (int) Math.floor(scan.f_82290_);
        int maxX = (int) Math.floor(scan.f_82291_);
        int maxY = (int) Math.floor(scan.f_82292_);
        int maxZ = (int) Math.floor(scan.f_82293_);

        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    pos.m_122178_(x, y, z);
                    BlockState state = level.m_8055_(pos);
                    // States for which m_60795_ is true are skipped before any classification.
                    if (state.m_60795_()) continue;

                    // Checks run in this order, and a block matching none of them is left in
                    // place.
                    if (isFoliage(state)) {
                        destroyBlock(level, pos, state);
                    } else if (isLog(state)) {
                        int columnHeight = getLogColumnHeight(level, pos, state);
                        // Example: a trunk of five matching logs hit at its second block counts 2
                        // downward and 3 upward, for a height of 5, and is felled; a run of nine
                        // or more is kept.
                        if (columnHeight <= MAX_LOG_HEIGHT) {
                            destroyColumn(level, pos, state);
                        }
                    } else if (isBarricade(state)) {
                        destroyBlock(level, pos, state);
                    }
                }
            }
        }
    }

    /**
     * Matches three block families by class and six individual Blocks constants by identity.
     */
    private static boolean isFoliage(BlockState state) {
        Block block = state.m_60734_();
        return block instanceof LeavesBlock
                || block instanceof VineBlock
                || block instanceof BushBlock
                || block == Blocks.f_50034_
                || block == Blocks.f_50359_
                || block == Blocks.f_50035_
                || block == Blocks.f_50360_
                || block == Blocks.f_50036_
                || block == Blocks.f_50033_;
    }

    /**
     * Requires both the RotatedPillarBlock class and a match against one of the listed Blocks
     * constants; any other pillar block fails.
     */
    private static boolean isLog(BlockState state) {
        return state.m_60734_() instanceof RotatedPillarBlock &&
                (state.m_60713_(Blocks.f_49999_) || state.m_60713_(Blocks.f_50000_)
                        || state.m_60713_(Blocks.f_50001_) || state.m_60713_(Blocks.f_50002_)
                        || state.m_60713_(Blocks.f_50003_) || state.m_60713_(Blocks.f_50004_)
                        || state.m_60713_(Blocks.f_220832_) || state.m_60713_(Blocks.f_271170_)
                        || state.m_60713_(Blocks.f_256831_)
                        || state.m_60713_(Blocks.f_50011_) || state.m_60713_(Blocks.f_50012_)
                        || state.m_60713_(Blocks.f_50013_) || state.m_60713_(Blocks.f_50014_)
                        || state.m_60713_(Blocks.f_50015_) || state.m_60713_(Blocks.f_50043_)
                        || state.m_60713_(Blocks.f_220836_) || state.m_60713_(Blocks.f_271348_));
    }

    private static boolean isBarricade(BlockState state) {
        Block block = state.m_60734_();
        return block instanceof FenceBlock
                || block instanceof FenceGateBlock
                || block instanceof WallBlock
                || block instanceof IronBarsBlock;
    }

    /**
     * Counts contiguous blocks of the same Block as the start position. The downward pass starts
     * at dy 0, so the start block itself counts, and makes up to 9 checks; the upward pass starts
     * at dy 1 and makes up to 8. Each pass stops at the first different block. For a log start the
     * result ranges from 1 to 17. Blocks are compared as Block, not state, so other states of the
     * same block count too.
     */
    private static int getLogColumnHeight(ServerLevel level, BlockPos startPos, BlockState logState) {
        int height = 0;
        BlockPos.MutableBlockPos check = new BlockPos.MutableBlockPos();

        for (int dy = 0; dy <= MAX_LOG_HEIGHT; dy++) {
            check.m_122178_(startPos.m_123341_(), startPos.m_123342_() - dy, startPos.m_123343_());
            BlockState below = level.m_8055_(check);
            if (below.m_60734_() == logState.m_60734_()) {
                height++;
            } else {
                break;
            }
        }

        for (int dy = 1; dy <= MAX_LOG_HEIGHT; dy++) {
            check.m_122178_(startPos.m_123341_(), startPos.m_123342_() + dy, startPos.m_123343_());
            BlockState above = level.m_8055_(check);
            if (above.m_60734_() == logState.m_60734_()) {
                height++;
            } else {
                break;
            }
        }

        return height;
    }

    /**
     * Walks exactly the same ranges with the same stop rule as getLogColumnHeight, so it removes
     * the blocks that were counted; the check position is reused and handed to destroyBlock at
     * each step.
     */
    private static void destroyColumn(ServerLevel level, BlockPos pos, BlockState logState) {
        BlockPos.MutableBlockPos check = new BlockPos.MutableBlockPos();

        for (int dy = 0; dy <= MAX_LOG_HEIGHT; dy++) {
            check.m_122178_(pos.m_123341_(), pos.m_123342_() - dy, pos.m_123343_());
            BlockState state = level.m_8055_(check);
            if (state.m_60734_() != logState.m_60734_()) break;
            destroyBlock(level, check, state);
        }

        for (int dy = 1; dy <= MAX_LOG_HEIGHT; dy++) {
            check.m_122178_(pos.m_123341_(), pos.m_123342_() + dy, pos.m_123343_());
            BlockState state = level.m_8055_(check);
            if (state.m_60734_() != logState.m_60734_()) break;
            destroyBlock(level, check, state);
        }
    }

    /**
     * m_46961_ is called with false, then a sound plays and particles are spawned from the given
     * state, centred on the block by the 0.5 offsets; the state is passed in because it was read
     * before m_46961_ ran.
     */
    private static void destroyBlock(ServerLevel level, BlockPos pos, BlockState state) {
        level.m_46961_(pos, false);
        level.m_5594_(null, pos, SoundEvents.f_11988_, SoundSource.BLOCKS, 0.8f, 1.2f);
        level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, state),
                pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                6, 0.3, 0.3, 0.3, 0.05);
    }
}
