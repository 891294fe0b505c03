/*
 * Registers the command vehiclebreacher trails with an optional word argument. Without the
 * argument it reports the current trail setting; with one it parses on or off, stores the value in
 * the config, saves it and reports the new state. Both paths end in showStatus, which reads
 * ENABLE_TRAILS and sends translatable messages.
 */
package com.ralrabex.vehiclebreacher.server;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.ralrabex.vehiclebreacher.config.BreacherConfig;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;

public class TrailCommand {

    /**
     * Tab completion offers only on and off, though setTrails also accepts true and false.
     */
    private static final SuggestionProvider<CommandSourceStack> STATE_SUGGESTIONS =
            (context, builder) -> SharedSuggestionProvider.m_82967_(new String[]{"on", "off"}, builder);

    public static void register(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                Commands.m_82127_("vehiclebreacher")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("trails")
                                .executes(context -> showStatus(context.getSource()))
                                .then(Commands.m_82129_("state", StringArgumentType.word())
                                        .suggests(STATE_SUGGESTIONS)
                                        .executes(context -> setTrails(context.getSource(),
                                                StringArgumentType.getString(context, "state"))))));
    }

    private static int showStatus(CommandSourceStack source) {
        boolean enabled = BreacherConfig.ENABLE_TRAILS.get();
        source.m_288197_(() -> Component.m_237110_("command.vehiclebreacher.trails.status",
                Component.m_237115_(enabled ? "command.vehiclebreacher.trails.on" : "command.vehiclebreacher.trails.off")), true);
        // Returns 1 as the command result, and setTrails passes that value on after a successful
        // change.
        return 1;
    }

    private static int setTrails(CommandSourceStack source, String state) {
        boolean enabled;
        // Matching ignores case, so ON or False are accepted; any other word sends the invalid
        // message and returns 0 without touching the config.
        if (state.equalsIgnoreCase("on") || state.equalsIgnoreCase("true")) {
            enabled = true;
        } else if (state.equalsIgnoreCase("off") || state.equalsIgnoreCase("false")) {
            enabled = false;
        } else {
            source.m_81352_(Component.m_237115_("command.vehiclebreacher.trails.invalid"));
            return 0;
        }

        BreacherConfig.ENABLE_TRAILS.set(enabled);
        // set only changes the value held in memory; save then writes the spec out to its file.
        BreacherConfig.SPEC.save();
        return showStatus(source);
    }
}
