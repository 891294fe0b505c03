// Example host: does the dedicated server's part for the mod with one level, then reads console lines.
package example;

import com.atsuishio.superbwarfare.data.vehicle.subdata.VehicleType;
import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;
import com.mojang.brigadier.CommandDispatcher;
import com.ralrabex.vehiclebreacher.VehicleBreacher;
import java.io.*;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;

public class ExampleServer {
    static final ServerLevel level = new ServerLevel();

    public static void main(String[] args) throws Exception {
        Component.loadTranslations(VehicleBreacher.MOD_ID);
        new VehicleBreacher();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        // Ground with snow in it; a ground vehicle moving along +X into its obstacles; a helicopter over leaves.
        for (int x = -2; x < 17; x++) {
            for (int z = -2; z < 12; z++) place(x, 63, z, Blocks.f_50440_);
        }
        place(4, 63, 0, Blocks.f_50125_);
        place(6, 63, 2, Blocks.f_50125_);
        place(5, 64, 1, new LeavesBlock());
        place(6, 64, 0, new FenceBlock());
        place(7, 64, 2, new WallBlock());
        place(8, 64, 1, new IronBarsBlock());
        for (int y = 64; y < 74; y++) {
            if (y < 67) place(9, y, 0, Blocks.f_49999_);
            place(10, y, 2, Blocks.f_49999_);
        }
        place(11, 64, 1, new Block());
        place(3, 64, 9, new LeavesBlock());
        level.entities.add(new VehicleEntity(VehicleType.LAND, new AABB(0.2, 64, 0.2, 3.8, 66, 2.8), new Vec3(0.5, 0, 0)));
        level.entities.add(new VehicleEntity(VehicleType.HELICOPTER, new AABB(0.2, 64, 8.2, 2.8, 65, 9.8), new Vec3(0.5, 0, 0)));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            CommandSourceStack source = new CommandSourceStack(4);
            if (line.startsWith("tick ")) {
                tick(Integer.parseInt(line.substring(5).trim()));
            } else if (line.startsWith("suggest ")) {
                System.out.println("  " + dispatcher.suggest(line.substring(8).replaceFirst("^/", ""), source));
            } else if (!line.isBlank()) {
                try {
                    int result = dispatcher.execute(line.trim().replaceFirst("^/", ""), source);
                    source.successes.forEach(m -> System.out.println("  " + m.getString()
                            + (source.broadcasts.contains(m) ? " (also to other operators)" : "")));
                    source.failures.forEach(m -> System.out.println("  [error] " + m.getString()));
                    System.out.println("  returned " + result);
                } catch (IllegalArgumentException e) {
                    System.out.println("  " + e.getMessage());
                }
            }
        }
    }

    static void place(int x, int y, int z, Block block) {
        level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
    }

    // Ticks the level, moving each vehicle by its motion, then prints what changed.
    static void tick(int ticks) throws IllegalAccessException {
        Map<BlockPos, BlockState> before = new HashMap<>(level.blocks);
        level.sounds.clear();
        level.particles.clear();
        for (int i = 0; i < ticks; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
            for (Entity e : level.entities) {
                AABB b = e.box;
                Vec3 m = e.motion;
                e.box = new AABB(b.f_82288_ + m.f_82479_, b.f_82289_ + m.f_82480_, b.f_82290_ + m.f_82481_,
                        b.f_82291_ + m.f_82479_, b.f_82292_ + m.f_82480_, b.f_82293_ + m.f_82481_);
            }
        }
        for (int x = -2; x < 17; x++) {
            for (int z = -2; z < 12; z++) {
                for (int y = 63; y < 74; y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    String was = name(before.get(pos)), now = name(level.blocks.get(pos));
                    if (!was.equals(now)) System.out.println("  " + pos + ": " + was + " -> " + now);
                }
            }
        }
        System.out.println("  " + level.sounds.size() + " sounds, " + level.particles.size() + " particle bursts");
    }

    // A block by its Blocks field name, else by its class name.
    static String name(BlockState state) throws IllegalAccessException {
        if (state == null) return "air";
        for (Field field : Blocks.class.getFields()) {
            if (field.get(null) == state.m_60734_()) return field.getName();
        }
        return state.m_60734_().getClass().getSimpleName();
    }
}
