// Stand-in for Minecraft's command source: a permission level and the messages sent back to it.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final int permissionLevel;
    public final List<Component> successes = new ArrayList<>();
    public final List<Component> failures = new ArrayList<>();
    // successes that also go to the other operators
    public final List<Component> broadcasts = new ArrayList<>();

    public CommandSourceStack(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        Component component = message.get();
        successes.add(component);
        if (broadcast) {
            broadcasts.add(component);
        }
    }

    public void m_81352_(Component message) {
        failures.add(message);
    }
}
