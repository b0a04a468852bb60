// Stand-in for the ad SDK (see cn.sirius.nga.NGASDK): the banner ad's listener.
package cn.sirius.nga.properties;

public interface NGABannerListener extends NGAdListener {
}
