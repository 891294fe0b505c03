// Example host: does the server's part for the mod, with one level, and reads console lines.
package example;

import com.atsuishio.superbwarfare.data.vehicle.subdata.VehicleType;
import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;
import com.mojang.brigadier.CommandDispatcher;
import com.ralrabex.vehiclebreacher.VehicleBreacher;
import java.lang.reflect.Field;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;

public class ExampleServer {
    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info"); // not the level mvn -q sets
        CommandDispatcher<CommandSourceStack> dispatcher = start();
        // Ground (x -2..16, z -2..11) with snow; a ground vehicle moving along +X into its obstacles; a helicopter over leaves.
        ServerLevel level = new ServerLevel();
        for (int i = 0; i < 19 * 14; i++) place(level, i / 14 - 2, 63, i % 14 - 2, Blocks.f_50440_);
        place(level, 4, 64, 0, Blocks.f_50125_);
        place(level, 6, 64, 2, Blocks.f_50125_);
        place(level, 5, 64, 1, new LeavesBlock());
        place(level, 6, 64, 0, new FenceBlock());
        place(level, 7, 64, 2, new WallBlock());
        place(level, 8, 64, 1, new IronBarsBlock());
        for (int y = 64; y < 74; y++) {
            if (y < 67) place(level, 9, y, 0, Blocks.f_49999_);
            place(level, 10, y, 2, Blocks.f_49999_);
        }
        place(level, 11, 64, 1, new Block());
        place(level, 3, 64, 9, new LeavesBlock());
        level.entities.add(new VehicleEntity(VehicleType.LAND, new AABB(0.2, 64, 0.2, 3.8, 66, 2.8), new Vec3(0.5, 0, 0)));
        level.entities.add(new VehicleEntity(VehicleType.HELICOPTER, new AABB(0.2, 64, 8.2, 2.8, 65, 9.8), new Vec3(0.5, 0, 0)));

        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine(), command = line.trim().replaceFirst("^/", "");
            CommandSourceStack source = new CommandSourceStack(4);
            System.out.println("> " + line);
            if (line.startsWith("tick ")) {
                Map<BlockPos, BlockState> before = new HashMap<>(level.blocks);
                level.sounds.clear();
                level.particles.clear();
                for (int i = Integer.parseInt(command.substring(5)); i > 0; i--) tick(level);
                for (int i = 0; i < 19 * 14 * 11; i++) { // the ground's area, 11 blocks high
                    BlockPos pos = new BlockPos(i / 154 - 2, i % 11 + 63, i / 11 % 14 - 2);
                    String was = name(before.get(pos)), now = name(level.blocks.get(pos));
                    if (!was.equals(now)) System.out.println("  " + pos + ": " + was + " -> " + now);
                }
                System.out.println("  " + level.sounds.size() + " sounds, " + level.particles.size() + " particle bursts");
            } else if (line.startsWith("suggest ")) {
                System.out.println("  " + dispatcher.suggest(line.substring(8), source));
            } else if (!command.isEmpty()) {
                try {
                    int result = dispatcher.execute(command, source);
                    source.successes.forEach(m -> System.out.println("  " + m.getString()));
                    source.failures.forEach(m -> System.out.println("  [error] " + m.getString()));
                    System.out.println("  returned " + result);
                } catch (IllegalArgumentException e) {
                    System.out.println("  " + e.getMessage());
                }
            }
        }
    }

    // Loads the translations, constructs the mod as Forge does and hands it a command dispatcher.
    public static CommandDispatcher<CommandSourceStack> start() {
        Component.loadTranslations(VehicleBreacher.MOD_ID);
        new VehicleBreacher();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        return dispatcher;
    }

    public static void place(ServerLevel level, int x, int y, int z, Block block) {
        level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
    }

    // One server tick of the level, after which each entity moves by its motion.
    public static void tick(ServerLevel level) {
        // Unlike a Forge server, which ticks the level and its entities between the START and END
        // events, nothing runs between the two events here.
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        for (Entity e : level.entities) {
            AABB b = e.box;
            Vec3 m = e.motion;
            // Each box is shifted by the full motion with no block collision, unlike Minecraft's
            // entity movement, so vehicles pass through any placed blocks.
            e.box = new AABB(b.f_82288_ + m.f_82479_, b.f_82289_ + m.f_82480_, b.f_82290_ + m.f_82481_,
                    b.f_82291_ + m.f_82479_, b.f_82292_ + m.f_82480_, b.f_82293_ + m.f_82481_);
        }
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
