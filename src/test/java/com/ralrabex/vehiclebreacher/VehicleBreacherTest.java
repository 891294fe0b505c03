/*
 * Exercises the mod through example.ExampleServer's helpers: startServer deletes the config file
 * and calls start once, so all tests share one mod instance, one dispatcher and one trail setting.
 * Tests whose outcome depends on trails set them first through the command, since JUnit promises
 * no order and the setting persists between tests. Each scenario builds ground with level, places
 * blocks and calls tick, which posts START then END level tick events and only then moves each
 * vehicle's box by its motion. Assertions read blocks back by coordinate triples and count the
 * sounds and particle bursts the level recorded.
 */
package com.ralrabex.vehiclebreacher;

import static com.atsuishio.superbwarfare.data.vehicle.subdata.VehicleType.*;
import static example.ExampleServer.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.atsuishio.superbwarfare.data.vehicle.subdata.VehicleType;
import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;
import com.mojang.brigadier.CommandDispatcher;
import com.ralrabex.vehiclebreacher.config.BreacherConfig;
import java.nio.file.*;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.*;

class VehicleBreacherTest {
    /**
     * Resolved against the working directory and deleted before start, so the tests see the file
     * that start wrote.
     */
    static final Path file = Path.of("config/vehiclebreacher-common.toml");
    static CommandDispatcher<CommandSourceStack> dispatcher;

    @BeforeAll
    static void startServer() throws Exception {
        Files.deleteIfExists(file);
        dispatcher = start();
    }

    @Test
    void loadsWithModIdAndConfigFile() throws Exception {
        byte[] mods = VehicleBreacher.class.getResourceAsStream("/META-INF/mods.toml").readAllBytes();
        assertTrue(new String(mods).contains("modId=\"vehiclebreacher\""));
        assertTrue(Files.readString(file).contains("enableTrails"));
    }

    @Test
    void breaksFoliageBarricadesAndShortLogColumnsAndLeavesNoTrailsWhileOff() {
        trails("off");
        // During the events the box reaches x 3.8, then 4.3, so breaking the fence at x 5 means
        // the mod looks ahead along the motion.
        ServerLevel level = level(vehicle(LAND, 0.5, 0));
        Block plain = new Block();
        place(level, 4, 64, 1, new LeavesBlock());
        place(level, 5, 64, 0, new FenceBlock());
        place(level, 5, 64, 2, plain);
        // A nine-high column at x 3 and a three-high floating one at x 4, z 2; only the short one
        // should break.
        for (int y = 64; y < 73; y++) {
            place(level, 3, y, 0, f_50000_);
            if (y > 64 && y < 68) place(level, 4, y, 2, f_50000_);
        }
        tick(level);
        tick(level);
        // Trails are off, so the ground at (0, 63, 0) keeps its block; the tall column and the
        // plain Block stay.
        assertEquals(List.of(f_50016_, f_50016_, f_50016_, f_50016_, f_50000_, f_50000_, plain, f_50440_),
                blocks(level, 4, 64, 1, 5, 64, 0, 4, 65, 2, 4, 67, 2, 3, 64, 0, 3, 72, 0, 5, 64, 2, 0, 63, 0));
        // One sound and one six-particle burst per broken block: the leaves, the fence and three
        // logs.
        assertEquals(5, level.sounds.size());
        assertEquals(List.of(6, 6, 6, 6, 6), level.particles);
    }

    @Test
    void leavesTrailsUnderItsEdgesAndEachLevelTickedInTurnActs() {
        trails("on");
        ServerLevel alongX = level(vehicle(LAND, 0.5, 0.1)), alongZ = level(vehicle(LAND, 0.1, -0.5));
        place(alongX, 1, 64, 0, f_50125_);
        place(alongZ, 2, 64, 1, new LeavesBlock());
        // Ticks alternate between the levels, so each level's events must act on its own vehicles.
        for (int i = 0; i < 2; i++) {
            tick(alongX);
            tick(alongZ);
        }
        // Moving along X, trails appear under the side edges z 0 and z 2, not between them at (2,
        // 63, 1) or ahead at x 5.
        assertEquals(List.of(f_152481_, f_50016_, f_152481_, f_50440_, f_50440_), blocks(alongX, 0, 63, 0, 1, 64, 0, 3, 63, 2, 2, 63, 1, 5, 63, 0));
        // Moving along Z, the side edges are x 0 and x 3 instead.
        assertEquals(List.of(f_152481_, f_152481_, f_50440_, f_50016_), blocks(alongZ, 0, 63, 1, 3, 63, 2, 1, 63, 1, 2, 64, 1));
    }

