// Stand-in for the ad SDK (see cn.sirius.nga.NGASDK): the insert ad's listener.
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {
}
