// Stand-in for Minecraft's suggestion helper.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

public interface SharedSuggestionProvider {
    static List<String> m_82967_(String[] candidates, String typed) {
        List<String> matches = new ArrayList<>();
        for (String candidate : candidates) {
            if (candidate.startsWith(typed)) {
                matches.add(candidate);
            }
        }
        return matches;
    }
}
