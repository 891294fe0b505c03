/*
 * Mod entry point: the constructor registers the common config file, then hooks two independent
 * level-tick handlers and the command registration onto the Forge event bus.
 */
package com.ralrabex.vehiclebreacher;

import com.mojang.logging.LogUtils;
import com.ralrabex.vehiclebreacher.config.BreacherConfig;
import com.ralrabex.vehiclebreacher.server.TrailCommand;
import com.ralrabex.vehiclebreacher.server.VehicleBreachHandler;
import com.ralrabex.vehiclebreacher.server.VehicleTrackHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(VehicleBreacher.MOD_ID)
public class VehicleBreacher {

    public static final String MOD_ID = "vehiclebreacher";
    public static final Logger LOGGER = LogUtils.getLogger();

    public VehicleBreacher() {
        // COMMON config backed by the named TOML file; the trail handler and the trails command
        // both read its ENABLE_TRAILS value, and the command also writes it.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BreacherConfig.SPEC, "vehiclebreacher-common.toml");

        // Both handlers listen for the same level tick event and keep separate tick counters, so
        // neither depends on the other running first.
        MinecraftForge.EVENT_BUS.addListener(VehicleBreachHandler::onLevelTick);
        MinecraftForge.EVENT_BUS.addListener(VehicleTrackHandler::onLevelTick);
        MinecraftForge.EVENT_BUS.addListener(TrailCommand::register);
        LOGGER.info("Vehicle Breacher loaded");
    }
}
