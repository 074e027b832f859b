// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    Path getConfigDir();

    /**
     * Always gives the relative folder config here, while Fabric Loader gives the config folder of
     * the game directory.
     */
    static FabricLoader getInstance() { return () -> Path.of("config"); }
}
