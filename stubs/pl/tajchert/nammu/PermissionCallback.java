// Stand-in for a runtime-permission helper: the outcome callback the app passes in.
package pl.tajchert.nammu;

public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
