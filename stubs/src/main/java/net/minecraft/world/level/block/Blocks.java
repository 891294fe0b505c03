// Stand-in for Minecraft's Blocks: air and the blocks the mod names.
package net.minecraft.world.level.block;

public class Blocks {
    /**
     * Air here is a plain Block; Minecraft's is an AirBlock.
     */
    public static final Block f_50016_ = new Block();
    public static final RotatedPillarBlock f_49999_ = log(), f_50000_ = log(), f_50001_ = log(), f_50002_ = log(),
            f_50003_ = log(), f_50004_ = log(), f_220832_ = log(), f_271170_ = log(), f_256831_ = log(), f_50011_ = log(),
            f_50012_ = log(), f_50013_ = log(), f_50014_ = log(), f_50015_ = log(), f_50043_ = log(), f_220836_ = log(),
            f_271348_ = log();
    public static final Block f_50034_ = new Block(), f_50359_ = new Block(), f_50035_ = new Block(),
            f_50360_ = new Block(), f_50036_ = new Block(), f_50033_ = new Block();
    public static final Block f_50440_ = new Block(), f_152481_ = new Block(), f_50125_ = new Block();

    private static RotatedPillarBlock log() {
        return new RotatedPillarBlock();
    }
}
