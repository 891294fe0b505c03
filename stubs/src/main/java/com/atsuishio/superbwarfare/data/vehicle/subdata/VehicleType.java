// Stand-in for the vehicle mod's VehicleType; LAND is its ground vehicles.
package com.atsuishio.superbwarfare.data.vehicle.subdata;

public enum VehicleType {
    LAND, AIRPLANE, HELICOPTER, AIRSHIP, DRONE
}
