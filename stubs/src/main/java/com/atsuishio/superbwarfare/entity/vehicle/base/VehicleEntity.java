// Stand-in for the vehicle mod's VehicleEntity.
package com.atsuishio.superbwarfare.entity.vehicle.base;

import com.atsuishio.superbwarfare.data.vehicle.subdata.VehicleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public class VehicleEntity extends Entity {
    private final VehicleType type;

    public VehicleEntity(VehicleType type, AABB box, Vec3 motion) {
        super(box, motion);
        this.type = type;
    }

    public VehicleType getVehicleType() {
        return type;
    }
}
