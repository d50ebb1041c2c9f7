// Part of stubs/server, the stand-in for the app's backend: one area of endpoints (one class per
// area), listed in Routes.AREAS.
package server;

public interface Area {
    /** Registers the area's endpoints. */
    void register(Routes routes);
}