    @Test
    void commandShowsSavesAndRejectsStates() throws Exception {
        assertEquals("Vehicle tire trails are off", trails("off").successes.get(0).getString());
        assertTrue(Files.readString(file).contains("enableTrails = false"));
        // TRUE is accepted: the state is compared ignoring case.
        assertEquals("Vehicle tire trails are on", trails("TRUE").successes.get(0).getString());
        assertTrue(Files.readString(file).contains("enableTrails = true"));

        CommandSourceStack source = new CommandSourceStack(2);
        // An unknown state returns 0, records a failure and keeps trails on.
        assertEquals(0, dispatcher.execute("vehiclebreacher trails maybe", source));
        assertEquals("Unknown state: use on or off", source.failures.get(0).getString());
        assertTrue(BreacherConfig.ENABLE_TRAILS.get());
        // Permission 1 reaches no usable command, so the dispatcher throws.
        assertThrows(IllegalArgumentException.class, () -> dispatcher.execute("vehiclebreacher trails", new CommandSourceStack(1)));
        assertEquals(List.of("on", "off"), dispatcher.suggest("vehiclebreacher trails ", source));

        // A value edited by hand is what the next start reads.
        Files.writeString(file, "[general]\nenableTrails = false\n");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BreacherConfig.SPEC, "vehiclebreacher-common.toml");
        // With no state the command only reports the setting, returning 1.
        assertEquals("Vehicle tire trails are off", trails("").successes.get(0).getString());
    }

    @Test
    void aircraftUnreadableOrStandingVehiclesStartTicksAndClientLevelsBreakNothing() {
        trails("on");
        // Its getVehicleType throws; the ticks must still return normally and the leaves stay.
        ServerLevel level = level(new VehicleEntity(LAND, new AABB(0, 64, 0, 3, 66, 2), new Vec3(0.5, 0, 0)) {
            public VehicleType getVehicleType() {
                throw new IllegalStateException();
            }
        }, vehicle(null, 0.5, 0), vehicle(LAND, 0.02, 0.02), vehicle(AIRPLANE, 0.5, 0),
                vehicle(HELICOPTER, 0.5, 0), vehicle(AIRSHIP, 0.5, 0), vehicle(DRONE, 0.5, 0));
        ServerLevel moving = level(vehicle(LAND, 0.5, 0));
        Block leaves = new LeavesBlock();
        place(level, 2, 64, 1, leaves);
        place(moving, 2, 64, 1, leaves);
        tick(level);
        tick(level);
        // moving gets only START events and the END events go to a plain Level, so the surviving
        // leaves show that START alone breaks nothing.
        for (int i = 0; i < 4; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, moving));
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, new Level()));
        }
        assertEquals(List.of(f_50440_, f_50440_, leaves), blocks(level, 0, 63, 0, 3, 63, 2, 2, 64, 1));
        assertEquals(List.of(leaves), blocks(moving, 2, 64, 1));
    }

    static CommandSourceStack trails(String state) {
        CommandSourceStack source = new CommandSourceStack(4);
        assertEquals(1, dispatcher.execute("vehiclebreacher trails " + state, source));
        return source;
    }

    // Ground at y 63 around the vehicles, whose box starts on blocks x 0..3, z 0..2.
    static ServerLevel level(VehicleEntity... vehicles) {
        ServerLevel level = new ServerLevel();
        for (int x = -1; x < 7; x++) {
            for (int z = -1; z < 4; z++) place(level, x, 63, z, f_50440_);
        }
        level.entities.addAll(List.of(vehicles));
        return level;
    }

    static VehicleEntity vehicle(VehicleType type, double x, double z) {
        return new VehicleEntity(type, new AABB(0.2, 64, 0.2, 3.8, 66, 2.8), new Vec3(x, 0, z));
    }

    /**
     * Reads consecutive x, y, z triples; leftover numbers are dropped by the integer division.
     */
    static List<Block> blocks(ServerLevel level, int... xyz) {
        Block[] blocks = new Block[xyz.length / 3];
        for (int i = 0; i < blocks.length; i++) {
            blocks[i] = level.m_8055_(new BlockPos(xyz[3 * i], xyz[3 * i + 1], xyz[3 * i + 2])).m_60734_();
        }
        return List.of(blocks);
    }
}
