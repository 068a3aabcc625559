// Stand-in for Fabric Loader's Environment annotation: marks client-only code.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
