// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final int permissionLevel;
    public final List<Component> successes = new ArrayList<>(), failures = new ArrayList<>();

    public CommandSourceStack(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /**
     * Ignores broadcast, which in Minecraft can relay the message to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        successes.add(message.get());
    }

    public void m_81352_(Component message) {
        failures.add(message);
    }
}
