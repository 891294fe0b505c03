// Stand-in for Brigadier's dispatcher: runs a typed line for a source and completes a partly typed one.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String line, S source) {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = walk(line.trim(), context);
        if (node == null || node.command == null) {
            throw new IllegalArgumentException("Unknown or incomplete command: " + line);
        }
        return node.command.applyAsInt(context);
    }

    public List<String> suggest(String line, S source) {
        int cut = line.lastIndexOf(' ') + 1;
        String typed = line.substring(cut);
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = cut == 0 ? root : walk(line.substring(0, cut).trim(), context);
        List<String> result = new ArrayList<>();
        for (ArgumentBuilder<S> child : node == null ? List.<ArgumentBuilder<S>>of() : node.children) {
            if (!child.requirement.test(source)) continue;
            if (child.type == null && child.name.startsWith(typed)) result.add(child.name);
            if (child.suggestions != null) result.addAll(child.suggestions.getSuggestions(context, typed));
        }
        return result;
    }

    // Each word takes the first child that the source may use: a literal of that name, or an argument.
    private ArgumentBuilder<S> walk(String words, CommandContext<S> context) {
        ArgumentBuilder<S> node = root;
        for (String word : words.split(" +")) {
            ArgumentBuilder<S> next = null;
            for (ArgumentBuilder<S> child : node.children) {
                if (child.requirement.test(context.getSource()) && (child.type != null || child.name.equals(word))) {
                    next = child;
                    break;
                }
            }
            if (next == null) return null;
            if (next.type != null) context.arguments.put(next.name, word);
            node = next;
        }
        return node;
    }
}
