// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import java.util.*;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String line, S source) {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = walk(line.trim(), context);
        if (node == null || node.command == null) {
            // Brigadier throws CommandSyntaxException here; this stub throws
            // IllegalArgumentException.
            throw new IllegalArgumentException("Unknown or incomplete command: " + line);
        }
        return node.command.applyAsInt(context);
    }

    // The last word's completions come from the arguments that may follow the other words.
    public List<String> suggest(String line, S source) {
        int cut = line.lastIndexOf(' ') + 1;
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = walk(line.substring(0, cut).trim(), context);
        List<String> result = new ArrayList<>();
        for (ArgumentBuilder<S> child : node == null ? List.<ArgumentBuilder<S>>of() : node.children) {
            if (child.suggestions != null && child.requirement.test(source)) {
                result.addAll(child.suggestions.getSuggestions(context, line.substring(cut)));
            }
        }
        return result;
    }

    // Each word takes the first child the source may use: a literal of that name, or an argument.
    private ArgumentBuilder<S> walk(String words, CommandContext<S> context) {
        ArgumentBuilder<S> node = root;
        for (String word : words.split(" +")) {
            ArgumentBuilder<S> next = null;
            for (ArgumentBuilder<S> child : node.children) {
                // Brigadier prefers a literal matching the word; here the first usable child wins,
                // even an argument ahead of a literal.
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
