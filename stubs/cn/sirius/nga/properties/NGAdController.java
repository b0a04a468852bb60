// Stand-in for the ad SDK (see cn.sirius.nga.NGASDK): a loaded ad.
package cn.sirius.nga.properties;

public interface NGAdController {
}
