/*
 * Builds a Forge config spec once, in a static initializer, holding a single boolean under the
 * general section that switches tire trails on or off, with a default of true.
 */
package com.ralrabex.vehiclebreacher.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class BreacherConfig {

    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.BooleanValue ENABLE_TRAILS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.comment("Vehicle Breacher settings").push("general");

        ENABLE_TRAILS = builder
                .comment("Whether ground vehicles leave tire trails (dirt paths, trampled snow)")
                .define("enableTrails", true);

        // pop closes the general section opened by push, and build comes after it so the value
        // sits inside that section.
        builder.pop();
        SPEC = builder.build();
    }
}
