// Stand-in for Minecraft's block registry: air, the logs and plants the mod names, ground, path and snow.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block();
    public static final RotatedPillarBlock f_49999_ = new RotatedPillarBlock(), f_50000_ = new RotatedPillarBlock(),
            f_50001_ = new RotatedPillarBlock(), f_50002_ = new RotatedPillarBlock(), f_50003_ = new RotatedPillarBlock(),
            f_50004_ = new RotatedPillarBlock(), f_220832_ = new RotatedPillarBlock(), f_271170_ = new RotatedPillarBlock(),
            f_256831_ = new RotatedPillarBlock(), f_50011_ = new RotatedPillarBlock(), f_50012_ = new RotatedPillarBlock(),
            f_50013_ = new RotatedPillarBlock(), f_50014_ = new RotatedPillarBlock(), f_50015_ = new RotatedPillarBlock(),
            f_50043_ = new RotatedPillarBlock(), f_220836_ = new RotatedPillarBlock(), f_271348_ = new RotatedPillarBlock();
    public static final Block f_50034_ = new Block(), f_50359_ = new Block(), f_50035_ = new Block(),
            f_50360_ = new Block(), f_50036_ = new Block(), f_50033_ = new Block();
    public static final Block f_50440_ = new Block(), f_152481_ = new Block(), f_50125_ = new Block();
}
