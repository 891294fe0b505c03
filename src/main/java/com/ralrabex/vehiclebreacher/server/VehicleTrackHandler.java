/*
 * Leaves tire marks under moving ground vehicles while ENABLE_TRAILS is on, and that setting is
 * checked before the counter, so a disabled setting does not advance it. On every second counted
 * END tick of a server level, createTracks picks the two edge rows of the vehicle's footprint that
 * run along its dominant horizontal axis. It converts matching ground blocks below those rows and
 * removes matching blocks in the layer above. Its vehicle filter and tick counter mirror
 * VehicleBreachHandler but are kept separately.
 */
package com.ralrabex.vehiclebreacher.server;

import com.atsuishio.superbwarfare.data.vehicle.subdata.VehicleType;
import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;
import com.ralrabex.vehiclebreacher.config.BreacherConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;

import java.util.Map;
import java.util.WeakHashMap;

public class VehicleTrackHandler {

    /**
     * Separate from the breach handler's map, so the two handlers count ticks independently even
     * though both receive every level tick.
     */
    private static final Map<ServerLevel, Integer> tickCounters = new WeakHashMap<>();
    private static final int TICK_INTERVAL = 2;

    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel level)) return;
        if (!BreacherConfig.ENABLE_TRAILS.get()) return;

        if (tickCounters.merge(level, 1, Integer::sum) % TICK_INTERVAL != 0) return;

        for (Entity entity : level.m_142646_().m_142273_()) {
            if (!(entity instanceof VehicleEntity vehicle)) continue;
            if (!isGroundVehicle(vehicle)) continue;
            // Uses the same 0.001 threshold on m_82556_ as the breach handler, so a vehicle that
            // breaks nothing also leaves no trail.
            if (vehicle.m_20184_().m_82556_() < 0.001) continue;

            createTracks(vehicle, level);
        }
    }

    /**
     * Same rules as in VehicleBreachHandler: air types, null types and any Throwable all exclude
     * the vehicle.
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

    private static void createTracks(VehicleEntity vehicle, ServerLevel level) {
        AABB bb = vehicle.m_20191_();
        Vec3 move = vehicle.m_20184_();
        // Approximate by leaving trails at the left and right edges of the moving axis
        int minX = (int) Math.floor(bb.f_82288_);
        int minZ = (int) Math.floor(bb.f_82290_);
        int maxX = (int) Math.floor(bb.f_82291_);
        int maxZ = (int) Math.floor(bb.f_82293_);
        // groundY is the layer just below the block that contains the box's lower edge: a vehicle
        // at y 64.0 or 64.5 gives 63.
        int groundY = (int) Math.floor(bb.f_82289_) - 1;

        // Ties go to X, so a vehicle moving exactly diagonally marks the rows at minZ and maxZ.
        boolean movingAlongX = Math.abs(move.f_82479_) >= Math.abs(move.f_82481_);

        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        // Only the two edge lines parallel to the movement direction are affected
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                boolean isTrackSide;
                if (movingAlongX) {
                    // Example: a box from x 10.3 to 12.7 and z 5.2 to 7.8 moving along X gives
                    // rows z 5 and z 7 for x 10, 11 and 12, which is six positions; when minZ
                    // equals maxZ, only one row is marked.
                    isTrackSide = (z == minZ || z == maxZ);
                } else {
                    isTrackSide = (x == minX || x == maxX);
                }

                if (!isTrackSide) continue;

                pos.m_122178_(x, groundY, z);
                BlockState groundState = level.m_8055_(pos);

                if (groundState.m_60713_(Blocks.f_50440_)) {
                    // Writes the new block's default state with a third argument of 3; the sound
                    // and particles play only when the ground matched and was replaced.
                    level.m_7731_(pos, Blocks.f_152481_.m_49966_(), 3);
                    level.m_5594_(null, pos, SoundEvents.f_11955_, SoundSource.BLOCKS, 0.5f, 1.0f);
                    level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_152481_.m_49966_()),
                            pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                            4, 0.2, 0.2, 0.2, 0.02);
                }
                // Snow lies on the ground, in the box's own lowest layer; it is removed without drops.
                if (level.m_8055_(pos.m_122178_(x, groundY + 1, z)).m_60713_(Blocks.f_50125_)) {
                    // The m_122178_ call in the condition already moved pos up one layer, so the
                    // removal and the sound act on groundY + 1, not on the ground block checked
                    // above; this check runs after the replacement whether or not a replacement
                    // happened.
                    level.m_46961_(pos, false);
                    level.m_5594_(null, pos, SoundEvents.f_11955_, SoundSource.BLOCKS, 0.3f, 1.2f);
                }
            }
        }
    }
}
