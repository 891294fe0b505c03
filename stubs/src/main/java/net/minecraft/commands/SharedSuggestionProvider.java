// Stand-in for Minecraft's SharedSuggestionProvider.
package net.minecraft.commands;

import java.util.List;
import java.util.stream.Stream;

public interface SharedSuggestionProvider {
    static List<String> m_82967_(String[] candidates, String typed) {
        // Minecraft also ignores case; this is case-sensitive.
        return Stream.of(candidates).filter(candidate -> candidate.startsWith(typed)).toList();
    }
}
